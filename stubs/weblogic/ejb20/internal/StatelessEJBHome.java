package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.CollocatedRef;

/**
 * Stand-in for WebLogic's stateless session home, the base of every generated _HomeImpl: it makes
 * the component's EOImpl objects and holds the bean pool the server stand-in gives it.
 */
public abstract class StatelessEJBHome implements RemoteHome {

    private final Class eoImplClass;
    private BeanPool pool;

    protected StatelessEJBHome(Class eoImplClass) {
        this.eoImplClass = eoImplClass;
    }

    public void setBeanPool(BeanPool pool) {
        this.pool = pool;
        pool.home = this;
    }

    BeanPool getBeanPool() {
        return pool;
    }

    /** The new EJB object goes to the client as its stub where the component has one (see CollocatedRef). */
    protected Object create(MethodDescriptor md) throws Exception {
        return CollocatedRef.toStub(allocateEJBObject());
    }

    /** A stateless session object has no primary key; its handle removes nothing in the pool. */
    protected void remove(MethodDescriptor md, Object handleOrKey) throws RemoteException, RemoveException {
        if (!(handleOrKey instanceof Handle)) {
            throw new RemoveException("A session bean has no primary key to remove by");
        }
    }

    public EJBObject allocateEJBObject() throws RemoteException {
        try {
            StatelessEJBObject eo = (StatelessEJBObject) eoImplClass.newInstance();
            eo.setEJBHome(this);
            return (EJBObject) eo;
        } catch (InstantiationException e) {
            throw new RemoteException("Cannot make " + eoImplClass.getName(), e);
        } catch (IllegalAccessException e) {
            throw new RemoteException("Cannot make " + eoImplClass.getName(), e);
        }
    }

    public EJBObject allocateEJBObject(Object key) throws RemoteException {
        return allocateEJBObject();
    }

    public String getIsIdenticalKey() {
        return getClass().getName();
    }

    public void undeploy() {
    }

    public boolean usesBeanManagedTx() {
        return false;
    }

    /**
     * Throws here; under the EJBHome contract a home returns its metadata.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        throw new RemoteException("EJBMetaData is not served by the container stand-in");
    }

    /**
     * Throws here; under the EJBHome contract a home returns its handle.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        throw new RemoteException("Home handles are not served by the container stand-in");
    }
}
