/*
 * Server-side dispatcher for the same remote interface, where a numeric method index picks which
 * method to call on the target. One invoke takes arguments already unpacked into an array and
 * returns the result, boxing boolean results. The other reads each argument from the request's
 * MsgInput in declaration order, calls the target, associates the transaction context with the
 * response, and then writes the result to the response's MsgOutput. Index numbering 0 to 7 must
 * match the stub's method table. Class objects used for reading and writing are looked up by name
 * on first use and cached in static fields.
 */
package com.lormenia.contratacion.md;

public final class ServiciosTas_y1zmem_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{
   /**
    * Every case returns directly: void methods return null and boolean results are boxed; the
    * target is cast per case to the interface that declares the method.
    */
   public Object invoke(int methodIndex, Object[] args, Object target) 
      throws Exception
   {
     switch(methodIndex) {
        case 0:
        return ((com.lormenia.contratacion.md.ServiciosTasRemote)target).agregarCliente((java.lang.String)args[0], (com.lormenia.bean.bup.Persona)args[1], (com.lormenia.bean.bup.CuentaContrato)args[2]);
        case 1:
        // EJBObject methods cast the target to javax.ejb.EJBObject rather than the bean interface,
        // since that is where they are declared.
        return ((javax.ejb.EJBObject)target).getEJBHome();
        case 2:
        return ((javax.ejb.EJBObject)target).getHandle();
        case 3:
        return ((javax.ejb.EJBObject)target).getPrimaryKey();
        case 4:
        // The primitive boolean is boxed because this invoke returns Object.
        return new java.lang.Boolean( ((com.lormenia.contratacion.md.ServiciosTasRemote)target).insertaContratoMdBanco((java.lang.Integer)args[0], (java.lang.String)args[1]));
        case 5:
        return new java.lang.Boolean( ((javax.ejb.EJBObject)target).isIdentical((javax.ejb.EJBObject)args[0]));
        case 6:
        ((javax.ejb.EJBObject)target).remove(); 
         return null;
        case 7:
        ((com.lormenia.contratacion.md.ServiciosTasRemote)target).reversaContratoTAS((java.lang.String)args[0], (java.lang.Integer)args[1]);
         return null;
      }
      
      // Reached only when no case matched; an index of 8, for example, fails with the message
      // "Method identifier [8] out of range".
      throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
   }

   /**
    * Converts ClassNotFoundException to NoClassDefFoundError so that the cached Class lookups
    * below can be written inline.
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
    * Each Class is loaded the first time a case reads or writes that type, then reused by later
    * calls and by other cases that share it; for example, stringClass serves cases 0, 4 and 7.
    */
   static private java.lang.Class integerClass;
   static private java.lang.Class stringClass;
   static private java.lang.Class cuentaContratoClass;
   static private java.lang.Class handleClass;
   static private java.lang.Class ejbObjectClass;
   static private java.lang.Class objectClass; 
   static private java.lang.Class personaClass;
   static private java.lang.Class ejbHomeClass;
      
