package weblogic.rmi.extensions.server;

/**
 * Stand-in for WebLogic's description of one remote method, as a generated RMI stub keeps it.
 */
public interface RuntimeMethodDescriptor {
}
