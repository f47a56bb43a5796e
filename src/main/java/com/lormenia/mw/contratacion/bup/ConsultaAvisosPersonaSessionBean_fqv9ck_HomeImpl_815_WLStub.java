/*
 * Client-side proxy for the bean's home. Each public method packs its arguments into an Object
 * array and hands them, with a matching method descriptor and the reflective Method at the same
 * index of m, to the remote reference taken from StubInfo, then casts the reply to the declared
 * return type. Descriptors and m are static and shared by every instance; ensureInitialized fills
 * them once, and the constructor calls it before any remote call can be made. Errors, runtime
 * exceptions and each method's declared checked exceptions pass through unchanged, while any other
 * Throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl_815_WLStub
        extends Stub implements StubInfoIntf,
        ConsultaAvisosPersonaSessionHome, EJBHome, RemoteHome {
    /**
     * Kept only so getStubInfo can return the same object the stub was built from.
     */
    private final StubInfo stubinfo;

    /**
     * Every remote call goes through this reference; it is read once from stubinfo in the
     * constructor and never reassigned.
     */
    private final RemoteReference ror;

    /**
     * Constructor for ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl_815_WLStub.
     * 
     * @param stubinfo
     *            completely describes a remote object.
     */
    public ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl_815_WLStub(
            StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Must run before any method below, since each one reads the static descriptors and m; for
        // the second and later instances it returns at once.
        ensureInitialized(stubinfo);
        ror = stubinfo.getRemoteRef();
    }

    /**
     * Returns the stub info for this stub.
     * 
     * @see weblogic.rmi.internal.StubInfoIntf
     */
    public StubInfo getStubInfo() {
        return stubinfo;
    }

    /**
     * Static descriptors shared by all instances; they are written only inside the synchronized
     * ensureInitialized, and the call methods read them without taking that lock.
     */
    private static RuntimeMethodDescriptor allocateDescriptor;
    /**
     * Filled lazily by the first descriptor assignment through loadClass; the nine later
     * assignments find it non-null and reuse it.
     */
    private static Class homeClass;
    private static RuntimeMethodDescriptor allocateByPkDescriptor;
    private static RuntimeMethodDescriptor removeByHandleDescriptor;
    private static RuntimeMethodDescriptor removeByKeyDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    /**
     * Holds the remote methods in the order Utilities.getRemoteRMIMethods returns them; each call
     * pairs index i with one descriptor, for example create passes m[2] together with
     * createDescriptor, so both must refer to the same method.
     */
    private static Method[] m;
    private static RuntimeMethodDescriptor metaDataDescriptor;
    private static RuntimeMethodDescriptor beanManagedTxDescriptor;
    private static RuntimeMethodDescriptor homeHandleDescriptor;
    private static RuntimeMethodDescriptor isIdenticalKeyDescriptor;
    /**
     * Set only after all ten descriptors exist, so a failure part way (a missing class or too few
     * methods) leaves it false and the next construction tries again.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor undeployDescriptor;

    /**
     * Prepares the descriptors for the methods on the interfaces specified
     * 
     * @param stubinfo
     *            completely describes a remote object
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo) {
        if (initialized)
            return;
        // Interfaces are resolved through the stub's own class loader. At least ten entries are
        // needed: with fewer, the first missing index throws ArrayIndexOutOfBoundsException and
        // initialized stays false.
        m = Utilities.getRemoteRMIMethods(stubinfo
                .getInterfaces(stubinfo.getClassLoader()));
        // All ten descriptors receive the same home interface class and the same flag values, so
        // the only thing that differs between them is the Method taken from m.
        allocateDescriptor = new MethodDescriptor(m[0], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        allocateByPkDescriptor = new MethodDescriptor(m[1], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        createDescriptor = new MethodDescriptor(m[2], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        metaDataDescriptor = new MethodDescriptor(m[3], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        homeHandleDescriptor = new MethodDescriptor(m[4], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        isIdenticalKeyDescriptor = new MethodDescriptor(m[5], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        removeByKeyDescriptor = new MethodDescriptor(m[6], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        removeByHandleDescriptor = new MethodDescriptor(m[7], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        undeployDescriptor = new MethodDescriptor(m[8], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        beanManagedTxDescriptor = new MethodDescriptor(m[9], homeClass != null ? homeClass
                : (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome")),
                false, true, false, true, 0);
        // Written last so that other threads entering this method after the lock is released see a
        // fully built set of descriptors.
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * lazy homeClass expressions need no try blocks. Class.forName with one argument uses the
     * loader of this class, not the one from stubinfo.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Remotely invokes "allocateEJBObject()" from the
     * weblogic.ejb20.interfaces.RemoteHome interface.
     */
    public javax.ejb.EJBObject allocateEJBObject() throws RemoteException {
        try {
            // No-argument calls still send an empty array, never null.
            java.lang.Object[] arguments = new java.lang.Object[0];
            // A reply of the wrong type fails the cast with ClassCastException, which the
            // RuntimeException clause below rethrows unchanged.
            return (javax.ejb.EJBObject)ror.invoke(null, allocateDescriptor,
                    arguments, m[0]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Remotely invokes "allocateEJBObject(Object pk)" from the
     * weblogic.ejb20.interfaces.RemoteHome interface.
     */
    public javax.ejb.EJBObject allocateEJBObject(java.lang.Object pk)
            throws RemoteException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[1];
            // The key is forwarded as given at index 0; no check on it happens here.
            arguments[0] = pk;
            return (javax.ejb.EJBObject)ror.invoke(null,
                    allocateByPkDescriptor, arguments, m[1]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "create()" from the interface
     * "com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome".
     * 
     * @see com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionHome
     */
    public ConsultaAvisosPersonaSession create() throws CreateException,
            RemoteException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[0];
            return (ConsultaAvisosPersonaSession)ror.invoke(null,
                    createDescriptor, arguments, m[2]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "getEJBMetaData()" in the javax.ejb.EJBHome
     * Interface. Returns the EJBMetaData for this bean.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[0];
            return (javax.ejb.EJBMetaData)ror.invoke(null, metaDataDescriptor,
                    arguments, m[3]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "getHomeHandle()" in the javax.ejb.EJBHome
     * Interface. Returns a handle to this home.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[0];
            return (javax.ejb.HomeHandle)ror.invoke(null, homeHandleDescriptor,
                    arguments, m[4]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "getIsIdenticalKey()" from the interface
     * "weblogic.ejb20.interfaces.RemoteHome".
     */
    public String getIsIdenticalKey() throws RemoteException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[0];
            // The reply must be a String or null; any other type fails the cast as a runtime
            // exception.
            return (String)ror.invoke(null, isIdenticalKeyDescriptor,
                    arguments, m[5]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "remove(Object)" in the javax.ejb.EJBHome
     * Interface. Removes the EJB corresponding to the primary key.
     */
    public void remove(java.lang.Object pk) throws RemoteException,
            RemoveException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[1];
            // The primary key goes at index 0 of a one-element array, matching the single
            // parameter of remove(Object).
            arguments[0] = pk;
            ror.invoke(null, removeByKeyDescriptor, arguments, m[6]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "remove(javax.ejb.Handle h)" in the
     * javax.ejb.EJBHome Interface. Removes the EJB corresponding to the EJB
     * Handle.
     */
    public void remove(javax.ejb.Handle handle) throws RemoteException,
            RemoveException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[1];
            arguments[0] = handle;
            // Same shape as remove(Object), but the handle is sent with the descriptor and Method
            // at index 7 instead of 6.
            ror.invoke(null, removeByHandleDescriptor, arguments, m[7]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "undeploy()" from the interface
     * "weblogic.ejb20.interfaces.RemoteHome".
     */
    public void undeploy() throws RemoteException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[0];
            // Whatever the remote call returns is discarded, since undeploy is void.
            ror.invoke(null, undeployDescriptor, arguments, m[8]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }

    /**
     * Implementation of the method "usesBeanManagedTx()" from the interface
     * "weblogic.ejb20.interfaces.RemoteHome".
     */
    public boolean usesBeanManagedTx() throws RemoteException {
        try {
            java.lang.Object[] arguments = new java.lang.Object[0];
            // The reply is unboxed here inside the try block, so a null reply throws
            // NullPointerException, which the RuntimeException clause rethrows rather than
            // wrapping.
            return ((Boolean)ror.invoke(null, beanManagedTxDescriptor,
                    arguments, m[9])).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable et) {
            throw new RemoteRuntimeException("Unexpected Exception", et);
        }
    }
}
