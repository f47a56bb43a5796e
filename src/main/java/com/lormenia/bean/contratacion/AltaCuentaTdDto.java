/*
 * Gathers the data for opening an account with a card. It covers customer and employee ids, term
 * and maturity data, a face amount, statement and delivery settings, card name and number, and
 * linked accounts for transfer, interest and amounts. It also holds acctNo, clabe and errorCode.
 * Each member is a plain getter or setter, and no method checks, defaults or derives any value, so
 * the class enforces no rule about which fields go together.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AltaCuentaTdDto implements Serializable {

	/**
	 * Integer fields start null, and unboxing a null into int throws NullPointerException.
	 */
	private Integer employeeId;
	private Integer classCode;
	private Integer trm;
	/**
	 * matDt, fechaTfr and fechaInicio are mutable java.util.Date objects kept by reference, so
	 * later changes to a Date passed in show up here.
	 */
	private Date matDt;
	/**
	 * Stored as given, with no scale or rounding applied. BigDecimal is immutable, so the stored
	 * instance cannot change after it is set.
	 */
	private BigDecimal faceAmt;
	private String edoCta;
	private Integer stmtId;
	/**
	 * tfrTrm, tfrPeriod and fechaTfr sit beside the tfrAcctNo and tfrAcctType pair, but nothing
	 * links them.
	 */
	private Integer tfrTrm;
	private Date fechaTfr;
	private Date fechaInicio;
	private Integer tipoTarjeta;
	/**
	 * Each linked account is an account number String plus an account type String. The tfr, int
	 * and amt pairs are set separately, so one half can be present without the other.
	 */
	private String tfrAcctNo;
	private String tfrAcctType;
	private String nombreTarjeta;
	private String apellidoTarjeta;
	private String regimenCta;
	private String nombreChequera;
	/**
	 * Integer with no bounds: 0, negative values and null are all stored as given.
	 */
	private Integer numFirmas;
	private String conductoEntrega;
	private String edoCtaFiscal;
	private String numeroTarjeta;
	private String acctType;
	private Integer rimNo;
	/**
	 * Like clabe and errorCode, this has a setter just as the input fields do; the class does not
	 * separate values sent from values received.
	 */
	private String acctNo;
	private Integer errorCode;
	private String clabe;
	private String period;
	private String intAcctNo;
	private String intAcctType;
	private String matMethod;
	private String amtAcctNo;
	private String amtAcctType;
	private String description;
	/**
	 * activar, transferir, consolidar and compensar are Strings, not booleans, so any text is
	 * accepted and no value is interpreted here.
	 */
	private String activar;
	private String transferir;
	private String consolidar;
	private String compensar;
	private String tfrPeriod;
	/**
	 * Also a String, independent of tipoTarjeta and numeroTarjeta; setting one never changes the
	 * others.
	 */
	private String tarjetaDebito;

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Integer getClassCode() {
		return classCode;
	}

	public void setClassCode(Integer classCode) {
		this.classCode = classCode;
	}

	public Integer getTrm() {
		return trm;
	}

	public void setTrm(Integer trm) {
		this.trm = trm;
	}

	public Date getMatDt() {
		return matDt;
	}

	public void setMatDt(Date matDt) {
		this.matDt = matDt;
	}

	public BigDecimal getFaceAmt() {
		return faceAmt;
	}

	public void setFaceAmt(BigDecimal faceAmt) {
		this.faceAmt = faceAmt;
	}

	public String getEdoCta() {
		return edoCta;
	}

	public void setEdoCta(String edoCta) {
		this.edoCta = edoCta;
	}

	public Integer getStmtId() {
		return stmtId;
	}

	public void setStmtId(Integer stmtId) {
		this.stmtId = stmtId;
	}

	public Integer getTfrTrm() {
		return tfrTrm;
	}

	public void setTfrTrm(Integer tfrTrm) {
		this.tfrTrm = tfrTrm;
	}

	public Date getFechaTfr() {
		return fechaTfr;
	}

	public void setFechaTfr(Date fechaTfr) {
		this.fechaTfr = fechaTfr;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getTipoTarjeta() {
		return tipoTarjeta;
	}

	public void setTipoTarjeta(Integer tipoTarjeta) {
		this.tipoTarjeta = tipoTarjeta;
	}

	public String getTfrAcctNo() {
		return tfrAcctNo;
	}

	public void setTfrAcctNo(String tfrAcctNo) {
		this.tfrAcctNo = tfrAcctNo;
	}

	public String getTfrAcctType() {
		return tfrAcctType;
	}

	public void setTfrAcctType(String tfrAcctType) {
		this.tfrAcctType = tfrAcctType;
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

	public String getRegimenCta() {
		return regimenCta;
	}

	public void setRegimenCta(String regimenCta) {
		this.regimenCta = regimenCta;
	}

	public String getNombreChequera() {
		return nombreChequera;
	}

	public void setNombreChequera(String nombreChequera) {
		this.nombreChequera = nombreChequera;
	}

	public Integer getNumFirmas() {
		return numFirmas;
	}

	public void setNumFirmas(Integer numFirmas) {
		this.numFirmas = numFirmas;
	}

	public String getConductoEntrega() {
		return conductoEntrega;
	}

	public void setConductoEntrega(String conductoEntrega) {
		this.conductoEntrega = conductoEntrega;
	}

	public String getEdoCtaFiscal() {
		return edoCtaFiscal;
	}

	public void setEdoCtaFiscal(String edoCtaFiscal) {
		this.edoCtaFiscal = edoCtaFiscal;
	}

	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	public String getAcctType() {
		return acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public String getClabe() {
		return clabe;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getIntAcctNo() {
		return intAcctNo;
	}

	public void setIntAcctNo(String intAcctNo) {
		this.intAcctNo = intAcctNo;
	}

	public String getIntAcctType() {
		return intAcctType;
	}

	public void setIntAcctType(String intAcctType) {
		this.intAcctType = intAcctType;
	}

	public String getMatMethod() {
		return matMethod;
	}

	public void setMatMethod(String matMethod) {
		this.matMethod = matMethod;
	}

	public String getAmtAcctNo() {
		return amtAcctNo;
	}

	public void setAmtAcctNo(String amtAcctNo) {
		this.amtAcctNo = amtAcctNo;
	}

	public String getAmtAcctType() {
		return amtAcctType;
	}

	public void setAmtAcctType(String amtAcctType) {
		this.amtAcctType = amtAcctType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getActivar() {
		return activar;
	}

	public void setActivar(String activar) {
		this.activar = activar;
	}

	public String getTransferir() {
		return transferir;
	}

	public void setTransferir(String transferir) {
		this.transferir = transferir;
	}

	public String getConsolidar() {
		return consolidar;
	}

	public void setConsolidar(String consolidar) {
		this.consolidar = consolidar;
	}

	public String getCompensar() {
		return compensar;
	}

	public void setCompensar(String compensar) {
		this.compensar = compensar;
	}

	public String getTfrPeriod() {
		return tfrPeriod;
	}

	public void setTfrPeriod(String tfrPeriod) {
		this.tfrPeriod = tfrPeriod;
	}

	public String getTarjetaDebito() {
		return tarjetaDebito;
	}

	public void setTarjetaDebito(String tarjetaDebito) {
		this.tarjetaDebito = tarjetaDebito;
	}
}
