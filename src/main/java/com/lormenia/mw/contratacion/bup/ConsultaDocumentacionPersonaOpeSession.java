/*
 * Remote client view for checking a person's documentation and fetching documents. Each operation
 * can fail with RemoteException for transport problems and ContratacionException for business
 * errors.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public abstract interface ConsultaDocumentacionPersonaOpeSession
  extends EJBObject
{
  public abstract boolean verificarDocumentacion(String clave)
    throws RemoteException, ContratacionException;
  
  public abstract DocumentoPersona obtenerVigenciaDocumento(DocumentoPersona documento)
    throws RemoteException, ContratacionException;
  
  public abstract boolean obtenerStatusDocumentacionCuenta(String cuenta)
    throws RemoteException, ContratacionException;
  
  /**
   * The int valor travels as a primitive here and is boxed only when the container needs the
   * arguments as objects.
   */
  public abstract DocumentoOperadora obtenerDocumentoEspecifico(DocumentoOperadora documento, int valor)
    throws RemoteException, ContratacionException;
}
