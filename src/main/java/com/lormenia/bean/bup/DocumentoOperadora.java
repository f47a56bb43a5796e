/*
 * Holds one document's number, ids, description and issue date as a serializable bean with plain
 * accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.Date;

public class DocumentoOperadora implements Serializable {

	/**
	 * The issue date is kept twice, as this Date and as fechaExpedicionString; neither setter
	 * converts or updates the other, so the two can differ.
	 */
	private Date fechaExpedicion;
	private String noDocumento;
	/**
	 * Both ids are unchecked text; an unset one reads null.
	 */
	private String idTipoDocumento;
	private String idDocumento;
	/**
	 * Free text with no format enforced.
	 */
	private String fechaExpedicionString;
	private String descripcion;

	public Date getFechaExpedicion() {
		return fechaExpedicion;
	}

	public void setFechaExpedicion(Date fechaExpedicion) {
		this.fechaExpedicion = fechaExpedicion;
	}

	public String getNoDocumento() {
		return noDocumento;
	}

	public void setNoDocumento(String noDocumento) {
		this.noDocumento = noDocumento;
	}

	public String getIdTipoDocumento() {
		return idTipoDocumento;
	}

	public void setIdTipoDocumento(String idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
	}

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public String getFechaExpedicionString() {
		return fechaExpedicionString;
	}

	public void setFechaExpedicionString(String fechaExpedicionString) {
		this.fechaExpedicionString = fechaExpedicionString;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
