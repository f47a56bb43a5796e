package com.lormenia.mw.contratacion;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.banco.CancelCuentaBancoSessionBean;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBException;

/**
 * Cancel-account service. The cancellation, the checks of relations, investments and balance and
 * the balance query are those of the bank cancel-account session, inherited as they are; this
 * bean adds only borrarContrato, in the form of the brokerage cancel-account session's
 * borraContrato, for a bank contract.
 */
public class CancelCuentaServiceSessionBean extends CancelCuentaBancoSessionBean implements CancelCuentaServiceSession_u95evq_Intf
{
	/**
	 * Elimina el contrato: la cuenta debe tener un saldo de $ 0.00; se cierra en Phoenix y se
	 * marca cerrada en BUP.
	 * @param pUser, usuario que consume el servicio.
	 * @param pCuenta, cuenta del contrato.
	 * @throws ContratacionException
	 */
	public void borrarContrato(Usuario pUser, CuentaContrato pCuenta) throws ContratacionException
	{
		log.debug("Eliminando el contrato.");
		SaldoBean lSaldo = null;

		//Valida saldo de la cuenta.
		lSaldo = this.obtenSaldoCuenta(pUser.getTicket(), pCuenta);
		// This is an exact double comparison: any nonzero amount, including negatives or 0.001,
		// blocks the close. A null balance fails here before anything is closed.
		if (lSaldo.getSdoDisponible().doubleValue() != 0)
		{
			String strSaldo = Utilerias.formateaDoubleCadena(lSaldo.getSdoDisponible().doubleValue());
			throw new ContratacionException("El contrato " + pCuenta.getNoCuenta() + " tiene un saldo de " + strSaldo + ".");
		}
		// The balance check stays outside this try, so its exception leaves the transaction
		// unmarked. A failure closing or updating BUP marks it rollback-only.
		try
		{
			//cierra la cuenta en phoenix
			cerrarCuentaPhoenix(pCuenta, pUser);
			//Modifica el estatus de la cuenta en BUP
			pCuenta.setSysDate(new Date());
			// pCuenta is changed before modificaCuentaBUP runs, so these values stay on it even
			// when that call fails.
			pCuenta.setStatus("CERRADA");
			pCuenta.setStatusOrigen("Closed");
			contPdtoBancoSession.modificaCuentaBUP(pCuenta, pUser);
			log.debug("Se elimino correctamente el contrato.");
		}
		catch (RemoteException re)
		{
			// EJBException is a system exception, so under the EJB rules the container rolls back
			// its transaction.
			throw new EJBException(re);
		}
		catch (ContratacionException ce)
		{
			getSessionContext().setRollbackOnly();
			throw ce;
		}
	}
}
