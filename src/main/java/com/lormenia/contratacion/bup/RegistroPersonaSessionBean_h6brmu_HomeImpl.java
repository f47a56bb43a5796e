/*
 * Home object for the stateless person-registration session bean. It passes create and both remove
 * calls to the StatelessEJBHome base class, together with the MethodDescriptor field that matches
 * each operation. The static block looks up ejbCreate on the bean interface class once, when the
 * class is initialised. The constructor gives the base class the EJB object implementation class
 * to use. Both class lookups go through classForName and are cached in static fields.
 */
package com.lormenia.contratacion.bup;

/**
 * This class represents the WebLogic implementation for the defined EJB Home
 * Inteface, in a stateless EJB.
 */
public final class RegistroPersonaSessionBean_h6brmu_HomeImpl extends weblogic.ejb20.internal.StatelessEJBHome
      implements RegistroPersonaSessionHome, weblogic.utils.PlatformConstants {
   public weblogic.ejb20.internal.MethodDescriptor md_eo_registraPersona_com_lormenia_bean_bup_Personacom_ixe_bean_Usuario;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_eliminaPersonaOrigen_com_lormenia_bean_bup_PersonaOrigenjava_sql_Connection;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_registraPersonaOrigen_com_lormenia_bean_bup_PersonaOrigenjava_sql_Connection;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_registraPersonaOrigen_com_lormenia_bean_bup_PersonaOrigen;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_persisteDatosNacimientoVerificados_com_lormenia_ods_bup_model_actualizacion_DatosNacimientobbbcom_ixe_bean_Usuario;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_modificaPersona_com_lormenia_bean_bup_Personacom_ixe_bean_Usuario;
   /**
    * md_ejbCreate, md_ejbRemove_O and md_ejbRemove_javax_ejb_Handle are the descriptors that
    * create and the two remove methods pass to the base class.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   private static java.lang.reflect.Method ejbCreateMethod;
   private static java.lang.reflect.Method postEjbCreateMethod;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
   static java.lang.Class ejbInterfaceClass;
   static java.lang.Class eoImplClass;

   static {

      try {
         // Looks up the no-argument ejbCreate; passing null as the parameter types means none. A
         // missing method raises NoSuchMethodException, which becomes an AssertionError and stops
         // class initialisation. A missing class surfaces from classForName as
         // NoClassDefFoundError, an Error, which passes through this catch unchanged.
         RegistroPersonaSessionBean_h6brmu_HomeImpl.ejbCreateMethod = (RegistroPersonaSessionBean_h6brmu_HomeImpl.ejbInterfaceClass != null
               ? RegistroPersonaSessionBean_h6brmu_HomeImpl.ejbInterfaceClass
               : (RegistroPersonaSessionBean_h6brmu_HomeImpl.ejbInterfaceClass = RegistroPersonaSessionBean_h6brmu_HomeImpl
                     .classForName("com.lormenia.contratacion.bup.RegistroPersonaSessionBean_h6brmu_Intf"))).getMethod("ejbCreate",
               null);
      } catch (java.lang.Exception ex) {
         throw new java.lang.AssertionError(
               "Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
   }

   public RegistroPersonaSessionBean_h6brmu_HomeImpl() {
      // The EOImpl class is cached in eoImplClass, so later constructions skip the lookup.
      super(RegistroPersonaSessionBean_h6brmu_HomeImpl.eoImplClass != null
            ? RegistroPersonaSessionBean_h6brmu_HomeImpl.eoImplClass
            : (RegistroPersonaSessionBean_h6brmu_HomeImpl.eoImplClass = RegistroPersonaSessionBean_h6brmu_HomeImpl
                  .classForName("com.lormenia.contratacion.bup.RegistroPersonaSessionBean_h6brmu_EOImpl")));
   }

   @Override
   public com.lormenia.contratacion.bup.RegistroPersonaSession create() throws javax.ejb.CreateException, java.rmi.RemoteException {
      try {
         return (com.lormenia.contratacion.bup.RegistroPersonaSession) super.create(md_ejbCreate);
      } catch (java.lang.Exception ex) {
         // Only the declared exception types reach callers. RemoteException and CreateException
         // pass through unchanged, and anything else, such as a runtime exception, is wrapped in a
         // CreateException whose message starts with "Error while creating bean: ".
         if (ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) ex;
         } else if (ex instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException) ex;
         } else {
            throw new javax.ejb.CreateException(
                  new StringBuffer().append("Error while creating bean: ").append(ex.toString()).toString());
         }
      }

   }

   @Override
   public void remove(java.lang.Object o) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // Removal by primary key and removal by handle both go to the base class; they differ only
      // in the descriptor passed.
      super.remove(md_ejbRemove_O, o);

   }

   @Override
   public void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      super.remove(md_ejbRemove_javax_ejb_Handle, h);
   }

   /**
    * Same lookup as in the skeleton: a missing class becomes NoClassDefFoundError, so the
    * static-field conditionals and the constructor need no checked-exception handling.
    */
   static java.lang.Class classForName(java.lang.String s) {
      try {
         return java.lang.Class.forName(s);
      } catch (ClassNotFoundException __ex) {
         throw new NoClassDefFoundError(__ex.getMessage());
      }
   }

}
