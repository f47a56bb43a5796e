package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistroExpedienteSession.
 */
public interface RegistroExpedienteSessionHome extends EJBHome {

	/**
	 * No arguments, matching the bean's only ejbCreate, which takes none either.
	 */
	public RegistroExpedienteSession create() throws CreateException, RemoteException;
}
