/*
 * Collects eleven values into one serializable bean with a getter and setter each; it only stores
 * them and does no lookup, trimming or validation itself.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class CriterioBusqueda implements Serializable {

	/**
	 * Each String field stays null until set, so a field that was never given reads as null, not
	 * as an empty string.
	 */
	private String nombre;
	private String apellidoPaterno;
	private String apellidoMaterno;
	/**
	 * Fields such as curp, nss and rfc hold plain text with no format or length check.
	 */
	private String curp;
	private String nss;
	private String nombreComercial;
	private String rfc;
	/**
	 * The only primitive field, so when unset it reads 0 instead of null, and a caller cannot use
	 * null to detect that it is absent.
	 */
	private int idPersona;
	private String numCuenta;
	private String modulo;
	private String razonSocial;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getNss() {
		return nss;
	}

	public void setNss(String nss) {
		this.nss = nss;
	}

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getNumCuenta() {
		return numCuenta;
	}

	public void setNumCuenta(String numCuenta) {
		this.numCuenta = numCuenta;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
}
