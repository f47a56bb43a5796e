package weblogic.rmi.spi;

/**
 * Stand-in for WebLogic's RMI response, as a skeleton writes it.
 */
public interface OutboundResponse {

    MsgOutput getMsgOutput();
}
