/*
 * Remote-view counterpart of the local object: each business call is routed through preInvoke, a
 * method-state swap to 128 around the bean call, and postInvoke. Descriptors come from the remote
 * home through getEJBHome, and the methods declare RemoteException. Exception handling follows RMI
 * rules: RemoteException and the declared business exception pass through, and anything else is
 * wrapped in java.rmi.UnexpectedException. The class does not implement Serializable and has no
 * serialization hooks.
 */
package com.lormenia.mw.contratacion;

import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * This is EJBObjectImpl class for the stateless bean
 * com.lormenia.mw.contratacion.CancelCuentaServiceSession which has bean class
 * com.lormenia.mw.contratacion.CancelCuentaServiceSessionBean
 */

final public class CancelCuentaServiceSession_u95evq_EOImpl extends
		weblogic.ejb20.internal.StatelessEJBObject implements
		CancelCuentaServiceSession, weblogic.utils.PlatformConstants {

	// ======================================================================
	// Method implementations
	// ======================================================================


	public void cancelarCuenta(
		com.lormenia.bean.bup.CuentaContrato cuentaContrato,
		com.lormenia.bean.Usuario usuario
		)
		throws
			java.rmi.RemoteException,
			com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		// Stays null on success; otherwise it keeps the bean's Throwable for postInvoke so the
		// container can complete the invocation before anything reaches the remote caller.
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		// Holds the pre-call method state so that the finally block can put it back on both normal
		// and exceptional exit.
		int old;

		// The cast requires getEJBHome to return this bean's remote home implementation; each
		// method reads its own descriptor field from it.
		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_HomeImpl) this.getEJBHome()).
				md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;

		try {

			// The cheap path uses the shared dummy handler; preInvoke throws
			// NeedRealContextHandlerError when it needs the actual call arguments.
			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			// The real handler is built with arguments in declared order (cuentaContrato, then
			// usuario), and preInvoke is retried once with it.
			weblogic.ejb20.internal.EJBContextHandler ctx = new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[] {
				cuentaContrato,
				usuario});
			wrap = this.preInvoke(md, ctx);

		}
		// The instance comes from the wrapper returned by preInvoke, so the bean is only available
		// after preInvoke has succeeded.
		CancelCuentaServiceSession_u95evq_Intf bean =
			(CancelCuentaServiceSession_u95evq_Intf) wrap.getBean();

		// Get previous state from the bean and set the state to s

		old = bean.__WL_getMethodState();
		try {
			// The state is set inside the try, so the finally block still restores the previous
			// value if the business call throws.
			bean.__WL_setMethodState(s);

			// Call the bean method

			bean.cancelarCuenta(
				cuentaContrato,
				usuario
				);

			// Clean up and return .. nothing to return

		} catch (Throwable tt) {
			// Errors as well as exceptions are captured and passed on, never rethrown directly
			// from here.
			exception = tt;
		} finally {
			bean.__WL_setMethodState(old);
		}

		// postInvoke decides whether the captured Throwable, or one of its own, reaches the
		// caller; the branches below sort the result.
		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			// A RemoteException is already the protocol-level exception remote callers expect, so
			// it passes unchanged.
			if (interrnal instanceof java.rmi.RemoteException)
			{
				throw (java.rmi.RemoteException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				// The declared application exception reaches the client as is, so it can be caught
				// by type.
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				// Any other Exception becomes an UnexpectedException that carries the method name,
				// the stack trace text and the original cause; an Error from postInvoke is not
				// caught and propagates.
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion." +
					"CancelCuentaServiceSessionBean." +
					"cancelarCuenta():" + PlatformConstants.EOL +
					StackTraceUtils.throwable2StackTrace(
						interrnal), interrnal);
			}
		}
		// End of method
		return;
	}


	/**
	 * Same remote invocation sequence with three arguments and no return value.
	 */
	public void validaRelacionesCuenta(
		com.lormenia.bean.bup.Persona titular,
		com.lormenia.bean.bup.CuentaContrato contrato,
		java.lang.String cuenta
		)
		throws
			java.rmi.RemoteException,
			com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_HomeImpl) this.getEJBHome()).
				md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;

		try {

			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			// Arguments are packed in parameter order: titular, contrato, cuenta.
			weblogic.ejb20.internal.EJBContextHandler ctx = new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[] {
				titular,
				contrato,
				cuenta});
			wrap = this.preInvoke(md, ctx);

		}
		CancelCuentaServiceSession_u95evq_Intf bean =
			(CancelCuentaServiceSession_u95evq_Intf) wrap.getBean();

		// Get previous state from the bean and set the state to s

		old = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(s);

			// Call the bean method

			bean.validaRelacionesCuenta(
				titular,
				contrato,
				cuenta
				);

			// Clean up and return .. nothing to return

		} catch (Throwable tt) {
			exception = tt;
		} finally {
			bean.__WL_setMethodState(old);
		}

		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			if (interrnal instanceof java.rmi.RemoteException)
			{
				throw (java.rmi.RemoteException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion." +
					"CancelCuentaServiceSessionBean." +
					"validaRelacionesCuenta():" + PlatformConstants.EOL +
					StackTraceUtils.throwable2StackTrace(
						interrnal), interrnal);
			}
		}
		// End of method
		return;
	}


	/**
	 * This method repeats the three-argument pattern of validaRelacionesCuenta with its own
	 * descriptor and the same exception sorting.
	 */
	public void tieneInversionesAsociadas(
		com.lormenia.bean.bup.Persona titular,
		com.lormenia.bean.bup.CuentaContrato contrato,
		java.lang.String cuenta
		)
		throws
			java.rmi.RemoteException,
			com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_HomeImpl) this.getEJBHome()).
				md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;

		try {

			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			weblogic.ejb20.internal.EJBContextHandler ctx = new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[] {
				titular,
				contrato,
				cuenta});
			wrap = this.preInvoke(md, ctx);

		}
		CancelCuentaServiceSession_u95evq_Intf bean =
			(CancelCuentaServiceSession_u95evq_Intf) wrap.getBean();

		// Get previous state from the bean and set the state to s

		old = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(s);

			// Call the bean method

			bean.tieneInversionesAsociadas(
				titular,
				contrato,
				cuenta
				);

			// Clean up and return .. nothing to return

		} catch (Throwable tt) {
			exception = tt;
		} finally {
			bean.__WL_setMethodState(old);
		}

		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			if (interrnal instanceof java.rmi.RemoteException)
			{
				throw (java.rmi.RemoteException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion." +
					"CancelCuentaServiceSessionBean." +
					"tieneInversionesAsociadas():" + PlatformConstants.EOL +
					StackTraceUtils.throwable2StackTrace(
						interrnal), interrnal);
			}
		}
		// End of method
		return;
	}


	/**
	 * Only RemoteException is declared here, so ContratacionException gets no pass-through branch
	 * below.
	 */
	public com.lormenia.bean.SaldoBean validaSaldoCuenta(
		com.lormenia.bean.Usuario usuario,
		com.lormenia.bean.bup.CuentaContrato cuentaContrato
		)
		throws java.rmi.RemoteException{
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_HomeImpl) this.getEJBHome()).
				md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;

		try {

			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			weblogic.ejb20.internal.EJBContextHandler ctx = new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[] {
				usuario,
				cuentaContrato});
			wrap = this.preInvoke(md, ctx);

		}
		CancelCuentaServiceSession_u95evq_Intf bean =
			(CancelCuentaServiceSession_u95evq_Intf) wrap.getBean();

		// Get previous state from the bean and set the state to s

		com.lormenia.bean.SaldoBean retVal = null;
		// retVal starts as null and keeps that value if the bean throws and postInvoke does not
		// rethrow.
		old = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(s);

			// Call the bean method

		retVal = bean.validaSaldoCuenta(
				usuario,
				cuentaContrato
				);

			// Clean up and return

		} catch (Throwable tt) {
			exception = tt;
		} finally {
			bean.__WL_setMethodState(old);
		}

		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			// RemoteException passes through; every other exception, checked or not, is wrapped in
			// UnexpectedException.
			if (interrnal instanceof java.rmi.RemoteException)
			{
				throw (java.rmi.RemoteException) interrnal;
			} else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in " +
					"com.lormenia.mw.contratacion." +
					"CancelCuentaServiceSessionBean." +
					"validaSaldoCuenta():" +
					PlatformConstants.EOL +
					StackTraceUtils.throwable2StackTrace(
						interrnal), interrnal);
			}
		}
		// End of method
		return retVal;
	}


	/**
	 * The parameter named cuenta is a CuentaContrato here, unlike the String cuenta in the other
	 * methods.
	 */
	public void borrarContrato(
		com.lormenia.bean.Usuario usuario,
		com.lormenia.bean.bup.CuentaContrato cuenta
		)
		throws
			java.rmi.RemoteException,
			com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_HomeImpl) this.getEJBHome()).
				md_eo_borrarContrato_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;

		try {

			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			weblogic.ejb20.internal.EJBContextHandler ctx = new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[] {
				usuario,
				cuenta});
			wrap = this.preInvoke(md, ctx);

		}
		CancelCuentaServiceSession_u95evq_Intf bean =
			(CancelCuentaServiceSession_u95evq_Intf) wrap.getBean();

		// Get previous state from the bean and set the state to s

		old = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(s);

			// Call the bean method

			bean.borrarContrato(
				usuario,
				cuenta
				);

			// Clean up and return .. nothing to return

		} catch (Throwable tt) {
			exception = tt;
		} finally {
			bean.__WL_setMethodState(old);
		}

		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			if (interrnal instanceof java.rmi.RemoteException)
			{
				throw (java.rmi.RemoteException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion." +
					"CancelCuentaServiceSessionBean." +
					"borrarContrato():" + PlatformConstants.EOL +
					StackTraceUtils.throwable2StackTrace(
						interrnal), interrnal);
			}
		}
		// End of method
		return;
	}


	/**
	 * The value is handed back only after postInvoke returns normally; any rethrown exception
	 * replaces it.
	 */
	public com.lormenia.bean.SaldoBean obtenSaldoCuenta(
		java.lang.String cuenta,
		com.lormenia.bean.bup.CuentaContrato cuentaContrato
		)
		throws
			java.rmi.RemoteException,
			com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_HomeImpl) this.getEJBHome()).
				md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;

		try {

			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			weblogic.ejb20.internal.EJBContextHandler ctx = new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[] {
				cuenta,
				cuentaContrato});
			wrap = this.preInvoke(md, ctx);

		}
		CancelCuentaServiceSession_u95evq_Intf bean =
			(CancelCuentaServiceSession_u95evq_Intf) wrap.getBean();

		// Get previous state from the bean and set the state to s

		com.lormenia.bean.SaldoBean retVal = null;
		old = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(s);

			// Call the bean method

		retVal = bean.obtenSaldoCuenta(
				cuenta,
				cuentaContrato
				);

			// Clean up and return

		} catch (Throwable tt) {
			exception = tt;
		} finally {
			// The restore happens before postInvoke, so the container finishes the invocation with
			// the bean's original method state in place.
			bean.__WL_setMethodState(old);
		}

		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			// The same three-way sorting as the other methods that declare ContratacionException:
			// RemoteException, then the business exception, then wrapping.
			if (interrnal instanceof java.rmi.RemoteException)
			{
				throw (java.rmi.RemoteException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion." +
					"CancelCuentaServiceSessionBean." +
					"obtenSaldoCuenta():" + PlatformConstants.EOL +
					StackTraceUtils.throwable2StackTrace(
						interrnal), interrnal);
			}
		}
		// End of method
		return retVal;
	}

	// --------------

	/**
	 * Removes this instance of the EJB.
	 */
	public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
		// Removal passes the md_eo_remove descriptor from the remote home to the superclass, with
		// no method-state swap and no exception translation.
		super.remove(
			((CancelCuentaServiceSession_u95evq_HomeImpl) this.getEJBHome()).
				md_eo_remove);
	}
}
