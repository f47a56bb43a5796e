/*
 * Describes an additional card: its number, the titular and cotitular person ids and names, and a
 * separate name, surname and withdrawal limit for a chip card and a mini card. Every member is a
 * plain getter or setter. Nothing derives nombreCompletoTarjeta from the name parts or ties the
 * chip fields to esChip or requiereChip.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class TarjetaAdicional implements Serializable {

	private String numeroTarjeta;
	/**
	 * esChip, esMini and requiereChip are independent flags; setting one never changes the others,
	 * so a card can be marked both chip and mini.
	 */
	private boolean esChip;
	private boolean esMini;
	/**
	 * Primitive id, read as 0 when unset, as with idPersonaTitular below.
	 */
	private int idPersonaCotitular;
	private String nombreCotitular;
	private String paternoCotitular;
	private String maternoCotitular;
	/**
	 * Chip and mini cards each keep their own printed name and surname pair, separate from the
	 * cotitular's name fields above.
	 */
	private String apellidoTarjetaChip;
	private String nombreTarjetaChip;
	private String apellidoTarjetaMini;
	private String nombreTarjetaMini;
	private boolean requiereChip;
	/**
	 * Stored as set; it is not built from nombreCotitular, paternoCotitular or maternoCotitular.
	 */
	private String nombreCompletoTarjeta;
	private int idPersonaTitular;
	/**
	 * int limits with no range check: negative values are stored as given, and unset limits read
	 * 0.
	 */
	private int limiteDisposicionChip;
	private int limiteDisposicionMini;

	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	public boolean getEsChip() {
		return esChip;
	}

	public void setEsChip(boolean esChip) {
		this.esChip = esChip;
	}

	public boolean getEsMini() {
		return esMini;
	}

	public void setEsMini(boolean esMini) {
		this.esMini = esMini;
	}

	public int getIdPersonaCotitular() {
		return idPersonaCotitular;
	}

	public void setIdPersonaCotitular(int idPersonaCotitular) {
		this.idPersonaCotitular = idPersonaCotitular;
	}

	public String getNombreCotitular() {
		return nombreCotitular;
	}

	public void setNombreCotitular(String nombreCotitular) {
		this.nombreCotitular = nombreCotitular;
	}

	public String getPaternoCotitular() {
		return paternoCotitular;
	}

	public void setPaternoCotitular(String paternoCotitular) {
		this.paternoCotitular = paternoCotitular;
	}

	public String getMaternoCotitular() {
		return maternoCotitular;
	}

	public void setMaternoCotitular(String maternoCotitular) {
		this.maternoCotitular = maternoCotitular;
	}

	public String getApellidoTarjetaChip() {
		return apellidoTarjetaChip;
	}

	public void setApellidoTarjetaChip(String apellidoTarjetaChip) {
		this.apellidoTarjetaChip = apellidoTarjetaChip;
	}

	public String getNombreTarjetaChip() {
		return nombreTarjetaChip;
	}

	public void setNombreTarjetaChip(String nombreTarjetaChip) {
		this.nombreTarjetaChip = nombreTarjetaChip;
	}

	public String getApellidoTarjetaMini() {
		return apellidoTarjetaMini;
	}

	public void setApellidoTarjetaMini(String apellidoTarjetaMini) {
		this.apellidoTarjetaMini = apellidoTarjetaMini;
	}

	public String getNombreTarjetaMini() {
		return nombreTarjetaMini;
	}

	public void setNombreTarjetaMini(String nombreTarjetaMini) {
		this.nombreTarjetaMini = nombreTarjetaMini;
	}

	public boolean getRequiereChip() {
		return requiereChip;
	}

	public void setRequiereChip(boolean requiereChip) {
		this.requiereChip = requiereChip;
	}

	public String getNombreCompletoTarjeta() {
		return nombreCompletoTarjeta;
	}

	public void setNombreCompletoTarjeta(String nombreCompletoTarjeta) {
		this.nombreCompletoTarjeta = nombreCompletoTarjeta;
	}

	public int getIdPersonaTitular() {
		return idPersonaTitular;
	}

	public void setIdPersonaTitular(int idPersonaTitular) {
		this.idPersonaTitular = idPersonaTitular;
	}

	public int getLimiteDisposicionChip() {
		return limiteDisposicionChip;
	}

	public void setLimiteDisposicionChip(int limiteDisposicionChip) {
		this.limiteDisposicionChip = limiteDisposicionChip;
	}

	public int getLimiteDisposicionMini() {
		return limiteDisposicionMini;
	}

	public void setLimiteDisposicionMini(int limiteDisposicionMini) {
		this.limiteDisposicionMini = limiteDisposicionMini;
	}
}
