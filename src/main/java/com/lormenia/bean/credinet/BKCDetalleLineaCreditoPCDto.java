/*
 * Carries the figures for one credit line: a string account, two dates and a set of BigDecimal and
 * Integer values, each behind its own get/set pair. Nothing is computed, validated or
 * cross-checked here, so consistency between the fields is left to whoever fills the object. Every
 * property is null until its setter is called. Setters keep the exact object passed in and getters
 * hand the same one back.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BKCDetalleLineaCreditoPCDto implements Serializable {

	/**
	 * Field names begin with a capital letter, so the accessors repeat them unchanged, for example
	 * getSCtaCheques. JavaBeans introspection keeps a name whose first two letters are capitals as
	 * it is, so the bean property is SCtaCheques, not sCtaCheques.
	 */
	private String SCtaCheques;
	/**
	 * java.util.Date is mutable, and the setters store the caller's instance rather than a copy.
	 * Changing that Date after calling setDFechaAlta also changes what getDFechaAlta returns.
	 */
	private Date DFechaAlta;
	private Date DFechaVencimiento;
	/**
	 * BigDecimal keeps decimal amounts exact. Each value keeps whatever scale the caller gives it,
	 * since nothing here rounds or rescales. For example, 1500.5 and 1500.50 are stored as given.
	 */
	private BigDecimal NLimiteCredito;
	private BigDecimal NComisionApertura;
	/**
	 * The single Integer among the numeric fields. Like the BigDecimal fields, it is null when
	 * unset rather than 0.
	 */
	private Integer NIdTasa;
	private String SNombreTasa;
	private BigDecimal NTasaBase;
	private BigDecimal NDifermas;
	private BigDecimal NPorcLinea;
	private BigDecimal NFactorMora;
	private BigDecimal NSaldoInsoluto;
	private BigDecimal NMontoNoDispuesto;
	private BigDecimal NImpMaxPagar;
	/**
	 * The remaining BigDecimal fields are set independently. None of them is derived here from the
	 * limit or from any other field.
	 */
	private BigDecimal NSaldoPromMes;
	private BigDecimal NTasaPromPondMes;
	private BigDecimal NSaldoPromNoDispMes;
	private BigDecimal NComDevSaldoNoDisp;

	public String getSCtaCheques() {
		return SCtaCheques;
	}

	public void setSCtaCheques(String SCtaCheques) {
		this.SCtaCheques = SCtaCheques;
	}

	public Date getDFechaAlta() {
		return DFechaAlta;
	}

	public void setDFechaAlta(Date DFechaAlta) {
		this.DFechaAlta = DFechaAlta;
	}

	public Date getDFechaVencimiento() {
		return DFechaVencimiento;
	}

	public void setDFechaVencimiento(Date DFechaVencimiento) {
		this.DFechaVencimiento = DFechaVencimiento;
	}

	public BigDecimal getNLimiteCredito() {
		return NLimiteCredito;
	}

	public void setNLimiteCredito(BigDecimal NLimiteCredito) {
		this.NLimiteCredito = NLimiteCredito;
	}

	public BigDecimal getNComisionApertura() {
		return NComisionApertura;
	}

	public void setNComisionApertura(BigDecimal NComisionApertura) {
		this.NComisionApertura = NComisionApertura;
	}

	public Integer getNIdTasa() {
		return NIdTasa;
	}

	public void setNIdTasa(Integer NIdTasa) {
		this.NIdTasa = NIdTasa;
	}

	public String getSNombreTasa() {
		return SNombreTasa;
	}

	public void setSNombreTasa(String SNombreTasa) {
		this.SNombreTasa = SNombreTasa;
	}

	public BigDecimal getNTasaBase() {
		return NTasaBase;
	}

	public void setNTasaBase(BigDecimal NTasaBase) {
		this.NTasaBase = NTasaBase;
	}

	public BigDecimal getNDifermas() {
		return NDifermas;
	}

	public void setNDifermas(BigDecimal NDifermas) {
		this.NDifermas = NDifermas;
	}

	public BigDecimal getNPorcLinea() {
		return NPorcLinea;
	}

	public void setNPorcLinea(BigDecimal NPorcLinea) {
		this.NPorcLinea = NPorcLinea;
	}

	public BigDecimal getNFactorMora() {
		return NFactorMora;
	}

	public void setNFactorMora(BigDecimal NFactorMora) {
		this.NFactorMora = NFactorMora;
	}

	public BigDecimal getNSaldoInsoluto() {
		return NSaldoInsoluto;
	}

	public void setNSaldoInsoluto(BigDecimal NSaldoInsoluto) {
		this.NSaldoInsoluto = NSaldoInsoluto;
	}

	public BigDecimal getNMontoNoDispuesto() {
		return NMontoNoDispuesto;
	}

	public void setNMontoNoDispuesto(BigDecimal NMontoNoDispuesto) {
		this.NMontoNoDispuesto = NMontoNoDispuesto;
	}

	public BigDecimal getNImpMaxPagar() {
		return NImpMaxPagar;
	}

	public void setNImpMaxPagar(BigDecimal NImpMaxPagar) {
		this.NImpMaxPagar = NImpMaxPagar;
	}

	public BigDecimal getNSaldoPromMes() {
		return NSaldoPromMes;
	}

	public void setNSaldoPromMes(BigDecimal NSaldoPromMes) {
		this.NSaldoPromMes = NSaldoPromMes;
	}

	public BigDecimal getNTasaPromPondMes() {
		return NTasaPromPondMes;
	}

	public void setNTasaPromPondMes(BigDecimal NTasaPromPondMes) {
		this.NTasaPromPondMes = NTasaPromPondMes;
	}

	public BigDecimal getNSaldoPromNoDispMes() {
		return NSaldoPromNoDispMes;
	}

	public void setNSaldoPromNoDispMes(BigDecimal NSaldoPromNoDispMes) {
		this.NSaldoPromNoDispMes = NSaldoPromNoDispMes;
	}

	public BigDecimal getNComDevSaldoNoDisp() {
		return NComDevSaldoNoDisp;
	}

	public void setNComDevSaldoNoDisp(BigDecimal NComDevSaldoNoDisp) {
		this.NComDevSaldoNoDisp = NComDevSaldoNoDisp;
	}
}
