/*
 * Holds one public-office record for a person: an int person id, a String flag, nullable Integer
 * and String pairs for office type and office, a dependency name, and a start and end date. Each
 * is a plain get/set property, and nothing checks one field against another.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.util.Date;

public class CargoPublicoDto implements Serializable {

	/**
	 * The person id is a primitive int that defaults to 0, while the office ids below are nullable
	 * Integers.
	 */
	private int idPersona;
	private String ppe;
	/**
	 * Each id travels with its own description string, set separately. Nothing here looks one up
	 * from the other.
	 */
	private Integer idTipoCargo;
	private String descTipoCargo;
	private Integer idCargo;
	private String descCargo;
	private String dependencia;
	/**
	 * Both dates are stored as the caller's instances. No check keeps fechaInicio before fechaFin,
	 * and either may be null.
	 */
	private Date fechaInicio;
	private Date fechaFin;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getPpe() {
		return ppe;
	}

	public void setPpe(String ppe) {
		this.ppe = ppe;
	}

	public Integer getIdTipoCargo() {
		return idTipoCargo;
	}

	public void setIdTipoCargo(Integer idTipoCargo) {
		this.idTipoCargo = idTipoCargo;
	}

	public String getDescTipoCargo() {
		return descTipoCargo;
	}

	public void setDescTipoCargo(String descTipoCargo) {
		this.descTipoCargo = descTipoCargo;
	}

	public Integer getIdCargo() {
		return idCargo;
	}

	public void setIdCargo(Integer idCargo) {
		this.idCargo = idCargo;
	}

	public String getDescCargo() {
		return descCargo;
	}

	public void setDescCargo(String descCargo) {
		this.descCargo = descCargo;
	}

	public String getDependencia() {
		return dependencia;
	}

	public void setDependencia(String dependencia) {
		this.dependencia = dependencia;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
}
