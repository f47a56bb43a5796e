/*
 * Pairs idEmpresa with nombreCorto in a serializable bean that can be built empty or with both
 * values.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class Empresa implements Serializable {

	private int idEmpresa;
	private String nombreCorto;

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getNombreCorto() {
		return nombreCorto;
	}

	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}

	/**
	 * Leaves idEmpresa at 0 and nombreCorto null until the setters run.
	 */
	public Empresa() {
	}

	public Empresa(int idEmpresa, String nombreCorto) {
		this.idEmpresa = idEmpresa;
		this.nombreCorto = nombreCorto;
	}
}
