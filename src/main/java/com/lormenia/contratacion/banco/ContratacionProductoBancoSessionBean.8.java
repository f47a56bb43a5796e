package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.bean.contratacion.CambiaProductoDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.exception.ExcepcionConexion;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.ConexionSybaseGenericaIST;
import com.lormenia.sql.OracleConnection;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that opens, activates, closes and reassigns bank accounts and debit cards. It works
 * across Phoenix, the Oasis stored procedures on Sybase and the BUP tables on Oracle.
 */
public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean {
  private static Log log = LogFactory.getLog("moc");
  private PHXContratacionSession conectorBancoBean;
  private PHXConsultasSession phxConsBean; 
  /**
   * Marks the account row for this card number as CERRADA with origin "60". The update does not
   * check how many rows matched, so a card number with no row passes silently.
   */
  private void cancelaTarjetaBup(String pan, Usuario usuario)throws ContratacionException{
		// This method always takes its own Oracle connection and always releases it in the finally
		// block.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		StringBuffer query = new StringBuffer("update bup_cuenta_contrato set status = ?, status_origen = ?"
		+" where no_cuenta = ?"
		);
    PreparedStatement _Stmt = null;
    try{
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1, "CERRADA");
      _Stmt.setString(2, "60");
      _Stmt.setString(3, pan);
      _Stmt.executeUpdate();
    }catch(SQLException e){
      throw new ContratacionException("ERROR AL CANCELAR LA TARJETA "+pan+" EN LA BUP [" + e.getMessage() + "]");
    }finally{
      try {
        if (_Stmt != null){
          _Stmt.close();
        }
      }catch (SQLException sqle2){
        sqle2.printStackTrace();
      }
  		OracleConnection.getUniqueInstance().closeConnection(_conn);
    }
  }
  
  /**
   * The disponible character is stored as a one-character string. When _conn is null, a local
   * connection is opened and released. A connection supplied by the caller stays open for the
   * caller to manage.
   */
  public void marcarDisponibleInternet(char disponible, String noCuenta, Connection _conn) throws ContratacionException{
	boolean conLocal = false;
	if (_conn == null){
      _conn = OracleConnection.getUniqueInstance().getConnection();
      conLocal = true;
	}
    StringBuffer query = new StringBuffer("update bup_cuenta_contrato set disponible_internet = ? "+
        "where no_cuenta = ?");
    PreparedStatement _Stmt = null;
    try {
      _Stmt = _conn.prepareStatement(query.toString());
      _Stmt.setString(1, disponible + "");
      _Stmt.setString(2, noCuenta);
      _Stmt.executeUpdate();
      _Stmt.close();
    }
    catch (SQLException e){
      throw new ContratacionException("ERROR AL ACTUALIZAR LA DISPONIBILIDAD EN INTERNET DE LA CUENTA " + noCuenta + " [" + e.getMessage() + "]");
    }
    finally {
      if (_conn != null && conLocal){
    	  OracleConnection.getUniqueInstance().closeConnection(_conn);  
      }
    }
  } 
  /**
   * Assigns a card to an existing account through the Oasis procedure. The card number comes back
   * in output parameter 14, and the customer's permanent address from Phoenix fills parameters 4
   * to 11.
   */
  private void asignaCuentaOasis(AsignaCuentaDto asignaCta, AsignaCuentaDto resAsigna)
      throws ContratacionException {
    Connection conn = null;
    CallableStatement cs = null;
    String qry =
        "{call isp_actual_nombre_TDD(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    DireccionDto dir = null;
    try {
      conn = ConexionSybaseGenericaIST.getUniqueInstance().getConnection();
      // A RIM with no permanent address fails with an exception before any procedure call.
      dir = phxConsBean.PHX_obtieneDireccionPermanente(asignaCta.getRimNo());
      if (dir == null) {
        throw new ContratacionException(
            "Ocurrió un error, no se encontró la dirección para el rim "
                + asignaCta.getRimNo());
      }
      log.debug(asignaCta.getRegimenCta() + "," + asignaCta.getNombreTarjeta()
          + "," + asignaCta.getApellidoTarjeta() + "," + dir.getAddressLine1()
          + "," + dir.getAddressLine2() + "," + dir.getAddressLine3() + ","
          + dir.getCity() + "," + dir.getZip() + "," + dir.getCountryCode()
          + "," + dir.getPhone1() + "," + dir.getPhone2() + ","
          + asignaCta.getAcctNo() + "," + asignaCta.getRimNo().intValue());
      cs = conn.prepareCall(qry);
      cs.setString(1, asignaCta.getRegimenCta());
      cs.setString(2, asignaCta.getNombreTarjeta());
      cs.setString(3, asignaCta.getApellidoTarjeta());
      cs.setString(4, dir.getAddressLine1());
      cs.setString(5, dir.getAddressLine2());
      cs.setString(6, dir.getAddressLine3());
      cs.setString(7, dir.getCity());
      cs.setString(8, dir.getZip());
      cs.setString(9, dir.getCountryCode());
      cs.setString(10, dir.getPhone1());
      cs.setString(11, dir.getPhone2());
      cs.setString(12, asignaCta.getAcctNo());
      // getRimNo() must not be null, because it is unboxed here and also in the debug line above.
      cs.setInt(13, asignaCta.getRimNo().intValue());
      cs.registerOutParameter(14, Types.VARCHAR);
      cs.execute();
      // A null output stays null, and any other value is trimmed of padding before it is stored.
      String noCta = cs.getString(14) == null?null:cs.getString(14).trim();
      resAsigna.setNumeroTarjeta(noCta);
    }
    catch (SQLException e) {
     log.error("SQLException", e);
      throw new ContratacionException(e.getMessage());
    }catch (RemoteException e) {
     log.error("RemoteException", e);
      throw new ContratacionException(e.getMessage());
    }catch (PHXConsultasExcepcion e) {
     log.error("PHXConsultasExcepcion", e);
      throw new ContratacionException(e.getMessage());
    }catch (ExcepcionConexion e) {
     log.error("PHXConsultasExcepcion", e);
      throw new ContratacionException(e.getMessage());
    }finally{
      try {
        if (conn != null) {
          // Failures while releasing the connection are ignored so they cannot hide the outcome of
          // the procedure call.
          ConexionSybaseGenericaIST.getUniqueInstance().closeConnection(conn);
        }
      }catch (ExcepcionConexion e) {
      }
    }
  }

  /**
   * Registers a new debit card for an account in Oasis. The BIN, customer name and employee name
   * are looked up in Phoenix before the connection is opened.
   */
  private void altaCuentaTdOasis(AltaCuentaTdDto altaCta, AltaCuentaTdDto resAlta)
      throws ContratacionException {
    Connection conn = null;
    CallableStatement cs = null;
    String qry =
        "{call isp_iap_alta_TD2(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    DireccionDto dir = null;
    String sBin = null;
    String nombreRmAcct = null;
    String nombreEmpleado = null;
    int errorCode = 0;
    try {
      // Checking account type CH2 with class code 36 returns right away. No card is registered in
      // Oasis, and resAlta keeps whatever card number it already had.
      if(altaCta.getAcctType().equals("CH2") && altaCta.getClassCode().intValue() == 36)
                        return;
        sBin = phxConsBean.obtieneSbin(altaCta.getClassCode(), altaCta.getAcctType());
        nombreRmAcct = phxConsBean.PHX_obtieneNombreCliente(altaCta.getRimNo());
        nombreEmpleado = phxConsBean.PHX_obtieneNombreUsuario(altaCta.getEmployeeId());
        conn = ConexionSybaseGenericaIST.getUniqueInstance().getConnection();
      dir = phxConsBean.PHX_obtieneDireccionPermanente(altaCta.getRimNo());
      if (dir == null) {
        throw new ContratacionException(
            "Ocurrió un error, no se encontró la dirección para el rim "
                + altaCta.getRimNo());
      }
      log.debug(altaCta.getRegimenCta() + "," + altaCta.getNombreTarjeta()
          + "," + altaCta.getApellidoTarjeta() + "," + dir.getAddressLine1()
          + "," + dir.getAddressLine2() + "," + dir.getAddressLine3() + ","
          + dir.getCity() + "," + dir.getZip() + "," + dir.getCountryCode()
          + "," + dir.getPhone1() + "," + dir.getPhone2() + ","
          + resAlta.getAcctNo() + "," + altaCta.getRimNo().intValue() + "," + sBin + "," + nombreRmAcct + "," + nombreEmpleado + "," + altaCta.getAcctType());
      cs = conn.prepareCall(qry);
      cs.setString(1, altaCta.getRegimenCta());
      cs.setString(2, altaCta.getNombreTarjeta());
      cs.setString(3, altaCta.getApellidoTarjeta());
      cs.setString(4, dir.getAddressLine1());
      cs.setString(5, dir.getAddressLine2());
      cs.setString(6, dir.getAddressLine3());
      cs.setString(7, dir.getCity());
      cs.setString(8, dir.getZip());
      cs.setString(9, dir.getCountryCode());
      cs.setString(10, dir.getPhone1());
      cs.setString(11, dir.getPhone2());
      // The account number comes from resAlta, not altaCta, so the caller must set it on the
      // result object before this call.
      cs.setString(12, resAlta.getAcctNo());
      cs.setInt(13, altaCta.getRimNo().intValue());
      cs.setString(14, sBin);
      cs.setString(15, nombreRmAcct);
      cs.setString(16, nombreEmpleado);
      cs.setString(17, altaCta.getAcctType());      
      cs.registerOutParameter(18, Types.INTEGER);
      cs.registerOutParameter(19, Types.VARCHAR);
      cs.execute();
      // Output parameter 18 is the procedure's error code, and any value other than zero aborts.
      // The card number in parameter 19 is read only after a zero code.
      errorCode = cs.getInt(18);
      if(errorCode != 0)
        throw new ContratacionException(
            "Ocurrió un error al dar de alta la tarjeta en Oasis [" + errorCode + "]");
      String noCta = cs.getString(19) == null?null:cs.getString(19).trim();
      resAlta.setNumeroTarjeta(noCta);
    }catch (SQLException e) {
      log.error("SQLException", e);
      throw new ContratacionException(e.getMessage());
    }catch (RemoteException e) {
      log.error("RemoteException", e);
      throw new ContratacionException(e.getMessage());
    }catch (PHXConsultasExcepcion e) {
    log.error("PHXConsultasExcepcion", e);
      throw new ContratacionException(e.getMessage());
    }catch (ExcepcionConexion e) {
     log.error("PHXConsultasExcepcion", e);
      throw new ContratacionException(e.getMessage());
    }finally{
      try {
        if (conn != null) {
          ConexionSybaseGenericaIST.getUniqueInstance().closeConnection(conn);
        }
      }catch (ExcepcionConexion e) {
      }
    }
  }
    
  /**
   * Changes an account's product in Oasis and stores the associated card number on cambiaProd
   * itself. Nothing is returned to the caller.
   */
  private void cambiaProductoOasis(CambiaProductoDto cambiaProd, int rimCtaEje)
      throws ContratacionException {
    Connection conn = null;
    CallableStatement cs = null;
    String qry =
        "{call isp_gb_cambia_producto2(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    DireccionDto dir = null;
    String sBin = null;
    String nombreEmpleado = null;
    int errorCode = 0;
    Integer rim = new Integer(rimCtaEje);
    try {
      if (cambiaProd.getPsReclasificaRim() != null &&
          cambiaProd.getPsReclasificaRim().equals("S")) {
        // When reclassification is requested with "S", the new RIM replaces the checking account's
        // RIM. The address lookup and parameter 15 then both use the new customer. Any other
        // value, including null, keeps rimCtaEje.
        rim = cambiaProd.getPnRimNoNew();
      }
      sBin =
          phxConsBean.obtieneSbin(
              cambiaProd.getPnClassCodeNew(),
              cambiaProd.getPsAcctTypeNew());
      nombreEmpleado =
          phxConsBean.PHX_obtieneNombreUsuario(cambiaProd.getPnEmplId());
      dir = phxConsBean.PHX_obtieneDireccionPermanente(rim);
      if (dir == null) {
        throw new ContratacionException(
            "Ocurrió un error, no se encontró la dirección para el rim " + rim);
      }
      log.debug("\n" + cambiaProd.getPsSolicitaTarjeta() + ",\n"
          + cambiaProd.getPsRegimen() + ",\n" + cambiaProd.getPsNombreTarjeta()
          + ",\n" + cambiaProd.getPsApellidoTarjeta() + ",\n"
          + cambiaProd.getPsActNombreTarjeta() + ",\n" + dir.getAddressLine1()
          + ",\n" + dir.getAddressLine2() + ",\n" + dir.getAddressLine3()
          + ",\n" + dir.getCity() + ",\n" + dir.getZip() + ",\n"
          + dir.getCountryCode() + ",\n" + dir.getPhone1() + ",\n"
          + dir.getPhone2() + ",\n" + cambiaProd.getPsAcctNo() + ",\n"
          + rim.intValue() + ",\n" + sBin + ",\n"
          + cambiaProd.getPsNombreTarjeta() + ",\n" + nombreEmpleado + ",\n" + cambiaProd.getPsAcctTypeNew());
      // The Sybase connection is opened only after the Phoenix lookups and the address check
      // succeed. A failed lookup therefore never opens a connection.
      conn = ConexionSybaseGenericaIST.getUniqueInstance().getConnection();
      cs = conn.prepareCall(qry);
      cs.setString(1, cambiaProd.getPsSolicitaTarjeta());
      cs.setString(2, cambiaProd.getPsRegimen());
      cs.setString(3, cambiaProd.getPsNombreTarjeta());
      cs.setString(4, cambiaProd.getPsApellidoTarjeta());
      cs.setString(5, cambiaProd.getPsActNombreTarjeta());
      cs.setString(6, dir.getAddressLine1());
      cs.setString(7, dir.getAddressLine2());
      cs.setString(8, dir.getAddressLine3());
      cs.setString(9, dir.getCity());
      cs.setString(10, dir.getZip());
      cs.setString(11, dir.getCountryCode());
      cs.setString(12, dir.getPhone1());
      cs.setString(13, dir.getPhone2());
      cs.setString(14, cambiaProd.getPsAcctNo());
      cs.setInt(15, rim.intValue());
      cs.setString(16, sBin);
      // Parameter 17 repeats the card first name also sent in parameter 3, in the slot that the
      // account-opening procedure fills with the customer name.
      cs.setString(17, cambiaProd.getPsNombreTarjeta());
      cs.setString(18, nombreEmpleado);
      cs.setString(19, cambiaProd.getPsAcctTypeNew());      
      cs.registerOutParameter(20, Types.INTEGER);
      cs.registerOutParameter(21, Types.VARCHAR);
      cs.execute();
      errorCode = cs.getInt(20);
      if (errorCode != 0) {
        throw new ContratacionException(
            "Ocurrió un error al dar de alta la tarjeta en Oasis ["
                + errorCode + "]");
      }
      String noCta = cs.getString(21) == null?null:cs.getString(21).trim();
      cambiaProd.setRsTarjetaAsociada(noCta);
    }
    catch (SQLException e) {
      log.error("SQLException", e);
      throw new ContratacionException(e.getMessage());
    }
    catch (RemoteException e) {
      log.error("RemoteException", e);
      throw new ContratacionException(e.getMessage());
    }
    catch (PHXConsultasExcepcion e) {
      log.error("PHXConsultasExcepcion", e);
      throw new ContratacionException(e.getMessage());
    }catch (ExcepcionConexion e){
      log.error("PHXConsultasExcepcion", e);
      throw new ContratacionException(e.getMessage());
    }finally{
      try {
        if (conn != null) {
          ConexionSybaseGenericaIST.getUniqueInstance().closeConnection(conn);
        }
      }catch (ExcepcionConexion e) {
      }
    }
  }

  /**
   * Activates the account when activar is true and closes it otherwise. The Phoenix status, the
   * account row and the holder's role row all change together.
   */
  public void activaInactivaCuenta(String noCuenta, boolean activar,
      Persona persona, Usuario usuario, Connection conn) throws ContratacionException {
    StringBuffer query = null;
    int modifico = 0;
    
    String statusPHX = "Closed";
    String statusBUP = "CERRADA";
    String statusBUPRol = "CAN";
    if (activar) {
      statusPHX = "Active";
      statusBUP = "ACTIVA";
      statusBUPRol = "VIG";
    }

    boolean esConexionLocal = false;

    try{
      try  {
        // Phoenix is updated before BUP. If a later BUP update fails or matches no row, the
        // Phoenix status change is not undone here.
        conectorBancoBean.PHX_activaInactivaCuenta(noCuenta, statusPHX);
        // A null connection means this method opens its own and closes it in the finally block. A
        // connection passed in by the caller is never closed here.
        if (null == conn){
          conn = OracleConnection.getUniqueInstance().getConnection();
          esConexionLocal = true;
        }
          
        // Se actualiza el estatus de la cuenta en BUP
        query = new StringBuffer(
            "update bup_cuenta_contrato set status=?, status_origen=?, "
            + "usuario_ult_mod = ?, fecha_ult_mod = sysdate ");
        query.append("where no_cuenta = ?");
        PreparedStatement stmt = conn.prepareStatement(query.toString());
        stmt.setString(1, statusBUP);
        stmt.setString(2, statusPHX);
        // usuario must not be null. Its id is recorded as the last user to modify both tables.
        stmt.setString(3, String.valueOf(usuario.getIdUsuario()));
        stmt.setString(4, noCuenta);
        modifico = stmt.executeUpdate();
        stmt.close();

        // Exactly one row must match the account number. Zero or several matching rows raise an
        // exception before the role table is touched.
        if (modifico != 1){
          throw new ContratacionException("No encontró la cuenta [" + noCuenta
              + "], para poner en estatus de [" + statusBUP + "], en bup_cuenta_contrato.");
        } else {
          // The role row takes its own status codes: VIG when activating and CAN when closing. The
          // account row takes ACTIVA/CERRADA plus the Phoenix status as its origin.
          query = new StringBuffer(
          "update bup_persona_cuenta_rol set status=?, "
          + "usuario_ult_mod = ?, fecha_ult_mod = sysdate ");
	      query.append(" where no_cuenta = ? and "
	            + "id_persona = ? and "
	            + "id_rol = ?");
	      stmt = conn.prepareStatement(query.toString());
	      stmt.setString(1, statusBUPRol);
	      stmt.setString(2, String.valueOf(usuario.getIdUsuario()));
	      stmt.setString(3, noCuenta);
	      stmt.setString(4, String.valueOf(persona.getIdPersona()));
	      // Only the holder role "TIT" for this person is updated, and exactly one such row must
	      // exist.
	      stmt.setString(5, "TIT");
	      modifico = stmt.executeUpdate();
	      stmt.close();

	      if (modifico != 1) {
	        throw new ContratacionException(
	            "No encontró la cuenta [" + noCuenta + "], para poner en estatus de ["
	            + statusBUP + "], en bup_persona_cuenta_rol.");
	      }
        } 		
      }catch (RemoteException e) {
            throw new ContratacionException(e.getMessage());
      }catch (SQLException e) {
        throw new ContratacionException(e.getMessage());
      }
    } finally {
      try{
        if (esConexionLocal && conn != null)
          conn.close();
      } catch (SQLException e) {
        log.debug("Error al cerrar la conexion [" + e.getMessage() + "]", e);
      }
    } 
  }
  
  /**
   * Inserts the account's SICA row with all amounts and counts at zero and recurrente set to "N".
   * The caller supplies the connection and keeps ownership of it.
   */
  private void registraCuentaCAMenSICA(CuentaContrato cuenta, Persona _persona,Connection conn) throws ContratacionException{
    log.debug("Registrando la cuenta en BUP_CONTRATO_SICA . . .");
    StringBuffer query = new StringBuffer("insert into bup_contrato_sica " 
    +"(no_cuenta, monto_operaciones_mes, " 
    +"numero_operaciones_mes, recurrente, saldo_deudor, numero_excepciones_doc, porcentaje_comision)"
    +" values (?, ?, ?, ?, ?, ?, ?)");
    try {
      PreparedStatement _Stmt = conn.prepareStatement(query.toString());
      _Stmt.setString(1, cuenta.getNoCuenta());
      _Stmt.setDouble(2, 0);
      _Stmt.setInt(3, 0);
      _Stmt.setString(4, "N");
      _Stmt.setDouble(5, 0);
      _Stmt.setInt(6, 0);
      _Stmt.setInt(7, 0);
      _Stmt.executeUpdate();
    }
    catch (SQLException e) {
      throw new ContratacionException("No se pudo registrar la cuenta en BUP_CONTRATO_SICA [" + e.getMessage() + "]");
    }
    log.debug("Registró la cuenta en BUP_CONTRATO_SICA . . .");
  }
  
  
  
  /**
   * A null result from Phoenix and a nonzero result code both mean the renewal was not scheduled.
   * The error text from getSResultado() is passed on in the exception.
   */
  public void insertaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) throws ContratacionException{
    try {
      BKCRenuevaCredinetDto insertaRenovacionDto =  phxConsBean.BKCInsertaRenovacionCN(renuevaCNDto);
      if (insertaRenovacionDto == null){
        log.debug("No se inserto la renovacion de credinet para la linea " + renuevaCNDto.getNIdLinea().toString());
        throw new ContratacionException("No es posible programar la Renovación de Credinet para la linea " 
        		+ renuevaCNDto.getNIdLinea().toString());
      }
      // getNResultado() must be set whenever a result object comes back, because it is unboxed
      // without a null check.
      if (insertaRenovacionDto.getNResultado().intValue() != 0){
        log.debug("Error al insertar la renovacion de Credinet [" + insertaRenovacionDto.getSResultado() + "]");
        throw new ContratacionException("No es posible programar la Renovación de Credinet [" 
            + insertaRenovacionDto.getSResultado() + "]");
      }
      log.debug("Se inserto correctamente la renovacion para la linea " + renuevaCNDto.getNIdLinea().toString());
      return;
    }catch (RemoteException re){
      log.debug("Error al llamar al servicio de Phoenix para renovar la linea de crédito [" + re.getMessage() + "]");
      throw new ContratacionException("Ocurrió un error al programar la renovación de la línea de crédito " 
            + renuevaCNDto.getNIdLinea().toString() + " [" + re.getMessage() + "]");
    }catch (PHXConsultasExcepcion pce){
      log.debug("Error al llamar al servicio de Phoenix para renovar la línea de crédito [" + pce.getMessage() + "]");
      throw new ContratacionException("Ocurrió un error al programar la renovación de la línea de crédito "
            + renuevaCNDto.getNIdLinea().toString() + " [" + pce.getMessage() + "]");
    }
  }
}
