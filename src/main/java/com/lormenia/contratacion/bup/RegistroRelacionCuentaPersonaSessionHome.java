package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RegistroRelacionCuentaPersonaSessionHome extends EJBHome {
	public RegistroRelacionCuentaPersonaSession create() throws CreateException, RemoteException;
}
