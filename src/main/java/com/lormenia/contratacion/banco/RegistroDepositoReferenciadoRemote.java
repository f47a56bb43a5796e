/*
 * Clients obtain this view from RegistroDepositoReferenciadoRemoteHome.create, and each call goes
 * over RMI. That is why every method declares RemoteException beside the business
 * ContratacionException. Arguments and results, including the raw HashMap and Vector values and
 * everything they hold, must be serializable to make that trip.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.contratacion.RegisterProductoDto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.EJBObject;

/**
 * Remote view of RegistroDepositoReferenciadoBean: the referenced deposits of the accounts, their
 * pre-registration, the products and providers they name and the commission charge codes.
 */
public interface RegistroDepositoReferenciadoRemote extends EJBObject {

	public void registraDepositoReferenciado(CuentaContrato cta, HashMap datos)
			throws RemoteException, ContratacionException;

	public void modificaDepRefProveedor(HashMap datos)
			throws RemoteException, ContratacionException;

	public void consultaDepositoExistente(HashMap datos)
			throws RemoteException, ContratacionException;

	public HashMap findDataChargeCodeComision(Integer id)
			throws RemoteException, ContratacionException;

	public void modificaDepRefProducto(HashMap datos)
			throws RemoteException, ContratacionException;

	public boolean permiteVerBotonDetalleCuenta(HashMap datos)
			throws RemoteException, ContratacionException;

	public void eliminaDepRefPrerregistrado(Integer id)
			throws RemoteException, ContratacionException;

	/**
	 * The only operation that takes no arguments; the raw Vector it returns has no element type
	 * fixed by the signature.
	 */
	public Vector obtenProductos()
			throws RemoteException, ContratacionException;

	public Vector buscaDepositoRefBup(HashMap datos)
			throws RemoteException, ContratacionException;

	public void actualizaDepRefPrereg(HashMap datos)
			throws RemoteException, ContratacionException;

	/**
	 * Takes both a raw HashMap and a raw Vector of productos and returns a raw ArrayList; none of
	 * the three fixes its element types.
	 */
	public ArrayList buscaDepositosRef(HashMap datos, Vector productos)
			throws RemoteException, ContratacionException;

	public Integer registraProducto(RegisterProductoDto dto)
			throws RemoteException, ContratacionException;

	public Boolean buscaDepRefPrerregistrado(HashMap dataMap)
			throws RemoteException, ContratacionException;
}
