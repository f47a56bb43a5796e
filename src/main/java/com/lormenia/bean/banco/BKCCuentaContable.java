/*
 * Describes one ledger account by id, number, name and the id of the account above it.
 * LineaCredito holds three of these as levels one to three, while RenovacionCredinet keeps only
 * their ids.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;

public class BKCCuentaContable implements Serializable {

	private Integer idCuenta;
	/**
	 * Points to the parent account by Integer id, not by object, so walking up the hierarchy takes
	 * one lookup per level; null when unset.
	 */
	private Integer cuentaSup;
	private String noCuenta;
	private String nomCuenta;

	public Integer getIdCuenta() {
		return idCuenta;
	}

	public void setIdCuenta(Integer idCuenta) {
		this.idCuenta = idCuenta;
	}

	public Integer getCuentaSup() {
		return cuentaSup;
	}

	public void setCuentaSup(Integer cuentaSup) {
		this.cuentaSup = cuentaSup;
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
