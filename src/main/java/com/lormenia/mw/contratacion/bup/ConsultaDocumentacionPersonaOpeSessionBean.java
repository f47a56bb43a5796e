/*
 * Answers documentation questions for the people linked to an account and fills document objects
 * with data read from the database. verificarDocumentacion loads the holder, co-holder and signer
 * relations of an account and asks the remote ConsultaProductosPersona bean about each one. The
 * other public methods fill a DocumentoOperadora or DocumentoPersona with its number, issue date
 * or validity, or read the account's stored documentation status. Each query helper takes a
 * connection from the OracleConnection singleton and closes it in a finally block. SQL failures
 * are wrapped in ContratacionException with Spanish messages.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.PersonaCuentaRol;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/** 
 * Bean de sesion con logica para consultar la documentacion del cliente de una persona Operadora.
 */
public class ConsultaDocumentacionPersonaOpeSessionBean extends GenericSessionBean implements SessionBean, ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf {

    /**
     * Logger looked up by the shared name "moc" rather than by class.
     */
    private static Log log = LogFactory.getLog("moc");
    
    /**
     * Remote reference set in ejbCreate and ejbActivate, and cleared in ejbPassivate and
     * ejbRemove.
     */
    private OperacionBitacoraSession operacionBitacoraBean;

    /**
     * Remote bean that decides whether each relation's documentation is complete. It is non-null
     * only between create or activate and the next passivate or remove, so verificarDocumentacion
     * depends on that order.
     */
    private ConsultaProductosPersonaSession consultaProductosPersonaBean;
    
    
    
