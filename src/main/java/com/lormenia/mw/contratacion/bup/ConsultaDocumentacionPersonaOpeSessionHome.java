/*
 * Remote home whose single create() returns a documentation-query session reference, failing with
 * CreateException or RemoteException.
 */
package com.lormenia.mw.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConsultaDocumentacionPersonaOpeSessionHome extends EJBHome {

  public ConsultaDocumentacionPersonaOpeSession create() throws CreateException, RemoteException;

}
