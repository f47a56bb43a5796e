/*
 * Server-side stateless object that carries each remote registraNip or reasignaNip call to a
 * RegistraNipSession bean. Each method takes its descriptor from the home, obtains a bean through
 * preInvoke and runs the bean method while the bean's method state is set to 128. It then hands
 * any thrown Throwable to postInvoke. Exceptions coming out of postInvoke are rethrown if they are
 * RemoteException or ContratacionException, and otherwise are wrapped in UnexpectedException along
 * with the stack trace text.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class RegistraNipSession_fmqhp8_EOImpl extends StatelessEJBObject
  implements RegistraNipSession, PlatformConstants
{

  /**
   * Generated from:
   * public void registraNip(Usuario usuario,int idPersona, Integer folio)
   * throws ContratacionException
   **/
  public void
    registraNip(Usuario arg0, int arg1, Integer arg2)
    throws RemoteException, ContratacionException
  {
    Throwable __WL_tException = null;
    MethodDescriptor __WL_md = ((RegistraNipSession_fmqhp8_HomeImpl)getEJBHome()).md_eo_registraNip_com_lormenia_bean_UsuarioiI;
    InvocationWrapper __WL_wrapper;
    // The shared DummyContextHandler is tried first. Only if preInvoke demands a real handler is
    // one built holding the call's arguments, with the int boxed as Integer.
    try {
      __WL_wrapper = super.preInvoke( __WL_md, 
        DummyContextHandler.THE_ONE);
    } catch ( NeedRealContextHandlerError __WL_e ) {
      __WL_wrapper = super.preInvoke( __WL_md, new EJBContextHandler(__WL_md,new Object[] { arg0,new Integer(arg1),arg2 }));
    }
      
    RegistraNipSession_fmqhp8_Intf __WL_bean = ((RegistraNipSession_fmqhp8_Intf) __WL_wrapper.getBean());
    int old_method_state = __WL_bean.__WL_getMethodState();
    // The previous method state is restored in finally, so the bean is reset whether or not the
    // call throws.
    try {
      __WL_bean.__WL_setMethodState(128);
      __WL_bean.registraNip( arg0,arg1,arg2);
        
    } catch ( Throwable t ) {
      // Any Throwable is captured instead of propagated, so postInvoke always runs and decides
      // what the caller sees.
      __WL_tException = t;
    } finally  {
      __WL_bean.__WL_setMethodState(old_method_state);
    }
    try {
      super.postInvoke( __WL_wrapper, __WL_tException );
    } catch ( java.lang.Exception __WL_e ) {
      // The instanceof checks keep the two declared exception types intact for the remote client.
      if ( __WL_e instanceof RemoteException )  {
        throw ((RemoteException) __WL_e);
      }
      if ( __WL_e instanceof ContratacionException )  {
        throw ((ContratacionException) __WL_e);
      }
      
      // Anything else that postInvoke throws reaches the client as UnexpectedException.
      throw  new UnexpectedException( "Unexpected exception in com.lormenia.contratacion.bup.RegistraNipSessionBean.registraNip():"+EOL+StackTraceUtils.throwable2StackTrace( __WL_e),__WL_e);
    }
  }

  /**
   * Generated from:
   * public void reasignaNip(Usuario usuario,int idPersona, Integer folio)
   * throws ContratacionException
   **/
  public void
    reasignaNip(Usuario arg0, int arg1, Integer arg2)
    throws RemoteException, ContratacionException
  {
    // Mirrors registraNip step for step, using the reasignaNip descriptor and error text.
    Throwable __WL_tException = null;
    MethodDescriptor __WL_md = ((RegistraNipSession_fmqhp8_HomeImpl)getEJBHome()).md_eo_reasignaNip_com_lormenia_bean_UsuarioiI;
    InvocationWrapper __WL_wrapper;
    try {
      __WL_wrapper = super.preInvoke( __WL_md, 
        DummyContextHandler.THE_ONE);
    } catch ( NeedRealContextHandlerError __WL_e ) {
      __WL_wrapper = super.preInvoke( __WL_md, new EJBContextHandler(__WL_md,new Object[] { arg0,new Integer(arg1),arg2 }));
    }
      
    RegistraNipSession_fmqhp8_Intf __WL_bean = ((RegistraNipSession_fmqhp8_Intf) __WL_wrapper.getBean());
    int old_method_state = __WL_bean.__WL_getMethodState();
    try {
      __WL_bean.__WL_setMethodState(128);
      __WL_bean.reasignaNip( arg0,arg1,arg2);
        
    } catch ( Throwable t ) {
      __WL_tException = t;
    } finally  {
      __WL_bean.__WL_setMethodState(old_method_state);
    }
    try {
      super.postInvoke( __WL_wrapper, __WL_tException );
    } catch ( java.lang.Exception __WL_e ) {
      if ( __WL_e instanceof RemoteException )  {
        throw ((RemoteException) __WL_e);
      }
      if ( __WL_e instanceof ContratacionException )  {
        throw ((ContratacionException) __WL_e);
      }
      
      throw  new UnexpectedException( "Unexpected exception in com.lormenia.contratacion.bup.RegistraNipSessionBean.reasignaNip():"+EOL+StackTraceUtils.throwable2StackTrace( __WL_e),__WL_e);
    }
  }

  public void
    remove()
    throws RemoveException, RemoteException
  {
    // Removal is delegated to the superclass using the home's remove descriptor.
    super.remove(((RegistraNipSession_fmqhp8_HomeImpl)getEJBHome()).md_eo_remove);
  }

}
