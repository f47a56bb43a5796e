package weblogic.rmi.internal;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.utils.Utilities;

/**
 * Part of the RMI stand-in: the reference a stub holds to an object in the same JVM, served as
 * WebLogic serves a collocated client, by reference. A call puts its arguments in the request as
 * they are, runs the component's _WLSkel on the target at the method's index, and gives back what
 * the skeleton wrote, or throws what it threw.
 */
public final class CollocatedRef implements RemoteReference {

    private final Object target;
    private final Skeleton skeleton;
    /** The skeleton's index of each remote method, by signature. */
    private final Map indexes = new HashMap();

    private CollocatedRef(Object target, Skeleton skeleton, Class[] interfaces) {
        this.target = target;
        this.skeleton = skeleton;
        Method[] methods = Utilities.getRemoteRMIMethods(interfaces);
        for (int index = 0; index < methods.length; index++) {
            indexes.put(Utilities.signature(methods[index]), new Integer(index));
        }
    }

    /**
     * The target's _815_WLStub, joined to the target through its _WLSkel, where the component has
     * both classes; else the target itself.
     */
    public static Object toStub(Object target) throws Exception {
        Class targetClass = target.getClass();
        Class stubClass;
        Skeleton skeleton;
        try {
            stubClass = Class.forName(targetClass.getName() + "_815_WLStub");
            skeleton = (Skeleton) Class.forName(targetClass.getName() + "_WLSkel").newInstance();
        } catch (ClassNotFoundException e) {
            return target;
        }
        Class[] interfaces = remoteInterfaces(targetClass);
        StubInfo info = new StubInfo(new CollocatedRef(target, skeleton, interfaces), interfaces,
                targetClass.getClassLoader());
        return stubClass.getConstructor(new Class[] { StubInfo.class }).newInstance(new Object[] { info });
    }

    /** Every remote interface the target's class and its superclasses implement. */
    private static Class[] remoteInterfaces(Class type) {
        List interfaces = new ArrayList();
        for (Class c = type; c != null; c = c.getSuperclass()) {
            Class[] declared = c.getInterfaces();
            for (int i = 0; i < declared.length; i++) {
                if (Remote.class.isAssignableFrom(declared[i]) && declared[i] != Remote.class) {
                    interfaces.add(declared[i]);
                }
            }
        }
        return (Class[]) interfaces.toArray(new Class[interfaces.size()]);
    }

    public Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method method) throws Throwable {
        Integer index = (Integer) indexes.get(Utilities.signature(method));
        if (index == null) {
            throw new NoSuchMethodException(method + " is not a remote method of " + target.getClass().getName());
        }
        CollocatedMessage response = new CollocatedMessage(new Object[0]);
        skeleton.invoke(index.intValue(), new CollocatedMessage(args), response, target);
        return response.result();
    }
}
