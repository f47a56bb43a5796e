/*
 * Carries one person's details as a flat set of properties: a count, names, a tax identifier, an
 * account number, economic sector and activity strings, and a creation date. Each has a plain
 * get/set pair with no validation, and only the count is a primitive.
 */
package com.lormenia.bean.domiempresarial;

import java.io.Serializable;
import java.util.Date;

public class PersonaDetails implements Serializable {

	/**
	 * An int count that defaults to 0. It is stored on each instance like any other field, and
	 * nothing here computes it.
	 */
	private int count;
	private String razonSocial;
	private String nombre;
	private String rfc;
	private String personaId;
	private String numCuenta;
	private String sectorEconomica;
	private String actividadEconomica;
	/**
	 * The Date is kept as the caller's instance, so later changes to that object show through the
	 * getter.
	 */
	private Date createdDate;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getPersonaId() {
		return personaId;
	}

	public void setPersonaId(String personaId) {
		this.personaId = personaId;
	}

	public String getNumCuenta() {
		return numCuenta;
	}

	public void setNumCuenta(String numCuenta) {
		this.numCuenta = numCuenta;
	}

	public String getSectorEconomica() {
		return sectorEconomica;
	}

	public void setSectorEconomica(String sectorEconomica) {
		this.sectorEconomica = sectorEconomica;
	}

	public String getActividadEconomica() {
		return actividadEconomica;
	}

	public void setActividadEconomica(String actividadEconomica) {
		this.actividadEconomica = actividadEconomica;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
}
