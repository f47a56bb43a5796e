/*
 * One row of a branch report: person id, account number, customer name, executive type and status,
 * account type id, branch id, person type and documentation status. Values are stored as set; the
 * int ids read 0 when unset and the Strings read null.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;

public class ReporteSucursal implements Serializable {

	private int idPersona;
	private String noCuenta;
	private String nombreCliente;
	private String tipoEjecutivo;
	private String statusEjecutivo;
	/**
	 * A String id, unlike the int ids in this row.
	 */
	private String idTipoCuenta;
	/**
	 * int here, while Usuario.getIdSucursal returns an Integer; passing a null Integer to
	 * setIdSucursal throws NullPointerException when it is unboxed.
	 */
	private int idSucursal;
	private String tipoPersona;
	private String statusDocumentacion;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getNombreCliente() {
		return nombreCliente;
	}

	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}

	public String getTipoEjecutivo() {
		return tipoEjecutivo;
	}

	public void setTipoEjecutivo(String tipoEjecutivo) {
		this.tipoEjecutivo = tipoEjecutivo;
	}

	public String getStatusEjecutivo() {
		return statusEjecutivo;
	}

	public void setStatusEjecutivo(String statusEjecutivo) {
		this.statusEjecutivo = statusEjecutivo;
	}

	public String getIdTipoCuenta() {
		return idTipoCuenta;
	}

	public void setIdTipoCuenta(String idTipoCuenta) {
		this.idTipoCuenta = idTipoCuenta;
	}

	public int getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(int idSucursal) {
		this.idSucursal = idSucursal;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public String getStatusDocumentacion() {
		return statusDocumentacion;
	}

	public void setStatusDocumentacion(String statusDocumentacion) {
		this.statusDocumentacion = statusDocumentacion;
	}
}
