/*
 * Holds one document's id, type, number, description and issue date, together with the
 * vigenciaUnidad and vigenciaValor pair, as a serializable bean with plain accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.Date;

public class DocumentoPersona implements Serializable {

	private String idDocumento;
	/**
	 * A Boolean object, so it has three states, true, false and null, and it is null until set;
	 * unboxing it into a boolean while it is null throws NullPointerException.
	 */
	private Boolean tiene;
	/**
	 * The vigenciaUnidad text and the vigenciaValor int are kept side by side with no check
	 * between them; vigenciaValor reads 0 until set.
	 */
	private String vigenciaUnidad;
	private int vigenciaValor;
	private String idTipoDocumento;
	private String noComprobante;
	private String descripcion;
	/**
	 * The getter returns the stored Date object, not a copy.
	 */
	private Date fechaExpedicionDocumento;

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public Boolean getTiene() {
		return tiene;
	}

	public void setTiene(Boolean tiene) {
		this.tiene = tiene;
	}

	public String getVigenciaUnidad() {
		return vigenciaUnidad;
	}

	public void setVigenciaUnidad(String vigenciaUnidad) {
		this.vigenciaUnidad = vigenciaUnidad;
	}

	public int getVigenciaValor() {
		return vigenciaValor;
	}

	public void setVigenciaValor(int vigenciaValor) {
		this.vigenciaValor = vigenciaValor;
	}

	public String getIdTipoDocumento() {
		return idTipoDocumento;
	}

	public void setIdTipoDocumento(String idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
	}

	public String getNoComprobante() {
		return noComprobante;
	}

	public void setNoComprobante(String noComprobante) {
		this.noComprobante = noComprobante;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Date getFechaExpedicionDocumento() {
		return fechaExpedicionDocumento;
	}

	public void setFechaExpedicionDocumento(Date fechaExpedicionDocumento) {
		this.fechaExpedicionDocumento = fechaExpedicionDocumento;
	}
}
