/*
 * Remote object for the documentation session. Each business method takes its descriptor from the
 * home, and preInvoke gives it a wrapper holding a bean instance. It then sets the bean's method
 * state to 128 around the business call and restores the previous state afterwards. Any throwable
 * is passed to postInvoke. RemoteException and ContratacionException from postInvoke are rethrown
 * unchanged, and other exceptions are wrapped in UnexpectedException. The four business methods
 * follow these same steps, while remove goes through the superclass with the home's remove
 * descriptor.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class ConsultaDocumentacionPersonaOpeSessionBean_vngyow_EOImpl
  extends StatelessEJBObject
  implements ConsultaDocumentacionPersonaOpeSession, PlatformConstants
{
  public boolean verificarDocumentacion(String clave)
    throws RemoteException, ContratacionException
  {
    InvocationWrapper wrapper;
    // The descriptor is a per-method field of the concrete home, so getEJBHome must return that
    // home class or the cast fails.
    MethodDescriptor descriptor = ((ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl)getEJBHome()).md_eo_verificarDocumentacion_S;
    try
    {
      // The shared DummyContextHandler is tried first. Only when preInvoke throws
      // NeedRealContextHandlerError is a real handler built, carrying the actual arguments.
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { clave }));
    }
    ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf bean = (ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf)wrapper.getBean();
    // Any throwable from the bean, including an Error, is captured so that postInvoke always runs;
    // result keeps false if the bean threw.
    Throwable failure = null;
    boolean result = false;
    // The previous state is restored in finally, so it comes back even when the bean call throws.
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.verificarDocumentacion(clave);
    }
    catch (Throwable t)
    {
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      // Bean failures reach the caller only through postInvoke. If postInvoke returns normally
      // despite a failure, the method returns the default result.
      super.postInvoke(wrapper, failure);
    }
    catch (Exception e)
    {
      // Exceptions the signature declares pass through as they are. Errors are not caught here.
      // Anything else, such as a NullPointerException, is wrapped with the method name and stack
      // trace text after EOL.
      if (e instanceof RemoteException) {
        throw ((RemoteException)e);
      }
      if (e instanceof ContratacionException) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionBean.verificarDocumentacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
    return result;
  }
  
  public DocumentoPersona obtenerVigenciaDocumento(DocumentoPersona documento)
    throws RemoteException, ContratacionException
  {
    InvocationWrapper wrapper;
    MethodDescriptor descriptor = ((ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl)getEJBHome()).md_eo_obtenerVigenciaDocumento_com_lormenia_bean_bup_DocumentoPersona;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { documento }));
    }
    ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf bean = (ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf)wrapper.getBean();
    Throwable failure = null;
    // Stays null if the bean throws and postInvoke does not.
    DocumentoPersona result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenerVigenciaDocumento(documento);
    }
    catch (Throwable t)
    {
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception e)
    {
      if (e instanceof RemoteException) {
        throw ((RemoteException)e);
      }
      if (e instanceof ContratacionException) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionBean.obtenerVigenciaDocumento():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
    return result;
  }
  
  public boolean obtenerStatusDocumentacionCuenta(String cuenta)
    throws RemoteException, ContratacionException
  {
    InvocationWrapper wrapper;
    MethodDescriptor descriptor = ((ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl)getEJBHome()).md_eo_obtenerStatusDocumentacionCuenta_S;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { cuenta }));
    }
    ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf bean = (ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf)wrapper.getBean();
    Throwable failure = null;
    boolean result = false;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenerStatusDocumentacionCuenta(cuenta);
    }
    catch (Throwable t)
    {
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception e)
    {
      if (e instanceof RemoteException) {
        throw ((RemoteException)e);
      }
      if (e instanceof ContratacionException) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionBean.obtenerStatusDocumentacionCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
    return result;
  }
  
  public DocumentoOperadora obtenerDocumentoEspecifico(DocumentoOperadora documento, int valor)
    throws RemoteException, ContratacionException
  {
    InvocationWrapper wrapper;
    MethodDescriptor descriptor = ((ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl)getEJBHome()).md_eo_obtenerDocumentoEspecifico_com_lormenia_bean_bup_DocumentoOperadorai;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The primitive valor is boxed into an Integer because the context handler takes its
      // arguments as an Object array.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { documento, new Integer(valor) }));
    }
    ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf bean = (ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf)wrapper.getBean();
    Throwable failure = null;
    DocumentoOperadora result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenerDocumentoEspecifico(documento, valor);
    }
    catch (Throwable t)
    {
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception e)
    {
      if (e instanceof RemoteException) {
        throw ((RemoteException)e);
      }
      if (e instanceof ContratacionException) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionBean.obtenerDocumentoEspecifico():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
    return result;
  }
  
  public void remove()
    throws RemoveException, RemoteException
  {
    // Removal skips the method-state handling and delegates entirely to the superclass with the
    // home's remove descriptor.
    super.remove(((ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
