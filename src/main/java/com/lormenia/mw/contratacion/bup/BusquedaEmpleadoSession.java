package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * Remote interface of BusquedaEmpleadoSessionBean: the employees of a company of the group, the
 * search among them, and the activation of an employee's account.
 */
public interface BusquedaEmpleadoSession extends EJBObject {

	/**
	 * The bean answers this by running buscaEmpleadosNomina with a fresh CriterioBusqueda.
	 */
	public ArrayList obtenEmpleados(Usuario usuario, int idEmpresa, String status)
			throws RemoteException, ContratacionException;

	/**
	 * Text criteria match by prefix and ignore case; blank ones do not filter.
	 */
	public ArrayList buscaEmpleadosNomina(Usuario usuario, int idEmpresa, String status,
			CriterioBusqueda criterioBusqueda) throws RemoteException, ContratacionException;

	/**
	 * Fails with ContratacionException when the employee is not registered or is already ACTIVO.
	 */
	public void activaCuentaEmpleadoNomina(Usuario usuario, int idPersona, String idOriginal,
			String claveUsuario) throws RemoteException, ContratacionException;
}
