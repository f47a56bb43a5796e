/*
 * Groups four criteria into one serializable object: institution, role, person type and company
 * id, each stored as given.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class FiltroCheckList implements Serializable {

	private String idInstitucion;
	private String idRol;
	private String tipoPersona;
	/**
	 * The only numeric criterion; as an int it reads 0, not null, when the caller leaves it unset.
	 */
	private int idEmpresa;

	public String getIdInstitucion() {
		return idInstitucion;
	}

	public void setIdInstitucion(String idInstitucion) {
		this.idInstitucion = idInstitucion;
	}

	public String getIdRol() {
		return idRol;
	}

	public void setIdRol(String idRol) {
		this.idRol = idRol;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
}
