/*
 * Records one renewal of a credit line: line id, status, person, checking account, opening amount,
 * fee type and amount, rate id with base rate and spread, line percentage, late-interest factor,
 * ledger account text with three level ids, and opening and closing dates as text. LineaCredito
 * carries one of these in renovacionCN. The class defines the pending status as "P", but no method
 * here reads statusRenovacion, so callers handle any status change.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;
import java.math.BigDecimal;

public class RenovacionCredinet implements Serializable {

	/** Estatus de una renovacion que aun no se aplica. */
	public static final String RENOVACION_CREDINET_PENDIENTE = "P";

	private String idLinea;
	/**
	 * Compare with RENOVACION_CREDINET_PENDIENTE.equals(statusRenovacion), so a null status yields
	 * false instead of a NullPointerException; == on Strings compares references and can miss an
	 * equal value.
	 */
	private String statusRenovacion;
	/**
	 * int, so an unset person reads 0, not null, unlike the Integer ids below.
	 */
	private int idPersona;
	private String cuentaCheques;
	private BigDecimal montoApertura;
	private String tipoComision;
	private BigDecimal montoComision;
	private Integer idTasa;
	/**
	 * tasaBase and diferMas are kept apart and never added here, so a combined rate, such as 10.5
	 * plus 2.0 giving 12.5, must be computed by the caller.
	 */
	private BigDecimal tasaBase;
	private BigDecimal diferMas;
	private BigDecimal porcLinea;
	private BigDecimal factorMora;
	private String cuentaContable;
	/**
	 * Ids only, not BKCCuentaContable objects as in LineaCredito; turning them into accounts means
	 * matching them to BKCCuentaContable.getIdCuenta.
	 */
	private Integer idCuentaNiv1;
	private Integer idCuentaNiv2;
	private Integer idCuentaNiv3;
	/**
	 * Dates are Strings with no format check, and fechaCierre may stay null.
	 */
	private String fechaApertura;
	private String fechaCierre;

	public String getIdLinea() {
		return idLinea;
	}

	public void setIdLinea(String idLinea) {
		this.idLinea = idLinea;
	}

	public String getStatusRenovacion() {
		return statusRenovacion;
	}

	public void setStatusRenovacion(String statusRenovacion) {
		this.statusRenovacion = statusRenovacion;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getCuentaCheques() {
		return cuentaCheques;
	}

	public void setCuentaCheques(String cuentaCheques) {
		this.cuentaCheques = cuentaCheques;
	}

	public BigDecimal getMontoApertura() {
		return montoApertura;
	}

	public void setMontoApertura(BigDecimal montoApertura) {
		this.montoApertura = montoApertura;
	}

	public String getTipoComision() {
		return tipoComision;
	}

	public void setTipoComision(String tipoComision) {
		this.tipoComision = tipoComision;
	}

	public BigDecimal getMontoComision() {
		return montoComision;
	}

	public void setMontoComision(BigDecimal montoComision) {
		this.montoComision = montoComision;
	}

	public Integer getIdTasa() {
		return idTasa;
	}

	public void setIdTasa(Integer idTasa) {
		this.idTasa = idTasa;
	}

	public BigDecimal getTasaBase() {
		return tasaBase;
	}

	public void setTasaBase(BigDecimal tasaBase) {
		this.tasaBase = tasaBase;
	}

	public BigDecimal getDiferMas() {
		return diferMas;
	}

	public void setDiferMas(BigDecimal diferMas) {
		this.diferMas = diferMas;
	}

	public BigDecimal getPorcLinea() {
		return porcLinea;
	}

	public void setPorcLinea(BigDecimal porcLinea) {
		this.porcLinea = porcLinea;
	}

	public BigDecimal getFactorMora() {
		return factorMora;
	}

	public void setFactorMora(BigDecimal factorMora) {
		this.factorMora = factorMora;
	}

	public String getCuentaContable() {
		return cuentaContable;
	}

	public void setCuentaContable(String cuentaContable) {
		this.cuentaContable = cuentaContable;
	}

	public Integer getIdCuentaNiv1() {
		return idCuentaNiv1;
	}

	public void setIdCuentaNiv1(Integer idCuentaNiv1) {
		this.idCuentaNiv1 = idCuentaNiv1;
	}

	public Integer getIdCuentaNiv2() {
		return idCuentaNiv2;
	}

	public void setIdCuentaNiv2(Integer idCuentaNiv2) {
		this.idCuentaNiv2 = idCuentaNiv2;
	}

	public Integer getIdCuentaNiv3() {
		return idCuentaNiv3;
	}

	public void setIdCuentaNiv3(Integer idCuentaNiv3) {
		this.idCuentaNiv3 = idCuentaNiv3;
	}

	public String getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(String fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public String getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(String fechaCierre) {
		this.fechaCierre = fechaCierre;
	}
}
