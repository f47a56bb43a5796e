package com.lormenia.mw.contratacion.bup;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.ComprobanteIdentificacion;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean {
    private static Log log = LogFactory.getLog("moc");

    private PHXConsultasSession conectorPhxConsBean;

    /**
     * Returns 'S' or 'N'. 'F' is never returned, because a missing account throws
     * ContratacionException instead.
     */
    public char esCtaEjeDisponibleIxeNet(boolean esCtaEje, String noCuenta, Connection _conn) throws ContratacionException {
        char disponible = 'F';

        boolean localCon = false;
        // With no connection given, one is opened here and closed in the finally block. A
        // connection passed in by the caller is left open for the caller to close.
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
            // For a non-eje account the flag is read from its cuenta_eje row, not from the
            // account's own row.
            query.append("select disponible_internet from bup_cuenta_contrato where no_cuenta = (");
            query.append("    select cuenta_eje from bup_cuenta_contrato where no_cuenta = ?");
            query.append(")");
        }
        try {
            stmt = _conn.prepareStatement(query.toString());
            stmt.setString(1, noCuenta);
            rs = stmt.executeQuery();
            // If several rows match, the last one decides. Any value other than "N" after
            // trimming, including null, counts as available ('S').
            while (rs.next()) {
                String temp = rs.getString("disponible_internet");
                if (temp != null && temp.trim().equals("N")) {
                    disponible = 'N';
                } else {
                    disponible = 'S';
                }
            }
            rs.close();
            stmt.close();
            // 'F' survives only when no row matched. For a non-eje account that also covers a
            // cuenta_eje that is null or points to no row. This is the only case that throws for a
            // missing account.
            if (disponible == 'F') {
                throw new ContratacionException(new StringBuffer().append("No existe la cuenta ").append(noCuenta).append(
                        ", para saber si es disponible en IxeNet").toString());
            }
        } catch (SQLException e) {
            log.error("SQLException", e);
            throw new ContratacionException(e.getMessage());
        } finally {
            if (_conn != null && localCon) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        return disponible;
    }

    /**
     * Lists the ACTIVA accounts where the person is the current ('VIG') holder ('TIT'). Only eje
     * account types or type CAM10 are included. Each item carries only the account number, opening
     * date and account type. An empty list means no matches.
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
        query.append(" and (t.es_eje = 'S' or c.id_tipo_cuenta = 'CAM10')");

        try {
            _Stmt = _conn.prepareStatement(query.toString());
            // persona must not be null; the id is read before the query runs.
            _Stmt.setInt(1, persona.getIdPersona());
            rsRes = _Stmt.executeQuery();

            while (rsRes.next()) {
                // Rows with a null account number are skipped, so the list may be shorter than the
                // row count.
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
        // Returns every contract whose cuenta_eje is the given account, with one row per current
        // ('VIG') role. CERRADA contracts are excluded.
        StringBuffer query = new StringBuffer("select p.no_cuenta, t.descripcion desc_cuenta, r.id_rol, r.descripcion desc_rol, p.participacion, c.status, t.es_eje,"
                + "t.id_empresa, t.id_subtipo_origen,\n");
        query.append("       t.id_tipo_cuenta, t.id_tipo_origen, t.id_moneda, c.fecha_apertura, c.DISPONIBLE_INTERNET,c.cuenta_eje\n");
        query.append("from bup_persona_cuenta_rol p, bup_cuenta_contrato c, bup_rol r, bup_tipo_cuenta_contrato t\n");
        query.append("where c.cuenta_eje = ?\n");
        query.append("and c.no_cuenta = p.no_cuenta\n");
        query.append("and r.id_rol = p.id_rol\n");
        query.append("and t.id_tipo_cuenta = c.id_tipo_cuenta\n");
        // rtrim is used because the status columns may carry trailing spaces, which would break a
        // plain equality test.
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
                    // Only the "I-", "IE-" and "IV-" prefixes are removed, up to and including the
                    // first dash: "IE-12345" is stored as "12345". Any other prefix is kept as is,
                    // so the map keys built below use the shortened number.
                    if (cuenta.getNoCuenta().startsWith("I-") || cuenta.getNoCuenta().startsWith("IE-") || cuenta.getNoCuenta().startsWith("IV-")) {
                        cuenta.setNoCuenta(cuenta.getNoCuenta().substring(cuenta.getNoCuenta().indexOf("-") + 1));
                    }
                    cuenta.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
                    cuenta.setDescCuenta(rsRes.getString("desc_cuenta"));
                    cuenta.setIdRol(rsRes.getString("id_rol"));
                    cuenta.setDescRol(rsRes.getString("desc_rol"));
                    cuenta.setParticipacion(rsRes.getDouble("participacion"));
                    cuenta.setStatus(rsRes.getString("status"));
                    // An es_eje other than exactly "S", including null, gives false.
                    cuenta.setEsCuentaEje(rsRes.getString("es_eje") != null && rsRes.getString("es_eje").equals("S") ? true : false);

                    Producto producto = new Producto();
                    producto.setDescTipoCuenta(rsRes.getString("desc_cuenta"));
                    // Only the company id is set; the name is left empty.
                    Empresa empresa = new Empresa(rsRes.getInt("id_empresa"), "");
                    producto.setEmpresa(empresa);
                    producto.setEsEje(rsRes.getString("es_eje"));
                    producto.setIdSubTipoOrigen(rsRes.getString("id_subtipo_origen"));
                    producto.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
                    producto.setIdTipoOrigen(rsRes.getString("id_tipo_origen"));
                    // A null id_moneda reads as 0 through getInt, so it becomes Integer 0, not
                    // null.
                    producto.setIdMoneda(new Integer(rsRes.getInt("id_moneda")));
                    cuenta.setProducto(producto);
                    cuenta.setDisponibleInternet(rsRes.getString("DISPONIBLE_INTERNET"));
                    cuenta.setEje(rsRes.getString("cuenta_eje"));

                    // A tipoRes other than 0, 1 or 3 fills no collection; the query still runs and
                    // the caller gets a bare Object.
                    switch (tipoRes) {
                    // devolver ArrayList
                    case 0:
                        alCuentas.add(cuenta);
                        break;
                    // devolver HashMap
                    case 1:
                        // The key is the account number followed by the role with no separator,
                        // e.g. "12345" + "TIT" gives "12345TIT". A later row with the same account
                        // and role overwrites the earlier one.
                        hmCuentas.put(new StringBuffer().append(cuenta.getNoCuenta()).append(cuenta.getIdRol()).toString(), cuenta);
                        break;
                    // devolver LinkedHashMap
                    case 3:
                        // Same key as the HashMap case, but insertion order follows the query's
                        // ORDER BY (origin type, description, account). A repeated key keeps its
                        // first position but takes the last row's value.
                        lhmCuentas.put(new StringBuffer().append(cuenta.getNoCuenta()).append(cuenta.getIdRol()).toString(), cuenta);
                        break;
                    }
                }
            }
            _Stmt.close();
        } catch (SQLException sqle) {
            // A SQL error is wrapped with its cause. If closing the connection in finally also
            // fails, that exception replaces this one.
            throw new ContratacionException(sqle);
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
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
        // Any tipoRes other than 0, 1 or 3, including 2, lands here.
        default:
            return new Object();
        }
    }

    /**
     * Returns null when no bup_persona row exists for the id.
     */
    public String obtenerTipoPersonaFromIdPersona(int idPersona) throws ContratacionException {
        String tipoPersona;

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("select tipo_persona");
        // idPersona is an int, so concatenating it into the SQL cannot inject text.
        query.append(new StringBuffer().append(" from bup_persona where id_persona = ").append(idPersona).toString());

        try {
            PreparedStatement _stmt = _conn.prepareStatement(query.toString());
            ResultSet rsRes = _stmt.executeQuery();
            if (rsRes != null) {
                // Only the first row is read; further rows are ignored.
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
     * Returns an empty but non-null ComprobanteIdentificacion when the person has no
     * bup_persona_fisica row. With several rows, the last row's values win.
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
                comprobanteIdentificacion = new ComprobanteIdentificacion();
                while (rsRes.next()) {
                    comprobanteIdentificacion.setIdTipoFormaMigratoria(rsRes.getString("id_tipo_forma_migra"));
                    comprobanteIdentificacion.setNoFormaMigratoria(rsRes.getString("no_forma_migra"));
                    comprobanteIdentificacion.setFechaExpideIdentificacion(rsRes.getDate("fecha_expide_ident"));
                    comprobanteIdentificacion.setIdTipoIdentifica(rsRes.getString("id_tipo_identifica"));
                    comprobanteIdentificacion.setNoIdentificacion(rsRes.getString("no_identificacion"));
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
     * Returns an empty object when there is no row. A row is used only if it has both an acta
     * number and a constitution date; otherwise the fields stay unset.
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
                    if (rsRes.getString("no_acta_constitutiva") != null && rsRes.getString("fecha_constitucion") != null) {
                        comprobanteIdentificacion.setNoActaConstitutiva(rsRes.getString("no_acta_constitutiva"));
                        comprobanteIdentificacion.setFechaConstitucion(rsRes.getDate("fecha_constitucion"));
                    }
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
     * Finds debit cards (TDD10, status_origen 50 or 51, chip 'C' or mini 'M' format) under the eje
     * account whose holder role is TAH. Cards that already have any TAD role are left out.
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
        query.append("and c.id_rol = 'TAH' ");
        query.append("and c.id_persona = d.id_persona ");

        // NOT IN returns no rows at all if any TAD row has a null no_cuenta.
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
                        // The emboss name is split as "APELLIDO/NOMBRE". Only the first two tokens
                        // are used, and a value of 3 characters or fewer is not split. For
                        // example, "PEREZ/JUAN" gives apellido "PEREZ" and nombre "JUAN".
                        if (nombreDiagonal != null && nombreDiagonal.indexOf("/") > -1 && nombreDiagonal.trim().length() > 3) {
                            StringTokenizer st = new StringTokenizer(nombreDiagonal, "/");
                            apellidoTar = st.nextToken();
                            nombreTar = st.hasMoreTokens() ? st.nextToken() : "";
                        }

                        if (tarjetaAd.getEsChip()) {
                            // A missing surname is stored as "0". A missing given name falls back
                            // to embossName1.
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
            // The connection is closed even when the remote lookup fails.
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
        return tarjetasAdicionales;
    }
}
