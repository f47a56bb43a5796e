/*
 * Server-side entry points for the three ServiciosTas business methods and remove. Each method
 * fetches its MethodDescriptor from the ServiciosTas_y1zmem_HomeImpl home, gets the bean instance
 * from the invocation wrapper, calls the same method on it, and maps whatever postInvoke throws
 * onto the exceptions its remote signature declares.
 */
package com.lormenia.contratacion.md;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Server-side object for ServiciosTasRemote. Every business method runs preInvoke, then the bean
 * call under a temporary method state, then postInvoke, which decides what the caller finally
 * sees.
 */
public final class ServiciosTas_y1zmem_EOImpl extends StatelessEJBObject implements ServiciosTasRemote, PlatformConstants {

   public java.lang.Integer agregarCliente(java.lang.String p0, com.lormenia.bean.bup.Persona p1, com.lormenia.bean.bup.CuentaContrato p2) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      MethodDescriptor local_methodId = ((ServiciosTas_y1zmem_HomeImpl)getEJBHome()).md_eo_agregarCliente_Scom_ixe_bean_bup_Personacom_ixe_bean_bup_CuentaContrato;
      InvocationWrapper local_iw_;
      try {
         // The shared DummyContextHandler.THE_ONE is tried first, so the arguments are only packed
         // into an array when the container demands a real context handler by throwing
         // NeedRealContextHandlerError.
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,p1,p2}));
      }
      // The wrapper supplies the bean instance; ServiciosTas implements ServiciosTas_y1zmem_Intf,
      // which also gives the method-state accessors used below.
      ServiciosTas_y1zmem_Intf local_bean = (ServiciosTas_y1zmem_Intf)local_iw_.getBean();
      // Stays null if the bean call threw, which is what the caller receives if postInvoke then
      // returns without throwing.
      java.lang.Integer local_retVal = null;
      // The current state is saved so the finally block can put it back whether or not the call
      // throws; the value 128 is set only for the duration of the call.
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_retVal = local_bean.agregarCliente(p0,p1,p2) ;
      } catch(Throwable t) { 
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         // postInvoke's exception is rethrown if it is one the remote signature declares; any
         // other becomes an UnexpectedException naming the bean class and method, with the full
         // stack trace in its message.
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.contratacion.md.ServiciosTas" +".agregarCliente():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return local_retVal;
   }

   public boolean insertaContratoMdBanco(java.lang.Integer p0, java.lang.String p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      // _IS marks the (Integer, String) parameters; reversaContratoTAS below uses _SI for its
      // (String, Integer) order.
      MethodDescriptor local_methodId = ((ServiciosTas_y1zmem_HomeImpl)getEJBHome()).md_eo_insertaContratoMdBanco_IS;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,p1}));
      }
      ServiciosTas_y1zmem_Intf local_bean = (ServiciosTas_y1zmem_Intf)local_iw_.getBean();
      // false plays the same role as the null default in agregarCliente, and is also the normal
      // result when the person was already listed as holder of the contract.
      boolean local_retVal = false;
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_retVal = local_bean.insertaContratoMdBanco(p0,p1) ;
      } catch(Throwable t) { 
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.contratacion.md.ServiciosTas" +".insertaContratoMdBanco():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return local_retVal;
   }

   public void reversaContratoTAS(java.lang.String p0, java.lang.Integer p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      MethodDescriptor local_methodId = ((ServiciosTas_y1zmem_HomeImpl)getEJBHome()).md_eo_reversaContratoTAS_SI;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,p1}));
      }
      ServiciosTas_y1zmem_Intf local_bean = (ServiciosTas_y1zmem_Intf)local_iw_.getBean();
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_bean.reversaContratoTAS(p0,p1) ;
      } catch(Throwable t) { 
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.contratacion.md.ServiciosTas" +".reversaContratoTAS():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return;
   }

   public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
      // remove carries no business call, so it only passes the home's md_eo_remove descriptor to
      // the superclass.
      super.remove(((ServiciosTas_y1zmem_HomeImpl)getEJBHome()).md_eo_remove);
   }
}
