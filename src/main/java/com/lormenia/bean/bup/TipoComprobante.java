/*
 * Describes a kind of proof document: its ids, a description, a validity period given as a unit
 * plus a value, and whether a folio is required. All access is through plain getters and setters.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class TipoComprobante implements Serializable {

	private String idDocumento;
	private String idTipoDocumento;
	private String descripcion;
	private String idTipoComprobante;
	/**
	 * The unit is free text and is not checked against vigenciaValor; nothing here computes an
	 * expiry date.
	 */
	private String vigenciaUnidad;
	/**
	 * The wrapper Integer and Boolean fields start null, and auto-unboxing a null from
	 * getVigenciaValor or getRequiereFolio into int or boolean throws NullPointerException.
	 */
	private Integer vigenciaValor;
	private Boolean requiereFolio;

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public String getIdTipoDocumento() {
		return idTipoDocumento;
	}

	public void setIdTipoDocumento(String idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getIdTipoComprobante() {
		return idTipoComprobante;
	}

	public void setIdTipoComprobante(String idTipoComprobante) {
		this.idTipoComprobante = idTipoComprobante;
	}

	public String getVigenciaUnidad() {
		return vigenciaUnidad;
	}

	public void setVigenciaUnidad(String vigenciaUnidad) {
		this.vigenciaUnidad = vigenciaUnidad;
	}

	public Integer getVigenciaValor() {
		return vigenciaValor;
	}

	public void setVigenciaValor(Integer vigenciaValor) {
		this.vigenciaValor = vigenciaValor;
	}

	public Boolean getRequiereFolio() {
		return requiereFolio;
	}

	public void setRequiereFolio(Boolean requiereFolio) {
		this.requiereFolio = requiereFolio;
	}
}
