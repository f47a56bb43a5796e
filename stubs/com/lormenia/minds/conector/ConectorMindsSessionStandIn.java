package com.lormenia.minds.conector;

import com.lormenia.minds.conector.dto.InformacionComplementariaDto;

import java.util.HashMap;
import java.util.Map;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for Minds (know-your-customer screening), a system outside this project: it keeps the
 * KYC information of each account in memory. It answers an empty message when it stores the
 * information, and the reason when the information is incomplete (no account, RIM or type of
 * person "F" or "M").
 */
public class ConectorMindsSessionStandIn extends StandInObject implements ConectorMindsSession {

	private final Map informacionPorCuenta = new HashMap();

	public synchronized String AlmacenaInformacionKYC(InformacionComplementariaDto informacion) {
		if (informacion.getNoCuenta() == null || informacion.getNoCuenta().trim().length() == 0) {
			return "Falta el numero de cuenta";
		}
		if (informacion.getRimNo() == null) {
			return "Falta el rim del cliente";
		}
		if (!"F".equals(informacion.getTipoPersona()) && !"M".equals(informacion.getTipoPersona())) {
			return "Tipo de persona desconocido";
		}
		informacionPorCuenta.put(informacion.getNoCuenta(), informacion);
		return "";
	}

	/** The KYC information stored for the account, or null. */
	public synchronized InformacionComplementariaDto obtenInformacion(String noCuenta) {
		return (InformacionComplementariaDto) informacionPorCuenta.get(noCuenta);
	}
}
