/*
 * Passes each business call from a local client through the EJB container to a bean instance,
 * bracketing it with the container's pre- and post-invocation steps. Every business method runs
 * the same sequence: fetch its own MethodDescriptor from the local home, get an InvocationWrapper
 * from preInvoke, take the bean from that wrapper, call the same-named bean method under a
 * temporary method state, then hand any failure to postInvoke. A throwable from the bean is held
 * rather than thrown, so postInvoke always runs once preInvoke has produced a wrapper. Exceptions
 * raised by postInvoke are filtered: EJBException and ContratacionException pass through unchanged
 * and any other Exception is wrapped in an EJBException.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.contratacion.RegisterProductoDto;
import com.lormenia.contratacion.ContratacionException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements RegistroDepositoReferenciadoLocal; EOL used in the wrapped error messages comes from
 * PlatformConstants. Although declared Serializable, the writeObject and readObject hooks at the
 * end reject every stream, so an instance can never actually be serialized or deserialized.
 */
public final class RegistroDepositoReferenciado_4x91z2_ELOImpl
  extends StatelessEJBLocalObject
  implements RegistroDepositoReferenciadoLocal, PlatformConstants, Serializable
{
  /**
   * Delegates to the bean's registraProducto and returns its Integer; the other business methods
   * below repeat this sequence and differ only in descriptor field, argument list and result type.
   */
  public Integer registraProducto(RegisterProductoDto producto)
    throws ContratacionException
  {
    // Stays null when the bean call completes; otherwise holds whatever the bean threw, including
    // Errors, and is handed to postInvoke.
    Throwable failure = null;
    // Each method reads its own descriptor field from the local home, so getEJBLocalHome must
    // return a RegistroDepositoReferenciado_4x91z2_LocalHomeImpl or this cast throws
    // ClassCastException before any container work starts.
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_registraProducto_com_lormenia_bean_contratacion_RegisterProductoDto;
    InvocationWrapper wrap;
    try
    {
      // Tries the shared dummy handler first, so the argument array is only built when the
      // container asks for it.
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // Retry with a real handler that carries the descriptor and the call arguments; if this
      // second preInvoke also fails, its exception propagates directly, skipping the wrapping
      // below.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{producto}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    // Stays null if the bean throws, and that null is what gets returned should postInvoke
    // complete normally after a failure.
    Integer result = null;
    // Saved so the state in force before this call can be put back, whatever the bean does.
    int oldState = bean.__WL_getMethodState();
    try
    {
      // The value 128 holds only while the bean method runs; the finally block restores oldState
      // even when the bean throws.
      bean.__WL_setMethodState(128);
      result = bean.registraProducto(producto);
    }
    catch (Throwable t)
    {
      // Catching Throwable rather than Exception means even an Error from the bean goes to
      // postInvoke instead of leaving the method.
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      // postInvoke receives the held failure, so whether and how a bean exception reaches the
      // caller is decided there, not in this method.
      super.postInvoke(wrap, failure);
      return result;
    }
    catch (Exception e)
    {
      // EJBException is checked first and rethrown as is, so it is never wrapped a second time.
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      // The declared application exception also passes through unchanged, leaving callers free to
      // catch it by type.
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      // Any other Exception becomes an EJBException whose message is the method name, a line
      // separator and the full stack trace text, with the original kept as its cause; Errors from
      // postInvoke are not caught and propagate as they are.
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.registraProducto():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Same bracketing as registraProducto for a void bean method, so there is no result local and
   * nothing to return after postInvoke.
   */
  public void modificaDepRefProducto(HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_modificaDepRefProducto_java_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The real handler's argument array holds the single params map.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // A bean exception is only recorded here; it reaches the caller only through postInvoke or
      // the filtering below.
      bean.modificaDepRefProducto(params);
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
      super.postInvoke(wrap, failure);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.modificaDepRefProducto():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Returns the bean's HashMap; if postInvoke returns normally after a failure, the caller
   * receives null.
   */
  public HashMap findDataChargeCodeComision(Integer id)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_findDataChargeCodeComision_I;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The descriptor field name ends in _I while the argument is an Integer; it is used as the
      // field is named and boxed into the argument array unchanged.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{id}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    HashMap result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.findDataChargeCodeComision(id);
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
      super.postInvoke(wrap, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.findDataChargeCodeComision():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Boolean wrapper result, so a failed bean call leaves it null rather than false.
   */
  public Boolean buscaDepRefPrerregistrado(HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_buscaDepRefPrerregistrado_java_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    Boolean result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.buscaDepRefPrerregistrado(params);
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
      super.postInvoke(wrap, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.buscaDepRefPrerregistrado():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Void variant; the same restore-then-postInvoke order applies.
   */
  public void modificaDepRefProveedor(HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_modificaDepRefProveedor_java_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.modificaDepRefProveedor(params);
    }
    catch (Throwable t)
    {
      failure = t;
    }
    finally
    {
      // Restoring before postInvoke means the container's post-invocation step always sees the
      // bean in its earlier state.
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.modificaDepRefProveedor():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Only business method taking two arguments besides registraDepositoReferenciado; both go to the
   * bean in the same order.
   */
  public ArrayList buscaDepositosRef(HashMap params, Vector lista)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_buscaDepositosRef_java_util_HashMapjava_util_Vector;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // params and lista are passed to the handler in declaration order.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params, lista}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    ArrayList result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.buscaDepositosRef(params, lista);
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
      super.postInvoke(wrap, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.buscaDepositosRef():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Void variant; params goes to the bean unchanged.
   */
  public void actualizaDepRefPrereg(HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_actualizaDepRefPrereg_java_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.actualizaDepRefPrereg(params);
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
      super.postInvoke(wrap, failure);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.actualizaDepRefPrereg():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Void variant taking an Integer; its descriptor field name also ends in _I.
   */
  public void eliminaDepRefPrerregistrado(Integer id)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_eliminaDepRefPrerregistrado_I;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{id}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // A failure here surfaces to the caller only by way of postInvoke, never directly.
      bean.eliminaDepRefPrerregistrado(id);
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
      super.postInvoke(wrap, failure);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.eliminaDepRefPrerregistrado():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Returns the bean's Vector, null if the bean call did not complete.
   */
  public Vector buscaDepositoRefBup(HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_buscaDepositoRefBup_java_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    Vector result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.buscaDepositoRefBup(params);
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
      super.postInvoke(wrap, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.buscaDepositoRefBup():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Void variant with two arguments, the account and the params map, forwarded in that order.
   */
  public void registraDepositoReferenciado(CuentaContrato cuenta, HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_registraDepositoReferenciado_com_lormenia_bean_bup_CuentaContratojava_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The handler's argument array keeps the same order as the bean call, cuenta then params.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{cuenta, params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.registraDepositoReferenciado(cuenta, params);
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
      super.postInvoke(wrap, failure);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.registraDepositoReferenciado():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Void variant; whatever the bean does with params is not visible from here.
   */
  public void consultaDepositoExistente(HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_consultaDepositoExistente_java_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.consultaDepositoExistente(params);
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
      super.postInvoke(wrap, failure);
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.consultaDepositoExistente():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Primitive boolean result; since it starts as false, a failed bean call followed by a normal
   * postInvoke yields false, not null.
   */
  public boolean permiteVerBotonDetalleCuenta(HashMap params)
    throws ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor md = ((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_permiteVerBotonDetalleCuenta_java_util_HashMap;
    InvocationWrapper wrap;
    try
    {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{params}));
    }
    RegistroDepositoReferenciado_4x91z2_Intf bean = (RegistroDepositoReferenciado_4x91z2_Intf)wrap.getBean();
    // A primitive cannot hold null, so false is the only possible default here.
    boolean result = false;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.permiteVerBotonDetalleCuenta(params);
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
      super.postInvoke(wrap, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof EJBException)) {
        throw ((EJBException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw 
        new EJBException("Unexpected exception in com.lormenia.contratacion.banco.RegistroDepositoReferenciado.permiteVerBotonDetalleCuenta():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
    }
  }
  
  /**
   * Removal is handed straight to the superclass with the home's remove descriptor, without the
   * preInvoke and postInvoke bracketing used by the business methods.
   */
  public void remove()
    throws RemoveException
  {
    super.remove(((RegistroDepositoReferenciado_4x91z2_LocalHomeImpl)this.getEJBLocalHome()).md_eo_remove);
  }
  
  /**
   * Always throws, so writing this object to any ObjectOutputStream fails and a serialized form is
   * never produced.
   */
  private void writeObject(ObjectOutputStream os)
    throws IOException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
  
  /**
   * Always throws as well, blocking the reading path in the same way as the writing path.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
}
