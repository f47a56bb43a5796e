package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

/**
 * Stand-in for WebLogic's remote reference: what a generated RMI stub hands each call to. It gives
 * back the result, or throws what the remote side threw.
 */
public interface RemoteReference {

    Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method method) throws Throwable;
}
