package weblogic.rmi.extensions.server;

import java.io.Serializable;
import java.rmi.Remote;

import weblogic.rmi.internal.StubInfo;

/**
 * Stand-in for WebLogic's base of the generated _815_WLStub classes.
 */
public abstract class Stub implements Remote, Serializable {

    protected Stub(StubInfo info) {
    }
}
