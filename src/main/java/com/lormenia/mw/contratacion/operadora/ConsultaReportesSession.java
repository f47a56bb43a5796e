/*
 * Client view of the report session. Each call takes one promoter, salesman or contract key, and
 * the bean answers it with its own queries on a connection it opens and closes within that call.
 */
package com.lormenia.mw.contratacion.operadora;

import com.lormenia.bean.operadora.ReporteGeneral;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of ConsultaReportesSessionBean: reports on the brokerage contracts of a
 * promoter or a salesman, and the general data of one contract.
 */
public interface ConsultaReportesSession extends EJBObject {

	/**
	 * Returns ReporteGeneral items, one per contract, ordered by contract number; a null or blank
	 * key is rejected with ContratacionException.
	 */
	public List obtenerContratosIncompletosVendedor(String vendedor)
			throws RemoteException, ContratacionException;

	/**
	 * Counts distinct contract numbers, so a contract with several matching executives is counted
	 * once.
	 */
	public int obtenerTotalContratosCanceladosPromotor(String promotor)
			throws RemoteException, ContratacionException;

	public int obtenerTotalContratosPorVendedor(String vendedor)
			throws RemoteException, ContratacionException;

	public int obtenerTotalContratosPorPromotor(String promotor)
			throws RemoteException, ContratacionException;

	public int obtenerTotalContratosCanceladosVendedor(String vendedor)
			throws RemoteException, ContratacionException;

	/**
	 * Returns null instead of throwing when the number is not an OPE10 or OPE11 contract.
	 */
	public ReporteGeneral obtenerDatosGenerales(String contrato)
			throws RemoteException, ContratacionException;

	public List obtenerContratosIncompletosPromotor(String promotor)
			throws RemoteException, ContratacionException;
}
