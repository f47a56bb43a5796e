/*
 * Answers read queries about a person's accounts, required documents, debit cards, checkbooks,
 * credit lines and branch of origin, mostly by running SQL on the bup_ tables through the pooled
 * OracleConnection and by calling remote beans. ejbCreate and ejbActivate look up ten remote beans
 * through JNDI and keep them in fields; ejbPassivate and ejbRemove set them to null, so every
 * business method that uses one relies on creation or activation having run first. Most methods
 * open their own connection, map each row onto bean objects, release the connection in a finally
 * block and turn SQLException or remote failures into ContratacionException. A few methods accept
 * a caller's connection and close only a connection they opened themselves. obtenDocumentos chains
 * obtenerRol, a missing-document query, obtenerDocumentosQueDebeTener, obtenerDocumentosQueTiene,
 * verificaDocumentosQueDebeTener and armaDocumentacionFinal to build one list of missing documents
 * followed by held ones.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.ComprobanteIdentificacion;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.CuentaTitular;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.ExpedienteCuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.ExpedientePersonaDireccion;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaCuentaRol;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
import com.lormenia.bean.credinet.BKCDetalleLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCReduceLineaCredinetDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentosFaltantes;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroDocumentacionPersonaHome;
import com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.dto.CheckBookDto;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.SqlUpdate;

import weblogic.ejb.GenericSessionBean;

/**
 * SessionBean de ConsultaProductosPersona.
 * Session bean that looks up a person's products: holder and account
 * queries, debit-card data, and branch and origin records.
 */
