package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSession;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSession;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean {

	/** log de la clase */
	private static Log log = LogFactory.getLog("moc");
	
	private RegistroTarjetasAdicionalesSession registroTarjetasAdicionalesSession;
	private ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean;
	
	
	/**
	 * Registra la tarjeta mini adicional
	 * 
	 * @param personaActual
	 * @param objeto AltaCuentaTdDto, AsignaCuentaDto o null para tomar los datos de la cuenta y la tarjeta adicional
	 * @param cuenta
	 * @param cliente
	 * @param usuario
	 * @param tarjetaAdicional
	 * @throws ContratacionException
	 */
	public void grabaTarjetaMini(Persona personaActual, Object objeto, CuentaContrato cuenta, ClienteBanco cliente, Usuario usuario, 
			TarjetaAdicional tarjetaAdicional) throws ContratacionException {
		String tipoCuenta="";
		String nombreTarjeta="";
		String apellidoTarjeta="";
		
		// The card data comes from whichever DTO was passed. An object of any other non-null type
		// leaves the account type and both card names as empty strings, so the card is still sent
		// with blank names.
		if(objeto instanceof AltaCuentaTdDto){
			AltaCuentaTdDto parAltaCuentaTD = (AltaCuentaTdDto)objeto;
			tipoCuenta = parAltaCuentaTD.getAcctType();
			nombreTarjeta=parAltaCuentaTD.getNombreTarjeta();
			apellidoTarjeta=parAltaCuentaTD.getApellidoTarjeta();
		}
		
		if(objeto instanceof AsignaCuentaDto){
			AsignaCuentaDto  parAltaCuentaTD = (AsignaCuentaDto) objeto;	
			tipoCuenta = parAltaCuentaTD.getAcctType();
			nombreTarjeta=parAltaCuentaTD.getNombreTarjeta();
			apellidoTarjeta=parAltaCuentaTD.getApellidoTarjeta();			
		}
		
		// With no DTO, the account type comes from the product origin type and the names come from
		// the mini fields of tarjetaAdicional, so both cuenta.getProducto() and tarjetaAdicional
		// must be non-null in this case.
		if(objeto==null){			
			tipoCuenta = cuenta.getProducto().getIdTipoOrigen();
			nombreTarjeta= tarjetaAdicional.getNombreTarjetaMini();
			apellidoTarjeta= tarjetaAdicional.getApellidoTarjetaMini();
		}
		
		TarjetaAdicionalDto tarjetaDto = new TarjetaAdicionalDto();
		
		tarjetaDto.setAcctNo(cuenta.getNoCuenta());
		tarjetaDto.setAcctType(tipoCuenta);
		tarjetaDto.setCalle(cuenta.getDireccion().getCalleYNumero());
		// The city is filled with the street and number value, the same as the street field;
		// anything reading setCiudad receives that text.
		tarjetaDto.setCiudad(cuenta.getDireccion().getCalleYNumero());
		tarjetaDto.setClassCode(cuenta.getProducto().getIdSubTipoOrigen());
		tarjetaDto.setCodPostal(cuenta.getDireccion().getCodigoPostal());
		tarjetaDto.setColonia(cuenta.getDireccion().getColonia());
		tarjetaDto.setDelegMun(cuenta.getDireccion().getDelegacion());
		tarjetaDto.setEntidad(cuenta.getDireccion().getEntFederativa());
		tarjetaDto.setNameUser(usuario.getIdUsuario());
		
		// The holder name is built as "nombre paterno materno", skipping null parts. For example,
		// "Ana", null, "Ruiz" gives "Ana Ruiz". For a persona that is neither fisica nor moral,
		// the name is never set.
		if(personaActual instanceof PersonaFisica){
			PersonaFisica personaF = (PersonaFisica)personaActual;
			tarjetaDto.setNombre(
					(personaF.getNombre() != null ? personaF.getNombre() + " " : "") +
					(personaF.getPaterno() != null ? personaF.getPaterno() + " " : "") +
					(personaF.getMaterno() != null ? personaF.getMaterno() : "")
			);
		}		
		if(personaActual instanceof PersonaMoral){
			PersonaMoral personaM = (PersonaMoral)personaActual;
			tarjetaDto.setNombre(
					(personaM.getRazonSocial() != null ? personaM.getRazonSocial() : "")
			);		
		}
		// The embossing formats differ: with nombre "ANA" and apellido "RUIZ", this gives
		// "RUIZ/ANA" and the next line gives "ANA RUIZ". A null part shows up as the text "null".
		tarjetaDto.setNombreConDiagonal(apellidoTarjeta + "/" + nombreTarjeta);
		tarjetaDto.setNombreTarjeta(nombreTarjeta + " " + apellidoTarjeta);
		tarjetaDto.setRimNo(personaActual.getRimNo());
		// Obtiene el primer telefono
		ArrayList telef = cliente.getTelefonos();
		if (telef == null || telef.size() < 1) {
			// A remote failure here aborts the whole registration as a ContratacionException, so
			// no card is registered without the lookup having been tried.
			try {
				telef = consultaMediosContactoPersonaBean.obtenTelefonos(personaActual.getIdPersona());
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new ContratacionException("Problemas al obtener la lista de teléfonos del cliente [" + re.getMessage() + "]");
			}
		}
		if (telef != null && telef.size() > 0){
			Telefono tel = (Telefono) telef.get(0);
			tarjetaDto.setTelefono(tel.toString());
		}
		// The mini flow registers type "A", while the chip package flow uses "T" with a fixed BIN.
		tarjetaDto.setTipoTarjeta("A");
		
		try {
			String result = registroTarjetasAdicionalesSession.registraTarjetaAdicionalMiniTitular(tarjetaDto, tarjetaAdicional);
			log.debug("Tarjeta adicional mini:" + result);	
		} catch (RemoteException re) {
			re.printStackTrace();
			throw new ContratacionException("PROBLEMAS AL REGISTRAR LA TARJETA ADICIONAL MINI [" + re.getMessage() + "]");
		}
	}
	
	/**
	 * Registra la Tarjeta CHIP
	 * 
	 * @param personaActual
	 * @param asignaCuentaDto
	 * @param cuenta
	 * @param cliente
	 * @param usuario
	 * @param tarjetaAdicional
	 * @throws ContratacionException
	 */
	private void registraTarjetaAdicionalPaquete(Persona personaActual, AsignaCuentaDto asignaCuentaDto, CuentaContrato cuenta, ClienteBanco cliente, Usuario usuario, 
			TarjetaAdicional tarjetaAdicional) throws ContratacionException {
		String tipoCuenta="";
		String nombreTarjeta="";
		String apellidoTarjeta="";
		tipoCuenta = asignaCuentaDto.getAcctType();
		nombreTarjeta=asignaCuentaDto.getNombreTarjeta();
		apellidoTarjeta=asignaCuentaDto.getApellidoTarjeta();
				
		TarjetaAdicionalDto tarjetaDto = new TarjetaAdicionalDto();
		
		tarjetaDto.setAcctNo(cuenta.getNoCuenta());
		tarjetaDto.setAcctType(tipoCuenta);
		tarjetaDto.setCalle(cuenta.getDireccion().getCalleYNumero());
		tarjetaDto.setCiudad(cuenta.getDireccion().getCalleYNumero());
		tarjetaDto.setClassCode(cuenta.getProducto().getIdSubTipoOrigen());
		tarjetaDto.setCodPostal(cuenta.getDireccion().getCodigoPostal());
		tarjetaDto.setColonia(cuenta.getDireccion().getColonia());
		tarjetaDto.setDelegMun(cuenta.getDireccion().getDelegacion());
		tarjetaDto.setEntidad(cuenta.getDireccion().getEntFederativa());
		tarjetaDto.setNameUser(usuario.getIdUsuario());
		
		if(personaActual instanceof PersonaFisica){
			PersonaFisica personaF = (PersonaFisica)personaActual;
			tarjetaDto.setNombre(
					(personaF.getNombre() != null ? personaF.getNombre() + " " : "") +
					(personaF.getPaterno() != null ? personaF.getPaterno() + " " : "") +
					(personaF.getMaterno() != null ? personaF.getMaterno() : "")
			);
		}
		else if(personaActual instanceof PersonaMoral){
			PersonaMoral personaM = (PersonaMoral)personaActual;
			tarjetaDto.setNombre(
					(personaM.getRazonSocial() != null ? personaM.getRazonSocial() : "")
			);		
		}
		
		tarjetaDto.setNombreConDiagonal(apellidoTarjeta + "/" + nombreTarjeta);
		tarjetaDto.setNombreTarjeta(nombreTarjeta + " " + apellidoTarjeta);
		tarjetaDto.setRimNo(personaActual.getRimNo());
		// Obtiene el primer telefono
		ArrayList telef = cliente.getTelefonos();
		if (telef == null || telef.size() < 1) {
			try {
				telef = consultaMediosContactoPersonaBean.obtenTelefonos(personaActual.getIdPersona());
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new ContratacionException("Problemas al obtener la lista de teléfonos del cliente [" + re.getMessage() + "]");
			}
		}
		if (telef != null && telef.size() > 0){
			Telefono tel = (Telefono) telef.get(0);
			tarjetaDto.setTelefono(tel.toString());
		}
		
		// The package card is sent as type "T" with a fixed BIN. Unlike grabaTarjetaMini, the card
		// data always comes from asignaCuentaDto, which must be non-null.
		tarjetaDto.setTipoTarjeta("T");
		tarjetaDto.setBin("43345402");
		
		try {
			String result = registroTarjetasAdicionalesSession.registraTarjetaAdicionalPaquete(tarjetaDto, tarjetaAdicional);		
			log.debug("Tarjeta adicional chip:" + result);	
		} catch (RemoteException re) {
			re.printStackTrace();
			throw new ContratacionException("PROBLEMAS AL REGISTRAR LA TARJETA ADICIONAL CHIP [" + re.getMessage() + "]");
		}
	}
	
	/**
	 * Retorna indicador que indice si se puede o no asignar TD.
	 * @param regimen Regimen de la cuenta
	 * @param tipoCuenta
	 * @param vtProductosConTD vector con los tipos de cuenta que admiten TD
	 * @return Boolean, indica si el prodcuto se debe asignar
	 */
	public Boolean getEsProductoConTD (String regimen, String tipoCuenta, Vector vtProductosConTD){
		// TD is refused only for MANCOMUNADA or COLEGIADA regimes, compared case-insensitively. A
		// null regime counts as allowed, so the result then depends only on whether tipoCuenta is
		// in the vector.
		boolean bRegimenConTD = false;
		if ( regimen != null ) {
			//Se valida que el regimen de la cuenta permita TD.
			if ( "MANCOMUNADA".equalsIgnoreCase(regimen) || "COLEGIADA".equalsIgnoreCase(regimen) ){
				bRegimenConTD = false;
			}else bRegimenConTD = true;
		}else bRegimenConTD = true;		
		// The vector must be non-null. contains uses equals, so the account type must match an
		// entry exactly, including case.
		return new Boolean( vtProductosConTD.contains(tipoCuenta) && bRegimenConTD);
	}
	
	/** 
	 * Se registra la la cuenta abierta en el Banco dentro de la BUP 
	 * 
	 * @param cuentaBUP es un objeto CuentaContrato con la informacion de la base de la BUP
	 * @param cuentaBanco es un objeto CuentaBanco con la informacion de BancoDB
	 * @param conn es la conexion hacia BUP
	 * @param usuario es la informacion del usuario logeado
	 * @throws ContratacionException
	 */
	private void registraCuentaBUP(CuentaContrato cuentaBUP, CuentaBanco cuentaBanco, Connection conn, Usuario usuario) throws ContratacionException{
		// Both dates are set by the database clock, and the account is inserted as ACTIVA with
		// origin status "Active". A duplicate no_cuenta surfaces as the SQLException below.
		StringBuffer query = new StringBuffer("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, id_sucursal, cuenta_eje, fecha_apertura, fecha_cierre,");
		query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod, medio_informacion, id_direccion_edocta, regimen, edocta_fiscal, id_tipo_envio_edocta, rim_no, status_origen)");
		query.append(" values (?, ?, ?, ?, sysdate, null, ?, sysdate, ?, sysdate, ?, ?, ?, ?, ?, ?, ?)");
		int realizo = 0;		
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setString(1, cuentaBUP.getNoCuenta());
			_Stmt.setString(2, cuentaBUP.getIdTipoCuenta());
			_Stmt.setInt(3, usuario.getIdSucursal("PHO"));
			_Stmt.setString(4, cuentaBUP.getEje());
			_Stmt.setString(5, "ACTIVA");
			_Stmt.setString(6, usuario.getIdUsuario());
			_Stmt.setString(7, cuentaBanco.getOrigenCuenta());
			// Only eje products get a statement address and a delivery type. Other products store
			// a null address and an empty delivery type, so getTipoEnvioEdocta is read only when
			// the product is eje.
			if ("S".equalsIgnoreCase(cuentaBUP.getProducto().getEsEje())) {
				_Stmt.setInt(8,cuentaBUP.getDireccion().getIdDireccion());
			} else {	
				_Stmt.setNull(8, Types.INTEGER);
			}
			_Stmt.setString(9, cuentaBUP.getRegimenCuenta());
			// getEdoCtaFiscal returns a Boolean that is unboxed here, so a null value throws
			// NullPointerException instead of ContratacionException.
			_Stmt.setString(10, cuentaBanco.getEdoCtaFiscal().booleanValue() ? "S" : "N");
			if ("S".equalsIgnoreCase(cuentaBUP.getProducto().getEsEje()))_Stmt.setString(11, cuentaBUP.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
			else _Stmt.setString(11, "");
			_Stmt.setInt(12, cuentaBUP.getRimNo());
			_Stmt.setString(13,"Active");
			Calendar.getInstance();
			
			realizo = _Stmt.executeUpdate();
			_Stmt.close();
			log.debug("Inserto en BUP_CUENTA_CONTRATO [" + realizo + "] LA CUENTA :" + cuentaBUP.getNoCuenta());
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en la BUP [" + e.getMessage() + "]");
		}
		// The bup_cuenta_eje row is written after the contract row. If it fails, the contract
		// insert is not undone here; any rollback is left to whoever owns conn.
		if("S".equalsIgnoreCase(cuentaBUP.getProducto().getEsEje())) {
			query = new StringBuffer("insert into bup_cuenta_eje (no_cuenta, clabe, maneja_chequera_protegida)");
			query.append(" values (?, ?, ?)");
			try {
				PreparedStatement _Stmt = conn.prepareStatement( query.toString() );
				_Stmt.setString(1, cuentaBUP.getNoCuenta());	
				_Stmt.setString(2, cuentaBanco.getClabe());
				// The protected-checkbook flag is "S" or SQL NULL, never "N".
				if(cuentaBanco.getTipoChequera())_Stmt.setString(3, "S");
				else _Stmt.setString(3,null);
			
				realizo = _Stmt.executeUpdate();
				_Stmt.close();
				log.debug("Inserto en BUP_CUENTA_EJE [" + realizo + "] LA CUENTA :" + cuentaBUP.getNoCuenta());
			} catch (SQLException e) {
				throw new ContratacionException("No se pudo registrar la cuenta en la BUP [" + e.getMessage() + "]");
			}
		}
	}
	
	/**
	 * Registers a debit card account as its own contract row. It is fixed to type TDD10, status
	 * INACTIVA and origin status "51", linked to its eje account, and activated later by
	 * registraIxeCuentaBUP_TD.
	 */
	private void registraCuentaBUP_TD(CuentaContrato cuentaBUP, Connection conn) throws ContratacionException{
		StringBuffer query = new StringBuffer("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, cuenta_eje, ");
		query.append(" status, fecha_status, fecha_ult_mod, regimen, rim_no, status_origen)");
		query.append(" values (?, ?, ?, ?, sysdate, sysdate, ?, ?, ?)");
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setString(1, cuentaBUP.getNoCuenta());
			_Stmt.setString(2, "TDD10");
			_Stmt.setString(3, cuentaBUP.getEje());
			_Stmt.setString(4, "INACTIVA");
			_Stmt.setString(5, cuentaBUP.getRegimenCuenta());
			_Stmt.setInt(6, cuentaBUP.getRimNo());
			_Stmt.setString(7, "51");
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en la BUP [" + e.getMessage() + "]");
		}
	}
	
	/** 
	 * Se registra la la cuenta abierta en el Banco dentro de la BUP 
	 * 
	 * @param cuentaBUP es un objeto CuentaContrato con la informacion de la base de la BUP
	 * @param cuentaBanco es un objeto CuentaBanco con la informacion de BancoDB
	 * @param conn es la conexion hacia BUP
	 * @param usuario es la informacion del usuario logeado
	 * @throws ContratacionException
	 */
	private void registraIxeCuentaBUP(CuentaContrato cuentaBUP, CuentaBanco cuentaBanco, Connection conn, Usuario usuario) throws ContratacionException{
		// This is the update variant for a contract row that already exists. Unlike the insert, it
		// always writes the address and delivery type, so both must be present even for products
		// that are not eje.
		StringBuffer query = new StringBuffer("update bup_cuenta_contrato set id_sucursal = ?, cuenta_eje = ?, fecha_apertura = sysdate, fecha_cierre = null,");
		query.append(" status = ?, fecha_status = sysdate, usuario_ult_mod = ?, fecha_ult_mod = sysdate, id_direccion_edocta = ?, regimen = ?, id_tipo_envio_edocta = ?, rim_no = ?, medio_informacion = ?, edocta_fiscal = ?, status_origen = ?");
		query.append(" where no_cuenta = ?");
		int realizo = 0;
		PreparedStatement _Stmt = null;
		try {
			_Stmt = conn.prepareStatement( query.toString() );
			_Stmt.setInt(1, usuario.getIdSucursal("PHO"));
			_Stmt.setString(2, cuentaBUP.getEje());
			_Stmt.setString(3, "ACTIVA");
			_Stmt.setString(4, usuario.getIdUsuario());
			_Stmt.setInt(5, cuentaBUP.getDireccion().getIdDireccion());
			_Stmt.setString(6, cuentaBUP.getRegimenCuenta());
			_Stmt.setString(7, cuentaBUP.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
			_Stmt.setInt(8, cuentaBUP.getRimNo());
			_Stmt.setString(9,cuentaBanco.getOrigenCuenta());
			_Stmt.setString(10, cuentaBanco.getEdoCtaFiscal().booleanValue() ? "S" : "N");
			_Stmt.setString(11,"Active");
			_Stmt.setString(12, cuentaBUP.getNoCuenta());
			Calendar.getInstance();
			
			// An update that matches no row does not raise an error; realizo is then 0 and is only
			// logged.
			realizo = _Stmt.executeUpdate();
			_Stmt.close();
			log.debug("Modifico en BUP_CUENTA_CONTRATO [" + realizo + "] LA CUENTA :" + cuentaBUP.getNoCuenta());
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en la BUP [" + e.getMessage() + "]");
		}
		// The eje row is updated for every account here, not only eje products. If no eje row
		// exists, zero rows change silently.
		query = new StringBuffer("update bup_cuenta_eje set clabe = ?, maneja_chequera_protegida = ? where no_cuenta = ?");
		try {
			_Stmt = conn.prepareStatement( query.toString() );
			_Stmt.setString(1, cuentaBanco.getClabe());
			if ( cuentaBanco.getTipoChequera() ) {
				_Stmt.setString(2, "S");
			} else {
				_Stmt.setString(2, null);
			}
			_Stmt.setString(3, cuentaBUP.getNoCuenta());
			realizo = _Stmt.executeUpdate();
			log.debug("Modifico en BUP_CUENTA_EJE [" + realizo + "] LA CUENTA :" + cuentaBUP.getNoCuenta());
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en la BUP [" + e.getMessage() + "]");
		}
	}
	
	/**
	 * Activates the card account: it sets status ACTIVA and the opening date, and relinks it to
	 * the eje account and the RIM number. The fecha_status column is not touched.
	 */
	private void registraIxeCuentaBUP_TD(CuentaContrato cuentaBUP, Connection conn) throws ContratacionException{
		StringBuffer query = new StringBuffer("update bup_cuenta_contrato set cuenta_eje = ?, fecha_apertura = sysdate,");
		query.append(" status = ?, rim_no = ? ");
		query.append(" where no_cuenta = ?");
		try {
			PreparedStatement _Stmt = conn.prepareStatement( query.toString() );
			_Stmt.setString(1, cuentaBUP.getEje());
			_Stmt.setString(2, "ACTIVA");
			_Stmt.setInt(3, cuentaBUP.getRimNo());
			_Stmt.setString(4, cuentaBUP.getNoCuenta());
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la TD en la BUP [" + e.getMessage() + "]");
		}
	}
	
	/**
	 * Deletes every person-role row of the account, not just the titular, so the roles must be
	 * registered again afterwards through registraTitularBUP.
	 */
	private void borraTitularOriginalBUP(CuentaContrato cuentaBUP, Connection conn) throws ContratacionException{
		StringBuffer query = new StringBuffer("delete from bup_persona_cuenta_rol ");
		query.append(" where no_cuenta = ?");
		try {
			PreparedStatement _Stmt = conn.prepareStatement( query.toString() );
			_Stmt.setString(1, cuentaBUP.getNoCuenta());
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo eliminar el titular original de la cuenta [" + e.getMessage() + "]");
		}
	}
	
	/**
	 * Se registra la persona en la cuenta con el rol y la participacion indicados
	 * 
	 * @param persona Objeto que contiene los datos de la persona basicos
	 * @param cuentaBUP Objeto que contiene los datos de la BUP
	 * @param conn Conexión de la BUP
	 * @param usuario Objeto que contiene el usuario que se firma
	 * @param idRol rol de la persona en la cuenta
	 * @param porcentajeIsr participacion de la persona
	 * @throws ContratacionException
	 */
	private void registraTitularBUP(Persona persona, CuentaContrato cuentaBUP, Connection conn, Usuario usuario, String idRol,Double porcentajeIsr) throws ContratacionException{
		// Each call adds one role row with status VIG and the firm type left null. Calling it
		// twice for the same person, account and role inserts a duplicate unless the table
		// prevents it.
		StringBuffer query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion, tipo_firma,");
		query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod)");
		query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?, sysdate)");
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1,persona.getIdPersona());
			_Stmt.setString(2, cuentaBUP.getNoCuenta());
			_Stmt.setString(3, idRol);
			// porcentajeIsr is unboxed for setDouble, so a null participation throws
			// NullPointerException.
			_Stmt.setDouble(4, porcentajeIsr);
			_Stmt.setString(5, null);
			_Stmt.setString(6, "VIG");
			_Stmt.setString(7, usuario.getIdUsuario());
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar el titular de la cuenta [" + e.getMessage() + "]");
		}
	}

}
