/*
 * Holds one accounting-account record as four independent properties, two Integer identifiers and
 * two strings, each behind a plain get/set pair with no checks or derived values.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;

public class BKCCuentaContableDto implements Serializable {

	/**
	 * Wrapper types let every property stay null until its setter runs, so a reader must handle
	 * null for each one.
	 */
	private Integer cuentaSup;
	private Integer idCuenta;
	private String noCuenta;
	private String nomCuenta;

	public Integer getCuentaSup() {
		return cuentaSup;
	}

	public void setCuentaSup(Integer cuentaSup) {
		this.cuentaSup = cuentaSup;
	}

	public Integer getIdCuenta() {
		return idCuenta;
	}

	public void setIdCuenta(Integer idCuenta) {
		this.idCuenta = idCuenta;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getNomCuenta() {
		return nomCuenta;
	}

	public void setNomCuenta(String nomCuenta) {
		this.nomCuenta = nomCuenta;
	}
}
