package weblogic.ejb20.internal;

/**
 * Stand-in for WebLogic's invocation wrapper: the pooled bean instance lent to one call.
 */
public final class InvocationWrapper {

    private final Object bean;

    InvocationWrapper(Object bean) {
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }
}
