/*
 * Keeps a person's contact media and phone numbers in Oracle tables, checks phone numbers against
 * a numbering-series table, and pushes phone changes to two remote connector beans. The lifecycle
 * methods look up three remote beans through JNDI on create and activate and drop them on
 * passivate and remove. Most public methods take a connection from the OracleConnection singleton,
 * run prepared statements and return the connection in a finally block, reporting SQL errors as
 * ContratacionException. Registering and modifying a phone share one connection across
 * validaTelefono, the telefonoExistente duplicate check and the write. Modifications are then
 * recorded in the bitacora through operacionBitacoraBean, with the original and new objects.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * The three connector references are instance state. ejbCreate and ejbActivate build them and
 * ejbPassivate and ejbRemove clear them, so a business method that reaches a connector needs the
 * bean created or activated first.
 */
public class RegistroMedioContactoPersonaSessionBean extends GenericSessionBean implements SessionBean, RegistroMedioContactoPersonaSessionBean_x01on4_Intf {

	/**
	 * One logger shared by all instances under the name "moc". It is used only for debug traces of
	 * queries and of bitacora failures.
	 */
	private static Log log = LogFactory.getLog("moc");
	/**
	 * Remote bank connector. Only modificaTelefonoBanco uses it, to update phone 1, phone 2 or the
	 * fax of a person with a RIM number.
	 */
	private PHXContratacionSession conectorBancoBean;
	/**
	 * Remote brokerage connector. modificaTelefonoOperadora uses it to read and rewrite the holder
	 * information of each operator account.
	 */
	private BrokeragehouseService conectorOperadoraBean;
	/**
	 * Audit bean, called after a medio de contacto or phone modification has executed.
	 */
	private OperacionBitacoraSession operacionBitacoraBean;

