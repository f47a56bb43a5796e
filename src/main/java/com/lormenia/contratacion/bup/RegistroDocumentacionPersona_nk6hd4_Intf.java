/*
 * The three business methods widen step by step. actualizaDocumentacionPersona takes a
 * DocumentacionPersona, actualizaDocumento adds the DocumentoPersona, and
 * actualizaDocumentoDireccionEspecifica adds a Direccion too. All report failure as
 * ContratacionException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the three writes of a person's
 * documents.
 */
public interface RegistroDocumentacionPersona_nk6hd4_Intf extends WLEnterpriseBean {
    /**
     * The home's static block looks this up by name with no parameters, so changing its signature
     * makes that home fail to initialize.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    void actualizaDocumentacionPersona(DocumentacionPersona documentacionPersona) throws ContratacionException;

    void actualizaDocumento(DocumentoPersona documento, DocumentacionPersona documentacionPersona) throws ContratacionException;

    void actualizaDocumentoDireccionEspecifica(DocumentoPersona documento, DocumentacionPersona documentacionPersona, Direccion direccion) throws ContratacionException;
}
