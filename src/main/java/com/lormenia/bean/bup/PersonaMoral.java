/*
 * Extends Persona with the fields of a legal entity: razonSocial, a group description, an
 * incorporation deed number, a public registry entry, a notary name and number, plaza, an
 * incorporation date and one more string field. Every member is a plain accessor pair with no
 * validation.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class PersonaMoral extends Persona {

	private String razonSocial;
	private String descGrupo;
	private String noActaConstitutiva;
	private String regPubPropiedad;
	private String notario;
	private String notaria;
	/**
	 * plaza here is a plain String, not the Plaza bean defined in this package.
	 */
	private String plaza;
	/**
	 * fechaConstitucion is kept as a String, so no date parsing or format check happens in this
	 * class.
	 */
	private String fechaConstitucion;
	private String operaEnIxe;

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getDescGrupo() {
		return descGrupo;
	}

	public void setDescGrupo(String descGrupo) {
		this.descGrupo = descGrupo;
	}

	public String getNoActaConstitutiva() {
		return noActaConstitutiva;
	}

	public void setNoActaConstitutiva(String noActaConstitutiva) {
		this.noActaConstitutiva = noActaConstitutiva;
	}

	public String getRegPubPropiedad() {
		return regPubPropiedad;
	}

	public void setRegPubPropiedad(String regPubPropiedad) {
		this.regPubPropiedad = regPubPropiedad;
	}

	public String getNotario() {
		return notario;
	}

	public void setNotario(String notario) {
		this.notario = notario;
	}

	public String getNotaria() {
		return notaria;
	}

	public void setNotaria(String notaria) {
		this.notaria = notaria;
	}

	public String getPlaza() {
		return plaza;
	}

	public void setPlaza(String plaza) {
		this.plaza = plaza;
	}

	public String getFechaConstitucion() {
		return fechaConstitucion;
	}

	public void setFechaConstitucion(String fechaConstitucion) {
		this.fechaConstitucion = fechaConstitucion;
	}

	public String getOperaEnIxe() {
		return operaEnIxe;
	}

	public void setOperaEnIxe(String operaEnIxe) {
		this.operaEnIxe = operaEnIxe;
	}
}
