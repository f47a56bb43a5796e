/*
 * Answers questions about NIP activation folios stored in the fan_inventario table, opening an
 * Oracle connection from the shared OracleConnection instance in each method and closing it in
 * that method's finally block. ConsultaFolioIden pads the folio through folioCaracter and accepts
 * it only when a row exists whose status is exactly "Asignado". tieneFolioEntregado counts a
 * person's "Entregado" folios, and getClaveActivacion returns one "Entregado" or "Activo" folio as
 * a map. SQL failures surface as ContratacionException in the first two methods and as
 * EJBException in the last.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.IxeUtilerias;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ConsultaNipSessionBean extends GenericSessionBean implements
		SessionBean, ConsultaNipSession_mx0lh8_Intf {

	/**
	 * One static logger shared by every bean instance; only debug messages are written through it.
	 */
	private static Log log = LogFactory.getLog("moc");
	public ConsultaNipSessionBean() {
	}

	public void ejbCreate() {
	}

	/**
	 * Si existe el folio en la tabla Fan_Inventario y con estado Asignado
	 * regresa un true.
	 */
	public boolean ConsultaFolioIden(Integer Folio)
			throws ContratacionException {
		String Existe = "";
		String Estado = "";
		String mensaje = "";
		boolean Error = false;
		// Checked before padding because folioCaracter calls Folio.toString() and would fail on
		// null.
		if (Folio == null)
			throw new ContratacionException("Error. Clave de activaci\u00f3n de NIP no debe ser nula.");
		Connection _conn = null;
		// The padded string is what is bound to id_folio, so a folio whose text is shorter than 10
		// characters is looked up as a 10-character value filled with '0'.
		String folioCaracter = folioCaracter(Folio);
		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			PreparedStatement _Stmt = _conn
					.prepareStatement("select id_Folio, status from fan_inventario where id_folio = ? ");
			_Stmt.setString(1, folioCaracter);
			ResultSet rsRes = _Stmt.executeQuery();
			// If several rows match, the values of the last row are kept; with no row, Existe
			// stays "" and the next check reports a missing key.
			while (rsRes.next()) {
				Existe = rsRes.getString(1);
				Estado = rsRes.getString(2);
			}

			if (Existe.equals("")) {
				log.debug("La Clave de Activaci\u00f3n NIP es incorrecta \u00f3 no existe");
				Error = true;
				throw new ContratacionException("Error. La Clave de Activaci\u00f3n NIP es incorrecta \u00f3 no existe.");
			}

			// The comparison is exact and case-sensitive, so any status other than "Asignado" is
			// reported as a key that was already entered.
			if (!Estado.equals("Asignado")) {
				log.debug("La Clave de Activaci\u00f3n NIP ya fu\u00e9 ingresada, favor de verificar");
				Error = true;
				throw new ContratacionException("Error. La Clave de Activaci\u00f3n NIP ya fu\u00e9 ingresada, favor de verificar.");
			}
			if (!Error) {
				return true;
			}

			return false;

		} catch (SQLException e) {
			log.debug("No se pudo consultar la clave de activaci\u00f3n NIP (fan_inventario)");
			e.printStackTrace();
			throw new ContratacionException(e);
		}
		finally {
			// Runs on success, on the ContratacionException thrown above and on SQL failures, so
			// the connection is released in every case.
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Returns true only when the person has exactly one folio with status 'Entregado'; for example
	 * a count of 0 or 2 both give false. Because the Integer is unboxed by setInt, a null
	 * idpersona fails with NullPointerException before the query runs.
	 */
	public boolean tieneFolioEntregado(Integer idpersona)
			throws ContratacionException {
		int Entregado = 0;
		String Estado = "";
		String mensaje = "";
		boolean Error = false;
		Connection _conn = null;

		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			PreparedStatement _Stmt = _conn
					.prepareStatement("select Count(id_folio) from fan_inventario where id_persona = ? and status = 'Entregado' ");
			_Stmt.setInt(1, idpersona);
			ResultSet rsRes = _Stmt.executeQuery();
			if (rsRes.next()) {
				Entregado = rsRes.getInt(1);
			}
			
			if (!(Entregado == 1))
				return false;
			return true;

		} catch (SQLException e) {
			log.debug("No se pudo consultar fan_inventario Entregado");
			e.printStackTrace();
			throw new ContratacionException(e);

		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Turns the folio number into the key format used in fan_inventario: text already 10
	 * characters or longer is returned unchanged, shorter text is completed to 10 characters with
	 * '0' by IxeUtilerias.completaCadena.
	 */
	public String folioCaracter(Integer Folio) throws ContratacionException {
		String folioCaracter = Folio.toString();

		// Completa el folio a 10 caracteres con '0'
		if (folioCaracter.length() < 10) {
			folioCaracter = IxeUtilerias.completaCadena(folioCaracter, 10, '0',
					1);
		}
		return folioCaracter;
	}

	/**
	 * Returns null when the person has no 'Entregado' or 'Activo' folio; otherwise a map with keys
	 * "idFolio" and "status" built from the first row read. The query has no ORDER BY, so with
	 * several matching rows the row chosen depends on the database.
	 */
	public HashMap getClaveActivacion(Integer idPersona)
			throws ContratacionException {

		Connection con = null;
		String query = "select ID_FOLIO,STATUS from FAN_INVENTARIO where id_persona = ? and status in ('Entregado','Activo')";
		HashMap folio = null;

		try {
			con = OracleConnection.getUniqueInstance().getConnection();
			PreparedStatement stmt = con.prepareStatement(query);
			stmt.setInt(1, idPersona);
			ResultSet res = stmt.executeQuery();

			if (res.next()) {
				folio = new HashMap();
				folio.put("idFolio", res.getString("ID_FOLIO"));
				folio.put("status", res.getString("STATUS"));
			}
			
		} catch (ContratacionException ce) {			
			// Unlike the other methods, failures here are wrapped in EJBException instead of being
			// thrown as ContratacionException.
			throw new EJBException(ce);		
			
		} catch (SQLException e) {			
			throw new EJBException(e);			
			
		} finally { 
			OracleConnection.getUniqueInstance().closeConnection(con);
		}
		
		return folio;
	}
}