    /**
     * Looks up both remote homes by their JNDI names and creates one instance of each. A naming,
     * remote or create failure becomes a CreateException carrying only the original message, so
     * the container fails the creation.
     */
    public void ejbCreate() throws CreateException {
        try {
            Context contexto = new InitialContext();
            OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) contexto
                    .lookup("ejb.OperacionBitacoraSessionRemoteHome");
            operacionBitacoraBean = operacionBitacoraHome.create();
            ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) contexto
                    .lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            consultaProductosPersonaBean = consultaProductosPersonaHome.create();
        } catch (Exception e) {
            throw new CreateException(e.getMessage());
        }
    }
    
    /**
     * Repeats the lookups of ejbCreate so the references cleared by ejbPassivate are rebuilt.
     * Failures are raised as EJBException because activation cannot throw CreateException.
     */
    public void ejbActivate() throws EJBException {
        try {
            Context contexto = new InitialContext();
            OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) contexto
                    .lookup("ejb.OperacionBitacoraSessionRemoteHome");
            operacionBitacoraBean = operacionBitacoraHome.create();
            ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) contexto
                    .lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            consultaProductosPersonaBean = consultaProductosPersonaHome.create();
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    } // ejbActivate
    
    
    /**
     * Drops both remote references so the passivated instance keeps no stubs; ejbActivate
     * recreates them.
     */
    public void ejbPassivate() {
        operacionBitacoraBean = null;
        consultaProductosPersonaBean = null;
    } // ejbPassivate
    
    
    public void ejbRemove() {
        operacionBitacoraBean = null;
        consultaProductosPersonaBean = null;
    } // ejbRemove
    

    /**
     * Returns true only when every TIT, COT or FIR relation of the account passes
     * verificaEstadoDocumentacion, and stops at the first one that fails. Example: with three
     * relations where the second is incomplete, the third is never queried and the result is
     * false. An account with no such relations yields true, because the loop never runs.
     */
    public boolean verificarDocumentacion(String cuenta) throws ContratacionException {

        List relaciones = null;
        boolean documentacionCompleta = true;
        
        try {
            relaciones = obtenerRelacionesCuenta(cuenta);
            
            for (Iterator it = relaciones.iterator(); it.hasNext();) {
                PersonaCuentaRol pcr = (PersonaCuentaRol) it.next();
                // Errors from the per-relation check are thrown as ContratacionException, so they
                // also pass through the catch below and get its prefix.
                if (verificaEstadoDocumentacion(pcr) == false){
                    documentacionCompleta = false;
                	break;
                }
            }
        } catch (ContratacionException ce){
            // Re-wraps the error, so messages nest, e.g. "...relaciones de cuenta [Ocurrió un
            // error al obtener conexión [...]]".
            throw new ContratacionException("Ocurri\u00f3 un error al obtener relaciones de cuenta [" +
                    ce.getMessage() + "]");
        }        
              
        return documentacionCompleta;
        
    } // verificarDocumentacion
    
    /**
     * Obtiene las relaciones (TIT, COT, FIR) de personas a una cuenta
     */
    private List obtenerRelacionesCuenta(String noCuenta) throws ContratacionException {

        Connection conn = null;
        List personasCuentaRol = new ArrayList();

        try {
            // Connection from the shared singleton; the inner finally closes it on every path once
            // it has been obtained.
            conn = OracleConnection.getUniqueInstance().getConnection();
            // Joins each relation to its person so that the person type and country arrive
            // together. The three roles are bound as parameters 1 to 3 and the account as
            // parameter 4.
            StringBuffer query = new StringBuffer("select pcr.id_persona, pcr.id_rol, pcr.no_cuenta, p.tipo_persona, p.id_pais");
            query.append(" from BUP_PERSONA_CUENTA_ROL pcr, BUP_PERSONA p ");
            query.append(" where pcr.id_persona = p.id_persona ");
            query.append(" and pcr.id_rol in (?,?,?)");
            query.append(" and no_cuenta = ?");
            
            try {
                PreparedStatement stmt = conn.prepareStatement(query.toString());
                stmt.setString(1, "TIT");
                stmt.setString(2, "COT");
                stmt.setString(3, "FIR");
                stmt.setString(4, noCuenta);

                ResultSet rsRes = stmt.executeQuery();
                if (rsRes != null) {
                    while (rsRes.next()) {
                        PersonaCuentaRol personaCuentaRol = new PersonaCuentaRol();
                        personaCuentaRol.setIdPersona(rsRes.getInt("id_persona"));
                        personaCuentaRol.setIdRol(rsRes.getString("id_rol"));
                        // El tipo de persona AE se trata como Persona Física Extranjera (PFE).
                        String tipoPersona = rsRes.getString("tipo_persona");
                        // Only the exact code "AE" is rewritten; a null or any other type is
                        // copied unchanged.
                        if("AE".equals(tipoPersona)){
                            personaCuentaRol.setTipoPersona("PFE");
                        }else{
                            personaCuentaRol.setTipoPersona(tipoPersona);
                        }                        
                        // The account comes from the parameter, not a column; the where clause
                        // makes them equal.
                        personaCuentaRol.setNoCuenta(noCuenta);
                        personaCuentaRol.setIdPais(rsRes.getString("id_pais"));
                        personasCuentaRol.add(personaCuentaRol);
                    }
                }
                stmt.close();

            } catch (SQLException e) {
                // This exception is caught again by the outer catch, so a query failure ends up
                // wrapped twice.
                throw new ContratacionException("Ocurri\u00f3 un error al buscar relaciones de cuenta [" +
                        e.getMessage() + "]");
            } finally {
                try {
                    // A failure in close is thrown from the finally block and replaces any
                    // exception the try already raised. It is then caught by the outer catch too.
                    conn.close();
                } catch (SQLException e) {
                    throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n [" +
                            e.getMessage() + "]");
                }
            }
        } catch (ContratacionException ce){
            // Every failure in this method leaves with this "obtener conexión" prefix, even one
            // raised by the query or by close.
            throw new ContratacionException("Ocurri\u00f3 un error al obtener conexi\u00f3n [" +
                    ce.getMessage() + "]");
        }

        // An empty list means the account has no TIT, COT or FIR rows.
        return personasCuentaRol;
    }
    
    /**
     * @param pcr
     * @return true si la documentación de la persona está completa
     */
    private boolean verificaEstadoDocumentacion(PersonaCuentaRol pcr) throws ContratacionException {

        List documentos = null;
        
        try {
            // Delegates the decision to the remote bean, passing the relation and the constant 6
            // as it stands.
            boolean documentacionCompleta = consultaProductosPersonaBean.obtenerSituacionDocumentacion(pcr, 
                6);
            
            // Passes on the remote bean's boolean unchanged.
            if (documentacionCompleta==false) {
                return false;
            }
            else {
                return true;
            }
        } catch (ContratacionException ce) {
            // Business errors are rethrown as they are. This catch must stay before the general
            // one, which wraps any other failure, such as a remote call error, with a generic
            // prefix.
            throw ce;
        } catch (Exception e){
            throw new ContratacionException("Ocurri\u00f3 un error [" +
                    e.getMessage() + "]");
        }
        
    } // verificaEstadoDocumentacion
    
    /**
     *@param pcr
     */
    private boolean verificaDocumentacionPersona(PersonaCuentaRol pcr) throws ContratacionException {

        // Variable que tiene una bandera para saber si el titular esta completo
        boolean tieneTodosLosDocumentos = false;
        // Indica si el titular tiene comprobante de domicilio.
        boolean tieneComprobanteDomicilio = false;
        // Lista de Documentos a priori
        List documentosObtenidos = new ArrayList();
        // Solo al titular se le revisa el comprobante de domicilio.
        if ("TIT".equals(pcr.getIdRol())) {
            // Variable que contiene la lista de comprobante de domicilio del titular.
            List documentosDomicilio = obtenerDocumentosDomicilio(pcr);
            // Only the holder reaches here. Every entry from obtenerDocumentosDomicilio has tiene
            // set to true, so any active address row with a document counts as proof of address,
            // and an empty list leaves the flag false.
            for (int i = 0; i < documentosDomicilio.size(); i++) {
                DocumentoPersona doc = (DocumentoPersona) documentosDomicilio.get(i);
                if (doc.getTiene()) {
                    tieneComprobanteDomicilio = true;
                    break;
                }
            }
        }
        // Variable que contiene lista de documentos de la persona.
        List documentosPersona = obtenerDocumentosPersona(pcr);
        // Turns each identifier into a DocumentoPersona. Only COMPNAC, IDENFOT and RFC get an id
        // and tiene; other identifiers still add an entry with no id set. Example: ["RFC","XYZ"]
        // gives two entries, and only the first has an id.
        for (int i = 0; i < documentosPersona.size(); i++) {
            DocumentoPersona docPersona = new DocumentoPersona();
            String idDoc = (String) documentosPersona.get(i);
            if ("COMPNAC".equals(idDoc)) {
                docPersona.setIdDocumento(idDoc);
                docPersona.setTiene(new Boolean(true));
            }
            if ("IDENFOT".equals(idDoc)) {
                docPersona.setIdDocumento(idDoc);
                docPersona.setTiene(new Boolean(true));                
            }
            if ("RFC".equals(idDoc)) {
                docPersona.setIdDocumento(idDoc);
                docPersona.setTiene(new Boolean(true));
            }
            documentosObtenidos.add(docPersona);            
        }
        // Se revisa si la persona tiene alguno de los documentos.
        for (int i = 0; i < documentosObtenidos.size(); i++) {
            DocumentoPersona docPersona = (DocumentoPersona) documentosObtenidos.get(i);
            // Because && binds tighter than ||, this reads as (TIT and COMPDOM) or COMPNAC or
            // IDENFOT or RFC. A single matching entry is enough to set the flag, despite its name.
            if ("TIT".equals(pcr.getIdRol()) && "COMPDOM".equals(docPersona.getIdDocumento())
                   || "COMPNAC".equals(docPersona.getIdDocumento())
                   || "IDENFOT".equals(docPersona.getIdDocumento())
                   || "RFC".equals(docPersona.getIdDocumento())) { 
                tieneTodosLosDocumentos = true;
            }
        }
        // Se asegura si tiene el comprobante de domicilio que sea el titular y que
        // la lista de documentos a priori sea true.
        if ("TIT".equals(pcr.getIdRol())) {
            // The holder needs both the proof of address and the document flag. Example: a TIT
            // with RFC but no active address document gets false. Other roles only need the
            // document flag.
            if (tieneComprobanteDomicilio && tieneTodosLosDocumentos)
                return true;
            return false;
        } else {
            return tieneTodosLosDocumentos;
        }
    } // verificaDocumentacionPersona

    
    /**
    *@param pcr
    */
   private boolean verificaDocumentacionCuenta(PersonaCuentaRol pcr) throws ContratacionException {

       // Variable que tiene una bandera para saber si el titular esta completo
       boolean tieneTodosLosDocumentos = false;
       // Lista de Documentos a priori
       List documentosObtenidos = new ArrayList();
       // Lista de Documentos a posteriori
       List documentosPersona = null;
       // Se obtienen los documentos de la cuenta
       try {
           // Business errors from the query pass up unchanged.
           documentosPersona = obtenerDocumentosCuenta(pcr);
       } catch (ContratacionException ce) {
           throw ce;
       }
       // CONTFIR and TARJFIR count for every role, while CONTMOD, CTACHEQ and PROSISI count only
       // for the holder. Entries that match no rule are still added, without an id.
       for (int i = 0; i < documentosPersona.size(); i++) {
           DocumentoPersona docPersona = new DocumentoPersona();
           String idDoc = (String) documentosPersona.get(i);
           // Todas las personas deben de presentar el Contr. firmado en original
           if ("CONTFIR".equals(idDoc)) {
               docPersona.setIdDocumento(idDoc);
               docPersona.setTiene(new Boolean(true));
           }
           // Documentos que solo se consideran para el titular.
           if ("TIT".equals(pcr.getIdRol()) &&
              ( "CONTMOD".equals(idDoc)
              || "CTACHEQ".equals(idDoc)
              || "PROSISI".equals(idDoc)            
            )) { 
               docPersona.setIdDocumento(idDoc);
               docPersona.setTiene(new Boolean(true));
           }           
           if ("TARJFIR".equals(idDoc)) {
               docPersona.setIdDocumento(idDoc);
               docPersona.setTiene(new Boolean(true));
           }                      
           documentosObtenidos.add(docPersona);            
       }
       for (int i = 0; i < documentosObtenidos.size(); i++) {
           DocumentoPersona docPersona = (DocumentoPersona) documentosObtenidos.get(i);
           // Precedence groups this as CONTFIR, or (TIT and one of the three holder documents), or
           // TARJFIR. Any single match sets the flag. Example: a COT with only CTACHEQ gets false,
           // while a TIT with CTACHEQ gets true. An empty list also gives false.
           if ("CONTFIR".equals(docPersona.getIdDocumento())
                   || "TIT".equals(pcr.getIdRol()) &&
                   ( "CONTMOD".equals(docPersona.getIdDocumento())
                     || "CTACHEQ".equals(docPersona.getIdDocumento())
                     || "PROSISI".equals(docPersona.getIdDocumento()))
                   || "TARJFIR".equals(docPersona.getIdDocumento())) {
               tieneTodosLosDocumentos = true;
           }           
       }
       return tieneTodosLosDocumentos;
   } // verificaDocumentacionCuenta

        
    /**
     * @param pcr
     * @return lista de identificadores de documento de la persona
     * @throws ContratacionException
     */
    private List obtenerDocumentosPersona(PersonaCuentaRol pcr) throws ContratacionException {

        List documentos = null;
        // The connection is taken before the try, so a failure here skips the finally and is not
        // wrapped.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();

        try {
            StringBuffer query = new StringBuffer("select id_documento from BUP_PERSONA_DOCUMENTO_TMP ");
            // The person id is an int, so it is written into the SQL text as a number rather than
            // bound as a parameter.
            query.append(" where id_persona = " + pcr.getIdPersona());

            PreparedStatement stmt = conn.prepareStatement(query.toString());

            ResultSet rsRes = stmt.executeQuery();
            // The list is built only when a result set comes back, otherwise null is returned. A
            // row whose id_documento is NULL adds a null entry.
            if (rsRes != null) {
                documentos = new ArrayList();
                while (rsRes.next()) {
                    documentos.add(rsRes.getString("id_documento"));
                }
            }
        } catch (SQLException se) {
            throw new ContratacionException("Ocurri\u00f3 un error al obtener documentos persona [" +
                    se.getMessage() + "]");
        } finally {
            try {
                conn.close();
            } catch (SQLException se) {
                throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n [" +
                        se.getMessage() + "]");
            }
        }

        // The result holds plain identifier Strings, unlike the account helper, which returns
        // DocumentoPersona objects.
        return documentos;
    }
    
    /**
     * Obtiene la lista de documentos de la cuenta correspondientes al PCR.
     * @param pcr PCR
     * @return Lista de documentos.
     */
    private List obtenerDocumentosCuenta(PersonaCuentaRol pcr) throws ContratacionException {

        List documentos = null;
        // As in the other helpers, the connection is obtained outside the try and closed in
        // finally.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            StringBuffer query = new StringBuffer(
                    "select id_documento, status from BUP_EXPEDIENTE_CUENTA_CONTRATO ");
            query.append("where no_cuenta = ?");
            
            PreparedStatement stmt = conn.prepareStatement(query.toString());
            stmt.setString(1, pcr.getNoCuenta());
            ResultSet rsRes = stmt.executeQuery();
            if (rsRes != null) {
                
                documentos = new ArrayList();
                while (rsRes.next()) {
                    DocumentoPersona docPer = new DocumentoPersona();
                    docPer.setIdDocumento(rsRes.getString("id_documento"));
                    // tiene is true only for the exact status "ENTREGADO". A NULL status or any
                    // other value, such as "PENDIENTE", gives false.
                    docPer.setTiene( ( "ENTREGADO".equals(rsRes.getString("status")) ? new Boolean(true) : new Boolean(false)) );
                    documentos.add(docPer);
                }
            }
        } catch (SQLException se) {
            throw new ContratacionException(
                    "Ocurri\u00f3 un error al consultar el expediente la cuenta: " + pcr.getNoCuenta()
                    + " [" + se.getMessage() + "]");
        } finally {
            try {
                conn.close();
            } catch (SQLException se) {
                throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n [" +
                                se.getMessage() + "]");
            }
        }
        // Returns null if the driver gave no result set, and an empty list if the account has no
        // rows in the contract file.
        return documentos;
    }
    
    
    /**
     * Obtiene los comprobantes de domicilios de una persona y los pasa a la lista de DocumentoPersona
     * @param pcr
     * @return Lista de objetos DocumentoPersona
     */
    public List obtenerDocumentosDomicilio(PersonaCuentaRol pcr) throws ContratacionException {

        boolean tieneComprobante = false;
        List documentos = null;
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            StringBuffer query = new StringBuffer(
                    "select id_documento, id_tipo_documento from BUP_DIRECCION");
            // Only addresses of this person whose status is ACTIVO are read. The person id is
            // written into the text as a number.
            query.append(" where id_persona =" + pcr.getIdPersona() + " and status ='" + "ACTIVO" + "'");
            PreparedStatement stmt = conn.prepareStatement(query.toString());
            ResultSet rsRes = stmt.executeQuery();
            if (rsRes != null) {
                
                documentos = new ArrayList();
                while (rsRes.next()) {
                    // Rows without id_documento are skipped. Kept rows use the id_tipo_documento
                    // column as their identifier and are always marked as present.
                    if (rsRes.getString("id_documento") != null) {
                        DocumentoPersona docPer = new DocumentoPersona();
                        docPer.setIdDocumento(rsRes.getString("id_tipo_documento"));
                        docPer.setTiene(new Boolean(true));
                        documentos.add(docPer);
                    }
                }
            }
        } catch (SQLException e) {
            throw new ContratacionException(
                    "Ocurri\u00f3 un error al consultar comprobande de domicilio para la persona " + pcr.getIdPersona() + " [" + e.getMessage()
                            + "]");
        } finally {
            try {
                conn.close();
            } catch (SQLException se) {
                throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n [" +
                        se.getMessage() + "]");
            }
        }
        // The list is empty when the person has no active address carrying a document, or null if
        // no result set came back.
        return documentos;
    }

    
    
    /**
     * Fills the given object in place, choosing the source table by document type. COMDOM reads
     * the address table, and the four identification types read the person documents table. Any
     * other type, including null, is returned untouched.
     */
    public DocumentoOperadora obtenerDocumentoEspecifico(DocumentoOperadora docOpe, int idPersona) throws ContratacionException {

        String idTipoDocumento = docOpe.getIdTipoDocumento();

        if ("COMDOM".equals(idTipoDocumento)) {
            obtenerInfoEspecificaDomicilio(docOpe, idPersona);
        }

        if ("COMIDEEX".equals(idTipoDocumento) || "COMIDEMX".equals(idTipoDocumento)
                || "COMIDMEN".equals(idTipoDocumento) || "RFC".equals(idTipoDocumento)) {
            obtenerInfoEspecificaPersona(docOpe, idPersona);
        }
        
        return docOpe;
    }

    /**
     * @param docOpe
     * @param idPersona
     * @throws ContratacionException
     */
    private void obtenerInfoEspecificaDomicilio(DocumentoOperadora docOpe, int idPersona)
            throws ContratacionException {

        StringBuffer query = new StringBuffer("select no_comprobante, fecha_expide_comp");
        query.append(" from bup_direccion");
        // The parameters are bound in the order type, document, person.
        query.append(" where id_tipo_documento = ? and id_documento = ? and id_persona = ?");

        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement(query.toString());
            stmt.setString(1, docOpe.getIdTipoDocumento());
            stmt.setString(2, docOpe.getIdDocumento());
            stmt.setInt(3, idPersona);
            ResultSet rsRes = stmt.executeQuery();

            if (rsRes != null) {
                // If several rows match, the last one read wins. With no rows the object keeps its
                // previous values.
                while (rsRes.next()) {
                    docOpe.setFechaExpedicion(rsRes.getDate("fecha_expide_comp"));
                    // The same date is also stored as text, formatted by Utilerias with "/" as the
                    // separator.
                    docOpe.setFechaExpedicionString(Utilerias.convierteFechaACadena(rsRes
                            .getDate("fecha_expide_comp"), "/"));
                    docOpe.setNoDocumento(rsRes.getString("no_comprobante"));
                }
            }
        } catch (SQLException se) {
            throw new ContratacionException(
                    "Ocurr\u00f3 un error al buscar comprobante de domicilio espec\u00edfico ["
                            + se.getMessage() + "]");
        } finally {
            try {
                conn.close();
            } catch (SQLException se) {
                throw new ContratacionException("Ocurri\u00f3 un error al cerrar conexi\u00f3n ["
                        + se.getMessage() + "]");
            }
        }
    } // obtenerInfoEspecificaDomicilio

    /**
     * @param docOpe
     * @param idPersona
     * @throws ContratacionException
     */
    private void obtenerInfoEspecificaPersona(DocumentoOperadora docOpe, int idPersona)
            throws ContratacionException {

        StringBuffer query = new StringBuffer("select numero_documento, fecha_expedicion_doc");
        query.append(" from bup_persona_documento_tmp");
        // Here the document id comes before the type, the reverse of the address query, and the
        // bindings below follow this order.
        query.append(" where id_documento = ? and id_tipo_documento = ? and id_persona = ?");

        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement(query.toString());
            stmt.setString(1, docOpe.getIdDocumento());
            stmt.setString(2, docOpe.getIdTipoDocumento());
            stmt.setInt(3, idPersona);
            ResultSet rsRes = stmt.executeQuery();

            if (rsRes != null) {
                // The last matching row wins; with no match the object is left unchanged.
                while (rsRes.next()) {
                    docOpe.setNoDocumento(rsRes.getString("numero_documento"));
                    docOpe.setFechaExpedicion(rsRes.getDate("fecha_expedicion_doc"));
                    docOpe.setFechaExpedicionString(Utilerias.convierteFechaACadena(rsRes
                            .getDate("fecha_expedicion_doc"), "/"));
                }
            }
        } catch (SQLException se) {
            throw new ContratacionException(
                    "Ocurri\u00f3 un error al obtener documento espec\u00edfico de persona ["
                            + se.getMessage() + "]");
        } finally {
            try {
                conn.close();
            } catch (SQLException se) {
                throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n ["
                        + se.getMessage() + "]");
            }
        }
    } // obtenerInfoEspecificaPersona

    
    /**
     * @param docOpe
     * @return el mismo objeto con la unidad y el valor de vigencia
     */
    public DocumentoPersona obtenerVigenciaDocumento(DocumentoPersona docOpe)
    throws ContratacionException {

        StringBuffer query = new StringBuffer("select vigencia_unidad, vigencia_valor");
        query.append(" from bup_documento_tmp");
        // Validity is looked up by type and document only, not by person.
        query.append(" where id_tipo_documento = ? and id_documento = ?");

        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement(query.toString());
            stmt.setString(1, docOpe.getIdTipoDocumento());
            stmt.setString(2, docOpe.getIdDocumento());
            
            ResultSet rsRes = stmt.executeQuery();

            if (rsRes != null) {
                // The last row wins. JDBC getInt returns 0 for a NULL vigencia_valor, so a missing
                // value reads as 0.
                while (rsRes.next()) {
                    docOpe.setVigenciaUnidad(rsRes.getString("vigencia_unidad"));
                    docOpe.setVigenciaValor(rsRes.getInt("vigencia_valor"));
                }
            }
        } catch (SQLException se) {
            throw new ContratacionException(
                "Ocurri\u00f3 un error al obtener vigencia del documento ["
                    + se.getMessage() + "]");
        } finally {
            try {
                conn.close();
            } catch (SQLException se) {
                throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n ["
                        + se.getMessage() + "]");
            }
        }
        
        return docOpe;
        
    } // obtenerVigenciaDocumento
    
    /**
     * @param noCuenta
     * @return true si el estatus de la documentacion es Completo
     */
    public boolean obtenerStatusDocumentacionCuenta(String noCuenta)
    throws ContratacionException {

        // The connection and query are prepared before the try; only the query and close are
        // wrapped.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("select status_doc from bup_cuenta_contrato");
        query.append(" where no_cuenta = ?");
        
        try {
            PreparedStatement stmt = conn.prepareStatement(query.toString());
            stmt.setString(1, noCuenta);
            ResultSet rsRes = stmt.executeQuery();
            // Only the first row is read, and only the exact, case-sensitive value "Completo"
            // counts as complete.
            if (rsRes != null && rsRes.next()) {
                String statusDoc = rsRes.getString("status_doc");
                if("Completo".equals(statusDoc)){
                    // Returning inside the try still runs the finally block, so the connection is
                    // closed.
                    return true;
                }
                else{
                    return false;
                }
            }
        } catch (SQLException se) {
            // Unlike the other helpers, this message carries no SQL detail.
            throw new ContratacionException(
                "Ocurri\u00f3 un error al obtener el estatus de la documentacion");
        } finally {
            try {
                conn.close();
            } catch (SQLException se) {
                throw new ContratacionException("Ocurri\u00f3 un error al cerrar la conexi\u00f3n ["
                        + se.getMessage() + "]");
            }
        }
        // An account with no row reads the same as one with incomplete documentation.
        return false;
    } // obtenerStatusDocumentacionCuenta
    
}
