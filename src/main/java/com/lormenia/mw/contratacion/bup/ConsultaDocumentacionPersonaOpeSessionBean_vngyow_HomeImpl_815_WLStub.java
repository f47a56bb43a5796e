/*
 * Acts as the client-side proxy for the same home interface. Every home method sends its call
 * through one RemoteReference, taken from the StubInfo at construction, and casts the remote
 * result to the declared type. The first construction fills the shared static descriptor table
 * under the class lock, and later instances reuse it. Each method pairs a descriptor with the
 * entry at the same index of the array m. All methods share one exception pattern: errors, runtime
 * exceptions and the declared checked exceptions pass through, and anything else becomes an
 * unchecked RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.bup;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 *  Stub class for remote home
 */
public final class ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl_815_WLStub
  extends Stub
  implements StubInfoIntf, ConsultaDocumentacionPersonaOpeSessionHome, EJBHome, RemoteHome
{
  /**
   * Every remote call goes through this reference. It is set once in the constructor, after
   * initialization, and never reassigned.
   */
  private final RemoteReference ror;
  private static RuntimeMethodDescriptor mdAllocateEJBObject;
  private static Class homeClass;
  private static RuntimeMethodDescriptor mdAllocateEJBObjectPk;
  private static RuntimeMethodDescriptor mdCreate;
  private static RuntimeMethodDescriptor mdRemoveObject;
  private static RuntimeMethodDescriptor mdRemoveHandle;
  /**
   * Holds the remote methods of the stub's interfaces. Descriptors and invoke calls reach its
   * entries only by position, 0 through 9.
   */
  private static Method[] m;
  private static RuntimeMethodDescriptor mdGetEJBMetaData;
  private static RuntimeMethodDescriptor mdUndeploy;
  private static RuntimeMethodDescriptor mdGetHomeHandle;
  /**
   * Read and written only inside the synchronized ensureInitialized, so the lock guards it.
   */
  private static boolean initialized;
  private static RuntimeMethodDescriptor mdUsesBeanManagedTx;
  private final StubInfo stubinfo;
  private static RuntimeMethodDescriptor mdGetIsIdenticalKey;

    /**
     * Returns the same StubInfo that was passed to the constructor.
     */
    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

  public ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl_815_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);
    stubinfo = stubInfo;
    // Runs on every construction but does its work only once per loaded class, so the static
    // descriptors exist before any method on this instance is called.
    ensureInitialized(stubinfo);
    ror = stubinfo.getRemoteRef();
  }
   /**
    * Synchronizing on the class means concurrent first constructions build the table only once.
    * initialized is set only after all ten descriptors exist, so if any step throws, the next
    * construction starts over.
    */
   private static synchronized void ensureInitialized(StubInfo stubInfo) {
  if (initialized)
     return;
   // Every descriptor below is bound by position. Index 0 is allocateEJBObject(), 1 is
   // allocateEJBObject(Object), 2 is create, and so on through 9, usesBeanManagedTx. The array
   // must list these methods in exactly that order. If it has fewer than ten entries, this step
   // throws ArrayIndexOutOfBoundsException.
   m = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));  
  // homeClass is loaded for the first descriptor and reused for the other nine.
  mdAllocateEJBObject = new MethodDescriptor(m[0], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdAllocateEJBObjectPk = new MethodDescriptor(m[1], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdCreate = new MethodDescriptor(m[2], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdGetEJBMetaData = new MethodDescriptor(m[3], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdGetHomeHandle = new MethodDescriptor(m[4], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdGetIsIdenticalKey = new MethodDescriptor(m[5], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdRemoveObject = new MethodDescriptor(m[6], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdRemoveHandle = new MethodDescriptor(m[7], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdUndeploy = new MethodDescriptor(m[8], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  mdUsesBeanManagedTx = new MethodDescriptor(m[9], (homeClass == null  ? (homeClass = loadClass("com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome")) : homeClass), false, true, false, true,0);
  initialized = true;
   }
  /**
   * Same conversion to the unchecked NoClassDefFoundError, so the lookups inside ensureInitialized
   * need no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Calls invoke with a null first argument, an empty argument array, and the descriptor and
   * method at index 0, then casts the result. A result of the wrong type raises
   * ClassCastException, which the RuntimeException clause rethrows unchanged.
   */
  public EJBObject allocateEJBObject()
    throws RemoteException
  {
    try {
      Object obj = ror.invoke(null, mdAllocateEJBObject, new Object[] {  }, m[0]);
      return (EJBObject)obj;
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * The key travels as the single element of the argument array and is sent without any check,
   * even when null.
   */
  public EJBObject allocateEJBObject(Object x)
    throws RemoteException
  {
    try {
      Object obj = ror.invoke(null, mdAllocateEJBObjectPk, new Object[] { x }, m[1]);
      return (EJBObject)obj;
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * Also passes CreateException through unchanged, because create declares it. Its place among the
   * catches does not matter, since it is unrelated to RemoteException and RuntimeException.
   */
  public ConsultaDocumentacionPersonaOpeSession create()
    throws CreateException, RemoteException
  {
    try {
      Object obj = ror.invoke(null, mdCreate, new Object[] {  }, m[2]);
      return (ConsultaDocumentacionPersonaOpeSession)obj;
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (CreateException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try {
      Object obj = ror.invoke(null, mdGetEJBMetaData, new Object[] {  }, m[3]);
      return (EJBMetaData)obj;
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    try {
      Object obj = ror.invoke(null, mdGetHomeHandle, new Object[] {  }, m[4]);
      return (HomeHandle)obj;
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * The result is cast to String, so a null result comes back as null.
   */
  public String getIsIdenticalKey()
    throws RemoteException
  {
    try {
      Object obj = ror.invoke(null, mdGetIsIdenticalKey, new Object[] {  }, m[5]);
      return (String)obj;
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * The result of invoke is discarded. RemoveException is passed through along with
   * RemoteException, because both are declared.
   */
  public void remove(Object x)
    throws RemoteException, RemoveException
  {
    try {
      ror.invoke(null, mdRemoveObject, new Object[] { x }, m[6]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (RemoveException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * Follows the same pattern as remove(Object), but uses the descriptor and method at index 7.
   */
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    try {
      ror.invoke(null, mdRemoveHandle, new Object[] { handle }, m[7]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (RemoveException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * Takes no arguments and returns nothing. Apart from errors and runtime exceptions, only the
   * declared RemoteException escapes without being wrapped.
   */
  public void undeploy()
    throws RemoteException
  {
    try {
      ror.invoke(null, mdUndeploy, new Object[] {  }, m[8]);
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public boolean usesBeanManagedTx()
    throws RemoteException
  {
    try {
      Object obj = ror.invoke(null, mdUsesBeanManagedTx, new Object[] {  }, m[9]);
      // The result must be a Boolean. A null would throw NullPointerException on unboxing, and the
      // RuntimeException clause rethrows it unchanged.
      return ((Boolean)obj).booleanValue();
			}
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
}
