/*
 * Serves as the home object for a stateless session bean, where create and both forms of remove
 * pass their work to StatelessEJBHome together with a MethodDescriptor for the operation. The
 * static block looks up the ejbCreate method on the bean interface class when this class
 * initialises. The constructor hands the EJBObject implementation class to the superclass.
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

public final class BusquedaEmpleadoSession_umtfe8_HomeImpl extends StatelessEJBHome implements BusquedaEmpleadoSessionHome, PlatformConstants {
    /**
     * create and the two remove methods pass these descriptor fields to the superclass just as
     * they stand.
     */
    public MethodDescriptor md_eo_activaCuentaEmpleadoNomina_com_lormenia_bean_UsuarioiSS;
    public MethodDescriptor md_eo_obtenEmpleados_com_lormenia_bean_UsuarioiS;
    public MethodDescriptor md_eo_buscaEmpleadosNomina_com_lormenia_bean_UsuarioiScom_ixe_bean_bup_CriterioBusqueda;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static Class eoImplClass;

    static {
        try {
            // The method is looked up with no parameter types, so only a no-argument ejbCreate
            // matches.
            mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession_umtfe8_Intf")) : intfClass).getMethod("ejbCreate", null);
        }
        catch(Exception _ex) {
            // If the method cannot be found, class initialisation fails with an AssertionError, so
            // the home class cannot be used at all.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     * RemoteException and CreateException pass through unchanged, and any other Exception is
     * wrapped in a CreateException whose message carries the original's toString, so every
     * Exception reaches the caller as one of the two declared types.
     */
    public BusquedaEmpleadoSession create()
        throws CreateException, RemoteException {
        try {
            return (BusquedaEmpleadoSession)super.create(md_ejbCreate);
        }
        catch(Exception exception) {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            if(exception instanceof CreateException)
                throw (CreateException)exception;
            else
                throw new CreateException((new StringBuffer("Error while creating bean: ")).append(exception.toString()).toString());
        }
    }

    public void remove(Object obj)
        throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_O, obj);
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public BusquedaEmpleadoSession_umtfe8_HomeImpl() {
        super(eoImplClass == null ? (eoImplClass = loadClass("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession_umtfe8_EOImpl")) : eoImplClass);
    }
}