   /**
    * The stream-based path returns the same response object it was given, after writing any result
    * into it; void methods write nothing.
    */
   public weblogic.rmi.spi.OutboundResponse invoke(
      int methodIndex,
      weblogic.rmi.spi.InboundRequest request,
      weblogic.rmi.spi.OutboundResponse response,
      Object target) 
      throws Exception
   {
     switch(methodIndex) {
        case 0:
        {
          java.lang.String arg0;
          com.lormenia.bean.bup.Persona arg1;
          com.lormenia.bean.bup.CuentaContrato arg2;
          java.lang.Integer retVal;
          
          try {
            weblogic.rmi.spi.MsgInput in = request.getMsgInput();
            // The stream carries no names, so the reads must follow the caller's order exactly:
            // String, Persona, then CuentaContrato. An IOException or ClassNotFoundException
            // becomes an UnmarshalException before the target is touched.
            arg0 = (java.lang.String) in.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")): stringClass);      
            arg1 = (com.lormenia.bean.bup.Persona) in.readObject(personaClass == null ? (personaClass = classForName("com.lormenia.bean.bup.Persona")): personaClass);      
            arg2 = (com.lormenia.bean.bup.CuentaContrato) in.readObject(cuentaContratoClass == null ? (cuentaContratoClass = classForName("com.lormenia.bean.bup.CuentaContrato")): cuentaContratoClass);      
          } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          } catch (java.lang.ClassNotFoundException ex) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
          }
           // Exceptions thrown by the target are not caught here; they leave invoke directly, so
           // neither the context association nor the result write takes place.
           retVal = ( (com.lormenia.contratacion.md.ServiciosTasRemote)target ).agregarCliente( arg0,  arg1,  arg2 );
          // Runs only after the target returned normally, and before the result is written into
          // the response.
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
          
          try {
            // A failure to write the return value is reported as a MarshalException, distinct from
            // the UnmarshalException used for reading arguments.
            response.getMsgOutput().writeObject(retVal, integerClass == null ? (integerClass = classForName("java.lang.Integer")): integerClass);
          } catch (java.io.IOException ex) {
            throw new java.rmi.MarshalException("error marshalling return", ex);
          }

          break;
        }
        case 1:
        {
          javax.ejb.EJBHome retVal;
          
          retVal = ( (javax.ejb.EJBObject)target ).getEJBHome( );
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
          
          try {
            response.getMsgOutput().writeObject(retVal, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")): ejbHomeClass);
          } catch (java.io.IOException ex) {
            throw new java.rmi.MarshalException("error marshalling return", ex);
          }

          break;
        }
        case 2:
        {
          javax.ejb.Handle retVal;
          
          retVal = ( (javax.ejb.EJBObject)target ).getHandle( );
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
          
          try {
            response.getMsgOutput().writeObject(retVal, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")): handleClass);
          } catch (java.io.IOException ex) {
            throw new java.rmi.MarshalException("error marshalling return", ex);
          }

          break;
        }
        case 3:
        {
          java.lang.Object retVal;
          
          retVal = ( (javax.ejb.EJBObject)target ).getPrimaryKey( );
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
          
          try {
            // The primary key's declared type is Object, so it is written against java.lang.Object
            // as its expected class.
            response.getMsgOutput().writeObject(retVal, objectClass == null ? (objectClass = classForName("java.lang.Object")): objectClass);
          } catch (java.io.IOException ex) {
            throw new java.rmi.MarshalException("error marshalling return", ex);
          }

          break;
        }
        case 4:
        {
          java.lang.Integer arg0;
          java.lang.String arg1;
          boolean retVal;
          
          try {
            weblogic.rmi.spi.MsgInput in = request.getMsgInput();
            // Integer is read before String here, the reverse of case 7, because each case follows
            // its own method's parameter order.
            arg0 = (java.lang.Integer) in.readObject(integerClass == null ? (integerClass = classForName("java.lang.Integer")): integerClass);      
            arg1 = (java.lang.String) in.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")): stringClass);      
          } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          } catch (java.lang.ClassNotFoundException ex) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
          }
           retVal = ( (com.lormenia.contratacion.md.ServiciosTasRemote)target ).insertaContratoMdBanco( arg0,  arg1 );
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
          
          // Boolean results go out as a primitive through DataOutput, unlike the array-based
          // invoke, which boxes them.
          try {
            ((java.io.DataOutput)response.getMsgOutput()).writeBoolean(retVal);
          } catch (java.io.IOException ex) {
            throw new java.rmi.MarshalException("error marshalling return", ex);
          }

          break;
        }
        case 5:
        {
          javax.ejb.EJBObject arg0;
          boolean retVal;
          
          try {
            // A single argument is read straight from the input, without keeping the stream in a
            // local.
            arg0 = (javax.ejb.EJBObject) request.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")): ejbObjectClass);      
          } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          } catch (java.lang.ClassNotFoundException ex) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
          }
           retVal = ( (javax.ejb.EJBObject)target ).isIdentical( arg0 );
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
          
          try {
            ((java.io.DataOutput)response.getMsgOutput()).writeBoolean(retVal);
          } catch (java.io.IOException ex) {
            throw new java.rmi.MarshalException("error marshalling return", ex);
          }

          break;
        }
        case 6:
        {
          ( (javax.ejb.EJBObject)target ).remove( );
          // remove returns nothing, so once the context is associated there is no output to write.
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);

          break;
        }
        case 7:
        {
          java.lang.String arg0;
          java.lang.Integer arg1;
          
          try {
            weblogic.rmi.spi.MsgInput in = request.getMsgInput();
            arg0 = (java.lang.String) in.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")): stringClass);      
            arg1 = (java.lang.Integer) in.readObject(integerClass == null ? (integerClass = classForName("java.lang.Integer")): integerClass);      
          } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
          } catch (java.lang.ClassNotFoundException ex) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
          }
          ( (com.lormenia.contratacion.md.ServiciosTasRemote)target ).reversaContratoTAS( arg0,  arg1 );
          // As with remove, this void call writes nothing after the context association.
          weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);

          break;
        }
      default:
        {
          // Any index outside 0 to 7 is rejected before anything is read from the request.
          throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
     }
     
     return response;
   }
   
}
