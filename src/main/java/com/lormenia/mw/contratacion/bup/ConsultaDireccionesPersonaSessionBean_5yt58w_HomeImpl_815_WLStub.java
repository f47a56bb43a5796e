/*
 * Client-side proxy for the remote home of the address-lookup session bean: each public method
 * packs its arguments into an Object array and sends them through the RemoteReference taken from
 * the StubInfo, together with a per-method RuntimeMethodDescriptor and the reflected Method at a
 * fixed index. All descriptors and the methods array are static and shared by every instance, and
 * they are built once, under the class lock, by the first constructor call. Each method passes
 * through Error, RuntimeException and its declared checked exceptions unchanged and wraps any
 * other Throwable in a RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.MethodDescriptor;

public final class ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl_815_WLStub
    extends weblogic.rmi.extensions.server.Stub
    implements weblogic.rmi.internal.StubInfoIntf, com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome, javax.ejb.EJBHome, weblogic.ejb20.interfaces.RemoteHome {

    // Reference used to invoke the remote home.
    private final RemoteReference remoteReference;

    // RuntimeMethodDescriptor
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor allocateEJBObjectDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor allocateEJBObjectWithPkDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor createDescriptor;
    private static java.lang.Class homeClass;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBMetaDataDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHomeHandleDescriptor;
    /**
     * Reflected remote methods of the home interfaces; each stub method uses a hard-coded index
     * from 0 to 9, so the position of each method in this array must match the index used for it
     * below.
     */
    private static java.lang.reflect.Method[] methods;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeObjectDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeHandleDescriptor;
    /**
     * Guards the one-time static setup; read and written only inside the synchronized
     * ensureInitialized.
     */
    private static boolean initialized;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor undeployDescriptor;

    /**
     * Kept so getStubInfo can return the exact object this stub was built from.
     */
    private final weblogic.rmi.internal.StubInfo stubinfo;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor usesBeanManagedTxDescriptor;

    public weblogic.rmi.internal.StubInfo getStubInfo() {
        return stubinfo;
    }

    // Constructor
    public ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl_815_WLStub(weblogic.rmi.internal.StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Runs before remoteReference is read because the static descriptors must exist before any
        // remote method can be called on this instance.
        ensureInitialized(this.stubinfo);
        this.remoteReference = this.stubinfo.getRemoteRef();
    }

    // initializer
    private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo) {
        // Only the first stub's StubInfo is used to build the shared state; later instances reuse
        // it, even if their StubInfo would list its interfaces differently.
        if (initialized) {
            return;
        }

        // Resolves the interfaces through the StubInfo's own class loader; the result needs at
        // least ten entries, otherwise the index lookups below throw before the flag is set.
        methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));

        // All ten descriptors are built with the same home interface type, the same four flags and
        // a trailing 0; only the reflected method differs.
        allocateEJBObjectDescriptor = new MethodDescriptor(methods[0], 
            intfType(), 
            false, true, false, true, 
            0 );
        allocateEJBObjectWithPkDescriptor = new MethodDescriptor(methods[1], 
            intfType(), 
            false, true, false, true, 
            0 );
        createDescriptor = new MethodDescriptor(methods[2], 
            intfType(), 
            false, true, false, true, 
            0 );
        getEJBMetaDataDescriptor = new MethodDescriptor(methods[3], 
            intfType(), 
            false, true, false, true, 
            0 );
        getHomeHandleDescriptor = new MethodDescriptor(methods[4], 
            intfType(), 
            false, true, false, true, 
            0 );
        getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], 
            intfType(), 
            false, true, false, true, 
            0 );
        removeObjectDescriptor = new MethodDescriptor(methods[6], 
            intfType(), 
            false, true, false, true, 
            0 );
        removeHandleDescriptor = new MethodDescriptor(methods[7], 
            intfType(), 
            false, true, false, true, 
            0 );
        undeployDescriptor = new MethodDescriptor(methods[8], 
            intfType(), 
            false, true, false, true, 
            0 );
        usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], 
            intfType(), 
            false, true, false, true, 
            0 );

        // Set last, so if any step above throws, the flag stays false and the next constructor
        // call repeats the whole setup.
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers such as
     * intfType can use it inside an expression without declaring a checked exception.
     */
    static Class loadClass (String className) 
    {
       try
       {
            return Class.forName(className);
       }
       catch (ClassNotFoundException e)
       {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

    static Class intfType()
    {      
        // Loads the home interface on the first call and caches it in homeClass; every later call
        // returns the cached class.
        return homeClass == null
                    ? (homeClass = 
                        loadClass("com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome"))
                    : homeClass;
    }

    // WLStub methods
    
    public final javax.ejb.EJBObject allocateEJBObject() 
        throws java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[0];
            // The first argument to invoke is null, and the empty args array matches the
            // no-argument method at index 0.
            return (javax.ejb.EJBObject) remoteReference.invoke(null, allocateEJBObjectDescriptor, args, methods[0]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            // The catches before this one let errors, unchecked exceptions and RemoteException
            // through as they are, so only other checked throwables reach this wrap.
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final javax.ejb.EJBObject allocateEJBObject(java.lang.Object pk) 
        throws java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[1];
            // The key goes across exactly as given, including null; any check on it happens on the
            // remote side.
            args[0] = pk;
            return (javax.ejb.EJBObject) remoteReference.invoke(null, allocateEJBObjectWithPkDescriptor, args, methods[1]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession create() 
        throws javax.ejb.CreateException,java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[0];
            // The result is cast to the session's remote interface, so an object of another type
            // fails here with ClassCastException, which the RuntimeException catch passes through.
            return (com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession) remoteReference.invoke(null, createDescriptor, args, methods[2]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( javax.ejb.CreateException e) {
            // CreateException is declared by create, so it is rethrown as is instead of being
            // wrapped like other checked exceptions.
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final javax.ejb.EJBMetaData getEJBMetaData() 
        throws java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[0];
            // Same pattern as create, but only RemoteException is passed through among checked
            // exceptions.
            return (javax.ejb.EJBMetaData) remoteReference.invoke(null, getEJBMetaDataDescriptor, args, methods[3]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final javax.ejb.HomeHandle getHomeHandle() 
        throws java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[0];
            return (javax.ejb.HomeHandle) remoteReference.invoke(null, getHomeHandleDescriptor, args, methods[4]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final java.lang.String getIsIdenticalKey() 
        throws java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[0];
            // The remote result is cast to String; a null result is returned as null.
            return (java.lang.String) remoteReference.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final void remove(java.lang.Object pk) 
        throws java.rmi.RemoteException,javax.ejb.RemoveException
    {
        
         try {
            Object[] args = new Object[1];
            args[0] = pk;
            // Whatever invoke returns is ignored because remove returns void; failures reach the
            // caller only as exceptions.
            remoteReference.invoke(null, removeObjectDescriptor, args, methods[6]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( javax.ejb.RemoveException e) {
            // RemoveException is passed through here, next to RemoteException, because both are
            // declared by remove.
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final void remove(javax.ejb.Handle handle) 
        throws java.rmi.RemoteException,javax.ejb.RemoveException
    {
        
         try {
            Object[] args = new Object[1];
            args[0] = handle;
            // Same as remove by key, but sent with the handle descriptor and the method at index
            // 7.
            remoteReference.invoke(null, removeHandleDescriptor, args, methods[7]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( javax.ejb.RemoveException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final void undeploy() 
        throws java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[0];
            // Uses index 8; like the other void calls, only exceptions tell the caller that
            // something went wrong.
            remoteReference.invoke(null, undeployDescriptor, args, methods[8]);
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

    public final boolean usesBeanManagedTx() 
        throws java.rmi.RemoteException
    {
        
         try {
            Object[] args = new Object[0];
            // The remote result arrives boxed as a Boolean and is unboxed here; a null result
            // would throw NullPointerException, which passes through the RuntimeException catch.
            return (boolean) ((java.lang.Boolean) remoteReference.invoke(null, usesBeanManagedTxDescriptor, args, methods[9])).booleanValue();
         } catch( java.lang.Error e) {
            throw e;
         } catch( java.lang.RuntimeException e) {
            throw e;
         } catch( java.rmi.RemoteException e) {
            throw e;
         } catch( java.lang.Throwable e) {
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
         }
    }

}
