package com.lormenia.bitacora.mw;

import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.ods.seguridad.model.TicketInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for the audit log (bitacora), a system outside this project: it keeps, in memory and in
 * order, every operation it is sent. An operation with no type of operation is refused.
 */
public class OperacionBitacoraSessionStandIn extends StandInObject implements OperacionBitacoraSession {

	private final List operaciones = Collections.synchronizedList(new ArrayList());

	public void registraOperacionBitacora(TicketInfo ticket, ParametrosBitacoraDto parametros)
			throws BitacoraException {
		if (parametros == null || parametros.getTipoOperacion() == 0) {
			throw new BitacoraException("La operacion no tiene tipo de operacion");
		}
		operaciones.add(parametros);
	}

	/** The operations registered so far, oldest first. */
	public List obtenOperaciones() {
		return new ArrayList(operaciones);
	}
}
