/*
 * Serves each CancelCuentaBancoSessionLocal call through the same sequence. It takes the method's
 * descriptor from the home returned by getEJBLocalHome and calls preInvoke to get a wrapper
 * holding the bean. It runs the bean's method with the method state set to 128, restores the
 * earlier state, then calls postInvoke with any throwable the bean raised. Exceptions from
 * postInvoke pass on if they are EJBException or declared by the method, and are wrapped in
 * EJBException otherwise. Serializing this object fails in both directions.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class CancelCuentaBancoSession_3up1vu_ELOImpl extends StatelessEJBLocalObject implements CancelCuentaBancoSessionLocal, PlatformConstants,java.io.Serializable 
{

    /**
     * Every business method below repeats these steps and differs only in the descriptor, the
     * argument array, the return value and which exceptions pass through.
     */
    public void cancelarCuenta(CuentaContrato cuenta, Usuario usuario) throws ContratacionException {
        InvocationWrapper wrapper = null;
        // Holds whatever the bean throws, so it reaches postInvoke instead of leaving the method
        // before the invocation is closed.
        Throwable throwable = null;

        com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession_3up1vu_Intf _bean = null;

        // The home is cast on every call, so it must be a
        // CancelCuentaBancoSession_3up1vu_LocalHomeImpl or a ClassCastException follows.
        MethodDescriptor md = ((CancelCuentaBancoSession_3up1vu_LocalHomeImpl)getEJBLocalHome()).md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;

        try {
            // The shared DummyContextHandler is tried first. Only when preInvoke throws
            // NeedRealContextHandlerError is an EJBContextHandler built with the call's arguments
            // and preInvoke tried again. Any other failure here leaves the method before
            // postInvoke.
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError nrche) {

            EJBContextHandler ech = new EJBContextHandler(md, new Object[] {cuenta,usuario});
            wrapper = super.preInvoke(md, ech);
        }
        
        _bean = (CancelCuentaBancoSession_3up1vu_Intf)wrapper.getBean();
        // The earlier state is saved so the finally block can put it back.
        int oldState = _bean.__WL_getMethodState();

        try { 
                   _bean.__WL_setMethodState(128);

                _bean.cancelarCuenta(cuenta,usuario);
        } catch (Throwable __WL_t) { 
            // Catching Throwable records errors as well as exceptions from the bean instead of
            // letting them escape here.
            throwable = __WL_t;
        } finally { 
            // Runs after a failing call as well as a successful one, so the instance always goes
            // back to its earlier state.
            _bean.__WL_setMethodState(oldState);
        }

        try { 
            // The bean's failure reaches the caller only through what postInvoke throws. If
            // postInvoke returns normally, this method also completes normally.
            super.postInvoke(wrapper, throwable);
        } catch (Exception ex) { 
            // Any exception other than these two is wrapped in an EJBException whose message names
            // the bean method and includes the stack trace text, with the exception kept as the
            // cause.
            if (ex instanceof EJBException) throw (EJBException) ex;
            if (ex instanceof ContratacionException) throw (ContratacionException) ex;

            throw new EJBException( 
                  "Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.cancelarCuenta():"
                  + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }


    public void validaRelacionesCuenta(Persona persona, CuentaContrato cuenta, String terminalId) throws ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable throwable = null;

        com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession_3up1vu_Intf _bean = null;

        MethodDescriptor md = ((CancelCuentaBancoSession_3up1vu_LocalHomeImpl)getEJBLocalHome()).md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;

        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError nrche) {

            // The argument array follows the parameter order: persona, cuenta, terminalId.
            EJBContextHandler ech = new EJBContextHandler(md, new Object[] {persona,cuenta,terminalId});
            wrapper = super.preInvoke(md, ech);
        }
        
        _bean = (CancelCuentaBancoSession_3up1vu_Intf)wrapper.getBean();
        int oldState = _bean.__WL_getMethodState();

        try { 
                   _bean.__WL_setMethodState(128);

                _bean.validaRelacionesCuenta(persona,cuenta,terminalId);
        } catch (Throwable __WL_t) { 
            throwable = __WL_t;
        } finally { 
            _bean.__WL_setMethodState(oldState);
        }

        try { 
            super.postInvoke(wrapper, throwable);
        } catch (Exception ex) { 
            if (ex instanceof EJBException) throw (EJBException) ex;
            if (ex instanceof ContratacionException) throw (ContratacionException) ex;

            throw new EJBException( 
                  "Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.validaRelacionesCuenta():"
                  + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }


    /**
     * Same as validaRelacionesCuenta, including the argument array and the exception handling.
     * Only the descriptor and the bean method differ.
     */
    public void tieneInversionesAsociadas(Persona persona, CuentaContrato cuenta, String terminalId) throws ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable throwable = null;

        com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession_3up1vu_Intf _bean = null;

        MethodDescriptor md = ((CancelCuentaBancoSession_3up1vu_LocalHomeImpl)getEJBLocalHome()).md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;

        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError nrche) {

            EJBContextHandler ech = new EJBContextHandler(md, new Object[] {persona,cuenta,terminalId});
            wrapper = super.preInvoke(md, ech);
        }
        
        _bean = (CancelCuentaBancoSession_3up1vu_Intf)wrapper.getBean();
        int oldState = _bean.__WL_getMethodState();

        try { 
                   _bean.__WL_setMethodState(128);

                _bean.tieneInversionesAsociadas(persona,cuenta,terminalId);
        } catch (Throwable __WL_t) { 
            throwable = __WL_t;
        } finally { 
            _bean.__WL_setMethodState(oldState);
        }

        try { 
            super.postInvoke(wrapper, throwable);
        } catch (Exception ex) { 
            if (ex instanceof EJBException) throw (EJBException) ex;
            if (ex instanceof ContratacionException) throw (ContratacionException) ex;

            throw new EJBException( 
                  "Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.tieneInversionesAsociadas():"
                  + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }


    /**
     * Hands back the bean's SaldoBean only after postInvoke has returned normally.
     */
    public SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuenta) {
        InvocationWrapper wrapper = null;
        Throwable throwable = null;

        com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession_3up1vu_Intf _bean = null;

        // Starts as null, so if the bean throws and postInvoke does not, the caller receives null.
        SaldoBean __WL_retVal =null;
        MethodDescriptor md = ((CancelCuentaBancoSession_3up1vu_LocalHomeImpl)getEJBLocalHome()).md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;

        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError nrche) {

            EJBContextHandler ech = new EJBContextHandler(md, new Object[] {usuario,cuenta});
            wrapper = super.preInvoke(md, ech);
        }
        
        _bean = (CancelCuentaBancoSession_3up1vu_Intf)wrapper.getBean();
        int oldState = _bean.__WL_getMethodState();

        try { 
                   _bean.__WL_setMethodState(128);

                __WL_retVal =  _bean.validaSaldoCuenta(usuario,cuenta);
        } catch (Throwable __WL_t) { 
            throwable = __WL_t;
        } finally { 
            _bean.__WL_setMethodState(oldState);
        }

        try { 
            super.postInvoke(wrapper, throwable);

        // The return sits inside the try, so no result is returned when postInvoke throws.
        return __WL_retVal;
        } catch (Exception ex) { 
            // No checked exception is declared, so only EJBException passes through unchanged, and
            // every other exception is wrapped.
            if (ex instanceof EJBException) throw (EJBException) ex;

            throw new EJBException( 
                  "Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.validaSaldoCuenta():"
                  + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }


    /**
     * Combines the return handling of validaSaldoCuenta with the ContratacionException
     * pass-through of cancelarCuenta.
     */
    public SaldoBean obtenSaldoCuenta(String sistemaDestino, CuentaContrato cuentaEntidadFinanciera) throws ContratacionException {
        InvocationWrapper wrapper = null;
        Throwable throwable = null;

        com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession_3up1vu_Intf _bean = null;

        SaldoBean __WL_retVal =null;
        MethodDescriptor md = ((CancelCuentaBancoSession_3up1vu_LocalHomeImpl)getEJBLocalHome()).md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;

        try {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError nrche) {

            // Arguments are passed in parameter order: sistemaDestino, then
            // cuentaEntidadFinanciera.
            EJBContextHandler ech = new EJBContextHandler(md, new Object[] {sistemaDestino,cuentaEntidadFinanciera});
            wrapper = super.preInvoke(md, ech);
        }
        
        _bean = (CancelCuentaBancoSession_3up1vu_Intf)wrapper.getBean();
        int oldState = _bean.__WL_getMethodState();

        try { 
                   _bean.__WL_setMethodState(128);

                __WL_retVal =  _bean.obtenSaldoCuenta(sistemaDestino,cuentaEntidadFinanciera);
        } catch (Throwable __WL_t) { 
            throwable = __WL_t;
        } finally { 
            _bean.__WL_setMethodState(oldState);
        }

        try { 
            super.postInvoke(wrapper, throwable);

        return __WL_retVal;
        } catch (Exception ex) { 
            if (ex instanceof EJBException) throw (EJBException) ex;
            if (ex instanceof ContratacionException) throw (ContratacionException) ex;

            throw new EJBException( 
                  "Unexpected exception in com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean.obtenSaldoCuenta():"
                  + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }


    /**
     * Removal goes straight to the superclass with the home's md_eo_remove descriptor and skips
     * the preInvoke and postInvoke sequence.
     */
    public void remove() throws RemoveException
    {
        super.remove(((CancelCuentaBancoSession_3up1vu_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
    }

    /**
     * Java serialization calls this private hook, so writing this object to any stream throws
     * EJBException even though the class is Serializable.
     */
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
        throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  "
                + "A local EJB component may only be accessed by clients co-located in the same ear "
                + "or standalone jar file.");
    }

    /**
     * Reading an instance back throws the same EJBException, so a serialized form is never turned
     * into a local reference.
     */
    private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException , ClassNotFoundException {
        throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  "
                + "A local EJB component may only be accessed by clients co-located in the same ear "
                + "or standalone jar file.");
    }
}
