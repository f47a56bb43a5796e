/*
 * Callers take a number from obtenerSigNumSecuencia, save answers under it through
 * insertarRespuestas, insertarRespuestasPrecaptura or vincularContrato, and later read the profile
 * with obtenerPerfil, which scores the client's highest-numbered questionnaire. Every save of new
 * answers goes through registraCuestionario, which validates the whole list before writing
 * anything; vincularContrato can instead only attach a contract to a questionnaire already saved.
 * No state is kept between calls beyond the static log: each business method gets a connection,
 * may hand it to the private helpers that take a Connection, and turns any SQLException into
 * ContratacionException after a debug line.
 */
package com.lormenia.contratacion.cuestionarioPerfil;

import com.lormenia.bean.cuestionarioPerfil.DatosCuestionarioPrecapturaVO;
import com.lormenia.bean.cuestionarioPerfil.PerfilClienteDTO;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateless session bean of the client profile questionnaires. A questionnaire is numbered from
 * cuestionario_seq and kept in cuestionario with the answers chosen in cuestionario_respuesta;
 * each answer of the company's catalogue (cuestionario_cat_respuesta) is worth some points, and
 * the sum of the client's latest questionnaire falls in one profile of cuestionario_cat_perfil.
 * The accounts and their holders are those of the person registry (bup_cuenta_contrato,
 * bup_tipo_cuenta_contrato, bup_persona_cuenta_rol, bup_persona). Each method opens its own
 * connection and returns it in finally.
 */
