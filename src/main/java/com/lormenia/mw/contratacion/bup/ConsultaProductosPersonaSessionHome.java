/*
 * Home interface that clients use to obtain the product-query session through its one create
 * method, which may fail.
 */
package com.lormenia.mw.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConsultaProductosPersonaSessionHome extends EJBHome {
	public ConsultaProductosPersonaSession create() throws CreateException, RemoteException;
}
