/*
 * Client-side remote stub for the BusquedaEmpleadoSession interface. Each method packs its
 * arguments into an Object array, boxing ints, and forwards the call through the RemoteReference
 * taken from StubInfo, together with a static descriptor and the Method at a fixed index. The
 * descriptors and the Method array are static and are filled once by a synchronized
 * ensureInitialized that the constructor calls, so every instance shares them. Errors,
 * RuntimeExceptions and each method's declared checked exceptions pass through unchanged. Any
 * other throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub extends Stub implements StubInfoIntf,BusquedaEmpleadoSession,EJBObject,BaseEJBObjectIntf {

   private static RuntimeMethodDescriptor mdActivaCuentaEmpleadoNomina;
   private static RuntimeMethodDescriptor mdBuscaEmpleadosNomina;
   private static RuntimeMethodDescriptor mdGetEJBHome;
   private static RuntimeMethodDescriptor mdGetHandle;
   private static RuntimeMethodDescriptor mdGetPrimaryKey;
   private static RuntimeMethodDescriptor mdIsIdentical;
   private static RuntimeMethodDescriptor mdObtenEmpleados;
   private static RuntimeMethodDescriptor mdRemove;
   /**
    * Each stub method uses the same index for its descriptor and for this array. The order
    * returned by Utilities.getRemoteRMIMethods must therefore match the assignments in
    * ensureInitialized: 0 for activaCuentaEmpleadoNomina through 7 for remove.
    */
   private static Method[] methods;
   // lazily loaded BusquedaEmpleadoSession interface class
   private static Class businessInterfaceClass;

   /**
    * Taken from the StubInfo once, in the constructor, and used by every remote call on this
    * instance.
    */
   private final RemoteReference remoteRef;

   private final StubInfo stubinfo;
   /**
    * Read and written only inside the class-synchronized ensureInitialized. It is set after all
    * descriptors are assigned, so a failure partway through leaves it false and a later
    * construction retries.
    */
   private static boolean initialized; 

   /**
    * ensureInitialized runs before remoteRef is read. Because the static state is filled once, the
    * class loader and interfaces of the first StubInfo decide the Method objects for all later
    * instances.
    */
   public BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }
                                                       
   /**
    * The class lock serializes concurrent first constructions. Once initialized is true, later
    * calls return immediately without touching the StubInfo.
    */
   private static synchronized void ensureInitialized(StubInfo stubinfo) {
      if (BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.initialized) return;
      // Interfaces are resolved through the StubInfo's own class loader, and the methods that
      // Utilities treats as remote are extracted from them.
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));

      // All eight descriptors use the same interface class and the same flags, differing only in
      // the Method index. The interface class is looked up on first use and reused afterwards.
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdActivaCuentaEmpleadoNomina = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[0], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdBuscaEmpleadosNomina = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[1], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdGetEJBHome = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[2], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdGetHandle = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[3], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdGetPrimaryKey = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[4], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdIsIdentical = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[5], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdObtenEmpleados = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[6], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);
      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdRemove = new MethodDescriptor(BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[7], (businessInterfaceClass==null?(businessInterfaceClass=classForName("com.lormenia.mw.contratacion.bup.BusquedaEmpleadoSession")):businessInterfaceClass), false, true, false, false, 0);

      BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.initialized = true;
   }
                                                                                                                               
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, keeping only the message. A missing
    * interface class thus surfaces as an Error from ensureInitialized and from the constructor.
    */
   static Class classForName(String p0) {
      try {
         return Class.forName(p0);
      } catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The int argument is boxed so all four arguments fit in one Object array, in parameter order.
    */
   public void activaCuentaEmpleadoNomina(com.lormenia.bean.Usuario p0,int p1,java.lang.String p2,java.lang.String p3) throws RemoteException,ContratacionException  {
      try {
         Object[] postParams = new Object[4];
         postParams[0] = p0 ;
         postParams[1] = new Integer(p1) ;
         postParams[2] = p2 ;
         postParams[3] = p3 ;
         // The result of invoke is discarded because the remote method is void.
         remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdActivaCuentaEmpleadoNomina,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[0]);
         return;
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (com.lormenia.contratacion.ContratacionException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }
   public java.util.ArrayList buscaEmpleadosNomina(com.lormenia.bean.Usuario p0,int p1,java.lang.String p2,com.lormenia.bean.bup.CriterioBusqueda p3) throws RemoteException,ContratacionException  {
      try {
         Object[] postParams = new Object[4];
         postParams[0] = p0 ;
         postParams[1] = new Integer(p1) ;
         postParams[2] = p2 ;
         postParams[3] = p3 ;
         // The result is cast to ArrayList. A result of another type raises ClassCastException,
         // which the RuntimeException clause rethrows unchanged.
         return (java.util.ArrayList)remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdBuscaEmpleadosNomina,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[1]);
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (com.lormenia.contratacion.ContratacionException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }
   /**
    * Declares only RemoteException, so there is no business-exception clause; any other checked
    * throwable becomes RemoteRuntimeException.
    */
   public javax.ejb.EJBHome getEJBHome() throws RemoteException  {
      try {
         Object[] postParams = new Object[0];
         return (javax.ejb.EJBHome)remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdGetEJBHome,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[2]);
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }
   public javax.ejb.Handle getHandle() throws RemoteException  {
      try {
         Object[] postParams = new Object[0];
         return (javax.ejb.Handle)remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdGetHandle,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[3]);
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }
   public java.lang.Object getPrimaryKey() throws RemoteException  {
      try {
         Object[] postParams = new Object[0];
         return (java.lang.Object)remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdGetPrimaryKey,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[4]);
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }
   public boolean isIdentical(javax.ejb.EJBObject p0) throws RemoteException  {
      try {
         Object[] postParams = new Object[1];
         postParams[0] = p0 ;
         // The remote result is unboxed from Boolean. A null result throws NullPointerException,
         // which passes out through the RuntimeException clause.
         return ((Boolean)remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdIsIdentical,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[5])).booleanValue();
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }
   public java.util.ArrayList obtenEmpleados(com.lormenia.bean.Usuario p0,int p1,java.lang.String p2) throws RemoteException,ContratacionException  {
      try {
         Object[] postParams = new Object[3];
         postParams[0] = p0 ;
         postParams[1] = new Integer(p1) ;
         postParams[2] = p2 ;
         // Three arguments go out here, with p1 boxed as Integer, unlike the four of the other
         // business methods.
         return (java.util.ArrayList)remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdObtenEmpleados,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[6]);
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (com.lormenia.contratacion.ContratacionException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }
   /**
    * RemoveException is declared here, so it gets its own pass-through clause, in place of
    * ContratacionException in the business methods.
    */
   public void remove() throws RemoteException,RemoveException  {
      try {
         Object[] postParams = new Object[0];
         remoteRef.invoke(null,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.mdRemove,postParams,BusquedaEmpleadoSession_umtfe8_EOImpl_815_WLStub.methods[7]);
         return;
      } catch (Error ex) {
         throw ex;
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (javax.ejb.RemoveException ex) {
         throw ex;
      } catch (Throwable ex) {
         throw new RemoteRuntimeException("Unexpected Exception",ex);
      }
   }

}
