/*
 * Declares the bean-side contract of the ServiciosTas session: five container callbacks and three
 * business methods, which throw only ContratacionException and never RemoteException.
 */
package com.lormenia.contratacion.md;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the three business methods of the
 * remote interface.
 */
public interface ServiciosTas_y1zmem_Intf extends WLEnterpriseBean {
   void ejbCreate() throws CreateException;

   void ejbActivate();

   void ejbPassivate();

   void ejbRemove();

   void setSessionContext(SessionContext sessionContext);

   Integer agregarCliente(String usuario, Persona persona, CuentaContrato contrato) throws ContratacionException;

   /**
    * Returns a boolean for inserting the contract number against the person id; reversaContratoTAS
    * takes the same two values in the opposite order.
    */
   boolean insertaContratoMdBanco(Integer idPersona, String noContrato) throws ContratacionException;

   void reversaContratoTAS(String noContrato, Integer idPersona) throws ContratacionException;
}
