/*
 * Declares the local view of the cancel-account service: the six methods of the remote view,
 * without RemoteException.
 */
package com.lormenia.mw.contratacion;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.EJBLocalObject;

public interface CancelCuentaServiceSessionLocal extends EJBLocalObject
{
    public void cancelarCuenta(CuentaContrato cuentaContrato, Usuario usuario) throws ContratacionException;
    public void validaRelacionesCuenta(Persona titular, CuentaContrato contrato, String cuenta) throws ContratacionException;
    public void tieneInversionesAsociadas(Persona titular, CuentaContrato contrato, String cuenta) throws ContratacionException;
    public SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuentaContrato);
    /**
     * Through this local view the CuentaContrato is the caller's own object, so after
     * borrarContrato returns it carries status CERRADA, origin status Closed and a new sysDate.
     */
    public void borrarContrato(Usuario usuario, CuentaContrato cuenta) throws ContratacionException;
    public SaldoBean obtenSaldoCuenta(String cuenta, CuentaContrato cuentaContrato) throws ContratacionException;
}
