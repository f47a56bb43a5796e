/*
 * Dispatches remote calls on a ValidaPersonaSession EJB object on the server side: `methodId`
 * picks one of ten operations, 0 to 9, that cover the standard `EJBObject` methods and the
 * session's validation methods. The stream-based `invoke` reads arguments from the request's
 * `MsgInput` in parameter order, calls the target, associates the transaction context, then writes
 * any return value to the response. The array-based `invoke` uses the same numbering on arguments
 * that are already unmarshalled. The static `Class` fields are resolved lazily through
 * `classForName` and shared by every call.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.sql.Connection;
import java.util.Vector;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class ValidaPersonaSessionBean_37mpdq_EOImpl_WLSkel extends Skeleton {
   /**
    * Each cache is filled by the ternary at its first use; concurrent first calls may both run
    * `classForName`, and each stores the class it resolved.
    */
   private static Class personaClass;
   private static Class productoClass;
   private static Class handleClass;
   private static Class usuarioClass;
   private static Class ejbHomeClass;
   private static Class personaFisicaClass;
   private static Class connectionClass;
   private static Class objectClass;
   private static Class ejbObjectClass;
   private static Class vectorClass;

   /**
    * `methodId` must follow the same numbering as the array-based overload below, so both paths
    * reach the same bean method for a given id. Any `ClassCastException` from a target or argument
    * of the wrong type is not caught here and propagates to the caller.
    */
   public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target) throws Exception {
      switch (methodId) {
         case 0: {
            // Case 0 takes no arguments, so nothing is read from the request before calling the
            // target.
            EJBHome ejbHome = ((EJBObject)target).getEJBHome();
            // Every case calls `associateTxContext` after the bean call returns and before
            // anything is written, so a failing bean call reaches the caller before any context is
            // attached.
            BasicServerRef.associateTxContext(request, response);

            try {
               // The second `writeObject` argument is the declared return type, `EJBHome` here,
               // not the runtime class of the value.
               response.getMsgOutput().writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
               return response;
            } catch (IOException e) {
               // Failures while writing a result become `MarshalException`, while failures while
               // reading arguments become `UnmarshalException`, so the caller can tell which
               // direction failed.
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 1: {
            Handle handle = ((EJBObject)target).getHandle();
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 2: {
            Object primaryKey = ((EJBObject)target).getPrimaryKey();
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 3: {
            PersonaFisica fisica = null;

            try {
               // The object read is cast to `PersonaFisica`; a different type on the stream fails
               // with an uncaught `ClassCastException`.
               fisica = (PersonaFisica)request.getMsgInput().readObject(personaFisicaClass == null ? (personaFisicaClass = classForName("com.lormenia.bean.bup.PersonaFisica")) : personaFisicaClass);
            } catch (IOException e) {
               // Both `IOException` and `ClassNotFoundException` from reading are wrapped the same
               // way, keeping the original exception as the cause.
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            boolean vigente = ((ValidaPersonaSession)target).identificacionVigente(fisica);
            BasicServerRef.associateTxContext(request, response);

            // The boolean result is written as a primitive through `DataOutput` rather than as an
            // object, so the reader must read a boolean, not an object.
            try {
               ((DataOutput)response.getMsgOutput()).writeBoolean(vigente);
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 4: {
            EJBObject other = null;

            try {
               // The argument is read as an `EJBObject` so that `isIdentical` can compare it with
               // the target.
               other = (EJBObject)request.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            boolean identical = ((EJBObject)target).isIdentical(other);
            BasicServerRef.associateTxContext(request, response);

            try {
               ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         // `remove` returns nothing, so only the transaction context is associated and the
         // response goes back with no payload.
         case 5:
            ((EJBObject)target).remove();
            BasicServerRef.associateTxContext(request, response);
            return response;
         case 6: {
            Persona persona = null;
            Connection connection = null;

            try {
               // Arguments come from one `MsgInput` in parameter order, `Persona` then
               // `Connection`; reading them in another order would fail the casts or misassign the
               // values.
               MsgInput input = request.getMsgInput();
               persona = (Persona)input.readObject(personaClass == null ? (personaClass = classForName("com.lormenia.bean.bup.Persona")) : personaClass);
               connection = (Connection)input.readObject(connectionClass == null ? (connectionClass = classForName("java.sql.Connection")) : connectionClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // The returned `Vector` is written whole as one object of declared type
            // `java.util.Vector`.
            Vector result = ((ValidaPersonaSession)target).validaPersona(persona, connection);
            BasicServerRef.associateTxContext(request, response);

            try {
               response.getMsgOutput().writeObject(result, vectorClass == null ? (vectorClass = classForName("java.util.Vector")) : vectorClass);
               return response;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         case 7: {
            Usuario usuario = null;
            Persona persona = null;

            try {
               // Case 7 reads `Usuario` before `Persona`, the reverse of case 6's leading
               // `Persona`, matching this method's parameter list.
               MsgInput input = request.getMsgInput();
               usuario = (Usuario)input.readObject(usuarioClass == null ? (usuarioClass = classForName("com.lormenia.bean.Usuario")) : usuarioClass);
               persona = (Persona)input.readObject(personaClass == null ? (personaClass = classForName("com.lormenia.bean.bup.Persona")) : personaClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((ValidaPersonaSession)target).validaPersonaBanco(usuario, persona);
            // The void validation methods write nothing after the call; any exception they throw
            // propagates before the transaction context is associated.
            BasicServerRef.associateTxContext(request, response);
            return response;
         }
         case 8: {
            Persona persona = null;
            Producto producto = null;
            Usuario usuario = null;

            try {
               // Case 8 reads three arguments in the order `Persona`, `Producto`, `Usuario`.
               MsgInput input = request.getMsgInput();
               persona = (Persona)input.readObject(personaClass == null ? (personaClass = classForName("com.lormenia.bean.bup.Persona")) : personaClass);
               producto = (Producto)input.readObject(productoClass == null ? (productoClass = classForName("com.lormenia.bean.bup.Producto")) : productoClass);
               usuario = (Usuario)input.readObject(usuarioClass == null ? (usuarioClass = classForName("com.lormenia.bean.Usuario")) : usuarioClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((ValidaPersonaSession)target).validaPersonaCuentaNoEje(persona, producto, usuario);
            BasicServerRef.associateTxContext(request, response);
            return response;
         }
         case 9: {
            Usuario usuario = null;
            Persona persona = null;

            try {
               // Case 9 has the same argument order as case 7: `Usuario` then `Persona`.
               MsgInput input = request.getMsgInput();
               usuario = (Usuario)input.readObject(usuarioClass == null ? (usuarioClass = classForName("com.lormenia.bean.Usuario")) : usuarioClass);
               persona = (Persona)input.readObject(personaClass == null ? (personaClass = classForName("com.lormenia.bean.bup.Persona")) : personaClass);
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((ValidaPersonaSession)target).validaPersonaOperadora(usuario, persona);
            BasicServerRef.associateTxContext(request, response);
            return response;
         }
         // Any id outside 0 to 9 lands here; for example `methodId` 10 gives the message "Method
         // identifier [10] out of range".
         default:
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
      }
   }

   /**
    * Converts the checked `ClassNotFoundException` into an unchecked `NoClassDefFoundError`, so
    * the lazy caches can call it inside expressions without a try block.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Takes arguments already unmarshalled into `args`, indexed in parameter order, and returns the
    * result directly. Boolean results are boxed, and void operations return null. No transaction
    * context is associated on this path.
    */
   public Object invoke(int methodId, Object[] args, Object target) throws Exception {
      switch (methodId) {
         case 0:
            return ((EJBObject)target).getEJBHome();
         case 1:
            return ((EJBObject)target).getHandle();
         case 2:
            return ((EJBObject)target).getPrimaryKey();
         case 3:
            // `args[0]` must hold a `PersonaFisica`; an array that is too short or holds another
            // type throws before the bean is called.
            return new Boolean(((ValidaPersonaSession)target).identificacionVigente((PersonaFisica)args[0]));
         case 4:
            return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));
         case 5:
            ((EJBObject)target).remove();
            return null;
         case 6:
            // Case 6 expects `args[0]` to be a `Persona` and `args[1]` a `Connection`.
            return ((ValidaPersonaSession)target).validaPersona((Persona)args[0], (Connection)args[1]);
         case 7:
            ((ValidaPersonaSession)target).validaPersonaBanco((Usuario)args[0], (Persona)args[1]);
            return null;
         case 8:
            ((ValidaPersonaSession)target).validaPersonaCuentaNoEje((Persona)args[0], (Producto)args[1], (Usuario)args[2]);
            return null;
         case 9:
            ((ValidaPersonaSession)target).validaPersonaOperadora((Usuario)args[0], (Persona)args[1]);
            return null;
         default:
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
      }
   }
}
