/*
 * Remote object that runs each business call on a pooled instance of the contract-query bean. Each
 * call gets its method descriptor from the home, obtains the bean through preInvoke, sets method
 * state 128 around the call and restores it afterwards. The call then passes any throwable to
 * postInvoke. RemoteException and ContratacionException coming from postInvoke are rethrown as
 * they are, and any other exception is wrapped in UnexpectedException with its stack trace.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class ConsultasContratacionBancoSessionBean_jg0yi8_EOImpl
	extends StatelessEJBObject
	implements ConsultasContratacionBancoSession, PlatformConstants
{
	public Boolean existeCuentaPremiumPhx(CuentaContrato cuentaContrato)
			throws RemoteException, ContratacionException {
		java.lang.Throwable throwable = null;
		// The home must be ConsultasContratacionBancoSessionBean_jg0yi8_HomeImpl, because the
		// descriptor is read from a field of that class; any other home type fails the cast.
		MethodDescriptor md = ((ConsultasContratacionBancoSessionBean_jg0yi8_HomeImpl) getEJBHome()).md_eo_existeCuentaPremiumPhx_com_lormenia_bean_bup_CuentaContrato;
		InvocationWrapper inv = null;
		try {
			// The shared DummyContextHandler is tried first. A real EJBContextHandler carrying the
			// call's arguments is built only when preInvoke signals NeedRealContextHandlerError.
			inv = super.preInvoke(md, DummyContextHandler.THE_ONE);

		} catch (NeedRealContextHandlerError e) {
			inv = super.preInvoke(md, new EJBContextHandler(md,
					new Object[]{cuentaContrato}));
		}
		ConsultasContratacionBancoSessionBean_jg0yi8_Intf beanInstance = (ConsultasContratacionBancoSessionBean_jg0yi8_Intf) inv
				.getBean();
		Boolean existeCuentaPremiumPhxReturn = null;
		// The previous state is saved so the finally block can restore it even when the business
		// method throws.
		int oldState = beanInstance.__WL_getMethodState();
		try {
			beanInstance.__WL_setMethodState(128);
			existeCuentaPremiumPhxReturn = beanInstance
					.existeCuentaPremiumPhx(cuentaContrato);
		} catch (java.lang.Throwable throwable1) {
			throwable = throwable1;
		} finally {
			beanInstance.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(inv, throwable);
			// If postInvoke returns normally, the captured value is returned; it is still null
			// when the bean call failed.
			return existeCuentaPremiumPhxReturn;
		} catch (java.lang.Exception e) {
			// Exceptions are sorted in order: RemoteException first, then ContratacionException,
			// then everything else wrapped as unexpected.
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof com.lormenia.contratacion.ContratacionException)
				throw (com.lormenia.contratacion.ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSessionBean.existeCuentaPremiumPhx():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	public List obtenCuentasPaquete(Producto producto, Usuario usuario)
			throws RemoteException, ContratacionException {
		java.lang.Throwable throwable = null;
		MethodDescriptor md = ((ConsultasContratacionBancoSessionBean_jg0yi8_HomeImpl) getEJBHome()).md_eo_obtenCuentasPaquete_com_lormenia_bean_bup_Productocom_ixe_bean_Usuario;
		InvocationWrapper inv = null;
		try {
			inv = super.preInvoke(md, DummyContextHandler.THE_ONE);

		} catch (NeedRealContextHandlerError e) {
			inv = super.preInvoke(md, new EJBContextHandler(md, new Object[]{
					producto, usuario}));
		}
		ConsultasContratacionBancoSessionBean_jg0yi8_Intf beanInstance = (ConsultasContratacionBancoSessionBean_jg0yi8_Intf) inv
				.getBean();
		List obtenCuentasPaqueteReturn = null;
		int oldState = beanInstance.__WL_getMethodState();
		try {
			beanInstance.__WL_setMethodState(128);
			obtenCuentasPaqueteReturn = beanInstance.obtenCuentasPaquete(
					producto, usuario);
		} catch (java.lang.Throwable throwable1) {
			throwable = throwable1;
		} finally {
			beanInstance.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(inv, throwable);
			return obtenCuentasPaqueteReturn;
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;
			else if (e instanceof com.lormenia.contratacion.ContratacionException)
				throw (com.lormenia.contratacion.ContratacionException) e;
			else
				throw new UnexpectedException(
						"Unexpected exception in com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSessionBean.obtenCuentasPaquete():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * Removal is delegated to the superclass using the remove descriptor kept by the home.
	 */
	public void remove() throws RemoveException, RemoteException {
		super
				.remove(((ConsultasContratacionBancoSessionBean_jg0yi8_HomeImpl) getEJBHome()).md_eo_remove);
	}
}
