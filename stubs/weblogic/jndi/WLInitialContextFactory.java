/*
 * Unlike Context's contract, an empty name is not this context: a lookup of "" throws
 * NameNotFoundException unless "" itself was bound.
 */
package weblogic.jndi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the WebLogic server's JNDI tree: one in-memory, flat name space for the whole JVM.
 * jndi.properties names this factory, so a plain new InitialContext() reaches it. It serves
 * lookup, bind, rebind and unbind; names are kept as the callers write them.
 */
public class WLInitialContextFactory implements InitialContextFactory {

    private static final Map names = new ConcurrentHashMap();

    public Context getInitialContext(final Hashtable environment) {
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
                new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
                String op = m.getName();
                String name = args != null && args.length > 0 ? String.valueOf(args[0]) : null;
                if (op.equals("lookup")) {
                    Object bound = names.get(name);
                    if (bound == null) {
                        throw new NameNotFoundException(name);
                    }
                    return bound;
                }
                if (op.equals("bind")) {
                    // ConcurrentHashMap refuses null values, so binding or rebinding a null object
                    // throws NullPointerException, where Context allows binding null.
                    if (names.putIfAbsent(name, args[1]) != null) {
                        throw new NameAlreadyBoundException(name);
                    }
                    return null;
                }
                if (op.equals("rebind")) {
                    names.put(name, args[1]);
                    return null;
                }
                if (op.equals("unbind")) {
                    names.remove(name);
                    return null;
                }
                if (op.equals("close")) {
                    return null;
                }
                if (op.equals("getEnvironment")) {
                    return environment;
                }
                throw new OperationNotSupportedException(op + " is not served by the JNDI stand-in");
            }
        });
    }
}
