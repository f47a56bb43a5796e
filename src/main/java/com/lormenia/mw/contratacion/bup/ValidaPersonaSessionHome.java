/*
 * Remote home whose create gives clients a ValidaPersonaSession reference for calling the
 * validation methods.
 */
package com.lormenia.mw.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ValidaPersonaSessionHome extends EJBHome {
	public ValidaPersonaSession create() throws CreateException, RemoteException;
}
