/*
 * RegistroDepositoReferenciado_4x91z2_HomeImpl implements this as a stateless home, so create
 * takes no arguments and failures arrive as CreateException or RemoteException.
 */
package com.lormenia.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistroDepositoReferenciadoRemote.
 */
public interface RegistroDepositoReferenciadoRemoteHome extends EJBHome {

	public RegistroDepositoReferenciadoRemote create() throws CreateException, RemoteException;
}
