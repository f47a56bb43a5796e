/*
 * Declares the remote calls on account-person relations: two registration overloads, a beneficiary
 * registration, three kinds of change, a removal and obtieneConsecutivoRelacion. Only the three
 * registration methods declare FaltaDireccionException, FaltaInfGeneralException and
 * FaltaRelacionPersonaException; the rest declare just RemoteException and ContratacionException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * Remote interface of RegistroRelacionCuentaPersonaSessionBean: the relations of persons with a
 * bank or brokerage account (holder, cotitular, signer, beneficiary), registered, changed and
 * removed in the BUP and in the bank's or the brokerage's system.
 */
public interface RegistroRelacionCuentaPersonaSession extends EJBObject {

	public void registraRelacionCuentaPersona(RelacionCuentaPersona relacion, Usuario usuario, ClienteOperadora clienteOpe, Connection _conn)
			throws RemoteException, ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

	/**
	 * Same as the overload above, plus a trailing Integer FolioIden.
	 */
	public void registraRelacionCuentaPersona(RelacionCuentaPersona relacion, Usuario usuario, ClienteOperadora clienteOpe, Connection _conn, Integer FolioIden)
			throws RemoteException, ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

	/**
	 * personaTit is a primitive int, so it cannot be null, unlike the Integer FolioIden of the
	 * overload above.
	 */
	public void registraBeneficiarioTrans(RelacionCuentaPersona relacionCuenta, int personaTit, Usuario usuario)
			throws RemoteException, ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

	/**
	 * modificaRelacionCuentaPersona and modificaProcentajesRelacionPersona both take a raw
	 * ArrayList of changed relations; only the second also takes a ClienteOperadora.
	 */
	public void modificaRelacionCuentaPersona(ArrayList relacionesModificadas, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void modificaProcentajesRelacionPersona(ArrayList relacionesModificadas, Usuario usuario, ClienteOperadora clienteOper)
			throws RemoteException, ContratacionException;

	public void modificaInformacionRelacionPersona(RelacionCuentaPersona relacionPersona, Usuario usuario, ClienteOperadora clienteOpe)
			throws RemoteException, ContratacionException;

	/**
	 * The only method that takes an empresa string in addition to the relation, user and
	 * ClienteOperadora.
	 */
	public void eliminaRelacionCuentaPersona(RelacionCuentaPersona relacion, Usuario usuario, String empresa, ClienteOperadora clienteOper)
			throws RemoteException, ContratacionException;

	public Integer obtieneConsecutivoRelacion(RelacionCuentaPersona relacion, String sistemaOrigen)
			throws RemoteException, ContratacionException;
}
