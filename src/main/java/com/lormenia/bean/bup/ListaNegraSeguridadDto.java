/*
 * Carries a user key, profile id, user id, system name and person id together in one serializable
 * object. The three ids are primitive ints, so any id a caller leaves unset reads 0 rather than
 * null.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class ListaNegraSeguridadDto implements Serializable {

	private String cveUsuario;
	private int idPerfil;
	private int idUsuario;
	private String sistema;
	private int idPersona;

	public String getCveUsuario() {
		return cveUsuario;
	}

	public void setCveUsuario(String cveUsuario) {
		this.cveUsuario = cveUsuario;
	}

	public int getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(int idPerfil) {
		this.idPerfil = idPerfil;
	}

	public int getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(int idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}
}
