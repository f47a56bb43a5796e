/*
 * Home object of the account-relations session. The static initialiser looks up ejbCreate on the
 * bean interface by reflection, and the constructor passes the EO implementation class to
 * StatelessEJBHome. create() and the two remove overloads each delegate to the superclass with one
 * MethodDescriptor. The md_eo_ fields hold one descriptor per business method, named after the
 * method and its parameter types.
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

public final class ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl
   extends StatelessEJBHome
   implements ConsultaRelacionesCuentaSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_obtenRelacionesCtaParaDocumentacion_com_lormenia_bean_bup_CuentaContratoi;
  public MethodDescriptor md_eo_obtenRelacionesCuentaParaRol_com_lormenia_bean_bup_CuentaContratoSjava_sql_Connection;
  public MethodDescriptor md_eo_docCotitularCompleta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratojava_sql_Connectioncom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenTitularCuenta_com_lormenia_bean_UsuarioSjava_sql_Connection;
  public MethodDescriptor md_eo_obtenTotalRelacionesCuentaParaRol_com_lormenia_bean_bup_CuentaContratoS;
  public MethodDescriptor md_eo_obtenRelacionAs400_IIcom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_obtenRelacionesCuenta_com_lormenia_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_isValidoClienteSica_Ib;
  public MethodDescriptor md_eo_obtenRelacionesCtaDocumentacion_com_lormenia_bean_bup_CuentaContrato;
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
      // intfClass is loaded on first use and cached, and getMethod with null parameter types finds
      // the public no-argument ejbCreate. NoClassDefFoundError from classForName is an Error and
      // passes this catch; exceptions such as NoSuchMethodException become the AssertionError
      // below.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean_t4yi34_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public ConsultaRelacionesCuentaSessionBean_t4yi34_HomeImpl() {
     // Loads the EO implementation class once into the static field; each later construction
     // reuses it.
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionBean_t4yi34_EOImpl")) : eoImplClass);
  }

  public ConsultaRelacionesCuentaSession create() throws CreateException,
                                                          RemoteException {
    try {
      return (ConsultaRelacionesCuentaSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged; anything else, such as a
      // failed cast of the created object, is wrapped as a CreateException that keeps only the
      // message text.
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
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static initialiser
   * and constructor can use it without declaring a checked exception.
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
