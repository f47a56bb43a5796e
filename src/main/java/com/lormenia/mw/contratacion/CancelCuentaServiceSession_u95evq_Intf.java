/*
 * Signatures the container and the EJB object call on the cancel-account service bean instance:
 * setSessionContext and the ejb* lifecycle callbacks, then the cancellation, relation and
 * investment checks, the balance lookups and the contract deletion.
 */
package com.lormenia.mw.contratacion;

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
 * and local interfaces, with the bean's own exceptions.
 */
public interface CancelCuentaServiceSession_u95evq_Intf extends WLEnterpriseBean {
    void setSessionContext(SessionContext sessionContext);

    void ejbCreate() throws CreateException;

    void ejbActivate() throws EJBException;

    void ejbPassivate();

    void ejbRemove();

    void cancelarCuenta(CuentaContrato cuentaContrato, Usuario usuario) throws ContratacionException;

    void validaRelacionesCuenta(Persona titular, CuentaContrato contrato, String cuenta) throws ContratacionException;

    void tieneInversionesAsociadas(Persona titular, CuentaContrato contrato, String cuenta) throws ContratacionException;

    /**
     * The one business method here without a throws clause, so an implementation cannot throw
     * ContratacionException or any other checked exception from it.
     */
    SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato cuentaContrato);

    /**
     * Present here but not in CancelCuentaBancoSession_3up1vu_Intf, which has no contract
     * deletion.
     */
    void borrarContrato(Usuario usuario, CuentaContrato cuenta) throws ContratacionException;

    SaldoBean obtenSaldoCuenta(String cuenta, CuentaContrato cuentaContrato) throws ContratacionException;
}
