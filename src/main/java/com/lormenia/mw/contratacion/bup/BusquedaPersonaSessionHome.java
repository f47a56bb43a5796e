/*
 * Remote home that clients use to obtain a BusquedaPersonaSession through its no-argument
 * create().
 */
package com.lormenia.mw.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface BusquedaPersonaSessionHome extends EJBHome
{
    public BusquedaPersonaSession create() throws CreateException, RemoteException;
}
