package weblogic.rmi.internal;

/**
 * Stand-in for WebLogic's contract of a generated RMI stub that tells its StubInfo.
 */
public interface StubInfoIntf {

    StubInfo getStubInfo();
}
