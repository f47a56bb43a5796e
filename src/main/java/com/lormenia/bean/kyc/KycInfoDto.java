/*
 * Groups one person's id with a public-office record and three lists of relatives, associated
 * companies and suppliers.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.util.ArrayList;

public class KycInfoDto implements Serializable {

	/**
	 * Primitive int, so an unset id reads as 0, not null.
	 */
	private int idPersona;
	private CargoPublicoDto cargoPublico;
	/**
	 * The three lists start empty, so their getters return a non-null list unless a setter was
	 * given null; being raw ArrayLists, they accept any element type.
	 */
	private ArrayList familiares = new ArrayList();
	private ArrayList sociedades = new ArrayList();
	private ArrayList proveedores = new ArrayList();

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public CargoPublicoDto getCargoPublico() {
		return cargoPublico;
	}

	public void setCargoPublico(CargoPublicoDto cargoPublico) {
		this.cargoPublico = cargoPublico;
	}

	public ArrayList getFamiliares() {
		return familiares;
	}

	/**
	 * Replaces the list reference; the old list is neither copied nor merged.
	 */
	public void setFamiliares(ArrayList familiares) {
		this.familiares = familiares;
	}

	public ArrayList getSociedades() {
		return sociedades;
	}

	public void setSociedades(ArrayList sociedades) {
		this.sociedades = sociedades;
	}

	public ArrayList getProveedores() {
		return proveedores;
	}

	public void setProveedores(ArrayList proveedores) {
		this.proveedores = proveedores;
	}
}
