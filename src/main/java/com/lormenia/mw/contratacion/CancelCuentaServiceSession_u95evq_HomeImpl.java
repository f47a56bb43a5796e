/*
 * Home object for a stateless session bean. The constructor passes the bean's implementation class
 * to the base class, and create and both remove overloads delegate to the base class, each with
 * its own MethodDescriptor field. A static initializer looks up the no-argument ejbCreate method
 * on the interface class when the class is loaded.
 */
package com.lormenia.mw.contratacion;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

public final class CancelCuentaServiceSession_u95evq_HomeImpl
    extends weblogic.ejb20.internal.StatelessEJBHome
    implements CancelCuentaServiceSessionHome,
               weblogic.utils.PlatformConstants
{
    public CancelCuentaServiceSession_u95evq_HomeImpl()
    {
        // Resolves the implementation class through the static cache before super runs, which is
        // possible because findClass is static.
        super(eoImplClass == null ?
              (eoImplClass =
               findClass("com.lormenia.mw.contratacion.CancelCuentaServiceSession_u95evq_EOImpl")) :
              eoImplClass);

    }

    /**
     * None of these descriptor fields is assigned anywhere in this class.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_borrarContrato_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;

    public CancelCuentaServiceSession create()
        throws CreateException, RemoteException
    {
        try
        {
            return (CancelCuentaServiceSession)super
                .create(md_ejbCreate);
        } catch (Exception e)
        {
            // A RemoteException or CreateException is rethrown unchanged. Anything else, for
            // example an IllegalStateException, becomes a CreateException whose message is "Error
            // while creating bean: " followed by that exception's toString; the original is not
            // attached as the cause.
            if (e instanceof RemoteException)
            {
                throw (RemoteException)e;
            } else if (e instanceof CreateException)
            {
                throw (CreateException)e;
            } else
            {
                throw new CreateException((new StringBuffer())
                                              .append("Error while creating bean: ")
                                              .append(e.toString())
                                              .toString());
            }
        }
    }

    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;

    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;

    static Class intfClass;
    static Class eoImplClass;

    /**
     * Only Exception subclasses, such as NoSuchMethodException, are turned into AssertionError
     * here. A missing interface class surfaces as the NoClassDefFoundError from findClass, because
     * that is an Error and is not caught.
     */
    static
    {
        try
        {
            mth_ejbCreate =
                    (intfClass == null ?
                     (intfClass =
                      findClass("com.lormenia.mw.contratacion.CancelCuentaServiceSession_u95evq_Intf")) :
                     intfClass).getMethod("ejbCreate",
                                          new Class[]
                                          {}
            );
        } catch (Exception e)
        {
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

    /**
     * The overload picks its descriptor from the argument type: an Object key uses md_ejbRemove_O
     * and a Handle uses md_ejbRemove_javax_ejb_Handle.
     */
    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_O, primaryKey);
    }

    public void remove(javax.ejb.Handle handle)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * Behaves like the skeleton's lookup: a missing class becomes NoClassDefFoundError, so the
     * constructor and the static initializer can call it without catching a checked exception.
     */
    static Class findClass(String name)
    {
        try
        {
            return Class.forName(name);
        } catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
