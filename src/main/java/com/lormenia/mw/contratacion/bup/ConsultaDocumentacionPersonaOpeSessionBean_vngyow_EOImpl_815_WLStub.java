/*
 * Client-side proxy for the ConsultaDocumentacionPersonaOpeSession remote interface. Each business
 * or EJBObject method packs its arguments into an Object array and forwards them through the
 * RemoteReference taken from the StubInfo, together with a per-method descriptor and reflected
 * Method. The descriptors and the Method array are static and shared by all instances, and the
 * constructor builds them once through ensureInitialized. Positions 0 to 8 of remoteMethods tie
 * each call to its descriptor and match the method numbers the skeleton switches on. Exceptions
 * the signature allows are rethrown unchanged, and anything else is wrapped in
 * RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.DocumentoOperadora;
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

public final class ConsultaDocumentacionPersonaOpeSessionBean_vngyow_EOImpl_815_WLStub extends Stub implements StubInfoIntf, ConsultaDocumentacionPersonaOpeSession, EJBObject, BaseEJBObjectIntf {

	/**
	 * Per-instance reference read from the StubInfo after the static setup has run; all nine
	 * remote calls go through its invoke method.
	 */
	private final RemoteReference remoteRef;
	/**
	 * Kept for getStubInfo, and also the source of the interfaces, the class loader and the remote
	 * reference used during construction.
	 */
	private final StubInfo stubinfo;

	/**
	 * Reflected remote methods in the order returned for the stub's interfaces. Each call passes
	 * the entry at a fixed index, so that order must stay aligned with the descriptor assignments
	 * in ensureInitialized and with the skeleton's method numbers.
	 */
	private static Method remoteMethods[];

	/**
	 * Read and written only under the class lock in ensureInitialized. Once it is true, later
	 * constructions skip rebuilding the shared array and descriptors.
	 */
	private static boolean initialized = false;

	/**
	 * Synchronized on the class so that concurrent constructors build remoteMethods and the
	 * descriptors only once. The flag is set last, so if a step throws it stays false and the next
	 * construction retries the whole setup.
	 */
	private static synchronized void ensureInitialized(final StubInfo stubinfo) {
		if (initialized) {
			return;
		}
		// Interfaces are resolved through the stub's own class loader, so the reflected methods
		// come from the same classes the caller sees.
		final Class remoteInterfaces[] = stubinfo.getInterfaces(stubinfo.getClassLoader());
		remoteMethods = Utilities.getRemoteRMIMethods(remoteInterfaces);
		// Each descriptor pairs one reflected method with the interface class, which is loaded by
		// name on first use and then cached in consultaDocumentacionClass. The four boolean flags
		// and the trailing zero are the same for all nine descriptors.
		getEJBHomeDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[0], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		getHandleDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[1], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		getPrimaryKeyDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[2], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		isIdenticalDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[3], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		obtenerDocumentoEspecificoDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[4], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		obtenerStatusDocumentacionCuentaDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[5], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		obtenerVigenciaDocumentoDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[6], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		removeDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[7], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		verificarDocumentacionDescriptor = (RuntimeMethodDescriptor) new MethodDescriptor(remoteMethods[8], ((consultaDocumentacionClass == null) ? ( consultaDocumentacionClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession")) : consultaDocumentacionClass), false, true, false, false, 0);
		initialized = true;
		
	}
	/**
	 * Turns a missing class into NoClassDefFoundError, which is unchecked, so the static setup
	 * needs no checked-exception handling.
	 */
	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	public final StubInfo getStubInfo() {
		return this.stubinfo;
	}

	/**
	 * ensureInitialized must finish before any call method runs, because those methods read the
	 * static descriptors and remoteMethods without checking them.
	 */
	public ConsultaDocumentacionPersonaOpeSessionBean_vngyow_EOImpl_815_WLStub(final StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		ensureInitialized(this.stubinfo);
		this.remoteRef = this.stubinfo.getRemoteRef();
	}


	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	/**
	 * Takes no arguments, so an empty array is sent, and the key comes back as a plain Object.
	 */
	public final Object getPrimaryKey() throws RemoteException {
		try {
			final Object[] parameters = new Object[0];
			return (Object) this.remoteRef.invoke(null, getPrimaryKeyDescriptor, parameters, remoteMethods[2]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	/**
	 * Interface class shared by every descriptor; it stays null until ensureInitialized first
	 * loads it.
	 */
	private static Class consultaDocumentacionClass;
	private static RuntimeMethodDescriptor verificarDocumentacionDescriptor;
	/**
	 * Sends the account string as the only argument under index 8 and unboxes the returned
	 * Boolean. ContratacionException is declared, so it is passed through rather than wrapped.
	 */
	public final boolean verificarDocumentacion(final String cuenta) throws RemoteException, ContratacionException {
		try {
			final Object[] parameters = new Object[1];
			parameters[0] = cuenta;
			return (Boolean) this.remoteRef.invoke(null, verificarDocumentacionDescriptor, parameters, remoteMethods[8]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final ContratacionException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	private static RuntimeMethodDescriptor getHandleDescriptor;
	public final Handle getHandle() throws RemoteException {
		try {
			final Object[] parameters = new Object[0];
			return (Handle) this.remoteRef.invoke(null, getHandleDescriptor, parameters, remoteMethods[1]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	private static RuntimeMethodDescriptor obtenerDocumentoEspecificoDescriptor;
	/**
	 * The argument array holds only objects, so tipoDocumento is boxed. For example, 3 travels as
	 * Integer 3, and the skeleton unboxes it with intValue before calling the bean.
	 */
	public final DocumentoOperadora obtenerDocumentoEspecifico(final DocumentoOperadora documentoOperadora, final int tipoDocumento) throws RemoteException, ContratacionException {
		try {
			final Object[] parameters = new Object[2];
			parameters[0] = documentoOperadora;
			parameters[1] = new Integer(tipoDocumento);
			return (DocumentoOperadora) this.remoteRef.invoke(null, obtenerDocumentoEspecificoDescriptor, parameters, remoteMethods[4]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final ContratacionException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	private static RuntimeMethodDescriptor obtenerStatusDocumentacionCuentaDescriptor;
	/**
	 * Same shape as verificarDocumentacion, but bound to descriptor and method index 5.
	 */
	public final boolean obtenerStatusDocumentacionCuenta(final String numeroCuenta) throws RemoteException, ContratacionException {
		try {
			final Object[] parameters = new Object[1];
			parameters[0] = numeroCuenta;
			return (Boolean) this.remoteRef.invoke(null, obtenerStatusDocumentacionCuentaDescriptor, parameters, remoteMethods[5]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final ContratacionException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	private static RuntimeMethodDescriptor obtenerVigenciaDocumentoDescriptor;
	/**
	 * The DocumentoPersona is sent as the only argument under index 6, and the server's reply is
	 * cast back to DocumentoPersona.
	 */
	public final DocumentoPersona obtenerVigenciaDocumento(final DocumentoPersona documentoPersona) throws RemoteException, ContratacionException {
		try {
			final Object[] parameters = new Object[1];
			parameters[0] = documentoPersona;
			return (DocumentoPersona) this.remoteRef.invoke(null, obtenerVigenciaDocumentoDescriptor, parameters, remoteMethods[6]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final ContratacionException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	/**
	 * Index 0 returns the home interface of the remote bean, obtained over the same remote
	 * reference.
	 */
	public final EJBHome getEJBHome() throws RemoteException {
		try {
			final Object[] parameters = new Object[0];
			return (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, parameters, remoteMethods[0]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	/**
	 * The other EJBObject is sent to the server, and the comparison is made there rather than
	 * locally.
	 */
	public final boolean isIdentical(final EJBObject ejbObject) throws RemoteException {
		try {
			final Object[] parameters = new Object[1];
			parameters[0] = ejbObject;
			return (Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, parameters, remoteMethods[3]);
		} catch (final Error exception) {
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}

	private static RuntimeMethodDescriptor removeDescriptor;
	/**
	 * The value from invoke is discarded. RemoveException is declared, so it is rethrown unchanged
	 * instead of being wrapped.
	 */
	public final void remove() throws RemoteException, RemoveException {
		try {
			final Object[] parameters = new Object[0];
			this.remoteRef.invoke(null, removeDescriptor, parameters, remoteMethods[7]);
			return;
		} catch (final Error exception) {	
			throw exception;
		} catch (final RuntimeException exception) {
			throw exception;
		} catch (final RemoteException exception) {
			throw exception;
		} catch (final RemoveException exception) {
			throw exception;
		} catch (final Throwable exception) {
			throw new RemoteRuntimeException("Unexpected Exception", exception);
		}
	}
}
