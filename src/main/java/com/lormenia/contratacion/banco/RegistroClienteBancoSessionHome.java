package com.lormenia.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RegistroClienteBancoSessionHome extends EJBHome {
	public RegistroClienteBancoSession create() throws CreateException, RemoteException;
}
