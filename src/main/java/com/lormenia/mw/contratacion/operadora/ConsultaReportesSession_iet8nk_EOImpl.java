/*
 * Exposes seven report queries, each taking one String argument, by forwarding every call to a
 * bean instance that the superclass supplies. Each query runs the same sequence: read its own
 * MethodDescriptor from the home object, call preInvoke to get an InvocationWrapper, set the
 * bean's method state to 128 around the single delegated call, then restore the earlier state. Any
 * throwable from the bean is handed to postInvoke. Exceptions raised by postInvoke are rethrown if
 * they are one of the two declared checked types, and are otherwise wrapped in
 * java.rmi.UnexpectedException. remove passes the home's remove descriptor to the superclass.
 */
package com.lormenia.mw.contratacion.operadora;

import com.lormenia.bean.operadora.ReporteGeneral;

import java.rmi.RemoteException;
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

@SuppressWarnings({"rawtypes", "unused"})
public final class ConsultaReportesSession_iet8nk_EOImpl extends StatelessEJBObject implements ConsultaReportesSession, PlatformConstants
{
	// Returns the List from the bean's method of the same name. The result is null if the bean
	// call did not complete and postInvoke threw nothing.
	public List obtenerContratosIncompletosVendedor(String arg0)
			throws RemoteException, com.lormenia.contratacion.ContratacionException
	{
		// Holds what the bean call throws, so it can be passed to postInvoke after the method
		// state is restored instead of escaping at once.
		Throwable _WL_lastException = null;

		// Each query uses its own descriptor field on the home, so adding a method here needs a
		// matching field there.
		MethodDescriptor md = ((ConsultaReportesSession_iet8nk_HomeImpl)this.getEJBHome()).
			md_eo_obtenerContratosIncompletosVendedor_S;

		InvocationWrapper _WL_wrap;

		// The first attempt uses the shared DummyContextHandler.THE_ONE. The argument array and
		// EJBContextHandler are built only when preInvoke signals NeedRealContextHandlerError.
		try {
			_WL_wrap = super.preInvoke(md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError _WL_ex) {
			// The retry gives the handler the same descriptor plus the single argument in a
			// one-element array.
			_WL_wrap = super.preInvoke(md,
				new EJBContextHandler(md, new Object[] { arg0}));
		}

		ConsultaReportesSession_iet8nk_Intf _WL_bean =
		(ConsultaReportesSession_iet8nk_Intf)_WL_wrap.getBean();  // cast to specific type

		List _WL_result = null;

		// The previous state is saved before it is overwritten, so the finally block can put it
		// back even when the bean throws.
		int _WL_oldState = _WL_bean.__WL_getMethodState();

		try
		{
			// The state stays at 128 only for the duration of the delegated call below.
			_WL_bean.__WL_setMethodState(128);

			_WL_result = _WL_bean.obtenerContratosIncompletosVendedor(arg0);
		}
		catch(Throwable t)
		{
			// Catching Throwable rather than Exception also captures Errors from the bean, so they
			// still pass through postInvoke instead of skipping it.
			_WL_lastException = t;
		}
		finally
		{
			// The state is restored before postInvoke runs, so postInvoke always sees the bean in
			// its earlier state.
			_WL_bean.__WL_setMethodState(_WL_oldState);
		}

		try
		{
			// Called exactly once per invocation, with null when the bean returned normally.
			super.postInvoke(_WL_wrap, _WL_lastException);
		}
		catch(Exception _WL_allCatch)
		{
			// Example: a ContratacionException from postInvoke is rethrown unchanged, while an
			// IllegalStateException becomes an UnexpectedException with the original as its cause.
			// Errors thrown by postInvoke are not caught here and propagate as they are.
			if(_WL_allCatch instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) _WL_allCatch;
			}
			else if(_WL_allCatch instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) _WL_allCatch;
			}
			else {
				// The message names the bean method, then PlatformConstants.EOL, then the stack
				// trace text of the caught exception.
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion.operadora."
					+ "ConsultaReportesSessionBean.obtenerContratosIncompletosVendedor():"
					+ PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_allCatch),
					_WL_allCatch);
			}
		}

		// This is the value the bean call assigned, or the initial null if that call did not
		// finish.
		return _WL_result;
	}

	// Follows the same sequence but returns an int. If the bean call fails and postInvoke throws
	// nothing, the caller receives 0.
	public int obtenerTotalContratosCanceladosPromotor(String arg0)
			throws RemoteException, com.lormenia.contratacion.ContratacionException
	{
		Throwable _WL_lastException = null;

		MethodDescriptor md = ((ConsultaReportesSession_iet8nk_HomeImpl)this.getEJBHome()).
			md_eo_obtenerTotalContratosCanceladosPromotor_S;

		InvocationWrapper _WL_wrap;

		try {
			_WL_wrap = super.preInvoke(md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError _WL_ex) {
			_WL_wrap = super.preInvoke(md,
				new EJBContextHandler(md, new Object[] { arg0}));
		}

		ConsultaReportesSession_iet8nk_Intf _WL_bean =
		(ConsultaReportesSession_iet8nk_Intf)_WL_wrap.getBean();  // cast to specific type

		// The default 0 is what gets returned when the bean call does not assign a result.
		int _WL_result = 0;

		int _WL_oldState = _WL_bean.__WL_getMethodState();

		try
		{
			_WL_bean.__WL_setMethodState(128);

			// Only this call and the descriptor field differ from the other query methods.
			_WL_result = _WL_bean.obtenerTotalContratosCanceladosPromotor(arg0);
		}
		catch(Throwable t)
		{
			_WL_lastException = t;
		}
		finally
		{
			_WL_bean.__WL_setMethodState(_WL_oldState);
		}

		try
		{
			super.postInvoke(_WL_wrap, _WL_lastException);
		}
		catch(Exception _WL_allCatch)
		{
			if(_WL_allCatch instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) _WL_allCatch;
			}
			else if(_WL_allCatch instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) _WL_allCatch;
			}
			else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion.operadora."
					+ "ConsultaReportesSessionBean.obtenerTotalContratosCanceladosPromotor():"
					+ PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_allCatch),
					_WL_allCatch);
			}
		}

		return _WL_result;
	}

	// Same delegation pattern, returning the bean's int for the given argument, or 0 under the
	// failure case described above.
	public int obtenerTotalContratosPorVendedor(String arg0)
			throws RemoteException, com.lormenia.contratacion.ContratacionException
	{
		Throwable _WL_lastException = null;

		MethodDescriptor md = ((ConsultaReportesSession_iet8nk_HomeImpl)this.getEJBHome()).
			md_eo_obtenerTotalContratosPorVendedor_S;

		InvocationWrapper _WL_wrap;

		try {
			_WL_wrap = super.preInvoke(md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError _WL_ex) {
			// As in every method here, the real context handler is built only on the
			// NeedRealContextHandlerError path.
			_WL_wrap = super.preInvoke(md,
				new EJBContextHandler(md, new Object[] { arg0}));
		}

		ConsultaReportesSession_iet8nk_Intf _WL_bean =
		(ConsultaReportesSession_iet8nk_Intf)_WL_wrap.getBean();  // cast to specific type

		int _WL_result = 0;

		int _WL_oldState = _WL_bean.__WL_getMethodState();

		try
		{
			_WL_bean.__WL_setMethodState(128);

			_WL_result = _WL_bean.obtenerTotalContratosPorVendedor(arg0);
		}
		catch(Throwable t)
		{
			_WL_lastException = t;
		}
		finally
		{
			_WL_bean.__WL_setMethodState(_WL_oldState);
		}

		try
		{
			super.postInvoke(_WL_wrap, _WL_lastException);
		}
		catch(Exception _WL_allCatch)
		{
			if(_WL_allCatch instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) _WL_allCatch;
			}
			else if(_WL_allCatch instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) _WL_allCatch;
			}
			else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion.operadora."
					+ "ConsultaReportesSessionBean.obtenerTotalContratosPorVendedor():"
					+ PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_allCatch),
					_WL_allCatch);
			}
		}

		return _WL_result;
	}

	// Same delegation pattern with an int result, using the descriptor
	// md_eo_obtenerTotalContratosPorPromotor_S.
	public int obtenerTotalContratosPorPromotor(String arg0)
			throws RemoteException, com.lormenia.contratacion.ContratacionException
	{
		Throwable _WL_lastException = null;

		MethodDescriptor md = ((ConsultaReportesSession_iet8nk_HomeImpl)this.getEJBHome()).
			md_eo_obtenerTotalContratosPorPromotor_S;

		InvocationWrapper _WL_wrap;

		try {
			_WL_wrap = super.preInvoke(md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError _WL_ex) {
			_WL_wrap = super.preInvoke(md,
				new EJBContextHandler(md, new Object[] { arg0}));
		}

		ConsultaReportesSession_iet8nk_Intf _WL_bean =
		(ConsultaReportesSession_iet8nk_Intf)_WL_wrap.getBean();  // cast to specific type

		int _WL_result = 0;

		int _WL_oldState = _WL_bean.__WL_getMethodState();

		try
		{
			_WL_bean.__WL_setMethodState(128);

			_WL_result = _WL_bean.obtenerTotalContratosPorPromotor(arg0);
		}
		catch(Throwable t)
		{
			// The captured throwable is not rethrown directly; only postInvoke decides whether the
			// caller sees an exception.
			_WL_lastException = t;
		}
		finally
		{
			_WL_bean.__WL_setMethodState(_WL_oldState);
		}

		try
		{
			super.postInvoke(_WL_wrap, _WL_lastException);
		}
		catch(Exception _WL_allCatch)
		{
			if(_WL_allCatch instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) _WL_allCatch;
			}
			else if(_WL_allCatch instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) _WL_allCatch;
			}
			else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion.operadora."
					+ "ConsultaReportesSessionBean.obtenerTotalContratosPorPromotor():"
					+ PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_allCatch),
					_WL_allCatch);
			}
		}

		return _WL_result;
	}

	// Same delegation pattern with an int result, keyed by
	// md_eo_obtenerTotalContratosCanceladosVendedor_S.
	public int obtenerTotalContratosCanceladosVendedor(String arg0)
			throws RemoteException, com.lormenia.contratacion.ContratacionException
	{
		Throwable _WL_lastException = null;

		MethodDescriptor md = ((ConsultaReportesSession_iet8nk_HomeImpl)this.getEJBHome()).
			md_eo_obtenerTotalContratosCanceladosVendedor_S;

		InvocationWrapper _WL_wrap;

		try {
			_WL_wrap = super.preInvoke(md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError _WL_ex) {
			_WL_wrap = super.preInvoke(md,
				new EJBContextHandler(md, new Object[] { arg0}));
		}

		ConsultaReportesSession_iet8nk_Intf _WL_bean =
		(ConsultaReportesSession_iet8nk_Intf)_WL_wrap.getBean();  // cast to specific type

		// A result of 0 comes either from the bean itself or from a failed call that postInvoke
		// did not turn into an exception.
		int _WL_result = 0;

		int _WL_oldState = _WL_bean.__WL_getMethodState();

		try
		{
			_WL_bean.__WL_setMethodState(128);

			_WL_result = _WL_bean.obtenerTotalContratosCanceladosVendedor(arg0);
		}
		catch(Throwable t)
		{
			_WL_lastException = t;
		}
		finally
		{
			_WL_bean.__WL_setMethodState(_WL_oldState);
		}

		try
		{
			super.postInvoke(_WL_wrap, _WL_lastException);
		}
		catch(Exception _WL_allCatch)
		{
			if(_WL_allCatch instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) _WL_allCatch;
			}
			else if(_WL_allCatch instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) _WL_allCatch;
			}
			else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion.operadora."
					+ "ConsultaReportesSessionBean.obtenerTotalContratosCanceladosVendedor():"
					+ PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_allCatch),
					_WL_allCatch);
			}
		}

		return _WL_result;
	}

	// Same delegation pattern, returning the ReporteGeneral built by the bean. The result is null
	// when the call did not complete and postInvoke threw nothing.
	public ReporteGeneral obtenerDatosGenerales(String arg0)
			throws RemoteException, com.lormenia.contratacion.ContratacionException
	{
		Throwable _WL_lastException = null;

		MethodDescriptor md = ((ConsultaReportesSession_iet8nk_HomeImpl)this.getEJBHome()).
			md_eo_obtenerDatosGenerales_S;

		InvocationWrapper _WL_wrap;

		try {
			_WL_wrap = super.preInvoke(md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError _WL_ex) {
			_WL_wrap = super.preInvoke(md,
				new EJBContextHandler(md, new Object[] { arg0}));
		}

		ConsultaReportesSession_iet8nk_Intf _WL_bean =
		(ConsultaReportesSession_iet8nk_Intf)_WL_wrap.getBean();  // cast to specific type

		ReporteGeneral _WL_result = null;

		// The saved state is local to this invocation, so nested or repeated calls each restore
		// their own prior value.
		int _WL_oldState = _WL_bean.__WL_getMethodState();

		try
		{
			_WL_bean.__WL_setMethodState(128);

			_WL_result = _WL_bean.obtenerDatosGenerales(arg0);
		}
		catch(Throwable t)
		{
			_WL_lastException = t;
		}
		finally
		{
			_WL_bean.__WL_setMethodState(_WL_oldState);
		}

		try
		{
			super.postInvoke(_WL_wrap, _WL_lastException);
		}
		catch(Exception _WL_allCatch)
		{
			if(_WL_allCatch instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) _WL_allCatch;
			}
			else if(_WL_allCatch instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) _WL_allCatch;
			}
			else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion.operadora."
					+ "ConsultaReportesSessionBean.obtenerDatosGenerales():"
					+ PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_allCatch),
					_WL_allCatch);
			}
		}

		return _WL_result;
	}

	// Same delegation pattern as obtenerContratosIncompletosVendedor, using the descriptor
	// md_eo_obtenerContratosIncompletosPromotor_S.
	public List obtenerContratosIncompletosPromotor(String arg0)
			throws RemoteException, com.lormenia.contratacion.ContratacionException
	{
		Throwable _WL_lastException = null;

		MethodDescriptor md = ((ConsultaReportesSession_iet8nk_HomeImpl)this.getEJBHome()).
			md_eo_obtenerContratosIncompletosPromotor_S;

		InvocationWrapper _WL_wrap;

		try {
			_WL_wrap = super.preInvoke(md,
				DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError _WL_ex) {
			_WL_wrap = super.preInvoke(md,
				new EJBContextHandler(md, new Object[] { arg0}));
		}

		ConsultaReportesSession_iet8nk_Intf _WL_bean =
		(ConsultaReportesSession_iet8nk_Intf)_WL_wrap.getBean();  // cast to specific type

		List _WL_result = null;

		int _WL_oldState = _WL_bean.__WL_getMethodState();

		try
		{
			_WL_bean.__WL_setMethodState(128);

			_WL_result = _WL_bean.obtenerContratosIncompletosPromotor(arg0);
		}
		catch(Throwable t)
		{
			_WL_lastException = t;
		}
		finally
		{
			_WL_bean.__WL_setMethodState(_WL_oldState);
		}

		try
		{
			// A non-null _WL_lastException here means the bean call failed. The list returned
			// below is then null unless postInvoke throws.
			super.postInvoke(_WL_wrap, _WL_lastException);
		}
		catch(Exception _WL_allCatch)
		{
			if(_WL_allCatch instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) _WL_allCatch;
			}
			else if(_WL_allCatch instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) _WL_allCatch;
			}
			else {
				throw new java.rmi.UnexpectedException(
					"Unexpected exception in com.lormenia.mw.contratacion.operadora."
					+ "ConsultaReportesSessionBean.obtenerContratosIncompletosPromotor():"
					+ PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_WL_allCatch),
					_WL_allCatch);
			}
		}

		return _WL_result;
	}

	// Unlike the query methods, remove skips the preInvoke, method-state and postInvoke steps in
	// this class and hands only the home's remove descriptor to the superclass.
	public void remove()
                      throws
                         RemoveException,
                         RemoteException
	{
		super.remove(
         ((ConsultaReportesSession_iet8nk_HomeImpl)getEJBHome()).md_eo_remove);
	}
}
