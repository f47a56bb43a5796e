package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistroRelacionPersonaSession.
 */
public interface RegistroRelacionPersonaSessionHome extends EJBHome {

	/**
	 * The remote object is stateless, so every reference created here is interchangeable.
	 */
	public RegistroRelacionPersonaSession create() throws CreateException, RemoteException;
}
