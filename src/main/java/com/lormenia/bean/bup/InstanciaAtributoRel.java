/*
 * Pairs a numeric attribute id with its value held as text, whatever the attribute's own type; no
 * conversion happens here.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class InstanciaAtributoRel implements Serializable {

	private int idAtributo;
	private String valor;

	public int getIdAtributo() {
		return idAtributo;
	}

	public void setIdAtributo(int idAtributo) {
		this.idAtributo = idAtributo;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
