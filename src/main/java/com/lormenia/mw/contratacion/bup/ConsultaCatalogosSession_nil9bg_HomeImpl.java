/*
 * Remote home of the catalogue bean. When the class loads, the static block reflectively resolves
 * the no-argument ejbCreate on ConsultaCatalogosSession_nil9bg_Intf. Each instance passes the
 * EOImpl class to StatelessEJBHome, loading that class by name on first use. create returns
 * ConsultaCatalogosSession objects and narrows its failures to the two declared exception types.
 */
package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Home for the stateless catalogue bean. Create and both remove forms delegate to the superclass,
 * each with its own method descriptor; the EOImpl reads one md_eo_ field per remote method.
 */
public final class ConsultaCatalogosSession_nil9bg_HomeImpl
   extends StatelessEJBHome
   implements ConsultaCatalogosSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_obtenCatTipoDocumento_S;
  /**
   * Public and non-final; EOImpl classes read such fields from their home on each call, as
   * CancelCuentaBancoSession_3up1vu_EOImpl does.
   */
  public MethodDescriptor md_eo_obtenProductosConTD;
  public MethodDescriptor md_eo_obtenCatSectorEconomico_S;
  public MethodDescriptor md_eo_obtenCatTipoInmueble;
  public MethodDescriptor md_eo_obtenCatpais;
  public MethodDescriptor md_eo_obtenIdTipoDocumento_S;
  public MethodDescriptor md_eo_obtenCatTipoTasa_I;
  public MethodDescriptor md_eo_obtenSectorCNBV_ijava_sql_Connection;
  public MethodDescriptor md_eo_obtenCatRegimenConyugal;
  public MethodDescriptor md_eo_obtenCatRegimenCuenta;
  public MethodDescriptor md_eo_obtenCatBKCCuentaContable_II;
  public MethodDescriptor md_eo_validaBanco_iS;
  public MethodDescriptor md_eo_asignaAtributosRelacion_com_lormenia_bean_bup_RelacionPersonas;
  public MethodDescriptor md_eo_obtenProducto_S;
  public MethodDescriptor md_eo_obtenCatalogos_IIS;
  public MethodDescriptor md_eo_obtenIdPais_S;
  public MethodDescriptor md_eo_obtenCatRol;
  public MethodDescriptor md_eo_obtenCatRolCuenta_SS;
  public MethodDescriptor md_eo_obtenCatTipoIdentificacion_S;
  public MethodDescriptor md_eo_obtenIdActividadEconimicaOrig_S;
  public MethodDescriptor md_eo_validaPlaza_S;
  public MethodDescriptor md_eo_obtenCatTipoFormaMigra;
  public MethodDescriptor md_eo_obtenCatTipoRetiroTerceros;
  public MethodDescriptor md_eo_obtenCatalogoOrigen_SSSjava_sql_ConnectionS;
  public MethodDescriptor md_eo_obtenCatEjecutivos_Si;
  public MethodDescriptor md_eo_obtenCatNacionalidad;
  public MethodDescriptor md_eo_obtenCatTipoComprobante_S;
  public MethodDescriptor md_eo_obtenCatOrigenCuentaOpe_com_lormenia_bean_Usuario;
  public MethodDescriptor md_eo_obtenCatTipoPropiedad;
  public MethodDescriptor md_eo_obtenCatEstadoCivil;
  public MethodDescriptor md_eo_obtenerCatPromotoresBup;
  public MethodDescriptor md_eo_obtenFormaRetirobyID_S;
  public MethodDescriptor md_eo_obtenPlazaDeSucursal_iS;
  public MethodDescriptor md_eo_esInstitucionFinanciera_i;
  public MethodDescriptor md_eo_obtenCatTipoDireccion;
  public MethodDescriptor md_eo_obtenSucursalFechaApe_S;
  public MethodDescriptor md_eo_obtenCatSucursal_i;
  public MethodDescriptor md_eo_obtenCatPlaza_com_lormenia_bean_UsuarioI;
  public MethodDescriptor md_eo_obtenCatSectorEconomicoBanxico_S;
  public MethodDescriptor md_eo_obtenerCatDocumentosPorTipoDocumento_S;
  public MethodDescriptor md_eo_obtenCatPromotor_com_lormenia_bean_Usuario;
  public MethodDescriptor md_eo_obtenProductosMismoTipo_iS;
  public MethodDescriptor md_eo_obtenCatPlazaCiudad_com_lormenia_bean_Usuario;
  public MethodDescriptor md_eo_obtenBancos_b;
  public MethodDescriptor md_eo_obtenerCatVendedorBup;
  public MethodDescriptor md_eo_obtenBanco_S;
  public MethodDescriptor md_eo_obtenCatBancoBanxico;
  public MethodDescriptor md_eo_obtenCatEjecutivo_com_lormenia_bean_bup_Sucursal;
  public MethodDescriptor md_eo_obtenCatInstrEnvioNotAvisos;
  public MethodDescriptor md_eo_obtenCatCtaCtoInfComp_S;
  public MethodDescriptor md_eo_obtenCatBancoOpe_com_lormenia_bean_Usuario;
  public MethodDescriptor md_eo_getDescRegimenConyugal_S;
  public MethodDescriptor md_eo_obtenCalidadMigratoria;
  public MethodDescriptor md_eo_obtenCatProductos_icom_ixe_bean_bup_Persona;
  public MethodDescriptor md_eo_obtenCatActividadEconomica;
  public MethodDescriptor md_eo_obtenCatVendedor_Scom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenCatGrupoEmpresarial;
  public MethodDescriptor md_eo_obtenCatResidencia;
  public MethodDescriptor md_eo_obtenCatBKCPlazosReduccionCredinet;
  public MethodDescriptor md_eo_obtenCatTipoEnvioEdocta_i;
  public MethodDescriptor md_eo_obtenValorEquivalente_SSSjava_sql_Connection;
  public MethodDescriptor md_eo_obtenCatRolCuenta_S;
  public MethodDescriptor md_eo_obtenCatOrigenCuenta;
  public MethodDescriptor md_eo_obtenCatTipoRelacion;
  public MethodDescriptor md_eo_obtenProductosConChequera;
  public MethodDescriptor md_eo_obtenCatRegimenCuentaOpe;
  /**
   * Passed to super.create on every create call.
   */
  public MethodDescriptor md_ejbCreate;
  /**
   * Set once by the static block to the ejbCreate Method found by reflection.
   */
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  /**
   * Descriptor for removal through the EJB object, the role md_eo_remove plays in
   * CancelCuentaBancoSession_3up1vu_EOImpl's remove.
   */
  public MethodDescriptor md_eo_remove;
  /**
   * Descriptors for the two home remove forms: this one serves remove(Handle), the next one serves
   * remove(Object).
   */
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // Class Definitions
  static Class intfClass = null;
  /**
   * Cache for the EOImpl class, filled on the first constructor call; intfClass does the same for
   * the interface in the static block.
   */
  static Class eoImplClass = null;

  static {
    // Runs when the class initializes; a null second argument to getMethod means no parameter
    // types.
    try {
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession_nil9bg_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      // Any Exception from the lookup, such as a NoSuchMethodException when the interface lacks a
      // no-argument ejbCreate, becomes an AssertionError. The class then fails to initialize, and
      // every later use of it fails too.
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  /**
   * The ternary loads the EOImpl class only while eoImplClass is still null; it stays inside the
   * super(...) call because a constructor may run nothing before it.
   */
  public ConsultaCatalogosSession_nil9bg_HomeImpl() {
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaCatalogosSession_nil9bg_EOImpl")) : eoImplClass);
  }

  /**
   * Delegates to StatelessEJBHome.create with md_ejbCreate and casts the result to the remote
   * interface.
   */
  public ConsultaCatalogosSession create() throws CreateException,
                                                          RemoteException {
    try {
      return (ConsultaCatalogosSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // Exceptions of the two declared types pass through. Anything else, such as a
      // ClassCastException from the cast above, becomes a CreateException whose message is the
      // exception's toString text, with no cause attached.
      if (e instanceof RemoteException) throw (RemoteException) e;
      else if (e instanceof CreateException) throw (CreateException) e;
      else throw new CreateException("Error while creating bean: " + e.toString());
    }
  }



  /**
   * Removal by primary key, delegated with md_ejbRemove_O; a RemoteException or RemoveException
   * from the superclass propagates unchanged.
   */
  public void remove(java.lang.Object primKey)
    throws
      RemoteException, RemoveException
  {
    super.remove( md_ejbRemove_O, primKey);
  }

  /**
   * Removal through a Handle, delegated with md_ejbRemove_javax_ejb_Handle.
   */
  public void remove(Handle handle)
    throws
      RemoteException, RemoveException
  {
    super.remove( md_ejbRemove_javax_ejb_Handle, handle);
  }

  /**
   * Callers need no try block here: the static initializer may not throw checked exceptions, and
   * the constructor's super(...) argument cannot be wrapped in one. Being an Error, the
   * NoClassDefFoundError also slips past the static block's catch of Exception.
   */
  static Class classForName(String clazz)
  {
    try {
      return Class.forName(clazz);       
    } catch(ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    } 
  } 
}
