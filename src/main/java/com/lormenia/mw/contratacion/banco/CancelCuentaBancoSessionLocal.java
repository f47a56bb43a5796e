/*
 * Declares the same five operations as CancelCuentaBancoSession for local callers, as an
 * EJBLocalObject without RemoteException. ContratacionException stays on every operation except
 * validaSaldoCuenta, which declares no checked exception.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.EJBLocalObject;

public interface CancelCuentaBancoSessionLocal extends EJBLocalObject 
{
    public void cancelarCuenta(CuentaContrato cuenta, Usuario usuario) throws ContratacionException;
    public void validaRelacionesCuenta(Persona persona, CuentaContrato cuenta, String terminalId) throws ContratacionException;
    public void tieneInversionesAsociadas(Persona persona, CuentaContrato cuenta, String terminalId) throws ContratacionException;
    public SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuenta);
    public SaldoBean obtenSaldoCuenta(String sistemaDestino, CuentaContrato cuentaEntidadFinanciera) throws ContratacionException;
}
