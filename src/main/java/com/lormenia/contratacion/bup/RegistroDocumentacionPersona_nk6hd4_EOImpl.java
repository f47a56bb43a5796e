/*
 * Serves calls on a remote stateless session object by routing each one through the container
 * around a pooled bean instance. Each of the three business methods fetches its method descriptor
 * from the home, gets a wrapper and bean from preInvoke, and sets the bean's method state to 128
 * for the call. It then restores the earlier state and passes any caught Throwable to postInvoke,
 * so postInvoke decides what the caller finally sees. getEJBHome must return a
 * RegistroDocumentacionPersona_nk6hd4_HomeImpl, or every cast of the home fails with
 * ClassCastException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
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

public final class RegistroDocumentacionPersona_nk6hd4_EOImpl extends StatelessEJBObject implements RegistroDocumentacionPersonaRemote, PlatformConstants
{
    public void actualizaDocumentoDireccionEspecifica(DocumentoPersona arg0, DocumentacionPersona arg1, Direccion arg2) throws RemoteException,ContratacionException
    {

        InvocationWrapper wrapper = null;
        Throwable throwable = null;
        // The descriptor is read from the home on every call rather than cached in this object.
        MethodDescriptor md = ((RegistroDocumentacionPersona_nk6hd4_HomeImpl) getEJBHome()).md_eo_actualizaDocumentoDireccionEspecifica_com_lormenia_bean_bup_DocumentoPersonacom_ixe_bean_bup_DocumentacionPersonacom_ixe_bean_bup_Direccion;
        try
        {
            // The shared dummy context handler is tried first; only when the container signals
            // NeedRealContextHandlerError is a real handler built, holding the call arguments in
            // parameter order.
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] {arg0, arg1, arg2}));
        }

        RegistroDocumentacionPersona_nk6hd4_Intf bean = (RegistroDocumentacionPersona_nk6hd4_Intf) wrapper.getBean();
        // The prior state is saved so the finally block can put it back, even when the bean call
        // throws.
        int origState = bean.__WL_getMethodState();
        try
        {
            // The value 128 holds only while the bean method runs.
            bean.__WL_setMethodState(128);
            bean.actualizaDocumentoDireccionEspecifica(arg0, arg1, arg2);

        }
        catch (Throwable t)
        {
            // kept and handed to postInvoke below
            throwable = t;
        }
        finally
        {
            bean.__WL_setMethodState(origState);
        }
        try
        {
            // Runs after the method state is restored; throwable is null when the bean call
            // returned normally, and if postInvoke returns without throwing, this method returns
            // normally.
            super.postInvoke(wrapper, throwable);
        }
        catch (Exception ex)
        {
            // RemoteException and the declared ContratacionException are rethrown as they are, so
            // callers can catch them by type.
            if (ex instanceof RemoteException)
            {
                throw (RemoteException) ex;
            }
            if (ex instanceof ContratacionException)
            {
                throw (ContratacionException) ex;
            }
            // Any other exception is wrapped. For example, an IllegalStateException from
            // postInvoke becomes an UnexpectedException whose message is the method name, a line
            // separator and the full stack trace text, with the original as its cause.
            throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.bup.RegistroDocumentacionPersona.actualizaDocumentoDireccionEspecifica():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }

    public void actualizaDocumento(DocumentoPersona arg0, DocumentacionPersona arg1) throws RemoteException,ContratacionException
    {

        InvocationWrapper wrapper = null;
        Throwable throwable = null;
        // Same sequence as above, with a two-element argument array for the context handler.
        MethodDescriptor md = ((RegistroDocumentacionPersona_nk6hd4_HomeImpl) getEJBHome()).md_eo_actualizaDocumento_com_lormenia_bean_bup_DocumentoPersonacom_ixe_bean_bup_DocumentacionPersona;
        try
        {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] {arg0, arg1}));
        }

        RegistroDocumentacionPersona_nk6hd4_Intf bean = (RegistroDocumentacionPersona_nk6hd4_Intf) wrapper.getBean();
        int origState = bean.__WL_getMethodState();
        try
        {
            bean.__WL_setMethodState(128);
            bean.actualizaDocumento(arg0, arg1);

        }
        catch (Throwable t)
        {
            // kept and handed to postInvoke below
            throwable = t;
        }
        finally
        {
            bean.__WL_setMethodState(origState);
        }
        try
        {
            super.postInvoke(wrapper, throwable);
        }
        catch (Exception ex)
        {
            if (ex instanceof RemoteException)
            {
                throw (RemoteException) ex;
            }
            if (ex instanceof ContratacionException)
            {
                throw (ContratacionException) ex;
            }
            throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.bup.RegistroDocumentacionPersona.actualizaDocumento():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }

    public void actualizaDocumentacionPersona(DocumentacionPersona arg0) throws RemoteException,ContratacionException
    {

        InvocationWrapper wrapper = null;
        Throwable throwable = null;
        // Same sequence again, for the single-argument update.
        MethodDescriptor md = ((RegistroDocumentacionPersona_nk6hd4_HomeImpl) getEJBHome()).md_eo_actualizaDocumentacionPersona_com_lormenia_bean_bup_DocumentacionPersona;
        try
        {
            wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        }
        catch (NeedRealContextHandlerError e)
        {
            wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] {arg0}));
        }

        RegistroDocumentacionPersona_nk6hd4_Intf bean = (RegistroDocumentacionPersona_nk6hd4_Intf) wrapper.getBean();
        int origState = bean.__WL_getMethodState();
        try
        {
            bean.__WL_setMethodState(128);
            bean.actualizaDocumentacionPersona(arg0);

        }
        catch (Throwable t)
        {
            // kept and handed to postInvoke below
            throwable = t;
        }
        finally
        {
            bean.__WL_setMethodState(origState);
        }
        try
        {
            super.postInvoke(wrapper, throwable);
        }
        catch (Exception ex)
        {
            if (ex instanceof RemoteException)
            {
                throw (RemoteException) ex;
            }
            if (ex instanceof ContratacionException)
            {
                throw (ContratacionException) ex;
            }
            throw new UnexpectedException("Unexpected exception in com.lormenia.contratacion.bup.RegistroDocumentacionPersona.actualizaDocumentacionPersona():" + EOL + StackTraceUtils.throwable2StackTrace(ex), ex);
        }
    }

    public void remove() throws RemoveException, RemoteException
    {
        // Unlike the business methods, removal skips the preInvoke and postInvoke steps here and
        // leaves them to the base class, passing only the home's remove descriptor.
        super.remove(((RegistroDocumentacionPersona_nk6hd4_HomeImpl) getEJBHome()).md_eo_remove);
    }

}
