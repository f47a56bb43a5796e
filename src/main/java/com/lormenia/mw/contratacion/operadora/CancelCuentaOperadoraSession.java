package com.lormenia.mw.contratacion.operadora;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession;

import java.rmi.RemoteException;

/**
 * Remote view of the brokerage cancel-account session: the bank session's calls plus the deletion
 * of the brokerage contract; every call may also fail with RemoteException.
 */
public interface CancelCuentaOperadoraSession extends CancelCuentaBancoSession  
{
    /**
     * Deletes the brokerage contract for the user; business failures come as
     * ContratacionException, transport failures as RemoteException.
     */
    public void borraContrato(Usuario usuario, CuentaContrato contrato) throws ContratacionException, RemoteException;
}
