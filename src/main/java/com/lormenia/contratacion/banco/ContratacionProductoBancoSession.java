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
 * Remote interface of ContratacionProductoBancoSessionBean: bank accounts, their debit cards and
 * Credinet lines, in the core banking system and in the BUP.
 */
public interface ContratacionProductoBancoSession extends EJBObject {

	public void actualizaRenovacionCredinet(BKCRenuevaCredinetDto renovacion)
			throws RemoteException, ContratacionException;

	public int registraTarjetaDebito(CuentaBanco cuenta, AltaCuentaTdDto altaCuenta, Persona persona, Usuario usuario, Connection conexion)
			throws RemoteException, ContratacionException;

	public void cancelaTarjetaDebito(String cuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public String registraCuentaCambios(Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void modificaCuenta(Persona persona, CuentaContrato cuentaContrato, CuentaBancoEje cuentaBancoEje, Usuario usuario, Connection conexion)
			throws RemoteException, ContratacionException;

	public void venceCrediNet(LineaCredito lineaCredito, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void activaInactivaCuenta(String cuenta, boolean activa, Persona persona, Usuario usuario, Connection conexion)
			throws RemoteException, ContratacionException;

	public Boolean getEsProductoConTD(String producto, String segmento, Vector parametros)
			throws RemoteException;

	public void cancelaRenovacionCredinet(BKCRenuevaCredinetDto renovacion)
			throws RemoteException, ContratacionException;

	public void registraRenovacionCredinetBUP(Persona persona, CuentaContrato cuentaContrato, CuentaBanco cuenta, String clave, Connection conexion)
			throws RemoteException, ContratacionException;

	public void modificaTipoChequeraBUP(CuentaContrato cuentaContrato, CuentaBancoEje cuentaBancoEje, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void activaCuenta(String cuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void reclasificaCuenta(Reclasificacion reclasificacion, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void insertaRenovacionCredinet(BKCRenuevaCredinetDto renovacion)
			throws RemoteException, ContratacionException;

	public void modificaCuentaBUP(CuentaContrato cuentaContrato, Usuario usuario)
			throws RemoteException, ContratacionException;

	public String registraCuentaBanco(Persona persona, CuentaContrato cuentaContrato, ClienteBanco cliente, CuentaBanco cuenta, Usuario usuario, Connection conexion, Vector parametros)
			throws RemoteException, ContratacionException;

	public void grabaTarjetaMini(Persona persona, Object personaAnterior, CuentaContrato cuentaContrato, ClienteBanco cliente, Usuario usuario, TarjetaAdicional tarjetaAdicional)
			throws RemoteException, ContratacionException;

	public void actualizaNombreTarjeta(Object tarjeta, Usuario usuario, Connection conexion)
			throws RemoteException, ContratacionException;

	public void cierraCuentaCredinetBUP(LineaCredito lineaCredito, Connection conexion)
			throws RemoteException, ContratacionException;

	public void modificaCrediNet(CuentaContrato cuentaContrato, LineaCredito lineaCreditoAnterior, Usuario usuario, LineaCredito lineaCredito)
			throws RemoteException, ContratacionException;

	public AltaCuentaTdDto creaCuentaTemp(AltaCuentaTdDto altaCuenta)
			throws RemoteException, ContratacionException;

	public boolean insertaBupContCuentaContrato(CuentaBanco cuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public boolean validaModificaBupContCuentaContrato(CuentaBanco cuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void modificaCuenta(Persona persona, CuentaContrato cuentaContrato, CuentaBancoEje cuentaBancoEje, Usuario usuario, ClienteBanco cliente, int tipo)
			throws RemoteException, ContratacionException;

	public int registraTarjetaDebito(AltaCuentaTdDto altaCuenta, Persona persona, Usuario usuario, Connection conexion)
			throws RemoteException, ContratacionException;

	public void reclasificaPuenteSC(Persona persona, Usuario usuario, CuentaContrato cuentaContrato, int tipo, String parametro1, String parametro2, String parametro3, String parametro4)
			throws RemoteException, ContratacionException;

	public boolean actualizaBupContCuentaContrato(CuentaBanco cuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void modificaPersonaCuentaRol(CuentaContrato cuentaContrato, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void marcarDisponibleInternet(char estado, String cuenta, Connection conexion)
			throws RemoteException, ContratacionException;
}
