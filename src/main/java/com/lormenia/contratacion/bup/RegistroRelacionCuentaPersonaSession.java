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
 * Remote interface of RegistroRelacionCuentaPersonaSessionBean: registers, changes and removes
 * the persons related to an account.
 */
public interface RegistroRelacionCuentaPersonaSession extends EJBObject {

	public void modificaInformacionRelacionPersona(RelacionCuentaPersona inPersonaRelacionar, Usuario usuario,
			ClienteOperadora cliente) throws RemoteException, ContratacionException;

	public void modificaProcentajesRelacionPersona(ArrayList recursos, Usuario usuario, ClienteOperadora cliente)
			throws RemoteException, ContratacionException;

	public void registraRelacionCuentaPersona(RelacionCuentaPersona inPersonaRelacionar, Usuario usuario,
			ClienteOperadora cliente, Connection uilConnection, Integer inConsecutivoActual)
			throws RemoteException, ContratacionException, FaltaDireccionException, FaltaInfGeneralException,
			FaltaRelacionPersonaException;

	public void registraBeneficiarioTrans(RelacionCuentaPersona inPersonaRelacionar, int inConsecutivoActual,
			Usuario usuario) throws RemoteException, ContratacionException, FaltaDireccionException,
			FaltaInfGeneralException, FaltaRelacionPersonaException;

	public Integer obtieneConsecutivoRelacion(RelacionCuentaPersona inPersonaRelacionar, String inIdPersona)
			throws RemoteException, ContratacionException;

	public void modificaRelacionCuentaPersona(ArrayList inContratosPersona, Usuario inUsuario)
			throws RemoteException, ContratacionException;

	public void registraRelacionCuentaPersona(RelacionCuentaPersona inPersonaRelacionar, Usuario usuario,
			ClienteOperadora cliente, Connection uilConnection) throws RemoteException, ContratacionException,
			FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

	public void eliminaRelacionCuentaPersona(RelacionCuentaPersona personaRelacionada, Usuario usuario,
			String motivoBaja, ClienteOperadora cliente) throws RemoteException, ContratacionException;
}
