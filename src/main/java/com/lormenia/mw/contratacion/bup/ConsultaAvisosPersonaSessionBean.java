/*
 * Reads a person's active, in-window notices and the branch that holds their multiple contract
 * from Oracle. obtenAvisos joins bup_aviso with bup_param_contratacion and maps each row into an
 * Aviso. obtenAvisoSucursal joins BUP_ORIGEN_CONTRATO with BUP_SUCURSAL and builds a sentence from
 * the branch name. Each method takes its own connection from the OracleConnection singleton and
 * releases it in finally, so calls share no state. Any SQLException becomes a
 * ContratacionException carrying the driver's message.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Aviso;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

/**
 * The bean has no fields, so any instance can serve any call through the EJB object in this
 * package.
 */
public class ConsultaAvisosPersonaSessionBean extends GenericSessionBean implements SessionBean, ConsultaAvisosPersonaSessionBean_fqv9ck_Intf {
    
    /** Constructor default */
    public ConsultaAvisosPersonaSessionBean() {}
    
    /**
     * There is nothing to prepare at creation, because each method acquires its connection when it
     * is called.
     */
    public void ejbCreate() {}
    
    /**
     * Obtiene los avisos activos y vigentes de la persona
     * @param persona
     * @return List
     * @throws ContratacionException 
     */    
    public ArrayList obtenAvisos(Persona persona) throws ContratacionException {
        // The list starts empty and is returned as is when no row qualifies, so a person without
        // notices gets an empty list, not null.
        ArrayList alAvisos = new ArrayList();        
        // The connection is taken outside the try, so anything thrown here is not wrapped and the
        // finally block does not run.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("");

        // Each fragment starts with spaces because append adds no separator; without them, words
        // such as "from" and the table name would run together.
        query.append("        select ");
        query.append("            a.ID_AVISO        ,");
        query.append("            a.ID_PERSONA      ,");
        query.append("            a.ID_TIPO_AVISO   ,");
        query.append("            a.FECHA_ALTA      ,");
        query.append("            a.FECHA_EVENTO    ,");
        query.append("            a.DESCRIPCION     ,");
        query.append("            a.STATUS          ,");
        query.append("            a.FECHA_STATUS");
        query.append("        from");
        query.append("            bup_aviso a, ");
        query.append("            bup_param_contratacion p");
        query.append("        where");
        // A notice counts only if its type matches an active parameter row flagged aviso = 'S' and
        // the notice itself is 'Activo'.
        query.append("            a.id_tipo_aviso = p.id_tipo_parametro and");
        query.append("            a.status = 'Activo' and");
        query.append("            p.status = 'Activo' and");
        query.append("            p.aviso ='S' and");
        // The id is written into the query text, so persona must be non-null; a null persona
        // throws NullPointerException here before any SQL runs.
        query.append("            a.id_persona = "+persona.getIdPersona());
        // This is Oracle day arithmetic: with an event on day 10, vigencia_pre 3 and vigencia_post
        // 2, the notice is returned from day 7 through day 12.
        query.append("            and sysdate between a.fecha_evento-p.vigencia_pre");
        query.append("                      and   a.fecha_evento+p.vigencia_post");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            ResultSet rsRes = _Stmt.executeQuery();
            if(rsRes != null) {
                while(rsRes.next()) {
                    Aviso avi = new Aviso();
					// JDBC matches column labels regardless of case, so these lowercase names find
					// the uppercase select list.
					avi.setIdAviso(rsRes.getInt("id_aviso"));
					avi.setIdPersona(rsRes.getInt("id_persona"));
					avi.setIdTipoAviso(rsRes.getInt("id_tipo_aviso"));
					avi.setFechaAlta(rsRes.getDate("fecha_alta"));
					avi.setFechaEvento(rsRes.getDate("fecha_evento"));
					avi.setDescripcion(rsRes.getString("descripcion"));
					avi.setStatus(rsRes.getString("status"));
					avi.setFechaStatus(rsRes.getDate("fecha_status"));
					            
                    alAvisos.add(avi);
                }    
            }
            _Stmt.close();            
        } catch(SQLException e) {
            throw new ContratacionException("Ocurrió un error al obtener los avisos de la persona: ["+e.getMessage()+"]");
        } finally {
            // A failure while closing is ignored so it cannot replace the returned list or the
            // wrapped exception.
            try {_conn.close();} catch(SQLException sqle) {}
        }
        return alAvisos;
    }//fin obtenAvisos
    
    
     /**
     * Obtiene el aviso de la sucursal donde se encuentra el Contrato múltiple
     * @param persona
     * @return String
     * @throws ContratacionException 
     */      
    public String obtenAvisoSucursal(Persona persona) throws ContratacionException {
     	// These are declared before the try so the finally block can reach the connection even
     	// though it is acquired inside the try.
     	Connection _conn = null;
     	PreparedStatement _Stmt = null;
     	ResultSet rsRes = null;
     	String sucursal = null;
        
        StringBuffer query = new StringBuffer();

        query.append(" SELECT ");
        query.append(" B.NOMBRE ");
        query.append(" FROM");
        query.append(" BUP_ORIGEN_CONTRATO A, ");
        query.append(" BUP_SUCURSAL B ");
        query.append(" WHERE A.ID_SUCURSAL = B.ID_SUCURSAL");
        // The person's id is bound to this placeholder at the setInt call below.
        query.append(" AND A.ID_PERSONA = ? ");
        try {
            
        	_conn = OracleConnection.getUniqueInstance().getConnection();
            _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());
            rsRes = _Stmt.executeQuery();
            if(rsRes != null) {
                // Each row overwrites sucursal, so with several origin rows the last one read
                // wins; with none, the method returns null.
                while(rsRes.next()) {
                	sucursal = "El Contrato Múltiple se encuentra en la sucursal "+rsRes.getString("NOMBRE");
                }    
            }
            rsRes.close();
            _Stmt.close();            
        } catch(SQLException e) {
            throw new ContratacionException("Ocurrió un error al obtener de sucursal origen de contrato multiple: ["+e.getMessage()+"]");
        } finally {
            // The connection goes back through the singleton's closeConnection, not through a
            // direct close as in obtenAvisos.
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
        return sucursal;
    }//fin obtenAvisoSucursal    
}
