/*
 * Holds the same branch data as Sucursal without the company id. idSucursal is an Integer that
 * stays null until set, and idOriginal is a String with no format check.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class SucursalOriginal implements Serializable {

	private Integer idSucursal;
	private String idOriginal;
	private String nombre;

	public Integer getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(Integer idSucursal) {
		this.idSucursal = idSucursal;
	}

	public String getIdOriginal() {
		return idOriginal;
	}

	public void setIdOriginal(String idOriginal) {
		this.idOriginal = idOriginal;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
