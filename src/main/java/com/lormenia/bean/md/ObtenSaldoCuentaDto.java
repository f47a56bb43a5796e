/*
 * Carries an account balance result: the position as a BigDecimal, the account string and the
 * cutoff date.
 */
package com.lormenia.bean.md;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ObtenSaldoCuentaDto implements Serializable {

	/**
	 * Null until set; BigDecimal keeps exact decimals, so 1234.56 stays 1234.56 without binary
	 * rounding.
	 */
	private BigDecimal posicion;
	private String cuentaMd;
	private Date fechaCorte;

	public BigDecimal getPosicion() {
		return posicion;
	}

	public void setPosicion(BigDecimal posicion) {
		this.posicion = posicion;
	}

	public String getCuentaMd() {
		return cuentaMd;
	}

	public void setCuentaMd(String cuentaMd) {
		this.cuentaMd = cuentaMd;
	}

	public Date getFechaCorte() {
		return fechaCorte;
	}

	public void setFechaCorte(Date fechaCorte) {
		this.fechaCorte = fechaCorte;
	}
}
