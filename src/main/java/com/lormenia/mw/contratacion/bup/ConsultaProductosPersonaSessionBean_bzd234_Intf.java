/*
 * Lists what the container invokes on the product-query bean instance. The lifecycle callbacks
 * come first, followed by the business methods, most of which take a Persona or a String, often
 * together with a Usuario. Several results are raw ArrayList or List, or plain Object, so callers
 * must cast them. The methods that take a java.sql.Connection get it from the caller instead of
 * opening their own.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.CuentaTitular;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaCuentaRol;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentosFaltantes;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the session lifecycle callbacks followed by the product, account and
 * documentation methods of the remote interface, each declaring ContratacionException.
 */
public interface ConsultaProductosPersonaSessionBean_bzd234_Intf extends WLEnterpriseBean {
    void setSessionContext(SessionContext sessionContext);

    /**
     * When ejbCreate throws CreateException, the container refuses the client's create call.
     */
    void ejbCreate() throws CreateException;

    void ejbRemove();

    void ejbActivate() throws EJBException;

    void ejbPassivate();

    /**
     * Overloaded by arity: the three-argument form returns CuentaContrato and the two-argument
     * form only Object, so the two are not interchangeable at the call site.
     */
    CuentaContrato obtenProducto(Persona persona, String str, String str2) throws ContratacionException;

    Object obtenProducto(Persona persona, String str) throws ContratacionException;

    Object obtenProductoBanco(Persona persona, String str) throws ContratacionException;

    ClienteOperadora obtenProductoOperadora(Persona persona, String str, Usuario usuario) throws ContratacionException;

    /**
     * The two overloads differ only in Persona versus String as the first argument, so a bare null
     * there is ambiguous and does not compile; both return Object.
     */
    Object obtenProductos(Persona persona, int i) throws ContratacionException;

    Object obtenProductos(String str, int i) throws ContratacionException;

    Object obtenCondicionesAplicablesByAccNo(String str, CuentaBancoEje cuentaBancoEje) throws ContratacionException;

    LineaCredito obtenLineaCredito(Integer num) throws ContratacionException;

    String obtenCuentaOrigen(Persona persona) throws ContratacionException;

    String registraCuentaOrigen(Persona persona, Integer num, String str, Usuario usuario) throws ContratacionException;

    ArrayList obtenCuentasEje(Persona persona, Producto producto) throws ContratacionException;

    ArrayList obtenCuentasEjePersona(Persona persona, String str) throws ContratacionException;

    ArrayList obtenDocumentos(Persona persona, int i, String str, Usuario usuario) throws ContratacionException;

    ArrayList obtenTarjetasAdicionales(String str, Usuario usuario) throws ContratacionException;

    ArrayList obtenTarjetasTitular(String str, Usuario usuario) throws ContratacionException;

    DocumentoOperadora obtenerDocumentoPersonaPorTipo(DocumentoPersona documentoPersona) throws ContratacionException;

    /**
     * Shares its parameters with obtenerSituacionDocumentacion2, which returns a
     * DocumentosFaltantes object where this method returns only a boolean.
     */
    boolean obtenerSituacionDocumentacion(PersonaCuentaRol personaCuentaRol, int i) throws ContratacionException;

    DocumentosFaltantes obtenerSituacionDocumentacion2(PersonaCuentaRol personaCuentaRol, int i) throws ContratacionException;

    String getIdSucursalOrigen(Persona persona) throws ContratacionException;

    boolean verificaTarjetaDebitoParaCuenta(String str) throws ContratacionException;

    RenovacionCredinet obtenNuevaRenovacionCredinet(Integer num) throws ContratacionException;

    RenovacionCredinet obtenDetalleRenovacionCredinet(Integer num) throws ContratacionException;

    /**
     * Both overloads start with a String; the second adds str2 after the Persona, and because str
     * and str2 are both String, swapping them still compiles.
     */
    ArrayList obtenDocumentosExpedientePersona(String str, Persona persona, Usuario usuario) throws ContratacionException;

    ArrayList obtenDocumentosExpedientePersona(String str, Persona persona, String str2, Usuario usuario) throws ContratacionException;

    List obtenCuentasParaExpediente(Persona persona) throws ContratacionException;

    ArrayList obtenDocumentosExpedienteCuentaContrato(String str, Usuario usuario) throws ContratacionException;

    ArrayList obtenDocumentosExpedienteDireccion(String str, Usuario usuario) throws ContratacionException;

    String obtenerTipoPersonaFromIdPersona(int i) throws ContratacionException;

    List documentosCheckListOperadora(DocumentacionPersona documentacionPersona) throws ContratacionException;

    Integer obtenFirmasFaltantes(String str, String str2) throws ContratacionException;

    CuentaContrato obtenCuentaContrato(String str) throws ContratacionException;

    /**
     * Returns a char rather than a boolean, so the answer is a one-character code; z is a boolean
     * flag, and the Connection comes from the caller.
     */
    char esCtaEjeDisponibleIxeNet(boolean z, String str, Connection connection) throws ContratacionException;

    ArrayList obtenTDCContrato(Persona persona, String str, Usuario usuario) throws ContratacionException;

    ArrayList obtenChequerasContrato(Persona persona, String Contrato, Usuario usr) throws ContratacionException;

    ChequeraOpe obtenChequeraCorrespondiente(Persona persona, ChequeraOpe chequera, Usuario usr) throws ContratacionException;

    CuentaTitular obtenCuentaTitular(String str, Connection connection) throws ContratacionException;

    Persona obtenTitular(Usuario usuario, CuentaContrato cuentaContrato, Connection connection) throws ContratacionException;

    /**
     * Takes and returns a CuentaBancoEje; callers should use the returned reference rather than
     * assume the argument itself was updated.
     */
    CuentaBancoEje completaNombreTarjeta(CuentaBancoEje cuentaBancoEje, Connection connection) throws ContratacionException;

    /**
     * Takes a boxed Integer, so null can be passed, as it can for the other Integer num parameters
     * above.
     */
    String getIdSucursalEjecutivo(Integer num) throws ContratacionException;
}
