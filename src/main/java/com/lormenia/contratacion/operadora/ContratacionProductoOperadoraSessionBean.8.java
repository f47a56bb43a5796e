package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.operadora.AbstractDocumentaTitular;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.DocumentationDto;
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
import java.util.Vector;
import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that moves fund-operator (empresa 6) contracts and their holders' documentation
 * between the BUP tables and the AS400 service reached through conectorOperadoraBean.
 */
public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean {

    private BrokeragehouseService conectorOperadoraBean = null;
    private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;

    /**
     * Actualiza la documentaci&oacute;n de un bloque de titulares de la empresa 6 y los marca
     * como procesados (usuario_ult_mod = '-2').
     */
    public Integer actualizaDocumentacionBatch(Integer cuentasPorBloque, Usuario usuario) throws ContratacionException {
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        int cuentasProcesadas = 0;
        PreparedStatement _Stmt = null;
        ResultSet rs = null;
        StringBuffer queryUpd = new StringBuffer("update bup_persona set usuario_ult_mod = '-2' where id_persona = ?");
        StringBuffer query = new StringBuffer("select r.id_persona, r.no_cuenta, p.tipo_persona");
        query.append(" from bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t, bup_persona p");
        query.append(" where r.id_rol = 'TIT'");
        query.append(" and r.status = 'VIG'");
        query.append(" and r.no_cuenta = c.no_cuenta");
        query.append(" and c.id_tipo_cuenta = t.id_tipo_cuenta");
        query.append(" and t.id_empresa = 6");
        // Only holders not yet marked with '-2' are selected, so each call picks up a fresh block.
        // A holder whose marking update at 207 touches no row stays unmarked and will be selected
        // again on the next call.
        query.append(" and p.usuario_ult_mod != '-2'");
        query.append(" and p.id_persona = r.id_persona");
        try {
            _Stmt = _conn.prepareStatement(query.toString());
            // The block size caps the rows read per call. Under JDBC a value of 0 means no limit,
            // so the whole pending set would be processed in one call.
            _Stmt.setMaxRows(cuentasPorBloque.intValue());
            rs = _Stmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    String noCuenta = rs.getString("no_cuenta");
                    int idPersona = rs.getInt("id_persona");
                    String tipoPersona = rs.getString("tipo_persona");
                    /* Recuperar la documentación del cliente */
                    DocumentationDto documentacion = conectorOperadoraBean.OPEF_ConsultaDocumentacion(usuario
                            .getTicket(), new Integer(noCuenta), new Integer(0));
                    // A missing documentation record is treated as an empty DTO. Every document
                    // flag below then comes out false instead of failing on null.
                    if (documentacion == null) {
                        documentacion = new DocumentationDto();
                    }
                    /* Crear un arreglo de DocumentoPersona */
                    ArrayList alDocumentacion = new ArrayList();
                    // Both "PF" and "AE" get the individual-person document list. Any other value,
                    // including null, falls into the company list at 124.
                    if ("PF".equalsIgnoreCase(tipoPersona) || "AE".equalsIgnoreCase(tipoPersona)) {
                        DocumentoPersona docComDom = new DocumentoPersona();
                        docComDom.setIdDocumento("COMPDOM");
                        docComDom.setDescripcion("Comprobante de domicilio");
                        // Each flag is true only when the numbered slot holds the letter at the
                        // same alphabet position: slot 07 must hold "G", slot 02 must hold "B".
                        // equalsIgnoreCase also turns a null slot into false.
                        docComDom.setTiene(new Boolean("G".equalsIgnoreCase(documentacion.getCveDocument07())));
                        alDocumentacion.add(docComDom);
                        DocumentoPersona docComNac = new DocumentoPersona();
                        docComNac.setIdDocumento("COMPNAC");
                        docComNac.setDescripcion("Comprobante de nacionalidad");
                        docComNac.setTiene(new Boolean("B".equalsIgnoreCase(documentacion.getCveDocument02())));
                        alDocumentacion.add(docComNac);
                        DocumentoPersona docConFir = new DocumentoPersona();
                        docConFir.setIdDocumento("CONTFIR");
                        docConFir.setDescripcion("Contrato firmado");
                        docConFir.setTiene(new Boolean("E".equalsIgnoreCase(documentacion.getCveDocument05())));
                        alDocumentacion.add(docConFir);
                        DocumentoPersona docConMod = new DocumentoPersona();
                        docConMod.setIdDocumento("CONTMOD");
                        docConMod.setDescripcion("Contrato modificatorio");
                        docConMod.setTiene(new Boolean("I".equalsIgnoreCase(documentacion.getCveDocument09())));
                        alDocumentacion.add(docConMod);
                        DocumentoPersona docPerMer = new DocumentoPersona();
                        docPerMer.setIdDocumento("CTACHEQ");
                        docPerMer.setDescripcion("Cuenta de cheques");
                        docPerMer.setTiene(new Boolean("D".equalsIgnoreCase(documentacion.getCveDocument04())));
                        alDocumentacion.add(docPerMer);
                        DocumentoPersona docEntExt = new DocumentoPersona();
                        docEntExt.setIdDocumento("IDENFOT");
                        docEntExt.setDescripcion("Identificaci\u00f3n con foto");
                        docEntExt.setTiene(new Boolean("A".equalsIgnoreCase(documentacion.getCveDocument01())));
                        alDocumentacion.add(docEntExt);
                        DocumentoPersona docProInf = new DocumentoPersona();
                        docProInf.setIdDocumento("PROSISI");
                        docProInf.setDescripcion("Prospecto Inf SI");
                        docProInf.setTiene(new Boolean("H".equalsIgnoreCase(documentacion.getCveDocument08())));
                        alDocumentacion.add(docProInf);
                        DocumentoPersona docRFC = new DocumentoPersona();
                        docRFC.setIdDocumento("RFC");
                        docRFC.setDescripcion("RFC");
                        docRFC.setTiene(new Boolean("C".equalsIgnoreCase(documentacion.getCveDocument03())));
                        alDocumentacion.add(docRFC);
                        DocumentoPersona docTarFir = new DocumentoPersona();
                        docTarFir.setIdDocumento("TARJFIR");
                        docTarFir.setDescripcion("Tarjeta de firmas");
                        docTarFir.setTiene(new Boolean("F".equalsIgnoreCase(documentacion.getCveDocument06())));
                        alDocumentacion.add(docTarFir);
                    }
                    else {
                        // Companies use twelve slots with the same slot-to-letter rule, from 01
                        // "A" to 12 "L". The document each slot means differs from the individual
                        // list, so the two lists must not be merged.
                        DocumentoPersona escConst = new DocumentoPersona();
                        escConst.setIdDocumento("ESCCONST");
                        escConst.setDescripcion("Escritura constitutiva");
                        escConst.setTiene(new Boolean("A".equalsIgnoreCase(documentacion.getCveDocument01())));
                        alDocumentacion.add(escConst);
                        DocumentoPersona escCamb = new DocumentoPersona();
                        escCamb.setIdDocumento("ESCCAMB");
                        escCamb.setDescripcion("Escritura cambio denominaci\u00f3n");
                        escCamb.setTiene(new Boolean("B".equalsIgnoreCase(documentacion.getCveDocument02())));
                        alDocumentacion.add(escCamb);
                        DocumentoPersona docRFC = new DocumentoPersona();
                        docRFC.setIdDocumento("RFC");
                        docRFC.setDescripcion("RFC");
                        docRFC.setTiene(new Boolean("C".equalsIgnoreCase(documentacion.getCveDocument03())));
                        alDocumentacion.add(docRFC);
                        DocumentoPersona docFacu = new DocumentoPersona();
                        docFacu.setIdDocumento("DOCFACUL");
                        docFacu.setDescripcion("Documento de facultades");
                        docFacu.setTiene(new Boolean("D".equalsIgnoreCase(documentacion.getCveDocument04())));
                        alDocumentacion.add(docFacu);
                        DocumentoPersona docIdenFot = new DocumentoPersona();
                        docIdenFot.setIdDocumento("IDENFOT");
                        docIdenFot.setDescripcion("Identificaci\u00f3n de los apoderados");
                        docIdenFot.setTiene(new Boolean("E".equalsIgnoreCase(documentacion.getCveDocument05())));
                        alDocumentacion.add(docIdenFot);
                        DocumentoPersona ctaCheq = new DocumentoPersona();
                        ctaCheq.setIdDocumento("CTACHEQ");
                        ctaCheq.setDescripcion("Cuenta de cheques");
                        ctaCheq.setTiene(new Boolean("F".equalsIgnoreCase(documentacion.getCveDocument06())));
                        alDocumentacion.add(ctaCheq);
                        DocumentoPersona contFirm = new DocumentoPersona();
                        contFirm.setIdDocumento("CONTFIR");
                        contFirm.setDescripcion("Contrato firmado");
                        contFirm.setTiene(new Boolean("G".equalsIgnoreCase(documentacion.getCveDocument07())));
                        alDocumentacion.add(contFirm);
                        DocumentoPersona docTarFir = new DocumentoPersona();
                        docTarFir.setIdDocumento("TARJFIR");
                        docTarFir.setDescripcion("Tarjeta de firmas");
                        docTarFir.setTiene(new Boolean("H".equalsIgnoreCase(documentacion.getCveDocument08())));
                        alDocumentacion.add(docTarFir);
                        DocumentoPersona compDom = new DocumentoPersona();
                        compDom.setIdDocumento("COMPDOM");
                        compDom.setDescripcion("Comprobante de domicilio");
                        compDom.setTiene(new Boolean("I".equalsIgnoreCase(documentacion.getCveDocument09())));
                        alDocumentacion.add(compDom);
                        DocumentoPersona prosISI = new DocumentoPersona();
                        prosISI.setIdDocumento("PROSISI");
                        prosISI.setDescripcion("Prospecto Inf SI");
                        prosISI.setTiene(new Boolean("J".equalsIgnoreCase(documentacion.getCveDocument10())));
                        alDocumentacion.add(prosISI);
                        DocumentoPersona contMod = new DocumentoPersona();
                        contMod.setIdDocumento("CONTMOD");
                        contMod.setDescripcion("Contrato modificatorio");
                        contMod.setTiene(new Boolean("K".equalsIgnoreCase(documentacion.getCveDocument11())));
                        alDocumentacion.add(contMod);
                        DocumentoPersona dictJur = new DocumentoPersona();
                        dictJur.setIdDocumento("DICTJUR");
                        dictJur.setDescripcion("Dictamen jur\u00eddico");
                        dictJur.setTiene(new Boolean("L".equalsIgnoreCase(documentacion.getCveDocument12())));
                        alDocumentacion.add(dictJur);
                    }
                    /* Crear el objeto de tipo DocumentacionPersona */
                    DocumentacionPersona docPersona = new DocumentacionPersona();
                    docPersona.setAlDocumentacion(alDocumentacion);
                    // Documentation is always recorded under empresa 6, matching the filter in the
                    // query, and under the fixed user "sistema".
                    docPersona.setIdEmpresa(6);
                    docPersona.setIdPersona(idPersona);
                    docPersona.setTipoPersona(tipoPersona);
                    docPersona.setUsuario("sistema");
                    /* Crear el documentaTitular correspondiente */
                    AbstractDocumentaTitular documentaTitular = null;
                    Persona persona = null;
                    // This type test must stay the same as the one at 76, so the documentaTitular
                    // builder matches the document list already built.
                    if ("PF".equalsIgnoreCase(tipoPersona) || "AE".equalsIgnoreCase(tipoPersona)) {
                        documentaTitular = asignaDocumentaTitularPF(docPersona);
                        persona = new PersonaFisica();
                    }
                    else {
                        documentaTitular = asignaDocumentaTitularPM(docPersona);
                        persona = new PersonaMoral();
                    }
                    persona.setTipoPersona(tipoPersona);
                    // The holder's indicators are updated before the holder is marked. If this
                    // call throws, the holder stays unmarked and is retried in a later block.
                    actualizaIndicadorDocumentacion(noCuenta, persona, documentaTitular, usuario);
                    // The marking update is prepared and closed once per holder, using the same
                    // connection the result set is still being read from.
                    _Stmt = _conn.prepareStatement(queryUpd.toString());
                    _Stmt.setInt(1, idPersona);
                    int cuantos = _Stmt.executeUpdate();
                    if (cuantos == 0) {
                        Utilerias.despliegaMensajeConsola("No actualiz\u00f3 la persona # " + idPersona);
                    }
                    _Stmt.close();
                    cuentasProcesadas++;
                }
            }
        }
        catch (SQLException sqle) {
            // Every failure aborts the whole block. Holders marked before the failure keep their
            // '-2' and are not reprocessed.
            throw new ContratacionException("No se pudo encontrar la cuenta [" + sqle.getMessage() + "]");
        }
        catch (RemoteException re) {
            throw new ContratacionException("Ocurri\u00f3 un error en el proceso [" + re.getMessage() + "]");
        }
        catch (SeguridadException se) {
            throw new ContratacionException("Ocurri\u00f3 un error en el proceso [" + se.getMessage() + "]");
        }
        catch (AS400Exception as400e) {
            throw new ContratacionException("No se pudo procesar la cuenta [" + as400e.getMessage() + "]");
        }
        finally {
            // The connection is returned to OracleConnection on every path, including when an
            // exception has been thrown.
            OracleConnection.getUniqueInstance().closeConnection(_conn);
            if (_Stmt != null) _Stmt = null;
            if (rs != null) rs = null;
        }
        return new Integer(cuentasProcesadas);
    }

    /**
     * Moves a contract to the fund operator. It checks the contract in the AS400, updates the BUP
     * contract, its origin and its table, registers a bridge checking account, and registers a new
     * checkbook in the AS400. All database steps share one connection.
     */
    public void cambiaContratoCBAOperadora(Persona persona, CuentaContrato contratoBUP, ClienteOperadora clienteOpe, Usuario usuario, Vector vtProductosConTD) throws ContratacionException {
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            try {
                // The AS400 contract is checked first, so no BUP change is made for a contract the
                // AS400 does not know or has incomplete.
                HolderInformationDto paramModCont = conectorOperadoraBean.OPEF_ContratoTitularTraspaso(usuario.getTicket(),
                        new Integer(clienteOpe.getNoContrato()));
                if (paramModCont == null) {
                    throw new ContratacionException("El contrato " + clienteOpe.getNoContrato() +
                            " no est\u00e1 registrado en el AS400 o tiene incompleta su informaci\u00f3n");
                }
            } catch (RemoteException re) {
                throw new ContratacionException("No se pudo cambiar de promotor al contrato [" + re.getMessage() + "]");
            } catch (SeguridadException se) {
                throw new ContratacionException("No se pudo cambiar de promotor al contrato [" + se.getMessage() + "]");
            } catch (AS400Exception as400e) {
                throw new ContratacionException("No se pudo cambiar de promotor al contrato [" + as400e.getMessage() + "]");
            }
            modificaContratoOperadora(persona, contratoBUP, clienteOpe, usuario, _conn, false);
            modificaCuentaBUP(contratoBUP, usuario);
            modificaCuentaOrigen(clienteOpe, usuario, _conn);
            // cambiaCBPorOpe must run after modificaCuentaOrigen and before the bridge account is
            // registered, so the contract is already in bup_contrato_operadora.
            cambiaCBPorOpe(clienteOpe.getNoContrato(), usuario.getIdUsuario(), _conn);

            CuentaBancoEje cuentaBanco = new CuentaBancoEje();
            CuentaContrato cuentaCheqBUP = registraCuentaPuente(contratoBUP, cuentaBanco, persona, clienteOpe, _conn, usuario, vtProductosConTD);
            ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contratoBUP.getNoCuenta(), usuario);
            ChequeraOpe cheqOpe = new ChequeraOpe();
            int consec = 0;
            // The new checkbook takes the highest existing consecutive plus one. With no
            // checkbooks the loop leaves 0, so the first one gets 1. Existing values 1, 3 and 2
            // give 4.
            for (int i = 0; i < alChequeras.size(); i++) {
                ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
                if (chequera.getConsecutivo().intValue() > consec) {
                    consec = chequera.getConsecutivo();
                }
            }
            cheqOpe.setConsecutivo(new Integer(++consec));
            cheqOpe.setContrato(new Integer(contratoBUP.getNoCuenta()));
            cheqOpe.setCveBanco(new Integer(29));
            cheqOpe.setNombreBanco("IXE BANCO");
            cheqOpe.setIdRol("TIT");
            cheqOpe.setCuentaBanco(cuentaCheqBUP.getNoCuenta());
            cheqOpe.setNombreTitular("IXE OPERADORA DE FONDOS");
            // A bridge account without a branch is sent with an empty branch instead of the text
            // "null".
            cheqOpe.setSucursal((cuentaCheqBUP.getIdSucursal() != null) ? "" + cuentaCheqBUP.getIdSucursal().intValue() + "" : "");
            cheqOpe.setClaveTitular(new Integer(persona.getIdPersona()));
            registraChequeraAS400(cheqOpe, usuario, _conn);
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo actualizar el contrato [" + e.getMessage() + "]");
        } catch (RemoteException e) {
            throw new ContratacionException("No se pudo actualizar el contrato [" + e.getMessage() + "]");
        }
        finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
    }

    /**
     * Cambia el sistema origen de la persona del contrato de TAS a OPE en bup_persona_origen
     *
     * @param clienteOpe  datos del cliente de la operadora, con el noContrato
     * @param usuario     Dato que contiene el id del usuario
     * @param _conn       Objeto para establecer la conexion
     */
    private void modificaCuentaOrigen(ClienteOperadora clienteOpe, Usuario usuario, Connection _conn) throws SQLException {
        // Only rows still marked with origin "TAS" match, so running this again for the same
        // contract updates nothing.
        StringBuffer query = new StringBuffer("update bup_persona_origen");
        // The first three characters of relacion_titular are replaced with "OPE" and the rest is
        // kept. substr from position 4 turns "TAS-TIT" into "OPE-TIT".
        query.append(" set relacion_titular = ? ||substr(relacion_titular, 4),");
        query.append(" sistema_origen = ?");
        query.append(" where llave_origen = ?");
        query.append(" and sistema_origen = ?");
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, "OPE");
        _Stmt.setString(2, "OPE");
        _Stmt.setString(3, clienteOpe.getNoContrato());
        _Stmt.setString(4, "TAS");
        _Stmt.executeUpdate();
        _Stmt.close();
    }

    /**
     * Pasa el contrato de bup_contrato_cb a bup_contrato_operadora conservando su discreci&oacute;n.
     */
    private void cambiaCBPorOpe(String contrato, Connection _conn) throws SQLException {
        StringBuffer query = new StringBuffer("select id_discrecion from bup_contrato_cb where no_cuenta = ?");
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        String idDiscrecion = "";
        _Stmt.setString(1, contrato);
        ResultSet rs = _Stmt.executeQuery();
        if (rs != null) {
            // The contract must exist in bup_contrato_cb. With no row, next() returns false and
            // reading the column raises SQLException before anything is deleted.
            rs.next();
            idDiscrecion = rs.getString("id_discrecion");
            rs.close();
        }
        _Stmt.close();

        // The discretion is read before this delete, because afterwards it can no longer be
        // recovered from bup_contrato_cb.
        query = new StringBuffer("delete from bup_contrato_cb where no_cuenta = ?");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.executeUpdate();
        _Stmt.close();

        // Delete and insert run on the caller's connection. Whether they commit together depends
        // on that connection's commit mode.
        query = new StringBuffer("insert into bup_contrato_operadora (no_cuenta, id_discrecion)");
        query.append(" values (?, ?)");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.setString(2, idDiscrecion);
        _Stmt.executeUpdate();
        _Stmt.close();
    }

    /**
     * Igual que cambiaCBPorOpe(String, Connection), registrando adem&aacute;s el usuario y la fecha de creaci&oacute;n.
     */
    private void cambiaCBPorOpe(String contrato, String user, Connection _conn) throws SQLException {
        StringBuffer query = new StringBuffer("select id_discrecion from bup_contrato_cb where no_cuenta = ?");
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        String idDiscrecion = "";
        _Stmt.setString(1, contrato);
        ResultSet rs = _Stmt.executeQuery();
        if (rs != null) {
            // Same precondition as the other version: with no row in bup_contrato_cb, SQLException
            // is raised before the delete.
            rs.next();
            idDiscrecion = rs.getString("id_discrecion");
            rs.close();
        }
        _Stmt.close();

        // Must follow the read of id_discrecion above, for the same reason as at 327.
        query = new StringBuffer("delete from bup_contrato_cb where no_cuenta = ?");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.executeUpdate();
        _Stmt.close();

        query = new StringBuffer("insert into bup_contrato_operadora (no_cuenta,id_discrecion,usuario_crea,fecha_creacion)");
        // The creation date comes from the database clock through sysdate, not from the
        // application server.
        query.append(" values (?, ?, ?, sysdate)");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.setString(2, idDiscrecion);
        _Stmt.setString(3, user);
        _Stmt.executeUpdate();
        _Stmt.close();
    }

}
