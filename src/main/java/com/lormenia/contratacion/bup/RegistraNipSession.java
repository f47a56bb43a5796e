/*
 * Both operations take the same three arguments, a Usuario, a primitive int idPersona and a boxed
 * Integer folio, and return nothing; failures come back as ContratacionException or
 * RemoteException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of RegistraNipSessionBean: delivery and reassignment of NIP folios.
 */
public interface RegistraNipSession extends EJBObject {

	public void registraNip(Usuario usuario, int idPersona, Integer folio)
			throws RemoteException, ContratacionException;

	public void reasignaNip(Usuario usuario, int idPersona, Integer folio)
			throws RemoteException, ContratacionException;
}
