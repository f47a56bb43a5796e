package com.lormenia.bitacora.mw;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Stand-in for the home of the audit log (bitacora), a system outside this project.
 */
public interface OperacionBitacoraSessionHome extends EJBHome {

	OperacionBitacoraSession create() throws CreateException, RemoteException;
}
