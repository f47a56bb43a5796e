/*
 * Holds a client's profile result: client identifier and type, questionnaire id, a points total, a
 * profile id and a description. Nothing here links the points value to the profile id, since each
 * field is set on its own.
 */
package com.lormenia.bean.cuestionarioPerfil;

import java.io.Serializable;

public class PerfilClienteDTO implements Serializable {

	private String idCliente;
	private String tipoCliente;
	/**
	 * Primitive fields default to 0 and can never be null, so an unset score or profile id reads
	 * as 0.
	 */
	private long idCuestionario;
	private int puntos;
	private int idPerfil;
	private String descripcion;

	public String getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public long getIdCuestionario() {
		return idCuestionario;
	}

	public void setIdCuestionario(long idCuestionario) {
		this.idCuestionario = idCuestionario;
	}

	public int getPuntos() {
		return puntos;
	}

	public void setPuntos(int puntos) {
		this.puntos = puntos;
	}

	public int getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(int idPerfil) {
		this.idPerfil = idPerfil;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
