/*
 * Client-side WebLogic RMI stub that forwards each call on the account-cancellation session
 * interfaces, apart from getStubInfo, to a remote EJB object. The constructor keeps the StubInfo,
 * runs a one-time static setup that builds a method descriptor for each remote method, and then
 * reads the remote reference from that info. Each forwarding method packs its parameters into an
 * Object array in parameter order. It then calls RemoteReference.invoke with a descriptor and a
 * Method, both picked by the same index into the shared static methods array. Exceptions of known
 * types pass through unchanged, and any other throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.mw.contratacion.operadora;

import com.lormenia.bean.SaldoBean;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.banco.CancelCuentaBancoSession;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class CancelCuentaOperadoraSessionBean_yvh6qi_EOImpl_815_WLStub
  extends Stub
  implements StubInfoIntf, CancelCuentaOperadoraSession, CancelCuentaBancoSession, EJBObject, BaseEJBObjectIntf
{
  /**
   * Set only inside the synchronized ensureInitialized, after every descriptor is assigned, so
   * stubs built later skip the setup.
   */
  private static boolean initialized;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  /**
   * Each descriptor is built from one entry of methods and is passed to invoke only together with
   * that same entry.
   */
  private static RuntimeMethodDescriptor tieneInversionesAsociadasDescriptor;
  private static RuntimeMethodDescriptor validaSaldoCuentaDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor borraContratoDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor obtenSaldoCuentaDescriptor;
  private static RuntimeMethodDescriptor validaRelacionesCuentaDescriptor;
  private static RuntimeMethodDescriptor cancelarCuentaDescriptor;
  /**
   * Kept as given at construction; getStubInfo returns it, and remoteReference is read from it.
   */
  private final StubInfo stubinfo;
  /**
   * Target of every forwarded call, obtained from stubinfo only after the static setup has run.
   */
  private final RemoteReference remoteReference;
  /**
   * Shared by all instances; methods[i] must stay paired with the descriptor built from it and
   * with the index each forwarding method passes to invoke.
   */
  private static Method[] methods;
  /**
   * Interface class cached by the first descriptor assignment and reused by the other ten.
   */
  private static Class cancelCuentaOperadoraSessionClass;
  public CancelCuentaOperadoraSessionBean_yvh6qi_EOImpl_815_WLStub(StubInfo info)
  {
    super(info);
    stubinfo = info;
    // The static setup must finish before the remote reference is read, so descriptors exist
    // before any call can go out; later constructions return at once under the class lock.
    ensureInitialized(stubinfo);
    remoteReference = stubinfo.getRemoteRef();
  }
  // Resolves the remote methods and their descriptors once for all stub instances.
  private static synchronized void ensureInitialized(StubInfo stubinfo_) {
    if ((!initialized))
    {
      // The interfaces are resolved through the stub info's own class loader, so the Method
      // objects belong to the interfaces as that loader sees them.
      methods = Utilities.getRemoteRMIMethods(stubinfo_.getInterfaces(stubinfo_.getClassLoader()));
      // The ternary loads the interface class only while the cached field is still null; at this
      // first assignment that triggers the load, and the remaining ten reuse the result.
      borraContratoDescriptor = new MethodDescriptor(methods[0], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      cancelarCuentaDescriptor = new MethodDescriptor(methods[1], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      getEJBHomeDescriptor = new MethodDescriptor(methods[2], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      getHandleDescriptor = new MethodDescriptor(methods[3], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      getPrimaryKeyDescriptor = new MethodDescriptor(methods[4], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      isIdenticalDescriptor = new MethodDescriptor(methods[5], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      obtenSaldoCuentaDescriptor = new MethodDescriptor(methods[6], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      removeDescriptor = new MethodDescriptor(methods[7], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      tieneInversionesAsociadasDescriptor = new MethodDescriptor(methods[8], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      validaRelacionesCuentaDescriptor = new MethodDescriptor(methods[9], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      validaSaldoCuentaDescriptor = new MethodDescriptor(methods[10], cancelCuentaOperadoraSessionClass == null ? cancelCuentaOperadoraSessionClass = loadClass("com.lormenia.mw.contratacion.operadora.CancelCuentaOperadoraSession") : cancelCuentaOperadoraSessionClass, false, true, false, false, 0);
      // Reached only after all eleven assignments succeed; if one throws, for example
      // NoClassDefFoundError from loadClass, the flag stays false and the next construction tries
      // again.
      initialized = true;
    }
  }
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
   * setup needs no throws clause; only the original message is carried over.
   */
  static Class loadClass(String className) {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  public void borraContrato(Usuario usuario, CuentaContrato contrato)
    throws ContratacionException, RemoteException
  {
    // Argument positions follow the parameter list: usuario at 0 and contrato at 1, the reverse of
    // cancelarCuenta, so the order must match each method's own signature.
    Object[] args = new Object[2];
    args[0] = usuario;
    args[1] = contrato;

    try {
      // Index 0 selects both the descriptor and the Method; as the method is void, any result of
      // invoke is discarded.
      remoteReference.invoke(null, borraContratoDescriptor, args, methods[0]);
    } catch (ContratacionException e) {
      // ContratacionException and RemoteException are rethrown as is, so callers see the remote
      // failure with its original type.
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      // Only throwables not caught above land here; wrapping them keeps the method within its
      // throws clause while preserving the cause.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public void cancelarCuenta(CuentaContrato contrato, Usuario usuario)
    throws RemoteException, ContratacionException
  {
    // Here contrato goes first and usuario second, matching this method's parameter order.
    Object[] args = new Object[2];
    args[0] = contrato;
    args[1] = usuario;

    try {
      // Index 1 for both descriptor and Method, the same pairing made in ensureInitialized.
      remoteReference.invoke(null, cancelarCuentaDescriptor, args, methods[1]);
    } catch (RemoteException e) {
      throw e;
    } catch (ContratacionException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public EJBHome getEJBHome()
    throws RemoteException
  {
    // An empty array, not null, is passed for a method that takes no parameters.
    Object[] args = new Object[0];

    try {
      // The untyped result of invoke is cast to the declared return type.
      return (EJBHome)remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[2]);
    } catch (RemoteException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public Handle getHandle()
    throws RemoteException
  {
    Object[] args = new Object[0];

    try {
      // Index 3 pairs getHandle with its descriptor; the result is cast to Handle.
      return (Handle)remoteReference.invoke(null, getHandleDescriptor, args, methods[3]);
    } catch (RemoteException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public Object getPrimaryKey()
    throws RemoteException
  {
    Object[] args = new Object[0];

    try {
      // The cast to Object changes nothing; the remote result is returned as it arrives.
      return (Object)remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[4]);
    } catch (RemoteException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public boolean isIdentical(EJBObject object)
    throws RemoteException
  {
    Object[] args = new Object[1];
    args[0] = object;

    try {
      // The remote result comes back boxed and is unboxed into the primitive that the EJBObject
      // contract returns.
      Boolean identical = (Boolean)remoteReference.invoke(null, isIdenticalDescriptor, args, methods[5]);
      return identical.booleanValue();
    } catch (RemoteException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public SaldoBean obtenSaldoCuenta(String cuenta, CuentaContrato contrato)
    throws RemoteException, ContratacionException
  {
    Object[] args = new Object[2];
    args[0] = cuenta;
    args[1] = contrato;

    try {
      // cuenta at 0 and contrato at 1, then the result is cast to SaldoBean.
      return (SaldoBean)remoteReference.invoke(null, obtenSaldoCuentaDescriptor, args, methods[6]);
    } catch (RemoteException e) {
      throw e;
    } catch (ContratacionException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public void remove()
    throws RemoteException, RemoveException
  {
    Object[] args = new Object[0];

    try {
      // Index 7; RemoveException is caught and rethrown before the general branches so it keeps
      // its own declared type.
      remoteReference.invoke(null, removeDescriptor, args, methods[7]);
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public void tieneInversionesAsociadas(Persona persona, CuentaContrato contrato, String cuenta)
    throws RemoteException, ContratacionException
  {
    // Three arguments in parameter order: persona, contrato, cuenta; validaRelacionesCuenta below
    // packs them the same way under index 9.
    Object[] args = new Object[3];
    args[0] = persona;
    args[1] = contrato;
    args[2] = cuenta;

    try {
      remoteReference.invoke(null, tieneInversionesAsociadasDescriptor, args, methods[8]);
    } catch (RemoteException e) {
      throw e;
    } catch (ContratacionException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public void validaRelacionesCuenta(Persona persona, CuentaContrato contrato, String cuenta)
    throws RemoteException, ContratacionException
  {
    Object[] args = new Object[3];
    args[0] = persona;
    args[1] = contrato;
    args[2] = cuenta;

    try {
      // Same argument layout as tieneInversionesAsociadas, but it goes out under index 9 with its
      // own descriptor.
      remoteReference.invoke(null, validaRelacionesCuentaDescriptor, args, methods[9]);
    } catch (RemoteException e) {
      throw e;
    } catch (ContratacionException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public SaldoBean validaSaldoCuenta(Usuario usuario, CuentaContrato contrato)
    throws RemoteException
  {
    Object[] args = new Object[2];
    args[0] = usuario;
    args[1] = contrato;

    try {
      // This method declares only RemoteException, so any other checked exception from the remote
      // side falls to the Throwable branch and arrives wrapped.
      return (SaldoBean)remoteReference.invoke(null, validaSaldoCuentaDescriptor, args, methods[10]);
    } catch (RemoteException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * Satisfies StubInfoIntf by handing back the info this stub was built with.
   */
  public StubInfo getStubInfo() {
    return stubinfo;
  }
}
