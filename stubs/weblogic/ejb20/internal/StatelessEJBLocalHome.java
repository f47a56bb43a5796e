package weblogic.ejb20.internal;

import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;

/**
 * Stand-in for WebLogic's stateless session local home, the base of every generated
 * _LocalHomeImpl: it makes the component's ELOImpl objects over the same bean pool as the remote
 * home.
 */
public abstract class StatelessEJBLocalHome implements EJBLocalHome {

    private final Class eloImplClass;
    private BeanPool pool;

    protected StatelessEJBLocalHome(Class eloImplClass) {
        this.eloImplClass = eloImplClass;
    }

    public void setBeanPool(BeanPool pool) {
        this.pool = pool;
        pool.localHome = this;
    }

    BeanPool getBeanPool() {
        return pool;
    }

    protected Object create(MethodDescriptor md) throws Exception {
        StatelessEJBLocalObject elo = (StatelessEJBLocalObject) eloImplClass.newInstance();
        elo.setEJBLocalHome(this);
        return elo;
    }

    protected void remove(MethodDescriptor md, Object key) throws RemoveException {
        throw new RemoveException("A session bean has no primary key to remove by");
    }
}
