/*
 * Session bean that registers service providers, changes their status and searches the people and
 * accounts they can be built from. Registration checks DM_PROVEEDOR_SERVICIOS for an existing
 * person/account pair, takes a sequence id, creates a mailbox directory on disk and inserts one
 * row in the Oracle table and one monthly row in the Sybase table DM_INST_MENSUALES_CUENTA. Status
 * updates write both tables, with the Sybase row found by account and current year/month. The read
 * methods build SQL from optional criteria and collect a list of beans; buscaPersona takes its
 * base query and bound values from getQuery and pages the result. The methods that open
 * connections take them from the OracleConnection and SybaseConnection singletons and release them
 * before returning, so no database state is kept between calls.
 */
package com.lormenia.contratacion.domiempresarial;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.domiempresarial.PersonaDetails;
import com.lormenia.bean.domiempresarial.PersonaDomi;
import com.lormenia.bean.domiempresarial.ProveederServicios;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.sql.OracleConnection;
import com.lormenia.sql.SybaseConnection;
import com.lormenia.util.Utilerias;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.JdbcTemplate;

import weblogic.ejb.GenericSessionBean;

public class ServiciosSpSessionBean extends GenericSessionBean implements SessionBean, ServiciosSpSession_k3v8qe_Intf {
	/**
	 * Static logger shared by all bean instances; it is looked up by a fixed category name, not by
	 * the class.
	 */
	private static Log log = LogFactory.getLog("moc");

	private ContratacionProductoBancoSession contratacionProducto;
	private ConsultaProductosPersonaSession consultaProducto;
	private ConsultaRelacionesCuentaSession consultaRelaciones;
	private OperacionBitacoraSession operacionBitacoraBean;
	public JdbcTemplate jdbcTemplate = null;

	public ServiciosSpSessionBean() {
		super();
	}

	/**
	 * Any failure in getInitialContext is only logged, so the container still creates the bean and
	 * later calls run without a rethrown lookup error.
	 */
	public void ejbCreate() throws CreateException {
		try {
			this.getInitialContext();
		} catch (Exception e) {
			log.error("ejbCreate", e);
		}
	}

	/**
	 * Repeats the lookup from ejbCreate when the container brings a passivated instance back,
	 * because ejbPassivate cleared the references.
	 */
	public void ejbActivate() throws EJBException {
		try {
			this.getInitialContext();
		} catch (Exception e) {
			log.error("ejbActivate", e);
		}
	}

	/**
	 * Clears three of the session references; operacionBitacoraBean and jdbcTemplate keep their
	 * values.
	 */
	public void ejbRemove() {
		contratacionProducto = null;
		consultaProducto = null;
		consultaRelaciones = null;
	}

	/**
	 * Drops the same three references before passivation; ejbActivate sets them up again.
	 */
	public void ejbPassivate() {
		contratacionProducto = null;
		consultaProducto = null;
		consultaRelaciones = null;
	}

	// Binds the collected values, in order, as string parameters
	private static void bindParams(PreparedStatement ps, ArrayList params) throws SQLException {
		// JDBC placeholders start at 1, so list element i goes to placeholder i+1; for example
		// ["ACME","123"] binds ?1=ACME and ?2=123. Each element is cast to String, so any other
		// type fails with ClassCastException.
		for (int i = 0; i < params.size(); i++) {
			ps.setString(i + 1, (String) params.get(i));
		}
	}
	
