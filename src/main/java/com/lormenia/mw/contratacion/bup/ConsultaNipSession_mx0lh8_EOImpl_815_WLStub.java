/*
 * Client-side stub for a ConsultaNipSession EJB object that forwards every call through a
 * RemoteReference. Each method packs its arguments into an Object array and passes them to
 * ror.invoke with a RuntimeMethodDescriptor and the matching Method, then casts or unboxes the
 * reply. The descriptors and the Method array are static and are built once, on the first
 * construction, by the synchronized ensureInitialized. Errors, runtime exceptions, RemoteException
 * and the declared application exceptions are rethrown unchanged, and any other Throwable is
 * wrapped in RemoteRuntimeException. Every call depends on the index order of the Method array
 * matching the descriptor each method uses.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.HashMap;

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

public final class ConsultaNipSession_mx0lh8_EOImpl_815_WLStub extends Stub
		implements StubInfoIntf, ConsultaNipSession, EJBObject,
		BaseEJBObjectIntf {

	/**
	 * Remote reference taken from the StubInfo after initialization; every remote call on this
	 * stub goes through it.
	 */
	private final RemoteReference ror;
	private final StubInfo stubinfo;
	private static RuntimeMethodDescriptor md1;
	/**
	 * Shared by all stub instances; the stub uses index 0 for ConsultaFolioIden, 1
	 * getClaveActivacion, 2 getEJBHome, 3 getHandle, 4 getPrimaryKey, 5 isIdentical, 6 remove and
	 * 7 tieneFolioEntregado.
	 */
	private static Method[] m;
	private static RuntimeMethodDescriptor md4;
	/**
	 * Set only at the end of ensureInitialized, so a failure partway through leaves it false and
	 * the next constructor retries.
	 */
	private static boolean initialized;
	private static RuntimeMethodDescriptor md6;
	private static RuntimeMethodDescriptor md5;
	private static RuntimeMethodDescriptor md3;
	private static RuntimeMethodDescriptor md2;
	private static RuntimeMethodDescriptor md0;
	/**
	 * Loaded lazily on the first descriptor and reused for the rest, so Class.forName runs at most
	 * once per successful initialization.
	 */
	private static Class classConsultaNipSession;
	private static RuntimeMethodDescriptor md7;

	public ConsultaNipSession_mx0lh8_EOImpl_815_WLStub(StubInfo info) {
		super(info);
		this.stubinfo = info;
		// Static descriptors must exist before the remote reference is used, so initialization
		// happens before ror is read.
		ensureInitialized(this.stubinfo);
		this.ror = this.stubinfo.getRemoteRef();
	}

	public StubInfo getStubInfo() {
		return this.stubinfo;
	}

	/**
	 * Synchronized on the class so concurrent constructors build the descriptors only once; later
	 * calls return immediately on the flag.
	 */
	private static synchronized void ensureInitialized(StubInfo stubinfo) {
		if (initialized)
			return;
		// The Method array comes from the interfaces the StubInfo reports through its class
		// loader; the md0 to md7 assignments below assume this array has at least eight entries in
		// the order the call methods use.
		m = Utilities.getRemoteRMIMethods(stubinfo
				.getInterfaces(stubinfo.getClassLoader()));
		// All eight descriptors are built with the same interface class and the same flag values;
		// only the Method differs.
		md0 = new MethodDescriptor(
				m[0],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		md1 = new MethodDescriptor(
				m[1],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		md2 = new MethodDescriptor(
				m[2],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		md3 = new MethodDescriptor(
				m[3],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		md4 = new MethodDescriptor(
				m[4],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		md5 = new MethodDescriptor(
				m[5],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		md6 = new MethodDescriptor(
				m[6],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		md7 = new MethodDescriptor(
				m[7],
				classConsultaNipSession = classConsultaNipSession != null ? classConsultaNipSession
						: (loadClass("com.lormenia.mw.contratacion.bup.ConsultaNipSession")),
				false, true, false, false, 0);
		initialized = true;
	}

	/**
	 * ClassNotFoundException is turned into NoClassDefFoundError so a missing interface class
	 * surfaces as an Error from initialization rather than as a checked exception.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	public boolean ConsultaFolioIden(Integer folio) throws RemoteException,
			ContratacionException {
		try {
			Object args[] = new Object[1];
			args[0] = folio;
			// The reply arrives boxed and is unboxed here, so the remote result must be a Boolean.
			Boolean result = (Boolean) ror.invoke(null, md0, args, m[0]);
			return result.booleanValue();
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (ContratacionException contratacionexception) {
			throw contratacionexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}

	/**
	 * A null map returned by the bean, meaning the person has no 'Entregado' or 'Activo' folio, is
	 * passed through to the caller unchanged.
	 */
	public java.util.HashMap getClaveActivacion(Integer integer)
			throws RemoteException, ContratacionException {
		try {
			Object args[] = new Object[1];
			args[0] = integer;
			HashMap map = (HashMap) ror.invoke(null, md1, args, m[1]);
			return map;
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (ContratacionException contratacionexception) {
			throw contratacionexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}

	/**
	 * The standard EJBObject methods take the same remote path with an empty argument array; they
	 * declare no application exception, so only the Throwable wrapper follows RemoteException.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		try {
			Object args[] = new Object[0];
			EJBHome ejbhome = (EJBHome) ror.invoke(null, md2, args, m[2]);
			return ejbhome;
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}

	public Handle getHandle() throws RemoteException {
		try {
			Object args[] = new Object[0];
			Handle handle = (Handle) ror.invoke(null, md3, args, m[3]);
			return handle;
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
		try {
			Object args[] = new Object[0];
			Object object = ((Object) ror.invoke(null, md4, args, m[4]));
			return object;
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}

	/**
	 * The EJBObject being compared is sent as the single argument and the Boolean reply is
	 * unboxed.
	 */
	public boolean isIdentical(EJBObject ejbobject) throws RemoteException {
		try {
			Object args[] = new Object[1];
			args[0] = ejbobject;
			Boolean result = (Boolean) ror.invoke(null, md5, args, m[5]);
			return result.booleanValue();
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}

	/**
	 * RemoveException is rethrown as it is because remove declares it, unlike the other EJBObject
	 * methods.
	 */
	public void remove() throws RemoteException, RemoveException {
		try {
			Object args[] = new Object[0];
			ror.invoke(null, md6, args, m[6]);
			return;
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (RemoveException removeexception) {
			throw removeexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}

	/**
	 * Uses descriptor index 7, the last entry, so it depends on this method appearing eighth in
	 * the Method array.
	 */
	public boolean tieneFolioEntregado(Integer integer) throws RemoteException,
			ContratacionException {
		try {
			Object args[] = new Object[1];
			args[0] = integer;
			Boolean result = (Boolean) ror.invoke(null, md7, args, m[7]);
			return result.booleanValue();
		} catch (Error error) {
			throw error;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (ContratacionException contratacionexception) {
			throw contratacionexception;
		} catch (Throwable throwable) {
			throw new RemoteRuntimeException("Unexpected Exception", throwable);
		}
	}
}
