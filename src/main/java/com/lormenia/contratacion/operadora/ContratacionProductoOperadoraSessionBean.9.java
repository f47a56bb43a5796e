package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.DeleteCosignerBankAccountDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that handles operator products: card account (TDC) registration,
 * update and deletion calls to the operator service, the chequera-holder name
 * update, and the BUP contract account records.
 */
public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean {

	private BrokeragehouseService conectorOperadoraBean = null;
	private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;
	private static Log log = LogFactory.getLog("moc");

	/**
	 * Registra la tarjeta de credito para el servicio de casa de bolsa
	 *
	 * @param chequeraOpe
	 * @param usuario
	 * @param conn
	 * @throws ContratacionException
	 */
	public void registraTDCAS400(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn) throws ContratacionException{
		log.debug("ContratacionProductoOperadora.registraTDCAS400 inicia");
		String desc1 = "";
		Calendar hoy = Calendar.getInstance();
		try{
			String numContSinDV = chequeraOpe.getContrato().toString();
			// Drops the last character of the contract number before parsing it as an Integer, so
			// "123457" is sent as 12345. A one-character contract leaves an empty string, and the
			// NumberFormatException from parsing it is not caught here.
			numContSinDV = numContSinDV.substring(0, numContSinDV.length()-1);
			AccountChecksDto ctaCheq = new AccountChecksDto();
			//Siempre sera un 4 para marcar que es un TDC
			chequeraOpe.setTipo(new Integer(4));
			ctaCheq.setBankCve(chequeraOpe.getCveBanco()!=null?chequeraOpe.getCveBanco():new Integer(0));
			ctaCheq.setCbAccountNo(new Integer(numContSinDV));
			ctaCheq.setConsecutive(chequeraOpe.getConsecutivo());
			// The first description is built from fixed-width fields in this order: bank key, bank
			// name, branch, bank account, and the "TC" marker. The widths are 3, 16, 11, 21 and 3,
			// which add up to 54 characters. The service receives this layout, so changing a width
			// or the order changes what it gets.
			desc1 = Utilerias.completaCadena(Utilerias.completaCadena(""+chequeraOpe.getCveBanco().intValue(), 2, '0', 1),3, ' ',0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getNombreBanco(), 16, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getSucursal(), 11, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getCuentaBanco(), 21, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena("TC", 3, ' ', 0);
			ctaCheq.setDescriptionOne(desc1);
			ctaCheq.setDescriptionTwo(chequeraOpe.getNombreTitular()!=null?chequeraOpe.getNombreTitular():"");
			// Holder key is 0 only for the "TIT" role, in any letter case. Every other role gets
			// 1, including a null role, because equalsIgnoreCase is called on the literal.
			if("TIT".equalsIgnoreCase(chequeraOpe.getIdRol()))
				ctaCheq.setHolderCve(new Integer(0));
			else
				ctaCheq.setHolderCve(new Integer(1));
			ctaCheq.setRegisterDay(new Integer(hoy.get(Calendar.DAY_OF_MONTH)));
			// Calendar.MONTH is zero-based, so 1 is added to send 1 to 12. January becomes 1.
			ctaCheq.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
			ctaCheq.setRegisterYear(new Integer(hoy.get(Calendar.YEAR)));
			ctaCheq.setType(chequeraOpe.getTipo());
			conectorOperadoraBean.OPEF_CuentaDeCheques(usuario.getTicket(),ctaCheq);
		}catch(RemoteException re){
			re.printStackTrace();
			// The service can wrap an AS400Exception inside the RemoteException. It is unwrapped
			// so the user sees the AS/400 message rather than the remote wrapper's message.
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				log.error("RemoteException", as400e);
				throw new ContratacionException("No se pudo registrar la TDC : ["+as400e.getMessage()+"]");
			} else {
				throw new ContratacionException("No se pudo registrar la TDC : ["+re.getMessage()+"]");
			}
		}catch(AS400Exception as400e) {
			as400e.printStackTrace();
			log.error("AS400Exception", as400e);
			throw new ContratacionException("No se pudo registrar la TDC : ["+as400e.getMessage()+"]");	
		}catch(SeguridadException se) {
			throw new ContratacionException("No se pudo registrar la TDC : ["+se.getMessage()+"]");			
		}		
		log.debug("ContratacionProductoOperadora.registraTDCAS400 termina");
	}
	
	/**
	 * Actualiza la tarjeta de credito por el servicio de casa de bolsa
	 * @param chequeraOpe
	 * @param usuario
	 * @param persona
	 * @throws ContratacionException
	 */
	public void modificaTDC(ChequeraOpe chequeraOpe, Usuario usuario, Persona persona) throws ContratacionException{
		log.debug("ContratacionProductoOperadora.modificaTDC inicia");
		String desc1 = "";
		Calendar hoy = Calendar.getInstance();
		try{
			AccountChecksDto ctaCheq = new AccountChecksDto();
			//Para indicar que es una TDC...
			chequeraOpe.setTipo(new Integer(4));
			ctaCheq.setBankCve(chequeraOpe.getCveBanco()!=null?chequeraOpe.getCveBanco():new Integer(0));
			// Here the contract number is sent as-is, unlike registraTDCAS400, which removes its
			// last character first. Keep both in mind when changing either one.
			ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
			// A missing consecutive is sent as 0. Registration passes it through without that
			// default.
			ctaCheq.setConsecutive(chequeraOpe.getConsecutivo()!=null?chequeraOpe.getConsecutivo():new Integer(0));
			desc1 = Utilerias.completaCadena(Utilerias.completaCadena(""+chequeraOpe.getCveBanco().intValue(), 2, '0', 1),3, ' ',0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getNombreBanco(), 16, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getSucursal(), 11, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getCuentaBanco(), 21, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena("TC", 3, ' ', 0);
			ctaCheq.setDescriptionOne(desc1);
			ctaCheq.setDescriptionTwo(chequeraOpe.getNombreTitular()!=null?chequeraOpe.getNombreTitular():"");
			if("TIT".equalsIgnoreCase(chequeraOpe.getIdRol()))
				ctaCheq.setHolderCve(new Integer(0));
			else
				ctaCheq.setHolderCve(new Integer(1));
			ctaCheq.setRegisterDay(new Integer(hoy.get(Calendar.DAY_OF_MONTH)));
			ctaCheq.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
			ctaCheq.setRegisterYear(new Integer(hoy.get(Calendar.YEAR)));
			ctaCheq.setType(chequeraOpe.getTipo());
			conectorOperadoraBean.OPEF_ActualizaCuentasBancarias(usuario.getTicket(),ctaCheq);

		}catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				log.error("RemoteException", as400e);
				throw new ContratacionException("No se pudo modificar la TDC : ["+as400e.getMessage()+"]");
			} else {
				throw new ContratacionException("No se pudo modificar la TDC : ["+re.getMessage()+"]");
			}			
		}catch(AS400Exception as400e) {
			log.error("AS400Exception", as400e);
			throw new ContratacionException("No se pudo modificar la TDC : ["+as400e.getMessage()+"]");			
		}catch(SeguridadException se) {
			throw new ContratacionException("No se pudo registrar la TDC : ["+se.getMessage()+"]");			
		}
		log.debug("ContratacionProductoOperadora.modificaTDC termina");
	}
	
	/**
	 * Elimina la tarjeta de credito por el servicio de casa de bolsa
	 * @param chequeraOpe
	 * @param usuario
	 * @param persona
	 * @throws ContratacionException
	 */
	public void borraTDC(ChequeraOpe chequeraOpe, Usuario usuario, Persona persona) throws ContratacionException{
		log.debug("ContratacionProductoOperadora.borraTDC inicia");
		try{
			DeleteCosignerBankAccountDto ctaCheq = new DeleteCosignerBankAccountDto();
			// The service identifies the account to delete by contract, consecutive and holder
			// key. All three must match the registered account.
			ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
			ctaCheq.setConsecutive(chequeraOpe.getConsecutivo());
			ctaCheq.setCosignerCve(chequeraOpe.getClaveTitular());
			conectorOperadoraBean.OPEF_BorraCuentasBancariasCotitular(usuario.getTicket(),ctaCheq);
		}catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				log.error("RemoteException", as400e);
				throw new ContratacionException("No se pudo borrar la TDC : ["+as400e.getMessage()+"]");		
			} else {
				throw new ContratacionException("No se pudo borrar la TDC ["+re.getMessage()+"]");		
			}			
		}catch(AS400Exception as400e) {
			log.error("AS400Exception", as400e);
			throw new ContratacionException("No se pudo borrar la TDC : ["+as400e.getMessage()+"]");						
		}catch(SeguridadException se) {
			throw new ContratacionException("No se pudo borrar la TDC ["+se.getMessage()+"]");				
		}
		log.debug("ContratacionProductoOperadora.borraTDC termina");
	}
	
	/**
	 * Modifica el nombre del titular en las chequeras de sus contratos operadora
	 * @param usuario
	 * @param persona
	 * @throws ContratacionException
	 */
	public void modificaChequeraEje(Usuario usuario, Persona persona)throws ContratacionException{
		log.debug("ContratacionProductoOperadora.modificaChequeraEje inicia");
		String nombreCompleto = "";
		//Primero obtengo el nombre completo del titular
		if(persona instanceof PersonaFisica){
			PersonaFisica pf = (PersonaFisica)persona;
			nombreCompleto = pf.getNombre() + " " + pf.getPaterno() + " " + pf.getMaterno();
		}else{
			PersonaMoral pm = (PersonaMoral)persona;
			nombreCompleto = pm.getRazonSocial();
		}
		try{
			//Primero debo obtener sus cuentas operadoras
			ArrayList alCont = (ArrayList)this.consultaProductosPersonaBean.obtenProductos(persona, 0);
			for(int ind=0;ind<alCont.size();ind++){
				CuentaContrato cuenta = (CuentaContrato)alCont.get(ind);
				// Only accounts of type "OPE11" where the person holds the "TIT" role are
				// processed. Each one is reloaded by account number before its chequeras are read.
				if("OPE11".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta()) &&
						"TIT".equalsIgnoreCase(cuenta.getIdRol())){
					cuenta = this.consultaProductosPersonaBean.obtenCuentaContrato(cuenta.getNoCuenta());
					//Luego debo obtener las chequeras del contrato
					ArrayList alChequeras = this.consultaProductosPersonaBean.obtenChequerasContrato(persona, cuenta.getNoCuenta(), usuario);
					int consec = 0;

					for (int i = 0; i < alChequeras.size(); i++) {
						ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
						// Only chequeras with holder key 0 and tipo 3 get the new name. A null
						// holder key or tipo in the list throws NullPointerException here.
						if(chequera.getClaveTitular().intValue()==0 && 
								chequera.getTipo().intValue()==3){
							consec = chequera.getConsecutivo();
							chequera.setNombreTitular(nombreCompleto);
							this.modificaChequera(chequera,usuario,persona);
						}
					}
				}
			}
		}catch(RemoteException re){
			throw new ContratacionException("No se pudo actualizar la chequera [" + re.getMessage() + "]");
		}
		log.debug("ContratacionProductoOperadora.modificaChequeraEje termina");
	}
	
	/**
	 * Marca como cerrada la cuenta/contrato en la tabla bup_cuenta_contrato
	 * @param cuenta
	 * @param usuario
	 * @throws ContratacionException
	 */
	public void eliminaContratoBUP(String cuenta, Usuario usuario)
		throws ContratacionException{
		
		// The connection is taken outside the try, and the finally block always closes it.
		// Exceptions other than SQLException still leave through that finally.
		Connection _conn = OracleConnection.getUniqueInstance().
												getConnection();
		// Marks every row with this account number as closed and records the user. If no row
		// matches, nothing changes and no error is raised.
		StringBuffer query = new StringBuffer(
		"update bup_cuenta_contrato "+
		"set fecha_cierre = sysdate, status_origen = 'Closed', "+
		"status = 'CERRADA', fecha_status = sysdate, "+
		"usuario_ult_mod = ? "+
		"where no_cuenta = ?");
		try{
			PreparedStatement _Stmt = _conn.prepareStatement
										(query.toString());
			_Stmt.setString(1, usuario.getIdUsuario());
			_Stmt.setString(2, cuenta);
			_Stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo eliminar la cuenta/contrato en la BUP [" + e.getMessage() + "]");
		} finally {
	    	try {
	    		_conn.close();
	    	} catch (SQLException sqle) {
	    		sqle.printStackTrace();
	    	}			
		}
	}
	
	/**
	 * Inserts the complementary data for one account. Under JDBC, execute returns true only when
	 * it produces a ResultSet, so a successful INSERT returns false.
	 */
	public boolean insertaBupContCuentaContrato(String numeroCuenta, CuentaBanco cuentaBanco, Usuario usuario)throws ContratacionException{
		boolean res=false;
		boolean bHayConexion=false;
		Connection _conn = null;
		PreparedStatement ps = null;
		String insertQuery = null;
		try{
			_conn = OracleConnection.getUniqueInstance().
											getConnection(); 
			System.out.println(">>> no cuenta contrato en insertaBupContCuentaContrato: "+numeroCuenta);
			insertQuery="INSERT INTO BUP_CTA_CTO_INF_COMP \n" +
				"(NO_CUENTA, ID_TIPO_RETIRO_TERCERO, IS_DEPOSITO_REFERENCIADO, IS_DIGITO_VERIFICADOR, IS_CHEQUERA_PROTEGIDA, TASA_REFERENCIA, FECHA_ULT_MOD, USUARIO_ULT_MOD,TERMINOS_RETIRO)\n" +
				"VALUES(?,?,?,?,?,?,sysdate,?,?)";
			ps = _conn.prepareStatement(insertQuery);
			ps.setString(1, numeroCuenta);
			// A null, empty or whitespace-only withdrawal form is stored as NULL instead of as
			// blank text.
			if( cuentaBanco.getFormaRetiroTerceros() != null && !cuentaBanco.getFormaRetiroTerceros().trim().equals("") ){
				ps.setString(2, cuentaBanco.getFormaRetiroTerceros());
			} else{
				// 12 is the value of java.sql.Types.VARCHAR.
				ps.setNull(2,12);	
			}
			ps.setInt(3, cuentaBanco.getDepositoDiferenciado());
			ps.setInt(4, cuentaBanco.getDigitoVerificador());
			ps.setInt(5, cuentaBanco.getChequeraProtegida());
			ps.setDouble(6, cuentaBanco.getTasaReferenciaReg());
			ps.setString(7, usuario.getIdUsuario());
			// Terms are stored only when third-party withdrawal is required. Otherwise the column
			// is set to NULL even if a description is present.
			if(cuentaBanco.getRequiereRetiroTerceros()) {
				ps.setString(8, cuentaBanco.getTerminosDescripcion());
			} else {
				ps.setNull(8, Types.VARCHAR);
			}
			
			System.out.println(ps.toString());
			res = ps.execute();
		}catch(SQLException e){
			throw new ContratacionException("Error al guardar en BUP_CTA_CTO_INF_COMP ["+e.getMessage()+"]");
		}finally{
			try{
				// A failure to close the statement is rethrown as ContratacionException. That
				// replaces any SQL error thrown from the try block.
				ps.close();
			}catch(SQLException e){
				throw new ContratacionException("Error al cerrar conexion ["+e.getMessage()+"]");
			}
			try{
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}catch(ContratacionException ce){throw ce;}
		}
		return res;
	}
	
	/**
	 * Updates the complementary row for the account. As with the insert, execute returns false for
	 * an UPDATE, so callers get false on success.
	 */
	public boolean actualizaBupContCuentaContrato(String numeroCuenta, CuentaBanco cuentaBanco, Usuario usuario)throws ContratacionException{
		boolean res=false;
		Connection _conn = OracleConnection.getUniqueInstance().
													getConnection();
		PreparedStatement ps = null;
		String updateQ = null;
		if(_conn == null){
			_conn = OracleConnection.getUniqueInstance().
												getConnection();
		}
		try{
			// NO_CUENTA is set to the same value used in the WHERE clause, so the key does not
			// change.
			updateQ="UPDATE BUP_CTA_CTO_INF_COMP \n" +
					"SET NO_CUENTA = ?, ID_TIPO_RETIRO_TERCERO = ?, IS_DEPOSITO_REFERENCIADO = ?, IS_DIGITO_VERIFICADOR = ?, IS_CHEQUERA_PROTEGIDA = ?, TASA_REFERENCIA = ?, FECHA_ULT_MOD = sysdate, USUARIO_ULT_MOD= ?, " +
					"TERMINOS_RETIRO= ?\n" +
					"WHERE NO_CUENTA = ? ";
			ps = _conn.prepareStatement(updateQ);
			ps.setString(1, numeroCuenta);
			// Unlike the insert, a blank withdrawal form is stored as given and is not turned into
			// NULL.
			ps.setString(2, cuentaBanco.getFormaRetiroTerceros());
			ps.setInt(3, cuentaBanco.getDepositoDiferenciado());
			ps.setInt(4, cuentaBanco.getDigitoVerificador());
			ps.setInt(5, cuentaBanco.getChequeraProtegida());
			ps.setDouble(6, cuentaBanco.getTasaReferenciaReg());
			ps.setString(7, usuario.getIdUsuario());
			if(cuentaBanco.getRequiereRetiroTerceros()) {
				ps.setString(8, cuentaBanco.getTerminosDescripcion());
			} else {
				ps.setNull(8, Types.VARCHAR);
			}
			
			ps.setString(9,numeroCuenta);
			System.out.println(ps.toString());
			res = ps.execute();
		}catch(SQLException e){
			throw new ContratacionException("Error al Actualizar BUP_CTA_CTO_INF_COMP ["+e.getMessage()+"]");
		}finally{
			try{
				ps.close();
			}catch(SQLException e){
				throw new ContratacionException("Error al cerrar conexion ["+e.getMessage()+"]");
			}
			if(_conn != null){
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
		}
		return res;
	}
	
	
	/**
	 * Uses the existence flag on cuentaBanco to choose between update and insert. The caller must
	 * set that flag to match the table, or the update touches no row or the insert adds a second
	 * one.
	 */
	public boolean validaModificaBupContCuentaContrato(String numeroCuenta, CuentaBanco cuentaBanco, Usuario usuario)throws ContratacionException{
		boolean res=false;
		try{			 
			if(cuentaBanco.getExisteBupInfoComp()){
				res=this.actualizaBupContCuentaContrato(numeroCuenta, cuentaBanco, usuario);
			}else if(cuentaBanco.getExisteBupInfoComp() == false){
				res=this.insertaBupContCuentaContrato(numeroCuenta, cuentaBanco, usuario);
			}
		}catch(ContratacionException e){
			throw e;
		}
		return res;
	}
	
	/**
	 * Inserts a branch origin row only when the person has none yet. Existing rows are never
	 * changed, even when the branch or account number differs.
	 */
	private void validaSucursal(Connection _conn, Integer idSucursal, int idPersona, String noCuenta, String usuario)
		throws ContratacionException{
		PreparedStatement st = null;
		ResultSet rs = null;
		try{
			StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM BUP_ORIGEN_CONTRATO ");
			sql.append("WHERE ID_PERSONA = ? ");
			st = _conn.prepareStatement(sql.toString());
			st.setInt(1,idPersona);
			rs = st.executeQuery();
			int valor = 0;
			// COUNT(*) returns a single row, so the loop simply reads that one value.
			while(rs.next()){
				valor = rs.getInt(1);
			}
			// The first statement is closed here because st is reassigned for the insert. The
			// finally block closes only the last statement.
			rs.close();
			st.close();
			if(valor == 0){
				sql = new StringBuffer("INSERT INTO BUP_ORIGEN_CONTRATO ");
				sql.append("(ID_PERSONA, ID_SUCURSAL, NO_CUENTA, FECHA_ULT_MOD, USUARIO_ULT_MOD) ");
				sql.append("VALUES (?,?,?,sysdate,?)");
				st = _conn.prepareStatement(sql.toString());
				st.setInt(1,idPersona);
	            // idSucursal is unboxed only on the insert path. A null value fails only when the
	            // person has no origin row yet.
	            st.setInt(2,idSucursal.intValue());
	            st.setString(3,noCuenta);
	            st.setString(4,usuario);
	            st.executeUpdate();
			}
		}catch(SQLException e){
			throw new ContratacionException("No se pudo insertar la sucursal para la cuenta [" + e.getMessage() + "]");
		} finally{
			try{
				if(st != null){
					st.close();
				}
			}catch(SQLException sqle){
				throw new ContratacionException("Error al cerrar la conexi\u00f3n [" + sqle.getMessage() + "]" );
			}
		}
	}
}
