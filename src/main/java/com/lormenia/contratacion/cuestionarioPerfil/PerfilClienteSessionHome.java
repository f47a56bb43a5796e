/*
 * Home interface whose single operation, create(), returns a PerfilClienteSession remote
 * reference; PerfilClienteSession_a96wm8_HomeImpl implements it.
 */
package com.lormenia.contratacion.cuestionarioPerfil;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PerfilClienteSessionHome extends EJBHome {
	public PerfilClienteSession create() throws CreateException, RemoteException;
}
