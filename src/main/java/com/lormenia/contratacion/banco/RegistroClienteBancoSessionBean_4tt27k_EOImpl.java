/*
 * Exposes a stateless session bean's remote operations and routes each call through the container.
 * Every business method follows the same sequence. It takes its method descriptor from the home
 * object and calls preInvoke to obtain a wrapper holding a bean instance. It then runs the
 * same-named method on that instance with the method state set to 128 and later restored, and
 * hands any throwable to postInvoke. A result is returned only after postInvoke completes, and
 * remove simply delegates to the superclass.
 */
package com.lormenia.contratacion.banco;

/**
 * Implementing PlatformConstants lets the error messages below use EOL as the line separator
 * between the message header and the stack trace text.
 */
public final class RegistroClienteBancoSessionBean_4tt27k_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements com.lormenia.contratacion.banco.RegistroClienteBancoSession,weblogic.utils.PlatformConstants
{

/**
 * Three-argument registration call that returns the bean's Integer result, or null if the bean
 * threw and postInvoke returned normally.
 */
public java.lang.Integer registraClienteBanco(com.lormenia.bean.bup.Persona persona,com.lormenia.bean.banco.ClienteBanco cliente,com.lormenia.bean.Usuario usuario)
 throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
{
  // The home is cast to the concrete home class because the per-method descriptors are fields
  // there; each overload reads a different field, distinguished by its name suffix.
  weblogic.ejb20.internal.MethodDescriptor __md = ((com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_HomeImpl)this.getEJBHome()).md_eo_registraClienteBanco_com_lormenia_bean_bup_Personacom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuario;
  weblogic.ejb20.internal.InvocationWrapper __wrap = null;
  try {
    // The shared DummyContextHandler is tried first, so no argument array is built on the common
    // path.
    __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
  } catch(weblogic.ejb20.internal.NeedRealContextHandlerError _nrche) {
      // When preInvoke signals NeedRealContextHandlerError, preInvoke is retried with a handler
      // that carries the call's arguments in declaration order.
      __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[] {persona,cliente,usuario}));
  }
  com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf __ins = (com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf)__wrap.getBean();
  java.lang.Integer __ret_value = null;
  java.lang.Throwable __exception = null;
  // The instance's current method state is saved before it is overwritten, so the finally block
  // can put it back.
  int __currentState = __ins.__WL_getMethodState();
  try
  {
    // State code 128 is held only for the duration of the bean call; the finally block restores
    // the saved value whether the call returns or throws.
    __ins.__WL_setMethodState(128);
    __ret_value = __ins.registraClienteBanco(persona, cliente, usuario);
  }
  catch(java.lang.Throwable __possibleException)
  {
    // Any Throwable, including Errors, is caught rather than propagated so that postInvoke always
    // runs and can settle the invocation with knowledge of the failure.
    __exception = __possibleException;
  }
  finally
  {
    // Restoring here, before postInvoke, means postInvoke sees the instance in its prior state.
    __ins.__WL_setMethodState(__currentState);
  }
  try
  {
    // The exception argument is null when the bean call succeeded, which is how postInvoke tells
    // success from failure.
    super.postInvoke(__wrap, __exception);
  }
  catch (java.lang.Exception __ex)
  {

    // Only the two checked exceptions declared by this method pass through unchanged; the checks
    // run in this order, and any other Exception falls through to be wrapped.
    if (__ex instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException)__ex;
    if (__ex instanceof com.lormenia.contratacion.ContratacionException)
      throw (com.lormenia.contratacion.ContratacionException)__ex;

    // The message names the bean method, and the full stack trace of the cause is appended after a
    // line break, so the text survives even where the cause itself does not.
    java.lang.StringBuffer msg=new java.lang.StringBuffer("Unexpected exception in com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean.registraClienteBanco():");
    msg.append(weblogic.utils.PlatformConstants.EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex));
    // UnexpectedException is a RemoteException subtype, so the declared throws clause still holds.
    throw new java.rmi.UnexpectedException(msg.toString(), __ex);
  }

  return __ret_value;
}
/**
 * Five-argument overload; flag1 and flag2 are forwarded to the bean unchanged, with the same
 * invocation sequence as the three-argument version.
 */
