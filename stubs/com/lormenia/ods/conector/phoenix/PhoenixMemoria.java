package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.atm.IndividualLimitsDto;
import com.lormenia.bean.contratacion.ActualizaClienteDto;
import com.lormenia.bean.contratacion.ActualizaDireccionOasisDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
import com.lormenia.bean.contratacion.ObtainPostingDefDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * In-memory state shared by the stand-ins for Phoenix, the bank's core banking system, which is not
 * part of this project. The six stand-ins (queries, contracting, CrediNet, ATM, bank, money market)
 * keep here the customers, addresses, accounts, cards, statements, credit lines and their renewals
 * that they are sent, and the numbers they hand out. Every stand-in method works while holding the
 * lock of this class, so the state changes one call at a time.
 */
final class PhoenixMemoria {

	/** Status of an account, an address or a holder in Phoenix. */
	static final String ACTIVA = "Active";
	static final String INACTIVA = "Inactive";
	static final String CERRADA = "Closed";
	/** Status of a debit card. */
	static final String TARJETA_ACTIVA = "Active";
	static final String TARJETA_CANCELADA = "Cancelled";
	/** Status of a CrediNet line that came due (a current line has Constantes.CREDINET_STATUS_CUENTA_VIGENTE). */
	static final Integer LINEA_VENCIDA = new Integer(2);
	/** Address basis of a customer's fiscal (permanent) address. */
	static final String PERMANENTE = "Permanent";
	/** Years a debit card issued here stays valid. */
	static final int ANIOS_VIGENCIA_TARJETA = 3;
	/** Bases of the account and card numbers handed out here. */
	private static final long BASE_CUENTAS = 1000000000L;
	private static final long BASE_TARJETAS = 5000000000000000L;
	/** What the card system's PAN puts before the card number the person registry keeps (the PAN without its first three characters). */
	static final String PREFIJO_PAN = "000";
	/** Base of the RIM numbers handed out to the customers registered here. */
	private static final int BASE_RIMS = 80000000;

	/** Customers by RIM number (Integer -> Cliente). */
	static final Map clientes = new HashMap();
	/** Addresses by RIM number (Integer -> TreeMap of address id -> DireccionDto). */
	static final Map direcciones = new HashMap();
	/** Accounts by account number (String -> Cuenta). */
	static final Map cuentas = new LinkedHashMap();
	/** Debit cards by the card number the person registry keeps (String -> Tarjeta). */
	static final Map tarjetas = new LinkedHashMap();
	/** Account statements by combined statement id (Integer -> Edocta). */
	static final Map edoctas = new LinkedHashMap();
	/** CrediNet credit lines by line id (Integer -> Linea). */
	static final Map lineas = new LinkedHashMap();
	/** BankCredit ledger accounts by level (Integer -> LinkedHashMap of account id -> BKCCuentaContableDto), learned from the lines registered. */
	static final Map cuentasContables = new HashMap();
	/** Interest rate types by currency (Integer -> LinkedHashMap of rate id -> description); no call of this project registers any. */
	static final Map tiposTasa = new HashMap();
	/** Reduction terms of CrediNet lines (term id -> description); no call of this project registers any. */
	static final LinkedHashMap plazosReduccion = new LinkedHashMap();
	/** Posting definitions by type (String -> ObtainPostingDefDto): Phoenix's catalogue holds that of deposit accounts (DP). */
	static final Map definicionesPosteo = new HashMap();
	/** Scheduled movements on accounts (FondoBitacoraDto), put in by PHXConsultasSessionStandIn.registraMovimientoProgramado. */
	static final List movimientosProgramados = new ArrayList();
	/** Movements posted on accounts (Movimiento): charges, cancellations, closings. */
	static final List movimientos = new ArrayList();
	/** Employee names by employee id (Integer -> String); no call of this project registers any. */
	static final Map empleados = new HashMap();
	/** VAT percentages (BigDecimal) answered by the tax service; no call of this project registers any. */
	static final List tasasIva = new ArrayList();
	/** Money-market positions by MD account (String -> BigDecimal), set through PHXMDStandIn.registraPosicion. */
	static final Map posicionesMd = new HashMap();
	/** Last number handed out per series (String -> Long). */
	private static final Map consecutivos = new HashMap();

	static {
		ObtainPostingDefDto deposito = new ObtainPostingDefDto();
		deposito.setTipo("DP");
		deposito.setAvailBal(new Integer(1));
		definicionesPosteo.put(deposito.getTipo(), deposito);
	}

	private PhoenixMemoria() {
	}

	/** A customer known to Phoenix. */
	static class Cliente {
		final Integer rimNo;
		ActualizaClienteDto datos = new ActualizaClienteDto();
		String folioCuestionario;

