/*
 * Stateless session home for ServiciosSpSession. It resolves the bean interface's zero-argument
 * ejbCreate when the class loads and gives StatelessEJBHome the EO implementation class at
 * construction. create and the remove overloads delegate with their descriptors.
 * ServiciosSpSession_k3v8qe_EOImpl reads the public md_eo_ fields by name through getEJBHome. None
 * of the descriptors are assigned here, so they must be filled in before use.
 */
package com.lormenia.contratacion.domiempresarial;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ServiciosSpSession_k3v8qe_HomeImpl
   extends StatelessEJBHome
   implements ServiciosSpSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_registarPersona_com_lormenia_bean_domiempresarial_PersonaDomiS;
  /**
   * Descriptor names append parameter types: SSSSSSSS marks the eight-String obtenPersonaDetails,
   * and SSSS marks the four-String obtenProveederServicios.
   */
  public MethodDescriptor md_eo_updateProveederServicios_com_lormenia_bean_domiempresarial_ProveederServicios;
  public MethodDescriptor md_eo_obtenPersonaDetails_SSSSSSSS;
  public MethodDescriptor md_eo_obtenProveederServicios_SSSS;
  public MethodDescriptor md_eo_buscaPersona_com_lormenia_bean_Usuariocom_lormenia_bean_bup_CriterioBusquedaSS;
  public MethodDescriptor md_eo_buscaPersona_com_lormenia_bean_bup_CriterioBusquedaSS;
  public MethodDescriptor md_ejbCreate;
  /**
   * Holds the reflected ejbCreate once the static block succeeds.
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
    try {
      // getMethod with null finds only a parameterless ejbCreate. Its absence ends class
      // initialization with an AssertionError, while a missing class escapes as
      // NoClassDefFoundError.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.domiempresarial.ServiciosSpSession_k3v8qe_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public ServiciosSpSession_k3v8qe_HomeImpl() {
     // The EO implementation class is loaded once and cached in eoImplClass; later instances reuse
     // the cached class.
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.domiempresarial.ServiciosSpSession_k3v8qe_EOImpl")) : eoImplClass);
  }

  public ServiciosSpSession create() throws CreateException,
                                                          RemoteException {
    try {
      // Only RemoteException and CreateException keep their type. Anything else, including a
      // failed cast, becomes a CreateException built from its toString text.
      return (ServiciosSpSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      if (e instanceof RemoteException) throw (RemoteException) e;
      else if (e instanceof CreateException) throw (CreateException) e;
      else throw new CreateException("Error while creating bean: " + e.toString());
    }
  }



  public void remove(java.lang.Object primKey)
    throws
      RemoteException, RemoveException
  {
    // Both remove overloads pass straight to StatelessEJBHome, differing only by descriptor.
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
      // Wraps ClassNotFoundException as an unchecked NoClassDefFoundError so that the helper can
      // run in the super(...) call and the static block.
      return Class.forName(clazz);       
    } catch(ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    } 
  } 
}
