package weblogic.rmi.spi;

import java.io.DataInput;
import java.io.IOException;

/**
 * Stand-in for WebLogic's RMI message input: a call's arguments in order, objects and primitives.
 */
public interface MsgInput extends DataInput {

    Object readObject(Class expected) throws IOException, ClassNotFoundException;
}
