/*
 * Carries a count, a table name and a ptId string together; the bean stores them as set and does
 * not relate them to each other.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;

public class ObtainPtidDto implements Serializable {

	/**
	 * Integer, so it can be null; unboxing it before a null check throws NullPointerException.
	 */
	private Integer cuantos;
	private String nomTabla;
	private String ptId;

	public Integer getCuantos() {
		return cuantos;
	}

	public void setCuantos(Integer cuantos) {
		this.cuantos = cuantos;
	}

	public String getNomTabla() {
		return nomTabla;
	}

	public void setNomTabla(String nomTabla) {
		this.nomTabla = nomTabla;
	}

	public String getPtId() {
		return ptId;
	}

	public void setPtId(String ptId) {
		this.ptId = ptId;
	}
}
