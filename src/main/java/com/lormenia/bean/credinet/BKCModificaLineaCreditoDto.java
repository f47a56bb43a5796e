/*
 * Groups the values for changing a credit line: two java.sql.Timestamp dates, Integer identifiers
 * and BigDecimal figures, each behind a get/set pair. Nothing is validated or derived, so every
 * property stays null until set.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class BKCModificaLineaCreditoDto implements Serializable {

	/**
	 * Timestamp keeps sub-millisecond precision, unlike java.util.Date. The instance passed in is
	 * stored without copying.
	 */
	private Timestamp DFechaCierre;
	private Timestamp DFechaModifica;
	/**
	 * Integer, not int, so an unset key reads back as null rather than 0.
	 */
	private Integer NClaveLinea;
	private BigDecimal NDifermas;
	private Integer NIdTasa;
	/**
	 * Amount kept as an exact BigDecimal with the caller's scale. No rounding happens here.
	 */
	private BigDecimal NMonto;
	private BigDecimal NTasaBase;
	private BigDecimal NFactorMora;
	private BigDecimal NPorcLinea;

	public Timestamp getDFechaCierre() {
		return DFechaCierre;
	}

	public void setDFechaCierre(Timestamp DFechaCierre) {
		this.DFechaCierre = DFechaCierre;
	}

	public Timestamp getDFechaModifica() {
		return DFechaModifica;
	}

	public void setDFechaModifica(Timestamp DFechaModifica) {
		this.DFechaModifica = DFechaModifica;
	}

	public Integer getNClaveLinea() {
		return NClaveLinea;
	}

	public void setNClaveLinea(Integer NClaveLinea) {
		this.NClaveLinea = NClaveLinea;
	}

	public BigDecimal getNDifermas() {
		return NDifermas;
	}

	public void setNDifermas(BigDecimal NDifermas) {
		this.NDifermas = NDifermas;
	}

	public Integer getNIdTasa() {
		return NIdTasa;
	}

	public void setNIdTasa(Integer NIdTasa) {
		this.NIdTasa = NIdTasa;
	}

	public BigDecimal getNMonto() {
		return NMonto;
	}

	public void setNMonto(BigDecimal NMonto) {
		this.NMonto = NMonto;
	}

	public BigDecimal getNTasaBase() {
		return NTasaBase;
	}

	public void setNTasaBase(BigDecimal NTasaBase) {
		this.NTasaBase = NTasaBase;
	}

	public BigDecimal getNFactorMora() {
		return NFactorMora;
	}

	public void setNFactorMora(BigDecimal NFactorMora) {
		this.NFactorMora = NFactorMora;
	}

	public BigDecimal getNPorcLinea() {
		return NPorcLinea;
	}

	public void setNPorcLinea(BigDecimal NPorcLinea) {
		this.NPorcLinea = NPorcLinea;
	}
}
