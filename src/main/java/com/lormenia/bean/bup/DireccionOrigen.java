/*
 * Holds the data that Direccion reaches through its dirOrigen field: text keys and status, a load
 * date and two int ids, in a serializable bean with plain accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class DireccionOrigen implements Serializable {

	private String llaveOrigen;
	private String idOriginal;
	private String sistemaOrigen;
	private String statusOrigen;
	/**
	 * A java.sql.Date, so setFechaCarga accepts only that subclass and not a plain java.util.Date.
	 */
	private java.sql.Date fechaCarga;
	private String fuente;
	/**
	 * Also an int that reads 0 until set.
	 */
	private int idDireccionOrigen;
	/**
	 * Int id that defaults to 0; it is not kept in step with the idDireccion of any Direccion
	 * object.
	 */
	private int idDireccion;

	public String getLlaveOrigen() {
		return llaveOrigen;
	}

	public void setLlaveOrigen(String llaveOrigen) {
		this.llaveOrigen = llaveOrigen;
	}

	public String getIdOriginal() {
		return idOriginal;
	}

	public void setIdOriginal(String idOriginal) {
		this.idOriginal = idOriginal;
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

	public int getIdDireccionOrigen() {
		return idDireccionOrigen;
	}

	public void setIdDireccionOrigen(int idDireccionOrigen) {
		this.idDireccionOrigen = idDireccionOrigen;
	}

	public int getIdDireccion() {
		return idDireccion;
	}

	public void setIdDireccion(int idDireccion) {
		this.idDireccion = idDireccion;
	}
}
