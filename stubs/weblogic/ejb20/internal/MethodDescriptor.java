package weblogic.ejb20.internal;

/**
 * Stand-in for WebLogic's container method descriptor. The server stand-in fills each public md_*
 * field of a generated home with one, named after the field, as WebLogic does at deployment.
 */
public final class MethodDescriptor {

    private final String name;

    public MethodDescriptor(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
