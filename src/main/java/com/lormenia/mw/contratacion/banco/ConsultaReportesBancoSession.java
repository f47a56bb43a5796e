/*
 * Remote business interface of the branch reporting session bean: it lists a branch's promotors
 * and active contracts, gives the branch name, and reports whether an account holder's documents
 * are complete.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

public interface ConsultaReportesBancoSession extends EJBObject
{
  public List datosPromotor( int idSucursal ) throws ContratacionException, RemoteException;
  public List obtenerInformacionContratosPorSucursal( int idSucursal ) throws ContratacionException, RemoteException;
  public String descripcionSucursal( int idSucursal ) throws ContratacionException, RemoteException;
  public boolean estatusDocumentacion( int idPersona, String noCuenta, String tipoPersona ) throws ContratacionException, RemoteException;
}
