package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.banco.ObtainPtidDto;

import java.rmi.RemoteException;
import java.util.List;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for Phoenix's bank service (Phoenix is the bank's core banking system, not part of this
 * project). It hands out participant ids (ptid) from one sequence per Phoenix table, and answers
 * the VAT percentages held in PhoenixMemoria.
 */
public class PHXBcoStandIn extends StandInObject implements PHXBco {

	/** Reserves the requested quantity of ids of the table and answers the first one. */
	public ObtainPtidDto obtienePtid(ObtainPtidDto solicitud) throws RemoteException {
		synchronized (PhoenixMemoria.class) {
			if (PhoenixMemoria.vacio(solicitud.getNomTabla())) {
				throw new RemoteException("Falta la tabla de la que se piden identificadores");
			}
			int cuantos = solicitud.getCuantos() == null ? 1 : solicitud.getCuantos().intValue();
			if (cuantos < 1) {
				throw new RemoteException("Cantidad de identificadores inválida: " + cuantos);
			}
			long primero = PhoenixMemoria.reserva("ptid:" + solicitud.getNomTabla().trim().toLowerCase(), cuantos);
			ObtainPtidDto respuesta = (ObtainPtidDto) copia(solicitud);
			respuesta.setPtId(String.valueOf(primero));
			return respuesta;
		}
	}

	/** The VAT percentages (BigDecimal) Phoenix holds. */
	public List taxService() {
		synchronized (PhoenixMemoria.class) {
			return (List) copia(PhoenixMemoria.tasasIva);
		}
	}
}
