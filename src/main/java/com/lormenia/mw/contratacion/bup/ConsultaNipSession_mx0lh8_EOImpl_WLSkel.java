/*
 * Dispatches remote calls on a session bean object to the target by a numeric method index, in two
 * forms. The first invoke reads each argument from the request stream, calls the bean and writes
 * the result to the response stream. The second takes arguments that have already been read, in an
 * array, and hands back the result as an object. Both switches use the same numbering, 0 to 7, so
 * an index must name the same method in each. The static Class fields are shared by every call and
 * are filled on first use through classForName.
 */
package com.lormenia.mw.contratacion.bup;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.HashMap;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class ConsultaNipSession_mx0lh8_EOImpl_WLSkel extends Skeleton {

   // Cached Class objects needed for marshalling
   private static Class integerClass;
   private static Class hashMapClass;
   private static Class handleClass;
   private static Class ejbObjectClass;
   private static Class objectClass;
   private static Class ejbHomeClass;

   /**
    * Returns the same response it was given, with any result written into its message output. An
    * exception thrown by the bean is not caught here, so it leaves invoke before the transaction
    * context is associated and before anything is written.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest request, 
      OutboundResponse response, Object target) throws Exception {

      // Indices follow the method names in alphabetical order, so the capitalized
      // ConsultaFolioIden is 0 and tieneFolioEntregado is 7.
      switch (methodIndex) {
         case 0 : // ConsultaFolioIden
            Integer a0 = null;
            try {
              // integerClass is set on the first call that needs it and then reused by cases 1 and
              // 7 as well. A missing class surfaces as NoClassDefFoundError from classForName, not
              // as the UnmarshalException below, because those catches only see readObject's own
              // exceptions.
              a0 = (Integer)request.getMsgInput().readObject((integerClass 
                      == null ? (integerClass = classForName("java.lang.Integer")) 
                        : integerClass));
            } catch (IOException io) {
               throw new UnmarshalException("error unmarshalling arguments",io);
            } catch (ClassNotFoundException cnf) {
               throw new UnmarshalException("error unmarshalling arguments",cnf);
            }

            // The target must implement ConsultaNipSession for cases 0, 1 and 7 and EJBObject for
            // cases 2 to 6, or the cast throws ClassCastException.
            boolean ret0 = ((ConsultaNipSession) target).ConsultaFolioIden(a0);
            // In every case the transaction context is tied to the response after the bean call
            // returns and before any result is written.
            BasicServerRef.associateTxContext(request, response);
            try {
               DataOutput out = response.getMsgOutput();
               // A primitive boolean is written directly and needs no Class, unlike the object
               // results sent through writeObject.
               out.writeBoolean(ret0);
            } catch(IOException io) {
               throw new MarshalException("error marshalling return",io);
            }
            break;
         case 1 : // getClaveActivacion
            Integer a1 = null;
            try {
              a1 = (Integer)request.getMsgInput().readObject((integerClass 
                      == null ? (integerClass = classForName("java.lang.Integer")) 
                        : integerClass));
            } catch (IOException io) {
               throw new UnmarshalException("error unmarshalling arguments",io);
            } catch (ClassNotFoundException cnf) {
               throw new UnmarshalException("error unmarshalling arguments",cnf);
            }

            HashMap ret1 = ((ConsultaNipSession) target).getClaveActivacion(a1);
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(ret1, (hashMapClass 
                         == null ? (hashMapClass = classForName("java.util.HashMap")) 
                           : hashMapClass));
            } catch(IOException io) {
               throw new MarshalException("error marshalling return",io);
            }
            break;
         case 2 : // getEJBHome
            EJBHome ret2 = ((EJBObject) target).getEJBHome();
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(ret2, (ejbHomeClass 
                         == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) 
                           : ejbHomeClass));
            } catch(IOException io) {
               throw new MarshalException("error marshalling return",io);
            }
            break;
         case 3 : // getHandle
            Handle ret3 = ((EJBObject) target).getHandle();
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(ret3, (handleClass 
                         == null ? (handleClass = classForName("javax.ejb.Handle")) 
                           : handleClass));
            } catch(IOException io) {
               throw new MarshalException("error marshalling return",io);
            }
            break;
         case 4 : // getPrimaryKey
            Object ret4 = ((EJBObject) target).getPrimaryKey();
            BasicServerRef.associateTxContext(request, response);
            try {
               response.getMsgOutput().writeObject(ret4, (objectClass 
                         == null ? (objectClass = classForName("java.lang.Object")) 
                           : objectClass));
            } catch(IOException io) {
               throw new MarshalException("error marshalling return",io);
            }
            break;
         case 5 : // isIdentical
            EJBObject a5 = null;
            try {
              // The isIdentical argument is read as an EJBObject, so its class comes from
              // ejbObjectClass rather than integerClass.
              a5 = (EJBObject)request.getMsgInput().readObject((ejbObjectClass 
                      == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) 
                        : ejbObjectClass));
            } catch (IOException io) {
               throw new UnmarshalException("error unmarshalling arguments",io);
            } catch (ClassNotFoundException cnf) {
               throw new UnmarshalException("error unmarshalling arguments",cnf);
            }

            boolean ret5 = ((EJBObject) target).isIdentical(a5);
            BasicServerRef.associateTxContext(request, response);
            try {
               DataOutput out = response.getMsgOutput();
               out.writeBoolean(ret5);
            } catch(IOException io) {
               throw new MarshalException("error marshalling return",io);
            }
            break;
         case 6 : // remove
            ((EJBObject) target).remove();
            BasicServerRef.associateTxContext(request, response);
            // remove returns nothing, so nothing is written to the message output.
            break;
         case 7 : // tieneFolioEntregado
            Integer a7 = null;
            try {
              a7 = (Integer)request.getMsgInput().readObject((integerClass 
                      == null ? (integerClass = classForName("java.lang.Integer")) 
                        : integerClass));
            } catch (IOException io) {
               throw new UnmarshalException("error unmarshalling arguments",io);
            } catch (ClassNotFoundException cnf) {
               throw new UnmarshalException("error unmarshalling arguments",cnf);
            }

            boolean ret7 = ((ConsultaNipSession) target).tieneFolioEntregado(a7);
            BasicServerRef.associateTxContext(request, response);
            try {
               DataOutput out = response.getMsgOutput();
               out.writeBoolean(ret7);
            } catch(IOException io) {
               throw new MarshalException("error marshalling return",io);
            }
            break;
         default:
            // Any index outside 0 to 7 fails here; for example, index 8 gives the message Method
            // identifier [8] out of range.
            throw new UnmarshalException( 
               new StringBuffer().append("Method identifier [").append(methodIndex)
                  .append("] out of range").toString());
      }
      return response;
   }

   // Needed for dynamic class loading
   static Class classForName(String clazz) {
     // Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     // the lookups can sit inside the ternary expressions above without try blocks of their own.
     try {
       return Class.forName(clazz);       
     } catch(ClassNotFoundException cnf) {
       throw new NoClassDefFoundError(cnf.getMessage());
     } 
   }

   /**
    * Performs the same dispatch but returns the result instead of writing it: boolean results are
    * boxed into Boolean, remove yields null and object results are returned as given. args[0] is
    * cast without checks, so for cases 0, 1, 5 and 7 a wrong type raises ClassCastException and an
    * empty array raises ArrayIndexOutOfBoundsException.
    */
   public Object invoke(int methodIndex, Object[] args, Object obj) throws Exception {

      Object results = null;
      switch (methodIndex) {
         case 0 : // ConsultaFolioIden
            results = new Boolean(((ConsultaNipSession) obj).ConsultaFolioIden((Integer) args[0]));
            break;
         case 1 : // getClaveActivacion
            results = ((ConsultaNipSession) obj).getClaveActivacion((Integer) args[0]);
            break;
         case 2 : // getEJBHome
            results = ((EJBObject) obj).getEJBHome();
            break;
         case 3 : // getHandle
            results = ((EJBObject) obj).getHandle();
            break;
         case 4 : // getPrimaryKey
            results = ((EJBObject) obj).getPrimaryKey();
            break;
         case 5 : // isIdentical
            results = new Boolean(((EJBObject) obj).isIdentical((EJBObject) args[0]));
            break;
         case 6 : // remove
            ((EJBObject) obj).remove();
            results = null;
            break;
         case 7 : // tieneFolioEntregado
            results = new Boolean(((ConsultaNipSession) obj).tieneFolioEntregado((Integer) args[0]));
            break;
         default:
            throw new UnmarshalException( 
               new StringBuffer().append("Method identifier [").append(methodIndex)
                  .append("] out of range").toString());
      }
      return results;
   }
}
