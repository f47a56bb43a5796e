package com.lormenia.bitacora.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Stand-in for the parameters of an operation sent to the audit log (bitacora), a system outside
 * this project.
 */
public class ParametrosBitacoraDto implements Serializable {

	private HashMap detalleOperacion;
	private String noCuenta;
	private Date fechaOperacion;
	private String objetoOperacion;
	private int tipoOperacion;
	private int idPersona;

	public HashMap getDetalleOperacion() {
		return detalleOperacion;
	}

	public void setDetalleOperacion(HashMap detalleOperacion) {
		this.detalleOperacion = detalleOperacion;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public Date getFechaOperacion() {
		return fechaOperacion;
	}

	public void setFechaOperacion(Date fechaOperacion) {
		this.fechaOperacion = fechaOperacion;
	}

	public String getObjetoOperacion() {
		return objetoOperacion;
	}

	public void setObjetoOperacion(String objetoOperacion) {
		this.objetoOperacion = objetoOperacion;
	}

	public int getTipoOperacion() {
		return tipoOperacion;
	}

	public void setTipoOperacion(int tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}
}
