/*
 * Server-side EJB object that routes each remote ConsultaNipSession call into a pooled stateless
 * bean instance. Every business method looks up its MethodDescriptor on the home implementation,
 * calls preInvoke to get an InvocationWrapper holding the bean, and sets the bean's method state
 * to 128 while the call runs. It then restores the saved state and calls postInvoke with whatever
 * the bean threw. RemoteException and ContratacionException coming out of postInvoke are rethrown
 * as they are; any other exception becomes an UnexpectedException carrying the method name and
 * stack trace.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.HashMap;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class ConsultaNipSession_mx0lh8_EOImpl extends StatelessEJBObject
		implements ConsultaNipSession, PlatformConstants {

	public boolean ConsultaFolioIden(Integer Folio) throws RemoteException,
			ContratacionException {
		Throwable __ee = null;
		// The descriptor fields live on the home implementation, so this object must be bound to a
		// ConsultaNipSession_mx0lh8_HomeImpl for the cast to succeed.
		MethodDescriptor __md = (
				(ConsultaNipSession_mx0lh8_HomeImpl) this.getEJBHome()).md_eo_ConsultaFolioIden_I;
		InvocationWrapper __wrap;
		try {
			// The shared DummyContextHandler is tried first; only when the container signals
			// NeedRealContextHandlerError is a handler built that carries the descriptor and the
			// call arguments.
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { Folio }));
		}
		ConsultaNipSession_mx0lh8_Intf __bean = (ConsultaNipSession_mx0lh8_Intf) __wrap
				.getBean();
		boolean result = false;
		// The previous state is saved so the finally block can put it back whether or not the bean
		// call succeeds.
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.ConsultaFolioIden(Folio);
		} catch (Throwable t) {
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			// __ee is null after a successful call; postInvoke receives it in both cases and any
			// exception it throws is sorted by type below.
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaNipSessionBean.ConsultaFolioIden():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	/**
	 * Same preInvoke, state, call, restore and postInvoke sequence as ConsultaFolioIden, using the
	 * descriptor for tieneFolioEntregado.
	 */
	public boolean tieneFolioEntregado(Integer idPersona)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(ConsultaNipSession_mx0lh8_HomeImpl) this.getEJBHome()).md_eo_tieneFolioEntregado_I;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { idPersona }));
		}
		ConsultaNipSession_mx0lh8_Intf __bean = (ConsultaNipSession_mx0lh8_Intf) __wrap
				.getBean();
		boolean result = false;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.tieneFolioEntregado(idPersona);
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
						"Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaNipSessionBean.tieneFolioEntregado():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	/**
	 * Same sequence again; the result starts as null and stays null when the bean finds no folio
	 * for the person.
	 */
	public HashMap getClaveActivacion(Integer idPersona)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(ConsultaNipSession_mx0lh8_HomeImpl) this.getEJBHome()).md_eo_getClaveActivacion_I;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { idPersona }));
		}
		ConsultaNipSession_mx0lh8_Intf __bean = (ConsultaNipSession_mx0lh8_Intf) __wrap
				.getBean();
		java.util.HashMap result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.getClaveActivacion(idPersona);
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
						"Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaNipSessionBean.getClaveActivacion():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	/**
	 * Removal goes through the base class with the home's remove descriptor instead of reaching
	 * the bean directly.
	 */
	public void remove() throws RemoveException, RemoteException {
		super.remove(((ConsultaNipSession_mx0lh8_HomeImpl) this.getEJBHome()).md_eo_remove);
	}
}
