package com.lormenia.bitacora.mw;

import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.ods.seguridad.model.TicketInfo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Stand-in for the remote interface of the audit log (bitacora), a system outside this project.
 */
public interface OperacionBitacoraSession extends EJBObject {

	void registraOperacionBitacora(TicketInfo ticket, ParametrosBitacoraDto parametros)
			throws BitacoraException, RemoteException;
}
