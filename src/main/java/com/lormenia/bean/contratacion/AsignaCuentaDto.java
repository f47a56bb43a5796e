/*
 * Holds the inputs and results of one account-assignment step as a mutable JavaBean. Callers fill
 * it through the setters, pass it on, and read the same values back through the getters. Nothing
 * is checked, defaulted or derived in between. Every field starts as null and stays null until its
 * setter is called, so each reader must handle the unset case.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

/**
 * Every field type here is String, Integer or Boolean, and all of these are Serializable, so an
 * instance can be written whole through Java serialization. Renaming, retyping or removing a field
 * changes that serialized form, so copies written before such a change may not read back.
 */
public class AsignaCuentaDto implements Serializable {

	/**
	 * The numeric fields use Integer rather than int, so "not supplied" (null) stays distinct from
	 * 0. Unboxing an unset one, as in int id = getEmplId(), throws NullPointerException.
	 */
	private Integer emplId;
	private Integer tipoTarjeta;
	private String edoCtaFiscal;
	private Integer branchNo;
	private Integer classCode;
	private String edoCta;
	private String numeroTarjeta;
	private Integer resp;
	/**
	 * acctNo, clabe and numeroTarjeta are Strings, so leading zeros and exact length survive.
	 * Parsing one into a number would turn "0012" into 12.
	 */
	private String acctNo;
	private String clabe;
	private String regimenCta;
	private Integer rimNo;
	private String nombreTarjeta;
	private String apellidoTarjeta;
	private String acctType;
	/**
	 * tipoChequera is a Boolean with three states: TRUE, FALSE and null when never set. A test
	 * such as if (getTipoChequera()) throws NullPointerException on null, while
	 * Boolean.TRUE.equals(getTipoChequera()) treats null as false.
	 */
	private Boolean tipoChequera;
	private String tarjetaDebito;
	private String nombreChequera;
	private String conductoEntrega;
	private Integer numFirmas;

	public Integer getEmplId() {
		return emplId;
	}

	public void setEmplId(Integer emplId) {
		this.emplId = emplId;
	}

	public Integer getTipoTarjeta() {
		return tipoTarjeta;
	}

	public void setTipoTarjeta(Integer tipoTarjeta) {
		this.tipoTarjeta = tipoTarjeta;
	}

	public String getEdoCtaFiscal() {
		return edoCtaFiscal;
	}

	public void setEdoCtaFiscal(String edoCtaFiscal) {
		this.edoCtaFiscal = edoCtaFiscal;
	}

	public Integer getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(Integer branchNo) {
		this.branchNo = branchNo;
	}

	public Integer getClassCode() {
		return classCode;
	}

	public void setClassCode(Integer classCode) {
		this.classCode = classCode;
	}

	public String getEdoCta() {
		return edoCta;
	}

	public void setEdoCta(String edoCta) {
		this.edoCta = edoCta;
	}

	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	public Integer getResp() {
		return resp;
	}

	public void setResp(Integer resp) {
		this.resp = resp;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getClabe() {
		return clabe;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}

	public String getRegimenCta() {
		return regimenCta;
	}

	public void setRegimenCta(String regimenCta) {
		this.regimenCta = regimenCta;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public String getNombreTarjeta() {
		return nombreTarjeta;
	}

	public void setNombreTarjeta(String nombreTarjeta) {
		this.nombreTarjeta = nombreTarjeta;
	}

	public String getApellidoTarjeta() {
		return apellidoTarjeta;
	}

	public void setApellidoTarjeta(String apellidoTarjeta) {
		this.apellidoTarjeta = apellidoTarjeta;
	}

	public String getAcctType() {
		return acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}

	/**
	 * The getter is named get rather than is because the type is the Boolean wrapper; JavaBeans
	 * introspection accepts the is prefix only for primitive boolean.
	 */
	public Boolean getTipoChequera() {
		return tipoChequera;
	}

	public void setTipoChequera(Boolean tipoChequera) {
		this.tipoChequera = tipoChequera;
	}

	public String getTarjetaDebito() {
		return tarjetaDebito;
	}

	public void setTarjetaDebito(String tarjetaDebito) {
		this.tarjetaDebito = tarjetaDebito;
	}

	public String getNombreChequera() {
		return nombreChequera;
	}

	public void setNombreChequera(String nombreChequera) {
		this.nombreChequera = nombreChequera;
	}

	public String getConductoEntrega() {
		return conductoEntrega;
	}

	public void setConductoEntrega(String conductoEntrega) {
		this.conductoEntrega = conductoEntrega;
	}

	public Integer getNumFirmas() {
		return numFirmas;
	}

	/**
	 * Any Integer is stored as given, including null, zero and negative values, with no range
	 * check.
	 */
	public void setNumFirmas(Integer numFirmas) {
		this.numFirmas = numFirmas;
	}
}
