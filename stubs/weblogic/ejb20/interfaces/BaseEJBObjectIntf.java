package weblogic.ejb20.interfaces;

/**
 * Stand-in for WebLogic's marker of an EJB object, implemented by the generated EOImpl RMI stubs.
 */
public interface BaseEJBObjectIntf {
}
