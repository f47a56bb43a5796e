package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;

/**
 * Stand-in for WebLogic's stateless EJB object, the base of every generated _EOImpl: preInvoke
 * lends the call a pooled bean, postInvoke gives it back and decides what the caller sees.
 */
public abstract class StatelessEJBObject implements EJBObject {

    private StatelessEJBHome home;

    void setEJBHome(StatelessEJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    protected InvocationWrapper preInvoke(MethodDescriptor md, EJBContextHandler handler) throws RemoteException {
        try {
            return home.getBeanPool().take();
        } catch (Exception e) {
            throw new RemoteException("Cannot create the bean for " + md, e);
        }
    }

    /** Application exceptions and RemoteExceptions pass as they are; anything else becomes a RemoteException. */
    protected void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
        home.getBeanPool().release(wrapper);
        if (t == null) {
            return;
        }
        if (t instanceof RemoteException || BeanPool.isApplicationException(t)) {
            throw (Exception) t;
        }
        throw new RemoteException(t.toString(), t);
    }

    protected void remove(MethodDescriptor md) throws RemoveException, RemoteException {
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key");
    }

    /**
     * Throws in this stub; under the EJBObject contract getHandle returns a handle to the object.
     */
    public Handle getHandle() throws RemoteException {
        throw new RemoteException("Handles are not served by the container stand-in");
    }

    /** All objects of one stateless home are identical. */
    public boolean isIdentical(EJBObject other) throws RemoteException {
        return other != null && other.getEJBHome() instanceof RemoteHome
                && ((RemoteHome) other.getEJBHome()).getIsIdenticalKey().equals(home.getIsIdenticalKey());
    }
}
