/*
 * Exposes the remote session operations to callers by wrapping each call to a container-supplied
 * bean instance in pre- and post-invocation steps. Each business method reads its own method
 * descriptor from the home object and obtains an invocation wrapper through preInvoke. It takes
 * the bean from that wrapper, sets the bean's method state for the call and restores it
 * afterwards. Any throwable from the bean is handed to postInvoke and never thrown here, so
 * whatever the caller sees comes out of postInvoke. Exceptions the operation declares pass
 * through, and other exceptions become UnexpectedException.
 */
package com.lormenia.mw.contratacion.operadora;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.StackTraceUtils;

/**
 * Holds no fields of its own. Every per-call value (descriptor, wrapper, bean, saved state,
 * throwable, result) is a local, so concurrent calls on one instance share only what the
 * superclass and home hold.
 */
public final class CancelCuentaOperadoraSessionBean_yvh6qi_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession, weblogic.utils.PlatformConstants {

  /**
   * Forwards to the bean's cancelarCuenta and returns normally only if both the bean call and
   * postInvoke complete without an exception reaching this method.
   */
  public void cancelarCuenta(com.lormenia.bean.bup.CuentaContrato p0, com.lormenia.bean.Usuario p1)
    throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    // The cast assumes getEJBHome returns this bean's home implementation. Any other home type
    // fails with ClassCastException before preInvoke runs.
    MethodDescriptor md = ((CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl)this.getEJBHome()).
      md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;

    InvocationWrapper iw = null;


