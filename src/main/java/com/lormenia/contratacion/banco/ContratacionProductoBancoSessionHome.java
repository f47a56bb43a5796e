package com.lormenia.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote ContratacionProductoBancoSession.
 */
public interface ContratacionProductoBancoSessionHome extends EJBHome {

	public ContratacionProductoBancoSession create() throws CreateException, RemoteException;
}
