package com.lormenia.ods.seguridad.model;

/** Stand-in for the security exception of the brokerage house system (not part of this project): a refused ticket. */
public class SeguridadException extends Exception {

	public SeguridadException(String mensaje) {
		super(mensaje);
	}
}
