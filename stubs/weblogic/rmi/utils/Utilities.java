package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for WebLogic's RMI utilities. The generated stubs and skeletons number the remote
 * methods by this order: by name (upper case before lower case), then by parameter types, one
 * method a signature.
 */
public final class Utilities {

    private Utilities() {
    }

    public static Method[] getRemoteRMIMethods(Class[] interfaces) {
        Map bySignature = new LinkedHashMap();
        for (int i = 0; i < interfaces.length; i++) {
            Method[] methods = interfaces[i].getMethods();
            for (int j = 0; j < methods.length; j++) {
                String signature = signature(methods[j]);
                if (!bySignature.containsKey(signature)) {
                    bySignature.put(signature, methods[j]);
                }
            }
        }
        List sorted = new ArrayList(bySignature.values());
        Collections.sort(sorted, new Comparator() {
            public int compare(Object a, Object b) {
                return signature((Method) a).compareTo(signature((Method) b));
            }
        });
        return (Method[]) sorted.toArray(new Method[sorted.size()]);
    }

    /** name(type,type): '(' sorts before any letter, so a name sorts before its longer names. */
    public static String signature(Method method) {
        StringBuffer signature = new StringBuffer(method.getName()).append('(');
        Class[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            signature.append(i > 0 ? "," : "").append(types[i].getName());
        }
        return signature.append(')').toString();
    }
}
