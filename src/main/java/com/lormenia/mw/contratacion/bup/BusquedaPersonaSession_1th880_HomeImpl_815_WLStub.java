/*
 * Client-side WebLogic RMI stub for BusquedaPersonaSessionHome. Every home operation packs its
 * arguments into an Object array and sends them through the RemoteReference held by the StubInfo,
 * naming the call with a static RuntimeMethodDescriptor and the Method at the same index in
 * remoteMethods. ensureInitialized builds those descriptors and the method array once per class,
 * and each constructor calls it, so all stub instances share them. Each operation casts the remote
 * result to its declared type and rethrows errors, runtime exceptions and declared checked
 * exceptions as they are. Any other Throwable is wrapped in the unchecked RemoteRuntimeException.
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

/**
 * This is the WebLogic home stub for the BusquedaPersonaSession bean.
 * @see com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome
 */

public final class BusquedaPersonaSession_1th880_HomeImpl_815_WLStub
    extends Stub
    implements StubInfoIntf,
               BusquedaPersonaSessionHome,
               EJBHome,
               RemoteHome
{

    /**
     * Kept so getStubInfo returns the same StubInfo the parent Stub was built with.
     */
    private final StubInfo stubinfo;
    /**
     * Taken from stubinfo once in the constructor; every operation sends its call through it.
     */
    private final RemoteReference remoteRef;

    /**
     * Static and shared by all instances of this stub; written only inside ensureInitialized.
     */
    private static RuntimeMethodDescriptor createDescriptor;
    private static RuntimeMethodDescriptor allocateDescriptor;
    private static RuntimeMethodDescriptor allocateWithKeyDescriptor;

    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;

    private static RuntimeMethodDescriptor removeKeyDescriptor;
    private static RuntimeMethodDescriptor removeHandleDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;


    /**
     * Guards ensureInitialized so the descriptors are built for the first stub and reused by later
     * ones.
     */
    private static boolean initialized;
    /**
     * The Method at index i is passed along with the descriptor built from that same index, e.g.
     * index 2 for create.
     */
    private static Method[] remoteMethods;

    /**
     * ensureInitialized runs before any operation can be called, so the static descriptors are set
     * by the time remoteRef is used.
     */
    public BusquedaPersonaSession_1th880_HomeImpl_815_WLStub(StubInfo sinfo)
    {
        super(sinfo);
        stubinfo = sinfo;
        ensureInitialized(stubinfo);
        remoteRef = stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Being static synchronized, it locks the class, so two stubs built at once cannot both fill
     * the descriptors; the second waits, sees initialized true and returns.
     */
    private synchronized static void ensureInitialized(StubInfo info)
    {
        if(initialized) return;
        // The code relies on the order of this array: slots 0 to 9 are matched by position to
        // allocate, allocate with key, create, metadata, home handle, identical key, remove by
        // key, remove by handle, undeploy and bean-managed tx.
        remoteMethods = Utilities.getRemoteRMIMethods(info.getInterfaces( info.getClassLoader()));

        // The first line loads BusquedaPersonaSessionHome by name and caches it, and the nine
        // lines after reuse the cached Class; the boolean and int arguments are the same for all
        // ten descriptors.
        allocateDescriptor = new MethodDescriptor( remoteMethods[0], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        allocateWithKeyDescriptor = new MethodDescriptor( remoteMethods[1], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        createDescriptor = new MethodDescriptor( remoteMethods[2], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);

        getEJBMetaDataDescriptor = new MethodDescriptor( remoteMethods[3], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        getHomeHandleDescriptor = new MethodDescriptor( remoteMethods[4], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        getIsIdenticalKeyDescriptor = new MethodDescriptor( remoteMethods[5], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        removeKeyDescriptor = new MethodDescriptor( remoteMethods[6], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        removeHandleDescriptor = new MethodDescriptor( remoteMethods[7], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        undeployDescriptor = new MethodDescriptor( remoteMethods[8], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        usesBeanManagedTxDescriptor = new MethodDescriptor( remoteMethods[9], (busquedaPersonaSessionHomeClass==null)?( busquedaPersonaSessionHomeClass=loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome")):busquedaPersonaSessionHomeClass,false,true,false,true,0);
        // Set last, so if a class load or array access above throws, initialized stays false and
        // the next stub built tries again.
        initialized = true;
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the ternary
     * expressions in ensureInitialized need no try block.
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

    /**
     * A static field without an initializer, so it is null until the first descriptor line loads
     * the class.
     */
    private static Class busquedaPersonaSessionHomeClass;

    public EJBObject allocateEJBObject()
        throws RemoteException
    {
        try
        {
            // A no-argument call still sends an empty array rather than null.
            Object[] args = new Object[0];
            return (EJBObject) remoteRef.invoke( null, allocateDescriptor, args, remoteMethods[0]);
        }
        catch(Error e)
        {
            // Errors and runtime exceptions are rethrown as they are, ahead of the broader
            // Throwable catch that would otherwise wrap them.
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            // This method cannot declare any other checked Throwable, so it is wrapped in the
            // unchecked RemoteRuntimeException and the original is passed along.
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public EJBObject allocateEJBObject(Object key)
        throws RemoteException
    {
        try
        {
            Object[] args = new Object[1];
            // The key is sent as the single argument.
            args[0] = key;
            return (EJBObject) remoteRef.invoke( null, allocateWithKeyDescriptor, args, remoteMethods[1]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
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

    public BusquedaPersonaSession create()
        throws CreateException
        ,RemoteException
    {
        try
        {
            Object[] args = new Object[0];
            // The result is cast to BusquedaPersonaSession; a result of another type raises
            // ClassCastException, which the RuntimeException catch rethrows unchanged.
            return (BusquedaPersonaSession) remoteRef.invoke( null, createDescriptor, args, remoteMethods[2]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(CreateException ex)
        {
            // CreateException is the one extra checked type create passes through, since its
            // signature declares it.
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
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        try
        {
            Object[] args = new Object[0];
            return (EJBMetaData) remoteRef.invoke( null, getEJBMetaDataDescriptor, args, remoteMethods[3]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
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

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        try
        {
            Object[] args = new Object[0];
            return (HomeHandle) remoteRef.invoke( null, getHomeHandleDescriptor, args, remoteMethods[4]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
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

    public java.lang.String getIsIdenticalKey()
        throws RemoteException
    {
        try
        {
            Object[] args = new Object[0];
            // The result is cast to String; a null result is returned as null.
            return (String) remoteRef.invoke( null, getIsIdenticalKeyDescriptor, args, remoteMethods[5]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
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

    public void remove(Object key)
        throws RemoteException
        ,RemoveException
    {
        try
        {
            Object[] args = new Object[1];
            args[0] = key;
            // The return value of invoke is ignored, as remove is void.
            remoteRef.invoke( null, removeKeyDescriptor, args, remoteMethods[6]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(RemoveException ex)
        {
            // RemoteException and RemoveException are unrelated types, so the order of these two
            // catches does not change which one matches.
            throw ex;
        }
        catch(Throwable ex)
        {
            throw new RemoteRuntimeException("Unexpected Exception", ex);
        }
    }

    public void remove(Handle handle)
        throws RemoteException
        ,RemoveException
    {
        try
        {
            Object[] args = new Object[1];
            args[0] = handle;
            remoteRef.invoke( null, removeHandleDescriptor, args, remoteMethods[7]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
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

    public void undeploy()
        throws RemoteException
    {
        try
        {
            Object[] args = new Object[0];
            // Sent with no arguments; as with remove, the result of invoke is discarded.
            remoteRef.invoke( null, undeployDescriptor, args, remoteMethods[8]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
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

    public boolean usesBeanManagedTx()
        throws RemoteException
    {
        try
        {
            Object[] args = new Object[0];
            // The result is cast to Boolean and unboxed; a null result would throw
            // NullPointerException here, which the RuntimeException catch rethrows as is.
            return (Boolean) remoteRef.invoke( null, usesBeanManagedTxDescriptor, args, remoteMethods[9]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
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
