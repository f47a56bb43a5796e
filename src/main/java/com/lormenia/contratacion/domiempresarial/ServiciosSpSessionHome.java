/*
 * Home interface whose create() returns a ServiciosSpSession remote reference;
 * ServiciosSpSession_k3v8qe_HomeImpl implements it.
 */
package com.lormenia.contratacion.domiempresarial;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServiciosSpSessionHome extends EJBHome {
	public ServiciosSpSession create() throws CreateException, RemoteException;
}
