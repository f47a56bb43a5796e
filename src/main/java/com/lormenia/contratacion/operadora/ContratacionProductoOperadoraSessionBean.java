/*
 * Opens, changes and reclassifies operator investment contracts by keeping three stores in step:
 * the BUP tables written through JDBC, the AS400 brokerage service reached through
 * conectorOperadoraBean, and the bank accounts handled by contratacionProductoBancoBean. The
 * container callbacks look up nine remote session beans and keep them in fields that every
 * business method uses, so those fields must be set before any business call.
 * registraContratoOperadora is the main path: it reserves or verifies a contract number, writes
 * the BUP rows, registers the holder and its documentation in AS400, opens a bridge bank account
 * and registers a checkbook on it. The other public methods update or delete checkbooks and cards,
 * recompute documentation status, reclassify or convert contracts and run batch passes over blocks
 * of accounts. Connections are either opened and closed by the method that uses them or passed in
 * by a caller that keeps ownership.
 */
package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.operadora.AbstractDocumentaTitular;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentaTitularPF;
import com.lormenia.bean.operadora.DocumentaTitularPM;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSessionHome;
import com.lormenia.contratacion.bup.RegistraNipSession;
import com.lormenia.contratacion.bup.RegistraNipSessionHome;
import com.lormenia.contratacion.bup.RegistroDireccionPersonaSession;
import com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionHome;
import com.lormenia.contratacion.bup.RegistroDocumentacionPersonaHome;
import com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionHome;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.ComplementHolderContractDto;
import com.lormenia.ods.dto.DeleteCosignerBankAccountDto;
import com.lormenia.ods.dto.DeleteDto;
import com.lormenia.ods.dto.DocumentationDto;
import com.lormenia.ods.dto.EnterpriseCustomerDocumentationDto;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.dto.PersonalCustomerDocumentationDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateful session bean whose only instance state is the set of remote bean references; those
 * references are created in ejbCreate, cleared on passivation and removal, and rebuilt on
 * activation.
 */