public class PerfilClienteSessionBean extends GenericSessionBean implements
		SessionBean, PerfilClienteSession_a96wm8_Intf {

	/**
	 * Shared by all instances; only used for debug lines written just before an exception is
	 * rethrown.
	 */
	private static Log log = LogFactory.getLog("moc");

	public PerfilClienteSessionBean() {
	}

	/**
	 * Nothing to set up, since every method gets what it needs per call.
	 */
	public void ejbCreate() {
	}

	/**
	 * Siguiente numero de cuestionario.
	 */
	public long obtenerSigNumSecuencia() throws Exception {
		Connection conn = null;
		try {
			// The finally block returns this connection whether the query succeeds or throws.
			conn = OracleConnection.getUniqueInstance().getConnection();
			StringBuffer query = new StringBuffer("select cuestionario_seq.nextval from dual");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			ResultSet rs = stmt.executeQuery();
			// A nextval select from dual always yields exactly one row, so next() is not checked.
			rs.next();
			return rs.getLong(1);
		} catch (SQLException e) {
			log.debug("No se pudo obtener el numero de cuestionario (cuestionario_seq)");
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Cuestionarios contestados para la empresa, en el orden en que se numeraron.
	 */
	public List obtenerCuestionarios(int idEmpresa) throws Exception {
		Connection conn = null;
		// Stays empty, not null, when the company has no questionnaires.
		List cuestionarios = new ArrayList();
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			StringBuffer query = new StringBuffer("select id_cuestionario, id_empresa, id_cliente, tipo_cliente, precaptura, id_contrato, fecha");
			// Ordering by id gives the questionnaires in the order their numbers were taken from
			// the sequence.
			query.append(" from cuestionario where id_empresa = ? order by id_cuestionario");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setInt(1, idEmpresa);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				cuestionarios.add(leeCuestionario(rs));
			}
			return cuestionarios;
		} catch (SQLException e) {
			log.debug("No se pudieron consultar los cuestionarios de la empresa " + idEmpresa);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Datos con los que se capturo el cuestionario; null si no existe.
	 */
	public DatosCuestionarioPrecapturaVO obtenerDatosCuestionario(long idCuestionario) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			// Delegates to the overload taking a Connection so vincularContrato can run the same
			// lookup on its own connection.
			return obtenerDatosCuestionario(idCuestionario, conn);
		} catch (SQLException e) {
			log.debug("No se pudo consultar el cuestionario " + idCuestionario);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private DatosCuestionarioPrecapturaVO obtenerDatosCuestionario(long idCuestionario, Connection conn) throws SQLException {
		StringBuffer query = new StringBuffer("select id_cuestionario, id_empresa, id_cliente, tipo_cliente, precaptura, id_contrato, fecha");
		query.append(" from cuestionario where id_cuestionario = ?");
		PreparedStatement stmt = conn.prepareStatement(query.toString());
		stmt.setLong(1, idCuestionario);
		ResultSet rs = stmt.executeQuery();
		if (rs.next()) {
			return leeCuestionario(rs);
		}
		// No row for that number means the questionnaire has not been saved yet.
		return null;
	}

	/**
	 * Column names must match the select lists of both callers.
	 */
	private DatosCuestionarioPrecapturaVO leeCuestionario(ResultSet rs) throws SQLException {
		DatosCuestionarioPrecapturaVO datos = new DatosCuestionarioPrecapturaVO();
		datos.setIdCuestionario(rs.getLong("id_cuestionario"));
		datos.setIdEmpresa(rs.getInt("id_empresa"));
		datos.setIdCliente(rs.getString("id_cliente"));
		datos.setTipoCliente(rs.getString("tipo_cliente"));
		// Only the text "S" counts as precaptura; "N" or NULL both give false.
		datos.setPrecaptura("S".equals(rs.getString("precaptura")));
		// A NULL id_contrato reads back as 0, the same value registraCuestionario writes as NULL,
		// so 0 means not linked on both sides.
		datos.setIdContrato(rs.getLong("id_contrato"));
		datos.setFecha(rs.getTimestamp("fecha"));
		return datos;
	}

	/**
	 * Respuestas (Integer, id_respuesta) elegidas en el cuestionario.
	 */
	public ArrayList obtenerRespuestasCuestionario(long idCuestionario) throws Exception {
		Connection conn = null;
		ArrayList respuestas = new ArrayList();
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			// Answers come back sorted by answer id, not in the order they were saved.
			StringBuffer query = new StringBuffer("select id_respuesta from cuestionario_respuesta where id_cuestionario = ? order by id_respuesta");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setLong(1, idCuestionario);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				// Boxed as Integer, the same element type registraCuestionario casts the lists it
				// receives to.
				respuestas.add(new Integer(rs.getInt(1)));
			}
			return respuestas;
		} catch (SQLException e) {
			log.debug("No se pudieron consultar las respuestas del cuestionario " + idCuestionario);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Registra las respuestas capturadas antes de que el cliente tenga contrato.
	 */
	public void insertarRespuestasPrecaptura(long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			// The zero contract id is stored as NULL, so the questionnaire stays unlinked.
			registraCuestionario(idCuestionario, respuestas, datos, true, 0, conn);
		} catch (SQLException e) {
			log.debug("No se pudo registrar la precaptura del cuestionario " + idCuestionario);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Registra las respuestas del cliente.
	 */
	public void insertarRespuestas(long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			registraCuestionario(idCuestionario, respuestas, datos, false, 0, conn);
		} catch (SQLException e) {
			log.debug("No se pudieron registrar las respuestas del cuestionario " + idCuestionario);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Cada respuesta debe ser del catalogo de la empresa, y una sola por pregunta; revisadas todas,
	 * se guarda el cuestionario y sus respuestas.
	 */
	private void registraCuestionario(long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos,
			boolean precaptura, long idContrato, Connection conn) throws SQLException, ContratacionException {
		if (respuestas == null || respuestas.isEmpty()) {
			throw new ContratacionException("El cuestionario " + idCuestionario + " no trae respuestas.");
		}
		// One prepared statement is reused for every answer, with its parameters rebound each
		// time.
		StringBuffer query = new StringBuffer("select id_pregunta from cuestionario_cat_respuesta where id_respuesta = ? and id_empresa = ?");
		PreparedStatement stmt = conn.prepareStatement(query.toString());
		HashSet preguntas = new HashSet();
		for (int i = 0; i < respuestas.size(); i++) {
			Integer idRespuesta = (Integer) respuestas.get(i);
			stmt.setInt(1, idRespuesta.intValue());
			stmt.setInt(2, datos.getIdEmpresa());
			ResultSet rs = stmt.executeQuery();
			// No row means the answer is not in the catalogue of this company, even if it exists
			// for another.
			if (!rs.next()) {
				throw new ContratacionException("La respuesta " + idRespuesta + " no es del cuestionario de la empresa " + datos.getIdEmpresa() + ".");
			}
			// HashSet.add returns false when the question was already seen. Example: answers 11
			// and 12 both belonging to question 3, so the second add fails and the save is
			// refused. The same answer listed twice is caught the same way.
			if (!preguntas.add(new Integer(rs.getInt(1)))) {
				throw new ContratacionException("La pregunta " + rs.getInt(1) + " tiene m\u00e1s de una respuesta.");
			}
		}
		stmt.close();

		query = new StringBuffer("insert into cuestionario (id_cuestionario, id_empresa, id_cliente, tipo_cliente, precaptura, id_contrato, fecha)");
		// The date is taken from the database clock at insert time, not supplied by the caller.
		query.append(" values (?, ?, ?, ?, ?, ?, sysdate)");
		stmt = conn.prepareStatement(query.toString());
		stmt.setLong(1, idCuestionario);
		stmt.setInt(2, datos.getIdEmpresa());
		stmt.setString(3, datos.getIdCliente());
		stmt.setString(4, datos.getTipoCliente());
		stmt.setString(5, precaptura ? "S" : "N");
		// 0 stands for no contract and is written as NULL, so vinculado does not count this row.
		if (idContrato == 0) {
			stmt.setNull(6, Types.NUMERIC);
		} else {
			stmt.setLong(6, idContrato);
		}
		stmt.executeUpdate();
		stmt.close();

		query = new StringBuffer("insert into cuestionario_respuesta (id_cuestionario, id_respuesta) values (?, ?)");
		stmt = conn.prepareStatement(query.toString());
		// One row per answer, in list order; the validation above already guarantees one answer
		// per question.
		for (int i = 0; i < respuestas.size(); i++) {
			stmt.setLong(1, idCuestionario);
			stmt.setInt(2, ((Integer) respuestas.get(i)).intValue());
			stmt.executeUpdate();
		}
		stmt.close();
	}

	/**
	 * Perfil que dan los puntos del ultimo cuestionario del cliente; null si no ha contestado
	 * ninguno.
	 */
	public PerfilClienteDTO obtenerPerfil(String idCliente, String tipoCliente) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			// Grouping by questionnaire sums the points of each one separately. The join drops
			// questionnaires with no answers.
			StringBuffer query = new StringBuffer("select q.id_cuestionario, q.id_empresa, sum(c.puntos) puntos");
			query.append(" from cuestionario q, cuestionario_respuesta r, cuestionario_cat_respuesta c");
			query.append(" where q.id_cliente = ? and q.tipo_cliente = ?");
			query.append(" and r.id_cuestionario = q.id_cuestionario and c.id_respuesta = r.id_respuesta");
			// Descending id puts the highest-numbered questionnaire first, and only that first row
			// is read. Example: answers worth 5, 10 and 20 give 35 points.
			query.append(" group by q.id_cuestionario, q.id_empresa order by q.id_cuestionario desc");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, idCliente);
			stmt.setString(2, tipoCliente);
			ResultSet rs = stmt.executeQuery();
			if (!rs.next()) {
				return null;
			}
			PerfilClienteDTO perfil = new PerfilClienteDTO();
			perfil.setIdCliente(idCliente);
			perfil.setTipoCliente(tipoCliente);
			perfil.setIdCuestionario(rs.getLong("id_cuestionario"));
			perfil.setPuntos(rs.getInt("puntos"));
			// The profile catalogue is looked up for the company of that questionnaire, not any
			// other.
			int idEmpresa = rs.getInt("id_empresa");
			// Closed before the stmt variable is reused for the second query.
			stmt.close();

			query = new StringBuffer("select id_perfil, descripcion from cuestionario_cat_perfil");
			// Example: with 35 points, a profile whose range is 30 to 40 matches. If ranges
			// overlap, the first row returned is taken.
			query.append(" where id_empresa = ? and ? between puntos_minimo and puntos_maximo");
			stmt = conn.prepareStatement(query.toString());
			stmt.setInt(1, idEmpresa);
			stmt.setInt(2, perfil.getPuntos());
			rs = stmt.executeQuery();
			// Points outside every range of the company raise an error rather than returning a
			// profile without an id.
			if (!rs.next()) {
				throw new ContratacionException("No hay perfil de la empresa " + idEmpresa + " para " + perfil.getPuntos() + " puntos.");
			}
			perfil.setIdPerfil(rs.getInt("id_perfil"));
			perfil.setDescripcion(rs.getString("descripcion"));
			return perfil;
		} catch (SQLException e) {
			log.debug("No se pudo obtener el perfil del cliente " + idCliente);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Vincula el cuestionario al contrato. El contrato debe ser del cliente que contesto el
	 * cuestionario (el guardado o, si aun no se guarda, el de los datos) y no tener otro
	 * cuestionario; si el cuestionario no se habia guardado, se guarda con sus respuestas.
	 */
	public void vincularContrato(long idContrato, long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			DatosCuestionarioPrecapturaVO guardado = obtenerDatosCuestionario(idCuestionario, conn);
			// A saved questionnaire's own client and company take precedence over what the caller
			// sends in datos.
			DatosCuestionarioPrecapturaVO cliente = guardado != null ? guardado : datos;
			// The contract number is checked as an account number in the registry, so the client
			// must have a current role on it.
			if (!pertenece(cliente.getIdEmpresa(), String.valueOf(idContrato), cliente.getTipoCliente(), cliente.getIdCliente(), conn)) {
				throw new ContratacionException("El contrato " + idContrato + " no es del cliente " + cliente.getIdCliente() + ".");
			}
			// Checked only after ownership, so a contract belonging to another client is reported
			// as such even if it is already linked.
			if (vinculado(idContrato, conn)) {
				throw new ContratacionException("El contrato " + idContrato + " ya tiene un cuestionario vinculado.");
			}
			if (guardado == null) {
				// Here respuestas and datos are required. The questionnaire is saved as not
				// precaptura, already linked to the contract.
				registraCuestionario(idCuestionario, respuestas, datos, false, idContrato, conn);
			} else {
				// Only the contract is set; the respuestas argument is ignored. Any contract the
				// questionnaire was linked to before is replaced.
				StringBuffer query = new StringBuffer("update cuestionario set id_contrato = ? where id_cuestionario = ?");
				PreparedStatement stmt = conn.prepareStatement(query.toString());
				stmt.setLong(1, idContrato);
				stmt.setLong(2, idCuestionario);
				stmt.executeUpdate();
				stmt.close();
			}
		} catch (SQLException e) {
			log.debug("No se pudo vincular el cuestionario " + idCuestionario + " al contrato " + idContrato);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Indica si el contrato ya tiene un cuestionario vinculado.
	 */
	public boolean contratoVinculado(long idContrato) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			return vinculado(idContrato, conn);
		} catch (SQLException e) {
			log.debug("No se pudo consultar el cuestionario del contrato " + idContrato);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * count(*) always returns one row, so next() is not checked; true when any questionnaire has
	 * this contract id.
	 */
	private boolean vinculado(long idContrato, Connection conn) throws SQLException {
		StringBuffer query = new StringBuffer("select count(*) from cuestionario where id_contrato = ?");
		PreparedStatement stmt = conn.prepareStatement(query.toString());
		stmt.setLong(1, idContrato);
		ResultSet rs = stmt.executeQuery();
		rs.next();
		return rs.getInt(1) > 0;
	}

	/**
	 * Empresa del tipo de la cuenta.
	 */
	public int obtenerIdEmpresa(int idCuenta) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			StringBuffer query = new StringBuffer("select t.id_empresa from bup_cuenta_contrato c, bup_tipo_cuenta_contrato t");
			query.append(" where c.no_cuenta = ? and t.id_tipo_cuenta = c.id_tipo_cuenta");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			// The numeric account is compared as text against no_cuenta. If several rows match,
			// the first one's company is returned.
			stmt.setString(1, String.valueOf(idCuenta));
			ResultSet rs = stmt.executeQuery();
			if (!rs.next()) {
				// A missing account is reported as an error instead of returning 0.
				throw new ContratacionException("La cuenta " + idCuenta + " no existe.");
			}
			return rs.getInt(1);
		} catch (SQLException e) {
			log.debug("No se pudo consultar la empresa de la cuenta " + idCuenta);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Indica si la cuenta existe entre las de la empresa.
	 */
	public boolean existeCuenta(int idEmpresa, String numeroCuenta) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			StringBuffer query = new StringBuffer("select count(*) from bup_cuenta_contrato c, bup_tipo_cuenta_contrato t");
			// Matching on company as well means an account of another company counts as missing.
			query.append(" where c.no_cuenta = ? and t.id_tipo_cuenta = c.id_tipo_cuenta and t.id_empresa = ?");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, numeroCuenta);
			stmt.setInt(2, idEmpresa);
			ResultSet rs = stmt.executeQuery();
			rs.next();
			return rs.getInt(1) > 0;
		} catch (SQLException e) {
			log.debug("No se pudo consultar la cuenta " + numeroCuenta);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Indica si la cuenta de la empresa es del cliente: la persona (numeroCliente, del tipo de
	 * persona tipoCliente) tiene un rol vigente en ella.
	 */
	public boolean perteneceCuenta(int idEmpresa, int idCuenta, String tipoCliente, String numeroCliente) throws Exception {
		Connection conn = null;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			return pertenece(idEmpresa, String.valueOf(idCuenta), tipoCliente, numeroCliente, conn);
		} catch (SQLException e) {
			log.debug("No se pudo consultar si la cuenta " + idCuenta + " es del cliente " + numeroCliente);
			throw new ContratacionException(e);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * The account must belong to a type of the given company and have a role with status 'VIG'
	 * held by the person with that id and person type. Any one such row is enough.
	 */
	private boolean pertenece(int idEmpresa, String noCuenta, String tipoCliente, String numeroCliente, Connection conn) throws SQLException {
		StringBuffer query = new StringBuffer("select count(*) from bup_cuenta_contrato c, bup_tipo_cuenta_contrato t, bup_persona_cuenta_rol r, bup_persona p");
		query.append(" where c.no_cuenta = ? and t.id_tipo_cuenta = c.id_tipo_cuenta and t.id_empresa = ?");
		query.append(" and r.no_cuenta = c.no_cuenta and r.status = 'VIG'");
		query.append(" and p.id_persona = r.id_persona and p.id_persona = ? and p.tipo_persona = ?");
		PreparedStatement stmt = conn.prepareStatement(query.toString());
		stmt.setString(1, noCuenta);
		stmt.setInt(2, idEmpresa);
		stmt.setString(3, numeroCliente);
		stmt.setString(4, tipoCliente);
		ResultSet rs = stmt.executeQuery();
		rs.next();
		return rs.getInt(1) > 0;
	}
}