		Cliente(Integer rimNo) {
			this.rimNo = rimNo;
			datos.setRimNo(rimNo);
		}

		/** The customer's name as registered, or null when none was. */
		String nombre() {
			String nombre = ((vacio(datos.getNombre()) ? "" : datos.getNombre().trim()) + " "
					+ (vacio(datos.getApellido()) ? "" : datos.getApellido().trim())).trim();
			return nombre.length() > 0 ? nombre : null;
		}
	}

	/** An account (checking, term deposit...) held in Phoenix. */
	static class Cuenta {
		String acctNo;
		String acctType;
		Integer classCode;
		Integer rimNo;
		Integer branchNo;
		String status;
		Date fechaApertura;
		Date fechaCierre;
		String clabe;
		String tfrAcctNo;
		String regimen;
		String nombreChequera;
		String nombreTarjeta;
		String apellidoTarjeta;
		int numFirmas;
		int noAdicionales;
		String edoCtaFiscal;
		String conductoEntrega;
		Boolean chequeraProtegida;
		boolean premium;
		BigDecimal interesesAcumulados = new BigDecimal(0);
		BigDecimal comisionesPendientes = new BigDecimal(0);
		/** Holders by RIM number (Integer -> RegisterHolderDto). */
		Map titulares = new LinkedHashMap();
		/** Beneficiaries by participant id (String -> RegistraBeneficiarioDto). */
		Map beneficiarios = new LinkedHashMap();
		ActualizaDireccionOasisDto direccionOasis;
	}

	/** A debit card issued on an account. */
	static class Tarjeta {
		/** The card number the person registry keeps; the card system's PAN is PREFIJO_PAN followed by it. */
		String pan;
		String acctNo;
		String acctType;
		Integer classCode;
		String status;
		Date expira;
		NombreTarjetaOasisDto nombres = new NombreTarjetaOasisDto();
		IndividualLimitsDto limites;
	}

	/** An account statement: where and how it is sent. */
	static class Edocta {
		Integer id;
		String acctNo;
		Integer addrId;
		String tipoEnvio;
	}

	/** A CrediNet credit line with its Phoenix account and its scheduled renewal. */
	static class Linea {
		BKCRegistraLineaCreditoPCDto datos;
		Integer estatus;
		String cuentaPhoenix;
		Timestamp fechaAltaPhoenix;
		Timestamp fechaModifica;
		BigDecimal saldoInsoluto = new BigDecimal(0);
		BKCRenuevaCredinetDto renovacion;
	}

	/** A movement posted on an account. */
	static class Movimiento {
		String acctNo;
		String concepto;
		BigDecimal monto;
		Date fecha;
		Integer emplId;
	}

	static boolean vacio(String texto) {
		return texto == null || texto.trim().length() == 0;
	}

	/** Reserves the next quantity numbers of the series and answers the first of them. */
	static long reserva(String serie, int cantidad) {
		Long ultimo = (Long) consecutivos.get(serie);
		long primero = (ultimo == null ? 0L : ultimo.longValue()) + 1;
		consecutivos.put(serie, new Long(primero + cantidad - 1));
		return primero;
	}

	static long siguiente(String serie) {
		return reserva(serie, 1);
	}

	static Cliente cliente(Integer rimNo) {
		return rimNo == null ? null : (Cliente) clientes.get(rimNo);
	}

	/** The customer of the RIM number, recorded first when Phoenix did not hold it yet. */
	static Cliente registraCliente(Integer rimNo) {
		Cliente cliente = cliente(rimNo);
		if (cliente == null) {
			cliente = new Cliente(rimNo);
			clientes.put(rimNo, cliente);
		}
		return cliente;
	}

	/** Records a new customer under the next RIM number that no customer holds yet. */
	static Cliente nuevoCliente() {
		Integer rimNo;
		do {
			rimNo = new Integer((int) (BASE_RIMS + siguiente("rim")));
		} while (clientes.containsKey(rimNo));
		return registraCliente(rimNo);
	}

	static Cuenta cuenta(String acctNo) {
		return acctNo == null ? null : (Cuenta) cuentas.get(acctNo.trim());
	}

	/** The card of the number the person registry keeps or of its PAN, or null. */
	static Tarjeta tarjeta(String pan) {
		if (pan == null) {
			return null;
		}
		String numero = pan.trim();
		return (Tarjeta) tarjetas.get(numero.startsWith(PREFIJO_PAN) ? numero.substring(PREFIJO_PAN.length()) : numero);
	}

	static Linea linea(Integer idLinea) {
		return idLinea == null ? null : (Linea) lineas.get(idLinea);
	}

