/*
 * Holds one name string, null until set, with a plain getter and setter.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class PrincipalFuncionarioDto implements Serializable {

	private String nombre;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
