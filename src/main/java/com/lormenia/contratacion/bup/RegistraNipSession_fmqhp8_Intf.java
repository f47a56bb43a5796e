/*
 * Contract the RegistraNipSession bean class meets: the business methods reasignaNip, registraNip
 * and folioCaracter, each of which may throw ContratacionException, plus the session lifecycle
 * callbacks the container invokes.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface RegistraNipSession_fmqhp8_Intf extends WLEnterpriseBean {
    void reasignaNip(Usuario usuario, int numero, Integer folio) throws ContratacionException;

    void registraNip(Usuario usuario, int numero, Integer folio) throws ContratacionException;

    String folioCaracter(Integer folio) throws ContratacionException;

    void ejbRemove();

    /**
     * This is the only lifecycle callback that declares a checked exception.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void setSessionContext(SessionContext context);
}
