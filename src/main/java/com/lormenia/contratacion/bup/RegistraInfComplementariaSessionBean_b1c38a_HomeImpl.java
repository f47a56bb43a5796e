/*
 * Remote home of the stateless RegistraInfComplementariaSession bean. The static block resolves
 * the no-argument ejbCreate on the _Intf class, and the constructor caches the _EOImpl class and
 * gives it to StatelessEJBHome. create and the remove overloads then delegate to the superclass
 * with their descriptors.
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

public final class RegistraInfComplementariaSessionBean_b1c38a_HomeImpl
   extends StatelessEJBHome
   implements RegistraInfComplementariaSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_registraKYC_SIS;
  public MethodDescriptor md_eo_registraInstruccionesParaGirarEnCuenta_SS;
  public MethodDescriptor md_eo_obtieneInstruccionesParaGirarEnCuenta_S;
  public MethodDescriptor md_eo_insertaBupRegistroFirma_SS;
  public MethodDescriptor md_ejbCreate;
  /**
   * These = null initializers run before the static block because they come first in the text;
   * moving the block above them would reset mth_ejbCreate to null after it is set.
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
      // Loads the _Intf class into intfClass; the null parameter list means the no-argument
      // ejbCreate.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.contratacion.bup.RegistraInfComplementariaSessionBean_b1c38a_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public RegistraInfComplementariaSessionBean_b1c38a_HomeImpl() {
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.contratacion.bup.RegistraInfComplementariaSessionBean_b1c38a_EOImpl")) : eoImplClass);
  }

  public RegistraInfComplementariaSession create() throws CreateException,
                                                          RemoteException {
    try {
      return (RegistraInfComplementariaSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through; any other Exception, including a
      // ClassCastException from the cast, becomes a CreateException reading "Error while creating
      // bean: " followed by its toString.
      if (e instanceof RemoteException) throw (RemoteException) e;
      else if (e instanceof CreateException) throw (CreateException) e;
      else throw new CreateException("Error while creating bean: " + e.toString());
    }
  }



  /**
   * Picked by static type: a Handle passed as an Object reaches this overload.
   */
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
      throw new NoClassDefFoundError(cnf.getMessage());
    } 
  } 
}
