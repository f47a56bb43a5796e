/*
 * Clients reach the remote bean only through this home, which declares no finder methods.
 */
package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistroTarjetasAdicionalesSession.
 */
public interface RegistroTarjetasAdicionalesSessionHome extends EJBHome {

	/**
	 * Creation takes no arguments.
	 */
	public RegistroTarjetasAdicionalesSession create() throws CreateException, RemoteException;
}
