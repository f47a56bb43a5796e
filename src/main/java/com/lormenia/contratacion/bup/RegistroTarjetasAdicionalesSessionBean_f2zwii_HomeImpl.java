/*
 * Home object for the stateless session bean. create() asks the StatelessEJBHome base to produce a
 * bean object through the ejbCreate descriptor, and the two remove overloads delegate to the base
 * with their descriptor and a key or a handle. When the class loads, the static initializer looks
 * up ejbCreate on the bean's interface class. The constructor hands the base class the bean object
 * implementation type, and both lookups go through loadClass and a lazily filled Class cache.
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

public final class RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl
  extends StatelessEJBHome
  implements RegistroTarjetasAdicionalesSessionHome, PlatformConstants
{
  public MethodDescriptor md_eo_registraTarjetaAdicionalMiniTitular_com_lormenia_bean_atm_TarjetaAdicionalDtocom_ixe_bean_bup_TarjetaAdicional;
  public MethodDescriptor md_eo_registraTarjetaAdicional_com_lormenia_bean_atm_TarjetaAdicionalDtocom_ixe_bean_bup_TarjetaAdicional;
  public MethodDescriptor md_eo_tieneTarjetaAdicional_iS;
  public MethodDescriptor md_eo_registraTarjetaAdicionalPaquete_com_lormenia_bean_atm_TarjetaAdicionalDtocom_ixe_bean_bup_TarjetaAdicional;
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class intfClass;
  static Class eoImplClass;
  
  static
  {
    // If ejbCreate cannot be found, class initialization fails with an AssertionError. The home
    // class then cannot be used at all, instead of failing only on the first create.
    try
    {
      mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf")) : intfClass).getMethod("ejbCreate", null);
    }
    catch (Exception e)
    {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }
  
  public RegistroTarjetasAdicionalesSessionBean_f2zwii_HomeImpl()
  {
    super(eoImplClass == null ? (eoImplClass = loadClass("com.lormenia.contratacion.bup.RegistroTarjetasAdicionalesSessionBean_f2zwii_EOImpl")) : eoImplClass);
  }
  
  public RegistroTarjetasAdicionalesSession create()
    throws CreateException, RemoteException
  {
    try
    {
      return (RegistroTarjetasAdicionalesSession)super.create(this.md_ejbCreate);
    }
    catch (Exception e)
    {
      // Base-class failures are narrowed here. RemoteException and CreateException pass through
      // unchanged, and any other exception is rewrapped as a CreateException with its toString
      // text, so callers only ever see the two declared checked types.
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof CreateException)) {
        throw ((CreateException)e);
      }
      throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(e.toString()).toString());
    }
  }
  
  public void remove(Object pk)
    throws RemoteException, RemoveException
  {
    super.remove(this.md_ejbRemove_O, pk);
  }
  
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
  }
  
  /**
   * Converts a ClassNotFoundException into a NoClassDefFoundError, so the static initializer and
   * constructor can resolve classes inline.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
