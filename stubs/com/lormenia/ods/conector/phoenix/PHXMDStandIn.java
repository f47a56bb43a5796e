package com.lormenia.ods.conector.phoenix;

import com.lormenia.bean.md.ObtenSaldoCuentaDto;

import java.math.BigDecimal;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for Phoenix's money-market (mercado de dinero) service (Phoenix is the bank's core
 * banking system, not part of this project). It answers the position PhoenixMemoria holds for an
 * MD account (set through registraPosicion), and no position (null) for an account it holds none
 * for.
 */
public class PHXMDStandIn extends StandInObject implements PHXMD {

	public ObtenSaldoCuentaDto obtenSaldoCuenta(ObtenSaldoCuentaDto consulta) {
		synchronized (PhoenixMemoria.class) {
			ObtenSaldoCuentaDto respuesta = (ObtenSaldoCuentaDto) copia(consulta);
			respuesta.setPosicion((BigDecimal) PhoenixMemoria.posicionesMd.get(consulta.getCuentaMd()));
			return respuesta;
		}
	}

	/** Sets the position Phoenix holds for the MD account. */
	public void registraPosicion(String cuentaMd, BigDecimal posicion) {
		synchronized (PhoenixMemoria.class) {
			PhoenixMemoria.posicionesMd.put(cuentaMd, posicion);
		}
	}
}
