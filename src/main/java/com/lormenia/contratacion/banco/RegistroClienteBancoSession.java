package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.bup.OrigenCliente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of RegistroClienteBancoSessionBean: registers a person as a bank customer and
 * keeps the customer's origin.
 */
public interface RegistroClienteBancoSession extends EJBObject {

	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario)
			throws RemoteException, ContratacionException;

	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean flag1,
			boolean flag2) throws RemoteException, ContratacionException;

	public Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean flag)
			throws RemoteException, ContratacionException;

	public void registraOrigenCliente(OrigenCliente origen) throws RemoteException, ContratacionException;

	public void modificaOrigenCliente(OrigenCliente origen) throws RemoteException, ContratacionException;

	public OrigenCliente obtenOrigenCliente(Integer id) throws RemoteException, ContratacionException;
}
