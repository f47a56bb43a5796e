/*
 * Opens, assigns, reclassifies, modifies, activates and closes bank accounts, debit cards and
 * credit lines. It does this by calling remote session beans for the bank side and writing the
 * matching bup_* rows through JDBC on OracleConnection connections. ejbCreate and ejbActivate fill
 * every remote-bean field, and ejbPassivate and ejbRemove set them all back to null, so the
 * business methods that use those fields need a created or activated instance. The central path is
 * registraCuentaBanco: it opens or assigns the account through phxConsBean, sends card data to the
 * isp_* procedures on a ConexionSybaseGenericaIST connection, then inserts the contract,
 * executive, holder and card rows in BUP. Methods that take a Connection use the caller's and
 * leave it open; given null, they borrow one and close it themselves. Only reclasificaPuenteSC
 * commits or rolls back, so elsewhere persistence depends on the connection's auto-commit setting
 * or on the caller.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.atm.IndividualLimitsDto;
import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.ClienteBancoPM;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.Reclasificacion;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.AsignaCuentaDto;
import com.lormenia.bean.contratacion.CambiaProductoDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bean.contratacion.InformacionBancoCuenta;
import com.lormenia.bean.contratacion.RegisterHolderDto;
import com.lormenia.bean.credinet.BKCModificaLineaCreditoDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.bean.credinet.BKCVenceAntesLineaCreditoDto;
import com.lormenia.bean.credinet.RegistraCredinetDto;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistraNipSession;
import com.lormenia.contratacion.bup.RegistraNipSessionHome;
import com.lormenia.contratacion.bup.RegistroDireccionPersonaSession;
import com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionHome;
import com.lormenia.contratacion.bup.RegistroExpedienteSession;
import com.lormenia.contratacion.bup.RegistroExpedienteSessionHome;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionHome;
import com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSession;
import com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSessionHome;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSession;
import com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionHome;
import com.lormenia.exception.ExcepcionConexion;
import com.lormenia.minds.conector.ConectorMindsSession;
import com.lormenia.minds.conector.ConectorMindsSessionHome;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession;
import com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionHome;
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
import com.lormenia.ods.conector.phoenix.PHXATM;
import com.lormenia.ods.conector.phoenix.PHXATMHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.sql.ConexionSybaseGenericaIST;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * SessionBean de contratacion de productos en banco.
 * Contrata en el esquema multiproducto los productos
 * BANCO.
 * Session bean that changes an existing bank account contract. It keeps the bank system (through
 * the Phoenix connectors) and the BUP tables in step: it checks the holders and signers first,
 * then updates the bank, and then updates the BUP data.
 * Session bean that opens, activates, closes and reassigns bank accounts and debit cards. It works
 * across Phoenix, the Oasis stored procedures on Sybase and the BUP tables on Oracle.
 */
