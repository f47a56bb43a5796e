/*
 * Holds three fields shared with its subclass ExpedienteCuentaContrato, which inherits them, and
 * Serializable, from this class.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class Expediente implements Serializable {

	private String expedienteAplica;
	/**
	 * Primitive boolean read through getIncluido; it is false until set.
	 */
	private boolean incluido;
	private String id_documento;

	public String getExpedienteAplica() {
		return expedienteAplica;
	}

	public void setExpedienteAplica(String expedienteAplica) {
		this.expedienteAplica = expedienteAplica;
	}

	public boolean getIncluido() {
		return incluido;
	}

	public void setIncluido(boolean incluido) {
		this.incluido = incluido;
	}

	public String getId_documento() {
		return id_documento;
	}

	public void setId_documento(String id_documento) {
		this.id_documento = id_documento;
	}
}
