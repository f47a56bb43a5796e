/*
 * Client-side proxy for the same session interface: each remote method packs its arguments into an
 * Object array and sends them through a RemoteReference, together with a RuntimeMethodDescriptor
 * and the matching reflected Method. The descriptors and the Method array are static, built once
 * under a class-wide lock by the first constructor call, and then shared by every instance.
 * Replies come back as Object and are cast to the declared return type. Errors, runtime exceptions
 * and declared checked exceptions pass through unchanged, and anything else becomes an unchecked
 * RemoteRuntimeException.
 */
package com.lormenia.contratacion.credinet;

import java.lang.reflect.Method;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class RenovacionCredinetSession_qdaka8_EOImpl_815_WLStub extends Stub implements StubInfoIntf, RenovacionCredinetSession, EJBObject, BaseEJBObjectIntf {


  /**
   * Kept only so getStubInfo can return the StubInfo this stub was built from.
   */
  private final StubInfo stubinfo;

  public StubInfo getStubInfo() {return stubinfo;}

  /**
   * Initialization must finish before any remote method runs, because each method reads the static
   * descriptors and the methods array filled by ensureInitialized.
   */
  public RenovacionCredinetSession_qdaka8_EOImpl_815_WLStub(StubInfo stubInfo) {
    super(stubInfo);
    stubinfo = stubInfo;
    ensureInitialized(stubInfo);
    this.remoteRef = stubInfo.getRemoteRef();
  }

  /**
   * Loaded lazily by the first descriptor built and reused by the other eight, so the class lookup
   * happens once.
   */
  private static Class credinetSessionClass;
  /**
   * Becomes true only after all nine descriptors exist.
   */
  private static boolean initialized = false;
/**
 * Indexed by fixed positions 0 to 8, both when descriptors are built and in every invoke call.
 */
private static Method[] methods ;

/**
 * Being static and synchronized, concurrent first constructions build the shared state only once;
 * the interfaces come from whichever StubInfo arrives first, and later StubInfos are not consulted
 * for them.
 */
static synchronized private void ensureInitialized(StubInfo stubInfo) {
  if(initialized) { return;}

    Class[] interfaces = stubInfo.getInterfaces(stubInfo.getClassLoader());

    // The indices below assume this order: 0 activaRenovacionesCredinet, 1
    // agregaFacultadesCredinet, 2 cierraCredinetBUP, 3 getEJBHome, 4 getHandle, 5 getPrimaryKey, 6
    // isIdentical, 7 registraRenovacionBUP, 8 remove. A change to the interface's methods would
    // shift these positions.
    methods = Utilities.getRemoteRMIMethods(interfaces);

    // All nine descriptors use the same declaring class and the same flag values; only the Method
    // element differs.
    activaRenovacionesCredinetDescriptor = new MethodDescriptor(methods[0], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    agregaFacultadesCredinetDescriptor = new MethodDescriptor(methods[1], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    cierraCredinetBUPDescriptor = new MethodDescriptor(methods[2], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    getEJBHomeDescriptor = new MethodDescriptor(methods[3], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    getHandleDescriptor = new MethodDescriptor(methods[4], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    getPrimaryKeyDescriptor = new MethodDescriptor(methods[5], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    isIdenticalDescriptor = new MethodDescriptor(methods[6], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    registraRenovacionBUPDescriptor = new MethodDescriptor(methods[7], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);

    removeDescriptor = new MethodDescriptor(methods[8], ((credinetSessionClass == null) ? (credinetSessionClass = classForName("com.lormenia.contratacion.credinet.RenovacionCredinetSession")) : credinetSessionClass), false, true, false, false, 0);


    // Setting the flag last means a failure part-way, such as NoClassDefFoundError from
    // classForName, leaves it false, so the next construction retries the whole setup.
    initialized = true;

  }

  /**
   * Turns the checked ClassNotFoundException into an Error so the lookup can sit inside the
   * expressions above; the message is kept but the original exception is not attached as a cause.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }


/**
 * Taken from the StubInfo in the constructor; every call goes out through it.
 */
private final RemoteReference remoteRef;

public void activaRenovacionesCredinet(java.util.Date arg0)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
  try {
// The array slots follow the parameter order, and a null argument is sent as null.
Object args[] = new Object[1];
    args[0] = arg0;

    // The first argument to invoke is null, and the returned value is ignored because the method
    // is void.
    remoteRef.invoke(null, activaRenovacionesCredinetDescriptor, args, methods[0]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (com.lormenia.contratacion.ContratacionException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    // Any other checked Throwable is not declared by this method, so it is wrapped in the
    // unchecked RemoteRuntimeException with the original as its cause.
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

/**
 * Static and shared by all instances; it stays null until the first stub has been constructed.
 */
private static RuntimeMethodDescriptor activaRenovacionesCredinetDescriptor;


public void agregaFacultadesCredinet(com.lormenia.bean.banco.RenovacionCredinet arg0,com.lormenia.bean.bup.Persona arg1)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
  try {
Object args[] = new Object[2];
    args[0] = arg0;
    args[1] = arg1;

    remoteRef.invoke(null, agregaFacultadesCredinetDescriptor, args, methods[1]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (com.lormenia.contratacion.ContratacionException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

private static RuntimeMethodDescriptor agregaFacultadesCredinetDescriptor;


public void cierraCredinetBUP(com.lormenia.bean.banco.RenovacionCredinet arg0)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
  try {
Object args[] = new Object[1];
    args[0] = arg0;

    remoteRef.invoke(null, cierraCredinetBUPDescriptor, args, methods[2]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (com.lormenia.contratacion.ContratacionException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

private static RuntimeMethodDescriptor cierraCredinetBUPDescriptor;


/**
 * Takes no arguments, so an empty array is sent, and the reply is cast to EJBHome.
 */
public javax.ejb.EJBHome getEJBHome()
 throws
java.rmi.RemoteException {
  try {
Object args[] = new Object[0];

    // A reply of another type would raise ClassCastException, which the RuntimeException clause
    // passes through.
    return (javax.ejb.EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, args, methods[3]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

private static RuntimeMethodDescriptor getEJBHomeDescriptor;


public javax.ejb.Handle getHandle()
 throws
java.rmi.RemoteException {
  try {
Object args[] = new Object[0];

    return (javax.ejb.Handle)remoteRef.invoke(null, getHandleDescriptor, args, methods[4]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

private static RuntimeMethodDescriptor getHandleDescriptor;


/**
 * The reply is returned as received, with no narrowing beyond Object.
 */
public java.lang.Object getPrimaryKey()
 throws
java.rmi.RemoteException {
  try {
Object args[] = new Object[0];

    return (java.lang.Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, args, methods[5]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;


public boolean isIdentical(javax.ejb.EJBObject arg0)
 throws
java.rmi.RemoteException {
  try {
Object args[] = new Object[1];
    args[0] = arg0;

    // The reply arrives as a Boolean object and is unboxed to the primitive result.
    return ((Boolean)remoteRef.invoke(null, isIdenticalDescriptor, args, methods[6])).booleanValue();
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

private static RuntimeMethodDescriptor isIdenticalDescriptor;


/**
 * Three arguments are sent in parameter order; its descriptor sits at index 7, not at the position
 * of its declaration in this class.
 */
public void registraRenovacionBUP(com.lormenia.bean.banco.RenovacionCredinet arg0,com.lormenia.bean.bup.Producto arg1,com.lormenia.bean.bup.Persona arg2)
 throws
java.rmi.RemoteException, com.lormenia.contratacion.ContratacionException {
  try {
Object args[] = new Object[3];
    args[0] = arg0;
    args[1] = arg1;
    args[2] = arg2;

    remoteRef.invoke(null, registraRenovacionBUPDescriptor, args, methods[7]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (com.lormenia.contratacion.ContratacionException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

private static RuntimeMethodDescriptor registraRenovacionBUPDescriptor;


/**
 * RemoveException is the declared checked exception here and passes through unchanged, in place of
 * ContratacionException in the business methods.
 */
public void remove()
 throws
java.rmi.RemoteException, javax.ejb.RemoveException{
  try {
Object args[] = new Object[0];

    remoteRef.invoke(null, removeDescriptor, args, methods[8]);
  } catch (java.lang.Error err) {
    throw err;
  } catch (java.lang.RuntimeException re) {
    throw re;
  } catch (java.rmi.RemoteException e) {
    throw e;
  } catch (javax.ejb.RemoveException e) {
    throw e;
  } catch (java.lang.Throwable t) {
    throw new RemoteRuntimeException("Unexpected Exception", t);
  }
}

/**
 * Built last in ensureInitialized, from methods[8].
 */
private static RuntimeMethodDescriptor removeDescriptor;


}
