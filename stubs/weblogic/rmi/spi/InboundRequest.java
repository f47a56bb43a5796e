package weblogic.rmi.spi;

/**
 * Stand-in for WebLogic's incoming RMI request, as a skeleton reads it.
 */
public interface InboundRequest {

    MsgInput getMsgInput();
}
