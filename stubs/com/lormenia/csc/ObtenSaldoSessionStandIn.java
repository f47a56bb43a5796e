package com.lormenia.csc;

import com.lormenia.bean.SaldoBean;

import java.util.HashMap;
import java.util.Map;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for the balance service (saldos), a system outside this project: it answers the
 * balance it holds for an account and refuses an account it holds none for.
 */
public class ObtenSaldoSessionStandIn extends StandInObject implements ObtenSaldoSession {

	private final Map saldos = new HashMap();

	public synchronized SaldoBean obtieneSaldo(String ticket, String noCuenta) throws SaldoException {
		SaldoBean saldo = (SaldoBean) saldos.get(noCuenta);
		if (saldo == null) {
			throw new SaldoException("No se conoce el saldo de la cuenta " + noCuenta);
		}
		return saldo;
	}

	/** Sets the balance the service holds for the account. */
	public synchronized void registraSaldo(String noCuenta, SaldoBean saldo) {
		saldos.put(noCuenta, saldo);
	}
}
