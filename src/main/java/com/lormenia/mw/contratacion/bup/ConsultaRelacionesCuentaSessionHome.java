/*
 * Home interface whose single create method returns the account-relations remote interface,
 * failing with CreateException or RemoteException.
 */
package com.lormenia.mw.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConsultaRelacionesCuentaSessionHome extends EJBHome {
	public ConsultaRelacionesCuentaSession create() throws CreateException, RemoteException;
}
