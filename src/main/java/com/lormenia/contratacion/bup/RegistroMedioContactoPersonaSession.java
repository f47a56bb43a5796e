/*
 * Declares what clients can call on the contact-means session: registering, changing and deleting
 * contact means and telephones, a catalogue lookup and two telephone checks, each declaring
 * RemoteException beside ContratacionException. RegistroMedioContactoPersonaSessionHome.create
 * returns objects of this type.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.LinkedHashMap;

import javax.ejb.EJBObject;

/**
 * Remote view of the contact-means session: phones and other contact means of a person.
 */
public interface RegistroMedioContactoPersonaSession extends EJBObject {
    void registraMedioContacto(Persona persona, MedioContacto medioContacto, Usuario usuario) throws ContratacionException, RemoteException;

    void modificaMedioContacto(MedioContacto medioContacto, Usuario usuario, MedioContacto medioContactoAnterior) throws ContratacionException, RemoteException;

    void borraMedioContacto(MedioContacto medioContacto, Usuario usuario) throws ContratacionException, RemoteException;

    String validaTelefono(Telefono telefono, Connection connection) throws ContratacionException, RemoteException;

    void registraTelefono(Persona persona, Telefono telefono, Usuario usuario) throws ContratacionException, RemoteException;

    /**
     * Takes both the original and the new contact mean, in that order, beside the telephone being
     * changed.
     */
    void modificaTelefono(Persona persona, Telefono telefono, Usuario usuario, MedioContacto medioContactoOriginal,
            MedioContacto medioContactoNuevo) throws ContratacionException, RemoteException;

    void borraTelefono(Telefono telefono, Usuario usuario) throws ContratacionException, RemoteException;

    /**
     * A LinkedHashMap keeps insertion order, so the catalogue reaches the caller in the order its
     * entries were put.
     */
    LinkedHashMap obtieneCatalogoMediosContacto() throws ContratacionException, RemoteException;

    boolean isTelefonoValido(String telefono) throws ContratacionException, RemoteException;
}
