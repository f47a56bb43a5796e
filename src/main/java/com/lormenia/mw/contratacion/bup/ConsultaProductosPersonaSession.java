/*
 * Remote component interface through which clients query a person's products, accounts, cards,
 * credit lines, renewals and document files. Every method declares both RemoteException and
 * ContratacionException, so callers must handle both. The home implementation keeps one
 * MethodDescriptor field per method, named after the method and its parameter types.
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

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

public interface ConsultaProductosPersonaSession extends EJBObject {
    /**
     * The overloads differ by arity: the three-argument form returns a typed CuentaContrato, while
     * the two-argument form returns Object, which callers must cast.
     */
    CuentaContrato obtenProducto(Persona persona, String str, String str2) throws RemoteException, ContratacionException;

    Object obtenProducto(Persona persona, String str) throws RemoteException, ContratacionException;

    Object obtenProductoBanco(Persona persona, String str) throws RemoteException, ContratacionException;

    ClienteOperadora obtenProductoOperadora(Persona persona, String str, Usuario usuario) throws RemoteException, ContratacionException;

    /**
     * Overloaded on the first parameter, so passing a Persona or a String picks a different
     * method, with the int taken by both.
     */
    Object obtenProductos(Persona persona, int i) throws RemoteException, ContratacionException;

    Object obtenProductos(String str, int i) throws RemoteException, ContratacionException;

    Object obtenCondicionesAplicablesByAccNo(String str, CuentaBancoEje cuentaBancoEje) throws RemoteException, ContratacionException;

    LineaCredito obtenLineaCredito(Integer num) throws RemoteException, ContratacionException;

    String obtenCuentaOrigen(Persona persona) throws RemoteException, ContratacionException;

    String registraCuentaOrigen(Persona persona, Integer num, String str, Usuario usuario) throws RemoteException, ContratacionException;

    /**
     * Returns a raw ArrayList, as do the other list methods here, so element types are not checked
     * at compile time and each caller casts elements itself.
     */
    ArrayList obtenCuentasEje(Persona persona, Producto producto) throws RemoteException, ContratacionException;

    ArrayList obtenCuentasEjePersona(Persona persona, String str) throws RemoteException, ContratacionException;

    ArrayList obtenDocumentos(Persona persona, int i, String str, Usuario usuario) throws RemoteException, ContratacionException;

    ArrayList obtenTarjetasAdicionales(String str, Usuario usuario) throws RemoteException, ContratacionException;

    ArrayList obtenTarjetasTitular(String str, Usuario usuario) throws RemoteException, ContratacionException;

    DocumentoOperadora obtenerDocumentoPersonaPorTipo(DocumentoPersona documentoPersona) throws RemoteException, ContratacionException;

    /**
     * Returns only a boolean, whereas the variant ending in 2 returns a DocumentosFaltantes object
     * for the same PersonaCuentaRol and int.
     */
    boolean obtenerSituacionDocumentacion(PersonaCuentaRol personaCuentaRol, int i) throws RemoteException, ContratacionException;

    DocumentosFaltantes obtenerSituacionDocumentacion2(PersonaCuentaRol personaCuentaRol, int i) throws RemoteException, ContratacionException;

    String getIdSucursalOrigen(Persona persona) throws RemoteException, ContratacionException;

    boolean verificaTarjetaDebitoParaCuenta(String str) throws RemoteException, ContratacionException;

    RenovacionCredinet obtenNuevaRenovacionCredinet(Integer num) throws RemoteException, ContratacionException;

    RenovacionCredinet obtenDetalleRenovacionCredinet(Integer num) throws RemoteException, ContratacionException;

    /**
     * Overloaded: the four-argument form inserts an extra String between the Persona and the
     * Usuario.
     */
    ArrayList obtenDocumentosExpedientePersona(String str, Persona persona, Usuario usuario) throws RemoteException, ContratacionException;

    ArrayList obtenDocumentosExpedientePersona(String str, Persona persona, String str2, Usuario usuario) throws RemoteException, ContratacionException;

    List obtenCuentasParaExpediente(Persona persona) throws RemoteException, ContratacionException;

    ArrayList obtenDocumentosExpedienteCuentaContrato(String str, Usuario usuario) throws RemoteException, ContratacionException;

    ArrayList obtenDocumentosExpedienteDireccion(String str, Usuario usuario) throws RemoteException, ContratacionException;

    String obtenerTipoPersonaFromIdPersona(int i) throws RemoteException, ContratacionException;

    List documentosCheckListOperadora(DocumentacionPersona documentacionPersona) throws RemoteException, ContratacionException;

    Integer obtenFirmasFaltantes(String str, String str2) throws RemoteException, ContratacionException;

    CuentaContrato obtenCuentaContrato(String str) throws RemoteException, ContratacionException;

    /**
     * Returns a char rather than a boolean and, like obtenCuentaTitular, obtenTitular and
     * completaNombreTarjeta, takes a java.sql.Connection from the caller.
     */
    char esCtaEjeDisponibleIxeNet(boolean z, String str, Connection connection) throws RemoteException, ContratacionException;

    ArrayList obtenTDCContrato(Persona persona, String str, Usuario usuario) throws RemoteException, ContratacionException;

    /**
     * The public modifier is implicit on interface methods, so these two declarations behave
     * exactly like the others.
     */
    public ArrayList obtenChequerasContrato(Persona persona, String Contrato, Usuario usr) throws RemoteException, ContratacionException;

    public ChequeraOpe obtenChequeraCorrespondiente(Persona persona, ChequeraOpe chequera, Usuario usr) throws RemoteException, ContratacionException;

    CuentaTitular obtenCuentaTitular(String str, Connection connection) throws RemoteException, ContratacionException;

    Persona obtenTitular(Usuario usuario, CuentaContrato cuentaContrato, Connection connection) throws RemoteException, ContratacionException;

    CuentaBancoEje completaNombreTarjeta(CuentaBancoEje cuentaBancoEje, Connection connection) throws RemoteException, ContratacionException;

    /**
     * Keyed by an Integer, unlike getIdSucursalOrigen, which takes a Persona.
     */
    String getIdSucursalEjecutivo(Integer num) throws RemoteException, ContratacionException;
}
