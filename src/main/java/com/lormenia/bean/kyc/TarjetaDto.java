/*
 * Describes one card: the name to print, a format code with its description, and a withdrawal
 * limit, all as plain Strings.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class TarjetaDto implements Serializable {

	private String nombreEnLaTarjeta;
	/**
	 * Code and description are set separately; nothing derives descFormatoTarjeta from this value.
	 */
	private String formatoTarjeta;
	/**
	 * Kept as text, so "5000" and "5,000.00" are both accepted unchanged.
	 */
	private String limiteDisposicion;
	private String descFormatoTarjeta;

	public String getNombreEnLaTarjeta() {
		return nombreEnLaTarjeta;
	}

	public void setNombreEnLaTarjeta(String nombreEnLaTarjeta) {
		this.nombreEnLaTarjeta = nombreEnLaTarjeta;
	}

	public String getFormatoTarjeta() {
		return formatoTarjeta;
	}

	public void setFormatoTarjeta(String formatoTarjeta) {
		this.formatoTarjeta = formatoTarjeta;
	}

	public String getLimiteDisposicion() {
		return limiteDisposicion;
	}

	public void setLimiteDisposicion(String limiteDisposicion) {
		this.limiteDisposicion = limiteDisposicion;
	}

	public String getDescFormatoTarjeta() {
		return descFormatoTarjeta;
	}

	public void setDescFormatoTarjeta(String descFormatoTarjeta) {
		this.descFormatoTarjeta = descFormatoTarjeta;
	}
}
