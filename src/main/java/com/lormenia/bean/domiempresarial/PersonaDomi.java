/*
 * Holds one person's record with identifiers, names, sector and activity data, account fields, and
 * a Direccion reference, each behind a plain get/set pair. Some values that look alike use
 * different types: dates appear both as String and as java.util.Date, and identifiers appear both
 * as int and as String. Callers must convert them themselves. Nothing is derived or validated,
 * primitives default to 0, and reference fields default to null.
 */
package com.lormenia.bean.domiempresarial;

import com.lormenia.bean.bup.Direccion;
import java.io.Serializable;
import java.util.Date;

public class PersonaDomi implements Serializable {

	/**
	 * Primitive int, so it defaults to 0 and cannot be null.
	 */
	private int idPersona;
	private String rfc;
	private String tipoPersona;
	private String nombreComercial;
	private String razonSocial;
	private String descSector;
	private String descActividad;
	/**
	 * Two creation-related values are kept separately, a String and a Date. Nothing here keeps
	 * them in step or parses one into the other.
	 */
	private String createDate;
	private Date fechaAlta;
	/**
	 * The Direccion object is held by reference exactly as set.
	 */
	private Direccion direccion;
	/**
	 * The sector id is an int, while the activity id below is a String. Comparing or joining them
	 * needs an explicit conversion.
	 */
	private int idSector;
	/**
	 * A row number kept as a String, so any numeric ordering has to parse it first.
	 */
	private String rowNum;
	private String noCuenta;
	private String tipoDeCuenta;
	/**
	 * Stored as an uninterpreted String, with no date parsing or format check.
	 */
	private String fechaConstitucion;
	private String idActividad;
	private String rolId;
	private String nombre;
	private String paterno;
	private String materno;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getDescSector() {
		return descSector;
	}

	public void setDescSector(String descSector) {
		this.descSector = descSector;
	}

	public String getDescActividad() {
		return descActividad;
	}

	public void setDescActividad(String descActividad) {
		this.descActividad = descActividad;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Direccion getDireccion() {
		return direccion;
	}

	public void setDireccion(Direccion direccion) {
		this.direccion = direccion;
	}

	public int getIdSector() {
		return idSector;
	}

	public void setIdSector(int idSector) {
		this.idSector = idSector;
	}

	public String getRowNum() {
		return rowNum;
	}

	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getTipoDeCuenta() {
		return tipoDeCuenta;
	}

	public void setTipoDeCuenta(String tipoDeCuenta) {
		this.tipoDeCuenta = tipoDeCuenta;
	}

	public String getFechaConstitucion() {
		return fechaConstitucion;
	}

	public void setFechaConstitucion(String fechaConstitucion) {
		this.fechaConstitucion = fechaConstitucion;
	}

	public String getIdActividad() {
		return idActividad;
	}

	public void setIdActividad(String idActividad) {
		this.idActividad = idActividad;
	}

	public String getRolId() {
		return rolId;
	}

	public void setRolId(String rolId) {
		this.rolId = rolId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}
}
