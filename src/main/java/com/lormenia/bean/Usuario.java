package com.lormenia.bean;

import java.io.Serializable;

/**
 * Usuario que opera la contratacion; viaja en las llamadas a los beans.
 */
public class Usuario implements Serializable {

	private int idSeguUsuario;

	public int getIdSeguUsuario() {
		return idSeguUsuario;
	}

	public void setIdSeguUsuario(int idSeguUsuario) {
		this.idSeguUsuario = idSeguUsuario;
	}
}
