/*
 * Implements the remote ServiciosKycRemote operations by passing each call, with its arguments
 * unchanged, to a bean obtained for that call and handing back the bean's result. Every business
 * method takes the same path. It reads its own MethodDescriptor from the home object, then calls
 * preInvoke with a shared placeholder context handler, retrying with an argument-carrying
 * EJBContextHandler only if that throws NeedRealContextHandlerError. It takes the bean from the
 * returned wrapper, runs the bean method with the method state set to 128 and then restored, and
 * finally calls postInvoke with any captured failure. Exceptions from postInvoke are rethrown
 * unchanged when they are RemoteException or ContratacionException and are otherwise wrapped in
 * UnexpectedException, while remove goes straight to the superclass.
 */
package com.lormenia.contratacion.kyc;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.InformacionMarketing;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.bup.SucursalOriginal;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.kyc.CargoPublicoDto;
import com.lormenia.bean.kyc.ComplementoClienteDto;
import com.lormenia.bean.kyc.ComplementoCuentaClienteDto;
import com.lormenia.bean.kyc.ComplementoCuentaDto;
import com.lormenia.bean.kyc.DatosEmpresaDto;
import com.lormenia.bean.kyc.DatosMensualesDto;
import com.lormenia.bean.kyc.KycInfoDto;
import com.lormenia.bean.kyc.PrincipalesProveedoresDto;
import com.lormenia.bean.kyc.SociedadesAsociacionesDto;
import com.lormenia.bean.kyc.TipoCategoriaEmpresaDto;
import com.lormenia.bean.kyc.VariablesCgoAdmonFamDto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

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
 * Remote EJB object: each call is wrapped in pre/post invocation handling and
 * delegated to the pooled bean instance.
 */
