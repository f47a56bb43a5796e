/*
 * Describes one origin record for a person: the source, the origin system, the origin status, the
 * key used in that system, the load date, the role and relation held there, and two person ids.
 * Like OrigenCliente it stores these values as given. In place of rimNo it has sistemaOrigen,
 * llaveOrigen and idPersonaOriginal.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class PersonaOrigen implements Serializable {

	private java.sql.Date fechaCarga;
	private String fuente;
	private String sistemaOrigen;
	private String statusOrigen;
	/**
	 * llaveOrigen is a String, so keys from an origin system are kept in whatever text form they
	 * arrive.
	 */
	private String llaveOrigen;
	private int idPersona;
	/**
	 * Both idPersona and idPersonaOriginal are ints, so each reads 0 when unset, and nothing here
	 * requires the two to differ.
	 */
	private int idPersonaOriginal;
	private String relacionTitular;
	private String rolOrigen;

	public java.sql.Date getFechaCarga() {
		return fechaCarga;
	}

	public void setFechaCarga(java.sql.Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}

	public String getFuente() {
		return fuente;
	}

	public void setFuente(String fuente) {
		this.fuente = fuente;
	}

	public String getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(String sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public String getStatusOrigen() {
		return statusOrigen;
	}

	public void setStatusOrigen(String statusOrigen) {
		this.statusOrigen = statusOrigen;
	}

	public String getLlaveOrigen() {
		return llaveOrigen;
	}

	public void setLlaveOrigen(String llaveOrigen) {
		this.llaveOrigen = llaveOrigen;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public int getIdPersonaOriginal() {
		return idPersonaOriginal;
	}

	public void setIdPersonaOriginal(int idPersonaOriginal) {
		this.idPersonaOriginal = idPersonaOriginal;
	}

	public String getRelacionTitular() {
		return relacionTitular;
	}

	public void setRelacionTitular(String relacionTitular) {
		this.relacionTitular = relacionTitular;
	}

	public String getRolOrigen() {
		return rolOrigen;
	}

	public void setRolOrigen(String rolOrigen) {
		this.rolOrigen = rolOrigen;
	}
}
