/*
 * Client-side RMI stub for the RegistroExpedienteSession remote interface and its EJBObject
 * methods. Each interface method copies its arguments into an Object array and hands that array to
 * the shared RemoteReference, together with a per-method descriptor and reflective Method. The
 * descriptors and the Method array are static and are filled once by ensureInitialized, which the
 * constructor calls before any remote call can be made. A method is tied to its descriptor only by
 * a fixed index into remoteMethods, so the index in each method body must match the one used when
 * its descriptor was built. Every method follows the same exception policy: declared and unchecked
 * throwables pass through, and anything else becomes a RemoteRuntimeException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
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

/**
 * Implements the business interface alongside EJBObject, so callers can use an instance wherever a
 * RegistroExpedienteSession is expected, and each call on it becomes a call on the remote
 * reference.
 */
public final class RegistroExpedienteSession_rh0sds_EOImpl_815_WLStub extends
		Stub implements StubInfoIntf, RegistroExpedienteSession, EJBObject,
		BaseEJBObjectIntf {
	/**
	 * Cached Class for the RegistroExpedienteSession interface. It is resolved when first needed
	 * inside ensureInitialized and reused for every descriptor after that.
	 */
	private static Class registroExpedienteSessionClass;

	/**
	 * Read from the StubInfo only after static setup has run; all fifteen remote methods invoke
	 * through it.
	 */
	private final RemoteReference remoteReference;

	/**
	 * Descriptors are static and shared by every stub instance. Each is built from remoteMethods
	 * at a fixed index, so all of them stay null until ensureInitialized has run.
	 */
	private static RuntimeMethodDescriptor actualizaDocumentosExpedientePersonaDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor actualizaDocumentosExpedienteCuentaDescriptor;
	private static RuntimeMethodDescriptor obtieneIdInstitucionParaActividadDescriptor;
	private static RuntimeMethodDescriptor verificaExpedienteCompletoDescriptor;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	/**
	 * Reflective Methods of the remote interfaces, used at indexes 0 to 14; each stub method
	 * passes the entry at its own index alongside its descriptor.
	 */
	private static Method[] remoteMethods;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor registraExpedienteDireccionDescriptor;
	private static RuntimeMethodDescriptor registraExpedienteCuentaDescriptor;
	private static RuntimeMethodDescriptor registraExpedientePersonaDescriptor;
	/**
	 * One-time setup guard, read and set only inside the synchronized ensureInitialized, so stubs
	 * constructed concurrently for the first time still build the descriptors once.
	 */
	private static boolean initialized = false;
	private static RuntimeMethodDescriptor registraExpedienteDireccionCuentaDescriptor;
	/**
	 * Kept so that getStubInfo can return it and so that its remote reference and interface list
	 * can be read.
	 */
	private final StubInfo stubinfo;
	private static RuntimeMethodDescriptor registraCompletoExpedientePersonaDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor obtieneSituacionExpedienteCtaDescriptor;

	public RegistroExpedienteSession_rh0sds_EOImpl_815_WLStub(
			StubInfo stubInfo) {
		super(stubInfo);
		stubinfo = stubInfo;
		// Static setup has to finish here, before remoteReference is read, because every method
		// body depends on the static descriptors and on remoteMethods.
		ensureInitialized(stubinfo);
		remoteReference = stubinfo.getRemoteRef();
	}

	public StubInfo getStubInfo() {
		return stubinfo;
	}

	/**
	 * Builds remoteMethods and the fifteen descriptors on the first construction only; later calls
	 * return at once. The method is synchronized on the class, so a second thread constructing a
	 * stub waits until setup ends and then sees initialized as true.
	 */
	private static synchronized void ensureInitialized(StubInfo stubInfo) {
		if (initialized) {
			return;
		}

		// The interfaces are looked up through the StubInfo's own class loader, and the order of
		// the returned array decides which Method sits at each index used below.
		remoteMethods = Utilities.getRemoteRMIMethods(stubInfo
				.getInterfaces(stubInfo.getClassLoader()));

		// Each descriptor pairs the Method at its index with the interface Class. The ternary
		// loads that Class only while the cache is null, which is the first descriptor, and every
		// later descriptor reuses the cached value. The constant flags are identical for all
		// fifteen descriptors.
		actualizaDocumentosExpedienteCuentaDescriptor = new MethodDescriptor(
				remoteMethods[0],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		actualizaDocumentosExpedientePersonaDescriptor = new MethodDescriptor(
				remoteMethods[1],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		getEJBHomeDescriptor = new MethodDescriptor(
				remoteMethods[2],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		getHandleDescriptor = new MethodDescriptor(
				remoteMethods[3],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		getPrimaryKeyDescriptor = new MethodDescriptor(
				remoteMethods[4],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		isIdenticalDescriptor = new MethodDescriptor(
				remoteMethods[5],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		obtieneIdInstitucionParaActividadDescriptor = new MethodDescriptor(
				remoteMethods[6],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		obtieneSituacionExpedienteCtaDescriptor = new MethodDescriptor(
				remoteMethods[7],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		registraCompletoExpedientePersonaDescriptor = new MethodDescriptor(
				remoteMethods[8],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		registraExpedienteCuentaDescriptor = new MethodDescriptor(
				remoteMethods[9],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		registraExpedienteDireccionDescriptor = new MethodDescriptor(
				remoteMethods[10],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		registraExpedienteDireccionCuentaDescriptor = new MethodDescriptor(
				remoteMethods[11],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		registraExpedientePersonaDescriptor = new MethodDescriptor(
				remoteMethods[12],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		removeDescriptor = new MethodDescriptor(
				remoteMethods[13],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		// Descriptors are assigned in alphabetical order of method name, from
		// actualizaDocumentosExpedienteCuenta at 0 to verificaExpedienteCompleto at 14. Each
		// method body below reuses the same index for its invoke call.
		verificaExpedienteCompletoDescriptor = new MethodDescriptor(
				remoteMethods[14],
				(registroExpedienteSessionClass != null) ? registroExpedienteSessionClass
						: (registroExpedienteSessionClass = loadClass("com.lormenia.contratacion.bup.RegistroExpedienteSession")),
				false, true, false, false, 0);

		// Set only after every descriptor is assigned. If loadClass throws partway through,
		// initialized stays false and the next construction reruns the whole setup.
		initialized = true;
	}

	/**
	 * Resolves a class by name with Class.forName. A missing class surfaces as
	 * NoClassDefFoundError carrying the ClassNotFoundException's message, an unchecked error that
	 * the constructor need not declare.
	 */
	static Class loadClass(String fullyQualifiedClassName) {
		try {
			return Class.forName(fullyQualifiedClassName);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public void actualizaDocumentosExpedienteCuenta(ArrayList documentos,
			Usuario usuario) throws RemoteException,
			ContratacionException {
		try {
			Object[] params = new Object[2];
			params[0] = documentos;
			params[1] = usuario;

			// The first argument is null in every call in this stub. The descriptor and
			// remoteMethods[0] must both refer to actualizaDocumentosExpedienteCuenta, and the
			// void result is discarded.
			remoteReference.invoke(null,
					actualizaDocumentosExpedienteCuentaDescriptor, params,
					remoteMethods[0]);
		} catch (Error ex) {
			// Catch order matters: Error, RuntimeException, RemoteException and the declared
			// ContratacionException are rethrown untouched, so only a throwable matching none of
			// them reaches the last branch.
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			// Any other checked throwable, one this method does not declare, is wrapped in the
			// unchecked RemoteRuntimeException so that it can leave a method whose throws clause
			// does not name it.
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	/**
	 * Fills slots 0 to 2 with expediente, persona and usuario in parameter order and uses index 1.
	 * Like every void method here, it ignores the result of invoke.
	 */
	public void actualizaDocumentosExpedientePersona(
			ExpedientePersona expediente,
			Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[3];
			params[0] = expediente;
			params[1] = persona;
			params[2] = usuario;

			remoteReference.invoke(null,
					actualizaDocumentosExpedientePersonaDescriptor, params,
					remoteMethods[1]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public EJBHome getEJBHome() throws RemoteException {
		try {
			// Zero-argument methods still pass an empty array rather than null.
			Object[] params = new Object[0];

			// A result of any type other than EJBHome would throw ClassCastException here, and
			// that exception leaves through the RuntimeException branch without being wrapped.
			return (EJBHome) remoteReference.invoke(null, getEJBHomeDescriptor,
					params, remoteMethods[2]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public Handle getHandle() throws RemoteException {
		try {
			Object[] params = new Object[0];

			return (Handle) remoteReference.invoke(null, getHandleDescriptor,
					params, remoteMethods[3]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
		try {
			Object[] params = new Object[0];

			// The cast to Object has no effect; the key is returned as whatever invoke yields.
			return (Object) remoteReference.invoke(null,
					getPrimaryKeyDescriptor, params, remoteMethods[4]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public boolean isIdentical(EJBObject object)
			throws RemoteException {
		try {
			Object[] params = new Object[1];
			params[0] = object;

			// The result comes back boxed and is unboxed here. A null result would raise
			// NullPointerException, which passes on through the RuntimeException branch.
			return ((Boolean) remoteReference.invoke(null,
					isIdenticalDescriptor, params, remoteMethods[5]))
					.booleanValue();
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public String obtieneIdInstitucionParaActividad(String actividad)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[1];
			params[0] = actividad;

			// Returns the String produced remotely for the given actividad. A null actividad is
			// placed in the array like any other value.
			return (String) remoteReference.invoke(null,
					obtieneIdInstitucionParaActividadDescriptor, params,
					remoteMethods[6]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public List obtieneSituacionExpedienteCta(String primerValor,
			String segundoValor, Persona persona,
			Usuario usuario) throws RemoteException,
			ContratacionException {
		try {
			Object[] params = new Object[4];
			params[0] = primerValor;
			params[1] = segundoValor;
			params[2] = persona;
			params[3] = usuario;

			// Arguments fill slots 0 to 3. The raw List is returned without any check on its
			// element types, so callers must cast the contents themselves.
			return (List) remoteReference.invoke(null,
					obtieneSituacionExpedienteCtaDescriptor, params,
					remoteMethods[7]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	/**
	 * registraCompletoExpedientePersona, registraExpedienteCuenta and registraExpedientePersona
	 * take the same five arguments in the same order and differ only in descriptor and index (8, 9
	 * and 12). A swapped index would therefore route the call to another remote method without any
	 * type error.
	 */
	public void registraCompletoExpedientePersona(
			ExpedientePersona expediente,
			Persona persona, CuentaContrato contrato,
			FiltroCheckList filtro, Usuario usuario)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[5];
			params[0] = expediente;
			params[1] = persona;
			params[2] = contrato;
			params[3] = filtro;
			params[4] = usuario;

			remoteReference.invoke(null,
					registraCompletoExpedientePersonaDescriptor, params,
					remoteMethods[8]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public void registraExpedienteCuenta(
			ExpedientePersona expediente,
			Persona persona, CuentaContrato contrato,
			FiltroCheckList filtro, Usuario usuario)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[5];
			params[0] = expediente;
			params[1] = persona;
			params[2] = contrato;
			params[3] = filtro;
			params[4] = usuario;

			// Index 9 pairs with registraExpedienteCuentaDescriptor; the argument array is
			// identical to the one built by its two five-argument siblings.
			remoteReference.invoke(null, registraExpedienteCuentaDescriptor,
					params, remoteMethods[9]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	/**
	 * Shares its three-argument signature with registraExpedienteDireccionCuenta; only index 10
	 * against 11 and the descriptor tell the two apart.
	 */
	public void registraExpedienteDireccion(
			ExpedientePersona expediente,
			Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[3];
			params[0] = expediente;
			params[1] = persona;
			params[2] = usuario;

			remoteReference.invoke(null,
					registraExpedienteDireccionDescriptor, params,
					remoteMethods[10]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public void registraExpedienteDireccionCuenta(
			ExpedientePersona expediente,
			Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[3];
			params[0] = expediente;
			params[1] = persona;
			params[2] = usuario;

			remoteReference.invoke(null,
					registraExpedienteDireccionCuentaDescriptor, params,
					remoteMethods[11]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public void registraExpedientePersona(
			ExpedientePersona expediente,
			Persona persona, CuentaContrato contrato,
			FiltroCheckList filtro, Usuario usuario)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[5];
			params[0] = expediente;
			params[1] = persona;
			params[2] = contrato;
			params[3] = filtro;
			params[4] = usuario;

			// Index 12 completes the trio of five-argument registration calls.
			remoteReference.invoke(null, registraExpedientePersonaDescriptor,
					params, remoteMethods[12]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	/**
	 * Passes RemoveException through where the other methods pass ContratacionException, matching
	 * its own throws clause; any other checked throwable is wrapped.
	 */
	public void remove() throws RemoteException, RemoveException {
		try {
			Object[] params = new Object[0];

			remoteReference
					.invoke(null, removeDescriptor, params, remoteMethods[13]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (RemoveException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}

	public void verificaExpedienteCompleto(
			ExpedientePersona expediente, Usuario usuario)
			throws RemoteException, ContratacionException {
		try {
			Object[] params = new Object[2];
			params[0] = expediente;
			params[1] = usuario;

			// Index 14 is the highest used in this stub; the method sends two arguments and
			// discards the result.
			remoteReference.invoke(null,
					verificaExpedienteCompletoDescriptor, params,
					remoteMethods[14]);
		} catch (Error ex) {
			throw ex;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ContratacionException ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new RemoteRuntimeException("Unexpected Exception", ex);
		}
	}
}
