/*
 * Client-side proxy for the same remote interface plus the standard EJBObject methods, forwarding
 * every call to the server through a RemoteReference taken from StubInfo. Each method packs its
 * arguments into an Object array and calls invoke with a static descriptor and the Method at a
 * fixed index of the shared methods array. Those statics are built once, on the first
 * construction, by ensureInitialized, so that step must finish before any call. All eight methods
 * rethrow Errors, runtime exceptions, RemoteException and any checked exception they declare
 * unchanged. Anything else is wrapped in the unchecked RemoteRuntimeException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class RegistroDocumentacionPersona_nk6hd4_EOImpl_815_WLStub extends Stub implements StubInfoIntf, RegistroDocumentacionPersonaRemote, EJBObject, BaseEJBObjectIntf
{
    /**
     * Set once in the constructor; every call goes through it.
     */
    private final RemoteReference remoteReference;
    /**
     * Shared by all instances; index i is the Method sent with the call whose descriptor was built
     * from methods[i].
     */
    private static Method[] methods;
    /**
     * Read and written only inside the synchronized ensureInitialized, so its checks are ordered
     * by the class lock.
     */
    private static boolean initialized;
    /**
     * Loaded lazily on the first descriptor built and reused for the remaining seven.
     */
    private static Class remoteInterfaceClass;

    private static RuntimeMethodDescriptor actualizaDocumentacionPersonaDescriptor;
    private static RuntimeMethodDescriptor actualizaDocumentoDescriptor;
    private static RuntimeMethodDescriptor actualizaDocumentoDireccionEspecificaDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Kept so getStubInfo can return the same object the stub was built from.
     */
    private final StubInfo stubinfo;

    public RegistroDocumentacionPersona_nk6hd4_EOImpl_815_WLStub(StubInfo stubinfo)
    {
       super(stubinfo);
       this.stubinfo = stubinfo;

       // Called before the reference is stored; it fills the static descriptors that every method
       // below depends on.
       ensureInitialized(stubinfo);
       remoteReference = stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    private static synchronized void ensureInitialized(StubInfo info)
    {
        // Later constructions return here at once. Because the flag is set only at the end, a
        // failure part-way, such as NoClassDefFoundError from classForName, leaves it false, and
        // the next construction retries the whole setup.
        if (initialized) return;
        Class[] intfList = info.getInterfaces(info.getClassLoader());
        // The interfaces are resolved with the StubInfo's class loader. The order of the returned
        // array decides which Method each descriptor below wraps, since the pairing is purely by
        // position.
        methods = Utilities.getRemoteRMIMethods(intfList);

        // The conditional loads the remote interface class only when the static is still null, so
        // in one pass it is looked up at most once.
        actualizaDocumentacionPersonaDescriptor = new MethodDescriptor(methods[0], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);
        actualizaDocumentoDescriptor = new MethodDescriptor(methods[1], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);
        actualizaDocumentoDireccionEspecificaDescriptor = new MethodDescriptor(methods[2], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);
        getEJBHomeDescriptor = new MethodDescriptor(methods[3], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);
        getHandleDescriptor = new MethodDescriptor(methods[4], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);
        getPrimaryKeyDescriptor = new MethodDescriptor(methods[5], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);
        isIdenticalDescriptor = new MethodDescriptor(methods[6], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);
        removeDescriptor = new MethodDescriptor(methods[7], remoteInterfaceClass==null ? (remoteInterfaceClass=classForName("com.lormenia.contratacion.bup.RegistroDocumentacionPersonaRemote")) : remoteInterfaceClass, false, true, false, false, 0);

        // Set last, only after all eight descriptors exist.
        initialized = true;
    }
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * loader can be called inside the initializer expressions above.
     */
    static Class classForName(String className)
    {
        try
        {
           return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
           // Only the message is carried over; the original exception is not attached as a cause.
           throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void actualizaDocumentacionPersona(DocumentacionPersona arg0) throws RemoteException,ContratacionException
    {
        try
        {
            Object[] args = {arg0};
            // The returned value is ignored because the method is void; the same index 0 appears
            // here and in the descriptor built from methods[0].
            remoteReference.invoke(null, actualizaDocumentacionPersonaDescriptor, args, methods[0]);
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        } catch (ContratacionException theException) {
            // ContratacionException is the business exception declared by the remote interface, so
            // it reaches the caller unwrapped.
            throw theException;
        }
        catch (Throwable e)
        {
            // Only an undeclared checked exception ends up here, wrapped with the message
            // "Unexpected Exception" and the original as cause.
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }


    public void actualizaDocumento(DocumentoPersona arg0, DocumentacionPersona arg1) throws RemoteException,ContratacionException
    {
        try
        {
            Object[] args = {arg0, arg1};
            // Arguments go in parameter order, so the server side receives arg0 then arg1.
            remoteReference.invoke(null, actualizaDocumentoDescriptor, args, methods[1]);
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        } catch (ContratacionException theException) {
            throw theException;
        }
        catch (Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }


    public void actualizaDocumentoDireccionEspecifica(DocumentoPersona arg0, DocumentacionPersona arg1, Direccion arg2) throws RemoteException,ContratacionException
    {
        try
        {
            Object[] args = {arg0, arg1, arg2};
            // Three arguments are sent, and methods[2] must be the three-parameter update for the
            // descriptor and Method to agree.
            remoteReference.invoke(null, actualizaDocumentoDireccionEspecificaDescriptor, args, methods[2]);
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        } catch (ContratacionException theException) {
            throw theException;
        }
        catch (Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }


    public EJBHome getEJBHome() throws RemoteException
    {
        try
        {
            // No-argument methods still send an empty array rather than null.
            Object[] args = {};
            // The result is cast to EJBHome; a result of another type throws ClassCastException,
            // which the RuntimeException clause rethrows.
            return (EJBHome) remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[3]);
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }


    public Handle getHandle() throws RemoteException
    {
        try
        {
            Object[] args = {};
            // The result is cast to Handle; a ClassCastException here passes through unwrapped as
            // a RuntimeException.
            return (Handle) remoteReference.invoke(null, getHandleDescriptor, args, methods[4]);
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }


    public Object getPrimaryKey() throws RemoteException
    {
        try
        {
            Object[] args = {};
            // The cast to Object always succeeds, so whatever the server returns, including null,
            // is handed back as is.
            return (Object) remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[5]);
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }


    public boolean isIdentical(EJBObject arg0) throws RemoteException
    {
        try
        {
            Object[] args = {arg0};
            // The result is unboxed from Boolean, so a null reply would throw
            // NullPointerException, which the RuntimeException clause passes through.
            return ((Boolean) remoteReference.invoke(null, isIdenticalDescriptor, args, methods[6])).booleanValue();
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }


    public void remove() throws RemoteException, RemoveException
    {
        try
        {
            Object[] args = {};
            remoteReference.invoke(null, removeDescriptor, args, methods[7]);
        }
        catch (Error err)
        {
            throw err;
        }
        catch (RuntimeException rex)
        {
            throw rex;
        }
        catch (java.rmi.RemoteException e)
        {
            throw e;
        } catch (javax.ejb.RemoveException re) {
            throw re;
        }
        catch (Throwable e)
        {
            // Any other checked exception is wrapped the same way as in the other methods.
            throw new RemoteRuntimeException("Unexpected Exception", e );
        }
    }

}
