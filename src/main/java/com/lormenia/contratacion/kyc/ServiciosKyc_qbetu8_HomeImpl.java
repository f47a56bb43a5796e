/*
 * Home object for a stateless session bean. The constructor hands the bean implementation class to
 * StatelessEJBHome, create() asks the base class for an instance and casts it to the remote
 * interface, and both remove() overloads forward to the base with a matching descriptor. A static
 * initializer looks up the no-argument ejbCreate on ServiciosKyc_qbetu8_Intf when the class
 * initialises. A missing interface therefore surfaces as NoClassDefFoundError, and a missing
 * method as AssertionError.
 */
package com.lormenia.contratacion.kyc;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ServiciosKyc_qbetu8_HomeImpl
   extends StatelessEJBHome
   implements ServiciosKycHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_insertaSeqIdComplemento_com_lormenia_bean_kyc_ComplementoCuentaDtoiScom_ixe_bean_Usuario;
  /**
   * Each md_eo_ descriptor names one remote business method and its parameter types. They are
   * public and unassigned here; this class reads only md_ejbCreate, md_ejbRemove_O and
   * md_ejbRemove_javax_ejb_Handle.
   */
  public MethodDescriptor md_eo_obtenTiposOtrosServicios_I;
  public MethodDescriptor md_eo_marcaComoPPE_i;
  public MethodDescriptor md_eo_obtenFamiliares_i;
  public MethodDescriptor md_eo_obtenComplementoCuenta_S;
  public MethodDescriptor md_eo_insertaKYCFamiliares_com_lormenia_bean_kyc_VariablesCgoAdmonFamDtoicom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenReferenciasGrupo4_I;
  public MethodDescriptor md_eo_obtenTipoCargo_II;
  public MethodDescriptor md_eo_obtenTipoRelaciones;
  public MethodDescriptor md_eo_obtenCargoPublico_I;
  public MethodDescriptor md_eo_obtenDatosEmpresa_IS;
  public MethodDescriptor md_eo_obtenTipoUsoCuenta_I;
  public MethodDescriptor md_eo_eliminaKYCSociedades_com_lormenia_bean_kyc_SociedadesAsociacionesDto;
  public MethodDescriptor md_eo_obtenSucursalOriginal_I;
  public MethodDescriptor md_eo_obtenCategoriaEmpresa_I;
  public MethodDescriptor md_eo_eliminaKYCProveedores_com_lormenia_bean_kyc_PrincipalesProveedoresDto;
  public MethodDescriptor md_eo_obtenTipoCategoriaEmpresa_I;
  public MethodDescriptor md_eo_obtenCargo_II;
  public MethodDescriptor md_eo_insertaKYCComplementoCliente_iIcom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_eliminaTodosKYCFamiliares_i;
  public MethodDescriptor md_eo_obtenerCorreosElectronicos_i;
  public MethodDescriptor md_eo_obtenerInformacionMarketing_i;
  public MethodDescriptor md_eo_obtenDatosMensuales_IS;
  public MethodDescriptor md_eo_obtenerNotificacionesPorPersona_I;
  public MethodDescriptor md_eo_modificaKYCFamiliares_com_lormenia_bean_kyc_VariablesCgoAdmonFamDtocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenBeneficiariosFinales_S;
  public MethodDescriptor md_eo_obtenProductosServicios_I;
  public MethodDescriptor md_eo_modificaKYCSociedades_com_lormenia_bean_kyc_SociedadesAsociacionesDtocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenComplementoCuentaCliente_i;
  public MethodDescriptor md_eo_obtenProveedoresEnKyc_I;
  public MethodDescriptor md_eo_insertaSeqIdComplemento_com_lormenia_bean_kyc_ComplementoCuentaDtoScom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_existeFamiliarEnKYC_com_lormenia_bean_bup_RelacionPersonas;
  public MethodDescriptor md_eo_insertaKYCSociedades_com_lormenia_bean_kyc_SociedadesAsociacionesDtoicom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenMontos_I;
  public MethodDescriptor md_eo_obtenTipoProcedenciaRecursos_I;
  public MethodDescriptor md_eo_obtenComplementoCliente_IIS;
  public MethodDescriptor md_eo_obtenUsoCuenta_S;
  public MethodDescriptor md_eo_insertaKycClientePF_com_lormenia_bean_kyc_KycInfoDtoi;
  public MethodDescriptor md_eo_tieneCuentaCuestionario_S;
  public MethodDescriptor md_eo_obtenComplementoCliente_I;
  public MethodDescriptor md_eo_obtenComplementoCuentaCliente_I;
  public MethodDescriptor md_eo_obtenFamiliaresEnKyc_I;
  public MethodDescriptor md_eo_modificaKYCProveedores_com_lormenia_bean_kyc_PrincipalesProveedoresDtocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_eliminaKYCFamiliares_com_lormenia_bean_kyc_VariablesCgoAdmonFamDto;
  public MethodDescriptor md_eo_obtenSociedadesEnKyc_I;
  public MethodDescriptor md_eo_eliminaConyugeDependientes_i;
  public MethodDescriptor md_eo_obtenDatosMensuales_iS;
  public MethodDescriptor md_eo_insertaKyc_com_lormenia_bean_kyc_KycInfoDtocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenDatosEmpresa_iS;
  public MethodDescriptor md_eo_obtenTitularesDeCuenta_S;
  public MethodDescriptor md_eo_obtenProcedenciaRecursos_S;
  public MethodDescriptor md_eo_obtenTelefono_IS;
  public MethodDescriptor md_eo_obtenerDireccionContrato_I;
  public MethodDescriptor md_eo_obtenOtrosServicios_S;
  public MethodDescriptor md_eo_insertaSeqIdComplemento_iScom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_modificaKyc_com_lormenia_bean_kyc_KycInfoDtocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_insertaKYCProveedores_com_lormenia_bean_kyc_PrincipalesProveedoresDtoicom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenTipoMontos_II;
  public MethodDescriptor md_ejbCreate;
  /**
   * Reflective handle to the no-argument ejbCreate, resolved once in the static initializer from
   * the interface rather than the implementation class.
   */
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // Class Definitions
  static Class intfClass = null;
  /**
   * Each Class is loaded on first use by the conditional expressions below and then reused from
   * these statics.
   */
  static Class eoImplClass = null;

  static {
    try {
      // getMethod treats a null parameter array as empty, so this finds the public ejbCreate that
      // takes no arguments. On first run intfClass is null, so the expression also loads and
      // caches the interface.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.kyc.ServiciosKyc_qbetu8_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      // Only Exception subclasses reach here, such as NoSuchMethodException when ejbCreate is
      // absent. NoClassDefFoundError from classForName is an Error and escapes the catch. Throwing
      // an Error from a static initializer fails class initialization, so later uses of this home
      // also fail.
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  /**
   * A super() argument cannot be wrapped in try/catch. classForName's unchecked error lets the
   * class be loaded here without declaring ClassNotFoundException.
   */
  public ServiciosKyc_qbetu8_HomeImpl() {
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.kyc.ServiciosKyc_qbetu8_EOImpl")) : eoImplClass);
  }

  /**
   * Delegates to StatelessEJBHome.create with the ejbCreate descriptor, then casts the result to
   * ServiciosKycRemote.
   */
  public ServiciosKycRemote create() throws CreateException,
                                                          RemoteException {
    try {
      return (ServiciosKycRemote)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged. Any other Exception, including
      // a runtime one such as a ClassCastException from the cast, becomes a CreateException that
      // keeps only its toString() text.
      if (e instanceof RemoteException) throw (RemoteException) e;
      else if (e instanceof CreateException) throw (CreateException) e;
      else throw new CreateException("Error while creating bean: " + e.toString());
    }
  }



  public void remove(java.lang.Object primKey)
    throws
      RemoteException, RemoveException
  {
    // Forwards the key with the descriptor for remove(Object); what happens next is up to the base
    // class.
    super.remove( md_ejbRemove_O, primKey);
  }

  public void remove(Handle handle)
    throws
      RemoteException, RemoveException
  {
    // Forwards the handle with the descriptor for remove(Handle).
    super.remove( md_ejbRemove_javax_ejb_Handle, handle);
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
   * message, so callers in initializers and constructor arguments need no catch.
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
