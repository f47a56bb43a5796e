/*
 * Forwards each call on the remote RegistroRelacionPersonaSession to a bean instance supplied by
 * the StatelessEJBObject superclass. registraRelacion, modificaRelacion and borraRelacion each run
 * the same sequence. They take their MethodDescriptor from the home, cast to
 * RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl, and call preInvoke to get a wrapper holding
 * the bean. They then run the bean method under a temporary method state and call postInvoke with
 * whatever the bean threw. Any Exception from postInvoke reaches the caller as RemoteException,
 * ContratacionException or UnexpectedException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionPersonas;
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

public final class RegistroRelacionPersonaSessionBean_axdfvg_EOImpl extends StatelessEJBObject implements RegistroRelacionPersonaSession, PlatformConstants {
    @Override
    public void registraRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws RemoteException, ContratacionException {
        // error stays null when the bean method returns normally, and postInvoke receives it
        // either way.
        InvocationWrapper wrapper = null;
        Throwable error = null;
        MethodDescriptor descriptor = ((RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl)this.getEJBHome()).md_eo_registraRelacion_com_lormenia_bean_bup_RelacionPersonascom_ixe_bean_Usuario;
        try {
            // The first attempt passes the shared DummyContextHandler, so no argument array is
            // built unless preInvoke asks for one.
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            // On NeedRealContextHandlerError, preInvoke is retried with a handler that carries the
            // descriptor and both arguments in call order.
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { relacionPersonas, usuario }));
        }
        RegistroRelacionPersonaSessionBean_axdfvg_Intf bean = (RegistroRelacionPersonaSessionBean_axdfvg_Intf)wrapper.getBean();
        // The bean's current method state is saved here so the finally block can put it back.
        int oldState = bean.__WL_getMethodState();
        try {
            // The state is set before the business call and undone in finally, so the saved value
            // is restored even when the call throws.
            bean.__WL_setMethodState(128);
            bean.registraRelacion(relacionPersonas, usuario);
        }
        catch (Throwable t) {
            // Catching Throwable, Errors included, keeps every failure from the bean inside this
            // method so that postInvoke still runs and receives it.
            error = t;
        }
        finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            // Runs on both the success and the failure path, after the method state has been
            // restored.
            super.postInvoke(wrapper, error);
        }
        catch (Exception exception) {
            // A RemoteException or ContratacionException is rethrown unchanged, as the throws
            // clause allows.
            if (exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            if (exception instanceof ContratacionException) {
                throw (ContratacionException)exception;
            }
            // Any other Exception, a RuntimeException for example, becomes an UnexpectedException.
            // Its message holds the qualified bean method name, EOL from PlatformConstants and the
            // full stack trace, and the original exception is kept as its cause.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionPersonaSessionBean.registraRelacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    @Override
    public void modificaRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        // Same sequence as registraRelacion, using the home's descriptor for modificaRelacion.
        MethodDescriptor descriptor = ((RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl)this.getEJBHome()).md_eo_modificaRelacion_com_lormenia_bean_bup_RelacionPersonascom_ixe_bean_Usuario;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { relacionPersonas, usuario }));
        }
        RegistroRelacionPersonaSessionBean_axdfvg_Intf bean = (RegistroRelacionPersonaSessionBean_axdfvg_Intf)wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.modificaRelacion(relacionPersonas, usuario);
        }
        catch (Throwable t) {
            error = t;
        }
        finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            super.postInvoke(wrapper, error);
        }
        catch (Exception exception) {
            if (exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            if (exception instanceof ContratacionException) {
                throw (ContratacionException)exception;
            }
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionPersonaSessionBean.modificaRelacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    @Override
    public void borraRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        // Same sequence again, using the descriptor for borraRelacion.
        MethodDescriptor descriptor = ((RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl)this.getEJBHome()).md_eo_borraRelacion_com_lormenia_bean_bup_RelacionPersonascom_ixe_bean_Usuario;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { relacionPersonas, usuario }));
        }
        RegistroRelacionPersonaSessionBean_axdfvg_Intf bean = (RegistroRelacionPersonaSessionBean_axdfvg_Intf)wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.borraRelacion(relacionPersonas, usuario);
        }
        catch (Throwable t) {
            error = t;
        }
        finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            super.postInvoke(wrapper, error);
        }
        catch (Exception exception) {
            if (exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            if (exception instanceof ContratacionException) {
                throw (ContratacionException)exception;
            }
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroRelacionPersonaSessionBean.borraRelacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    @Override
    public void remove() throws RemoveException, RemoteException {
        // Removal does not use the preInvoke sequence; it hands the home's md_eo_remove descriptor
        // to the superclass.
        super.remove(((RegistroRelacionPersonaSessionBean_axdfvg_HomeImpl)this.getEJBHome()).md_eo_remove);
    }
}
