/*
 * Container home for the stateless KYC reports bean, holding one public MethodDescriptor per
 * remote operation. Class initialization resolves ejbCreate reflectively on the
 * ServiciosReportesKyc_oz5hjo_Intf class and aborts loading if it is absent; construction hands
 * the ServiciosReportesKyc_oz5hjo_EOImpl class to the StatelessEJBHome superclass. create and both
 * remove overloads pass the matching descriptor to the superclass and only adapt its exceptions.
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

public final class ServiciosReportesKyc_oz5hjo_HomeImpl
   extends StatelessEJBHome
   implements ServiciosReportesKycHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_ApoderadoSociedades_icom_ixe_bean_kyc_SociedadesAsociacionesGeneralDtojava_sql_Connection;
  /**
   * Each descriptor name encodes the method and its parameter types, for example
   * obtenRelaciones_ii for (int, int), datosExclusivos_SS for (String, String) and getApoderado_I
   * for an Integer.
   */
  public MethodDescriptor md_eo_obtenBeneficiariosFinales_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_datosConyugePF_com_lormenia_bean_Usuarioi;
  public MethodDescriptor md_eo_obtenRelaciones_ii;
  public MethodDescriptor md_eo_datosSociedades_i;
  public MethodDescriptor md_eo_obtenAccionistasMiembros_com_lormenia_bean_Usuarioi;
  public MethodDescriptor md_eo_datosGeneralesPM_com_lormenia_bean_Usuarioi;
  public MethodDescriptor md_eo_datosConyuge_com_lormenia_bean_Usuarioi;
  public MethodDescriptor md_eo_obtenResponsables_com_lormenia_bean_Usuarioi;
  public MethodDescriptor md_eo_datosExclusivosBco_com_lormenia_bean_bup_PersonaS;
  public MethodDescriptor md_eo_obtenDependientesEco_com_lormenia_bean_Usuarioi;
  public MethodDescriptor md_eo_obtenCotitulares_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_getApoderado_I;
  public MethodDescriptor md_eo_obtenRelaciones_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContratoS;
  public MethodDescriptor md_eo_obtenNombresTarjetasAdicionales_S;
  public MethodDescriptor md_eo_datosExclusivos_SS;
  public MethodDescriptor md_eo_obtenTitular_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_datosHeader_com_lormenia_bean_kyc_EncabezadoDtoi;
  public MethodDescriptor md_eo_obtenBeneficiarios_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContratoi;
  public MethodDescriptor md_eo_obtenPrincipalesFuncionarios_com_lormenia_bean_Usuarioi;
  public MethodDescriptor md_eo_datosGenerales_com_lormenia_bean_UsuarioiSS;
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // Class Definitions
  static Class intfClass = null;
  static Class eoImplClass = null;

  static {
    try {
      // The conditional fills the shared intfClass cache on first use; getMethod with a null
      // parameter array looks up the no-argument ejbCreate.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.kyc.ServiciosReportesKyc_oz5hjo_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      // Any lookup failure ends class initialization with this error, so the home class cannot be
      // used at all.
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public ServiciosReportesKyc_oz5hjo_HomeImpl() {
     // super must be the first statement, so the class lookup runs inline in its argument, caching
     // into eoImplClass.
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.kyc.ServiciosReportesKyc_oz5hjo_EOImpl")) : eoImplClass);
  }

  public ServiciosReportesKycRemote create() throws CreateException,
                                                          RemoteException {
    try {
      return (ServiciosReportesKycRemote)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged; any other exception becomes a
      // CreateException holding only its toString text, so its stack trace is not kept.
      if (e instanceof RemoteException) throw (RemoteException) e;
      else if (e instanceof CreateException) throw (CreateException) e;
      else throw new CreateException("Error while creating bean: " + e.toString());
    }
  }



  public void remove(java.lang.Object primKey)
    throws
      RemoteException, RemoveException
  {
    super.remove( md_ejbRemove_O, primKey);
  }

  public void remove(Handle handle)
    throws
      RemoteException, RemoveException
  {
    super.remove( md_ejbRemove_javax_ejb_Handle, handle);
  }

  static Class classForName(String clazz)
  {
    try {
      return Class.forName(clazz);       
    } catch(ClassNotFoundException cnf) {
      // Rethrowing as an unchecked Error lets this helper be used in the constructor's super
      // argument, where no try block can be written.
      throw new NoClassDefFoundError(cnf.getMessage());
    } 
  } 
}
