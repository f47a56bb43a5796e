/*
 * Serves remote calls on the ConsultaNipSession home by dispatching on an integer method index.
 * For a marshalled request, invoke reads any argument from the request stream, calls the matching
 * home operation on the target, attaches the transaction context to the response, and then writes
 * the result. A failure at any step skips the steps after it. The second invoke maps the same ten
 * indices onto an already unpacked argument array and returns the result directly. Class objects
 * used as stream type hints are resolved once through classForName and cached in static fields.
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

public final class ConsultaNipSession_mx0lh8_HomeImpl_WLSkel
  extends Skeleton
{
  /**
   * Each cache starts null and is filled by the ternary at its first use in invoke; a later lookup
   * would yield the same Class, so the field only saves repeated Class.forName calls.
   */
  private static Class stringClass;
  private static Class consultaNipSessionClass;
  private static Class homeHandleClass;
  private static Class ejbMetaDataClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  
  // Dispatches a marshalled home call to the target by method index.
  public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target)
    throws Exception
  {
    // Indices 0 to 9 map to allocateEJBObject without and with a key, create, getEJBMetaData,
    // getHomeHandle, getIsIdenticalKey, remove by key, remove by handle, undeploy and
    // usesBeanManagedTx; both invoke methods use this numbering, so callers must use the same one.
    switch (methodId)
    {
    case 0: 
      target = ((RemoteHome)target).allocateEJBObject();
      
      // Runs only after the target call returns normally and before the result is written; if the
      // call throws, the exception leaves invoke with no transaction context attached.
      BasicServerRef.associateTxContext(request, response);
      try
      {
        // Writes the result with EJBObject as the declared type; the break that follows leads to
        // the single return of the response.
        response.getMsgOutput().writeObject(target, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
        break;
      }
      catch (IOException e)
      {
        // A write failure reaches the caller as java.rmi.MarshalException, with the IOException as
        // its cause.
        throw new MarshalException("error marshalling return", e);
      }
    case 1: 
      Object key;
      try
      {
        // The argument is read before the bean is touched, so a stream or class-loading failure
        // raises UnmarshalException and no home method runs.
        key = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      target = ((RemoteHome)target).allocateEJBObject((Object)key);
      
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(target, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
        break;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    case 2: 
      target = ((ConsultaNipSessionHome)target).create();
      
      BasicServerRef.associateTxContext(request, response);
      try
      {
        // Only this case narrows the target to ConsultaNipSessionHome, and its result is written
        // with the ConsultaNipSession interface as the declared type.
        response.getMsgOutput().writeObject(target, consultaNipSessionClass == null ? (consultaNipSessionClass = classForName("com.lormenia.mw.contratacion.bup.ConsultaNipSession")) : consultaNipSessionClass);
        break;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    case 3: 
      target = ((EJBHome)target).getEJBMetaData();
      
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(target, ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
        break;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    case 4: 
      target = ((EJBHome)target).getHomeHandle();
      
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(target, homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
        break;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    case 5: 
      target = ((RemoteHome)target).getIsIdenticalKey();
      
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(target, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        break;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    case 6: 
      Object primaryKey;
      try
      {
        primaryKey = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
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
      
      // remove returns nothing, so for this case the response carries no payload, only the
      // attached transaction context.
      BasicServerRef.associateTxContext(request, response);
      break;
    case 7: 
      Handle handle;
      try
      {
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
      // The boolean is written as a primitive through DataOutput rather than as an object, so the
      // reader must take it back with a matching readBoolean.
      try
      {
        ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
        break;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
    default: 
      // An index outside 0 to 9 is rejected before anything is called; for example, methodId 10
      // gives the message Method identifier [10] out of range.
      throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
    }
    return response;
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
   * lookups inside invoke need no catch of their own.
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
   * Cases 1, 6 and 7 read only args[0], a wrong type in case 7 fails its Handle cast with
   * ClassCastException, void operations return null and case 9 boxes its boolean. This version
   * does no marshalling and never calls associateTxContext.
   */
  public Object invoke(int methodId, Object[] args, Object target)
    throws Exception
  {
    switch (methodId)
    {
    case 0: 
      return ((RemoteHome)target).allocateEJBObject();
    case 1: 
      return ((RemoteHome)target).allocateEJBObject((Object)args[0]);
    case 2: 
      return ((ConsultaNipSessionHome)target).create();
    case 3: 
      return ((EJBHome)target).getEJBMetaData();
    case 4: 
      return ((EJBHome)target).getHomeHandle();
    case 5: 
      return ((RemoteHome)target).getIsIdenticalKey();
    case 6: 
      ((EJBHome)target).remove((Object)args[0]);
      
      return null;
    case 7: 
      ((EJBHome)target).remove((Handle)args[0]);
      
      return null;
    case 8: 
      ((RemoteHome)target).undeploy();
      return null;
    case 9: 
      return new Boolean(((RemoteHome)target).usesBeanManagedTx());
    }
    throw new UnmarshalException("Method identifier [" + methodId + "] out of range");
  }
}
