/*
 * Holds an id, a description and a value as a serializable bean with plain accessors and no logic.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class AtributoRelacion implements Serializable {

	/**
	 * Defaults to 0 until set; the two text fields default to null.
	 */
	private int idAtributo;
	private String descAtributo;
	private String valorAtributo;

	public int getIdAtributo() {
		return idAtributo;
	}

	public void setIdAtributo(int idAtributo) {
		this.idAtributo = idAtributo;
	}

	public String getDescAtributo() {
		return descAtributo;
	}

	public void setDescAtributo(String descAtributo) {
		this.descAtributo = descAtributo;
	}

	public String getValorAtributo() {
		return valorAtributo;
	}

	public void setValorAtributo(String valorAtributo) {
		this.valorAtributo = valorAtributo;
	}
}
