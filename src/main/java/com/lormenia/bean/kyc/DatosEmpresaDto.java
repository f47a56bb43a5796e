/*
 * Holds a company's name, its giro text, a category id with its description and an employee count,
 * each read and written through a plain getter and setter pair with no checks.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class DatosEmpresaDto implements Serializable {

	private String nombreEmpresa;
	private String giro;
	/**
	 * Integer rather than int, so an unset category stays null instead of 0; nothing here keeps
	 * descCategoriaEmpresa matching this id.
	 */
	private Integer idCategoriaEmpresa;
	private String descCategoriaEmpresa;
	/**
	 * Null when unknown; unboxing it into an int throws NullPointerException.
	 */
	private Integer noEmpleados;

	public String getNombreEmpresa() {
		return nombreEmpresa;
	}

	public void setNombreEmpresa(String nombreEmpresa) {
		this.nombreEmpresa = nombreEmpresa;
	}

	public String getGiro() {
		return giro;
	}

	public void setGiro(String giro) {
		this.giro = giro;
	}

	public Integer getIdCategoriaEmpresa() {
		return idCategoriaEmpresa;
	}

	public void setIdCategoriaEmpresa(Integer idCategoriaEmpresa) {
		this.idCategoriaEmpresa = idCategoriaEmpresa;
	}

	public String getDescCategoriaEmpresa() {
		return descCategoriaEmpresa;
	}

	public void setDescCategoriaEmpresa(String descCategoriaEmpresa) {
		this.descCategoriaEmpresa = descCategoriaEmpresa;
	}

	public Integer getNoEmpleados() {
		return noEmpleados;
	}

	public void setNoEmpleados(Integer noEmpleados) {
		this.noEmpleados = noEmpleados;
	}
}
