/*
 * Stands in for the bean's home interface on the client side. Each method packs its arguments into
 * an Object array and sends them through remoteRef.invoke, together with a per-method descriptor
 * and the matching entry of methods. The descriptors and methods are static, built once by
 * ensureInitialized during the first construction, and shared by every instance. Error,
 * RuntimeException, RemoteException and each method's declared checked exceptions are rethrown as
 * they are. Any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.banco;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;

public final class ConsultaReportesBancoSessionBean_hnbj78_HomeImpl_815_WLStub
    extends weblogic.rmi.extensions.server.Stub
    implements weblogic.rmi.internal.StubInfoIntf, ConsultaReportesBancoSessionHome, javax.ejb.EJBHome, weblogic.ejb20.interfaces.RemoteHome
{
    /**
     * Each descriptor is paired with one fixed position in methods, from allocateDescriptor at 0
     * to usesBeanManagedTxDescriptor at 9.
     */
    private static RuntimeMethodDescriptor allocateDescriptor; //public abstract javax.ejb.EJBObject allocateEJBObject() throws RemoteException;
    private static RuntimeMethodDescriptor allocateWithPkDescriptor; //public abstract javax.ejb.EJBObject allocateEJBObject(Object) throws RemoteException;
    private static RuntimeMethodDescriptor createDescriptor; //public abstract com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession create() throws RemoteException , javax.ejb.CreateException;
    private static RuntimeMethodDescriptor getEJBMetaDataDescriptor; //public abstract javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor; //public abstract javax.ejb.HomeHandle getHomeHandle() throws RemoteException;
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor; //public abstract String getIsIdenticalKey()  throws RemoteException ;
    private static RuntimeMethodDescriptor removeObjectDescriptor; //public abstract void remove(Object) throws RemoteException , javax.ejb.RemoveException;
    private static RuntimeMethodDescriptor removeHandleDescriptor; //public abstract void remove(Handle) throws RemoteException , javax.ejb.RemoveException;
    private static RuntimeMethodDescriptor undeployDescriptor; //public abstract void undeploy() throws RemoteException;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor; //public abstract boolean usesBeanManagedTx()  throws RemoteException ;

    /**
     * The fixed indexes 0 to 9 used below assume getRemoteRMIMethods returns the methods in this
     * order: allocateEJBObject(), allocateEJBObject(Object), create and so on up to
     * usesBeanManagedTx.
     */
    private static Method[] methods;
    private final weblogic.rmi.internal.StubInfo stubinfo;
    private final weblogic.rmi.extensions.server.RemoteReference remoteRef;
    private static java.lang.Class homeClass;

    public ConsultaReportesBancoSessionBean_hnbj78_HomeImpl_815_WLStub(
            weblogic.rmi.internal.StubInfo si)
    {
        super(si);
        stubinfo = si;
        // Static state must be ready before remoteRef is used by any stub method; later instances
        // find initialized true and skip the work.
        ensureInitialized(stubinfo);
        remoteRef = stubinfo.getRemoteRef();
    }

    /**
     * Returns the same StubInfo given to the constructor.
     */
    public weblogic.rmi.internal.StubInfo getStubInfo()
    {
        return stubinfo;
    }


    /**
     * Being static and synchronized, this builds the shared descriptors once even when several
     * stubs are constructed at the same time. initialized is set only after all ten descriptors
     * exist, so a failure partway through leaves it false and the next construction tries again.
     */
    private static synchronized void ensureInitialized(
            weblogic.rmi.internal.StubInfo si)
    {
        if (initialized)
            return;
        Class[] itfs = si.getInterfaces( si.getClassLoader());
        methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(itfs);
        // All ten descriptors use the same home class and the same flags; only the Method taken
        // from methods differs.
        allocateDescriptor = new MethodDescriptor(
            methods[0], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        allocateWithPkDescriptor = new MethodDescriptor(
            methods[1], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        createDescriptor = new MethodDescriptor(
            methods[2], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        getEJBMetaDataDescriptor = new MethodDescriptor(
            methods[3], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        getHomeHandleDescriptor = new MethodDescriptor(
            methods[4], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        getIsIdenticalKeyDescriptor = new MethodDescriptor(
            methods[5], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        removeObjectDescriptor = new MethodDescriptor(
            methods[6], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        removeHandleDescriptor = new MethodDescriptor(
            methods[7], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        undeployDescriptor = new MethodDescriptor(
            methods[8], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        usesBeanManagedTxDescriptor = new MethodDescriptor(
            methods[9], homeClass == null ? ( homeClass = loadClass( "com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionHome") ) : homeClass, false, true, false, true, 0);
        initialized = true;
    }
    static java.lang.Class loadClass( java.lang.String name )
    {
        try
        {
            return java.lang.Class.forName( name );
        }
        catch ( java.lang.ClassNotFoundException e )
        {
            throw new java.lang.NoClassDefFoundError( e .getMessage() );
        }
    }
    /**
     * Read and written only inside ensureInitialized, so always under the class lock.
     */
    private static boolean initialized = false;

    public javax.ejb.EJBObject allocateEJBObject() throws java.rmi.RemoteException {
        try {
            Object $result;
            Object[] $params=new Object[0];
            // No arguments are sent, so the parameter array is empty; the result is cast to
            // EJBObject, and a mismatch throws ClassCastException.
            $result = remoteRef.invoke( null, allocateDescriptor, $params, methods[0] );
            return (javax.ejb.EJBObject)$result;
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            // Only checked throwables that are not RemoteException reach this point and are
            // wrapped as unchecked RemoteRuntimeException.
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public javax.ejb.EJBObject allocateEJBObject(java.lang.Object id) throws java.rmi.RemoteException {
        try {
            Object $result;
            Object[] $params=new Object[1];
            // The argument's position in params must match the parameter order of the remote
            // method at methods[1].
            $params[0]=id;
            $result = remoteRef.invoke( null, allocateWithPkDescriptor, $params, methods[1] );
            return (javax.ejb.EJBObject)$result;
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession create() throws java.rmi.RemoteException , javax.ejb.CreateException {
        try {
            Object $result;
            Object[] $params=new Object[0];
            $result = remoteRef.invoke( null, createDescriptor, $params, methods[2] );
            return (com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession)$result;
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( CreateException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        try {
            Object $result;
            Object[] $params=new Object[0];
            $result = remoteRef.invoke( null, getEJBMetaDataDescriptor, $params, methods[3] );
            return (javax.ejb.EJBMetaData)$result;
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        try {
            Object $result;
            Object[] $params=new Object[0];
            $result = remoteRef.invoke( null, getHomeHandleDescriptor, $params, methods[4] );
            return (javax.ejb.HomeHandle)$result;
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public java.lang.String getIsIdenticalKey() throws java.rmi.RemoteException {
        try {
            Object $result;
            Object[] $params=new Object[0];
            $result = remoteRef.invoke( null, getIsIdenticalKeyDescriptor, $params, methods[5] );
            return (java.lang.String)$result;
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException , javax.ejb.RemoveException {
        try {
            Object[] $params=new Object[1];
            $params[0]=primaryKey;
            // Void call, so the value returned by invoke is ignored.
            remoteRef.invoke( null, removeObjectDescriptor, $params, methods[6] );
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( RemoveException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException , javax.ejb.RemoveException {
        try {
            Object[] $params=new Object[1];
            $params[0]=handle;
            // Same as remove(Object) except that the Handle is sent with the descriptor and Method
            // at index 7.
            remoteRef.invoke( null, removeHandleDescriptor, $params, methods[7] );
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( RemoveException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public void undeploy() throws java.rmi.RemoteException {
        try {
            Object[] $params=new Object[0];
            // undeploy sends an empty argument array and ignores the value returned by invoke.
            remoteRef.invoke( null, undeployDescriptor, $params, methods[8] );
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }

    public boolean usesBeanManagedTx() throws java.rmi.RemoteException {
        try {
            Object $result;
            Object[] $params=new Object[0];
            $result = remoteRef.invoke( null, usesBeanManagedTxDescriptor, $params, methods[9] );
            // The reply is unboxed from Boolean; a null reply throws NullPointerException, which
            // the RuntimeException catch rethrows unchanged.
            return ((java.lang.Boolean)$result).booleanValue();
         }
        catch ( Error e )
        {
            throw e;
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( RemoteException e )
        {
            throw e;
        }
        catch ( Throwable th )
        {
            throw new RemoteRuntimeException( "Unexpected Exception", th );
        }
    }
}
