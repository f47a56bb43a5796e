/*
 * Collects every value for registering a credit line: Timestamp dates, Integer identifiers,
 * BigDecimal figures and string codes, each behind a get/set pair. The object can carry both input
 * values and an outcome pair, NResultado and SResultado, since all of them are readable and
 * writable. No method computes, validates or cross-checks anything, and every property is null
 * until its setter runs.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class BKCRegistraLineaCreditoPCDto implements Serializable {

	/**
	 * Both Timestamps are stored as given. No check here keeps the opening before the closing.
	 */
	private Timestamp DFechaApertura;
	private Timestamp DFechaCierre;
	private Integer NIdPersona;
	/**
	 * The Integer code and the String text are set separately, and nothing here keeps them
	 * consistent.
	 */
	private Integer NResultado;
	private String SResultado;
	private Integer NClaveLinea;
	private String SCuentaCheques;
	private BigDecimal NDifermas;
	private Integer NIdTasa;
	private BigDecimal NMontoApertura;
	private BigDecimal NTasaBase;
	/**
	 * A free-form String kept next to the BigDecimal NDatoComision. The two are stored
	 * independently, and no rule here links one to the other.
	 */
	private String STipoComision;
	/**
	 * These three properties start with a lower-case letter, so their bean names are
	 * cuentaContable, idClaseLinea and idPlazo. The capitalized fields keep their leading
	 * capitals, for example NIdTasa.
	 */
	private String cuentaContable;
	private Integer idClaseLinea;
	private Integer idPlazo;
	private BigDecimal NDatoComision;
	private BigDecimal NFactorMora;
	private BigDecimal NPorcLinea;
	/**
	 * Three independent nullable Integers. Nothing here ties them to each other or to the
	 * cuentaContable string, so any mix of null and set values is accepted.
	 */
	private Integer idCuentaNiv1;
	private Integer idCuentaNiv2;
	private Integer idCuentaNiv3;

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

	public Integer getNIdPersona() {
		return NIdPersona;
	}

	public void setNIdPersona(Integer NIdPersona) {
		this.NIdPersona = NIdPersona;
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

	public Integer getNClaveLinea() {
		return NClaveLinea;
	}

	public void setNClaveLinea(Integer NClaveLinea) {
		this.NClaveLinea = NClaveLinea;
	}

	public String getSCuentaCheques() {
		return SCuentaCheques;
	}

	public void setSCuentaCheques(String SCuentaCheques) {
		this.SCuentaCheques = SCuentaCheques;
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

	public BigDecimal getNMontoApertura() {
		return NMontoApertura;
	}

	public void setNMontoApertura(BigDecimal NMontoApertura) {
		this.NMontoApertura = NMontoApertura;
	}

	public BigDecimal getNTasaBase() {
		return NTasaBase;
	}

	public void setNTasaBase(BigDecimal NTasaBase) {
		this.NTasaBase = NTasaBase;
	}

	public String getSTipoComision() {
		return STipoComision;
	}

	public void setSTipoComision(String STipoComision) {
		this.STipoComision = STipoComision;
	}

	public String getCuentaContable() {
		return cuentaContable;
	}

	public void setCuentaContable(String cuentaContable) {
		this.cuentaContable = cuentaContable;
	}

	public Integer getIdClaseLinea() {
		return idClaseLinea;
	}

	public void setIdClaseLinea(Integer idClaseLinea) {
		this.idClaseLinea = idClaseLinea;
	}

	public Integer getIdPlazo() {
		return idPlazo;
	}

	public void setIdPlazo(Integer idPlazo) {
		this.idPlazo = idPlazo;
	}

	public BigDecimal getNDatoComision() {
		return NDatoComision;
	}

	public void setNDatoComision(BigDecimal NDatoComision) {
		this.NDatoComision = NDatoComision;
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
