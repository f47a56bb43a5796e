/*
 * Declares the remote calls, reached through create on ServiciosReportesKycHome, that return the
 * DTOs and lists used for KYC reports, keyed by person ids, contracts or account strings; 13 of
 * its 21 methods also take the calling Usuario. Each method declares RemoteException, as an
 * EJBObject method must.
 */
package com.lormenia.contratacion.kyc;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.kyc.DatosExclusivosBcoDto;
import com.lormenia.bean.kyc.DatosExclusivosDto;
import com.lormenia.bean.kyc.DatosGeneralesDto;
import com.lormenia.bean.kyc.EncabezadoDto;
import com.lormenia.bean.kyc.SociedadesAsociacionesGeneralDto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of ServiciosReportesKyc: the data gathered for the KYC reports.
 */
public interface ServiciosReportesKycRemote extends EJBObject {

	public EncabezadoDto datosHeader(EncabezadoDto datos, int rim) throws RemoteException,
			ContratacionException;

	public DatosGeneralesDto datosGenerales(Usuario usuario, int idPersona, String noCuentaEje,
			String idRolTarjeta) throws RemoteException, ContratacionException;

	public DatosExclusivosBcoDto datosExclusivosBco(Persona persona, String cuenta)
			throws RemoteException, ContratacionException;

	public DatosExclusivosDto datosExclusivos(String cuenta, String stTipoCuenta)
			throws RemoteException, ContratacionException;

	/**
	 * Lists come back as raw ArrayList, so the element type is not declared here and callers must
	 * cast each element; this beneficiary lookup takes a person id besides the contract.
	 */
	public ArrayList obtenBeneficiarios(Usuario usuario, CuentaContrato cuenta, int idPersonaTit)
			throws RemoteException, ContratacionException;

	public ArrayList obtenBeneficiariosFinales(Usuario usuario, CuentaContrato cuenta)
			throws RemoteException, ContratacionException;

	public ArrayList obtenCotitulares(Usuario usuario, CuentaContrato cuenta) throws RemoteException,
			ContratacionException;

	public ArrayList obtenTitular(Usuario usuario, CuentaContrato cuenta) throws RemoteException,
			ContratacionException;

	/**
	 * Overloaded with the (int, int) form below; the Java compiler picks the remote method from
	 * the static argument types, and each form has its own descriptor on the home.
	 */
	public ArrayList obtenRelaciones(Usuario usuario, CuentaContrato cuenta, String sIdRol)
			throws RemoteException, ContratacionException;

	public ArrayList obtenRelaciones(int idPersona, int tipoRes) throws RemoteException,
			ContratacionException;

	public SociedadesAsociacionesGeneralDto ApoderadoSociedades(int idPersona,
			SociedadesAsociacionesGeneralDto pp, Connection conn) throws RemoteException,
			ContratacionException;

	public ArrayList datosSociedades(int idPersona) throws RemoteException, ContratacionException;

	public DatosGeneralesDto datosConyugePF(Usuario usuario, int idPersona) throws RemoteException,
			ContratacionException;

	public DatosGeneralesDto datosConyuge(Usuario usuario, int idPersona) throws RemoteException,
			ContratacionException;

	public ArrayList obtenDependientesEco(Usuario usuario, int idPersona) throws RemoteException,
			ContratacionException;

	public DatosGeneralesDto datosGeneralesPM(Usuario usuario, int idPersona) throws RemoteException,
			ContratacionException;

	public ArrayList obtenResponsables(Usuario usuario, int idPersona) throws RemoteException,
			ContratacionException;

	/**
	 * This method and obtenPrincipalesFuncionarios declare only RemoteException, so callers need
	 * not catch ContratacionException here.
	 */
	public ArrayList obtenAccionistasMiembros(Usuario usuario, int idPersona) throws RemoteException;

	public ArrayList obtenPrincipalesFuncionarios(Usuario usuario, int idPersona) throws RemoteException;

	/**
	 * Takes the id boxed as Integer, unlike the int ids elsewhere, and returns a PersonaFisica.
	 */
	public PersonaFisica getApoderado(Integer idPersona) throws RemoteException, ContratacionException;

	/**
	 * Declared to return List rather than ArrayList, keyed by an account number string.
	 */
	public List obtenNombresTarjetasAdicionales(String noCuenta) throws RemoteException,
			ContratacionException;
}
