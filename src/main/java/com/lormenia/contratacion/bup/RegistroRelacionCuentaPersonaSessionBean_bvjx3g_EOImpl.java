/*
 * Exposes each business operation of the account–person relation session bean through a wrapper
 * method that brackets the bean call with the container's preInvoke and postInvoke steps. Each
 * wrapper takes its MethodDescriptor from the home object and obtains an InvocationWrapper. It
 * pulls the bean instance out of that wrapper and calls the same-named bean method with the
 * caller's arguments unchanged. The bean's method state is saved, set to 128 for the call, and
 * restored in a finally block, so it is back to its prior value before postInvoke runs. Any
 * Throwable from the bean is held and handed to postInvoke. Only exceptions that postInvoke throws
 * reach the caller, either narrowed to the method's declared types or wrapped in an
 * UnexpectedException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;

import java.rmi.RemoteException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Generated EJBObject class for bean: RegistroRelacionCuentaPersonaSessionBean
 */
public final class RegistroRelacionCuentaPersonaSessionBean_bvjx3g_EOImpl
		extends StatelessEJBObject implements
		RegistroRelacionCuentaPersonaSession, PlatformConstants {

	// ///////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	// ///////////////////////////////////////////////////////////////////////////
	public RegistroRelacionCuentaPersonaSessionBean_bvjx3g_EOImpl() {
	}

	// ///////////////////////////////////////////////////////////////////////////
	// BUSINESS METHODS
	// ///////////////////////////////////////////////////////////////////////////
	public void modificaInformacionRelacionPersona(
			RelacionCuentaPersona inPersonaRelacionar, Usuario usuario,
			ClienteOperadora cliente) throws RemoteException,
			ContratacionException {
		// Stays null unless the bean call throws; postInvoke receives it either way.
		Throwable theThrowable = null;
		// Each business method and each overload has its own descriptor field on the home, picked
		// by the full parameter list, so the cast to the home implementation must match the object
		// getEJBHome returns.
		MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl) getEJBHome()).md_eo_modificaInformacionRelacionPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadora;
		InvocationWrapper wrapper;

		// The first attempt passes the shared dummy context handler, so no argument array is built
		// on the common path.
		try {
			wrapper = (InvocationWrapper) super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// A real EJBContextHandler is built only when preInvoke signals
			// NeedRealContextHandlerError; it holds the arguments in declaration order, and the
			// retry reuses the same descriptor.
			wrapper = (InvocationWrapper) super.preInvoke(md,
					new EJBContextHandler(md, new Object[] { inPersonaRelacionar, usuario, cliente }));
		}
		// The bean instance comes from the wrapper that preInvoke returned and is cast to the
		// bean's local interface, which carries both the business methods and the method-state
		// accessors.
		RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper
				.getBean();
		// The prior state is read before anything changes, so the finally block can put it back
		// whether the call returns or throws.
		int oldState = localBean.__WL_getMethodState();
		try {
			// State 128 holds only for the span of the business call.
			localBean.__WL_setMethodState(128);
			localBean.modificaInformacionRelacionPersona(inPersonaRelacionar, usuario, cliente);
		} catch (Throwable __ee) {
			// Catching Throwable, not just Exception, means Errors from the bean are also held
			// here and handed to postInvoke rather than leaving the method directly.
			theThrowable = __ee;
		} finally {
			// Restoring here, before postInvoke, leaves the bean in its earlier state while the
			// container finishes the call.
			localBean.__WL_setMethodState(oldState);
		}
		try {
			// The caller sees an exception only if postInvoke throws one; Errors it throws are not
			// caught below and pass through unchanged.
			super.postInvoke(wrapper, theThrowable);
		} catch (java.lang.Exception __ex) {
			// RemoteException is tested first so that container failures keep their own type
			// instead of being wrapped.
			if (__ex instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) __ex;
			} else {
				// Any other Exception becomes a java.rmi.UnexpectedException, itself a
				// RemoteException, whose message holds the bean method name, a line break and the
				// full stack trace text; the original is kept as the cause.
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.modificaInformacionRelacionPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(__ex),
						__ex);
			}
		}
	}

	public void modificaProcentajesRelacionPersona(java.util.ArrayList recursos, Usuario usuario, ClienteOperadora cliente) throws RemoteException, ContratacionException {

    Throwable theThrowable = null;
    // Looks up the descriptor keyed by the ArrayList, Usuario and ClienteOperadora parameter list.
    MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl)getEJBHome()).md_eo_modificaProcentajesRelacionPersona_java_util_ArrayListcom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadora;

    InvocationWrapper wrapper;

    try {
      wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
      // The argument array mirrors the parameter order recursos, usuario, cliente.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md, new Object[] { recursos, usuario, cliente }));
    }
    RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean  = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper.getBean();

    {int oldState = localBean.__WL_getMethodState();
    try {
      localBean.__WL_setMethodState(128);
    

    // The list is handed to the bean as is; this wrapper neither checks it for null or emptiness
    // nor copies it.
    localBean.modificaProcentajesRelacionPersona(recursos, usuario, cliente);
    

    } catch (Throwable __ee) {
      theThrowable = __ee;

    } finally {
      localBean.__WL_setMethodState(oldState);
    }}try {
      // Runs after the state has been restored, whether or not the bean call threw.
      super.postInvoke(wrapper, theThrowable);
    } catch (java.lang.Exception __ex) {
      if (__ex instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) __ex;
      }
 // This method declares only RemoteException and ContratacionException, so every other exception
 // from postInvoke falls to the wrapping branch.
 if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
        throw (com.lormenia.contratacion.ContratacionException) __ex;
      } 
