/*
 * Remote home whose only operation, create, returns a CancelCuentaBancoSession or fails with
 * CreateException or RemoteException.
 */
package com.lormenia.mw.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CancelCuentaBancoSessionHome extends EJBHome  
{
    public CancelCuentaBancoSession create() throws CreateException, RemoteException;
}
