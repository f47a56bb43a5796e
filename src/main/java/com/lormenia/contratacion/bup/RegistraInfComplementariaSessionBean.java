/*
 * Implements the complementary-information operations. registraKYC forwards account data to the
 * ConectorMindsSession reference. The other three methods work on BUP tables, and each call takes
 * its own connection from OracleConnection and closes it. The two remote references are built in
 * ejbCreate and again in ejbActivate, and cleared in ejbPassivate and ejbRemove, so a business
 * method needs one of the first two to have run. insertaBupRegistroFirma alone uses
 * busquedaPersona, and it alone groups several statements in one transaction.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.bup.TarjetaRegistroFirmasDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.minds.conector.ConectorMindsSession;
import com.lormenia.minds.conector.ConectorMindsSessionHome;
import com.lormenia.minds.conector.MindsException;
import com.lormenia.minds.conector.dto.InformacionComplementariaDto;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean que registra informacion complementaria de cuentas: KYC en
 * minds, instrucciones para girar en cuenta y tarjetas de registro de firmas
 * en BUP.
 */
public class RegistraInfComplementariaSessionBean extends GenericSessionBean implements SessionBean, RegistraInfComplementariaSessionBean_b1c38a_Intf {
	 /**
	  * Both remote references are null after ejbPassivate or ejbRemove until ejbActivate sets them
	  * again. registraKYC uses conectorMinds, and insertaBupRegistroFirma uses busquedaPersona.
	  */
	 ConectorMindsSession conectorMinds ;
	 BusquedaPersonaSession busquedaPersona;
	
	private static Log log = LogFactory.getLog("moc");

    /**
     * Constructor para Registra Información Complermentaria Session Bean
     */
    public RegistraInfComplementariaSessionBean() {
        super();
    }

    public void ejbCreate() throws CreateException {
	 try
	 {
		 // Looks up both remote homes by JNDI name and creates one session from each. A failed
		 // lookup or create becomes a CreateException that keeps only the original message.
		 Context initial = new InitialContext();
		 ConectorMindsSessionHome conectorMindsHome = (ConectorMindsSessionHome) initial.lookup("ejb.ConectorMindsSessionRemoteHome");
		 conectorMinds = conectorMindsHome.create();
		 BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
		 busquedaPersona = busquedaPersonaHome.create();
	 } 
	 catch(Exception e)
	 {
		 throw new CreateException(e.getMessage());
	 }
    }

    /**
     * See the EJB specification.
     */
    public void ejbActivate() throws EJBException {
    	try
    	 {
    		 // Repeats the ejbCreate lookups because ejbPassivate cleared both references. A
    		 // failure here surfaces as EJBException, again with only the message.
    		 Context initial = new InitialContext();
    		 ConectorMindsSessionHome conectorMindsHome = (ConectorMindsSessionHome) initial.lookup("ejb.ConectorMindsSessionRemoteHome");
    		 conectorMinds = conectorMindsHome.create();
    		 BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
    		 busquedaPersona = busquedaPersonaHome.create();
    	 } 
    	 catch(Exception e)
    	 {
    		 throw new EJBException(e.getMessage());
    	 }
    }

    /**
     * See the EJB specification.
     */
    public void ejbPassivate() {
    	conectorMinds = null;
    	busquedaPersona = null;
    }

    /**
     * See the EJB specification.
     */
    public void ejbRemove() {
    	conectorMinds = null;
    	busquedaPersona = null;
    }

    /**
     * Each close has its own try, so a failure closing the result set still lets the statement
     * close. Null arguments are skipped and close errors are discarded.
     */
    private static void cierra(ResultSet rs, PreparedStatement stmt) {
    	try { if(rs != null) rs.close(); } catch(SQLException e) {}
    	try { if(stmt != null) stmt.close(); } catch(SQLException e) {}
    }
    
