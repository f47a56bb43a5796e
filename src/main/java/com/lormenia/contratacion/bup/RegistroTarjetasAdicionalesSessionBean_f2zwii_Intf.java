/*
 * Ties the bean's business methods to its WebLogic bean contract, so the container can drive both
 * through one type; the registration methods and the card check report business failures as the
 * checked ContratacionException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Business methods and container callbacks of the bean that registers the additional debit cards
 * of an account.
 */
public interface RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf extends WLEnterpriseBean {
    public String registraTarjetaAdicional(TarjetaAdicionalDto in1, TarjetaAdicional in2) throws ContratacionException;
    public void ejbRemove();
    /**
     * Takes the same DTO and bean pair as registraTarjetaAdicional, so callers can choose between
     * the registration variants without converting their input.
     */
    public String registraTarjetaAdicionalPaquete(TarjetaAdicionalDto in1, TarjetaAdicional in2) throws ContratacionException;
    public String registraTarjetaAdicionalMiniTitular(TarjetaAdicionalDto in1, TarjetaAdicional in2) throws ContratacionException;
    public boolean tieneTarjetaAdicional(int in1, String in2) throws ContratacionException;
    /**
     * Creation failures surface as CreateException, while activation failures below surface as the
     * unchecked EJBException.
     */
    public void ejbCreate() throws CreateException;
    public void ejbActivate() throws EJBException;
    public void setSessionContext(SessionContext in1);
    public void ejbPassivate();
}
