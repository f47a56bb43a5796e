/*
 * EJB home whose create method hands clients a remote ConsultaRelacionesPersonaSession.
 */
package com.lormenia.mw.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConsultaRelacionesPersonaSessionHome extends EJBHome
{
  public ConsultaRelacionesPersonaSession create()
    throws CreateException, RemoteException;
}
