/*
 * Records where a person's data came from: the person id, rimNo, origin role, relacionTitular,
 * origin status, source and load date. Fields are set and read as they are, with no checks.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class OrigenCliente implements Serializable {

	private int idPersona;
	/**
	 * rimNo is an int, so an unset value reads 0 rather than null.
	 */
	private int rimNo;
	private String rolOrigen;
	private String relacionTitular;
	private String statusOrigen;
	private String fuente;
	/**
	 * Written fully qualified as java.sql.Date, the JDBC type intended for a date with no time of
	 * day, unlike the java.util.Date used by Persona.
	 */
	private java.sql.Date fechaCarga;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public int getRimNo() {
		return rimNo;
	}

	public void setRimNo(int rimNo) {
		this.rimNo = rimNo;
	}

	public String getRolOrigen() {
		return rolOrigen;
	}

	public void setRolOrigen(String rolOrigen) {
		this.rolOrigen = rolOrigen;
	}

	public String getRelacionTitular() {
		return relacionTitular;
	}

	public void setRelacionTitular(String relacionTitular) {
		this.relacionTitular = relacionTitular;
	}

	public String getStatusOrigen() {
		return statusOrigen;
	}

	public void setStatusOrigen(String statusOrigen) {
		this.statusOrigen = statusOrigen;
	}

	public String getFuente() {
		return fuente;
	}

	public void setFuente(String fuente) {
		this.fuente = fuente;
	}

	public java.sql.Date getFechaCarga() {
		return fechaCarga;
	}

	public void setFechaCarga(java.sql.Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}
}
