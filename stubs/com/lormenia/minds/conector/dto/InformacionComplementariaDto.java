package com.lormenia.minds.conector.dto;

import java.io.Serializable;

/**
 * Stand-in for the KYC information sent to Minds, a system outside this project.
 */
public class InformacionComplementariaDto implements Serializable {

	private String noCuenta;
	private Integer rimNo;
	private String tipoPersona;

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}
}
