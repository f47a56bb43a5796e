/*
 * Client-side proxy for the ServiciosTasRemote interface over WebLogic RMI. Each business or
 * EJBObject method packs its arguments into an Object array and passes them to the RemoteReference
 * taken from the StubInfo, together with a per-method descriptor and the reflected Method. The
 * descriptors and the method table are static and shared by every instance. ensureInitialized
 * fills them once, and the constructor calls it before any remote call can run. Positions 0 to 7
 * in the method table line up with the case numbers the matching skeleton dispatches on.
 * Exceptions coming back are rethrown as declared, and anything undeclared is wrapped as an
 * unchecked RemoteRuntimeException.
 */
package com.lormenia.contratacion.md;

public final class ServiciosTas_y1zmem_EOImpl_815_WLStub extends weblogic.rmi.extensions.server.Stub implements weblogic.rmi.internal.StubInfoIntf, com.lormenia.contratacion.md.ServiciosTasRemote, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{
   /**
    * Every call on this stub is routed through this reference; it is final, so one stub always
    * talks to the same remote object.
    */
   private final weblogic.rmi.extensions.server.RemoteReference remoteRef;
   
   public weblogic.rmi.internal.StubInfo getStubInfo() { return stubinfo; }
   /**
    * Kept so getStubInfo can return it; it also supplies the interfaces and class loader used by
    * the one-time static setup.
    */
   private final weblogic.rmi.internal.StubInfo stubinfo;
   /**
    * One descriptor per remote method, static so all stubs of this class reuse them; each stays
    * null until ensureInitialized has run.
    */
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_agregarCliente;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_getEJBHome;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_getHandle;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_getPrimaryKey;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_insertaContratoMdBanco;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_isIdentical;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_remove;
   private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor md_reversaContratoTAS;
   /**
    * Remote methods of the stub's interfaces; every call passes methods[i] alongside its
    * descriptor, so position i must mean the same method in both places.
    */
   private static java.lang.reflect.Method[] methods;
   /**
    * Loaded by name the first time a descriptor needs it, then reused by the remaining
    * descriptors.
    */
   private static Class remoteClass;
   /**
    * Guard checked under the class lock, so the static table is built only once per loaded class.
    */
   private static boolean initialized = false;
   public ServiciosTas_y1zmem_EOImpl_815_WLStub(weblogic.rmi.internal.StubInfo stubinfo)
   {
      super(stubinfo);

      // Stored before the static setup, which reads interfaces and the class loader from it; the
      // first stub constructed fills the shared descriptors, and later ones find them ready.
      this.stubinfo = stubinfo;

      // other initialization
      ensureInitialized(this.stubinfo);
      remoteRef = this.stubinfo.getRemoteRef();
   }
   
