/*
 * Exposes address-lookup operations of a stateless session bean to remote callers by running each
 * call through the EJB container's invocation protocol. Every business method follows one
 * sequence: read its own MethodDescriptor from the home object, call preInvoke to get a wrapper
 * holding a bean instance, set the bean's method state around the delegated call, then call
 * postInvoke with any captured Throwable. Exceptions raised by postInvoke are either rethrown as
 * one of the two declared checked types or wrapped in java.rmi.UnexpectedException. No fields are
 * declared, so all per-call state lives in locals, the superclass and the home.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.List;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Declared final and stateless: it keeps no data between calls, and every request gets its bean
 * instance from preInvoke. PlatformConstants is implemented so EOL is available when building
 * exception messages.
 */
public final class ConsultaDireccionesPersonaSessionBean_5yt58w_EOImpl extends
		StatelessEJBObject implements ConsultaDireccionesPersonaSession,
		PlatformConstants {
	/**
	 * Forwards to the bean's obtenDirecciones(Persona, int) and returns the bean's Object result
	 * as-is, without casting or inspecting it.
	 */
	public Object obtenDirecciones(Persona p0, int p1) throws RemoteException,
			ContratacionException {
		// The bean's failure is stored here rather than thrown, so postInvoke always runs and
		// decides how the call ends.
		Throwable e = null;
		Object result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		// Each operation reads a different descriptor field from the home, so the container can
		// tell apart overloads that share a name, such as the four obtenDirecciones variants. The
		// cast needs getEJBHome to return that home class.
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDirecciones_com_lormenia_bean_bup_Personai;
		try {
			// The first attempt passes the shared placeholder handler, so in the common case no
			// argument array is built.
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// If the container throws NeedRealContextHandlerError because it needs the actual
			// arguments, preInvoke is retried with a handler that carries them. The int p1 is
			// boxed into an Integer because the array holds only objects.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, new Integer(p1) }));
		}
		// The wrapper returned by preInvoke supplies the bean instance. The cast gives access to
		// both the business methods and the __WL_ state accessors.
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		// The current state is saved first so the finally block can put it back after the call.
		int methodState = bean.__WL_getMethodState();
		try {
			// The fixed value 128 stays set only while the business method runs.
			bean.__WL_setMethodState(128);
			result = bean.obtenDirecciones(p0, p1);
		} catch (Throwable t) {
			e = t;
		} finally {
			// Restoring in finally means a throwing bean is not left in state 128 when the
			// instance is used again.
			bean.__WL_setMethodState(methodState);
		}
		try {
			// postInvoke gets null on success or the captured throwable on failure. If it returns
			// without throwing, result is returned, and result is still null when the bean failed
			// before assigning it.
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			// RemoteException and ContratacionException are rethrown unchanged because the throws
			// clause declares both.
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				// Any other checked or runtime exception becomes an UnexpectedException. Its
				// message names the bean class and method, followed by the platform line separator
				// and the full stack trace, and ex is kept as its cause.
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDirecciones" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Looks up an int for a String key through the bean. The result starts at 0, so 0 is what gets
	 * returned if the bean fails and postInvoke still completes normally.
	 */
	public int obtenIdDireccionParaCuenta(String p0) throws RemoteException,
			ContratacionException {
		Throwable e = null;
		int result = 0;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenIdDireccionParaCuenta_S;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The String argument needs no boxing, so the fallback handler gets a one-element
			// array.
			wrap = super.preInvoke(md, new EJBContextHandler(md,
					new Object[] { p0 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenIdDireccionParaCuenta(p0);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenIdDireccionParaCuenta" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Resolves an int from a Usuario and an int. It follows the same invocation sequence, with the
	 * int argument boxed only in the fallback handler path.
	 */
	public int obtenIdDireccionPrincipalParaPersona(Usuario p0, int p1)
			throws RemoteException, ContratacionException {
		Throwable e = null;
		// Defaults to 0 for the same reason as the other int-returning methods: the bean call may
		// never assign it.
		int result = 0;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenIdDireccionPrincipalParaPersona_com_lormenia_bean_Usuarioi;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, new Integer(p1) }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenIdDireccionPrincipalParaPersona(p0, p1);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenIdDireccionPrincipalParaPersona" + "():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Builds a DireccionOrigen from a Direccion, a String, an Integer and a caller-supplied
	 * java.sql.Connection. This method passes the Connection to the bean as given and neither
	 * opens nor closes it.
	 */
	public DireccionOrigen obtenDirOrigen(Direccion p0, String p1, Integer p2,
			Connection p3) throws RemoteException, ContratacionException {
		Throwable e = null;
		DireccionOrigen result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDirOrigen_com_lormenia_bean_bup_DireccionSIjava_sql_Connection;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// All four arguments are already objects, so they go into the array unchanged,
			// including a null Integer p2.
			wrap = super.preInvoke(md, new EJBContextHandler(md,
					new Object[] { p0, p1, p2, p3 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDirOrigen(p0, p1, p2, p3);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDirOrigen" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Returns the bean's raw List for an int key, using the caller's Connection.
	 */
	public List obtieneCuentasConDireccionEdoCta(int p0, Connection p1)
			throws RemoteException, ContratacionException {
		Throwable e = null;
		List result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtieneCuentasConDireccionEdoCta_ijava_sql_Connection;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The int p0 is boxed because the context handler only takes objects; the Connection
			// follows it in parameter order.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					new Integer(p0), p1 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtieneCuentasConDireccionEdoCta(p0, p1);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtieneCuentasConDireccionEdoCta" + "():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * This obtenDirecciones overload takes an Integer and two Strings and returns a Collection. It
	 * is told apart from the String[] overload further down only by its descriptor field.
	 */
	public java.util.Collection obtenDirecciones(Integer p0, String p1,
			String p2) throws RemoteException, ContratacionException {
		Throwable e = null;
		java.util.Collection result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDirecciones_ISS;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The three arguments keep their declared order in the array so the handler sees them
			// as the bean method does.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, p1, p2 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDirecciones(p0, p1, p2);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDirecciones" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Forwards a String and an int to obtenDireccionesParaCambio and returns the bean's Object
	 * result untouched.
	 */
	public Object obtenDireccionesParaCambio(String p0, int p1)
			throws RemoteException, ContratacionException {
		Throwable e = null;
		Object result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDireccionesParaCambio_Si;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// Only the int argument needs boxing here; the String is placed in the array directly.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, new Integer(p1) }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDireccionesParaCambio(p0, p1);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDireccionesParaCambio" + "():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * The three-argument obtenDirecciones variant pairs a Usuario with a Persona and an int, and
	 * reads its own descriptor so it is not confused with the Persona-only overload.
	 */
	public Object obtenDirecciones(Usuario p0, Persona p1, int p2)
			throws RemoteException, ContratacionException {
		Throwable e = null;
		Object result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDirecciones_com_lormenia_bean_Usuariocom_ixe_bean_bup_Personai;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The trailing int is boxed last so the array order matches the parameter list.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, p1, new Integer(p2) }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDirecciones(p0, p1, p2);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDirecciones" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Fetches a single Direccion by Integer through obtenDireccionExtranjera. result stays null if
	 * the bean throws and postInvoke returns normally.
	 */
	public Direccion obtenDireccionExtranjera(Integer p0)
			throws RemoteException, ContratacionException {
		Throwable e = null;
		Direccion result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDireccionExtranjera_I;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// A null p0 is carried into the handler array as a null element.
			wrap = super.preInvoke(md, new EJBContextHandler(md,
					new Object[] { p0 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDireccionExtranjera(p0);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDireccionExtranjera" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * This obtenDireccion overload takes a Usuario and an int. It is separate from the
	 * Usuario/Direccion and Integer overloads by descriptor.
	 */
	public Direccion obtenDireccion(Usuario p0, int p1) throws RemoteException,
			ContratacionException {
		Throwable e = null;
		Direccion result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDireccion_com_lormenia_bean_Usuarioi;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The int p1 is boxed alongside the Usuario when the fallback handler is needed.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, new Integer(p1) }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDireccion(p0, p1);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDireccion" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * This obtenDireccion overload takes a Usuario and a Direccion and returns the Direccion
	 * produced by the bean, not p1 itself.
	 */
	public Direccion obtenDireccion(Usuario p0, Direccion p1)
			throws RemoteException, ContratacionException {
		Throwable e = null;
		Direccion result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDireccion_com_lormenia_bean_Usuariocom_ixe_bean_bup_Direccion;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, p1 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDireccion(p0, p1);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDireccion" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * This overload differs from the earlier Integer/String/String one only in its last parameter,
	 * a String array, and so uses its own descriptor.
	 */
	public java.util.Collection obtenDirecciones(Integer p0, String p1,
			String[] p2) throws RemoteException, ContratacionException {
		Throwable e = null;
		java.util.Collection result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDirecciones_ISAS;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The String array is stored as a single element of the argument array rather than
			// spread into it, so the handler still sees three arguments.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, p1, p2 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDirecciones(p0, p1, p2);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDirecciones" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Forwards two Integers and a Connection to obtenIdDirOrigenPorRims and returns the bean's
	 * List unchanged.
	 */
	public List obtenIdDirOrigenPorRims(Integer p0, Integer p1, Connection p2)
			throws RemoteException, ContratacionException {
		Throwable e = null;
		List result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenIdDirOrigenPorRims_IIjava_sql_Connection;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// Both Integers are already objects, so no boxing is needed, and the Connection is the
			// last element as in the parameter list.
			wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] {
					p0, p1, p2 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenIdDirOrigenPorRims(p0, p1, p2);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenIdDirOrigenPorRims" + "():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * The single-Integer obtenDireccion overload; its descriptor keeps it apart from the
	 * Usuario-based variants.
	 */
	public Direccion obtenDireccion(Integer p0) throws RemoteException,
			ContratacionException {
		Throwable e = null;
		Direccion result = null;
		InvocationWrapper wrap = null;
		ConsultaDireccionesPersonaSessionBean_5yt58w_Intf bean = null;
		MethodDescriptor md = ((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_obtenDireccion_I;
		try {
			wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError nrche) {
			// The fallback handler carries just the Integer, which may be null.
			wrap = super.preInvoke(md, new EJBContextHandler(md,
					new Object[] { p0 }));
		}
		bean = (ConsultaDireccionesPersonaSessionBean_5yt58w_Intf) wrap.getBean();
		int methodState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.obtenDireccion(p0);
		} catch (Throwable t) {
			e = t;
		} finally {
			bean.__WL_setMethodState(methodState);
		}
		try {
			super.postInvoke(wrap, e);
			return result;
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException) {
				throw ((java.rmi.RemoteException) ex);
			} else if (ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw ((com.lormenia.contratacion.ContratacionException) ex);
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in "
								+ "com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionBean"
								+ "." + "obtenDireccion" + "():" + PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(ex), ex);
			}
		}
	}

	/**
	 * Ends the remote reference through the superclass. There is no preInvoke or postInvoke here
	 * and no method-state change, because no business method runs.
	 */
	public void remove() throws javax.ejb.RemoveException,
			java.rmi.RemoteException {
		// Passes the remove descriptor from the home so the superclass can carry out the removal,
		// and lets its RemoveException or RemoteException reach the caller directly.
		super.remove(((ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl) super
				.getEJBHome()).md_eo_remove);
	}
}
