/*
 * Exposes the remote business methods of a stateless session bean on the WebLogic EJB 2.0
 * container, passing each call through the container before it reaches a bean instance. Every
 * business method follows one fixed sequence: fetch its MethodDescriptor from the home, call
 * preInvoke to get an InvocationWrapper holding the bean, set the bean's method state to 128
 * around the delegated call, then hand any captured throwable to postInvoke. postInvoke runs only
 * after the old state is restored, and it receives the outcome of the call. Exceptions that
 * postInvoke raises come back either as the same RemoteException or wrapped in an
 * UnexpectedException. remove() hands its own descriptor to the superclass and does nothing else.
 */
package com.lormenia.contratacion.cuestionarioPerfil;

import com.lormenia.bean.cuestionarioPerfil.DatosCuestionarioPrecapturaVO;
import com.lormenia.bean.cuestionarioPerfil.PerfilClienteDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.List;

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
 * Declares no fields of its own. The only shared state is the home reached through getEJBHome(),
 * whose descriptor fields tell the container which bean method is being prepared, so each method
 * must read the descriptor that matches the bean method it delegates to.
 */
public final class PerfilClienteSession_a96wm8_EOImpl extends StatelessEJBObject
  implements PerfilClienteSession, PlatformConstants
{
  /**
   * Takes no arguments, so the fallback context handler gets an empty argument array. The long
   * result starts at 0, and that 0 is returned if the bean call threw and postInvoke then returned
   * without throwing.
   */
  public long obtenerSigNumSecuencia() throws RemoteException, Exception
  {
    // __ee carries any throwable from the bean call past the finally block into postInvoke, so it
    // does not propagate at the point of failure.
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    // The descriptor is read from the home on every call. The cast requires the home to be the
    // matching HomeImpl; otherwise a ClassCastException escapes before preInvoke is reached.
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_obtenerSigNumSecuencia;
    InvocationWrapper __wrap = null;
    try
    {
      // The shared dummy handler is tried first, so no handler is allocated per call unless the
      // container throws NeedRealContextHandlerError to ask for the actual arguments.
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      // The retry builds a real handler from the descriptor and the call arguments, here none.
      // Only NeedRealContextHandlerError is caught, so any other failure from the first preInvoke
      // propagates unchanged and the bean is never called.
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[0]));
    }

    // preInvoke's wrapper supplies the bean instance for this invocation. The cast to the Intf
    // type exposes both the __WL_ state accessors and the business methods.
    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    long result = 0L;

    // The previous method state is saved so it can be put back whatever the bean call does.
    int __oldState = __bean.__WL_getMethodState();
    try {
      // State 128 is in force only while the delegated call runs.
      __bean.__WL_setMethodState(128);
      result = __bean.obtenerSigNumSecuencia();
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      // Restoring in finally means the bean leaves the call with its earlier state even when the
      // call threw, and postInvoke always sees the restored state.
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      // postInvoke gets the same wrapper plus the captured throwable, which is null when the bean
      // returned normally. result is returned only if postInvoke itself returns without throwing.
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      // A RemoteException from postInvoke is rethrown as is. Any other Exception, checked or
      // runtime, becomes an UnexpectedException whose message names the bean method and holds the
      // full stack trace, with the original kept as cause. Errors from postInvoke are not caught
      // here.
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.obtenerSigNumSecuencia():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Same sequence for one long argument. The fallback handler boxes idCuestionario into a Long,
   * because the handler takes its arguments as an Object array.
   */
  public DatosCuestionarioPrecapturaVO obtenerDatosCuestionario(long idCuestionario) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_obtenerDatosCuestionario_l;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Long(idCuestionario) }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    // Stays null if the bean threw and postInvoke returned, so callers can receive null without an
    // exception.
    DatosCuestionarioPrecapturaVO result = null;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.obtenerDatosCuestionario(idCuestionario);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.obtenerDatosCuestionario():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * The fallback handler gets both arguments in parameter order: the int boxed as Integer and the
   * String reference as is. A null numeroCuenta therefore reaches both the handler and the bean
   * unchanged.
   */
  public boolean existeCuenta(int idEmpresa, String numeroCuenta) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_existeCuenta_iS;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Integer(idEmpresa), numeroCuenta }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    // false is the default a caller sees if the bean threw but postInvoke returned normally.
    boolean result = false;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.existeCuenta(idEmpresa, numeroCuenta);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.existeCuenta():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * The List is passed through from the bean as a reference; nothing here copies it or looks
   * inside it.
   */
  public List obtenerCuestionarios(int idEmpresa) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_obtenerCuestionarios_i;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Integer(idEmpresa) }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    List result = null;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.obtenerCuestionarios(idEmpresa);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.obtenerCuestionarios():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Both String arguments go into the fallback handler array as references, in parameter order,
   * ahead of the delegated call with the same two values.
   */
  public PerfilClienteDTO obtenerPerfil(String idCliente, String tipoCliente) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_obtenerPerfil_SS;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { idCliente, tipoCliente }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    // null unless the bean call completes and assigns a profile.
    PerfilClienteDTO result = null;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.obtenerPerfil(idCliente, tipoCliente);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.obtenerPerfil():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * A boolean check keyed on a long. As in existeCuenta, the false default is returned when the
   * bean threw and postInvoke returned without throwing.
   */
  public boolean contratoVinculado(long idContrato) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_contratoVinculado_l;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      // idContrato is boxed into a Long only on the fallback path; the bean call below receives
      // the primitive.
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Long(idContrato) }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    boolean result = false;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.contratoVinculado(idContrato);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.contratoVinculado():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * The void form of the sequence. There is no result variable, and the return inside the second
   * try simply exits after postInvoke, so the only visible outcome is whether an exception
   * escapes.
   */
  public void insertarRespuestasPrecaptura(long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_insertarRespuestasPrecaptura_ljava_util_Listcom_ixe_bean_cuestionarioPerfil_DatosCuestionarioPrecapturaVO;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      // The array holds the boxed id followed by the respuestas list and the datos object, in
      // parameter order, so the handler sees the same values the bean receives.
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Long(idCuestionario), respuestas, datos }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __bean.insertarRespuestasPrecaptura(idCuestionario, respuestas, datos);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.insertarRespuestasPrecaptura():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Maps an int argument to an int result. result starts at 0, so a failed bean call swallowed by
   * postInvoke gives 0 rather than an exception.
   */
  public int obtenerIdEmpresa(int idCuenta) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_obtenerIdEmpresa_i;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Integer(idCuenta) }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    int result = 0;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.obtenerIdEmpresa(idCuenta);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.obtenerIdEmpresa():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Same shape as insertarRespuestasPrecaptura but bound to its own descriptor field, bean method
   * and message text. Nothing here checks that these three agree, so an edit must keep them
   * matched.
   */
  public void insertarRespuestas(long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_insertarRespuestas_ljava_util_Listcom_ixe_bean_cuestionarioPerfil_DatosCuestionarioPrecapturaVO;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Long(idCuestionario), respuestas, datos }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __bean.insertarRespuestas(idCuestionario, respuestas, datos);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.insertarRespuestas():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Takes four arguments; the fallback handler boxes the two ints as Integer objects and passes
   * the two Strings through, all in the order the bean method declares them.
   */
  public boolean perteneceCuenta(int idEmpresa, int idCuenta, String tipoCliente, String numeroCliente) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_perteneceCuenta_iiSS;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Integer(idEmpresa), new Integer(idCuenta), tipoCliente, numeroCliente }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    boolean result = false;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.perteneceCuenta(idEmpresa, idCuenta, tipoCliente, numeroCliente);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.perteneceCuenta():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Declares ArrayList rather than List as its return type, so the bean method must return that
   * concrete type. The value is still passed through untouched, or null if the call failed and
   * postInvoke returned.
   */
  public ArrayList obtenerRespuestasCuestionario(long idCuestionario) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_obtenerRespuestasCuestionario_l;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Long(idCuestionario) }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();
    ArrayList result = null;

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      result = __bean.obtenerRespuestasCuestionario(idCuestionario);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return result;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.obtenerRespuestasCuestionario():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Takes two longs plus a list and a value object. The fallback array boxes idContrato then
   * idCuestionario, keeping their order, since swapping them would hand the container mismatched
   * arguments.
   */
  public void vincularContrato(long idContrato, long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos) throws RemoteException, Exception
  {
    Throwable __ee = null;
    PerfilClienteSession_a96wm8_Intf __bean = null;
    MethodDescriptor __md = ((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_vincularContrato_lljava_util_Listcom_ixe_bean_cuestionarioPerfil_DatosCuestionarioPrecapturaVO;
    InvocationWrapper __wrap = null;
    try
    {
      __wrap = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError __err) {
      __wrap = super.preInvoke(__md, new EJBContextHandler(__md, new Object[] { new Long(idContrato), new Long(idCuestionario), respuestas, datos }));
    }

    __bean = (PerfilClienteSession_a96wm8_Intf)__wrap.getBean();

    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __bean.vincularContrato(idContrato, idCuestionario, respuestas, datos);
    } catch (Throwable e) {
      __ee = e;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }

    try {
      super.postInvoke(__wrap, __ee);
      return;
    } catch (Exception ee) {
      if ((ee instanceof RemoteException))
        throw ((RemoteException)ee);
      throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSessionBean.vincularContrato():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
    }
  }

  /**
   * Unlike the business methods, remove does no preInvoke, bean lookup or state switching here. It
   * passes the home's remove descriptor to StatelessEJBObject.remove and lets RemoveException and
   * RemoteException propagate directly.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    super.remove(((PerfilClienteSession_a96wm8_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
