/*
 * Home interface whose create method returns a RegistraNipSession remote reference.
 */
package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RegistraNipSessionHome extends EJBHome {

	public RegistraNipSession create() throws CreateException, RemoteException;
}