    public void registraKYC(String noCuenta, Integer rimNo, String tipoPersona) throws ContratacionException {
    	try 
    	{
    		// Exactly "PM" becomes "M", and any other value, including "pm", becomes "F". A null
    		// tipoPersona throws NullPointerException before the connector is called.
    		if(tipoPersona.equals("PM"))
    		{
    			tipoPersona="M";
    		} 
    		else
    		{
    			tipoPersona="F";
    		}
    		InformacionComplementariaDto informacionCom = new InformacionComplementariaDto();
    		informacionCom.setNoCuenta(noCuenta);
    		informacionCom.setRimNo(rimNo);
    		informacionCom.setTipoPersona(tipoPersona);
    		
    		String mensaje = conectorMinds.AlmacenaInformacionKYC(informacionCom);
    		
    		//Se muestra el mensaje en caso de que no sea válida su información en minds
    		if(mensaje != null && mensaje.trim().length()>1)
    		{
    			// Only replies whose trimmed length exceeds one character reach this line, so
    			// null, blank or one-character replies count as success. The untrimmed reply is
    			// uppercased with the suffix, e.g. "rfc invalido" gives "RFC INVALIDO EN EL
    			// APLICATIVO MINDS.".
    			throw new ContratacionException(new String(mensaje + " en el aplicativo minds.").toUpperCase());
    		}
    		
		} catch (RemoteException re) {
			throw new ContratacionException(re.getMessage());
    	} catch (MindsException me) {
    		throw new ContratacionException(me.getMessage());
    	}
	}
    
    public void registraInstruccionesParaGirarEnCuenta(String noCuenta, String instrucciones) throws ContratacionException {
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	PreparedStatement _Stmt = null;
    	// Updates every row with this NO_CUENTA. If none match, nothing changes and no error is
    	// raised, because the update count is ignored.
    	StringBuffer query = new StringBuffer("UPDATE BUP_CUENTA_EJE SET INSTRUCCION_FIRMAS = ? ");
    	query.append(" WHERE NO_CUENTA = ?");
    	try
    	{
    		_Stmt = _conn.prepareStatement(query.toString());
    		_Stmt.setString(1, instrucciones);
    		_Stmt.setString(2, noCuenta);
    		_Stmt.executeUpdate();
    	}
    	catch(SQLException sqle)
    	{
    		throw new ContratacionException("No se pudo registrar la información en BUP_CUENTA_EJE [" + sqle.getMessage() + "]");
    	}
    	finally
    	{
    		OracleConnection.getUniqueInstance().closeConnection(_conn);
    	}
    }

    public String obtieneInstruccionesParaGirarEnCuenta(String noCuenta) throws ContratacionException {
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	PreparedStatement _Stmt = null;
    	ResultSet rs = null;
    	String regresa = null;
    	StringBuffer query = new StringBuffer("SELECT INSTRUCCION_FIRMAS FROM BUP_CUENTA_EJE ");
    	query.append(" WHERE NO_CUENTA = ?");
    	try
    	{
    		_Stmt = _conn.prepareStatement(query.toString());
    		_Stmt.setString(1, noCuenta);
    		rs = _Stmt.executeQuery();
    		while(rs.next())
    		{
    			// When several rows match, the last one read wins. A stored null becomes a single
    			// space, so " " means a row without instructions and a null return means no row
    			// for the account.
    			regresa = rs.getString(1) == null ? " " : rs.getString(1);
    		}
    	}
    	catch(SQLException sqle)
    	{
    		throw new ContratacionException("No se pudieron obtener las instrucciones de BUP_CUENTA_EJE [" + sqle.getMessage() + "]");
    	}
    	finally
    	{
    		cierra(rs, _Stmt);
    		OracleConnection.getUniqueInstance().closeConnection(_conn);
    	}
    	
    	return regresa;
    }
    
