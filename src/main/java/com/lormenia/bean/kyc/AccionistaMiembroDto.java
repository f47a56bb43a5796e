/*
 * Wraps a single nullable String property with a plain get/set pair.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class AccionistaMiembroDto implements Serializable {

	private String nombreAccionista;

	public String getNombreAccionista() {
		return nombreAccionista;
	}

	public void setNombreAccionista(String nombreAccionista) {
		this.nombreAccionista = nombreAccionista;
	}
}
