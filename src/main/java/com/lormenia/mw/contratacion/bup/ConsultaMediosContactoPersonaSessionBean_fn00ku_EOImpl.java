/*
 * Remote object that runs each contact-media call on a bean instance obtained from the container.
 * Each business method takes its method descriptor from the home, calls preInvoke to get a wrapper
 * holding a bean, runs the bean method under a temporary method state, then calls postInvoke with
 * whatever the bean threw. preInvoke is first tried with the shared dummy context handler and
 * retried with a real EJBContextHandler carrying the arguments when NeedRealContextHandlerError is
 * thrown.
 */
package com.lormenia.mw.contratacion.bup;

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

public final class ConsultaMediosContactoPersonaSessionBean_fn00ku_EOImpl extends StatelessEJBObject
    implements ConsultaMediosContactoPersonaSession, PlatformConstants {

  public ArrayList obtenMediosContacto(int idPersona) throws RemoteException,
      ContratacionException {
    Object wrapper = null;
    Throwable thrown = null;
    // The home is cast to its implementation class to read the descriptor field for this method.
    MethodDescriptor methodDescriptor = ((ConsultaMediosContactoPersonaSessionBean_fn00ku_HomeImpl) getEJBHome()).md_eo_obtenMediosContacto_i;
    try {
      wrapper = super.preInvoke(methodDescriptor, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError needRealHandler) {
      // The retry boxes idPersona into an Integer so the real handler sees the call's arguments.
      wrapper = super.preInvoke(methodDescriptor, new EJBContextHandler(
          methodDescriptor, new Object[] { new Integer(idPersona) }));
    }
    ConsultaMediosContactoPersonaSessionBean_fn00ku_Intf bean = (ConsultaMediosContactoPersonaSessionBean_fn00ku_Intf) ((InvocationWrapper) wrapper)
        .getBean();
    ArrayList result = null;
    // The previous state is saved so the finally block restores it whether the bean method returns
    // or throws.
    int oldState = bean
        .__WL_getMethodState();
    try {
      // 0 | 0x80 is just 0x80, the state held only while the bean method runs.
      bean.__WL_setMethodState(0
          | 0x80);
      result = bean
          .obtenMediosContacto(idPersona);
    } catch (Throwable t) {
      // Any Throwable, Errors included, is kept rather than rethrown, so postInvoke always runs
      // and receives it.
      thrown = t;
    } finally {
      bean
          .__WL_setMethodState(oldState);
    }
    try {
      super.postInvoke((InvocationWrapper) wrapper, thrown);
      // Reached only if postInvoke returns normally; result is still null when the bean call
      // threw.
      return result;
    } catch (Exception e) {
      // RemoteException and ContratacionException pass through unchanged; any other Exception is
      // wrapped.
      if ((e instanceof RemoteException))
        throw ((RemoteException) e);
      if ((e instanceof ContratacionException))
        throw ((ContratacionException) e);

      // The message joins the bean method name, the platform line separator and the exception's
      // stack trace text, with e kept as the cause.
      throw new UnexpectedException(new StringBuffer().append(
          "Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSessionBean.obtenMediosContacto():").append(
          PlatformConstants.EOL).append(
          StackTraceUtils.throwable2StackTrace(e)).toString(),
          e);
    }
  }

  /**
   * Same sequence as obtenMediosContacto, using the telephones descriptor and calling
   * obtenTelefonos on the bean.
   */
  public ArrayList obtenTelefonos(int idPersona) throws RemoteException,
      ContratacionException {
    Object wrapper = null;
    Throwable thrown = null;
    MethodDescriptor methodDescriptor = ((ConsultaMediosContactoPersonaSessionBean_fn00ku_HomeImpl) getEJBHome()).md_eo_obtenTelefonos_i;
    try {
      wrapper = super.preInvoke(methodDescriptor, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError needRealHandler) {
      wrapper = super.preInvoke(methodDescriptor, new EJBContextHandler(
          methodDescriptor, new Object[] { new Integer(idPersona) }));
    }
    ConsultaMediosContactoPersonaSessionBean_fn00ku_Intf bean = (ConsultaMediosContactoPersonaSessionBean_fn00ku_Intf) ((InvocationWrapper) wrapper)
        .getBean();
    ArrayList result = null;
    int oldState = bean
        .__WL_getMethodState();
    try {
      bean.__WL_setMethodState(0
          | 0x80);
      result = bean
          .obtenTelefonos(idPersona);
    } catch (Throwable t) {
      thrown = t;
    } finally {
      bean
          .__WL_setMethodState(oldState);
    }
    try {
      super.postInvoke((InvocationWrapper) wrapper, thrown);
      return result;
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException) e);
      if ((e instanceof ContratacionException))
        throw ((ContratacionException) e);

      throw new UnexpectedException(new StringBuffer().append(
          "Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSessionBean.obtenTelefonos():").append(
          PlatformConstants.EOL).append(
          StackTraceUtils.throwable2StackTrace(e)).toString(),
          e);
    }
  }

  public void remove() throws RemoveException, RemoteException {
    // Removal goes straight to the superclass with the home's remove descriptor, without the
    // preInvoke and postInvoke steps written out in the business methods.
    super.remove(((ConsultaMediosContactoPersonaSessionBean_fn00ku_HomeImpl) getEJBHome()).md_eo_remove);
  }
}
