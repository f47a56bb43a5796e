package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.CuentaTitular;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.dto.CheckBookDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.SqlUpdate;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that looks up a person's products: holder and account
 * queries, debit-card data, and branch and origin records.
 */
public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean {

	/**
	 * Service the checkbooks for a contract are read from in obtenTDCContrato.
	 */
	private BrokeragehouseService conectorOperadoraBean = null;
	// Servicio de búsqueda de personas
	private BusquedaPersonaSession busquedaPersonaBean =  null;

    private static Log log = LogFactory.getLog("moc");
	
	/**
	 * Service used to read the embossed and magstripe names for a card.
	 */
	private PHXConsultasSession conectorPhxConsBean; //Para consumir el servicio de tarjetas

	/**
	 * Leo la informacion del titular de una cuenta (Persona)
	 */
	public Persona obtenTitular(Usuario usuario, CuentaContrato cuenta, Connection _conn)  throws ContratacionException {
		Persona persona = null;
		// True means the caller owns _conn and it must not be closed here. Only a connection
		// opened in this method is closed in finally.
		boolean bHayConexion = true;	// indica si se recibió una conexión

		// ****************** Query principal
		StringBuffer query = new StringBuffer("select id_persona from bup_persona_cuenta_rol ")
			.append("where no_cuenta = ? ")
			.append("and id_rol = ? ")
			.append("and status = ?");

		try {
			// Agrego la opción de poder compartir una conexión existente, si no hay entonces se genera una nueva
			if (_conn == null) {
				bHayConexion = false;
				_conn = OracleConnection.getUniqueInstance().getConnection();
			}

			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, cuenta.getNoCuenta());
			_Stmt.setString(2, "TIT"); // rol de Titular
			_Stmt.setString(3, "VIG"); // status de la relacion
			ResultSet rsRes = _Stmt.executeQuery();

			// si hay resultado, entonces obtengo la persona
			if ((rsRes != null) && (rsRes.next())) {
				// Only the first matching holder row is used. The result is null when the account
				// has no current TIT relation.
				persona = busquedaPersonaBean.buscaPersonaPorId(usuario, rsRes.getInt("id_persona"));
			}
		}
		catch (SQLException sqle) {
			throw new ContratacionException("No se pudo obtener el titular de la cuenta " + cuenta.getNoCuenta() + " [" + sqle.getMessage() + "]");
		}
		catch (RemoteException re) {
			throw new ContratacionException("No se pudo obtener el titular de la cuenta " + cuenta.getNoCuenta() + " [" + re.getMessage() + "]");
		}
		finally {
			if (!bHayConexion) OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return persona;
	}

	/**
	 * Leo la informacion detallada del titular de una cuenta (CuentaTitular)
	 */
	public CuentaTitular obtenCuentaTitular(String noCuenta, Connection _conn) 
			throws ContratacionException {
		CuentaTitular cuentaTitular = null;
		boolean bHayConexion = true;	// indica si se recibió una conexión

		// ****************** Query principal
		StringBuffer query = new StringBuffer("select ")
			.append(" c.no_cuenta, c.id_tipo_cuenta, c.fecha_apertura, r.id_persona")
			.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r")
			.append(" where c.no_cuenta = ?")
			.append(" and c.status = ?")
			.append(" and r.no_cuenta = c.no_cuenta")
			.append(" and r.id_rol = ?")
			.append(" and r.status = ?");

		try {
			// Agrego la opción de poder compartir una conexión existente, si no hay entonces se genera una nueva
			if (_conn == null) {
				bHayConexion = false;
				_conn = OracleConnection.getUniqueInstance().getConnection();
			}

			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			_Stmt.setString(2, "ACTIVA"); // status activo de la cuenta
			_Stmt.setString(3, "TIT"); // rol de Titular
			_Stmt.setString(4, "VIG"); // status de la relacion
			ResultSet rsRes = _Stmt.executeQuery();

			// si hay resultado, entonces obtengo la cuenta
			if (rsRes != null) {
				// Only the first row is mapped. The result is null when the account is not ACTIVA
				// or has no current holder.
				if (rsRes.next()) {
					cuentaTitular = new CuentaTitular();
					cuentaTitular.setNoCuenta(rsRes.getString("no_cuenta"));
					cuentaTitular.setIdTipoCuenta(rsRes.getString("id_tipo_cuenta"));
					cuentaTitular.setFechaApertura(rsRes.getTimestamp("fecha_apertura"));
					cuentaTitular.setIdPersona(new Integer(rsRes.getInt("id_persona")));
				}
				rsRes.close();
			}

			_Stmt.close();
		}
		catch (SQLException sqle) {
			throw new ContratacionException("No se pudo obtener la cuenta " + noCuenta + " [" + sqle.getMessage() + "]");
		}
		finally {
			if (!bHayConexion) OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return cuentaTitular;
	}

	/**
	 * Obtengo las chequeras de un contrato dado
	 */
	public ArrayList obtenTDCContrato(Persona persona, String noContrato, Usuario usuario) throws ContratacionException {
		ArrayList alChequeras = new ArrayList();

		log.debug("ConsultaProductosPersona.obtenTDCContrato inicia");

		try {
			// Obtengo las chequeras de la operadora dada la cuenta
			List lCheq = conectorOperadoraBean.OPEF_ConsultaChequerasContrato(usuario.getTicket(), new Integer(noContrato), new Integer(4));

			for (int i = 0; i < lCheq.size(); i++) {
				CheckBookDto cheq = (CheckBookDto)lCheq.get(i);
				ChequeraOpe cheqOpe = new ChequeraOpe();
				cheqOpe.setAnio(cheq.getRegistryYear());
				cheqOpe.setClaveTitular(cheq.getHolderCode());
				cheqOpe.setConsecutivo(cheq.getNextNumber());
				cheqOpe.setContrato(cheq.getCbAccountNo());
				// Fixed-width fields of the description: chars 30-49 are the bank account, 19-28
				// the branch and 3-12 the bank name. A description shorter than 50 chars throws
				// StringIndexOutOfBoundsException, which no catch below handles.
				cheqOpe.setCuentaBanco(cheq.getDescription().substring(30,50).trim());
				cheqOpe.setCuentaBancoOrig(cheqOpe.getCuentaBanco().trim());
				cheqOpe.setNombreBanco(cheq.getDescription().substring(3,13).trim().toUpperCase());
				cheqOpe.setCveBanco(cheq.getBankNo());
				cheqOpe.setCveBancoOrig(cheq.getBankNo());
				cheqOpe.setDia(cheq.getRegistryDay());
				cheqOpe.setMes(cheq.getRegistryMonth());
				cheqOpe.setNombreTitular(cheq.getHolderName().trim().toUpperCase());			
				cheqOpe.setSucursal(cheq.getDescription().substring(19,29).trim());
				cheqOpe.setTipo(cheq.getAccountType());
				cheqOpe.setCuentaBUP(noContrato);
				cheqOpe.setDescripcionUno(cheq.getDescription());

				alChequeras.add(cheqOpe);
			}
		}
		catch (RemoteException re) {
		    // Remote and AS400 failures are only logged and the loop is left early, so the caller
		    // gets the checkbooks built so far, or an empty list, with no exception. Only
		    // SeguridadException reaches the caller as ContratacionException.
		    if (re.getCause() instanceof AS400Exception) {
	        	AS400Exception as400e = (AS400Exception) re.getCause();
	        	log.error("RemoteException", as400e);
		    }
		}
		catch (EJBException ejbe) { // siempre se captura EJBException cuando se invoca un bean con un RuntimeException
		    if (ejbe.getCause() instanceof AS400Exception) {
	        	AS400Exception as400e = (AS400Exception) ejbe.getCause();
	        	log.error("EJBException", as400e);
		    }
		}
	    catch (AS400Exception as400e) {
		   log.error("AS400 Exception", as400e);
	    }
		catch (SeguridadException se) {
			throw new ContratacionException("No se pudo obtener la lista de TDC del contrato "+noContrato + "[" + se.getMessage() +"]");
		}
		log.debug("ConsultaProductosPersona.obtenTDCContrato termina");

		return alChequeras;
	}
	
	/**
	 * Encuentra todas las cuentas eje de una persona para el rol dado
	 */
	public ArrayList obtenCuentasEjePersona(Persona persona, String rol) throws ContratacionException {
		// The result holds account-number strings and is empty, never null, when nothing matches.
		ArrayList alCuentasEje = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer("select r.no_cuenta") 
		.append(" from bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t") 
		.append(" where r.id_persona = ?") 
		.append(" and r.id_rol = ?") 
		.append(" and r.no_cuenta = c.no_cuenta") 
		.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta") 
		.append(" and t.es_eje = 'S'")
		.append(" and c.status = ?");
		
		// With no role given, holder ("TIT") is used.
		if (rol == null) 
			rol = "TIT";
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			// persona must not be null; its id selects the rows.
			_Stmt.setInt(1, persona.getIdPersona());
			_Stmt.setString(2, rol);
			_Stmt.setString(3, "ACTIVA");

			ResultSet rs = _Stmt.executeQuery();
			
			if (rs != null) {
				while (rs.next()) {
					String cuenta = rs.getString("no_cuenta");
					alCuentasEje.add(cuenta);
				}
			}
		}
		catch(SQLException e) {
			throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
		}
		finally {
			if (_conn != null)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		
		return alCuentasEje;
	}	
	
	//Obtener la cuenta origen de la persona.
	public String obtenCuentaOrigen(Persona persona) throws ContratacionException {
		String cuenta = "";
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer("Select r.id_persona id,r.no_cuenta,r.status srol,c.status status ") 
		.append(" from  bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t ") 
		.append(" where r.id_persona = ?") 
		.append(" and r.id_rol like 'TIT%'") 
		.append(" and r.no_cuenta = c.no_cuenta") 
		.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta") 
		.append(" and c.status like ? ")
		.append(" Order by FECHA_APERTURA DESC ");
		
		
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, persona.getIdPersona());
			_Stmt.setString(2, "ACTIVA");

			ResultSet rs = _Stmt.executeQuery();
			
			if (rs != null) {
				while (rs.next()) {
					// The loop keeps the last row, and rows come ordered by FECHA_APERTURA DESC,
					// so the oldest active holder account is returned. If there are no rows the
					// result is the empty string, not null.
					cuenta = rs.getString("no_cuenta");
				}
			}
		}
		catch(SQLException e) {
			throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
		}
		finally {
			if (_conn != null)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		
		return cuenta;
	}	
	
	public String getIdSucursalEjecutivo(Integer idPersona) throws ContratacionException{
		String id_sucursal = null;
		StringBuffer query = new StringBuffer("select id_sucursal from  bup_ejecutivo_origen ")
		.append(" where id_persona = ? ");
		
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			// Unboxes idPersona, so a null argument throws NullPointerException.
			_Stmt.setInt(1, idPersona);

			ResultSet rs = _Stmt.executeQuery();
			
			if (rs != null) {
				while (rs.next()) {
					// When several rows exist the last one read wins, and row order is not fixed
					// without ORDER BY. The result is null when the person has no row.
					id_sucursal = rs.getString("id_sucursal");
				}
			}
		}
		catch(SQLException e) {
			throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
		}
		finally {
			if (_conn != null)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return id_sucursal;
	}

	public String getIdSucursalOrigen(Persona persona) throws ContratacionException{

        String id_sucursal = null;
        StringBuffer query = new StringBuffer("select id_sucursal from  bup_origen_contrato ")
        .append(" where id_persona = ? ");

        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());

            ResultSet rs = _Stmt.executeQuery();
    		
            if (rs != null) {
                while (rs.next()) {
                	// Same rule as getIdSucursalEjecutivo: the last row read wins, and the result
                	// is null when there is none.
                	id_sucursal = rs.getString("id_sucursal");
                }
            }
        }
        catch(SQLException e) {
        	throw new ContratacionException("No se pudieron obtener las cuentas eje de la persona ["+e.getMessage()+"]");
        }
        finally {
            if (_conn != null)
                OracleConnection.getUniqueInstance().closeConnection(_conn);
        }

        return id_sucursal;
	}
	
	public String registraCuentaOrigen(Persona persona, Integer idSucursal, String noCuenta,Usuario user) throws ContratacionException{
		String cuenta = "";
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer sqlInsert = new StringBuffer("insert into BUP_ORIGEN_CONTRATO(ID_PERSONA,ID_SUCURSAL,NO_CUENTA,FECHA_ULT_MOD,");
        sqlInsert.append("USUARIO_ULT_MOD)\n")
        .append("values (?, ?, ?, ?, ?)");

        // Parameter order must match the declareParameter calls and the column list: person,
        // branch, account, date, user.
        Object[] params = new Object[]{ 
							new Integer(persona.getIdPersona()),
							idSucursal,
							noCuenta,
							new Date(),
							user.getIdUsuario()
							
        };
				    
        // The insert runs through the DataSource, not through _conn. The connection opened above
        // is used only to be closed afterwards.
        SqlUpdate insert = new SqlUpdate(OracleConnection.getUniqueInstance().getDataSource(), sqlInsert.toString());

        insert.declareParameter(new SqlParameter("ID_PERSONA", java.sql.Types.NUMERIC));
        insert.declareParameter(new SqlParameter("ID_SUCURSAL", java.sql.Types.NUMERIC));
        insert.declareParameter(new SqlParameter("NO_CUENTA", java.sql.Types.VARCHAR));
        // Declared as DATE, so the time of day may be dropped depending on the driver.
        insert.declareParameter(new SqlParameter("FECHA_ULT_MOD", java.sql.Types.DATE));
        insert.declareParameter(new SqlParameter("USUARIO_ULT_MOD", java.sql.Types.VARCHAR));
        insert.compile();
        // A DataAccessException from the update escapes unchecked, and the close call below is
        // then skipped.
        insert.update(params);
        
        OracleConnection.getUniqueInstance().closeConnection(_conn);   
		// Always returns the empty string; the inserted account is not returned.
		return cuenta;
	}
	
	/**
	 * Valida si existe tarjeta de débito para la cuenta especificada
	 * retorna true/false
	 */
	public boolean verificaTarjetaDebitoParaCuenta(String noCuenta) throws ContratacionException {
		boolean existeTarjeta = false;
		int registros = 0;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		
		//******** Query 
		StringBuffer query = new StringBuffer("select count(*) from bup_cuenta_contrato ")
			.append("where cuenta_eje = ? ")
			.append("and id_tipo_cuenta = 'TDD10' ")
			.append("and status_origen in (51,50)");
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			//Setea parametros
			_Stmt.setString(1, noCuenta);
			ResultSet rs = _Stmt.executeQuery();
			while(rs.next()){
				// count(*) always returns exactly one row, so the loop reads it once.
				registros = rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new ContratacionException("NO SE PUDO VALIDAR LA EXISTENCIA DE TARJETA " +
					"DE DEBITO PARA LA CUENTA "+noCuenta+". ["+e.getMessage()+"]");
        } finally {
            if (_conn != null)
                OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
		
		// True when at least one TDD10 card in status 50 or 51 points to this account.
		return registros > 0;
	}
	
	/**
	 * Con el número de cuenta eje obtiene la tarjeta e información del cliente
	 */
	public CuentaBancoEje completaNombreTarjeta(CuentaBancoEje cuentaEje,  Connection con) throws ContratacionException  {
		// Obtiene la tarjeta de la cuenta eje y el formato
		boolean existeTarjeta = false;
		String noTarjeta = "";
		StringBuffer query = new StringBuffer("");
		query.append("select a.no_cuenta, b.formato ");
		query.append("from bup_cuenta_contrato a, bup_tarjeta b ");
		query.append("where a.cuenta_eje = ? ");
		query.append("and a.id_tipo_cuenta = 'TDD10'  ");
		query.append("and a.status_origen in (51,50) ");
		query.append("and a.no_cuenta = b.no_tarjeta ");
		query.append("and b.formato in ('C', 'N') ");
		query.append("and a.no_cuenta not in (select no_cuenta from  ");
		query.append("bup_persona_cuenta_rol where id_rol = 'TAD') ");
		
		try {
			// Uses the caller's connection as given and never closes it; a null con throws
			// NullPointerException.
			PreparedStatement _Stmt = con.prepareStatement(query.toString());
			_Stmt.setString(1, cuentaEje.getAcctNo());
			ResultSet rs = _Stmt.executeQuery();
		
			while(rs.next()){
			    // Keeps the last matching card when several qualify. Cards held under the TAD role
			    // are excluded by the subquery.
			    noTarjeta = rs.getString(1);
			}
			
			if( rs != null){
				rs.close();
			}
			
			if( _Stmt != null){
				_Stmt.close();
			}		
			
			if (noTarjeta != null && noTarjeta.trim().length() > 0) {
				NombreTarjetaOasisDto nombreTarjetas = 
					conectorPhxConsBean.IST_obtieneNombreTarjetaOasis(noTarjeta);
				
				// el nombre grabado viene como "apellido/nombre"
				String nombreDiagonal = nombreTarjetas.getEmbossName2();
				String nombreTar = "";
				String apellidoTar = "";
				
				// Only a name with a slash and more than 3 chars is split. Otherwise both parts
				// stay empty and the name falls back to embossName1.
				if ( nombreDiagonal != null && nombreDiagonal.indexOf("/") > -1 
						&& nombreDiagonal.trim().length() > 3 ){
					StringTokenizer st = new StringTokenizer(nombreDiagonal, "/");
					// "PEREZ/JUAN" gives two tokens: surname PEREZ, name JUAN. "PEREZ/" gives one
					// token, which is taken as the surname. Three or more tokens, as in "A/B/C",
					// leave both parts empty.
					switch ( st.countTokens() ){
						case 1:
							nombreTar = "";
							apellidoTar = st.nextToken();
							break;
						case 2: 
							apellidoTar = st.nextToken();
							nombreTar = st.nextToken();
							break;
						default:
							nombreTar = "";
							apellidoTar = "";
							break;							
					}
				}
			
				cuentaEje.setApellidoTarjeta( 
						(apellidoTar != null && apellidoTar.trim().length() > 0)
							?apellidoTar.trim() :"" );
				
				// The name is stored untrimmed when it is taken from the split, unlike the
				// surname.
				cuentaEje.setNombreTarjeta(
						(nombreTar != null && nombreTar.trim().length() > 0 )
							?nombreTar :nombreTarjetas.getEmbossName1() );
				
				cuentaEje.setNombreCompletoTarjeta( nombreTarjetas.getMagstripName() );
				
				cuentaEje.setNumeroTarjeta( nombreTarjetas.getPan() );
			}else{
				// No card was found, so the card number is cleared. The name fields are left as
				// they were.
				cuentaEje.setNumeroTarjeta( null );
			}
			
			return cuentaEje;
			
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL COMPLETAR LOS DATOS DE LA TARJETA DE DÉBITO " +
					"PARA LA CUENTA "+cuentaEje.getAcctNo()+". ["+e.getMessage()+"]");
		} catch (RemoteException re){
			throw new ContratacionException("ERROR AL COMPLETAR LOS DATOS DE LA TARJETA DE DÉBITO " +
					"PARA LA CUENTA "+cuentaEje.getAcctNo()+". ["+re.getMessage()+"]");
		} catch (PHXConsultasExcepcion pce) {
			throw new ContratacionException("ERROR AL COMPLETAR LOS DATOS DE LA TARJETA DE DÉBITO " +
					"PARA LA CUENTA "+cuentaEje.getAcctNo()+". ["+pce.getMessage()+"]");
		}
	}
	
}
