package com.lormenia.ods.bup.model.actualizacion;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the birth data of a person in ODS, a system outside this project.
 */
public class DatosNacimiento implements Serializable {

	private String estatus;
	private Date fechaNacimiento;
	private String lugarNacimiento;
	private String stringPaisContratacion;
	private int idPersonaContratacion;
	private Integer idDatosNacimiento;

	public String getEstatus() {
		return estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getLugarNacimiento() {
		return lugarNacimiento;
	}

	public void setLugarNacimiento(String lugarNacimiento) {
		this.lugarNacimiento = lugarNacimiento;
	}

	public String getStringPaisContratacion() {
		return stringPaisContratacion;
	}

	public void setStringPaisContratacion(String stringPaisContratacion) {
		this.stringPaisContratacion = stringPaisContratacion;
	}

	public int getIdPersonaContratacion() {
		return idPersonaContratacion;
	}

	public void setIdPersonaContratacion(int idPersonaContratacion) {
		this.idPersonaContratacion = idPersonaContratacion;
	}

	public Integer getIdDatosNacimiento() {
		return idDatosNacimiento;
	}

	public void setIdDatosNacimiento(Integer idDatosNacimiento) {
		this.idDatosNacimiento = idDatosNacimiento;
	}
}
