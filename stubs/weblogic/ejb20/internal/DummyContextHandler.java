package weblogic.ejb20.internal;

/**
 * Stand-in for WebLogic's empty context handler, which the generated glue tries first. The
 * container stand-in never asks for a real one.
 */
public final class DummyContextHandler extends EJBContextHandler {

    public static final DummyContextHandler THE_ONE = new DummyContextHandler();

    private DummyContextHandler() {
        super(null, null);
    }
}
