/*
 * Holds a company's general data as six plain Strings: apoderado, nationality, business name, RFC,
 * giro and activity. Each is null until set and never checked.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class SociedadesAsociacionesGeneralDto implements Serializable {

	private String apoderado;
	private String nacionalidad;
	private String razonSocial;
	/**
	 * Stored as given; no length or format check is done here.
	 */
	private String rfc;
	private String giro;
	private String actividad;

	public String getApoderado() {
		return apoderado;
	}

	public void setApoderado(String apoderado) {
		this.apoderado = apoderado;
	}

	public String getNacionalidad() {
		return nacionalidad;
	}

	public void setNacionalidad(String nacionalidad) {
		this.nacionalidad = nacionalidad;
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

	public String getGiro() {
		return giro;
	}

	public void setGiro(String giro) {
		this.giro = giro;
	}

	public String getActividad() {
		return actividad;
	}

	public void setActividad(String actividad) {
		this.actividad = actividad;
	}
}
