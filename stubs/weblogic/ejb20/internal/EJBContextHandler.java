package weblogic.ejb20.internal;

/**
 * Stand-in for WebLogic's security context handler of one call: the method and its arguments.
 * The container stand-in runs no security checks, so it keeps neither.
 */
public class EJBContextHandler {

    public EJBContextHandler(MethodDescriptor md, Object[] args) {
    }
}
