/*
 * Home for a stateless bean: it hands the bean's implementation-object class to StatelessEJBHome
 * and routes create and both remove forms through the superclass, each with its own method
 * descriptor. A static block looks up the no-argument ejbCreate on the bean's interface class when
 * this class loads. Exceptions from create are narrowed to the two checked types the home
 * interface declares.
 */
package com.lormenia.contratacion.md;

public final class ServiciosTas_y1zmem_HomeImpl
   extends weblogic.ejb20.internal.StatelessEJBHome
   implements ServiciosTasHome, weblogic.utils.PlatformConstants
{
      /**
       * These descriptors are public and are not assigned in this class; create and remove pass
       * them unchanged to the superclass.
       */
      public weblogic.ejb20.internal.MethodDescriptor md_eo_agregarCliente_Scom_ixe_bean_bup_Personacom_ixe_bean_bup_CuentaContrato;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_reversaContratoTAS_SI;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_insertaContratoMdBanco_IS;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   private static java.lang.reflect.Method mth_ejbCreate;

   private static java.lang.reflect.Method mth_postejbCreate;

      

   static {
      // A missing ejbCreate raises NoSuchMethodException, which this catch turns into an
      // AssertionError. A failed class lookup raises NoClassDefFoundError, an Error that escapes
      // the catch unchanged.
      try {
      
         mth_ejbCreate = 
            (ServiciosTas_y1zmem_HomeImpl.intfClass == null ? (intfClass = classForName("com.lormenia.contratacion.md.ServiciosTas_y1zmem_Intf")) : ServiciosTas_y1zmem_HomeImpl.intfClass)
            .getMethod("ejbCreate",
            
            new java.lang.Class[] {
               
            }
            

            
         );

      }
      catch(Exception e) {
         throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
      }
      
      
   }

   public ServiciosTas_y1zmem_HomeImpl() {
        // The implementation class is loaded on the first construction and cached in eoImplClass
        // for later ones.
        super(eoImplClass == null ? (eoImplClass = classForName("com.lormenia.contratacion.md.ServiciosTas_y1zmem_EOImpl")) : eoImplClass);
     
   }

   static java.lang.Class intfClass;
   static java.lang.Class eoImplClass;

   static Class classForName(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (ClassNotFoundException cnfe) {
         throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
      }
   }

                
   public com.lormenia.contratacion.md.ServiciosTasRemote create() 
      throws javax.ejb.CreateException, java.rmi.RemoteException
   {
  		try {
        // RemoteException and CreateException are rethrown as they are. Any other Exception
        // becomes a CreateException carrying only its toString text, not the original as a cause.
        return (com.lormenia.contratacion.md.ServiciosTasRemote) super.create(md_ejbCreate);
      }
      catch(java.lang.Exception e) {
         if(e instanceof java.rmi.RemoteException)
            throw (java.rmi.RemoteException) e;
         if(e instanceof javax.ejb.CreateException)
            throw (javax.ejb.CreateException) e;
         throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
      }
   }

            
   /**
    * Removal by primary key and removal by handle each pass their own descriptor to the same
    * superclass method.
    */
   public void remove(java.lang.Object key) 
      throws java.rmi.RemoteException, javax.ejb.RemoveException {
      
      super.remove(md_ejbRemove_O, key);
   }

   public void remove(javax.ejb.Handle h) 
      throws java.rmi.RemoteException, javax.ejb.RemoveException {
      
      super.remove(md_ejbRemove_javax_ejb_Handle, h);
   }
}
