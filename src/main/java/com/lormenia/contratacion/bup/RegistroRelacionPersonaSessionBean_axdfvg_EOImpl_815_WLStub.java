/*
 * Turns each call on the RegistroRelacionPersonaSession interface and on the standard EJBObject
 * methods into a WebLogic RMI invocation through a RemoteReference. Each method packs its
 * arguments into an Object array and passes them to remoteRef.invoke, together with a static
 * RuntimeMethodDescriptor and the matching entry of the static remoteMethods array. All instances
 * share those descriptors and remoteMethods, and ensureInitialized fills them once, from the first
 * constructor call. Errors, runtime exceptions and each method's declared checked exceptions are
 * rethrown unchanged, and any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.contratacion.ContratacionException;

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

/**
 * Implements both the business interface and EJBObject, so one reference serves the three relation
 * operations and the EJB lifecycle methods.
 */
public final class RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub extends Stub implements StubInfoIntf, RegistroRelacionPersonaSession, EJBObject, BaseEJBObjectIntf
{
    /**
     * One descriptor per remote method, each built in ensureInitialized from a fixed slot of
     * remoteMethods; all of them stay null until the first stub is constructed.
     */
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    /**
     * Caches the business interface Class. The first descriptor built in ensureInitialized loads
     * it through classForName, and the remaining descriptors reuse it.
     */
    private static Class classRegistroRelacionPersonaSession;
    private static RuntimeMethodDescriptor borraRelacionDescriptor;
    private static RuntimeMethodDescriptor modificaRelacionDescriptor;
    private static RuntimeMethodDescriptor registraRelacionDescriptor;
    /**
     * Holds the methods returned by Utilities.getRemoteRMIMethods, which the stub methods index at
     * fixed positions 0 to 7 (0 borraRelacion, 1 getEJBHome, through 7 remove). Each descriptor
     * and the call that uses it must therefore point at the same slot.
     */
    private static Method[] remoteMethods;
    /**
     * Read and written only inside the synchronized ensureInitialized, so the class lock guards
     * it.
     */
    private static boolean initialized = false;
    /**
     * Kept so getStubInfo can return the same StubInfo the stub was built from.
     */
    private final StubInfo stubinfo;