    public void insertaBupRegistroFirma(String noCuenta, String tipoPersona) throws ContratacionException {
    	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    	PreparedStatement _Stmt = null;
    	StringBuffer query = null;
    	try
    	{
    		// Existing signature cards for the account are deleted first so the inserts below
    		// renumber NO_TARJETA_FIRMA from 1; the delete and the inserts are one transaction, so
    		// a failed call leaves the account's cards as they were.
    		_conn.setAutoCommit(false);
    		query = new StringBuffer("DELETE BUP_REGISTRO_FIRMA ");
    		query.append(" WHERE NO_CUENTA = ?");
    		
    		_Stmt = _conn.prepareStatement(query.toString());
    		_Stmt.setString(1, noCuenta);
    		_Stmt.executeUpdate();
    		// Closed before _Stmt is reused. Each insert statement is also closed right after it
    		// executes, so cierra in finally only sees the last one.
    		_Stmt.close();
    		
    		// The signer list comes from the remote busquedaPersona reference, which is passed the
    		// same connection. A RemoteException from it is reported as ContratacionException
    		// below.
    		ArrayList array = busquedaPersona.obtenFirmantes(noCuenta, tipoPersona, _conn);
    		TarjetaRegistroFirmasDto dto = null;
    		String cadenaValores = "";
    		String cadenaCampos = "";
    		// Valores de los firmantes, en el orden de los marcadores de cadenaValores
    		ArrayList parametros = new ArrayList();
    		// multiplos counts the signers buffered for the card not yet written, from 0 to 6.
    		// registro is the next NO_TARJETA_FIRMA.
    		int multiplos = 0;
    		int registro = 1;
    		
    		if(array == null || array.size() <= 0) {
    			// This ContratacionException is not taken by the SQLException or RemoteException
    			// catches, so it reaches the caller unchanged, and the delete above is still
    			// rolled back in finally.
    			throw new ContratacionException("Ocurrió un error [Debe existir al menos un firmante, favor de registrarlo]");
    		}
    		
    		// Cada registro de BUP_REGISTRO_FIRMA admite hasta seis firmantes
    		for(int i = 0; array != null && i < array.size(); i++) {    			
    			dto = (TarjetaRegistroFirmasDto)array.get(i);
    			// Column suffixes follow the signer's position within the card, so the seventh
    			// signer is written to FIRMANTE1 on card 2.
    			cadenaCampos += "FIRMANTE" + (multiplos + 1) + ",TIPO_FIRMA" + (multiplos + 1) + ",";
    		    cadenaValores += "?,?,";
    		    // Each signer adds two values, name then signature type, in the same order as the
    		    // two column names just appended.
    		    parametros.add(String.valueOf(Utilerias.esNulo(dto.getNombreRazonSocial(), (byte)4)));
    		    parametros.add(String.valueOf(Utilerias.esNulo(dto.getTipoFirma(), (byte)4)));
    		    multiplos ++;
    		    // After every sixth signer the buffered card is written and the buffers reset.
    		    // With 8 signers, i = 5 writes card 1 with six signers, and the last two are left
    		    // for the block after the loop.
    		    if((i + 1) % 6 == 0) {
    		    	query = new StringBuffer("INSERT INTO BUP_REGISTRO_FIRMA (NO_CUENTA,NO_TARJETA_FIRMA,");
    		    	query.append(cadenaCampos.substring(0,cadenaCampos.length() - 1) + ")");
    		    	query.append(" VALUES (?,?,");
    		    	query.append(cadenaValores.substring(0, cadenaValores.length() - 1) + ")");
    		    	
    		    	_Stmt = _conn.prepareStatement(query.toString());
    		    	_Stmt.setString(1, noCuenta);
    		    	_Stmt.setInt(2, registro++);
    		    	for(int j = 0; j < parametros.size(); j++) {
    		    		// Binding starts at 3 because placeholders 1 and 2 hold NO_CUENTA and
    		    		// NO_TARJETA_FIRMA. A full card binds indexes 3 to 14.
    		    		_Stmt.setString(j + 3, (String)parametros.get(j));
    		    	}
    		    	_Stmt.executeUpdate();
    		    	_Stmt.close();
    		    	cadenaCampos = "";
    		    	cadenaValores = "";
    		    	parametros.clear();
    		    	multiplos = 0;
    		    }
    		}
    		
    		// Writes the partial last card. It is skipped when the signer count is a multiple of
    		// six, because the loop already wrote that card and reset multiplos to 0.
    		if(multiplos > 0) {
    			query = new StringBuffer("INSERT INTO BUP_REGISTRO_FIRMA (NO_CUENTA,NO_TARJETA_FIRMA,");
		    	query.append(cadenaCampos.substring(0,cadenaCampos.length() - 1) + ")");
		    	query.append(" VALUES (?,?,");
		    	query.append(cadenaValores.substring(0, cadenaValores.length() - 1) + ")");
		    	
		    	_Stmt = _conn.prepareStatement(query.toString());
		    	_Stmt.setString(1, noCuenta);
		    	_Stmt.setInt(2, registro++);
		    	for(int j = 0; j < parametros.size(); j++) {
		    		_Stmt.setString(j + 3, (String)parametros.get(j));
		    	}
		    	_Stmt.executeUpdate();
		    	_Stmt.close();
    		}
    		_conn.commit();
    	}
    	catch(SQLException sqle)
    	{
    		sqle.printStackTrace();
    		throw new ContratacionException("Ocurrió un error en registraBupRegistroFirma[" + sqle.getMessage() + "]");
    	}
    	catch(RemoteException re)
    	{
    		re.printStackTrace();
    		throw new ContratacionException("Ocurrió un error en registraBupRegistroFirma[" + re.getMessage() + "]");
    	}
    	finally
    	{
    		cierra(null, _Stmt);
    		// The rollback runs on every exit. After a commit it finds no pending work. On any
    		// failure it discards the delete and any inserts already executed.
    		try { _conn.rollback(); } catch(SQLException e) {}
    		OracleConnection.getUniqueInstance().closeConnection(_conn);
    	}
    }
}
