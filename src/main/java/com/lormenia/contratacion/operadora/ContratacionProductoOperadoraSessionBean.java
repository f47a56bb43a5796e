package com.lormenia.contratacion.operadora;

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
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionHome;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateful facade that holds one remote session per collaborator service; all of them are obtained
 * together, so the bean is unusable unless every home is deployed and reachable.
 */
public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean {

	/**
	 * Remote references are created in ejbCreate/ejbActivate and cleared in
	 * ejbPassivate/ejbRemove; outside that window they are null.
	 */
	private BrokeragehouseService conectorOperadoraBean = null;
	private ContratacionProductoBancoSession contratacionProductoBancoBean = null;
	private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;
	private RegistroDireccionPersonaSession registroDireccionPersona;
	private BusquedaPersonaSession busquedaPersonaBean = null;
	private RegistroDocumentacionPersonaRemote registroDocumentacionPersonaBean = null;
	private ConsultaRelacionesCuentaSession consultaRelacionesCuentaBean = null;
	/**
	 * Static and shared across instances, so it is never cleared with the other fields during
	 * passivation.
	 */
	private static Log log = LogFactory.getLog("moc");
	private RegistroRelacionCuentaPersonaSession registroRelacionCuenta = null;
	private RegistraNipSession registraNipSession;

	/**
	 * Lookups run in a fixed order and stop at the first failure, leaving later fields null while
	 * earlier ones already hold created sessions.
	 */
	public void ejbCreate() {
        try {
            Context initial = new InitialContext();
            
            // This home is bound under a slash-separated JNDI path, while every other collaborator
            // uses a dotted "ejb." name; renaming either style in the deployment descriptors
            // breaks this lookup.
            Object objref = initial.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome");
            BrokeragehouseServiceHome conectorOperadoraHome =
                    (BrokeragehouseServiceHome) objref;
            // Each create() opens a new remote session; the references obtained here are never
            // removed explicitly, only dropped.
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
			
			// The last lookup goes through getInitialContext() from GenericSessionBean instead of
			// the local InitialContext, so it may resolve against a different naming context than
			// the other eight names; keep that in mind before merging the two contexts.
			objref = getInitialContext().lookup("ejb.RegistraNipSessionRemoteHome");
			RegistraNipSessionHome registraNipHome = (RegistraNipSessionHome) objref;
			registraNipSession = registraNipHome.create();
            
        } catch (Exception e) {
            // Any lookup, cast or create() failure aborts creation with only the message text; the
            // cause's type and stack trace are not carried into the EJBException, so a null
            // message leaves nothing to diagnose.
            throw new EJBException(e.getMessage()); 
        }
	}
	
	/**
	 * Mirrors ejbCreate step for step because ejbPassivate nulls every collaborator; if the two
	 * lists drift apart, a reactivated instance will hold a null reference that a fresh one does
	 * not.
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
            // A failure during activation is reported the same way as in ejbCreate, so a missing
            // JNDI name surfaces on the first call after reactivation, not at passivation.
            throw new EJBException(e.getMessage()); 
        }
	}
	
	public void ejbPassivate() {
        // All nine references are dropped before passivation so the container does not have to
        // serialize remote stubs; ejbActivate must rebuild every one of them, and any field added
        // here needs the same pairing there.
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
	 * Only drops the references; the remote sessions created in ejbCreate are not removed here.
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
}
