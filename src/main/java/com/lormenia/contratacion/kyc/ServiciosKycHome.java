/*
 * Home interface whose create() call yields a ServiciosKycRemote reference, or throws
 * CreateException or RemoteException.
 */
package com.lormenia.contratacion.kyc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServiciosKycHome extends EJBHome {
	public ServiciosKycRemote create() throws CreateException, RemoteException;
}
