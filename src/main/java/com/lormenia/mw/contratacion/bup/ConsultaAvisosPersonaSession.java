package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * Remote interface of ConsultaAvisosPersonaSessionBean: a person's notices and the branch that
 * holds the person's contract.
 */
public interface ConsultaAvisosPersonaSession extends EJBObject {
	public ArrayList obtenAvisos(Persona persona) throws RemoteException, ContratacionException;

	/**
	 * Gives the branch as a single String rather than a list. Both lookups take the whole Persona.
	 */
	public String obtenAvisoSucursal(Persona persona) throws RemoteException, ContratacionException;
}
