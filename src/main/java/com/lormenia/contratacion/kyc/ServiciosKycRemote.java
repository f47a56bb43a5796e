/*
 * Declares the business operations a client reaches through the reference returned by
 * ServiciosKycHome.create(). Every method throws RemoteException for call failures and
 * ContratacionException for service failures, so callers handle both. ServiciosKyc_qbetu8_Intf
 * declares the same operations for the bean without RemoteException. Several names are overloaded
 * on int versus Integer. Java picks the overload from the argument's static type, so an int
 * literal and an Integer variable reach different bean methods. Collection results are raw
 * ArrayList and LinkedHashMap, so element types are unchecked and callers must cast each entry.
 */
package com.lormenia.contratacion.kyc;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.InformacionMarketing;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.bup.SucursalOriginal;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.kyc.CargoPublicoDto;
import com.lormenia.bean.kyc.ComplementoClienteDto;
import com.lormenia.bean.kyc.ComplementoCuentaClienteDto;
import com.lormenia.bean.kyc.ComplementoCuentaDto;
import com.lormenia.bean.kyc.DatosEmpresaDto;
import com.lormenia.bean.kyc.DatosMensualesDto;
import com.lormenia.bean.kyc.KycInfoDto;
import com.lormenia.bean.kyc.PrincipalesProveedoresDto;
import com.lormenia.bean.kyc.SociedadesAsociacionesDto;
import com.lormenia.bean.kyc.TipoCategoriaEmpresaDto;
import com.lormenia.bean.kyc.VariablesCgoAdmonFamDto;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.ejb.EJBObject;

/**
 * Remote interface of ServiciosKyc: writes and reads a person's KYC questionnaire (account
 * complement, public office, relatives, companies, suppliers) and its catalogues.
 */
public interface ServiciosKycRemote extends EJBObject {

	/**
	 * The boxed Integer return type permits null, so unboxing the result straight into an int can
	 * throw NullPointerException.
	 */
	public Integer tieneCuentaCuestionario(String noCuenta)
			throws RemoteException, ContratacionException;

