/*
 * Exposes the business operations of a stateless session bean through a WebLogic EJB object,
 * running each call inside the container's pre- and post-invocation steps. Each business method
 * takes its MethodDescriptor from the home object and calls preInvoke to get an InvocationWrapper
 * that holds the bean instance. It then sets the bean's method state to 128 for the length of the
 * delegated call and restores the saved state in a finally block. Whatever the bean threw goes to
 * postInvoke. Exceptions from postInvoke are rethrown unchanged when they match a declared type,
 * and otherwise wrapped in java.rmi.UnexpectedException with the stack trace as text. remove()
 * skips this sequence and passes its own descriptor straight to the superclass.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * The class is final and declares no fields, so all per-call state lives in method locals and in
 * the wrapper that preInvoke returns. PlatformConstants supplies the EOL separator placed between
 * the message and the stack trace in every wrapped exception.
 */
public final class ContratacionProductoBancoSessionBean_qkxcq4_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements ContratacionProductoBancoSession, PlatformConstants {

  /**
   * Forwards a renewal DTO to the bean's method of the same name. The steps below are repeated,
   * with only the arguments, descriptor and result type changing, by every business method that
   * follows. Reading this one closely explains the rest.
   */
  public void actualizaRenovacionCredinet(BKCRenuevaCredinetDto renovacion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    // Declared without a value because both branches of the try/catch below assign it, and the
    // code after them relies on that.
    weblogic.ejb20.internal.InvocationWrapper ivw;
    // Stays null when the bean returns normally and holds the thrown object otherwise. postInvoke
    // receives it in both cases, so post-invocation work runs whether or not the call failed.
    Throwable ex = null;
    // The descriptor is read from the home on every call rather than cached in a field. This
    // depends on getEJBHome() returning a ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl;
    // any other home type fails this cast with ClassCastException before preInvoke runs.
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_actualizaRenovacionCredinet_com_lormenia_bean_credinet_BKCRenuevaCredinetDto;

    try {
      // The first attempt passes the shared DummyContextHandler.THE_ONE, so when it succeeds no
      // argument array is built for this call.
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Only if preInvoke raises NeedRealContextHandlerError is a real EJBContextHandler built,
      // from the descriptor and the arguments in parameter order. preInvoke is then called a
      // second time. Anything this second call throws is not caught here, so the bean is never
      // reached and postInvoke is never called.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { renovacion }));
    }

    // The bean instance comes from the wrapper on each call; this object keeps no bean reference
    // between calls. The cast to the Intf type is what exposes the __WL_ state accessors used
    // next.
    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // The current state is saved before it is changed, so the finally block can restore exactly
    // the value the bean had on entry, whatever that was.
    int currentMethodState = bean.__WL_getMethodState();
    try {
      // 128 is set after the state is saved and stays in force only while the business method
      // runs.
      bean.__WL_setMethodState(128);
      // Delegates with the same argument. Anything the bean throws, checked or not, is captured
      // instead of propagated, so the state restore and postInvoke always get their turn.
      bean.actualizaRenovacionCredinet(renovacion);
    } catch (Throwable t) {
      // Catching Throwable also captures Errors and runtime exceptions, so a bean failure of any
      // kind reaches postInvoke instead of leaving the invocation half finished.
      ex = t;
    } finally {
      // Runs on both success and failure. Without it, a failing call would leave the bean in state
      // 128 after the call had ended.
      bean.__WL_setMethodState(currentMethodState);
    }
    // postInvoke is the single point where the captured outcome becomes what the caller sees. If
    // it returns normally, this void method returns normally, even when ex was set.
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      // Only Exceptions are caught here, so an Error thrown by postInvoke passes straight through.
      // RemoteException and ContratacionException are rethrown as themselves because the signature
      // declares them. Any other exception becomes an UnexpectedException whose message names the
      // bean method and embeds the full stack trace after EOL, with the original kept as the
      // cause.
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.actualizaRenovacionCredinet():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Five-argument overload of registraTarjetaDebito that returns an int. The JDBC Connection from
   * the caller is forwarded to the bean as received; this method neither opens nor closes it.
   */
  public int registraTarjetaDebito(com.lormenia.bean.banco.CuentaBanco cuenta, AltaCuentaTdDto altaCuenta, com.lormenia.bean.bup.Persona persona, com.lormenia.bean.Usuario usuario, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    // This descriptor field differs from the one the four-argument overload uses further down, so
    // each overload is pre- and post-invoked with its own descriptor.
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_registraTarjetaDebito_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_contratacion_AltaCuentaTdDtocom_ixe_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // On the fallback path all five arguments, the Connection included, go into the handler
      // array in parameter order; a reordering here would no longer line up with the signature.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuenta, altaCuenta, persona, usuario, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // Starts at 0 so it is definitely assigned before the return. If the bean throws, it stays 0,
    // and the caller gets that 0 only when postInvoke returns without throwing.
    int result = 0;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The bean's int result is stored only on a normal return; an exception leaves the earlier 0
      // in place.
      result = bean.registraTarjetaDebito(cuenta, altaCuenta, persona, usuario, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // The return comes after postInvoke, so no result reaches the caller before post-invocation
      // work has completed. If postInvoke throws, the computed result is discarded.
      return result;
    } catch (Exception e) {
      // The exception translation is the same as in the other methods; the message text names
      // registraTarjetaDebito() without its parameters, so both overloads produce the same prefix
      // and only the stack trace tells them apart.
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.registraTarjetaDebito():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Takes the account as a plain String together with the user. Because the result is void, a
   * caller can detect failure only by catching an exception, never from a return value.
   */
  public void cancelaTarjetaDebito(String cuenta, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_cancelaTarjetaDebito_Scom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Two arguments are packed on the fallback path, matching the two parameters of the
      // signature.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuenta, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.cancelaTarjetaDebito(cuenta, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.cancelaTarjetaDebito():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Returns the bean's String result. The handling is the same as the int-returning methods,
   * except that the default carried through a failure is null instead of 0.
   */
  public String registraCuentaCambios(com.lormenia.bean.bup.Persona persona, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_registraCuentaCambios_com_lormenia_bean_bup_Personacom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // Null until the bean returns. If the bean throws and postInvoke then returns normally, null
    // is what the caller receives.
    String result = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.registraCuentaCambios(persona, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // Reached only after postInvoke completes without throwing, so a result is never returned
      // alongside an in-flight failure from post-invocation.
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.registraCuentaCambios():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * First of two modificaCuenta overloads. This one takes a Connection and is bound to its own
   * descriptor. The six-argument overload further down takes a ClienteBanco and an int instead.
   */
  public void modificaCuenta(com.lormenia.bean.bup.Persona persona, com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.banco.CuentaBancoEje cuentaBancoEje, com.lormenia.bean.Usuario usuario, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_modificaCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuariojava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The handler array mirrors this overload's five parameters. The other overload builds a
      // six-element array that includes a boxed Integer.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, cuentaContrato, cuentaBancoEje, usuario, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.modificaCuenta(persona, cuentaContrato, cuentaBancoEje, usuario, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      // The UnexpectedException message names only modificaCuenta(), so both overloads produce
      // identical message text. The stack trace, and the cause, identify which one failed.
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.modificaCuenta():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Forwards a LineaCredito together with the acting user. Like the other void methods, it reports
   * nothing back except through exceptions.
   */
  public void venceCrediNet(com.lormenia.bean.banco.LineaCredito lineaCredito, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_venceCrediNet_com_lormenia_bean_banco_LineaCreditocom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Both arguments are references, so no boxing is needed before they go into the handler
      // array.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { lineaCredito, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.venceCrediNet(lineaCredito, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.venceCrediNet():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Carries a primitive boolean flag along with an account String, a Persona, a user and a
   * Connection.
   */
  public void activaInactivaCuenta(String cuenta, boolean activa, com.lormenia.bean.bup.Persona persona, com.lormenia.bean.Usuario usuario, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_activaInactivaCuenta_Sbcom_ixe_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The handler takes an Object array, so the primitive boolean is boxed with new Boolean on
      // this path only. The bean call below still receives the primitive value directly.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuenta, new Boolean(activa), persona, usuario, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Forwards the original primitive flag, not the boxed copy built for the context handler.
      bean.activaInactivaCuenta(cuenta, activa, persona, usuario, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.activaInactivaCuenta():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Query-style call taking two Strings and a Vector of parameters. Unlike its neighbours it
   * returns a Boolean wrapper and declares only RemoteException among checked exceptions.
   */
  public Boolean getEsProductoConTD(String producto, String segmento, java.util.Vector parametros) throws java.rmi.RemoteException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_getEsProductoConTD_SSjava_util_Vector;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { producto, segmento, parametros }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // A Boolean object rather than a primitive, so null is possible both from the bean itself and
    // as the default left in place after a failure.
    Boolean result = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Whatever Boolean the bean returns, null included, is passed back unchanged.
      result = bean.getEsProductoConTD(producto, segmento, parametros);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      return result;
    } catch (Exception e) {
      // The signature declares no ContratacionException, so this catch has only the
      // RemoteException branch. Any other exception from postInvoke, whatever its type, is wrapped
      // in UnexpectedException.
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.getEsProductoConTD():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Takes the same BKCRenuevaCredinetDto type as actualizaRenovacionCredinet and
   * insertaRenovacionCredinet. Each of the three has its own descriptor field and calls its own
   * bean method, so swapping one call for another changes which bean operation runs.
   */
  public void cancelaRenovacionCredinet(BKCRenuevaCredinetDto renovacion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_cancelaRenovacionCredinet_com_lormenia_bean_credinet_BKCRenuevaCredinetDto;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // A single-element array, since the DTO is the only argument.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { renovacion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.cancelaRenovacionCredinet(renovacion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.cancelaRenovacionCredinet():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Five arguments, including a String named clave and a Connection. On the fallback path all five
   * are packed in order before the second preInvoke.
   */
  public void registraRenovacionCredinetBUP(com.lormenia.bean.bup.Persona persona, com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.banco.CuentaBanco cuenta, String clave, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_registraRenovacionCredinetBUP_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoSjava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The order here matches the parameter order: Persona, CuentaContrato, CuentaBanco, the key,
      // then the Connection.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, cuentaContrato, cuenta, clave, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.registraRenovacionCredinetBUP(persona, cuentaContrato, cuenta, clave, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.registraRenovacionCredinetBUP():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Three reference arguments and no return value. The sequence is the same as the other void
   * methods.
   */
  public void modificaTipoChequeraBUP(com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.banco.CuentaBancoEje cuentaBancoEje, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_modificaTipoChequeraBUP_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The three arguments are packed in the order the signature declares them.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuentaContrato, cuentaBancoEje, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.modificaTipoChequeraBUP(cuentaContrato, cuentaBancoEje, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.modificaTipoChequeraBUP():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Two-argument account call taking only the account String and the user. It is separate from
   * activaInactivaCuenta, which also takes a flag, a Persona and a Connection and has its own
   * descriptor.
   */
  public void activaCuenta(String cuenta, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_activaCuenta_Scom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The same two values are given to the context handler and to the bean.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuenta, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.activaCuenta(cuenta, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.activaCuenta():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Forwards a Reclasificacion object with the user. The descriptor read below ties this call to
   * the bean's reclasificaCuenta method.
   */
  public void reclasificaCuenta(com.lormenia.bean.bup.Reclasificacion reclasificacion, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_reclasificaCuenta_com_lormenia_bean_bup_Reclasificacioncom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Two references, no boxing needed.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { reclasificacion, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.reclasificaCuenta(reclasificacion, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.reclasificaCuenta():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Third of the methods that take the renewal DTO. Apart from the descriptor and the bean method
   * it calls, it is identical to cancelaRenovacionCredinet.
   */
  public void insertaRenovacionCredinet(BKCRenuevaCredinetDto renovacion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_insertaRenovacionCredinet_com_lormenia_bean_credinet_BKCRenuevaCredinetDto;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The DTO reference goes into the handler array as received.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { renovacion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.insertaRenovacionCredinet(renovacion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.insertaRenovacionCredinet():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Passes a CuentaContrato and the user to the bean; no Connection is involved in this call.
   */
  public void modificaCuentaBUP(com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_modificaCuentaBUP_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The array holds the two arguments in signature order.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuentaContrato, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.modificaCuentaBUP(cuentaContrato, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.modificaCuentaBUP():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Takes seven arguments, the second-largest list after reclasificaPuenteSC, and returns the
   * bean's String result, or null if a failure does not surface as an exception.
   */
  public String registraCuentaBanco(com.lormenia.bean.bup.Persona persona, com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.banco.ClienteBanco cliente, com.lormenia.bean.banco.CuentaBanco cuenta, com.lormenia.bean.Usuario usuario, java.sql.Connection conexion, java.util.Vector parametros) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_registraCuentaBanco_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_ClienteBancocom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuariojava_sql_Connectionjava_util_Vector;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // All seven values, including both the Connection and the parameter Vector, are packed on
      // the fallback path; the order must track the signature exactly.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, cuentaContrato, cliente, cuenta, usuario, conexion, parametros }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // Null until the bean returns, the same as registraCuentaCambios.
    String result = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.registraCuentaBanco(persona, cuentaContrato, cliente, cuenta, usuario, conexion, parametros);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // The String result is returned only once postInvoke has returned normally.
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.registraCuentaBanco():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * personaAnterior is declared as Object, so this layer applies no type check to it and forwards
   * it exactly as given, alongside the typed Persona.
   */
  public void grabaTarjetaMini(com.lormenia.bean.bup.Persona persona, Object personaAnterior, com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.banco.ClienteBanco cliente, com.lormenia.bean.Usuario usuario, com.lormenia.bean.bup.TarjetaAdicional tarjetaAdicional) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_grabaTarjetaMini_com_lormenia_bean_bup_PersonaOcom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuariocom_ixe_bean_bup_TarjetaAdicional;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Six arguments are packed, with the untyped personaAnterior in second position.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, personaAnterior, cuentaContrato, cliente, usuario, tarjetaAdicional }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.grabaTarjetaMini(persona, personaAnterior, cuentaContrato, cliente, usuario, tarjetaAdicional);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.grabaTarjetaMini():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * The card argument is typed Object, so whatever the caller passes reaches the bean unchecked
   * here. The Connection is forwarded as received.
   */
  public void actualizaNombreTarjeta(Object tarjeta, com.lormenia.bean.Usuario usuario, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_actualizaNombreTarjeta_Ocom_ixe_bean_Usuariojava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Three arguments go into the handler array in order: card, user, Connection.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { tarjeta, usuario, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.actualizaNombreTarjeta(tarjeta, usuario, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.actualizaNombreTarjeta():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * One of the few business methods without a Usuario argument; it takes only a LineaCredito and a
   * Connection.
   */
  public void cierraCuentaCredinetBUP(com.lormenia.bean.banco.LineaCredito lineaCredito, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_cierraCuentaCredinetBUP_com_lormenia_bean_banco_LineaCreditojava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The array holds the credit line and then the Connection.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { lineaCredito, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.cierraCuentaCredinetBUP(lineaCredito, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.cierraCuentaCredinetBUP():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Takes two LineaCredito arguments: the previous one second and the new one last. Because they
   * share a type, swapping them at a call site still compiles, and this method forwards them in
   * the order received.
   */
  public void modificaCrediNet(com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.banco.LineaCredito lineaCreditoAnterior, com.lormenia.bean.Usuario usuario, com.lormenia.bean.banco.LineaCredito lineaCredito) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_modificaCrediNet_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_banco_LineaCreditocom_ixe_bean_Usuariocom_ixe_bean_banco_LineaCredito;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Both credit lines keep their positions in the handler array, the previous one before the
      // user and the new one after it.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuentaContrato, lineaCreditoAnterior, usuario, lineaCredito }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.modificaCrediNet(cuentaContrato, lineaCreditoAnterior, usuario, lineaCredito);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.modificaCrediNet():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Returns an AltaCuentaTdDto produced by the bean from the given one. The result may be a
   * different object or the same one; this layer only passes back what the bean returns.
   */
  public AltaCuentaTdDto creaCuentaTemp(com.lormenia.bean.contratacion.AltaCuentaTdDto altaCuenta) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_creaCuentaTemp_com_lormenia_bean_contratacion_AltaCuentaTdDto;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { altaCuenta }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // Null until the bean returns; a failure that postInvoke does not rethrow leaves the caller
    // with null.
    AltaCuentaTdDto result = null;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.creaCuentaTemp(altaCuenta);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // The DTO is returned only after postInvoke succeeds.
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.creaCuentaTemp():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Returns a primitive boolean, so the value a caller sees after a failure that postInvoke does
   * not rethrow is false, not null.
   */
  public boolean insertaBupContCuentaContrato(com.lormenia.bean.banco.CuentaBanco cuenta, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_insertaBupContCuentaContrato_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuenta, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // false is the default carried through a failed bean call.
    boolean result = false;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.insertaBupContCuentaContrato(cuenta, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // Returned after post-invocation, so a true value is never delivered if postInvoke throws.
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.insertaBupContCuentaContrato():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Same shape as insertaBupContCuentaContrato: a CuentaBanco and user in, a primitive boolean
   * out. It uses its own descriptor and bean method.
   */
  public boolean validaModificaBupContCuentaContrato(com.lormenia.bean.banco.CuentaBanco cuenta, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_validaModificaBupContCuentaContrato_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuenta, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // Starts false, so a bean failure that does not surface as an exception looks the same as a
    // negative answer to the caller.
    boolean result = false;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.validaModificaBupContCuentaContrato(cuenta, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // The boolean reaches the caller only once postInvoke completes.
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.validaModificaBupContCuentaContrato():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Six-argument modificaCuenta overload that takes a ClienteBanco and an int tipo where the other
   * overload takes a Connection.
   */
  public void modificaCuenta(com.lormenia.bean.bup.Persona persona, com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.banco.CuentaBancoEje cuentaBancoEje, com.lormenia.bean.Usuario usuario, com.lormenia.bean.banco.ClienteBanco cliente, int tipo) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_modificaCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuariocom_ixe_bean_banco_ClienteBancoi;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The primitive int tipo is boxed with new Integer for the handler array only; the bean call
      // still receives the primitive.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, cuentaContrato, cuentaBancoEje, usuario, cliente, new Integer(tipo) }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Resolves to the bean's six-argument modificaCuenta because of the trailing ClienteBanco
      // and int parameters.
      bean.modificaCuenta(persona, cuentaContrato, cuentaBancoEje, usuario, cliente, tipo);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.modificaCuenta():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Four-argument registraTarjetaDebito overload without the CuentaBanco. It returns an int the
   * same way the five-argument form does, with 0 left after a failure that postInvoke does not
   * rethrow.
   */
  public int registraTarjetaDebito(com.lormenia.bean.contratacion.AltaCuentaTdDto altaCuenta, com.lormenia.bean.bup.Persona persona, com.lormenia.bean.Usuario usuario, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_registraTarjetaDebito_com_lormenia_bean_contratacion_AltaCuentaTdDtocom_ixe_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Four values are packed: the DTO, the Persona, the user and the Connection.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { altaCuenta, persona, usuario, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // 0 is the default returned when the bean does not produce a value.
    int result = 0;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.registraTarjetaDebito(altaCuenta, persona, usuario, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // The int goes back only after post-invocation completes.
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.registraTarjetaDebito():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Takes the most arguments in this class: three references, an int tipo and four Strings named
   * parametro1 to parametro4, all forwarded unchanged.
   */
  public void reclasificaPuenteSC(com.lormenia.bean.bup.Persona persona, com.lormenia.bean.Usuario usuario, com.lormenia.bean.bup.CuentaContrato cuentaContrato, int tipo, String parametro1, String parametro2, String parametro3, String parametro4) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_reclasificaPuenteSC_com_lormenia_bean_bup_Personacom_ixe_bean_Usuariocom_ixe_bean_bup_CuentaContratoiSSSS;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Eight values are packed, with tipo boxed as an Integer in fourth place; the four Strings
      // follow in order, so their positions must match the signature.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, usuario, cuentaContrato, new Integer(tipo), parametro1, parametro2, parametro3, parametro4 }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The bean receives the primitive tipo and the four Strings in the same order as the
      // signature.
      bean.reclasificaPuenteSC(persona, usuario, cuentaContrato, tipo, parametro1, parametro2, parametro3, parametro4);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.reclasificaPuenteSC():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Third CuentaBanco-and-user method returning a primitive boolean. Like its two siblings, it
   * reports false when a failure does not surface as an exception.
   */
  public boolean actualizaBupContCuentaContrato(com.lormenia.bean.banco.CuentaBanco cuenta, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_actualizaBupContCuentaContrato_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuenta, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    // Starts false and is overwritten only by a normal bean return.
    boolean result = false;
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.actualizaBupContCuentaContrato(cuenta, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
      // The value is returned only after postInvoke has run without throwing.
      return result;
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.actualizaBupContCuentaContrato():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Forwards a CuentaContrato and the user with no return value; success is shown only by the
   * absence of an exception.
   */
  public void modificaPersonaCuentaRol(com.lormenia.bean.bup.CuentaContrato cuentaContrato, com.lormenia.bean.Usuario usuario) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_modificaPersonaCuentaRol_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // Two arguments in signature order.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { cuentaContrato, usuario }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      bean.modificaPersonaCuentaRol(cuentaContrato, usuario);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.modificaPersonaCuentaRol():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Takes a primitive char estado, an account String and a Connection, and forwards all three
   * unchanged.
   */
  public void marcarDisponibleInternet(char estado, String cuenta, java.sql.Connection conexion) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

    weblogic.ejb20.internal.InvocationWrapper ivw;
    Throwable ex = null;
    MethodDescriptor md = ((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)getEJBHome()).md_eo_marcarDisponibleInternet_cSjava_sql_Connection;

    try {
      ivw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nrche) {
      // The char is boxed with new Character because the handler array holds Objects; the bean
      // call below still receives the primitive char.
      ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[] { new Character(estado), cuenta, conexion }));
    }

    ContratacionProductoBancoSessionBean_qkxcq4_Intf bean = (ContratacionProductoBancoSessionBean_qkxcq4_Intf)ivw.getBean();
    int currentMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The primitive char goes directly to the bean, not the boxed copy.
      bean.marcarDisponibleInternet(estado, cuenta, conexion);
    } catch (Throwable t) {
      ex = t;
    } finally {
      bean.__WL_setMethodState(currentMethodState);
    }
    try {
      super.postInvoke(ivw, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)e;
      else if (e instanceof com.lormenia.contratacion.ContratacionException)
        throw (com.lormenia.contratacion.ContratacionException)e;
      else
      throw new java.rmi.UnexpectedException("Unexpected " +
          "exception in com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean.marcarDisponibleInternet():" + PlatformConstants.EOL +
          StackTraceUtils.throwable2StackTrace(e), e);
    }
  }

  /**
   * Removal skips the business-call sequence: there is no bean call, no method-state change and no
   * exception translation. Both declared exceptions propagate unchanged from the superclass.
   */
  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // Passes the home's md_eo_remove descriptor to the superclass remove, using the same
      // HomeImpl cast as the business methods.
      super.remove(((ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl)this.getEJBHome()).md_eo_remove);
  }
}
