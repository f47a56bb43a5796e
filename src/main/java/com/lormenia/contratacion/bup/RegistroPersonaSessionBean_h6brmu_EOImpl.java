/*
 * Forwards each business method of RegistroPersonaSession to a stateless bean instance, using one
 * fixed call pattern. The method's descriptor is read from the home object. preInvoke is called to
 * obtain a wrapper that holds the bean. The bean's method state is set to 128 for the call and
 * then restored. Any Throwable from the bean goes to postInvoke, which decides whether the caller
 * gets the result or an exception. Checked exceptions declared by the interface pass through
 * unchanged, and every other exception is wrapped in UnexpectedException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaOrigen;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.ejb.RemoveException;
import javax.naming.NamingException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * PlatformConstants is implemented only to reach EOL, which separates the method name from the
 * stack trace in wrapped-exception messages.
 */
public final class RegistroPersonaSessionBean_h6brmu_EOImpl extends StatelessEJBObject
		implements RegistroPersonaSession, PlatformConstants {
	public PersonaOrigen eliminaPersonaOrigen(PersonaOrigen personaOrigen, Connection conexion)
			throws RemoteException, ContratacionException {
		Throwable thrown = null;
		// The descriptor field is chosen by method name plus parameter types, so each overload of
		// registraPersonaOrigen has its own descriptor.
		MethodDescriptor descriptor = ((RegistroPersonaSessionBean_h6brmu_HomeImpl) getEJBHome())
				.md_eo_eliminaPersonaOrigen_com_lormenia_bean_bup_PersonaOrigenjava_sql_Connection;
		InvocationWrapper wrapper;
		try {
			// The cheap shared dummy handler is tried first, so on the common path no argument
			// array is built.
			wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError needRealHandler) {
			// A real handler carrying the actual arguments is built only when preInvoke reports it
			// needs one by throwing NeedRealContextHandlerError.
			wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor,
					new Object[] { personaOrigen, conexion }));
		}
		RegistroPersonaSessionBean_h6brmu_Intf bean = (RegistroPersonaSessionBean_h6brmu_Intf) wrapper
				.getBean();
		// Stays null if the bean throws, so null is what returns if postInvoke then completes
		// normally.
		PersonaOrigen result = null;
		// The previous state is saved so that the finally block can put it back whether the call
		// returns or throws.
		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = bean.eliminaPersonaOrigen(personaOrigen, conexion);
		} catch (Throwable t) {
			thrown = t;
		} finally {
			bean.__WL_setMethodState(oldState);
		}
		try {
			// postInvoke must run after the state is restored; the caller gets the result only if
			// postInvoke itself does not throw.
			super.postInvoke(wrapper, thrown);
			return result;
		} catch (Exception e) {
			// Declared exception types are rethrown as they are, so callers can catch
			// RemoteException or ContratacionException directly.
			if ((e instanceof RemoteException))
				throw ((RemoteException) e);
			if ((e instanceof ContratacionException))
				throw ((ContratacionException) e);
			// Anything else is wrapped with the method name, EOL and the stack trace as text in
			// the message, and the original is kept as the cause.
			throw new UnexpectedException(
					"Unexpected exception in com.lormenia.contratacion.bup.RegistroPersonaSessionBean.eliminaPersonaOrigen():"
							+ EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * The three flags are passed to the bean unchanged, in the same order.
	 */
	public void persisteDatosNacimientoVerificados(DatosNacimiento datosNacimiento, boolean flag1, boolean flag2,
			boolean flag3, Usuario usuario) throws RemoteException, ContratacionException {
		Throwable thrown = null;
		MethodDescriptor descriptor = ((RegistroPersonaSessionBean_h6brmu_HomeImpl) getEJBHome())
				.md_eo_persisteDatosNacimientoVerificados_com_lormenia_ods_bup_model_actualizacion_DatosNacimientobbbcom_ixe_bean_Usuario;
		InvocationWrapper wrapper;
		try {
			wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError needRealHandler) {
			wrapper = super.preInvoke(descriptor,
					new EJBContextHandler(descriptor, new Object[] { datosNacimiento, new Boolean(flag1),
							new Boolean(flag2), new Boolean(flag3), usuario }));
		}
		RegistroPersonaSessionBean_h6brmu_Intf bean = (RegistroPersonaSessionBean_h6brmu_Intf) wrapper
				.getBean();
		int oldState = bean.__WL_getMethodState();
		try {
			// Same state swap as in the other methods, but there is no result variable because the
			// bean method returns nothing.
			bean.__WL_setMethodState(128);
			bean.persisteDatosNacimientoVerificados(datosNacimiento, flag1, flag2, flag3, usuario);
		} catch (Throwable t) {
			thrown = t;
		} finally {
			bean.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(wrapper, thrown);
			// Reached only when postInvoke does not throw; any failure in the bean call is left
			// for postInvoke to report.
			return;
		} catch (Exception e) {
			if ((e instanceof RemoteException))
				throw ((RemoteException) e);
			if ((e instanceof ContratacionException))
				throw ((ContratacionException) e);
			throw new UnexpectedException(
					"Unexpected exception in com.lormenia.contratacion.bup.RegistroPersonaSessionBean.persisteDatosNacimientoVerificados():"
							+ EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	public void remove() throws RemoveException, RemoteException {
		// Removal skips the wrapper and state handling and passes the home's remove descriptor to
		// the inherited remove.
		super.remove(((RegistroPersonaSessionBean_h6brmu_HomeImpl) getEJBHome()).md_eo_remove);
	}

	/**
	 * This overload takes a caller-supplied Connection and declares ContratacionException.
	 */
	public void registraPersonaOrigen(PersonaOrigen personaOrigen, Connection conexion)
			throws RemoteException, ContratacionException {
		Throwable thrown = null;
		MethodDescriptor descriptor = ((RegistroPersonaSessionBean_h6brmu_HomeImpl) getEJBHome())
				.md_eo_registraPersonaOrigen_com_lormenia_bean_bup_PersonaOrigenjava_sql_Connection;
		InvocationWrapper wrapper;
		try {
			wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError needRealHandler) {
			wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor,
					new Object[] { personaOrigen, conexion }));
		}
		RegistroPersonaSessionBean_h6brmu_Intf bean = (RegistroPersonaSessionBean_h6brmu_Intf) wrapper
				.getBean();
		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			bean.registraPersonaOrigen(personaOrigen, conexion);
		} catch (Throwable t) {
			thrown = t;
		} finally {
			bean.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(wrapper, thrown);
			return;
		} catch (Exception e) {
			if ((e instanceof RemoteException))
				throw ((RemoteException) e);
			if ((e instanceof ContratacionException))
				throw ((ContratacionException) e);
			throw new UnexpectedException(
					"Unexpected exception in com.lormenia.contratacion.bup.RegistroPersonaSessionBean.registraPersonaOrigen():"
							+ EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * This overload takes no Connection and declares SQLException and NamingException in place of
	 * ContratacionException, so its exception mapping below differs.
	 */
	public void registraPersonaOrigen(PersonaOrigen personaOrigen) throws RemoteException, SQLException, NamingException {
		Throwable thrown = null;
		MethodDescriptor descriptor = ((RegistroPersonaSessionBean_h6brmu_HomeImpl) getEJBHome())
				.md_eo_registraPersonaOrigen_com_lormenia_bean_bup_PersonaOrigen;
		InvocationWrapper wrapper;
		try {
			wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError needRealHandler) {
			// Only personaOrigen goes into the handler's argument array, matching the single
			// parameter.
			wrapper = super.preInvoke(descriptor,
					new EJBContextHandler(descriptor, new Object[] { personaOrigen }));
		}
		RegistroPersonaSessionBean_h6brmu_Intf bean = (RegistroPersonaSessionBean_h6brmu_Intf) wrapper
				.getBean();
		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			bean.registraPersonaOrigen(personaOrigen);
		} catch (Throwable t) {
			thrown = t;
		} finally {
			bean.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(wrapper, thrown);
			return;
		} catch (Exception e) {
			if ((e instanceof RemoteException))
				throw ((RemoteException) e);
			// SQLException and NamingException reach the caller unchanged, like RemoteException;
			// other checked types are wrapped.
			if ((e instanceof SQLException))
				throw ((SQLException) e);
			if ((e instanceof NamingException))
				throw ((NamingException) e);
			throw new UnexpectedException(
					"Unexpected exception in com.lormenia.contratacion.bup.RegistroPersonaSessionBean.registraPersonaOrigen():"
							+ EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * Returns the Persona produced by the bean's registraPersona; this layer passes it through as
	 * is.
	 */
	public Persona registraPersona(Persona persona, Usuario usuario) throws RemoteException, ContratacionException {
		Throwable thrown = null;
		MethodDescriptor descriptor = ((RegistroPersonaSessionBean_h6brmu_HomeImpl) getEJBHome())
				.md_eo_registraPersona_com_lormenia_bean_bup_Personacom_ixe_bean_Usuario;
		InvocationWrapper wrapper;
		try {
			wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError needRealHandler) {
			wrapper = super.preInvoke(descriptor,
					new EJBContextHandler(descriptor, new Object[] { persona, usuario }));
		}
		RegistroPersonaSessionBean_h6brmu_Intf bean = (RegistroPersonaSessionBean_h6brmu_Intf) wrapper
				.getBean();
		Persona result = null;
		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			// Whatever the bean returns is held until postInvoke has run, and only then handed
			// back.
			result = bean.registraPersona(persona, usuario);
		} catch (Throwable t) {
			thrown = t;
		} finally {
			bean.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(wrapper, thrown);
			return result;
		} catch (Exception e) {
			if ((e instanceof RemoteException))
				throw ((RemoteException) e);
			if ((e instanceof ContratacionException))
				throw ((ContratacionException) e);
			throw new UnexpectedException(
					"Unexpected exception in com.lormenia.contratacion.bup.RegistroPersonaSessionBean.registraPersona():"
							+ EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * Returns a raw Vector whose element type this code does not fix; callers must cast its
	 * elements.
	 */
	public Vector modificaPersona(Persona persona, Usuario usuario) throws RemoteException, ContratacionException {
		Throwable thrown = null;
		MethodDescriptor descriptor = ((RegistroPersonaSessionBean_h6brmu_HomeImpl) getEJBHome())
				.md_eo_modificaPersona_com_lormenia_bean_bup_Personacom_ixe_bean_Usuario;
		InvocationWrapper wrapper;
		try {
			wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError needRealHandler) {
			wrapper = super.preInvoke(descriptor,
					new EJBContextHandler(descriptor, new Object[] { persona, usuario }));
		}
		RegistroPersonaSessionBean_h6brmu_Intf bean = (RegistroPersonaSessionBean_h6brmu_Intf) wrapper
				.getBean();
		Vector result = null;
		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			// The Vector from the bean is returned as the same reference once postInvoke completes
			// without throwing.
			result = bean.modificaPersona(persona, usuario);
		} catch (Throwable t) {
			thrown = t;
		} finally {
			bean.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(wrapper, thrown);
			return result;
		} catch (Exception e) {
			if ((e instanceof RemoteException))
				throw ((RemoteException) e);
			if ((e instanceof ContratacionException))
				throw ((ContratacionException) e);
			// The message names modificaPersona so the wrapped failure can be traced to this entry
			// point.
			throw new UnexpectedException(
					"Unexpected exception in com.lormenia.contratacion.bup.RegistroPersonaSessionBean.modificaPersona():"
							+ EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}
	}
}
