/*
 * Home of the contact-means session; RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl
 * implements its create by delegating to StatelessEJBHome.
 */
package com.lormenia.contratacion.bup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create returns the remote RegistroMedioContactoPersonaSession.
 */
public interface RegistroMedioContactoPersonaSessionHome extends EJBHome {
    public RegistroMedioContactoPersonaSession create() throws CreateException, RemoteException;
}
