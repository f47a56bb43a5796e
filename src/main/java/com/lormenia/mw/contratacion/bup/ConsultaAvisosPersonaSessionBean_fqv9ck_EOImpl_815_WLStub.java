/*
 * Acts for a remote client of the ConsultaAvisosPersonaSession interface by forwarding each of the
 * seven remote methods to the RemoteReference in ror. Each call passes a RuntimeMethodDescriptor
 * and the matching reflective Method. The static descriptors md0 to md6 and the array m are filled
 * once by ensureInitialized, which the constructor calls before any method can run, and are shared
 * by all instances. Each method passes Errors, RuntimeExceptions, RemoteExceptions and its
 * declared checked exceptions through unchanged, and wraps anything else in
 * RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;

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

public final class ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub extends Stub implements StubInfoIntf, ConsultaAvisosPersonaSession, EJBObject, BaseEJBObjectIntf
{
    /**
     * This caches the interface Class, which is loaded through class$ when the first descriptor is
     * built and then reused for the remaining six.
     */
    private static Class class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession;
    
    /**
     * Every remote call goes through this reference, which is taken from stubinfo once in the
     * constructor.
     */
    private final RemoteReference ror;
    private static RuntimeMethodDescriptor md3;
    private static RuntimeMethodDescriptor md0;
    private static RuntimeMethodDescriptor md2;
    /**
     * The methods below use fixed indexes, from m[0] for getEJBHome to m[6] for remove, so the
     * array must come back in exactly that order.
     */
    private static Method[] m;
    
    
    
    
    private static RuntimeMethodDescriptor md1;
    private static RuntimeMethodDescriptor md5;
    private static RuntimeMethodDescriptor md6;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor md4;
    /**
     * The flag is set only after all seven descriptors are built, so if building fails part way it
     * stays false and the next construction tries again.
     */
    private static boolean initialized;
    
    public ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub(final StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // The static descriptors must exist before any call, so initialization runs before the
        // constructor returns.
        ensureInitialized(this.stubinfo);
        this.ror = this.stubinfo.getRemoteRef();
    }
    
    @Override
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }
    
    /**
     * The method is static and synchronized, so concurrent first constructions build the
     * descriptors once; later calls return at the flag check.
     */
    private static synchronized void ensureInitialized(final StubInfo stubInfo) {
        if (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.initialized) {
            return;
        }
        // Interfaces are resolved through stubInfo's class loader, so the reflective Methods
        // belong to the classes the client actually loaded.
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
        // Each descriptor pairs m[k] with the interface class, and all seven pass the same flag
        // and count arguments.
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md0 = new MethodDescriptor(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[0], ((ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession == null) ? (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession = class$("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession")) : ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession), false, true, false, false, 0);
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md1 = new MethodDescriptor(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[1], ((ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession == null) ? (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession = class$("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession")) : ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession), false, true, false, false, 0);
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md2 = new MethodDescriptor(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[2], ((ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession == null) ? (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession = class$("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession")) : ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession), false, true, false, false, 0);
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md3 = new MethodDescriptor(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[3], ((ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession == null) ? (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession = class$("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession")) : ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession), false, true, false, false, 0);
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md4 = new MethodDescriptor(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[4], ((ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession == null) ? (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession = class$("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession")) : ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession), false, true, false, false, 0);
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md5 = new MethodDescriptor(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[5], ((ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession == null) ? (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession = class$("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession")) : ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession), false, true, false, false, 0);
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md6 = new MethodDescriptor(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[6], ((ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession == null) ? (ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession = class$("com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSession")) : ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class$com$ixe$mw$contratacion$bup$ConsultaAvisosPersonaSession), false, true, false, false, 0);
        ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.initialized = true;
    }
    
    /**
     * ClassNotFoundException is turned into the unchecked NoClassDefFoundError, so the
     * initialization path does not have to declare it.
     */
    static Class class$(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    @Override
    public EJBHome getEJBHome() throws RemoteException {
        try {
            // A call without arguments passes an empty array, not null, together with the
            // descriptor and Method at the same index.
            return (EJBHome)this.ror.invoke(null, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md0, new Object[0], ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[0]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable t) {
            // A checked exception that the method does not declare cannot be rethrown directly, so
            // it is wrapped in the unchecked RemoteRuntimeException.
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    @Override
    public Handle getHandle() throws RemoteException {
        try {
            return (Handle)this.ror.invoke(null, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md1, new Object[0], ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[1]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    @Override
    public Object getPrimaryKey() throws RemoteException {
        try {
            return this.ror.invoke(null, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md2, new Object[0], ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[2]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    @Override
    public boolean isIdentical(final EJBObject object) throws RemoteException {
        try {
            // The reply is unboxed from Boolean, so a null reply would throw NullPointerException
            // here.
            return (Boolean)this.ror.invoke(null, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md3, new Object[] { object }, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[3]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    @Override
    public String obtenAvisoSucursal(final Persona persona) throws RemoteException, ContratacionException {
        try {
            // The person is sent as the only argument, and the reply is cast to String; it is null
            // when no origin row exists for the person.
            return (String)this.ror.invoke(null, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md4, new Object[] { persona }, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[4]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (ContratacionException exception) {
            throw exception;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    @Override
    public ArrayList obtenAvisos(final Persona persona) throws RemoteException, ContratacionException {
        try {
            // The reply is cast to ArrayList, and the list holds whatever elements the bean placed
            // in it.
            return (ArrayList)this.ror.invoke(null, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md5, new Object[] { persona }, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[5]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (ContratacionException exception) {
            throw exception;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    @Override
    public void remove() throws RemoteException, RemoveException {
        try {
            // No reply value is used, and RemoveException is passed through because the interface
            // declares it.
            this.ror.invoke(null, ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.md6, new Object[0], ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.m[6]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (RemoveException exception) {
            throw exception;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
}
