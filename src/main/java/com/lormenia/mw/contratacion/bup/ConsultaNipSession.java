/*
 * Each method takes a boxed Integer id, so callers can pass null, and every call can fail with
 * RemoteException or ContratacionException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.EJBObject;

/**
 * Remote interface of ConsultaNipSessionBean: queries on the NIP activation folios.
 */
public interface ConsultaNipSession extends EJBObject {

	public boolean ConsultaFolioIden(Integer Folio) throws RemoteException,
			ContratacionException;

	public boolean tieneFolioEntregado(Integer idPersona)
			throws RemoteException, ContratacionException;

	/**
	 * Returns an untyped HashMap, so keys and values are whatever the bean stores and must be cast
	 * by the caller.
	 */
	public HashMap getClaveActivacion(Integer idPersona)
			throws RemoteException, ContratacionException;
}
