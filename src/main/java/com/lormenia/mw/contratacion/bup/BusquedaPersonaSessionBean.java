/*
 * Reads natural and legal persons, with their addresses, accounts, roles, documents and related
 * parties, from the bup_ tables and maps the rows onto PersonaFisica, PersonaMoral, Direccion and
 * related beans for remote callers. Most methods do one of two things. Some build SQL text, run it
 * on a JDBC connection and map each row. Others wrap PersonaDao or ComplementaDatosDao over the
 * shared DataSource and translate their exceptions into EJBException or ContratacionException.
 * Public methods that take a Connection use the one they are given and otherwise open and close
 * their own. Remote beans are obtained in ejbCreate; several lookups record what they read through
 * the bitacora bean and only log its BitacoraException. The commercial reference, personal
 * reference and officer lookups call buscaPersonaPorId for each related person.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.bup.ComplementoParte1;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.InstanciaAtributoRel;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.PrincipalesFuncionarios;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.bup.TarjetaRegistroFirmasDto;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.bup.TipoComprobante;
import com.lormenia.bean.cat.operadora.Actividad;
import com.lormenia.bean.kyc.Referencia;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.dao.PersonaDao;
import com.lormenia.mw.contratacion.bup.dao.ComplementaDatosDao;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

import weblogic.ejb.GenericSessionBean;

/**
 * Esta clase contiene metodos para realizar busquedas de informacion de personas.
 */
public class BusquedaPersonaSessionBean extends GenericSessionBean implements SessionBean, BusquedaPersonaSession_1th880_Intf {
	/**
	 * Logger named moc, shared by all instances. Debug output here includes the full SQL text in
	 * buscaPersonaPorId and obtenerDocRfc, while other diagnostics go to System.out or
	 * Utilerias.despliegaMensajeConsola.
	 */
	private static Log log = LogFactory.getLog("moc");
	
	/**
	 * Remote bitacora bean. buscaPersona, buscaPersonaPorId, obtenCotitulares and
	 * obtenBeneficiarios call registraOperacionBitacora on it, so it must be set before they run.
	 * It is cleared on passivation and removal and looked up again in ejbActivate.
	 */
	private OperacionBitacoraSession operacionBitacoraBean;
	
	/**
	 * Remote query bean, created alongside the others in ejbCreate and ejbActivate and cleared
	 * with them on passivation and removal.
	 */
	private PHXConsultasSession phxConBean;
	
	/**
	 * Context supplied by the container through setSessionContext.
	 */
	private SessionContext sessionContext;
	
	/**
	 * Remote NIP bean; obtieneDatosClienteBanco asks it for the activation folio of a person.
	 */
	private ConsultaNipSession consultaNip;
	
	/**
	 * Remote address bean. The commercial and personal reference lookups use it when a related
	 * person came back without a fiscal address.
	 */
	private ConsultaDireccionesPersonaSession consultaDireccionesPersona;
	
	/**
	 * Remote contact-means bean; the commercial and personal reference lookups take telephone
	 * numbers from it.
	 */
	private ConsultaMediosContactoPersonaSession consultaMediosContactoPersona;
	
	/**
	 * Remote products bean. The commercial and personal reference lookups scan its result for the
	 * first account the related person holds with role TIT.
	 */
	private ConsultaProductosPersonaSession consultaProductosPersona;
	
