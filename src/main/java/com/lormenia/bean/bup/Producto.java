/*
 * Describes a product by account type id and description, origin type and subtype ids, a currency
 * id, and the option fields esEje, aperturaPaquete, manejaChequera and manejaTDD, all kept as
 * strings. It also links the product to an Empresa. All members are plain accessor pairs, and
 * nothing is checked or derived.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class Producto implements Serializable {

	private String descTipoCuenta;
	/**
	 * esEje and the other option fields are Strings, so this class fixes no set of allowed values.
	 */
	private String esEje;
	private String idSubTipoOrigen;
	private String idTipoCuenta;
	private String idTipoOrigen;
	private String aperturaPaquete;
	/**
	 * idMoneda is an Integer, so it may be null, and unboxing it to an int while unset throws
	 * NullPointerException.
	 */
	private Integer idMoneda;
	private String manejaChequera;
	private String manejaTDD;
	/**
	 * The Empresa reference is stored and returned as it is, and may be null until set.
	 */
	private Empresa empresa;

	public String getDescTipoCuenta() {
		return descTipoCuenta;
	}

	public void setDescTipoCuenta(String descTipoCuenta) {
		this.descTipoCuenta = descTipoCuenta;
	}

	public String getEsEje() {
		return esEje;
	}

	public void setEsEje(String esEje) {
		this.esEje = esEje;
	}

	public String getIdSubTipoOrigen() {
		return idSubTipoOrigen;
	}

	public void setIdSubTipoOrigen(String idSubTipoOrigen) {
		this.idSubTipoOrigen = idSubTipoOrigen;
	}

	public String getIdTipoCuenta() {
		return idTipoCuenta;
	}

	public void setIdTipoCuenta(String idTipoCuenta) {
		this.idTipoCuenta = idTipoCuenta;
	}

	public String getIdTipoOrigen() {
		return idTipoOrigen;
	}

	public void setIdTipoOrigen(String idTipoOrigen) {
		this.idTipoOrigen = idTipoOrigen;
	}

	public String getAperturaPaquete() {
		return aperturaPaquete;
	}

	public void setAperturaPaquete(String aperturaPaquete) {
		this.aperturaPaquete = aperturaPaquete;
	}

	public Integer getIdMoneda() {
		return idMoneda;
	}

	public void setIdMoneda(Integer idMoneda) {
		this.idMoneda = idMoneda;
	}

	public String getManejaChequera() {
		return manejaChequera;
	}

	public void setManejaChequera(String manejaChequera) {
		this.manejaChequera = manejaChequera;
	}

	public String getManejaTDD() {
		return manejaTDD;
	}

	public void setManejaTDD(String manejaTDD) {
		this.manejaTDD = manejaTDD;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}
}