else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.modificaProcentajesRelacionPersona():" + PlatformConstants.EOL +  StackTraceUtils.throwable2StackTrace(__ex), __ex);
      }

    }
  }

	public void registraRelacionCuentaPersona(
			RelacionCuentaPersona inPersonaRelacionar, Usuario usuario,
			ClienteOperadora cliente, java.sql.Connection uilConnection,
			Integer inConsecutivoActual) throws RemoteException,
			ContratacionException, FaltaDireccionException,
			FaltaInfGeneralException, FaltaRelacionPersonaException {
		Throwable theThrowable = null;
		// This overload, with a trailing Integer, uses a descriptor distinct from the
		// four-argument registraRelacionCuentaPersona further down, so the two are dispatched
		// separately.
		MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl) getEJBHome()).md_eo_registraRelacionCuentaPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadorajava_sql_ConnectionI;
		InvocationWrapper wrapper;

		try {
			wrapper = (InvocationWrapper) super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// Five arguments, including the JDBC Connection and the Integer consecutive, go into
			// the context handler's array in declaration order.
			wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md, new Object[] { inPersonaRelacionar, usuario, cliente, uilConnection, inConsecutivoActual }));
		}
		RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper
				.getBean();
		int oldState = localBean.__WL_getMethodState();
		try {
			localBean.__WL_setMethodState(128);
			// The Connection is passed straight through; this wrapper neither opens nor closes it.
			localBean.registraRelacionCuentaPersona(inPersonaRelacionar, usuario, cliente, uilConnection, inConsecutivoActual);
		} catch (Throwable __ee) {
			theThrowable = __ee;
		} finally {
			localBean.__WL_setMethodState(oldState);
		}
		try {
			// Same hand-off as the other methods; postInvoke decides whether the held throwable
			// surfaces.
			super.postInvoke(wrapper, theThrowable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) __ex;
			}
			// Beyond the two common types, this method also lets the three Falta exceptions
			// through with their own types; the checks run in the order shown and the first match
			// wins.
			if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaDireccionException) {
				throw (com.lormenia.contratacion.excepcion.FaltaDireccionException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaInfGeneralException) {
				throw (com.lormenia.contratacion.excepcion.FaltaInfGeneralException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException) {
				throw (com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException) __ex;
			} else {
				// Reached only when none of the five declared types match.
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.registraRelacionCuentaPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(__ex),
						__ex);
			}
		}
	}

    public void registraBeneficiarioTrans(RelacionCuentaPersona inPersonaRelacionar, int inConsecutivoActual, Usuario usuario) throws RemoteException, ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException {

    Throwable theThrowable = null;
    // Descriptor keyed by RelacionCuentaPersona, a primitive int and Usuario.
    MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl)getEJBHome()).md_eo_registraBeneficiarioTrans_com_lormenia_bean_bup_RelacionCuentaPersonaicom_ixe_bean_Usuario;

    InvocationWrapper wrapper;

    try {
      wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
      // The int consecutive is boxed into an Integer only for the context handler's Object array;
      // the bean itself still receives the int.
      wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md, new Object[] { inPersonaRelacionar, new Integer(inConsecutivoActual), usuario }));
    }
    RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean  = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper.getBean();

    {int oldState = localBean.__WL_getMethodState();
    try {
      localBean.__WL_setMethodState(128);
    

    // Parameter order differs from registraRelacionCuentaPersona: the consecutive comes second and
    // the Usuario last, with no ClienteOperadora.
    localBean.registraBeneficiarioTrans(inPersonaRelacionar, inConsecutivoActual, usuario);
    

    } catch (Throwable __ee) {
      theThrowable = __ee;

    } finally {
      localBean.__WL_setMethodState(oldState);
    }}try {
      super.postInvoke(wrapper, theThrowable);
    } catch (java.lang.Exception __ex) {
      if (__ex instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException) __ex;
      }
 // Same five-way check as registraRelacionCuentaPersona, so the three Falta exceptions keep their
 // types for the caller.
 if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
        throw (com.lormenia.contratacion.ContratacionException) __ex;
      }
 if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaDireccionException) {
        throw (com.lormenia.contratacion.excepcion.FaltaDireccionException) __ex;
      }
 if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaInfGeneralException) {
        throw (com.lormenia.contratacion.excepcion.FaltaInfGeneralException) __ex;
      }
 if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException) {
        throw (com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException) __ex;
      } 
