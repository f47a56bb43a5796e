/*
 * Catalog entry for a statement delivery type: an id, a description, an idOriginal and the source
 * system. All are Strings with plain accessors and no checks.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class TipoEnvioEdocta implements Serializable {

	private String descripcion;
	private String idOriginal;
	private String idTipoEnvioEdocta;
	/**
	 * Stored as given; no method compares it or restricts it to a fixed set.
	 */
	private String sistemaOrigen;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getIdOriginal() {
		return idOriginal;
	}

	public void setIdOriginal(String idOriginal) {
		this.idOriginal = idOriginal;
	}

	public String getIdTipoEnvioEdocta() {
		return idTipoEnvioEdocta;
	}

	public void setIdTipoEnvioEdocta(String idTipoEnvioEdocta) {
		this.idTipoEnvioEdocta = idTipoEnvioEdocta;
	}

	public String getSistemaOrigen() {
		return sistemaOrigen;
	}

	public void setSistemaOrigen(String sistemaOrigen) {
		this.sistemaOrigen = sistemaOrigen;
	}
}
