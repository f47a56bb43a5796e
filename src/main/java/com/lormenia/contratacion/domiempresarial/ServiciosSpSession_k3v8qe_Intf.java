/*
 * Declares the methods a WebLogic session bean must implement: the container lifecycle callbacks
 * and the business operations over persons and service providers. The operations take plain
 * strings and bean objects, return an ArrayList or a String, and report failures as
 * ContratacionException.
 */
package com.lormenia.contratacion.domiempresarial;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.domiempresarial.PersonaDomi;
import com.lormenia.bean.domiempresarial.ProveederServicios;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the six business methods of the
 * remote interface, with the bean's own exceptions.
 */
public interface ServiciosSpSession_k3v8qe_Intf extends WLEnterpriseBean {
    /**
     * Of the lifecycle callbacks, only creation can fail; it signals the failure with the standard
     * CreateException.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    /**
     * The two buscaPersona overloads take the same arguments, except that this one also receives
     * the calling Usuario.
     */
    ArrayList buscaPersona(Usuario usuario, CriterioBusqueda criterioBusqueda, String str, String str2) throws ContratacionException;

    ArrayList buscaPersona(CriterioBusqueda criterioBusqueda, String str, String str2) throws ContratacionException;

    /**
     * The eight string parameters carry no types of their own, so an implementation must take them
     * in this exact order.
     */
    ArrayList obtenPersonaDetails(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) throws ContratacionException;

    ArrayList obtenProveederServicios(String str, String str2, String str3, String str4) throws ContratacionException;

    String registarPersona(PersonaDomi personaDomi, String str) throws ContratacionException;

    String updateProveederServicios(ProveederServicios proveederServicios) throws ContratacionException;
}
