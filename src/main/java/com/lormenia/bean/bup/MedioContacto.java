/*
 * Describes one contact channel: a numeric id, a type id with its description, the contact value
 * itself and the medconFE string, all stored as given.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class MedioContacto implements Serializable {

	private int idMedioContacto;
	/**
	 * The type id is a String while idMedioContacto is an int, so the two ids have different types
	 * and cannot be compared directly.
	 */
	private String idTipoMedioContacto;
	private String descTipoMedioContacto;
	private String valor;
	private String medconFE;

	public int getIdMedioContacto() {
		return idMedioContacto;
	}

	public void setIdMedioContacto(int idMedioContacto) {
		this.idMedioContacto = idMedioContacto;
	}

	public String getIdTipoMedioContacto() {
		return idTipoMedioContacto;
	}

	public void setIdTipoMedioContacto(String idTipoMedioContacto) {
		this.idTipoMedioContacto = idTipoMedioContacto;
	}

	public String getDescTipoMedioContacto() {
		return descTipoMedioContacto;
	}

	public void setDescTipoMedioContacto(String descTipoMedioContacto) {
		this.descTipoMedioContacto = descTipoMedioContacto;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getMedconFE() {
		return medconFE;
	}

	public void setMedconFE(String medconFE) {
		this.medconFE = medconFE;
	}
}
