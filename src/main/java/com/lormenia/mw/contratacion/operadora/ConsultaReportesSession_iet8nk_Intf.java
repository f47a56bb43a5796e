/*
 * Methods that can be invoked on the report bean instance. Each report method matches one in
 * ConsultaReportesSession, but none declares RemoteException, which leaves ContratacionException
 * as the only checked failure.
 */
package com.lormenia.mw.contratacion.operadora;

import com.lormenia.bean.operadora.ReporteGeneral;
import com.lormenia.contratacion.ContratacionException;

import java.util.List;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the seven report methods, each keyed
 * by a String.
 */
public interface ConsultaReportesSession_iet8nk_Intf extends WLEnterpriseBean {
    /**
     * Takes no arguments and declares no exception, matching the home's create and the bean's
     * empty ejbCreate.
     */
    void ejbCreate();

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    List obtenerContratosIncompletosVendedor(String str) throws ContratacionException;

    int obtenerTotalContratosCanceladosPromotor(String str) throws ContratacionException;

    int obtenerTotalContratosPorVendedor(String str) throws ContratacionException;

    int obtenerTotalContratosPorPromotor(String str) throws ContratacionException;

    int obtenerTotalContratosCanceladosVendedor(String str) throws ContratacionException;

    /**
     * Returns null when no OPE10 or OPE11 contract has the given number.
     */
    ReporteGeneral obtenerDatosGenerales(String str) throws ContratacionException;

    List obtenerContratosIncompletosPromotor(String str) throws ContratacionException;
}