public java.lang.Integer registraClienteBanco(com.lormenia.bean.bup.Persona persona,com.lormenia.bean.banco.ClienteBanco cliente,com.lormenia.bean.Usuario usuario,boolean flag1,boolean flag2)
 throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
{
  // Uses the descriptor whose field name ends in "bb", one suffix letter per boolean parameter.
  weblogic.ejb20.internal.MethodDescriptor __md = ((com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_HomeImpl)this.getEJBHome()).md_eo_registraClienteBanco_com_lormenia_bean_bup_Personacom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuariobb;
  weblogic.ejb20.internal.InvocationWrapper __wrap = null;
  try {
    __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
  } catch(weblogic.ejb20.internal.NeedRealContextHandlerError _nrche) {
      // The booleans are boxed here because the context handler takes an Object array; for
      // example, flag1=true and flag2=false become Boolean.TRUE-equivalent and
      // Boolean.FALSE-equivalent objects at indexes 3 and 4.
      __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[] {persona,cliente,usuario,new java.lang.Boolean(flag1),new java.lang.Boolean(flag2)}));
  }
  com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf __ins = (com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf)__wrap.getBean();
  java.lang.Integer __ret_value = null;
  java.lang.Throwable __exception = null;
  int __currentState = __ins.__WL_getMethodState();
  try
  {
    // As in the other methods, the state is set only after the saved value has been read.
    __ins.__WL_setMethodState(128);
    __ret_value = __ins.registraClienteBanco(persona, cliente, usuario, flag1, flag2);
  }
  catch(java.lang.Throwable __possibleException)
  {
    __exception = __possibleException;
  }
  finally
  {
    __ins.__WL_setMethodState(__currentState);
  }
  try
  {
    super.postInvoke(__wrap, __exception);
  }
  catch (java.lang.Exception __ex)
  {

    if (__ex instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException)__ex;
    if (__ex instanceof com.lormenia.contratacion.ContratacionException)
      throw (com.lormenia.contratacion.ContratacionException)__ex;

    java.lang.StringBuffer msg=new java.lang.StringBuffer("Unexpected exception in com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean.registraClienteBanco():");
    msg.append(weblogic.utils.PlatformConstants.EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex));
    throw new java.rmi.UnexpectedException(msg.toString(), __ex);
  }

  // Null is returned if the bean threw and postInvoke returned normally.
  return __ret_value;
}
/**
 * Four-argument overload with a single boolean, using the descriptor whose name ends in one "b".
 */
public java.lang.Integer registraClienteBanco(com.lormenia.bean.bup.Persona persona,com.lormenia.bean.banco.ClienteBanco cliente,com.lormenia.bean.Usuario usuario,boolean flag)
 throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
{
  weblogic.ejb20.internal.MethodDescriptor __md = ((com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_HomeImpl)this.getEJBHome()).md_eo_registraClienteBanco_com_lormenia_bean_bup_Personacom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuariob;
  weblogic.ejb20.internal.InvocationWrapper __wrap = null;
  try {
    __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
  } catch(weblogic.ejb20.internal.NeedRealContextHandlerError _nrche) {
      // The single flag is boxed and placed at index 3, after persona, cliente and usuario.
      __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[] {persona,cliente,usuario,new java.lang.Boolean(flag)}));
  }
  com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf __ins = (com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf)__wrap.getBean();
  java.lang.Integer __ret_value = null;
  java.lang.Throwable __exception = null;
  int __currentState = __ins.__WL_getMethodState();
  try
  {
    __ins.__WL_setMethodState(128);
    // The call goes to the four-argument bean method, selected by the compile-time types of the
    // arguments.
    __ret_value = __ins.registraClienteBanco(persona, cliente, usuario, flag);
  }
  catch(java.lang.Throwable __possibleException)
  {
    __exception = __possibleException;
  }
  finally
  {
    __ins.__WL_setMethodState(__currentState);
  }
  try
  {
    super.postInvoke(__wrap, __exception);
  }
  catch (java.lang.Exception __ex)
  {

    if (__ex instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException)__ex;
    if (__ex instanceof com.lormenia.contratacion.ContratacionException)
      throw (com.lormenia.contratacion.ContratacionException)__ex;

    java.lang.StringBuffer msg=new java.lang.StringBuffer("Unexpected exception in com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean.registraClienteBanco():");
    msg.append(weblogic.utils.PlatformConstants.EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex));
    throw new java.rmi.UnexpectedException(msg.toString(), __ex);
  }

  return __ret_value;
}
/**
 * Void operation, so no result variable is kept; it otherwise follows the same preInvoke, bean
 * call, state restore and postInvoke order as the methods above.
 */
public void registraOrigenCliente(com.lormenia.bean.bup.OrigenCliente origen)
 throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
{
  weblogic.ejb20.internal.MethodDescriptor __md = ((com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_HomeImpl)this.getEJBHome()).md_eo_registraOrigenCliente_com_lormenia_bean_bup_OrigenCliente;
  weblogic.ejb20.internal.InvocationWrapper __wrap = null;
  try {
    __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
  } catch(weblogic.ejb20.internal.NeedRealContextHandlerError _nrche) {
      // The argument array holds only the origin object.
      __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[] {origen}));
  }
  com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf __ins = (com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf)__wrap.getBean();
  java.lang.Throwable __exception = null;
  int __currentState = __ins.__WL_getMethodState();
  try
  {
    __ins.__WL_setMethodState(128);
    __ins.registraOrigenCliente(origen);
  }
  catch(java.lang.Throwable __possibleException)
  {
    __exception = __possibleException;
  }
  finally
  {
    __ins.__WL_setMethodState(__currentState);
  }
  try
  {
    // For a void method, postInvoke returning normally means the call ends without a value even if
    // the bean threw.
    super.postInvoke(__wrap, __exception);
  }
  catch (java.lang.Exception __ex)
  {

    if (__ex instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException)__ex;
    if (__ex instanceof com.lormenia.contratacion.ContratacionException)
      throw (com.lormenia.contratacion.ContratacionException)__ex;

    java.lang.StringBuffer msg=new java.lang.StringBuffer("Unexpected exception in com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean.registraOrigenCliente():");
    msg.append(weblogic.utils.PlatformConstants.EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex));
    throw new java.rmi.UnexpectedException(msg.toString(), __ex);
  }

}
/**
 * Same shape as registraOrigenCliente, routed through its own descriptor and bean method.
 */