	/**
	 * Creates each remote bean from its home. Any failure in lookup or create, whether naming,
	 * remote or create, becomes a CreateException that carries only the original message.
	 */
	public void ejbCreate() throws CreateException {
		try {
			Context initial = new InitialContext();
			PHXContratacionSessionHome conectorBancoHome;
			// The bank home is resolved through the getInitialContext() inherited from
			// GenericSessionBean, while the other two homes use the local InitialContext created
			// just above.
			conectorBancoHome = (PHXContratacionSessionHome) this.getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBancoBean = conectorBancoHome.create();
			BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome) initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();

			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) initial.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();

		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}
	
	/**
	 * Repeats the ejbCreate lookups because ejbPassivate nulls all three references. Here a
	 * failure surfaces as an EJBException instead.
	 */
	public void ejbActivate() throws EJBException {
		try {
			Context initial = new InitialContext();
			PHXContratacionSessionHome conectorBancoHome;
			conectorBancoHome = (PHXContratacionSessionHome) this.getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBancoBean = conectorBancoHome.create();
			BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome) initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();

			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) initial.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}
	
	/**
	 * Releases the remote references. Until ejbActivate recreates them, every connector call would
	 * hit a null field.
	 */
	public void ejbPassivate() {
		conectorBancoBean = null;
		conectorOperadoraBean = null;
		operacionBitacoraBean = null;
	}

	public void ejbRemove() {
		conectorBancoBean = null;
		conectorOperadoraBean = null;
		operacionBitacoraBean = null;
	}

	/**
	 * Validates the value, draws a new id from bup_medio_contacto_seq, stores that id on the
	 * caller's medioContacto and inserts the row with sysdate as the modification date.
	 * personaActual and usuario are dereferenced, so both must be non-null.
	 */
	public void registraMedioContacto(Persona personaActual, MedioContacto medioContacto, Usuario usuario) throws ContratacionException {

		Connection _conn = null;
		PreparedStatement _Stmt = null;

		StringBuffer query = new StringBuffer("insert into bup_medio_contacto (id_medio, id_persona, id_tipo_medcon, valor, usuario_ult_mod, fecha_ult_mod, medcon_fe)");
		query.append(" values (?, ?, ?, ?, ?, sysdate, ?)");

		// solo se valida la parte del valor anterior al primer "-"
		String valorTemp = medioContacto.getValor();
		// Only the part before the first "-" is validated, but the full original value is the one
		// inserted. For example, "55-1234" validates "55" (length 2) and passes, "5-abc" validates
		// "5" and is rejected, and "-x" validates "" and is rejected.
		if (valorTemp != null && valorTemp.indexOf("-") > -1) {
			valorTemp = valorTemp.substring(0, valorTemp.indexOf("-"));
		}

		if (valorTemp == null || valorTemp.trim().length() <= 1) {
			throw new ContratacionException("Debe proporcionar el valor del medio que desea registrar.");
		}
		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();

			// obtiene el siguiente valor de la secuencia bup_medio_contacto_seq
			PreparedStatement _StmtSeq = _conn.prepareStatement("select bup_medio_contacto_seq.nextval from dual");
			ResultSet rsRes = _StmtSeq.executeQuery();
			if (rsRes != null) {
				rsRes.next();
				// The new id is set on the caller's object before the insert runs. If the insert
				// fails, the object still holds the sequence number already consumed.
				medioContacto.setIdMedioContacto(rsRes.getInt("NEXTVAL"));
			} else
				throw new ContratacionException("No se pudo obtener el folio del medio de contacto");

			// fecha_ult_mod is filled by sysdate in the SQL, so six placeholders remain, bound in
			// column-list order.
			_Stmt = _conn.prepareStatement(query.toString());

			_Stmt.setInt(1, medioContacto.getIdMedioContacto());
			_Stmt.setInt(2, personaActual.getIdPersona());
			_Stmt.setString(3, medioContacto.getIdTipoMedioContacto());
			_Stmt.setString(4, medioContacto.getValor());
			_Stmt.setString(5, usuario.getIdUsuario());
			_Stmt.setString(6, medioContacto.getMedconFE());
			_Stmt.executeUpdate();
		} catch (SQLException sqle) {
			// A failure of either the sequence query or the insert is reported through this same
			// message.
			throw new ContratacionException("No se pudo obtener el folio del medio de contacto [" + sqle.getMessage() + "]");
		} finally {
			// The statement is closed before the connection is returned. Because an exception
			// thrown in finally replaces any pending one, a close failure here hides an earlier
			// error from the try block.
			try {
				if (_Stmt != null)
					_Stmt.close();
				if (_conn != null)
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (SQLException e) {
				throw new ContratacionException("No se pudo cerrar la conexi\u00f3n al insertar el medio de contacto [" + e.getMessage() + "]");
			}
		}
	}

	/**
	 * Applies the same value rule as registraMedioContacto and updates the row by id_medio. The
	 * audit step runs only if the update block finished, because any exception from that block
	 * leaves the method first.
	 */
	public void modificaMedioContacto(MedioContacto medioContacto, Usuario usuario, MedioContacto medioContactoOriginal) throws ContratacionException {
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		StringBuffer query = new StringBuffer("update bup_medio_contacto");
		query.append(" set id_tipo_medcon = ?, valor = ?, usuario_ult_mod = ?, fecha_ult_mod = sysdate, medcon_fe = ?");
		query.append(" where id_medio = ?");

		// solo se valida la parte del valor anterior al primer "-"
		String valorTemp = medioContacto.getValor();
		if (valorTemp != null && valorTemp.indexOf("-") > -1) {
			valorTemp = valorTemp.substring(0, valorTemp.indexOf("-"));
		}

		if (valorTemp == null || valorTemp.trim().length() <= 1) {
			throw new ContratacionException("Debe proporcionar el valor del medio que desea modificar.");
		}

		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();

			_Stmt = _conn.prepareStatement(query.toString());

			// Placeholders follow the SET clause order, with id_medio last for the WHERE clause.
			_Stmt.setString(1, medioContacto.getIdTipoMedioContacto());
			_Stmt.setString(2, medioContacto.getValor());
			_Stmt.setString(3, usuario.getIdUsuario());
			_Stmt.setString(4, medioContacto.getMedconFE());
			_Stmt.setInt(5, medioContacto.getIdMedioContacto());
			_Stmt.executeUpdate();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo modificar el medio de contacto [" + sqle.getMessage() + "]");
		} finally {
			try {
				if (_Stmt != null)
					_Stmt.close();
				if (_conn != null)
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (SQLException e) {
				throw new ContratacionException("No se pudo modificar el medio de contacto [" + e.getMessage() + "]");
			}
		}

		try {
			// The audit entry is written only when a user is supplied.
			if (usuario != null) { // si tiene usuario, sino no
				ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
				HashMap detalleOperacion = new HashMap();
				ArrayList arregloObjetos = new ArrayList();
				arregloObjetos.add(medioContactoOriginal);
				arregloObjetos.add(medioContacto);
				// The detail map is keyed by the MedioContacto class name. Its list holds the
				// original object first and the modified one second.
				detalleOperacion.put("com.lormenia.bean.bup.MedioContacto", arregloObjetos);

				bitDto.setDetalleOperacion(detalleOperacion);
				bitDto.setObjetoOperacion("CAMBMEDCONT");
				bitDto.setTipoOperacion(2);

				operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
			}
		} catch (RemoteException re) {
			throw new ContratacionException(re);
		} catch (BitacoraException be) {
			log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <modificaMedioContacto>");
			be.printStackTrace();
		}
	}

	/**
	 * Deletes by id_medio only. usuario takes no part, and no audit entry is written.
	 */
	public void borraMedioContacto(MedioContacto medioContacto, Usuario usuario) throws ContratacionException {
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		StringBuffer query = new StringBuffer("delete from bup_medio_contacto");
		query.append(" where id_medio = ?");

		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, medioContacto.getIdMedioContacto());
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo eliminar el medio de contacto [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}

	}

	/**
	 * Returns "OK" when the number matches a row in bup_serie_cofetel; otherwise it returns a
	 * user-facing message rather than throwing. It throws only on SQL errors. On a match it fills
	 * telefono with nir, network type, modality, provider, town and state, which the callers then
	 * write. A caller-supplied connection is used and left open; with null it opens and closes its
	 * own.
	 */
	public String validaTelefono(Telefono telefono, Connection _conn) throws ContratacionException {
		PreparedStatement _Stmt = null;
		String nir = "";
		String serie = "";
		String tipo_red = "";
		String modalidad = "";
		String no_ini = "";
		String no_fin = "";
		String num_procesado = "";
		String razon_social = "";
		String poblacion = "";
		String estado = "";
		StringBuffer query = new StringBuffer();
		String sMensaje = "";
		// The first six digits form the nir_serie key and the rest are compared against the
		// no_ini..no_fin range. For example, "5512345678" gives nir_serie "551234" and number
		// "5678".
		int nPosNirSerie = 6;
		ResultSet rsRes = null;
		boolean seEncontroNumero = false;
		boolean llegoConexion = true;


		// getNumeroLocal must be non-null here. Both callers trim it before calling.
		num_procesado = telefono.getNumeroLocal();

		// Any non-digit returns the message at once, so "55 1234 5678" fails because of its
		// spaces. An empty string passes this loop and then fails the length check.
		char[] digitos = num_procesado.toCharArray();
		for (int dig = 0; dig < digitos.length; dig++) {
			if (!Character.isDigit(digitos[dig])) {
				return "EL N\u00daMERO CAPTURADO DEBE ESTAR FORMADO \u00daNICAMENTE POR D\u00cdGITOS [0-9]";
			}
		}

		// Si el numero tiene menos de 10 caracteres, no tiene caso significa
		// que no es valido, ya que todos los telefonos se conforman de 10
		// digitos
		if (!(num_procesado.length() >= 10))
			return "EL N\u00daMERO CAPTURADO DEBE SER DE LONGITUD 10 Y USTED DIGIT\u00d3 " + num_procesado.length() + " d\u00edgito(s)";

		// The "044" prefix is stripped only after the length reaches at least 10. For example,
		// "0445512345678" (13 digits) becomes "5512345678" and goes on, while "0445512345" (10
		// digits) becomes 7 digits and fails the next check. An 11-digit number without the prefix
		// fails that check and reports 11.
		if (num_procesado.startsWith("044"))
			num_procesado = num_procesado.substring(3);

		// Despues de quitarle los 044 al CPP, tambien la longitud debe ser de
		// 10 si hubiera escrito de mas
		if (!(num_procesado.length() == 10))
			return "EL N\u00daMERO CAPTURADO DEBE SER DE LONGITUD 10 Y USTED DIGIT\u00d3 " + num_procesado.length() + " d\u00edgito(s)";

		// llegoConexion records whether the connection came from the caller. The finally block
		// uses it to close only a connection opened here.
		if (_conn == null) {
			llegoConexion = false;
			_conn = OracleConnection.getUniqueInstance().getConnection();
		}
		// no_ini and no_fin are compared with quoted string values. The string order matches
		// numeric order only when both sides have the same number of digits.
		query.append("select s.nir, s.serie, s.tipo_red, s.modalidad, s.razon_social, s.no_ini, s.no_fin, s.id_poblacion_cofetel, p.descripcion desc_poblacion, s.id_estado_cofetel, s.id_proveedor");
		query.append(" from bup_serie_cofetel s, bup_poblacion_cofetel p");
		query.append(" where s.nir_serie = '");
		query.append(num_procesado.substring(0, nPosNirSerie));
		query.append("' and s.no_ini <= '");
		query.append(num_procesado.substring(nPosNirSerie));
		query.append("' and s.no_fin >= '");
		query.append(num_procesado.substring(nPosNirSerie));
		query.append("'");
		// The join to bup_poblacion_cofetel supplies the town description stored on telefono.
		query.append(" and s.id_poblacion_cofetel = p.id_poblacion_cofetel");

		try {
			_Stmt = _conn.prepareStatement(query.toString());
			rsRes = _Stmt.executeQuery();
			log.debug(query.toString());
			log.debug("nir_serie [" + num_procesado.substring(0, nPosNirSerie) + "]");
			log.debug("no [" + num_procesado.substring(nPosNirSerie) + "]");
			// If several series rows match, each row overwrites the telefono fields in turn, so
			// the last row read wins.
			while (rsRes.next()) {
				telefono.setNir(rsRes.getString("nir"));
				serie = rsRes.getString("serie");
				telefono.setTipoRed(rsRes.getString("tipo_red"));
				telefono.setModalidad(rsRes.getString("modalidad"));
				telefono.setIdProveedor(rsRes.getInt("id_proveedor"));
				razon_social = rsRes.getString("razon_social");
				no_ini = rsRes.getString("no_ini");
				no_fin = rsRes.getString("no_fin");
				telefono.setPoblacion(rsRes.getString("desc_poblacion"));
				telefono.setIdPoblacionCofetel(rsRes.getInt("id_poblacion_cofetel"));
				telefono.setEstado(rsRes.getString("id_estado_cofetel"));
				telefono.setIdEstadoCofetel(rsRes.getString("id_estado_cofetel"));
				sMensaje = "OK";// todo va muy bien, el telefono se identifico
								// correctamente
				seEncontroNumero = true;
				if (tipo_red.equals("MOVIL") && modalidad.equals("CPP")) {
					num_procesado = "044 (" + nir + ") " + serie + "-" + num_procesado.substring(nPosNirSerie);
					continue;
				}
				num_procesado = "(" + nir + ") " + serie + "-" + num_procesado.substring(nPosNirSerie);
			}

			// seEncontroNumero, not sMensaje, decides the result, so a query with no rows gives
			// the not-found message.
			if (seEncontroNumero)
				return sMensaje;
			else
				return "EL N\u00daMERO TELEF\u00d3NICO QUE CAPTUR\u00d3 NO SE ENCUENTRA EN LOS REGISTROS DE LA COFETEL, FAVOR DE VERIFICAR. ";

		} catch (SQLException sqle) {
			throw new ContratacionException("NO SE PUDO REALIZAR LA CONSULTA DE LOS DATOS DE VALIDACI\u00d3N DE TEL\u00c9FONO [" + sqle.getMessage() + "]");
		}

		finally {
			try {
				if (_Stmt != null)
					_Stmt.close();
			} catch (SQLException e) {
				throw new ContratacionException("NO SE PUDO REALIZAR LA CONSULTA DE LOS DATOS DE VALIDACI\u00d3N DE TEL\u00c9FONO [" + e.getMessage() + "]");
			}
			// A connection passed in by registraTelefono or modificaTelefono stays open so they
			// can keep using it.
			if (_conn != null && !llegoConexion)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}

	}

	/**
	 * The connection is taken before the try block and reused for validation, the duplicate check,
	 * the sequence and the insert. The finally block returns it. The new id is stored on telefono.
	 */
	public void registraTelefono(Persona personaActual, Telefono telefono, Usuario usuario) throws ContratacionException {
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement _Stmt = null;
		try {
			if (telefono.getNumeroLocal() == null || telefono.getNumeroLocal().trim().length() <= 0) {
				throw new ContratacionException("Debe proporcionar el valor del tel\u00e9fono que desea registrar.");
			}

			// Obtenemos los valores del telefono ingresado:

			telefono.setNumeroLocal(telefono.getNumeroLocal().trim());

			// Validation must come before the insert, because validaTelefono fills nir, provider,
			// network type, modality, town and state on telefono, and the insert binds those
			// values.
			String mensaje = validaTelefono(telefono, _conn).trim();
			if (!mensaje.equals("OK")) {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
				throw new ContratacionException(mensaje);
			}

			// quita el 044 del numero local para no grabarlo con prefijo

			if (telefono.getNumeroLocal() != null && telefono.getNumeroLocal().startsWith("044") && telefono.getNumeroLocal().trim().length() > 3) {
				// The number is saved without the prefix. For example, "0445512345678" is stored
				// as "5512345678".
				telefono.setNumeroLocal(telefono.getNumeroLocal().substring(3).trim());
			}

			// "A" (alta) checks for any existing phone of this person with the same number; the
			// check runs after the 044 prefix is removed, so the number compared has the same
			// form as the stored numbers.
			if (telefonoExistente(personaActual.getIdPersona(), telefono, "A", _conn)) {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
				throw new ContratacionException("Esta persona ya tiene registrado el tel\u00e9fono " + telefono.getNumeroLocal());
			}

			StringBuffer query = new StringBuffer("insert into bup_telefono (id_telefono, id_persona, id_tipo_telefono, nir, numero_local, extension, id_proveedor, ");
			query.append(" tipo_red, modalidad, status, fecha_status, id_poblacion_cofetel, id_estado_cofetel, visible_en, usuario_ult_mod, fecha_ult_mod)");
			query.append(" values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate, ?, ?, ?, ?, sysdate)");

			// obtiene el siguiente valor de la secuencia bup_telefono_seq
			PreparedStatement _StmtSeq = _conn.prepareStatement("select bup_telefono_seq.nextval from dual");
			ResultSet rsRes = _StmtSeq.executeQuery();
			if (rsRes != null) {
				rsRes.next();
				// The sequence value becomes both the inserted id_telefono and the id left on the
				// caller's telefono.
				telefono.setIdTelefono(rsRes.getInt("NEXTVAL"));
			} else
				throw new ContratacionException("No se pudo obtener el folio del tel\u00e9fono");

			// The column list has sixteen columns. fecha_status and fecha_ult_mod use sysdate,
			// which leaves fourteen placeholders bound in order.
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, telefono.getIdTelefono());
			_Stmt.setInt(2, personaActual.getIdPersona());
			_Stmt.setString(3, telefono.getIdTipoTelefono());
			_Stmt.setString(4, telefono.getNir());
			_Stmt.setString(5, telefono.getNumeroLocal());
			_Stmt.setString(6, telefono.getExtension());
			_Stmt.setInt(7, telefono.getIdProveedor());
			_Stmt.setString(8, telefono.getTipoRed());
			_Stmt.setString(9, telefono.getModalidad());
			// A new phone always starts with status "ACTIVO", whatever status telefono carries.
			_Stmt.setString(10, "ACTIVO");
			_Stmt.setInt(11, telefono.getIdPoblacionCofetel());
			_Stmt.setString(12, telefono.getIdEstadoCofetel());
			_Stmt.setString(13, telefono.getVisibleEn());
			_Stmt.setString(14, usuario.getIdUsuario());
			_Stmt.executeUpdate();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo registrar el tel\u00e9fono [" + sqle.getMessage() + "]");
		} finally {
			try {
				if (_Stmt != null)
					_Stmt.close();
				if (_conn != null)
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (SQLException e) {
				throw new ContratacionException("No se pudo registrar el tel\u00e9fono [" + e.getMessage() + "]");
			}
		}

	}

	/**
	 * Validates, checks for a duplicate while excluding the phone's own id, and updates every
	 * column, including id_persona and status. It then syncs the bank and the operator on the same
	 * connection and writes the audit entry. A ContratacionException from either sync leaves after
	 * the local update has executed.
	 */
	public void modificaTelefono(Persona personaActual, Telefono telefono, Usuario usuario, MedioContacto medioContactoOriginal, MedioContacto medioContactoNuevo) throws ContratacionException {
		// The connection is obtained just before the try block, so the early validation throws
		// inside it pass through the finally block, which closes it.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement _Stmt = null;
		try {

		if (telefono.getNumeroLocal() == null || telefono.getNumeroLocal().trim().length() <= 0) {
			throw new ContratacionException("Debe proporcionar el nuevo valor del tel\u00e9fono.");
		}

		telefono.setNumeroLocal(telefono.getNumeroLocal().trim());

		// Obtenemos los valores del telefono ingresado:
		String mensaje = validaTelefono(telefono, _conn).trim();
		if (!mensaje.equals("OK")) {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
			// Nulling the reference keeps the finally block from returning the connection a second
			// time.
			_conn = null;
			throw new ContratacionException(mensaje);
		}

		// With "M", the phone's own id_telefono is excluded, so saving a phone with its unchanged
		// number does not count as a duplicate.
		if (telefonoExistente(personaActual.getIdPersona(), telefono, "M", _conn)) {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
			_conn = null;
			throw new ContratacionException("Esta persona ya tiene registrado el tel\u00e9fono " + telefono.getNumeroLocal());
		}

		StringBuffer query = new StringBuffer("update bup_telefono set id_persona = ?, id_tipo_telefono = ?, nir = ?, numero_local = ?,");
		query.append(" extension = ?, id_proveedor = ?, tipo_red = ?, modalidad = ?,");
		query.append(" status = ?, fecha_status = sysdate, id_poblacion_cofetel = ?, id_estado_cofetel = ?, usuario_ult_mod = ?, fecha_ult_mod = sysdate");
		query.append(" where id_telefono = ?");

			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, personaActual.getIdPersona());
			_Stmt.setString(2, telefono.getIdTipoTelefono());
			_Stmt.setString(3, telefono.getNir());
			// Unlike registraTelefono, the "044" prefix is removed only from the bound value.
			// telefono itself keeps the prefix, and the bank and operator syncs receive that
			// unstripped number.
			if (telefono.getNumeroLocal() != null && telefono.getNumeroLocal().startsWith("044") && telefono.getNumeroLocal().trim().length() > 3) {
				_Stmt.setString(4, telefono.getNumeroLocal().substring(3).trim());
			} else {
				_Stmt.setString(4, telefono.getNumeroLocal());
			}
			_Stmt.setString(5, telefono.getExtension());
			_Stmt.setInt(6, telefono.getIdProveedor());
			_Stmt.setString(7, telefono.getTipoRed());
			_Stmt.setString(8, telefono.getModalidad());
			// Status comes from telefono here, unlike the fixed "ACTIVO" on insert. visible_en is
			// not part of this update.
			_Stmt.setString(9, telefono.getStatus());
			_Stmt.setInt(10, telefono.getIdPoblacionCofetel());
			_Stmt.setString(11, telefono.getIdEstadoCofetel());
			_Stmt.setString(12, usuario.getIdUsuario());
			_Stmt.setInt(13, telefono.getIdTelefono());
			_Stmt.executeUpdate();

			// Bank first, then operator. Both read the fields that validaTelefono filled earlier,
			// and the operator step reuses this open connection without closing it.
			modificaTelefonoBanco(personaActual, telefono, usuario, _conn);
			modificaTelefonoOperadora(personaActual, telefono, usuario, _conn);
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo modificar el tel\u00e9fono [" + sqle.getMessage() + "]");
		} finally {
			try {
				if (_Stmt != null)
					_Stmt.close();
				if (_conn != null)
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (SQLException e) {
				throw new ContratacionException("No se pudo modificar el tel\u00e9fono [" + e.getMessage() + "]");
			}
		}
		// The audit entry records the person id, the "CAMBTELEF" code and the original and new
		// contact media, in that order.
		try {
			if (usuario != null) { // si tiene usuario, sino no
				ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
				HashMap detalleOperacion = new HashMap();
				ArrayList arregloObjetos = new ArrayList();
				arregloObjetos.add(medioContactoOriginal);
				arregloObjetos.add(medioContactoNuevo);
				detalleOperacion.put("com.lormenia.bean.bup.MedioContacto", arregloObjetos);

				bitDto.setDetalleOperacion(detalleOperacion);
				bitDto.setIdPersona(personaActual.getIdPersona());
				bitDto.setObjetoOperacion("CAMBTELEF");
				bitDto.setTipoOperacion(2);

				operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
			}
		} catch (RemoteException re) {
			// As in modificaMedioContacto, a remote failure of the audit fails the call, while a
			// BitacoraException is only logged.
			re.printStackTrace();
			throw new ContratacionException(re);
		} catch (BitacoraException be) {
			log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <modificaTelefono>");
			be.printStackTrace();
		}

	}

	/**
	 * Nothing is sent when rimNo is 0. Orden is checked before the type, so orden 1 or 2 always
	 * goes to phone 1 or phone 2. Only another orden with type "14" goes to the fax call, and any
	 * other combination sends nothing. For example, orden 3 with type "14" updates the fax.
	 */
	private void modificaTelefonoBanco(Persona persona, Telefono telefono,
			Usuario usuario, Connection _conn) throws ContratacionException {
		if (persona.getRimNo() != 0) {
			try {
				if (telefono.getOrden() == 1) {
					conectorBancoBean.actualizaTelefono1(telefono.getNumeroLocal(), telefono.getExtension(), new Integer(persona.getRimNo()), new Integer(1));
				} else if (telefono.getOrden() == 2)
					conectorBancoBean.actualizaTelefono2(telefono.getNumeroLocal(), telefono.getExtension(), new Integer(persona.getRimNo()), new Integer(1));
				else if ("14".equalsIgnoreCase(telefono.getIdTipoTelefono()))
					conectorBancoBean.actualizaFax(telefono.getNumeroLocal(), telefono.getExtension(), new Integer(persona.getRimNo()), new Integer(1));
			} catch (RemoteException re) {
				throw new ContratacionException("No se pudo actualizar el tel\u00e9fono en Banco [" + re.getMessage() + "]");
			}
		}
	}

	/**
	 * Runs only for orden 1. For each active account of a type starting with "OPE" where the
	 * person is a "VIG" "TIT" holder, it reads the holder information, replaces the phone and
	 * writes it back. Accounts are updated one at a time, so a failure midway leaves the earlier
	 * accounts already updated.
	 */
	private void modificaTelefonoOperadora(Persona persona,
			Telefono telefono, Usuario usuario, Connection _conn) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("modificaTelefonoOperadora inicia");
		if (telefono.getOrden() == 1) {
			PreparedStatement _Stmt = null;
			String noCuenta = "";
			StringBuffer query = new StringBuffer("select c.no_cuenta");
				query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r");
				query.append(" where c.id_tipo_cuenta like 'OPE%'");
				query.append(" and c.status = ?");
				query.append(" and r.status = ?");
				query.append(" and r.id_rol = ?");
				query.append(" and c.no_cuenta = r.no_cuenta");
				query.append(" and r.id_persona = ?");
				
			try {
				// Uses the caller's connection and closes only its own statement in the finally
				// block.
				_Stmt = _conn.prepareStatement(query.toString());
				_Stmt.setString(1, "ACTIVA");
				_Stmt.setString(2, "VIG");
				_Stmt.setString(3, "TIT");
				_Stmt.setInt(4, persona.getIdPersona());
				
				ResultSet rs = _Stmt.executeQuery();
				if (rs != null) {
					HolderInformationDto resContrato;
					while (rs.next()) {
						noCuenta = rs.getString("no_cuenta");
						resContrato = new HolderInformationDto();
						// The account number is parsed into an Integer before it is sent to the
						// connector along with the user's ticket.
						resContrato = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(
								usuario.getTicket(), new Integer(noCuenta));
						if (resContrato != null) {
							// A null local number is sent as an empty string. A null holder result
							// skips that account.
							resContrato.setTelefono(telefono.getNumeroLocal() != null ? telefono
									.getNumeroLocal() : "");
							conectorOperadoraBean.OPEF_ActualizaInformacionTitular(
									usuario.getTicket(), resContrato);
						}
					}
				}
			} catch (SQLException sqle) {
				throw new ContratacionException(
						"No se pudo actualizar la direcci\u00f3n en la Operadora ["
								+ sqle.getMessage() + "]");
			} catch (RemoteException re) {
				// When the remote failure wraps an AS400Exception, the inner message is shown on
				// the console and reported instead of the outer message.
				if (re.getCause() instanceof AS400Exception) {
					AS400Exception as400e = (AS400Exception) re.getCause();
					Utilerias.despliegaMensajeConsola(as400e.getMessage());
					throw new ContratacionException(
							"No se pudo actualizar la direcci\u00f3n en la Operadora ["
									+ as400e.getMessage() + "]");
				} else {
					throw new ContratacionException(
							"No se pudo actualizar la direcci\u00f3n en la Operadora ["
									+ re.getMessage() + "]");
				}
			} catch (AS400Exception as400e) {
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException(
						"No se pudo actualizar la direcci\u00f3n en la Operadora ["
								+ as400e.getMessage() + "]");
			} catch (SeguridadException se) {
				throw new ContratacionException(
						"No se pudo actualizar la direcci\u00f3n en la Operadora ["
								+ se.getMessage() + "]");
			}finally{
				// A failure while closing the statement is only printed, so it never replaces an
				// exception from the try block.
				if(_Stmt != null){
					try{
						_Stmt.close();
						_Stmt = null;
					}catch(SQLException se){
						se.printStackTrace();
					}
				}
			}
		}
		Utilerias.despliegaMensajeConsola("modificaTelefonoOperadora termina");
	}

	/**
	 * Deletes by id_telefono only. There is no audit entry and no bank or operator sync, and
	 * usuario is not used.
	 */
	public void borraTelefono(Telefono telefono, Usuario usuario) throws ContratacionException {
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		StringBuffer query = new StringBuffer("delete from bup_telefono");
		query.append(" where id_telefono = ?");

		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, telefono.getIdTelefono());
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo eliminar el tel\u00e9fono [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}

	}

	/**
	 * Builds one ordered map of contact types available for contracting. Phone types come first,
	 * in descending description order, and then contact-media types in query order, which the
	 * LinkedHashMap preserves. For example, a phone row ("01","Casa",null,null) gives
	 * "T|NULL|NULL|01" -> "CASA", and a medium row ("E","Correo") gives "M|E" -> "CORREO".
	 */
	public LinkedHashMap obtieneCatalogoMediosContacto() throws ContratacionException {

		Connection _conn = null;
		PreparedStatement _StmtTelefono = null;
		ResultSet _RsTelefono = null;
		PreparedStatement _StmtMedio = null;
		ResultSet _RsMedio = null;

		LinkedHashMap medios = new LinkedHashMap();

		StringBuffer queryTelefono = new StringBuffer("SELECT id_tipo_telefono, descripcion, requiere_adicional, etiqueta_adicional FROM bup_tipo_telefono WHERE disponible_contratacion = 'S' order by descripcion desc");
		StringBuffer queryMedio = new StringBuffer("SELECT id_tipo_medcon, descripcion FROM bup_tipo_medio_contacto WHERE disponible_contratacion = 'S'");

		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();

			_StmtTelefono = _conn.prepareStatement(queryTelefono.toString());
			_RsTelefono = _StmtTelefono.executeQuery();
			while (_RsTelefono.next()) {
				String idTelefono = _RsTelefono.getString(1);
				String desTelefono = _RsTelefono.getString(2);
				// Null columns become the literal "NULL", so every phone key has four
				// "|"-separated parts.
				String requiereAdicional = (_RsTelefono.getString(3) != null ? _RsTelefono.getString(3) : "NULL");
				String etiquetaAdicional = (_RsTelefono.getString(4) != null ? _RsTelefono.getString(4) : "NULL");
				medios.put("T|" + requiereAdicional + "|" + etiquetaAdicional + "|" + idTelefono, desTelefono.toUpperCase());
			}

			_StmtMedio = _conn.prepareStatement(queryMedio.toString());
			_RsMedio = _StmtMedio.executeQuery();
			while (_RsMedio.next()) {
				String idMedio = _RsMedio.getString(1);
				String desMedio = _RsMedio.getString(2);
				medios.put("M|" + idMedio, desMedio.toUpperCase());
			}

		} catch (SQLException sqle) {
			try {
				_conn.rollback(); // Se hace un rollback y se regresa lo obtenido.
			} catch (SQLException e) {
				throw new ContratacionException("No se pudo obtener el catalogo de medios de contacto [" + e.getMessage() + "]");
			}
		} finally {
			// Result sets are closed before their statements, and each is closed only if it was
			// created.
			try {
				if (_RsTelefono != null)
					_RsTelefono.close();
				if (_RsMedio != null)
					_RsMedio.close();
				if (_StmtTelefono != null)
					_StmtTelefono.close();
				if (_StmtMedio != null)
					_StmtMedio.close();
				if (_conn != null)
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (SQLException e) {
				throw new ContratacionException("No se pudo obtener el catalogo de medios de contacto [" + e.getMessage() + "]");
			}
		}
		return medios;
	}

	// solo excluye el propio idTelefono cuando es una modificacion
	private boolean telefonoExistente(int idPersona, Telefono telefono, String operacion, Connection _conn) throws ContratacionException {
		// Uses the caller's connection and closes only its own statement and result set.
		boolean bExiste = false;

		StringBuffer query = new StringBuffer("select id_telefono from bup_telefono");
		query.append(" where id_persona = ?");
		// rtrim on the stored value lets a value padded with trailing blanks match the trimmed
		// bound number. For example, "5512345678  " matches "5512345678".
		query.append(" and rtrim(numero_local) = ?");
		if ("M".equalsIgnoreCase(operacion)) // si es modificacion
			query.append(" and id_telefono != ?");

		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idPersona);
			String numeroLocal = telefono.getNumeroLocal().trim();
			// The bound value loses a leading "044", so "0445512345678" is compared as
			// "5512345678".
			_Stmt.setString(2, numeroLocal.startsWith("044") && numeroLocal.length() > 3 ? numeroLocal.substring(3).trim() : numeroLocal);
			if ("M".equalsIgnoreCase(operacion)) // si es modificacion
				_Stmt.setInt(3, telefono.getIdTelefono());
			ResultSet rs = _Stmt.executeQuery();
			if (rs != null) {
				// One matching row is enough to report the phone as existing.
				if (rs.next()) {
					bExiste = true;
				}
				rs.close();
			}
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo validar el tel\u00e9fono [" + sqle.getMessage() + "]");
		}
		return bExiste;
	}

	// indica si el numero pertenece a alguna serie registrada de la COFETEL
	public boolean isTelefonoValido(String noTelefono) throws ContratacionException {
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		StringBuffer query = new StringBuffer();
		int nPosNirSerie = 6;
		// Unlike validaTelefono, this method performs no digit check; a value shorter than 6
		// characters after removing 044 belongs to no series. Here the values are bound as
		// parameters rather than concatenated.
		ResultSet rsRes = null;
		boolean seEncontroNumero = false;
		boolean llegoConexion = true;

		String num_procesado = noTelefono;

		num_procesado.toCharArray();

		// For example, "0445512345678" gives nirSerie "551234" and numero "5678", while "12345"
		// returns false without a query.
		if (num_procesado.startsWith("044"))
			num_procesado = num_procesado.substring(3);
		if (num_procesado.length() < nPosNirSerie)
			return false;

		String nirSerie = num_procesado.substring(0, nPosNirSerie);
		String numero = num_procesado.substring(nPosNirSerie);

		query.append("select s.nir, s.serie, s.tipo_red, s.modalidad, s.razon_social, s.no_ini, s.no_fin, s.id_poblacion_cofetel, p.descripcion desc_poblacion, s.id_estado_cofetel, s.id_proveedor");
		query.append(" from bup_serie_cofetel s, bup_poblacion_cofetel p");
		query.append(" where s.nir_serie = ?");
		query.append(" and s.no_ini <= ?");
		query.append(" and s.no_fin >= ?");
		query.append(" and s.id_poblacion_cofetel = p.id_poblacion_cofetel");

		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, nirSerie);
			_Stmt.setString(2, numero);
			_Stmt.setString(3, numero);
			rsRes = _Stmt.executeQuery();
			log.debug(query.toString());
			log.debug("nir_serie [" + nirSerie + "]");
			log.debug("no [" + numero + "]");
			// True when at least one series row covers the number. Unlike validaTelefono, no field
			// of any Telefono is filled.
			return rsRes.next();

		} catch (SQLException sqle) {
			throw new ContratacionException("NO SE PUDO REALIZAR LA CONSULTA DE LOS DATOS DE VALIDACI\u00d3N DE TEL\u00c9FONO [" + sqle.getMessage() + "]");
		}

		finally {
			try {
				if (_Stmt != null)
					_Stmt.close();
				// This method always opens its own connection, so it always closes it here.
				if (_conn != null)
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (SQLException e) {
				throw new ContratacionException("NO SE PUDO REALIZAR LA CONSULTA DE LOS DATOS DE VALIDACI\u00d3N DE TEL\u00c9FONO [" + e.getMessage() + "]");
			}

		}

	}

}
