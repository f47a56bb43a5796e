/*
 * Serves remote calls on the address-lookup session home. The first invoke reads any argument from
 * the request's message input and casts the target to the interface that declares the operation.
 * It then calls that operation, associates the transaction context, and writes the result to the
 * response's message output. The second invoke takes arguments that are already unmarshalled and
 * returns the result directly. Both map identifiers 0 to 9 to the same operations, so the two
 * switches must stay in step. Class objects used for marshalling are looked up on first use and
 * cached in the static fields.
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

public final class ConsultaDireccionesPersonaSessionBean_5yt58w_HomeImpl_WLSkel
  extends Skeleton
{
  /**
   * Each cached Class stays null until the first call that marshals that type, and is then reused
   * on later calls.
   */
  private static Class consultaDireccionesPersonaSessionClass;
  private static Class objectClass;
  private static Class ejbMetaDataClass;
  private static Class homeHandleClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class stringClass;
  
  // Dispatches a remote home call by its method identifier, reading arguments from the request and writing the result to the response
  public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target)
    throws Exception
  {
    // The identifier picks the cast, the argument type and the return type together, and must mean
    // the same operation as in the array-based invoke below.
    switch (methodId)
    {
    case 0: 
      EJBObject ejbObject1 = ((RemoteHome)target).allocateEJBObject();
      // This is reached only if the target call returned normally; an exception from
      // allocateEJBObject leaves invoke before any context association or output.
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(ejbObject1, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        // Failures while writing a result become MarshalException, while failures while reading
        // arguments become UnmarshalException.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1: 
      Object key;
      try
      {
        // The key is read as a plain Object, so any serializable key type is accepted here and
        // checked only by the target.
        key = request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      EJBObject ejbObject2 = ((RemoteHome)target).allocateEJBObject(key);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(ejbObject2, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 2: 
      ConsultaDireccionesPersonaSession session = ((ConsultaDireccionesPersonaSessionHome)target).create();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(session, consultaDireccionesPersonaSessionClass == null ? (consultaDireccionesPersonaSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession")) : consultaDireccionesPersonaSessionClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3: 
      EJBMetaData ejbMetaData = ((EJBHome)target).getEJBMetaData();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(ejbMetaData, ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 4: 
      HomeHandle homeHandle = ((EJBHome)target).getHomeHandle();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(homeHandle, homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 5: 
      String isIdenticalKey = ((RemoteHome)target).getIsIdenticalKey();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(isIdenticalKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 6: 
      Object primaryKey;
      try
      {
        primaryKey = request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((EJBHome)target).remove(primaryKey);
      BasicServerRef.associateTxContext(request, response);
      break;
    case 7: 
      Handle handle;
      try
      {
        // The object read is cast to Handle after unmarshalling, so a non-Handle value fails with
        // ClassCastException rather than UnmarshalException.
        handle = (Handle)request.getMsgInput().readObject(handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((EJBHome)target).remove(handle);
      BasicServerRef.associateTxContext(request, response);
      break;
    case 8: 
      ((RemoteHome)target).undeploy();
      BasicServerRef.associateTxContext(request, response);
      break;
    case 9: 
      boolean usesBeanManagedTx = ((RemoteHome)target).usesBeanManagedTx();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default: 
      // Any identifier outside 0 to 9 fails here; for example, 10 gives the message "Method
      // identifier [10] out of range".
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
    }
    return response;
  }
  
  /**
   * A missing class turns the checked ClassNotFoundException into NoClassDefFoundError, so it
   * escapes invoke as an Error.
   */
  static Class classForName(String className)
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
  
  /**
   * This variant does no marshalling and no transaction association; only identifiers 1, 6 and 7
   * read arguments[0].
   */
  public Object invoke(int methodId, Object[] arguments, Object target)
    throws Exception
  {
    switch (methodId)
    {
    case 0: 
      return ((RemoteHome)target).allocateEJBObject();
    case 1: 
      return ((RemoteHome)target).allocateEJBObject(arguments[0]);
    case 2: 
      return ((ConsultaDireccionesPersonaSessionHome)target).create();
    case 3: 
      return ((EJBHome)target).getEJBMetaData();
    case 4: 
      return ((EJBHome)target).getHomeHandle();
    case 5: 
      return ((RemoteHome)target).getIsIdenticalKey();
    case 6: 
      ((EJBHome)target).remove(arguments[0]);
      return null;
    case 7: 
      ((EJBHome)target).remove((Handle)arguments[0]);
      return null;
    case 8: 
      ((RemoteHome)target).undeploy();
      return null;
    case 9: 
      // The boolean is boxed because this method returns Object.
      return new Boolean(((RemoteHome)target).usesBeanManagedTx());
    }
    // With no default case, every identifier that matches no case falls through to this throw.
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
  }
}
