package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.LinkedList;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Part of the container stand-in: the pool of one component's stateless bean instances, shared by
 * its remote and local homes. A bean is made once, with setSessionContext and ejbCreate, the first
 * time no free instance is left; each call borrows one and gives it back.
 */
public final class BeanPool {

    private final Class beanClass;
    private final LinkedList free = new LinkedList();
    EJBHome home;
    EJBLocalHome localHome;

    public BeanPool(Class beanClass) {
        this.beanClass = beanClass;
    }

    InvocationWrapper take() throws Exception {
        Object bean = null;
        synchronized (free) {
            if (!free.isEmpty()) {
                bean = free.removeFirst();
            }
        }
        return new InvocationWrapper(bean != null ? bean : newBean());
    }

    void release(InvocationWrapper wrapper) {
        synchronized (free) {
            free.addLast(wrapper.getBean());
        }
    }

    /** What the bean's business method may throw to its caller as it is. */
    static boolean isApplicationException(Throwable t) {
        return t instanceof Exception && !(t instanceof RuntimeException) && !(t instanceof RemoteException);
    }

    private Object newBean() throws Exception {
        SessionBean bean = (SessionBean) beanClass.newInstance();
        bean.setSessionContext(newSessionContext());
        try {
            beanClass.getMethod("ejbCreate").invoke(bean);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        return bean;
    }

    private SessionContext newSessionContext() {
        final boolean[] rollbackOnly = new boolean[1];
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
                new Class[] { SessionContext.class }, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                String name = m.getName();
                if (name.equals("setRollbackOnly")) {
                    rollbackOnly[0] = true;
                    return null;
                }
                if (name.equals("getRollbackOnly")) {
                    return Boolean.valueOf(rollbackOnly[0]);
                }
                if (name.equals("getEJBHome")) {
                    return home;
                }
                if (name.equals("getEJBLocalHome")) {
                    return localHome;
                }
                if (name.equals("toString")) {
                    return "SessionContext of " + beanClass.getName();
                }
                // Other SessionContext methods, such as getEJBObject or getCallerPrincipal, throw
                // in this stub; a real container answers them.
                throw new IllegalStateException(name + " is not served by the container stand-in");
            }
        });
    }
}
