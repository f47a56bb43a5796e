/*
 * Remote business interface of the contact-media query session: both methods take a person id and
 * return an ArrayList, declaring RemoteException alongside ContratacionException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public interface ConsultaMediosContactoPersonaSession extends EJBObject {

  public ArrayList obtenMediosContacto(int idPersona) throws RemoteException, ContratacionException;

  public ArrayList obtenTelefonos(int idPersona) throws RemoteException, ContratacionException;

}
