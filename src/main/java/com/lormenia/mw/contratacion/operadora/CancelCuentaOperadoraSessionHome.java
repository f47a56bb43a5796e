package com.lormenia.mw.contratacion.operadora;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create takes no arguments, so every session from this home starts out alike.
 */
public interface CancelCuentaOperadoraSessionHome extends EJBHome  
{
    /**
     * Remote factory for the brokerage cancel-account session.
     */
    public CancelCuentaOperadoraSession create() throws CreateException, RemoteException;
}
