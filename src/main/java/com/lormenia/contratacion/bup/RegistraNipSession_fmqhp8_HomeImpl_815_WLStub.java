/*
 * Acts as the client-side proxy for the RegistraNipSession home: each method packs its arguments
 * into an Object array, sends them through the remote reference ror with its descriptor and
 * Method, and casts the returned value. The method and descriptor tables are static and shared by
 * all instances, and ensureInitialized fills them once, when the first stub is built. Index k of m
 * pairs with descriptor mdk, so the pairing depends on the order in which getRemoteRMIMethods
 * returns the remote methods. Every method lets Errors, RuntimeExceptions and its declared checked
 * exceptions through unchanged and wraps any other throwable in RemoteRuntimeException.
 */
package com.lormenia.contratacion.bup;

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
import weblogic.rmi.internal.StubInfo;

public final class RegistraNipSession_fmqhp8_HomeImpl_815_WLStub extends weblogic.rmi.extensions.server.Stub implements weblogic.rmi.internal.StubInfoIntf, RegistraNipSessionHome, EJBHome, RemoteHome
{
    /**
     * Per-instance state: the StubInfo passed to the constructor and the remote reference taken
     * from it, through which every call is sent.
     */
    private final StubInfo  stubinfo;
    private final weblogic.rmi.extensions.server.RemoteReference ror;

    public StubInfo getStubInfo() 
    { 
        return stubinfo; 
    }
    /**
     * Filled from the first stub's interfaces; later stubs reuse these tables without consulting
     * their own StubInfo.
     */
    private static java.lang.reflect.Method []  m;
    /**
     * Read and set only inside the synchronized ensureInitialized, so the tables are built once
     * even when stubs are created on several threads.
     */
    private static boolean initialized                           = false;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md6;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md9;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md5;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md3;
    private static Class registraNipSessionHomeClass;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md7;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md8;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md4;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md0;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md1;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md2;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so the class lookup can sit inline
     * in the descriptor setup.
     */
    static java.lang.Class classForName(java.lang.String _pjc_arg)
    {
        try
        {
            return java.lang.Class.forName(_pjc_arg);
        }
        catch (java.lang.ClassNotFoundException _pjc_exception)
        {
            throw new NoClassDefFoundError(_pjc_exception.getMessage());
        }
    }

