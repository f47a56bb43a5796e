/*
 * Remote interface for the complementary-information bean. It declares four account operations,
 * and each can fail with RemoteException on the remote call or with ContratacionException, which
 * the bean uses for validation, data and connector errors.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface RegistraInfComplementariaSession extends EJBObject {
    public void registraKYC (String arg0, Integer arg1, String arg2)
        throws RemoteException, ContratacionException;
        
    public void registraInstruccionesParaGirarEnCuenta (String arg0, String arg1)
        throws RemoteException, ContratacionException;
        
    public String obtieneInstruccionesParaGirarEnCuenta (String arg0)
        throws RemoteException, ContratacionException;
        
    public void insertaBupRegistroFirma (String arg0, String arg1)
        throws RemoteException, ContratacionException;
        
}
