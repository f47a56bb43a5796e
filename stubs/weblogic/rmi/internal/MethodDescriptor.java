package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * Stand-in for WebLogic's RMI method descriptor: the remote method and the interface a generated
 * stub declares it for. The in-process reference finds the skeleton's index from the method.
 */
public final class MethodDescriptor implements RuntimeMethodDescriptor {

    private final Method method;
    private final Class remoteInterface;

    public MethodDescriptor(Method method, Class remoteInterface, boolean transactional,
            boolean idempotent, boolean oneway, boolean home, int timeout) {
        this.method = method;
        this.remoteInterface = remoteInterface;
    }

    public String toString() {
        return remoteInterface.getName() + "." + method.getName();
    }
}