    /**
     * The static tables are ensured before ror is read, so by the time a method can be called, m
     * and every md field are in place.
     */
    public RegistraNipSession_fmqhp8_HomeImpl_815_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);

        this.stubinfo = stubinfo;

        ensureInitialized(this.stubinfo);
        ror = this.stubinfo.getRemoteRef();
    }

    /**
     * Synchronized on the class. It builds ten descriptors, md0 to md9, from m[0] to m[9], all
     * declared on RegistraNipSessionHome with identical flags. If fewer than ten methods come
     * back, m[k] throws ArrayIndexOutOfBoundsException and initialized stays false, so the next
     * constructor tries again.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if (initialized)
            return;

        // The interface list comes from the StubInfo, resolved against that StubInfo's own class
        // loader.
        m = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));

        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md0 = new weblogic.rmi.internal.MethodDescriptor(m[0], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md1 = new weblogic.rmi.internal.MethodDescriptor(m[1], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md2 = new weblogic.rmi.internal.MethodDescriptor(m[2], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md3 = new weblogic.rmi.internal.MethodDescriptor(m[3], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md4 = new weblogic.rmi.internal.MethodDescriptor(m[4], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md5 = new weblogic.rmi.internal.MethodDescriptor(m[5], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md6 = new weblogic.rmi.internal.MethodDescriptor(m[6], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md7 = new weblogic.rmi.internal.MethodDescriptor(m[7], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md8 = new weblogic.rmi.internal.MethodDescriptor(m[8], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);
        RegistraNipSession_fmqhp8_HomeImpl_815_WLStub.md9 = new weblogic.rmi.internal.MethodDescriptor(m[9], (registraNipSessionHomeClass == null ? registraNipSessionHomeClass=classForName("com.lormenia.contratacion.bup.RegistraNipSessionHome") : registraNipSessionHomeClass),false,true,false,true,0);

        // Set last, so a failure part way through leaves the flag false and the whole table is
        // rebuilt on the next attempt.
        initialized = true;
    }
    
    /**
     * Sends an empty argument array with md0 and m[0]. The cast sits inside the try, so a result
     * of the wrong type raises ClassCastException, which the RuntimeException clause rethrows
     * unchanged.
     */
    final public EJBObject allocateEJBObject() throws RemoteException
    {
        try
        {
            Object [] params = new Object[0];

            Object __result = ror.invoke(null,md0, params,m[0]);
            return (EJBObject)__result;
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // Only throwables that are neither Error, RuntimeException nor RemoteException reach
            // this point, for example a checked exception this method does not declare.
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * The primary key is the sole element of a one-slot array sent with md1.
     */
    final public EJBObject allocateEJBObject(Object primaryKey) throws RemoteException
    {
        try
        {
            Object [] params = new Object[1];
            params[0] = primaryKey;

            Object __result = ror.invoke(null,md1, params,m[1]);
            return (EJBObject)__result;
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * CreateException is rethrown as declared; without that clause it would fall through to the
     * Throwable clause and be wrapped.
     */
    final public RegistraNipSession create() throws CreateException,RemoteException
    {
        try
        {
            Object [] params = new Object[0];

            Object __result = ror.invoke(null,md2, params,m[2]);
            return (RegistraNipSession)__result;
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(CreateException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * Takes no arguments; the result is cast to EJBMetaData.
     */
    final public EJBMetaData getEJBMetaData() throws RemoteException
    {
        try
        {
            Object [] params = new Object[0];

            Object __result = ror.invoke(null,md3, params,m[3]);
            return (EJBMetaData)__result;
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * Takes no arguments; the result is cast to HomeHandle.
     */
    final public HomeHandle getHomeHandle() throws RemoteException
    {
        try
        {
            Object [] params = new Object[0];

            Object __result = ror.invoke(null,md4, params,m[4]);
            return (HomeHandle)__result;
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * Takes no arguments; the result is cast to String.
     */
    final public String getIsIdenticalKey() throws RemoteException
    {
        try
        {
            Object [] params = new Object[0];

            Object __result = ror.invoke(null,md5, params,m[5]);
            return (String)__result;
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * Void call: the value ror.invoke returns is discarded, and RemoveException is rethrown as
     * declared.
     */
    final public void remove(Object primaryKey) throws RemoteException,RemoveException
    {
        try
        {
            Object [] params = new Object[1];
            params[0] = primaryKey;

            ror.invoke(null,md6, params,m[6]);
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(RemoveException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * Same as the primary-key overload but sent with md7 and m[7], with the handle as the only
     * argument.
     */
    final public void remove(Handle handle) throws RemoteException,RemoveException
    {
        try
        {
            Object [] params = new Object[1];
            params[0] = handle;

            ror.invoke(null,md7, params,m[7]);
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(RemoveException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * Void call with no arguments, sent with md8 and m[8].
     */
    final public void undeploy() throws RemoteException
    {
        try
        {
            Object [] params = new Object[0];

            ror.invoke(null,md8, params,m[8]);
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
    /**
     * The result is unboxed from Boolean; a null result would throw NullPointerException, which
     * the RuntimeException clause passes through unchanged.
     */
    final public boolean usesBeanManagedTx() throws RemoteException
    {
        try
        {
            Object [] params = new Object[0];

            Object __result = ror.invoke(null,md9, params,m[9]);
            return ((Boolean)__result).booleanValue();
        }
        catch(Error ex)
        {
            throw ex;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }

    }
}
