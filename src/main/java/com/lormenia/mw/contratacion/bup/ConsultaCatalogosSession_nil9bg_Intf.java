/*
 * Lists the operations the EJB container can invoke on the catalogue-query bean instance:
 * setSessionContext, ejbCreate and the other lifecycle callbacks, then the lookup methods, which
 * return raw Vector, HashMap, LinkedHashMap, ArrayList or List collections or single values. The
 * collections carry no element types, so each caller casts entries to whatever the bean stored.
 * Under the EJB session-bean lifecycle the container calls setSessionContext before ejbCreate, and
 * business methods only after both.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Catalogo;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.bup.Sucursal;
import com.lormenia.bean.bup.TipoCuentaInfComp;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the session lifecycle callbacks followed by the catalogue methods. Only
 * getDescRegimenConyugal declares no ContratacionException.
 */
public interface ConsultaCatalogosSession_nil9bg_Intf extends WLEnterpriseBean {
    void setSessionContext(SessionContext sessionContext);

    /**
     * If ejbCreate throws CreateException, the container reports it to the caller of the home's
     * create instead of handing out an instance.
     */
    void ejbCreate() throws CreateException;

    void ejbRemove();

    /**
     * EJBException is unchecked, so declaring it here only documents that activation may fail with
     * it; callers are not forced to catch it.
     */
    void ejbActivate() throws EJBException;

    void ejbPassivate();

    Vector obtenCatRol() throws ContratacionException;

    /**
     * Two overloads share this name; the second adds tipoCuenta, and both return an untyped
     * HashMap, whose iteration order is not defined.
     */
    HashMap obtenCatRolCuenta(String tipoPersona) throws ContratacionException;

    HashMap obtenCatRolCuenta(String tipoPersona, String tipoCuenta) throws ContratacionException;

    Vector obtenCatNacionalidad() throws ContratacionException;

    Vector obtenCatpais() throws ContratacionException;

    Vector obtenCatEstadoCivil() throws ContratacionException;

    Vector obtenCatRegimenConyugal() throws ContratacionException;

    /**
     * With no checked exception declared, a failure here can reach the caller only as an unchecked
     * exception or through the String it returns.
     */
    String getDescRegimenConyugal(String idRegimenConyugal);

    Vector obtenCatSectorEconomico(String tipoPersona) throws ContratacionException;

    Vector obtenCatSectorEconomicoBanxico(String tipoPersona) throws ContratacionException;

    Vector obtenCatActividadEconomica() throws ContratacionException;

    String obtenIdActividadEconimicaOrig(String idActividad) throws ContratacionException;

    /**
     * A LinkedHashMap iterates in insertion order, so callers see entries in the order the bean
     * added them; the same holds for every LinkedHashMap result below.
     */
    LinkedHashMap obtenCatTipoIdentificacion(String nacionalExtranjero) throws ContratacionException;

    Vector obtenCatTipoFormaMigra() throws ContratacionException;

    Vector obtenCalidadMigratoria() throws ContratacionException;

    Vector obtenCatTipoDireccion() throws ContratacionException;

    Vector obtenerCatDocumentosPorTipoDocumento(String idTipoDocumento) throws ContratacionException;

    LinkedHashMap obtenCatTipoComprobante(String tipo_persona) throws ContratacionException;

    LinkedHashMap obtenCatTipoDocumento(String idTipoDocumento) throws ContratacionException;

    LinkedHashMap obtenCatInstrEnvioNotAvisos() throws ContratacionException;

    HashMap obtenCatTipoRelacion() throws ContratacionException;

    HashMap obtenCatGrupoEmpresarial() throws ContratacionException;

    ArrayList obtenCatRegimenCuenta() throws ContratacionException;

    ArrayList obtenCatRegimenCuentaOpe() throws ContratacionException;

    ArrayList obtenCatTipoInmueble() throws ContratacionException;

    ArrayList obtenCatTipoPropiedad() throws ContratacionException;

    ArrayList obtenCatOrigenCuenta() throws ContratacionException;

    LinkedHashMap obtenCatOrigenCuentaOpe(Usuario usuario) throws ContratacionException;

    LinkedHashMap obtenCatPlazaCiudad(Usuario usuario) throws ContratacionException;

    List obtenerCatVendedorBup() throws ContratacionException;

