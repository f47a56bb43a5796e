package weblogic.ejb20.internal;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Stand-in for WebLogic's stateless local EJB object, the base of every generated _ELOImpl; as
 * StatelessEJBObject, with EJBException where the remote side uses RemoteException.
 */
public abstract class StatelessEJBLocalObject implements EJBLocalObject {

    private StatelessEJBLocalHome home;

    void setEJBLocalHome(StatelessEJBLocalHome home) {
        this.home = home;
    }

    public EJBLocalHome getEJBLocalHome() {
        return home;
    }

    protected InvocationWrapper preInvoke(MethodDescriptor md, EJBContextHandler handler) {
        try {
            return home.getBeanPool().take();
        } catch (Exception e) {
            throw new EJBException("Cannot create the bean for " + md, e);
        }
    }

    /** Application exceptions and EJBExceptions pass as they are; anything else becomes an EJBException. */
    protected void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
        home.getBeanPool().release(wrapper);
        if (t == null) {
            return;
        }
        if (t instanceof EJBException || BeanPool.isApplicationException(t)) {
            throw (Exception) t;
        }
        throw new EJBException(t.toString(), t instanceof Exception ? (Exception) t : new Exception(t));
    }

    protected void remove(MethodDescriptor md) throws RemoveException {
    }

    public Object getPrimaryKey() {
        throw new EJBException("A session object has no primary key");
    }

    public boolean isIdentical(EJBLocalObject other) {
        return other != null && other.getEJBLocalHome() == home;
    }
}
