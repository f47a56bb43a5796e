/*
 * Signatures the container uses on the bank contracting-queries bean instance: the five lifecycle
 * callbacks and the two business queries.
 */
package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;

import java.util.List;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the two Phoenix queries, which report
 * failures as ContratacionException.
 */
public interface ConsultasContratacionBancoSessionBean_jg0yi8_Intf
	extends
		WLEnterpriseBean
{

	void setSessionContext(SessionContext ctx);

	/**
	 * Declares no CreateException, so the bean's ejbCreate cannot report a creation failure with
	 * that checked exception.
	 */
	void ejbCreate();

	void ejbRemove();

	void ejbActivate();

	void ejbPassivate();

	/**
	 * Raw List: this signature does not fix the element type.
	 */
	List obtenCuentasPaquete(Producto producto, Usuario usuario)
			throws ContratacionException;

	Boolean existeCuentaPremiumPhx(CuentaContrato cuentaContrato)
			throws ContratacionException;

}
