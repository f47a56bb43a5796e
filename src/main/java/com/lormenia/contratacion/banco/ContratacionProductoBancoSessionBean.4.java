package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.ClienteBancoPM;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.Reclasificacion;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.CambiaProductoDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistraNipSession;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSession;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session Bean implementation class ContratacionProductoBancoSessionBean
 */
public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean {
    private static Log log = LogFactory.getLog("moc");

    /* EJBs relacionados */
    private RegistraNipSession registraNipSession;
    private ConsultaProductosPersonaSession consultaProductoPersonaBean;
    private PHXConsultasSession phxConsBean;
    private RegistroClienteBancoSession registroClienteBancoBean;

    /**
     * Implementacion del reclasificado de la nueva cuenta.
     * 
     * @throws ContratacionException
     */
    public void reclasificaCuenta(Reclasificacion reclasif, Usuario usuario) throws ContratacionException {
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaCuenta inicia");
        /* Se obtiene la cuenta eje asociada a la operadora */
        CuentaContrato cuentaEje = new CuentaContrato();
        // The Phoenix employee id must be numeric, or the Integer constructor throws.
        Integer idEmp = new Integer(usuario.getIdEmpleado("PHO"));
        // The branch is checked before anything is registered, because it is parsed into an
        // Integer below. Null or "0" stops the operation, and a non-numeric value throws
        // NumberFormatException at the parse.
        if (usuario.getIdSucursalOrig("PHO") == null || usuario.getIdSucursalOrig("PHO").equals("0"))
            throw new ContratacionException("No se puede realizar la reclasificación, no se tiene definido el número de sucursal para asignar a la cuenta, levante un reporte al CAU para su revisión");
        log.debug("Usuario idSucursal **"+usuario.getIdSucursalOrig("PHO")+"**");
        Integer idSucEmp = new Integer(usuario.getIdSucursalOrig("PHO"));
        /*
         * Si la persona no esta registrada en el Banco, primero se agrega y
         * luego se realiza la reclasificacion de cuenta.
         */
        if (reclasif.getPersona().getRimNo() == 0) {
            try {
                ClienteBanco clienteBanco  = null;
                if (reclasif.getPersona() instanceof PersonaFisica) {
                    clienteBanco = new ClienteBancoPF();
                	((ClienteBancoPF)clienteBanco).setNoCuestionarioIdentidad(new Integer(reclasif.getNoFolioCuestionario()));
                } else
                    clienteBanco = new ClienteBancoPM();
                clienteBanco.setDireccion(obtieneDireccionPersona(usuario, reclasif.getPersona()));
                clienteBanco.setEmail(obtieneEmailPersona(reclasif.getPersona()));
                clienteBanco.setIdPersona(new Integer(reclasif.getPersona().getIdPersona()));
                clienteBanco.setTelefonos(obtieneTelefonos(reclasif.getPersona()));
                RegistroClienteBancoSessionHome registroClienteBancoHome = (RegistroClienteBancoSessionHome) getInitialContext()
                .lookup("ejb.RegistroClienteBancoSessionRemoteHome");
                RegistroClienteBancoSession registroClienteBancoBean = registroClienteBancoHome.create();
                reclasif.getPersona().setRimNo(registroClienteBancoBean.registraClienteBanco(reclasif.getPersona(), clienteBanco, usuario));
            } catch (RemoteException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (CreateException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (NamingException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            }
        }
        try {
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) {
                cuentaEje = consultaProductoPersonaBean.obtenCuentaContrato(reclasif.getCuenta().getEje());
                log.debug("cuentaEje.getRimNo() -> "+ cuentaEje.getRimNo());
            }
            /* Se ocupara un dto para asignar datos necesarios y realizar llamadas. */
            CambiaProductoDto cambiaProd = new CambiaProductoDto();
            // Code 6 marks a reclassification to a SC bridge contract. The Phoenix call then
            // targets the contract's eje account rather than the contract itself, and the person's
            // RIM is reassigned.
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) { // Si se reclasifica a un contrato Puente SCBUP
                if (cuentaEje.getNoCuenta() == null || cuentaEje.getNoCuenta().trim().length() < 1)
                    throw new ContratacionException("Error. La cuenta/contrato no tiene cuenta eje asociada");
                cambiaProd.setPnRimNoNew(new Integer(reclasif.getPersona().getRimNo()));
                cambiaProd.setPsAcctNo(cuentaEje.getNoCuenta());
                cambiaProd.setPsAcctType(cuentaEje.getProducto().getIdTipoOrigen());
                if (reclasif.getPersona() instanceof PersonaMoral) {                 
                    // Both person types get class code 35. Only the account type differs: CH1 for
                    // a legal entity, CH2 for a physical person.
                    cambiaProd.setPsAcctTypeNew("CH1");
                    cambiaProd.setPnClassCodeNew(new Integer(35));
                } else {                    
                    cambiaProd.setPsAcctTypeNew("CH2");
                    // The class code is the same as for the legal entity. Only the account type
                    // differs.
                    cambiaProd.setPnClassCodeNew(new Integer(35));
                }
            } else {
                /* Si reclasifica una cuenta de operadora */
                cambiaProd.setPsAcctNo(reclasif.getCuenta().getNoCuenta());
                cambiaProd.setPsAcctType(reclasif.getCuenta().getProducto().getIdTipoOrigen());
                cambiaProd.setPsAcctTypeNew(reclasif.getProducto().getIdTipoOrigen());
                cambiaProd.setPnClassCodeNew(new Integer(reclasif.getProducto().getIdSubTipoOrigen()));
                cambiaProd.setPnRimNoNew(new Integer(reclasif.getCuenta().getRimNo()));
            }
            cambiaProd.setPnEmplId(idEmp);
            cambiaProd.setPnSucEmpl(idSucEmp);
            cambiaProd.setPsActNombreTarjeta("N");
            cambiaProd.setPsApellidoTarjeta(reclasif.getApellidoTarjeta());
            cambiaProd.setPsNombreChequera(reclasif.getNombreChequera());
            cambiaProd.setPsNombreTarjeta(reclasif.getNombreTarjeta());
            // "S" is sent only for bridge contracts, matching the RIM reassignment set above.
            cambiaProd.setPsReclasificaRim(reclasif.getProducto().getEmpresa().getIdEmpresa() == 6 ? "S" : "N");
            cambiaProd.setPsSolicitaChequera(reclasif.getProducto().getManejaChequera());
            /*
             * Si es Persona Moral, no puede tener Tarjeta de Debito
             */
            if (reclasif.getPersona() instanceof PersonaMoral) {
                // A legal entity always gets "N", whatever getTieneTarjeta says.
                cambiaProd.setPsSolicitaTarjeta("N");
            } else {
                // The value is inverted on purpose: a client who already has a card ("S") asks for
                // none, and any other value, including null, asks Phoenix for a new card.
                cambiaProd.setPsSolicitaTarjeta("S".equalsIgnoreCase(reclasif.getTieneTarjeta()) ? "N" : "S");
            }
            /* Aqui asigno tipo de regimen de Phoenix */
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) {
                // For bridge contracts Phoenix receives SOLIDARIA as INDISTINTA. Other regimes,
                // and every regime for operator accounts, go through unchanged.
                if ("SOLIDARIA".equalsIgnoreCase(reclasif.getRegimen()))
                    cambiaProd.setPsRegimen(obtenRegimenPhoenix("INDISTINTA"));
                else
                    cambiaProd.setPsRegimen(obtenRegimenPhoenix(reclasif.getRegimen()));
            } else {
                cambiaProd.setPsRegimen(obtenRegimenPhoenix(reclasif.getRegimen()));
            }
            /*
             * Se invoca al servicio phoenix para reclasificar
             */
            cambiaProd = phxConsBean.PHX_cambiaProducto(cambiaProd);
            // A null error code is treated the same as a nonzero one. Either aborts before the
            // Oasis replica and the BUP writes, so nothing local changes when Phoenix did not
            // confirm.
            if (cambiaProd.getRnSQLError() == null || cambiaProd.getRnSQLError().intValue() != 0)
                throw new ContratacionException(
                        "Error. No se realizó la reclasificación. ErrorCode del Store Procedure ["
                        + cambiaProd.getRnSQLError() + "]");
            // Si todo sale bien en Phoenix se replica el cambio de producto en Oasis
            cambiaProductoOasis(cambiaProd, cuentaEje.getRimNo());
            // The card is registered in the BUP only when the client had none and Phoenix returned
            // a card number. getTieneTarjeta must not be null here, because equals is called on
            // it.
            if (reclasif.getTieneTarjeta().equals("N")
                    && cambiaProd.getRsTarjetaAsociada() != null) {
                CuentaContrato cuentaBUP = new CuentaContrato();
                cuentaBUP.setNoCuenta(cambiaProd.getRsTarjetaAsociada());
                cuentaBUP.setIdTipoCuenta("TDD10");
                cuentaBUP.setEje(reclasif.getCuenta().getEje());
                cuentaBUP.setRegimenCuenta(reclasif.getCuenta().getRegimenCuenta());
                cuentaBUP.setRimNo(reclasif.getPersona().getRimNo());
                registraCuentaBUP_TD(cuentaBUP, _conn);
                /* Registra la tarjeta de debito asociada */
                AltaCuentaTdDto tarjeta = new AltaCuentaTdDto();                
                tarjeta.setNumeroTarjeta(cambiaProd.getRsTarjetaAsociada());
                // The card name is the first name and the surname joined by a single space. A null
                // part appears as the text "null".
                tarjeta.setNombreTarjeta(reclasif.getNombreTarjeta()+" "+reclasif.getApellidoTarjeta());
                // Class code and account type come from the DTO as sent to Phoenix, so the card
                // matches the new product.
                tarjeta.setClassCode(cambiaProd.getPnClassCodeNew());
                tarjeta.setAcctType(cambiaProd.getPsAcctTypeNew());
                this.registraTarjetaDebito(tarjeta, reclasif.getPersona(), usuario, _conn);
                registraTitularBUP(reclasif.getPersona(), cuentaBUP, _conn, usuario, "TAH", new Double(0.0));
            }
            /* Se reclasifica la tabla BUP_CUENTA_CONTRATO */
            reclasificaCuentaBUP(reclasif.getCuenta(), reclasif.getProducto(), _conn, reclasif.getPersona(), usuario);
            // The BUP contract row is updated to the new product first. For bridge contracts the
            // fund reclassification then runs on the same connection.
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) {
                ContratacionProductoOperadoraSessionHome contratacionProductoOperadoraHome = (ContratacionProductoOperadoraSessionHome) getInitialContext()
                .lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");
                ContratacionProductoOperadoraSession contratacionProductoOperadoraBean = contratacionProductoOperadoraHome.create();
                
                // This rewrites the contract and eje rows and the titular before the operator bean
                // reclassifies the fund.
                reclasificaCtaPuenteSCBUP(reclasif.getCuenta(), _conn, reclasif.getPersona(), usuario);                
                contratacionProductoOperadoraBean.reclasificaIxeFondo(reclasif.getCuenta().getNoCuenta(), reclasif.getPersona().getRimNo(), usuario, _conn);
            }
            Utilerias.despliegaMensajeConsola("Después de reclasificaIxeFondo ");
            // A NIP is registered only for physical persons with a positive questionnaire folio.
            if (reclasif.getPersona() instanceof PersonaFisica && reclasif.getNoFolioCuestionario()>0) {
                registraNipSession.registraNip(usuario, reclasif.getPersona().getIdPersona(), new Integer(reclasif.getNoFolioCuestionario()));
            }
        } catch (CreateException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + re.getMessage() + "]");
        } catch (PHXConsultasExcepcion pce) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + pce.getMessage());
        } finally {
            // The connection is closed on every path. A failure while closing is ignored, so any
            // exception already thrown is the one that propagates.
            try {
                if (_conn != null)
                    _conn.close();
            } catch (SQLException e) {
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaCuenta termina");
    }

    public void reclasificaPuenteSC(Persona persona, Usuario usuario, CuentaContrato cuenta, int noFolioCuestionario, String nombreChequera, String nombreTarjeta, String apellidoTarjeta, String tieneTarjeta) throws ContratacionException {
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaPuenteSC inicia");
        /* Se obtiene la cuenta eje asociada a la operadora */
        CuentaContrato cuentaEje = new CuentaContrato();
        /*
         * Si la persona no esta registrada en el Banco, primero se agrega y
         * luego se realiza la reclasificacion de cuenta.
         */
        if (persona.getRimNo() == 0) {
            try {
                ClienteBanco clienteBanco  = null;
                if (persona instanceof PersonaFisica) {
                    clienteBanco = new ClienteBancoPF();
                	((ClienteBancoPF)clienteBanco).setNoCuestionarioIdentidad(new Integer(noFolioCuestionario));
                } else {
                    clienteBanco = new ClienteBancoPM();
                }
                clienteBanco.setDireccion(obtieneDireccionPersona(usuario, persona));
                clienteBanco.setEmail(obtieneEmailPersona(persona));
                clienteBanco.setIdPersona(new Integer(persona.getIdPersona()));
                clienteBanco.setTelefonos(obtieneTelefonos(persona));
                
                RegistroClienteBancoSessionHome registroClienteBancoHome = (RegistroClienteBancoSessionHome) getInitialContext()
                .lookup("ejb.RegistroClienteBancoSessionRemoteHome");
                RegistroClienteBancoSession registroClienteBancoBean = registroClienteBancoHome.create();
                registroClienteBancoBean.registraClienteBanco(persona, clienteBanco, usuario);
                // The RIM from the registration replaces the 0 that triggered this block.
                persona.setRimNo(registroClienteBancoBean.registraClienteBanco(persona, clienteBanco, usuario));
            } catch (RemoteException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (CreateException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (NamingException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            }
        }
        try {
            // The eje account is read before anything else. It supplies the regime sent to Phoenix
            // and the card class and type.
            cuentaEje = consultaProductoPersonaBean.obtenCuentaContrato(cuenta.getEje());
            // With autocommit off, the BUP writes below stay pending in one transaction on this
            // connection until it is ended.
            _conn.setAutoCommit(false);
            /* Se ocupara un dto para asignar datos necesarios y realizar llamadas. */
            CambiaProductoDto cambiaProd = new CambiaProductoDto();
            cambiaProd.setPsAcctNo(cuenta.getEje());
            cambiaProd.setPnRimNoNew(new Integer(persona.getRimNo()));
            cambiaProd.setPsNombreChequera(nombreChequera);
            cambiaProd.setPsNombreTarjeta(nombreTarjeta);
            cambiaProd.setPsApellidoTarjeta(apellidoTarjeta);
            // The regime is taken from the eje account as stored, not from a caller argument.
            cambiaProd.setPsRegimen(cuentaEje.getRegimenCuenta());
            /*
             * Se invoca al servicio phoenix para reclasificar
             */
            cambiaProd = phxConsBean.PHX_reclasificaCuentaPuenteSC(cambiaProd, tieneTarjeta);
            
            // Se replica el cambio de producto en Oasis
            cambiaProductoOasis(cambiaProd, cuentaEje.getRimNo());
                            
            // This path checks only tieneTarjeta, not whether Phoenix returned a card number.
            // tieneTarjeta must not be null.
            String noTarjeta = cambiaProd.getRsTarjetaAsociada();
            if (tieneTarjeta.equals("N")) {
                CuentaContrato cuentaBUP = new CuentaContrato();
                cuentaBUP.setNoCuenta(noTarjeta);
                cuentaBUP.setIdTipoCuenta("TDD10");
                cuentaBUP.setEje(cuenta.getEje());
                cuentaBUP.setRegimenCuenta(cuenta.getRegimenCuenta());
                cuentaBUP.setRimNo(persona.getRimNo());
                registraCuentaBUP_TD(cuentaBUP, _conn);
                /* Registra la tarjeta de debito asociada */
                AltaCuentaTdDto tarjeta = new AltaCuentaTdDto();                
                tarjeta.setNumeroTarjeta(noTarjeta);
                tarjeta.setNombreTarjeta(nombreTarjeta+" "+apellidoTarjeta);
                // Here the card class and type come from the eje account, unlike
                // reclasificaCuenta, which takes them from the Phoenix DTO.
                tarjeta.setClassCode(new Integer(cuentaEje.getIdSubTipoOrigen()));
                tarjeta.setAcctType(cuentaEje.getIdTipoOrigen());
                this.registraTarjetaDebito(tarjeta, persona, usuario, _conn);
                registraTitularBUP(persona, cuentaBUP, _conn, usuario, "TAH", new Double(0.0));
            }            
            // Se obtiene el objeto remoto de ContratacionProductoOperadoraSession para
            // reclasificar las cuentas iXe Fondo
            ContratacionProductoOperadoraSessionHome contratacionProductoOperadoraHome = (ContratacionProductoOperadoraSessionHome) getInitialContext()
            .lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");

            ContratacionProductoOperadoraSession contratacionProductoOperadoraBean = contratacionProductoOperadoraHome.create();

            reclasificaCtaPuenteSCBUP(cuenta, _conn, persona, usuario);
            // The contract's BUP rows are reclassified before the fund call, on the same
            // connection.
            contratacionProductoOperadoraBean.reclasificaIxeFondo(cuenta.getNoCuenta(), usuario, _conn);
            Utilerias.despliegaMensajeConsola("Después de reclasificaIxeFondo ");            
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (CreateException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + re.getMessage() + "]");
        } catch (PHXConsultasExcepcion e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } finally {
            try {
                if (_conn != null)
                    _conn.close();
            } catch (SQLException e) {
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaPuenteSC termina");
    }

    /**
     * Actualiza el tipo de cuenta y el RIM de la cuenta reclasificada en la BUP.
     * @param cuenta
     * @param producto
     * @param _conn
     * @throws ContratacionException
     */
    private void reclasificaCuentaBUP(CuentaContrato cuenta, Producto producto, Connection _conn, Persona persona, Usuario usuario) throws ContratacionException {
        /* Actualiza en BUP_CUENTA_CONTRATO */
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set id_tipo_cuenta = ?, rim_no = ? ");
        query.append("where no_cuenta = ?");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            // The account type comes from the target product. For bridge contracts,
            // reclasificaCtaPuenteSCBUP rewrites it to OPE11 afterwards.
            _Stmt.setString(1, producto.getIdTipoCuenta());
            // The RIM comes from the persona, which is already updated when the client was just
            // registered.
            _Stmt.setInt(2, persona.getRimNo());
            _Stmt.setString(3, cuenta.getNoCuenta());
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(
                    "No se pudo cambiar el tipo de cuenta en la BUP [" + e.getMessage() + "]");
        }
    }

    /**
     * Reclasifica en la BUP el contrato de operadora y su cuenta eje, registra
     * la relacion saldo cero y actualiza el titular de la cuenta eje.
     * @param cuenta
     * @param _conn
     * @param persona
     * @param usuario
     * @throws ContratacionException
     */
    private void reclasificaCtaPuenteSCBUP(CuentaContrato cuenta, Connection _conn, Persona persona, Usuario usuario) throws ContratacionException {
        /* Actualiza en BUP_CUENTA_CONTRATO */
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set id_tipo_cuenta = ?, rim_no = ? ");
        query.append("where no_cuenta = ?");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            // The contract row becomes OPE11. The same statement is reused with new parameters for
            // the eje account below.
            _Stmt.setString(1, "OPE11");
            _Stmt.setInt(2, persona.getRimNo());
            _Stmt.setString(3, cuenta.getNoCuenta());
            _Stmt.executeUpdate();
            // Order matters: the contract is updated, its operator rows are removed, the saldo
            // cero link is inserted, and only then are the eje account and its titular changed.
            borraBupContratoOperadora(cuenta, _conn);
            /* Registra la relacion de cuenta saldo cero */
            registraCuentaSaldoCero(cuenta, _conn);
            
            // Se actualiza el registro de la cuenta eje
            CuentaContrato cuentaEje = new CuentaContrato();
            cuentaEje.setNoCuenta(cuenta.getEje());
            if (persona instanceof PersonaFisica) {
                // The eje account type depends on the person: CH235 for a physical person, CH135
                // for a legal entity.
                _Stmt.setString(1, "CH235");    
            } else {
                _Stmt.setString(1, "CH135");
            }
            _Stmt.setInt(2, persona.getRimNo());
            // Only setString(1) is changed in the branch above. The RIM and account number are set
            // again so the second execute hits the eje row.
            _Stmt.setString(3, cuentaEje.getNoCuenta());
            _Stmt.executeUpdate();            
            /* Remuevo y actualizo la participacion de las personas relacionadas a la cuenta */
            borraTitularOriginalBUP(cuentaEje, _conn);
            // The new titular's participation is taken from the operator contract, converted to
            // Double.
            registraTitularBUP(persona, cuentaEje, _conn, usuario, "TIT", new Double(cuenta.getParticipacion()));            
        } catch (SQLException e) {
            throw new ContratacionException(
                    "No se pudo cambiar el tipo de cuenta en la BUP [" + e.getMessage() + "]");
        }
    }

    /**
     * Registra la Cuenta Saldo Cero para obtener el seguimiento y las
     * relaciones necesarias entre cuentas.
     * @param cuenta
     * @throws ContratacionException
     */
    private void registraCuentaSaldoCero(CuentaContrato cuenta, Connection _conn)
    throws ContratacionException {
        StringBuffer query = new StringBuffer("insert into bup_cuenta_saldo_cero");
        // no_cuenta_cheques receives the eje account and no_contrato_ope receives the contract
        // number. The link goes from eje to contract.
        query.append(" (no_cuenta_cheques, no_contrato_ope)");
        query.append(" values(?, ?)");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            /* Cuenta eje de cheques y contrato de operadora */
            _Stmt.setString(1, cuenta.getEje());
            _Stmt.setString(2, cuenta.getNoCuenta());
            // Inserting the same pair twice depends on the table's constraints. A rejected insert
            // surfaces as a ContratacionException.
            _Stmt.executeUpdate();            
        } catch (SQLException e) {
            throw new ContratacionException(
                    "No se pudo registrar la cuenta Saldo Cero en la BUP [" + e.getMessage() + "]");
        }
    }   
    
}
