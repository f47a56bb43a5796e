/*
 * Links a person id to two marketing preference values. Both values are kept as strings rather
 * than booleans, so callers decide which text means yes or no.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class InformacionMarketing implements Serializable {

	/**
	 * int, so an unset person id reads 0.
	 */
	private int idPersona;
	private String datosMercadeo;
	private String recibirPublicidad;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getDatosMercadeo() {
		return datosMercadeo;
	}

	public void setDatosMercadeo(String datosMercadeo) {
		this.datosMercadeo = datosMercadeo;
	}

	public String getRecibirPublicidad() {
		return recibirPublicidad;
	}

	public void setRecibirPublicidad(String recibirPublicidad) {
		this.recibirPublicidad = recibirPublicidad;
	}
}
