/*
 * Serves as the remote-side stub for a stateless reporting bean: each public method forwards one
 * call to the pooled bean instance and surrounds it with the container's invocation bracket. Every
 * method follows the same fixed order: look up its own MethodDescriptor on the home, call
 * preInvoke to obtain an InvocationWrapper, take the bean from that wrapper, run the business
 * method with a temporary method state, then call postInvoke with whatever the bean threw. The
 * only state shared between calls lives in the superclass and the home object, since this class
 * declares no fields. Exceptions leave through a single mapping step that lets RemoteException
 * and, where declared, ContratacionException pass through unchanged and wraps anything else in
 * UnexpectedException. remove is the one method that skips this bracket and hands its descriptor
 * straight to the superclass.
 */
package com.lormenia.contratacion.kyc;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.kyc.DatosExclusivosBcoDto;
import com.lormenia.bean.kyc.DatosExclusivosDto;
import com.lormenia.bean.kyc.DatosGeneralesDto;
import com.lormenia.bean.kyc.EncabezadoDto;
import com.lormenia.bean.kyc.SociedadesAsociacionesGeneralDto;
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
 * Remote EJB object that wraps each call to the stateless bean with the container's
 * pre/post invocation handling and maps unexpected failures to UnexpectedException.
 */
public final class ServiciosReportesKyc_oz5hjo_EOImpl extends StatelessEJBObject implements ServiciosReportesKycRemote, PlatformConstants {
   /**
    * Forwards ApoderadoSociedades to the bean and returns its DTO; the three arguments, including
    * the Connection, reach the bean exactly as received. This method is the full template that
    * every other business method below repeats with different argument lists and descriptor
    * fields.
    */
   public SociedadesAsociacionesGeneralDto ApoderadoSociedades(int arg0, SociedadesAsociacionesGeneralDto arg1, Connection arg2) throws RemoteException, ContratacionException {
      // Stays null when the bean returns normally; otherwise it holds the bean's Throwable, so
      // postInvoke can tell a successful call from a failed one.
      Throwable failure = null;
      // Each business method reads its own descriptor field from the home, so getEJBHome must
      // return a ServiciosReportesKyc_oz5hjo_HomeImpl or this cast throws ClassCastException
      // before any container work starts.
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_ApoderadoSociedades_icom_ixe_bean_kyc_SociedadesAsociacionesGeneralDtojava_sql_Connection;
      InvocationWrapper wrapper;
      try {
         // The first attempt passes the shared DummyContextHandler.THE_ONE, so no argument array
         // is built on the common path.
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Reached only when the container signals through NeedRealContextHandlerError that it
         // needs the real arguments; the int is boxed with new Integer because the handler takes
         // an Object array, so arg0 = 5 becomes an Integer holding 5 in position 0.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(arg0), arg1, arg2}));
      }

      // The bean comes from the wrapper that preInvoke returned, so preInvoke must succeed before
      // any bean is touched; if it throws, the exception propagates directly and none of the
      // mapping below applies.
      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      SociedadesAsociacionesGeneralDto result = null;
      // Saved so the bean's state can be put back exactly as it was, whatever the business method
      // does.
      int oldState = bean.__WL_getMethodState();

      try {
         // Sets the state to 128 only for the duration of the business call; the finally block
         // below puts the saved value back.
         bean.__WL_setMethodState(128);
         // Only this call is guarded; result keeps its null initial value if the bean throws.
         result = bean.ApoderadoSociedades(arg0, arg1, arg2);
      } catch (Throwable thrown) {
         // Catches Throwable, so checked exceptions, runtime exceptions and Errors from the bean
         // are all held back here rather than thrown, and none of them leaves this block.
         failure = thrown;
      } finally {
         // Runs on both the normal and the failing path, so the bean never keeps state 128 after
         // this method moves on to postInvoke.
         bean.__WL_setMethodState(oldState);
      }

      try {
         // postInvoke always runs, whether or not the bean failed, and receives the captured
         // Throwable; an exception can leave this method only by being thrown from here.
         super.postInvoke(wrapper, failure);
         // If the bean threw but postInvoke returns normally, the caller receives null, because
         // result was never assigned.
         return result;
      } catch (Exception ex) {
         // Only Exception is caught, so an Error thrown by postInvoke propagates unchanged; the
         // two declared checked types are rethrown as they are, keeping their identity for the
         // caller.
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Any other exception, such as a RuntimeException, is wrapped with a message made of
            // the qualified method name, the platform line separator EOL and the full stack trace
            // text, and the original is kept as the detail exception.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.ApoderadoSociedades():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenBeneficiariosFinales with the user and contract objects and returns the bean's
    * list; it uses the same bracket as ApoderadoSociedades with its own descriptor field.
    */
   public ArrayList obtenBeneficiariosFinales(Usuario arg0, CuentaContrato arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      // This descriptor belongs to the two-argument Usuario/CuentaContrato signature of
      // obtenBeneficiariosFinales, not to the obtenBeneficiarios overload at the bottom.
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenBeneficiariosFinales_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Both arguments are already objects, so the handler array takes them without boxing, in
         // declaration order.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, arg1}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      // Saved before the state change so the finally block can restore it even if the bean throws.
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // A null list returned by the bean is passed back to the caller unchanged; this class
         // adds no emptiness checks.
         result = bean.obtenBeneficiariosFinales(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         // Returned only after postInvoke completes without throwing.
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The message names obtenBeneficiariosFinales, so the wrapped failure can be traced to
            // this entry point.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenBeneficiariosFinales():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosConyugePF with a user and an int and returns general data for that call; it has
    * its own descriptor, separate from datosConyuge even though both take the same parameter
    * types.
    */
   public DatosGeneralesDto datosConyugePF(Usuario arg0, int arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosConyugePF_com_lormenia_bean_Usuarioi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // arg1 is boxed into an Integer at index 1 of the handler array, after the user at index
         // 0.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      DatosGeneralesDto result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The primitive int goes to the bean directly; the boxed copy exists only for the context
         // handler.
         result = bean.datosConyugePF(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Rethrown types are checked in a fixed order: RemoteException first, then
            // ContratacionException, then the catch-all wrap.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosConyugePF():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards the two-int overload of obtenRelaciones; Java picks this method or the
    * Usuario/CuentaContrato/String overload by argument types, and each has its own descriptor on
    * the home.
    */
   public ArrayList obtenRelaciones(int arg0, int arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenRelaciones_ii;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Both ints are boxed, so a call with 3 and 7 puts Integer 3 and Integer 7 into the array
         // in that order.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(arg0), new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // Dispatches to the bean's two-int overload, matching the descriptor read above.
         result = bean.obtenRelaciones(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The message text is the same as the one built by the three-argument overload, so
            // only the attached stack trace separates the two.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenRelaciones():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosSociedades with a single int and returns the bean's list.
    */
   public ArrayList datosSociedades(int arg0) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosSociedades_i;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // The single argument is boxed into a one-element array.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{new Integer(arg0)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.datosSociedades(arg0);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the saved state before postInvoke sees the outcome.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Wrapping keeps the original exception as the detail, so the caller can still reach
            // it.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosSociedades():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenAccionistasMiembros; unlike most methods here it declares only RemoteException,
    * so its mapping step has one pass-through branch instead of two.
    */
   public ArrayList obtenAccionistasMiembros(Usuario arg0, int arg1) throws RemoteException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenAccionistasMiembros_com_lormenia_bean_Usuarioi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // The user stays at index 0 and the boxed int at index 1.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenAccionistasMiembros(arg0, arg1);
      } catch (Throwable thrown) {
         // The Throwable is kept here whatever its type, because this method does not rethrow it
         // directly.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else {
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenAccionistasMiembros():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosGeneralesPM with a user and an int and returns the bean's DatosGeneralesDto.
    */
   public DatosGeneralesDto datosGeneralesPM(Usuario arg0, int arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosGeneralesPM_com_lormenia_bean_Usuarioi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Built only on the NeedRealContextHandlerError path; on the normal path no array is
         // created.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      DatosGeneralesDto result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.datosGeneralesPM(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Runs before postInvoke, so the restored state is in place whatever postInvoke does.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Reached only for exception types this method does not declare.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosGeneralesPM():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosConyuge with a user and an int; it reads a different descriptor field from
    * datosConyugePF, so the two are handled as separate methods even with identical signatures.
    */
   public DatosGeneralesDto datosConyuge(Usuario arg0, int arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosConyuge_com_lormenia_bean_Usuarioi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // The boxed int lets the container see the argument as an object at index 1.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      DatosGeneralesDto result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // Dispatches to the bean's datosConyuge, not datosConyugePF.
         result = bean.datosConyuge(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The message carries the full stack trace as text in addition to the detail
            // exception.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosConyuge():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenResponsables with a user and an int and returns the bean's list.
    */
   public ArrayList obtenResponsables(Usuario arg0, int arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenResponsables_com_lormenia_bean_Usuarioi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Argument order in the array matches the parameter order of the method.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenResponsables(arg0, arg1);
      } catch (Throwable thrown) {
         // The Throwable is held for postInvoke rather than thrown at this point.
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Any unlisted exception ends up as UnexpectedException, which itself extends
            // RemoteException.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenResponsables():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosExclusivosBco with a Persona and a String and returns the bean's
    * DatosExclusivosBcoDto.
    */
   public DatosExclusivosBcoDto datosExclusivosBco(Persona arg0, String arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosExclusivosBco_com_lormenia_bean_bup_PersonaS;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Neither argument needs boxing, so both go into the array as received, nulls included.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, arg1}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      DatosExclusivosBcoDto result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The Persona instance reaches the bean as received; this class neither reads nor checks
         // it.
         result = bean.datosExclusivosBco(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The message names datosExclusivosBco, which keeps it apart from the two-string
            // datosExclusivos below.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosExclusivosBco():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenDependientesEco with a user and an int and returns the bean's list.
    */
   public ArrayList obtenDependientesEco(Usuario arg0, int arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenDependientesEco_com_lormenia_bean_Usuarioi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // The int arg1 is boxed into position 1.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenDependientesEco(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restores the saved state on the failing path too, before the exception reaches
         // postInvoke.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The wrap uses the stack trace of the exception thrown by postInvoke, which is not
            // necessarily the one the bean threw.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenDependientesEco():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenCotitulares with the same two parameter types as obtenTitular and
    * obtenBeneficiariosFinales, but with its own descriptor.
    */
   public ArrayList obtenCotitulares(Usuario arg0, CuentaContrato arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenCotitulares_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Both objects go into the array as received, with no boxing.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, arg1}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The result stays null if this call throws.
         result = bean.obtenCotitulares(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // This branch is the only place in this method that creates a new exception.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenCotitulares():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards getApoderado; its parameter is already an Integer, so no boxing takes place and a
    * null argument is passed unchanged to both the handler and the bean.
    */
   public PersonaFisica getApoderado(Integer arg0) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_getApoderado_I;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // arg0 is stored directly because it is already an object.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      PersonaFisica result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The bean receives the same Integer reference that the caller passed in.
         result = bean.getApoderado(arg0);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The message names getApoderado, and the original exception stays attached as the
            // detail.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.getApoderado():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards the three-argument overload of obtenRelaciones taking a user, a contract and a
    * String, with its own descriptor separate from the two-int version.
    */
   public ArrayList obtenRelaciones(Usuario arg0, CuentaContrato arg1, String arg2) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenRelaciones_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContratoS;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // All three arguments are objects, so the array holds them in order without boxing.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, arg1, arg2}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // Dispatches to the bean's three-argument overload.
         result = bean.obtenRelaciones(arg0, arg1, arg2);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Produces the same message text as the two-int overload, which is why the stack trace
            // part matters when reading the wrap.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenRelaciones():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenNombresTarjetasAdicionales with a String; unlike the list methods above it
    * returns List rather than ArrayList, passing on whatever List the bean gives back.
    */
   public List obtenNombresTarjetasAdicionales(String arg0) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenNombresTarjetasAdicionales_S;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // A one-element array holds the String, null or not.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      List result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The bean's List is returned as the same reference, with no copying in this class.
         result = bean.obtenNombresTarjetasAdicionales(arg0);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Reached for any exception other than the two declared types.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenNombresTarjetasAdicionales():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosExclusivos with two Strings and returns the bean's DatosExclusivosDto.
    */
   public DatosExclusivosDto datosExclusivos(String arg0, String arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosExclusivos_SS;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // The two Strings keep their parameter order in the handler array.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, arg1}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      DatosExclusivosDto result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // A null DTO from the bean is returned as null, with no replacement.
         result = bean.datosExclusivos(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The qualified name in the message matches this method, which keeps it apart from
            // datosExclusivosBco.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosExclusivos():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenTitular with a user and a contract and returns the bean's list.
    */
   public ArrayList obtenTitular(Usuario arg0, CuentaContrato arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenTitular_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Arguments go in as received, in declaration order.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, arg1}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenTitular(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // The state is put back even when the bean call fails.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The stack trace text is appended after EOL so it starts on its own line.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenTitular():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosHeader with an EncabezadoDto and an int and returns the EncabezadoDto that the
    * bean returns; this class does not show whether that is the same instance it was given.
    */
   public EncabezadoDto datosHeader(EncabezadoDto arg0, int arg1) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosHeader_com_lormenia_bean_kyc_EncabezadoDtoi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // The DTO goes in as received and the int is boxed next to it.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      EncabezadoDto result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // Whatever the bean does with the DTO happens inside this guarded call.
         result = bean.datosHeader(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The message names datosHeader for this wrap.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosHeader():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards the three-argument obtenBeneficiarios, taking a user, a contract and an int, with a
    * descriptor separate from obtenBeneficiariosFinales.
    */
   public ArrayList obtenBeneficiarios(Usuario arg0, CuentaContrato arg1, int arg2) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenBeneficiarios_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContratoi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Only the third argument needs boxing; a call with 2 puts Integer 2 at index 2.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, arg1, new Integer(arg2)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // The primitive int goes to the bean without boxing.
         result = bean.obtenBeneficiarios(arg0, arg1, arg2);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // The message names obtenBeneficiarios, which keeps it apart from
            // obtenBeneficiariosFinales.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenBeneficiarios():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards obtenPrincipalesFuncionarios; like obtenAccionistasMiembros it declares only
    * RemoteException, so it has a single pass-through branch.
    */
   public ArrayList obtenPrincipalesFuncionarios(Usuario arg0, int arg1) throws RemoteException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_obtenPrincipalesFuncionarios_com_lormenia_bean_Usuarioi;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // The user goes in at index 0 and the boxed int at index 1.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1)}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      ArrayList result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         result = bean.obtenPrincipalesFuncionarios(arg0, arg1);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         // Restoration happens before postInvoke, the same as in every other forwarding method.
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else {
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.obtenPrincipalesFuncionarios():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Forwards datosGenerales with four arguments, a user, an int and two Strings, and returns the
    * bean's DatosGeneralesDto.
    */
   public DatosGeneralesDto datosGenerales(Usuario arg0, int arg1, String arg2, String arg3) throws RemoteException, ContratacionException {
      Throwable failure = null;
      MethodDescriptor descriptor = ((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_datosGenerales_com_lormenia_bean_UsuarioiSS;
      InvocationWrapper wrapper;
      try {
         wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
      } catch (NeedRealContextHandlerError needsRealHandler) {
         // Only the int at position 1 is boxed; the two Strings follow it at positions 2 and 3.
         wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{arg0, new Integer(arg1), arg2, arg3}));
      }

      ServiciosReportesKyc_oz5hjo_Intf bean = (ServiciosReportesKyc_oz5hjo_Intf)wrapper.getBean();
      DatosGeneralesDto result = null;
      int oldState = bean.__WL_getMethodState();

      try {
         bean.__WL_setMethodState(128);
         // All four arguments reach the bean in their original order.
         result = bean.datosGenerales(arg0, arg1, arg2, arg3);
      } catch (Throwable thrown) {
         failure = thrown;
      } finally {
         bean.__WL_setMethodState(oldState);
      }

      try {
         super.postInvoke(wrapper, failure);
         return result;
      } catch (Exception ex) {
         if (ex instanceof RemoteException) {
            throw (RemoteException)ex;
         } else if (ex instanceof ContratacionException) {
            throw (ContratacionException)ex;
         } else {
            // Wrapping adds the method name and the stack trace to the message.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.kyc.ServiciosReportesKyc.datosGenerales():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
         }
      }
   }

   /**
    * Ends the bean's remote reference; this method has no preInvoke/postInvoke bracket of its own.
    */
   public void remove() throws RemoveException, RemoteException {
      // Passes the home's remove descriptor to the superclass, which does all the work;
      // RemoveException and RemoteException from it propagate without being mapped.
      super.remove(((ServiciosReportesKyc_oz5hjo_HomeImpl)this.getEJBHome()).md_eo_remove);
   }
}
