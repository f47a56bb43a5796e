package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the bean that registers, changes and removes the relations between two persons;
 * every method can fail with RemoteException from the transport or ContratacionException from the
 * business logic.
 */
public interface RegistroRelacionPersonaSession extends EJBObject {
    /**
     * modificaRelacion and borraRelacion find the relation by its instance id; registraRelacion is
     * the call that assigns that id.
     */
    public void registraRelacion (RelacionPersonas arg0, Usuario arg1)
        throws RemoteException, ContratacionException;

    public void modificaRelacion (RelacionPersonas arg0, Usuario arg1)
        throws RemoteException, ContratacionException;

    public void borraRelacion (RelacionPersonas arg0, Usuario arg1)
        throws RemoteException, ContratacionException;

}
