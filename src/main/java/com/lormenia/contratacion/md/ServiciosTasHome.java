/*
 * Home interface whose create returns the ServiciosTasRemote object clients call.
 */
package com.lormenia.contratacion.md;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServiciosTasHome extends EJBHome {
	public ServiciosTasRemote create() throws CreateException, RemoteException;
}
