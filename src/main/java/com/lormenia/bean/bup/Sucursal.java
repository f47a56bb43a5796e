/*
 * Carries a branch's numeric id, its String idOriginal, its name and an int company id, all
 * through plain accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class Sucursal implements Serializable {

	private String idOriginal;
	/**
	 * Integer, so it may be null, while idEmpresa is a primitive that defaults to 0.
	 */
	private Integer idSucursal;
	private String nombre;
	private int idEmpresa;

	public String getIdOriginal() {
		return idOriginal;
	}

	public void setIdOriginal(String idOriginal) {
		this.idOriginal = idOriginal;
	}

	public Integer getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(Integer idSucursal) {
		this.idSucursal = idSucursal;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
}
