/*
 * Client-side proxy for the remote session bean. Each business or EJBObject method packs its
 * arguments into an Object array and passes them to the remote reference together with a method
 * descriptor. It then casts the reply to the declared return type. The descriptors and the methods
 * array are static and are built once, on first construction, by ensureInitialized. Each call then
 * pairs methods[i] with the descriptor built from that same methods[i]. Indexes 0 to 6 follow the
 * same order as the skeleton's method_index switch. Declared exceptions pass through unchanged,
 * and any other checked throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.List;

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

public final class ConsultasContratacionBancoSessionBean_jg0yi8_EOImpl_815_WLStub extends Stub implements StubInfoIntf, ConsultasContratacionBancoSession, EJBObject, BaseEJBObjectIntf {
	/**
	 * The descriptor fields are shared by every stub instance and stay null until the first
	 * ensureInitialized call fills them.
	 */
	private static RuntimeMethodDescriptor existeCuentaPremiumPhxDescriptor;
	private final StubInfo stubinfo;
	/**
	 * The session interface Class is cached here after the first lookup by name, so the later
	 * descriptor lines in ensureInitialized reuse it instead of loading it again.
	 */
	private static Class sessionInterfaceClass;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private final RemoteReference remoteRef;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor obtenCuentasPaqueteDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	/**
	 * Remote methods of the stub's interfaces, in the order Utilities.getRemoteRMIMethods returns
	 * them; every proxy method indexes into this array with a fixed position.
	 */
	private static Method[] methods;
	private static boolean initialized;

	/**
	 * The static state must be ready before any call; the first constructed stub builds it and
	 * later constructions return from ensureInitialized at once.
	 */
	public ConsultasContratacionBancoSessionBean_jg0yi8_EOImpl_815_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		ensureInitialized(this.stubinfo);
		this.remoteRef = stubinfo.getRemoteRef();
	}

	public StubInfo getStubInfo() {
		return this.stubinfo;
	}

	/**
	 * Synchronized so two first constructions cannot build the descriptors at the same time; the
	 * interfaces and class loader of whichever StubInfo arrives first decide the static state for
	 * all instances.
	 */
	private static synchronized void ensureInitialized(StubInfo stubinfo) {
		if (initialized) {
			return;
		}
		Class[] pcs = stubinfo.getInterfaces(stubinfo.getClassLoader());
		methods = Utilities.getRemoteRMIMethods(pcs);
		// All seven descriptors use the same flags and the same session interface Class and differ
		// only in the method they wrap; the ternary loads the class by name only while the cached
		// field is still null.
		existeCuentaPremiumPhxDescriptor = new MethodDescriptor(methods[0], sessionInterfaceClass == null ? (sessionInterfaceClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSession")) : sessionInterfaceClass, false, true, false, false, 0);
		getEJBHomeDescriptor = new MethodDescriptor(methods[1], sessionInterfaceClass == null ? (sessionInterfaceClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSession")) : sessionInterfaceClass, false, true, false, false, 0);
		getHandleDescriptor = new MethodDescriptor(methods[2], sessionInterfaceClass == null ? (sessionInterfaceClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSession")) : sessionInterfaceClass, false, true, false, false, 0);
		getPrimaryKeyDescriptor = new MethodDescriptor(methods[3], sessionInterfaceClass == null ? (sessionInterfaceClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSession")) : sessionInterfaceClass, false, true, false, false, 0);
		isIdenticalDescriptor = new MethodDescriptor(methods[4], sessionInterfaceClass == null ? (sessionInterfaceClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSession")) : sessionInterfaceClass, false, true, false, false, 0);
		obtenCuentasPaqueteDescriptor = new MethodDescriptor(methods[5], sessionInterfaceClass == null ? (sessionInterfaceClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSession")) : sessionInterfaceClass, false, true, false, false, 0);
		removeDescriptor = new MethodDescriptor(methods[6], sessionInterfaceClass == null ? (sessionInterfaceClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSession")) : sessionInterfaceClass, false, true, false, false, 0);
		// The flag is set only after every descriptor exists, so if classForName throws part way
		// through, the flag stays false and the next construction runs the whole setup again.
		initialized = true;
	}
/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so lookups inside
 * expressions need no throws clause.
 */
static Class classForName(String s) {
        try{
            return java.lang.Class.forName(s);
        }
        catch(java.lang.ClassNotFoundException e){
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

	/**
	 * Sends the contract as the only parameter and casts the reply to Boolean. The catch order
	 * matters: Error, RuntimeException and the two declared exceptions are rethrown as they are,
	 * before the Throwable catch-all could wrap them.
	 */
	public Boolean existeCuentaPremiumPhx(CuentaContrato contrato) throws RemoteException, ContratacionException {
		try {
			
			Object[] params = new Object[] {contrato};
			return (Boolean) this.remoteRef.invoke(null, existeCuentaPremiumPhxDescriptor, params, methods[0]);
		}
		catch (Error e) {
			throw e;
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (ContratacionException e) {
			throw e;
		}
		catch (Throwable e) {
			// Reached only by checked throwables that the method does not declare, which are
			// wrapped as an unchecked RemoteRuntimeException.
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public EJBHome getEJBHome() throws RemoteException {
		try {
			
			// Methods with no arguments still send an empty array, not null.
			Object[] params = new Object[] {};
			return (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, params, methods[1]);
		}
		catch (Error e) {
			throw e;
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public Handle getHandle() throws RemoteException {
		try {
			
			Object[] params = new Object[] {};
			return (Handle) this.remoteRef.invoke(null, getHandleDescriptor, params, methods[2]);
		}
		catch (Error e) {
			throw e;
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
		try {
			
			Object[] params = new Object[] {};
			return (Object) this.remoteRef.invoke(null, getPrimaryKeyDescriptor, params, methods[3]);
		}
		catch (Error e) {
			throw e;
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public boolean isIdentical(EJBObject object) throws RemoteException {
		try {
			
			Object[] params = new Object[] {object};
			// The Boolean reply is unboxed to the primitive result, so a null reply would raise
			// NullPointerException here.
			return ((Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, params, methods[4]));
		}
		catch (Error e) {
			throw e;
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public List obtenCuentasPaquete(Producto producto, Usuario usuario) throws RemoteException, ContratacionException {
		try {
			
			// The argument order, producto then usuario, is the order the skeleton reads them back
			// in.
			Object[] params = new Object[] {producto, usuario};
			return (List) this.remoteRef.invoke(null, obtenCuentasPaqueteDescriptor, params, methods[5]);
		}
		catch (Error e) {
			throw e;
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (ContratacionException e) {
			throw e;
		}
		catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public void remove() throws RemoteException, RemoveException {
		try {
			
			Object[] params = new Object[] {};
			// The reply of remove is ignored, and RemoveException reaches the caller unchanged.
			this.remoteRef.invoke(null, removeDescriptor, params, methods[6]);
		}
		catch (Error e) {
			throw e;
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (RemoteException e) {
			throw e;
		}
		catch (RemoveException e) {
			throw e;
		}
		catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

}
