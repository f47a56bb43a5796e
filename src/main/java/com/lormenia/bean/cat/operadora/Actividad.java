/*
 * Records one user activity entry: user key, account, description, date, two references, person id
 * and session id. It is a serializable bean of plain accessors.
 */
package com.lormenia.bean.cat.operadora;

import java.io.Serializable;

public class Actividad implements Serializable {

	private String claveUsuario;
	private String cuenta;
	private String descripcion;
	/**
	 * A String, so no date parsing or format check happens here.
	 */
	private String fecha;
	private String referencia;
	private String referenciaAdic;
	/**
	 * These Integer ids stay null until set, so unboxing them unchecked throws
	 * NullPointerException.
	 */
	private Integer idPersona;
	private Integer idSesion;

	public String getClaveUsuario() {
		return claveUsuario;
	}

	public void setClaveUsuario(String claveUsuario) {
		this.claveUsuario = claveUsuario;
	}

	public String getCuenta() {
		return cuenta;
	}

	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public String getReferenciaAdic() {
		return referenciaAdic;
	}

	public void setReferenciaAdic(String referenciaAdic) {
		this.referenciaAdic = referenciaAdic;
	}

	public Integer getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(Integer idPersona) {
		this.idPersona = idPersona;
	}

	public Integer getIdSesion() {
		return idSesion;
	}

	public void setIdSesion(Integer idSesion) {
		this.idSesion = idSesion;
	}
}