else {
        throw new java.rmi.UnexpectedException("Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.registraBeneficiarioTrans():" + PlatformConstants.EOL +  StackTraceUtils.throwable2StackTrace(__ex), __ex);
      }

    }
  }

	public Integer obtieneConsecutivoRelacion(
			RelacionCuentaPersona inPersonaRelacionar, String inIdPersona)
			throws RemoteException, ContratacionException {
		// Starts null and is set only if the bean call returns; if the bean throws and postInvoke
		// then returns without throwing, this method returns null.
		Integer _retValue = null;
		Throwable theThrowable = null;
		MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl) getEJBHome()).md_eo_obtieneConsecutivoRelacion_com_lormenia_bean_bup_RelacionCuentaPersonaS;
		InvocationWrapper wrapper;

		try {
			wrapper = (InvocationWrapper) super.preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// Two arguments here: the relation and the person identifier String.
			wrapper = (InvocationWrapper) super.preInvoke(md, new EJBContextHandler(md, new Object[] { inPersonaRelacionar, inIdPersona }));
		}
		RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper
				.getBean();
		int oldState = localBean.__WL_getMethodState();
		try {
			localBean.__WL_setMethodState(128);
			// The result is captured inside the try, so the state restore in finally happens after
			// the value is stored.
			_retValue = localBean.obtieneConsecutivoRelacion(
					inPersonaRelacionar, inIdPersona);
		} catch (Throwable __ee) {
			theThrowable = __ee;
		} finally {
			localBean.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(wrapper, theThrowable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) __ex;
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.obtieneConsecutivoRelacion():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(__ex),
						__ex);
			}
		}
		// Returned after postInvoke, so a value is handed back only once the container has
		// finished with the call.
		return _retValue;
	}

	public void modificaRelacionCuentaPersona(
			java.util.ArrayList inContratosPersona, Usuario inUsuario)
			throws RemoteException, ContratacionException {
		Throwable theThrowable = null;
		// The descriptor key lists only ArrayList and Usuario; unlike the other modifica methods,
		// no ClienteOperadora is passed.
		MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl) getEJBHome()).md_eo_modificaRelacionCuentaPersona_java_util_ArrayListcom_ixe_bean_Usuario;
		InvocationWrapper wrapper;

		try {
			wrapper = (InvocationWrapper) super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// Two-element argument array: the contract list, then the user.
			wrapper = (InvocationWrapper) super.preInvoke(md,
					new EJBContextHandler(md, new Object[] {
							inContratosPersona, inUsuario }));
		}
		RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper
				.getBean();
		int oldState = localBean.__WL_getMethodState();
		try {
			localBean.__WL_setMethodState(128);
			// The list of contracts goes to the bean unchanged.
			localBean.modificaRelacionCuentaPersona(inContratosPersona,
					inUsuario);
		} catch (Throwable __ee) {
			theThrowable = __ee;
		} finally {
			localBean.__WL_setMethodState(oldState);
		}
		try {
			// Only RemoteException and ContratacionException keep their type from here; anything
			// else is wrapped.
			super.postInvoke(wrapper, theThrowable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) __ex;
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.modificaRelacionCuentaPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(__ex),
						__ex);
			}
		}
	}

	public void registraRelacionCuentaPersona(
			RelacionCuentaPersona inPersonaRelacionar, Usuario usuario,
			ClienteOperadora cliente, java.sql.Connection uilConnection)
			throws RemoteException, ContratacionException,
			FaltaDireccionException, FaltaInfGeneralException,
			FaltaRelacionPersonaException {
		Throwable theThrowable = null;
		// Descriptor for the four-argument overload; it differs from the field used by the
		// five-argument overload above.
		MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl) getEJBHome()).md_eo_registraRelacionCuentaPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_Usuariocom_ixe_bean_operadora_ClienteOperadorajava_sql_Connection;
		InvocationWrapper wrapper;

		try {
			wrapper = (InvocationWrapper) super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// Four arguments, ending with the Connection, since this overload takes no
			// consecutive.
			wrapper = (InvocationWrapper) super.preInvoke(md,
					new EJBContextHandler(md, new Object[] {
							inPersonaRelacionar, usuario, cliente,
							uilConnection }));
		}
		RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper
				.getBean();
		int oldState = localBean.__WL_getMethodState();
		try {
			localBean.__WL_setMethodState(128);
			// Same bean call as the five-argument overload minus the consecutive; Java overload
			// resolution on the local interface picks the four-argument bean method.
			localBean.registraRelacionCuentaPersona(inPersonaRelacionar,
					usuario, cliente, uilConnection);
		} catch (Throwable __ee) {
			theThrowable = __ee;
		} finally {
			localBean.__WL_setMethodState(oldState);
		}
		try {
			super.postInvoke(wrapper, theThrowable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) __ex;
			}
			// As in the other overload, the three Falta exceptions are passed through with their
			// declared types.
			if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaDireccionException) {
				throw (com.lormenia.contratacion.excepcion.FaltaDireccionException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaInfGeneralException) {
				throw (com.lormenia.contratacion.excepcion.FaltaInfGeneralException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException) {
				throw (com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException) __ex;
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.registraRelacionCuentaPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(__ex),
						__ex);
			}
		}
	}

	public void eliminaRelacionCuentaPersona(
			RelacionCuentaPersona personaRelacionada, Usuario usuario,
			String motivoBaja, ClienteOperadora cliente)
			throws RemoteException, ContratacionException {
		Throwable theThrowable = null;
		// Descriptor keyed by RelacionCuentaPersona, Usuario, String and ClienteOperadora, in that
		// order.
		MethodDescriptor md = ((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl) getEJBHome()).md_eo_eliminaRelacionCuentaPersona_com_lormenia_bean_bup_RelacionCuentaPersonacom_ixe_bean_UsuarioScom_ixe_bean_operadora_ClienteOperadora;
		InvocationWrapper wrapper;

		try {
			wrapper = (InvocationWrapper) super.preInvoke(md,
					DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// motivoBaja sits third in the array, between usuario and cliente, matching the
			// parameter list.
			wrapper = (InvocationWrapper) super.preInvoke(md,
					new EJBContextHandler(md, new Object[] {
							personaRelacionada, usuario, motivoBaja, cliente }));
		}
		RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf localBean = (RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf) wrapper
				.getBean();
		int oldState = localBean.__WL_getMethodState();
		try {
			localBean.__WL_setMethodState(128);
			// The removal reason String is passed to the bean without any check for null or
			// emptiness here.
			localBean.eliminaRelacionCuentaPersona(personaRelacionada,
					usuario, motivoBaja, cliente);
		} catch (Throwable __ee) {
			theThrowable = __ee;
		} finally {
			localBean.__WL_setMethodState(oldState);
		}
		try {
			// Only the two common declared types pass through unwrapped for this method.
			super.postInvoke(wrapper, theThrowable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) __ex;
			}
			if (__ex instanceof com.lormenia.contratacion.ContratacionException) {
				throw (com.lormenia.contratacion.ContratacionException) __ex;
			} else {
				throw new java.rmi.UnexpectedException(
						"Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSessionBean.eliminaRelacionCuentaPersona():"
								+ PlatformConstants.EOL
								+ StackTraceUtils.throwable2StackTrace(__ex),
						__ex);
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// REMOVE
	// ///////////////////////////////////////////////////////////////////////////
	public void remove() throws javax.ejb.RemoveException, RemoteException {
		// Removal is delegated whole to the superclass with the home's remove descriptor, and
		// RemoveException or RemoteException from it reach the caller unchanged.
		super
				.remove(((RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl) getEJBHome()).md_eo_remove);
	}
}
