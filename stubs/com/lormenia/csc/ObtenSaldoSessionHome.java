package com.lormenia.csc;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Stand-in for the home of the balance service (saldos), a system outside this project.
 */
public interface ObtenSaldoSessionHome extends EJBHome {

	ObtenSaldoSession create() throws CreateException, RemoteException;
}
