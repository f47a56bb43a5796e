package weblogic.ejb20.interfaces;

/**
 * Stand-in for WebLogic's bean-side contract: the method state the container keeps on each bean
 * instance. weblogic.ejb.GenericSessionBean carries it.
 */
public interface WLEnterpriseBean {

    int __WL_getMethodState();

    void __WL_setMethodState(int methodState);
}
