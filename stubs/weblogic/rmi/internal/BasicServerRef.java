package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Stand-in for WebLogic's server-side reference. The stand-in runs no distributed transactions,
 * so there is no transaction context to carry from the request to the response.
 */
public final class BasicServerRef {

    private BasicServerRef() {
    }

    public static void associateTxContext(InboundRequest request, OutboundResponse response) {
    }
}
