/*
 * Gathers the data for one reclassification: the Persona, its questionnaire folio number, the
 * Producto, the CuentaContrato, and the names and options for the checkbook and card. It only
 * holds references that callers set and derives nothing from them.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class Reclasificacion implements Serializable {

	/**
	 * Declared as Persona, so it can hold a PersonaFisica or a PersonaMoral; callers need a cast
	 * to reach subclass fields.
	 */
	private Persona persona;
	/**
	 * int, so an unset folio reads 0.
	 */
	private int noFolioCuestionario;
	private Producto producto;
	private CuentaContrato cuenta;
	private String apellidoTarjeta;
	private String nombreChequera;
	private String nombreTarjeta;
	/**
	 * tieneTarjeta is a String, not a boolean, so no set of values is imposed here.
	 */
	private String tieneTarjeta;
	private String regimen;

	public Persona getPersona() {
		return persona;
	}

	public void setPersona(Persona persona) {
		this.persona = persona;
	}

	public int getNoFolioCuestionario() {
		return noFolioCuestionario;
	}

	public void setNoFolioCuestionario(int noFolioCuestionario) {
		this.noFolioCuestionario = noFolioCuestionario;
	}

	public Producto getProducto() {
		return producto;
	}

	public void setProducto(Producto producto) {
		this.producto = producto;
	}

	public CuentaContrato getCuenta() {
		return cuenta;
	}

	public void setCuenta(CuentaContrato cuenta) {
		this.cuenta = cuenta;
	}

	public String getApellidoTarjeta() {
		return apellidoTarjeta;
	}

	public void setApellidoTarjeta(String apellidoTarjeta) {
		this.apellidoTarjeta = apellidoTarjeta;
	}

	public String getNombreChequera() {
		return nombreChequera;
	}

	public void setNombreChequera(String nombreChequera) {
		this.nombreChequera = nombreChequera;
	}

	public String getNombreTarjeta() {
		return nombreTarjeta;
	}

	public void setNombreTarjeta(String nombreTarjeta) {
		this.nombreTarjeta = nombreTarjeta;
	}

	public String getTieneTarjeta() {
		return tieneTarjeta;
	}

	public void setTieneTarjeta(String tieneTarjeta) {
		this.tieneTarjeta = tieneTarjeta;
	}

	public String getRegimen() {
		return regimen;
	}

	public void setRegimen(String regimen) {
		this.regimen = regimen;
	}
}
