/*
 * Gives the server object a type through which it calls the bean. ValidaPersonaSessionBean
 * implements it, and the EOImpl casts each wrapper's bean to it before calling the business
 * method. Through WLEnterpriseBean it also supplies the method state accessors that the EOImpl
 * saves, sets and restores around every call.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.util.FormatoInvalidoException;

import java.sql.Connection;
import java.util.Vector;

import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the container lifecycle callbacks plus the five validation methods of the
 * remote interface, with the bean's own exceptions.
 */
public interface ValidaPersonaSessionBean_37mpdq_Intf extends WLEnterpriseBean {
   void ejbCreate();

   void ejbActivate();

   void ejbPassivate();

   void ejbRemove();

   void setSessionContext(SessionContext sessionContext);

   boolean identificacionVigente(PersonaFisica personaFisica) throws ContratacionException, FormatoInvalidoException;

   /**
    * The connection may be null, in which case the implementation opens and closes its own;
    * otherwise it uses the given one and never closes it.
    */
   Vector validaPersona(Persona persona, Connection connection) throws ContratacionException;

   void validaPersonaBanco(Usuario usuario, Persona persona) throws ContratacionException, FaltaDireccionException, FaltaInfGeneralException, FaltaRelacionPersonaException;

   void validaPersonaCuentaNoEje(Persona persona, Producto producto, Usuario usuario) throws ContratacionException;

   void validaPersonaOperadora(Usuario usuario, Persona persona) throws ContratacionException, FaltaDireccionException, FaltaInfGeneralException;
}
