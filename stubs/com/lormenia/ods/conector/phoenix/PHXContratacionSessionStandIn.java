/*
 * Answers Phoenix's contracting calls by reading and changing the static maps of PhoenixMemoria,
 * with each method holding the lock on PhoenixMemoria.class for its whole body. Account lookups go
 * through cuentaExistente or cuentaAbierta for the calls that throw PhxContratacionException, and
 * through cuentaConocida for the others. cancelaCuenta refuses an account that still has accrued
 * interest, so cobraInteresesAcumCuenta or cancelaInteresesCuenta must bring that interest to zero
 * before the account can be closed.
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
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Cliente;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Cuenta;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Edocta;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Tarjeta;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for Phoenix's contracting session (Phoenix is the bank's core banking system, not part
 * of this project). It changes what PhoenixMemoria holds: it activates, updates and closes
 * accounts and posts their charges, registers customers, holders, beneficiaries and addresses, updates
 * customers, phones and cards. Unknown accounts, customers, addresses and cards are refused, with
 * a PhxContratacionException where callers expect one and a RemoteException otherwise.
 */
public class PHXContratacionSessionStandIn extends StandInObject implements PHXContratacionSession {

	public void devuelveCisPreviaCuenta(DevuelveCisPreviaDto devolucion) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(devolucion.getAcctNo());
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, "Devolución de CIS previa", null, devolucion.getProcessDt(),
					devolucion.getEmployeeId());
		}
	}

	public void cobraCisDefinitivaCuenta(CobraCisDefinitivaDto cobro) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(cobro.getAcctNo());
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, "Cobro de CIS definitiva", null, cobro.getProcessDt(),
					cobro.getEmployeeId());
		}
	}

	/** Charges the fees pending on the account. */
	public void cobraComisionesCuenta(CobraComisionesCuentaDto cobro) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(cobro.getAcctNo());
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, "Cobro de comisiones", cuenta.comisionesPendientes,
					cobro.getProcessDt(), cobro.getEmployeeId());
			cuenta.comisionesPendientes = new BigDecimal(0);
		}
	}

	/** Charges part or all of the accrued interest, with its VAT. */
	public void cobraInteresesAcumCuenta(CancelAccountDto cobro) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(cobro.getAcctNo());
			descuentaIntereses(cuenta, cobro.getAmt());
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, concepto(cobro, "Cobro de intereses"), cobro.getAmt(),
					cobro.getProcessDt(), cobro.getEmployeeId());
			if (cobro.getChargeCodeAmt() != null && cobro.getChargeCodeAmt().signum() > 0) {
				PhoenixMemoria.registraMovimiento(cuenta.acctNo, "IVA de intereses", cobro.getChargeCodeAmt(),
						cobro.getProcessDt(), cobro.getEmployeeId());
			}
		}
	}

	/** Cancels part or all of the accrued interest without charging it. */
	public void cancelaInteresesCuenta(CancelAccountDto cancelacion) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(cancelacion.getAcctNo());
			descuentaIntereses(cuenta, cancelacion.getAmt());
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, concepto(cancelacion, "Intereses cancelados"),
					cancelacion.getAmt(), cancelacion.getProcessDt(), cancelacion.getEmployeeId());
		}
	}

	/** Closes an open account whose accrued interest was settled. */
	public void cancelaCuenta(CancelAccountDto cierre) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(cierre.getAcctNo());
			if (cuenta.interesesAcumulados.signum() > 0) {
				throw new PhxContratacionException("La cuenta " + cuenta.acctNo + " tiene intereses acumulados por liquidar: "
						+ cuenta.interesesAcumulados);
			}
			cuenta.status = PhoenixMemoria.CERRADA;
			cuenta.fechaCierre = cierre.getEffectiveDt() == null ? new Date() : cierre.getEffectiveDt();
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, concepto(cierre, "Cierre de cuenta"), cierre.getAmt(),
					cierre.getProcessDt(), cierre.getEmployeeId());
		}
	}

	public void eliminaComisionesPendientesCuenta(CancelAccountDto cierre) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaExistente(cierre.getAcctNo());
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, "Comisiones pendientes eliminadas", cuenta.comisionesPendientes,
					cierre.getProcessDt(), cierre.getEmployeeId());
			cuenta.comisionesPendientes = new BigDecimal(0);
		}
	}

	/** Posts the fee memo of the account: the fees it still has pending. */
	public void actualizaComisionesMemoriaCuenta(CancelAccountDto cierre) throws PhxContratacionException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaExistente(cierre.getAcctNo());
			PhoenixMemoria.registraMovimiento(cuenta.acctNo, "Memoria de comisiones", cuenta.comisionesPendientes,
					cierre.getProcessDt(), cierre.getEmployeeId());
		}
	}

	public void activaCuenta(String noCuenta) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(noCuenta);
			if (PhoenixMemoria.CERRADA.equals(cuenta.status)) {
				throw new RemoteException("La cuenta " + noCuenta + " está cerrada");
			}
			cuenta.status = PhoenixMemoria.ACTIVA;
		}
	}

	/** Sets the Phoenix status of the account ("Active", "Closed"...). */
	public void PHX_activaInactivaCuenta(String noCuenta, String status) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(noCuenta);
			if (PhoenixMemoria.vacio(status)) {
				throw new RemoteException("Falta el estatus para la cuenta " + noCuenta);
			}
			cuenta.status = status.trim();
			cuenta.fechaCierre = PhoenixMemoria.CERRADA.equals(cuenta.status) ? new Date() : null;
		}
	}

	public void actualizaCuenta(InformacionBancoCuenta informacion) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(informacion.getNoCuenta());
			cuenta.regimen = informacion.getRegimenCta();
			cuenta.nombreChequera = informacion.getNombreChequera();
			cuenta.nombreTarjeta = informacion.getNombreTarjeta();
			cuenta.numFirmas = informacion.getNoFirmasParaCuenta();
			cuenta.edoCtaFiscal = informacion.getEdoCtaFiscal();
		}
	}

	/** Sends the statement to another address of the account's customer, in the way given. */
	public void cambiaDireccionEdocta(Integer addrId, String tipoEnvio, Integer combStmtId) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Edocta edocta = combStmtId == null ? null : (Edocta) PhoenixMemoria.edoctas.get(combStmtId);
			if (edocta == null) {
				throw new RemoteException("El estado de cuenta " + combStmtId + " no existe");
			}
			Integer rimNo = PhoenixMemoria.cuenta(edocta.acctNo).rimNo;
			if (addrId != null && PhoenixMemoria.direccion(rimNo, addrId) == null) {
				throw new RemoteException("El RIM " + rimNo + " no tiene la dirección " + addrId);
			}
			edocta.addrId = addrId;
			edocta.tipoEnvio = tipoEnvio;
		}
	}

	public void actualizaNombreTarjetaOasis(String embossName1, String embossName2, String magstripName, String pan)
			throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Tarjeta tarjeta = tarjetaConocida(pan);
			tarjeta.nombres.setEmbossName1(embossName1);
			tarjeta.nombres.setEmbossName2(embossName2);
			tarjeta.nombres.setMagstripName(magstripName);
		}
	}

	public void IST_cancelaTarjeta(String pan) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Tarjeta tarjeta = tarjetaConocida(pan);
			if (PhoenixMemoria.TARJETA_CANCELADA.equals(tarjeta.status)) {
				throw new RemoteException("La tarjeta " + pan + " ya está cancelada");
			}
			tarjeta.status = PhoenixMemoria.TARJETA_CANCELADA;
		}
	}

	/**
	 * Issues an additional card on an open account and answers its number; the emboss names come
	 * from the name sent as "APELLIDO/NOMBRE".
	 */
	public String IST_altaTarjetaAdicional(TarjetaAdicionalDto tarjeta) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(tarjeta.getAcctNo());
			if (PhoenixMemoria.CERRADA.equals(cuenta.status)) {
				throw new RemoteException("La cuenta " + cuenta.acctNo + " está cerrada");
			}
			String diagonal = tarjeta.getNombreConDiagonal() == null ? "" : tarjeta.getNombreConDiagonal();
			int separador = diagonal.indexOf('/');
			return PhoenixMemoria.emiteTarjeta(cuenta, separador < 0 ? diagonal : diagonal.substring(separador + 1),
					separador < 0 ? "" : diagonal.substring(0, separador));
		}
	}

	/** Registers (or registers again) the customer as holder of the account. */
	public void registraTitular(RegisterHolderDto titular) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(titular.getAcctNo());
			if (titular.getRimNo() == null) {
				throw new RemoteException("Falta el RIM del titular de la cuenta " + cuenta.acctNo);
			}
			PhoenixMemoria.registraCliente(titular.getRimNo());
			RegisterHolderDto registrado = (RegisterHolderDto) copia(titular);
			if (registrado.getStatus() == null) {
				registrado.setStatus(PhoenixMemoria.ACTIVA);
			}
			cuenta.titulares.put(registrado.getRimNo(), registrado);
		}
	}

	public void actualizaTitular(RegisterHolderDto titular) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			RegisterHolderDto registrado = titularConocido(titular);
			registrado.setPorcentajeIsr(titular.getPorcentajeIsr());
			registrado.setTipoFirma(titular.getTipoFirma());
			registrado.setEmplId(titular.getEmplId());
			registrado.setEffectiveDt(titular.getEffectiveDt());
		}
	}

	public void eliminaTitular(RegisterHolderDto titular) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			titularConocido(titular);
			cuentaConocida(titular.getAcctNo()).titulares.remove(titular.getRimNo());
		}
	}

	public void registraBeneficiario(RegistraBeneficiarioDto beneficiario) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(beneficiario.getAcctNo());
			if (PhoenixMemoria.vacio(beneficiario.getPtid())) {
				throw new RemoteException("Falta el participante del beneficiario de la cuenta " + cuenta.acctNo);
			}
			cuenta.beneficiarios.put(beneficiario.getPtid().trim(), copia(beneficiario));
		}
	}

	public void borraBeneficiario(String noCuenta, Integer ptid) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			if (cuentaConocida(noCuenta).beneficiarios.remove(String.valueOf(ptid)) == null) {
				throw new RemoteException("La cuenta " + noCuenta + " no tiene el beneficiario " + ptid);
			}
		}
	}

	/** Registers a new address of the customer; the customer is recorded with it when Phoenix did not hold it yet. */
	public void registraDireccion(DireccionDto direccion) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Integer rimNo = direccion.getRimNo();
			if (rimNo == null || direccion.getAddrId() == null) {
				throw new RemoteException("La dirección necesita RIM e identificador");
			}
			if (PhoenixMemoria.direccion(rimNo, direccion.getAddrId()) != null) {
				throw new RemoteException("El RIM " + rimNo + " ya tiene la dirección " + direccion.getAddrId());
			}
			Cliente cliente = PhoenixMemoria.registraCliente(rimNo);
			if (cliente.nombre() == null && !PhoenixMemoria.vacio(direccion.getName1())) {
				cliente.datos.setNombre(direccion.getName1().trim());
			}
			DireccionDto registrada = (DireccionDto) copia(direccion);
			if (registrada.getStatus() == null) {
				registrada.setStatus(PhoenixMemoria.ACTIVA);
			}
			if (!PhoenixMemoria.direcciones.containsKey(rimNo)) {
				PhoenixMemoria.direcciones.put(rimNo, new TreeMap());
			}
			PhoenixMemoria.direccionesDe(rimNo).put(registrada.getAddrId(), registrada);
		}
	}

	public void actualizaDireccion(String state, String countryCode, String zip, String addressLine1, String addressLine2,
			String addressLine3, String city, Integer rimNo, Integer addrId) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			DireccionDto direccion = direccionConocida(rimNo, addrId);
			direccion.setState(state);
			direccion.setCountryCode(countryCode);
			direccion.setZip(zip);
			direccion.setAddressLine1(addressLine1);
			direccion.setAddressLine2(addressLine2);
			direccion.setAddressLine3(addressLine3);
			direccion.setCity(city);
		}
	}

	public void PHX_setDirAddressBasis(Integer rimNo, Integer addrId, String addressBasis) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			direccionConocida(rimNo, addrId).setAddressBasis(addressBasis);
		}
	}

	/** Takes the basis (permanent or other) off the listed addresses of the customer. */
	public void PHX_cleanDirAddressBasis(Integer rimNo, List addrIds) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			List limpiar = new ArrayList();
			for (Iterator it = addrIds.iterator(); it.hasNext();) {
				Object addrId = it.next();
				try {
					limpiar.add(direccionConocida(rimNo, Integer.valueOf(String.valueOf(addrId).trim())));
				} catch (NumberFormatException e) {
					throw new RemoteException("Identificador de dirección inválido: " + addrId);
				}
			}
			for (Iterator it = limpiar.iterator(); it.hasNext();) {
				((DireccionDto) it.next()).setAddressBasis(null);
			}
		}
	}

	/** Takes an active address out of use; answers the number of addresses taken out. */
	public Integer bajaDireccion(Integer rimNo, Integer addrId) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			DireccionDto direccion = direccionConocida(rimNo, addrId);
			if (!PhoenixMemoria.ACTIVA.equalsIgnoreCase(direccion.getStatus())) {
				throw new RemoteException("La dirección " + addrId + " del RIM " + rimNo + " ya no está activa");
			}
			direccion.setStatus(PhoenixMemoria.INACTIVA);
			return new Integer(1);
		}
	}

	public void actualizaTelefono1(String numero, String extension, Integer rimNo, Integer addrId) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			DireccionDto direccion = direccionConocida(rimNo, addrId);
			direccion.setPhone1(numero);
			direccion.setPhone1Ext(extension);
		}
	}

	public void actualizaTelefono2(String numero, String extension, Integer rimNo, Integer addrId) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			DireccionDto direccion = direccionConocida(rimNo, addrId);
			direccion.setPhone2(numero);
			direccion.setPhone2Ext(extension);
		}
	}

	public void actualizaFax(String numero, String extension, Integer rimNo, Integer addrId) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			DireccionDto direccion = direccionConocida(rimNo, addrId);
			direccion.setFaxPhone(numero);
			direccion.setFaxPhoneExt(extension);
		}
	}

	public void actualizaCliente(ActualizaClienteDto cliente) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			Cliente registrado = PhoenixMemoria.cliente(cliente.getRimNo());
			if (registrado == null) {
				throw new RemoteException("El RIM " + cliente.getRimNo() + " no es cliente de Phoenix");
			}
			registrado.datos = (ActualizaClienteDto) copia(cliente);
		}
	}

	/** Registers a new customer with the data sent and answers them with the RIM number handed out; a customer needs a name. */
	public RegisterCustomerDto registraCliente(RegisterCustomerDto cliente) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			if (PhoenixMemoria.vacio(cliente.getNombre()) && PhoenixMemoria.vacio(cliente.getApellido())) {
				throw new RemoteException("Falta el nombre del cliente");
			}
			Cliente registrado = PhoenixMemoria.nuevoCliente();
			registrado.datos.setNombre(cliente.getNombre());
			registrado.datos.setApellido(cliente.getApellido());
			registrado.datos.setFechaNacimiento(cliente.getFechaNacimiento());
			registrado.datos.setSexo(cliente.getSexo());
			registrado.datos.setRfc(cliente.getRfc());
			registrado.datos.setCountryCode(cliente.getCountryCode());
			registrado.datos.setIdentId(cliente.getIdentId());
			registrado.datos.setIdValue(cliente.getIdValue());
			registrado.datos.setEscritura(cliente.getEscritura());
			registrado.datos.setTaxWhCode(cliente.getTaxWhCode());
			registrado.folioCuestionario = cliente.getFolioCI();
			RegisterCustomerDto respuesta = (RegisterCustomerDto) copia(cliente);
			respuesta.setRimNo(registrado.rimNo);
			return respuesta;
		}
	}

	private static Cuenta cuentaExistente(String noCuenta) throws PhxContratacionException {
		Cuenta cuenta = PhoenixMemoria.cuenta(noCuenta);
		if (cuenta == null) {
			throw new PhxContratacionException("La cuenta " + noCuenta + " no existe en Phoenix");
		}
		return cuenta;
	}

	private static Cuenta cuentaAbierta(String noCuenta) throws PhxContratacionException {
		Cuenta cuenta = cuentaExistente(noCuenta);
		if (PhoenixMemoria.CERRADA.equals(cuenta.status)) {
			throw new PhxContratacionException("La cuenta " + noCuenta + " está cerrada");
		}
		return cuenta;
	}

	private static Cuenta cuentaConocida(String noCuenta) throws RemoteException {
		Cuenta cuenta = PhoenixMemoria.cuenta(noCuenta);
		if (cuenta == null) {
			throw new RemoteException("La cuenta " + noCuenta + " no existe en Phoenix");
		}
		return cuenta;
	}

	private static RegisterHolderDto titularConocido(RegisterHolderDto titular) throws RemoteException {
		RegisterHolderDto registrado = (RegisterHolderDto) cuentaConocida(titular.getAcctNo()).titulares.get(titular.getRimNo());
		if (registrado == null) {
			throw new RemoteException("El RIM " + titular.getRimNo() + " no es titular de la cuenta " + titular.getAcctNo());
		}
		return registrado;
	}

	private static DireccionDto direccionConocida(Integer rimNo, Integer addrId) throws RemoteException {
		DireccionDto direccion = PhoenixMemoria.direccion(rimNo, addrId);
		if (direccion == null) {
			throw new RemoteException("El RIM " + rimNo + " no tiene la dirección " + addrId);
		}
		return direccion;
	}

	private static Tarjeta tarjetaConocida(String pan) throws RemoteException {
		Tarjeta tarjeta = PhoenixMemoria.tarjeta(pan);
		if (tarjeta == null) {
			throw new RemoteException("La tarjeta " + pan + " no existe");
		}
		return tarjeta;
	}

	/** Takes the amount, in cents as Phoenix posts it, off the accrued interest; it may not be missing, negative or above what accrued. */
	private static void descuentaIntereses(Cuenta cuenta, BigDecimal monto) throws PhxContratacionException {
		if (monto == null || monto.signum() < 0) {
			throw new PhxContratacionException("Monto de intereses inválido para la cuenta " + cuenta.acctNo + ": " + monto);
		}
		monto = monto.setScale(2, BigDecimal.ROUND_HALF_UP);
		if (monto.compareTo(cuenta.interesesAcumulados) > 0) {
			throw new PhxContratacionException("El monto " + monto + " excede los intereses acumulados de la cuenta " + cuenta.acctNo
					+ ": " + cuenta.interesesAcumulados);
		}
		cuenta.interesesAcumulados = cuenta.interesesAcumulados.subtract(monto);
	}

	private static String concepto(CancelAccountDto operacion, String porOmision) {
		return PhoenixMemoria.vacio(operacion.getTranDescription()) ? porOmision : operacion.getTranDescription();
	}
}
