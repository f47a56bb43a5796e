/*
 * Holds the data for registering one customer as a mutable bean. This covers names, a birth date,
 * sex, identification values, a country code and the employee id. Every value is stored and
 * returned unchanged, with no format or length checks, and anything not set reads as null.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.util.Date;

public class RegisterCustomerDto implements Serializable {

	/**
	 * folioCI, rfc, idValue and escritura are Strings, so any leading zeros and letters are kept
	 * exactly as given.
	 */
	private String folioCI;
	private Integer rimNo;
	private String nombre;
	private String apellido;
	/**
	 * fechaNacimiento is a mutable java.util.Date stored by reference. A Date holds an instant, so
	 * the calendar day it shows depends on the time zone used to format it.
	 */
	private Date fechaNacimiento;
	private String sexo;
	private String rfc;
	private String countryCode;
	/**
	 * identId (Integer) and idValue (String) are set independently; nothing here keeps them
	 * consistent with each other.
	 */
	private Integer identId;
	private String idValue;
	private String escritura;
	private String taxWhCode;
	private Integer emplId;

	public String getFolioCI() {
		return folioCI;
	}

	public void setFolioCI(String folioCI) {
		this.folioCI = folioCI;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	/**
	 * The caller's Date object is kept, so changing it later also changes this bean's value.
	 */
	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public Integer getIdentId() {
		return identId;
	}

	public void setIdentId(Integer identId) {
		this.identId = identId;
	}

	public String getIdValue() {
		return idValue;
	}

	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}

	public String getEscritura() {
		return escritura;
	}

	public void setEscritura(String escritura) {
		this.escritura = escritura;
	}

	public String getTaxWhCode() {
		return taxWhCode;
	}

	public void setTaxWhCode(String taxWhCode) {
		this.taxWhCode = taxWhCode;
	}

	public Integer getEmplId() {
		return emplId;
	}

	public void setEmplId(Integer emplId) {
		this.emplId = emplId;
	}
}
