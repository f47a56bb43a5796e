package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateless session bean que valida que una persona tenga la informacion que pide la contratacion:
 * sus datos generales, una direccion completa, la vigencia de su identificacion y, para una
 * persona moral en el banco, su apoderado.
 */
public class ValidaPersonaSessionBean extends GenericSessionBean implements
		SessionBean, ValidaPersonaSessionBean_37mpdq_Intf {

	/**
	 * Logger category "moc" is the same one ComplementaDatosDao uses, so both classes log under
	 * one name.
	 */
	private static Log log = LogFactory.getLog("moc");

	public ValidaPersonaSessionBean() {
	}

	public void ejbCreate() {
	}

	/**
	 * Indica si la identificacion de la persona fisica sigue vigente: la vigencia de su tipo de
	 * identificacion (bup_documento_tmp) contada desde la fecha de expedicion. Un tipo sin vigencia
	 * no vence.
	 * @throws FormatoInvalidoException si la fecha de expedicion falta o no es dd/mm/aaaa
	 */
	public boolean identificacionVigente(PersonaFisica personaFisica)
			throws ContratacionException, FormatoInvalidoException {
		// Opens its own connection and returns it in finally, even when the lookup or the date
		// check throws.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			return identificacionVigente(personaFisica, _conn);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Works on the caller's connection and never closes it, so validaPersona can reuse the one it
	 * was given.
	 */
	private boolean identificacionVigente(PersonaFisica personaFisica, Connection _conn)
			throws ContratacionException, FormatoInvalidoException {
		String vigenciaUnidad = null;
		Integer vigenciaValor = null;
		try {
			PreparedStatement _Stmt = _conn.prepareStatement("select vigencia_unidad, vigencia_valor from bup_documento_tmp where id_documento = ?");
			_Stmt.setString(1, personaFisica.getIdTipoIdentifica());
			ResultSet rsRes = _Stmt.executeQuery();
			// With no row for the identification type, unit and value stay null and are passed to
			// Utilerias.esVigente as null.
			if (rsRes.next()) {
				vigenciaUnidad = rsRes.getString("vigencia_unidad");
				// getInt gives 0 for a SQL null, so a row with a null vigencia_valor arrives as 0,
				// not as null.
				vigenciaValor = new Integer(rsRes.getInt("vigencia_valor"));
			}
			rsRes.close();
			_Stmt.close();
		} catch (SQLException e) {
			log.debug("No se pudo consultar la vigencia de la identificacion (bup_documento_tmp)");
			// SQL errors are rewrapped as ContratacionException with the driver message; only a
			// date problem leaves as FormatoInvalidoException.
			throw new ContratacionException("No se pudo obtener la vigencia de la identificaci\u00f3n [" + e.getMessage() + "]");
		}
		return Utilerias.esVigente(personaFisica.getExpedicionComprobante(), vigenciaValor, vigenciaUnidad);
	}

	/**
	 * Revisa los datos generales de la persona. La conexion es la del llamador (la persona puede no
	 * estar registrada aun); no se cierra aqui. Sin conexion del llamador se usa una propia.
	 * @return Vector con el nombre de cada dato que falta; vacio si la persona esta completa
	 */
	public Vector validaPersona(Persona persona, Connection connection) throws ContratacionException {
		// A null connection means this call owns one. It recurses with a fresh connection and
		// closes it in finally. A caller's connection is never closed here.
		if (connection == null) {
			Connection _conn = OracleConnection.getUniqueInstance().getConnection();
			try {
				return validaPersona(persona, _conn);
			} finally {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
		}
		Vector vDatosFaltantes = new Vector();
		// A Persona that is neither moral nor fisica yields an empty Vector, so it counts as
		// complete.
		if (persona instanceof PersonaMoral) {
			PersonaMoral personaMoral = (PersonaMoral) persona;
			if (esVacio(personaMoral.getRazonSocial()))
				vDatosFaltantes.add("Raz\u00f3n social");
			if (esVacio(personaMoral.getRfc()))
				vDatosFaltantes.add("RFC");
			if (esVacio(personaMoral.getIdPais()))
				vDatosFaltantes.add("Nacionalidad");
			if (esVacio(personaMoral.getFechaConstitucion()))
				vDatosFaltantes.add("Fecha de constituci\u00f3n");
		} else if (persona instanceof PersonaFisica) {
			PersonaFisica personaFisica = (PersonaFisica) persona;
			if (esVacio(personaFisica.getNombre()))
				vDatosFaltantes.add("Nombre");
			if (esVacio(personaFisica.getPaterno()))
				vDatosFaltantes.add("Apellido paterno");
			// Nacionalidad and apellido materno never both appear: with no country the materno
			// check does not run.
			if (esVacio(personaFisica.getIdPais()))
				vDatosFaltantes.add("Nacionalidad");
			// El apellido materno se pide solo a los nacionales (pais 48).
			else if ("48".equals(personaFisica.getIdPais()) && esVacio(personaFisica.getMaterno()))
				vDatosFaltantes.add("Apellido materno");
			if (esVacio(personaFisica.getFechaNacimiento()))
				vDatosFaltantes.add("Fecha de nacimiento");
			if (esVacio(personaFisica.getIdTipoIdentifica()))
				vDatosFaltantes.add("Tipo de identificaci\u00f3n");
			if (esVacio(personaFisica.getNoIdentificacion()))
				vDatosFaltantes.add("N\u00famero de identificaci\u00f3n");
			// The validity query runs only when both the expedicion date and the identification
			// type are present.
			if (esVacio(personaFisica.getExpedicionComprobante())) {
				vDatosFaltantes.add("Fecha de expedici\u00f3n de la identificaci\u00f3n");
			} else if (!esVacio(personaFisica.getIdTipoIdentifica())) {
				try {
					if (!identificacionVigente(personaFisica, connection))
						vDatosFaltantes.add("Identificaci\u00f3n vigente");
				} catch (FormatoInvalidoException fie) {
					// An unparseable expedicion date reports the same field name as a missing one.
					vDatosFaltantes.add("Fecha de expedici\u00f3n de la identificaci\u00f3n");
				}
			}
		}
		return vDatosFaltantes;
	}

	/**
	 * Valida a la persona para una relacion con una cuenta del banco: lo de validaPersonaOperadora
	 * y, para una persona moral, un apoderado vigente.
	 * @throws FaltaRelacionPersonaException si la persona moral no tiene apoderado vigente
	 */
	public void validaPersonaBanco(Usuario usuario, Persona persona) throws ContratacionException,
			FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException {
		// General data and address are checked first. The apoderado query runs only if they pass,
		// on a second connection opened after the first is closed.
		validaPersonaOperadora(usuario, persona);
		if (persona instanceof PersonaMoral && !tieneApoderado(persona.getIdPersona())) {
			throw new FaltaRelacionPersonaException("La persona moral [" + persona.getIdPersona() + "] no tiene registrado un apoderado vigente");
		}
	}

	/**
	 * Valida los datos generales de la persona y que tenga una direccion completa.
	 * @throws FaltaInfGeneralException con los datos que faltan
	 * @throws FaltaDireccionException si no tiene una direccion activa completa
	 */
	public void validaPersonaOperadora(Usuario usuario, Persona persona) throws ContratacionException,
			FaltaDireccionException, FaltaInfGeneralException {
		// One connection serves both the data check and the address query, and it is closed in
		// finally on every path.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			Vector vDatosFaltantes = validaPersona(persona, _conn);
			// General data is reported before the address, so a person missing both only gets
			// FaltaInfGeneralException.
			if (vDatosFaltantes.size() > 0) {
				throw new FaltaInfGeneralException("Debe ingresar los datos que se indican: " + vDatosFaltantes.toString());
			}
			if (!tieneDireccionCompleta(persona.getIdPersona(), _conn)) {
				throw new FaltaDireccionException("La persona [" + persona.getIdPersona() + "] no tiene registrada una direcci\u00f3n completa");
			}
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Valida los campos que pide la creacion de la cuenta no eje y del cliente bancario: los datos
	 * generales y una direccion completa.
	 * @throws ContratacionException con todos los datos que faltan
	 */
	public void validaPersonaCuentaNoEje(Persona persona, Producto producto, Usuario usuario)
			throws ContratacionException {
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Unlike validaPersonaOperadora, a missing address joins the same list so one
			// exception names everything. Missing RFC and address gives "[RFC, Dirección]".
			Vector vDatosFaltantes = validaPersona(persona, _conn);
			if (!tieneDireccionCompleta(persona.getIdPersona(), _conn))
				vDatosFaltantes.add("Direcci\u00f3n");
			if (vDatosFaltantes.size() > 0) {
				throw new ContratacionException("Para contratar " + producto.getIdTipoCuenta() + " debe ingresar los datos que se indican: " + vDatosFaltantes.toString());
			}
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Una direccion activa con calle y numero, colonia, codigo postal, delegacion o municipio y
	 * entidad federativa.
	 */
	private boolean tieneDireccionCompleta(int idPersona, Connection _conn) throws ContratacionException {
		// One active row with all five columns non-null is enough; other rows of the person do not
		// matter.
		StringBuffer query = new StringBuffer("select count(*) from bup_direccion");
		query.append(" where id_persona = ? and status = 'ACTIVO'");
		query.append(" and calle_y_numero is not null and colonia is not null and codigo_postal is not null");
		query.append(" and delegacion_municipio is not null and entidad_federativa is not null");
		return cuenta(query.toString(), idPersona, _conn) > 0;
	}

	/**
	 * El apoderado es la relacion vigente (VIG) de tipo 6 de la persona moral, como la lee
	 * BusquedaPersona.buscaApoderado.
	 */
	private boolean tieneApoderado(int idPersona) throws ContratacionException {
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			return cuenta("select count(*) from bup_instancia_relacion where id_persona_1 = ? and id_tipo_relacion = 6 and status = 'VIG'", idPersona, _conn) > 0;
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Binds idPersona as the only parameter, so the query needs exactly one placeholder and must
	 * return the number in column 1.
	 */
	private int cuenta(String query, int idPersona, Connection _conn) throws ContratacionException {
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query);
			_Stmt.setInt(1, idPersona);
			ResultSet rsRes = _Stmt.executeQuery();
			// count(*) always yields exactly one row, so the result of next() is not checked.
			rsRes.next();
			int total = rsRes.getInt(1);
			rsRes.close();
			_Stmt.close();
			return total;
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo validar a la persona [" + e.getMessage() + "]");
		}
	}

	/**
	 * A string made only of whitespace counts as empty.
	 */
	private boolean esVacio(String valor) {
		return valor == null || valor.trim().length() == 0;
	}
}
