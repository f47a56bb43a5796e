/*
 * Pairs a String descripcion with an Integer chargeCode in a mutable bean; both read back as null
 * until set.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class RegisterProductoDto implements Serializable {

	private String descripcion;
	private Integer chargeCode;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(Integer chargeCode) {
		this.chargeCode = chargeCode;
	}
}
