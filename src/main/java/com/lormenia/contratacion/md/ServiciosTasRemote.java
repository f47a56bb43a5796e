package com.lormenia.contratacion.md;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of ServiciosTas: the money-market (MD) contracts that TAS registers in the BUP
 * for its clients, and their reversal.
 */
public interface ServiciosTasRemote extends EJBObject {

	public Integer agregarCliente(String usuario, Persona persona, CuentaContrato contrato)
			throws RemoteException, ContratacionException;

	/**
	 * Returns false without writing anything when the person already holds the contract.
	 */
	public boolean insertaContratoMdBanco(Integer idPersona, String noContrato)
			throws RemoteException, ContratacionException;

	/**
	 * The argument order differs from insertaContratoMdBanco: the contract comes first, then the
	 * person.
	 */
	public void reversaContratoTAS(String noContrato, Integer idPersona)
			throws RemoteException, ContratacionException;
}
