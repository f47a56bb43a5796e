/*
 * A caller in the same JVM gets this view from RegistroDepositoReferenciadoLocalHome.create and
 * calls the bean's operations directly. No signature declares RemoteException, so
 * ContratacionException is the only checked exception a caller must handle. Most operations take a
 * raw HashMap, so this interface constrains neither the key names nor the value types of that map.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.contratacion.RegisterProductoDto;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.EJBLocalObject;

/**
 * Local view; the operations of the remote interface but obtenProductos, without RemoteException.
 */
public interface RegistroDepositoReferenciadoLocal extends EJBLocalObject {

	public void registraDepositoReferenciado(CuentaContrato cta, HashMap datos) throws ContratacionException;

	public void modificaDepRefProveedor(HashMap datos) throws ContratacionException;

	public void consultaDepositoExistente(HashMap datos) throws ContratacionException;

	public HashMap findDataChargeCodeComision(Integer id) throws ContratacionException;

	public void modificaDepRefProducto(HashMap datos) throws ContratacionException;

	public boolean permiteVerBotonDetalleCuenta(HashMap datos) throws ContratacionException;

	public void eliminaDepRefPrerregistrado(Integer id) throws ContratacionException;

	public Vector buscaDepositoRefBup(HashMap datos) throws ContratacionException;

	public void actualizaDepRefPrereg(HashMap datos) throws ContratacionException;

	public ArrayList buscaDepositosRef(HashMap datos, Vector productos) throws ContratacionException;

	public Integer registraProducto(RegisterProductoDto dto) throws ContratacionException;

	/**
	 * Returns a Boolean object rather than the primitive boolean of permiteVerBotonDetalleCuenta,
	 * so unboxing it in a condition throws NullPointerException if the result is null.
	 */
	public Boolean buscaDepRefPrerregistrado(HashMap dataMap) throws ContratacionException;
}
