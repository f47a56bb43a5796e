/*
 * Dispatches remote calls on the BusquedaPersonaSession home by a numeric method index from 0 to
 * 9. The first invoke works on wire messages. It reads any argument from the InboundRequest, casts
 * the target to RemoteHome, BusquedaPersonaSessionHome or EJBHome as the operation needs, and
 * calls it. It then associates the transaction context and writes the result to the
 * OutboundResponse. The second invoke runs the same operations on an already unpacked argument
 * array and returns the result directly. Both switches share one index numbering, so a change to
 * one must be mirrored in the other.
 */
package com.lormenia.mw.contratacion.bup;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class BusquedaPersonaSession_1th880_HomeImpl_WLSkel extends Skeleton {
   /**
    * Class objects used as declared types when reading and writing; each stays null until first
    * needed, then loadClass fills it and later calls reuse it.
    */
   private static Class stringClass;
   private static Class homeHandleClass;
   private static Class ejbMetaDataClass;
   private static Class busquedaPersonaSessionClass;
   private static Class handleClass;
   private static Class ejbObjectClass;
   private static Class objectClass;

   /**
    * Returns the same response it was given; operations 6, 7 and 8 produce no value, so for them
    * only the transaction context is attached and nothing is written.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object target) throws Exception {
      // Holds the single unmarshalled argument for operations 1, 6 and 7; the other operations
      // take none.
      Object a1 = null;
      EJBObject retValEJBObject;
      switch(methodIndex) {
      case 0:
         retValEJBObject = ((RemoteHome)target).allocateEJBObject();
         // Reached only after the target call returns normally; if the home throws, the exception
         // leaves invoke before any context is attached or any value is written.
         BasicServerRef.associateTxContext(request, response);

         try {
            // The break sits inside the try, so a failed write surfaces as a MarshalException
            // instead of falling through to the next case.
            response.getMsgOutput().writeObject(retValEJBObject, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 1:
         try {
            // Both read failures, a broken stream or an unknown class, are reported as
            // UnmarshalException so the caller sees an argument error.
            a1 = request.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         retValEJBObject = ((RemoteHome)target).allocateEJBObject(a1);
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(retValEJBObject, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 2:
         // Only this case casts to BusquedaPersonaSessionHome; the created object is written with
         // BusquedaPersonaSession as its declared type.
         BusquedaPersonaSession session = ((BusquedaPersonaSessionHome)target).create();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(session, busquedaPersonaSessionClass == null ? (busquedaPersonaSessionClass = loadClass("com.lormenia.mw.contratacion.bup.BusquedaPersonaSession")) : busquedaPersonaSessionClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 3:
         EJBMetaData ejbMetaData = ((EJBHome)target).getEJBMetaData();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(ejbMetaData, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         HomeHandle homeHandle = ((EJBHome)target).getHomeHandle();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(homeHandle, homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 5:
         String isIdenticalKey = ((RemoteHome)target).getIsIdenticalKey();
         BasicServerRef.associateTxContext(request, response);

         try {
            response.getMsgOutput().writeObject(isIdenticalKey, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 6:
         try {
            a1 = request.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((EJBHome)target).remove(a1);
         BasicServerRef.associateTxContext(request, response);
         break;
      case 7:
         try {
            // The cast makes operation 7 call remove(Handle), whereas operation 6 reads a plain
            // Object and calls remove(Object).
            a1 = (Handle)request.getMsgInput().readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ((EJBHome)target).remove((Handle)a1);
         BasicServerRef.associateTxContext(request, response);
         break;
      case 8:
         ((RemoteHome)target).undeploy();
         BasicServerRef.associateTxContext(request, response);
         break;
      case 9:
         boolean usesBeanManagedTx = ((RemoteHome)target).usesBeanManagedTx();
         BasicServerRef.associateTxContext(request, response);

         try {
            // The boolean is written as a primitive through DataOutput rather than through
            // writeObject like the other results.
            DataOutput msgOut = (DataOutput)response.getMsgOutput();
            msgOut.writeBoolean(usesBeanManagedTx);
            break;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      default:
         // Any index outside 0 to 9 fails here; index 12, for example, yields the message Method
         // identifier [12] out of range.
         throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }

      return response;
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
    * the lazy field expressions can call it inline without their own try block.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Same dispatch without marshalling: args[0] is the argument for operations 1, 6 and 7, the
    * void operations return null, and operation 9 returns its boolean boxed.
    */
   public Object invoke(int methodIndex, Object[] args, Object target) throws Exception {
      switch(methodIndex) {
      case 0:
         return ((RemoteHome)target).allocateEJBObject();
      case 1:
         return ((RemoteHome)target).allocateEJBObject(args[0]);
      case 2:
         return ((BusquedaPersonaSessionHome)target).create();
      case 3:
         return ((EJBHome)target).getEJBMetaData();
      case 4:
         return ((EJBHome)target).getHomeHandle();
      case 5:
         return ((RemoteHome)target).getIsIdenticalKey();
      case 6:
         ((EJBHome)target).remove(args[0]);
         return null;
      case 7:
         ((EJBHome)target).remove((Handle)args[0]);
         return null;
      case 8:
         ((RemoteHome)target).undeploy();
         return null;
      case 9:
         return new Boolean(((RemoteHome)target).usesBeanManagedTx());
      default:
         throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
   }
}
