/*
 * Records a relative of a person together with a public office. It holds the relation ids, the
 * relative's name, the relation type and the office with their descriptions, the agency, and start
 * and end dates.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.util.Date;

public class VariablesCgoAdmonFamDto implements Serializable {

	/**
	 * The three ids are primitive int and read 0 until set, while idTipoRelacion and idCargo below
	 * are Integer and read null.
	 */
	private int idInstanciaRelacion;
	private int idPersona;
	private int idPersonaFamiliar;
	private String nombreFamiliar;
	/**
	 * Each id and description pair is set separately and never cross-checked.
	 */
	private Integer idTipoRelacion;
	private String descRelacion;
	private Integer idCargo;
	private String descCargo;
	private String dependencia;
	/**
	 * Nothing checks that fechaInicio precedes fechaFin, and either date may be null.
	 */
	private Date fechaInicio;
	/**
	 * Both date getters return the stored Date objects themselves, so changing one through a
	 * getter changes this record.
	 */
	private Date fechaFin;

	public int getIdInstanciaRelacion() {
		return idInstanciaRelacion;
	}

	public void setIdInstanciaRelacion(int idInstanciaRelacion) {
		this.idInstanciaRelacion = idInstanciaRelacion;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public int getIdPersonaFamiliar() {
		return idPersonaFamiliar;
	}

	public void setIdPersonaFamiliar(int idPersonaFamiliar) {
		this.idPersonaFamiliar = idPersonaFamiliar;
	}

	public String getNombreFamiliar() {
		return nombreFamiliar;
	}

	public void setNombreFamiliar(String nombreFamiliar) {
		this.nombreFamiliar = nombreFamiliar;
	}

	public Integer getIdTipoRelacion() {
		return idTipoRelacion;
	}

	public void setIdTipoRelacion(Integer idTipoRelacion) {
		this.idTipoRelacion = idTipoRelacion;
	}

	public String getDescRelacion() {
		return descRelacion;
	}

	public void setDescRelacion(String descRelacion) {
		this.descRelacion = descRelacion;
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
