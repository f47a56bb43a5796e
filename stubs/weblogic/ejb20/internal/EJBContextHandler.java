package weblogic.ejb20.internal;

/**
 * Stand-in for WebLogic's security context handler of one call: the method and its arguments.
 */
public class EJBContextHandler {

    private final MethodDescriptor md;
    private final Object[] args;

    public EJBContextHandler(MethodDescriptor md, Object[] args) {
        this.md = md;
        this.args = args;
    }
}