public final class ServiciosKyc_qbetu8_EOImpl
  extends StatelessEJBObject
  implements ServiciosKycRemote, PlatformConstants
{
  /**
   * Four-argument overload that passes the DTO, int, String and Usuario in the same order to the
   * bean's insertaSeqIdComplemento and returns the Integer the bean produces. Two more overloads
   * of this name, taking (ComplementoCuentaDto, String, Usuario) and (int, String, Usuario),
   * follow the same steps, each with its own descriptor field.
   */
  public Integer insertaSeqIdComplemento(ComplementoCuentaDto complementoCuentaDto, int number, String text, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    // Holds whatever the bean call throws so that it is reported to postInvoke instead of escaping
    // at once; it stays null when the call returns normally.
    Throwable failure = null;
    // Starts as null and is overwritten only when the bean call returns. If the bean throws and
    // postInvoke then returns without throwing, the caller receives this null.
    Integer result = null;
    // The descriptor is read from a field of the home object on every call. Each exposed method
    // and each overload reads a different field, so a block copied for a new method must change
    // this field or it will run under another method's descriptor.
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaSeqIdComplemento_com_lormenia_bean_kyc_ComplementoCuentaDtoiScom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      // The first attempt passes the shared DummyContextHandler.THE_ONE, so no argument array is
      // built on this path.
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // Only when the first attempt throws NeedRealContextHandlerError does preInvoke run again,
      // with an EJBContextHandler holding the descriptor and the arguments in declaration order.
      // The int is boxed because the array holds objects, so number 7 becomes Integer 7 at index
      // 1. Any other exception from preInvoke leaves the method here, before the bean is touched
      // and without the translation at the end.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { complementoCuentaDto, new Integer(number), text, usuario }));
    }
    // The bean comes from the wrapper returned by preInvoke, so it can only be fetched after
    // preInvoke succeeds. It is fetched again on every call rather than kept in a field.
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    // Saves the bean's current method state, whatever it is, so that the exact prior value can be
    // put back afterwards.
    int oldState = bean.__WL_getMethodState();
    try
    {
      // The state is switched to 128 only for the duration of the bean method.
      bean.__WL_setMethodState(128);
      result = bean.insertaSeqIdComplemento(complementoCuentaDto, number, text, usuario);
    }
    catch (Throwable t)
    {
      // Catching Throwable rather than Exception means that errors raised inside the bean also
      // reach postInvoke instead of bypassing it.
      failure = t;
    }
    finally
    {
      // Restoring in finally puts the saved state back on both the normal path and the throwing
      // path, before postInvoke sees the wrapper.
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      // postInvoke receives the wrapper from preInvoke and the captured failure, which is null on
      // success. An exception the bean threw reaches the caller only if postInvoke throws it or
      // some other exception in its place.
      super.postInvoke(wrapper, failure);
      // Reached only when postInvoke returns normally, whether or not the bean call failed.
      return result;
    }
    catch (Exception e)
    {
      // Exceptions from postInvoke are sorted in a fixed order, RemoteException first and then the
      // checked ContratacionException. Both are rethrown unchanged so that callers see the
      // declared types.
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      // Any other Exception is wrapped in UnexpectedException, with e kept as the cause. The
      // message is the fixed prefix, EOL and the full stack trace text of e. All three overloads
      // of this name use the same prefix, so only the stack trace tells them apart, and Errors
      // thrown by postInvoke are not caught and propagate as they are.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaSeqIdComplemento():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenTiposOtrosServicios and returns its ArrayList as is. The
   * parameter is already an object, so the fallback array holds it without boxing, and a null
   * argument travels as null into both the array and the bean call.
   */
  public ArrayList obtenTiposOtrosServicios(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    // Uses the home's descriptor for this single-Integer signature, looked up on each call and not
    // cached in this object.
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTiposOtrosServicios_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTiposOtrosServicios(integer);
    }
    catch (Throwable t)
    {
      // Once the failure is recorded here, result keeps its null default, and that null is what
      // the caller gets if postInvoke returns without throwing.
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      // The message prefix names obtenTiposOtrosServicios, so a wrapped failure can be traced to
      // this operation before reading the attached stack trace.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTiposOtrosServicios():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call to the bean's marcaComoPPE. With no result variable, a normal return tells the
   * caller only that neither the bean nor postInvoke threw.
   */
  public void marcaComoPPE(int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_marcaComoPPE_i;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // On the fallback path the int is boxed into a one-element array, so number 42 becomes new
      // Integer(42) at index 0, while the bean itself still receives the primitive.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.marcaComoPPE(number);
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
      // Returning inside the try keeps the normal path separate, so only exceptions from
      // postInvoke reach the translation below.
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.marcaComoPPE():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the int to the bean's obtenFamiliares and returns the same LinkedHashMap reference the
   * bean produced. The iteration order of that map is whatever order the bean inserted its
   * entries.
   */
  public LinkedHashMap obtenFamiliares(int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenFamiliares_i;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    // Declared after the bean is fetched, not at the top as in the other methods. It is still null
    // before the try, so the outcome on failure is the same.
    LinkedHashMap result = null;
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenFamiliares(number);
    }
    catch (Throwable t)
    {
      // A failure leaves result null, and postInvoke then decides whether the caller sees an
      // exception or that null.
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenFamiliares():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes a String to the bean's obtenComplementoCuenta and returns its ComplementoCuentaDto. A
   * null or empty String is not checked here and reaches the bean exactly as given.
   */
  public ComplementoCuentaDto obtenComplementoCuenta(String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ComplementoCuentaDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenComplementoCuenta_S;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The fallback array holds the String reference itself, so the context handler and the bean
      // see the same object.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenComplementoCuenta(text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      // For any other exception the caller sees only UnexpectedException, and the original type
      // survives only as the cause and in the stack trace text of the message.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenComplementoCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the DTO, the int and the Usuario to the bean's insertaKYCFamiliares and returns the
   * VariablesCgoAdmonFamDto the bean hands back. This method does not check whether that is the
   * same object that was passed in.
   */
  public VariablesCgoAdmonFamDto insertaKYCFamiliares(VariablesCgoAdmonFamDto variablesCgoAdmonFamDto, int number, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    VariablesCgoAdmonFamDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaKYCFamiliares_com_lormenia_bean_kyc_VariablesCgoAdmonFamDtoicom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The argument order in the fallback array mirrors the signature: DTO at index 0, boxed int
      // at index 1 and Usuario at index 2. Reordering it would make the array disagree with the
      // parameter order.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { variablesCgoAdmonFamDto, new Integer(number), usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.insertaKYCFamiliares(variablesCgoAdmonFamDto, number, usuario);
    }
    catch (Throwable t)
    {
      // Any Throwable from the insert is held for postInvoke, and nothing in this method undoes
      // work the bean may already have done.
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaKYCFamiliares():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenReferenciasGrupo4 and returns the resulting ArrayList,
   * which is neither copied nor inspected here.
   */
  public ArrayList obtenReferenciasGrupo4(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenReferenciasGrupo4_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenReferenciasGrupo4(integer);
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
      // postInvoke runs even when the bean call failed, because that failure was caught above
      // instead of being allowed to escape.
      super.postInvoke(wrapper, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenReferenciasGrupo4():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes two Integers to the bean's obtenTipoCargo, first and then second. Both parameters have
   * the same type, so swapping them at the call site would compile and go unnoticed here.
   */
  public ArrayList obtenTipoCargo(Integer first, Integer second)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTipoCargo_II;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The two-element array keeps first at index 0 and second at index 1.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { first, second }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTipoCargo(first, second);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTipoCargo():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Calls the parameterless obtenTipoRelaciones on the bean and returns its LinkedHashMap.
   */
  public LinkedHashMap obtenTipoRelaciones()
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    LinkedHashMap result = null;
    // This descriptor field has no parameter suffix, which matches the empty parameter list.
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTipoRelaciones;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // With no parameters, the fallback handler gets an empty array, new Object[0], and not null,
      // so its length matches the zero-parameter signature.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTipoRelaciones();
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTipoRelaciones():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenCargoPublico and returns a single CargoPublicoDto. The
   * result is null if the bean returns null, or if a failure occurs and postInvoke returns
   * normally.
   */
  public CargoPublicoDto obtenCargoPublico(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    CargoPublicoDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenCargoPublico_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenCargoPublico(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenCargoPublico():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Integer-and-String overload; a second obtenDatosEmpresa further down takes an int instead. A
   * caller passing an int variable binds to that overload at compile time, and a caller passing an
   * Integer binds here.
   */
  public DatosEmpresaDto obtenDatosEmpresa(Integer integer, String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    DatosEmpresaDto result = null;
    // The two overloads read different descriptor fields, md_eo_obtenDatosEmpresa_IS here and
    // md_eo_obtenDatosEmpresa_iS there, so they must not be swapped when either method is edited.
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenDatosEmpresa_IS;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer, text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenDatosEmpresa(integer, text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenDatosEmpresa():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenTipoUsoCuenta and returns its ArrayList. obtenUsoCuenta,
   * further down, takes a String and uses a separate descriptor.
   */
  public ArrayList obtenTipoUsoCuenta(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTipoUsoCuenta_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTipoUsoCuenta(integer);
    }
    catch (Throwable t)
    {
      // The failure is recorded, not rethrown, and the finally below still runs before postInvoke.
      failure = t;
    }
    finally
    {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTipoUsoCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes a SociedadesAsociacionesDto to the bean's eliminaKYCSociedades. Only the
   * DTO is passed, with no Usuario, unlike the insert and modify methods for the same DTO type.
   */
  public void eliminaKYCSociedades(SociedadesAsociacionesDto sociedadesAsociacionesDto)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_eliminaKYCSociedades_com_lormenia_bean_kyc_SociedadesAsociacionesDto;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { sociedadesAsociacionesDto }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // The bean receives the DTO reference itself, so any changes the bean makes to it are
      // visible to a local caller holding the same object.
      bean.eliminaKYCSociedades(sociedadesAsociacionesDto);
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
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.eliminaKYCSociedades():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenSucursalOriginal and returns the SucursalOriginal it
   * yields, a type from the bup package rather than the kyc DTO package.
   */
  public SucursalOriginal obtenSucursalOriginal(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    SucursalOriginal result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenSucursalOriginal_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenSucursalOriginal(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenSucursalOriginal():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenCategoriaEmpresa and returns a single
   * TipoCategoriaEmpresaDto. obtenTipoCategoriaEmpresa, below, takes the same argument type but
   * returns an ArrayList through its own descriptor.
   */
  public TipoCategoriaEmpresaDto obtenCategoriaEmpresa(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    TipoCategoriaEmpresaDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenCategoriaEmpresa_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenCategoriaEmpresa(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenCategoriaEmpresa():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes a PrincipalesProveedoresDto to the bean's eliminaKYCProveedores. Like
   * every elimina method in this class, it passes no Usuario.
   */
  public void eliminaKYCProveedores(PrincipalesProveedoresDto principalesProveedoresDto)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_eliminaKYCProveedores_com_lormenia_bean_kyc_PrincipalesProveedoresDto;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { principalesProveedoresDto }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.eliminaKYCProveedores(principalesProveedoresDto);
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
      // Because the return sits inside the try, an exception from postInvoke can never be mistaken
      // for a normal return.
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.eliminaKYCProveedores():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenTipoCategoriaEmpresa and returns its ArrayList. A null
   * Integer is passed through here, not rejected.
   */
  public ArrayList obtenTipoCategoriaEmpresa(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTipoCategoriaEmpresa_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTipoCategoriaEmpresa(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTipoCategoriaEmpresa():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes two Integers to the bean's obtenCargo in the same first-then-second order as
   * obtenTipoCargo, but through a different descriptor, md_eo_obtenCargo_II.
   */
  public ArrayList obtenCargo(Integer first, Integer second)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenCargo_II;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { first, second }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // The two arguments go to the bean in parameter order, matching their positions in the
      // fallback array.
      result = bean.obtenCargo(first, second);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenCargo():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes an int, an Integer and a Usuario to the bean's
   * insertaKYCComplementoCliente. The compiler enforces the order, and only the Integer position
   * can receive null.
   */
  public void insertaKYCComplementoCliente(int number, Integer integer, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaKYCComplementoCliente_iIcom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // After boxing, both index 0 and index 1 hold Integer objects, so 5 and 9 become Integer 5
      // and Integer 9, and the handler can tell them apart only by position.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number), integer, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.insertaKYCComplementoCliente(number, integer, usuario);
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
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaKYCComplementoCliente():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes an int to the bean's eliminaTodosKYCFamiliares. eliminaKYCFamiliares,
   * further down, takes a VariablesCgoAdmonFamDto instead and has its own descriptor.
   */
  public void eliminaTodosKYCFamiliares(int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_eliminaTodosKYCFamiliares_i;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.eliminaTodosKYCFamiliares(number);
    }
    catch (Throwable t)
    {
      failure = t;
    }
    finally
    {
      // The prior state is restored even when the deletion throws, so the bean does not keep state
      // 128 after this call.
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, failure);
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.eliminaTodosKYCFamiliares():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the int to the bean's obtenerCorreosElectronicos and returns its raw ArrayList. Element
   * types are not checked here, so callers must cast the elements themselves.
   */
  public ArrayList obtenerCorreosElectronicos(int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenerCorreosElectronicos_i;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenerCorreosElectronicos(number);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenerCorreosElectronicos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the int to the bean's obtenerInformacionMarketing and returns the single
   * InformacionMarketing object. It is null under the same conditions as for the other methods
   * that return results.
   */
  public InformacionMarketing obtenerInformacionMarketing(int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    InformacionMarketing result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenerInformacionMarketing_i;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenerInformacionMarketing(number);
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
      // The failure captured above, or null, is the only information about the bean call that
      // postInvoke receives from this method.
      super.postInvoke(wrapper, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenerInformacionMarketing():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Integer-and-String overload of obtenDatosMensuales, using md_eo_obtenDatosMensuales_IS. The
   * int-and-String overload near the end of the class uses md_eo_obtenDatosMensuales_iS and calls
   * the bean overload with the matching signature.
   */
  public DatosMensualesDto obtenDatosMensuales(Integer integer, String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    DatosMensualesDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenDatosMensuales_IS;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer, text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenDatosMensuales(integer, text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      // Both obtenDatosMensuales overloads share this message prefix, so the stack trace text is
      // what distinguishes them.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenDatosMensuales():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenerNotificacionesPorPersona and returns its ArrayList.
   * The bean keeps method state 128 until that call returns or throws.
   */
  public ArrayList obtenerNotificacionesPorPersona(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenerNotificacionesPorPersona_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenerNotificacionesPorPersona(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenerNotificacionesPorPersona():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the DTO and the Usuario to the bean's modificaKYCFamiliares and returns the DTO the
   * bean hands back. Unlike insertaKYCFamiliares it passes no int, so the fallback array has two
   * elements instead of three.
   */
  public VariablesCgoAdmonFamDto modificaKYCFamiliares(VariablesCgoAdmonFamDto variablesCgoAdmonFamDto, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    VariablesCgoAdmonFamDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_modificaKYCFamiliares_com_lormenia_bean_kyc_VariablesCgoAdmonFamDtocom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { variablesCgoAdmonFamDto, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      // Whatever object the bean returns replaces the null default; the argument DTO is not
      // returned unless the bean itself returns it.
      result = bean.modificaKYCFamiliares(variablesCgoAdmonFamDto, usuario);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.modificaKYCFamiliares():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the String to the bean's obtenBeneficiariosFinales and returns its LinkedHashMap. When
   * the caller iterates the map, entries come back in the order the bean inserted them.
   */
  public LinkedHashMap obtenBeneficiariosFinales(String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    LinkedHashMap result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenBeneficiariosFinales_S;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenBeneficiariosFinales(text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenBeneficiariosFinales():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenProductosServicios and returns its ArrayList. An empty
   * list from the bean is returned as is, because nothing here depends on its size.
   */
  public ArrayList obtenProductosServicios(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenProductosServicios_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenProductosServicios(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenProductosServicios():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the SociedadesAsociacionesDto and the Usuario to the bean's modificaKYCSociedades and
   * returns the DTO the bean gives back. Its insert counterpart, insertaKYCSociedades, also passes
   * an int.
   */
  public SociedadesAsociacionesDto modificaKYCSociedades(SociedadesAsociacionesDto sociedadesAsociacionesDto, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    SociedadesAsociacionesDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_modificaKYCSociedades_com_lormenia_bean_kyc_SociedadesAsociacionesDtocom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { sociedadesAsociacionesDto, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.modificaKYCSociedades(sociedadesAsociacionesDto, usuario);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.modificaKYCSociedades():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * int overload; a second obtenComplementoCuentaCliente taking an Integer appears later. A call
   * such as obtenComplementoCuentaCliente(3) binds here and a call with an Integer variable binds
   * to the other, each reading its own descriptor field.
   */
  public ComplementoCuentaClienteDto obtenComplementoCuentaCliente(int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ComplementoCuentaClienteDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenComplementoCuentaCliente_i;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // A null value cannot arise here, since the boxed Integer is created from a primitive.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenComplementoCuentaCliente(number);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenComplementoCuentaCliente():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenProveedoresEnKyc and returns its ArrayList.
   * obtenFamiliaresEnKyc and obtenSociedadesEnKyc have the same shape and differ only in
   * descriptor and bean method.
   */
  public ArrayList obtenProveedoresEnKyc(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenProveedoresEnKyc_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenProveedoresEnKyc(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenProveedoresEnKyc():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Overload taking the DTO, a String and a Usuario, with no int. It reads a descriptor distinct
   * from those of the four-argument overload at the top and the int-String-Usuario overload
   * further down.
   */
  public Integer insertaSeqIdComplemento(ComplementoCuentaDto complementoCuentaDto, String text, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    Integer result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaSeqIdComplemento_com_lormenia_bean_kyc_ComplementoCuentaDtoScom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The fallback array has three elements here, in the order DTO, String, Usuario.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { complementoCuentaDto, text, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.insertaSeqIdComplemento(complementoCuentaDto, text, usuario);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaSeqIdComplemento():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes a RelacionPersonas to the bean's existeFamiliarEnKYC and returns the primitive int the
   * bean computes.
   */
  public int existeFamiliarEnKYC(RelacionPersonas relacionPersonas)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    // Primitive default of 0 rather than null. If the bean throws and postInvoke returns normally,
    // the caller receives 0, which cannot be told apart from a 0 returned by the bean.
    int result = 0;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_existeFamiliarEnKYC_com_lormenia_bean_bup_RelacionPersonas;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { relacionPersonas }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.existeFamiliarEnKYC(relacionPersonas);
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
      // No unboxing is involved, because the bean method returns a primitive as well.
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.existeFamiliarEnKYC():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the DTO, the int and the Usuario to the bean's insertaKYCSociedades and returns the DTO
   * it hands back. Its argument layout matches insertaKYCFamiliares and insertaKYCProveedores.
   */
  public SociedadesAsociacionesDto insertaKYCSociedades(SociedadesAsociacionesDto sociedadesAsociacionesDto, int number, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    SociedadesAsociacionesDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaKYCSociedades_com_lormenia_bean_kyc_SociedadesAsociacionesDtoicom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The boxed int sits at index 1, between the DTO and the Usuario, so 12 becomes new
      // Integer(12).
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { sociedadesAsociacionesDto, new Integer(number), usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.insertaKYCSociedades(sociedadesAsociacionesDto, number, usuario);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaKYCSociedades():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenMontos and returns its ArrayList. obtenTipoMontos, near
   * the end, takes two Integers and has its own descriptor.
   */
  public ArrayList obtenMontos(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenMontos_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenMontos(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenMontos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenTipoProcedenciaRecursos and returns its ArrayList. The
   * String-taking obtenProcedenciaRecursos has its own descriptor.
   */
  public ArrayList obtenTipoProcedenciaRecursos(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTipoProcedenciaRecursos_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTipoProcedenciaRecursos(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTipoProcedenciaRecursos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Three-argument overload returning a ComplementoClienteDto; the one-argument
   * obtenComplementoCliente(Integer) later returns an Integer. Java chooses between them by their
   * parameter lists at compile time, so the different return types never conflict.
   */
  public ComplementoClienteDto obtenComplementoCliente(Integer first, Integer second, String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ComplementoClienteDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenComplementoCliente_IIS;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // first, second and text go into the array in that order, matching the signature.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { first, second, text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenComplementoCliente(first, second, text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenComplementoCliente():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the String to the bean's obtenUsoCuenta and returns its ArrayList, or null when a
   * failure occurs and postInvoke returns normally.
   */
  public ArrayList obtenUsoCuenta(String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenUsoCuenta_S;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenUsoCuenta(text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenUsoCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes a KycInfoDto and an int to the bean's insertaKycClientePF. No Usuario is
   * passed, unlike insertaKyc and modificaKyc, which take the same DTO type.
   */
  public void insertaKycClientePF(KycInfoDto kycInfoDto, int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaKycClientePF_com_lormenia_bean_kyc_KycInfoDtoi;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // On the fallback path the DTO is at index 0 and the boxed int at index 1.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { kycInfoDto, new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.insertaKycClientePF(kycInfoDto, number);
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
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaKycClientePF():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the String to the bean's tieneCuentaCuestionario and returns its Integer. A caller that
   * unboxes the result must handle null, because unboxing null throws NullPointerException.
   */
  public Integer tieneCuentaCuestionario(String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    Integer result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_tieneCuentaCuestionario_S;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.tieneCuentaCuestionario(text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.tieneCuentaCuestionario():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * One-argument overload that returns an Integer and reads md_eo_obtenComplementoCliente_I, not
   * the descriptor of the three-argument form. A null result reaches the caller as null and fails
   * only if the caller unboxes it.
   */
  public Integer obtenComplementoCliente(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    Integer result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenComplementoCliente_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenComplementoCliente(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenComplementoCliente():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Integer overload of obtenComplementoCuentaCliente. Only this overload can receive a null
   * argument, since the int version cannot.
   */
  public ComplementoCuentaClienteDto obtenComplementoCuentaCliente(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ComplementoCuentaClienteDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenComplementoCuentaCliente_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenComplementoCuentaCliente(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenComplementoCuentaCliente():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenFamiliaresEnKyc and returns an ArrayList.
   * obtenFamiliares, above, takes an int and returns a LinkedHashMap instead.
   */
  public ArrayList obtenFamiliaresEnKyc(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenFamiliaresEnKyc_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenFamiliaresEnKyc(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenFamiliaresEnKyc():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the PrincipalesProveedoresDto and the Usuario to the bean's modificaKYCProveedores and
   * returns the DTO the bean gives back.
   */
  public PrincipalesProveedoresDto modificaKYCProveedores(PrincipalesProveedoresDto principalesProveedoresDto, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    PrincipalesProveedoresDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_modificaKYCProveedores_com_lormenia_bean_kyc_PrincipalesProveedoresDtocom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { principalesProveedoresDto, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.modificaKYCProveedores(principalesProveedoresDto, usuario);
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
      // Any exception from the modification was captured above, so postInvoke is called here
      // whether or not the bean call succeeded.
      super.postInvoke(wrapper, failure);
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.modificaKYCProveedores():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes a VariablesCgoAdmonFamDto to the bean's eliminaKYCFamiliares.
   * eliminaTodosKYCFamiliares takes an int instead.
   */
  public void eliminaKYCFamiliares(VariablesCgoAdmonFamDto variablesCgoAdmonFamDto)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_eliminaKYCFamiliares_com_lormenia_bean_kyc_VariablesCgoAdmonFamDto;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { variablesCgoAdmonFamDto }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.eliminaKYCFamiliares(variablesCgoAdmonFamDto);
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
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.eliminaKYCFamiliares():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenSociedadesEnKyc and returns its ArrayList.
   */
  public ArrayList obtenSociedadesEnKyc(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenSociedadesEnKyc_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenSociedadesEnKyc(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenSociedadesEnKyc():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes an int to the bean's eliminaConyugeDependientes. Success is signalled
   * only by returning without an exception.
   */
  public void eliminaConyugeDependientes(int number)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_eliminaConyugeDependientes_i;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number) }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.eliminaConyugeDependientes(number);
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
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.eliminaConyugeDependientes():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * int overload of obtenDatosMensuales. On the fallback path the number is boxed as new
   * Integer(number), so the handler sees the same argument types as for the Integer overload, and
   * the two are distinguished only by descriptor.
   */
  public DatosMensualesDto obtenDatosMensuales(int number, String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    DatosMensualesDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenDatosMensuales_iS;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number), text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenDatosMensuales(number, text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenDatosMensuales():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes a KycInfoDto and a Usuario to the bean's insertaKyc. modificaKyc,
   * further down, takes exactly the same arguments but has its own descriptor and bean method.
   */
  public void insertaKyc(KycInfoDto kycInfoDto, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaKyc_com_lormenia_bean_kyc_KycInfoDtocom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { kycInfoDto, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.insertaKyc(kycInfoDto, usuario);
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
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaKyc():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * int overload of obtenDatosEmpresa, reading md_eo_obtenDatosEmpresa_iS and calling the bean's
   * int-taking method.
   */
  public DatosEmpresaDto obtenDatosEmpresa(int number, String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    DatosEmpresaDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenDatosEmpresa_iS;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number), text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenDatosEmpresa(number, text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenDatosEmpresa():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the String to the bean's obtenTitularesDeCuenta and returns its LinkedHashMap, whose
   * entries iterate in the order the bean inserted them.
   */
  public LinkedHashMap obtenTitularesDeCuenta(String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    LinkedHashMap result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTitularesDeCuenta_S;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTitularesDeCuenta(text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTitularesDeCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the String to the bean's obtenProcedenciaRecursos and returns its ArrayList.
   */
  public ArrayList obtenProcedenciaRecursos(String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenProcedenciaRecursos_S;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenProcedenciaRecursos(text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenProcedenciaRecursos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer and the String to the bean's obtenTelefono and returns a single Telefono. A
   * null Integer is passed through unchecked.
   */
  public Telefono obtenTelefono(Integer integer, String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    Telefono result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTelefono_IS;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer, text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTelefono(integer, text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTelefono():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the Integer to the bean's obtenerDireccionContrato and returns a single Direccion
   * object.
   */
  public Direccion obtenerDireccionContrato(Integer integer)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    Direccion result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenerDireccionContrato_I;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { integer }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenerDireccionContrato(integer);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenerDireccionContrato():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the String to the bean's obtenOtrosServicios and returns its ArrayList.
   * obtenTiposOtrosServicios, near the top, takes an Integer instead.
   */
  public ArrayList obtenOtrosServicios(String text)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenOtrosServicios_S;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { text }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenOtrosServicios(text);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenOtrosServicios():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Third overload of insertaSeqIdComplemento, taking an int, a String and a Usuario with no DTO.
   * It reads md_eo_insertaSeqIdComplemento_iScom_ixe_bean_Usuario.
   */
  public Integer insertaSeqIdComplemento(int number, String text, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    Integer result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaSeqIdComplemento_iScom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The boxed int comes first in this array, unlike the four-argument overload, where it comes
      // second after the DTO.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number), text, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.insertaSeqIdComplemento(number, text, usuario);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaSeqIdComplemento():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Void call that passes a KycInfoDto and a Usuario to the bean's modificaKyc. The argument
   * layout is the same as insertaKyc's, but this method uses its own descriptor.
   */
  public void modificaKyc(KycInfoDto kycInfoDto, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_modificaKyc_com_lormenia_bean_kyc_KycInfoDtocom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { kycInfoDto, usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      bean.modificaKyc(kycInfoDto, usuario);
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
      return;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.modificaKyc():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes the DTO, the int and the Usuario to the bean's insertaKYCProveedores and returns the
   * PrincipalesProveedoresDto the bean hands back.
   */
  public PrincipalesProveedoresDto insertaKYCProveedores(PrincipalesProveedoresDto principalesProveedoresDto, int number, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    PrincipalesProveedoresDto result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_insertaKYCProveedores_com_lormenia_bean_kyc_PrincipalesProveedoresDtoicom_ixe_bean_Usuario;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // Three-element array on the fallback path: DTO, the boxed int and the Usuario.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { principalesProveedoresDto, new Integer(number), usuario }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.insertaKYCProveedores(principalesProveedoresDto, number, usuario);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.insertaKYCProveedores():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Passes two Integers to the bean's obtenTipoMontos, first then second, and returns its
   * ArrayList.
   */
  public ArrayList obtenTipoMontos(Integer first, Integer second)
    throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    ArrayList result = null;
    MethodDescriptor descriptor = ((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_obtenTipoMontos_II;
    InvocationWrapper wrapper;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { first, second }));
    }
    ServiciosKyc_qbetu8_Intf bean = (ServiciosKyc_qbetu8_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.obtenTipoMontos(first, second);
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
      return result;
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosKyc.obtenTipoMontos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }
  
  /**
   * Unlike the business methods, removal is handed entirely to the superclass, with no method
   * state saved or set in this class. RemoveException and RemoteException from super.remove reach
   * the caller unchanged because nothing here catches them.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    // The home supplies md_eo_remove as the descriptor for removal, in the same way it supplies a
    // descriptor to each business method.
    super.remove(((ServiciosKyc_qbetu8_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
