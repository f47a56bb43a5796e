/*
 * RegistroDepositoReferenciado_4x91z2_HomeImpl depends on this type by name: its static block
 * loads the interface with Class.forName, so renaming or moving it makes that home fail to
 * initialize. Business arguments and results use the same raw HashMap, Vector and ArrayList types
 * as the client views.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.contratacion.RegisterProductoDto;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the session lifecycle callbacks plus the thirteen business methods of the
 * remote interface (the local one has all but obtenProductos), with the bean's own exception.
 */
public interface RegistroDepositoReferenciado_4x91z2_Intf extends WLEnterpriseBean {
    /**
     * Under the EJB session contract the container calls this before ejbCreate, so the context is
     * already set when ejbCreate runs.
     */
    void setSessionContext(SessionContext sessionContext);

    /**
     * Must keep exactly no parameters, because the home finds it with getMethod and a null
     * parameter list; any change breaks that lookup.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void registraDepositoReferenciado(CuentaContrato cta, HashMap datos) throws ContratacionException;

    void modificaDepRefProveedor(HashMap datos) throws ContratacionException;

    void consultaDepositoExistente(HashMap datos) throws ContratacionException;

    HashMap findDataChargeCodeComision(Integer id) throws ContratacionException;

    void modificaDepRefProducto(HashMap datos) throws ContratacionException;

    boolean permiteVerBotonDetalleCuenta(HashMap datos) throws ContratacionException;

    void eliminaDepRefPrerregistrado(Integer id) throws ContratacionException;

    Vector obtenProductos() throws ContratacionException;

    Vector buscaDepositoRefBup(HashMap datos) throws ContratacionException;

    void actualizaDepRefPrereg(HashMap datos) throws ContratacionException;

    ArrayList buscaDepositosRef(HashMap datos, Vector productos) throws ContratacionException;

    Integer registraProducto(RegisterProductoDto dto) throws ContratacionException;

    Boolean buscaDepRefPrerregistrado(HashMap dataMap) throws ContratacionException;
}
