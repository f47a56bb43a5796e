/*
 * Declares, in one interface extending WLEnterpriseBean, the session bean's address operations on
 * Persona, Direccion, DireccionOrigen and Usuario together with its lifecycle callbacks. Several
 * operations come in two forms, one of them taking a java.sql.Connection, so work can run on a
 * connection the caller supplies. Most methods declare ContratacionException, but one
 * registraDireccionOrigen form exposes SQLException and NamingException instead.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface RegistroDireccionPersonaSessionBean_o9kehs_Intf extends WLEnterpriseBean {
    public List esRegistradaDirEdoCta(Integer in1, Connection in2) throws ContratacionException;
    public void modificaDireccion(Direccion in1, Usuario in2) throws ContratacionException;
    /**
     * The two registraDireccionBanco forms differ only in the extra Integer before the Connection.
     */
    public DireccionOrigen registraDireccionBanco(Persona in1, Direccion in2, Usuario in3, Connection in4) throws ContratacionException;
    public DireccionOrigen registraDireccionBanco(Persona in1, Direccion in2, Usuario in3, Integer in4, Connection in5) throws ContratacionException;
    public void ejbRemove();
    public void actualizaHomologarDireccion(Direccion in1) throws ContratacionException;
    public void registraDireccionesAlternas(Persona in1, Usuario in2, Connection in3) throws ContratacionException;
    public void borraDireccion(Direccion in1, Integer in2) throws ContratacionException;
    /**
     * Unlike the Connection form below, this form declares SQLException and NamingException
     * directly rather than ContratacionException.
     */
    public void registraDireccionOrigen(DireccionOrigen in1) throws SQLException, NamingException;
    public void registraDireccion(Persona in1, Direccion in2, Usuario in3) throws ContratacionException;
    public void registraDireccionOrigen(DireccionOrigen in1, Connection in2) throws ContratacionException;
    /**
     * Lifecycle callbacks such as ejbCreate, ejbActivate and setSessionContext sit beside the
     * business methods in this same interface.
     */
    public void ejbCreate() throws CreateException;
    public boolean dirRegistradaEnPhx(Direccion in1, Integer in2, Connection in3) throws ContratacionException;
    public Direccion registraDireccionCambios(Persona in1, Direccion in2, Usuario in3) throws ContratacionException;
    public void ejbActivate() throws EJBException;
    public void setSessionContext(SessionContext in1);
    public void ejbPassivate();
}
