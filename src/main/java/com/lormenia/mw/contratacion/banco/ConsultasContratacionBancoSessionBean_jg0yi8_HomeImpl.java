/*
 * Home for a stateless session bean. The constructor hands the bean's implementation class to
 * StatelessEJBHome, and create and both remove overloads delegate to the superclass, each passing
 * its own MethodDescriptor field. A static block looks up the no-argument ejbCreate method on the
 * bean interface once, when the class is loaded.
 */
package com.lormenia.mw.contratacion.banco;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ConsultasContratacionBancoSessionBean_jg0yi8_HomeImpl extends StatelessEJBHome implements ConsultasContratacionBancoSessionHome, PlatformConstants {
 public MethodDescriptor md_ejbRemove_O; public MethodDescriptor md_ejbRemove_javax_ejb_Handle; public MethodDescriptor md_eo_existeCuentaPremiumPhx_com_lormenia_bean_bup_CuentaContrato; public MethodDescriptor md_eo_obtenCuentasPaquete_com_lormenia_bean_bup_Productocom_ixe_bean_Usuario; static Class intfClass; static Class eoImplClass; public MethodDescriptor md_ejbCreate; private static Method mth_ejbCreate; private static Method mth_postejbCreate; public MethodDescriptor md_eo_remove; static {
      try {
         // A missing method becomes AssertionError. A missing class, however, surfaces as
         // NoClassDefFoundError from classForName, which this Exception catch does not intercept.
         mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSessionBean_jg0yi8_Intf")) : intfClass).getMethod("ejbCreate", (Class[]) null);
      } catch (Exception e) {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

 /**
  * The implementation class is resolved by name on first construction and cached in eoImplClass
  * for later instances.
  */
 public ConsultasContratacionBancoSessionBean_jg0yi8_HomeImpl() { super(eoImplClass == null ? (eoImplClass = classForName("com.lormenia.mw.contratacion.banco.ConsultasContratacionBancoSessionBean_jg0yi8_EOImpl")) : eoImplClass); }


   public ConsultasContratacionBancoSession create()
           throws CreateException, RemoteException {
      // RemoteException and CreateException are rethrown as they are, and any other exception is
      // turned into a CreateException that carries only the cause's toString text.
      try {
         return (ConsultasContratacionBancoSession) super.create(this.md_ejbCreate);
      } catch (Exception e) {
         if (e instanceof RemoteException)
            throw (RemoteException) e;
         if (e instanceof CreateException)
            throw (CreateException) e;
         throw new CreateException("Error while creating bean: " + e.toString());
      }
   }

        /**
         * The primary-key and Handle overloads differ only in which descriptor and argument they
         * pass to the superclass.
         */
        public void remove(Object primaryKey) throws RemoteException, RemoveException {
               super.remove(this.md_ejbRemove_O, primaryKey);
        }
        public void remove(Handle handle) throws RemoteException, RemoveException {
               super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
        }
static Class classForName(String s) {
        try{
            return java.lang.Class.forName(s);
        }
        catch(java.lang.ClassNotFoundException e){
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