	/** The addresses of the RIM number by address id (empty when it has none). */
	static TreeMap direccionesDe(Integer rimNo) {
		TreeMap suyas = (TreeMap) direcciones.get(rimNo);
		return suyas == null ? new TreeMap() : suyas;
	}

	static DireccionDto direccion(Integer rimNo, Integer addrId) {
		return rimNo == null || addrId == null ? null : (DireccionDto) direccionesDe(rimNo).get(addrId);
	}

	/** The active permanent address of the RIM number, or null. */
	static DireccionDto direccionPermanente(Integer rimNo) {
		for (Iterator it = direccionesDe(rimNo).values().iterator(); it.hasNext();) {
			DireccionDto direccion = (DireccionDto) it.next();
			if (PERMANENTE.equalsIgnoreCase(direccion.getAddressBasis()) && ACTIVA.equalsIgnoreCase(direccion.getStatus())) {
				return direccion;
			}
		}
		return null;
	}

	/** Opens an account with a new number and CLABE. */
	static Cuenta abreCuenta(String acctType, Integer classCode, Integer rimNo) {
		Cuenta cuenta = new Cuenta();
		cuenta.acctNo = String.valueOf(BASE_CUENTAS + siguiente("cuenta"));
		cuenta.clabe = ("000000000000000000" + cuenta.acctNo).substring(cuenta.acctNo.length());
		cuenta.acctType = acctType;
		cuenta.classCode = classCode;
		cuenta.rimNo = rimNo;
		cuenta.status = INACTIVA;
		cuenta.fechaApertura = new Date();
		cuentas.put(cuenta.acctNo, cuenta);
		if (rimNo != null) {
			registraCliente(rimNo);
		}
		return cuenta;
	}

	/** Issues a debit card on the account and answers its number. */
	static String emiteTarjeta(Cuenta cuenta, String nombre, String apellido) {
		Tarjeta tarjeta = new Tarjeta();
		tarjeta.pan = String.valueOf(BASE_TARJETAS + siguiente("tarjeta"));
		tarjeta.acctNo = cuenta.acctNo;
		tarjeta.acctType = cuenta.acctType;
		tarjeta.classCode = cuenta.classCode;
		tarjeta.status = TARJETA_ACTIVA;
		Calendar expira = Calendar.getInstance();
		expira.add(Calendar.YEAR, ANIOS_VIGENCIA_TARJETA);
		tarjeta.expira = expira.getTime();
		String nombreTarjeta = vacio(nombre) ? "" : nombre.trim();
		String apellidoTarjeta = vacio(apellido) ? "" : apellido.trim();
		tarjeta.nombres.setPan(PREFIJO_PAN + tarjeta.pan);
		tarjeta.nombres.setEmbossName1((nombreTarjeta + " " + apellidoTarjeta).trim());
		tarjeta.nombres.setEmbossName2(apellidoTarjeta + "/" + nombreTarjeta);
		tarjeta.nombres.setMagstripName(tarjeta.nombres.getEmbossName1());
		tarjetas.put(tarjeta.pan, tarjeta);
		return tarjeta.pan;
	}

	/** The active card of the account, or null. */
	static Tarjeta tarjetaActiva(String acctNo) {
		for (Iterator it = tarjetas.values().iterator(); it.hasNext();) {
			Tarjeta tarjeta = (Tarjeta) it.next();
			if (tarjeta.acctNo.equals(acctNo) && TARJETA_ACTIVA.equals(tarjeta.status)) {
				return tarjeta;
			}
		}
		return null;
	}

	/** Opens the statement of the account, sent to its customer's permanent address, when it has none. */
	static void abreEdocta(Cuenta cuenta, String tipoEnvio) {
		for (Iterator it = edoctas.values().iterator(); it.hasNext();) {
			if (((Edocta) it.next()).acctNo.equals(cuenta.acctNo)) {
				return;
			}
		}
		Edocta edocta = new Edocta();
		edocta.id = new Integer((int) siguiente("edocta"));
		edocta.acctNo = cuenta.acctNo;
		edocta.tipoEnvio = tipoEnvio;
		DireccionDto permanente = cuenta.rimNo == null ? null : direccionPermanente(cuenta.rimNo);
		edocta.addrId = permanente == null ? null : permanente.getAddrId();
		edoctas.put(edocta.id, edocta);
	}

	static void registraMovimiento(String acctNo, String concepto, BigDecimal monto, Date fecha, Integer emplId) {
		Movimiento movimiento = new Movimiento();
		movimiento.acctNo = acctNo;
		movimiento.concepto = concepto;
		movimiento.monto = monto;
		movimiento.fecha = fecha == null ? new Date() : fecha;
		movimiento.emplId = emplId;
		movimientos.add(movimiento);
	}
}
