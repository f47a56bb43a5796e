package com.lormenia.mw.contratacion.operadora;

import com.lormenia.bean.operadora.ReporteGeneral;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateless session bean with the reports on the Operadora contracts (OPE10 and OPE11) kept in the
 * BUP: by promoter (executive PROASIG) and by salesman (executive VENDOPE) of the contract, the
 * active ones (ACTIVA), the cancelled ones (CERRADA) and the active ones whose documentation is
 * not complete; and the general data of one contract. Each method opens its own connection and
 * returns it in finally.
 */
public class ConsultaReportesSessionBean extends GenericSessionBean implements
		SessionBean, ConsultaReportesSession_iet8nk_Intf {

	/**
	 * The logger is named "moc", not after the class, so its level is configured under that name.
	 */
	private static Log log = LogFactory.getLog("moc");

	/** Tipos de cuenta de los contratos de la Operadora. */
	private static final String[] TIPOS_CUENTA_OPERADORA = { "OPE10", "OPE11" };
	/** Tipos de ejecutivo de la cuenta: promotor asignado y vendedor de la Operadora. */
	private static final String PROMOTOR = "PROASIG";
	/**
	 * asignaEjecutivos asks only for these two types and takes every row that is not PROMOTOR as
	 * the salesman.
	 */
	private static final String VENDEDOR = "VENDOPE";
	/** Estatus de un ejecutivo vigente. */
	private static final String[] EJECUTIVO_VIGENTE = { "VIG", "ACTIVO" };
	/**
	 * Values of bup_cuenta_contrato.status for the active and the cancelled reports, matched
	 * exactly.
	 */
	private static final String ACTIVA = "ACTIVA";
	private static final String CERRADA = "CERRADA";
	/**
	 * Only this exact text in status_doc counts as complete; null or any other value is reported
	 * as "Incompleto".
	 */
	private static final String COMPLETO = "Completo";

	public ConsultaReportesSessionBean() {
	}

	/**
	 * Stateless: nothing is prepared here, and each call takes its own connection.
	 */
	public void ejbCreate() {
	}

	/**
	 * Numero de contratos activos del promotor.
	 */
	public int obtenerTotalContratosPorPromotor(String promotor) throws ContratacionException {
		// valida runs before the query, so a null or blank key fails without opening a connection,
		// and surrounding spaces never reach the database.
		return cuentaContratos(PROMOTOR, valida(promotor, "del promotor"), ACTIVA);
	}

	/**
	 * Numero de contratos activos del vendedor.
	 */
	public int obtenerTotalContratosPorVendedor(String vendedor) throws ContratacionException {
		return cuentaContratos(VENDEDOR, valida(vendedor, "del vendedor"), ACTIVA);
	}

	/**
	 * Numero de contratos cancelados del promotor.
	 */
	public int obtenerTotalContratosCanceladosPromotor(String promotor) throws ContratacionException {
		return cuentaContratos(PROMOTOR, valida(promotor, "del promotor"), CERRADA);
	}

	/**
	 * Numero de contratos cancelados del vendedor.
	 */
	public int obtenerTotalContratosCanceladosVendedor(String vendedor) throws ContratacionException {
		return cuentaContratos(VENDEDOR, valida(vendedor, "del vendedor"), CERRADA);
	}

	/**
	 * Contratos activos del promotor cuya documentacion no esta completa, como ReporteGeneral.
	 */
	public List obtenerContratosIncompletosPromotor(String promotor) throws ContratacionException {
		return contratosIncompletos(PROMOTOR, valida(promotor, "del promotor"));
	}

	/**
	 * Contratos activos del vendedor cuya documentacion no esta completa, como ReporteGeneral.
	 */
	public List obtenerContratosIncompletosVendedor(String vendedor) throws ContratacionException {
		return contratosIncompletos(VENDEDOR, valida(vendedor, "del vendedor"));
	}

	/**
	 * Datos generales de un contrato de la Operadora: cuenta, titular, documentacion, promotor y
	 * vendedor. Regresa null si el numero no es de un contrato de la Operadora.
	 */
	public ReporteGeneral obtenerDatosGenerales(String contrato) throws ContratacionException {
		// The trimmed value valida returns is not kept; the statement below trims contrato itself.
		valida(contrato, "del contrato");
		ReporteGeneral reporte = null;
		// Taken outside the try: if getting it fails there is nothing to close, and
		// OracleConnection's ContratacionException passes through as is.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		StringBuffer query = new StringBuffer(datosGenerales());
		query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r, bup_persona p");
		query.append(" where c.no_cuenta = ?");
		query.append(" and c.id_tipo_cuenta in (?, ?)");
		query.append(" and r.no_cuenta = c.no_cuenta");
		// Joining on the holder role (TIT, bound below) means a contract with no holder row yields
		// no row, and the method returns null.
		query.append(" and r.id_rol = ?");
		query.append(" and p.id_persona = r.id_persona");
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, contrato.trim());
			_Stmt.setString(2, TIPOS_CUENTA_OPERADORA[0]);
			_Stmt.setString(3, TIPOS_CUENTA_OPERADORA[1]);
			_Stmt.setString(4, "TIT");
			ResultSet rsRes = _Stmt.executeQuery();
			// Only the first row is read; the query has no order by, so with more than one holder
			// row which one is reported is not fixed.
			if (rsRes.next()) {
				reporte = leeReporte(rsRes);
			}
			rsRes.close();
			_Stmt.close();
			// Executives are read on the same connection after the first statement is closed, so
			// only one statement is open at a time.
			if (reporte != null) {
				asignaEjecutivos(reporte, _conn);
			}
		} catch (SQLException se) {
			// Only the SQLException's message is carried over, not the exception itself.
			throw new ContratacionException("Ocurri\u00f3 un error al obtener los datos del contrato " + contrato
					+ " [" + se.getMessage() + "]");
		} finally {
			// Runs on success and failure; if closing fails, its ContratacionException replaces
			// any exception thrown in the try.
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return reporte;
	}

	/**
	 * Cuenta los contratos de la Operadora con el estatus dado que tienen al ejecutivo vigente.
	 */
	private int cuentaContratos(String tipoEjecutivo, String clave, String status) throws ContratacionException {
		int total = 0;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		// distinct counts a contract once even if several vigent rows match, e.g. one with status
		// VIG and one with ACTIVO for the same key.
		StringBuffer query = new StringBuffer("select count(distinct c.no_cuenta)");
		query.append(" from bup_cuenta_ejecutivo e, bup_cuenta_contrato c");
		query.append(" where e.id_tipo_ejecutivo = ?");
		query.append(" and e.id_original = ?");
		query.append(" and e.status in (?, ?)");
		query.append(" and c.no_cuenta = e.no_cuenta");
		query.append(" and c.id_tipo_cuenta in (?, ?)");
		query.append(" and c.status = ?");
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, tipoEjecutivo);
			_Stmt.setString(2, clave);
			_Stmt.setString(3, EJECUTIVO_VIGENTE[0]);
			_Stmt.setString(4, EJECUTIVO_VIGENTE[1]);
			_Stmt.setString(5, TIPOS_CUENTA_OPERADORA[0]);
			_Stmt.setString(6, TIPOS_CUENTA_OPERADORA[1]);
			_Stmt.setString(7, status);
			ResultSet rsRes = _Stmt.executeQuery();
			if (rsRes.next()) {
				total = rsRes.getInt(1);
			}
			rsRes.close();
			_Stmt.close();
		} catch (SQLException se) {
			throw new ContratacionException("Ocurri\u00f3 un error al contar los contratos " + status + " de " + clave
					+ " [" + se.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		// Logged only on success, after the connection has been returned.
		log.debug("Contratos " + status + " de " + tipoEjecutivo + " " + clave + ": " + total);
		return total;
	}

	/**
	 * Los contratos activos de la Operadora del ejecutivo cuya documentacion no es Completo, por
	 * numero de contrato.
	 */
	private List contratosIncompletos(String tipoEjecutivo, String clave) throws ContratacionException {
		List contratos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		StringBuffer query = new StringBuffer(datosGenerales());
		query.append(" from bup_cuenta_ejecutivo e, bup_cuenta_contrato c, bup_persona_cuenta_rol r, bup_persona p");
		query.append(" where e.id_tipo_ejecutivo = ?");
		query.append(" and e.id_original = ?");
		query.append(" and e.status in (?, ?)");
		query.append(" and c.no_cuenta = e.no_cuenta");
		query.append(" and c.id_tipo_cuenta in (?, ?)");
		query.append(" and c.status = ?");
		// c.status_doc <> ? alone would drop null rows, since a comparison with null is never
		// true; the is null test keeps them as incomplete.
		query.append(" and (c.status_doc is null or c.status_doc <> ?)");
		query.append(" and r.no_cuenta = c.no_cuenta");
		query.append(" and r.id_rol = ?");
		query.append(" and p.id_persona = r.id_persona");
		// Ordering puts all rows of one contract next to each other, which the duplicate check in
		// the loop relies on.
		query.append(" order by c.no_cuenta");
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, tipoEjecutivo);
			_Stmt.setString(2, clave);
			_Stmt.setString(3, EJECUTIVO_VIGENTE[0]);
			_Stmt.setString(4, EJECUTIVO_VIGENTE[1]);
			_Stmt.setString(5, TIPOS_CUENTA_OPERADORA[0]);
			_Stmt.setString(6, TIPOS_CUENTA_OPERADORA[1]);
			_Stmt.setString(7, ACTIVA);
			_Stmt.setString(8, COMPLETO);
			_Stmt.setString(9, "TIT");
			ResultSet rsRes = _Stmt.executeQuery();
			while (rsRes.next()) {
				ReporteGeneral reporte = leeReporte(rsRes);
				// Un contrato con varios ejecutivos del mismo tipo sale una sola vez.
				if (contratos.isEmpty()
						|| !reporte.getNoContrato().equals(((ReporteGeneral) contratos.get(contratos.size() - 1)).getNoContrato())) {
					// Comparing only with the last kept entry is enough because of the order by;
					// rows for contracts 100, 100, 101 give two entries.
					contratos.add(reporte);
				}
			}
			rsRes.close();
			_Stmt.close();
			// Run after the result set is closed, one query per contract on the same connection: n
			// contracts cost n+1 queries.
			for (int i = 0; i < contratos.size(); i++) {
				asignaEjecutivos((ReporteGeneral) contratos.get(i), _conn);
			}
		} catch (SQLException se) {
			throw new ContratacionException("Ocurri\u00f3 un error al obtener los contratos incompletos de " + clave
					+ " [" + se.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		// An empty list, never null, when nothing matches.
		return contratos;
	}

	/**
	 * Las columnas que lee leeReporte, en su orden.
	 */
	private static String datosGenerales() {
		// leeReporte reads these columns by position 1 to 11, so a column added here must be added
		// there at the same place.
		StringBuffer query = new StringBuffer("select c.no_cuenta, c.id_tipo_cuenta, c.status, c.fecha_apertura,");
		query.append(" c.fecha_cierre, c.id_sucursal, c.regimen, c.status_doc, r.id_persona, p.tipo_persona, p.nombre_corto");
		return query.toString();
	}

	/**
	 * Reads one row laid out as datosGenerales lists it.
	 */
	private static ReporteGeneral leeReporte(ResultSet rsRes) throws SQLException {
		ReporteGeneral reporte = new ReporteGeneral();
		reporte.setNoContrato(rsRes.getString(1));
		reporte.setIdTipoCuenta(rsRes.getString(2));
		reporte.setStatus(rsRes.getString(3));
		// getTimestamp gives null for a null date.
		reporte.setFechaApertura(rsRes.getTimestamp(4));
		reporte.setFechaCierre(rsRes.getTimestamp(5));
		// getInt gives 0 for a null id_sucursal, and likewise for id_persona below.
		reporte.setIdSucursal(rsRes.getInt(6));
		reporte.setRegimen(rsRes.getString(7));
		// Sin estatus registrado la documentacion se reporta incompleta.
		reporte.setStatusDocumentacion(COMPLETO.equals(rsRes.getString(8)) ? COMPLETO : "Incompleto");
		reporte.setIdPersona(rsRes.getInt(9));
		reporte.setTipoPersona(rsRes.getString(10));
		reporte.setNombreTitular(rsRes.getString(11));
		return reporte;
	}

	/**
	 * Asigna al reporte el promotor y el vendedor vigentes del contrato.
	 */
	private void asignaEjecutivos(ReporteGeneral reporte, Connection _conn) throws SQLException {
		// Every vigent promoter and salesman row of the contract is read; with several of one type
		// the last row read wins, and with none the field is not set.
		StringBuffer query = new StringBuffer("select id_tipo_ejecutivo, id_original from bup_cuenta_ejecutivo");
		query.append(" where no_cuenta = ?");
		query.append(" and id_tipo_ejecutivo in (?, ?)");
		query.append(" and status in (?, ?)");
		// SQLException goes to the caller, whose catch turns it into ContratacionException and
		// whose finally returns the connection.
		PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
		_Stmt.setString(1, reporte.getNoContrato());
		_Stmt.setString(2, PROMOTOR);
		_Stmt.setString(3, VENDEDOR);
		_Stmt.setString(4, EJECUTIVO_VIGENTE[0]);
		_Stmt.setString(5, EJECUTIVO_VIGENTE[1]);
		ResultSet rsRes = _Stmt.executeQuery();
		while (rsRes.next()) {
			if (PROMOTOR.equals(rsRes.getString(1))) {
				reporte.setPromotor(rsRes.getString(2));
			} else {
				reporte.setVendedor(rsRes.getString(2));
			}
		}
		rsRes.close();
		_Stmt.close();
	}

	/**
	 * Rejects null, empty and all-blank keys and returns the key trimmed, e.g. " 123 " becomes
	 * "123"; deQue only completes the message.
	 */
	private static String valida(String clave, String deQue) throws ContratacionException {
		if (clave == null || clave.trim().length() == 0) {
			throw new ContratacionException("Falta la clave " + deQue);
		}
		return clave.trim();
	}
}
