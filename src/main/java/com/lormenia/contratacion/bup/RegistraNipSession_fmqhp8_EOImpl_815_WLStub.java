/*
 * Client-side proxy for a RegistraNipSession object. Each interface method packs its arguments
 * into an Object array and forwards them through the RemoteReference with a matching method
 * descriptor. The descriptors and the remote Method array are static and built once, on the first
 * constructor call, by ensureInitialized, so all instances share them. Error, RuntimeException,
 * RemoteException and each method's declared checked exception are rethrown unchanged; any other
 * Throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

public final class RegistraNipSession_fmqhp8_EOImpl_815_WLStub extends Stub implements StubInfoIntf, RegistraNipSession, EJBObject, BaseEJBObjectIntf
{

   // ---  Start of class constant definitions, fields, etc ---

   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   private static RuntimeMethodDescriptor reasignaNipDescriptor;
   private static RuntimeMethodDescriptor registraNipDescriptor;
   private static RuntimeMethodDescriptor removeDescriptor;
   /**
    * Remote methods of the stub's interfaces. The code relies on indexes 0 to 6 being getEJBHome,
    * getHandle, getPrimaryKey, isIdentical, reasignaNip, registraNip and remove, both when
    * building the descriptors and in each invoke call.
    */
   static private Method[] methods;
   /**
    * Supplied by the constructor. getStubInfo returns it, and the RemoteReference is read from it
    * once.
    */
   private final StubInfo stubinfo;
   private final RemoteReference remoteReference;
   /**
    * Guarded by the synchronized ensureInitialized, so concurrent first constructions build the
    * static descriptors only once.
    */
   private static boolean initialized = false;
   /**
    * Loaded lazily when the first descriptor is built, then reused for the rest.
    */
   static private Class cachedRegistraNipSessionClass;

   // --- End of class constant definitions      ---


   public RegistraNipSession_fmqhp8_EOImpl_815_WLStub (StubInfo stubinfo) {
      // ensureInitialized must run before any business method is called, since each one reads the
      // static descriptors it sets.
      super(stubinfo);     
      this.stubinfo = stubinfo;
      ensureInitialized( this.stubinfo );
      this.remoteReference = this.stubinfo.getRemoteRef();
   }   


   public StubInfo getStubInfo() {
      return stubinfo;
   }


   /**
    * Later calls return at once, so the StubInfo of the first instance decides the interfaces and
    * class loader used for all instances.
    */
   private static synchronized void ensureInitialized( StubInfo stubinfo ) {
      if( initialized ) {
        return;
      }
               methods = Utilities.getRemoteRMIMethods( stubinfo.getInterfaces( stubinfo.getClassLoader() ) );
         // Each descriptor pairs one Method with the RegistraNipSession interface class and the
         // same flag values.
         getEJBHomeDescriptor = new MethodDescriptor( methods[0], cachedRegistraNipSessionClass==null?(cachedRegistraNipSessionClass=classForName("com.lormenia.contratacion.bup.RegistraNipSession")):cachedRegistraNipSessionClass,false,true,false,false,0 );;
         getHandleDescriptor = new MethodDescriptor( methods[1], cachedRegistraNipSessionClass==null?(cachedRegistraNipSessionClass=classForName("com.lormenia.contratacion.bup.RegistraNipSession")):cachedRegistraNipSessionClass,false,true,false,false,0 );;
         getPrimaryKeyDescriptor = new MethodDescriptor( methods[2], cachedRegistraNipSessionClass==null?(cachedRegistraNipSessionClass=classForName("com.lormenia.contratacion.bup.RegistraNipSession")):cachedRegistraNipSessionClass,false,true,false,false,0 );;
         isIdenticalDescriptor = new MethodDescriptor( methods[3], cachedRegistraNipSessionClass==null?(cachedRegistraNipSessionClass=classForName("com.lormenia.contratacion.bup.RegistraNipSession")):cachedRegistraNipSessionClass,false,true,false,false,0 );;
         reasignaNipDescriptor = new MethodDescriptor( methods[4], cachedRegistraNipSessionClass==null?(cachedRegistraNipSessionClass=classForName("com.lormenia.contratacion.bup.RegistraNipSession")):cachedRegistraNipSessionClass,false,true,false,false,0 );;
         registraNipDescriptor = new MethodDescriptor( methods[5], cachedRegistraNipSessionClass==null?(cachedRegistraNipSessionClass=classForName("com.lormenia.contratacion.bup.RegistraNipSession")):cachedRegistraNipSessionClass,false,true,false,false,0 );;
         removeDescriptor = new MethodDescriptor( methods[6], cachedRegistraNipSessionClass==null?(cachedRegistraNipSessionClass=classForName("com.lormenia.contratacion.bup.RegistraNipSession")):cachedRegistraNipSessionClass,false,true,false,false,0 );;

      initialized = true;
   }
   
   // --- Implementation of class-wide methods ---

   static Class classForName( String cn ) {
      // A missing class is turned into NoClassDefFoundError, so the failure surfaces as an Error
      // from ensureInitialized and therefore from the constructor.
      try {
         return Class.forName(cn);
      } catch (ClassNotFoundException e) {
         throw  new NoClassDefFoundError( e.getMessage() );
      }
   }


   // --- Implementation of business methods ---

   public EJBHome getEJBHome( ) 
      throws RemoteException
   {
      try {
         Object[] params = new Object[] {};
         // Every call in this stub passes null as the first argument. The result is cast to the
         // declared return type.
         return  (EJBHome)remoteReference.invoke( null, getEJBHomeDescriptor, params, methods[0]) ;
      } catch( Error e ) {
         throw e;
      } catch( RuntimeException e ) {
         throw e;
      } catch( RemoteException e ) {
         throw e;
      } catch( Throwable t ) {
         throw  new RemoteRuntimeException( "Unexpected Exception", t );
      }
   }


   public Handle getHandle( ) 
      throws RemoteException
   {
      try {
         Object[] params = new Object[] {};
         return  (Handle)remoteReference.invoke( null, getHandleDescriptor, params, methods[1]) ;
      } catch( Error e ) {
         throw e;
      } catch( RuntimeException e ) {
         throw e;
      } catch( RemoteException e ) {
         throw e;
      } catch( Throwable t ) {
         throw  new RemoteRuntimeException( "Unexpected Exception", t );
      }
   }


   public Object getPrimaryKey( ) 
      throws RemoteException
   {
      try {
         Object[] params = new Object[] {};
         return  (Object)remoteReference.invoke( null, getPrimaryKeyDescriptor, params, methods[2]) ;
      } catch( Error e ) {
         throw e;
      } catch( RuntimeException e ) {
         throw e;
      } catch( RemoteException e ) {
         throw e;
      } catch( Throwable t ) {
         throw  new RemoteRuntimeException( "Unexpected Exception", t );
      }
   }


   public boolean isIdentical( 
   EJBObject obj
) 
      throws RemoteException
   {
      try {
         Object[] params = new Object[] {obj};
         // The remote result comes back as a Boolean and is unboxed here.
         return  ((Boolean)remoteReference.invoke( null, isIdenticalDescriptor, params, methods[3])).booleanValue() ;
      } catch( Error e ) {
         throw e;
      } catch( RuntimeException e ) {
         throw e;
      } catch( RemoteException e ) {
         throw e;
      } catch( Throwable t ) {
         throw  new RemoteRuntimeException( "Unexpected Exception", t );
      }
   }


   public void reasignaNip(
   Usuario arg0
, 
   int arg1
, 
   Integer arg2
) 
      throws RemoteException, ContratacionException
   {
      try {
         // The int id is boxed because the parameter array holds only objects. The Usuario and the
         // Integer folio are passed to invoke as given.
         Object[] params = new Object[] {arg0,new Integer(arg1),arg2};
         remoteReference.invoke( null, reasignaNipDescriptor, params, methods[4]) ;
      } catch( Error e ) {
         throw e;
      } catch( RuntimeException e ) {
         throw e;
      } catch( RemoteException e ) {
         throw e;
      } catch( ContratacionException e ) {
         throw e;
      } catch( Throwable t ) {
         // Checked exceptions that the interface does not declare end up here as
         // RemoteRuntimeException.
         throw  new RemoteRuntimeException( "Unexpected Exception", t );
      }
   }


   public void registraNip(
   Usuario arg0
, 
   int arg1
, 
   Integer arg2
) 
      throws RemoteException, ContratacionException
   {
      try {
         Object[] params = new Object[] {arg0,new Integer(arg1),arg2};
         // registraNip uses index 5 and its own descriptor. Swapping these with reasignaNip's
         // index 4 would run the wrong bean method.
         remoteReference.invoke( null, registraNipDescriptor, params, methods[5]) ;
      } catch( Error e ) {
         throw e;
      } catch( RuntimeException e ) {
         throw e;
      } catch( RemoteException e ) {
         throw e;
      } catch( ContratacionException e ) {
         throw e;
      } catch( Throwable t ) {
         throw  new RemoteRuntimeException( "Unexpected Exception", t );
      }
   }


   public void remove( ) 
      throws RemoteException, RemoveException
   {
      try {
         Object[] params = new Object[] {};
         remoteReference.invoke( null, removeDescriptor, params, methods[6]) ;
      } catch( Error e ) {
         throw e;
      } catch( RuntimeException e ) {
         throw e;
      } catch( RemoteException e ) {
         throw e;
      } catch( RemoveException e ) {
         throw e;
      } catch( Throwable t ) {
         throw  new RemoteRuntimeException( "Unexpected Exception", t );
      }
   }
}
