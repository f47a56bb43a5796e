/*
 * Exposes remote operations that register, modify, delete and validate a person's contact media
 * and telephones, plus a catalogue lookup, by routing each call through the container's invocation
 * lifecycle. Each business method reads its MethodDescriptor from the home object and calls
 * preInvoke to get an InvocationWrapper holding the bean instance. It then runs the matching bean
 * method with the bean's method state temporarily set to 128, and hands any captured Throwable to
 * postInvoke. Exceptions thrown by postInvoke reach the caller as RemoteException or
 * ContratacionException when they are one of those types, and are otherwise wrapped in
 * UnexpectedException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Connection;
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
 * Container-generated EJB object that forwards each remote call to the
 * stateless session bean, wrapping it in the container's pre/post invocation.
 */
public final class RegistroMedioContactoPersonaSessionBean_x01on4_EOImpl
  extends StatelessEJBObject
  implements RegistroMedioContactoPersonaSession, PlatformConstants
{
  public void borraMedioContacto(MedioContacto medioContacto, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    // Holds whatever the bean call raises, so it can be given to postInvoke after the method state
    // is restored instead of propagating at once.
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // Each operation's descriptor is a field on the home object, so getEJBHome must return the
    // home implementation type used in this cast or the call fails with ClassCastException.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_borraMedioContacto_com_lormenia_bean_bup_MedioContactocom_ixe_bean_Usuario;
    try {
      // The first attempt passes the shared placeholder handler, so no argument array is
      // allocated. Only when the container raises NeedRealContextHandlerError is preInvoke
      // repeated with a handler that carries the arguments.
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // The container needs the real call arguments in the context handler
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { medioContacto, usuario }));
    }
    // The bean comes from the wrapper returned by preInvoke. If preInvoke throws anything other
    // than NeedRealContextHandlerError, the exception propagates straight out and neither the bean
    // method nor postInvoke runs.
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    // Saved so that the finally block can put the previous state back whether the bean call
    // returns or throws.
    int oldState = bean.__WL_getMethodState();
    try {
      // The value 128 is in force only while the delegated bean method runs.
      bean.__WL_setMethodState(128);
      bean.borraMedioContacto(medioContacto, usuario);
    }
    catch (Throwable t) {
      // Catching Throwable means unchecked exceptions and errors from the bean also end up here,
      // and all of them are passed on to postInvoke rather than escaping at this point.
      thrown = t;
    }
    finally {
      // The state is restored before postInvoke is called, so postInvoke sees the bean with the
      // state it had before this call.
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      // postInvoke receives null on success or the captured Throwable. This method returns
      // normally exactly when postInvoke does not throw.
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      // Only Exception is caught here, so an Error thrown by postInvoke passes to the caller
      // unchanged.
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      // Any other exception, for example a RuntimeException, is wrapped. The message joins the
      // bean method's fully qualified name, the platform line separator and the stack trace text,
      // and the original exception is kept as the cause.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.borraMedioContacto():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public void borraTelefono(Telefono telefono, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // The descriptor is specific to this operation, so container settings for borraTelefono apply
    // independently of those for borraMedioContacto.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_borraTelefono_com_lormenia_bean_bup_Telefonocom_ixe_bean_Usuario;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // Arguments go into the context handler in the same order as the method's parameters,
      // telefono first and then usuario.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { telefono, usuario }));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Same delegation pattern as borraMedioContacto: the bean's return is void, so success is
      // signalled only by postInvoke not throwing.
      bean.borraTelefono(telefono, usuario);
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.borraTelefono():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public LinkedHashMap obtieneCatalogoMediosContacto()
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // This descriptor field carries no parameter suffix because the operation takes no arguments.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_obtieneCatalogoMediosContacto;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // With no parameters, the real context handler is built with an empty argument array rather
      // than null.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    // Stays null if the bean throws. In that case, if postInvoke returns without throwing, the
    // caller receives null instead of a catalogue.
    LinkedHashMap catalogo = null;
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      catalogo = bean.obtieneCatalogoMediosContacto();
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.obtieneCatalogoMediosContacto():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }

    // The map is returned as the bean produced it, without copying here.
    return catalogo;
  }

  public boolean isTelefonoValido(String telefono)
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // The descriptor field for this overload ends in S for its single String parameter.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_isTelefonoValido_S;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { telefono }));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    // Defaults to false. If the bean throws and postInvoke does not rethrow, the caller sees false
    // rather than an error.
    boolean valido = false;
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The raw telephone string is forwarded as received, and the validation result comes only
      // from the bean.
      valido = bean.isTelefonoValido(telefono);
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.isTelefonoValido():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }

    return valido;
  }

  public void modificaMedioContacto(MedioContacto medioContacto, Usuario usuario, MedioContacto medioContactoAnterior)
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // The descriptor identifies the three-argument modification operation.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_modificaMedioContacto_com_lormenia_bean_bup_MedioContactocom_ixe_bean_Usuariocom_ixe_bean_bup_MedioContacto;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // Three arguments are recorded: the new contact medium, the user, and the prior contact
      // medium, in parameter order.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { medioContacto, usuario, medioContactoAnterior }));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Both the current and previous MedioContacto reach the bean unchanged, so any comparison
      // between them happens in the bean.
      bean.modificaMedioContacto(medioContacto, usuario, medioContactoAnterior);
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.modificaMedioContacto():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public void modificaTelefono(Persona persona, Telefono telefono, Usuario usuario, MedioContacto medioContacto1, MedioContacto medioContacto2)
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // The descriptor identifies the five-parameter telephone modification operation.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_modificaTelefono_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Telefonocom_ixe_bean_Usuariocom_ixe_bean_bup_MedioContactocom_ixe_bean_bup_MedioContacto;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // All five arguments are recorded in the order declared. The two MedioContacto values are
      // distinguished only by position, so swapping them at the call site changes which one the
      // bean sees first.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, telefono, usuario, medioContacto1, medioContacto2 }));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Delegation passes the same five arguments in the same order as the context handler array
      // above.
      bean.modificaTelefono(persona, telefono, usuario, medioContacto1, medioContacto2);
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.modificaTelefono():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public void registraTelefono(Persona persona, Telefono telefono, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // The descriptor identifies the registration operation for a person's telephone.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_registraTelefono_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Telefonocom_ixe_bean_Usuario;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // Argument order here is persona, telefono, usuario, matching the method signature.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, telefono, usuario }));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Registration returns nothing, so a failure surfaces only through postInvoke's handling of
      // the captured Throwable.
      bean.registraTelefono(persona, telefono, usuario);
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.registraTelefono():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public void registraMedioContacto(Persona persona, MedioContacto medioContacto, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // The descriptor identifies the contact-medium registration operation.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_registraMedioContacto_com_lormenia_bean_bup_Personacom_ixe_bean_bup_MedioContactocom_ixe_bean_Usuario;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // persona comes first here, unlike the delete operations, where the contact object leads and
      // usuario follows.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { persona, medioContacto, usuario }));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Forwards the person, the contact medium and the user to the bean in declared order.
      bean.registraMedioContacto(persona, medioContacto, usuario);
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.registraMedioContacto():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public String validaTelefono(Telefono telefono, Connection connection)
    throws RemoteException, ContratacionException
  {
    Object thrown = null;
    InvocationWrapper wrapper = null;
    // The descriptor identifies the validation operation that takes a Telefono and a JDBC
    // Connection.
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_validaTelefono_com_lormenia_bean_bup_Telefonojava_sql_Connection;
    try {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError contextError) {
      // The Connection object is placed in the context handler's argument array like any other
      // parameter.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { telefono, connection }));
    }
    RegistroMedioContactoPersonaSessionBean_x01on4_Intf bean = (RegistroMedioContactoPersonaSessionBean_x01on4_Intf)wrapper.getBean();
    // Stays null if the bean throws and postInvoke then returns without throwing.
    String resultado = null;
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The bean receives the caller's Connection directly; this method neither opens nor closes
      // it.
      resultado = bean.validaTelefono(telefono, connection);
    }
    catch (Throwable t) {
      thrown = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, (Throwable)thrown);
    }
    catch (Exception e) {
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }

      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroMedioContactoPersonaSessionBean.validaTelefono():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }

    // Returns the bean's String result unchanged.
    return resultado;
  }

  /**
   * Unlike the business methods, removal does not go through preInvoke or the method-state switch.
   */
  public void remove() throws RemoveException, RemoteException {
    MethodDescriptor descriptor = ((RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl)getEJBHome()).md_eo_remove;
    // Delegates to the superclass with the remove descriptor, so any RemoveException or
    // RemoteException comes from there.
    super.remove(descriptor);
  }
}
