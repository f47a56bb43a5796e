/*
 * Remote object for the complementary-information bean. Each business method looks up its
 * MethodDescriptor on the home, cast to RegistraInfComplementariaSessionBean_b1c38a_HomeImpl, and
 * wraps the bean call in the superclass's preInvoke and postInvoke. The four business methods
 * share one sequence: get an InvocationWrapper, take the bean from it, run the call with the
 * bean's method state temporarily changed, record any Throwable, then let postInvoke decide what
 * the caller sees. Only RemoteException and ContratacionException keep their own type. Other
 * exceptions from postInvoke are wrapped in UnexpectedException.
 */
package com.lormenia.contratacion.bup;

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

public final class RegistraInfComplementariaSessionBean_b1c38a_EOImpl extends StatelessEJBObject implements RegistraInfComplementariaSession, PlatformConstants {
    @Override
    public void insertaBupRegistroFirma(String noCuenta, String tipoPersona) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        // The descriptor is a public field of the home, so getEJBHome must return that concrete
        // home type or the cast throws ClassCastException.
        MethodDescriptor descriptor = ((RegistraInfComplementariaSessionBean_b1c38a_HomeImpl)this.getEJBHome()).md_eo_insertaBupRegistroFirma_SS;
        try {
            // The shared DummyContextHandler is tried first. Only when preInvoke throws
            // NeedRealContextHandlerError is a second preInvoke made with an EJBContextHandler
            // that carries this call's arguments.
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { noCuenta, tipoPersona }));
        }
        RegistraInfComplementariaSessionBean_b1c38a_Intf bean = (RegistraInfComplementariaSessionBean_b1c38a_Intf)wrapper.getBean();
        // The previous method state is saved so the finally block can restore it even if the
        // business method throws. 128 is held only for the duration of the call.
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.insertaBupRegistroFirma(noCuenta, tipoPersona);
        }
        catch (Throwable t) {
            // Catching Throwable keeps a bean failure from skipping postInvoke. The failure is not
            // rethrown here, so the caller sees only what postInvoke throws.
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
            // The message names the bean method and includes the full stack trace text, and the
            // original exception is kept as the cause.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistraInfComplementariaSessionBean.insertaBupRegistroFirma():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    @Override
    public void registraInstruccionesParaGirarEnCuenta(String noCuenta, String instrucciones) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        MethodDescriptor descriptor = ((RegistraInfComplementariaSessionBean_b1c38a_HomeImpl)this.getEJBHome()).md_eo_registraInstruccionesParaGirarEnCuenta_SS;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            // Same fallback as insertaBupRegistroFirma, with the argument array holding noCuenta
            // and instrucciones in call order.
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { noCuenta, instrucciones }));
        }
        RegistraInfComplementariaSessionBean_b1c38a_Intf bean = (RegistraInfComplementariaSessionBean_b1c38a_Intf)wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.registraInstruccionesParaGirarEnCuenta(noCuenta, instrucciones);
        }
        catch (Throwable t) {
            error = t;
        }
        finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            // error is null when the bean call succeeded and postInvoke receives the same wrapper
            // that preInvoke returned.
            super.postInvoke(wrapper, error);
        }
        catch (Exception exception) {
            if (exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            if (exception instanceof ContratacionException) {
                throw (ContratacionException)exception;
            }
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistraInfComplementariaSessionBean.registraInstruccionesParaGirarEnCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    @Override
    public String obtieneInstruccionesParaGirarEnCuenta(String noCuenta) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        MethodDescriptor descriptor = ((RegistraInfComplementariaSessionBean_b1c38a_HomeImpl)this.getEJBHome()).md_eo_obtieneInstruccionesParaGirarEnCuenta_S;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { noCuenta }));
        }
        RegistraInfComplementariaSessionBean_b1c38a_Intf bean = (RegistraInfComplementariaSessionBean_b1c38a_Intf)wrapper.getBean();
        // result stays null when the bean throws. If postInvoke then returns normally, null
        // reaches the caller, which is the same value the bean returns when no row matches.
        String result = null;
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            result = bean.obtieneInstruccionesParaGirarEnCuenta(noCuenta);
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
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistraInfComplementariaSessionBean.obtieneInstruccionesParaGirarEnCuenta():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return result;
    }

    @Override
    public void registraKYC(String noCuenta, Integer rimNo, String tipoPersona) throws RemoteException, ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable error = null;
        MethodDescriptor descriptor = ((RegistraInfComplementariaSessionBean_b1c38a_HomeImpl)this.getEJBHome()).md_eo_registraKYC_SIS;
        try {
            wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError needRealContextHandlerError) {
            // rimNo goes into the handler as the Integer object, so the array holds the three
            // values in parameter order.
            wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { noCuenta, rimNo, tipoPersona }));
        }
        RegistraInfComplementariaSessionBean_b1c38a_Intf bean = (RegistraInfComplementariaSessionBean_b1c38a_Intf)wrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.registraKYC(noCuenta, rimNo, tipoPersona);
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
                // A ContratacionException the bean raised, such as a rejection from the connector,
                // reaches the caller here with its own type once postInvoke passes it on.
                throw (ContratacionException)exception;
            }
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.contratacion.bup.RegistraInfComplementariaSessionBean.registraKYC():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    @Override
    public void remove() throws RemoveException, RemoteException {
        // Removal goes through the home's md_eo_remove descriptor without the preInvoke and
        // postInvoke sequence or any change to the method state.
        super.remove(((RegistraInfComplementariaSessionBean_b1c38a_HomeImpl)this.getEJBHome()).md_eo_remove);
    }
}
