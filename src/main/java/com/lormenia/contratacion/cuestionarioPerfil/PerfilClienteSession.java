/*
 * Callers number a questionnaire, save its answers with or without a contract, and later read the
 * profile those answers give. Every method declares both RemoteException and Exception, so callers
 * must catch Exception; the bean wraps database failures in ContratacionException.
 */
package com.lormenia.contratacion.cuestionarioPerfil;

import com.lormenia.bean.cuestionarioPerfil.DatosCuestionarioPrecapturaVO;
import com.lormenia.bean.cuestionarioPerfil.PerfilClienteDTO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of PerfilClienteSessionBean: the client profile questionnaires, their answers,
 * the profile they give and the contract they are linked to.
 */
public interface PerfilClienteSession extends EJBObject {

	/**
	 * Gives the next questionnaire number; callers pass it as idCuestionario to the insert and
	 * link methods.
	 */
	public long obtenerSigNumSecuencia() throws RemoteException, Exception;

	public DatosCuestionarioPrecapturaVO obtenerDatosCuestionario(long idCuestionario)
			throws RemoteException, Exception;

	public boolean existeCuenta(int idEmpresa, String numeroCuenta) throws RemoteException, Exception;

	public List obtenerCuestionarios(int idEmpresa) throws RemoteException, Exception;

	public PerfilClienteDTO obtenerPerfil(String idCliente, String tipoCliente) throws RemoteException, Exception;

	public boolean contratoVinculado(long idContrato) throws RemoteException, Exception;

	/**
	 * Saves the questionnaire marked as precaptura and with no contract.
	 */
	public void insertarRespuestasPrecaptura(long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos)
			throws RemoteException, Exception;

	public int obtenerIdEmpresa(int idCuenta) throws RemoteException, Exception;

	public void insertarRespuestas(long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos)
			throws RemoteException, Exception;

	/**
	 * idCuenta is compared as text against the account number; true only when the person has a
	 * current role in the account.
	 */
	public boolean perteneceCuenta(int idEmpresa, int idCuenta, String tipoCliente, String numeroCliente)
			throws RemoteException, Exception;

	public ArrayList obtenerRespuestasCuestionario(long idCuestionario) throws RemoteException, Exception;

	/**
	 * Either links an already saved questionnaire to the contract, or saves it with its answers
	 * already linked.
	 */
	public void vincularContrato(long idContrato, long idCuestionario, List respuestas, DatosCuestionarioPrecapturaVO datos)
			throws RemoteException, Exception;
}
