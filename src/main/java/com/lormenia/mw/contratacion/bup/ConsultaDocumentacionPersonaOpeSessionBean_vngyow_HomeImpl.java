/*
 * Serves as the server-side home for a stateless session bean. The constructor hands the class
 * named ConsultaDocumentacionPersonaOpeSessionBean_vngyow_EOImpl to StatelessEJBHome. create and
 * both remove overloads forward to the inherited versions, each with its own method descriptor. A
 * static block looks up the no-argument ejbCreate method once, when the class loads, and if that
 * lookup fails the class cannot be used.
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

/**
 *  ConsultaDocumentacionPersonaOpeSessionHome implementation
 */
   public final class ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl 
        extends StatelessEJBHome
            implements ConsultaDocumentacionPersonaOpeSessionHome, PlatformConstants
{

  public MethodDescriptor md_eo_verificarDocumentacion_S;

  public MethodDescriptor md_eo_obtenerVigenciaDocumento_com_lormenia_bean_bup_DocumentoPersona;

  public MethodDescriptor md_eo_obtenerStatusDocumentacionCuenta_S;

  public MethodDescriptor md_eo_obtenerDocumentoEspecifico_com_lormenia_bean_bup_DocumentoOperadorai;

  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate;

  private static Method mth_postejbCreate;

  public MethodDescriptor md_eo_remove;

  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

  public MethodDescriptor md_ejbRemove_O;

  static Class intfClass;
  static Class eoImplClass;

  static {

  // Only an Exception, such as NoSuchMethodException, becomes the AssertionError below. A missing
  // class from loadClass is an Error, so it escapes this catch unchanged. Either way, class
  // initialization fails.
  try {
    // intfClass is still null when the static block first runs, so the class is always loaded
    // here. The null argument to getMethod selects the method with no parameters.
    mth_ejbCreate =
      (intfClass == null  ? (intfClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionBean_vngyow_Intf")) : intfClass).getMethod("ejbCreate",null);

  }
  catch (Exception e) {
    throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
  }

  }

    public ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl()
    {
      // The argument to super can only use static members, so it calls the static loadClass and
      // caches the class in eoImplClass for later instances.
      super
      (eoImplClass == null  ? (eoImplClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionBean_vngyow_EOImpl")) : eoImplClass);

    
  }
  public ConsultaDocumentacionPersonaOpeSession create()
    throws CreateException, RemoteException {
    
      // The cast sits inside the try, so a ClassCastException is also wrapped below.
      try {
        
          return (ConsultaDocumentacionPersonaOpeSession)
        super.create( md_ejbCreate);
      }
      catch (Exception e)
      {
        // Declared exceptions pass through unchanged. Any other exception becomes a
        // CreateException that keeps only its toString text, so its cause and stack trace are
        // lost.
        if (e instanceof RemoteException)
          throw (RemoteException) e;
        else if (e instanceof CreateException)
          throw (CreateException) e;
        else
          throw new CreateException("Error while creating bean: " + e.toString());
      }
    
  }
  /**
   * Forwards the key, with the descriptor for the Object overload, to the inherited remove.
   */
  public void remove(Object Key) throws RemoteException, RemoveException {
    super.remove(md_ejbRemove_O, Key);
  }
  public void remove(Handle handle) throws RemoteException, RemoveException {
    super.remove(md_ejbRemove_javax_ejb_Handle, handle);
  }
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This
   * lets the static block and the constructor's super argument call it without handling or
   * declaring a checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
