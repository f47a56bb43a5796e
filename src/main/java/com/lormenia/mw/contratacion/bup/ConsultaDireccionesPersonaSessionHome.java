/*
 * Remote home for the address-lookup session, whose create returns a new remote session reference.
 */
package com.lormenia.mw.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface ConsultaDireccionesPersonaSessionHome
  extends EJBHome
{
  public abstract ConsultaDireccionesPersonaSession create()
    throws CreateException, RemoteException;
}
