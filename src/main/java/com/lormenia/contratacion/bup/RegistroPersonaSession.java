/*
 * Declares what remote clients can call to register and change persons, handle origin records and
 * store birth data. Every method declares RemoteException, and the checked exceptions beside it
 * differ by method.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaOrigen;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.naming.NamingException;

/**
 * Remote interface of RegistroPersonaSessionBean: registration and change of a persona fisica or
 * moral, the origin records of the load process and the verified birth data.
 */
public interface RegistroPersonaSession extends EJBObject {

	public PersonaOrigen eliminaPersonaOrigen(PersonaOrigen personaOrigen, Connection conexion)
			throws RemoteException, ContratacionException;

	/**
	 * Returns a raw Vector; the element type is not fixed by this signature.
	 */
	public Vector modificaPersona(Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void persisteDatosNacimientoVerificados(DatosNacimiento datosNacimiento, boolean persisteFecha,
			boolean persisteLugar, boolean persisteNacionalidad, Usuario usuario)
			throws RemoteException, ContratacionException;

	public Persona registraPersona(Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * Unlike the overload below, this one gets no Connection from the caller and declares
	 * SQLException and NamingException instead of ContratacionException.
	 */
	public void registraPersonaOrigen(PersonaOrigen personaOrigen)
			throws RemoteException, SQLException, NamingException;

	public void registraPersonaOrigen(PersonaOrigen personaOrigen, Connection conexion)
			throws RemoteException, ContratacionException;
}
