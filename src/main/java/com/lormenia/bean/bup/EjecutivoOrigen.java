/*
 * Holds sistemaOrigen, two forms of an original id and branch data in a serializable bean with
 * plain accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class EjecutivoOrigen implements Serializable {

	private String sistemaOrigen;
	/**
	 * The Integer and String forms of the original id are stored separately; setting one does not
	 * parse or fill the other, and either may be null.
	 */
	private Integer idOriginal;
	private String idOriginalCadena;
	/**
	 * Nullable Integer, held apart from the text field idSucOriginal.
	 */
	private Integer idSucursal;
	private String idSucOriginal;
	private String descSuc;

	public String getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(String sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}

	public Integer getIdOriginal() {
		return idOriginal;
	}

	public void setIdOriginal(Integer idOriginal) {
		this.idOriginal = idOriginal;
	}

	public String getIdOriginalCadena() {
		return idOriginalCadena;
	}

	public void setIdOriginalCadena(String idOriginalCadena) {
		this.idOriginalCadena = idOriginalCadena;
	}

	public Integer getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(Integer idSucursal) {
		this.idSucursal = idSucursal;
	}

	public String getIdSucOriginal() {
		return idSucOriginal;
	}

	public void setIdSucOriginal(String idSucOriginal) {
		this.idSucOriginal = idSucOriginal;
	}

	public String getDescSuc() {
		return descSuc;
	}

	public void setDescSuc(String descSuc) {
		this.descSuc = descSuc;
	}
}
