/*
 * Client-side stub for the bean's home interface. Each home method packs its arguments into an
 * Object array and sends them through the remote reference taken from the StubInfo, using a fixed
 * method slot. The slots come from static state that ensureInitialized builds once per class, and
 * the constructor calls it. Errors, runtime exceptions and each method's declared checked
 * exceptions reach the caller unchanged, and any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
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

public final class ConsultaNipSession_mx0lh8_HomeImpl_815_WLStub
        extends Stub
        implements StubInfoIntf, ConsultaNipSessionHome, EJBHome, RemoteHome {
    /**
     * Loaded on first use and shared by all ten descriptors.
     */
    private static Class homeClass;
    private final RemoteReference ror;
    private final StubInfo stubinfo;
    /**
     * Each stub method reads this array at a fixed slot from 0 to 9, and that slot matches its
     * descriptor md0 to md9.
     */
    private static Method[] m;
    private static RuntimeMethodDescriptor md0;
    private static RuntimeMethodDescriptor md1;
    private static RuntimeMethodDescriptor md2;
    private static RuntimeMethodDescriptor md3;
    private static RuntimeMethodDescriptor md4;
    private static RuntimeMethodDescriptor md5;
    private static RuntimeMethodDescriptor md6;
    private static RuntimeMethodDescriptor md7;
    private static RuntimeMethodDescriptor md8;
    private static RuntimeMethodDescriptor md9;
    /**
     * Read and set only inside the synchronized ensureInitialized, so constructors running at the
     * same time build the descriptors just once.
     */
    private static boolean initialized;

    public ConsultaNipSession_mx0lh8_HomeImpl_815_WLStub(StubInfo stubInfo) {
        super(stubInfo);
        stubinfo = stubInfo;
        // The static tables must be ready before any stub method runs; after the first successful
        // setup this call returns at once.
        ensureInitialized(stubinfo);
        ror = stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() {
        return stubinfo;
    }

    private static synchronized void ensureInitialized(StubInfo stubInfo) {
        if (initialized) {
            return;
        }

        // Ten slots are read from this array below, so it must hold at least ten methods or setup
        // fails with ArrayIndexOutOfBoundsException.
        m = Utilities.getRemoteRMIMethods(
                stubInfo.getInterfaces(stubInfo.getClassLoader()));

        // All ten descriptors share the same home class and flag arguments; only the Method slot
        // differs.
        md0 = new MethodDescriptor(m[0], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md1 = new MethodDescriptor(m[1], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md2 = new MethodDescriptor(m[2], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md3 = new MethodDescriptor(m[3], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md4 = new MethodDescriptor(m[4], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md5 = new MethodDescriptor(m[5], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md6 = new MethodDescriptor(m[6], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md7 = new MethodDescriptor(m[7], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md8 = new MethodDescriptor(m[8], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);
        md9 = new MethodDescriptor(m[9], homeClass == null ? (
                homeClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome")
        ) : homeClass, false, true, false, true, 0);

        // Set last, so a failure anywhere above leaves the flag false and a later construction
        // repeats the whole setup.
        initialized = true;
    }

    static Class classForName(String clazz) {
        try {
            // Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup can
            // sit inside the homeClass expressions.
            return Class.forName(clazz);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

    public EJBObject allocateEJBObject() throws RemoteException {
        try {
            Object[] args = new Object[0];

            // Slots follow the method names in alphabetical order, and the overloaded
            // allocateEJBObject and remove each take two adjacent slots. Each method must keep the
            // slot that matches its own signature.
            return (EJBObject) ror.invoke(null, md0, args, m[0]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public EJBObject allocateEJBObject(Object a0) throws RemoteException {
        try {
            Object[] args = new Object[1];
            args[0] = a0;

            return (EJBObject) ror.invoke(null, md1, args, m[1]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public ConsultaNipSession create() throws CreateException, RemoteException {
        try {
            Object[] args = new Object[0];

            // CreateException also passes through here because create declares it. A reply that is
            // not a ConsultaNipSession raises ClassCastException, which the RuntimeException
            // clause rethrows.
            return (ConsultaNipSession) ror.invoke(null, md2, args, m[2]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            Object[] args = new Object[0];

            return (EJBMetaData) ror.invoke(null, md3, args, m[3]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            Object[] args = new Object[0];

            return (HomeHandle) ror.invoke(null, md4, args, m[4]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public String getIsIdenticalKey() throws RemoteException {
        try {
            Object[] args = new Object[0];

            return (String) ror.invoke(null, md5, args, m[5]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public void remove(Object a0) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[1];
            args[0] = a0;

            // The reply from invoke is discarded, and RemoveException passes through along with
            // RemoteException.
            ror.invoke(null, md6, args, m[6]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public void remove(Handle a0) throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[1];
            args[0] = a0;

            // Slot 7 describes the Handle variant of remove, so this call stays distinct from the
            // Object variant in slot 6.
            ror.invoke(null, md7, args, m[7]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public void undeploy() throws RemoteException {
        try {
            Object[] args = new Object[0];

            ror.invoke(null, md8, args, m[8]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public boolean usesBeanManagedTx() throws RemoteException {
        try {
            Object[] args = new Object[0];

            // The reply is unboxed from Boolean. A null reply would raise NullPointerException,
            // which the RuntimeException clause rethrows as is.
            return ((Boolean) ror.invoke(null, md9, args, m[9])).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }
}
