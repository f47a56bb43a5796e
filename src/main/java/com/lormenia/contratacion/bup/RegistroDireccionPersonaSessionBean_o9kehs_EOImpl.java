/*
 * Forwards each remote business call to a stateless bean instance supplied by the container,
 * bracketing it between the preInvoke and postInvoke calls of StatelessEJBObject. Each method
 * reads its own MethodDescriptor from the home object and obtains an InvocationWrapper from
 * preInvoke. It then sets the bean's method state to 128 around the business call and restores the
 * previous value in a finally block. Anything the bean throws is captured rather than propagated,
 * so postInvoke runs after the bean call on every path. The steps always run in the same order:
 * preInvoke, bean call, state restore, postInvoke.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.ejb.RemoveException;
import javax.naming.NamingException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Container-generated EJB object: wraps each remote call in preInvoke/postInvoke
 * and delegates it to the stateless session bean instance.
 */
public final class RegistroDireccionPersonaSessionBean_o9kehs_EOImpl extends StatelessEJBObject
  implements RegistroDireccionPersonaSession, PlatformConstants
{
  /**
   * Returns the bean's boolean answer for the address, id and connection. Because result starts as
   * false, a bean failure that postInvoke does not turn into an exception reaches the caller as
   * false. For example, if the bean throws and postInvoke returns normally, the caller sees false.
   */
  public boolean dirRegistradaEnPhx(Direccion direccion, Integer id, Connection connection)
    throws RemoteException, ContratacionException
  {
    // Holds whatever the bean call threw. It stays null on success and is passed to postInvoke in
    // both cases.
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    // Each method uses its own descriptor field on the home, and the field name encodes the
    // parameter types. Copying this block to a new method means switching to that method's field.
    MethodDescriptor md = home.md_eo_dirRegistradaEnPhx_com_lormenia_bean_bup_DireccionIjava_sql_Connection;

    InvocationWrapper wrap = null;
    try {
      // The first attempt uses the shared DummyContextHandler.THE_ONE, which carries no arguments,
      // so no argument array is built when the container does not ask for one.
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // When preInvoke signals NeedRealContextHandlerError, the call is retried with a handler
      // that holds the descriptor and the actual arguments. The array lists the arguments in the
      // same order as the method's parameters.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { direccion, id, connection }));
    }

    // The instance comes from the wrapper. It is typed as the _Intf interface so that the
    // method-state accessors and the business method can be reached through one reference.
    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    boolean result = false;
    // The prior state is saved first so the finally block can put it back whether the business
    // call returns or throws.
    int oldState = bean.__WL_getMethodState();
    try {
      // The state is 128 only while the business method runs; the finally block always reverts it.
      bean.__WL_setMethodState(128);

      result = bean.dirRegistradaEnPhx(direccion, id, connection);
    }
    catch (Throwable t) {
      // Catching Throwable, Errors included, keeps a bean failure from skipping the state restore
      // and postInvoke. The failure is handed to postInvoke instead.
      failure = t;
    }
    finally {
      // The state is restored before postInvoke, so postInvoke never sees the bean with the
      // call-time state.
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      // result is returned only if postInvoke completes normally. Any exception postInvoke throws
      // decides what the caller gets instead.
      super.postInvoke(wrap, failure);
      return result;
    } catch (Exception e) {
      // Exceptions of the declared types, RemoteException and ContratacionException, are rethrown
      // unchanged. Errors are not caught by this block and pass straight through.
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      // Any other exception becomes an UnexpectedException. Its message names the bean method,
      // then EOL from PlatformConstants, then the stack-trace text, and the original exception is
      // kept as the cause.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.dirRegistradaEnPhx():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Has no return value, so success is simply postInvoke returning. A bean failure reaches the
   * caller only if postInvoke throws.
   */
  public void modificaDireccion(Direccion direccion, Usuario usuario) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_modificaDireccion_com_lormenia_bean_bup_Direccioncom_ixe_bean_Usuario;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The argument array holds the address and then the user, matching the parameter order.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { direccion, usuario }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      bean.modificaDireccion(direccion, usuario);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.modificaDireccion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Returns the Direccion produced by the bean. result starts as null, so null is returned if the
   * bean throws and postInvoke does not.
   */
  public Direccion registraDireccionCambios(Persona persona, Direccion direccion, Usuario usuario) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_registraDireccionCambios_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_Usuario;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The handler's arguments are the person, address and user, in parameter order.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, direccion, usuario }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    Direccion result = null;
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      // The bean's return value is captured inside the try block, so a failure leaves result at
      // its initial null.
      result = bean.registraDireccionCambios(persona, direccion, usuario);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
      return result;
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.registraDireccionCambios():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Takes only the address; the rest of the flow is the same void pattern as modificaDireccion.
   */
  public void actualizaHomologarDireccion(Direccion direccion) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_actualizaHomologarDireccion_com_lormenia_bean_bup_Direccion;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The handler array has a single element because this method has one parameter.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { direccion }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      bean.actualizaHomologarDireccion(direccion);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.actualizaHomologarDireccion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Returns the List from the bean. It is null whenever the bean throws and postInvoke lets the
   * call complete.
   */
  public List esRegistradaDirEdoCta(Integer id, Connection connection) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_esRegistradaDirEdoCta_Ijava_sql_Connection;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The id and connection are passed in the same order as the parameters.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { id, connection }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    List result = null;
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      result = bean.esRegistradaDirEdoCta(id, connection);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
      return result;
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.esRegistradaDirEdoCta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public DireccionOrigen registraDireccionBanco(Persona persona, Direccion direccion, Usuario usuario, Integer id, Connection connection) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_registraDireccionBanco_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_UsuarioIjava_sql_Connection;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The five arguments are listed in parameter order: person, address, user, id, connection.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, direccion, usuario, id, connection }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    // Defaults to null, so a swallowed bean failure yields a null DireccionOrigen.
    DireccionOrigen result = null;
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      result = bean.registraDireccionBanco(persona, direccion, usuario, id, connection);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
      return result;
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.registraDireccionBanco():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * The overload taking a connection, and declaring ContratacionException. The overload without a
   * connection declares different exceptions.
   */
  public void registraDireccionOrigen(DireccionOrigen direccionOrigen, Connection connection) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_registraDireccionOrigen_com_lormenia_bean_bup_DireccionOrigenjava_sql_Connection;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The array holds the origin address and the connection in parameter order.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { direccionOrigen, connection }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      bean.registraDireccionOrigen(direccionOrigen, connection);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.registraDireccionOrigen():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Passes the address and id through to the bean. As a void method it reports failure only
   * through exceptions thrown by postInvoke.
   */
  public void borraDireccion(Direccion direccion, Integer id) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_borraDireccion_com_lormenia_bean_bup_DireccionI;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The handler carries the address and the id.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { direccion, id }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      bean.borraDireccion(direccion, id);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.borraDireccion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Handles a person, user and connection without a single address argument. Otherwise it follows
   * the same void flow as the other methods.
   */
  public void registraDireccionesAlternas(Persona persona, Usuario usuario, Connection connection) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_registraDireccionesAlternas_com_lormenia_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The array order is person, user, connection, matching the parameters.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, usuario, connection }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      bean.registraDireccionesAlternas(persona, usuario, connection);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.registraDireccionesAlternas():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  public DireccionOrigen registraDireccionBanco(Persona persona, Direccion direccion, Usuario usuario, Connection connection) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_registraDireccionBanco_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_Usuariojava_sql_Connection;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The arguments are in parameter order: person, address, user, connection.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, direccion, usuario, connection }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    // Starts as null and is replaced only when the bean call returns normally.
    DireccionOrigen result = null;
    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      result = bean.registraDireccionBanco(persona, direccion, usuario, connection);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
      return result;
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.registraDireccionBanco():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Unlike the other methods, this overload declares SQLException and NamingException rather than
   * ContratacionException, so its catch block checks those types. Any exception that is not a
   * RemoteException, SQLException or NamingException is wrapped in an UnexpectedException.
   */
  public void registraDireccionOrigen(DireccionOrigen direccionOrigen) throws RemoteException, SQLException, NamingException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_registraDireccionOrigen_com_lormenia_bean_bup_DireccionOrigen;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The handler holds only the origin address because this overload takes no connection.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { direccionOrigen }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      bean.registraDireccionOrigen(direccionOrigen);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      // SQLException is checked before NamingException. Both are rethrown unchanged, and the order
      // only matters for an exception that is an instance of both.
      if ((e instanceof SQLException))
        throw ((SQLException)e);
      if ((e instanceof NamingException)) {
        throw ((NamingException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.registraDireccionOrigen():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Passes the person, address and user to the bean with no return value. A failure surfaces only
   * if postInvoke throws.
   */
  public void registraDireccion(Persona persona, Direccion direccion, Usuario usuario) throws RemoteException, ContratacionException
  {
    Throwable failure = null;
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    MethodDescriptor md = home.md_eo_registraDireccion_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Direccioncom_ixe_bean_Usuario;

    InvocationWrapper wrap = null;
    try {
      wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError e)
    {
      // The array lists person, address and user in parameter order.
      wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { persona, direccion, usuario }));
    }

    RegistroDireccionPersonaSessionBean_o9kehs_Intf bean = (RegistroDireccionPersonaSessionBean_o9kehs_Intf)wrap.getBean();

    int oldState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);

      bean.registraDireccion(persona, direccion, usuario);
    }
    catch (Throwable t) {
      failure = t;
    }
    finally {
      bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrap, failure);
    } catch (Exception e) {
      if ((e instanceof RemoteException))
        throw ((RemoteException)e);
      if ((e instanceof ContratacionException)) {
        throw ((ContratacionException)e);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroDireccionPersonaSessionBean.registraDireccion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
    }
  }

  /**
   * Does not use preInvoke or postInvoke. It passes the home's md_eo_remove descriptor to the
   * superclass remove, which does the work and may throw RemoveException or RemoteException.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl home = (RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl)getEJBHome();

    super.remove(home.md_eo_remove);
  }
}
