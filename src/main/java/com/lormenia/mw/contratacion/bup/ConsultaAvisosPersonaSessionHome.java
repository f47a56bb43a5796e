/*
 * A home whose only create method yields a ConsultaAvisosPersonaSession reference or fails with
 * CreateException.
 */
package com.lormenia.mw.contratacion.bup;

public interface ConsultaAvisosPersonaSessionHome extends javax.ejb.EJBHome
{
	ConsultaAvisosPersonaSession create()
		throws java.rmi.RemoteException, javax.ejb.CreateException;

}
