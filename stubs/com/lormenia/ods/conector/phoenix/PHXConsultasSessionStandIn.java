/*
 * Holds all of its state in the static members of PhoenixMemoria, and each public method works
 * inside synchronized (PhoenixMemoria.class), so calls run one at a time;
 * BKCConsultaDetalleRenovacionCN takes the lock by delegating to BKCConsultaEstatusRenovacionCN.
 * The private lookup helpers take no lock and count on their callers to hold it. Incoming and
 * outgoing DTOs pass through copia before they are stored or handed back. Calls depend on earlier
 * ones: a line must be registered by BKCRegistraLineaCredito before its renewal can be inserted,
 * and BKCModificaRenovacionCN or BKCEliminaRenovacionCN throw unless BKCInsertaRenovacionCN ran
 * first.
 */
package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.contratacion.AccountDto;
import com.lormenia.bean.contratacion.ActualizaDireccionOasisDto;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.bean.contratacion.CambiaProductoDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.contratacion.FondoBitacoraDto;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
import com.lormenia.bean.contratacion.ObtainPostingDefDto;
import com.lormenia.bean.contratacion.RegisterCustomerDto;
import com.lormenia.bean.contratacion.RegisterHolderDto;
import com.lormenia.bean.credinet.BKCCuentaContableDto;
import com.lormenia.bean.credinet.BKCDetalleLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCReduceLineaCredinetDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Cliente;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Cuenta;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Edocta;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Linea;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Tarjeta;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for Phoenix's query session (Phoenix is the bank's core banking system, not part of
 * this project). Besides answering from the state shared in PhoenixMemoria, it opens and assigns
 * accounts, changes their product, registers CrediNet lines and schedules their renewals, as the
 * real session does; it refuses unknown accounts, customers, cards and lines with a
 * PHXConsultasExcepcion.
 */
public class PHXConsultasSessionStandIn extends StandInObject implements PHXConsultasSession {

