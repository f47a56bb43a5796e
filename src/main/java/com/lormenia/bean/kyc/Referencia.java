/*
 * Holds a reference's contact data and a bank account's number, bank, type and branch name, all as
 * plain Strings with no checks or formatting.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class Referencia implements Serializable {

	private String direccion;
	private String nombre;
	/**
	 * Phone stored as free text, unlike the Telefono objects used in DatosGeneralesDto.
	 */
	private String tel;
	/**
	 * Kept as text, so leading zeros survive; a value such as "0012345" stays seven characters.
	 */
	private String noCuenta;
	private String nombreBanco;
	private String tipoCuenta;
	private String nomSuc;

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getNombreBanco() {
		return nombreBanco;
	}

	public void setNombreBanco(String nombreBanco) {
		this.nombreBanco = nombreBanco;
	}

	public String getTipoCuenta() {
		return tipoCuenta;
	}

	public void setTipoCuenta(String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
	}

	public String getNomSuc() {
		return nomSuc;
	}

	public void setNomSuc(String nomSuc) {
		this.nomSuc = nomSuc;
	}
}
