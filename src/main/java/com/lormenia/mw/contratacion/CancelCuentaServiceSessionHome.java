package com.lormenia.mw.contratacion;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home; create returns the remote service view.
 */
public interface CancelCuentaServiceSessionHome extends EJBHome
{
    /**
     * Remote factory for the cancel-account service session.
     */
    public CancelCuentaServiceSession create() throws CreateException, RemoteException;
}
