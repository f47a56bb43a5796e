/*
 * Serves the ConsultaAvisosPersonaSession remote interface on the server by bracketing each bean
 * call between preInvoke and postInvoke of StatelessEJBObject. The method descriptors are read
 * from the home object, cast to ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl. The bean's own
 * exception is caught rather than thrown and is handed to postInvoke. Whatever postInvoke throws
 * is narrowed to RemoteException or ContratacionException, and any other type becomes an
 * UnexpectedException.
 */
package com.lormenia.mw.contratacion.bup;

import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements ConsultaAvisosPersonaSession, weblogic.utils.PlatformConstants {

    public ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl() { }

    public java.util.ArrayList obtenAvisos(com.lormenia.bean.bup.Persona persona)
        throws java.rmi.RemoteException , com.lormenia.contratacion.ContratacionException
    {
        java.lang.Throwable j2eeClientEx = null;
        // The descriptor is looked up on every call, and the cast requires the home to be this
        // bean's HomeImpl.
        weblogic.ejb20.internal.MethodDescriptor j2eeClientMD =
            ((com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl)this.getEJBHome()).md_eo_obtenAvisos_com_lormenia_bean_bup_Persona;
        weblogic.ejb20.internal.InvocationWrapper j2eeClientWrap;

        try {
            // The shared dummy context handler is tried first; if the container raises
            // NeedRealContextHandlerError, preInvoke is retried with a handler that carries
            // persona.
            j2eeClientWrap = 
                (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(j2eeClientMD, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ncie) {
            j2eeClientWrap = 
                (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(j2eeClientMD, new weblogic.ejb20.internal.EJBContextHandler( j2eeClientMD, new Object[] {persona} ));
        }

        // The bean instance comes from the wrapper, so preInvoke must succeed before any business
        // code runs.
        com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_Intf j2eeClientBS = (com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_Intf)j2eeClientWrap.getBean();
        java.util.ArrayList j2eeClientResult = null;
        // The current method state is saved so the finally block can restore it however the call
        // ends.
        int j2eeClientOldState = j2eeClientBS.__WL_getMethodState();
        try {
            // The state is set to 128 only around the business call, and the finally block
            // restores the saved value even when the bean throws.
            j2eeClientBS.__WL_setMethodState( 128 );
            j2eeClientResult = j2eeClientBS.obtenAvisos(persona);
        } catch (java.lang.Throwable j2eeClientRunEx) {
            j2eeClientEx = j2eeClientRunEx;
        } finally {
            j2eeClientBS.__WL_setMethodState(j2eeClientOldState);
        }
        try {
            // Only exceptions that postInvoke itself throws reach the caller; if it returns
            // normally, the result is returned, and it is still null when the bean failed.
            super.postInvoke(j2eeClientWrap, j2eeClientEx);
        } catch (java.lang.Exception j2eeClientEx2) {
            // The two declared exception types are rethrown with their own type, so clients can
            // tell transport failures from business errors.
            if (j2eeClientEx2 instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) j2eeClientEx2;
            if (j2eeClientEx2 instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException)j2eeClientEx2;
            }
            // Any other exception is not declared by the interface, so it is wrapped in
            // UnexpectedException with the bean method name and the full stack trace in its
            // message.
            throw new java.rmi.UnexpectedException(
                "Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean.obtenAvisos():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(j2eeClientEx2), j2eeClientEx2);
        }
        return j2eeClientResult;
    }




    /**
     * This follows the same preInvoke, call and postInvoke sequence as obtenAvisos, using the
     * branch-query descriptor from the home.
     */
    public java.lang.String obtenAvisoSucursal(com.lormenia.bean.bup.Persona persona)
        throws java.rmi.RemoteException , com.lormenia.contratacion.ContratacionException
    {
        java.lang.Throwable j2eeClientEx = null;
        weblogic.ejb20.internal.MethodDescriptor j2eeClientMD =
            ((com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl)this.getEJBHome()).md_eo_obtenAvisoSucursal_com_lormenia_bean_bup_Persona;
        weblogic.ejb20.internal.InvocationWrapper j2eeClientWrap;

        try {
            j2eeClientWrap = 
                (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(j2eeClientMD, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ncie) {
            j2eeClientWrap = 
                (weblogic.ejb20.internal.InvocationWrapper)super.preInvoke(j2eeClientMD, new weblogic.ejb20.internal.EJBContextHandler( j2eeClientMD, new Object[] {persona} ));
        }

        com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_Intf j2eeClientBS = (com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_Intf)j2eeClientWrap.getBean();
        java.lang.String j2eeClientResult = null;
        int j2eeClientOldState = j2eeClientBS.__WL_getMethodState();
        try {
            j2eeClientBS.__WL_setMethodState( 128 );
            j2eeClientResult = j2eeClientBS.obtenAvisoSucursal(persona);
        } catch (java.lang.Throwable j2eeClientRunEx) {
            j2eeClientEx = j2eeClientRunEx;
        } finally {
            j2eeClientBS.__WL_setMethodState(j2eeClientOldState);
        }
        try {
            super.postInvoke(j2eeClientWrap, j2eeClientEx);
        } catch (java.lang.Exception j2eeClientEx2) {
            if (j2eeClientEx2 instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) j2eeClientEx2;
            if (j2eeClientEx2 instanceof com.lormenia.contratacion.ContratacionException) {
                throw (com.lormenia.contratacion.ContratacionException)j2eeClientEx2;
            }
            throw new java.rmi.UnexpectedException(
                "Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean.obtenAvisoSucursal():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(j2eeClientEx2), j2eeClientEx2);
        }
        return j2eeClientResult;
    }




    public void remove()
        throws javax.ejb.RemoveException , java.rmi.RemoteException
    {
        // Removal is delegated to StatelessEJBObject with the home's remove descriptor.
        super.remove(((com.lormenia.mw.contratacion.bup.ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl)this.getEJBHome()).md_eo_remove);
    }

}
