package com.lormenia.mw.casadebolsa.operadora;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Stand-in for the home of the brokerage house system, a system outside this project.
 */
public interface BrokeragehouseServiceHome extends EJBHome {

	BrokeragehouseService create() throws CreateException, RemoteException;
}
