package com.lormenia.minds.conector;

import com.lormenia.minds.conector.dto.InformacionComplementariaDto;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Stand-in for the remote interface of Minds (know-your-customer screening), a system outside
 * this project.
 */
public interface ConectorMindsSession extends EJBObject {

	String AlmacenaInformacionKYC(InformacionComplementariaDto informacion) throws MindsException, RemoteException;
}
