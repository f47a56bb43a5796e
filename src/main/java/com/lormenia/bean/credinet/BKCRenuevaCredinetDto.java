/*
 * Holds the values for renewing a credit line: a line identifier, a result code and message, a
 * status string, dates, amounts, rate figures and account references, each behind a get/set pair.
 * It has the same shape as the registration DTO, but some names are spelled differently, so
 * copying between them by property name does not match every field. Nothing is computed or
 * validated, and every reference property is null until set.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class BKCRenuevaCredinetDto implements Serializable {

	private Integer NIdLinea;
	/**
	 * Result code and message are separate properties. Neither is derived from the other.
	 */
	private Integer NResultado;
	private String SResultado;
	private String statuLinea;
	/**
	 * Primitive int, unlike the Integer identifiers here. It defaults to 0, can never be null, and
	 * passing a null Integer to the setter throws NullPointerException on unboxing.
	 */
	private int NIdPersona;
	/**
	 * Timestamps are kept as the caller's instances, without copying or ordering checks.
	 */
	private Timestamp DFechaApertura;
	private Timestamp DFechaCierre;
	private String SCuentaCheques;
	private BigDecimal NMontoApertura;
	private String STipoComision;
	private BigDecimal NDatoComision;
	private Integer NIdTasa;
	private BigDecimal NTasaBase;
	/**
	 * Spelled NDiferMas, with a capital M, so the accessors are getNDiferMas/setNDiferMas. Other
	 * DTOs in this package use NDifermas, and reflection-based copying will not pair the two.
	 */
	private BigDecimal NDiferMas;
	private BigDecimal NPorcLinea;
	private BigDecimal NFactorMora;
	/**
	 * Named SCuentaContable here, while the registration DTO uses cuentaContable. The bean
	 * property names therefore differ.
	 */
	private String SCuentaContable;
	/**
	 * Three independent nullable Integers. Nothing here checks them against SCuentaContable.
	 */
	private Integer idCuentaNiv1;
	private Integer idCuentaNiv2;
	private Integer idCuentaNiv3;

	public Integer getNIdLinea() {
		return NIdLinea;
	}

	public void setNIdLinea(Integer NIdLinea) {
		this.NIdLinea = NIdLinea;
	}

	public Integer getNResultado() {
		return NResultado;
	}

	public void setNResultado(Integer NResultado) {
		this.NResultado = NResultado;
	}

	public String getSResultado() {
		return SResultado;
	}

	public void setSResultado(String SResultado) {
		this.SResultado = SResultado;
	}

	public String getStatuLinea() {
		return statuLinea;
	}

	public void setStatuLinea(String statuLinea) {
		this.statuLinea = statuLinea;
	}

	public int getNIdPersona() {
		return NIdPersona;
	}

	public void setNIdPersona(int NIdPersona) {
		this.NIdPersona = NIdPersona;
	}

	public Timestamp getDFechaApertura() {
		return DFechaApertura;
	}

	public void setDFechaApertura(Timestamp DFechaApertura) {
		this.DFechaApertura = DFechaApertura;
	}

	public Timestamp getDFechaCierre() {
		return DFechaCierre;
	}

	public void setDFechaCierre(Timestamp DFechaCierre) {
		this.DFechaCierre = DFechaCierre;
	}

	public String getSCuentaCheques() {
		return SCuentaCheques;
	}

	public void setSCuentaCheques(String SCuentaCheques) {
		this.SCuentaCheques = SCuentaCheques;
	}

	public BigDecimal getNMontoApertura() {
		return NMontoApertura;
	}

	public void setNMontoApertura(BigDecimal NMontoApertura) {
		this.NMontoApertura = NMontoApertura;
	}

	public String getSTipoComision() {
		return STipoComision;
	}

	public void setSTipoComision(String STipoComision) {
		this.STipoComision = STipoComision;
	}

	public BigDecimal getNDatoComision() {
		return NDatoComision;
	}

	public void setNDatoComision(BigDecimal NDatoComision) {
		this.NDatoComision = NDatoComision;
	}

	public Integer getNIdTasa() {
		return NIdTasa;
	}

	public void setNIdTasa(Integer NIdTasa) {
		this.NIdTasa = NIdTasa;
	}

	public BigDecimal getNTasaBase() {
		return NTasaBase;
	}

	public void setNTasaBase(BigDecimal NTasaBase) {
		this.NTasaBase = NTasaBase;
	}

	public BigDecimal getNDiferMas() {
		return NDiferMas;
	}

	public void setNDiferMas(BigDecimal NDiferMas) {
		this.NDiferMas = NDiferMas;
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

	public String getSCuentaContable() {
		return SCuentaContable;
	}

	public void setSCuentaContable(String SCuentaContable) {
		this.SCuentaContable = SCuentaContable;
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
}