public void modificaOrigenCliente(com.lormenia.bean.bup.OrigenCliente origen)
 throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
{
  weblogic.ejb20.internal.MethodDescriptor __md = ((com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_HomeImpl)this.getEJBHome()).md_eo_modificaOrigenCliente_com_lormenia_bean_bup_OrigenCliente;
  weblogic.ejb20.internal.InvocationWrapper __wrap = null;
  try {
    __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
  } catch(weblogic.ejb20.internal.NeedRealContextHandlerError _nrche) {
      __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[] {origen}));
  }
  com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf __ins = (com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf)__wrap.getBean();
  java.lang.Throwable __exception = null;
  int __currentState = __ins.__WL_getMethodState();
  try
  {
    __ins.__WL_setMethodState(128);
    // Whatever the bean does with origen is reported only through the caught throwable; nothing is
    // returned.
    __ins.modificaOrigenCliente(origen);
  }
  catch(java.lang.Throwable __possibleException)
  {
    __exception = __possibleException;
  }
  finally
  {
    __ins.__WL_setMethodState(__currentState);
  }
  try
  {
    super.postInvoke(__wrap, __exception);
  }
  catch (java.lang.Exception __ex)
  {

    if (__ex instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException)__ex;
    if (__ex instanceof com.lormenia.contratacion.ContratacionException)
      throw (com.lormenia.contratacion.ContratacionException)__ex;

    // The message names modificaOrigenCliente, so wrapped failures can be told apart from those of
    // the other methods.
    java.lang.StringBuffer msg=new java.lang.StringBuffer("Unexpected exception in com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean.modificaOrigenCliente():");
    msg.append(weblogic.utils.PlatformConstants.EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex));
    throw new java.rmi.UnexpectedException(msg.toString(), __ex);
  }

}
/**
 * Lookup by Integer id that returns the bean's OrigenCliente, or null if the bean threw and
 * postInvoke returned normally.
 */
public com.lormenia.bean.bup.OrigenCliente obtenOrigenCliente(java.lang.Integer id)
 throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException
{
  weblogic.ejb20.internal.MethodDescriptor __md = ((com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_HomeImpl)this.getEJBHome()).md_eo_obtenOrigenCliente_I;
  weblogic.ejb20.internal.InvocationWrapper __wrap = null;
  try {
    __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
  } catch(weblogic.ejb20.internal.NeedRealContextHandlerError _nrche) {
      // The id is passed as is inside the argument array; a null id is placed there without any
      // check.
      __wrap = (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(__md, new weblogic.ejb20.internal.EJBContextHandler(__md, new Object[] {id}));
  }
  com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf __ins = (com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_Intf)__wrap.getBean();
  com.lormenia.bean.bup.OrigenCliente __ret_value = null;
  java.lang.Throwable __exception = null;
  int __currentState = __ins.__WL_getMethodState();
  try
  {
    __ins.__WL_setMethodState(128);
    // Whatever the bean returns, null included, is held here until postInvoke completes.
    __ret_value = __ins.obtenOrigenCliente(id);
  }
  catch(java.lang.Throwable __possibleException)
  {
    __exception = __possibleException;
  }
  finally
  {
    __ins.__WL_setMethodState(__currentState);
  }
  try
  {
    // If postInvoke throws, the value already fetched from the bean is discarded.
    super.postInvoke(__wrap, __exception);
  }
  catch (java.lang.Exception __ex)
  {

    if (__ex instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException)__ex;
    if (__ex instanceof com.lormenia.contratacion.ContratacionException)
      throw (com.lormenia.contratacion.ContratacionException)__ex;

    java.lang.StringBuffer msg=new java.lang.StringBuffer("Unexpected exception in com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean.obtenOrigenCliente():");
    msg.append(weblogic.utils.PlatformConstants.EOL).append(weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex));
    throw new java.rmi.UnexpectedException(msg.toString(), __ex);
  }

  return __ret_value;
}
/**
 * Removal skips the per-call wrapping above and hands the remove descriptor to the superclass,
 * which may throw RemoveException or RemoteException.
 */
public void remove()
 throws javax.ejb.RemoveException, java.rmi.RemoteException
{
  super.remove(((com.lormenia.contratacion.banco.RegistroClienteBancoSessionBean_4tt27k_HomeImpl)this.getEJBHome()).md_eo_remove);
}
}
