package com.lormenia.mw.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote view of the contract queries. Each call may fail with RemoteException on transport, or
 * with ContratacionException when the Phoenix lookup or query fails on the bean side.
 */
public interface ConsultasContratacionBancoSession extends EJBObject {

	/**
	 * Metodo para obtener las cuentas asignadas a un cliente previamente que se estan utilizando para PAQUETE
	 * 
	 * @return List, lista con cuentas asigandas al cliente.
	 * @param cproducto producto que procede de PHX
	 * @param usuario usuario que trae la informacion de sucursal origen para phoenix
	 */
	public List obtenCuentasPaquete(Producto cproducto, Usuario usuario)
			throws RemoteException, ContratacionException;
	
	/**
	 * Metodo para verificar si una cuenta de phoenix se encuentra indicado como cuenta Premium
	 * 
	 * @return Boolean, TRUE si existe FALSE si no existe
	 * @param cuentaC cuenta a verificar
	 */
	public Boolean existeCuentaPremiumPhx(CuentaContrato cuentaC)
			throws RemoteException, ContratacionException;
}
