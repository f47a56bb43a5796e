/*
 * Stateless session home for PerfilClienteSession. A static initializer resolves the no-argument
 * ejbCreate on the bean-side interface, and the constructor passes the EO implementation class to
 * StatelessEJBHome. create and both remove overloads delegate to the superclass with their
 * matching MethodDescriptor. The descriptor fields are public and never assigned in this class, so
 * they must be filled in on the instance before any create or remove call passes them on. create
 * reduces every failure to either CreateException or RemoteException.
 */
package com.lormenia.contratacion.cuestionarioPerfil;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class PerfilClienteSession_a96wm8_HomeImpl
   extends StatelessEJBHome
   implements PerfilClienteSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_obtenerSigNumSecuencia;
  public MethodDescriptor md_eo_obtenerDatosCuestionario_l;
  /**
   * One public descriptor per business method. The suffix spells the parameter types, so
   * existeCuenta_iS matches existeCuenta(int, String) and perteneceCuenta_iiSS matches
   * perteneceCuenta(int, int, String, String).
   */
  public MethodDescriptor md_eo_existeCuenta_iS;
  public MethodDescriptor md_eo_obtenerCuestionarios_i;
  public MethodDescriptor md_eo_obtenerPerfil_SS;
  public MethodDescriptor md_eo_contratoVinculado_l;
  public MethodDescriptor md_eo_insertarRespuestasPrecaptura_ljava_util_Listcom_ixe_bean_cuestionarioPerfil_DatosCuestionarioPrecapturaVO;
  public MethodDescriptor md_eo_obtenerIdEmpresa_i;
  public MethodDescriptor md_eo_insertarRespuestas_ljava_util_Listcom_ixe_bean_cuestionarioPerfil_DatosCuestionarioPrecapturaVO;
  public MethodDescriptor md_eo_perteneceCuenta_iiSS;
  public MethodDescriptor md_eo_obtenerRespuestasCuestionario_l;
  public MethodDescriptor md_eo_vincularContrato_lljava_util_Listcom_ixe_bean_cuestionarioPerfil_DatosCuestionarioPrecapturaVO;
  public MethodDescriptor md_ejbCreate;
  /**
   * Set once by the static initializer to the zero-argument ejbCreate of the bean interface.
   */
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // Class Definitions
  static Class intfClass = null;
  /**
   * Class objects are cached here on first use through classForName: intfClass in the static block
   * and eoImplClass in the constructor, so later instances reuse the loaded class.
   */
  static Class eoImplClass = null;

  static {
    try {
      // A null parameter-type array means no parameters, so only a zero-argument ejbCreate
      // matches. A missing method becomes an AssertionError and the class fails to initialize. A
      // missing class raises NoClassDefFoundError, which is an Error, so it is not caught by the
      // catch and propagates unchanged.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSession_a96wm8_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public PerfilClienteSession_a96wm8_HomeImpl() {
     // The EO implementation class is resolved before the superclass is built, so if it is missing
     // the home cannot be constructed at all.
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.cuestionarioPerfil.PerfilClienteSession_a96wm8_EOImpl")) : eoImplClass);
  }

  public PerfilClienteSession create() throws CreateException,
                                                          RemoteException {
    try {
      // The cast sits inside the try, so a ClassCastException is wrapped as well. RemoteException
      // and CreateException are rethrown unchanged. Any other Exception becomes a CreateException
      // that carries only its toString text, not the original as a cause.
      return (PerfilClienteSession)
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
    // Removal by primary key and removal by handle (below) differ only in the descriptor handed to
    // StatelessEJBHome.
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
      // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with the same
      // message, which lets this helper run inside a super(...) argument and a static initializer.
      return Class.forName(clazz);       
    } catch(ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    } 
  } 
}
