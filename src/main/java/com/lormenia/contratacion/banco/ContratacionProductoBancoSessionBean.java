package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.ClienteBancoPM;
import com.lormenia.bean.banco.CuentaBanco;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TipoEnvioEdocta;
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
import com.lormenia.util.Utilerias;
import java.rmi.RemoteException;
import java.util.HashMap;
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
 */
public class ContratacionProductoBancoSessionBean extends GenericSessionBean implements SessionBean{
    private static Log log = LogFactory.getLog("moc");

	private RegistroExpedienteSession registroExpedienteBean;

	private RegistroTarjetasAdicionalesSession registroTarjetasAdicionalesSession;

	private PHXATM conectorAtmBean;

	private PHXCredinet conectorCrediNet;

	private PHXConsultasSession phxConsBean;

	private RegistroDireccionPersonaSession registroDireccionBean;

	private ConsultaDireccionesPersonaSession consultaDireccionesBean;

	private ConsultaProductosPersonaSession consultaProductoPersonaBean;

	private RegistroRelacionCuentaPersonaSession registroRelaciones;

	private ConsultaRelacionesCuentaSession consultaRelaciones;

	private ConectorMindsSession conectorMinds;

	private PHXContratacionSession conectorBancoBean;

	private ConsultaCatalogosSession consultaCatalogosBean;

	private OperacionBitacoraSession operacionBitacoraBean;
	
	private ConsultaMediosContactoPersonaSession consultaMediosContactoPersonaBean;
	
	private ValidaPersonaSession validaPersonaBean;
	
	private RegistroClienteBancoSession registroClienteBancoBean;
	
	private BusquedaPersonaSession buesquedaPersonaBean;
	
	private RegistraNipSession registraNipSession;
	