	/**
	 * Obtiene las referencias a los EJB utilizados por este bean.
	 * @throws CreateException
	 */
	public void ejbCreate() throws CreateException {
		// Looks up six remote homes by JNDI name and creates one reference from each, in a fixed
		// order. Any failure, whether from naming or from create, aborts the whole setup. It is
		// rethrown as CreateException carrying only the original message, so the bean is never
		// created with some references missing.
		try {
			Context initial = new InitialContext();
			// Each home is cast straight from the lookup result. A name bound to another type
			// fails here with ClassCastException, which the catch below also turns into
			// CreateException.
			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) initial.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();

			PHXConsultasSessionHome phxConsultasHome = (PHXConsultasSessionHome)initial.lookup("ejb.PHXConsultasSessionRemoteHome");
			phxConBean = phxConsultasHome.create();
			
			ConsultaNipSessionHome consultaNipHome = (ConsultaNipSessionHome)
			initial.lookup("ejb.ConsultaNipSessionRemoteHome");
			consultaNip = consultaNipHome.create();
			
			ConsultaDireccionesPersonaSessionHome consultaDireccionesPersonaHome = (ConsultaDireccionesPersonaSessionHome) initial.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDireccionesPersona = consultaDireccionesPersonaHome.create();
			
			ConsultaMediosContactoPersonaSessionHome consultaMediosContactoPersonaHome = (ConsultaMediosContactoPersonaSessionHome) initial.lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
			consultaMediosContactoPersona = consultaMediosContactoPersonaHome.create();
			
			ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) initial.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProductosPersona = consultaProductosPersonaHome.create();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}
	
	/**
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() throws EJBException {
		// Runs when the container restores a passivated instance. It obtains fresh references for
		// the bitacora, query, NIP and address beans. A lookup or create failure becomes
		// EJBException, which the container treats as a system error.
		try {
			Context initial = new InitialContext();
			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) initial.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();
			
			PHXConsultasSessionHome phxConsultasHome = (PHXConsultasSessionHome)initial.lookup("ejb.PHXConsultasSessionRemoteHome");
			phxConBean = phxConsultasHome.create();
			
			ConsultaNipSessionHome consultaNipHome = (ConsultaNipSessionHome)
			initial.lookup("ejb.ConsultaNipSessionRemoteHome");
			consultaNip = consultaNipHome.create();

			ConsultaDireccionesPersonaSessionHome consultaDireccionesPersonaHome = (ConsultaDireccionesPersonaSessionHome) initial.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDireccionesPersona = consultaDireccionesPersonaHome.create();
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate() {
		// Drops the bitacora, query and address references before the instance is passivated;
		// ejbActivate obtains new ones for all three.
		operacionBitacoraBean = null;
		phxConBean = null;	
		consultaDireccionesPersona = null;
	}

	/**
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove() {
		// Clears the same three references as ejbPassivate when the container discards the
		// instance.
		operacionBitacoraBean = null;
		phxConBean = null;
		consultaDireccionesPersona = null;
	}

	/**
	 * Este metodo realiza una busqueda de Personas utilizando como criterios
	 * los parametros de la clase CriterioBusqueda.
	 * La lista de personas encontradas es regresada como un ArrayList de
	 * objetos PersonaFisica o PersonaMoral. Si ocurre un error se regresa
	 * la lista obtenida hasta ese momento.
	 */
	public ArrayList buscaPersona(Usuario usuario, CriterioBusqueda criterioBusqueda) throws ContratacionException {
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		ResultSet rsResult = null;
		String query = null;
		ArrayList vPersonas = new ArrayList();
		Direccion direccion = null;
		// The connection is taken before the try block. The finally block closes it directly with
		// close() rather than through OracleConnection.closeConnection.
		_conn = OracleConnection.getUniqueInstance().getConnection();
		Utilerias.despliegaMensajeConsola("BusquedaPersona.buscaPersona inicia");
		// The criteria are written into the SQL text as escaped literals, so the statement below
		// is prepared with no bind parameters.
		query = armaInstruccionConsulta(criterioBusqueda);
		try {
			_Stmt = _conn.prepareStatement(query);
			// Limits the fetch to the first 100 rows of the ordered union. For example, 250
			// matches yield the first 100 in paterno, materno, nombre, razon_social order, and the
			// rest are never read.
			_Stmt.setMaxRows(100);
			rsResult = _Stmt.executeQuery();
			String sTipoPersona = null;
			if(rsResult != null) {
				while (rsResult.next()) {
					// tipo_persona picks the bean. Only a value equal to pm, ignoring case, builds
					// a PersonaMoral; PF, AE, any other value and null all build a PersonaFisica.
					sTipoPersona = rsResult.getString("tipo_persona");
					direccion = new Direccion();
					direccion.setIdDireccion(rsResult.getInt("id_direccion"));
					direccion.setCalle(rsResult.getString("calle_y_numero"));
					direccion.setNumeroExterior(rsResult.getString("numero_ext"));
					direccion.setNumeroInterior(rsResult.getString("numero_int"));
					// The verification flag and the street parts are set before getEsDirValidaFE
					// is asked. calleYNumero is then either composed by armaCalleYNumero or copied
					// unchanged from calle_y_numero.
					direccion.setVerificadoFE(rsResult.getInt("verificado_fe"));
					if(direccion.getEsDirValidaFE()){
						direccion.setCalleYNumero(direccion.armaCalleYNumero());
					} else {
						direccion.setCalleYNumero(direccion.getCalle());
					}
					// The search query selects only the id, street, numbers, colonia, ciudad and
					// verification flag, so the rest of this Direccion stays unset;
					// buscaPersonaPorId maps the full address.
					direccion.setColonia(rsResult.getString("colonia"));
					direccion.setCiudad(rsResult.getString("ciudad"));
					
					//Persona Moral
					if ("pm".equalsIgnoreCase(sTipoPersona)) { 
						// Legal-person rows come from the M or MC branches, which carry real
						// razon_social, sector and activity columns instead of the literal empty
						// columns of the natural-person branches.
						PersonaMoral personaMoral = new PersonaMoral();
						personaMoral.setIdPersona(rsResult.getInt("id_persona"));
						personaMoral.setRfc(rsResult.getString("rfc"));
						personaMoral.setTipoPersona(rsResult.getString("tipo_persona"));
						personaMoral.setNombreComercial(rsResult.getString("nombre_comercial"));
						personaMoral.setIdPais(rsResult.getString("id_pais"));
						personaMoral.setNacionalidad(rsResult.getString("nacionalidad"));
						personaMoral.setRazonSocial(rsResult.getString("razon_social"));
						personaMoral.setIdSector(rsResult.getInt("id_sector"));
						personaMoral.setDescSector(rsResult.getString("desc_sector"));
						personaMoral.setIdActividad(rsResult.getString("id_actividad"));
						personaMoral.setDescActividad(rsResult.getString("desc_actividad"));
						personaMoral.setFechaAlta(rsResult.getDate("fecha_alta"));
						personaMoral.setDireccion(direccion);
						personaMoral.setImpuesto(rsResult.getString("manejo_impuestos"));
						vPersonas.add(personaMoral);
						// The legal person is added before its related companies are read. If
						// obtenEmpresasRelacionadas throws, the loop ends but this persona is
						// already in the list that the finally block returns.
						obtenEmpresasRelacionadas(personaMoral);
					} else {
						// Natural-person rows ignore the razon_social, sector and activity
						// columns. fecha_nacimiento is selected but not copied into the bean here.
						PersonaFisica personaFisica = new PersonaFisica();
						personaFisica.setIdPersona(rsResult.getInt("id_persona"));
						personaFisica.setRfc(rsResult.getString("rfc"));
						personaFisica.setTipoPersona(rsResult.getString("tipo_persona"));
						personaFisica.setNombreComercial(rsResult.getString("nombre_comercial"));
						personaFisica.setIdPais(rsResult.getString("id_pais"));
						personaFisica.setNacionalidad(rsResult.getString("nacionalidad"));
						personaFisica.setTitulo(rsResult.getString("titulo"));
						personaFisica.setNombre(rsResult.getString("nombre"));
						personaFisica.setPaterno(rsResult.getString("paterno"));
						personaFisica.setMaterno(rsResult.getString("materno"));
						personaFisica.setSexo(rsResult.getString("sexo"));
						personaFisica.setCurp(rsResult.getString("curp"));
						personaFisica.setEsVip(rsResult.getString("es_vip"));
						personaFisica.setDireccion(direccion);
						personaFisica.setFechaAlta(rsResult.getDate("fecha_alta"));
						personaFisica.setImpuesto(rsResult.getString("manejo_impuestos"));
						// Here the related companies are read before the add. Any exception from
						// obtenEmpresasRelacionadas therefore ends the loop with this natural
						// person left out of the returned list, unlike the legal-person branch
						// above.
						obtenEmpresasRelacionadas(personaFisica);
						vPersonas.add(personaFisica);
					}
				}
				rsResult.close();
			}
			_Stmt.close();
			// The bitacora entry is written only when a Usuario is given. The one-argument
			// overload passes null and searches without recording anything.
			if (usuario != null) {
				ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
				HashMap detalleOperacion = new HashMap();
				// The detail map is keyed by the criterion's class name and holds the whole
				// criterion, so every search field reaches the bitacora. Operation type 6 with
				// object BUSQPERSONA sets this apart from the by-id lookup, which uses 5.
				detalleOperacion.put("com.lormenia.bean.bup.CriterioBusqueda", criterioBusqueda);
				bitDto.setDetalleOperacion(detalleOperacion);
				bitDto.setObjetoOperacion("BUSQPERSONA");
				bitDto.setTipoOperacion(6);
				operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
			}
			Utilerias.despliegaMensajeConsola("BusquedaPersona.buscaPersona termina");
		} catch (SQLException sqle) {
			// This branch and the RemoteException branch build a ContratacionException. However,
			// the return inside the finally block takes the place of any exception leaving this
			// try statement, so callers receive the rows gathered so far, possibly none.
			throw new ContratacionException("No pudo realizar la consulta");
		} catch (RemoteException re) {
			throw new ContratacionException("Ocurrió un error al realizar la consulta: [" + re.getMessage() + "]");
		} catch (BitacoraException be) {
			// A bitacora failure is logged at debug level only; the search result is still
			// returned.
			log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <buscaPersona>");
		} finally {
			// Errors while closing the connection are ignored.
			try {
				_conn.close();
			} catch (SQLException sqle) {
			}
			// Siempre se regresa la lista obtenida, aun si ocurrio un error
			return vPersonas;
		} 
	}
	
	public ArrayList buscaPersona(CriterioBusqueda criterioBusqueda) throws ContratacionException {
		// Searches without a Usuario, so no bitacora entry is written.
		return buscaPersona(null, criterioBusqueda);
	}
	
	/**
	 * Establece el contexto recibido al bean.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}
	
	/**
	 * Duplica las comillas simples de un valor que se inserta como literal en la sentencia SQL.
	 */
	private String escapaComillas(String valor) {
		// Applied to each string criterion that armaInstruccionConsulta and
		// busquedaPersonaEnListaNegra write into SQL text. For example, D'ARCY becomes D''ARCY
		// inside the quotes; a null value is returned as null.
		return valor != null ? valor.replace("'", "''") : null;
	}
	
	/**
	 * Dependiendo de los criterios de busqueda contenidos en la clase criterioBusqueda 
	 * se realiza la construccion de la sentencia SQL que devolvera los resultados de 
	 * acuerdo a los datos ingresados por el usuario que invoca al bean 
	 * ya sea por interfaz grafica o una llamada ejb por algun otro sistema.
	 * 
	 * @param criterioBusqueda
	 * @return String query
	 */
	private String armaInstruccionConsulta(CriterioBusqueda criterioBusqueda) {
		// Builds up to four selects joined by union all. F finds natural persons by name, CURP,
		// NSS, nombre comercial, RFC or id; FC finds natural persons holding a given account; M
		// finds legal persons by razon social, nombre comercial, RFC or id; MC finds legal persons
		// holding the account. Each branch has its own filter buffer and flag and is emitted only
		// when its flag is set. When no criterion is given, no branch is emitted and the result is
		// just the order by clause.
		StringBuffer queryF = new StringBuffer();
		StringBuffer queryFC = new StringBuffer();
		StringBuffer queryM = new StringBuffer();
		StringBuffer queryMC = new StringBuffer();
		StringBuffer query = new StringBuffer();
		boolean bCriterioF = false;
		boolean bCriterioFC = false;
		boolean bCriterioM = false;
		boolean bCriterioMC = false;
		
		// Filters on the natural-person branch. Nombre, paterno, materno, CURP and NSS are joined
		// with "and", while nombre comercial, RFC and idPersona are joined to the group with "or".
		// For example, nombre "JUAN" plus RFC "ABC" builds " and ( upper(f.nombre) like 'JUAN%' or
		// upper(p.rfc) like 'ABC%')". Each value is upper-cased, as its column is.
		if (criterioBusqueda.getNombre() != null && criterioBusqueda.getNombre().trim().length() > 0) {
			// SQL gives and priority over or, so mixed criteria group as (name conditions) or RFC
			// or id. For example, nombre JUAN, paterno PEREZ and RFC ABC match rows where both
			// name prefixes hold, plus any row whose RFC starts with ABC.
			queryF.append(!bCriterioF ? " and (" : " and ").append(" upper(f.nombre) like '").append(escapaComillas(criterioBusqueda.getNombre().toUpperCase())).append("%'");
			bCriterioF = true;
		}
		if (criterioBusqueda.getApellidoPaterno() != null && criterioBusqueda.getApellidoPaterno().trim().length() > 0) {
			queryF.append(!bCriterioF ? " and (" : " and ").append(" upper(f.paterno) like '").append(escapaComillas(criterioBusqueda.getApellidoPaterno().toUpperCase())).append("%'");
			bCriterioF = true;
		}
		if (criterioBusqueda.getApellidoMaterno() != null && criterioBusqueda.getApellidoMaterno().trim().length() > 0) {
			queryF.append(!bCriterioF ? " and (" : " and ").append(" upper(f.materno) like '").append(escapaComillas(criterioBusqueda.getApellidoMaterno().toUpperCase())).append("%'");
			bCriterioF = true;
		}
		if (criterioBusqueda.getCurp() != null && criterioBusqueda.getCurp().trim().length() > 0) {
			queryF.append(!bCriterioF ? " and (" : " and ").append("upper(f.curp) like '").append(escapaComillas(criterioBusqueda.getCurp().toUpperCase())).append("%'");
			bCriterioF = true;
		}
		if (criterioBusqueda.getNss() != null && criterioBusqueda.getNss().trim().length() > 0) {
			// NSS is compared as given, without upper-casing, but still as a prefix match.
			queryF.append(!bCriterioF ? " and (" : " and ").append("f.nss like '").append(escapaComillas(criterioBusqueda.getNss())).append("%'");
			bCriterioF = true;
		}
		if (criterioBusqueda.getNombreComercial() != null && criterioBusqueda.getNombreComercial().trim().length() > 0) {
			queryF.append(!bCriterioF ? " and (" : " or ").append(" upper(p.nombre_comercial) like '").append(escapaComillas(criterioBusqueda.getNombreComercial().toUpperCase())).append("%'");
			bCriterioF = true;
		}
		if (criterioBusqueda.getRfc() != null && criterioBusqueda.getRfc().trim().length() > 0) {
			queryF.append(!bCriterioF ? " and (" : " or ").append(" upper(p.rfc) like '").append(escapaComillas(criterioBusqueda.getRfc().toUpperCase())).append("%'");
			bCriterioF = true;
		}
		// Zero means no id was given. The id is appended as a number and compared for equality,
		// not as a prefix.
		if (criterioBusqueda.getIdPersona() != 0) {
			queryF.append(!bCriterioF ? " and (" : " or ").append(" p.id_persona = ").append(criterioBusqueda.getIdPersona());
			bCriterioF = true;
		}
		// The account criterion goes into its own FC buffer and is an exact match, not a prefix.
		// It adds a separate branch instead of narrowing the name filters, so a name plus an
		// account returns the union of both sets of matches.
		if (criterioBusqueda.getNumCuenta() != null && criterioBusqueda.getNumCuenta().trim().length() > 0) {
			queryFC.append(" and ( c.no_cuenta = '").append(escapaComillas(criterioBusqueda.getNumCuenta())).append("'");
			// Module MAC, ignoring case, widens the accepted role ids to TIT, COT and FIR. Any
			// other module, including null, accepts only TIT.
			if("MAC".equalsIgnoreCase(criterioBusqueda.getModulo())) {
				queryFC.append(" and  o.id_rol IN('TIT','COT','FIR')");
			} else {
				queryFC.append(" and  o.id_rol = 'TIT'");
			}
			bCriterioFC = true;
		}
		// Each filter group gets its closing parenthesis only after all its conditions are
		// appended, so the flags must be final by this point.
		if (bCriterioF) {
			queryF.append(")");
		}
		if (bCriterioFC) {
			queryFC.append(")");
		}
		// The natural-person select lists columns in the same positions as the legal-person
		// selects. union all matches columns by position, and the result column names come from
		// the first branch emitted.
		if (bCriterioF) {
			query.append("select distinct p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial, p.id_pais, a.nacionalidad");
			// Literal columns named razon_social, id_sector, desc_sector, id_actividad and
			// desc_actividad fill the legal-person positions, so the column count and order match
			// the M and MC branches.
			query.append(" ,'' razon_social, 0 id_sector, '' desc_sector, '' id_actividad, '' desc_actividad");
			query.append(" ,f.titulo, f.nombre, f.paterno, f.materno");
			query.append(" ,f.fecha_nacimiento, f.sexo, f.curp, f.es_vip");
			query.append(" ,d.id_direccion, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, p.fecha_alta, p.manejo_impuestos, d.verificado_fe ");
			query.append(" from bup_persona p, bup_persona_fisica f, bup_pais a, bup_direccion d");
			query.append(" where p.id_persona = f.id_persona");
			// The (+) marks Oracle outer joins. A person with no country row or no fiscal address
			// (es_fiscal S) is still returned, with null in those columns.
			query.append(" and a.id_pais(+) = p.id_pais");
			query.append(" and d.id_persona(+) = f.id_persona and d.es_fiscal(+) = 'S'");
			query.append(queryF.toString());
		}
		if (bCriterioFC) {
			// union all is written only when the F branch came first. Rows matched by more than
			// one branch are all kept, so a person matched both by name and by account appears
			// once per branch.
			query.append(bCriterioF?" union all":"");
			query.append(" select distinct p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial");
			query.append(", p.id_pais, a.nacionalidad ,'' razon_social, 0 id_sector, '' desc_sector, '' id_actividad, '' desc_actividad");
			query.append(" ,f.titulo, f.nombre, f.paterno, f.materno");
			query.append(" ,f.fecha_nacimiento, f.sexo, f.curp, f.es_vip");
			query.append(" ,d.id_direccion, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, p.fecha_alta, p.manejo_impuestos, d.verificado_fe ");
			query.append(" from bup_persona p, bup_persona_fisica f, bup_pais a, bup_direccion d");
			query.append(" , bup_cuenta_contrato c, bup_persona_cuenta_rol o, bup_rol r ");
			query.append(" where p.id_persona = f.id_persona");
			query.append(" and a.id_pais(+) = p.id_pais");
			query.append(" and d.id_persona(+) = f.id_persona and d.es_fiscal(+) = 'S'");
			query.append(" and o.no_cuenta = c.no_cuenta");
			query.append(" and r.id_rol = o.id_rol");
			query.append(" and o.id_persona = p.id_persona");
			// Accounts whose status is Cerrada are excluded from the account branches.
			query.append(" and c.status != 'Cerrada'");
			query.append(queryFC.toString());
		}

		// Legal-person filters: razon social opens the group, and nombre comercial, RFC and id
		// reuse the same criteria as the F branch. Name, surnames, CURP and NSS have no
		// legal-person counterpart. A search by those alone returns only natural persons, while an
		// RFC search can return both kinds.
		if (criterioBusqueda.getRazonSocial() != null && criterioBusqueda.getRazonSocial().trim().length() > 0) {
			queryM.append(!bCriterioM ? " and (" : " and ").append(" upper(m.razon_social) like '").append(escapaComillas(criterioBusqueda.getRazonSocial().toUpperCase())).append("%'");
			bCriterioM = true;
		}
		if (criterioBusqueda.getNombreComercial() != null && criterioBusqueda.getNombreComercial().trim().length() > 0) {
			queryM.append(!bCriterioM ? " and (" : " or ").append(" upper(p.nombre_comercial) like '").append(escapaComillas(criterioBusqueda.getNombreComercial().toUpperCase())).append("%'");
			bCriterioM = true;
		}
		if (criterioBusqueda.getRfc() != null && criterioBusqueda.getRfc().trim().length() > 0) {
			queryM.append(!bCriterioM ? " and (" : " or ").append(" upper(p.rfc) like '").append(escapaComillas(criterioBusqueda.getRfc().toUpperCase())).append("%'");
			bCriterioM = true;
		}
		if (criterioBusqueda.getIdPersona() != 0) {
			queryM.append(!bCriterioM ? " and (" : " or ").append(" p.id_persona = ").append(criterioBusqueda.getIdPersona());
			bCriterioM = true;
		}
		// Same account filter as FC, built in its own buffer because this branch closes its own
		// parenthesis and joins the role row through m.id_persona.
		if (criterioBusqueda.getNumCuenta() != null && criterioBusqueda.getNumCuenta().trim().length() > 0) {
			queryMC.append(" and ( c.no_cuenta = '").append(escapaComillas(criterioBusqueda.getNumCuenta())).append("'");
			if("MAC".equalsIgnoreCase(criterioBusqueda.getModulo())) {
				queryMC.append(" and  o.id_rol IN('TIT','COT','FIR')");
			} else {
				queryMC.append(" and  o.id_rol = 'TIT'");
			}
			bCriterioMC = true;
		}
		if (bCriterioM) {
			queryM.append(")");
		}
		if (bCriterioMC) {
			queryMC.append(")");
		}
		// union all is needed only when some earlier branch was written. The checks cover every
		// combination; for example, M alone starts the query with its own select.
		if (bCriterioM) {
			if (bCriterioF || bCriterioFC) {
				query.append(" union all ");
			}
			query.append(" select distinct p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial, p.id_pais, a.nacionalidad");
			query.append(" ,m.razon_social, p.id_sector, s.descripcion desc_sector, p.id_actividad, e.descripcion desc_actividad");
			query.append(" ,'' titulo, '' nombre, '' paterno, '' materno");
			// to_date(null) gives the empty birth date a date type, so this column lines up with
			// f.fecha_nacimiento in the natural-person branches.
			query.append(" , to_date(null) fecha_nacimiento, '' sexo, '' curp, '' es_vip");
			query.append(" ,d.id_direccion, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, p.fecha_alta, p.manejo_impuestos, d.verificado_fe ");
			query.append(" from bup_persona p, bup_persona_moral m, bup_sector_economico s, bup_pais a, bup_actividad_economica e, bup_direccion d");
			query.append(" where m.id_persona = p.id_persona");
			query.append(" and s.id_sector(+) = p.id_sector");
		        query.append(" and a.id_pais(+) = p.id_pais");
			query.append(" and e.id_actividad(+) = p.id_actividad");
			query.append(" and d.id_persona(+) = m.id_persona and d.es_fiscal(+) = 'S'");
			query.append(queryM.toString());
		}
		if (bCriterioMC) {
			if (bCriterioF || bCriterioFC || bCriterioM) {
				query.append(" union all ");
			}
			query.append(" select distinct p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial, p.id_pais, a.nacionalidad");
                        query.append(" ,m.razon_social, p.id_sector, s.descripcion desc_sector, p.id_actividad, e.descripcion desc_actividad");
			query.append(" ,'' titulo, '' nombre, '' paterno, '' materno");
			query.append(" , to_date(null) fecha_nacimiento, '' sexo, '' curp, '' es_vip");
			query.append(" ,d.id_direccion, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, p.fecha_alta, p.manejo_impuestos, d.verificado_fe ");
			query.append(" from bup_persona p, bup_persona_moral m, bup_sector_economico s, bup_pais a, bup_actividad_economica e, bup_direccion d");
			query.append(" , bup_cuenta_contrato c, bup_persona_cuenta_rol o, bup_rol r ");
			query.append(" where m.id_persona = p.id_persona");
			query.append(" and s.id_sector(+) = p.id_sector");
                        query.append(" and a.id_pais(+) = p.id_pais");
			query.append(" and e.id_actividad(+) = p.id_actividad");
			query.append(" and d.id_persona(+) = m.id_persona and d.es_fiscal(+) = 'S'");
			query.append(" and o.no_cuenta = c.no_cuenta");
			query.append(" and r.id_rol = o.id_rol");
			query.append(" and m.id_persona = o.id_persona");
			query.append(" and c.status != 'Cerrada'");
			query.append(queryMC.toString());
		}
		// The order by applies to the whole union and uses result column names that every branch
		// provides, so it is valid whichever branches were emitted.
		query.append(" order by paterno, materno, nombre, razon_social");
		return query.toString();
	}
	
	/**
	 * Este metodo recibe como parametro el id de una persona.
	 * Este metodo realiza una busqueda de Personas utilizando toda la 
	 * informacion contenida en las clases PersonaFisico y Direccion y
	 * devuelve un objeto de tipo instancia de de la clase Persona.
	 * @param idPersona el id de la persona a buscar
	 * @return Objeto con la informacion de la persona. 
	 */
	public Persona buscaPersonaPorId(Usuario usuario, int idPersona) throws ContratacionException {
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		ResultSet rsResult = null;
		StringBuffer query = null;
		Persona persona = null;
		Direccion direccion = null;
		String tipoObjeto = "";
		Utilerias.despliegaMensajeConsola("BusquedaPersona.buscaPersonaPorId inicia");
		_conn = OracleConnection.getUniqueInstance().getConnection();
		// Both branches filter on the same idPersona, appended as a number. A person has rows in
		// the first branch only with a bup_persona_fisica row, and in the second only with a
		// bup_persona_moral row.
		query = new StringBuffer("select p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial, p.id_pais, p.nip, a.nacionalidad, r.rim_no");
		query.append(" ,'' razon_social, p.id_sector, s.descripcion desc_sector, p.id_actividad, c.descripcion desc_actividad, to_date(null) fecha_constitucion");
		query.append(" ,f.titulo, f.nombre, f.paterno, f.materno");
		query.append(" , f.fecha_nacimiento, f.sexo, f.curp, f.es_vip, f.id_estado_civil");
		query.append(" ,d.id_direccion, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, d.es_fiscal, d.verificado_fe");
		query.append(" , d.id_tipo_direccion, a1.descripcion dir_desc_pais, a1.id_pais dir_id_pais, d.codigo_postal, d.delegacion_municipio, d.entidad_federativa, s.id_entidad_federativa, d.entre_calles, d.fecha_expide_comp");
		query.append(" ,e.descripcion estado_civil, m.descripcion forma_migratoria, f.id_tipo_forma_migra, f.no_forma_migra");
		query.append(" ,i.descripcion tipo_identificacion, f.id_tipo_identifica, '' descGrupo, f.lugar_nacimiento, f.no_identificacion, f.fecha_expide_ident, f.en_mexico_desde, f.id_regimen_conyugal, p.manejo_impuestos");
		query.append(" , '' reg_pub_propiedad, '' no_acta_constitutiva, '' nombre_notario, '' no_notaria, '' plaza_notaria, p.fecha_alta, f.clave_fea, p.verifica_fe");
		query.append(" from bup_persona p, bup_persona_fisica f, bup_pais a, bup_persona_rim r, bup_direccion d");
		query.append(" ,bup_estado_civil e, bup_tipo_forma_migra m, bup_documento_tmp i");
		query.append(" ,bup_sector_economico s ,bup_actividad_economica c, bup_pais a1, bup_entidad_federativa s ");
		query.append(" where p.id_persona = f.id_persona");
                query.append(" and a.id_pais(+) = p.id_pais");
		query.append(" and p.id_persona = ").append(idPersona);
		query.append(" and s.id_sector(+) = p.id_sector");
		query.append(" and c.id_actividad(+) = p.id_actividad");
		// Putting r.status(+) = 'ACTIVO' inside the outer join keeps the person when no active RIM
		// exists. rim_no is then null, and getInt later reads it as 0.
		query.append(" and r.id_persona(+) = p.id_persona");
		query.append(" and r.status(+) = 'ACTIVO'");
		query.append(" and d.id_persona(+) = f.id_persona and d.es_fiscal(+) = 'S'");
		// Estado civil, forma migratoria and the identification document are outer-joined, so a
		// missing or unknown code leaves only those descriptions null.
		query.append(" and e.id_estado_civil(+) = f.id_estado_civil "); 
		query.append(" and m.id_tipo_forma_migra(+) = f.id_tipo_forma_migra");
		query.append(" and i.id_documento(+) = f.id_tipo_identifica");
		query.append(" and a1.id_pais(+) = d.id_pais");
		query.append(" and s.abre_entidad_federativa(+) = d.entidad_federativa");
		query.append(" union all");
		query.append(" select p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial, p.id_pais, p.nip, a.nacionalidad, r.rim_no");
                query.append(" ,m.razon_social, p.id_sector, s.descripcion desc_sector, p.id_actividad, e.descripcion desc_actividad, m.fecha_constitucion");
		query.append(" ,'' titulo, '' nombre, '' paterno, '' materno");
		query.append(" , to_date(null) fecha_nacimiento, '' sexo, '' curp, '' es_vip, '' id_estado_civil");
		query.append(" ,d.id_direccion, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, d.es_fiscal, d.verificado_fe");
		query.append(" , d.id_tipo_direccion, a1.descripcion dir_desc_pais, a1.id_pais dir_id_pais, d.codigo_postal, d.delegacion_municipio, d.entidad_federativa, s.id_entidad_federativa, d.entre_calles, d.fecha_expide_comp");
		query.append(" ,'' estado_civil, '' forma_migratoria, '' id_tipo_forma_migra, '' no_forma_migra, '' tipo_identificacion, '' id_tipo_identifica  ");
		// w is bup_persona_moral joined a second time, on m.id_grupo_empresarial, so descGrupo is
		// that row's razon_social, or null when there is none.
		query.append(" , w.razon_social descGrupo, '' lugar_nacimiento, '' no_identificacion, to_date(null) fecha_expide_ident, 0 en_mexico_desde, '' id_regimen_conyugal, p.manejo_impuestos");
		query.append(" , m.reg_pub_propiedad, m.no_acta_constitutiva, m.nombre_notario, m.no_notaria, m.plaza_notaria, p.fecha_alta,'' clave_fea, p.verifica_fe");
		query.append(" from bup_persona p, bup_persona_moral m, bup_sector_economico s, bup_pais a, bup_actividad_economica e, bup_persona_rim r, bup_direccion d, bup_entidad_federativa s");
		query.append(" ,bup_persona_moral w, bup_pais a1");
		query.append(" where m.id_persona = p.id_persona");
                query.append(" and s.id_sector(+) = p.id_sector");
                query.append(" and a.id_pais(+) = p.id_pais");
		query.append(" and e.id_actividad(+) = p.id_actividad");
		query.append(" and p.id_persona = ").append(idPersona);
		query.append(" and r.id_persona(+) = p.id_persona");
		query.append(" and r.status(+) = 'ACTIVO'");
		query.append(" and d.id_persona(+) = m.id_persona");
		query.append(" and d.es_fiscal(+) = 'S'");
		query.append(" and w.id_persona(+) = m.id_grupo_empresarial");
		query.append(" and a1.id_pais(+) = d.id_pais");
		query.append(" and s.abre_entidad_federativa(+) = d.entidad_federativa");

		// Logs the complete SQL at debug level before running it.
		log.debug("busqueda de la persona[" + query.toString() + "]");
		
		try {
			_Stmt = _conn.prepareStatement(query.toString());
			rsResult = _Stmt.executeQuery();
			String sTipoPersona = null;
			if(rsResult != null) {
				// Each row builds a new Direccion and persona and overwrites the previous ones.
				// When the outer joins yield several rows, for example two active RIM records, the
				// returned persona comes from the last row read.
				while (rsResult.next()) {
					sTipoPersona = rsResult.getString("tipo_persona");
					direccion = new Direccion();
					direccion.setIdDireccion(rsResult.getInt("id_direccion"));
					direccion.setCalle(rsResult.getString("calle_y_numero"));
					direccion.setNumeroExterior(rsResult.getString("numero_ext"));
					direccion.setNumeroInterior(rsResult.getString("numero_int"));
					direccion.setVerificadoFE(rsResult.getInt("verificado_fe"));
					if(direccion.getEsDirValidaFE()){
						direccion.setCalleYNumero(direccion.armaCalleYNumero());
					} else {
						direccion.setCalleYNumero(direccion.getCalle());
					}
					direccion.setColonia(rsResult.getString("colonia"));
					direccion.setCiudad(rsResult.getString("ciudad"));
					// Unlike buscaPersona, this maps the full address, including fiscal flag,
					// postal code, municipality, state, country and the date of the address proof.
					direccion.setEsFiscal(rsResult.getString("es_fiscal"));
					direccion.setCodigoPostal(rsResult.getString("codigo_postal"));
					direccion.setDelegacion(rsResult.getString("delegacion_municipio"));
					direccion.setEntFederativa(rsResult.getString("entidad_federativa"));
					direccion.setEntreCalles(rsResult.getString("entre_calles"));
					direccion.setIdTipoDireccion(rsResult.getString("id_tipo_direccion"));
					direccion.setDescPais(rsResult.getString("dir_desc_pais"));
					direccion.setIdPais(rsResult.getString("dir_id_pais"));
					// Dates are turned into text by Utilerias.convierteFechaACadena, with / as
					// separator, before they reach the beans.
					direccion.setFechaExpedicionComprobante(Utilerias.convierteFechaACadena(rsResult.getDate("fecha_expide_comp"), "/"));
					direccion.setIdEntidadFederativa(rsResult.getInt("id_entidad_federativa"));
					
					//Aqui obtenemos el tipo de comprobante y el objeto Direccion
					try {
						// obtenerTipoComprobante opens its own connection. Any exception from it
						// is printed and ignored, leaving the address without a TipoComprobante.
						direccion.setTipoComprobante(obtenerTipoComprobante(idPersona));
					} catch (Exception e) {
						System.out.println("Ocurrio una excepcion ["+e.getMessage()+"]");
					}
					
					//Persona Moral
					if ("PM".equalsIgnoreCase(sTipoPersona)) {
						tipoObjeto = "com.lormenia.bean.bup.PersonaMoral";
						PersonaMoral personaMoral = new PersonaMoral();
						personaMoral.setIdPersona(rsResult.getInt("id_persona"));
						personaMoral.setRfc(rsResult.getString("rfc"));
						personaMoral.setTipoPersona(rsResult.getString("tipo_persona"));
						personaMoral.setNombreComercial(rsResult.getString("nombre_comercial"));
						personaMoral.setIdPais(rsResult.getString("id_pais"));
						personaMoral.setNacionalidad(rsResult.getString("nacionalidad"));
						personaMoral.setRazonSocial(rsResult.getString("razon_social"));
						personaMoral.setIdSector(rsResult.getInt("id_sector"));
						personaMoral.setDescSector(rsResult.getString("desc_sector"));
						personaMoral.setIdActividad(rsResult.getString("id_actividad"));
						personaMoral.setDescActividad(rsResult.getString("desc_actividad"));
						personaMoral.setRimNo(rsResult.getInt("rim_no"));
						personaMoral.setDescGrupo(rsResult.getString("descGrupo"));
						personaMoral.setNoActaConstitutiva(rsResult.getString("no_acta_constitutiva"));
						personaMoral.setRegPubPropiedad(rsResult.getString("reg_pub_propiedad"));
						personaMoral.setNotario(rsResult.getString("nombre_notario"));
						personaMoral.setNotaria(rsResult.getString("no_notaria"));
						personaMoral.setPlaza(rsResult.getString("plaza_notaria"));
						personaMoral.setFechaConstitucion(Utilerias.convierteFechaACadena(rsResult.getDate("fecha_constitucion"), "/"));
						persona = (Persona) personaMoral;
						try {
							// obtenerDocRfc returns the greatest description among the person's
							// RFC and CURP documents. obtenComprobanteRfcCurp runs later for the
							// same persona and overwrites this value when it finds an RFC document
							// row. Failures here are printed and ignored.
							personaMoral.setIdTipoComprRfcDesc(obtenerDocRfc(idPersona));
						} catch(Exception e) {
							e.printStackTrace();
						}
					} else {
						tipoObjeto = "com.lormenia.bean.bup.PersonaFisica";
						PersonaFisica personaFisica = new PersonaFisica();
						personaFisica.setIdPersona(rsResult.getInt("id_persona"));
						personaFisica.setRfc(rsResult.getString("rfc"));
						personaFisica.setTipoPersona(rsResult.getString("tipo_persona"));
						personaFisica.setNombreComercial(rsResult.getString("nombre_comercial"));
						personaFisica.setIdPais(rsResult.getString("id_pais"));
		                personaFisica.setNacionalidad(rsResult.getString("nacionalidad"));
						personaFisica.setTitulo(rsResult.getString("titulo"));
						personaFisica.setNombre(rsResult.getString("nombre"));
						personaFisica.setPaterno(rsResult.getString("paterno"));
						personaFisica.setMaterno(rsResult.getString("materno"));
						// The stored birth date wins. Only when it is null and an RFC is present
						// is the date rebuilt from the RFC.
						Date fechaNac = rsResult.getDate("fecha_nacimiento");
						personaFisica.setCveFea(rsResult.getString("clave_fea"));
						String fechaNacimiento = "";
				        if(fechaNac != null) {
				        	fechaNacimiento = Utilerias.convierteFechaACadena(fechaNac, "/");
				        } else {
				        	if(fechaNac == null && personaFisica.getRfc() != null && personaFisica.getRfc().trim().length() > 0) {
				        		//No se encontro la fecha, extraemos la fecha del RFC
				        		String isRfcValido = Utilerias.validaRFC(personaFisica.getRfc(), personaFisica.getTipoPersona());
				        		// When validaRFC returns an empty string, the date is built from
				        		// fields 0, 1 and 2 of obtieneCampoDeRFC, joined by slashes. Any
				        		// other text it returns is logged as an error, and fechaNacimiento
				        		// keeps its initial value.
				        		if (isRfcValido.equals("")) {
				        			fechaNacimiento = new StringBuffer().append(Utilerias.obtieneCampoDeRFC(personaFisica.getRfc(), 0, "PF")).append("/").append(Utilerias.obtieneCampoDeRFC(personaFisica.getRfc(), 1, "PF")).append("/").append(Utilerias.obtieneCampoDeRFC(personaFisica.getRfc(), 2, "PF")).toString();
				        		} else {
				        			log.error(new StringBuffer().append("Error, en la búsqueda de person por id.[").append(isRfcValido).append("]").toString());
				        		}
				        	}
				        }
						personaFisica.setFechaNacimiento(fechaNacimiento);
						personaFisica.setSexo(rsResult.getString("sexo"));
						personaFisica.setCurp(rsResult.getString("curp"));
						personaFisica.setEsVip(rsResult.getString("es_vip"));
						personaFisica.setRimNo(rsResult.getInt("rim_no"));
						personaFisica.setDescEstadoCivil(rsResult.getString("estado_civil"));
						personaFisica.setIdEstadoCivil(rsResult.getString("id_estado_civil"));
						personaFisica.setRegimenConyugal(rsResult.getString("id_regimen_conyugal"));
						personaFisica.setIdTipoFormaMigra(rsResult.getString("id_tipo_forma_migra"));
						personaFisica.setNoFormaMigra(rsResult.getString("no_forma_migra"));
						personaFisica.setDescTipoFormaMigra(rsResult.getString("forma_migratoria"));
						personaFisica.setIdTipoIdentifica(rsResult.getString("id_tipo_identifica"));
						personaFisica.setDescTipoIdentifica(rsResult.getString("tipo_identificacion"));
						personaFisica.setIdSector(rsResult.getInt("id_sector"));
						personaFisica.setDescSector(rsResult.getString("desc_sector"));
						personaFisica.setIdActividad(rsResult.getString("id_actividad"));
						personaFisica.setDescActividad(rsResult.getString("desc_actividad"));
						personaFisica.setLugarNacimiento(rsResult.getString("lugar_nacimiento"));
						personaFisica.setNoIdentificacion(rsResult.getString("no_identificacion"));
						// The identification issue date is stored through
						// setExpedicionComprobante.
						personaFisica.setExpedicionComprobante(Utilerias.convierteFechaACadena(rsResult.getDate("fecha_expide_ident"), "/"));
						personaFisica.setEnMexicoDesde(rsResult.getInt("en_mexico_desde"));
						//Verifica si la persona es PF o AE (Actividad Empresarial)
						personaFisica.setActividadEmpresarial(("PF".equalsIgnoreCase(sTipoPersona))?"N":"S");
						persona = (Persona) personaFisica;
					}
					// Marketing preferences are read only for natural persons;
					// obtenInformacionComplPF checks the type again itself.
					if( persona instanceof PersonaFisica){
						obtenInformacionComplPF(persona);
					}
					
					// Address, verification flag, tax handling, NIP and registration date are set
					// after the branch because both kinds read them from the same columns.
					persona.setDireccion(direccion);
					persona.setVerificaFE(rsResult.getInt("verifica_fe"));
					persona.setImpuesto(rsResult.getString("manejo_impuestos"));
					persona.setNip(rsResult.getString("nip"));
					persona.setFechaAlta(rsResult.getDate("fecha_alta"));
					// The three follow-up reads each open their own connection for this row,
					// separate from the one held by this method.
					obtenEmpresasRelacionadas(persona);
					obtenComprobanteRfcCurp(persona);
					obtenInstruccionesNotificacion(persona);
					System.out.println("@@@@@@@@@@@@@@@@@@");
					System.out.println(persona.getIdTipoComprRfcDesc());
					System.out.println(persona.getIdTipoComprCurpDesc());
				}
				rsResult.close();
			}
			_Stmt.close();
            // The bitacora entry is written only when a Usuario is given, keyed by the class name
            // of the last bean built. When no row matched, persona is null and tipoObjeto is still
            // its initial value.
            if (usuario != null) {
            	ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
            	HashMap detalleOperacion = new HashMap();
            	detalleOperacion.put(tipoObjeto, persona);
            	bitDto.setDetalleOperacion(detalleOperacion);
            	bitDto.setIdPersona(idPersona);
            	bitDto.setObjetoOperacion("BUSQPERSOID");
            	bitDto.setTipoOperacion(5);
            	Utilerias.despliegaMensajeConsola(new StringBuffer().append("antes de registrar en bitacora ...")
            	.append(" usuario ticketinfo ").append(usuario.getTicketInfo())
            	.append(" usuario ").append(usuario.getClave()).toString());
            	operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
            }
		} catch (SQLException sqle) {
		    sqle.printStackTrace();
			// Unlike buscaPersona, SQL and remote errors reach the caller here as
			// ContratacionException carrying the original message.
			throw new ContratacionException("No pudo realizar la consulta: [" + sqle.getMessage() + "]");
        } catch (RemoteException re) {
            re.printStackTrace();
        	throw new ContratacionException("No pudo realizar la consulta: [" + re.getMessage() + "]");
        } catch (BitacoraException be) {
        	be.printStackTrace();
        	// A bitacora failure is only logged; the persona found is still returned.
        	log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <buscaPersonaPorId>");
        } finally {
          try {
            // A failure while closing the connection raises its own ContratacionException, which
            // takes the place of any exception already leaving the try statement.
            _conn.close();  
          } catch (SQLException sqle) {
              throw new ContratacionException("ERROR AL CERRAR LA CONEXION: [" + sqle.getMessage() + "]");
          }
        } 
        Utilerias.despliegaMensajeConsola("BusquedaPersona.buscaPersonaPorId termina persona " + persona);
        // Returns null when no row matched idPersona.
        return persona;
    }
	
	/**
	 * Busca una persona por su id sin registrar la operacion en bitacora.
	 * @param idPersona el id de la persona a buscar
	 * @throws ContratacionException
	 */
	public Persona buscaPersonaPorId(int idPersona) throws ContratacionException {
		// Used by buscaApoderado and by the reference and officer lookups, so the related persons
		// they load are never recorded in the bitacora.
		return buscaPersonaPorId(null, idPersona);
	}
    

   /**
    * Obtiene la clave de activacion del cliente en Banco.
    * @param persona el cliente del que se desea obtener esta 
    * informacion
    * @throws ContratacionException si ocurre algun error al buscar
    * los datos
    */
    public ClienteBanco obtieneDatosClienteBanco(Persona persona) throws ContratacionException {
        ClienteBanco cliente = null;
        Utilerias.despliegaMensajeConsola("BusquedaPersona.obtenDatosClienteBanco inicia");
        try {
        	log.debug("Buscando clave de activación: " + persona.getIdPersona());
         	// The NIP bean's result is read as a map holding idFolio and status strings. A null
         	// map leaves the client without folio data.
         	HashMap folio = consultaNip.getClaveActivacion(new Integer(persona.getIdPersona()));
            // Only natural persons get a ClienteBancoPF. For a legal person cliente stays null,
            // and null is returned.
            if (persona instanceof PersonaFisica) {
                ClienteBancoPF clienteBancoPF = new ClienteBancoPF();
                cliente = clienteBancoPF;
                if (folio != null) {
                    String strIdFolio = (String) folio.get("idFolio");
                    String status = (String) folio.get("status");
                    // idFolio is trimmed only for the number. The activation key joins the raw
                    // idFolio, a space and status, so idFolio 123 with status ACT gives folio 123
                    // and key 123 ACT. A non-numeric idFolio throws NumberFormatException, which
                    // is ignored, and the ClienteBancoPF is returned without folio or key.
                    Integer nIdFolio = new Integer(strIdFolio.trim());
                    clienteBancoPF.setNoCuestionarioIdentidad(nIdFolio);
                    clienteBancoPF.setClaveActivacion(strIdFolio + " " + status);
                }
            }
        } catch (RemoteException e) {
            // A remote failure of the NIP bean aborts the call with ContratacionException.
            throw new ContratacionException("No se pudo obtener la información del cliente en Banco [" + e.getMessage() + "]");
        } catch (NumberFormatException e) {
        	//No hay nada que hacer
        }
        Utilerias.despliegaMensajeConsola("BusquedaPersona.obtenDatosClienteBanco termina");
        return cliente;
    }

	/**
	 * Obtiene los datos de identificacion del empleado.
	 * @return Usuario con la informacion del empleado
	 * @param idPersona id de la persona del empleado
	 * @throws ContratacionException si ocurre un error al obtener
	 * los datos del empleado.
	 */
	public Usuario obtenEmpleado(int idPersona) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("BusquedaPersona.obtenEmpleado inicia");
		// A Usuario is returned even when no employee row matches; its fields are then left unset.
		Usuario usuario = new Usuario();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;  
		try {
			StringBuffer sb = new StringBuffer();
			// Joins the employee table with bup_persona_fisica to get the names; idPersona is
			// bound as a parameter.
			sb.append("SELECT b.paterno, b.materno, a.id_original, a.clave_usuario, b.nombre, a.id_persona");
			sb.append(" FROM bup_empleado_ixe a, bup_persona_fisica b");
			sb.append(" WHERE a.id_persona = b.id_persona ");
			sb.append(" AND a.id_persona = ? ");
			ps = _conn.prepareStatement(sb.toString());
			ps.setInt(1, idPersona);
			rs = ps.executeQuery();
			if(rs.next()) {
				// The surname is paterno, a space, then materno.
				usuario.setApellidoEmpleado(new StringBuffer().append(rs.getString("paterno")).append(" ").append(rs.getString("materno")).toString());
				// obtenIdEmpleado reuses this open connection, so it must run before the finally
				// block releases it.
				usuario.setIdEmpleado(obtenIdEmpleado(_conn, idPersona));
				usuario.setIdUsuario(rs.getString("clave_usuario"));
				usuario.setNombreEmpleado(rs.getString("nombre"));
				usuario.setIdPersona(rs.getInt("id_persona"));
				rs.close();
			}
			ps.close(); 
		} catch(SQLException sql) {
			throw new ContratacionException(new StringBuffer().append("ERROR AL OBTENER EL USUARIO [").append(sql.getMessage()).append("]").toString());
		} finally {
			// The connection is released through OracleConnection.closeConnection whether the
			// query succeeded or not.
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		Utilerias.despliegaMensajeConsola("BusquedaPersona.obtenEmpleado termina");
		return usuario;
	}
	
	/**
	 * Este metodo obtiene los datos del empleado en cada sistema origen
	 * en el cual esta dado de alta; el id_original se obtiene en su forma
	 * cadena y numerica.
	 * 
	 * @param con Conexion a la base de datos
	 * @param idPersona persona de la cual se 
	 * consultan sus sistemas origen y datos del empleado
	 * @return HashMap con un EjecutivoOrigen por cada sistema origen
	 * @throws SQLException si ocurre algun error
	 */
	private HashMap obtenIdEmpleado(Connection con, int idPersona) throws SQLException {
		// Reads the active origin-system records of an executive, with the branch outer-joined. A
		// record without a branch still appears, with null branch columns.
		StringBuffer sb = new StringBuffer("SELECT o.sistema_origen, o.id_original, o.id_sucursal, s.id_original id_suc_original, s.nombre descripcion");
		sb.append(" FROM bup_ejecutivo_origen o, bup_sucursal s");
		sb.append(" WHERE id_persona = ?");
		sb.append(" and s.id_sucursal(+) = o.id_sucursal");
		sb.append(" and o.status = 'ACTIVO'");
		// Rows arrive in id_plaza order and are put into a map keyed by sistema_origen. For a
		// system with several active rows, the last one in that order is kept.
		sb.append(" order by o.id_plaza");
		PreparedStatement ps = con.prepareStatement(sb.toString());
		ps.setInt(1, idPersona);
		ResultSet rs = ps.executeQuery();
		EjecutivoOrigen ejecutivoOrigen = null;
		int idEmp = 0;
		String sistema = null;
		HashMap idEmpleado = new HashMap();
		while (rs.next()) {
			ejecutivoOrigen = new EjecutivoOrigen();
			sistema = rs.getString("sistema_origen");
			ejecutivoOrigen.setSistemaOrigen(sistema);
			try {
				// A non-numeric or null id_original is stored as 0 in the numeric field; the
				// string form is kept unchanged in idOriginalCadena.
				idEmp = Integer.parseInt(rs.getString("id_original"));				
				
			} catch (NumberFormatException nfe) {
				idEmp = 0;
			}
			ejecutivoOrigen.setIdOriginal(new Integer(idEmp));
			ejecutivoOrigen.setIdOriginalCadena(rs.getString("id_original"));
			// getInt reads a null id_sucursal as 0.
			ejecutivoOrigen.setIdSucursal(new Integer(rs.getInt("id_sucursal")));
			ejecutivoOrigen.setIdSucOriginal(rs.getString("id_suc_original"));
			ejecutivoOrigen.setDescSuc(rs.getString("descripcion"));
			idEmpleado.put(sistema, ejecutivoOrigen);
		}
		rs.close();
		ps.close();
		// The caller owns the connection, so only the statement and result set are closed here.
		return idEmpleado;
	}
	
	/**
	 * Este metodo recibe como parametro un numero de cuenta
	 * la cual se usara para buscar el rim al que pertenece
	 * y devolverlo para hacer otras consultas.
	 * @param noCuenta Cuenta de la cual se desea obtener 
	 * el RIM del titular
	 * @return El RIM correspondiente al titular de la cuenta
	 * @throws ContratacionException
	 */
   public Integer obtenRimTitular(String noCuenta, Connection _conn) throws ContratacionException {
       // 0 is returned when the account has no row.
       Integer rimNo = new Integer(0);
       // A connection passed in is used and left open for the caller. When null, one is opened
       // here, and bHayConexion false makes the finally block close it.
       boolean bHayConexion = true;
	   if(_conn == null) {
		   bHayConexion = false;
		   _conn = OracleConnection.getUniqueInstance().getConnection();
	   }
       PreparedStatement ps = null;
       ResultSet rs = null;
       try {
           StringBuffer sb = new StringBuffer();
           sb.append("select rim_no from bup_cuenta_contrato where no_cuenta = ?");
           ps = _conn.prepareStatement(sb.toString());
           ps.setString(1, noCuenta);
           rs = ps.executeQuery();
           if (rs.next()) {
               rimNo = new Integer(rs.getInt("rim_no"));
           }
           rs.close();
           ps.close();
       } catch(SQLException sql) {
           throw new ContratacionException("No se pudo obtener el rim de la cuenta [" + sql.getMessage() + "]");
       } finally {
    	   if(!bHayConexion) {
    		   OracleConnection.getUniqueInstance().closeConnection(_conn);
    	   }
       }
       return rimNo;
   }
    
   /**
    * Método para obtener actividades de una persona.
    * @param idPersona El Id de la persona de la cual se obtendran las actividades.
    * @param tipoConsulta. Tipo de actividades que se obtendran:             <br>
    * T: todas las actividades, C: solo las sesiones con comentarios.        <br>
    * Por defecto es T.
    * @param maxReg. Numero maximo de registros que quieres ver o null si quieres ver 
    * todas las actividades, si se pone un numero mayor que 0, se obtendran los ultimos 90 días
    * @param fechaDesde Se obtienen las actividades anteriores a esta fecha. Si se desea
    * obtener todo el historial, entonces el campo debe ser null
    */
    public ArrayList obtenActividadCuenta(Integer idPersona, Connection _conn, Integer maxReg, 
    		String fechaDesde, String tipoConsulta) throws ContratacionException {
        ArrayList alActividad = new ArrayList();
        boolean bHayConexion = true;
	  	if(_conn == null) {
	  		bHayConexion = false;
	  		_conn = OracleConnection.getUniqueInstance().getConnection();
	  	}
        PreparedStatement ps = null;
        ResultSet rs = null;
        // A null fechaDesde becomes a fixed default cutoff in dd/mm/yyyy hh24:mi:ss, the format
        // every to_date below expects. A null tipoConsulta becomes T. A null maxReg becomes 0,
        // which turns off both the 90-day window and the row cap.
        if (fechaDesde == null) {
        	fechaDesde = "01/01/2104 00:00:00";
        }
        if (tipoConsulta == null) {
        	tipoConsulta = "T";
        }
        if (maxReg == null) {
        	maxReg = new Integer(0);
        }
        try {
            StringBuffer query = new StringBuffer("");
            // T builds four selects joined by union all: facultad log entries tied to the person's
            // sessions, account-level log entries for accounts the person holds a role on,
            // sessions without a comment, and sessions with a comment. C builds only the last one.
            // Any other value appends no select at all.
            if (tipoConsulta.equalsIgnoreCase("T")) {
	            query.append("select null sesion, to_char(a.fecha, 'dd/mon/yyyy hh24:mi:ss') fecha, b.descripcion actividad, a.id_persona,");
	            query.append(" null cuenta, e.clave_usuario usuario, null folio, null emisora, a.fecha dfecha");
	            query.append(" from segu_log_fac a, segu_facultad b, segu_usuario e");
	            query.append(" where a.facultad = b.nombre");
	            // With maxReg above 0, the session subquery keeps only sessions from the last 90
	            // days before sysdate. fechaDesde is an exclusive upper bound on each row's own
	            // date.
	            query.append(" and a.ticket in (select ticket from bup_sesion where id_cliente = ?").append(maxReg.intValue() > 0 ? " and fecha >= sysdate-90" : "").append(")");
	            query.append(" and a.id_usuario = e.id_usuario");
	            query.append(" and a.fecha < to_date(?, 'dd/mm/yyyy hh24:mi:ss')");
	            query.append(" union all");
	            query.append(" select null sesion, to_char(a.fecha, 'dd/mon/yyyy hh24:mi:ss') fecha, b.descripcion actividad, a.id_persona,");
	            // Only the account-level select fills cuenta, folio and emisora; the other selects
	            // return null in those positions so the columns line up.
	            query.append(" a.no_cuenta cuenta, e.clave_usuario usuario, a.referencia folio, a.referencia2 emisora, a.fecha dfecha");
	            query.append(" from segu_log_fac_cta a, segu_facultad b, segu_usuario e, bup_persona_cuenta_rol f");
	            query.append(" where a.facultad = b.nombre");
	            query.append(" and a.ticket in (select ticket from bup_sesion where id_cliente = ?").append(maxReg.intValue() > 0 ? " and fecha >= sysdate-90" : "").append(")");
	            query.append(" and a.id_usuario = e.id_usuario");
	            query.append(" and a.fecha < to_date(?, 'dd/mm/yyyy hh24:mi:ss')");
	            query.append(" and f.id_persona = ?");
	            query.append(" and f.no_cuenta = a.no_cuenta");
	            query.append(" union all");
	            query.append(" select a.id_sesion sesion, to_char(a.fecha, 'dd/mon/yyyy hh24:mi:ss') fecha,'Sesión normal' actividad, id_cliente id_persona,");
	            query.append(" null cuenta, b.clave_usuario usuario, null folio, null emisora, a.fecha dfecha");
	            query.append(" from bup_sesion a , segu_usuario b");
	            query.append(" where a.id_cliente = ?");
	            query.append(" and a.id_usuario = b.id_usuario");
	            query.append(" and (a.comentario is null or length(a.comentario) = 0)");
	            query.append(maxReg.intValue() > 0 ? " and a.fecha >= sysdate-90" : "");
	            query.append(" and a.fecha < to_date(?, 'dd/mm/yyyy hh24:mi:ss')");
	            query.append(" union all");
            }
            if (tipoConsulta.equalsIgnoreCase("T") || tipoConsulta.equalsIgnoreCase("C")) {
	            query.append(" select a.id_sesion sesion, to_char(a.fecha, 'dd/mon/yyyy hh24:mi:ss') fecha,'Sesión con comentarios' actividad, id_cliente id_persona,");
	            query.append(" null cuenta, b.clave_usuario usuario, null folio, null emisora, a.fecha dfecha");
	            query.append(" from bup_sesion a , segu_usuario b");
	            query.append(" where a.id_cliente = ?");
	            query.append(" and a.id_usuario = b.id_usuario");
	            query.append(" and a.comentario is not null");
	            query.append(" and length(a.comentario) > 0");
	            query.append(" and a.fecha < to_date(?, 'dd/mm/yyyy hh24:mi:ss')");
	            query.append(maxReg.intValue() > 0 ? " and a.fecha >= sysdate-90" : "");
            }
            // Sorting uses dfecha, the raw date. fecha is formatted text with a month name and
            // would not sort chronologically.
            query.append(" order by dfecha desc");
            ps = _conn.prepareStatement(query.toString());
            // For T the binds follow the placeholders: person and cutoff for the first select;
            // person, cutoff and role holder for the second; person and cutoff for the third and
            // for the fourth, nine in all. C has only person and cutoff.
            if (tipoConsulta.equalsIgnoreCase("T")) {
	            ps.setInt(1, idPersona.intValue());
	            ps.setString(2, fechaDesde);
	            ps.setInt(3, idPersona.intValue());
	            ps.setString(4, fechaDesde);
	            ps.setInt(5, idPersona.intValue());
	            ps.setInt(6, idPersona.intValue());	            
	            ps.setString(7, fechaDesde);
	            ps.setInt(8, idPersona.intValue());
	            ps.setString(9, fechaDesde);
            } else {
        	    ps.setInt(1, idPersona.intValue());
	            ps.setString(2, fechaDesde);
            }
            // Combined with the descending order, the cap keeps the newest rows. For example,
            // maxReg 20 returns at most the 20 latest rows that pass the 90-day filters.
            if(maxReg != null && maxReg.intValue() > 0) {
            	ps.setMaxRows(maxReg.intValue());
            }
            rs = ps.executeQuery();
            Actividad actividadCuenta = null;
            while (rs.next()) {
                actividadCuenta = new Actividad();
                actividadCuenta.setClaveUsuario(rs.getString("usuario"));
                actividadCuenta.setCuenta(rs.getString("cuenta"));
                actividadCuenta.setDescripcion(rs.getString("actividad"));
                actividadCuenta.setFecha(rs.getString("fecha"));
                actividadCuenta.setReferencia(rs.getString("folio"));
                actividadCuenta.setReferenciaAdic(rs.getString("emisora"));
                actividadCuenta.setIdPersona(new Integer(rs.getInt("id_persona")));
                // Log rows carry a null session id, which getInt reads as 0.
                actividadCuenta.setIdSesion(new Integer(rs.getInt("sesion")));
                alActividad.add(actividadCuenta);
            }
            rs.close();
            ps.close();
        } catch(SQLException sql) {
            throw new ContratacionException("No se pudo obtener la lista de actividades de la persona " + idPersona.intValue() + " [" + sql.getMessage() + "]");
        } finally {
            if(!bHayConexion) {
            	OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        return alActividad;
    }
    
    public ArrayList obtenCotitulares(Usuario usuario, String noCuenta, Connection _conn) throws ContratacionException {
    	ArrayList alCotitulares = new ArrayList();
	   	boolean bHayConexion = true;
	   	PersonaFisica personaFisica = null;
	   	if(_conn == null) {
	   		bHayConexion = false;
	   		_conn = OracleConnection.getUniqueInstance().getConnection();
	   	}
	   	PreparedStatement ps = null;
	   	ResultSet rs = null;
	   	try {
		   	// Returns only role COT with status VIG. Each PersonaFisica carries just the id and
		   	// name parts, read by column position.
		   	StringBuffer query = new StringBuffer("select a.id_persona, c.titulo, c.paterno, c.materno, c.nombre");
		   	query.append(" from bup_persona_cuenta_rol a, bup_rol b, bup_persona_fisica c ");
		   	query.append(" where a.id_rol = b.id_rol");
		   	query.append(" and a.id_Persona = c.id_persona");
		   	query.append(" and a.status = 'VIG'");
		   	query.append(" and a.id_rol = 'COT'");
		   	query.append(" and no_cuenta = ?");
		   	ps = _conn.prepareStatement(query.toString());
		   	ps.setString(1, noCuenta);
		   	rs = ps.executeQuery();
		   	while(rs.next()) {
		   		personaFisica  = new PersonaFisica();
		   		personaFisica.setIdPersona(rs.getInt(1));
		   		personaFisica.setTitulo(rs.getString(2));
		   		personaFisica.setPaterno(rs.getString(3));
		   		personaFisica.setMaterno(rs.getString(4));
		   		personaFisica.setNombre(rs.getString(5));
		   		// The cotitular is added before the bitacora call. A BitacoraException, which is
		   		// only logged, therefore still leaves it in the list, while a RemoteException ends
		   		// the whole call.
		   		alCotitulares.add(personaFisica);
		   		//Se realiza insercion en bitacora para cada cotitular
		   		try {
		            ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
		            HashMap detalleOperacion = new HashMap();
		            detalleOperacion.put("com.lormenia.bean.bup.PersonaFisica", personaFisica);
		            bitDto.setDetalleOperacion(detalleOperacion);
		            bitDto.setNoCuenta(noCuenta);
		            bitDto.setObjetoOperacion("BUSQCOTIT");
		            bitDto.setTipoOperacion(5);
		            // Without a Usuario the entry is still written, with a null ticket;
		            // buscaPersona instead skips the bitacora in that case.
		            operacionBitacoraBean.registraOperacionBitacora((usuario != null ?usuario.getTicketInfo() : null), bitDto);
		        } catch (RemoteException re) {
		        	throw new ContratacionException(re);
		        } catch (BitacoraException be) {
		        	log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <obtenCotitulares>");
		        }
		   	}
		   	rs.close();
		   	ps.close();
		 } catch(SQLException sql) {
		   	throw new ContratacionException("No se pudo obtener la lista de cotitulares de la cuenta " + noCuenta + " [" + sql.getMessage() + "]");
		 } finally {
	   		if(!bHayConexion) {
	   			OracleConnection.getUniqueInstance().closeConnection(_conn);
	   		}
	   		
		}
		return alCotitulares;
	}
	
    public ArrayList obtenBeneficiarios(Usuario usuario, String noCuenta) throws ContratacionException {
    	ArrayList beneficiarios = new ArrayList();
    	RelacionCuentaPersona relacion = null;
    	// Has no Connection parameter, so it always opens its own connection and releases it in
    	// the finally block.
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	PreparedStatement ps = null;
    	ResultSet rs = null;
		try {
		   	StringBuffer query = new StringBuffer("select a.id_persona, c.titulo, c.paterno, ");
		   	query.append("nvl(c.materno,'') materno, c.nombre, c.fecha_nacimiento, ");
		   	query.append("a.participacion");
		   	query.append(" from bup_persona_cuenta_rol a, bup_rol b, bup_persona_fisica c ");
		   	query.append(" where a.id_rol = b.id_rol");
		   	query.append(" and a.id_Persona = c.id_persona");
		   	query.append(" and a.status = 'VIG'");
		   	query.append(" and a.id_rol = 'BEN'");
		   	query.append(" and no_cuenta = ?");
		   	ps = _conn.prepareStatement(query.toString());
		   	ps.setString(1, noCuenta);
		   	rs = ps.executeQuery();
		   	while(rs.next()) {
		   		relacion = new RelacionCuentaPersona();
		   		relacion.setIdPersona(rs.getInt("id_persona"));
		   		// The name is nombre, paterno and materno joined by single spaces.
		   		relacion.setNombre(new StringBuffer().append(rs.getString("nombre")).append(" ").append(rs.getString("paterno")).append(" ").append(rs.getString("materno")).toString());
		   		relacion.setFechaNacimiento(Utilerias.convierteFechaACadena(rs.getDate("fecha_nacimiento"), "/"));
		   		relacion.setParticipacion(rs.getInt("participacion"));
		   		beneficiarios.add(relacion);
		   		//Se registra cada beneficiario en bitacora
		   		try {
		            ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
		            HashMap detalleOperacion = new HashMap();
		            detalleOperacion.put("com.lormenia.bean.bup.RelacionCuentaPersona", relacion);
		            bitDto.setDetalleOperacion(detalleOperacion);
		            bitDto.setNoCuenta(noCuenta);
		            // Each beneficiary is recorded with the same object code, BUSQCOTIT, and type
		            // 5 as the cotitular lookup, with the RelacionCuentaPersona as detail.
		            bitDto.setObjetoOperacion("BUSQCOTIT");
		            bitDto.setTipoOperacion(5);
		            operacionBitacoraBean.registraOperacionBitacora((usuario != null ? usuario.getTicketInfo() : null), bitDto);
		        } catch (RemoteException re) {
		        	throw new ContratacionException(re);
		        } catch (BitacoraException be) {
		        	log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <obtenBeneficiarios>");
		        }
		   	}
		   	rs.close();
		   	ps.close();
		} catch(SQLException sql) {
		  	throw new ContratacionException("No se pudo obtener la lista de beneficiarios de la cuenta " + noCuenta + " [" + sql.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return beneficiarios;
	}

    public ArrayList obtenFirmantes(String noCuenta, String tipoPersona, Connection _conn) throws ContratacionException {
    	ArrayList alFirmantes = new ArrayList();
    	boolean bHayConexion = true;
    	TarjetaRegistroFirmasDto tarjetaFirmas = null; 
        if(_conn == null) {
        	bHayConexion = false;
        	_conn = OracleConnection.getUniqueInstance().getConnection();
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            StringBuffer query = new StringBuffer("select a.id_persona, c.titulo, c.paterno, c.materno, c.nombre, a.tipo_firma");
            query.append(" from bup_persona_cuenta_rol a, bup_rol b, bup_persona_fisica c ");
            query.append(" where a.id_rol = b.id_rol");
            query.append(" and a.id_persona = c.id_persona");
            query.append(" and a.status = 'VIG'");
        	// Persons of type PF or AE are represented by their TIT and COT roles; any other type,
        	// legal persons included, by FIR.
        	if(!tipoPersona.equals("PF") && !tipoPersona.equals("AE"))
        		query.append(" and a.id_rol = 'FIR'");
        	else
        		query.append(" and (a.id_rol = 'COT' or a.id_rol = 'TIT')");
            query.append(" and no_cuenta = ?");
            // Descending role id puts TIT before COT, so the titular comes first for natural
            // persons.
            query.append(" order by a.id_rol desc");
            ps = _conn.prepareStatement(query.toString());
            ps.setString(1, noCuenta);
            rs = ps.executeQuery();
            while(rs.next()) {
            	tarjetaFirmas = new TarjetaRegistroFirmasDto();
            	tarjetaFirmas.setIdPersona(rs.getString(1));
            	tarjetaFirmas.setTitulo(rs.getString(2));
            	tarjetaFirmas.setPaterno(rs.getString(3));
            	tarjetaFirmas.setMaterno(rs.getString(4));
            	tarjetaFirmas.setNombre(rs.getString(5));
            	// Column indexes 1 to 6 follow the select list. The name assembled below passes
            	// titulo, nombre, paterno and materno each through Utilerias.esNulo with mode 4
            	// and joins them with single spaces.
            	tarjetaFirmas.setTipoFirma(rs.getString(6));
            	//Se agrega el numero de cuenta
            	tarjetaFirmas.setNoCuenta(noCuenta);
            	//Se crea el nombre
            	tarjetaFirmas.setNombreRazonSocial(new StringBuffer().append(Utilerias.esNulo(tarjetaFirmas.getTitulo(), (byte) 4)).append(" ")
            													   	.append(Utilerias.esNulo(tarjetaFirmas.getNombre(), (byte) 4)).append(" ")
            													   	.append(Utilerias.esNulo(tarjetaFirmas.getPaterno(), (byte) 4)).append(" ")
            													   	.append(Utilerias.esNulo(tarjetaFirmas.getMaterno(), (byte) 4)).toString());
            	alFirmantes.add(tarjetaFirmas);
            }
            rs.close();
            ps.close();
        } catch(SQLException sql) {
            throw new ContratacionException("No se pudo obtener la lista de firmantes para la cuenta " + noCuenta + " [" + sql.getMessage() + "]");
        } finally {
        	if(!bHayConexion) {
        		OracleConnection.getUniqueInstance().closeConnection(_conn);
        	}
        }
        return alFirmantes;
    }

    /**
     * Obtiene el o los RIM de la persona proporcionada.
     * @param idPersona la persona de la cual se obtendran los RIM
     * @return List con los rims obtenidos si no ocurre un error
     * @throws ContratacionException si ocurre un error al obtener el rim
     */
    public List obtenRimsPersona(Integer idPersona, Connection _conn) throws ContratacionException {
        List rims = new ArrayList();
        boolean bHayConexion = true;
        if(_conn == null) {
        	bHayConexion = false;
        	_conn = OracleConnection.getUniqueInstance().getConnection();
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            StringBuffer sb = new StringBuffer();
            // Reads every RIM linked to the person with no status filter, unlike
            // buscaPersonaPorId, which joins only active ones. An empty list means none.
            sb.append("select rim_no from bup_persona_rim where id_persona = ?");
            ps = _conn.prepareStatement(sb.toString());
            ps.setInt(1, idPersona.intValue());
            rs = ps.executeQuery();
            while (rs.next()) {
                rims.add(new Integer(rs.getInt("rim_no")));
            }
            rs.close();
            ps.close();
        } catch(SQLException sql) {
            throw new ContratacionException("No se pudo obtener el rim [" + sql.getMessage() + "]");
        } finally {
        	if(!bHayConexion) {
        		OracleConnection.getUniqueInstance().closeConnection(_conn);
        	}
        }
        return rims;
    }
    
    /**
     * Obtiene y llena los nombres cortos de las empresas relacionadas de la persona 
     * pasada como parametro
     * @param persona Persona de la cual se buscan sus empresas
     */
    private void obtenEmpresasRelacionadas(Persona persona) throws ContratacionException {
    	// Opens its own connection on every call, so buscaPersona uses one extra connection per
    	// result row while its main one stays open.
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	PreparedStatement ps = null;
    	ResultSet rs = null;
    	try {
			StringBuffer sb = new StringBuffer();
			// Finds the distinct short names of the companies that own the account type of each
			// ACTIVA account where the person holds role TIT, COT, APO or FIR with status VIG.
			sb.append("select distinct(p.nombre_corto) as empresas ");
			sb.append("from bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t, bup_persona p ");
			sb.append("where r.id_rol in('TIT','COT', 'APO', 'FIR')  ");
			sb.append("and r.status = 'VIG' ");
			sb.append("and r.no_cuenta = c.no_cuenta ");
			sb.append("and c.status = 'ACTIVA' ");
			sb.append("and c.id_tipo_cuenta = t.id_tipo_cuenta ");
			sb.append("and t.id_empresa = p.id_persona ");
			sb.append("and r.id_persona = ? ");
			ps = _conn.prepareStatement(sb.toString());
			ps.setInt(1, persona.getIdPersona());
			rs = ps.executeQuery();
			while(rs.next()) {
				// setEmpresasRelacionadas is called once per name found, and not at all when
				// nothing matches.
				persona.setEmpresasRelacionadas(rs.getString("empresas"));
			}
			rs.close();
			ps.close();
		} catch (SQLException sql) {
			throw new ContratacionException(new StringBuffer().append("ERROR AL OBTENER LAS EMPRESAS RELACIONADAS [").append(sql.getMessage()).append("]").toString());
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
    }
    
    /**
     * Metodo que se encarga de obtener la informacion complementaria 
     * de una persona en particular para administrar recibir publicidad
     * @param persona
     * @throws ContratacionException
     */
    private void obtenInformacionComplPF(Persona persona) throws ContratacionException {
    	// Does nothing for legal persons.
    	if (persona instanceof PersonaFisica) {
    		Connection _conn = null;
    		PreparedStatement ps = null;
    		ResultSet rs = null;
            ((PersonaFisica)persona).setBndInfo(false);
    		try {
    			// bndInfo is reset to false before the query and set to true only when a marketing
    			// row exists, so callers can tell a missing row from stored values.
    			_conn = OracleConnection.getUniqueInstance().getConnection();
    			StringBuffer sb = new StringBuffer();
    			sb.append("SELECT DATOS_MERCADEO, RECIBIR_PUBLICIDAD ");
    	        sb.append("FROM  BUP_PERSONA_FISICA_INF_MKT ");
    			sb.append("WHERE ID_PERSONA = ? ");
    			ps = _conn.prepareStatement(sb.toString());
    			ps.setInt(1, persona.getIdPersona());
    			rs = ps.executeQuery();
    			// With several rows, the values of the last one remain.
    			while (rs.next()) {
    				((PersonaFisica)persona).setIsMercadeo(rs.getString("DATOS_MERCADEO"));
    				((PersonaFisica)persona).setIsPublicidad(rs.getString("RECIBIR_PUBLICIDAD"));
    				((PersonaFisica)persona).setBndInfo(true);
    			}
    		} catch (SQLException sql) {
    			throw new ContratacionException(new StringBuffer().append("ERROR AL OBTENER INFORMACION COMPLEMENTARIA (PERSONA FISICA) [").append(sql.getMessage()).append("]").toString());
    		} finally {
    			// Result set, statement and connection are released in that order, and each close
    			// failure raises ContratacionException.
    			if(rs != null) {
    			    try { rs.close();
    			    } catch(SQLException sql) {
    			    	throw new ContratacionException(new StringBuffer().append("ERROR AL CERRAR LA CONEXION [").append(sql.getMessage()).append("]").toString());
    			    }
    			}
    			if (ps != null) {
    				try {
    				    ps.close();	
    			    } catch (SQLException sql) {
    			    	throw new ContratacionException(new StringBuffer().append("ERROR AL CERRAR LA CONEXION [").append(sql.getMessage()).append("]").toString());
    			    }
    			}
    			try {
    				OracleConnection.getUniqueInstance().closeConnection(_conn);
    			} catch(ContratacionException ce) {
    				throw ce;
    			}
    		}
    	}
    }
    
    /**
     * Metodo que se encarga de obtener la informacion complementaria con respecto
     * a las instrucciones para recibir notificaciones y avisos
     * @param persona
     * @throws ContratacionException
     */
    private void obtenInstruccionesNotificacion(Persona persona) throws ContratacionException {
    	Connection _conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		// A LinkedHashMap keeps the query's row order and collapses repeated notification ids,
		// with the later description winning.
		Map mp = new LinkedHashMap();
		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			StringBuffer sb = new StringBuffer();
	        sb.append("SELECT A.ID_NOTIFICACION, B.DESCRIPCION ");
	        sb.append("FROM BUP_PERSONA_INST_NOTIF A, BUP_INSTRUCCIONES_NOTIF B ");
	        sb.append("WHERE A.ID_NOTIFICACION = B.ID_NOTIFICACION AND A.ID_PERSONA = ? ");
			ps = _conn.prepareStatement(sb.toString());
			ps.setInt(1, persona.getIdPersona());
			rs =  ps.executeQuery();
			String notificacion = "";
		    String descripcion = "";
		    while (rs.next()) {
		    	notificacion = rs.getString("ID_NOTIFICACION");
		    	descripcion = rs.getString("DESCRIPCION");
		    	mp.put(notificacion, descripcion);
		    }
			// The map becomes two parallel arrays. For example, rows (1, email) and (3, sms) give
			// ids [1, 3] and descriptions [EMAIL, SMS]. A null description stays null. With no
			// rows, neither setter is called.
			if (mp.size() > 0) {
				String[] id = new String[mp.size()];
				String[] desc = new String[mp.size()];
				Set set = mp.entrySet();
				Iterator iter = set.iterator();
				Map.Entry map = null;
				int i = 0;
				while(iter.hasNext()) {
					map = (Map.Entry)iter.next();
					id[i] = (String)map.getKey();
					desc[i] = ((String)map.getValue() != null ? ((String)map.getValue()).toUpperCase() : null);
					i++;
				}
				persona.setInstNotAvisos(id);
				persona.setInstNotAvisosDesc(desc);
			}
		} catch (SQLException sql) {
			throw new ContratacionException(new StringBuffer().append("ERROR AL OBTENER INSTRUCCIONES PARA NOTIFICACIONES Y AVISOS [").append(sql.getMessage()).append("]").toString());
		} finally {
			if(rs != null) {
			    try { rs.close();
			    } catch(SQLException sql) {
			    	throw new ContratacionException(new StringBuffer().append("ERROR AL CERRAR LA CONEXION [").append(sql.getMessage()).append("]").toString());
			    }
			}
			if (ps != null) {
				try {
				    ps.close();	
			    } catch (SQLException sql) {
			    	throw new ContratacionException(new StringBuffer().append("ERROR AL CERRAR LA CONEXION [").append(sql.getMessage()).append("]").toString());
			    }
			}
			try {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch(ContratacionException ce) {
				throw ce;
			}
		}
    }
    
    /**
     * Recupera los datos de los comprobantes de RFC y CURP de la persona.
     */
    private void obtenComprobanteRfcCurp(Persona persona) throws ContratacionException {
    	StringBuffer sb = new StringBuffer();
    	Connection _conn = null;
    	PreparedStatement ps = null;
    	ResultSet rs = null;
		try { 
			_conn = OracleConnection.getUniqueInstance().getConnection();
			sb.append("SELECT A.ID_DOCUMENTO,A.ID_TIPO_DOCUMENTO,A.NUMERO_DOCUMENTO,B.DESCRIPCION ");
			sb.append("FROM BUP_PERSONA_DOCUMENTO_TMP A, BUP_DOCUMENTO_TMP B  ");
			sb.append("WHERE A.ID_TIPO_DOCUMENTO= B.ID_TIPO_DOCUMENTO AND ");
			sb.append("A.ID_DOCUMENTO  = B.ID_DOCUMENTO AND ");
			// The two IN placeholders are bound to RFC and CURP, so only those document types come
			// back.
			sb.append("A.ID_PERSONA = ? AND A.ID_TIPO_DOCUMENTO IN (?,?) ");
			ps = _conn.prepareStatement(sb.toString());
			ps.setInt(1, persona.getIdPersona());
			ps.setString(2, "RFC");
			ps.setString(3, "CURP");
			rs = ps.executeQuery();
			String idDocumento = ""; 
			String tipoDocumento =""; 
			String numDocumento = "";
			String descripcion = "";
			while (rs.next()) {
				idDocumento = rs.getString("ID_DOCUMENTO");
				tipoDocumento = rs.getString("ID_TIPO_DOCUMENTO");
				numDocumento = rs.getString("NUMERO_DOCUMENTO");
				descripcion = rs.getString("DESCRIPCION");
				System.out.println("*.*.*.*.*.*.*.*,*,*,*,*,*,*,*,*,*,*,*.*.*.*.**.*.*.");
				System.out.println(idDocumento);
				System.out.println(numDocumento);
				System.out.println(tipoDocumento);
				System.out.println(descripcion);
				// Each RFC row fills the RFC fields and any other row fills the CURP fields. isRfc
				// reflects whichever row came last, and the query has no order by.
				if ((tipoDocumento.trim()).equals("RFC")) { 
					persona.setIdTipoComprRfc(idDocumento);
					persona.setClaveTipoComprRfc(numDocumento);
					persona.setIdTipoComprRfcDesc(descripcion);
					persona.setIsRfc(true);
				} else {
					persona.setIdTipoComprCurp(idDocumento);
					persona.setClaveTipoComprCurp(numDocumento);
					persona.setIdTipoComprCurpDesc(descripcion);
					persona.setIsRfc(false);
				}
			}
		} catch (SQLException sql) {
			throw new ContratacionException(new StringBuffer().append("ERROR AL OBTENER COMPROBANTE DE RFC/CURP [").append(sql.getMessage()).append("]").toString());
		} finally {
			if(rs != null) {
			    try { rs.close();
			    } catch(SQLException sql) {
			    	throw new ContratacionException(new StringBuffer().append("ERROR AL CERRAR LA CONEXION DE RFC/CURP [").append(sql.getMessage()).append("]").toString());
			    }
			}
			if (ps != null) {
				try {
				    ps.close();	
			    } catch (SQLException sql) {
			    	throw new ContratacionException(new StringBuffer().append("ERROR AL CERRAR LA CONEXION DE RFC/CURP [").append(sql.getMessage()).append("]").toString());
			    }
			}
			try {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch(ContratacionException ce) {
				throw ce;
			}
		}
    }    
    
    /**
     * Metodo para revisar si el cliente no esta en la lista negra.
     * 
     * @param persona
     * @return true, si el cliente esta en lista negra.
     * @throws ContratacionException
     */
    public boolean busquedaPersonaEnListaNegra(Persona persona) throws ContratacionException {
      	List personas  = null;
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	StringBuffer query = new StringBuffer();
    	// Natural persons are matched on nombre, plus paterno and materno where those are not
    	// null; legal persons are matched on nombre against their nombre corto. The comparison is
    	// exact equality on escaped literals, not a prefix match.
    	if(persona instanceof PersonaFisica) {
    		query.append(" select nombre, paterno, materno");
    	} else {
        	query.append(" select nombre");
    	}
    	query.append(" from bup_lista_negra");
    	if(persona instanceof PersonaFisica) {
    	    PersonaFisica personaFisica = (PersonaFisica)persona;
    	    query.append(" where nombre = '").append(escapaComillas(personaFisica.getNombre())).append("'");
    	    if(personaFisica.getPaterno() != null) {
    	        query.append(" and paterno = '").append(escapaComillas(personaFisica.getPaterno())).append("'");
    	    }
    	    if(personaFisica.getMaterno() != null) {
    	        query.append(" and materno = '").append(escapaComillas(personaFisica.getMaterno())).append("'");
    	    }
    	} else {
    	    query.append(" where nombre = '").append(escapaComillas(persona.getNombreCorto())).append("'");
    	}
    	// Only entries whose id_layout is NOGRAT count.
    	query.append(" and id_layout = 'NOGRAT'");
    	try {
    		PreparedStatement _stmt = _conn.prepareStatement(query.toString());
    		ResultSet rsRes = _stmt.executeQuery();
    		if(rsRes != null) {
    			personas = new ArrayList();
    			while (rsRes.next()) {
    			    personas.add(rsRes.getString(1));
    			}
    		}
    		// Returns true when at least one row matches and false when none does.
    		if(personas != null && personas.size() > 0) {
    		    return true;
    		} else {
    			return false;	
    		}
    	} catch (SQLException se) {
    		throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar a la persona en lista negra [").append(se.getMessage()).append("]").toString());
    	} finally {
    		try {
    		    // The connection is closed with close() directly, and a failure there raises
    		    // ContratacionException.
    		    _conn.close();
    		} catch(SQLException se) {
    		    throw new ContratacionException(new StringBuffer().append("Ocurrió un error al cerrar la conexión [").append(se.getMessage()).append("]").toString());
    		}
    	}
    }
    
    /**
     * Metodo que se encarga de validar si la persona tiene un rol en un una cuenta.
     * Se utiliza para validar si es cotitular.
     * @param idPersona
     * @param noCuenta
     * @return idRol
     * @throws ContratacionException
     */
    public String obtenerIdRol(int idPersona, String noCuenta) throws ContratacionException {
    	String idRol = null;
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	// When the person has several roles on the same account, the last row read decides the
    	// value returned; null means no role.
    	StringBuffer query = new StringBuffer("select id_rol from bup_persona_cuenta_rol");
    	query.append(" where no_cuenta = ?");
    	query.append(" and id_persona = ?");
    	try {
    		PreparedStatement _stmt = _conn.prepareStatement(query.toString());
    		_stmt.setString(1, noCuenta);
    		_stmt.setInt(2, idPersona);
    		ResultSet rsRes = _stmt.executeQuery();
    		if (rsRes != null) {
    			while (rsRes.next()) {
    			    idRol = rsRes.getString("id_rol");
    			}
    		}
    	} catch (SQLException se) {
    		throw new ContratacionException(new StringBuffer().append("Ocurrió un error al obtener el idRol [").append(se.getMessage()).append("]").toString());
    	} finally {
    		try {
    		    _conn.close();
    		} catch (SQLException se) {
    			throw new ContratacionException("Ocurrió un error al cerrar la conexión");
    		}
    	}
    	return idRol;
    }
    
    /**
     * Este metodo obtiene el idPais de la persona.
     * @param idPersona persona a la cual se le buscara su idPais.
     * @return el identificador del pais de la persona como un entero.
     */
    public int obtenerIdPaisDePersona(int idPersona) throws ContratacionException {
    	int idPais = 0;
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	StringBuffer query = new StringBuffer("select id_pais from bup_persona");
    	query.append(" where id_persona = ?");
    	try {
    		PreparedStatement _stmt = _conn.prepareStatement(query.toString());
    		_stmt.setInt(1, idPersona);
    		ResultSet rsRes = _stmt.executeQuery();
    		if (rsRes != null) {
    			while (rsRes.next()) {
    			    // id_pais is read here as an int, whereas the search methods read the same
    			    // column as text. 0 is returned when no person row exists or the value is
    			    // null.
    			    idPais = rsRes.getInt("id_pais");
    			}
    		}
        } catch (SQLException se) {
        	throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar el idPais [").append(se.getMessage()).append("]").toString());
        } finally {
        	try {
        	    _conn.close();	
    		} catch (SQLException se) {
    			throw new ContratacionException(new StringBuffer().append("Ocurrió un error al cerrar la conexión [").append(se.getMessage()).append("]").toString());
    		}
    	}
    	return idPais;
	}

	/**
	 * Obtiene los datos de nacimiento de la persona que estan pendientes
	 * de verificar.
	 * @param idPersona
	 * @return DatosNacimiento o null si no hay datos sin verificar
	 * @throws ContratacionException 
	 */
	public DatosNacimiento obenDatosPersonalesModificadosIxenet (int idPersona) throws ContratacionException {
		DatosNacimiento datosN = null;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {			
			// USING(id_pais) joins the pending birth data to bup_pais on their common column. The
			// left outer join keeps the row when the country is missing, giving a null
			// nacionalidad.
			String queryString = "SELECT dn.id_datos_nacimiento idDatosNacimiento, dn.estatus estatus, dn.id_persona idPersona, dn.fecha_nacimiento fechaNacimiento, pais.nacionalidad nacionalidad, dn.lugar_nacimiento lugarNacimiento FROM bup_act_datos_nacimiento dn left outer join bup_pais pais using(id_pais) WHERE dn.estatus = ? AND dn.id_persona = ? ";
			ps = _conn.prepareStatement(queryString);
			// The status is bound as the literal SIN VERIFICAR.
			ps.setString(1,"SIN VERIFICAR");
			ps.setInt(2, idPersona);
			rs = ps.executeQuery();
			// Only the first SIN VERIFICAR row is read; null is returned when there is none.
			if(rs.next()) {
				datosN = new DatosNacimiento();				
				datosN.setEstatus(rs.getString("estatus"));
				datosN.setFechaNacimiento(rs.getDate("fechaNacimiento"));
				datosN.setLugarNacimiento(rs.getString("lugarNacimiento"));
				datosN.setStringPaisContratacion(rs.getString("nacionalidad"));
				datosN.setIdPersonaContratacion(rs.getInt("idPersona"));
				datosN.setIdDatosNacimiento(new Integer(rs.getInt("idDatosNacimiento")));
			}
			rs.close();					
			ps.close();
		} catch (SQLException sql) {
			throw new ContratacionException(new StringBuffer().append("ERROR AL OBTENER LAS EMPRESAS RELACIONADAS [").append(sql.getMessage()).append("]").toString());
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return datosN;
	}
	
	/**
	 * Metodo que se encarga de obtener el idPersona a partir del rim 
	 */
    public Integer obtenIdPersona (Integer rimPersona, Connection _conn) throws ContratacionException {
        Integer idPersona = null;
	    boolean bHayConexion = true;
	    if(_conn == null) {
	  	   bHayConexion = false;
	  	   _conn = OracleConnection.getUniqueInstance().getConnection();
	    }
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // When several persons share the same RIM, the last row read wins; null means no
            // match.
            StringBuffer sb = new StringBuffer("select id_persona from bup_persona_rim where rim_no = ?");
            ps = _conn.prepareStatement(sb.toString());
            ps.setInt(1, rimPersona);
            rs = ps.executeQuery();
            while (rs.next()) {
            	idPersona = new Integer(rs.getInt(1));
            }    
            rs.close();
            ps.close();
        } catch(SQLException sql) {
            throw new ContratacionException("No se pudo obtener el id_persona [" + sql.getMessage() + "]");
        } finally {
        	if(!bHayConexion) {
        		OracleConnection.getUniqueInstance().closeConnection(_conn);
        	}
        }        
		return idPersona;
    }    
    
    /**
     * Obtiene una persona fisica a partir del id
     * @param idPersona
     * @return persona la persona con los datos requeridos
     * @throws ContratacionException
     */	
    public PersonaFisica buscaPersonaFisica(Integer idPersona) throws ContratacionException {
		PersonaFisica persona = null;
		DataSource ds = null;
		PersonaDao dao = null;
		try {
			// PersonaDao is built over the shared DataSource on every call.
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			persona = dao.getPersonaFisica(idPersona);				
			return persona;
		} catch (DataAccessException de) {
			log.debug("Aqui es el error...");
			de.printStackTrace();
			// A DataAccessException is rethrown as EJBException, a system exception for the
			// container. A ContratacionException with level 0 is treated the same way, and any
			// other level reaches the caller unchanged.
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}
	}
	
	/**
	 * Obtiene una persona moral a partir del id
	 * @param idPersona
	 * @return persona la persona con los datos requeridos
	 * @throws ContratacionException
	 */
    public PersonaMoral buscaPersonaMoral(Integer idPersona) throws ContratacionException {
		PersonaMoral persona = null;
		DataSource ds = null;
		PersonaDao dao = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			persona = dao.getPersonaMoral(idPersona);				
			return persona;
		} catch (DataAccessException de) {
			// Same exception translation as buscaPersonaFisica.
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;

		}
	}	
    
    /**
     * Obtiene el apoderado de la persona moral proporcionada.
     * @param idPersona de la persona moral
     * @return persona fisica apoderado de la persona moral
     * @throws ContratacionException si ocurre un error
     */
    public PersonaFisica buscaApoderado(Integer idPersona) throws ContratacionException {
		PersonaFisica personaFisica = null;
		Persona persona = null;
		DataSource ds = null;
		PersonaDao dao = null;
		RelacionPersonas relacion = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			// Relation type 6 with status VIG, and only the first relation is used. An empty list
			// makes get(0) throw IndexOutOfBoundsException, which is not caught here.
			List relaciones = dao.getRelacion(idPersona, new Integer(6), "VIG");
			relacion = (RelacionPersonas)relaciones.get(0);
			// The related person is loaded through the overload that writes no bitacora entry. If
			// it turns out to be a legal person, null is returned.
			persona = (Persona)buscaPersonaPorId(relacion.getIdPersona2());
			if(persona != null && persona instanceof PersonaFisica) {
			    personaFisica = (PersonaFisica)persona;
			}
			return personaFisica;	
		} catch (DataAccessException de) {
			throw new EJBException(de);
		}
	}	
    
    public String obtenParticipacion(Integer idPersona, String noCuenta) throws ContratacionException {
    	String participacion = null;
    	DataSource ds = null;
		PersonaDao dao = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			// Delegates to PersonaDao.getParticipacion, with the same exception translation as
			// buscaPersonaFisica.
			participacion = dao.getParticipacion(idPersona, noCuenta);
			return participacion;	
		} catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}
    }
    
    public String obtenParentesco(Integer idPersona, Integer idPersona2) throws ContratacionException {
    	String parentesco = null;
    	DataSource ds = null;
		PersonaDao dao = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			// Delegates to PersonaDao.getParentesco for the pair of persons, with the same
			// exception translation.
			parentesco = dao.getParentesco(idPersona, idPersona2);
			return parentesco;	
		} catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}
    }
    
    public Object[] obtenSucursal(Integer idSucursal) throws Exception {
		DataSource ds = null;
		PersonaDao dao = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			// Returns the DAO's array as it comes, with the same exception translation.
			Object[] ciudad = dao.getSucursal(idSucursal);
			return ciudad;	
		} catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}
    }
	
    public String obtenTipoFirma(Integer idPersona, String noCuenta) throws Exception {
    	String tipoFirma = null;
    	DataSource ds = null;
		PersonaDao dao = null;
		try {
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new PersonaDao(ds);
			// Delegates to PersonaDao.getTipoFirma for the person and account, with the same
			// exception translation.
			tipoFirma = dao.getTipoFirma(idPersona, noCuenta);
			return tipoFirma;
		} catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}
    }

    /**
     * Metodo para obtener los nombres que son impresos en la tarjeta de débito
     * 
     * @param noCuenta
     * @return
     * @throws Exception
     */
    public List obtenNombresTDAdicionales(String noCuenta) throws Exception {
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	// Reads the embozo values of additional cards. A card's contract row must list the given
    	// account as cuenta_eje, that account must have a COT role row, the card must be marked A
    	// in titular_adicional, and the card's contract must be ACTIVA.
    	StringBuffer query = new StringBuffer("select b.NO_TARJETA, embozo ");
    	query.append(" from bup_cuenta_contrato a, bup_tarjeta b, bup_persona_cuenta_rol c ");
    	query.append(" where a.no_cuenta = b.NO_TARJETA ");
    	query.append(" and a.CUENTA_EJE = c.NO_CUENTA ");
    	query.append(" and c.ID_ROL = 'COT'  ");
    	query.append(" and b.TITULAR_ADICIONAL = 'A'  ");
    	query.append(" and a.STATUS = 'ACTIVA' ");
    	query.append(" and c.NO_CUENTA = ? ");
    	List resList = null;
    	try {
    		PreparedStatement _stmt = _conn.prepareStatement(query.toString());
    		_stmt.setString(1, noCuenta);
    		ResultSet rsRes = _stmt.executeQuery();
    		resList = new ArrayList();
    		if (rsRes != null) {
    			while (rsRes.next()) {
    			    // Only column 2, embozo, is kept; an empty list is returned when nothing
    			    // matches.
    			    String embozo = rsRes.getString(2);
    			    resList.add(embozo);
    			}
    		}
    	} catch (SQLException se) {
    		throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar el idPais [").append(se.getMessage()).append("]").toString());
    	} finally {
    		try {
    		    _conn.close();
    		} catch (SQLException se) {
    			throw new ContratacionException(new StringBuffer().append("Ocurrió un error al cerrar la conexión [").append(se.getMessage()).append("]").toString());
    		}
    	}
    	return resList;
    }
    
    public TipoComprobante obtenerTipoComprobante(int idPersona) throws Exception {
    	// A TipoComprobante is returned even when nothing matches; its fields then stay unset.
    	TipoComprobante tc = new TipoComprobante();
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	StringBuffer query = new StringBuffer("select b.ID_DOCUMENTO,b.ID_TIPO_DOCUMENTO");
    	// idPersona is an int, so it is concatenated without quotes. The document row chosen is
    	// the one whose ID_DOCUMENTO equals the fiscal address's ID_TIPO_COMPROBANTE.
    	query.append(new StringBuffer().append(", b.DESCRIPCION from bup_direccion a, BUP_DOCUMENTO_TMP b where id_persona=").append(idPersona).toString());
    	query.append(" and ES_FISCAL='S' and b.ID_DOCUMENTO=a.ID_TIPO_COMPROBANTE");
    	try {
    		PreparedStatement _stmt = _conn.prepareStatement(query.toString());
    		ResultSet rs = _stmt.executeQuery();
    		// With several fiscal addresses, the values of the last row read remain.
    		while (rs.next()) { 
    			int cont = 0;
    			tc.setIdDocumento(rs.getString("ID_DOCUMENTO")); 
    			tc.setIdTipoDocumento(rs.getString("ID_TIPO_DOCUMENTO")); 
    			tc.setDescripcion(rs.getString("DESCRIPCION")); 
    		}
    	} catch (SQLException se){ 
    		throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar el idPais [").append(se.getMessage()).append("]").toString());
		} finally { 
		  try {
		     _conn.close(); 
		  } catch (SQLException se){ 
		    throw new ContratacionException(new StringBuffer().append("Ocurrió un error al cerrar la conexión [").append(se.getMessage()).append("]").toString());
		  } 
	    } 
    	return tc;
    }
     
    /**
     * Metodo utilizado para obtner los datos de la parte 1
     * @param idPersona persona de la cual obtenes sus datos
     * @return ComplementoParte1 complementoParte1
     * @throws ContratacionException
     */	   
    public ComplementoParte1 obtenerDatosParte1(Integer idPersona) throws ContratacionException{
    	ComplementoParte1 complementoParte1 = new ComplementoParte1();
    	DataSource ds = null;
    	ComplementaDatosDao dao = null;
        try {        	
        	ds = OracleConnection.getUniqueInstance().getDataSource();
        	dao = new ComplementaDatosDao(ds);
        	// The DAO result replaces the ComplementoParte1 created above. Exceptions follow the
        	// same level rule as the PersonaDao wrappers.
        	complementoParte1 = dao.getComplementoParte1(idPersona);
        } catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}           
        return complementoParte1;
    }
	
	/**
	 * Metodo que nos devuelve el nombre del apoderado
	 * @param idPersona perona a la que buscaremos la relacion
	 * @return String string con el nombre completo del apoderado
	 * @throws ContratacionException
	 */
	public String obtenerPrimerApoderado(Integer idPersona) throws ContratacionException{
		String primerApoderado =  "";
		DataSource ds = null;
		ComplementaDatosDao dao = null;
		try {        	
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dao = new ComplementaDatosDao(ds);
			// Delegates to ComplementaDatosDao.getPrimerApoderado, with the shared exception
			// translation.
			primerApoderado = dao.getPrimerApoderado(idPersona);
		} catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}           
		return primerApoderado;
	}

   public String obtenerDocRfc(int idPersona) throws Exception { 
     String docRfc = ""; 
     Connection _conn = OracleConnection.getUniqueInstance().getConnection();
     // max over the RFC and CURP document descriptions always returns exactly one row, so the loop
     // runs once. When the person has no such documents, docRfc becomes null, replacing its
     // initial value.
     StringBuffer query = new StringBuffer("select max (b.descripcion) from ");
     query.append(" bup_persona_documento_tmp a, bup_documento_tmp b "); 
     query.append(new StringBuffer().append(" where a.id_persona=").append(idPersona).toString());
     query.append(" and (a.id_tipo_documento = 'CURP' or  a.id_tipo_documento = 'RFC') ");
     query.append(" and a.id_tipo_documento=b.id_tipo_documento ");
     query.append(" and a.id_documento = b.id_documento ");
     log.debug(new StringBuffer().append("\nobtenerDocRfc: ").append(query.toString()).toString());
     try {
         PreparedStatement _stmt = _conn.prepareStatement(query.toString());
         ResultSet rs = _stmt.executeQuery(); 
         while (rs.next()) { 
            int cont = 0;
            docRfc = rs.getString(1); 
         }
     } catch (SQLException se){ 
       throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar el idPais [").append(se.getMessage()).append("]").toString());
     } finally { 
      try {
        _conn.close();
      } catch (SQLException se){
        throw new ContratacionException(new StringBuffer().append("Ocurrió un error al cerrar la conexión [").append(se.getMessage()).append("]").toString());
      }
     }
     System.out.println(new StringBuffer().append("---------------------------------------------------------------DOc RFC").append(docRfc).toString());
     return docRfc;  
  } 
	    
	/**
     * Metodo utilizado para obtener el documento que acredita su RFC 
     * @param idPersona persona de la cual obtendremos el dato
     * @return string con el documento que acredita el RFC
     * @throws ContratacionException
     */
	    public String obtenerDocumentoAcreditaRFC(Integer idPersona) throws ContratacionException{
	    	String documentoAcreditaRFC = "";
	    	DataSource ds = null;
	    	ComplementaDatosDao dao = null;
	        try {        	
	        	ds = OracleConnection.getUniqueInstance().getDataSource();
	        	dao = new ComplementaDatosDao(ds);
	        	// Delegates to ComplementaDatosDao.getDocumentoAcreditaRFC; the DAO result
	        	// replaces the initial value.
	        	documentoAcreditaRFC = dao.getDocumentoAcreditaRFC(idPersona);
	        } catch (DataAccessException de) {
				throw new EJBException(de);
			} catch (ContratacionException ce) {
				if(ce.getLevelError() == 0) {
					throw new EJBException(ce);
				}
				throw ce;
			}           
	        return documentoAcreditaRFC;
	    }

	    /**
	     * Metodo utilizado para obtener el comprobante de domicilio
	     * @param idPersona persona de la cual obtendremos el comprobante de domicilio
	     * @return string con el nombre del comprobante de domicilio
	     * @throws ContratacionException
	     */
	    public String obtenerComprovanteDomicilio(Integer idPersona) throws ContratacionException{
	    	String comprovanteDomicilio = "";
	    	DataSource ds = null;
	    	ComplementaDatosDao dao = null;
        try {        	
        	ds = OracleConnection.getUniqueInstance().getDataSource();
        	dao = new ComplementaDatosDao(ds);
        	// Delegates to ComplementaDatosDao.getComprovanteDomicilio, with the shared exception
        	// translation.
        	comprovanteDomicilio = dao.getComprovanteDomicilio(idPersona);
        } catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}           
        return comprovanteDomicilio;
    }


  /**
   * Metodo utilizado para obtener el documento que acredita su identificacion
   * @param idPersona idPersona de la persona a la cual vamos a obtener el documento que acredita su identificacion
   * @return string con el documento que acredita su identificacion
   * @throws ContratacionException
   */
  public String obtenerAcreditaIdentificacion(Integer idPersona) throws ContratacionException{
  	String acreditaIdentificacion =  "";
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	dao = new ComplementaDatosDao(ds);
    	// Delegates to ComplementaDatosDao.getAcreditaIdentificacion, with the shared exception
    	// translation.
    	acreditaIdentificacion = dao.getAcreditaIdentificacion(idPersona);
    } catch (DataAccessException de) {
		throw new EJBException(de);
	} catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return acreditaIdentificacion;
  }
  
  /**
   * Metodo utilizado para obtener lista de los miembros del consejo de la persona moral
   * @param idPersona idPersona de la perona de la cual obtendremos la lista
   * @return arrayList con los nombres de los miembros del consejo 
   * @throws ContratacionException
   */
  public ArrayList getMiembroConsejo(Integer idPersona) throws ContratacionException {
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	dao = new ComplementaDatosDao(ds);
    	// The list from the DAO replaces the empty one created above.
    	lista = dao.getMiembroConsejo(idPersona);
    } catch (DataAccessException de) {
		throw new EJBException(de);
	} catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return lista;
  }
  
  /**
   * Metodo utilizado  para obtener la lista de los accionistas de la persona moral
   * @param idPersona persona de la cual vamos a obtener la lista de su accionista
   * @return arrayList con los nombres de los accionistas
   * @throws ContratacionException
   */
  public ArrayList getAccionista(Integer idPersona) throws ContratacionException{
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	dao = new ComplementaDatosDao(ds);
    	// The list from the DAO replaces the empty one created above, with the shared exception
    	// translation.
    	lista = dao.getAccionista(idPersona);
    } catch (DataAccessException de) {
		throw new EJBException(de);
	} catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return lista;
  }
  
  /**
   * Metodo utilizado para obtener la lista de referencias comerciales de la persona moral
   * @param idPersona persona de la cual vamos obtener la lista
   * @return arrayList con las referencias comerciales  
   * @throws ContratacionException
   */
  public ArrayList getReferenciasComerciales(Integer idPersona) throws ContratacionException {
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
  	PersonaDao personaDao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	personaDao = new PersonaDao(ds);
    	dao = new ComplementaDatosDao(ds);
    	// Relation type 14 with status VIG. Each related person is loaded through
    	// buscaPersonaPorId, so every reference costs a full person query plus its follow-up
    	// queries and remote calls.
    	List relaciones = personaDao.getRelaciones(idPersona, new Integer(14), "VIG");  		
    	Iterator it = relaciones.iterator();
    	while(it.hasNext()) {
	    	RelacionPersonas relacion = (RelacionPersonas)it.next();	  	
	    	// A null persona, meaning no row for that id, is skipped and adds no reference.
	    	Persona persona = (Persona)buscaPersonaPorId(relacion.getIdPersona2());
	    	if(persona != null) {
				Referencia refComercial = new Referencia();
				if(persona instanceof PersonaFisica) {
				    PersonaFisica personaFisica = (PersonaFisica) persona;
				    refComercial.setNombre(new StringBuffer().append(personaFisica.getNombre()).append(" ").append(personaFisica.getPaterno()).append(" ").append(personaFisica.getMaterno()).toString());
				} else {
				    PersonaMoral personaMoral = (PersonaMoral) persona;
				    refComercial.setNombre(personaMoral.getRazonSocial());
				}
				Direccion dir= null;
				try{
					// buscaPersonaPorId always sets a Direccion, and id 0 means the outer join
					// found no fiscal address; in that case the address bean is asked instead. A
					// ContratacionException from that path is logged, and the reference keeps no
					// address.
					if(persona.getDireccion().getIdDireccion() != 0) {
						// Se poblo el objeto persona.
						dir = persona.getDireccion();
					} else {
						dir = consultaDireccionesPersona.obtenDireccion(new Integer(relacion.getIdPersona2()));
					}
					refComercial.setDireccion(convertDireccionToString(dir));	
				} catch(ContratacionException ce) {
				    log.info(ce.getMessage());
				}
				
				// Takes the formatted number of the first telephone whose type id is 16; other
				// telephones are ignored.
				ArrayList tels = consultaMediosContactoPersona.obtenTelefonos(relacion.getIdPersona2());
				if(!tels.isEmpty()) {
				    Iterator itTels = tels.iterator();
				    boolean encontrado = false;
				    while(itTels.hasNext() && !encontrado) {
				        Telefono tel = (Telefono)itTels.next();
				        if(("16").equalsIgnoreCase(tel.getIdTipoTelefono())) {
				            encontrado = true;
				            refComercial.setTel(tel.getNumeroFormateado());
				        }
				    }
				}
				// Takes the account number of the first product where the related person's role is
				// TIT. If there is none, noCuenta stays unset.
				ArrayList cuentas = (ArrayList)consultaProductosPersona.obtenProductos(persona, 0);
				if(!cuentas.isEmpty()) {
					Iterator itCuentas = cuentas.iterator();
					boolean encontrado = false;
					while(itCuentas.hasNext() && !encontrado) {
					    CuentaContrato cuenta = (CuentaContrato)itCuentas.next();
					    if(("TIT").equalsIgnoreCase(cuenta.getIdRol())) {
					        refComercial.setNoCuenta(cuenta.getNoCuenta());
					        encontrado = true;
							}
					    }
					}
	        	lista.add(refComercial);
	    	}
    	}  	 
    } catch (RemoteException re) {
    	// Remote and data-access failures become EJBException; ContratacionException follows the
    	// level rule of the DAO wrappers.
    	throw new EJBException(re);
    } catch (DataAccessException de) {
		throw new EJBException(de);
    } catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return lista;
  }
  
  /**
   * Metodo utilizado para obtener la lista de las referencias personales de la persona fisica
   * @param idPersona persona de la cual vamos a obtener la lista de las referncias personales
   * @return arrayList con ls receferencias personales
   * @throws ContratacionException
   */
  public ArrayList getReferenciasPersonales(Integer idPersona) throws ContratacionException {
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
  	PersonaDao personaDao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	personaDao = new PersonaDao(ds);
    	dao = new ComplementaDatosDao(ds);
    	// Relation type 4 with status VIG. The assembly matches getReferenciasComerciales, except
    	// that an address lookup failure is not caught per reference and ends the whole call.
    	List relaciones = personaDao.getRelaciones(idPersona, new Integer(4), "VIG");  		
    	Iterator it = relaciones.iterator();
    	while(it.hasNext()) {
				RelacionPersonas relacion = (RelacionPersonas)it.next();	  	
				Persona persona = (Persona)buscaPersonaPorId(relacion.getIdPersona2());
				if(persona != null) {
					Referencia refPersonal = new Referencia();
					if(persona instanceof PersonaFisica) {
				    PersonaFisica personaFisica = (PersonaFisica) persona;
				    refPersonal.setNombre(new StringBuffer().append(personaFisica.getNombre()).append(" ").append(personaFisica.getPaterno()).append(" ").append(personaFisica.getMaterno()).toString());
					} else {
				    PersonaMoral personaMoral = (PersonaMoral) persona;
				    refPersonal.setNombre(personaMoral.getRazonSocial());
					}
					Direccion dir= null;
					if(persona.getDireccion().getIdDireccion() != 0) {
					    // Se poblo el objeto persona.
					    dir = persona.getDireccion();
					} else {
					    dir = consultaDireccionesPersona.obtenDireccion(new Integer(relacion.getIdPersona2()));
					}
					refPersonal.setDireccion(convertDireccionToString(dir));
					ArrayList tels = consultaMediosContactoPersona.obtenTelefonos(relacion.getIdPersona2());
					if(!tels.isEmpty()) {
					    Iterator itTels = tels.iterator();
					    boolean encontrado = false;
					    while(itTels.hasNext() && !encontrado) {
					        Telefono tel = (Telefono)itTels.next();
					        if(("16").equalsIgnoreCase(tel.getIdTipoTelefono())) {
					            encontrado = true;
					            refPersonal.setTel(tel.getNumeroFormateado());
					        }
					    }
					}
					ArrayList cuentas = (ArrayList)consultaProductosPersona.obtenProductos(persona, 0);
					if(!cuentas.isEmpty()) {
				   	Iterator itCuentas = cuentas.iterator();
				    boolean encontrado = false;
				    	while(itCuentas.hasNext() && !encontrado) {
				    		CuentaContrato cuenta = (CuentaContrato)itCuentas.next();
				    		if(("TIT").equalsIgnoreCase(cuenta.getIdRol())) {
				    			refPersonal.setNoCuenta(cuenta.getNoCuenta());
				    			encontrado = true;
				        	}
				    	}
					}
							  		
				  lista.add(refPersonal);
				}
			}  	 
		} catch (RemoteException re) {
			throw new EJBException(re);
		} catch (DataAccessException de) {
			throw new EJBException(de);
		} catch (ContratacionException ce) {
			if(ce.getLevelError() == 0) {
				throw new EJBException(ce);
			}
			throw ce;
		}           
    return lista;
  }
  
  /**
   * Metodo utilizado para obtener la ciudad principal donde lleva a cabo sus negocios la persona
   * @param idPersona persona a la cual vamos a obtener su ciudad principal
   * @return string con la ciudad principal
   * @throws ContratacionException
   */
  public String getPrincipalCiudad(Integer idPersona) throws ContratacionException{
  	String principalCiudad = "";
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	dao = new ComplementaDatosDao(ds);
    	// Delegates to ComplementaDatosDao.getPrincipalCiudad, with the shared exception
    	// translation.
    	principalCiudad = dao.getPrincipalCiudad(idPersona);
    } catch (DataAccessException de) {
		throw new EJBException(de);
	} catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return principalCiudad;
  }
  
  /**
   * Metodo utilizado para obtener la Lista de los principales funcionarios de la persona moral
   * @param idPersona persona a la cual vamos a obtnener la lista
   * @return arrayList con los principales funcionarios
   * @throws ContratacionException
   */
  public ArrayList getPrincipalesFuncionarios(Integer idPersona) throws ContratacionException {
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
  	PersonaDao personaDao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	personaDao = new PersonaDao(ds);
    	dao = new ComplementaDatosDao(ds);
    	// Relation type 16 with status VIG; each officer is loaded through buscaPersonaPorId.
    	List relaciones = personaDao.getRelaciones(idPersona, new Integer(16), "VIG");  		
    	Iterator it = relaciones.iterator();
    	while(it.hasNext()) {
				RelacionPersonas relacion = (RelacionPersonas)it.next();	  	
				Persona persona = (Persona)buscaPersonaPorId(relacion.getIdPersona2());
				if(persona != null) {
				    PrincipalesFuncionarios funcionario = new PrincipalesFuncionarios();
				    if(persona instanceof PersonaFisica) {
				        PersonaFisica personaFisica = (PersonaFisica) persona;
				        funcionario.setNombreCompleto(new StringBuffer().append(personaFisica.getNombre()).append(" ").append(personaFisica.getPaterno()).append(" ").append(personaFisica.getMaterno()).toString());
				        log.debug(new StringBuffer().append("personaFisica.getFechaNacimiento(): ").append(personaFisica.getFechaNacimiento()).toString());
				        // Age comes from Utilerias.calculaEdad applied to the birth date text for
				        // a natural person, and to the constitution date text for a legal person.
				        // buscaPersonaPorId builds both with / as separator.
				        funcionario.setEdad(new StringBuffer().append("").append(Utilerias.calculaEdad(personaFisica.getFechaNacimiento())).toString());
				    } else {
						PersonaMoral personaMoral = (PersonaMoral) persona;
				    	funcionario.setNombreCompleto(personaMoral.getRazonSocial());
				    	log.debug(new StringBuffer().append("personaMoral.getFechaConstitucion(): ").append(personaMoral.getFechaConstitucion()).toString());
				    	funcionario.setEdad(new StringBuffer().append("").append(Utilerias.calculaEdad(personaMoral.getFechaConstitucion())).toString());
				    }
				    funcionario.setNacionalidad(persona.getNacionalidad());
				    try {
					    // Reads the attributes of the relation instance: id 19 fills cargo, id 20
					    // fills aniosExperiencia, and other ids are ignored. A
					    // ContratacionException while reading them is logged, and the officer is
					    // added without them.
					    List atributos = dao.getInstanciaAtributosRel(new Integer(relacion.getIdInstanciaRelacion()));
					    Iterator itAtr = atributos.iterator();
					    while(itAtr.hasNext()) {
					        InstanciaAtributoRel atributo = (InstanciaAtributoRel)itAtr.next();
					        switch(atributo.getIdAtributo()) {
					        	case 19 : 
									funcionario.setCargo(atributo.getValor()); break;
									case 20 : 
								funcionario.setAniosExperiencia(atributo.getValor()); break;
									default : break;
					        }
					    }
					} catch(ContratacionException ce) {
					    log.info(ce.getMessage());
					}
				    lista.add(funcionario);
				}	
    	}  	 
    } catch (DataAccessException de) {
		throw new EJBException(de);
	} catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return lista;
  }
  
  /**
   * obtiene la Lista con las edades de los principales funcionarios.
   * @param idPersona persona a la cual vamos a obtener el listado de edades
   * @return arrayList con las edades
   * @throws ContratacionException
   */
  public ArrayList getPrincipalesFuncionariosEdad(Integer idPersona) throws ContratacionException{
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	dao = new ComplementaDatosDao(ds);
    	// Delegates to ComplementaDatosDao.getPrincipalesFuncionariosEdad; the list from the DAO
    	// replaces the empty one.
    	lista = dao.getPrincipalesFuncionariosEdad(idPersona);
    } catch (DataAccessException de) {
		throw new EJBException(de);
	} catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return lista;
  }	
  
  /**
   * Metodo utilizado para obtner la lista de Experiencia de los principales funcionarios de la persona moral
   * @param idPersona personas a la cual vamos a obtener la experiencia de sus funcionarios
   * @return arrayList con las experiencia  de los funcionarios
   * @throws ContratacionException
   */
  public ArrayList getPrincipalesFuncionariosExperiencia(Integer idPersona) throws ContratacionException{
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	dao = new ComplementaDatosDao(ds);
    	// Delegates to ComplementaDatosDao.getPrincipalesFuncionariosExperiencia; the list from
    	// the DAO replaces the empty one.
    	lista = dao.getPrincipalesFuncionariosExperiencia(idPersona);
    } catch (DataAccessException de) {
		throw new EJBException(de);
	} catch (ContratacionException ce) {
		if(ce.getLevelError() == 0) {
			throw new EJBException(ce);
		}
		throw ce;
	}           
    return lista;
  }	
  
  /**
   * metodo utilizado para obtener la lista de referencias bancarias de la persona moral
   * @return arrayList con las referencias bancarias
   */
  public ArrayList getReferenciasBancarias(Integer idPersona) throws ContratacionException {
  	ArrayList lista = new ArrayList();
  	DataSource ds = null;
  	ComplementaDatosDao dao = null;
  	PersonaDao personaDao = null;
    try {        	
    	ds = OracleConnection.getUniqueInstance().getDataSource();
    	personaDao = new PersonaDao(ds);
    	dao = new ComplementaDatosDao(ds);
    	// Relation type 8 with status VIG. The bank name is the razon social of the related legal
    	// person, read directly through PersonaDao instead of buscaPersonaPorId.
    	List relaciones = personaDao.getRelaciones(idPersona, new Integer(8), "VIG");  			
    	Iterator it = relaciones.iterator();
    	while(it.hasNext()) {
				RelacionPersonas relacion = (RelacionPersonas)it.next();	  	
				Referencia referencia = new Referencia();
				try{
					PersonaMoral personaMoral =  personaDao.getPersonaMoral(new Integer( relacion.getIdPersona2()));
					referencia.setNombreBanco(personaMoral.getRazonSocial());
				} catch(ContratacionException ce) {
				    log.info(ce.getMessage());
				}
				try {
				    List atributos = dao.getInstanciaAtributosRel(new Integer(relacion.getIdInstanciaRelacion()));
				    Iterator itAtr = atributos.iterator();
				    while(itAtr.hasNext()) {
				        InstanciaAtributoRel atributo = (InstanciaAtributoRel)itAtr.next();
				        // Attribute 13 fills the account type, 21 the account number and 22 the
				        // branch name; other ids are ignored.
				        switch(atributo.getIdAtributo()) {
				        	case 13: 
									referencia.setTipoCuenta(atributo.getValor()); break;
									case 21: 
										referencia.setNoCuenta(atributo.getValor()); break;
									case 22: 
										referencia.setNomSuc(atributo.getValor()); break;
									default : break;
				    	}
				    }
				} catch(ContratacionException ce) {
				    log.info(ce.getMessage());
				}
				// The reference is added even when both lookups failed and only their messages
				// were logged.
				lista.add(referencia);
    	}  	 
    } catch (DataAccessException de) {
		// Only DataAccessException is translated here, without the level rule of the other
		// wrappers.
		throw new EJBException(de);
	}           
    return lista;
  }	
  
  private String convertDireccionToString(Direccion direccion) {
  	// Joins the non-null parts in this order: street and number, colonia, delegacion, ciudad,
  	// country description. Every part except the country is followed by a space. For example,
  	// REFORMA 10, CENTRO, no delegacion, MEXICO and MEXICO give REFORMA 10 CENTRO MEXICO MEXICO.
  	String strDir = "";
  	if(direccion.getCalleYNumero() != null) {
  		strDir += direccion.getCalleYNumero() + " ";
  	}
	if(direccion.getColonia() != null) {
		strDir+= direccion.getColonia() + " ";
	}
	if(direccion.getDelegacion() != null) {
		strDir+= direccion.getDelegacion() + " ";
	}
	if(direccion.getCiudad() != null) {
		strDir+= direccion.getCiudad() + " ";
	}
	if(direccion.getDescPais() != null) {
		strDir+= direccion.getDescPais();
	}
	return strDir;
}
}
