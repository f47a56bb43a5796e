/*
 * Home of the account-person relation session;
 * RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl implements its create through
 * StatelessEJBHome.
 */
package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistroRelacionCuentaPersonaSession.
 */
public interface RegistroRelacionCuentaPersonaSessionHome extends EJBHome {

	public RegistroRelacionCuentaPersonaSession create() throws CreateException, RemoteException;
}
