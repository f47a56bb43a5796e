/*
 * Declares the remote home; its no-argument create returns a ServiciosSeguridadSession.
 */
package com.lormenia.contratacion.seguridad;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServiciosSeguridadSessionHome extends EJBHome {
	public ServiciosSeguridadSession create() throws CreateException, RemoteException;
}
