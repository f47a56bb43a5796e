/*
 * Describes a monthly movement profile as two parallel groups, deposits and withdrawals, each with
 * a type-of-amount id, its description and a count. All of these are nullable boxed or String
 * values with no checks.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class DatosMensualesDto implements Serializable {

	/**
	 * Id and description are set separately; nothing keeps descMontoDepositos in step with this
	 * id.
	 */
	private Integer idTipoMontoDepositos;
	private String descMontoDepositos;
	/**
	 * Null means not given, and unboxing it to int then throws NullPointerException.
	 */
	private Integer noDepositos;
	/**
	 * Mirrors idTipoMontoDepositos for withdrawals, with the same independence between id and
	 * description.
	 */
	private Integer idTipoMontoRetiros;
	private String descMontoRetiros;
	private Integer noRetiros;

	public Integer getIdTipoMontoDepositos() {
		return idTipoMontoDepositos;
	}

	public void setIdTipoMontoDepositos(Integer idTipoMontoDepositos) {
		this.idTipoMontoDepositos = idTipoMontoDepositos;
	}

	public String getDescMontoDepositos() {
		return descMontoDepositos;
	}

	public void setDescMontoDepositos(String descMontoDepositos) {
		this.descMontoDepositos = descMontoDepositos;
	}

	public Integer getNoDepositos() {
		return noDepositos;
	}

	public void setNoDepositos(Integer noDepositos) {
		this.noDepositos = noDepositos;
	}

	public Integer getIdTipoMontoRetiros() {
		return idTipoMontoRetiros;
	}

	public void setIdTipoMontoRetiros(Integer idTipoMontoRetiros) {
		this.idTipoMontoRetiros = idTipoMontoRetiros;
	}

	public String getDescMontoRetiros() {
		return descMontoRetiros;
	}

	public void setDescMontoRetiros(String descMontoRetiros) {
		this.descMontoRetiros = descMontoRetiros;
	}

	public Integer getNoRetiros() {
		return noRetiros;
	}

	public void setNoRetiros(Integer noRetiros) {
		this.noRetiros = noRetiros;
	}
}
