/*
 * A stateful EJB session bean that reads account-to-person relationships (roles, signature type,
 * participation) from Oracle tables, checks those people's documentation through a brokerage-house
 * remote service, and validates that a client's personal and address data is complete. ejbCreate
 * and ejbActivate look up four remote session beans through JNDI and keep them in fields, and the
 * business methods delegate to them. Methods that take a Connection use the caller's connection
 * when one is given and open and release their own only when it is null, so one connection can be
 * shared along a call chain. docCotitularCompleta chains obtenRelacionesCuentaParaRol,
 * obtieneConsecutivo and obtenRelacionAs400 for each relation. isValidoClienteSica chains a person
 * lookup, field checks and an address check, and signals failure only by throwing.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.Expediente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.DocumentationDto;
import com.lormenia.ods.dto.RegisterCosignersDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Holds four remote references as per-instance state; every business method that uses one of them
 * relies on ejbCreate or ejbActivate having filled it first.
 */
public class ConsultaRelacionesCuentaSessionBean extends GenericSessionBean
        implements SessionBean, ConsultaRelacionesCuentaSessionBean_t4yi34_Intf {
    
    //Declaracion de variable log
    
    Log log = LogFactory.getLog("moc");
    
    /**
     * Remote brokerage-house service used only by obtenRelacionAs400 to fetch document keys and
     * cosigner juridical data; null between ejbPassivate and ejbActivate.
     */
    private BrokeragehouseService conectorOperadoraBean;
    
    /**
     * Person lookup bean used by obtenTitularCuenta and by isValidoClienteSica to load natural or
     * legal persons by id.
     */
    private BusquedaPersonaSession busquedaPersonaBean;
    
    /**
     * Used by both beneficiary methods to fetch a person's document expedientes for an account.
     */
    private ConsultaProductosPersonaSession consultaProductosBean;
    
    /**
     * Used only by validaDireccionSica to list a person's addresses.
     */
    private ConsultaDireccionesPersonaSession direccionesPersonaBean;
    
    
    /**
     * Repeats the lookups of ejbCreate so the references cleared in ejbPassivate are available
     * again; any naming or create failure becomes an EJBException carrying only the original
     * message text.
     */
    public void ejbActivate() throws EJBException {
        try {
            Context initial = new InitialContext();
            BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome)
            initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
            this.conectorOperadoraBean = conectorOperadoraHome.create();
            
            // The JNDI names must match what the container has bound; the brokerage service uses a
            // slash-separated name while the other three use dotted names.
            BusquedaPersonaSessionHome busquedaPesonaHome =(BusquedaPersonaSessionHome)initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
            this.busquedaPersonaBean = busquedaPesonaHome.create();
            
            ConsultaProductosPersonaSessionHome consultaProductosHome =(ConsultaProductosPersonaSessionHome)initial.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            this.consultaProductosBean = consultaProductosHome.create();
            
            ConsultaDireccionesPersonaSessionHome direccionesPersonaHome =(ConsultaDireccionesPersonaSessionHome)initial.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
            this.direccionesPersonaBean =direccionesPersonaHome.create();
            
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Clears all four remote references; ejbActivate looks each one up again, so the bean has no
     * live references while passivated.
     */
    public void ejbPassivate() {
        this.conectorOperadoraBean = null;
        this.busquedaPersonaBean = null;
        this.consultaProductosBean = null;
        this.direccionesPersonaBean = null;
    }

    /**
     * Drops the remote references when the container discards the instance; the remote beans
     * themselves are not removed here.
     */
    public void ejbRemove() {
        this.conectorOperadoraBean = null;
        this.busquedaPersonaBean = null;
        this.consultaProductosBean = null;
        this.direccionesPersonaBean = null;
    }

    /**
     * Called once when the container creates the instance; a failure in any of the four lookups or
     * create calls is rethrown as CreateException, so the client's create call fails instead of
     * yielding a bean with null references.
     */
    public void ejbCreate() throws CreateException {
        try {
            Context initial = new InitialContext();
            BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome)
            initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
            this.conectorOperadoraBean = conectorOperadoraHome.create();
            
            BusquedaPersonaSessionHome busquedaPesonaHome =(BusquedaPersonaSessionHome)initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
            this.busquedaPersonaBean = busquedaPesonaHome.create();
            
            ConsultaProductosPersonaSessionHome consultaProductosHome =(ConsultaProductosPersonaSessionHome)initial.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            this.consultaProductosBean = consultaProductosHome.create();
            
            ConsultaDireccionesPersonaSessionHome direccionesPersonaHome =(ConsultaDireccionesPersonaSessionHome)initial.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
            this.direccionesPersonaBean =direccionesPersonaHome.create();

        } catch (Exception e) {
            throw new CreateException (e.getMessage());
        }
    }
    
    /**
     * Obtiene las relaciones existentes (firmas) a partir del número de cuenta.
     * 
     * @param cuenta       La cuenta para la cual se quieren obtener las relaciones 
     * @return ArrayList   Devuelve la lista de relaciones de la cuenta
     * @exception ContratacionException 
     * @see CuentaContrato
     * @see ArrayList
     */
    public ArrayList obtenRelacionesCuenta(CuentaContrato cuenta) throws ContratacionException{
        
        // Takes a connection from the shared OracleConnection singleton; the finally block returns
        // it whether the query succeeds or throws.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        RelacionCuentaPersona rel = null;
        ArrayList alRelacionesCuenta = new ArrayList();
        // The first half of a UNION ALL covers natural persons, building the display name as
        // nombre, paterno and materno joined by single spaces; both halves keep only relations
        // with status VIG on accounts whose status is not CERRADA, and join bup_persona to pick up
        // the country.
        StringBuffer query = new StringBuffer("select r.id_rol, r.descripcion desc_rol, p.id_persona, p.participacion, p.tipo_firma, pp.id_pais,");
        
        query.append(" f.nombre || ' ' || f.paterno || ' ' || f.materno nombre");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol p, bup_rol r, bup_persona_fisica f, bup_persona pp");
        query.append(" where c.no_cuenta = ?");
        query.append(" and p.no_cuenta = c.no_cuenta");
        query.append(" and r.id_rol = p.id_rol");
        query.append(" and f.id_persona = p.id_persona");
        query.append(" and p.status = 'VIG'");
        query.append(" and c.status != 'CERRADA'");
        query.append(" and f.id_persona = pp.id_persona");
        
        // UNION ALL keeps every row from both halves; because both halves alias the name column as
        // nombre, the ORDER BY at the end sorts the combined result by role description
        // descending, then by name.
        query.append(" union all");
        
        query.append(" select r.id_rol, r.descripcion desc_rol, p.id_persona, p.participacion, p.tipo_firma, pp.id_pais,");
        // Legal entities use razon_social as their name, so both halves return the same column
        // list and can be unioned.
        query.append(" m.razon_social nombre");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol p, bup_rol r, bup_persona_moral m, bup_persona pp");
        query.append(" where c.no_cuenta = ?");
        query.append(" and p.no_cuenta = c.no_cuenta");
        query.append(" and r.id_rol = p.id_rol");
        query.append(" and m.id_persona = p.id_persona");
        query.append(" and m.id_persona = pp.id_persona");
        query.append(" and p.status = 'VIG'");
        query.append(" and c.status != 'CERRADA' order by desc_rol desc, nombre");
        
        
        try{  
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            // The same trimmed account number is bound twice, once for each half of the union, in
            // placeholder order.
            _Stmt.setString(1, cuenta.getNoCuenta().trim());
            _Stmt.setString(2, cuenta.getNoCuenta().trim());
            ResultSet rsRes = _Stmt.executeQuery();
            if(rsRes != null){
                while(rsRes.next()){
                    rel = new RelacionCuentaPersona();
                    rel.setCuenta(cuenta);
                    rel.setIdRol(rsRes.getString("id_rol"));
                    rel.setDescRol(rsRes.getString("desc_rol"));
                    rel.setIdPersona(rsRes.getInt("id_persona"));
                    // Participation is read as a double and truncated toward zero, so a stored
                    // 33.75 becomes 33.
                    rel.setParticipacion(new Double(rsRes.getDouble("participacion")).intValue());
                    rel.setTipoFirma(rsRes.getString("tipo_firma"));
                    rel.setNombre(rsRes.getString("nombre"));
                    rel.setPais(rsRes.getString("id_pais"));
                    alRelacionesCuenta.add(rel);
                    
                    // Every relation read is also echoed field by field to standard output.
                    System.out.println("*************************Relaciones Cuenta: " + rel.getCuenta());
                    
                    System.out.println(rel.getIdRol());
                    System.out.println(rel.getDescRol());
                    System.out.println(rel.getIdPersona());
                    System.out.println(rel.getParticipacion());
                    System.out.println(rel.getTipoFirma());
                    System.out.println(rel.getNombre());
                    System.out.println(rel.getPais());
                    
                    
				}
			}
			_Stmt.close();
		}catch (SQLException e){
			e.printStackTrace();
			// Any SQL failure is printed and replaced by a ContratacionException with a fixed
			// message, so callers never see the SQLException itself.
			throw new ContratacionException("Ocurrió un error al obtener las relaciones de la cuenta");
		}finally{
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
                
        // An account with no matching rows yields an empty list, not null.
        return alRelacionesCuenta;
        
    }

    
    /**
     * Returns the active relations of an account restricted to a role or role pair; unlike
     * obtenRelacionesCuenta it does not read the country, so pais stays unset on the results.
     */
    public ArrayList obtenRelacionesCuentaParaRol(CuentaContrato cuenta, String idRol, Connection _conn) throws ContratacionException{
    
        // bHayConexion records whether the caller supplied the connection; only a connection
        // opened here is closed in the finally block, so a caller such as docCotitularCompleta can
        // keep using its own afterwards.
        boolean bHayConexion = true;
        if(_conn == null){
            bHayConexion = false;
            _conn = OracleConnection.getUniqueInstance().getConnection();
        }
        RelacionCuentaPersona rel = null;
        ArrayList alRelacionesCuenta = new ArrayList();
        // Valores de los parametros en el orden en que aparecen en la consulta
        List parametros = new ArrayList();
        StringBuffer query = new StringBuffer("select r.id_rol, r.descripcion desc_rol, p.id_persona, p.participacion, p.tipo_firma,");
        query.append(" f.nombre || ' ' || f.paterno || ' ' || f.materno nombre ");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol p, bup_rol r, bup_persona_fisica f");
        query.append(" where c.no_cuenta = ?");
        parametros.add(cuenta.getNoCuenta().trim());
        query.append(" and p.no_cuenta = c.no_cuenta");
        query.append(" and r.id_rol = p.id_rol");
        // Role matching is trimmed and case-insensitive: "COT" or "TIT" selects both TIT and COT
        // rows, "FIR" selects TIT and FIR rows, and any other role such as "BENT" is bound as a
        // single parameter exactly as passed, without trimming.
        if(idRol.trim().equalsIgnoreCase("COT") || idRol.trim().equalsIgnoreCase("TIT")){
            query.append(" and r.id_rol in ( 'TIT','COT') ");
        } else if(idRol.trim().equalsIgnoreCase("FIR") || idRol.trim().equalsIgnoreCase("TIT")){
            query.append(" and r.id_rol in ( 'TIT','FIR') ");
        } else{
            query.append(" and r.id_rol = ? ");
            parametros.add(idRol);
        }
        query.append(" and f.id_persona = p.id_persona");
        query.append(" and p.status = 'VIG'");
        
        query.append(" union all");
        
        query.append(" select r.id_rol, r.descripcion desc_rol, p.id_persona, p.participacion, p.tipo_firma,");
        query.append(" m.razon_social nombre");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol p, bup_rol r, bup_persona_moral m");
        query.append(" where c.no_cuenta = ?");
        parametros.add(cuenta.getNoCuenta().trim());
        query.append(" and p.no_cuenta = c.no_cuenta");
        query.append(" and r.id_rol = p.id_rol");
        // The legal-entity half repeats the same role branch so both halves filter alike and the
        // parameter list stays in placeholder order.
        if(idRol.trim().equalsIgnoreCase("COT") || idRol.trim().equalsIgnoreCase("TIT")){
            query.append(" and r.id_rol in ( 'TIT','COT') ");
        } else if(idRol.trim().equalsIgnoreCase("FIR") || idRol.trim().equalsIgnoreCase("TIT")){
            query.append(" and r.id_rol in ( 'TIT','FIR') ");
        } else{
            query.append(" and r.id_rol = ? ");
            parametros.add(idRol);
        }
        query.append(" and m.id_persona = p.id_persona");
        query.append(" and p.status = 'VIG'");
        // This ORDER BY applies to the whole union, by role description descending and then name.
        query.append(" and c.status != 'CERRADA' order by desc_rol desc, nombre");
        
        
        try{  
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            // JDBC parameter indexes start at 1, hence i + 1.
            for (int i = 0; i < parametros.size(); i++) {
                _Stmt.setString(i + 1, (String) parametros.get(i));
            }
            ResultSet rsRes = _Stmt.executeQuery();
            if(rsRes != null){
                while(rsRes.next()){
                    rel = new RelacionCuentaPersona();
                    rel.setCuenta(cuenta);
                    rel.setIdRol(rsRes.getString("id_rol"));
                    rel.setDescRol(rsRes.getString("desc_rol"));
                    rel.setIdPersona(rsRes.getInt("id_persona"));
                    rel.setParticipacion(new Double(rsRes.getDouble("participacion")).intValue());
                    rel.setTipoFirma(rsRes.getString("tipo_firma"));
                    rel.setNombre(rsRes.getString("nombre"));
                    alRelacionesCuenta.add(rel);
                }
            }
            _Stmt.close();
        }catch (SQLException e){
            e.printStackTrace();
            throw new ContratacionException("Ocurrió un error al obtener las relaciones de la cuenta para el rol");
        } finally {
            // Closes the connection only when this method opened it.
            if(!bHayConexion){
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        
        return alRelacionesCuenta;
    }
    
    /**
     * Obtiene el total de relaciones existentes (firmas) a partir del número de cuenta para un rol en especial.
     * 
     * @param cuenta       Objeto que representa la cuenta.  
     * @param idRol        String con el Id del rol .
     * @return              Devuelve el total de relaciones existentes (firmas).
     * @exception ContratacionException 
     * @see CuentaContrato
     * @see String
     * @see Integer
     */
    public Integer obtenTotalRelacionesCuentaParaRol(CuentaContrato cuenta, String idRol) throws ContratacionException{
        
        // Counts matching relations of natural persons only; unlike the listing method there is no
        // legal-entity half, and only the COT/TIT pair is grouped, so "FIR" is counted as a single
        // role.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Integer totalRelaciones = null;
        // Valores de los parametros en el orden en que aparecen en la consulta
        List parametros = new ArrayList();
        StringBuffer query = new StringBuffer("select count(*) ");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol p, bup_rol r, bup_persona_fisica f");
        query.append(" where c.no_cuenta = ?");
        parametros.add(cuenta.getNoCuenta().trim());
        query.append(" and p.no_cuenta = c.no_cuenta");
        query.append(" and r.id_rol = p.id_rol");
        // COT or TIT counts both roles together; any other role is bound as a single parameter as
        // passed.
        if(idRol.trim().equalsIgnoreCase("COT") || idRol.trim().equalsIgnoreCase("TIT")){
            query.append(" and r.id_rol in ( 'TIT','COT') ");            
        }else {
            query.append(" and r.id_rol = ? ");
            parametros.add(idRol);
        }
        query.append(" and f.id_persona = p.id_persona");
        query.append(" and p.status = 'VIG'");
        query.append(" and c.status != 'Cerrada'");

        try{  
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            for (int i = 0; i < parametros.size(); i++) {
                _Stmt.setString(i + 1, (String) parametros.get(i));
            }
            ResultSet rsRes = _Stmt.executeQuery();
            // COUNT(*) without GROUP BY returns one row, so the result is normally a non-null
            // Integer, zero when nothing matches; it stays null only if no row is read.
            if(rsRes != null && rsRes.next()){
                totalRelaciones = new Integer(rsRes.getInt(1));
			}
			_Stmt.close();
		}catch (SQLException e){
			e.printStackTrace();
			throw new ContratacionException("OCURRIÓ UN ERROR AL OBTENER EL NÚMERO TOTAL DE FIRMAS PARA LA CUENTA");
		}finally{
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}				
        return totalRelaciones;
    }
    
    /**
     * Obtiene la información de la relación en la Operadora.
     * 
     * @param contrato          El número de contrato para el cual se quiere obtener la documentación. 
     * @param consecutivo       El consecutivo del titular para el cual se quiere obtener la documentación.  
     * @param usuario           El usuario que realiza la consulta.
     * @return <code>RelacionCuentaPersona<code>  Devuelve el objeto Relacion con la información de la documentación completa para una relación en específico.
     * @exception ContratacionException 
     * @see Usuario
     * @see DocumentationDto
     * @see RelacionCuentaPersona
     * @see RegisterCosignersDto
     * @see ContratacionException
     */
    
    public RelacionCuentaPersona obtenRelacionAs400(Integer contrato, Integer consecutivo, Usuario usuario)
            throws ContratacionException{
        
        // Builds a fresh relation carrying only documentation flags and juridical fields from the
        // brokerage service; it is not linked to an account or person.
        RelacionCuentaPersona relacionDocumentacion = new RelacionCuentaPersona();
        
        try{
            //Se obtiene la información de los documentos de una relación en la Operadora
            DocumentationDto documentacion = this.conectorOperadoraBean.OPEF_ConsultaDocumentacion(usuario.getTicket(), contrato, consecutivo);
            
            if (documentacion != null){
                // Each of the five document keys counts as delivered only when it equals its own
                // letter, A to E in order, ignoring case; a null key or any other value sets
                // false, and if no documentation comes back the flags keep their defaults.
                relacionDocumentacion.setEntregaIdenficacion(documentacion.getCveDocument01() != null && documentacion.getCveDocument01().equalsIgnoreCase("A"));
                relacionDocumentacion.setEntregaComprobanteNacionalidad(documentacion.getCveDocument02() != null && documentacion.getCveDocument02().equalsIgnoreCase("B"));
                relacionDocumentacion.setEntregaRfc(documentacion.getCveDocument03() != null && documentacion.getCveDocument03().equalsIgnoreCase("C"));
                relacionDocumentacion.setEntregaContratoFirmado(documentacion.getCveDocument04() != null && documentacion.getCveDocument04().equalsIgnoreCase("D"));                  
                relacionDocumentacion.setEntregaTarjetaFirma(documentacion.getCveDocument05() != null && documentacion.getCveDocument05().equalsIgnoreCase("E"));
            }

            //Se obtiene la información jurídica del cotitular
            RegisterCosignersDto juridica = this.conectorOperadoraBean.OPEF_ConsultaInformacionCotitular(usuario.getTicket(), contrato, new Integer(4), consecutivo);
            // Starting from empty strings makes all length checks below fail when no cosigner data
            // is returned; the getters may still return null, hence the null checks.
            String juridicaUno = "";
            String juridicaDos = "";
            
            if(juridica!=null){
                juridicaUno = juridica.getJuridicalInformationOne();
                juridicaDos = juridica.getJuridicalInformationTwo();
            }
            
            // juridicaUno is read as fixed-width segments of a 14-character number followed by a
            // one-character status where "S" means true: the birth certificate at 0 to 13 with
            // status at 14, the official document at 15 to 28 with status at 29, the passport at
            // 30 to 43 with status from 44 on.
            if(juridicaUno!=null && juridicaUno.length()>15){
                relacionDocumentacion.setNoActaNacimiento(juridicaUno.substring(0, 14));
                String statusActa = juridicaUno.substring(14, 15);
                relacionDocumentacion.setStatusActaNacimiento(statusActa != null && statusActa.equalsIgnoreCase("S"));
            }
            
            if(juridicaUno!=null && juridicaUno.length()>30){
                relacionDocumentacion.setNoDocumentoOficial(juridicaUno.substring(15, 29));
                String statusDoc = juridicaUno.substring(29,30);
                relacionDocumentacion.setStatusDocumentoOficial(statusDoc != null && statusDoc.equalsIgnoreCase("S"));
            }
            
            // For a string of exactly 44 characters all three numbers are set, but substring(44)
            // is empty, so the passport status is false; only a string with "S" as its whole tail
            // from index 44 gives true.
            if(juridicaUno!=null && juridicaUno.length()>=44){
                relacionDocumentacion.setNoPasaporte(juridicaUno.substring(30, 44));
                String statusPas = juridicaUno.substring(44);
                relacionDocumentacion.setStatusPasaporte(statusPas != null && statusPas.equalsIgnoreCase("S"));
            }
            
            // juridicaDos uses the same layout: military card, migration form, then country in the
            // third segment, with the same length thresholds.
            if(juridicaDos!=null && juridicaDos.length()>15){
                relacionDocumentacion.setNoCartilla(juridicaDos.substring(0, 14));
                String statusCartilla = juridicaDos.substring(14, 15);
                relacionDocumentacion.setStatusCartilla(statusCartilla != null && statusCartilla.equalsIgnoreCase("S"));
            }
            
            if(juridicaDos!=null && juridicaDos.length()>30){
                relacionDocumentacion.setNoFormaMigratoria(juridicaDos.substring(15, 29));
                String statusMigratoria = juridicaDos.substring(29,30);
                relacionDocumentacion.setStatusFormaMigratoria(statusMigratoria != null && statusMigratoria.equalsIgnoreCase("S"));
            }
            
            if(juridicaDos!=null && juridicaDos.length()>=44){
                relacionDocumentacion.setPais(juridicaDos.substring(30, 44));
                String statusPais = juridicaDos.substring(44);
                relacionDocumentacion.setStatusPais(statusPais != null && statusPais.equalsIgnoreCase("S"));
            }
            
            
        } catch (RemoteException re) { 
            throw new ContratacionException("ERROR AL OBTENER LA INFORMACION DE LA RELACION EN LA OPERADORA [" + re.getMessage() + "]");
        } catch (AS400Exception as400e){
            throw new ContratacionException("ERROR AL OBTENER LA INFORMACION DE LA RELACION EN LA OPERADORA [" + as400e.getMessage() + "]");
        } catch (SeguridadException se){
            throw new ContratacionException("ERROR AL OBTENER LA INFORMACION DE LA RELACION EN LA OPERADORA [" + se.getMessage() + "]");
        }
        
        return relacionDocumentacion;
        
    }
    
    
    /**
     * Verifica que los cotitulares o firmantes de la cuenta tengan la documentación completa en la Operadora.
     * 
     * @param persona               La persona titular; determina si se revisan cotitulares o firmantes. 
     * @param contrato              La cuenta para la cual se quiere validar la documentación.
     * @param _conn                 La conexión con RDB. 
     * @param usuario               El usuario que realiza la consulta.
     * @return <code>booleano<code> Devuelve un booleano que indica si los cotitulares o firmantes de la cuenta tienen la documentación completa
     * @exception ContratacionException 
     * @see Usuario
     * @see String
     * @see RelacionCuentaPersona
     * @see ArrayList
     * @see ContratacionException
     */
    
    public boolean docCotitularCompleta(Persona persona, CuentaContrato contrato, Connection _conn,
                Usuario usuario) throws ContratacionException{
        
        // Starts as true and the loop stops at the first relation whose documentation is
        // incomplete, so an account with no matching relations also returns true.
        boolean docCompleta = true;
        RelacionCuentaPersona relCuentaAs400 = null;
        ArrayList alRelacionesCuenta = null;
        String rol;
        int consecutivo;
        boolean bHayConexion = true;
        
        // A natural person as titular checks role COT, which obtenRelacionesCuentaParaRol widens
        // to TIT and COT; anyone else checks FIR, widened to TIT and FIR, so titular rows are
        // checked in both cases.
        if(persona instanceof PersonaFisica) {
            rol = "COT";
        } else {
            rol = "FIR";
        }
        // Uses the caller's connection if given, otherwise opens one that the finally block
        // closes; the same connection is passed to every query in the loop.
        if(_conn == null){
                bHayConexion = false;
                _conn = OracleConnection.getUniqueInstance().getConnection();
        }
         
        try {
            alRelacionesCuenta = this.obtenRelacionesCuentaParaRol(contrato, rol, _conn);
            for(int nRel = 0; nRel < alRelacionesCuenta.size() && docCompleta; nRel++){
                // The consecutivo comes from bup_persona_origen for source system "OPE" and is 0
                // when no usable value is stored.
                consecutivo = obtieneConsecutivo(_conn, (RelacionCuentaPersona) alRelacionesCuenta.get(nRel), "OPE");
                // The account number is converted with new Integer, so a non-numeric account
                // number ends the check with a NumberFormatException rather than a
                // ContratacionException.
                relCuentaAs400 = obtenRelacionAs400(new Integer(contrato.getNoCuenta()), new Integer(consecutivo), usuario);
                if(!relCuentaAs400.getDocumentacionCompleta()){
                    docCompleta = false;
                }
            }
        }catch(SQLException sqle){
            throw new ContratacionException("No se pudo validar la documentación de los cotitulares o firmantes [" + sqle.getMessage() + "]");
        } finally {
            if(!bHayConexion){
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        
        return docCompleta;
    }
    
    /**
     * Reads relacion_titular for the account, role, person and source system, uses only the first
     * row, and parses whatever follows its sixth character: for "XXXXXX12" it returns 12. A null
     * value, a trimmed length of 5 or less, or a non-numeric tail all give 0.
     */
    private int obtieneConsecutivo(Connection conn, RelacionCuentaPersona relacion, String sistemaOrigen) throws SQLException {
        int consecutivo = 0;
        StringBuffer sb = new StringBuffer("SELECT relacion_titular FROM bup_persona_origen ");
        sb.append("WHERE llave_origen = ? AND rol_origen = ? AND id_persona = ? AND sistema_origen = ? ");
        PreparedStatement ps = conn.prepareStatement(sb.toString());
        try {
            ps.setString(1, relacion.getCuenta().getNoCuenta());
            ps.setString(2, relacion.getIdRol());
            ps.setInt(3, relacion.getIdPersona());
            ps.setString(4, sistemaOrigen);
            
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                String consTemp = rs.getString(1);
                if (consTemp != null && consTemp.trim().length() > 5) {
                    // substring is taken on the untrimmed value, so a value of exactly six
                    // characters gives an empty tail, which fails to parse and leaves 0.
                    String num = consTemp.substring(6);
                    try {
                        consecutivo = Integer.parseInt(num);
                    } catch (NumberFormatException nfe) {
                        consecutivo = 0;
                    }
                }
            }
        } finally {
            // The statement is closed even when the query throws; the SQLException itself still
            // reaches the caller.
            ps.close();
        }
        return consecutivo;
    }
    
    /**
     * Obtiene la persona que es el titular de la cuenta.
     * 
     * @param usuario             El usuario que realiza la consulta.
     * @param noCuenta            El numero de contrato.
     * @param _conn               La conexión con RDB.
     * @return <code>Persona<code> Devuelve la informacion de la persona que es titular de la cuenta.
     * @exception ContratacionException 
     * @see Usuario
     * @see String
     * @see Connection
     */
    public Persona obtenTitularCuenta(Usuario usuario, String noCuenta, Connection _conn) throws ContratacionException {
        
        
        // Finds the account's TIT row with no status filter, takes the first id_persona returned
        // and loads that person through busquedaPersonaBean; no row is reported as a
        // ContratacionException rather than a null result.
        Persona persona = null;
        PreparedStatement _Stmt = null;
        boolean bHayConexion = true;
        if (_conn == null){
            bHayConexion = false;
            _conn = OracleConnection.getUniqueInstance().getConnection();
        }
        
        try{
            StringBuffer query = new StringBuffer("select id_persona from bup_persona_cuenta_rol where no_cuenta = ? and id_rol = ?");
            _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, noCuenta);
            _Stmt.setString(2, "TIT");
            ResultSet rs = _Stmt.executeQuery();
            // Both the null result set and the empty result give the same message, so callers
            // cannot tell them apart.
            if(rs == null){
                    throw new ContratacionException("No se pudo obtener el titular del contrato " + noCuenta + ".");
            }
            if(!rs.next()){
                    throw new ContratacionException("No se pudo obtener el titular del contrato " + noCuenta + ".");
            } else{
                persona = busquedaPersonaBean.buscaPersonaPorId(usuario, rs.getInt("id_persona"));
            }
        }catch(SQLException sqle){
            throw new ContratacionException("No se pudo obtener el titular del contrato " + noCuenta + "[" + sqle.getMessage() + "]");
        }catch(RemoteException re){
            throw new ContratacionException("No se pudo obtener el titular del contrato " + noCuenta + "[" + re.getMessage() + "]");
        } finally {
            // A failure while closing the statement is only logged at debug level so it cannot
            // hide the result or the original exception.
            if(_Stmt != null){
                try {
                    _Stmt.close();
                } catch(SQLException sqle){
                    log.debug("No se pudo cerrar la sentencia", sqle);
                }
            }
            // Closes the connection only when this method opened it; a caller's connection stays
            // open.
            if(!bHayConexion){
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        return persona;
    }
    
    
    /**
     * Obtiene todos los Beneficiarios dentro de las Relaciones de una cuenta.
     * 
     * @param cuentaCto           El CuentaContrato.
     * @return <code>List<code>    Devuelve una lista de mapas con el beneficiario de la relación y su expediente
     * @exception ContratacionException
     * @see CuentaContrato
     * @see Map
     * @see List
     * @see ConsultaProductosPersonaSession
     */
    public List obtenRelacionesCtaDocumentacion(CuentaContrato cuentaCto) throws ContratacionException{
            
            // Returns null when the account has no BENT relations, and a possibly empty list of
            // maps otherwise; relations are fetched on a connection opened and closed by
            // obtenRelacionesCuentaParaRol itself.
            List regresa = null;
            List relaciones = this.obtenRelacionesCuentaParaRol(cuentaCto, "BENT", null);
            Map mapBenef = null;
            RelacionCuentaPersona relacion = null; 
            
            if (relaciones!=null && relaciones.size()>0){
                    regresa = new ArrayList();
                    
                    for (int i =0; i< relaciones.size(); i++){
                            
                            relacion = (RelacionCuentaPersona) relaciones.get(i);
                            // Only the id is set on the PersonaFisica passed to the expediente
                            // lookup.
                            PersonaFisica pf = new PersonaFisica();
                            pf.setIdPersona(relacion.getIdPersona());
                            
                            try {
                                List expeds = consultaProductosBean.obtenDocumentosExpedientePersona(cuentaCto.getNoCuenta(), pf, "BENT", null);
                                 if (expeds!=null && expeds.size()>0){
                                    
                                    // Each map holds the relation under "relacion" and the first
                                    // expediente under "expediente"; beneficiaries with no
                                    // expediente are left out.
                                    mapBenef = new HashMap();
                                    mapBenef.put("relacion", relacion);
                                    mapBenef.put("expediente", (Expediente)expeds.get(0));
                                    regresa.add(mapBenef);
                                    
                                }
                                
                            } catch (RemoteException e) {
                                // A remote failure for any beneficiary aborts the whole list.
                                throw new ContratacionException(e);
                            }
                            
                    }
                    
            }
            
            return regresa;
            
    }
    
    
    
     /**
      * Obtiene el expediente de documentación de un beneficiario de la cuenta.
      * 
      * @param cuentaCto           El CuentaContrato.
      * @param idPersonaBen        El id de la persona beneficiaria.
      * @return <code>Expediente<code> Devuelve el expediente del beneficiario
      * @exception ContratacionException
      * @see CuentaContrato
      * @see List
      * @see ConsultaProductosPersonaSession
      */
    public Expediente obtenRelacionesCtaParaDocumentacion(CuentaContrato cuentaCto, int idPersonaBen) throws ContratacionException{
            
            // Single-beneficiary version of the lookup above, but a beneficiary with no expediente
            // raises a ContratacionException instead of being skipped; that exception is not a
            // RemoteException, so it leaves the try block unchanged.
            Expediente regresa = null;
            
            PersonaFisica pf = new PersonaFisica();
            pf.setIdPersona(idPersonaBen);
            try {
                
                List expeds = consultaProductosBean.obtenDocumentosExpedientePersona(cuentaCto.getNoCuenta(), pf, "BENT", null);
                if (expeds!=null && expeds.size()>0){
                        regresa = (Expediente)expeds.get(0);
                } else{
                    throw new ContratacionException("El beneficiario (" + idPersonaBen + ") no tiene registrada documentación");
                }
                
            } catch (RemoteException e) {
                throw new ContratacionException(e.getMessage());
            }
            
            return regresa;
   }
        

    /**
     * Returns normally only when every check passes; the first missing item throws a
     * ContratacionException with a message describing it. Person data is checked before addresses,
     * and remote failures become an unchecked EJBException.
     */
    public void isValidoClienteSica(Integer idPersona, boolean isPersonaFisica) throws ContratacionException {
        
        PersonaFisica pFisica = null;
        PersonaMoral pMoral  = null;
        log.debug("Validando a la persona[" + idPersona + "]");
        try {
	        // The flag chooses both the lookup and the field rules: natural persons need name and
	        // birth data, legal entities need business name and RFC.
	        if (isPersonaFisica) {
                    pFisica = this.busquedaPersonaBean.buscaPersonaFisica(idPersona);
	            validaPersonaFisicaSica(pFisica);
	        } else {
                    pMoral = this.busquedaPersonaBean.buscaPersonaMoral(idPersona);
                    validaPersonaMoralSica(pMoral);
	        }
	    
	        // The address check runs for both person types.
	        validaDireccionSica(idPersona, isPersonaFisica);
        } catch (RemoteException re){
            throw new EJBException(re);
        }
	}

	/**
	 * Lists the person's addresses with arguments "S" and "ACTIVO" and passes as soon as one has
	 * non-empty street and number, colonia, postal code, delegacion and federal entity; an empty
	 * collection or no complete address throws.
	 */
	private void validaDireccionSica(Integer idPersona, boolean isPersonaFisica) throws ContratacionException {
            boolean dirCompleta = false;

            try {
                    Collection direcciones = this.direccionesPersonaBean.obtenDirecciones(idPersona, "S", "ACTIVO");

                    // The loop stops at the first complete address because !dirCompleta is part of
                    // its condition.
                    for (Iterator it = direcciones.iterator(); it.hasNext() && !dirCompleta;) {
                            Direccion dir = (Direccion)it.next();
                            if (dir.getCalleYNumero() != null && dir.getCalleYNumero().length() > 0 &&
                                    dir.getColonia() != null && dir.getColonia().length() > 0 &&
                                    dir.getCodigoPostal() != null && dir.getCodigoPostal().length() > 0 &&
                                    dir.getDelegacion() != null && dir.getDelegacion().length() > 0 &&
                                    dir.getEntFederativa() != null && dir.getEntFederativa().length() > 0) {
                                    dirCompleta = true;
                            }
                    }

            } catch(RemoteException re){
                    throw new EJBException(re);
            } catch (ContratacionException ce){
                    throw new ContratacionException("El cliente no tiene registrada información de una dirección físcal.", 3);
            }
            if (!dirCompleta){ 
                    throw new ContratacionException("Falta registrar información a las direccion(es) del cliente.", 3);
            }
    }

	/**
	 * Checks nombre, paterno, idPais, then materno, then fecha de nacimiento, and throws on the
	 * first empty or null value with code 3; materno is required only when idPais equals "48".
	 */
	private void validaPersonaFisicaSica(PersonaFisica persona) throws ContratacionException {
            if (persona.getNombre() == null || persona.getNombre().length() == 0) {
                    throw new ContratacionException("El cliente no tiene registrado un nombre.", 3);
            }
            if (persona.getPaterno() == null || persona.getPaterno().length() == 0) {
                    throw new ContratacionException("El cliente no tiene registrado un apellido paterno.", 3);
            }
            if (persona.getIdPais() == null || persona.getIdPais().length() == 0) {
                    throw new ContratacionException("El cliente no tiene registrada la nacionalidad.", 3);
            }
            // idPais is already known to be non-null here, so equals cannot throw.
            if (persona.getIdPais().equals("48") && (persona.getMaterno() == null || persona.getMaterno().length() == 0)) {
                    throw new ContratacionException("El cliente no tiene registrado el apellido materno.", 3);
            }
            if (persona.getFechaNacimiento() == null || persona.getFechaNacimiento().length() == 0){
                    throw new ContratacionException("El cliente no tiene registrada su fecha de nacimiento.", 3);
            }
    }

    /**
     * Checks razon social, RFC and nationality in that order; these exceptions use the
     * single-argument constructor, unlike the natural-person checks, which pass code 3.
     */
    private void validaPersonaMoralSica(PersonaMoral persona) throws ContratacionException {
        if (persona.getRazonSocial() == null || persona.getRazonSocial().length() == 0) {
                throw new ContratacionException("El cliente no tiene registrada una razón social.");
        }
        if (persona.getRfc() == null || persona.getRfc().length() == 0) {
                throw new ContratacionException("El cliente no tiene registrado el RFC.");
        }
        if (persona.getIdPais() == null || persona.getIdPais().length() == 0) {
                throw new ContratacionException("El cliente no tiene registrada la nacionalidad.");
        }
    }



}
