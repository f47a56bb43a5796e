/*
 * Bean-side interface of the account-person relation session, loaded by
 * RegistroRelacionCuentaPersonaSessionBean_bvjx3g_HomeImpl while it initializes so it can look up
 * ejbCreate with no parameters. The eight business methods carry the signatures of
 * RegistroRelacionCuentaPersonaSession in the same order without RemoteException, and the five
 * container callbacks follow them.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;

import java.sql.Connection;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the business methods that register, change and remove the relations of
 * persons with an account, plus the session lifecycle callbacks.
 */
public interface RegistroRelacionCuentaPersonaSessionBean_bvjx3g_Intf extends WLEnterpriseBean {
    /**
     * Both overloads may report the three Falta exceptions besides ContratacionException; the
     * second adds the Integer FolioIden.
     */
    void registraRelacionCuentaPersona(RelacionCuentaPersona relacion, Usuario usuario, ClienteOperadora clienteOpe, Connection _conn) throws ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

    void registraRelacionCuentaPersona(RelacionCuentaPersona relacion, Usuario usuario, ClienteOperadora clienteOpe, Connection _conn, Integer FolioIden) throws ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

    void registraBeneficiarioTrans(RelacionCuentaPersona relacionCuenta, int personaTit, Usuario usuario) throws ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

    void modificaRelacionCuentaPersona(ArrayList relacionesModificadas, Usuario usuario) throws ContratacionException;

    void modificaProcentajesRelacionPersona(ArrayList relacionesModificadas, Usuario usuario, ClienteOperadora clienteOper) throws ContratacionException;

    void modificaInformacionRelacionPersona(RelacionCuentaPersona relacionPersona, Usuario usuario, ClienteOperadora clienteOpe) throws ContratacionException;

    void eliminaRelacionCuentaPersona(RelacionCuentaPersona relacion, Usuario usuario, String empresa, ClienteOperadora clienteOper) throws ContratacionException;

    /**
     * The only business method here that returns a value.
     */
    Integer obtieneConsecutivoRelacion(RelacionCuentaPersona relacion, String sistemaOrigen) throws ContratacionException;

    void ejbRemove();

    /**
     * Renaming ejbCreate or giving it parameters makes the home's static lookup fail with an
     * AssertionError.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void setSessionContext(SessionContext context);
}
