/*
 * The business methods match ContratacionProductoBancoSession in order and parameters, minus
 * RemoteException. ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl loads this interface by
 * name, and its descriptor fields follow the same method order.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Reclasificacion;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the business methods of the remote
 * interface.
 */
public interface ContratacionProductoBancoSessionBean_qkxcq4_Intf extends WLEnterpriseBean {
    /**
     * Must keep no parameters: the home resolves it with getMethod("ejbCreate", null) during class
     * initialization, and a mismatch makes that initialization fail with AssertionError.
     */
    void ejbCreate() throws CreateException;

    /**
     * The home extends StatelessEJBHome. Under the EJB rules stateless instances are never
     * passivated, so ejbActivate and ejbPassivate are not invoked for them.
     */
    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    /**
     * The container calls this before ejbCreate, giving the instance its SessionContext.
     */
    void setSessionContext(SessionContext sessionContext);

    /**
     * From here on the business methods declare only ContratacionException, since RemoteException
     * belongs to the remote interface.
     */
    void actualizaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) throws ContratacionException;

    /**
     * First of two registraTarjetaDebito overloads; the one without CuentaBanco comes later, and
     * each has its own descriptor in the home.
     */
    int registraTarjetaDebito(CuentaBanco cuentaBanco, AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, Connection _conn) throws ContratacionException;

    void cancelaTarjetaDebito(String cuenta, Usuario usuario) throws ContratacionException;

    String registraCuentaCambios(Persona persona, Usuario usuario) throws ContratacionException;

    /**
     * Pairs with the six-argument modificaCuenta later; keep both in step with the remote
     * interface.
     */
    void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario, Connection _conn) throws ContratacionException;

    void venceCrediNet(LineaCredito lineaCredito, Usuario usuario) throws ContratacionException;

    void activaInactivaCuenta(String noCuenta, boolean activar, Persona persona, Usuario usuario, Connection conn) throws ContratacionException;

    /**
     * The only business method with no throws clause.
     */
    Boolean getEsProductoConTD(String regimen, String tipoCuenta, Vector vtProductosConTD);

    void cancelaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) throws ContratacionException;

    void registraRenovacionCredinetBUP(Persona persona, CuentaContrato cuentaBUP, CuentaBanco cuentaBanco, String lineaAnterior, Connection conn) throws ContratacionException;

    void modificaTipoChequeraBUP(CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario) throws ContratacionException;

    void activaCuenta(String noCuenta, Usuario usuario) throws ContratacionException;

    void reclasificaCuenta(Reclasificacion reclasif, Usuario usuario) throws ContratacionException;

    void insertaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) throws ContratacionException;

    void modificaCuentaBUP(CuentaContrato pCuenta, Usuario pUser) throws ContratacionException;

    String registraCuentaBanco(Persona personaActual, CuentaContrato cuenta, ClienteBanco cliente, CuentaBanco cuentaBanco, Usuario usuario, Connection _conn, Vector vtProductosConTD) throws ContratacionException;

    /**
     * objeto is typed Object; the interface places no type restriction on it.
     */
    void grabaTarjetaMini(Persona personaActual, Object objeto, CuentaContrato cuenta, ClienteBanco cliente, Usuario usuario, TarjetaAdicional tarjetaAdicional) throws ContratacionException;

    void actualizaNombreTarjeta(Object objeto, Usuario usuario, Connection _conn) throws ContratacionException;

    void cierraCuentaCredinetBUP(LineaCredito lineaCredito, Connection conn) throws ContratacionException;

    void modificaCrediNet(CuentaContrato cuentaBUP, LineaCredito lineaCredito, Usuario usuario, LineaCredito lineaCreditoOriginal) throws ContratacionException;

    AltaCuentaTdDto creaCuentaTemp(AltaCuentaTdDto parAltaCuentaTD) throws ContratacionException;

    boolean insertaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) throws ContratacionException;

    boolean validaModificaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) throws ContratacionException;

    void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario, ClienteBanco clienteBanco, int tipoCompania) throws ContratacionException;

    int registraTarjetaDebito(AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, Connection _conn) throws ContratacionException;

    void reclasificaPuenteSC(Persona persona, Usuario usuario, CuentaContrato cuenta, int noFolioCuestionario, String nombreChequera, String nombreTarjeta, String apellidoTarjeta, String tieneTarjeta) throws ContratacionException;

    boolean actualizaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) throws ContratacionException;

    void modificaPersonaCuentaRol(CuentaContrato pCuenta, Usuario pUser) throws ContratacionException;

    void marcarDisponibleInternet(char disponible, String noCuenta, Connection _conn) throws ContratacionException;
}
