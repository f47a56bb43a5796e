package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.RegistraCredinetDto;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistraNipSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Contrata en el esquema multiproducto los productos
 * BANCO.
 * 
 */
public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean {

	private static Log log = LogFactory.getLog("moc"); // Log para desplegar
														// info en el weblogic

	private OperacionBitacoraSession operacionBitacoraBean; // EJB de la
															// bitacora
	private ConsultaProductosPersonaSession consultaProductoPersonaBean;
	private PHXConsultasSession phxConsBean;
	private PHXCredinet conectorCrediNet;

	private RegistroClienteBancoSession registroClienteBancoBean;

	private RegistraNipSession registraNipSession; // EJB para registrar el NIP

	/**
	 * Contrata un producto de banco para la persona indicada.
	 * 
	 * @param personaActual
	 *            A la que se le dará de alta la cuenta
	 * @param cuenta
	 *            La cuenta a registrar
	 * @param cliente
	 *            El cliente de banco a registrar en la cuenta
	 * @param cuentaBanco
	 *            Objeto con la informacion adicional requerida para registrar
	 *            la cuenta
	 * @param usuario
	 *            El usuario que registra la cuenta (usuario en sesion)
	 * @param _conn
	 *            La conexion a base de datos con respecto a la transaccion
	 * @param vtProductosConTD
	 *            Productos que manejan tarjeta de debito
	 * @return String con el No de cuenta asignado.
	 * @throws ContratacionException
	 */
	public String registraCuentaBanco(Persona personaActual, CuentaContrato cuenta, ClienteBanco cliente,
			CuentaBanco cuentaBanco, Usuario usuario, Connection _conn, Vector vtProductosConTD)
			throws ContratacionException {
		CuentaBancoEje cuentaBancoEje = null;
		boolean hayConexion = false;
		CuentaContrato cuentaEjeBUP = null;
		AltaCuentaTdDto resAltaCuentaTD = null;
		AltaCuentaTdDto parAltaCuentaTD = null;
		AsignaCuentaDto resAsignaCuenta = null;
		AsignaCuentaDto parAsignaCuenta = null;
		String noTarjeta = null;
		String nombreCompleto = "";
		Utilerias.despliegaMensajeConsola("ContratacionProductobanco.registraCuentaBanco inicia");

		// Obtenemos el nombre de la persona fisica o moral
		if (personaActual instanceof PersonaFisica) {
			PersonaFisica personaF = (PersonaFisica) personaActual;
			nombreCompleto = ((personaF.getNombre() != null) ? personaF.getNombre() + " " : "")
					+ ((personaF.getPaterno() != null) ? personaF.getPaterno() + " " : "")
					+ ((personaF.getMaterno() != null) ? personaF.getMaterno() : "");
		}
		if (personaActual instanceof PersonaMoral) {
			PersonaMoral personaM = (PersonaMoral) personaActual;
			nombreCompleto = (personaM.getRazonSocial() != null) ? personaM.getRazonSocial() : "";
		}

		if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
			cuentaBancoEje = (CuentaBancoEje) cuentaBanco;
		} else {
			// Obtenemos la cuenta eje
			try {
				// For a non-eje product the eje account is looked up first so a currency mismatch
				// is rejected before any connection is opened or any account is created
				// downstream.
				cuentaEjeBUP = this.consultaProductoPersonaBean.obtenCuentaContrato(cuenta.getEje());
			} catch (RemoteException re) {
				throw new ContratacionException("No se pudo obtener la cuenta eje [" + re.getMessage() + "]");
			}

			// The currency check is skipped when the eje account has no product, so a missing
			// product lets the registration proceed rather than fail.
			if (cuentaEjeBUP.getProducto() != null
					&& cuentaEjeBUP.getProducto().getIdMoneda().intValue() != cuenta.getProducto().getIdMoneda()
							.intValue()) {
				throw new ContratacionException("Error. Los tipos de moneda entre las cuentas son distintos.");
			}
		}

		// A caller-supplied connection is marked with hayConexion so the finally block closes only
		// a connection this method opened itself; the caller keeps ownership of its own
		// transaction connection.
		try {
			/* Iniciamos la manejo de errores */
			if (_conn == null) {
				_conn = OracleConnection.getUniqueInstance().getConnection();
			} else {
				hayConexion = true;
			}
			cuenta.setStatus("ACTIVA");

			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
				cuenta.setRegimenCuenta(cuentaBancoEje.getRegimen());
				// Only Individual and Indistinta regimes keep a card name; for any other regime
				// the name and surname are blanked before they are copied into the assignment
				// request.
				if (!"Individual".equalsIgnoreCase(cuentaBancoEje.getRegimen())
						&& !"Indistinta".equalsIgnoreCase(cuentaBancoEje.getRegimen())) {
					cuentaBancoEje.setNombreTarjeta("");
					cuentaBancoEje.setApellidoTarjeta("");
				}
			}

			log.debug("----- Numero de cuenta asignada " + cuenta.getNoCuenta() + "-----");

			// The cuentaBancoEje branch runs only when a number is already assigned; it
			// dereferences cuentaBancoEje, which is set only for eje products, so a non-eje
			// product with a preset number reaches here with it null.
			if (cuenta.getNoCuenta() != null) {

				parAsignaCuenta = new AsignaCuentaDto();
				parAsignaCuenta.setTarjetaDebito(cuentaBancoEje.getTarjetaDebito());
				// A null number of additional cards is sent as card type 0 rather than null.
				if (cuentaBancoEje.getNumAdicionales() == null)
					parAsignaCuenta.setTipoTarjeta(new Integer(0));
				else
					parAsignaCuenta.setTipoTarjeta(cuentaBancoEje.getNumAdicionales());
				parAsignaCuenta.setNombreTarjeta(cuentaBancoEje.getNombreTarjeta());
				parAsignaCuenta.setApellidoTarjeta(cuentaBancoEje.getApellidoTarjeta());
				parAsignaCuenta.setRegimenCta(obtenRegimenPhoenix(cuentaBancoEje.getRegimen()));
				parAsignaCuenta.setNombreChequera(cuentaBancoEje.getNombreChequera());
				parAsignaCuenta.setConductoEntrega(cuentaBancoEje.getConductoEntrega());
				// getEdoCtaFiscal() is unboxed without a null check here, unlike the creation
				// branch which maps null to "N".
				parAsignaCuenta.setEdoCtaFiscal(cuentaBancoEje.getEdoCtaFiscal().booleanValue() ? "S" : "N");
				parAsignaCuenta.setNumFirmas(cuentaBancoEje.getNumFirmantes());
				parAsignaCuenta.setRimNo(cliente.getRimNo());
				parAsignaCuenta.setAcctNo(cuenta.getNoCuenta());
				parAsignaCuenta.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
				parAsignaCuenta.setBranchNo(new Integer(usuario.getIdSucursalOrig("PHO")));
				parAsignaCuenta.setAcctType(cuentaBancoEje.getAcctType());
				parAsignaCuenta.setClassCode(new Integer(cuentaBancoEje.getClassCode()));
				parAsignaCuenta.setEdoCta("C");
				parAsignaCuenta.setTipoChequera(cuentaBancoEje.getTipoChequera());

				Utilerias.despliegaMensajeConsola("Antes de conectorBanco.asignaCuenta");
				resAsignaCuenta = this.phxConsBean.PHX_asignaCuenta(parAsignaCuenta, null);
				// A null response code is treated as success; only a non-zero code aborts the
				// assignment.
				if (resAsignaCuenta.getResp() != null && resAsignaCuenta.getResp().intValue() != 0)
					throw new ContratacionException("Error al asignar la cuenta " + cuenta.getNoCuenta() + " ["
							+ resAsignaCuenta.getResp() + "]");

				if (cuenta.getProducto().getManejaChequera() != null) {
					if (cuenta.getProducto().getManejaChequera().equals("S")) {
						this.phxConsBean.PHX_asignaTipoChequera(parAsignaCuenta, null);
					}
				}

				// The Oasis registration runs after the Phoenix assignment succeeds, so it
				// receives the response that carries the card number and CLABE.
				asignaCuentaOasis(parAsignaCuenta, resAsignaCuenta);

				noTarjeta = resAsignaCuenta.getNumeroTarjeta();

				TarjetaAdicional tarjetaAdicional = new TarjetaAdicional();
				tarjetaAdicional.setIdPersonaTitular(personaActual.getIdPersona());
				tarjetaAdicional.setNombreTarjetaChip(cuentaBanco.getNombreTarjeta());
				tarjetaAdicional.setApellidoTarjetaChip(cuentaBanco.getApellidoTarjeta());
				tarjetaAdicional.setLimiteDisposicionChip(cuentaBanco.getLimiteDisposicion());
				tarjetaAdicional.setLimiteDisposicionMini(cuentaBanco.getLimiteDisposicionMini());

				log.debug("Regimen de la cuenta[" + cuenta.getNoCuenta() + "]=" + cuentaBancoEje.getRegimen());

				// MANCOMUNADA accounts get no additional package card; the comparison is
				// case-sensitive, unlike the regime checks above.
				if (!cuentaBancoEje.getRegimen().equals("MANCOMUNADA")) {
					registraTarjetaAdicionalPaquete(personaActual, parAsignaCuenta, cuenta, cliente, usuario,
							tarjetaAdicional);
				}

				/**
				 * Validacion para requerir tarjeta Mini o no
				 */
				if (cuentaBanco.getRequiereMini()) {
					grabaTarjetaMini(personaActual, parAsignaCuenta, cuenta, cliente, usuario, tarjetaAdicional);
				}

				log.debug("resAsignaCuenta.getNumeroTarjeta() :" + resAsignaCuenta.getNumeroTarjeta());
				Utilerias.despliegaMensajeConsola("Después de conectorBanco.asignaCuenta");

				cuenta.setNoCuenta(parAsignaCuenta.getAcctNo());
				cuentaBanco.setAcctNo(cuenta.getNoCuenta());
				cuentaBanco.setClabe(resAsignaCuenta.getClabe().trim());
				// Clearing the eje marks the assigned account as its own eje in the records
				// written below.
				cuenta.setEje("");
			} else {
				/*
				 * Validamos si es linea de credito
				 */
				if ("CN110".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
						|| "CN210".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
					/*
					 * Registro de la linea de credito
					 */
					LineaCredito lineaCredito = (LineaCredito) cuentaBanco;

					Calendar hoy = Calendar.getInstance();

					BKCRegistraLineaCreditoPCDto bkcLineaCredito = new BKCRegistraLineaCreditoPCDto();

					bkcLineaCredito.setDFechaApertura(new Timestamp(hoy.getTimeInMillis()));
					try {
						// The expiry date string is parsed with format code 2 and cast to
						// Timestamp; a parse failure aborts the whole registration.
						bkcLineaCredito.setDFechaCierre((Timestamp) Utilerias.convierteCadenaAFecha(lineaCredito
								.getFechaVencimiento(), 2));
					} catch (FormatoInvalidoException fie) {
						throw new ContratacionException("No se pudo registrar la línea de crédito [" + fie.getMessage()
								+ "]");
					}
					// Commission, late-payment factor and undrawn-line percentage are rounded half
					// up to two decimals, e.g. 1.235 becomes 1.24.
					bkcLineaCredito.setNDatoComision(lineaCredito.getComisionApertura()
							.setScale(2, BigDecimal.ROUND_HALF_UP));
					bkcLineaCredito.setNDifermas(lineaCredito.getSobreTasa());
					bkcLineaCredito.setNFactorMora(lineaCredito.getFactorIntMora().setScale(2,
							BigDecimal.ROUND_HALF_UP));
					bkcLineaCredito.setNIdPersona(new Integer(personaActual.getRimNo()));
					bkcLineaCredito.setNIdTasa(lineaCredito.getIdTasa());
					bkcLineaCredito.setNMontoApertura(lineaCredito.getLimiteCredito());
					bkcLineaCredito.setNPorcLinea(lineaCredito.getPorcLineaNoDisp().setScale(2,
							BigDecimal.ROUND_HALF_UP));
					bkcLineaCredito.setNTasaBase(lineaCredito.getTasaFija());
					bkcLineaCredito.setSCuentaCheques(lineaCredito.getCtaCheques());
					bkcLineaCredito.setSTipoComision(lineaCredito.getTipoComisionApertura());
					bkcLineaCredito.setCuentaContable(lineaCredito.getCuentaContable());

					bkcLineaCredito.setIdCuentaNiv1(lineaCredito.getCuentaNivelUno().getIdCuenta());
					bkcLineaCredito.setIdCuentaNiv2(lineaCredito.getCuentaNivelDos().getIdCuenta());
					bkcLineaCredito.setIdCuentaNiv3(lineaCredito.getCuentaNivelTres().getIdCuenta());
					bkcLineaCredito.setIdClaseLinea(lineaCredito.getIdClaseLinea());
					bkcLineaCredito.setIdPlazo(lineaCredito.getIdPlazoReduccion());

					bkcLineaCredito = this.phxConsBean.BKCRegistraLineaCredito(bkcLineaCredito);
					// A null result means the BKC call failed outright; a non-null result with a
					// non-zero NResultado carries its own error text.
					if (bkcLineaCredito == null) {
						log.debug("Error al insertar la linea de credito [" + bkcLineaCredito + "]");
						throw new ContratacionException("Ocurrió un error al registrar la línea de crédito");
					}

					log.debug("Resultado de la llamada a BKCRegistraLineaCredito ["
							+ bkcLineaCredito.getNResultado()
							+ ","
							+ bkcLineaCredito.getSResultado()
							+ "]");

					if (bkcLineaCredito.getNResultado().intValue() != 0) {
						throw new ContratacionException("Error al registrar la línea de crédito ["
								+ bkcLineaCredito.getSResultado() + "]");
					}

					RegistraCredinetDto phxLineaCredito = new RegistraCredinetDto();

					phxLineaCredito.setPdtFecAlta(bkcLineaCredito.getDFechaApertura());
					phxLineaCredito.setPnIdLinea(bkcLineaCredito.getNClaveLinea());
					phxLineaCredito.setPsAcctNo(bkcLineaCredito.getSCuentaCheques());

					phxLineaCredito = this.conectorCrediNet.registraCredinet(phxLineaCredito);

					// For a credit line the account number becomes the line key and the eje
					// becomes the linked checking account.
					cuenta.setNoCuenta(bkcLineaCredito.getNClaveLinea().toString());
					cuenta.setEje(bkcLineaCredito.getSCuentaCheques());
					cuenta.setIdTipoCuenta(cuenta.getProducto().getIdTipoCuenta());
					cuenta.setRegimenCuenta(null);
					cuenta.setRimNo(personaActual.getRimNo());
					cuentaBanco.setOrigenCuenta(null);
					cuentaBanco.setEdoCtaFiscal(new Boolean(false));

				} else {
					/*
					 * Creacion de cuentas
					 */
					parAltaCuentaTD = new AltaCuentaTdDto();
					parAltaCuentaTD.setRimNo(cliente.getRimNo());
					parAltaCuentaTD.setEmployeeId(new Integer(usuario.getIdEmpleado("PHO")));
					parAltaCuentaTD.setAcctType(cuentaBanco.getAcctType());
					parAltaCuentaTD.setClassCode(new Integer(cuentaBanco.getClassCode()));
					parAltaCuentaTD.setTrm(new Integer(cuentaBanco.getTrm()));
					parAltaCuentaTD.setPeriod(cuentaBanco.getPeriod());
					parAltaCuentaTD.setIntAcctNo(cuentaBanco.getIntAcctNo());
					parAltaCuentaTD.setIntAcctType(cuentaBanco.getIntAcctType());
					parAltaCuentaTD.setMatMethod(cuentaBanco.getMatMethod());
					parAltaCuentaTD.setAmtAcctNo(cuentaBanco.getAmtAcctNo());
					parAltaCuentaTD.setAmtAcctType(cuentaBanco.getAmtAcctType());
					parAltaCuentaTD.setMatDt((cuentaBanco.getMatDt() == null) ? new Date() : cuentaBanco.getMatDt());
					parAltaCuentaTD.setFaceAmt((cuentaBanco.getFaceAmt() == null) ? new BigDecimal(0) : cuentaBanco
							.getFaceAmt());
					parAltaCuentaTD.setDescription(cuentaBanco.getDescription());
					parAltaCuentaTD.setTfrAcctType(cuentaBanco.getTfrAcctType());
					parAltaCuentaTD.setEdoCta("C");
					parAltaCuentaTD.setStmtId(new Integer(cuentaBanco.getStmtId()));
					parAltaCuentaTD.setActivar(cuentaBanco.getActivar());
					parAltaCuentaTD.setTransferir(cuentaBanco.getTransferir());
					parAltaCuentaTD.setConsolidar(cuentaBanco.getConsolidar());
					parAltaCuentaTD.setCompensar(cuentaBanco.getCompensar());
					// CH235 and CH135 take the transfer term from the user's Phoenix branch
					// instead of the value sent in cuentaBanco.
					if ("CH235".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
							|| "CH135".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
						parAltaCuentaTD.setTfrTrm(new Integer(usuario.getIdSucursalOrig("PHO")));
					} else {
						parAltaCuentaTD.setTfrTrm(new Integer(cuentaBanco.getTfrTrm()));
					}
					parAltaCuentaTD.setTfrPeriod(cuentaBanco.getTfrPeriod());
					parAltaCuentaTD.setFechaTfr((cuentaBanco.getFechaTfr() == null) ? new Date() : cuentaBanco
							.getFechaTfr());
					parAltaCuentaTD.setFechaInicio((cuentaBanco.getFechaInicio() == null) ? new Date() : cuentaBanco
							.getFechaInicio());
					parAltaCuentaTD.setTarjetaDebito(cuentaBanco.getTarjetaDebito());
					if (cuentaBanco.getNumAdicionales() == null)
						parAltaCuentaTD.setTipoTarjeta(new Integer(0));
					else
						parAltaCuentaTD.setTipoTarjeta(cuentaBanco.getNumAdicionales());
					// Non-eje accounts transfer to the eje looked up earlier and send blank card,
					// checkbook and signer data with no fiscal statement.
					if (!"S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
						// Si se trata de una cuenta TD
						parAltaCuentaTD.setTfrAcctNo((cuentaEjeBUP.getNoCuenta() != null) ? cuentaEjeBUP.getNoCuenta()
								: "");
						parAltaCuentaTD.setTfrAcctType((cuentaEjeBUP.getProducto() != null) ? cuentaEjeBUP
								.getProducto().getIdTipoOrigen() : "");
						parAltaCuentaTD.setNombreTarjeta("");
						parAltaCuentaTD.setApellidoTarjeta("");
						parAltaCuentaTD.setRegimenCta("");
						parAltaCuentaTD.setNombreChequera("");
						parAltaCuentaTD.setNumFirmas(new Integer(0));
						parAltaCuentaTD.setConductoEntrega("");
						parAltaCuentaTD.setEdoCtaFiscal("N");
					} else {
						// Parametros para cuenta eje y puente
						parAltaCuentaTD.setTfrAcctNo(cuentaBanco.getTfrAcctNo());
						parAltaCuentaTD.setNombreTarjeta(cuentaBanco.getNombreTarjeta());
						parAltaCuentaTD.setApellidoTarjeta(cuentaBanco.getApellidoTarjeta());
						parAltaCuentaTD.setRegimenCta(obtenRegimenPhoenix(cuentaBancoEje.getRegimen()));
						// A missing or blank checkbook name falls back to the holder's full name
						// built at the top of the method.
						if (cuentaBancoEje.getNombreChequera() == null
								|| cuentaBancoEje.getNombreChequera().trim().length() <= 0) {
							parAltaCuentaTD.setNombreChequera(nombreCompleto);
						} else {
							parAltaCuentaTD.setNombreChequera(cuentaBancoEje.getNombreChequera());
						}
						parAltaCuentaTD.setNumFirmas(cuentaBancoEje.getNumFirmantes());
						parAltaCuentaTD.setConductoEntrega(cuentaBanco.getConductoEntrega());

						// A null fiscal-statement flag is sent as "N".
						parAltaCuentaTD.setEdoCtaFiscal((cuentaBanco.getEdoCtaFiscal() == null) ? "N" : cuentaBanco
								.getEdoCtaFiscal().booleanValue() ? "S" : "N");

						cuenta.setEje("");
					}

					Utilerias.despliegaMensajeConsola("Antes de conectorBanco.altaCuentaTd");
					resAltaCuentaTD = this.phxConsBean.PHX_altaCuentaTd(parAltaCuentaTD, null);
					// As with assignment, a null error code counts as success.
					if (resAltaCuentaTD.getErrorCode() != null && resAltaCuentaTD.getErrorCode().intValue() != 0)
						throw new ContratacionException("Error al crear cuenta [" + resAltaCuentaTD.getErrorCode() + "]");

					altaCuentaTdOasis(parAltaCuentaTD, resAltaCuentaTD);

					noTarjeta = resAltaCuentaTD.getNumeroTarjeta();
					log.debug("resAltaCuentaTD.getNumeroTarjeta() :" + resAltaCuentaTD.getNumeroTarjeta());
					Utilerias.despliegaMensajeConsola("Después de conectorBanco.altaCuentaTd");
					cuenta.setNoCuenta(resAltaCuentaTD.getAcctNo().trim());
					cuentaBanco.setAcctNo(cuenta.getNoCuenta());
					// Incluye la cuenta CLABE si es cuenta eje
					if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
						cuentaBanco.setClabe(resAltaCuentaTD.getClabe().trim());
					}
				}
			}

			// The client's RIM number takes precedence; the person's RIM number is used only when
			// the client has none.
			if (cliente.getRimNo() != null) {
				cuenta.setRimNo(cliente.getRimNo());
			} else {
				cuenta.setRimNo(personaActual.getRimNo());
			}

			// Package openings replace the original holder and clear the executive, while other
			// products go through the plain BUP registration.
			if ("S".equalsIgnoreCase(cuenta.getProducto().getAperturaPaquete())) {
				Utilerias.despliegaMensajeConsola("Antes de borraTitularOriginalBUP");
				this.borraTitularOriginalBUP(cuenta, _conn);
				Utilerias.despliegaMensajeConsola("Después de borraTitularOriginal, antes de registraIxeCuentaBUP");
				this.registraIxeCuentaBUP(cuenta, cuentaBanco, _conn, usuario);
				Utilerias.despliegaMensajeConsola("Después de registraIxeCuentaBUP");
				this.borraEjecutivoBUPIxeCuenta(cuenta, _conn, usuario);
			} else {
				Utilerias.despliegaMensajeConsola("Antes de registraCuentaBUP");
				this.registraCuentaBUP(cuenta, cuentaBanco, _conn, usuario);
				Utilerias.despliegaMensajeConsola("Después de registraCuentaBUP");
			}

			/**
			 * Se valida la sucursal de la cuenta
			 */
			if (!"CH236".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
					&& !"CH136".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
				EjecutivoOrigen ejecutivoOrigPhx = (EjecutivoOrigen) usuario.getIdEmpleado().get("PHO");
				System.out.println("Sucursal Final cuenta BANCO: " + ejecutivoOrigPhx.getIdSucursal());
				System.out.println("Cuenta Final cuenta  BANCO: " + cuenta.getNoCuenta());
				this.validaSucursal(_conn, ejecutivoOrigPhx.getIdSucursal(), personaActual.getIdPersona(), cuenta
						.getNoCuenta(), usuario.getIdUsuario());
			}

			// Only credit lines are written to the log; a log failure is logged and ignored, while
			// a remote failure aborts the registration.
			try {
				if ("CN110".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
						|| "CN210".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
					LineaCredito lineaCredito = (LineaCredito) cuentaBanco;

					ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();

					HashMap hmLineaCredito = new HashMap();
					hmLineaCredito.put("com.lormenia.bean.banco.LineaCredito", lineaCredito);

					bitDto.setDetalleOperacion(hmLineaCredito);
					bitDto.setTipoOperacion(1);
					bitDto.setObjetoOperacion("ALTACTACN");
					bitDto.setIdPersona(personaActual.getIdPersona());
					bitDto.setNoCuenta(cuenta.getNoCuenta());

					operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
				}
			} catch (RemoteException re) {
				throw new ContratacionException(re);
			} catch (BitacoraException be) {
				log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <registraCuentaBanco>");
				be.printStackTrace();
			}

			String tipoEjec = "EJEBAN";
			if (cuenta.getProducto().getIdTipoCuenta().equals("CAM10")) {
				tipoEjec = "EJEBAN";
			}
			this.registraEjecutivoBUP(cuenta, _conn, usuario, tipoEjec);

			Utilerias.despliegaMensajeConsola("Antes de registraTitularBUP");
			// The holder is registered with a 100 percent share; the debit card records below use
			// TAH with 0 percent.
			this.registraTitularBUP(personaActual, cuenta, _conn, usuario, "TIT", new Double(100));
			Utilerias.despliegaMensajeConsola("Después de registraTitularBUP");

			/**
			 * Registro del titular en el objeto de Banco
			 */
			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())
					&& !"CH236".equalsIgnoreCase(cuenta.getIdTipoCuenta())
					&& !"CH136".equalsIgnoreCase(cuenta.getIdTipoCuenta())) {
				this.regtistraTitularBanco(cuenta, personaActual, usuario);
				Utilerias.despliegaMensajeConsola("Después de registraTitularBanco");
			}
			/**
			 * Se registra la cuenta TD si se trata de una cuenta individual o
			 * indistinta con tarjeta; en otro caso se cancela la TD asociada
			 */
			if (("INDIVIDUAL".equalsIgnoreCase(cuenta.getRegimenCuenta()) || "INDISTINTA".equalsIgnoreCase(cuenta
					.getRegimenCuenta()))
					&& noTarjeta != null && noTarjeta.length() > 0) {
				CuentaContrato cuentaTD = new CuentaContrato();
				cuentaTD.setEje(cuenta.getNoCuenta());
				cuentaTD.setRimNo(cuenta.getRimNo());
				cuentaTD.setIdTipoCuenta("TDD10");

				if ("S".equalsIgnoreCase(cuenta.getProducto().getAperturaPaquete())) {
					// In a package opening the card comes from the assignment response, whose
					// objects are non-null only when the account number was preset.
					cuentaTD.setNoCuenta(resAsignaCuenta.getNumeroTarjeta());
					cuentaTD.setRegimenCuenta(parAsignaCuenta.getRegimenCta());

					log.debug("********* IxeCuentas ************");
					log.debug("getNoCuenta()      :" + cuentaTD.getNoCuenta());
					log.debug("getEje()           :" + cuentaTD.getEje());
					log.debug("getRimNo()         :" + cuentaTD.getRimNo());
					log.debug("getIdTipoCuenta()  :" + cuentaTD.getIdTipoCuenta());
					log.debug("getRegimenCuenta() :" + cuentaTD.getRegimenCuenta());

					this.borraTitularOriginalBUP(cuentaTD, _conn);
					this.registraIxeCuentaBUP_TD(cuentaTD, _conn);
					this.registraTitularBUP(personaActual, cuentaTD, _conn, usuario, "TAH", new Double(0));
				} else {
					if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())
							&& this.getEsProductoConTD(cuentaBancoEje.getRegimen(), cuenta.getIdTipoCuenta(),
									vtProductosConTD)) {
						// Outside packages the card comes from the creation response, so this path
						// relies on the account having been created in this call.
						cuentaTD.setNoCuenta(resAltaCuentaTD.getNumeroTarjeta());
						cuentaTD.setRegimenCuenta(cuentaBancoEje.getRegimen());

						log.debug("********* Cuentas con TDD ************");
						log.debug("getNoCuenta()      :" + cuentaTD.getNoCuenta());
						log.debug("getEje()           :" + cuentaTD.getEje());
						log.debug("getRimNo()         :" + cuentaTD.getRimNo());
						log.debug("getIdTipoCuenta()  :" + cuentaTD.getIdTipoCuenta());
						log.debug("getRegimenCuenta() :" + cuentaTD.getRegimenCuenta());
						log.debug("getClassCode()     :" + parAltaCuentaTD.getClassCode());
						log.debug("getAcctType()      :" + parAltaCuentaTD.getAcctType());

						parAltaCuentaTD.setNumeroTarjeta(resAltaCuentaTD.getNumeroTarjeta());
						this.registraCuentaBUP_TD(cuentaTD, _conn);
						this.registraTitularBUP(personaActual, cuentaTD, _conn, usuario, "TAH", new Double(0));
						this.registraTarjetaDebito(cuentaBanco, parAltaCuentaTD, personaActual, usuario, _conn);

						/**
						 * Validacion para requerir tarjeta Mini o no
						 */
						if (cuentaBanco.getRequiereMini()) {
							TarjetaAdicional tarjetaAdicional = new TarjetaAdicional();
							tarjetaAdicional.setIdPersonaTitular(personaActual.getIdPersona());
							tarjetaAdicional.setNombreTarjetaChip(cuentaBanco.getNombreTarjeta());
							tarjetaAdicional.setApellidoTarjetaChip(cuentaBanco.getApellidoTarjeta());
							tarjetaAdicional.setLimiteDisposicionChip(cuentaBanco.getLimiteDisposicion());
							tarjetaAdicional.setLimiteDisposicionMini(cuentaBanco.getLimiteDisposicionMini());
							grabaTarjetaMini(personaActual, parAltaCuentaTD, cuenta, cliente, usuario, tarjetaAdicional);
						}
					}
				}
			} else {
				// Accounts that are not individual or indistinct, or that got no card number, have
				// their associated debit card cancelled.
				this.cancelaTDDAsociada(_conn, cuenta.getNoCuenta(), usuario);
			}

			//Actualiza la direccion para estado de cuenta
			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())
					&& !"CH236".equalsIgnoreCase(cuenta.getIdTipoCuenta())
					&& !"CH136".equalsIgnoreCase(cuenta.getIdTipoCuenta())) {
				this.actualizaDireccionEdocta(personaActual, cuenta, cuentaBancoEje, usuario, _conn);
			}

			// Registra la cuenta CAM en SICA
			if (cuenta.getProducto().getIdTipoCuenta().equals("CAM10")) {
				this.registraCuentaCAMenSICA(cuenta, personaActual, _conn);
			}

			// Registra el NIP del cliente
			if (personaActual instanceof PersonaFisica && cliente.getNoCuestionarioIdentidad() != null
					&& "S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
				// The NIP is registered only for natural persons with an identity questionnaire on
				// an eje account.
				this.registraNipSession.registraNip(usuario, personaActual.getIdPersona(), cliente
						.getNoCuestionarioIdentidad());
			}

			/* Registramos la informacion del origen */
			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
				this.registroClienteBancoBean.registraOrigenCliente(cliente.getOrigenCliente());
			}

			Utilerias.despliegaMensajeConsola("ContratacionProductoBancoSessionEJB.registraCuentaBanco termina");
			return cuenta.getNoCuenta();

		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en Banco [" + e.getMessage() + "]");
		} catch (RemoteException re) {
			throw new ContratacionException("No se pudo registrar la cuenta en Banco [" + re.getMessage() + "]");
		} catch (PHXConsultasExcepcion pe) {
			throw new ContratacionException("No se pudo registrar la cuenta en Banco [" + pe.getMessage() + "]");
		} finally {
			try {
				if (!hayConexion) {
					if (_conn != null)
						_conn.close();
				}
			} catch (SQLException e) {
				log.debug("Error al cerrar la conexion [" + e.getMessage() + "]");
			}
		}
	}

}
