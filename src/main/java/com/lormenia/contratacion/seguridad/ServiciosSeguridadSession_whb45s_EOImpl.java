/*
 * Exposes the security session service as an EJB object whose public methods each run the same
 * sequence. Each method reads its own MethodDescriptor from the home object, starts the call
 * through preInvoke, runs the same-named method on the bean instance that preInvoke supplies, then
 * passes any failure to postInvoke and maps what comes back to the declared exceptions. The bean
 * is only reachable through the InvocationWrapper, so preInvoke must succeed before the bean is
 * touched. postInvoke runs after every bean call, whether it returned or threw. Around the bean
 * call, each method saves the bean's method state, sets it and restores it in a finally block.
 */
package com.lormenia.contratacion.seguridad;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * EJB object that wraps each call in the container's pre/post invocation
 * and delegates it to the stateless session bean.
 */
public final class ServiciosSeguridadSession_whb45s_EOImpl
  extends StatelessEJBObject
  implements ServiciosSeguridadSession, PlatformConstants
{
  /**
   * Forwards a relation and a caller-supplied JDBC connection to the bean with no result; the
   * connection is passed through as given, and this wrapper neither opens nor closes it.
   */
  public void eliminaRelacionEnListaNegra(RelacionCuentaPersona relacion, Connection conexion)
    throws RemoteException, ContratacionException
  {
    // Holds whatever the bean call throws so it can be handed to postInvoke after the method state
    // is restored; null means the bean returned normally.
    Throwable failure = null;
    // The home object is cast to its concrete class to reach the descriptor field for this exact
    // signature; if getEJBHome returned another class, the cast would fail with ClassCastException
    // before any container work starts.
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_eliminaRelacionEnListaNegra_com_lormenia_bean_bup_RelacionCuentaPersonajava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      // The first try uses the shared DummyContextHandler, which carries no arguments, so the
      // argument array is only built when the container asks for it through
      // NeedRealContextHandlerError.
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // The container needs the actual arguments for this call
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { relacion, conexion }));
    }
    // The bean instance comes only from the wrapper that preInvoke returned, so this must follow
    // the preInvoke attempt; if the second preInvoke also fails, its error propagates and the bean
    // is never invoked.
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    // The prior state is saved so the finally block can put it back even when the bean throws.
    int oldState = bean.__WL_getMethodState();
    try
    {
      // Sets the state to 128 for the duration of the business call, the same value every business
      // method here uses.
      bean.__WL_setMethodState(128);
      // Any Throwable, including errors and runtime exceptions, is caught below rather than
      // escaping, so postInvoke always receives the outcome of the call.
      bean.eliminaRelacionEnListaNegra(relacion, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      // Restoring in finally ensures the bean carries its original state again before postInvoke
      // runs.
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      // postInvoke receives the captured failure or null and is the only place that failure can
      // resurface; if the bean threw and postInvoke does not throw, this method returns normally.
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      // Only the two checked types the interface declares are rethrown as themselves; because the
      // catch covers Exception, a non-Exception Throwable such as an Error from postInvoke skips
      // this mapping and propagates unchanged.
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      // Any other exception, for example an IllegalStateException, is wrapped in
      // UnexpectedException; the message joins the bean method name, the EOL constant from
      // PlatformConstants and the full stack trace text, and the original exception stays attached
      // as the cause.
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.eliminaRelacionEnListaNegra():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  /**
   * Same call sequence as the void methods, but carries the bean's boolean answer back to the
   * caller.
   */
  public boolean verificaUsuarioIxenet(Persona persona, String usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_verificaUsuarioIxenet_com_lormenia_bean_bup_PersonaS;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // Builds the two-element argument array in parameter order, persona then usuario, only when
      // the container rejected the dummy handler.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, usuario }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    // Starts at false so the variable is definitely assigned when the bean throws; in that case
    // the caller gets false unless postInvoke throws.
    boolean result = false;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.verificaUsuarioIxenet(persona, usuario);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.verificaUsuarioIxenet():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    // Returned only after postInvoke completes, so the container's post-call work is finished
    // before the caller sees the value.
    return result;
  }
  
  /**
   * Passes a boolean flag and an account contract to the bean with no result.
   */
  public void marcaDisponibleIxeNetExistentes(boolean disponible, CuentaContrato cuenta)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_marcaDisponibleIxeNetExistentes_bcom_ixe_bean_bup_CuentaContrato;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // The primitive flag is boxed with new Boolean because the context handler takes an Object
      // array, so a call with disponible true builds the array of a true Boolean followed by
      // cuenta.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Boolean(disponible), cuenta }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.marcaDisponibleIxeNetExistentes(disponible, cuenta);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      // Restored in finally as in every method, before postInvoke sees the failure.
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.marcaDisponibleIxeNetExistentes():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  /**
   * One of two overloads of this name; this one takes a single relation and a connection and reads
   * the descriptor tied to that signature.
   */
  public void marcaRelacionesEnListaNegra(RelacionCuentaPersona relacion, Connection conexion)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    // This descriptor field is separate from the one read by the ArrayList overload further down,
    // so each overload is described by its own parameter list.
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_marcaRelacionesEnListaNegra_com_lormenia_bean_bup_RelacionCuentaPersonajava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { relacion, conexion }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.marcaRelacionesEnListaNegra(relacion, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.marcaRelacionesEnListaNegra():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  /**
   * The widest signature here, with six arguments that all go to the bean unchanged.
   */
  public void agregaRolCredinet(Persona persona, ArrayList lista, String texto1, String texto2, String texto3, Connection conexion)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_agregaRolCredinet_com_lormenia_bean_bup_Personajava_util_ArrayListSSSjava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // Array order matches the parameter order of the signature: persona, lista, the three
      // strings, then the connection; reordering it would give the container arguments that do not
      // line up with the descriptor.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, lista, texto1, texto2, texto3, conexion }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.agregaRolCredinet(persona, lista, texto1, texto2, texto3, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.agregaRolCredinet():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  /**
   * Same shape as marcaDisponibleIxeNetExistentes, but reads its own descriptor and calls the
   * bean's marcaDisponibleIxeNetNuevas.
   */
  public void marcaDisponibleIxeNetNuevas(boolean disponible, CuentaContrato cuenta)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_marcaDisponibleIxeNetNuevas_bcom_ixe_bean_bup_CuentaContrato;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // Boxes the flag the same way as the other boolean method before building the argument
      // array.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Boolean(disponible), cuenta }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.marcaDisponibleIxeNetNuevas(disponible, cuenta);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.marcaDisponibleIxeNetNuevas():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  /**
   * Returns the Integer produced by the bean after the container's post-call step.
   */
  public Integer agregaFacultadesCredinet(HashMap facultades, String texto, Integer valor, Connection conexion)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_agregaFacultadesCredinet_java_util_HashMapSIjava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { facultades, texto, valor, conexion }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    // Starts as null; if the bean throws and postInvoke returns without throwing, the caller
    // receives null.
    Integer result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // The map is handed to the bean as the same reference this method received; the wrapper does
      // not copy or inspect it.
      result = bean.agregaFacultadesCredinet(facultades, texto, valor, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.agregaFacultadesCredinet():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return result;
  }
  
  /**
   * Returns the bean's ArrayList as is, without copying or checking it.
   */
  public ArrayList obtenPerfilesCuentaPersona(Persona persona, String texto1, String texto2, Connection conexion)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_obtenPerfilesCuentaPersona_com_lormenia_bean_bup_PersonaSSjava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, texto1, texto2, conexion }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    // Null until the bean returns, so a failed call that postInvoke does not rethrow yields null.
    ArrayList result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenPerfilesCuentaPersona(persona, texto1, texto2, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      // The message names the bean method, so the wrapped stack trace can be matched to
      // obtenPerfilesCuentaPersona.
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.obtenPerfilesCuentaPersona():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return result;
  }
  
  /**
   * Five-argument variant of the same sequence that returns the bean's ArrayList.
   */
  public ArrayList verificaFacultadesUsuarios(Persona persona, String texto1, String texto2, String texto3, Connection conexion)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_verificaFacultadesUsuarios_com_lormenia_bean_bup_PersonaSSSjava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // Argument order follows the signature: persona, the three strings, then the connection.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, texto1, texto2, texto3, conexion }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    ArrayList result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // The bean's list is assigned here and returned only after postInvoke completes.
      result = bean.verificaFacultadesUsuarios(persona, texto1, texto2, texto3, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.verificaFacultadesUsuarios():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return result;
  }
  
  /**
   * Four-argument variant of the same sequence that returns the bean's ArrayList.
   */
  public ArrayList verificaFacultadesCuentasPropiasSistema(Persona persona, String texto1, String texto2, Connection conexion)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_verificaFacultadesCuentasPropiasSistema_com_lormenia_bean_bup_PersonaSSjava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // Argument order follows the signature: persona, the two strings, then the connection.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, texto1, texto2, conexion }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    ArrayList result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // Any throw leaves result at null and moves straight to the catch and the state restore.
      result = bean.verificaFacultadesCuentasPropiasSistema(persona, texto1, texto2, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.verificaFacultadesCuentasPropiasSistema():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return result;
  }
  
  /**
   * Takes two Integer values and a connection and returns the bean's Integer.
   */
  public Integer agregaRolPerfil(Integer rol, Integer perfil, Connection conexion)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_agregaRolPerfil_IIjava_sql_Connection;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // Integer arguments are already objects, so unlike the boolean methods no boxing is needed
      // for the argument array.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { rol, perfil, conexion }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    // Null until the bean returns; a failure that postInvoke does not rethrow leaves it null.
    Integer result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.agregaRolPerfil(rol, perfil, conexion);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.agregaRolPerfil():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return result;
  }
  
  /**
   * List-based overload of marcaRelacionesEnListaNegra; no connection is passed through this one.
   */
  public void marcaRelacionesEnListaNegra(ArrayList relaciones)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_marcaRelacionesEnListaNegra_java_util_ArrayList;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError)
    {
      // Single-element argument array holding the list itself, not its elements.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { relaciones }));
    }
    ServiciosSeguridadSession_whb45s_Intf bean = (ServiciosSeguridadSession_whb45s_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // The list reference is passed to the bean unchanged.
      bean.marcaRelacionesEnListaNegra(relaciones);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException))
      {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof ContratacionException))
      {
        throw ((ContratacionException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.seguridad.ServiciosSeguridadSessionBean.marcaRelacionesEnListaNegra():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  /**
   * Ends this EJB object through the superclass with the home's remove descriptor; unlike the
   * business methods, it makes no preInvoke or postInvoke call here and declares RemoveException
   * instead of ContratacionException.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    super.remove(((ServiciosSeguridadSession_whb45s_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
