package com.lormenia.bean.bup;

import java.io.Serializable;

/**
 * Links a person to an account under a role.
 */
public class PersonaCuentaRol implements Serializable {

	/**
	 * Unset reads 0.
	 */
	private int idPersona;
	private String idRol;
	private String tipoPersona;
	private String noCuenta;
	private String idPais;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getIdRol() {
		return idRol;
	}

	public void setIdRol(String idRol) {
		this.idRol = idRol;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getIdPais() {
		return idPais;
	}

	public void setIdPais(String idPais) {
		this.idPais = idPais;
	}
}
