/*
 * Clients get this remote interface from ContratacionProductoBancoSessionHome.create(). Every call
 * crosses RMI, so each method declares RemoteException, and all but getEsProductoConTD also
 * declare ContratacionException. Each method has a same-named counterpart with the same parameters
 * in ContratacionProductoBancoSessionBean_qkxcq4_Intf that omits RemoteException, so a signature
 * change must be made in both. Arguments and results travel by value, so changes the server makes
 * to a passed object do not reach the caller.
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

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.Vector;

import javax.ejb.EJBObject;

/**
 * Remote interface of ContratacionProductoBancoSessionBean: opens, changes, reclassifies, activates
 * and closes bank accounts, debit and mini cards and Credinet credit lines.
 */
public interface ContratacionProductoBancoSession extends EJBObject {

	public void actualizaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto)
			throws RemoteException, ContratacionException;

	/**
	 * First of two registraTarjetaDebito overloads: this one takes the CuentaBanco first, and the
	 * later one does not; both return an int and take the caller's Connection.
	 */
	public int registraTarjetaDebito(CuentaBanco cuentaBanco, AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, Connection _conn)
			throws RemoteException, ContratacionException;

	public void cancelaTarjetaDebito(String cuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public String registraCuentaCambios(Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * One of two modificaCuenta overloads: this one works on the caller's Connection, while the
	 * later one takes a ClienteBanco and an int tipoCompania instead, with no Connection.
	 */
	public void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario, Connection _conn)
			throws RemoteException, ContratacionException;

	public void venceCrediNet(LineaCredito lineaCredito, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * The boolean picks the direction. activaCuenta further down takes only the account number and
	 * the user, with no Persona or Connection.
	 */
	public void activaInactivaCuenta(String noCuenta, boolean activar, Persona persona, Usuario usuario, Connection conn)
			throws RemoteException, ContratacionException;

	/**
	 * Declares no ContratacionException and returns a Boolean wrapper rather than a primitive. The
	 * product Vector is passed in on each call, as registraCuentaBanco also receives it.
	 */
	public Boolean getEsProductoConTD(String regimen, String tipoCuenta, Vector vtProductosConTD)
			throws RemoteException;

	public void cancelaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto)
			throws RemoteException, ContratacionException;

	public void registraRenovacionCredinetBUP(Persona persona, CuentaContrato cuentaBUP, CuentaBanco cuentaBanco, String lineaAnterior, Connection conn)
			throws RemoteException, ContratacionException;

	public void modificaTipoChequeraBUP(CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void activaCuenta(String noCuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void reclasificaCuenta(Reclasificacion reclasif, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void insertaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto)
			throws RemoteException, ContratacionException;

	public void modificaCuentaBUP(CuentaContrato pCuenta, Usuario pUser)
			throws RemoteException, ContratacionException;

	public String registraCuentaBanco(Persona personaActual, CuentaContrato cuenta, ClienteBanco cliente, CuentaBanco cuentaBanco, Usuario usuario, Connection _conn, Vector vtProductosConTD)
			throws RemoteException, ContratacionException;

	/**
	 * objeto is typed Object, so the compiler checks nothing about it. As an RMI argument its
	 * runtime class must be Serializable or remote for the call to go through; the same holds for
	 * actualizaNombreTarjeta.
	 */
	public void grabaTarjetaMini(Persona personaActual, Object objeto, CuentaContrato cuenta, ClienteBanco cliente, Usuario usuario, TarjetaAdicional tarjetaAdicional)
			throws RemoteException, ContratacionException;

	public void actualizaNombreTarjeta(Object objeto, Usuario usuario, Connection _conn)
			throws RemoteException, ContratacionException;

	public void cierraCuentaCredinetBUP(LineaCredito lineaCredito, Connection conn)
			throws RemoteException, ContratacionException;

	/**
	 * Receives the credit line twice, as changed and as it was before, with lineaCreditoOriginal
	 * last.
	 */
	public void modificaCrediNet(CuentaContrato cuentaBUP, LineaCredito lineaCredito, Usuario usuario, LineaCredito lineaCreditoOriginal)
			throws RemoteException, ContratacionException;

	/**
	 * Remote calls pass by value, so the caller must use the returned AltaCuentaTdDto; changes the
	 * server makes to parAltaCuentaTD do not reach the caller.
	 */
	public AltaCuentaTdDto creaCuentaTemp(AltaCuentaTdDto parAltaCuentaTD)
			throws RemoteException, ContratacionException;

	public boolean insertaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario)
			throws RemoteException, ContratacionException;

	public boolean validaModificaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario, ClienteBanco clienteBanco, int tipoCompania)
			throws RemoteException, ContratacionException;

	public int registraTarjetaDebito(AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, Connection _conn)
			throws RemoteException, ContratacionException;

	public void reclasificaPuenteSC(Persona persona, Usuario usuario, CuentaContrato cuenta, int noFolioCuestionario, String nombreChequera, String nombreTarjeta, String apellidoTarjeta, String tieneTarjeta)
			throws RemoteException, ContratacionException;

	public boolean actualizaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void modificaPersonaCuentaRol(CuentaContrato pCuenta, Usuario pUser)
			throws RemoteException, ContratacionException;

	/**
	 * disponible is a primitive char, so it cannot be null.
	 */
	public void marcarDisponibleInternet(char disponible, String noCuenta, Connection _conn)
			throws RemoteException, ContratacionException;
}
