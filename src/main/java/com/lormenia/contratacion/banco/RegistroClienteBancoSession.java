package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.bup.OrigenCliente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of RegistroClienteBancoSessionBean: registration of a person as a client of the
 * bank (its RIM number in Phoenix) and the origin record of the client.
 */
public interface RegistroClienteBancoSession extends EJBObject {

	/**
	 * The three overloads chain together. The shorter forms validate the person by default and
	 * never register the origin. Only the five-argument form can register the origin at once.
	 */
	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario)
			throws RemoteException, ContratacionException;

	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean validaPersona)
			throws RemoteException, ContratacionException;

	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean validaPersona,
			boolean registraOrigen) throws RemoteException, ContratacionException;

	public void registraOrigenCliente(OrigenCliente origen)
			throws RemoteException, ContratacionException;

	public void modificaOrigenCliente(OrigenCliente origen)
			throws RemoteException, ContratacionException;

	/**
	 * Returns null when the person has no active RIM, or no origin for that RIM.
	 */
	public OrigenCliente obtenOrigenCliente(Integer idPersona)
			throws RemoteException, ContratacionException;
}