	/**
	 * The three insertaSeqIdComplemento overloads differ by whether a ComplementoCuentaDto, an
	 * idPersona or both come with the account number and user. The compiler chooses one from the
	 * argument list, so dropping an argument quietly selects a different operation.
	 */
	public Integer insertaSeqIdComplemento(ComplementoCuentaDto complemento, int idPersona, String noCuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public Integer insertaSeqIdComplemento(ComplementoCuentaDto complemento, String noCuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	public Integer insertaSeqIdComplemento(int idPersona, String noCuenta, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * idPersona is a primitive int and idComplemento is an Integer, so only the complement id can
	 * be passed as null.
	 */
	public void insertaKYCComplementoCliente(int idPersona, Integer idComplemento, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * Two overloads share this name but return different types: an Integer when given only
	 * idPersona, and a ComplementoClienteDto when given idComplemento and noCuenta as well.
	 */
	public Integer obtenComplementoCliente(Integer idPersona)
			throws RemoteException, ContratacionException;

	public ComplementoClienteDto obtenComplementoCliente(Integer idPersona, Integer idComplemento, String noCuenta)
			throws RemoteException, ContratacionException;

	public ComplementoCuentaDto obtenComplementoCuenta(String noCuenta)
			throws RemoteException, ContratacionException;

	/**
	 * This name and obtenDatosMensuales and obtenDatosEmpresa each have int and Integer overloads.
	 * A null argument can bind only to the Integer form.
	 */
	public ComplementoCuentaClienteDto obtenComplementoCuentaCliente(int idPersona)
			throws RemoteException, ContratacionException;

	public ComplementoCuentaClienteDto obtenComplementoCuentaCliente(Integer idPersona)
			throws RemoteException, ContratacionException;

	public DatosMensualesDto obtenDatosMensuales(int idPersona, String noCuenta)
			throws RemoteException, ContratacionException;

	public DatosMensualesDto obtenDatosMensuales(Integer idPersona, String noCuenta)
			throws RemoteException, ContratacionException;

	public DatosEmpresaDto obtenDatosEmpresa(int idPersona, String noCuenta)
			throws RemoteException, ContratacionException;

	public DatosEmpresaDto obtenDatosEmpresa(Integer idPersona, String noCuenta)
			throws RemoteException, ContratacionException;

	public ArrayList obtenUsoCuenta(String noCuenta)
			throws RemoteException, ContratacionException;

	public ArrayList obtenProcedenciaRecursos(String noCuenta)
			throws RemoteException, ContratacionException;

	public ArrayList obtenOtrosServicios(String noCuenta)
			throws RemoteException, ContratacionException;

	/**
	 * insertaKyc and modificaKyc take the acting Usuario, while insertaKycClientePF takes an
	 * idPersona instead of a user.
	 */
	public void insertaKyc(KycInfoDto kyc, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void insertaKycClientePF(KycInfoDto kyc, int idPersona)
			throws RemoteException, ContratacionException;

	public void modificaKyc(KycInfoDto kyc, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void marcaComoPPE(int idPersona)
			throws RemoteException, ContratacionException;

	public CargoPublicoDto obtenCargoPublico(Integer idPersona)
			throws RemoteException, ContratacionException;

	/**
	 * The insert and modify methods for relatives, companies and suppliers return an object of the
	 * type they receive. EJB remote calls normally pass arguments by value, so the caller may see
	 * changes only through the returned object.
	 */
	public VariablesCgoAdmonFamDto insertaKYCFamiliares(VariablesCgoAdmonFamDto familiar, int idPersona, Usuario usuario)
			throws RemoteException, ContratacionException;

	public VariablesCgoAdmonFamDto modificaKYCFamiliares(VariablesCgoAdmonFamDto familiar, Usuario usuario)
			throws RemoteException, ContratacionException;

	/**
	 * Single deletions take the whole DTO, while eliminaTodosKYCFamiliares and
	 * eliminaConyugeDependientes take just an idPersona.
	 */
	public void eliminaKYCFamiliares(VariablesCgoAdmonFamDto familiar)
			throws RemoteException, ContratacionException;

	public void eliminaTodosKYCFamiliares(int idPersona)
			throws RemoteException, ContratacionException;

	public void eliminaConyugeDependientes(int idPersona)
			throws RemoteException, ContratacionException;

	/**
	 * Returns a primitive int, so unlike most lookups here the result cannot be null.
	 */
	public int existeFamiliarEnKYC(RelacionPersonas relacion)
			throws RemoteException, ContratacionException;

	public ArrayList obtenFamiliaresEnKyc(Integer idPersona)
			throws RemoteException, ContratacionException;

	/**
	 * A LinkedHashMap iterates in insertion order, so callers see entries in the order the bean
	 * added them.
	 */
	public LinkedHashMap obtenFamiliares(int idPersona)
			throws RemoteException, ContratacionException;

	public SociedadesAsociacionesDto insertaKYCSociedades(SociedadesAsociacionesDto sociedad, int idPersona, Usuario usuario)
			throws RemoteException, ContratacionException;

	public SociedadesAsociacionesDto modificaKYCSociedades(SociedadesAsociacionesDto sociedad, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void eliminaKYCSociedades(SociedadesAsociacionesDto sociedad)
			throws RemoteException, ContratacionException;

	public ArrayList obtenSociedadesEnKyc(Integer idPersona)
			throws RemoteException, ContratacionException;

	public PrincipalesProveedoresDto insertaKYCProveedores(PrincipalesProveedoresDto proveedor, int idPersona, Usuario usuario)
			throws RemoteException, ContratacionException;

	public PrincipalesProveedoresDto modificaKYCProveedores(PrincipalesProveedoresDto proveedor, Usuario usuario)
			throws RemoteException, ContratacionException;

	public void eliminaKYCProveedores(PrincipalesProveedoresDto proveedor)
			throws RemoteException, ContratacionException;

	public ArrayList obtenProveedoresEnKyc(Integer idPersona)
			throws RemoteException, ContratacionException;

	/**
	 * Catalogue lookups from here through obtenTipoCategoriaEmpresa are keyed by an Integer
	 * questionnaire id. obtenTipoMontos, obtenTipoCargo and obtenCargo narrow the result with a
	 * second Integer.
	 */
	public ArrayList obtenTipoUsoCuenta(Integer idCuestionario)
			throws RemoteException, ContratacionException;

	public ArrayList obtenTipoProcedenciaRecursos(Integer idCuestionario)
			throws RemoteException, ContratacionException;

	public ArrayList obtenTiposOtrosServicios(Integer idCuestionario)
			throws RemoteException, ContratacionException;

	public ArrayList obtenProductosServicios(Integer idCuestionario)
			throws RemoteException, ContratacionException;

	public ArrayList obtenMontos(Integer idCuestionario)
			throws RemoteException, ContratacionException;

	public ArrayList obtenTipoMontos(Integer idCuestionario, Integer idMonto)
			throws RemoteException, ContratacionException;

	public ArrayList obtenTipoCargo(Integer idCuestionario, Integer idNivel)
			throws RemoteException, ContratacionException;

	public ArrayList obtenCargo(Integer idCuestionario, Integer idTipoCargo)
			throws RemoteException, ContratacionException;

	public ArrayList obtenTipoCategoriaEmpresa(Integer idCuestionario)
			throws RemoteException, ContratacionException;

	/**
	 * Returns one TipoCategoriaEmpresaDto for a category id, whereas obtenTipoCategoriaEmpresa
	 * returns a list per questionnaire.
	 */
	public TipoCategoriaEmpresaDto obtenCategoriaEmpresa(Integer idCategoria)
			throws RemoteException, ContratacionException;

	public LinkedHashMap obtenTipoRelaciones()
			throws RemoteException, ContratacionException;

	public ArrayList obtenReferenciasGrupo4(Integer idPersona)
			throws RemoteException, ContratacionException;

	/**
	 * This method and obtenerInformacionMarketing take idPersona as an int, so a null id cannot be
	 * passed to them.
	 */
	public ArrayList obtenerCorreosElectronicos(int idPersona)
			throws RemoteException, ContratacionException;

	public Telefono obtenTelefono(Integer idPersona, String idTipoTelefono)
			throws RemoteException, ContratacionException;

	public Direccion obtenerDireccionContrato(Integer idPersona)
			throws RemoteException, ContratacionException;

	public InformacionMarketing obtenerInformacionMarketing(int idPersona)
			throws RemoteException, ContratacionException;

	public ArrayList obtenerNotificacionesPorPersona(Integer idPersona)
			throws RemoteException, ContratacionException;

	public SucursalOriginal obtenSucursalOriginal(Integer idSucursal)
			throws RemoteException, ContratacionException;

	/**
	 * The two account-keyed map lookups take the account number as a String rather than a person
	 * id.
	 */
	public LinkedHashMap obtenTitularesDeCuenta(String noCuenta)
			throws RemoteException, ContratacionException;

	public LinkedHashMap obtenBeneficiariosFinales(String noCuenta)
			throws RemoteException, ContratacionException;
}
