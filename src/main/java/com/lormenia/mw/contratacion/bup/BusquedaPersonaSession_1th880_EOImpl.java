/*
 * Serves as the remote-facing object for a stateless session bean: each business method passes its
 * arguments to a bean instance obtained through the container and hands the outcome back to the
 * caller. Every business method follows the same order: fetch its own MethodDescriptor from the
 * home, call preInvoke (first with a shared dummy context handler, then with the real arguments if
 * the container asks for them), run the bean method under a temporary method state, restore that
 * state, and call postInvoke with any throwable the bean raised. Exceptions coming out of
 * postInvoke are rethrown when they match the declared types and otherwise wrapped in
 * java.rmi.UnexpectedException carrying the full stack trace. The only state the methods share is
 * the set of descriptor fields on the home; remove() hands its own descriptor to the superclass.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.bup.ComplementoParte1;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;

import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Declared final, so no subclass can override the dispatch methods below. StatelessEJBObject
 * supplies preInvoke, postInvoke, getEJBHome and remove. From PlatformConstants the shown code
 * uses EOL, which separates the message prefix from the stack trace text in every
 * UnexpectedException built here.
 */
public final class BusquedaPersonaSession_1th880_EOImpl extends StatelessEJBObject implements BusquedaPersonaSession, PlatformConstants {