    try {
      // Tries the shared dummy context handler first, which needs no array of the call's
      // arguments.
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError t) {
      // When the container raises NeedRealContextHandlerError, preInvoke is retried with a handler
      // that carries the descriptor and the arguments in declared order.
      iw = super.preInvoke(md,
        new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0, p1}));
    }

    // The bean comes from the wrapper. The cast gives access to the __WL_ method-state accessors
    // used below.
    CancelCuentaOperadoraSessionBean_yvh6qi_Intf b = (CancelCuentaOperadoraSessionBean_yvh6qi_Intf)iw.getBean();

    // Saved before the call so the finally block can put the bean back exactly as it was, even if
    // the business method throws.
    int savedState = b.__WL_getMethodState();
    Throwable t = null;

    try {
      // Code 128 stays set only while the business call runs.
      b.__WL_setMethodState(128);
      b.cancelarCuenta(p0, p1);

    } catch (Throwable tt) {
      // Catches every Throwable, Errors included, and keeps it so that postInvoke still runs for
      // this wrapper.
      t = tt;
    } finally {
      // Restores the state before postInvoke, whether the call succeeded or failed.
      b.__WL_setMethodState(savedState);
    }

    try {
      // Gets null on success or the bean's throwable on failure.
      super.postInvoke(iw, t);
    } catch (java.lang.Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException)e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) 
        throw (com.lormenia.contratacion.ContratacionException)e;
      else {
        // Any other Exception is wrapped with a message naming the bean method, followed by the
        // stack trace text after the platform line separator. Errors thrown by postInvoke are not
        // caught here and propagate unchanged.
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
          "com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean.cancelarCuenta():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
  }


  /**
   * Same call pattern with three arguments, all three placed in the context-handler array if a
   * real handler is needed.
   */
  public void validaRelacionesCuenta(com.lormenia.bean.bup.Persona p0, com.lormenia.bean.bup.CuentaContrato p1, java.lang.String p2)
    throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    MethodDescriptor md = ((CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl)this.getEJBHome()).
      md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;

    InvocationWrapper iw = null;


    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError t) {
      iw = super.preInvoke(md,
        new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0, p1, p2}));
    }

    CancelCuentaOperadoraSessionBean_yvh6qi_Intf b = (CancelCuentaOperadoraSessionBean_yvh6qi_Intf)iw.getBean();

    int savedState = b.__WL_getMethodState();
    Throwable t = null;

    try {
      b.__WL_setMethodState(128);
      // Void call; the only outcome passed on is the throwable, if any.
      b.validaRelacionesCuenta(p0, p1, p2);

    } catch (Throwable tt) {
      t = tt;
    } finally {
      b.__WL_setMethodState(savedState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (java.lang.Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException)e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) 
        throw (com.lormenia.contratacion.ContratacionException)e;
      else {
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
          "com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean.validaRelacionesCuenta():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
  }


  /**
   * Mirrors validaRelacionesCuenta: same argument types, descriptor lookup and exception handling,
   * only the bean method differs.
   */
  public void tieneInversionesAsociadas(com.lormenia.bean.bup.Persona p0, com.lormenia.bean.bup.CuentaContrato p1, java.lang.String p2)
    throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    MethodDescriptor md = ((CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl)this.getEJBHome()).
      md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;

    InvocationWrapper iw = null;


    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError t) {
      iw = super.preInvoke(md,
        new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0, p1, p2}));
    }

    CancelCuentaOperadoraSessionBean_yvh6qi_Intf b = (CancelCuentaOperadoraSessionBean_yvh6qi_Intf)iw.getBean();

    int savedState = b.__WL_getMethodState();
    Throwable t = null;

    try {
      b.__WL_setMethodState(128);
      // Nothing is returned to the caller even though the bean method is a query by name; only
      // exceptions surface.
      b.tieneInversionesAsociadas(p0, p1, p2);

    } catch (Throwable tt) {
      t = tt;
    } finally {
      b.__WL_setMethodState(savedState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (java.lang.Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException)e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) 
        throw (com.lormenia.contratacion.ContratacionException)e;
      else {
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
          "com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean.tieneInversionesAsociadas():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
  }


  /**
   * Declares only RemoteException, so it has no ContratacionException branch. Anything else
   * postInvoke throws becomes UnexpectedException.
   */
  public com.lormenia.bean.SaldoBean validaSaldoCuenta(com.lormenia.bean.Usuario p0, com.lormenia.bean.bup.CuentaContrato p1)
    throws java.rmi.RemoteException {

    MethodDescriptor md = ((CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl)this.getEJBHome()).
      md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;

    InvocationWrapper iw = null;


    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError t) {
      iw = super.preInvoke(md,
        new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0, p1}));
    }

    CancelCuentaOperadoraSessionBean_yvh6qi_Intf b = (CancelCuentaOperadoraSessionBean_yvh6qi_Intf)iw.getBean();

    int savedState = b.__WL_getMethodState();
    Throwable t = null;
    // Stays null if the bean throws. If postInvoke then returns without throwing, the caller
    // receives null.
    com.lormenia.bean.SaldoBean result = null;

    try {
      b.__WL_setMethodState(128);
      // Assigned inside the try, so a throwing bean leaves result at its initial value.
      result = b.validaSaldoCuenta(p0, p1);

    } catch (Throwable tt) {
      t = tt;
    } finally {
      b.__WL_setMethodState(savedState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (java.lang.Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException)e;
      else {
        // Checked exceptions from the bean, including any ContratacionException, arrive here
        // wrapped because this operation declares none of them.
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
          "com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean.validaSaldoCuenta():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // Returned only after postInvoke has finished.
    return result;
  }


  /**
   * Same handling as cancelarCuenta; the different order of the throws clause changes nothing at
   * run time.
   */
  public void borraContrato(com.lormenia.bean.Usuario p0, com.lormenia.bean.bup.CuentaContrato p1)
    throws com.lormenia.contratacion.ContratacionException, java.rmi.RemoteException {

    MethodDescriptor md = ((CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl)this.getEJBHome()).
      md_eo_borraContrato_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;

    InvocationWrapper iw = null;


    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError t) {
      iw = super.preInvoke(md,
        new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0, p1}));
    }

    CancelCuentaOperadoraSessionBean_yvh6qi_Intf b = (CancelCuentaOperadoraSessionBean_yvh6qi_Intf)iw.getBean();

    int savedState = b.__WL_getMethodState();
    Throwable t = null;

    try {
      b.__WL_setMethodState(128);
      // Exceptions from the delete go into t and reach the caller only through postInvoke.
      b.borraContrato(p0, p1);

    } catch (Throwable tt) {
      t = tt;
    } finally {
      b.__WL_setMethodState(savedState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (java.lang.Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException)e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) 
        throw (com.lormenia.contratacion.ContratacionException)e;
      else {
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
          "com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean.borraContrato():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
  }


  /**
   * Takes a String first argument instead of a Usuario, and passes both declared exception types
   * through.
   */
  public com.lormenia.bean.SaldoBean obtenSaldoCuenta(java.lang.String p0, com.lormenia.bean.bup.CuentaContrato p1)
    throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    MethodDescriptor md = ((CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl)this.getEJBHome()).
      md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;

    InvocationWrapper iw = null;


    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError t) {
      iw = super.preInvoke(md,
        new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{p0, p1}));
    }

    CancelCuentaOperadoraSessionBean_yvh6qi_Intf b = (CancelCuentaOperadoraSessionBean_yvh6qi_Intf)iw.getBean();

    int savedState = b.__WL_getMethodState();
    Throwable t = null;
    com.lormenia.bean.SaldoBean result = null;

    try {
      b.__WL_setMethodState(128);
      // Set only when the bean returns normally.
      result = b.obtenSaldoCuenta(p0, p1);

    } catch (Throwable tt) {
      t = tt;
    } finally {
      b.__WL_setMethodState(savedState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (java.lang.Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException)e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) 
        throw (com.lormenia.contratacion.ContratacionException)e;
      else {
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
          "com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean.obtenSaldoCuenta():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // A null here means either the bean returned null or it failed and postInvoke did not throw.
    return result;
  }


  /**
   * Unlike the business methods, does no preInvoke or state handling here. It passes the remove
   * descriptor to the superclass, and its declared exceptions propagate unchanged.
   */
  public void remove()
    throws javax.ejb.RemoveException, java.rmi.RemoteException {

    super.remove(
      ((CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl)this.getEJBHome()).md_eo_remove);
  }

}
