/*
 * Local home whose single create method returns a CancelCuentaBancoSessionLocal or throws
 * CreateException.
 */
package com.lormenia.mw.contratacion.banco;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface CancelCuentaBancoSessionLocalHome extends EJBLocalHome 
{
    public CancelCuentaBancoSessionLocal create() throws CreateException;
}
