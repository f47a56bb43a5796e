/*
 * Provides the home for the stateless ValidaPersonaSession bean, passing the object-implementation
 * class to `StatelessEJBHome` and delegating `create` and both `remove` overloads to it with the
 * matching method descriptor. `create` narrows any failure to `RemoteException` or
 * `CreateException`. The static block looks up the no-argument `ejbCreate` reflectively, so class
 * loading fails with an `AssertionError` if that method cannot be found.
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

public final class ValidaPersonaSessionBean_37mpdq_HomeImpl extends StatelessEJBHome implements ValidaPersonaSessionHome, PlatformConstants {
   /**
    * No code in this class assigns the descriptor fields; `create` and `remove` pass whatever they
    * hold at call time.
    */
   public MethodDescriptor md_ejbCreate;
   private static Method mth_ejbCreate;
   private static Method mth_postejbCreate;
   public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public MethodDescriptor md_ejbRemove_O;
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_eo_validaPersona_com_lormenia_bean_bup_Personajava_sql_Connection;
   public MethodDescriptor md_eo_validaPersonaBanco_com_lormenia_bean_Usuariocom_ixe_bean_bup_Persona;
   public MethodDescriptor md_eo_validaPersonaCuentaNoEje_com_lormenia_bean_bup_Personacom_ixe_bean_bup_Productocom_ixe_bean_Usuario;
   public MethodDescriptor md_eo_validaPersonaOperadora_com_lormenia_bean_Usuariocom_ixe_bean_bup_Persona;
   public MethodDescriptor md_eo_identificacionVigente_com_lormenia_bean_bup_PersonaFisica;
   static Class eoImplClass;
   static Class intfClass;

   public ValidaPersonaSessionBean_37mpdq_HomeImpl() {
      // The superclass receives the `EOImpl` class, resolved lazily and cached in `eoImplClass`.
      super(eoImplClass == null ? (eoImplClass = classForName("com.lormenia.mw.contratacion.bup.ValidaPersonaSessionBean_37mpdq_EOImpl")) : eoImplClass);
   }

   public ValidaPersonaSession create() throws RemoteException, CreateException {
      // `RemoteException` and `CreateException` are rethrown unchanged. Any other exception
      // becomes a `CreateException` whose message embeds the original's `toString()`, but not the
      // original as a cause.
      try {
         return (ValidaPersonaSession)super.create(this.md_ejbCreate);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof CreateException) {
            throw (CreateException)e;
         } else {
            throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(e.toString()).toString());
         }
      }
   }

   public void remove(Object primaryKey) throws RemoteException, RemoveException {
      // Removal by primary key and removal by handle each pass their own descriptor to the same
      // superclass method.
      super.remove(this.md_ejbRemove_O, primaryKey);
   }

   public void remove(Handle handle) throws RemoteException, RemoveException {
      super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
   }

   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // Passing null as the parameter types finds the no-argument `ejbCreate`. Any failure,
      // including a missing class, becomes an `AssertionError` that stops this class from
      // initializing.
      try {
         mth_ejbCreate = (intfClass == null ? (intfClass = classForName("com.lormenia.mw.contratacion.bup.ValidaPersonaSessionBean_37mpdq_Intf")) : intfClass)
            .getMethod("ejbCreate", (Class[])null);
      } catch (Exception e) {
         throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }
}
