package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistroPersonaSession.
 */
public interface RegistroPersonaSessionHome extends EJBHome {

	/**
	 * No arguments, matching the bean's only ejbCreate, which also takes none.
	 */
	public RegistroPersonaSession create() throws CreateException, RemoteException;
}
