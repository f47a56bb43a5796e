/*
 * Declares the container callbacks and the two Persona-based queries that the bean class must
 * implement; unlike the remote interfaces, none of these methods declares RemoteException.
 */
package com.lormenia.mw.contratacion.bup;

public interface ConsultaAvisosPersonaSessionBean_fqv9ck_Intf extends
	weblogic.ejb20.interfaces.WLEnterpriseBean
{
	void setSessionContext(javax.ejb.SessionContext p1);

	void ejbRemove();

	void ejbActivate();

	void ejbPassivate();

	void ejbCreate();

	java.util.ArrayList obtenAvisos(com.lormenia.bean.bup.Persona p1)
		throws com.lormenia.contratacion.ContratacionException;

	java.lang.String obtenAvisoSucursal(com.lormenia.bean.bup.Persona p1)
		throws com.lormenia.contratacion.ContratacionException;

}
