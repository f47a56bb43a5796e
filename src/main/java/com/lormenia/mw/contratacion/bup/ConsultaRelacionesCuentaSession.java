package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Expediente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of ConsultaRelacionesCuentaSessionBean: the persons related to an account and
 * their roles, read from the database and from the brokerage house.
 */
public interface ConsultaRelacionesCuentaSession extends EJBObject {

	public ArrayList obtenRelacionesCuenta(CuentaContrato cuenta)
			throws RemoteException, ContratacionException;

	/**
	 * Takes a caller's JDBC Connection, which only works when caller and bean share a process; a
	 * null connection makes the bean open its own.
	 */
	public ArrayList obtenRelacionesCuentaParaRol(CuentaContrato cuenta, String idRol, Connection _conn)
			throws RemoteException, ContratacionException;

	public Integer obtenTotalRelacionesCuentaParaRol(CuentaContrato cuenta, String idRol)
			throws RemoteException, ContratacionException;

	public RelacionCuentaPersona obtenRelacionAs400(Integer contrato, Integer consecutivo, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * Like obtenRelacionesCuentaParaRol, this method and obtenTitularCuenta take a caller's
	 * Connection, so caller and bean must share a process.
	 */
	public boolean docCotitularCompleta(Persona persona, CuentaContrato contrato, Connection _conn, Usuario usuario)
			throws RemoteException, ContratacionException;

	public Persona obtenTitularCuenta(Usuario usuario, String noCuenta, Connection _conn)
			throws RemoteException, ContratacionException;

	public List obtenRelacionesCtaDocumentacion(CuentaContrato cuentaCto)
			throws RemoteException, ContratacionException;

	/**
	 * idPersonaBen is a primitive int, while the other ids in this interface are Integers.
	 */
	public Expediente obtenRelacionesCtaParaDocumentacion(CuentaContrato cuentaCto, int idPersonaBen)
			throws RemoteException, ContratacionException;

	/**
	 * Returns nothing, so an exception is the only outcome besides a normal return that a caller
	 * can observe.
	 */
	public void isValidoClienteSica(Integer idPersona, boolean isPersonaFisica)
			throws RemoteException, ContratacionException;
}
