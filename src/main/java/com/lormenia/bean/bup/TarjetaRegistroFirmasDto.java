/*
 * Carries the data for one signature registration card: a person's title and name parts, signature
 * type, account number and company name. All are Strings with plain accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class TarjetaRegistroFirmasDto implements Serializable {

	/**
	 * A String here, whereas RelacionCuentaPersona keeps idPersona as an int, so moving a value
	 * between the two needs an explicit conversion.
	 */
	private String idPersona;
	private String titulo;
	/**
	 * The name parts are kept apart; no method joins them, and each may be null.
	 */
	private String paterno;
	private String materno;
	private String nombre;
	private String tipoFirma;
	private String noCuenta;
	private String nombreRazonSocial;

	public String getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(String idPersona) {
		this.idPersona = idPersona;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getTipoFirma() {
		return tipoFirma;
	}

	public void setTipoFirma(String tipoFirma) {
		this.tipoFirma = tipoFirma;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getNombreRazonSocial() {
		return nombreRazonSocial;
	}

	public void setNombreRazonSocial(String nombreRazonSocial) {
		this.nombreRazonSocial = nombreRazonSocial;
	}
}
