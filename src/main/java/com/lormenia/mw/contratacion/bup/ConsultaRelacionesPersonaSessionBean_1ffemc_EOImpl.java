/*
 * Receives calls on the remote interface and runs them on a stateless bean instance supplied by
 * the container. obtenRelaciones takes its method descriptor from the home object and obtains a
 * bean through preInvoke. It runs the call with the bean's method state set, then passes the
 * outcome to postInvoke. postInvoke decides how any captured exception reaches the caller. remove
 * delegates directly to the superclass with the home's remove descriptor.
 */
package com.lormenia.mw.contratacion.bup;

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

public final class ConsultaRelacionesPersonaSessionBean_1ffemc_EOImpl
    extends StatelessEJBObject
    implements ConsultaRelacionesPersonaSession, PlatformConstants
{
    public Object obtenRelaciones(int idPersona, int tipoRes)
        throws RemoteException, ContratacionException
    {
        Throwable throwable = null;
        MethodDescriptor md =((ConsultaRelacionesPersonaSessionBean_1ffemc_HomeImpl) this.getEJBHome()).md_eo_obtenRelaciones_ii;
        InvocationWrapper wrap = null;

        try {
            // The shared dummy context handler is tried first; if the container needs the real
            // arguments it throws NeedRealContextHandlerError and the call is retried with a
            // handler holding the boxed arguments.
            wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch(NeedRealContextHandlerError nrche) {
            wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[] { new Integer(idPersona), new Integer(tipoRes) }  ));
        }

        ConsultaRelacionesPersonaSessionBean_1ffemc_Intf bean
            = (ConsultaRelacionesPersonaSessionBean_1ffemc_Intf) wrap.getBean();
        Object returnVal = null;

        // Saved so the finally block restores it even if the bean throws.
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            returnVal = bean.obtenRelaciones(idPersona, tipoRes);
        } catch (Throwable t) {
            // Captured rather than thrown so that postInvoke always runs and can finish the
            // invocation before the error propagates.
            throwable = t;
        } finally {
            bean.__WL_setMethodState(oldState);
        }

        try {
            super.postInvoke(wrap, throwable);
        } catch (Exception e) {
            // The interface's declared exceptions reach the caller unchanged; anything else is
            // wrapped in UnexpectedException carrying the full stack trace.
            if (e instanceof RemoteException) throw (RemoteException) e;
            if (e instanceof ContratacionException) throw (ContratacionException) e;
            throw new UnexpectedException("Unexpected exception in com.lormenia.mw.contratacion.bup.ConsultaRelacionesPersonaSessionBean.obtenRelaciones():" +
                PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e );
        }

        return( returnVal );
    }

    public void remove()
        throws  RemoveException, RemoteException
    {
        super.remove(((ConsultaRelacionesPersonaSessionBean_1ffemc_HomeImpl) this.getEJBHome()).md_eo_remove );
    }
}
