/*
 * Registers and modifies natural and legal persons in the bup tables and keeps them in step with
 * the operadora service, the bank customer record and the payment accounts. registraPersona and
 * modificaPersona validate the input, then write the persona row and its subtype row on one
 * connection. After that, private helpers using separate connections or a data source handle the
 * RFC and CURP proofs, marketing flags, notification choices and a reference key with a computed
 * check digit. The five remote references held in fields are filled in ejbCreate and ejbActivate
 * and cleared on passivation and removal. Other public methods add and delete bup_persona_origen
 * rows, or apply verified birth data and then run the full modification.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.PersonaOrigen;
import com.lormenia.bean.bup.PersonaReferencia;
import com.lormenia.bean.contratacion.ActualizaClienteDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.dao.PersonaDao;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSession;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionHome;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
import com.lormenia.mw.contratacion.bup.ValidaPersonaSession;
import com.lormenia.mw.contratacion.bup.ValidaPersonaSessionHome;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.PropiedadesMC;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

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

/**
 * Session Bean.
 *
 */
public class RegistroPersonaSessionBean extends GenericSessionBean implements SessionBean, RegistroPersonaSessionBean_h6brmu_Intf {

    private static Log log = LogFactory.getLog("moc");
    /**
     * Remote session references shared by the business methods: the bank connector, the operadora
     * connector, the catalog lookup, the operadora product contracting bean and the person search.
     * Each one is created from its home in ejbCreate and again in ejbActivate, and set to null by
     * ejbPassivate and ejbRemove.
     */
    private PHXContratacionSession conectorBancoBean;
    private BrokeragehouseService conectorOperadoraBean;
    private ConsultaCatalogosSession consultaCatalogosBean;
    private ContratacionProductoOperadoraSession contrataOpebean;
    private BusquedaPersonaSession busquedaPersonaBean;

    /**
     * Property keys read through PropiedadesMC by generaReferenciaPersona. Their values are the
     * weight string, alignment, first and final operation codes, modulus and subtrahend used by
     * calculaDigitoVerificador. All but the weight are parsed as integers, so a non-numeric value
     * makes the reference step return null.
     */
    private static final String PESO = "MC_PERSONA_PESO_DV";
    private static final String ALINEACION = "MC_PERSONA_ALINEACION_DV";
    private static final String OPER_INI = "MC_PERSONA_OPER_INI_DV";
    private static final String OPER_FIN = "MC_PERSONA_OPER_FIN_DV";
    private static final String MODULO = "MC_PERSONA_MODULO_DV";
    private static final String DIGITO_RESTA = "MC_PERSONA_DIGITO_RESTA_DV";

    /**
     * Operation codes compared with the configured OPER_INI and OPER_FIN values. For the first
     * operation only SUMA adds digit and weight, and any other code multiplies. For the final
     * digit reduction SUMA adds the two digits, IZQUIERDA keeps the left one and DERECHA the right
     * one.
     */
    private static final int SUMA = 1;
    private static final int IZQUIERDA = 2;
    private static final int DERECHA = 3;

    /**
     * Moduli accepted by calculaDigitoVerificador; any other configured MODULO leaves the
     * remainder at 0 before the subtraction step.
     */
    private static final int MODULO_10 = 10;
    private static final int MODULO_11 = 11;
    private static final int MODULO_97 = 97;

	/**
	 * ejbCreate
	 */
	public void ejbCreate() throws CreateException {
		// Looks up and creates every remote bean this one uses. A failure in any lookup or create
		// becomes a CreateException carrying only the message, so the instance is not made
		// available.
		try  {
			Context initial = new InitialContext();
            // The bank connector home is resolved through the inherited getInitialContext, while
            // the other four use the plain InitialContext built above.
            PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
            conectorBancoBean = conectorBancoHome.create();
			BrokeragehouseServiceHome conectorOperadoraHome  = (BrokeragehouseServiceHome)
				initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();
            ConsultaCatalogosSessionHome consultaCatalogosHome = (ConsultaCatalogosSessionHome) initial.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
            consultaCatalogosBean = consultaCatalogosHome.create();
            ContratacionProductoOperadoraSessionHome contrataOpeHome = (ContratacionProductoOperadoraSessionHome) initial.lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");
            contrataOpebean = contrataOpeHome.create();
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}

	}

	/**
	 * ejbActivate
	 */
	public void ejbActivate() throws EJBException {
		// Repeats the lookups of ejbCreate because ejbPassivate drops all five references. The
		// JNDI names here must stay in step with ejbCreate, and any failure surfaces as an
		// EJBException.
		try{
			Context initial = new InitialContext();
            PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
            conectorBancoBean = conectorBancoHome.create();
			BrokeragehouseServiceHome conectorOperadoraHome  = (BrokeragehouseServiceHome)
				initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();
            ConsultaCatalogosSessionHome consultaCatalogosHome = (ConsultaCatalogosSessionHome) initial.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
            consultaCatalogosBean = consultaCatalogosHome.create();
            ContratacionProductoOperadoraSessionHome contrataOpeHome = (ContratacionProductoOperadoraSessionHome) initial.lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");
            contrataOpebean = contrataOpeHome.create();
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();
		} catch(Exception e){
			throw new  EJBException(e.getMessage());
		}

	}

	/**
	 * ejbPassivate
	 */
	public void ejbPassivate() {
		// Clears the remote references before passivation; ejbActivate rebuilds them.
		conectorBancoBean = null;
		conectorOperadoraBean = null;
        consultaCatalogosBean = null;
		contrataOpebean = null;
		busquedaPersonaBean = null;


	}

	/**
	 * ejbRemove
	 */
	public void ejbRemove() {
		// Drops the remote references when the container discards the instance; nothing else is
		// released here.
		conectorBancoBean = null;
		conectorOperadoraBean = null;
        consultaCatalogosBean = null;
		contrataOpebean = null;
		busquedaPersonaBean = null;

	}

