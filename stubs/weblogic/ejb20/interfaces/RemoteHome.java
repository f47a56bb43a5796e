package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

/**
 * Stand-in for WebLogic's container-side home contract, served beside the bean's own home
 * interface by every generated home, its RMI stub and its skeleton.
 */
public interface RemoteHome extends EJBHome {

    EJBObject allocateEJBObject() throws RemoteException;

    EJBObject allocateEJBObject(Object key) throws RemoteException;

    String getIsIdenticalKey() throws RemoteException;

    void undeploy() throws RemoteException;

    boolean usesBeanManagedTx() throws RemoteException;
}
