package com.lormenia.contratacion.credinet;

import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

/**
 * Remote interface of RenovacionCredinetSessionBean: the renewals of Credinet credit lines, from
 * their registration to the day they apply, and the Credinet faculties of the renewed line.
 */
public interface RenovacionCredinetSession extends EJBObject {

	/**
	 * Every method also throws RemoteException because callers reach the bean through this remote
	 * interface.
	 */
	public void registraRenovacionBUP(RenovacionCredinet renovacion,
			Producto producto, Persona persona) throws RemoteException,
			ContratacionException;

	/**
	 * Activates renewals due on or before fecha. Per-line failures are gathered and reported
	 * together after the rest have been tried.
	 */
	public void activaRenovacionesCredinet(Date fecha)
			throws RemoteException, ContratacionException;

	public void cierraCredinetBUP(RenovacionCredinet renovacion)
			throws RemoteException, ContratacionException;

	public void agregaFacultadesCredinet(RenovacionCredinet renovacion,
			Persona persona) throws RemoteException, ContratacionException;
}
