package weblogic.rmi.internal;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * Stand-in for WebLogic's StubInfo: a stub's remote reference and the remote interfaces whose
 * methods it calls.
 */
public final class StubInfo {

    private final RemoteReference remoteRef;
    private final Class[] interfaces;
    private final ClassLoader classLoader;

    public StubInfo(RemoteReference remoteRef, Class[] interfaces, ClassLoader classLoader) {
        this.remoteRef = remoteRef;
        this.interfaces = interfaces;
        this.classLoader = classLoader;
    }

    public RemoteReference getRemoteRef() {
        return remoteRef;
    }

    public Class[] getInterfaces(ClassLoader loader) {
        return interfaces;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
