/*
 * Home interface that clients use to get the session bean's remote interface through create.
 */
package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RegistroDireccionPersonaSessionHome extends EJBHome {
    public RegistroDireccionPersonaSession create() throws CreateException, RemoteException;
}
