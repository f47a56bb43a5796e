package weblogic.rmi.extensions;

/**
 * Stand-in for WebLogic's unchecked wrapper of an undeclared checked exception that reached an RMI
 * stub.
 */
public class RemoteRuntimeException extends RuntimeException {

    public RemoteRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
