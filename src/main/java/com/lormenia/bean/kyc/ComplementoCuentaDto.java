/*
 * Holds one account complement: ids, three lists, monthly and company detail objects, and audit
 * fields. The three lists start empty, not null, so a new instance can be filled through the
 * getters without calling any setter. The other references start as null. Nothing is validated or
 * derived.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ComplementoCuentaDto implements Serializable {

	private Integer idComplemento;
	private String noCuenta;
	/**
	 * Raw ArrayLists, so elements come back as Object and callers must cast them. Each list starts
	 * empty when the instance is created.
	 */
	private ArrayList usosCuenta = new ArrayList();
	private ArrayList procedenciasRecursos = new ArrayList();
	private ArrayList otrosServicios = new ArrayList();
	/**
	 * Held by reference, so these objects are null until set.
	 */
	private DatosMensualesDto datosMensuales;
	private DatosEmpresaDto datosEmpresa;
	private String usuarioAlta;
	private Date fechaAlta;

	public Integer getIdComplemento() {
		return idComplemento;
	}

	public void setIdComplemento(Integer idComplemento) {
		this.idComplemento = idComplemento;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this object's contents.
	 */
	public ArrayList getUsosCuenta() {
		return usosCuenta;
	}

	/**
	 * Replaces the stored list with the given one, which may be null. After a null is set, the
	 * getter also returns null rather than an empty list.
	 */
	public void setUsosCuenta(ArrayList usosCuenta) {
		this.usosCuenta = usosCuenta;
	}

	public ArrayList getProcedenciasRecursos() {
		return procedenciasRecursos;
	}

	public void setProcedenciasRecursos(ArrayList procedenciasRecursos) {
		this.procedenciasRecursos = procedenciasRecursos;
	}

	public ArrayList getOtrosServicios() {
		return otrosServicios;
	}

	public void setOtrosServicios(ArrayList otrosServicios) {
		this.otrosServicios = otrosServicios;
	}

	public DatosMensualesDto getDatosMensuales() {
		return datosMensuales;
	}

	public void setDatosMensuales(DatosMensualesDto datosMensuales) {
		this.datosMensuales = datosMensuales;
	}

	public DatosEmpresaDto getDatosEmpresa() {
		return datosEmpresa;
	}

	public void setDatosEmpresa(DatosEmpresaDto datosEmpresa) {
		this.datosEmpresa = datosEmpresa;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
}
