/*
 * Bean-side interface of the contact-means session, loaded by name in the static block of
 * RegistroMedioContactoPersonaSessionBean_x01on4_HomeImpl to find the no-argument ejbCreate. Its
 * nine business methods match RegistroMedioContactoPersonaSession in the same order but without
 * RemoteException, and five lifecycle callbacks follow them.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Connection;
import java.util.LinkedHashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Business methods and container callbacks of the contact-means bean.
 */
public interface RegistroMedioContactoPersonaSessionBean_x01on4_Intf extends WLEnterpriseBean {
    public void registraMedioContacto(Persona in1, MedioContacto in2, Usuario in3) throws ContratacionException;
    /**
     * in3 is the previous contact mean, the medioContactoAnterior of the remote interface.
     */
    public void modificaMedioContacto(MedioContacto in1, Usuario in2, MedioContacto in3) throws ContratacionException;
    public void borraMedioContacto(MedioContacto in1, Usuario in2) throws ContratacionException;
    public String validaTelefono(Telefono in1, Connection in2) throws ContratacionException;
    public void registraTelefono(Persona in1, Telefono in2, Usuario in3) throws ContratacionException;
    /**
     * in4 is the original contact mean and in5 the new one.
     */
    public void modificaTelefono(Persona in1, Telefono in2, Usuario in3, MedioContacto in4, MedioContacto in5) throws ContratacionException;
    public void borraTelefono(Telefono in1, Usuario in2) throws ContratacionException;
    public LinkedHashMap obtieneCatalogoMediosContacto() throws ContratacionException;
    public boolean isTelefonoValido(String in1) throws ContratacionException;
    public void ejbRemove();
    public void ejbCreate() throws CreateException;
    /**
     * EJBException is unchecked, so this clause places no obligation on callers.
     */
    public void ejbActivate() throws EJBException;
    public void setSessionContext(SessionContext in1);
    public void ejbPassivate();
}
