/*
 * Gathers a customer's identity and tax data, birth date, name parts, sex and country code, along
 * with rimNo and a count of updated records. It is a serializable bean whose members are all plain
 * getters and setters.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.util.Date;

public class ActualizaClienteDto implements Serializable {

	/**
	 * java.util.Date is mutable and is stored by reference, so changing the Date passed to the
	 * setter, or the one returned by the getter, also changes this object.
	 */
	private Date fechaNacimiento;
	/**
	 * Integer fields are null until set, and unboxing a null into int throws NullPointerException.
	 */
	private Integer identId;
	private String nombre;
	private String sexo;
	private String idValue;
	private Integer classCode;
	private Integer rimNo;
	/**
	 * A plain holder: nothing in this class fills it, so it reads null until a caller sets it.
	 */
	private Integer registrosActualizados;
	private String taxWhCode;
	/**
	 * nombre and apellido are separate Strings; nothing here splits or joins them.
	 */
	private String apellido;
	private String escritura;
	private String rfc;
	private String countryCode;

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Integer getIdentId() {
		return identId;
	}

	public void setIdentId(Integer identId) {
		this.identId = identId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getIdValue() {
		return idValue;
	}

	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}

	public Integer getClassCode() {
		return classCode;
	}

	public void setClassCode(Integer classCode) {
		this.classCode = classCode;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public Integer getRegistrosActualizados() {
		return registrosActualizados;
	}

	public void setRegistrosActualizados(Integer registrosActualizados) {
		this.registrosActualizados = registrosActualizados;
	}

	public String getTaxWhCode() {
		return taxWhCode;
	}

	public void setTaxWhCode(String taxWhCode) {
		this.taxWhCode = taxWhCode;
	}

	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public String getEscritura() {
		return escritura;
	}

	public void setEscritura(String escritura) {
		this.escritura = escritura;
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
}
