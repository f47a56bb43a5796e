/*
 * Each public method takes a connection from the OracleConnection singleton before its try, runs
 * all its statements on that one connection and returns it in finally, so an error after the
 * connection is obtained still releases it. SQLException is rewrapped as ContratacionException.
 * Registration and change validate the relation type through validaTipoRelacion and then pass the
 * attribute list to registraAtributos. Both updates require status VIG, so an instance that has
 * been cancelled can no longer be changed or cancelled.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.AtributoRelacion;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean que registra, modifica y borra las relaciones entre dos personas (cónyuge,
 * accionista, apoderado...): la instancia de la relación en bup_instancia_relacion y sus
 * atributos en bup_instancia_atributo_rel, que ConsultaRelacionesPersonaSession lee. Solo las
 * relaciones vigentes (VIG) se consultan, modifican o borran; borrar una relación la deja
 * cancelada (CAN) con sus atributos.
 */
public class RegistroRelacionPersonaSessionBean extends GenericSessionBean implements SessionBean, RegistroRelacionPersonaSessionBean_axdfvg_Intf {

	/**
	 * Values of bup_instancia_relacion.status: the duplicate count and both updates match VIG
	 * only, and cancelling writes CAN.
	 */
	private static final String VIGENTE = "VIG";
	private static final String CANCELADA = "CAN";

	private static Log log = LogFactory.getLog("moc");

	public RegistroRelacionPersonaSessionBean() {
		super();
	}

	/**
	 * Nothing to prepare: the bean holds no instance state, since each method opens and closes its
	 * own connection.
	 */
	public void ejbCreate() {
	}

	/**
	 * Registra la relación de la persona 1 con la persona 2 y sus atributos. El tipo de relación
	 * debe existir y las personas no deben tener ya una relación vigente del mismo tipo. El
	 * identificador de la instancia sale de bup_instancia_relacion_seq y se deja en la relación.
	 */
	public void registraRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws ContratacionException {
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The type check runs first, so an unknown type fails before the duplicate count, the
			// sequence or any insert.
			validaTipoRelacion(_conn, relacionPersonas.getIdTipoRelacion());
			StringBuffer query = new StringBuffer("select count(*) from bup_instancia_relacion");
			query.append(" where id_persona_1 = ? and id_persona_2 = ? and id_tipo_relacion = ? and status = ?");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, relacionPersonas.getIdPersona1());
			_Stmt.setInt(2, relacionPersonas.getIdPersona2());
			_Stmt.setString(3, relacionPersonas.getIdTipoRelacion());
			_Stmt.setString(4, VIGENTE);
			// Example: with a VIG row for persons 10 and 20 of the same type the count is 1 and
			// registration stops; a CAN row, or a VIG row stored as 20 and 10, is not counted.
			int existentes = cuenta(_Stmt);
			if (existentes > 0) {
				throw new ContratacionException("La persona [" + relacionPersonas.getIdPersona1()
						+ "] ya tiene una relación vigente de tipo [" + relacionPersonas.getIdTipoRelacion()
						+ "] con la persona [" + relacionPersonas.getIdPersona2() + "]");
			}

			// The id is drawn from the sequence in its own query, so it is known before the insert
			// and can be reused for the attribute rows and set on the argument. nextval from dual
			// returns one row, so rs.next() is not tested.
			_Stmt = _conn.prepareStatement("select bup_instancia_relacion_seq.nextval from dual");
			ResultSet rs = _Stmt.executeQuery();
			rs.next();
			int idInstancia = rs.getInt(1);
			rs.close();
			_Stmt.close();

