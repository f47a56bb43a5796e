/*
 * Home object for a stateless session bean: create and the two remove overloads each pass a method
 * descriptor to the StatelessEJBHome superclass, which does the actual work. Classes are resolved
 * once, in the static block and the constructor, through the same lazy cache pattern.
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

public final class CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl extends StatelessEJBHome implements CancelCuentaOperadoraSessionHome, PlatformConstants
{
  public MethodDescriptor md_eo_cancelarCuenta_com_lormenia_bean_bup_CuentaContratocom_ixe_bean_Usuario;
  public MethodDescriptor md_eo_validaRelacionesCuenta_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
  public MethodDescriptor md_eo_tieneInversionesAsociadas_com_lormenia_bean_bup_Personacom_ixe_bean_bup_CuentaContratoS;
  public MethodDescriptor md_eo_validaSaldoCuenta_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_borraContrato_com_lormenia_bean_Usuariocom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_eo_obtenSaldoCuenta_Scom_ixe_bean_bup_CuentaContrato;
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class intfClass;
  static Class eoImplClass;

  /**
   * Looks up the no-argument ejbCreate on the Intf class when this class loads. A missing method
   * becomes an AssertionError, while a missing class escapes as the NoClassDefFoundError from
   * loadClass, since catch (Exception) does not catch Errors.
   */
  static
  {
    try
    {

      mth_ejbCreate = (intfClass == null?(intfClass=loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean_yvh6qi_Intf")):intfClass)
        .getMethod("ejbCreate",new Class[]{});
    }
    catch(Exception nsme)
    {
        throw new AssertionError("Unable to find expected methods.  Please check your classpath" +
          " for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public CancelCuentaOperadoraSessionBean_yvh6qi_HomeImpl()
  {
    // The EOImpl class is passed to the StatelessEJBHome constructor and cached in the static
    // field for later instances.
    super(eoImplClass == null?(eoImplClass=loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSessionBean_yvh6qi_EOImpl")):eoImplClass);
  }

  public CancelCuentaOperadoraSession create()
    throws CreateException,RemoteException
  {

    try
    {
      return (CancelCuentaOperadoraSession)super.create(md_ejbCreate);
    }
    catch (Exception ex)
    {
      // RemoteException and CreateException are rethrown unchanged; any other exception, runtime
      // ones included, is wrapped in a CreateException whose message is "Error while creating
      // bean: " plus the exception's toString, so callers only see the declared types.
      if(ex instanceof RemoteException)
        throw (RemoteException)ex;
      if(ex instanceof CreateException)
        throw (CreateException)ex;
      throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(ex.toString()).toString());
    }

  }

  public void remove(Object pk)
    throws RemoteException,RemoveException
  {
      // Removal by primary key and removal by handle differ only in which descriptor goes to
      // super.remove.
      super.remove(this.md_ejbRemove_O,pk);
  }


  public void remove(Handle handle)
    throws RemoteException,RemoveException
  {
      super.remove(this.md_ejbRemove_javax_ejb_Handle,handle);
  }


  /**
   * Same conversion as the dispatcher's loadClass: ClassNotFoundException becomes
   * NoClassDefFoundError.
   */
  static Class loadClass(String className)
  {
    try
    {
      Class c = null;

      c = Class.forName(className);
      return c;
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
