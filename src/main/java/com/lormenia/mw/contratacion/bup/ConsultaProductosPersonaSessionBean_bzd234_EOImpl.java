/*
 * Exposes the remote session operations as a stateless EJB object on WebLogic, forwarding every
 * call to a bean instance and doing no product or document work itself. Each business method runs
 * the same sequence. It reads its method descriptor from the home and calls preInvoke to get an
 * InvocationWrapper holding the bean. It switches the bean's method state to 128 around the
 * delegated call, restores the saved state, and then calls postInvoke with any throwable the bean
 * raised. Exceptions leaving postInvoke are narrowed to RemoteException and ContratacionException,
 * and anything else becomes an UnexpectedException carrying the stack trace as text.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.CuentaTitular;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaCuentaRol;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentosFaltantes;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Connection;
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
 * Holds no fields, so all per-call state lives in locals and in the wrapper that preInvoke
 * returns. Implementing PlatformConstants is what puts the unqualified EOL separator in scope for
 * the UnexpectedException messages. Every business method depends on getEJBHome() returning the
 * ConsultaProductosPersonaSessionBean_bzd234_HomeImpl type, because that is where each descriptor
 * field is read from.
 */
public final class ConsultaProductosPersonaSessionBean_bzd234_EOImpl extends StatelessEJBObject
  implements ConsultaProductosPersonaSession, PlatformConstants
{
  /**
   * Forwards to the bean's method of the same name and returns its Object result unchanged. The
   * steps in this method are repeated by every other business method in the class, which differ
   * only in descriptor field, argument list and return type.
   */
  public Object
  obtenProductoBanco(Persona p1, String p2)
    throws RemoteException, ContratacionException
  {
    // Receives whatever the bean call throws, Errors included, so the failure reaches postInvoke
    // instead of escaping before the container's post-call step. It stays null when the bean
    // returns normally.
    Throwable __ee = null;
    // The cast sits outside every try block. If the home were of another type, a
    // ClassCastException would reach the caller directly rather than being wrapped in
    // UnexpectedException.
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenProductoBanco_com_lormenia_bean_bup_PersonaS;
    InvocationWrapper __wrap;
    try {
      // The shared DummyContextHandler instance is tried first, so no argument array is allocated
      // on the path where it is accepted.
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // A real EJBContextHandler is built only when preInvoke raises NeedRealContextHandlerError;
      // it carries the descriptor and the arguments in declaration order. This second preInvoke
      // has no catch of its own, so anything it throws propagates as thrown, before the bean is
      // touched.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    // The wrapper supplies the bean instance. It is typed through the bean-side interface so that
    // the __WL_ state accessors and the business method are both reachable.
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    // Starts as null so there is a defined return value if the bean throws and postInvoke then
    // completes normally.
    Object __result = null;
    // The current state is read before it is changed, so the exact previous value can be put back
    // afterwards, whatever it was.
    int __oldState = __bean.__WL_getMethodState();
    try {
      // The bean is held in state 128 only while the business method runs; the finally block below
      // undoes it.
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenProductoBanco(p1,p2);
    } catch(Throwable t) {
       // Catching Throwable rather than Exception defers even an Error from the bean to postInvoke
       // instead of letting it skip the post-call step.
       __ee=t;
    }
    finally {
      // Restoring in finally resets the bean's state before postInvoke on both the normal and the
      // failing path.
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      // postInvoke runs on every path that got past preInvoke, with __ee null after success or
      // holding the bean's throwable after failure. Whatever postInvoke throws is what the caller
      // sees, and the result below is returned only if postInvoke completes.
      super.postInvoke(__wrap, __ee);
      // The cast matches the declared return type and changes nothing.
      return (Object)__result;
    } catch(Exception e) {
      // The two declared checked types are rethrown as the same instances, so clients can catch
      // them directly.
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    // Any other Exception, for example a RuntimeException, is wrapped with the method name, an EOL
    // and the full stack trace text, and e is kept as the cause. An Error is not an Exception, so
    // it skips this catch and leaves the method unwrapped.
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenProductoBanco():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Follows the same wrapper sequence with three pass-through arguments. The ClienteOperadora
   * result is returned as the bean typed it, or as null if the bean failed and postInvoke still
   * completed.
   */
  public ClienteOperadora
  obtenProductoOperadora(Persona p1, String p2, Usuario p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenProductoOperadora_com_lormenia_bean_bup_PersonaScom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The fallback handler receives all three arguments, the Usuario included, in the order the
      // method declares them.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ClienteOperadora __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenProductoOperadora(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ClienteOperadora)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenProductoOperadora():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a primitive int. An Object[] cannot hold a primitive, which is why the fallback handler
   * below needs a boxed copy.
   */
  public String
  obtenerTipoPersonaFromIdPersona(int p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenerTipoPersonaFromIdPersona_i;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // new Integer(p1) boxes the id only on the fallback path. For example, an argument of 42
      // travels as Integer 42 in a one-element array.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {new Integer(p1)}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    String __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The bean still receives the primitive int, not the boxed copy made for the handler.
      __result = __bean.obtenerTipoPersonaFromIdPersona(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (String)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenerTipoPersonaFromIdPersona():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * This is the four-argument overload (String, Persona, String, Usuario). It reads its own
   * descriptor field, distinct from the one used by the three-argument overload of the same name
   * further down.
   */
  public ArrayList
  obtenDocumentosExpedientePersona(String p1, Persona p2, String p3, Usuario p4)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenDocumentosExpedientePersona_Scom_ixe_bean_bup_PersonaScom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // Array order mirrors the parameter list, so the two Strings sit at indexes 0 and 2.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3,p4}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenDocumentosExpedientePersona(p1,p2,p3,p4);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    // The message names only the method and not its parameters, so a failure here reads the same
    // as one from the three-argument overload. Only the attached stack trace tells the two apart.
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenDocumentosExpedientePersona():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a single String, forwarded as is. The CuentaContrato comes back as the same reference
   * the bean returned.
   */
  public CuentaContrato
  obtenCuentaContrato(String p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenCuentaContrato_S;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // A one-element array is all the fallback handler needs for this method.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    CuentaContrato __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenCuentaContrato(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (CuentaContrato)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenCuentaContrato():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Mixes object and primitive parameters. Only the int in second position is boxed for the
   * fallback handler; the other three go into the array as the references passed in.
   */
  public ArrayList
  obtenDocumentos(Persona p1, int p2, String p3, Usuario p4)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenDocumentos_com_lormenia_bean_bup_PersonaiScom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // Because the array follows parameter order, the boxed int lands at index 1. For example, an
      // int of 3 becomes Integer 3 between the Persona and the String.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,new Integer(p2),p3,p4}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenDocumentos(p1,p2,p3,p4);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenDocumentos():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a Persona and a Producto and returns the bean's ArrayList. This method neither inspects
   * nor copies the list before handing it back.
   */
  public ArrayList
  obtenCuentasEje(Persona p1, Producto p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenCuentasEje_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Producto;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenCuentasEje(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      // A null list from the bean is returned as null; there is no substitution with an empty list
      // at this layer.
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenCuentasEje():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * The second parameter is already an Integer object, so unlike the int-taking methods it enters
   * the fallback array without boxing. A null Integer is stored there as null.
   */
  public String
  registraCuentaOrigen(Persona p1, Integer p2, String p3, Usuario p4)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_registraCuentaOrigen_com_lormenia_bean_bup_PersonaIScom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3,p4}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    String __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The Integer reaches the bean as the same reference the caller passed; nothing here unboxes
      // it.
      __result = __bean.registraCuentaOrigen(p1,p2,p3,p4);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (String)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.registraCuentaOrigen():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Returns an Integer object, so a bean failure followed by a normally completing postInvoke
   * yields null rather than a numeric default. Callers that unbox the value have to allow for
   * that.
   */
  public Integer
  obtenFirmasFaltantes(String p1, String p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenFirmasFaltantes_SS;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    Integer __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The two String arguments are forwarded in the order received; swapping them here would go
      // unnoticed by the compiler.
      __result = __bean.obtenFirmasFaltantes(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (Integer)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenFirmasFaltantes():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * This overload takes a String and an int. The Persona-taking overload of the same name passes a
   * different descriptor field to preInvoke, so each call is described to the container as its own
   * method.
   */
  public Object
  obtenProductos(String p1, int p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenProductos_Si;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The int is boxed at index 1, exactly as in the Persona overload.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,new Integer(p2)}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    Object __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenProductos(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (Object)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenProductos():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Declared to return the List interface, and the value is passed back exactly as the bean typed
   * it.
   */
  public List
  documentosCheckListOperadora(DocumentacionPersona p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_documentosCheckListOperadora_com_lormenia_bean_bup_DocumentacionPersona;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The single DocumentacionPersona argument is the only element of the fallback array.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    List __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.documentosCheckListOperadora(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (List)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.documentosCheckListOperadora():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a String and a Usuario, both passed by reference. It has the same two-argument shape as
   * obtenTarjetasTitular but reads its own descriptor field.
   */
  public ArrayList
  obtenTarjetasAdicionales(String p1, Usuario p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenTarjetasAdicionales_Scom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The result list is whatever the bean builds; this layer adds nothing to it.
      __result = __bean.obtenTarjetasAdicionales(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenTarjetasAdicionales():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * This is the Persona-taking overload. Apart from the descriptor and the first argument's type,
   * it follows the String overload step for step, including the Object return.
   */
  public Object
  obtenProductos(Persona p1, int p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenProductos_com_lormenia_bean_bup_Personai;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // As in the String overload, only the int is boxed. The Persona goes in at index 0
      // unchanged.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,new Integer(p2)}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    Object __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenProductos(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (Object)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    // The message text is identical to the String overload's, so only the stack trace shows which
    // overload failed.
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenProductos():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Shares its parameter list with obtenerSituacionDocumentacion but returns a DocumentosFaltantes
   * object instead of a boolean. For that reason __result starts at null rather than false.
   */
  public DocumentosFaltantes
  obtenerSituacionDocumentacion2(PersonaCuentaRol p1, int p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenerSituacionDocumentacion2_com_lormenia_bean_bup_PersonaCuentaRoli;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The PersonaCuentaRol goes in by reference and the int is boxed at index 1.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,new Integer(p2)}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    DocumentosFaltantes __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenerSituacionDocumentacion2(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (DocumentosFaltantes)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenerSituacionDocumentacion2():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * This two-argument overload returns Object. The three-argument overload further down returns
   * CuentaContrato, so the static result type depends on which one a caller picks.
   */
  public Object
  obtenProducto(Persona p1, String p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenProducto_com_lormenia_bean_bup_PersonaS;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The Persona and String are stored in declaration order for the fallback handler.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    Object __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenProducto(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (Object)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenProducto():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * The Integer parameter is forwarded as the same object, and the fallback array holds that
   * reference directly, with no boxing step.
   */
  public LineaCredito
  obtenLineaCredito(Integer p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenLineaCredito_I;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    LineaCredito __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // A null Integer reaches the bean unchanged; this layer performs no null check.
      __result = __bean.obtenLineaCredito(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (LineaCredito)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenLineaCredito():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a JDBC Connection alongside the CuentaBancoEje. This method neither uses nor closes the
   * connection: it only places the reference in the fallback array and forwards it to the bean.
   */
  public CuentaBancoEje
  completaNombreTarjeta(CuentaBancoEje p1, Connection p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_completaNombreTarjeta_com_lormenia_bean_banco_CuentaBancoEjejava_sql_Connection;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    CuentaBancoEje __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // Both arguments reach the bean as the references the caller passed, the Connection
      // included.
      __result = __bean.completaNombreTarjeta(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      // Returns whatever reference the bean produced; no comparison with p1 is made here.
      return (CuentaBancoEje)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.completaNombreTarjeta():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a single Persona and returns a String, or null when the bean failed and postInvoke
   * completed normally.
   */
  public String
  getIdSucursalOrigen(Persona p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    // Each method must read its own descriptor field. Reusing another method's field here would
    // hand preInvoke and the fallback handler the descriptor of a different method.
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_getIdSucursalOrigen_com_lormenia_bean_bup_Persona;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    String __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.getIdSucursalOrigen(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (String)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.getIdSucursalOrigen():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a DocumentoPersona and returns a DocumentoOperadora. Any mapping between the two types
   * happens in the bean, not in this layer.
   */
  public DocumentoOperadora
  obtenerDocumentoPersonaPorTipo(DocumentoPersona p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenerDocumentoPersonaPorTipo_com_lormenia_bean_bup_DocumentoPersona;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    DocumentoOperadora __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The single argument is forwarded untouched.
      __result = __bean.obtenerDocumentoPersonaPorTipo(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (DocumentoOperadora)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenerDocumentoPersonaPorTipo():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * This three-argument overload omits the second String of the four-argument version; its
   * arguments are String, Persona, Usuario.
   */
  public ArrayList
  obtenDocumentosExpedientePersona(String p1, Persona p2, Usuario p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenDocumentosExpedientePersona_Scom_ixe_bean_bup_Personacom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // In this overload the Usuario sits at index 2, whereas it is at index 3 in the
      // four-argument one.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenDocumentosExpedientePersona(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenDocumentosExpedientePersona():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Returns CuentaContrato, unlike the two-argument overload, which returns Object; its own
   * descriptor field keeps the two separate at preInvoke.
   */
  public CuentaContrato
  obtenProducto(Persona p1, String p2, String p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenProducto_com_lormenia_bean_bup_PersonaSS;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The two Strings occupy indexes 1 and 2 of the fallback array, after the Persona.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    CuentaContrato __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenProducto(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (CuentaContrato)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenProducto():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a String and a Usuario and returns the bean's ArrayList. It is structurally identical to
   * the other document lookups, differing only in descriptor.
   */
  public ArrayList
  obtenDocumentosExpedienteDireccion(String p1, Usuario p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenDocumentosExpedienteDireccion_Scom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The Usuario is passed along with the String exactly as received.
      __result = __bean.obtenDocumentosExpedienteDireccion(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenDocumentosExpedienteDireccion():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a String and a Connection and returns a CuentaTitular. As with the other
   * Connection-taking methods, the connection is only passed through and is never closed here.
   */
  public CuentaTitular
  obtenCuentaTitular(String p1, Connection p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenCuentaTitular_Sjava_sql_Connection;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    CuentaTitular __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The bean receives the caller's Connection reference directly.
      __result = __bean.obtenCuentaTitular(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (CuentaTitular)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenCuentaTitular():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a Persona and a String, whereas obtenCuentasEje takes a Persona and a Producto. The two
   * are separate methods with separate descriptors, not overloads.
   */
  public ArrayList
  obtenCuentasEjePersona(Persona p1, String p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenCuentasEjePersona_com_lormenia_bean_bup_PersonaS;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The list returned here is the bean's own and is not copied.
      __result = __bean.obtenCuentasEjePersona(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenCuentasEjePersona():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes an Integer, which is stored in the fallback array without boxing, and returns the bean's
   * object, or null if the bean failed and postInvoke completed normally.
   */
  public RenovacionCredinet
  obtenNuevaRenovacionCredinet(Integer p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenNuevaRenovacionCredinet_I;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    RenovacionCredinet __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The Integer reaches the bean unchanged, a null included.
      __result = __bean.obtenNuevaRenovacionCredinet(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (RenovacionCredinet)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenNuevaRenovacionCredinet():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Returns a primitive boolean, so __result starts at false. If the bean throws and postInvoke
   * still completes, the caller gets false, the same value as a negative answer from the bean.
   */
  public boolean
  obtenerSituacionDocumentacion(PersonaCuentaRol p1, int p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenerSituacionDocumentacion_com_lormenia_bean_bup_PersonaCuentaRoli;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The int is boxed at index 1, matching obtenerSituacionDocumentacion2, which has the same
      // parameter list.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,new Integer(p2)}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    boolean __result = false;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenerSituacionDocumentacion(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      // The cast to boolean matches the declared type and has no effect.
      return (boolean)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenerSituacionDocumentacion():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Same Integer-in, object-out shape as obtenNuevaRenovacionCredinet, but with its own descriptor
   * field.
   */
  public RenovacionCredinet
  obtenDetalleRenovacionCredinet(Integer p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenDetalleRenovacionCredinet_I;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    RenovacionCredinet __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The bean gets the caller's Integer reference as is.
      __result = __bean.obtenDetalleRenovacionCredinet(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (RenovacionCredinet)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenDetalleRenovacionCredinet():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes one Persona and returns the List interface type exactly as the bean supplied it.
   */
  public List
  obtenCuentasParaExpediente(Persona p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenCuentasParaExpediente_com_lormenia_bean_bup_Persona;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    List __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // A Persona is the only argument, so the fallback array has one element.
      __result = __bean.obtenCuentasParaExpediente(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (List)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenCuentasParaExpediente():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Shares the String and Usuario signature and ArrayList return of obtenTarjetasAdicionales, but
   * reads a different descriptor field.
   */
  public ArrayList
  obtenTarjetasTitular(String p1, Usuario p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenTarjetasTitular_Scom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // Both arguments are passed on in their declared order.
      __result = __bean.obtenTarjetasTitular(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenTarjetasTitular():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a String and a CuentaBancoEje and returns a plain Object, so callers must cast the
   * result themselves.
   */
  public Object
  obtenCondicionesAplicablesByAccNo(String p1, CuentaBancoEje p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenCondicionesAplicablesByAccNo_Scom_ixe_bean_banco_CuentaBancoEje;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    Object __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The CuentaBancoEje reaches the bean as the caller's reference.
      __result = __bean.obtenCondicionesAplicablesByAccNo(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (Object)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenCondicionesAplicablesByAccNo():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a Persona, a String and a Usuario, the same three-argument shape as
   * obtenChequerasContrato, and returns an ArrayList.
   */
  public ArrayList
  obtenTDCContrato(Persona p1, String p2, Usuario p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenTDCContrato_com_lormenia_bean_bup_PersonaScom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The fallback array order is Persona, String, Usuario.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenTDCContrato(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenTDCContrato():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a ChequeraOpe among its arguments and returns a ChequeraOpe. Whether the result is the
   * same object is up to the bean; this method only forwards both.
   */
  public ChequeraOpe
  obtenChequeraCorrespondiente(Persona p1, ChequeraOpe p2, Usuario p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenChequeraCorrespondiente_com_lormenia_bean_bup_Personacom_ixe_bean_operadora_ChequeraOpecom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ChequeraOpe __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The Persona, ChequeraOpe and Usuario are forwarded in the order received.
      __result = __bean.obtenChequeraCorrespondiente(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ChequeraOpe)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenChequeraCorrespondiente():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a single Persona and returns the bean's String. Its exception wrapping follows the same
   * pattern as every other method.
   */
  public String
  obtenCuentaOrigen(Persona p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenCuentaOrigen_com_lormenia_bean_bup_Persona;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    String __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // A Persona is the sole argument on both the handler and the bean path.
      __result = __bean.obtenCuentaOrigen(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (String)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenCuentaOrigen():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a Persona, a String and a Usuario and returns an ArrayList, mirroring obtenTDCContrato
   * except for its descriptor.
   */
  public ArrayList
  obtenChequerasContrato(Persona p1, String p2, Usuario p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenChequerasContrato_com_lormenia_bean_bup_PersonaScom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The bean call receives the three references unchanged.
      __result = __bean.obtenChequerasContrato(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenChequerasContrato():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a Usuario, a CuentaContrato and a Connection and returns a Persona. The Connection is
   * forwarded without being used or closed here.
   */
  public Persona
  obtenTitular(Usuario p1, CuentaContrato p2, Connection p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenTitular_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContratojava_sql_Connection;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // The fallback array holds the Usuario, CuentaContrato and Connection in that order.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    Persona __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.obtenTitular(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (Persona)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenTitular():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a String and a Usuario and returns the bean's ArrayList, with its own descriptor field.
   */
  public ArrayList
  obtenDocumentosExpedienteCuentaContrato(String p1, Usuario p2)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_obtenDocumentosExpedienteCuentaContrato_Scom_ixe_bean_Usuario;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1,p2}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    ArrayList __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The two arguments pass straight through to the bean.
      __result = __bean.obtenDocumentosExpedienteCuentaContrato(p1,p2);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (ArrayList)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.obtenDocumentosExpedienteCuentaContrato():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a single String and returns a primitive boolean, so __result defaults to false, as in
   * obtenerSituacionDocumentacion.
   */
  public boolean
  verificaTarjetaDebitoParaCuenta(String p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_verificaTarjetaDebitoParaCuenta_S;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    boolean __result = false;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // On success this assignment overwrites the false default with the bean's answer.
      __result = __bean.verificaTarjetaDebitoParaCuenta(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (boolean)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.verificaTarjetaDebitoParaCuenta():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes an Integer and returns a String. The Integer goes into the fallback array as the
   * caller's reference, with no boxing needed.
   */
  public String
  getIdSucursalEjecutivo(Integer p1)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_getIdSucursalEjecutivo_I;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {p1}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    String __result = null;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The bean receives the same Integer object.
      __result = __bean.getIdSucursalEjecutivo(p1);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (String)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.getIdSucursalEjecutivo():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}

  /**
   * Takes a primitive boolean, a String and a Connection and returns a primitive char, making this
   * the only method in the class with a char return.
   */
  public char
  esCtaEjeDisponibleIxeNet(boolean p1, String p2, Connection p3)
    throws RemoteException, ContratacionException
  {
    Throwable __ee = null;
    MethodDescriptor __md = ((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)getEJBHome()).md_eo_esCtaEjeDisponibleIxeNet_bSjava_sql_Connection;
    InvocationWrapper __wrap;
    try {
      __wrap = (InvocationWrapper)super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e) {
      // new Boolean(p1) boxes the flag for the fallback array only. For example, true becomes
      // Boolean.TRUE-equivalent at index 0, followed by the String and the Connection.
      __wrap = (InvocationWrapper)super.preInvoke(__md, new EJBContextHandler(__md, new Object[] {new Boolean(p1),p2,p3}));
    }
    ConsultaProductosPersonaSessionBean_bzd234_Intf __bean = (ConsultaProductosPersonaSessionBean_bzd234_Intf)__wrap.getBean();
    char __result = 0;
    int __oldState = __bean.__WL_getMethodState();
    try {
      __bean.__WL_setMethodState(128);
      // The bean receives the primitive boolean, not the boxed copy.
      __result = __bean.esCtaEjeDisponibleIxeNet(p1,p2,p3);
    } catch(Throwable t) {
       __ee=t;
    }
    finally {
      __bean.__WL_setMethodState(__oldState);
    }
    try {
      super.postInvoke(__wrap, __ee);
      return (char)__result;
    } catch(Exception e) {
      if (e instanceof RemoteException) {
        throw (RemoteException)e;
    };
    if (e instanceof ContratacionException) {
      throw (ContratacionException)e;
    };
    throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionBean.esCtaEjeDisponibleIxeNet():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
  }
}


  /**
   * Unlike the business methods, removal calls neither preInvoke nor postInvoke here.
   * RemoveException and RemoteException from the superclass propagate unchanged, with no
   * UnexpectedException wrapping.
   */
  public void remove()
  throws RemoveException, RemoteException
  {
    // The home's remove descriptor is handed straight to StatelessEJBObject.remove, so the same
    // home-type cast as in the business methods applies.
    super.remove(((ConsultaProductosPersonaSessionBean_bzd234_HomeImpl)this.getEJBHome()).md_eo_remove);
  }

}
