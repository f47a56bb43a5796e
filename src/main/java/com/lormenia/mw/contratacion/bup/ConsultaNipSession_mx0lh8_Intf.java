/*
 * Declares the bean-side contract for this session: the lifecycle callbacks plus four business
 * operations, each taking an Integer and able to throw ContratacionException.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.util.HashMap;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface ConsultaNipSession_mx0lh8_Intf extends WLEnterpriseBean {
    void ejbCreate();

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    boolean ConsultaFolioIden(Integer num) throws ContratacionException;

    HashMap getClaveActivacion(Integer num) throws ContratacionException;

    String folioCaracter(Integer num) throws ContratacionException;

    boolean tieneFolioEntregado(Integer num) throws ContratacionException;
}
