/*
 * Home interface whose no-argument create() yields the remote ContratacionProductoBancoSession;
 * ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl implements it.
 */
package com.lormenia.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ContratacionProductoBancoSessionHome extends EJBHome {
	public ContratacionProductoBancoSession create() throws CreateException, RemoteException;
}
