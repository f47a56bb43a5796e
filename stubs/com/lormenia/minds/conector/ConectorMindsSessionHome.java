package com.lormenia.minds.conector;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Stand-in for the home of Minds (know-your-customer screening), a system outside this project.
 */
public interface ConectorMindsSessionHome extends EJBHome {

	ConectorMindsSession create() throws CreateException, RemoteException;
}
