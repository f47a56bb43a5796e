/*
 * Server-side dispatcher for remote calls on a session bean object: each request carries a method
 * index, and invoke reads that method's arguments from the request stream in a fixed order, calls
 * the matching method on the target object, and writes any return value into the response. Indexes
 * 0, 1, 6, 8, 9 and 10 reach business methods, while 2 to 5 and 7 reach the standard EJBObject
 * operations. The nine static Class fields form a shared lazy cache that loadClass fills on first
 * use. A second invoke overload does the same dispatch on arguments that are already objects and
 * returns the result instead of writing it.
 */
package com.lormenia.mw.contratacion.operadora;

import java.io.DataOutput;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class CancelCuentaOperadoraSessionBean_yvh6qi_EOImpl_WLSkel extends Skeleton
{
  /**
   * Class objects used as type hints for readObject and writeObject; each stays null until the
   * first request that needs it, then holds the loaded class for all later calls.
   */
  private static Class stringClass;

  private static Class cuentaContratoClass;

  private static Class usuarioClass;

  private static Class handleClass;

  private static Class ejbObjectClass;

  private static Class personaClass;

  private static Class saldoBeanClass;

  private static Class objectClass;

  private static Class ejbHomeClass;

  /**
   * Resolves a class by name through Class.forName. A missing class becomes NoClassDefFoundError,
   * which is an Error, so the ClassNotFoundException handlers in invoke never see it and it leaves
   * invoke unwrapped.
   */
  static Class loadClass(String className)
  {
    try
    {
      Class c = null;

      c = Class.forName(className);
      return c;
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Handles one wire request: __methodIndex picks the case, arguments come from __in's message
   * input, and __response is returned as the reply, with any result written into its message
   * output. Only reading and writing failures are wrapped, as UnmarshalException or
   * MarshalException; exceptions thrown by the bean method itself leave invoke unchanged because
   * each call sits outside the try blocks.
   */
  public OutboundResponse invoke(int __methodIndex, InboundRequest __in, OutboundResponse __response, Object __ref)
    throws Exception
  {
    MsgInput __req = null;
    OutboundResponse __out = null;

  switch (__methodIndex)
  {
  case 0:
    {
        com.lormenia.bean.Usuario __arg0;
        com.lormenia.bean.bup.CuentaContrato __arg1;

      try
      {
        __req = __in.getMsgInput();

                         // Arguments must be read in the same order and with the same types the
                         // caller wrote them, here Usuario first and then CuentaContrato; reading
                         // them in another order would misread the stream or fail the casts.
                         __arg0 = (com.lormenia.bean.Usuario)__req.readObject(usuarioClass != null ? usuarioClass : (usuarioClass = loadClass("com.lormenia.bean.Usuario")));
                         __arg1 = (com.lormenia.bean.bup.CuentaContrato)__req.readObject(cuentaContratoClass != null ? cuentaContratoClass : (cuentaContratoClass = loadClass("com.lormenia.bean.bup.CuentaContrato")));
      }
      catch (java.io.IOException __ex)
      {
        // I/O failures and class resolution failures while reading arguments are both reported as
        // UnmarshalException with the cause attached.
        throw new UnmarshalException("error unmarshalling arguments", __ex);
      }
      catch (ClassNotFoundException __cnfe)
      {
        throw new UnmarshalException("error unmarshalling arguments", __cnfe);
      }

        ((com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession)__ref).borraContrato(__arg0,__arg1);
        // The method returns nothing, so the response goes back with nothing written to its
        // output.
        __out = __response;

        // Runs after the bean method returns and, in the cases that have a result, before that
        // result is written.
        BasicServerRef.associateTxContext(__in, __out);
    }

    break;
  case 1:
    {
        com.lormenia.bean.bup.CuentaContrato __arg0;
        com.lormenia.bean.Usuario __arg1;

      try
      {
        __req = __in.getMsgInput();

                         // Same two types as case 0 but in the opposite order: CuentaContrato
                         // first, then Usuario.
                         __arg0 = (com.lormenia.bean.bup.CuentaContrato)__req.readObject(cuentaContratoClass != null ? cuentaContratoClass : (cuentaContratoClass = loadClass("com.lormenia.bean.bup.CuentaContrato")));
                         __arg1 = (com.lormenia.bean.Usuario)__req.readObject(usuarioClass != null ? usuarioClass : (usuarioClass = loadClass("com.lormenia.bean.Usuario")));
      }
      catch (java.io.IOException __ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", __ex);
      }
      catch (ClassNotFoundException __cnfe)
      {
        throw new UnmarshalException("error unmarshalling arguments", __cnfe);
      }

        ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).cancelarCuenta(__arg0,__arg1);
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);
    }

    break;
  case 2:
    {
        javax.ejb.EJBHome __result;


        // Cases 2 to 4 take no arguments, so no message input is read before the EJBObject method
        // is called.
        __result = ((javax.ejb.EJBObject)__ref).getEJBHome();
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);
      try
      {
        // The value is written together with its declared type, here EJBHome, taken from the lazy
        // Class cache.
        __out.getMsgOutput().writeObject(__result,ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
      }
      catch (java.io.IOException __ex)
      {
        throw new MarshalException("error marshalling return", __ex);
      }
    }

    break;
  case 3:
    {
        javax.ejb.Handle __result;


        __result = ((javax.ejb.EJBObject)__ref).getHandle();
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);
      try
      {
        __out.getMsgOutput().writeObject(__result,handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
      }
      catch (java.io.IOException __ex)
      {
        throw new MarshalException("error marshalling return", __ex);
      }
    }

    break;
  case 4:
    {
        java.lang.Object __result;


        __result = ((javax.ejb.EJBObject)__ref).getPrimaryKey();
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);
      try
      {
        // The primary key is written with plain Object as its declared type.
        __out.getMsgOutput().writeObject(__result,objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
      }
      catch (java.io.IOException __ex)
      {
        throw new MarshalException("error marshalling return", __ex);
      }
    }

    break;
  case 5:
    {
        javax.ejb.EJBObject __arg0;
        boolean __result;

      try
      {
        __req = __in.getMsgInput();

                         __arg0 = (javax.ejb.EJBObject)__req.readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
      }
      catch (java.io.IOException __ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", __ex);
      }
      catch (ClassNotFoundException __cnfe)
      {
        throw new UnmarshalException("error unmarshalling arguments", __cnfe);
      }

        // The EJBObject read just above is compared with the target object.
        __result = ((javax.ejb.EJBObject)__ref).isIdentical(__arg0);
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);

      // The boolean result is written as a primitive through the DataOutput view of the message
      // output, not as an object.
      try
      {
        ((DataOutput)__out.getMsgOutput()).writeBoolean(__result);
      }
      catch (java.io.IOException __ex)
      {
        throw new MarshalException("error marshalling return", __ex);
      }
    }

    break;
  case 6:
    {
        java.lang.String __arg0;
        com.lormenia.bean.bup.CuentaContrato __arg1;
        com.lormenia.bean.SaldoBean __result;

      try
      {
        __req = __in.getMsgInput();

                         // Reads a String and then a CuentaContrato; the SaldoBean result is
                         // written back after the context call.
                         __arg0 = (java.lang.String)__req.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                         __arg1 = (com.lormenia.bean.bup.CuentaContrato)__req.readObject(cuentaContratoClass != null ? cuentaContratoClass : (cuentaContratoClass = loadClass("com.lormenia.bean.bup.CuentaContrato")));
      }
      catch (java.io.IOException __ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", __ex);
      }
      catch (ClassNotFoundException __cnfe)
      {
        throw new UnmarshalException("error unmarshalling arguments", __cnfe);
      }

        __result = ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).obtenSaldoCuenta(__arg0,__arg1);
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);

      try
      {
        __out.getMsgOutput().writeObject(__result,saldoBeanClass != null ? saldoBeanClass : (saldoBeanClass = loadClass("com.lormenia.bean.SaldoBean")));
      }
      catch (java.io.IOException __ex)
      {
        throw new MarshalException("error marshalling return", __ex);
      }
    }

    break;
  case 7:
    {

        ((javax.ejb.EJBObject)__ref).remove();
        // remove() takes no arguments and returns nothing, so only the empty response goes back.
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);
    }

    break;
  case 8:
    {
        com.lormenia.bean.bup.Persona __arg0;
        com.lormenia.bean.bup.CuentaContrato __arg1;
        java.lang.String __arg2;

      try
      {
        __req = __in.getMsgInput();

                         // Cases 8 and 9 read the same three arguments, Persona, CuentaContrato
                         // and String, in that order; only the called method differs, and neither
                         // writes a result.
                         __arg0 = (com.lormenia.bean.bup.Persona)__req.readObject(personaClass != null ? personaClass : (personaClass = loadClass("com.lormenia.bean.bup.Persona")));
                         __arg1 = (com.lormenia.bean.bup.CuentaContrato)__req.readObject(cuentaContratoClass != null ? cuentaContratoClass : (cuentaContratoClass = loadClass("com.lormenia.bean.bup.CuentaContrato")));
                         __arg2 = (java.lang.String)__req.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      }
      catch (java.io.IOException __ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", __ex);
      }
      catch (ClassNotFoundException __cnfe)
      {
        throw new UnmarshalException("error unmarshalling arguments", __cnfe);
      }

        ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).tieneInversionesAsociadas(__arg0,__arg1,__arg2);
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);
    }

    break;
  case 9:
    {
        com.lormenia.bean.bup.Persona __arg0;
        com.lormenia.bean.bup.CuentaContrato __arg1;
        java.lang.String __arg2;

      try
      {
        __req = __in.getMsgInput();

                         __arg0 = (com.lormenia.bean.bup.Persona)__req.readObject(personaClass != null ? personaClass : (personaClass = loadClass("com.lormenia.bean.bup.Persona")));
                         __arg1 = (com.lormenia.bean.bup.CuentaContrato)__req.readObject(cuentaContratoClass != null ? cuentaContratoClass : (cuentaContratoClass = loadClass("com.lormenia.bean.bup.CuentaContrato")));
                         __arg2 = (java.lang.String)__req.readObject(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
      }
      catch (java.io.IOException __ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", __ex);
      }
      catch (ClassNotFoundException __cnfe)
      {
        throw new UnmarshalException("error unmarshalling arguments", __cnfe);
      }

        ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).validaRelacionesCuenta(__arg0,__arg1,__arg2);
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);
    }

    break;
  case 10:
    {
        com.lormenia.bean.Usuario __arg0;
        com.lormenia.bean.bup.CuentaContrato __arg1;
        com.lormenia.bean.SaldoBean __result;

      try
      {
        __req = __in.getMsgInput();

                         // Reads Usuario then CuentaContrato like case 0, but this method returns
                         // a SaldoBean that is written after the context call.
                         __arg0 = (com.lormenia.bean.Usuario)__req.readObject(usuarioClass != null ? usuarioClass : (usuarioClass = loadClass("com.lormenia.bean.Usuario")));
                         __arg1 = (com.lormenia.bean.bup.CuentaContrato)__req.readObject(cuentaContratoClass != null ? cuentaContratoClass : (cuentaContratoClass = loadClass("com.lormenia.bean.bup.CuentaContrato")));
      }
      catch (java.io.IOException __ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", __ex);
      }
      catch (ClassNotFoundException __cnfe)
      {
        throw new UnmarshalException("error unmarshalling arguments", __cnfe);
      }

        __result = ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).validaSaldoCuenta(__arg0,__arg1);
        __out = __response;

        BasicServerRef.associateTxContext(__in, __out);

      try
      {
        __out.getMsgOutput().writeObject(__result,saldoBeanClass != null ? saldoBeanClass : (saldoBeanClass = loadClass("com.lormenia.bean.SaldoBean")));
      }
      catch (java.io.IOException __ex)
      {
        throw new MarshalException("error marshalling return", __ex);
      }
    }

    break;
  default:
    // Any index outside 0 to 10 is rejected before anything is read; for example, index 11 gives
    // the message "Method identifier [11] out of range".
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(__methodIndex).append("] out of range").toString());
  }

    // Every case that completes sets __out to the caller's __response, so that same object is
    // returned.
    return __out;
  }

  /**
   * In-process counterpart of the wire invoke: arguments arrive as an array whose positions match
   * the read order of the matching case above, each element is cast to its parameter type, and the
   * result is returned directly. Methods that return nothing give null, and the boolean from
   * isIdentical is boxed in a Boolean. Nothing is marshalled here, so a wrongly typed element
   * fails with ClassCastException and a short array with ArrayIndexOutOfBoundsException.
   */
  public Object invoke(int __methodIndex, Object[] __args, Object __ref)
    throws Exception
  {
    Object __result = null;

  switch (__methodIndex)
  {
  case 0:
      ((com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession)__ref).borraContrato(((com.lormenia.bean.Usuario)__args[0]),((com.lormenia.bean.bup.CuentaContrato)__args[1]));
      return null;
  case 1:
      ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).cancelarCuenta(((com.lormenia.bean.bup.CuentaContrato)__args[0]),((com.lormenia.bean.Usuario)__args[1]));
      return null;
  case 2:
      __result = ((javax.ejb.EJBObject)__ref).getEJBHome();
      return __result;
  case 3:
      __result = ((javax.ejb.EJBObject)__ref).getHandle();
      return __result;
  case 4:
      __result = ((javax.ejb.EJBObject)__ref).getPrimaryKey();
      return __result;
  case 5:
      __result = new Boolean (((javax.ejb.EJBObject)__ref).isIdentical(((javax.ejb.EJBObject)__args[0])));
      return __result;
  case 6:
      __result = ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).obtenSaldoCuenta(((java.lang.String)__args[0]),((com.lormenia.bean.bup.CuentaContrato)__args[1]));
      return __result;
  case 7:
      ((javax.ejb.EJBObject)__ref).remove();
      return null;
  case 8:
      ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).tieneInversionesAsociadas(((com.lormenia.bean.bup.Persona)__args[0]),((com.lormenia.bean.bup.CuentaContrato)__args[1]),((java.lang.String)__args[2]));
      return null;
  case 9:
      ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).validaRelacionesCuenta(((com.lormenia.bean.bup.Persona)__args[0]),((com.lormenia.bean.bup.CuentaContrato)__args[1]),((java.lang.String)__args[2]));
      return null;
  case 10:
      __result = ((com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession)__ref).validaSaldoCuenta(((com.lormenia.bean.Usuario)__args[0]),((com.lormenia.bean.bup.CuentaContrato)__args[1]));
      return __result;
  default:
    // Same range rule and message as the wire invoke.
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(__methodIndex).append("] out of range").toString());
  }

  }

}
