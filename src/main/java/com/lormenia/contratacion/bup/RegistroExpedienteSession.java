/*
 * All ten operations are remote and declare RemoteException beside ContratacionException. Seven
 * take an ExpedientePersona and nine take a Usuario. Only obtieneIdInstitucionParaActividad and
 * obtieneSituacionExpedienteCta return a value.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of RegistroExpedienteSessionBean: the file (expediente) of a person, an account
 * and an address, built from the check list, and its completeness.
 */
public interface RegistroExpedienteSession extends EJBObject {

	/**
	 * registraExpedientePersona, registraExpedienteCuenta and registraCompletoExpedientePersona
	 * share this same five-argument signature, so a call with the same arguments compiles against
	 * any of them; only the method name picks the operation.
	 */
	public void registraExpedientePersona(ExpedientePersona expedientePer, Persona persona, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void registraExpedienteCuenta(ExpedientePersona expedientePer, Persona persona, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void registraExpedienteDireccion(ExpedientePersona expedientePer, Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void verificaExpedienteCompleto(ExpedientePersona expedientePer, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * The only operation without a Usuario; it takes idActividad and returns a String.
	 */
	public String obtieneIdInstitucionParaActividad(String idActividad)
			throws RemoteException, ContratacionException;

	/**
	 * The raw ArrayList leaves the element type of documentosCuenta unchecked at compile time.
	 */
	public void actualizaDocumentosExpedienteCuenta(ArrayList documentosCuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * Identifies the account by two Strings, cta and tpoCta, and returns a raw List.
	 */
	public List obtieneSituacionExpedienteCta(String cta, String tpoCta, Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void registraCompletoExpedientePersona(ExpedientePersona expedientePer, Persona personaTit, CuentaContrato cuentaContrato, FiltroCheckList filtroCheck, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void actualizaDocumentosExpedientePersona(ExpedientePersona expedientePersona, Persona personaTitular, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void registraExpedienteDireccionCuenta(ExpedientePersona expedientePer, Persona persona, Usuario usuario)
			throws RemoteException, ContratacionException;
}
