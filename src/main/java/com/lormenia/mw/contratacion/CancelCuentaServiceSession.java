/*
 * Declares the remote view of the cancel-account service: cancelling an account, checking its
 * relations, investments and balance, querying a balance and deleting a contract. Every method
 * except validaSaldoCuenta can fail with ContratacionException; validaSaldoCuenta declares only
 * RemoteException and returns a SaldoBean.
 */
package com.lormenia.mw.contratacion;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the cancel-account service session; every call may also fail with
 * RemoteException.
 */
public interface CancelCuentaServiceSession extends EJBObject
{
    public void cancelarCuenta(CuentaContrato cuentaContrato, Usuario usuario) throws RemoteException, ContratacionException;
    public void validaRelacionesCuenta(Persona titular, CuentaContrato contrato, String cuenta) throws RemoteException, ContratacionException;
    public void tieneInversionesAsociadas(Persona titular, CuentaContrato contrato, String cuenta) throws RemoteException, ContratacionException;
    public SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuentaContrato) throws RemoteException;
    /**
     * Fails with ContratacionException unless obtenSaldoCuenta reports an available balance of
     * exactly zero. A ContratacionException while closing the account or marking it closed marks
     * the transaction for rollback.
     */
    public void borrarContrato(Usuario usuario, CuentaContrato cuenta) throws RemoteException, ContratacionException;
    public SaldoBean obtenSaldoCuenta(String cuenta, CuentaContrato cuentaContrato) throws RemoteException, ContratacionException;
}
