/*
 * Wraps each obtenAclaraciones call in the container's invocation protocol. It takes the method
 * descriptor from the home, obtains a bean through preInvoke, and runs the bean method with its
 * method state switched. It then restores that state and lets postInvoke settle the outcome.
 * remove delegates to the container with the home's remove descriptor.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class ConsultaAclaracionesPersonaSessionBean_pg0e4g_EOImpl extends StatelessEJBObject implements ConsultaAclaracionesPersonaSession, PlatformConstants {
   public ArrayList obtenAclaraciones(Persona persona) throws RemoteException, ContratacionException {
      Throwable __ee = null;
      MethodDescriptor __md = ((ConsultaAclaracionesPersonaSessionBean_pg0e4g_HomeImpl)this.getEJBHome()).md_eo_obtenAclaraciones_com_lormenia_bean_bup_Persona;

      InvocationWrapper __wrap;
      try {
         // The lightweight DummyContextHandler is tried first; only when the container demands a
         // real handler is the call repeated with one that holds the argument.
         __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError e) {
         __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[]{persona}));
      }

      ConsultaAclaracionesPersonaSessionBean_pg0e4g_Intf __bean = (ConsultaAclaracionesPersonaSessionBean_pg0e4g_Intf)__wrap.getBean();
      ArrayList result = null;
      int __oldState = __bean.__WL_getMethodState();

      try {
         // The state is set just for the bean call; the finally restores the saved value even when
         // the bean throws.
         __bean.__WL_setMethodState(128);
         result = __bean.obtenAclaraciones(persona);
      } catch (Throwable t) {
         // Capturing instead of rethrowing means postInvoke always runs and receives the failure.
         __ee = t;
      } finally {
         __bean.__WL_setMethodState(__oldState);
      }

      try {
         super.postInvoke(__wrap, __ee);
         return result;
      } catch (Exception e) {
         // RemoteException and ContratacionException pass through unchanged; anything else becomes
         // an UnexpectedException carrying the stack trace text.
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         } else {
            throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaAclaracionesPersonaSessionBean.obtenAclaraciones():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
         }
      }
   }

   public void remove() throws RemoveException, RemoteException {
      super.remove(((ConsultaAclaracionesPersonaSessionBean_pg0e4g_HomeImpl)this.getEJBHome()).md_eo_remove);
   }
}