			query = new StringBuffer("insert into bup_instancia_relacion (id_instancia_relacion, id_tipo_relacion,");
			query.append(" id_persona_1, id_persona_2, status, usuario_ult_mod, fecha_ult_mod)");
			// Seven columns against six placeholders: fecha_ult_mod comes from the database's
			// sysdate.
			query.append(" values (?, ?, ?, ?, ?, ?, sysdate)");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idInstancia);
			_Stmt.setString(2, relacionPersonas.getIdTipoRelacion());
			_Stmt.setInt(3, relacionPersonas.getIdPersona1());
			_Stmt.setInt(4, relacionPersonas.getIdPersona2());
			_Stmt.setString(5, VIGENTE);
			_Stmt.setString(6, claveUsuario(usuario));
			_Stmt.executeUpdate();
			_Stmt.close();

			registraAtributos(_conn, idInstancia, relacionPersonas.getAtributos());
			// Set only after the instance and all its attributes are written, so on failure the
			// argument keeps its previous id.
			relacionPersonas.setIdInstanciaRelacion(idInstancia);
			log.debug("Relación registrada [" + idInstancia + "]");
		} catch (SQLException e) {
			// The SQLException is not attached; only its message reaches the caller.
			throw new ContratacionException("Ocurrió un error al registrar la relación de la persona ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Cambia el tipo y las personas de una relación vigente y reemplaza sus atributos por los de
	 * la relación dada.
	 */
	public void modificaRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws ContratacionException {
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			validaTipoRelacion(_conn, relacionPersonas.getIdTipoRelacion());
			StringBuffer query = new StringBuffer("update bup_instancia_relacion set id_tipo_relacion = ?,");
			query.append(" id_persona_1 = ?, id_persona_2 = ?, usuario_ult_mod = ?, fecha_ult_mod = sysdate");
			// Updating only VIG rows gives zero affected rows both for an unknown id and for a
			// cancelled instance, and both cases raise the exception below.
			query.append(" where id_instancia_relacion = ? and status = ?");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, relacionPersonas.getIdTipoRelacion());
			_Stmt.setInt(2, relacionPersonas.getIdPersona1());
			_Stmt.setInt(3, relacionPersonas.getIdPersona2());
			_Stmt.setString(4, claveUsuario(usuario));
			_Stmt.setInt(5, relacionPersonas.getIdInstanciaRelacion());
			_Stmt.setString(6, VIGENTE);
			int modificadas = _Stmt.executeUpdate();
			_Stmt.close();
			if (modificadas == 0) {
				throw new ContratacionException("No existe la relación vigente ["
						+ relacionPersonas.getIdInstanciaRelacion() + "]");
			}

			// Attributes are replaced, not merged: every existing row of the instance is deleted
			// and the given list inserted, so a null list leaves the relation with no attributes.
			_Stmt = _conn.prepareStatement("delete from bup_instancia_atributo_rel where id_instancia_relacion = ?");
			_Stmt.setInt(1, relacionPersonas.getIdInstanciaRelacion());
			_Stmt.executeUpdate();
			_Stmt.close();
			registraAtributos(_conn, relacionPersonas.getIdInstanciaRelacion(), relacionPersonas.getAtributos());
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al modificar la relación de la persona ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Cancela una relación vigente; la instancia y sus atributos se conservan con status CAN.
	 */
	public void borraRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws ContratacionException {
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			StringBuffer query = new StringBuffer("update bup_instancia_relacion set status = ?,");
			query.append(" usuario_ult_mod = ?, fecha_ult_mod = sysdate");
			query.append(" where id_instancia_relacion = ? and status = ?");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, CANCELADA);
			_Stmt.setString(2, claveUsuario(usuario));
			_Stmt.setInt(3, relacionPersonas.getIdInstanciaRelacion());
			_Stmt.setString(4, VIGENTE);
			int borradas = _Stmt.executeUpdate();
			_Stmt.close();
			// Example: the first cancel of an instance updates one row; a second call finds no VIG
			// row, updates zero rows and throws.
			if (borradas == 0) {
				throw new ContratacionException("No existe la relación vigente ["
						+ relacionPersonas.getIdInstanciaRelacion() + "]");
			}
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al borrar la relación de la persona ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	private void validaTipoRelacion(Connection _conn, String idTipoRelacion) throws SQLException,
			ContratacionException {
		PreparedStatement _Stmt = _conn.prepareStatement("select count(*) from bup_tipo_relacion where id_tipo_relacion = ?");
		_Stmt.setString(1, idTipoRelacion);
		// A null idTipoRelacion binds as SQL NULL, which equals nothing, so the count is 0 and the
		// type is reported as missing.
		if (cuenta(_Stmt) == 0) {
			throw new ContratacionException("No existe el tipo de relación [" + idTipoRelacion + "]");
		}
	}

	/**
	 * Los atributos (AtributoRelacion) de la relación: su identificador y su valor; una lista nula
	 * no registra ninguno.
	 */
	private void registraAtributos(Connection _conn, int idInstancia, ArrayList atributos) throws SQLException {
		if (atributos == null) {
			return;
		}
		StringBuffer query = new StringBuffer("insert into bup_instancia_atributo_rel (id_instancia_relacion,");
		query.append(" id_atributo, valor) values (?, ?, ?)");
		// One statement serves every attribute, with clearParameters before each rebinding; an
		// empty list prepares and closes it without inserting anything.
		PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
		for (int i = 0; i < atributos.size(); i++) {
			// An element that is not an AtributoRelacion throws ClassCastException, which the
			// callers' catch of SQLException lets through, though their finally still closes the
			// connection.
			AtributoRelacion atributo = (AtributoRelacion) atributos.get(i);
			_Stmt.clearParameters();
			_Stmt.setInt(1, idInstancia);
			_Stmt.setInt(2, atributo.getIdAtributo());
			_Stmt.setString(3, atributo.getValorAtributo());
			_Stmt.executeUpdate();
		}
		_Stmt.close();
	}

	/**
	 * Runs the count and closes both the result set and the statement it was given, so callers
	 * cannot reuse that statement; a query with no result row yields 0.
	 */
	private int cuenta(PreparedStatement _Stmt) throws SQLException {
		ResultSet rs = _Stmt.executeQuery();
		int registros = 0;
		if (rs.next()) {
			registros = rs.getInt(1);
		}
		rs.close();
		_Stmt.close();
		return registros;
	}

	/**
	 * A null user stores null as usuario_ult_mod instead of failing.
	 */
	private String claveUsuario(Usuario usuario) {
		return usuario != null ? usuario.getIdUsuario() : null;
	}
}
