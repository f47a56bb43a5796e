/*
 * Holds one service-provider record: an int count and six string properties, including
 * identifiers, an account number, a status and a creation date. Each has a plain get/set pair, and
 * nothing is parsed or validated.
 */
package com.lormenia.bean.domiempresarial;

import java.io.Serializable;

public class ProveederServicios implements Serializable {

	/**
	 * An int that defaults to 0. Nothing in this class sets or derives it.
	 */
	private int count;
	private String domiId;
	private String razonSocial;
	/**
	 * Starts with two capitals, so the accessors are getSPId/setSPId and the bean property name
	 * stays SPId.
	 */
	private String SPId;
	private String numCuenta;
	private String status;
	/**
	 * The creation date is kept as a raw String, with no parsing or format check.
	 */
	private String createdDate;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getDomiId() {
		return domiId;
	}

	public void setDomiId(String domiId) {
		this.domiId = domiId;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getSPId() {
		return SPId;
	}

	public void setSPId(String SPId) {
		this.SPId = SPId;
	}

	public String getNumCuenta() {
		return numCuenta;
	}

	public void setNumCuenta(String numCuenta) {
		this.numCuenta = numCuenta;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
}
