/*
 * Records the document file of a customer account in Oracle tables. There is one header row per
 * account in bup_expediente, plus rows for person documents, account-contract documents and
 * addresses, driven by active checklist rows. Every method that touches the database borrows a
 * connection from the OracleConnection singleton and returns it in its finally block. The private
 * helpers existeExpediente, registraExpediente and obtieneCheckList work on the caller's
 * connection and never close it. Lookups of addresses, persons, products and catalogs go through
 * remote session beans that are created on create or activate and dropped on passivate or remove.
 * SQL and remote failures reach callers as ContratacionException carrying the underlying message.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CheckList;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Expediente;
import com.lormenia.bean.bup.ExpedienteCuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Keeps remote references to five session beans as instance fields. They are filled in ejbCreate
 * and ejbActivate and set to null in ejbPassivate and ejbRemove, so business methods that use them
 * depend on the bean being in the active state.
 */
public class RegistroExpedienteSessionBean extends GenericSessionBean implements javax.ejb.SessionBean, RegistroExpedienteSession_rh0sds_Intf {
	
	/**
	 * Five remote references, each created from its home interface. They are not serializable
	 * state worth keeping, which is why passivation discards them and activation rebuilds them.
	 */
	private OperacionBitacoraSession operacionBitacoraBean;
	private ConsultaDireccionesPersonaSession consultaDireccionesBean;
	private BusquedaPersonaSession busquedaPersonaBean;
	private ConsultaProductosPersonaSession consultaProductosPersonaBean;
	private ConsultaCatalogosSession consultaCatBean;

	
	/**
	 * Shared by all instances under the category "moc". It is used for debug traces of document
	 * ids in registraCompletoExpedientePersona and for the remote error in
	 * obtieneSituacionExpedienteCta.
	 */
	private static Log log = LogFactory.getLog("moc");
	public RegistroExpedienteSessionBean() {
	}
	
