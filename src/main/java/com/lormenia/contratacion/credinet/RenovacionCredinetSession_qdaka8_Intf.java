/*
 * Bean-side interface for the Credinet renewal session bean, extending WebLogic's WLEnterpriseBean
 * so the container's generated classes can type the bean through it.
 */
package com.lormenia.contratacion.credinet;

import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;

import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the four business methods of the
 * remote interface, with the bean's own exception.
 */
public interface RenovacionCredinetSession_qdaka8_Intf extends WLEnterpriseBean {
    /**
     * Called by the container when it creates a bean instance, after setSessionContext.
     */
    void ejbCreate() throws CreateException;

    void ejbActivate();

    void ejbPassivate();

    void ejbRemove();

    /**
     * Called by the container before ejbCreate to give the bean its context.
     */
    void setSessionContext(SessionContext sessionContext);

    void activaRenovacionesCredinet(Date date) throws ContratacionException;

    void agregaFacultadesCredinet(RenovacionCredinet renovacionCredinet, Persona persona) throws ContratacionException;

    void cierraCredinetBUP(RenovacionCredinet renovacionCredinet) throws ContratacionException;

    void registraRenovacionBUP(RenovacionCredinet renovacionCredinet, Producto producto, Persona persona) throws ContratacionException;
}
