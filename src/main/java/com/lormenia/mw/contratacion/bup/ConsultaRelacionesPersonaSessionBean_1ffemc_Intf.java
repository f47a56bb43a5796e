/*
 * Contract between the container and a session bean: the EJB lifecycle callbacks plus the
 * obtenRelaciones lookup, typed as WebLogic's WLEnterpriseBean.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface ConsultaRelacionesPersonaSessionBean_1ffemc_Intf extends WLEnterpriseBean
{
  public void setSessionContext(SessionContext sessionContext);
  
  public void ejbCreate();
  
  public void ejbRemove();
  
  public void ejbActivate();
  
  public void ejbPassivate();
  
  /**
   * The declared return type is Object, so callers must cast the result.
   */
  public Object obtenRelaciones(int cveTipoPersona, int idRelacion) throws ContratacionException;
}
