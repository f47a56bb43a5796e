/*
 * Declares the home through which clients create the documentation registration session bean.
 */
package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RegistroDocumentacionPersonaHome 
	extends EJBHome
{

	RegistroDocumentacionPersonaRemote create()
		throws CreateException, RemoteException;
}
