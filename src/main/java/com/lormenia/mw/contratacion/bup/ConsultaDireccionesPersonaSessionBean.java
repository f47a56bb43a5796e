/*
 * Reads a person's addresses, plus the lookups and contracts tied to them, from Oracle tables,
 * either with direct JDBC queries or through DireccionDao, and turns each row into a Direccion
 * bean. Some reads are recorded in the bitacora through a remote session bean. The only state the
 * instance holds is operacionBitacoraBean: ejbCreate and ejbActivate set it, ejbPassivate and
 * ejbRemove clear it, so the methods that log must run between those callbacks. Most methods take
 * their own connection from the OracleConnection singleton and close it in finally. The methods
 * that accept a Connection use the caller's connection and close only one they opened themselves.
 * The multi-address queries return an ArrayList, or a HashMap keyed by Integer address id,
 * depending on tipoRes.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.dao.DireccionDao;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

import weblogic.ejb.GenericSessionBean;

public class ConsultaDireccionesPersonaSessionBean extends GenericSessionBean implements SessionBean, ConsultaDireccionesPersonaSessionBean_5yt58w_Intf {

	/** log */
	private static Log log = LogFactory.getLog("moc");
	/** bean para acceder al proceso de bitacora */
	private OperacionBitacoraSession operacionBitacoraBean;

	/**
	 * metodo para crear un bean de java
	 * 
	 * @throws javax.ejb.CreateException
	 *             error al crear el bean
	 */
	public void ejbCreate() throws CreateException {
		// Looks up the remote home by its JNDI name and creates the bitacora bean; any failure,
		// including a missing binding, is rethrown as a CreateException that keeps only the
		// cause's message.
		Context contexto;
		OperacionBitacoraSessionHome operacionBitacoraHome;
		try {
			contexto = new InitialContext();
			operacionBitacoraHome = (OperacionBitacoraSessionHome) contexto.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = (OperacionBitacoraSession) operacionBitacoraHome.create();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}
	
	/**
	 * metodo para activar un bean de java
	 * 
	 * @throws javax.ejb.EJBException
	 *             error al crear el bean
	 */
	public void ejbActivate() throws EJBException {
		// Repeats the lookup from ejbCreate because ejbPassivate nulls the reference; a failure
		// here is reported as an EJBException, the unchecked type this callback declares.
		Context contexto;
		OperacionBitacoraSessionHome operacionBitacoraHome;
		try {
			contexto = new InitialContext();
			operacionBitacoraHome = (OperacionBitacoraSessionHome) contexto.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = (OperacionBitacoraSession) operacionBitacoraHome.create();
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * metodo para pasivar un bean de java
	 * 
	 * @see javax.ejb.EnterpriseBean#ejbPassivate()
	 */
	public void ejbPassivate() {
		// The remote stub is released before passivation; ejbActivate builds a new one.
		operacionBitacoraBean = null;
	}

	/**
	 * metodo para remover un bean de java
	 * 
	 * @see javax.ejb.EnterpriseBean#ejbRemove()
	 */
	public void ejbRemove() {
		operacionBitacoraBean = null;
	}

	/**
	 * Overload for callers with no user: the bitacora entries are then written with a null ticket.
	 */
	public Object obtenDirecciones(Persona persona, int tipoRes) throws ContratacionException {
		return obtenDirecciones(null, persona, tipoRes);
	}
	
	/**
	 * Método que obtiene todas las direcciones ACTIVAS de una persona
	 * 
	 * @param persona
	 *            objeto con la llave del mismo para realizar la consulta a la
	 *            base de datos
	 * @param tipoRes
	 *            Parametro que indica si las direcciones se devuelven en un
	 *            ArrayList o en un HashMap (0) - ArrayList; (otro valor) - HashMap
	 * @return (ArrayList o HashMap) ArrayList o HashMap dependiendo del valor
	 *         de tipoRes, con todas las direcciones ACTIVAS de una persona
	 * @throws ContratacionException
	 *             Error al obtener las direcciones de la persona
	 */
	public Object obtenDirecciones(Usuario usuario, Persona persona, int tipoRes) throws ContratacionException {
		// Both containers are created, but only the one chosen by tipoRes is filled and returned.
		ArrayList alDirecciones = new ArrayList();
		HashMap hmDirecciones = new HashMap();
		Direccion dir;
		Date fechaExp;
		String fecha_expedicion;

		// This single connection also serves verificaExistenciaDireccionCuentas once per row while
		// the main result set is still open; the finally block below closes it.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query;

		// The Oracle (+) outer joins keep an address even when its comprobante type, address type,
		// country, state abbreviation or origin row is missing; those columns then read null, and
		// getInt reads them as 0. An address with several bup_direccion_origen rows produces one
		// row per origin, so the list can hold the same id_direccion more than once, while the map
		// keeps only the last one.
		query = new StringBuffer("select d.id_direccion, d.id_tipo_direccion, t.descripcion desc_tipo_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int,");
		query.append(" d.colonia, d.ciudad, d.delegacion_municipio, d.entidad_federativa, d.codigo_postal, d.id_pais, d.fecha_expide_comp, d.id_tipo_comprobante,");
		query.append(" c.descripcion desc_comprobante, c.vigencia_unidad, c.vigencia_valor, d.no_comprobante, d.entre_calles, d.status, p.id_pais, p.descripcion desc_pais,");
		query.append(" e.id_entidad_federativa, o.llave_origen, o.id_original, o.sistema_origen, o.status_origen, o.fecha_carga, o.fuente, o.id_direccion_origen, d.verificado_fe");
		query.append(" from bup_direccion d, bup_tipo_comprobante c, bup_tipo_direccion t, bup_pais p, bup_entidad_federativa e, bup_direccion_origen o");
		// The person id is written into the SQL text instead of being bound, so the statement is
		// prepared with no parameters.
		query.append(" where d.id_persona = " + persona.getIdPersona());
		query.append(" and d.status = 'ACTIVO'");
		query.append(" and c.id_tipo_comprobante(+) = d.id_tipo_comprobante");
		query.append(" and t.id_tipo_direccion(+) = d.id_tipo_direccion");
		query.append(" and p.id_pais(+) = d.id_pais");
		query.append(" and e.abre_entidad_federativa(+) = d.entidad_federativa");
		query.append(" and o.id_direccion(+) = d.id_direccion");

		PreparedStatement _Stmt;
		ResultSet rsRes;
		try {
			_Stmt = _conn.prepareStatement(query.toString());

			rsRes = _Stmt.executeQuery();
			if (rsRes != null) {
				while (rsRes.next()) {
					dir = new Direccion();
					dir.setIdDireccion(rsRes.getInt("id_direccion"));
					dir.setIdTipoDireccion(rsRes.getString("id_tipo_direccion"));
					dir.setDescTipoDireccion(rsRes.getString("desc_tipo_direccion"));
					dir.setEsFiscal(rsRes.getString("es_fiscal"));
					// The calle_y_numero column is stored as the street; the display
					// street-and-number text is derived just below from it and the two number
					// columns.
					dir.setCalle(rsRes.getString("calle_y_numero"));
					dir.setNumeroExterior(rsRes.getString("numero_ext"));
					dir.setNumeroInterior(rsRes.getString("numero_int"));
					dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
					if(dir.getEsDirValidaFE()){
						// Example: calle "Reforma", exterior "10", interior "3" gives "Reforma 10
						// 3"; a null number is left out.
						dir.setCalleYNumero(dir.armaCalleYNumero());
					}else{
						// When getEsDirValidaFE is false, the stored street column is used
						// unchanged as the display text.
						dir.setCalleYNumero(dir.getCalle());
					}
					dir.setColonia(rsRes.getString("colonia"));
					dir.setCiudad(rsRes.getString("ciudad"));
					dir.setDelegacion(rsRes.getString("delegacion_municipio"));
					dir.setEntFederativa(rsRes.getString("entidad_federativa"));
					dir.setCodigoPostal(rsRes.getString("codigo_postal"));
					// d.id_pais and p.id_pais are both selected under the label id_pais; JDBC
					// resolves a duplicate label to the first matching column, so the address's
					// own d.id_pais is read here and again below.
					dir.setIdPais(rsRes.getString("id_pais"));
					// A null issue date is stored as an empty string, never null, and a present
					// date is formatted with "/" separators by Utilerias.
					fechaExp = rsRes.getDate("fecha_expide_comp");
					fecha_expedicion = "";
					if (fechaExp != null) {
						fecha_expedicion = Utilerias.convierteFechaACadena(fechaExp, "/");
					}
					dir.setFechaExpedicionComprobante(fecha_expedicion);
					dir.getTipoComprobante().setIdTipoComprobante(rsRes.getString("id_tipo_comprobante"));
					dir.getTipoComprobante().setDescripcion(rsRes.getString("desc_comprobante"));
					dir.getTipoComprobante().setVigenciaUnidad(rsRes.getString("vigencia_unidad"));
					// getInt returns 0 for SQL NULL, so an address with no comprobante type gets a
					// vigencia value of 0 rather than null.
					dir.getTipoComprobante().setVigenciaValor(new Integer(rsRes.getInt("vigencia_valor")));
					dir.setNoComprobante(rsRes.getString("no_comprobante"));
					dir.setEntreCalles(rsRes.getString("entre_calles"));
					dir.setStatus(rsRes.getString("status"));
					dir.setIdPais(rsRes.getString("id_pais"));
					dir.setDescPais(rsRes.getString("desc_pais"));
					// The address is marked deletable only when no ACTIVA contract uses it as its
					// statement address; this runs one extra query per row on the same connection.
					dir.setEsBorrable(!verificaExistenciaDireccionCuentas(_conn, dir.getIdDireccion()));
					// The query does not select id_persona, so the value is copied from the
					// argument.
					dir.setIdPersona(persona.getIdPersona());
					dir.setIdEntidadFederativa(rsRes.getInt("id_entidad_federativa"));

					// With no matching origin row, every origin field is null and
					// id_direccion_origen is 0, but the DireccionOrigen is still attached.
					DireccionOrigen dirOrig = new DireccionOrigen();
					dirOrig.setLlaveOrigen(rsRes.getString("llave_origen"));
					dirOrig.setIdOriginal(rsRes.getString("id_original"));
					dirOrig.setSistemaOrigen(rsRes.getString("sistema_origen"));
					dirOrig.setStatusOrigen(rsRes.getString("status_origen"));
					dirOrig.setFechaCarga(rsRes.getDate("fecha_carga"));
					dirOrig.setFuente(rsRes.getString("fuente"));
					dirOrig.setIdDireccionOrigen(rsRes.getInt("id_direccion_origen"));
					dirOrig.setIdDireccion(dir.getIdDireccion());
					dir.setDirOrigen(dirOrig);
									
					// tipoRes 0 selects the list; any other value, negatives included, selects the
					// map.
					if (tipoRes == 0) {
						alDirecciones.add(dir);
					} else {
						hmDirecciones.put(new Integer(dir.getIdDireccion()), dir);
					}
				}
			}
			// Closing the statement also closes its current result set.
			_Stmt.close();
		} catch (SQLException e) {
			// Only the SQL message goes into the new exception; the connection is still closed in
			// finally.
			throw new ContratacionException("Ocurrió un error al obtener las direcciones de la persona: [" + e.getMessage() + "]");
		} finally {
			try {
				_conn.close();
			} catch (SQLException sqle) {}
		}
		// Bitacora entries are written only for the list form, after the connection is closed; the
		// map form returns without logging.
		if (tipoRes == 0) {
			try {
				for (int cot = 0; cot < alDirecciones.size(); cot += 1) {
					Direccion direccion = (Direccion) alDirecciones.get(cot);

					// One entry is written per address, with object BUSQDIRPERS and operation type
					// 5. A RemoteException aborts the method. A BitacoraException stops the
					// remaining entries, but the list is still returned.
					ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
					HashMap detalleOperacion = new HashMap();

					detalleOperacion.put("com.lormenia.bean.bup.Direccion", direccion);

					bitDto.setDetalleOperacion(detalleOperacion);
					bitDto.setIdPersona(persona.getIdPersona());
					bitDto.setObjetoOperacion("BUSQDIRPERS");
					bitDto.setTipoOperacion(5);

					operacionBitacoraBean.registraOperacionBitacora((usuario != null) ? usuario.getTicketInfo() : null, bitDto);
				}
			} catch (RemoteException re) {
				throw new ContratacionException(re);
			} catch (BitacoraException be) {
				log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <obtenDirecciones>");
			}

			return alDirecciones;
		}

		return hmDirecciones;
	}

	/**
	 * Collects the ACTIVO addresses of every person who holds the TIT or COT role on the account,
	 * using bound parameters. Unlike obtenDirecciones, it fills no person id, vigencia, country
	 * description or origin, and it writes no bitacora entry.
	 */
	public Object obtenDireccionesParaCambio(String noCuenta, int tipoRes) throws ContratacionException {
		ArrayList alDirecciones = new ArrayList();
		HashMap hmDirecciones = new HashMap();
		Direccion dir;
		Date fechaExp;
		String fecha_expedicion;
		Connection _conn;
		StringBuffer query;
		PreparedStatement _Stmt;
		ResultSet rsRes;

		_conn = OracleConnection.getUniqueInstance().getConnection();

		query = new StringBuffer();
		query.append(" select d.id_direccion, d.id_tipo_direccion, t.descripcion desc_tipo_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, d.delegacion_municipio,");
		query.append(" d.entidad_federativa, d.codigo_postal, d.id_pais, d.fecha_expide_comp, d.id_tipo_comprobante, c.descripcion desc_comprobante,");
		query.append(" d.no_comprobante, d.entre_calles, d.status, p.id_pais, e.id_entidad_federativa, d.verificado_fe");
		query.append(" from bup_direccion d, bup_tipo_comprobante c, bup_tipo_direccion t, bup_pais p, bup_entidad_federativa e");
		// Each person is counted once, whether they hold one or both roles; an account with no
		// such role yields an empty container.
		query.append(" where d.id_persona in (select distinct id_persona from bup_persona_cuenta_rol where id_rol in ('TIT', 'COT') and no_cuenta  = ?)");
		query.append(" and d.status = ?");
		query.append(" and c.id_tipo_comprobante(+) = d.id_tipo_comprobante");
		query.append(" and t.id_tipo_direccion(+) = d.id_tipo_direccion");
		query.append(" and p.id_pais(+) = d.id_pais");
		query.append(" and e.abre_entidad_federativa(+) = d.entidad_federativa");

		try {
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			_Stmt.setString(2, "ACTIVO");

			rsRes = _Stmt.executeQuery();
			if (rsRes != null) {
				while (rsRes.next()) {
					dir = new Direccion();
					dir.setIdDireccion(rsRes.getInt("id_direccion"));
					dir.setIdTipoDireccion(rsRes.getString("id_tipo_direccion"));
					dir.setDescTipoDireccion(rsRes.getString("desc_tipo_direccion"));
					dir.setEsFiscal(rsRes.getString("es_fiscal"));
					dir.setCalle(rsRes.getString("calle_y_numero"));
					dir.setNumeroExterior(rsRes.getString("numero_ext"));
					dir.setNumeroInterior(rsRes.getString("numero_int"));
					dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
					if(dir.getEsDirValidaFE()){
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
					fechaExp = rsRes.getDate("fecha_expide_comp");
					fecha_expedicion = "";
					if (fechaExp != null) {
						fecha_expedicion = Utilerias.convierteFechaACadena(fechaExp, "/");
					}
					dir.setFechaExpedicionComprobante(fecha_expedicion);
					dir.getTipoComprobante().setIdTipoComprobante(rsRes.getString("id_tipo_comprobante"));
					dir.getTipoComprobante().setDescripcion(rsRes.getString("desc_comprobante"));
					dir.setNoComprobante(rsRes.getString("no_comprobante"));
					dir.setEntreCalles(rsRes.getString("entre_calles"));
					dir.setStatus(rsRes.getString("status"));
					dir.setIdPais(rsRes.getString("id_pais"));
					// Same deletable check as in obtenDirecciones: one COUNT query per row on this
					// connection.
					dir.setEsBorrable(!verificaExistenciaDireccionCuentas(_conn, dir.getIdDireccion()));
					dir.setIdEntidadFederativa(rsRes.getInt("id_entidad_federativa"));

					// tipoRes 0 gives an ArrayList; any other value gives a HashMap keyed by
					// Integer id, where a repeated id keeps the last row.
					if (tipoRes == 0) {
						alDirecciones.add(dir);
					} else {
						hmDirecciones.put(new Integer(dir.getIdDireccion()), dir);
					}
				}
			}
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener las direcciones de la persona: [" + e.getMessage() + "]");
		} finally {
			try {
				_conn.close();
			} catch (SQLException sqle) {}
		}
		if (tipoRes == 0) {
			return alDirecciones;
		}
		
		return hmDirecciones;
	}

	/**
	 * Returns true when one or more ACTIVA contracts use idDireccion as their statement address.
	 * It uses the caller's open connection and leaves it open; an SQLException passes to the
	 * caller, which wraps it.
	 */
	private boolean verificaExistenciaDireccionCuentas(Connection con, int idDireccion) throws SQLException {
		String consulta;
		PreparedStatement ps;
		ResultSet rs;
		int count;

		consulta = "SELECT COUNT(*) FROM bup_cuenta_contrato WHERE id_direccion_edocta = ? and status = ?";
		ps = con.prepareStatement(consulta);
		ps.setInt(1, idDireccion);
		ps.setString(2, "ACTIVA");

		rs = ps.executeQuery();

		// COUNT(*) always returns one row; the 0 default only covers a result set with no rows.
		count = 0;
		if (rs.next()) {
			count = rs.getInt(1);
		}

		rs.close();
		ps.close();

		return count > 0;
	}

	/**
	 * Lists the ACTIVA contracts whose statement address is idDireccion, leaving out the listed
	 * tipo cuenta codes, each with its product and company (the bup_persona row whose id matches
	 * the company id). When conn is null, a connection is taken from the singleton and released in
	 * finally; a connection passed in stays open.
	 */
	public List obtieneCuentasConDireccionEdoCta(int idDireccion, Connection conn) throws ContratacionException {
		boolean llegoConn;
		List lista;
		String consulta;
		PreparedStatement ps;
		ResultSet rs;

		lista = new ArrayList();
		// llegoConn records who owns the connection: true means the caller supplied it and must
		// close it.
		llegoConn = true;
		consulta = "SELECT c.status, c.no_cuenta, t.descripcion, t.es_eje, t.id_subtipo_origen, t.id_tipo_cuenta, t.id_tipo_origen, t.id_empresa, p.nombre_corto, t.id_moneda FROM bup_cuenta_contrato c, bup_tipo_cuenta_contrato t, bup_persona p WHERE c.id_tipo_cuenta = t.id_tipo_cuenta and t.id_empresa = p.id_persona and c.id_tipo_cuenta not in ('CH235','CH236','CH135','CH136','CCB10') and c.status = ? and c.id_direccion_edocta = ?";

		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				llegoConn = false;
			}
			ps = conn.prepareStatement(consulta);
			ps.setString(1, "ACTIVA");
			ps.setInt(2, idDireccion);

			rs = ps.executeQuery();

			while (rs.next()) {
				CuentaContrato cContrato = new CuentaContrato();
				cContrato.setNoCuenta(rs.getString("no_cuenta"));
				cContrato.setDescCuenta(rs.getString("descripcion"));

				// The company is built from id_empresa and the nombre_corto of the matching
				// bup_persona row.
				Empresa empresa = new Empresa(rs.getInt("id_empresa"), rs.getString("nombre_corto"));
				Producto producto = new Producto();

				producto.setEmpresa(empresa);
				// The same descripcion column fills both the contract description and the
				// product's account-type description.
				producto.setDescTipoCuenta(rs.getString("descripcion"));
				producto.setEsEje(rs.getString("es_eje"));
				producto.setIdSubTipoOrigen(rs.getString("id_subtipo_origen"));
				producto.setIdTipoCuenta(rs.getString("id_tipo_cuenta"));
				producto.setIdTipoOrigen(rs.getString("id_tipo_origen"));
				// A null id_moneda becomes Integer 0, because getInt reads NULL as 0.
				producto.setIdMoneda(new Integer(rs.getInt("id_moneda")));

				cContrato.setProducto(producto);
				cContrato.setIdSubTipoOrigen(rs.getString("id_subtipo_origen"));
				cContrato.setIdTipoCuenta(rs.getString("id_tipo_cuenta"));
				cContrato.setIdTipoOrigen(rs.getString("id_tipo_origen"));
				cContrato.setStatus(rs.getString("status"));

				lista.add(cContrato);
			}

			rs.close();
			ps.close();
		} catch (SQLException e) {
			throw new ContratacionException(e);
		} finally {
			if (!llegoConn) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
		}

		return lista;
	}

	/**
	 * Loads the colonia, municipality and state lookups for the given address's postal code into
	 * that same address object, clears its colonia, then logs BUSQDIREC. direccionLocal is the
	 * same reference as the argument, so the caller's object is changed and also returned.
	 */
	public Direccion obtenDireccion(Usuario usuario, Direccion direccion) throws ContratacionException {
		Connection _conn;
		HashMap coloniasParaCodigo;
		HashMap municipiosParaColonia;
		HashMap entidadesFederativasParaMunicipio;

		coloniasParaCodigo = new HashMap();
		municipiosParaColonia = new HashMap();
		entidadesFederativasParaMunicipio = new HashMap();

		Direccion direccionLocal = direccion;

		_conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// A postal code with no bup_codigo_postal rows stops here with a
			// ContratacionException, before the other two queries run; the finally block still
			// closes the connection.
			coloniasParaCodigo = getColonias(_conn, direccionLocal.getCodigoPostal());
			if (coloniasParaCodigo.size() < 1) {
				throw new ContratacionException("El código postal introducido es inválido, intente con otro");
			}
			municipiosParaColonia = getMunicipios(_conn, direccionLocal.getCodigoPostal());
			entidadesFederativasParaMunicipio = getEntidadesFederativas(_conn, direccionLocal.getCodigoPostal());

			direccion.setColoniasParaCodigo(coloniasParaCodigo);
			direccion.setMunicipiosParaColonia(municipiosParaColonia);
			direccion.setEntidadesFederativasParaMunicipio(entidadesFederativasParaMunicipio);
			// The colonia is reset after the maps are set, so the returned address has no chosen
			// colonia.
			direccion.setColonia(null);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener las direcciones de la persona: [" + e.getMessage() + "]");
		} finally {
			try {
				_conn.close();
			} catch (SQLException sqle) {}
		}

		// The bitacora entry is written after the connection is closed. A RemoteException fails
		// the call, while a BitacoraException is only logged at debug level.
		try {
			ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
			HashMap detalleOperacion = new HashMap();

			detalleOperacion.put("com.lormenia.bean.bup.Direccion", direccionLocal);

			bitDto.setDetalleOperacion(detalleOperacion);
			bitDto.setIdPersona(direccion.getIdPersona());
			bitDto.setObjetoOperacion("BUSQDIREC");
			bitDto.setTipoOperacion(5);

			operacionBitacoraBean.registraOperacionBitacora((usuario != null) ? usuario.getTicketInfo() : null, bitDto);
		} catch (RemoteException re) {
			throw new ContratacionException(re);
		} catch (BitacoraException be) {
			log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <obtenDireccion>");
		}
		return direccionLocal;
	}

	/**
	 * Returns the colonia names for the postal code as a map from each name to itself, used as a
	 * set, so duplicate names collapse. A null code matches no row and gives an empty map.
	 */
	private HashMap getColonias(Connection con, String codigoPostal) throws SQLException {
		StringBuffer consultaColonias;
		HashMap colonias;
		PreparedStatement ps;
		ResultSet rs;

		consultaColonias = new StringBuffer();
		colonias = new HashMap();

		consultaColonias.append("select nombre_colonia from bup_codigo_postal where codigo_postal = ?");

		ps = con.prepareStatement(consultaColonias.toString());
		ps.setString(1, codigoPostal);
		rs = ps.executeQuery();

		String nombreColonia;
		while (rs.next()) {
			nombreColonia = rs.getString(1);
			colonias.put(nombreColonia, nombreColonia);
		}

		rs.close();
		ps.close();

		return colonias;
	}

	/**
	 * Returns municipality names that belong to a state linked to the postal code and whose id
	 * appears among the municipality ids linked to that code; the code is bound twice, once for
	 * each subquery. The map goes from each name to itself.
	 */
	private HashMap getMunicipios(Connection con, String codigoPostal) throws SQLException {
		StringBuffer consultaMunicipios;
		HashMap municipios;
		PreparedStatement ps;
		ResultSet rs;

		consultaMunicipios = new StringBuffer();
		municipios = new HashMap();

		consultaMunicipios.append("select nombre_municipio from bup_municipio  ");
		consultaMunicipios.append("where id_entidad_federativa in  ");
		consultaMunicipios.append("(select distinct id_entidad_federativa from bup_codigo_postal where codigo_postal = ?) ");
		consultaMunicipios.append("and id_municipio in  ");
		consultaMunicipios.append("(select distinct a.id_municipio from bup_codigo_postal a, bup_municipio b ");
		consultaMunicipios.append("where b.id_municipio = a.id_municipio	and a.id_entidad_federativa = b.id_entidad_federativa ");
		consultaMunicipios.append("and a.codigo_postal = ?) ");

		ps = con.prepareStatement(consultaMunicipios.toString());
		ps.setString(1, codigoPostal);
		ps.setString(2, codigoPostal);

		rs = ps.executeQuery();

		String nombreMunicipio;
		while (rs.next()) {
			nombreMunicipio = rs.getString(1);
			municipios.put(nombreMunicipio, nombreMunicipio);
		}

		rs.close();
		ps.close();

		return municipios;
	}

	/**
	 * Returns a map from state abbreviation to state name for every state linked to the postal
	 * code; a repeated abbreviation keeps the last name read.
	 */
	private HashMap getEntidadesFederativas(Connection con, String codigoPostal) throws SQLException {
		StringBuffer consultaEntidades;
		HashMap entidades;
		PreparedStatement ps;
		ResultSet rs;

		consultaEntidades = new StringBuffer();
		entidades = new HashMap();

		consultaEntidades.append("select id_entidad_federativa, nombre_ent_federativa, abre_entidad_federativa from bup_entidad_federativa ");
		consultaEntidades.append("where id_entidad_federativa in  ");
		consultaEntidades.append("(select distinct id_entidad_federativa from bup_codigo_postal where codigo_postal = ?) ");

		ps = con.prepareStatement(consultaEntidades.toString());
		ps.setString(1, codigoPostal);
		rs = ps.executeQuery();

		String nombreEntidad;
		String abreEntidad;
		while (rs.next()) {
			nombreEntidad = rs.getString(2);
			abreEntidad = rs.getString(3);
			entidades.put(abreEntidad, nombreEntidad);
		}

		rs.close();
		ps.close();

		return entidades;
	}

	/**
	 * Returns 0 when no ACTIVA contract matches; with several matches only the first row is used.
	 */
	public int obtenIdDireccionParaCuenta(String noCuenta) throws ContratacionException {
		Connection _conn;
		PreparedStatement ps;
		ResultSet rs;
		int idDireccion;
		String consulta;

		idDireccion = 0;

		// The connection goes back through the singleton's closeConnection in finally, on success
		// and on error.
		_conn = OracleConnection.getUniqueInstance().getConnection();

		ps = null;
		rs = null;

		try {
			consulta = "SELECT id_direccion_edocta FROM bup_cuenta_contrato WHERE no_cuenta = ? and status = ?";
			ps = _conn.prepareStatement(consulta);
			ps.setString(1, noCuenta);
			ps.setString(2, "ACTIVA");
			rs = ps.executeQuery();

			if (rs.next()) {
				idDireccion = rs.getInt(1);
			}

			rs.close();
			ps.close();

		} catch (SQLException e) {
			throw new ContratacionException("OCURRIO UN ERROR AL OBTENER EL ID DE LA DIRECCION PARA LA CUENTA  [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return idDireccion;
	}

	/**
	 * Finds the origin row for this address, sistemaOrigen and llave_origen = rim, and returns
	 * null when there is none. If several rows match, only the first is read.
	 */
	public DireccionOrigen obtenDirOrigen(Direccion direccion, String sistemaOrigen, Integer rim, Connection _conn) throws ContratacionException {
		DireccionOrigen dirOrigen = null;
		boolean bHayConexion = true;

		if (_conn == null) {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			bHayConexion = false;
		}
		
		StringBuffer query = new StringBuffer("select fecha_carga, fuente, id_direccion, id_original, llave_origen, sistema_origen, status_origen, id_direccion_origen ");
		query.append("from bup_direccion_origen where id_direccion = ? and sistema_origen = ? ");
		query.append(" and llave_origen = ?");

		PreparedStatement _Stmt = null;
		
		try {
			// Auto-commit is turned off on whichever connection is used, including a caller's, and
			// is not turned back on here.
			_conn.setAutoCommit(false);
			_Stmt = _conn.prepareStatement(query.toString());

			_Stmt.setInt(1, direccion.getIdDireccion());
			_Stmt.setString(2, sistemaOrigen);
			// rim is unboxed for setInt, so a null rim throws NullPointerException, which the
			// SQLException handler does not catch; the finally block still runs.
			_Stmt.setInt(3, rim);

			ResultSet rs = _Stmt.executeQuery();
			if(rs != null && rs.next()) {
				dirOrigen = new DireccionOrigen();
				dirOrigen.setFechaCarga(rs.getDate("fecha_carga"));
				dirOrigen.setFuente(rs.getString("fuente"));
				dirOrigen.setIdDireccion(rs.getInt("id_direccion"));
				dirOrigen.setIdOriginal(rs.getString("id_original"));
				dirOrigen.setLlaveOrigen(rs.getString("llave_origen"));
				dirOrigen.setSistemaOrigen(rs.getString("sistema_origen"));
				dirOrigen.setStatusOrigen(rs.getString("status_origen"));
				dirOrigen.setIdDireccionOrigen(rs.getInt("id_direccion_origen"));
			}
		} catch (SQLException e) {
			// Rollback is attempted only on a connection this method opened; a caller's connection
			// is left to the caller.
			if(!bHayConexion) {
				try {
					_conn.rollback();
				} catch (SQLException sqle) {
					sqle.printStackTrace();
				}
			}
			throw new ContratacionException("No se pudo obtener la direcci\u00F3n origen: [" + e.getMessage() + "]");
		} finally {
			if (_Stmt != null) {
				try {
					_Stmt.close();
				} catch (SQLException sqle) {
					sqle.printStackTrace();
				}
			}
			// The statement is always closed, but the connection is closed only when this method
			// opened it.
			if(!bHayConexion) {
				try {
					_conn.close();
				} catch (SQLException sqle) {
					sqle.printStackTrace();
				}
			}
		}
		
		return dirOrigen;
	}

	/**
	 * Returns the id of an ACTIVO fiscal ('S') address for the person, or 0 when there is none;
	 * with several matches, the first row returned is used.
	 */
	public int obtenIdDireccionPrincipalParaPersona(Usuario usuario, int id_persona) throws ContratacionException {
		Connection _conn;
		PreparedStatement ps;
		ResultSet rs;
		int idDireccion;
		String consulta;

		idDireccion = 0;

		_conn = OracleConnection.getUniqueInstance().getConnection();

		ps = null;
		rs = null;

		try {
			consulta = "SELECT id_direccion FROM bup_direccion WHERE id_persona = ? and status = ? and es_fiscal = 'S'";
			ps = _conn.prepareStatement(consulta);
			ps.setInt(1, id_persona);
			ps.setString(2, "ACTIVO");
			rs = ps.executeQuery();

			if (rs.next()) {
				idDireccion = rs.getInt(1);
			}

			rs.close();
			ps.close();

		} catch (SQLException e) {
			throw new ContratacionException("OCURRIO UN ERROR AL OBTENER EL ID DE LA DIRECCION PARA EL ID DE PERSONA  [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return idDireccion;
	}

	/**
	 * Returns the distinct non-null id_original values stored under llave_origen rim and sistema
	 * 'PHO' for any address other than idDireccion; an empty list means none.
	 */
	public List obtenIdDirOrigenPorRims(Integer rim, Integer idDireccion, Connection _conn) throws ContratacionException {
		List dirs = new ArrayList();
		boolean bHayConexion = true;

		// se valida antes de abrir una conexion propia para no dejarla sin cerrar
		if(rim == null || idDireccion == null) {
			throw new ContratacionException("Error. Rim o Identificador de dirección nulos");
		}

		if (_conn == null) {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			bHayConexion = false;
		}
		
		StringBuffer query = new StringBuffer("select distinct(id_original) as id_original from bup_direccion_origen ");
		query.append(" where llave_origen = ? ");
		query.append(" and sistema_origen = ? ");
		query.append(" and id_direccion != ? ");

		PreparedStatement _Stmt;
		
		try {
			_Stmt = _conn.prepareStatement(query.toString());

			// llave_origen is compared as text here, so rim is bound as its decimal string, for
			// example 1234 becomes "1234".
			_Stmt.setString(1, rim.toString());
			_Stmt.setString(2, "PHO");
			_Stmt.setInt(3, idDireccion);

			ResultSet rs = _Stmt.executeQuery();
			while(rs.next()) {
				if(rs.getString(1) != null) {
					dirs.add(rs.getString(1));
				}
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo obtener la dirección origen: [" + e.getMessage() + "]");
		} finally {
			if(!bHayConexion) {
				try {
					_conn.close();
				} catch (SQLException sqle) {
					sqle.printStackTrace();
				}
			}
		}
		
		return dirs;
	}
	
	/**
	 * Loads one address by id, whatever its status, and returns null when no row matches. The
	 * origin is a new DireccionOrigen that holds only the address id.
	 */
	public Direccion obtenDireccion(Usuario usuario, int idDir) throws ContratacionException {
		Connection _conn;
		Direccion dir;
		ResultSet rsRes;
		PreparedStatement _Stmt;
		StringBuffer query;
		Date fechaExp;
		String fecha_expedicion;
		dir = null;

		_conn = OracleConnection.getUniqueInstance().getConnection();

		query = new StringBuffer("select d.id_direccion, d.id_persona, d.id_tipo_direccion, t.descripcion desc_tipo_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int, d.colonia, d.ciudad, d.delegacion_municipio,");
		query.append(" d.entidad_federativa, d.codigo_postal, d.id_pais, d.fecha_expide_comp, d.id_tipo_comprobante, c.descripcion desc_comprobante, c.vigencia_unidad, c.vigencia_valor,");
		query.append(" d.no_comprobante, d.entre_calles, d.status, p.id_pais, p.descripcion desc_pais, e.id_entidad_federativa, d.verificado_fe");
		query.append(" from bup_direccion d, bup_tipo_comprobante c, bup_tipo_direccion t, bup_pais p, bup_entidad_federativa e ");
		// idDir is an int, so only its decimal digits are written into the SQL text.
		query.append(" where d.id_direccion = " + idDir);
		query.append(" and c.id_tipo_comprobante(+) = d.id_tipo_comprobante");
		query.append(" and t.id_tipo_direccion(+) = d.id_tipo_direccion");
		query.append(" and p.id_pais(+) = d.id_pais");
		query.append(" and e.abre_entidad_federativa(+) = d.entidad_federativa");

		try {
			_Stmt = _conn.prepareStatement(query.toString());

			rsRes = _Stmt.executeQuery();
			// If more than one row came back, each would overwrite dir and the last one would be
			// returned.
			while (rsRes.next()) {
				dir = new Direccion();
				dir.setIdDireccion(rsRes.getInt("id_direccion"));
				dir.setIdTipoDireccion(rsRes.getString("id_tipo_direccion"));
				dir.setDescTipoDireccion(rsRes.getString("desc_tipo_direccion"));
				dir.setEsFiscal(rsRes.getString("es_fiscal"));
				dir.setCalle(rsRes.getString("calle_y_numero"));
				dir.setNumeroExterior(rsRes.getString("numero_ext"));
				dir.setNumeroInterior(rsRes.getString("numero_int"));
				dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
				if(dir.getEsDirValidaFE()){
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
				fechaExp = rsRes.getDate("fecha_expide_comp");
				fecha_expedicion = "";
				if (fechaExp != null) {
					fecha_expedicion = Utilerias.convierteFechaACadena(fechaExp, "/"); 
				}
				dir.setFechaExpedicionComprobante(fecha_expedicion);
				dir.getTipoComprobante().setIdTipoComprobante(rsRes.getString("id_tipo_comprobante"));
				dir.getTipoComprobante().setDescripcion(rsRes.getString("desc_comprobante"));
				dir.getTipoComprobante().setVigenciaUnidad(rsRes.getString("vigencia_unidad"));
				dir.getTipoComprobante().setVigenciaValor(new Integer(rsRes.getInt("vigencia_valor")));
				dir.setNoComprobante(rsRes.getString("no_comprobante"));
				dir.setEntreCalles(rsRes.getString("entre_calles"));
				dir.setStatus(rsRes.getString("status"));
				dir.setIdPais(rsRes.getString("id_pais"));
				dir.setDescPais(rsRes.getString("desc_pais"));
				dir.setEsBorrable(!verificaExistenciaDireccionCuentas(_conn, dir.getIdDireccion()));
				// Unlike the person-based query, the person id here comes from the row itself, and
				// the bitacora entry below uses it.
				dir.setIdPersona(rsRes.getInt("id_persona"));
				dir.setIdEntidadFederativa(rsRes.getInt("id_entidad_federativa"));
				
				DireccionOrigen dirOrig = new DireccionOrigen();				
				dirOrig.setIdDireccion(dir.getIdDireccion());
				dir.setDirOrigen(dirOrig);
			}
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener las direcciones de la persona: [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}

		// Logging happens only when an address was found, with object BUSQDIRECID. A
		// RemoteException is logged and rethrown, and a BitacoraException is logged at error level
		// and then ignored.
		if (dir != null) {
			try {
				ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
				HashMap detalleOperacion = new HashMap();

				detalleOperacion.put("com.lormenia.bean.bup.Direccion", dir);

				bitDto.setDetalleOperacion(detalleOperacion);
				bitDto.setIdPersona(dir.getIdPersona());
				bitDto.setObjetoOperacion("BUSQDIRECID");
				bitDto.setTipoOperacion(5);

				operacionBitacoraBean.registraOperacionBitacora((usuario != null) ? usuario.getTicketInfo() : null, bitDto);
			} catch (RemoteException re) {
				log.error("ERROR EN LA BITACORA", re);
				throw new ContratacionException(re);
			} catch (BitacoraException be) {
				log.error("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <obtenDireccion>");
			}
		}

		return dir;
	}

	/**
	 * Delegates to DireccionDao. A ContratacionException with level 0 becomes an unchecked
	 * EJBException, and any other level reaches the caller unchanged.
	 */
	public Collection obtenDirecciones(Integer idPersona, String status, String[] tipos) throws ContratacionException{
		DataSource ds = null;
		Collection direcciones = null;
		try{
			ds = OracleConnection.getUniqueInstance().getDataSource();
			DireccionDao dirDao = new DireccionDao(ds);
			direcciones = dirDao.getDirecciones(idPersona, status, tipos);

		}catch (ContratacionException ce) {
			if (ce.getLevelError() == 0)
				throw new EJBException(ce);
			else
				throw ce;
		}
		return direcciones;
	}

	/**
	 * Same delegation and error mapping, filtered by esFiscal. A call whose third argument is a
	 * bare null does not compile, because this overload and the String[] one both apply; the null
	 * needs a cast.
	 */
	public Collection obtenDirecciones(Integer idPersona, String esFiscal, String status) throws ContratacionException{
		DataSource ds = null;
		Collection direcciones = null;
		
		try{
			ds = OracleConnection.getUniqueInstance().getDataSource();
			DireccionDao dirDao = new DireccionDao(ds);
			direcciones = dirDao.getDirecciones(idPersona, esFiscal, status);		

		}catch (ContratacionException ce) {
			if (ce.getLevelError() == 0)
				throw new EJBException(ce);
			else
				throw ce;
		}
		return direcciones;
	}

	/**
	 * Returns the first ACTIVO fiscal ("S") address in the DAO collection's order. If that lookup
	 * throws a ContratacionException, it falls back to the first ACTIVO address of any kind. An
	 * empty collection from either query makes list.get(0) throw IndexOutOfBoundsException, which
	 * is not caught here. Spring's unchecked DataAccessException becomes an EJBException.
	 */
	public Direccion obtenDireccion(Integer idPersona) throws ContratacionException {
		DataSource ds = null;
		Collection direcciones = null;
		Direccion dir = null;
		DireccionDao dirDao = null;
		ArrayList list = null;
		
		try{
			log.debug("obtenDireccion(): " + idPersona);
			ds = OracleConnection.getUniqueInstance().getDataSource();
			dirDao = new DireccionDao(ds);

			direcciones = dirDao.getDirecciones(idPersona, "S", "ACTIVO");
			list = new ArrayList(direcciones);
			dir = (Direccion) list.get(0);

		}catch (ContratacionException ce) {
			try{
				log.info(ce.getMessage());
				// A ContratacionException from this fallback call is not caught, so it leaves the
				// method.
				direcciones = dirDao.getDirecciones(idPersona, "ACTIVO");			 
				list = new ArrayList(direcciones);
				dir = (Direccion) list.get(0);	
			}catch (DataAccessException de) {
				throw new EJBException(de);
			}
		} catch (DataAccessException de) {
			throw new EJBException(de);
		}
		return dir;
	}
	
	/**
	 * Returns the first ACTIVO foreign address in the DAO collection's order, without translating
	 * exceptions. An empty collection makes list.get(0) throw IndexOutOfBoundsException.
	 */
	public Direccion obtenDireccionExtranjera(Integer idPersona) throws ContratacionException {
		log.debug("obtenDireccionExtranjera(): " + idPersona);
		DataSource ds = null;
		Collection direcciones = null;
		Direccion dir = null;
		DireccionDao dirDao = null;
		ArrayList list = null;
		
		
		ds = OracleConnection.getUniqueInstance().getDataSource();
		dirDao = new DireccionDao(ds);
		direcciones = dirDao.getDireccionesExtranjeras(idPersona, "ACTIVO");			 
		list = new ArrayList(direcciones);
		dir = (Direccion) list.get(0);			
		
		return dir;
	}

}
