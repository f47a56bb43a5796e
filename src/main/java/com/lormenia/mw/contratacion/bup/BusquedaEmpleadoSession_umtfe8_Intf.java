/*
 * Signatures the container calls on the employee-search bean: the lifecycle callbacks, the context
 * setup and the three payroll employee operations.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the three business methods of the
 * remote interface.
 */
public interface BusquedaEmpleadoSession_umtfe8_Intf extends WLEnterpriseBean {
    void ejbCreate();

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    /**
     * The bean answers this by calling buscaEmpleadosNomina with a freshly constructed
     * CriterioBusqueda.
     */
    ArrayList obtenEmpleados(Usuario usuario, int idEmpresa, String status) throws ContratacionException;

    ArrayList buscaEmpleadosNomina(Usuario usuario, int idEmpresa, String status, CriterioBusqueda criterioBusqueda) throws ContratacionException;

    /**
     * The bean throws ContratacionException when the person has no employee row or when its status
     * is already ACTIVO.
     */
    void activaCuentaEmpleadoNomina(Usuario usuario, int idPersona, String idOriginal, String claveUsuario) throws ContratacionException;
}
