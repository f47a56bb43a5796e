package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.ExpedienteCuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.ExpedientePersonaDireccion;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.contratacion.NombreTarjetaOasisDto;
import com.lormenia.bean.credinet.BKCDetalleLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCReduceLineaCredinetDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean {
	
	private static Log log = LogFactory.getLog("moc");
	private PHXConsultasSession conectorPhxConsBean;
	
	public LineaCredito obtenLineaCredito(Integer nIdLineaCredito) throws ContratacionException {
		LineaCredito lineaCredito = new LineaCredito();
		try {
			// The detail is requested as of today's date.
			BKCDetalleLineaCreditoPCDto lineaCreditoDto = conectorPhxConsBean.BKCConsultaDetalleLC(nIdLineaCredito, new java.sql.Date(Calendar.getInstance().getTimeInMillis()));
			lineaCredito.setIdLinea(nIdLineaCredito.toString());
			lineaCredito.setAcctNo(nIdLineaCredito.toString());
			lineaCredito.setCtaCheques(lineaCreditoDto.getSCtaCheques());
			lineaCredito.setFechaApertura(Utilerias.convierteFechaACadena(lineaCreditoDto.getDFechaAlta(), "-"));
			lineaCredito.setFechaVencimiento(Utilerias.convierteFechaACadena(lineaCreditoDto.getDFechaVencimiento(), "-"));			
			lineaCredito.setLimiteCredito(lineaCreditoDto.getNLimiteCredito());
			lineaCredito.setComisionApertura(lineaCreditoDto.getNComisionApertura());
			lineaCredito.setIdTasa(lineaCreditoDto.getNIdTasa());
			lineaCredito.setDescTasa(lineaCreditoDto.getSNombreTasa());
			lineaCredito.setTasaFija(lineaCreditoDto.getNTasaBase());
			lineaCredito.setSobreTasa(lineaCreditoDto.getNDifermas());
			lineaCredito.setPorcLineaNoDisp(lineaCreditoDto.getNPorcLinea());
			lineaCredito.setFactorIntMora(lineaCreditoDto.getNFactorMora());
			lineaCredito.setSaldoInsoluto(lineaCreditoDto.getNSaldoInsoluto());
			lineaCredito.setMontoNoDispuesto(lineaCreditoDto.getNMontoNoDispuesto());
			lineaCredito.setNImpMaxPagar(lineaCreditoDto.getNImpMaxPagar());
			lineaCredito.setNSaldoPromMes(lineaCreditoDto.getNSaldoPromMes());
			lineaCredito.setNTasaPromPondMes(lineaCreditoDto.getNTasaPromPondMes());
			lineaCredito.setNSaldoPromNoDispMes(lineaCreditoDto.getNSaldoPromNoDispMes());
			lineaCredito.setNComDevSaldoNoDisp(lineaCreditoDto.getNComDevSaldoNoDisp());
			// The rate is FIJA only when its id equals TASA_FIJA_CERO. Every other id, including
			// an unknown one, is labelled VARIABLE.
			if (lineaCredito.getIdTasa().compareTo(Constantes.TASA_FIJA_CERO)==0) 
				lineaCredito.setDescTipoTasa("FIJA");
			else
				lineaCredito.setDescTipoTasa("VARIABLE");
			// Only a renewal in pending status is looked up. A null result leaves renovacionCN
			// null, so callers must check for it.
			BKCRenuevaCredinetDto renovacionDto = conectorPhxConsBean.BKCConsultaEstatusRenovacionCN(
					nIdLineaCredito, RenovacionCredinet.RENOVACION_CREDINET_PENDIENTE );
			if(renovacionDto == null )
				lineaCredito.setRenovacionCN(null);
			else {
				RenovacionCredinet renovacionCN = new RenovacionCredinet();
				renovacionCN.setIdLinea(renovacionDto.getNIdLinea().toString());
				renovacionCN.setStatusRenovacion(renovacionDto.getStatuLinea());
				lineaCredito.setRenovacionCN( renovacionCN );
			}			
			/**
			 * Identificamos el tipo de línea notificando si es progresiva
			 * o a una sola disposición (Normal)
			 */
			BKCReduceLineaCredinetDto reduccionCredinet = conectorPhxConsBean.BKCConsultaReduccionCredinet( new Integer(lineaCredito.getIdLinea()) );
			// A missing result or a line class of zero is treated as an error, not as a normal
			// line. The whole lookup fails, even though the detail was already read.
			if(reduccionCredinet == null || reduccionCredinet.getIdClaseLinea().intValue() == 0) {
				log.debug("No se pudo obtener el tipo de linea de credito Credinet (Reduccion progresiva o normal)");
				throw new ContratacionException("Error al consultar el tipo de línea de crédito para la línea " + lineaCredito.getIdLinea());
			} else
				lineaCredito.setIdClaseLinea(reduccionCredinet.getIdClaseLinea());

			// Solo una linea vigente y sin esquema de reduccion puede renovarse
			if (lineaCreditoDto.getDFechaVencimiento()!= null &&(lineaCreditoDto.getDFechaVencimiento().after(new Date()))) {
				if(lineaCredito.getIdClaseLinea().equals(Constantes.CREDINET_ESQUEMA_REDUCCION))
					lineaCredito.setPuedeRenovarCredinet(new Boolean(false));
				else
					lineaCredito.setPuedeRenovarCredinet(new Boolean(true));
			} else
				lineaCredito.setPuedeRenovarCredinet(new Boolean(false));
			log.debug("Revisando si puede o no renovar al vencimiento, " + lineaCredito.getPuedeRenovarCredinet().booleanValue());
		} catch (RemoteException re){
			throw new ContratacionException("No se pudo obtener el detalle de la línea de crédito " + nIdLineaCredito.intValue() + "[" + re.getMessage() + "]" );
		} catch (PHXConsultasExcepcion pce){
			throw new ContratacionException("No se pudo obtener el detalle de la línea de crédito " + nIdLineaCredito.intValue() + "[" + pce.getMessage() + "]" );
		}
		return lineaCredito;
	}
	/**
	 * Metodo que obtiene los documentos entregados de una persona
	 * 
	 * @param noCuenta
	 * @param persona
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedientePersona(String noCuenta, Persona persona, Usuario usuario) throws ContratacionException {
		return obtenDocumentosExpedientePersona(noCuenta, persona, null, usuario);
	}
	
	/**
	 * Metodo que obtiene los documentos entregados de una persona
	 * 
	 * @param noCuenta
	 * @param persona
	 * @param idRol
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedientePersona(String noCuenta, Persona persona, String idRol, Usuario usuario) throws ContratacionException {
		ArrayList alDocumentos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		String rolB = "";
		// Only "BENT" is accepted, and it is the only value concatenated into the SQL. Any other
		// non-null role, including blank, is rejected before the query is built. With a null role
		// both the main query and the subquery run without a role filter.
		if(idRol!=null && idRol.trim().length()>0 && idRol.equals("BENT")) {
			rolB = " AND a.id_rol = '" + idRol + "' ";
		} else if(idRol!=null)  {
			throw new ContratacionException("Tipo de Rol [" + idRol + "] no permitido en consulta.");
		}
		query.append(" SELECT a.id_rol, a.id_persona, a.no_cuenta, a.id_documento, a.id_tipo_documento, ");
		query.append("a.status, a.fecha_ult_mod, a.usuario_ult_mod, b.descripcion, c.descripcion, b.requiere_imagen ");
		query.append("FROM bup_expediente_persona a, bup_documento_tmp b, bup_tipo_documento c ");		
		query.append("WHERE a.id_documento = b.id_documento ");
		query.append("AND a.id_tipo_documento = b.id_tipo_documento ");
		query.append("AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append("AND a.no_cuenta = ? ");
		query.append("AND a.id_persona = ? ");
		query.append(rolB);
		// The subquery repeats the same joins and filters, including the role filter. Only rows
		// carrying the newest fecha_ult_mod for this account and person are returned, so several
		// documents saved at that same instant all come back.
		query.append(" AND a.fecha_ult_mod = (SELECT max(a.fecha_ult_mod) ");
		query.append("    FROM bup_expediente_persona a, bup_documento_tmp b, bup_tipo_documento c ");		
		query.append("    WHERE a.id_documento = b.id_documento ");
		query.append("    AND a.id_tipo_documento = b.id_tipo_documento ");
		query.append("    AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append("    AND a.no_cuenta = ? ");
		query.append("    AND a.id_persona = ? ");
		query.append(rolB+")");
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			// The parameters are bound in pairs for the outer query and the subquery. If either
			// WHERE clause changes, the order here must change with it.
			_Stmt.setString(1, noCuenta);
			_Stmt.setInt(2, persona.getIdPersona());
			_Stmt.setString(3, noCuenta);
			_Stmt.setInt(4, persona.getIdPersona());
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 
					ExpedientePersona expedientePersona = new ExpedientePersona();
					expedientePersona.setId_rol(rsRes.getString(1));
					expedientePersona.setId_persona(rsRes.getInt(2));
					expedientePersona.setNo_cuenta(rsRes.getString(3));
					expedientePersona.setId_documento(rsRes.getString(4));
					expedientePersona.setId_tipo_documento(rsRes.getString(5));
					expedientePersona.setStatus(rsRes.getString(6));
					expedientePersona.setFecha_ult_mod(rsRes.getTimestamp(7));
					expedientePersona.setUsuario_ult_mod(rsRes.getString(8));
					expedientePersona.setDescripcionDocumento(rsRes.getString(9));
					expedientePersona.setDescripcionTipoDocumento(rsRes.getString(10));
					// A null requiere_imagen column would throw NullPointerException here. Only
					// "S" in any case counts as true.
					expedientePersona.setRequiereImagen(rsRes.getString(11).equalsIgnoreCase("S")?true:false);
					alDocumentos.add(expedientePersona);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL OBTENER LOS DOCUMENTOS DEL EXPEDIENTE DE PERSONA ["+ e.getMessage()+"]");
		} finally {
			// The close is attempted even after a failure, and any error from closing is swallowed
			// so it does not hide the original exception.
			try{if (_conn != null) _conn.close();}catch (SQLException sqle){}
		}
		return alDocumentos;		
	}
	
	/**
	 * Metodo para obtener los documentos del expediente de cuenta contrato de las cuentas
	 * de un cliente
	 * 
	 * @param noCuenta
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedienteCuentaContrato(String noCuenta, Usuario usuario) throws ContratacionException {
		ArrayList alDocumentos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		query.append(" SELECT a.id_documento, a.id_tipo_documento, a.no_cuenta, a.status, a.fecha_ult_mod, a.usuario_ult_mod, ");
		query.append(" b.descripcion, c.descripcion, b.requiere_imagen ");
		query.append(" FROM bup_expediente_cuenta_contrato a, bup_documento_tmp b, bup_tipo_documento c ");		
		query.append(" WHERE a.id_documento = b.id_documento ");
		query.append(" AND a.id_tipo_documento = b.id_tipo_documento ");
		query.append(" AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append(" AND a.no_cuenta = ? ");
			
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 
					ExpedienteCuentaContrato expedienteCuenta = new ExpedienteCuentaContrato();
					expedienteCuenta.setId_documento(rsRes.getString(1));
					expedienteCuenta.setId_tipo_documento(rsRes.getString(2));
					expedienteCuenta.setNo_cuenta(rsRes.getString(3));
					expedienteCuenta.setStatus(rsRes.getString(4));
					expedienteCuenta.setFecha_ult_mod(rsRes.getTimestamp(5));
					expedienteCuenta.setUsuario_ult_mod(rsRes.getString(6));
					expedienteCuenta.setDescripcionDocumento(rsRes.getString(7));
					expedienteCuenta.setDescripcionTipoDocumento(rsRes.getString(8));
					expedienteCuenta.setRequiereImagen(rsRes.getString(9).equalsIgnoreCase("S")?true:false);
					alDocumentos.add(expedienteCuenta);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL OBTENER LOS DOCUMENTOS DEL EXPEDIENTE DE CUENTA CONTRATO ["+ e.getMessage()+"]");
		} finally {
			try{_conn.close();}catch (SQLException sqle){}
		}
		return alDocumentos;		
	}
	
	/**
	 * Metodo para obtener los documentos del expediente de direccion de una 
	 * persona
	 * 
	 * @param noCuenta
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenDocumentosExpedienteDireccion(String noCuenta, Usuario usuario) throws ContratacionException {
		ArrayList alDocumentos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		query.append(" SELECT a.id_documento, a.id_tipo_documento, b.no_cuenta, b.id_direccion, b.status, ");
		query.append("b.fecha_ult_mod, b.usuario_ult_mod, c.descripcion, d.descripcion, c.requiere_imagen ");
		query.append("FROM bup_direccion a, bup_expediente_persona_dir b, bup_documento_tmp c, bup_tipo_documento d ");		
		query.append("WHERE a.id_documento = c.id_documento ");
		query.append("AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append("AND a.id_direccion = b.id_direccion ");
		query.append("AND a.id_tipo_documento = d.id_tipo_documento ");
		query.append("AND b.no_cuenta = ? ");
		// The newest fecha_ult_mod is taken across all addresses of the account together, not per
		// address. This mirrors the person query.
		query.append("and b.fecha_ult_mod = (SELECT max(b.fecha_ult_mod) ");
		query.append("    FROM bup_direccion a, bup_expediente_persona_dir b, bup_documento_tmp c, bup_tipo_documento d ");		
		query.append("    WHERE a.id_documento = c.id_documento ");
		query.append("    AND a.id_tipo_documento = c.id_tipo_documento ");
		query.append("    AND a.id_direccion = b.id_direccion ");
		query.append("    AND a.id_tipo_documento = d.id_tipo_documento ");
		query.append("    AND b.no_cuenta = ? ) ");
		
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			// The same account number fills both the outer query and the subquery.
			_Stmt.setString(1, noCuenta);
			_Stmt.setString(2, noCuenta);
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 
					ExpedientePersonaDireccion expedientePersonaDireccion = new ExpedientePersonaDireccion();
					expedientePersonaDireccion.setId_documento(rsRes.getString(1));
					expedientePersonaDireccion.setId_tipo_documento(rsRes.getString(2));
					expedientePersonaDireccion.setNo_cuenta(rsRes.getString(3));
					expedientePersonaDireccion.setId_direccion(rsRes.getInt(4));
					expedientePersonaDireccion.setStatus(rsRes.getString(5));
					expedientePersonaDireccion.setFecha_ult_mod(rsRes.getTimestamp(6));
					expedientePersonaDireccion.setUsuario_ult_mod(rsRes.getString(7));
					expedientePersonaDireccion.setDescripcionDocumento(rsRes.getString(8));
					expedientePersonaDireccion.setDescripcionTipoDocumento(rsRes.getString(9));
					expedientePersonaDireccion.setRequiereImagen(rsRes.getString(10).equalsIgnoreCase("S")?true:false);
					alDocumentos.add(expedientePersonaDireccion);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("ERROR AL OBTENER LOS DOCUMENTOS DEL EXPEDIENTE DE DIRECCIONES DE LA PERSONA ["+ e.getMessage()+"]");
		} finally {
			try{_conn.close();}catch (SQLException sqle){}
		}
		return alDocumentos;		
	}
	
	/** Se obtienen los cotitulares (tarjetas adicionales) de la cuenta contrato personal (TDD10) 
	 * y se regresan sus nombres.  
	 * 
	 * @param noCuenta
	 * @param usuario
	 * @return
	 * @throws ContratacionException
	 */	
	public ArrayList obtenTarjetasAdicionales(String noCuenta, Usuario usuario) throws ContratacionException {
		ArrayList tarjetasAdicionales = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();

		StringBuffer query = new StringBuffer();
		query.append("select a.no_cuenta, b.formato, c.id_persona, d.nombre, d.paterno, d.materno ");
		query.append("from bup_cuenta_contrato a, bup_tarjeta b, bup_persona_cuenta_rol c, bup_persona_fisica d ");
		query.append("where a.cuenta_eje = ?  ");
		// The query takes only TDD10 accounts tied to the given cuenta_eje, in origin status 50 or
		// 51, with chip or mini format and a TAD role holder. The outer query yields one row per
		// TAD holder of each card.
		query.append("and a.id_tipo_cuenta = 'TDD10'  ");
		query.append("and a.status_origen in (51,50) ");
		query.append("and a.no_cuenta = b.no_tarjeta ");
		query.append("and b.formato in ('C', 'M') ");
		query.append("and b.no_tarjeta = c.no_cuenta ");
		query.append("and c.id_rol = 'TAD' ");
		query.append("and c.id_persona = d.id_persona ");
		query.append("and a.no_cuenta in (select no_cuenta from  ");
		query.append("bup_persona_cuenta_rol where id_rol = 'TAD') ");
		
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			ResultSet rsRes = _Stmt.executeQuery();
			if(rsRes!=null) { 
				while(rsRes.next()) { 					
					TarjetaAdicional tarjetaAd =  new TarjetaAdicional(); 
					 tarjetaAd.setNumeroTarjeta(rsRes.getString(1));
					 // The format is read twice. A card is chip or mini according to C or M, so at
					 // most one of the two flags is true.
					 tarjetaAd.setEsChip(rsRes.getString(2)!=null && rsRes.getString(2).trim().equalsIgnoreCase("C"));
					 tarjetaAd.setEsMini(rsRes.getString(2)!=null && rsRes.getString(2).trim().equalsIgnoreCase("M"));					 					 
					 tarjetaAd.setIdPersonaCotitular(rsRes.getInt(3));
					 tarjetaAd.setNombreCotitular(rsRes.getString(4));	
					 tarjetaAd.setPaternoCotitular(rsRes.getString(5));
					 tarjetaAd.setMaternoCotitular(rsRes.getString(6));
					 
					 // The Phoenix lookup runs only for cards with a non-blank number. Other rows
					 // are still added, with no emboss fields set.
					 if(tarjetaAd.getNumeroTarjeta()!=null && tarjetaAd.getNumeroTarjeta().trim().length()>0){
						 NombreTarjetaOasisDto nombreTarjetas = conectorPhxConsBean.IST_obtieneNombreTarjetaOasis(tarjetaAd.getNumeroTarjeta());
						 // El nombre de embozado viene como APELLIDO/NOMBRE
						 String nombreDiagonal = nombreTarjetas.getEmbossName2();
						 String nombreTar="";
						 String apellidoTar="";
						 // The slash and a trimmed length over 3 are both required, or the name is
						 // not split and both parts stay empty. "PEREZ/JUAN" gives apellido
						 // "PEREZ" and nombre "JUAN"; "PEREZ/" gives only the apellido, so the
						 // nombre is empty.
						 if(nombreDiagonal!=null && nombreDiagonal.indexOf("/")>-1 && nombreDiagonal.trim().length()>3){
							 StringTokenizer st = new StringTokenizer(nombreDiagonal, "/");
							 apellidoTar = st.nextToken();
							 nombreTar = st.hasMoreTokens() ? st.nextToken() : "";
						 }
						 
						 if(tarjetaAd.getEsChip()){
							 // An empty apellido is stored as the literal "0" rather than left
							 // blank. An empty nombre falls back to the first emboss line.
							 tarjetaAd.setApellidoTarjetaChip(apellidoTar.trim().length()>0?apellidoTar:"0");
							 tarjetaAd.setNombreTarjetaChip(nombreTar.trim().length()>0?nombreTar:nombreTarjetas.getEmbossName1());
						 }
						 
						 if(tarjetaAd.getEsMini()){
							 tarjetaAd.setApellidoTarjetaMini(apellidoTar.trim().length()>0?apellidoTar:"0");
							 tarjetaAd.setNombreTarjetaMini(nombreTar.trim().length()>0?nombreTar:nombreTarjetas.getEmbossName1());
						 }
						 
						 // The magstripe name is set for every card that was looked up, whatever
						 // its format.
						 tarjetaAd.setNombreCompletoTarjeta(nombreTarjetas.getMagstripName());
					 }			
					 
					 tarjetasAdicionales.add(tarjetaAd);
				}
			}
		} catch (SQLException e) {
			throw new ContratacionException("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA "+ noCuenta +". [" + e.getMessage()+"]");
		} catch (RemoteException re){
			throw new ContratacionException("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA "+ noCuenta +". [" + re.getMessage()+"]");			
		} catch (PHXConsultasExcepcion pce){
			throw new ContratacionException("OCURRIÓ UN ERROR AL OBTENER LAS TARJETAS ADICIONALES PARA LA CUENTA "+ noCuenta +". [" + pce.getMessage()+"]");			
		} finally {
			 // The connection is handed back through OracleConnection here, while the other
			 // lookups call close directly.
			 OracleConnection.getUniqueInstance().closeConnection(_conn);
		}		
		return tarjetasAdicionales;
	}	
}
