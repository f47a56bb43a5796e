package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session Bean implementation class for Enterprise Bean: ContratacionProductoBanco
 */
public class ContratacionProductoBancoSessionBean extends GenericSessionBean 
	implements SessionBean {
    
	private static Log log = LogFactory.getLog("moc");

	private OperacionBitacoraSession operacionBitacoraBean;
	private PHXConsultasSession phxConsBean; 
	
	/**
	 * Asks Phoenix to modify the Credinet renewal; an exception is raised unless a result comes
	 * back with code 0.
	 */
	public void actualizaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) 
	throws ContratacionException {
		
		try {
			BKCRenuevaCredinetDto modificaRenovacionDto = 
				phxConsBean.BKCModificaRenovacionCN(renuevaCNDto);
			
			// A null result means Phoenix applied nothing, so it is reported as a failure rather
			// than ignored.
			if(modificaRenovacionDto == null){
				log.debug("No se modifico la renovacion de credinet para la linea " + 
							renuevaCNDto.getNIdLinea().toString());
				throw new ContratacionException("No es posible modificar la Renovación de Credinet para la linea " + 
						renuevaCNDto.getNIdLinea().toString());
			}
			
			// Any nonzero NResultado is an error, and its SResultado text is carried into the
			// exception message.
			if(modificaRenovacionDto.getNResultado().intValue() != 0){
				log.debug("Error al modificar la renovacion de Credinet [" + 
							modificaRenovacionDto.getSResultado() + "]");
				throw new ContratacionException("No es posible actualizar la Renovación de Credinet [" + 
						modificaRenovacionDto.getSResultado() + "]");
			}
			
			log.debug("Renovacion modificada correctamente para la linea " + 
			          renuevaCNDto.getNIdLinea().toString());
		}
		catch(RemoteException re){
			log.debug("Error al llamar al servicio de Phoenix para renovaciones de Credinet [" + 
						re.getMessage() + "]");
			throw new ContratacionException("Ocurrió un error al actualizar la renovación de la línea de crédito " + 
					renuevaCNDto.getNIdLinea().toString() + " [" + re.getMessage() + "]");
		}
		catch(PHXConsultasExcepcion pce){
			log.debug("Error al llamar al servicio de Phoenix para renovaciones de Credinet [" + 
					  pce.getMessage() + "]");
			throw new ContratacionException("Ocurrió un error al actualizar la renovación de la línea de crédito " + 
					 renuevaCNDto.getNIdLinea().toString() + " [" + pce.getMessage() + "]");
		}
	}
	
	/**
	 * Mirrors actualizaRenovacionCredinet but asks Phoenix to delete the renewal; success again
	 * requires a non-null result with code 0.
	 */
	public void cancelaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) 
	throws ContratacionException {
		
		try {
			BKCRenuevaCredinetDto eliminaRenovacionDto = 
					phxConsBean.BKCEliminaRenovacionCN(renuevaCNDto);
			
			if(eliminaRenovacionDto == null){
				log.debug("No se elimino la renovacion de credinet para la linea " +
						renuevaCNDto.getNIdLinea().toString());
				throw new ContratacionException("No es posible cancelar la Renovación de Credinet para la linea " +
						renuevaCNDto.getNIdLinea().toString());
			}
			
			if(eliminaRenovacionDto.getNResultado().intValue() != 0){
				log.debug("Error al eliminar la renovacion de Credinet [" + 
							eliminaRenovacionDto.getSResultado() + "]");
				throw new ContratacionException("No es posible cancelar la Renovación de Credinet [" + 
						eliminaRenovacionDto.getSResultado() + "]");
			}
			
			log.debug("Se elimino correctamente la renovacion para la linea " +
			          renuevaCNDto.getNIdLinea().toString());
		}
		catch(RemoteException re){
			log.debug("Error al llamar al servicio de Phoenix para cancelar la renovacion [" +
					   re.getMessage() + "]");
			throw new ContratacionException("Ocurrió un error al cancelar la renovación de la línea de crédito " +
					renuevaCNDto.getNIdLinea().toString() + " [" + re.getMessage() + "]");
		}
		catch(PHXConsultasExcepcion pce){
			log.debug("Error al llamar al servicio de Phoenix para cancelar la renovacion [" +
					  pce.getMessage() + "]");
			throw new ContratacionException("Ocurrió un error al cancelar la renovación de la línea de crédito " +
					renuevaCNDto.getNIdLinea().toString() + " [" + pce.getMessage() + "]");
		}		
	}
	
	
	/**
	 * Registers a renewed Credinet line in the BUP: the account, then the log entry, then the
	 * executive, then the holder. The connection is closed only if this method opened it; a
	 * connection passed in stays open and belongs to the caller.
	 */
	public void registraRenovacionCredinetBUP(Persona persona,
			CuentaContrato cuentaBUP, CuentaBanco cuentaBanco, String lineaAnterior, Connection conn)
			throws ContratacionException {

		boolean hayConexion = false;
		Integer sucursalRegistro = null;
		Integer idEjecutivo = null;
		
		try{
			if(conn == null)
				conn = OracleConnection.getUniqueInstance().getConnection();
			else
				hayConexion = true;

			// cuentaBanco must really be a LineaCredito; any other CuentaBanco fails with a
			// ClassCastException before any query runs.
			LineaCredito lineaCredito = (LineaCredito) cuentaBanco;
			
			//Obtencion de la sucursal de registro de la cuenta
			String query = "select id_sucursal from bup_cuenta_contrato where no_cuenta = ? ";
			PreparedStatement pstmt = conn.prepareStatement(query);
			pstmt.setString(1, cuentaBUP.getEje());
			ResultSet rs = pstmt.executeQuery();
			
			// If several rows match, the last one read wins; no rows leaves sucursalRegistro null,
			// which aborts the registration.
			while(rs.next()){
				sucursalRegistro = new Integer(rs.getInt(1));
			}
			
			rs.close();
			pstmt.close();
			
			if(sucursalRegistro == null)
				throw new ContratacionException("No es posible obtener la información de la sucursal");
			
			//Obtencion del ejecutivo de la linea original
			query = "SELECT id_persona FROM bup_cuenta_ejecutivo WHERE no_cuenta = ?";
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1, lineaAnterior);
			rs = pstmt.executeQuery();
			
			// The executive comes from the previous line's account, not the new one, so the
			// renewal keeps the original executive.
			while(rs.next()){
				idEjecutivo = new Integer(rs.getInt(1));
			}
			
			rs.close();
			pstmt.close();

			// A previous line with no executive is not an error; the registration goes ahead with
			// executive id 0.
			if(idEjecutivo == null)
				idEjecutivo = new Integer(0);
			
			// The user under which the BUP records are written is built here: origin system "PHO",
			// original id 0 and the account's registration branch.
			HashMap idEmpleado = new HashMap();
			EjecutivoOrigen ejecutivoOrigen = new EjecutivoOrigen();
			ejecutivoOrigen.setSistemaOrigen("PHO");
			ejecutivoOrigen.setIdOriginal(new Integer(0));
			ejecutivoOrigen.setIdSucursal(sucursalRegistro);
			
			idEmpleado.put("PHO", ejecutivoOrigen);

			Usuario usuario = new Usuario();
			usuario.setIdEmpleado(idEmpleado);
			usuario.setIdPersona(idEjecutivo);

			// The account must be registered before the executive and holder rows, which reference
			// it.
			registraCuentaBUP(cuentaBUP, cuentaBanco, conn, usuario);

			// bitacora inicio
			try {
				ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
				HashMap hmLineaCredito = new HashMap();
				hmLineaCredito.put("com.lormenia.bean.banco.LineaCredito",
						lineaCredito);
				bitDto.setDetalleOperacion(hmLineaCredito);
				bitDto.setTipoOperacion(1);
				bitDto.setObjetoOperacion("ALTACTACN");
				bitDto.setIdPersona(usuario.getIdPersona());
				bitDto.setNoCuenta(lineaCredito.getIdLinea());

				// A RemoteException from the log service aborts the whole registration, while a
				// BitacoraException is only logged and the process continues.
				operacionBitacoraBean.registraOperacionBitacora(usuario
						.getTicketInfo(), bitDto);
			} catch (RemoteException re) {
				throw new ContratacionException(re);
			} catch (BitacoraException be) {
				log
						.debug("ERROR AL INSERTAR EN LA BITACORA ["
								+ be.getMessage()
								+ "] EN EL METODO <registraRenovacionCredinetBUP>");
			}
			// bitacora fin

			registraEjecutivoBUP(cuentaBUP, conn, usuario, "EJEBAN");
			// Registers the person as holder, passing 100.0.
			registraTitularBUP(persona, cuentaBUP, conn, usuario, "TIT",
					new Double(100.0));
		} 
		catch (SQLException se) {
			// Every SQLException in this method is reported with the branch-lookup message, even
			// when it comes from a later step.
			throw new ContratacionException(
					"No es posible consultar la información de la sucursal [" + se.getMessage() + "]");
		}
		catch (ContratacionException ce) {
			// Inner ContratacionExceptions are wrapped again, so their message appears inside the
			// BUP registration text.
			throw new ContratacionException(
					"Error al registrar la cuenta en la BUP ["
							+ ce.getMessage() + "]");
		} finally {
			try {
				if (!hayConexion && conn != null)
					conn.close();
			} catch (SQLException e) {
				log.debug("Error al cerrar la conexion ["
								+ e.getMessage() + "]");
			}
		}
	}
	
	/**
	 * Closes the line's account in the BUP under user id "0". A null line or a blank line id is
	 * rejected before any connection is opened.
	 */
	public void cierraCuentaCredinetBUP(LineaCredito lineaCredito, Connection conn) 
	throws ContratacionException {
		boolean hayConexion = false;
		if (lineaCredito == null) {
			throw new ContratacionException("No es posible cerrar la cuenta en la BUP");
		}
		if ((lineaCredito.getIdLinea() == null || lineaCredito.getIdLinea()
				.trim().length() == 0)) {
			throw new ContratacionException("No es posible cerrar la cuenta en la BUP");
		}

		try {
			if (conn == null)
				conn = OracleConnection.getUniqueInstance().getConnection();
			else
				hayConexion = true;

			Usuario usuario = new Usuario();
			usuario.setIdUsuario("0");
			// Shares the ownership rule of registraRenovacionCredinetBUP: a caller's connection is
			// left open.
			cierraCuentaBUP(lineaCredito.getIdLinea(), conn, usuario);
		} catch (ContratacionException ce) {
			throw new ContratacionException("Error al cerrar la cuenta en la BUP ["
					+ ce.getMessage() + "]");
		} finally {
			try {
				if (!hayConexion && conn != null)
					conn.close();
			} catch (SQLException e) {
				log.debug("Error al cerrar la conexion ["
						+ e.getMessage() + "]");
			}
		}
	}
	
	public AltaCuentaTdDto creaCuentaTemp(AltaCuentaTdDto parAltaCuentaTD) throws ContratacionException {
		AltaCuentaTdDto resAltaCuentaTD = null;
		try {
			/**
			 * TODO: Pendiente por realizar la validacion si
			 * es o no un proceso de contratacion.
			 */
			phxConsBean.depuraIxeCuentaPremium(parAltaCuentaTD.getTfrAcctNo());
			
			resAltaCuentaTD = phxConsBean.PHX_altaCuentaTd(parAltaCuentaTD, null);
			
		} catch (PHXConsultasExcepcion phx) {
			throw new ContratacionException("Error al cerrar la cuenta en la BUP PHXExc ["
					+ phx.getMessage() + "]");
		} catch (RemoteException re) {
			throw new ContratacionException("Error al cerrar la cuenta en la BUP RExc ["
					+ re.getMessage() + "]");			
		} 
		return resAltaCuentaTD;
	}
	
	/**
	 * Inserts the complementary account info row. The result is PreparedStatement.execute(), which
	 * returns false for an INSERT.
	 */
	public boolean insertaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) 
	throws ContratacionException{
		boolean res = false;
		boolean bHayConexion = false;
		Connection _conn = null;
		PreparedStatement ps = null;
		String insertQuery = null;
		
		try{
			try{
				_conn = OracleConnection.getUniqueInstance().getConnection();
				
				System.out.println(">>> no cuenta banco en insertaBupContCuentaContrato: "+ cuentaBanco.getAcctNo());
				insertQuery = "INSERT INTO BUP_CTA_CTO_INF_COMP \n"
						+"(NO_CUENTA, ID_TIPO_RETIRO_TERCERO, IS_DEPOSITO_REFERENCIADO, "
						+"IS_DIGITO_VERIFICADOR, IS_CHEQUERA_PROTEGIDA, TASA_REFERENCIA, "
						+"FECHA_ULT_MOD, USUARIO_ULT_MOD,TERMINOS_RETIRO)\n" 
	            			+ "VALUES(?,?,?,?,?,?,sysdate,?,?)";
				ps = _conn.prepareStatement(insertQuery);
				
				ps.setString(1, cuentaBanco.getAcctNo());
				// A null or blank third-party withdrawal form is stored as NULL rather than as an
				// empty string.
				if(cuentaBanco.getFormaRetiroTerceros() != null 
						&& !cuentaBanco.getFormaRetiroTerceros().trim().equals("")) 
					ps.setString(2, cuentaBanco.getFormaRetiroTerceros());
				else ps.setNull(2, Types.VARCHAR);
				ps.setInt(3, cuentaBanco.getDepositoDiferenciado());
				ps.setInt(4, cuentaBanco.getDigitoVerificador());
				ps.setInt(5, cuentaBanco.getChequeraProtegida());
				ps.setDouble(6, cuentaBanco.getTasaReferenciaReg());
				ps.setString(7, usuario.getIdUsuario());
				// The withdrawal terms are stored only when third-party withdrawal is required;
				// otherwise the column is NULL.
				if(cuentaBanco.getRequiereRetiroTerceros())
					ps.setString(8, cuentaBanco.getTerminosDescripcion());
				else ps.setNull(8, Types.VARCHAR);
				System.out.println(ps.toString());
				res =ps.execute();
				
			}catch(SQLException e){
				throw new ContratacionException("Error al guardar en BUP_CTA_CTO_INF_COMP ["+e.getMessage()+"]");
			}
		}catch(Throwable e){
			try {
				ps.close();
			} catch (SQLException e1) {
				throw new ContratacionException("Error al cerrar conexion ["+e1.getMessage()+"]");
			}
			try {
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}catch (ContratacionException ce) {
				throw ce;
			}
			
			throw e;
		}
		try {
			ps.close();
			
		} catch (SQLException e) {
			throw new ContratacionException("Error al cerrar conexion ["+e.getMessage()+"]");
		}
		try {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}catch (ContratacionException ce) {
			throw ce;
		}
		return res;
	}

	/**
	 * Updates the complementary info row matched by account number. NO_CUENTA is set to the same
	 * value used in the WHERE clause, so the key does not change.
	 */
	public boolean actualizaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) 
	throws ContratacionException{
		boolean res = false;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement ps = null;
		String updateQ = null;
		
		if(_conn == null){
			_conn = OracleConnection.getUniqueInstance().getConnection();
		}
		try{
			updateQ = "UPDATE BUP_CTA_CTO_INF_COMP \n"
				+"SET NO_CUENTA = ?, ID_TIPO_RETIRO_TERCERO = ?, IS_DEPOSITO_REFERENCIADO = ?, "
				+"IS_DIGITO_VERIFICADOR = ?, IS_CHEQUERA_PROTEGIDA = ?, TASA_REFERENCIA = ?, "
				+"FECHA_ULT_MOD = sysdate, USUARIO_ULT_MOD= ?, TERMINOS_RETIRO= ?\n"
				+"WHERE NO_CUENTA = ? ";
			
			ps = _conn.prepareStatement(updateQ);
			ps.setString(1, cuentaBanco.getAcctNo());
			// Unlike the insert, a blank form is written as is and not turned into NULL.
			ps.setString(2, cuentaBanco.getFormaRetiroTerceros());
			ps.setInt(3, cuentaBanco.getDepositoDiferenciado());
			ps.setInt(4, cuentaBanco.getDigitoVerificador());
			ps.setInt(5, cuentaBanco.getChequeraProtegida());
			ps.setDouble(6, cuentaBanco.getTasaReferenciaReg());
			ps.setString(7, usuario.getIdUsuario());
			if(cuentaBanco.getRequiereRetiroTerceros())
				ps.setString(8, cuentaBanco.getTerminosDescripcion());
			else ps.setNull(8, Types.VARCHAR);
			ps.setString(9, cuentaBanco.getAcctNo());
			System.out.println(ps.toString());
			res = ps.execute();
		}catch(SQLException e){
			throw new ContratacionException("Error al Actualizar BUP_CTA_CTO_INF_COMP ["+e.getMessage()+"]");
		}finally{
			try {
				ps.close();
					
			} catch (SQLException e) {
				throw new ContratacionException("Error al cerrar conexion ["+e.getMessage()+"]");
			}
			if(_conn != null){
				OracleConnection.getUniqueInstance().closeConnection(_conn);
			}
		}
		return res;
	}
	
	/**
	 * Chooses update or insert according to the ExisteBupInfoComp flag, so the flag must match
	 * whether the row already exists.
	 */
	public boolean validaModificaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) 
	throws ContratacionException{
		boolean res = false;
		try{
			if(cuentaBanco.getExisteBupInfoComp()){
				res = actualizaBupContCuentaContrato(cuentaBanco, usuario);
			}else if(!cuentaBanco.getExisteBupInfoComp()){
				res = insertaBupContCuentaContrato(cuentaBanco, usuario);
			}
		}catch (ContratacionException e) {
			throw e;
		}
		return res;
	}
	
	/**
	 * Verifica si la sucursal de la persona esta dada de alta en la bup
	 * origen contrato
	 * @param _conn
	 * @param idSucursal
	 * @param idPersona
	 * @throws ContratacionException
	 */
	private void validaSucursal(Connection _conn, Integer idSucursal, int idPersona, String noCuenta, String usuario)
	throws ContratacionException {
		PreparedStatement st = null;
		ResultSet rs = null;
		StringBuffer sql = null;
		
		try{
			sql = new StringBuffer("SELECT COUNT(*) FROM BUP_ORIGEN_CONTRATO ");
			sql.append("WHERE ID_PERSONA = ? ");
			st = _conn.prepareStatement(sql.toString());
			st.setInt(1, idPersona);
			
			rs = st.executeQuery();
			int valor = 0;
			while (rs.next())
				valor = rs.getInt(1);
			rs.close();
			st.close();
			
			// A count of 0 means no origin record exists, and only then is one inserted with the
			// given branch, account and user.
			if(valor == 0){
				sql = new StringBuffer("INSERT INTO BUP_ORIGEN_CONTRATO ");
				sql.append("(ID_PERSONA, ID_SUCURSAL, NO_CUENTA, FECHA_ULT_MOD, USUARIO_ULT_MOD) VALUES (?,?,?,sysdate,?)");
				st = _conn.prepareStatement(sql.toString());
				st.setInt(1, idPersona);
				st.setInt(2, idSucursal.intValue());
				st.setString(3, noCuenta);
				st.setString(4, usuario);
				st.executeUpdate();
			}
		}catch (SQLException e) {
			throw new ContratacionException("No se pudo insertar la sucursal para la cuenta ["+
					e.getMessage()+"]");
		}finally{
			try {
				if(st!=null){
					st.close();
				}
			}catch (SQLException e) {
				throw new ContratacionException("Error al cerrar la conexión ["+
						e.getMessage()+"]");
			}
		}
	}
}
