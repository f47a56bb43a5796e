/*
 * Lists the methods a bean implementation must provide: the container's lifecycle callbacks, then
 * the registration and client-origin operations. The lifecycle callbacks are declared first
 * because the container calls them around the business calls. The business methods report failures
 * only through ContratacionException.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.bup.OrigenCliente;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the session lifecycle callbacks plus the six business methods of the remote
 * interface, with the bean's own exceptions.
 */
public interface RegistroClienteBancoSessionBean_4tt27k_Intf extends WLEnterpriseBean {
    void setSessionContext(SessionContext sessionContext);

    void ejbCreate() throws CreateException;

    void ejbActivate() throws EJBException;

    void ejbPassivate();

    void ejbRemove();

    Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario) throws ContratacionException;

    /**
     * The overloads add flags one at a time. This one takes validaPersona. The next one also takes
     * registraOrigen. Each returns an Integer.
     */
    Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean validaPersona)
            throws ContratacionException;

    Integer registraClienteBanco(Persona persona, ClienteBanco cliente, Usuario usuario, boolean validaPersona,
            boolean registraOrigen) throws ContratacionException;

    void registraOrigenCliente(OrigenCliente origen) throws ContratacionException;

    /**
     * obtenOrigenCliente looks an origin up by the person's Integer id, while
     * registraOrigenCliente and modificaOrigenCliente take the whole OrigenCliente.
     */
    void modificaOrigenCliente(OrigenCliente origen) throws ContratacionException;

    OrigenCliente obtenOrigenCliente(Integer idPersona) throws ContratacionException;
}
