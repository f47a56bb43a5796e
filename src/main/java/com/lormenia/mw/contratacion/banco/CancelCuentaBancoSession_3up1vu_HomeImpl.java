/*
 * Home for a stateless session bean. The constructor gives StatelessEJBHome the bean object
 * implementation class. create and both remove methods delegate to the superclass, each passing
 * the public MethodDescriptor field that matches the operation. The static initializer looks up
 * ejbCreate when the class is initialized, so a missing method fails before any instance exists.
 */
package com.lormenia.mw.contratacion.banco;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class CancelCuentaBancoSession_3up1vu_HomeImpl extends StatelessEJBHome implements CancelCuentaBancoSessionHome, PlatformConstants  {


    public MethodDescriptor md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;
    public MethodDescriptor md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
    public MethodDescriptor md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
    public MethodDescriptor md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
    public MethodDescriptor md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    static Class classIntf, classEOImpl;

    static {
        try {
            // A null parameter list asks getMethod for the no-argument ejbCreate. A
            // NoSuchMethodException is caught and rethrown as AssertionError, which makes class
            // initialization fail. A NoClassDefFoundError from loadClass is not an Exception, so
            // it passes through unwrapped.
            mth_ejbCreate = (classIntf == null ? (classIntf = loadClass("com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession_3up1vu_Intf")) : classIntf).getMethod("ejbCreate",null);
        } catch (Exception e) { throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc"); }
    }

    public CancelCuentaBancoSession_3up1vu_HomeImpl(){
        // The bean object implementation class is resolved once and cached in classEOImpl for
        // later instances.
        super(classEOImpl == null ? (classEOImpl = loadClass("com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession_3up1vu_EOImpl")) : classEOImpl);
    }

    /**
     * Methods for invoking all the create methods.
     */
    public CancelCuentaBancoSession create()
    throws CreateException,RemoteException {
        try {
            return (CancelCuentaBancoSession)super.create(md_ejbCreate);
        } catch (Exception e) {
            // RemoteException and CreateException pass through unchanged. Any other exception
            // becomes a CreateException holding only its toString text, without the original as
            // cause.
            if (e instanceof RemoteException) throw(RemoteException)e;
            if (e instanceof CreateException) throw(CreateException)e;
            throw new CreateException("Error while creating bean: " + e.toString());
        }
    }

    /**
     * Methods for invoking all the remove methods.
     */
    public void remove(Object pk)
    throws RemoteException,RemoveException {
        // The removal by primary key uses its own descriptor, distinct from the one used for
        // removal by handle.
        super.remove(md_ejbRemove_O,pk);
    }

    public void remove(Handle h)
    throws RemoteException,RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle,h);
    }

    /**
     * Missing classes surface as NoClassDefFoundError with the original message, the same as the
     * helper in the skeleton class.
     */
    static Class loadClass(final String cname) {
        try {
            return Class.forName(cname);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

}
