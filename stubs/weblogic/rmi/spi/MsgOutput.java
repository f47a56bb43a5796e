package weblogic.rmi.spi;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Stand-in for WebLogic's RMI message output: a call's result, object or primitive.
 */
public interface MsgOutput extends DataOutput {

    void writeObject(Object value, Class declared) throws IOException;
}
