/*
 * Home interface whose create method returns the remote ServiciosReportesKycRemote object that
 * callers invoke.
 */
package com.lormenia.contratacion.kyc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServiciosReportesKycHome extends EJBHome {
	public ServiciosReportesKycRemote create() throws CreateException, RemoteException;
}
