/*
 * Declares what the container and business callers invoke on the documentation-query bean
 * instance: lifecycle callbacks plus setSessionContext, and five business queries taking an
 * account string, a PersonaCuentaRol or a document. Every business method reports failures through
 * ContratacionException, and the interface extends WLEnterpriseBean.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.PersonaCuentaRol;
import com.lormenia.contratacion.ContratacionException;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf extends
    WLEnterpriseBean {

  public void ejbActivate() throws EJBException;

  public void ejbCreate() throws CreateException;

  public void ejbPassivate();

  public void ejbRemove();

  public boolean obtenerStatusDocumentacionCuenta(String cuenta) throws ContratacionException;

  public List obtenerDocumentosDomicilio(PersonaCuentaRol personaCuentaRol)
      throws ContratacionException;

  public DocumentoPersona obtenerVigenciaDocumento(DocumentoPersona documento)
      throws ContratacionException;

  public DocumentoOperadora obtenerDocumentoEspecifico(DocumentoOperadora documentoOperadora,
      int idMedioContacto) throws ContratacionException;

  public void setSessionContext(SessionContext sessionContext);

  public boolean verificarDocumentacion(String cuenta) throws ContratacionException;

}
