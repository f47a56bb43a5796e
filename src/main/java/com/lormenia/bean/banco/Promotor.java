/*
 * Names one person by id, name and job title; idPersona is an int, so an unset promotor reads 0
 * rather than null, while name and title start null.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;

public class Promotor implements Serializable {

	private int idPersona;
	private String nombre;
	private String puesto;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPuesto() {
		return puesto;
	}

	public void setPuesto(String puesto) {
		this.puesto = puesto;
	}
}
