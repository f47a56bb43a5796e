/*
 * Declares the remote home through which clients obtain a brokerage contracting session; create
 * takes no arguments.
 */
package com.lormenia.contratacion.operadora;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote ContratacionProductoOperadoraSession.
 */
public interface ContratacionProductoOperadoraSessionHome extends EJBHome {

   public ContratacionProductoOperadoraSession create() throws CreateException, RemoteException;
}
