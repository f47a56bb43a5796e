/*
 * Pairs a String tipo with an Integer availBal in a mutable bean. availBal holds whole numbers
 * within the Integer range only, and both fields are null until set.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class ObtainPostingDefDto implements Serializable {

	private String tipo;
	private Integer availBal;

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Integer getAvailBal() {
		return availBal;
	}

	public void setAvailBal(Integer availBal) {
		this.availBal = availBal;
	}
}
