/*
 * Mixes four business methods, all throwing ContratacionException, with the five container
 * callbacks. Among the callbacks only ejbCreate declares a checked exception, while ejbActivate
 * lists the unchecked EJBException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Business methods and container callbacks of the bean that registers an account's complementary
 * information.
 */
public interface RegistraInfComplementariaSessionBean_b1c38a_Intf extends WLEnterpriseBean {
    public void registraKYC(String in1, Integer in2, String in3) throws ContratacionException;
    public void ejbRemove();
    public void registraInstruccionesParaGirarEnCuenta(String in1, String in2) throws ContratacionException;
    public String obtieneInstruccionesParaGirarEnCuenta(String in1) throws ContratacionException;
    public void insertaBupRegistroFirma(String in1, String in2) throws ContratacionException;
    /**
     * The home's static block looks this up by name with no parameters, so its signature must stay
     * as it is.
     */
    public void ejbCreate() throws CreateException;
    public void ejbActivate() throws EJBException;
    public void setSessionContext(SessionContext in1);
    public void ejbPassivate();
}
