/*
 * Remote interface for a session bean working on Direccion and DireccionOrigen records of a
 * Persona. Every method declares RemoteException. Business failures surface as
 * ContratacionException, except in the first registraDireccionOrigen overload. Several methods
 * also take a java.sql.Connection argument.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.ejb.EJBObject;
import javax.naming.NamingException;

public interface RegistroDireccionPersonaSession extends EJBObject {
    void modificaDireccion(Direccion direccion, Usuario usuario) throws ContratacionException, RemoteException;

    /**
     * The raw List return type leaves the element type unfixed by the signature.
     */
    List esRegistradaDirEdoCta(Integer id, Connection connection) throws ContratacionException, RemoteException;

    /**
     * This overload has no Connection and declares SQLException and NamingException. The overload
     * below takes a Connection and reports failures as ContratacionException instead.
     */
    void registraDireccionOrigen(DireccionOrigen direccionOrigen) throws SQLException, NamingException, RemoteException;

    void registraDireccionOrigen(DireccionOrigen direccionOrigen, Connection connection) throws ContratacionException,
            RemoteException;

    void registraDireccionesAlternas(Persona persona, Usuario usuario, Connection connection) throws ContratacionException,
            RemoteException;

    void borraDireccion(Direccion direccion, Integer id) throws ContratacionException, RemoteException;

    /**
     * Overloaded by a later variant that adds an Integer id before the Connection. Both variants
     * return a DireccionOrigen.
     */
    DireccionOrigen registraDireccionBanco(Persona persona, Direccion direccion, Usuario usuario, Connection connection)
            throws ContratacionException, RemoteException;

    void registraDireccion(Persona persona, Direccion direccion, Usuario usuario)
            throws ContratacionException, RemoteException;

    void actualizaHomologarDireccion(Direccion direccion) throws ContratacionException, RemoteException;

    Direccion registraDireccionCambios(Persona persona, Direccion direccion, Usuario usuario)
            throws ContratacionException, RemoteException;

    /**
     * Answers with a primitive boolean for the given Direccion and id, using the supplied
     * Connection.
     */
    boolean dirRegistradaEnPhx(Direccion direccion, Integer id, Connection connection)
            throws ContratacionException, RemoteException;

    DireccionOrigen registraDireccionBanco(Persona persona, Direccion direccion, Usuario usuario, Integer id, Connection connection)
            throws ContratacionException, java.rmi.RemoteException;
}
