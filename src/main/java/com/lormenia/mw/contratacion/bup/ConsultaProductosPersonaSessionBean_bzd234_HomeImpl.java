/*
 * Home object for the stateless ConsultaProductosPersonaSession bean, built on StatelessEJBHome.
 * When the class loads it looks up the no-argument ejbCreate on the bean interface class, and the
 * constructor hands the EOImpl class to the superclass. create and the two remove methods each
 * pass their own MethodDescriptor to the matching superclass operation, and create also narrows
 * every failure to RemoteException or CreateException. The public descriptor fields, one per
 * component method plus those for create and remove, are read here but never assigned by this
 * class.
 */
package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ConsultaProductosPersonaSessionBean_bzd234_HomeImpl extends StatelessEJBHome implements ConsultaProductosPersonaSessionHome, PlatformConstants {
    public MethodDescriptor md_eo_obtenProductoBanco_com_lormenia_bean_bup_PersonaS;
    public MethodDescriptor md_eo_obtenProductoOperadora_com_lormenia_bean_bup_PersonaScom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenerTipoPersonaFromIdPersona_i;
    public MethodDescriptor md_eo_obtenDocumentosExpedientePersona_Scom_ixe_bean_bup_PersonaScom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenCuentaContrato_S;
    public MethodDescriptor md_eo_obtenDocumentos_com_lormenia_bean_bup_PersonaiScom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenCuentasEje_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Producto;
    public MethodDescriptor md_eo_registraCuentaOrigen_com_lormenia_bean_bup_PersonaIScom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenFirmasFaltantes_SS;
    public MethodDescriptor md_eo_obtenProductos_Si;
    public MethodDescriptor md_eo_documentosCheckListOperadora_com_lormenia_bean_bup_DocumentacionPersona;
    public MethodDescriptor md_eo_obtenTarjetasAdicionales_Scom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenProductos_com_lormenia_bean_bup_Personai;
    public MethodDescriptor md_eo_obtenerSituacionDocumentacion2_com_lormenia_bean_bup_PersonaCuentaRoli;
    public MethodDescriptor md_eo_obtenProducto_com_lormenia_bean_bup_PersonaS;
    public MethodDescriptor md_eo_obtenLineaCredito_I;
    public MethodDescriptor md_eo_completaNombreTarjeta_com_lormenia_bean_banco_CuentaBancoEjejava_sql_Connection;
    public MethodDescriptor md_eo_getIdSucursalOrigen_com_lormenia_bean_bup_Persona;
    public MethodDescriptor md_eo_obtenerDocumentoPersonaPorTipo_com_lormenia_bean_bup_DocumentoPersona;
    public MethodDescriptor md_eo_obtenDocumentosExpedientePersona_Scom_ixe_bean_bup_Personacom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenProducto_com_lormenia_bean_bup_PersonaSS;
    public MethodDescriptor md_eo_obtenDocumentosExpedienteDireccion_Scom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenCuentaTitular_Sjava_sql_Connection;
    public MethodDescriptor md_eo_obtenCuentasEjePersona_com_lormenia_bean_bup_PersonaS;
    public MethodDescriptor md_eo_obtenNuevaRenovacionCredinet_I;
    public MethodDescriptor md_eo_obtenerSituacionDocumentacion_com_lormenia_bean_bup_PersonaCuentaRoli;
    public MethodDescriptor md_eo_obtenDetalleRenovacionCredinet_I;
    public MethodDescriptor md_eo_obtenCuentasParaExpediente_com_lormenia_bean_bup_Persona;
    public MethodDescriptor md_eo_obtenTarjetasTitular_Scom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenCondicionesAplicablesByAccNo_Scom_ixe_bean_banco_CuentaBancoEje;
    public MethodDescriptor md_eo_obtenTDCContrato_com_lormenia_bean_bup_PersonaScom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenChequeraCorrespondiente_com_lormenia_bean_bup_Personacom_ixe_bean_operadora_ChequeraOpecom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenCuentaOrigen_com_lormenia_bean_bup_Persona;
    public MethodDescriptor md_eo_obtenChequerasContrato_com_lormenia_bean_bup_PersonaScom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_obtenTitular_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContratojava_sql_Connection;
    public MethodDescriptor md_eo_obtenDocumentosExpedienteCuentaContrato_Scom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_verificaTarjetaDebitoParaCuenta_S;
    public MethodDescriptor md_eo_getIdSucursalEjecutivo_I;
    public MethodDescriptor md_eo_esCtaEjeDisponibleIxeNet_bSjava_sql_Connection;
    public MethodDescriptor md_ejbCreate;
    /**
     * Set once by the static initializer below; holds the bean interface's no-argument ejbCreate.
     */
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    /**
     * Lazily filled caches for classes resolved by name: intfClass during static initialization
     * and eoImplClass in the constructor.
     */
    static Class intfClass;
    static Class eoImplClass;

    static {
        try {
            // A null parameter-type array makes getMethod look for an ejbCreate that takes no
            // parameters.
            ejbCreateMethod = (intfClass == null ? (intfClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean_bzd234_Intf")) : intfClass).getMethod("ejbCreate", null);
        } catch (Exception e) {
            // A missing method becomes this AssertionError, which, being an Error, leaves static
            // initialization unwrapped and makes the class unusable. A missing interface class
            // instead escapes as NoClassDefFoundError from classForName, since catch Exception
            // does not catch Errors.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public ConsultaProductosPersonaSessionBean_bzd234_HomeImpl() {
        // The EOImpl class is resolved by name and cached on first construction; if it is absent,
        // construction fails with NoClassDefFoundError.
        super(eoImplClass == null ? (eoImplClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean_bzd234_EOImpl")) : eoImplClass);
    }

    public ConsultaProductosPersonaSession create() throws CreateException, RemoteException {
        try {
            // The cast sits inside the try, so a result that is not a
            // ConsultaProductosPersonaSession raises ClassCastException, which the catch wraps as
            // CreateException.
            return (ConsultaProductosPersonaSession) super.create(this.md_ejbCreate);
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw ((RemoteException) e);
            } else if (e instanceof CreateException) {
                throw ((CreateException) e);
            } else {
                // Other exceptions keep only their toString text: an IllegalStateException with
                // message x becomes a CreateException with message Error while creating bean:
                // java.lang.IllegalStateException: x, with no cause attached.
                throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(e.toString()).toString());
            }
        }
    }

    public void remove(Object obj) throws RemoteException, RemoveException {
        // Overload choice is static, so a Handle held in a variable typed Object is routed here
        // with md_ejbRemove_O, not to the Handle overload.
        super.remove(this.md_ejbRemove_O, obj);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * Same conversion as in the skeleton: a missing class becomes NoClassDefFoundError, so the
     * constructor's lookup needs no try of its own.
     */
    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
