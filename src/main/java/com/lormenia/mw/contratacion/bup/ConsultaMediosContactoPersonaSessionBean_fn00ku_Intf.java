package com.lormenia.mw.contratacion.bup;

import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Contract the container uses to reach the bean instance: the lifecycle callbacks and the two
 * queries by person id, which fail only with ContratacionException.
 */
public abstract interface ConsultaMediosContactoPersonaSessionBean_fn00ku_Intf
  extends WLEnterpriseBean
{
  public abstract ArrayList obtenMediosContacto(int idPersona)
    throws ContratacionException;

  public abstract ArrayList obtenTelefonos(int idPersona)
    throws ContratacionException;

  public abstract void ejbActivate();

  /**
   * Unlike the other beans' contracts, ejbCreate here declares no CreateException, so a failed
   * creation can only surface unchecked.
   */
  public abstract void ejbCreate();

  public abstract void ejbPassivate();

  public abstract void ejbRemove();

  public abstract void setSessionContext(SessionContext sessionContext);
}