	/**
	 * Looks up each home by its JNDI name and calls create() on it, in a fixed order. The first
	 * failure aborts the rest, and only its message is carried into the CreateException.
	 */
	public void ejbCreate() throws javax.ejb.CreateException {
		try {
			Context ic = new InitialContext();
			// hace lookup al operacionBitacoraBean
			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome)ic.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();
			
			ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome)ic.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDireccionesBean = consultaDireccionesHome.create();	
			
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome)ic.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();	
			
			ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome)ic.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProductosPersonaBean = consultaProductosPersonaHome.create();
			
			ConsultaCatalogosSessionHome consultaCatHome = (ConsultaCatalogosSessionHome)ic.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
			consultaCatBean = consultaCatHome.create();
		} catch (Exception exc) {
			throw new javax.ejb.CreateException(exc.getMessage());
		}
	}
	
	/**
	 * Repeats the same five lookups as ejbCreate because ejbPassivate nulled every reference. A
	 * failure here surfaces as EJBException rather than CreateException.
	 */
	public void ejbActivate() throws javax.ejb.EJBException {
		try {
			Context ic = new InitialContext();
			//Crea una instancia del Home operacionBitacora y con ella crea un operacionBitacora.
			OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome)ic.lookup("ejb.OperacionBitacoraSessionRemoteHome");
			operacionBitacoraBean = operacionBitacoraHome.create();
			
			ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome)ic.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDireccionesBean = consultaDireccionesHome.create();
			
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome)ic.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();	
			
			ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome)ic.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProductosPersonaBean = consultaProductosPersonaHome.create();	
			
			ConsultaCatalogosSessionHome consultaCatHome = (ConsultaCatalogosSessionHome)ic.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
			consultaCatBean = consultaCatHome.create();
		} catch (Exception exc) {
			throw new javax.ejb.EJBException(exc.getMessage());
		}
	}
	
	/**
	 * Clears the remote references so nothing remote is held while passivated. ejbActivate
	 * recreates all of them.
	 */
	public void ejbPassivate() {
		operacionBitacoraBean = null;
		consultaDireccionesBean = null;
			busquedaPersonaBean = null;
		consultaProductosPersonaBean = null;
		consultaCatBean = null;
	}
	
	public void ejbRemove() {
		operacionBitacoraBean = null;
		consultaDireccionesBean = null;
			busquedaPersonaBean = null;
		consultaProductosPersonaBean = null;
		consultaCatBean = null;
	}
	
	/**
	 * Inserts at most one bup_expediente_persona row for the person and account. For roles other
	 * than BENT it first makes sure the account header exists. It then walks the person checklist
	 * (type 1, 'EP') in id_documento order and writes the first entry that qualifies. For BENT the
	 * first entry qualifies whatever its document. Otherwise the entry's id_documento must equal
	 * the requested one, ignoring case. Example: checklist D01, D02, IM2 with requested "im2"
	 * writes only the IM2 row. An empty checklist or no match inserts nothing and raises no error.
	 */
	public void registraExpedientePersona(ExpedientePersona expedientePer, Persona persona, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, 
															Usuario usuario) throws ContratacionException {
		ArrayList checkList;

		Connection con = OracleConnection.getUniqueInstance().getConnection();
		
		// Read once before the loop. A null here simply matches no checklist entry for non-BENT
		// roles.
		String documento = expedientePer.getId_documento();
		
		StringBuffer insert = new StringBuffer();
		insert.append("INSERT INTO bup_expediente_persona (id_rol, id_persona, ");
		insert.append("no_cuenta, id_documento, id_tipo_documento, status, fecha_ult_mod, usuario_ult_mod) ");
		insert.append("values (?,?,?,?,?,?,sysdate,?)");
		
		
		try {
			
			// BENT roles never create the account header here. registraCompletoExpedientePersona
			// creates it for them before calling this method.
			if (expedientePer.getId_rol().equalsIgnoreCase("BENT"))
				;//no hace nada.
			else {
				if (!existeExpediente(con, expedientePer.getNo_cuenta()))
					//registra el expediente para la cuenta indicada.
					registraExpediente(con, expedientePer.getNo_cuenta(), persona);
			}
						
			PreparedStatement ps = con.prepareStatement(insert.toString());
			
			//obtiene el check list segun el tipo de cheklist especificado
			//1) expdientes de persona. 
			//2) expedientes de cuenta-contrato.
			//3) expedientes de direccion. 
			checkList = obtieneCheckList(con, 1, filtroCheck,  cuentaContrato.getProducto().getIdTipoCuenta());
			
			CheckList check;
			for (Iterator iter = checkList.iterator(); iter.hasNext();) {
				check = (CheckList)iter.next();
				// The null check on the checklist document avoids calling equalsIgnoreCase on a
				// missing id. For BENT the role test alone selects the first row.
				if (expedientePer.getId_rol().equalsIgnoreCase("BENT") 
						|| (check.getId_documento()!=null && check.getId_documento().equalsIgnoreCase(documento)) ) {
					
					// The role comes from the checklist row. Because obtieneCheckList filters on
					// filtroCheck's role, it equals filtroCheck.getIdRol(), not necessarily
					// expedientePer's role.
					ps.setString(1, check.getId_rol());
					ps.setInt(2, expedientePer.getId_persona());
					ps.setString(3, expedientePer.getNo_cuenta());
					ps.setString(4, check.getId_documento());
					ps.setString(5, check.getId_tipo_documento());
					// Status text depends only on whether the caller marked the document as
					// included.
					ps.setString(6, expedientePer.getIncluido() ? "ENTREGADO" : "NO ENTREG");
					ps.setString(7, usuario.getIdUsuario());
					ps.executeUpdate();
					ps.clearParameters();
					// Leaving the loop after the first insert is what limits each call to a single
					// row.
					break;
				}
				
				
			}
			
			
			if (ps != null) {
				ps.close();
				ps = null;
			}
		} catch (SQLException sqle) {
			// The account number is put in the message so the failing file can be identified.
			ContratacionException ce = new ContratacionException("ERROR AL INSERTAR EL EXPEDIENTE PERSONA PARA LA CUENTA " + expedientePer.getNo_cuenta() 
																	+ ". [" + sqle.getMessage() + "]");
			throw ce;
		} finally {
			if (con != null)
				OracleConnection.getUniqueInstance().closeConnection(con);
		}
	}
	
	/**
	 * Creates the account header if missing, then inserts one bup_expediente_cuenta_contrato row
	 * per checklist entry of type 2 ('EC') for the product's account type. Every row starts as NO
	 * ENTREG whatever expedientePer says. actualizaDocumentosExpedienteCuenta is what later marks
	 * them delivered. With an empty checklist only the header step can have an effect.
	 */
	public void registraExpedienteCuenta(ExpedientePersona expedientePer, Persona persona, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, 
													Usuario usuario) throws ContratacionException {
		
		ArrayList checkList;

		Connection con = OracleConnection.getUniqueInstance().getConnection();
		
		StringBuffer insert = new StringBuffer();
		insert.append("INSERT INTO bup_expediente_cuenta_contrato (no_cuenta, id_documento, ");
		insert.append("id_tipo_documento, status, fecha_ult_mod, usuario_ult_mod) ");
		insert.append("values (?,?,?,?,sysdate,?)");
   
		
		try {
			if (!existeExpediente(con, expedientePer.getNo_cuenta()))
				//registra el expediente para la cuenta indicada.
				registraExpediente(con, expedientePer.getNo_cuenta(), persona);
			
			//obtiene el check list segun el tipo de cheklist especificado
			//1) expdientes de persona. 
			//2) expedientes de cuenta-contrato.
			//3) expedientes de direccion. 
			checkList = obtieneCheckList(con, 2, filtroCheck, cuentaContrato.getProducto().getIdTipoCuenta());
			// The statement is prepared once and re-bound for each checklist entry.
			// clearParameters between rows keeps values from leaking into the next insert.
			PreparedStatement ps = con.prepareStatement(insert.toString());
			
			CheckList check;
			for (Iterator iter = checkList.iterator(); iter.hasNext();) {
				check = (CheckList)iter.next();
				ps.setString(1, expedientePer.getNo_cuenta());
				ps.setString(2, check.getId_documento());
				ps.setString(3, check.getId_tipo_documento());
				// Fixed initial status. The included flag of the caller is not consulted here.
				ps.setString(4, "NO ENTREG");
				ps.setString(5, usuario.getIdUsuario());
				ps.executeUpdate();
				ps.clearParameters();
			}
			
			if (ps != null) {
				ps.close();
				ps = null;
			}
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL INSERTAR EL EXPEDIENTE CUENTA CONTRATO PARA LA CUENTA " + expedientePer.getNo_cuenta() 
																	+ ". [" + sqle.getMessage() + "]");
			throw ce;
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(con);
		}
	}
	
	/**
	 * Records a delivered proof-of-address row for the account. It uses the person's own address
	 * when that address is flagged fiscal with "S". Otherwise it asks the address bean for the
	 * person's principal address. Example: an address with esFiscal "N" and id 57 leaves
	 * idDireccion at 0, so the remote lookup decides. If that also returns 0, nothing is inserted
	 * and no error is raised.
	 */
	public void registraExpedienteDireccion(ExpedientePersona expedientePer, Persona persona, Usuario usuario) throws ContratacionException {
		Connection con = OracleConnection.getUniqueInstance().getConnection();
		
		StringBuffer insert = new StringBuffer();
		insert.append("INSERT INTO bup_expediente_persona_dir (no_cuenta, id_direccion, ");
		insert.append("status, fecha_ult_mod, usuario_ult_mod) ");
		insert.append("values (?,?,?,sysdate,?)");
		
		try {
			if (!existeExpediente(con, expedientePer.getNo_cuenta()))
				//registra el expediente para la cuenta indicada.
				registraExpediente(con, expedientePer.getNo_cuenta(), persona);
			
			int idDireccion = 0;
			// Both null checks guard the chained getters. The comparison with "S" is
			// case-sensitive.
			if ((persona.getDireccion() != null) && (persona.getDireccion().getEsFiscal() != null)) {
				if ((persona.getDireccion().getEsFiscal().equals("S")))
					idDireccion = persona.getDireccion().getIdDireccion();
			}
			
			// Also falls back to the remote lookup when a fiscal address carries an id of zero or
			// less.
			if (idDireccion <= 0)
				idDireccion = consultaDireccionesBean.obtenIdDireccionPrincipalParaPersona(usuario, persona.getIdPersona());
			
			// Only positive ids are written. A non-positive result from the remote bean skips the
			// insert silently.
			if (idDireccion > 0) {
				PreparedStatement ps = con.prepareStatement(insert.toString());
				
				ps.setString(1, expedientePer.getNo_cuenta());
				ps.setInt(2, idDireccion);
				ps.setString(3, "ENTREGADO");
				ps.setString(4, usuario.getIdUsuario());
				ps.executeUpdate();
				ps.close();
			}
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL INSERTAR EL EXPEDIENTE DIRECCION PARA LA CUENTA " + expedientePer.getNo_cuenta() 
																	+ ". [" + sqle.getMessage() + "]");
			throw ce;
		} catch(RemoteException re){
			ContratacionException ce = new ContratacionException("ERROR AL OBTENER EL ID DE LA DIRECCION PARA EL ID DE PERSONA " + persona.getIdPersona() 
			+ " [" + re.getMessage() + "]");
			throw ce;
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(con);
		}
	}
	
	/**
	 * Counts header rows for the account and returns true when the count is above zero. COUNT(*)
	 * yields one row, so the loop runs once. If it ever yielded none, the result would stay false.
	 * Runs on the caller's connection, which stays open.
	 */
	private boolean existeExpediente(Connection con, String noCuenta) throws ContratacionException {
		
		int existe=0;
		
		StringBuffer consultaExpediente = new StringBuffer();
		consultaExpediente.append("SELECT COUNT(*) FROM bup_expediente WHERE no_cuenta = ?");
		
		try {
			PreparedStatement ps = con.prepareStatement(consultaExpediente.toString());
			ps.setString(1, noCuenta);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				existe = rs.getInt(1);
			}

			if (rs!=null) {
				rs.close();
				rs = null;
			}
			
			if (ps != null) {
				ps.close();
				ps = null;
			}
			
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL VERIFICAR LA EXISTENCIA DEL EXPEDIENTE [" + sqle.getMessage() + "]");
			throw ce;
		}
		
		return (existe > 0);
	}
	
	/**
	 * Inserts the account header with capture date sysdate and status 'Incompleto'. The expiry
	 * date is set only for a physical person flagged as politically exposed: it is that person's
	 * exposure registration date plus one calendar year. Every other person, including any legal
	 * entity, gets a NULL expiry.
	 */
	private void registraExpediente(Connection con, String noCuenta, Persona persona) throws ContratacionException{
		StringBuffer sb = new StringBuffer();
		java.sql.Date fechaVEnc = null;
		
		sb.append("INSERT INTO bup_expediente (no_cuenta, fecha_captura, fecha_vencimiento, status) values (?,sysdate,?,'Incompleto')");
		
		if(persona instanceof PersonaFisica){
			PersonaFisica pftemp = (PersonaFisica)persona;
			if(pftemp.esPersonaPoliticamenteExpuesta()){
				Calendar fechaVencimiento = Calendar.getInstance();
				fechaVencimiento.setTimeInMillis(pftemp.getFechaRegistroPoliticamenteExpuesta().getTime());
				// Calendar.add keeps day and month where possible and clamps a day that does not
				// exist in the target year to the last day of that month.
				fechaVencimiento.add(Calendar.YEAR, 1);
				fechaVEnc = new java.sql.Date(fechaVencimiento.getTimeInMillis());
			}
		}
		try{
			PreparedStatement ps = con.prepareStatement(sb.toString());
			ps.setString(1, noCuenta);
			// Binding NULL with Types.DATE keeps the parameter typed for the driver when no expiry
			// applies.
			if(fechaVEnc!=null)
				ps.setDate(2,fechaVEnc);
			else
				ps.setNull(2, Types.DATE);
			ps.executeUpdate();
			if (ps != null) {
				ps.close();
				ps = null;
			}
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL REGISTRAR EL EXPEDIENTE PARA LA CUENTA " + noCuenta 
			+ ". [" + sqle.getMessage() + "]");
			throw ce;
		}
	}
	
	/**
	 * Returns the active checklist rows for the company, role, person type and institution in
	 * filtroCheck. Each row is joined to its document through the document type and restricted to
	 * products linked to account type idTpoCta, ordered by id_documento. tipoCheckList picks which
	 * file the rows apply to: 1 person ('EP'), 2 account contract ('EC'), 3 address ('ED'). This
	 * class only requests types 1 and 2.
	 */
	private ArrayList obtieneCheckList(Connection con, int tipoCheckList, FiltroCheckList filtroCheck,String idTpoCta)  throws ContratacionException {
		
		
		ArrayList documentosCheckList = new ArrayList();
		
		StringBuffer consultaCheckList = new StringBuffer();
		consultaCheckList.append("SELECT a.id_empresa, b.id_documento, a.id_tipo_documento, a.id_rol, a.tipo_persona, a.id_institucion,  ");
		consultaCheckList.append("a.id_producto, a.opcional_obligatorio, a.expediente_aplica, a.status ");
		consultaCheckList.append("FROM bup_check_list a, bup_documento_tmp b, bup_producto p, bup_tipo_cuenta_producto cp ");
		consultaCheckList.append("WHERE a.id_empresa = ? ");
		consultaCheckList.append("AND a.id_rol = ? ");
		consultaCheckList.append("AND a.tipo_persona = ? ");
		consultaCheckList.append("AND a.id_institucion = ? ");
		consultaCheckList.append("AND a.status = 'ACTIVO' ");
		
		// Each case adds the same document join and differs only in the expediente_aplica code.
		switch (tipoCheckList) {
			case 1: //expediente de persona.
					consultaCheckList.append("AND a.expediente_aplica = 'EP' ");
					consultaCheckList.append("AND b.id_tipo_documento = a.id_tipo_documento ");
					break;
			
			case 2: //expediente de cuenta contrato.
					consultaCheckList.append("AND a.expediente_aplica = 'EC' ");
					consultaCheckList.append("AND b.id_tipo_documento = a.id_tipo_documento ");
					break;
					
			case 3: //expediente de direccion.
					consultaCheckList.append("AND a.expediente_aplica = 'ED' ");
					consultaCheckList.append("AND b.id_tipo_documento = a.id_tipo_documento ");
					break;
		}
        // These joins tie the checklist product to the product-account-type table, so the last
        // placeholder filters by account type.
        consultaCheckList.append("AND a.ID_PRODUCTO = p.ID_PRODUCTO ");
        consultaCheckList.append("AND p.ID_PRODUCTO = cp.ID_PRODUCTO ");
        consultaCheckList.append("AND cp.ID_TIPO_CUENTA = ? ");	
		consultaCheckList.append("ORDER BY ID_DOCUMENTO");

		try {
			PreparedStatement ps =  con.prepareStatement(consultaCheckList.toString());
			ps.setInt(1, filtroCheck.getIdEmpresa());
			ps.setString(2, filtroCheck.getIdRol());
			ps.setString(3, filtroCheck.getTipoPersona());
			ps.setString(4, filtroCheck.getIdInstitucion());
            // The switch adds no placeholders, so the account type is always parameter 5, after
            // the four filter values.
            ps.setString(5, idTpoCta);
	        
			ResultSet rs = ps.executeQuery();
			CheckList check;
			// Columns are copied in select order. Only id_documento comes from the document table.
			// The rest come from the checklist row.
			while (rs.next()) {
				check = new CheckList();
				check.setId_empresa(rs.getInt(1));
				check.setId_documento(rs.getString(2));
				check.setId_tipo_documento(rs.getString(3));
				check.setId_rol(rs.getString(4));
				check.setTipo_persona(rs.getString(5));
				check.setId_institucion(rs.getString(6));
				check.setId_producto(rs.getString(7));
				check.setOpcional_obligatorio(rs.getString(8));
				check.setExpediente_aplica(rs.getString(9));
				check.setStatus(rs.getString(10));
				documentosCheckList.add(check);
			}
			if (rs!=null) {
				rs.close();
				rs = null;
			}
			
			if (ps != null) {
				ps.close();
				ps = null;
			}
			
			return documentosCheckList;
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL OBTENER EL CHECK LIST [" + sqle.getMessage() + "]");
			throw ce;
		}
	}
	
	
	public void verificaExpedienteCompleto(ExpedientePersona expedientePer, Usuario usuario)
																				throws ContratacionException{
      }
	
	/**
	 * Returns the institution id mapped to an activity. With several matching rows, the last one
	 * read wins. With none, the initial value is returned unchanged.
	 */
	public String obtieneIdInstitucionParaActividad(String idActividad) throws ContratacionException {
		
		Connection con = OracleConnection.getUniqueInstance().getConnection();
		String idInstitucion = "";
		
		StringBuffer consultaExpediente = new StringBuffer();
		consultaExpediente.append("SELECT id_institucion FROM bup_actividad_institucion WHERE id_actividad = ?");
		
		try {
			PreparedStatement ps = con.prepareStatement(consultaExpediente.toString());
			ps.setString(1, idActividad);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				idInstitucion = rs.getString(1);
			}
			
			if (rs!=null) {
				rs.close();
				rs = null;
			}
		
			if (ps != null) {
				ps.close();
				ps = null;
			}
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL VERIFICAR LA EXISTENCIA DEL EXPEDIENTE [" + sqle.getMessage() + "]");
			throw ce;
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(con);
		}
			
		return idInstitucion;
	}
	
	/**
	 * Updates status, modification date and user of existing account-contract document rows, one
	 * UPDATE per list element, keyed by document, document type and account. Each element must be
	 * an ExpedienteCuentaContrato or the cast fails. An empty list changes nothing, and elements
	 * without a matching row update zero rows without error.
	 */
	public void actualizaDocumentosExpedienteCuenta(ArrayList documentosCuenta, Usuario usuario) throws ContratacionException {
		
		Connection con = OracleConnection.getUniqueInstance().getConnection();
		String idInstitucion = "";
		
		StringBuffer consultaExpediente = new StringBuffer();
		consultaExpediente.append("UPDATE bup_expediente_cuenta_contrato SET status = ?, fecha_ult_mod = sysdate, usuario_ult_mod = ? ");
		consultaExpediente.append("WHERE id_documento = ? AND id_tipo_documento = ? AND no_cuenta = ?");
		
		try {
			PreparedStatement ps = con.prepareStatement(consultaExpediente.toString());
			ExpedienteCuentaContrato expedienteCuenta;
			for (Iterator el = documentosCuenta.iterator(); el.hasNext();) {
				expedienteCuenta = (ExpedienteCuentaContrato)el.next();
				// The same included-to-status mapping used when person documents are inserted.
				ps.setString(1, expedienteCuenta.getIncluido() ? "ENTREGADO" : "NO ENTREG");
				ps.setString(2, usuario.getIdUsuario());
				ps.setString(3, expedienteCuenta.getId_documento());
				ps.setString(4, expedienteCuenta.getId_tipo_documento());
				ps.setString(5, expedienteCuenta.getNo_cuenta());
				ps.executeUpdate();
				ps.clearParameters();
			}
			
			
			if (ps != null) {
				ps.close();
				ps = null;
			}
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL VERIFICAR LA EXISTENCIA DEL EXPEDIENTE [" + sqle.getMessage() + "]");
			throw ce;
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(con);
		}
	}
	
	/**
	 * Builds the account's full document list from the remote product bean and returns only the
	 * entries judged incomplete. Person documents are always required. Account-contract documents
	 * are required unless the account type is "CAM10". Address documents are always required. A
	 * null or empty list for any required group raises ContratacionException naming that group
	 * before any check runs. Example: tpoCta "CAM10" returns missing items from person and address
	 * documents only.
	 */
	public List obtieneSituacionExpedienteCta(String cta, String tpoCta, Persona persona, Usuario usuario)
								throws ContratacionException{	
		
		List lsDocs = null;
		List lsExpediente = new ArrayList();
		
		try{
			List documentosExpedientePersona = consultaProductosPersonaBean.obtenDocumentosExpedientePersona(cta, persona, usuario);
			if(documentosExpedientePersona==null || documentosExpedientePersona.size()<=0){
				throw new ContratacionException("No existe documentación para identificación de la persona "+persona.getIdPersona());
			}
			lsExpediente.addAll(documentosExpedientePersona);
			
			// The account type test is an exact, case-sensitive comparison.
			if(!tpoCta.equals("CAM10")){
				List documentosExpedienteCuentaContrato = consultaProductosPersonaBean.obtenDocumentosExpedienteCuentaContrato(cta, usuario);
				if(documentosExpedienteCuentaContrato==null || documentosExpedienteCuentaContrato.size()<=0){
					throw new ContratacionException("No existe documentación asociada a la Cuenta "+cta);
				}
				lsExpediente.addAll(documentosExpedienteCuentaContrato);	
			}
			
			List documentosExpedienteDireccion = consultaProductosPersonaBean.obtenDocumentosExpedienteDireccion(cta, usuario);
			if(documentosExpedienteDireccion==null || documentosExpedienteDireccion.size()<=0){
				throw new ContratacionException("No existe documentación para comprobante de Domicilio ");
			}
			lsExpediente.addAll(documentosExpedienteDireccion);
			lsDocs = verificaExpedienteCompleto(lsExpediente, persona);
			return lsDocs;
			
		}catch(RemoteException re){
			log.error(re);
			throw new ContratacionException(re.getMessage());
		}
	}
	
	private List verificaExpedienteCompleto(List documentos,Persona persona){
		boolean completo = false;
		List lsFaltantes = new ArrayList();
		
		for(Iterator i = documentos.iterator();i.hasNext();){
			completo = false;
			Expediente temp = (Expediente)i.next();
			if(temp.getExpedienteAplica().equals("EP"))
				completo = temp.getIncluido();
			else if(temp.getExpedienteAplica().equals("EC")){
				completo = temp.getIncluido();
				if(temp.getId_documento().equals("D01")){
					completo = temp.getIncluido();
				}
				else if(temp.getId_documento().equals("D04")){
					if(persona instanceof PersonaFisica)
						completo = temp.getIncluido();
				}
				else if(temp.getId_documento().equals("D05")){
					if(persona instanceof PersonaMoral)
						completo = temp.getIncluido();
				}
			}
			else if(temp.getExpedienteAplica().equals("ED")){
				// Since completo was just reset, this evaluates to getIncluido for the current
				// element alone.
				completo = completo || temp.getIncluido();
			}
			if(!completo){
				lsFaltantes.add(temp);
			}
		}
		return lsFaltantes;
	}
	
	
	
	

	/**
	 * Registers or refreshes one person document and its file row. For roles other than BENT it
	 * ensures the account header and derives the document id, number and issue date from the
	 * titular. It then fills a blank document type from the catalog bean and upserts
	 * bup_persona_documento_tmp. Finally it checks bup_expediente_persona and either inserts
	 * through registraExpedientePersona or updates through actualizaDocumentosExpedientePersona.
	 * expedientePer is modified in place, so its document id and type change for the caller too.
	 */
	public void registraCompletoExpedientePersona(ExpedientePersona expedientePer,Persona personaTit, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, 
                                                                                    Usuario usuario) throws ContratacionException { 
	// valPadre holds the count of the temporary-table check and is then overwritten by the count
	// of the file-table check.
	int  valPadre = 0;
	int insPadre = 0;
	Connection con = OracleConnection.getUniqueInstance().getConnection();   
	PreparedStatement ps;
	ResultSet rs;
	
	StringBuffer qry = new StringBuffer();

	String noDocumento=null;
	java.sql.Date fhExpedicionComprobante=null;
		log.debug("ID_DOCUMENTO ="+expedientePer.getId_documento() +  ", ID_TIPO_DOCUMENTO ="+expedientePer.getId_tipo_documento());
		try {
		if (!expedientePer.getId_rol().equalsIgnoreCase("BENT")){
			if (!existeExpediente(con, expedientePer.getNo_cuenta()))
				registraExpediente(con, expedientePer.getNo_cuenta(), personaTit);
			if(personaTit instanceof PersonaFisica){
				// A non-blank identification type on the titular is used directly. Otherwise the
				// person is reloaded by id and that record is used.
				if(((PersonaFisica)personaTit).getIdTipoIdentifica()!= null && ((PersonaFisica)personaTit).getIdTipoIdentifica().trim().length()>=1)	{
					 expedientePer.setId_documento(((PersonaFisica)personaTit).getIdTipoIdentifica()); 
					 noDocumento = ((PersonaFisica)personaTit).getNoIdentificacion();
					 // The cast succeeds only when the returned object is a java.sql.Date. The
					 // second argument selects the parsing format.
					 fhExpedicionComprobante = (java.sql.Date)Utilerias.convierteCadenaAFecha(((PersonaFisica)personaTit).getExpedicionComprobante(), 1);				
				}else{ 
					Persona personaTemp = busquedaPersonaBean.buscaPersonaPorId(usuario, personaTit.getIdPersona());
					Utilerias.despliegaMensajeConsola("RegistroExpediente.registraCompletoExpedientePersona personaTemp "+ personaTemp.getIdPersona() );
					// The reloaded person is cast to PersonaFisica, so the search must return that
					// subtype for a physical titular.
					Utilerias.despliegaMensajeConsola("RegistroExpediente.registraCompletoExpedientePersona idtipoidentifica " + ((PersonaFisica)personaTemp).getIdTipoIdentifica());
					// A reloaded person without an identification type is filed under "IM2".
					if(((PersonaFisica)personaTemp).getIdTipoIdentifica() == null)
						expedientePer.setId_documento("IM2");
					else 
						expedientePer.setId_documento(((PersonaFisica)personaTemp).getIdTipoIdentifica()); 
					noDocumento = ((PersonaFisica)personaTemp).getNoIdentificacion();
					Utilerias.despliegaMensajeConsola("RegistroExpediente.registraCompletoExpedientePersona **** noDocumento "+ noDocumento );
					 fhExpedicionComprobante = (java.sql.Date)Utilerias.convierteCadenaAFecha(((PersonaFisica)personaTemp).getExpedicionComprobante(), 1);				
				}

			}else{
				// Any titular that is not a PersonaFisica is handled as PersonaMoral, filed under
				// "PD2" with its constitution deed number and date.
				noDocumento = ((PersonaMoral)personaTit).getNoActaConstitutiva();
				expedientePer.setId_documento("PD2");
				fhExpedicionComprobante = (java.sql.Date)Utilerias.convierteCadenaAFecha(((PersonaMoral)personaTit).getFechaConstitucion(), 1);	
			}
		}else{
			// For BENT only the issue date is set, to now. The document id stays as the caller
			// sent it and the number stays null.
			fhExpedicionComprobante = new java.sql.Date(System.currentTimeMillis());
		}
			Utilerias.despliegaMensajeConsola("RegistroExpediente.registraCompletoExpedientePersona expedientePEr id_tipo documento");
			// A blank or missing document type is looked up from the document id, which must
			// already be final at this point.
			if( expedientePer.getId_tipo_documento()==null || expedientePer.getId_tipo_documento().trim().length()<1 )
				expedientePer.setId_tipo_documento( consultaCatBean.obtenIdTipoDocumento(expedientePer.getId_documento()));
	
			// A missing number is stored as "0", so the number column always receives a value.
			noDocumento = noDocumento==null?"0":noDocumento;
		
			log.debug("ID_DOCUMENTO ="+expedientePer.getId_documento() +  ", ID_TIPO_DOCUMENTO ="+expedientePer.getId_tipo_documento());
	/*
		valida la existencia del documento en bup_persona_documento_tmp: si existe se actualizan sus valores,
		si no se inserta. Despues se valida si existe en bup_expediente_persona: si existe se actualiza,
		si no se registra.
		*/
				/*1 validar en tablas tmp*/
			qry.append("select count(*) from bup_persona_documento_tmp");
			qry.append(" where id_persona = ? and id_documento = ? and id_tipo_documento = ? ");
			
			// Counting by person, document and type decides between insert and update in the
			// temporary table.
			ps = con.prepareStatement(qry.toString());
			ps.setInt(1, expedientePer.getId_persona());
			ps.setString(2, expedientePer.getId_documento());
			ps.setString(3, expedientePer.getId_tipo_documento());
			rs = ps.executeQuery();
			if(rs.next())
				valPadre = rs.getInt(1);
			rs.close();
			ps.close();
			// Both branches write the expedition date; the update branch also clears the expiry
			// date.
			if(valPadre < 1){/*no esta en tmp. se inserta*/
				qry = new StringBuffer();
				qry.append("insert into bup_persona_documento_tmp (id_persona, id_documento, id_tipo_documento, numero_documento, fecha_expedicion_doc, fecha_ult_mod, usuario_ult_mod) ");
				qry.append("values(?, ?, ?, ?, ?, sysdate, ?)");
				ps = con.prepareStatement(qry.toString());
				ps.setInt(1, expedientePer.getId_persona());
				ps.setString(2, expedientePer.getId_documento());
				ps.setString(3, expedientePer.getId_tipo_documento());
				ps.setString(4, noDocumento);
				if(fhExpedicionComprobante==null)
					ps.setNull(5,Types.DATE);
				else
					ps.setDate(5, fhExpedicionComprobante);
				ps.setString(6, usuario.getIdUsuario());
			}else{
				qry = new StringBuffer();
				qry.append("Update bup_persona_documento_tmp set numero_documento = ?, fecha_expedicion_doc = ?, fecha_expiracion_doc = ?, fecha_ult_mod = sysdate, usuario_ult_mod = ? ");
				qry.append("where id_persona = ? and id_documento = ? and id_tipo_documento = ?");
				
				ps = con.prepareStatement(qry.toString());
				ps.setString(1, noDocumento);
				if(fhExpedicionComprobante==null)
					ps.setNull(2,Types.DATE);
				else
					ps.setDate(2, fhExpedicionComprobante);
				ps.setNull(3,Types.DATE);
				ps.setString(4, usuario.getIdUsuario());
				ps.setInt(5, expedientePer.getId_persona());	
				ps.setString(6, expedientePer.getId_documento());
				ps.setString(7, expedientePer.getId_tipo_documento());
					
			}
			// Runs whichever statement the branch prepared. The insert and update bind different
			// parameter layouts.
			insPadre = ps.executeUpdate();				
			ps.close();
						
		/*2 validar en tablas padre*/
	
			qry = new StringBuffer();
			// The second check adds role and account to the key, so the same document can exist
			// for other accounts or roles.
			qry.append("select count(*) from bup_expediente_persona ");
			qry.append("where id_rol = ? and id_persona = ? and no_cuenta = ? and id_documento = ? and id_tipo_documento = ? ");
						
			ps = con.prepareStatement(qry.toString());
			ps.setString(1, expedientePer.getId_rol());
			ps.setInt(2, expedientePer.getId_persona());
			ps.setString(3, expedientePer.getNo_cuenta());
			ps.setString(4, expedientePer.getId_documento());
			ps.setString(5, expedientePer.getId_tipo_documento());
			rs = ps.executeQuery();
			if(rs.next())
				valPadre = rs.getInt(1);	
			rs.close();
			ps.close();

			if(valPadre < 1){/*no esta en padre. se registra el expediente persona*/
				// For BENT roles this is where the header gets created, because the earlier block
				// skipped them and registraExpedientePersona also skips it.
				if (!existeExpediente(con, expedientePer.getNo_cuenta()))
					registraExpediente(con, expedientePer.getNo_cuenta(), personaTit);
				// registraExpedientePersona takes its own connection and its checklist match uses
				// the document id set above. A checklist without that document inserts nothing.
				registraExpedientePersona(expedientePer,personaTit, cuentaContrato, filtroCheck, 
																					usuario);
				}
 			else{
 				// The existing row only has its status, date and user refreshed from
 				// expedientePer.
 				actualizaDocumentosExpedientePersona(expedientePer, personaTit, usuario);
				}
		} catch (SQLException e) {
			// All three failure types are printed and rethrown with just their message.
			e.printStackTrace();
            ContratacionException ce = new ContratacionException(e.getMessage());
            throw ce;
		} catch (FormatoInvalidoException e) {
			e.printStackTrace();
            ContratacionException ce = new ContratacionException(e.getMessage());
            throw ce;
		} catch (RemoteException e) {
			e.printStackTrace();
            ContratacionException ce = new ContratacionException(e.getMessage());
            throw ce;
		} finally{
            if(con != null)
                OracleConnection.getUniqueInstance().closeConnection(con);
		}
		
		}

	/**
	 * Sets status, modification date and user on the bup_expediente_persona row matching role,
	 * person, account, document and document type. For roles other than BENT it first ensures the
	 * account header exists. No matching row means nothing changes and no error is raised.
	 */
	public void actualizaDocumentosExpedientePersona(ExpedientePersona expedientePersona, Persona personaTitular, Usuario  usuario) throws ContratacionException {
		Connection con = OracleConnection.getUniqueInstance().getConnection();	
		StringBuffer insert = new StringBuffer();
		insert.append("UPDATE bup_expediente_persona set status = ?, fecha_ult_mod = sysdate, usuario_ult_mod = ? ");
		insert.append("where id_rol = ? and id_persona = ? ");
		insert.append("and no_cuenta = ? and id_documento = ? and id_tipo_documento = ? ");
		
		try {
				 
			if (!expedientePersona.getId_rol().equalsIgnoreCase("BENT")){
				if (!existeExpediente(con, expedientePersona.getNo_cuenta()))
					registraExpediente(con, expedientePersona.getNo_cuenta(), personaTitular);
			}
						
			PreparedStatement ps = con.prepareStatement(insert.toString());
			// ENTREGADO when included, NO ENTREG otherwise, matching the insert path.
			ps.setString(1, expedientePersona.getIncluido() ? "ENTREGADO" : "NO ENTREG");
			ps.setString(2, usuario.getIdUsuario());
			ps.setString(3, expedientePersona.getId_rol());
			ps.setInt(4, expedientePersona.getId_persona());
			ps.setString(5, expedientePersona.getNo_cuenta());
			ps.setString(6, expedientePersona.getId_documento());
			ps.setString(7, expedientePersona.getId_tipo_documento());
			ps.executeUpdate();
			
			if (ps != null) {
				ps.close();
				ps = null;
			}
		} catch (SQLException sqle) {
			ContratacionException ce = new ContratacionException("ERROR AL MODIFICAR EL EXPEDIENTE PERSONA PARA LA CUENTA " + expedientePersona.getNo_cuenta() 
																	+ ". [" + sqle.getMessage() + "]");
			throw ce;
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(con);
		}
	}
	
	/**
	 * Ensures the account has a delivered row for the person's current address. A person with no
	 * address returns immediately. If no row exists for this account and address id,
	 * registraExpedienteDireccion is called. That method picks the fiscal address or the remote
	 * principal address, which need not be this id. An existing row is set to ENTREGADO.
	 */
	public void registraExpedienteDireccionCuenta(ExpedientePersona expedientePer, Persona persona, Usuario usuario) throws ContratacionException {
		int inExiste=0;
		Connection con = OracleConnection.getUniqueInstance().getConnection();   
		PreparedStatement ps;
		ResultSet rs;
		
		StringBuffer insert = new StringBuffer();
		insert.append("SELECT count(*) from  bup_expediente_persona_dir  where no_cuenta = ? and id_direccion = ? ");
		
		
		
	try {
		// The return sits inside try, so the finally block still gives the connection back.
		if ( persona.getDireccion() == null ) 
		return;
	
		ps = con.prepareStatement(insert.toString());
		ps.setString(1, expedientePer.getNo_cuenta());
		ps.setInt(2, persona.getDireccion().getIdDireccion());
		
		rs = ps.executeQuery();
		if(rs.next())
			inExiste = rs.getInt(1);	
		rs.close();
		ps.close();
		
		// A count of zero means neither this account nor this address has a row yet.
		if (inExiste==0) 
			registraExpedienteDireccion(expedientePer, persona, usuario );
		else{
			/*UPDATE*/
			insert = new StringBuffer();
			// Only status, date and user change. The address id is kept as the key.
			insert.append("UPDATE bup_expediente_persona_dir set status = ?, fecha_ult_mod = sysdate, usuario_ult_mod = ? where no_cuenta = ? and id_direccion = ? ");
			
			ps = con.prepareStatement(insert.toString());
			ps.setString(1, "ENTREGADO");
			ps.setString(2, usuario.getIdUsuario());
			ps.setString(3, expedientePer.getNo_cuenta());
			ps.setInt(4, persona.getDireccion().getIdDireccion());
			ps.executeUpdate();
		}
	} catch (SQLException sqle) {
		ContratacionException ce = new ContratacionException("ERROR AL INSERTAR EL EXPEDIENTE DIRECCION PARA LA CUENTA " + expedientePer.getNo_cuenta() 
																+ ". [" + sqle.getMessage() + "]");
		throw ce;
	} finally {
		if(con != null)
		OracleConnection.getUniqueInstance().closeConnection(con);
	}
	}	
}
