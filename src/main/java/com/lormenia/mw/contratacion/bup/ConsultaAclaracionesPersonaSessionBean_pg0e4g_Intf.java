package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the lookup of a person's
 * clarifications.
 */
public interface ConsultaAclaracionesPersonaSessionBean_pg0e4g_Intf extends WLEnterpriseBean {
    void ejbCreate();

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    void setSessionContext(SessionContext sessionContext);

    /**
     * The bean's only business method; failures come back as ContratacionException.
     */
    ArrayList obtenAclaraciones(Persona persona) throws ContratacionException;
}
