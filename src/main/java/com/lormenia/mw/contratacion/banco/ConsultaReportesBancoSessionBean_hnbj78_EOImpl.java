/*
 * Server-side entry object for a stateless session bean: each of the four business calls gets a
 * bean instance from the container, runs the call on it, and hands the outcome back to the
 * container before returning. Every call keeps the same order: read the method descriptor from the
 * home, preInvoke to get an InvocationWrapper, save and override the bean's method state, invoke,
 * restore the state, then postInvoke with any captured Throwable. postInvoke decides what reaches
 * the caller; RemoteException and ContratacionException pass through unchanged and any other
 * Exception is rewrapped as UnexpectedException. remove hands off to the superclass with the
 * home's remove descriptor.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Holds no state of its own and takes every per-method descriptor from its home, which must be a
 * ConsultaReportesBancoSessionBean_hnbj78_HomeImpl or the cast in each method fails with
 * ClassCastException.
 */
public final class ConsultaReportesBancoSessionBean_hnbj78_EOImpl
    extends StatelessEJBObject
    implements com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSession, PlatformConstants
{

    public ConsultaReportesBancoSessionBean_hnbj78_EOImpl()
    {
    }

    /**
     * Forwards estatusDocumentacion to a bean supplied by the container and returns its result; if
     * the bean throws and postInvoke then returns normally, the method returns false, the initial
     * value of flag.
     */
    public boolean estatusDocumentacion(int numero, String valor1, String valor2)
        throws RemoteException, ContratacionException
    {
        Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor methoddescriptor = ((ConsultaReportesBancoSessionBean_hnbj78_HomeImpl)getEJBHome()).md_eo_estatusDocumentacion_iSS;
        InvocationWrapper invocationwrapper = null;
        try
        {
            // The shared DummyContextHandler.THE_ONE is tried first, so no argument array is built
            // on the usual path.
            invocationwrapper = super.preInvoke(methoddescriptor, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError error)
        {
            // When preInvoke signals NeedRealContextHandlerError it is retried with an
            // EJBContextHandler carrying the descriptor and the arguments, numero boxed as
            // Integer; for example (5, "a", "b") becomes {Integer(5), "a", "b"}.
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                new Integer(numero), valor1, valor2
            }));
        }
        ConsultaReportesBancoSessionBean_hnbj78_Intf consultareportesbancosessionbean_hnbj78_intf = (ConsultaReportesBancoSessionBean_hnbj78_Intf)invocationwrapper.getBean();
        boolean flag = false;
        // The bean's current method state is saved so it can be put back whatever the business
        // call does.
        int oldState = consultareportesbancosessionbean_hnbj78_intf.__WL_getMethodState();
        try
        {
            // State 128 holds only for the business call; the finally block restores oldState even
            // when the call throws.
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(128);
            flag = consultareportesbancosessionbean_hnbj78_intf.estatusDocumentacion(numero, valor1, valor2);
        }
        catch(Throwable caught)
        {
            // Any Throwable, Errors included, is held rather than thrown, so the state is restored
            // first and postInvoke always runs with it.
            throwable = caught;
        }
        finally
        {
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(oldState);
        }
        try
        {
            // postInvoke receives null on success or the captured Throwable; only Exceptions it
            // throws are handled below, so an Error from it propagates as is.
            super.postInvoke(invocationwrapper, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            if(exception instanceof ContratacionException)
                throw (ContratacionException)exception;
            // Any other Exception, unchecked ones included, is wrapped in UnexpectedException
            // whose message names the bean method, then the platform line separator EOL, then the
            // full stack trace of the cause.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionBean.estatusDocumentacion():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return flag;
    }

    /**
     * Same flow as estatusDocumentacion with one boxed int argument; returns the List the bean
     * produced, or null if the bean threw and postInvoke did not.
     */
    public java.util.List obtenerInformacionContratosPorSucursal(int sucursal)
        throws RemoteException, ContratacionException
    {
        Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor methoddescriptor = ((ConsultaReportesBancoSessionBean_hnbj78_HomeImpl)getEJBHome()).md_eo_obtenerInformacionContratosPorSucursal_i;
        InvocationWrapper invocationwrapper = null;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError error)
        {
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                new Integer(sucursal)
            }));
        }
        ConsultaReportesBancoSessionBean_hnbj78_Intf consultareportesbancosessionbean_hnbj78_intf = (ConsultaReportesBancoSessionBean_hnbj78_Intf)invocationwrapper.getBean();
        java.util.List list = null;
        int oldState = consultareportesbancosessionbean_hnbj78_intf.__WL_getMethodState();
        try
        {
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(128);
            list = consultareportesbancosessionbean_hnbj78_intf.obtenerInformacionContratosPorSucursal(sucursal);
        }
        catch(Throwable caught)
        {
            throwable = caught;
        }
        finally
        {
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(oldState);
        }
        try
        {
            super.postInvoke(invocationwrapper, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            if(exception instanceof ContratacionException)
                throw (ContratacionException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionBean.obtenerInformacionContratosPorSucursal():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return list;
    }

    /**
     * Forwards datosPromotor through the same preInvoke, method-state and postInvoke sequence;
     * only the descriptor field read from the home and the argument boxed for the context handler
     * differ.
     */
    public java.util.List datosPromotor(int promotor)
        throws RemoteException, ContratacionException
    {
        Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor methoddescriptor = ((ConsultaReportesBancoSessionBean_hnbj78_HomeImpl)getEJBHome()).md_eo_datosPromotor_i;
        InvocationWrapper invocationwrapper = null;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError error)
        {
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                new Integer(promotor)
            }));
        }
        ConsultaReportesBancoSessionBean_hnbj78_Intf consultareportesbancosessionbean_hnbj78_intf = (ConsultaReportesBancoSessionBean_hnbj78_Intf)invocationwrapper.getBean();
        java.util.List list = null;
        int oldState = consultareportesbancosessionbean_hnbj78_intf.__WL_getMethodState();
        try
        {
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(128);
            list = consultareportesbancosessionbean_hnbj78_intf.datosPromotor(promotor);
        }
        catch(Throwable caught)
        {
            throwable = caught;
        }
        finally
        {
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(oldState);
        }
        try
        {
            super.postInvoke(invocationwrapper, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            if(exception instanceof ContratacionException)
                throw (ContratacionException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionBean.datosPromotor():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return list;
    }

    /**
     * Forwards descripcionSucursal and returns the bean's String; descripcion stays null when the
     * bean threw and postInvoke returned without throwing.
     */
    public String descripcionSucursal(int sucursal)
        throws RemoteException, ContratacionException
    {
        Throwable throwable = null;
        weblogic.ejb20.internal.MethodDescriptor methoddescriptor = ((ConsultaReportesBancoSessionBean_hnbj78_HomeImpl)getEJBHome()).md_eo_descripcionSucursal_i;
        InvocationWrapper invocationwrapper = null;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError error)
        {
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                new Integer(sucursal)
            }));
        }
        ConsultaReportesBancoSessionBean_hnbj78_Intf consultareportesbancosessionbean_hnbj78_intf = (ConsultaReportesBancoSessionBean_hnbj78_Intf)invocationwrapper.getBean();
        String descripcion = null;
        int oldState = consultareportesbancosessionbean_hnbj78_intf.__WL_getMethodState();
        try
        {
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(128);
            descripcion = consultareportesbancosessionbean_hnbj78_intf.descripcionSucursal(sucursal);
        }
        catch(Throwable caught)
        {
            throwable = caught;
        }
        finally
        {
            consultareportesbancosessionbean_hnbj78_intf.__WL_setMethodState(oldState);
        }
        try
        {
            super.postInvoke(invocationwrapper, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            if(exception instanceof ContratacionException)
                throw (ContratacionException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.lormenia.mw.contratacion.banco.ConsultaReportesBancoSessionBean.descripcionSucursal():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return descripcion;
    }

    /**
     * Removes the object through the superclass using the home's md_eo_remove descriptor; no
     * preInvoke or method-state handling happens here, unlike the business methods.
     */
    public void remove()
        throws RemoveException, RemoteException
    {
        super.remove(((ConsultaReportesBancoSessionBean_hnbj78_HomeImpl)getEJBHome()).md_eo_remove);
    }
}
