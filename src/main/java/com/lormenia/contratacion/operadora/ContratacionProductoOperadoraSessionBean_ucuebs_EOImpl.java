/*
 * Exposes a stateless session bean's business operations to remote callers: each method forwards
 * its arguments to a bean instance that the EJB container supplies, and limits what the caller
 * sees to the checked exceptions the interface declares. Every business method runs the same
 * sequence. It reads its own method descriptor from the home object, then calls preInvoke with a
 * shared dummy context handler, and retries with a real handler holding the arguments if the
 * container demands one. It marks the bean's method state, calls the bean, restores the state, and
 * then calls postInvoke with whatever the bean threw. Of the exceptions postInvoke raises,
 * RemoteException and ContratacionException pass through unchanged; any other Exception is wrapped
 * in java.rmi.UnexpectedException. The class declares no fields, so all per-call state lives in
 * locals and in the wrapper that preInvoke returns.
 */
package com.lormenia.contratacion.operadora;

import java.util.Vector;

/**
 * The stateless EJB object superclass supplies preInvoke, postInvoke, getEJBHome and remove, which
 * every method below depends on. Because the class is final and holds no fields of its own, one
 * instance can serve calls without carrying anything from one call to the next.
 */
public final class ContratacionProductoOperadoraSessionBean_ucuebs_EOImpl
   extends weblogic.ejb20.internal.StatelessEJBObject
   implements ContratacionProductoOperadoraSession, weblogic.utils.PlatformConstants
{

   /**
    * Forwards a six-argument contract registration to the bean and returns the String the bean
    * produces. The String reaches the caller only after postInvoke has completed without throwing.
    * If postInvoke throws, the caller gets an exception instead of the value.
    */
   public java.lang.String registraContratoOperadora(
      com.lormenia.bean.bup.Persona persona,
      com.lormenia.bean.bup.CuentaContrato cuentaContrato,
      com.lormenia.bean.operadora.ClienteOperadora cliente,
      com.lormenia.bean.Usuario usuario,
      com.lormenia.bean.banco.CuentaBancoEje cuentaEje,
      Vector chequeras
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is fetched from the home object on each call. The cast requires getEJBHome
      // to return this bean's own home implementation; if it does not, a ClassCastException
      // escapes before any bean is obtained and before preInvoke runs.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_registraContratoOperadora_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_Usuariocom_ixe_bean_banco_CuentaBancoEjejava_util_Vector;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         // The first attempt passes the shared dummy handler, so no argument array is built on the
         // common path. Only NeedRealContextHandlerError leads to the retry below; any other
         // failure from this preInvoke leaves the method before the bean is touched.
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Slots follow the declared parameter order, six in all. The Vector of chequeras is
         // stored as the same reference the bean will receive, not as a copy.
         Object[] __params = new Object[6];
         __params[0] = persona;
         __params[1] = cuentaContrato;
         __params[2] = cliente;
         __params[3] = usuario;
         __params[4] = cuentaEje;
         __params[5] = chequeras;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         // The retry has no catch of its own, so anything it throws goes straight to the caller
         // without the RemoteException or UnexpectedException mapping applied further down.
         __wrap = super.preInvoke(__md, __ch);
      }

      // The wrapper returned by preInvoke supplies the bean instance for this call. The cast to
      // the bean's internal interface exposes both the business method and the method-state
      // accessors that the next lines use.
      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // Stays null if the bean throws. The value is returned only when postInvoke then finishes
      // normally, so a null result seen by the caller always comes from the bean itself.
      java.lang.String retval = null;
      // The prior state is saved before it is overwritten, so the finally block can put the exact
      // value back whatever the bean does.
      int __oldState = __bean.__WL_getMethodState();
      try {
         // Value 128 is in force only while the business method runs, and the finally block below
         // always undoes it.
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         retval = __bean.registraContratoOperadora(
            persona,
            cuentaContrato,
            cliente,
            usuario,
            cuentaEje,
            chequeras
         );
      } catch (Throwable __th) {
         // Catching Throwable, Errors included, keeps any failure in the bean from skipping
         // postInvoke. The failure is held in __ee and handed over after the state has been
         // restored.
         __ee = __th;
      } finally {
         // Restoring in finally, and before postInvoke, means the bean's method state is back to
         // its earlier value whether the call returned, threw a checked exception, or threw an
         // Error.
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // __ee is null when the bean returned normally, otherwise it is exactly what the
		      // bean threw.
		      super.postInvoke(__wrap, __ee);

		      // Runs only if postInvoke returned without throwing; retval then holds the bean's
		      // String.
		      return retval;

      } catch (java.lang.Exception __ex) {
      
	          // Checked exceptions that the interface declares are rethrown with their original
	          // type, so callers can catch RemoteException and ContratacionException directly.
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // Any other Exception becomes UnexpectedException with the original as its cause.
	          // For an IllegalStateException, the message is "Unexpected exception in
	          // com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.registraContratoOperadora():",
	          // then the EOL constant, then the stack trace as text. Throwables that are not
	          // Exceptions, such as Errors, are not caught here and reach the caller unchanged.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.registraContratoOperadora():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Void forwarder for a chequera, a user and a holder. With no result variable, success shows
    * only as a normal return. borraChequera, modificaChequera, modificaTDC and borraTDC all take
    * this same parameter list.
    */
   public void borraChequera(
      com.lormenia.bean.operadora.ChequeraOpe chequeraOpe,
      com.lormenia.bean.Usuario usuario,
      com.lormenia.bean.bup.Persona titular
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // Each method reads its own descriptor field, even where parameter lists match. Copying this
      // block into another method without changing the field would make preInvoke and postInvoke
      // work with the wrong method's descriptor.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_borraChequera_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots in declaration order: chequera, user, holder. The array exists only on the
         // retry path, so its contents matter only when the container asks for a real context
         // handler.
         Object[] __params = new Object[3];
         __params[0] = chequeraOpe;
         __params[1] = usuario;
         __params[2] = titular;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         // Marks the bean for the duration of borraChequera only; the finally block puts the saved
         // value back.
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.borraChequera(
            chequeraOpe,
            usuario,
            titular
         );
      } catch (Throwable __th) {
         // Whatever borraChequera throws, checked or not, is held here instead of propagating
         // before postInvoke has run.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // Since there is nothing to return, leaving this try normally ends the call
		      // successfully.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names borraChequera(), so a wrapped trace shows which forwarder
	          // received the unexpected exception.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.borraChequera():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Forwards two Strings followed by a person, a documentation object and a user. Nothing is
    * checked or converted here, so a null numCuenta or estatusDocumen reaches the bean as null.
    */
   public void modificaDocumentacionTitular(
      java.lang.String numCuenta,
      java.lang.String estatusDocumen,
      com.lormenia.bean.bup.Persona persona,
      com.lormenia.bean.bup.DocumentacionPersona documentacionPersona,
      com.lormenia.bean.Usuario usuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // Uses the descriptor whose name begins with two S markers, matching the two String
      // parameters that lead this signature.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_modificaDocumentacionTitular_SScom_ixe_bean_bup_Personacom_ixe_bean_bup_DocumentacionPersonacom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Five slots with the two Strings first, mirroring the signature. A change to the
         // parameter order must be repeated here or the context handler will see the arguments
         // shifted.
         Object[] __params = new Object[5];
         __params[0] = numCuenta;
         __params[1] = estatusDocumen;
         __params[2] = persona;
         __params[3] = documentacionPersona;
         __params[4] = usuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // The saved state lets the bean be returned to whatever it held before this call, even if
      // the state was not the default.
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.modificaDocumentacionTitular(
            numCuenta,
            estatusDocumen,
            persona,
            documentacionPersona,
            usuario
         );
      } catch (Throwable __th) {
         // The bean's failure is kept in __ee so that the finally block and postInvoke both run
         // before anything reaches the caller.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // A null __ee tells postInvoke the documentation update returned normally.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // For a NullPointerException out of postInvoke, the caller gets UnexpectedException
	          // naming modificaDocumentacionTitular() with the trace text appended.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.modificaDocumentacionTitular():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Same arguments as borraChequera and modificaTDC; only the descriptor field and the bean
    * method called differ.
    */
   public void modificaChequera(
      com.lormenia.bean.operadora.ChequeraOpe chequeraOpe,
      com.lormenia.bean.Usuario usuario,
      com.lormenia.bean.bup.Persona titular
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is specific to modificaChequera. Because modificaTDC takes an identical
      // parameter list, mixing the two fields up would go unnoticed at compile time.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_modificaChequera_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots: chequera, user and holder, in the same order as the signature.
         Object[] __params = new Object[3];
         __params[0] = chequeraOpe;
         __params[1] = usuario;
         __params[2] = titular;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.modificaChequera(
            chequeraOpe,
            usuario,
            titular
         );
      } catch (Throwable __th) {
         // A failure in the bean is deferred so that the state restore and postInvoke still happen
         // in that order.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // Whatever postInvoke throws is sorted below; if it returns, modificaChequera
		      // completes with no value.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // Example: an unchecked exception from postInvoke reaches the caller as
	          // UnexpectedException naming modificaChequera(), with the original kept as its
	          // cause.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.modificaChequera():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Forwards a batch number and a user and returns the bean's Integer. A null from the bean
    * passes through unchanged, because this layer neither checks nor replaces the result.
    */
   public java.lang.Integer registraChequerasBatch(
      java.lang.Integer lote,
      com.lormenia.bean.Usuario usuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_registraChequerasBatch_Icom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Two slots. lote is already an Integer, so it goes in without the boxing that the
         // primitive parameters of other methods need.
         Object[] __params = new Object[2];
         __params[0] = lote;
         __params[1] = usuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // Starts null and keeps that value if the bean throws. The return below is reached only when
      // postInvoke finishes normally.
      java.lang.Integer retval = null;
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         retval = __bean.registraChequerasBatch(
            lote,
            usuario
         );
      } catch (Throwable __th) {
         // Deferring the bean's failure here is what lets postInvoke see it; otherwise the batch
         // error would skip the container's after-call step.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      super.postInvoke(__wrap, __ee);

		      // Returns the bean's Integer exactly as produced, null included.
		      return retval;

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The wrapped message names registraChequerasBatch() so batch failures can be told
	          // apart from single-item ones in logs.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.registraChequerasBatch():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Same parameter list as modificaChequera; only the descriptor and the bean method called
    * differ.
    */
   public void modificaTDC(
      com.lormenia.bean.operadora.ChequeraOpe chequeraOpe,
      com.lormenia.bean.Usuario usuario,
      com.lormenia.bean.bup.Persona titular
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is specific to modificaTDC and must stay paired with the bean call below.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_modificaTDC_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots in the signature's order; an array with the wrong length or order would
         // hand the context handler arguments that do not match the call.
         Object[] __params = new Object[3];
         __params[0] = chequeraOpe;
         __params[1] = usuario;
         __params[2] = titular;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.modificaTDC(
            chequeraOpe,
            usuario,
            titular
         );
      } catch (Throwable __th) {
         // Throwables of every kind are collected here, so a failed modificaTDC still reaches
         // postInvoke.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // If postInvoke returns normally, the modification has completed as far as this
		      // layer can tell.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The unexpected-exception message names modificaTDC() followed by the EOL constant
	          // and the full trace text.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.modificaTDC():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Overload taking nivelConfianza as a sixth, primitive argument. The five-argument overload
    * further down has its own descriptor, so edits to one must not be copied blindly into the
    * other.
    */
   public void modificaContratoIxeFondos(
      com.lormenia.bean.bup.Persona titular,
      com.lormenia.bean.bup.CuentaContrato cuentaContrato,
      com.lormenia.bean.operadora.ClienteOperadora cliente,
      com.lormenia.bean.banco.CuentaBancoEje cuentaEje,
      com.lormenia.bean.Usuario usuario,
      int nivelConfianza
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The trailing i in this descriptor's name is the int parameter; the five-argument
      // overload's descriptor ends without it.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_modificaContratoIxeFondos_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuarioi;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Six slots are needed here, one more than the five-argument overload, because
         // nivelConfianza has to be recorded too.
         Object[] __params = new Object[6];
         __params[0] = titular;
         __params[1] = cuentaContrato;
         __params[2] = cliente;
         __params[3] = cuentaEje;
         __params[4] = usuario;
         // The int is boxed for the Object array: nivelConfianza 3 becomes an Integer holding 3 in
         // slot 5. The bean call below still passes the primitive directly.
         __params[5] = new Integer(nivelConfianza);
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.modificaContratoIxeFondos(
            titular,
            cuentaContrato,
            cliente,
            cuentaEje,
            usuario,
            nivelConfianza
         );
      } catch (Throwable __th) {
         // The bean's failure is deferred to postInvoke, just as in the other forwarders.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names modificaContratoIxeFondos() without parameter types, so it reads
	          // the same for both overloads; the stack trace text is what tells them apart.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.modificaContratoIxeFondos():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Passes a JDBC Connection from the caller through to the bean. This method neither opens,
    * commits nor closes it.
    */
   public void registraChequeraAS400(
      com.lormenia.bean.operadora.ChequeraOpe chequeraOpe,
      com.lormenia.bean.Usuario usuario,
      java.sql.Connection conexion
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor field ends with the Connection parameter type, which sets it apart from
      // registraTDCAS400's descriptor despite the identical signature.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_registraChequeraAS400_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariojava_sql_Connection;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // The Connection is placed in slot 2 as the same object, so a real context handler
         // receives the live connection reference.
         Object[] __params = new Object[3];
         __params[0] = chequeraOpe;
         __params[1] = usuario;
         __params[2] = conexion;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.registraChequeraAS400(
            chequeraOpe,
            usuario,
            conexion
         );
      } catch (Throwable __th) {
         // A SQL failure inside the bean surfaces here only as a Throwable; its type is kept
         // intact for postInvoke.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // Neither the Connection nor its state is touched after the bean returns; postInvoke
		      // only gets the wrapper and any throwable.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names registraChequeraAS400() followed by the trace text, with the
	          // original exception as cause.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.registraChequeraAS400():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Returns the bean's boolean. The local starts as false, which is also what it holds if the
    * bean throws, but in that case it is returned only if postInvoke completes normally.
    */
   public boolean actualizaBupContCuentaContrato(
      java.lang.String contrato,
      com.lormenia.bean.banco.CuentaBanco cuentaBanco,
      com.lormenia.bean.Usuario usuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // Shares its parameter list with validaModificaBupContCuentaContrato and
      // insertaBupContCuentaContrato; only this descriptor field and the bean call tell the three
      // apart.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_actualizaBupContCuentaContrato_Scom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots: contract String, bank account and user, in declaration order.
         Object[] __params = new Object[3];
         __params[0] = contrato;
         __params[1] = cuentaBanco;
         __params[2] = usuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // false is only the starting value; a true or false from the bean replaces it before the
      // return.
      boolean retval = false;
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         retval = __bean.actualizaBupContCuentaContrato(
            contrato,
            cuentaBanco,
            usuario
         );
      } catch (Throwable __th) {
         // If the bean throws, retval stays false and the decision about what the caller sees
         // passes to postInvoke.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      super.postInvoke(__wrap, __ee);

		      // Reached only after postInvoke returns, so a false here is either the bean's answer
		      // or the leftover start value from a failed call that postInvoke let through.
		      return retval;

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names actualizaBupContCuentaContrato() and appends the stack trace
	          // text.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.actualizaBupContCuentaContrato():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Forwards six arguments, among them a JDBC Connection and a boolean flag, to the bean. This
    * layer does not manage the connection's lifecycle.
    */
   public void modificaContratoOperadora(
      com.lormenia.bean.bup.Persona oPersona,
      com.lormenia.bean.bup.CuentaContrato oCuentaContrato,
      com.lormenia.bean.operadora.ClienteOperadora oClienteContrato,
      com.lormenia.bean.Usuario usuario,
      java.sql.Connection conDBOperadora,
      boolean bHechaPorMesaDeControl
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor's trailing b stands for the boolean parameter, following the same pattern
      // as the i in the int overloads.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_modificaContratoOperadora_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_Usuariojava_sql_Connectionb;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Six slots with the Connection in slot 4 and the boxed flag in slot 5.
         Object[] __params = new Object[6];
         __params[0] = oPersona;
         __params[1] = oCuentaContrato;
         __params[2] = oClienteContrato;
         __params[3] = usuario;
         __params[4] = conDBOperadora;
         // The primitive boolean is boxed so the array holds only objects: true becomes a Boolean
         // true in slot 5. The bean below still receives the primitive.
         __params[5] = new Boolean(bHechaPorMesaDeControl);
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.modificaContratoOperadora(
            oPersona,
            oCuentaContrato,
            oClienteContrato,
            usuario,
            conDBOperadora,
            bHechaPorMesaDeControl
         );
      } catch (Throwable __th) {
         // Failures in the bean are parked here until the method state has been restored.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // With no result to return, a normal return from postInvoke completes the contract
		      // modification call.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names modificaContratoOperadora() followed by the EOL constant and the
	          // trace text.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.modificaContratoOperadora():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Forwards a contract number and a user. With only two arguments, it has the smallest argument
    * array among the void forwarders, tied with modificaChequeraEje.
    */
   public void eliminaContratoBUP(
      java.lang.String numeroCuentaContrato,
      com.lormenia.bean.Usuario oUsuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor's leading S marks the String contract number, followed by the user type.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_eliminaContratoBUP_Scom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Two slots: the contract number String first, then the user, matching the signature.
         Object[] __params = new Object[2];
         __params[0] = numeroCuentaContrato;
         __params[1] = oUsuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.eliminaContratoBUP(
            numeroCuentaContrato,
            oUsuario
         );
      } catch (Throwable __th) {
         // Even a deletion failure in the bean is deferred, so postInvoke always runs after the
         // state restore.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // A normal return from postInvoke means the removal call ends with no exception.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names eliminaContratoBUP() and keeps the original exception as cause.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.eliminaContratoBUP():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Three-argument overload of reclasificaIxeFondo with no confidence level. The overload further
    * down inserts an int after the contract number.
    */
   public void reclasificaIxeFondo(
      java.lang.String numeroContrato,
      com.lormenia.bean.Usuario usuario,
      java.sql.Connection conexionOperadora
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor suffix S then com_lormenia_bean_Usuario identifies the overload without the int.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_reclasificaIxeFondo_Scom_ixe_bean_Usuariojava_sql_Connection;
      // The wrapper is assigned on exactly one of the two preInvoke paths below before it is read.
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots here, against four in the int overload, where the boxed level takes slot 1.
         Object[] __params = new Object[3];
         __params[0] = numeroContrato;
         __params[1] = usuario;
         __params[2] = conexionOperadora;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // The saved state is restored in finally regardless of how the reclassification ends.
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.reclasificaIxeFondo(
            numeroContrato,
            usuario,
            conexionOperadora
         );
      } catch (Throwable __th) {
         // The reclassification failure is deferred so postInvoke sees it.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // Called after the state restore, so postInvoke observes the bean back in its
		      // earlier state.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message reads the same for both reclasificaIxeFondo overloads; only the
	          // attached trace shows which one ran.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.reclasificaIxeFondo():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Returns the bean's boolean for a contract and bank account. It shares its argument shape with
    * the update and insert methods next to it.
    */
   public boolean validaModificaBupContCuentaContrato(
      java.lang.String contrato,
      com.lormenia.bean.banco.CuentaBanco cuentaBanco,
      com.lormenia.bean.Usuario usuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is specific to the validation method; swapping it with the insert or update
      // descriptor would not be caught by the compiler.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_validaModificaBupContCuentaContrato_Scom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots in the same order as the signature.
         Object[] __params = new Object[3];
         __params[0] = contrato;
         __params[1] = cuentaBanco;
         __params[2] = usuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // Starts false and is overwritten by the bean's answer when the call succeeds.
      boolean retval = false;
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         retval = __bean.validaModificaBupContCuentaContrato(
            contrato,
            cuentaBanco,
            usuario
         );
      } catch (Throwable __th) {
         // A validation that throws leaves retval at false, and postInvoke gets the throwable.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      super.postInvoke(__wrap, __ee);

		      // Returned only after postInvoke finishes normally, so the caller never receives a
		      // result without the after-call step having run.
		      return retval;

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names validaModificaBupContCuentaContrato() followed by the trace
	          // text.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.validaModificaBupContCuentaContrato():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Returns the bean's boolean for inserting a contract and bank account link. The argument shape
    * matches the update and validation methods.
    */
   public boolean insertaBupContCuentaContrato(
      java.lang.String contrato,
      com.lormenia.bean.banco.CuentaBanco cuentaBanco,
      com.lormenia.bean.Usuario usuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is specific to the insert; it must stay paired with the bean call below.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_insertaBupContCuentaContrato_Scom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots: contract, bank account, user.
         Object[] __params = new Object[3];
         __params[0] = contrato;
         __params[1] = cuentaBanco;
         __params[2] = usuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // false until the bean answers. It keeps that value if the insert throws.
      boolean retval = false;
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         retval = __bean.insertaBupContCuentaContrato(
            contrato,
            cuentaBanco,
            usuario
         );
      } catch (Throwable __th) {
         // The insert's failure is deferred until after the method-state restore.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      super.postInvoke(__wrap, __ee);

		      // Reached only when postInvoke returns normally; the value is the bean's answer, or
		      // the false start value if postInvoke let a failure through.
		      return retval;

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names insertaBupContCuentaContrato() and carries the original as
	          // cause.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.insertaBupContCuentaContrato():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Forwards five arguments, the last a raw Vector of contracts, to the bean. Neither the Vector
    * nor its elements are inspected here.
    */
   public void cambiaContratoCBAOperadora(
      com.lormenia.bean.bup.Persona titular,
      com.lormenia.bean.bup.CuentaContrato cuentaContrato,
      com.lormenia.bean.operadora.ClienteOperadora cliente,
      com.lormenia.bean.Usuario usuario,
      Vector contratosOperadora
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor ends with the Vector type, matching the last parameter.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_cambiaContratoCBAOperadora_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_Usuariojava_util_Vector;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Five slots; the Vector goes into slot 4 as the same reference the bean receives.
         Object[] __params = new Object[5];
         __params[0] = titular;
         __params[1] = cuentaContrato;
         __params[2] = cliente;
         __params[3] = usuario;
         __params[4] = contratosOperadora;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // The prior state is captured before 128 is set, so it can be restored exactly.
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.cambiaContratoCBAOperadora(
            titular,
            cuentaContrato,
            cliente,
            usuario,
            contratosOperadora
         );
      } catch (Throwable __th) {
         // Any throwable from the bean, including one raised while it walks the Vector, is held
         // for postInvoke.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // A normal return here ends the change call with no value.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names cambiaContratoCBAOperadora() followed by the EOL constant and
	          // the trace text.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.cambiaContratoCBAOperadora():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Two-argument forwarder taking the user first and the holder second, the reverse of the order
    * used by the chequera methods above.
    */
   public void modificaChequeraEje(
      com.lormenia.bean.Usuario usuario,
      com.lormenia.bean.bup.Persona titular
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor lists the user type before the person type, matching this method's
      // parameter order.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_modificaChequeraEje_com_lormenia_bean_Usuariocom_ixe_bean_bup_Persona;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Slot 0 holds the user and slot 1 the holder, following this signature rather than the
         // chequera methods' order.
         Object[] __params = new Object[2];
         __params[0] = usuario;
         __params[1] = titular;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.modificaChequeraEje(
            usuario,
            titular
         );
      } catch (Throwable __th) {
         // The bean's failure is held here until the state restore and postInvoke have run.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // postInvoke receives null or the bean's throwable, as in every forwarder here.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names modificaChequeraEje() and appends the trace text.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.modificaChequeraEje():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Five-argument overload without nivelConfianza. Its descriptor and argument array are separate
    * from the six-argument version's.
    */
   public void modificaContratoIxeFondos(
      com.lormenia.bean.bup.Persona titular,
      com.lormenia.bean.bup.CuentaContrato cuentaContrato,
      com.lormenia.bean.operadora.ClienteOperadora cliente,
      com.lormenia.bean.banco.CuentaBancoEje cuentaEje,
      com.lormenia.bean.Usuario usuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // This descriptor name ends at the user type, with no trailing i; that is the only thing in
      // the name that distinguishes it from the overload with the int.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_modificaContratoIxeFondos_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_operadora_ClienteOperadoracom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Five slots, with no boxing needed because every parameter is already an object.
         Object[] __params = new Object[5];
         __params[0] = titular;
         __params[1] = cuentaContrato;
         __params[2] = cliente;
         __params[3] = cuentaEje;
         __params[4] = usuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // State handling matches the six-argument overload, so both overloads leave the bean in its
      // earlier state.
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.modificaContratoIxeFondos(
            titular,
            cuentaContrato,
            cliente,
            cuentaEje,
            usuario
         );
      } catch (Throwable __th) {
         // The failure is deferred to postInvoke, as in the other overload.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message is the same text as the six-argument overload's, so the attached trace
	          // is what identifies which one failed.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.modificaContratoIxeFondos():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Forwards a batch number and a user and returns the bean's Integer unchanged, null included.
    * The shape matches registraChequerasBatch, but the descriptor and the bean method differ.
    */
   public java.lang.Integer actualizaDocumentacionBatch(
      java.lang.Integer lote,
      com.lormenia.bean.Usuario usuario
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is specific to this batch method; registraChequerasBatch's descriptor has
      // the same I-plus-user suffix.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_actualizaDocumentacionBatch_Icom_ixe_bean_Usuario;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Two slots; lote goes in as the Integer object the caller passed.
         Object[] __params = new Object[2];
         __params[0] = lote;
         __params[1] = usuario;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      // Holds null until the bean returns, and stays null if the bean throws.
      java.lang.Integer retval = null;
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         retval = __bean.actualizaDocumentacionBatch(
            lote,
            usuario
         );
      } catch (Throwable __th) {
         // A batch failure is kept here for postInvoke instead of escaping before it.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      super.postInvoke(__wrap, __ee);

		      // Returned only after postInvoke completes normally.
		      return retval;

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names actualizaDocumentacionBatch() with the trace text and the
	          // original as cause.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.actualizaDocumentacionBatch():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Four-argument overload that adds an int confidence level after the contract number. The
    * three-argument overload above uses its own descriptor.
    */
   public void reclasificaIxeFondo(
      java.lang.String numeroContrato,
      int nivelConfianza,
      com.lormenia.bean.Usuario usuario,
      java.sql.Connection conexionIsAdmin
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // Between the String marker and the user type, the i in this descriptor name marks the int
      // that the three-argument overload lacks.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_reclasificaIxeFondo_Sicom_ixe_bean_Usuariojava_sql_Connection;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Four slots, one more than the other overload.
         Object[] __params = new Object[4];
         __params[0] = numeroContrato;
         // nivelConfianza is boxed into slot 1, between the contract number and the user, matching
         // its position in the signature: level 2 becomes an Integer holding 2.
         __params[1] = new Integer(nivelConfianza);
         __params[2] = usuario;
         __params[3] = conexionIsAdmin;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.reclasificaIxeFondo(
            numeroContrato,
            nivelConfianza,
            usuario,
            conexionIsAdmin
         );
      } catch (Throwable __th) {
         // The reclassification failure is held for postInvoke.
         __ee = __th;
      } finally {
         // The state restore runs before postInvoke in this overload as in the other.
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // A normal return here ends the four-argument reclassification.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message text does not include the int parameter, so both reclasificaIxeFondo
	          // overloads produce the same heading.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.reclasificaIxeFondo():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Same parameter list as registraChequeraAS400, a chequera, a user and a JDBC Connection, but
    * routed to the bean's TDC registration.
    */
   public void registraTDCAS400(
      com.lormenia.bean.operadora.ChequeraOpe chequeraOpe,
      com.lormenia.bean.Usuario usuario,
      java.sql.Connection conexion
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is specific to registraTDCAS400; reusing registraChequeraAS400's field here
      // would compile but attach the wrong descriptor.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_registraTDCAS400_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariojava_sql_Connection;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // The Connection goes into slot 2 as the same object the bean receives.
         Object[] __params = new Object[3];
         __params[0] = chequeraOpe;
         __params[1] = usuario;
         __params[2] = conexion;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.registraTDCAS400(
            chequeraOpe,
            usuario,
            conexion
         );
      } catch (Throwable __th) {
         // A SQL or other failure from the bean is held until after the state restore.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // The Connection is not touched after the bean returns; postInvoke gets only the
		      // wrapper and any throwable.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names registraTDCAS400() followed by the EOL constant and the trace
	          // text.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.registraTDCAS400():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Same parameter list as borraChequera, but it calls the bean's TDC deletion.
    */
   public void borraTDC(
      com.lormenia.bean.operadora.ChequeraOpe chequeraOpe,
      com.lormenia.bean.Usuario usuario,
      com.lormenia.bean.bup.Persona titular
   )
      throws java.rmi.RemoteException,
             com.lormenia.contratacion.ContratacionException
   {
      // get a handle a beanImpl through preInvoke()
      //
      Throwable __ee = null;
      // The descriptor is specific to borraTDC and must match the bean call below.
      weblogic.ejb20.internal.MethodDescriptor __md = ((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)this.getEJBHome()).md_eo_borraTDC_com_lormenia_bean_operadora_ChequeraOpecom_ixe_bean_Usuariocom_ixe_bean_bup_Persona;
      weblogic.ejb20.internal.InvocationWrapper __wrap;
      try {
         __wrap = super.preInvoke(__md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
      } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
         // Three slots: chequera, user, holder.
         Object[] __params = new Object[3];
         __params[0] = chequeraOpe;
         __params[1] = usuario;
         __params[2] = titular;
         weblogic.ejb20.internal.EJBContextHandler __ch = new weblogic.ejb20.internal.EJBContextHandler(__md, __params);
         __wrap = super.preInvoke(__md, __ch);
      }

      com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf __bean = (com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean_ucuebs_Intf)__wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
         __bean.__WL_setMethodState( 128 );

         // invoke the corresponding method on the beanImpl
         //

         __bean.borraTDC(
            chequeraOpe,
            usuario,
            titular
         );
      } catch (Throwable __th) {
         // The deletion failure is deferred so that postInvoke always runs.
         __ee = __th;
      } finally {
         __bean.__WL_setMethodState( __oldState );
      }
	  try {
		      // A normal return ends the deletion call with no value.
		      super.postInvoke(__wrap, __ee);

		      

      } catch (java.lang.Exception __ex) {
      
	          if (__ex instanceof java.rmi.RemoteException) {
	              throw (java.rmi.RemoteException) __ex;
	          }
	          if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
	              throw (com.lormenia.contratacion.ContratacionException) __ex;
	          } else{
	          // The message names borraTDC() and keeps the original exception as cause.
	          throw new java.rmi.UnexpectedException(
	              "Unexpected exception in " +
	                 "com.lormenia.contratacion.operadora.ContratacionProductoOperadoraSessionBean.borraTDC():" + weblogic.utils.PlatformConstants.EOL +
	                 weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);     
              }
		}
   } 

   /**
    * Removing this EJB object skips the business-method sequence: there is no preInvoke, no bean
    * lookup, no method-state change and no exception mapping here. RemoveException and
    * RemoteException leave exactly as the superclass throws them.
    */
   public void remove()
      throws javax.ejb.RemoveException,
             java.rmi.RemoteException
   {
      // Reads the remove descriptor from the same home object the business methods use, so the
      // cast carries the same requirement on getEJBHome.
      super.remove(((ContratacionProductoOperadoraSessionBean_ucuebs_HomeImpl)
         this.getEJBHome()).md_eo_remove);
   }

}
