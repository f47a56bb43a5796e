/*
 * Stateless session home for ContratacionProductoBancoSession. create() asks the StatelessEJBHome
 * superclass for an instance through md_ejbCreate and casts it to the remote interface. Each of
 * the two remove overloads hands its argument to the superclass with its matching descriptor.
 * Classes are resolved in two places: the static block loads the bean interface and its ejbCreate
 * method when this class initializes, and the constructor loads the EO implementation class it
 * passes to the superclass. Both go through classForName, so a missing class surfaces as an Error.
 */
package com.lormenia.contratacion.banco;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl
   extends StatelessEJBHome
   implements ContratacionProductoBancoSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_actualizaRenovacionCredinet_com_lormenia_bean_credinet_BKCRenuevaCredinetDto;
  /**
   * One public MethodDescriptor per business method, in the remote interface's order; overloads
   * get distinct fields because each name encodes the parameter types. No code in this class
   * assigns them.
   */
  public MethodDescriptor md_eo_registraTarjetaDebito_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_contratacion_AltaCuentaTdDtocom_ixe_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;
  public MethodDescriptor md_eo_cancelaTarjetaDebito_Scom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_registraCuentaCambios_com_lormenia_bean_bup_Personacom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_modificaCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuariojava_sql_Connection;
  public MethodDescriptor md_eo_venceCrediNet_com_lormenia_bean_banco_LineaCreditocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_activaInactivaCuenta_Sbcom_ixe_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;
  public MethodDescriptor md_eo_getEsProductoConTD_SSjava_util_Vector;
  public MethodDescriptor md_eo_cancelaRenovacionCredinet_com_lormenia_bean_credinet_BKCRenuevaCredinetDto;
  public MethodDescriptor md_eo_registraRenovacionCredinetBUP_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoSjava_sql_Connection;
  public MethodDescriptor md_eo_modificaTipoChequeraBUP_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_activaCuenta_Scom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_reclasificaCuenta_com_lormenia_bean_bup_Reclasificacioncom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_insertaRenovacionCredinet_com_lormenia_bean_credinet_BKCRenuevaCredinetDto;
  public MethodDescriptor md_eo_modificaCuentaBUP_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_registraCuentaBanco_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_ClienteBancocom_ixe_bean_banco_CuentaBancocom_ixe_bean_Usuariojava_sql_Connectionjava_util_Vector;
  public MethodDescriptor md_eo_grabaTarjetaMini_com_lormenia_bean_bup_PersonaOcom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_ClienteBancocom_ixe_bean_Usuariocom_ixe_bean_bup_TarjetaAdicional;
  public MethodDescriptor md_eo_actualizaNombreTarjeta_Ocom_ixe_bean_Usuariojava_sql_Connection;
  public MethodDescriptor md_eo_cierraCuentaCredinetBUP_com_lormenia_bean_banco_LineaCreditojava_sql_Connection;
  public MethodDescriptor md_eo_modificaCrediNet_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_banco_LineaCreditocom_ixe_bean_Usuariocom_ixe_bean_banco_LineaCredito;
  public MethodDescriptor md_eo_creaCuentaTemp_com_lormenia_bean_contratacion_AltaCuentaTdDto;
  public MethodDescriptor md_eo_insertaBupContCuentaContrato_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_validaModificaBupContCuentaContrato_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_modificaCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_banco_CuentaBancoEjecom_ixe_bean_Usuariocom_ixe_bean_banco_ClienteBancoi;
  public MethodDescriptor md_eo_registraTarjetaDebito_com_lormenia_bean_contratacion_AltaCuentaTdDtocom_ixe_bean_bup_Personacom_ixe_bean_Usuariojava_sql_Connection;
  public MethodDescriptor md_eo_reclasificaPuenteSC_com_lormenia_bean_bup_Personacom_ixe_bean_Usuariocom_ixe_bean_bup_CuentaContratoiSSSS;
  public MethodDescriptor md_eo_actualizaBupContCuentaContrato_com_lormenia_bean_banco_CuentaBancocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_modificaPersonaCuentaRol_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_marcarDisponibleInternet_cSjava_sql_Connection;
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // Class Definitions
  static Class intfClass = null;
  /**
   * Class caches filled on first use: intfClass by the static block, eoImplClass by the first
   * constructor call.
   */
  static Class eoImplClass = null;

  static {
    try {
      // Static initializers run in text order, so intfClass is still null here and the ternary
      // always loads the class. getMethod with a null parameter-type array finds the no-argument
      // ejbCreate.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean_qkxcq4_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      // AssertionError is an Error, so class initialization rethrows it unwrapped, and any later
      // use of this class fails with NoClassDefFoundError.
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public ContratacionProductoBancoSessionBean_qkxcq4_HomeImpl() {
     // The cache check is not synchronized, so two first constructions may both call
     // Class.forName. For the same name and loader that returns the same Class, so the cached
     // value is the same either way.
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.banco.ContratacionProductoBancoSessionBean_qkxcq4_EOImpl")) : eoImplClass);
  }

  public ContratacionProductoBancoSession create() throws CreateException,
                                                          RemoteException {
    try {
      return (ContratacionProductoBancoSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged. Any other exception, including
      // a ClassCastException from the cast, becomes a CreateException carrying only its toString
      // text.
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

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
   * called inside the super() argument, where no try block is allowed.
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
