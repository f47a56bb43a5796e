/*
 * Remote EJB view of person validation, so every method declares RemoteException alongside the
 * domain ContratacionException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.util.FormatoInvalidoException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.Vector;

import javax.ejb.EJBObject;

public interface ValidaPersonaSession extends EJBObject
{
  /**
   * Answers with a boolean and also declares FormatoInvalidoException.
   */
  public abstract boolean identificacionVigente(PersonaFisica personaFisica)throws RemoteException, ContratacionException, FormatoInvalidoException;
  
  /**
   * The caller supplies its own Connection, and the result comes back as an untyped Vector.
   */
  public abstract Vector validaPersona(Persona persona, Connection connection)throws RemoteException, ContratacionException;

  /**
   * Unlike validaPersonaOperadora, this declares FaltaRelacionPersonaException in addition to
   * FaltaDireccionException and FaltaInfGeneralException.
   */
  public abstract void validaPersonaBanco(Usuario usuario, Persona persona)throws RemoteException, ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;
 
  /**
   * Returns nothing, so any failure reaches the caller only as an exception.
   */
  public abstract void validaPersonaCuentaNoEje(Persona persona, Producto producto, Usuario usuario)throws RemoteException, ContratacionException;
  
  public abstract void validaPersonaOperadora(Usuario usuario, Persona persona)throws RemoteException, ContratacionException, FaltaDireccionException, FaltaInfGeneralException;
}
