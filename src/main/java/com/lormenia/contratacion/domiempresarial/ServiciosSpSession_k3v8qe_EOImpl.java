/*
 * Remote object for the stateless ServiciosSpSession bean. Each business method runs the same
 * sequence. It fetches its MethodDescriptor from the ServiciosSpSession_k3v8qe_HomeImpl returned
 * by getEJBHome, calls preInvoke to obtain a bean instance, and runs the bean method with the
 * bean's method state temporarily set. It then hands any throwable to postInvoke and maps whatever
 * postInvoke throws onto the declared exceptions. The bean's own exception never leaves the method
 * directly; only postInvoke decides what propagates. Each method depends on the home being that
 * implementation class, because otherwise the cast fails.
 */
package com.lormenia.contratacion.domiempresarial;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.domiempresarial.PersonaDomi;
import com.lormenia.bean.domiempresarial.ProveederServicios;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class ServiciosSpSession_k3v8qe_EOImpl extends StatelessEJBObject
		implements ServiciosSpSession, PlatformConstants {

	public String registarPersona(PersonaDomi persona, String strStatus)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		// The descriptor is read by field name from the home, so each field here must match its
		// declaration in ServiciosSpSession_k3v8qe_HomeImpl.
		MethodDescriptor __md = (
				(ServiciosSpSession_k3v8qe_HomeImpl) this.getEJBHome()).md_eo_registarPersona_com_lormenia_bean_domiempresarial_PersonaDomiS;
		InvocationWrapper __wrap;
		try {
			// The shared dummy context handler is tried first. Only when preInvoke signals
			// NeedRealContextHandlerError is a real EJBContextHandler built, holding the
			// descriptor and the arguments in parameter order.
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { persona, strStatus }));
		}
		ServiciosSpSession_k3v8qe_Intf __bean = (ServiciosSpSession_k3v8qe_Intf) __wrap
				.getBean();
		java.lang.String result = null;
		// The previous method state is saved so that the finally block can restore it even when
		// the bean throws.
		int __oldState = __bean.__WL_getMethodState();
		try {
			// State 128 is in force only for the duration of the bean call.
			__bean.__WL_setMethodState(128);
			result = __bean.registarPersona(persona, strStatus);
		} catch (Throwable t) {
			// Every Throwable, including Errors, is recorded instead of thrown, so postInvoke
			// always runs and the invocation wrapper is always closed out.
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			// RemoteException and ContratacionException pass through as they are. Any other
			// Exception becomes an UnexpectedException whose message names the bean method and
			// appends the stack trace after the platform line separator, with the original kept as
			// the cause.
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.domiempresarial.ServiciosSpSessionBean.registarPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		// If the bean threw and postInvoke returned normally, this is still null.
		return result;
	}

	public String updateProveederServicios(ProveederServicios proveederServicios)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(ServiciosSpSession_k3v8qe_HomeImpl) this.getEJBHome()).md_eo_updateProveederServicios_com_lormenia_bean_domiempresarial_ProveederServicios;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { proveederServicios }));
		}
		ServiciosSpSession_k3v8qe_Intf __bean = (ServiciosSpSession_k3v8qe_Intf) __wrap
				.getBean();
		java.lang.String result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.updateProveederServicios(proveederServicios);
		} catch (Throwable t) {
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.domiempresarial.ServiciosSpSessionBean.updateProveederServicios():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	/**
	 * Same sequence as registarPersona; the eight Strings are forwarded positionally.
	 */
	public ArrayList obtenPersonaDetails(String razonSocial, String nombre, String rfc, String persona, String numCuenta, String nombreFisica, String aapellidoPaterno, String aapellidoMaterno)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(ServiciosSpSession_k3v8qe_HomeImpl) this.getEJBHome()).md_eo_obtenPersonaDetails_SSSSSSSS;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// The array order must match the parameter order, because the context handler receives
			// the arguments positionally.
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { razonSocial, nombre, rfc, persona, numCuenta, nombreFisica, aapellidoPaterno, aapellidoMaterno }));
		}
		ServiciosSpSession_k3v8qe_Intf __bean = (ServiciosSpSession_k3v8qe_Intf) __wrap
				.getBean();
		java.util.ArrayList result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.obtenPersonaDetails(razonSocial, nombre, rfc, persona, numCuenta, nombreFisica, aapellidoPaterno, aapellidoMaterno);
		} catch (Throwable t) {
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.domiempresarial.ServiciosSpSessionBean.obtenPersonaDetails():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	/**
	 * Same sequence. The four filters go to the bean in the order nombrePersona, numCuenta,
	 * domiId, strStatus.
	 */
	public ArrayList obtenProveederServicios(String nombrePersona, String numCuenta, String domiId, String strStatus)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(ServiciosSpSession_k3v8qe_HomeImpl) this.getEJBHome()).md_eo_obtenProveederServicios_SSSS;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { nombrePersona, numCuenta, domiId, strStatus }));
		}
		ServiciosSpSession_k3v8qe_Intf __bean = (ServiciosSpSession_k3v8qe_Intf) __wrap
				.getBean();
		java.util.ArrayList result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.obtenProveederServicios(nombrePersona, numCuenta, domiId, strStatus);
		} catch (Throwable t) {
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.domiempresarial.ServiciosSpSessionBean.obtenProveederServicios():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	public ArrayList buscaPersona(Usuario usuario, CriterioBusqueda criterioBusqueda, String startIndex, String endIndex)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		// Overload with Usuario. It uses the descriptor whose name includes both the Usuario and
		// CriterioBusqueda types, so the container keeps the two buscaPersona variants apart.
		MethodDescriptor __md = (
				(ServiciosSpSession_k3v8qe_HomeImpl) this.getEJBHome()).md_eo_buscaPersona_com_lormenia_bean_Usuariocom_lormenia_bean_bup_CriterioBusquedaSS;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { usuario, criterioBusqueda, startIndex, endIndex }));
		}
		ServiciosSpSession_k3v8qe_Intf __bean = (ServiciosSpSession_k3v8qe_Intf) __wrap
				.getBean();
		java.util.ArrayList result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.buscaPersona(usuario, criterioBusqueda, startIndex, endIndex);
		} catch (Throwable t) {
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.domiempresarial.ServiciosSpSessionBean.buscaPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	public ArrayList buscaPersona(CriterioBusqueda criterioBusqueda, String startIndex, String endIndex)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(ServiciosSpSession_k3v8qe_HomeImpl) this.getEJBHome()).md_eo_buscaPersona_com_lormenia_bean_bup_CriterioBusquedaSS;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { criterioBusqueda, startIndex, endIndex }));
		}
		ServiciosSpSession_k3v8qe_Intf __bean = (ServiciosSpSession_k3v8qe_Intf) __wrap
				.getBean();
		java.util.ArrayList result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.buscaPersona(criterioBusqueda, startIndex, endIndex);
		} catch (Throwable t) {
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.domiempresarial.ServiciosSpSessionBean.buscaPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	public void remove() throws RemoveException, RemoteException {
		// Removal skips the bean-call sequence and hands md_eo_remove straight to
		// StatelessEJBObject.
		super.remove(((ServiciosSpSession_k3v8qe_HomeImpl) this.getEJBHome()).md_eo_remove);
	}
}