public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean, ConsultaProductosPersonaSessionBean_bzd234_Intf {

	/**
	 * Shared static logger for the "moc" category; the debug and error calls below write here,
	 * while the start and end messages go through Utilerias.despliegaMensajeConsola.
	 */
	private static Log log = LogFactory.getLog("moc");

	/**
	 * Remote log (bitacora) bean; obtenChequerasContrato calls it once per checkbook returned, so
	 * that read also writes log entries.
	 */
	private OperacionBitacoraSession operacionBitacoraBean = null;

	/**
	 * Stored by the container through setSessionContext.
	 */
	private SessionContext sessionContext;

	/**
	 * Remote query bean shared by most non-SQL lookups: bank account information, signer counts,
	 * the CN110 and CN210 account check, card emboss names and every credit line and renewal
	 * query.
	 */
	private PHXConsultasSession conectorPhxConsBean = null;

	/**
	 * Used by obtenFirmasFaltantes to count the relations already registered on an account for a
	 * given role.
	 */
	private ConsultaRelacionesCuentaSession relacionesCuenta = null;

	/**
	 * Looked up under ejb.PHXContratacionSessionRemoteHome through getInitialContext() rather than
	 * through the local InitialContext the other lookups use.
	 */
	private PHXContratacionSession conectorBanco = null;

	/**
	 * Used by obtenProductoOperadora to decide whether a brokerage contract's documentation is
	 * complete.
	 */
	private ConsultaDocumentacionPersonaOpeSession consultaDocumentacionPersonaOpeBean = null;

	private ConsultaCatalogosSession consultaCatalogosBean = null;

	/**
	 * Brokerage service bean; obtenProductoOperadora, obtenChequerasContrato and obtenTDCContrato
	 * send the user's ticket plus a numeric contract number to it.
	 */
	private BrokeragehouseService conectorOperadoraBean = null;

	/**
	 * Used by obtenTitular to turn the holder's person id into a full Persona.
	 */
	private BusquedaPersonaSession busquedaPersonaBean = null;

	/**
	 * Used by obtenerDocumentosQueTiene to save an identification document derived from the
	 * person's own record, which makes obtenDocumentos write as well as read.
	 */
	private RegistroDocumentacionPersonaRemote registroDocumentacionPersonaBean = null;

	/**
	 * Remote bean looked up under the plain name PHXCredinetHome through getInitialContext(),
	 * unlike the dotted ejb.* names.
	 */
	private PHXCredinet conectorCrediNet;

	/**
	 * Rebuilds every remote reference that ejbPassivate cleared, with the same JNDI names and
	 * order as ejbCreate; a failure in any lookup or create stops the sequence, leaving later
	 * fields unset, and is rethrown as EJBException carrying only the message.
	 */
	public void ejbActivate() throws EJBException {
		try {
			// Most lookups below use this fresh InitialContext; the two connector homes for
			// contracting and the credit line bean are fetched through getInitialContext()
			// instead.
			Context ctx = new InitialContext();
			PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext()
					.lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBanco = conectorBancoHome.create();
			ConsultaRelacionesCuentaSessionHome relacionesCuentaHome = (ConsultaRelacionesCuentaSessionHome) ctx
					.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
			relacionesCuenta = relacionesCuentaHome.create();
			// This home is bound under a slash-separated name, unlike the dotted names of the
			// others, so a rename in the deployment must keep that form.
			BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome) ctx
					.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) ctx
					.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();
			PHXCredinetHome conectorCrediNetHome = (PHXCredinetHome) getInitialContext().lookup("PHXCredinetHome");
			conectorCrediNet = conectorCrediNetHome.create();
			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) ctx
					.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();
			PHXConsultasSessionHome conectorPhxConsHome = (PHXConsultasSessionHome) ctx
					.lookup("ejb.PHXConsultasSessionRemoteHome");
			conectorPhxConsBean = conectorPhxConsHome.create();
			ConsultaDocumentacionPersonaOpeSessionHome consultaDocumentacionPersonaOpeHome = (ConsultaDocumentacionPersonaOpeSessionHome) ctx
					.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome");
			consultaDocumentacionPersonaOpeBean = consultaDocumentacionPersonaOpeHome.create();
			ConsultaCatalogosSessionHome consultaCatalogosHome = (ConsultaCatalogosSessionHome) ctx
					.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
			consultaCatalogosBean = consultaCatalogosHome.create();
			RegistroDocumentacionPersonaHome registroDocumentacionPersonaHome = (RegistroDocumentacionPersonaHome) ctx
					.lookup("ejb.RegistroDocumentacionPersonaRemoteHome");
			registroDocumentacionPersonaBean = registroDocumentacionPersonaHome.create();
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Clears every remote reference before passivation; methods dereference these fields without
	 * null checks, so they work again only after ejbActivate restores them.
	 */
	public void ejbPassivate() {
		conectorBanco = null;
		relacionesCuenta = null;
		conectorOperadoraBean = null;
		busquedaPersonaBean = null;
		conectorCrediNet = null;
		operacionBitacoraBean = null;
		conectorPhxConsBean = null;
		consultaDocumentacionPersonaOpeBean = null;
		consultaCatalogosBean = null;
		registroDocumentacionPersonaBean = null;
	}

	/**
	 * Same cleanup as ejbPassivate when the container discards the instance.
	 */
	public void ejbRemove() {
		conectorBanco = null;
		relacionesCuenta = null;
		conectorOperadoraBean = null;
		busquedaPersonaBean = null;
		conectorCrediNet = null;
		operacionBitacoraBean = null;
		conectorPhxConsBean = null;
		consultaDocumentacionPersonaOpeBean = null;
		consultaCatalogosBean = null;
		registroDocumentacionPersonaBean = null;
	}

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	/**
	 * Performs the same ten lookups as ejbActivate; any failure becomes CreateException so the
	 * container refuses to create the bean instead of handing out one with null connectors.
	 */
	public void ejbCreate() throws CreateException {
		try {
			Context ctx = new InitialContext();
			PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext()
					.lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBanco = conectorBancoHome.create();
			ConsultaRelacionesCuentaSessionHome relacionesCuentaHome = (ConsultaRelacionesCuentaSessionHome) ctx
					.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
			relacionesCuenta = relacionesCuentaHome.create();
			BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome) ctx
					.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadoraBean = conectorOperadoraHome.create();
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) ctx
					.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();
			PHXCredinetHome conectorCrediNetHome = (PHXCredinetHome) getInitialContext().lookup("PHXCredinetHome");
			conectorCrediNet = conectorCrediNetHome.create();
			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) ctx
					.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();
			PHXConsultasSessionHome conectorPhxConsHome = (PHXConsultasSessionHome) ctx
					.lookup("ejb.PHXConsultasSessionRemoteHome");
			conectorPhxConsBean = conectorPhxConsHome.create();
			ConsultaDocumentacionPersonaOpeSessionHome consultaDocumentacionPersonaOpeHome = (ConsultaDocumentacionPersonaOpeSessionHome) ctx
					.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome");
			consultaDocumentacionPersonaOpeBean = consultaDocumentacionPersonaOpeHome.create();
			ConsultaCatalogosSessionHome consultaCatalogosHome = (ConsultaCatalogosSessionHome) ctx
					.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
			consultaCatalogosBean = consultaCatalogosHome.create();
			RegistroDocumentacionPersonaHome registroDocumentacionPersonaHome = (RegistroDocumentacionPersonaHome) ctx
					.lookup("ejb.RegistroDocumentacionPersonaRemoteHome");
			registroDocumentacionPersonaBean = registroDocumentacionPersonaHome.create();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * Lists every current relation the person has on accounts that are not closed, one
	 * CuentaContrato with its Producto per person-account-role row. tipoRes picks the container: 0
	 * gives an ArrayList in query order, 1 a HashMap keyed by account number plus role id, 3 a
	 * LinkedHashMap with the same keys kept in query order; any other value still runs the query
	 * but returns a bare Object, so callers must cast according to the code they passed.
	 */
	public Object obtenProductos(Persona persona, int tipoRes) throws ContratacionException {
		Connection _conn;

		ArrayList<CuentaContrato> alCuentas = new ArrayList<CuentaContrato>();
		HashMap<String, CuentaContrato> hmCuentas = new HashMap<String, CuentaContrato>();
		LinkedHashMap<String, CuentaContrato> lhmCuentas = new LinkedHashMap<String, CuentaContrato>();

		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductos inicia");

		// The connection is taken before the try so the finally block can close it; if
		// getConnection itself fails nothing is opened and the exception goes straight to the
		// caller.
		_conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer(
				"select p.no_cuenta, t.descripcion desc_cuenta, r.id_rol, r.descripcion desc_rol, p.participacion, c.status, t.es_eje ");
		query.append(" ,t.id_empresa, t.id_subtipo_origen, t.id_tipo_cuenta, t.id_tipo_origen, t.id_moneda, c.fecha_apertura, c.DISPONIBLE_INTERNET,c.cuenta_eje ");
		query.append(" from bup_persona_cuenta_rol p, bup_cuenta_contrato c, bup_rol r, bup_tipo_cuenta_contrato t");
		// The person id is concatenated into the SQL text, so the statement is prepared without
		// bind parameters.
		query.append(" where p.id_persona = " + persona.getIdPersona());
		query.append(" and c.no_cuenta = p.no_cuenta");
		query.append(" and r.id_rol = p.id_rol");
		query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		// rtrim makes a CHAR status padded with blanks, such as "VIG ", still match; only
		// relations in VIG and accounts not in CERRADA pass.
		query.append(" and rtrim(p.status) = 'VIG'");
		query.append(" and rtrim(c.status) != 'CERRADA'");
		// This ordering, by origin type, then account description, then account number, is what
		// the ArrayList and LinkedHashMap results preserve.
		query.append(" order by id_tipo_origen,desc_cuenta, no_cuenta ");

		log.debug("obtenProductos[" + query.toString() + "]");

		try {

			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			ResultSet rsRes = _Stmt.executeQuery();

			if (rsRes != null) {
				while (rsRes.next()) {

					CuentaContrato cuenta = new CuentaContrato();

					cuenta.setNoCuenta(rsRes.getString("no_cuenta"));
					// Quita el prefijo de origen (I-, IE-, IV-) del numero de cuenta
					if (cuenta.getNoCuenta().startsWith("I-") || cuenta.getNoCuenta().startsWith("IE-")
							|| cuenta.getNoCuenta().startsWith("IV-")) {
						// Strips the origin prefix up to the first hyphen: "IE-00123" has its
						// hyphen at index 2, so the stored number becomes "00123". Because of
						// this, "I-5" and "IV-5" become the same number and share a map key.
						cuenta.setNoCuenta(cuenta.getNoCuenta().substring(cuenta.getNoCuenta().indexOf("-") + 1));
					}
					cuenta.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
					cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
					cuenta.setIdRol(rsRes.getString("id_rol"));
					cuenta.setDescRol(rsRes.getString("desc_rol"));
					cuenta.setParticipacion(rsRes.getDouble("participacion"));
					cuenta.setStatus(rsRes.getString("status"));
					// Only an es_eje value of exactly "S" marks the account as eje; null or any
					// other value gives false.
					cuenta.setEsCuentaEje(rsRes.getString("es_eje") != null && rsRes.getString("es_eje").equals("S"));

					Producto producto = new Producto();
					producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
					Empresa empresa = new Empresa(rsRes.getInt("id_empresa"), "");
					producto.setEmpresa(empresa);
					producto.setEsEje(rsRes.getString("es_eje"));
					producto.setIdSubTipoOrigen(rsRes.getString("id_subtipo_origen"));
					producto.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
					producto.setIdTipoOrigen(rsRes.getString("id_tipo_origen"));
					// getInt returns 0 for a NULL currency column, so a missing currency arrives
					// as Integer 0 rather than null.
					producto.setIdMoneda(new Integer(rsRes.getInt("id_moneda")));
					cuenta.setProducto(producto);

					cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));

					cuenta.setEje(rsRes.getString("cuenta_eje"));

					// Codes 0, 1 and 3 are the only ones that store the row; with 2 or any other
					// value each mapped row is discarded.
					switch (tipoRes) {
					case 0:
						alCuentas.add(cuenta);

						break;
					case 1:
						// The key joins number and role, for example "00123" and "TIT" give
						// "00123TIT"; a second row with the same pair replaces the first.
						hmCuentas.put(cuenta.getNoCuenta() + cuenta.getIdRol(), cuenta);
						break;
					case 3:
						lhmCuentas.put(cuenta.getNoCuenta() + cuenta.getIdRol(), cuenta);
					}
				}
			}
			_Stmt.close();
		} catch (SQLException e) {

			// The SQLException message is not included here, unlike the other query methods, so
			// the caller sees only the generic text.
			throw new ContratacionException("Ocurrió un error al obtener los productos de la persona");
		} finally {
			try {
				// A failure while closing is ignored so it cannot hide the result or the exception
				// already thrown.
				_conn.close();
			} catch (SQLException sqle) {
			}

		}
		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductos termina");
		// Returns the container filled above; the default branch hands back a plain Object that
		// holds none of the rows.
		switch (tipoRes) {
		case 0:
			return alCuentas;
		case 1:
			return hmCuentas;
		case 3:
			return lhmCuentas;
		default:
			return new Object();
		}
	}

	/**
	 * Obtiene el producto de una persona para el numero de cuenta indicado,
	 * con la direccion y el tipo de envio del estado de cuenta.
	 * 
	 * @param persona.
	 * @return Object
	 */
	public Object obtenProducto(Persona persona, String noCuenta) throws ContratacionException {

		// Declared outside the try and set to null so the finally block closes only the resources
		// that were actually opened.
		Connection _conn = null;
		PreparedStatement _Stmt = null;
		ResultSet rsRes = null;

		// The result and its address are built before the query, so when no row matches the caller
		// receives an empty CuentaContrato with an empty Direccion rather than null.
		CuentaContrato cuenta = new CuentaContrato();
		Direccion dir = new Direccion();

		cuenta.setDireccion(dir);

		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProducto inicia");

		// The (+) outer joins keep the account when it has no statement address or no delivery
		// type; the address and delivery columns then come back NULL, and id_direccion reads as 0.
		// nvl turns a missing maneja_tdd or maneja_chequera into 'N'.
		StringBuffer query = new StringBuffer(
				"select c.id_sucursal, p.no_cuenta, t.descripcion desc_cuenta, r.id_rol, r.descripcion desc_rol, p.participacion, c.status, t.id_empresa, t.es_eje, t.id_subtipo_origen, t.id_tipo_origen, t.id_tipo_cuenta, t.id_moneda, c.medio_informacion,");
		query.append(" c.cuenta_eje");
		query.append(" ,d.id_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int, d.verificado_fe, d.colonia, d.ciudad, d.delegacion_municipio, d.entidad_federativa, d.codigo_postal, d.id_pais");
		query.append(" ,e.id_tipo_envio_edocta, e.descripcion desc_envio_edocta, e.id_original id_orig_envio_edocta, e.sistema_origen sorig_envio_edocta, c.regimen, nvl(t.maneja_tdd, 'N') maneja_tdd, nvl(t.maneja_chequera, 'N') maneja_chequera, c.fecha_apertura, c.rim_no, c.DISPONIBLE_INTERNET");
		query.append(" from bup_persona_cuenta_rol p, bup_cuenta_contrato c, bup_rol r, bup_tipo_cuenta_contrato t, bup_direccion d, bup_tipo_envio_edocta e");
		// The person id is concatenated while the account number is the single bind parameter, so
		// parameter index 1 is noCuenta.
		query.append(" where p.id_persona = " + persona.getIdPersona());
		query.append(" and p.no_cuenta = ?");
		query.append(" and c.no_cuenta = p.no_cuenta");
		query.append(" and r.id_rol = p.id_rol");
		query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		// Here the statuses are compared without rtrim, unlike obtenProductos, so padded values
		// would not match.
		query.append(" and p.status = 'VIG'");
		query.append(" and c.status != 'CERRADA'");
		query.append(" and d.id_direccion(+) = c.id_direccion_edocta");
		query.append(" and e.id_tipo_envio_edocta(+) = c.id_tipo_envio_edocta");

		Utilerias.despliegaMensajeConsola("obtenProducto[" + query.toString() + "]");

		try {

			_conn = OracleConnection.getUniqueInstance().getConnection();
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			rsRes = _Stmt.executeQuery();

			if (rsRes != null) {
				// The person can hold several roles on one account; every row writes into the same
				// objects, so the last row's role, participation and address remain.
				while (rsRes.next()) {
					dir.setIdDireccion(rsRes.getInt("id_direccion"));
					// Keeps the address id as loaded so callers can later tell whether the
					// statement address was changed.
					cuenta.setIdDireccionOriginal(dir.getIdDireccion());
					dir.setEsFiscal(rsRes.getString("es_fiscal"));
					dir.setCalle(rsRes.getString("calle_y_numero"));
					dir.setNumeroExterior(rsRes.getString("numero_ext"));
					dir.setNumeroInterior(rsRes.getString("numero_int"));
					dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
					// When the address is valid for electronic invoicing, street, exterior number
					// and interior number are joined with spaces, e.g. "Reforma 222 5". A null
					// number is left out.
					if (dir.getEsDirValidaFE()) {
						dir.setCalleYNumero(dir.armaCalleYNumero());
					} else {
						dir.setCalleYNumero(dir.getCalle());
					}
					dir.setColonia(rsRes.getString("colonia"));
					dir.setCiudad(rsRes.getString("ciudad"));
					dir.setDelegacion(rsRes.getString("delegacion_municipio"));
					dir.setEntFederativa(rsRes.getString("entidad_federativa"));
					dir.setCodigoPostal(rsRes.getString("codigo_postal"));
					dir.setIdPais(rsRes.getString("id_pais"));

					cuenta.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
					// A NULL branch becomes Integer 0 because getInt returns 0 for NULL.
					cuenta.setIdSucursal(new Integer(rsRes.getInt("id_sucursal")));
					cuenta.setRegimenCuenta(rsRes.getString("regimen"));

					cuenta.setNoCuenta(rsRes.getString("no_cuenta"));
					cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
					cuenta.setIdRol(rsRes.getString("id_rol"));
					cuenta.setDescRol(rsRes.getString("desc_rol"));
					cuenta.setParticipacion(rsRes.getDouble("participacion"));
					cuenta.setStatus(rsRes.getString("status"));
					cuenta.setMedioInformacion(rsRes.getString("medio_informacion"));
					cuenta.setEje(rsRes.getString("cuenta_eje"));

					Producto producto = new Producto();
					producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
					Empresa empresa = new Empresa(rsRes.getInt("id_empresa"), "");
					producto.setEmpresa(empresa);
					producto.setEsEje(rsRes.getString("es_eje"));
					producto.setIdSubTipoOrigen(rsRes.getString("id_subtipo_origen"));
					producto.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
					producto.setIdTipoOrigen(rsRes.getString("id_tipo_origen"));
					// Valor para saber si la cuenta maneja TDD
					producto.setManejaTDD(rsRes.getString("maneja_tdd"));
					producto.setManejaChequera(rsRes.getString("maneja_chequera"));

					producto.setIdMoneda(new Integer(rsRes.getInt("id_moneda")));
					cuenta.setProducto(producto);

					TipoEnvioEdocta tipoEnvioEdocta = new TipoEnvioEdocta();
					tipoEnvioEdocta.setDescripcion(rsRes.getString("desc_envio_edocta"));
					tipoEnvioEdocta.setIdOriginal(rsRes.getString("id_orig_envio_edocta"));
					tipoEnvioEdocta.setIdTipoEnvioEdocta(rsRes.getString("id_tipo_envio_edocta"));
					tipoEnvioEdocta.setSistemaOrigen(rsRes.getString("sorig_envio_edocta"));
					cuenta.setTipoEnvioEdocta(tipoEnvioEdocta);

					// rim_no NULL likewise reads as 0.
					cuenta.setRimNo(rsRes.getInt("rim_no"));

					cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));

				}
			}
		} catch (SQLException e) {

			// Wraps the SQL error with its message; statements and the connection are still
			// released by the finally block.
			throw new ContratacionException(
					"Ocurrió un error al obtener los productos de la persona [" + e.getMessage() + "]");
		} finally {
			// Closes the result set, the statement and the connection in that order, returning the
			// connection through closeConnection; a failure here is only printed, so it never
			// replaces the method's outcome.
			try {
				if (rsRes != null)
					rsRes.close();
				if (_Stmt != null)
					_Stmt.close();
				if (_conn != null)
					OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
			// Logged in finally, so the end message appears even when the query failed.
			Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProducto termina");
		}

		return cuenta;
	}

    /**
     * Loads one account by number alone, with no person, so role, role description and
     * participation stay unset; unlike obtenProducto it also copies tipo de cuenta, origin type
     * and subtype onto the CuentaContrato itself. An unknown or CERRADA account returns an empty
     * CuentaContrato with an empty Direccion.
     */
    public CuentaContrato obtenCuentaContrato(String noCuenta) throws ContratacionException {
        CuentaContrato cuenta = new CuentaContrato();
        Direccion dir = new Direccion();
        cuenta.setDireccion(dir);
        Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenCuentaContrato inicia");
        // Opened before the try so the finally block can close it on every path, including the
        // ContratacionException thrown by the inner prepare and execute handlers.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer( "select " +
            "c.no_cuenta, t.descripcion desc_cuenta, c.status, c.id_sucursal, " +
            "t.id_empresa, t.es_eje, t.id_subtipo_origen, t.id_tipo_origen, t.id_tipo_cuenta, t.id_moneda, c.medio_informacion, " +
            "c.cuenta_eje");
        query.append( " ,d.id_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int, d.verificado_fe," +
            " d.colonia, d.ciudad, d.delegacion_municipio, d.entidad_federativa, d.codigo_postal, d.id_pais");
        query.append( " ,e.id_tipo_envio_edocta, e.descripcion desc_envio_edocta, " +
            "e.id_original id_orig_envio_edocta, e.sistema_origen sorig_envio_edocta, " +
            "c.regimen, c.rim_no, c.fecha_apertura, c.DISPONIBLE_INTERNET" );
        query.append( " from bup_cuenta_contrato c, bup_tipo_cuenta_contrato t, bup_direccion d, bup_tipo_envio_edocta e");
        // The account number is the only bind parameter; the status filter excludes closed
        // accounts but accepts any other status.
        query.append( " where c.no_cuenta = ?");
        query.append( " and t.id_tipo_cuenta = c.id_tipo_cuenta");
        query.append( " and c.status != 'CERRADA'" );
        query.append( " and d.id_direccion(+) = c.id_direccion_edocta" );
        query.append( " and e.id_tipo_envio_edocta(+) = c.id_tipo_envio_edocta");
        try {
            PreparedStatement _Stmt = null;
            try {
                _Stmt = _conn.prepareStatement( query.toString() );
            } catch(Exception e) {
                Utilerias.despliegaMensajeConsola( "Excepcion en obtenCuentaContrato PreparedStatement");
                e.printStackTrace();
                throw new ContratacionException("Ocurrió un error al obtener los productos de la persona [" + e.getMessage() + "]");
            }
            ResultSet rsRes = null;
            try {
                _Stmt.setString(1, noCuenta);
                rsRes = _Stmt.executeQuery();
            } catch(Exception e) {
                Utilerias.despliegaMensajeConsola( "Excepcion en obtenCuentaContrato ExecuteQuery");
                e.printStackTrace();
                throw new ContratacionException("Ocurrió un error al obtener los productos de la persona [" + e.getMessage() + "]");
            }
            if (rsRes != null) {
                // Account numbers are expected to give one row; if more come back, the last row's
                // values remain.
                while (rsRes.next()) {
                    dir.setIdDireccion(rsRes.getInt("id_direccion"));
                    cuenta.setIdDireccionOriginal(dir.getIdDireccion());
                    dir.setEsFiscal(rsRes.getString("es_fiscal"));
                	dir.setCalle(rsRes.getString("calle_y_numero"));
                	dir.setNumeroExterior(rsRes.getString("numero_ext"));
                	dir.setNumeroInterior(rsRes.getString("numero_int"));
                	dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
                	if(dir.getEsDirValidaFE()){
                		dir.setCalleYNumero(dir.armaCalleYNumero());
                	} else {
                		dir.setCalleYNumero(dir.getCalle());
                	}
                    dir.setColonia(rsRes.getString("colonia"));
                    dir.setCiudad(rsRes.getString("ciudad"));
                    dir.setDelegacion(rsRes.getString("delegacion_municipio"));
                    dir.setEntFederativa(rsRes.getString("entidad_federativa"));
                    dir.setCodigoPostal(rsRes.getString("codigo_postal"));
                    dir.setIdPais(rsRes.getString( "id_pais"));
                    cuenta.setFechaApertura( rsRes.getTimestamp( "fecha_apertura"));
                    cuenta.setRegimenCuenta( rsRes.getString( "regimen"));
                    cuenta.setNoCuenta(rsRes.getString("no_cuenta"));
                    cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
                    cuenta.setStatus(rsRes.getString("status"));
                    cuenta.setMedioInformacion(rsRes.getString("medio_informacion"));
                    cuenta.setEje(rsRes.getString("cuenta_eje"));
                    cuenta.setIdSucursal( new Integer(rsRes.getInt("id_sucursal")));
                    Producto producto = new Producto();
                    producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
                    Empresa empresa = new Empresa(rsRes.getInt("id_empresa"), "");
                    producto.setEmpresa(empresa);
                    producto.setEsEje(rsRes.getString("es_eje"));
                    producto.setIdSubTipoOrigen(rsRes.getString("id_subtipo_origen"));
                    producto.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
                    producto.setIdTipoOrigen(rsRes.getString("id_tipo_origen"));
                    producto.setIdMoneda( new Integer(rsRes.getInt("id_moneda")));
                    cuenta.setProducto(producto);
                    // The same three ids are stored on both the Producto and the CuentaContrato,
                    // so callers may read either.
                    cuenta.setIdTipoCuenta(rsRes.getString( "id_tipo_cuenta"));
                    cuenta.setIdTipoOrigen(rsRes.getString( "id_tipo_origen"));
                    cuenta.setIdSubTipoOrigen(rsRes.getString( "id_subtipo_origen"));
                    TipoEnvioEdocta tipoEnvioEdocta = new TipoEnvioEdocta();
                    tipoEnvioEdocta.setDescripcion(rsRes.getString( "desc_envio_edocta"));
                    tipoEnvioEdocta.setIdOriginal(rsRes.getString( "id_orig_envio_edocta"));
                    tipoEnvioEdocta.setIdTipoEnvioEdocta(rsRes.getString( "id_tipo_envio_edocta"));
                    tipoEnvioEdocta.setSistemaOrigen(rsRes.getString( "sorig_envio_edocta"));
                    cuenta.setTipoEnvioEdocta( tipoEnvioEdocta);
                    cuenta.setRimNo( rsRes.getInt( "rim_no"));
                    cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));
                }
            }
            _Stmt.close();
        } catch (SQLException e) {
            // Only SQLException is converted here. Errors from the prepare and execute steps above
            // are logged to the console and rethrown as ContratacionException.
            throw new ContratacionException("Ocurrió un error al obtener los productos de la persona [" + e.getMessage() + "]");
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                //Imposible cerrar la conexion abierta!
            }
            Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenCuentaContrato termina");
        }
        return cuenta;
    }
    /**
     * Builds a CuentaBancoEje from two sources: the remote bank information for the account and
     * the local bup_cuenta_eje row. The account number is set first so completaNombreTarjeta can
     * search by it; the same connection is shared with that call and closed in finally.
     */
    public Object obtenProductoBanco(Persona persona, String noCuenta) throws ContratacionException {
        CuentaBancoEje cuenta = new CuentaBancoEje();
        cuenta.setAcctNo(noCuenta);
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoBanco inicia");
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            //Obtenemos los datos de la cuenta EJE y de Bup_cuenta_eje.
            InformacionBancoCuenta infBcoCuenta = conectorPhxConsBean.obtieneInformacionBancoCuenta(noCuenta);
            // Copies checkbook name, card name, signer count, regime, fiscal statement flag and
            // additional card count from the remote answer; the two counts are wrapped as Integer
            // objects.
            cuenta.setNombreChequera(infBcoCuenta.getNombreChequera());
            cuenta.setNombreTarjeta(infBcoCuenta.getNombreTarjeta());
            cuenta.setNumFirmantes(new Integer(infBcoCuenta.getNoFirmasParaCuenta()));
            cuenta.setRegimen(infBcoCuenta.getRegimenCta());
            // Any case of "S" gives TRUE; null or any other value gives FALSE.
            cuenta.setEdoCtaFiscal("S".equalsIgnoreCase(infBcoCuenta.getEdoCtaFiscal())?new Boolean(true):new Boolean(false));
            cuenta.setNumAdicionales(new Integer(infBcoCuenta.getNoAdicionales()));
            // Card data is completed only when a regime is present and, after trimming and
            // ignoring case, is not "mancomunada": " Individual " runs the lookup, while null or
            // "MANCOMUNADA" keeps the card name from the remote answer. completaNombreTarjeta
            // returns the same instance it fills.
            if(infBcoCuenta.getRegimenCta()!=null && !infBcoCuenta.getRegimenCta().trim().equalsIgnoreCase("mancomunada"))
                cuenta = completaNombreTarjeta(cuenta, _conn);

            // Reads the CLABE and the protected checkbook flag; with no row these two fields are
            // left untouched.
            StringBuffer query = new StringBuffer("select clabe, maneja_chequera_protegida from bup_cuenta_eje where no_cuenta = ?");
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1,noCuenta);
            ResultSet rsRes = _Stmt.executeQuery();
            if (rsRes != null && rsRes.next()) {
                cuenta.setClabe(rsRes.getString("clabe"));
                // Column 2 is maneja_chequera_protegida; only an exact "S" gives TRUE, everything
                // else FALSE.
                if(rsRes.getString(2) != null && rsRes.getString(2).equals("S")){
                    cuenta.setTipoChequera(new Boolean(true));
                }
                else
                    cuenta.setTipoChequera(new Boolean(false));
            }
        }catch (RemoteException re){
            throw new ContratacionException("No se pudo obtener la información de la cuenta [" + re.getMessage() + "]");
        }catch (PHXConsultasExcepcion re){
            throw new ContratacionException("No se pudo obtener la información de la cuenta [" + re.getMessage() + "]");
        }catch (SQLException sqle){
            throw new ContratacionException("No se pudo obtener la CLABE de la cuenta [" + sqle.getMessage() + "]");
        }finally {
            try {
                // Closing failures are printed and ignored; a ContratacionException from
                // completaNombreTarjeta is not caught above and reaches the caller unchanged.
                _conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoBanco termina");
        return cuenta;
    }
    /**
     * Returns the person's documents for one account: first the mandatory ones still missing, then
     * the held ones that are also mandatory. It sets the person's main role from the account
     * relation, which changes the Persona passed in, and may save an identification document
     * through obtenerDocumentosQueTiene, so usuario must be non-null on that path.
     */
    public ArrayList obtenDocumentos(Persona persona, int idEmpresa, String cuenta, Usuario usuario) throws ContratacionException {
        List documentosFaltantes = new ArrayList();
        List documentosTiene = new ArrayList();
        List alDocumentos = new ArrayList();
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenDocumentos inicia");
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        // Must run before the query because bind parameter 1 is persona.getRolPrincipal(); if the
        // person has no relation on the account the role keeps its previous value.
        obtenerRol(persona, _conn, cuenta);
        StringBuffer query = new StringBuffer("select id_tipo_documento ");
        query.append(" from bup_check_list");
        // The checklist rows are restricted to company 6, institution GENERAL and mandatory
        // entries only.
        query.append(" where id_empresa = 6");
		query.append(" and id_rol = ?");
		query.append(" and id_institucion = 'GENERAL'");
		query.append(" and opcional_obligatorio = 'OBLIGAT'");
		query.append(" and tipo_persona = ?");
		// A type counts as present when it appears in the person's temporary documents, in the
		// account's contract file, or as a COMDOM document on one of the person's addresses; for
		// example an RFC already in bup_expediente_cuenta_contrato for the account is not reported
		// missing.
		query.append(" and id_tipo_documento not in");
		query.append("(select distinct id_tipo_documento");
        query.append(" from bup_persona_documento_tmp");
        query.append(" where id_persona = ?");
        query.append(" union");
        query.append(" select distinct id_tipo_documento");
        query.append(" from bup_expediente_cuenta_contrato");
        query.append(" where no_cuenta = ?");
        query.append(" union");
        query.append(" select id_tipo_documento");
        query.append(" from bup_direccion");
        query.append(" where id_persona = ?");
        query.append(" and id_tipo_documento = ?)");

        try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, persona.getRolPrincipal());
			// The checklist stores type "AE" persons under "PFE", so that value is bound instead;
			// every other type is bound as it is.
			if ("AE".equals(persona.getTipoPersona())) {
				_Stmt.setString(2, "PFE");
			} else {
				_Stmt.setString(2, persona.getTipoPersona());
			}
			_Stmt.setInt( 3, persona.getIdPersona());
			_Stmt.setString( 4, cuenta);
            _Stmt.setInt( 5, persona.getIdPersona());
            _Stmt.setString(6, "COMDOM");
            ResultSet rsRes = _Stmt.executeQuery();
            if (rsRes != null) {
                // Each missing type gets its description from bup_tipo_documento through a
                // separate connection, one query per row.
                while (rsRes.next()) {
                    DocumentoPersona docPersona = new DocumentoPersona();
                    docPersona.setIdTipoDocumento(rsRes.getString( "id_tipo_documento"));
                    docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
                    // Identification types are filtered by person: COMIDEEX is kept only when the
                    // country id is not "48" (null included), COMIDEMX only for country "48" when
                    // esMenorDeEdad is false, and COMIDMEN only for minors; every other type is
                    // always kept as missing. esMenorDeEdad runs only when the country test
                    // passes, and opens its own connection.
                    if("COMIDEEX".equals(docPersona.getIdTipoDocumento())) {
                    	//el comprobante de identificacion de extranjero solo aplica si no es mexicano
                        if(!"48".equals(persona.getIdPais())) {
                        	docPersona.setTiene(new Boolean(false));
                        	documentosFaltantes.add(docPersona);
                        }
                    } else if ("COMIDEMX".equals(docPersona.getIdTipoDocumento())){
                    	//si la persona es mexicana y menor de edad, no mostramos este documento comprobante de identificacion
        				if("48".equals(persona.getIdPais()) && !esMenorDeEdad(persona.getIdPersona())) {
        					docPersona.setTiene(new Boolean(false));
                        	documentosFaltantes.add(docPersona);
        				}
        			}
        			else if("COMIDMEN".equals(docPersona.getIdTipoDocumento())) {
        				//si es menor de edad mostramos solo el comprobante con identificacion menor
        				if(esMenorDeEdad(persona.getIdPersona())) {
        					docPersona.setTiene(new Boolean(false));
                        	documentosFaltantes.add(docPersona);
        				}
        			}
                    else{
                    	docPersona.setTiene(new Boolean(false));
                    	documentosFaltantes.add(docPersona);
                    }
                }
                //Obtenemos los documentos que debe tener la PM/PF
                List documentosQueDebeTener = obtenerDocumentosQueDebeTener (_conn, persona, cuenta);
                //Procedemos a obtener los documentos con los que cuenta la persona y llenamos la informacion correspondiente a los mismos
                //AL final en el documentosTiene quedan todos los documentos con los que se cuenta
                obtenerDocumentosQueTiene(_conn, persona, cuenta, documentosTiene,usuario);

                //Ahora verificamos los documentos que tiene contra la lista de los que debe tener (documentosQueDebeTener) la persona/cuenta
                List documentosTieneFinal = verificaDocumentosQueDebeTener(documentosQueDebeTener, documentosTiene);
                // Before this merge, the required types, the held documents (possibly adding and
                // saving one derived from the person's record) and their intersection are computed
                // on the same connection; armaDocumentacionFinal then drops COMIDEMX or COMIDEEX
                // from the missing list when that type is held and appends missing then held to
                // alDocumentos.
                armaDocumentacionFinal(alDocumentos, documentosFaltantes, documentosTieneFinal);
            }
        } catch (SQLException se) {
            throw new ContratacionException("Ocurrió un error al obtener los documentos de la persona [" + se.getMessage() + "]");
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                //Imposible cerrar la conexion abierta!
            }
        }
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenDocumentos termina");
        // The cast holds because alDocumentos was created as an ArrayList.
        return (ArrayList)alDocumentos;
    }
    /**
     * Appends to documentosTiene every document type the person or account already holds, each
     * marked as held. If none of them satisfies identification for the person's country, it
     * derives one from bup_persona_fisica or bup_persona_moral, adds it to the list and saves it
     * through registroDocumentacionPersonaBean; the caller's connection is used for the query and
     * left open.
     */
    private void obtenerDocumentosQueTiene(Connection _conn, Persona persona, String cuenta, List documentosTiene,Usuario usuario) throws ContratacionException {
        boolean yaTieneComprobanteIdentificacion = false;
        ComprobanteIdentificacion comprobanteIdentificacion = null;
        // UNION removes duplicate types across the three sources, so each type appears at most
        // once here.
        StringBuffer query = new StringBuffer("select distinct id_tipo_documento ");
        query.append(" from bup_persona_documento_tmp");
        query.append(" where id_persona = ?");
        query.append(" union");
        query.append(" select distinct id_tipo_documento");
        query.append(" from bup_expediente_cuenta_contrato");
        query.append(" where no_cuenta = ?");
        query.append(" union");
        query.append(" select distinct id_tipo_documento");
        query.append(" from bup_direccion");
        query.append(" where id_persona = ?");
        query.append(" and id_tipo_documento = ?");

        try {
            // Bind order: person id, account number, person id, then the literal COMDOM for the
            // address branch.
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());
            _Stmt.setString(2, cuenta);
            _Stmt.setInt(3, persona.getIdPersona());
            _Stmt.setString(4, "COMDOM");
            ResultSet rsRes = _Stmt.executeQuery();
            if (rsRes != null) {
                while (rsRes.next()) {
                    DocumentoPersona docPersona = new DocumentoPersona();
                    docPersona.setIdTipoDocumento(rsRes.getString( "id_tipo_documento"));
                    docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
                    docPersona.setTiene(new Boolean(true));
                    documentosTiene.add(docPersona);
                }
            }
        } catch (SQLException se) {
            throw new ContratacionException("Ocurrió un error al obtener los documentos de la persona [" + se.getMessage() + "]");
        }

        //Verificamos si ya hay un comprobante de Identificacion ya satisfecho ya sea IFE, pasaporte, etc!
        for(int i=0;i<documentosTiene.size();i++){
            // For country "48" either COMIDEMX or COMIDMEN satisfies identification; for any other
            // country, including null, only COMIDEEX does. The loop stops at the first match.
            DocumentoPersona docPer = (DocumentoPersona)documentosTiene.get(i);
            if("48".equals(persona.getIdPais())){
                if("COMIDEMX".equals(docPer.getIdTipoDocumento())){
                    yaTieneComprobanteIdentificacion = true;
                    break;
                }
                else if ("COMIDMEN".equals(docPer.getIdTipoDocumento())) {
                	yaTieneComprobanteIdentificacion = true;
                    break;

                }
            }else{
                if(("COMIDEEX".equals(docPer.getIdTipoDocumento()))){
                    yaTieneComprobanteIdentificacion = true;
                    break;
                }
            }
        }

        // The person type "PM" reads the company record; every other type, including "PF", "AE"
        // and null, reads the individual record.
        if(!yaTieneComprobanteIdentificacion){
    		if("PM".equals(persona.getTipoPersona()))
    			comprobanteIdentificacion = obtenerComprobantesDesdePersonaMoral(persona.getIdPersona());
    		else
    			comprobanteIdentificacion = obtenerComprobantesDesdePersonaFisica(persona.getIdPersona());
        }

        // A null comprobante means the record had no usable identification, so nothing is added or
        // saved.
        if ( !yaTieneComprobanteIdentificacion && comprobanteIdentificacion!= null) {
            DocumentoPersona docPer = new DocumentoPersona();
            //si existe es la identificacion obtenida desde la persona!!
            if(persona instanceof PersonaFisica) {
                // This branch is chosen by the runtime class of persona, a separate test from the
                // tipoPersona check above.
                docPer.setFechaExpedicionDocumento( comprobanteIdentificacion.getFechaExpideIdentificacion());
                if("48".equals(persona.getIdPais())) {
                    docPer.setIdDocumento(comprobanteIdentificacion.getIdTipoIdentifica());
                    docPer.setNoComprobante(comprobanteIdentificacion.getNoIdentificacion());

                    // Identification types "IE1" and "IE2" map to COMIDMEN; any other value, null
                    // included, maps to COMIDEMX.
                    if(!"IE1".equals(docPer.getIdDocumento()) && !"IE2".equals(docPer.getIdDocumento()))
                    	docPer.setIdTipoDocumento("COMIDEMX");
                    else
                    	docPer.setIdTipoDocumento("COMIDMEN");

                    docPer.setDescripcion( establecerDescripcion( docPer.getIdTipoDocumento()));
                }
                // For a non-null country other than "48", the migratory form number is used as the
                // document number. With a null country neither block runs, so the added document
                // carries only its issue date.
                if( !"48".equals(persona.getIdPais()) && persona.getIdPais()!=null) {
                    //como no es mexicano le corresponde el comprobante de identificacion de extranjero
                    docPer.setIdDocumento(comprobanteIdentificacion.getIdTipoIdentifica());
                    docPer.setNoComprobante(comprobanteIdentificacion.getNoFormaMigratoria());
                    docPer.setIdTipoDocumento("COMIDEEX");
                    docPer.setDescripcion(establecerDescripcion(docPer.getIdTipoDocumento()));
                }
            }
            //Si no es Persona fisica tomamos datos de la moral!!!
            else {
                // For a company the document is fixed as type ESCCONST, document EC1, numbered
                // with the acta constitutiva.
                docPer.setIdTipoDocumento("ESCCONST");
                docPer.setIdDocumento("EC1");
                docPer.setNoComprobante(comprobanteIdentificacion.getNoActaConstitutiva());
                docPer.setFechaExpedicionDocumento(comprobanteIdentificacion.getFechaExpideIdentificacion());
                docPer.setDescripcion(establecerDescripcion( docPer.getIdTipoDocumento()));
            }
            // Added to the held list before it is saved, so a failed save still leaves it in the
            // caller's list until the exception propagates.
            documentosTiene.add(docPer);

            DocumentacionPersona per = new DocumentacionPersona();
            per.setIdPersona(persona.getIdPersona());
            // usuario is dereferenced here, so it must be non-null whenever a document is derived.
            per.setUsuario(usuario.getIdUsuario());
            per.setNoCuenta(cuenta);
            try {
                // Saving a document from inside this read path; a RemoteException is wrapped with
                // its message, a ContratacionException passes through unchanged.
                registroDocumentacionPersonaBean.actualizaDocumento(docPer,per);
            } catch (RemoteException re) {
                throw new ContratacionException("Ocurrió un error al querer actualizar el documento ["+re.getMessage()+"]");
            } catch (ContratacionException ce) {
                throw ce;
            }
        }
    }

    /**
     * Returns the mandatory checklist types for the person's main role and type, each as a
     * DocumentoPersona carrying only its type id. COMIDEEX is kept only when the country id is not
     * "48", COMIDMEN only for minors, and every other type, including COMIDEMX, always. The result
     * is null only if the driver returned no result set.
     */
    private List obtenerDocumentosQueDebeTener(Connection _conn, Persona persona, String cuenta) throws ContratacionException {
        List documentosQueDebeTener = null;

        StringBuffer query = new StringBuffer("select id_tipo_documento");
        query.append(" from bup_check_list");
        query.append(" where id_empresa = 6");
        query.append(" and id_rol = ?");
        query.append(" and id_institucion = 'GENERAL'");
        query.append(" and opcional_obligatorio = 'OBLIGAT'");
        query.append(" and tipo_persona = ?");

        try {
            PreparedStatement _stmt = _conn.prepareStatement(query.toString());
            _stmt.setString(1, persona.getRolPrincipal());
    		// The same "AE" to "PFE" substitution as obtenDocumentos, so both lists describe the
    		// same checklist rows.
    		if ("AE".equals(persona.getTipoPersona())) {
    			_stmt.setString(2, "PFE");
    		} else {
    			_stmt.setString(2, persona.getTipoPersona());
    		}
            ResultSet rsRes = _stmt.executeQuery();
            if (rsRes != null) {
                documentosQueDebeTener = new ArrayList();
                while (rsRes.next()) {
                		DocumentoPersona docPersona = new DocumentoPersona();
                        String idTipoDoc = rsRes.getString( "id_tipo_documento");
                        if( "COMIDEEX".equals(idTipoDoc)) {
                        	//el comprobante de identificacion de extranjero solo aplica si no es mexicano
                            if(!"48".equals(persona.getIdPais())) {
                                docPersona.setIdTipoDocumento(idTipoDoc);
                            	documentosQueDebeTener.add(docPersona);
                            }
                        }
                    	else if("COMIDMEN".equals(idTipoDoc)) {
            				//si es menor de edad mostramos solo el comprobante con identificacion menor
            				if(esMenorDeEdad(persona.getIdPersona())) {
            					docPersona.setIdTipoDocumento(idTipoDoc);
            					documentosQueDebeTener.add(docPersona);
            				}
            			}
                        else {
							// Every type that needs no country or age check is required
							// unconditionally.
							docPersona.setIdTipoDocumento(idTipoDoc);
                        	documentosQueDebeTener.add(docPersona);
                        }
                }
            }
	    } catch (SQLException se) {
            throw new ContratacionException("Ocurrió un error al obtener los documentos que debe tener [" + se.getMessage() + "]");
        }
        return documentosQueDebeTener;
    }

  /** Verifica los documentos que DEBE tener la persona de acuerdo a la organizacion
   * y que tiene dentro de la organizacion
   * @param documentosDebeTener los documentos que debe tener la persona
   * @param documentosTiene los documentos que tiene la persona
   * @return los documentos que tiene la persona y que debe tener
   */
  private List verificaDocumentosQueDebeTener(List documentosDebeTener, List documentosTiene) {
    // Keeps the held documents whose type is required, in required-list order: required [RFC,
    // COMDOM] and held [COMDOM, RFC, ACTACONS] give [RFC, COMDOM]. A held document is added once
    // for each required entry of its type. Every required entry must carry a non-null type because
    // equals is called on it.
    List documentosTieneFinal = new ArrayList();
    for (int i = 0; i < documentosDebeTener.size(); i++) {
      for (int j = 0; j < documentosTiene.size(); j++) {
        DocumentoPersona docDebe = (DocumentoPersona)documentosDebeTener.get(i);
        DocumentoPersona docTiene = (DocumentoPersona)documentosTiene.get(j);
        if (docDebe.getIdTipoDocumento().equals(docTiene.getIdTipoDocumento())) {
          documentosTieneFinal.add(docTiene);
        }
      }
    }
    return documentosTieneFinal;
  }
  /**Obtiene el rol de la persona en la cuenta y lo asigna como su rol principal
   * @param persona la persona a la que se le asigna el rol
   * @param _conn la conexion a utilizar
   * @param cuenta el numero de cuenta
   * @throws ContratacionException en caso de que ocurra un error al consultar el rol
   */
  private void obtenerRol(Persona persona, Connection _conn, String cuenta) throws ContratacionException{
    // Reads the person's role on the account without any status filter and writes it into the
    // Persona passed in.
    StringBuffer query = new StringBuffer("select id_rol from bup_persona_cuenta_rol");
    query.append(" where no_cuenta = ?");
    query.append(" and id_persona = ?");

    try{
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1,cuenta);
      _Stmt.setInt(2, persona.getIdPersona());
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes!=null){

        // With several roles on the account the last row read wins; with none, rolPrincipal keeps
        // its previous value. The caller owns and closes the connection.
        while(rsRes.next()){
          persona.setRolPrincipal(rsRes.getString("id_rol"));
        }
      }

    }catch(SQLException se){
      throw new ContratacionException("Ocurri\u00f3 un error al obtener los documentos de la persona ["+se.getMessage() + "]");
    }
  }
  /**
   * Returns true when no mandatory document is missing for the given relation, using the same
   * missing-document query as obtenDocumentos with values taken from the PersonaCuentaRol. Unlike
   * obtenDocumentos, the person type is bound without the "AE" substitution and COMIDEMX is
   * counted for country "48" regardless of age.
   */
  public boolean obtenerSituacionDocumentacion(PersonaCuentaRol personaCuentaRol, int empresa) throws ContratacionException{
    List documentosFaltantes = null;
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenDocumentos inicia");
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select id_tipo_documento ");
    query.append(" from bup_check_list");
    query.append(" where id_empresa = 6");
    query.append(" and id_rol = ?");
    query.append(" and id_institucion = 'GENERAL'");
    query.append(" and opcional_obligatorio = 'OBLIGAT'");
    query.append(" and tipo_persona = ?");
    // A type is present when found in temporary documents, the account file or as a COMDOM address
    // document; only the remainder is evaluated below.
    query.append(" and id_tipo_documento not in");
    query.append("(select distinct id_tipo_documento");
    query.append(" from bup_persona_documento_tmp");
    query.append(" where id_persona = ?");
    query.append(" union");
    query.append(" select distinct id_tipo_documento");
    query.append(" from bup_expediente_cuenta_contrato");
    query.append(" where no_cuenta = ?");
    query.append(" union");
    query.append(" select id_tipo_documento");
    query.append(" from bup_direccion");
    query.append(" where id_persona = ?");
    query.append(" and id_tipo_documento = ?)");
    try{
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1,personaCuentaRol.getIdRol());
      // The type is bound exactly as stored in PersonaCuentaRol.
      _Stmt.setString(2,personaCuentaRol.getTipoPersona());
      _Stmt.setInt(3, personaCuentaRol.getIdPersona());
      _Stmt.setString(4, personaCuentaRol.getNoCuenta());
      _Stmt.setInt(5, personaCuentaRol.getIdPersona());
      _Stmt.setString(6, "COMDOM");
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes!=null){
          // The list exists only when a result set came back; otherwise it stays null and the
          // method reports complete documentation.
          documentosFaltantes = new ArrayList();
          while(rsRes.next()){
            DocumentoPersona docPersona = new DocumentoPersona();
            docPersona.setIdTipoDocumento(rsRes.getString("id_tipo_documento"));
            docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
            // Same identification filter as above: COMIDEEX needs a country other than "48",
            // COMIDEMX needs "48", COMIDMEN needs a minor, and all other types count as missing.
            if ("COMIDEEX".equals(docPersona.getIdTipoDocumento())){
              if (!"48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
              }
            } else if ("COMIDEMX".equals(docPersona.getIdTipoDocumento())) {
              if ("48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
              }
            } else if ("COMIDMEN".equals(docPersona.getIdTipoDocumento())) {
              if (esMenorDeEdad(personaCuentaRol.getIdPersona())) {
                docPersona.setIdTipoDocumento(docPersona.getIdTipoDocumento());
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
              }
            }  else {
              docPersona.setTiene(new Boolean(false));
              documentosFaltantes.add(docPersona);
            }
          }
      }
      // For example, if the only missing row is COMIDEEX and the country is "48", it is filtered
      // out, the list is empty and true is returned.
      if (documentosFaltantes != null && documentosFaltantes.size() > 0) return false;
      else return true;
    }catch(SQLException se){
      throw new ContratacionException("Ocurri\u00f3 un error al obtener los documentos de la persona ["+se.getMessage() + "]");
    }finally{
      try{
        _conn.close();
      }catch(SQLException sqle){}
    }
  }
  /**
   * Runs the same query and filters as obtenerSituacionDocumentacion but returns the role, a
   * completeness flag and the descriptions of the missing documents in a DocumentosFaltantes.
   */
  public DocumentosFaltantes obtenerSituacionDocumentacion2(PersonaCuentaRol personaCuentaRol, int empresa) throws ContratacionException{
    List documentosFaltantes = null;
    DocumentosFaltantes docFaltantes;
    List documentosFaltantesDto = null;
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenDocumentos inicia");
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select id_tipo_documento ");
    query.append(" from bup_check_list");
    query.append(" where id_empresa = 6");
    query.append(" and id_rol = ?");
    query.append(" and id_institucion = 'GENERAL'");
    query.append(" and opcional_obligatorio = 'OBLIGAT'");
    query.append(" and tipo_persona = ?");
    query.append(" and id_tipo_documento not in");
    query.append("(select distinct id_tipo_documento");
    query.append(" from bup_persona_documento_tmp");
    query.append(" where id_persona = ?");
    query.append(" union");
    query.append(" select distinct id_tipo_documento");
    query.append(" from bup_expediente_cuenta_contrato");
    query.append(" where no_cuenta = ?");
    query.append(" union");
    query.append(" select id_tipo_documento");
    query.append(" from bup_direccion");
    query.append(" where id_persona = ?");
    query.append(" and id_tipo_documento = ?)");
    try{
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1,personaCuentaRol.getIdRol());
      _Stmt.setString(2,personaCuentaRol.getTipoPersona());
      _Stmt.setInt(3, personaCuentaRol.getIdPersona());
      _Stmt.setString(4, personaCuentaRol.getNoCuenta());
      _Stmt.setInt(5, personaCuentaRol.getIdPersona());
      _Stmt.setString(6, "COMDOM");
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes!=null){
          documentosFaltantes = new ArrayList();
          documentosFaltantesDto = new ArrayList();
          while(rsRes.next()){
            DocumentoPersona docPersona = new DocumentoPersona();
            docPersona.setIdTipoDocumento(rsRes.getString("id_tipo_documento"));
            docPersona.setDescripcion(establecerDescripcion(docPersona.getIdTipoDocumento()));
            if ("COMIDEEX".equals(docPersona.getIdTipoDocumento())){
              if (!"48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
                // Each missing document's description is fetched again through
                // establecerDescripcion, one more query per document, and only that text goes into
                // the returned list.
                documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
              }
            } else if ("COMIDEMX".equals(docPersona.getIdTipoDocumento())) {
              if ("48".equals(personaCuentaRol.getIdPais())) {
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
                documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
              }
            } else if ("COMIDMEN".equals(docPersona.getIdTipoDocumento())) {
              if (esMenorDeEdad(personaCuentaRol.getIdPersona())) {
                docPersona.setIdTipoDocumento(docPersona.getIdTipoDocumento());
                docPersona.setTiene(new Boolean(false));
                documentosFaltantes.add(docPersona);
                documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
              }
            }  else {
              docPersona.setTiene(new Boolean(false));
              documentosFaltantes.add(docPersona);
              documentosFaltantesDto.add(establecerDescripcion(docPersona.getIdTipoDocumento()));
            }
          }
      }
      // Built even when no result set came back; then the description list is null and
      // documentation is reported complete.
      docFaltantes = new DocumentosFaltantes();
      docFaltantes.setDocumentosFaltantes(documentosFaltantesDto);
      docFaltantes.setRol(personaCuentaRol.getIdRol());
      // Complete means no missing document survived the filters.
      if (documentosFaltantes != null && documentosFaltantes.size() > 0) docFaltantes.setDocumentacionCompleta(false);
      else docFaltantes.setDocumentacionCompleta(true);
    }catch(SQLException se){
      throw new ContratacionException("Ocurri\u00f3 un error al obtener los documentos de la persona ["+se.getMessage() + "]");
    }finally{
      try{
        _conn.close();
      }catch(SQLException sqle){}
    }
    return docFaltantes;
  }
  /**Arma la documentacion final
   *
   * @param alDocumentos la lista donde se agregan los documentos
   * @param documentosFaltantes los documentos que le faltan a la persona
   * @param documentosTiene los documentos que tiene la persona
   */
  private void armaDocumentacionFinal(List alDocumentos, List documentosFaltantes, List documentosTiene) {
    // Walks the missing list by index; a COMIDEMX or COMIDEEX entry is removed when the held list
    // has the same type, so an identification satisfied from either source is not shown twice.
    for (int i = 0; i < documentosFaltantes.size(); i ++) {
      //recorre los documentos faltantes
      DocumentoPersona docPer = (DocumentoPersona)documentosFaltantes.get(i);
      if ("COMIDEMX".equals(docPer.getIdTipoDocumento())) {
        for (int j = 0; j < documentosTiene.size(); j++) {
          //recorre los documentos que tiene
          DocumentoPersona docPerTiene = (DocumentoPersona)documentosTiene.get(j);
          if (("COMIDEMX").equals(docPerTiene.getIdTipoDocumento())) {
            //lo elimina de los faltantes
            documentosFaltantes.remove(docPer);
            break;
          }
        }
      }
      if ("COMIDEEX".equals(docPer.getIdTipoDocumento())) {
        for (int j = 0; j < documentosTiene.size(); j++) {
          //recorre los documentos que tiene
          DocumentoPersona docPerTiene = (DocumentoPersona)documentosTiene.get(j);
          if (("COMIDEEX").equals(docPerTiene.getIdTipoDocumento())) {
            //lo elimina de los faltantes
            documentosFaltantes.remove(docPer);
            break;
          }
        }
      }
    }
    // The caller's list receives missing documents first, then held ones, which is the order
    // obtenDocumentos returns.
    alDocumentos.addAll(documentosFaltantes);
    alDocumentos.addAll(documentosTiene);
  }
  /**Establecer la descripcion de un documento
   *
   * @param idDocumento el id del documento del cual se obtendra su descripcion
   */
  private String establecerDescripcion(String idDocumento) throws ContratacionException {
    // Delegates to getDescripcionTipoDocumento, so an unknown id gives "Default".
    return getDescripcionTipoDocumento(idDocumento);
  }

  /**Descripcion de un documento en la base de datos
   *
   * @param idDocumento el id del documento
   */
  private String establecerDescripcionBD(String idDocumento) throws ContratacionException {
    // Reads a document description from bup_documento_tmp by document id using its own connection;
    // null when no row, the last row's value when several.
    String descripcion = null;
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select descripcion");
    query.append(" from bup_documento_tmp");
    query.append(" where id_documento = ?");
    try {
      PreparedStatement _stmt = _conn.prepareStatement(query.toString());
      _stmt.setString(1, idDocumento);
      ResultSet rsRes = _stmt.executeQuery();
      if (rsRes != null) {
        while (rsRes.next()) {
          descripcion = rsRes.getString(1);
        }
      }
    } catch(SQLException se) {
      throw new ContratacionException("Ocurrio un error al obtener la descripcion del documento " + idDocumento + " [" + se.getMessage() + "]");
    }  finally {
      try {
        _conn.close();
      } catch(SQLException se) {
        // A close failure is thrown and, being raised in finally, replaces any exception from the
        // query.
        throw new ContratacionException("Ocurrio un error al cerrar la conexion [" + se.getMessage() + "]");
      }
    }
    return descripcion;
  }
  /**Determina si la persona es menor de edad
   * @param idPersona el id de la persona
   * @return true, es menor; false, si no lo es.
   * @throws ContratacionException en caso de que ocurra un error al determinar si la persona es menor de edad
   */
  public boolean esMenorDeEdad(int idPersona) throws ContratacionException {
    // Decides minority by calendar years only: current year minus birth year below 18 is minor. A
    // difference of 17 gives true and 18 gives false whether or not the birthday has passed this
    // year. No bup_persona_fisica row or a NULL birth date gives false, which is what a company id
    // yields.
    boolean esMenor = false;
    Date fechaNacimiento = null;
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer("select fecha_nacimiento");
    query.append(" from bup_persona_fisica");
    query.append(" where id_persona = ?");
    try {
      PreparedStatement _stmt = _conn.prepareStatement(query.toString());
      _stmt.setInt(1, idPersona);
      ResultSet rsRes = _stmt.executeQuery();
      if (rsRes != null) {
        while(rsRes.next()) {
          // With several rows the last non-null birth date is used.
          java.sql.Date fechaNac = rsRes.getDate("fecha_nacimiento");
          if (fechaNac != null) {
            fechaNacimiento = new Date(fechaNac.getTime());
          }
        }
      }
      if (fechaNacimiento != null) {
        Calendar calendarNacimiento = Calendar.getInstance();
        calendarNacimiento.setTime(fechaNacimiento);
        int añoNacimiento = calendarNacimiento.get(Calendar.YEAR);
        Date hoy = new Date();
        Calendar calendarHoy = Calendar.getInstance();
        int añoActual = calendarHoy.get(Calendar.YEAR);
        int año = añoActual - añoNacimiento;
        // Integer.compareTo here amounts to año < 18.
        if (new Integer(año).compareTo(new Integer(18)) < 0) {
          esMenor = true;
        }
      }
    } catch (SQLException se) {
      throw new ContratacionException("Ocurrió un error al buscar la fecha de nacimiento [" + se.getMessage() + "]");
    } finally {
      try {
        _conn.close();
      } catch (SQLException se) {
        throw new ContratacionException("Ocurrió un error al cerrar la conexión [" + se.getMessage() + "]");
      }
    }
    return esMenor;
  }
  /**Metodo que obtiene los documentos de la operadora correspondiente al check list para el rol y el tipo de persona
   * @param persona la documentacion de la persona con su cuenta y tipo de persona
   * @return la list de documentos del checklist
   * @throws ContratacionException en caso de que ocurra una error al obtener los documentos
   */
  public List documentosCheckListOperadora(DocumentacionPersona persona) throws ContratacionException {
    // Returns every checklist entry, mandatory or optional, for the person's role on the account,
    // company 6, institution GENERAL and the person type, each with its description. A type "AE"
    // person is rewritten to "PFE" on the caller's DocumentacionPersona, so the caller sees that
    // change.
    List documentos = null;
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    Persona per = null;
    // A Persona of the matching subtype is built only to carry the id into obtenerRol; "PF" and
    // "AE" use PersonaFisica, anything else PersonaMoral.
    if ("PF".equals(persona.getTipoPersona()) || "AE".equals(persona.getTipoPersona())) {
      per = new PersonaFisica();
      per.setIdPersona(persona.getIdPersona());
      if ("AE".equals(persona.getTipoPersona()))
        persona.setTipoPersona("PFE");
    } else {
      per = new PersonaMoral();
      per.setIdPersona(persona.getIdPersona());
    }
    // If the person has no relation on the account, the role stays at whatever a new PersonaFisica
    // or PersonaMoral starts with.
    obtenerRol(per, _conn, persona.getNoCuenta());
    StringBuffer query = new StringBuffer("select id_tipo_documento from bup_check_list");
    query.append(" where id_rol = ? and id_empresa = ? and id_institucion = ?");
    query.append(" and tipo_persona = ?");
    try {
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1, per.getRolPrincipal());
      _Stmt.setInt(2, 6);
      _Stmt.setString(3, "GENERAL");
      _Stmt.setString(4, persona.getTipoPersona());
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes != null) {
        documentos = new ArrayList();
        while(rsRes.next()) {
          DocumentoPersona doc = new DocumentoPersona();
          doc.setIdTipoDocumento(rsRes.getString("id_tipo_documento"));
          // Each row triggers a separate description query on its own connection.
          doc.setDescripcion(establecerDescripcion(rsRes.getString("id_tipo_documento")));
          documentos.add(doc);
        }
      }
    } catch (SQLException io) {
      throw new ContratacionException("Ocurrió un error al obtener documentos del check list [" + io.getMessage() + "]");
    } finally {
      try {
        _conn.close();
      } catch(SQLException se) {
        // A close failure is thrown from finally and replaces the list or any earlier exception.
        throw new ContratacionException("Ocurrió un error al cerrar la conexion [" + se.getMessage() + "]");
      }
    }
    return documentos;
  }
  /**Obtiene un DocumentoPersona como DocumentoOperadora
   * @param documento el documento de la persona
   * @return el documento como DocumentoOperadora
   */
  public DocumentoOperadora obtenerDocumentoPersonaPorTipo(DocumentoPersona documento) throws ContratacionException {
    // Returns a DocumentoOperadora holding only the description of the document's type, read
    // through getDescripcionTipoDocumento, so an unknown type yields "Default".
    DocumentoOperadora docOpe = new DocumentoOperadora();
    docOpe.setDescripcion(getDescripcionTipoDocumento(documento.getIdTipoDocumento()));
    if ("COMDOM".equals(documento.getIdTipoDocumento())) {

    } if ("COMIDEEX".equals(documento.getIdTipoDocumento())) {

    } else if ("COMIDEMX".equals(documento.getIdTipoDocumento())) {

    } else if ("RFC".equals(documento.getIdTipoDocumento())) {

    } else if ("ACTACONS".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD01".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD02".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD05".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAD15".equals(documento.getIdTipoDocumento())) {

    } else if ("DCTAV01".equals(documento.getIdTipoDocumento())) {

    } else if ("PODNOTAR".equals(documento.getIdTipoDocumento())) {

    }
    return docOpe;
  }
  /**Obtiene las firmas registradas que faltan firmar para la cuenta
   * @param noCuenta el numero de cuenta
   * @param tipoPersona el tipo de persona
   * @return el numero de firmas faltantes
   */
  public Integer obtenFirmasFaltantes(String noCuenta, String tipoPersona) throws ContratacionException {
    // Computes signatures still missing as signatures agreed for the account minus relations
    // already registered: 3 agreed and 1 registered gives 2. The result can be negative, for
    // example 2 agreed and 3 registered gives -1.
    Integer firmasFaltantes = new Integer("0");
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenFirmasFaltantes inicia");
    try {
      InformacionBancoCuenta infBcoCuenta = conectorPhxConsBean.obtieneInformacionBancoCuenta(noCuenta);
      CuentaContrato cuenta = new CuentaContrato();
      cuenta.setNoCuenta(noCuenta);
      // "PF" and "AE" persons, any case, count relations with role COT; all other types count FIR.
      // tipoPersona must be non-null.
      Integer firmasRegistradas = relacionesCuenta.obtenTotalRelacionesCuentaParaRol(cuenta, (tipoPersona.equalsIgnoreCase("PF") || tipoPersona.equalsIgnoreCase("AE")) ? "COT" : "FIR");
      int firmasPactadas = infBcoCuenta.getNoFirmasParaCuenta();
      // Any remote or query failure aborts with ContratacionException; the starting value 0 is
      // returned only if no exception occurs, which always overwrites it.
      firmasFaltantes = new Integer(firmasPactadas - firmasRegistradas.intValue());
    } catch (RemoteException re) {
      throw new ContratacionException("ERROR AL OBTENER LAS FIRMAS REGISTRADAS PARA LA CUENTA [" + re.getMessage() +"]");
    } catch(PHXConsultasExcepcion re){
      throw new ContratacionException("ERROR AL OBTENER LAS FIRMAS REGISTRADAS PARA LA CUENTA [" + re.getMessage() +"]");
    }
    Utilerias.despliegaMensajeConsola( "ConsultaProductosPersona.obtenFirmasFaltantes termina");
    return firmasFaltantes;
  }

	/**
	 * Maps the brokerage holder record for a contract onto a ClienteOperadora and adds whether its
	 * documentation is complete. Remote, AS400Exception, SeguridadException and
	 * NullPointerException failures become ContratacionException with the contract in the message
	 * where available.
	 */
	public ClienteOperadora obtenProductoOperadora(Persona persona, String noContrato, Usuario usuario) throws ContratacionException {
		 ClienteOperadora clienteOpe = new ClienteOperadora();
		 // noContrato must be non-null; it is trimmed here, outside the try, and later parsed with
		 // new Integer, so a non-numeric value raises NumberFormatException that none of the
		 // catches below handle.
		 noContrato = noContrato.trim();
		 clienteOpe.setNoContrato( noContrato );
		 Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoOperadora inicia");
		try{
		   HolderInformationDto resContrato = new HolderInformationDto();
		   // The user's ticket authorises the brokerage call.
		   resContrato = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(),new Integer(clienteOpe.getNoContrato()));
			 clienteOpe.setOrigenCuenta(resContrato.getOrigenCuenta());
			 clienteOpe.setEdoCtaFiscal(new Boolean("S".equalsIgnoreCase(resContrato.getImpCompFiscal())));
			 clienteOpe.setDescOrigenCuenta(resContrato.getNombreOrigen());
			 // Invest flag is TRUE only for "I" in any case; a null field raises
			 // NullPointerException, which the last catch reports as incomplete contract data.
			 clienteOpe.setPuedeInvertirIxeinst(new Boolean("I".equalsIgnoreCase(resContrato.getRegistroInversionExt().trim())));
			 // Account type "I", "S" or "M", trimmed and in any case, maps to INDIVIDUAL,
			 // SOLIDARIA or MANCOMUNADA; anything else becomes DESCONOCIDA.
			 if ("I".equalsIgnoreCase(resContrato.getTipoCta().trim()) ) clienteOpe.setRegimenCuenta("INDIVIDUAL");
			 else if ("S".equalsIgnoreCase(resContrato.getTipoCta().trim()) ) clienteOpe.setRegimenCuenta("SOLIDARIA");
			 else if ("M".equalsIgnoreCase(resContrato.getTipoCta().trim()) ) clienteOpe.setRegimenCuenta("MANCOMUNADA");
			 else clienteOpe.setRegimenCuenta("DESCONOCIDA");
			 clienteOpe.setResidencia(resContrato.getResidencia());	
			 String sFecha = resContrato.getDictamenJuridico().toString();
			 // An 8-character value is read as yyyyMMdd and rewritten as dd/MM/yyyy: "12345678"
			 // becomes "78/56/1234". Any other length is stored unchanged.
			 if(sFecha.length()==8){
			     clienteOpe.setDictamenJuridico(new StringBuffer().append(sFecha.substring(6)).append("/").append(sFecha.substring(4,6)).append("/").append(sFecha.substring(0,4)).toString() );
			 }
			 else clienteOpe.setDictamenJuridico(sFecha);
			 // A second remote call per contract decides the documentation status.
			 boolean situacionDocumentacion = consultaDocumentacionPersonaOpeBean.verificarDocumentacion(noContrato);
			 clienteOpe.setSituacionDocumentacion(new Boolean(situacionDocumentacion));
					 
			 clienteOpe.setImpuesto(resContrato.getClaveFiscal());					 
			  clienteOpe.setPlazaCiudad(resContrato.getPlaza());	
				 clienteOpe.setDescPlazaCiudad(resContrato.getNombrePlaza());
				 clienteOpe.setVendedor(resContrato.getVendedorCuenta());
				 clienteOpe.setDvVendedor(resContrato.getDigVerVendedor());
				 // Seller name, paternal and maternal surname joined by single spaces; a null part
				 // appears as the text "null" because StringBuffer.append writes it that way.
				 clienteOpe.setDescVendedor(new StringBuffer().append(resContrato.getNombreVendedor()).append(" ")
				 .append(resContrato.getApellidoPaternoVend()).append(" ").append(resContrato.getApellidoMaternoVend()).toString());
				 clienteOpe.setPromotor(resContrato.getPromotor());
				 clienteOpe.setDescPromotor(resContrato.getNombrePromotor());
				 clienteOpe.setNoContrato(noContrato);
				 clienteOpe.setTipoCuenta(resContrato.getTipoCta());
			}
			catch(RemoteException re){
				re.printStackTrace();
				// When the remote failure wraps an AS400Exception its message is reported; other
				// remote failures report the contract number and the remote message.
				if(re.getCause() instanceof AS400Exception){
					AS400Exception as400e = (AS400Exception)re.getCause();
					Utilerias.despliegaMensajeConsola(as400e.getMessage());
					throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato [").append(as400e.getMessage()).append("]").toString());
				}
				else{
					throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato ").append(noContrato).append(" [").append(re.getMessage()).append("]").toString());
				}
			}
			catch(AS400Exception as400e){
				as400e.printStackTrace();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato [").append(as400e.getMessage()).append("]").toString());
			}
			catch(SeguridadException se){
				throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato ").append(noContrato).append(" [").append(se.getMessage()).append("]").toString());
			}catch(NullPointerException ne){
				// A NullPointerException here means the holder record lacked a field the mapping
				// reads, so it is reported as an incomplete contract.
				ne.printStackTrace();
				throw new ContratacionException(new StringBuffer().append("No se pudo obtener el contrato ").append(noContrato).append(" del AS400, la información no está completa").toString());
			}
		 Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoOperadora termina");
		return clienteOpe;
	}
	
	/**
	 * Returns false at the first listed person document marked as not held: COMPDOM counts only
	 * for a holder, COMPNAC, IDENFOT and RFC count for everyone. Matching uses the document id,
	 * not the type id; an empty list gives true.
	 */
	private boolean verificarDocumentosPersona(List documentosPersona, boolean esTitular){
		boolean documentosCompletos = true;
		
		for(int i=0; i<documentosPersona.size(); i++){
			DocumentoPersona docPersona = (DocumentoPersona)documentosPersona.get(i);
			if(esTitular && "COMPDOM".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("COMPNAC".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("IDENFOT".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("RFC".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
		}
		
		return documentosCompletos;
	}
	
	/**
	 * Same pattern for account documents: CONTFIR and TARJFIR are required for everyone, CONTMOD,
	 * CTACHEQ and PROSISI only for a holder.
	 */
	private boolean verificarDocumentosCuenta(List documentos, boolean esTitular){
		boolean documentosCompletos = true;
		
		for(int i=0; i<documentos.size(); i++){
			DocumentoPersona docCuenta = (DocumentoPersona)documentos.get(i);
			if("CONTFIR".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if(esTitular && "CONTMOD".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if(esTitular && "CTACHEQ".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if(esTitular && "PROSISI".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("TARJFIR".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
		}
		
		return documentosCompletos;
	}
	
	
	/**
	 * Fetches the contract's checkbooks of type 3 and then type 4, maps each into a ChequeraOpe
	 * and records one log entry per checkbook. A failure in either fetch, except
	 * SeguridadException, is only logged, so the list may hold one type or nothing. noContrato
	 * must be numeric because it is parsed into an Integer.
	 */
	public ArrayList obtenChequerasContrato(Persona persona, String noContrato, Usuario usuario) throws ContratacionException{
		ArrayList alChequeras = new ArrayList();
		
		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenChequerasContrato inicia");
		try{
			// The third argument selects the checkbook type; this first call asks for type 3.
			List lCheq = conectorOperadoraBean.OPEF_ConsultaChequerasContrato(usuario.getTicket(),new Integer(noContrato),new Integer(3));
			for(int i=0;i<lCheq.size();i++){
				CheckBookDto cheq= (CheckBookDto)lCheq.get(i);
				ChequeraOpe cheqOpe = new ChequeraOpe();
				cheqOpe.setAnio(cheq.getRegistryYear());
				cheqOpe.setClaveTitular(cheq.getHolderCode());
				cheqOpe.setConsecutivo(cheq.getNextNumber());
				cheqOpe.setContrato(cheq.getCbAccountNo());
				// The description is read as fixed-width text: characters 30 to 49 hold the bank
				// account, 3 to 12 the bank name, upper-cased, and 19 to 28 the branch, each
				// trimmed. It must be at least 50 characters long; otherwise substring throws and
				// the generic catch ends this type's loop with a console message.
				cheqOpe.setCuentaBanco(cheq.getDescription().substring(30,50).trim());
				// A copy kept as the original value; obtenChequeraCorrespondiente matches against
				// these original fields.
				cheqOpe.setCuentaBancoOrig(cheqOpe.getCuentaBanco().trim());
				cheqOpe.setNombreBanco(cheq.getDescription().substring(3,13).trim().toUpperCase());
				cheqOpe.setCveBanco(cheq.getBankNo());
				// The bank key is also kept twice, the copy serving as the original for later
				// matching.
				cheqOpe.setCveBancoOrig(cheq.getBankNo());
				cheqOpe.setDia(cheq.getRegistryDay());
				cheqOpe.setMes(cheq.getRegistryMonth());
				cheqOpe.setNombreTitular(cheq.getHolderName().trim().toUpperCase());
				cheqOpe.setSucursal(cheq.getDescription().substring(19,29).trim());
				cheqOpe.setTipo(cheq.getAccountType());
				// Stores the contract number so obtenChequeraCorrespondiente can fetch the same
				// contract again.
				cheqOpe.setCuentaBUP(noContrato);
				alChequeras.add(cheqOpe);
			}
		}
		catch(RemoteException re){
			// Only an AS400Exception cause is logged; any other remote failure is dropped silently
			// and the method continues with type 4.
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}
		catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
		}
		catch(EJBException ejbe){
			// A runtime failure inside the remote bean arrives wrapped in EJBException; only an
			// AS400Exception cause is logged.
			if(ejbe.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)ejbe.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}
		catch(SeguridadException se){
			// A security failure is the one error that aborts the method.
			throw new ContratacionException(new StringBuffer().append("No se pudo obtener la lista de chequeras del contrato ").append(noContrato).append("[").append(se.getMessage()).append("]").toString());
		}
		catch(Exception e){
			// Anything else, such as a short description or a non-numeric contract, is logged and
			// the type 4 query still runs.
			Utilerias.despliegaMensajeConsola(new StringBuffer().append("Ocurrió un error al obtener las chequeras de tipo 3 : [").append(e.getMessage()).append("]").toString());			
		}
		
		// Chequeras de tipo 4
		try{
			// Same mapping for type 4 checkbooks, appended after the type 3 ones.
			List lCheq = conectorOperadoraBean.OPEF_ConsultaChequerasContrato(usuario.getTicket(),new Integer(noContrato),new Integer(4));
			for(int i=0;i<lCheq.size();i++){
				CheckBookDto cheq= (CheckBookDto)lCheq.get(i);
				ChequeraOpe cheqOpe = new ChequeraOpe();
				cheqOpe.setAnio(cheq.getRegistryYear());
				cheqOpe.setClaveTitular(cheq.getHolderCode());
				cheqOpe.setConsecutivo(cheq.getNextNumber());
				cheqOpe.setContrato(cheq.getCbAccountNo());
				cheqOpe.setCuentaBanco(cheq.getDescription().substring(30,50).trim());
				cheqOpe.setCuentaBancoOrig(cheqOpe.getCuentaBanco().trim());
				cheqOpe.setNombreBanco(cheq.getDescription().substring(3,13).trim().toUpperCase());
				cheqOpe.setCveBanco(cheq.getBankNo());
				cheqOpe.setCveBancoOrig(cheq.getBankNo());
				cheqOpe.setDia(cheq.getRegistryDay());
				cheqOpe.setMes(cheq.getRegistryMonth());
				cheqOpe.setNombreTitular(cheq.getHolderName().trim().toUpperCase());
				cheqOpe.setSucursal(cheq.getDescription().substring(19,29).trim());
				cheqOpe.setTipo(cheq.getAccountType());
				cheqOpe.setCuentaBUP(noContrato);
				alChequeras.add(cheqOpe);
			}
		}
		catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}
		catch(EJBException ejbe){
			if(ejbe.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)ejbe.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}		
		catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
		}
		catch(SeguridadException se){
			throw new ContratacionException(new StringBuffer().append("No se pudo obtener la lista de chequeras del contrato ").append(noContrato).append("[").append(se.getMessage()).append("]").toString());
		}
		catch(Exception e){
			Utilerias.despliegaMensajeConsola(new StringBuffer().append("Ocurrió un error al obtener las chequeras de tipo 4 : [").append(e.getMessage()).append("]").toString());			
		}

		 // The try wraps the whole loop, so a BitacoraException stops logging the remaining
		 // checkbooks while the list is still returned.
		 try{	
			  for(int cot=0;cot<alChequeras.size();cot++){
				  	ParametrosBitacoraDto bitDto= new ParametrosBitacoraDto();
				  	ChequeraOpe chequera = (ChequeraOpe)alChequeras.get(cot);
					HashMap detalleOperacion= new HashMap();
					// Each entry carries one checkbook under its class name as key, with object
					// BUSQCHEQCON and operation type 5.
					detalleOperacion.put("com.lormenia.bean.operadora.ChequeraOpe",chequera);
					bitDto.setDetalleOperacion(detalleOperacion);
					bitDto.setNoCuenta(noContrato);
					bitDto.setObjetoOperacion("BUSQCHEQCON");
					bitDto.setTipoOperacion(5);
					// A null usuario sends a null ticket info to the log bean.
					operacionBitacoraBean.registraOperacionBitacora(usuario!=null?usuario.getTicketInfo():null,bitDto);
			  }
		 }catch(RemoteException re){
			  // A remote failure while logging discards the whole result; entries written before
			  // it stay in the log.
			  throw new ContratacionException(re);
		 }catch(BitacoraException be){
		 	  log.debug(new StringBuffer().append("ERROR AL INSERTAR EN LA BITACORA [").append(be.getMessage()).append("] EN EL METODO <obtenChequerasContrato>").toString());
				be.printStackTrace();
		 }
			
		 Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenChequerasContrato termina");
		  return alChequeras;
	}
	
	
	
	/**
	 * Looks up a statement delivery type by the original id and source system taken from
	 * parTipoEnvio.
	 */
	private TipoEnvioEdocta obtenTipoEnvioEdoctaDeIdOrigen(TipoEnvioEdocta parTipoEnvio) throws ContratacionException{
	     TipoEnvioEdocta tipoEnvioEdocta = new TipoEnvioEdocta();
		 // The connection is returned through closeConnection in the finally block on every path.
		 Connection conn = OracleConnection.getUniqueInstance().getConnection();
		 StringBuffer query = new StringBuffer( " select id_tipo_envio_edocta, descripcion, id_original, sistema_origen" +
		 										" where id_original = ? and sistema_origen = ?");
	       try{
			    PreparedStatement stmt = conn.prepareStatement(query.toString());
	            stmt.setString(1, parTipoEnvio.getIdOriginal() );
	            stmt.setString(2, parTipoEnvio.getSistemaOrigen() );
	            ResultSet rs = stmt.executeQuery();
	            // Only the first row is copied; with no row an empty TipoEnvioEdocta is returned.
	            if (rs!=null && rs.next()){
	                	tipoEnvioEdocta.setDescripcion(rs.getString("descripcion"));
	    			    tipoEnvioEdocta.setIdOriginal(rs.getString("id_original"));
	    				tipoEnvioEdocta.setIdTipoEnvioEdocta(rs.getString("id_tipo_envio_edocta"));	
	    				tipoEnvioEdocta.setSistemaOrigen(rs.getString("sistema_original"));	
	            }
		    }catch(SQLException e){
		    	throw new ContratacionException(new StringBuffer().append("No se pudo obtener el tipo de envio de estado de cuenta [").append(e.getMessage()).append("]").toString());
		    } finally{
		    	OracleConnection.getUniqueInstance().closeConnection(conn);
		    }
		    return tipoEnvioEdocta;	
	}
	
	
	//	Busca la chequera de la misma cuenta y banco pero de otro tipo
	public ChequeraOpe obtenChequeraCorrespondiente(Persona persona, ChequeraOpe cheqOpe, Usuario usuario) throws ContratacionException{
		ChequeraOpe chequeraCo = null;
		// Reloads every checkbook of the contract, which also writes log entries through
		// obtenChequerasContrato.
		ArrayList alCheq = obtenChequerasContrato(persona, cheqOpe.getCuentaBUP(), usuario);
		for(int i=0;i<alCheq.size();i++){
			ChequeraOpe cheq = (ChequeraOpe)alCheq.get(i);
			// Returns the first checkbook with the same bank account, ignoring case, and bank key
			// as the given one's original values but a different type; for a type 3 checkbook at
			// bank 12, account "555", the type 4 one at bank 12, account "555" is chosen. null
			// when none matches. The bank key and type must be non-null.
			if(cheq.getCuentaBanco().equalsIgnoreCase(cheqOpe.getCuentaBancoOrig()) &&
			   cheq.getCveBanco().intValue()==cheqOpe.getCveBancoOrig().intValue() &&
			   cheq.getTipo().intValue() != cheqOpe.getTipo().intValue())
			{
			   chequeraCo = cheq; 	
			   break;
			}
		}
		return chequeraCo;	
	}
	
	/**
	 * Obtiene las cuentas eje activas de las que la persona es titular y que aun no
	 * son cuenta eje de un contrato activo del tipo de producto indicado.
	 * @param persona
	 * @param producto
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenCuentasEje(Persona persona, Producto producto) throws ContratacionException{
	     // Collects numbers of active eje accounts where the person is TIT, leaving out those
	     // already serving as cuenta_eje of an active account of the requested product type held
	     // by the same person as TIT.
	     ArrayList alCuentasEje = new ArrayList();
		 Connection conn = OracleConnection.getUniqueInstance().getConnection();		 
		 StringBuffer query = new StringBuffer( "select r.no_cuenta");
		 query.append(" from bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t");
		 query.append(" where r.id_persona = ?");
		 query.append(" and r.id_rol = ?");
		 query.append(" and r.no_cuenta = c.no_cuenta");
		 query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		 query.append(" and t.es_eje = 'S'");
		 query.append(" and c.status = ?");
		 // The subquery lists the eje accounts already taken by the person's active contracts of
		 // producto.getIdTipoCuenta().
		 query.append(" and c.no_cuenta not in (");
		 query.append("  select c1.cuenta_eje");
		 query.append("  from bup_persona_cuenta_rol r1, bup_cuenta_contrato c1");
		 query.append("  where r1.id_persona = ?");
		 query.append("  and r1.id_rol = ?");
		 query.append("  and r1.no_cuenta = c1.no_cuenta");
		 query.append("  and c1.id_tipo_cuenta = ?");
		 query.append("  and c1.status = ?)");
		 
		 try{
			    PreparedStatement stmt = conn.prepareStatement(query.toString());
	            stmt.setInt(1, persona.getIdPersona() );
	            // Bind order: person, role, status for the outer query, then person, role, product
	            // type and status for the subquery.
	            stmt.setString(2, "TIT" );
	            stmt.setString(3, "ACTIVA" );
	            stmt.setInt(4, persona.getIdPersona() );
	            stmt.setString(5, "TIT" );
	            stmt.setString(6, producto.getIdTipoCuenta() );
	            stmt.setString(7, "ACTIVA" );
	            ResultSet rs = stmt.executeQuery();
	            if (rs!=null){
	                while(rs.next()){
	                	String cuenta = rs.getString("no_cuenta");
	                	Integer cuentaValida = new Integer(1);
	                	// Only products CN110 and CN210 ask the remote check per account; every
	                	// other product accepts each row because cuentaValida starts at 1.
	                	if( "CN110".equalsIgnoreCase(producto.getIdTipoCuenta()) || "CN210".equalsIgnoreCase(producto.getIdTipoCuenta())){
	                		try{
	                			// A result of 1 accepts the account; any remote failure is logged
	                			// and treated as 0, so a check failure only excludes that account
	                			// instead of aborting.
	                			cuentaValida = conectorPhxConsBean.PHX_evaluaCrediNet(cuenta);
	                		}catch(RemoteException re){
	                			cuentaValida = new Integer(0);
	                			Utilerias.despliegaMensajeConsola(new StringBuffer().append("No se pudo validar la cuenta ").append(cuenta).append(" para contratación de CrediNet [").append(re.getMessage()).append("]").toString());
	                		}catch(PHXConsultasExcepcion pe){
	                			cuentaValida = new Integer(0);
	                			Utilerias.despliegaMensajeConsola(new StringBuffer().append("No se pudo validar la cuenta ").append(cuenta).append(" para contratación de CrediNet [").append(pe.getMessage()).append("]").toString());	                			
	                		}
	                		// A null answer is treated as rejection.
	                		if (cuentaValida == null){
	                			cuentaValida = new Integer(0);
	                		}
	                	}
	                	if (cuentaValida.intValue() == 1){
	                		alCuentasEje.add(cuenta);	                		
	                	}
	                }   
	            }
		    }catch(SQLException e){
		    	throw new ContratacionException(new StringBuffer().append("No se pudieron obtener las cuentas eje de la persona [").append(e.getMessage()).append("]").toString());
		    } finally{
		    	OracleConnection.getUniqueInstance().closeConnection(conn);
		    }
		return alCuentasEje;
	}

	/**
	 * Leo la informacion del titular de una cuenta (Persona)
	 */
	public Persona obtenTitular(Usuario usuario, CuentaContrato cuenta, Connection _conn)  throws ContratacionException {
		// Finds the account's holder, role TIT with status VIG, and loads the full Persona through
		// busquedaPersonaBean; null when there is none. Only the first matching row is used.
		Persona persona = null;
		// True means the caller supplied the connection and keeps ownership of it.
		boolean bHayConexion = true;	// indica si se recibió una conexión

		// ****************** Query principal
		StringBuffer query = new StringBuffer("select id_persona from bup_persona_cuenta_rol ")
			.append("where no_cuenta = ? ")
			.append("and id_rol = ? ")
			.append("and status = ?");

		try {
			// Agrego la opción de poder compartir una conexión existente, si no hay entonces se genera una nueva
			if (_conn == null) {
				// Without a supplied connection one is opened here and becomes this method's to
				// close.
				bHayConexion = false;
				_conn = OracleConnection.getUniqueInstance().getConnection();
			}

			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, cuenta.getNoCuenta());
			_Stmt.setString(2, "TIT"); // rol de Titular
			_Stmt.setString(3, "VIG"); // status de la relacion
			ResultSet rsRes = _Stmt.executeQuery();

			// si hay resultado, entonces obtengo la persona
			if ((rsRes != null) && (rsRes.next())) {
				// The remote search receives the user as well as the person id.
				persona = busquedaPersonaBean.buscaPersonaPorId(usuario, rsRes.getInt("id_persona"));
			}
		}
		catch (SQLException sqle) {
			throw new ContratacionException("No se pudo obtener el titular de la cuenta " + cuenta.getNoCuenta() + " [" + sqle.getMessage() + "]");
		}
		catch (RemoteException re) {
			throw new ContratacionException("No se pudo obtener el titular de la cuenta " + cuenta.getNoCuenta() + " [" + re.getMessage() + "]");
		}
		finally {
			// A caller's connection is never closed here, so a caller can run several lookups on
			// one connection.
			if (!bHayConexion) OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return persona;
	}

	/**
	 * Leo la informacion detallada del titular de una cuenta (CuentaTitular)
	 */
	public CuentaTitular obtenCuentaTitular(String noCuenta, Connection _conn) 
			throws ContratacionException {
		// Returns the account's number, type, opening date and holder id when the account is
		// ACTIVA and has a VIG holder relation; otherwise null. Connection handling follows
		// obtenTitular.
		CuentaTitular cuentaTitular = null;
		boolean bHayConexion = true;	// indica si se recibió una conexión

		// ****************** Query principal
		StringBuffer query = new StringBuffer("select ")
			.append(" c.no_cuenta, c.id_tipo_cuenta, c.fecha_apertura, r.id_persona")
			.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r")
			.append(" where c.no_cuenta = ?")
			.append(" and c.status = ?")
			.append(" and r.no_cuenta = c.no_cuenta")
			.append(" and r.id_rol = ?")
			.append(" and r.status = ?");

		try {
			// Agrego la opción de poder compartir una conexión existente, si no hay entonces se genera una nueva
			if (_conn == null) {
				bHayConexion = false;
				_conn = OracleConnection.getUniqueInstance().getConnection();
			}

			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			// Bind order: account number, account status, role, relation status.
			_Stmt.setString(2, "ACTIVA"); // status activo de la cuenta
			_Stmt.setString(3, "TIT"); // rol de Titular
			_Stmt.setString(4, "VIG"); // status de la relacion
			ResultSet rsRes = _Stmt.executeQuery();

			// si hay resultado, entonces obtengo la cuenta
			if (rsRes != null) {
				// Only the first row is read; the result set and statement are closed before
				// leaving the try.
				if (rsRes.next()) {
					cuentaTitular = new CuentaTitular();
					cuentaTitular.setNoCuenta(rsRes.getString("no_cuenta"));
					cuentaTitular.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
					cuentaTitular.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
					cuentaTitular.setIdPersona(new Integer(rsRes.getInt("id_persona")));
				}
				rsRes.close();
			}

			_Stmt.close();
		}
		catch (SQLException sqle) {
			throw new ContratacionException("No se pudo obtener la cuenta " + noCuenta + " [" + sqle.getMessage() + "]");
		}
		finally {
			// Closes only a connection opened here.
			if (!bHayConexion) OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return cuentaTitular;
	}

	/**
	 * Obtengo las chequeras de un contrato dado
	 */
	public ArrayList obtenTDCContrato(Persona persona, String noContrato, Usuario usuario) throws ContratacionException {
		// Fetches only type 4 checkbooks of the contract with the same fixed-width mapping as
		// obtenChequerasContrato, plus the full description; it writes no log entries.
		ArrayList alChequeras = new ArrayList();

		log.debug("ConsultaProductosPersona.obtenTDCContrato inicia");

		try {
			// Obtengo las chequeras de la operadora dada la cuenta
			List lCheq = conectorOperadoraBean.OPEF_ConsultaChequerasContrato(usuario.getTicket(), new Integer(noContrato), new Integer(4));

			// The description must be at least 50 characters; there is no generic catch here, so a
			// shorter one ends the method with that runtime exception.
			for (int i = 0; i < lCheq.size(); i++) {
				CheckBookDto cheq = (CheckBookDto)lCheq.get(i);
				ChequeraOpe cheqOpe = new ChequeraOpe();
				cheqOpe.setAnio(cheq.getRegistryYear());
				cheqOpe.setClaveTitular(cheq.getHolderCode());
				cheqOpe.setConsecutivo(cheq.getNextNumber());
				cheqOpe.setContrato(cheq.getCbAccountNo());
				cheqOpe.setCuentaBanco(cheq.getDescription().substring(30,50).trim());
				cheqOpe.setCuentaBancoOrig(cheqOpe.getCuentaBanco().trim());
				cheqOpe.setNombreBanco(cheq.getDescription().substring(3,13).trim().toUpperCase());
				cheqOpe.setCveBanco(cheq.getBankNo());
				cheqOpe.setCveBancoOrig(cheq.getBankNo());
				cheqOpe.setDia(cheq.getRegistryDay());
				cheqOpe.setMes(cheq.getRegistryMonth());
				cheqOpe.setNombreTitular(cheq.getHolderName().trim().toUpperCase());			
				cheqOpe.setSucursal(cheq.getDescription().substring(19,29).trim());
				cheqOpe.setTipo(cheq.getAccountType());
				cheqOpe.setCuentaBUP(noContrato);
				// Keeps the untouched description alongside the pieces cut from it.
				cheqOpe.setDescripcionUno(cheq.getDescription());

				alChequeras.add(cheqOpe);
			}
		}
		catch (RemoteException re) {
		    // AS400 causes are logged and the method returns whatever was mapped before the
		    // failure.
		    if (re.getCause() instanceof AS400Exception) {
	        	AS400Exception as400e = (AS400Exception) re.getCause();
	        	log.error("RemoteException", as400e);
		    }
		}
		catch (EJBException ejbe) { // siempre se captura EJBException cuando se invoca un bean con un RuntimeException
		    if (ejbe.getCause() instanceof AS400Exception) {
	        	AS400Exception as400e = (AS400Exception) ejbe.getCause();
	        	log.error("EJBException", as400e);
		    }
		}
	    catch (AS400Exception as400e) {
		   log.error("AS400 Exception", as400e);
	    }
		catch (SeguridadException se) {
			// Only a security failure aborts with ContratacionException.
			throw new ContratacionException("No se pudo obtener la lista de TDC del contrato "+noContrato + "[" + se.getMessage() +"]");
		}
		log.debug("ConsultaProductosPersona.obtenTDCContrato termina");

		return alChequeras;
	}
	
	/**
	 * Encuentra todas las cuentas eje de una persona para el rol dado
	 */
	public ArrayList obtenCuentasEjePersona(Persona persona, String rol) throws ContratacionException {
		// Lists every active eje account where the person has the given role, with no exclusion
		// and no remote check, unlike obtenCuentasEje.
		ArrayList alCuentasEje = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer("select r.no_cuenta") 
		.append(" from bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t") 
		.append(" where r.id_persona = ?") 
		.append(" and r.id_rol = ?") 
		.append(" and r.no_cuenta = c.no_cuenta") 
		.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta") 
		.append(" and t.es_eje = 'S'")
		.append(" and c.status = ?");
		
		// A null role means TIT.
		if (rol == null) 
			rol = "TIT";
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, persona.getIdPersona());
			_Stmt.setString(2, rol);
			_Stmt.setString(3, "ACTIVA");

			ResultSet rs = _Stmt.executeQuery();
			
			if (rs != null) {
				while (rs.next()) {
					String cuenta = rs.getString("no_cuenta");
					alCuentasEje.add(cuenta);
				}
			}
		}
		catch(SQLException e) {
			throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
		}
		finally {
			if (_conn != null)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		
		return alCuentasEje;
	}	
	
	//Obtener la cuenta origen de la persona.
	public String obtenCuentaOrigen(Persona persona) throws ContratacionException {
		// Returns one active account where the person holds a role starting with TIT, or "" when
		// there is none. Rows come newest first, and the loop keeps overwriting, so the account
		// with the oldest opening date is returned: accounts opened A, then B, then C arrive as C,
		// B, A and A is returned.
		String cuenta = "";
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		// Type contract is joined but not filtered, so any product qualifies; "like ?" with
		// "ACTIVA" carries no wildcard and acts as equality.
		StringBuffer query = new StringBuffer("Select r.id_persona id,r.no_cuenta,r.status srol,c.status status ") 
		.append(" from  bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t ") 
		.append(" where r.id_persona = ?") 
		.append(" and r.id_rol like 'TIT%'") 
		.append(" and r.no_cuenta = c.no_cuenta") 
		.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta") 
		.append(" and c.status like ? ")
		.append(" Order by FECHA_APERTURA DESC ");
		
		
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, persona.getIdPersona());
			_Stmt.setString(2, "ACTIVA");

			ResultSet rs = _Stmt.executeQuery();
			
			if (rs != null) {
				while (rs.next()) {
					cuenta = rs.getString("no_cuenta");
				}
			}
		}
		catch(SQLException e) {
			throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
		}
		finally {
			if (_conn != null)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		
		return cuenta;
	}	
	
	/**
	 * Returns the branch in bup_ejecutivo_origen for the person, or null when no row; with several
	 * rows the last one read wins. idPersona must be non-null because setInt unboxes it.
	 */
	public String getIdSucursalEjecutivo(Integer idPersona) throws ContratacionException{
		String id_sucursal = null;
		StringBuffer query = new StringBuffer("select id_sucursal from  bup_ejecutivo_origen ")
		.append(" where id_persona = ? ");
		
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idPersona);

			ResultSet rs = _Stmt.executeQuery();
			
			if (rs != null) {
				while (rs.next()) {
					id_sucursal = rs.getString("id_sucursal");
				}
			}
		}
		catch(SQLException e) {
			throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
		}
		finally {
			if (_conn != null)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return id_sucursal;
	}

	public String getIdSucursalOrigen(Persona persona) throws ContratacionException{

        // Same lookup against bup_origen_contrato; with several rows the last one read, in no
        // defined order, is returned.
        String id_sucursal = null;
        StringBuffer query = new StringBuffer("select id_sucursal from  bup_origen_contrato ")
        .append(" where id_persona = ? ");

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());

            ResultSet rs = _Stmt.executeQuery();
    		
            if (rs != null) {
                while (rs.next()) {
                	id_sucursal = rs.getString("id_sucursal");
                }
            }
        }
        catch(SQLException e) {
        	throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
        }
        finally {
            if (_conn != null)
                OracleConnection.getUniqueInstance().closeConnection(_conn);
        }

        return id_sucursal;
	}
	
	/**
	 * Inserts one BUP_ORIGEN_CONTRATO row with person, branch, account, the current time and the
	 * user id, and always returns an empty string. The insert runs through Spring's SqlUpdate on
	 * the pool's DataSource, not on _conn, which is only opened and released.
	 */
	public String registraCuentaOrigen(Persona persona, Integer idSucursal, String noCuenta,Usuario user) throws ContratacionException{
		String cuenta = "";
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer sqlInsert = new StringBuffer("insert into BUP_ORIGEN_CONTRATO(ID_PERSONA,ID_SUCURSAL,NO_CUENTA,FECHA_ULT_MOD,");
        sqlInsert.append("USUARIO_ULT_MOD)\n")
        .append("values (?, ?, ?, ?, ?)");

        // Values must follow the placeholder and declareParameter order: person, branch, account,
        // modification date, user.
        Object[] params = new Object[]{ 
							new Integer(persona.getIdPersona()),
							idSucursal,
							noCuenta,
							new Date(),
							user.getIdUsuario()
							
        };
				    
        // Failures inside SqlUpdate surface as Spring's unchecked DataAccessException rather than
        // ContratacionException.
        SqlUpdate insert = new SqlUpdate(OracleConnection.getUniqueInstance().getDataSource(), sqlInsert.toString());

        insert.declareParameter(new SqlParameter("ID_PERSONA", java.sql.Types.NUMERIC));
        insert.declareParameter(new SqlParameter("ID_SUCURSAL", java.sql.Types.NUMERIC));
        insert.declareParameter(new SqlParameter("NO_CUENTA", java.sql.Types.VARCHAR));
        insert.declareParameter(new SqlParameter("FECHA_ULT_MOD", java.sql.Types.DATE));
        insert.declareParameter(new SqlParameter("USUARIO_ULT_MOD", java.sql.Types.VARCHAR));
        // compile must run after all parameters are declared and before update.
        insert.compile();
        insert.update(params);
        
        OracleConnection.getUniqueInstance().closeConnection(_conn);   
		return cuenta;
	}
	
	/**
	 * Valida si existe tarjeta de débito para la cuenta especificada
	 * retorna true/false
	 */
	public boolean verificaTarjetaDebitoParaCuenta(String noCuenta) throws ContratacionException {
		// Counts TDD10 cards whose cuenta_eje is the given account with status_origen 51 or 50 and
		// reports whether there is at least one.
		boolean existeTarjeta = false;
		int registros = 0;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		
		//******** Query 
		StringBuffer query = new StringBuffer("select count(*) from bup_cuenta_contrato ")
			.append("where cuenta_eje = ? ")
			.append("and id_tipo_cuenta = 'TDD10' ")
			.append("and status_origen in (51,50)");
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			//Setea parametros
			_Stmt.setString(1, noCuenta);
			ResultSet rs = _Stmt.executeQuery();
			while(rs.next()){
				registros = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new ContratacionException("NO SE PUDO VALIDAR LA EXISTENCIA DE TARJETA " +
					"DE DEBITO PARA LA CUENTA "+noCuenta+". ["+e.getMessage()+"]");
        } finally {
            if (_conn != null)
                OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
		
		// count(*) always yields one row, so registros holds the count.
		return registros > 0;
	}
	
	/**
	 * Con el número de cuenta eje obtiene la tarjeta e información del cliente
	 */
	public CuentaBancoEje completaNombreTarjeta(CuentaBancoEje cuentaEje,  Connection con) throws ContratacionException  {
		// Obtiene la tarjeta de la cuenta eje y el formato
		boolean existeTarjeta = false;
		// Finds the debit card of the eje account, TDD10 with status_origen 51 or 50 and format C
		// or N, that is not registered under role TAD, then fills the account with its emboss
		// names, full name and card number. The caller's connection is used and left open; the
		// same CuentaBancoEje is returned.
		String noTarjeta = "";
		StringBuffer query = new StringBuffer("");
		query.append("select a.no_cuenta, b.formato ");
		query.append("from bup_cuenta_contrato a, bup_tarjeta b ");
		query.append("where a.cuenta_eje = ? ");
		query.append("and a.id_tipo_cuenta = 'TDD10'  ");
		query.append("and a.status_origen in (51,50) ");
		query.append("and a.no_cuenta = b.no_tarjeta ");
		query.append("and b.formato in ('C', 'N') ");
		// Cards held by anyone under role TAD are left out.
		query.append("and a.no_cuenta not in (select no_cuenta from  ");
		query.append("bup_persona_cuenta_rol where id_rol = 'TAD') ");
		
		try {
			PreparedStatement _Stmt = con.prepareStatement(query.toString());
			_Stmt.setString(1, cuentaEje.getAcctNo());
			ResultSet rs = _Stmt.executeQuery();
		
			// With several qualifying cards the last row read wins.
			while(rs.next()){
			    noTarjeta = rs.getString(1);
			}
			
			if( rs != null){
				rs.close();
			}
			
			if( _Stmt != null){
				_Stmt.close();
			}		
			
			// A blank or missing card number clears numeroTarjeta and leaves the name fields as
			// they were.
			if (noTarjeta != null && noTarjeta.trim().length() > 0) {
				NombreTarjetaOasisDto nombreTarjetas = 
					conectorPhxConsBean.IST_obtieneNombreTarjetaOasis(noTarjeta);
				
				// el nombre grabado viene como "apellido/nombre"
				String nombreDiagonal = nombreTarjetas.getEmbossName2();
				String nombreTar = "";
				String apellidoTar = "";
				
				// Emboss name 2 is split only if it contains "/" and is longer than 3 characters
				// after trimming; otherwise both parts stay "".
				if ( nombreDiagonal != null && nombreDiagonal.indexOf("/") > -1 
						&& nombreDiagonal.trim().length() > 3 ){
					StringTokenizer st = new StringTokenizer(nombreDiagonal, "/");
					// StringTokenizer skips empty tokens: "GOMEZ/ANA" gives 2 tokens, surname
					// "GOMEZ" and name "ANA"; "GOMEZ/" or "/ANA" gives 1 token taken as the
					// surname; "A/B/C" gives 3 tokens and both parts stay "".
					switch ( st.countTokens() ){
						case 1:
							nombreTar = "";
							apellidoTar = st.nextToken();
							break;
						case 2: 
							apellidoTar = st.nextToken();
							nombreTar = st.nextToken();
							break;
						default:
							nombreTar = "";
							apellidoTar = "";
							break;							
					}
				}
			
				// The surname is trimmed; a blank one is stored as "".
				cuentaEje.setApellidoTarjeta( 
						(apellidoTar != null && apellidoTar.trim().length() > 0)
							?apellidoTar.trim() :"" );
				
				// A blank first name falls back to emboss name 1; a non-blank one is stored
				// untrimmed.
				cuentaEje.setNombreTarjeta(
						(nombreTar != null && nombreTar.trim().length() > 0 )
							?nombreTar :nombreTarjetas.getEmbossName1() );
				
				// The full name comes from the magnetic stripe name and the number from the PAN of
				// the remote answer.
				cuentaEje.setNombreCompletoTarjeta( nombreTarjetas.getMagstripName() );
				
				cuentaEje.setNumeroTarjeta( nombreTarjetas.getPan() );
			}else{
				cuentaEje.setNumeroTarjeta( null );
			}
			
			return cuentaEje;
			
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL COMPLETAR LOS DATOS DE LA TARJETA DE DÉBITO " +
					"PARA LA CUENTA "+cuentaEje.getAcctNo()+". ["+e.getMessage()+"]");
		} catch (RemoteException re){
			throw new ContratacionException("ERROR AL COMPLETAR LOS DATOS DE LA TARJETA DE DÉBITO " +
					"PARA LA CUENTA "+cuentaEje.getAcctNo()+". ["+re.getMessage()+"]");
		} catch (PHXConsultasExcepcion pce) {
			throw new ContratacionException("ERROR AL COMPLETAR LOS DATOS DE LA TARJETA DE DÉBITO " +
					"PARA LA CUENTA "+cuentaEje.getAcctNo()+". ["+pce.getMessage()+"]");
		}
	}

	/**
	 * Builds a LineaCredito from the remote line detail as of now, plus its pending renewal, its
	 * line class and whether it can be renewed. A missing or zero line class aborts with
	 * ContratacionException.
	 */
	public LineaCredito obtenLineaCredito(Integer nIdLineaCredito) throws ContratacionException {
		LineaCredito lineaCredito = new LineaCredito();
		try {
			// The query date is the current time converted to java.sql.Date.
			BKCDetalleLineaCreditoPCDto lineaCreditoDto = conectorPhxConsBean.BKCConsultaDetalleLC(nIdLineaCredito, new java.sql.Date(Calendar.getInstance().getTimeInMillis()));
			// Both the line id and the account number are set to the line id as text.
			lineaCredito.setIdLinea(nIdLineaCredito.toString());
			lineaCredito.setAcctNo(nIdLineaCredito.toString());
			lineaCredito.setCtaCheques(lineaCreditoDto.getSCtaCheques());
			// Dates are formatted by Utilerias.convierteFechaACadena with "-" as separator.
			lineaCredito.setFechaApertura(Utilerias.convierteFechaACadena(lineaCreditoDto.getDFechaAlta(), "-"));
			lineaCredito.setFechaVencimiento(Utilerias.convierteFechaACadena(lineaCreditoDto.getDFechaVencimiento(), "-"));			
			lineaCredito.setLimiteCredito(lineaCreditoDto.getNLimiteCredito());
			lineaCredito.setComisionApertura(lineaCreditoDto.getNComisionApertura());
			lineaCredito.setIdTasa(lineaCreditoDto.getNIdTasa());
			lineaCredito.setDescTasa(lineaCreditoDto.getSNombreTasa());
			lineaCredito.setTasaFija(lineaCreditoDto.getNTasaBase());
			lineaCredito.setSobreTasa(lineaCreditoDto.getNDifermas());
			lineaCredito.setPorcLineaNoDisp(lineaCreditoDto.getNPorcLinea());
			lineaCredito.setFactorIntMora(lineaCreditoDto.getNFactorMora());
			lineaCredito.setSaldoInsoluto(lineaCreditoDto.getNSaldoInsoluto());
			lineaCredito.setMontoNoDispuesto(lineaCreditoDto.getNMontoNoDispuesto());
			lineaCredito.setNImpMaxPagar(lineaCreditoDto.getNImpMaxPagar());
			lineaCredito.setNSaldoPromMes(lineaCreditoDto.getNSaldoPromMes());
			lineaCredito.setNTasaPromPondMes(lineaCreditoDto.getNTasaPromPondMes());
			lineaCredito.setNSaldoPromNoDispMes(lineaCreditoDto.getNSaldoPromNoDispMes());
			lineaCredito.setNComDevSaldoNoDisp(lineaCreditoDto.getNComDevSaldoNoDisp());
			// FIJA when the rate id equals TASA_FIJA_CERO, VARIABLE otherwise; the rate id must be
			// non-null.
			if (lineaCredito.getIdTasa().compareTo(Constantes.TASA_FIJA_CERO)==0) 
				lineaCredito.setDescTipoTasa("FIJA");
			else
				lineaCredito.setDescTipoTasa("VARIABLE");
			// Asks only for a renewal in the pending state; null means there is none and
			// renovacionCN is set to null.
			BKCRenuevaCredinetDto renovacionDto = conectorPhxConsBean.BKCConsultaEstatusRenovacionCN(
					nIdLineaCredito, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE );
			if(renovacionDto == null )
				lineaCredito.setRenovacionCN(null);
			else {
				RenovacionCredinet renovacionCN = new RenovacionCredinet();
				renovacionCN.setIdLinea(renovacionDto.getNIdLinea().toString());
				renovacionCN.setStatusRenovacion(renovacionDto.getStatuLinea());
				lineaCredito.setRenovacionCN( renovacionCN );
			}			
			/**
			 * Identificamos el tipo de línea notificando si es progresiva
			 * o a una sola disposición (Normal)
			 */
			BKCReduceLineaCredinetDto reduccionCredinet = conectorPhxConsBean.BKCConsultaReduccionCredinet( new Integer(lineaCredito.getIdLinea()) );
			// A line class of 0 is treated the same as no answer; the id text is parsed back into
			// the Integer it came from before this call.
			if(reduccionCredinet == null || reduccionCredinet.getIdClaseLinea().intValue() == 0) {
				log.debug("No se pudo obtener el tipo de linea de credito Credinet (Reduccion progresiva o normal)");
				// Thrown inside the try but not caught by the handlers below, so it reaches the
				// caller unchanged.
				throw new ContratacionException("Error al consultar el tipo de línea de crédito para la línea " + lineaCredito.getIdLinea());
			} else
				lineaCredito.setIdClaseLinea(reduccionCredinet.getIdClaseLinea());

			// Solo una linea vigente y sin esquema de reduccion puede renovarse
			if (lineaCreditoDto.getDFechaVencimiento()!= null &&(lineaCreditoDto.getDFechaVencimiento().after(new Date()))) {
				// Renewable only when expiry is after now and the class is not
				// CREDINET_ESQUEMA_REDUCCION; expiry tomorrow with another class gives TRUE, a
				// past or null expiry gives FALSE.
				if(lineaCredito.getIdClaseLinea().equals(Constantes.CREDINET_ESQUEMA_REDUCCION))
					lineaCredito.setPuedeRenovarCredinet(new Boolean(false));
				else
					lineaCredito.setPuedeRenovarCredinet(new Boolean(true));
			} else
				lineaCredito.setPuedeRenovarCredinet(new Boolean(false));
			// getPuedeRenovarCredinet is non-null here because every branch above sets it.
			log.debug("Revisando si puede o no renovar al vencimiento, " + lineaCredito.getPuedeRenovarCredinet().booleanValue());
		} catch (RemoteException re){
			throw new ContratacionException("No se pudo obtener el detalle de la línea de crédito " + nIdLineaCredito.intValue() + "[" + re.getMessage() + "]" );
		} catch (PHXConsultasExcepcion pce){
			throw new ContratacionException("No se pudo obtener el detalle de la línea de crédito " + nIdLineaCredito.intValue() + "[" + pce.getMessage() + "]" );
		}
		return lineaCredito;
	}
	/**
	 * Metodo que obtiene los documentos entregados de una persona
	 * 
	 * @param noCuenta
	 * @param persona
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedientePersona(String noCuenta, Persona persona, Usuario usuario) throws ContratacionException {
		// Delegates with a null role, which means no role filter.
		return obtenDocumentosExpedientePersona(noCuenta, persona, null, usuario);
	}
	
	/**
	 * Metodo que obtiene los documentos entregados de una persona
	 * 
	 * @param noCuenta
	 * @param persona
	 * @param idRol
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedientePersona(String noCuenta, Persona persona, String idRol, Usuario usuario) throws ContratacionException {
		// Returns the person's documents for the account from the most recent save only, each
		// tagged "EP".
		ArrayList alDocumentos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		String rolB = "";
		// Only the exact role "BENT" adds a filter; null adds none, and any other value, including
		// "", " BENT" or "TIT", throws before the query runs. So the text spliced into the SQL can
		// only be the fixed "BENT" clause.
		if(idRol!=null && idRol.trim().length()>0 && idRol.equals("BENT")) {
			rolB = " AND a.id_rol = '" + idRol + "' ";
		} else if(idRol!=null)  {
			throw new ContratacionException("Tipo de Rol [" + idRol + "] no permitido en consulta.");
		}
		query.append(" SELECT a.id_rol, a.id_persona, a.no_cuenta, a.id_documento, a.id_tipo_documento, ");
		query.append("a.status, a.fecha_ult_mod, a.usuario_ult_mod, b.descripcion, c.descripcion, b.requiere_imagen ");
		query.append("FROM bup_expediente_persona a, bup_documento_tmp b, bup_tipo_documento c ");		
		query.append("WHERE a.id_documento = b.id_documento ");
		query.append("AND a.id_tipo_documento = b.id_tipo_documento ");
		query.append("AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append("AND a.no_cuenta = ? ");
		query.append("AND a.id_persona = ? ");
		query.append(rolB);
		// The uncorrelated subquery finds the newest fecha_ult_mod across the person's documents
		// on the account; only rows with that exact timestamp are returned, so documents from
		// earlier saves are left out and ties all come back.
		query.append(" AND a.fecha_ult_mod = (SELECT max(a.fecha_ult_mod) ");
		query.append("    FROM bup_expediente_persona a, bup_documento_tmp b, bup_tipo_documento c ");		
		query.append("    WHERE a.id_documento = b.id_documento ");
		query.append("    AND a.id_tipo_documento = b.id_tipo_documento ");
		query.append("    AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append("    AND a.no_cuenta = ? ");
		query.append("    AND a.id_persona = ? ");
		query.append(rolB+")");
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			_Stmt.setInt(2, persona.getIdPersona());
			_Stmt.setString(3, noCuenta);
			_Stmt.setInt(4, persona.getIdPersona());
			// Bind order: account and person for the outer query, then the same pair for the
			// subquery.
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 
					ExpedientePersona expedientePersona = new ExpedientePersona();
					expedientePersona.setId_rol(rsRes.getString(1));
					expedientePersona.setId_persona(rsRes.getInt(2));
					expedientePersona.setNo_cuenta(rsRes.getString(3));
					expedientePersona.setId_documento(rsRes.getString(4));
					expedientePersona.setId_tipo_documento(rsRes.getString(5));
					expedientePersona.setStatus(rsRes.getString(6));
					// Included only when the status is exactly ENTREGADO.
					expedientePersona.setIncluido("ENTREGADO".equals(expedientePersona.getStatus()));
					// EP, EC and ED tag which file, person, account or address, a record came
					// from.
					expedientePersona.setExpedienteAplica("EP");
					expedientePersona.setFecha_ult_mod(rsRes.getTimestamp(7));
					expedientePersona.setUsuario_ult_mod(rsRes.getString(8));
					expedientePersona.setDescripcionDocumento(rsRes.getString(9));
					expedientePersona.setDescripcionTipoDocumento(rsRes.getString(10));
					// requiere_imagen must be non-null; "S" in any case means an image is
					// required.
					expedientePersona.setRequiereImagen(rsRes.getString(11).equalsIgnoreCase("S")?true:false);
					alDocumentos.add(expedientePersona);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL OBTENER LOS DOCUMENTOS DEL EXPEDIENTE DE PERSONA ["+ e.getMessage()+"]");
		} finally {
			// Close failures are ignored.
			try{if (_conn != null) _conn.close();}catch (SQLException sqle){}
		}
		return alDocumentos;		
	}
	
	/**
	 * Metodo para obtener los documentos del expediente de cuenta contrato de las cuentas
	 * de un cliente
	 * 
	 * @param noCuenta
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedienteCuentaContrato(String noCuenta, Usuario usuario) throws ContratacionException {
		// Returns every document in the account's contract file, with no newest-save filter, each
		// tagged "EC".
		ArrayList alDocumentos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		query.append(" SELECT a.id_documento, a.id_tipo_documento, a.no_cuenta, a.status, a.fecha_ult_mod, a.usuario_ult_mod, ");
		query.append(" b.descripcion, c.descripcion, b.requiere_imagen ");
		query.append(" FROM bup_expediente_cuenta_contrato a, bup_documento_tmp b, bup_tipo_documento c ");		
		query.append(" WHERE a.id_documento = b.id_documento ");
		query.append(" AND a.id_tipo_documento = b.id_tipo_documento ");
		query.append(" AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append(" AND a.no_cuenta = ? ");
			
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 
					ExpedienteCuentaContrato expedienteCuenta = new ExpedienteCuentaContrato();
					expedienteCuenta.setId_documento(rsRes.getString(1));
					expedienteCuenta.setId_tipo_documento(rsRes.getString(2));
					expedienteCuenta.setNo_cuenta(rsRes.getString(3));
					expedienteCuenta.setStatus(rsRes.getString(4));
					// Same ENTREGADO rule as the person file.
					expedienteCuenta.setIncluido("ENTREGADO".equals(expedienteCuenta.getStatus()));
					expedienteCuenta.setExpedienteAplica("EC");
					expedienteCuenta.setFecha_ult_mod(rsRes.getTimestamp(5));
					expedienteCuenta.setUsuario_ult_mod(rsRes.getString(6));
					expedienteCuenta.setDescripcionDocumento(rsRes.getString(7));
					expedienteCuenta.setDescripcionTipoDocumento(rsRes.getString(8));
					// requiere_imagen must be non-null here as well.
					expedienteCuenta.setRequiereImagen(rsRes.getString(9).equalsIgnoreCase("S")?true:false);
					alDocumentos.add(expedienteCuenta);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL OBTENER LOS DOCUMENTOS DEL EXPEDIENTE DE CUENTA CONTRATO ["+ e.getMessage()+"]");
		} finally {
			try{_conn.close();}catch (SQLException sqle){}
		}
		return alDocumentos;		
	}
	
	/**
	 * Metodo para obtener los documentos del expediente de direccion de una 
	 * persona
	 * 
	 * @param noCuenta
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedienteDireccion(String noCuenta, Usuario usuario) throws ContratacionException {
		// Returns the address documents linked to the account through bup_expediente_persona_dir,
		// limited to the newest save and tagged "ED".
		ArrayList alDocumentos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		query.append(" SELECT a.id_documento, a.id_tipo_documento, b.no_cuenta, b.id_direccion, b.status, ");
		query.append("b.fecha_ult_mod, b.usuario_ult_mod, c.descripcion, d.descripcion, c.requiere_imagen ");
		query.append("FROM bup_direccion a, bup_expediente_persona_dir b, bup_documento_tmp c, bup_tipo_documento d ");		
		query.append("WHERE a.id_documento = c.id_documento ");
		query.append("AND a.id_tipo_documento = c.id_tipo_documento ");
		// The address joins its file entry by id_direccion; the account filter applies to the file
		// entry, not to the address.
		query.append("AND a.id_direccion = b.id_direccion ");
		query.append("AND a.id_tipo_documento = d.id_tipo_documento ");
		query.append("AND b.no_cuenta = ? ");
		// As in the person file, only rows with the newest modification time for the account
		// survive.
		query.append("and b.fecha_ult_mod = (SELECT max(b.fecha_ult_mod) ");
		query.append("    FROM bup_direccion a, bup_expediente_persona_dir b, bup_documento_tmp c, bup_tipo_documento d ");		
		query.append("    WHERE a.id_documento = c.id_documento ");
		query.append("    AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append("    AND a.id_direccion = b.id_direccion ");
		query.append("    AND a.id_tipo_documento = d.id_tipo_documento ");
		query.append("    AND b.no_cuenta = ? ) ");
		
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			_Stmt.setString(2, noCuenta);
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 
					ExpedientePersonaDireccion expedientePersonaDireccion = new ExpedientePersonaDireccion();
					expedientePersonaDireccion.setId_documento(rsRes.getString(1));
					expedientePersonaDireccion.setId_tipo_documento(rsRes.getString(2));
					expedientePersonaDireccion.setNo_cuenta(rsRes.getString(3));
					expedientePersonaDireccion.setId_direccion(rsRes.getInt(4));
					expedientePersonaDireccion.setStatus(rsRes.getString(5));
					expedientePersonaDireccion.setIncluido("ENTREGADO".equals(expedientePersonaDireccion.getStatus()));
					expedientePersonaDireccion.setExpedienteAplica("ED");
					expedientePersonaDireccion.setFecha_ult_mod(rsRes.getTimestamp(6));
					expedientePersonaDireccion.setUsuario_ult_mod(rsRes.getString(7));
					expedientePersonaDireccion.setDescripcionDocumento(rsRes.getString(8));
					expedientePersonaDireccion.setDescripcionTipoDocumento(rsRes.getString(9));
					expedientePersonaDireccion.setRequiereImagen(rsRes.getString(10).equalsIgnoreCase("S")?true:false);
					alDocumentos.add(expedientePersonaDireccion);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL OBTENER LOS DOCUMENTOS DEL EXPEDIENTE DE DIRECCIONES DE LA PERSONA ["+ e.getMessage()+"]");
		} finally {
			try{_conn.close();}catch (SQLException sqle){}
		}
		return alDocumentos;		
	}
	
	/** Se obtienen los cotitulares (tarjetas adicionales) de la cuenta contrato personal (TDD10) 
	 * y se regresan sus nombres.  
	 * 
	 * @param noCuenta
	 * @param usuario
	 * @return
	 * @throws ContratacionException
	 */	
	public ArrayList obtenTarjetasAdicionales(String noCuenta, Usuario usuario) throws ContratacionException {
		// Lists the additional cards hanging from the eje account, TDD10 with status_origen 51 or
		// 50 and format C or M, held under role TAD, with the cardholder's names and the emboss
		// names from the remote card service. Any remote or SQL failure aborts the whole list.
		ArrayList tarjetasAdicionales = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		query.append("select a.no_cuenta, b.formato, c.id_persona, d.nombre, d.paterno, d.materno ");
		query.append("from bup_cuenta_contrato a, bup_tarjeta b, bup_persona_cuenta_rol c, bup_persona_fisica d ");
		query.append("where a.cuenta_eje = ?  ");
		query.append("and a.id_tipo_cuenta = 'TDD10'  ");
		query.append("and a.status_origen in (51,50) ");
		query.append("and a.no_cuenta = b.no_tarjeta ");
		// Format C marks a chip card and M a mini card; the flags below are derived from this
		// column.
		query.append("and b.formato in ('C', 'M') ");
		query.append("and b.no_tarjeta = c.no_cuenta ");
		query.append("and c.id_rol = 'TAD' ");
		query.append("and c.id_persona = d.id_persona ");
		query.append("and a.no_cuenta in (select no_cuenta from  ");
		query.append("bup_persona_cuenta_rol where id_rol = 'TAD') ");
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 					
					TarjetaAdicional tarjetaAd =  new TarjetaAdicional(); 
					 tarjetaAd.setNumeroTarjeta(rsRes.getString(1));
					 tarjetaAd.setEsChip(rsRes.getString(2)!=null && rsRes.getString(2).trim().equalsIgnoreCase("C"));
					 tarjetaAd.setEsMini(rsRes.getString(2)!=null && rsRes.getString(2).trim().equalsIgnoreCase("M"));					 					 
					 tarjetaAd.setIdPersonaCotitular(rsRes.getInt(3));
					 tarjetaAd.setNombreCotitular(rsRes.getString(4));	
					 tarjetaAd.setPaternoCotitular(rsRes.getString(5));
					 tarjetaAd.setMaternoCotitular(rsRes.getString(6));
					 
					 if(tarjetaAd.getNumeroTarjeta()!=null && tarjetaAd.getNumeroTarjeta().trim().length()>0){
						 NombreTarjetaOasisDto nombreTarjetas = conectorPhxConsBean.IST_obtieneNombreTarjetaOasis(tarjetaAd.getNumeroTarjeta());
						 // El nombre de embozado viene como APELLIDO/NOMBRE
						 String nombreDiagonal = nombreTarjetas.getEmbossName2();
						 String nombreTar="";
						 String apellidoTar="";
						 // Here the first token is always the surname and the second, if any, the
						 // name, extra tokens ignored: "A/B/C" gives surname "A", name "B", unlike
						 // completaNombreTarjeta.
						 if(nombreDiagonal!=null && nombreDiagonal.indexOf("/")>-1 && nombreDiagonal.trim().length()>3){
							 StringTokenizer st = new StringTokenizer(nombreDiagonal, "/");
							 apellidoTar = st.nextToken();
							 nombreTar = st.hasMoreTokens() ? st.nextToken() : "";
						 }
						 
						 if(tarjetaAd.getEsChip()){
							 // A blank surname is stored as "0"; a blank name falls back to emboss
							 // name 1. Chip and mini fields are set separately by format.
							 tarjetaAd.setApellidoTarjetaChip(apellidoTar.trim().length()>0?apellidoTar:"0");
							 tarjetaAd.setNombreTarjetaChip(nombreTar.trim().length()>0?nombreTar:nombreTarjetas.getEmbossName1());
						 }
						 
						 if(tarjetaAd.getEsMini()){
							 tarjetaAd.setApellidoTarjetaMini(apellidoTar.trim().length()>0?apellidoTar:"0");
							 tarjetaAd.setNombreTarjetaMini(nombreTar.trim().length()>0?nombreTar:nombreTarjetas.getEmbossName1());
						 }
						 
						 // The full name from the magnetic stripe is set for every card with a
						 // number.
						 tarjetaAd.setNombreCompletoTarjeta(nombreTarjetas.getMagstripName());
					 }			
					 
					 tarjetasAdicionales.add(tarjetaAd);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA "+ noCuenta +". [" + e.getMessage()+"]");
		} catch (RemoteException re){
			throw new ContratacionException("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA "+ noCuenta +". [" + re.getMessage()+"]");			
		} catch (PHXConsultasExcepcion pce){
			throw new ContratacionException("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA "+ noCuenta +". [" + pce.getMessage()+"]");			
		} finally {
			 // The connection is returned on every path.
			 OracleConnection.getUniqueInstance().closeConnection(_conn);
		}		
		return tarjetasAdicionales;
	}	

    /**
     * Tells whether the eje account behind noCuenta is available for internet banking: 'S' or 'N'.
     * With esCtaEje true the account's own flag is read; otherwise its cuenta_eje is looked up
     * first. A null _conn makes the method open and close its own connection.
     */
    public char esCtaEjeDisponibleIxeNet(boolean esCtaEje, String noCuenta, Connection _conn) throws ContratacionException {
        // 'F' marks that no row was found; it is never returned, because that case throws below.
        char disponible = 'F';

        boolean localCon = false;
        if (_conn == null) {
            _conn = OracleConnection.getUniqueInstance().getConnection();
            localCon = true;
        }
        PreparedStatement stmt = null;
        ResultSet rs = null;
        /**
         * Tipo Disponible: 'F'(Falso) -> no se encontro la cuenta, 'S'(Si) -> es
         * disponible por Internet, 'N'(No) -> no es disponible por Internet
         */
        StringBuffer query = new StringBuffer();
        if (esCtaEje) {
            query.append("select disponible_internet from bup_cuenta_contrato where no_cuenta = ?");
        } else {
            // The subquery resolves the account's eje; it must yield a single account.
            query.append("select disponible_internet from bup_cuenta_contrato where no_cuenta = (");
            query.append("    select cuenta_eje from bup_cuenta_contrato where no_cuenta = ?");
            query.append(")");
        }
        try {
            stmt = _conn.prepareStatement(query.toString());
            stmt.setString(1, noCuenta);
            rs = stmt.executeQuery();
            while (rs.next()) {
                String temp = rs.getString("disponible_internet");
                // Only "N" after trimming gives 'N'; NULL or any other value gives 'S'. " N "
                // gives 'N', NULL gives 'S'.
                if (temp != null && temp.trim().equals("N")) {
                    disponible = 'N';
                } else {
                    disponible = 'S';
                }
            }
            rs.close();
            stmt.close();
            // Thrown inside the try as ContratacionException, so the SQLException handler does not
            // catch it; the finally block still releases a local connection.
            if (disponible == 'F') {
                throw new ContratacionException(new StringBuffer().append("No existe la cuenta ").append(noCuenta).append(
                        ", para saber si es disponible en IxeNet").toString());
            }
        } catch (SQLException e) {
            log.error("SQLException", e);
            throw new ContratacionException(e.getMessage());
        } finally {
            // A caller's connection is left open.
            if (_conn != null && localCon) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        return disponible;
    }

    /**
     * Lists active accounts where the person is the VIG holder and the product is eje or CAM10,
     * each with number, opening date and a Producto holding only its type.
     */
    public List obtenCuentasParaExpediente(Persona persona) throws ContratacionException {
        List cuentas = new ArrayList();
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        PreparedStatement _Stmt = null;
        ResultSet rsRes = null;
        CuentaContrato cuenta = null;

        StringBuffer query = new StringBuffer("select  c.no_cuenta, c.id_tipo_cuenta, c.fecha_apertura, r.id_persona ");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r, bup_tipo_cuenta_contrato t ");
        query.append(" where c.status = 'ACTIVA' ");
        query.append(" and r.no_cuenta = c.no_cuenta ");
        query.append(" and r.id_rol = 'TIT' ");
        query.append(" and r.status = 'VIG'");
        query.append(" and r.id_persona = ? ");
        query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta ");
        // CAM10 is admitted even though it is not flagged as eje.
        query.append(" and (t.es_eje = 'S' or c.id_tipo_cuenta = 'CAM10')");

        try {
            _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());
            rsRes = _Stmt.executeQuery();

            while (rsRes.next()) {
                // Rows with a null account number are skipped.
                if (rsRes.getString("no_cuenta") != null) {
                    cuenta = new CuentaContrato();
                    cuenta.setNoCuenta(rsRes.getString("no_cuenta"));
                    cuenta.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));

                    Producto prod = new Producto();
                    prod.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
                    cuenta.setProducto(prod);

                    cuentas.add(cuenta);
                }
            }
            rsRes.close();
            _Stmt.close();
        } catch (SQLException sqle) {
            throw new ContratacionException(sqle.getMessage());
        } finally {
            if (_conn != null) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        return cuentas;
    }

    /**
     * @param cuentaEje
     * @param tipoRes
     * @return si es 0 es ArrayList de CuentaContrato, si es 1 es HashMap cuyo llave es el número de cuenta más el rol, siempre y cuando
     *         no se repita (si se repite solo regresa el último), si es 3 es una LinkedHashMap cuyo llave es el número de cuenta más el
     *         rol, siempre y cuando no se repita (si se repite solo regresa el último) lo especial de esta segunda es que el orden es el
     *         que es devuelto por la consulta
     */
    public Object obtenProductos(String cuentaEje, int tipoRes) throws ContratacionException {
        ArrayList alCuentas = new ArrayList();
        HashMap hmCuentas = new HashMap();
        LinkedHashMap lhmCuentas = new LinkedHashMap();
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductos inicia");
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("select p.no_cuenta, t.descripcion desc_cuenta, r.id_rol, r.descripcion desc_rol, p.participacion, c.status, t.es_eje,"
                + "t.id_empresa, t.id_subtipo_origen,\n");
        query.append("       t.id_tipo_cuenta, t.id_tipo_origen, t.id_moneda, c.fecha_apertura, c.DISPONIBLE_INTERNET,c.cuenta_eje\n");
        query.append("from bup_persona_cuenta_rol p, bup_cuenta_contrato c, bup_rol r, bup_tipo_cuenta_contrato t\n");
        // Selects by eje instead of by person: every non-closed account whose cuenta_eje is the
        // given one, one row per VIG relation of any person. An account with two people under
        // different roles yields two entries.
        query.append("where c.cuenta_eje = ?\n");
        query.append("and c.no_cuenta = p.no_cuenta\n");
        query.append("and r.id_rol = p.id_rol\n");
        query.append("and t.id_tipo_cuenta = c.id_tipo_cuenta\n");
        // rtrim lets blank-padded status values match, as in the person variant.
        query.append("and rtrim(p.status) = 'VIG'\n");
        query.append("and rtrim(c.status) != 'CERRADA'\n");
        query.append("order by id_tipo_origen,desc_cuenta, no_cuenta");
        log.debug(new StringBuffer().append("obtenProductos[").append(query.toString()).append("]").toString());

        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, cuentaEje);
            ResultSet rsRes = _Stmt.executeQuery();
            if (rsRes != null) {
                while (rsRes.next()) {
                    CuentaContrato cuenta = new CuentaContrato();
                    cuenta.setNoCuenta(rsRes.getString("no_cuenta"));
                    if (cuenta.getNoCuenta().startsWith("I-") || cuenta.getNoCuenta().startsWith("IE-") || cuenta.getNoCuenta().startsWith("IV-")) {
                        cuenta.setNoCuenta(cuenta.getNoCuenta().substring(cuenta.getNoCuenta().indexOf("-") + 1));
                    }
                    cuenta.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
                    cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
                    cuenta.setIdRol(rsRes.getString("id_rol"));
                    cuenta.setDescRol(rsRes.getString("desc_rol"));
                    cuenta.setParticipacion(rsRes.getDouble("participacion"));
                    cuenta.setStatus(rsRes.getString("status"));
                    cuenta.setEsCuentaEje(rsRes.getString("es_eje") != null && rsRes.getString("es_eje").equals("S") ? true : false);

                    Producto producto = new Producto();
                    producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
                    Empresa empresa = new Empresa(rsRes.getInt("id_empresa"), "");
                    producto.setEmpresa(empresa);
                    producto.setEsEje(rsRes.getString("es_eje"));
                    producto.setIdSubTipoOrigen(rsRes.getString("id_subtipo_origen"));
                    producto.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
                    producto.setIdTipoOrigen(rsRes.getString("id_tipo_origen"));
                    producto.setIdMoneda(new Integer(rsRes.getInt("id_moneda")));
                    cuenta.setProducto(producto);
                    cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));
                    cuenta.setEje(rsRes.getString("cuenta_eje"));

                    switch (tipoRes) {
                    // devolver ArrayList
                    case 0:
                        alCuentas.add(cuenta);
                        break;
                    // devolver HashMap
                    case 1:
                        // Two people with the same role on the same account produce the same key,
                        // so only the later row stays in the map.
                        hmCuentas.put(new StringBuffer().append(cuenta.getNoCuenta()).append(cuenta.getIdRol()).toString(), cuenta);
                        break;
                    // devolver LinkedHashMap
                    case 3:
                        lhmCuentas.put(new StringBuffer().append(cuenta.getNoCuenta()).append(cuenta.getIdRol()).toString(), cuenta);
                        break;
                    }
                }
            }
            _Stmt.close();
        } catch (SQLException sqle) {
            // The SQLException itself is passed as cause here, unlike the person variant.
            throw new ContratacionException(sqle);
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                // Unlike the person variant, a close failure is thrown and replaces the result.
                throw new ContratacionException(sqle);
            }
        }
        Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductos termina");
        switch (tipoRes) {
        case 0:
            return alCuentas;
        case 1:
            return hmCuentas;
        case 3:
            return lhmCuentas;
        default:
            return new Object();
        }
    }

    /**
     * Returns tipo_persona of the first row for the id, or null when the person does not exist.
     */
    public String obtenerTipoPersonaFromIdPersona(int idPersona) throws ContratacionException {
        String tipoPersona;

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("select tipo_persona");
        // The id is concatenated into the SQL text; the statement has no bind parameters.
        query.append(new StringBuffer().append(" from bup_persona where id_persona = ").append(idPersona).toString());

        try {
            PreparedStatement _stmt = _conn.prepareStatement(query.toString());
            ResultSet rsRes = _stmt.executeQuery();
            if (rsRes != null) {
                if (rsRes.next()) {
                    tipoPersona = rsRes.getString("tipo_persona");
                } else {
                    tipoPersona = null;
                }
            } else {
                tipoPersona = null;
            }
        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar el tipo de persona [").append(
                    sqle.getMessage()).append("]").toString());
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                throw new ContratacionException(new StringBuffer().append("Ocurrió un error al cerrar la conexión [").append(
                        sqle.getMessage()).append("]").toString());
            }
        }
        return tipoPersona;
    }

    /**
     * Returns null when the person has no bup_persona_fisica row or no identification or
     * migratory form number. With several rows, the last row's values win.
     */
    private ComprobanteIdentificacion obtenerComprobantesDesdePersonaFisica(int idPersona) throws ContratacionException {
        ComprobanteIdentificacion comprobanteIdentificacion = null;

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("select id_tipo_forma_migra, no_forma_migra,");
        query.append(" fecha_expide_ident, id_tipo_identifica, no_identificacion");
        query.append(" from bup_persona_fisica");
        query.append(" where id_persona = ?");

        try {
            // Preparar el statement
            PreparedStatement _stmt = _conn.prepareStatement(query.toString());
            _stmt.setInt(1, idPersona);

            // Ejecutar la consulta SQL
            ResultSet rsRes = _stmt.executeQuery();

            // Obtenemos los datos del objeto
            if (rsRes != null) {
                // Created before the loop so that, with no rows, both numbers stay null and the
                // check below returns null.
                comprobanteIdentificacion = new ComprobanteIdentificacion();
                while (rsRes.next()) {
                    comprobanteIdentificacion.setIdTipoFormaMigratoria(rsRes.getString("id_tipo_forma_migra"));
                    comprobanteIdentificacion.setNoFormaMigratoria(rsRes.getString("no_forma_migra"));
                    comprobanteIdentificacion.setFechaExpideIdentificacion(rsRes.getDate("fecha_expide_ident"));
                    comprobanteIdentificacion.setIdTipoIdentifica(rsRes.getString("id_tipo_identifica"));
                    comprobanteIdentificacion.setNoIdentificacion(rsRes.getString("no_identificacion"));
                }
                // A row that has either an identification number or a migratory form number is
                // enough to return it.
                if (comprobanteIdentificacion.getNoIdentificacion() == null && comprobanteIdentificacion.getNoFormaMigratoria() == null) {
                    comprobanteIdentificacion = null;
                }
            }
        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar comprobante de identificacion [").append(
                    sqle.getMessage()).append("]").toString());
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                throw new ContratacionException(new StringBuffer().append("Ocurrio un error al cerrar la conexión [").append(
                        sqle.getMessage()).append("]").toString());
            }
        }
        return comprobanteIdentificacion;
    }

    /**
     * Returns null when there is no row. A row is used only if it has both an acta
     * number and a constitution date; otherwise null is returned.
     */
    private ComprobanteIdentificacion obtenerComprobantesDesdePersonaMoral(int idPersona) throws ContratacionException {
        ComprobanteIdentificacion comprobanteIdentificacion = null;

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("select no_acta_constitutiva, fecha_constitucion");
        query.append(" from bup_persona_moral");
        query.append(" where id_persona = ?");

        try {
            // Preparar el statement
            PreparedStatement _stmt = _conn.prepareStatement(query.toString());
            _stmt.setInt(1, idPersona);

            // Ejecutar la consulta SQL
            ResultSet rsRes = _stmt.executeQuery();

            if (rsRes != null) {
                comprobanteIdentificacion = new ComprobanteIdentificacion();
                while (rsRes.next()) {
                    // A row lacking either value is skipped, so an incomplete later row does not
                    // erase values from an earlier complete one.
                    if (rsRes.getString("no_acta_constitutiva") != null && rsRes.getString("fecha_constitucion") != null) {
                        comprobanteIdentificacion.setNoActaConstitutiva(rsRes.getString("no_acta_constitutiva"));
                        comprobanteIdentificacion.setFechaConstitucion(rsRes.getDate("fecha_constitucion"));
                    }
                }
                if (comprobanteIdentificacion.getNoActaConstitutiva() == null) {
                    comprobanteIdentificacion = null;
                }
            }
        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("Ocurrió un error al buscar comprobante de identificacion [").append(
                    sqle.getMessage()).append("]").toString());
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                throw new ContratacionException(new StringBuffer().append("Ocurrio un error al cerrar la conexión [").append(
                        sqle.getMessage()).append("]").toString());
            }
        }
        return comprobanteIdentificacion;
    }

    /**
     * Same card query and name handling as obtenTarjetasAdicionales, but for cards held under role
     * TAH that appear under role TAD nowhere.
     */
    public ArrayList obtenTarjetasTitular(String noCuenta, Usuario usuario) throws ContratacionException {
        ArrayList tarjetasAdicionales = new ArrayList();

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer();

        query.append("select a.no_cuenta, b.formato, c.id_persona, d.nombre, d.paterno, d.materno ");
        query.append("from bup_cuenta_contrato a, bup_tarjeta b, bup_persona_cuenta_rol c, bup_persona_fisica d ");
        query.append("where a.cuenta_eje = ? ");
        query.append("and a.id_tipo_cuenta = 'TDD10'  ");
        query.append("and a.status_origen in (51,50) ");
        query.append("and a.no_cuenta = b.no_tarjeta ");
        query.append("and b.formato in ('C', 'M') ");
        query.append("and b.no_tarjeta = c.no_cuenta ");
        // Role TAH selects these cards, and the NOT IN below removes any card also registered
        // under TAD.
        query.append("and c.id_rol = 'TAH' ");
        query.append("and c.id_persona = d.id_persona ");

        query.append("and a.no_cuenta not in (select no_cuenta from  ");
        query.append("bup_persona_cuenta_rol where id_rol = 'TAD') ");

        try {
            // Preparar el statement
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, noCuenta);

            // Ejecutar la consulta SQL
            ResultSet rsRes = _Stmt.executeQuery();

            if (rsRes != null) {
                while (rsRes.next()) {
                    TarjetaAdicional tarjetaAd = new TarjetaAdicional();
                    tarjetaAd.setNumeroTarjeta(rsRes.getString(1));
                    tarjetaAd.setEsChip(rsRes.getString(2) != null && rsRes.getString(2).trim().equalsIgnoreCase("C") ? true : false);
                    tarjetaAd.setEsMini(rsRes.getString(2) != null && rsRes.getString(2).trim().equalsIgnoreCase("M") ? true : false);
                    tarjetaAd.setIdPersonaCotitular(rsRes.getInt(3));
                    tarjetaAd.setNombreCotitular(rsRes.getString(4));
                    tarjetaAd.setPaternoCotitular(rsRes.getString(5));
                    tarjetaAd.setMaternoCotitular(rsRes.getString(6));

                    if (tarjetaAd.getNumeroTarjeta() != null && tarjetaAd.getNumeroTarjeta().trim().length() > 0) {
                        /**
                         * INICIA PROCESO PARA OBTENER NOMBRE DE TARJETA
                         */
                        NombreTarjetaOasisDto nombreTarjetas = conectorPhxConsBean.IST_obtieneNombreTarjetaOasis(tarjetaAd.getNumeroTarjeta());
                        String nombreDiagonal = nombreTarjetas.getEmbossName2();
                        String nombreTar = "";
                        String apellidoTar = "";
                        if (nombreDiagonal != null && nombreDiagonal.indexOf("/") > -1 && nombreDiagonal.trim().length() > 3) {
                            StringTokenizer st = new StringTokenizer(nombreDiagonal, "/");
                            // First token is the surname, second, if present, the name; extra
                            // tokens are ignored.
                            apellidoTar = st.nextToken();
                            nombreTar = st.hasMoreTokens() ? st.nextToken() : "";
                        }

                        if (tarjetaAd.getEsChip()) {
                            // A blank surname is stored as "0" and a blank name falls back to
                            // emboss name 1, as in obtenTarjetasAdicionales.
                            tarjetaAd.setApellidoTarjetaChip(apellidoTar.trim().length() > 0 ? apellidoTar : "0");
                            tarjetaAd.setNombreTarjetaChip(nombreTar.trim().length() > 0 ? nombreTar : nombreTarjetas.getEmbossName1());
                        }
                        if (tarjetaAd.getEsMini()) {
                            tarjetaAd.setApellidoTarjetaMini(apellidoTar.trim().length() > 0 ? apellidoTar : "0");
                            tarjetaAd.setNombreTarjetaMini(nombreTar.trim().length() > 0 ? nombreTar : nombreTarjetas.getEmbossName1());
                        }

                        tarjetaAd.setNombreCompletoTarjeta(nombreTarjetas.getMagstripName());
                        /**
                         * TERMINA PROCESO PARA OBTENER NOMBRE DE TARJETA
                         */
                    }

                    tarjetasAdicionales.add(tarjetaAd);

                }
            }
        } catch (SQLException sqle) {
            throw new ContratacionException(
                    new StringBuffer().append("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA ").append(noCuenta).append(
                            ". [").append(sqle.getMessage()).append("]").toString());
        } catch (RemoteException re) {
            throw new ContratacionException(new StringBuffer().append("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA ")
                    .append(noCuenta).append(". [").append(re.getMessage()).append("]").toString());
        } catch (PHXConsultasExcepcion pce) {
            throw new ContratacionException(new StringBuffer().append("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA ")
                    .append(noCuenta).append(". [").append(pce.getMessage()).append("]").toString());
        } finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
        return tarjetasAdicionales;
    }

    /**
     * Obtiene el detalle de una renovación de línea de crédito de Credinet.
     * @param idLinea EL identificador de la línea de crédito.
     * @return Datos de la renovación de la línea de crédito.
     */
    public RenovacionCredinet obtenDetalleRenovacionCredinet(Integer idLinea) throws ContratacionException {
        // Copies the pending renewal of a credit line into a RenovacionCredinet, dates formatted
        // with "-".
        RenovacionCredinet lineaCN = new RenovacionCredinet();

        try {
            BKCRenuevaCredinetDto renovacionCN = conectorPhxConsBean.BKCConsultaDetalleRenovacionCN(idLinea, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);

            // A missing renewal is an error here, thrown inside the try and passed to the caller
            // unchanged because the catches handle only remote failures.
            if (renovacionCN == null) {
                throw new ContratacionException("No existe una renovación registrada para la línea de crédito " + idLinea);
            }

            // The line id is stored as text.
            lineaCN.setIdLinea(renovacionCN.getNIdLinea().toString());
            lineaCN.setIdPersona(renovacionCN.getNIdPersona());
            lineaCN.setStatusRenovacion(renovacionCN.getStatuLinea());
            lineaCN.setFechaApertura(Utilerias.convierteFechaACadena(renovacionCN.getDFechaApertura(), "-"));
            lineaCN.setFechaCierre(Utilerias.convierteFechaACadena(renovacionCN.getDFechaCierre(), "-"));
            lineaCN.setCuentaCheques(renovacionCN.getSCuentaCheques());
            lineaCN.setMontoApertura(renovacionCN.getNMontoApertura());
            lineaCN.setTipoComision(renovacionCN.getSTipoComision());
            lineaCN.setMontoComision(renovacionCN.getNDatoComision());
            lineaCN.setIdTasa(renovacionCN.getNIdTasa());
            lineaCN.setTasaBase(renovacionCN.getNTasaBase());
            lineaCN.setDiferMas(renovacionCN.getNDiferMas());
            lineaCN.setPorcLinea(renovacionCN.getNPorcLinea());
            lineaCN.setFactorMora(renovacionCN.getNFactorMora());
            lineaCN.setCuentaContable(renovacionCN.getSCuentaContable());
            lineaCN.setIdCuentaNiv1(renovacionCN.getIdCuentaNiv1());
            lineaCN.setIdCuentaNiv2(renovacionCN.getIdCuentaNiv2());
            lineaCN.setIdCuentaNiv3(renovacionCN.getIdCuentaNiv3());
        }
        catch(RemoteException re) {
            log.debug("Error al llamar al servicio de Phoenix para renovaciones de Credinet [" + re.getMessage() + "]");
            throw new ContratacionException("Ocurrió un error al consultar la información de la renovación de la línea de crédito " + idLinea.intValue() +
                                            " [" + re.getMessage() + "]");
        }
        catch(PHXConsultasExcepcion pce) {
            throw new ContratacionException("No se pudo obtener el detalle de la renovación para la línea de crédito " + idLinea.intValue() +
                                            " [" + pce.getMessage() + "]");
        }

        return lineaCN;
    }

    /**
     * Obtiene los datos para la consulta inicial de renovación de una línea de crédito de Credinet.
     * @param idLinea El identificador de la línea a renovar.
     * @return Los datos de la nueva línea.
     */
    public RenovacionCredinet obtenNuevaRenovacionCredinet(Integer idLinea) throws ContratacionException {
        // Copies the starting data for a new renewal; unlike obtenDetalleRenovacionCredinet it
        // sets no renewal status.
        RenovacionCredinet nuevaRenovacion = new RenovacionCredinet();

        try {
            BKCRenuevaCredinetDto renovacionCNDto = conectorPhxConsBean.BKCConsultaInicialRenovacionCN(idLinea);
            // No data for the line is an error, passed to the caller unchanged.
            if (renovacionCNDto == null) {
                throw new ContratacionException("No se pudo obtener la información para renovar la línea de crédito " + idLinea);
            }

            nuevaRenovacion.setIdLinea(renovacionCNDto.getNIdLinea().toString());
            nuevaRenovacion.setIdPersona(renovacionCNDto.getNIdPersona());
            nuevaRenovacion.setFechaApertura(Utilerias.convierteFechaACadena(renovacionCNDto.getDFechaApertura(), "-"));
            nuevaRenovacion.setFechaCierre(Utilerias.convierteFechaACadena(renovacionCNDto.getDFechaCierre(), "-"));
            nuevaRenovacion.setCuentaCheques(renovacionCNDto.getSCuentaCheques());
            nuevaRenovacion.setMontoApertura(renovacionCNDto.getNMontoApertura());
            nuevaRenovacion.setTipoComision(renovacionCNDto.getSTipoComision());
            nuevaRenovacion.setMontoComision(renovacionCNDto.getNDatoComision());
            nuevaRenovacion.setIdTasa(renovacionCNDto.getNIdTasa());
            nuevaRenovacion.setTasaBase(renovacionCNDto.getNTasaBase());
            nuevaRenovacion.setDiferMas(renovacionCNDto.getNDiferMas());
            nuevaRenovacion.setPorcLinea(renovacionCNDto.getNPorcLinea());
            nuevaRenovacion.setFactorMora(renovacionCNDto.getNFactorMora());
            nuevaRenovacion.setCuentaContable(renovacionCNDto.getSCuentaContable());
            nuevaRenovacion.setIdCuentaNiv1(renovacionCNDto.getIdCuentaNiv1());
            nuevaRenovacion.setIdCuentaNiv2(renovacionCNDto.getIdCuentaNiv2());
            nuevaRenovacion.setIdCuentaNiv3(renovacionCNDto.getIdCuentaNiv3());
        }
        catch(RemoteException re) {
            log.debug("Error al llamar al servicio de Phoenix para consulta inicial de renovacion de Credinet [" + re.getMessage() + "]");
            throw new ContratacionException("Ocurrió un error al consultar la información de la línea de crédito a ser renovada " + idLinea.intValue() +
                                            " [" + re.getMessage() + "]");
        }
        catch(PHXConsultasExcepcion pce) {
            throw new ContratacionException("No se pudo obtener información de la línea de crédito a renovar " + idLinea.intValue() +
                                            " [" + pce.getMessage() + "]");
        }

        return nuevaRenovacion;
    }

	/**
	 * Obtiene la descripción correspondiente al identificador del tipo de
	 * Documento.
	 *
	 * @param idTipoDocumento
	 *            El identificador del tipo de documento.
	 * @return Regresa la descripción del tipo de documento.
	 * @throws ContratacionException
	 *             Si ocurre un error.
	 */
	private String getDescripcionTipoDocumento(String idTipoDocumento)
			throws ContratacionException {
		StringBuffer query;
		PreparedStatement _stmt = null;
		ResultSet rsRes = null;
		Connection _conn = null;
		// "Default" is returned when the type id has no row; a NULL description column returns
		// null instead.
		String descripcion = "Default";

		log.debug("IdTipoDocumento: " + idTipoDocumento);

		_conn = OracleConnection.getUniqueInstance().getConnection();

        query = new StringBuffer("select descripcion");
        query.append(" from bup_tipo_documento");
		query.append(" where id_tipo_documento = ?");


		try {
			_stmt = _conn.prepareStatement(query.toString());
			 _stmt.setString(1, idTipoDocumento);

			rsRes = _stmt.executeQuery();
			if (rsRes != null) {
				while (rsRes.next()) {
					// With several rows the last one read wins.
					descripcion = rsRes.getString(1);
				}
			}
		} catch (SQLException se) {
			throw new ContratacionException(
					"Ocurrio un error al obtener la descripcion del tipo de documento "
							+ idTipoDocumento + " [" + se.getMessage() + "]");
		} finally {
			try {
				if (_conn != null) {
					_conn.close();
				}
			} catch (SQLException se) {
				// A close failure is thrown from finally and replaces the description or any
				// earlier exception.
				throw new ContratacionException("Ocurrio un error al cerrar la conexion ["
						+ se.getMessage() + "]");
			}
		}

		return descripcion;
	}

	/**
	 * Obtiene un producto o los datos de una sola cuenta contrato de un cliente.
	 *
	 * @param persona
	 *            La persona con todos sus datos a obtener sus productos.
	 * @param noCuenta
	 *            Número de la cuenta
	 * @param estado
	 *            El estado de la cuenta.
	 * @return La información básica de los productos de la persona.
	 * @throws ContratacionException
	 *             Si ocurre un error.
	 */
	public CuentaContrato obtenProducto(Persona persona, String noCuenta,
			String estado) throws ContratacionException {

		// Variant of obtenProducto where the account status must equal estado exactly and the
		// relation status is not filtered, so relations of any status are read. With no row the
		// caller gets an empty CuentaContrato with an empty Direccion.
		CuentaContrato cuenta = new CuentaContrato();
		Direccion dir = new Direccion();
		cuenta.setDireccion(dir);
		Producto producto;
		TipoEnvioEdocta tipoEnvioEdocta;
		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProducto inicia");

		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		StringBuffer query = new StringBuffer(
				"select c.id_sucursal, p.no_cuenta, ");
		query
				.append("t.descripcion desc_cuenta, r.id_rol, r.descripcion desc_rol, ");
		query
				.append("p.participacion, c.status, t.id_empresa, t.es_eje, t.id_subtipo_origen, ");
		query
				.append("t.id_tipo_origen, t.id_tipo_cuenta, t.id_moneda, c.medio_informacion, ");
		query.append("c.cuenta_eje ");
		// Datos de la direccion
		query.append(",d.id_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, ");
		query.append("d.ciudad, d.delegacion_municipio, d.entidad_federativa, d.codigo_postal, d.verificado_fe, ");
		query.append("d.id_pais ");
		// Datos del tipo de envio del estado de cuenta
		query
				.append(",e.id_tipo_envio_edocta, e.descripcion desc_envio_edocta, ");
		query
				.append("e.id_original id_orig_envio_edocta, e.sistema_origen sorig_envio_edocta, ");
		query
				.append("c.regimen, nvl(t.maneja_tdd, 'N') maneja_tdd, nvl(t.maneja_chequera, 'N') ");
		query.append("maneja_chequera, c.fecha_apertura, c.rim_no, c.DISPONIBLE_INTERNET");
		query.append(" from bup_persona_cuenta_rol p, bup_cuenta_contrato c, ");
		query.append("bup_rol r, ");
		query
				.append("bup_tipo_cuenta_contrato t, bup_direccion d, bup_tipo_envio_edocta e");
		query
				.append(" where p.id_persona = " + persona.getIdPersona());
		// The person id is concatenated, so the account number is bind parameter 1 and estado
		// parameter 2.
		query.append(" and p.no_cuenta = ?");
		query.append(" and c.no_cuenta = p.no_cuenta");
		query.append(" and r.id_rol = p.id_rol");
		query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		// estado is compared as given, so padding or case must match the stored value.
		query.append(" and c.status = ?");

		// Direccion opcional (outer join)
		query.append(" and d.id_direccion(+) = c.id_direccion_edocta");
		// Tipo de envio del estado de cuenta opcional (outer join)
		query
				.append(" and e.id_tipo_envio_edocta(+) = c.id_tipo_envio_edocta");

		// The console line shows the requested status next to the SQL text.
		Utilerias
				.despliegaMensajeConsola("Producto[" + estado + ","+query.toString()+"]");

		try {

			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			_Stmt.setString(2, estado);
			ResultSet rsRes = _Stmt.executeQuery();
			if (rsRes != null) {
				// Several roles on the account give several rows; the last row's values remain.
				while (rsRes.next()) {
					dir.setIdDireccion(rsRes.getInt("id_direccion"));
					cuenta.setIdDireccionOriginal(dir.getIdDireccion());
					dir.setEsFiscal(rsRes.getString("es_fiscal"));
					dir.setCalle(rsRes.getString("calle_y_numero"));
					dir.setNumeroExterior(rsRes.getString("numero_ext"));
					dir.setNumeroInterior(rsRes.getString("numero_int"));
					dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
					if (dir.getEsDirValidaFE()) {
						dir.setCalleYNumero(dir.armaCalleYNumero());
					}else{
						dir.setCalleYNumero(dir.getCalle());
					}
					dir.setColonia(rsRes.getString("colonia"));
					dir.setCiudad(rsRes.getString("ciudad"));
					dir.setDelegacion(rsRes.getString("delegacion_municipio"));
					dir.setEntFederativa(rsRes.getString("entidad_federativa"));
					dir.setCodigoPostal(rsRes.getString("codigo_postal"));
					dir.setIdPais(rsRes.getString("id_pais"));
					cuenta.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
					cuenta.setIdSucursal(new Integer(rsRes.getInt("id_sucursal")));
					cuenta.setRegimenCuenta(rsRes.getString("regimen"));
					cuenta.setNoCuenta(rsRes.getString("no_cuenta"));
					cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
					cuenta.setIdRol(rsRes.getString("id_rol"));
					cuenta.setDescRol(rsRes.getString("desc_rol"));
					cuenta.setParticipacion(rsRes.getDouble("participacion"));
					cuenta.setStatus(rsRes.getString("status"));
					cuenta.setMedioInformacion(rsRes
							.getString("medio_informacion"));
					cuenta.setEje(rsRes.getString("cuenta_eje"));

					producto = new Producto();
					producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
					Empresa empresa = new Empresa(
							rsRes.getInt("id_empresa"), "");
					producto.setEmpresa(empresa);
					producto.setEsEje(rsRes.getString("es_eje"));
					producto.setIdSubTipoOrigen(rsRes
							.getString("id_subtipo_origen"));
					producto.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
					producto.setIdTipoOrigen(rsRes.getString("id_tipo_origen"));
					producto.setManejaTDD(rsRes.getString("maneja_tdd"));
					producto
							.setManejaChequera(rsRes.getString("maneja_chequera"));
					producto.setIdMoneda(new Integer(rsRes
							.getInt("id_moneda")));

					cuenta.setProducto(producto);

					tipoEnvioEdocta = new TipoEnvioEdocta();
					tipoEnvioEdocta.setDescripcion(rsRes
							.getString("desc_envio_edocta"));
					tipoEnvioEdocta.setIdOriginal(rsRes
							.getString("id_orig_envio_edocta"));
					tipoEnvioEdocta.setIdTipoEnvioEdocta(rsRes
							.getString("id_tipo_envio_edocta"));
					tipoEnvioEdocta.setSistemaOrigen(rsRes
							.getString("sorig_envio_edocta"));
					cuenta.setTipoEnvioEdocta(tipoEnvioEdocta);

					cuenta.setRimNo(rsRes.getInt("rim_no"));
					cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));
				}
			}

			_Stmt.close();

		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener los productos de la persona ["
							+ e.getMessage() + "]");
		} finally {
			try {
				_conn.close();
			} catch (SQLException sqle) {
			}
			Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProducto termina");
		}
		return cuenta;
	}

	/**
	 * Fills the caller's CuentaBancoEje with the account's complementary conditions and returns
	 * that same object typed as Object.
	 */
	public Object obtenCondicionesAplicablesByAccNo(String accNo,
			CuentaBancoEje cuentaBanco) throws ContratacionException {
		// The account number is set first, so it is on the object even if the query fails.
		cuentaBanco.setAcctNo(accNo);
		PreparedStatement ps = null;
		ResultSet rs = null;
		String selectQuery = null;
		// Cleared before the query and set to true only when a row is found, so callers can tell
		// whether complementary data exists.
		cuentaBanco.setExisteBupInfoComp(false);
		Connection _conn = null;
		try {

			_conn = OracleConnection.getUniqueInstance().getConnection();
			// The outer join keeps the account when its withdrawal type has no catalogue row; nvl
			// then yields a single space as its description.
			selectQuery = "SELECT I.ID_TIPO_RETIRO_TERCERO,"
					+ "IS_DEPOSITO_REFERENCIADO, " + "IS_DIGITO_VERIFICADOR,"
					+ "IS_CHEQUERA_PROTEGIDA, "
					+ "TASA_REFERENCIA, TERMINOS_RETIRO "
					+ ",nvl(DESCRIPCION, ' ') des "
					+ "FROM BUP_CTA_CTO_INF_COMP I, "
					+ "BUP_TIPO_RETIRO_TERCERO C "
					+ "WHERE I.NO_CUENTA = ? "
					+ "AND I.ID_TIPO_RETIRO_TERCERO = C.ID_TIPO_RETIRO_TERCERO (+) ";
			ps = _conn.prepareStatement(selectQuery);
			ps.setString(1, accNo);
			rs = ps.executeQuery();
			// Only the first row is read.
			if (rs != null && rs.next()) {
				String tempSt = rs.getString(1) == null ? null : rs.getString(1);
				cuentaBanco.setFormaRetiroTerceros(tempSt);

				// The three indicators are read with getInt, so NULL becomes 0.
				cuentaBanco.setDepositoDiferenciado(rs.getInt(2));
				cuentaBanco.setDigitoVerificador(rs.getInt(3));
				cuentaBanco.setChequeraProtegida(rs.getInt(4));
				// A NULL reference rate becomes 0.0.
				cuentaBanco.setTasaReferenciaReg(new Double(rs.getDouble(5)));
				cuentaBanco.setExisteBupInfoComp(true);
				cuentaBanco.setTerminosDescripcion(rs.getString(6));
				// descripcion del tipo de retiro tercero
				cuentaBanco.setFormaRetiroTercerosDesc(rs.getString("des"));
			}
			if (rs != null)
				rs.close();
			ps.close();
		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener Condiciones Aplicables de la cuenta ["
							+ e.getMessage() + "]");
		} finally {
			try {
				// closeConnection can raise ContratacionException; it is rethrown from finally and
				// replaces the result.
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (ContratacionException ce) {
				throw ce;
			}
		}
		return cuentaBanco;
	}
}
