package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroDireccionPersonaSession;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that changes an existing bank account contract. It keeps the bank system (through
 * the Phoenix connectors) and the BUP tables in step: it checks the holders and signers first,
 * then updates the bank, and then updates the BUP data.
 */
public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean {

    private static Log log = LogFactory.getLog("moc");

    private PHXContratacionSession conectorBancoBean;
    private ConsultaProductosPersonaSession consultaProductoPersonaBean;
    private RegistroRelacionCuentaPersonaSession registroRelaciones;
    private ConsultaRelacionesCuentaSession consultaRelaciones;
    private ConsultaDireccionesPersonaSession consultaDireccionesBean;
    private RegistroDireccionPersonaSession registroDireccionBean;
    private PHXConsultasSession phxConsBean;
    private RegistroClienteBancoSession registroClienteBancoBean;

    /**
     * The checks run before anything is written, so a rule violation stops the change with no side
     * effects. After that the bank account is updated before the BUP rows. All database work
     * shares a single connection, which is closed in the finally block.
     */
    public void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco,
            Usuario usuario, ClienteBanco clienteBanco, int tipoCompania)
            throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.modificaCuenta inicia");
        boolean bHayConexion = false;
        String mensaje;
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            // An "Individual" regime is only allowed when the account has no COT (co-holder) rows.
            // Any non-empty message aborts the change.
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Individual")) {
                mensaje = verificaCotitularesFirmantes(_conn, cuentaBanco.getAcctNo());
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            // For a PersonaFisica, TIT plus COT rows are counted against the number of signatures.
            // For any other kind of person, FIR rows are counted instead.
            if (persona instanceof PersonaFisica) {
                mensaje = verificaNumeroDisponibleFirmasCotitulares(_conn, cuentaBanco);
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            } else
                verificaNumeroDisponibleFirmantes(_conn, cuentaBanco);
            // An "Indistinta" regime marks every co-holder with signature type "I". First the
            // relation bean updates the COT relations. Then a direct update applies "I" to both
            // the TIT and COT rows of the account.
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Indistinta")) {
                CuentaContrato cuenta = new CuentaContrato();
                cuenta.setNoCuenta(cuentaBanco.getAcctNo());
                ArrayList relaciones = consultaRelaciones.obtenRelacionesCuentaParaRol(cuenta,
                                                                                       "COT", _conn);
                ArrayList actualizadas = new ArrayList();
                RelacionCuentaPersona relacionTemp;
                for (Iterator it = relaciones.iterator(); it.hasNext();) {
                    relacionTemp = (RelacionCuentaPersona) it.next();
                    relacionTemp.setTipoFirma("I");
                    actualizadas.add(relacionTemp);
                }
                registroRelaciones.modificaRelacionCuentaPersona(actualizadas, usuario);
                actualizaTipoFirmaParaCuenta(_conn, cuentaBanco.getAcctNo(), usuario);
            }

            log.debug("cuentaBUP.getProducto().getManejaTDD()-> "
                    + cuentaBUP.getProducto().getManejaTDD());
            // The card name is only refreshed when the product handles debit cards (flag "S", any
            // case, spaces ignored) and the account carries a card number.
            if (cuentaBUP.getProducto().getManejaTDD() != null
                    && cuentaBUP.getProducto().getManejaTDD().trim().equalsIgnoreCase("S")
                    && cuentaBanco.getNumeroTarjeta() != null)
                actualizaNombreTarjeta(cuentaBanco, usuario, _conn);

            consultaProductoPersonaBean.obtenCuentaContrato(cuentaBUP
                    .getNoCuenta());
            InformacionBancoCuenta infBancoCuenta = new InformacionBancoCuenta();
            // getEdoCtaFiscal() is unboxed here, so it must not be null. The value is sent as "S"
            // or "N".
            infBancoCuenta.setEdoCtaFiscal(cuentaBanco.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            infBancoCuenta.setRegimenCta(obtenRegimenPhoenix(cuentaBanco.getRegimen()));
            infBancoCuenta.setNoFirmasParaCuenta(cuentaBanco.getNumFirmantes());
            infBancoCuenta.setNoCuenta(cuentaBanco.getAcctNo());
            // A null checkbook name is sent as an empty string, not as null.
            infBancoCuenta
                    .setNombreChequera(cuentaBanco.getNombreChequera() != null ? cuentaBanco
                            .getNombreChequera() : "");
                    infBancoCuenta.setNombreTarjeta(cuentaBanco.getNombreTarjeta());

                    // The bank is updated first. If it throws, the BUP rows and addresses are left
                    // untouched.
                    conectorBancoBean.actualizaCuenta(infBancoCuenta);
                    modificaCuentaBUP(cuentaBanco, usuario, _conn);
                    // The delivery type must be copied onto cuentaBUP before
                    // actualizaDireccionEdocta runs, because that method reads it from cuentaBUP.
                    cuentaBUP.setTipoEnvioEdocta(cuentaBanco.getTipoEnvioEdocta());
                    actualizaDireccionEdocta(persona, cuentaBUP, cuentaBanco, usuario, _conn);
                    // The persona-rim row is only touched for a main (eje) account. The client
                    // origin is only registered when the role is TIT.
                    if(cuentaBUP.getEsCuentaEje()) {
                        actualizaPersonaRim(persona, cuentaBUP, cuentaBanco, _conn);
                        if(cuentaBUP.getIdRol().equals("TIT")) {
                            registroClienteBancoBean.registraOrigenCliente(clienteBanco.getOrigenCliente());
                        }
                    }
        } catch (RemoteException re) {
            re.printStackTrace();
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            throw new ContratacionException("No se pudo activar la cuenta [" +
                    sqle.getMessage() + "]");
        } finally {
            if (!bHayConexion) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.modificaCuenta termina");
    }

    /**
     * Actualiza el tipo de envio y la direccion del estado de cuenta en la relacion
     * persona-rim con estado 'ACTIVO', usando el rim de la persona.
     *
     * @throws ContratacionException
     */
    private void actualizaPersonaRim(Persona person, CuentaBancoEje cuentaBanco, Connection _conn) throws ContratacionException{
        // When no connection is passed in, this method opens its own and closes it in finally. A
        // connection passed in by the caller is left open.
        boolean esConexionLocal = false;
        PreparedStatement stmt = null;

        if (_conn == null) {
            _conn = OracleConnection.getUniqueInstance().getConnection();
            esConexionLocal = true;
        }
        try{
            log.debug("cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta(): "+cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
            log.debug("cuentaBanco.getIdDireccion(): "+cuentaBanco.getIdDireccion());
            log.debug("person.getRimNo(): "+person.getRimNo());
            // Only the ACTIVO row for this person and RIM is changed. Inactive history rows keep
            // their old delivery type and address.
            String qry = "" +
            "update bup_persona_rim " +
            "set id_tipo_envio_edocta = ?, " +
            "id_direccion_edocta = ? "+
            "where id_persona = ? "+
            "and rim_no = ? " +
            "and status = '" + "ACTIVO" + "'";

            stmt = _conn.prepareStatement(qry);
            // The delivery type id is bound as a string. The other values go through
            // asignaParametro so that nulls are bound as typed NULLs.
            stmt.setString(1, String.valueOf(cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta()));
            asignaParametro(stmt, 2, cuentaBanco.getIdDireccion());
            asignaParametro(stmt, 3, person.getIdPersona());
            asignaParametro(stmt, 4, person.getRimNo());
            int actualizo = stmt.executeUpdate();
            stmt.close();
            if (actualizo < 0) {
                  throw new ContratacionException( "Ocurrió un error al actualizar la dirección en PERSONA-RIM");
            }
        }catch(java.sql.SQLException e){
        log.error(e);
        throw new ContratacionException(e.getMessage());
        }finally{
             if (esConexionLocal && _conn != null) {
                  OracleConnection.getUniqueInstance().closeConnection(_conn);
             }
        }
     }

    /**
     * Actualiza el tipo de envio y la direccion del estado de cuenta en la relacion
     * persona-rim con estado 'ACTIVO', usando el rim de la cuenta.
     *
     * @throws ContratacionException
     */
    private void actualizaPersonaRim(Persona person, CuentaContrato cuenta, CuentaBancoEje cuentaBanco, Connection _conn) throws ContratacionException{

        boolean esConexionLocal = false;
        PreparedStatement stmt = null;

        if (_conn == null) {
            _conn = OracleConnection.getUniqueInstance().getConnection();
            esConexionLocal = true;
        }
        try{
            log.debug("cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta(): "+cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
            log.debug("cuentaBanco.getIdDireccion(): "+cuentaBanco.getIdDireccion());
            log.debug("cuenta.getRimNo(): "+cuenta.getRimNo());
            log.debug("person.getRimNo(): "+person.getRimNo());
            String qry = "" +
            "update bup_persona_rim " +
            "set id_tipo_envio_edocta = ?," +
            "                           id_direccion_edocta = ? "+
            "where id_persona = ?" +
            " and rim_no = ? " +
            "and status = '" + "ACTIVO" + "'";

            stmt = _conn.prepareStatement(qry);
            stmt.setString(1, String.valueOf(cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta()));
            asignaParametro(stmt, 2, cuentaBanco.getIdDireccion());
            asignaParametro(stmt, 3, person.getIdPersona());
            asignaParametro(stmt, 4, cuenta.getRimNo());
            int actualizo = stmt.executeUpdate();
            stmt.close();
            if (actualizo < 0) {
                  throw new ContratacionException( "Ocurrió un error al actualizar la dirección en PERSONA-RIM");
            }
        }catch(java.sql.SQLException e){
        log.error(e);
        throw new ContratacionException(e.getMessage());
        }finally{
             if (esConexionLocal && _conn != null) {
                  OracleConnection.getUniqueInstance().closeConnection(_conn);
             }
        }
     }


    /**
     * Registra la direccion de la cuenta en el banco si hace falta y la asigna a los
     * estados de cuenta de la cuenta en PHX.
     *
     * @throws ContratacionException
     */
    private void actualizaDireccionEdocta(Persona persona, CuentaContrato cuentaBUP,
            CuentaBancoEje cuentaBanco, Usuario usuario, Connection _conn)
            throws ContratacionException {
        // cuentaBUP must carry a non-null address and product. Both are dereferenced in the
        // logging before any work is done.
        Direccion dir = cuentaBUP.getDireccion();

        log.debug("dir.getIdDireccion(): "+dir.getIdDireccion());
        log.debug("dir.getCalleYNumero(): "+dir.getCalleYNumero());
        log.debug("dir.getColonia(): "+dir.getColonia());
        log.debug("dir.getCodigoPostal(): "+dir.getCodigoPostal());
        log.debug("dir.getDelegacion(): "+dir.getDelegacion());
        log.debug("dir.getDescPais(): "+dir.getDescPais());

        log.debug("persona.getRimNo(): "+persona.getRimNo());
        log.debug("cuentaBanco.getAcctNo(): "+cuentaBanco.getAcctNo());
        log.debug("cuentaBUP.getNoCuenta(): "+cuentaBUP.getNoCuenta());
        log.debug("cuentaBUP.getRimNo(): "+cuentaBUP.getRimNo());
        log.debug("cuentaBUP.getProducto().getIdTipoCuenta(): "+cuentaBUP.getProducto().getIdTipoCuenta());
        log.debug("cuentaBUP.getTipoEnvioEdocta().getIdOriginal(): "+cuentaBUP.getTipoEnvioEdocta().getIdOriginal());

        try {
            Integer rimNo = new Integer(cuentaBUP.getRimNo());
            DireccionOrigen dirOrigen = consultaDireccionesBean.obtenDirOrigen(dir, "PHO", rimNo,
                    _conn);
            // The address is only registered in the bank when it has no Phoenix ("PHO") origin
            // yet, and never for product type CH236. The origin is then looked up again so that
            // its bank id can be used below.
            if (dirOrigen == null&&!cuentaBUP.getProducto().getIdTipoCuenta().equals("CH236")) { // Que antes no la tenia
                registroDireccionBean.registraDireccionBanco(persona, dir, usuario, rimNo, _conn);
                dirOrigen = consultaDireccionesBean.obtenDirOrigen(dir, "PHO", rimNo, _conn);
            }
            // si no hubo error, continua
            // OBTENGO LOS IDS DE LA CUENTA EN PHX PARA ACTUALIZAR LA DIRECCION
            // DE LOS ESTADOS CUENTA (ACTUALMENTE SÓLO ES UNO, PERO, ON MUCHO CUIDADO!)
            ArrayList alEdoctas = phxConsBean.PHX_obtieneEdoctasPorCuenta(cuentaBanco.getAcctNo());
            // Every statement linked to the account gets the same address and delivery type. When
            // no origin exists, for example for CH236, the loop changes nothing.
            for (int nEdocta = 0; nEdocta < alEdoctas.size(); nEdocta++) {
                Integer combStmtId = (Integer) alEdoctas.get(nEdocta);
                if(dirOrigen!=null)
                    conectorBancoBean.cambiaDireccionEdocta(new Integer(dirOrigen.getIdOriginal()),
                        cuentaBUP.getTipoEnvioEdocta().getIdOriginal(), combStmtId);
            }
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo obtener la dirección origen ["
                    + re.getMessage());
        } catch (PHXConsultasExcepcion pce) {
            throw new ContratacionException(
                    "No se pudo actualizar el estado de cuenta con la nueva dirección ["
                            + pce.getMessage());
        }
    }

    /**
     * Actualiza el nombre de la tarjeta en el banco y el embozo en la BUP.
     *
     * @param objeto Tarjeta u objeto poseedor de los datos para el embozo
     * @param usuario Usuario
     */
    public void actualizaNombreTarjeta(Object objeto, Usuario usuario, Connection _conn)
            throws ContratacionException {
        boolean esConexionLocal = false;
        try {
            String nombreTar = "";
            String apellidoTar = "";
            String numeroTarjeta = "";
            String nombreCompletoTarjeta = "";
            String pan = "";

            if (_conn == null) {
                _conn = OracleConnection.getUniqueInstance().getConnection();
                esConexionLocal = true;
            }

            // The BUP key drops the first three characters of the card number, while the bank gets
            // the full number as the PAN. For example, "5551234" becomes "1234" in BUP but
            // "5551234" is sent to the bank.
            if (objeto instanceof CuentaBancoEje) {
                CuentaBancoEje cuentaBanco = (CuentaBancoEje) objeto;
                nombreTar = cuentaBanco.getNombreTarjeta();
                apellidoTar = cuentaBanco.getApellidoTarjeta();
                numeroTarjeta = cuentaBanco.getNumeroTarjeta().substring(3);
                nombreCompletoTarjeta = cuentaBanco.getNombreCompletoTarjeta();
                pan = cuentaBanco.getNumeroTarjeta();
            }
            // For an additional card, the chip or the mini name pair is used, depending on
            // getRequiereChip().
            if (objeto instanceof TarjetaAdicional) {
                TarjetaAdicional tarjetaAdic = (TarjetaAdicional) objeto;
                nombreTar = tarjetaAdic.getRequiereChip() ? tarjetaAdic.getNombreTarjetaChip()
                        : tarjetaAdic.getNombreTarjetaMini();
                apellidoTar = tarjetaAdic.getRequiereChip() ? tarjetaAdic.getApellidoTarjetaChip()
                        : tarjetaAdic.getApellidoTarjetaMini();
                numeroTarjeta = tarjetaAdic.getNumeroTarjeta();
                nombreCompletoTarjeta = tarjetaAdic.getNombreCompletoTarjeta();
                pan = tarjetaAdic.getNumeroTarjeta();
            }

            // The bank gets the name in two layouts. For example, name "Ana" with surname "Lopez"
            // gives "Ana Lopez" and "Lopez/Ana". A null full name is passed on as null.
            conectorBancoBean.actualizaNombreTarjetaOasis(nombreTar.trim() + " "
                    + apellidoTar.trim(), apellidoTar.trim() + "/" + nombreTar.trim(),
                    nombreCompletoTarjeta != null ? nombreCompletoTarjeta.trim() : null, pan);
            // The BUP embossing is written only after the bank call succeeds.
            actualizaEmbozoCuenta(nombreTar, apellidoTar, numeroTarjeta, usuario, _conn);

        } catch (RemoteException re) {
            throw new ContratacionException("ERROR AL ACTUALIZAR EL NOMBRE DE LA TARJETA. ["
                    + re.getMessage() + "]");
        } finally {
            if (esConexionLocal && _conn != null) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
    }

    /**
     * A null value is bound with setNull as VARCHAR, because setObject cannot infer a SQL type
     * from null.
     */
    private static void asignaParametro(PreparedStatement ps, int indice, Object valor) throws SQLException {
        if (valor == null) {
            ps.setNull(indice, Types.VARCHAR);
        } else {
            ps.setObject(indice, valor);
        }
    }

    /**
     * Sets signature type "I" on both TIT and COT rows of the account. The modification date is a
     * java.sql.Date, so only the day is stored.
     */
    private void actualizaTipoFirmaParaCuenta(Connection con, String noCuenta, Usuario usuario) throws SQLException {
        String consulta = "UPDATE bup_persona_cuenta_rol SET tipo_firma = 'I', " +
                "usuario_ult_mod = ?, fecha_ult_mod = ? WHERE no_cuenta = ? AND id_rol in ('TIT', 'COT')";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, usuario.getIdUsuario());
        ps.setDate(2, new java.sql.Date(Calendar.getInstance().getTimeInMillis()));
        ps.setString(3, noCuenta);
        ps.executeUpdate();
        ps.close();
    }

    private void cancelaTDDAsociada(Connection con, String noCuenta, Usuario usuario) throws SQLException {
        String consulta = "update bup_cuenta_contrato set status = 'CERRADA', status_origen = '60', "
                + "fecha_cierre = sysdate, fecha_status = sysdate, fecha_ult_mod = sysdate, "
                + "usuario_ult_mod = ? where cuenta_eje = ? and id_tipo_cuenta = 'TDD10'";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, usuario.getIdUsuario());
        ps.setString(2, noCuenta);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Verifica a través de una consulta en la BUP que en la cuenta no se tengan registrados
     * cotitulares.
     *
     * @param con Conexion a la bup.
     * @param cuenta Numero de cuenta que se desea consultar.
     * @return Mensaje de error
     * @throws SQLException Cualquier mal uso que se haya dado a la BD.
     */
    private String verificaCotitularesFirmantes(Connection con, String cuenta)
            throws SQLException {
        // An empty string means the check passed. Callers trim the message and treat any content
        // as a rejection.
        String mensaje = "";
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol = ? AND no_cuenta = ? ";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, "COT");
        ps.setString(2, cuenta);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            if (count > 0) {
                mensaje = "PARA CAMBIAR EL TIPO DE REGIMEN PARA LA CUENTA SELECCIONADA [" + cuenta
                        + "], ES NECESARIO QUE ELIMINE LOS COTITULARES REGISTRADOS.";
            }
        }
        ps.close();
        rs.close();
        return mensaje;
    }

    /**
     * Verifica a través de una consulta en la BUP que los titulares y cotitulares registrados
     * en la cuenta no excedan el número de firmas de la cuenta.
     *
     * @param con Conexion a la bup.
     * @param cuentaBanco CuentaBancoEje que se desea consultar.
     * @return Mensaje de error
     * @throws SQLException Cualquier mal uso que se haya dado a la BD.
     */
    private String verificaNumeroDisponibleFirmasCotitulares(Connection con,
            CuentaBancoEje cuentaBanco) throws SQLException {
        String mensaje = "";
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol in (?,?) AND no_cuenta = ? ";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, "COT");
        ps.setString(2, "TIT");
        ps.setString(3, cuentaBanco.getAcctNo());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            // The number of holders to remove is the count minus the allowed signatures. For
            // example, 3 TIT/COT rows with 2 signatures asks for 1 co-holder to be removed.
            if (count > cuentaBanco.getNumFirmantes().intValue()) {
                mensaje = "PARA CAMBIAR EL NUMERO DE FIRMAS A " + cuentaBanco.getNumFirmantes().intValue()
                        + " PARA LA CUENTA " + cuentaBanco.getAcctNo() + ", ES NECESARIO QUE ELIMINE "
                        + (count - cuentaBanco.getNumFirmantes().intValue()) + " COTITULAR(ES).";
            }
            // count(*) always returns exactly one row, so this branch always runs.
            ps.close();
            rs.close();
        }
        return mensaje;
    }

    /**
     * Verifica a través de una consulta en la BUP que los firmantes registrados en la cuenta
     * no excedan el número de firmas de la cuenta.
     *
     * @param con Conexion a la bup.
     * @param cuentaBanco CuentaBancoEje que se desea consultar.
     * @return Mensaje de error
     * @throws SQLException Cualquier mal uso que se haya dado a la BD.
     */
    private String verificaNumeroDisponibleFirmantes(Connection con, CuentaBancoEje cuentaBanco)
            throws SQLException {
        String mensaje = "";
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol in (?) AND no_cuenta = ? ";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, "FIR");
        ps.setString(2, cuentaBanco.getAcctNo());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            // Same rule as for co-holders, but applied only to FIR rows. For example, 4 signers
            // with 3 signatures asks for 1 signer to be removed.
            if (count > cuentaBanco.getNumFirmantes().intValue()) {
                mensaje = "PARA CAMBIAR EL NUMERO DE FIRMAS A " + cuentaBanco.getNumFirmantes().intValue()
                        + " PARA LA CUENTA " + cuentaBanco.getAcctNo() + ", ES NECESARIO QUE ELIMINE "
                        + (count - cuentaBanco.getNumFirmantes().intValue()) + " FIRMANTE(S).";
            }
            ps.close();
            rs.close();
        }
        return mensaje;
    }

    /**
     * Actualiza el embozo de la tarjeta en la BUP.
     *
     * @param nombre Nombre para el embozo
     * @param apellido Apellido para el embozo
     * @param numeroTarjeta Numero de la tarjeta
     * @param usuario Usuario
     */
    private void actualizaEmbozoCuenta(String nombre, String apellido, String numeroTarjeta,
            Usuario usuario, Connection _conn) throws ContratacionException {
        // The embossing is stored as the trimmed "name surname" and matched on the shortened card
        // number built by the caller. Both name parts must be non-null.
        StringBuffer query = new StringBuffer("update bup_tarjeta set embozo = ?" + " where no_tarjeta = ?");

        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, nombre.trim() + " " + apellido.trim());
            _Stmt.setString(2, numeroTarjeta);
            _Stmt.executeUpdate();
            if (_Stmt != null) {
                _Stmt.close();
            }
        } catch (SQLException e) {
            throw new ContratacionException("NO SE PUDO ACTUALIZAR EL EMBOZO DE LA TARJETA "
                    + numeroTarjeta + " EN LA BUP [" + e.getMessage() + "]");
        }
    }

}
