/*
 * A home whose only create method yields a ConsultaCatalogosSession reference or fails with
 * CreateException.
 */
package com.lormenia.mw.contratacion.bup;

public interface ConsultaCatalogosSessionHome extends javax.ejb.EJBHome
{
	ConsultaCatalogosSession create()
		throws java.rmi.RemoteException, javax.ejb.CreateException;

}
