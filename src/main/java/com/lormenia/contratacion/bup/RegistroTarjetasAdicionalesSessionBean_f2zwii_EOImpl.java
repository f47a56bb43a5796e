/*
 * Routes calls on the remote RegistroTarjetasAdicionalesSession to a bean instance supplied by
 * StatelessEJBObject and hands back the bean's result. The three registration methods and
 * tieneTarjetaAdicional share one sequence. Each takes its MethodDescriptor from
 * RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl and calls preInvoke to obtain the wrapper
 * and bean. It then calls the bean under method state 128, restores the previous state, and runs
 * postInvoke with any throwable from the bean. The card number or boolean is held in a local
 * variable and returned only after postInvoke completes without an exception.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.bup.TarjetaAdicional;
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

public final class RegistroTarjetasAdicionalesSessionBean_f2zwii_EOImpl extends StatelessEJBObject implements RegistroTarjetasAdicionalesSession, PlatformConstants {
    @Override
    public String registraTarjetaAdicional(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        // Stays null unless the bean call throws, and is passed to postInvoke on every path.
        Throwable error = null;
        MethodDescriptor descriptor = ((RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl)this.getEJBHome()).md_eo_registraTarjetaAdicional_com_lormenia_bean_atm_TarjetaAdicionalDtocom_ixe_bean_bup_TarjetaAdicional;
        try {
            // The shared DummyContextHandler is tried first, so the arguments are packed only if
            // preInvoke demands a real handler.
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            // The retry builds an EJBContextHandler from the descriptor and both DTO arguments in
            // their declared order.
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { tarjetaDto, tarjetaAdicional }));
        }
        RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf bean = (RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf)wrapper.getBean();
        // Will hold the card number returned by the bean, and remains null if the bean call
        // throws.
        String result = null;
        int oldState = bean.__WL_getMethodState();
        try {
            // The previous state, saved just above, is restored in finally whether the
            // registration returns or throws.
            bean.__WL_setMethodState(128);
            result = bean.registraTarjetaAdicional(tarjetaDto, tarjetaAdicional);
        }
        catch (Throwable t) {
            // Every Throwable from the bean is captured rather than propagated, so that postInvoke
            // always gets to see it.
            error = t;
        }
        finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            // If postInvoke raises an Exception, control leaves through the catch below and the
            // stored result is never returned.
            super.postInvoke(wrapper, error);
        }
        catch (Exception exception) {
            if (exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            // ContratacionException passes through unchanged, so callers still see the bean's
            // business errors with their own messages.
            if (exception instanceof ContratacionException) {
                throw (ContratacionException)exception;
            }
            // Any other Exception is wrapped in an UnexpectedException. Its text is the bean
            // method name, EOL and the stack trace, and the original is kept as its cause.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSessionBean.registraTarjetaAdicional():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        // Reached only when postInvoke returned normally; the value is the card number string from
        // the bean.
        return result;
    }

    @Override
    public String registraTarjetaAdicionalPaquete(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        // Same sequence as registraTarjetaAdicional, using the descriptor for the package card
        // method.
        MethodDescriptor descriptor = ((RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl)this.getEJBHome()).md_eo_registraTarjetaAdicionalPaquete_com_lormenia_bean_atm_TarjetaAdicionalDtocom_ixe_bean_bup_TarjetaAdicional;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { tarjetaDto, tarjetaAdicional }));
        }
        RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf bean = (RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf)wrapper.getBean();
        String result = null;
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The bean's return value is kept in result and returned after postInvoke.
            result = bean.registraTarjetaAdicionalPaquete(tarjetaDto, tarjetaAdicional);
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
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSessionBean.registraTarjetaAdicionalPaquete():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return result;
    }

    @Override
    public String registraTarjetaAdicionalMiniTitular(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        // Same sequence again, using the descriptor for the titular's mini card method.
        MethodDescriptor descriptor = ((RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl)this.getEJBHome()).md_eo_registraTarjetaAdicionalMiniTitular_com_lormenia_bean_atm_TarjetaAdicionalDtocom_ixe_bean_bup_TarjetaAdicional;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { tarjetaDto, tarjetaAdicional }));
        }
        RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf bean = (RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf)wrapper.getBean();
        String result = null;
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // As above, the card number is held until postInvoke has run.
            result = bean.registraTarjetaAdicionalMiniTitular(tarjetaDto, tarjetaAdicional);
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
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSessionBean.registraTarjetaAdicionalMiniTitular():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return result;
    }

    @Override
    public boolean tieneTarjetaAdicional(int idPersona, String noCuenta) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        MethodDescriptor descriptor = ((RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl)this.getEJBHome()).md_eo_tieneTarjetaAdicional_iS;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            // The int parameter is boxed into an Integer because the handler's argument array
            // holds Objects.
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(idPersona), noCuenta }));
        }
        RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf bean = (RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf)wrapper.getBean();
        // Starts false and is overwritten only when the bean call returns normally.
        boolean result = false;
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            result = bean.tieneTarjetaAdicional(idPersona, noCuenta);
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
            // The message names tieneTarjetaAdicional, so the wrapped failure can be traced to
            // this check.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSessionBean.tieneTarjetaAdicional():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        // Returns the bean's answer once postInvoke has completed without raising an Exception.
        return result;
    }

    @Override
    public void remove() throws RemoveException, RemoteException {
        // Removal skips the preInvoke sequence and passes the home's md_eo_remove descriptor to
        // the superclass.
        super.remove(((RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl)this.getEJBHome()).md_eo_remove);
    }
}
