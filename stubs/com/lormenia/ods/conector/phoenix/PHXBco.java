package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.banco.ObtainPtidDto;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/** Stands in for the remote interface of Phoenix's bank service (Phoenix is the core banking system, not part of this project). */
public interface PHXBco extends EJBObject {

	ObtainPtidDto obtienePtid(ObtainPtidDto solicitud) throws RemoteException;

	List taxService() throws RemoteException;
}
