package com.lormenia.mw.contratacion.banco;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home for ConsultaReportesBancoSession. The no-argument create() is dispatched by the skeleton as
 * index 2.
 */
public interface ConsultaReportesBancoSessionHome extends EJBHome {

	/**
	 * El metodo create() hace que el contenedor EJB cree una variable instancia del sessionbean 
	 * en su conjunto y la coloque en un pool.
	 * 
	 * @return Objeto tipo  <code>ConsultaReportesBancoSession</code> 
	 * @exception CreateException Se lanza cuando ocurre un problema al instanciar el ambiente del SessionBean
	 * @exception RemoteException error de comunicacion
	 */
	public ConsultaReportesBancoSession create() throws CreateException, RemoteException;
}
