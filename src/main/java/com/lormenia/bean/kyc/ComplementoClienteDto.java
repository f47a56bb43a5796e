/*
 * Holds one client complement record: an int person id, a nullable Integer complement id, an
 * account number, the creating user and the creation date. All are plain get/set properties.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.util.Date;

public class ComplementoClienteDto implements Serializable {

	/**
	 * A primitive int that defaults to 0 when unset, unlike the nullable Integer idComplemento.
	 */
	private int idPersona;
	private Integer idComplemento;
	private String noCuenta;
	private String usuarioAlta;
	private Date fechaAlta;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public Integer getIdComplemento() {
		return idComplemento;
	}

	public void setIdComplemento(Integer idComplemento) {
		this.idComplemento = idComplemento;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
}
