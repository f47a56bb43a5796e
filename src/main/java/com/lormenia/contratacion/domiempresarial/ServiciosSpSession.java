/*
 * Every remote operation declares both RemoteException and ContratacionException.
 * ServiciosSpSession_k3v8qe_EOImpl implements each one by forwarding to the bean and passing those
 * two exception types through unchanged.
 */
package com.lormenia.contratacion.domiempresarial;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.domiempresarial.PersonaDomi;
import com.lormenia.bean.domiempresarial.ProveederServicios;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * Remote interface of ServiciosSpSessionBean: registers, changes and looks up the service
 * providers, and searches the persons and accounts they can be built from.
 */
public interface ServiciosSpSession extends EJBObject {

	public String registarPersona(PersonaDomi persona, String strStatus)
			throws RemoteException, ContratacionException;

	public String updateProveederServicios(
			ProveederServicios proveederServicios) throws RemoteException,
			ContratacionException;

	/**
	 * All eight arguments are Strings and are forwarded positionally, so swapping two of them
	 * still compiles but sends values to the wrong parameter.
	 */
	public ArrayList obtenPersonaDetails(String razonSocial, String nombre,
			String rfc, String persona, String numCuenta, String nombreFisica,
			String aapellidoPaterno, String aapellidoMaterno)
			throws RemoteException, ContratacionException;

	public ArrayList obtenProveederServicios(String nombrePersona,
			String numCuenta, String domiId, String strStatus)
			throws RemoteException, ContratacionException;

	/**
	 * The two buscaPersona overloads differ only in the leading Usuario. Each has its own
	 * descriptor in the home, and the paging bounds arrive as Strings.
	 */
	public ArrayList buscaPersona(Usuario usuario,
			CriterioBusqueda criterioBusqueda, String startIndex,
			String endIndex) throws RemoteException, ContratacionException;

	public ArrayList buscaPersona(CriterioBusqueda criterioBusqueda,
			String startIndex, String endIndex) throws RemoteException,
			ContratacionException;
}