	/**
     * Default EJB method
     *
     * @throws CreateException si no se puede obtener o crear alguno de los EJB
     */
    public void ejbCreate() throws CreateException {
        // Each remote bean this class uses is looked up and created once, here, and reused by
        // every business call. If any lookup or create fails, the bean is not created.
        try {
            Context initial = new InitialContext();

            ConectorMindsSessionHome conectorMindsHome = (ConectorMindsSessionHome) initial
                    .lookup("ejb.ConectorMindsSessionRemoteHome");
            conectorMinds = conectorMindsHome.create();

            PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) getInitialContext()
                    .lookup("ejb.PHXContratacionSessionRemoteHome");
            conectorBancoBean = conectorBancoHome.create();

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
            // Naming and remote failures are reported as CreateException with only the original
            // message. A CreateException thrown by a home's create call passes through unchanged.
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
        // The same references are rebuilt here because ejbPassivate sets them all to null. Any
        // reference added to the class must be created here and in ejbCreate, and cleared in
        // ejbPassivate and ejbRemove.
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
            // Any failure, including a failed create, becomes an EJBException that carries only
            // the original message.
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Default EJB method
     */
    public void ejbPassivate() {
        // The remote references are dropped before passivation. ejbActivate creates them again.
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
        // The references are released when the container removes the bean.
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

    	String noCuenta= "";
    	
		Producto producto = null;
		CuentaContrato cuentaContrato = null;
		CuentaBanco cuentaBanco = null;
		ClienteBanco clienteBanco = null;
		HashMap hmTipoEnvioEdocta = null;
		ClienteBancoPM clienteBancoPM = null;
		
		persona.setRolPrincipal("TIT");
        
		try {
			// The person is reloaded by id, and every later step uses the stored record. Any
			// values set on the argument before this call apply only to that argument object, not
			// to the reloaded record.
			persona = buesquedaPersonaBean.buscaPersonaPorId(persona.getIdPersona());
			
			if(persona instanceof PersonaFisica ){
			    // A natural person must have a non-blank first name and paternal surname. The
			    // check runs before any catalog lookup or registration, so an incomplete name
			    // fails before anything is written.
			    if( ((PersonaFisica)persona).getNombre() == null || ((PersonaFisica)persona).getNombre().trim().length() <1 
			        || ((PersonaFisica)persona).getPaterno() == null || ((PersonaFisica)persona).getPaterno().trim().length() <1 ){
			        throw new ContratacionException("Error. El nombre y/o apellido de la persona est\u00e1 incompleto, favor de verificarlo");
			    }
			}
			// Every account opened here uses the "CAM10" product. Its origin type and subtype
			// decide the account type and class code below.
			producto = consultaCatalogosBean.obtenProducto("CAM10");
			hmTipoEnvioEdocta = consultaCatalogosBean.obtenCatTipoEnvioEdocta(1);
//			Aqui se realiza las validaciones de los diferentes campos necesarios para la creacion de la cuenta y el cliente bancario en BUP
			validaPersonaBean.validaPersonaCuentaNoEje(persona, producto, usuario);
		} catch (RemoteException e) {
			throw new ContratacionException(e);
		}
        

        // A natural person becomes a ClienteBancoPF. Every other person type becomes a
        // ClienteBancoPM.
        if (persona instanceof PersonaFisica) {
			clienteBanco = new ClienteBancoPF();
		} else {
			clienteBanco = new ClienteBancoPM();
		}
        
		cuentaContrato = new CuentaContrato();
		cuentaBanco = new CuentaBanco();
		
		// At this point the rim number may still be 0. It is replaced when the client is
		// registered below.
		clienteBanco.setIdPersona(new Integer(persona.getIdPersona()));
		clienteBanco.setRimNo(new Integer(persona.getRimNo()));

		cuentaBanco.setAcctType(producto.getIdTipoOrigen());
		// The origin subtype must be numeric text. Otherwise Integer.parseInt throws
		// NumberFormatException, which is not caught here and leaves the method unchecked.
		cuentaBanco.setClassCode(Integer.parseInt(producto.getIdSubTipoOrigen()));

		// When the person has no address on record, the contract address is set to null
		// explicitly, and the new client inherits that null address.
		if (persona.getTieneDireccion())
			cuentaContrato.setDireccion(persona.getDireccion());
		else
			cuentaContrato.setDireccion(null);

		// The statement delivery type is taken from the catalog map under key "2". If that key is
		// missing, the value is null and the getIdTipoEnvioEdocta call below throws
		// NullPointerException when a new client is registered.
		cuentaContrato.setTipoEnvioEdocta((TipoEnvioEdocta) hmTipoEnvioEdocta
				.get("2"));

		try {
			if (persona.getRimNo() == 0) {
				// A rim number of 0 means the person is not yet a bank client. The client is
				// registered first, so that the rim number exists before the account is opened for
				// it.
				try {
					clienteBanco.setDireccion(cuentaContrato.getDireccion());
					clienteBanco.setIdTipoEnvioEdocta(cuentaContrato
							.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
					// The rim number returned by the registration replaces the 0 copied into
					// clienteBanco earlier. It is also written back to persona, so later steps see
					// the new client number.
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
			cuentaContrato.setDescCuenta(producto.getDescTipoCuenta());
			cuentaContrato.setDescRol("TIT");
			cuentaContrato.setIdSubTipoOrigen(producto.getIdSubTipoOrigen());
			cuentaContrato.setIdSucursal(usuario
					.getIdSucursal("PHO"));
			cuentaContrato.setIdTipoCuenta(producto.getIdTipoCuenta());
			cuentaContrato.setIdTipoOrigen(producto.getIdTipoOrigen());
			cuentaContrato.setNoCuenta(cuentaBanco.getAcctNo());
			// The holder is registered with a 100 percent share, as the single titular of the
			// account.
			cuentaContrato.setParticipacion(Double
					.parseDouble("100"));
			cuentaContrato.setProducto(producto);

			// The number returned here becomes the account number. Every expediente step below
			// reads it from cuentaContrato, so this call must come before them.
			cuentaContrato.setNoCuenta(registraCuentaBanco(persona,
					cuentaContrato, clienteBanco, cuentaBanco, usuario, null,
					new Vector()));

			String tipoPersona = persona.getTipoPersona();
			String idInstitucion = "";
			// The institution id depends on the person type: "PF" gives "GENERAL", "AE" gives
			// "EMPRESAR", and any other type is resolved from the person's activity. A null person
			// type throws NullPointerException here.
			if (tipoPersona.equalsIgnoreCase("PF")) {
				idInstitucion = "GENERAL";
			} else if (tipoPersona.equalsIgnoreCase("AE")) {
				idInstitucion = "EMPRESAR";
			} else {
				idInstitucion = registroExpedienteBean
						.obtieneIdInstitucionParaActividad(persona.getIdActividad());
			}
			ExpedientePersona expedientePer = new ExpedientePersona();
			expedientePer.setId_persona(persona.getIdPersona());
			expedientePer.setNo_cuenta(cuentaContrato.getNoCuenta());
			expedientePer.setId_rol("TIT");
			expedientePer.setIncluido(false);

			// The checklist filter uses the product's company, the institution chosen above, the
			// "TIT" role and the person type. These select which expediente checklist applies.
			FiltroCheckList filtroCheck = new FiltroCheckList();
			filtroCheck.setIdEmpresa(cuentaContrato.getProducto().getEmpresa()
					.getIdEmpresa());
			filtroCheck.setIdInstitucion(idInstitucion);
			// hay que obtener el idRol que corresponde en BUP
			filtroCheck.setIdRol("TIT");
			filtroCheck.setTipoPersona(persona.getTipoPersona());
			// The account expediente is registered first, then the complete person expediente,
			// then the address expediente. All three share the same expediente, person and account
			// data.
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
		// The returned value is the account number assigned during registration, not the one
		// copied from cuentaBanco before it.
		noCuenta = cuentaContrato.getNoCuenta();
		return noCuenta;
	}

}
