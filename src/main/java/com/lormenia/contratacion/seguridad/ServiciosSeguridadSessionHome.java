package com.lormenia.contratacion.seguridad;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote ServiciosSeguridadSession.
 */
public interface ServiciosSeguridadSessionHome extends EJBHome {

	public ServiciosSeguridadSession create() throws CreateException, RemoteException;
}
