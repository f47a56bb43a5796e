/*
 * Gives the container a typed view of the account-relations bean instance; the home's static
 * initialiser looks this interface up by name to find its no-argument ejbCreate by reflection.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Expediente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the nine business methods of the
 * remote interface, with the bean's own exceptions.
 */
public interface ConsultaRelacionesCuentaSessionBean_t4yi34_Intf extends WLEnterpriseBean {
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    boolean docCotitularCompleta(Persona persona, CuentaContrato cuentaContrato, Connection connection, Usuario usuario) throws ContratacionException;

    /**
     * Returns nothing, so a caller learns the outcome only from whether ContratacionException is
     * thrown.
     */
    void isValidoClienteSica(Integer num, boolean flag) throws ContratacionException;

    RelacionCuentaPersona obtenRelacionAs400(Integer num, Integer num2, Usuario usuario) throws ContratacionException;

    List obtenRelacionesCtaDocumentacion(CuentaContrato cuentaContrato) throws ContratacionException;

    Expediente obtenRelacionesCtaParaDocumentacion(CuentaContrato cuentaContrato, int i) throws ContratacionException;

    ArrayList obtenRelacionesCuenta(CuentaContrato cuentaContrato) throws ContratacionException;

    /**
     * Like docCotitularCompleta and obtenTitularCuenta, this method also takes a JDBC Connection
     * from the caller.
     */
    ArrayList obtenRelacionesCuentaParaRol(CuentaContrato cuentaContrato, String str, Connection connection) throws ContratacionException;

    /**
     * Boxed result: a caller that unboxes it into an int gets NullPointerException if null is ever
     * returned.
     */
    Integer obtenTotalRelacionesCuentaParaRol(CuentaContrato cuentaContrato, String str) throws ContratacionException;

    Persona obtenTitularCuenta(Usuario usuario, String str, Connection connection) throws ContratacionException;
}
