/*
 * Forwards each remote call to a bean instance supplied by the stateless EJB container, wrapping
 * every call in the container's pre- and post-invocation steps. Each business method looks up its
 * own method descriptor on the home and obtains an invocation wrapper from preInvoke. It then
 * calls the same-named method on the bean that wrapper holds and passes any Throwable to
 * postInvoke, which decides what the client finally sees. Around each bean call the bean's method
 * state is saved, set to 128 and restored, and remove hands its descriptor straight to the
 * superclass.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.contratacion.RegisterProductoDto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implementation of the EJBObject for 'RegistroDepositoReferenciado_4x91z2_Intf'.
 */
public final class RegistroDepositoReferenciado_4x91z2_EOImpl extends
		StatelessEJBObject implements RegistroDepositoReferenciadoRemote,
		PlatformConstants {

	/**
	 * Registers using an account and a data map. The sequence here (descriptor lookup, preInvoke,
	 * state swap around the bean call, postInvoke, exception sorting) is repeated by every
	 * business method below; they differ only in descriptor field, argument array and return
	 * handling.
	 */
	public void registraDepositoReferenciado(CuentaContrato cta, HashMap datos)
			throws RemoteException, ContratacionException {
		// The descriptor is read from a field on the home, one field per remote method, so each
		// call is tied to its own entry; using another method's field would make the container
		// treat this call as that method.
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_registraDepositoReferenciado_com_lormenia_bean_bup_CuentaContratojava_util_HashMap;
		// Holds whatever the bean throws so it reaches postInvoke instead of escaping directly; it
		// stays null when the bean returns normally.
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			// The shared dummy context handler is tried first, so no argument array is built on
			// the common path.
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// Only when the container signals NeedRealContextHandlerError is preInvoke retried
			// with a real handler carrying the descriptor and the arguments in declared order
			// (cta, datos). Any other failure from preInvoke propagates before the bean is
			// touched, so no state is saved and postInvoke is not called.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { cta, datos }));
		}
		// The wrapper yields the bean instance chosen for this call, cast to the Intf type whose
		// methods match this remote interface one for one.
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		// Saved so the bean's previous method state can be put back after the call, whatever the
		// outcome.
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			// State 128 is in force only while the business method runs; the finally block below
			// always undoes it.
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			// The arguments are passed to the bean unchanged; no null or content checks are made
			// at this layer.
			registrodepositoreferenciado_4x91z2_intf
					.registraDepositoReferenciado(cta, datos);
		} catch (Throwable throwable2) {
			// Every Throwable, including errors and runtime exceptions, is captured rather than
			// thrown, so the state restore and postInvoke still run.
			throwable1 = throwable2;
		} finally {
			// Restoring in finally means a bean that throws still gets its saved state back before
			// the container's post step runs.
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			// postInvoke receives the captured throwable, or null on success, and completes the
			// container's handling of the call; whatever it throws is what the caller receives.
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			// The two declared checked types are rethrown unchanged. Any other Exception is
			// wrapped, and an Error from postInvoke is not caught here and propagates as is.
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				// The message names the remote method and appends EOL (from PlatformConstants) and
				// the stack trace text, with the original kept as cause. For example, an
				// IllegalStateException out of postInvoke arrives as an UnexpectedException whose
				// message ends with that exception's trace.
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "registraDepositoReferenciado():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
	}

	/**
	 * Takes a single data map and returns nothing; it follows the same container sequence as the
	 * method above.
	 */
	public void modificaDepRefProveedor(HashMap datos) throws RemoteException,
			ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_modificaDepRefProveedor_java_util_HashMap;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The real context handler gets a one-element array holding datos, matching this
			// method's single parameter.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { datos }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			registrodepositoreferenciado_4x91z2_intf
					.modificaDepRefProveedor(datos);
		} catch (Throwable throwable2) {
			// As above, the bean's failure is held back so the method state is restored and
			// postInvoke runs before anything reaches the caller.
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "modificaDepRefProveedor():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
	}

	/**
	 * Takes one data map and has a void result. Any outcome of the check can reach the caller only
	 * through an exception passed on by postInvoke, or through changes the bean makes to the map
	 * it was given.
	 */
	public void consultaDepositoExistente(HashMap datos)
			throws RemoteException, ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_consultaDepositoExistente_java_util_HashMap;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array, datos only.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { datos }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			registrodepositoreferenciado_4x91z2_intf
					.consultaDepositoExistente(datos);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "consultaDepositoExistente():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
	}

	/**
	 * Looks up data by an Integer id and returns the bean's HashMap.
	 */
	public HashMap findDataChargeCodeComision(Integer id)
			throws RemoteException, ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_findDataChargeCodeComision_I;
		// Starts as null and is assigned only if the bean returns normally. If the bean throws and
		// postInvoke then returns without throwing, the caller receives this null.
		HashMap retValue = null;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The Integer id is boxed into the argument array as is; a null id is passed along,
			// not rejected.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { id }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			retValue = registrodepositoreferenciado_4x91z2_intf
					.findDataChargeCodeComision(id);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "findDataChargeCodeComision():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
		// The value is returned only after postInvoke has completed, so the container's post step
		// always precedes handing the result back.
		return retValue;
	}

	/**
	 * Takes one data map and returns nothing, with the same container wrapping.
	 */
	public void modificaDepRefProducto(HashMap datos) throws RemoteException,
			ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_modificaDepRefProducto_java_util_HashMap;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array holding datos.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { datos }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			registrodepositoreferenciado_4x91z2_intf
					.modificaDepRefProducto(datos);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "modificaDepRefProducto():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
	}

	/**
	 * Returns the bean's boolean answer for the given data map.
	 */
	public boolean permiteVerBotonDetalleCuenta(HashMap datos)
			throws RemoteException, ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_permiteVerBotonDetalleCuenta_java_util_HashMap;
		// A primitive default of false is what the caller gets if the bean throws and postInvoke
		// does not.
		boolean retValue = false;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array holding datos.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { datos }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			retValue = registrodepositoreferenciado_4x91z2_intf
					.permiteVerBotonDetalleCuenta(datos);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "permiteVerBotonDetalleCuenta():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
		// Returns whatever the bean produced, or false in the case described above.
		return retValue;
	}

	/**
	 * Takes an Integer id and returns nothing; the id goes to the bean unchecked.
	 */
	public void eliminaDepRefPrerregistrado(Integer id) throws RemoteException,
			ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_eliminaDepRefPrerregistrado_I;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array holding the id, which may be null.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { id }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			registrodepositoreferenciado_4x91z2_intf
					.eliminaDepRefPrerregistrado(id);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "eliminaDepRefPrerregistrado():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
	}

	/**
	 * Takes no arguments and returns the bean's Vector.
	 */
	public Vector obtenProductos() throws RemoteException,
			ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_obtenProductos;
		// Starts as null and stays null unless the bean call completes normally.
		Vector retValue = null;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// A zero-length array is built for the no-argument case, so the real handler still
			// receives an argument list.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[0]));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			retValue = registrodepositoreferenciado_4x91z2_intf
					.obtenProductos();
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "obtenProductos():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
		// Returned after postInvoke, as in the other methods that return a value.
		return retValue;
	}

	/**
	 * Searches with a data map and returns the bean's Vector.
	 */
	public Vector buscaDepositoRefBup(HashMap datos) throws RemoteException,
			ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_buscaDepositoRefBup_java_util_HashMap;
		// Null unless the bean returns normally.
		Vector retValue = null;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array holding datos.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { datos }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			retValue = registrodepositoreferenciado_4x91z2_intf
					.buscaDepositoRefBup(datos);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "buscaDepositoRefBup():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
		// Returns the bean's Vector, or null if the bean failed and postInvoke raised nothing.
		return retValue;
	}

	/**
	 * Takes one data map and returns nothing, using the same pre/post sequence.
	 */
	public void actualizaDepRefPrereg(HashMap datos) throws RemoteException,
			ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_actualizaDepRefPrereg_java_util_HashMap;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array holding datos.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { datos }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			registrodepositoreferenciado_4x91z2_intf
					.actualizaDepRefPrereg(datos);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "actualizaDepRefPrereg():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
	}

	/**
	 * Takes a data map and a product Vector and returns the bean's ArrayList.
	 */
	public ArrayList buscaDepositosRef(HashMap datos, Vector productos)
			throws RemoteException, ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_buscaDepositosRef_java_util_HashMapjava_util_Vector;
		// Null unless the bean returns normally.
		ArrayList retValue = null;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The two arguments are packed in signature order, datos then productos; reordering
			// them would hand the context handler a list that no longer matches the method.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { datos,
							productos }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			retValue = registrodepositoreferenciado_4x91z2_intf
					.buscaDepositosRef(datos, productos);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "buscaDepositosRef():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
		// Returned only after postInvoke has run.
		return retValue;
	}

	/**
	 * Registers from a RegisterProductoDto and returns the Integer the bean produces.
	 */
	public Integer registraProducto(RegisterProductoDto dto)
			throws RemoteException, ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_registraProducto_com_lormenia_bean_contratacion_RegisterProductoDto;
		// Null unless the bean returns normally. A caller cannot tell this null apart from a null
		// returned by the bean itself.
		Integer retValue = null;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array holding the dto.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { dto }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			retValue = registrodepositoreferenciado_4x91z2_intf
					.registraProducto(dto);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "registraProducto():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
		// Returns the bean's Integer, possibly null.
		return retValue;
	}

	/**
	 * Returns a Boolean wrapper, so three outcomes are possible: TRUE, FALSE or null.
	 */
	public Boolean buscaDepRefPrerregistrado(HashMap dataMap)
			throws RemoteException, ContratacionException {
		MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_buscaDepRefPrerregistrado_java_util_HashMap;
		// Null is the default when the bean does not return normally, which differs from the
		// primitive false default used by permiteVerBotonDetalleCuenta.
		Boolean retValue = null;
		Throwable throwable1 = null;
		InvocationWrapper invocationwrapper = null;
		try {
			invocationwrapper = super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// One-element argument array holding dataMap.
			invocationwrapper = super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { dataMap }));
		}
		RegistroDepositoReferenciado_4x91z2_Intf registrodepositoreferenciado_4x91z2_intf = (RegistroDepositoReferenciado_4x91z2_Intf) invocationwrapper
				.getBean();
		int oldMethodState = registrodepositoreferenciado_4x91z2_intf
				.__WL_getMethodState();
		try {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(128);
			retValue = registrodepositoreferenciado_4x91z2_intf
					.buscaDepRefPrerregistrado(dataMap);
		} catch (Throwable throwable2) {
			throwable1 = throwable2;
		} finally {
			registrodepositoreferenciado_4x91z2_intf
					.__WL_setMethodState(oldMethodState);
		}
		try {
			super.postInvoke(invocationwrapper, throwable1);
		} catch (Exception exception1) {
			if (exception1 instanceof RemoteException) {
				throw (RemoteException) exception1;
			} else if (exception1 instanceof ContratacionException) {
				throw (ContratacionException) exception1;
			} else {
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado."
								+ "buscaDepRefPrerregistrado():" + EOL
								+ StackTraceUtils.throwable2StackTrace(exception1),
						exception1);
			}
		}
		// Returned after postInvoke; callers unboxing it must allow for null.
		return retValue;
	}

	/**
	 * Unlike the business methods, remove does not go through the preInvoke/postInvoke and
	 * method-state steps shown here. It passes the home's remove descriptor to the superclass, and
	 * the declared RemoveException and RemoteException come from there unchanged.
	 */
	public void remove() throws RemoveException, RemoteException {
		super.remove(((RegistroDepositoReferenciado_4x91z2_HomeImpl) getEJBHome()).md_eo_remove);
	}
}
