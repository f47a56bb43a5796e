/*
 * Links a person to an account under a role (codes such as TIT, COT, FIR, BEN, BENF) and keeps
 * that link consistent across the bup_persona_cuenta_rol table, the bup_persona_origen table and
 * an external system. The external system is the bank connector when the account's company is 1
 * and the brokerage connector when it is 6. registraRelacionCuentaPersona validates the person,
 * then checks signature limits, duplicates and the 100 percent participation cap, and only then
 * writes the origin row, the relation row and the external records, in that order. The
 * modification and deletion methods follow the same pattern using update and delete. Every public
 * method relies on the remote session references that ejbCreate and ejbActivate fill in. Brokerage
 * records are keyed by a per-account, per-role consecutive that is stored in relacion_titular as
 * "OPE" plus role plus number.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.ClienteBancoPM;
import com.lormenia.bean.banco.ObtainPtidDto;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaOrigen;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.contratacion.RegisterHolderDto;
import com.lormenia.bean.contratacion.RegistraBeneficiarioDto;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.RegistroClienteBancoSession;
import com.lormenia.contratacion.banco.RegistroClienteBancoSessionHome;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSession;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionHome;
import com.lormenia.contratacion.seguridad.ServiciosSeguridadSession;
import com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionHome;
import com.lormenia.exception.IxeMailException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionHome;
import com.lormenia.mw.contratacion.bup.ValidaPersonaSession;
import com.lormenia.mw.contratacion.bup.ValidaPersonaSessionHome;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXBco;
import com.lormenia.ods.conector.phoenix.PHXBcoHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.dto.AgentDocumentationDto;
import com.lormenia.ods.dto.CosignerDocumentationDto;
import com.lormenia.ods.dto.DeleteCosignerDocumentationDto;
import com.lormenia.ods.dto.DeleteCosignerDto;
import com.lormenia.ods.dto.DocumentationDto;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.dto.RegisterAgentDto;
import com.lormenia.ods.dto.RegisterAgentJuridicalInformationDto;
import com.lormenia.ods.dto.RegisterBeneficiariesDto;
import com.lormenia.ods.dto.RegisterCosignerJuridicalInformationDto;
import com.lormenia.ods.dto.RegisterCosignersDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.IxeSendMail;
import com.lormenia.util.Utilerias;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Besides the session context, the only instance state is one remote reference per collaborating
 * session bean. ejbCreate and ejbActivate fill these references, and ejbPassivate and ejbRemove
 * clear them, so a new collaborator has to be added in all four places.
 */
