package weblogic.ejb;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Stand-in for the WebLogic server's GenericSessionBean (the server is not rebuilt here): empty
 * lifecycle callbacks, the session context, the JNDI context the beans look their peers up in,
 * and the method state that the generated EOImpl classes save and restore around each call.
 */
public abstract class GenericSessionBean implements SessionBean {

    private SessionContext sessionContext;
    private int methodState;

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public void ejbCreate() throws CreateException {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    protected Context getInitialContext() throws NamingException {
        return new InitialContext();
    }

    public int __WL_getMethodState() {
        return methodState;
    }

    public void __WL_setMethodState(int methodState) {
        this.methodState = methodState;
    }
}
