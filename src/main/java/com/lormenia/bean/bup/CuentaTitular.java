/*
 * Links an account number, its type and its opening Timestamp to a person id in a serializable
 * bean with plain accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.sql.Timestamp;

public class CuentaTitular implements Serializable {

	private String noCuenta;
	private String idTipoCuenta;
	private Timestamp fechaApertura;
	/**
	 * Declared as Integer, so it may be null; assigning a null value to an int throws
	 * NullPointerException.
	 */
	private Integer idPersona;

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getIdTipoCuenta() {
		return idTipoCuenta;
	}

	public void setIdTipoCuenta(String idTipoCuenta) {
		this.idTipoCuenta = idTipoCuenta;
	}

	public Timestamp getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Timestamp fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Integer getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(Integer idPersona) {
		this.idPersona = idPersona;
	}
}
