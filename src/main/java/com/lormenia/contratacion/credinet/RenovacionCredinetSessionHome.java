/*
 * Home interface whose create() hands clients a new RenovacionCredinetSession remote object.
 */
package com.lormenia.contratacion.credinet;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RenovacionCredinetSessionHome extends EJBHome {
	public RenovacionCredinetSession create() throws CreateException, RemoteException;
}
