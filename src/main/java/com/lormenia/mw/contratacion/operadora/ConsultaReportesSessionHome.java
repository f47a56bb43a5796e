/*
 * Remote home through which clients obtain the report session.
 */
package com.lormenia.mw.contratacion.operadora;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConsultaReportesSessionHome extends EJBHome {
	/**
	 * Failures during creation reach the client as CreateException.
	 */
	public ConsultaReportesSession create() throws CreateException, RemoteException;
}