	/**
	 * Returns a coded string: "2" plus the person id when the person/account pair already exists
	 * (person 57 gives "257"), "1" plus the new provider id on success (sequence 104 gives
	 * "1104"), and "00" when the directory cannot be created or a non-SQL error occurs. SQL errors
	 * are rethrown as ContratacionException.
	 */
	public String registarPersona(PersonaDomi persona, String strStatus)
			throws ContratacionException {
		
		boolean conLocal = false;
		Connection conn = null;
		Connection connSybase = null;
		Integer perfilPersona = null;
		ArrayList perfilesPersona = new ArrayList();
		Statement stmt = null;
		PreparedStatement stmtSybase = null;
		ResultSet rs = null;
		PreparedStatement preparedstmt = null;
		StringBuffer queryDetail = new StringBuffer();
		StringBuffer queryDetail_sybase = new StringBuffer();
		ResultSet rs1 = null;
		String strMessage = "";
		File f = new File("");
		boolean fileCreation = false;
		boolean errorOccured = false;
		String domi_dir = "";
		String id_rol="";
		
		// Only "INACTIVO", in any case, keeps the provider inactive; any other text becomes
		// ACTIVO. A null status throws NullPointerException here, before the try block, so the
		// caller gets it unchanged.
		if(strStatus.equalsIgnoreCase("INACTIVO"))
		{
			strStatus = "INACTIVO";
		}
		else{
			strStatus = "ACTIVO";
		}
		
		try {
			// Both connections are still null at this point, so both are always opened and
			// conLocal becomes true, which makes the finally block close both.
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			if (connSybase == null) {
				log.debug("Getting sybase connection start");
				connSybase = SybaseConnection.getUniqueInstance().getConnection();
				conLocal = true;
				log.debug("Getting sybase connection complete");
			}

			StringBuffer query = new StringBuffer();
			// The person id is added to the SQL text as a number and the account is bound; a count
			// above zero means this person already has a provider row for this account.
			query.append(new StringBuffer().append(
					"select count(1) from DM_PROVEEDOR_SERVICIOS a where a.ID_PERSONA="
							).append(persona.getIdPersona()).append(" and a.no_cuenta = ?").toString());
			log.debug("Getting sybase connection complete1");
			preparedstmt = conn.prepareStatement(query.toString());
			preparedstmt.setString(1, persona.getNoCuenta());
			stmt = preparedstmt;
			rs = preparedstmt.executeQuery();	
			boolean SPRegistered=false;
			int i=0;
	        // count(1) returns exactly one row, so the loop reads a single value.
	        while (rs.next()) {
	        	i=rs.getInt(1);
				log.debug("Getting sybase connection complete2");
	        }
	        if(i>0)
	        {
	        	// Already registered: no sequence is taken, no directory is created and nothing is
	        	// inserted.
	        	strMessage = new StringBuffer().append("2").append(persona.getIdPersona()).toString();
	        	SPRegistered=true;
				log.debug("Getting sybase connection complete3");
	        }
	        else{
				log.debug("Getting sybase connection complete4");
	        	int spId=persona.getIdPersona();			
				String numCuenta=persona.getNoCuenta();
				
				// The sequence value is both the provider id and the suffix of the mailbox name,
				// e.g. 104 gives "PS_104". It is used up even if a later step fails.
				String sql = "SELECT seq_id_proveedor.nextval SEQ_NUM from dual";
		        Statement stmt1 = conn.createStatement();
		        ResultSet rs_seq = stmt1.executeQuery(sql);
		        rs_seq.next();
								
				long domi_seq= rs_seq.getLong("SEQ_NUM");
		        String buzonId= new StringBuffer().append("PS_").append(domi_seq).toString();
		        
		    	id_rol=persona.getRolId();
		        log.debug("Getting sybase connection complete5");
		        
		        // FS_PS_HOME supplies the base directory for mailboxes; without that parameter row
		        // the SQLException below ends the call with a ContratacionException.
		        String sql2 =  "SELECT valor dir from DM_CAT_PARAMETROS_OPERACION s where s.TIPO_PARAMETRO='DOMI' and s.ID_PARAMETRO='FS_PS_HOME'";
				log.debug("Getting sybase connection complete6");
		        Statement stmtDomi= conn.createStatement();
		        ResultSet rs_domi = stmtDomi.executeQuery(sql2);
				log.debug("Getting sybase connection complete7");
		        if(rs_domi.next())
				{
		        	domi_dir=rs_domi.getString("dir");
					log.debug(new StringBuffer().append("domi_dir").append(domi_dir).toString());
				}
		        
		        else{
				throw new SQLException("FS_PS_HOME value not found");
	    		}
		        
		        // Get DOMI folder for Proveeder servicios
		        String strDomiHome= "";
		        String sql1 = "SELECT valor dir from DM_CAT_PARAMETROS_OPERACION s where s.TIPO_PARAMETRO='BP' and s.ID_PARAMETRO='PS_HOME'";
		        Statement stmt2 = conn.createStatement();
		        ResultSet rs2 = stmt2.executeQuery(sql1);		
		        log.debug(new StringBuffer().append("domi_dir").append(domi_dir).toString());
		        
		        // Get Backup folder for Proveeder servicios
		        String strBackup="";
		        // PS_BACKUP gives the name of the subfolder created inside the mailbox; it is
		        // required in the same way as FS_PS_HOME.
		        String sqlBackup = "SELECT valor dir from DM_CAT_PARAMETROS_OPERACION s where s.TIPO_PARAMETRO='BP' and s.ID_PARAMETRO='PS_BACKUP'";		        
		        Statement stmtBackup = conn.createStatement();
		        ResultSet rsBackup = stmtBackup.executeQuery(sqlBackup);	
		        if(rsBackup.next())
				{
		        	strBackup=rsBackup.getString("dir");
					log.debug(new StringBuffer().append("strBackup").append(strBackup).toString());
				}
		        else{
		        	throw new SQLException("PS_BACKUP value not found");
				}
		        	
		        log.debug(new StringBuffer().append("filepath=")
						.append(domi_dir).append(
								buzonId).append(
								"/").append(strBackup).toString());
				// No separator is added between the base directory and the mailbox name, so
				// FS_PS_HOME must end with one. For example "/dat/ps/" + "PS_104" + "/" + "bk"
				// gives "/dat/ps/PS_104/bk".
				f = new File(new StringBuffer().append(domi_dir).append(
						buzonId).append(
						"/").append(strBackup).toString());
				// mkdirs also creates missing parents. It returns false when the path already
				// exists or cannot be created, and in that case no row is inserted and "00" is
				// returned.
				fileCreation = f.mkdirs();
				
				if (fileCreation == false) {	
					strMessage = "00";
				}
				else{
					int idEmp=persona.getIdPersona();
					// The VALUES list has no column names, so it depends on the table's physical
					// column order: id, person id, bound account, bound role, status, mailbox,
					// then creation and modification timestamps. The person id is recorded as both
					// the creating and the modifying user.
					queryDetail.append(new StringBuffer().append("Insert into DM_PROVEEDOR_SERVICIOS VALUES(").append(domi_seq)
					.append(",").append(spId).append(",?,?,'").append(strStatus).append("','")
					.append(buzonId).append("',sysdate,").append(idEmp).append(",sysdate,").append(idEmp).append(")").toString());
					preparedstmt = conn.prepareStatement(queryDetail.toString());
					preparedstmt.setString(1, numCuenta);
					preparedstmt.setString(2, id_rol);
					stmt = preparedstmt;
					preparedstmt.executeUpdate();
					// The success code is set before the Sybase insert. If that insert fails, the
					// SQLException branch replaces it with "00" and throws instead of returning.
					strMessage = new StringBuffer().append("1").append(domi_seq).toString();						
					
					/*
					 * Sybase Insert
					 * 
					 */

					String strCommissionDate="";
			        // Date style 111 prints yyyy/mm/dd, and char(7) cuts it to "yyyy/mm". That
			        // current year/month is the period key that updateProveederServicios later
			        // matches.
			        String sqlCommDate = "select  convert (char (7), getdate(), 111) CommDate";
			        Statement stmtCommdate = connSybase.createStatement();
			        ResultSet rsCommDate = stmtCommdate.executeQuery(sqlCommDate);       		        			        
			        if(rsCommDate.next())
					{
			        	strCommissionDate = rsCommDate.getString("CommDate");
			        	log.debug(new StringBuffer().append("strCommissionDate").append(strCommissionDate).toString());
					}
			        else{
			        	log.debug("Commission Date value not found");
			        	throw new SQLException("Commission date value not found");
			        }
			        
			        
			        // Positional insert into the Sybase table: bound account, the period from
			        // above, a zero, the same status as the Oracle row, fixed flag values and
			        // getdate() for both timestamps.
			        queryDetail_sybase.append(
			    				new StringBuffer().append("INSERT INTO DM_INST_MENSUALES_CUENTA  VALUES(?,'")
			    						.append(strCommissionDate).append("',0,'")
			    						.append(strStatus).append("','N','0', getdate(),getdate())").toString());			    		    
			    	log.debug("gettting Sybase connection Statement");
			    	stmtSybase = connSybase.prepareStatement(queryDetail_sybase.toString());
			    	stmtSybase.setString(1, numCuenta);
			    	log.debug(new StringBuffer().append(
							"<Insert DM_INST_MENSUALES_CUENTA> query: ").append(
							queryDetail_sybase.toString()).toString());
			    	stmtSybase.executeUpdate();
				}				
	        }
			
			rs.close();
			stmt.close();

		} catch (SQLException se) {
			errorOccured = true;
			strMessage = "00";
			if (f.isDirectory()) {
				f.delete();
			}
			throw new ContratacionException(new StringBuffer().append(
					"No es posible obtener los perfiles de la persona. [")
					.append(se.getMessage()).append("]").toString());
		}catch (Exception e) {
			log.debug(new StringBuffer().append(" Exception occured").append(e)
					.toString());
			e.printStackTrace();
			errorOccured = true;
		}finally {
			// Both connections are handed back through their singletons even when an exception was
			// thrown. Errors while closing the Sybase connection are only logged.
			if (conn != null && conLocal) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}			
			if(connSybase !=null && conLocal){
				try {
					SybaseConnection.getUniqueInstance().closeConnection(connSybase);
				} catch (SQLException sqle) {
					log.debug(new StringBuffer().append(
							"SQL Exception occured while closing sybase connection").append(sqle)
							.toString());
				}catch (NamingException ne) {
					log.debug(new StringBuffer().append(
							"Naming Exception occured while closing sybase connection")
							.append(ne).toString());
				}
			}
		}
		if(errorOccured){
			strMessage = "00";
		}
		return strMessage;
	}
	
	/**
	 * Sets the status of one provider in Oracle, by provider id, and in Sybase, by account and
	 * current period. "Activo" in any case gives ACTIVO and any other text gives INACTIVO. Returns
	 * "Success" unless an SQLException occurs; other exceptions, including a null status, are
	 * logged and still end with "Success".
	 */
	public String updateProveederServicios(ProveederServicios proveederServicios)
	throws ContratacionException{

		boolean conLocal = false;
		Connection conn = null;
		Connection connSybase = null;
		Integer perfilPersona = null;
		ArrayList perfilesPersona = new ArrayList();
		Statement stmt = null;
		PreparedStatement stmtSybase = null;
		ResultSet rs = null;
		PreparedStatement preparedstmt = null;		
		String strStatus = "";
		ResultSet rs1 = null;
		String strMessage = "";
		
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			if (connSybase == null) {
				log.debug("Get Sybase Connection");
				connSybase = SybaseConnection.getUniqueInstance().getConnection();
				conLocal = true;
				log.debug("Getting Sybase Connection complete");
			}

			StringBuffer query = new StringBuffer();
			StringBuffer queryDetail = new StringBuffer();
			StringBuffer queryDetail_sybase = new StringBuffer();
			StringBuffer query_sybase = new StringBuffer();
			
			if(proveederServicios.getStatus().equalsIgnoreCase("Activo"))
			{
				strStatus = "ACTIVO";
			}
			else{
				strStatus = "INACTIVO";
			}
			// The status can only be one of the two fixed words, so it goes into the SQL text
			// directly; the provider id is bound as a string.
			query.append(new StringBuffer().append(
					"update DM_PROVEEDOR_SERVICIOS p set p.STATUS='").append(strStatus).append("' where p.ID_PROVEEDOR=?").toString());				
			preparedstmt = conn.prepareStatement(query.toString());
			preparedstmt.setString(1, proveederServicios.getDomiId());
			preparedstmt.executeUpdate();
			log.debug(new StringBuffer().append(
					"<updateProveederServicios> query: ").append(
							query.toString()).toString());		
			preparedstmt.close();			
		
			/*
			 * 
			 * Update Sybase Table
			 */
        
			String strCommissionDate="";
	        // Same yyyy/mm period expression as in registarPersona, so the update targets the row
	        // for the current month.
	        String sqlCommDate = "select  convert (char (7), getdate(), 111) CommDate";
	        Statement stmtCommdate = connSybase.createStatement();	               
	        ResultSet rsCommDate = stmtCommdate.executeQuery(sqlCommDate);       		        
	        
	        if(rsCommDate.next())
			{
	        	strCommissionDate = rsCommDate.getString("CommDate");
			}
	        else{
	        	log.debug("Commission Date value not found");
	        	throw new SQLException("Commission date value not found");
	        }
	        
	        // Only the row whose commission_dt equals the current period is changed. If no row for
	        // this month exists, the update affects zero rows and no error is raised.
	        queryDetail_sybase.append(
    				new StringBuffer().append("update DM_INST_MENSUALES_CUENTA   set STATUS =  '")
    						.append(strStatus).append("' , last_updt_dt = getdate() where acct_no = ?")
    						.append(" and commission_dt = '")
    						.append(strCommissionDate).append("'").toString());
        	
	        stmtSybase = connSybase.prepareStatement(queryDetail_sybase.toString());
	        stmtSybase.setString(1, proveederServicios.getNumCuenta());
	    	log.debug(new StringBuffer().append(
					"<update DM_INST_MENSUALES_CUENTA> query: ").append(
					queryDetail_sybase.toString()).toString());
	    	
	    	stmtSybase.executeUpdate();
	        stmtSybase.close();		
	        
		} catch (SQLException se) {
			throw new ContratacionException(new StringBuffer().append(
					"No es posible obtener los perfiles de la persona. [")
					.append(se.getMessage()).append("]").toString());
		}catch (Exception e) { 
			log.debug(new StringBuffer().append(" Exception occured").append(e)
					.toString());			
		}finally {
			if (conn != null && conLocal) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
			if(connSybase !=null && conLocal){
				try {
					SybaseConnection.getUniqueInstance().closeConnection(connSybase);
				} catch (SQLException sqle) {
					log.debug(new StringBuffer().append(
							"SQL Exception occured while closing sybase connection").append(sqle)
							.toString());
				}catch (NamingException ne) {
					log.debug(new StringBuffer().append(
							"Naming Exception occured while closing sybase connection")
							.append(ne).toString());
				}
			}
		}
		// Reached after a successful update and after any non-SQL exception swallowed above.
		strMessage = "Success";
		return strMessage;
	}

	
	/**
	 * Lists legal persons (rows joined with BUP_PERSONA_MORAL) that hold an account in the TIT
	 * role, filtered by nombre, razonSocial, numCuenta, rfc and persona when each is non-empty.
	 * Each row becomes a PersonaDetails with sector and activity descriptions looked up
	 * separately.
	 */
	public ArrayList obtenPersonaDetails(String razonSocial, String nombre, 
			String rfc, String persona, String numCuenta, String nombreFisica, String aapellidoPaterno, String aapellidoMaterno)
			throws ContratacionException {
		
		boolean conLocal = false;
		Connection conn = null;
		ArrayList perfilesPersona = new ArrayList();
		Statement pstmt = null;
		ResultSet rs = null;
		PreparedStatement preparedstmt = null;
		
		ResultSet rs1 = null;
		
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}

			StringBuffer query = new StringBuffer();
			StringBuffer queryDetail = new StringBuffer();
			StringBuffer query1 = new StringBuffer();
			
			query.append("select ");
			query.append("personaMoral.razon_social, ");
			query.append("persona.NOMBRE_COMERCIAL, ");			
			query.append("persona.rfc,  ");
			query.append("persona.id_persona, ");
			query.append("personaCuenta.no_cuenta, ");
			query.append("personaCuenta.id_rol, ");
			query.append("persona.id_sector, ");
			query.append("persona.id_actividad, ");
			query.append("personaMoral.Fecha_Constitucion ");
			query.append("from BUP_PERSONA_MORAL  personaMoral , ");
			query.append("BUP_PERSONA persona, ");
			query.append("BUP_PERSONA_CUENTA_ROL personaCuenta ");
			query.append("where persona.id_persona=personaMoral.id_persona ");
			query.append("and persona.id_persona=personaCuenta.id_persona ");
	    	query.append("and persona.id_persona=personaCuenta.id_persona ");
	    	// Only account links with the titular role are returned.
	    	query.append("and personaCuenta.id_rol in ('TIT') ");
	    	ArrayList params = new ArrayList();
	    	// Each filter adds its condition and its value in the same order, so the placeholders
	    	// line up in bindParams. For example, with only rfc and persona given, the text gets
	    	// "rfc = ?" then "id_persona= ?" and params is [rfc, persona].
	    	if(nombre!=null && nombre.length()>0){
				query.append(" and persona.NOMBRE_COMERCIAL = ?");
				params.add(nombre);
			}
			if(razonSocial!=null && razonSocial.length()>0){
				query.append(" and personaMoral.razon_social = ?");
				params.add(razonSocial);
			}	
			if(numCuenta!=null && numCuenta.length()>0){
				query.append(" and personaCuenta.no_cuenta = ?");
				params.add(numCuenta);
			}			
			
			if(rfc!=null && rfc.length()>0){
				query.append(" and persona.rfc = ?");
				params.add(rfc);
			}
			
			if(persona!=null && persona.length()>0){
				query.append(" and persona.id_persona= ?");
				params.add(persona);
			}

			log.debug(new StringBuffer().append("obtenPersonaDetails query: ").append(query.toString()).toString());
			preparedstmt = conn.prepareStatement(query.toString());
			bindParams(preparedstmt, params);
			rs = preparedstmt.executeQuery();	
			// Separate statement so the detail lookups do not close rs
			pstmt = conn.createStatement();
			int count=0;
			
	        while (rs.next()) { 
		    PersonaDetails objPersonaDetails = new PersonaDetails();
			// The position is zero-based here, while obtenProveederServicios numbers its rows from
			// 1.
			objPersonaDetails.setCount(count);
			// Null text columns are shown as "-". Column 6, the role, is selected but not copied
			// into the bean.
			if(null!=rs.getString(1))
			{
			objPersonaDetails.setRazonSocial(rs.getString(1));
			}
			else
			{
				objPersonaDetails.setRazonSocial("-");
			}
			
			if(null!=rs.getString(2))
			{
			objPersonaDetails.setNombre(rs.getString(2));
			}
			else
			{
				objPersonaDetails.setNombre("-");
			}
			
			if(null!=rs.getString(3))
			{
			objPersonaDetails.setRfc(rs.getString(3));
			}
			else
			{
				objPersonaDetails.setRfc("-");
			}		
			
			if(null!=rs.getString(4))
			{
			objPersonaDetails.setPersonaId(rs.getString(4));
			}
			else
			{
				objPersonaDetails.setPersonaId("-");
			}
			
			if(null!=rs.getString(5))
			{
			objPersonaDetails.setNumCuenta(rs.getString(5));
			}
			else
			{
				objPersonaDetails.setNumCuenta("-");
			}
			
			String strSectorId=null;			
			// A null sector or activity id sets the description to "-" at once. A non-null id with
			// no matching catalogue row leaves the description unset.
			if(null!=rs.getString(7))
			{
				strSectorId=rs.getString(7);
			}
			else
			{
				objPersonaDetails.setSectorEconomica("-");
			}
			
			String strActivdadId=null;			
			if(null!=rs.getString(8))
			{
				strActivdadId=rs.getString(8);
			}
			else
			{
				objPersonaDetails.setActividadEconomica("-");
			}
			
			// The null check reads the column as text, and the value is then read again as a date.
			if(null!=rs.getString(9))
			{
			objPersonaDetails.setCreatedDate(rs.getDate(9));
			}
			else
			{
				objPersonaDetails.setCreatedDate(null);
			}
			
			// Consultar sectorEconomica
			if(strSectorId!=null){
				queryDetail = new StringBuffer();	
				// One extra query per result row. The id is quoted into the SQL text and reuses
				// pstmt, which is kept apart from the statement that owns rs.
				queryDetail.append(new StringBuffer().append("Select bup_sector_economico.descripcion from bup_sector_economico where bup_sector_economico.id_sector= '").append(strSectorId).append("'").toString());   
				rs1 = pstmt.executeQuery(queryDetail.toString());	
				int counter=0;
		        if(rs1.next())
		        {
		        	if(rs1.getString(1)!=null){
		        		objPersonaDetails.setSectorEconomica(rs1.getString(1));
		        	}	
		        }
			}
			
			// Consultar actividadEconomica
			if(strActivdadId!=null){
				queryDetail = new StringBuffer();	
				queryDetail.append(new StringBuffer().append("select bup_actividad_economica.descripcion from bup_actividad_economica where bup_actividad_economica.id_actividad= '").append(strActivdadId).append("'").toString());   
				rs1 = pstmt.executeQuery(queryDetail.toString());
				if(rs1.next())
		        {
		        	if(rs1.getString(1)!=null){
		        		objPersonaDetails.setActividadEconomica(rs1.getString(1));
		        	}	
		        }
			}
			perfilesPersona.add(objPersonaDetails);
			count=count+1;
		    }		    
		    
			rs.close();
			preparedstmt.close();
			pstmt.close();			
			log.debug(new StringBuffer().append("perfiles ProveederServicios : ").append(perfilesPersona).toString());
		} catch (SQLException se) {
			throw new ContratacionException(new StringBuffer().append(
					"No es posible obtener los perfiles de la persona. [")
					.append(se.getMessage()).append("]").toString());
		}
		catch (Exception e) {
			return perfilesPersona;
		}
		finally {
			if (conn != null && conLocal) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
		}
		return perfilesPersona;
	}
	
	/**
	 * Lists DM_PROVEEDOR_SERVICIOS rows, optionally filtered by person id (passed as
	 * nombrePersona), account, provider id and status, and fills each ProveederServicios with a
	 * display name and a dd/mm/yyyy creation date. A second connection runs the per-row name
	 * lookups while rs is still open on the first.
	 */
	public ArrayList obtenProveederServicios(String nombrePersona, String numCuenta, String domiId,String strStatus)
			throws ContratacionException {
		
		boolean conLocal = false;
		boolean conBUPLocal = false;
		Connection conn = null;
		Connection bupconn = null;
		Integer perfilPersona = null;
		ArrayList perfilesProveederServicios = new ArrayList();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		PreparedStatement preparedstmt = null;
		
		ResultSet rs1 = null;
		
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			if (bupconn == null) {
				bupconn = OracleConnection.getUniqueInstance().getConnection();
				conBUPLocal = true;
			}
			
			StringBuffer query = new StringBuffer();
			StringBuffer queryDetail = new StringBuffer();
			StringBuffer query1 = new StringBuffer();
			query.append("select p.id_proveedor,p.id_persona,p.no_cuenta,p.status,p.buzon,p.fecha_alta,p.usuario_alta,p.fecha_ult_mod,p.usuario_ult_mod ");			
			query.append("from DM_PROVEEDOR_SERVICIOS p ");			
		
			ArrayList params = new ArrayList();
			// conditionFlag makes the first condition start with "where" and the later ones with
			// "and". For example, numCuenta and domiId give " where p.no_cuenta = ? and
			// p.id_proveedor = ?".
			boolean conditionFlag=false;
	    	if(nombrePersona!=null && nombrePersona.length()>0){
	    		conditionFlag=true;
	    		query.append(" where p.id_persona = ?");
	    		params.add(nombrePersona);
			}
			if(numCuenta!=null && numCuenta.length()>0){
				if(conditionFlag){
					query.append(" and p.no_cuenta = ?");
				}
				else{
					conditionFlag=true;
					query.append(" where p.no_cuenta = ?");
				}
				params.add(numCuenta);
			}			
			
			if(domiId!=null && domiId.length()>0){
				if(conditionFlag){
					query.append(" and p.id_proveedor = ?");
				}
				else{
					conditionFlag=true;
					query.append(" where p.id_proveedor = ?");
				}		
				params.add(domiId);
			}
			if(strStatus!=null && strStatus.length()>0 && !strStatus.equalsIgnoreCase("Todos")){
				if(conditionFlag){
					if(strStatus.equalsIgnoreCase("S")){
						query.append(" and p.status= 'ACTIVO'");
					}
					else{
						query.append(" and p.status= 'INACTIVO'");
					}
					
				}
				else{
					conditionFlag=true;
					if(strStatus.equalsIgnoreCase("S")){
						query.append(" where p.status= 'ACTIVO'");
					}
					else{
						query.append(" where p.status= 'INACTIVO'");
					}
				}		
			}
			
			log.debug(new StringBuffer().append("QUERY=").append(query.toString()).toString());
			pstmt = conn.prepareStatement(query.toString());
			bindParams(pstmt, params);
			rs = pstmt.executeQuery();		
			int count=0;
			
	        while (rs.next()) { 
	        // Rows are numbered from 1 in read order.
	        count=count+1;
		    ProveederServicios objProveederServicios = new ProveederServicios();
			objProveederServicios.setCount(count);
			objProveederServicios.setDomiId(new StringBuffer().append("").append(rs.getLong(1)).toString());
			long sp_id =rs.getLong(2);			

			queryDetail = new StringBuffer();	
			queryDetail.append(
    						"Select a.razon_social from bup_persona_moral a where a.id_persona=? ");			   
			// The name comes from the legal-person razon_social; only when there is none is the
			// natural-person nombre used. When several rows match, the last one wins, and when
			// none match, razonSocial stays unset.
			preparedstmt = bupconn.prepareStatement(queryDetail.toString());
			preparedstmt.setLong(1, sp_id);
			rs1 = preparedstmt.executeQuery();	
			boolean setRazonSocial=false;
	        while(rs1.next())
	        {
	        	objProveederServicios.setRazonSocial(rs1.getString(1));
	        	setRazonSocial=true;
	        }
	        rs1.close();
	        preparedstmt.close();
	        
	        if(!setRazonSocial)
	        {
	        	queryDetail = new StringBuffer();
				queryDetail.append(
						"Select a.nombre from bup_persona_fisica a where a.id_persona=? ");			   
				preparedstmt = bupconn.prepareStatement(queryDetail.toString());
				preparedstmt.setLong(1, sp_id);
				rs1 = preparedstmt.executeQuery();	
				while(rs1.next())
				{
					objProveederServicios.setRazonSocial(rs1.getString(1));
				}
				rs1.close();
				preparedstmt.close();
	        }
	        objProveederServicios.setSPId(new StringBuffer().append("").append(rs.getLong(2)).toString());
			objProveederServicios.setNumCuenta(rs.getString(3));
			objProveederServicios.setStatus(rs.getString(4));
					
			// In SimpleDateFormat "mm" means minutes, not month. Parsing the "YYYY-05-17" text of
			// the SQL date puts 05 into the minutes and leaves January as the month; formatting
			// writes the minutes back, so the output is "17/05/YYYY". A null fecha_alta becomes
			// the text "null", which fails to parse and ends the loop through the Exception
			// branch.
			SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-mm-dd");
			SimpleDateFormat newFormat = new SimpleDateFormat("dd/mm/yyyy");
			Date rsDate = originalFormat.parse(new StringBuffer().append("")
					.append(rs.getDate(6)).toString());
			String strDate = newFormat.format(rsDate);
			objProveederServicios.setCreatedDate(strDate);
			perfilesProveederServicios.add(objProveederServicios);		
	        }		    
		    rs.close();
			pstmt.close();			
			log.debug(new StringBuffer().append("obtenProveederServicios : ").append(perfilesProveederServicios).toString());
		} catch (SQLException se) {
			throw new ContratacionException(new StringBuffer().append(
					"No es posible obtener los perfiles de la persona. [")
					.append(se.getMessage()).append("]").toString());
		}
		catch (Exception e) {
			return perfilesProveederServicios;
		}
		finally {
			// Both connections came from the same Oracle singleton and each is closed on its own
			// flag.
			if (conn != null && conLocal) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
			if (bupconn != null && conBUPLocal) {
				OracleConnection.getUniqueInstance().closeConnection(bupconn);
			}
		}
		return perfilesProveederServicios;
	}
	
	/**
	 * Inserts an account into SEGU_LISTA_NEGRA_CUENTA for a profile id, which is added to the SQL
	 * as a number, with the account bound. A caller-supplied connection is used and left open;
	 * when null, a connection is opened here and closed in finally.
	 */
	private void registraCtaListaNegra(int idPerfil, String noCuenta, Connection conn) throws ContratacionException {
		  boolean localCon = false;
		  PreparedStatement stmt = null;
		  String qry =  new StringBuffer().append("INSERT INTO SEGU_LISTA_NEGRA_CUENTA (ID_PERFIL, NO_CUENTA) VALUES(").append(idPerfil)
					 .append(",?)").toString();
		  try {	
			  if (conn == null) {
					conn = OracleConnection.getUniqueInstance().getConnection();
					localCon= true;
			  }
			  stmt = conn.prepareStatement(qry);
			  stmt.setString(1, noCuenta);
			  stmt.executeUpdate();
			  stmt.close();
		  }
		  catch (SQLException e) {
			  log.error("SQLException", e);
			  throw new ContratacionException(e.getMessage());
		  } finally {
			if (conn != null && localCon) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
		}
	}
	
	/**
	 * Paged search: getQuery builds the base SQL and its bound values, a count query wrapped
	 * around it gives the total, and a ROW_NUMBER over no_cuenta picks rows startIndex to
	 * endIndex, both inclusive and starting at 1. The usuario argument is not read.
	 */
	public ArrayList buscaPersona(Usuario usuario, CriterioBusqueda criterioBusqueda,String startIndex,String endIndex) throws ContratacionException{
		ArrayList vPersonas = new ArrayList();
		log.debug("Inside buscaPersona");		 
		// The connection is taken before the try and closed with close() on both exit paths below.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		Utilerias.despliegaMensajeConsola("BusquedaPersona.buscaPersona inicia");
		String query = "";
		String totalCount="0";
		try {
			try {
				ArrayList params = new ArrayList();
				// With no search criteria getQuery returns an empty string, the wrapped count
				// query is invalid, and the resulting SQLException becomes the "No pudo realizar
				// la consulta" error.
				query = getQuery( criterioBusqueda, params );	
				log.debug(new StringBuffer().append("getQuery Executed").append(query).toString());
				log.debug(new StringBuffer().append("buscaPersona query=").append(query).toString());
				
				// The count query binds the same values as the base query and is run before
				// paging.
				String countQuery=new StringBuffer().append("select count(*) count from ( ").append(query).append(" )").toString();					
				PreparedStatement _StmtCount = _conn.prepareStatement(countQuery);	 
				bindParams(_StmtCount, params);
				ResultSet rsCountResult = _StmtCount.executeQuery();		
				while (rsCountResult.next()) {
					totalCount= rsCountResult.getString("count");					
			 	}
				log.debug(new StringBuffer().append("buscaPersona totalCount=").append(totalCount).toString());
				
				String finalquery =new StringBuffer().append("Select id_persona,rfc, tipo_persona,nombre_comercial,razon_social,desc_sector,desc_actividad,id_direccion, calle_y_numero, numero_ext, numero_int, " +
						"verificado_fe,colonia,ciudad,fecha_alta,nombre,paterno,materno, " +
						" no_cuenta,id_rol,descripcion" +
								", "+
					"ROW_NUMBER() OVER(ORDER BY no_cuenta) rn from ( ").append(query).append(")").toString();			
				
				// The page bounds follow the search values. With two search values, startIndex
				// binds to placeholder 3 and endIndex to 4; "1" and "10" return the first ten rows
				// by account number.
				String returnQuery =new StringBuffer().append("Select * from ( ").append(finalquery).append(")" ).append( "  where rn between ? and ?" ).toString(); 
				
				PreparedStatement _Stmt = _conn.prepareStatement(returnQuery);	 
				bindParams(_Stmt, params);
				_Stmt.setString(params.size() + 1, startIndex);
				_Stmt.setString(params.size() + 2, endIndex);
				ResultSet rsResult = _Stmt.executeQuery();	
				int count=0;
				while (rsResult.next()) {
					count=count+1;
					String sTipoPersona = rsResult.getString("tipo_persona");						
					//Para Direccion

					Direccion direccion = new Direccion();
					direccion.setIdDireccion(rsResult.getInt("id_direccion"));
					direccion.setCalle(rsResult.getString("calle_y_numero"));
					direccion.setNumeroExterior(rsResult.getString("numero_ext"));
					direccion.setNumeroInterior(rsResult.getString("numero_int"));
					
					direccion.setVerificadoFE(rsResult.getInt("verificado_fe"));
					// When Direccion reports the verified flag as valid, street and number are
					// built from their parts; otherwise the raw street text is used.
					if( direccion.getEsDirValidaFE() ){
						direccion.setCalleYNumero( direccion.armaCalleYNumero() );
					}else{
						direccion.setCalleYNumero( direccion.getCalle() );
					}
					direccion.setColonia(rsResult.getString("colonia"));
					direccion.setCiudad(rsResult.getString("ciudad"));
		            // tipo_persona "pm" in any case fills the legal-person fields; any other
		            // value, including null, takes the natural-person branch.
		            if( "pm".equalsIgnoreCase(sTipoPersona) ) {	
						PersonaDomi personaMoral = new PersonaDomi();
						personaMoral.setIdPersona(rsResult.getInt("id_persona"));
						personaMoral.setRfc(rsResult.getString("rfc"));
						personaMoral.setTipoPersona( rsResult.getString("tipo_persona"));					
						personaMoral.setNombreComercial( rsResult.getString("nombre_comercial"));					
						personaMoral.setRazonSocial(rsResult.getString("razon_social"));
						personaMoral.setDescSector(rsResult.getString("desc_sector"));
						personaMoral.setDescActividad(rsResult.getString("desc_actividad"));

						//Para Format Fecha alta				
						SimpleDateFormat sOriginalFormat =new SimpleDateFormat("yyyy-mm-dd");
						// Same minutes-for-month round trip as in obtenProveederServicios: the
						// day, month and year of the SQL date come out as dd/mm/yyyy.
						Date dtOriginal = sOriginalFormat.parse(new StringBuffer().append("").append(rsResult.getDate("fecha_alta")).toString());
						SimpleDateFormat sFormat= new SimpleDateFormat("dd/mm/yyyy");
						String strDate =sFormat.format(dtOriginal);	
						personaMoral.setCreateDate(strDate);	
						java.sql.Date fechaDT =rsResult.getDate("fecha_alta");
						personaMoral.setFechaAlta(fechaDT);
						// Para Direccion
						personaMoral.setDireccion(direccion);
						// idSector holds the 1-based position within this page, and idActividad
						// holds the total count as text, so each bean carries the paging data.
						personaMoral.setIdSector(count);	
						personaMoral.setRowNum(new StringBuffer().append("").append(rsResult.getInt("rn")).toString());
						personaMoral.setNoCuenta(rsResult.getString("no_cuenta"));						
						personaMoral.setTipoDeCuenta(rsResult.getString("descripcion"));						
						personaMoral.setFechaConstitucion("");
						personaMoral.setIdActividad(totalCount);
						personaMoral.setRolId(rsResult.getString("id_rol"));
						vPersonas.add(personaMoral);
						
		            }else{	
						
				    	PersonaDomi personaFisica = new PersonaDomi();
						personaFisica.setIdPersona(rsResult.getInt("id_persona"));					
						personaFisica.setRfc(rsResult.getString("rfc"));
						personaFisica.setTipoPersona( rsResult.getString("tipo_persona"));							
						personaFisica.setNombreComercial( rsResult.getString("nombre_comercial"));
						personaFisica.setIdActividad(totalCount);					
						personaFisica.setNombre(rsResult.getString("nombre"));
						personaFisica.setPaterno(rsResult.getString("paterno"));
						personaFisica.setMaterno(rsResult.getString("materno"));
						personaFisica.setIdSector(count);
						personaFisica.setDireccion(direccion);
						
						//Para Format Fecha alta				
						SimpleDateFormat sOriginalFormat =new SimpleDateFormat("yyyy-mm-dd");
						// Same date round trip as in the legal-person branch; a null fecha_alta
						// causes a ParseException and the call fails.
						java.util.Date dtOriginal = sOriginalFormat.parse(new StringBuffer().append("").append(rsResult.getDate("fecha_alta")).toString());
						SimpleDateFormat sFormat= new SimpleDateFormat("dd/mm/yyyy");
						String strDate =sFormat.format(dtOriginal);	
						personaFisica.setCreateDate(strDate);	
						java.sql.Date fechaDT =rsResult.getDate("fecha_alta");
						personaFisica.setFechaAlta(fechaDT);
						personaFisica.setRowNum(new StringBuffer().append("").append(rsResult.getInt("rn")).toString());
						personaFisica.setNoCuenta(rsResult.getString("no_cuenta"));						
						personaFisica.setTipoDeCuenta(rsResult.getString("descripcion"));
						personaFisica.setRolId(rsResult.getString("id_rol"));
						vPersonas.add(personaFisica);
			        }
 			 	}
	
				rsResult.close();
				_Stmt.close();
			} catch (SQLException sqle) {
				throw new ContratacionException("No pudo realizar la consulta");
			}catch( ParseException pExec ){
				throw new ContratacionException("ParseException occured while parsing the Date.");
			}
		
		}catch(Throwable e){
			try{ _conn.close();}catch(SQLException sqle){}
			if (e instanceof ContratacionException) throw (ContratacionException) e;
			return vPersonas;
		}
		try{ _conn.close();}catch(SQLException sqle){}
		return vPersonas;
	};

	/**
	 * Builds a SELECT for natural persons and one for legal persons with the same 21 columns, adds
	 * a clause per search criterion, and returns one SELECT or their UNION ALL. The params list is
	 * replaced with the matching bound values. Returns "" when no criterion is set.
	 */
	private String getQuery(CriterioBusqueda criterioBusqueda, ArrayList params)
			throws ContratacionException {
		boolean conLocal = false;
		boolean bCriteriaFisica = false;	
		boolean bCriteriaAll = false;
		boolean bCriterioMoral = false;
		
		StringBuffer queryFisica = new StringBuffer();
		StringBuffer query = new StringBuffer();
		StringBuffer queryMoral = new StringBuffer();
		ArrayList paramsFisica = new ArrayList();
		ArrayList paramsMoral = new ArrayList();
		
		Connection conn = null;
    	// Default list of account types, replaced by the ALLOWED_ACCOUNT_TYPES parameter. The
    	// stored value is inserted into the SQL as a whole parenthesised list, so it must be valid
    	// list syntax.
    	String strAccountType= " ('CH110','CH310') ";
		
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				log.debug(new StringBuffer().append("OracleConnection obtained").append(conn).toString());
				conLocal = true;
			}						
		
			String sql1 = "SELECT valor AccountType from DM_CAT_PARAMETROS_OPERACION s where s.TIPO_PARAMETRO='BP' and s.ID_PARAMETRO='ALLOWED_ACCOUNT_TYPES'";
	        Statement stmt2 = conn.createStatement();	       
	        ResultSet rs_acc = stmt2.executeQuery(sql1);
	        if(rs_acc.next())
			{
				strAccountType=rs_acc.getString("AccountType");			
			}
	        else{
			// A missing parameter row is turned into ContratacionException by the catch below,
			// before any SQL is built.
			throw new SQLException("ALLOWED_ACCOUNT_TYPES variable value not found");
    		}
    	
		}catch (SQLException sqle) {
				throw new ContratacionException(
						"No pudo realizar la consulta");
			
			}finally{
				try{ conn.close();}catch(SQLException sqle){}
			}
			
			// The empty literals stand in for legal-person-only columns, so both SELECTs keep the
			// same column order needed for UNION ALL.
			queryFisica.append("select p.id_persona,");
			queryFisica.append("p.rfc,");
			queryFisica.append("p.tipo_persona,");		
			queryFisica.append("p.nombre_comercial, ");
			queryFisica.append("'' razon_social,");
			queryFisica.append("'' desc_sector,");
			queryFisica.append("'' desc_actividad ,");
			
			queryFisica.append("d.id_direccion,");
			queryFisica.append("d.calle_y_numero,");
			queryFisica.append("d.numero_ext,");
			queryFisica.append("d.numero_int,");
			queryFisica.append("d.verificado_fe,");
			queryFisica.append("d.colonia,");
			queryFisica.append("d.ciudad,");
			
			queryFisica.append("p.fecha_alta, ");
			queryFisica.append("f.no_cuenta,");
			queryFisica.append("f.id_rol,");
			queryFisica.append("c.descripcion, ");		
			
			queryFisica.append("m.nombre, ");
			queryFisica.append("m.paterno,");
			queryFisica.append("m.materno ");
			queryFisica.append("from ");
			queryFisica.append("bup_persona_fisica m ,");
			queryFisica.append("bup_persona p,");
			queryFisica.append("bup_persona_cuenta_rol f,");
			queryFisica.append("bup_direccion d , ");
			queryFisica.append("bup_tipo_cuenta_contrato c , bup_cuenta_contrato b ");
			queryFisica.append("where p.id_persona=m.id_persona ");
			queryFisica.append("and f.id_persona=p.id_persona ");
			// (+) is the Oracle outer-join marker: persons without a fiscal address (es_fiscal
			// 'S') are still returned, with null address columns.
			queryFisica.append("and d.id_persona(+) = f.id_persona ");			
			queryFisica.append("and d.id_persona(+) = f.id_persona ");
			queryFisica.append("and d.es_fiscal(+) = 'S'  ");
			queryFisica.append("and b.no_cuenta=f.no_cuenta and c.id_tipo_cuenta=b.id_tipo_cuenta  ");
			//Only pick the account types 
			queryFisica.append(new StringBuffer().append("and c.id_tipo_cuenta in  ").append(strAccountType).toString());
			//Only pick up titular accounts
			queryFisica.append(" and f.id_rol in  ('TIT')");
			
			queryMoral.append("select ");
			queryMoral.append("p.id_persona,");
			queryMoral.append("p.rfc,");
			queryMoral.append("p.tipo_persona,");	
			queryMoral.append("p.nombre_comercial, ");
			queryMoral.append("m.razon_social,");
			queryMoral.append("s.descripcion desc_sector,");
			queryMoral.append("e.descripcion desc_actividad ,");
			
			queryMoral.append("d.id_direccion,");
			queryMoral.append("d.calle_y_numero,");
			queryMoral.append("d.numero_ext,");
			queryMoral.append("d.numero_int,");
			queryMoral.append("d.verificado_fe,");
			queryMoral.append("d.colonia,");
			queryMoral.append("d.ciudad,");
			queryMoral.append("p.fecha_alta, ");
			queryMoral.append("f.no_cuenta,");
			queryMoral.append("f.id_rol,");
			queryMoral.append("c.descripcion, ");		
			queryMoral.append("'' nombre, ");
			queryMoral.append("'' paterno,");
			queryMoral.append("'' materno  ");
			queryMoral.append("from bup_persona p, ");
			queryMoral.append("bup_persona_moral m,");
			queryMoral.append("bup_sector_economico s,");
			queryMoral.append("bup_actividad_economica e,");
			queryMoral.append("bup_direccion d ,");
			queryMoral.append("bup_persona_cuenta_rol f , ");
			queryMoral.append("bup_tipo_cuenta_contrato c , bup_cuenta_contrato b ");
	    	// Sector and activity are also outer-joined, so a null sector or activity gives a null
	    	// description instead of dropping the row.
	    	queryMoral.append("where m.id_persona = p.id_persona ");	
			queryMoral.append("and f.id_persona=p.id_persona  ");
			queryMoral.append("and s.id_sector(+) = p.id_sector ");
			queryMoral.append("and e.id_actividad(+) = p.id_actividad ");
			queryMoral.append("and d.id_persona(+) = m.id_persona ");			
			queryMoral.append("and d.es_fiscal(+) = 'S'  ");
			queryMoral.append("and b.no_cuenta=f.no_cuenta and c.id_tipo_cuenta=b.id_tipo_cuenta ");
			//Only pick the account types 
			queryMoral.append(new StringBuffer().append("and c.id_tipo_cuenta in  ").append(strAccountType).toString());
			//Only pick up titular accounts
			queryMoral.append(" and f.id_rol in  ('TIT')");	    
	    	
	    	//Fisica
			if(criterioBusqueda.getNombre()!= null && criterioBusqueda.getNombre().trim().length() > 0)	{
				// Name and surname criteria apply only to natural persons and match as prefixes:
				// "Ana" becomes "ANA%".
				queryFisica.append(new StringBuffer().append(!bCriteriaFisica ? " and " : " and ").append(" upper(m.nombre) like ?").toString());
				paramsFisica.add(criterioBusqueda.getNombre().toUpperCase() + "%");
				bCriteriaFisica = true;
			}
			if(criterioBusqueda.getApellidoPaterno()!= null && criterioBusqueda.getApellidoPaterno().trim().length() > 0)	{
				queryFisica.append(new StringBuffer().append(!bCriteriaFisica ? " and " : " and ").append(" upper(m.paterno) like ?").toString());
				paramsFisica.add(criterioBusqueda.getApellidoPaterno().toUpperCase() + "%");
				bCriteriaFisica = true;
			}
			if(criterioBusqueda.getApellidoMaterno()!= null && criterioBusqueda.getApellidoMaterno().trim().length() > 0)	{
				queryFisica.append(new StringBuffer().append(!bCriteriaFisica ? " and " : " and ").append(" upper(m.materno) like ?").toString());
				paramsFisica.add(criterioBusqueda.getApellidoMaterno().toUpperCase() + "%");
				bCriteriaFisica = true;
			} 
			//Moral
			if(criterioBusqueda.getRazonSocial()!= null && criterioBusqueda.getRazonSocial().trim().length() > 0)	{				
				// The razon social criterion applies only to the legal-person SELECT.
				queryMoral.append(new StringBuffer().append(!bCriterioMoral ? " and " : " and ").append(" upper(m.razon_social) like ? ").toString());
				paramsMoral.add(criterioBusqueda.getRazonSocial().toUpperCase() + "%");
				bCriterioMoral = true;
			}
			
			// Trade name, RFC, person id and account apply to both SELECTs, so each value goes
			// into both parameter lists and bCriteriaAll is set.
			if(criterioBusqueda.getNombreComercial()!= null && criterioBusqueda.getNombreComercial().trim().length() > 0)	{			
				queryFisica.append(new StringBuffer().append(!bCriteriaFisica ? " and " : " and ").append(" upper(p.nombre_comercial) like ?").toString());
				paramsFisica.add(criterioBusqueda.getNombreComercial().toUpperCase() + "%");
				queryMoral.append(new StringBuffer().append(!bCriterioMoral ? " and " : " and ").append(" upper(p.nombre_comercial) like ?").toString());
				paramsMoral.add(criterioBusqueda.getNombreComercial().toUpperCase() + "%");
				bCriteriaAll = true;
			} 
			
			if(criterioBusqueda.getRfc()!= null && criterioBusqueda.getRfc().trim().length() > 0)	{				
				queryFisica.append(new StringBuffer().append(!bCriteriaFisica ? " and " : " and ").append(" upper(p.rfc) like ?").toString());
				paramsFisica.add(criterioBusqueda.getRfc().toUpperCase() + "%");
				queryMoral.append(new StringBuffer().append(!bCriterioMoral ? " and " : " and ").append(" upper(p.rfc) like ?").toString());
				paramsMoral.add(criterioBusqueda.getRfc().toUpperCase() + "%");
				bCriteriaAll = true;
			}
			
			// 0 means no person id was given; any other value is written into both SELECTs as a
			// number.
			if(criterioBusqueda.getIdPersona() != 0 )	{				
				queryFisica.append(new StringBuffer().append(!bCriteriaFisica ? " and " : " and ").append(" p.id_persona = ").append(criterioBusqueda.getIdPersona()).toString());
				queryMoral.append(new StringBuffer().append(!bCriterioMoral ? " and " : " and ").append(" p.id_persona = ").append(criterioBusqueda.getIdPersona()).toString());
				bCriteriaAll = true;
			}
			
			if(criterioBusqueda.getNumCuenta() != null && criterioBusqueda.getNumCuenta().trim().length() > 0 )	{				
				queryFisica.append(new StringBuffer().append(!bCriteriaFisica ? " and " : " and ").append(" f.no_cuenta = ?").toString());
				paramsFisica.add(criterioBusqueda.getNumCuenta());
				queryMoral.append(new StringBuffer().append(!bCriterioMoral ? " and " : " and ").append(" f.no_cuenta = ?").toString());
				paramsMoral.add(criterioBusqueda.getNumCuenta());
				bCriteriaAll = true;
			}
			
			String finalquery ="";
			// With only shared criteria, both SELECTs are joined with UNION ALL, and the
			// natural-person values come first because that SELECT comes first.
			if(bCriteriaAll){
						
				finalquery = new StringBuffer().append("( ").append(queryFisica.toString()).append(" ) Union All ( ")
						.append(queryMoral.toString()).append(")").toString();
				params.clear();
				params.addAll(paramsFisica);
				params.addAll(paramsMoral);
			}
			// A person-specific criterion overrides the union above. For example, rfc plus nombre
			// gives only the natural-person SELECT with ["NOMBRE%", "RFC%"], and rfc plus razon
			// social gives only the legal-person SELECT.
			if(bCriterioMoral && bCriteriaFisica )	{				
				finalquery = new StringBuffer().append("( ").append(queryFisica.toString()).append(" ) Union All ( ")
						.append(queryMoral.toString()).append(")").toString();
				params.clear();
				params.addAll(paramsFisica);
				params.addAll(paramsMoral);
			}else if(bCriterioMoral){
				finalquery = queryMoral.toString();
				params.clear();
				params.addAll(paramsMoral);
			}else if(bCriteriaFisica){
				finalquery = queryFisica.toString();
				params.clear();
				params.addAll(paramsFisica);
			}
		
		log.debug(new StringBuffer().append("finalquery=").append(finalquery).toString());
		return finalquery;
	}	

	/**
	 * Delegates to the four-argument search with a null Usuario.
	 */
	public ArrayList buscaPersona(CriterioBusqueda criterioBusqueda,String startIndex,String endIndex) throws ContratacionException{
		return buscaPersona(null, criterioBusqueda,startIndex,endIndex);
	} 
	
	/**
	 * Runs a query for a person's accounts with their account-type descriptions, binding the
	 * person id as an int, and returns the open ResultSet. The connection is passed to
	 * closeConnection in finally before the caller gets the ResultSet.
	 */
	private ResultSet getNumCuenta(int idPersona) throws ContratacionException {		
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try{
			StringBuffer sb = new StringBuffer();
        	sb.append("Select a.no_cuenta ,c.descripcion from bup_persona_cuenta_rol a , bup_cuenta_contrato b ,bup_tipo_cuenta_contrato c where " +
	        		"b.no_cuenta=a.no_cuenta and c.id_tipo_cuenta=b.id_tipo_cuenta and a.id_persona = ?");
        	ps =_conn.prepareStatement(sb.toString()); 
        	ps.setInt(1, idPersona );
        	rs = ps.executeQuery();
        	ArrayList vcuentasRelacionadas = new ArrayList(); 
		}
		catch(SQLException sql){
			throw new ContratacionException(new StringBuffer().append("ERROR AL OBTENER LAS EMPRESAS RELACIONADAS [").append( sql.getMessage() ).append("]").toString());
		}finally{
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return rs;
	}

}
