/*
 * Acts as the container-side home of the security session, built the same way as the brokerage
 * contracting home. create asks StatelessEJBHome for an instance through md_ejbCreate and casts it
 * to ServiciosSeguridadSession. Each remove forwards a key or a Handle with its own descriptor.
 * The descriptor fields are public and are not assigned here, and the static block confirms at
 * load time that the Intf class declares a no-argument ejbCreate.
 */
package com.lormenia.contratacion.seguridad;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ServiciosSeguridadSession_whb45s_HomeImpl
   extends StatelessEJBHome
   implements ServiciosSeguridadSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_eliminaRelacionEnListaNegra_com_lormenia_bean_bup_RelacionCuentaPersonajava_sql_Connection;
  /**
   * Together with the field above, these are twelve business-method descriptors, one per remote
   * method; the two blacklist overloads are told apart only by their parameter-type suffix.
   */
  public MethodDescriptor md_eo_verificaUsuarioIxenet_com_lormenia_bean_bup_PersonaS;
  public MethodDescriptor md_eo_marcaDisponibleIxeNetExistentes_bcom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_marcaRelacionesEnListaNegra_com_lormenia_bean_bup_RelacionCuentaPersonajava_sql_Connection;
  public MethodDescriptor md_eo_agregaRolCredinet_com_lormenia_bean_bup_Personajava_util_ArrayListSSSjava_sql_Connection;
  public MethodDescriptor md_eo_marcaDisponibleIxeNetNuevas_bcom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_agregaFacultadesCredinet_java_util_HashMapSIjava_sql_Connection;
  public MethodDescriptor md_eo_obtenPerfilesCuentaPersona_com_lormenia_bean_bup_PersonaSSjava_sql_Connection;
  public MethodDescriptor md_eo_verificaFacultadesUsuarios_com_lormenia_bean_bup_PersonaSSSjava_sql_Connection;
  public MethodDescriptor md_eo_verificaFacultadesCuentasPropiasSistema_com_lormenia_bean_bup_PersonaSSjava_sql_Connection;
  public MethodDescriptor md_eo_agregaRolPerfil_IIjava_sql_Connection;
  public MethodDescriptor md_eo_marcaRelacionesEnListaNegra_java_util_ArrayList;
  public MethodDescriptor md_ejbCreate;
  /**
   * Resolved once by the static block below.
   */
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // Class Definitions
  static Class intfClass = null;
  /**
   * Filled by the constructor on first use and reused by later constructions.
   */
  static Class eoImplClass = null;

  static {
    try {
      // The bare null becomes the whole parameter-type array, which getMethod treats as empty, so
      // only a public ejbCreate without parameters matches.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.seguridad.ServiciosSeguridadSession_whb45s_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      // Only Exceptions reach this catch, such as NoSuchMethodException; a NoClassDefFoundError
      // from classForName is an Error and passes through it unchanged.
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public ServiciosSeguridadSession_whb45s_HomeImpl() {
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.seguridad.ServiciosSeguridadSession_whb45s_EOImpl")) : eoImplClass);
  }

  public ServiciosSeguridadSession create() throws CreateException,
                                                          RemoteException {
    try {
      return (ServiciosSeguridadSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException keep their type; any other Exception, including a
      // ClassCastException from the cast, is rewrapped as a CreateException with its toString in
      // the message.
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
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static block and
   * the constructor can call it without a try.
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
