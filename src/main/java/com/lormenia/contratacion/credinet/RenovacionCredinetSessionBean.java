package com.lormenia.contratacion.credinet;

import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.credinet.BKCReduceLineaCredinetDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.bean.credinet.RegistraCredinetDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.seguridad.ServiciosSeguridadSession;
import com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session Bean implementation class for Enterprise Bean: RenovacionCredinetSession
 * Renovaciones de lineas de credito Credinet: la renovacion se programa en Phoenix y se registra
 * en la BUP; el dia que aplica se activa (la linea renovada se abre en Phoenix y en la BUP con el
 * ejecutivo y el titular de la anterior, y la anterior se cierra) y la linea renovada recibe las
 * facultades de Credinet de los perfiles que operan su cuenta de cheques.
 */
public class RenovacionCredinetSessionBean extends GenericSessionBean implements
		SessionBean, RenovacionCredinetSession_qdaka8_Intf {

	private static Log log = LogFactory.getLog("moc");

	private PHXConsultasSession phxConsBean;

	private PHXCredinet conectorCrediNet;

	private ConsultaProductosPersonaSession consultaProductoPersonaBean;

	private ServiciosSeguridadSession serviciosSeguridadBean;

	/** Estatus de una renovacion que ya se aplico. */
	private static final String RENOVACION_APLICADA = "A";
	/** Estatus de una renovacion que se cancelo en Phoenix antes de aplicarse. */
	private static final String RENOVACION_CANCELADA = "C";
	/** Usuario con el que la renovacion registra sus cambios en la BUP. */
	private static final String USUARIO_RENOVACION = "0";
	private static final String SISTEMA_IXENET = "IXENET";

	/**
	 * Each remote bean this class uses is looked up and created once, here, and reused by every
	 * business call. Any failure is turned into a CreateException carrying only the message.
	 */
	public void ejbCreate() throws CreateException {
		try {
			creaReferencias();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * The references are created again because ejbPassivate sets them to null.
	 */
	public void ejbActivate() throws EJBException {
		try {
			creaReferencias();
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	public void ejbPassivate() {
		phxConsBean = null;
		conectorCrediNet = null;
		consultaProductoPersonaBean = null;
		serviciosSeguridadBean = null;
	}

	public void ejbRemove() {
		phxConsBean = null;
		conectorCrediNet = null;
		consultaProductoPersonaBean = null;
		serviciosSeguridadBean = null;
	}

	private void creaReferencias() throws Exception {
		Context initial = getInitialContext();
		PHXConsultasSessionHome consultasContPhxHome = (PHXConsultasSessionHome) initial
				.lookup("ejb.PHXConsultasSessionRemoteHome");
		phxConsBean = consultasContPhxHome.create();
		PHXCredinetHome conectorCrediNetHome = (PHXCredinetHome) initial.lookup("PHXCredinetHome");
		conectorCrediNet = conectorCrediNetHome.create();
		ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) initial
				.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
		consultaProductoPersonaBean = consultaProductosPersonaHome.create();
		ServiciosSeguridadSessionHome serviciosSeguridadHome = (ServiciosSeguridadSessionHome) initial
				.lookup("ejb.ServiciosSeguridadSessionRemoteHome");
		serviciosSeguridadBean = serviciosSeguridadHome.create();
	}

	/**
	 * Registra la renovacion de una linea Credinet: se programa en Phoenix, donde queda pendiente,
	 * y se registra en la BUP con el producto y el titular de la linea renovada, para activarse el
	 * dia de su fecha de apertura. Solo una linea vigente, sin esquema de reduccion y sin otra
	 * renovacion pendiente puede renovarse.
	 * 
	 * @param renovacion los datos de la linea renovada (fechas dd-mm-aaaa)
	 * @param producto el producto Credinet de la linea renovada
	 * @param persona el titular de la linea
	 * @throws ContratacionException
	 */
	public void registraRenovacionBUP(RenovacionCredinet renovacion,
			Producto producto, Persona persona) throws ContratacionException {
		Connection conn = null;
		Integer idLinea = null;
		Timestamp fechaApertura = null;
		Timestamp fechaCierre = null;

		if (renovacion == null || producto == null || persona == null
				|| renovacion.getIdLinea() == null || renovacion.getIdLinea().trim().length() == 0
				|| renovacion.getCuentaCheques() == null || renovacion.getCuentaCheques().trim().length() == 0) {
			throw new ContratacionException("No es posible registrar la renovación de Credinet");
		}
		if (!"CN110".equalsIgnoreCase(producto.getIdTipoCuenta())
				&& !"CN210".equalsIgnoreCase(producto.getIdTipoCuenta())) {
			throw new ContratacionException("El producto " + producto.getIdTipoCuenta()
					+ " no es una línea de crédito Credinet");
		}
		try {
			idLinea = new Integer(renovacion.getIdLinea().trim());
			fechaApertura = (Timestamp) Utilerias.convierteCadenaAFecha(renovacion.getFechaApertura(), 2);
			fechaCierre = (Timestamp) Utilerias.convierteCadenaAFecha(renovacion.getFechaCierre(), 2);
		} catch (NumberFormatException nfe) {
			throw new ContratacionException("La línea de crédito " + renovacion.getIdLinea() + " no es válida");
		} catch (FormatoInvalidoException fie) {
			throw new ContratacionException("Las fechas de la renovación no son válidas [" + fie.getMessage() + "]");
		}
		if (!fechaCierre.after(fechaApertura)) {
			throw new ContratacionException(
					"La fecha de cierre de la renovación debe ser posterior a su fecha de apertura");
		}

		try {
			LineaCredito lineaCredito = consultaProductoPersonaBean.obtenLineaCredito(idLinea);
			if (!lineaCredito.getPuedeRenovarCredinet().booleanValue()) {
				throw new ContratacionException("La línea de crédito " + idLinea + " no puede renovarse");
			}
			if (lineaCredito.getRenovacionCN() != null) {
				throw new ContratacionException("La línea de crédito " + idLinea
						+ " ya tiene una renovación pendiente");
			}

			conn = OracleConnection.getUniqueInstance().getConnection();
			conn.setAutoCommit(false);

			// The BUP row is written first and committed only once Phoenix has scheduled the
			// renewal, so a renewal Phoenix refuses leaves no row behind.
			StringBuffer query = new StringBuffer("insert into bup_renovacion_credinet (id_linea, id_persona, id_tipo_cuenta, ");
			query.append("fecha_renovacion, status, fecha_status, usuario_ult_mod, fecha_ult_mod) ");
			query.append("values (?, ?, ?, ?, ?, sysdate, ?, sysdate)");
			PreparedStatement pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, idLinea.toString());
			pstmt.setInt(2, persona.getIdPersona());
			pstmt.setString(3, producto.getIdTipoCuenta());
			pstmt.setDate(4, new java.sql.Date(fechaApertura.getTime()));
			pstmt.setString(5, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);
			pstmt.setString(6, USUARIO_RENOVACION);
			pstmt.executeUpdate();
			pstmt.close();

			BKCRenuevaCredinetDto insertaRenovacionDto = phxConsBean.BKCInsertaRenovacionCN(
					creaRenovacionDto(renovacion, idLinea, fechaApertura, fechaCierre));
			if (insertaRenovacionDto == null) {
				log.debug("No se inserto la renovacion de credinet para la linea " + idLinea);
				throw new ContratacionException("No es posible programar la Renovación de Credinet para la linea "
						+ idLinea);
			}
			if (insertaRenovacionDto.getNResultado().intValue() != 0) {
				log.debug("Error al insertar la renovacion de Credinet [" + insertaRenovacionDto.getSResultado() + "]");
				throw new ContratacionException("No es posible programar la Renovación de Credinet ["
						+ insertaRenovacionDto.getSResultado() + "]");
			}
			conn.commit();
			log.debug("Se registro correctamente la renovacion para la linea " + idLinea);
		} catch (ContratacionException ce) {
			deshaceCambios(conn);
			throw ce;
		} catch (RemoteException re) {
			deshaceCambios(conn);
			throw new ContratacionException("Ocurrió un error al registrar la renovación de la línea de crédito "
					+ idLinea + " [" + re.getMessage() + "]");
		} catch (PHXConsultasExcepcion pce) {
			deshaceCambios(conn);
			throw new ContratacionException("Ocurrió un error al registrar la renovación de la línea de crédito "
					+ idLinea + " [" + pce.getMessage() + "]");
		} catch (SQLException se) {
			deshaceCambios(conn);
			throw new ContratacionException("No es posible registrar la renovación en la BUP [" + se.getMessage() + "]");
		} finally {
			if (conn != null) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
		}
	}

	/**
	 * Activa las renovaciones registradas en la BUP que aplican a la fecha dada o antes. Cada
	 * renovacion se activa por separado: la que falla queda pendiente para la siguiente ejecucion
	 * sin detener a las demas, y al final se informan todas las que fallaron.
	 * 
	 * @param fecha la fecha de activacion
	 * @throws ContratacionException
	 */
	public void activaRenovacionesCredinet(Date fecha) throws ContratacionException {
		Connection conn = null;
		ArrayList renovaciones = new ArrayList();
		StringBuffer fallidas = new StringBuffer();

		if (fecha == null) {
			throw new ContratacionException("No es posible activar las renovaciones de Credinet");
		}

		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			StringBuffer query = new StringBuffer("select id_linea, id_persona, id_tipo_cuenta from bup_renovacion_credinet ");
			query.append("where status = ? and fecha_renovacion <= ? order by id_linea");
			PreparedStatement pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);
			pstmt.setDate(2, new java.sql.Date(fecha.getTime()));
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				HashMap renovacion = new HashMap();
				renovacion.put("idLinea", rs.getString(1));
				renovacion.put("idPersona", new Integer(rs.getInt(2)));
				renovacion.put("idTipoCuenta", rs.getString(3));
				renovaciones.add(renovacion);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException se) {
			throw new ContratacionException("No es posible consultar las renovaciones de Credinet [" + se.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}

		Iterator it = renovaciones.iterator();
		while (it.hasNext()) {
			HashMap renovacion = (HashMap) it.next();
			try {
				activaRenovacion((String) renovacion.get("idLinea"),
						((Integer) renovacion.get("idPersona")).intValue(),
						(String) renovacion.get("idTipoCuenta"));
			} catch (ContratacionException ce) {
				log.debug("No se activo la renovacion de la linea " + renovacion.get("idLinea") + " ["
						+ ce.getMessage() + "]");
				fallidas.append(fallidas.length() > 0 ? "; " : "").append(renovacion.get("idLinea"))
						.append(": ").append(ce.getMessage());
			}
		}
		if (fallidas.length() > 0) {
			throw new ContratacionException("No fue posible activar las renovaciones de Credinet [" + fallidas + "]");
		}
	}

	/**
	 * Cierra en la BUP la cuenta de la linea de credito. Una linea sin cuenta en la BUP se
	 * rechaza.
	 * 
	 * @param renovacion la renovacion cuya linea se cierra
	 * @throws ContratacionException
	 */
	public void cierraCredinetBUP(RenovacionCredinet renovacion) throws ContratacionException {
		Connection conn = null;
		if (renovacion == null || renovacion.getIdLinea() == null
				|| renovacion.getIdLinea().trim().length() == 0) {
			throw new ContratacionException("No es posible cerrar la cuenta en la BUP");
		}

		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			cierraLineaBUP(renovacion.getIdLinea().trim(), conn);
		} catch (ContratacionException ce) {
			throw new ContratacionException("Error al cerrar la cuenta en la BUP [" + ce.getMessage() + "]");
		} finally {
			if (conn != null) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
		}
	}

	/**
	 * Agrega el rol de Credinet a los perfiles de la persona que operan la cuenta de cheques de la
	 * linea (a las personas morales, tambien las facultades de Credinet sobre la linea) y marca la
	 * linea disponible en internet.
	 * 
	 * @param renovacion la linea renovada y su cuenta de cheques
	 * @param persona el titular de la linea
	 * @throws ContratacionException
	 */
	public void agregaFacultadesCredinet(RenovacionCredinet renovacion,
			Persona persona) throws ContratacionException {
		if (renovacion == null || persona == null
				|| renovacion.getIdLinea() == null || renovacion.getIdLinea().trim().length() == 0
				|| renovacion.getCuentaCheques() == null || renovacion.getCuentaCheques().trim().length() == 0) {
			throw new ContratacionException("No es posible agregar las facultades de Credinet");
		}

		try {
			// The profiles come with their own-account transfer limits, which the faculties of a
			// legal entity carry over to the line.
			ArrayList perfiles = serviciosSeguridadBean.verificaFacultadesCuentasPropiasSistema(
					persona, renovacion.getCuentaCheques(), SISTEMA_IXENET, null);
			serviciosSeguridadBean.agregaRolCredinet(persona, perfiles, renovacion.getIdLinea().trim(),
					renovacion.getCuentaCheques(), null, null);
		} catch (ContratacionException ce) {
			throw new ContratacionException("No es posible agregar las facultades de Credinet a la línea "
					+ renovacion.getIdLinea() + " [" + ce.getMessage() + "]");
		} catch (RemoteException re) {
			throw new ContratacionException("No es posible agregar las facultades de Credinet a la línea "
					+ renovacion.getIdLinea() + " [" + re.getMessage() + "]");
		}
	}

	/**
	 * Activa una renovacion: la linea renovada se registra en Phoenix y en la BUP, la anterior se
	 * cierra y vence, y la renovacion queda aplicada. Una renovacion que Phoenix ya no tiene
	 * pendiente se cancelo y solo se marca asi en la BUP. Las facultades de Credinet de la linea
	 * renovada se agregan al final; si no se pueden agregar solo se informa en el log.
	 */
	private void activaRenovacion(String idLineaAnterior, int idPersona, String idTipoCuenta)
			throws ContratacionException {
		Connection conn = null;
		Integer idLinea = new Integer(idLineaAnterior);
		RenovacionCredinet renovacionNueva = new RenovacionCredinet();
		Persona persona = null;

		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			conn.setAutoCommit(false);

			BKCRenuevaCredinetDto renuevaCNDto = phxConsBean.BKCConsultaDetalleRenovacionCN(idLinea,
					RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);
			if (renuevaCNDto == null) {
				log.debug("La renovacion de la linea " + idLinea + " ya no esta pendiente en Phoenix");
				actualizaRenovacionBUP(idLineaAnterior, RENOVACION_CANCELADA, null, conn);
				conn.commit();
				return;
			}

			// The previous line is closed first: a line the BUP does not hold stops the renewal
			// before Phoenix opens the renewed one.
			cierraLineaBUP(idLineaAnterior, conn);

			// A line Phoenix already opened for this renewal on an earlier, failed run is used again;
			// a new one is recorded on the renewal at once, outside this transaction.
			String idLineaNueva = obtenLineaNuevaBUP(idLineaAnterior, conn);
			if (idLineaNueva == null) {
				// La linea renovada conserva la clase de la anterior
				BKCReduceLineaCredinetDto reduccionCredinet = phxConsBean.BKCConsultaReduccionCredinet(idLinea);
				BKCRegistraLineaCreditoPCDto bkcLineaCredito = new BKCRegistraLineaCreditoPCDto();
				bkcLineaCredito.setDFechaApertura(renuevaCNDto.getDFechaApertura());
				bkcLineaCredito.setDFechaCierre(renuevaCNDto.getDFechaCierre());
				bkcLineaCredito.setNIdPersona(new Integer(renuevaCNDto.getNIdPersona()));
				bkcLineaCredito.setSCuentaCheques(renuevaCNDto.getSCuentaCheques());
				bkcLineaCredito.setNMontoApertura(renuevaCNDto.getNMontoApertura());
				bkcLineaCredito.setSTipoComision(renuevaCNDto.getSTipoComision());
				bkcLineaCredito.setNDatoComision(renuevaCNDto.getNDatoComision());
				bkcLineaCredito.setNIdTasa(renuevaCNDto.getNIdTasa());
				bkcLineaCredito.setNTasaBase(renuevaCNDto.getNTasaBase());
				bkcLineaCredito.setNDifermas(renuevaCNDto.getNDiferMas());
				bkcLineaCredito.setNPorcLinea(renuevaCNDto.getNPorcLinea());
				bkcLineaCredito.setNFactorMora(renuevaCNDto.getNFactorMora());
				bkcLineaCredito.setCuentaContable(renuevaCNDto.getSCuentaContable());
				bkcLineaCredito.setIdCuentaNiv1(renuevaCNDto.getIdCuentaNiv1());
				bkcLineaCredito.setIdCuentaNiv2(renuevaCNDto.getIdCuentaNiv2());
				bkcLineaCredito.setIdCuentaNiv3(renuevaCNDto.getIdCuentaNiv3());
				bkcLineaCredito.setIdClaseLinea(reduccionCredinet == null ? null : reduccionCredinet.getIdClaseLinea());

				bkcLineaCredito = phxConsBean.BKCRegistraLineaCredito(bkcLineaCredito);
				if (bkcLineaCredito == null) {
					throw new ContratacionException("Ocurrió un error al registrar la línea de crédito renovada");
				}
				if (bkcLineaCredito.getNResultado().intValue() != 0) {
					throw new ContratacionException("Error al registrar la línea de crédito renovada ["
							+ bkcLineaCredito.getSResultado() + "]");
				}
				idLineaNueva = bkcLineaCredito.getNClaveLinea().toString();
				Connection connLinea = OracleConnection.getUniqueInstance().getConnection();
				try {
					actualizaRenovacionBUP(idLineaAnterior, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE, idLineaNueva, connLinea);
				} finally {
					OracleConnection.getUniqueInstance().closeConnection(connLinea);
				}
			}

			RegistraCredinetDto phxLineaCredito = new RegistraCredinetDto();
			phxLineaCredito.setPdtFecAlta(renuevaCNDto.getDFechaApertura());
			phxLineaCredito.setPnIdLinea(new Integer(idLineaNueva));
			phxLineaCredito.setPsAcctNo(renuevaCNDto.getSCuentaCheques());
			conectorCrediNet.registraCredinet(phxLineaCredito);

			registraLineaRenovadaBUP(idLineaAnterior, idLineaNueva, idTipoCuenta, idPersona,
					renuevaCNDto.getDFechaApertura(), conn);
			actualizaRenovacionBUP(idLineaAnterior, RENOVACION_APLICADA, idLineaNueva, conn);
			persona = obtenPersona(idPersona, conn);

			renuevaCNDto.setStatuLinea(RENOVACION_APLICADA);
			BKCRenuevaCredinetDto modificaRenovacionDto = phxConsBean.BKCModificaRenovacionCN(renuevaCNDto);
			if (modificaRenovacionDto == null || modificaRenovacionDto.getNResultado().intValue() != 0) {
				throw new ContratacionException("No es posible aplicar la Renovación de Credinet ["
						+ (modificaRenovacionDto == null ? "" : modificaRenovacionDto.getSResultado()) + "]");
			}
			conectorCrediNet.VencimientoCrediNet(idLineaAnterior);
			conn.commit();

			renovacionNueva.setIdLinea(idLineaNueva);
			renovacionNueva.setIdPersona(renuevaCNDto.getNIdPersona());
			renovacionNueva.setCuentaCheques(renuevaCNDto.getSCuentaCheques());
			renovacionNueva.setStatusRenovacion(RENOVACION_APLICADA);
			log.debug("Se activo la renovacion de la linea " + idLinea + " con la linea " + idLineaNueva);
		} catch (ContratacionException ce) {
			deshaceCambios(conn);
			throw ce;
		} catch (RemoteException re) {
			deshaceCambios(conn);
			throw new ContratacionException("Ocurrió un error al activar la renovación de la línea de crédito "
					+ idLinea + " [" + re.getMessage() + "]");
		} catch (PHXConsultasExcepcion pce) {
			deshaceCambios(conn);
			throw new ContratacionException("Ocurrió un error al activar la renovación de la línea de crédito "
					+ idLinea + " [" + pce.getMessage() + "]");
		} catch (SQLException se) {
			deshaceCambios(conn);
			throw new ContratacionException("No es posible activar la renovación en la BUP [" + se.getMessage() + "]");
		} finally {
			if (conn != null) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
		}

		try {
			agregaFacultadesCredinet(renovacionNueva, persona);
		} catch (ContratacionException ce) {
			log.debug("No se agregaron las facultades de Credinet a la linea " + renovacionNueva.getIdLinea()
					+ " [" + ce.getMessage() + "]");
		}
	}

	/**
	 * Registra en la BUP la cuenta de la linea renovada con la sucursal, la cuenta de cheques y el
	 * ejecutivo de la linea anterior, y al titular con el 100 por ciento.
	 */
	private void registraLineaRenovadaBUP(String idLineaAnterior, String idLineaNueva,
			String idTipoCuenta, int idPersona, Timestamp fechaApertura, Connection conn)
			throws SQLException {
		Integer sucursalRegistro = null;
		String cuentaEje = null;
		int rimNo = 0;
		int idEjecutivo = 0;

		PreparedStatement pstmt = conn.prepareStatement(
				"select id_sucursal, cuenta_eje, rim_no from bup_cuenta_contrato where no_cuenta = ?");
		pstmt.setString(1, idLineaAnterior);
		ResultSet rs = pstmt.executeQuery();
		if (rs.next()) {
			sucursalRegistro = rs.getObject(1) == null ? null : new Integer(rs.getInt(1));
			cuentaEje = rs.getString(2);
			rimNo = rs.getInt(3);
		}
		rs.close();
		pstmt.close();

		// A previous line with no executive is not an error; the renewed line gets executive 0.
		pstmt = conn.prepareStatement("select id_persona from bup_cuenta_ejecutivo where no_cuenta = ?");
		pstmt.setString(1, idLineaAnterior);
		rs = pstmt.executeQuery();
		while (rs.next()) {
			idEjecutivo = rs.getInt(1);
		}
		rs.close();
		pstmt.close();

		StringBuffer query = new StringBuffer("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, id_sucursal, cuenta_eje, ");
		query.append("fecha_apertura, fecha_cierre, status, fecha_status, usuario_ult_mod, fecha_ult_mod, rim_no)");
		query.append(" values (?, ?, ?, ?, ?, null, ?, sysdate, ?, sysdate, ?)");
		pstmt = conn.prepareStatement(query.toString());
		pstmt.setString(1, idLineaNueva);
		pstmt.setString(2, idTipoCuenta);
		if (sucursalRegistro == null) {
			pstmt.setNull(3, Types.INTEGER);
		} else {
			pstmt.setInt(3, sucursalRegistro.intValue());
		}
		pstmt.setString(4, cuentaEje);
		pstmt.setDate(5, new java.sql.Date(fechaApertura.getTime()));
		pstmt.setString(6, "ACTIVA");
		pstmt.setString(7, USUARIO_RENOVACION);
		pstmt.setInt(8, rimNo);
		pstmt.executeUpdate();
		pstmt.close();

		query = new StringBuffer("insert into bup_cuenta_ejecutivo ");
		query.append("(id_persona, no_cuenta, id_tipo_ejecutivo, status, fecha_status, ");
		query.append("usuario_ult_mod, fecha_ult_mod)");
		query.append(" values (?, ?, ?, ?, sysdate, ?, sysdate)");
		pstmt = conn.prepareStatement(query.toString());
		pstmt.setInt(1, idEjecutivo);
		pstmt.setString(2, idLineaNueva);
		pstmt.setString(3, "EJEBAN");
		pstmt.setString(4, "VIG");
		pstmt.setString(5, USUARIO_RENOVACION);
		pstmt.executeUpdate();
		pstmt.close();

		query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion, tipo_firma,");
		query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod)");
		query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?, sysdate)");
		pstmt = conn.prepareStatement(query.toString());
		pstmt.setInt(1, idPersona);
		pstmt.setString(2, idLineaNueva);
		pstmt.setString(3, "TIT");
		pstmt.setDouble(4, 100.0);
		pstmt.setString(5, null);
		pstmt.setString(6, "VIG");
		pstmt.setString(7, USUARIO_RENOVACION);
		pstmt.executeUpdate();
		pstmt.close();
	}

	/**
	 * Cierra la cuenta de la linea en la BUP; una linea que la BUP no tiene se rechaza.
	 */
	private void cierraLineaBUP(String idLinea, Connection conn) throws ContratacionException {
		StringBuffer query = new StringBuffer("update bup_cuenta_contrato ");
		query.append("set status = ?, fecha_status = sysdate, fecha_cierre = sysdate, ");
		query.append("usuario_ult_mod = ? where no_cuenta = ?");
		try {
			PreparedStatement pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, "CERRADA");
			pstmt.setString(2, USUARIO_RENOVACION);
			pstmt.setString(3, idLinea);
			int cerradas = pstmt.executeUpdate();
			pstmt.close();
			if (cerradas == 0) {
				throw new ContratacionException("La línea de crédito " + idLinea + " no está registrada en la BUP");
			}
		} catch (SQLException se) {
			throw new ContratacionException("No se pudo cerrar la cuenta en la BUP [" + se.getMessage() + "]");
		}
	}

	/**
	 * Deja la renovacion pendiente de la linea en el estatus dado, con la linea renovada cuando la
	 * hay.
	 */
	private void actualizaRenovacionBUP(String idLinea, String status, String idLineaNueva, Connection conn)
			throws SQLException {
		StringBuffer query = new StringBuffer("update bup_renovacion_credinet ");
		query.append("set status = ?, id_linea_nueva = ?, fecha_status = sysdate, usuario_ult_mod = ?, fecha_ult_mod = sysdate ");
		query.append("where id_linea = ? and status = ?");
		PreparedStatement pstmt = conn.prepareStatement(query.toString());
		pstmt.setString(1, status);
		pstmt.setString(2, idLineaNueva);
		pstmt.setString(3, USUARIO_RENOVACION);
		pstmt.setString(4, idLinea);
		pstmt.setString(5, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);
		pstmt.executeUpdate();
		pstmt.close();
	}

	/**
	 * La linea renovada que Phoenix ya abrio para la renovacion pendiente de la linea, o null.
	 */
	private String obtenLineaNuevaBUP(String idLinea, Connection conn) throws SQLException {
		String idLineaNueva = null;
		PreparedStatement pstmt = conn.prepareStatement(
				"select id_linea_nueva from bup_renovacion_credinet where id_linea = ? and status = ?");
		pstmt.setString(1, idLinea);
		pstmt.setString(2, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);
		ResultSet rs = pstmt.executeQuery();
		if (rs.next()) {
			idLineaNueva = rs.getString(1);
		}
		rs.close();
		pstmt.close();
		return idLineaNueva;
	}

	/**
	 * El titular de la linea como persona moral o fisica, segun su tipo en la BUP.
	 */
	private Persona obtenPersona(int idPersona, Connection conn) throws SQLException {
		Persona persona = new PersonaFisica();
		PreparedStatement pstmt = conn.prepareStatement("select tipo_persona from bup_persona where id_persona = ?");
		pstmt.setInt(1, idPersona);
		ResultSet rs = pstmt.executeQuery();
		if (rs.next() && "PM".equalsIgnoreCase(rs.getString(1))) {
			persona = new PersonaMoral();
		}
		rs.close();
		pstmt.close();
		persona.setIdPersona(idPersona);
		return persona;
	}

	/**
	 * Los datos de la renovacion como los recibe Phoenix.
	 */
	private BKCRenuevaCredinetDto creaRenovacionDto(RenovacionCredinet renovacion, Integer idLinea,
			Timestamp fechaApertura, Timestamp fechaCierre) {
		BKCRenuevaCredinetDto renuevaCNDto = new BKCRenuevaCredinetDto();
		renuevaCNDto.setNIdLinea(idLinea);
		renuevaCNDto.setNIdPersona(renovacion.getIdPersona());
		renuevaCNDto.setDFechaApertura(fechaApertura);
		renuevaCNDto.setDFechaCierre(fechaCierre);
		renuevaCNDto.setSCuentaCheques(renovacion.getCuentaCheques());
		renuevaCNDto.setNMontoApertura(renovacion.getMontoApertura());
		renuevaCNDto.setSTipoComision(renovacion.getTipoComision());
		renuevaCNDto.setNDatoComision(renovacion.getMontoComision());
		renuevaCNDto.setNIdTasa(renovacion.getIdTasa());
		renuevaCNDto.setNTasaBase(renovacion.getTasaBase());
		renuevaCNDto.setNDiferMas(renovacion.getDiferMas());
		renuevaCNDto.setNPorcLinea(renovacion.getPorcLinea());
		renuevaCNDto.setNFactorMora(renovacion.getFactorMora());
		renuevaCNDto.setSCuentaContable(renovacion.getCuentaContable());
		renuevaCNDto.setIdCuentaNiv1(renovacion.getIdCuentaNiv1());
		renuevaCNDto.setIdCuentaNiv2(renovacion.getIdCuentaNiv2());
		renuevaCNDto.setIdCuentaNiv3(renovacion.getIdCuentaNiv3());
		return renuevaCNDto;
	}

	private void deshaceCambios(Connection conn) {
		if (conn != null) {
			try {
				conn.rollback();
			} catch (SQLException s) {
				log.debug("Error al hacer el rollback. [" + s.getMessage() + "]");
			}
		}
	}
}
