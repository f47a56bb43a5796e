/*
 * Server-side EJB object for a stateless session bean: each of its four business methods forwards
 * a remote call to a bean instance handed out by the container, and remove delegates to the
 * superclass. Every business method runs the same sequence: it fetches its MethodDescriptor from
 * the home, calls preInvoke to get an InvocationWrapper holding the bean, and runs the bean method
 * with the bean's method state set to 128. It then calls postInvoke with whatever Throwable the
 * bean raised. Exceptions coming out of postInvoke reach the caller as RemoteException or
 * ContratacionException, or otherwise wrapped in UnexpectedException.
 */
package com.lormenia.contratacion.credinet;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * PlatformConstants supplies EOL, which joins the message and stack trace text in each
 * UnexpectedException built below.
 */
public final class RenovacionCredinetSession_qdaka8_EOImpl extends StatelessEJBObject implements RenovacionCredinetSession, PlatformConstants {
    final public void activaRenovacionesCredinet(java.util.Date arg0)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

          // Both start null; __jws_exception stays null when the bean method returns normally, and
          // that null is what postInvoke receives.
          InvocationWrapper __jws_wrapper = null;
          Throwable __jws_exception = null;
          // The descriptor is a field of the home implementation class, so getEJBHome must return
          // that exact class or this cast throws ClassCastException before any bean work starts.
          MethodDescriptor __jws_md = ((com.lormenia.contratacion.credinet.RenovacionCredinetSession_qdaka8_HomeImpl) this.getEJBHome()).md_eo_activaRenovacionesCredinet_java_util_Date;
          try {
            // The first attempt uses the shared dummy handler, so no argument array is built on
            // the common path.
            __jws_wrapper = preInvoke(__jws_md, DummyContextHandler.THE_ONE);
          } catch (NeedRealContextHandlerError e) {
            // Only when the container throws NeedRealContextHandlerError is a real handler
            // created, carrying the descriptor and the argument wrapped in a one-element Object
            // array.
            __jws_wrapper = preInvoke(__jws_md, (new EJBContextHandler(__jws_md, new Object[]{arg0})));
          }
          // The cast to the Intf type gives access to both the business method and the __WL_
          // method-state accessors used next.
          RenovacionCredinetSession_qdaka8_Intf __jws_bean = (RenovacionCredinetSession_qdaka8_Intf)__jws_wrapper.getBean();
          // The current state is saved before it is overwritten, so it can be put back after the
          // call.
          int __jws_method_state = __jws_bean.__WL_getMethodState();
          try  {
            // State 128 holds only for the duration of the bean call; the finally block below
            // restores the saved value even when the bean throws.
            __jws_bean.__WL_setMethodState(128);
            __jws_bean.activaRenovacionesCredinet(arg0);
          } catch (Throwable __jws_e) {
            // Catching Throwable, Errors included, ensures postInvoke still runs; the bean's
            // exception is not rethrown here and reaches the caller only if postInvoke throws it.
            __jws_exception = __jws_e;
          } finally {
            __jws_bean.__WL_setMethodState(__jws_method_state);
          }

