/*
 * Keeps a person's addresses in the bup_direccion table and mirrors them to the bank system that
 * uses origin code "PHO", once for each RIM the person has. Each link between a local address and
 * its bank copy is kept in bup_direccion_origen. Registering an address validates it, clears the
 * fiscal flag on the person's earlier fiscal addresses, draws an id from a sequence and inserts
 * the row. It then calls registraDireccionBanco for each RIM, and that method records the link
 * through registraDireccionOrigen. Modifying an address updates the row, then uses
 * actualizaDireccionBanco to update or insert the bank copy for each RIM, and finally updates
 * accounts through actualizaDireccionOasis and actualizaDireccionOperadora. All business methods
 * rely on the remote bean fields that ejbCreate and ejbActivate fill in.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.ObtainPtidDto;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.bup.TipoComprobante;
import com.lormenia.bean.contratacion.ActualizaDireccionOasisDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.dao.DireccionDao;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXBco;
import com.lormenia.ods.conector.phoenix.PHXBcoHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

import weblogic.ejb.GenericSessionBean;

public class RegistroDireccionPersonaSessionBean extends
		GenericSessionBean implements SessionBean, RegistroDireccionPersonaSessionBean_o9kehs_Intf {

	/**
	 * The logger is looked up by the fixed category name "moc", not by class, so its debug and
	 * error output follows that category's configuration.
	 */
	private static Log log = LogFactory.getLog("moc");
	
	/**
	 * Remote connector for writing to the bank: it registers, updates and removes addresses there
	 * and sets or clears an address's basis.
	 */
	private PHXContratacionSession conectorBancoBean;
	/**
	 * Remote brokerage service. actualizaDireccionOperadora uses it to read and rewrite holder
	 * information, authenticated by the user's ticket.
	 */
	private BrokeragehouseService conectorOperadoraBean;
	/**
	 * Supplies a person's eje accounts, bank products and contract data, which
	 * actualizaDireccionOasis needs to build one update per account.
	 */
	private ConsultaProductosPersonaSession consultaProductosBean;
	/**
	 * Supplies the person's phones. Only the first two numbers are copied into the Oasis update.
	 */
	private ConsultaMediosContactoPersonaSession consultaTelefonosBean;
	/**
	 * Read-side bank connector: it gives the maximum address id per RIM, tells whether an address
	 * can be deleted, and sends the Oasis update.
	 */
	private PHXConsultasSession conectorPhxConsBean;
	/**
	 * Translates local catalog ids (country, state) into the codes the "PHO" origin system
	 * expects.
	 */
	private ConsultaCatalogosSession consultaCatalogosBean;
	/**
	 * Reads addresses and their origin mappings, including the origin ids per RIM that the fiscal
	 * cleanup step passes to PHX_cleanDirAddressBasis.
	 */
	private ConsultaDireccionesPersonaSession consultaDireccionesBean;
	/**
	 * Issues ptid values. Each bank address registration asks for one ptid for the table
	 * "rm_address".
	 */
	private PHXBco conBcoBean;
	/**
	 * Finds a person's RIM list and loads a person by id. It drives the loop over RIMs in both
	 * registration and modification.
	 */
	private BusquedaPersonaSession personaBean;
	
	/**
	 * Looks up nine home interfaces and creates one remote bean from each. Three lookups go
	 * through getInitialContext() and the rest through a fresh InitialContext. The JNDI names mix
	 * dotted and slash forms, so each must match its deployment name exactly as written. Any
	 * failure becomes a CreateException that carries only the message, so the bean is never
	 * created half-wired.
	 */
	public void ejbCreate() throws CreateException {
		try {
			Context initial = new InitialContext();
			PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) 
				getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBancoBean = conectorBancoHome.create();

			PHXConsultasSessionHome conectorPhxConsHome = (PHXConsultasSessionHome) initial
					.lookup("ejb.PHXConsultasSessionRemoteHome");
			conectorPhxConsBean = conectorPhxConsHome.create();
		
			BrokeragehouseServiceHome conectorOperadoraHome =
				(BrokeragehouseServiceHome) initial.lookup(
						"ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();
			
			ConsultaProductosPersonaSessionHome consultaProductosHome =
				(ConsultaProductosPersonaSessionHome) initial.lookup(
						"ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProductosBean = consultaProductosHome.create();
			
			ConsultaMediosContactoPersonaSessionHome consultaTelefonosHome =
				(ConsultaMediosContactoPersonaSessionHome) initial.lookup(
						"ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
			consultaTelefonosBean = consultaTelefonosHome.create();
			
			ConsultaCatalogosSessionHome consultaCatalogosHome =
				(ConsultaCatalogosSessionHome) initial.lookup(
						"ejb.ConsultaCatalogosSessionRemoteHome");
			consultaCatalogosBean = consultaCatalogosHome.create();
			
			ConsultaDireccionesPersonaSessionHome consultaDireccionesHome =
				(ConsultaDireccionesPersonaSessionHome) initial.lookup(
						"ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDireccionesBean = consultaDireccionesHome.create();
			
			PHXBcoHome conBcoHome = (PHXBcoHome) getInitialContext().lookup(
				"ejb/conector/phoenix/PHXBcoHome");
			conBcoBean = conBcoHome.create();
			
			BusquedaPersonaSessionHome personaHome = (BusquedaPersonaSessionHome) 
				getInitialContext().lookup("ejb.BusquedaPersonaSessionRemoteHome");
			personaBean = personaHome.create();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * Repeats every lookup in ejbCreate because ejbPassivate nulls all nine references. An
	 * activated instance must rebuild them before any business method runs. A failure is reported
	 * as an unchecked EJBException that carries only the original message.
	 */
	public void ejbActivate() throws EJBException {
		try {
			Context initial = new InitialContext();
        	PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) 
        		getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBancoBean = conectorBancoHome.create();

			PHXConsultasSessionHome conectorPhxConsHome = (PHXConsultasSessionHome) initial
					.lookup("ejb.PHXConsultasSessionRemoteHome");
			conectorPhxConsBean = conectorPhxConsHome.create();
		
			BrokeragehouseServiceHome conectorOperadoraHome =
				(BrokeragehouseServiceHome) initial.lookup(
						"ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();
			
			ConsultaProductosPersonaSessionHome consultaProductosHome =
				(ConsultaProductosPersonaSessionHome) initial.lookup(
						"ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProductosBean = consultaProductosHome.create();
			
			ConsultaMediosContactoPersonaSessionHome consultaTelefonosHome =
				(ConsultaMediosContactoPersonaSessionHome) initial.lookup(
						"ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
			consultaTelefonosBean = consultaTelefonosHome.create();
			
			ConsultaCatalogosSessionHome consultaCatalogosHome =
				(ConsultaCatalogosSessionHome) initial.lookup(
						"ejb.ConsultaCatalogosSessionRemoteHome");
			consultaCatalogosBean = consultaCatalogosHome.create();
			
			ConsultaDireccionesPersonaSessionHome consultaDireccionesHome =
				(ConsultaDireccionesPersonaSessionHome) initial.lookup(
						"ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDireccionesBean = consultaDireccionesHome.create();
			
			PHXBcoHome conBcoHome = (PHXBcoHome) getInitialContext().lookup(
				"ejb/conector/phoenix/PHXBcoHome");
			conBcoBean = conBcoHome.create();
			
			BusquedaPersonaSessionHome personaHome = (BusquedaPersonaSessionHome) 
				getInitialContext().lookup("ejb.BusquedaPersonaSessionRemoteHome");
			personaBean = personaHome.create();

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Drops every remote reference so that passivation holds no stubs; ejbActivate recreates all
	 * of them.
	 */
	public void ejbPassivate() {
		conectorBancoBean = null;
		conectorOperadoraBean = null;
		consultaProductosBean = null;
		consultaTelefonosBean = null;
		conectorPhxConsBean = null;
		consultaCatalogosBean = null;
		consultaDireccionesBean = null;
		conBcoBean = null;
		personaBean = null;
	}

	/**
	 * Clears the same nine references when the container discards the instance.
	 */
	public void ejbRemove() {
		conectorBancoBean = null;
		conectorOperadoraBean = null;
		consultaProductosBean = null;
		consultaTelefonosBean = null;
		conectorPhxConsBean = null;
		consultaCatalogosBean = null;
		consultaDireccionesBean = null;
		conBcoBean = null;
		personaBean = null;
	}

	/**
	 * Accepts only addresses whose type id is the string "11". For example, type "3" throws with
	 * "[3]" in the message and a null type throws with "[null]". The same object is returned, with
	 * the id that registraDireccion assigned. Because registraDireccion skips the per-RIM bank
	 * step for type "11", addresses passed here are stored locally only.
	 */
	public Direccion registraDireccionCambios(Persona persona,
	                                          Direccion direccion,
	                                          Usuario usuario)
	throws ContratacionException {
		
		if (direccion.getIdTipoDireccion() != null && 
				direccion.getIdTipoDireccion().equals("11")) {
			direccion.setIdPersona(persona.getIdPersona());
			registraDireccion(persona, direccion, usuario);
		} else {
			throw new ContratacionException("El tipo de dirección no " +
			                                "es el correcto." +
			                                "[" + direccion.getIdTipoDireccion() +
			                                "]");
		}
		return direccion;
	}

    /**
     * Validates, inserts and propagates a new address. On success the direccion argument carries
     * its new id, person id and last-modifying user, and for each RIM the bank copy and its origin
     * row exist.
     */
    public void registraDireccion(Persona personaActual, Direccion direccion, Usuario usuario) throws ContratacionException {
		// The connection is opened before the try so that the finally block closes it on every
		// exit, including a validation failure thrown before any SQL runs.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		ResultSet rsRes = null;
		PreparedStatement _Stmt;
		StringBuffer query = new StringBuffer(
				"insert into bup_direccion (id_direccion, id_persona, id_tipo_direccion, es_fiscal, calle_y_numero, numero_ext, numero_int, verificado_fe, colonia, ciudad, delegacion_municipio,");
		query
				.append(" entidad_federativa, codigo_postal, id_pais, fecha_expide_comp, id_tipo_comprobante, no_comprobante, entre_calles, status,");
		// Homologable addresses add coord_x, coord_y and rumbo, which gives 25 placeholders
		// instead of 22. The binding of indexes 23 to 25 below checks the same flag, so both
		// checks must agree. Non-homologable case: 19 values, then sysdate for fecha_status, then
		// usuario at 20, sysdate for fecha_ult_mod, and id_documento and id_tipo_documento at 21
		// and 22.
		if (direccion.isEsHomologable()) {
			query.append(" fecha_status, usuario_ult_mod, fecha_ult_mod, id_documento, id_tipo_documento, coord_x, coord_y, rumbo)");
			query
					.append(" values (?, ?, ?, ?, ?,?,?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate, ?, sysdate, ?, ?, ?, ?, ?)");
		} else {
			query.append(" fecha_status, usuario_ult_mod, fecha_ult_mod, id_documento, id_tipo_documento)");
			query
					.append(" values (?, ?, ?, ?, ?,?,?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate, ?, sysdate, ?, ?)");
		}
		try {
			// validaDireccion always ends its result with ".", so a bare "." (length 1) means
			// valid. A list of fields gets the "required fields" prefix, while complete sentences
			// about date format, age, future date or an expired proof are thrown as they are. For
			// example, a missing street and country yield " Calle,  Pais.", which is thrown with
			// the prefix.
			String mensaje = validaDireccion(direccion);
			if (mensaje.trim().length() >= 2) {
				if (mensaje.toLowerCase().indexOf("el formato") < 0
						&& mensaje.indexOf("de antig") < 0
						&& mensaje.indexOf("mayor a la fecha actual") < 0
						&& mensaje.indexOf("no es vigente") < 0)
					mensaje = "Para registrar la direccion los siguientes campos "
							+ "son requeridos: " + mensaje;
				throw new ContratacionException(mensaje);
			}
			// Both values are set before validaDireccionFiscalAnterior because it finds earlier
			// fiscal addresses by getIdPersona() and stamps them with getUsuarioUltMod().
			direccion.setIdPersona(personaActual.getIdPersona());
            direccion.setUsuarioUltMod(usuario.getIdUsuario());
            // Si la nueva direccion es fiscal, las fiscales anteriores quedan como no fiscales
            validaDireccionFiscalAnterior(direccion);
            // The id comes from BUP_DIRECCION_SEQ on the same connection and is stored in
            // direccion before the insert. A failed insert still uses up that sequence value.
            PreparedStatement _Stmt0 = _conn.prepareStatement("select BUP_DIRECCION_SEQ.nextval from dual");
            rsRes = _Stmt0.executeQuery();
            if (rsRes == null) {
                throw new ContratacionException("No se pudo obtener el folio de la dirección");
            } else {
                rsRes.next();
                // The column is read by the name NEXTVAL, which is the label Oracle gives the
                // selected pseudo-column.
                direccion.setIdDireccion(rsRes.getInt("NEXTVAL"));
            }

            _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, direccion.getIdDireccion());
			_Stmt.setInt(2, personaActual.getIdPersona());
			_Stmt.setString(3, direccion.getIdTipoDireccion());
			_Stmt.setString(4, direccion.getEsFiscal());
			_Stmt.setString(5, direccion.getCalle());
			_Stmt.setString(6, direccion.getNumeroExterior());
			_Stmt.setString(7, direccion.getNumeroInterior());
			_Stmt.setInt(8, direccion.getVerificadoFE());
			_Stmt.setString(9, direccion.getColonia());
			_Stmt.setString(10, direccion.getCiudad());
			_Stmt.setString(11, direccion.getDelegacion());
			_Stmt.setString(12, direccion.getEntFederativa());
			_Stmt.setString(13, direccion.getCodigoPostal());
			_Stmt.setString(14, direccion.getIdPais());
			Date fechaExped = null;
			// Only a trimmed date string longer than 8 characters is converted; a blank or shorter
			// one is stored as a null date. The cast requires convierteCadenaAFecha, called with
			// format argument 1, to return a java.sql.Date.
			if (direccion.getFechaExpedicionComprobante() != null && direccion.getFechaExpedicionComprobante().trim().length() > 8) {
				fechaExped = (Date) Utilerias.convierteCadenaAFecha(direccion
						.getFechaExpedicionComprobante(), 1);
			}
			_Stmt.setDate(15, fechaExped);
			// The UI prompt text "-- Seleccione..." is never stored as a proof type.
			// validaDireccion has already nulled any id starting with "-- Selec", so this is a
			// second guard for the same case.
			if (direccion.getTipoComprobante().getIdTipoComprobante() != null && direccion.getTipoComprobante().getIdTipoComprobante().startsWith("-- Seleccione")) {
				_Stmt.setString(16, null);
			} else {
				_Stmt.setString(16, direccion.getTipoComprobante()
						.getIdTipoComprobante());
			}
			_Stmt.setString(17, direccion.getNoComprobante());
			_Stmt.setString(18, direccion.getEntreCalles());
			// New rows always start as "ACTIVO", and fecha_status and fecha_ult_mod come from the
			// database clock (sysdate), not from the client.
			_Stmt.setString(19, "ACTIVO");
			_Stmt.setString(20, usuario.getIdUsuario());
			_Stmt.setString(21, direccion.getTipoComprobante().getIdDocumento());
			_Stmt.setString(22, direccion.getTipoComprobante().getIdTipoDocumento());
			if (direccion.isEsHomologable()) {
				_Stmt.setBigDecimal(23, direccion.getCoordX());
				_Stmt.setBigDecimal(24, direccion.getCoordY());
				_Stmt.setString(25, direccion.getRumbo());
			}
			_Stmt.executeUpdate();

			// Si la persona tiene rim, se registra la direccion en Phoenix
			// para cada uno de sus rims
			if (personaActual.getRimNo() != 0
					&& !direccion.getIdTipoDireccion().equals("11")) {
				// Type "11" addresses skip this block. A nonzero getRimNo() only gates the step;
				// the RIMs actually used come from personaBean.obtenRimsPersona on this
				// connection.
				Integer idPersona = new Integer(personaActual.getIdPersona());
				List rims = personaBean.obtenRimsPersona(idPersona, _conn);
				for (int i = 0; i < rims.size(); ++i) {
					Integer rimNo = (Integer) rims.get(i);
					// registraDireccionBanco reads the RIM from the Persona, so it is set on each
					// pass. After the loop the caller's Persona keeps the last RIM: for RIMs [101,
					// 205] it ends at 205.
					personaActual.setRimNo(rimNo);
					registraDireccionBanco(personaActual, direccion, usuario, _conn);
					// Only for a fiscal address ("S", any case): the origin ids found for this RIM
					// and address id go to PHX_cleanDirAddressBasis, and nothing is sent when that
					// list is null or empty.
					if ("S".equalsIgnoreCase(direccion.getEsFiscal())) {
						Integer idDireccion = new Integer(direccion.getIdDireccion());
						List idDirsOrig = consultaDireccionesBean.obtenIdDirOrigenPorRims(
								rimNo, idDireccion, _conn);
						if (idDirsOrig != null && idDirsOrig.size() > 0) {
							conectorBancoBean.PHX_cleanDirAddressBasis(rimNo,
									idDirsOrig);
						}
					}
				}
	        }
      } catch (RemoteException e) {
    	  e.printStackTrace();
    	  // The RemoteException is wrapped whole, unlike the other branches, which copy only the
    	  // message. A ContratacionException raised inside the try, such as a validation failure
    	  // or a bank registration error, skips these catches and reaches the caller unchanged.
    	  throw new ContratacionException(e);
      } catch (FormatoInvalidoException fie) {
    	  fie.printStackTrace();
         throw new ContratacionException("No se pudo registrar la dirección. ["+ fie.getMessage() + "]");
      } catch (SQLException sqle) {
         // The rollback is attempted before wrapping, and a failure of the rollback itself is only
         // printed so that the original SQL message is still reported.
         try { _conn.rollback(); } catch(SQLException e){e.printStackTrace();}
         throw new ContratacionException("No se pudo registrar la dirección. ["
                 + sqle.getMessage() + "]");
      } finally {
		   try { _conn.close(); } catch(SQLException sqle){sqle.printStackTrace();}
		  }
     }

    /**
     * Builds the bank copy of the address for the RIM currently set on persona, sends it through
     * conectorBancoBean, then records the origin mapping and returns it. persona must be a
     * PersonaFisica or a PersonaMoral, or the cast below fails.
     */
    public DireccionOrigen registraDireccionBanco(Persona persona, Direccion direccion, Usuario usuario, Connection _conn) throws ContratacionException {
    	// bHayConexion stays true when the caller passes a connection, which is then left open.
    	// Only a connection this method opened itself is closed in the finally block.
    	boolean bHayConexion = true; 
    	try {
			if (_conn == null) {
				bHayConexion = false; 
				_conn = OracleConnection.getUniqueInstance().getConnection();
			}
			// One ptid is requested for table "rm_address", and the same value is set on the DTO
			// twice.
			ObtainPtidDto obtenPtid = new ObtainPtidDto();
			obtenPtid.setCuantos(new Integer(1));
			obtenPtid.setNomTabla("rm_address");
			obtenPtid = conBcoBean.obtienePtid(obtenPtid);
			DireccionDto registraDireccion = new DireccionDto();
			registraDireccion.setPtid(obtenPtid.getPtId());
			Integer rimNo = new Integer(persona.getRimNo());
			// The new bank address id is the RIM's current maximum plus one. For example, a
			// maximum of 4 gives 5 here. The second setAddrId below also sets 5 because addrId is
			// already incremented, and "5" becomes the origin's id_original.
			int addrId = conectorPhxConsBean.PHX_obtieneMaxAddrId(rimNo);
			registraDireccion.setAddrId(new Integer(++addrId));
			// A fiscal address is sent with basis "Permanent". Any other value, including null,
			// sends a null basis.
			if ("S".equalsIgnoreCase(direccion.getEsFiscal()))
				registraDireccion.setAddressBasis("Permanent");
			else
				registraDireccion.setAddressBasis(null);

			if (direccion.getEsDirValidaFE()) {
				// This overwrites calleYNumero on the caller's Direccion. For an address valid for
				// FE it joins calle, exterior and interior numbers with spaces, leaving out a null
				// number.
				direccion.setCalleYNumero(direccion.armaCalleYNumero());
			} else {
				direccion.setCalleYNumero(direccion.getCalle());
			}

			// The four address lines map street-and-number, colonia, delegacion and
			// between-streets in that order, and each null becomes "".
			registraDireccion.setAddressLine1(direccion.getCalleYNumero() != null?
								direccion.getCalleYNumero():
								"");
			registraDireccion.setAddressLine2(direccion.getColonia() != null?
								direccion.getColonia():
								"");
			registraDireccion.setAddressLine3(direccion.getDelegacion() != null?
								direccion.getDelegacion():
								"");
			registraDireccion.setAddressLine4(direccion.getEntreCalles() != null?
								direccion.getEntreCalles():
								"");
			registraDireccion.setAddrId(new Integer(addrId));
			registraDireccion.setAddrTypeId(new Integer(1));
			registraDireccion.setCity(direccion.getCiudad() != null?
										direccion.getCiudad():
										"");
			// The local country id is translated to the "PHO" code through the BUP_PAIS catalog,
			// with "MEX" passed as the last argument.
			registraDireccion.setCountryCode(consultaCatalogosBean.obtenCatalogoOrigen(
					"BUP_PAIS", "PHO",
					direccion.getIdPais(), _conn,
					"MEX"));
			// A single timestamp feeds create, effective and (copied later) start dates, so the
			// three are always equal.
			Calendar hoy = Calendar.getInstance();
			registraDireccion.setCreateDt(new Timestamp(hoy.getTimeInMillis()));
			registraDireccion.setDireccionEmail("");
			registraDireccion.setEffectiveDt(new Timestamp(hoy.getTimeInMillis()));
			// The employee id is the user's id for "PHO" and is wrapped as an Integer.
			registraDireccion.setEmplId(new Integer(usuario
					.getIdEmpleado("PHO")));
			registraDireccion.setEndDt(null);
			registraDireccion.setEnvioEdocta(null);
			registraDireccion.setFaxPhone(null);
			registraDireccion.setFaxPhoneExt(null);
			registraDireccion.setMemoType("");
			if (persona instanceof PersonaFisica) {
				PersonaFisica personaF = (PersonaFisica) persona;
				// Parts are joined with single spaces and null parts are skipped. For example,
				// nombre "Ana", null paterno and materno "Ruiz" give "Ana Ruiz", and all-null
				// parts give "".
				registraDireccion.setName1((personaF.getNombre() != null?
														personaF.getNombre() + " ":
														"") +
										(personaF.getPaterno() != null?
														personaF.getPaterno() + " ":
														"") +
										(personaF.getMaterno() != null?
														personaF.getMaterno()
														:""));
			} else {
				// Any Persona that is not a PersonaFisica is cast to PersonaMoral and sent as its
				// razon social.
				PersonaMoral personaM = (PersonaMoral) persona;
				registraDireccion.setName1(personaM.getRazonSocial() != null?
										personaM.getRazonSocial():
										"");
			}
			registraDireccion.setName2("");
			registraDireccion.setPhone1(null);
			registraDireccion.setPhone1Ext(null);
			registraDireccion.setPhone2(null);
			registraDireccion.setPhone2Ext(null);
			registraDireccion.setPtid(obtenPtid.getPtId());
			registraDireccion.setRimNo(new Integer(persona.getRimNo()));
			registraDireccion.setRowVersion(new Integer(0));
			registraDireccion.setStartDt(registraDireccion.getEffectiveDt());
			// The state is looked up only when the text getEntFederativa() is non-null, but the
			// catalog key is the string form of getIdEntidadFederativa(), with "DF" as the last
			// argument. Otherwise "" is sent.
			registraDireccion.setState(
					direccion.getEntFederativa() != null?
							consultaCatalogosBean.obtenCatalogoOrigen(
									"BUP_ENTIDAD_FEDERATIVA",
									"PHO",
									"" + direccion.getIdEntidadFederativa(),
									_conn,
									"DF"):
							"");
			// The remaining fields are fixed for every new bank address: status "Active",
			// statusSort 10, both tiempoHabitar values 0, and rowVersion 0 set above.
			registraDireccion.setStatus("Active");
			registraDireccion
					.setStatusSort(new Integer(10));
			registraDireccion.setTiempoHabitar(new Integer(0));
			registraDireccion.setTiempoHabitarAnt(new Integer(0));
			registraDireccion.setZip(direccion.getCodigoPostal() != null?
									direccion.getCodigoPostal():
									"");

			// If this remote call fails, no origin row is written, so later dirRegistradaEnPhx
			// checks still find the address unregistered for this RIM.
			conectorBancoBean.registraDireccion(registraDireccion);

			 // completar la creacion del registro origen
			 DireccionOrigen dirOrigen = new DireccionOrigen();
			 // The origin row's load date is the current day as a java.sql.Date, with source "MC".
			 dirOrigen.setFechaCarga(new Date(Calendar.getInstance().getTimeInMillis()));
			 dirOrigen.setFuente("MC");
			 // direccion must already have its local id. Together with "PHO" and the RIM as a
			 // string, it forms the key that actualizaDireccionBanco, dirRegistradaEnPhx and
			 // registraDireccionOrigen search by.
			 dirOrigen.setIdDireccion(direccion.getIdDireccion());
			 // id_original holds the bank's addrId (max plus one), which actualizaDireccionBanco
			 // later parses back to an Integer.
			 dirOrigen.setIdOriginal(registraDireccion.getAddrId().toString());
			 dirOrigen.setLlaveOrigen("" + persona.getRimNo());
			 dirOrigen.setSistemaOrigen("PHO");
			 dirOrigen.setStatusOrigen("Active");
			 // registraDireccionOrigen deletes any row with the same address, system and RIM
			 // before inserting, so re-registering replaces the old mapping.
			 registraDireccionOrigen(dirOrigen, _conn);
			 return dirOrigen;
			} catch (RemoteException re) {
					// Remote and bank-query failures become ContratacionException with only the
					// message. A ContratacionException from the catalog or origin steps passes
					// through unchanged.
					throw new ContratacionException(re.getMessage());
			} catch (PHXConsultasExcepcion pe) {
				throw new ContratacionException(pe.getMessage());
			} finally {
				if(!bHayConexion) OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
    }

    /**
     * Writes only the homologation data (coord_x, coord_y, rumbo) for the address id. An id that
     * matches no row updates zero rows and does not raise an error.
     */
    public void actualizaHomologarDireccion(Direccion direccion)throws ContratacionException {

			Connection _conn = OracleConnection.getUniqueInstance().getConnection();
			PreparedStatement _Stmt = null;
			StringBuffer query;
			try{
				query = new StringBuffer("update bup_direccion");
				query.append(" set coord_x = ?, coord_y = ?, rumbo = ?");
				query.append(" where id_direccion = ?");
			 	_Stmt = _conn.prepareStatement(query.toString());

				_Stmt.setBigDecimal(1, direccion.getCoordX());
				_Stmt.setBigDecimal(2, direccion.getCoordY());
				_Stmt.setString(3, direccion.getRumbo());
				_Stmt.setInt(4, direccion.getIdDireccion());
				_Stmt.executeUpdate();
			} catch(SQLException se) {
				// The rollback is tried before the generic message, and the connection is closed
				// in the finally block either way.
				try { _conn.rollback(); } catch(SQLException sqe){sqe.printStackTrace();}
				throw new ContratacionException("La direccion no pudo ser homologada");
			}
			finally {
				try { _conn.close(); } catch(SQLException sqe){sqe.printStackTrace();}
			}
    }

	/**
	 * Updates every editable column of the address, then pushes the change to the bank for each of
	 * the person's RIMs, to Oasis accounts when it is fiscal, and to brokerage accounts that use
	 * it as statement address.
	 */
	public void modificaDireccion(Direccion direccion, Usuario usuario)
			throws ContratacionException {
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		StringBuffer query = null;
		
		_conn = OracleConnection.getUniqueInstance().getConnection();
		query = new StringBuffer("update bup_direccion");
		query
				.append(" set id_tipo_direccion = ?, es_fiscal = ?, calle_y_numero = ?, colonia = ?, ciudad = ?, delegacion_municipio = ?, entidad_federativa = ?,");
		query
				.append(" codigo_postal = ?, id_pais = ?, fecha_expide_comp = ?, id_tipo_comprobante = ?, no_comprobante = ?, entre_calles = ?, status = ?,");
		// There are 24 placeholders. The last one is the id in the where clause, and fecha_ult_mod
		// is taken from sysdate.
		query.append(" usuario_ult_mod = ?, fecha_ult_mod = sysdate, id_documento = ?, id_tipo_documento = ?, coord_x = ?, coord_y = ?, rumbo = ?, numero_ext = ?, numero_int = ? , verificado_fe = ? ");
		query.append(" where id_direccion = ?");
		
		try {
			// Same validation and message rule as registration, with a "modificar" prefix.
			String mensaje = validaDireccion(direccion);
			if (mensaje.trim().length() >= 2) {
				if (mensaje.toLowerCase().indexOf("el formato") < 0
						&& mensaje.indexOf("de antig") < 0
						&& mensaje.indexOf("mayor a la fecha actual") < 0
						&& mensaje.indexOf("no es vigente") < 0)
					mensaje = "Para modificar la direccion los siguientes campos "
							+ "son requeridos: " + mensaje;
				throw new ContratacionException(mensaje);
			}

			// Si la direccion es fiscal, las fiscales anteriores quedan como no fiscales
			validaDireccionFiscalAnterior(direccion);

			// validaDireccionFiscalAnterior stamps earlier fiscal addresses with
			// direccion.getUsuarioUltMod(), which this method does not set, so the caller must
			// fill it in.
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, direccion.getIdTipoDireccion());
			_Stmt.setString(2, direccion.getEsFiscal());
			_Stmt.setString(3, direccion.getCalle());
			_Stmt.setString(4, direccion.getColonia());
			_Stmt.setString(5, direccion.getCiudad());
			_Stmt.setString(6, direccion.getDelegacion());
			_Stmt.setString(7, direccion.getEntFederativa());
			_Stmt.setString(8, direccion.getCodigoPostal());
			_Stmt.setString(9, direccion.getIdPais());
			Date fechaExped = null;
			if (direccion.getFechaExpedicionComprobante() != null && direccion.getFechaExpedicionComprobante().trim().length() > 8) {
				fechaExped = (java.sql.Date) Utilerias.convierteCadenaAFecha(direccion
						.getFechaExpedicionComprobante(), 1);
			}
			_Stmt.setDate(10, fechaExped);
			// validaDireccion has already turned any "-- Selec" prompt into null, so the raw id is
			// bound here.
			_Stmt.setString(11, direccion.getTipoComprobante().getIdTipoComprobante());
			_Stmt.setString(12, direccion.getNoComprobante());
			_Stmt.setString(13, direccion.getEntreCalles());
			// Unlike registration, the status is taken from direccion rather than forced to
			// "ACTIVO".
			_Stmt.setString(14, direccion.getStatus());
			_Stmt.setString(15, usuario.getIdUsuario());
			_Stmt.setString(16, direccion.getTipoComprobante().getIdDocumento());
			_Stmt.setString(17, direccion.getTipoComprobante().getIdTipoDocumento());
			// Coordinates and rumbo are always set to null on modification, so homologation data
			// has to be written again through actualizaHomologarDireccion afterwards.
			_Stmt.setBigDecimal(18, null);
			_Stmt.setBigDecimal(19, null);
			_Stmt.setString(20, null);
			_Stmt.setString(21, direccion.getNumeroExterior());
			_Stmt.setString(22, direccion.getNumeroInterior());
			_Stmt.setInt(23, direccion.getVerificadoFE());
			_Stmt.setInt(24, direccion.getIdDireccion());
			_Stmt.executeUpdate();

			// bajar cambios a Phoenix y posible Oasis
    		 Persona personaActual = null;
    		 String statusModDir = null;
    		 // The RIM list depends on direccion.getIdPersona(), which must be set by the caller
    		 // because this method never assigns it.
    		 Integer idPersona = new Integer(direccion.getIdPersona());
    		 List rims = personaBean.obtenRimsPersona(idPersona, _conn);
    		 for (int i = 0; i < rims.size(); ++i) {
    			 Integer rimNo = (Integer) rims.get(i);
    			 // actualizaDireccionBanco returns "InsertaEnBco" only for a fiscal address with
    			 // no active "PHO" origin for this RIM. For RIMs [101, 205] where only 101 is
    			 // mapped, 101 is updated and, if fiscal, 205 is registered as new. A non-fiscal
    			 // address missing from the bank is not inserted.
    			 statusModDir = actualizaDireccionBanco(rimNo, direccion, _conn, usuario);
    			 if(statusModDir != null && statusModDir.equals("InsertaEnBco")){
    				 // The person is loaded only once and reused for later RIMs. Setting its RIM
    				 // is how the four-argument registraDireccionBanco learns which RIM to use.
    				 if (personaActual == null)
    					 personaActual = personaBean.buscaPersonaPorId(usuario, direccion.getIdPersona());
    				 personaActual.setRimNo((Integer) rims.get(i));
    				 registraDireccionBanco(personaActual, direccion, usuario, _conn);
    			 }
    			 // Same fiscal cleanup as in registration, run for every RIM whether the address
    			 // was updated or inserted.
    			 if ("S".equalsIgnoreCase(direccion.getEsFiscal())) {
    				 List idDirsOrig = consultaDireccionesBean.obtenIdDirOrigenPorRims((Integer) rims.get(i),
    						 new Integer(direccion.getIdDireccion()), _conn);
    				 if (idDirsOrig != null && idDirsOrig.size() > 0)
    					 conectorBancoBean.PHX_cleanDirAddressBasis((Integer) rims.get(i), idDirsOrig);
    			 }
    		}
    		// Oasis is updated after the bank loop; it returns at once for non-fiscal addresses.
    		// The brokerage update then runs on the same open connection.
    		actualizaDireccionOasis(direccion);
    		// Si existe una cuenta operadora con esta direccion de estado de cuenta,
    		// se actualiza la operadora
    		actualizaDireccionOperadora(direccion, _conn, usuario);
		} catch(RemoteException fie) {
			// Remote and date-format failures both carry the "modificar" message. SQL failures
			// also roll back the connection before they are reported.
			fie.printStackTrace();
				throw new ContratacionException("No se pudo modificar la dirección. [" + fie.getMessage() + "]");
		} catch (FormatoInvalidoException fie) {
			fie.printStackTrace();
			throw new ContratacionException("No se pudo modificar la dirección. [" + fie.getMessage() + "]");
		} catch (SQLException e) {
			e.printStackTrace();
			try { _conn.rollback(); } catch(SQLException sqle){sqle.printStackTrace();}
			throw new ContratacionException("No se pudo modificar la dirección: ["
					+ e.getMessage() + "]");
		} finally {
			try { _conn.close();} catch(SQLException sqle){sqle.printStackTrace();}
		}
	}
	
	/**
	 * Returns "Permanent" when an active origin row exists and the address is fiscal, null when it
	 * exists and is not fiscal or when neither holds, and "InsertaEnBco" when no row exists and
	 * the address is fiscal. Only the first matching row is used.
	 */
	private String actualizaDireccionBanco(Integer rim, Direccion direccion, Connection _conn, Usuario usuario) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("actualizaDireccionBanco inicia");
		String addressBasis = null;
		PreparedStatement _Stmt = null;
		StringBuffer query;
		query = new StringBuffer("select llave_origen, id_original");
		query.append(" from bup_direccion_origen");
		query.append(" where id_direccion = ?");
		query.append(" and sistema_origen = ?");
		query.append(" and status_origen = ?");
		query.append(" and llave_origen = ?");
		try {
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, direccion.getIdDireccion());
			_Stmt.setString(2, "PHO");
			_Stmt.setString(3, "Active");
			_Stmt.setString(4, rim.toString());
			ResultSet rs = _Stmt.executeQuery();
			 // Si la direccion ya existe en Phoenix para el rim, se modifica
			if (rs.next()) {
				// Both values are parsed with new Integer. A non-numeric llave_origen or
				// id_original throws NumberFormatException, which none of the catches below wrap.
				String llaveOrigen = rs.getString("llave_origen");
				String idOriginal = rs.getString("id_original");
				// The update always builds the street from armaCalleYNumero(), whatever
				// getEsDirValidaFE() is, while state and country are translated through the same
				// catalogs as at registration.
				conectorBancoBean.actualizaDireccion(
						consultaCatalogosBean.obtenCatalogoOrigen(
								"BUP_ENTIDAD_FEDERATIVA",
								"PHO",
								"" + direccion.getIdEntidadFederativa(),
								_conn,
								"DF"),
						consultaCatalogosBean.obtenCatalogoOrigen(
								"BUP_PAIS",
								"PHO",
								direccion.getIdPais(),
								_conn,
								"MEX"),
						direccion.getCodigoPostal(),
						direccion.armaCalleYNumero(),
						direccion.getColonia(),
						direccion.getDelegacion(),
						direccion.getCiudad(),
						new Integer(llaveOrigen),
						new Integer(idOriginal));
				if ("S".equalsIgnoreCase(direccion
						.getEsFiscal())) {
					addressBasis = "Permanent";
				}
				// The basis is set for every existing mapping: "Permanent" for a fiscal address
				// and null otherwise.
				conectorBancoBean.PHX_setDirAddressBasis(rim, new Integer(
						idOriginal), addressBasis);
			} else {
				if ("S".equalsIgnoreCase(direccion
						.getEsFiscal())) {
					addressBasis = "InsertaEnBco";
				}
			}
			Utilerias.despliegaMensajeConsola("actualizaDireccionBanco termina");
			return addressBasis;
		} catch (SQLException sqle) {
			throw new ContratacionException(
					"No se pudo actualizar la dirección en Banco [" + sqle.getMessage() + "]");
		}catch(RemoteException re) {
			throw new ContratacionException(
					"No se pudo actualizar la dirección en Banco [" + re.getMessage() + "]");
		} finally {
			// Closing the statement also closes its ResultSet. The connection belongs to the
			// caller and stays open.
			if (_Stmt != null) {
				try {
					_Stmt.close();
					_Stmt = null;
				} catch (SQLException se) {
					se.printStackTrace();
				}
			}
		}
	}

	/**
	 * Actualiza en Oasis la direccion de las cuentas eje de la persona
	 * cuando la direccion es fiscal.
	 */
	private void actualizaDireccionOasis(Direccion direccion)throws ContratacionException {
		// noCuenta is declared outside the try so that both error messages can name the account
		// being processed when the failure happened.
		String noCuenta = null;
		try {
		if(!"S".equalsIgnoreCase(direccion.getEsFiscal()))
			return;
		ActualizaDireccionOasisDto dirOasis;
		// A fresh PersonaFisica only carries the person id into the lookups, whatever the real
		// person type is.
		Persona persona = new PersonaFisica();
		persona.setIdPersona(direccion.getIdPersona());
		//Obtenemos las cuentas Eje y las actualizamos en oasis
		ArrayList alCuentasEje = consultaProductosBean.obtenCuentasEjePersona(persona, "TIT");
		ArrayList alTelefonos = consultaTelefonosBean.obtenTelefonos(persona.getIdPersona());
		CuentaBancoEje cuentaEje = null;
		CuentaContrato cuenta =null;
		String sccNo = "";
		for(int ind = 0; ind < alCuentasEje.size(); ++ind){
			noCuenta = (String) alCuentasEje.get(ind);
			sccNo = "";
			// The 19-digit number is the part before the first dash plus the last character,
			// left-padded with zeros. For example, "12345678-9" gives "123456789" and then
			// "0000000000123456789". With no dash, or a dash at index 0, it is nineteen zeros.
			if(noCuenta.indexOf("-") > 0)
				sccNo = noCuenta.substring(0, noCuenta.indexOf("-")) + noCuenta.substring(noCuenta.length() - 1);
			sccNo = "0000000000000000000" + sccNo;
			sccNo = sccNo.substring(sccNo.length() - 19);

			log.debug("Updatting: " + sccNo);

			// The product is cast to CuentaBancoEje, whose card name becomes the first name. The
			// contract supplies the RIM sent below, not the person's own RIM.
			cuentaEje = (CuentaBancoEje)consultaProductosBean.obtenProductoBanco(persona,noCuenta);
			cuenta  = consultaProductosBean.obtenCuentaContrato(noCuenta);

			dirOasis= new ActualizaDireccionOasisDto();
			// The street is rebuilt on every pass and written back into the caller's direccion,
			// using the same rule as bank registration.
			if(direccion.getEsDirValidaFE())
					direccion.setCalleYNumero(direccion.armaCalleYNumero());
				else
					direccion.setCalleYNumero(direccion.getCalle());

			dirOasis.setAddrLine1(direccion.getCalleYNumero());
			dirOasis.setAddrLine2(direccion.getColonia());
			dirOasis.setAddrLine3(direccion.getDelegacion());
			dirOasis.setBox("");
			dirOasis.setCity(direccion.getCiudad());
			dirOasis.setFaxPhone("");
			dirOasis.setFirstName(cuentaEje.getNombreTarjeta());
			dirOasis.setLastName("");
			// The phone fields take the local number of the first and second phones. With fewer
			// phones they are empty, never missing.
			dirOasis.setPhone1(alTelefonos.size() >= 1 ? ((Telefono)alTelefonos.get(0)).getNumeroLocal() : "");
			dirOasis.setPhone2(alTelefonos.size() >= 2 ? ((Telefono)alTelefonos.get(1)).getNumeroLocal() : "");
			dirOasis.setRimNo(new Integer(cuenta.getRimNo()));
			dirOasis.setSccnNo(sccNo);
			// State goes out as the plain text getEntFederativa(), not translated through the
			// catalog as it is for the bank.
			dirOasis.setState(direccion.getEntFederativa());
			dirOasis.setTranAcctNo(noCuenta);
			dirOasis.setZip(direccion.getCodigoPostal());

			// The update's return value is only logged, so a result that reports no change does
			// not stop the loop.
			int acutalizoOasis = conectorPhxConsBean.actualizaDireccionOasis(dirOasis);
			log.debug("Actualizo Direccion Oasis :" + acutalizoOasis);
		}
  } catch (RemoteException re) {
        throw new ContratacionException("Error en el conector de Oasis, para la cuenta " + noCuenta + " [" + re.getMessage() + "]");
  } catch (PHXConsultasExcepcion re) {
        throw new ContratacionException(
                "No se pudo actualizar la dirección en Oasis, para la cuenta " + noCuenta + " [" + re.getMessage() + "]");
  }
}

	/**
	 * Finds active ("ACTIVA") contracts of a type starting with "OPE" whose statement address is
	 * this id, and rewrites the street, population and postal code of each holder record through
	 * the brokerage service.
	 */
	private void actualizaDireccionOperadora(Direccion direccion, Connection _conn, Usuario usuario)throws ContratacionException {
		Utilerias.despliegaMensajeConsola("actualizaDireccionOperadora inicia");
		PreparedStatement _Stmt = null;
		String noCuenta = "";
		StringBuffer query;
		query = new StringBuffer("select c.no_cuenta");
		query.append(" from bup_cuenta_contrato c");
		query.append(" where c.id_tipo_cuenta like 'OPE%'");
		query.append(" and c.status = ?");
		query.append(" and id_direccion_edocta = ?");
		try {
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, "ACTIVA");
			_Stmt.setInt(2, direccion.getIdDireccion());
			ResultSet rs = _Stmt.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					noCuenta = rs.getString("no_cuenta");
				    HolderInformationDto resContrato = new HolderInformationDto();
				  	// The new DTO is replaced at once by the remote result. no_cuenta must be
				  	// numeric, or new Integer throws NumberFormatException.
				  	resContrato = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(
				     usuario.getTicket(), new Integer(noCuenta));
				    if (resContrato != null) {

						String calle = direccion.getCalle() != null? direccion.getCalle(): "";
						String numeroExterior = direccion.getNumeroExterior() != null? direccion.getNumeroExterior() + " " : "";
						String numeroInterior = direccion.getNumeroInterior() != null? direccion.getNumeroInterior() + " " : "";
						String calleYNumero="";
						
						// For an FE-valid address, calle "Reforma", exterior "10" and interior "B"
						// give "Reforma 10  B " (two spaces before B and one trailing), because
						// each number already ends in a space. Null numbers are dropped.
						if(direccion.getEsDirValidaFE())
							calleYNumero = calle + " " + numeroExterior + " " + numeroInterior;
						else
							calleYNumero = calle;
						
						resContrato.setDireccion(calleYNumero);

				    	String colonia = direccion.getColonia()!=null? direccion.getColonia() + " ":"";
				    	String ciudad = direccion.getCiudad()!=null?direccion.getCiudad(): "";
				    	String entidad = direccion.getEntFederativa()!=null?direccion.getEntFederativa(): "";
				    	String pais = direccion.getDescPais()!=null?direccion.getDescPais(): "";
				    	// For example, colonia "Centro", ciudad "Alfa", state "Beta" and country
				    	// "Gamma" give "Centro Alfa Beta Gamma". The country used is the
				    	// description, not the id.
				    	String poblacion = colonia + ciudad + " " + entidad + " " + pais;
				    	resContrato.setPoblacion(poblacion);
				    	// A null postal code is sent as 0. A non-numeric one throws
				    	// NumberFormatException before the holder is rewritten.
				    	String codigoPostal = direccion.getCodigoPostal() != null ? direccion.getCodigoPostal(): "0";
				      	resContrato.setCodigoPostal(new Integer(codigoPostal));
				      	conectorOperadoraBean.OPEF_ActualizaInformacionTitular(
				       usuario.getTicket(), resContrato);
				      	
				    }
				}
			}
		} catch (SQLException sqle) {
		  throw new ContratacionException(
                  "No se pudo actualizar la dirección en la Operadora [" + sqle.getMessage() + "]");
		} catch (RemoteException re) {
          // An AS400Exception wrapped in the RemoteException is unwrapped so that the message
          // shows the AS400 text. Otherwise the remote message is used.
          if (re.getCause() instanceof AS400Exception){
              AS400Exception as400e = (AS400Exception) re.getCause();
              Utilerias.despliegaMensajeConsola(as400e.getMessage());
              throw new ContratacionException(
                "No se pudo actualizar la dirección en la Operadora [" + as400e.getMessage() + "]");
          }
          throw new ContratacionException(
              "No se pudo actualizar la dirección en la Operadora [" + re.getMessage() + "]");
		} catch (AS400Exception as400e) {
          Utilerias.despliegaMensajeConsola(as400e.getMessage());
          throw new ContratacionException(
              "No se pudo actualizar la dirección en la Operadora [" + as400e.getMessage() + "]");
		} catch (SeguridadException se) {
			throw new ContratacionException(
				"No se pudo actualizar la dirección en la Operadora [" + se.getMessage() + "]");
		} finally {
			if (_Stmt != null) {
				try {
					_Stmt.close();
					_Stmt = null;
				} catch (SQLException se) {
					se.printStackTrace();
				}
			}
		}
		// This log line appears only when every matching account was rewritten without error.
		Utilerias.despliegaMensajeConsola("actualizaDireccionOperadora termina");
	}

	/**
	 * Soft-deletes the address by setting its status to "CERRADO", after checking with the bank
	 * that the copy for this RIM may be removed, and then removes that copy. Without an origin row
	 * the address is closed locally only.
	 */
	public void borraDireccion(Direccion direccion, Integer rim) throws ContratacionException {
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement _Stmt = null;
		StringBuffer query = null;
		try {
			DireccionOrigen dirOrigen = consultaDireccionesBean.obtenDirOrigen(direccion, "PHO", rim, _conn);
			boolean sePuedeBorrar = true;
			if (dirOrigen != null)
				sePuedeBorrar =
					conectorPhxConsBean.PHX_sePuedeBorrarDireccion(dirOrigen.getLlaveOrigen(),
							dirOrigen.getIdOriginal());
			// Refusal is checked before any SQL runs, so an address that is primary in the bank
			// stays untouched locally.
			if (!sePuedeBorrar)
				throw new ContratacionException("No se puede eliminar la dirección: [Es primaria en Phoenix]");
			query = new StringBuffer("update bup_direccion set status = ?");
			query.append(" where id_direccion = ?");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, "CERRADO");
			_Stmt.setInt(2, direccion.getIdDireccion());
			_Stmt.executeUpdate();
			
			// The local status update has already executed when the bank removal runs. A null or
			// negative result from bajaDireccion then raises an exception. The origin row in
			// bup_direccion_origen is not changed here.
			if (dirOrigen != null) {
				Integer borro = conectorBancoBean.bajaDireccion(
					new Integer(dirOrigen.getLlaveOrigen()),
					new Integer(dirOrigen.getIdOriginal()));
				if (borro == null || borro.intValue() < 0) {
					throw new ContratacionException("No se puede eliminar la dirección en Phoenix");
				}
			}
		} catch (PHXConsultasExcepcion e) {
			log.error("PHXConsultasExcepcion", e);
			e.printStackTrace();
			throw new ContratacionException("No se pudo eliminar la dirección: ["+ e.getMessage() + "]");
		} catch (RemoteException e) {
			log.error("RemoteException", e);
			e.printStackTrace();
			throw new ContratacionException("No se pudo eliminar la dirección: ["+ e.getMessage() + "]");
		} catch (SQLException e) {
			try { _conn.rollback(); } catch(SQLException sqle){sqle.printStackTrace();}
			throw new ContratacionException("No se pudo eliminar la dirección: ["
					+ e.getMessage() + "]");
		} finally {
			try { _conn.close(); } catch(SQLException sqle){sqle.printStackTrace();}
		}
	}

    /**
     * Changes direccion as well as checking it: it creates a TipoComprobante when none exists and
     * clears a "-- Selec" prompt id. Date format and validity problems return a finished sentence
     * at once. Otherwise the missing fields are collected and the result ends with ".", and a bare
     * "." means the address is valid.
     */
    private String validaDireccion(Direccion direccion) {
		if (direccion.getTipoComprobante() == null)
			direccion.setTipoComprobante(new TipoComprobante());
		if (direccion.getTipoComprobante().getIdTipoComprobante() != null
				&& direccion.getTipoComprobante().getIdTipoComprobante()
						.startsWith("-- Selec"))
			direccion.getTipoComprobante().setIdTipoComprobante(null);
		if (direccion.getFechaExpedicionComprobante() != null
				&& direccion.getFechaExpedicionComprobante().trim().length() > 0) {
			String mensaje = Utilerias
					.validaFechaCorrecta(direccion.getFechaExpedicionComprobante());
			if (mensaje.trim().length() > 0)
				return "El formato de la fecha es incorrecto: " + mensaje;
		}
		// Validity is checked only when a proof type is chosen. The date, which may be null, goes
		// to Utilerias.esVigente with that type's vigencia value and unit, and a format error
		// comes back as a message instead of an exception.
		if (direccion.getTipoComprobante().getIdTipoComprobante() != null) {
			try {
				if (!Utilerias.esVigente(direccion
						.getFechaExpedicionComprobante(), direccion
						.getTipoComprobante().getVigenciaValor(), direccion
						.getTipoComprobante().getVigenciaUnidad()))
					return "El comprobante de dirección no es vigente, favor de proporcionar uno actualizado";
			} catch (FormatoInvalidoException fie) {
				return "No se pudo validar la vigencia del comprobante de dirección: ["
						+ fie.getMessage() + "]";
			}
		}
		StringBuffer cadenaValidar = new StringBuffer("");
		if (direccion.getIdTipoDireccion() == null
				|| direccion.getIdTipoDireccion().trim().length() < 1)
			cadenaValidar.append(" Tipo de Dirección, ");
		if (direccion.getCodigoPostal() == null
				|| direccion.getCodigoPostal().trim().length() < 1)
			cadenaValidar.append(" Código Postal, ");
		if (direccion.getCalle() == null
				|| direccion.getCalle().trim().length() < 1)
			cadenaValidar.append(" Calle, ");
		if (direccion.getNumeroExterior() == null
				|| direccion.getNumeroExterior().trim().length() < 1)
			cadenaValidar.append(" Número Exterior, ");
		// Colonia is required only when the country id is "48".
		if("48".equalsIgnoreCase(direccion.getIdPais())){
			if(direccion.getColonia() == null || direccion.getColonia().trim().length() < 1)
				cadenaValidar.append(" Colonia, ");
		}

		// Either ciudad or delegacion is enough, so a missing field is reported only when both are
		// blank.
		if ((direccion.getCiudad() == null || direccion.getCiudad().trim()
				.length() < 1)
				&& (direccion.getDelegacion() == null || direccion
						.getDelegacion().trim().length() < 1))
			cadenaValidar.append(" Ciudad o Delegación/Municipio, ");
		if (direccion.getEntFederativa() == null
				|| direccion.getEntFederativa().trim().length() < 1)
			cadenaValidar.append(" Estado, ");
		if (direccion.getIdPais() == null
				|| direccion.getIdPais().trim().length() < 1)
			cadenaValidar.append(" Pais, ");

        // Fiscal addresses, tested through getEsDirFiscal(), also need a proof type, an issue date
        // unless the validity unit is "NA", and a folio when the proof type requires one.
        if (direccion.getEsDirFiscal()) {
            if (direccion.getTipoComprobante().getIdTipoComprobante() == null ||
                    direccion.getTipoComprobante().getIdTipoComprobante().trim().length() < 1)
                cadenaValidar.append(" Tipo de Comprobante, ");
            if (!"NA".equalsIgnoreCase(
                    direccion.getTipoComprobante().getVigenciaUnidad()) &&
                    (direccion.getFechaExpedicionComprobante() == null ||
                    direccion.getFechaExpedicionComprobante().trim()
                            .length() < 1))
                cadenaValidar.append(" Fecha de Expedición de Comprobante, ");
            if (direccion.getTipoComprobante().getRequiereFolio()) {
                if (direccion.getNoComprobante() == null
                        || direccion.getNoComprobante().trim().length() < 1)
                    cadenaValidar.append(" Número de Comprobante, ");
            }
        }
        // The trailing ", " is removed before the final "." is added. For example, " Estado, "
        // becomes " Estado.".
        if (cadenaValidar.toString().endsWith(", ")) {
            cadenaValidar.deleteCharAt(cadenaValidar.length() - 1);
            cadenaValidar.deleteCharAt(cadenaValidar.length() - 1);
        }
        cadenaValidar.append(".");
		return cadenaValidar.toString();
	}

	/**
	 * Leaves exactly one row for the triple of address id, system and key, because any existing
	 * rows are deleted before a new row is inserted with an id from BUP_DIRECCION_ORIGEN_SEQ.
	 * id_original is not part of that key, so a new bank id replaces the old one. The caller's
	 * connection is used and left open.
	 */
	public void registraDireccionOrigen(DireccionOrigen direccionOrigen, Connection _conn)
			throws ContratacionException {
		PreparedStatement _Stmt = null;
		StringBuffer query = null;
		int nCuantos = 0;
		try {
			query = new StringBuffer("select count(*) from bup_direccion_origen where id_direccion = ? and sistema_origen = ? and llave_origen = ? ");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, direccionOrigen.getIdDireccion());
			_Stmt.setString(2, direccionOrigen.getSistemaOrigen());
			_Stmt.setString(3, direccionOrigen.getLlaveOrigen());
			ResultSet rs = _Stmt.executeQuery();
			if (rs != null && rs.next())
				 nCuantos = rs.getInt(1);
			// Each statement is closed before the variable is reused. The finally block closes
			// only the last statement, the insert.
			_Stmt.close();
			//Si ya existe el registro, se borra e inserta
			if (nCuantos > 0) {
				query = new StringBuffer("delete from bup_direccion_origen where id_direccion = ? and sistema_origen = ? and llave_origen = ? ");
				_Stmt = _conn.prepareStatement(query.toString());
				_Stmt.setInt(1, direccionOrigen.getIdDireccion());
				_Stmt.setString(2, direccionOrigen.getSistemaOrigen());
				_Stmt.setString(3, direccionOrigen.getLlaveOrigen());
				_Stmt.executeUpdate();
				_Stmt.close();
			}
		    query = new StringBuffer(
		    "insert into bup_direccion_origen (id_direccion, llave_origen, id_original, sistema_origen, status_origen, fecha_carga, fuente, id_direccion_origen)");
		    query.append(" values (?, ?, ?, ?, ?, ?, ?, BUP_DIRECCION_ORIGEN_SEQ.NEXTVAL)");
		    _Stmt = _conn.prepareStatement(query.toString());
		    _Stmt.setInt(1, direccionOrigen.getIdDireccion());
		    _Stmt.setString(2, direccionOrigen.getLlaveOrigen());
		    _Stmt.setString(3, direccionOrigen.getIdOriginal());
		    _Stmt.setString(4, direccionOrigen.getSistemaOrigen());
		    _Stmt.setString(5, direccionOrigen.getStatusOrigen());
		    _Stmt.setDate(6, direccionOrigen.getFechaCarga());
		    _Stmt.setString(7, direccionOrigen.getFuente());
		    _Stmt.executeUpdate();
		} catch (SQLException sqle) {
		    throw new ContratacionException(
		            "No se pudo registrar la dirección origen. [" + sqle.getMessage() + "]");
		} finally {
			try {
				if (_Stmt != null) {
					_Stmt.close();
					_Stmt = null;
				}
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		}
	}

	/**
	 * Registers in the bank, under the person's current RIM, every address returned by
	 * obtenDirecciones(usuario, persona, 0) that has no "PHO" origin for that RIM. Addresses
	 * already mapped are skipped. The result must be an ArrayList for the cast.
	 */
	public void registraDireccionesAlternas(Persona persona, Usuario usuario, Connection _conn) throws ContratacionException {
		Direccion dir;
		try {
			ArrayList alDirecciones = (ArrayList)consultaDireccionesBean.obtenDirecciones(usuario, persona, 0);
			for (int nDir=0; nDir < alDirecciones.size(); nDir++) {
				dir = (Direccion)alDirecciones.get(nDir);
				if (consultaDireccionesBean.obtenDirOrigen(dir,
						"PHO",
						new Integer(persona.getRimNo()), _conn) == null) {
					// Si la direccion no esta registrada en el banco, se registra
					registraDireccionBanco(persona, dir, usuario, _conn);
				}
			}
		} catch (RemoteException re) {
			throw new ContratacionException(
		            "No se pudo obtener las direcciones de la persona [" + re.getMessage() + "]");
		}
	}

	/**
	 * True when at least one origin row links this address to "PHO" and this RIM. status_origen is
	 * not filtered here, so inactive rows also count, unlike in actualizaDireccionBanco.
	 */
	public boolean dirRegistradaEnPhx(Direccion direccion, Integer rim, Connection _conn) throws ContratacionException {
		int cuantos = 0;
		boolean bHayConexion = true; 
		if (_conn == null){
			_conn = OracleConnection.getUniqueInstance().getConnection();
			bHayConexion = false;
		}
		StringBuffer query = new StringBuffer("select count(*) cuantos from bup_direccion_origen where id_direccion = ?" +
											  " and sistema_origen = ? and llave_origen = ?");
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, direccion.getIdDireccion());
			_Stmt.setString(2, "PHO");
			_Stmt.setString(3, rim.toString());
			ResultSet rs = _Stmt.executeQuery();
			if(rs.next()) {
				cuantos = rs.getInt("cuantos");
			}
			// A caller-supplied connection stays open. Only one opened here is closed in the
			// finally block.
			return cuantos > 0;
		}  catch(SQLException e) {
			throw new ContratacionException("No se pudo verificar la dirección origen: [" + e.getMessage() + "]");
		} finally {
			if(!bHayConexion)
			try { _conn.close(); } catch(SQLException sqle){sqle.printStackTrace();}
		}
	}

	/**
	 * Returns the distinct RIMs of eje accounts of company 1 that use this address for statements,
	 * or an empty list when there are none. A null id is rejected before any connection is opened.
	 */
	public List esRegistradaDirEdoCta(Integer idDireccion, Connection _conn) throws ContratacionException {
		int cuantos = 0;
		boolean bHayConexion = true; 
		List rims = new ArrayList();
		if(idDireccion == null) throw new ContratacionException("Error. El identificador de la dirección es nulo");
		if (_conn == null){
			_conn = OracleConnection.getUniqueInstance().getConnection();
			bHayConexion = false;
		}
		StringBuffer query = new StringBuffer("select distinct(rim_no) rim from bup_cuenta_contrato c, bup_tipo_cuenta_contrato t ");
		query.append("where id_direccion_edocta = ? ");
		query.append("and c.id_tipo_cuenta = t.id_tipo_cuenta ");
		query.append("and t.id_empresa = ? ");
		query.append("and t.es_eje = 'S' ");
		query.append("and rim_no is not null"); 
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idDireccion.intValue());
			_Stmt.setInt(2, 1);
			ResultSet rs = _Stmt.executeQuery();
			while(rs.next()) {
				rims.add(new Integer(rs.getInt("rim")));
			}
			return rims;
		}  catch(SQLException e) {
			throw new ContratacionException("No se pudo verificar la dirección: [" + e.getMessage() + "]");
		} finally {
			if(!bHayConexion)
				try { _conn.close(); } catch(SQLException sqle){sqle.printStackTrace();}
		}
	}
	
	/**
	 * Same delete-then-insert as the overload that takes a connection, but it opens and closes its
	 * own connection. A ContratacionException from opening the connection is rethrown as
	 * NamingException, and one from closing it as SQLException. SQL errors reach the caller
	 * unwrapped.
	 */
	public void registraDireccionOrigen(DireccionOrigen direccionOrigen) throws SQLException, NamingException {
		PreparedStatement _Stmt = null;
		StringBuffer query = null;
		Connection conn = null;
		int nCuantos = 0;
		try {
			try {
				conn = OracleConnection.getUniqueInstance().getConnection();
				query = new StringBuffer("select count(*) from bup_direccion_origen where id_direccion = ? and sistema_origen = ? and llave_origen = ? ");
				_Stmt = conn.prepareStatement(query.toString());
				_Stmt.setInt(1, direccionOrigen.getIdDireccion());
				_Stmt.setString(2, direccionOrigen.getSistemaOrigen());
				_Stmt.setString(3, direccionOrigen.getLlaveOrigen());
				ResultSet rs = _Stmt.executeQuery();
				if (rs != null && rs.next()) nCuantos = rs.getInt(1);
				_Stmt.close();
				//Si ya existe el registro, se borra e inserta
				if (nCuantos > 0) {
					query = new StringBuffer("delete from bup_direccion_origen where id_direccion = ? and sistema_origen = ? and llave_origen = ? ");
					_Stmt = conn.prepareStatement(query.toString());
					_Stmt.setInt(1, direccionOrigen.getIdDireccion());
					_Stmt.setString(2, direccionOrigen.getSistemaOrigen());
					_Stmt.setString(3, direccionOrigen.getLlaveOrigen());
					_Stmt.executeUpdate();
					_Stmt.close();
				}
			    query = new StringBuffer(
			    		"insert into bup_direccion_origen (id_direccion, llave_origen, id_original, sistema_origen, status_origen, fecha_carga, fuente, id_direccion_origen)");
			    query.append(" values (?, ?, ?, ?, ?, ?, ?, BUP_DIRECCION_ORIGEN_SEQ.NEXTVAL)");
			    _Stmt = conn.prepareStatement(query.toString());
				_Stmt.setInt(1, direccionOrigen.getIdDireccion());
				_Stmt.setString(2, direccionOrigen.getLlaveOrigen());
				_Stmt.setString(3, direccionOrigen.getIdOriginal());
				_Stmt.setString(4, direccionOrigen.getSistemaOrigen());
				_Stmt.setString(5, direccionOrigen.getStatusOrigen());
				_Stmt.setDate(6, direccionOrigen.getFechaCarga());
				_Stmt.setString(7, direccionOrigen.getFuente());
				_Stmt.executeUpdate();
			} catch(ContratacionException ce) {
				throw new NamingException(ce.getMessage());
			}
		} finally {
			if (_Stmt != null) {
				_Stmt.close();
				_Stmt = null;
			}
			try {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			} catch(ContratacionException ce) {
				throw new SQLException(ce.getMessage());
			}
		}
	}

	/**
	 * Same as the four-argument registraDireccionBanco, except that the RIM comes from rimNo and
	 * persona.getRimNo() is ignored, so the caller's Persona is never changed. The origin key is
	 * rimNo as a string.
	 */
	public DireccionOrigen registraDireccionBanco(Persona persona, Direccion direccion, Usuario usuario, 
			Integer rimNo, Connection _conn) throws ContratacionException {
    	boolean bHayConexion = true; 
    	try {
			if (_conn == null) {
				bHayConexion = false; 
				_conn = OracleConnection.getUniqueInstance().getConnection();
			}
			ObtainPtidDto obtenPtid = new ObtainPtidDto();
			obtenPtid.setCuantos(new Integer(1));
			obtenPtid.setNomTabla("rm_address");
			obtenPtid = conBcoBean.obtienePtid(obtenPtid);
			DireccionDto registraDireccion = new DireccionDto();
			registraDireccion.setPtid(obtenPtid.getPtId());
			int addrId = conectorPhxConsBean
					.PHX_obtieneMaxAddrId(rimNo);
			// As in the other overload, the new address id is the RIM's maximum plus one, and that
			// same value is set again further down.
			registraDireccion.setAddrId(new Integer(++addrId));
			if ("S".equalsIgnoreCase(direccion
					.getEsFiscal()))
				registraDireccion
						.setAddressBasis("Permanent");
			else
				registraDireccion.setAddressBasis(null);
			if (direccion.getEsDirValidaFE()) {
				direccion.setCalleYNumero(direccion.armaCalleYNumero());
			} else {
				direccion.setCalleYNumero(direccion.getCalle());
			}
			registraDireccion
					.setAddressLine1(direccion.getCalleYNumero() != null? direccion.getCalleYNumero(): "");
			registraDireccion
					.setAddressLine2(direccion.getColonia() != null? direccion.getColonia(): "");
			registraDireccion
					.setAddressLine3(direccion.getDelegacion() != null? direccion.getDelegacion(): "");
			registraDireccion
					.setAddressLine4(direccion.getEntreCalles() != null? direccion.getEntreCalles(): "");
			registraDireccion.setAddrId(new Integer(addrId));
			registraDireccion.setAddrTypeId(new Integer(1));
			registraDireccion
					.setCity(direccion.getCiudad() != null? direccion.getCiudad():	"");
			registraDireccion
					.setCountryCode(consultaCatalogosBean.obtenCatalogoOrigen(
							"BUP_PAIS",
							"PHO",
							direccion.getIdPais(), _conn,
							"MEX"));
			Calendar hoy = Calendar.getInstance();
			registraDireccion.setCreateDt(new Timestamp(hoy.getTimeInMillis()));
			registraDireccion.setDireccionEmail("");
			registraDireccion.setEffectiveDt(new Timestamp(hoy
					.getTimeInMillis()));
			registraDireccion.setEmplId(new Integer(usuario
					.getIdEmpleado("PHO")));
			registraDireccion.setEndDt(null);
			registraDireccion.setEnvioEdocta(null);
			registraDireccion.setFaxPhone(null);
			registraDireccion.setFaxPhoneExt(null);
			registraDireccion.setMemoType("");
			if (persona instanceof PersonaFisica) {
				PersonaFisica personaF = (PersonaFisica) persona;
				registraDireccion.setName1((personaF.getNombre() != null? personaF.getNombre() + " ":"") +
						(personaF.getPaterno() != null?	personaF.getPaterno() + " ":"") +
						(personaF.getMaterno() != null?	personaF.getMaterno()
														:""));
			} else {
				PersonaMoral personaM = (PersonaMoral) persona;
				registraDireccion
						.setName1(personaM.getRazonSocial() != null?
									personaM.getRazonSocial():
									"");
			}
			registraDireccion.setName2("");
			registraDireccion.setPhone1(null);
			registraDireccion.setPhone1Ext(null);
			registraDireccion.setPhone2(null);
			registraDireccion.setPhone2Ext(null);
			registraDireccion.setPtid(obtenPtid.getPtId());
			// The explicit rimNo goes to both the DTO and the origin key, so a single call can
			// target any of the person's RIMs.
			registraDireccion.setRimNo(rimNo);
			registraDireccion.setRowVersion(new Integer(0));
			registraDireccion.setStartDt(registraDireccion.getEffectiveDt());
			registraDireccion.setState(direccion
					.getEntFederativa() != null? consultaCatalogosBean
					.obtenCatalogoOrigen(
							"BUP_ENTIDAD_FEDERATIVA",
							"PHO",
							"" + direccion.getIdEntidadFederativa(),
							_conn, "DF"): "");
			registraDireccion.setStatus("Active");
			registraDireccion
					.setStatusSort(new Integer(10));
			registraDireccion.setTiempoHabitar(new Integer(0));
			registraDireccion.setTiempoHabitarAnt(new Integer(0));
			registraDireccion
					.setZip(direccion.getCodigoPostal() != null? direccion.getCodigoPostal():"");
			conectorBancoBean.registraDireccion(registraDireccion);
			// completar la creacion del registro origen
			DireccionOrigen dirOrigen = new DireccionOrigen();
			dirOrigen.setFechaCarga(new Date(Calendar.getInstance()
					.getTimeInMillis()));
			dirOrigen.setFuente("MC");
			dirOrigen.setIdDireccion(direccion.getIdDireccion());
			dirOrigen.setIdOriginal(registraDireccion.getAddrId().toString());
			dirOrigen.setLlaveOrigen("" + rimNo);
			dirOrigen.setSistemaOrigen("PHO");
			dirOrigen.setStatusOrigen("Active");
			registraDireccionOrigen(dirOrigen, _conn);
			return dirOrigen;
			} catch (RemoteException re) {
					throw new ContratacionException(re.getMessage());
			} catch (PHXConsultasExcepcion pe) {
				throw new ContratacionException(pe.getMessage());
			} finally {
				if(!bHayConexion) OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
    }

    /**
     * Si la direccion es marcada FISCAL, actualiza como NO FISCAL cualquier otra direccion
     * FISCAL anterior de la persona.
     * @param dir Objeto Direccion
     */
    private void validaDireccionFiscalAnterior(Direccion dir) {
        // Uses the DataSource behind OracleConnection through DireccionDao, not any Connection the
        // caller holds. Each earlier fiscal address gets es_fiscal "N", the current time and the
        // new address's last-modifying user. If the collection holds the address being modified,
        // the update that modificaDireccion runs next rewrites es_fiscal from direccion.
        DataSource ds = null;
        DireccionDao dirDao = null;
        if("S".equalsIgnoreCase(dir.getEsFiscal())) {
            try {
                ds = OracleConnection.getUniqueInstance().getDataSource();
                dirDao = new DireccionDao(ds);
                Integer idPersona = new Integer(dir.getIdPersona());
                Collection dirs = dirDao.getDireccionesFiscales(idPersona);
                Iterator it = dirs.iterator();
                while(it.hasNext()) {
                    Direccion dirAnt = (Direccion)it.next();
                    dirAnt.setEsFiscal("N");
                    dirAnt.setFechaUltMod(new java.util.Date());
                    dirAnt.setUsuarioUltMod(dir.getUsuarioUltMod());
                    dirDao.update(dirAnt);
                }
            } catch (ContratacionException ce){
                // Level 0 stops processing with an unchecked EJBException. Levels 1 and 2 are only
                // logged at debug level and the calling method goes on, and any other level is
                // ignored.
                int levelError = ce.getLevelError();
                switch(levelError){
                    case 0:
                        throw new EJBException(ce);
                    case 1:
                        log.debug(ce.getMessage());
                    break;
                    case 2:
					log.debug(ce.getMessage());
                    break;
                }
            } catch (DataAccessException de){
                throw new EJBException(de);
            }
        }
    }
}
