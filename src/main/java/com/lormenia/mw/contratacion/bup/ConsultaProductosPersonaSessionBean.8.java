package com.lormenia.mw.contratacion.bup;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * SessionBean de ConsultaProductosPersona.
 *
 */
public class ConsultaProductosPersonaSessionBean extends
		GenericSessionBean implements SessionBean {

	static private Log log = LogFactory.getLog("moc");
	private PHXConsultasSession conectorPhxConsBean;

    /**
     * Obtiene el detalle de una renovación de línea de crédito de Credinet.
     * @param idLinea EL identificador de la línea de crédito.
     * @return Datos de la renovación de la línea de crédito.
     */
    public RenovacionCredinet obtenDetalleRenovacionCredinet(Integer idLinea) throws ContratacionException {
        RenovacionCredinet lineaCN = new RenovacionCredinet();

        try {
            // Only a renovation in the pending state is looked up; a line whose renovation is in
            // any other state gets the "no renovation" exception.
            BKCRenuevaCredinetDto renovacionCN = conectorPhxConsBean.BKCConsultaDetalleRenovacionCN(idLinea, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE);

            // A null result is turned into ContratacionException so callers never receive an empty
            // RenovacionCredinet.
            if (renovacionCN == null) {
                throw new ContratacionException("No existe una renovación registrada para la línea de crédito " + idLinea);
            }

            // getNIdLinea must not be null here, or toString throws a NullPointerException that
            // neither catch block handles.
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
            // Only the remote failure is logged; the PHXConsultasExcepcion branch below rethrows
            // without logging.
            log.debug("Error al llamar al servicio de Phoenix para renovaciones de Credinet [" + re.getMessage() + "]");
            // idLinea.intValue() assumes a non-null id; with null this throws NullPointerException
            // instead of ContratacionException.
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
        RenovacionCredinet nuevaRenovacion = new RenovacionCredinet();

        try {
            // Unlike the detail query, the initial query takes no status filter and the status is
            // not copied into the result.
            BKCRenuevaCredinetDto renovacionCNDto = conectorPhxConsBean.BKCConsultaInicialRenovacionCN(idLinea);
            if (renovacionCNDto == null) {
                throw new ContratacionException("No se pudo obtener la información para renovar la línea de crédito " + idLinea);
            }

            // Same field copy as in obtenDetalleRenovacionCredinet except status; a null line id
            // throws NullPointerException before any field is set.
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
		// "Default" is what callers get when no row matches idTipoDocumento; a SQL error throws
		// instead of falling back to it.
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
				// Every row overwrites the description, so if several rows match, the last one
				// read is returned; with no row, "Default" is returned.
				while (rsRes.next()) {
					descripcion = rsRes.getString(1);
				}
			}
		} catch (SQLException se) {
			throw new ContratacionException(
					"Ocurrio un error al obtener la descripcion del tipo de documento "
							+ idTipoDocumento + " [" + se.getMessage() + "]");
		} finally {
			// Only the connection is closed here; the statement and result set are left for the
			// connection close to release. A failure while closing replaces any exception already
			// thrown from the try block.
			try {
				if (_conn != null) {
					_conn.close();
				}
			} catch (SQLException se) {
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

		// With no matching row the method still returns this empty CuentaContrato with an empty
		// Direccion attached, never null.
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
		query.append(" and p.no_cuenta = ?");
		query.append(" and c.no_cuenta = p.no_cuenta");
		query.append(" and r.id_rol = p.id_rol");
		query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		query.append(" and c.status = ?");

		// Direccion opcional (outer join)
		query.append(" and d.id_direccion(+) = c.id_direccion_edocta");
		// Tipo de envio del estado de cuenta opcional (outer join)
		query
				.append(" and e.id_tipo_envio_edocta(+) = c.id_tipo_envio_edocta");

		Utilerias
				.despliegaMensajeConsola("Producto[" + estado + ","+query.toString()+"]");

		try {

			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			_Stmt.setString(2, estado);
			ResultSet rsRes = _Stmt.executeQuery();
			if (rsRes != null) {
				// Every matching row overwrites the same CuentaContrato, Direccion, Producto and
				// TipoEnvioEdocta, so with several rows (for example one per role the person holds
				// on the account) only the last row read is returned.
				while (rsRes.next()) {
					dir.setIdDireccion(rsRes.getInt("id_direccion"));
					// The address id read from the row is kept separately as the original id on
					// the account as well as on the Direccion.
					cuenta.setIdDireccionOriginal(dir.getIdDireccion());
					dir.setEsFiscal(rsRes.getString("es_fiscal"));
					dir.setCalle(rsRes.getString("calle_y_numero"));
					dir.setNumeroExterior(rsRes.getString("numero_ext"));
					dir.setNumeroInterior(rsRes.getString("numero_int"));
					dir.setVerificadoFE(rsRes.getInt("verificado_fe"));
					// getEsDirValidaFE depends on verificado_fe, which must be set just above;
					// only then are the exterior and interior numbers appended, giving for example
					// "Reforma 10 3". Otherwise calle_y_numero is used alone.
					if (dir.getEsDirValidaFE()) {
						dir.setCalleYNumero(dir.getCalle()+ " "
								+ dir.getNumeroExterior() + " "
								+ dir.getNumeroInterior());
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

			// The statement is closed only on the normal path; after a SQLException it is left to
			// the connection close in the finally block.
			_Stmt.close();

		} catch (SQLException e) {
			throw new ContratacionException(
					"Ocurrió un error al obtener los productos de la persona ["
							+ e.getMessage() + "]");
		} finally {
			try {
				// A failure to close the connection is ignored so it cannot hide the result or an
				// exception already thrown.
				_conn.close();
			} catch (SQLException sqle) {
			}
			Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProducto termina");
		}
		return cuenta;
	}

	/**
	 * Fills cuentaBanco with the account's supplementary conditions and returns the same object.
	 * ExisteBupInfoComp stays false when the account has no row in BUP_CTA_CTO_INF_COMP, and the
	 * other fields are then left untouched.
	 */
	public Object obtenCondicionesAplicablesByAccNo(String accNo,
			CuentaBancoEje cuentaBanco) throws ContratacionException {
		cuentaBanco.setAcctNo(accNo);
		PreparedStatement ps = null;
		ResultSet rs = null;
		String selectQuery = null;
		// The flag is reset before the query so a reused CuentaBancoEje never keeps true from an
		// earlier account.
		cuentaBanco.setExisteBupInfoComp(false);
		Connection _conn = null;
		try {

			_conn = OracleConnection.getUniqueInstance().getConnection();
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
			// Only the first row is read; any other rows for the same account are ignored.
			if (rs != null && rs.next()) {
				String tempSt = rs.getString(1) == null ? null : rs.getString(1);
				cuentaBanco.setFormaRetiroTerceros(tempSt);

				cuentaBanco.setDepositoDiferenciado(rs.getInt(2));
				cuentaBanco.setDigitoVerificador(rs.getInt(3));
				cuentaBanco.setChequeraProtegida(rs.getInt(4));
				// getDouble returns 0 for a null TASA_REFERENCIA, so a missing rate is stored as
				// 0.0, not null.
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
				// The connection is returned through OracleConnection here, unlike the other
				// methods, which close it directly.
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			} catch (ContratacionException ce) {
				throw ce;
			}
		}
		return cuentaBanco;
	}

}
