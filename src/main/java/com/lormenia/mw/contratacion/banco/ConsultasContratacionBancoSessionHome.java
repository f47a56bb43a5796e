/*
 * Remote home whose single create method returns a ConsultasContratacionBancoSession, failing with
 * CreateException or RemoteException.
 */
package com.lormenia.mw.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConsultasContratacionBancoSessionHome extends EJBHome {
	public ConsultasContratacionBancoSession create() throws CreateException, RemoteException;
}
