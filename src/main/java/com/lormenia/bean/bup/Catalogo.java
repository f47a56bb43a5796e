/*
 * Pairs a text id with its description in a serializable bean; both are null until set and neither
 * is checked.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class Catalogo implements Serializable {

	private String id;
	private String descripcion;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
