/*
 * Declares the remote calls a client makes on the address-query session. Every method can fail
 * with RemoteException for transport problems or ContratacionException for errors the bean
 * reports, and several return Object or raw collections that the caller must cast.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of ConsultaDireccionesPersonaSessionBean: queries on the addresses of a person.
 */
public interface ConsultaDireccionesPersonaSession extends EJBObject {

	/**
	 * This overload and the Usuario-plus-Persona one both return Object, so the concrete type is
	 * fixed by the bean and checked only at the caller's cast.
	 */
	public Object obtenDirecciones(Persona persona, int valor)
			throws RemoteException, ContratacionException;

	public Object obtenDirecciones(Usuario usuario, Persona persona, int valor)
			throws RemoteException, ContratacionException;

	public Collection obtenDirecciones(Integer id, String firstValue, String secondValue)
			throws RemoteException, ContratacionException;

	/**
	 * Differs from the previous overload only in String versus String[] as the third argument, so
	 * a call passing a bare null there is ambiguous and does not compile; cast the null.
	 */
	public Collection obtenDirecciones(Integer id, String value, String[] values)
			throws RemoteException, ContratacionException;

	public Object obtenDireccionesParaCambio(String clave, int valor)
			throws RemoteException, ContratacionException;

	public int obtenIdDireccionParaCuenta(String cuenta)
			throws RemoteException, ContratacionException;

	public int obtenIdDireccionPrincipalParaPersona(Usuario usuario, int idPersona)
			throws RemoteException, ContratacionException;

	/**
	 * JDBC Connection is not Serializable, so this method and the other Connection-taking ones can
	 * carry it only when the call is not marshalled between processes.
	 */
	public DireccionOrigen obtenDirOrigen(Direccion direccion, String clave, Integer id, Connection connection)
			throws RemoteException, ContratacionException;

	public List obtieneCuentasConDireccionEdoCta(int idDireccion, Connection connection)
			throws RemoteException, ContratacionException;

	public List obtenIdDirOrigenPorRims(Integer firstId, Integer secondId, Connection connection)
			throws RemoteException, ContratacionException;

	public Direccion obtenDireccion(Integer idDireccion)
			throws RemoteException, ContratacionException;

	public Direccion obtenDireccion(Usuario usuario, int idDireccion)
			throws RemoteException, ContratacionException;

	public Direccion obtenDireccion(Usuario usuario, Direccion direccion)
			throws RemoteException, ContratacionException;

	public Direccion obtenDireccionExtranjera(Integer idDireccion)
			throws RemoteException, ContratacionException;
}
