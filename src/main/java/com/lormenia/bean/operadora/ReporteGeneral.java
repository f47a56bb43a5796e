/*
 * Serializable report row holding contract, account, person and staff values, each stored and
 * returned by a plain getter and setter pair with no validation or conversion between fields.
 */
package com.lormenia.bean.operadora;

import java.io.Serializable;
import java.util.Date;

public class ReporteGeneral implements Serializable {

	private String noContrato;
	/**
	 * The account type id is kept as a String, not a number, unlike the branch and person ids.
	 */
	private String idTipoCuenta;
	private String status;
	/**
	 * Both dates are mutable java.util.Date objects, and their getters return the stored object
	 * itself, so a caller that changes the returned Date changes this bean.
	 */
	private Date fechaApertura;
	private Date fechaCierre;
	/**
	 * Branch and person ids are primitive ints, so an unset id reads as 0 rather than null, unlike
	 * the String and Date fields.
	 */
	private int idSucursal;
	private String regimen;
	private String statusDocumentacion;
	private int idPersona;
	private String tipoPersona;
	private String nombreTitular;
	private String promotor;
	private String vendedor;

	public String getNoContrato() {
		return noContrato;
	}

	public void setNoContrato(String noContrato) {
		this.noContrato = noContrato;
	}

	public String getIdTipoCuenta() {
		return idTipoCuenta;
	}

	public void setIdTipoCuenta(String idTipoCuenta) {
		this.idTipoCuenta = idTipoCuenta;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public int getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(int idSucursal) {
		this.idSucursal = idSucursal;
	}

	public String getRegimen() {
		return regimen;
	}

	public void setRegimen(String regimen) {
		this.regimen = regimen;
	}

	public String getStatusDocumentacion() {
		return statusDocumentacion;
	}

	public void setStatusDocumentacion(String statusDocumentacion) {
		this.statusDocumentacion = statusDocumentacion;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public String getNombreTitular() {
		return nombreTitular;
	}

	public void setNombreTitular(String nombreTitular) {
		this.nombreTitular = nombreTitular;
	}

	public String getPromotor() {
		return promotor;
	}

	public void setPromotor(String promotor) {
		this.promotor = promotor;
	}

	public String getVendedor() {
		return vendedor;
	}

	public void setVendedor(String vendedor) {
		this.vendedor = vendedor;
	}
}
