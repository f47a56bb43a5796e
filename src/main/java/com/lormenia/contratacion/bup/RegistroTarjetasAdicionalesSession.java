package com.lormenia.contratacion.bup;

import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the bean that registers the additional debit cards of an account; every method
 * can fail with RemoteException from the transport or ContratacionException from the business
 * logic.
 */
public interface RegistroTarjetasAdicionalesSession extends EJBObject {
    /**
     * Returns the number of the card registered.
     */
    public String registraTarjetaAdicional (TarjetaAdicionalDto arg0, TarjetaAdicional arg1)
        throws RemoteException, ContratacionException;

    /**
     * Registers the chip card of the package for the account holder and returns the card number.
     */
    public String registraTarjetaAdicionalPaquete (TarjetaAdicionalDto arg0, TarjetaAdicional arg1)
        throws RemoteException, ContratacionException;

    /**
     * Registers the mini card of the account holder and returns the card number.
     */
    public String registraTarjetaAdicionalMiniTitular (TarjetaAdicionalDto arg0, TarjetaAdicional arg1)
        throws RemoteException, ContratacionException;

    /**
     * arg0 is the person id and arg1 the primary account number. Returns true when that person
     * already holds an active additional card on the account.
     */
    public boolean tieneTarjetaAdicional (int arg0, String arg1)
        throws RemoteException, ContratacionException;

}
