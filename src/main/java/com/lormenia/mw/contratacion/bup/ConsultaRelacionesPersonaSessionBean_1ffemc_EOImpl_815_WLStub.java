/*
 * Forwards each call on the remote interface to a server object through a RemoteReference. Method
 * descriptors live in static fields and are built by the first construction of the class. They
 * come from the remote methods of the interfaces that StubInfo lists. Each public method packs its
 * arguments into an Object array and invokes the reference with its descriptor and the matching
 * Method. Errors, runtime exceptions, RemoteException and each method's declared checked
 * exceptions pass through unchanged. Any other throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class ConsultaRelacionesPersonaSessionBean_1ffemc_EOImpl_815_WLStub
    extends Stub
    implements StubInfoIntf, com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession, EJBObject, BaseEJBObjectIntf

{
    /**
     * Per-instance target of every call, taken from StubInfo in the constructor.
     */
    private final RemoteReference remoteReference;

    private final StubInfo stubinfo;

    /**
     * Read and set only inside the synchronized ensureInitialized, so every instance shares one
     * set of descriptors.
     */
    private static boolean initialized;

    /**
     * Positions 0 to 5 are used both to build the descriptors and in each invoke call, so they
     * must line up with getEJBHome, getHandle, getPrimaryKey, isIdentical, obtenRelaciones and
     * remove in that order.
     */
    private static Method[] methods;
    
    private static RuntimeMethodDescriptor getEJBHomeMethod;
    
    private static RuntimeMethodDescriptor getHandleMethod;
    
    private static RuntimeMethodDescriptor getPrimaryKeyMethod;
    
    private static RuntimeMethodDescriptor isIdenticalMethod;
    
    private static RuntimeMethodDescriptor obtenRelacionesMethod;
    
    private static RuntimeMethodDescriptor removeMethod;
    
    /**
     * Loaded lazily by the first descriptor that needs it and reused by the rest.
     */
    private static Class consultaRelacionesPersonaSessionClass;
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside initializer expressions that declare no exceptions.
     */
    static Class classForName(String paramString) {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }
    
    /**
     * The superclass receives StubInfo first; statics are then prepared before the remote
     * reference is stored for use by the public methods.
     */
    public ConsultaRelacionesPersonaSessionBean_1ffemc_EOImpl_815_WLStub(StubInfo paramStubInfo) {
        super(paramStubInfo);
        //remember stubinfo
        stubinfo = paramStubInfo;
        //deal with static initialization
        ensureInitialized(stubinfo);
        //remember remote reference
        remoteReference = stubinfo.getRemoteRef();
    }
    
    public StubInfo getStubInfo() {
        return stubinfo;
    }
    
    /**
     * Synchronized on the class so concurrent first constructions build the descriptors once;
     * later calls return at the flag check.
     */
    private static synchronized void ensureInitialized(StubInfo paramStubInfo) {
        Class[] arrayOfClass;
        
        if (initialized) {
            return;
        }
        
        arrayOfClass = paramStubInfo.getInterfaces(paramStubInfo.getClassLoader());
        // Supplies the Method array that the descriptors and every invoke call index into.
        methods = Utilities.getRemoteRMIMethods(arrayOfClass);
        
        // Each descriptor pairs one Method with the session interface class; the remaining boolean
        // and int arguments are identical for all six.
        getEJBHomeMethod =
            new MethodDescriptor
            (
                 methods[0],
                 (consultaRelacionesPersonaSessionClass == null) ? (consultaRelacionesPersonaSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession")) : consultaRelacionesPersonaSessionClass,
                 false,
                 true,
                 false,
                 false,
                 0);
        
        getHandleMethod =
            new MethodDescriptor
            (
                 methods[1],
                 (consultaRelacionesPersonaSessionClass == null) ? (consultaRelacionesPersonaSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession")) : consultaRelacionesPersonaSessionClass,
                 false,
                 true,
                 false,
                 false,
                 0);
        
        getPrimaryKeyMethod =
            new MethodDescriptor
            (
                 methods[2],
                 (consultaRelacionesPersonaSessionClass == null) ? (consultaRelacionesPersonaSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession")) : consultaRelacionesPersonaSessionClass,
                 false,
                 true,
                 false,
                 false,
                 0);
        
        isIdenticalMethod =
            new MethodDescriptor
            (
                 methods[3],
                 (consultaRelacionesPersonaSessionClass == null) ? (consultaRelacionesPersonaSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession")) : consultaRelacionesPersonaSessionClass,
                 false,
                 true,
                 false,
                 false,
                 0);
        
        obtenRelacionesMethod =
            new MethodDescriptor
            (
                 methods[4],
                 (consultaRelacionesPersonaSessionClass == null) ? (consultaRelacionesPersonaSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession")) : consultaRelacionesPersonaSessionClass,
                 false,
                 true,
                 false,
                 false,
                 0);
        
        removeMethod =
            new MethodDescriptor
            (
                 methods[5],
                 (consultaRelacionesPersonaSessionClass == null) ? (consultaRelacionesPersonaSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSession")) : consultaRelacionesPersonaSessionClass,
                 false,
                 true,
                 false,
                 false,
                 0);
        
        // Set only after all six descriptors exist; if any step throws, the flag stays false and
        // the next construction starts over.
        initialized = true;
    }

    public  javax.ejb.EJBHome getEJBHome()
        throws java.rmi.RemoteException
    {
        try {
            Object[] args = new Object[0];
            // No arguments, so an empty array is sent and the result is cast to the declared
            // return type.
            return (javax.ejb.EJBHome)
                remoteReference.invoke(null,getEJBHomeMethod,args,methods[0]);
        } catch (java.lang.Error e) {
            throw e;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        }  catch (Throwable localThrowable) {
            // Only checked throwables outside the declared list reach here, since the earlier
            // clauses rethrow the rest unchanged.
            throw new RemoteRuntimeException("Unexpected Exception",localThrowable);
        }
    }

    public  javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException
    {
        try {
            Object[] args = new Object[0];
            return (javax.ejb.Handle)
                remoteReference.invoke(null,getHandleMethod,args,methods[1]);
        } catch (java.lang.Error e) {
            throw e;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        }  catch (Throwable localThrowable) {
            throw new RemoteRuntimeException("Unexpected Exception",localThrowable);
        }
    }

    public  java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException
    {
        try {
            Object[] args = new Object[0];
            return (java.lang.Object)
                remoteReference.invoke(null,getPrimaryKeyMethod,args,methods[2]);
        } catch (java.lang.Error e) {
            throw e;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        }  catch (Throwable localThrowable) {
            throw new RemoteRuntimeException("Unexpected Exception",localThrowable);
        }
    }

    public  boolean isIdentical(javax.ejb.EJBObject p0)
        throws java.rmi.RemoteException
    {
        try {
            Object[] args = new Object[1];
            args[0] = p0;
            // The boolean comes back boxed as Boolean and is unboxed before returning.
            return ((Boolean)(remoteReference.invoke(null,isIdenticalMethod,args,methods[3])))
                .booleanValue();
        } catch (java.lang.Error e) {
            throw e;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        }  catch (Throwable localThrowable) {
            throw new RemoteRuntimeException("Unexpected Exception",localThrowable);
        }
    }

    public  java.lang.Object obtenRelaciones(int p0, int p1)
        throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
    {
        try {
            Object[] args = new Object[2];
            // Primitives travel boxed, e.g. obtenRelaciones(15, 1) sends {Integer 15, Integer 1}.
            args[0] = new Integer(p0);
            args[1] = new Integer(p1);
            return (java.lang.Object)
                remoteReference.invoke(null,obtenRelacionesMethod,args,methods[4]);
        } catch (java.lang.Error e) {
            throw e;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (com.lormenia.contratacion.ContratacionException e) {
            throw e;
        }  catch (Throwable localThrowable) {
            throw new RemoteRuntimeException("Unexpected Exception",localThrowable);
        }
    }

    public  void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try {
            Object[] args = new Object[0];
            // remove returns nothing, so the invoke result is discarded.
            remoteReference.invoke(null,removeMethod,args,methods[5]);
        } catch (java.lang.Error e) {
            throw e;
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.RemoveException e) {
            throw e;
        }  catch (Throwable localThrowable) {
            throw new RemoteRuntimeException("Unexpected Exception",localThrowable);
        }
    }

}
