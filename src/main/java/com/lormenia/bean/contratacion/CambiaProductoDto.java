/*
 * Carries the parameters and outcome values of one product change as a mutable JavaBean, with each
 * field kept under its name as it stands. The class only stores and returns values. No check links
 * one field to another, and anything not set reads back as null.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class CambiaProductoDto implements Serializable {

	private String rsTarjetaAsociada;
	/**
	 * The Integer fields default to null rather than 0, so unboxing one that was never set throws
	 * NullPointerException.
	 */
	private Integer pnRimNoNew;
	private String psAcctTypeNew;
	private Integer pnClassCodeNew;
	private Integer pnEmplId;
	private Integer pnSucEmpl;
	private String psActNombreTarjeta;
	/**
	 * psReclasificaRim, psSolicitaTarjeta, psSolicitaChequera and psActNombreTarjeta are plain
	 * Strings, not Booleans, so any test on them must match the exact text, including case and
	 * surrounding spaces. Writing "X".equals(field) with the literal first avoids a
	 * NullPointerException when the field is unset.
	 */
	private String psReclasificaRim;
	private String psSolicitaTarjeta;
	private String psNombreChequera;
	private String psNombreTarjeta;
	private String psApellidoTarjeta;
	private String psRegimen;
	private String psAcctNo;
	/**
	 * rnSQLError is an Integer, so a caller reading it must allow for null when it was never set,
	 * as well as for whatever number was stored.
	 */
	private Integer rnSQLError;
	private String psAcctType;
	private String psSolicitaChequera;

	/**
	 * The getter returns the stored reference unchanged; Strings are immutable, so a caller cannot
	 * alter the bean's value through it.
	 */
	public String getRsTarjetaAsociada() {
		return rsTarjetaAsociada;
	}

	public void setRsTarjetaAsociada(String rsTarjetaAsociada) {
		this.rsTarjetaAsociada = rsTarjetaAsociada;
	}

	public Integer getPnRimNoNew() {
		return pnRimNoNew;
	}

	public void setPnRimNoNew(Integer pnRimNoNew) {
		this.pnRimNoNew = pnRimNoNew;
	}

	public String getPsAcctTypeNew() {
		return psAcctTypeNew;
	}

	public void setPsAcctTypeNew(String psAcctTypeNew) {
		this.psAcctTypeNew = psAcctTypeNew;
	}

	public Integer getPnClassCodeNew() {
		return pnClassCodeNew;
	}

	public void setPnClassCodeNew(Integer pnClassCodeNew) {
		this.pnClassCodeNew = pnClassCodeNew;
	}

	public Integer getPnEmplId() {
		return pnEmplId;
	}

	public void setPnEmplId(Integer pnEmplId) {
		this.pnEmplId = pnEmplId;
	}

	public Integer getPnSucEmpl() {
		return pnSucEmpl;
	}

	public void setPnSucEmpl(Integer pnSucEmpl) {
		this.pnSucEmpl = pnSucEmpl;
	}

	public String getPsActNombreTarjeta() {
		return psActNombreTarjeta;
	}

	public void setPsActNombreTarjeta(String psActNombreTarjeta) {
		this.psActNombreTarjeta = psActNombreTarjeta;
	}

	public String getPsReclasificaRim() {
		return psReclasificaRim;
	}

	public void setPsReclasificaRim(String psReclasificaRim) {
		this.psReclasificaRim = psReclasificaRim;
	}

	public String getPsSolicitaTarjeta() {
		return psSolicitaTarjeta;
	}

	public void setPsSolicitaTarjeta(String psSolicitaTarjeta) {
		this.psSolicitaTarjeta = psSolicitaTarjeta;
	}

	public String getPsNombreChequera() {
		return psNombreChequera;
	}

	public void setPsNombreChequera(String psNombreChequera) {
		this.psNombreChequera = psNombreChequera;
	}

	public String getPsNombreTarjeta() {
		return psNombreTarjeta;
	}

	public void setPsNombreTarjeta(String psNombreTarjeta) {
		this.psNombreTarjeta = psNombreTarjeta;
	}

	public String getPsApellidoTarjeta() {
		return psApellidoTarjeta;
	}

	public void setPsApellidoTarjeta(String psApellidoTarjeta) {
		this.psApellidoTarjeta = psApellidoTarjeta;
	}

	public String getPsRegimen() {
		return psRegimen;
	}

	public void setPsRegimen(String psRegimen) {
		this.psRegimen = psRegimen;
	}

	public String getPsAcctNo() {
		return psAcctNo;
	}

	public void setPsAcctNo(String psAcctNo) {
		this.psAcctNo = psAcctNo;
	}

	/**
	 * JavaBeans introspection derives the property name from this getter by lowering only the
	 * first letter of "RnSQLError", because its second letter is lower case. The result,
	 * rnSQLError, matches the field, so tools that bind by property name see it under the field's
	 * name.
	 */
	public Integer getRnSQLError() {
		return rnSQLError;
	}

	public void setRnSQLError(Integer rnSQLError) {
		this.rnSQLError = rnSQLError;
	}

	public String getPsAcctType() {
		return psAcctType;
	}

	public void setPsAcctType(String psAcctType) {
		this.psAcctType = psAcctType;
	}

	public String getPsSolicitaChequera() {
		return psSolicitaChequera;
	}

	public void setPsSolicitaChequera(String psSolicitaChequera) {
		this.psSolicitaChequera = psSolicitaChequera;
	}
}