   /**
    * Static and synchronized, so two stubs constructed at once cannot build the table
    * concurrently; initialized is set only at the very end, so if any step throws, the next
    * construction retries from scratch.
    */
   private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo)
   {
      if (initialized) return;

      // Interfaces are resolved through the stub's own class loader, so the reflected Methods
      // belong to the same class versions the stub implements.
      java.lang.Class[] classList = stubinfo.getInterfaces(stubinfo.getClassLoader());
      methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods( classList );

      // methods[0] through methods[7] are taken to be agregarCliente, getEJBHome, getHandle,
      // getPrimaryKey, insertaContratoMdBanco, isIdentical, remove and reversaContratoTAS, in that
      // order. This is the same numbering as the skeleton's switch, and if the order differed,
      // each descriptor would pair with the wrong method.
      md_agregarCliente = new weblogic.rmi.internal.MethodDescriptor(methods[0],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);

      md_getEJBHome = new weblogic.rmi.internal.MethodDescriptor(methods[1],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);

      md_getHandle = new weblogic.rmi.internal.MethodDescriptor(methods[2],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);

      md_getPrimaryKey = new weblogic.rmi.internal.MethodDescriptor(methods[3],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);

      md_insertaContratoMdBanco = new weblogic.rmi.internal.MethodDescriptor(methods[4],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);

      md_isIdentical = new weblogic.rmi.internal.MethodDescriptor(methods[5],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);

      md_remove = new weblogic.rmi.internal.MethodDescriptor(methods[6],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);

      md_reversaContratoTAS = new weblogic.rmi.internal.MethodDescriptor(methods[7],
        remoteClass == null ? (remoteClass = classForName("com.lormenia.contratacion.md.ServiciosTasRemote")) : remoteClass,
        false,true,false,false,0);


      // Set last, so a failure part-way through leaves the flag false rather than leaving
      // half-built descriptors marked as ready.
      initialized = true;
   }
   
   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so a lookup
    * can sit inside an expression without a try block.
    */
   static Class classForName(String className)
   {
       try {
           return java.lang.Class.forName(className);
       } catch(ClassNotFoundException e) {
           throw new java.lang.NoClassDefFoundError(e.getMessage());
       }
   }
   
   /**
    * Arguments go into the array in declaration order (String, Persona, CuentaContrato), which is
    * the order the skeleton reads them back; the reply is cast to Integer.
    */
   public java.lang.Integer agregarCliente(String p0, com.lormenia.bean.bup.Persona p1, com.lormenia.bean.bup.CuentaContrato p2) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException 
   {
      // Error, RuntimeException, RemoteException and the declared ContratacionException pass
      // through unchanged; only what none of these catches matches reaches the final Throwable
      // handler.
      try {
         Object[] _args = new Object[3];
         _args[0] = p0;
         _args[1] = p1;
         _args[2] = p2;
         return (java.lang.Integer)remoteRef.invoke(null,md_agregarCliente,_args,methods[0]);
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(com.lormenia.contratacion.ContratacionException _rex) {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         // Any other checked Throwable is not declared by this method, so it is wrapped in an
         // unchecked RemoteRuntimeException that keeps the original as its cause.
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
   
   public javax.ejb.EJBHome getEJBHome()
     throws java.rmi.RemoteException 
   {
      try {
         // Calls without parameters still send an empty array rather than null.
         Object[] _args = new Object[0];
         return (javax.ejb.EJBHome)remoteRef.invoke(null,md_getEJBHome,_args,methods[1]);
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
   
   public javax.ejb.Handle getHandle()
     throws java.rmi.RemoteException 
   {
      try {
         Object[] _args = new Object[0];
         return (javax.ejb.Handle)remoteRef.invoke(null,md_getHandle,_args,methods[2]);
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
   
   public java.lang.Object getPrimaryKey()
     throws java.rmi.RemoteException 
   {
      try {
         Object[] _args = new Object[0];
         return (java.lang.Object)remoteRef.invoke(null,md_getPrimaryKey,_args,methods[3]);
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
   
   public boolean insertaContratoMdBanco(java.lang.Integer p0, String p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException 
   {
      try {
         Object[] _args = new Object[2];
         _args[0] = p0;
         _args[1] = p1;
         // The remote reply arrives as an Object and is cast to Boolean, then unboxed to the
         // primitive the interface declares.
         return ((java.lang.Boolean)remoteRef.invoke(null,md_insertaContratoMdBanco,_args,methods[4])).booleanValue();
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(com.lormenia.contratacion.ContratacionException _rex) {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
   
   public boolean isIdentical(javax.ejb.EJBObject p0)
     throws java.rmi.RemoteException 
   {
      try {
         Object[] _args = new Object[1];
         _args[0] = p0;
         return ((java.lang.Boolean)remoteRef.invoke(null,md_isIdentical,_args,methods[5])).booleanValue();
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
   
   /**
    * The reply of invoke is discarded; RemoveException is rethrown as-is next to RemoteException,
    * because both are declared.
    */
   public void remove()
     throws java.rmi.RemoteException, javax.ejb.RemoveException 
   {
      try {
         Object[] _args = new Object[0];
         remoteRef.invoke(null,md_remove,_args,methods[6]);
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(javax.ejb.RemoveException _rex) {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
   
   /**
    * The String goes first and the Integer second, matching the order the skeleton's case 7 reads
    * them.
    */
   public void reversaContratoTAS(String p0, java.lang.Integer p1) throws java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException 
   {
      try {
         Object[] _args = new Object[2];
         _args[0] = p0;
         _args[1] = p1;
         remoteRef.invoke(null,md_reversaContratoTAS,_args,methods[7]);
      }
      catch(Error _err)
      {
         throw _err;
      }
      catch(RuntimeException _rex)
      {
         throw _rex;
      }
      catch(java.rmi.RemoteException _rex)
      {
         throw _rex;
      }
      catch(com.lormenia.contratacion.ContratacionException _rex) {
         throw _rex;
      }
      catch(java.lang.Throwable _ex)
      {
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",_ex);
      }
   }
   
}
