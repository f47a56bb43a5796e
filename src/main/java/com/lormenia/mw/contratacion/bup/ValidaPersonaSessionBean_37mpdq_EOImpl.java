/*
 * Exposes the validation bean's five business methods, plus remove, to the container's clients.
 * Each business method reads its MethodDescriptor from the home and gets a bean instance from
 * preInvoke. It then calls the same-named method of ValidaPersonaSessionBean_37mpdq_Intf with the
 * arguments unchanged. Any Throwable from that call goes to postInvoke instead of being thrown.
 * Only exceptions that leave postInvoke reach the caller: those the method declares keep their
 * type, and every other one becomes UnexpectedException. The class has no fields, so the only
 * state a call touches is the bean instance and its method state, both taken from the container
 * per call.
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

/**
 * Server-side object for ValidaPersonaSession. Every business method runs preInvoke, then the bean
 * call under a temporary method state, then postInvoke, which decides what the caller finally
 * sees.
 */
public final class ValidaPersonaSessionBean_37mpdq_EOImpl extends StatelessEJBObject implements ValidaPersonaSession, PlatformConstants {

   /**
    * The result is the bean's boolean. If the bean call throws and postInvoke still returns
    * normally, the caller gets the initial false.
    */
   public boolean identificacionVigente(com.lormenia.bean.bup.PersonaFisica p0) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException, com.lormenia.util.FormatoInvalidoException {
      // The descriptor is a field prepared on the home implementation, so getEJBHome must return a
      // ValidaPersonaSessionBean_37mpdq_HomeImpl or this cast fails with ClassCastException.
      MethodDescriptor local_methodId = ((ValidaPersonaSessionBean_37mpdq_HomeImpl)getEJBHome()).md_eo_identificacionVigente_com_lormenia_bean_bup_PersonaFisica;
      InvocationWrapper local_iw_;
      try {
         // The first attempt passes the shared DummyContextHandler, so no handler or argument
         // array is allocated on this path.
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         // A real EJBContextHandler is built only when preInvoke signals
         // NeedRealContextHandlerError. It carries the descriptor and the argument array {p0}, and
         // preInvoke runs a second time with it.
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0}));
      }
      // The bean comes from the wrapper that preInvoke returned, and postInvoke later receives
      // that same wrapper.
      ValidaPersonaSessionBean_37mpdq_Intf local_bean = (ValidaPersonaSessionBean_37mpdq_Intf)local_iw_.getBean();
      boolean local_retVal = false;
      // The caller's method state is saved here so that the finally below can put it back.
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         // The value 128 is held only while the business method runs. The finally restores the
         // saved value whether the call returns or throws.
         local_bean.__WL_setMethodState(128);
         local_retVal = local_bean.identificacionVigente(p0) ;
      } catch(Throwable t) { 
         // Every Throwable, Errors included, is kept rather than thrown, so postInvoke still runs
         // with the wrapper and learns how the call ended.
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         // postInvoke receives null after a normal return and the caught Throwable otherwise.
         // Whatever it throws is what the caller sees.
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         // The checks run in this order and the first match rethrows the same object.
         // RemoteException and the two declared application exceptions keep their type.
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         if (e instanceof com.lormenia.util.FormatoInvalidoException) throw ((com.lormenia.util.FormatoInvalidoException)e);
         // Any other exception is wrapped in java.rmi.UnexpectedException. Its message names the
         // bean method and embeds the full stack trace text, and e is kept as the cause.
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.ValidaPersonaSessionBean" +".identificacionVigente():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return local_retVal;
   }

   /**
    * Returns the bean's Vector of missing data names, or null when the bean threw and postInvoke
    * returned normally. When p1 is null, the bean opens and closes its own connection; when p1 is
    * given, the bean uses it and leaves it open.
    */
   public java.util.Vector validaPersona(com.lormenia.bean.bup.Persona p0, java.sql.Connection p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      MethodDescriptor local_methodId = ((ValidaPersonaSessionBean_37mpdq_HomeImpl)getEJBHome()).md_eo_validaPersona_com_lormenia_bean_bup_Personajava_sql_Connection;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         // Here the real handler carries both arguments, the Connection included.
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,p1}));
      }
      ValidaPersonaSessionBean_37mpdq_Intf local_bean = (ValidaPersonaSessionBean_37mpdq_Intf)local_iw_.getBean();
      java.util.Vector local_retVal = null;
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_retVal = local_bean.validaPersona(p0,p1) ;
      } catch(Throwable t) { 
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         // Only RemoteException and ContratacionException keep their type here, and anything else
         // reaches the caller as UnexpectedException.
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.ValidaPersonaSessionBean" +".validaPersona():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return local_retVal;
   }

   /**
    * There is no return value: success is the absence of an exception, because the bean reports
    * missing data, an incomplete address or a missing apoderado by throwing.
    */
   public void validaPersonaBanco(com.lormenia.bean.Usuario p0, com.lormenia.bean.bup.Persona p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException, com.lormenia.contratacion.excepcion.FaltaDireccionException, com.lormenia.contratacion.excepcion.FaltaInfGeneralException, com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException {
      MethodDescriptor local_methodId = ((ValidaPersonaSessionBean_37mpdq_HomeImpl)getEJBHome()).md_eo_validaPersonaBanco_com_lormenia_bean_Usuariocom_ixe_bean_bup_Persona;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,p1}));
      }
      ValidaPersonaSessionBean_37mpdq_Intf local_bean = (ValidaPersonaSessionBean_37mpdq_Intf)local_iw_.getBean();
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_bean.validaPersonaBanco(p0,p1) ;
      } catch(Throwable t) { 
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         // Five types pass through unchanged: RemoteException plus the four in the bean method's
         // throws clause. The order of the checks decides which instanceof test matches first.
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         if (e instanceof com.lormenia.contratacion.excepcion.FaltaDireccionException) throw ((com.lormenia.contratacion.excepcion.FaltaDireccionException)e);
         if (e instanceof com.lormenia.contratacion.excepcion.FaltaInfGeneralException) throw ((com.lormenia.contratacion.excepcion.FaltaInfGeneralException)e);
         if (e instanceof com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException) throw ((com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.ValidaPersonaSessionBean" +".validaPersonaBanco():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return;
   }

   /**
    * All three arguments reach the bean unchanged. The bean gathers every missing item, the
    * address included, into one ContratacionException.
    */
   public void validaPersonaCuentaNoEje(com.lormenia.bean.bup.Persona p0, com.lormenia.bean.bup.Producto p1, com.lormenia.bean.Usuario p2) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
      MethodDescriptor local_methodId = ((ValidaPersonaSessionBean_37mpdq_HomeImpl)getEJBHome()).md_eo_validaPersonaCuentaNoEje_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Productocom_ixe_bean_Usuario;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,p1,p2}));
      }
      ValidaPersonaSessionBean_37mpdq_Intf local_bean = (ValidaPersonaSessionBean_37mpdq_Intf)local_iw_.getBean();
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_bean.validaPersonaCuentaNoEje(p0,p1,p2) ;
      } catch(Throwable t) { 
         local_exception = t;
      } finally {
         local_bean.__WL_setMethodState(local_oldMethodState);
      }
      try {
         super.postInvoke(local_iw_, local_exception);
      } catch(Exception e) {
         if (e instanceof java.rmi.RemoteException) throw ((java.rmi.RemoteException)e);
         // The bean reports missing data only as ContratacionException, so that type is the only
         // application exception rethrown here.
         if (e instanceof com.lormenia.contratacion.ContratacionException) throw ((com.lormenia.contratacion.ContratacionException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.ValidaPersonaSessionBean" +".validaPersonaCuentaNoEje():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return;
   }

   /**
    * The bean throws FaltaInfGeneralException before it checks the address, so a single call can
    * raise at most one of the two Falta exceptions.
    */
   public void validaPersonaOperadora(com.lormenia.bean.Usuario p0, com.lormenia.bean.bup.Persona p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException, com.lormenia.contratacion.excepcion.FaltaDireccionException, com.lormenia.contratacion.excepcion.FaltaInfGeneralException {
      MethodDescriptor local_methodId = ((ValidaPersonaSessionBean_37mpdq_HomeImpl)getEJBHome()).md_eo_validaPersonaOperadora_com_lormenia_bean_Usuariocom_ixe_bean_bup_Persona;
      InvocationWrapper local_iw_;
      try {
         local_iw_ = super.preInvoke(local_methodId, DummyContextHandler.THE_ONE);
      } catch(NeedRealContextHandlerError needRealContext) {
         local_iw_ = super.preInvoke(local_methodId, new EJBContextHandler(local_methodId, new Object[] {p0,p1}));
      }
      ValidaPersonaSessionBean_37mpdq_Intf local_bean = (ValidaPersonaSessionBean_37mpdq_Intf)local_iw_.getBean();
      int local_oldMethodState = local_bean.__WL_getMethodState();
      Throwable local_exception=null;

      try {
         local_bean.__WL_setMethodState(128);
         local_bean.validaPersonaOperadora(p0,p1) ;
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
         if (e instanceof com.lormenia.contratacion.excepcion.FaltaDireccionException) throw ((com.lormenia.contratacion.excepcion.FaltaDireccionException)e);
         if (e instanceof com.lormenia.contratacion.excepcion.FaltaInfGeneralException) throw ((com.lormenia.contratacion.excepcion.FaltaInfGeneralException)e);
         throw new java.rmi.UnexpectedException("Unexpected exception in "+ "com.lormenia.mw.contratacion.bup.ValidaPersonaSessionBean" +".validaPersonaOperadora():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
      }
      return;
   }

   /**
    * Removal is delegated to the base class with the remove descriptor from the home. No
    * preInvoke, postInvoke or method state handling happens here.
    */
   public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
      super.remove(((ValidaPersonaSessionBean_37mpdq_HomeImpl)getEJBHome()).md_eo_remove);
   }
}
