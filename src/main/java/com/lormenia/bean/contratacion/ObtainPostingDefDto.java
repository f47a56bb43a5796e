package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class ObtainPostingDefDto implements Serializable {

	private String tipo;

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
