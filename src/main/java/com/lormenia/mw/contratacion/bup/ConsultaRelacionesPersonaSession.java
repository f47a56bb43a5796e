package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of ConsultaRelacionesPersonaSessionBean: the relations in which a person takes
 * part.
 */
public interface ConsultaRelacionesPersonaSession extends EJBObject
{
  /**
   * Returns Object, so callers must cast the result. Both arguments are primitive ints and cannot
   * be null.
   */
  public Object obtenRelaciones(int idPersona, int tipoRes)
    throws RemoteException, ContratacionException;
}