	/**
	 * Registra una persona f&iacute;sica o moral.
	 * 
	 * @param persona
	 * @param usuario
	 * @return Persona (PersonaFisica o PersonaMoral).
	 */
	public Persona registraPersona(Persona persona, Usuario usuario) throws ContratacionException {
		// Runs in a fixed order. It does the remote completeness check, per-type validation of RFC
		// and dates, the short name and the blacklist check. It then takes a new id from the
		// sequence and inserts bup_persona, then the subtype row and the identification document.
		// Last come the reference key, the RFC and CURP proofs and the notification choices. Later
		// steps rely on the id set on persona by the sequence read.
		Utilerias.despliegaMensajeConsola("RegistroPersona.registraPersona inicia");
		Vector vDatosFaltantes = new Vector();
		// The connection is taken before the try and closed in the finally block, so every exit
		// path releases it, including the validation throws. Some early exits also close it
		// through closeConnection before throwing.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		ResultSet rsRes = null;
		int idPersonaDoc = 0;
		String idDocumento = "";
		String idTipoDocumento = "";
		String numeroDocumento = "";
		Date fechaExpedicionDocumento = null;
		Date fechaExpiracionDocumento = null;
		// usuario must be non-null: its id is read here, before the try, and is written as the
		// last-modifying user on the persona, document, marketing and notification rows.
		String usuarioUltModificacion = usuario.getIdUsuario();
		String idDocumentoRfc = null;
		String idTipoDocumentoRfc = null;
		String numeroDocumentoRfc = null;
		String idDocumentoCurp = null;
		String idTipoDocumentoCurp = null;
		String numeroDocumentoCurp = null;
		PreparedStatement _Stmt = null;
		try {
			// The validation bean is looked up and created on each call rather than held in a
			// field. NamingException, CreateException and RemoteException from this step are
			// wrapped by the catch blocks below.
			ValidaPersonaSessionHome valPersonaHome = (ValidaPersonaSessionHome) getInitialContext().lookup("ejb.ValidaPersonaSessionRemoteHome");
			ValidaPersonaSession valPersonaSessionBean = valPersonaHome.create();
			// validaPersona receives the open connection and returns the names of missing fields.
			// A non-empty result stops registration before anything is written by this method.
			vDatosFaltantes = valPersonaSessionBean.validaPersona(persona, _conn);
			if(vDatosFaltantes.size() > 0) {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
				validaComprobanteRfcCurp(vDatosFaltantes, persona);
				throw new ContratacionException("Debe ingresar los datos que se indican: " + vDatosFaltantes.toString());
			} else {
				// In the passing case the proof check still runs and the size is tested again, so
				// anything it appends would block registration with the same message format.
				validaComprobanteRfcCurp(vDatosFaltantes, persona);
				if(vDatosFaltantes.size() > 0) {
					OracleConnection.getUniqueInstance().closeConnection(_conn);
					throw new ContratacionException("Debe ingresar los datos que se indican: " + vDatosFaltantes.toString());
				}
				if(persona instanceof PersonaFisica) {
					PersonaFisica perfis = (PersonaFisica) persona;
					
					// Only an affirmative flag ("S" in any case) changes the type to AE. Otherwise
					// the tipoPersona supplied by the caller is kept, unlike modificaPersona,
					// which resets it to PF.
					if((perfis.getActividadEmpresarial() != null) && ("S".equalsIgnoreCase(perfis.getActividadEmpresarial()))){
						perfis.setTipoPersona("AE");
					}
					
						//valida fecha de nacimiento
						if(perfis.getFechaNacimiento() != null && perfis.getFechaNacimiento().trim().length() > 0){
							String mensaje = Utilerias.validaFechaCorrecta(perfis.getFechaNacimiento());
							if(mensaje.trim().length() > 0){
								throw new ContratacionException("LA FECHA DE NACIMIENTO INTRODUCIDA ES INCORRECTA, " + mensaje.toUpperCase() + "");
							}
							// Mode 0 of convierteCadenaAFecha yields a java.util.Date used only
							// for the comparison with now. The insert further down converts the
							// same text again with mode 1, cast to java.sql.Date for binding.
							java.util.Date fechaNac = (java.util.Date) Utilerias.convierteCadenaAFecha(perfis.getFechaNacimiento(),0);
							java.util.Date hoy = new java.util.Date();
							if(hoy.before(fechaNac)){
								OracleConnection.getUniqueInstance().closeConnection(_conn);
								throw new ContratacionException("LA FECHA DE NACIMIENTO INTRODUCIDA NO DEBE SER MAYOR A LA ACTUAL");	
							}
						}
						
						//valida el RFC
						if((perfis.getRfc() != null) && (perfis.getRfc().trim().length() > 0)){
							// The second argument selects the RFC rules: "PF" here and "PM" for
							// legal persons. A non-empty return is the reason the RFC fails; a
							// null or blank RFC is not checked at all.
							String mensaje = Utilerias.validaRFC(perfis.getRfc(), "PF");
							if(mensaje.trim().length() > 0){
							    OracleConnection.getUniqueInstance().closeConnection(_conn);
								throw new ContratacionException("ERROR EN EL RFC, " + mensaje);
							}
						}
					//OBTENGO NOMBRE FILTRADO
					persona.setNombreCorto(perfis.getNombre() + " " + perfis.getPaterno() + " " + perfis.getMaterno());
				} else if(persona instanceof PersonaMoral) {
					PersonaMoral permor = (PersonaMoral) persona;
					
					//valida el RFC
	                if((permor.getRfc() != null) && (permor.getRfc().trim().length() > 0)){
					    String mensaje = Utilerias.validaRFC(permor.getRfc(), "PM");
						if(mensaje.trim().length() > 0){
							OracleConnection.getUniqueInstance().closeConnection(_conn);
						    throw new ContratacionException("ERROR EN EL RFC, " + mensaje);
						}
	                }
					
					//valida fecha de constitución
					if(permor.getFechaConstitucion() != null && permor.getFechaConstitucion().trim().length() > 0){
						// Same two checks as the birth date, applied to the constitution date of a
						// legal person.
						String mensaje = Utilerias.validaFechaCorrecta(permor.getFechaConstitucion());
						if(mensaje.trim().length() > 0){
							throw new ContratacionException("LA FECHA DE CONSTITUCIÓN INTRODUCIDA ES INCORRECTA, " + mensaje.toUpperCase() + "");
						}
						java.util.Date fechaNac = (java.util.Date) Utilerias.convierteCadenaAFecha(permor.getFechaConstitucion(),0);
						java.util.Date hoy = new java.util.Date();
						if(hoy.before(fechaNac)){
							OracleConnection.getUniqueInstance().closeConnection(_conn);
							throw new ContratacionException("LA FECHA DE CONSTITUCIÓN INTRODUCIDA NO DEBE SER MAYOR A LA ACTUAL");	
						}
					}
					
					//OBTENGO NOMBRE FILTRADO
					persona.setNombreCorto(permor.getNombreComercial() != null ? permor.getNombreComercial() : permor.getRazonSocial() );			
				}
				//Antes de dar de alta la persona verificamos que no venga en lista negra.
				if(busquedaPersonaBean.busquedaPersonaEnListaNegra(persona)){
					throw new ContratacionException(
					" La persona " + persona.getNombreCorto() + " se encuentra registrada en lista negra");
				}
				// The new id comes from BUP_PERSONA_SEQ, read from dual under the NEXTVAL label,
				// and is copied into persona. The caller's object therefore returns carrying the
				// new id, and every later insert and helper keys on persona.getIdPersona().
				StringBuffer query = new StringBuffer("select BUP_PERSONA_SEQ.nextval from dual");
				_Stmt = _conn.prepareStatement(query.toString());
				rsRes = _Stmt.executeQuery();
				if(rsRes == null) {
					throw new ContratacionException("No se pudo obtener el folio de la persona"); 
				}
				rsRes.next();
				persona.setIdPersona(rsRes.getInt("NEXTVAL"));
				// The parent row goes in first because the subtype, document, reference and
				// notification rows all use the same id. fecha_alta and fecha_ult_mod come from
				// the database clock, not the application server.
				query = new StringBuffer("insert into bup_persona (id_persona, tipo_persona, rfc, nombre_comercial, id_pais, id_sector, id_actividad,");
				query.append(" id_tipo_inversionista, actividad_giro, usuario_ult_mod, fecha_alta, fecha_ult_mod, manejo_impuestos, nombre_corto, verifica_fe)");
				query.append(" values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate, sysdate, ?, ?, ?)");
				_Stmt = _conn.prepareStatement(query.toString());
				_Stmt.setInt(1, persona.getIdPersona());
				_Stmt.setString(2, persona.getTipoPersona());
				_Stmt.setString(3, persona.getRfc());
				_Stmt.setString(4, persona.getNombreComercial());
				// Optional references are written as SQL NULL instead of placeholder values: a
				// null country, sector 0, a null activity or a null investor type. modificaPersona
				// binds these directly, so a sector of 0 is stored as 0 there.
				if(persona.getIdPais() == null) {
					_Stmt.setNull(5, java.sql.Types.VARCHAR);
				} else {
					_Stmt.setString(5, persona.getIdPais());
				}
				if(persona.getIdSector() == 0) {
					_Stmt.setNull(6, java.sql.Types.NUMERIC);
				} else {
					_Stmt.setInt(6, persona.getIdSector());
				}
				if(persona.getIdActividad() == null) {
					_Stmt.setNull(7, java.sql.Types.VARCHAR);
				} else {
					_Stmt.setString(7, persona.getIdActividad());
				}
				if(persona.getIdTipoInversionista() == null) {
					_Stmt.setNull(8, java.sql.Types.VARCHAR);
				} else {
					_Stmt.setString(8, persona.getIdTipoInversionista());
				}
				_Stmt.setString(9, persona.getActividadGiro());
				_Stmt.setString(10, usuario.getIdUsuario());
				_Stmt.setString(11, persona.getImpuesto());
				_Stmt.setString(12, persona.getNombreCorto());
				_Stmt.setInt(13, persona.getVerificaFE());
				_Stmt.executeUpdate();
				idPersonaDoc = persona.getIdPersona();
				// The subtype table is chosen by the tipoPersona string, not by instanceof. "PM"
				// in any case goes to bup_persona_moral, and every other value, AE included, goes
				// to bup_persona_fisica. The object's class must therefore match that string, or
				// the cast throws ClassCastException.
				if("PM".equalsIgnoreCase(persona.getTipoPersona())) {
					PersonaMoral personaMoral = (PersonaMoral) persona;
					query = new StringBuffer("insert into bup_persona_moral (id_persona, razon_social, fecha_constitucion, no_acta_constitutiva, opera_en_ixe, nombre_notario, no_notaria, plaza_notaria, reg_pub_propiedad)");
					query.append(" values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
					PreparedStatement _Stmt2 = _conn.prepareStatement(query.toString());
					_Stmt2.setInt(1, personaMoral.getIdPersona());
					_Stmt2.setString(2, personaMoral.getRazonSocial());
					// Mode 1 returns a value cast to java.sql.Date for binding. Text that does not
					// parse raises FormatoInvalidoException, which the rollback handler below
					// catches.
					_Stmt2.setDate(3, (Date) Utilerias.convierteCadenaAFecha(personaMoral.getFechaConstitucion(), 1));
					_Stmt2.setString(4, personaMoral.getNoActaConstitutiva());
					_Stmt2.setString(5, personaMoral.getOperaEnIxe());
					_Stmt2.setString(6, personaMoral.getNotario());
					_Stmt2.setString(7, personaMoral.getNotaria());
					_Stmt2.setString(8, personaMoral.getPlaza());
					_Stmt2.setString(9, personaMoral.getRegPubPropiedad());
					_Stmt2.executeUpdate();
					// For a legal person the identification document is the incorporation deed:
					// the fixed ids PD2 and ACTACONS with the deed number and no issue date. The
					// CURP variables stay null, so the later CURP proof call matches no rows and
					// writes nothing.
					idDocumento = "PD2";
					idTipoDocumento = "ACTACONS";
					numeroDocumento = personaMoral.getNoActaConstitutiva();
					idDocumentoRfc = personaMoral.getIdTipoComprRfc();
					numeroDocumentoRfc = personaMoral.getClaveTipoComprRfc();
					idTipoDocumentoRfc = "RFC";
				} else {
					PersonaFisica personaFisica = (PersonaFisica) persona;
					Utilerias.despliegaMensajeConsola("RegistroPersona.registraPersona " +" registrando persona fisica... " +" expediente comprobante???? " + personaFisica.getExpedicionComprobante());
					query = new StringBuffer("insert into bup_persona_fisica (id_persona, titulo, paterno, materno, nombre, fecha_nacimiento,");
					query.append(" nss, curp, sexo, id_estado_civil, es_vip, lugar_nacimiento, id_tipo_forma_migra, no_forma_migra,");
					query.append(" id_tipo_identifica, no_identificacion, en_mexico_desde, fecha_expide_ident, id_regimen_conyugal, clave_fea)");
					query.append(" values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					
					
					PreparedStatement _Stmt3 = _conn.prepareStatement(query.toString());
					_Stmt3.setInt(1, personaFisica.getIdPersona());
					_Stmt3.setString(2, personaFisica.getTitulo());
					_Stmt3.setString(3, personaFisica.getPaterno());
					_Stmt3.setString(4, personaFisica.getMaterno());
					_Stmt3.setString(5, personaFisica.getNombre());
					_Stmt3.setDate(6, (Date) Utilerias.convierteCadenaAFecha(personaFisica.getFechaNacimiento(), 1));
					_Stmt3.setString(7, personaFisica.getNss());
					_Stmt3.setString(8, personaFisica.getCurp());
					_Stmt3.setString(9, personaFisica.getSexo());
					_Stmt3.setString(10, personaFisica.getIdEstadoCivil());
					_Stmt3.setString(11, personaFisica.getEsVip());
					_Stmt3.setString(12, personaFisica.getLugarNacimiento());
					_Stmt3.setString(13, personaFisica.getIdTipoFormaMigra());
					_Stmt3.setString(14, personaFisica.getNoFormaMigra());
					_Stmt3.setString(15, personaFisica.getIdTipoIdentifica());
					_Stmt3.setString(16, personaFisica.getNoIdentificacion());
					_Stmt3.setInt(17, personaFisica.getEnMexicoDesde());
					// Both fecha_expide_ident here and fechaExpedicionDocumento below come from
					// getExpedicionComprobante, so the same text is parsed twice with mode 1.
					_Stmt3.setDate(18, (Date) Utilerias.convierteCadenaAFecha(personaFisica.getExpedicionComprobante(), 1));
					_Stmt3.setString(19, personaFisica.getRegimenConyugal());
					_Stmt3.setString(20, personaFisica.getCveFea());
					// The failure is printed and rethrown unchanged, so the outer SQLException
					// handler still rolls back and wraps it.
					try{
					   _Stmt3.executeUpdate();
					}catch(SQLException e){
						Utilerias.despliegaMensajeConsola("*********************************");
						e.printStackTrace();
						throw e;
					}
					idDocumento = personaFisica.getIdTipoIdentifica();
					// The document type is resolved remotely from the identification type. A null
					// identification type yields a null document type, and the document insert
					// below is then skipped.
					idTipoDocumento = obtenIdTipoDocumento(personaFisica.getIdTipoIdentifica());
					Utilerias.despliegaMensajeConsola("3 *************** ");
					fechaExpedicionDocumento = (Date) Utilerias.convierteCadenaAFecha(personaFisica.getExpedicionComprobante(), 1);
					numeroDocumento = personaFisica.getNoIdentificacion();
					idDocumentoRfc = personaFisica.getIdTipoComprRfc();
					numeroDocumentoRfc = personaFisica.getClaveTipoComprRfc();
					idTipoDocumentoRfc = "RFC";
					idTipoDocumentoRfc = "RFC";
					idDocumentoCurp = personaFisica.getIdTipoComprCurp();
					numeroDocumentoCurp = personaFisica.getClaveTipoComprCurp();
					idTipoDocumentoCurp = "CURP";
					
					// The marketing row is written only when both the publicity and marketing
					// flags are present, through insertDatosComplementariosPF on its own
					// connection. A SQL error there comes out as EJBException, not through the
					// rollback handler of this method.
					if ( (personaFisica!=null) && (personaFisica.getIsPublicidad()!=null) && (personaFisica.getIsMercadeo()!=null)){
						insertDatosComplementariosPF(personaFisica.getIdPersona(), personaFisica.getIsMercadeo(), personaFisica.getIsPublicidad(), usuarioUltModificacion );
					}					
				}
				
				Utilerias.despliegaMensajeConsola("idDocumento " + idDocumento + " idTipoDocumento " + idTipoDocumento + " numeroDocumento " + numeroDocumento);
				// All three document values must be present, and the type and number must also be
				// non-blank. A natural person without an identification type or number therefore
				// gets no identification document row.
				if((idDocumento != null) && (idTipoDocumento != null) && (idTipoDocumento.trim().length() > 0) &&
					(numeroDocumento != null) && (numeroDocumento.trim().length() > 0)) {
					//REALIZA LA VALIDACION DE QUE EL COMPROBANTE NO HAYA EXISTIDO ANTERIORMENTE PARA LA PERSONA
						    
					query = new StringBuffer("SELECT COUNT(*) FROM  " );
					query.append("bup_persona_documento_tmp");
					query.append(" WHERE id_persona = ? AND id_documento = ? AND id_tipo_documento = ? ");
					PreparedStatement pstmt = _conn.prepareStatement(query.toString());
					pstmt.setInt(1, idPersonaDoc);
					pstmt.setString(2, idDocumento);
					pstmt.setString(3, idTipoDocumento);
					ResultSet rs = pstmt.executeQuery();
					int registrosExistentes = 0;
					// COUNT(*) returns a single row, so the loop leaves registrosExistentes
					// holding that count.
					while (rs.next()){
						registrosExistentes = rs.getInt(1);
					}
										
					if (rs!=null){
						rs.close();
					}
					if (pstmt!=null){
						pstmt.close();
					}
					
					//Solo se inserta si no existe ya un comprobante con el mismo Id de comprobante
					if (registrosExistentes <= 0){
						//INSERTAMOS EN LA TABLA DE LOS DOCUMENTOS BUP_PERSONA_DOCUMENTO_TMP
						query = new StringBuffer("INSERT INTO ");
						query.append("bup_persona_documento_tmp");				
						query.append(" (id_persona, id_documento, id_tipo_documento, numero_documento, fecha_expedicion_doc, fecha_expiracion_doc, fecha_ult_mod, usuario_ult_mod)");
						query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?)");
						PreparedStatement _Stmt4 = _conn.prepareStatement(query.toString());
						_Stmt4.setInt(1, idPersonaDoc);
						_Stmt4.setString(2, idDocumento);
						_Stmt4.setString(3, idTipoDocumento);
						_Stmt4.setString(4, numeroDocumento);
						// fechaExpiracionDocumento is not assigned anywhere in this method, so
						// fecha_expiracion_doc is written as NULL. The issue date is also NULL for
						// legal persons.
						if(fechaExpedicionDocumento != null) {
							_Stmt4.setDate(5, fechaExpedicionDocumento);
						} else {
							_Stmt4.setNull(5, java.sql.Types.DATE);
						}
						if(fechaExpiracionDocumento != null) {
							_Stmt4.setDate(6, fechaExpiracionDocumento);
						} else {
							_Stmt4.setNull(6, java.sql.Types.DATE);
						} 
						_Stmt4.setString(7, usuarioUltModificacion);
						_Stmt4.executeUpdate();
									
						if (_Stmt4!=null){
							_Stmt4.close();
						}
					} 
				}
				// The reference key is created only if the person has none yet. The RFC and CURP
				// proofs that follow are inserted, updated or removed per document type. These
				// helpers work through a data source or their own connections rather than _conn.
				registraReferenciaPersona(persona, usuarioUltModificacion);
				
				
				//insertamos o actualizamos el comprobante de RFC
				insertUpdateComprobante(persona.getIdPersona(), idDocumentoRfc, idTipoDocumentoRfc, numeroDocumentoRfc, usuarioUltModificacion);
				
				//Insertamos comprobante de CURP
				insertUpdateComprobante(persona.getIdPersona(), idDocumentoCurp, idTipoDocumentoCurp, numeroDocumentoCurp, usuarioUltModificacion);
				
				//guardamos las preferencias de notificaciones al cliente
				if ( (persona.getInstNotAvisos()!=null) && (persona.getInstNotAvisos().length>0)   ){
					// Notification choices are replaced as a set, delete then insert, only when
					// the array has at least one element. A null or empty array leaves any stored
					// choices untouched.
					insertUpdateInstruccionesNotif(persona.getIdPersona(), persona.getInstNotAvisos(), usuarioUltModificacion);
				}
				//marcamos el objeto trayendo opciones de info como True
				if (persona instanceof PersonaFisica){
					((PersonaFisica)persona).setBndInfo(true);
				}
				
			}
		} catch(SQLException e) {
     // On a SQL error the connection is rolled back first. If the rollback itself fails, that
     // failure is the one reported, and the original error is only printed.
     try {
         e.printStackTrace();
										_conn.rollback();
									} catch(SQLException sqle) {
         sqle.printStackTrace();
         throw new ContratacionException("Error al hacer rollback [" + sqle.getMessage() + "]");
     }
     throw new ContratacionException("No se pudo registrar a la persona [" + e.getMessage() + "]");
		} catch (FormatoInvalidoException fe) {
     // A date that cannot be parsed also triggers a rollback. A rollback failure here is only
     // printed, and the parse message is what the caller sees.
     try {
         _conn.rollback();
     } catch(SQLException sqle) {
         sqle.printStackTrace();
     }
     throw new ContratacionException("No se pudo registrar a la persona [" + fe.getMessage() + "]");
		} catch (NamingException ne) {
     // Lookup, creation and remote-call failures are wrapped without a rollback. A
     // ContratacionException thrown inside the try is not caught by any of these handlers and
     // reaches the caller unchanged.
     throw new ContratacionException("No se pudo registrar a la persona [" + ne.getMessage() + "]");
		} catch (CreateException ce) {
			throw new ContratacionException("No se pudo registrar a la persona [" + ce.getMessage() + "]");
		} catch (RemoteException re) {
     throw new ContratacionException("No se pudo registrar a la persona [" + re.getMessage() + "]");
		} finally {
     // The statement in _Stmt and the connection are closed here. Close failures are logged or
     // printed and do not replace the method's outcome.
     if(_Stmt != null) {
         try {
             _Stmt.close();
         } catch(SQLException sqle) {
             log.debug("ControlRegistroPersonaSessionBean: Error al cerrar el Stmt: " + sqle.getMessage());
         }
     }
			try {
				_conn.close();
			} catch(SQLException sqle) {
				sqle.printStackTrace();
			}
		}
		Utilerias.despliegaMensajeConsola("RegistroPersona.registraPersona termina");
		return persona;
	}

	/**
	 * Modifica una PersonaFisica o PersonaMoral.
	 * 
	 * @param persona
	 * @param usuario
	 */
	public Vector modificaPersona(Persona persona, Usuario usuario) throws ContratacionException {
		// The returned Vector is the empty one created here, and nothing in the method adds to it.
		// On success callers receive an empty Vector, and every problem arrives as a
		// ContratacionException instead.
		Vector vDatosFaltantes = new Vector();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		int idPersona = persona.getIdPersona();
		String idDocumento = "";
		String idTipoDocumento = "";
		String numeroDocumento = "";
		String idDocumentoCurp = null;
		String idTipoDocumentoCurp = null;
		String numeroDocumentoCurp = null;
		String idDocumentoRfc = null;
		String idTipoDocumentoRfc = null;
		String numeroDocumentoRfc = null;
		Date fechaExpedicionDocumento = null;
		Date fechaExpiracionDocumento = null;
		String usuarioUltModificacion = usuario.getIdUsuario();
		String nombreCompleto = "";
		PreparedStatement _Stmt = null;
		PreparedStatement _Stmt2 = null;
		PreparedStatement _Stmt3 = null;
		try {
			// For a natural person whose country id is "48", the migration form type and number
			// are cleared before the update, so bup_persona_fisica stores NULL for them.
			if((persona instanceof PersonaFisica) && (persona.getIdPais() != null) && ("48".equalsIgnoreCase(persona.getIdPais()))) {
				((PersonaFisica) persona).setIdTipoFormaMigra(null);
				((PersonaFisica) persona).setNoFormaMigra(null);
			}
			ValidaPersonaSessionHome valPersonaHome = (ValidaPersonaSessionHome) getInitialContext().lookup("ejb.ValidaPersonaSessionRemoteHome");
			ValidaPersonaSession valPersonaSessionBean = valPersonaHome.create();
			if(persona instanceof PersonaFisica) {
				PersonaFisica perfis = (PersonaFisica) persona;
				// Unlike registraPersona, the type is recomputed on every modification: "S" gives
				// AE, and anything else, null included, gives PF.
				if ("S".equalsIgnoreCase(perfis.getActividadEmpresarial())){
					perfis.setTipoPersona("AE");
				}else{
					perfis.setTipoPersona("PF");	
				}
				// identificacionVigente decides whether the identification is current. Only then
				// are the birth date and RFC checked; otherwise the update is refused before any
				// SQL runs.
				if (valPersonaSessionBean.identificacionVigente(perfis)) {
					
					//valida fecha de nacimiento
					if(perfis.getFechaNacimiento() != null && perfis.getFechaNacimiento().trim().length() > 0){
						String mensaje = Utilerias.validaFechaCorrecta(perfis.getFechaNacimiento());
						if(mensaje.trim().length() > 0){
							throw new ContratacionException("LA FECHA DE NACIMIENTO INTRODUCIDA ES INCORRECTA, " + mensaje.toUpperCase() + ".");
						}
						java.util.Date fechaNac = (java.util.Date) Utilerias.convierteCadenaAFecha(perfis.getFechaNacimiento(),0);
						java.util.Date hoy = new java.util.Date();
						if(hoy.before(fechaNac)){
							OracleConnection.getUniqueInstance().closeConnection(_conn);
							throw new ContratacionException("LA FECHA DE NACIMIENTO INTRODUCIDA NO DEBE SER MAYOR A LA ACTUAL");	
						}
					}
					
					//valida el RFC
					if((perfis.getRfc() != null) && (perfis.getRfc().trim().length() > 0)){
						String mensaje = Utilerias.validaRFC(perfis.getRfc(), "PF");
						if(mensaje.trim().length() > 0){
							throw new ContratacionException("ERROR EN EL RFC, " + mensaje);
						}
					}
				} else {
					throw new ContratacionException("El comprobante de identificación no es vigente, favor de proporcionar uno actualizado");
				}
				//OBTENGO NOMBRE FILTRADO
				persona.setNombreCorto(perfis.getNombre() + " " + perfis.getPaterno() + " " + perfis.getMaterno());
			} else if(persona instanceof PersonaMoral) {
				PersonaMoral permor = (PersonaMoral) persona;
				
				//valida el RFC
				if((permor.getRfc() != null) && (permor.getRfc().trim().length() > 0)){
					String mensaje = Utilerias.validaRFC(permor.getRfc(), "PM");
					if(mensaje.trim().length() > 0){
						throw new ContratacionException("ERROR EN EL RFC, " + mensaje);
					}
				}
				
				//valida fecha de constitución
				if(permor.getFechaConstitucion() != null && permor.getFechaConstitucion().trim().length() > 0){
					String mensaje = Utilerias.validaFechaCorrecta(permor.getFechaConstitucion());
					if(mensaje.trim().length() > 0){
						throw new ContratacionException("LA FECHA DE CONSTITUCIÓN INTRODUCIDA ES INCORRECTA, " + mensaje.toUpperCase() + "");
					}
					java.util.Date fechaNac = (java.util.Date) Utilerias.convierteCadenaAFecha(permor.getFechaConstitucion(),0);
					java.util.Date hoy = new java.util.Date();
					if(hoy.before(fechaNac)){
						OracleConnection.getUniqueInstance().closeConnection(_conn);
						throw new ContratacionException("LA FECHA DE CONSTITUCIÓN INTRODUCIDA NO DEBE SER MAYOR A LA ACTUAL");	
					}
				}
				
				//OBTENGO NOMBRE FILTRADO
				persona.setNombreCorto(permor.getNombreComercial() != null ? permor.getNombreComercial() : permor.getRazonSocial() );				
			}
			// Every persona column is overwritten from the object, so fields the caller left null
			// become NULL, and fecha_ult_mod takes the database clock. verifica_fe and the key are
			// bound last, at positions 12 and 13.
			StringBuffer query = new StringBuffer("update bup_persona set rfc = ?, nombre_comercial = ?, id_pais = ?, id_sector = ?, id_actividad = ?, id_tipo_inversionista = ?, actividad_giro = ?, usuario_ult_mod = ?, fecha_ult_mod = sysdate, manejo_impuestos = ?, tipo_persona = ?, nombre_corto = ?, ");
			query.append("verifica_fe = ? where id_persona = ?");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, persona.getRfc());
			_Stmt.setString(2, persona.getNombreComercial());
			_Stmt.setString(3, persona.getIdPais());
			_Stmt.setInt(4, persona.getIdSector());
			_Stmt.setString(5, persona.getIdActividad());
			_Stmt.setString(6, persona.getIdTipoInversionista());
			_Stmt.setString(7, persona.getActividadGiro());
			_Stmt.setString(8, usuario.getIdUsuario());
			_Stmt.setString(9, persona.getImpuesto());
			_Stmt.setString(10, persona.getTipoPersona());
			_Stmt.setString(11, persona.getNombreCorto());
			_Stmt.setInt(12, persona.getVerificaFE());
			_Stmt.setInt(13, persona.getIdPersona());
			_Stmt.executeUpdate();
			// As in registraPersona, the subtype is picked by the "PM" string; AE and PF both
			// update bup_persona_fisica.
			if("PM".equalsIgnoreCase(persona.getTipoPersona())) {
				PersonaMoral personaMoral = (PersonaMoral) persona;
				query = new StringBuffer("update bup_persona_moral set razon_social = ?, fecha_constitucion = ?, no_acta_constitutiva = ?, opera_en_ixe = ?, nombre_notario = ?, no_notaria = ?, plaza_notaria = ?, reg_pub_propiedad = ? ");
				query.append(" where id_persona = ?");
				_Stmt2 = _conn.prepareStatement(query.toString());
				_Stmt2.setString(1, personaMoral.getRazonSocial());
				_Stmt2.setDate(2, (Date) Utilerias.convierteCadenaAFecha(personaMoral.getFechaConstitucion(), 1));
				_Stmt2.setString(3, personaMoral.getNoActaConstitutiva());
				_Stmt2.setString(4, personaMoral.getOperaEnIxe());
				_Stmt2.setString(5, personaMoral.getNotario());
				_Stmt2.setString(6, personaMoral.getNotaria());
				_Stmt2.setString(7, personaMoral.getPlaza());
				_Stmt2.setString(8, personaMoral.getRegPubPropiedad());
				_Stmt2.setInt(9, personaMoral.getIdPersona());
				_Stmt2.executeUpdate();
				idDocumento = "PD2";
				idTipoDocumento = "ACTACONS";
				numeroDocumento = personaMoral.getNoActaConstitutiva();
				fechaExpedicionDocumento = (Date) Utilerias.convierteCadenaAFecha(personaMoral.getFechaConstitucion(), 1);
				// nombreCompleto becomes the holder name that modificaPersonaCuentaAbono writes.
				// It is the corporate name for a legal person, and first name plus both surnames
				// for a natural one.
				nombreCompleto = personaMoral.getRazonSocial();
				idDocumentoRfc = personaMoral.getIdTipoComprRfc();
				numeroDocumentoRfc = personaMoral.getClaveTipoComprRfc();
				idTipoDocumentoRfc = "RFC";
				
			} else {
				PersonaFisica personaFisica = (PersonaFisica) persona;
				query = new StringBuffer("update bup_persona_fisica set titulo = ?, fecha_nacimiento = ?, paterno = ?, materno = ?, nombre = ?  ");
				query.append(" , nss = ?, curp = ?, sexo = ?, id_estado_civil = ?, es_vip = ?, id_regimen_conyugal = ? ");
				query.append(" , id_tipo_forma_migra = ?, no_forma_migra = ? ");
				query.append(" , id_tipo_identifica = ?, no_identificacion = ? ");
				query.append(" , lugar_nacimiento = ?, en_mexico_desde = ? ");
				log.debug("Clave FEA: " + personaFisica.getCveFea());
				query.append(" , fecha_expide_ident = ?, clave_fea = ?");
				query.append(" where id_persona = ?");
				_Stmt3 = _conn.prepareStatement(query.toString());
				_Stmt3.setString(1, personaFisica.getTitulo());
				_Stmt3.setDate(2, (Date) Utilerias.convierteCadenaAFecha(personaFisica.getFechaNacimiento(), 1));
				_Stmt3.setString(3, personaFisica.getPaterno());
				_Stmt3.setString(4, personaFisica.getMaterno());
				_Stmt3.setString(5, personaFisica.getNombre());
				_Stmt3.setString(6, personaFisica.getNss());
				_Stmt3.setString(7, personaFisica.getCurp());
				_Stmt3.setString(8, personaFisica.getSexo());
				_Stmt3.setString(9, personaFisica.getIdEstadoCivil());
				_Stmt3.setString(10, personaFisica.getEsVip());
				_Stmt3.setString(11, personaFisica.getRegimenConyugal());
				_Stmt3.setString(12, personaFisica.getIdTipoFormaMigra());
				_Stmt3.setString(13, personaFisica.getNoFormaMigra());
				_Stmt3.setString(14, personaFisica.getIdTipoIdentifica());
				_Stmt3.setString(15, personaFisica.getNoIdentificacion());
				_Stmt3.setString(16, personaFisica.getLugarNacimiento());
				_Stmt3.setInt(17, personaFisica.getEnMexicoDesde());
				_Stmt3.setDate(18, (Date) Utilerias.convierteCadenaAFecha(personaFisica.getExpedicionComprobante(), 1));
				_Stmt3.setString(19, personaFisica.getCveFea());
				_Stmt3.setInt(20, personaFisica.getIdPersona());
				_Stmt3.executeUpdate();
				idDocumento = personaFisica.getIdTipoIdentifica();
				idTipoDocumento = obtenIdTipoDocumento(personaFisica.getIdTipoIdentifica());
				fechaExpedicionDocumento = (Date) Utilerias.convierteCadenaAFecha(personaFisica.getExpedicionComprobante(), 1);
				numeroDocumento = personaFisica.getNoIdentificacion();
				nombreCompleto = personaFisica.getNombre() + " " + personaFisica.getPaterno() + " " + personaFisica.getMaterno();
				idDocumentoRfc = personaFisica.getIdTipoComprRfc();
				numeroDocumentoRfc = personaFisica.getClaveTipoComprRfc();
				idTipoDocumentoRfc = "RFC";
				idTipoDocumentoRfc = "RFC";
				idDocumentoCurp = personaFisica.getIdTipoComprCurp();
				numeroDocumentoCurp = personaFisica.getClaveTipoComprCurp();
				idTipoDocumentoCurp = "CURP";
				
				// bndInfo tells whether a marketing row is expected to exist already: true updates
				// it and false inserts one. Both paths need both flags non-null, and the method
				// sets bndInfo to true at the end so the next modification takes the update path.
				if (personaFisica.getBndInfo()){
					if ( (personaFisica!=null) && (personaFisica.getIsPublicidad()!=null) && (personaFisica.getIsMercadeo()!=null)){						
						updateDatosComplementariosPF(personaFisica.getIdPersona(), personaFisica.getIsMercadeo(), personaFisica.getIsPublicidad(), usuarioUltModificacion);
					}
				}else{
					if ( (personaFisica!=null) && (personaFisica.getIsPublicidad()!=null) && (personaFisica.getIsMercadeo()!=null)){						
						insertDatosComplementariosPF(personaFisica.getIdPersona(), personaFisica.getIsMercadeo(), personaFisica.getIsPublicidad(), usuarioUltModificacion);
					}
				}
				
			}
			// These updates run after the local bup_persona writes, in this order: operadora
			// contracts, bank customer, payment account holder, reference key, RFC and CURP
			// proofs, notifications. A failure in any of them ends the method and skips the later
			// steps. No rollback is issued on _conn.
			modificaPersonaOperadora(persona, usuario, _conn);
			modificaPersonaBanco(persona, usuario, _conn);
			modificaPersonaCuentaAbono(_conn, nombreCompleto, persona, usuario);
			registraReferenciaPersona(persona, usuarioUltModificacion);
			
			//insertamos o actualizamos el comprobante de RFC
			insertUpdateComprobante(persona.getIdPersona(), idDocumentoRfc, idTipoDocumentoRfc, numeroDocumentoRfc, usuarioUltModificacion);
			//Insertamos comprobante de CURP
			insertUpdateComprobante(persona.getIdPersona(), idDocumentoCurp, idTipoDocumentoCurp, numeroDocumentoCurp, usuarioUltModificacion);
			
			//guardamos las preferencias de notificaciones al cliente
			if ( (persona.getInstNotAvisos()!=null) && (persona.getInstNotAvisos().length>0)   ){
				insertUpdateInstruccionesNotif(persona.getIdPersona(), persona.getInstNotAvisos(), usuarioUltModificacion);
			}
			
			//marcamos el objeto trayendo opciones de info como True
			if (persona instanceof PersonaFisica){
				((PersonaFisica)persona).setBndInfo(true);
			}
		} catch(SQLException e) {
     e.printStackTrace();
     throw new ContratacionException("No se pudo modificar la persona: [" + e.getMessage() + "]");
		} catch (FormatoInvalidoException fe) {
     throw new ContratacionException("No se pudo modificar la persona [" + fe.getMessage() + "]");
		} catch (NamingException ne) {
     throw new ContratacionException("No se pudo registrar a la persona [" + ne.getMessage() + "]");
		} catch (CreateException ce) {
			throw new ContratacionException("No se pudo registrar a la persona [" + ce.getMessage() + "]");
		} catch (RemoteException re) {
     throw new ContratacionException("No se pudo registrar a la persona [" + re.getMessage() + "]");
		} finally {
     try {
         if(_Stmt != null) {
             _Stmt.close();
         }
     } catch(SQLException sqle) {
         log.debug("ControlRegistroPersonaSessionBean: Error al cerrar el Stmt: " + sqle.getMessage());
     }
     try {
         if(_Stmt2 != null) {
             _Stmt2.close();
         }
     } catch(SQLException sqle) {
         log.debug("ControlRegistroPersonaSessionBean: Error al cerrar el Stmt: " + sqle.getMessage());
     }
     try {
         if(_Stmt3 != null) {
             _Stmt3.close();
         }
     } catch(SQLException sqle) {
         log.debug("ControlRegistroPersonaSessionBean: Error al cerrar el Stmt: " + sqle.getMessage());
     }
					// The three statements are closed separately, so a failure closing one does
					// not stop the others. The connection is released through closeConnection.
					OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return vDatosFaltantes;
	}
	
	/**
	 * Registra una persona origen para el proceso de carga.
	 * 
	 * @param personaOrigen
	 * @param _conn
	 */
	public void registraPersonaOrigen(PersonaOrigen personaOrigen, Connection _conn) throws ContratacionException {
		// A caller may pass its own connection, which is used and left open. With null, a
		// connection is opened here, and the flag makes sure only that one is closed in finally.
		boolean seGeneroConexionLocal = false;
		if(_conn == null) {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			seGeneroConexionLocal = true;
		}
		PreparedStatement _Stmt = null;
		try {
			// All nine columns are bound straight from the object, fecha_carga included as a
			// java.sql.Date; no defaults are filled in.
			StringBuffer query = new StringBuffer("insert into bup_persona_origen (id_persona, id_persona_original, llave_origen, relacion_titular, rol_origen, sistema_origen, status_origen, fecha_carga, fuente)");
			query.append(" values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, personaOrigen.getIdPersona());
			_Stmt.setInt(2, personaOrigen.getIdPersonaOriginal());
			_Stmt.setString(3, personaOrigen.getLlaveOrigen());
			_Stmt.setString(4, personaOrigen.getRelacionTitular());
			_Stmt.setString(5, personaOrigen.getRolOrigen());
			_Stmt.setString(6, personaOrigen.getSistemaOrigen());
			_Stmt.setString(7, personaOrigen.getStatusOrigen());
			_Stmt.setDate(8, personaOrigen.getFechaCarga());
			_Stmt.setString(9, personaOrigen.getFuente());
			_Stmt.executeUpdate();
		} catch(SQLException sqle) {
     throw new ContratacionException("No se pudo registrar la persona en bup_persona_origen [" + sqle.getMessage() + "]");
		} finally {
     if(_Stmt != null) {
         try {
             _Stmt.close();
             _Stmt = null;
         } catch(SQLException se) {
             se.printStackTrace();
         }
     }
			if(seGeneroConexionLocal) {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
		}
	}
	
	/**
	 * Registra una persona origen para el proceso de carga usando una conexi&oacute;n propia.
	 * @param personaOrigen
	 * @throws SQLException
	 * @throws NamingException
	 */
	public void registraPersonaOrigen(PersonaOrigen personaOrigen) 
	      throws SQLException, NamingException {
		// Same insert as the overload above, but on a connection obtained here. Acquisition
		// failures arrive as ContratacionException and are rethrown as NamingException, and
		// failures while closing become SQLException. This way only the two declared checked
		// exceptions leave the method.
		Connection conn = null;
		PreparedStatement stmt = null;
		try {
			log.debug("Method registraPersonaOrigen has started.");
			try {
				conn = OracleConnection.getUniqueInstance().getConnection();
				log.debug("personaOrigen.getIdPersona(): "                 + personaOrigen.getIdPersona());
				log.debug("personaOrigen.getIdPersonaOriginal(): "         + personaOrigen.getIdPersonaOriginal());
				log.debug("personaOrigen.getLlaveOrigen(): "               + personaOrigen.getLlaveOrigen());
				log.debug("personaOrigen.getRelacionTitular(): "           + personaOrigen.getRelacionTitular());
				log.debug("personaOrigen.getRolOrigen(): "                 + personaOrigen.getRolOrigen());
				log.debug("personaOrigen.getSistemaOrigen(): "             + personaOrigen.getSistemaOrigen());
				log.debug("personaOrigen.getStatusOrigen(): "              + personaOrigen.getStatusOrigen());
				log.debug("personaOrigen.getFechaCarga(): "                + personaOrigen.getFechaCarga());
				log.debug("personaOrigen.getFuente(): "                    + personaOrigen.getFuente());
				StringBuffer query = new StringBuffer("insert into bup_persona_origen ("                                        + 
				                                      "id_persona, "                                                            + 
				                                      "id_persona_original, "                                                   + 
				                                      "llave_origen, "                                                          + 
				                                      "relacion_titular, "                                                      + 
				                                      "rol_origen, "                                                            + 
				                                      "sistema_origen, "                                                        + 
				                                      "status_origen, "                                                         + 
				                                      "fecha_carga, "                                                           + 
				                                      "fuente)");
				query.append(                         " values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
				stmt = conn.prepareStatement(query.toString());
				
				stmt.setInt(1, personaOrigen.getIdPersona());
				stmt.setInt(2, personaOrigen.getIdPersonaOriginal());
				stmt.setString(3, personaOrigen.getLlaveOrigen());
				stmt.setString(4, personaOrigen.getRelacionTitular());
				stmt.setString(5, personaOrigen.getRolOrigen());
				stmt.setString(6, personaOrigen.getSistemaOrigen());
				stmt.setString(7, personaOrigen.getStatusOrigen());
				stmt.setDate(8, personaOrigen.getFechaCarga());
				stmt.setString(9, personaOrigen.getFuente());
				stmt.executeUpdate();
				log.debug("Method registraPersonaOrigen has ended succesfully.");
			} catch (ContratacionException ce) {
				throw new NamingException(ce.getMessage());
   }			
		} finally {
			if(null != stmt) stmt.close();
			try {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			} catch (ContratacionException ce) {
				throw new SQLException(ce.getMessage());
   }
		}
	}
	
	/**
	 * Elimina una persona origen para un proceso de carga.
	 * 
	 * @param personaOrigen
	 * @param _conn
	 */
	public PersonaOrigen eliminaPersonaOrigen(PersonaOrigen personaOrigen, Connection _conn) throws ContratacionException {
		// The caller owns _conn: it is neither opened nor closed in this method.
		PreparedStatement _Stmt = null;
		StringBuffer query = null;
		try {
			// When the source system is PHO, in any case, the stored llave_origen is looked up by
			// person, role and relation and replaces the key on the object. With no matching row
			// the supplied key is used. The returned object therefore carries the key actually
			// used for the delete.
			if("PHO".equalsIgnoreCase(personaOrigen.getSistemaOrigen())) {
				query = new StringBuffer("select llave_origen from bup_persona_origen where id_persona = ? and rol_origen = ? and relacion_titular = ?");
				_Stmt = _conn.prepareStatement(query.toString());
				_Stmt.setInt(1, personaOrigen.getIdPersona());
				_Stmt.setString(2, personaOrigen.getRolOrigen());
				_Stmt.setString(3, personaOrigen.getRelacionTitular());
				ResultSet rs = _Stmt.executeQuery();
				if((rs != null) && (rs.next())) {
					personaOrigen.setLlaveOrigen(rs.getString("llave_origen"));
				}
			}
			// The delete matches person, key and relation only. rol_origen is not part of it, so
			// rows with any role that share that key and relation are removed.
			query = new StringBuffer("delete from bup_persona_origen ");
			query.append(" where id_persona = ? and llave_origen = ? and relacion_titular = ?");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, personaOrigen.getIdPersona());
			_Stmt.setString(2, personaOrigen.getLlaveOrigen());
			_Stmt.setString(3, personaOrigen.getRelacionTitular());
			_Stmt.executeUpdate();
		} catch(SQLException sqle) {
     throw new ContratacionException("No se pudo borrar la persona de bup_persona_origen [" + sqle.getMessage() + "]");
		} finally {
     if(_Stmt != null) {
         try {
             _Stmt.close();
             _Stmt = null;
         } catch(SQLException se) {
             se.printStackTrace();
         }
     }
		}
		return personaOrigen;
	}
	
	/** 
	 * Actualiza datos de la persona en la operadora
	 */
	private void modificaPersonaOperadora(Persona persona, Usuario usuario, Connection _conn) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("modificaPersonaOperadora inicia");
		PreparedStatement _Stmt = null;		
		String noCuenta = "";
		// Selects accounts whose type starts with OPE, whose contract is ACTIVA, and where this
		// person holds the TIT role with status VIG. Each such account is sent to the operadora
		// service separately.
		StringBuffer query = new StringBuffer("select c.no_cuenta");
		query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r");
		query.append(" where c.id_tipo_cuenta like 'OPE%'");
        query.append(" and c.status = ?");
        query.append(" and r.status = ?");        
		query.append(" and r.id_rol = ?");
		query.append(" and c.no_cuenta = r.no_cuenta");
		query.append(" and r.id_persona = ?");
		try {
			_Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, "ACTIVA");
            _Stmt.setString(2, "VIG");
			_Stmt.setString(3, "TIT");
			_Stmt.setInt(4, persona.getIdPersona());
			ResultSet rs = _Stmt.executeQuery();
			if(rs != null) {
				// For each account the current holder record is fetched, selected fields are
				// overwritten from persona, and the record is sent back. Fields not touched here
				// keep the values the service returned, and a null record skips the account.
				while(rs.next()) {
					noCuenta = rs.getString("no_cuenta");
					HolderInformationDto resContrato = new HolderInformationDto();
					resContrato = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(
					usuario.getTicket(), new Integer(noCuenta));
					if(resContrato != null) {
						if("48".equalsIgnoreCase(persona.getIdPais())) {
							resContrato.setCalidadMigratoria("N");
							resContrato.setNacionalidad("M");
						} else {
							resContrato.setCalidadMigratoria("I");
							resContrato.setNacionalidad("O");
						}
						if(persona instanceof PersonaFisica) {
							PersonaFisica personaFisica = (PersonaFisica) persona;
							resContrato.setCurp(personaFisica.getCurp() != null? personaFisica.getCurp() : "");
							resContrato.setNombreTitular((personaFisica.getNombre() != null ? personaFisica.getNombre() : "") + " " +
							(personaFisica.getPaterno() != null ? personaFisica.getPaterno() : "") + " " +
							(personaFisica.getMaterno() != null ? personaFisica.getMaterno() : ""));
							resContrato.setNombre(personaFisica.getNombre() != null ? personaFisica.getNombre() : "");
							resContrato.setNombreCorto((personaFisica.getPaterno() != null ? personaFisica.getPaterno() : "") + " " +
							(personaFisica.getMaterno() != null ? personaFisica.getMaterno() : ""));
							// The natural-person RFC is split by position: characters 0 to 3 as
							// letters, 4 to 9 as a number, and the rest as the homoclave. For
							// example, ABCD991231AB1 gives ABCD, 991231 and AB1. A ten-character
							// RFC gives an empty homoclave, and one shorter than ten gives date 0.
							if(personaFisica.getRfc() != null) {
								if(personaFisica.getRfc().trim().length() >= 4) {
									resContrato.setSiglasRfc((personaFisica.getRfc().substring(0,4)));
								} else {
									resContrato.setSiglasRfc("");
								}
								if(personaFisica.getRfc().trim().length() >= 10) {
									resContrato.setFechaRfc(new Integer(personaFisica.getRfc().substring(4,10)));
								} else {
									resContrato.setFechaRfc(new Integer(0));
								}
								if(personaFisica.getRfc().trim().length() > 10) {
									resContrato.setHomoclaveRfc(personaFisica.getRfc().substring(10));
								} else {
									resContrato.setHomoclaveRfc("");
								}
							} else {
								resContrato.setSiglasRfc("");
								resContrato.setFechaRfc(new Integer(0));
								resContrato.setHomoclaveRfc("");
							}
							resContrato.setApellidoMaterno(personaFisica.getMaterno() != null ? personaFisica.getMaterno() : "");
							resContrato.setApellidoPaterno(personaFisica.getPaterno() != null ? personaFisica.getPaterno() : "");
						} else {
							PersonaMoral personaMoral = (PersonaMoral) persona;
							resContrato.setCurp("");
							resContrato.setNombreNotario(personaMoral.getNotario());
							resContrato.setNombreTitular(personaMoral.getRazonSocial() != null ? personaMoral.getRazonSocial() : "");
							// The legal person's short name, set earlier from the business or
							// corporate name, fills both name fields of the holder record.
							resContrato.setNombre(personaMoral.getNombreCorto() != null ? personaMoral.getNombreCorto() : "");
							resContrato.setNombreCorto(personaMoral.getNombreCorto() != null ? personaMoral.getNombreCorto() : "");
							// A legal-person RFC has three leading letters, so the slices shift by
							// one: 0 to 2, 3 to 8, and the rest. For example, ABC991231AB1 gives
							// ABC, 991231 and AB1.
							if(personaMoral.getRfc() != null) {
								if(personaMoral.getRfc().trim().length() >= 3) {
									resContrato.setSiglasRfc(personaMoral.getRfc().substring(0,3));
								} else {
									resContrato.setSiglasRfc("");
								}
								if(personaMoral.getRfc().trim().length() >= 9) {
									resContrato.setFechaRfc(new Integer(personaMoral.getRfc().substring(3,9)));
								} else {
									resContrato.setFechaRfc(new Integer(0));
								}									
								
								if(personaMoral.getRfc().trim().length() > 9) {
									resContrato.setHomoclaveRfc(personaMoral.getRfc().substring(9));
								} else {
									resContrato.setHomoclaveRfc("");
								}
							} else {
								resContrato.setSiglasRfc("");
								resContrato.setFechaRfc(new Integer(0));
								resContrato.setHomoclaveRfc("");
							}
						}
						// Tax handling is copied as is. The sector id is translated to its
						// sector_cnbv value, with a default by person type, and parsed as an
						// integer before the update call.
						resContrato.setClaveFiscal(persona.getImpuesto());
						resContrato.setTipoSector(new Integer(obtenSector400(persona.getIdSector(), _conn, persona.getTipoPersona())));
                        conectorOperadoraBean.OPEF_ActualizaInformacionTitular(usuario.getTicket(), resContrato);
					}
				}
			}
		} catch(SQLException sqle) {
     throw new ContratacionException("No se pudo actualizar la dirección en la Operadora [" + sqle.getMessage() + "]");
		} catch(RemoteException re) {
           // A remote failure whose cause is the connector's own exception type reports that
           // cause's message; other remote failures report their own message.
           if(re.getCause() instanceof  AS400Exception){
              AS400Exception as400e = (AS400Exception) re.getCause();
              Utilerias.despliegaMensajeConsola(as400e.getMessage());              
				throw new ContratacionException("No se pudo actualizar al cliente en la Operadora ["+as400e.getMessage()+"]");
           }else{               
              throw new ContratacionException("No se pudo actualizar al cliente en la Operadora ["+re.getMessage()+"]");
           }
		} catch(AS400Exception as400e){
              Utilerias.despliegaMensajeConsola(as400e.getMessage());              
			  throw new ContratacionException("No se pudo actualizar al cliente en la Operadora ["+as400e.getMessage()+"]");
		} catch (SeguridadException se) {
     throw new ContratacionException("No se pudo actualizar al cliente en la Operadora [" + se.getMessage() + "]");
		} finally {
     if(_Stmt != null) {
         try {
             _Stmt.close();
             _Stmt = null;
         } catch(SQLException se) {
             se.printStackTrace();
         }
     }
		}
		Utilerias.despliegaMensajeConsola("modificaPersonaOperadora termina");
	}
	/** 
	 * Actualiza datos de la persona en el banco
	 */
	private void modificaPersonaBanco(Persona persona, Usuario usuario, Connection _conn) throws ContratacionException {
		// Bank sync applies only to persons with a non-zero rimNo; any other person returns
		// without a remote call.
		if(persona.getRimNo() != 0) {
			try {
				ActualizaClienteDto cliente = new ActualizaClienteDto();
				if(persona instanceof PersonaFisica) {
					PersonaFisica personaF = (PersonaFisica) persona;
					// The surname is paternal plus a space plus maternal, with a missing part left
					// out. Paternal null with maternal X gives "X", while paternal X with maternal
					// null gives "X ".
					cliente.setApellido((personaF.getPaterno() != null ? personaF.getPaterno() + " " : "") + (personaF.getMaterno() != null ? personaF.getMaterno() : ""));
					try {
						// An unparsable birth date is sent as null instead of failing the update.
						cliente.setFechaNacimiento((java.util.Date) Utilerias.convierteCadenaAFecha(personaF.getFechaNacimiento(), 0));
					} catch(FormatoInvalidoException fie) {
						cliente.setFechaNacimiento(null);
					}
					// The identification type is translated through the catalog with a null
					// connection, while the country lookup below passes _conn. The identification
					// result is parsed as an integer for identId.
					cliente.setIdentId(new Integer(consultaCatalogosBean.obtenCatalogoOrigen("BUP_TIPO_IDENTIFICA", "PHO", personaF.getIdTipoIdentifica(), null, "14")));
					cliente.setIdValue(personaF.getNoIdentificacion());
					cliente.setNombre(personaF.getNombre());
					cliente.setSexo(personaF.getSexo());
				} else {
					PersonaMoral personaM = (PersonaMoral) persona;
					cliente.setNombre("");
					cliente.setApellido(personaM.getRazonSocial());
					try {
						cliente.setFechaNacimiento((java.util.Date) Utilerias.convierteCadenaAFecha(personaM.getFechaConstitucion(), 0));
					} catch(FormatoInvalidoException fie) {
						cliente.setFechaNacimiento(null);
					}
					cliente.setSexo("");
					// Legal persons send no first name, sex or identification: empty strings and
					// identId 0, with the deed number as escritura and the corporate name as the
					// surname.
					cliente.setIdentId(new Integer(0));
					cliente.setIdValue("");
					cliente.setEscritura(personaM.getNoActaConstitutiva());
				}
				cliente.setClassCode(new Integer(obtenSector400(persona.getIdSector(), _conn, persona.getTipoPersona())));
				cliente.setCountryCode(consultaCatalogosBean.obtenCatalogoOrigen("BUP_PAIS", "PHO", persona.getIdPais(), _conn, "MEX"));
				cliente.setRfc(persona.getRfc());
				cliente.setRimNo(new Integer(persona.getRimNo()));
				cliente.setRegistrosActualizados(new Integer(0));
				// Tax withholding code: null, blank or A (trimmed, any case) gives Y, and E gives
				// N. Any other value leaves the code unset on the DTO.
				if((persona.getImpuesto() == null) || (persona.getImpuesto().trim().length() < 1) || (persona.getImpuesto().trim().equalsIgnoreCase("A"))) {
					cliente.setTaxWhCode("Y");
				} else if(persona.getImpuesto().trim().equalsIgnoreCase("E")) {
					cliente.setTaxWhCode("N");
				}
				conectorBancoBean.actualizaCliente(cliente);
			} catch(RemoteException re) {
         throw new ContratacionException("No se pudo actualizar el cliente en Banco [" + re.getMessage() + "]");
			}
		}
	}
	
	/**
	 * Returns the sector_cnbv text for a sector id, taking the first row if there is one. When no
	 * row matches, or the value is null or empty, it falls back to "32" for types PF and AE and
	 * "31" for any other type. For example, an unmatched id with type AE gives "32". Callers parse
	 * the result with new Integer.
	 */
	private String obtenSector400(int idSector, Connection conn, String tipoPersona) throws ContratacionException {
		String sectorCNBV = "";
		String query = "select sector_cnbv from bup_sector_economico where id_sector = ?";
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idSector);
			ResultSet rs = _Stmt.executeQuery();
			if(rs != null && rs.next()) sectorCNBV = rs.getString("sector_cnbv");
			if(sectorCNBV == null || sectorCNBV.length() == 0) {
				if("PF".equalsIgnoreCase(tipoPersona) || "AE".equalsIgnoreCase(tipoPersona)) {
					sectorCNBV = "32";
				} else {
					sectorCNBV = "31";
				}
			}
			return sectorCNBV;
		} catch(SQLException sqle) {
     throw new ContratacionException("No se pudo encontrar la clave de sector económico [" + sqle.getMessage() + "]");
		}
	}
	
	/**
	 * Obtiene el idTipoDocumento en base al id del Comprobante.
	 * @param idDocumento
	 * @return
	 */
	private String obtenIdTipoDocumento(String idDocumento) throws ContratacionException {
		String idTpoDoc  =  null;
		
		// A null id skips the remote lookup and returns null; remote failures become
		// ContratacionException.
		if (idDocumento !=null){			
			try{
				 idTpoDoc = consultaCatalogosBean.obtenIdTipoDocumento(idDocumento);
			}catch(RemoteException sqle) {
		     throw new ContratacionException("ERROR AL OBTENER EL ID DEL TIPO DE DOCUMENTO [" + sqle.getMessage() + "]");
			}			
		}
		return idTpoDoc;		
	}
	
	/**
	 * Actualiza el titular de la cuenta de abono de las cuentas del producto
	 */
	private void modificaPersonaCuentaAbono(Connection _conn, String titularAbono, Persona persona, Usuario usuario) 
			throws ContratacionException {
		PreparedStatement _Stmt = null;
		StringBuffer query = null;
		try {
			// Sets titular_abono on every bup_cuenta_abono row whose cuenta_abono is an account
			// where the person has role TIT, whatever that role's status.
			query = new StringBuffer("update bup_cuenta_abono set titular_abono = ? where cuenta_abono in ");
			query.append("(select no_cuenta from bup_persona_cuenta_rol where id_persona = ? and id_rol = ?)");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, titularAbono);
			_Stmt.setInt(2, persona.getIdPersona());
			_Stmt.setString(3, "TIT");
			_Stmt.executeUpdate();
			// After the holder name, the operadora contracting bean updates the checkbook data for
			// the same person and user.
			contrataOpebean.modificaChequeraEje(usuario, persona);
		} catch(SQLException sqle) {
     throw new ContratacionException("No se pudo actualizar la persona en bup_cuenta_abono [" + sqle.getMessage() + "]");
		} catch(RemoteException re) {
     throw new ContratacionException("No se pudo actualizar la persona en bup_cuenta_abono [" + re.getMessage() + "]");
		} finally {
     if(_Stmt != null) {
         try {
             _Stmt.close();
             _Stmt = null;
         } catch(SQLException se) {
             se.printStackTrace();
         }
     }
		}
	}
	
	/**
	 * Actualiza los datos de nacimiento del cliente una vez verificados.
	 * @param dn
	 * @param persisteFecha
	 * @param persisteLugar
	 * @param persisteNacionalidad
	 * @param usuario
	 * @throws ContratacionException
	 */
	public void persisteDatosNacimientoVerificados(DatosNacimiento dn, 
	                                               boolean persisteFecha,
	                                               boolean persisteLugar,
	                                               boolean persisteNacionalidad,
	                                               Usuario usuario ) 
		      throws ContratacionException {
		
		// For each selected flag, copies the verified value from dn onto the current persona and
		// clears that column in bup_act_datos_nacimiento. It then saves the persona through
		// modificaPersona, which runs the whole modification flow, remote sync included.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		String _query = null;
		PreparedStatement _stmt = null;
		
		try {
			
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) getInitialContext().lookup("ejb.BusquedaPersonaSessionRemoteHome");
			BusquedaPersonaSession busquedaPersonaSessionBean = busquedaPersonaHome.create();
			// The person found by dn.getIdPersonaContratacion() must be a PersonaFisica, or the
			// cast fails. The lookup happens even when no flag is set.
			PersonaFisica persona = (PersonaFisica) busquedaPersonaSessionBean.buscaPersonaPorId(dn.getIdPersonaContratacion());
			
			//Verifica que hay algo que actualizar
			boolean realizaUpdate = persisteFecha || persisteNacionalidad || persisteLugar;
			
			// esPrimero decides whether the next clause starts with SET or a comma. With
			// persisteFecha false and the other two true, the statement becomes UPDATE
			// bup_act_datos_nacimiento dn SET dn.id_pais = null , dn.lugar_nacimiento = null WHERE
			// dn.id_datos_nacimiento = ?.
			boolean esPrimero = true;
			_query = "UPDATE bup_act_datos_nacimiento dn ";
			
			if (persisteFecha){
				if(esPrimero){
					_query = new StringBuffer().append(_query)
						                       .append("SET ")
					                           .toString();
					esPrimero = false;
				}else{
					_query = new StringBuffer().append(_query).append(", ").toString();
				}
				
				_query = new StringBuffer().append(_query).append("dn.fecha_nacimiento = null ").toString();
				// The verified date is written into persona as dd/MM/yyyy text, then removed from
				// dn, so the caller's object no longer carries it.
				persona.setFechaNacimiento(
						new SimpleDateFormat("dd/MM/yyyy")
						        .format(dn.getFechaNacimiento())
						);
				dn.setFechaNacimiento(null);				
			}
			
			if (persisteNacionalidad){
				if(esPrimero){
					_query = new StringBuffer().append(_query)
												   .append("SET ")
												   .toString();
					esPrimero = false;
				}else{
					_query = new StringBuffer().append(_query).append(", ").toString();		
				}
				
				_query = new StringBuffer().append(_query).append("dn.id_pais = null ").toString();
				
				ConsultaCatalogosSessionHome consultaCatHome = (ConsultaCatalogosSessionHome) getInitialContext().lookup("ejb.ConsultaCatalogosSessionRemoteHome");
				ConsultaCatalogosSession consultaCatBean = consultaCatHome.create();
				// The verified country text is mapped to a country id through a catalog bean
				// created here, not the consultaCatalogosBean field.
				String idPais = consultaCatBean.obtenIdPais(dn.getStringPaisContratacion());
				
				persona.setIdPais(idPais);
				dn.setStringPaisContratacion(null);
			}
			
			if (persisteLugar){
				if(esPrimero){
					_query = new StringBuffer().append(_query).append("SET ").toString();
					esPrimero = false;
				}else{
					_query = new StringBuffer().append(_query).append(", ").toString();	
				}
				
				// Place of birth is copied as plain text, with no catalog lookup.
				persona.setLugarNacimiento(dn.getLugarNacimiento());
				dn.setLugarNacimiento(null);
				_query = new StringBuffer().append(_query).append("dn.lugar_nacimiento = null ").toString();				
			}
			
			// Without any flag, no statement is built or executed and modificaPersona is not
			// called.
			if(realizaUpdate){
				_query = new StringBuffer().append(_query)
										   .append("WHERE dn.id_datos_nacimiento = ? ")
										   .toString();
				
				_stmt = _conn.prepareStatement(_query);
				
				_stmt.setInt(1, dn.getIdDatosNacimiento());
				
				_stmt.executeUpdate();
				
				// The persona is saved only after the clearing update succeeds. A
				// ContratacionException from modificaPersona passes through unchanged; only SQL
				// errors reach the rollback below.
				modificaPersona(persona,usuario);
			}
		} catch(SQLException e) {
				// The rollback applies to _conn only. The connection is then closed in finally
				// with close() rather than closeConnection.
				try {
					_conn.rollback();
				} catch(SQLException sqle) {
					sqle.printStackTrace();
				}

				throw new ContratacionException("No se pudo persirtir los datos [" + e.getMessage() + "]");
			} catch (NamingException ne) {
				throw new ContratacionException("No se pudo registrar a la persona [" + ne.getMessage() + "]");
			} catch (CreateException ce) {
				throw new ContratacionException("No se pudo registrar a la persona [" + ce.getMessage() + "]");
			} catch (RemoteException re) {
				throw new ContratacionException("No se pudo registrar a la persona [" + re.getMessage() + "]");
			} finally {
				if(_stmt != null) {
					try {
						_stmt.close();
					} catch(SQLException sqle) {
						log.debug("ControlRegistroPersonaSessionBean: Error al cerrar el Stmt: " + sqle.getMessage());
					}
				}
				try {
					_conn.close();
				} catch(SQLException sqle) {
					sqle.printStackTrace();
				}
			}
	}
	/**
	 * Inicia el c\u00e1lculo de la referencia.
	 * @param idPersona
	 * @return
	 */
	private String generaReferenciaPersona(Integer idPersona) {
		// Builds the reference as the id followed by its check digit, left-padded with zeros to
		// ten characters. For id 5678 with digit 2 the result is 0000056782. Ids whose length plus
		// one is ten or more are not cut. Null is returned when a property is not numeric or no
		// digit could be computed.
		String cveReferencia = null;
		try {
			PropiedadesMC props = new PropiedadesMC();
			// The weight stays text because each character is used as a separate digit; the other
			// settings are integers.
			String peso = props.obtenValorPropiedad(PESO);
			Integer alineacion = new Integer(props.obtenValorPropiedad(ALINEACION));
			Integer operIni = new Integer(props.obtenValorPropiedad(OPER_INI));
			Integer operFin = new Integer(props.obtenValorPropiedad(OPER_FIN));
			Integer modulo = new Integer(props.obtenValorPropiedad(MODULO));
			Integer digitoResta = new Integer(props.obtenValorPropiedad(DIGITO_RESTA));
			
			String strIdPersona = idPersona.toString();
			String digito = calculaDigitoVerificador(strIdPersona, peso, alineacion, operIni, operFin, modulo, digitoResta);
			if(digito != null) {
				cveReferencia = strIdPersona + digito;
				if(cveReferencia.length() < 10) {
					while(cveReferencia.length() < 10) {
						cveReferencia = "0" + cveReferencia;
					}
				}
			}
		} catch(java.lang.NumberFormatException ne) {
     log.error("Error en el formato de las propiedades generaReferenciaPersona", ne);
		}
		return cveReferencia;
	}
	
	/**
	 * Calcula la clave de referencia con el digito verificador.
	 * @param idPersona Id de la persona a la que se calcula el digito.
	 * @param peso Peso que recibe el contrato.
	 * @param alineacion Forma de alinear el peso.
	 * @param operInicial Tipo de operaci\u00f3n inicial.
	 * @param operFinal Tipo de operaci\u00f3n final.
	 * @param moduloSelec M\u00f3dulo para el c\u00e1lculo.
	 * @param digitoResta Numero que se resta
	 * @return Digito verificador.
	 */
	private String calculaDigitoVerificador(String idPersona, String peso, Integer alineacion,
	                                        Integer operInicial, Integer operFinal, 
	                                        Integer moduloSelec, Integer digitoResta) {
		
		String digito = null;
		int longPeso = peso.length();
		int longContrato = idPersona.length();
		int j = 0;
		String pesoRep = "";
		int sumatoria = 0;
		int sumaPesoCont = 0;
		int pesoIndex = 0;
		int contratoIndex = 0;
		int modulo = 0;
		String numAux = "";
		
		try {
			// The weight is first repeated to the id's length. The digit is computed only when the
			// weight is no longer than the id; otherwise null is returned and no reference is
			// created.
			pesoRep = llenaPesoLogitudContrato(idPersona, peso, alineacion);
			if(longPeso <= longContrato) {
				// Worked example: id 5678, weight 21, alignment 1, first operation multiply, final
				// operation SUMA. The weights become 2121 and the products 10, 6, 14 and 8. 10 and
				// 14 reduce to 1 and 5, giving a total of 20.
				for(int i=0; i < longContrato; i++) {
					numAux = idPersona.charAt(i) + "";
					contratoIndex = Integer.parseInt(numAux);
					numAux = pesoRep.charAt(i)+ "";
					pesoIndex = Integer.parseInt(numAux);
					
					if(operInicial.intValue() == SUMA) {
						sumaPesoCont = contratoIndex + pesoIndex;
					} else {
						sumaPesoCont = contratoIndex * pesoIndex;
					}

					if(sumaPesoCont > 9) {
						sumaPesoCont = recursivoDigitos(sumaPesoCont + "", operFinal);
					}
					sumatoria += sumaPesoCont;
				}
				
				// With modulus 11 the total 20 leaves 9, and with modulus 10 it leaves 0. An
				// unknown modulus keeps 0.
				switch(moduloSelec) {
					case MODULO_10:
						modulo = sumatoria % MODULO_10;
						break;
					case MODULO_11:
						modulo = sumatoria % MODULO_11;
						break;
					case MODULO_97:
						modulo = sumatoria % MODULO_97;
						break;
					default:
						break;
				}

				if(modulo > 9) {
					modulo = recursivoDigitos(modulo + "", operFinal );
				}
				// The configured subtrahend is removed and the absolute value taken before keeping
				// the last digit. Remainder 9 with subtrahend 11 gives |9 - 11| = 2, so the digit
				// is 2. The result is a single character from 0 to 9.
				modulo = modulo - digitoResta.intValue();
				modulo = Math.abs( modulo );
				modulo = modulo%10;

				digito = modulo + "";
			}
		} catch(java.lang.NumberFormatException ne) {
     log.error("Error en el formato de las propiedades calculaDigitoVerificador", ne);
		}

		return digito;
	}

	/**
	 * Llena el peso con la logitud del contrato.
	 * @param contrato N\u00famero de contrato.
	 * @param peso Peso que se repetir\u00e1
	 * @param alineacion Tipo de alineacion para el peso.
	 */
	private String llenaPesoLogitudContrato(String contrato, String peso, 
	                                        Integer alineacion) {
		int longPeso = peso.length();
		int longContrato = contrato.length();
		int j = 0;
		String cadenaPeso = "";
		
		// Cycles through the weight once per id character. Alignment 1 appends, so weight 21 over
		// four digits gives 2121. Any other alignment prepends, giving 1212, so the weight's first
		// digit meets the id's last digit.
		for(int i=0; i<longContrato; i++) {
			if(j >= longPeso){
				j = 0;
			}
			if(alineacion.intValue() == 1){
				cadenaPeso = cadenaPeso + peso.charAt( j );
			} else {
				cadenaPeso = peso.charAt(j) + cadenaPeso;					
			}
			j++;
		}

		return cadenaPeso;
	}

	/**
	 * Realiza operacion recursiva de los digitos.
	 * @param valor
	 * @param operFinal Tipo de operacion final.
	 * @return
	 */
	private int recursivoDigitos(String valor, Integer operFinal){
		// Reduces a number to one digit using only its first two characters. For 14, SUMA gives 5,
		// IZQUIERDA 1 and DERECHA 4. The result is fed back until a single character remains, so
		// 96 under SUMA becomes 15 and then 6. Any other operation code yields 0.
		int dig1 = 0, dig2 = 0, suma = 0;
		
        if(valor.length() == 1){
            return Integer.parseInt(valor);
        }

        dig1 = Integer.parseInt(valor.charAt(0) + "");
        dig2 = Integer.parseInt(valor.charAt(1) + "");
        
        switch(operFinal){
            case SUMA:
                suma = dig1 + dig2;
                break;
            case IZQUIERDA:
                suma = dig1;
                break;
            case DERECHA:
                suma = dig2;
        }
        return recursivoDigitos(suma + "", operFinal);
	}
	
	/**
	 * Creates a reference key only when the DAO lookup fails with error level 1. A lookup that
	 * returns normally leaves the existing reference as is, and any other level becomes an
	 * EJBException. A new row uses the same id as current and previous person, status ACTIVA and
	 * the current time.
	 */
	private void registraReferenciaPersona(Persona persona, String idUsuario) 
	      throws ContratacionException {
		
		DataSource ds = null;
		PersonaReferencia ref = null;
		PersonaDao dao = null;
		Integer idPersona = new Integer(persona.getIdPersona());
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			ref = dao.getReferenciaPersona(idPersona);
		} catch(ContratacionException ce) {
			if( ce.getLevelError() != 1 )
				throw new EJBException(ce);
			try {
				// A null key, from bad properties or a weight longer than the id, skips the insert
				// without any error.
				String cveReferencia = generaReferenciaPersona(idPersona);
				if(cveReferencia != null) {
					ref = new PersonaReferencia();
					ref.setIdPersona(idPersona);
					ref.setIdPersonaAnt(idPersona);
					ref.setClaveReferencia(cveReferencia);
					ref.setStatus("ACTIVA");
					ref.setUsuarioUltMod(idUsuario);
					ref.setFechaUltMod(new java.util.Date());
					dao.insertaReferencia(ref);
				}
			} catch(ContratacionException e) {
				// An insert error of level 2 is only logged; any other level becomes EJBException.
				if( e.getLevelError() != 2 )
					throw new EJBException(e);
				log.error(e.getMessage());
			}
		}	catch(DataAccessException de) {
				throw new EJBException(de);
			}
	}
		
	/**
	 * 
	 * @param idPersona
	 * @param datosMercadeo
	 * @param recibirPublicidad
	 * @param usuarioUltModificacion
	 * @throws ContratacionException
	 */
	private void insertDatosComplementariosPF(int idPersona,
			                                  String datosMercadeo, 
			                                  String recibirPublicidad,
			                                  String usuarioUltModificacion) throws ContratacionException{
	    // Inserts one marketing-preference row on a connection of its own, separate from the
	    // caller's. SQL errors surface as the unchecked EJBException, while a failure releasing
	    // the connection comes back as ContratacionException.
	    StringBuffer query = new StringBuffer("");
	    List args = new ArrayList();
	    Connection _conn = null;
	    PreparedStatement ps = null;
	    
	    query.append("INSERT INTO BUP_PERSONA_FISICA_INF_MKT ");
	    query.append("(id_persona, datos_mercadeo, recibir_publicidad, fecha_ult_mod, usuario_ult_mod) ");
	    query.append(" VALUES (?,?,?,sysdate,?)");
		
	    try {
			try {
				_conn = OracleConnection.getUniqueInstance().getConnection();
				ps = _conn.prepareStatement(query.toString());
				ps.setInt(1, idPersona);
				ps.setString(2, datosMercadeo);
				ps.setString(3, recibirPublicidad);
				ps.setString(4, usuarioUltModificacion);				
				ps.executeUpdate(); 
				
			} catch (SQLException e) {
				throw new EJBException(e);
			}
		} finally {
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException e1) {
					throw new EJBException(e1);
				}
		    try {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		    } catch (ContratacionException ce) {
				throw ce;
		    }				
		}		
	}
	
	/**
	 * 
	 * @param idPersona
	 * @param datosMercadeo
	 * @param recibirPublicidad
	 * @param usuarioUltModificacion
	 * @throws ContratacionException
	 */
	private void updateDatosComplementariosPF(int idPersona,
			                                  String datosMercadeo, 
			                                  String recibirPublicidad,
			                                  String usuarioUltModificacion) throws ContratacionException {
		
	    // Same pattern as the insert, but updates the person's row. If no row exists, the update
	    // changes nothing and no error is raised.
	    StringBuffer query = new StringBuffer("");
	    List args = new ArrayList();
	    Connection _conn = null;
	    PreparedStatement ps = null;
	    
	    query.append("UPDATE BUP_PERSONA_FISICA_INF_MKT SET  ");
	    query.append(" datos_mercadeo = ?, recibir_publicidad = ?, fecha_ult_mod = sysdate, usuario_ult_mod = ? ");
	    query.append(" WHERE id_persona = ?");
		
	    try {
			try {
				_conn = OracleConnection.getUniqueInstance().getConnection();
				ps = _conn.prepareStatement(query.toString());
							
				ps.setString(1, datosMercadeo);
				ps.setString(2, recibirPublicidad);
				ps.setString(3, usuarioUltModificacion);
				ps.setInt(4, idPersona);
				ps.executeUpdate(); 				
				
			} catch (SQLException e) {
				throw new EJBException(e);
			}
		} finally {
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException e1) {
					throw new EJBException(e1);
				}
		    try {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		    } catch (ContratacionException ce) {
				throw ce;
		    }				
		}		
	}
	
	
	/**
	 * Replaces the stored notification choices: all rows for the person are deleted first, then
	 * one row is inserted per array element. Each statement runs on a newly obtained connection
	 * that is released right after. Every element, duplicates included, is sent as its own insert.
	 */
	private void insertUpdateInstruccionesNotif(int idPersona, String[] notificaciones, String usuarioUltModificacion) throws ContratacionException{
		StringBuffer query = null;
	    Connection _conn = null;
	    PreparedStatement ps = null;
	    PreparedStatement st = null;
	    
	    //eliminamos las notificaciones que ten\u00eda el cliente anteriormente, despu\u00e9s insertamos las notificaciones nuevas
	    try{
	        _conn = OracleConnection.getUniqueInstance().getConnection();
	        query = new StringBuffer("DELETE FROM  ");
	        query.append("BUP_PERSONA_INST_NOTIF ");
			query.append("WHERE ID_PERSONA = ?");
			st = _conn.prepareStatement(query.toString());
			st.setInt(1, idPersona);
			// The delete completes and its connection is released before any insert starts.
			st.execute(); 			
	    }catch (SQLException e) {
			throw new EJBException(e);
		} finally {
			if (st != null)
				try {
					st.close();
				} catch (SQLException e1) {
					throw new EJBException(e1);
				}
		    try {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		    } catch (ContratacionException ce) {
				throw ce;
		    }				
		}
	    
	    //realizamos el insert de notificaciones
	    query = new StringBuffer("INSERT INTO BUP_PERSONA_INST_NOTIF ");
	    query.append(" (ID_PERSONA,ID_NOTIFICACION,FECHA_ULT_MOD,USUARIO_ULT_MOD)");
	    query.append(" VALUES (?,?,sysdate,?) ");
	    // With an empty array the loop does nothing, so the delete alone clears every choice.
	    // Callers in this class pass only non-empty arrays.
	    for (int i=0; i<notificaciones.length; i++){
			try {
				try {
					_conn = OracleConnection.getUniqueInstance().getConnection();
					ps = _conn.prepareStatement(query.toString());
					ps.setInt(1, idPersona);
					ps.setString(2, notificaciones[i]);
					ps.setString(3, usuarioUltModificacion);
					ps.executeUpdate(); 
					
				} catch (SQLException e) {
					throw new EJBException(e);
				}
			} finally {
				if (ps != null)
					try {
						ps.close();
					} catch (SQLException e1) {
						throw new EJBException(e1);
					}
			    try {
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			    } catch (ContratacionException ce) {
					throw ce;
			    }				
			}		    
	    }
	}
	

	
	/**
	 * 
	 * @param idPersona
	 * @param idDocumento
	 * @param idTipoDocumento
	 * @param numeroDocumento
	 * @param usuarioUltModificacion
	 * @throws ContratacionException
	 */
	private void insertUpdateComprobante(int idPersona,
			                             String idDocumento,
			                             String idTipoDocumento, 
			                             String numeroDocumento,
			                             String usuarioUltModificacion) throws ContratacionException{
	    // Writes one proof per call for a person and document type. Existing rows of that type are
	    // read first. With a null idDocumento and existing rows, they are deleted. With non-blank
	    // idDocumento and number, a row is inserted when none exist and updated otherwise. Any
	    // other combination changes nothing. For a legal person the CURP call passes null for all
	    // three, so nothing is written.
	    StringBuffer query = null;
	    List list = new ArrayList();
	    Connection _conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;
	    
	    try{
			try{
				_conn = OracleConnection.getUniqueInstance().getConnection();
				// Existing rows are found by type only, so a new proof of the same type overwrites
				// the previous id and number rather than adding a second row.
				query = new StringBuffer("SELECT id_documento, id_tipo_documento, numero_documento FROM  ");
				query.append("bup_persona_documento_tmp");
				query.append(" WHERE id_persona = ? AND id_tipo_documento = ? ");
				try{
					ps = _conn.prepareStatement(query.toString());
					ps.setInt(1, idPersona);
					ps.setString(2, idTipoDocumento);
					rs = ps.executeQuery();
					while(rs.next()){
						//obtenemos los documentos del cliente
						DocumentoPersona doc = new DocumentoPersona();
						doc.setIdDocumento(rs.getString("id_documento"));
						doc.setIdTipoDocumento(rs.getString("id_tipo_documento"));
						doc.setNoComprobante(rs.getString("numero_documento")); 
						list.add(doc);				
					}
					ps.close();
				}finally{
					if (rs != null){
						rs.close();
					}
				}
				
				//Si no viene el comprobante se quita el registro existente de ese tipo de documento
				if ((idDocumento==null) && (list.size() > 0)){
					query = new StringBuffer("DELETE FROM ");
					query.append("bup_persona_documento_tmp");
					query.append(" WHERE  id_persona = ? and id_tipo_documento=?  ");
					ps = _conn.prepareStatement(query.toString());
					ps.setInt(1, idPersona);
					ps.setString(2, idTipoDocumento);
					ps.executeUpdate();
				}else if (((idDocumento!=null)&&(idDocumento.trim().length()>0)) && 
						  ((numeroDocumento!=null)&&(numeroDocumento.trim().length()>0))) {
									
					
						
						//si no hay datos de comprobante para ese tipo de documento hacemos el insert, de lo contrario hacemos el update
						if (list.size() == 0){
							//insertamos el comprobante
							query = new StringBuffer("INSERT INTO ");
							query.append("bup_persona_documento_tmp");				
							query.append(" (id_persona, id_documento, id_tipo_documento, numero_documento, fecha_expedicion_doc, fecha_expiracion_doc, fecha_ult_mod, usuario_ult_mod)");
							query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?)");
						}else{
							//actualizamos el comprobante
							query = new StringBuffer("UPDATE ");
							query.append("bup_persona_documento_tmp");
							query.append(" SET id_documento = ?, numero_documento=?, fecha_ult_mod= sysdate, usuario_ult_mod=? ");
							query.append(" WHERE id_persona = ? and id_tipo_documento=? ");
						}
						// The insert leaves the issue and expiry dates NULL. The update keeps the
						// stored dates and changes only the id, number and audit columns of every
						// row of that type.
						ps = _conn.prepareStatement(query.toString());
						if (list.size() == 0){
							ps.setInt(1, idPersona);
							ps.setString(2, idDocumento);
							ps.setString(3, idTipoDocumento);
							ps.setString(4, numeroDocumento);
							ps.setNull(5, java.sql.Types.DATE);
							ps.setNull(6, java.sql.Types.DATE);
							ps.setString(7, usuarioUltModificacion);
						}else{
							ps.setString(1, idDocumento);
							ps.setString(2, numeroDocumento);
							ps.setString(3, usuarioUltModificacion);
							ps.setInt(4, idPersona);
							ps.setString(5, idTipoDocumento);
						}
						ps.executeUpdate();
				}				
				
			} catch (SQLException e) {
				throw new EJBException(e);
			}
		} finally {
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException e1) {
					throw new EJBException(e1);
				}
		    try {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		    } catch (ContratacionException ce) {
				throw ce;
		    }				
		}		
	}





	/**
	 * Punto de validaci\u00f3n de los comprobantes de rfc y curp; actualmente no agrega datos faltantes.
	 * @param vDatosFaltantes
	 * @param persona
	 */
	private void validaComprobanteRfcCurp(Vector vDatosFaltantes, Persona persona){			
		// Both casts are guarded by instanceof, so a persona of any other subtype passes through
		// without effect.
		if (persona instanceof PersonaFisica){
			PersonaFisica personaFisica =(PersonaFisica)persona;
		}
		
		
		if (persona instanceof PersonaMoral){
			PersonaMoral pm = (PersonaMoral)persona;
		}
		
		
	}


}
