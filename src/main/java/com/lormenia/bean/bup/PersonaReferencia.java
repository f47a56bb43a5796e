/*
 * Links a person id to an earlier person id through a reference key, with a status and a
 * last-change user and date. The ids use Integer rather than int, so an unset id stays null
 * instead of reading 0. Unboxing a null id into an int throws NullPointerException.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.Date;

public class PersonaReferencia implements Serializable {

	private Integer idPersona;
	private Integer idPersonaAnt;
	private String claveReferencia;
	private String status;
	private String usuarioUltMod;
	/**
	 * java.util.Date here, whereas the expediente beans keep their last-change time as
	 * java.sql.Timestamp.
	 */
	private Date fechaUltMod;

	public Integer getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(Integer idPersona) {
		this.idPersona = idPersona;
	}

	public Integer getIdPersonaAnt() {
		return idPersonaAnt;
	}

	public void setIdPersonaAnt(Integer idPersonaAnt) {
		this.idPersonaAnt = idPersonaAnt;
	}

	public String getClaveReferencia() {
		return claveReferencia;
	}

	public void setClaveReferencia(String claveReferencia) {
		this.claveReferencia = claveReferencia;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUsuarioUltMod() {
		return usuarioUltMod;
	}

	public void setUsuarioUltMod(String usuarioUltMod) {
		this.usuarioUltMod = usuarioUltMod;
	}

	public Date getFechaUltMod() {
		return fechaUltMod;
	}

	public void setFechaUltMod(Date fechaUltMod) {
		this.fechaUltMod = fechaUltMod;
	}
}
