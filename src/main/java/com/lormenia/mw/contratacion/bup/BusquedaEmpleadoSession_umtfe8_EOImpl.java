/*
 * Server-side EJB object for a stateless session bean: each business method gets its
 * MethodDescriptor from the home, asks the superclass preInvoke for an InvocationWrapper that
 * holds a bean instance, calls that bean, and then passes any throwable to postInvoke. The bean's
 * method state is set to 128 only for the duration of the call, and the earlier value is put back
 * in a finally block. If postInvoke completes normally, the method returns normally, with a null
 * result when the bean threw. Exceptions from postInvoke keep their declared types or are wrapped
 * in UnexpectedException.
 */
package com.lormenia.mw.contratacion.bup;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class BusquedaEmpleadoSession_umtfe8_EOImpl extends StatelessEJBObject implements BusquedaEmpleadoSession, PlatformConstants {

   public void activaCuentaEmpleadoNomina(com.lormenia.bean.Usuario p0, int p1, java.lang.String p2, java.lang.String p3) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      // The descriptor is a field of the home implementation, so getEJBHome() must return a
      // BusquedaEmpleadoSession_umtfe8_HomeImpl, or this cast throws ClassCastException before any
      // bean is touched.
      MethodDescriptor local_methodId = ((BusquedaEmpleadoSession_umtfe8_HomeImpl)getEJBHome()).md_eo_activaCuentaEmpleadoNomina_com_lormenia_bean_UsuarioiSS;
      InvocationWrapper local_iw_;
      try {
         // The shared DummyContextHandler is tried first. An EJBContextHandler carrying the call
         // arguments is built only when preInvoke signals NeedRealContextHandlerError. The
         // argument array follows parameter order, with the int boxed as Integer.
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,new Integer(p1),p2,p3}));
      }
      BusquedaEmpleadoSession_umtfe8_Intf local_bean = (BusquedaEmpleadoSession_umtfe8_Intf)local_iw_.getBean();
      // The prior state is captured before it is overwritten, so the finally block can restore it
      // whether the bean returns or throws.
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_bean.activaCuentaEmpleadoNomina(p0,p1,p2,p3) ;
      } catch(Throwable t) { 
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         // postInvoke is reached on both paths. local_exception is null on success and holds the
         // bean's throwable otherwise.
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         // Checks run in order: RemoteException and ContratacionException are rethrown unchanged.
         // Any other Exception is wrapped, with a message that names the bean class and method
         // followed by EOL and the stack trace text. Errors thrown by postInvoke are not caught
         // here and propagate as they are.
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSessionBean" +".activaCuentaEmpleadoNomina():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return;
   }

   public java.util.ArrayList obtenEmpleados(com.lormenia.bean.Usuario p0, int p1, java.lang.String p2) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      MethodDescriptor local_methodId = ((BusquedaEmpleadoSession_umtfe8_HomeImpl)getEJBHome()).md_eo_obtenEmpleados_com_lormenia_bean_UsuarioiS;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,new Integer(p1),p2}));
      }
      BusquedaEmpleadoSession_umtfe8_Intf local_bean = (BusquedaEmpleadoSession_umtfe8_Intf)local_iw_.getBean();
      // Stays null if the bean throws, and it is returned only when postInvoke completes without
      // throwing.
      java.util.ArrayList local_retVal = null;
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_retVal = local_bean.obtenEmpleados(p0,p1,p2) ;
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
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSessionBean" +".obtenEmpleados():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return local_retVal;
   }

   public java.util.ArrayList buscaEmpleadosNomina(com.lormenia.bean.Usuario p0, int p1, java.lang.String p2, com.lormenia.bean.bup.CriterioBusqueda p3) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      MethodDescriptor local_methodId = ((BusquedaEmpleadoSession_umtfe8_HomeImpl)getEJBHome()).md_eo_buscaEmpleadosNomina_com_lormenia_bean_UsuarioiScom_ixe_bean_bup_CriterioBusqueda;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,new Integer(p1),p2,p3}));
      }
      BusquedaEmpleadoSession_umtfe8_Intf local_bean = (BusquedaEmpleadoSession_umtfe8_Intf)local_iw_.getBean();
      java.util.ArrayList local_retVal = null;
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_retVal = local_bean.buscaEmpleadosNomina(p0,p1,p2,p3) ;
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
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSessionBean" +".buscaEmpleadosNomina():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return local_retVal;
   }

   public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
      // Removal goes straight to the superclass with the home's remove descriptor, without the
      // preInvoke and postInvoke steps the business methods use.
      super.remove(((BusquedaEmpleadoSession_umtfe8_HomeImpl)getEJBHome()).md_eo_remove);
   }
}
