/*
 * Extends CuentaBanco with the terms of one credit line: rate id and descriptions, fixed rate and
 * spread, limit, undrawn percentage, opening fee and its type, linked checking account, ledger
 * account text plus three BKCCuentaContable levels, line class and reduction term, balances,
 * monthly averages, and opening and due dates. It can also carry a RenovacionCredinet and a flag
 * saying whether renewal is allowed. The bean only stores values; it never derives saldoInsoluto,
 * montoNoDispuesto or any average from the other fields, so the code that fills it must keep them
 * coherent.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;
import java.math.BigDecimal;

public class LineaCredito extends CuentaBanco {

	/**
	 * RenovacionCredinet has its own idLinea, and nothing here checks that renovacionCN carries
	 * the same id as this line.
	 */
	private String idLinea;
	private String descTipoTasa;
	/**
	 * Null unless a renewal is attached; the object is shared, so changing it after
	 * setRenovacionCN also changes what this line returns.
	 */
	private RenovacionCredinet renovacionCN;
	/**
	 * Boolean wrapper where null means never set, distinct from false; test it with
	 * Boolean.TRUE.equals to avoid a NullPointerException on unboxing.
	 */
	private Boolean puedeRenovarCredinet;
	/**
	 * Dates in this class are Strings, unlike the Date fields inherited from CuentaBanco; no
	 * format is enforced, so parsing depends on the text the filler used, and fechaApertura
	 * follows the same rule.
	 */
	private String fechaVencimiento;
	private BigDecimal sobreTasa;
	private BigDecimal factorIntMora;
	private Integer idTasa;
	private BigDecimal limiteCredito;
	/**
	 * Stored with no scale or range check, so both 0.5 and 50 are accepted; the unit is fixed only
	 * by whoever fills it.
	 */
	private BigDecimal porcLineaNoDisp;
	/**
	 * A zero test here needs signum() or compareTo: equals against an Integer such as
	 * Constantes.TASA_FIJA_CERO is never true, and equals against BigDecimal zero fails when
	 * scales differ, as with 0.00 versus 0.
	 */
	private BigDecimal tasaFija;
	private BigDecimal comisionApertura;
	private String ctaCheques;
	private String tipoComisionApertura;
	/**
	 * cuentaContable holds the ledger account as text, while the three BKCCuentaContable fields
	 * hold accounts by level; all four are set separately and can be null independently.
	 */
	private String cuentaContable;
	private BKCCuentaContable cuentaNivelUno;
	private BKCCuentaContable cuentaNivelDos;
	private BKCCuentaContable cuentaNivelTres;
	/**
	 * Constantes names class 2 as CREDINET_ESQUEMA_REDUCCION; compare with equals, because == on
	 * Integer compares identity and new Integer(2) is always a distinct object.
	 */
	private Integer idClaseLinea;
	/**
	 * Null when unset; nothing here requires it to be filled when idClaseLinea is the reduction
	 * class.
	 */
	private Integer idPlazoReduccion;
	private String descTasa;
	private BigDecimal saldoInsoluto;
	private BigDecimal montoNoDispuesto;
	/**
	 * These names start with two capitals, so java.beans.Introspector leaves the property name
	 * unchanged: getNImpMaxPagar exposes NImpMaxPagar, not nImpMaxPagar, which matters to anything
	 * that binds properties by name.
	 */
	private BigDecimal NImpMaxPagar;
	private BigDecimal NSaldoPromMes;
	private BigDecimal NTasaPromPondMes;
	private BigDecimal NSaldoPromNoDispMes;
	private BigDecimal NComDevSaldoNoDisp;
	private String fechaApertura;

	public String getIdLinea() {
		return idLinea;
	}

	public void setIdLinea(String idLinea) {
		this.idLinea = idLinea;
	}

	public String getDescTipoTasa() {
		return descTipoTasa;
	}

	public void setDescTipoTasa(String descTipoTasa) {
		this.descTipoTasa = descTipoTasa;
	}

	public RenovacionCredinet getRenovacionCN() {
		return renovacionCN;
	}

	public void setRenovacionCN(RenovacionCredinet renovacionCN) {
		this.renovacionCN = renovacionCN;
	}

	public Boolean getPuedeRenovarCredinet() {
		return puedeRenovarCredinet;
	}

	public void setPuedeRenovarCredinet(Boolean puedeRenovarCredinet) {
		this.puedeRenovarCredinet = puedeRenovarCredinet;
	}

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public BigDecimal getSobreTasa() {
		return sobreTasa;
	}

	public void setSobreTasa(BigDecimal sobreTasa) {
		this.sobreTasa = sobreTasa;
	}

	public BigDecimal getFactorIntMora() {
		return factorIntMora;
	}

	public void setFactorIntMora(BigDecimal factorIntMora) {
		this.factorIntMora = factorIntMora;
	}

	public Integer getIdTasa() {
		return idTasa;
	}

	public void setIdTasa(Integer idTasa) {
		this.idTasa = idTasa;
	}

	public BigDecimal getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito(BigDecimal limiteCredito) {
		this.limiteCredito = limiteCredito;
	}

	public BigDecimal getPorcLineaNoDisp() {
		return porcLineaNoDisp;
	}

	public void setPorcLineaNoDisp(BigDecimal porcLineaNoDisp) {
		this.porcLineaNoDisp = porcLineaNoDisp;
	}

	public BigDecimal getTasaFija() {
		return tasaFija;
	}

	public void setTasaFija(BigDecimal tasaFija) {
		this.tasaFija = tasaFija;
	}

	public BigDecimal getComisionApertura() {
		return comisionApertura;
	}

	public void setComisionApertura(BigDecimal comisionApertura) {
		this.comisionApertura = comisionApertura;
	}

	public String getCtaCheques() {
		return ctaCheques;
	}

	public void setCtaCheques(String ctaCheques) {
		this.ctaCheques = ctaCheques;
	}

	public String getTipoComisionApertura() {
		return tipoComisionApertura;
	}

	public void setTipoComisionApertura(String tipoComisionApertura) {
		this.tipoComisionApertura = tipoComisionApertura;
	}

	public String getCuentaContable() {
		return cuentaContable;
	}

	public void setCuentaContable(String cuentaContable) {
		this.cuentaContable = cuentaContable;
	}

	public BKCCuentaContable getCuentaNivelUno() {
		return cuentaNivelUno;
	}

	public void setCuentaNivelUno(BKCCuentaContable cuentaNivelUno) {
		this.cuentaNivelUno = cuentaNivelUno;
	}

	public BKCCuentaContable getCuentaNivelDos() {
		return cuentaNivelDos;
	}

	public void setCuentaNivelDos(BKCCuentaContable cuentaNivelDos) {
		this.cuentaNivelDos = cuentaNivelDos;
	}

	public BKCCuentaContable getCuentaNivelTres() {
		return cuentaNivelTres;
	}

	public void setCuentaNivelTres(BKCCuentaContable cuentaNivelTres) {
		this.cuentaNivelTres = cuentaNivelTres;
	}

	public Integer getIdClaseLinea() {
		return idClaseLinea;
	}

	public void setIdClaseLinea(Integer idClaseLinea) {
		this.idClaseLinea = idClaseLinea;
	}

	public Integer getIdPlazoReduccion() {
		return idPlazoReduccion;
	}

	public void setIdPlazoReduccion(Integer idPlazoReduccion) {
		this.idPlazoReduccion = idPlazoReduccion;
	}

	public String getDescTasa() {
		return descTasa;
	}

	public void setDescTasa(String descTasa) {
		this.descTasa = descTasa;
	}

	public BigDecimal getSaldoInsoluto() {
		return saldoInsoluto;
	}

	public void setSaldoInsoluto(BigDecimal saldoInsoluto) {
		this.saldoInsoluto = saldoInsoluto;
	}

	public BigDecimal getMontoNoDispuesto() {
		return montoNoDispuesto;
	}

	public void setMontoNoDispuesto(BigDecimal montoNoDispuesto) {
		this.montoNoDispuesto = montoNoDispuesto;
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

	public String getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(String fechaApertura) {
		this.fechaApertura = fechaApertura;
	}
}
