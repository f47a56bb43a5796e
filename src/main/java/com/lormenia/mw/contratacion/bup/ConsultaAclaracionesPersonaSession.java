/*
 * Remote client view with a single call that takes a Persona and returns an ArrayList, throwing
 * RemoteException as EJBObject methods must, or ContratacionException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public interface ConsultaAclaracionesPersonaSession extends EJBObject {
	public ArrayList obtenAclaraciones(Persona persona) throws RemoteException, ContratacionException;
}
