package com.lormenia.mw.contratacion;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home; create returns the local view and declares no RemoteException.
 */
public interface CancelCuentaServiceSessionLocalHome extends EJBLocalHome
{
    /**
     * Local factory for the cancel-account service session.
     */
    public CancelCuentaServiceSessionLocal create() throws CreateException;
}
