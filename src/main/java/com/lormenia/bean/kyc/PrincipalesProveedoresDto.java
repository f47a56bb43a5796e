/*
 * Describes one supplier of a person: its id, the owner person id, name, country id and share of
 * purchases.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.math.BigDecimal;

public class PrincipalesProveedoresDto implements Serializable {

	/**
	 * Both ids are int, so unset values read as 0.
	 */
	private int idProveedor;
	private int idPersona;
	private String nombre;
	private String idPais;
	/**
	 * BigDecimal keeps the scale it was given; nothing here bounds it to a percentage range.
	 */
	private BigDecimal porcentajeCompras;

	public int getIdProveedor() {
		return idProveedor;
	}

	public void setIdProveedor(int idProveedor) {
		this.idProveedor = idProveedor;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getIdPais() {
		return idPais;
	}

	public void setIdPais(String idPais) {
		this.idPais = idPais;
	}

	public BigDecimal getPorcentajeCompras() {
		return porcentajeCompras;
	}

	public void setPorcentajeCompras(BigDecimal porcentajeCompras) {
		this.porcentajeCompras = porcentajeCompras;
	}
}
