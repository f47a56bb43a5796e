package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.OrigenCliente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.contratacion.RegisterCustomerDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroDireccionPersonaSession;
import com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionHome;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
import com.lormenia.mw.contratacion.bup.ValidaPersonaSession;
import com.lormenia.mw.contratacion.bup.ValidaPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that registers a person as a client of the bank. Phoenix registers the customer and
 * gives it its RIM number; the BUP keeps the RIM of the person in bup_persona_rim, with the
 * client's address and statement delivery, and the origin of the client in bup_persona_origen
 * (system PHO, keyed by the RIM).
 */
public class RegistroClienteBancoSessionBean extends GenericSessionBean implements SessionBean,
		RegistroClienteBancoSessionBean_4tt27k_Intf {

	private static Log log = LogFactory.getLog("moc");

	/**
	 * Written as sistema_origen and passed as the system to the catalogue lookups. An origin row
	 * is keyed by this value, the person, and the RIM as text in llave_origen.
	 */
	private static final String SISTEMA_ORIGEN = "PHO";
	/**
	 * obtenRimActivo finds a person's current RIM only through this status, and registraPersonaRim
	 * writes it. Both must use the same value.
	 */
	private static final String ACTIVO = "ACTIVO";

	/**
	 * Remote references created once per instance. They are cleared on passivation and removal,
	 * and rebuilt in ejbActivate.
	 */
	private PHXContratacionSession conectorBancoBean;
	private RegistroDireccionPersonaSession registroDireccionBean;
	private ValidaPersonaSession validaPersonaBean;
	private ConsultaCatalogosSession consultaCatalogosBean;

	/**
	 * ejbCreate
	 */
	public void ejbCreate() throws CreateException {
		// If any lookup or create fails, the bean cannot be created. Only the message of the
		// failure is kept.
		try {
			creaReferencias();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * ejbActivate
	 */
	public void ejbActivate() throws EJBException {
		// Passivation nulled the references, so they must be rebuilt here before any business
		// call.
		try {
			creaReferencias();
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Looks up each home and creates one remote bean per collaborator. registraClienteBanco can
	 * use all four, so ejbCreate and ejbActivate fail rather than leave any of them unset.
	 */
	private void creaReferencias() throws Exception {
		Context initial = new InitialContext();
		PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
		conectorBancoBean = conectorBancoHome.create();
		RegistroDireccionPersonaSessionHome registroDireccionHome = (RegistroDireccionPersonaSessionHome) initial.lookup("ejb.RegistroDireccionPersonaSessionRemoteHome");
		registroDireccionBean = registroDireccionHome.create();
		ValidaPersonaSessionHome validaPersonaHome = (ValidaPersonaSessionHome) initial.lookup("ejb.ValidaPersonaSessionRemoteHome");
		validaPersonaBean = validaPersonaHome.create();
		ConsultaCatalogosSessionHome consultaCatalogosHome = (ConsultaCatalogosSessionHome) initial.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
		consultaCatalogosBean = consultaCatalogosHome.create();
	}

	/**
	 * ejbPassivate
	 */
	public void ejbPassivate() {
		// Released here and rebuilt in ejbActivate. They hold remote objects, not state of the
		// client.
		conectorBancoBean = null;
		registroDireccionBean = null;
		validaPersonaBean = null;
		consultaCatalogosBean = null;
	}

	/**
	 * ejbRemove
	 */
	public void ejbRemove() {
		conectorBancoBean = null;
		registroDireccionBean = null;
		validaPersonaBean = null;
		consultaCatalogosBean = null;
	}

	/**
	 * Registra a la persona como cliente del Banco validando antes sus datos; el origen del
	 * cliente queda en el cliente, sin registrarse.
	 */
	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario)
			throws ContratacionException {
		return registraClienteBanco(persona, cliente, usuario, true);
	}

	/**
	 * Registra a la persona como cliente del Banco sin registrar su origen.
	 */
	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean validaPersona)
			throws ContratacionException {
		return registraClienteBanco(persona, cliente, usuario, validaPersona, false);
	}

	/**
	 * Registra a la persona como cliente del Banco: Phoenix la registra y le asigna su RIM, la
	 * direccion del cliente (si trae) se registra en Phoenix con sus telefonos, y el RIM queda en
	 * la BUP como el RIM activo de la persona, con la direccion y el tipo de envio del estado de
	 * cuenta. El RIM se asigna a la persona y al cliente, y el cliente lleva su origen.
	 *
	 * @param validaPersona
	 *            si se validan antes los datos de la persona para el Banco (quien ya los valido
	 *            pasa false)
	 * @param registraOrigen
	 *            si el origen del cliente se registra de una vez; si no, se registra despues con
	 *            registraOrigenCliente
	 * @return el RIM asignado al cliente
	 * @throws ContratacionException
	 *             si la persona ya es cliente, no pasa la validacion o no se pudo registrar
	 */
	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean validaPersona,
			boolean registraOrigen) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("RegistroClienteBanco.registraClienteBanco inicia");
		// Both are required. Null fails before a connection is taken or anything reaches Phoenix.
		if (persona == null || cliente == null) {
			throw new ContratacionException("Error. Faltan los datos de la persona o del cliente a registrar en el Banco");
		}
		// One connection serves the whole registration and is closed in finally on every path. The
		// private helpers here receive it and never close it.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// A person has one active RIM: the one it carries or the one the BUP holds for it.
			int rimActivo = persona.getRimNo() != 0 ? persona.getRimNo() : obtenRimActivo(persona.getIdPersona(), _conn);
			// A non-zero RIM means the person is already a client; 0 is the "no RIM" value of both
			// sources. Example: getRimNo() is 0 and the BUP holds active RIM 123, so the call is
			// rejected naming RIM 123.
			if (rimActivo != 0) {
				throw new ContratacionException("Error. La persona [" + persona.getIdPersona()
						+ "] ya es cliente del Banco con el RIM " + rimActivo);
			}
			// Each kind of missing-data exception from validation becomes a ContratacionException
			// with the same message, so callers handle a single type.
			if (validaPersona) {
				try {
					validaPersonaBean.validaPersonaBanco(usuario, persona);
				} catch (FaltaDireccionException fde) {
					throw new ContratacionException(fde.getMessage());
				} catch (FaltaInfGeneralException fie) {
					throw new ContratacionException(fie.getMessage());
				} catch (FaltaRelacionPersonaException fre) {
					throw new ContratacionException(fre.getMessage());
				}
			}
			// Phoenix assigns the RIM here. Nothing after this call undoes the Phoenix
			// registration if a later step throws.
			Integer rimNo = conectorBancoBean.registraCliente(datosCliente(persona, cliente, usuario, _conn)).getRimNo();
			log.debug("RIM asignado a la persona " + persona.getIdPersona() + ": " + rimNo);
			// The address is registered in Phoenix under the new RIM, so the person carries it
			// from here on.
			persona.setRimNo(rimNo.intValue());
			cliente.setRimNo(rimNo);
			cliente.setIdPersona(new Integer(persona.getIdPersona()));
			Direccion direccion = cliente.getDireccion();
			// With no address, no address or phones go to Phoenix, and bup_persona_rim gets a null
			// statement address.
			if (direccion != null) {
				DireccionOrigen dirOrigen = registroDireccionBean.registraDireccionBanco(persona, direccion, usuario, _conn);
				// The phones are attached to the address id that came back from the address
				// registration (getIdOriginal), not to the BUP address id.
				registraTelefonos(cliente.getTelefonos(), rimNo, new Integer(dirOrigen.getIdOriginal()));
			}
			// Must come after setRimNo, because registraPersonaRim reads the RIM from the person.
			registraPersonaRim(persona, cliente, _conn);

			OrigenCliente origen = new OrigenCliente();
			origen.setIdPersona(persona.getIdPersona());
			origen.setRimNo(rimNo.intValue());
			// A null or blank principal role becomes "TIT". Any other role is stored trimmed, so "
			// X " is stored as "X".
			origen.setRolOrigen(persona.getRolPrincipal() != null && persona.getRolPrincipal().trim().length() > 0
					? persona.getRolPrincipal().trim() : "TIT");
			// The relacion titular is not set on this path.
			origen.setStatusOrigen("");
			origen.setFuente("MC");
			// The load date is the moment of registration. It is a java.sql.Date so the insert can
			// bind it with setDate.
			origen.setFechaCarga(new java.sql.Date(Calendar.getInstance().getTimeInMillis()));
			cliente.setOrigenCliente(origen);
			// Otherwise the origin only travels on the client, for a later registraOrigenCliente
			// call.
			if (registraOrigen) {
				registraOrigenCliente(origen, _conn);
			}
			Utilerias.despliegaMensajeConsola("RegistroClienteBanco.registraClienteBanco termina");
			return rimNo;
		} catch (RemoteException re) {
			throw new ContratacionException("No se pudo registrar a la persona como cliente del Banco [" + re.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Registra el origen del cliente: la persona, su RIM y su rol. Si el cliente ya tiene el
	 * origen de ese RIM, se reemplaza. Sin origen no se registra nada.
	 */
	public void registraOrigenCliente(OrigenCliente origen) throws ContratacionException {
		// A null origin is a no-op here, while modificaOrigenCliente rejects null.
		if (origen == null) {
			log.debug("El cliente no trae origen a registrar");
			return;
		}
		// A public entry point, so it takes and closes its own connection around the private form.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			registraOrigenCliente(origen, _conn);
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Modifica el rol, la relacion, el estatus, la fuente y la fecha del origen del RIM del
	 * cliente.
	 *
	 * @throws ContratacionException
	 *             si el cliente no tiene registrado el origen de ese RIM
	 */
	public void modificaOrigenCliente(OrigenCliente origen) throws ContratacionException {
		if (origen == null) {
			throw new ContratacionException("Error. Falta el origen del cliente a modificar");
		}
		// Validated before a connection is taken, so an origin without a person or RIM never
		// reaches the database.
		validaOrigen(origen);
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The row is found by person, system and RIM. Those key columns and
			// id_persona_original are never changed.
			StringBuffer query = new StringBuffer("update bup_persona_origen set rol_origen = ?, relacion_titular = ?,");
			query.append(" status_origen = ?, fuente = ?, fecha_carga = ?");
			query.append(" where id_persona = ? and sistema_origen = ? and llave_origen = ?");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, origen.getRolOrigen());
			_Stmt.setString(2, origen.getRelacionTitular());
			_Stmt.setString(3, origen.getStatusOrigen());
			_Stmt.setString(4, origen.getFuente());
			_Stmt.setDate(5, origen.getFechaCarga());
			_Stmt.setInt(6, origen.getIdPersona());
			_Stmt.setString(7, SISTEMA_ORIGEN);
			// The RIM is stored as text in llave_origen; RIM 123 is matched as "123".
			_Stmt.setString(8, String.valueOf(origen.getRimNo()));
			int modificados = _Stmt.executeUpdate();
			_Stmt.close();
			// No row is created here. An origin that was never registered must go through
			// registraOrigenCliente.
			if (modificados == 0) {
				throw new ContratacionException("Error. El cliente [" + origen.getIdPersona()
						+ "] no tiene registrado el origen del RIM " + origen.getRimNo());
			}
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo modificar el origen del cliente [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Obtiene el origen del cliente: el del RIM activo de la persona.
	 *
	 * @param idPersona
	 *            la persona cliente del Banco
	 * @return el origen, o null si la persona no tiene RIM activo u origen de el
	 */
	public OrigenCliente obtenOrigenCliente(Integer idPersona) throws ContratacionException {
		if (idPersona == null) {
			throw new ContratacionException("Error. Falta la persona de la que se busca el origen de cliente");
		}
		OrigenCliente origen = null;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Only the origin of the active RIM is returned. Origins kept for other RIMs of the
			// person are never read here.
			int rimNo = obtenRimActivo(idPersona.intValue(), _conn);
			if (rimNo == 0) {
				return null;
			}
			StringBuffer query = new StringBuffer("select rol_origen, relacion_titular, status_origen, fuente, fecha_carga");
			query.append(" from bup_persona_origen where id_persona = ? and sistema_origen = ? and llave_origen = ?");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idPersona.intValue());
			_Stmt.setString(2, SISTEMA_ORIGEN);
			_Stmt.setString(3, String.valueOf(rimNo));
			ResultSet rs = _Stmt.executeQuery();
			// At most one row is read. The key is person, system and RIM.
			if (rs.next()) {
				origen = new OrigenCliente();
				origen.setIdPersona(idPersona.intValue());
				origen.setRimNo(rimNo);
				origen.setRolOrigen(rs.getString("rol_origen"));
				origen.setRelacionTitular(rs.getString("relacion_titular"));
				origen.setStatusOrigen(rs.getString("status_origen"));
				origen.setFuente(rs.getString("fuente"));
				origen.setFechaCarga(rs.getDate("fecha_carga"));
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo obtener el origen del cliente [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return origen;
	}

	/**
	 * The origin needs the person and its RIM, and the RIM must be one of the person's.
	 */
	private void registraOrigenCliente(OrigenCliente origen, Connection _conn) throws ContratacionException {
		validaOrigen(origen);
		try {
			// Ownership check: the RIM must appear in bup_persona_rim for this person. The status
			// is not filtered, so an inactive RIM of the person also passes.
			PreparedStatement _Stmt = _conn.prepareStatement("select count(*) from bup_persona_rim where id_persona = ? and rim_no = ?");
			_Stmt.setInt(1, origen.getIdPersona());
			_Stmt.setInt(2, origen.getRimNo());
			ResultSet rs = _Stmt.executeQuery();
			// count(*) always yields exactly one row, so next() is not tested.
			rs.next();
			int rims = rs.getInt(1);
			_Stmt.close();
			if (rims == 0) {
				throw new ContratacionException("Error. El RIM " + origen.getRimNo() + " no es de la persona ["
						+ origen.getIdPersona() + "]");
			}
			// Si ya existe el origen del RIM, se borra e inserta
			_Stmt = _conn.prepareStatement("delete from bup_persona_origen where id_persona = ? and sistema_origen = ? and llave_origen = ?");
			_Stmt.setInt(1, origen.getIdPersona());
			_Stmt.setString(2, SISTEMA_ORIGEN);
			_Stmt.setString(3, String.valueOf(origen.getRimNo()));
			// Deleting zero rows is the normal case for a first registration. Either way exactly
			// one origin row is left.
			_Stmt.executeUpdate();
			_Stmt.close();
			StringBuffer query = new StringBuffer("insert into bup_persona_origen (id_persona, id_persona_original, llave_origen, relacion_titular, rol_origen, sistema_origen, status_origen, fecha_carga, fuente)");
			query.append(" values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, origen.getIdPersona());
			// id_persona_original gets the same person id as id_persona.
			_Stmt.setInt(2, origen.getIdPersona());
			_Stmt.setString(3, String.valueOf(origen.getRimNo()));
			_Stmt.setString(4, origen.getRelacionTitular());
			_Stmt.setString(5, origen.getRolOrigen());
			_Stmt.setString(6, SISTEMA_ORIGEN);
			_Stmt.setString(7, origen.getStatusOrigen());
			_Stmt.setDate(8, origen.getFechaCarga());
			_Stmt.setString(9, origen.getFuente());
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo registrar el origen del cliente [" + sqle.getMessage() + "]");
		}
	}

	private void validaOrigen(OrigenCliente origen) throws ContratacionException {
		// 0 stands for "absent" for both the person and the RIM.
		if (origen.getIdPersona() == 0 || origen.getRimNo() == 0) {
			throw new ContratacionException("Error. El origen del cliente requiere la persona y su RIM");
		}
	}

	/**
	 * The active RIM of the person in the BUP, 0 when it has none.
	 */
	private int obtenRimActivo(int idPersona, Connection _conn) throws ContratacionException {
		int rimNo = 0;
		try {
			// If a person has more than one ACTIVO row, the first row returned is used. The query
			// has no ordering.
			PreparedStatement _Stmt = _conn.prepareStatement("select rim_no from bup_persona_rim where id_persona = ? and status = ?");
			_Stmt.setInt(1, idPersona);
			_Stmt.setString(2, ACTIVO);
			ResultSet rs = _Stmt.executeQuery();
			if (rs.next()) {
				rimNo = rs.getInt("rim_no");
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo obtener el RIM de la persona [" + sqle.getMessage() + "]");
		}
		return rimNo;
	}

	/**
	 * The customer data Phoenix registers, as the person's changes are sent to it.
	 */
	private RegisterCustomerDto datosCliente(Persona persona, ClienteBanco cliente, Usuario usuario, Connection _conn)
			throws ContratacionException, RemoteException {
		RegisterCustomerDto registro = new RegisterCustomerDto();
		// Any Persona that is not a PersonaFisica is cast to PersonaMoral. Another subtype would
		// throw ClassCastException.
		if (persona instanceof PersonaFisica) {
			PersonaFisica personaF = (PersonaFisica) persona;
			registro.setNombre(personaF.getNombre());
			// Paterno "P" with materno "M" gives "P M". A null materno gives "P " with a trailing
			// space. Both null gives "".
			registro.setApellido((personaF.getPaterno() != null ? personaF.getPaterno() + " " : "") + (personaF.getMaterno() != null ? personaF.getMaterno() : ""));
			registro.setFechaNacimiento(fecha(personaF.getFechaNacimiento()));
			registro.setSexo(personaF.getSexo());
			registro.setIdentId(new Integer(consultaCatalogosBean.obtenCatalogoOrigen("BUP_TIPO_IDENTIFICA", SISTEMA_ORIGEN, personaF.getIdTipoIdentifica(), _conn, "14")));
			registro.setIdValue(personaF.getNoIdentificacion());
		} else {
			PersonaMoral personaM = (PersonaMoral) persona;
			// For a legal person: the name is blank, the legal name goes in as the surname, the
			// constitution date as the birth date, the identification is 0 or blank, and the deed
			// number is added.
			registro.setNombre("");
			registro.setApellido(personaM.getRazonSocial());
			registro.setFechaNacimiento(fecha(personaM.getFechaConstitucion()));
			registro.setSexo("");
			registro.setIdentId(new Integer(0));
			registro.setIdValue("");
			registro.setEscritura(personaM.getNoActaConstitutiva());
		}
		// The country is translated through the BUP_PAIS catalogue for the PHO system.
		registro.setCountryCode(consultaCatalogosBean.obtenCatalogoOrigen("BUP_PAIS", SISTEMA_ORIGEN, persona.getIdPais(), _conn, "MEX"));
		registro.setRfc(persona.getRfc());
		// A null, blank or "A" tax code is "Y", and "E" is "N".
		if ((persona.getImpuesto() == null) || (persona.getImpuesto().trim().length() < 1) || (persona.getImpuesto().trim().equalsIgnoreCase("A"))) {
			registro.setTaxWhCode("Y");
		} else if (persona.getImpuesto().trim().equalsIgnoreCase("E")) {
			registro.setTaxWhCode("N");
		}
		// The identity questionnaire folio is sent only when the client carries one.
		if (cliente.getNoCuestionarioIdentidad() != null) {
			registro.setFolioCI(cliente.getNoCuestionarioIdentidad().toString());
		}
		// The employee id sent is the user's id for the PHO system.
		registro.setEmplId(new Integer(usuario.getIdEmpleado(SISTEMA_ORIGEN)));
		return registro;
	}

	/**
	 * An unparseable date is sent as null.
	 */
	private java.util.Date fecha(String fecha) {
		try {
			return Utilerias.convierteCadenaAFecha(fecha, 0);
		} catch (FormatoInvalidoException fie) {
			return null;
		}
	}

	/**
	 * Phoenix keeps two phones an address: the first two phones of the client go there.
	 */
	private void registraTelefonos(ArrayList telefonos, Integer rimNo, Integer addrId) throws RemoteException {
		// A null list registers no phones. Only the first two are sent: with three phones, the
		// first goes to phone 1, the second to phone 2, and the third is not sent.
		if (telefonos == null) {
			return;
		}
		for (int i = 0; i < telefonos.size() && i < 2; i++) {
			Telefono telefono = (Telefono) telefonos.get(i);
			// A missing part counts as empty: NIR "55" and local "12345678" give "5512345678", and
			// a null NIR gives just the local number.
			String numero = (telefono.getNir() != null ? telefono.getNir() : "") + (telefono.getNumeroLocal() != null ? telefono.getNumeroLocal() : "");
			if (i == 0) {
				conectorBancoBean.actualizaTelefono1(numero, telefono.getExtension(), rimNo, addrId);
			} else {
				conectorBancoBean.actualizaTelefono2(numero, telefono.getExtension(), rimNo, addrId);
			}
		}
	}

	/**
	 * The RIM becomes the person's active RIM, with the client's address as statement address.
	 */
	private void registraPersonaRim(Persona persona, ClienteBanco cliente, Connection _conn) throws ContratacionException {
		try {
			// Inserts with no existence check. registraClienteBanco has already rejected any
			// person with an active RIM.
			StringBuffer query = new StringBuffer("insert into bup_persona_rim (id_persona, rim_no, status, id_tipo_envio_edocta, id_direccion_edocta)");
			query.append(" values (?, ?, ?, ?, ?)");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, persona.getIdPersona());
			// Reads the RIM from the person, so the caller must call setRimNo first.
			_Stmt.setInt(2, persona.getRimNo());
			_Stmt.setString(3, ACTIVO);
			_Stmt.setString(4, cliente.getIdTipoEnvioEdocta());
			if (cliente.getDireccion() != null) {
				_Stmt.setInt(5, cliente.getDireccion().getIdDireccion());
			} else {
				// A null statement address when the client brought no address.
				_Stmt.setNull(5, Types.INTEGER);
			}
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo registrar el RIM de la persona [" + sqle.getMessage() + "]");
		}
	}
}
