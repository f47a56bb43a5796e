/*
 * Exposes a stateless session bean's business methods to remote callers by running every call
 * through the WebLogic container's invocation protocol. Each business method reads its own
 * MethodDescriptor from the home implementation, gets an InvocationWrapper from preInvoke, takes
 * the bean instance out of that wrapper and calls the same-named bean method with the arguments as
 * received. Around that call the bean's method state is switched to 128 and then restored, and any
 * Throwable is captured rather than thrown, so postInvoke runs after the call either way.
 * Exceptions leaving postInvoke are rethrown unchanged when their type is declared by the method,
 * and wrapped in UnexpectedException otherwise. remove goes straight to the superclass with its
 * own descriptor.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Catalogo;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.bup.Sucursal;
import com.lormenia.bean.bup.TipoCuentaInfComp;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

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
 * Remote object that wraps every call in the container's pre/post invocation
 * handling and delegates it to the stateless session bean.
 */
public final class ConsultaCatalogosSession_nil9bg_EOImpl extends StatelessEJBObject implements ConsultaCatalogosSession, PlatformConstants {
   /**
    * Delegates a String key to the bean's obtenCatTipoDocumento and returns the LinkedHashMap
    * reference the bean produced. The body is the template the later delegates repeat, differing
    * in descriptor field, argument list, result type, the method name in the error text and, in
    * one method, the exceptions rethrown, so the step comments here describe that shared sequence
    * once.
    */
   public LinkedHashMap obtenCatTipoDocumento(String clave) throws RemoteException, ContratacionException {
      // getEJBHome() must return a ConsultaCatalogosSession_nil9bg_HomeImpl because the descriptor
      // is a field of that class; any other home type fails this cast with ClassCastException
      // before the container is contacted at all.
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoDocumento_S;
      // Stays null unless the bean call throws, so postInvoke receives null here when the bean
      // returned normally.
      Throwable failure = null;
      // Initialised so the variable is definitely assigned at the return, including on the path
      // where the bean threw before producing a value.
      LinkedHashMap result = null;

      // Declared outside both try blocks because the wrapper from whichever preInvoke attempt
      // succeeds is needed later by getBean and by postInvoke.
      InvocationWrapper wrapper;
      try {
         // The first attempt passes the static DummyContextHandler.THE_ONE, so no argument array
         // is built on this path; the container signals with NeedRealContextHandlerError when it
         // needs a handler that carries the real arguments.
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Retry with an EJBContextHandler built from the descriptor and an Object[] of the actual
         // arguments, here {clave}. If this second preInvoke throws, the exception leaves the
         // method directly and postInvoke is never called.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      // The container picks the bean instance during preInvoke; the cast to
      // ConsultaCatalogosSession_nil9bg_Intf gives access both to the business method and to the
      // __WL_ method-state accessors used below.
      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      // Captured before the switch so the finally block can put back exactly the value it found,
      // not a fixed default.
      int oldState = bean.__WL_getMethodState();

      try {
         // Set inside the try so that the finally restore is always paired with it; the value 128
         // is in effect only while the business method runs.
         bean.__WL_setMethodState(128);
         // Arguments reach the bean exactly as received; nothing here validates clave, so a null
         // key is passed on to the bean as null.
         result = bean.obtenCatTipoDocumento(clave);
      } catch (Throwable thrown) {
         // Throwable, not just Exception, is caught, so Errors and unchecked exceptions from the
         // bean are held for postInvoke instead of bypassing it.
         failure = thrown;
      } finally {
         // Runs on both the normal and the throwing path, so the instance never keeps state 128
         // once this method moves on to postInvoke.
         bean.__WL_setMethodState(oldState);
      }

      try {
         // postInvoke gets the wrapper from preInvoke and the captured failure, which is null on
         // success; any exception the caller finally sees comes out of this call, not straight
         // from the bean.
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         // The catch covers Exception only, so an Error thrown by postInvoke passes through
         // untouched; RemoteException is rethrown as itself because the method declares it.
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         // ContratacionException is also declared here, so callers receive it with its own type
         // and can catch it apart from communication failures.
         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         // Any other exception becomes java.rmi.UnexpectedException, a RemoteException subtype,
         // keeping the original as cause; e.g. an IllegalStateException from postInvoke yields a
         // message of "Unexpected exception in ...obtenCatTipoDocumento():" followed by EOL and
         // that exception's stack trace text.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoDocumento():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      // Reached only when postInvoke returned normally; the value is the bean's return, or null if
      // the bean threw and postInvoke did not throw.
      return result;
   }

   /**
    * Forwards a parameterless call to the bean's obtenProductosConTD and returns its Vector; apart
    * from the empty argument list the flow matches obtenCatTipoDocumento above.
    */
   public Vector obtenProductosConTD() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenProductosConTD;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // With no parameters the fallback still builds a handler, giving it new Object[0] so the
         // handler holds an empty array rather than null.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenProductosConTD();
      } catch (Throwable thrown) {
         // A recorded failure is not logged or altered here; its only consumer is the postInvoke
         // call below.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenProductosConTD():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes one String to the bean's obtenCatSectorEconomico and returns the Vector it builds; the
    * key is forwarded without checks.
    */
   public Vector obtenCatSectorEconomico(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatSectorEconomico_S;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // The argument array is allocated only on this fallback path, so in the common case where
         // the dummy handler is accepted no per-call array is created.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatSectorEconomico(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Even when the bean throws, this restore runs before postInvoke, so the instance is back
         // in its original method state by the time postInvoke is called.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatSectorEconomico():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the ArrayList from the bean's obtenCatTipoInmueble, or null
    * when the bean threw and postInvoke completed without throwing.
    */
   public ArrayList obtenCatTipoInmueble() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoInmueble;
      Throwable failure = null;
      ArrayList result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         // This class only sets and restores the method state and never tests its value, so the
         // meaning of 128 lies with the container and the bean.
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoInmueble();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         // With failure null, a normal return from postInvoke leads straight to returning result.
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoInmueble():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the Vector from the bean's obtenCatpais; it takes no input, so the fallback handler
    * always receives the same empty argument list.
    */
   public Vector obtenCatpais() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatpais;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatpais();
      } catch (Throwable thrown) {
         // The Throwable is only recorded; whether the caller receives it, and as which type, is
         // settled by postInvoke and the catch block after it.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         // The message starts with the bean class and method name, so a client-side log of the
         // UnexpectedException identifies obtenCatpais even when the cause is a generic runtime
         // exception.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatpais():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Maps a String key to a String through the bean's obtenIdTipoDocumento; a null return can mean
    * either that the bean returned null or that it threw and postInvoke let the call finish, and
    * the return value alone cannot tell these apart.
    */
   public String obtenIdTipoDocumento(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenIdTipoDocumento_S;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // The key is the only element of the handler array, at index 0.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenIdTipoDocumento(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenIdTipoDocumento():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Takes an Integer rather than an int, so the value goes into the handler array without boxing
    * and may be null; the bean receives the same Integer reference the caller passed.
    */
   public LinkedHashMap obtenCatTipoTasa(Integer clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoTasa_I;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The returned LinkedHashMap keeps whatever iteration order the bean gave it; nothing
         // here reorders or copies it.
         result = bean.obtenCatTipoTasa(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoTasa():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Forwards a primitive int and a java.sql.Connection to the bean's obtenSectorCNBV and returns
    * its String; the Connection is neither opened nor closed here, so its lifecycle stays with
    * whoever passed it in.
    */
   public String obtenSectorCNBV(int sector, Connection connection) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenSectorCNBV_ijava_sql_Connection;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Primitives cannot go into an Object[], so sector is boxed with new Integer(sector);
         // e.g. sector 5 becomes {Integer(5), connection}, while the bean call below still takes
         // the primitive 5.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(sector), connection}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenSectorCNBV(sector, connection);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Keeps the state change from outliving the call even when the bean fails while using the
         // supplied Connection.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenSectorCNBV():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCatRegimenConyugal; it
    * declares ContratacionException, unlike getDescRegimenConyugal further down, which declares
    * only RemoteException.
    */
   public Vector obtenCatRegimenConyugal() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatRegimenConyugal;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // Only the business call sits between the state switch and the restore, so no other code
         // in this method runs in state 128.
         result = bean.obtenCatRegimenConyugal();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatRegimenConyugal():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the ArrayList from the bean's obtenCatRegimenCuenta; obtenCatRegimenCuentaOpe at the
    * end of the class has the same shape but reads a different descriptor and calls a different
    * bean method.
    */
   public ArrayList obtenCatRegimenCuenta() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatRegimenCuenta;
      Throwable failure = null;
      ArrayList result = null;

      InvocationWrapper wrapper;
      try {
         // THE_ONE is a static field, so repeated calls reuse one handler object on this first
         // attempt.
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatRegimenCuenta();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatRegimenCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Forwards two Integer keys in the order received and returns the bean's LinkedHashMap; both
    * the handler array and the bean call use this order, so swapping the parameters here would
    * change what each of them sees.
    */
   public LinkedHashMap obtenCatBKCCuentaContable(Integer primeraClave, Integer segundaClave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatBKCCuentaContable_II;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Index 0 holds primeraClave and index 1 segundaClave; either may be null because Integer
         // values are placed in the array as they are.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{primeraClave, segundaClave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatBKCCuentaContable(primeraClave, segundaClave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restored whether obtenCatBKCCuentaContable returns or throws, so a failed lookup leaves
         // no altered state on the instance.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatBKCCuentaContable():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the bean's boolean from validaBanco. result starts as false, so when the bean throws
    * and postInvoke returns normally the caller gets false, the same value as when the bean itself
    * answers false.
    */
   public boolean validaBanco(int idBanco, String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_validaBanco_iS;
      Throwable failure = null;
      boolean result = false;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // idBanco is boxed into index 0 and clave follows at index 1; e.g. validaBanco(12, "A")
         // packs {Integer(12), "A"} when the container asks for real arguments.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(idBanco), clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The bean receives the primitive idBanco directly; the boxed copy exists only inside the
         // handler.
         result = bean.validaBanco(idBanco, clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.validaBanco():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Hands a RelacionPersonas to the bean's asignaAtributosRelacion and returns the
    * RelacionPersonas the bean returns; the caller gets the bean's result, which is not
    * necessarily the object it passed in.
    */
   public RelacionPersonas asignaAtributosRelacion(RelacionPersonas relacion) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_asignaAtributosRelacion_com_lormenia_bean_bup_RelacionPersonas;
      Throwable failure = null;
      RelacionPersonas result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // The object reference itself goes into the handler array; nothing here copies or
         // inspects it.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{relacion}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.asignaAtributosRelacion(relacion);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restore happens before postInvoke even if the bean fails partway through handling
         // relacion.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.asignaAtributosRelacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns a single Producto from the bean's obtenProducto for the given String; null when the
    * bean returned null or when it threw without postInvoke throwing.
    */
   public Producto obtenProducto(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenProducto_S;
      Throwable failure = null;
      Producto result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The Producto reference is kept as returned; no copy is made here before it goes back to
         // the caller.
         result = bean.obtenProducto(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenProducto():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes three arguments, two Integers followed by a String, and returns the bean's List; the
    * declared order is kept both in the handler array and in the bean call.
    */
   public List obtenCatalogos(Integer primeraClave, Integer segundaClave, String filtro) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatalogos_IIS;
      Throwable failure = null;
      List result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Three-element array {primeraClave, segundaClave, filtro}; a null filtro still occupies
         // index 2, so positions never shift.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{primeraClave, segundaClave, filtro}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatalogos(primeraClave, segundaClave, filtro);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         // The message names obtenCatalogos but not its arguments, so the stack trace text is the
         // only detail carried about the failure.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatalogos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Maps a String key to a String through the bean's obtenIdPais; like the other String lookups
    * here it adds no validation or caching of its own.
    */
   public String obtenIdPais(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenIdPais_S;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // Every call reaches the bean; this class keeps no fields, so nothing is remembered
         // between calls.
         result = bean.obtenIdPais(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenIdPais():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCatRol; failures follow the
    * same postInvoke and rethrow rules as the other business methods.
    */
   public Vector obtenCatRol() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatRol;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatRol();
      } catch (Throwable thrown) {
         // Capturing here instead of letting the exception propagate is what lets postInvoke run
         // with the wrapper on both outcomes.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatRol():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * First of two obtenCatRolCuenta overloads: this one takes two Strings and reads
    * md_eo_obtenCatRolCuenta_SS, while the one-String overload below reads
    * md_eo_obtenCatRolCuenta_S, so each overload reaches the container with its own descriptor.
    */
   public HashMap obtenCatRolCuenta(String primeraClave, String segundaClave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatRolCuenta_SS;
      Throwable failure = null;
      HashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Two elements in parameter order, matching the two-argument descriptor read above.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{primeraClave, segundaClave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatRolCuenta(primeraClave, segundaClave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         // Both overloads build the same message prefix, so the message text alone does not show
         // which overload failed.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatRolCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the bean's LinkedHashMap for a String key via obtenCatTipoIdentificacion, with the
    * null-on-swallowed-failure outcome shared by all object-returning delegates here.
    */
   public LinkedHashMap obtenCatTipoIdentificacion(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoIdentificacion_S;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoIdentificacion(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the saved value on both paths before the container's post-processing begins.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoIdentificacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the String that the bean's obtenIdActividadEconimicaOrig produces for clave; the
    * call, its descriptor and its error text all use that method name exactly.
    */
   public String obtenIdActividadEconimicaOrig(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenIdActividadEconimicaOrig_S;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // clave alone fills the handler array.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenIdActividadEconimicaOrig(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         // Only exceptions escaping postInvoke reach this wrapping; the bean's own Throwable was
         // already handed to postInvoke above.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenIdActividadEconimicaOrig():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Boolean check delegated to the bean's validaPlaza; as with validaBanco, a bean failure that
    * postInvoke does not turn into an exception reaches the caller as false.
    */
   public boolean validaPlaza(String plaza) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_validaPlaza_S;
      Throwable failure = null;
      boolean result = false;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // plaza is the only argument; a null plaza is forwarded as null to both the handler and
         // the bean.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{plaza}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.validaPlaza(plaza);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.validaPlaza():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCatTipoFormaMigra.
    */
   public Vector obtenCatTipoFormaMigra() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoFormaMigra;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoFormaMigra();
      } catch (Throwable thrown) {
         // The captured Throwable keeps its original type until postInvoke; this method never
         // wraps it before that call.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoFormaMigra():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning a LinkedHashMap from obtenCatTipoRetiroTerceros; the map's
    * iteration order is whatever the bean established.
    */
   public LinkedHashMap obtenCatTipoRetiroTerceros() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoRetiroTerceros;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoRetiroTerceros();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restored in finally so that a throwing bean call cannot skip it.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoRetiroTerceros():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Forwards five arguments, three Strings, a Connection and a fourth String, and returns the
    * bean's String; the Connection sits fourth, not last, so callers must supply arguments in
    * exactly this order.
    */
   public String obtenCatalogoOrigen(String primerValor, String segundoValor, String tercerValor, Connection connection, String cuartoValor) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatalogoOrigen_SSSjava_sql_ConnectionS;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Five-element array mirroring the signature, with the Connection at index 3 and
         // cuartoValor at index 4; e.g. ("a","b","c",conn,"d") packs as {"a","b","c",conn,"d"}.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{primerValor, segundoValor, tercerValor, connection, cuartoValor}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatalogoOrigen(primerValor, segundoValor, tercerValor, connection, cuartoValor);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores state even if the bean fails while using the supplied Connection; the
         // Connection is not closed here on either path.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatalogoOrigen():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Takes a String and then a primitive int and returns the bean's LinkedHashMap; the int comes
    * second, the reverse of int-first delegates such as validaBanco.
    */
   public LinkedHashMap obtenCatEjecutivos(String clave, int numero) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatEjecutivos_Si;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // numero is boxed at index 1; e.g. ("K", 3) packs as {"K", Integer(3)} while the bean
         // still receives the primitive 3.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave, new Integer(numero)}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatEjecutivos(clave, numero);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatEjecutivos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCatNacionalidad.
    */
   public Vector obtenCatNacionalidad() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatNacionalidad;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatNacionalidad();
      } catch (Throwable thrown) {
         // A bean failure is held here; if postInvoke then throws a type this method does not
         // declare, the client sees an UnexpectedException whose cause is the exception from
         // postInvoke.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatNacionalidad():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the bean's LinkedHashMap for a String key via obtenCatTipoComprobante; null keys and
    * null results pass through unchanged.
    */
   public LinkedHashMap obtenCatTipoComprobante(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoComprobante_S;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoComprobante(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         // Called exactly once per invocation, after the state restore, whether or not the bean
         // threw.
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoComprobante():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes a Usuario to the bean's obtenCatOrigenCuentaOpe and returns its LinkedHashMap; no
    * field of the Usuario is read in this class, so any use of it happens in the bean.
    */
   public LinkedHashMap obtenCatOrigenCuentaOpe(Usuario usuario) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatOrigenCuentaOpe_com_lormenia_bean_Usuario;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // The Usuario reference is the single handler argument.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{usuario}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatOrigenCuentaOpe(usuario);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatOrigenCuentaOpe():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the ArrayList from the bean's obtenCatTipoPropiedad.
    */
   public ArrayList obtenCatTipoPropiedad() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoPropiedad;
      Throwable failure = null;
      ArrayList result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoPropiedad();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the method state the instance had on entry to this call.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoPropiedad():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCatEstadoCivil.
    */
   public Vector obtenCatEstadoCivil() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatEstadoCivil;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatEstadoCivil();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            // Rethrowing ContratacionException with its own type lets callers handle it separately
            // from RemoteException.
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatEstadoCivil():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the List from the bean's obtenerCatPromotoresBup; the
    * declared type is List, so the concrete class is whatever the bean returns.
    */
   public List obtenerCatPromotoresBup() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenerCatPromotoresBup;
      Throwable failure = null;
      List result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Empty argument array, as for every zero-parameter method in this class.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenerCatPromotoresBup();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenerCatPromotoresBup():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the bean's String for the id argument via obtenFormaRetirobyID.
    */
   public String obtenFormaRetirobyID(String id) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenFormaRetirobyID_S;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // id is the lone element of the handler array.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{id}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenFormaRetirobyID(id);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         // The wrapped message and cause are the only information a client gets for an undeclared
         // failure of this lookup.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenFormaRetirobyID():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Takes a primitive int then a String and returns the bean's String from obtenPlazaDeSucursal;
    * int-first like validaBanco, so the boxed value lands at index 0.
    */
   public String obtenPlazaDeSucursal(int numero, String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenPlazaDeSucursal_iS;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // e.g. (40, "P") packs {Integer(40), "P"}; the bean call below still receives the
         // primitive 40 and the same String.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(numero), clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenPlazaDeSucursal(numero, clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenPlazaDeSucursal():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Takes one primitive int and returns the bean's HashMap from esInstitucionFinanciera; the
    * result is a map, not a boolean, and is null when a bean failure was swallowed by postInvoke.
    */
   public HashMap esInstitucionFinanciera(int clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_esInstitucionFinanciera_i;
      Throwable failure = null;
      HashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // The single int is boxed into a one-element array only on this fallback path.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(clave)}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.esInstitucionFinanciera(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.esInstitucionFinanciera():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCatTipoDireccion.
    */
   public Vector obtenCatTipoDireccion() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoDireccion;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoDireccion();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Runs even if the bean throws, so the next call on this instance starts from the
         // restored state.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoDireccion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * String key in, HashMap out, through the bean's obtenSucursalFechaApe; the declared type alone
    * promises no particular iteration order.
    */
   public HashMap obtenSucursalFechaApe(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenSucursalFechaApe_S;
      Throwable failure = null;
      HashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // clave fills the one-element handler array.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenSucursalFechaApe(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenSucursalFechaApe():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Primitive int in, LinkedHashMap out, via the bean's obtenCatSucursal; the int is boxed only
    * if the container requests real arguments.
    */
   public LinkedHashMap obtenCatSucursal(int clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatSucursal_i;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // e.g. clave 101 becomes {Integer(101)} for the handler; the bean receives the primitive
         // 101.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(clave)}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatSucursal(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatSucursal():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes a Usuario and an Integer, in that order, and returns the bean's LinkedHashMap from
    * obtenCatPlaza; the Integer may be null because it is never unboxed here.
    */
   public LinkedHashMap obtenCatPlaza(Usuario usuario, Integer clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatPlaza_com_lormenia_bean_UsuarioI;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Two-element array {usuario, clave} in parameter order.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{usuario, clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatPlaza(usuario, clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatPlaza():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * String key in, Vector out, through the bean method of the same name; it reads its own
    * descriptor, separate from the one used by obtenCatSectorEconomico above.
    */
   public Vector obtenCatSectorEconomicoBanxico(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatSectorEconomicoBanxico_S;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // clave is the only handler argument.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatSectorEconomicoBanxico(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatSectorEconomicoBanxico():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the Vector the bean's obtenerCatDocumentosPorTipoDocumento builds for tipoDocumento,
    * which is forwarded as received.
    */
   public Vector obtenerCatDocumentosPorTipoDocumento(String tipoDocumento) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenerCatDocumentosPorTipoDocumento_S;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{tipoDocumento}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenerCatDocumentosPorTipoDocumento(tipoDocumento);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the saved method state whether or not the lookup succeeded.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenerCatDocumentosPorTipoDocumento():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes a Usuario to the bean's obtenCatPromotor and returns its LinkedHashMap; the Usuario is
    * forwarded untouched.
    */
   public LinkedHashMap obtenCatPromotor(Usuario usuario) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatPromotor_com_lormenia_bean_Usuario;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // The Usuario reference alone fills the handler array.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{usuario}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatPromotor(usuario);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatPromotor():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Takes an int then a String and returns the bean's LinkedHashMap from obtenProductosMismoTipo;
    * the int is boxed into index 0 on the fallback path.
    */
   public LinkedHashMap obtenProductosMismoTipo(int numero, String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenProductosMismoTipo_iS;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // e.g. (2, "C") packs {Integer(2), "C"}.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(numero), clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenProductosMismoTipo(numero, clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenProductosMismoTipo():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes a Usuario to the bean's obtenCatPlazaCiudad and returns its LinkedHashMap.
    */
   public LinkedHashMap obtenCatPlazaCiudad(Usuario usuario) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatPlazaCiudad_com_lormenia_bean_Usuario;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{usuario}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatPlazaCiudad(usuario);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores state before postInvoke, matching the order used by every business method
         // here.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatPlazaCiudad():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Takes a primitive boolean and returns the bean's List from obtenBancos; it is the only method
    * here that boxes a boolean.
    */
   public List obtenBancos(boolean indicador) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenBancos_b;
      Throwable failure = null;
      List result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // indicador is boxed with new Boolean(indicador); e.g. true packs as {Boolean.TRUE-valued
         // object}, while the bean receives the primitive true.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Boolean(indicador)}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenBancos(indicador);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenBancos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the List from the bean's obtenerCatVendedorBup.
    */
   public List obtenerCatVendedorBup() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenerCatVendedorBup;
      Throwable failure = null;
      List result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Empty argument array on fallback.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenerCatVendedorBup();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenerCatVendedorBup():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns a single Catalogo from the bean's obtenBanco for a String key; null when the bean
    * returned null or when a bean failure did not make postInvoke throw.
    */
   public Catalogo obtenBanco(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenBanco_S;
      Throwable failure = null;
      Catalogo result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The Catalogo reference is returned as the bean produced it, without copying.
         result = bean.obtenBanco(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenBanco():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the bean's LinkedHashMap from obtenCatBancoBanxico.
    */
   public LinkedHashMap obtenCatBancoBanxico() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatBancoBanxico;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatBancoBanxico();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the state saved just after getBean.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatBancoBanxico():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes a Sucursal to the bean's obtenCatEjecutivo and returns its LinkedHashMap; nothing here
    * reads the Sucursal's fields.
    */
   public LinkedHashMap obtenCatEjecutivo(Sucursal sucursal) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatEjecutivo_com_lormenia_bean_bup_Sucursal;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // The Sucursal reference is the only handler argument.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{sucursal}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatEjecutivo(sucursal);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatEjecutivo():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the bean's LinkedHashMap from obtenCatInstrEnvioNotAvisos.
    */
   public LinkedHashMap obtenCatInstrEnvioNotAvisos() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatInstrEnvioNotAvisos;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatInstrEnvioNotAvisos();
      } catch (Throwable thrown) {
         // Recorded, not rethrown, so postInvoke runs on this path too.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatInstrEnvioNotAvisos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns a single TipoCuentaInfComp from the bean's obtenCatCtaCtoInfComp for a String key.
    */
   public TipoCuentaInfComp obtenCatCtaCtoInfComp(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatCtaCtoInfComp_S;
      Throwable failure = null;
      TipoCuentaInfComp result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // clave fills the one-element handler array.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatCtaCtoInfComp(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatCtaCtoInfComp():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes a Usuario to the bean's obtenCatBancoOpe and returns its LinkedHashMap.
    */
   public LinkedHashMap obtenCatBancoOpe(Usuario usuario) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatBancoOpe_com_lormenia_bean_Usuario;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{usuario}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatBancoOpe(usuario);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the entry state so the container finds the instance as it left it in
         // preInvoke.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatBancoOpe():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Returns the bean's String from getDescRegimenConyugal; this method declares only
    * RemoteException, so the exception mapping after postInvoke has no ContratacionException
    * branch.
    */
   public String getDescRegimenConyugal(String clave) throws RemoteException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_getDescRegimenConyugal_S;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // clave is the only handler argument.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.getDescRegimenConyugal(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            // Only RemoteException keeps its type here; every other exception from postInvoke,
            // checked business exceptions included, takes the wrapping path below.
            throw (RemoteException)e;
         }

         // Because the method declares no other checked exception, wrapping is the only way a
         // non-remote exception can leave it; e.g. a ContratacionException from postInvoke reaches
         // the client as UnexpectedException with that exception as cause.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.getDescRegimenConyugal():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCalidadMigratoria.
    */
   public Vector obtenCalidadMigratoria() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCalidadMigratoria;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCalidadMigratoria();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restored on both paths, before postInvoke.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCalidadMigratoria():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Takes a primitive int and a Persona and returns the bean's LinkedHashMap from
    * obtenCatProductos; the int is first and the Persona reference second.
    */
   public LinkedHashMap obtenCatProductos(int numero, Persona persona) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatProductos_icom_ixe_bean_bup_Persona;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // e.g. (1, persona) packs {Integer(1), persona}; the Persona object is placed in the
         // array without copying.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(numero), persona}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatProductos(numero, persona);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatProductos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenCatActividadEconomica.
    */
   public Vector obtenCatActividadEconomica() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatActividadEconomica;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatActividadEconomica();
      } catch (Throwable thrown) {
         // Captured for postInvoke rather than thrown here.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatActividadEconomica():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Passes a String then a Usuario and returns the bean's LinkedHashMap from obtenCatVendedor.
    */
   public LinkedHashMap obtenCatVendedor(String clave, Usuario usuario) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatVendedor_Scom_ixe_bean_Usuario;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Two-element array {clave, usuario} in parameter order.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave, usuario}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatVendedor(clave, usuario);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatVendedor():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the HashMap from the bean's obtenCatGrupoEmpresarial.
    */
   public HashMap obtenCatGrupoEmpresarial() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatGrupoEmpresarial;
      Throwable failure = null;
      HashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatGrupoEmpresarial();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the entry state whether the bean returned or threw.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatGrupoEmpresarial():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the HashMap from the bean's obtenCatResidencia.
    */
   public HashMap obtenCatResidencia() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatResidencia;
      Throwable failure = null;
      HashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Empty argument array on fallback.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatResidencia();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatResidencia():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the bean's LinkedHashMap; its descriptor field and error
    * text both carry the bean method's full name.
    */
   public LinkedHashMap obtenCatBKCPlazosReduccionCredinet() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatBKCPlazosReduccionCredinet;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatBKCPlazosReduccionCredinet();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the saved state before postInvoke.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatBKCPlazosReduccionCredinet():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Primitive int in, LinkedHashMap out, through the bean's obtenCatTipoEnvioEdocta.
    */
   public LinkedHashMap obtenCatTipoEnvioEdocta(int clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoEnvioEdocta_i;
      Throwable failure = null;
      LinkedHashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // e.g. clave 2 becomes {Integer(2)} for the handler only.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(clave)}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoEnvioEdocta(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoEnvioEdocta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Forwards three Strings and a Connection and returns the bean's String from
    * obtenValorEquivalente; here the Connection is last, unlike obtenCatalogoOrigen, where a
    * String follows it.
    */
   public String obtenValorEquivalente(String primerValor, String segundoValor, String tercerValor, Connection connection) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenValorEquivalente_SSSjava_sql_Connection;
      Throwable failure = null;
      String result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // Four-element array with the Connection at index 3; the Connection is neither opened nor
         // closed in this class.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{primerValor, segundoValor, tercerValor, connection}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenValorEquivalente(primerValor, segundoValor, tercerValor, connection);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenValorEquivalente():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Second obtenCatRolCuenta overload, taking one String and reading md_eo_obtenCatRolCuenta_S;
    * Java resolves between the two overloads by argument count at the call site.
    */
   public HashMap obtenCatRolCuenta(String clave) throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatRolCuenta_S;
      Throwable failure = null;
      HashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         // One-element array, matching the single-argument descriptor.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{clave}));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatRolCuenta(clave);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatRolCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the ArrayList from the bean's obtenCatOrigenCuenta; the
    * Usuario-taking obtenCatOrigenCuentaOpe above is a separate method with its own descriptor.
    */
   public ArrayList obtenCatOrigenCuenta() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatOrigenCuenta;
      Throwable failure = null;
      ArrayList result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatOrigenCuenta();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores state on both paths.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatOrigenCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the HashMap from the bean's obtenCatTipoRelacion.
    */
   public HashMap obtenCatTipoRelacion() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatTipoRelacion;
      Throwable failure = null;
      HashMap result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatTipoRelacion();
      } catch (Throwable thrown) {
         // Held for postInvoke, like every other captured failure here.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatTipoRelacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the Vector from the bean's obtenProductosConChequera.
    */
   public Vector obtenProductosConChequera() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenProductosConChequera;
      Throwable failure = null;
      Vector result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenProductosConChequera();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the entry state before the container's post-processing.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenProductosConChequera():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Parameterless delegate returning the ArrayList from the bean's obtenCatRegimenCuentaOpe.
    */
   public ArrayList obtenCatRegimenCuentaOpe() throws RemoteException, ContratacionException {
      MethodDescriptor descriptor = ((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_obtenCatRegimenCuentaOpe;
      Throwable failure = null;
      ArrayList result = null;

      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError contextError) {
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      }

      ConsultaCatalogosSession_nil9bg_Intf bean = (ConsultaCatalogosSession_nil9bg_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenCatRegimenCuentaOpe();
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         }

         if (e instanceof ContratacionException) {
            throw (ContratacionException)e;
         }

         // As in every other declared-exception method, only types outside RemoteException and
         // ContratacionException are wrapped.
         throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaCatalogosSessionBean.obtenCatRegimenCuentaOpe():").append(EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
      }

      return result;
   }

   /**
    * Removal skips the preInvoke, bean call and postInvoke sequence used by the business methods;
    * it hands the superclass remove the md_eo_remove descriptor from the home and can throw
    * RemoveException as well as RemoteException.
    */
   public void remove() throws RemoveException, RemoteException {
      super.remove(((ConsultaCatalogosSession_nil9bg_HomeImpl)this.getEJBHome()).md_eo_remove);
   }
}
