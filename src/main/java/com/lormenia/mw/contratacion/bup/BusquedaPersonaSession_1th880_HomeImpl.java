/*
 * Server-side home for the BusquedaPersonaSession stateless bean, built on WebLogic's
 * StatelessEJBHome. The constructor gives the parent the BusquedaPersonaSession_1th880_EOImpl
 * class to instantiate as bean objects. The static initializer resolves the no-argument ejbCreate
 * on the BusquedaPersonaSession_1th880_Intf class when the class loads. create and both remove
 * overloads forward to the parent together with the matching MethodDescriptor field.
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

/**
 * This is the home implementation for the BusquedaPersonaSession bean.
 * Bean instances are created as BusquedaPersonaSession_1th880_EOImpl objects.
 */
@SuppressWarnings("unused")
public final class BusquedaPersonaSession_1th880_HomeImpl
    extends StatelessEJBHome
    implements BusquedaPersonaSessionHome, PlatformConstants
{
    /**
     * Each md_eo_ name ends in a suffix that differs per overload, so the two buscaPersona and two
     * buscaPersonaPorId overloads get separate descriptors.
     */
    public MethodDescriptor md_eo_buscaPersonaFisica_I;
    public MethodDescriptor md_eo_obtieneDatosClienteBanco_com_lormenia_bean_bup_Persona;
    public MethodDescriptor md_eo_getPrincipalCiudad_I;
    public MethodDescriptor md_eo_obtenRimTitular_Sjava_sql_Connection;
    public MethodDescriptor md_eo_obtenParticipacion_IS;
    public MethodDescriptor md_eo_busquedaPersonaEnListaNegra_com_lormenia_bean_bup_Persona;
    public MethodDescriptor md_eo_getPrincipalesFuncionariosEdad_I;
    public MethodDescriptor md_eo_buscaPersonaPorId_i;
    public MethodDescriptor md_eo_getReferenciasComerciales_I;
    public MethodDescriptor md_eo_getPrincipalesFuncionarios_I;
    public MethodDescriptor md_eo_getReferenciasBancarias_I;
    public MethodDescriptor md_eo_obtenCotitulares_com_lormenia_bean_UsuarioSjava_sql_Connection;
    public MethodDescriptor md_eo_getMiembroConsejo_I;
    public MethodDescriptor md_eo_obtenIdPersona_Ijava_sql_Connection;
    public MethodDescriptor md_eo_obtenerDatosParte1_I;
    public MethodDescriptor md_eo_obtenActividadCuenta_Ijava_sql_ConnectionISS;
    public MethodDescriptor md_eo_buscaPersonaMoral_I;
    public MethodDescriptor md_eo_obenDatosPersonalesModificadosIxenet_i;
    public MethodDescriptor md_eo_obtenSucursal_I;
    public MethodDescriptor md_eo_buscaPersonaPorId_com_lormenia_bean_Usuarioi;
    public MethodDescriptor md_eo_obtenRimsPersona_Ijava_sql_Connection;
    public MethodDescriptor md_eo_buscaPersona_com_lormenia_bean_Usuariocom_ixe_bean_bup_CriterioBusqueda;
    public MethodDescriptor md_eo_getAccionista_I;
    public MethodDescriptor md_eo_obtenTipoFirma_IS;
    public MethodDescriptor md_eo_obtenFirmantes_SSjava_sql_Connection;
    public MethodDescriptor md_eo_obtenNombresTDAdicionales_S;
    public MethodDescriptor md_eo_getPrincipalesFuncionariosExperiencia_I;
    public MethodDescriptor md_eo_obtenerPrimerApoderado_I;
    public MethodDescriptor md_eo_obtenerIdPaisDePersona_i;
    public MethodDescriptor md_eo_obtenerIdRol_iS;
    public MethodDescriptor md_eo_obtenerAcreditaIdentificacion_I;
    public MethodDescriptor md_eo_obtenEmpleado_i;
    public MethodDescriptor md_eo_obtenerComprovanteDomicilio_I;
    public MethodDescriptor md_eo_buscaPersona_com_lormenia_bean_bup_CriterioBusqueda;
    public MethodDescriptor md_eo_obtenerDocumentoAcreditaRFC_I;
    public MethodDescriptor md_eo_obtenBeneficiarios_com_lormenia_bean_UsuarioS;
    public MethodDescriptor md_eo_getReferenciasPersonales_I;
    public MethodDescriptor md_eo_obtenParentesco_II;
    public MethodDescriptor md_eo_buscaApoderado_I;

    /**
     * Passed to super.create by every create() call.
     */
    public MethodDescriptor md_ejbCreate;
    /**
     * Resolved once in the static initializer; class loading fails if that lookup fails.
     */
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;

    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;


    /**
     * A constructor's super call must come first, so the EOImpl class is looked up and cached in
     * eoImplClass inline; later instances reuse the cached Class.
     */
    public BusquedaPersonaSession_1th880_HomeImpl()
    {
        super( (eoImplClass == null) ? (eoImplClass = loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSession_1th880_EOImpl")) : eoImplClass);
    }

    public BusquedaPersonaSession create()
        throws CreateException, RemoteException
    {
        try
        {
            // super.create may throw any Exception; anything other than the two declared types
            // becomes a CreateException carrying the original's toString, e.g. an
            // IllegalStateException surfaces as "Error while creating bean:
            // java.lang.IllegalStateException: ...".
            return (BusquedaPersonaSession)super.create(md_ejbCreate);
        }
        catch(Exception e)
        {
            // Only Exception is caught, so an Error from super.create propagates unchanged.
            if(e instanceof RemoteException) throw (RemoteException)e;
            if(e instanceof CreateException) throw (CreateException)e;
            throw new CreateException("Error while creating bean: " + e.toString());
        }
    }

    /**
     * Both remove overloads pass the caller's primary key or handle straight to the parent, along
     * with the descriptor for that form.
     */
    public void remove(Object pk)
        throws RemoteException, RemoveException
    {
        super.remove( md_ejbRemove_O, pk);
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        super.remove( md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * Caches for classes loaded by name; they have no initializers, so the values set in the
     * static block and constructor are not reset.
     */
    static Class intfClass;
    static Class eoImplClass;

    static
    {
        try
        {
            // Looks up the public no-argument ejbCreate on the Intf class; getMethod throws
            // NoSuchMethodException if the class on the classpath lacks it.
            mth_ejbCreate = ((intfClass == null) ? ( intfClass = loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSession_1th880_Intf")) : intfClass).getMethod("ejbCreate",new Class[]{});
        }
        catch(Exception ex)
        {
            // An Error thrown from a static initializer propagates unchanged and leaves the class
            // unusable, so later uses fail with NoClassDefFoundError.
            throw new java.lang.AssertionError("Unable to find expected methods.  " + "Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
    /**
     * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so it
     * can be called inside the super(...) argument and the static block without a try.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
