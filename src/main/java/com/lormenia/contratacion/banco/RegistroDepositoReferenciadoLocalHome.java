package com.lormenia.contratacion.banco;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface; create returns the local RegistroDepositoReferenciadoLocal.
 */
public interface RegistroDepositoReferenciadoLocalHome extends EJBLocalHome {

	/**
	 * Takes no arguments, as a stateless bean has only this create.
	 */
	public RegistroDepositoReferenciadoLocal create() throws CreateException;
}
