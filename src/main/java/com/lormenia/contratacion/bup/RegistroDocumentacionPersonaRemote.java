/*
 * Declares the three remote business methods a client calls on the documentation registration
 * bean. Each can fail with RemoteException from the remote call or with ContratacionException from
 * the database work.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface RegistroDocumentacionPersonaRemote 
	extends EJBObject 
{
		void actualizaDocumentacionPersona(DocumentacionPersona documentacionPersona)
			throws RemoteException, ContratacionException;

		void actualizaDocumento(DocumentoPersona documento, DocumentacionPersona documentacionPersona)
			throws RemoteException, ContratacionException;

		/**
		 * Writes the proof onto the given address's id directly, with no proof lookup or
		 * fiscal-address fallback.
		 */
		void actualizaDocumentoDireccionEspecifica(DocumentoPersona documento, DocumentacionPersona documentacionPersona, Direccion direccion)
			throws RemoteException, ContratacionException;
}