          try {
            // postInvoke runs whether or not the bean threw, so every successful preInvoke is
            // paired with it.
            this.postInvoke(__jws_wrapper, __jws_exception);
          } catch(Exception __jws_e) {
            // Exceptions the interface declares are rethrown with their own type, so callers can
            // catch them directly.
            if (__jws_e instanceof RemoteException)
               throw ((RemoteException)__jws_e);
            if (__jws_e instanceof com.lormenia.contratacion.ContratacionException)
               throw ((com.lormenia.contratacion.ContratacionException)__jws_e);

            // Any other exception is wrapped with the bean method's fully qualified name and its
            // stack trace text, and it stays attached as the cause.
            throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.credinet.RenovacionCredinetSessionBean.activaRenovacionesCredinet():"+EOL+StackTraceUtils.throwable2StackTrace(__jws_e),__jws_e);
        }
    }
    /**
     * Same sequence as activaRenovacionesCredinet; both arguments go into the context handler
     * array in parameter order.
     */
    final public void agregaFacultadesCredinet(com.lormenia.bean.banco.RenovacionCredinet arg0,com.lormenia.bean.bup.Persona arg1)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

          InvocationWrapper __jws_wrapper = null;
          Throwable __jws_exception = null;
          MethodDescriptor __jws_md = ((com.lormenia.contratacion.credinet.RenovacionCredinetSession_qdaka8_HomeImpl) this.getEJBHome()).md_eo_agregaFacultadesCredinet_com_lormenia_bean_banco_RenovacionCredinetcom_ixe_bean_bup_Persona;
          try {
            __jws_wrapper = preInvoke(__jws_md, DummyContextHandler.THE_ONE);
          } catch (NeedRealContextHandlerError e) {
            // Arguments are placed as {arg0, arg1}, matching the bean method's parameter order.
            __jws_wrapper = preInvoke(__jws_md, (new EJBContextHandler(__jws_md, new Object[]{arg0,arg1})));
          }
          RenovacionCredinetSession_qdaka8_Intf __jws_bean = (RenovacionCredinetSession_qdaka8_Intf)__jws_wrapper.getBean();
          int __jws_method_state = __jws_bean.__WL_getMethodState();
          try  {
            __jws_bean.__WL_setMethodState(128);
            __jws_bean.agregaFacultadesCredinet(arg0,arg1);
          } catch (Throwable __jws_e) {
            __jws_exception = __jws_e;
          } finally {
            __jws_bean.__WL_setMethodState(__jws_method_state);
          }

          try {
            this.postInvoke(__jws_wrapper, __jws_exception);
          } catch(Exception __jws_e) {
            if (__jws_e instanceof RemoteException)
               throw ((RemoteException)__jws_e);
            if (__jws_e instanceof com.lormenia.contratacion.ContratacionException)
               throw ((com.lormenia.contratacion.ContratacionException)__jws_e);

            throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.credinet.RenovacionCredinetSessionBean.agregaFacultadesCredinet():"+EOL+StackTraceUtils.throwable2StackTrace(__jws_e),__jws_e);
        }
    }
    /**
     * Same sequence again, with three arguments carried into the context handler in parameter
     * order.
     */
    final public void registraRenovacionBUP(com.lormenia.bean.banco.RenovacionCredinet arg0,com.lormenia.bean.bup.Producto arg1,com.lormenia.bean.bup.Persona arg2)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

          InvocationWrapper __jws_wrapper = null;
          Throwable __jws_exception = null;
          MethodDescriptor __jws_md = ((com.lormenia.contratacion.credinet.RenovacionCredinetSession_qdaka8_HomeImpl) this.getEJBHome()).md_eo_registraRenovacionBUP_com_lormenia_bean_banco_RenovacionCredinetcom_ixe_bean_bup_Productocom_ixe_bean_bup_Persona;
          try {
            __jws_wrapper = preInvoke(__jws_md, DummyContextHandler.THE_ONE);
          } catch (NeedRealContextHandlerError e) {
            __jws_wrapper = preInvoke(__jws_md, (new EJBContextHandler(__jws_md, new Object[]{arg0,arg1,arg2})));
          }
          RenovacionCredinetSession_qdaka8_Intf __jws_bean = (RenovacionCredinetSession_qdaka8_Intf)__jws_wrapper.getBean();
          int __jws_method_state = __jws_bean.__WL_getMethodState();
          try  {
            __jws_bean.__WL_setMethodState(128);
            __jws_bean.registraRenovacionBUP(arg0,arg1,arg2);
          } catch (Throwable __jws_e) {
            __jws_exception = __jws_e;
          } finally {
            __jws_bean.__WL_setMethodState(__jws_method_state);
          }

          try {
            this.postInvoke(__jws_wrapper, __jws_exception);
          } catch(Exception __jws_e) {
            if (__jws_e instanceof RemoteException)
               throw ((RemoteException)__jws_e);
            if (__jws_e instanceof com.lormenia.contratacion.ContratacionException)
               throw ((com.lormenia.contratacion.ContratacionException)__jws_e);

            throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.credinet.RenovacionCredinetSessionBean.registraRenovacionBUP():"+EOL+StackTraceUtils.throwable2StackTrace(__jws_e),__jws_e);
        }
    }
    /**
     * Same sequence with a single argument.
     */
    final public void cierraCredinetBUP(com.lormenia.bean.banco.RenovacionCredinet arg0)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {

          InvocationWrapper __jws_wrapper = null;
          Throwable __jws_exception = null;
          MethodDescriptor __jws_md = ((com.lormenia.contratacion.credinet.RenovacionCredinetSession_qdaka8_HomeImpl) this.getEJBHome()).md_eo_cierraCredinetBUP_com_lormenia_bean_banco_RenovacionCredinet;
          try {
            __jws_wrapper = preInvoke(__jws_md, DummyContextHandler.THE_ONE);
          } catch (NeedRealContextHandlerError e) {
            __jws_wrapper = preInvoke(__jws_md, (new EJBContextHandler(__jws_md, new Object[]{arg0})));
          }
          RenovacionCredinetSession_qdaka8_Intf __jws_bean = (RenovacionCredinetSession_qdaka8_Intf)__jws_wrapper.getBean();
          int __jws_method_state = __jws_bean.__WL_getMethodState();
          try  {
            __jws_bean.__WL_setMethodState(128);
            __jws_bean.cierraCredinetBUP(arg0);
          } catch (Throwable __jws_e) {
            __jws_exception = __jws_e;
          } finally {
            __jws_bean.__WL_setMethodState(__jws_method_state);
          }

          try {
            this.postInvoke(__jws_wrapper, __jws_exception);
          } catch(Exception __jws_e) {
            if (__jws_e instanceof RemoteException)
               throw ((RemoteException)__jws_e);
            if (__jws_e instanceof com.lormenia.contratacion.ContratacionException)
               throw ((com.lormenia.contratacion.ContratacionException)__jws_e);

            throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.credinet.RenovacionCredinetSessionBean.cierraCredinetBUP():"+EOL+StackTraceUtils.throwable2StackTrace(__jws_e),__jws_e);
        }
    }
  /**
   * No preInvoke or postInvoke here; removal is delegated to the superclass with the home's remove
   * descriptor, so the same home-class cast requirement applies.
   */
  final public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException{
      super.remove(((com.lormenia.contratacion.credinet.RenovacionCredinetSession_qdaka8_HomeImpl)this.getEJBHome()).md_eo_remove);
  }
}
