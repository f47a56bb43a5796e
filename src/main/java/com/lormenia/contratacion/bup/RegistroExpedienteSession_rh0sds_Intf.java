/*
 * Declares the methods the bean class must provide: five container callbacks and ten business
 * methods, none of which declares RemoteException. RegistroExpedienteSession_rh0sds_HomeImpl loads
 * this interface by name while its class initializes and looks up ejbCreate with no parameters
 * here, so changing that signature makes the home class fail to load.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the business methods that build and
 * check a file (expediente), each reporting failure as ContratacionException.
 */
public interface RegistroExpedienteSession_rh0sds_Intf extends WLEnterpriseBean {
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    /**
     * registraExpedientePersona, registraExpedienteCuenta and registraCompletoExpedientePersona
     * take the same five arguments in the same order: file, person, account contract, checklist
     * filter and user.
     */
    void registraExpedientePersona(ExpedientePersona expedientePer, Persona persona, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, Usuario usuario) throws ContratacionException;

    void registraExpedienteCuenta(ExpedientePersona expedientePer, Persona persona, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, Usuario usuario) throws ContratacionException;

    void registraExpedienteDireccion(ExpedientePersona expedientePer, Persona persona, Usuario usuario) throws ContratacionException;

    void verificaExpedienteCompleto(ExpedientePersona expedientePer, Usuario usuario) throws ContratacionException;

    String obtieneIdInstitucionParaActividad(String idActividad) throws ContratacionException;

    /**
     * The ArrayList is raw, so its element type is set by the implementation, not by this
     * signature.
     */
    void actualizaDocumentosExpedienteCuenta(ArrayList documentosCuenta, Usuario usuario) throws ContratacionException;

    /**
     * Returns a raw List; the element type is likewise left to the implementation.
     */
    List obtieneSituacionExpedienteCta(String cta, String tpoCta, Persona persona, Usuario usuario) throws ContratacionException;

    void registraCompletoExpedientePersona(ExpedientePersona expedientePer, Persona personaTit, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, Usuario usuario) throws ContratacionException;

    void actualizaDocumentosExpedientePersona(ExpedientePersona expedientePersona, Persona personaTitular, Usuario usuario) throws ContratacionException;

    void registraExpedienteDireccionCuenta(ExpedientePersona expedientePer, Persona persona, Usuario usuario) throws ContratacionException;
}
