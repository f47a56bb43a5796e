package weblogic.ejb20.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Base of the stand-ins for the bank's other systems (Phoenix, the audit log, Minds, balances, the
 * brokerage house): each is one plain object that does the work itself, bound by weblogic.Server
 * behind a StandInHome whose create() hands it out.
 */
public abstract class StandInObject implements EJBObject {

    private EJBHome home;

    void setEJBHome(EJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key");
    }

    public void remove() throws RemoteException, RemoveException {
    }

    /**
     * Throws in this stub; under the EJBObject contract getHandle returns a handle to the object.
     */
    public Handle getHandle() throws RemoteException {
        throw new RemoteException("Handles are not served by the container stand-in");
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        return other == this;
    }

    /** A copy of a value sent or answered, made by serializing it, as a remote call would pass it. */
    @SuppressWarnings("unchecked")
    protected static <T> T copia(T valor) {
        if (valor == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream salida = new ObjectOutputStream(bytes);
            salida.writeObject(valor);
            salida.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException("No se pudo copiar " + valor.getClass().getName() + ": " + e);
        }
    }
}
