package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Stand-in for WebLogic's base of the generated _WLSkel classes: reads a call's arguments from the
 * request, runs it on the target and writes the result to the response.
 */
public abstract class Skeleton {

    public abstract OutboundResponse invoke(int methodIndex, InboundRequest request,
            OutboundResponse response, Object target) throws Exception;

    /**
     * The same call with its arguments already unpacked, as a collocated caller hands them. A
     * skeleton generated without this form cannot serve it.
     */
    public Object invoke(int methodIndex, Object[] args, Object target) throws Exception {
        throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] not served by " + getClass().getName());
    }
}
