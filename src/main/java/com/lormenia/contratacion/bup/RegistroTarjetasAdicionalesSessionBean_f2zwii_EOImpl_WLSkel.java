/*
 * Dispatches remote calls on a stateless session bean object. The stream overload of invoke reads
 * a call's arguments from the request in the order they were written, calls the matching method on
 * the target, and then writes the result to the response. Ids 0–3 and 7 map to the standard
 * EJBObject operations, and ids 4–6 and 8 map to the card registration and lookup operations of
 * RegistroTarjetasAdicionalesSession. The static Class fields are a cache shared by every case:
 * each is filled through loadClass the first time a case needs that type. The array overload uses
 * the same id table on arguments that have already been unmarshalled, boxing any boolean result.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.bup.TarjetaAdicional;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class RegistroTarjetasAdicionalesSessionBean_f2zwii_EOImpl_WLSkel
  extends Skeleton
{
  /**
   * Cache of the types passed to readObject and writeObject. Each field is null until the first
   * case that needs the type loads it.
   */
  private static Class stringClass;
  private static Class tarjetaAdicionalDtoClass;
  private static Class tarjetaAdicionalClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  private static Class ejbHomeClass;
  
  // Unmarshals the arguments of remote call number methodId, invokes it on target and marshals the result.
  public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target)  throws Exception
  {
    // The id chooses both the argument layout to read and the target method to call. Any id
    // outside 0–8 reaches the default branch and is rejected.
    switch (methodId)
    {
    case 0: 
      EJBHome ejbHome = ((EJBObject)target).getEJBHome();
      // The transaction-context step runs after the bean call returns and before any result is
      // written. Every case keeps that order, including case 7, which writes nothing.
      BasicServerRef.associateTxContext(request, response);
      
      try
      {
        // The result is written with its declared return type. An IOException becomes a
        // MarshalException, which tells a reply failure apart from an argument failure
        // (UnmarshalException).
        response.getMsgOutput().writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1: 
      Handle handle = ((EJBObject)target).getHandle();
      BasicServerRef.associateTxContext(request, response);
      
      try
      {
        response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 2: 
      Object primaryKey = ((EJBObject)target).getPrimaryKey();
      BasicServerRef.associateTxContext(request, response);
      
      try
      {
        // The primary key is written as java.lang.Object because the remote signature returns
        // Object.
        response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3: 
      EJBObject other;
      try
      {
        // Reading and casting failures are both turned into an UnmarshalException, so the caller
        // sees an argument problem rather than a bean failure. Exceptions thrown by the bean
        // method itself leave invoke unwrapped.
        other = (EJBObject)request.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      boolean identical = ((EJBObject)target).isIdentical(other);
      BasicServerRef.associateTxContext(request, response);
      
      // A boolean result is written as a primitive through DataOutput.writeBoolean rather than
      // writeObject, so the client must read a raw boolean.
      try
      {
        ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 4: 
      TarjetaAdicionalDto registroDto;
      TarjetaAdicional registroTarjeta;
      try
      {
        // Both arguments come from the same MsgInput and must be read in the client's order: the
        // TarjetaAdicionalDto first, then the TarjetaAdicional. Reversing the reads would make the
        // casts fail.
        MsgInput registroInput = request.getMsgInput();
        registroDto = (TarjetaAdicionalDto)registroInput.readObject(tarjetaAdicionalDtoClass == null ? (tarjetaAdicionalDtoClass = loadClass("com.lormenia.bean.atm.TarjetaAdicionalDto")) : tarjetaAdicionalDtoClass);
        
        registroTarjeta = (TarjetaAdicional)registroInput.readObject(tarjetaAdicionalClass == null ? (tarjetaAdicionalClass = loadClass("com.lormenia.bean.bup.TarjetaAdicional")) : tarjetaAdicionalClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      // The returned String is written back as the whole reply. This case and cases 5 and 6 differ
      // only in the bean method they call.
      String registroResult = ((RegistroTarjetasAdicionalesSession)target).registraTarjetaAdicional(registroDto, registroTarjeta);
      BasicServerRef.associateTxContext(request, response);
      
      try
      {
        response.getMsgOutput().writeObject(registroResult, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 5: 
      TarjetaAdicionalDto miniTitularDto;
      TarjetaAdicional miniTitularTarjeta;
      try
      {
        // Same two-argument layout and read order as case 4.
        MsgInput miniTitularInput = request.getMsgInput();
        miniTitularDto = (TarjetaAdicionalDto)miniTitularInput.readObject(tarjetaAdicionalDtoClass == null ? (tarjetaAdicionalDtoClass = loadClass("com.lormenia.bean.atm.TarjetaAdicionalDto")) : tarjetaAdicionalDtoClass);
        
        miniTitularTarjeta = (TarjetaAdicional)miniTitularInput.readObject(tarjetaAdicionalClass == null ? (tarjetaAdicionalClass = loadClass("com.lormenia.bean.bup.TarjetaAdicional")) : tarjetaAdicionalClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      String miniTitularResult = ((RegistroTarjetasAdicionalesSession)target).registraTarjetaAdicionalMiniTitular(miniTitularDto, miniTitularTarjeta);
      BasicServerRef.associateTxContext(request, response);
      
      try
      {
        response.getMsgOutput().writeObject(miniTitularResult, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 6: 
      TarjetaAdicionalDto paqueteDto;
      TarjetaAdicional paqueteTarjeta;
      try
      {
        // Same two-argument layout and read order as case 4.
        MsgInput paqueteInput = request.getMsgInput();
        paqueteDto = (TarjetaAdicionalDto)paqueteInput.readObject(tarjetaAdicionalDtoClass == null ? (tarjetaAdicionalDtoClass = loadClass("com.lormenia.bean.atm.TarjetaAdicionalDto")) : tarjetaAdicionalDtoClass);
        
        paqueteTarjeta = (TarjetaAdicional)paqueteInput.readObject(tarjetaAdicionalClass == null ? (tarjetaAdicionalClass = loadClass("com.lormenia.bean.bup.TarjetaAdicional")) : tarjetaAdicionalClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      String paqueteResult = ((RegistroTarjetasAdicionalesSession)target).registraTarjetaAdicionalPaquete(paqueteDto, paqueteTarjeta);
      BasicServerRef.associateTxContext(request, response);
      
      try
      {
        response.getMsgOutput().writeObject(paqueteResult, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    // Removes the bean instance. The call has no return value, so nothing is written to the
    // message output.
    case 7: 
      ((EJBObject)target).remove();
      BasicServerRef.associateTxContext(request, response);
      
      break;
    case 8: 
      int intArg;
      String stringArg;
      try
      {
        MsgInput tieneInput = request.getMsgInput();
        
        // The int is read as a primitive through DataInput, and only then is the String read as an
        // object. This matches the parameter order of tieneTarjetaAdicional(int, String).
        intArg = ((DataInput)tieneInput).readInt();
        stringArg = (String)tieneInput.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      boolean tieneTarjetaAdicional = ((RegistroTarjetasAdicionalesSession)target).tieneTarjetaAdicional(intArg, stringArg);
      BasicServerRef.associateTxContext(request, response);
      
      try
      {
        ((DataOutput)response.getMsgOutput()).writeBoolean(tieneTarjetaAdicional);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default: 
      // The unknown id is put into the message so the caller can see which identifier was
      // rejected.
      throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
    }
    // Returns the same response object that was passed in, which now carries any marshalled
    // result.
    return response;
  }
  
  /**
   * Wraps Class.forName and turns the checked ClassNotFoundException into a NoClassDefFoundError,
   * so the cache ternaries can call it inline without a try block. A missing class therefore
   * surfaces as an Error, not an UnmarshalException.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  // Local invocation of remote call number methodId with already unmarshalled arguments.
  public Object invoke(int methodId, Object[] args, Object target)
    throws Exception
  {
    // Uses the same id table as the stream overload, but the arguments arrive in args by position.
    // No transaction-context step runs and nothing is marshalled.
    switch (methodId)
    {
    case 0: 
      return ((EJBObject)target).getEJBHome();
    case 1: 
      return ((EJBObject)target).getHandle();
    case 2: 
      return ((EJBObject)target).getPrimaryKey();
    case 3: 
      // The result is boxed as a Boolean because this overload returns Object.
      return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));
    case 4: 
      return ((RegistroTarjetasAdicionalesSession)target).registraTarjetaAdicional((TarjetaAdicionalDto)args[0], (TarjetaAdicional)args[1]);
    case 5: 
      return ((RegistroTarjetasAdicionalesSession)target).registraTarjetaAdicionalMiniTitular((TarjetaAdicionalDto)args[0], (TarjetaAdicional)args[1]);
    case 6: 
      return ((RegistroTarjetasAdicionalesSession)target).registraTarjetaAdicionalPaquete((TarjetaAdicionalDto)args[0], (TarjetaAdicional)args[1]);
    case 7: 
      ((EJBObject)target).remove();
      // remove produces no result, so the caller receives null.
      return null;
    case 8: 
      // args[0] must be an Integer. Any other boxed number fails the cast before the bean is
      // called.
      return new Boolean(((RegistroTarjetasAdicionalesSession)target).tieneTarjetaAdicional(((Integer)args[0]).intValue(), (String)args[1]));
    }
    // Reached only when no case matches, because every case returns.
    throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
  }
}
