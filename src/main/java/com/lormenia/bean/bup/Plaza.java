/*
 * Describes a plaza by its name, its manager, a numeric id, an original id kept as text, an owning
 * company id and a linked Sucursal. The numeric ids are Integer, so they may be null, and unboxing
 * a null one into an int throws NullPointerException.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class Plaza implements Serializable {

	private String gerente;
	private Integer idEmpresa;
	private String idOriginal;
	private Integer idPlaza;
	/**
	 * A Sucursal reference stored and returned as it is; it stays null until set.
	 */
	private Sucursal sucursalBanco;
	private String nombre;

	public String getGerente() {
		return gerente;
	}

	public void setGerente(String gerente) {
		this.gerente = gerente;
	}

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdOriginal() {
		return idOriginal;
	}

	public void setIdOriginal(String idOriginal) {
		this.idOriginal = idOriginal;
	}

	public Integer getIdPlaza() {
		return idPlaza;
	}

	public void setIdPlaza(Integer idPlaza) {
		this.idPlaza = idPlaza;
	}

	public Sucursal getSucursalBanco() {
		return sucursalBanco;
	}

	public void setSucursalBanco(Sucursal sucursalBanco) {
		this.sucursalBanco = sucursalBanco;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
