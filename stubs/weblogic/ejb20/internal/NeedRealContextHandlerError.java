package weblogic.ejb20.internal;

/**
 * Stand-in for the error WebLogic raises when a call needs a real context handler; the container
 * stand-in never raises it.
 */
public class NeedRealContextHandlerError extends Error {
}
