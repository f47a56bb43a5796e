/*
 * Container home for the report session. The constructor fixes the EOImpl class from which remote
 * references are built. create hands the ejbCreate descriptor to StatelessEJBHome and narrows
 * whatever it throws to the two declared exceptions, and each remove form forwards its argument
 * with its own descriptor. Classes are resolved through classForName and kept in static fields, so
 * each is loaded once.
 */
package com.lormenia.mw.contratacion.operadora;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ConsultaReportesSession_iet8nk_HomeImpl
   extends StatelessEJBHome
   implements ConsultaReportesSessionHome, PlatformConstants
{
  

  // Method Descriptors
  public MethodDescriptor md_eo_obtenerContratosIncompletosVendedor_S;
  public MethodDescriptor md_eo_obtenerTotalContratosCanceladosPromotor_S;
  public MethodDescriptor md_eo_obtenerTotalContratosPorVendedor_S;
  public MethodDescriptor md_eo_obtenerTotalContratosPorPromotor_S;
  public MethodDescriptor md_eo_obtenerTotalContratosCanceladosVendedor_S;
  public MethodDescriptor md_eo_obtenerDatosGenerales_S;
  public MethodDescriptor md_eo_obtenerContratosIncompletosPromotor_S;
  public MethodDescriptor md_ejbCreate;
  /**
   * Set by the static block to the no-argument ejbCreate of the bean-side _Intf type.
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
      // Passing null as the parameter types selects the no-argument ejbCreate.
      mth_ejbCreate = (intfClass == null ? 
             (intfClass = classForName("com.lormenia.mw.contratacion.operadora.ConsultaReportesSession_iet8nk_Intf")) : 
             intfClass).getMethod("ejbCreate" ,null);

    } catch (Exception e) {
      // Turns a failed lookup into an AssertionError while the class is being initialised, so a
      // mismatched bean interface shows up when the home first loads rather than at the first
      // create.
      throw new AssertionError( 
          "Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc"
       );
    }
  }

  public ConsultaReportesSession_iet8nk_HomeImpl() {
     // Loads EOImpl on the first construction and reuses the cached Class for later instances.
     super(eoImplClass == null ?
       (eoImplClass = classForName("com.lormenia.mw.contratacion.operadora.ConsultaReportesSession_iet8nk_EOImpl")) : eoImplClass);
  }

  public ConsultaReportesSession create() throws CreateException,
                                                          RemoteException {
    try {
      return (ConsultaReportesSession)
        super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged. Any other failure is wrapped
      // in a CreateException that carries its toString, so callers see only the two declared
      // types.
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
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so this method can be used
   * in the static block and in the constructor's super argument without a throws clause.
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
