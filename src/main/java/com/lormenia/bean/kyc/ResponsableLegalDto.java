/*
 * Describes a legal representative: position, country id, nationality, full name and a foreign
 * address.
 */
package com.lormenia.bean.kyc;

import com.lormenia.bean.bup.Direccion;
import java.io.Serializable;

public class ResponsableLegalDto implements Serializable {

	private String cargo;
	/**
	 * idPais and nacionalidad are separate strings, and nothing keeps them consistent.
	 */
	private String idPais;
	private String nacionalidad;
	private String nombreCompleto;
	/**
	 * The getter returns the same Direccion the setter received, so edits made through it change
	 * this object.
	 */
	private Direccion direccionExt;

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getIdPais() {
		return idPais;
	}

	public void setIdPais(String idPais) {
		this.idPais = idPais;
	}

	public String getNacionalidad() {
		return nacionalidad;
	}

	public void setNacionalidad(String nacionalidad) {
		this.nacionalidad = nacionalidad;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public Direccion getDireccionExt() {
		return direccionExt;
	}

	public void setDireccionExt(Direccion direccionExt) {
		this.direccionExt = direccionExt;
	}
}