    LinkedHashMap obtenCatVendedor(String sPlaza, Usuario usuario) throws ContratacionException;

    List obtenerCatPromotoresBup() throws ContratacionException;

    LinkedHashMap obtenCatPromotor(Usuario usuario) throws ContratacionException;

    HashMap obtenCatResidencia() throws ContratacionException;

    RelacionPersonas asignaAtributosRelacion(RelacionPersonas relacion) throws ContratacionException;

    Producto obtenProducto(String idTipoCuenta) throws ContratacionException;

    /**
     * idEmpresa is a primitive int here and in most company-keyed methods, so it can never be
     * null; obtenCatPlaza takes an Integer instead, which can.
     */
    LinkedHashMap obtenCatProductos(int idEmpresa, Persona persona) throws ContratacionException;

    LinkedHashMap obtenProductosMismoTipo(int idEmpresa, String sIdTipoOrigen) throws ContratacionException;

    LinkedHashMap obtenCatTipoEnvioEdocta(int idEmpresa) throws ContratacionException;

    LinkedHashMap obtenCatPlaza(Usuario usuario, Integer idEmpresa) throws ContratacionException;

    LinkedHashMap obtenCatSucursal(int idEmpresa) throws ContratacionException;

    String obtenPlazaDeSucursal(int idEmpresa, String idSucursalOrigen) throws ContratacionException;

    HashMap obtenSucursalFechaApe(String noCuenta) throws ContratacionException;

    HashMap esInstitucionFinanciera(int idPersona) throws ContratacionException;

    LinkedHashMap obtenCatEjecutivo(Sucursal sucursal) throws ContratacionException;

    LinkedHashMap obtenCatBancoOpe(Usuario usuario) throws ContratacionException;

    LinkedHashMap obtenCatBancoBanxico() throws ContratacionException;

    Vector obtenProductosConTD() throws ContratacionException;

    Vector obtenProductosConChequera() throws ContratacionException;

    /**
     * The caller supplies the JDBC Connection, so the lookup can run on a connection it already
     * holds; valorDef is the one parameter that obtenValorEquivalente lacks.
     */
    String obtenCatalogoOrigen(String tabla, String sistemaOrigen, String idBUP, Connection _conn, String valorDef)
            throws ContratacionException;

    String obtenValorEquivalente(String tabla, String sistemaOrigen, String idBUP, Connection _conn)
            throws ContratacionException;

    String obtenSectorCNBV(int idSector, Connection _conn) throws ContratacionException;

    /**
     * Mixes an int provider id with a String bank id; the boolean result carries nothing beyond
     * yes or no unless ContratacionException is thrown.
     */
    boolean validaBanco(int id_proveedor, String idBcoAs400) throws ContratacionException;

    boolean validaPlaza(String id_plaza) throws ContratacionException;

    /**
     * The Integer parameters here and in obtenCatBKCCuentaContable accept null, unlike the int ids
     * elsewhere in this interface.
     */
    LinkedHashMap obtenCatTipoTasa(Integer idMoneda) throws ContratacionException;

    LinkedHashMap obtenCatBKCCuentaContable(Integer nivel, Integer cuentaSup) throws ContratacionException;

    String obtenIdTipoDocumento(String idDocumento) throws ContratacionException;

    String obtenIdPais(String nacionalidad) throws ContratacionException;

    LinkedHashMap obtenCatBKCPlazosReduccionCredinet() throws ContratacionException;

    LinkedHashMap obtenCatEjecutivos(String sistemaOrigen, int idEmpresa) throws ContratacionException;

    List obtenCatalogos(Integer idCatGrupo, Integer idCatPadre, String estado) throws ContratacionException;

    /**
     * flag is a primitive boolean, so it always has a value; obtenBanco below returns a single
     * Catalogo for one String id rather than a list.
     */
    List obtenBancos(boolean flag) throws ContratacionException;

    Catalogo obtenBanco(String idBanco) throws ContratacionException;

    LinkedHashMap obtenCatTipoRetiroTerceros() throws ContratacionException;

    String obtenFormaRetirobyID(String idTipoTercero) throws ContratacionException;

    TipoCuentaInfComp obtenCatCtaCtoInfComp(String tipoCuenta) throws ContratacionException;
}
