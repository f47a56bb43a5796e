/*
 * Reads a person's active Aclaracion records directly from the database. obtenAclaraciones builds
 * one SELECT that joins bup_Aclaracion with bup_param_contratacion and runs it on a connection
 * from OracleConnection. It maps each row to an Aclaracion bean and returns them as a list. An
 * SQLException becomes a ContratacionException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Aclaracion;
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

public class ConsultaAclaracionesPersonaSessionBean extends GenericSessionBean implements SessionBean, ConsultaAclaracionesPersonaSessionBean_pg0e4g_Intf {
	public void ejbCreate() {}
	
	public ArrayList obtenAclaraciones(Persona persona) throws ContratacionException {
		// Stays empty, not null, when no row matches.
		ArrayList alAclaraciones = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
	    // Every fragment begins with spaces so that adjacent words, such as FECHA_STATUS and from,
	    // stay separated when the pieces are joined.
	    StringBuffer query = new StringBuffer("        select ");
	    query.append("            a.id_Aclaracion        ,");
	    query.append("            a.id_persona      ,");
	    query.append("            a.id_tipo_aclaracion   ,");
	    query.append("            a.fecha_alta      ,");
	    query.append("            a.fecha_evento    ,");
	    query.append("            a.DESCRIPCION     ,");
	    query.append("            a.STATUS          ,");
	    query.append("            a.FECHA_STATUS");
	    query.append("        from");
	    query.append("            bup_Aclaracion a, ");
	    query.append("            bup_param_contratacion p");
	    query.append("        where");
	    // Only types whose parameter row is active and flagged Aclaracion = 'S' qualify, and the
	    // Aclaracion row itself must also be active.
	    query.append("            a.id_tipo_Aclaracion = p.id_tipo_parametro and");
	    query.append("            a.status = 'Activo' and");
	    query.append("            p.status = 'Activo' and");
	    query.append("            p.Aclaracion ='S' ");
	    // persona must be non-null; its id is written into the SQL text itself.
	    query.append("           and a.id_persona = " + persona.getIdPersona());
	    // Oracle date arithmetic counts in days: with fecha_evento on day D, vigencia_pre 3 and
	    // vigencia_post 10, the row is returned from D-3 through D+10.
	    query.append("            and sysdate between a.fecha_evento-p.vigencia_pre");
	    query.append("                      and   a.fecha_evento+p.vigencia_post");
	    try{
	      PreparedStatement _Stmt =  _conn.prepareStatement(query.toString());
	      ResultSet rsRes = _Stmt.executeQuery();
	      if(rsRes != null){
	    	  while(rsRes.next()){
	    		  Aclaracion acl = new Aclaracion();
	    		  acl.setIdAclaracion(rsRes.getInt("id_Aclaracion"));
	    		  acl.setIdPersona(rsRes.getInt("id_persona"));
	    		  acl.setIdTipoAviso(rsRes.getInt("id_tipo_aclaracion"));
	    		  acl.setFechaAlta(rsRes.getDate("fecha_alta"));
	    		  acl.setFechaEvento(rsRes.getDate("fecha_evento"));
	    		  acl.setDescripcion(rsRes.getString("descripcion"));
	    		  acl.setStatus(rsRes.getString("status"));
	    		  acl.setFechaStatus(rsRes.getDate("fecha_status"));
	    		  alAclaraciones.add(acl);
	    	  }
	      }
	      _Stmt.close();
	    }catch(SQLException e){
	      // The driver message is kept inside square brackets so the caller sees the database
	      // cause.
	      throw new ContratacionException("Ocurrió un error al obtener las aclaraciones de la persona: " + "[" + e.getMessage() + "]") ;
	    }finally{
	      // Cierra la conexión.
	      try{_conn.close();}catch(SQLException sqle){;}
	    }
		return alAclaraciones;
	}
}
