/*
 * Lists the methods that can be invoked on the bean instance of the brokerage cancel-account
 * session. Under the EJB lifecycle, setSessionContext and ejbCreate run before any business call,
 * and ejbRemove ends the instance.
 */
package com.lormenia.mw.contratacion.operadora;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the session lifecycle callbacks plus the six business methods of the remote
 * interface, with the bean's own exceptions.
 */
public interface CancelCuentaOperadoraSessionBean_yvh6qi_Intf extends WLEnterpriseBean {
    void setSessionContext(SessionContext sessionContext);

    void ejbCreate() throws CreateException;

    /**
     * EJBException is unchecked, so this clause documents the failure rather than forcing callers
     * to handle it.
     */
    void ejbActivate() throws EJBException;

    void ejbPassivate();

    void ejbRemove();

    void cancelarCuenta(CuentaContrato cuenta, Usuario usuario) throws ContratacionException;

    void validaRelacionesCuenta(Persona persona, CuentaContrato cuenta, String terminalId) throws ContratacionException;

    void tieneInversionesAsociadas(Persona persona, CuentaContrato cuenta, String terminalId) throws ContratacionException;

    /**
     * Unlike the other business methods, validaSaldoCuenta declares no checked exception, so any
     * failure in it can only surface unchecked.
     */
    SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuenta);

    void borraContrato(Usuario usuario, CuentaContrato contrato) throws ContratacionException;

    /**
     * Takes the target system as a plain String together with the account, and returns the balance
     * as a SaldoBean.
     */
    SaldoBean obtenSaldoCuenta(String sistemaDestino, CuentaContrato cuentaEntidadFinanciera) throws ContratacionException;
}
