package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistraInfComplementariaSession.
 */
public interface RegistraInfComplementariaSessionHome extends EJBHome {

	/**
	 * No-argument create, matching the no-argument ejbCreate the home implementation resolves.
	 */
	public RegistraInfComplementariaSession create() throws CreateException, RemoteException;
}
