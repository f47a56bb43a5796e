/*
 * Exposes the account-relationship query session as remote calls, passing each one through the
 * container's invocation hooks before it reaches the pooled bean instance. Every business method
 * follows the same sequence: look up its MethodDescriptor on the home object, call preInvoke to
 * obtain a wrapper holding the bean, mark the bean's method state while the real call runs, then
 * restore the state and hand any captured failure to postInvoke. The only state shared between
 * calls is what the home and the inherited StatelessEJBObject hold; this class keeps no fields.
 * Exceptions surfacing from postInvoke are narrowed to the two declared checked types or wrapped
 * in java.rmi.UnexpectedException.
 */
package com.lormenia.mw.contratacion.bup;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBObject;

/**
 * Being final with no fields, each instance only forwards calls; the EOL used in the error
 * messages below is inherited through the supertypes listed here.
 */
public final class ConsultaRelacionesCuentaSessionBean_t4yi34_EOImpl extends StatelessEJBObject implements com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession, weblogic.utils.PlatformConstants
{
  /* Constructors */

  public ConsultaRelacionesCuentaSessionBean_t4yi34_EOImpl()
  {
  }

  /* Remote Methods */

  public com.lormenia.bean.bup.Expediente obtenRelacionesCtaParaDocumentacion(com.lormenia.bean.bup.CuentaContrato parm1, int parm2) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    // Holds whatever the bean throws so it can be passed to postInvoke after the method state is
    // restored, instead of escaping straight to the caller; it stays null on success.
    Throwable __ee = null;
    // Each remote method reads its own descriptor field from the home, so getEJBHome() must return
    // a ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl or this cast fails with
    // ClassCastException before any hook runs.
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_obtenRelacionesCtaParaDocumentacion_com_lormenia_bean_bup_CuentaContratoi;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      // The shared DummyContextHandler.THE_ONE is tried first, which avoids building an argument
      // array on every call.
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      // Only when preInvoke signals NeedRealContextHandlerError is a real handler built with the
      // call arguments; the int is boxed to Integer because the handler takes an Object array, so
      // 5 arrives as Integer.valueOf-equivalent new Integer(5).
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1,new Integer(parm2)}));
    }
    // The wrapper returned by preInvoke supplies the bean instance that this call must use; it is
    // cast to the bean's own interface to reach both the business method and the method-state
    // accessors.
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    com.lormenia.bean.bup.Expediente __rv = null;
    // Saving the previous state lets the finally block put it back, so nested or later calls see
    // the same state they had before this one.
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      // The bean carries state 128 only for the duration of the business call below.
      __bean.__WL_setMethodState(128);
      __rv = __bean.obtenRelacionesCtaParaDocumentacion(parm1,parm2);
    }
    catch (java.lang.Throwable t)
    {
      // Catching Throwable, Errors included, guarantees that postInvoke is reached for every
      // outcome and is told about the failure.
      __ee = t;
    }
    finally
    {
      // Runs whether the bean returned or threw, so the saved state is restored before postInvoke
      // sees the wrapper.
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      // postInvoke receives the wrapper and the captured throwable; anything the caller ultimately
      // sees as an exception comes out of this call, not out of the bean call above.
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      // A RemoteException is rethrown as the same object, keeping its original type and stack.
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      // The declared business exception is also passed through unchanged, so callers can catch it
      // by type.
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      // Any other Exception, for example a NullPointerException, becomes an UnexpectedException
      // whose message reads "Unexpected exception in" plus the qualified bean method name, "():",
      // a line break and the stack trace text, with the original kept as cause; an Error thrown by
      // postInvoke is not caught here and propagates as is.
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.obtenRelacionesCtaParaDocumentacion" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    // Reached only when postInvoke returns normally; if the bean had thrown, __rv still holds its
    // initial null.
    return __rv;
  }

  /**
   * Same invocation sequence as above, here forwarding an account, a String and a JDBC Connection,
   * and returning the bean's ArrayList reference.
   */
  public java.util.ArrayList obtenRelacionesCuentaParaRol(com.lormenia.bean.bup.CuentaContrato parm1, java.lang.String parm2, java.sql.Connection parm3) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_obtenRelacionesCuentaParaRol_com_lormenia_bean_bup_CuentaContratoSjava_sql_Connection;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      // The fallback handler receives all three arguments in declaration order, including the
      // Connection object itself.
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1,parm2,parm3}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    java.util.ArrayList __rv = null;
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      // The Connection is handed to the bean exactly as the caller passed it.
      __rv = __bean.obtenRelacionesCuentaParaRol(parm1,parm2,parm3);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.obtenRelacionesCuentaParaRol" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __rv;
  }

  /**
   * Four-argument variant returning a primitive; if the bean throws and postInvoke does not, the
   * caller receives the initial false.
   */
  public boolean docCotitularCompleta(com.lormenia.bean.bup.Persona parm1, com.lormenia.bean.bup.CuentaContrato parm2, java.sql.Connection parm3, com.lormenia.bean.Usuario parm4) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_docCotitularCompleta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratojava_sql_Connectioncom_ixe_bean_Usuario;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      // Four references go into the handler array; none needs boxing since none is primitive.
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1,parm2,parm3,parm4}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    // Starts at false, the value returned if the bean call never assigns it.
    boolean __rv = false;
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      __rv = __bean.docCotitularCompleta(parm1,parm2,parm3,parm4);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.docCotitularCompleta" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __rv;
  }

  /**
   * Forwards a Usuario, a String and a Connection and returns the Persona reference obtained from
   * the bean.
   */
  public com.lormenia.bean.bup.Persona obtenTitularCuenta(com.lormenia.bean.Usuario parm1, java.lang.String parm2, java.sql.Connection parm3) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_obtenTitularCuenta_com_lormenia_bean_UsuarioSjava_sql_Connection;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1,parm2,parm3}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    com.lormenia.bean.bup.Persona __rv = null;
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      __rv = __bean.obtenTitularCuenta(parm1,parm2,parm3);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.obtenTitularCuenta" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __rv;
  }

  /**
   * Returns an Integer object rather than an int, so a null from the bean, or from the failure
   * path, reaches the caller as null.
   */
  public java.lang.Integer obtenTotalRelacionesCuentaParaRol(com.lormenia.bean.bup.CuentaContrato parm1, java.lang.String parm2) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_obtenTotalRelacionesCuentaParaRol_com_lormenia_bean_bup_CuentaContratoS;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      // Two references only; no boxing is needed in this fallback.
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1,parm2}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    java.lang.Integer __rv = null;
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      __rv = __bean.obtenTotalRelacionesCuentaParaRol(parm1,parm2);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.obtenTotalRelacionesCuentaParaRol" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __rv;
  }

  /**
   * Both numeric parameters are already Integer objects, so they are passed on and stored in the
   * handler array without conversion.
   */
  public com.lormenia.bean.bup.RelacionCuentaPersona obtenRelacionAs400(java.lang.Integer parm1, java.lang.Integer parm2, com.lormenia.bean.Usuario parm3) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    // The descriptor field name differs from the others in its suffix; it must match the field the
    // home declares or this line does not compile.
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_obtenRelacionAs400_IIcom_ixe_bean_Usuario;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1,parm2,parm3}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    com.lormenia.bean.bup.RelacionCuentaPersona __rv = null;
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      __rv = __bean.obtenRelacionAs400(parm1,parm2,parm3);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.obtenRelacionAs400" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __rv;
  }

  /**
   * Single-argument query; the one-element array in the fallback keeps the same shape as the other
   * methods.
   */
  public java.util.ArrayList obtenRelacionesCuenta(com.lormenia.bean.bup.CuentaContrato parm1) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_obtenRelacionesCuenta_com_lormenia_bean_bup_CuentaContrato;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    java.util.ArrayList __rv = null;
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      __rv = __bean.obtenRelacionesCuenta(parm1);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.obtenRelacionesCuenta" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __rv;
  }

  /**
   * Void method: the sequence is the same but there is no return value, so the caller learns the
   * outcome only from whether an exception is thrown.
   */
  public void isValidoClienteSica(java.lang.Integer parm1, boolean parm2) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_isValidoClienteSica_Ib;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      // The boolean argument is boxed to Boolean, so true is stored as new Boolean(true) for the
      // context handler.
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1,new Boolean(parm2)}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    // No __rv is declared because the bean method returns nothing.
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      // The bean's result, if any, is its side effects or its exceptions; a thrown
      // ContratacionException is captured into __ee like any other failure.
      __bean.isValidoClienteSica(parm1,parm2);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.isValidoClienteSica" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Declares java.util.List as its return type, unlike the ArrayList-returning queries above.
   */
  public java.util.List obtenRelacionesCtaDocumentacion(com.lormenia.bean.bup.CuentaContrato parm1) throws java.rmi.RemoteException,com.lormenia.contratacion.ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_obtenRelacionesCtaDocumentacion_com_lormenia_bean_bup_CuentaContrato;
    weblogic.ejb20.internal.InvocationWrapper __wrap;
    try
    {
      __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch (weblogic.ejb20.internal.NeedRealContextHandlerError e)
    {
      __wrap = super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[]{parm1}));
    }
    ConsultaRelacionesCuentaSessionBean_t4yi34_Intf __bean = (ConsultaRelacionesCuentaSessionBean_t4yi34_Intf) __wrap.getBean();
    // Typed as List to match the bean method; the caller receives whatever List implementation the
    // bean returns.
    java.util.List __rv = null;
    int __oldState = __bean.__WL_getMethodState();
    try
    {
      __bean.__WL_setMethodState(128);
      __rv = __bean.obtenRelacionesCtaDocumentacion(parm1);
    }
    catch (java.lang.Throwable t)
    {
      __ee = t;
    }
    finally
    {
      __bean.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__wrap, __ee);
    }
    catch (java.lang.Exception e)
    {
      if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) e;
      if (e instanceof com.lormenia.contratacion.ContratacionException) throw (com.lormenia.contratacion.ContratacionException) e;
      throw new java.rmi.UnexpectedException("Unexpected exception in " + "com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean.obtenRelacionesCtaDocumentacion" + "():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
    }
    return __rv;
  }

  /**
   * Removal skips the preInvoke, method-state and postInvoke sequence and hands only the remove
   * descriptor to the inherited remove.
   */
  public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    // Uses the same home cast as the business methods, so the ClassCastException rule applies here
    // too.
    super.remove(((ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
