/*
 * Declares the full set of methods the bean implementation class must provide. These are the
 * lifecycle callbacks ejbActivate, ejbCreate, ejbPassivate, ejbRemove and setSessionContext, plus
 * the business operations of ServiciosKycRemote with the same names, parameters and return types.
 * Business methods here declare only ContratacionException, while the remote interface adds
 * RemoteException to each. ServiciosKyc_qbetu8_HomeImpl finds ejbCreate on this interface by
 * reflection as its class initialises, so that method's name and empty parameter list are fixed.
 * Declarations are sorted by name, uppercase before lowercase, which helps find overloads and has
 * no effect on behaviour.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface ServiciosKyc_qbetu8_Intf extends WLEnterpriseBean {
   /**
    * EJBException is a RuntimeException subclass, so declaring it forces nothing on callers; it
    * only documents that activation may fail unchecked.
    */
   void ejbActivate() throws EJBException;

   /**
    * Keep this exact name and no parameters. HomeImpl's static initializer calls
    * getMethod("ejbCreate", null) and throws AssertionError if the method is not found.
    */
   void ejbCreate() throws CreateException;

   void ejbPassivate();

   /**
    * No checked exception is declared, so any failure during removal can only be signalled
    * unchecked.
    */
   void ejbRemove();

   /**
    * Each business method from here on matches one in ServiciosKycRemote. Changing a signature on
    * only one side leaves the two contracts naming different methods.
    */
   void eliminaConyugeDependientes(int idPersona) throws ContratacionException;

   void eliminaKYCFamiliares(VariablesCgoAdmonFamDto familiar) throws ContratacionException;

   void eliminaKYCProveedores(PrincipalesProveedoresDto proveedor) throws ContratacionException;

   void eliminaKYCSociedades(SociedadesAsociacionesDto sociedad) throws ContratacionException;

   void eliminaTodosKYCFamiliares(int idPersona) throws ContratacionException;

   /**
    * Primitive int result, so an implementation has to return a value and cannot return null.
    */
   int existeFamiliarEnKYC(RelacionPersonas relacion) throws ContratacionException;

   /**
    * Only idComplemento is boxed, so it alone can arrive as null.
    */
   void insertaKYCComplementoCliente(int idPersona, Integer idComplemento, Usuario usuario) throws ContratacionException;

   VariablesCgoAdmonFamDto insertaKYCFamiliares(VariablesCgoAdmonFamDto familiar, int idPersona, Usuario usuario) throws ContratacionException;

   PrincipalesProveedoresDto insertaKYCProveedores(PrincipalesProveedoresDto proveedor, int idPersona, Usuario usuario) throws ContratacionException;

   SociedadesAsociacionesDto insertaKYCSociedades(SociedadesAsociacionesDto sociedad, int idPersona, Usuario usuario) throws ContratacionException;

   void insertaKyc(KycInfoDto kyc, Usuario usuario) throws ContratacionException;

   void insertaKycClientePF(KycInfoDto kyc, int idPersona) throws ContratacionException;

   /**
    * The three insertaSeqIdComplemento overloads appear here in name-sort order, which differs
    * from the remote interface. Overload resolution depends only on parameter types, so the order
    * does not matter.
    */
   Integer insertaSeqIdComplemento(ComplementoCuentaDto complemento, String noCuenta, Usuario usuario) throws ContratacionException;

   Integer insertaSeqIdComplemento(ComplementoCuentaDto complemento, int idPersona, String noCuenta, Usuario usuario) throws ContratacionException;

   Integer insertaSeqIdComplemento(int idPersona, String noCuenta, Usuario usuario) throws ContratacionException;

   void marcaComoPPE(int idPersona) throws ContratacionException;

   VariablesCgoAdmonFamDto modificaKYCFamiliares(VariablesCgoAdmonFamDto familiar, Usuario usuario) throws ContratacionException;

   PrincipalesProveedoresDto modificaKYCProveedores(PrincipalesProveedoresDto proveedor, Usuario usuario) throws ContratacionException;

   SociedadesAsociacionesDto modificaKYCSociedades(SociedadesAsociacionesDto sociedad, Usuario usuario) throws ContratacionException;

   void modificaKyc(KycInfoDto kyc, Usuario usuario) throws ContratacionException;

   /**
    * The result is a LinkedHashMap, so the order in which the implementation inserts entries is
    * the order callers iterate them.
    */
   LinkedHashMap obtenBeneficiariosFinales(String noCuenta) throws ContratacionException;

   ArrayList obtenCargo(Integer idCuestionario, Integer idTipoCargo) throws ContratacionException;

   CargoPublicoDto obtenCargoPublico(Integer idPersona) throws ContratacionException;

   TipoCategoriaEmpresaDto obtenCategoriaEmpresa(Integer idCategoria) throws ContratacionException;

   /**
    * These two overloads return different types. Java accepts that only because their parameter
    * lists also differ.
    */
   Integer obtenComplementoCliente(Integer idPersona) throws ContratacionException;

   ComplementoClienteDto obtenComplementoCliente(Integer idPersona, Integer idComplemento, String noCuenta) throws ContratacionException;

   ComplementoCuentaDto obtenComplementoCuenta(String noCuenta) throws ContratacionException;

   /**
    * The Integer and int forms here, and for obtenDatosEmpresa and obtenDatosMensuales, must both
    * be implemented. A null id is accepted only by the Integer form.
    */
   ComplementoCuentaClienteDto obtenComplementoCuentaCliente(Integer idPersona) throws ContratacionException;

   ComplementoCuentaClienteDto obtenComplementoCuentaCliente(int idPersona) throws ContratacionException;

   DatosEmpresaDto obtenDatosEmpresa(Integer idPersona, String noCuenta) throws ContratacionException;

   DatosEmpresaDto obtenDatosEmpresa(int idPersona, String noCuenta) throws ContratacionException;

   DatosMensualesDto obtenDatosMensuales(Integer idPersona, String noCuenta) throws ContratacionException;

   DatosMensualesDto obtenDatosMensuales(int idPersona, String noCuenta) throws ContratacionException;

   LinkedHashMap obtenFamiliares(int idPersona) throws ContratacionException;

   ArrayList obtenFamiliaresEnKyc(Integer idPersona) throws ContratacionException;

   /**
    * Questionnaire catalogues keyed by an Integer idCuestionario; obtenTipoMontos, obtenTipoCargo
    * and obtenCargo add a second key.
    */
   ArrayList obtenMontos(Integer idCuestionario) throws ContratacionException;

   ArrayList obtenOtrosServicios(String noCuenta) throws ContratacionException;

   ArrayList obtenProcedenciaRecursos(String noCuenta) throws ContratacionException;

   ArrayList obtenProductosServicios(Integer idCuestionario) throws ContratacionException;

   ArrayList obtenProveedoresEnKyc(Integer idPersona) throws ContratacionException;

   ArrayList obtenReferenciasGrupo4(Integer idPersona) throws ContratacionException;

   ArrayList obtenSociedadesEnKyc(Integer idPersona) throws ContratacionException;

   SucursalOriginal obtenSucursalOriginal(Integer idSucursal) throws ContratacionException;

   Telefono obtenTelefono(Integer idPersona, String idTipoTelefono) throws ContratacionException;

   ArrayList obtenTipoCargo(Integer idCuestionario, Integer idNivel) throws ContratacionException;

   ArrayList obtenTipoCategoriaEmpresa(Integer idCuestionario) throws ContratacionException;

   ArrayList obtenTipoMontos(Integer idCuestionario, Integer idMonto) throws ContratacionException;

   ArrayList obtenTipoProcedenciaRecursos(Integer idCuestionario) throws ContratacionException;

   /**
    * Takes no key, so it returns the same relation catalogue whatever the questionnaire or person.
    */
   LinkedHashMap obtenTipoRelaciones() throws ContratacionException;

   ArrayList obtenTipoUsoCuenta(Integer idCuestionario) throws ContratacionException;

   ArrayList obtenTiposOtrosServicios(Integer idCuestionario) throws ContratacionException;

   LinkedHashMap obtenTitularesDeCuenta(String noCuenta) throws ContratacionException;

   ArrayList obtenUsoCuenta(String noCuenta) throws ContratacionException;

   /**
    * idPersona is a primitive here, unlike the Integer used by obtenerDireccionContrato and
    * obtenerNotificacionesPorPersona.
    */
   ArrayList obtenerCorreosElectronicos(int idPersona) throws ContratacionException;

   Direccion obtenerDireccionContrato(Integer idPersona) throws ContratacionException;

   InformacionMarketing obtenerInformacionMarketing(int idPersona) throws ContratacionException;

   ArrayList obtenerNotificacionesPorPersona(Integer idPersona) throws ContratacionException;

   /**
    * A lifecycle callback that sits among the business methods only because of the name sort; it
    * declares no exception.
    */
   void setSessionContext(SessionContext context);

   /**
    * The only business lookup keyed purely by account number that returns an Integer rather than a
    * DTO or collection.
    */
   Integer tieneCuentaCuestionario(String noCuenta) throws ContratacionException;
}
