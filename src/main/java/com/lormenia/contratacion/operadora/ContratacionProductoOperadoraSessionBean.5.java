package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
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
 * Session bean that updates a fund (operadora) contract in three places: the brokerage host
 * through BrokeragehouseService, the BUP tables through JDBC, and the linked bank account through
 * ContratacionProductoBancoSession.
 */
public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean {
    private BrokeragehouseService conectorOperadoraBean = null;
    private ContratacionProductoBancoSession contratacionProductoBancoBean = null;
    private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;
    private static Log log = LogFactory.getLog("moc");

    /**
     * Asigna a un contrato de la BUP su cuenta eje.
     *
     * @param contrato
     * @param cuentaEje
     * @param conn
     * @throws ContratacionException
     */
    private void asignaCuentaEje(String contrato, String cuentaEje, Connection conn) throws ContratacionException {
        // Links a BUP contract to its eje account. It uses the caller's connection and does not
        // close it.
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set cuenta_eje = ? where no_cuenta = ?");

        try {
            PreparedStatement _Stmt = conn.prepareStatement(query.toString());
            _Stmt.setString(1, cuentaEje);
            _Stmt.setString(2, contrato);
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(new StringBuffer().append("No se pudo asignar la cuenta eje en la BUP [").append(e.getMessage()).append("]").toString());
        }
    }

    /**
     * Registra al titular de un contrato en la BUP.
     *
     * @param persona
     * @param cuentaBUP
     * @param conn
     * @param usuario
     * @throws ContratacionException
     */
    private void registraTitularBUP(Persona persona, CuentaContrato cuentaBUP, Connection conn, Usuario usuario) throws ContratacionException {
        // Inserts the holder role row. Status and last-modified dates come from the database clock
        // (sysdate).
        StringBuffer query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion, tipo_firma,");
        query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod)");
        query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?, sysdate)");

        try {
            PreparedStatement _Stmt = conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());
            _Stmt.setString(2, cuentaBUP.getNoCuenta());
            // The holder is recorded with role TIT, 100% participation, no signature type and
            // status VIG.
            _Stmt.setString(3, "TIT"); //identificador del tipo de rol
            //identificador de porcentaje de participacion de la persona en la cuenta
            _Stmt.setDouble(4, new Double(100));
            //identificador de tipo de firma de la cuenta
            _Stmt.setString(5, null);
            //identificador de status de la persona que posee el contrato
            _Stmt.setString(6, "VIG");
            _Stmt.setString(7, usuario.getIdUsuario());

            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(new StringBuffer().append("No se pudo registrar el titular del contrato en la BUP [").append(e.getMessage()).append("]").toString());
        }
    }

    /**
     * Actualiza el contrato de operadora, la cuenta en la BUP y la cuenta de
     * Banco asociada (cuenta eje). El rim se obtiene de la cuenta eje.
     *
     * @param persona Información de la persona
     * @param cuentaContrato Información de la cuenta
     * @param clienteOpe Información del cliente de operadora
     * @param cuentaBanco Información de la cuenta de banco
     * @param usuario Usuario que actualizo la cuenta
     * @throws ContratacionException
     */
    public void modificaContratoIxeFondos(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora clienteOpe,
            CuentaBancoEje cuentaBanco, Usuario usuario) throws ContratacionException {

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos inicia");

        try {
            //ANTES DE INTENTAR EL CAMBIO, VERIFICO QUE NO EXISTAN COTITULARES INSTALADOS EN EL CASO DE QUE LA CUENTA
            // SE CAMBIE A INDIVIDUAL
            if (clienteOpe.getRegimenCuenta().equalsIgnoreCase("Individual")) {
                String mensaje = verificaCotitulares(_conn, cuentaBanco.getAcctNo());

                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }

            }
            //Solicito al metodo modificaContratoOperadora() que no utilice una conexion ya establecida.
            //Se consulta la informacion original del titular.
            modificaContratoOperadora(persona, cuentaContrato, clienteOpe, usuario, null, true);

            cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());

            //Las cuentas solidarias se registran en Banco como indistintas
            if ("SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta())) {
                // The bank has no solidaria regime, so SOLIDARIA maps to INDISTINTA. Any other
                // regime value passes through unchanged.
                cuentaBanco.setRegimen("INDISTINTA");
            } else {
                cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
            }

            //Se le asigna el numero de la cuenta eje
            cuentaBanco.setAcctNo(cuentaContrato.getEje());
            cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
            cuentaBanco.setIdDireccion(clienteOpe.getDireccion().getIdDireccion());

            // The rim comes from the BUP contract of the eje account, not from the caller. The
            // overload that takes rimNo skips this lookup.
            int rimNo = consultaProductosPersonaBean.obtenCuentaContrato(cuentaContrato.getEje()).getRimNo();

            cuentaContrato.setRimNo(rimNo);

            contratacionProductoBancoBean.modificaCuenta(persona, cuentaContrato, cuentaBanco, usuario, _conn);

        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("ERROR AL MODIFICAR EL CONTRATO DE IXE FONDOS [").append(sqle.getMessage()).append("]").toString());
        } catch (RemoteException re) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la cuenta de Banco [").append(re.getMessage()).append("]").toString());
        } finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }

        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos termina");
    }

    /**
     * Actualiza el contrato de operadora, la cuenta en la BUP y la cuenta de
     * Banco asociada (cuenta eje) con el rim recibido, marcando la cuenta como
     * cuenta eje.
     *
     * @param persona Información de la persona
     * @param cuentaContrato Información de la cuenta
     * @param clienteOpe Información del cliente de operadora
     * @param cuentaBanco Información de la cuenta de banco
     * @param usuario Usuario que actualizo la cuenta
     * @param rimNo No del rim.
     * @throws ContratacionException
     */
    public void modificaContratoIxeFondos(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora clienteOpe,
            CuentaBancoEje cuentaBanco, Usuario usuario, int rimNo) throws ContratacionException {

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos inicia");

        try {
            //ANTES DE INTENTAR EL CAMBIO, VERIFICO QUE NO EXISTAN COTITULARES INSTALADOS EN EL CASO DE QUE LA CUENTA
            // SE CAMBIE A INDIVIDUAL
            if (clienteOpe.getRegimenCuenta().equalsIgnoreCase("Individual")) {
                String mensaje = verificaCotitulares(_conn, cuentaBanco.getAcctNo());

                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }

            }
            //Solicito al metodo modificaContratoOperadora() que no utilice una conexion ya establecida.
            //Se consulta la informacion original del titular.
            modificaContratoOperadora(persona, cuentaContrato, clienteOpe, usuario, null, true);

            cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());

            //Las cuentas solidarias se registran en Banco como indistintas
            if ("SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta())) {
                cuentaBanco.setRegimen("INDISTINTA");
            } else {
                cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
            }

            //Se le asigna el numero de la cuenta eje
            cuentaBanco.setAcctNo(cuentaContrato.getEje());
            cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
            cuentaBanco.setIdDireccion(clienteOpe.getDireccion().getIdDireccion());

            // Unlike the other overload, the caller supplies the rim and the contract is flagged
            // as the eje account before the bank update.
            cuentaContrato.setRimNo(rimNo);
            cuentaContrato.setEsCuentaEje(true);
            contratacionProductoBancoBean.modificaCuenta(persona, cuentaContrato, cuentaBanco, usuario, _conn);

        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("ERROR AL MODIFICAR EL CONTRATO DE IXE FONDOS [").append(sqle.getMessage()).append("]").toString());
        } catch (RemoteException re) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la cuenta de Banco [").append(re.getMessage()).append("]").toString());
        } finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }

        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos termina");
    }

    /**
     * Verifica si una cuenta tiene cotitulares registrados
     *
     * @param con
     * @param cuenta
     * @return mensaje de error, o cadena vacia si no hay cotitulares
     * @throws SQLException
     */
    private String verificaCotitulares(Connection con, String cuenta) throws SQLException {
        String mensaje = "";
        // count(*) always returns one row, so rs.next() is true whenever the query succeeds.
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol = ? AND no_cuenta = ? ";
        PreparedStatement ps;
        ps = con.prepareStatement(consulta);
        // COT is the cotitular role. Any such row on the account blocks a change to Individual.
        ps.setString(1, "COT");
        ps.setString(2, cuenta);

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            if (count > 0) {
                // The returned message is non-empty only when cotitulares exist. Callers test its
                // trimmed length to decide whether to abort.
                mensaje = "PARA CAMBIAR EL TIPO DE REGIMEN PARA LA CUENTA SELECCIONADA [" + cuenta + "], ES NECESARIO QUE ELIMINE LOS COTITULARES REGISTRADOS.";
            }

            ps.close();
            rs.close();
        }

        return mensaje;
    }

    /**
     * Consulta al hogar de bolsa la informacion del titular, la actualiza con
     * los datos del cliente y actualiza la cuenta en la BUP (y su cuenta eje).
     *
     * @param persona
     * @param cuentaContrato
     * @param clienteOpe
     * @param usuario
     * @param _conn conexion ya establecida, o null para abrir una nueva
     * @param bContOpeOrig true para consultar la informacion original del titular,
     *        false para consultar la del contrato de traspaso
     * @throws com.lormenia.contratacion.ContratacionException
     */
    public void modificaContratoOperadora(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora clienteOpe,
            Usuario usuario, Connection _conn, boolean bContOpeOrig) throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoOperadora inicia");

        //Si se solicita a este metodo que utilice una conexion de la BD ya establecida
        //se procede de manera natural.
        //Si la conexion se abre dentro de este metodo, tambien se cierra dentro de este metodo.
        //Si la conexion viene de afuera, el encargado de cerrarla es quien la abrio.
        boolean bHayConexion = true;

        if (_conn == null) {
            bHayConexion = false;
            _conn = OracleConnection.getUniqueInstance().getConnection();
        }

        try {

            //ANTES DE INTENTAR EL CAMBIO, VERIFICO QUE NO EXISTAN COTITULARES INSTALADOS EN EL CASO DE QUE LA CUENTA
            // SE CAMBIE A INDIVIDUAL
            if (clienteOpe.getRegimenCuenta().equalsIgnoreCase("Individual")) {
                String mensaje = verificaCotitulares(_conn, cuentaContrato.getNoCuenta());

                if (mensaje.trim().length() > 0) {
                    if (!bHayConexion) { // la conexion se abrio desde este metodo
                        OracleConnection.getUniqueInstance().closeConnection(_conn);
                    }
                    throw new ContratacionException(mensaje);
                }
            }
        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("ERROR AL MODIFICAR EL CONTRATO DE IXE FONDOS [").append(sqle.getMessage()).append("]").toString());
        } finally {
            // The connection is used only for the cotitular check. From here on, the host calls
            // run without it, and modificaCuentaBUP opens its own connection for each account.
            if (!bHayConexion) { // la conexion se abrio desde este metodo
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }

        try {

            HolderInformationDto paramModCont = null;

            // true reads the holder's current data on the host. false reads the holder data of the
            // transfer contract. Either way, the returned DTO is edited and then sent back.
            if (bContOpeOrig) {
                paramModCont = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(),
                        new Integer(clienteOpe.getNoContrato()));
            } else {
                paramModCont = conectorOperadoraBean.OPEF_ContratoTitularTraspaso(usuario.getTicket(),
                        new Integer(clienteOpe.getNoContrato()));
            }
            // The host keeps only the first letter of the regime, for example "Individual" -> "I"
            // and "SOLIDARIA" -> "S". A null regime sends "".
            paramModCont.setTipoCta(clienteOpe.getRegimenCuenta() != null ? clienteOpe.getRegimenCuenta().substring(0, 1) : "");
            paramModCont.setDireccion(clienteOpe.getDireccion().getCalleYNumero() != null ? clienteOpe.getDireccion().getCalleYNumero() : "");
            paramModCont.setPoblacion(
                    new StringBuffer().append((clienteOpe.getDireccion().getColonia() != null ? new StringBuffer().append(clienteOpe.getDireccion().getColonia()).append(" ").toString() : "")).append(clienteOpe.getDireccion().getCiudad() != null ? clienteOpe.getDireccion().getCiudad() : "").append(" ").append(clienteOpe.getDireccion().getEntFederativa() != null ? clienteOpe.getDireccion().getEntFederativa() : "").append(" ").append(clienteOpe.getDireccion().getDescPais() != null ? clienteOpe.getDireccion().getDescPais() : "").toString());

            // A null or blank postal code is sent as 0. Any other text must parse as an integer,
            // or new Integer throws NumberFormatException.
            paramModCont.setCodigoPostal(new Integer(clienteOpe.getDireccion().getCodigoPostal() != null && clienteOpe.getDireccion().getCodigoPostal().trim().length() > 0 ? clienteOpe.getDireccion().getCodigoPostal() : "0"));

            // Account handling is always sent as "ND", whatever the client data says.
            paramModCont.setManejoCuenta("ND");
            // The flag is "I" when the client may invest, otherwise a single space rather than an
            // empty string.
            paramModCont.setRegistroInversionExt(clienteOpe.getPuedeInvertirIxeinst().booleanValue() ? "I" : " ");
            paramModCont.setPlaza(clienteOpe.getPlazaCiudad() != null ? clienteOpe.getPlazaCiudad() : "");

            if ("48".equalsIgnoreCase(persona.getIdPais())) {
                paramModCont.setCalidadMigratoria("N");
                paramModCont.setNacionalidad("M");
            } else {
                paramModCont.setCalidadMigratoria("I");
                paramModCont.setNacionalidad("O");
            }

            paramModCont.setPromotor(clienteOpe.getPromotor() != null ? clienteOpe.getPromotor() : "");

            paramModCont.setResidencia(clienteOpe.getResidencia() != null ? clienteOpe.getResidencia() : "");

            // This check comes after the holder data was read but before either host update, so a
            // missing delivery type changes nothing on the host or in the BUP.
            if (clienteOpe.getTipoEnvioEdocta() == null) {
                throw new ContratacionException("Seleccione un tipo de envío de estado de cuenta");
            }
            paramModCont.setClaveEnvio(clienteOpe.getTipoEnvioEdocta().getIdOriginal());
            paramModCont.setClaveFiscal(persona.getImpuesto() != null ? persona.getImpuesto() : "");

            paramModCont.setImpCompFiscal(clienteOpe.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            paramModCont.setOrigenCuenta(clienteOpe.getOrigenCuenta() != null ? clienteOpe.getOrigenCuenta() : "");

            paramModCont.setVendedorCuenta(clienteOpe.getVendedor() != null ? clienteOpe.getVendedor() : "");
            // A missing check digit for the salesperson is sent as 0.
            paramModCont.setDigVerVendedor(clienteOpe.getDvVendedor() != null ? clienteOpe.getDvVendedor() : new Integer(0));

            //Actualiza la informacion en el hogar de bolsa
            conectorOperadoraBean.OPEF_ActualizaInformacionTitular(usuario.getTicket(), paramModCont); //Informacion principal
            conectorOperadoraBean.OPEF_ActualizaInformacionTitularComplementaria(usuario.getTicket(), paramModCont); //Informacion Complementaria

            // The BUP copy takes the same regime, fiscal flag and origin that were just sent to
            // the host. The fiscal flag is stored as "S"/"N".
            cuentaContrato.setRegimenCuenta(clienteOpe.getRegimenCuenta());

            cuentaContrato.setEdoctaFiscal(clienteOpe.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            cuentaContrato.setMedioInformacion(clienteOpe.getOrigenCuenta());

            modificaCuentaBUP(cuentaContrato, usuario);
            //Si tengo cuenta eje que se autoreplique la información a esta
            if (cuentaContrato.getEje() != null) {
                log.debug("Modificando la cuenta Eje: " + cuentaContrato.getEje());
                CuentaContrato cuentaEje = consultaProductosPersonaBean.obtenCuentaContrato(cuentaContrato.getEje());
                if (cuentaEje != null) {
                    cuentaEje.setTipoEnvioEdocta(cuentaContrato.getTipoEnvioEdocta());
                    modificaCuentaBUP(cuentaEje, usuario);
                }
            }
        } catch (RemoteException re) {

            // Host errors can arrive wrapped in a RemoteException. The AS400 cause is unwrapped so
            // its own message reaches the user.
            if (re.getCause() instanceof AS400Exception) {
                AS400Exception as400e = (AS400Exception) re.getCause();
                Utilerias.despliegaMensajeConsola(as400e.getMessage());
                throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(as400e.getMessage()).append("]").toString());
            } else {
                throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(re.getMessage()).append("]").toString());
            }
        } catch (AS400Exception as400e) {
            Utilerias.despliegaMensajeConsola(as400e.getMessage());
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(as400e.getMessage()).append("]").toString());
        } catch (SeguridadException se) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(se.getMessage()).append("]").toString());
        }

        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoOperadora termina");
    }

    /**
     * se actualiza la información de la cuenta en la BUP
     *
     * @param cuenta
     * @param usuario
     * @throws ContratacionException
     */
    private void modificaCuentaBUP(CuentaContrato cuenta, Usuario usuario) throws ContratacionException {
        // Each call opens a fresh connection and closes it in finally, independent of any
        // connection the caller holds.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set ");
        query.append("id_direccion_edocta = ?, ");
        query.append("usuario_ult_mod = ?, ");
        query.append("fecha_ult_mod = sysdate, ");
        query.append("edocta_fiscal = ?, ");
        query.append("medio_informacion = ?, ");
        query.append("regimen = ?, ");
        query.append("id_tipo_envio_edocta = ?, ");
        query.append("id_tipo_cuenta = ? ");
        query.append("where no_cuenta = ?");

        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());

            // Parameter order must match the placeholders in the statement: dirección, user,
            // fiscal flag, medio, regime, delivery type, account type, and finally the key in the
            // WHERE clause.
            _Stmt.setInt(1, cuenta.getDireccion().getIdDireccion());
            _Stmt.setString(2, usuario.getIdUsuario());
            _Stmt.setString(3, cuenta.getEdoctaFiscal());
            _Stmt.setString(4, cuenta.getMedioInformacion());
            _Stmt.setString(5, cuenta.getRegimenCuenta());
            _Stmt.setString(6, cuenta.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
            _Stmt.setString(7, cuenta.getProducto().getIdTipoCuenta());
            _Stmt.setString(8, cuenta.getNoCuenta());
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información de la cuenta en la BUP [").append(e.getMessage()).append("]").toString());
        } finally {
            try {
                // The connection is closed directly rather than through OracleConnection. A
                // failure on close is only printed, so it never hides the update's outcome.
                _conn.close();
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
        }
    }
}
