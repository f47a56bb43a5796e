/*
 * Declares the remote business methods of a session component, which callers obtain through
 * ConsultaCatalogosSessionHome.create. Every method declares RemoteException, and all of them
 * except getDescRegimenConyugal also declare ContratacionException. Results come back as concrete
 * collection classes, so callers depend on each exact type: LinkedHashMap results iterate in
 * insertion order, while HashMap results have no defined order. Several methods take a
 * java.sql.Connection, a type that extends neither Serializable nor Remote.
 */
package com.lormenia.mw.contratacion.bup;

public interface ConsultaCatalogosSession extends javax.ejb.EJBObject
{
	/**
	 * The result is a Vector, whose methods are synchronized, rather than the List interface;
	 * changing it to another class alters the signature that callers compile against.
	 */
	java.util.Vector obtenCatpais() throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.ArrayList obtenCatOrigenCuenta()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.ArrayList obtenCatRegimenCuenta()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * Iteration order of the HashMap result is unspecified, unlike the LinkedHashMap results
	 * further down.
	 */
	java.util.HashMap obtenCatGrupoEmpresarial()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The argument is a primitive int, so null cannot be passed.
	 */
	java.util.HashMap esInstitucionFinanciera(int p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCalidadMigratoria()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.HashMap obtenCatResidencia()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The boolean argument is primitive, and the result is typed only as List, which leaves its
	 * concrete class open.
	 */
	java.util.List obtenBancos(boolean p1) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The result is a LinkedHashMap, so its entries iterate in the order they were inserted.
	 */
	java.util.LinkedHashMap obtenCatBancoBanxico()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatActividadEconomica()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatSectorEconomico(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatSectorEconomicoBanxico(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.HashMap obtenCatTipoRelacion()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	com.lormenia.bean.bup.RelacionPersonas asignaAtributosRelacion(
		com.lormenia.bean.bup.RelacionPersonas p1) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * Two overloads share this name, one taking a single String and one taking two; they are
	 * separate remote methods with distinct signatures.
	 */
	java.util.HashMap obtenCatRolCuenta(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.HashMap obtenCatRolCuenta(java.lang.String p1, java.lang.String p2)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.ArrayList obtenCatTipoInmueble()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.ArrayList obtenCatTipoPropiedad()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatNacionalidad()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatRegimenConyugal()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * This method alone declares only RemoteException, so callers need not handle
	 * ContratacionException for it.
	 */
	java.lang.String getDescRegimenConyugal(java.lang.String p1)
		throws java.rmi.RemoteException;

	java.util.Vector obtenCatTipoFormaMigra()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenProductosConTD() throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenProductosConChequera()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenerCatDocumentosPorTipoDocumento(
		java.lang.String p1) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatTipoIdentificacion(
		java.lang.String p1) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.lang.String obtenIdTipoDocumento(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatEstadoCivil()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatPromotor(com.lormenia.bean.Usuario p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * This mixes a String with a primitive int; the int cannot be null.
	 */
	java.util.LinkedHashMap obtenCatEjecutivos(java.lang.String p1, int p2)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatBancoOpe(com.lormenia.bean.Usuario p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	com.lormenia.bean.bup.TipoCuentaInfComp obtenCatCtaCtoInfComp(
		java.lang.String p1) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The last argument is a java.sql.Connection; over a remote stub it can be marshalled only if
	 * the connection object itself is Serializable or Remote.
	 */
	java.lang.String obtenValorEquivalente(java.lang.String p1,
		java.lang.String p2, java.lang.String p3, java.sql.Connection p4)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The same Connection constraint applies here, with the Connection as the fourth of five
	 * arguments.
	 */
	java.lang.String obtenCatalogoOrigen(java.lang.String p1, java.lang.String p2,
		java.lang.String p3, java.sql.Connection p4, java.lang.String p5)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.lang.String obtenPlazaDeSucursal(int p1, java.lang.String p2)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatOrigenCuentaOpe(com.lormenia.bean.Usuario p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.ArrayList obtenCatRegimenCuentaOpe()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The Integer parameters, unlike the int ones elsewhere, accept null.
	 */
	java.util.LinkedHashMap obtenCatBKCCuentaContable(java.lang.Integer p1,
		java.lang.Integer p2) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatEjecutivo(com.lormenia.bean.bup.Sucursal p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatInstrEnvioNotAvisos()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatTipoRetiroTerceros()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.HashMap obtenSucursalFechaApe(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.lang.String obtenFormaRetirobyID(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The List result leaves the concrete list class open, as in obtenerCatPromotoresBup below.
	 */
	java.util.List obtenerCatVendedorBup()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.List obtenerCatPromotoresBup()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * The primitive boolean result can never be null, so a failure can only surface as an
	 * exception, as with validaPlaza.
	 */
	boolean validaBanco(int p1, java.lang.String p2)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	boolean validaPlaza(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * Returns one Producto for a String argument, unlike the map-returning obtenCatProductos below
	 * it.
	 */
	com.lormenia.bean.bup.Producto obtenProducto(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatProductos(int p1,
		com.lormenia.bean.bup.Persona p2) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatBKCPlazosReduccionCredinet()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatTipoDocumento(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatTipoDireccion()
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * A Connection argument again, this time placed after an int.
	 */
	java.lang.String obtenSectorCNBV(int p1, java.sql.Connection p2)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.lang.String obtenIdActividadEconimicaOrig(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.lang.String obtenIdPais(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.Vector obtenCatRol() throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenProductosMismoTipo(int p1,
		java.lang.String p2) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatVendedor(java.lang.String p1,
		com.lormenia.bean.Usuario p2) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * Takes two Integer arguments, which may be null, plus a String, and returns a result typed
	 * only as List.
	 */
	java.util.List obtenCatalogos(java.lang.Integer p1, java.lang.Integer p2,
		java.lang.String p3) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatPlazaCiudad(com.lormenia.bean.Usuario p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * Returns a single Catalogo rather than a collection.
	 */
	com.lormenia.bean.bup.Catalogo obtenBanco(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatPlaza(com.lormenia.bean.Usuario p1,
		java.lang.Integer p2) throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatTipoComprobante(java.lang.String p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatSucursal(int p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	/**
	 * obtenCatTipoTasa takes an Integer, while its neighbours obtenCatSucursal and
	 * obtenCatTipoEnvioEdocta take an int, so only this one accepts null.
	 */
	java.util.LinkedHashMap obtenCatTipoTasa(java.lang.Integer p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

	java.util.LinkedHashMap obtenCatTipoEnvioEdocta(int p1)
		throws java.rmi.RemoteException,
		com.lormenia.contratacion.ContratacionException;

}
