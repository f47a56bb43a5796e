/*
 * Links a person to a company they take part in by a relation-instance id, a person id and a
 * second person id, plus business name, RFC and participation share.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.math.BigDecimal;

public class SociedadesAsociacionesDto implements Serializable {

	/**
	 * All three ids are int and read 0 until set.
	 */
	private int idInstanciaRelacion;
	private int idPersona;
	/**
	 * Second person id, for the company side of the link, kept apart from idPersona.
	 */
	private int idPersonaSociedad;
	private String razonSocial;
	private String rfc;
	/**
	 * BigDecimal equals compares scale, so 25.0 and 25.00 are unequal by equals even though
	 * compareTo returns 0; compare shares with compareTo.
	 */
	private BigDecimal porcentajeParticipacion;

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

	public int getIdPersonaSociedad() {
		return idPersonaSociedad;
	}

	public void setIdPersonaSociedad(int idPersonaSociedad) {
		this.idPersonaSociedad = idPersonaSociedad;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public BigDecimal getPorcentajeParticipacion() {
		return porcentajeParticipacion;
	}

	public void setPorcentajeParticipacion(BigDecimal porcentajeParticipacion) {
		this.porcentajeParticipacion = porcentajeParticipacion;
	}
}
