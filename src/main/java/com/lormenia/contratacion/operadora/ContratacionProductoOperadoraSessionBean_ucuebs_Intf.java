/*
 * Lists what the brokerage bean class implements: the twenty-one business methods of
 * ContratacionProductoOperadoraSession, with identical names and parameter lists but throwing only
 * ContratacionException, followed by the five session callbacks. Each remote method is matched by
 * a method here with the same parameters, so changing a signature on one side alone leaves the two
 * out of step. The generated home resolves ejbCreate on this interface by reflection when it
 * loads.
 */
package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the business methods that open and change brokerage contracts, their
 * checkbooks, cards and holder documentation, plus the session lifecycle callbacks.
 */
public interface ContratacionProductoOperadoraSessionBean_ucuebs_Intf extends WLEnterpriseBean {
    /**
     * Elements read from the raw Vector of checkbooks are typed Object.
     */
    String registraContratoOperadora(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora cliente, Usuario usuario, CuentaBancoEje cuentaEje, Vector chequeras) throws ContratacionException;

    void borraChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular) throws ContratacionException;

    void modificaDocumentacionTitular(String numCuenta, String estatusDocumen, Persona persona, DocumentacionPersona documentacionPersona, Usuario usuario) throws ContratacionException;

    void modificaChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular) throws ContratacionException;

    /**
     * Takes a lot number and returns an Integer, with the same shape as
     * actualizaDocumentacionBatch.
     */
    Integer registraChequerasBatch(Integer lote, Usuario usuario) throws ContratacionException;

    void modificaTDC(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular) throws ContratacionException;

    /**
     * The two overloads of modificaContratoIxeFondos differ only by this trailing int
     * nivelConfianza; the five-argument form is declared further down.
     */
    void modificaContratoIxeFondos(Persona titular, CuentaContrato cuentaContrato, ClienteOperadora cliente, CuentaBancoEje cuentaEje, Usuario usuario, int nivelConfianza) throws ContratacionException;

    void registraChequeraAS400(ChequeraOpe chequeraOpe, Usuario usuario, Connection conexion) throws ContratacionException;

    boolean actualizaBupContCuentaContrato(String contrato, CuentaBanco cuentaBanco, Usuario usuario) throws ContratacionException;

    void modificaContratoOperadora(Persona oPersona, CuentaContrato oCuentaContrato, ClienteOperadora oClienteContrato, Usuario usuario, Connection conDBOperadora, boolean bHechaPorMesaDeControl) throws ContratacionException;

    void eliminaContratoBUP(String numeroCuentaContrato, Usuario oUsuario) throws ContratacionException;

    /**
     * Two overloads: this one takes the brokerage connection, and the other takes an int
     * nivelConfianza plus a connection named conexionIsAdmin.
     */
    void reclasificaIxeFondo(String numeroContrato, Usuario usuario, Connection conexionOperadora) throws ContratacionException;

    boolean validaModificaBupContCuentaContrato(String contrato, CuentaBanco cuentaBanco, Usuario usuario) throws ContratacionException;

    boolean insertaBupContCuentaContrato(String contrato, CuentaBanco cuentaBanco, Usuario usuario) throws ContratacionException;

    void cambiaContratoCBAOperadora(Persona titular, CuentaContrato cuentaContrato, ClienteOperadora cliente, Usuario usuario, Vector contratosOperadora) throws ContratacionException;

    void modificaChequeraEje(Usuario usuario, Persona titular) throws ContratacionException;

    void modificaContratoIxeFondos(Persona titular, CuentaContrato cuentaContrato, ClienteOperadora cliente, CuentaBancoEje cuentaEje, Usuario usuario) throws ContratacionException;

    Integer actualizaDocumentacionBatch(Integer lote, Usuario usuario) throws ContratacionException;

    void reclasificaIxeFondo(String numeroContrato, int nivelConfianza, Usuario usuario, Connection conexionIsAdmin) throws ContratacionException;

    void registraTDCAS400(ChequeraOpe chequeraOpe, Usuario usuario, Connection conexion) throws ContratacionException;

    void borraTDC(ChequeraOpe chequeraOpe, Usuario usuario, Persona titular) throws ContratacionException;

    void ejbRemove();

    /**
     * Must keep exactly this name with no parameters, because the home's static initializer looks
     * it up with no parameter types and throws AssertionError if it is missing.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void setSessionContext(SessionContext context);
}
