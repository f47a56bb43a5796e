/*
 * Lists what the EOImpl calls on the bean instance: three relation operations, each taking a
 * RelacionPersonas and a Usuario, plus the session lifecycle callbacks. The __WL_getMethodState
 * and __WL_setMethodState calls come from WLEnterpriseBean.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Business methods and container callbacks of the bean that registers the relations between two
 * persons.
 */
public interface RegistroRelacionPersonaSessionBean_axdfvg_Intf extends WLEnterpriseBean {
    /**
     * The business methods declare only ContratacionException, while the EOImpl adds
     * RemoteException at the remote boundary.
     */
    public void registraRelacion(RelacionPersonas in1, Usuario in2) throws ContratacionException;
    public void ejbRemove();
    public void modificaRelacion(RelacionPersonas in1, Usuario in2) throws ContratacionException;
    public void borraRelacion(RelacionPersonas in1, Usuario in2) throws ContratacionException;
    public void ejbCreate();
    public void ejbActivate();
    public void setSessionContext(SessionContext in1);
    public void ejbPassivate();
}