public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean, ContratacionProductoBancoSessionBean_qkxcq4_Intf{
    /**
     * Shared static logger named "moc", so passivation never touches it; most traces go to
     * log.debug, while Utilerias.despliegaMensajeConsola and System.out print separate console
     * lines that do not pass through this logger.
     */
    private static Log log = LogFactory.getLog("moc");

	/**
	 * Used only by registraCuentaCambios, to look up the institution for a moral person's activity
	 * and to register the account, complete person and address file records.
	 */
	private RegistroExpedienteSession registroExpedienteBean;

	/**
	 * Receives the chip card payload from registraTarjetaAdicionalPaquete and the mini card
	 * payload from grabaTarjetaMini.
	 */
	private RegistroTarjetasAdicionalesSession registroTarjetasAdicionalesSession;

	/**
	 * ATM-side limits service: actualizaLimitesTarjeta reads the card's current limits from it and
	 * writes them back with a new cash limit.
	 */
	private PHXATM conectorAtmBean;

	/**
	 * Credit-line service: registraCredinet after a line is opened, BKCModificaLineaCredito in
	 * modificaCrediNet, and the early expiry calls in venceCrediNet.
	 */
	private PHXCredinet conectorCrediNet;

	/**
	 * Main bank-side service of this bean: account creation and assignment, product change, BIN
	 * and expiry lookup, permanent address, client and employee names, statement ids and the
	 * credit-line registration and renewal calls all go through it.
	 */
	private PHXConsultasSession phxConsBean;

	/**
	 * Registers an address on the bank side; actualizaDireccionEdocta calls it only when the
	 * address has no PHO origin record for the RIM yet.
	 */
	private RegistroDireccionPersonaSession registroDireccionBean;

	/**
	 * Looks up the PHO origin record of an address for a RIM on the caller's connection, before
	 * and after a possible registration in actualizaDireccionEdocta.
	 */
	private ConsultaDireccionesPersonaSession consultaDireccionesBean;

	/**
	 * Loads a CuentaContrato by number: the eje account in registraCuentaBanco and in both
	 * reclassification methods, and the account in both modificaCuenta forms.
	 */
	private ConsultaProductosPersonaSession consultaProductoPersonaBean;

	private RegistroRelacionCuentaPersonaSession registroRelaciones;

	/**
	 * Reads the COT relations of an account on the connection the caller supplies, so the read
	 * sees the same session as the later updates.
	 */
	private ConsultaRelacionesCuentaSession consultaRelaciones;

	private ConectorMindsSession conectorMinds;

	/**
	 * Bank-side account operations: activation, status change, holder registration, card name and
	 * card cancellation, account data update and the statement address change.
	 */
	private PHXContratacionSession conectorBancoBean;

	/**
	 * Supplies the CAM10 product and the statement-delivery catalogue that registraCuentaCambios
	 * needs before building the contract.
	 */
	private ConsultaCatalogosSession consultaCatalogosBean;

	/**
	 * Audit log writer; every caller here logs and swallows a BitacoraException, so a failed audit
	 * entry never aborts the operation, while a RemoteException from it does.
	 */
	private OperacionBitacoraSession operacionBitacoraBean;
	
	/**
	 * Fallback source of telephones in the card-registration methods when the ClienteBanco carries
	 * none.
	 */
	private ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean;
	
	/**
	 * Checks the person's data for a non-eje account before registraCuentaCambios creates
	 * anything.
	 */
	private ValidaPersonaSession validaPersonaBean;
	
	/**
	 * Creates the bank client and returns its RIM when a person has none, and records the client's
	 * origin after eje openings and some modifications.
	 */
	private RegistroClienteBancoSession registroClienteBancoBean;
	
	/**
	 * Reloads the full stored person by id at the start of registraCuentaCambios.
	 */
	private BusquedaPersonaSession buesquedaPersonaBean;
	
	/**
	 * Registers the identity questionnaire number against the person after an eje opening or a
	 * reclassification.
	 */
	private RegistraNipSession registraNipSession;
	
	/**
     * Default EJB method
     *
     * @throws CreateException si no se puede obtener o crear alguno de los EJB
     */
    public void ejbCreate() throws CreateException {
        // Each home is looked up and created in sequence; the first NamingException or
        // RemoteException stops the sequence and is rethrown as a CreateException carrying only
        // the message, so the instance is not created.
        try {
            Context initial = new InitialContext();

            ConectorMindsSessionHome conectorMindsHome = (ConectorMindsSessionHome) initial
                    .lookup("ejb.ConectorMindsSessionRemoteHome");
            conectorMinds = conectorMindsHome.create();

            PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext()
                    .lookup("ejb.PHXContratacionSessionRemoteHome");
            conectorBancoBean = conectorBancoHome.create();

            // The ATM and credit-line homes use plain names, unlike the ejb.*RemoteHome names of
            // the others; ejbActivate repeats the same names, so both places must change together.
            PHXATMHome conectorAtmHome = (PHXATMHome) getInitialContext().lookup("PHXATMHome");
            conectorAtmBean = conectorAtmHome.create();

            PHXCredinetHome conectorCrediNetHome = (PHXCredinetHome) getInitialContext().lookup("PHXCredinetHome");
            conectorCrediNet = conectorCrediNetHome.create();

            // asignocion de bean de consulta de relaciones
            ConsultaRelacionesCuentaSessionHome consultaRelacionesHome = (ConsultaRelacionesCuentaSessionHome) initial
                    .lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
            consultaRelaciones = consultaRelacionesHome.create();

            // asignaciond de bean de registro de relaciones
            RegistroRelacionCuentaPersonaSessionHome registroRelacionesHome = (RegistroRelacionCuentaPersonaSessionHome) initial
                    .lookup("ejb.RegistroRelacionCuentaPersonaSessionRemoteHome");
            registroRelaciones = registroRelacionesHome.create();

            // asignaci?n de bean de consulta de productos de una persona
            ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) initial
                    .lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            consultaProductoPersonaBean = consultaProductosPersonaHome.create();

            // asignacion de bean de consulta de direcciones de la persona
            ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome) initial
                    .lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
            consultaDireccionesBean = consultaDireccionesHome.create();

            // asignacion de bean de registro de direcciones de la persona
            RegistroDireccionPersonaSessionHome registroDireccionPersonaHome = (RegistroDireccionPersonaSessionHome) initial
                    .lookup("ejb.RegistroDireccionPersonaSessionRemoteHome");
            registroDireccionBean = registroDireccionPersonaHome.create();

            // asignacion de bean de consulta de la contratacion en Phoenix
            PHXConsultasSessionHome consultasContPhxHome = (PHXConsultasSessionHome) initial
                    .lookup("ejb.PHXConsultasSessionRemoteHome");
            phxConsBean = consultasContPhxHome.create();

            RegistroTarjetasAdicionalesSessionHome registroTarjetasHome = (RegistroTarjetasAdicionalesSessionHome) initial
                    .lookup("ejb.RegistroTarjetasAdicionalesSessionRemoteHome");
            registroTarjetasAdicionalesSession = registroTarjetasHome.create();

            OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) initial
                    .lookup("ejb.OperacionBitacoraSessionRemoteHome");
            operacionBitacoraBean = operacionBitacoraHome.create();
            
            ConsultaMediosContactoPersonaSessionHome consultaMediosContactoPersonaHome = (ConsultaMediosContactoPersonaSessionHome) initial
            .lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
            consultaMediosContactoPersonaBean = consultaMediosContactoPersonaHome.create();
            
            ValidaPersonaSessionHome validaPersonaHome = (ValidaPersonaSessionHome) initial
            .lookup("ejb.ValidaPersonaSessionRemoteHome");
            validaPersonaBean = validaPersonaHome.create();

            RegistroClienteBancoSessionHome registroClienteBancoHome = (RegistroClienteBancoSessionHome) getInitialContext()
    				.lookup("ejb.RegistroClienteBancoSessionRemoteHome");
    		registroClienteBancoBean = registroClienteBancoHome.create();

    		RegistroExpedienteSessionHome registraExpedienteHome = (RegistroExpedienteSessionHome) getInitialContext()
			.lookup("ejb.RegistroExpedienteSessionRemoteHome");
    		registroExpedienteBean = registraExpedienteHome.create();

    		ConsultaCatalogosSessionHome consultaCatalogoHome = (ConsultaCatalogosSessionHome) getInitialContext()
    		.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
            consultaCatalogosBean = consultaCatalogoHome.create();
            
        	BusquedaPersonaSessionHome buesquedaPersonaHome = (BusquedaPersonaSessionHome) getInitialContext()
        	.lookup("ejb.BusquedaPersonaSessionRemoteHome");
        	buesquedaPersonaBean = buesquedaPersonaHome.create();
        	
        	RegistraNipSessionHome registraNipHome = (RegistraNipSessionHome) getInitialContext()
        	.lookup("ejb.RegistraNipSessionRemoteHome");
        	registraNipSession = registraNipHome.create();

        } catch (NamingException e) {
            throw new CreateException(e.getMessage());
        } catch (RemoteException e) {
            throw new CreateException(e.getMessage());
        }
    }

    /**
     * Default EJB method
     *
     * @throws EJBException si no se puede obtener o crear alguno de los EJB
     */
    public void ejbActivate() throws EJBException {
        // Rebuilds the same set of remote references that ejbPassivate clears, so a reactivated
        // instance has the same collaborators as a new one; any exception, of whatever type,
        // becomes an EJBException carrying only its message.
        try {
            Context initial = new InitialContext();

            ConectorMindsSessionHome conectorMindsHome = (ConectorMindsSessionHome) initial
                    .lookup("ejb.ConectorMindsSessionRemoteHome");
            conectorMinds = conectorMindsHome.create();

            PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext()
                    .lookup("ejb.PHXContratacionSessionRemoteHome");
            conectorBancoBean = conectorBancoHome.create();

            ConsultaRelacionesCuentaSessionHome consultaRelacionesHome = (ConsultaRelacionesCuentaSessionHome) initial
                    .lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
            consultaRelaciones = consultaRelacionesHome.create();

            // asignaciond de bean de registro de relaciones
            RegistroRelacionCuentaPersonaSessionHome registroRelacionesHome = (RegistroRelacionCuentaPersonaSessionHome) initial
                    .lookup("ejb.RegistroRelacionCuentaPersonaSessionRemoteHome");
            registroRelaciones = registroRelacionesHome.create();

            PHXATMHome conectorAtmHome = (PHXATMHome) getInitialContext().lookup("PHXATMHome");
            conectorAtmBean = conectorAtmHome.create();

            // asignaci?n de bean de consulta de productos de una persona
            ConsultaProductosPersonaSessionHome consultaProductosPersonaHome = (ConsultaProductosPersonaSessionHome) initial
                    .lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
            consultaProductoPersonaBean = consultaProductosPersonaHome.create();

            // asignacion de bean de consulta de direcciones de la persona
            ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome) initial
                    .lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
            consultaDireccionesBean = consultaDireccionesHome.create();

            // asignacion de bean de registro de direcciones de la persona
            RegistroDireccionPersonaSessionHome registroDireccionPersonaHome = (RegistroDireccionPersonaSessionHome) initial
                    .lookup("ejb.RegistroDireccionPersonaSessionRemoteHome");
            registroDireccionBean = registroDireccionPersonaHome.create();

            // asignacion de bean de consulta de la contratacion en Phoenix
            PHXConsultasSessionHome consultasContPhxHome = (PHXConsultasSessionHome) initial
                    .lookup("ejb.PHXConsultasSessionRemoteHome");
            phxConsBean = consultasContPhxHome.create();

            PHXCredinetHome conectorCrediNetHome = (PHXCredinetHome) getInitialContext().lookup("PHXCredinetHome");
            conectorCrediNet = conectorCrediNetHome.create();

            RegistroTarjetasAdicionalesSessionHome registroTarjetasHome = (RegistroTarjetasAdicionalesSessionHome) initial
                    .lookup("ejb.RegistroTarjetasAdicionalesSessionRemoteHome");
            registroTarjetasAdicionalesSession = registroTarjetasHome.create();

            OperacionBitacoraSessionHome operacionBitacoraHome = (OperacionBitacoraSessionHome) initial
                    .lookup("ejb.OperacionBitacoraSessionRemoteHome");
            operacionBitacoraBean = operacionBitacoraHome.create();
            
            ConsultaMediosContactoPersonaSessionHome consultaMediosContactoPersonaHome = (ConsultaMediosContactoPersonaSessionHome) initial
            .lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
            consultaMediosContactoPersonaBean = consultaMediosContactoPersonaHome.create();
            
            ValidaPersonaSessionHome validaPersonaHome = (ValidaPersonaSessionHome) initial
            .lookup("ejb.ValidaPersonaSessionRemoteHome");
            validaPersonaBean = validaPersonaHome.create();
            
            RegistroClienteBancoSessionHome registroClienteBancoHome = (RegistroClienteBancoSessionHome) getInitialContext()
    				.lookup("ejb.RegistroClienteBancoSessionRemoteHome");
    		registroClienteBancoBean = registroClienteBancoHome.create();

    		RegistroExpedienteSessionHome registraExpedienteHome = (RegistroExpedienteSessionHome) getInitialContext()
			.lookup("ejb.RegistroExpedienteSessionRemoteHome");
    		registroExpedienteBean = registraExpedienteHome.create();

    		ConsultaCatalogosSessionHome consultaCatalogoHome = (ConsultaCatalogosSessionHome) getInitialContext()
    		.lookup("ejb.ConsultaCatalogosSessionRemoteHome");
            consultaCatalogosBean = consultaCatalogoHome.create();
            
        	BusquedaPersonaSessionHome buesquedaPersonaHome = (BusquedaPersonaSessionHome) getInitialContext()
        	.lookup("ejb.BusquedaPersonaSessionRemoteHome");
        	buesquedaPersonaBean = buesquedaPersonaHome.create();
        	
        	RegistraNipSessionHome registraNipHome = (RegistraNipSessionHome) getInitialContext()
        	.lookup("ejb.RegistraNipSessionRemoteHome");
        	registraNipSession = registraNipHome.create();
        	
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Default EJB method
     */
    public void ejbPassivate() {
        // Drops every remote reference held in a field, so the passivated state carries none of
        // them; ejbActivate must recreate all of them before any business method that uses a field
        // runs again.
        conectorMinds = null;
        conectorBancoBean = null;
        consultaRelaciones = null;
        registroRelaciones = null;
        consultaProductoPersonaBean = null;
        consultaDireccionesBean = null;
        registroDireccionBean = null;
        phxConsBean = null;
        conectorCrediNet = null;
        operacionBitacoraBean = null;
        registroTarjetasAdicionalesSession = null;
        conectorAtmBean = null;
        consultaMediosContactoPersonaBean = null;
        validaPersonaBean = null;
        registroClienteBancoBean = null;
        registroExpedienteBean = null;
        consultaCatalogosBean = null;
        buesquedaPersonaBean = null;
        registraNipSession = null;
    }

    /**
     * Default EJB method
     */
    public void ejbRemove() {
        // Same clearing as ejbPassivate; only the references are dropped, and no remove call is
        // made on the remote beans themselves.
        conectorMinds = null;
        conectorBancoBean = null;
        consultaRelaciones = null;
        registroRelaciones = null;
        consultaProductoPersonaBean = null;
        consultaDireccionesBean = null;
        registroDireccionBean = null;
        phxConsBean = null;
        conectorCrediNet = null;
        operacionBitacoraBean = null;
        registroTarjetasAdicionalesSession = null;
        conectorAtmBean = null;
        consultaMediosContactoPersonaBean = null;
        validaPersonaBean = null;
        registroClienteBancoBean = null;
        registroExpedienteBean = null;
        consultaCatalogosBean = null;
        buesquedaPersonaBean = null;
        registraNipSession = null;
    	}

    /**
     * Registro de productos de banco.
     *
     * @param persona
     *             persona titular de la cuenta
     * @param usuario
     *             usuario que realiza la operacion
     * @throws ContratacionException
     *             Si la contrataci?n falla
     * @return No. cuenta banco del la persona.
     */
    public String registraCuentaCambios(Persona persona, Usuario usuario)
	throws ContratacionException {

    	// Opens a CAM10 account for an already stored person in one pass: reload and validate the
    	// person, create the bank client when the RIM is 0, open the account through
    	// registraCuentaBanco, then build the BUP file records. The returned value is the number
    	// registraCuentaBanco assigned and wrote back into cuentaContrato.
    	String noCuenta= "";
    	
		Producto producto = null;
		CuentaContrato cuentaContrato = null;
		CuentaBanco cuentaBanco = null;
		ClienteBanco clienteBanco = null;
		HashMap hmTipoEnvioEdocta = null;
		ClienteBancoPM clienteBancoPM = null;
		
		// Set on the object the caller passed in, before the reload below replaces the local
		// reference with the stored person.
		persona.setRolPrincipal("TIT");
        
		try {
			// Reloads by id so the name checks, the validation and the account all use the stored
			// person rather than whatever the caller sent; a RemoteException here or in the
			// catalogue calls aborts the whole opening.
			persona = buesquedaPersonaBean.buscaPersonaPorId(persona.getIdPersona());
			
			// A PersonaFisica needs a non-blank nombre and paterno; for example a paterno of "  "
			// trims to length 0 and rejects the request before any catalogue or bank call is made.
			// A PersonaMoral is not checked here.
			if(persona instanceof PersonaFisica ){
			    if( ((PersonaFisica)persona).getNombre() == null || ((PersonaFisica)persona).getNombre().trim().length() <1 
			        || ((PersonaFisica)persona).getPaterno() == null || ((PersonaFisica)persona).getPaterno().trim().length() <1 ){
			        throw new ContratacionException("Error. El nombre y/o apellido de la persona est\u00e1 incompleto, favor de verificarlo");
			    }
			}
			// The CAM10 product drives the account type, the class code, the contract description
			// and the empresa used for the checklist filter below.
			producto = consultaCatalogosBean.obtenProducto("CAM10");
			// Delivery-type catalogue keyed by a string id; the entry under "2" becomes the
			// contract's delivery type and, for a new client, the client's delivery type.
			hmTipoEnvioEdocta = consultaCatalogosBean.obtenCatTipoEnvioEdocta(1);
//			Aqui se realiza las validaciones de los diferentes campos necesarios para la creacion de la cuenta y el cliente bancario en BUP
			validaPersonaBean.validaPersonaCuentaNoEje(persona, producto, usuario);
		} catch (RemoteException e) {
			throw new ContratacionException(e);
		}
        

        // ClienteBancoPF for a PersonaFisica, ClienteBancoPM for any other person type.
        if (persona instanceof PersonaFisica) {
			clienteBanco = new ClienteBancoPF();
		} else {
			clienteBanco = new ClienteBancoPM();
		}
        
		cuentaContrato = new CuentaContrato();
		cuentaBanco = new CuentaBanco();
		// An exchange account sends no fiscal statement; registraCuentaBUP reads the flag unboxed.
		cuentaBanco.setEdoCtaFiscal(new Boolean(false));
		
		clienteBanco.setIdPersona(new Integer(persona.getIdPersona()));
		clienteBanco.setRimNo(new Integer(persona.getRimNo()));

		// Account type and class code come from the product's origin ids; Integer.parseInt throws
		// NumberFormatException for a non-numeric sub-type, and that exception is not caught in
		// this method.
		cuentaBanco.setAcctType(producto.getIdTipoOrigen());
		cuentaBanco.setClassCode(Integer.parseInt(producto.getIdSubTipoOrigen()));

		// Only a person flagged with an address passes it to the contract; otherwise the contract
		// carries a null address into the client registration and registraCuentaBanco.
		if (persona.getTieneDireccion())
			cuentaContrato.setDireccion(persona.getDireccion());
		else
			cuentaContrato.setDireccion(null);

		cuentaContrato.setTipoEnvioEdocta((TipoEnvioEdocta) hmTipoEnvioEdocta
				.get("2"));

		try {
			// A RIM of 0 means the person is not yet a bank client. The client is created with the
			// contract's address and delivery type, and the returned RIM is copied onto the person
			// so registraCuentaBanco and the BUP inserts use it.
			if (persona.getRimNo() == 0) {
				try {
					clienteBanco.setDireccion(cuentaContrato.getDireccion());
					clienteBanco.setIdTipoEnvioEdocta(cuentaContrato
							.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
					clienteBanco.setRimNo(registroClienteBancoBean
							.registraClienteBanco(persona, clienteBanco,
									usuario, false, true));
					persona.setRimNo(clienteBanco.getRimNo());

				} catch (RemoteException re) {
					throw new ContratacionException(
							"No se pudo registrar a la persona como cliente del Banco",
							re);
				}
			}
			// The contract fields are filled from the product before the bank call, with role TIT,
			// the user's PHO branch and a fixed participation of 100.
			cuentaContrato.setDescCuenta(producto.getDescTipoCuenta());
			cuentaContrato.setDescRol("TIT");
			cuentaContrato.setIdSubTipoOrigen(producto.getIdSubTipoOrigen());
			cuentaContrato.setIdSucursal(usuario
					.getIdSucursal("PHO"));
			cuentaContrato.setIdTipoCuenta(producto.getIdTipoCuenta());
			cuentaContrato.setIdTipoOrigen(producto.getIdTipoOrigen());
			// This copies whatever account number cuentaBanco holds at this point; the number
			// returned by registraCuentaBanco two statements below replaces it.
			cuentaContrato.setNoCuenta(cuentaBanco.getAcctNo());
			cuentaContrato.setParticipacion(Double
					.parseDouble("100"));
			cuentaContrato.setProducto(producto);

			// A null connection makes registraCuentaBanco borrow and close its own; the empty
			// Vector means getEsProductoConTD returns false, so its non-package card branch never
			// inserts a card for this opening.
			cuentaContrato.setNoCuenta(registraCuentaBanco(persona,
					cuentaContrato, clienteBanco, cuentaBanco, usuario, null,
					new Vector()));

			// Institution for the checklist: GENERAL for tipo PF, EMPRESAR for AE (both compared
			// ignoring case), otherwise looked up from the person's activity.
			String tipoPersona = persona.getTipoPersona();
			String idInstitucion = "";
			if (tipoPersona.equalsIgnoreCase("PF")) {
				idInstitucion = "GENERAL";
			} else if (tipoPersona.equalsIgnoreCase("AE")) {
				idInstitucion = "EMPRESAR";
			} else {
				idInstitucion = registroExpedienteBean
						.obtieneIdInstitucionParaActividad(persona.getIdActividad());
			}
			// The file record is tied to the new account and role TIT and starts with incluido
			// false.
			ExpedientePersona expedientePer = new ExpedientePersona();
			expedientePer.setId_persona(persona.getIdPersona());
			expedientePer.setNo_cuenta(cuentaContrato.getNoCuenta());
			expedientePer.setId_rol("TIT");
			expedientePer.setIncluido(false);

			// The checklist filter combines the product's empresa, the institution chosen above,
			// role TIT and the person type, and is passed unchanged to each file-registration
			// call.
			FiltroCheckList filtroCheck = new FiltroCheckList();
			filtroCheck.setIdEmpresa(cuentaContrato.getProducto().getEmpresa()
					.getIdEmpresa());
			filtroCheck.setIdInstitucion(idInstitucion);
			// hay que obtener el idRol que corresponde en BUP
			filtroCheck.setIdRol("TIT");
			filtroCheck.setTipoPersona(persona.getTipoPersona());
			// The three file calls run in this order, account first, then complete person, then
			// address, with the same file record and filter; a failure in a later call leaves the
			// earlier records and the bank account in place.
			registroExpedienteBean.registraExpedienteCuenta(expedientePer,
					persona, cuentaContrato, filtroCheck, usuario);
			Utilerias.despliegaMensajeConsola(new StringBuffer(
							"ContratacionProductoBanco.registraCuentaCambios despues de registrar expediente cuenta ")
							.append(expedientePer).append("\n persona ")
							.append(persona).append("\n cuentaContrato ")
							.append(cuentaContrato).append(" filtro check ")
							.append(filtroCheck).append(" usuario ").append(usuario).toString());
			registroExpedienteBean.registraCompletoExpedientePersona(
					expedientePer, persona, cuentaContrato, filtroCheck,
					usuario);
			registroExpedienteBean.registraExpedienteDireccion(expedientePer,
					persona, usuario);
		} catch (RemoteException re) {
			throw new ContratacionException(re);
		} catch (ContratacionException ce) {
			throw new ContratacionException(ce);
		}
		noCuenta = cuentaContrato.getNoCuenta();
		return noCuenta;
	}


	/**
	 * Contrata un producto de banco para la persona indicada.
	 * 
	 * @param personaActual
	 *            A la que se le dará de alta la cuenta
	 * @param cuenta
	 *            La cuenta a registrar
	 * @param cliente
	 *            El cliente de banco a registrar en la cuenta
	 * @param cuentaBanco
	 *            Objeto con la informacion adicional requerida para registrar
	 *            la cuenta
	 * @param usuario
	 *            El usuario que registra la cuenta (usuario en sesion)
	 * @param _conn
	 *            La conexion a base de datos con respecto a la transaccion
	 * @param vtProductosConTD
	 *            Productos que manejan tarjeta de debito
	 * @return String con el No de cuenta asignado.
	 * @throws ContratacionException
	 */
	public String registraCuentaBanco(Persona personaActual, CuentaContrato cuenta, ClienteBanco cliente,
			CuentaBanco cuentaBanco, Usuario usuario, Connection _conn, Vector vtProductosConTD)
			throws ContratacionException {
		// Opens or assigns one bank product and records it in BUP. A contract that already has a
		// number is assigned through PHX_asignaCuenta; CN110 and CN210 register a credit line;
		// anything else is created through PHX_altaCuentaTd. The common BUP steps follow: contract
		// row, origin branch, audit entry, executive, TIT holder, card rows, statement address,
		// SICA row, NIP and client origin. The return value is the final account number, or the
		// line id for a credit line.
		CuentaBancoEje cuentaBancoEje = null;
		boolean hayConexion = false;
		CuentaContrato cuentaEjeBUP = null;
		AltaCuentaTdDto resAltaCuentaTD = null;
		AltaCuentaTdDto parAltaCuentaTD = null;
		AsignaCuentaDto resAsignaCuenta = null;
		AsignaCuentaDto parAsignaCuenta = null;
		String noTarjeta = null;
		String nombreCompleto = "";
		Utilerias.despliegaMensajeConsola("ContratacionProductobanco.registraCuentaBanco inicia");

		// Obtenemos el nombre de la persona fisica o moral
		if (personaActual instanceof PersonaFisica) {
			// nombreCompleto is used only as the checkbook name when an eje account has none; for
			// example nombre "ANA", paterno "LOPEZ" and a null materno give "ANA LOPEZ " with a
			// trailing space.
			PersonaFisica personaF = (PersonaFisica) personaActual;
			nombreCompleto = ((personaF.getNombre() != null) ? personaF.getNombre() + " " : "")
					+ ((personaF.getPaterno() != null) ? personaF.getPaterno() + " " : "")
					+ ((personaF.getMaterno() != null) ? personaF.getMaterno() : "");
		}
		if (personaActual instanceof PersonaMoral) {
			PersonaMoral personaM = (PersonaMoral) personaActual;
			nombreCompleto = (personaM.getRazonSocial() != null) ? personaM.getRazonSocial() : "";
		}

		// For an eje product the caller must pass a CuentaBancoEje or this cast throws
		// ClassCastException; for any other product the eje contract named by cuenta.getEje() is
		// loaded so its currency and number can be used.
		if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
			cuentaBancoEje = (CuentaBancoEje) cuentaBanco;
		} else {
			// Obtenemos la cuenta eje
			try {
				cuentaEjeBUP = this.consultaProductoPersonaBean.obtenCuentaContrato(cuenta.getEje());
			} catch (RemoteException re) {
				throw new ContratacionException("No se pudo obtener la cuenta eje [" + re.getMessage() + "]");
			}

			// The currency check runs only when the eje contract has a product; for example an eje
			// with idMoneda 1 and a new product with idMoneda 2 stops the opening before any bank
			// call.
			if (cuentaEjeBUP.getProducto() != null
					&& cuentaEjeBUP.getProducto().getIdMoneda().intValue() != cuenta.getProducto().getIdMoneda()
							.intValue()) {
				throw new ContratacionException("Error. Los tipos de moneda entre las cuentas son distintos.");
			}
		}

		try {
			/* Iniciamos la manejo de errores */
			if (_conn == null) {
				// hayConexion records whether the caller owns the connection; the finally block
				// closes it only when this method borrowed it.
				_conn = OracleConnection.getUniqueInstance().getConnection();
			} else {
				hayConexion = true;
			}
			// The contract object is marked ACTIVA; registraCuentaBUP writes its own ACTIVA
			// literal, so this value matters only to code that reads the object.
			cuenta.setStatus("ACTIVA");

			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
				// Only Individual and Indistinta regimes keep the card names, compared ignoring
				// case; Mancomunada or Colegiada blank them, so no embossed name is sent to the
				// bank for those.
				cuenta.setRegimenCuenta(cuentaBancoEje.getRegimen());
				if (!"Individual".equalsIgnoreCase(cuentaBancoEje.getRegimen())
						&& !"Indistinta".equalsIgnoreCase(cuentaBancoEje.getRegimen())) {
					cuentaBancoEje.setNombreTarjeta("");
					cuentaBancoEje.setApellidoTarjeta("");
				}
			}

			log.debug("----- Numero de cuenta asignada " + cuenta.getNoCuenta() + "-----");

			// A contract that already carries a number exists on the bank side and is assigned
			// rather than created; this branch reads cuentaBancoEje throughout, so it needs an eje
			// product.
			if (cuenta.getNoCuenta() != null) {

				parAsignaCuenta = new AsignaCuentaDto();
				parAsignaCuenta.setTarjetaDebito(cuentaBancoEje.getTarjetaDebito());
				// A null number of additional cards is sent to the bank as tipo de tarjeta 0.
				if (cuentaBancoEje.getNumAdicionales() == null)
					parAsignaCuenta.setTipoTarjeta(new Integer(0));
				else
					parAsignaCuenta.setTipoTarjeta(cuentaBancoEje.getNumAdicionales());
				parAsignaCuenta.setNombreTarjeta(cuentaBancoEje.getNombreTarjeta());
				parAsignaCuenta.setApellidoTarjeta(cuentaBancoEje.getApellidoTarjeta());
				parAsignaCuenta.setRegimenCta(obtenRegimenPhoenix(cuentaBancoEje.getRegimen()));
				parAsignaCuenta.setNombreChequera(cuentaBancoEje.getNombreChequera());
				parAsignaCuenta.setConductoEntrega(cuentaBancoEje.getConductoEntrega());
				// The fiscal flag is unboxed here, so it must be non-null on this path; TRUE is
				// sent as S and FALSE as N.
				parAsignaCuenta.setEdoCtaFiscal(cuentaBancoEje.getEdoCtaFiscal().booleanValue() ? "S" : "N");
				parAsignaCuenta.setNumFirmas(cuentaBancoEje.getNumFirmantes());
				parAsignaCuenta.setRimNo(cliente.getRimNo());
				parAsignaCuenta.setAcctNo(cuenta.getNoCuenta());
				// Employee id and origin branch are taken from the user's PHO mapping and
				// converted with new Integer, so a non-numeric value throws NumberFormatException.
				parAsignaCuenta.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
				parAsignaCuenta.setBranchNo(new Integer(usuario.getIdSucursalOrig("PHO")));
				parAsignaCuenta.setAcctType(cuentaBancoEje.getAcctType());
				parAsignaCuenta.setClassCode(new Integer(cuentaBancoEje.getClassCode()));
				parAsignaCuenta.setEdoCta("C");
				parAsignaCuenta.setTipoChequera(cuentaBancoEje.getTipoChequera());

				Utilerias.despliegaMensajeConsola("Antes de conectorBanco.asignaCuenta");
				// A non-null, non-zero resp aborts with the account number and code in the
				// message; a null resp is taken as success.
				resAsignaCuenta = this.phxConsBean.PHX_asignaCuenta(parAsignaCuenta, null);
				if (resAsignaCuenta.getResp() != null && resAsignaCuenta.getResp().intValue() != 0)
					throw new ContratacionException("Error al asignar la cuenta " + cuenta.getNoCuenta() + " ["
							+ resAsignaCuenta.getResp() + "]");

				// The checkbook type is sent in a separate call only when the product's maneja
				// chequera flag equals S exactly.
				if (cuenta.getProducto().getManejaChequera() != null) {
					if (cuenta.getProducto().getManejaChequera().equals("S")) {
						this.phxConsBean.PHX_asignaTipoChequera(parAsignaCuenta, null);
					}
				}

				// Sends the card data to isp_actual_nombre_TDD and stores the card number it
				// returns into resAsignaCuenta, which is why noTarjeta is read only after this
				// call.
				asignaCuentaOasis(parAsignaCuenta, resAsignaCuenta);

				noTarjeta = resAsignaCuenta.getNumeroTarjeta();

				// The chip and mini card data comes from the caller's cuentaBanco, so the names
				// and disposal limits set there are what the card services receive.
				TarjetaAdicional tarjetaAdicional = new TarjetaAdicional();
				tarjetaAdicional.setIdPersonaTitular(personaActual.getIdPersona());
				tarjetaAdicional.setNombreTarjetaChip(cuentaBanco.getNombreTarjeta());
				tarjetaAdicional.setApellidoTarjetaChip(cuentaBanco.getApellidoTarjeta());
				tarjetaAdicional.setLimiteDisposicionChip(cuentaBanco.getLimiteDisposicion());
				tarjetaAdicional.setLimiteDisposicionMini(cuentaBanco.getLimiteDisposicionMini());

				log.debug("Regimen de la cuenta[" + cuenta.getNoCuenta() + "]=" + cuentaBancoEje.getRegimen());

				// The package chip card is registered for every regime except the exact value
				// MANCOMUNADA; this comparison is case-sensitive, and a null regime throws
				// NullPointerException here.
				if (!cuentaBancoEje.getRegimen().equals("MANCOMUNADA")) {
					registraTarjetaAdicionalPaquete(personaActual, parAsignaCuenta, cuenta, cliente, usuario,
							tarjetaAdicional);
				}

				/**
				 * Validacion para requerir tarjeta Mini o no
				 */
				if (cuentaBanco.getRequiereMini()) {
					// grabaTarjetaMini receives the AsignaCuentaDto, so it takes account type and
					// names from the assignment data rather than from tarjetaAdicional.
					grabaTarjetaMini(personaActual, parAsignaCuenta, cuenta, cliente, usuario, tarjetaAdicional);
				}

				log.debug("resAsignaCuenta.getNumeroTarjeta() :" + resAsignaCuenta.getNumeroTarjeta());
				Utilerias.despliegaMensajeConsola("Después de conectorBanco.asignaCuenta");

				// The assigned number and CLABE are written back and the eje is cleared, so the
				// BUP steps below store the account as its own eje; getClabe must be non-null or
				// trim throws.
				cuenta.setNoCuenta(parAsignaCuenta.getAcctNo());
				cuentaBanco.setAcctNo(cuenta.getNoCuenta());
				cuentaBanco.setClabe(resAsignaCuenta.getClabe().trim());
				cuenta.setEje("");
			} else {
				/*
				 * Validamos si es linea de credito
				 */
				if ("CN110".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
						|| "CN210".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
					/*
					 * Registro de la linea de credito
					 */
					LineaCredito lineaCredito = (LineaCredito) cuentaBanco;

					// Credit-line branch: cuentaBanco must be a LineaCredito. The opening date is
					// now and the closing date is parsed from getFechaVencimiento with format
					// selector 2; a FormatoInvalidoException aborts before any remote call.
					Calendar hoy = Calendar.getInstance();

					BKCRegistraLineaCreditoPCDto bkcLineaCredito = new BKCRegistraLineaCreditoPCDto();

					bkcLineaCredito.setDFechaApertura(new Timestamp(hoy.getTimeInMillis()));
					try {
						bkcLineaCredito.setDFechaCierre((Timestamp) Utilerias.convierteCadenaAFecha(lineaCredito
								.getFechaVencimiento(), 2));
					} catch (FormatoInvalidoException fie) {
						throw new ContratacionException("No se pudo registrar la línea de crédito [" + fie.getMessage()
								+ "]");
					}
					// Commission, late-interest factor and non-available percentage are rounded to
					// two decimals half-up, for example 1.235 becomes 1.24 and 1.234 becomes 1.23.
					bkcLineaCredito.setNDatoComision(lineaCredito.getComisionApertura()
							.setScale(2, BigDecimal.ROUND_HALF_UP));
					bkcLineaCredito.setNDifermas(lineaCredito.getSobreTasa());
					bkcLineaCredito.setNFactorMora(lineaCredito.getFactorIntMora().setScale(2,
							BigDecimal.ROUND_HALF_UP));
					// The person is identified on the credit-line side by RIM, not by the BUP
					// person id.
					bkcLineaCredito.setNIdPersona(new Integer(personaActual.getRimNo()));
					bkcLineaCredito.setNIdTasa(lineaCredito.getIdTasa());
					bkcLineaCredito.setNMontoApertura(lineaCredito.getLimiteCredito());
					bkcLineaCredito.setNPorcLinea(lineaCredito.getPorcLineaNoDisp().setScale(2,
							BigDecimal.ROUND_HALF_UP));
					bkcLineaCredito.setNTasaBase(lineaCredito.getTasaFija());
					bkcLineaCredito.setSCuentaCheques(lineaCredito.getCtaCheques());
					bkcLineaCredito.setSTipoComision(lineaCredito.getTipoComisionApertura());
					bkcLineaCredito.setCuentaContable(lineaCredito.getCuentaContable());

					// All three account levels must be set on the LineaCredito, or getIdCuenta
					// throws NullPointerException.
					bkcLineaCredito.setIdCuentaNiv1(lineaCredito.getCuentaNivelUno().getIdCuenta());
					bkcLineaCredito.setIdCuentaNiv2(lineaCredito.getCuentaNivelDos().getIdCuenta());
					bkcLineaCredito.setIdCuentaNiv3(lineaCredito.getCuentaNivelTres().getIdCuenta());
					bkcLineaCredito.setIdClaseLinea(lineaCredito.getIdClaseLinea());
					bkcLineaCredito.setIdPlazo(lineaCredito.getIdPlazoReduccion());

					// A null reply aborts with a generic message; otherwise a non-zero NResultado
					// aborts with SResultado in the message.
					bkcLineaCredito = this.phxConsBean.BKCRegistraLineaCredito(bkcLineaCredito);
					if (bkcLineaCredito == null) {
						log.debug("Error al insertar la linea de credito [" + bkcLineaCredito + "]");
						throw new ContratacionException("Ocurrió un error al registrar la línea de crédito");
					}

					log.debug("Resultado de la llamada a BKCRegistraLineaCredito ["
							+ bkcLineaCredito.getNResultado()
							+ ","
							+ bkcLineaCredito.getSResultado()
							+ "]");

					if (bkcLineaCredito.getNResultado().intValue() != 0) {
						throw new ContratacionException("Error al registrar la línea de crédito ["
								+ bkcLineaCredito.getSResultado() + "]");
					}

					// The line id, opening date and cheque account returned by the first call are
					// what registraCredinet receives.
					RegistraCredinetDto phxLineaCredito = new RegistraCredinetDto();

					phxLineaCredito.setPdtFecAlta(bkcLineaCredito.getDFechaApertura());
					phxLineaCredito.setPnIdLinea(bkcLineaCredito.getNClaveLinea());
					phxLineaCredito.setPsAcctNo(bkcLineaCredito.getSCuentaCheques());

					phxLineaCredito = this.conectorCrediNet.registraCredinet(phxLineaCredito);

					// For a credit line the BUP contract number becomes the line id and its eje
					// the cheque account; regime and origin are cleared and the fiscal flag forced
					// false so registraCuentaBUP can unbox it.
					cuenta.setNoCuenta(bkcLineaCredito.getNClaveLinea().toString());
					cuenta.setEje(bkcLineaCredito.getSCuentaCheques());
					cuenta.setIdTipoCuenta(cuenta.getProducto().getIdTipoCuenta());
					cuenta.setRegimenCuenta(null);
					cuenta.setRimNo(personaActual.getRimNo());
					cuentaBanco.setOrigenCuenta(null);
					cuentaBanco.setEdoCtaFiscal(new Boolean(false));

				} else {
					/*
					 * Creacion de cuentas
					 */
					parAltaCuentaTD = new AltaCuentaTdDto();
					// Creation branch: most AltaCuentaTdDto fields are copied from cuentaBanco; a
					// missing maturity, transfer or start date becomes today and a missing face
					// amount becomes 0.
					parAltaCuentaTD.setRimNo(cliente.getRimNo());
					parAltaCuentaTD.setEmployeeId(new Integer(usuario.getIdEmpleado("PHO")));
					parAltaCuentaTD.setAcctType(cuentaBanco.getAcctType());
					parAltaCuentaTD.setClassCode(new Integer(cuentaBanco.getClassCode()));
					parAltaCuentaTD.setTrm(new Integer(cuentaBanco.getTrm()));
					parAltaCuentaTD.setPeriod(cuentaBanco.getPeriod());
					parAltaCuentaTD.setIntAcctNo(cuentaBanco.getIntAcctNo());
					parAltaCuentaTD.setIntAcctType(cuentaBanco.getIntAcctType());
					parAltaCuentaTD.setMatMethod(cuentaBanco.getMatMethod());
					parAltaCuentaTD.setAmtAcctNo(cuentaBanco.getAmtAcctNo());
					parAltaCuentaTD.setAmtAcctType(cuentaBanco.getAmtAcctType());
					parAltaCuentaTD.setMatDt((cuentaBanco.getMatDt() == null) ? new Date() : cuentaBanco.getMatDt());
					parAltaCuentaTD.setFaceAmt((cuentaBanco.getFaceAmt() == null) ? new BigDecimal(0) : cuentaBanco
							.getFaceAmt());
					parAltaCuentaTD.setDescription(cuentaBanco.getDescription());
					parAltaCuentaTD.setTfrAcctType(cuentaBanco.getTfrAcctType());
					parAltaCuentaTD.setEdoCta("C");
					parAltaCuentaTD.setStmtId(new Integer(cuentaBanco.getStmtId()));
					parAltaCuentaTD.setActivar(cuentaBanco.getActivar());
					parAltaCuentaTD.setTransferir(cuentaBanco.getTransferir());
					parAltaCuentaTD.setConsolidar(cuentaBanco.getConsolidar());
					parAltaCuentaTD.setCompensar(cuentaBanco.getCompensar());
					// Products CH235 and CH135 take the transfer term from the user's PHO origin
					// branch; every other product takes it from cuentaBanco.
					if ("CH235".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
							|| "CH135".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
						parAltaCuentaTD.setTfrTrm(new Integer(usuario.getIdSucursalOrig("PHO")));
					} else {
						parAltaCuentaTD.setTfrTrm(new Integer(cuentaBanco.getTfrTrm()));
					}
					parAltaCuentaTD.setTfrPeriod(cuentaBanco.getTfrPeriod());
					parAltaCuentaTD.setFechaTfr((cuentaBanco.getFechaTfr() == null) ? new Date() : cuentaBanco
							.getFechaTfr());
					parAltaCuentaTD.setFechaInicio((cuentaBanco.getFechaInicio() == null) ? new Date() : cuentaBanco
							.getFechaInicio());
					parAltaCuentaTD.setTarjetaDebito(cuentaBanco.getTarjetaDebito());
					if (cuentaBanco.getNumAdicionales() == null)
						parAltaCuentaTD.setTipoTarjeta(new Integer(0));
					else
						parAltaCuentaTD.setTipoTarjeta(cuentaBanco.getNumAdicionales());
					// A non-eje product transfers to the eje contract loaded earlier and sends
					// blank card, regime, checkbook and delivery data, zero signatures and fiscal
					// N, so no card personalisation travels with it.
					if (!"S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
						// Si se trata de una cuenta TD
						parAltaCuentaTD.setTfrAcctNo((cuentaEjeBUP.getNoCuenta() != null) ? cuentaEjeBUP.getNoCuenta()
								: "");
						parAltaCuentaTD.setTfrAcctType((cuentaEjeBUP.getProducto() != null) ? cuentaEjeBUP
								.getProducto().getIdTipoOrigen() : "");
						parAltaCuentaTD.setNombreTarjeta("");
						parAltaCuentaTD.setApellidoTarjeta("");
						parAltaCuentaTD.setRegimenCta("");
						parAltaCuentaTD.setNombreChequera("");
						parAltaCuentaTD.setNumFirmas(new Integer(0));
						parAltaCuentaTD.setConductoEntrega("");
						parAltaCuentaTD.setEdoCtaFiscal("N");
					} else {
						// Parametros para cuenta eje y puente
						parAltaCuentaTD.setTfrAcctNo(cuentaBanco.getTfrAcctNo());
						// Eje and bridge accounts carry their own transfer account and card names;
						// a blank checkbook name falls back to nombreCompleto built above.
						parAltaCuentaTD.setNombreTarjeta(cuentaBanco.getNombreTarjeta());
						parAltaCuentaTD.setApellidoTarjeta(cuentaBanco.getApellidoTarjeta());
						parAltaCuentaTD.setRegimenCta(obtenRegimenPhoenix(cuentaBancoEje.getRegimen()));
						if (cuentaBancoEje.getNombreChequera() == null
								|| cuentaBancoEje.getNombreChequera().trim().length() <= 0) {
							parAltaCuentaTD.setNombreChequera(nombreCompleto);
						} else {
							parAltaCuentaTD.setNombreChequera(cuentaBancoEje.getNombreChequera());
						}
						parAltaCuentaTD.setNumFirmas(cuentaBancoEje.getNumFirmantes());
						parAltaCuentaTD.setConductoEntrega(cuentaBanco.getConductoEntrega());

						// A null fiscal flag is sent as N here; TRUE becomes S and FALSE becomes
						// N.
						parAltaCuentaTD.setEdoCtaFiscal((cuentaBanco.getEdoCtaFiscal() == null) ? "N" : cuentaBanco
								.getEdoCtaFiscal().booleanValue() ? "S" : "N");

						// Clearing the eje makes the new account its own eje in the BUP contract
						// row.
						cuenta.setEje("");
					}

					Utilerias.despliegaMensajeConsola("Antes de conectorBanco.altaCuentaTd");
					// A non-null, non-zero errorCode aborts; a null code counts as success.
					resAltaCuentaTD = this.phxConsBean.PHX_altaCuentaTd(parAltaCuentaTD, null);
					if (resAltaCuentaTD.getErrorCode() != null && resAltaCuentaTD.getErrorCode().intValue() != 0)
						throw new ContratacionException("Error al crear cuenta [" + resAltaCuentaTD.getErrorCode() + "]");

					// altaCuentaTdOasis overwrites the card number in resAltaCuentaTD with the one
					// isp_iap_alta_TD2 returns; for CH2 class 36 it returns early and the bank's
					// number stays.
					altaCuentaTdOasis(parAltaCuentaTD, resAltaCuentaTD);

					noTarjeta = resAltaCuentaTD.getNumeroTarjeta();
					log.debug("resAltaCuentaTD.getNumeroTarjeta() :" + resAltaCuentaTD.getNumeroTarjeta());
					Utilerias.despliegaMensajeConsola("Después de conectorBanco.altaCuentaTd");
					// The bank's account number is trimmed before it is stored; the CLABE is kept
					// only for eje products, and must then be non-null.
					cuenta.setNoCuenta(resAltaCuentaTD.getAcctNo().trim());
					cuentaBanco.setAcctNo(cuenta.getNoCuenta());
					// Incluye la cuenta CLABE si es cuenta eje
					if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
						cuentaBanco.setClabe(resAltaCuentaTD.getClabe().trim());
					}
				}
			}

			// The contract RIM prefers the client's RIM and falls back to the person's.
			if (cliente.getRimNo() != null) {
				cuenta.setRimNo(cliente.getRimNo());
			} else {
				cuenta.setRimNo(personaActual.getRimNo());
			}

			// A package opening reuses the existing BUP contract: its role rows are deleted, the
			// contract and eje rows are updated in place, and its executive rows are deleted so
			// registraEjecutivoBUP below inserts the only one. Other openings insert a new
			// contract row.
			if ("S".equalsIgnoreCase(cuenta.getProducto().getAperturaPaquete())) {
				Utilerias.despliegaMensajeConsola("Antes de borraTitularOriginalBUP");
				this.borraTitularOriginalBUP(cuenta, _conn);
				Utilerias.despliegaMensajeConsola("Después de borraTitularOriginal, antes de registraIxeCuentaBUP");
				this.registraIxeCuentaBUP(cuenta, cuentaBanco, _conn, usuario);
				Utilerias.despliegaMensajeConsola("Después de registraIxeCuentaBUP");
				this.borraEjecutivoBUPIxeCuenta(cuenta, _conn, usuario);
			} else {
				Utilerias.despliegaMensajeConsola("Antes de registraCuentaBUP");
				this.registraCuentaBUP(cuenta, cuentaBanco, _conn, usuario);
				Utilerias.despliegaMensajeConsola("Después de registraCuentaBUP");
			}

			/**
			 * Se valida la sucursal de la cuenta
			 */
			if (!"CH236".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
					&& !"CH136".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
				// Except for CH236 and CH136, the first origin branch is recorded from the user's
				// PHO executive; validaSucursal inserts only when the person has no
				// BUP_ORIGEN_CONTRATO row yet.
				EjecutivoOrigen ejecutivoOrigPhx = (EjecutivoOrigen) usuario.getIdEmpleado().get("PHO");
				System.out.println("Sucursal Final cuenta BANCO: " + ejecutivoOrigPhx.getIdSucursal());
				System.out.println("Cuenta Final cuenta  BANCO: " + cuenta.getNoCuenta());
				this.validaSucursal(_conn, ejecutivoOrigPhx.getIdSucursal(), personaActual.getIdPersona(), cuenta
						.getNoCuenta(), usuario.getIdUsuario());
			}

			// Credit lines are audited as ALTACTACN, operation type 1, with the LineaCredito under
			// its class name; a BitacoraException is logged and swallowed, while a RemoteException
			// aborts the opening.
			try {
				if ("CN110".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())
						|| "CN210".equalsIgnoreCase(cuenta.getProducto().getIdTipoCuenta())) {
					LineaCredito lineaCredito = (LineaCredito) cuentaBanco;

					ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();

					HashMap hmLineaCredito = new HashMap();
					hmLineaCredito.put("com.lormenia.bean.banco.LineaCredito", lineaCredito);

					bitDto.setDetalleOperacion(hmLineaCredito);
					bitDto.setTipoOperacion(1);
					bitDto.setObjetoOperacion("ALTACTACN");
					bitDto.setIdPersona(personaActual.getIdPersona());
					bitDto.setNoCuenta(cuenta.getNoCuenta());

					operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
				}
			} catch (RemoteException re) {
				throw new ContratacionException(re);
			} catch (BitacoraException be) {
				log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <registraCuentaBanco>");
				be.printStackTrace();
			}

			// The executive type resolves to EJEBAN for every product, CAM10 included.
			String tipoEjec = "EJEBAN";
			if (cuenta.getProducto().getIdTipoCuenta().equals("CAM10")) {
				tipoEjec = "EJEBAN";
			}
			this.registraEjecutivoBUP(cuenta, _conn, usuario, tipoEjec);

			Utilerias.despliegaMensajeConsola("Antes de registraTitularBUP");
			// Holder row with role TIT and participation 100 on the main account number.
			this.registraTitularBUP(personaActual, cuenta, _conn, usuario, "TIT", new Double(100));
			Utilerias.despliegaMensajeConsola("Después de registraTitularBUP");

			/**
			 * Registro del titular en el objeto de Banco
			 */
			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())
					&& !"CH236".equalsIgnoreCase(cuenta.getIdTipoCuenta())
					&& !"CH136".equalsIgnoreCase(cuenta.getIdTipoCuenta())) {
				// For eje products other than CH236 and CH136 the person is also registered as
				// holder on the bank side with porcentajeIsr 100.
				this.regtistraTitularBanco(cuenta, personaActual, usuario);
				Utilerias.despliegaMensajeConsola("Después de registraTitularBanco");
			}
			/**
			 * Se registra la cuenta TD si se trata de una cuenta individual o
			 * indistinta con tarjeta; en otro caso se cancela la TD asociada
			 */
			if (("INDIVIDUAL".equalsIgnoreCase(cuenta.getRegimenCuenta()) || "INDISTINTA".equalsIgnoreCase(cuenta
					.getRegimenCuenta()))
					&& noTarjeta != null && noTarjeta.length() > 0) {
				// Card rows are built only for INDIVIDUAL or INDISTINTA regimes when the bank
				// returned a card number; otherwise cancelaTDDAsociada closes any TDD10 rows whose
				// eje is this account. A credit line, whose regime was cleared, always takes the
				// closing branch.
				CuentaContrato cuentaTD = new CuentaContrato();
				cuentaTD.setEje(cuenta.getNoCuenta());
				cuentaTD.setRimNo(cuenta.getRimNo());
				cuentaTD.setIdTipoCuenta("TDD10");

				// In a package opening the card row already exists in BUP, so it is re-owned: all
				// its roles are deleted, it is updated to point at this eje, and a TAH role with
				// participation 0 is added.
				if ("S".equalsIgnoreCase(cuenta.getProducto().getAperturaPaquete())) {
					cuentaTD.setNoCuenta(resAsignaCuenta.getNumeroTarjeta());
					cuentaTD.setRegimenCuenta(parAsignaCuenta.getRegimenCta());

					log.debug("********* IxeCuentas ************");
					log.debug("getNoCuenta()      :" + cuentaTD.getNoCuenta());
					log.debug("getEje()           :" + cuentaTD.getEje());
					log.debug("getRimNo()         :" + cuentaTD.getRimNo());
					log.debug("getIdTipoCuenta()  :" + cuentaTD.getIdTipoCuenta());
					log.debug("getRegimenCuenta() :" + cuentaTD.getRegimenCuenta());

					this.borraTitularOriginalBUP(cuentaTD, _conn);
					this.registraIxeCuentaBUP_TD(cuentaTD, _conn);
					this.registraTitularBUP(personaActual, cuentaTD, _conn, usuario, "TAH", new Double(0));
				} else {
					if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())
							&& this.getEsProductoConTD(cuentaBancoEje.getRegimen(), cuenta.getIdTipoCuenta(),
									vtProductosConTD)) {
						// For other openings a card row is inserted only for eje products listed
						// in vtProductosConTD whose regime allows a card: a TDD10 contract, a TAH
						// role with 0 participation and a bup_tarjeta row.
						cuentaTD.setNoCuenta(resAltaCuentaTD.getNumeroTarjeta());
						cuentaTD.setRegimenCuenta(cuentaBancoEje.getRegimen());

						log.debug("********* Cuentas con TDD ************");
						log.debug("getNoCuenta()      :" + cuentaTD.getNoCuenta());
						log.debug("getEje()           :" + cuentaTD.getEje());
						log.debug("getRimNo()         :" + cuentaTD.getRimNo());
						log.debug("getIdTipoCuenta()  :" + cuentaTD.getIdTipoCuenta());
						log.debug("getRegimenCuenta() :" + cuentaTD.getRegimenCuenta());
						log.debug("getClassCode()     :" + parAltaCuentaTD.getClassCode());
						log.debug("getAcctType()      :" + parAltaCuentaTD.getAcctType());

						// registraTarjetaDebito reads the card number from parAltaCuentaTD, so the
						// reply's number is copied into it first.
						parAltaCuentaTD.setNumeroTarjeta(resAltaCuentaTD.getNumeroTarjeta());
						this.registraCuentaBUP_TD(cuentaTD, _conn);
						this.registraTitularBUP(personaActual, cuentaTD, _conn, usuario, "TAH", new Double(0));
						this.registraTarjetaDebito(cuentaBanco, parAltaCuentaTD, personaActual, usuario, _conn);

						/**
						 * Validacion para requerir tarjeta Mini o no
						 */
						if (cuentaBanco.getRequiereMini()) {
							// The mini card data is rebuilt from cuentaBanco here just as in the
							// assignment branch, and grabaTarjetaMini then takes type and names
							// from parAltaCuentaTD.
							TarjetaAdicional tarjetaAdicional = new TarjetaAdicional();
							tarjetaAdicional.setIdPersonaTitular(personaActual.getIdPersona());
							tarjetaAdicional.setNombreTarjetaChip(cuentaBanco.getNombreTarjeta());
							tarjetaAdicional.setApellidoTarjetaChip(cuentaBanco.getApellidoTarjeta());
							tarjetaAdicional.setLimiteDisposicionChip(cuentaBanco.getLimiteDisposicion());
							tarjetaAdicional.setLimiteDisposicionMini(cuentaBanco.getLimiteDisposicionMini());
							grabaTarjetaMini(personaActual, parAltaCuentaTD, cuenta, cliente, usuario, tarjetaAdicional);
						}
					}
				}
			} else {
				// Closes TDD10 rows whose eje is this account with status CERRADA and
				// status_origen 60; no matching row is not an error.
				this.cancelaTDDAsociada(_conn, cuenta.getNoCuenta(), usuario);
			}

			//Actualiza la direccion para estado de cuenta
			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())
					&& !"CH236".equalsIgnoreCase(cuenta.getIdTipoCuenta())
					&& !"CH136".equalsIgnoreCase(cuenta.getIdTipoCuenta())) {
				// The statement address update reads cuenta.getDireccion(), the product and the
				// delivery type, so an eje contract must carry all three by this point.
				this.actualizaDireccionEdocta(personaActual, cuenta, cuentaBancoEje, usuario, _conn);
			}

			// Registra la cuenta CAM en SICA
			if (cuenta.getProducto().getIdTipoCuenta().equals("CAM10")) {
				// CAM10 accounts also get a bup_contrato_sica row with zero amounts and counts.
				this.registraCuentaCAMenSICA(cuenta, personaActual, _conn);
			}

			// Registra el NIP del cliente
			if (personaActual instanceof PersonaFisica && cliente.getNoCuestionarioIdentidad() != null
					&& "S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
				// NIP registration happens only for a PersonaFisica eje opening whose client
				// carries a questionnaire number.
				this.registraNipSession.registraNip(usuario, personaActual.getIdPersona(), cliente
						.getNoCuestionarioIdentidad());
			}

			/* Registramos la informacion del origen */
			if ("S".equalsIgnoreCase(cuenta.getProducto().getEsEje())) {
				// Origin data is recorded after every eje opening, whichever branch created the
				// account.
				this.registroClienteBancoBean.registraOrigenCliente(cliente.getOrigenCliente());
			}

			Utilerias.despliegaMensajeConsola("ContratacionProductoBancoSessionEJB.registraCuentaBanco termina");
			return cuenta.getNoCuenta();

		} catch (SQLException e) {
			// SQL, remote and bank-service failures all become ContratacionException with the
			// cause's message; bank-side steps already completed are not reversed by this method.
			throw new ContratacionException("No se pudo registrar la cuenta en Banco [" + e.getMessage() + "]");
		} catch (RemoteException re) {
			throw new ContratacionException("No se pudo registrar la cuenta en Banco [" + re.getMessage() + "]");
		} catch (PHXConsultasExcepcion pe) {
			throw new ContratacionException("No se pudo registrar la cuenta en Banco [" + pe.getMessage() + "]");
		} finally {
			try {
				// Only a connection borrowed by this method is closed; a close failure is logged
				// and does not replace the result or the exception.
				if (!hayConexion) {
					if (_conn != null)
						_conn.close();
				}
			} catch (SQLException e) {
				log.debug("Error al cerrar la conexion [" + e.getMessage() + "]");
			}
		}
	}

	
	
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
		// Registers the mini card. Account type and names come from whichever object the caller
		// passes: an AltaCuentaTdDto, an AsignaCuentaDto, or with null the product's origin type
		// and the mini names on tarjetaAdicional. Any other type leaves all three empty.
		String tipoCuenta="";
		String nombreTarjeta="";
		String apellidoTarjeta="";
		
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
		
		if(objeto==null){			
			tipoCuenta = cuenta.getProducto().getIdTipoOrigen();
			nombreTarjeta= tarjetaAdicional.getNombreTarjetaMini();
			apellidoTarjeta= tarjetaAdicional.getApellidoTarjetaMini();
		}
		
		TarjetaAdicionalDto tarjetaDto = new TarjetaAdicionalDto();
		
		// Address fields come from cuenta.getDireccion(), so the contract must carry an address;
		// the class code is the product's origin sub-type.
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
		
		// The holder name is "nombre paterno materno", skipping null parts, for a PersonaFisica
		// and the razón social for a PersonaMoral.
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
		// Two embossed forms are built; for example nombre JUAN and apellido PEREZ give PEREZ/JUAN
		// and JUAN PEREZ.
		tarjetaDto.setNombreConDiagonal(apellidoTarjeta + "/" + nombreTarjeta);
		tarjetaDto.setNombreTarjeta(nombreTarjeta + " " + apellidoTarjeta);
		tarjetaDto.setRimNo(personaActual.getRimNo());
		// Obtiene el primer telefono
		ArrayList telef = cliente.getTelefonos();
		// The client's first telephone is used; only when the client has none are the person's
		// telephones fetched remotely. With none at all the DTO gets no telephone.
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
		tarjetaDto.setTipoTarjeta("A");
		
		// The service's result string is only logged; a RemoteException is printed and rethrown as
		// ContratacionException.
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
		// Same payload as grabaTarjetaMini but always built from the AsignaCuentaDto, with card
		// type T and a fixed BIN, sent to registraTarjetaAdicionalPaquete.
		String tipoCuenta="";
		String nombreTarjeta="";
		String apellidoTarjeta="";
		tipoCuenta = asignaCuentaDto.getAcctType();
		nombreTarjeta=asignaCuentaDto.getNombreTarjeta();
		apellidoTarjeta=asignaCuentaDto.getApellidoTarjeta();
				
		TarjetaAdicionalDto tarjetaDto = new TarjetaAdicionalDto();
		
		tarjetaDto.setAcctNo(cuenta.getNoCuenta());
		tarjetaDto.setAcctType(tipoCuenta);
		// The contract must carry an address, as every field from here to the state is read from
		// it.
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
		// Same telephone fallback as grabaTarjetaMini: client first, then a remote lookup by
		// person id, and no telephone when both are empty.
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
		
		tarjetaDto.setTipoTarjeta("T");
		// The BIN is a fixed value here, whereas registraTarjetaDebito looks it up through
		// obtieneSbin from class code and account type.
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
		// Returns TRUE only when tipoCuenta is in vtProductosConTD and the regime is neither
		// MANCOMUNADA nor COLEGIADA, ignoring case; a null regime allows a card. For example
		// ("Indistinta", "CH235", [CH235]) gives TRUE and ("Colegiada", "CH235", [CH235]) gives
		// FALSE.
		boolean bRegimenConTD = false;
		if ( regimen != null ) {
			//Se valida que el regimen de la cuenta permita TD.
			if ( "MANCOMUNADA".equalsIgnoreCase(regimen) || "COLEGIADA".equalsIgnoreCase(regimen) ){
				bRegimenConTD = false;
			}else bRegimenConTD = true;
		}else bRegimenConTD = true;		
		// Vector.contains uses equals, so the account type must match the listed value exactly,
		// including case; a null vector throws NullPointerException.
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
		// Inserts the contract row with sysdate as opening, status and last-change date and a null
		// closing date; eje products then also get a bup_cuenta_eje row with the CLABE.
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
			// Only eje products store the statement address id and delivery type; other products
			// get NULL and an empty string.
			if ("S".equalsIgnoreCase(cuentaBUP.getProducto().getEsEje())) {
				_Stmt.setInt(8,cuentaBUP.getDireccion().getIdDireccion());
			} else {	
				_Stmt.setNull(8, Types.INTEGER);
			}
			_Stmt.setString(9, cuentaBUP.getRegimenCuenta());
			// The fiscal flag is unboxed, so it must be non-null; TRUE is stored as S and FALSE as
			// N.
			_Stmt.setString(10, cuentaBanco.getEdoCtaFiscal().booleanValue() ? "S" : "N");
			if ("S".equalsIgnoreCase(cuentaBUP.getProducto().getEsEje()))_Stmt.setString(11, cuentaBUP.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
			else _Stmt.setString(11, "");
			// rim_no comes from the contract, which registraCuentaBanco sets from the client or
			// person just before this call.
			_Stmt.setInt(12, cuentaBUP.getRimNo());
			_Stmt.setString(13,"Active");
			Calendar.getInstance();
			
			realizo = _Stmt.executeUpdate();
			_Stmt.close();
			log.debug("Inserto en BUP_CUENTA_CONTRATO [" + realizo + "] LA CUENTA :" + cuentaBUP.getNoCuenta());
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en la BUP [" + e.getMessage() + "]");
		}
		if("S".equalsIgnoreCase(cuentaBUP.getProducto().getEsEje())) {
			query = new StringBuffer("insert into bup_cuenta_eje (no_cuenta, clabe, maneja_chequera_protegida)");
			query.append(" values (?, ?, ?)");
			try {
				PreparedStatement _Stmt = conn.prepareStatement( query.toString() );
				_Stmt.setString(1, cuentaBUP.getNoCuenta());	
				_Stmt.setString(2, cuentaBanco.getClabe());
				// Protected checkbook is stored as S only for Boolean.TRUE; null and FALSE both
				// store NULL.
				if(Boolean.TRUE.equals(cuentaBanco.getTipoChequera()))_Stmt.setString(3, "S");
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
	 * Inserts a TDD10 card contract linked to its eje account with status INACTIVA and
	 * status_origen 51; branch, opening date and user columns are not set.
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
		// Package-opening counterpart of registraCuentaBUP: it updates the existing contract and
		// eje rows instead of inserting. Address and delivery type are always read, so both must
		// be set; a match of zero rows shows only in the logged count.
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
			
			realizo = _Stmt.executeUpdate();
			_Stmt.close();
			log.debug("Modifico en BUP_CUENTA_CONTRATO [" + realizo + "] LA CUENTA :" + cuentaBUP.getNoCuenta());
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar la cuenta en la BUP [" + e.getMessage() + "]");
		}
		query = new StringBuffer("update bup_cuenta_eje set clabe = ?, maneja_chequera_protegida = ? where no_cuenta = ?");
		try {
			_Stmt = conn.prepareStatement( query.toString() );
			_Stmt.setString(1, cuentaBanco.getClabe());
			// Same protected-checkbook rule as the insert: S for TRUE, NULL otherwise.
			if ( Boolean.TRUE.equals(cuentaBanco.getTipoChequera()) ) {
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
	 * Re-points an existing card contract at the eje account and marks it ACTIVA with today's
	 * opening date and the contract's RIM; zero matched rows is not reported.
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
	 * Deletes every role row of the account, whatever the role or status, so the caller can insert
	 * fresh ones.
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
		// Inserts a VIG role row with a null firm type and sysdate stamps; setDouble unboxes
		// porcentajeIsr, so a null Double throws NullPointerException before the insert.
		StringBuffer query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion, tipo_firma,");
		query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod)");
		query.append(" values (?, ?, ?, ?, ?, ?, sysdate, ?, sysdate)");
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1,persona.getIdPersona());
			_Stmt.setString(2, cuentaBUP.getNoCuenta());
			_Stmt.setString(3, idRol);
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


    /**
     * Implementacion del reclasificado de la nueva cuenta.
     * 
     * @throws ContratacionException
     */
    public void reclasificaCuenta(Reclasificacion reclasif, Usuario usuario) throws ContratacionException {
        // Moves an account to another product. For empresa id 6 the eje account of the contract is
        // reclassified and the RIM switches to the person; otherwise the contract's own account
        // changes type. After the bank call and its replica, a new card is registered if one was
        // issued and BUP is updated. The borrowed connection is closed in finally without a commit
        // call.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaCuenta inicia");
        /* Se obtiene la cuenta eje asociada a la operadora */
        CuentaContrato cuentaEje = new CuentaContrato();
        Integer idEmp = new Integer(usuario.getIdEmpleado("PHO"));
        // A missing or "0" PHO origin branch stops the reclassification before any remote call.
        if (usuario.getIdSucursalOrig("PHO") == null || usuario.getIdSucursalOrig("PHO").equals("0"))
            throw new ContratacionException("No se puede realizar la reclasificación, no se tiene definido el número de sucursal para asignar a la cuenta, levante un reporte al CAU para su revisión");
        log.debug("Usuario idSucursal **"+usuario.getIdSucursalOrig("PHO")+"**");
        Integer idSucEmp = new Integer(usuario.getIdSucursalOrig("PHO"));
        /*
         * Si la persona no esta registrada en el Banco, primero se agrega y
         * luego se realiza la reclasificacion de cuenta.
         */
        if (reclasif.getPersona().getRimNo() == 0) {
            // With RIM 0 the person is first registered as a bank client with the fiscal or first
            // address, the last type-3 contact and the telephones; the new RIM is stored on the
            // person so the DTO below uses it.
            try {
                ClienteBanco clienteBanco  = null;
                if (reclasif.getPersona() instanceof PersonaFisica) {
                    clienteBanco = new ClienteBancoPF();
                	((ClienteBancoPF)clienteBanco).setNoCuestionarioIdentidad(new Integer(reclasif.getNoFolioCuestionario()));
                } else
                    clienteBanco = new ClienteBancoPM();
                clienteBanco.setDireccion(obtieneDireccionPersona(usuario, reclasif.getPersona()));
                clienteBanco.setEmail(obtieneEmailPersona(reclasif.getPersona()));
                clienteBanco.setIdPersona(new Integer(reclasif.getPersona().getIdPersona()));
                clienteBanco.setTelefonos(obtieneTelefonos(reclasif.getPersona()));
                // A freshly created RegistroClienteBancoSession is used here, with the
                // three-argument registraClienteBanco, rather than the field.
                RegistroClienteBancoSessionHome registroClienteBancoHome = (RegistroClienteBancoSessionHome) getInitialContext()
                .lookup("ejb.RegistroClienteBancoSessionRemoteHome");
                RegistroClienteBancoSession registroClienteBancoBean = registroClienteBancoHome.create();
                reclasif.getPersona().setRimNo(registroClienteBancoBean.registraClienteBanco(reclasif.getPersona(), clienteBanco, usuario));
            } catch (RemoteException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (CreateException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (NamingException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            }
        }
        try {
            // Only the empresa-6 case loads the eje contract; otherwise cuentaEje stays a new
            // empty CuentaContrato whose RIM is set from the account in the branch below.
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) {
                cuentaEje = consultaProductoPersonaBean.obtenCuentaContrato(reclasif.getCuenta().getEje());
                log.debug("cuentaEje.getRimNo() -> "+ cuentaEje.getRimNo());
            }
            /* Se ocupara un dto para asignar datos necesarios y realizar llamadas. */
            CambiaProductoDto cambiaProd = new CambiaProductoDto();
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) { // Si se reclasifica a un contrato Puente SCBUP
                // An empresa-6 contract must name an eje account number, or the reclassification
                // stops before the bank call.
                if (cuentaEje.getNoCuenta() == null || cuentaEje.getNoCuenta().trim().length() < 1)
                    throw new ContratacionException("Error. La cuenta/contrato no tiene cuenta eje asociada");
                cambiaProd.setPnRimNoNew(new Integer(reclasif.getPersona().getRimNo()));
                cambiaProd.setPsAcctNo(cuentaEje.getNoCuenta());
                cambiaProd.setPsAcctType(cuentaEje.getProducto().getIdTipoOrigen());
                // For empresa 6 the new type is CH1 for a PersonaMoral and CH2 otherwise, both
                // with class code 35, and the new RIM is the person's.
                if (reclasif.getPersona() instanceof PersonaMoral) {                 
                    cambiaProd.setPsAcctTypeNew("CH1");
                    cambiaProd.setPnClassCodeNew(new Integer(35));
                } else {                    
                    cambiaProd.setPsAcctTypeNew("CH2");
                    cambiaProd.setPnClassCodeNew(new Integer(35));
                }
            } else {
                /* Si reclasifica una cuenta de operadora */
                cambiaProd.setPsAcctNo(reclasif.getCuenta().getNoCuenta());
                cambiaProd.setPsAcctType(reclasif.getCuenta().getProducto().getIdTipoOrigen());
                cambiaProd.setPsAcctTypeNew(reclasif.getProducto().getIdTipoOrigen());
                // new Integer on the sub-type throws NumberFormatException for a non-numeric
                // value, which is not caught here.
                cambiaProd.setPnClassCodeNew(new Integer(reclasif.getProducto().getIdSubTipoOrigen()));
                cambiaProd.setPnRimNoNew(new Integer(reclasif.getCuenta().getRimNo()));
                // The account's own RIM is the one the card system replica below looks up.
                cuentaEje.setRimNo(reclasif.getCuenta().getRimNo());
            }
            cambiaProd.setPnEmplId(idEmp);
            cambiaProd.setPnSucEmpl(idSucEmp);
            cambiaProd.setPsActNombreTarjeta("N");
            cambiaProd.setPsApellidoTarjeta(reclasif.getApellidoTarjeta());
            cambiaProd.setPsNombreChequera(reclasif.getNombreChequera());
            cambiaProd.setPsNombreTarjeta(reclasif.getNombreTarjeta());
            // ReclasificaRim S makes cambiaProductoOasis send the new RIM instead of the eje's.
            cambiaProd.setPsReclasificaRim(reclasif.getProducto().getEmpresa().getIdEmpresa() == 6 ? "S" : "N");
            cambiaProd.setPsSolicitaChequera(reclasif.getProducto().getManejaChequera());
            /*
             * Si es Persona Moral, no puede tener Tarjeta de Debito
             */
            if (reclasif.getPersona() instanceof PersonaMoral) {
                cambiaProd.setPsSolicitaTarjeta("N");
            } else {
                // The card request is the inverse of getTieneTarjeta: S, an existing card, sends
                // N, and anything else sends S; a PersonaMoral always sends N.
                cambiaProd.setPsSolicitaTarjeta("S".equalsIgnoreCase(reclasif.getTieneTarjeta()) ? "N" : "S");
            }
            /* Aqui asigno tipo de regimen de Phoenix */
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) {
                // For empresa 6 a SOLIDARIA regime is sent as Indistinta; every other value goes
                // through obtenRegimenPhoenix, which yields "" for unknown names.
                if ("SOLIDARIA".equalsIgnoreCase(reclasif.getRegimen()))
                    cambiaProd.setPsRegimen(obtenRegimenPhoenix("INDISTINTA"));
                else
                    cambiaProd.setPsRegimen(obtenRegimenPhoenix(reclasif.getRegimen()));
            } else {
                cambiaProd.setPsRegimen(obtenRegimenPhoenix(reclasif.getRegimen()));
            }
            /*
             * Se invoca al servicio phoenix para reclasificar
             */
            cambiaProd = phxConsBean.PHX_cambiaProducto(cambiaProd);
            // Unlike the other bank calls in this class, a null error code counts as failure here,
            // as does any non-zero code.
            if (cambiaProd.getRnSQLError() == null || cambiaProd.getRnSQLError().intValue() != 0)
                throw new ContratacionException(
                        "Error. No se realizó la reclasificación. ErrorCode del Store Procedure ["
                        + cambiaProd.getRnSQLError() + "]");
            // Si todo sale bien en Phoenix se replica el cambio de producto en Oasis
            cambiaProductoOasis(cambiaProd, cuentaEje.getRimNo());
            // A card is registered only when the account had none and the replica returned a
            // number: a TDD10 contract, a bup_tarjeta row and a TAH role with 0 participation.
            // getTieneTarjeta must be non-null.
            if (reclasif.getTieneTarjeta().equals("N")
                    && cambiaProd.getRsTarjetaAsociada() != null) {
                CuentaContrato cuentaBUP = new CuentaContrato();
                cuentaBUP.setNoCuenta(cambiaProd.getRsTarjetaAsociada());
                cuentaBUP.setIdTipoCuenta("TDD10");
                cuentaBUP.setEje(reclasif.getCuenta().getEje());
                cuentaBUP.setRegimenCuenta(reclasif.getCuenta().getRegimenCuenta());
                cuentaBUP.setRimNo(reclasif.getPersona().getRimNo());
                registraCuentaBUP_TD(cuentaBUP, _conn);
                /* Registra la tarjeta de debito asociada */
                AltaCuentaTdDto tarjeta = new AltaCuentaTdDto();                
                tarjeta.setNumeroTarjeta(cambiaProd.getRsTarjetaAsociada());
                tarjeta.setNombreTarjeta(reclasif.getNombreTarjeta()+" "+reclasif.getApellidoTarjeta());
                tarjeta.setClassCode(cambiaProd.getPnClassCodeNew());
                tarjeta.setAcctType(cambiaProd.getPsAcctTypeNew());
                this.registraTarjetaDebito(tarjeta, reclasif.getPersona(), usuario, _conn);
                registraTitularBUP(reclasif.getPersona(), cuentaBUP, _conn, usuario, "TAH", new Double(0.0));
            }
            /* Se reclasifica la tabla BUP_CUENTA_CONTRATO */
            reclasificaCuentaBUP(reclasif.getCuenta(), reclasif.getProducto(), _conn, reclasif.getPersona(), usuario);
            // Empresa 6 also rewrites the operator contract and its eje in BUP and reclassifies
            // the fund through a freshly created ContratacionProductoOperadoraSession on the same
            // connection.
            if (reclasif.getProducto().getEmpresa().getIdEmpresa() == 6) {
                ContratacionProductoOperadoraSessionHome contratacionProductoOperadoraHome = (ContratacionProductoOperadoraSessionHome) getInitialContext()
                .lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");
                ContratacionProductoOperadoraSession contratacionProductoOperadoraBean = contratacionProductoOperadoraHome.create();
                
                reclasificaCtaPuenteSCBUP(reclasif.getCuenta(), _conn, reclasif.getPersona(), usuario);                
                contratacionProductoOperadoraBean.reclasificaIxeFondo(reclasif.getCuenta().getNoCuenta(), reclasif.getPersona().getRimNo(), usuario, _conn);
            }
            Utilerias.despliegaMensajeConsola("Después de reclasificaIxeFondo ");
            // The NIP is registered only for a PersonaFisica with a positive questionnaire folio.
            if (reclasif.getPersona() instanceof PersonaFisica && reclasif.getNoFolioCuestionario()>0) {
                registraNipSession.registraNip(usuario, reclasif.getPersona().getIdPersona(), new Integer(reclasif.getNoFolioCuestionario()));
            }
        } catch (CreateException e) {
            // A ContratacionException raised by the steps above is not caught here and reaches the
            // caller unchanged after the finally block runs.
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + re.getMessage() + "]");
        } catch (PHXConsultasExcepcion pce) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + pce.getMessage());
        } finally {
            // The connection is closed without a commit or rollback call, and a close failure is
            // ignored.
            try {
                if (_conn != null)
                    _conn.close();
            } catch (SQLException e) {
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaCuenta termina");
    }

    public void reclasificaPuenteSC(Persona persona, Usuario usuario, CuentaContrato cuenta, int noFolioCuestionario, String nombreChequera, String nombreTarjeta, String apellidoTarjeta, String tieneTarjeta) throws ContratacionException {
        // Reclassifies a bridge contract through its eje account (cuenta.getEje()), with all BUP
        // writes and the fund reclassification sharing one manual transaction on the borrowed
        // connection.
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaPuenteSC inicia");
        /* Se obtiene la cuenta eje asociada a la operadora */
        CuentaContrato cuentaEje = new CuentaContrato();
        /*
         * Si la persona no esta registrada en el Banco, primero se agrega y
         * luego se realiza la reclasificacion de cuenta.
         */
        if (persona.getRimNo() == 0) {
            // Same client creation as reclasificaCuenta when the person has RIM 0, including the
            // questionnaire number for a PersonaFisica.
            try {
                ClienteBanco clienteBanco  = null;
                if (persona instanceof PersonaFisica) {
                    clienteBanco = new ClienteBancoPF();
                	((ClienteBancoPF)clienteBanco).setNoCuestionarioIdentidad(new Integer(noFolioCuestionario));
                } else {
                    clienteBanco = new ClienteBancoPM();
                }
                clienteBanco.setDireccion(obtieneDireccionPersona(usuario, persona));
                clienteBanco.setEmail(obtieneEmailPersona(persona));
                clienteBanco.setIdPersona(new Integer(persona.getIdPersona()));
                clienteBanco.setTelefonos(obtieneTelefonos(persona));
                
                RegistroClienteBancoSessionHome registroClienteBancoHome = (RegistroClienteBancoSessionHome) getInitialContext()
                .lookup("ejb.RegistroClienteBancoSessionRemoteHome");
                RegistroClienteBancoSession registroClienteBancoBean = registroClienteBancoHome.create();
                persona.setRimNo(registroClienteBancoBean.registraClienteBanco(persona, clienteBanco, usuario));
            } catch (RemoteException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (CreateException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            } catch (NamingException e) {
                throw new ContratacionException(
                        "No se pudo registrar a la persona como cliente del Banco [" + e.getMessage() + "]");
            }
        }
        try {
            // The eje contract supplies the regime sent to the bank, the RIM for the replica and
            // the card's class and type.
            cuentaEje = consultaProductoPersonaBean.obtenCuentaContrato(cuenta.getEje());
            // Auto-commit is switched off so the BUP writes and the fund reclassification below
            // are committed together at the end.
            _conn.setAutoCommit(false);
            /* Se ocupara un dto para asignar datos necesarios y realizar llamadas. */
            CambiaProductoDto cambiaProd = new CambiaProductoDto();
            cambiaProd.setPsAcctNo(cuenta.getEje());
            cambiaProd.setPnRimNoNew(new Integer(persona.getRimNo()));
            cambiaProd.setPsNombreChequera(nombreChequera);
            cambiaProd.setPsNombreTarjeta(nombreTarjeta);
            cambiaProd.setPsApellidoTarjeta(apellidoTarjeta);
            cambiaProd.setPsRegimen(cuentaEje.getRegimenCuenta());
            /*
             * Se invoca al servicio phoenix para reclasificar
             */
            cambiaProd = phxConsBean.PHX_reclasificaCuentaPuenteSC(cambiaProd, tieneTarjeta);
            
            // Se replica el cambio de producto en Oasis
            cambiaProductoOasis(cambiaProd, cuentaEje.getRimNo());
                            
            // The card number comes from the replica step; when tieneTarjeta is N it is registered
            // as a TDD10 contract, a bup_tarjeta row and a TAH role.
            String noTarjeta = cambiaProd.getRsTarjetaAsociada();
            if (tieneTarjeta.equals("N")) {
                CuentaContrato cuentaBUP = new CuentaContrato();
                cuentaBUP.setNoCuenta(noTarjeta);
                cuentaBUP.setIdTipoCuenta("TDD10");
                cuentaBUP.setEje(cuenta.getEje());
                cuentaBUP.setRegimenCuenta(cuenta.getRegimenCuenta());
                cuentaBUP.setRimNo(persona.getRimNo());
                registraCuentaBUP_TD(cuentaBUP, _conn);
                /* Registra la tarjeta de debito asociada */
                AltaCuentaTdDto tarjeta = new AltaCuentaTdDto();                
                tarjeta.setNumeroTarjeta(noTarjeta);
                tarjeta.setNombreTarjeta(nombreTarjeta+" "+apellidoTarjeta);
                // new Integer on the eje's sub-type throws NumberFormatException for a non-numeric
                // value.
                tarjeta.setClassCode(new Integer(cuentaEje.getIdSubTipoOrigen()));
                tarjeta.setAcctType(cuentaEje.getIdTipoOrigen());
                this.registraTarjetaDebito(tarjeta, persona, usuario, _conn);
                registraTitularBUP(persona, cuentaBUP, _conn, usuario, "TAH", new Double(0.0));
            }            
            // Se obtiene el objeto remoto de ContratacionProductoOperadoraSession para
            // reclasificar las cuentas iXe Fondo
            ContratacionProductoOperadoraSessionHome contratacionProductoOperadoraHome = (ContratacionProductoOperadoraSessionHome) getInitialContext()
            .lookup("ejb.ContratacionProductoOperadoraSessionRemoteHome");

            ContratacionProductoOperadoraSession contratacionProductoOperadoraBean = contratacionProductoOperadoraHome.create();

            // Order matters: BUP contract and eje rewrite, then fund reclassification, then
            // commit; an exception anywhere before the commit leaves the work for the rollback in
            // finally.
            reclasificaCtaPuenteSCBUP(cuenta, _conn, persona, usuario);
            contratacionProductoOperadoraBean.reclasificaIxeFondo(cuenta.getNoCuenta(), usuario, _conn);
            // Commit happens only after every step succeeded; bank-side changes made earlier are
            // not part of this transaction.
            _conn.commit();
            Utilerias.despliegaMensajeConsola("Después de reclasificaIxeFondo ");            
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (CreateException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + re.getMessage() + "]");
        } catch (PHXConsultasExcepcion e) {
            throw new ContratacionException("No se pudo realizar la reclasificación de la cuenta ["
                    + e.getMessage() + "]");
        } finally {
            // The finally block rolls back on every path, which after a successful commit leaves
            // nothing to undo, then closes the connection; failures of either are ignored.
            try {
                if (_conn != null)
                    _conn.rollback();
            } catch (SQLException e) {
            }
            try {
                if (_conn != null)
                    _conn.close();
            } catch (SQLException e) {
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.reclasificaPuenteSC termina");
    }

    /**
     * Actualiza el tipo de cuenta y el RIM de la cuenta reclasificada en la BUP.
     * @param cuenta
     * @param producto
     * @param _conn
     * @throws ContratacionException
     */
    private void reclasificaCuentaBUP(CuentaContrato cuenta, Producto producto, Connection _conn, Persona persona, Usuario usuario) throws ContratacionException {
        /* Actualiza en BUP_CUENTA_CONTRATO */
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set id_tipo_cuenta = ?, rim_no = ? ");
        // Sets the contract's new tipo de cuenta and the person's RIM; the number of matched rows
        // is not checked.
        query.append("where no_cuenta = ?");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, producto.getIdTipoCuenta());
            _Stmt.setInt(2, persona.getRimNo());
            _Stmt.setString(3, cuenta.getNoCuenta());
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException(
                    "No se pudo cambiar el tipo de cuenta en la BUP [" + e.getMessage() + "]");
        }
    }

    /**
     * Reclasifica en la BUP el contrato de operadora y su cuenta eje, registra
     * la relacion saldo cero y actualiza el titular de la cuenta eje.
     * @param cuenta
     * @param _conn
     * @param persona
     * @param usuario
     * @throws ContratacionException
     */
    private void reclasificaCtaPuenteSCBUP(CuentaContrato cuenta, Connection _conn, Persona persona, Usuario usuario) throws ContratacionException {
        /* Actualiza en BUP_CUENTA_CONTRATO */
        StringBuffer query = new StringBuffer("update bup_cuenta_contrato set id_tipo_cuenta = ?, rim_no = ? ");
        // Sets the contract to OPE11 with the person's RIM, deletes its operator row, inserts the
        // saldo cero link, then reuses the same prepared UPDATE to move the eje to CH235 for a
        // PersonaFisica or CH135 otherwise. Finally every role row of the eje is replaced by one
        // TIT row.
        query.append("where no_cuenta = ?");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, "OPE11");
            _Stmt.setInt(2, persona.getRimNo());
            _Stmt.setString(3, cuenta.getNoCuenta());
            _Stmt.executeUpdate();
            borraBupContratoOperadora(cuenta, _conn);
            /* Registra la relacion de cuenta saldo cero */
            registraCuentaSaldoCero(cuenta, _conn);
            
            // Se actualiza el registro de la cuenta eje
            CuentaContrato cuentaEje = new CuentaContrato();
            cuentaEje.setNoCuenta(cuenta.getEje());
            if (persona instanceof PersonaFisica) {
                _Stmt.setString(1, "CH235");    
            } else {
                _Stmt.setString(1, "CH135");
            }
            _Stmt.setInt(2, persona.getRimNo());
            _Stmt.setString(3, cuentaEje.getNoCuenta());
            // The prepared statement keeps its SQL, so only the three parameters change between
            // the two executeUpdate calls.
            _Stmt.executeUpdate();            
            /* Remuevo y actualizo la participacion de las personas relacionadas a la cuenta */
            borraTitularOriginalBUP(cuentaEje, _conn);
            // The eje's single TIT row gets the contract's participation value.
            registraTitularBUP(persona, cuentaEje, _conn, usuario, "TIT", new Double(cuenta.getParticipacion()));            
        } catch (SQLException e) {
            throw new ContratacionException(
                    "No se pudo cambiar el tipo de cuenta en la BUP [" + e.getMessage() + "]");
        }
    }

    /**
     * Registra la Cuenta Saldo Cero para obtener el seguimiento y las
     * relaciones necesarias entre cuentas.
     * @param cuenta
     * @throws ContratacionException
     */
    private void registraCuentaSaldoCero(CuentaContrato cuenta, Connection _conn)
    throws ContratacionException {
        // Links the contract's eje as cheque account and the contract number as operator contract
        // in bup_cuenta_saldo_cero.
        StringBuffer query = new StringBuffer("insert into bup_cuenta_saldo_cero");
        query.append(" (no_cuenta_cheques, no_contrato_ope)");
        query.append(" values(?, ?)");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            /* Cuenta eje de cheques y contrato de operadora */
            _Stmt.setString(1, cuenta.getEje());
            _Stmt.setString(2, cuenta.getNoCuenta());
            _Stmt.executeUpdate();            
        } catch (SQLException e) {
            throw new ContratacionException(
                    "No se pudo registrar la cuenta Saldo Cero en la BUP [" + e.getMessage() + "]");
        }
    }

    
    /**
     * Elimina un registro de la tabla bup_contrato_operadora para una cuenta
     * determinada
     * 
     * @param cuenta
     *            Cuenta para la cual se desea borrar el registro
     * @param _conn
     *            Conexi\u00f3n a la base de datos
     * @throws ContratacionException
     *             Cuando ocurre un error al borrar el registro
     */
    private void borraBupContratoOperadora(CuentaContrato cuenta, Connection _conn) throws ContratacionException {
        
        // Deleting zero rows is not treated as an error.
        StringBuffer query = new StringBuffer("delete from bup_contrato_operadora where no_cuenta = ?");
        
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            
            /* Se asignan los par\u00e1metros de la consulta */
            _Stmt.setString(1, cuenta.getNoCuenta());
            
            /* Realiza el borrado */
            _Stmt.executeUpdate();
            
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo eliminar de bup_contrato_operadora [" + e.getMessage() + "]");
        }
    }
    
    /**
     * Obtiene la direcci\u00f3n de la persona (la fiscal si tiene, y si no, la primera que
     * detecta)
     * 
     * @param usuario
     *            Usuario que dispara la consulta
     * @param persona
     *            Persona de la que se consultan las direcciones
     * @return La direcci\u00f3n que la persona registr\u00f3 como fiscal, en caso contrario, la primera
     *         que detecta
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener la direcci\u00f3n
     */
    private Direccion obtieneDireccionPersona(Usuario usuario, Persona persona) throws ContratacionException {
        // Walks all addresses; the last one flagged S as fiscal wins, otherwise the first. An
        // empty list throws IndexOutOfBoundsException from get(0).
        Direccion dirPersona = null;
        try {
            ConsultaDireccionesPersonaSessionHome consultaDireccionesHome = (ConsultaDireccionesPersonaSessionHome) getInitialContext()
                    .lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome");
            ConsultaDireccionesPersonaSession consultaDireccionesPersonaBean = consultaDireccionesHome.create();
            ArrayList alDir = (ArrayList) consultaDireccionesPersonaBean.obtenDirecciones(usuario, persona, 0);
            for (int i = 0; i < alDir.size(); i++) {
                if ("S".equalsIgnoreCase(((Direccion) alDir.get(i)).getEsFiscal())) {
                    dirPersona = (Direccion) alDir.get(i);
                }
            }
            if (dirPersona == null) {
                dirPersona = (Direccion) alDir.get(0);
            }
            return dirPersona;
        } catch (RemoteException e) {
            throw new ContratacionException("No se pudo obtener la direcci\u00f3n de la persona [" + e.getMessage() + "]");
        } catch (CreateException ce) {
            throw new ContratacionException("No se pudo obtener la direcci\u00f3n de la persona [" + ce.getMessage()
                    + "]");
        } catch (NamingException ce) {
            throw new ContratacionException("No se pudo obtener la direcci\u00f3n de la persona [" + ce.getMessage()
                    + "]");
        }
    }
    
    /**
     * Obtiene el email de la persona (el medio de contacto de tipo 3)
     * 
     * @param persona
     *            Persona de la que se consultan los medios de contacto
     * @return El email que la persona registr\u00f3, o null si no tiene
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener el email
     */
    private MedioContacto obtieneEmailPersona(Persona persona) throws ContratacionException {
        // Returns the last contact whose type id equals "3" ignoring case, or null when none
        // matches; the loop does not stop at the first match.
        MedioContacto eMail = null;
        try {
            ConsultaMediosContactoPersonaSessionHome consultaMediosContactoPersonaHome = (ConsultaMediosContactoPersonaSessionHome) getInitialContext()
                    .lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
            ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean = consultaMediosContactoPersonaHome
                    .create();
            ArrayList alEmail = consultaMediosContactoPersonaBean.obtenMediosContacto(persona.getIdPersona());
            for (int i = 0; i < alEmail.size(); i++) {
                if ("3".equalsIgnoreCase(((MedioContacto) alEmail.get(i)).getIdTipoMedioContacto())) {
                    eMail = (MedioContacto) alEmail.get(i);
                }
            }
            return eMail;
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo obtener el email de la persona [" + e.getMessage() + "]");
        } catch (CreateException ce) {
            throw new ContratacionException("No se pudo obtener el email de la persona [" + ce.getMessage() + "]");
        } catch (RemoteException ce) {
            throw new ContratacionException("No se pudo obtener el email de la persona [" + ce.getMessage() + "]");
        }
    }
    
    /**
     * Obtiene los tel\u00e9fonos de la persona
     * 
     * @param persona
     *            Persona de la que se consultan los tel\u00e9fonos
     * @return Los tel\u00e9fonos que la persona registr\u00f3
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener los tel\u00e9fonos
     */
    private ArrayList obtieneTelefonos(Persona persona) throws ContratacionException {
        // Uses a freshly created ConsultaMediosContactoPersonaSession rather than the field and
        // returns its list as is.
        ArrayList alTels = new ArrayList();
        try {
            ConsultaMediosContactoPersonaSessionHome consultaMediosContactoPersonaHome = (ConsultaMediosContactoPersonaSessionHome) getInitialContext()
                    .lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome");
            ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean = consultaMediosContactoPersonaHome
                    .create();
            alTels = consultaMediosContactoPersonaBean.obtenTelefonos(persona.getIdPersona());
            return alTels;
        } catch (RemoteException e) {
            throw new ContratacionException("No se pudo obtener el tel\u00e9fono de la persona [" + e.getMessage()
                    + "]");
        } catch (CreateException e) {
            throw new ContratacionException("No se pudo obtener el tel\u00e9fono de la persona [" + e.getMessage()
                    + "]");
        } catch (NamingException e) {
            throw new ContratacionException("No se pudo obtener el tel\u00e9fono de la persona [" + e.getMessage()
                    + "]");
        }
    }
    
    /**
     * Activa la cuenta en el banco y en la BUP, verificando antes que el
     * n\u00famero de firmantes registrados coincida con el de la cuenta
     */
    public void activaCuenta(String noCuenta, Usuario usuario) throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.activaCuenta inicia");
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        // Compares the bank's required signature count with the VIG TIT, FIR and COT rows in BUP;
        // for example 2 required and 3 registered stops before activation.
        try {
            InformacionBancoCuenta infBancoCuenta = phxConsBean.obtieneInformacionBancoCuenta(noCuenta);
            int noFirmantesRequeridos = infBancoCuenta.getNoFirmasParaCuenta();
            int noFirmantesRegistrados = obtenNoFirmantesCuenta(noCuenta, _conn);
            // Activation happens on the bank first and then in BUP, and only after the counts
            // match.
            if (noFirmantesRegistrados != noFirmantesRequeridos) {
                throw new ContratacionException("El número de firmantes registrados (" + noFirmantesRegistrados
                        + ") no corresponde con el número de firmantes indicado en la cuenta (" + noFirmantesRequeridos
                        + ")");
            }
            // se activa la cuenta en el banco
            conectorBancoBean.activaCuenta(noCuenta);
            // se activa la cuenta en la BUP
            activaCuentaBUP(noCuenta, _conn, usuario);
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } catch (PHXConsultasExcepcion re) {
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } finally {
            try {
                // A close failure is ignored so it cannot hide the activation result or exception.
                _conn.close();
            } catch (SQLException e) {
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.activaCuenta termina");
    }
    
    /**
     * Actualiza el estado de la cuenta en la BUP a ACTIVA
     * 
     * @param noCuenta
     *            N\u00famero de cuenta
     * @param _conn
     *            Conexi\u00f3n a la base de datos
     * @param usuario
     *            Usuario que realiza la operaci\u00f3n
     * @throws ContratacionException
     *             Cuando ocurre un error al activar la cuenta en la BUP
     */
    private void activaCuentaBUP(String noCuenta, Connection _conn, Usuario usuario) throws ContratacionException {
        // Marks the contract ACTIVA with sysdate and the user; the number of matched rows is not
        // checked.
        StringBuffer query = new StringBuffer(
                "update bup_cuenta_contrato set status = ?, fecha_status = sysdate, usuario_ult_mod = ? where no_cuenta = ?");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, "ACTIVA");
            _Stmt.setString(2, usuario.getIdUsuario());
            _Stmt.setString(3, noCuenta);
            _Stmt.executeUpdate();
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo activar la cuenta en la BUP [" + e.getMessage() + "]");
        }
    }
    
    /**
     * Obtiene el n\u00famero de firmantes de la cuenta
     * 
     * @param noCuenta
     *            N\u00famero de cuenta
     * @param _conn
     *            Conexi\u00f3n a la base de datos
     * @return El n\u00famero de firmantes
     * @throws ContratacionException
     *             Cuando ocurre un error al obtener el no de firmantes de la
     *             cuenta
     */
    private int obtenNoFirmantesCuenta(String noCuenta, Connection _conn) throws ContratacionException {
        int noFirmantes = 0;
        PreparedStatement _Stmt = null;
        // count(*) always returns one row, so noFirmantes is 0 when the account has no VIG TIT,
        // FIR or COT rows.
        StringBuffer query = new StringBuffer("select count(*) no_firmantes from bup_persona_cuenta_rol");
        query.append(" where no_cuenta = ?");
        query.append(" and (id_rol = ?");
        query.append(" or id_rol = ?");
        query.append(" or id_rol = ?)");
        query.append(" and status = ?");
        try {
            _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, noCuenta);
            _Stmt.setString(2, "TIT");
            _Stmt.setString(3, "FIR");
            _Stmt.setString(4, "COT");
            _Stmt.setString(5, "VIG");
            ResultSet rsRes = _Stmt.executeQuery();
            if (rsRes != null && rsRes.next()) {
                noFirmantes = rsRes.getInt("no_firmantes");
            }
            rsRes = null;
        } catch (SQLException e) {
            throw new ContratacionException("No se pudo activar la cuenta en la BUP [" + e.getMessage() + "]");
        } finally {
            try {
                if (_Stmt != null) {
                    _Stmt.close();
                }
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
        }
        return noFirmantes;
    }
    
    /**
     * Modifica la l\u00ednea de cr\u00e9dito en CrediNet y registra la operaci\u00f3n en la
     * bit\u00e1cora
     */
    public void modificaCrediNet(CuentaContrato cuentaBUP, LineaCredito lineaCredito, Usuario usuario,
            LineaCredito lineaCreditoOriginal) throws ContratacionException {
        
        BKCModificaLineaCreditoDto modLineaDto = new BKCModificaLineaCreditoDto();
        try {
            // The closing date is parsed with format selector 2, and the rates are rounded half-up
            // to two decimals as in the opening path.
            modLineaDto.setDFechaCierre((Timestamp) Utilerias.convierteCadenaAFecha(lineaCredito.getFechaVencimiento(),
                    2));
            Calendar hoy = Calendar.getInstance();
            modLineaDto.setDFechaModifica(new Timestamp(hoy.getTimeInMillis()));
            modLineaDto.setNClaveLinea(new Integer(lineaCredito.getIdLinea()));
            modLineaDto.setNDifermas(lineaCredito.getSobreTasa());
            modLineaDto.setNFactorMora(lineaCredito.getFactorIntMora().setScale(2, BigDecimal.ROUND_HALF_UP));
            modLineaDto.setNIdTasa(lineaCredito.getIdTasa());
            modLineaDto.setNMonto(lineaCredito.getLimiteCredito());
            modLineaDto.setNPorcLinea(lineaCredito.getPorcLineaNoDisp().setScale(2, BigDecimal.ROUND_HALF_UP));
            modLineaDto.setNTasaBase(lineaCredito.getTasaFija());
            
            modLineaDto = conectorCrediNet.BKCModificaLineaCredito(modLineaDto);
            
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo modificar la línea de crédito [" + re.getMessage() + "]");
        } catch (FormatoInvalidoException fie) {
            throw new ContratacionException("No se pudo modificar la línea de crédito [" + fie.getMessage() + "]");
        }
        
        try {
            ParametrosBitacoraDto bitDto = new ParametrosBitacoraDto();
            HashMap detalleOperacion = new HashMap();
            
            // The audit detail holds the original line and then the new one, under the key shown,
            // as CAMBCTACN operation type 2; a BitacoraException is only logged.
            ArrayList arregloObjetos = new ArrayList();
            arregloObjetos.add(lineaCreditoOriginal);
            arregloObjetos.add(lineaCredito);
            
            detalleOperacion.put("com.lormenia.bean.bup.MedioContacto", arregloObjetos);
            
            bitDto.setDetalleOperacion(detalleOperacion);
            bitDto.setNoCuenta(cuentaBUP.getNoCuenta());
            bitDto.setObjetoOperacion("CAMBCTACN");
            bitDto.setTipoOperacion(2);
            
            operacionBitacoraBean.registraOperacionBitacora(usuario.getTicketInfo(), bitDto);
            
        } catch (RemoteException re) {
            throw new ContratacionException(re);
        } catch (BitacoraException be) {
            log.debug("ERROR AL INSERTAR EN LA BITACORA [" + be.getMessage() + "] EN EL METODO <modificaCrediNet>");
            be.printStackTrace();
        }
    }
    
    /**
     * Modifica los datos de la cuenta en Phoenix y en la BUP, junto con sus
     * relaciones, tarjeta, direcci\u00f3n de estado de cuenta y chequera
     */
    public void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario,
            Connection _conn) throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.modificaCuenta inicia");
        // bHayConexion false means the connection was borrowed here and is closed in finally.
        boolean bHayConexion = true;
        if (_conn == null) {
            bHayConexion = false;
            _conn = OracleConnection.getUniqueInstance().getConnection();
        }
        try {
            // Si es de regimen Individual, se verifican los cotitulares y
            // firmantes de la cuenta
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Individual")) {
                // Switching to Individual is refused while any COT row exists in any status; for
                // example one COT row yields the message and stops the change.
                String mensaje = verificaCotitularesFirmantes(_conn, cuentaBanco.getAcctNo());
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            // Verificar que en caso de que exista un numero por disponible de
            // cotitulares o firmantes
            // Tambien sea menor o igual al numero de firmas de la cuenta
            if (persona instanceof PersonaFisica) {
                // For a PersonaFisica, TIT plus COT rows may not exceed getNumFirmantes; for
                // example 3 rows with 2 signatures asks to remove 1 cotitular. For other persons
                // only FIR rows are counted.
                String mensaje = verificaNumeroDisponibleFirmasCotitulares(_conn, cuentaBanco);
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            else {
                String mensaje = verificaNumeroDisponibleFirmantes(_conn, cuentaBanco);
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            
            // si el régimen de la cuenta es indistinto, su tipo de firma será
            // I para todos los cotitulares
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Indistinta")) {
                CuentaContrato cuenta = new CuentaContrato();
                cuenta.setNoCuenta(cuentaBanco.getAcctNo());
                ArrayList relaciones = consultaRelaciones.obtenRelacionesCuentaParaRol(cuenta, "COT",
                        _conn);
                ArrayList actualizadas = new ArrayList();
                
                for (Iterator it = relaciones.iterator(); it.hasNext();) {
                    RelacionCuentaPersona relacionTemp = (RelacionCuentaPersona) it.next();
                    relacionTemp.setTipoFirma("I");
                    actualizadas.add(relacionTemp);
                }
                registroRelaciones.modificaRelacionCuentaPersona(actualizadas, usuario);
                
                // se actualiza el tipo de firma para la cuenta
                actualizaTipoFirmaParaCuenta(_conn, cuentaBanco.getAcctNo(), usuario);
                
            }
            
            log.debug("cuentaBUP.getProducto().getManejaTDD()-> " + cuentaBUP.getProducto().getManejaTDD());
            // The card name is refreshed only when the product's maneja TDD flag is S and a card
            // number is present.
            if (cuentaBUP.getProducto().getManejaTDD() != null
                    && cuentaBUP.getProducto().getManejaTDD().trim().equalsIgnoreCase("S")
                    && cuentaBanco.getNumeroTarjeta() != null) {
                actualizaNombreTarjeta(cuentaBanco, usuario, _conn);
            }
            
            // se obtiene la información de la cuenta en la bup
            consultaProductoPersonaBean.obtenCuentaContrato(cuentaBUP.getNoCuenta());
            
            // se actualiza la información de la cuenta en phoenix
            InformacionBancoCuenta infBancoCuenta = new InformacionBancoCuenta();
            // The bank update carries the fiscal flag, which must be non-null, the regime in bank
            // spelling, signatures, number, checkbook name with null sent as "", and card name.
            infBancoCuenta.setEdoCtaFiscal(cuentaBanco.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            infBancoCuenta.setRegimenCta(obtenRegimenPhoenix(cuentaBanco.getRegimen()));
            infBancoCuenta.setNoFirmasParaCuenta(cuentaBanco.getNumFirmantes());
            infBancoCuenta.setNoCuenta(cuentaBanco.getAcctNo());
            infBancoCuenta.setNombreChequera(cuentaBanco.getNombreChequera() != null ? cuentaBanco.getNombreChequera()
                    : "");
            infBancoCuenta.setNombreTarjeta(cuentaBanco.getNombreTarjeta());
            conectorBancoBean.actualizaCuenta(infBancoCuenta);
            
            // The BUP row is rewritten after the bank update from the same cuentaBanco values.
            modificaCuentaBUP(cuentaBanco, usuario, _conn);
            
            // Se agrega la logica para la actualizacion de direccion con la
            // configuracion de envio de estado de cuenta
            cuentaBUP.setTipoEnvioEdocta(cuentaBanco.getTipoEnvioEdocta());
            // The delivery type is copied from cuentaBanco onto the contract first, because
            // actualizaDireccionEdocta reads it from the contract.
            actualizaDireccionEdocta(persona, cuentaBUP, cuentaBanco, usuario, _conn);
            // Si es cuenta eje, se comunica el cambio al conector de Rim
            if (cuentaBUP.getEsCuentaEje()) {
                // Only eje contracts update the persona-rim row, matching on the contract's RIM.
                actualizaPersonaRim(persona, cuentaBUP, cuentaBanco, _conn);
            }
            if (cuentaBUP.getProducto().getManejaChequera() != null
                    && cuentaBUP.getProducto().getManejaChequera().equals("S")) {
                // Checkbook products update the BUP flag first, then send the same checkbook type
                // to the bank.
                modificaTipoChequeraBUP(cuentaBUP, cuentaBanco, usuario);
                AsignaCuentaDto parAsignaCuenta = new AsignaCuentaDto();
                parAsignaCuenta.setAcctNo(cuentaBanco.getAcctNo());
                parAsignaCuenta.setAcctType(cuentaBUP.getProducto().getIdTipoOrigen());
                parAsignaCuenta.setEmplId(new Integer(usuario.getIdEmpleado("PHO")));
                parAsignaCuenta.setTipoChequera(cuentaBanco.getTipoChequera());
                log
                        .info("ContratacionProductoBanco Reviso si requiere el servicio de chequera protegida ["
                                + cuentaBanco.getTipoChequera() + "]");
                phxConsBean.PHX_asignaTipoChequera(parAsignaCuenta, null);
            }
        } catch (PHXConsultasExcepcion pe) {
            throw new ContratacionException("No se pudo modificar la cuenta [" + pe.getMessage() + "]");
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } catch (SQLException sqle) {
            throw new ContratacionException("No se pudo activar la cuenta [" + sqle.getMessage() + "]");
        } finally {
            if (!bHayConexion) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.modificaCuenta termina");
    }


    public void modificaCuenta(Persona persona, CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco,
            Usuario usuario, ClienteBanco clienteBanco, int tipoCompania)
            throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductobanco.modificaCuenta inicia");
        // bHayConexion stays false in this form, so the connection borrowed below is always closed
        // in finally.
        boolean bHayConexion = false;
        String mensaje;
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            // Same checks, firm-type rewrite, card-name refresh and bank update as the
            // connection-taking form, in the same order.
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Individual")) {
                mensaje = verificaCotitularesFirmantes(_conn, cuentaBanco.getAcctNo());
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            if (persona instanceof PersonaFisica) {
                mensaje = verificaNumeroDisponibleFirmasCotitulares(_conn, cuentaBanco);
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            } else {
                mensaje = verificaNumeroDisponibleFirmantes(_conn, cuentaBanco);
                if (mensaje.trim().length() > 0) {
                    OracleConnection.getUniqueInstance().closeConnection(_conn);
                    throw new ContratacionException(mensaje);
                }
            }
            if (cuentaBanco.getRegimen().equalsIgnoreCase("Indistinta")) {
                CuentaContrato cuenta = new CuentaContrato();
                cuenta.setNoCuenta(cuentaBanco.getAcctNo());
                ArrayList relaciones = consultaRelaciones.obtenRelacionesCuentaParaRol(cuenta,
                                                                                       "COT", _conn);
                ArrayList actualizadas = new ArrayList();
                RelacionCuentaPersona relacionTemp;
                for (Iterator it = relaciones.iterator(); it.hasNext();) {
                    relacionTemp = (RelacionCuentaPersona) it.next();
                    relacionTemp.setTipoFirma("I");
                    actualizadas.add(relacionTemp);
                }
                registroRelaciones.modificaRelacionCuentaPersona(actualizadas, usuario);
                actualizaTipoFirmaParaCuenta(_conn, cuentaBanco.getAcctNo(), usuario);
            }

            log.debug("cuentaBUP.getProducto().getManejaTDD()-> "
                    + cuentaBUP.getProducto().getManejaTDD());
            if (cuentaBUP.getProducto().getManejaTDD() != null
                    && cuentaBUP.getProducto().getManejaTDD().trim().equalsIgnoreCase("S")
                    && cuentaBanco.getNumeroTarjeta() != null)
                actualizaNombreTarjeta(cuentaBanco, usuario, _conn);

            consultaProductoPersonaBean.obtenCuentaContrato(cuentaBUP
                    .getNoCuenta());
            InformacionBancoCuenta infBancoCuenta = new InformacionBancoCuenta();
            infBancoCuenta.setEdoCtaFiscal(cuentaBanco.getEdoCtaFiscal().booleanValue() ? "S" : "N");
            infBancoCuenta.setRegimenCta(obtenRegimenPhoenix(cuentaBanco.getRegimen()));
            infBancoCuenta.setNoFirmasParaCuenta(cuentaBanco.getNumFirmantes());
            infBancoCuenta.setNoCuenta(cuentaBanco.getAcctNo());
            infBancoCuenta
                    .setNombreChequera(cuentaBanco.getNombreChequera() != null ? cuentaBanco
                            .getNombreChequera() : "");
                    infBancoCuenta.setNombreTarjeta(cuentaBanco.getNombreTarjeta());

                    conectorBancoBean.actualizaCuenta(infBancoCuenta);
                    modificaCuentaBUP(cuentaBanco, usuario, _conn);
                    cuentaBUP.setTipoEnvioEdocta(cuentaBanco.getTipoEnvioEdocta());
                    actualizaDireccionEdocta(persona, cuentaBUP, cuentaBanco, usuario, _conn);
                    // Eje contracts also update persona-rim, and when the contract's role is TIT
                    // the client's origin is recorded; getIdRol must be non-null.
                    if(cuentaBUP.getEsCuentaEje()) {
                        actualizaPersonaRim(persona, cuentaBUP, cuentaBanco, _conn);
                        if(cuentaBUP.getIdRol().equals("TIT")) {
                            registroClienteBancoBean.registraOrigenCliente(clienteBanco.getOrigenCliente());
                        }
                    }
        } catch (RemoteException re) {
            re.printStackTrace();
            throw new ContratacionException("No se pudo activar la cuenta [" + re.getMessage() + "]");
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            throw new ContratacionException("No se pudo activar la cuenta [" +
                    sqle.getMessage() + "]");
        } finally {
            if (!bHayConexion) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
        Utilerias.despliegaMensajeConsola("ContratacionProductoBanco.modificaCuenta termina");
    }

    /**
     * Actualiza el tipo de envio y la direccion del estado de cuenta en la relacion
     * persona-rim con estado 'ACTIVO', usando el rim de la persona.
     *
     * @throws ContratacionException
     */
    private void actualizaPersonaRim(Persona person, CuentaBancoEje cuentaBanco, Connection _conn) throws ContratacionException{
        // Same update as the four-argument form but matches on the person's own RIM.
        boolean esConexionLocal = false;
        PreparedStatement stmt = null;

        if (_conn == null) {
            _conn = OracleConnection.getUniqueInstance().getConnection();
            esConexionLocal = true;
        }
        try{
            log.debug("cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta(): "+cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
            log.debug("cuentaBanco.getIdDireccion(): "+cuentaBanco.getIdDireccion());
            log.debug("person.getRimNo(): "+person.getRimNo());
            // Only ACTIVO rows for this person and RIM change; matching none is not an error,
            // since the check below rejects only a negative count.
            String qry = "" +
            "update bup_persona_rim " +
            "set id_tipo_envio_edocta = ?, " +
            "id_direccion_edocta = ? "+
            "where id_persona = ? "+
            "and rim_no = ? " +
            "and status = '" + "ACTIVO" + "'";

            stmt = _conn.prepareStatement(qry);
            // The delivery id is bound as text; address, person and RIM go through
            // asignaParametro, so a null is bound as VARCHAR NULL.
            stmt.setString(1, String.valueOf(cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta()));
            asignaParametro(stmt, 2, cuentaBanco.getIdDireccion());
            asignaParametro(stmt, 3, person.getIdPersona());
            asignaParametro(stmt, 4, person.getRimNo());
            int actualizo = stmt.executeUpdate();
            stmt.close();
            if (actualizo < 0) {
                  throw new ContratacionException( "Ocurrió un error al actualizar la dirección en PERSONA-RIM");
            }
        }catch(java.sql.SQLException e){
        log.error(e);
        throw new ContratacionException(e.getMessage());
        }finally{
             if (esConexionLocal && _conn != null) {
                  OracleConnection.getUniqueInstance().closeConnection(_conn);
             }
        }
     }

    /**
     * Actualiza el tipo de envio y la direccion del estado de cuenta en la relacion
     * persona-rim con estado 'ACTIVO', usando el rim de la cuenta.
     *
     * @throws ContratacionException
     */
    private void actualizaPersonaRim(Persona person, CuentaContrato cuenta, CuentaBancoEje cuentaBanco, Connection _conn) throws ContratacionException{

        // Matches the persona-rim row on the contract's RIM rather than the person's.
        boolean esConexionLocal = false;
        PreparedStatement stmt = null;

        if (_conn == null) {
            _conn = OracleConnection.getUniqueInstance().getConnection();
            esConexionLocal = true;
        }
        try{
            log.debug("cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta(): "+cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
            log.debug("cuentaBanco.getIdDireccion(): "+cuentaBanco.getIdDireccion());
            log.debug("cuenta.getRimNo(): "+cuenta.getRimNo());
            log.debug("person.getRimNo(): "+person.getRimNo());
            String qry = "" +
            "update bup_persona_rim " +
            "set id_tipo_envio_edocta = ?," +
            "                           id_direccion_edocta = ? "+
            "where id_persona = ?" +
            " and rim_no = ? " +
            "and status = '" + "ACTIVO" + "'";

            stmt = _conn.prepareStatement(qry);
            stmt.setString(1, String.valueOf(cuentaBanco.getTipoEnvioEdocta().getIdTipoEnvioEdocta()));
            asignaParametro(stmt, 2, cuentaBanco.getIdDireccion());
            asignaParametro(stmt, 3, person.getIdPersona());
            // Binding through asignaParametro lets a null RIM reach the SQL as NULL, which then
            // matches no row.
            asignaParametro(stmt, 4, cuenta.getRimNo());
            int actualizo = stmt.executeUpdate();
            stmt.close();
            if (actualizo < 0) {
                  throw new ContratacionException( "Ocurrió un error al actualizar la dirección en PERSONA-RIM");
            }
        }catch(java.sql.SQLException e){
        log.error(e);
        throw new ContratacionException(e.getMessage());
        }finally{
             if (esConexionLocal && _conn != null) {
                  OracleConnection.getUniqueInstance().closeConnection(_conn);
             }
        }
     }


    /**
     * Registra la direccion de la cuenta en el banco si hace falta y la asigna a los
     * estados de cuenta de la cuenta en PHX.
     *
     * @throws ContratacionException
     */
    private void actualizaDireccionEdocta(Persona persona, CuentaContrato cuentaBUP,
            CuentaBancoEje cuentaBanco, Usuario usuario, Connection _conn)
            throws ContratacionException {
        // Ensures the contract address has a PHO origin record for the contract's RIM, registering
        // it on the bank side when missing except for CH236, then points every statement of the
        // account at that origin address.
        Direccion dir = cuentaBUP.getDireccion();

        // These debug lines are built even when debug is off, so the address, product and delivery
        // type must all be non-null.
        log.debug("dir.getIdDireccion(): "+dir.getIdDireccion());
        log.debug("dir.getCalleYNumero(): "+dir.getCalleYNumero());
        log.debug("dir.getColonia(): "+dir.getColonia());
        log.debug("dir.getCodigoPostal(): "+dir.getCodigoPostal());
        log.debug("dir.getDelegacion(): "+dir.getDelegacion());
        log.debug("dir.getDescPais(): "+dir.getDescPais());

        log.debug("persona.getRimNo(): "+persona.getRimNo());
        log.debug("cuentaBanco.getAcctNo(): "+cuentaBanco.getAcctNo());
        log.debug("cuentaBUP.getNoCuenta(): "+cuentaBUP.getNoCuenta());
        log.debug("cuentaBUP.getRimNo(): "+cuentaBUP.getRimNo());
        log.debug("cuentaBUP.getProducto().getIdTipoCuenta(): "+cuentaBUP.getProducto().getIdTipoCuenta());
        log.debug("cuentaBUP.getTipoEnvioEdocta().getIdOriginal(): "+cuentaBUP.getTipoEnvioEdocta().getIdOriginal());

        try {
            Integer rimNo = new Integer(cuentaBUP.getRimNo());
            DireccionOrigen dirOrigen = consultaDireccionesBean.obtenDirOrigen(dir, "PHO", rimNo,
                    _conn);
            // A CH236 contract without an origin record skips registration, and the loop below
            // then changes nothing because dirOrigen stays null.
            if (dirOrigen == null&&!cuentaBUP.getProducto().getIdTipoCuenta().equals("CH236")) { // Que antes no la tenia
                registroDireccionBean.registraDireccionBanco(persona, dir, usuario, rimNo, _conn);
                dirOrigen = consultaDireccionesBean.obtenDirOrigen(dir, "PHO", rimNo, _conn);
            }
            // si no hubo error, continua
            // OBTENGO LOS IDS DE LA CUENTA EN PHX PARA ACTUALIZAR LA DIRECCION
            // DE LOS ESTADOS CUENTA (ACTUALMENTE SÓLO ES UNO, PERO, ON MUCHO CUIDADO!)
            ArrayList alEdoctas = phxConsBean.PHX_obtieneEdoctasPorCuenta(cuentaBanco.getAcctNo());
            for (int nEdocta = 0; nEdocta < alEdoctas.size(); nEdocta++) {
                Integer combStmtId = (Integer) alEdoctas.get(nEdocta);
                if(dirOrigen!=null)
                    conectorBancoBean.cambiaDireccionEdocta(new Integer(dirOrigen.getIdOriginal()),
                        cuentaBUP.getTipoEnvioEdocta().getIdOriginal(), combStmtId);
            }
        } catch (RemoteException re) {
            throw new ContratacionException("No se pudo obtener la dirección origen ["
                    + re.getMessage());
        } catch (PHXConsultasExcepcion pce) {
            throw new ContratacionException(
                    "No se pudo actualizar el estado de cuenta con la nueva dirección ["
                            + pce.getMessage());
        }
    }

    /**
     * Actualiza el nombre de la tarjeta en el banco y el embozo en la BUP.
     *
     * @param objeto Tarjeta u objeto poseedor de los datos para el embozo
     * @param usuario Usuario
     */
    public void actualizaNombreTarjeta(Object objeto, Usuario usuario, Connection _conn)
            throws ContratacionException {
        boolean esConexionLocal = false;
        try {
            String nombreTar = "";
            String apellidoTar = "";
            String numeroTarjeta = "";
            String nombreCompletoTarjeta = "";
            String pan = "";

            if (_conn == null) {
                _conn = OracleConnection.getUniqueInstance().getConnection();
                esConexionLocal = true;
            }

            // From a CuentaBancoEje the BUP card key drops the first three characters while the
            // bank receives the full number; for example "1234567890" is stored against "4567890".
            if (objeto instanceof CuentaBancoEje) {
                CuentaBancoEje cuentaBanco = (CuentaBancoEje) objeto;
                nombreTar = cuentaBanco.getNombreTarjeta();
                apellidoTar = cuentaBanco.getApellidoTarjeta();
                numeroTarjeta = cuentaBanco.getNumeroTarjeta().substring(3);
                nombreCompletoTarjeta = cuentaBanco.getNombreCompletoTarjeta();
                pan = cuentaBanco.getNumeroTarjeta();
            }
            // From a TarjetaAdicional the chip or mini names are chosen by getRequiereChip, and
            // the same number is used for both updates.
            if (objeto instanceof TarjetaAdicional) {
                TarjetaAdicional tarjetaAdic = (TarjetaAdicional) objeto;
                nombreTar = tarjetaAdic.getRequiereChip() ? tarjetaAdic.getNombreTarjetaChip()
                        : tarjetaAdic.getNombreTarjetaMini();
                apellidoTar = tarjetaAdic.getRequiereChip() ? tarjetaAdic.getApellidoTarjetaChip()
                        : tarjetaAdic.getApellidoTarjetaMini();
                numeroTarjeta = tarjetaAdic.getNumeroTarjeta();
                nombreCompletoTarjeta = tarjetaAdic.getNombreCompletoTarjeta();
                pan = tarjetaAdic.getNumeroTarjeta();
            }

            // The bank receives "nombre apellido", "apellido/nombre" and the trimmed full name;
            // null names throw before the call, and any other object type sends empty values.
            conectorBancoBean.actualizaNombreTarjetaOasis(nombreTar.trim() + " "
                    + apellidoTar.trim(), apellidoTar.trim() + "/" + nombreTar.trim(),
                    nombreCompletoTarjeta != null ? nombreCompletoTarjeta.trim() : null, pan);
            // The BUP embozo is updated after the bank, on the caller's or the local connection.
            actualizaEmbozoCuenta(nombreTar, apellidoTar, numeroTarjeta, usuario, _conn);

        } catch (RemoteException re) {
            throw new ContratacionException("ERROR AL ACTUALIZAR EL NOMBRE DE LA TARJETA. ["
                    + re.getMessage() + "]");
        } finally {
            if (esConexionLocal && _conn != null) {
                OracleConnection.getUniqueInstance().closeConnection(_conn);
            }
        }
    }

    private static void asignaParametro(PreparedStatement ps, int indice, Object valor) throws SQLException {
        // Binds null as VARCHAR NULL and anything else through setObject, so the Java type of the
        // value decides the SQL type.
        if (valor == null) {
            ps.setNull(indice, Types.VARCHAR);
        } else {
            ps.setObject(indice, valor);
        }
    }

    private void actualizaTipoFirmaParaCuenta(Connection con, String noCuenta, Usuario usuario) throws SQLException {
        String consulta = "UPDATE bup_persona_cuenta_rol SET tipo_firma = 'I', " +
                "usuario_ult_mod = ?, fecha_ult_mod = ? WHERE no_cuenta = ? AND id_rol in ('TIT', 'COT')";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, usuario.getIdUsuario());
        ps.setDate(2, new java.sql.Date(Calendar.getInstance().getTimeInMillis()));
        ps.setString(3, noCuenta);
        ps.executeUpdate();
        ps.close();
    }

    private void cancelaTDDAsociada(Connection con, String noCuenta, Usuario usuario) throws SQLException {
        // Closes every TDD10 contract whose eje is the account, with status_origen 60 and sysdate
        // stamps; no matching row is fine.
        String consulta = "update bup_cuenta_contrato set status = 'CERRADA', status_origen = '60', "
                + "fecha_cierre = sysdate, fecha_status = sysdate, fecha_ult_mod = sysdate, "
                + "usuario_ult_mod = ? where cuenta_eje = ? and id_tipo_cuenta = 'TDD10'";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, usuario.getIdUsuario());
        ps.setString(2, noCuenta);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Verifica a través de una consulta en la BUP que en la cuenta no se tengan registrados
     * cotitulares.
     *
     * @param con Conexion a la bup.
     * @param cuenta Numero de cuenta que se desea consultar.
     * @return Mensaje de error
     * @throws SQLException Cualquier mal uso que se haya dado a la BD.
     */
    private String verificaCotitularesFirmantes(Connection con, String cuenta)
            throws SQLException {
        // Returns "" when no COT row exists, otherwise the message naming the account; rows in any
        // status count.
        String mensaje = "";
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol = ? AND no_cuenta = ? ";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, "COT");
        ps.setString(2, cuenta);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            if (count > 0) {
                mensaje = "PARA CAMBIAR EL TIPO DE REGIMEN PARA LA CUENTA SELECCIONADA [" + cuenta
                        + "], ES NECESARIO QUE ELIMINE LOS COTITULARES REGISTRADOS.";
            }
        }
        ps.close();
        rs.close();
        return mensaje;
    }

    /**
     * Verifica a través de una consulta en la BUP que los titulares y cotitulares registrados
     * en la cuenta no excedan el número de firmas de la cuenta.
     *
     * @param con Conexion a la bup.
     * @param cuentaBanco CuentaBancoEje que se desea consultar.
     * @return Mensaje de error
     * @throws SQLException Cualquier mal uso que se haya dado a la BD.
     */
    private String verificaNumeroDisponibleFirmasCotitulares(Connection con,
            CuentaBancoEje cuentaBanco) throws SQLException {
        // Counts TIT and COT rows in any status; over getNumFirmantes the message asks to remove
        // the excess, for example 4 rows and 3 signatures asks for 1. getNumFirmantes must be
        // non-null.
        String mensaje = "";
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol in (?,?) AND no_cuenta = ? ";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, "COT");
        ps.setString(2, "TIT");
        ps.setString(3, cuentaBanco.getAcctNo());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            if (count > cuentaBanco.getNumFirmantes().intValue()) {
                mensaje = "PARA CAMBIAR EL NUMERO DE FIRMAS A " + cuentaBanco.getNumFirmantes().intValue()
                        + " PARA LA CUENTA " + cuentaBanco.getAcctNo() + ", ES NECESARIO QUE ELIMINE "
                        + (count - cuentaBanco.getNumFirmantes().intValue()) + " COTITULAR(ES).";
            }
            ps.close();
            rs.close();
        }
        return mensaje;
    }

    /**
     * Verifica a través de una consulta en la BUP que los firmantes registrados en la cuenta
     * no excedan el número de firmas de la cuenta.
     *
     * @param con Conexion a la bup.
     * @param cuentaBanco CuentaBancoEje que se desea consultar.
     * @return Mensaje de error
     * @throws SQLException Cualquier mal uso que se haya dado a la BD.
     */
    private String verificaNumeroDisponibleFirmantes(Connection con, CuentaBancoEje cuentaBanco)
            throws SQLException {
        // Counts FIR rows in any status and asks to remove the excess over getNumFirmantes; for
        // example 2 rows and 1 signature asks for 1.
        String mensaje = "";
        String consulta = "SELECT count(*) from bup_persona_cuenta_rol WHERE id_rol in (?) AND no_cuenta = ? ";
        PreparedStatement ps = con.prepareStatement(consulta);
        ps.setString(1, "FIR");
        ps.setString(2, cuentaBanco.getAcctNo());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            int count = rs.getInt(1);
            if (count > cuentaBanco.getNumFirmantes().intValue()) {
                mensaje = "PARA CAMBIAR EL NUMERO DE FIRMAS A " + cuentaBanco.getNumFirmantes().intValue()
                        + " PARA LA CUENTA " + cuentaBanco.getAcctNo() + ", ES NECESARIO QUE ELIMINE "
                        + (count - cuentaBanco.getNumFirmantes().intValue()) + " FIRMANTE(S).";
            }
            ps.close();
            rs.close();
        }
        return mensaje;
    }

    /**
     * Actualiza el embozo de la tarjeta en la BUP.
     *
     * @param nombre Nombre para el embozo
     * @param apellido Apellido para el embozo
     * @param numeroTarjeta Numero de la tarjeta
     * @param usuario Usuario
     */
    private void actualizaEmbozoCuenta(String nombre, String apellido, String numeroTarjeta,
            Usuario usuario, Connection _conn) throws ContratacionException {
        // The embozo is stored as the trimmed "nombre apellido"; zero matched rows is not
        // reported.
        StringBuffer query = new StringBuffer("update bup_tarjeta set embozo = ?" + " where no_tarjeta = ?");

        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            _Stmt.setString(1, nombre.trim() + " " + apellido.trim());
            _Stmt.setString(2, numeroTarjeta);
            _Stmt.executeUpdate();
            if (_Stmt != null) {
                _Stmt.close();
            }
        } catch (SQLException e) {
            throw new ContratacionException("NO SE PUDO ACTUALIZAR EL EMBOZO DE LA TARJETA "
                    + numeroTarjeta + " EN LA BUP [" + e.getMessage() + "]");
        }
    }


	private void modificaCuentaBUP(CuentaBancoEje cuentaBanco, Usuario usuario, Connection _conn) throws ContratacionException {
		// Rewrites origin, user, statement address, regime, fiscal flag and delivery type on the
		// contract numbered getAcctNo; the fiscal flag and delivery type must be non-null.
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
	 * Changes closing date, status and status origin using the contract's own sysDate for all
	 * three dates; zero matched rows throws. It borrows and closes its own connection.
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
	 * Sets the same status on every role row of the account, whatever the role; zero rows throws.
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

	public void modificaTipoChequeraBUP(CuentaContrato cuentaBUP, CuentaBancoEje cuentaBanco, Usuario usuario)
	throws ContratacionException {
		Connection _conn = null;
		PreparedStatement pstmt = null;
		String chequeraProtegida = null;
		// Protected checkbook is S only for TRUE and N otherwise, whereas the insert in
		// registraCuentaBUP stores NULL for false.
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
	 * Registers the person's RIM as an Active holder on the bank with porcentajeIsr 100, a blank
	 * firm type and today's effective date.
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

	private void registraEjecutivoBUP(CuentaContrato cuentaBUP, Connection conn, Usuario usuario, String tipoEjecutivo)
	throws ContratacionException {
		// The executive row uses the user's BUP person id with status VIG and the given executive
		// type.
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

	private void borraEjecutivoBUPIxeCuenta(CuentaContrato cuentaBUP, Connection conn, Usuario usuario)
	throws ContratacionException {
		// Deletes every executive row of the account so the next registraEjecutivoBUP leaves
		// exactly one.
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

	private String obtenRegimenPhoenix(String regimenBUP){
		// Maps BUP regime names, ignoring case, to the bank's capitalised spelling; null or
		// unknown values such as SOLIDARIA give "". For example "INDISTINTA" becomes "Indistinta".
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
	 * Inserts the bup_tarjeta row for tdDto's card, with the BIN from class code and account type
	 * and the expiry for the card number, both required. A positive limit from cuentaBanco is
	 * stored and pushed to ATM limits; null cuentaBanco or limit 0 stores 0.
	 */
	public int registraTarjetaDebito(CuentaBanco cuentaBanco, AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, java.sql.Connection _conn) throws ContratacionException {
		String queryRelacion = null;
		PreparedStatement _StmtRel = null;
		int result = 0;
		try {
			String sBin = phxConsBean.obtieneSbin(tdDto.getClassCode(), tdDto.getAcctType());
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
			// The card type column takes the first six characters of the BIN, so a BIN shorter
			// than six throws StringIndexOutOfBoundsException.
			_StmtRel.setString(4, sBin.substring(0, 6));
			java.sql.Date fecha = new java.sql.Date(expiryD.getTime());
			_StmtRel.setDate(5, fecha);
			_StmtRel.setString(6, "C");
			if(cuentaBanco!=null && (cuentaBanco.getLimiteDisposicion() > 0)){
				_StmtRel.setInt(7,cuentaBanco.getLimiteDisposicion());
			}else{
				_StmtRel.setInt(7, 0);
			}
			result = _StmtRel.executeUpdate();		
			_StmtRel.close();
			// ATM limits are written only after the BUP insert succeeded.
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
	 * Inserts an INACTIVA TDD10 contract for the card under its account with today's dates, then a
	 * TAH role when the insert matched; it borrows and closes its own connection.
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
	
	private int insertaPersonaCuentaRol(CuentaBanco cuentaBanco, AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, boolean esMini, boolean miniAdicional, Connection _conn) throws ContratacionException{
		int resultado = 0;
		// TAH role with participation 0 and status VIG; the user column takes getClave rather than
		// getIdUsuario.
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
	
	private void actualizaLimitesTarjeta(CuentaBanco cuentaBanco,AltaCuentaTdDto tdDto) throws ContratacionException{
		try{ 
			// Reads the card's current limits, sets the pan, the cash limit from
			// getLimiteDisposicion (for example 3000 becomes a BigDecimal of 3000) and format C,
			// and writes them back.
			IndividualLimitsDto limits = this.conectorAtmBean.obtieneLimitesDBLimit(tdDto.getNumeroTarjeta());
			limits.setPan(tdDto.getNumeroTarjeta());
			limits.setCashTcLimit(new BigDecimal((double) cuentaBanco.getLimiteDisposicion()));
			limits.setDebitCardFormat("C");
			this.conectorAtmBean.updateDebitIndividualLimits(limits);
		}catch(RemoteException re){
			throw new ContratacionException("ERROR AL ESTABLECER LOS LIMITES PARA LA TARJETA "+tdDto.getNumeroTarjeta()+" ["+re.getMessage()+"]");
		}		
	}
	
	public int registraTarjetaDebito(AltaCuentaTdDto tdDto, Persona persona, Usuario usuario, java.sql.Connection _conn) throws ContratacionException{
		// With no CuentaBanco the stored limit is 0 and no ATM limits are written.
		return this.registraTarjetaDebito(null, tdDto, persona, usuario, _conn);
	}
	
	public void venceCrediNet(LineaCredito lineaCredito, Usuario usuario) throws ContratacionException{
		try{
			// Expires the line early as of now, runs the expiry, then closes the BUP contract
			// numbered with the line id on a borrowed connection.
			BKCVenceAntesLineaCreditoDto venLineaCredito = new BKCVenceAntesLineaCreditoDto();
			Calendar hoy = Calendar.getInstance();
			venLineaCredito = this.conectorCrediNet.BKCVenceAntesLineaCredito(new BigDecimal(lineaCredito.getIdLinea()),new Timestamp(hoy.getTimeInMillis()));
			this.conectorCrediNet.VencimientoCrediNet(lineaCredito.getIdLinea());
			cierraCuentaBUP(lineaCredito.getIdLinea(),null,usuario);
		}catch(RemoteException re){
			throw new ContratacionException("No se pudo modificar la línea de crédito ["+re.getMessage()+"]");			
		}
	}
	
	private void cierraCuentaBUP(String noCuenta, java.sql.Connection _conn, Usuario usuario) throws ContratacionException {
		// Sets CERRADA with sysdate for status and closing date; a caller's connection is left
		// open.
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
		// pan holds the card being processed so a failure message names it.
		String pan ="";
		try{
			// Each ACTIVA or INACTIVA TDD10 card is cancelled on the bank first and then closed in
			// BUP; a failure stops the loop and earlier cards stay cancelled.
			ArrayList tarjetas = obtieneTarjetasDebitoCuenta(cuenta,usuario);
			Iterator tar = tarjetas.iterator();
			while(tar.hasNext()){
				pan = (String) tar.next();
				this.conectorBancoBean.IST_cancelaTarjeta(pan);
				cancelaTarjetaBup(pan,usuario);				
			}
			
		}catch(RemoteException re){
			throw new ContratacionException("ERROR AL CANCELAR LA TARJETA "+pan+" ["+re.getMessage()+"]");
		}
	}
	
	private ArrayList obtieneTarjetasDebitoCuenta(String noCuenta, Usuario usuario) throws ContratacionException{
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		// Collects the numbers of TDD10 contracts in ACTIVA or INACTIVA status whose eje is the
		// account; none gives an empty list.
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

  private void cancelaTarjetaBup(String pan, Usuario usuario)throws ContratacionException{
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		// Sets CERRADA and status_origen 60 without date stamps.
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
      // The char is stored as a one-character string, for example 'S' becomes "S".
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
  private void asignaCuentaOasis(AsignaCuentaDto asignaCta, AsignaCuentaDto resAsigna)
      throws ContratacionException {
    Connection conn = null;
    CallableStatement cs = null;
    // Sends regime, card names, the bank's permanent address for the RIM and the account to
    // isp_actual_nombre_TDD; the fourteenth parameter returns the card number, trimmed, into
    // resAsigna. A missing address aborts before the call.
    String qry =
        "{call isp_actual_nombre_TDD(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    DireccionDto dir = null;
    try {
      conn = ConexionSybaseGenericaIST.getUniqueInstance().getConnection();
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
      cs.setInt(13, asignaCta.getRimNo().intValue());
      cs.registerOutParameter(14, Types.VARCHAR);
      cs.execute();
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
      // A failure to return the connection is ignored so it cannot hide the result.
      try {
        if (conn != null) {
          ConexionSybaseGenericaIST.getUniqueInstance().closeConnection(conn);
        }
      }catch (ExcepcionConexion e) {
      }
    }
  }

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
      // CH2 with class code 36 skips the procedure, leaving the bank's card number in resAlta.
      if(altaCta.getAcctType().equals("CH2") && altaCta.getClassCode().intValue() == 36)
                        return;
        // BIN, client name and employee name are fetched before the connection is taken; the
        // account number sent is the one from the bank reply.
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
      cs.setString(12, resAlta.getAcctNo());
      cs.setInt(13, altaCta.getRimNo().intValue());
      cs.setString(14, sBin);
      cs.setString(15, nombreRmAcct);
      cs.setString(16, nombreEmpleado);
      cs.setString(17, altaCta.getAcctType());      
      cs.registerOutParameter(18, Types.INTEGER);
      cs.registerOutParameter(19, Types.VARCHAR);
      cs.execute();
      // Output 18 is the error code, and any non-zero value aborts; output 19 is the card number,
      // trimmed, or null.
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
    // The RIM defaults to the one passed in; with ReclasificaRim S the new RIM is used, for
    // example rimCtaEje 100, new RIM 200 and flag S sends 200.
    Integer rim = new Integer(rimCtaEje);
    try {
      if (cambiaProd.getPsReclasificaRim() != null &&
          cambiaProd.getPsReclasificaRim().equals("S")) {
        rim = cambiaProd.getPnRimNoNew();
      }
      // The BIN is looked up for the new class code and account type, not the current ones.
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
      cs.setString(17, cambiaProd.getPsNombreTarjeta());
      cs.setString(18, nombreEmpleado);
      cs.setString(19, cambiaProd.getPsAcctTypeNew());      
      cs.registerOutParameter(20, Types.INTEGER);
      cs.registerOutParameter(21, Types.VARCHAR);
      cs.execute();
      errorCode = cs.getInt(20);
      // A non-zero output 20 aborts; output 21 becomes the associated card number on the DTO,
      // which both reclassification methods read afterwards.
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

  public void activaInactivaCuenta(String noCuenta, boolean activar,
      Persona persona, Usuario usuario, Connection conn) throws ContratacionException {
    StringBuffer query = null;
    int modifico = 0;
    
    // activar true maps to Active, ACTIVA and VIG; false maps to Closed, CERRADA and CAN.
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
        // The bank status changes first; the BUP updates then run on the caller's or a locally
        // borrowed connection.
        conectorBancoBean.PHX_activaInactivaCuenta(noCuenta, statusPHX);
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
        stmt.setString(3, String.valueOf(usuario.getIdUsuario()));
        stmt.setString(4, noCuenta);
        modifico = stmt.executeUpdate();
        stmt.close();

        // Exactly one contract row must change, then exactly one TIT role row for the person; any
        // other count throws naming the account.
        if (modifico != 1){
          throw new ContratacionException("No encontró la cuenta [" + noCuenta
              + "], para poner en estatus de [" + statusBUP + "], en bup_cuenta_contrato.");
        } else {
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
	      // The person id is bound as a string.
	      stmt.setString(4, String.valueOf(persona.getIdPersona()));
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
  
  private void registraCuentaCAMenSICA(CuentaContrato cuenta, Persona _persona,Connection conn) throws ContratacionException{
    log.debug("Registrando la cuenta en BUP_CONTRATO_SICA . . .");
    // Inserts a SICA row with zero amounts and counts and recurrente N for the account.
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
  
  
  
  public void insertaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) throws ContratacionException{
    try {
      // A null reply or non-zero NResultado is rejected; the line id is put into every message, so
      // getNIdLinea must be non-null.
      BKCRenuevaCredinetDto insertaRenovacionDto =  phxConsBean.BKCInsertaRenovacionCN(renuevaCNDto);
      if (insertaRenovacionDto == null){
        log.debug("No se inserto la renovacion de credinet para la linea " + renuevaCNDto.getNIdLinea().toString());
        throw new ContratacionException("No es posible programar la Renovación de Credinet para la linea " 
        		+ renuevaCNDto.getNIdLinea().toString());
      }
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

	
	public void actualizaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) 
	throws ContratacionException {
		
		// Same result handling as insertaRenovacionCredinet: null reply or non-zero NResultado
		// fails with SResultado in the message.
		try {
			BKCRenuevaCredinetDto modificaRenovacionDto = 
				phxConsBean.BKCModificaRenovacionCN(renuevaCNDto);
			
			if(modificaRenovacionDto == null){
				log.debug("No se modifico la renovacion de credinet para la linea " + 
							renuevaCNDto.getNIdLinea().toString());
				throw new ContratacionException("No es posible modificar la Renovación de Credinet para la linea " + 
						renuevaCNDto.getNIdLinea().toString());
			}
			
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
	
	public void cancelaRenovacionCredinet(BKCRenuevaCredinetDto renuevaCNDto) 
	throws ContratacionException {
		
		// Same result handling for the deletion of a scheduled renewal.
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
	
	
	public void registraRenovacionCredinetBUP(Persona persona,
			CuentaContrato cuentaBUP, CuentaBanco cuentaBanco, String lineaAnterior, Connection conn)
			throws ContratacionException {

		// Records a renewed credit line in BUP. The branch of the eje account and the executive of
		// the previous line are read first, and a built Usuario carrying them drives
		// registraCuentaBUP, the audit entry, the executive row and the TIT holder row.
		boolean hayConexion = false;
		Integer sucursalRegistro = null;
		Integer idEjecutivo = null;
		
		try{
			if(conn == null)
				conn = OracleConnection.getUniqueInstance().getConnection();
			else
				hayConexion = true;

			LineaCredito lineaCredito = (LineaCredito) cuentaBanco;
			
			//Obtencion de la sucursal de registro de la cuenta
			String query = "select id_sucursal from bup_cuenta_contrato where no_cuenta = ? ";
			PreparedStatement pstmt = conn.prepareStatement(query);
			pstmt.setString(1, cuentaBUP.getEje());
			ResultSet rs = pstmt.executeQuery();
			
			// When several rows match, the last one read wins; no row aborts before any insert.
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
			
			while(rs.next()){
				idEjecutivo = new Integer(rs.getInt(1));
			}
			
			rs.close();
			pstmt.close();

			// A previous line with no executive falls back to person id 0.
			if(idEjecutivo == null)
				idEjecutivo = new Integer(0);
			
			HashMap idEmpleado = new HashMap();
			EjecutivoOrigen ejecutivoOrigen = new EjecutivoOrigen();
			ejecutivoOrigen.setSistemaOrigen("PHO");
			ejecutivoOrigen.setIdOriginal(new Integer(0));
			ejecutivoOrigen.setIdSucursal(sucursalRegistro);
			
			idEmpleado.put("PHO", ejecutivoOrigen);

			// The built user carries only the PHO branch and executive person id, so user id and
			// ticket are whatever a new Usuario holds.
			Usuario usuario = new Usuario();
			usuario.setIdEmpleado(idEmpleado);
			usuario.setIdPersona(idEjecutivo);

			// registraCuentaBUP needs a non-null fiscal flag on cuentaBanco and, for eje products,
			// an address and delivery type on the contract.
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
			registraTitularBUP(persona, cuentaBUP, conn, usuario, "TIT",
					new Double(100.0));
		} 
		catch (SQLException se) {
			throw new ContratacionException(
					"No es posible consultar la información de la sucursal [" + se.getMessage() + "]");
		}
		catch (ContratacionException ce) {
			// Any ContratacionException from the steps above is wrapped again with a prefix.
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
	
	public void cierraCuentaCredinetBUP(LineaCredito lineaCredito, Connection conn) 
	throws ContratacionException {
		// Rejects a null line or blank id, then closes the contract with user "0" on the caller's
		// or a local connection.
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
			
			// Returns the raw reply of PHX_altaCuentaTd without checking its error code.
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
	
	public boolean insertaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) 
	throws ContratacionException{
		boolean res = false;
		boolean bHayConexion = false;
		Connection _conn = null;
		PreparedStatement ps = null;
		String insertQuery = null;
		
		// Inserts the complementary data; a blank forma de retiro and, unless retiro terceros is
		// required, the términos become NULL. execute() returns false for an INSERT, so the result
		// is false on success.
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
				if(cuentaBanco.getFormaRetiroTerceros() != null 
						&& !cuentaBanco.getFormaRetiroTerceros().trim().equals("")) 
					ps.setString(2, cuentaBanco.getFormaRetiroTerceros());
				else ps.setNull(2, Types.VARCHAR);
				ps.setInt(3, cuentaBanco.getDepositoDiferenciado());
				ps.setInt(4, cuentaBanco.getDigitoVerificador());
				ps.setInt(5, cuentaBanco.getChequeraProtegida());
				ps.setDouble(6, cuentaBanco.getTasaReferenciaReg());
				ps.setString(7, usuario.getIdUsuario());
				if(cuentaBanco.getRequiereRetiroTerceros())
					ps.setString(8, cuentaBanco.getTerminosDescripcion());
				else ps.setNull(8, Types.VARCHAR);
				System.out.println(ps.toString());
				// On failure the statement and connection are closed before the exception is
				// rethrown; on success they are closed after.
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

	public boolean actualizaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) 
	throws ContratacionException{
		boolean res = false;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		PreparedStatement ps = null;
		String updateQ = null;
		
		// This second attempt runs only when the first getConnection returned null.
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
			// execute() returns false for an UPDATE, so res is false on success; a null forma de
			// retiro is bound as it is.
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
	
	public boolean validaModificaBupContCuentaContrato(CuentaBanco cuentaBanco, Usuario usuario) 
	throws ContratacionException{
		boolean res = false;
		try{
			// getExisteBupInfoComp chooses update or insert, and the result is whatever the chosen
			// method returns.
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
			// Inserts the person's origin branch and account only when BUP_ORIGEN_CONTRATO has no
			// row for the person, so the first account opened fixes it and later openings change
			// nothing.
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
