package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RegistroTarjetasAdicionalesSessionHome extends EJBHome {
	public RegistroTarjetasAdicionalesSession create() throws CreateException, RemoteException;
}
