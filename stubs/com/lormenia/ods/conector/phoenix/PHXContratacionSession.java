/*
 * Declares the remote calls that charge, return or cancel fees and interest, cancel or activate
 * accounts, and maintain cards, holders, beneficiaries, addresses, phones and customers; every
 * method declares RemoteException, and only the eight account settlement and cancellation calls
 * that take DTOs also declare PhxContratacionException.
 */
package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.contratacion.ActualizaClienteDto;
import com.lormenia.bean.contratacion.CancelAccountDto;
import com.lormenia.bean.contratacion.CobraCisDefinitivaDto;
import com.lormenia.bean.contratacion.CobraComisionesCuentaDto;
import com.lormenia.bean.contratacion.DevuelveCisPreviaDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.contratacion.RegisterCustomerDto;
import com.lormenia.bean.contratacion.RegisterHolderDto;
import com.lormenia.bean.contratacion.RegistraBeneficiarioDto;
import com.lormenia.bean.contratacion.error.PhxContratacionException;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/** Stands in for the remote interface of Phoenix's contracting session (Phoenix is the core banking system, not part of this project). */
public interface PHXContratacionSession extends EJBObject {

	void devuelveCisPreviaCuenta(DevuelveCisPreviaDto devolucion) throws PhxContratacionException, RemoteException;

	void cobraCisDefinitivaCuenta(CobraCisDefinitivaDto cobro) throws PhxContratacionException, RemoteException;

	void cobraComisionesCuenta(CobraComisionesCuentaDto cobro) throws PhxContratacionException, RemoteException;

	void cobraInteresesAcumCuenta(CancelAccountDto cobro) throws PhxContratacionException, RemoteException;

	void cancelaInteresesCuenta(CancelAccountDto cancelacion) throws PhxContratacionException, RemoteException;

	void cancelaCuenta(CancelAccountDto cierre) throws PhxContratacionException, RemoteException;

	void eliminaComisionesPendientesCuenta(CancelAccountDto cierre) throws PhxContratacionException, RemoteException;

	void actualizaComisionesMemoriaCuenta(CancelAccountDto cierre) throws PhxContratacionException, RemoteException;

	void activaCuenta(String noCuenta) throws RemoteException;

	void PHX_activaInactivaCuenta(String noCuenta, String status) throws RemoteException;

	void actualizaCuenta(InformacionBancoCuenta informacion) throws RemoteException;

	void cambiaDireccionEdocta(Integer addrId, String tipoEnvio, Integer combStmtId) throws RemoteException;

	void actualizaNombreTarjetaOasis(String embossName1, String embossName2, String magstripName, String pan)
			throws RemoteException;

	void IST_cancelaTarjeta(String pan) throws RemoteException;

	String IST_altaTarjetaAdicional(TarjetaAdicionalDto tarjeta) throws RemoteException;

	void registraTitular(RegisterHolderDto titular) throws RemoteException;

	void actualizaTitular(RegisterHolderDto titular) throws RemoteException;

	void eliminaTitular(RegisterHolderDto titular) throws RemoteException;

	void registraBeneficiario(RegistraBeneficiarioDto beneficiario) throws RemoteException;

	void borraBeneficiario(String noCuenta, Integer ptid) throws RemoteException;

	void registraDireccion(DireccionDto direccion) throws RemoteException;

	void actualizaDireccion(String state, String countryCode, String zip, String addressLine1, String addressLine2,
			String addressLine3, String city, Integer rimNo, Integer addrId) throws RemoteException;

	void PHX_setDirAddressBasis(Integer rimNo, Integer addrId, String addressBasis) throws RemoteException;

	void PHX_cleanDirAddressBasis(Integer rimNo, List addrIds) throws RemoteException;

	Integer bajaDireccion(Integer rimNo, Integer addrId) throws RemoteException;

	void actualizaTelefono1(String numero, String extension, Integer rimNo, Integer addrId) throws RemoteException;

	void actualizaTelefono2(String numero, String extension, Integer rimNo, Integer addrId) throws RemoteException;

	void actualizaFax(String numero, String extension, Integer rimNo, Integer addrId) throws RemoteException;

	void actualizaCliente(ActualizaClienteDto cliente) throws RemoteException;

	RegisterCustomerDto registraCliente(RegisterCustomerDto cliente) throws RemoteException;
}