    /**
     * Forwards an Integer to the bean and returns its PersonaFisica. The steps below are the
     * template that every other business method in this class repeats; only the descriptor field,
     * the argument list, the result type and the set of exceptions passed through unwrapped
     * differ.
     */
    public PersonaFisica buscaPersonaFisica(java.lang.Integer idPersona) throws java.rmi.RemoteException, ContratacionException {
        // The home is cast to the concrete home type to reach this method's descriptor field. The
        // cast sits outside every try block, so a ClassCastException here would leave the method
        // before preInvoke and would not be wrapped.
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_buscaPersonaFisica_I;
        // Stays null until a preInvoke call succeeds; if both preInvoke attempts throw, the method
        // exits before this variable is read.
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        // Holds whatever the bean method threw, or null on success. It is handed to postInvoke
        // rather than thrown here, so the bean's failure reaches the caller only by way of
        // postInvoke.
        java.lang.Throwable __WL_exception = null;
        try {
            // First attempt uses the shared DummyContextHandler.THE_ONE, so no argument array is
            // built when preInvoke accepts it.
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Fallback taken only when preInvoke raises NeedRealContextHandlerError: a real
            // handler is built with the descriptor and the call's arguments in parameter order,
            // here the single idPersona.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idPersona });
            // Retry with the real handler. Nothing catches a second NeedRealContextHandlerError or
            // any other throwable from this call, so such a failure propagates and postInvoke is
            // never reached.
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        // The bean instance comes from the wrapper that preInvoke returned; the cast gives access
        // to both the business method and the method-state accessors.
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        // Default result; it stays null when the bean throws, and that null is what the caller
        // gets if postInvoke then returns normally.
        PersonaFisica __WL_retVal = null;
        // The bean's current method state is saved before it is changed, so the finally block can
        // put back exactly this value.
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            // Sets the fixed state value 128 for the duration of the business call. Because this
            // call sits inside the same try as the delegation, a throwable raised by the setter
            // itself is captured too and the saved state is still restored.
            __WL_bean.__WL_setMethodState(128);
            // The actual delegation; idPersona is passed through unchanged and unchecked, so a
            // null reaches the bean as is.
            __WL_retVal = __WL_bean.buscaPersonaFisica(idPersona);
        } catch (java.lang.Throwable __WL_ex) {
            // Catches Throwable, not just Exception, so Errors and RuntimeExceptions raised in the
            // bean are also recorded and routed through postInvoke instead of escaping straight to
            // the caller.
            __WL_exception = __WL_ex;
        } finally {
            // Runs whether the bean returned or threw, and before postInvoke, so postInvoke always
            // sees the bean back in its saved state.
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            // postInvoke receives the wrapper and the recorded throwable exactly once per call,
            // success or failure. The return below is reached only if postInvoke completes without
            // throwing.
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            // Only java.lang.Exception is caught, so an Error thrown by postInvoke leaves
            // unchanged. A RemoteException, or any subclass matched by instanceof, is rethrown
            // with its original type.
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                // ContratacionException is the second declared checked type, so it is rethrown
                // unwrapped and callers can catch it by type.
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // Any other Exception from postInvoke, for example a RuntimeException, is wrapped.
                // The message is the fixed prefix naming the bean class and buscaPersonaFisica,
                // then EOL, then the full stack trace text, and the original exception is kept as
                // the second constructor argument.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.buscaPersonaFisica():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards a Persona object and returns the bean's ClienteBanco. The reference is not
     * inspected here: a null usuario goes to the bean and, on the fallback path, into the handler
     * array unchanged.
     */
    public ClienteBanco obtieneDatosClienteBanco(com.lormenia.bean.bup.Persona usuario) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtieneDatosClienteBanco_com_lormenia_bean_bup_Persona;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // The array holds the same Persona reference that the bean call receives, so a handler
            // that reads arguments sees the object the bean gets.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { usuario });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        ClienteBanco __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Delegation for this method; the bean result replaces the null default only when the
            // call returns normally.
            __WL_retVal = __WL_bean.obtieneDatosClienteBanco(usuario);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // With no bean failure this returns the bean's ClienteBanco; after a bean failure that
            // postInvoke does not rethrow, the caller receives the null set at declaration.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtieneDatosClienteBanco():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Passes an Integer and returns the bean's String. Because the parameter is already an object,
     * it goes into the handler array without boxing, unlike the int-taking methods further down,
     * which wrap with new Integer.
     */
    public java.lang.String getPrincipalCiudad(java.lang.Integer idPersonaOId) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getPrincipalCiudad_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // One-element array; its position matches the single parameter, which is what the
            // descriptor describes.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idPersonaOId });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // If the bean returns null, a null result and a swallowed failure look the same to the
            // caller, since both leave __WL_retVal null.
            __WL_retVal = __WL_bean.getPrincipalCiudad(idPersonaOId);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // The message names getPrincipalCiudad, so a wrapped failure can be traced to this
                // method from the text alone, and the stack trace text follows after EOL.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getPrincipalCiudad():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Hands a String and a caller-supplied java.sql.Connection to the bean and returns its
     * Integer. This class neither opens, commits nor closes the connection; it only passes the
     * reference along, so its lifetime stays with the caller and the bean.
     */
    public java.lang.Integer obtenRimTitular(java.lang.String nombrePersona, java.sql.Connection conn) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenRimTitular_Sjava_sql_Connection;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Two-element array in parameter order, the name first and the connection second; a
            // handler reading arguments by position relies on that order.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { nombrePersona, conn });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.Integer __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Both arguments go to the bean in the same order as in the handler array.
            __WL_retVal = __WL_bean.obtenRimTitular(nombrePersona, conn);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // The bean's Integer is returned as is; null comes back both when the bean returns
            // null and when it failed and postInvoke returned normally.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenRimTitular():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and a String and returns the bean's String. Neither argument is
     * validated here; nulls travel to the bean unchanged.
     */
    public java.lang.String obtenParticipacion(java.lang.Integer idPersona, java.lang.String numIdentificacion) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenParticipacion_IS;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Array order mirrors the signature: idPersona at index 0, numIdentificacion at index
            // 1.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idPersona, numIdentificacion });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Delegation; the saved state is restored in the finally block that follows, whatever
            // this call does.
            __WL_retVal = __WL_bean.obtenParticipacion(idPersona, numIdentificacion);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                // Because the test is instanceof, subclasses of RemoteException also pass through
                // without being wrapped.
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenParticipacion():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards a Persona and returns the bean's boolean. Because the result is a primitive, the
     * holder below starts at false rather than null.
     */
    public boolean busquedaPersonaEnListaNegra(com.lormenia.bean.bup.Persona persona) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_busquedaPersonaEnListaNegra_com_lormenia_bean_bup_Persona;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { persona });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        // If the bean throws and postInvoke returns without throwing, the caller receives this
        // false, which cannot be told apart from a genuine false answer.
        boolean __WL_retVal = false;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The boolean result is assigned only on a normal return; on a throw it stays false.
            __WL_retVal = __WL_bean.busquedaPersonaEnListaNegra(persona);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            // Called after the method state has been put back, and the return below only runs if
            // it completes normally.
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.busquedaPersonaEnListaNegra():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the raw java.util.ArrayList produced by the bean, with no
     * processing of its elements here.
     */
    public java.util.ArrayList getPrincipalesFuncionariosEdad(java.lang.Integer idEntidad) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getPrincipalesFuncionariosEdad_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // The real handler is created only on the fallback path, so calls that succeed on the
            // first preInvoke allocate no argument array.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidad });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The list reference from the bean becomes the result; an empty or null list is passed
            // back as is.
            __WL_retVal = __WL_bean.getPrincipalesFuncionariosEdad(idEntidad);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // Among the exceptions postInvoke can throw, this branch catches every Exception
                // other than the two declared types, so from postInvoke the caller sees only
                // RemoteException, ContratacionException, an Error or this UnexpectedException.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getPrincipalesFuncionariosEdad():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Takes a primitive int and returns the bean's Persona. This one-argument overload reads
     * md_eo_buscaPersonaPorId_i, while the Usuario overload reads its own descriptor field.
     */
    public Persona buscaPersonaPorId(int idPersona) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_buscaPersonaPorId_i;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // An Object[] cannot hold an int, so idPersona is boxed with new Integer here; for
            // example 42 becomes an Integer with value 42, and a new object is created on each
            // fallback.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { new Integer(idPersona) });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        Persona __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The primitive is passed directly; boxing happens only for the handler array.
            __WL_retVal = __WL_bean.buscaPersonaPorId(idPersona);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // The Persona is returned only when postInvoke completes normally; otherwise one of
            // the branches below throws instead.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // This message text is identical to the one in the Usuario overload, so the stack
                // trace, not the method name in the prefix, shows which overload failed.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.buscaPersonaPorId():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ArrayList.
     */
    public java.util.ArrayList getReferenciasComerciales(java.lang.Integer id) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getReferenciasComerciales_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            // THE_ONE is a single shared dummy handler; passing it lets preInvoke go ahead without
            // the call's arguments whenever it does not signal that it needs them.
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { id });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        // The saved state is read before the new one is set; swapping these two steps would save
        // 128 and the finally block would then leave 128 in place instead of the earlier value.
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_retVal = __WL_bean.getReferenciasComerciales(id);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // The list is returned only after postInvoke has seen the call's outcome, so
            // postInvoke can still replace a successful result with an exception.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getReferenciasComerciales():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ArrayList, using a descriptor of its own separate
     * from the other Integer-to-list methods.
     */
    public java.util.ArrayList getPrincipalesFuncionarios(java.lang.Integer idEntidad) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getPrincipalesFuncionarios_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidad });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        // getBean is read only after preInvoke has succeeded; if both preInvoke attempts threw,
        // control never gets here and the bean's method state is never touched.
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_retVal = __WL_bean.getPrincipalesFuncionarios(idEntidad);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            // Restores the state captured before the call, whether the bean returned a list or
            // threw.
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // A RuntimeException from postInvoke is wrapped here with
                // getPrincipalesFuncionarios named in the message.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getPrincipalesFuncionarios():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ArrayList.
     */
    public java.util.ArrayList getReferenciasBancarias(java.lang.Integer id) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getReferenciasBancarias_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { id });
            // If this retry throws NeedRealContextHandlerError again, nothing catches it, so it
            // leaves the method and postInvoke is not called.
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The list is taken as returned by the bean; no copy or check is made in this class.
            __WL_retVal = __WL_bean.getReferenciasBancarias(id);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // Reached only when postInvoke does not throw.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getReferenciasBancarias():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards a Usuario, a String and a java.sql.Connection and returns the bean's ArrayList. The
     * connection stays owned by the caller; nothing here closes it, even when the bean call fails.
     */
    public java.util.ArrayList obtenCotitulares(com.lormenia.bean.Usuario ctemp, java.lang.String nomComp, java.sql.Connection conn) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenCotitulares_com_lormenia_bean_UsuarioSjava_sql_Connection;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Three-element array in signature order: ctemp, then nomComp, then conn.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { ctemp, nomComp, conn });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // All three arguments reach the bean in the same order and unchanged.
            __WL_retVal = __WL_bean.obtenCotitulares(ctemp, nomComp, conn);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // Other exceptions are wrapped with obtenCotitulares in the message prefix and the
                // stack trace appended after EOL.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenCotitulares():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ArrayList.
     */
    public java.util.ArrayList getMiembroConsejo(java.lang.Integer id) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getMiembroConsejo_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { id });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_retVal = __WL_bean.getMiembroConsejo(id);
        } catch (java.lang.Throwable __WL_ex) {
            // Recording the throwable instead of rethrowing it means that even an Error raised
            // inside the bean, such as OutOfMemoryError, is passed through postInvoke before
            // anything reaches the caller.
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // A null list from the bean and a swallowed failure both produce null here.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getMiembroConsejo():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and a caller-owned java.sql.Connection and returns the bean's Integer.
     */
    public java.lang.Integer obtenIdPersona(java.lang.Integer idEntidad, java.sql.Connection conn) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenIdPersona_Ijava_sql_Connection;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // The Integer goes first and the connection second, matching the parameter list.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidad, conn });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.Integer __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The connection reference is passed straight to the bean; this class runs no
            // statements on it.
            __WL_retVal = __WL_bean.obtenIdPersona(idEntidad, conn);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // The Integer result is returned unchanged, including null.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenIdPersona():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ComplementoParte1 object.
     */
    public ComplementoParte1 obtenerDatosParte1(java.lang.Integer idPersona) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenerDatosParte1_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idPersona });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        // Null until the bean returns normally.
        ComplementoParte1 __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_retVal = __WL_bean.obtenerDatosParte1(idPersona);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // The ComplementoParte1 is returned only when postInvoke completes normally.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenerDatosParte1():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards five arguments, with a java.sql.Connection second, and returns the bean's
     * ArrayList. This is the widest argument list in the class, so keeping the handler array and
     * the bean call in the same order matters most here.
     */
    public java.util.ArrayList obtenActividadCuenta(java.lang.Integer numCuenta, java.sql.Connection conn, java.lang.Integer idEmpresa, java.lang.String tipo, java.lang.String celula) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenActividadCuenta_Ijava_sql_ConnectionISS;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Five-element array in declaration order: numCuenta, conn, idEmpresa, tipo, celula.
            // Reordering it without reordering the signature would misalign any handler that reads
            // arguments by index.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { numCuenta, conn, idEmpresa, tipo, celula });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The bean receives the same five values in the same order.
            __WL_retVal = __WL_bean.obtenActividadCuenta(numCuenta, conn, idEmpresa, tipo, celula);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // The message prefix names obtenActividadCuenta; the original exception is
                // attached as the cause.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenActividadCuenta():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's PersonaMoral.
     */
    public PersonaMoral buscaPersonaMoral(java.lang.Integer idPersonaOId) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_buscaPersonaMoral_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idPersonaOId });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        // Default result left in place when the bean throws.
        PersonaMoral __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_retVal = __WL_bean.buscaPersonaMoral(idPersonaOId);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // Returned only once postInvoke completes without throwing.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.buscaPersonaMoral():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Takes a primitive int and returns the bean's DatosNacimiento.
     */
    public DatosNacimiento obenDatosPersonalesModificadosIxenet(int idPersona) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obenDatosPersonalesModificadosIxenet_i;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // idPersona is boxed only for the handler array; a value such as 7 becomes a new
            // Integer holding 7.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { new Integer(idPersona) });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        DatosNacimiento __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The primitive goes to the bean unboxed.
            __WL_retVal = __WL_bean.obenDatosPersonalesModificadosIxenet(idPersona);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // The wrapped message carries the method name exactly as declared, followed by EOL
                // and the stack trace.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obenDatosPersonalesModificadosIxenet():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's Object[]. Unlike most methods here, it declares
     * java.lang.Exception instead of ContratacionException, and the exception handling below
     * differs accordingly.
     */
    public java.lang.Object[] obtenSucursal(java.lang.Integer importe) throws java.rmi.RemoteException, java.lang.Exception {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenSucursal_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { importe });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.Object[] __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The array from the bean is returned as is; its length and element types are not
            // checked here.
            __WL_retVal = __WL_bean.obtenSucursal(importe);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            // Only RemoteException passes through unchanged. There is no ContratacionException
            // branch here, so anything else postInvoke throws, even though the signature permits
            // any Exception, is wrapped in UnexpectedException.
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else {
                // Every non-remote exception from postInvoke ends here, named under obtenSucursal,
                // with the original kept as the cause.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenSucursal():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Overload of buscaPersonaPorId that also takes a Usuario. It reads the separate descriptor
     * md_eo_buscaPersonaPorId_com_lormenia_bean_Usuarioi and calls the matching two-argument bean
     * method.
     */
    public Persona buscaPersonaPorId(com.lormenia.bean.Usuario usuario, int idPersona) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_buscaPersonaPorId_com_lormenia_bean_Usuarioi;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Two-element array: the Usuario reference first, then idPersona boxed with new
            // Integer because an Object[] cannot hold the primitive.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { usuario, new Integer(idPersona) });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        Persona __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The two-argument bean method receives usuario and the unboxed int.
            __WL_retVal = __WL_bean.buscaPersonaPorId(usuario, idPersona);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // Same message prefix as the one-argument overload; only the stack trace shows
                // which of the two failed.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.buscaPersonaPorId():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and a caller-owned java.sql.Connection and returns the bean's result
     * typed as java.util.List rather than ArrayList.
     */
    public java.util.List obtenRimsPersona(java.lang.Integer idEntidadPFMoral, java.sql.Connection conexion) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenRimsPersona_Ijava_sql_Connection;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // idEntidadPFMoral is at index 0 and conexion at index 1.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidadPFMoral, conexion });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.List __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The connection is passed through untouched; the bean is the only code here that uses
            // it.
            __WL_retVal = __WL_bean.obtenRimsPersona(idEntidadPFMoral, conexion);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // The List reference is returned as produced by the bean.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenRimsPersona():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Two-argument overload taking a Usuario and a CriterioBusqueda and returning the bean's
     * ArrayList; it reads its own descriptor field, separate from that of the one-argument
     * buscaPersona overload further down.
     */
    public java.util.ArrayList buscaPersona(com.lormenia.bean.Usuario usuario, com.lormenia.bean.bup.CriterioBusqueda criterio) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_buscaPersona_com_lormenia_bean_Usuariocom_ixe_bean_bup_CriterioBusqueda;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Usuario first, criterio second, matching the signature.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { usuario, criterio });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Both references are handed to the bean unchanged; null values are not rejected here.
            __WL_retVal = __WL_bean.buscaPersona(usuario, criterio);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // This prefix is shared with the one-argument buscaPersona overload, so the stack
                // trace is what tells the two apart.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.buscaPersona():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ArrayList.
     */
    public java.util.ArrayList getAccionista(java.lang.Integer id) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getAccionista_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { id });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Delegation; a throwable is captured and handed to postInvoke.
            __WL_retVal = __WL_bean.getAccionista(id);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // The bean's list is returned only after postInvoke completes.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getAccionista():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and a String and returns the bean's String. Like obtenSucursal, it
     * declares java.lang.Exception instead of ContratacionException.
     */
    public java.lang.String obtenTipoFirma(java.lang.Integer nombre, java.lang.String celula) throws java.rmi.RemoteException, java.lang.Exception {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenTipoFirma_IS;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // The Integer parameter named nombre goes first and celula second, in signature order.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { nombre, celula });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The bean receives the Integer and String unchanged.
            __WL_retVal = __WL_bean.obtenTipoFirma(nombre, celula);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            // Only RemoteException is rethrown as is; with no ContratacionException branch, any
            // other Exception from postInvoke becomes an UnexpectedException named after
            // obtenTipoFirma.
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenTipoFirma():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards two Strings and a caller-owned java.sql.Connection and returns the bean's
     * ArrayList.
     */
    public java.util.ArrayList obtenFirmantes(java.lang.String tipoFirma, java.lang.String requisitoFirmas, java.sql.Connection conn) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenFirmantes_SSjava_sql_Connection;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Order is tipoFirma, requisitoFirmas, conn; the two String arguments are
            // distinguished only by position.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { tipoFirma, requisitoFirmas, conn });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The bean gets the two Strings in the same order, so swapping them at the call site
            // would change what the bean receives.
            __WL_retVal = __WL_bean.obtenFirmantes(tipoFirma, requisitoFirmas, conn);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenFirmantes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards a String and returns the bean's java.util.List; it declares java.lang.Exception and
     * has no ContratacionException branch.
     */
    public java.util.List obtenNombresTDAdicionales(java.lang.String tipo) throws java.rmi.RemoteException, java.lang.Exception {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenNombresTDAdicionales_S;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { tipo });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.List __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // A null tipo is passed to the bean unchanged.
            __WL_retVal = __WL_bean.obtenNombresTDAdicionales(tipo);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            // Only RemoteException escapes unwrapped; any other Exception from postInvoke is
            // wrapped under obtenNombresTDAdicionales.
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenNombresTDAdicionales():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ArrayList, through its own descriptor.
     */
    public java.util.ArrayList getPrincipalesFuncionariosExperiencia(java.lang.Integer idEntidad) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getPrincipalesFuncionariosExperiencia_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidad });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The bean result becomes the return value only on a normal return.
            __WL_retVal = __WL_bean.getPrincipalesFuncionariosExperiencia(idEntidad);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // Reached only if postInvoke does not throw.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getPrincipalesFuncionariosExperiencia():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's String.
     */
    public java.lang.String obtenerPrimerApoderado(java.lang.Integer idEntidadPFMoral) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenerPrimerApoderado_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidadPFMoral });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // On a bean failure the String stays null and the throwable goes to postInvoke.
            __WL_retVal = __WL_bean.obtenerPrimerApoderado(idEntidadPFMoral);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // A null String here can mean either a null bean result or a failure that postInvoke
            // did not rethrow.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenerPrimerApoderado():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Takes a primitive int and returns the bean's int.
     */
    public int obtenerIdPaisDePersona(int idPersona) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenerIdPaisDePersona_i;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // The int is boxed with new Integer only for the handler array.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { new Integer(idPersona) });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        // A primitive result cannot be null, so it starts at 0; if the bean throws and postInvoke
        // returns normally, the caller receives 0, indistinguishable from a real 0.
        int __WL_retVal = 0;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_retVal = __WL_bean.obtenerIdPaisDePersona(idPersona);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // Returns the bean's int, or 0 in the failure case described above.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenerIdPaisDePersona():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Takes a primitive int and a String and returns the bean's String.
     */
    public java.lang.String obtenerIdRol(int idSistema, java.lang.String descRol) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenerIdRol_iS;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Only the first argument needs boxing; descRol is already an object. The array is
            // then an Integer followed by the String.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { new Integer(idSistema), descRol });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The bean receives the primitive idSistema and the String unchanged.
            __WL_retVal = __WL_bean.obtenerIdRol(idSistema, descRol);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenerIdRol():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's String.
     */
    public java.lang.String obtenerAcreditaIdentificacion(java.lang.Integer idPais) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenerAcreditaIdentificacion_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idPais });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Delegation under the temporary method state that the finally block undoes.
            __WL_retVal = __WL_bean.obtenerAcreditaIdentificacion(idPais);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenerAcreditaIdentificacion():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Returns the com.lormenia.bean.Usuario from the bean's obtenEmpleado for a primitive idEmpleado.
     */
    public com.lormenia.bean.Usuario obtenEmpleado(int idEmpleado) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenEmpleado_i;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // The employee id is boxed for the handler array only.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { new Integer(idEmpleado) });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        // Null until the bean returns a Usuario normally.
        com.lormenia.bean.Usuario __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_retVal = __WL_bean.obtenEmpleado(idEmpleado);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenEmpleado():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's String.
     */
    public java.lang.String obtenerComprovanteDomicilio(java.lang.Integer idEntidad) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenerComprovanteDomicilio_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidad });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // A throwable from this call is recorded and handed on to postInvoke.
            __WL_retVal = __WL_bean.obtenerComprovanteDomicilio(idEntidad);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenerComprovanteDomicilio():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * One-argument buscaPersona overload; it reads a different descriptor from the Usuario
     * overload and calls the single-argument bean method.
     */
    public java.util.ArrayList buscaPersona(com.lormenia.bean.bup.CriterioBusqueda criterio) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_buscaPersona_com_lormenia_bean_bup_CriterioBusqueda;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // One-element array holding only criterio; no Usuario is available in this overload.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { criterio });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Calls the single-argument bean method, so which overload runs on the bean is fixed
            // at compile time by this argument list.
            __WL_retVal = __WL_bean.buscaPersona(criterio);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                // The message matches the two-argument overload's exactly.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.buscaPersona():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's String.
     */
    public java.lang.String obtenerDocumentoAcreditaRFC(java.lang.Integer idEntidadPFMoral) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenerDocumentoAcreditaRFC_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idEntidadPFMoral });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The String from the bean replaces the null default only on a normal return.
            __WL_retVal = __WL_bean.obtenerDocumentoAcreditaRFC(idEntidadPFMoral);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenerDocumentoAcreditaRFC():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards a Usuario and a String and returns the bean's ArrayList.
     */
    public java.util.ArrayList obtenBeneficiarios(com.lormenia.bean.Usuario usuario, java.lang.String tipoPoliza) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenBeneficiarios_com_lormenia_bean_UsuarioS;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // Usuario first, tipoPoliza second.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { usuario, tipoPoliza });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Both arguments reach the bean unchanged and unvalidated.
            __WL_retVal = __WL_bean.obtenBeneficiarios(usuario, tipoPoliza);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenBeneficiarios():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's ArrayList.
     */
    public java.util.ArrayList getReferenciasPersonales(java.lang.Integer id) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_getReferenciasPersonales_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { id });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.util.ArrayList __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // The list is stored for return only if the bean returns normally.
            __WL_retVal = __WL_bean.getReferenciasPersonales(id);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.getReferenciasPersonales():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards two Integers and returns the bean's String. The two parameters share a type, so
     * only their position tells them apart.
     */
    public java.lang.String obtenParentesco(java.lang.Integer persona, java.lang.Integer beneficiarioIda) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_obtenParentesco_II;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            // persona is at index 0 and beneficiarioIda at index 1; swapping them would compile
            // yet hand the handler and bean the values in the wrong roles.
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { persona, beneficiarioIda });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        java.lang.String __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Same order as the handler array.
            __WL_retVal = __WL_bean.obtenParentesco(persona, beneficiarioIda);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.obtenParentesco():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Forwards an Integer and returns the bean's PersonaFisica. It shares its result type with
     * buscaPersonaFisica but reads its own descriptor and calls a different bean method.
     */
    public PersonaFisica buscaApoderado(java.lang.Integer idPersonaOId) throws java.rmi.RemoteException, ContratacionException {
        weblogic.ejb20.internal.MethodDescriptor __WL_md = ((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_buscaApoderado_I;
        weblogic.ejb20.internal.InvocationWrapper __WL_wrap = null;
        java.lang.Throwable __WL_exception = null;
        try {
            __WL_wrap = super.preInvoke(__WL_md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError __WL_needEx) {
            weblogic.ejb20.internal.EJBContextHandler __WL_ch = new weblogic.ejb20.internal.EJBContextHandler(__WL_md, new Object[] { idPersonaOId });
            __WL_wrap = super.preInvoke(__WL_md, __WL_ch);
        }
        BusquedaPersonaSession_1th880_Intf __WL_bean = (BusquedaPersonaSession_1th880_Intf) __WL_wrap.getBean();
        PersonaFisica __WL_retVal = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            // Delegation to buscaApoderado on the bean instance obtained from the wrapper.
            __WL_retVal = __WL_bean.buscaApoderado(idPersonaOId);
        } catch (java.lang.Throwable __WL_ex) {
            __WL_exception = __WL_ex;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrap, __WL_exception);
            // Returned only once postInvoke completes without throwing.
            return __WL_retVal;
        } catch (java.lang.Exception __WL_ex) {
            if (__WL_ex instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) __WL_ex;
            } else if (__WL_ex instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException) __WL_ex;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionBean.buscaApoderado():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(__WL_ex), __WL_ex);
            }
        }
    }

    /**
     * Removal takes a different path from the business methods: no preInvoke, bean call or
     * exception translation appears here. Whatever the superclass throws, including
     * RemoveException or RemoteException, reaches the caller directly.
     */
    public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
        // The remove descriptor is fetched from the home through the same cast as in the business
        // methods and handed to the superclass.
        super.remove(((BusquedaPersonaSession_1th880_HomeImpl) this.getEJBHome()).md_eo_remove);
    }
}
