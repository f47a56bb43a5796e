/*
 * Adds an activation key to the shared ClienteBanco fields and is serializable through that
 * parent; the key starts null and is stored as given.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;

public class ClienteBancoPF extends ClienteBanco {

	private String claveActivacion;

	public String getClaveActivacion() {
		return claveActivacion;
	}

	public void setClaveActivacion(String claveActivacion) {
		this.claveActivacion = claveActivacion;
	}
}
