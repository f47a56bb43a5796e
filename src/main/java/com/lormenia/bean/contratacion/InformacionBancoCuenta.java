/*
 * Collects account details as a mutable bean with five String fields and two int counters. Unlike
 * the other classes here, it uses primitive int for its counts, so those read 0 rather than null
 * before any setter runs. No value is validated or derived from another.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class InformacionBancoCuenta implements Serializable {

	private String edoCtaFiscal;
	private String nombreChequera;
	/**
	 * noFirmasParaCuenta and noAdicionales are primitive int: they default to 0, can never be
	 * null, and accept any int including negatives. A 0 read back therefore cannot tell "set to
	 * zero" apart from "never set".
	 */
	private int noFirmasParaCuenta;
	private String nombreTarjeta;
	private String regimenCta;
	private int noAdicionales;
	/**
	 * noCuenta is a String, so leading zeros and exact length are kept.
	 */
	private String noCuenta;

	public String getEdoCtaFiscal() {
		return edoCtaFiscal;
	}

	public void setEdoCtaFiscal(String edoCtaFiscal) {
		this.edoCtaFiscal = edoCtaFiscal;
	}

	public String getNombreChequera() {
		return nombreChequera;
	}

	public void setNombreChequera(String nombreChequera) {
		this.nombreChequera = nombreChequera;
	}

	public int getNoFirmasParaCuenta() {
		return noFirmasParaCuenta;
	}

	public void setNoFirmasParaCuenta(int noFirmasParaCuenta) {
		this.noFirmasParaCuenta = noFirmasParaCuenta;
	}

	public String getNombreTarjeta() {
		return nombreTarjeta;
	}

	public void setNombreTarjeta(String nombreTarjeta) {
		this.nombreTarjeta = nombreTarjeta;
	}

	public String getRegimenCta() {
		return regimenCta;
	}

	public void setRegimenCta(String regimenCta) {
		this.regimenCta = regimenCta;
	}

	public int getNoAdicionales() {
		return noAdicionales;
	}

	public void setNoAdicionales(int noAdicionales) {
		this.noAdicionales = noAdicionales;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}
}
