/*
 * Creates and removes instances of the stateless registry-of-file session by delegating to
 * WebLogic's StatelessEJBHome. Class initialization loads RegistroExpedienteSession_rh0sds_Intf by
 * name and resolves its no-argument ejbCreate. Each constructor call hands the superclass the
 * RegistroExpedienteSession_rh0sds_EOImpl class, which is loaded by name once and then cached.
 * create and the two remove overloads pass the matching descriptor field to the superclass, and
 * create narrows every failure to the two checked exceptions its interface declares.
 */
package com.lormenia.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class RegistroExpedienteSession_rh0sds_HomeImpl
   extends StatelessEJBHome
   implements RegistroExpedienteSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_verificaExpedienteCompleto_com_lormenia_bean_bup_ExpedientePersonacom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_registraExpedientePersona_com_lormenia_bean_bup_ExpedientePersonacom_ixe_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_bup_FiltroCheckListcom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_registraExpedienteCuenta_com_lormenia_bean_bup_ExpedientePersonacom_ixe_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_bup_FiltroCheckListcom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtieneIdInstitucionParaActividad_S;
  public MethodDescriptor md_eo_obtieneSituacionExpedienteCta_SScom_ixe_bean_bup_Personacom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_registraExpedienteDireccion_com_lormenia_bean_bup_ExpedientePersonacom_ixe_bean_bup_Personacom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_registraExpedienteDireccionCuenta_com_lormenia_bean_bup_ExpedientePersonacom_ixe_bean_bup_Personacom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_registraCompletoExpedientePersona_com_lormenia_bean_bup_ExpedientePersonacom_ixe_bean_bup_Personacom_ixe_bean_bup_CuentaContratocom_ixe_bean_bup_FiltroCheckListcom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_actualizaDocumentosExpedientePersona_com_lormenia_bean_bup_ExpedientePersonacom_ixe_bean_bup_Personacom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_actualizaDocumentosExpedienteCuenta_java_util_ArrayListcom_ixe_bean_Usuario;
  /**
   * Descriptor that create() passes to StatelessEJBHome.create.
   */
  public MethodDescriptor md_ejbCreate;
  /**
   * Set by the static initializer to the no-argument ejbCreate of the bean-side interface.
   */
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // Class Definitions
  static Class intfClass = null;
  static Class eoImplClass = null;

  static {
    // classForName reports a missing class as NoClassDefFoundError, an Error that this catch of
    // Exception does not take, so it escapes class initialization as it is. Only a failed
    // getMethod ends in the AssertionError below.
    try {
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.bup.RegistroExpedienteSession_rh0sds_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public RegistroExpedienteSession_rh0sds_HomeImpl() {
     // eoImplClass is filled on the first construction and reused by every later one.
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.bup.RegistroExpedienteSession_rh0sds_EOImpl")) : eoImplClass);
  }

  public RegistroExpedienteSession create() throws CreateException,
                                                          RemoteException {
    try {
      return (RegistroExpedienteSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // Example: an IllegalStateException from the superclass leaves as a CreateException reading
      // "Error while creating bean: " plus its toString, so only the text of the original
      // survives.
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
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the
   * same message, which lets the constructor call it inside super(...), where no try block can
   * surround the call.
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
