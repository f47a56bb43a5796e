/*
 * Declares the remote operations of the security session. They mark contracts as available for
 * internet use, put account-person relations on or off a blacklist, and add or query Credinet
 * roles, profiles and faculties. Eight of the twelve methods take the caller's JDBC Connection as
 * their last argument; the two availability calls, the list-based blacklist call and
 * verificaUsuarioIxenet do not. Every method may throw RemoteException or ContratacionException.
 */
package com.lormenia.contratacion.seguridad;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.EJBObject;

/**
 * Remote interface of ServiciosSeguridadSessionBean: the accounts' internet availability and
 * blacklist, and the Credinet roles and faculties of the profiles that operate an account.
 */
public interface ServiciosSeguridadSession extends EJBObject {

	/**
	 * Same parameters as marcaDisponibleIxeNetNuevas, a boolean flag and the contract; only which
	 * method is called separates the two cases.
	 */
	public void marcaDisponibleIxeNetExistentes(boolean marcoDisponible,
			CuentaContrato cuentaContrato) throws RemoteException,
			ContratacionException;

	public void marcaDisponibleIxeNetNuevas(boolean marcoDisponible,
			CuentaContrato cuentaContrato) throws RemoteException,
			ContratacionException;

	/**
	 * Takes a raw ArrayList of relations and no Connection; the overload below takes a single
	 * relation with a connection.
	 */
	public void marcaRelacionesEnListaNegra(ArrayList relacionesCuenta)
			throws RemoteException, ContratacionException;

	/**
	 * Takes a caller's JDBC Connection, which only works when caller and bean share a process; a
	 * null connection makes the bean open its own.
	 */
	public void marcaRelacionesEnListaNegra(
			RelacionCuentaPersona relacionCuenta, Connection conn)
			throws RemoteException, ContratacionException;

	public void eliminaRelacionEnListaNegra(
			RelacionCuentaPersona relacionCuenta, Connection conn)
			throws RemoteException, ContratacionException;

	/**
	 * Returns an Integer for the profile-role pair; agregaFacultadesCredinet also returns an
	 * Integer, built from a raw HashMap profile whose keys and values are untyped.
	 */
	public Integer agregaRolPerfil(Integer perfil, Integer rol, Connection conn)
			throws RemoteException, ContratacionException;

	public void agregaRolCredinet(Persona persona, ArrayList perfilesCuenta,
			String cuenta, String cuentaEje, String idUsuario, Connection conn)
			throws RemoteException, ContratacionException;

	public ArrayList obtenPerfilesCuentaPersona(Persona persona,
			String numCuenta, String sistema, Connection conn)
			throws RemoteException, ContratacionException;

	public boolean verificaUsuarioIxenet(Persona persona, String cuentaEje)
			throws RemoteException, ContratacionException;

	public ArrayList verificaFacultadesUsuarios(Persona persona, String cuenta,
			String sistema, String facultad, Connection conn)
			throws RemoteException, ContratacionException;

	public ArrayList verificaFacultadesCuentasPropiasSistema(Persona persona,
			String cuenta, String sistema, Connection conn)
			throws RemoteException, ContratacionException;

	public Integer agregaFacultadesCredinet(HashMap perfil, String cuenta,
			Integer idUsuario, Connection conn) throws RemoteException,
			ContratacionException;
}
