package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Implementation of the home for
 * {@link com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession}
 */
public final class ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl
        extends StatelessEJBHome implements ConsultaAvisosPersonaSessionHome,
        PlatformConstants {
    /**
     * Constructor for Home.
     */
    public ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl() {
        // The EOImpl class is resolved by name. If it is absent, constructing the home throws
        // NoClassDefFoundError.
        super(eoImplClass != null ? eoImplClass
                : (eoImplClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl")));
    }

    /**
     * Rethrows RemoteExceptions and CreateExceptions unchanged; any other
     * exception is converted to a CreateException.
     * 
     * @param t
     *            the exception to convert
     * @return a new CreateException describing t
     */
    private CreateException convertCreateException(Exception t)
            throws RemoteException, CreateException {
        // RemoteException and CreateException are thrown from here unchanged, so this method only
        // ever returns a wrapper for other types. The wrapper carries just the toString() text,
        // with no cause attached.
        if (t instanceof RemoteException) {
            throw (RemoteException)t;
        }

        if (t instanceof CreateException) {
            throw (CreateException)t;
        }

        return new CreateException("Error while creating bean: "
                + t.toString());
    }

    /**
     * create and both remove methods pass these fields to the base class as they stand, and
     * nothing in this class assigns them.
     */
    public MethodDescriptor md_eo_obtenAvisos_com_lormenia_bean_bup_Persona;
    public MethodDescriptor md_eo_obtenAvisoSucursal_com_lormenia_bean_bup_Persona;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;
    static Class intfClass;
    static {
        try {
            // The lookup runs once, when the class loads. Any failure becomes an AssertionError,
            // so the class fails to initialize.
            mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_Intf"))
                    : intfClass).getMethod("ejbCreate", new Class[] {});
        } catch (Exception e) {
            throw new AssertionError(
                    "Unable to find expected methods.  Please check "
                            + "your classpath for stale versions of your ejb "
                            + "classes and re-run weblogic.ejbc");
        }
    }

    /**
     * Creates an object implementing the EJB Object and returns its remote
     * interface.
     */
    public ConsultaAvisosPersonaSession create() throws CreateException,
            RemoteException {
        try {
            // The catch takes every Exception, including RuntimeException. Callers therefore see
            // only CreateException or RemoteException.
            return (ConsultaAvisosPersonaSession)super.create(this.md_ejbCreate);
        } catch (Exception e) {
            // For the two pass-through types, convertCreateException throws itself; this throw
            // applies only to the wrapped result.
            throw this.convertCreateException(e);
        }
    }

    /**
     * Removes the bean identified by the given primary key. Called by clients
     * calling remove(Object) on the bean's home.
     * 
     * @param obj
     *            The primary key of the bean to remove
     */
    public void remove(Object obj) throws RemoteException, RemoveException {
        super.remove(this.md_ejbRemove_O
                , obj);
    }

    /**
     * Removes the bean identified by the given handle. Called by clients
     * calling remove(Handle) on the bean's home.
     * 
     * @param handle
     *            The handle of the bean to remove
     */
    public void remove(javax.ejb.Handle handle) throws RemoteException,
            RemoveException {
        super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class eoImplClass;
}
