/*
 * Routes each local business call from a co-located client to a pooled stateless bean instance and
 * back. Every business method follows the same order: fetch its MethodDescriptor from the local
 * home, call preInvoke to get an InvocationWrapper holding a bean instance, and swap the bean's
 * method state to 128 around the business call. After the call it restores the old state and
 * always calls postInvoke with whatever the bean threw. postInvoke runs on success and on failure,
 * so the container can close out every invocation it opened. Serialization hooks refuse to write
 * or read the object, which keeps a local reference from leaving its deployment unit.
 */
package com.lormenia.mw.contratacion;

import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * This is EJBLocalObjectImpl class for the stateless bean
 * com.lormenia.mw.contratacion.CancelCuentaServiceSession which has bean class
 * com.lormenia.mw.contratacion.CancelCuentaServiceSessionBean
 */

final public class CancelCuentaServiceSession_u95evq_ELOImpl extends
		weblogic.ejb20.internal.StatelessEJBLocalObject implements
		CancelCuentaServiceSessionLocal, weblogic.utils.PlatformConstants,
		java.io.Serializable {

	// ======================================================================
	// Method implementations
	// ======================================================================


	public void cancelarCuenta(
		com.lormenia.bean.bup.CuentaContrato cuentaContrato,
		com.lormenia.bean.Usuario usuario
		)
		throws com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		// Holds any Throwable from the bean call so it can be handed to postInvoke instead of
		// escaping at once; it stays null when the call succeeds.
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		// Saves the bean's method state from before this call, so the bean leaves the call in the
		// same state it entered with, even when the business method throws.
		int old;

		// Each business method reads its own descriptor field from the local home; the cast
		// assumes getEJBLocalHome returns this bean's local home implementation, and any other
		// type raises ClassCastException here.
		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_LocalHomeImpl) this.getEJBLocalHome()).
				md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;

		try {

			// The first try passes the shared dummy context handler, so no argument array is
			// built; preInvoke throws NeedRealContextHandlerError when it needs the real
			// arguments.
			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			// The fallback packs the descriptor and the arguments, in declared order
			// (cuentaContrato, then usuario), into a real context handler and calls preInvoke once
			// more; an error from this second call is not caught.
			weblogic.ejb20.internal.EJBContextHandler ctx = new weblogic.ejb20.internal.EJBContextHandler(md, new java.lang.Object[] {
				cuentaContrato,
				usuario});
			wrap = this.preInvoke(md, ctx);

		}
		// Casting to the bean interface exposes the method-state accessors as well as the business
		// method, and both are used below.
		CancelCuentaServiceSession_u95evq_Intf bean =
			(CancelCuentaServiceSession_u95evq_Intf) wrap.getBean();

		// Get previous state from the bean and set the state to s

		old = bean.__WL_getMethodState();
		try {
			// This is set inside the try, so the finally block restores the old state even if
			// setting it or the business call fails. Example: a prior state X becomes 128 during
			// the call and X again afterwards.
			bean.__WL_setMethodState(s);

			// Call the bean method

			bean.cancelarCuenta(
				cuentaContrato,
				usuario
				);

			// Clean up and return .. nothing to return

		} catch (Throwable tt) {
			// Catching Throwable, Errors included, means postInvoke sees every failure; nothing is
			// rethrown from this block.
			exception = tt;
		} finally {
			// The restore runs before postInvoke, so the container finishes the invocation with
			// the bean already back in its previous state.
			bean.__WL_setMethodState(old);
		}

		// What the caller finally sees depends on what postInvoke rethrows; the branches below
		// sort those exceptions by type.
		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			// EJBException is unchecked, so it passes through unchanged.
			if (interrnal instanceof javax.ejb.EJBException)
			{
				throw (javax.ejb.EJBException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				// ContratacionException is the method's declared checked exception, so it is
				// rethrown as is and the caller can catch it by type.
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				// Any other Exception is wrapped in an EJBException whose message names the bean
				// method and carries the stack trace text, with the original kept as the cause.
				// Only Exception is caught, so an Error thrown by postInvoke propagates unwrapped.
				throw new javax.ejb.EJBException(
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
	 * Same invocation sequence with three arguments; it returns nothing, so the only outcome a
	 * caller sees besides normal return is an exception from postInvoke.
	 */
	public void validaRelacionesCuenta(
		com.lormenia.bean.bup.Persona titular,
		com.lormenia.bean.bup.CuentaContrato contrato,
		java.lang.String cuenta
		)
		throws com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_LocalHomeImpl) this.getEJBLocalHome()).
				md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;

		try {

			wrap = this.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);

		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError cce) {

			// The context handler receives the arguments as titular, contrato, cuenta, matching
			// the parameter order.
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

			if (interrnal instanceof javax.ejb.EJBException)
			{
				throw (javax.ejb.EJBException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new javax.ejb.EJBException(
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
	 * Same three-argument pattern and the same exception sorting as validaRelacionesCuenta,
	 * against its own descriptor field.
	 */
	public void tieneInversionesAsociadas(
		com.lormenia.bean.bup.Persona titular,
		com.lormenia.bean.bup.CuentaContrato contrato,
		java.lang.String cuenta
		)
		throws com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_LocalHomeImpl) this.getEJBLocalHome()).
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

			if (interrnal instanceof javax.ejb.EJBException)
			{
				throw (javax.ejb.EJBException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new javax.ejb.EJBException(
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
	 * This method declares no checked exception, so its failure handling below has no
	 * ContratacionException branch.
	 */
	public com.lormenia.bean.SaldoBean validaSaldoCuenta(
		com.lormenia.bean.Usuario usuario,
		com.lormenia.bean.bup.CuentaContrato cuentaContrato
		)
		{
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_LocalHomeImpl) this.getEJBLocalHome()).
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
		// retVal is set to null before the try, so if the bean throws and postInvoke returns
		// without rethrowing, the caller receives null.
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

			if (interrnal instanceof javax.ejb.EJBException)
			{
				throw (javax.ejb.EJBException) interrnal;
			} else {
				// Every exception other than EJBException, including any checked one, becomes an
				// EJBException here with the original as its cause.
				throw new javax.ejb.EJBException(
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
	 * Here the parameter named cuenta is a CuentaContrato, not the String account number used by
	 * the other methods.
	 */
	public void borrarContrato(
		com.lormenia.bean.Usuario usuario,
		com.lormenia.bean.bup.CuentaContrato cuenta
		)
		throws com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_LocalHomeImpl) this.getEJBLocalHome()).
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

			if (interrnal instanceof javax.ejb.EJBException)
			{
				throw (javax.ejb.EJBException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new javax.ejb.EJBException(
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
	 * The result is returned only after postInvoke completes without throwing; a
	 * ContratacionException from postInvoke replaces the value.
	 */
	public com.lormenia.bean.SaldoBean obtenSaldoCuenta(
		java.lang.String cuenta,
		com.lormenia.bean.bup.CuentaContrato cuentaContrato
		)
		throws com.lormenia.contratacion.ContratacionException {
		// Declare variables
		InvocationWrapper wrap = null;
		Throwable exception = null;
		// Method state used while a business method runs
		final int s = 128;
		int old;

		MethodDescriptor md =
			((CancelCuentaServiceSession_u95evq_LocalHomeImpl) this.getEJBLocalHome()).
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
			bean.__WL_setMethodState(old);
		}

		try {

			// Handle postInvoke

			this.postInvoke(wrap, exception);
		} catch (java.lang.Exception interrnal) {

			if (interrnal instanceof javax.ejb.EJBException)
			{
				throw (javax.ejb.EJBException) interrnal;
			} else
			if (
				interrnal instanceof
				com.lormenia.contratacion.ContratacionException)
			{
				throw (com.lormenia.contratacion.ContratacionException) interrnal;
			} else {
				throw new javax.ejb.EJBException(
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
	public void remove() throws javax.ejb.RemoveException {
		// Removal delegates to the superclass with the md_eo_remove descriptor from the local
		// home; there is no method-state swap and no exception sorting.
		super.remove(
			((CancelCuentaServiceSession_u95evq_LocalHomeImpl) this.getEJBLocalHome()).
				md_eo_remove);
	}

	// ======================================================================
	// Serialization/deserialization code
	// ======================================================================

	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
		// Although the class implements Serializable, serializing this local reference always
		// fails here with an EJBException.
		throw new javax.ejb.EJBException(
			"Attempt to pass a reference to an EJBLocalObject to a remote client."
			+ "  A local EJB component may only be accessed by clients co-located"
			+ " in the same ear or standalone jar file.");
	}

	private void readObject(java.io.ObjectInputStream os) throws java.io.IOException, java.lang.ClassNotFoundException {
		// Deserialization fails in the same way, so a local reference cannot be rebuilt from a
		// stream either.
		throw new javax.ejb.EJBException(
			"Attempt to pass a reference to an EJBLocalObject to a remote client."
			+ "  A local EJB component may only be accessed by clients co-located"
			+ " in the same ear or standalone jar file.");
	}
}
