/*
 * Client-side EJB object for the bank account-cancellation bean. Each of the five business methods
 * fetches its MethodDescriptor from the home and calls preInvoke to get an InvocationWrapper
 * holding a bean instance. It sets the bean's method state to 128 around the bean call and
 * restores the old value in a finally block. Any Throwable from the bean is handed to postInvoke,
 * and only what postInvoke throws reaches the caller, narrowed to the declared exception types.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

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
 * Final, with no fields of its own; every method reaches the bean only through the
 * InvocationWrapper that preInvoke returns.
 */
public final class CancelCuentaBancoSession_3up1vu_EOImpl extends StatelessEJBObject
		implements CancelCuentaBancoSession, PlatformConstants {

	public void cancelarCuenta(CuentaContrato cuenta, Usuario usuario)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		// Each method reads its descriptor from the home, so this cast fails with
		// ClassCastException if getEJBHome returns any other kind of home.
		MethodDescriptor __md = (
				(CancelCuentaBancoSession_3up1vu_HomeImpl) this.getEJBHome()).md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;
		InvocationWrapper __wrap;
		// The shared DummyContextHandler is tried first. Only when preInvoke signals
		// NeedRealContextHandlerError is it called again, with an EJBContextHandler carrying the
		// actual arguments, so that argument array is built only when needed.
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { cuenta, usuario }));
		}
		CancelCuentaBancoSession_3up1vu_Intf __bean = (CancelCuentaBancoSession_3up1vu_Intf) __wrap
				.getBean();
		// Saves the bean's current method state so the finally block can put it back after the
		// call, whether the business method returns or throws.
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			__bean.cancelarCuenta(cuenta, usuario);
		} catch (Throwable t) {
			// Any Throwable, checked or not, is kept instead of propagated, so postInvoke always
			// runs and decides what the caller sees.
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			// Receives the captured Throwable, or null after a normal return; an exception from
			// the bean reaches the caller only through what postInvoke throws.
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			// Narrows whatever postInvoke throws to the declared types. RemoteException and
			// ContratacionException pass through unchanged; anything else, for example an
			// IllegalStateException, becomes an UnexpectedException whose message is the method
			// name, a line separator and the full stack trace, with the original as cause.
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else if (e instanceof ContratacionException)
				throw (ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.cancelarCuenta():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * Same flow as cancelarCuenta, with the three arguments persona, cuenta and terminalId carried
	 * into the context handler when one is needed.
	 */
	public void validaRelacionesCuenta(Persona persona, CuentaContrato cuenta, String terminalId)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(CancelCuentaBancoSession_3up1vu_HomeImpl) this.getEJBHome()).md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { persona, cuenta, terminalId }));
		}
		CancelCuentaBancoSession_3up1vu_Intf __bean = (CancelCuentaBancoSession_3up1vu_Intf) __wrap
				.getBean();
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			__bean.validaRelacionesCuenta(persona, cuenta, terminalId);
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
						"Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.validaRelacionesCuenta():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * Same pattern again; only the descriptor field and the called bean method differ from
	 * validaRelacionesCuenta.
	 */
	public void tieneInversionesAsociadas(Persona persona, CuentaContrato cuenta, String terminalId)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(CancelCuentaBancoSession_3up1vu_HomeImpl) this.getEJBHome()).md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { persona, cuenta, terminalId }));
		}
		CancelCuentaBancoSession_3up1vu_Intf __bean = (CancelCuentaBancoSession_3up1vu_Intf) __wrap
				.getBean();
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			__bean.tieneInversionesAsociadas(persona, cuenta, terminalId);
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
						"Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.tieneInversionesAsociadas():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	public SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuenta)
			throws RemoteException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(CancelCuentaBancoSession_3up1vu_HomeImpl) this.getEJBHome()).md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { usuario, cuenta }));
		}
		CancelCuentaBancoSession_3up1vu_Intf __bean = (CancelCuentaBancoSession_3up1vu_Intf) __wrap
				.getBean();
		// Stays null when the bean method throws. In that case the method returns at all only if
		// postInvoke does not throw, and it then returns null.
		SaldoBean result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.validaSaldoCuenta(usuario, cuenta);
		} catch (Throwable t) {
			__ee = t;
		} finally {
			__bean.__WL_setMethodState(__oldState);
		}
		try {
			super.postInvoke(__wrap, __ee);
		} catch (Exception e) {
			// validaSaldoCuenta declares no ContratacionException, so here everything other than
			// RemoteException, ContratacionException included, is wrapped in UnexpectedException.
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.validaSaldoCuenta():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	public SaldoBean obtenSaldoCuenta(String sistemaDestino, CuentaContrato cuentaEntidadFinanciera)
			throws RemoteException, ContratacionException {
		Throwable __ee = null;
		MethodDescriptor __md = (
				(CancelCuentaBancoSession_3up1vu_HomeImpl) this.getEJBHome()).md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;
		InvocationWrapper __wrap;
		try {
			__wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			__wrap = super.preInvoke(__md, new EJBContextHandler(__md,
					new Object[] { sistemaDestino, cuentaEntidadFinanciera }));
		}
		CancelCuentaBancoSession_3up1vu_Intf __bean = (CancelCuentaBancoSession_3up1vu_Intf) __wrap
				.getBean();
		// As in validaSaldoCuenta, this stays null unless the bean returns normally.
		SaldoBean result = null;
		int __oldState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);
			result = __bean.obtenSaldoCuenta(sistemaDestino, cuentaEntidadFinanciera);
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
						"Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.obtenSaldoCuenta():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
		return result;
	}

	/**
	 * Removal goes through the superclass with the home's md_eo_remove descriptor, not through
	 * preInvoke and postInvoke like the business methods.
	 */
	public void remove() throws RemoveException, RemoteException {
		super.remove(((CancelCuentaBancoSession_3up1vu_HomeImpl) this.getEJBHome()).md_eo_remove);
	}
}