public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean, ContratacionProductoOperadoraSessionBean_ucuebs_Intf {

	/**
	 * AS400 brokerage connector; every OPEF_ call goes through it with the user's ticket, and it
	 * is null between ejbPassivate and ejbActivate.
	 */
	private BrokeragehouseService conectorOperadoraBean = null;
	/**
	 * Bank contracting bean that opens the eje bank account (registraCuentaBanco) and later
	 * updates it (modificaCuenta).
	 */
	private ContratacionProductoBancoSession contratacionProductoBancoBean = null;
	/**
	 * Read-side bean used to load BUP contracts, holders, bank and operator products, and the
	 * checkbook lists of a contract.
	 */
	private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;
	private RegistroDireccionPersonaSession registroDireccionPersona;
	private BusquedaPersonaSession busquedaPersonaBean = null;
	private RegistroDocumentacionPersonaRemote registroDocumentacionPersonaBean = null;
	/**
	 * Supplies cotitular documentation completeness, the relations of a contract and the number of
	 * relations held under a given role.
	 */
	private ConsultaRelacionesCuentaSession consultaRelacionesCuentaBean = null;
	/**
	 * Static, so it is shared by every instance and survives passivation, unlike the remote
	 * references.
	 */
	private static Log log = LogFactory.getLog("moc");
	/**
	 * Writes person/account relations and supplies the relation consecutive that
	 * registraChequeraAS400 sends as holder key.
	 */
	private RegistroRelacionCuentaPersonaSession registroRelacionCuenta = null;
	/**
	 * Used once, at the end of registraContratoOperadora, to register the holder's NIP.
	 */
	private RegistraNipSession registraNipSession;

	/**
	 * Looks up each remote home by its JNDI name and creates one session per field. Any lookup or
	 * create failure aborts creation with an EJBException built from the message alone, so the
	 * original exception's stack and cause are not attached.
	 */
	public void ejbCreate() {
        try {
            Context initial = new InitialContext();
            
            Object objref = initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
            BrokeragehouseServiceHome conectorOperadoraHome =
                    (BrokeragehouseServiceHome) objref;
            conectorOperadoraBean = conectorOperadoraHome.create();
            
            objref = initial.lookup("ejb.ContratacionProductoBancoSessionRemoteHome");
            ContratacionProductoBancoSessionHome contratacionProductoBancoHome =
                (ContratacionProductoBancoSessionHome) objref;
            contratacionProductoBancoBean = 
                    contratacionProductoBancoHome.create();
			
            objref = initial.lookup("ejb.RegistroDireccionPersonaSessionRemoteHome");
            RegistroDireccionPersonaSessionHome regDirPerHome =
                (RegistroDireccionPersonaSessionHome) objref;
            registroDireccionPersona =
                regDirPerHome.create();
            
            objref = initial.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            ConsultaProductosPersonaSessionHome consultaProductosPersonaHome =
                (ConsultaProductosPersonaSessionHome) objref;
            consultaProductosPersonaBean = 
                consultaProductosPersonaHome.create();
            
            objref = initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
            BusquedaPersonaSessionHome busquedaPersonaHome =
                (BusquedaPersonaSessionHome) objref;
            busquedaPersonaBean = busquedaPersonaHome.create();
            
            objref = initial.lookup("ejb.RegistroDocumentacionPersonaRemoteHome");
            RegistroDocumentacionPersonaHome regDocPerHome =
                (RegistroDocumentacionPersonaHome) objref;
            registroDocumentacionPersonaBean =
                regDocPerHome.create();
            
            objref = initial.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
            ConsultaRelacionesCuentaSessionHome consultaRelacionesCuentaHome =
                (ConsultaRelacionesCuentaSessionHome) objref;
            consultaRelacionesCuentaBean = 
                consultaRelacionesCuentaHome.create();
			
			objref = initial.lookup("ejb.RegistroRelacionCuentaPersonaSessionRemoteHome");
            RegistroRelacionCuentaPersonaSessionHome registroRelacionCuentaHome =
				(RegistroRelacionCuentaPersonaSessionHome) objref;
			registroRelacionCuenta =
				registroRelacionCuentaHome.create();
			
			// This lookup goes through getInitialContext() rather than the local InitialContext
			// used for the other eight references.
			objref = getInitialContext().lookup("ejb.RegistraNipSessionRemoteHome");
			RegistraNipSessionHome registraNipHome = (RegistraNipSessionHome) objref;
			registraNipSession = registraNipHome.create();
            
        } catch (Exception e) {
            throw new EJBException(e.getMessage()); 
        }
	}
	
	/**
	 * Repeats the ejbCreate lookups to rebuild the references that ejbPassivate cleared; the two
	 * lists must stay identical so an activated instance holds the same beans as a freshly created
	 * one.
	 */
	public void ejbActivate() throws EJBException {
        try {
            Context initial = new InitialContext();
            
            Object objref = initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
            BrokeragehouseServiceHome conectorOperadoraHome =
                    (BrokeragehouseServiceHome) objref;
            conectorOperadoraBean = conectorOperadoraHome.create();
            
            objref = initial.lookup("ejb.ContratacionProductoBancoSessionRemoteHome");
            ContratacionProductoBancoSessionHome contratacionProductoBancoHome =
                (ContratacionProductoBancoSessionHome) objref;
            contratacionProductoBancoBean = 
                    contratacionProductoBancoHome.create();
			
            objref = initial.lookup("ejb.RegistroDireccionPersonaSessionRemoteHome");
            RegistroDireccionPersonaSessionHome regDirPerHome =
                (RegistroDireccionPersonaSessionHome) objref;
            registroDireccionPersona =
                regDirPerHome.create();
            
            objref = initial.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            ConsultaProductosPersonaSessionHome consultaProductosPersonaHome =
                (ConsultaProductosPersonaSessionHome) objref;
            consultaProductosPersonaBean = 
                consultaProductosPersonaHome.create();
            
            objref = initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
            BusquedaPersonaSessionHome busquedaPersonaHome =
                (BusquedaPersonaSessionHome) objref;
            busquedaPersonaBean = busquedaPersonaHome.create();
            
            objref = initial.lookup("ejb.RegistroDocumentacionPersonaRemoteHome");
            RegistroDocumentacionPersonaHome regDocPerHome =
                (RegistroDocumentacionPersonaHome) objref;
            registroDocumentacionPersonaBean =
                regDocPerHome.create();
            
            objref = initial.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
            ConsultaRelacionesCuentaSessionHome consultaRelacionesCuentaHome =
                (ConsultaRelacionesCuentaSessionHome) objref;
            consultaRelacionesCuentaBean = 
                consultaRelacionesCuentaHome.create();
			
			objref = initial.lookup("ejb.RegistroRelacionCuentaPersonaSessionRemoteHome");
            RegistroRelacionCuentaPersonaSessionHome registroRelacionCuentaHome =
				(RegistroRelacionCuentaPersonaSessionHome) objref;
			registroRelacionCuenta =
				registroRelacionCuentaHome.create();

			objref = getInitialContext().lookup("ejb.RegistraNipSessionRemoteHome");
			RegistraNipSessionHome registraNipHome = (RegistraNipSessionHome) objref;
			registraNipSession = registraNipHome.create();

            
        } catch (Exception e) {
            throw new EJBException(e.getMessage()); 
        }
	}
	
	/**
	 * Drops every remote reference before passivation; a new reference field needs its lookup in
	 * both ejbCreate and ejbActivate and its reset here and in ejbRemove.
	 */
	public void ejbPassivate() {
        conectorOperadoraBean = null;
        contratacionProductoBancoBean = null;
        consultaProductosPersonaBean = null;
        registroDireccionPersona = null;
        busquedaPersonaBean = null;
        registroDocumentacionPersonaBean = null;
        consultaRelacionesCuentaBean = null;
		registroRelacionCuenta = null;
		registraNipSession = null;
	}

	/**
	 * Clears the same nine references as ejbPassivate; no remote session is removed explicitly
	 * before the references are dropped.
	 */
	public void ejbRemove() {
        conectorOperadoraBean = null;
        contratacionProductoBancoBean = null;
        consultaProductosPersonaBean = null;
        registroDireccionPersona = null;
        busquedaPersonaBean = null;
        registroDocumentacionPersonaBean = null;
        consultaRelacionesCuentaBean = null;
		registroRelacionCuenta = null;
		registraNipSession = null;
	}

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
	// Steps run in a fixed order: contract number, AS400 request objects, BUP rows, AS400
	// registration, documentation, bridge bank account, checkbook, branch of origin and NIP. A
	// ContratacionException thrown by a helper escapes without rewrapping, and the finally block
	// closes the connection on every path.
	Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraContratoOperadora inicia");
	// This one connection is shared by every BUP helper below so their statements run on the same
	// session; this method owns it and closes it.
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
	    	// A caller-supplied number must already exist with status ASIGNADO; otherwise the
	    	// lowest free number is reserved. Both helpers return a map whose contrato key is the
	    	// number without its last digit and whose dv key is that last digit.
	    	hmContrato = verificaContratoAsignado(clienteOpe.getNoContrato(), _conn);
	    } else {
	    	hmContrato = obtenContratoDisponible(_conn);
	    }
	    contrato = (String) hmContrato.get("contrato"); 
	    digitoVerificador = (String)hmContrato.get("dv");
	    // The full number is rebuilt by concatenation, e.g. contrato 12345678 and dv 9 give
	    // 123456789, and copied into clienteOpe so later helpers that strip the last character
	    // recover the AS400 number.
	    cuentaContrato.setNoCuenta(
		"" + hmContrato.get("contrato") + hmContrato.get("dv"));
	    clienteOpe.setNoContrato(cuentaContrato.getNoCuenta());
	    
	    RegisterHolderContractDto paramRegCont = new RegisterHolderContractDto();
	    paramRegCont.setAccountType(cuentaContrato.getRegimenCuenta() != null ? cuentaContrato.getRegimenCuenta().substring(0, 1) : "");
	    paramRegCont.setAddress((clienteOpe.getDireccion()!=null && clienteOpe.getDireccion().getCalleYNumero() != null ? clienteOpe.getDireccion().getCalleYNumero():""));
	    paramRegCont.setAttention("");
	    // The AS400 number and its check digit travel as separate integers parsed from the map
	    // values.
	    paramRegCont.setCbAccountNo(new Integer((String)hmContrato.get("contrato")));
	    paramRegCont.setCheckerDigit(new Integer((String)hmContrato.get("dv")));
	    // Builds one locality text as colonia, city, state and country separated by spaces, each
	    // null part replaced by empty text; getDireccion() itself must be non-null at this point.
	    paramRegCont.setCityStateCountry(new StringBuffer(clienteOpe.getDireccion().getColonia()!=null?clienteOpe.getDireccion().getColonia() + " ":"").append(clienteOpe.getDireccion().getCiudad()!=null?clienteOpe.getDireccion().getCiudad():"").append(" ").append(clienteOpe.getDireccion().getEntFederativa()!=null?clienteOpe.getDireccion().getEntFederativa():"").append(" ").append(clienteOpe.getDireccion().getDescPais()!=null?clienteOpe.getDireccion().getDescPais():"").toString());
	    try{
	        // A null postal code is sent as 0, and a non-numeric one also ends as 0 through the
	        // NumberFormatException handler below.
	        paramRegCont.setCp(new Integer(clienteOpe.getDireccion().getCodigoPostal()!=null?clienteOpe.getDireccion().getCodigoPostal():"0"));
	    }catch ( NumberFormatException nfe){
	        paramRegCont.setCp(new Integer(0));
	    }
	    // Documentation situation is 1 when the holder's documentation is complete and 2
	    // otherwise, the same coding actualizaIndicadorDocumentacion compares and writes later.
	    paramRegCont.setDocumentationSituation(clienteOpe.getDocumentaTitular().getDocumentacionCompleta() ? new Integer(1) : new Integer(2));
	    // Any persona that is not a PersonaFisica is cast to PersonaMoral, so another subclass
	    // would end in ClassCastException.
	    if (persona instanceof PersonaFisica) {
		PersonaFisica personaFisica = (PersonaFisica) persona;
		// Full name is nombre, paterno and materno joined by single spaces with empty text for
		// null parts, so the separators remain even when a part is missing; the short name is
		// paterno and materno only.
		paramRegCont.setFullName(new StringBuffer(personaFisica.getNombre()!=null?personaFisica.getNombre():"").append(" ").append(personaFisica.getPaterno()!=null?personaFisica.getPaterno():"").append(" ").append(personaFisica.getMaterno()!=null?personaFisica.getMaterno():"").toString());
	        paramRegCont.setName(new StringBuffer(personaFisica.getPaterno()!=null?personaFisica.getPaterno():"").append(" ").append(personaFisica.getMaterno()!=null?personaFisica.getMaterno():"").toString());
		// The individual's RFC is cut by position: four initials, six characters parsed as the
		// date number, and the rest as key. For example ABCD123456XY1 gives ABCD, 123456 and XY1;
		// a shorter value falls back part by part to an empty string or 0, and a null RFC sends
		// all three defaults.
		if(personaFisica.getRfc()!=null){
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
		// Company RFCs start one character earlier: three initials, the next six characters as a
		// number and the rest as key, e.g. ABC123456XY1 gives ABC, 123456 and XY1.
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
	    // Sector comes from obtenSector400, which substitutes a default by person type when the
	    // table holds no value; the result is parsed as an integer.
	    paramRegCont.setSector(new Integer(obtenSector400(persona.getIdSector(), _conn, persona.getTipoPersona())));
	    paramRegCont.setHandling("ND");
	    paramRegCont.setIxeinstFinlat(clienteOpe.getPuedeInvertirIxeinst()!=null?(clienteOpe.getPuedeInvertirIxeinst().booleanValue()?"I":" "):" ");
	    if("48".equalsIgnoreCase(persona.getIdPais())){
		paramRegCont.setMigratory("N");
		paramRegCont.setNationality("M");
	    }else{
		paramRegCont.setMigratory("I");
		paramRegCont.setNationality("O");
	    }
	    paramRegCont.setNationalityDescription(persona.getNacionalidad()!=null?persona.getNacionalidad():"");
	    paramRegCont.setOperateSerieA("N");
	    // getTelefono() must be non-null; only its local number is guarded against null.
	    paramRegCont.setPhoneNumber(clienteOpe.getTelefono().getNumeroLocal()!=null?clienteOpe.getTelefono().getNumeroLocal():"");
	    paramRegCont.setPosition("");
	    paramRegCont.setPromoter(clienteOpe.getPromotor()!=null?clienteOpe.getPromotor():"");
	    // Registration date parts come from the server clock read at the start of the call; the
	    // year is sent as the calendar year minus 2000.
	    paramRegCont.setRegisterDay(new Integer(hoy.get(Calendar.DATE)));
	    paramRegCont.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
	    paramRegCont.setRegisterYear(new Integer(hoy.get(Calendar.YEAR) - 2000));
	    paramRegCont.setRentCommissionFixed(new Integer(250));
	    paramRegCont.setRentCommissionVariable(new BigDecimal(0.0));
	    paramRegCont.setResidence(clienteOpe.getResidencia() != null ? clienteOpe.getResidencia() : "");
	    // getTipoEnvioEdocta() must be non-null; AS400 receives its getIdOriginal(), while
	    // registraCuentaBUP stores getIdTipoEnvioEdocta() of the same object in BUP.
	    paramRegCont.setShipmentType(clienteOpe.getTipoEnvioEdocta().getIdOriginal());
	    clienteOpe.setSubsector("");
	    paramRegCont.setSubSector(clienteOpe.getSubSector());
	    paramRegCont.setTaxCve(persona.getImpuesto());
	    // The complement record is keyed by the same AS400 number as the main record, so it is
	    // built after paramRegCont has received that number.
	    ComplementHolderContractDto parCompRegCont = new ComplementHolderContractDto();
	    parCompRegCont.setCbAccountNo(paramRegCont.getCbAccountNo());
	    // getEdoCtaFiscal() is unboxed with no null check, so the caller must set it; S means true
	    // and N false.
	    parCompRegCont.setBalanceReportPrint(clienteOpe.getEdoCtaFiscal().booleanValue()?"S":"N");
	    parCompRegCont.setCity(clienteOpe.getPlazaCiudad());
	    if (persona instanceof PersonaFisica) {
		PersonaFisica personaFisica = (PersonaFisica) persona;
		parCompRegCont.setCurp(personaFisica.getCurp()!=null?personaFisica.getCurp():"");
		parCompRegCont.setFirstName(personaFisica.getPaterno()!=null?personaFisica.getPaterno():"");
		parCompRegCont.setLastName(personaFisica.getMaterno()!=null?personaFisica.getMaterno():"");
		parCompRegCont.setName(personaFisica.getNombre()!=null?personaFisica.getNombre():"");
		// Individuals carry customer code 000820 and a date of 0; companies carry 000830 and the
		// legal-opinion date taken from clienteOpe.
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
	    // Product type OPE11 marks the contract with Constantes.OPE_TIPO_CONTRATO_SC and every
	    // other type with the traditional one; registraChequera, registraCuentaPuente and the NIP
	    // step branch on the same literal.
	    if("OPE11".equalsIgnoreCase(cuentaContrato.getProducto().getIdTipoCuenta())){
		parCompRegCont.setProductType(Constantes.OPE_TIPO_CONTRATO_SC);
	    }else{
		parCompRegCont.setProductType(Constantes.OPE_TIPO_CONTRATO_TRADICIONAL);
	    }
	    parCompRegCont.setSalesman(clienteOpe.getVendedor()!=null?clienteOpe.getVendedor():"");
	    parCompRegCont.setSalesmanCve(clienteOpe.getDvVendedor()!=null?clienteOpe.getDvVendedor(): new Integer(0));
	    // Eje is empty when registraCuentaBUP inserts the contract row; registraCuentaPuente fills
	    // it with the bank account number through asignaCuentaEje once that account exists, and
	    // the order of the three BUP inserts that follow is contract, person origin, holder
	    // relation.
	    cuentaContrato.setEje("");
	    // Registro cuenta de inversion en BUP
	    registraCuentaBUP(cuentaContrato, clienteOpe, _conn, usuario);
	    // Registro origen de la persona en BUP
	    registraBupPersonaOrigen(persona, cuentaContrato, _conn, usuario);
	    // Registro relacion persona/cuenta en BUP
	    registraTitularBUP(persona, cuentaContrato, _conn, usuario);
	    
	    // Registra la cta de contrato en Operadora
	    conectorOperadoraBean.OPEF_AltaContratoTitular(usuario.getTicket(), paramRegCont);
	    // The main AS400 record is registered before its complement, and both before the
	    // documentation and checkbook calls that refer to the same AS400 number.
	    conectorOperadoraBean.OPEF_ComplementoAltaContratoTitular(usuario.getTicket(), parCompRegCont);
	    // Registra la documentacion del titular
	    registraDocumentacionTitular(persona, clienteOpe, usuario);

	    // Registra la cta puente de Operadora
	    cuentaCheqBUP = registraCuentaPuente(cuentaContrato, cuentaBanco, persona, clienteOpe, _conn, usuario, vtProductosConTD);
	    // Registra la chequera para operadora
        registraChequera(persona, cuentaContrato, cuentaCheqBUP, _conn, usuario);
  
	    Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraContratoOperadora termina");
	    
	    // Requires an EjecutivoOrigen under key PHO in usuario.getIdEmpleado(); its branch goes to
	    // BUP_ORIGEN_CONTRATO only if the person has no row there yet.
	    EjecutivoOrigen ejecutivoOrigPhx = (EjecutivoOrigen)usuario.getIdEmpleado().get("PHO");
	    System.out.println("Sucursal Final: " + ejecutivoOrigPhx.getIdSucursal());
	    validaSucursal(_conn,ejecutivoOrigPhx.getIdSucursal(),persona.getIdPersona(),cuentaContrato.getNoCuenta(),usuario.getIdUsuario());
	    
	    //Registra el NIP del titular para que pueda tener acceso
	    if(persona instanceof PersonaFisica 
	            && (clienteOpe.getNoCuestionarioIdentidad() != null) 
        && "OPE11".equalsIgnoreCase(cuentaContrato.getProducto().getIdTipoCuenta())){
	        // The NIP is registered only for an individual with an identity questionnaire number
	        // on an OPE11 contract; companies and other product types skip it.
	        registraNipSession.registraNip(usuario,persona.getIdPersona(),clienteOpe.getNoCuestionarioIdentidad());
	    }
	    // Returns the contract number with its check digit, as set on clienteOpe at the start.
	    return clienteOpe.getNoContrato();
	} catch (RemoteException re) {
	    // A remote failure whose cause is an AS400Exception reports the AS400 message; any other
	    // remote failure reports its own message. Both name the contract, which prints as null
	    // text if the failure came before the number was assigned.
	    if(re.getCause() instanceof AS400Exception){
		AS400Exception as400e = (AS400Exception) re.getCause();
		Utilerias.despliegaMensajeConsola(as400e.getMessage());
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
			// A failure to close is printed and does not replace the method's result or its
			// exception.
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
	// Builds the checkbook entry for the bridge account with bank code 29, consecutive 1 and the
	// bank account number that registraCuentaPuente returned. The holder name is the client's for
	// OPE11 contracts and a fixed literal otherwise, matching the bridge account being opened
	// under the client or under the operator person.
	ChequeraOpe chequera = new ChequeraOpe();
	// The contract number keeps its check digit here; registraChequeraAS400 removes it again for
	// the AS400 request.
	chequera.setContrato(new Integer(contratoOpe.getNoCuenta()));
	chequera.setCveBanco(new Integer(29));
	chequera.setNombreBanco("IXE");
	chequera.setConsecutivo(new Integer(1));
	chequera.setSucursal("IXE PLAZA");
	chequera.setCuentaBanco(cuentaCheqBUP.getNoCuenta());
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
	// The holder key is the person id; registraChequeraAS400 turns a non-zero key into that
	// person's relation consecutive before sending it.
	chequera.setClaveTitular(new Integer(persona.getIdPersona()));
	registraChequeraAS400(chequera, usuario, _conn);
    }


	/**
	 * Opens the bank account that serves as the contract's eje and returns its BUP contract
	 * carrying the number the bank bean assigned. For OPE11 the account is opened for the client
	 * under its own RIM using the caller's cuentaBanco; otherwise a fresh CuentaBancoEje is opened
	 * for a fixed operator person. Afterwards the contract row receives the eje number and, for
	 * OPE11, a zero-balance link row is inserted.
	 */
	private CuentaContrato registraCuentaPuente( CuentaContrato contratoOpe, CuentaBancoEje cuentaBanco, Persona persona, ClienteOperadora clienteOpe, Connection _conn, Usuario usuario, Vector vtProductosConTD ) throws ContratacionException
	{
		CuentaContrato cuentaCheqBUP = null;		
		ClienteBanco clienteBanco = new ClienteBanco();		
		try
		{
			// El contrato se completa a 9 digitos y se antepone "8" para la cuenta de transferencia.
			String contrato = contratoOpe.getNoCuenta();
			int i = contrato.length();			
			while( contrato.length() < 9 )
			{
				contrato = "0" + contrato;
				i++;
			}
			
			// For example contract 1234567 is padded to 001234567 and becomes transfer account
			// 8001234567; a contract already nine or more characters long is only prefixed.
			String noCuenta = "8" + contrato;

			cuentaCheqBUP = new CuentaContrato(); // Se crea la cuenta puente para aperturar las cuenta en bancos e Ixe Fondos en BUP.
			cuentaCheqBUP.setDireccion( contratoOpe.getDireccion() );			

			// In this branch the caller's cuentaBanco is filled in place, so the caller sees every
			// change made to it here and below.
			if( "OPE11".equalsIgnoreCase( contratoOpe.getProducto().getIdTipoCuenta()/*IXE*/ ) )
			{
				// Es ixe fondos se llena esta info que es especial para ixe fondos				
				clienteBanco.setRimNo( new Integer( persona.getRimNo() ) );
				if( persona instanceof PersonaFisica )
				{
					// Account type and bank code pair: CH235 with CH2 and class 35 for
					// individuals, CH135 with CH1 and class 35 for companies; the other branch
					// uses class 36 instead.
					cuentaCheqBUP.setIdTipoCuenta( "CH235" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH2" );
					cuentaBanco.setClassCode( 35 );			
				}
				else
				{
					cuentaCheqBUP.setIdTipoCuenta( "CH135" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH1" );
					cuentaBanco.setClassCode( 35 );			
				}
				cuentaBanco.setDescription( "Ixe Fondos" );				
				cuentaBanco.setTarjetaDebito( "S" );
				cuentaBanco.setEdoCtaFiscal( clienteOpe.getEdoCtaFiscal() );
				cuentaBanco.setEsquemaFirmas( clienteOpe.getRegimenCuenta() );
			}
			else // es ICC
			{
				// es ICC se cambia el IDPERSONA de la operadora y el tipo de cuenta y los nombres
				cuentaBanco = new CuentaBancoEje(); // Se empieza con un objeto limpio de cuenta banco.
				PersonaMoral personaOpe = new PersonaMoral();
				// The fixed person id together with Constantes.RIM_OPERADORA makes the bridge
				// account belong to the operator person rather than to the client.
				personaOpe.setIdPersona( 1050522 ); // IdPersona fijo de la operadora
				clienteBanco.setRimNo( Constantes.RIM_OPERADORA );
				if( persona instanceof PersonaFisica )
				{
					cuentaCheqBUP.setIdTipoCuenta( "CH236" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH2" );
					cuentaBanco.setClassCode( 36 );			
				}
				else
				{
					cuentaCheqBUP.setIdTipoCuenta( "CH136" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH1" );
					cuentaBanco.setClassCode( 36 );
				}
				cuentaBanco.setDescription( "Cuenta puente" );
				cuentaBanco.setTarjetaDebito( "N" );
				// An empty TipoEnvioEdocta is set so the later copy onto cuentaCheqBUP finds an
				// object instead of null.
				TipoEnvioEdocta tipoEnvioEstadoCuenta=new TipoEnvioEdocta();
				cuentaBanco.setTipoEnvioEdocta(tipoEnvioEstadoCuenta);
				cuentaBanco.setEdoCtaFiscal( new Boolean(false) );
				cuentaBanco.setEsquemaFirmas("INDIVIDUAL");
				cuentaBanco.setNumFirmantes(new Integer(1));
				// From here on persona refers to the operator person, so registraCuentaBanco opens
				// the account under it.
				persona = personaOpe;
			}

			// El regimen SOLIDARIA de operadora se registra como INDISTINTA; los demas se conservan.
			if ( "SOLIDARIA".equalsIgnoreCase( contratoOpe.getRegimenCuenta() ) )
			{
				cuentaBanco.setRegimen( "INDISTINTA" );
			}			
			else
			{
				cuentaBanco.setRegimen( contratoOpe.getRegimenCuenta() );
			}
			// The product describes the bridge account to BUP: company 1, marked as eje, with
			// origin type and subtype taken from the bank fields, e.g. CH2 and 35.
			Producto producto = new Producto();
			Empresa empresa= new Empresa(1,"");
			producto.setEmpresa(empresa);
			producto.setEsEje("S");
			producto.setIdTipoCuenta(cuentaCheqBUP.getIdTipoCuenta());
			producto.setIdTipoOrigen(cuentaBanco.getAcctType());
			producto.setIdSubTipoOrigen(""+cuentaBanco.getClassCode());
			cuentaCheqBUP.setProducto(producto);
			cuentaCheqBUP.setTipoEnvioEdocta(cuentaBanco.getTipoEnvioEdocta());
			// The branch is the user's OPE branch unless it equals 0, in which case the PHO branch
			// is used; the OPE lookup must return a non-null Integer for the comparison.
			cuentaCheqBUP.setIdSucursal(usuario.getIdSucursal("OPE").compareTo(new Integer(0))!=0?usuario.getIdSucursal("OPE"):usuario.getIdSucursal("PHO"));
			cuentaCheqBUP.setEje( null );
			cuentaBanco.setTrm( 1 );
			cuentaBanco.setPeriod( "EOM" );
			cuentaBanco.setIntAcctNo( "" );
			cuentaBanco.setIntAcctType( "" );
			cuentaBanco.setMatMethod( "" );
			cuentaBanco.setAmtAcctNo( "" );
			cuentaBanco.setAmtAcctType( "" );
			// The transfer account field receives the 8-prefixed contract built above; the
			// interest and amount account fields go empty and the activation, transfer,
			// consolidation and compensation flags are all N.
			cuentaBanco.setTfrAcctNo( noCuenta );
			cuentaBanco.setActivar( "N" );
			cuentaBanco.setTransferir( "N" );
			cuentaBanco.setConsolidar( "N" );
			cuentaBanco.setCompensar( "N" );
			
			// registraCuentaBanco's return value becomes the bridge contract's number.
			cuentaCheqBUP.setNoCuenta( contratacionProductoBancoBean.registraCuentaBanco( persona, cuentaCheqBUP, clienteBanco, cuentaBanco, usuario, _conn, vtProductosConTD ) );
			log.debug("Salio de registra cuenta en Banco.");
			// The eje stored is cuentaBanco.getAcctNo() as held once registraCuentaBanco returns,
			// and it must be set on contratoOpe before the OPE11 zero-balance insert below, which
			// reads getEje().
			asignaCuentaEje( contratoOpe.getNoCuenta(), cuentaBanco.getAcctNo(), _conn  );			
			contratoOpe.setEje( cuentaBanco.getAcctNo() );
			if( "OPE11".equalsIgnoreCase( contratoOpe.getProducto().getIdTipoCuenta()/*IXE*/ ) )
			{
				Utilerias.despliegaMensajeConsola("Antes de registraIxeFondosBUP");
				registraIxeFondosBUP( contratoOpe, _conn );
				Utilerias.despliegaMensajeConsola("Despues de registraIxeFondosBUP");
			}			
			return cuentaCheqBUP;
			
		}
		catch( RemoteException re )
		{
			// Only RemoteException is wrapped here; a ContratacionException from the helpers
			// passes through unchanged.
			throw new ContratacionException( "No se pudo registrar la cuenta puente [" + re.getMessage() + "]" );
		}
	}

	/**
	 * Sends the holder's document descriptions to AS400, choosing the individual or company
	 * request by the persona type. getDocumentaTitular() must hold the matching DocumentaTitularPF
	 * or DocumentaTitularPM or the cast fails. The AS400 number is noContrato without its last
	 * character, e.g. 123456789 gives 12345678. modificaDocumentacionTitular also calls this to
	 * register documentation that AS400 refused to update.
	 */
	private void registraDocumentacionTitular( Persona persona, ClienteOperadora clienteOpe, Usuario usuario ) throws ContratacionException, SeguridadException
	{		
		try
		{
			if( persona instanceof PersonaFisica )
			{
				DocumentaTitularPF documentaTitPF = (DocumentaTitularPF)(Object)clienteOpe.getDocumentaTitular();
				PersonalCustomerDocumentationDto parDocumentaPF = new PersonalCustomerDocumentationDto();
				parDocumentaPF.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0, clienteOpe.getNoContrato().length()-1)));
				parDocumentaPF.setPromoter((clienteOpe.getPromotor()!=null?clienteOpe.getPromotor():""));
				parDocumentaPF.setPictureId(documentaTitPF.getDescIdentifFoto());
				parDocumentaPF.setNationalityDocument(documentaTitPF.getDescCompNacionalidad());
				parDocumentaPF.setRfc(documentaTitPF.getDescRfc());
				parDocumentaPF.setAccountCheck(documentaTitPF.getDescCuentaCheques());
				parDocumentaPF.setSignedContract(documentaTitPF.getDescContratoFirmado());
				parDocumentaPF.setSignedCard(documentaTitPF.getDescTarjetaFirma());
				parDocumentaPF.setAddressDocument(documentaTitPF.getDescCompDomicilio());
				parDocumentaPF.setProspectSI(documentaTitPF.getDescProspectoInfSI());
				parDocumentaPF.setModifiedContract(documentaTitPF.getDescContratoModificatorio());
				conectorOperadoraBean.OPEF_DocumentacionTitularPersonaFisica(usuario.getTicket(), parDocumentaPF);
			}
			else
			{
				DocumentaTitularPM documentaTitPM = (DocumentaTitularPM)(Object)clienteOpe.getDocumentaTitular();
				EnterpriseCustomerDocumentationDto parDocumentaPM= new EnterpriseCustomerDocumentationDto();
				parDocumentaPM.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0, clienteOpe.getNoContrato().length()-1)));
				parDocumentaPM.setPromoter(clienteOpe.getPromotor()!=null?clienteOpe.getPromotor():"");
				parDocumentaPM.setConstitutiveRecord(documentaTitPM.getDescEscrituraConstitutiva());
				parDocumentaPM.setChangesOrTransformationEnterprise(documentaTitPM.getDescEscrituraCambioDenomina());
				parDocumentaPM.setRfc(documentaTitPM.getDescRfc());
				parDocumentaPM.setFacultyDocument(documentaTitPM.getDescAcreditaFacultades());
				parDocumentaPM.setPictureIdAgent(documentaTitPM.getDescIdentificaApoderados());
				parDocumentaPM.setAccountCheck(documentaTitPM.getDescCuentaCheques());
				parDocumentaPM.setSignedContract(documentaTitPM.getDescContratoFirmado());
				parDocumentaPM.setSignCard(documentaTitPM.getDesctarjetaFirmas());				
				parDocumentaPM.setAddress(documentaTitPM.getDescCompDomicilio());
				parDocumentaPM.setProspectSi(documentaTitPM.getDescProspectoInfSI());
				parDocumentaPM.setModificatoryContract(documentaTitPM.getDescContratoModifica());
				parDocumentaPM.setJuridicalDictum(documentaTitPM.getDescDictamenJuridico());							
				conectorOperadoraBean.OPEF_DocumentacionTitularPersonaMoral(usuario.getTicket(), parDocumentaPM);				
			}
		}
		catch( RemoteException re )
		{
			// A remote failure caused by an AS400Exception reports the AS400 message; other remote
			// failures report their own message.
			if (re.getCause() instanceof AS400Exception)
			{
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola( as400e.getMessage() );
				throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + as400e.getMessage() + "]" );
			}
			else
			{
				throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + re.getMessage() + "]" );	
			}
		}
		catch( AS400Exception as400e )
		{
			Utilerias.despliegaMensajeConsola( as400e.getMessage() );
			throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + as400e.getMessage() + "]" );			
		}
		catch (EJBException ee) {			
			throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + ee.getMessage() + "]" );			
		}
		
	}

	/**
	 * Registers a checkbook in AS400 as two records, type 3 and then type 4 at the next
	 * consecutive, and finally inserts its BUP abono row. A null conn makes the method open and
	 * close its own connection; a supplied one is left open for its owner. The chequeraOpe passed
	 * in is changed: its tipo ends as 4.
	 */
	public void registraChequeraAS400( ChequeraOpe chequeraOpe, Usuario usuario, Connection conn ) throws ContratacionException
	{
		boolean bHayConexion = false;
    	
		if( conn == null )      // Si no se recibe conexion, se obtiene una y se cierra al terminar.
		{
			conn = OracleConnection.getUniqueInstance().getConnection();
		}
		else
		{
			bHayConexion = true;
		}        
		
		Integer consec = new Integer(0);
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraChequera inicia");
		try
		{
			String desc1 = "";			
			Calendar hoy = Calendar.getInstance();
			
			String numContSinDV = chequeraOpe.getContrato().toString();
			// Drops the check digit: contract 123456789 is sent as 12345678.
			numContSinDV = numContSinDV.substring( 0, numContSinDV.length()-1 );			
			
			RelacionCuentaPersona rcp = new RelacionCuentaPersona();
	        CuentaContrato cc = new CuentaContrato();
	        cc.setNoCuenta(String.valueOf(chequeraOpe.getContrato()));
	        rcp.setCuenta(cc);
	        rcp.setIdRol(chequeraOpe.getIdRol());
	        
			// A holder key of null or 0 leaves consec at 0; otherwise the key is a person id that
			// obtieneConsecutivoRelacion turns into that person's relation consecutive on the
			// contract.
			if( chequeraOpe.getClaveTitular() != null && chequeraOpe.getClaveTitular().intValue() != 0 )
			{
				rcp.setIdPersona(chequeraOpe.getClaveTitular());
				consec = registroRelacionCuenta.obtieneConsecutivoRelacion(rcp,"OPE");
			}
			 
			AccountChecksDto ctaCheq = new AccountChecksDto();
			// registro para tipo 3			
			chequeraOpe.setTipo( new Integer( "3" ) );			
			ctaCheq.setBankCve( chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer( 0 ));			
			ctaCheq.setCbAccountNo( new Integer( numContSinDV ) );			
			ctaCheq.setConsecutive( chequeraOpe.getConsecutivo() );			
			
			// Description one joins five padded fields: the bank code padded with '0' to 2 and
			// then to 3, bank name 16, branch 11, bank account 21 and type description 3,
			// requested widths that add up to 54.
			desc1 = Utilerias.completaCadena( Utilerias.completaCadena( "" + chequeraOpe.getCveBanco().intValue(), 2, '0', 1 ), 3, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getNombreBanco(), 16, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getSucursal(), 11, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getCuentaBanco(), 21, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getDescTipo(), 3, ' ' , 0 );
				
			ctaCheq.setDescriptionOne( desc1 );			
			ctaCheq.setDescriptionTwo( chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "" );			
			ctaCheq.setHolderCve( consec );			
			// Both records use the date parts of one Calendar read and the same holder key.
			ctaCheq.setRegisterDay( new Integer( hoy.get( Calendar.DAY_OF_MONTH ) ) );			
			ctaCheq.setRegisterMonth( new Integer( hoy.get( Calendar.MONTH ) + 1 ) );		
			ctaCheq.setRegisterYear( new Integer( hoy.get( Calendar.YEAR )) ); 		
			ctaCheq.setType( chequeraOpe.getTipo() );		
			conectorOperadoraBean.OPEF_CuentaDeCheques( usuario.getTicket(), ctaCheq ); // Se registra el tipo 3
						
			// registro para tipo 4
			ctaCheq = new AccountChecksDto();
			// A fresh DTO keeps nothing from the type 3 request; the type 4 record takes the next
			// consecutive, e.g. consecutive 1 gives records 1 and 2.
			chequeraOpe.setTipo( new Integer( "4" ) );
			ctaCheq.setBankCve( chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer( 0 ));			
			ctaCheq.setCbAccountNo( new Integer( numContSinDV ) );			
			ctaCheq.setConsecutive( new Integer( chequeraOpe.getConsecutivo().intValue() + 1 ) );			
			
			desc1 = Utilerias.completaCadena( Utilerias.completaCadena( "" + chequeraOpe.getCveBanco().intValue(), 2, '0', 1 ), 3, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getNombreBanco(), 16, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getSucursal(), 11, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getCuentaBanco(), 21, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getDescTipo(), 3, ' ' , 0 );
				
			ctaCheq.setDescriptionOne( desc1 );			
			ctaCheq.setDescriptionTwo( chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "" );			
			ctaCheq.setHolderCve( consec );
			ctaCheq.setRegisterDay( new Integer( hoy.get( Calendar.DAY_OF_MONTH ) ) );			
			ctaCheq.setRegisterMonth( new Integer( hoy.get( Calendar.MONTH ) + 1 ) );		 		
			ctaCheq.setRegisterYear( new Integer( hoy.get( Calendar.YEAR )) ); 		
			ctaCheq.setType( chequeraOpe.getTipo() );		
			conectorOperadoraBean.OPEF_CuentaDeCheques( usuario.getTicket(), ctaCheq ); // Se registra el tipo 4						
			// The BUP abono row links the contract to the bank account; registraChequerasBatch
			// relies on that row to skip contracts already handled.
			registraCuentaAbonoBUP (chequeraOpe,usuario, conn );
						
		}
		catch( RemoteException re )
		{
			if (re.getCause() instanceof AS400Exception)
			{
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola( as400e.getMessage() );
				throw new ContratacionException( "No se pudo registrar la chequera : [" + as400e.getMessage() + "]" );
			}
			else
			{
			throw new ContratacionException( "No se pudo registrar la chequera : [" + re.getMessage() + "]" );
			}
			
		}
		catch( AS400Exception as400e )
		{
			Utilerias.despliegaMensajeConsola( as400e.getMessage() );
			throw new ContratacionException( "No se pudo registrar la chequera : [" + as400e.getMessage() + "]" );
			
		}
		catch( SeguridadException se )
		{
			throw new ContratacionException( "No se pudo registrar la chequera : [" + se.getMessage() + "]" );			
		}
    	finally{
    		// The connection is closed only when this method opened it; a supplied connection
    		// stays with the caller.
    		if( !bHayConexion )
        	{    
	          try
			  {
			    conn.close();       
			  }
			  catch( SQLException sqle )
			  {
				sqle.printStackTrace();
			  }
        	}
    	}    	
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraChequera termina");
	}

	/**
	 * Updates in AS400 the type 3 record at the chequera's consecutive, then the related record
	 * that obtenChequeraCorrespondiente finds, using that record's consecutive, description type
	 * and tipo, and finally the BUP abono row. The BUP row is found by getCuentaBUP() and
	 * getCuentaBancoOrig(), so both must hold the values stored when it was created. It opens and
	 * closes its own connection.
	 */
	public void modificaChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona persona)
				throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaChequera inicia");

		try{
			String desc1 = "";
			Calendar hoy = Calendar.getInstance();
			AccountChecksDto ctaCheq = new AccountChecksDto();
					chequeraOpe.setTipo(new Integer(3));
					ctaCheq.setBankCve(chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer(0));
					// The contract number is sent as held in the chequera, with no digit removed.
					ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
					// A null consecutive is sent as 0; the bank code, however, is unboxed for the
					// description without a null check.
					ctaCheq.setConsecutive(chequeraOpe.getConsecutivo() != null ? chequeraOpe.getConsecutivo() : new Integer(0));
					desc1 = Utilerias.completaCadena(Utilerias.completaCadena(""+ chequeraOpe.getCveBanco().intValue(),
																			  2,
																			  '0',
																			  1),
															  3,
															  ' ',
															  0)+
									Utilerias.completaCadena(chequeraOpe.getNombreBanco(), 16, ' ', 0) +
									Utilerias.completaCadena(chequeraOpe.getSucursal(), 11, ' ', 0)+
									Utilerias.completaCadena(chequeraOpe.getCuentaBanco(), 21, ' ', 0) +
									Utilerias.completaCadena(chequeraOpe.getDescTipo(), 3, ' ', 0);
					ctaCheq.setDescriptionOne(desc1);
					ctaCheq.setDescriptionTwo(chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "");
					ctaCheq.setHolderCve(chequeraOpe.getClaveTitular());
					ctaCheq.setRegisterDay(new Integer(hoy.get(Calendar.DATE)));
					ctaCheq.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
					ctaCheq.setRegisterYear(new Integer(hoy.get(Calendar.YEAR)));
					ctaCheq.setType(chequeraOpe.getTipo());
					conectorOperadoraBean.OPEF_ActualizaCuentasBancarias(usuario.getTicket(), ctaCheq);
			
			// A null result means there is no related record, and only the type 3 record is
			// updated in AS400 before the BUP update.
			ChequeraOpe chequeraOpeCorrespondiente = consultaProductosPersonaBean.obtenChequeraCorrespondiente(persona, chequeraOpe, usuario);
			if(chequeraOpeCorrespondiente != null){
				ctaCheq = new AccountChecksDto();
				ctaCheq.setBankCve(chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer(0));
				ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
				ctaCheq.setConsecutive(chequeraOpeCorrespondiente.getConsecutivo() != null ? chequeraOpeCorrespondiente.getConsecutivo() : new Integer(0));
				desc1 = Utilerias.completaCadena(Utilerias.completaCadena(""+ chequeraOpe.getCveBanco().intValue(),
																			  2,
																			  '0',
																			  1),
															  3,
															  ' ',
															  0)+
							    Utilerias.completaCadena(chequeraOpe.getNombreBanco(), 16, ' ', 0) +
								Utilerias.completaCadena(chequeraOpe.getSucursal(), 11, ' ', 0)+
								Utilerias.completaCadena(chequeraOpe.getCuentaBanco(), 21, ' ', 0) +
								Utilerias.completaCadena(chequeraOpeCorrespondiente.getDescTipo(), 3, ' ', 0);
				ctaCheq.setDescriptionOne(desc1);
				ctaCheq.setDescriptionTwo(chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "");
				ctaCheq.setHolderCve(chequeraOpe.getClaveTitular());
				ctaCheq.setRegisterDay(new Integer(hoy.get(Calendar.DATE)));
				ctaCheq.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
				ctaCheq.setRegisterYear(new Integer(hoy.get(Calendar.YEAR)));
				ctaCheq.setType(chequeraOpeCorrespondiente.getTipo());
				conectorOperadoraBean.OPEF_ActualizaCuentasBancarias(usuario.getTicket(), ctaCheq);
			}
			/*modificamos la cuenta en la bup*/
			modificaCuentaAbonoBUP(chequeraOpe, usuario, conn);
		}catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo modificar la chequera : ["+as400e.getMessage()+"]");
			}else{
				throw new ContratacionException("No se pudo modificar la chequera : ["+re.getMessage()+"]");
			}
		}catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo modificar la chequera : ["+as400e.getMessage()+"]");
		}catch(SeguridadException se){
			throw new ContratacionException("No se pudo registrar la chequera : ["+se.getMessage()+"]");			
		}finally{
			try{
				conn.close();
			}catch(java.sql.SQLException sqle){
				sqle.printStackTrace();
			}
		}
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaChequera termina");
	}

	/**
	 * Deletes the checkbook record, then the related record by reusing the same request with the
	 * related consecutive, then the BUP abono row keyed by getCuentaBUP() and
	 * getCuentaBancoOrig(). The connection is returned through closeConnection.
	 */
	public void borraChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona persona)
				throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.borraChequera inicia");

		try{
			DeleteCosignerBankAccountDto ctaCheq = new DeleteCosignerBankAccountDto();
				ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
				ctaCheq.setConsecutive(chequeraOpe.getConsecutivo());
				ctaCheq.setCosignerCve(chequeraOpe.getClaveTitular());
				conectorOperadoraBean.OPEF_BorraCuentasBancariasCotitular(usuario.getTicket(), ctaCheq);

			ChequeraOpe chequeraOpeCorrespondiente = consultaProductosPersonaBean.obtenChequeraCorrespondiente(persona, chequeraOpe, usuario);
			if(chequeraOpeCorrespondiente != null){
				ctaCheq.setConsecutive(chequeraOpeCorrespondiente.getConsecutivo());
				conectorOperadoraBean.OPEF_BorraCuentasBancariasCotitular(usuario.getTicket(), ctaCheq);
			}
			borraCuentaAbonoBUP(chequeraOpe, usuario, conn);
		}catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo borrar la chequera : ["+as400e.getMessage()+"]");
			}else{
				throw new ContratacionException("No se pudo borrar la chequera ["+re.getMessage()+"]");
			}
		}catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo borrar la chequera : ["+as400e.getMessage()+"]");
		}catch(SeguridadException se){
			throw new ContratacionException("No se pudo borrar la chequera ["+se.getMessage()+ "]");
		}finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.borraChequera termina");
	}

	/**
	 * Inserts the BUP link from the contract, stored as cuenta_retiro, to the bank account, stored
	 * as cuenta_abono, with folio 0 and the database date.
	 */
	private void registraCuentaAbonoBUP(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn)
				throws ContratacionException {

		StringBuffer query = new StringBuffer("insert into bup_cuenta_abono (cuenta_retiro, cuenta_abono, folio_phoenix,");
		query.append(" titular_abono, fecha_registro, id_banco, sucursal_cta_abono, tipo_cuenta_abono)");
		query.append(" values (?,?,?,?,sysdate,?,?,?)");

		try{
			/*obtenemos el tipo de cuenta de abono*/
			String tipoCuentaAbono = "";
			// Account kind follows the trimmed length: under 15 characters CHEQUES, exactly 18
			// CLABE, exactly 16 DEBITO; lengths 15, 17 or above 18 and a null account store an
			// empty string.
			if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() < 15){
				tipoCuentaAbono = "CHEQUES";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 18){
				tipoCuentaAbono = "CLABE";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 16){
				tipoCuentaAbono = "DEBITO";
			}

			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, chequeraOpe.getContrato().toString());
			stmt.setString(2, chequeraOpe.getCuentaBanco());
			stmt.setInt(3, 0);
			stmt.setString(4, chequeraOpe.getNombreTitular());
			// The AS400 bank code is translated to the BUP bank id, which falls back to 1 when
			// there is no mapping.
			stmt.setInt(5, obtenBUPIdBanco(chequeraOpe.getCveBanco().intValue(), conn));
			stmt.setString(6, chequeraOpe.getSucursal());
			stmt.setString(7, tipoCuentaAbono);

			stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Rewrites every field of the abono row, cuenta_abono included, keyed by the BUP contract and
	 * the original bank account, so a changed account number moves the row to the new number.
	 */
	private void modificaCuentaAbonoBUP(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn)
				throws ContratacionException {

		StringBuffer query = new StringBuffer("update bup_cuenta_abono set titular_abono = ?, id_banco = ?,");
		query.append(" sucursal_cta_abono = ?, cuenta_abono = ?, tipo_cuenta_abono = ? ");
		query.append(" where cuenta_retiro = ? and cuenta_abono = ?");

		try{
			/*obtenemos el tipo de cuenta de abono*/
			String tipoCuentaAbono = "";
			// Same length rule as registraCuentaAbonoBUP; the two must change together so inserted
			// and updated rows classify accounts alike.
			if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() < 15){
				tipoCuentaAbono = "CHEQUES";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 18){
				tipoCuentaAbono = "CLABE";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 16){
				tipoCuentaAbono = "DEBITO";
			}

			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, chequeraOpe.getNombreTitular());
			stmt.setInt(2, obtenBUPIdBanco(chequeraOpe.getCveBanco().intValue(), conn));
			stmt.setString(3, chequeraOpe.getSucursal());
			stmt.setString(4, chequeraOpe.getCuentaBanco());
			stmt.setString(5, tipoCuentaAbono);

			stmt.setString(6, chequeraOpe.getCuentaBUP());
			stmt.setString(7, chequeraOpe.getCuentaBancoOrig());

			stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo modificar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Deletes by contract and original bank account; when no row matches nothing happens and no
	 * error is raised.
	 */
	private void borraCuentaAbonoBUP(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn)
				throws ContratacionException {
		StringBuffer query = new StringBuffer("delete from bup_cuenta_abono where cuenta_retiro = ? and cuenta_abono = ?");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, chequeraOpe.getCuentaBUP());
			stmt.setString(2, chequeraOpe.getCuentaBancoOrig());
			stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo modificar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Maps an AS400 bank code to bup_banco.id_banco; no row, or a stored 0, gives 1, so callers
	 * never receive 0.
	 */
	private int obtenBUPIdBanco(int idBancoAs400, Connection conn) throws ContratacionException{

		int idBancoBUP = 0;
		StringBuffer query = new StringBuffer("select id_banco from bup_banco where id_banco_as400 = ?");
		PreparedStatement stmt = null;

		try{
			stmt = conn.prepareStatement(query.toString());
			stmt.setInt(1, idBancoAs400);
			ResultSet rs = stmt.executeQuery();
			if(rs != null && rs.next()){
				idBancoBUP = rs.getInt("id_banco");
			}
			if(idBancoBUP == 0){
				idBancoBUP = 1;
			}

		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}finally{
			try{
				if(stmt != null){
					stmt.close();
				}
			}catch(SQLException sqle){
				sqle.printStackTrace();
			}
		}
		return idBancoBUP;
	}

	/**
	 * Reserves the lowest contract number whose status is PASIG by switching it to ASIGNADO, then
	 * splits it into number and check digit, e.g. 123456789 gives contrato 12345678 and dv 9. An
	 * empty pool raises ContratacionException before any update.
	 */
	private HashMap obtenContratoDisponible(Connection conn) throws ContratacionException{
		HashMap hmContrato = new HashMap();
		String contrato = null;
		StringBuffer query = new StringBuffer("select no_cuenta from bup_contrato_operadora_disp where");
		query.append(" no_cuenta in (select min(no_cuenta) from bup_contrato_operadora_disp where status = ?)");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, "PASIG");
			ResultSet rsRes = stmt.executeQuery();

			if(rsRes != null && rsRes.next()){
				contrato = rsRes.getString("no_cuenta");
			}else{
				throw new ContratacionException("No se pudo obtener un contrato disponible para asignar");
			}
			query = new StringBuffer("update bup_contrato_operadora_disp set status = ? where no_cuenta = ?");
			stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, "ASIGNADO");
			stmt.setString(2, contrato);
			stmt.executeUpdate();

			hmContrato.put("contrato", contrato.substring(0, contrato.length() - 1));
			hmContrato.put("dv", contrato.substring(contrato.length() - 1));
		}catch(SQLException e){
			throw new ContratacionException("No se pudo obtener un contrato disponible para asignar [" + e.getMessage()+ "]");
		}
		return hmContrato;
	}


	/**
	 * Accepts a caller-given number only when bup_contrato_operadora_disp holds it with status
	 * ASIGNADO, matched including its check digit; a count of 0 raises ContratacionException. The
	 * split into number and digit matches obtenContratoDisponible.
	 */
	private HashMap verificaContratoAsignado(String sNumContrato, Connection conn) throws ContratacionException{
		HashMap hmContrato = new HashMap();
		int contrato = 0;

		StringBuffer query = new StringBuffer("select count(no_cuenta) from bup_contrato_operadora_disp where ");
		query.append("status = ? and no_cuenta = ?");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, "ASIGNADO" );
			stmt.setString(2, sNumContrato);
			ResultSet rsRes = stmt.executeQuery();

			if(rsRes.next()){
				contrato = rsRes.getInt(1);
				if(contrato == 0){
					throw new ContratacionException("No se encontr\u00f3 el numero de contrato "+sNumContrato);
				}
			}

			hmContrato.put("contrato", sNumContrato.substring(0, sNumContrato.length() - 1));
			hmContrato.put("dv", sNumContrato.substring(sNumContrato.length() - 1));
		}catch(SQLException e){
			throw new ContratacionException("No se pudo verificar la asignaci\u00f3n del contrato  [" + e.getMessage()+ "]");
		}
		return hmContrato;
	}

	/**
	 * Inserts the contract row as ACTIVA with no close date and origin status Active; for OPE10
	 * contracts it also inserts the bup_contrato_operadora row with discretion 0. getDireccion(),
	 * getEdoCtaFiscal() and getTipoEnvioEdocta() must be non-null.
	 */
	private void registraCuentaBUP(CuentaContrato cuentaBUP, ClienteOperadora clienteOpe, Connection conn, Usuario usuario) throws ContratacionException{
		StringBuffer query = new StringBuffer("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, id_sucursal, cuenta_eje, fecha_apertura, fecha_cierre,");
		query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod, medio_informacion, id_direccion_edocta, regimen, edocta_fiscal, id_tipo_envio_edocta, status_origen)");
		query.append(" values (?, ?, ?, ?, sysdate, null, ?, sysdate, ?, sysdate, ?, ?, ?, ?, ?, ?)");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, cuentaBUP.getNoCuenta());
			stmt.setString(2, cuentaBUP.getIdTipoCuenta());
			stmt.setInt(3, cuentaBUP.getIdSucursal());
			stmt.setString(4, cuentaBUP.getEje());
			stmt.setString(5, "ACTIVA");
			stmt.setString(6, usuario.getIdUsuario());
			stmt.setString(7, clienteOpe.getOrigenCuenta());
			stmt.setInt(8, cuentaBUP.getDireccion().getIdDireccion());
			stmt.setString(9, cuentaBUP.getRegimenCuenta());
			stmt.setString(10, clienteOpe.getEdoCtaFiscal().booleanValue() ? "S" : "N");
			stmt.setString(11, clienteOpe.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
			stmt.setString(12, "Active");

			stmt.executeUpdate();

		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}

		try{
			// Only OPE10 gets the operator row here; an OPE11 contract gets a zero-balance row
			// from registraCuentaPuente instead.
			if("OPE10".equalsIgnoreCase(cuentaBUP.getIdTipoCuenta())){
				query = new StringBuffer("insert into bup_contrato_operadora (no_cuenta, id_discrecion, usuario_crea, fecha_creacion)");
				query.append(" values (?, 0, ? , sysdate)");

				PreparedStatement stmt = conn.prepareStatement(query.toString());
				stmt.setString(1, cuentaBUP.getNoCuenta());
				stmt.setString(2, usuario.getIdUsuario());
				stmt.executeUpdate();
			}

		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Records an OPE11 contract in bup_cuenta_saldo_cero paired with its eje checking account, so
	 * getEje() must already hold the bank account number.
	 */
	private void registraIxeFondosBUP(CuentaContrato cuentaBUP, Connection conn) throws ContratacionException{
		try{
			StringBuffer query = new StringBuffer("insert into bup_cuenta_saldo_cero (no_cuenta_cheques, no_contrato_ope)");
			query.append(" values (?, ?)");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, cuentaBUP.getEje());
			stmt.setString(2, cuentaBUP.getNoCuenta());
			stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

    /**
     * Asigna a un contrato de la BUP su cuenta eje.
     *
     * @param contrato
     * @param cuentaEje
     * @param conn
     * @throws ContratacionException
     */
    private void asignaCuentaEje(String contrato, String cuentaEje, Connection conn) throws ContratacionException {
        // With no matching contract row the update changes nothing and raises no error.
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set cuenta_eje = ? where no_cuenta = ?");

        try {
            PreparedStatement _Stmt = conn.prepareStatement(query.toString());
            _Stmt.setString(1, cuentaEje);
            _Stmt.setString(2, contrato);
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(new StringBuffer().append("No se pudo asignar la cuenta eje en la BUP [").append(e.getMessage()).append("]").toString());
        }
    }

    /**
     * Registra al titular de un contrato en la BUP.
     *
     * @param persona
     * @param cuentaBUP
     * @param conn
     * @param usuario
     * @throws ContratacionException
     */
    private void registraTitularBUP(Persona persona, CuentaContrato cuentaBUP, Connection conn, Usuario usuario) throws ContratacionException {
        // Inserts the TIT relation with 100 percent participation, a null signature type and
        // status VIG, stamped with the user and the database date.
        StringBuffer query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion, tipo_firma,");
        query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod)");
        query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?, sysdate)");

        try {
            PreparedStatement _Stmt = conn.prepareStatement(query.toString());
            _Stmt.setInt(1, persona.getIdPersona());
            _Stmt.setString(2, cuentaBUP.getNoCuenta());
            _Stmt.setString(3, "TIT"); //identificador del tipo de rol
            //identificador de porcentaje de participacion de la persona en la cuenta
            _Stmt.setDouble(4, new Double(100));
            //identificador de tipo de firma de la cuenta
            _Stmt.setString(5, null);
            //identificador de status de la persona que posee el contrato
            _Stmt.setString(6, "VIG");
            _Stmt.setString(7, usuario.getIdUsuario());

            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(new StringBuffer().append("No se pudo registrar el titular del contrato en la BUP [").append(e.getMessage()).append("]").toString());
        }
    }

    /**
     * Actualiza el contrato de operadora, la cuenta en la BUP y la cuenta de
     * Banco asociada (cuenta eje). El rim se obtiene de la cuenta eje.
     *
     * @param persona Información de la persona
     * @param cuentaContrato Información de la cuenta
     * @param clienteOpe Información del cliente de operadora
     * @param cuentaBanco Información de la cuenta de banco
     * @param usuario Usuario que actualizo la cuenta
     * @throws ContratacionException
     */
    public void modificaContratoIxeFondos(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora clienteOpe,
            CuentaBancoEje cuentaBanco, Usuario usuario) throws ContratacionException {

        // This connection serves the cotitular check and the bank update at the end;
        // modificaContratoOperadora receives null and opens its own.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos inicia");

        try {
            //ANTES DE INTENTAR EL CAMBIO, VERIFICO QUE NO EXISTAN COTITULARES INSTALADOS EN EL CASO DE QUE LA CUENTA
            // SE CAMBIE A INDIVIDUAL
            if (clienteOpe.getRegimenCuenta().equalsIgnoreCase("Individual")) {
                // The check here uses the bank account number; modificaContratoOperadora repeats
                // it with the contract number, so a change to Individual is refused when either
                // account has COT relations.
                String mensaje = verificaCotitulares(_conn, cuentaBanco.getAcctNo());

                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }

            }
            //Solicito al metodo modificaContratoOperadora() que no utilice una conexion ya establecida.
            //Se consulta la informacion original del titular.
            modificaContratoOperadora(persona, cuentaContrato, clienteOpe, usuario, null, true);

            // The bank account follows the operator client: fiscal statement flag, regime with
            // SOLIDARIA mapped to INDISTINTA, eje number, origin and address id.
            cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());

            //Las cuentas solidarias se registran en Banco como indistintas
            if ("SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta())) {
                cuentaBanco.setRegimen("INDISTINTA");
            } else {
                cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
            }

            //Se le asigna el numero de la cuenta eje
            cuentaBanco.setAcctNo(cuentaContrato.getEje());
            cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
            cuentaBanco.setIdDireccion(clienteOpe.getDireccion().getIdDireccion());

            int rimNo = consultaProductosPersonaBean.obtenCuentaContrato(cuentaContrato.getEje()).getRimNo();

            cuentaContrato.setRimNo(rimNo);

            // modificaCuenta receives the operator contract itself, now carrying the RIM read from
            // the eje account's BUP contract.
            contratacionProductoBancoBean.modificaCuenta(persona, cuentaContrato, cuentaBanco, usuario, _conn);

        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("ERROR AL MODIFICAR EL CONTRATO DE IXE FONDOS [").append(sqle.getMessage()).append("]").toString());
        } catch (RemoteException re) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la cuenta de Banco [").append(re.getMessage()).append("]").toString());
        } finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }

        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos termina");
    }

    /**
     * Actualiza el contrato de operadora, la cuenta en la BUP y la cuenta de
     * Banco asociada (cuenta eje) con el rim recibido, marcando la cuenta como
     * cuenta eje.
     *
     * @param persona Información de la persona
     * @param cuentaContrato Información de la cuenta
     * @param clienteOpe Información del cliente de operadora
     * @param cuentaBanco Información de la cuenta de banco
     * @param usuario Usuario que actualizo la cuenta
     * @param rimNo No del rim.
     * @throws ContratacionException
     */
    public void modificaContratoIxeFondos(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora clienteOpe,
            CuentaBancoEje cuentaBanco, Usuario usuario, int rimNo) throws ContratacionException {

        // Same flow as the other overload; the difference is in how the RIM is obtained and
        // whether the contract is flagged as eje.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos inicia");

        try {
            //ANTES DE INTENTAR EL CAMBIO, VERIFICO QUE NO EXISTAN COTITULARES INSTALADOS EN EL CASO DE QUE LA CUENTA
            // SE CAMBIE A INDIVIDUAL
            if (clienteOpe.getRegimenCuenta().equalsIgnoreCase("Individual")) {
                String mensaje = verificaCotitulares(_conn, cuentaBanco.getAcctNo());

                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }

            }
            //Solicito al metodo modificaContratoOperadora() que no utilice una conexion ya establecida.
            //Se consulta la informacion original del titular.
            modificaContratoOperadora(persona, cuentaContrato, clienteOpe, usuario, null, true);

            cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());

            //Las cuentas solidarias se registran en Banco como indistintas
            if ("SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta())) {
                cuentaBanco.setRegimen("INDISTINTA");
            } else {
                cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
            }

            //Se le asigna el numero de la cuenta eje
            cuentaBanco.setAcctNo(cuentaContrato.getEje());
            cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
            cuentaBanco.setIdDireccion(clienteOpe.getDireccion().getIdDireccion());

            // The given rimNo is used as is instead of being read from the eje account, and the
            // contract is flagged as eje before the bank update.
            cuentaContrato.setRimNo(rimNo);
            cuentaContrato.setEsCuentaEje(true);
            contratacionProductoBancoBean.modificaCuenta(persona, cuentaContrato, cuentaBanco, usuario, _conn);

        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("ERROR AL MODIFICAR EL CONTRATO DE IXE FONDOS [").append(sqle.getMessage()).append("]").toString());
        } catch (RemoteException re) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la cuenta de Banco [").append(re.getMessage()).append("]").toString());
        } finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }

        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoIxeFondos termina");
    }

    /**
     * Verifica si una cuenta tiene cotitulares registrados
     *
     * @param con
     * @param cuenta
     * @return mensaje de error, o cadena vacia si no hay cotitulares
     * @throws SQLException
     */
    private String verificaCotitulares(Connection con, String cuenta) throws SQLException {
        // Counts COT relations of an account; any count above zero yields a message naming the
        // account, and zero yields the empty string that callers test with trim().length().
        String mensaje = "";
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol = ? AND no_cuenta = ? ";
        PreparedStatement ps;
        ps = con.prepareStatement(consulta);
        ps.setString(1, "COT");
        ps.setString(2, cuenta);

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            if (count > 0) {
                mensaje = "PARA CAMBIAR EL TIPO DE REGIMEN PARA LA CUENTA SELECCIONADA [" + cuenta + "], ES NECESARIO QUE ELIMINE LOS COTITULARES REGISTRADOS.";
            }

            ps.close();
            rs.close();
        }

        return mensaje;
    }

    /**
     * Consulta al hogar de bolsa la informacion del titular, la actualiza con
     * los datos del cliente y actualiza la cuenta en la BUP (y su cuenta eje).
     *
     * @param persona
     * @param cuentaContrato
     * @param clienteOpe
     * @param usuario
     * @param _conn conexion ya establecida, o null para abrir una nueva
     * @param bContOpeOrig true para consultar la informacion original del titular,
     *        false para consultar la del contrato de traspaso
     * @throws com.lormenia.contratacion.ContratacionException
     */
    public void modificaContratoOperadora(Persona persona, CuentaContrato cuentaContrato, ClienteOperadora clienteOpe,
            Usuario usuario, Connection _conn, boolean bContOpeOrig) throws ContratacionException {
        // Runs in two phases: a cotitular check that needs a connection, then AS400 and BUP
        // updates that do not use it. When this method opened the connection, the finally of the
        // first phase closes it, so any later use of _conn in this method would meet a closed
        // connection.
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoOperadora inicia");

        //Si se solicita a este metodo que utilice una conexion de la BD ya establecida
        //se procede de manera natural.
        //Si la conexion se abre dentro de este metodo, tambien se cierra dentro de este metodo.
        //Si la conexion viene de afuera, el encargado de cerrarla es quien la abrio.
        boolean bHayConexion = true;

        if (_conn == null) {
            bHayConexion = false;
            _conn = OracleConnection.getUniqueInstance().getConnection();
        }

        try {

            //ANTES DE INTENTAR EL CAMBIO, VERIFICO QUE NO EXISTAN COTITULARES INSTALADOS EN EL CASO DE QUE LA CUENTA
            // SE CAMBIE A INDIVIDUAL
            if (clienteOpe.getRegimenCuenta().equalsIgnoreCase("Individual")) {
                String mensaje = verificaCotitulares(_conn, cuentaContrato.getNoCuenta());

                if (mensaje.trim().length() > 0) {
                    if (!bHayConexion) { // la conexion se abrio desde este metodo
                        OracleConnection.getUniqueInstance().closeConnection(_conn);
                    }
                    throw new ContratacionException(mensaje);
                }
            }
        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("ERROR AL MODIFICAR EL CONTRATO DE IXE FONDOS [").append(sqle.getMessage()).append("]").toString());
        } finally {
            if (!bHayConexion) { // la conexion se abrio desde este metodo
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }

        try {

            HolderInformationDto paramModCont = null;

            // true reads the holder's current AS400 record; false reads the record of the transfer
            // contract, which is what cambiaContratoCBAOperadora asks for.
            if (bContOpeOrig) {
                paramModCont = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(),
                        new Integer(clienteOpe.getNoContrato()));
            } else {
                paramModCont = conectorOperadoraBean.OPEF_ContratoTitularTraspaso(usuario.getTicket(),
                        new Integer(clienteOpe.getNoContrato()));
            }
            // The AS400 record is read and then overwritten field by field, so fields not set here
            // keep the values AS400 returned.
            paramModCont.setTipoCta(clienteOpe.getRegimenCuenta() != null ? clienteOpe.getRegimenCuenta().substring(0, 1) : "");
            paramModCont.setDireccion(clienteOpe.getDireccion().getCalleYNumero() != null ? clienteOpe.getDireccion().getCalleYNumero() : "");
            paramModCont.setPoblacion(
                    new StringBuffer().append((clienteOpe.getDireccion().getColonia() != null ? new StringBuffer().append(clienteOpe.getDireccion().getColonia()).append(" ").toString() : "")).append(clienteOpe.getDireccion().getCiudad() != null ? clienteOpe.getDireccion().getCiudad() : "").append(" ").append(clienteOpe.getDireccion().getEntFederativa() != null ? clienteOpe.getDireccion().getEntFederativa() : "").append(" ").append(clienteOpe.getDireccion().getDescPais() != null ? clienteOpe.getDireccion().getDescPais() : "").toString());

            // A null or blank postal code sends 0; unlike registraContratoOperadora, a non-numeric
            // code is not caught here and raises NumberFormatException out of the method.
            paramModCont.setCodigoPostal(new Integer(clienteOpe.getDireccion().getCodigoPostal() != null && clienteOpe.getDireccion().getCodigoPostal().trim().length() > 0 ? clienteOpe.getDireccion().getCodigoPostal() : "0"));

            paramModCont.setManejoCuenta("ND");
            paramModCont.setRegistroInversionExt(clienteOpe.getPuedeInvertirIxeinst().booleanValue() ? "I" : " ");
            paramModCont.setPlaza(clienteOpe.getPlazaCiudad() != null ? clienteOpe.getPlazaCiudad() : "");

            if ("48".equalsIgnoreCase(persona.getIdPais())) {
                paramModCont.setCalidadMigratoria("N");
                paramModCont.setNacionalidad("M");
            } else {
                paramModCont.setCalidadMigratoria("I");
                paramModCont.setNacionalidad("O");
            }

            paramModCont.setPromotor(clienteOpe.getPromotor() != null ? clienteOpe.getPromotor() : "");

            paramModCont.setResidencia(clienteOpe.getResidencia() != null ? clienteOpe.getResidencia() : "");

            // Checked before any AS400 update, so a missing delivery type stops the change with
            // nothing written.
            if (clienteOpe.getTipoEnvioEdocta() == null) {
                throw new ContratacionException("Seleccione un tipo de envío de estado de cuenta");
            }
            paramModCont.setClaveEnvio(clienteOpe.getTipoEnvioEdocta().getIdOriginal());
            paramModCont.setClaveFiscal(persona.getImpuesto() != null ? persona.getImpuesto() : "");

            paramModCont.setImpCompFiscal(clienteOpe.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            paramModCont.setOrigenCuenta(clienteOpe.getOrigenCuenta() != null ? clienteOpe.getOrigenCuenta() : "");

            paramModCont.setVendedorCuenta(clienteOpe.getVendedor() != null ? clienteOpe.getVendedor() : "");
            paramModCont.setDigVerVendedor(clienteOpe.getDvVendedor() != null ? clienteOpe.getDvVendedor() : new Integer(0));

            //Actualiza la informacion en el hogar de bolsa
            conectorOperadoraBean.OPEF_ActualizaInformacionTitular(usuario.getTicket(), paramModCont); //Informacion principal
            // Main and complementary AS400 records are updated from the same DTO, main first.
            conectorOperadoraBean.OPEF_ActualizaInformacionTitularComplementaria(usuario.getTicket(), paramModCont); //Informacion Complementaria

            cuentaContrato.setRegimenCuenta(clienteOpe.getRegimenCuenta());

            cuentaContrato.setEdoctaFiscal(clienteOpe.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            cuentaContrato.setMedioInformacion(clienteOpe.getOrigenCuenta());

            // modificaCuentaBUP opens its own connection, so the BUP update does not depend on
            // _conn. The eje account, when found, receives the contract's delivery type and is
            // rewritten with its other fields as loaded.
            modificaCuentaBUP(cuentaContrato, usuario);
            //Si tengo cuenta eje que se autoreplique la información a esta
            if (cuentaContrato.getEje() != null) {
                log.debug("Modificando la cuenta Eje: " + cuentaContrato.getEje());
                CuentaContrato cuentaEje = consultaProductosPersonaBean.obtenCuentaContrato(cuentaContrato.getEje());
                if (cuentaEje != null) {
                    cuentaEje.setTipoEnvioEdocta(cuentaContrato.getTipoEnvioEdocta());
                    modificaCuentaBUP(cuentaEje, usuario);
                }
            }
        } catch (RemoteException re) {

            if (re.getCause() instanceof AS400Exception) {
                AS400Exception as400e = (AS400Exception) re.getCause();
                Utilerias.despliegaMensajeConsola(as400e.getMessage());
                throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(as400e.getMessage()).append("]").toString());
            } else {
                throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(re.getMessage()).append("]").toString());
            }
        } catch (AS400Exception as400e) {
            Utilerias.despliegaMensajeConsola(as400e.getMessage());
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(as400e.getMessage()).append("]").toString());
        } catch (SeguridadException se) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información del contrato [").append(se.getMessage()).append("]").toString());
        }

        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaContratoOperadora termina");
    }

    /**
     * se actualiza la información de la cuenta en la BUP
     *
     * @param cuenta
     * @param usuario
     * @throws ContratacionException
     */
    private void modificaCuentaBUP(CuentaContrato cuenta, Usuario usuario) throws ContratacionException {
        // Rewrites address, user, fiscal flag, information medium, regime, delivery type and
        // account type of one contract row, opening and closing its own connection even when the
        // caller already holds one. getDireccion(), getTipoEnvioEdocta() and getProducto() must be
        // non-null.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set ");
        query.append("id_direccion_edocta = ?, ");
        query.append("usuario_ult_mod = ?, ");
        query.append("fecha_ult_mod = sysdate, ");
        query.append("edocta_fiscal = ?, ");
        query.append("medio_informacion = ?, ");
        query.append("regimen = ?, ");
        query.append("id_tipo_envio_edocta = ?, ");
        query.append("id_tipo_cuenta = ? ");
        query.append("where no_cuenta = ?");

        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());

            _Stmt.setInt(1, cuenta.getDireccion().getIdDireccion());
            _Stmt.setString(2, usuario.getIdUsuario());
            _Stmt.setString(3, cuenta.getEdoctaFiscal());
            _Stmt.setString(4, cuenta.getMedioInformacion());
            _Stmt.setString(5, cuenta.getRegimenCuenta());
            _Stmt.setString(6, cuenta.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
            _Stmt.setString(7, cuenta.getProducto().getIdTipoCuenta());
            _Stmt.setString(8, cuenta.getNoCuenta());
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la información de la cuenta en la BUP [").append(e.getMessage()).append("]").toString());
        } finally {
            try {
                _conn.close();
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
        }
    }

	public void modificaDocumentacionTitular(String contrato, String promotor, Persona persona, DocumentacionPersona docPersona, Usuario usuario) throws ContratacionException {
		// The contract arrives with its check digit and the AS400 number drops it, e.g. 123456789
		// gives 12345678; the full string is kept for the fallback registration and the status
		// update.
		Integer nContrato = new Integer(contrato.substring(0, contrato.length() - 1));
		docPersona.getAlDocumentacion();
		AbstractDocumentaTitular documentaTitular = null;
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaDocumentacionTitular inicia");
		if (persona instanceof PersonaFisica) {
            // The holder's document flags are rebuilt from the DocumentacionPersona list, so
            // documents absent from the list keep the defaults of a new DocumentaTitular.
            documentaTitular = asignaDocumentaTitularPF(docPersona);
		} else {
            documentaTitular = asignaDocumentaTitularPM(docPersona);
		}
        
		try {
			// Construcción del parámetro para la operadora
			DocumentationDto parDocumenta = new DocumentationDto();

			parDocumenta.setCbAccountNo(nContrato);
			parDocumenta.setPromoterNumber(promotor);
			// Cosigner sequence 0 addresses the holder's own documentation record.
			parDocumenta.setCosignerSecuence(new Integer(0));
			
			if (persona instanceof PersonaFisica) {
				DocumentaTitularPF docTitPF = (DocumentaTitularPF) documentaTitular;
				// Person key 1 with nine document slots for individuals, key 3 with twelve for
				// companies; the unused slots up to fifteen are sent empty.
				parDocumenta.setPersonCve("1");
				parDocumenta.setCveDocument01(docTitPF.getDescIdentifFoto());
				parDocumenta.setCveDocument02(docTitPF.getDescCompNacionalidad());
				parDocumenta.setCveDocument03(docTitPF.getDescRfc());
				parDocumenta.setCveDocument04(docTitPF.getDescCuentaCheques());
				parDocumenta.setCveDocument05(docTitPF.getDescContratoFirmado());
				parDocumenta.setCveDocument06(docTitPF.getDescTarjetaFirma());
				parDocumenta.setCveDocument07(docTitPF.getDescCompDomicilio());
				parDocumenta.setCveDocument08(docTitPF.getDescProspectoInfSI());
				parDocumenta.setCveDocument09(docTitPF.getDescContratoModificatorio());
				parDocumenta.setCveDocument10("");
				parDocumenta.setCveDocument11("");
				parDocumenta.setCveDocument12("");
				parDocumenta.setCveDocument13("");
				parDocumenta.setCveDocument14("");
				parDocumenta.setCveDocument15("");
				parDocumenta.setJuridicalInformation(new Integer(0));
 				parDocumenta.setRegisterStatus("");
			} else {
				parDocumenta.setPersonCve("3");
				DocumentaTitularPM docTitPM = (DocumentaTitularPM) documentaTitular;
				parDocumenta.setCveDocument01(docTitPM.getDescEscrituraConstitutiva());
				parDocumenta.setCveDocument02(docTitPM.getDescEscrituraCambioDenomina());
				parDocumenta.setCveDocument03(docTitPM.getDescRfc());
				parDocumenta.setCveDocument04(docTitPM.getDescAcreditaFacultades());
				parDocumenta.setCveDocument05(docTitPM.getDescIdentificaApoderados());
				parDocumenta.setCveDocument06(docTitPM.getDescCuentaCheques());
				parDocumenta.setCveDocument07(docTitPM.getDescContratoFirmado());
				parDocumenta.setCveDocument08(docTitPM.getDesctarjetaFirmas());
				parDocumenta.setCveDocument09(docTitPM.getDescCompDomicilio());
				parDocumenta.setCveDocument10(docTitPM.getDescProspectoInfSI());
				parDocumenta.setCveDocument11(docTitPM.getDescContratoModifica());
				parDocumenta.setCveDocument12(docTitPM.getDescDictamenJuridico());
				parDocumenta.setCveDocument13("");
				parDocumenta.setCveDocument14("");
				parDocumenta.setCveDocument15("");
				parDocumenta.setJuridicalInformation(new Integer(0));
				parDocumenta.setRegisterStatus("");
				
			}
			//La actualización de la documentacion de un titular
			conectorOperadoraBean.OPEF_ActualizaDocumentacion(usuario.getTicket(), parDocumenta);
        } catch (RemoteException re) {
			// AS400 error type 80, whether wrapped in the remote exception or thrown directly,
			// switches to registering the documentation with a ClienteOperadora built from the
			// same contract, promoter and flags; any other error ends the call. After either a
			// successful update or the fallback, the status indicator is recalculated below.
			if (re.getCause() instanceof AS400Exception) {
				AS400Exception as400e = (AS400Exception) re.getCause();
				if (as400e.getExceptionType() == 80) {
					// Con el error 80 la documentación se registra en lugar de actualizarse
					ClienteOperadora clienteOpe = new ClienteOperadora();
					clienteOpe.setNoContrato(contrato);
					clienteOpe.setPromotor(promotor);
					clienteOpe.setDocumentaTitular(documentaTitular);
					try {
                        // Registro de la documentación del titular con los datos recibidos
						registraDocumentacionTitular(persona, clienteOpe, usuario);
					} catch (SeguridadException se) {
						throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
					}
				} else {
					Utilerias.despliegaMensajeConsola(as400e.getMessage());
					throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
				}
			} else {
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
			}
		} catch (AS400Exception as400e) {
			if (as400e.getExceptionType() == 80) {
				// Con el error 80 la documentación se registra en lugar de actualizarse
				ClienteOperadora clienteOpe = new ClienteOperadora();
				clienteOpe.setNoContrato(contrato);
				clienteOpe.setPromotor(promotor);
				clienteOpe.setDocumentaTitular(documentaTitular);
				try {
					// Registro de la documentación del titular con los datos recibidos
					registraDocumentacionTitular(persona, clienteOpe, usuario);
				} catch (SeguridadException se) {
					throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
				}
			} else {
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
			}
		} catch (EJBException re) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
        } catch (SeguridadException se) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
        }
		// Actualización del indicador de la documentación del titular 
		actualizaIndicadorDocumentacion(contrato, persona, documentaTitular, usuario);
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaDocumentacionTitular termina");
	}
	
	/**
	 * Recalculates the AS400 documentation status: 1 when the holder's flags are complete and
	 * docCotitularCompleta reports the cotitulars complete, 2 otherwise. Nothing is written when
	 * AS400 returns no record or when the status is unchanged. Moving to 1 first deletes the AS400
	 * documentation record and then updates the holder record; moving to 2 only updates it.
	 */
	private void actualizaIndicadorDocumentacion(String contrato, Persona persona, AbstractDocumentaTitular documentaTitular, Usuario usuario) throws ContratacionException {
		try {
			CuentaContrato cuenta = new CuentaContrato();
			cuenta.setNoCuenta(contrato);
			Integer indicadorDocumentacion = null;
			//El objeto de comunicación con la operadora que trae toda la informacion de un titular por su numero de contrato 
			HolderInformationDto paramModCont = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(), new Integer(contrato));	
			if (paramModCont != null) {
				// La documentación está completa si lo está la del titular y la de los co-titulares
				if (documentaTitular.getDocumentacionCompleta() && consultaRelacionesCuentaBean.docCotitularCompleta(persona, cuenta, null, usuario)) {
					indicadorDocumentacion = new Integer(1);
				} else {
					indicadorDocumentacion = new Integer(2);
				}
            
            // La documentación se actualiza si el indicador cambia de valor
				if (indicadorDocumentacion.intValue() != paramModCont.getStatusDocumentacion().intValue()) {
					paramModCont.setStatusDocumentacion(indicadorDocumentacion);
					if (indicadorDocumentacion.intValue() == 1) {
						DeleteDto deleteDoc = new DeleteDto();
						// The delete request takes the contract without its last digit, e.g.
						// 123456789 gives 12345678, while the holder query above takes the full
						// number.
						deleteDoc.setCbAccountNo(new Integer(contrato.substring(0, contrato.length() - 1)));
						conectorOperadoraBean.OPEF_BorraDocumentacion(usuario.getTicket(), deleteDoc);
					}
					//Actualiza el estatus de la documentacion 
					conectorOperadoraBean.OPEF_ActualizaInformacionTitular(usuario.getTicket(), paramModCont);	
				}
			}
		} catch (RemoteException re) {
			if (re.getCause() instanceof AS400Exception) {
				AS400Exception as400e = (AS400Exception) re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
			} else {
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
			}
        } catch (AS400Exception as400e) {
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
        } catch (EJBException re) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
        } catch (SeguridadException se) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
        }
	}

    /**
     * Maps each document id in the list to a DocumentaTitularPF flag by case-insensitive code;
     * unknown ids are ignored and a repeated id leaves its last value. The codes must match those
     * actualizaDocumentacionBatch builds for individuals.
     */
    private DocumentaTitularPF asignaDocumentaTitularPF(DocumentacionPersona docPersona){
        DocumentaTitularPF documentaTitular = new DocumentaTitularPF();
        for (int i = 0; i < docPersona.getAlDocumentacion().size(); i++) {
            DocumentoPersona documento = (DocumentoPersona)docPersona.getAlDocumentacion().get(i);
            if ("COMPDOM".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCompDomicilio(documento.getTiene());
            } else if ("COMPNAC".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCompNacionalidad(documento.getTiene());
            } else if ("CONTFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoFirmado(documento.getTiene());
            } else if ("CONTMOD".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoModificatorio(documento.getTiene());
            } else if ("CTACHEQ".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCuentaCheques(documento.getTiene());
            } else if ("IDENFOT".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setIdentifFoto(documento.getTiene());
            } else if ("PROSISI".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setProspectoInfSI(documento.getTiene());
            } else if ("RFC".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setRfc(documento.getTiene());
            } else if ("TARJFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setTarjetaFirma(documento.getTiene());
            }
        }
        return documentaTitular;
	}
	
    /**
     * Company counterpart of asignaDocumentaTitularPF: DICTJUR, DOCFACUL, ESCCONST and ESCCAMB are
     * recognised, COMPNAC is not, and IDENFOT sets the representatives' identification flag.
     */
    public DocumentaTitularPM asignaDocumentaTitularPM(DocumentacionPersona docPersona){
        DocumentaTitularPM documentaTitular = new DocumentaTitularPM();
        for (int i = 0; i < docPersona.getAlDocumentacion().size(); i++) {
            DocumentoPersona documento = (DocumentoPersona)docPersona.getAlDocumentacion().get(i);
            if ("COMPDOM".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCompDomicilio(documento.getTiene());
            } else if ("CONTFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoFirmado(documento.getTiene());
            } else if ("CONTMOD".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoModifica(documento.getTiene());
            } else if ("CTACHEQ".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCuentaCheques(documento.getTiene());
            } else if ("DICTJUR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setDictamenJuridico(documento.getTiene());
            } else if ("DOCFACUL".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setAcreditaFacultades(documento.getTiene());
            } else if ("ESCCONST".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setEscrituraConstitutiva(documento.getTiene());
            } else if ("ESCCAMB".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setEscrituraCambioDenomina(documento.getTiene());
            } else if ("IDENFOT".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setIdentificaApoderados(documento.getTiene());
            } else if ("PROSISI".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setProspectoInfSI(documento.getTiene());
            } else if ("RFC".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setRfc(documento.getTiene());
            } else if ("TARJFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setTarjetaFirmas(documento.getTiene());
            }
        }
        return documentaTitular;
	}

	/**
	 * Moves a contract to product type Constantes.OPE_TIPO_CONTRATO_SC in AS400, then, when AS400
	 * returns a check digit, syncs the checkbook on the eje account, updates the eje bank account
	 * and copies non-holder roles to it. cuenta is the AS400 number as an integer string, and this
	 * method does not close _conn.
	 */
	public void reclasificaIxeFondo(String cuenta, Usuario usuario, Connection _conn) throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo inicia");
		try {
			// Construcción del objeto para comunicación con la Operadora
			Integer noContrato = new Integer(cuenta);
			HolderInformationDto paramModCont = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(), noContrato);
			// The holder record is read, its product type changed, and written back through the
			// complementary update only.
			paramModCont.setTipoProducto(Constantes.OPE_TIPO_CONTRATO_SC);	
			// Actualización del tipo de producto en la operadora
			conectorOperadoraBean.OPEF_ActualizaInformacionTitularComplementaria(usuario.getTicket(), paramModCont);
			// Without a check digit nothing else happens: no checkbook, bank or role change.
			if (paramModCont.getDigitoVerificador() != null) {
				// Se obtiene la cuenta contrato del BUP con el contrato y su dígito verificador
				String contrato = paramModCont.getContrato().toString() + paramModCont.getDigitoVerificador().toString();
				CuentaContrato contratoBUP = consultaProductosPersonaBean.obtenCuentaContrato(contrato);
				Persona titular = consultaProductosPersonaBean.obtenTitular(usuario, contratoBUP, _conn);
				String nombreTitular = "";
				if (titular instanceof PersonaFisica) {
					PersonaFisica titularF = (PersonaFisica) titular;
					// Each present name part is followed by a space except the last, so a missing
					// part leaves no double space, e.g. nombre N, no paterno and materno M give N
					// M.
					nombreTitular = ((titularF.getNombre() != null) ? (titularF.getNombre() + " ") : "") + ((titularF.getPaterno() != null) ? (titularF.getPaterno() + " ") : "") + ((titularF.getMaterno() != null) ? titularF.getMaterno() : "");
				} else {
					PersonaMoral titularM = (PersonaMoral) titular;
					nombreTitular = titularM.getRazonSocial();
				}
				// Si la cuenta puente ya está registrada como chequera se actualizan los datos en AS400, si no, se registra
				if (cuentaPuenteYaRegistradaComoChequera(contratoBUP, usuario, _conn)) {
					// obtenChequeraEje returns the last type 3 checkbook whose bank account is the
					// eje.
					ChequeraOpe cheqEje = obtenChequeraEje(contratoBUP, usuario);
					cheqEje.setNombreTitular(nombreTitular);
					cheqEje.setIdRol("TIT");
					modificaChequera(cheqEje, usuario, titular);
				} else {
					// obtenConsecChequeras already returns the highest consecutive plus one and
					// the pre-increment adds another, e.g. highest 2 gives 4;
					// registraChequeraAS400 then uses 5 for the type 4 record.
					int consec = obtenConsecChequeras(contrato, usuario);
					ChequeraOpe cheqOpe = new ChequeraOpe();
					cheqOpe.setConsecutivo(new Integer(++consec));
					cheqOpe.setContrato(new Integer(contratoBUP.getNoCuenta()));
					cheqOpe.setCveBanco(new Integer(29));
					cheqOpe.setNombreBanco("IXE BANCO");
					cheqOpe.setIdRol("TIT");
					cheqOpe.setCuentaBanco(contratoBUP.getEje());
					cheqOpe.setNombreTitular(nombreTitular);
					cheqOpe.setSucursal(contratoBUP.getIdSucursal().toString() + "");
					cheqOpe.setCuentaBUP(contratoBUP.getNoCuenta());
					cheqOpe.setClaveTitular(new Integer(titular.getIdPersona()));
					registraChequeraAS400(cheqOpe, usuario, _conn);
				}
				try {
					CuentaBancoEje cuentaBanco = (CuentaBancoEje) consultaProductosPersonaBean.obtenProductoBanco(titular, contratoBUP.getEje());
					ClienteOperadora clienteOpe = consultaProductosPersonaBean.obtenProductoOperadora(titular, contratoBUP.getNoCuenta(), usuario);
					// Actualizando los datos para modificar la cuenta de banco
					cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());
					if ("SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta())) {
						cuentaBanco.setRegimen("INDISTINTA");
					} else {
						cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
					}
					cuentaBanco.setAcctNo(contratoBUP.getEje());
					cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
					cuentaBanco.setIdDireccion(contratoBUP.getDireccion().getIdDireccion());
					// Signers are the number of COT relations on the contract; a company with none
					// is sent 1.
					cuentaBanco.setNumFirmantes(consultaRelacionesCuentaBean.obtenTotalRelacionesCuentaParaRol(contratoBUP, "COT"));
					if (titular instanceof PersonaMoral && cuentaBanco.getNumFirmantes().intValue() == 0) {
						cuentaBanco.setNumFirmantes(new Integer(1));
					}
					// The bank account read back has no statement delivery type, which the bank update reads;
					// it gets the one the reclassification with a RIM sends.
					TipoEnvioEdocta tipoEnvio = new TipoEnvioEdocta();
					tipoEnvio.setIdOriginal("I");
					tipoEnvio.setIdTipoEnvioEdocta("3");
					tipoEnvio.setSistemaOrigen("PHO");
					cuentaBanco.setTipoEnvioEdocta(tipoEnvio);
					// This overload sends the operator contract itself to modificaCuenta; the
					// overload with rimNo sends the eje account's own BUP contract instead.
					contratacionProductoBancoBean.modificaCuenta(titular, contratoBUP, cuentaBanco, usuario, _conn);
				} catch (RemoteException re) {
					throw new ContratacionException("No se pudo actualizar la cuenta de Banco [" + re.getMessage() + "]");
				}
				// Grabando de los roles en la cuenta de banco
				registraRolesEnCuentaEje(contratoBUP, usuario, _conn);
                // Roles are copied after the bank update; per-role failures are logged inside
                // registraRolesEnCuentaEje and do not end this method.
                Utilerias.despliegaMensajeConsola("Después de registraRolesEnCuentaEje ");
			}
		} catch (RemoteException re) {
			if (re.getCause() instanceof AS400Exception) {
				AS400Exception as400e = (AS400Exception) re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + as400e.getMessage() + "]");
			} else {
				throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + re.getMessage() + "]");
			}
		} catch (AS400Exception as400e) {
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + as400e.getMessage() + "]");
		} catch (SeguridadException se) {
			throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + se.getMessage() + "]");
		}
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo termina");
	}

	/**
	 * Same flow as the other reclasificaIxeFondo, except that the bank update targets the eje
	 * account's own BUP contract, given the contract's address, flagged as eje and assigned rimNo,
	 * and the titular receives rimNo when it has none.
	 */
	public void reclasificaIxeFondo(String cuenta, int rimNo, Usuario usuario, Connection _conn) throws ContratacionException {

		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo inicia");
		try {
			Integer noContrato = new Integer(cuenta);
	        HolderInformationDto paramModCont = 
	            conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(), noContrato);
	        paramModCont.setTipoProducto(Constantes.OPE_TIPO_CONTRATO_SC);	        
	        conectorOperadoraBean.OPEF_ActualizaInformacionTitularComplementaria(usuario.getTicket(), paramModCont);

	        if(paramModCont.getDigitoVerificador() != null ){
			
				String contrato = new StringBuffer().append(paramModCont.getContrato().toString())
								.append(paramModCont.getDigitoVerificador().toString()).toString();
				CuentaContrato contratoBUP = consultaProductosPersonaBean.obtenCuentaContrato(contrato);
				log.debug("contratoBUP.getRimNo() -> " + contratoBUP.getRimNo());
				log.debug("contratoBUP.getEje()-> " + contratoBUP.getEje());
				// The eje's BUP contract is loaded up front because it is the account
				// modificaCuenta updates below.
				CuentaContrato cuentaEje = consultaProductosPersonaBean.obtenCuentaContrato(contratoBUP.getEje());
				Persona titular = consultaProductosPersonaBean.obtenTitular(usuario, contratoBUP, _conn);				
				String nombreTitular = "";
				if( titular instanceof PersonaFisica ){
					PersonaFisica titularF = (PersonaFisica) titular;
					nombreTitular = 
						(titularF.getNombre() != null ? new StringBuffer().append(titularF.getNombre()).append(" ").toString() : "") + 
						(titularF.getPaterno() != null ? new StringBuffer().append(titularF.getPaterno()).append(" ").toString() : "") + 
						(titularF.getMaterno() != null ? titularF.getMaterno() : "");
				}else{
					PersonaMoral titularM = (PersonaMoral) titular;
					nombreTitular = titularM.getRazonSocial();
				}
				if( cuentaPuenteYaRegistradaComoChequera(contratoBUP, usuario, _conn) ){
					ChequeraOpe cheqEje = obtenChequeraEje(contratoBUP, usuario);
					cheqEje.setNombreTitular(nombreTitular);
					cheqEje.setIdRol("TIT");
					modificaChequera(cheqEje, usuario, titular);
				}else{
					int consec = obtenConsecChequeras(contrato, usuario);				
					// Same consecutive rule as the other overload: highest plus one from
					// obtenConsecChequeras, plus one more here.
					ChequeraOpe cheqOpe = new ChequeraOpe();
					cheqOpe.setConsecutivo(new Integer(++consec));
					cheqOpe.setContrato(new Integer(contratoBUP.getNoCuenta()));
					cheqOpe.setCveBanco(new Integer(29));
					cheqOpe.setNombreBanco("IXE BANCO");
					cheqOpe.setIdRol("TIT");
					cheqOpe.setCuentaBanco(contratoBUP.getEje());
					cheqOpe.setNombreTitular(nombreTitular);
					cheqOpe.setSucursal(new StringBuffer().append(contratoBUP.getIdSucursal().toString()).append("").toString());
					cheqOpe.setCuentaBUP(contratoBUP.getNoCuenta());
					cheqOpe.setClaveTitular(new Integer(titular.getIdPersona()));
					registraChequeraAS400(cheqOpe, usuario, _conn);				
				}
	
				try{
					CuentaBancoEje cuentaBanco = 
						(CuentaBancoEje)consultaProductosPersonaBean.obtenProductoBanco(titular, contratoBUP.getEje());
					ClienteOperadora clienteOpe = 
						consultaProductosPersonaBean.obtenProductoOperadora(titular, contratoBUP.getNoCuenta(), usuario);
					cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());
					if( "SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta()) ){
						cuentaBanco.setRegimen("INDISTINTA");
					}else{
						cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
					}
					cuentaBanco.setAcctNo(contratoBUP.getEje());
					cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
					// @Todo: Verificar de donde se obtiene esta direccion
					cuentaBanco.setIdDireccion(contratoBUP.getDireccion().getIdDireccion());
					// @todo: Verficar el numero de firmantes de las operadoras en banco
					cuentaBanco.setNumFirmantes(consultaRelacionesCuentaBean.obtenTotalRelacionesCuentaParaRol(contratoBUP, "COT"));
					if( titular instanceof PersonaMoral && cuentaBanco.getNumFirmantes().intValue() == 0 ){
						cuentaBanco.setNumFirmantes(new Integer(1));						
					}
					TipoEnvioEdocta tipoEnvio = new TipoEnvioEdocta();
					tipoEnvio.setIdOriginal("I");
					tipoEnvio.setIdTipoEnvioEdocta("3");
					tipoEnvio.setSistemaOrigen("PHO");
					cuentaBanco.setTipoEnvioEdocta(tipoEnvio);
					cuentaEje.setDireccion(contratoBUP.getDireccion());
					cuentaEje.setEsCuentaEje(true);
					cuentaEje.setRimNo(rimNo);
					// A titular RIM of 0 counts as missing and is replaced by rimNo; a non-zero
					// RIM is kept.
					if( titular.getRimNo() == 0 )
						titular.setRimNo(rimNo);
					contratacionProductoBancoBean.modificaCuenta(titular, cuentaEje, cuentaBanco, usuario, _conn);					
				}catch(RemoteException re){
					throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la cuenta de Banco [")
							.append(re.getMessage()).append("]").toString());
				}
				registraRolesEnCuentaEje(contratoBUP, usuario, _conn);
				Utilerias.despliegaMensajeConsola("Después de registraRolesEnCuentaEje ");
	        }
		}catch(RemoteException re){
            if ( re.getCause() instanceof AS400Exception ){
	            AS400Exception as400e = (AS400Exception) re.getCause();
	            Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
						.append(as400e.getMessage()).append("]").toString());
            }else{
				throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
						.append(re.getMessage()).append("]").toString());
            }
		}catch(AS400Exception as400e){
	            Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
						.append(as400e.getMessage()).append("]").toString());
		}catch(SeguridadException se){
			throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
					.append(se.getMessage()).append("]").toString());
		}
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo termina");
	}

	/**
	 * Copies every relation of the contract except TIT onto the eje account's BUP contract by
	 * re-registering it with the account swapped. A ContratacionException for one relation is
	 * logged and the loop continues; a RemoteException or a missing address, general information
	 * or relation exception ends the copy without error, leaving the relations already copied in
	 * place.
	 */
	private void registraRolesEnCuentaEje(CuentaContrato contratoBUP, Usuario usuario, Connection _conn) throws ContratacionException{
		try{
			CuentaContrato cuentaBancoBUP = consultaProductosPersonaBean.obtenCuentaContrato(contratoBUP.getEje());
			ArrayList alRoles = consultaRelacionesCuentaBean.obtenRelacionesCuenta(contratoBUP);
			for( int nIndRol = 0; nIndRol < alRoles.size(); nIndRol++ ){
				RelacionCuentaPersona rel = (RelacionCuentaPersona) alRoles.get(nIndRol);	
				if( !"TIT".equalsIgnoreCase(rel.getIdRol()) ){
					rel.setCuenta(cuentaBancoBUP);
					try{
						registroRelacionCuenta.registraRelacionCuentaPersona(rel, usuario, null, _conn);
					}catch(ContratacionException ce){
						Utilerias.despliegaMensajeConsola(new StringBuffer().append("Al registrar una relación por reclasificación : ")
								.append(ce.getMessage()).toString());
					}
				}
			}
		}catch(RemoteException re){
		}catch(FaltaDireccionException fde){			
		}catch(FaltaInfGeneralException fig){			
		}catch(FaltaRelacionPersonaException frp){			
		}
	}

	/**
	 * Records the person as holder of origin OPE for this contract: the same id as person and
	 * original person, the contract number as key, relation OPETIT, role TIT and source MC.
	 * modificaCuentaOrigen rewrites rows of this table whose origin is TAS.
	 */
	private void registraBupPersonaOrigen(Persona persona, CuentaContrato cuentaBUP, Connection conn, Usuario usuario) throws ContratacionException{
		StringBuffer query = new StringBuffer("insert into bup_persona_origen (");
		query.append(" id_persona, id_persona_original, llave_origen, ");
		query.append(" relacion_titular, rol_origen, sistema_origen, ");
		query.append("  fecha_carga, fuente )");
		query.append(" values (?, ?, ?, ");
		query.append("  ?, ?, ?, ");
		query.append(" sysdate, ? )");
		PreparedStatement _Stmt;
		try {
			_Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1, persona.getIdPersona());
			_Stmt.setInt(2, persona.getIdPersona());
			_Stmt.setString(3, cuentaBUP.getNoCuenta());
			_Stmt.setString(4, "OPETIT");
			_Stmt.setString(5, "TIT");
			_Stmt.setString(6, "OPE");
			_Stmt.setString(7, "MC");
			_Stmt.executeUpdate();
		} catch (SQLException e) {
			throw new ContratacionException(new StringBuffer().append("No se pudo registrar la cuenta en la BUP (BUP_PERSONA_ORIGEN) [")
				.append(e.getMessage()).append("]").toString());
		}
	}
	
	/**
	 * Reads the economic sector code; a missing row or empty value defaults to 32 when tipoPersona
	 * is PF or AE and to 31 otherwise, null included. registraContratoOperadora parses the result
	 * as an integer, so the column must hold digits.
	 */
	private String obtenSector400(int idSector, Connection conn, String tipoPersona) throws ContratacionException{
		String sectorCNBV = "";
		String query = "select sector_cnbv from bup_sector_economico where id_sector = ?";
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idSector);
			ResultSet rs = _Stmt.executeQuery();
			if( rs != null && rs.next() ){
				sectorCNBV = rs.getString("sector_cnbv");
			}
			if( sectorCNBV == null || sectorCNBV.length() == 0 ){
				if( "PF".equalsIgnoreCase(tipoPersona) || "AE".equalsIgnoreCase(tipoPersona) )
					sectorCNBV = "32";
				else
					sectorCNBV = "31";
			}
		} catch (SQLException sqle) {
			throw new ContratacionException(new StringBuffer().append("No se pudo encontrar la clave de sector económico [")
					.append(sqle.getMessage()).append("]").toString());
		}
		return sectorCNBV;
	}

    /**
     * Registers, for up to cuentasPorBloque active OPE10 contracts with an eje and a current
     * holder, the checkbook on their eje account. The query skips contracts whose contract and eje
     * pair already has a bup_cuenta_abono row, and registraChequeraAS400 writes that row, so
     * repeated calls move on to new contracts. Returns the number of contracts registered.
     */
    public Integer registraChequerasBatch(Integer cuentasPorBloque, Usuario usuario) throws ContratacionException{
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        int cuentasProcesadas = 0;
        String contrato = "";
        StringBuffer query = new StringBuffer("select c.no_cuenta, c.cuenta_eje, r.id_persona, c.id_sucursal");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r");
        query.append(" where c.id_tipo_cuenta = 'OPE10'");
        query.append(" and c.status = 'ACTIVA'");
        query.append(" and c.cuenta_eje is not null");
        query.append(" and not exists(select cuenta_retiro"); 
        	query.append("     from bup_cuenta_abono a");
        	query.append("     where a.cuenta_retiro = c.no_cuenta");
        	query.append("     and a.cuenta_abono = c.cuenta_eje)");
        query.append(" and r.id_rol = 'TIT'");
        query.append(" and r.status = 'VIG'");
        query.append(" and r.no_cuenta = c.no_cuenta");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            // setMaxRows caps how many rows one call handles.
            _Stmt.setMaxRows(cuentasPorBloque);
            ResultSet rs = _Stmt.executeQuery();
            if( rs != null ){
                while( rs.next() ){
                	try{
                		contrato = rs.getString("no_cuenta");
                		String cuentaEje = rs.getString("cuenta_eje");
                		int idPersona = rs.getInt("id_persona");
                		int idSucursal = rs.getInt("id_sucursal");
                		// The id from the row is set back on the loaded person, and that id
                		// becomes the checkbook's holder key.
                		Persona persona = busquedaPersonaBean.buscaPersonaPorId(usuario, idPersona);
                		persona.setIdPersona(idPersona);
    					// Same rule as in reclasificaIxeFondo: highest consecutive plus one, then
    					// one more through the pre-increment.
    					int consec = obtenConsecChequeras(contrato, usuario);				
    					ChequeraOpe cheqOpe = new ChequeraOpe();
    					cheqOpe.setConsecutivo(new Integer(++consec));
    					cheqOpe.setContrato(new Integer(contrato));
    					cheqOpe.setCveBanco(new Integer(29));
    					cheqOpe.setNombreBanco("IXE BANCO");
    					cheqOpe.setIdRol("TIT");
    					cheqOpe.setCuentaBanco(cuentaEje);
    					cheqOpe.setNombreTitular("IXE OPERADORA DE FONDOS");
    					cheqOpe.setSucursal(new StringBuffer().append(idSucursal).append("").toString());
    					cheqOpe.setClaveTitular(new Integer(persona.getIdPersona()));
    					// The shared connection is passed, so registraChequeraAS400 leaves it open
    					// for the remaining rows.
    					registraChequeraAS400(cheqOpe, usuario, _conn);
    					cuentasProcesadas++;
                	}catch(NumberFormatException ne){
                		Utilerias.despliegaMensajeConsola(new StringBuffer()
                				.append("Hubo un error al procesar el contrato ").append(contrato)
                				.append(" [").append(ne.getMessage()).append("]").toString());
                	}
                }
                rs.close();
            }
            _Stmt.close();
        } catch (SQLException sqle) {
            throw new ContratacionException(new StringBuffer().append("No se pudo encontrar la clave de sector económico [")
                    .append(sqle.getMessage()).append("]").toString());
        }catch(RemoteException re){
        	throw new ContratacionException(new StringBuffer().append("Ocurrió un error en el proceso [")
                    .append(re.getMessage()).append("]").toString());        	
        }finally{
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
        return new Integer(cuentasProcesadas);
    }

	/**
	 * Returns one more than the highest consecutive among the contract's checkbooks, or 1 when
	 * there are none; callers then add one more with a pre-increment.
	 */
	private int obtenConsecChequeras(String contrato, Usuario usuario) throws RemoteException, ContratacionException {
		PersonaFisica persona = new PersonaFisica();
		ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contrato, usuario);
		int consec = 0;
		for( int i = 0; i < alChequeras.size(); i++ ){
			ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
			if( chequera.getConsecutivo().intValue() > consec )
				consec = chequera.getConsecutivo().intValue();
		}
		consec++;
		return consec;
	}

	/**
	 * Returns the last type 3 checkbook whose trimmed bank account equals the eje, compared
	 * ignoring case, or null when none matches.
	 */
	private ChequeraOpe obtenChequeraEje(CuentaContrato contrato, Usuario usuario) throws RemoteException, ContratacionException {
		ChequeraOpe cheqEje = null;
		PersonaFisica persona = new PersonaFisica();
		ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contrato.getNoCuenta(), usuario);
		for( int i = 0; i < alChequeras.size(); i++ ){
			ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
			if( chequera.getCuentaBanco().trim().equalsIgnoreCase(contrato.getEje()) && 
				chequera.getTipo().intValue() == 3 )
				cheqEje = chequera;
		}
		return cheqEje;
	}
	
	/**
	 * True when any checkbook of the contract has the eje as bank account, whatever its type; the
	 * comparison trims and ignores case.
	 */
	private boolean cuentaPuenteYaRegistradaComoChequera(CuentaContrato contrato, Usuario usuario, Connection _conn) 
	throws RemoteException, ContratacionException {
		boolean bYaExiste = false;
		PersonaFisica persona = new PersonaFisica();
		ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contrato.getNoCuenta(), usuario);
		for( int i = 0; i < alChequeras.size(); i++ ){
			ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
			if( chequera.getCuentaBanco().trim().equalsIgnoreCase(contrato.getEje()) )
				bYaExiste = true;
		}
		return bYaExiste;
	}

    /**
     * Actualiza la documentaci&oacute;n de un bloque de titulares de la empresa 6 y los marca
     * como procesados (usuario_ult_mod = '-2').
     */
    public Integer actualizaDocumentacionBatch(Integer cuentasPorBloque, Usuario usuario) throws ContratacionException {
        // Rebuilds the documentation status of up to cuentasPorBloque holders of company 6
        // accounts from each AS400 documentation record, then marks each person with
        // usuario_ult_mod -2 and returns how many were processed.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        int cuentasProcesadas = 0;
        PreparedStatement _Stmt = null;
        ResultSet rs = null;
        // Mark written after each holder's status update.
        StringBuffer queryUpd = new StringBuffer("update bup_persona set usuario_ult_mod = '-2' where id_persona = ?");
        StringBuffer query = new StringBuffer("select r.id_persona, r.no_cuenta, p.tipo_persona");
        query.append(" from bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t, bup_persona p");
        query.append(" where r.id_rol = 'TIT'");
        query.append(" and r.status = 'VIG'");
        query.append(" and r.no_cuenta = c.no_cuenta");
        query.append(" and c.id_tipo_cuenta = t.id_tipo_cuenta");
        query.append(" and t.id_empresa = 6");
        // Only holders not yet marked with '-2' are selected, so each call picks up a fresh block.
        // A holder whose marking update (queryUpd) touches no row stays unmarked and will be selected
        // again on the next call.
        query.append(" and p.usuario_ult_mod != '-2'");
        query.append(" and p.id_persona = r.id_persona");
        try {
            _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setMaxRows(cuentasPorBloque.intValue());
            rs = _Stmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    String noCuenta = rs.getString("no_cuenta");
                    int idPersona = rs.getInt("id_persona");
                    String tipoPersona = rs.getString("tipo_persona");
                    /* Recuperar la documentación del cliente */
                    DocumentationDto documentacion = conectorOperadoraBean.OPEF_ConsultaDocumentacion(usuario
                            .getTicket(), new Integer(noCuenta), new Integer(0));
                    // No AS400 record gives an empty DTO, so every document flag below is false.
                    if (documentacion == null) {
                        documentacion = new DocumentationDto();
                    }
                    /* Crear un arreglo de DocumentoPersona */
                    ArrayList alDocumentacion = new ArrayList();
                    // Both "PF" and "AE" get the individual-person document list. Any other value,
                    // including null, falls into the company list in the else branch.
                    if ("PF".equalsIgnoreCase(tipoPersona) || "AE".equalsIgnoreCase(tipoPersona)) {
                        // Each AS400 slot holds a letter and a document counts as present when its
                        // slot has the expected letter, e.g. slot 07 holding G marks COMPDOM for
                        // individuals, while for companies the same G in slot 07 marks CONTFIR.
                        DocumentoPersona docComDom = new DocumentoPersona();
                        docComDom.setIdDocumento("COMPDOM");
                        docComDom.setDescripcion("Comprobante de domicilio");
                        docComDom.setTiene(new Boolean("G".equalsIgnoreCase(documentacion.getCveDocument07())));
                        alDocumentacion.add(docComDom);
                        DocumentoPersona docComNac = new DocumentoPersona();
                        docComNac.setIdDocumento("COMPNAC");
                        docComNac.setDescripcion("Comprobante de nacionalidad");
                        docComNac.setTiene(new Boolean("B".equalsIgnoreCase(documentacion.getCveDocument02())));
                        alDocumentacion.add(docComNac);
                        DocumentoPersona docConFir = new DocumentoPersona();
                        docConFir.setIdDocumento("CONTFIR");
                        docConFir.setDescripcion("Contrato firmado");
                        docConFir.setTiene(new Boolean("E".equalsIgnoreCase(documentacion.getCveDocument05())));
                        alDocumentacion.add(docConFir);
                        DocumentoPersona docConMod = new DocumentoPersona();
                        docConMod.setIdDocumento("CONTMOD");
                        docConMod.setDescripcion("Contrato modificatorio");
                        docConMod.setTiene(new Boolean("I".equalsIgnoreCase(documentacion.getCveDocument09())));
                        alDocumentacion.add(docConMod);
                        DocumentoPersona docPerMer = new DocumentoPersona();
                        docPerMer.setIdDocumento("CTACHEQ");
                        docPerMer.setDescripcion("Cuenta de cheques");
                        docPerMer.setTiene(new Boolean("D".equalsIgnoreCase(documentacion.getCveDocument04())));
                        alDocumentacion.add(docPerMer);
                        DocumentoPersona docEntExt = new DocumentoPersona();
                        docEntExt.setIdDocumento("IDENFOT");
                        docEntExt.setDescripcion("Identificaci\u00f3n con foto");
                        docEntExt.setTiene(new Boolean("A".equalsIgnoreCase(documentacion.getCveDocument01())));
                        alDocumentacion.add(docEntExt);
                        DocumentoPersona docProInf = new DocumentoPersona();
                        docProInf.setIdDocumento("PROSISI");
                        docProInf.setDescripcion("Prospecto Inf SI");
                        docProInf.setTiene(new Boolean("H".equalsIgnoreCase(documentacion.getCveDocument08())));
                        alDocumentacion.add(docProInf);
                        DocumentoPersona docRFC = new DocumentoPersona();
                        docRFC.setIdDocumento("RFC");
                        docRFC.setDescripcion("RFC");
                        docRFC.setTiene(new Boolean("C".equalsIgnoreCase(documentacion.getCveDocument03())));
                        alDocumentacion.add(docRFC);
                        DocumentoPersona docTarFir = new DocumentoPersona();
                        docTarFir.setIdDocumento("TARJFIR");
                        docTarFir.setDescripcion("Tarjeta de firmas");
                        docTarFir.setTiene(new Boolean("F".equalsIgnoreCase(documentacion.getCveDocument06())));
                        alDocumentacion.add(docTarFir);
                    }
                    else {
                        // Company slots 01 to 12 expect the letters A to L in order.
                        DocumentoPersona escConst = new DocumentoPersona();
                        escConst.setIdDocumento("ESCCONST");
                        escConst.setDescripcion("Escritura constitutiva");
                        escConst.setTiene(new Boolean("A".equalsIgnoreCase(documentacion.getCveDocument01())));
                        alDocumentacion.add(escConst);
                        DocumentoPersona escCamb = new DocumentoPersona();
                        escCamb.setIdDocumento("ESCCAMB");
                        escCamb.setDescripcion("Escritura cambio denominaci\u00f3n");
                        escCamb.setTiene(new Boolean("B".equalsIgnoreCase(documentacion.getCveDocument02())));
                        alDocumentacion.add(escCamb);
                        DocumentoPersona docRFC = new DocumentoPersona();
                        docRFC.setIdDocumento("RFC");
                        docRFC.setDescripcion("RFC");
                        docRFC.setTiene(new Boolean("C".equalsIgnoreCase(documentacion.getCveDocument03())));
                        alDocumentacion.add(docRFC);
                        DocumentoPersona docFacu = new DocumentoPersona();
                        docFacu.setIdDocumento("DOCFACUL");
                        docFacu.setDescripcion("Documento de facultades");
                        docFacu.setTiene(new Boolean("D".equalsIgnoreCase(documentacion.getCveDocument04())));
                        alDocumentacion.add(docFacu);
                        DocumentoPersona docIdenFot = new DocumentoPersona();
                        docIdenFot.setIdDocumento("IDENFOT");
                        docIdenFot.setDescripcion("Identificaci\u00f3n de los apoderados");
                        docIdenFot.setTiene(new Boolean("E".equalsIgnoreCase(documentacion.getCveDocument05())));
                        alDocumentacion.add(docIdenFot);
                        DocumentoPersona ctaCheq = new DocumentoPersona();
                        ctaCheq.setIdDocumento("CTACHEQ");
                        ctaCheq.setDescripcion("Cuenta de cheques");
                        ctaCheq.setTiene(new Boolean("F".equalsIgnoreCase(documentacion.getCveDocument06())));
                        alDocumentacion.add(ctaCheq);
                        DocumentoPersona contFirm = new DocumentoPersona();
                        contFirm.setIdDocumento("CONTFIR");
                        contFirm.setDescripcion("Contrato firmado");
                        contFirm.setTiene(new Boolean("G".equalsIgnoreCase(documentacion.getCveDocument07())));
                        alDocumentacion.add(contFirm);
                        DocumentoPersona docTarFir = new DocumentoPersona();
                        docTarFir.setIdDocumento("TARJFIR");
                        docTarFir.setDescripcion("Tarjeta de firmas");
                        docTarFir.setTiene(new Boolean("H".equalsIgnoreCase(documentacion.getCveDocument08())));
                        alDocumentacion.add(docTarFir);
                        DocumentoPersona compDom = new DocumentoPersona();
                        compDom.setIdDocumento("COMPDOM");
                        compDom.setDescripcion("Comprobante de domicilio");
                        compDom.setTiene(new Boolean("I".equalsIgnoreCase(documentacion.getCveDocument09())));
                        alDocumentacion.add(compDom);
                        DocumentoPersona prosISI = new DocumentoPersona();
                        prosISI.setIdDocumento("PROSISI");
                        prosISI.setDescripcion("Prospecto Inf SI");
                        prosISI.setTiene(new Boolean("J".equalsIgnoreCase(documentacion.getCveDocument10())));
                        alDocumentacion.add(prosISI);
                        DocumentoPersona contMod = new DocumentoPersona();
                        contMod.setIdDocumento("CONTMOD");
                        contMod.setDescripcion("Contrato modificatorio");
                        contMod.setTiene(new Boolean("K".equalsIgnoreCase(documentacion.getCveDocument11())));
                        alDocumentacion.add(contMod);
                        DocumentoPersona dictJur = new DocumentoPersona();
                        dictJur.setIdDocumento("DICTJUR");
                        dictJur.setDescripcion("Dictamen jur\u00eddico");
                        dictJur.setTiene(new Boolean("L".equalsIgnoreCase(documentacion.getCveDocument12())));
                        alDocumentacion.add(dictJur);
                    }
                    /* Crear el objeto de tipo DocumentacionPersona */
                    DocumentacionPersona docPersona = new DocumentacionPersona();
                    // The asigna builders read only the document list from docPersona; the other
                    // fields describe the same holder.
                    docPersona.setAlDocumentacion(alDocumentacion);
                    docPersona.setIdEmpresa(6);
                    docPersona.setIdPersona(idPersona);
                    docPersona.setTipoPersona(tipoPersona);
                    docPersona.setUsuario("sistema");
                    /* Crear el documentaTitular correspondiente */
                    AbstractDocumentaTitular documentaTitular = null;
                    Persona persona = null;
                    // This type test must stay the same as the one that chose the document list, so the documentaTitular
                    // builder matches the document list already built.
                    if ("PF".equalsIgnoreCase(tipoPersona) || "AE".equalsIgnoreCase(tipoPersona)) {
                        documentaTitular = asignaDocumentaTitularPF(docPersona);
                        persona = new PersonaFisica();
                    }
                    else {
                        documentaTitular = asignaDocumentaTitularPM(docPersona);
                        persona = new PersonaMoral();
                    }
                    // The Persona built here holds only its type, and it is what the cotitular
                    // completeness check receives.
                    persona.setTipoPersona(tipoPersona);
                    // noCuenta is passed with its check digit, which
                    // actualizaIndicadorDocumentacion strips where AS400 needs it.
                    actualizaIndicadorDocumentacion(noCuenta, persona, documentaTitular, usuario);
                    _Stmt = _conn.prepareStatement(queryUpd.toString());
                    _Stmt.setInt(1, idPersona);
                    // The mark is written after the status update, so a failure between the two
                    // leaves the holder unmarked and selected again next call.
                    int cuantos = _Stmt.executeUpdate();
                    if (cuantos == 0) {
                        Utilerias.despliegaMensajeConsola("No actualiz\u00f3 la persona # " + idPersona);
                    }
                    _Stmt.close();
                    cuentasProcesadas++;
                }
            }
        }
        catch (SQLException sqle) {
            throw new ContratacionException("No se pudo encontrar la cuenta [" + sqle.getMessage() + "]");
        }
        catch (RemoteException re) {
            throw new ContratacionException("Ocurri\u00f3 un error en el proceso [" + re.getMessage() + "]");
        }
        catch (SeguridadException se) {
            throw new ContratacionException("Ocurri\u00f3 un error en el proceso [" + se.getMessage() + "]");
        }
        catch (AS400Exception as400e) {
            throw new ContratacionException("No se pudo procesar la cuenta [" + as400e.getMessage() + "]");
        }
        finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
            if (_Stmt != null) _Stmt = null;
            if (rs != null) rs = null;
        }
        return new Integer(cuentasProcesadas);
    }

    /**
     * Converts a brokerage contract into an operator contract: checks the transfer record exists
     * in AS400, rewrites the holder record from it, updates BUP, switches origin rows from TAS to
     * OPE, moves the contract from bup_contrato_cb to bup_contrato_operadora, opens a bridge bank
     * account and registers a checkbook on it. One connection is shared and closed in finally.
     */
    public void cambiaContratoCBAOperadora(Persona persona, CuentaContrato contratoBUP, ClienteOperadora clienteOpe, Usuario usuario, Vector vtProductosConTD) throws ContratacionException {
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            try {
                HolderInformationDto paramModCont = conectorOperadoraBean.OPEF_ContratoTitularTraspaso(usuario.getTicket(),
                        new Integer(clienteOpe.getNoContrato()));
                // A null transfer record stops the conversion before anything is written.
                if (paramModCont == null) {
                    throw new ContratacionException("El contrato " + clienteOpe.getNoContrato() +
                            " no est\u00e1 registrado en el AS400 o tiene incompleta su informaci\u00f3n");
                }
            } catch (RemoteException re) {
                throw new ContratacionException("No se pudo cambiar de promotor al contrato [" + re.getMessage() + "]");
            } catch (SeguridadException se) {
                throw new ContratacionException("No se pudo cambiar de promotor al contrato [" + se.getMessage() + "]");
            } catch (AS400Exception as400e) {
                throw new ContratacionException("No se pudo cambiar de promotor al contrato [" + as400e.getMessage() + "]");
            }
            // false makes modificaContratoOperadora read the transfer record; passing _conn keeps
            // it from closing this connection.
            modificaContratoOperadora(persona, contratoBUP, clienteOpe, usuario, _conn, false);
            modificaCuentaBUP(contratoBUP, usuario);
            modificaCuentaOrigen(clienteOpe, usuario, _conn);
            cambiaCBPorOpe(clienteOpe.getNoContrato(), usuario.getIdUsuario(), _conn);

            CuentaBancoEje cuentaBanco = new CuentaBancoEje();
            // A fresh CuentaBancoEje is passed; for OPE11 contracts registraCuentaPuente fills
            // this object in place.
            CuentaContrato cuentaCheqBUP = registraCuentaPuente(contratoBUP, cuentaBanco, persona, clienteOpe, _conn, usuario, vtProductosConTD);
            ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contratoBUP.getNoCuenta(), usuario);
            ChequeraOpe cheqOpe = new ChequeraOpe();
            int consec = 0;
            for (int i = 0; i < alChequeras.size(); i++) {
                ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
                // Here the next consecutive is the highest plus one, e.g. highest 3 gives 4,
                // unlike the callers of obtenConsecChequeras, which end two above the highest.
                if (chequera.getConsecutivo().intValue() > consec) {
                    consec = chequera.getConsecutivo();
                }
            }
            cheqOpe.setConsecutivo(new Integer(++consec));
            cheqOpe.setContrato(new Integer(contratoBUP.getNoCuenta()));
            cheqOpe.setCveBanco(new Integer(29));
            cheqOpe.setNombreBanco("IXE BANCO");
            cheqOpe.setIdRol("TIT");
            // The checkbook points at the new bridge account's number, and the branch is empty
            // when the bridge contract has none.
            cheqOpe.setCuentaBanco(cuentaCheqBUP.getNoCuenta());
            cheqOpe.setNombreTitular("IXE OPERADORA DE FONDOS");
            cheqOpe.setSucursal((cuentaCheqBUP.getIdSucursal() != null) ? "" + cuentaCheqBUP.getIdSucursal().intValue() + "" : "");
            cheqOpe.setClaveTitular(new Integer(persona.getIdPersona()));
            registraChequeraAS400(cheqOpe, usuario, _conn);
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo actualizar el contrato [" + e.getMessage() + "]");
        } catch (RemoteException e) {
            throw new ContratacionException("No se pudo actualizar el contrato [" + e.getMessage() + "]");
        }
        finally {
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
    }

    /**
     * Cambia el sistema origen de la persona del contrato de TAS a OPE en bup_persona_origen
     *
     * @param clienteOpe  datos del cliente de la operadora, con el noContrato
     * @param usuario     Dato que contiene el id del usuario
     * @param _conn       Objeto para establecer la conexion
     */
    private void modificaCuentaOrigen(ClienteOperadora clienteOpe, Usuario usuario, Connection _conn) throws SQLException {
        // Rows keyed by the contract whose origin is TAS switch to OPE, and relation_titular keeps
        // its text from the fourth character after a new OPE prefix, e.g. TASTIT becomes OPETIT.
        StringBuffer query = new StringBuffer("update bup_persona_origen");
        query.append(" set relacion_titular = ? ||substr(relacion_titular, 4),");
        query.append(" sistema_origen = ?");
        query.append(" where llave_origen = ?");
        query.append(" and sistema_origen = ?");
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, "OPE");
        _Stmt.setString(2, "OPE");
        _Stmt.setString(3, clienteOpe.getNoContrato());
        _Stmt.setString(4, "TAS");
        _Stmt.executeUpdate();
        _Stmt.close();
    }

    /**
     * Pasa el contrato de bup_contrato_cb a bup_contrato_operadora conservando su discreci&oacute;n.
     */
    private void cambiaCBPorOpe(String contrato, Connection _conn) throws SQLException {
        // Moves one contract from bup_contrato_cb to bup_contrato_operadora keeping id_discrecion;
        // the value is read before the delete because the delete removes the row it comes from.
        StringBuffer query = new StringBuffer("select id_discrecion from bup_contrato_cb where no_cuenta = ?");
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        String idDiscrecion = "";
        _Stmt.setString(1, contrato);
        ResultSet rs = _Stmt.executeQuery();
        if (rs != null) {
            rs.next();
            idDiscrecion = rs.getString("id_discrecion");
            rs.close();
        }
        _Stmt.close();

        query = new StringBuffer("delete from bup_contrato_cb where no_cuenta = ?");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.executeUpdate();
        _Stmt.close();

        query = new StringBuffer("insert into bup_contrato_operadora (no_cuenta, id_discrecion)");
        query.append(" values (?, ?)");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.setString(2, idDiscrecion);
        _Stmt.executeUpdate();
        _Stmt.close();
    }

    /**
     * Igual que cambiaCBPorOpe(String, Connection), registrando adem&aacute;s el usuario y la fecha de creaci&oacute;n.
     */
    private void cambiaCBPorOpe(String contrato, String user, Connection _conn) throws SQLException {
        // Form used by cambiaContratoCBAOperadora; it also stores the creating user and the
        // database date.
        StringBuffer query = new StringBuffer("select id_discrecion from bup_contrato_cb where no_cuenta = ?");
        PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
        String idDiscrecion = "";
        _Stmt.setString(1, contrato);
        ResultSet rs = _Stmt.executeQuery();
        if (rs != null) {
            rs.next();
            idDiscrecion = rs.getString("id_discrecion");
            rs.close();
        }
        _Stmt.close();

        // Must follow the read of id_discrecion above, for the same reason as in cambiaCBPorOpe(String, Connection).
        query = new StringBuffer("delete from bup_contrato_cb where no_cuenta = ?");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.executeUpdate();
        _Stmt.close();

        query = new StringBuffer("insert into bup_contrato_operadora (no_cuenta,id_discrecion,usuario_crea,fecha_creacion)");
        query.append(" values (?, ?, ?, sysdate)");
        _Stmt = _conn.prepareStatement(query.toString());
        _Stmt.setString(1, contrato);
        _Stmt.setString(2, idDiscrecion);
        _Stmt.setString(3, user);
        _Stmt.executeUpdate();
        _Stmt.close();
    }

	/**
	 * Registra la tarjeta de credito para el servicio de casa de bolsa
	 *
	 * @param chequeraOpe
	 * @param usuario
	 * @param conn
	 * @throws ContratacionException
	 */
	public void registraTDCAS400(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn) throws ContratacionException{
		// Registers a card as one type 4 AS400 record with the contract's check digit removed,
		// e.g. 123456789 sent as 12345678; the description ends in TC instead of the chequera's
		// type description.
		log.debug("ContratacionProductoOperadora.registraTDCAS400 inicia");
		String desc1 = "";
		Calendar hoy = Calendar.getInstance();
		try{
			String numContSinDV = chequeraOpe.getContrato().toString();
			numContSinDV = numContSinDV.substring(0, numContSinDV.length()-1);
			AccountChecksDto ctaCheq = new AccountChecksDto();
			//Siempre sera un 4 para marcar que es un TDC
			chequeraOpe.setTipo(new Integer(4));
			ctaCheq.setBankCve(chequeraOpe.getCveBanco()!=null?chequeraOpe.getCveBanco():new Integer(0));
			ctaCheq.setCbAccountNo(new Integer(numContSinDV));
			ctaCheq.setConsecutive(chequeraOpe.getConsecutivo());
			desc1 = Utilerias.completaCadena(Utilerias.completaCadena(""+chequeraOpe.getCveBanco().intValue(), 2, '0', 1),3, ' ',0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getNombreBanco(), 16, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getSucursal(), 11, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena(chequeraOpe.getCuentaBanco(), 21, ' ', 0);
			desc1 = desc1 + Utilerias.completaCadena("TC", 3, ' ', 0);
			ctaCheq.setDescriptionOne(desc1);
			ctaCheq.setDescriptionTwo(chequeraOpe.getNombreTitular()!=null?chequeraOpe.getNombreTitular():"");
			// Holder key 0 for the TIT role and 1 for any other role, null included.
			if("TIT".equalsIgnoreCase(chequeraOpe.getIdRol()))
				ctaCheq.setHolderCve(new Integer(0));
			else
				ctaCheq.setHolderCve(new Integer(1));
			ctaCheq.setRegisterDay(new Integer(hoy.get(Calendar.DAY_OF_MONTH)));
			ctaCheq.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
			ctaCheq.setRegisterYear(new Integer(hoy.get(Calendar.YEAR)));
			ctaCheq.setType(chequeraOpe.getTipo());
			conectorOperadoraBean.OPEF_CuentaDeCheques(usuario.getTicket(),ctaCheq);
		}catch(RemoteException re){
			re.printStackTrace();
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
		// Updates the type 4 card record; the contract is sent as held in the chequera and a null
		// consecutive is sent as 0.
		log.debug("ContratacionProductoOperadora.modificaTDC inicia");
		String desc1 = "";
		Calendar hoy = Calendar.getInstance();
		try{
			AccountChecksDto ctaCheq = new AccountChecksDto();
			//Para indicar que es una TDC...
			chequeraOpe.setTipo(new Integer(4));
			ctaCheq.setBankCve(chequeraOpe.getCveBanco()!=null?chequeraOpe.getCveBanco():new Integer(0));
			ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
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
		// Deletes one card record by contract, consecutive and holder key, with no BUP change.
		log.debug("ContratacionProductoOperadora.borraTDC inicia");
		try{
			DeleteCosignerBankAccountDto ctaCheq = new DeleteCosignerBankAccountDto();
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
		// Renames the holder on type 3 checkbooks with holder key 0 in each OPE11 contract the
		// person holds as TIT; every rename goes through modificaChequera, which also updates the
		// related record and the BUP row.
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
				if("OPE11".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta()) &&
						"TIT".equalsIgnoreCase(cuenta.getIdRol())){
					// The contract is reloaded by number before its checkbooks are listed.
					cuenta = this.consultaProductosPersonaBean.obtenCuentaContrato(cuenta.getNoCuenta());
					//Luego debo obtener las chequeras del contrato
					ArrayList alChequeras = this.consultaProductosPersonaBean.obtenChequerasContrato(persona, cuenta.getNoCuenta(), usuario);
					int consec = 0;

					for (int i = 0; i < alChequeras.size(); i++) {
						ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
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
		
		// Marks the row closed with the database date, status CERRADA and origin status Closed;
		// the row itself stays, and no matching row is not an error.
		Connection _conn = OracleConnection.getUniqueInstance().
												getConnection();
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
	
	public boolean insertaBupContCuentaContrato(String numeroCuenta, CuentaBanco cuentaBanco, Usuario usuario)throws ContratacionException{
		// Inserts the complementary bank data of an account. The result is
		// PreparedStatement.execute(), which is false for an INSERT, so success shows as the
		// absence of an exception rather than a true value.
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
			// A null or blank third-party withdrawal form is stored as NULL; type 12 is
			// java.sql.Types.VARCHAR.
			if( cuentaBanco.getFormaRetiroTerceros() != null && !cuentaBanco.getFormaRetiroTerceros().trim().equals("") ){
				ps.setString(2, cuentaBanco.getFormaRetiroTerceros());
			} else{
				ps.setNull(2,12);	
			}
			ps.setInt(3, cuentaBanco.getDepositoDiferenciado());
			ps.setInt(4, cuentaBanco.getDigitoVerificador());
			ps.setInt(5, cuentaBanco.getChequeraProtegida());
			ps.setDouble(6, cuentaBanco.getTasaReferenciaReg());
			ps.setString(7, usuario.getIdUsuario());
			// Withdrawal terms are stored only when the account requires third-party withdrawals;
			// otherwise NULL.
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
	
	public boolean actualizaBupContCuentaContrato(String numeroCuenta, CuentaBanco cuentaBanco, Usuario usuario)throws ContratacionException{
		boolean res=false;
		// Updates the row for numeroCuenta with the same fields as the insert, but the withdrawal
		// form is written as given, null included; execute() returns false for an UPDATE as well.
		Connection _conn = OracleConnection.getUniqueInstance().
													getConnection();
		PreparedStatement ps = null;
		String updateQ = null;
		if(_conn == null){
			_conn = OracleConnection.getUniqueInstance().
												getConnection();
		}
		try{
			updateQ="UPDATE BUP_CTA_CTO_INF_COMP \n" +
					"SET NO_CUENTA = ?, ID_TIPO_RETIRO_TERCERO = ?, IS_DEPOSITO_REFERENCIADO = ?, IS_DIGITO_VERIFICADOR = ?, IS_CHEQUERA_PROTEGIDA = ?, TASA_REFERENCIA = ?, FECHA_ULT_MOD = sysdate, USUARIO_ULT_MOD= ?, " +
					"TERMINOS_RETIRO= ?\n" +
					"WHERE NO_CUENTA = ? ";
			ps = _conn.prepareStatement(updateQ);
			ps.setString(1, numeroCuenta);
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
	
	
	public boolean validaModificaBupContCuentaContrato(String numeroCuenta, CuentaBanco cuentaBanco, Usuario usuario)throws ContratacionException{
		boolean res=false;
		try{			 
			// getExisteBupInfoComp() chooses the update for an existing row and the insert
			// otherwise; the returned value has the same execute() meaning in both cases.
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
	
	private void validaSucursal(Connection _conn, Integer idSucursal, int idPersona, String noCuenta, String usuario)
		throws ContratacionException{
		// Writes BUP_ORIGEN_CONTRATO only for a person with no row yet, so the branch of the
		// person's first contract is the one kept; idSucursal must be non-null.
		PreparedStatement st = null;
		ResultSet rs = null;
		try{
			StringBuffer sql = new StringBuffer("SELECT COUNT(*) FROM BUP_ORIGEN_CONTRATO ");
			sql.append("WHERE ID_PERSONA = ? ");
			st = _conn.prepareStatement(sql.toString());
			st.setInt(1,idPersona);
			rs = st.executeQuery();
			int valor = 0;
			while(rs.next()){
				valor = rs.getInt(1);
			}
			rs.close();
			st.close();
			if(valor == 0){
				sql = new StringBuffer("INSERT INTO BUP_ORIGEN_CONTRATO ");
				sql.append("(ID_PERSONA, ID_SUCURSAL, NO_CUENTA, FECHA_ULT_MOD, USUARIO_ULT_MOD) ");
				sql.append("VALUES (?,?,?,sysdate,?)");
				st = _conn.prepareStatement(sql.toString());
				st.setInt(1,idPersona);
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
