/*
 * Holds one record as a serializable bean of eight fields, with a getter and setter per field and
 * no validation or logic; its fields match those of Aviso except for the first id.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.Date;

public class Aclaracion implements Serializable {

	/**
	 * Primitive int, so an unset id reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int idAclaracion;
	private int idPersona;
	private int idTipoAviso;
	/**
	 * Date fields are stored and returned as the same mutable objects the caller passes, so
	 * changing one afterwards changes this bean.
	 */
	private Date fechaAlta;
	private Date fechaEvento;
	private String descripcion;
	private String status;
	private Date fechaStatus;

	public int getIdAclaracion() {
		return idAclaracion;
	}

	public void setIdAclaracion(int idAclaracion) {
		this.idAclaracion = idAclaracion;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public int getIdTipoAviso() {
		return idTipoAviso;
	}

	public void setIdTipoAviso(int idTipoAviso) {
		this.idTipoAviso = idTipoAviso;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaEvento() {
		return fechaEvento;
	}

	public void setFechaEvento(Date fechaEvento) {
		this.fechaEvento = fechaEvento;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getFechaStatus() {
		return fechaStatus;
	}

	public void setFechaStatus(Date fechaStatus) {
		this.fechaStatus = fechaStatus;
	}
}
