/*
 * Lists the container callbacks first and then the business methods of RegistroPersonaSession, in
 * a different order from that interface and without its RemoteException.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaOrigen;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract: the session lifecycle callbacks plus the six business methods of the remote
 * interface, with the bean's own exceptions.
 */
public interface RegistroPersonaSessionBean_h6brmu_Intf extends WLEnterpriseBean {
    void setSessionContext(SessionContext sessionContext);

    void ejbCreate() throws CreateException;

    /**
     * EJBException is unchecked, so declaring it adds no requirement for callers.
     */
    void ejbActivate() throws EJBException;

    void ejbPassivate();

    void ejbRemove();

    Persona registraPersona(Persona persona, Usuario usuario) throws ContratacionException;

    /**
     * Returns a raw Vector, as in the remote interface.
     */
    Vector modificaPersona(Persona persona, Usuario usuario) throws ContratacionException;

    /**
     * Of the two registraPersonaOrigen overloads, this one takes the caller's Connection and
     * reports ContratacionException; the one below reports SQLException and NamingException
     * directly.
     */
    void registraPersonaOrigen(PersonaOrigen personaOrigen, Connection connection) throws ContratacionException;

    void registraPersonaOrigen(PersonaOrigen personaOrigen) throws SQLException, NamingException;

    PersonaOrigen eliminaPersonaOrigen(PersonaOrigen personaOrigen, Connection connection) throws ContratacionException;

    void persisteDatosNacimientoVerificados(DatosNacimiento datosNacimiento, boolean persisteFecha, boolean persisteLugar,
            boolean persisteNacionalidad, Usuario usuario) throws ContratacionException;
}
