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
}
