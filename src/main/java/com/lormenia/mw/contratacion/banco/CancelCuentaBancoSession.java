/*
 * Declares the remote operations of a session bean as an EJBObject: three void operations that
 * take a CuentaContrato with a Usuario, or with a Persona and a terminal id, and two that return a
 * SaldoBean. Every operation declares RemoteException, and every one except validaSaldoCuenta also
 * declares ContratacionException.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface CancelCuentaBancoSession extends EJBObject  
{
    public void cancelarCuenta(CuentaContrato cuenta, Usuario usuario) throws RemoteException, ContratacionException;
    public void validaRelacionesCuenta(Persona persona, CuentaContrato cuenta, String terminalId) throws RemoteException, ContratacionException;
    public void tieneInversionesAsociadas(Persona persona, CuentaContrato cuenta, String terminalId) throws RemoteException, ContratacionException;
    public SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuenta) throws RemoteException;
    public SaldoBean obtenSaldoCuenta(String sistemaDestino, CuentaContrato cuentaEntidadFinanciera) throws RemoteException, ContratacionException;
}
