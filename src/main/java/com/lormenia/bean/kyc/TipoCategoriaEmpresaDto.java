/*
 * Pairs a company category id with its description; the id is an Integer and may be null, as in
 * DatosEmpresaDto.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class TipoCategoriaEmpresaDto implements Serializable {

	private Integer idCategoria;
	private String descripcion;

	public Integer getIdCategoria() {
		return idCategoria;
	}

	public void setIdCategoria(Integer idCategoria) {
		this.idCategoria = idCategoria;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
