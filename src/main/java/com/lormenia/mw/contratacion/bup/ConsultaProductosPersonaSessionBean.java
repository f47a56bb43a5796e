package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroDocumentacionPersonaHome;
import com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;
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
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean {

	private static Log log = LogFactory.getLog("moc");

	private OperacionBitacoraSession operacionBitacoraBean = null;

	private SessionContext sessionContext;

	private PHXConsultasSession conectorPhxConsBean = null;

	private ConsultaRelacionesCuentaSession relacionesCuenta = null;

	private PHXContratacionSession conectorBanco = null;

	private ConsultaDocumentacionPersonaOpeSession consultaDocumentacionPersonaOpeBean = null;

	private ConsultaCatalogosSession consultaCatalogosBean = null;

	private BrokeragehouseService conectorOperadoraBean = null;

	private BusquedaPersonaSession busquedaPersonaBean = null;

	private RegistroDocumentacionPersonaRemote registroDocumentacionPersonaBean = null;

	private PHXCredinet conectorCrediNet;

	/**
	 * Creates the same remote references as ejbCreate, because ejbPassivate sets all of them to
	 * null. Any lookup failure is rethrown as EJBException carrying only the message.
	 */
	public void ejbActivate() throws EJBException {
		try {
			Context ctx = new InitialContext();
			// This home and PHXCredinetHome are looked up through getInitialContext() rather than
			// through the local InitialContext ctx.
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
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Drops the remote references before passivation; ejbActivate creates them again.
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
	 * Looks up each home and creates its remote bean once for the life of this instance. Any
	 * failure is turned into a CreateException carrying only the message.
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
	 * Returns the accounts where the person holds a role with status VIG and the account is not
	 * CERRADA. The shape of the returned collection is chosen by tipoRes.
	 */
	public Object obtenProductos(Persona persona, int tipoRes) throws ContratacionException {
		Connection _conn;

		ArrayList<CuentaContrato> alCuentas = new ArrayList<CuentaContrato>();
		HashMap<String, CuentaContrato> hmCuentas = new HashMap<String, CuentaContrato>();
		LinkedHashMap<String, CuentaContrato> lhmCuentas = new LinkedHashMap<String, CuentaContrato>();

		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductos inicia");

		_conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer(
				"select p.no_cuenta, t.descripcion desc_cuenta, r.id_rol, r.descripcion desc_rol, p.participacion, c.status, t.es_eje ");
		query.append(" ,t.id_empresa, t.id_subtipo_origen, t.id_tipo_cuenta, t.id_tipo_origen, t.id_moneda, c.fecha_apertura, c.DISPONIBLE_INTERNET,c.cuenta_eje ");
		query.append(" from bup_persona_cuenta_rol p, bup_cuenta_contrato c, bup_rol r, bup_tipo_cuenta_contrato t");
		// The person id is concatenated into the SQL text rather than bound as a parameter, so
		// every distinct id produces a different statement text.
		query.append(" where p.id_persona = " + persona.getIdPersona());
		query.append(" and c.no_cuenta = p.no_cuenta");
		query.append(" and r.id_rol = p.id_rol");
		query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		// rtrim is applied to both status columns because they may be stored with trailing blanks;
		// comparing without it would not match padded values.
		query.append(" and rtrim(p.status) = 'VIG'");
		query.append(" and rtrim(c.status) != 'CERRADA'");
		// The order by sets the order of the list for type 0 and of the LinkedHashMap for type 3;
		// the plain HashMap of type 1 does not keep it.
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
						// The prefix is cut at the first hyphen, so "IE-12345" becomes "12345".
						// The map keys in types 1 and 3 are built after this, so they never carry
						// the prefix.
						cuenta.setNoCuenta(cuenta.getNoCuenta().substring(cuenta.getNoCuenta().indexOf("-") + 1));
					}
					cuenta.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
					cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
					cuenta.setIdRol(rsRes.getString("id_rol"));
					cuenta.setDescRol(rsRes.getString("desc_rol"));
					cuenta.setParticipacion(rsRes.getDouble("participacion"));
					cuenta.setStatus(rsRes.getString("status"));
					// Only the exact value "S" marks the account as the main account; null or any
					// other value yields false.
					cuenta.setEsCuentaEje(rsRes.getString("es_eje") != null && rsRes.getString("es_eje").equals("S"));

					Producto producto = new Producto();
					producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
					// The company gets only its id; its name is left as an empty string because
					// the query does not read it.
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

					// Any tipoRes other than 0, 1 or 3 builds each row but stores it nowhere; the
					// method then returns a bare Object with no accounts.
					switch (tipoRes) {
					case 0:
						alCuentas.add(cuenta);

						break;
					case 1:
						// Type 1 keys each account by account number concatenated with role id, so
						// the same account held under two roles yields two entries; a later row
						// with the same key replaces the earlier one.
						hmCuentas.put(cuenta.getNoCuenta() + cuenta.getIdRol(), cuenta);
						break;
					case 3:
						// Type 3 uses the same key as type 1 but a LinkedHashMap, so entries keep
						// the query order (origin type, description, account number).
						lhmCuentas.put(cuenta.getNoCuenta() + cuenta.getIdRol(), cuenta);
					}
				}
			}
			_Stmt.close();
		} catch (SQLException e) {

			// The SQLException detail is not included in this message, unlike in obtenProducto.
			throw new ContratacionException("Ocurrió un error al obtener los productos de la persona");
		} finally {
			try {
				// The connection is closed in the finally block even if the query fails, and any
				// error from closing is ignored. The statement is closed only on the normal path.
				_conn.close();
			} catch (SQLException sqle) {
			}

		}
		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductos termina");
		// The return type depends on tipoRes: 0 gives an ArrayList of CuentaContrato, 1 a HashMap,
		// 3 a LinkedHashMap, anything else a plain Object. Callers must cast to match the value
		// they passed.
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

		Connection _conn = null;
		PreparedStatement _Stmt = null;
		ResultSet rsRes = null;

		CuentaContrato cuenta = new CuentaContrato();
		Direccion dir = new Direccion();

		cuenta.setDireccion(dir);

		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProducto inicia");

		StringBuffer query = new StringBuffer(
				"select c.id_sucursal, p.no_cuenta, t.descripcion desc_cuenta, r.id_rol, r.descripcion desc_rol, p.participacion, c.status, t.id_empresa, t.es_eje, t.id_subtipo_origen, t.id_tipo_origen, t.id_tipo_cuenta, t.id_moneda, c.medio_informacion,");
		query.append(" c.cuenta_eje");
		query.append(" ,d.id_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int, d.verificado_fe, d.colonia, d.ciudad, d.delegacion_municipio, d.entidad_federativa, d.codigo_postal, d.id_pais");
		// nvl turns a missing TDD or chequebook flag into 'N', so setManejaTDD and
		// setManejaChequera never receive null from this query.
		query.append(" ,e.id_tipo_envio_edocta, e.descripcion desc_envio_edocta, e.id_original id_orig_envio_edocta, e.sistema_origen sorig_envio_edocta, c.regimen, nvl(t.maneja_tdd, 'N') maneja_tdd, nvl(t.maneja_chequera, 'N') maneja_chequera, c.fecha_apertura, c.rim_no, c.DISPONIBLE_INTERNET");
		query.append(" from bup_persona_cuenta_rol p, bup_cuenta_contrato c, bup_rol r, bup_tipo_cuenta_contrato t, bup_direccion d, bup_tipo_envio_edocta e");
		query.append(" where p.id_persona = " + persona.getIdPersona());
		// The account number is bound as a parameter, but it is compared with the stored value as
		// is; no I-, IE- or IV- prefix is added or removed here.
		query.append(" and p.no_cuenta = ?");
		query.append(" and c.no_cuenta = p.no_cuenta");
		query.append(" and r.id_rol = p.id_rol");
		query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		// Unlike obtenProductos there is no rtrim here, so a status stored with trailing blanks
		// will not match these comparisons.
		query.append(" and p.status = 'VIG'");
		query.append(" and c.status != 'CERRADA'");
		// Outer joins, so an account with no statement address or no delivery type is still
		// returned. Its address and delivery columns come back null, and getInt reads those nulls
		// as 0.
		query.append(" and d.id_direccion(+) = c.id_direccion_edocta");
		query.append(" and e.id_tipo_envio_edocta(+) = c.id_tipo_envio_edocta");

		Utilerias.despliegaMensajeConsola("obtenProducto[" + query.toString() + "]");

		try {

			_conn = OracleConnection.getUniqueInstance().getConnection();
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			rsRes = _Stmt.executeQuery();

			if (rsRes != null) {
				// Every row overwrites the same cuenta and dir objects, so if the account matches
				// more than one role row, the last row returned wins. With no rows the method
				// returns an empty CuentaContrato that still has an empty Direccion attached.
				while (rsRes.next()) {
					dir.setIdDireccion(rsRes.getInt("id_direccion"));
					cuenta.setIdDireccionOriginal(dir.getIdDireccion());
					dir.setEsFiscal(rsRes.getString("es_fiscal"));
					dir.setCalle(rsRes.getString("calle_y_numero"));
					dir.setNumeroExterior(rsRes.getString("numero_ext"));
					dir.setNumeroInterior(rsRes.getString("numero_int"));
					dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
					// When the address is valid for electronic invoicing, street, exterior number
					// and interior number are joined with spaces, e.g. "Reforma 222 5". A null
					// part appears as the text "null".
					if (dir.getEsDirValidaFE()) {
						dir.setCalleYNumero(new StringBuffer().append(dir.getCalle()).append(" ")
								.append(dir.getNumeroExterior()).append(" ").append(dir.getNumeroInterior()).toString());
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

					cuenta.setRimNo(rsRes.getInt("rim_no"));

					cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));

				}
			}
		} catch (SQLException e) {

			throw new ContratacionException(
					"Ocurrió un error al obtener los productos de la persona [" + e.getMessage() + "]");
		} finally {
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
			Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProducto termina");
		}

		return cuenta;
	}

}
