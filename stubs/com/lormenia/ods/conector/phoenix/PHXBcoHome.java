package com.lormenia.ods.conector.phoenix;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** Stands in for Phoenix's home interface of PHXBco (Phoenix is the core banking system, not part of this project). */
public interface PHXBcoHome extends EJBHome {

	PHXBco create() throws CreateException, RemoteException;
}