    /**
	 * @see Stub#Stub(StubInfo)
	 */
    public RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Must run before any business call, because every call reads the static descriptors this
        // fills; later constructions return from it at once.
        ensureInitialized(stubinfo);
        // Every remote call goes through this reference, which is final and assigned only here.
        this.remoteRef = stubinfo.getRemoteRef();
    }

    private final RemoteReference remoteRef;

    /**
	 * @see com.lormenia.contratacion.bup.RegistroRelacionPersonaSession#borraRelacion(RelacionPersonas,Usuario)
	 */
    public void borraRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws RemoteException, ContratacionException {
        try {
            // Arguments go in parameter order, RelacionPersonas then Usuario, which is the order
            // the skeleton's case 0 reads them back.
            Object[] __args = new Object[] { relacionPersonas, usuario };
            // Slot 0 of remoteMethods is also the slot borraRelacionDescriptor was built from, so
            // the descriptor and the method passed here describe the same call.
            remoteRef.invoke(null, borraRelacionDescriptor, __args, remoteMethods[0]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (ContratacionException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
	 * @see javax.ejb.EJBObject#getEJBHome()
	 */
    public EJBHome getEJBHome() throws RemoteException {
        try {
            Object[] __args = new Object[] {  };
            // invoke returns Object, so the result is cast. A value of another type would raise
            // ClassCastException, which the RuntimeException branch rethrows.
            return (EJBHome) remoteRef.invoke(null, getEJBHomeDescriptor, __args, remoteMethods[1]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
	 * @see javax.ejb.EJBObject#getHandle()
	 */
    public Handle getHandle() throws RemoteException {
        try {
            Object[] __args = new Object[] {  };
            return (Handle) remoteRef.invoke(null, getHandleDescriptor, __args, remoteMethods[2]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
	 * @see javax.ejb.EJBObject#getPrimaryKey()
	 */
    public Object getPrimaryKey() throws RemoteException {
        try {
            Object[] __args = new Object[] {  };
            return (Object) remoteRef.invoke(null, getPrimaryKeyDescriptor, __args, remoteMethods[3]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
	 * @see javax.ejb.EJBObject#isIdentical(EJBObject)
	 */
    public boolean isIdentical(EJBObject ejbObject) throws RemoteException {
        try {
            Object[] __args = new Object[] { ejbObject };
            // The Boolean result is auto-unboxed, so a null result from invoke would raise
            // NullPointerException here, and the RuntimeException branch would rethrow it.
            return (Boolean) remoteRef.invoke(null, isIdenticalDescriptor, __args, remoteMethods[4]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
	 * @see com.lormenia.contratacion.bup.RegistroRelacionPersonaSession#modificaRelacion(RelacionPersonas,Usuario)
	 */
    public void modificaRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws RemoteException, ContratacionException {
        try {
            Object[] __args = new Object[] { relacionPersonas, usuario };
            // Same shape as borraRelacion, but it goes through slot 5 and
            // modificaRelacionDescriptor.
            remoteRef.invoke(null, modificaRelacionDescriptor, __args, remoteMethods[5]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (ContratacionException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
	 * @see com.lormenia.contratacion.bup.RegistroRelacionPersonaSession#registraRelacion(RelacionPersonas,Usuario)
	 */
    public void registraRelacion(RelacionPersonas relacionPersonas, Usuario usuario) throws RemoteException, ContratacionException {
        try {
            Object[] __args = new Object[] { relacionPersonas, usuario };
            // Same shape again, through slot 6 and registraRelacionDescriptor.
            remoteRef.invoke(null, registraRelacionDescriptor, __args, remoteMethods[6]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (ContratacionException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
	 * @see javax.ejb.EJBObject#remove()
	 */
    public void remove() throws RemoteException, RemoveException {
        try {
            Object[] __args = new Object[] {  };
            // remove declares RemoveException, so that checked exception is rethrown unchanged
            // below instead of being wrapped.
            remoteRef.invoke(null, removeDescriptor, __args, remoteMethods[7]);
        } catch (Error __err) {
            throw __err;
        } catch (RuntimeException rex) {
            throw rex;
        } catch (RemoteException __ex) {
            throw __ex;
        } catch (RemoveException __ex) {
            throw __ex;
        } catch (Throwable __ex) {
            throw new RemoteRuntimeException("Unexpected Exception", __ex);
        }
    }

    /**
     * Fills the static remoteMethods and descriptors once per loaded class. Because it is
     * synchronized, a second thread constructing a stub at the same time waits and then sees
     * initialized already true.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if (initialized) {
            return;
        }
        // Every descriptor below depends on this array, so it is read first. An array shorter than
        // eight entries fails with ArrayIndexOutOfBoundsException before initialized is set, and
        // the next construction tries again.
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        // The ternary loads the interface Class only while the cached field is still null, so only
        // this first descriptor calls classForName and the next seven reuse the result.
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.borraRelacionDescriptor = new MethodDescriptor(remoteMethods[0], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.getEJBHomeDescriptor = new MethodDescriptor(remoteMethods[1], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.getHandleDescriptor = new MethodDescriptor(remoteMethods[2], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.getPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[3], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.isIdenticalDescriptor = new MethodDescriptor(remoteMethods[4], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.modificaRelacionDescriptor = new MethodDescriptor(remoteMethods[5], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.registraRelacionDescriptor = new MethodDescriptor(remoteMethods[6], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.removeDescriptor = new MethodDescriptor(remoteMethods[7], RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession == null ? RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession = classForName("com.lormenia.contratacion.bup.RegistroRelacionPersonaSession") : RegistroRelacionPersonaSessionBean_axdfvg_EOImpl_815_WLStub.classRegistroRelacionPersonaSession, false, true, false, false, 0);
        // Set last, so a failure at any earlier step leaves the flag false and the whole setup
        // runs again on the next construction.
        initialized = true;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the static
     * setup can load classes without declaring a checked exception.
     */
    static Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Returns the StubInfo passed to the constructor, as StubInfoIntf requires.
     */
    public StubInfo getStubInfo() {
        return stubinfo;
    }
}
