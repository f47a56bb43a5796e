/*
 * Builds branch reports for a remote EJB client. Each method takes a connection from
 * OracleConnection, runs its SQL and closes the connection in a finally block. The contracts
 * report runs one query for the active account holders of a branch and then, row by row, calls
 * estatusDocumentacion, which opens its own connection to check the document checklist. The
 * promotor and branch-name lookups are independent single-query reads. A SQLException, including
 * one raised while closing, is rethrown as ContratacionException carrying the driver message.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.banco.Promotor;
import com.lormenia.bean.banco.ReporteSucursal;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession;
import com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import weblogic.ejb.GenericSessionBean;

public class ConsultaReportesBancoSessionBean extends GenericSessionBean implements SessionBean, ConsultaReportesBancoSessionBean_hnbj78_Intf{

	/**
	 * Remote session obtained from the JNDI home in ejbCreate and ejbActivate and set to null in
	 * ejbPassivate and ejbRemove, so it is held only while the instance is active.
	 */
	private ConsultaDocumentacionPersonaOpeSession consultaDocumentacionPersonaOpe;
  
  
  /**
   * Gets a new remote session after passivation with the same lookup as ejbCreate; any failure,
   * including a missing JNDI name, surfaces as EJBException with only the original message.
   */
  public void ejbActivate() throws EJBException {
	try {
		
		Context initial = new InitialContext();
		super.ejbActivate();
		ConsultaDocumentacionPersonaOpeSessionHome consultaDocumentacionPersonaOpeHome =(ConsultaDocumentacionPersonaOpeSessionHome)
									initial.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome");
		this.consultaDocumentacionPersonaOpe = consultaDocumentacionPersonaOpeHome.create();
	} catch (Exception e) {
      	throw new EJBException(e.getMessage());
	}
  }
  
  
  public void ejbPassivate() {
	super.ejbPassivate();
	// Drops the remote reference before passivation; ejbActivate obtains a new one.
	this.consultaDocumentacionPersonaOpe = null;
  }
  
  
  public void ejbRemove() {
	super.ejbRemove();
	this.consultaDocumentacionPersonaOpe = null;
  }
  
  
  /**
   * Same lookup as ejbActivate, but failures are reported as CreateException so the container does
   * not create the instance.
   */
  public void ejbCreate() throws javax.ejb.CreateException{
	try {
		Context initial = new InitialContext();
		super.ejbCreate();
		ConsultaDocumentacionPersonaOpeSessionHome consultaDocumentacionPersonaOpeHome =(ConsultaDocumentacionPersonaOpeSessionHome)
									initial.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome");
		this.consultaDocumentacionPersonaOpe = consultaDocumentacionPersonaOpeHome.create();
		
	} catch (Exception e) {
		throw new CreateException( e.getMessage() );
	} 
  }



	/**
	 * Metodo: obtenerInformacionContratosPorSucursal
	 *
	 */
	public List obtenerInformacionContratosPorSucursal(int idSucursal) throws ContratacionException {
	  // Stays null only if the result set is null; when no rows match, the method returns an empty
	  // list.
	  List contratosSucursal=null;
	  ReporteSucursal reporteSucursal = null;
	  Connection _conn = null;
  
	  // Obtenemos la conexion
	  _conn = OracleConnection.getUniqueInstance().getConnection();
  
	  StringBuffer query=new StringBuffer("");
	  query.append("select ce.id_persona, cc.no_cuenta, p.nombre_corto,");
	  query.append(" ce.id_tipo_ejecutivo, ce.status, cc.id_tipo_cuenta, cc.id_sucursal, p.tipo_persona");
	  query.append(" from bup_cuenta_ejecutivo ce, bup_cuenta_contrato cc, bup_persona_cuenta_rol pcr, bup_persona p");
	  // Keeps one row for each executive assignment on an active account in the branch whose
	  // account type is flagged es_eje = 'S' (CH236 excluded) and whose holder has role TIT; rows
	  // come out ordered by ce.id_persona.
	  query.append(" where ce.no_cuenta = cc.no_cuenta");
	  query.append(" and cc.status = 'ACTIVA'");
	  query.append(" and cc.id_sucursal = "+idSucursal);
	  query.append(" and cc.id_tipo_cuenta in (select id_tipo_cuenta");
	  query.append(" from bup_tipo_cuenta_contrato"); 
	  query.append(" where es_eje = 'S' and id_tipo_cuenta <> 'CH236')");
	  query.append(" and ce.no_cuenta = pcr.no_cuenta");
	  query.append(" and pcr.id_rol = 'TIT'");
	  query.append(" and pcr.id_persona = p.id_persona");
	  query.append(" order by ce.id_persona");
	  
	  try {
  
		  PreparedStatement _stmt = _conn.prepareStatement(query.toString());
		  ResultSet rsRes = _stmt.executeQuery();
  
		  if (rsRes != null) {
			contratosSucursal = new ArrayList();
			while (rsRes.next()) {
			  
			  reporteSucursal = new ReporteSucursal();
  
			  reporteSucursal.setIdPersona(rsRes.getInt(1));
			  reporteSucursal.setNoCuenta(rsRes.getString(2));
			  reporteSucursal.setNombreCliente(rsRes.getString(3));
			  reporteSucursal.setTipoEjecutivo(rsRes.getString(4));
			  reporteSucursal.setStatusEjecutivo(rsRes.getString(5));
			  reporteSucursal.setIdTipoCuenta(rsRes.getString(6));
			  reporteSucursal.setIdSucursal(rsRes.getInt(7));
			  reporteSucursal.setTipoPersona(rsRes.getString(8));
			  
			  // Each row starts a separate checklist query on its own connection, so a branch with
			  // 50 rows runs 51 queries. The id passed is ce.id_persona from column 1, together
			  // with the account number and the holder's tipo_persona.
			  boolean completo = estatusDocumentacion( reporteSucursal.getIdPersona(), 
			  									  	  reporteSucursal.getNoCuenta(),
			  									  	  reporteSucursal.getTipoPersona() );
			  if( completo )
			  	reporteSucursal.setStatusDocumentacion( "Completo" );
			  else
			  	reporteSucursal.setStatusDocumentacion( "Incompleto" );
			  
			  contratosSucursal.add(reporteSucursal);
			}
		  }
	  } catch(SQLException se) {
		  throw new ContratacionException("Ocurrió un error al obtener contratos de la sucursal " + idSucursal + " ["+se.getMessage()+"]");
	  } finally {
		  // Closing in finally returns the connection on every path; a ContratacionException
		  // thrown here replaces any exception already leaving the try block.
		  try {
			  _conn.close();
		  } catch(SQLException se) {
			  throw new ContratacionException("Ocurrió un error al cerrar la conexión ["+se.getMessage()+"]");
		  }
	  }
	  return contratosSucursal;
	}




	/**
	 * Metodo: descripcionSucursal
	 *
	 */
	public String descripcionSucursal(int idSucursal) throws ContratacionException {
	  // The empty string is returned when no branch has this id.
	  String nombre="";
	  Connection _conn = null;

	  // Obtenemos la conexion
	  _conn = OracleConnection.getUniqueInstance().getConnection();

	  StringBuffer query=new StringBuffer("");
	  query.append("select nombre from bup_sucursal");
	  query.append(" where id_sucursal = ?");
	  
	  try {

		  PreparedStatement _stmt = _conn.prepareStatement(query.toString());
		  _stmt.setInt(1, idSucursal);
		  ResultSet rsRes = _stmt.executeQuery();

		  if (rsRes != null) {
			// If several rows match, the last one read is returned.
			while (rsRes.next()) {
			  nombre = rsRes.getString("nombre");
			}
		  }
		  _stmt.close();

	  } catch(SQLException se) {
		  throw new ContratacionException("Ocurrió un error al obtener el nombre de la sucursal "+idSucursal+" ["+se.getMessage()+"]");
	  } finally {
		  try {
			  _conn.close();
		  } catch(SQLException se) {
			  throw new ContratacionException("Ocurrió un error al cerrar la conexión ["+se.getMessage()+"]");
		  }
	  }
	  return nombre;
	}



	/**
	 * Metodo: datosPromotor
	 *
	 */
	public List datosPromotor(int idSucursal) throws ContratacionException {
	  List promotores=null;
	  Connection _conn = null;
	  Promotor promotor;
	  
	  // Obtenemos la conexion
	  _conn = OracleConnection.getUniqueInstance().getConnection();
	  
	  StringBuffer query=new StringBuffer("");
	  // distinct reduces the many accounts an executive has in the branch to one row per person,
	  // name and position; the inner join leaves out executives with no bup_empleado_ixe row.
	  query.append("select distinct ce.id_persona, p.nombre_corto, ei.puesto"); 
	  query.append(" from bup_cuenta_ejecutivo ce, bup_cuenta_contrato cc, bup_persona p, bup_empleado_ixe ei");
	  query.append(" where cc.id_sucursal = ?");
	  query.append(" and ce.no_cuenta = cc.no_cuenta");
	  query.append(" and ce.id_persona = p.id_persona");
	  query.append(" and ce.id_persona = ei.id_persona");
	  
	  try {

		  PreparedStatement _stmt = _conn.prepareStatement(query.toString());
		  _stmt.setInt(1, idSucursal);
		  ResultSet rsRes = _stmt.executeQuery();

		  if (rsRes != null) {
			promotores = new ArrayList();
			while (rsRes.next()) {
			  promotor = new Promotor();
			  promotor.setIdPersona(rsRes.getInt(1));
			  promotor.setNombre(rsRes.getString(2));
			  promotor.setPuesto(rsRes.getString(3));
			  promotores.add(promotor);
			}
		  }
		  _stmt.close();

	  } catch(SQLException se) {
		  throw new ContratacionException("Ocurrió un error al obtener los datos del promotor ["+se.getMessage()+"]");
	  } finally {
		  try {
			  _conn.close();
		  } catch(SQLException se) {
		     throw new ContratacionException("Ocurrió un error al cerrar la conexión ["+se.getMessage()+"]");
		  }
	  }
	  return promotores;
	}



	/**
	 * Metodo: estatusDocumentacion
	 *
	 */
	public boolean estatusDocumentacion(int idPersona, String noCuenta, String tipoPersona) throws ContratacionException {
	  List documentosFaltantes =null;
	  Connection _conn = null;

	  // Obtenemos la conexion
	  _conn = OracleConnection.getUniqueInstance().getConnection();
	  
	  StringBuffer query=new StringBuffer("");
	  query.append("select id_tipo_documento");
	  query.append(" from bup_check_list");
	  query.append(" where id_empresa = ?");
	  query.append(" and id_rol = ?");
	  query.append(" and id_institucion = ?");
	  query.append(" and tipo_persona = ?");
	  // Lists the checklist document types for the person type that appear in none of three
	  // sources: the person's temporary documents, the account's file, or, for COMDOM only, an
	  // address record of the person. Example: with checklist {X, COMDOM}, X in
	  // bup_persona_documento_tmp and no address holding COMDOM, one row remains and the method
	  // returns false.
	  query.append(" and id_tipo_documento not in");
	  query.append(" (select distinct id_tipo_documento");
	  query.append(" from bup_persona_documento_tmp");
	  query.append(" where id_persona = ?");
	  // union all keeps duplicates, which does not change a NOT IN test. If any subquery yields a
	  // null id_tipo_documento, NOT IN matches no checklist row and the documentation is reported
	  // complete.
	  query.append(" union all");
	  query.append(" select distinct id_tipo_documento");
	  query.append(" from bup_expediente_cuenta_contrato");
	  query.append(" where no_cuenta = ?");
	  query.append(" union all");
	  query.append(" select id_tipo_documento");
	  query.append(" from bup_direccion");
	  query.append(" where id_persona = ?");
	  query.append(" and id_tipo_documento = ?)");
	  
	  try {

		  PreparedStatement _stmt = _conn.prepareStatement(query.toString());
		  // The checklist scope is fixed to company 1, role TIT and institution GENERAL; only
		  // tipoPersona comes from the caller.
		  _stmt.setInt(1, 1);
		  _stmt.setString(2, "TIT");
		  _stmt.setString(3, "GENERAL");
		  _stmt.setString(4, tipoPersona);
		  _stmt.setInt(5, idPersona);
		  _stmt.setString(6, noCuenta);
		  // idPersona is bound twice, once for the temporary documents and once for the address
		  // check.
		  _stmt.setInt(7, idPersona);
		  _stmt.setString(8, "COMDOM");
		  ResultSet rsRes = _stmt.executeQuery();

		  if (rsRes != null) {
			documentosFaltantes =new ArrayList();
			while (rsRes.next()) {
			 documentosFaltantes.add( rsRes.getString(1));
			}
		  }
		  
		  // Documentation is incomplete while required documents are still missing
		  if( documentosFaltantes != null && documentosFaltantes.size()>0 )
		  	return false;
		  else
		  	return true;

	  } catch(SQLException se) {
		  throw new ContratacionException("Ocurrió un error al obtener el estatus de la documentación para la cuenta "+noCuenta+"["+se.getMessage()+"]");
	  } finally {
		  try {
			  // This close runs after the boolean result is decided; if it fails, the result is
			  // discarded and an exception is thrown instead.
			  _conn.close();
		  } catch(SQLException se) {
		     throw new ContratacionException("Ocurrió un error al cerrar la conexión ["+se.getMessage()+"]");
		  }
	  }
	}



}
