/*
 * Describes one bank account tied to a contract. It holds the holder name, bank, branch, account,
 * type and its description, contract, bank key, sequence number, role, holder key, cuentaBUP, a
 * cuentaBancoOrig and cveBancoOrig pair, a date split into year, day and month, and a description.
 * Every field is boxed or a String, so any may be null, and no method checks or links them.
 */
package com.lormenia.bean.operadora;

import java.io.Serializable;

public class ChequeraOpe implements Serializable {

	private String nombreTitular;
	private String nombreBanco;
	private String sucursal;
	/**
	 * Held as text, so leading zeros remain.
	 */
	private String cuentaBanco;
	/**
	 * tipo and descTipo are set separately; nothing derives one from the other.
	 */
	private Integer tipo;
	private Integer contrato;
	private Integer cveBanco;
	/**
	 * Integer fields such as this read null when unset, and unboxing them to int throws
	 * NullPointerException.
	 */
	private Integer consecutivo;
	private String idRol;
	private Integer claveTitular;
	private String cuentaBUP;
	private String descTipo;
	/**
	 * Kept beside cuentaBanco and cveBanco as a separate pair; setting the current pair leaves
	 * these untouched.
	 */
	private String cuentaBancoOrig;
	private Integer cveBancoOrig;
	/**
	 * The date comes as three Integers with no range check, so a day of 31 with month 2 is stored
	 * as is; nothing here validates the combination.
	 */
	private Integer anio;
	private Integer dia;
	private Integer mes;
	private String descripcionUno;

	public String getNombreTitular() {
		return nombreTitular;
	}

	public void setNombreTitular(String nombreTitular) {
		this.nombreTitular = nombreTitular;
	}

	public String getNombreBanco() {
		return nombreBanco;
	}

	public void setNombreBanco(String nombreBanco) {
		this.nombreBanco = nombreBanco;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public String getCuentaBanco() {
		return cuentaBanco;
	}

	public void setCuentaBanco(String cuentaBanco) {
		this.cuentaBanco = cuentaBanco;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	public Integer getContrato() {
		return contrato;
	}

	public void setContrato(Integer contrato) {
		this.contrato = contrato;
	}

	public Integer getCveBanco() {
		return cveBanco;
	}

	public void setCveBanco(Integer cveBanco) {
		this.cveBanco = cveBanco;
	}

	public Integer getConsecutivo() {
		return consecutivo;
	}

	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo = consecutivo;
	}

	public String getIdRol() {
		return idRol;
	}

	public void setIdRol(String idRol) {
		this.idRol = idRol;
	}

	public Integer getClaveTitular() {
		return claveTitular;
	}

	public void setClaveTitular(Integer claveTitular) {
		this.claveTitular = claveTitular;
	}

	public String getCuentaBUP() {
		return cuentaBUP;
	}

	public void setCuentaBUP(String cuentaBUP) {
		this.cuentaBUP = cuentaBUP;
	}

	public String getDescTipo() {
		return descTipo;
	}

	public void setDescTipo(String descTipo) {
		this.descTipo = descTipo;
	}

	public String getCuentaBancoOrig() {
		return cuentaBancoOrig;
	}

	public void setCuentaBancoOrig(String cuentaBancoOrig) {
		this.cuentaBancoOrig = cuentaBancoOrig;
	}

	public Integer getCveBancoOrig() {
		return cveBancoOrig;
	}

	public void setCveBancoOrig(Integer cveBancoOrig) {
		this.cveBancoOrig = cveBancoOrig;
	}

	public Integer getAnio() {
		return anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	public Integer getDia() {
		return dia;
	}

	public void setDia(Integer dia) {
		this.dia = dia;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public String getDescripcionUno() {
		return descripcionUno;
	}

	public void setDescripcionUno(String descripcionUno) {
		this.descripcionUno = descripcionUno;
	}
}
