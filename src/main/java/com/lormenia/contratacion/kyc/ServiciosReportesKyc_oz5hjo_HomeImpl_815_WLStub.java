/*
 * Client-side proxy for the bean's remote home. Each operation puts its arguments in an Object
 * array and passes them to the RemoteReference from the StubInfo, together with a descriptor and a
 * reflective Method, then casts whatever comes back. The methods array and the ten descriptors are
 * static: ensureInitialized builds them once, on the first construction, and every instance shares
 * them. Indices 0 to 9 name the same operations, in the same order, as the cases of the skeleton's
 * dispatch switch. Error, RuntimeException and each exception an operation declares are rethrown
 * unchanged, and any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.contratacion.kyc;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class ServiciosReportesKyc_oz5hjo_HomeImpl_815_WLStub extends Stub implements StubInfoIntf, ServiciosReportesKycHome, EJBHome, RemoteHome {
   /**
    * Cached Class of the home interface. It stays null until the first descriptor is built, and
    * class$ then fills it, so the later descriptors reuse it without another Class.forName.
    */
   private static Class class$com$ixe$contratacion$kyc$ServiciosReportesKycHome;
   /**
    * Remote methods of the interfaces the StubInfo reports, in the order
    * Utilities.getRemoteRMIMethods returns them. Every operation below hard-codes its index into
    * this array, so a different order would send a call to the wrong remote method.
    */
   private static Method[] methods;
   /**
    * Set to true only after all ten descriptors exist. If a step fails partway through, it stays
    * false and the next construction runs the whole initialization again.
    */
   private static boolean initialized;
   /**
    * descriptorN pairs with methods[N]. All ten are built with the home interface as the declaring
    * class and with identical flag arguments, so they differ only in their Method.
    */
   private static RuntimeMethodDescriptor descriptor0;
   private static RuntimeMethodDescriptor descriptor1;
   private static RuntimeMethodDescriptor descriptor2;
   private static RuntimeMethodDescriptor descriptor3;
   private static RuntimeMethodDescriptor descriptor4;
   private static RuntimeMethodDescriptor descriptor5;
   private static RuntimeMethodDescriptor descriptor6;
   private static RuntimeMethodDescriptor descriptor7;
   private static RuntimeMethodDescriptor descriptor8;
   private static RuntimeMethodDescriptor descriptor9;
   /**
    * Target of every call. Each operation invokes it with null as the first argument, plus its own
    * descriptor, the argument array and the matching Method.
    */
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;

   /**
    * Satisfies StubInfoIntf by handing back the same StubInfo this stub was built from.
    */
   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * Static and synchronized, so concurrent first constructions fill the shared arrays once, and
    * later calls return immediately. It assumes at least ten remote methods; with fewer, an
    * ArrayIndexOutOfBoundsException leaves initialized false.
    */
   private static synchronized void ensureInitialized(StubInfo stubinfo) {
      if (!initialized) {
         // The interfaces are resolved through the StubInfo's class loader, not the loader of this
         // class.
         methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
         descriptor0 = new MethodDescriptor(
            methods[0], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor1 = new MethodDescriptor(
            methods[1], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor2 = new MethodDescriptor(
            methods[2], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor3 = new MethodDescriptor(
            methods[3], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor4 = new MethodDescriptor(
            methods[4], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor5 = new MethodDescriptor(
            methods[5], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor6 = new MethodDescriptor(
            methods[6], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor7 = new MethodDescriptor(
            methods[7], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor8 = new MethodDescriptor(
            methods[8], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         descriptor9 = new MethodDescriptor(
            methods[9], class$com$ixe$contratacion$kyc$ServiciosReportesKycHome == null ? (class$com$ixe$contratacion$kyc$ServiciosReportesKycHome = class$("com.lormenia.contratacion.kyc.ServiciosReportesKycHome")) : class$com$ixe$contratacion$kyc$ServiciosReportesKycHome, false, true, false, true, 0
         );
         // Set last, so a stub constructed later never sees a partly filled descriptor set.
         initialized = true;
      }
   }

   /**
    * Turns ClassNotFoundException into NoClassDefFoundError. That is an Error, so the static field
    * initializations that call it need no checked handler, and a missing class surfaces as a
    * linkage failure.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The order matters: super runs first, then the shared tables are initialized, and only then is
    * remoteRef fetched, so no operation can run with null descriptors.
    */
   public ServiciosReportesKyc_oz5hjo_HomeImpl_815_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   /**
    * Sends an empty argument array with descriptor0 and methods[0] and casts the reply to
    * EJBObject. A reply of another type throws ClassCastException, a RuntimeException, which the
    * second catch rethrows as is.
    */
   public EJBObject allocateEJBObject() throws RemoteException {
      try {
         Object[] args = new Object[0];
         EJBObject result = (EJBObject)this.remoteRef.invoke(null, descriptor0, args, methods[0]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // For example, a checked exception the interface does not declare comes out as an
         // unchecked RemoteRuntimeException that keeps the original as its cause.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The key is the only argument and is placed in the array as is, so a null key is passed along
    * to the remote side.
    */
   public EJBObject allocateEJBObject(Object key) throws RemoteException {
      try {
         Object[] args = new Object[1];
         args[0] = key;
         EJBObject result = (EJBObject)this.remoteRef.invoke(null, descriptor1, args, methods[1]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * CreateException has its own catch so it reaches the caller unchanged instead of being wrapped
    * by the Throwable branch.
    */
   public ServiciosReportesKycRemote create() throws CreateException, RemoteException {
      try {
         Object[] args = new Object[0];
         ServiciosReportesKycRemote result = (ServiciosReportesKycRemote)this.remoteRef.invoke(null, descriptor2, args, methods[2]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (CreateException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Same pattern, using index 3 and no arguments; the reply is cast to EJBMetaData.
    */
   public EJBMetaData getEJBMetaData() throws RemoteException {
      try {
         Object[] args = new Object[0];
         EJBMetaData result = (EJBMetaData)this.remoteRef.invoke(null, descriptor3, args, methods[3]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Index 4 with no arguments; the reply is cast to HomeHandle.
    */
   public HomeHandle getHomeHandle() throws RemoteException {
      try {
         Object[] args = new Object[0];
         HomeHandle result = (HomeHandle)this.remoteRef.invoke(null, descriptor4, args, methods[4]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Index 5 with no arguments; the reply is cast to String.
    */
   public String getIsIdenticalKey() throws RemoteException {
      try {
         Object[] args = new Object[0];
         String result = (String)this.remoteRef.invoke(null, descriptor5, args, methods[5]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * RemoteException and RemoveException are unrelated checked types, so each gets its own catch
    * and propagates unchanged.
    */
   public void remove(Object key) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[1];
         args[0] = key;
         this.remoteRef.invoke(null, descriptor6, args, methods[6]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Uses index 7, separate from remove(Object) at index 6. The compile-time type of the argument
    * picks the overload, and with it the descriptor.
    */
   public void remove(Handle handle) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[1];
         args[0] = handle;
         this.remoteRef.invoke(null, descriptor7, args, methods[7]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Index 8. The value returned by invoke is discarded because the operation is void.
    */
   public void undeploy() throws RemoteException {
      try {
         Object[] args = new Object[0];
         this.remoteRef.invoke(null, descriptor8, args, methods[8]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public boolean usesBeanManagedTx() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The reply arrives boxed and is unboxed here. On the skeleton's Object path, case 9
         // returns a Boolean built from the primitive result.
         boolean result = (Boolean)this.remoteRef.invoke(null, descriptor9, args, methods[9]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }
}