public class RegistroRelacionCuentaPersonaSessionBean extends GenericSessionBean
		implements SessionBean, RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf {

	/**
	 * Checks that a person has the data a role needs. validaPersona returns a vector of missing
	 * items, and validaPersonaBanco performs the bank-side check.
	 */
	private ValidaPersonaSession validaPersona;

	/**
	 * Reads the relations already stored for an account and role, counts them for the signature
	 * limit, and finds the account titular when the documentation indicator is refreshed.
	 */
	private ConsultaRelacionesCuentaSession consultaRelacionesCuenta;

	/**
	 * Bank connector that registers, updates and removes holders, and registers and removes
	 * beneficiaries.
	 */
	private PHXContratacionSession conectorBanco;
	/**
	 * Reserves ptid values from the "dp_participantes" table. These values key bank beneficiaries
	 * and the company 1 origin rows of roles that do not use the rimNo.
	 */
	private PHXBco conBcoBean;
	/**
	 * Reads bank account information. Registration uses it for the number of signatures the
	 * account allows.
	 */
	private PHXConsultasSession conPhxConsBean;

	/**
	 * Brokerage connector. Every OPEF_ call passes the user's ticket as its first argument.
	 */
	private BrokeragehouseService conectorOperadora;
	
	/**
	 * Loads a person by id. It also looks up the titular rimNo of a bank account for beneficiary
	 * records.
	 */
	private BusquedaPersonaSession busquedaPersonaBean;
	
	/**
	 * Registers a person as a bank client and returns the new rimNo, which is stored back on the
	 * Persona.
	 */
	private RegistroClienteBancoSession registroClienteBancoBean;
	
	/**
	 * Supplies telephones and contact media, which are used for the bank client record, the e-mail
	 * lookup and the titular notification mail.
	 */
	private ConsultaMediosContactoPersonaSession consultaMediosBean;
	
	private ConsultaDireccionesPersonaSession consultaDirecciones;
	
	/**
	 * Filled in with the other references. No method shown here reads it.
	 */
	private ConsultaProductosPersonaSession consultaProductosPersonaBean;
	
	/**
	 * Writes and deletes bup_persona_origen rows on the caller's connection.
	 */
	private RegistroPersonaSession registroPersonaBean;
	
	private ContratacionProductoOperadoraSession contratacionProductoOperadoraBean;
	
	/**
	 * Marks and unmarks relations on the blacklist after a relation is added or removed.
	 */
	private ServiciosSeguridadSession serviciosSeguridadBean;
	
	/**
	 * Creates the file record for CAM10 accounts with role BENT in registraBeneficiarioTrans.
	 */
	private RegistroExpedienteSession registroExpediente;

	/** logger for this class */
	private static Log log = LogFactory.getLog("moc");

	/**
	 * Registers a NIP for a cotitular, but only when registraRelacionCuentaPersona receives a
	 * folio.
	 */
	private RegistraNipSession registraNipSession;
	
	private SessionContext sessionContext;
	
	/**
	 * Rebuilds every remote reference after activation, because ejbPassivate sets them all to
	 * null. Any failed lookup or create ends the activation with an EJBException that carries only
	 * the original message.
	 */
	public void ejbActivate() throws EJBException{
		try{
			Context initial = new InitialContext();		
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();

			// This lookup, the PHXBco lookup and the RegistraNip lookup go through
			// getInitialContext() rather than the local InitialContext. ejbCreate uses the same
			// split.
			PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome)getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBanco = conectorBancoHome.create();

		    PHXConsultasSessionHome conPhxConsHome = (PHXConsultasSessionHome) initial.lookup("ejb.PHXConsultasSessionRemoteHome");
		    conPhxConsBean = conPhxConsHome.create();
			
			ConsultaRelacionesCuentaSessionHome consultaRelacionesCuentaHome = (ConsultaRelacionesCuentaSessionHome) initial.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");		
			consultaRelacionesCuenta = consultaRelacionesCuentaHome.create();
			
			ValidaPersonaSessionHome validaHome = (ValidaPersonaSessionHome) initial.lookup("ejb.ValidaPersonaSessionRemoteHome");		
			validaPersona = validaHome.create();

			BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome)initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadora = conectorOperadoraHome.create();
		
			RegistroClienteBancoSessionHome registroClienteBancoSessionHome = (RegistroClienteBancoSessionHome)initial.lookup("ejb.RegistroClienteBancoSessionRemoteHome");
			registroClienteBancoBean = registroClienteBancoSessionHome.create();
			
			ConsultaMediosContactoPersonaSessionHome consultaMediosHome = (ConsultaMediosContactoPersonaSessionHome) initial.lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
			consultaMediosBean = consultaMediosHome.create();
			
			ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome) initial.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDirecciones = consultaDireccionesHome.create();	
			
			ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) initial.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProductosPersonaBean = consultaProductosPersonaHome.create();
			
			RegistroPersonaSessionHome registroPersonaHome = (RegistroPersonaSessionHome) initial.lookup("ejb.RegistroPersonaSessionRemoteHome");
			registroPersonaBean = registroPersonaHome.create();
			
			ContratacionProductoOperadoraSessionHome contratacionproductoOperadoraHome = (ContratacionProductoOperadoraSessionHome) initial.lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");
			contratacionProductoOperadoraBean = contratacionproductoOperadoraHome.create();
			
			ServiciosSeguridadSessionHome serviciosSeguridadHome = (ServiciosSeguridadSessionHome) initial.lookup("ejb.ServiciosSeguridadSessionRemoteHome");
			serviciosSeguridadBean = serviciosSeguridadHome.create();
			
			RegistroExpedienteSessionHome registroExpedienteHome = (RegistroExpedienteSessionHome) initial.lookup("ejb.RegistroExpedienteSessionRemoteHome");
			registroExpediente = registroExpedienteHome.create();
			
		    PHXBcoHome conBcoHome = (PHXBcoHome)getInitialContext().lookup("ejb/conector/phoenix/PHXBcoHome");	  		  
		    conBcoBean = conBcoHome.create();

		    RegistraNipSessionHome registraNipHome = (RegistraNipSessionHome)getInitialContext().lookup("ejb.RegistraNipSessionRemoteHome");	  		  
		    registraNipSession = registraNipHome.create();			
			
		}catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}
	
	/**
	 * Drops every remote reference so that none is held while the bean is passivated. ejbActivate
	 * looks them all up again, so each field cleared here needs a matching lookup there.
	 */
	public void ejbPassivate() {
		conectorBanco = null;
		conectorOperadora = null;
		busquedaPersonaBean = null;
		consultaRelacionesCuenta = null;
		validaPersona = null;
		registroClienteBancoBean = null;
		consultaMediosBean = null;
		consultaDirecciones = null;
		consultaProductosPersonaBean = null;
		registroPersonaBean = null;
		contratacionProductoOperadoraBean = null;
		serviciosSeguridadBean = null;
		registroExpediente = null;
		conBcoBean = null;
		conPhxConsBean = null;
		registraNipSession = null;
    }

	/**
	 * Clears the same references as ejbPassivate when the container discards the bean.
	 */
	public void ejbRemove() {
		conectorBanco = null;
		conectorOperadora = null;
		busquedaPersonaBean = null;
		consultaRelacionesCuenta = null;
		validaPersona = null;
		registroClienteBancoBean = null;
		consultaMediosBean = null;
		consultaDirecciones = null;
		consultaProductosPersonaBean = null;
		registroPersonaBean = null;
		contratacionProductoOperadoraBean = null;
		serviciosSeguridadBean = null;
		registroExpediente = null;
		conBcoBean = null;
		conPhxConsBean = null;
		registraNipSession = null;
	}

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	/**
	 * Performs the same sixteen lookups as ejbActivate when the bean is first created. A failure
	 * becomes a CreateException, so the client never receives a half-initialised bean.
	 */
	public void ejbCreate() throws CreateException{
		try{
			Context initial = new InitialContext();		
			BusquedaPersonaSessionHome busquedaPersonaHome = (BusquedaPersonaSessionHome) initial.lookup("ejb.BusquedaPersonaSessionRemoteHome");
			busquedaPersonaBean = busquedaPersonaHome.create();

			PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome)getInitialContext().lookup("ejb.PHXContratacionSessionRemoteHome");
			conectorBanco = conectorBancoHome.create();
			
			PHXConsultasSessionHome conPhxConsHome = (PHXConsultasSessionHome)initial.lookup("ejb.PHXConsultasSessionRemoteHome");
		    conPhxConsBean = conPhxConsHome.create(); 
			
			ConsultaRelacionesCuentaSessionHome consultaRelacionesCuentaHome = (ConsultaRelacionesCuentaSessionHome) initial.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");		
			consultaRelacionesCuenta = consultaRelacionesCuentaHome.create();
			
			ValidaPersonaSessionHome validaHome = (ValidaPersonaSessionHome) initial.lookup("ejb.ValidaPersonaSessionRemoteHome");		
			validaPersona = validaHome.create();

			BrokeragehouseServiceHome conectorOperadoraHome = (BrokeragehouseServiceHome)initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
			conectorOperadora = conectorOperadoraHome.create();
			
			RegistroClienteBancoSessionHome registroClienteBancoSessionHome = (RegistroClienteBancoSessionHome)initial.lookup("ejb.RegistroClienteBancoSessionRemoteHome");
			registroClienteBancoBean = registroClienteBancoSessionHome.create();
			
			ConsultaMediosContactoPersonaSessionHome consultaMediosHome = (ConsultaMediosContactoPersonaSessionHome) initial.lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
			consultaMediosBean = consultaMediosHome.create();
			
			ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome) initial.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
			consultaDirecciones = consultaDireccionesHome.create();	
			
			ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) initial.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProductosPersonaBean = consultaProductosPersonaHome.create();
			
			RegistroPersonaSessionHome registroPersonaHome = (RegistroPersonaSessionHome) initial.lookup("ejb.RegistroPersonaSessionRemoteHome");
			registroPersonaBean = registroPersonaHome.create();
			
			ContratacionProductoOperadoraSessionHome contratacionproductoOperadoraHome = (ContratacionProductoOperadoraSessionHome) initial.lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");
			contratacionProductoOperadoraBean = contratacionproductoOperadoraHome.create();
			
			ServiciosSeguridadSessionHome serviciosSeguridadHome = (ServiciosSeguridadSessionHome) initial.lookup("ejb.ServiciosSeguridadSessionRemoteHome");
			serviciosSeguridadBean = serviciosSeguridadHome.create();
			
			RegistroExpedienteSessionHome registroExpedienteHome = (RegistroExpedienteSessionHome) initial.lookup("ejb.RegistroExpedienteSessionRemoteHome");
			registroExpediente = registroExpedienteHome.create();
			
		    PHXBcoHome conBcoHome = (PHXBcoHome)getInitialContext().lookup("ejb/conector/phoenix/PHXBcoHome");	  		  
		    conBcoBean = conBcoHome.create();

		    RegistraNipSessionHome registraNipHome = (RegistraNipSessionHome)getInitialContext().lookup("ejb.RegistraNipSessionRemoteHome");	  		  
		    registraNipSession = registraNipHome.create();			
			
		}catch(Exception e){
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * Registra la relacion de una persona con una cuenta en la BUP
	 * @param relacion
	 * @param usuario
	 */
	public void registraRelacionCuentaPersona(
		RelacionCuentaPersona relacion,
		Usuario usuario,
		ClienteOperadora clienteOpe,
		Connection _conn)
		throws
			ContratacionException,
			FaltaDireccionException,
			FaltaInfGeneralException,
			FaltaRelacionPersonaException {
		// Passes a null folio, so this overload never registers a NIP for a cotitular.
		this.registraRelacionCuentaPersona(relacion,usuario,clienteOpe,_conn,null);
	}
		
	/**
	 * Registra la relacion de una persona con una cuenta en la BUP
	 * @param relacion
	 * @param usuario
	 */
	public void registraRelacionCuentaPersona(
		RelacionCuentaPersona relacion,
		Usuario usuario,
		ClienteOperadora clienteOpe,
		Connection _conn,
		Integer FolioIden)
		throws
			ContratacionException,
			FaltaDireccionException,
			FaltaInfGeneralException,
			FaltaRelacionPersonaException {
		// Runs in this order: load and validate the person, check the signature limit, check
		// duplicates and the participation cap, check the account regime, make the bank calls,
		// write the origin row, insert the relation row, record the branch, make the brokerage
		// calls, then mark the blacklist and register the NIP. Every check runs before the first
		// write.
		Persona persona = null;
		InitialContext ctx = null;
		PreparedStatement _Stmt = null;
		// This ptid holder is shared by the BEN bank branch and the company 1 origin step. A ptid
		// reserved for a beneficiary is therefore reused as its origin key instead of a second one
		// being reserved.
		ObtainPtidDto ptidDto = new ObtainPtidDto(); 
		// This early check rejects a negative share only for COT. For other roles a negative share
		// reaches the sum check below, where it lowers the total.
		if(relacion.getParticipacion() < 0  && relacion.getIdRol().equalsIgnoreCase("COT")){
			throw new ContratacionException("EL PORCENTAJE DE PARTICIPACIÓN PARA LA RELACIÓN DEBE SER MAYOR O IGUAL A CERO, FAVOR DE VERIFICAR.");	
		}
		try {
			// A RemoteException here is reported together with the person id that could not be
			// loaded.
			persona = busquedaPersonaBean.buscaPersonaPorId(usuario, relacion.getIdPersona());
		} catch (RemoteException re) {
			throw new ContratacionException("NO SE PUDO OBTENER LA PERSONA ["+relacion.getIdPersona()+"]"+re.getMessage());
		}
		try{
			// Sets the requested role on the loaded person, so the person handed to the validators
			// below carries that role.
			persona.setRolPrincipal(relacion.getIdRol());
			// Chooses the validation path. If the company is not 1 and the account type is not
			// OPE11, full validation runs and any missing item stops the registration. Otherwise
			// only COT, FIR and BENF go through the bank check. For example, a company 6 account
			// of type OPE11 with role BEN is not validated at all.
			if(relacion.getCuenta().getProducto().getEmpresa().getIdEmpresa() != 1 && !"OPE11".equalsIgnoreCase(relacion.getCuenta().getProducto().getIdTipoCuenta())){
				Vector vDatosFaltantes = new Vector();
				vDatosFaltantes = validaPersona.validaPersona(persona,_conn);
				if(vDatosFaltantes.size() > 0){
					throw new ContratacionException("La persona no tiene la información suficiente para desempeñar el rol solicitado");		
				}				
			}else{
	            if("COT".equalsIgnoreCase(relacion.getIdRol()) || "FIR".equalsIgnoreCase(relacion.getIdRol()) || "BENF".equalsIgnoreCase(relacion.getIdRol())){
                    validaPersona.validaPersonaBanco(usuario, persona);                               
	            }				  
			}
		}catch(RemoteException re){
			throw new ContratacionException("ERROR AL OBTENER LOS DATOS PARA VALIDACION DE LA PERSONA ["+re.getMessage()+"]");
		}
		
		// The signature limit applies only to TIT and COT when no brokerage client is given. The
		// remaining capacity is allowed minus existing. With 2 signatures allowed and 2 existing
		// relations the result is 0 and the call fails. With 1 existing relation it proceeds.
		if(clienteOpe == null && (relacion.getIdRol().trim().equals("TIT") || relacion.getIdRol().trim().equals("COT"))){
			InformacionBancoCuenta informacion = null;
			int totalRelaciones = 0; 
			try{
				// Counts the relations of the requested role only, so TIT and COT are each
				// compared with the full allowance separately.
				totalRelaciones = consultaRelacionesCuenta.obtenTotalRelacionesCuentaParaRol(relacion.getCuenta(), relacion.getIdRol());
			}catch(RemoteException re){
				throw new ContratacionException("ERROR AL OBTENER EL NÚMERO TOTAL DE RELACIONES ["+re.getMessage()+"]");
			}
	        try {
					informacion = conPhxConsBean.obtieneInformacionBancoCuenta(relacion.getCuenta().getNoCuenta());
				} catch (RemoteException re) {
					throw new ContratacionException("ERROR AL OBTENER EL NÚMERO TOTAL DE FIRMAS ["+re.getMessage()+"]");
				} catch (PHXConsultasExcepcion re) {
					throw new ContratacionException("ERROR AL OBTENER EL NÚMERO TOTAL DE FIRMAS ["+re.getMessage()+"]");
				}
	        
				int relacionesPermitidas = informacion.getNoFirmasParaCuenta();
				log.debug("relacionesPermitidas "+relacionesPermitidas);
				log.debug("totalRelaciones "+totalRelaciones);
				if((relacionesPermitidas -totalRelaciones) <= 0){
					throw new ContratacionException("EL NÚMERO TOTAL DE FIRMAS PERMITIDAS PARA LA CUENTA HA SIDO CUBIERTO "+relacionesPermitidas);
				}
				
				
		}
		
		try {
			// Reads the relations of the same account and role on the caller's connection, which
			// may be null. Two things come from this one pass: the participation already assigned
			// and the duplicate check.
			ArrayList relaciones = consultaRelacionesCuenta.obtenRelacionesCuentaParaRol(relacion.getCuenta(), relacion.getIdRol().trim(),_conn);
			int sumaParticipacion = 0;
			for(Iterator it = relaciones.iterator(); it.hasNext(); ){
				RelacionCuentaPersona relacionTemp = (RelacionCuentaPersona)it.next();
				sumaParticipacion += relacionTemp.getParticipacion();
				
				//- Verificamos que no se cree una relacion duplicada
				if(relacionTemp.getCuenta().getNoCuenta().equalsIgnoreCase(relacion.getCuenta().getNoCuenta())
						&& (relacionTemp.getIdPersona() == relacion.getIdPersona())
						&& (relacionTemp.getIdRol().equalsIgnoreCase(relacion.getIdRol()))){
					String relacionDesc = "";
					if(relacion.getIdRol().trim().equals("TIT"))
						relacionDesc = "TITULAR";
					if(relacion.getIdRol().trim().equals("COT"))
						relacionDesc = "COTITULAR";
					if(relacion.getIdRol().trim().equals("FIR"))
						relacionDesc = "FIRMANTE";
					if(relacion.getIdRol().trim().equals("BEN"))
						relacionDesc = "BENEFICIARIO";
					if(relacion.getIdRol().trim().equals("BENF"))
						relacionDesc = "BENEFICIARIO FINAL";
					
					throw new ContratacionException("LA PERSONA QUE SELECCIONÓ YA SE ENCUENTRA REGISTRADA COMO "+relacionDesc+" PARA LA CUENTA "+relacion.getCuenta().getNoCuenta());
				}
				
			}
			
			//- Verificamos que no pretendan sumar mas de 100 de total al asignar participación
			if(sumaParticipacion + relacion.getParticipacion() > 100){
				throw new ContratacionException("EL PORCENTAJE DE PARTICIPACION DISPONIBLE PARA ASIGNAR A LA NUEVA RELACION ES DE "+(100-sumaParticipacion));
			}
			
		} catch (RemoteException re) {
			throw new ContratacionException("ERROR AL OBTENER LAS RELACIONES EXISTENTES PARA EL ROL ["+relacion.getIdRol()+"]"+re.getMessage());
		}

		// True means the caller owns the connection and it is left open. When the caller passes
		// null, a connection is taken from OracleConnection and the flag turns false, so the
		// finally block closes it.
		boolean bHayConexion = true;
		int consecutivo = 0;
		try {
			if(_conn == null){
				_conn = OracleConnection.getUniqueInstance().getConnection();
				bHayConexion = false;
			}
			// obtieneRegimenParaContrato returns an empty string when the account has no row, so
			// null here means the regime column itself is NULL. Any TIT or COT relation on an
			// account whose regime is "Individual" is rejected. An empty regime passes both
			// checks.
			if(relacion.getIdRol().trim().equalsIgnoreCase("COT") || relacion.getIdRol().trim().equalsIgnoreCase("TIT")){
				//- Obtenemos el regimen establecido para la cuenta
				String regimenCuenta = obtieneRegimenParaContrato(_conn, relacion);
				if(regimenCuenta == null){
					throw new ContratacionException("EL CONTRATO O CUENTA NO TIENE EL RÉGIMEN EN LA BUP, POR FAVOR INDÍQUELO EN LA SECCIÓN DE MODIFICACIÓN");
				}
				
				if(regimenCuenta.trim().equalsIgnoreCase("Individual")){
					throw new ContratacionException("PARA TIPOS DE CUENTA INDIVIDUAL NO ES POSIBLE ALMACENAR MÁS DE UNA RELACION DEL TIPO TITULAR O COTITULAR, FAVOR DE VERIFICAR.");
				}
			}
			// Bank records are written only for company 1 without a brokerage client. COT and FIR
			// become bank holders, BEN becomes a bank beneficiary, and every other role makes no
			// bank call.
			if(clienteOpe == null && relacion.getCuenta().getProducto().getEmpresa().getIdEmpresa() == 1){
				if("COT".equalsIgnoreCase(relacion.getIdRol().trim()) || "FIR".equalsIgnoreCase(relacion.getIdRol().trim())){
					// A rimNo of 0 means the person is not yet a bank client. The client is
					// created as ClienteBancoPF for a PersonaFisica and as ClienteBancoPM for any
					// other person. The returned rimNo is stored on the person, so the holder
					// record and the origin key below use the new number.
					if(persona.getRimNo() == 0){
						//- Si la persona aún no esta en el banco se registra
						ClienteBanco clienteBanco = null;
						if(persona instanceof PersonaFisica){
							clienteBanco=new ClienteBancoPF();	
						}
						else{
							clienteBanco=new ClienteBancoPM();	
						}
						clienteBanco.setDireccion(persona.getDireccion());
						clienteBanco.setTelefonos(consultaMediosBean.obtenTelefonos(persona.getIdPersona()));
						// obtenEmailPersona returns an empty MedioContacto when the person has no
						// type "3" contact, so the client can be created without an e-mail value.
						clienteBanco.setEmail(obtenEmailPersona(persona));
						clienteBanco.setIdPersona(new Integer(persona.getIdPersona()));

						persona.setRimNo(registroClienteBancoBean.registraClienteBanco(persona, clienteBanco, usuario));
					}
						//- Registramos al cliente del banco como titular del contrato
					RegisterHolderDto register = new RegisterHolderDto();
					register.setAcctNo(relacion.getCuenta().getNoCuenta() );
					register.setRimNo( new Integer(persona.getRimNo()));
					register.setPorcentajeIsr( new Integer(relacion.getParticipacion()));
					register.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
					register.setTipoFirma(relacion.getTipoFirma());
					register.setEffectiveDt(new Date());
					register.setStatus("Active");
					register.setRegistrosActualizados(new Integer(0));

					conectorBanco.registraTitular(register);
				
				} else if("BEN".equalsIgnoreCase(relacion.getIdRol().trim())){
					//- Registramos el beneficiario en el banco
					Utilerias.despliegaMensajeConsola("Registro de beneficiario o firmante en Phoenix no implementado");
					ptidDto.setCuantos(new Integer(1));
					ptidDto.setNomTabla("dp_participantes");
					ptidDto = conBcoBean.obtienePtid(ptidDto);
					RegistraBeneficiarioDto beneficiario = new RegistraBeneficiarioDto();
					beneficiario.setAcctNo(relacion.getCuenta().getNoCuenta());
					beneficiario.setAcctType(relacion.getCuenta().getProducto().getIdTipoOrigen());
					if(persona instanceof PersonaFisica){
						PersonaFisica personaF = (PersonaFisica)persona;
						// Surnames are joined as paterno, a space, then materno, and a null part
						// is dropped. Paterno "X" with a null materno gives "X ". A null paterno
						// with materno "Y" gives "Y".
						beneficiario.setApellidos((personaF.getPaterno() != null ? personaF.getPaterno()+" " :"")+(personaF.getMaterno() != null ? personaF.getMaterno(): ""));
						beneficiario.setNombre(personaF.getNombre());
						beneficiario.setEdoCivil(personaF.getDescEstadoCivil());
						beneficiario.setCurp(personaF.getCurp());
						try {
							// A birth date that is not exactly 10 characters is replaced on the
							// person object itself with "01-01-1900" before conversion. If the
							// conversion still fails, today's date is sent instead.
							if(personaF.getFechaNacimiento() == null || personaF.getFechaNacimiento().trim().length() != 10)
								personaF.setFechaNacimiento("01-01-1900");
							beneficiario.setFecNac((Date)Utilerias.convierteCadenaAFecha(personaF.getFechaNacimiento(),0));
						} catch (FormatoInvalidoException e) {
							beneficiario.setFecNac(new Date());
						}
						beneficiario.setForMig(personaF.getDescTipoFormaMigra() != null ? personaF.getDescTipoFormaMigra() : "");
						beneficiario.setSexo(personaF.getSexo() != null ? personaF.getSexo() : "");
					}else{
						beneficiario.setApellidos("");
						beneficiario.setNombre("");
						beneficiario.setEdoCivil("");
						beneficiario.setCurp("");
					}
					// Address fields are filled only when the person has an address, with each
					// null part sent as an empty string. Without an address they are not set at
					// all.
					if(persona.getDireccion() != null){
						beneficiario.setCalle(persona.getDireccion().getCalleYNumero() != null ? persona.getDireccion().getCalleYNumero() : "");
						beneficiario.setColonia(persona.getDireccion().getColonia() != null ? persona.getDireccion().getColonia() : "");
						beneficiario.setCp(persona.getDireccion().getCodigoPostal() != null ? persona.getDireccion().getCodigoPostal() : "");
						beneficiario.setEntreCalles(persona.getDireccion().getEntreCalles() != null ? persona.getDireccion().getEntreCalles() : "");
						beneficiario.setMunicipio(persona.getDireccion().getDelegacion() != null ? persona.getDireccion().getDelegacion() : "");
						beneficiario.setPais(persona.getDireccion().getIdPais() != null ? persona.getDireccion().getIdPais() : "");
					}
					beneficiario.setConsecTarjeta(new Integer(0));
					// The value is null when no type "3" contact exists, and it is then sent as an
					// empty string.
					String correo = obtenEmailPersona(persona).getValor(); 
					beneficiario.setCorreo(correo != null ? correo : "");
					beneficiario.setCreateDt(Calendar.getInstance().getTime());
					beneficiario.setEffectiveDt(Calendar.getInstance().getTime());
					beneficiario.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
					beneficiario.setGrupoTipoRel(new Integer(1));
					beneficiario.setIdTipoRelacion(new Integer(1));
					beneficiario.setLimite(new BigDecimal(0.0));
					beneficiario.setMemoType("");
					beneficiario.setNombreTarjeta("");
					// The integer participation goes through a string, so 25 becomes a BigDecimal
					// of exactly 25.
					beneficiario.setPorcPart(new BigDecimal(""+relacion.getParticipacion()));
					beneficiario.setPtid(ptidDto.getPtId());
					beneficiario.setRfc(persona.getRfc() != null ? persona.getRfc() : "");
					beneficiario.setRimCot(new Integer(0));
					// The rimNo of the beneficiary record is the titular rimNo of the account,
					// found by account number, not the rimNo of the beneficiary.
					beneficiario.setRimNo(busquedaPersonaBean.obtenRimTitular(relacion.getCuenta().getNoCuenta(),null));
					beneficiario.setRowVersion(new Integer(1));
					beneficiario.setStatus("Active");
					beneficiario.setStatusSort(new Integer(10));
					beneficiario.setTarjeta("");
					beneficiario.setTelParticular("");
					
					conectorBanco.registraBeneficiario(beneficiario);
				}
			}
			
			//- Registramos el origen de donde salió la información de la persona
			PersonaOrigen personaOrigen = new PersonaOrigen();
			personaOrigen.setFechaCarga(new java.sql.Date(Calendar.getInstance().getTimeInMillis()));
			personaOrigen.setFuente("MC");
			personaOrigen.setIdPersona(persona.getIdPersona());
			personaOrigen.setIdPersonaOriginal(persona.getIdPersona());
			// For company 6 the origin key is the account number and the system is OPE. The title
			// reference is "OPE" plus role plus the next consecutive: if OPEBEN2 is the highest
			// stored, a new BEN gets 3 and "OPEBEN3". The consecutive is kept for the brokerage
			// calls below, and for every other company it stays 0.
			if(relacion.getCuenta().getProducto().getEmpresa().getIdEmpresa() == 6){
				personaOrigen.setLlaveOrigen(relacion.getCuenta().getNoCuenta());
				personaOrigen.setSistemaOrigen("OPE");
				consecutivo = obtenConsecutivoParaNuevoRol(_conn, relacion,  persona, "OPE");
				personaOrigen.setRelacionTitular("OPE"+relacion.getIdRol()+consecutivo);				
			}
			// Company 1 keys the origin by rimNo for COT, FIR, BENF, BENT and FUNA, and by the
			// reserved ptid for any other role. The ptid is reserved in the BEN branch above, or
			// here when none was reserved yet.
			if (relacion.getCuenta().getProducto().getEmpresa().getIdEmpresa() == 1) {
				//- En caso de que sea un firmante, beneficiario, beneficiario final , cotitular o ejecutivo de funeraria le asignamos el rimno generado como id origen.
				//- si no le asignamos el id ptid de acuerdo a los requerimientos del phoenix
				if ((relacion.getIdRol().trim().equalsIgnoreCase("COT"))
					|| (relacion.getIdRol().trim().equalsIgnoreCase("FIR"))
					|| (relacion.getIdRol().trim().equalsIgnoreCase("BENF"))
					|| (relacion.getIdRol().trim().equalsIgnoreCase("BENT"))
					|| (relacion.getIdRol().trim().equalsIgnoreCase("FUNA"))) {
					personaOrigen.setLlaveOrigen("" + persona.getRimNo());
				} else {
					if(ptidDto.getPtId() == null){
						ptidDto.setCuantos(new Integer(1));
						ptidDto.setNomTabla("dp_participantes");
						ptidDto = conBcoBean.obtienePtid(ptidDto);
					}
					personaOrigen.setLlaveOrigen(ptidDto.getPtId().toString());					
				}				
				personaOrigen.setSistemaOrigen("PHO");
				personaOrigen.setRelacionTitular(relacion.getCuenta().getNoCuenta());
			}
			// For a company other than 1 or 6, only the role and an empty status are set here. The
			// key, the system and the title reference are not filled in.
			personaOrigen.setRolOrigen(relacion.getIdRol());
			personaOrigen.setStatusOrigen("");
			// Written on the same connection before the relation row.
			registroPersonaBean.registraPersonaOrigen(personaOrigen, _conn);
			
			// The relation row is stored with status "VIG". Both the status date and the
			// modification date come from the database clock, and the participation is bound as a
			// string.
			StringBuffer query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion, tipo_firma,");
			query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod)");
			query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?, sysdate)");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, relacion.getIdPersona());
			_Stmt.setString(2, relacion.getCuenta().getNoCuenta().trim());
			_Stmt.setString(3,relacion.getIdRol().trim());
			_Stmt.setString(4, ""+relacion.getParticipacion());
			_Stmt.setString(5, relacion.getTipoFirma());
			_Stmt.setString(6, "VIG");
			_Stmt.setString(7, usuario.getIdUsuario());
			_Stmt.executeUpdate();
			// CH236 and CH136 accounts record no branch. For every other account a COT records the
			// branch of the user's "PHO" employee. validaSucursal inserts it only when the person
			// has no branch row yet.
			if("CH236".equalsIgnoreCase(relacion.getCuenta().getProducto().getIdTipoCuenta()) || "CH136".equalsIgnoreCase(relacion.getCuenta().getProducto().getIdTipoCuenta())){
			}else if(relacion.getIdRol().trim().equalsIgnoreCase("COT")){
				EjecutivoOrigen ejecutivoOrigPhx = (EjecutivoOrigen)usuario.getIdEmpleado().get("PHO");
				validaSucursal(_conn, ejecutivoOrigPhx.getIdSucursal(), relacion.getIdPersona(),relacion.getCuenta().getNoCuenta().trim(),usuario.getIdUsuario());				
			}
			
			// Brokerage records are created only for company 6 and roles BEN, COT and FIR. A
			// brokerage client is required, and without one the call fails. These checks run after
			// the origin and relation rows have already been written on the connection.
			if (relacion.getCuenta().getProducto().getEmpresa().getIdEmpresa() ==  6 && 
				("BEN".equalsIgnoreCase(relacion.getIdRol().trim()) || 
				 "COT".equalsIgnoreCase(relacion.getIdRol().trim()) || 
				 "FIR".equalsIgnoreCase(relacion.getIdRol().trim()))) {
				if (clienteOpe != null) {
					if (!(persona instanceof PersonaFisica)) {
						throw new ContratacionException("PARA PODER REGISTRAR UNA RELACION ES NECESARIO QUE LA PERSONA A RELACIONAR SEA FISICA.");
					}
					try {
						PersonaFisica per = (PersonaFisica)persona;
						// Splits the RFC into initials, a six-character date and a key. When the
						// RFC is shorter than 11 characters, the date part defaults to "0" and the
						// key to empty.
						String[] rfcSegmentado = segmentaRFC(persona.getRfc());
						if ("BEN".equalsIgnoreCase(relacion.getIdRol().trim())) {
							RegisterBeneficiariesDto beneficiario = new RegisterBeneficiariesDto();
							beneficiario.setBeneficiaryName(per.getNombre() != null ? per.getNombre() : "");
							beneficiario.setBenefitPercent(new Integer(relacion.getParticipacion()));
							// The brokerage account number is the contract number with its last
							// character removed, parsed as an integer, so "123457" becomes 12345.
							// The same conversion is repeated for each brokerage record below.
							beneficiario.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0,clienteOpe.getNoContrato().length()-1)));
							beneficiario.setConsecutive(new Integer(consecutivo));
							// For a beneficiary, firstName takes the paternal surname and lastName
							// takes the maternal one. The name is "paterno materno" and the full
							// name is "nombre paterno materno".
							beneficiario.setFirstName(per.getPaterno() != null ? per.getPaterno() : "");
							beneficiario.setFullName((per.getNombre() != null ? per.getNombre() : "")+" "+(per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
							beneficiario.setLastName(per.getMaterno() != null ? per.getMaterno() : "");
							beneficiario.setName((per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
							beneficiario.setRfcDate(new Integer(rfcSegmentado[1]));
							beneficiario.setRfcInitials(rfcSegmentado[0]);
							beneficiario.setRfcKey(rfcSegmentado[2]);
							beneficiario.setSignType("");
							conectorOperadora.OPEF_AltaDeBeneficiarios(usuario.getTicket(), beneficiario);

						}
						if ("COT".equalsIgnoreCase(relacion.getIdRol().trim())) {
							RegisterCosignersDto cotitular = new RegisterCosignersDto();
							cotitular.setBeneficiaryName(per.getNombre() != null ? per.getNombre() : "");
							cotitular.setBenefitPercent(new Integer(relacion.getParticipacion()));
							cotitular.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0,clienteOpe.getNoContrato().length()-1)));
							cotitular.setConsecutive(new Integer(consecutivo));
							cotitular.setConstitutiveDate(new Integer(0));
							cotitular.setFirstName(per.getPaterno() != null ? per.getPaterno() : "");
							cotitular.setFullName((per.getNombre() != null ? per.getNombre() : "")+" "+(per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
							// Each juridical string is built from three documents. Each document
							// number is passed through Utilerias.completaCadena with width 14 and
							// a space filler, followed by its status code. The same string is sent
							// with the cosigner record and again in the juridical record.
							StringBuffer informacionJuridicaUno = new StringBuffer();
							informacionJuridicaUno.append(Utilerias.completaCadena(relacion.getNoActaNacimiento(), 14, ' ', 0));
							informacionJuridicaUno.append(relacion.getStatusActaNacimientoOperadora());
							informacionJuridicaUno.append(Utilerias.completaCadena(relacion.getNoDocumentoOficial(), 14, ' ', 0));
							informacionJuridicaUno.append(relacion.getStatusDocumentoOficialOperadora());
							informacionJuridicaUno.append(Utilerias.completaCadena(relacion.getNoPasaporte(), 14, ' ', 0));
							informacionJuridicaUno.append(relacion.getStatusPasaporteOperadora());
							cotitular.setJuridicalInformationOne(informacionJuridicaUno.toString());
							StringBuffer informacionJuridicaDos = new StringBuffer();
							informacionJuridicaDos.append(Utilerias.completaCadena(relacion.getNoCartilla(), 14, ' ', 0));
							informacionJuridicaDos.append(relacion.getStatusCartillaOperadora());
							informacionJuridicaDos.append(Utilerias.completaCadena(relacion.getNoFormaMigratoria(), 14, ' ', 0));
							informacionJuridicaDos.append(relacion.getStatusFormaMigratoriaOperadora());
							informacionJuridicaDos.append(Utilerias.completaCadena(relacion.getPais(), 14, ' ', 0));
							informacionJuridicaDos.append(relacion.getStatusPaisOperadora());
							cotitular.setJuridicalInformationTwo(informacionJuridicaDos.toString());
							cotitular.setLastName(per.getMaterno() != null ? per.getMaterno() : "");
							cotitular.setName((per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
							cotitular.setPowerOfAttorneyDate(new Integer(0));
							cotitular.setRegisterDateConstitutive(new Integer(0));
							cotitular.setRegisterType(new Integer(3));
							cotitular.setRfcInitials(rfcSegmentado[0]);
							cotitular.setRfcDate(new Integer(rfcSegmentado[1]));
							cotitular.setRfcKey(rfcSegmentado[2]);
							cotitular.setRfcPreInitials("");
							cotitular.setRegisterPowerOfAttorneyDate(new Integer(0));
							cotitular.setSignType(relacion.getTipoFirma()!= null ? relacion.getTipoFirma(): "");
							log.debug("Establecio valores");
								// The cosigner is registered in three calls in order: main data,
								// juridical information, then documentation. All three share the
								// same truncated account number and consecutive.
								conectorOperadora.OPEF_AltaCotitulares(usuario.getTicket(), cotitular);

							//-- Registramos la información Jurídica
							RegisterCosignerJuridicalInformationDto cotitularJuridica = new RegisterCosignerJuridicalInformationDto();
							cotitularJuridica.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0, clienteOpe.getNoContrato().length()-1)));
							cotitularJuridica.setConsecutive(new Integer(consecutivo));
							cotitularJuridica.setJuridicalInformationOne(cotitular.getJuridicalInformationOne());
							cotitularJuridica.setJuridicalInformationTwo(cotitular.getJuridicalInformationTwo());
							log.debug("Establecio valores juridica Uno");						
							conectorOperadora.OPEF_AltaCotitularesInformacionJuridica(usuario.getTicket(), cotitularJuridica);
							
							//-- Registramos la documentación del cotitular
							CosignerDocumentationDto cotitularDocumentacion = new CosignerDocumentationDto();
							cotitularDocumentacion.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0, clienteOpe.getNoContrato().length()-1)));
							cotitularDocumentacion.setNationalityDocument(relacion.getEntregaComprobanteNacionalidadOperadora());
							cotitularDocumentacion.setPictureId(relacion.getEntregaIdenficacionOperadora());
							cotitularDocumentacion.setPromoter(clienteOpe.getPromotor() != null ? clienteOpe.getPromotor() : "");
							cotitularDocumentacion.setRfc(relacion.getEntregaRfcOperadora());
							cotitularDocumentacion.setSecuenceCotitle(new Integer(consecutivo));
							cotitularDocumentacion.setSignedCard(relacion.getEntregaTarjetaFirmaOperadora());
							cotitularDocumentacion.setSignedContract(relacion.getEntregaContratoFirmadoOperadora());
							log.debug("Establecio valores Documentacion "+conectorOperadora);
								conectorOperadora.OPEF_DocumentacionCotitular(usuario.getTicket(), cotitularDocumentacion);
						}
						if ("FIR".equalsIgnoreCase(relacion.getIdRol().trim())) {
							// For a signer, firstName takes the given name and lastName takes the
							// paternal surname. Beneficiaries and cosigners map these two fields
							// differently.
							RegisterAgentDto firmante = new RegisterAgentDto();
							firmante.setBeneficiaryName(per.getNombre());
							firmante.setBenefitPercent(new Integer(relacion.getParticipacion()));
							firmante.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0,clienteOpe.getNoContrato().length()-1)));
							firmante.setConsecutive(new Integer(consecutivo));
							firmante.setFirstName(per.getNombre() != null ? per.getNombre() : "");
							firmante.setFullName((per.getNombre() != null ? per.getNombre() : "")+" "+(per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
							firmante.setLastName(per.getPaterno() != null ? per.getPaterno() : "");
							firmante.setName((per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
							firmante.setRfcDate(new Integer(rfcSegmentado[1]));
							firmante.setRfcInitials(rfcSegmentado[0]);
							firmante.setRfcKey(rfcSegmentado[2]);
							firmante.setSignType(relacion.getTipoFirma() != null ? relacion.getTipoFirma() : "");
							conectorOperadora.OPEF_AltaApoderados(usuario.getTicket(), firmante);

							//-- Registramos la información Jurídica
							RegisterAgentJuridicalInformationDto apoderadorJuridica = new RegisterAgentJuridicalInformationDto();
							apoderadorJuridica.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0, clienteOpe.getNoContrato().length()-1)));
							apoderadorJuridica.setConsecutive(new Integer(consecutivo));
							StringBuffer informacionJuridicaUno = new StringBuffer();
							informacionJuridicaUno.append(Utilerias.completaCadena(relacion.getNoActaNacimiento(), 14, ' ', 0));
							informacionJuridicaUno.append(relacion.getStatusActaNacimientoOperadora());
							informacionJuridicaUno.append(Utilerias.completaCadena(relacion.getNoDocumentoOficial(), 14, ' ', 0));
							informacionJuridicaUno.append(relacion.getStatusDocumentoOficialOperadora());
							informacionJuridicaUno.append(Utilerias.completaCadena(relacion.getNoPasaporte(), 14, ' ', 0));
							informacionJuridicaUno.append(relacion.getStatusPasaporteOperadora());
							StringBuffer informacionJuridicaDos = new StringBuffer();
							informacionJuridicaDos.append(Utilerias.completaCadena(relacion.getNoCartilla(), 14, ' ', 0));
							informacionJuridicaDos.append(relacion.getStatusCartillaOperadora());
							informacionJuridicaDos.append(Utilerias.completaCadena(relacion.getNoFormaMigratoria(), 14, ' ', 0));
							informacionJuridicaDos.append(relacion.getStatusFormaMigratoriaOperadora());
							informacionJuridicaDos.append(Utilerias.completaCadena(relacion.getPais(), 14, ' ', 0));
							informacionJuridicaDos.append(relacion.getStatusPaisOperadora());
							apoderadorJuridica.setJuridicalInformationOne(informacionJuridicaUno.toString());
							apoderadorJuridica.setJuridicalInformationTwo(informacionJuridicaDos.toString());
							conectorOperadora.OPEF_AltaApoderadosInformacionJuridica(usuario.getTicket(), apoderadorJuridica);
							
							//-- Registramos la documentación Jurídica
							AgentDocumentationDto apodDoc = new AgentDocumentationDto();
							apodDoc.setAuthorizedSignSequence(new Integer(consecutivo));
							apodDoc.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0,clienteOpe.getNoContrato().length()-1)));
							apodDoc.setFacultyDocument(relacion.getEntregaIdenficacionOperadora());
							apodDoc.setPictureId(relacion.getEntregaComprobanteNacionalidadOperadora());
							apodDoc.setPromoter(clienteOpe.getPromotor() != null ? clienteOpe.getPromotor() : "");
							apodDoc.setSignCard(relacion.getEntregaContratoFirmadoOperadora());
							apodDoc.setSignedContract(relacion.getEntregaRfcOperadora());
							conectorOperadora.OPEF_DocumentacionApoderado(usuario.getTicket(), apodDoc);
							
						}
						//- Actualizamos la información del titular en la operadora para indicarle que la documentación de la cuenta está incompleta
						if(clienteOpe.getSituacionDocumentacion() && !relacion.getDocumentacionCompleta() ){
							try{
							HolderInformationDto paramModCont = conectorOperadora.OPEF_ConsultaInformacionTitular(usuario.getTicket(),new Integer(clienteOpe.getNoContrato()));
							//- Si la documentación del cliente de la operadora estaba completa pero se esta agregando una relación sin documentación completa
							paramModCont.setStatusDocumentacion(new Integer(2));
							conectorOperadora.OPEF_ActualizaInformacionTitular(usuario.getTicket(), paramModCont);
							}catch(RemoteException re){
								if (re.getCause() instanceof AS400Exception) {
									AS400Exception as400e =(AS400Exception)re.getCause();										
									Utilerias.despliegaMensajeConsola(as400e.getMessage());
									throw new ContratacionException("No se pudo actualizar la documentación del titular ["+as400e.getMessage()+"]");
								}else{
									throw new ContratacionException("No se pudo actualizar la documentación del titular ["+re.getMessage()+"]");
								}								
							}catch(AS400Exception as400e) {
								Utilerias.despliegaMensajeConsola(as400e.getMessage());
								throw new ContratacionException("No se pudo actualizar la documentación del titular ["+as400e.getMessage()+"]");							 
							}catch(EJBException re){
								throw new ContratacionException("No se pudo actualizar la documentación del titular ["+re.getMessage()+"]");
							}catch(SeguridadException se){
								throw new ContratacionException("No se pudo actualizar la documentación del titular ["+se.getMessage()+"]");
							}

						}
					} catch (RemoteException re) {
						if (re.getCause() instanceof AS400Exception) {
							AS400Exception as400e =(AS400Exception)re.getCause();										
							Utilerias.despliegaMensajeConsola(as400e.getMessage());
							throw new ContratacionException("ERROR AL REGISTRAR LA RELACION EN LA OPERADORA ["+as400e.getMessage()+"]");
						}else{
							re.printStackTrace();
							throw new ContratacionException("ERROR AL REGISTRAR LA RELACION EN LA OPERADORA ["+re.getMessage()+"]");
						}
					}catch(AS400Exception as400e){
						Utilerias.despliegaMensajeConsola(as400e.getMessage());
						throw new ContratacionException("ERROR AL REGISTRAR LA RELACION EN LA OPERADORA ["+as400e.getMessage()+"]");
					}catch (SeguridadException se){
						throw new ContratacionException("ERROR AL REGISTRAR LA RELACION EN LA OPERADORA ["+se.getMessage()+"]");
					}
				} else {
					throw new ContratacionException("ERROR AL REGISTRAR EL CONTRATO EN LA OPERADORA, FALTA ESPECIFICAR DATOS DEL CLIENTE (PROMOTOR)");
				}				
			}// Operadora
			// Closes the insert statement once the brokerage step is done. The finally block
			// closes it again, which has no effect on a statement that is already closed.
			if (_Stmt != null){
				_Stmt.close();
			}

			// Runs for every role and company once all writes have succeeded.
			serviciosSeguridadBean.marcaRelacionesEnListaNegra(relacion,_conn);	
			//- Registro del NIP para el cotitular
			if(FolioIden!=null && "COT".equals(relacion.getIdRol().trim())){
				registraNipSession.registraNip(usuario,relacion.getIdPersona(),FolioIden);			
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw new ContratacionException("No se pudo registrar la relación con la cuenta ["+sqle.getMessage()+"]");
		} catch (RemoteException re) {
			throw new ContratacionException("No se pudo registrar la relación con la cuenta ["+re.getMessage()+"]");
		}finally{
			try {
				if(_Stmt != null){
				  _Stmt.close();
				}
			} catch (SQLException sqle) {
				sqle.printStackTrace();	
			}
			// Closes the connection only when this method opened it, so a connection owned by the
			// caller stays usable after an error.
			if(!bHayConexion){
				OracleConnection.getUniqueInstance().closeConnection(_conn);	
			}
		}

	}
	/**
	 * Busca el régimen establecido para un contrato
	 * @param con
	 * @param relacion
	 * @return
	 * @throws SQLException
	 */
	private String obtieneRegimenParaContrato( Connection con, RelacionCuentaPersona relacion) throws SQLException{
		// Returns an empty string when the account has no row and null when the regime column is
		// NULL. Only the first row is read.
		String regimen = "";
		String consulta = "SELECT regimen FROM bup_cuenta_contrato WHERE no_cuenta = ?";
		PreparedStatement ps = con.prepareStatement(consulta);
		ps.setString(1,relacion.getCuenta().getNoCuenta());
		ResultSet rs = ps.executeQuery();
		if(rs.next()){
			regimen = rs.getString(1);
		}
		rs.close();
		ps.close();
		return regimen;
	}
	/**
	 * Obtiene un consecutivo para un nuevo rol de relación de la persona
	 * @param relacion
	 * @param sistemaOrigen
	 * @return
	 * @throws SQLException
	 */ 
	private int obtenConsecutivoParaNuevoRol(Connection conn, RelacionCuentaPersona relacion, Persona persona, String sistemaOrigen) throws SQLException{
		// Returns one more than the highest consecutive stored for this account and role in the
		// OPE origin rows, or 1 when there are none. The number is read after OPE and the role,
		// for example OPECOT3 gives 3 and the result is 4.
		int consecutivo = 0;
		StringBuffer sb = new StringBuffer("SELECT MAX(relacion_titular) FROM bup_persona_origen ");
		sb.append("WHERE llave_origen = ? AND rol_origen = ? AND SISTEMA_ORIGEN = 'OPE'");
		// Runs on the caller's connection, so origin rows written earlier on that connection are
		// part of the maximum.
		PreparedStatement ps = conn.prepareStatement(sb.toString());
		ps.setString(1,relacion.getCuenta().getNoCuenta());
		ps.setString(2,relacion.getIdRol());
		ResultSet rs = ps.executeQuery();
		if(rs.next()){
			String consTemp = rs.getString(1);
			// A value of 5 characters or fewer counts as absent. Any other value has its suffix
			// after "OPE" and the role parsed as an integer, and a non-numeric suffix throws
			// NumberFormatException.
			if(consTemp != null && consTemp.trim().length() > 5){
				String num = consTemp.substring(3 + relacion.getIdRol().length());
				consecutivo = Integer.parseInt(num);
			}
		}
		rs.close();
		ps.close();
		consecutivo++;
		return consecutivo;
	}
	/**
	 * Obtiene el consecutivo que ya exista para la persona.
	 * @param relacion
	 * @param sistemaOrigen
	 * @return
	 * @throws SQLException
	 */
	private int obtieneConsecutivo(Connection conn, RelacionCuentaPersona relacion, String sistemaOrigen) throws SQLException{
		// Returns the consecutive already stored for this person, account, role and origin system,
		// or 0 when there is no row, the value has 5 characters or fewer, or its suffix is not
		// numeric. The suffix is read from position 6, for example "OPEFIR12" gives 12.
		int consecutivo = 0;
		StringBuffer sb = new StringBuffer("SELECT relacion_titular FROM bup_persona_origen ");
		sb.append("WHERE llave_origen = ? AND rol_origen = ? AND id_persona = ? AND sistema_origen = ? ");
		PreparedStatement ps = conn.prepareStatement(sb.toString());
		ps.setString(1,relacion.getCuenta().getNoCuenta());
		ps.setString(2,relacion.getIdRol());
		ps.setInt(3,relacion.getIdPersona());
		ps.setString(4,sistemaOrigen);
		ResultSet rs = ps.executeQuery();
		if(rs.next()){
			String consTemp = rs.getString(1);
			if(consTemp != null && consTemp.trim().length() > 5){
				String num = consTemp.substring(6);
				try{
					consecutivo = Integer.parseInt(num);
				}catch(NumberFormatException nfe){
					consecutivo = 0;
				}
			}
		}
		rs.close();
		ps.close();
		return consecutivo;
	}
	/**
	 * Modifica el porcentaje de participación de la relación para cada una de las cuentas.
	 * @param relacionesModificadas
	 * @param usuario
	 * @throws ContratacionException
	 */
	public void modificaRelacionCuentaPersona(ArrayList relacionesModificadas, Usuario usuario) throws ContratacionException{
	  // Validates the whole list before writing anything. Each share must be 0 or more, and the
	  // sum of all listed shares, whatever their account or role, must not exceed 100. Shares of
	  // 40 and 70 give 110, and the list is rejected with no row updated.
	  Persona persona = null;
	  int sumaParticipacion = 0;  
	  for(Iterator it = relacionesModificadas.iterator(); it.hasNext(); ){
		RelacionCuentaPersona relacion = (RelacionCuentaPersona)it.next();
	    if(relacion.getParticipacion() < 0){
	    	throw new ContratacionException("EL PORCENTAJE DE PARTICIPACIÓN PARA LA RELACIÓN DEBE SER MAYOR A CERO, FAVOR DE VERIFICAR.");
	    }
	    sumaParticipacion += relacion.getParticipacion();
	  }
	  if(sumaParticipacion > 100){
	  	throw new ContratacionException("LA SUMA DE LAS PARTICIPACIONES DEBE SER MENOR O IGUAL A 100");
	  }
	  // The connection is opened after validation and closed in finally, whatever the outcome.
	  Connection _conn = OracleConnection.getUniqueInstance().getConnection();
	  try {
	  	for(Iterator it = relacionesModificadas.iterator(); it.hasNext(); ){
	  	  RelacionCuentaPersona relacion = (RelacionCuentaPersona)it.next();
		  // The row is updated before the person is loaded. If the lookup or the bank call then
		  // fails, rows already updated for this and earlier entries stay as written on the
		  // connection.
		  actualizaRelacion(_conn, relacion, usuario);
		  persona = busquedaPersonaBean.buscaPersonaPorId(usuario, relacion.getIdPersona());
		  // Only TIT, COT and FIR are pushed to the bank as holder updates, keyed by the person's
		  // rimNo. Other roles change only the relation row.
		  if(relacion.getIdRol().trim().equals("TIT") ||
		     relacion.getIdRol().trim().equals("COT") ||
			 relacion.getIdRol().trim().equals("FIR")){
		     // Relacion de la persona en el phoenix
		     RegisterHolderDto reg = new RegisterHolderDto();
		     reg.setAcctNo(relacion.getCuenta().getNoCuenta());
		     reg.setEffectiveDt(Calendar.getInstance().getTime());
		     reg.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
		     reg.setPorcentajeIsr(new Integer(relacion.getParticipacion()));
		     reg.setRimNo(new Integer(persona.getRimNo()));
		     reg.setTipoFirma(relacion.getTipoFirma());
		     conectorBanco.actualizaTitular(reg);
		  }
		  
		}
	  }catch(SQLException sqle){
	    sqle.printStackTrace();
	    throw new ContratacionException("NO SE PUDO ACTUALIZAR LA RELACION DE LA CUENTA");
	  }catch (RemoteException re){
	    throw new ContratacionException("NO SE PUDO OBTENER LA PERSONA "+re.getMessage());
	  }finally{
		OracleConnection.getUniqueInstance().closeConnection(_conn);
      }
	}
	/**
	 * Modifica el porcentaje de participación de la relación para cada una de las cuentas.
	 * @param relacionesModificadas
	 * @param usuario
	 * @throws ContratacionException
	 */
	public void modificaProcentajesRelacionPersona(ArrayList relacionesModificadas, Usuario usuario,ClienteOperadora clienteOper) throws ContratacionException{
	  // Uses the same list validation as modificaRelacionCuentaPersona: no negative share and a
	  // total of at most 100. Brokerage records are updated instead of bank records.
	  Persona persona = null;
	  int sumaParticipacion = 0;  
	  for(Iterator it = relacionesModificadas.iterator(); it.hasNext(); ){
		RelacionCuentaPersona relacion = (RelacionCuentaPersona)it.next();
	    if(relacion.getParticipacion() < 0){
	    	throw new ContratacionException("EL PORCENTAJE DE PARTICIPACIÓN PARA LA RELACIÓN DEBE SER MAYOR A CERO, FAVOR DE VERIFICAR.");
	    }
	    sumaParticipacion += relacion.getParticipacion();
	  }
	  if(sumaParticipacion > 100){
	  	throw new ContratacionException("LA SUMA DE LAS PARTICIPACIONES DEBE SER MENOR O IGUAL A 100");
	  }
	  Connection _conn = OracleConnection.getUniqueInstance().getConnection();
	  try {
	  	for(Iterator it = relacionesModificadas.iterator(); it.hasNext(); ){
	  	  RelacionCuentaPersona relacion = (RelacionCuentaPersona)it.next();
		  actualizaRelacion(_conn, relacion, usuario);
		  // The consecutive is read from the person's OPE origin row, and it identifies the
		  // brokerage record that actualizaRelacionOperadora updates.
		  int consecutivo = obtieneConsecutivo(_conn, relacion,"OPE");
		  persona = busquedaPersonaBean.buscaPersonaPorId(usuario, relacion.getIdPersona());
		  // Only COT, FIR and BEN exist in the brokerage, so other roles change only the relation
		  // row.
		  if(relacion.getIdRol().trim().equals("COT") || relacion.getIdRol().trim().equals("FIR") || relacion.getIdRol().trim().equals("BEN")){
	        //- Actualizamos los datos en la operadora
			actualizaRelacionOperadora(relacion, clienteOper, persona, consecutivo, usuario);
		  }
		  
		}
	  }catch(SQLException sqle){
	    sqle.printStackTrace();
	    throw new ContratacionException("NO SE PUDO ACTUALIZAR EL PORCENTAJE PARA LA RELACION DE LA CUENTA");
	  }catch (RemoteException re){
	    throw new ContratacionException("NO SE PUDO OBTENER LA PERSONA AL ACTUALIZAR EL PORCENTAJE DE LA RELACION ["+re.getMessage()+"]");
	  }catch(SeguridadException se){
	  	throw new ContratacionException("ERROR AL ACTUALIZAR LA RELACION EN LA OPERADORA ["+se.getMessage()+"]");	
	  }finally{
		OracleConnection.getUniqueInstance().closeConnection(_conn);
      }
	}
	
	/**
	 * Actualizamos el porcentaje de la relación entre la persona y la cuenta en la operadora
	 * @param relacionPersona
	 * @param clienteOpe
	 * @param persona
	 * @param consecutivo
	 * @param usuario
	 * @throws ContratacionException
	 * @throws SeguridadException
	 */
	public void actualizaRelacionOperadora(RelacionCuentaPersona relacionPersona, ClienteOperadora clienteOpe, Persona persona, int consecutivo, Usuario usuario) throws ContratacionException, SeguridadException{
	  // Only a PersonaFisica can be updated in the brokerage. Register type 3 is used for BEN, 2
	  // for FIR and 1 for every other role.
	  if (persona instanceof PersonaFisica) {
	      // The same cosigner update carries every role, and the register type selects the record
	      // kind. The juridical fields are sent blank, and firstName and lastName take the given
	      // name and the paternal surname.
	      try {
	      	int tipoRegistro = 1;
	      	if(relacionPersona.getIdRol().equals("BEN"))
	      		tipoRegistro = 3;
	      	else if(relacionPersona.getIdRol().equals("FIR"))
	      		tipoRegistro = 2;
					PersonaFisica per = (PersonaFisica)persona;
					String[] rfcSegmentado = segmentaRFC(persona.getRfc());                 
					RegisterCosignersDto cotitular = new RegisterCosignersDto();
					cotitular.setBeneficiaryName(per.getNombre() != null ? per.getNombre() : "");
					cotitular.setBenefitPercent(new Integer(relacionPersona.getParticipacion()));
					// The contract number loses its last character before it is parsed, just as it
					// does at registration.
					cotitular.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0,clienteOpe.getNoContrato().length()-1)));
					cotitular.setConsecutive(new Integer(consecutivo));
					cotitular.setConstitutiveDate(new Integer(0));
					cotitular.setFirstName(per.getNombre() != null ? per.getNombre() : "");
					cotitular.setFullName((per.getNombre() != null ? per.getNombre() : "")+" "+(per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
					cotitular.setJuridicalInformationOne("");
					cotitular.setJuridicalInformationTwo("");
					cotitular.setLastName(per.getPaterno() != null ? per.getPaterno() : "");
					cotitular.setName((per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
					cotitular.setPowerOfAttorneyDate(new Integer(0));
					cotitular.setRegisterDateConstitutive(new Integer(0));
					cotitular.setRegisterType(new Integer(tipoRegistro));
					cotitular.setRfcInitials(rfcSegmentado[0]);
					cotitular.setRfcDate(new Integer(rfcSegmentado[1]));
					cotitular.setRfcKey(rfcSegmentado[2]);
					cotitular.setRfcPreInitials("");
					cotitular.setRegisterPowerOfAttorneyDate(new Integer(0));
					cotitular.setSignType(relacionPersona.getTipoFirma()!= null ? relacionPersona.getTipoFirma(): "");
					log.debug("Establecio valores");
						conectorOperadora.OPEF_ActualizaInformacionCotitulares(usuario.getTicket(), cotitular);
		      } catch (RemoteException re){
					if (re.getCause() instanceof AS400Exception) {
						AS400Exception as400e =(AS400Exception)re.getCause();										
						Utilerias.despliegaMensajeConsola(as400e.getMessage());
					}else{
						re.printStackTrace();
						throw new ContratacionException("ERROR AL MODIFICAR EL PORCENTAJE PARA LA RELACION EN LA OPERADORA ["+re.getMessage()+"]");						
					}
		      } catch(AS400Exception as400e){
		      	Utilerias.despliegaMensajeConsola(as400e.getMessage());
		      }
	  }else{
	  	throw new ContratacionException("PARA PODER REALIZAR LA MODIFICACION ES NECESARIO QUE LA PERSONA DE LA RELACION SEA FISICA.");
	  }		
	}

	/**
	 * Updates participation, signature type, user and date of the row for this exact person,
	 * account and role, on the caller's connection. An update that matches no row raises no error.
	 */
	private void actualizaRelacion(Connection _conn, RelacionCuentaPersona relacion, Usuario usuario) throws SQLException{
	  StringBuffer query = new StringBuffer("update bup_persona_cuenta_rol");
	  query.append(" set participacion = ?,");
	  query.append(" tipo_firma = ?,");
	  query.append(" usuario_ult_mod = ?,");
	  query.append(" fecha_ult_mod = sysdate");
	  query.append(" where id_persona = ?");
	  query.append(" and no_cuenta = ?");
	  query.append(" and id_rol = ?");
	  PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
	  _Stmt.setString(1, ""+relacion.getParticipacion());
	  _Stmt.setString(2, relacion.getTipoFirma());
	  _Stmt.setString(3, usuario.getIdUsuario());
	  _Stmt.setInt(4, relacion.getIdPersona());
	  _Stmt.setString(5, relacion.getCuenta().getNoCuenta().trim());
	  _Stmt.setString(6,relacion.getIdRol().trim());
	  _Stmt.executeUpdate();
	  _Stmt.close();	
	}
	
	/**
	 * Elimina la relación entre la persona y la cuenta
	 * @param relacion
	 * @param usuario
	 * @param empresa
	 * @param clienteOper
	 * @throws ContratacionException
	 */
	public void eliminaRelacionCuentaPersona(RelacionCuentaPersona relacion, Usuario usuario, String empresa, ClienteOperadora clienteOper) throws ContratacionException{
      // Runs in this order: load the person; stop if one of the person's addresses is the
      // account's notification address; read the consecutive; delete the relation row; delete the
      // origin row; remove the external record; unmark the blacklist.
      Persona persona = null;
      PersonaOrigen personaOrigen = new PersonaOrigen();
      Connection _conn = OracleConnection.getUniqueInstance().getConnection();
      try{
      	persona = busquedaPersonaBean.buscaPersonaPorId(usuario, relacion.getIdPersona());
      	
      	// Verificamos que no se elimine un cotitular que tenga la dirección de la cuenta
      	HashMap direcciones = (HashMap)consultaDirecciones.obtenDirecciones(usuario, persona, 1);
      	int idDireccion = consultaDirecciones.obtenIdDireccionParaCuenta(relacion.getCuenta().getNoCuenta());
      	if(direcciones.containsKey(new Integer(idDireccion))){
      		//- La persona debe cambiar la dirección de la cuenta antes de poder borrarlo
      		OracleConnection.getUniqueInstance().closeConnection(_conn);
      		throw new ContratacionException("NO ES POSIBLE ELIMINAR EL COTITULAR DEBIDO A QUE UNA DE LAS DIRECCIONES REGISTRADAS PARA ÉSTE, ES LA REFERENCIA DE NOTIFICACIONES EN LA CUENTA. PARA PODER ELIMINARLO DEBE CAMBIAR LA DIRECCIÓN EN LA CUENTA.");
      	}
      	
      	//- Obtenemos el consecutivo que se le dio a la relación
      	int consecutivo = obtieneConsecutivo(_conn, relacion, "OPE");
      	//- Eliminamos la relación entre la persona y la cuenta
      	eliminaRelacion(_conn, relacion, usuario);
      	//- Eliminamos el origen de la relación
      	personaOrigen.setIdPersona(relacion.getIdPersona());
      	personaOrigen.setRolOrigen(relacion.getIdRol());
      	// For "OPE" the origin row is identified by system, account key and a rebuilt reference,
      	// for example "OPEBEN3". For "PHO" only system and account reference are set, and the key
      	// is not. Any other empresa value sets neither.
      	if(empresa.equalsIgnoreCase("OPE")){
      		personaOrigen.setSistemaOrigen("OPE");
      		personaOrigen.setLlaveOrigen(relacion.getCuenta().getNoCuenta());
      		personaOrigen.setRelacionTitular("OPE"+relacion.getIdRol()+consecutivo);
      	}else if (empresa.equalsIgnoreCase("PHO")){
      		personaOrigen.setSistemaOrigen("PHO");
      		personaOrigen.setRelacionTitular(relacion.getCuenta().getNoCuenta());
      	}
      	//- Eliminamos el registro de bup_persona_origen para la persona
      	personaOrigen = registroPersonaBean.eliminaPersonaOrigen(personaOrigen, _conn);
        // The brokerage record is removed only for OPE with roles BEN, COT or FIR and a non-null
        // brokerage client. AS400 failures are printed and ignored, so the BUP rows stay deleted.
        if(empresa.equalsIgnoreCase("OPE") && (relacion.getIdRol().equals("BEN") || relacion.getIdRol().equals("COT") || relacion.getIdRol().equals("FIR"))){
          try{
          	//- Eliminamos la información del cotitular en la operadora
          	if(clienteOper != null)
          		eliminaRelacionOperadora(relacion,consecutivo,clienteOper,usuario);
	      } catch (RemoteException re){
	        if (re.getCause() instanceof AS400Exception) {
	          AS400Exception as400e =(AS400Exception)re.getCause();										
	          Utilerias.despliegaMensajeConsola(as400e.getMessage());
	        }else{
	          throw new ContratacionException("ERROR AL ELIMINAR LA RELACION EN LA OPERADORA ["+re.getMessage()+"]");
	        }
	      }catch(AS400Exception as400e) {             		
	        Utilerias.despliegaMensajeConsola(as400e.getMessage());
	      }catch (SeguridadException se){
	      	throw new ContratacionException("ERROR AL ELIMINAR LA RELACION EN LA OPERADORA ["+se.getMessage()+"]");
	      }
          }
          if(empresa.equalsIgnoreCase("PHO")){
        	  // COT and FIR are removed as bank holders by rimNo. Every
        	  // other role is removed as a beneficiary, using the origin key as its id.
        	  if(!"COT".equalsIgnoreCase(relacion.getIdRol().trim()) && !"FIR".equalsIgnoreCase(relacion.getIdRol().trim())){
	        	  //- Eliminamos el beneficiario de la tabla de la familia Phoenix
	        	  conectorBanco.borraBeneficiario(relacion.getCuenta().getNoCuenta(), new Integer(personaOrigen.getLlaveOrigen()));
        	  }else{
        		  RegisterHolderDto reg = new RegisterHolderDto();
        		  reg.setAcctNo(relacion.getCuenta().getNoCuenta());
        		  reg.setEffectiveDt(Calendar.getInstance().getTime());
        		  reg.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
        		  reg.setPorcentajeIsr(new Integer(relacion.getParticipacion()));
        		  reg.setRimNo(new Integer(persona.getRimNo()));
        		  reg.setTipoFirma(relacion.getTipoFirma());
        		  conectorBanco.eliminaTitular(reg);        		  
        	  }
          }
          // Runs for every role and empresa value once the external removal has not thrown.
          serviciosSeguridadBean.eliminaRelacionEnListaNegra(relacion,_conn);
      }catch(SQLException sqle){
        sqle.printStackTrace();
        throw new ContratacionException("NO SE PUDO ELIMINAR LA RELACION DE LA CUENTA EN LA BUP ["+sqle.getMessage()+"]");
      }catch (RemoteException re){
      	throw new ContratacionException("NO SE PUDO ELIMINAR LA RELACION DE LA CUENTA ["+re.getMessage()+"]");
      }finally{
        OracleConnection.getUniqueInstance().closeConnection(_conn);		
      }	
	}

	/**
	 * Elimina la relación entre la persona y la cuenta en la operadora
	 * @param relacion
	 * @param consecutivo
	 * @param clienteOper
	 * @param usuario
	 * @throws RemoteException
	 * @throws SeguridadException
	 * @throws AS400Exception
	 */
	private void eliminaRelacionOperadora(RelacionCuentaPersona relacion,int consecutivo, ClienteOperadora clienteOper, Usuario usuario) throws RemoteException, SeguridadException, AS400Exception{
	    // Deletes the main record first. The type is 1 for COT, 3 for BEN and 2 for FIR, and any
	    // other role leaves it unset.
	    DeleteCosignerDto delete = new DeleteCosignerDto();
		delete.setCbAccountNo(new Integer(clienteOper.getNoContrato().substring(0,clienteOper.getNoContrato().length()-1)));
		delete.setConsecutive(new Integer(consecutivo));
		//- Eliminamos el cotitular/firmante/beneficiario de la relación
		if(relacion.getIdRol().equals("COT"))
			delete.setType(new Integer(1));
		else if(relacion.getIdRol().equals("BEN"))
			delete.setType(new Integer(3));
		else if(relacion.getIdRol().equals("FIR"))
			delete.setType(new Integer(2));
	  	conectorOperadora.OPEF_BorraCotitular(usuario.getTicket(), delete);

	  	//- Si es tipo de registro cotitular o tipo registro firmante
	  	//- eliminamos la información juridica de la personas
	    if(relacion.getIdRol().equals("COT") || relacion.getIdRol().equals("FIR")){
	    	// For COT and FIR, the same delete call with type 4 removes the juridical information,
	    	// then the documentation is removed with person code 2 for COT and 4 for FIR.
	    	delete.setType(new Integer(4));
	    	conectorOperadora.OPEF_BorraCotitular(usuario.getTicket(), delete);
            
	    	//- Eliminamos la documentación del cotitular para poder eliminarlo.
	    	DeleteCosignerDocumentationDto deleteDoc = new DeleteCosignerDocumentationDto();
	    	deleteDoc.setCbAccountNo(new Integer(clienteOper.getNoContrato().substring(0,clienteOper.getNoContrato().length()-1)));
	    	deleteDoc.setConsecutive(new Integer(consecutivo));
	    	if(relacion.getIdRol().equals("COT"))
	    		deleteDoc.setPersonCve(new Integer(2));//- Cotitular
	    	else
	    		deleteDoc.setPersonCve(new Integer(4));//- Firmante
	    	conectorOperadora.OPEF_BorraDocumentacionCotitular(usuario.getTicket(), deleteDoc);			
	    }
	
	}
	
	
	
	/**
	 * Separa el RFC completo en sus Iniciales, Fecha y Homoclave
	 * @param rfc
	 * @return
	 */
	private String[] segmentaRFC(String rfc){
		// An RFC longer than 10 characters splits into three parts: for example, "ABCD850101XY1"
		// gives "ABCD", "850101" and "XY1". An RFC of 5 to 10 characters fills only the initials.
		// A null RFC, or one of 4 characters or fewer, keeps the defaults "", "0" and "".
		String[] rfcSegmentado = {"", "0", ""}; 
		if(rfc != null){
			 if(rfc.length() > 4)
			 	rfcSegmentado[0] = rfc.substring(0, 4);
			 if(rfc.length() > 10){
				rfcSegmentado[1] = rfc.substring(4, 10);
				rfcSegmentado[2] = rfc.substring(10);
			 }
		}
		return rfcSegmentado;
	}
	
	/**
	 * Elimina la relación entre la persona y la cuenta en la BUP
	 * @param _conn
	 * @param relacion
	 * @param usuario
	 * @throws SQLException
	 */
	private void eliminaRelacion(Connection _conn, RelacionCuentaPersona relacion, Usuario usuario) throws SQLException{
	  // Deletes the row for this exact person, account and role on the caller's connection. A
	  // delete that matches no row raises no error.
	  StringBuffer query = new StringBuffer("DELETE FROM bup_persona_cuenta_rol");
	  query.append(" WHERE id_persona = ?");
	  query.append(" AND no_cuenta = ?");
	  query.append(" AND id_rol = ?");	
	  PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
	  _Stmt.setInt(1, relacion.getIdPersona());
	  _Stmt.setString(2, relacion.getCuenta().getNoCuenta().trim());
	  _Stmt.setString(3,relacion.getIdRol().trim());
	  _Stmt.executeUpdate();
	  _Stmt.close();
	}

	/**
	 * Obtiene el consecutivo de la persona empleada por la Operadora
	 * @param relacion
	 * @param sistemaOrigen
	 * @return
	 * @throws ContratacionException
	 */
	public Integer obtieneConsecutivoRelacion(RelacionCuentaPersona relacion, String sistemaOrigen) throws ContratacionException{
	  // Opens its own connection and parses the suffix from position 6, as obtieneConsecutivo
	  // does. It returns 0 when there is no row, when the value has 5 characters or fewer, or when
	  // the suffix is not numeric. The statement, the result set and the connection are all closed
	  // in finally.
	  Integer consecutivo = new Integer(0);
	  Connection con = OracleConnection.getUniqueInstance().getConnection();
	  PreparedStatement ps = null;
	  ResultSet rs = null;
	  StringBuffer consultaConsecutivo = new StringBuffer( "SELECT relacion_titular FROM bup_persona_origen ");
	  consultaConsecutivo.append("WHERE id_persona = ? AND llave_origen = ? AND rol_origen = ? AND sistema_origen = ? ");
	  try{
		ps = con.prepareStatement(consultaConsecutivo.toString());
		ps.setInt(1, relacion.getIdPersona());
		ps.setString(2, relacion.getCuenta().getNoCuenta());
		ps.setString(3, relacion.getIdRol());
		ps.setString(4,sistemaOrigen);
		rs = ps.executeQuery();
		if(rs.next()){
			String consTemp = rs.getString(1);
			if(consTemp != null && consTemp.trim().length() > 5){
				String num = consTemp.substring(6);
				try{
					consecutivo = new Integer(num);
				}catch(NumberFormatException e){
					//- Si no es numérico se conserva el consecutivo en cero
				}
			}
		}
	  }catch(SQLException sqle){
		throw new ContratacionException("ERRO AL OBTENER EL CONSECUTIVO PARA LA RELACION ["+sqle.getMessage()+"]");	  
	  }finally{
		try{
			if(rs != null)
				rs.close();
			if(ps != null)
				ps.close();
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}
		if(con != null)
		 OracleConnection.getUniqueInstance().closeConnection(con);	    	
	  }
	  return consecutivo;
	}
	
	/**
	 * Actualiza la información de las relaciones entre la persona y la cuenta
	 * @param relacionPersona
	 * @param usuario
	 * @throws ContratacionException
	 */
	public void modificaInformacionRelacionPersona(RelacionCuentaPersona relacionPersona, Usuario usuario,ClienteOperadora clienteOpe) throws ContratacionException{
		// Updates one relation. The available share is 100 minus the shares of the other people in
		// the same role. With others at 30 and 20, up to 50 is allowed, and 60 is rejected before
		// any write.
		Connection con = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement pstmnt = null;
		Persona persona = null;
		int consecutivo = 0;
		try{
			//- Actualizamos el porcentaje de participación de la relación
			//- Obtenemos la suma de las participaciones sin considerar a la relación actual
			ArrayList relaciones = consultaRelacionesCuenta.obtenRelacionesCuentaParaRol(relacionPersona.getCuenta(), relacionPersona.getIdRol().trim(),con);
			int participacion = 0;
			for(Iterator it = relaciones.iterator(); it.hasNext(); ){
				RelacionCuentaPersona relacionTemp = (RelacionCuentaPersona)it.next();
				if(relacionTemp.getIdPersona() != relacionPersona.getIdPersona()){
					participacion += relacionTemp.getParticipacion();
				}
			}	
			//- El porcentaje disponible a asignar es 100 - (suma de participaciones existentes)
			int participacionDisponible = 100 - participacion;
			if(participacionDisponible < relacionPersona.getParticipacion()){
				throw new ContratacionException("EL PORCENTAJE DISPONIBLE PARA ASIGNAR DEBE SER MENOR O IGUAL A "+participacionDisponible+", VERIFIQUE POR FAVOR.");
			}
			actualizaRelacion(con,relacionPersona,usuario);
			consecutivo = obtieneConsecutivo(con, relacionPersona,"OPE");
		}catch(RemoteException re){
			throw new ContratacionException("ERROR AL OBTENER LAS RELACIONES PARA EL CONTRATO ["+re.getMessage()+"]");	
		}catch(SQLException sqle){
			throw new ContratacionException("ERROR AL ACTUALIZAR LA RELACION PARA EL CONTRATO ["+sqle.getMessage()+"]");	
		}finally{
			// The connection is closed before any brokerage call, so the BUP row is already
			// updated if the brokerage step fails.
			OracleConnection.getUniqueInstance().closeConnection(con);
		}
		// Only COT, FIR and BEN are sent to the brokerage. Here the role is compared
		// case-sensitively without trimming.
		if(relacionPersona.getIdRol().equals("COT") || relacionPersona.getIdRol().equals("FIR") || relacionPersona.getIdRol().equals("BEN")){			
			try{
				persona = busquedaPersonaBean.buscaPersonaPorId(usuario, relacionPersona.getIdPersona());				
			}catch (RemoteException re){
				throw new ContratacionException("NO SE PUDO OBTENER LA PERSONA ["+relacionPersona.getIdPersona()+"]"+re.getMessage());
			}
			
		  if (persona instanceof PersonaFisica) {
		      try {
		      	// Register type 1 is used for COT, 2 for FIR and 3 for BEN, and it selects the
		      	// kind of record that the cosigner update changes.
		      	int tipoRegistro = 0;
		      	if(relacionPersona.getIdRol().equals("COT")){
		      		tipoRegistro = 1;
		      	}else if(relacionPersona.getIdRol().equals("FIR")){
		      		tipoRegistro = 2;
		      	}else if(relacionPersona.getIdRol().equals("BEN")){
			      	tipoRegistro = 3;		      		
		      	}
				PersonaFisica per = (PersonaFisica)persona;
				String[] rfcSegmentado = segmentaRFC(persona.getRfc());                 
				RegisterCosignersDto cotitular = new RegisterCosignersDto();
				cotitular.setBeneficiaryName(per.getNombre() != null ? per.getNombre() : "");
				cotitular.setBenefitPercent(new Integer(relacionPersona.getParticipacion()));
				cotitular.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0,clienteOpe.getNoContrato().length()-1)));
				cotitular.setConsecutive(new Integer(consecutivo));
				cotitular.setConstitutiveDate(new Integer(0));
				cotitular.setFirstName(per.getPaterno() != null ? per.getPaterno() : "");
				cotitular.setFullName((per.getNombre() != null ? per.getNombre() : "")+" "+(per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
				// The juridical strings are built now but sent blank in the first update. The
				// second update, for COT and FIR only, carries them.
				StringBuffer informacionJuridicaUno = new StringBuffer();
				informacionJuridicaUno.append(Utilerias.completaCadena(relacionPersona.getNoActaNacimiento(), 14, ' ', 0));
				informacionJuridicaUno.append(relacionPersona.getStatusActaNacimientoOperadora());
				informacionJuridicaUno.append(Utilerias.completaCadena(relacionPersona.getNoDocumentoOficial(), 14, ' ', 0));
				informacionJuridicaUno.append(relacionPersona.getStatusDocumentoOficialOperadora());
				informacionJuridicaUno.append(Utilerias.completaCadena(relacionPersona.getNoPasaporte(), 14, ' ', 0));
				informacionJuridicaUno.append(relacionPersona.getStatusPasaporteOperadora());
				cotitular.setJuridicalInformationOne("");
				StringBuffer informacionJuridicaDos = new StringBuffer();
				informacionJuridicaDos.append(Utilerias.completaCadena(relacionPersona.getNoCartilla(), 14, ' ', 0));
				informacionJuridicaDos.append(relacionPersona.getStatusCartillaOperadora());
				informacionJuridicaDos.append(Utilerias.completaCadena(relacionPersona.getNoFormaMigratoria(), 14, ' ', 0));
				informacionJuridicaDos.append(relacionPersona.getStatusFormaMigratoriaOperadora());
				informacionJuridicaDos.append(Utilerias.completaCadena(relacionPersona.getPais(), 14, ' ', 0));
				informacionJuridicaDos.append(relacionPersona.getStatusPaisOperadora());
				cotitular.setJuridicalInformationTwo("");
				cotitular.setLastName(per.getMaterno() != null ? per.getMaterno() : "");
				cotitular.setName((per.getPaterno() != null ? per.getPaterno() : "")+" "+(per.getMaterno() != null ? per.getMaterno() : ""));
				cotitular.setPowerOfAttorneyDate(new Integer(0));
				cotitular.setRegisterDateConstitutive(new Integer(0));
				cotitular.setRegisterType(new Integer(tipoRegistro));
				cotitular.setRfcInitials(rfcSegmentado[0]);
				cotitular.setRfcDate(new Integer(rfcSegmentado[1]));
				cotitular.setRfcKey(rfcSegmentado[2]);
				cotitular.setRfcPreInitials("");
				cotitular.setRegisterPowerOfAttorneyDate(new Integer(0));
				cotitular.setSignType(relacionPersona.getTipoFirma()!= null ? relacionPersona.getTipoFirma(): "");
				log.debug("Establecio valores");
				conectorOperadora.OPEF_ActualizaInformacionCotitulares(usuario.getTicket(), cotitular);

	          // Valores de documentación
				if(relacionPersona.getIdRol().equals("COT") || relacionPersona.getIdRol().equals("FIR")){
				// Reuses the same DTO with register type 4 for the juridical information. Name,
				// RFC, signature and benefit fields are cleared so that only the juridical fields
				// carry data.
				cotitular.setRegisterType(new Integer(4));
				cotitular.setJuridicalInformationOne(informacionJuridicaUno.toString());
				cotitular.setJuridicalInformationTwo(informacionJuridicaDos.toString());
				cotitular.setFullName("");
				cotitular.setFirstName("");
				cotitular.setName("");
				cotitular.setLastName("");
				cotitular.setRfcDate(new Integer(0));
				cotitular.setRfcInitials("");
				cotitular.setRfcKey("");
				cotitular.setSignType("");
				cotitular.setBeneficiaryName("");
				cotitular.setBenefitPercent(new Integer(0));
		        // Valores de información jurídica de cotitular
		        try{
		          conectorOperadora.OPEF_ActualizaInformacionCotitulares(usuario.getTicket(), cotitular);
		        }catch(RemoteException re){
		          if(re.getCause() instanceof AS400Exception){
		          	AS400Exception as400e =(AS400Exception)re.getCause();										
		          	// An AS400 exception of type 80, whether thrown directly or wrapped, triggers
		          	// creation of the juridical information instead of an update. Every other
		          	// failure of this call is swallowed.
		          	if(as400e.getExceptionType()== 80){
		          		RegisterCosignerJuridicalInformationDto infJuridicaCot = new RegisterCosignerJuridicalInformationDto();
		          		infJuridicaCot.setCbAccountNo(cotitular.getCbAccountNo());
						infJuridicaCot.setConsecutive(cotitular.getConsecutive());
						infJuridicaCot.setJuridicalInformationOne(cotitular.getJuridicalInformationOne());
						infJuridicaCot.setJuridicalInformationTwo(cotitular.getJuridicalInformationTwo());
		          		conectorOperadora.OPEF_AltaCotitularesInformacionJuridica(usuario.getTicket(), infJuridicaCot);
		          	}
		          }
		        }catch(AS400Exception as400e){
		        	if(as400e.getExceptionType()== 80){
		        		RegisterCosignerJuridicalInformationDto infJuridicaCot = new RegisterCosignerJuridicalInformationDto();
		        		infJuridicaCot.setCbAccountNo(cotitular.getCbAccountNo());
						infJuridicaCot.setConsecutive(cotitular.getConsecutive());
						infJuridicaCot.setJuridicalInformationOne(cotitular.getJuridicalInformationOne());
						infJuridicaCot.setJuridicalInformationTwo(cotitular.getJuridicalInformationTwo());
						conectorOperadora.OPEF_AltaCotitularesInformacionJuridica(usuario.getTicket(), infJuridicaCot);							  		
		        	}
		        }
				// Sends the documentation with person code "2" for COT and "4" for FIR. Documents
				// 01 to 05 come from the delivery flags, and the rest are blank.
				DocumentationDto documen = new DocumentationDto();
				documen.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0,clienteOpe.getNoContrato().length()-1)));
				documen.setCosignerSecuence(new Integer(consecutivo));
				if(relacionPersona.getIdRol().equals("COT")){
					documen.setPersonCve("2");	
				}else{
					documen.setPersonCve("4");
				}
				documen.setPromoterNumber(clienteOpe.getPromotor());
				documen.setJuridicalInformation(new Integer(0));
				documen.setCveDocument01(relacionPersona.getEntregaIdenficacionOperadora());
				documen.setCveDocument02(relacionPersona.getEntregaComprobanteNacionalidadOperadora());
				documen.setCveDocument03(relacionPersona.getEntregaRfcOperadora());
				documen.setCveDocument04(relacionPersona.getEntregaContratoFirmadoOperadora());
				documen.setCveDocument05(relacionPersona.getEntregaTarjetaFirmaOperadora());
				documen.setCveDocument06("");
				documen.setCveDocument07("");
				documen.setCveDocument08("");
				documen.setCveDocument09("");
				documen.setCveDocument10("");
				documen.setCveDocument11("");
				documen.setCveDocument12("");
				documen.setCveDocument13("");
				documen.setCveDocument14("");
				documen.setCveDocument15("");
				documen.setCveDocument10("");
		        // Valores de documentación de cotitular
		        try{
		          conectorOperadora.OPEF_ActualizaDocumentacion(usuario.getTicket(), documen);
		        }catch(RemoteException re){
		          if(re.getCause() instanceof AS400Exception){
		          	AS400Exception as400e =(AS400Exception)re.getCause();										
		          	// On type 80 the documentation is created instead, through the cosigner call
		          	// for COT and the signer call for FIR. Other failures of this call are
		          	// swallowed.
		          	if(as400e.getExceptionType()== 80){
		          		if(relacionPersona.getIdRol().equals("COT")){
		          			CosignerDocumentationDto docCotitular = new CosignerDocumentationDto();
		          			docCotitular.setCbAccountNo(documen.getCbAccountNo());
							docCotitular.setNationalityDocument(relacionPersona.getEntregaComprobanteNacionalidadOperadora());
							docCotitular.setPictureId(relacionPersona.getEntregaIdenficacionOperadora());
							docCotitular.setPromoter(clienteOpe.getPromotor());
							docCotitular.setRfc(relacionPersona.getEntregaRfcOperadora());
							docCotitular.setSecuenceCotitle(documen.getCosignerSecuence());
							docCotitular.setSignedCard(relacionPersona.getEntregaTarjetaFirmaOperadora());
							docCotitular.setSignedContract(relacionPersona.getEntregaContratoFirmadoOperadora());
							conectorOperadora.OPEF_DocumentacionCotitular(usuario.getTicket(), docCotitular);
		          		}else if(relacionPersona.getIdRol().equals("FIR")){
							AgentDocumentationDto docFirmante = new AgentDocumentationDto();
							docFirmante.setAuthorizedSignSequence(documen.getCosignerSecuence());	
							docFirmante.setCbAccountNo(documen.getCbAccountNo());
							docFirmante.setFacultyDocument(relacionPersona.getEntregaIdenficacionOperadora());
							docFirmante.setPictureId(relacionPersona.getEntregaIdenficacionOperadora());
							docFirmante.setPromoter(clienteOpe.getPromotor());
							docFirmante.setSignCard(relacionPersona.getEntregaTarjetaFirmaOperadora());
							docFirmante.setSignedContract(relacionPersona.getEntregaContratoFirmadoOperadora());
							conectorOperadora.OPEF_DocumentacionApoderado(usuario.getTicket(), docFirmante);
		          		}
		          	}
		          }
		        }catch(AS400Exception as400e){
		        	if(as400e.getExceptionType()== 80){
		          		if(relacionPersona.getIdRol().equals("COT")){
		          			CosignerDocumentationDto docCotitular = new CosignerDocumentationDto();
		          			docCotitular.setCbAccountNo(documen.getCbAccountNo());
							docCotitular.setNationalityDocument(relacionPersona.getEntregaComprobanteNacionalidadOperadora());
							docCotitular.setPictureId(relacionPersona.getEntregaIdenficacionOperadora());
							docCotitular.setPromoter(clienteOpe.getPromotor());
							docCotitular.setRfc(relacionPersona.getEntregaRfcOperadora());
							docCotitular.setSecuenceCotitle(documen.getCosignerSecuence());
							docCotitular.setSignedCard(relacionPersona.getEntregaTarjetaFirmaOperadora());
							docCotitular.setSignedContract(relacionPersona.getEntregaContratoFirmadoOperadora());
							conectorOperadora.OPEF_DocumentacionCotitular(usuario.getTicket(), docCotitular);
		          		}else if(relacionPersona.getIdRol().equals("FIR")){
							AgentDocumentationDto docFirmante = new AgentDocumentationDto();
							docFirmante.setAuthorizedSignSequence(documen.getCosignerSecuence());	
							docFirmante.setCbAccountNo(documen.getCbAccountNo());
							docFirmante.setFacultyDocument(relacionPersona.getEntregaIdenficacionOperadora());
							docFirmante.setPictureId(relacionPersona.getEntregaIdenficacionOperadora());
							docFirmante.setPromoter(clienteOpe.getPromotor());
							docFirmante.setSignCard(relacionPersona.getEntregaTarjetaFirmaOperadora());
							docFirmante.setSignedContract(relacionPersona.getEntregaContratoFirmadoOperadora());
							conectorOperadora.OPEF_DocumentacionApoderado(usuario.getTicket(), docFirmante);
		          		}  		
		        	}
		        }

			// Runs only for COT and FIR, after their juridical information and documentation have
			// been sent.
			actualizaIndicadorDocumentacion(clienteOpe,usuario);

	      }// Operadora
			}catch(RemoteException re) {
				if (re.getCause() instanceof AS400Exception) {
					AS400Exception as400e =(AS400Exception)re.getCause();										
					Utilerias.despliegaMensajeConsola(as400e.getMessage());
				}else{
					re.printStackTrace();
					throw new ContratacionException("ERROR AL MODIFICAR LA RELACION EN LA OPERADORA ["+re.getMessage()+"]");
				}
		      }catch (SeguridadException se){
		      	se.printStackTrace();
		      	throw new ContratacionException("ERROR AL MODIFICAR LA RELACION EN LA OPERADORA ["+se.getMessage()+"]");
		      }catch(AS400Exception as400e) {             		
		        Utilerias.despliegaMensajeConsola(as400e.getMessage());
		      }
		  }else{
			throw new ContratacionException("PARA PODER REALIZAR LA MODIFICACION ES NECESARIO QUE LA PERSONA DE LA RELACION SEA FISICA.");
		  }			
		 
		}	
	}
	/**
	 * Actualiza el indicador de documentación del titular en la operadora
	 * @param clienteOpe
	 * @param usuario
	 * @throws ContratacionException
	 */
	private void actualizaIndicadorDocumentacion(ClienteOperadora clienteOpe, Usuario usuario) throws ContratacionException{
		// Finds the titular of the contract, tags the documentation with company 6, and asks the
		// brokerage contracting bean to recompute the titular's documentation. A RemoteException
		// is ignored, so the caller never fails here.
		DocumentacionPersona docPersona = new DocumentacionPersona();
		try{
		// Actualizamos la situación de documentación
		Persona persona = consultaRelacionesCuenta.obtenTitularCuenta(usuario, clienteOpe.getNoContrato(), null);
		docPersona.setIdPersona(persona.getIdPersona());
		docPersona.setIdEmpresa(6);
		docPersona.setUsuario(usuario.getIdUsuario());
		docPersona.setTipoPersona(persona.getTipoPersona());
		contratacionProductoOperadoraBean.modificaDocumentacionTitular(clienteOpe.getNoContrato(), clienteOpe.getPromotor(), persona, docPersona, usuario);
		}catch(RemoteException re){
			//- Se ignora el error al actualizar el indicador
		}		
		
	}


	
	/**
	 * Obtiene el e-mail de una persona
	 * @param persona
	 * @return
	 * @throws ContratacionException
	 */
	private MedioContacto obtenEmailPersona(Persona persona) throws ContratacionException{
		// Returns the first contact medium whose trimmed type is "3". When none exists it returns
		// a new empty MedioContacto rather than null, and callers read its value as possibly null.
		MedioContacto emailPersona = new MedioContacto();
		try{
		ArrayList alMediosContacto = consultaMediosBean.obtenMediosContacto(persona.getIdPersona());
		for (int i = 0; i < alMediosContacto.size(); i++) {
			MedioContacto medioContacto = (MedioContacto) alMediosContacto.get(i);
			if("3".equalsIgnoreCase(medioContacto.getIdTipoMedioContacto().trim())){
				emailPersona = medioContacto;
				break;
				}
			}
		}catch(RemoteException re){
			throw new ContratacionException("Ocurrió un error al obtener el email de la persona ["+re.getMessage()+"]");
		}
		return emailPersona;
	}
	
	/**
	 * Registra un beneficiario a quien transfiere para la cuenta indicada.
	 * @param relacionCuenta
	 * @param personaTit
	 * @param usuario
	 * @throws ContratacionException
	 */
	public void registraBeneficiarioTrans(RelacionCuentaPersona relacionCuenta, int personaTit, Usuario usuario) throws ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException{
	    // Uses the four-argument overload with no brokerage client and no connection, so the
	    // registration opens and closes its own connection and registers no NIP.
	    try {
	      //- Registramos la relacion del beneficiario
	      registraRelacionCuentaPersona(relacionCuenta,usuario,null,null);

	      //- Para cuentas CAM10 con rol BENT generamos el expediente del beneficiario a transferir
	      CuentaContrato cuentaContrato = relacionCuenta.getCuenta();
    	  // Only CAM10 accounts with role BENT create a record in the person's file. A failure
    	  // there is logged and does not undo the relation. The titular is then told by mail.
    	  if(cuentaContrato.getProducto().getIdTipoCuenta().equalsIgnoreCase("CAM10") && relacionCuenta.getIdRol().equalsIgnoreCase("BENT")){
    	  	try {
    	  		String idInstitucion = "GENERAL";
    	  		ExpedientePersona expedientePer = new ExpedientePersona();
    	  		expedientePer.setId_persona(relacionCuenta.getIdPersona());
    	  		expedientePer.setNo_cuenta(relacionCuenta.getCuenta().getNoCuenta());
    	  		expedientePer.setId_rol("BENT");
    	  		expedientePer.setId_documento("CAB");
    	  		expedientePer.setId_tipo_documento("CAASBENT");
    	  		expedientePer.setIncluido(relacionCuenta.getDocumentacionCompleta());
    	  		FiltroCheckList filtroCheck = new FiltroCheckList();
    	  		filtroCheck.setIdEmpresa(cuentaContrato.getProducto().getEmpresa().getIdEmpresa());
    	  		filtroCheck.setIdInstitucion(idInstitucion);
    	  		filtroCheck.setIdRol("BENT");
    	  		filtroCheck.setTipoPersona("PF");
    	  		registroExpediente.registraCompletoExpedientePersona(expedientePer,null,cuentaContrato,filtroCheck,usuario);
    	  	} catch (ContratacionException re) {
    	  		log.error("Generación de Expediente, para la cuenta :"+relacionCuenta.getCuenta().getNoCuenta(), re);
    	  		re.printStackTrace();
    	  	}
    	  	//- Avisamos al titular de la cuenta el registro del beneficiario
    	  	enviaMailCambios(relacionCuenta.getNombre(), personaTit, relacionCuenta.getCuenta().getNoCuenta());
    	  }
	    }catch(RemoteException re){
	      throw new ContratacionException("ERROR AL GENERAR LA RELACIÓN PARA LA CUENTA "+relacionCuenta.getCuenta().getNoCuenta()+" ["+re.getMessage()+"]");
	    }
	}

	
	/**
	 * Envía un mail al titular de la cuenta notificando el registro del beneficiario
	 * @param personaRel
	 * @param personaTit
	 * @param noCuenta
	 */
	private void enviaMailCambios(String personaRel, int personaTit, String noCuenta) throws RemoteException, ContratacionException{
	    // Picks the titular's recipient by type preference "1", then "4", then "3". The first
	    // contact of the first type present wins, so contacts of types 3 and 4 give the type 4
	    // address. An empty or null list fails with a mail error.
	    ArrayList lsMediosContacto = consultaMediosBean.obtenMediosContacto(personaTit);
    	try{	
    	  IxeSendMail mail = new IxeSendMail();
    	  mail.setFrom("remitente@correo.example");
    	  String[] intentos = {"1","4","3"}; //- Tipos de medio de contacto en orden de preferencia
    	  if(lsMediosContacto != null && lsMediosContacto.size() >= 1){
    		for(int i=0; i < intentos.length; i++){
    	      boolean exito = false;
    		  for(int j=0; j < lsMediosContacto.size() && !exito; j++){
    		    MedioContacto mcDto = (MedioContacto)lsMediosContacto.get(j);
    		    if(mcDto.getIdTipoMedioContacto().equals(intentos[i])){
    			  mail.setTo(mcDto.getValor());
    			  exito = true;
    			}
    		  }
    		  
    		  if(exito){
    		    break;
    		  }
    		}      
    		mail.send("Registro de Beneficiario","Se registró a la persona "+personaRel.toString()+" como 'Beneficiario a Quien Transfiere', de su cuenta IXE Cambios "+noCuenta);
    	  }else{
    		throw new IxeMailException("La persona no tiene medios de contacto");
    	  }
    	}catch(IxeMailException sqle){
    	  // The message says the relation was already registered, because this runs only after
    	  // registraRelacionCuentaPersona has succeeded.
    	  throw new ContratacionException("Se registró a la persona, pero hubo un error al mandar el mail al Titular de la cuenta. ["+sqle.getMessage()+"]");
    	}
	}

	/**
	 * Guarda en bup_origen_contrato la sucursal que se registro en phoenix con el contrato
	 * @param idSucursal integer que trae la sucursal con la que fué dada de alta en phoenix
	 * @param idPersona integer que identifica al cotitular
	 * @param noCuenta String que identifica al contrato
	 * @param usuario String que trae quien realizo la transacción
	 */
	private void validaSucursal(Connection _conn, Integer idSucursal, int idPersona, String noCuenta, String usuario) throws ContratacionException{
		// Counts branch rows by person only, whatever the account, and inserts only when there are
		// none. The first account registered for a cotitular therefore fixes the branch. The
		// statements run on the caller's connection.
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
				sql.append("(ID_PERSONA, ID_SUCURSAL, NO_CUENTA, FECHA_ULT_MOD, USUARIO_ULT_MOD) VALUES (?,?,?,sysdate,?)");
				st = _conn.prepareStatement(sql.toString());
				st.setInt(1,idPersona);
				st.setInt(2,idSucursal);
				st.setString(3,noCuenta);
				st.setString(4,usuario);
				st.executeUpdate();				
			}
		}catch(SQLException e){
			throw new ContratacionException("No se pudo insertar la sucursal para la cuenta ["+e.getMessage()+"]");
		}finally{
			try{
				if(st != null){
					st.close();
				}
			}catch(SQLException sqle){
				// A failure while closing the statement also becomes a ContratacionException. That
				// exception replaces any SQL error already being thrown.
				throw new ContratacionException("Error al cerrar la conexión ["+sqle.getMessage()+"]");	
			}
			
		}
	}
}
