package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;

/**
 * The home of a stand-in for another system (see StandInObject): a proxy of the system's home
 * interface whose create() gives the one stand-in object.
 */
public final class StandInHome implements InvocationHandler {

    private final StandInObject service;

    private StandInHome(StandInObject service) {
        this.service = service;
    }

    /** Makes the home of the given interface for the stand-in object. */
    public static EJBHome of(Class homeInterface, StandInObject service) {
        EJBHome home = (EJBHome) Proxy.newProxyInstance(homeInterface.getClassLoader(),
                new Class[] {homeInterface}, new StandInHome(service));
        service.setEJBHome(home);
        return home;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals("create")) {
            return service;
        }
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        throw new RemoteException(method.getName() + " is not served by the stand-in home");
    }
}
