/*
 * Describes one officer by full name, nationality, position, years of experience and age, with all
 * five stored as strings.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class PrincipalesFuncionarios implements Serializable {

	private String nombreCompleto;
	private String nacionalidad;
	private String cargo;
	/**
	 * aniosExperiencia and edad are Strings, not numbers, so comparing or adding them needs a
	 * parse, which can fail on non-numeric text.
	 */
	private String aniosExperiencia;
	private String edad;

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public String getNacionalidad() {
		return nacionalidad;
	}

	public void setNacionalidad(String nacionalidad) {
		this.nacionalidad = nacionalidad;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getAniosExperiencia() {
		return aniosExperiencia;
	}

	public void setAniosExperiencia(String aniosExperiencia) {
		this.aniosExperiencia = aniosExperiencia;
	}

	public String getEdad() {
		return edad;
	}

	public void setEdad(String edad) {
		this.edad = edad;
	}
}
