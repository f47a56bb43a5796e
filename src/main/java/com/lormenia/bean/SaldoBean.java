/*
 * Carries one available balance as a BigDecimal and nothing else; the value is null until
 * setSdoDisponible is called, and no method here computes or checks it.
 */
package com.lormenia.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class SaldoBean implements Serializable {

	private BigDecimal sdoDisponible;

	public BigDecimal getSdoDisponible() {
		return sdoDisponible;
	}

	public void setSdoDisponible(BigDecimal sdoDisponible) {
		this.sdoDisponible = sdoDisponible;
	}
}
