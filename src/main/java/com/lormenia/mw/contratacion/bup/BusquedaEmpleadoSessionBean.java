package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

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
 * Stateless session bean over the employees of the companies of the group (bup_empleado_ixe):
 * lists them, searches them with the person criteria, and activates an employee's account. Each
 * employee comes back as a Usuario, as BusquedaPersona.obtenEmpleado gives it.
 */
public class BusquedaEmpleadoSessionBean extends GenericSessionBean implements
		SessionBean, BusquedaEmpleadoSession_umtfe8_Intf {

	/**
	 * Logs under the name "moc", not under this class, so that logger name's configuration governs
	 * the output.
	 */
	private static Log log = LogFactory.getLog("moc");

	public BusquedaEmpleadoSessionBean() {
	}

	public void ejbCreate() {
	}

	/**
	 * Obtiene los empleados de la empresa con el status dado, ordenados por nombre.
	 * @param usuario usuario que realiza la consulta
	 * @param idEmpresa empresa del grupo donde trabajan
	 * @param status status del empleado (ACTIVO, INACTIVO)
	 * @return ArrayList de Usuario
	 */
	public ArrayList obtenEmpleados(Usuario usuario, int idEmpresa, String status)
			throws ContratacionException {
		// The search drops blank text criteria and an idPersona of 0, so only criteria that are
		// set narrow the list.
		return buscaEmpleadosNomina(usuario, idEmpresa, status, new CriterioBusqueda());
	}

	/**
	 * Busca entre los empleados de la empresa con el status dado los que cumplen los criterios:
	 * nombre, apellidos, CURP, NSS y RFC por el inicio del valor, sin importar mayusculas, e
	 * idPersona exacto. Los criterios vacios no filtran.
	 * @return ArrayList de Usuario
	 */
	public ArrayList buscaEmpleadosNomina(Usuario usuario, int idEmpresa, String status,
			CriterioBusqueda criterioBusqueda) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("BusquedaEmpleado.buscaEmpleadosNomina inicia");
		ArrayList empleados = new ArrayList();
		ArrayList valores = new ArrayList();
		StringBuffer query = new StringBuffer("select e.id_persona, e.clave_usuario, f.nombre, f.paterno, f.materno");
		query.append(" from bup_empleado_ixe e, bup_persona_fisica f, bup_persona p");
		query.append(" where f.id_persona = e.id_persona");
		query.append(" and p.id_persona = e.id_persona");
		query.append(" and e.id_empresa = ?");
		query.append(" and e.status = ?");
		// Each non-blank criterion appends exactly one placeholder and one value in the same
		// order, keeping valores aligned with the ? marks after the first two.
		agregaCriterio(query, valores, "f.nombre", criterioBusqueda.getNombre());
		agregaCriterio(query, valores, "f.paterno", criterioBusqueda.getApellidoPaterno());
		agregaCriterio(query, valores, "f.materno", criterioBusqueda.getApellidoMaterno());
		agregaCriterio(query, valores, "f.curp", criterioBusqueda.getCurp());
		agregaCriterio(query, valores, "f.nss", criterioBusqueda.getNss());
		agregaCriterio(query, valores, "p.rfc", criterioBusqueda.getRfc());
		// An idPersona of 0 means no filter, so person 0 cannot be searched for by id.
		if (criterioBusqueda.getIdPersona() != 0) {
			query.append(" and e.id_persona = ?");
			valores.add(new Integer(criterioBusqueda.getIdPersona()));
		}
		query.append(" order by f.paterno, f.materno, f.nombre");

		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idEmpresa);
			_Stmt.setString(2, status);
			// Placeholders 1 and 2 hold idEmpresa and status, and criterion values start at 3. For
			// example, with nombre and rfc set, nombre binds to 3 and rfc binds to 4.
			for (int i = 0; i < valores.size(); i++) {
				// setObject lets the Integer for idPersona and the String patterns share one loop.
				_Stmt.setObject(i + 3, valores.get(i));
			}
			ResultSet rsRes = _Stmt.executeQuery();
			while (rsRes.next()) {
				Usuario empleado = new Usuario();
				empleado.setIdPersona(rsRes.getInt("id_persona"));
				empleado.setIdUsuario(rsRes.getString("clave_usuario"));
				empleado.setNombreEmpleado(rsRes.getString("nombre"));
				// A null paterno or materno shows up as the text "null" in the surname, since
				// StringBuffer.append writes a null String that way.
				empleado.setApellidoEmpleado(new StringBuffer().append(rsRes.getString("paterno")).append(" ").append(rsRes.getString("materno")).toString());
				empleados.add(empleado);
			}
			rsRes.close();
			_Stmt.close();
		} catch (SQLException e) {
			log.debug("No se pudo consultar bup_empleado_ixe");
			throw new ContratacionException("Ocurri\u00f3 un error al buscar los empleados [" + e.getMessage() + "]");
		} finally {
			// The connection is handed back on every path, including when ContratacionException is
			// thrown.
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		Utilerias.despliegaMensajeConsola("BusquedaEmpleado.buscaEmpleadosNomina termina");
		return empleados;
	}

	/**
	 * Agrega a la consulta la condicion "empieza con" sobre la columna cuando el valor no esta
	 * vacio.
	 */
	private void agregaCriterio(StringBuffer query, ArrayList valores, String columna, String valor) {
		// Whitespace-only values count as empty. A value such as "  gar " becomes the pattern
		// "GAR%".
		if (valor != null && valor.trim().length() > 0) {
			// upper() on the column and toUpperCase on the value make the match case-insensitive.
			// Only a trailing % is added, and any % or _ inside the value keeps its LIKE meaning.
			query.append(" and upper(").append(columna).append(") like ?");
			valores.add(valor.trim().toUpperCase() + "%");
		}
	}

	/**
	 * Activa la cuenta del empleado: registra su numero de nomina y su clave de usuario y lo deja
	 * en status ACTIVO.
	 * @param usuario usuario que realiza la activacion
	 * @param idPersona persona del empleado
	 * @param idOriginal numero del empleado en la nomina
	 * @param claveUsuario clave de usuario del empleado
	 * @throws ContratacionException si el empleado no existe o su cuenta ya esta activa
	 */
	public void activaCuentaEmpleadoNomina(Usuario usuario, int idPersona, String idOriginal,
			String claveUsuario) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("BusquedaEmpleado.activaCuentaEmpleadoNomina inicia");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement("select status from bup_empleado_ixe where id_persona = ?");
			_Stmt.setInt(1, idPersona);
			ResultSet rsRes = _Stmt.executeQuery();
			if (!rsRes.next()) {
				throw new ContratacionException("El empleado [" + idPersona + "] no est\u00e1 registrado en la n\u00f3mina");
			}
			// Any status other than ACTIVO, null included, lets the activation go ahead.
			if ("ACTIVO".equals(rsRes.getString("status"))) {
				throw new ContratacionException("La cuenta del empleado [" + idPersona + "] ya est\u00e1 activa");
			}
			rsRes.close();
			_Stmt.close();

			// Sets the status, id_original and clave_usuario together, stamping the acting user
			// and the database time.
			StringBuffer query = new StringBuffer("update bup_empleado_ixe set status = 'ACTIVO', id_original = ?, clave_usuario = ?,");
			query.append(" usuario_ult_mod = ?, fecha_ult_mod = sysdate where id_persona = ?");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, idOriginal);
			_Stmt.setString(2, claveUsuario);
			// usuario must not be null; a NullPointerException here is not turned into
			// ContratacionException.
			_Stmt.setString(3, usuario.getIdUsuario());
			_Stmt.setInt(4, idPersona);
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException e) {
			log.debug("No se pudo activar la cuenta del empleado en bup_empleado_ixe");
			throw new ContratacionException("Ocurri\u00f3 un error al activar la cuenta del empleado [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		Utilerias.despliegaMensajeConsola("BusquedaEmpleado.activaCuentaEmpleadoNomina termina");
	}
}
