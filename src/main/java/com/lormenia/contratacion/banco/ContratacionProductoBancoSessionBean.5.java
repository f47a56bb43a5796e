package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.credinet.BKCModificaLineaCreditoDto;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean {
    private static Log log = LogFactory.getLog("moc");
    
    private OperacionBitacoraSession operacionBitacoraBean;
    private PHXContratacionSession conectorBancoBean;
    private ConsultaProductosPersonaSession consultaProductoPersonaBean;
    private RegistroRelacionCuentaPersonaSession registroRelaciones;
    private ConsultaRelacionesCuentaSession consultaRelaciones;
    private PHXConsultasSession phxConsBean;
    private PHXCredinet conectorCrediNet;
    private ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean;
    
    /**
     * Elimina un registro de la tabla bup_contrato_operadora para una cuenta
     * determinada
     * 
     * @param cuenta
     *            Cuenta para la cual se desea borrar el registro
     * @param _conn
     *            Conexi\u00f3n a la base de datos
     * @throws ContratacionException
     *             Cuando ocurre un error al borrar el registro
     */
    private void borraBupContratoOperadora(CuentaContrato cuenta, Connection _conn) throws ContratacionException {
        
        StringBuffer query = new StringBuffer("delete from bup_contrato_operadora where no_cuenta = ?");
        
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            
            /* Se asignan los par\u00e1metros de la consulta */
            _Stmt.setString(1, cuenta.getNoCuenta());
            
            /* Realiza el borrado */
            _Stmt.executeUpdate();
            
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo eliminar de bup_contrato_operadora [" + e.getMessage() + "]");
        }
    }
    
    /**
     * Obtiene la direcci\u00f3n de la persona (la fiscal si tiene, y si no, la primera que
     * detecta)
     * 
     * @param usuario
     *            Usuario que dispara la consulta
     * @param persona
     *            Persona de la que se consultan las direcciones
     * @return La direcci\u00f3n que la persona registr\u00f3 como fiscal, en caso contrario, la primera
     *         que detecta
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener la direcci\u00f3n
     */
    private Direccion obtieneDireccionPersona(Usuario usuario, Persona persona) throws ContratacionException {
        Direccion dirPersona = null;
        try {
            ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome) getInitialContext()
                    .lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
            ConsultaDireccionesPersonaSession consultaDireccionesPersonaBean = consultaDireccionesHome.create();
            ArrayList alDir = (ArrayList) consultaDireccionesPersonaBean.obtenDirecciones(usuario, persona, 0);
            for (int i = 0; i < alDir.size(); i++) {
                // Every fiscal address overwrites the previous one, so when several are marked "S"
                // the last one in the list is returned.
                if ("S".equalsIgnoreCase(((Direccion) alDir.get(i)).getEsFiscal())) {
                    dirPersona = (Direccion) alDir.get(i);
                }
            }
            if (dirPersona == null) {
                // With no fiscal address the first address is used; an empty list makes get(0)
                // throw IndexOutOfBoundsException, which is not wrapped in ContratacionException.
                dirPersona = (Direccion) alDir.get(0);
            }
            return dirPersona;
        } catch (RemoteException e) {
            throw new ContratacionException("No se pudo obtener la direcci\u00f3n de la persona [" + e.getMessage() + "]");
        } catch (CreateException ce) {
            throw new ContratacionException("No se pudo obtener la direcci\u00f3n de la persona [" + ce.getMessage()
                    + "]");
        } catch (NamingException ce) {
            throw new ContratacionException("No se pudo obtener la direcci\u00f3n de la persona [" + ce.getMessage()
                    + "]");
        }
    }
    
    /**
     * Obtiene el email de la persona (el medio de contacto de tipo 3)
     * 
     * @param persona
     *            Persona de la que se consultan los medios de contacto
     * @return El email que la persona registr\u00f3, o null si no tiene
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener el email
     */
    private MedioContacto obtieneEmailPersona(Persona persona) throws ContratacionException {
        MedioContacto eMail = null;
        try {
            ConsultaMediosContactoPersonaSessionHome consultaMediosContactoPersonaHome = (ConsultaMediosContactoPersonaSessionHome) getInitialContext()
                    .lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
            ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean = consultaMediosContactoPersonaHome
                    .create();
            ArrayList alEmail = consultaMediosContactoPersonaBean.obtenMediosContacto(persona.getIdPersona());
            for (int i = 0; i < alEmail.size(); i++) {
                // Only contact media of type "3" are kept, and the last one found wins; null is
                // returned when the person has none.
                if ("3".equalsIgnoreCase(((MedioContacto) alEmail.get(i)).getIdTipoMedioContacto())) {
                    eMail = (MedioContacto) alEmail.get(i);
                }
            }
            return eMail;
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo obtener el email de la persona [" + e.getMessage() + "]");
        } catch (CreateException ce) {
            throw new ContratacionException("No se pudo obtener el email de la persona [" + ce.getMessage() + "]");
        } catch (RemoteException ce) {
            throw new ContratacionException("No se pudo obtener el email de la persona [" + ce.getMessage() + "]");
        }
    }
    
    /**
     * Obtiene los tel\u00e9fonos de la persona
     * 
     * @param persona
     *            Persona de la que se consultan los tel\u00e9fonos
     * @return Los tel\u00e9fonos que la persona registr\u00f3
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener los tel\u00e9fonos
     */
    private ArrayList obtieneTelefonos(Persona persona) throws ContratacionException {
        ArrayList alTels = new ArrayList();
        try {
            ConsultaMediosContactoPersonaSessionHome consultaMediosContactoPersonaHome = (ConsultaMediosContactoPersonaSessionHome) getInitialContext()
                    .lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
            ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean = consultaMediosContactoPersonaHome
                    .create();
            alTels = consultaMediosContactoPersonaBean.obtenTelefonos(persona.getIdPersona());
            return alTels;
        } catch (RemoteException e) {
            throw new ContratacionException("No se pudo obtener el tel\u00e9fono de la persona [" + e.getMessage()
                    + "]");
        } catch (CreateException e) {
            throw new ContratacionException("No se pudo obtener el tel\u00e9fono de la persona [" + e.getMessage()
                    + "]");
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo obtener el tel\u00e9fono de la persona [" + e.getMessage()
                    + "]");
        }
    }
    
    /**
     * Activa la cuenta en el banco y en la BUP, verificando antes que el
     * n\u00famero de firmantes registrados coincida con el de la cuenta
     */
    public void activaCuenta(String noCuenta, Usuario usuario) throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.activaCuenta inicia");
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            InformacionBancoCuenta infBancoCuenta = phxConsBean.obtieneInformacionBancoCuenta(noCuenta);
            int noFirmantesRequeridos = infBancoCuenta.getNoFirmasParaCuenta();
            int noFirmantesRegistrados = obtenNoFirmantesCuenta(noCuenta, _conn);
            // The counts must match exactly, so both too many and too few signers stop the
            // activation before the bank or the BUP is touched.
            if (noFirmantesRegistrados != noFirmantesRequeridos) {
                throw new ContratacionException("El número de firmantes registrados (" + noFirmantesRegistrados
                        + ") no corresponde con el número de firmantes indicado en la cuenta (" + noFirmantesRequeridos
                        + ")");
            }
            // se activa la cuenta en el banco
            conectorBancoBean.activaCuenta(noCuenta);
            // se activa la cuenta en la BUP
            activaCuentaBUP(noCuenta, _conn, usuario);
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } catch (PHXConsultasExcepcion re) {
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } finally {
            try {
                // Errors on close are ignored so they cannot hide the outcome of the activation.
                _conn.close();
            } catch (SQLException e) {
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.activaCuenta termina");
    }
    
    /**
     * Actualiza el estado de la cuenta en la BUP a ACTIVA
     * 
     * @param noCuenta
     *            N\u00famero de cuenta
     * @param _conn
     *            Conexi\u00f3n a la base de datos
     * @param usuario
     *            Usuario que realiza la operaci\u00f3n
     * @throws ContratacionException
     *             Cuando ocurre un error al activar la cuenta en la BUP
     */
    private void activaCuentaBUP(String noCuenta, Connection _conn, Usuario usuario) throws ContratacionException {
        StringBuffer query = new StringBuffer(
                "update bup_cuenta_contrato set status = ?, fecha_status = sysdate, usuario_ult_mod = ? where no_cuenta = ?");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, "ACTIVA");
            _Stmt.setString(2, usuario.getIdUsuario());
            _Stmt.setString(3, noCuenta);
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo activar la cuenta en la BUP [" + e.getMessage() + "]");
        }
    }
    
    /**
     * Obtiene el n\u00famero de firmantes de la cuenta
     * 
     * @param noCuenta
     *            N\u00famero de cuenta
     * @param _conn
     *            Conexi\u00f3n a la base de datos
     * @return El n\u00famero de firmantes
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener el no de firmantes de la
     *             cuenta
     */
    private int obtenNoFirmantesCuenta(String noCuenta, Connection _conn) throws ContratacionException {
        int noFirmantes = 0;
        PreparedStatement _Stmt = null;
        // A single count covers holders, signers and co-holders (TIT, FIR, COT), and only
        // relations in VIG status are counted.
        StringBuffer query = new StringBuffer("select count(*) no_firmantes from bup_persona_cuenta_rol");
        query.append(" where no_cuenta = ?");
        query.append(" and (id_rol = ?");
        query.append(" or id_rol = ?");
        query.append(" or id_rol = ?)");
        query.append(" and status = ?");
        try {
            _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, noCuenta);
            _Stmt.setString(2, "TIT");
            _Stmt.setString(3, "FIR");
            _Stmt.setString(4, "COT");
            _Stmt.setString(5, "VIG");
            ResultSet rsRes = _Stmt.executeQuery();
            // If no row comes back, the count stays 0, which then only matches an account that
            // requires no signatures.
            if (rsRes != null && rsRes.next()) {
                noFirmantes = rsRes.getInt("no_firmantes");
            }
            rsRes = null;
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo activar la cuenta en la BUP [" + e.getMessage() + "]");
        } finally {
            try {
                if (_Stmt != null) {
                    _Stmt.close();
                }
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
        }
        return noFirmantes;
    }
    
    /**
     * Modifica la l\u00ednea de cr\u00e9dito en CrediNet y registra la operaci\u00f3n en la
     * bit\u00e1cora
     */
    public void modificaCrediNet(CuentaContrato cuentaBUP, LineaCredito lineaCredito, Usuario usuario,
            LineaCredito lineaCreditoOriginal) throws ContratacionException {
        
        BKCModificaLineaCreditoDto modLineaDto = new BKCModificaLineaCreditoDto();
        try {
            // The expiry date string is converted with format code 2, and the result is cast to
            // Timestamp for the CrediNet DTO.
            modLineaDto.setDFechaCierre((Timestamp) Utilerias.convierteCadenaAFecha(lineaCredito.getFechaVencimiento(),
                    2));
            Calendar hoy = Calendar.getInstance();
            modLineaDto.setDFechaModifica(new Timestamp(hoy.getTimeInMillis()));
            modLineaDto.setNClaveLinea(new Integer(lineaCredito.getIdLinea()));
            modLineaDto.setNDifermas(lineaCredito.getSobreTasa());
            // Rounded to two decimals half up; for example 1.235 becomes 1.24 and 1.234 becomes
            // 1.23.
            modLineaDto.setNFactorMora(lineaCredito.getFactorIntMora().setScale(2, BigDecimal.ROUND_HALF_UP));
            modLineaDto.setNIdTasa(lineaCredito.getIdTasa());
            modLineaDto.setNMonto(lineaCredito.getLimiteCredito());
            modLineaDto.setNPorcLinea(lineaCredito.getPorcLineaNoDisp().setScale(2, BigDecimal.ROUND_HALF_UP));
            modLineaDto.setNTasaBase(lineaCredito.getTasaFija());
            
            // The DTO returned by CrediNet replaces the one that was sent.
            modLineaDto = conectorCrediNet.BKCModificaLineaCredito(modLineaDto);
            
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo modificar la línea de crédito [" + re.getMessage() + "]");
        } catch (FormatoInvalidoException fie) {
            throw new ContratacionException("No se pudo modificar la línea de crédito [" + fie.getMessage() + "]");
        }
        
        // The log entry is written only after CrediNet has accepted the change, so an error here
        // does not undo the credit line modification.
        try {
            ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
            HashMap detalleOperacion = new HashMap();
            
            ArrayList arregloObjetos = new ArrayList();
            // The original line goes first and the new line second, so the log holds the before
            // and after values in that order.
            arregloObjetos.add(lineaCreditoOriginal);
            arregloObjetos.add(lineaCredito);
            
            detalleOperacion.put("com.lormenia.bean.bup.MedioContacto", arregloObjetos);
            
            bitDto.setDetalleOperacion(detalleOperacion);
            bitDto.setNoCuenta(cuentaBUP.getNoCuenta());
            bitDto.setObjetoOperacion("CAMBCTACN");
            bitDto.setTipoOperacion(2);
            
            operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
            
        } catch (RemoteException re) {
            // A remote failure in the log is raised to the caller even though the credit line has
            // already been changed.
            throw new ContratacionException(re);
        } catch (BitacoraException be) {
            // A BitacoraException is only logged, and the operation is treated as successful.
            log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <modificaCrediNet>");
            be.printStackTrace();
        }
    }
    
    /**
     * Modifica los datos de la cuenta en Phoenix y en la BUP, junto con sus
     * relaciones, tarjeta, direcci\u00f3n de estado de cuenta y chequera
     */
    public void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario,
            Connection _conn) throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.modificaCuenta inicia");
        boolean bHayConexion = true;
        // The method closes the connection in finally only when it opened the connection itself; a
        // connection passed in by the caller stays open for the caller to close.
        if (_conn == null) {
            bHayConexion = false;
            _conn = OracleConnection.getUniqueInstance().getConnection();
        }
        try {
            // Si es de regimen Individual, se verifican los cotitulares y
            // firmantes de la cuenta
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Individual")) {
                String mensaje = verificaCotitularesFirmantes(_conn, cuentaBanco.getAcctNo());
                if (mensaje.trim().length() > 0) {
                    // On a validation message the connection is closed before throwing, even when
                    // the caller supplied it.
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            // Verificar que en caso de que exista un numero por disponible de
            // cotitulares o firmantes
            // Tambien sea menor o igual al numero de firmas de la cuenta
            if (persona instanceof PersonaFisica) {
                // For a natural person the verification returns a message, and any non-blank text
                // aborts the modification.
                String mensaje = verificaNumeroDisponibleFirmasCotitulares(_conn, cuentaBanco);
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            else {
                verificaNumeroDisponibleFirmantes(_conn, cuentaBanco);
            }
            
            // si el régimen de la cuenta es indistinto, su tipo de firma será
            // I para todos los cotitulares
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Indistinta")) {
                // The temporary contract carries only the account number, which is all the
                // relation lookup needs.
                CuentaContrato cuenta = new CuentaContrato();
                cuenta.setNoCuenta(cuentaBanco.getAcctNo());
                ArrayList relaciones = consultaRelaciones.obtenRelacionesCuentaParaRol(cuenta, "COT",
                        _conn);
                ArrayList actualizadas = new ArrayList();
                
                for (Iterator it = relaciones.iterator(); it.hasNext();) {
                    RelacionCuentaPersona relacionTemp = (RelacionCuentaPersona) it.next();
                    // Under the Indistinta regime every co-holder gets signature type I, whatever
                    // it was before.
                    relacionTemp.setTipoFirma("I");
                    actualizadas.add(relacionTemp);
                }
                registroRelaciones.modificaRelacionCuentaPersona(actualizadas, usuario);
                
                // se actualiza el tipo de firma para la cuenta
                actualizaTipoFirmaParaCuenta(_conn, cuentaBanco.getAcctNo(), usuario);
                
            }
            
            log.debug("cuentaBUP.getProducto().getManejaTDD()-> " + cuentaBUP.getProducto().getManejaTDD());
            // The card name is updated only when the product handles debit cards ("S" after
            // trimming) and the account has a card number.
            if (cuentaBUP.getProducto().getManejaTDD() != null
                    && cuentaBUP.getProducto().getManejaTDD().trim().equalsIgnoreCase("S")
                    && cuentaBanco.getNumeroTarjeta() != null) {
                actualizaNombreTarjeta(cuentaBanco, usuario, _conn);
            }
            
            // se obtiene la información de la cuenta en la bup
            consultaProductoPersonaBean.obtenCuentaContrato(cuentaBUP.getNoCuenta());
            
            // se actualiza la información de la cuenta en phoenix
            InformacionBancoCuenta infBancoCuenta = new InformacionBancoCuenta();
            // EdoCtaFiscal is unboxed, so a null value throws NullPointerException; true is sent
            // as "S" and false as "N".
            infBancoCuenta.setEdoCtaFiscal(cuentaBanco.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            infBancoCuenta.setRegimenCta(obtenRegimenPhoenix(cuentaBanco.getRegimen()));
            infBancoCuenta.setNoFirmasParaCuenta(cuentaBanco.getNumFirmantes());
            infBancoCuenta.setNoCuenta(cuentaBanco.getAcctNo());
            // A null checkbook name is sent to Phoenix as an empty string.
            infBancoCuenta.setNombreChequera(cuentaBanco.getNombreChequera() != null ? cuentaBanco.getNombreChequera()
                    : "");
            infBancoCuenta.setNombreTarjeta(cuentaBanco.getNombreTarjeta());
            conectorBancoBean.actualizaCuenta(infBancoCuenta);
            
            // The BUP is updated after Phoenix, so a BUP failure leaves Phoenix already modified.
            modificaCuentaBUP(cuentaBanco, usuario, _conn);
            
            // Se agrega la logica para la actualizacion de direccion con la
            // configuracion de envio de estado de cuenta
            cuentaBUP.setTipoEnvioEdocta(cuentaBanco.getTipoEnvioEdocta());
            actualizaDireccionEdocta(persona, cuentaBUP, cuentaBanco, usuario, _conn);
            // Si es cuenta eje, se comunica el cambio al conector de Rim
            if (cuentaBUP.getEsCuentaEje()) {
                actualizaPersonaRim(persona, cuentaBUP, cuentaBanco, _conn);
            }
            // The checkbook steps run only when the product's ManejaChequera flag is exactly "S",
            // with no trimming or case folding.
            if (cuentaBUP.getProducto().getManejaChequera() != null
                    && cuentaBUP.getProducto().getManejaChequera().equals("S")) {
                modificaTipoChequeraBUP(cuentaBUP, cuentaBanco, usuario);
                AsignaCuentaDto parAsignaCuenta = new AsignaCuentaDto();
                parAsignaCuenta.setAcctNo(cuentaBanco.getAcctNo());
                parAsignaCuenta.setAcctType(cuentaBUP.getProducto().getIdTipoOrigen());
                // The employee id for "PHO" is converted with new Integer, so a non-numeric id
                // throws NumberFormatException.
                parAsignaCuenta.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
                parAsignaCuenta.setTipoChequera(cuentaBanco.getTipoChequera());
                log
                        .info("ContratacionProductoBanco Reviso si requiere el servicio de chequera protegida ["
                                + cuentaBanco.getTipoChequera() + "]");
                phxConsBean.PHX_asignaTipoChequera(parAsignaCuenta, null);
            }
        } catch (PHXConsultasExcepcion pe) {
            throw new ContratacionException("No se pudo modificar la cuenta [" + pe.getMessage() + "]");
        } catch (RemoteException re) {
            // SQL and remote errors are both reported with the same message text.
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } catch (SQLException sqle) {
            throw new ContratacionException("No se pudo activar la cuenta [" + sqle.getMessage() + "]");
        } finally {
            if (!bHayConexion) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.modificaCuenta termina");
    }
}