	public Double obtenInteresesAcumCuenta(AccountDto cuenta) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			return new Double(cuentaConocida(cuenta.getAcctNo()).interesesAcumulados.doubleValue());
		}
	}

	public ObtainPostingDefDto obtienePostingDef(ObtainPostingDefDto definicion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Object registrada = PhoenixMemoria.definicionesPosteo.get(definicion.getTipo());
			if (registrada == null) {
				throw new PHXConsultasExcepcion("Phoenix no tiene definición de posteo del tipo " + definicion.getTipo());
			}
			return (ObtainPostingDefDto) copia(registrada);
		}
	}

	public List obtenMovimientosProgramados(FondoBitacoraDto filtro) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(filtro.getAcctNo());
			List encontrados = new ArrayList();
			for (Iterator it = PhoenixMemoria.movimientosProgramados.iterator(); it.hasNext();) {
				FondoBitacoraDto movimiento = (FondoBitacoraDto) it.next();
				if (cuenta.acctNo.equals(movimiento.getAcctNo())
						&& (filtro.getStatus() == null || filtro.getStatus().equals(movimiento.getStatus()))) {
					encontrados.add(copia(movimiento));
				}
			}
			return encontrados;
		}
	}

	/** Puts in the interest the account has accrued, which Phoenix accrues on its own. */
	public void registraIntereses(String noCuenta, BigDecimal intereses) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			cuentaConocida(noCuenta).interesesAcumulados = intereses;
		}
	}

	/** Puts in a movement scheduled on the account, which Phoenix schedules on its own. */
	public void registraMovimientoProgramado(FondoBitacoraDto movimiento) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			cuentaConocida(movimiento.getAcctNo());
			PhoenixMemoria.movimientosProgramados.add(copia(movimiento));
		}
	}

	public InformacionBancoCuenta obtieneInformacionBancoCuenta(String noCuenta) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(noCuenta);
			InformacionBancoCuenta informacion = new InformacionBancoCuenta();
			informacion.setNoCuenta(cuenta.acctNo);
			informacion.setRegimenCta(cuenta.regimen);
			informacion.setNombreChequera(cuenta.nombreChequera);
			informacion.setNombreTarjeta(cuenta.nombreTarjeta);
			informacion.setNoFirmasParaCuenta(cuenta.numFirmas);
			informacion.setNoAdicionales(cuenta.noAdicionales);
			informacion.setEdoCtaFiscal(cuenta.edoCtaFiscal);
			return informacion;
		}
	}

	/** The numbers of the open accounts of the product that no customer holds yet. */
	public List obtieneCuentasDisponibles(String acctType, Integer classCode, Integer branchNo) {
		synchronized (PhoenixMemoria.class) {
			List disponibles = new ArrayList();
			for (Iterator it = PhoenixMemoria.cuentas.values().iterator(); it.hasNext();) {
				Cuenta cuenta = (Cuenta) it.next();
				if (cuenta.rimNo == null && !PhoenixMemoria.CERRADA.equals(cuenta.status)
						&& (acctType == null || acctType.equals(cuenta.acctType))
						&& (classCode == null || classCode.equals(cuenta.classCode))
						&& (branchNo == null || cuenta.branchNo == null || branchNo.equals(cuenta.branchNo))) {
					disponibles.add(cuenta.acctNo);
				}
			}
			return disponibles;
		}
	}

	public Boolean consultaIxeCuentaPremium(String noCuenta) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			return Boolean.valueOf(cuentaConocida(noCuenta).premium);
		}
	}

	public void depuraIxeCuentaPremium(String noCuenta) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			cuentaConocida(noCuenta).premium = false;
		}
	}

	/** The BIN of the cards issued for the product, or null when none was issued. */
	public String obtieneSbin(Integer classCode, String acctType) {
		synchronized (PhoenixMemoria.class) {
			for (Iterator it = PhoenixMemoria.tarjetas.values().iterator(); it.hasNext();) {
				Tarjeta tarjeta = (Tarjeta) it.next();
				if (acctType != null && acctType.equals(tarjeta.acctType) && classCode != null
						&& classCode.equals(tarjeta.classCode)) {
					return tarjeta.pan.substring(0, 6);
				}
			}
			return null;
		}
	}

	public Date IST_obtieneExpiryDate(String pan) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			return new Date(tarjetaConocida(pan).expira.getTime());
		}
	}

	public NombreTarjetaOasisDto IST_obtieneNombreTarjetaOasis(String pan) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			return (NombreTarjetaOasisDto) copia(tarjetaConocida(pan).nombres);
		}
	}

	/** Gives an open account that no other customer holds to the customer, as a package (premium) account. */
	public AsignaCuentaDto PHX_asignaCuenta(AsignaCuentaDto asignacion, Connection conexion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(asignacion.getAcctNo());
			if (asignacion.getRimNo() == null) {
				throw new PHXConsultasExcepcion("Falta el RIM al que se asigna la cuenta " + cuenta.acctNo);
			}
			if (cuenta.rimNo != null && !cuenta.rimNo.equals(asignacion.getRimNo())) {
				throw new PHXConsultasExcepcion("La cuenta " + cuenta.acctNo + " ya está asignada al RIM " + cuenta.rimNo);
			}
			PhoenixMemoria.registraCliente(asignacion.getRimNo());
			cuenta.rimNo = asignacion.getRimNo();
			cuenta.branchNo = asignacion.getBranchNo();
			if (asignacion.getAcctType() != null) {
				cuenta.acctType = asignacion.getAcctType();
			}
			if (asignacion.getClassCode() != null) {
				cuenta.classCode = asignacion.getClassCode();
			}
			cuenta.regimen = asignacion.getRegimenCta();
			cuenta.nombreChequera = asignacion.getNombreChequera();
			cuenta.nombreTarjeta = asignacion.getNombreTarjeta();
			cuenta.apellidoTarjeta = asignacion.getApellidoTarjeta();
			cuenta.numFirmas = entero(asignacion.getNumFirmas());
			cuenta.noAdicionales = entero(asignacion.getTipoTarjeta());
			cuenta.edoCtaFiscal = asignacion.getEdoCtaFiscal();
			cuenta.conductoEntrega = asignacion.getConductoEntrega();
			cuenta.chequeraProtegida = asignacion.getTipoChequera();
			cuenta.premium = true;
			PhoenixMemoria.abreEdocta(cuenta, asignacion.getEdoCta());
			AsignaCuentaDto respuesta = (AsignaCuentaDto) copia(asignacion);
			respuesta.setNumeroTarjeta(tarjetaSolicitada(cuenta, asignacion.getTarjetaDebito()));
			respuesta.setClabe(cuenta.clabe);
			respuesta.setResp(new Integer(0));
			return respuesta;
		}
	}

	public void PHX_asignaTipoChequera(AsignaCuentaDto asignacion, Connection conexion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			cuentaAbierta(asignacion.getAcctNo()).chequeraProtegida = asignacion.getTipoChequera();
		}
	}

	/** Opens an account (with a debit card when asked); without a RIM it stays available for packages. */
	public AltaCuentaTdDto PHX_altaCuentaTd(AltaCuentaTdDto alta, Connection conexion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			// A transfer account sent with no account type is not one of Phoenix's (a brokerage contract's): it is not looked up.
			String[] relacionadas = { PhoenixMemoria.vacio(alta.getTfrAcctType()) ? null : alta.getTfrAcctNo(), alta.getIntAcctNo(), alta.getAmtAcctNo() };
			for (int i = 0; i < relacionadas.length; i++) {
				if (!PhoenixMemoria.vacio(relacionadas[i])) {
					cuentaAbierta(relacionadas[i]);
				}
			}
			Cuenta cuenta = PhoenixMemoria.abreCuenta(alta.getAcctType(), alta.getClassCode(), alta.getRimNo());
			if ("S".equalsIgnoreCase(alta.getActivar())) {
				cuenta.status = PhoenixMemoria.ACTIVA;
			}
			cuenta.tfrAcctNo = PhoenixMemoria.vacio(alta.getTfrAcctNo()) ? null : alta.getTfrAcctNo().trim();
			cuenta.regimen = alta.getRegimenCta();
			cuenta.nombreChequera = alta.getNombreChequera();
			cuenta.nombreTarjeta = alta.getNombreTarjeta();
			cuenta.apellidoTarjeta = alta.getApellidoTarjeta();
			cuenta.numFirmas = entero(alta.getNumFirmas());
			cuenta.noAdicionales = entero(alta.getTipoTarjeta());
			cuenta.edoCtaFiscal = alta.getEdoCtaFiscal();
			cuenta.conductoEntrega = alta.getConductoEntrega();
			PhoenixMemoria.abreEdocta(cuenta, alta.getEdoCta());
			AltaCuentaTdDto respuesta = (AltaCuentaTdDto) copia(alta);
			respuesta.setAcctNo(cuenta.acctNo);
			respuesta.setClabe(cuenta.clabe);
			respuesta.setNumeroTarjeta(tarjetaSolicitada(cuenta, alta.getTarjetaDebito()));
			respuesta.setErrorCode(new Integer(0));
			return respuesta;
		}
	}

	public CambiaProductoDto PHX_cambiaProducto(CambiaProductoDto cambio) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(cambio.getPsAcctNo());
			if ("S".equalsIgnoreCase(cambio.getPsReclasificaRim())) {
				reasignaRim(cuenta, cambio.getPnRimNoNew());
			}
			if (cambio.getPsAcctTypeNew() != null) {
				cuenta.acctType = cambio.getPsAcctTypeNew();
			}
			if (cambio.getPnClassCodeNew() != null) {
				cuenta.classCode = cambio.getPnClassCodeNew();
			}
			aplicaNombres(cuenta, cambio);
			CambiaProductoDto respuesta = (CambiaProductoDto) copia(cambio);
			respuesta.setRsTarjetaAsociada(tarjetaSolicitada(cuenta, cambio.getPsSolicitaTarjeta()));
			respuesta.setRnSQLError(new Integer(0));
			return respuesta;
		}
	}

	/** Moves the eje account of a bridge contract to the customer's RIM, as its holder, with a new card when the customer has none. */
	public CambiaProductoDto PHX_reclasificaCuentaPuenteSC(CambiaProductoDto cambio, String tieneTarjeta)
			throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaAbierta(cambio.getPsAcctNo());
			reasignaRim(cuenta, cambio.getPnRimNoNew());
			aplicaNombres(cuenta, cambio);
			CambiaProductoDto respuesta = (CambiaProductoDto) copia(cambio);
			respuesta.setRsTarjetaAsociada(tarjetaSolicitada(cuenta, "N".equalsIgnoreCase(tieneTarjeta) ? "S" : "N"));
			respuesta.setRnSQLError(new Integer(0));
			return respuesta;
		}
	}

	/** The customer's active permanent address, or null when it has none. */
	public DireccionDto PHX_obtieneDireccionPermanente(Integer rimNo) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			clienteConocido(rimNo);
			return (DireccionDto) copia(PhoenixMemoria.direccionPermanente(rimNo));
		}
	}

	public String PHX_obtieneNombreCliente(Integer rimNo) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			return clienteConocido(rimNo).nombre();
		}
	}

	/** The employee's name, or null when Phoenix holds none for the id. */
	public String PHX_obtieneNombreUsuario(Integer emplId) {
		synchronized (PhoenixMemoria.class) {
			return (String) PhoenixMemoria.empleados.get(emplId);
		}
	}

	/** The highest address id of the RIM, 0 when it has no address yet. */
	public int PHX_obtieneMaxAddrId(Integer rimNo) {
		synchronized (PhoenixMemoria.class) {
			TreeMap suyas = PhoenixMemoria.direccionesDe(rimNo);
			return suyas.isEmpty() ? 0 : ((Integer) suyas.lastKey()).intValue();
		}
	}

	public ArrayList PHX_obtieneEdoctasPorCuenta(String noCuenta) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(noCuenta);
			ArrayList ids = new ArrayList();
			for (Iterator it = PhoenixMemoria.edoctas.values().iterator(); it.hasNext();) {
				Edocta edocta = (Edocta) it.next();
				if (edocta.acctNo.equals(cuenta.acctNo)) {
					ids.add(edocta.id);
				}
			}
			return ids;
		}
	}

	/** An address can go unless it is the permanent one or a statement of the customer is sent to it. */
	public boolean PHX_sePuedeBorrarDireccion(String rimNo, String addrId) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Integer rim;
			Integer id;
			try {
				rim = Integer.valueOf(rimNo.trim());
				id = Integer.valueOf(addrId.trim());
			} catch (RuntimeException e) {
				throw new PHXConsultasExcepcion("Dirección inválida [" + rimNo + ", " + addrId + "]");
			}
			DireccionDto direccion = PhoenixMemoria.direccion(rim, id);
			if (direccion == null) {
				throw new PHXConsultasExcepcion("El RIM " + rim + " no tiene la dirección " + id);
			}
			if (PhoenixMemoria.PERMANENTE.equalsIgnoreCase(direccion.getAddressBasis())) {
				return false;
			}
			for (Iterator it = PhoenixMemoria.edoctas.values().iterator(); it.hasNext();) {
				Edocta edocta = (Edocta) it.next();
				if (id.equals(edocta.addrId) && rim.equals(PhoenixMemoria.cuenta(edocta.acctNo).rimNo)) {
					return false;
				}
			}
			return true;
		}
	}

	/** Records the card holder's address of the account for Oasis; answers the number of accounts updated. */
	public int actualizaDireccionOasis(ActualizaDireccionOasisDto direccion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			cuentaConocida(direccion.getTranAcctNo()).direccionOasis = (ActualizaDireccionOasisDto) copia(direccion);
			return 1;
		}
	}

	/** 1 when the checking account is open and backs no current CrediNet line, 0 otherwise. */
	public Integer PHX_evaluaCrediNet(String noCuenta) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = cuentaConocida(noCuenta);
			if (PhoenixMemoria.CERRADA.equals(cuenta.status)) {
				return new Integer(0);
			}
			for (Iterator it = PhoenixMemoria.lineas.values().iterator(); it.hasNext();) {
				Linea linea = (Linea) it.next();
				if (vigente(linea) && cuenta.acctNo.equals(linea.datos.getSCuentaCheques())) {
					return new Integer(0);
				}
			}
			return new Integer(1);
		}
	}

	public RegisterCustomerDto PHX_obtieneFolioCuestionarioIdentidad(Integer rimNo) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			RegisterCustomerDto cliente = new RegisterCustomerDto();
			cliente.setFolioCI(clienteConocido(rimNo).folioCuestionario);
			return cliente;
		}
	}

	public LinkedHashMap PHX_obtieneCatTipoTasa(Integer idMoneda) {
		synchronized (PhoenixMemoria.class) {
			LinkedHashMap tasas = (LinkedHashMap) PhoenixMemoria.tiposTasa.get(idMoneda);
			return tasas == null ? new LinkedHashMap() : (LinkedHashMap) copia(tasas);
		}
	}

	/** The ledger accounts of the level, only those under cuentaSup when it is given. */
	public ArrayList BKC_obtieneCuentasCont(Integer nivel, Integer cuentaSup) {
		synchronized (PhoenixMemoria.class) {
			ArrayList encontradas = new ArrayList();
			Map delNivel = (Map) PhoenixMemoria.cuentasContables.get(nivel);
			if (delNivel != null) {
				for (Iterator it = delNivel.values().iterator(); it.hasNext();) {
					BKCCuentaContableDto cuenta = (BKCCuentaContableDto) it.next();
					if (cuentaSup == null || cuentaSup.equals(cuenta.getCuentaSup())) {
						encontradas.add(copia(cuenta));
					}
				}
			}
			return encontradas;
		}
	}

	public LinkedHashMap BKCObtienePlazosReduccionCN() {
		synchronized (PhoenixMemoria.class) {
			return (LinkedHashMap) copia(PhoenixMemoria.plazosReduccion);
		}
	}

	/** Registers a current CrediNet line on a known checking account under a new line id. */
	public BKCRegistraLineaCreditoPCDto BKCRegistraLineaCredito(BKCRegistraLineaCreditoPCDto linea)
			throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			cuentaAbierta(linea.getSCuentaCheques());
			Linea nueva = new Linea();
			nueva.datos = (BKCRegistraLineaCreditoPCDto) copia(linea);
			nueva.datos.setNClaveLinea(new Integer((int) PhoenixMemoria.siguiente("linea")));
			nueva.estatus = new Integer(Constantes.CREDINET_STATUS_CUENTA_VIGENTE);
			PhoenixMemoria.lineas.put(nueva.datos.getNClaveLinea(), nueva);
			aprendeCuentaContable(1, linea.getIdCuentaNiv1(), null, null);
			aprendeCuentaContable(2, linea.getIdCuentaNiv2(), linea.getIdCuentaNiv1(), null);
			aprendeCuentaContable(3, linea.getIdCuentaNiv3(), linea.getIdCuentaNiv2(), linea.getCuentaContable());
			BKCRegistraLineaCreditoPCDto respuesta = (BKCRegistraLineaCreditoPCDto) copia(nueva.datos);
			respuesta.setNResultado(new Integer(0));
			return respuesta;
		}
	}

	/** The line as it stands; Phoenix knows no line before the day it was opened. */
	public BKCDetalleLineaCreditoPCDto BKCConsultaDetalleLC(Integer idLinea, Date fecha) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Linea linea = lineaConocida(idLinea);
			BKCRegistraLineaCreditoPCDto datos = linea.datos;
			if (fecha != null && datos.getDFechaApertura() != null && fecha.before(datos.getDFechaApertura())) {
				throw new PHXConsultasExcepcion("La línea de crédito " + idLinea + " no existía a la fecha " + fecha);
			}
			BigDecimal saldoInsoluto = linea.saldoInsoluto;
			BKCDetalleLineaCreditoPCDto detalle = new BKCDetalleLineaCreditoPCDto();
			detalle.setSCtaCheques(datos.getSCuentaCheques());
			detalle.setDFechaAlta(datos.getDFechaApertura());
			detalle.setDFechaVencimiento(datos.getDFechaCierre());
			detalle.setNLimiteCredito(datos.getNMontoApertura());
			detalle.setNComisionApertura(datos.getNDatoComision());
			detalle.setNIdTasa(datos.getNIdTasa());
			detalle.setSNombreTasa(nombreTasa(datos.getNIdTasa()));
			detalle.setNTasaBase(datos.getNTasaBase());
			detalle.setNDifermas(datos.getNDifermas());
			detalle.setNPorcLinea(datos.getNPorcLinea());
			detalle.setNFactorMora(datos.getNFactorMora());
			detalle.setNSaldoInsoluto(saldoInsoluto);
			detalle.setNMontoNoDispuesto(datos.getNMontoApertura() == null ? null : datos.getNMontoApertura().subtract(saldoInsoluto));
			return (BKCDetalleLineaCreditoPCDto) copia(detalle);
		}
	}

	/** The class (normal or progressive reduction) the line was registered with, or null when it has none. */
	public BKCReduceLineaCredinetDto BKCConsultaReduccionCredinet(Integer idLinea) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Integer clase = lineaConocida(idLinea).datos.getIdClaseLinea();
			if (clase == null) {
				return null;
			}
			BKCReduceLineaCredinetDto reduccion = new BKCReduceLineaCredinetDto();
			reduccion.setIdClaseLinea(clase);
			return reduccion;
		}
	}

	/** The renewal scheduled for the line when it is in the status asked, or null. */
	public BKCRenuevaCredinetDto BKCConsultaEstatusRenovacionCN(Integer idLinea, String status) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			BKCRenuevaCredinetDto renovacion = lineaConocida(idLinea).renovacion;
			if (renovacion == null || (status != null && !status.equals(renovacion.getStatuLinea()))) {
				return null;
			}
			return (BKCRenuevaCredinetDto) copia(renovacion);
		}
	}

	public BKCRenuevaCredinetDto BKCConsultaDetalleRenovacionCN(Integer idLinea, String status) throws PHXConsultasExcepcion {
		return BKCConsultaEstatusRenovacionCN(idLinea, status);
	}

	/** The starting point of a renewal: the line's current terms. */
	public BKCRenuevaCredinetDto BKCConsultaInicialRenovacionCN(Integer idLinea) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			BKCRegistraLineaCreditoPCDto datos = lineaConocida(idLinea).datos;
			BKCRenuevaCredinetDto renovacion = new BKCRenuevaCredinetDto();
			renovacion.setNIdLinea(datos.getNClaveLinea());
			renovacion.setNIdPersona(entero(datos.getNIdPersona()));
			renovacion.setDFechaApertura(datos.getDFechaApertura());
			renovacion.setDFechaCierre(datos.getDFechaCierre());
			renovacion.setSCuentaCheques(datos.getSCuentaCheques());
			renovacion.setNMontoApertura(datos.getNMontoApertura());
			renovacion.setSTipoComision(datos.getSTipoComision());
			renovacion.setNDatoComision(datos.getNDatoComision());
			renovacion.setNIdTasa(datos.getNIdTasa());
			renovacion.setNTasaBase(datos.getNTasaBase());
			renovacion.setNDiferMas(datos.getNDifermas());
			renovacion.setNPorcLinea(datos.getNPorcLinea());
			renovacion.setNFactorMora(datos.getNFactorMora());
			renovacion.setSCuentaContable(datos.getCuentaContable());
			renovacion.setIdCuentaNiv1(datos.getIdCuentaNiv1());
			renovacion.setIdCuentaNiv2(datos.getIdCuentaNiv2());
			renovacion.setIdCuentaNiv3(datos.getIdCuentaNiv3());
			return (BKCRenuevaCredinetDto) copia(renovacion);
		}
	}

	/** Schedules the renewal of a current line that has none scheduled; it stays pending. */
	public BKCRenuevaCredinetDto BKCInsertaRenovacionCN(BKCRenuevaCredinetDto renovacion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Linea linea = lineaConocida(renovacion.getNIdLinea());
			if (!vigente(linea)) {
				throw new PHXConsultasExcepcion("La línea de crédito " + renovacion.getNIdLinea() + " no está vigente");
			}
			if (linea.renovacion != null) {
				throw new PHXConsultasExcepcion("La línea de crédito " + renovacion.getNIdLinea() + " ya tiene una renovación programada");
			}
			linea.renovacion = (BKCRenuevaCredinetDto) copia(renovacion);
			linea.renovacion.setStatuLinea(RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);
			return resultado(linea.renovacion);
		}
	}

	/** Replaces the terms of the scheduled renewal, which keeps its status unless a new one is sent. */
	public BKCRenuevaCredinetDto BKCModificaRenovacionCN(BKCRenuevaCredinetDto renovacion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Linea linea = lineaConocida(renovacion.getNIdLinea());
			BKCRenuevaCredinetDto programada = renovacionProgramada(linea, renovacion.getNIdLinea());
			linea.renovacion = (BKCRenuevaCredinetDto) copia(renovacion);
			if (renovacion.getStatuLinea() == null) {
				linea.renovacion.setStatuLinea(programada.getStatuLinea());
			}
			return resultado(linea.renovacion);
		}
	}

	public BKCRenuevaCredinetDto BKCEliminaRenovacionCN(BKCRenuevaCredinetDto renovacion) throws PHXConsultasExcepcion {
		synchronized (PhoenixMemoria.class) {
			Linea linea = lineaConocida(renovacion.getNIdLinea());
			BKCRenuevaCredinetDto programada = renovacionProgramada(linea, renovacion.getNIdLinea());
			linea.renovacion = null;
			return resultado(programada);
		}
	}

	private static Cuenta cuentaConocida(String noCuenta) throws PHXConsultasExcepcion {
		Cuenta cuenta = PhoenixMemoria.cuenta(noCuenta);
		if (cuenta == null) {
			throw new PHXConsultasExcepcion("La cuenta " + noCuenta + " no existe en Phoenix");
		}
		return cuenta;
	}

	private static Cuenta cuentaAbierta(String noCuenta) throws PHXConsultasExcepcion {
		Cuenta cuenta = cuentaConocida(noCuenta);
		if (PhoenixMemoria.CERRADA.equals(cuenta.status)) {
			throw new PHXConsultasExcepcion("La cuenta " + noCuenta + " está cerrada");
		}
		return cuenta;
	}

	private static Cliente clienteConocido(Integer rimNo) throws PHXConsultasExcepcion {
		Cliente cliente = PhoenixMemoria.cliente(rimNo);
		if (cliente == null) {
			throw new PHXConsultasExcepcion("El RIM " + rimNo + " no es cliente de Phoenix");
		}
		return cliente;
	}

	private static Tarjeta tarjetaConocida(String pan) throws PHXConsultasExcepcion {
		Tarjeta tarjeta = PhoenixMemoria.tarjeta(pan);
		if (tarjeta == null) {
			throw new PHXConsultasExcepcion("La tarjeta " + pan + " no existe");
		}
		return tarjeta;
	}

	private static Linea lineaConocida(Integer idLinea) throws PHXConsultasExcepcion {
		Linea linea = PhoenixMemoria.linea(idLinea);
		if (linea == null) {
			throw new PHXConsultasExcepcion("La línea de crédito " + idLinea + " no existe");
		}
		return linea;
	}

	private static BKCRenuevaCredinetDto renovacionProgramada(Linea linea, Integer idLinea) throws PHXConsultasExcepcion {
		if (linea.renovacion == null) {
			throw new PHXConsultasExcepcion("La línea de crédito " + idLinea + " no tiene renovación programada");
		}
		return linea.renovacion;
	}

	private static BKCRenuevaCredinetDto resultado(BKCRenuevaCredinetDto renovacion) {
		BKCRenuevaCredinetDto respuesta = (BKCRenuevaCredinetDto) copia(renovacion);
		respuesta.setNResultado(new Integer(0));
		return respuesta;
	}

	private static boolean vigente(Linea linea) {
		return linea.estatus != null && linea.estatus.intValue() == Constantes.CREDINET_STATUS_CUENTA_VIGENTE;
	}

	private static int entero(Integer valor) {
		return valor == null ? 0 : valor.intValue();
	}

	/** The card of the account when one is asked for ("S"): its active card, or a new one. */
	private static String tarjetaSolicitada(Cuenta cuenta, String solicitaTarjeta) {
		if (!"S".equalsIgnoreCase(solicitaTarjeta)) {
			return null;
		}
		Tarjeta activa = PhoenixMemoria.tarjetaActiva(cuenta.acctNo);
		return activa != null ? activa.pan : PhoenixMemoria.emiteTarjeta(cuenta, cuenta.nombreTarjeta, cuenta.apellidoTarjeta);
	}

	private static void reasignaRim(Cuenta cuenta, Integer rimNo) throws PHXConsultasExcepcion {
		if (rimNo == null) {
			throw new PHXConsultasExcepcion("Falta el RIM al que se reclasifica la cuenta " + cuenta.acctNo);
		}
		PhoenixMemoria.registraCliente(rimNo);
		cuenta.rimNo = rimNo;
		// The customer the account moves to becomes its holder.
		if (!cuenta.titulares.containsKey(rimNo)) {
			RegisterHolderDto titular = new RegisterHolderDto();
			titular.setAcctNo(cuenta.acctNo);
			titular.setRimNo(rimNo);
			titular.setStatus(PhoenixMemoria.ACTIVA);
			cuenta.titulares.put(rimNo, titular);
		}
	}

	private static void aplicaNombres(Cuenta cuenta, CambiaProductoDto cambio) {
		if (cambio.getPsRegimen() != null) {
			cuenta.regimen = cambio.getPsRegimen();
		}
		if (cambio.getPsNombreChequera() != null) {
			cuenta.nombreChequera = cambio.getPsNombreChequera();
		}
		if (cambio.getPsNombreTarjeta() != null) {
			cuenta.nombreTarjeta = cambio.getPsNombreTarjeta();
		}
		if (cambio.getPsApellidoTarjeta() != null) {
			cuenta.apellidoTarjeta = cambio.getPsApellidoTarjeta();
		}
	}

	/** Adds a ledger account named by a registered line to the catalogue, under its parent. */
	private static void aprendeCuentaContable(int nivel, Integer idCuenta, Integer cuentaSup, String noCuenta) {
		if (idCuenta == null) {
			return;
		}
		Integer clave = new Integer(nivel);
		Map delNivel = (Map) PhoenixMemoria.cuentasContables.get(clave);
		if (delNivel == null) {
			delNivel = new LinkedHashMap();
			PhoenixMemoria.cuentasContables.put(clave, delNivel);
		}
		if (!delNivel.containsKey(idCuenta)) {
			BKCCuentaContableDto cuenta = new BKCCuentaContableDto();
			cuenta.setIdCuenta(idCuenta);
			cuenta.setCuentaSup(cuentaSup);
			cuenta.setNoCuenta(noCuenta);
			delNivel.put(idCuenta, cuenta);
		}
	}

	/** The description of the rate type in the rate catalogue, or null. */
	private static String nombreTasa(Integer idTasa) {
		for (Iterator it = PhoenixMemoria.tiposTasa.values().iterator(); it.hasNext();) {
			Object nombre = ((Map) it.next()).get(idTasa);
			if (nombre != null) {
				return String.valueOf(nombre);
			}
		}
		return null;
	}
}
