package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistraNipSession;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.ComplementHolderContractDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean
	implements SessionBean {

    /**
     * Bean que se encarga de conectar con las aplicaciones de Operadora
     */
    private BrokeragehouseService conectorOperadoraBean = null;
    
    /**
     * Sesion que registra el NIP del titular.
     */
    private RegistraNipSession registraNipSession;

    /***************************************************************************
     * Registra un contrato de Operadora.
     */
    public String registraContratoOperadora(Persona persona,
	    				    CuentaContrato cuentaContrato,
					    ClienteOperadora clienteOpe,
					    Usuario usuario,
					    CuentaBancoEje cuentaBanco,
					    Vector vtProductosConTD)
    throws ContratacionException {
	Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraContratoOperadora inicia");
	Connection _conn = OracleConnection.getUniqueInstance().getConnection();
	HashMap hmContrato = null;
	Calendar hoy = Calendar.getInstance();
	String contrato = null;
	String digitoVerificador = null;
    CuentaContrato cuentaCheqBUP = null;
    clienteOpe.getFechaDictamenJuridicoInt();

	Persona personaCtaEje = null;
	try {
	    // Obtiene el numero de contrato de la Operadora
	    if (clienteOpe.getNoContrato() != null && clienteOpe.getNoContrato().trim().length() >= 1){
	    	hmContrato = verificaContratoAsignado(clienteOpe.getNoContrato(), _conn);
	    } else {
	    	hmContrato = obtenContratoDisponible(_conn);
	    }
	    contrato = (String) hmContrato.get("contrato"); 
	    digitoVerificador = (String)hmContrato.get("dv");
	    cuentaContrato.setNoCuenta(
		"" + hmContrato.get("contrato") + hmContrato.get("dv"));
	    clienteOpe.setNoContrato(cuentaContrato.getNoCuenta());
	    
	    RegisterHolderContractDto paramRegCont = new RegisterHolderContractDto();
	    // Only the first character of the account regime is sent; a null regime sends an empty
	    // string, but an empty non-null regime makes substring(0, 1) throw.
	    paramRegCont.setAccountType(cuentaContrato.getRegimenCuenta() != null ? cuentaContrato.getRegimenCuenta().substring(0, 1) : "");
	    paramRegCont.setAddress((clienteOpe.getDireccion()!=null && clienteOpe.getDireccion().getCalleYNumero() != null ? clienteOpe.getDireccion().getCalleYNumero():""));
	    paramRegCont.setAttention("");
	    // Both the contract number and the check digit must be numeric text, since new Integer
	    // throws NumberFormatException for anything else and that exception is not caught by this
	    // method.
	    paramRegCont.setCbAccountNo(new Integer((String)hmContrato.get("contrato")));
	    paramRegCont.setCheckerDigit(new Integer((String)hmContrato.get("dv")));
	    // The address getter is called here without a null check, so a client with no address
	    // fails at this point even though the street line above tolerates it.
	    paramRegCont.setCityStateCountry(new StringBuffer(clienteOpe.getDireccion().getColonia()!=null?clienteOpe.getDireccion().getColonia() + " ":"").append(clienteOpe.getDireccion().getCiudad()!=null?clienteOpe.getDireccion().getCiudad():"").append(" ").append(clienteOpe.getDireccion().getEntFederativa()!=null?clienteOpe.getDireccion().getEntFederativa():"").append(" ").append(clienteOpe.getDireccion().getDescPais()!=null?clienteOpe.getDireccion().getDescPais():"").toString());
	    try{
	        // A missing postal code is sent as 0, and a non-numeric one is also turned into 0 by
	        // the catch, so the registration never fails on the postal code.
	        paramRegCont.setCp(new Integer(clienteOpe.getDireccion().getCodigoPostal()!=null?clienteOpe.getDireccion().getCodigoPostal():"0"));
	    }catch ( NumberFormatException nfe){
	        paramRegCont.setCp(new Integer(0));
	    }
	    paramRegCont.setDocumentationSituation(clienteOpe.getDocumentaTitular().getDocumentacionCompleta() ? new Integer(1) : new Integer(2));
	    if (persona instanceof PersonaFisica) {
		PersonaFisica personaFisica = (PersonaFisica) persona;
		paramRegCont.setFullName(new StringBuffer(personaFisica.getNombre()!=null?personaFisica.getNombre():"").append(" ").append(personaFisica.getPaterno()!=null?personaFisica.getPaterno():"").append(" ").append(personaFisica.getMaterno()!=null?personaFisica.getMaterno():"").toString());
	        paramRegCont.setName(new StringBuffer(personaFisica.getPaterno()!=null?personaFisica.getPaterno():"").append(" ").append(personaFisica.getMaterno()!=null?personaFisica.getMaterno():"").toString());
		// For an individual the RFC splits as 4 letters, 6 date digits and the remaining key, e.g.
		// "ABCD800101XY1" gives "ABCD", 800101 and "XY1"; any part that is too short is sent as ""
		// or 0.
		if(personaFisica.getRfc()!=null){
		    // Length is tested on the trimmed RFC but substrings are taken from the untrimmed one,
		    // so leading blanks shift the initials, date and key.
		    if(personaFisica.getRfc().trim().length() >=4)
		    	paramRegCont.setRfcInitials(personaFisica.getRfc().substring(0,4));
		    else
		    	paramRegCont.setRfcInitials("");
		    if(personaFisica.getRfc().trim().length()>=10)
		    	paramRegCont.setRfcFecha(new Integer(personaFisica.getRfc().substring(4,10)));
		    else
		    	paramRegCont.setRfcFecha(new Integer(0));
		    if(personaFisica.getRfc().trim().length()>10)
		    	paramRegCont.setRfcKey(personaFisica.getRfc().substring(10));
		    else
		    	paramRegCont.setRfcKey("");
		}else{
		    paramRegCont.setRfcInitials("");
		    paramRegCont.setRfcFecha(new Integer(0));
		    paramRegCont.setRfcKey("");
		}
	    }else{
		PersonaMoral personaMoral = (PersonaMoral) persona;
		paramRegCont.setFullName(personaMoral.getRazonSocial()!=null?personaMoral.getRazonSocial():"");
		paramRegCont.setName(personaMoral.getNombreCorto()!=null?personaMoral.getNombreCorto():"");
		// For a company the RFC has 3 letters instead of 4, so the date occupies positions 3 to 8
		// and the key starts at position 9.
		if(personaMoral.getRfc()!=null){
		    if(personaMoral.getRfc().trim().length() >=3)
		    	paramRegCont.setRfcInitials(personaMoral.getRfc().substring(0,3));
		    else
		    	paramRegCont.setRfcInitials("");
		    if(personaMoral.getRfc().trim().length()>=9)
		    	paramRegCont.setRfcFecha(new Integer(personaMoral.getRfc().substring(3,9)));
		    else
		    	paramRegCont.setRfcFecha(new Integer(0));
		    if(personaMoral.getRfc().trim().length()>9)
		    	paramRegCont.setRfcKey(personaMoral.getRfc().substring(9));
		    else
		    	paramRegCont.setRfcKey("");
		}else{
		    paramRegCont.setRfcInitials("");
		    paramRegCont.setRfcFecha(new Integer(0));
		    paramRegCont.setRfcKey("");
		}
	    }
	    paramRegCont.setSector(new Integer(obtenSector400(persona.getIdSector(), _conn, persona.getTipoPersona())));
	    paramRegCont.setHandling("ND");
	    paramRegCont.setIxeinstFinlat(clienteOpe.getPuedeInvertirIxeinst()!=null?(clienteOpe.getPuedeInvertirIxeinst().booleanValue()?"I":" "):" ");
	    // Country "48" marks the holder as national ("N"/"M"); every other country, including a
	    // null one, is sent as "I"/"O".
	    if("48".equalsIgnoreCase(persona.getIdPais())){
		paramRegCont.setMigratory("N");
		paramRegCont.setNationality("M");
	    }else{
		paramRegCont.setMigratory("I");
		paramRegCont.setNationality("O");
	    }
	    paramRegCont.setNationalityDescription(persona.getNacionalidad()!=null?persona.getNacionalidad():"");
	    paramRegCont.setOperateSerieA("N");
	    paramRegCont.setPhoneNumber(clienteOpe.getTelefono().getNumeroLocal()!=null?clienteOpe.getTelefono().getNumeroLocal():"");
	    paramRegCont.setPosition("");
	    paramRegCont.setPromoter(clienteOpe.getPromotor()!=null?clienteOpe.getPromotor():"");
	    // The register date goes as separate day, month and two-digit year; Calendar months start
	    // at 0, hence the +1, and the year is offset by 2000, so 2024 is sent as 24.
	    paramRegCont.setRegisterDay(new Integer(hoy.get(Calendar.DATE)));
	    paramRegCont.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
	    paramRegCont.setRegisterYear(new Integer(hoy.get(Calendar.YEAR) - 2000));
	    paramRegCont.setRentCommissionFixed(new Integer(250));
	    paramRegCont.setRentCommissionVariable(new BigDecimal(0.0));
	    paramRegCont.setResidence(clienteOpe.getResidencia() != null ? clienteOpe.getResidencia() : "");
	    paramRegCont.setShipmentType(clienteOpe.getTipoEnvioEdocta().getIdOriginal());
	    // The subsector is cleared before it is read, so the Operadora always receives an empty
	    // subsector.
	    clienteOpe.setSubsector("");
	    paramRegCont.setSubSector(clienteOpe.getSubSector());
	    paramRegCont.setTaxCve(persona.getImpuesto());
	    ComplementHolderContractDto parCompRegCont = new ComplementHolderContractDto();
	    parCompRegCont.setCbAccountNo(paramRegCont.getCbAccountNo());
	    parCompRegCont.setBalanceReportPrint(clienteOpe.getEdoCtaFiscal().booleanValue()?"S":"N");
	    parCompRegCont.setCity(clienteOpe.getPlazaCiudad());
	    if (persona instanceof PersonaFisica) {
		PersonaFisica personaFisica = (PersonaFisica) persona;
		parCompRegCont.setCurp(personaFisica.getCurp()!=null?personaFisica.getCurp():"");
		parCompRegCont.setFirstName(personaFisica.getPaterno()!=null?personaFisica.getPaterno():"");
		parCompRegCont.setLastName(personaFisica.getMaterno()!=null?personaFisica.getMaterno():"");
		parCompRegCont.setName(personaFisica.getNombre()!=null?personaFisica.getNombre():"");
		// The customer type code differs between individuals and companies; only companies send
		// the legal opinion date, individuals send 0.
		parCompRegCont.setPersonalEnterpriseCustomer("000820");
		parCompRegCont.setDate(new Integer(0));
	    }else{
		PersonaMoral personaMoral = (PersonaMoral) persona;
		parCompRegCont.setCurp("");
		parCompRegCont.setFirstName("");
		parCompRegCont.setLastName("");
		parCompRegCont.setName(personaMoral.getRazonSocial()!=null?personaMoral.getRazonSocial():"");
		parCompRegCont.setPersonalEnterpriseCustomer("000830");
		parCompRegCont.setDate(clienteOpe.getFechaDictamenJuridicoInt());
	    }
	    parCompRegCont.setOrigen(clienteOpe.getOrigenCuenta()!=null?clienteOpe.getOrigenCuenta():"");
	    // Account type "OPE11" selects the SC contract type; any other type is registered as
	    // traditional.
	    if("OPE11".equalsIgnoreCase(cuentaContrato.getProducto().getIdTipoCuenta())){
		parCompRegCont.setProductType(Constantes.OPE_TIPO_CONTRATO_SC);
	    }else{
		parCompRegCont.setProductType(Constantes.OPE_TIPO_CONTRATO_TRADICIONAL);
	    }
	    parCompRegCont.setSalesman(clienteOpe.getVendedor()!=null?clienteOpe.getVendedor():"");
	    parCompRegCont.setSalesmanCve(clienteOpe.getDvVendedor()!=null?clienteOpe.getDvVendedor(): new Integer(0));
	    cuentaContrato.setEje("");
	    // Registro cuenta de inversion en BUP
	    registraCuentaBUP(cuentaContrato, clienteOpe, _conn, usuario);
	    // Registro origen de la persona en BUP
	    registraBupPersonaOrigen(persona, cuentaContrato, _conn, usuario);
	    // Registro relacion persona/cuenta en BUP
	    registraTitularBUP(persona, cuentaContrato, _conn, usuario);
	    
	    // Registra la cta de contrato en Operadora
	    conectorOperadoraBean.OPEF_AltaContratoTitular(usuario.getTicket(), paramRegCont);
	    // The complement is sent after the main registration and carries the same account number,
	    // so the two calls must stay in this order.
	    conectorOperadoraBean.OPEF_ComplementoAltaContratoTitular(usuario.getTicket(), parCompRegCont);
	    // Registra la documentacion del titular
	    registraDocumentacionTitular(persona, clienteOpe, usuario);

	    // Registra la cta puente de Operadora
	    cuentaCheqBUP = registraCuentaPuente(cuentaContrato, cuentaBanco, persona, clienteOpe, _conn, usuario, vtProductosConTD);
	    // Registra la chequera para operadora
        registraChequera(persona, cuentaContrato, cuentaCheqBUP, _conn, usuario);
  
	    Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraContratoOperadora termina");
	    
	    // The user must have an entry under "PHO" in its employee map; otherwise this cast gives
	    // null and the branch lookup fails after all registrations are done.
	    EjecutivoOrigen ejecutivoOrigPhx = (EjecutivoOrigen)usuario.getIdEmpleado().get("PHO");
	    System.out.println("Sucursal Final: " + ejecutivoOrigPhx.getIdSucursal());
	    validaSucursal(_conn,ejecutivoOrigPhx.getIdSucursal(),persona.getIdPersona(),cuentaContrato.getNoCuenta(),usuario.getIdUsuario());
	    
	    //Registra el NIP del titular para que pueda tener acceso
	    if(persona instanceof PersonaFisica 
	            && (clienteOpe.getNoCuestionarioIdentidad() != null) 
        && "OPE11".equalsIgnoreCase(cuentaContrato.getProducto().getIdTipoCuenta())){
	        registraNipSession.registraNip(usuario,persona.getIdPersona(),clienteOpe.getNoCuestionarioIdentidad());
	    }
	    // The returned value is the contract number with its check digit appended.
	    return clienteOpe.getNoContrato();
	} catch (RemoteException re) {
	    // An AS400Exception wrapped in the remote exception is unwrapped so the message reports
	    // the host error rather than the remote wrapper.
	    if(re.getCause() instanceof AS400Exception){
		AS400Exception as400e = (AS400Exception) re.getCause();
		Utilerias.despliegaMensajeConsola(as400e.getMessage());
		// If the failure happened before the contract was obtained, contrato and digitoVerificador
		// are still null and the message shows "nullnull".
		throw new ContratacionException("No se pudo registrar el contrato " + contrato + digitoVerificador + " de la Operadora [" + as400e.getMessage() + "]");
	    }else{
		throw new ContratacionException("No se pudo registrar el contrato " + contrato + digitoVerificador + " de la Operadora [" + re.getMessage() + "]");
	    }
	} catch (AS400Exception ae) {
	    	throw new ContratacionException("No se pudo registrar el contrato " + contrato + digitoVerificador + " de la Operadora [" + ae.getMessage() + "]");
	} catch (EJBException ee) {
	    	throw new ContratacionException("No se pudo registrar el contrato " + contrato + digitoVerificador + " de la Operadora [" + ee.getMessage() + "]");
	} catch (SeguridadException se) {
	    	throw new ContratacionException("No se pudo registrar el contrato " + contrato + digitoVerificador + " de la Operadora [" + se.getMessage() + "]");
	}finally{
		try{
			// The connection is closed on every path, success or failure; a close error is only
			// printed and does not replace the original exception.
			_conn.close();
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}
	}
    }

    /***************************************************************************
     * Registra la chequera de Operadora.
     */
    private void registraChequera(Persona persona, CuentaContrato contratoOpe, CuentaContrato cuentaCheqBUP, Connection _conn, Usuario usuario) throws ContratacionException {
	ChequeraOpe chequera = new ChequeraOpe();
	// The contract number here already includes the check digit and must parse as an Integer.
	chequera.setContrato(new Integer(contratoOpe.getNoCuenta()));
	chequera.setCveBanco(new Integer(29));
	chequera.setNombreBanco("IXE");
	chequera.setConsecutivo(new Integer(1));
	chequera.setSucursal("IXE PLAZA");
	chequera.setCuentaBanco(cuentaCheqBUP.getNoCuenta());
	// On "OPE11" accounts the checkbook is held in the client's own name; on any other account it
	// carries a fixed fund operator name.
	if("OPE11".equalsIgnoreCase(contratoOpe.getProducto().getIdTipoCuenta())){
	    if (persona instanceof PersonaFisica) {
		PersonaFisica personaFisica = (PersonaFisica) persona;
		chequera.setNombreTitular(new StringBuffer(personaFisica.getNombre()!=null?personaFisica.getNombre():"").append(" ").append(personaFisica.getPaterno()!=null?personaFisica.getPaterno():"").append(" ").append(personaFisica.getMaterno()!=null?personaFisica.getMaterno():"").toString());
	    }else{
		PersonaMoral personaMoral = (PersonaMoral) persona;
		chequera.setNombreTitular(personaMoral.getRazonSocial()!=null?personaMoral.getRazonSocial():"");
	    }
	}else{
	    chequera.setNombreTitular("IXE OPERADORA DE FONDOS");
	}
	chequera.setIdRol("TIT");
	chequera.setCuentaBUP(contratoOpe.getNoCuenta());
	// The person id must be numeric, since it is converted to an Integer for the holder key.
	chequera.setClaveTitular(new Integer(persona.getIdPersona()));
	registraChequeraAS400(chequera, usuario, _conn);
    }
}
