package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.atm.IndividualLimitsDto;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.RegisterHolderDto;
import com.lormenia.bean.credinet.BKCVenceAntesLineaCreditoDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXATM;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean {

	private PHXContratacionSession conectorBancoBean;
	private PHXATM conectorAtmBean;
	private PHXConsultasSession phxConsBean;
	private PHXCredinet conectorCrediNet;

	/**
	 * Runs on the caller's connection and leaves it open. getEdoCtaFiscal must not be null, or
	 * unboxing it throws.
	 */
	private void modificaCuentaBUP(CuentaBancoEje cuentaBanco, Usuario usuario, Connection _conn) throws ContratacionException {
		StringBuffer query = new StringBuffer("update bup_cuenta_contrato ");
		query.append("set medio_informacion = ?, ");
		query.append("usuario_ult_mod = ?, ");
		query.append("id_direccion_edocta = ?, ");
		query.append("regimen = ?, ");		
		query.append("edocta_fiscal = ?, ");
		query.append("id_tipo_envio_edocta = ? ");
		query.append("where no_cuenta = ?");
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, cuentaBanco.getOrigenCuenta());
			_Stmt.setString(2, usuario.getIdUsuario());
			_Stmt.setInt(3, cuentaBanco.getIdDireccion());
			_Stmt.setString(4, cuentaBanco.getRegimen());
			_Stmt.setString(5, cuentaBanco.getEdoCtaFiscal().booleanValue()?"S":"N");
			_Stmt.setString(6, cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
			_Stmt.setString(7, cuentaBanco.getAcctNo());
			_Stmt.executeUpdate();
		}
		catch (SQLException e) {
			throw new ContratacionException("No se pudo actualizar la cuenta en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Applies the account's sysdate to the closing date, status date and modification date. An
	 * update that touches no rows is reported as an error.
	 */
	public void modificaCuentaBUP(CuentaContrato pCuenta, Usuario pUser) throws ContratacionException {
		Connection _conn = null;
		StringBuffer query = new StringBuffer("update bup_cuenta_contrato ");
		query.append("set fecha_cierre=?,status_origen=?,");
		query.append("status=?,fecha_status=?,");
		query.append("usuario_ult_mod=?,fecha_ult_mod=? ");
		query.append("where no_cuenta = ?");
		int result = 0;
		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setDate(1, new java.sql.Date(pCuenta.getSysDate().getTime()));
			_Stmt.setString(2, pCuenta.getStatusOrigen());
			_Stmt.setString(3, pCuenta.getStatus());
			_Stmt.setDate(4, new java.sql.Date(pCuenta.getSysDate().getTime()));
			_Stmt.setString(5, pUser.getIdUsuario());
			_Stmt.setDate(6, new java.sql.Date(pCuenta.getSysDate().getTime()));
			_Stmt.setString(7,pCuenta.getNoCuenta());
			result = _Stmt.executeUpdate();
			if (result == 0){
				throw new ContratacionException("No se pudo actualizar la información de la cuenta " + pCuenta.getNoCuenta());
			}
		}
		catch (SQLException e) {
			throw new ContratacionException("No se pudo actualizar la cuenta en la BUP[" + e.getMessage() + "]");
		}
		finally {
			if (_conn != null){
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
		}
	}

	/**
	 * Updates every role row for the account at once; when no rows match, a ContratacionException
	 * is thrown.
	 */
	public void modificaPersonaCuentaRol(CuentaContrato pCuenta, Usuario pUser) throws ContratacionException{
		StringBuffer query =  new StringBuffer("UPDATE bup_persona_cuenta_rol");
		query.append(" SET status=?,fecha_status=?,");
		query.append("usuario_ult_mod=?,fecha_ult_mod=? ");
		query.append("WHERE no_cuenta=?");
		Connection conn = null;
		int result = 0;
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			PreparedStatement ps = conn.prepareStatement(query.toString());
			ps.setString(1,pCuenta.getStatus());
			ps.setDate(2,new java.sql.Date(pCuenta.getSysDate().getTime()));
			ps.setString(3,pUser.getIdUsuario());
			ps.setDate(4,new java.sql.Date(pCuenta.getSysDate().getTime()));
			ps.setString(5,pCuenta.getNoCuenta());
			result = ps.executeUpdate();
			if (result == 0) throw new ContratacionException("No se pudo actualizar la informacion de la cuenta "+
					pCuenta.getNoCuenta());
			ps.close();
		}catch(SQLException se){
			throw new ContratacionException(se);	
		}finally{
			if(conn!=null)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Any value of getTipoChequera other than TRUE, null included, is stored as N.
	 */
	public void modificaTipoChequeraBUP(CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario)
	throws ContratacionException {
		Connection _conn = null;
		PreparedStatement pstmt = null;
		String chequeraProtegida = null;
		if ((cuentaBanco.getTipoChequera()!= null)&&(cuentaBanco.getTipoChequera().booleanValue()==true))
			chequeraProtegida = "S";
		else
			chequeraProtegida = "N";

		StringBuffer query = new StringBuffer();
		query.append("UPDATE   bup_cuenta_eje ");			
		query.append(" SET  maneja_chequera_protegida = ? ");

		query.append(" WHERE    no_cuenta = ? ");
		int result = 0;
		try {
			_conn = OracleConnection.getUniqueInstance().getConnection();
			pstmt = _conn.prepareStatement(query.toString());
			pstmt.setString(1, chequeraProtegida);
			pstmt.setString(2, cuentaBUP.getNoCuenta());
			pstmt.executeUpdate();
		}
		catch (SQLException e) {
			throw new ContratacionException("No se pudo actualizar el estatus de chequera protegida en la BUP[" + e.getMessage() + "]");
		}
		finally {
			if (_conn != null){
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
		}
	}

	

	/**
	 * Registers the person in Phoenix as holder with 100 percent ISR share, active from now.
	 */
	private void regtistraTitularBanco(CuentaContrato cuenta, Persona persona, Usuario usuario)
	throws ContratacionException {
		try {
			RegisterHolderDto register = new RegisterHolderDto();
			register.setAcctNo(cuenta.getNoCuenta());
			register.setRimNo(new Integer(persona.getRimNo()));
			register.setPorcentajeIsr(new Integer(100));
			register.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
			register.setTipoFirma("");
			register.setEffectiveDt(new java.util.Date());
			register.setStatus("Active");
			register.setRegistrosActualizados(new Integer(0));
			conectorBancoBean.registraTitular(register);
		}
		catch (RemoteException re) {
			throw new ContratacionException("No se pudo registrar a la persona como titular de la cuenta [" + re.getMessage() + "]");
		}
	}

	/**
	 * Adds an executive row for the account in VIG status, using the caller's connection.
	 */
	private void registraEjecutivoBUP(CuentaContrato cuentaBUP, Connection conn, Usuario usuario, String tipoEjecutivo)
	throws ContratacionException {
		StringBuffer query = new StringBuffer("insert into bup_cuenta_ejecutivo ");
		query.append("(id_persona, no_cuenta, id_tipo_ejecutivo, status, fecha_status, ");
		query.append("usuario_ult_mod, fecha_ult_mod)");
		query.append(" values (?, ?, ?, ?, sysdate, ?, sysdate)");
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1, usuario.getIdPersona());
			_Stmt.setString(2, cuentaBUP.getNoCuenta());
			_Stmt.setString(3, tipoEjecutivo);
			_Stmt.setString(4, "VIG");
			_Stmt.setString(5, usuario.getIdUsuario());
			_Stmt.executeUpdate();
			_Stmt.close();
		}
		catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar el ejecutivo de la cuenta [" + e.getMessage() + "]");
		}
	}

	/**
	 * Removes every executive of the account, whatever their type.
	 */
	private void borraEjecutivoBUPIxeCuenta(CuentaContrato cuentaBUP, Connection conn, Usuario usuario)
	throws ContratacionException {
		StringBuffer query = new StringBuffer("delete from bup_cuenta_ejecutivo");
		query.append(" where no_cuenta = ?");
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setString(1, cuentaBUP.getNoCuenta());
			_Stmt.executeUpdate();
			_Stmt.close();
		}
		catch (SQLException e) {
			throw new ContratacionException("No se pudo eliminar el ejecutivo de la cuenta [" + e.getMessage() + "]");
		}
	}

	/**
	 * Matching ignores case; null or an unknown regime gives an empty string.
	 */
	private String obtenRegimenPhoenix(String regimenBUP){
		if (regimenBUP==null){
			return "";
		}
		if (regimenBUP.equalsIgnoreCase("INDIVIDUAL"))
			return "Individual";
		else if(regimenBUP.equalsIgnoreCase("MANCOMUNADA"))
			return "Mancomunada";
		else if(regimenBUP.equalsIgnoreCase("INDISTINTA"))
			return "Indistinta";
		else if(regimenBUP.equalsIgnoreCase("COLEGIADA"))
			return "Colegiada";
		else
			return "";
	}
	
	/**
	 * Inserts the card row on the caller's connection, which is neither committed nor closed here.
	 * cuentaBanco may be null, in which case the limit is 0 and no ATM limits are set.
	 */
	public int registraTarjetaDebito(CuentaBanco cuentaBanco, AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, java.sql.Connection _conn) throws ContratacionException {
		String queryRelacion = null;
		PreparedStatement _StmtRel = null;
		int result = 0;
		try {
			String sBin = phxConsBean.obtieneSbin(tdDto.getClassCode(), tdDto.getAcctType());
			// A null or blank BIN stops the registration before anything is written.
			if(sBin==null || sBin.trim().length()<1)
				throw new ContratacionException("No se pudo obtener un BIN válido ");
			
			java.util.Date expiryD = phxConsBean.IST_obtieneExpiryDate(tdDto.getNumeroTarjeta());
			if(expiryD==null)
				throw new ContratacionException("No se pudo obtener una Fecha de Expiración válida ");
			queryRelacion = "insert into bup_tarjeta (no_tarjeta, embozo, titular_adicional, id_tipo_tarjeta, fecha_expira, fecha_activacion, dia_corte, formato, limite_disposicion) values(?, ?, ?, ?, ?, null, null, ?, ?)";
			_StmtRel = _conn.prepareStatement(queryRelacion);
			_StmtRel.setString(1, tdDto.getNumeroTarjeta());
			_StmtRel.setString(2, tdDto.getNombreTarjeta() + " " + tdDto.getApellidoTarjeta());
			_StmtRel.setString(3,"T");
			// The card type id is the first six characters of the BIN, so a BIN shorter than six
			// characters throws StringIndexOutOfBoundsException, which none of the catch blocks
			// below handle.
			_StmtRel.setString(4, sBin.substring(0, 6));
			java.sql.Date fecha = new java.sql.Date(expiryD.getTime());
			_StmtRel.setDate(5, fecha);
			_StmtRel.setString(6, "C");
			// A missing account or a limit of zero or less stores 0 as the withdrawal limit.
			if(cuentaBanco!=null && (cuentaBanco.getLimiteDisposicion() > 0)){
				_StmtRel.setInt(7,cuentaBanco.getLimiteDisposicion());
			}else{
				_StmtRel.setInt(7, 0);
			}
			result = _StmtRel.executeUpdate();		
			_StmtRel.close();
			// Limits are pushed to the ATM side only after the BUP row is inserted, and only for a
			// positive limit; a failure here surfaces after the insert has already run on the
			// caller's connection.
			if(cuentaBanco!=null && (cuentaBanco.getLimiteDisposicion() > 0)){
				actualizaLimitesTarjeta(cuentaBanco,tdDto);
			}
			return result;
		}
		catch (SQLException sqle) {
			sqle.printStackTrace();
			throw new ContratacionException("Ocurrió un error de acceso a la BD al insertar la tarjeta: ["+sqle.getMessage()+"]");
		}catch (RemoteException re){
			re.printStackTrace();
			throw new ContratacionException("Ocurrió un error al insertar la tarjeta : ["+re.getMessage()+"]");
		}catch (PHXConsultasExcepcion re){
			re.printStackTrace();
			throw new ContratacionException("Ocurrió un error al obtener la fecha de expiración o bin de la tarjeta : ["+re.getMessage()+"]");
		}
	}
	
	/**
	 * Registers the card number as its own contract in INACTIVA status, tied to the owning account
	 * through cuenta_eje, then adds the holder's role row on the same connection. The returned
	 * count comes from the role insert when the first insert succeeds. The connection is always
	 * closed, even on failure.
	 */
	private int insertaEnCuentaContrato(CuentaBanco cuentaBanco, AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, boolean esMini, boolean miniAdicional) throws ContratacionException{
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		int result = 0;
		try {
		String queryRelacion = "insert into bup_cuenta_contrato (no_cuenta, rim_no, id_tipo_cuenta, cuenta_eje, status_origen, status, fecha_status, fecha_ult_mod)  values(?, ?, ?, ?, ?, ?, ?, ?)";
		PreparedStatement _StmtRel = _conn.prepareStatement(queryRelacion);
		_StmtRel.setString(1, tdDto.getNumeroTarjeta());
		_StmtRel.setInt(2, tdDto.getRimNo());
		_StmtRel.setString(3,"TDD10");
		_StmtRel.setString(4, tdDto.getAcctNo());
		_StmtRel.setString(5, "51");
		_StmtRel.setString(6, "INACTIVA");
		java.sql.Date fecha = new java.sql.Date(System.currentTimeMillis());
		_StmtRel.setDate(7, fecha);
		_StmtRel.setDate(8, fecha);
		result = _StmtRel.executeUpdate();
		
		if(result > 0){
			result = insertaPersonaCuentaRol(cuentaBanco, tdDto, persona, usuario,  esMini, miniAdicional, _conn);
		}
		}catch (SQLException sqle) {
			throw new ContratacionException("Ocurrió un error de acceso a la BD al insertar la tarjeta: ["+sqle.getMessage()+"]");
		}finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return result;		
	}
	
	/**
	 * Uses the caller's connection and does not close it; the holder is stored under role TAH with
	 * zero participation and no signature type.
	 */
	private int insertaPersonaCuentaRol(CuentaBanco cuentaBanco, AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, boolean esMini, boolean miniAdicional, Connection _conn) throws ContratacionException{
		int resultado = 0;
		StringBuffer query = new StringBuffer("insert into bup_persona_cuenta_rol ");
		query.append("(id_persona, no_cuenta, id_rol, participacion, tipo_firma,");
		query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod)");
		query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?, sysdate)");
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.clearParameters();
			_Stmt.setInt(1, persona.getIdPersona());
		    _Stmt.setString(2, tdDto.getNumeroTarjeta());
			_Stmt.setString(3, "TAH");
			_Stmt.setDouble(4, 0.00);
			_Stmt.setString(5, null);
			_Stmt.setString(6, "VIG");
			_Stmt.setString(7, usuario.getClave());
			resultado = _Stmt.executeUpdate();
		}
		catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en persona_cuenta_rol[" + e.getMessage() + "]");
		}
		return resultado;
	}
	
	/**
	 * Reads the card's current ATM limits and changes only the cash limit and format before
	 * writing them back, so every other limit keeps its value.
	 */
	private void actualizaLimitesTarjeta(CuentaBanco cuentaBanco,AltaCuentaTdDto tdDto) throws ContratacionException{
		try{ 
			IndividualLimitsDto limits = this.conectorAtmBean.obtieneLimitesDBLimit(tdDto.getNumeroTarjeta());
			limits.setPan(tdDto.getNumeroTarjeta());
			// Example: a limit of 5000 becomes the BigDecimal 5000.0 via the double conversion.
			limits.setCashTcLimit(new BigDecimal((double) cuentaBanco.getLimiteDisposicion()));
			limits.setDebitCardFormat("C");
			this.conectorAtmBean.updateDebitIndividualLimits(limits);
		}catch(RemoteException re){
			throw new ContratacionException("ERROR AL ESTABLECER LOS LIMITES PARA LA TARJETA "+tdDto.getNumeroTarjeta()+" ["+re.getMessage()+"]");
		}		
	}
	
	/**
	 * Convenience form with no account, so the card is stored with a zero withdrawal limit.
	 */
	public int registraTarjetaDebito(AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, java.sql.Connection _conn) throws ContratacionException{
		return this.registraTarjetaDebito(null, tdDto, persona, usuario, _conn);
	}
	
	public void venceCrediNet(LineaCredito lineaCredito, Usuario usuario) throws ContratacionException{
		try{
			BKCVenceAntesLineaCreditoDto venLineaCredito = new BKCVenceAntesLineaCreditoDto();
			Calendar hoy = Calendar.getInstance();
			venLineaCredito = this.conectorCrediNet.BKCVenceAntesLineaCredito(new BigDecimal(lineaCredito.getIdLinea()),new Timestamp(hoy.getTimeInMillis()));
			// The limit is expired ahead of time in CrediNet before the line's record is closed;
			// the DTO returned by the first call is not read afterwards.
			this.conectorCrediNet.VencimientoCrediNet(lineaCredito.getIdLinea());
			// Passing a null connection makes cierraCuentaBUP open its own connection and close it
			// when done.
			cierraCuentaBUP(lineaCredito.getIdLinea(),null,usuario);
		}catch(RemoteException re){
			throw new ContratacionException("No se pudo modificar la línea de crédito ["+re.getMessage()+"]");			
		}
	}
	
	/**
	 * Works on the caller's connection when one is given and leaves it open; only a connection it
	 * opened itself is closed in finally. No row match is not treated as an error.
	 */
	private void cierraCuentaBUP(String noCuenta, java.sql.Connection _conn, Usuario usuario) throws ContratacionException {
		boolean bHayConexion = true;
		if (_conn == null) {
			bHayConexion = false;
			_conn = OracleConnection.getUniqueInstance().getConnection();
		}
		StringBuffer query = new StringBuffer("update bup_cuenta_contrato ");
		query.append("set status = ?, fecha_status = sysdate, fecha_cierre = sysdate, ");
		query.append("usuario_ult_mod = ? where no_cuenta = ?");
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, "CERRADA");
			_Stmt.setString(2, usuario.getIdUsuario());
			_Stmt.setString(3, noCuenta);
			_Stmt.executeUpdate();
		}
		catch (SQLException e) {
			throw new ContratacionException("No se pudo activar la cuenta en la BUP [" + e.getMessage() + "]");
		}
		finally {
			if (bHayConexion == false)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}
	
	public void cancelaTarjetaDebito(String cuenta, Usuario usuario) throws ContratacionException{
		String pan ="";
		try{
			// Only cards in ACTIVA or INACTIVA status are returned, so cards already cancelled are
			// not cancelled again.
			ArrayList tarjetas = obtieneTarjetasDebitoCuenta(cuenta,usuario);
			Iterator tar = tarjetas.iterator();
			// Each card is cancelled in Phoenix first and then in the BUP. If a remote call fails
			// partway, cards already handled stay cancelled and the exception names the card that
			// failed.
			while(tar.hasNext()){
				pan = (String) tar.next();
				this.conectorBancoBean.IST_cancelaTarjeta(pan);
				cancelaTarjetaBup(pan,usuario);				
			}
			
		}catch(RemoteException re){
			throw new ContratacionException("ERROR AL CANCELAR LA TARJETA "+pan+" ["+re.getMessage()+"]");
		}
	}
	
	/**
	 * Returns the card numbers linked to the account; the list is empty when none match, and the
	 * connection is always closed.
	 */
	private ArrayList obtieneTarjetasDebitoCuenta(String noCuenta, Usuario usuario) throws ContratacionException{
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		StringBuffer query = new StringBuffer("select no_cuenta as pan from bup_cuenta_contrato where cuenta_eje = ? and id_tipo_cuenta = 'TDD10' and status in ('ACTIVA','INACTIVA')");
		PreparedStatement _Stmt = null;
		ResultSet rs = null;
		ArrayList tarjetas= new ArrayList();
		try {
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			rs = _Stmt.executeQuery();
			while(rs.next()){
			  tarjetas.add(rs.getString(1));
			}
		}
		catch (SQLException e) {
			throw new ContratacionException("ERROR AL OBTENER LAS TARJETAS DE LA CUENTA "+noCuenta+" EN LA BUP [" + e.getMessage() + "]");
		}
		finally {
			try{
				if(_Stmt != null)_Stmt.close();
				if(rs != null)rs.close();
			}catch(SQLException sqle2){
				sqle2.printStackTrace();
			}
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return tarjetas;
	}
}
