/*
 * Client-side stub for ConsultaReportesBancoSession: every interface method, the EJBObject ones
 * included, packs its arguments into an Object array and sends them through the RemoteReference
 * taken from the StubInfo. The Method objects and their RuntimeMethodDescriptors are static and
 * built once, on the first construction, by ensureInitialized; each call then pairs a descriptor
 * with the Method at a fixed index in the methods array. Replies are cast back to the declared
 * return type, primitives unboxed, and failures are sorted so Errors, unchecked exceptions,
 * RemoteException and each method's declared checked exception escape unchanged while any other
 * Throwable becomes a RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.banco;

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
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements the business interface together with EJBObject and BaseEJBObjectIntf, so one instance
 * serves both the bean's calls and the standard EJB object calls over the same remote reference.
 */
public final class ConsultaReportesBancoSessionBean_hnbj78_EOImpl_815_WLStub
    extends Stub
    implements StubInfoIntf, ConsultaReportesBancoSession, EJBObject, BaseEJBObjectIntf
{

    /**
     * Order matters here: stubinfo is stored before ensureInitialized reads it, and remoteRef is
     * taken from it afterwards, once the shared tables exist.
     */
    public ConsultaReportesBancoSessionBean_hnbj78_EOImpl_815_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ensureInitialized(this.stubinfo);
        remoteRef = this.stubinfo.getRemoteRef();
    }

    /**
     * Returns the StubInfo given to the constructor, as StubInfoIntf requires.
     */
    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Static and synchronized so the shared method table and descriptors are built by one thread
     * only; the initialized flag makes every later call return at once.
     */
    private static synchronized void ensureInitialized(StubInfo info)
    {
        if(initialized)
            return;
        // Interfaces are resolved through the StubInfo's own class loader, and the remote RMI
        // methods of those interfaces form the methods array that all stub calls index into.
        Class interfaces[] = info.getInterfaces(info.getClassLoader());
        methods = Utilities.getRemoteRMIMethods(interfaces);
        // Positions 0 to 8 are bound to datosPromotor, descripcionSucursal, estatusDocumentacion,
        // getEJBHome, getHandle, getPrimaryKey, isIdentical,
        // obtenerInformacionContratosPorSucursal and remove, alphabetical by name; each stub
        // method passes the same position to invoke, so the order of methods must match these
        // bindings. The interface Class is loaded by the first descriptor and cached in
        // consultaReportesBancoSessionClass, so the rest reuse it.
        datosPromotorDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[0], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        descripcionSucursalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[1], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        estatusDocumentacionDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[2], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        getEJBHomeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[3], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        getHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[4], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        getPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[5], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        isIdenticalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[6], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        obtenerInformacionContratosPorSucursalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[7], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        removeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[8], consultaReportesBancoSessionClass != null ? consultaReportesBancoSessionClass : (consultaReportesBancoSessionClass = classForName("com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession")), false, true, false, false, 0);
        // Set last, so a failure part way through, such as NoClassDefFoundError, leaves
        // initialized false and the next construction tries again.
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * ensureInitialized needs no throws clause.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Boxes promotor as an Integer, invokes through remoteRef with the descriptor and Method at
     * position 0, and casts the reply to List.
     */
    public java.util.List datosPromotor(int promotor)
        throws RemoteException, ContratacionException
    {
        Object args[] = new Object[1];
        args[0] = new Integer(promotor);
        // The catch order keeps Errors, unchecked exceptions, RemoteException and
        // ContratacionException unwrapped; only a Throwable matching none of them reaches the last
        // clause.
        try
        {
            return (java.util.List)remoteRef.invoke(null, datosPromotorDescriptor, args, methods[0]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(ContratacionException contratacionexception)
        {
            throw contratacionexception;
        }
        catch(Throwable throwable)
        {
            // Any other checked Throwable is wrapped in the unchecked RemoteRuntimeException
            // because the method may declare only RemoteException and ContratacionException.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public String descripcionSucursal(int sucursal)
        throws RemoteException, ContratacionException
    {
        Object args[] = new Object[1];
        args[0] = new Integer(sucursal);
        try
        {
            // Position 1 pairs with descripcionSucursalDescriptor; the reply is cast to String.
            return (String)remoteRef.invoke(null, descripcionSucursalDescriptor, args, methods[1]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(ContratacionException contratacionexception)
        {
            throw contratacionexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public boolean estatusDocumentacion(int numero, String valor1, String valor2)
        throws RemoteException, ContratacionException
    {
        // Arguments go in declared order: numero boxed, then valor1 and valor2 as given; for
        // example (7, "x", null) sends {Integer(7), "x", null}.
        Object args[] = new Object[3];
        args[0] = new Integer(numero);
        args[1] = valor1;
        args[2] = valor2;
        try
        {
            // The reply arrives as a Boolean and is unboxed to the primitive return value.
            return ((Boolean)remoteRef.invoke(null, estatusDocumentacionDescriptor, args, methods[2])).booleanValue();
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(ContratacionException contratacionexception)
        {
            throw contratacionexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The EJBObject methods use the same remote path; having no checked business exception, they
     * let only RemoteException through besides unchecked exceptions and Errors.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        Object args[] = new Object[0];
        try
        {
            return (EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, args, methods[3]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        Object args[] = new Object[0];
        try
        {
            return (Handle)remoteRef.invoke(null, getHandleDescriptor, args, methods[4]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        Object args[] = new Object[0];
        try
        {
            return (Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, args, methods[5]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The other EJB object is sent as the single argument and the Boolean reply is unboxed.
     */
    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        Object args[] = new Object[1];
        args[0] = ejbobject;
        try
        {
            return ((Boolean)remoteRef.invoke(null, isIdenticalDescriptor, args, methods[6])).booleanValue();
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Position 7 pairs with obtenerInformacionContratosPorSucursalDescriptor; sucursal is boxed as
     * in descripcionSucursal.
     */
    public java.util.List obtenerInformacionContratosPorSucursal(int sucursal)
        throws RemoteException, ContratacionException
    {
        Object args[] = new Object[1];
        args[0] = new Integer(sucursal);
        try
        {
            return (java.util.List)remoteRef.invoke(null, obtenerInformacionContratosPorSucursalDescriptor, args, methods[7]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(ContratacionException contratacionexception)
        {
            throw contratacionexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Sends an empty argument array and discards any reply; RemoveException is passed through
     * alongside RemoteException.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        Object args[] = new Object[0];
        try
        {
            remoteRef.invoke(null, removeDescriptor, args, methods[8]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(RemoveException removeexception)
        {
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Cache for the interface Class, filled on its first use in ensureInitialized.
     */
    private static Class consultaReportesBancoSessionClass;
    /**
     * Per-instance reference every call is sent through; final, set once from the StubInfo.
     */
    private final RemoteReference remoteRef;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor datosPromotorDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor estatusDocumentacionDescriptor;
    /**
     * Shared Method table; its positions must match the descriptor bindings made in
     * ensureInitialized.
     */
    private static Method methods[];
    private static RuntimeMethodDescriptor descripcionSucursalDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    /**
     * Guarded by the synchronized ensureInitialized; true once the static table and descriptors
     * exist.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor removeDescriptor;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor obtenerInformacionContratosPorSucursalDescriptor;
}
