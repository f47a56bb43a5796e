package com.lormenia.contratacion.excepcion;

/**
 * A la persona le falta una relacion con otra persona que pide la contratacion.
 */
public class FaltaRelacionPersonaException extends Exception {

	/**
	 * Without a message, getMessage() returns null.
	 */
	public FaltaRelacionPersonaException() {
	}

	public FaltaRelacionPersonaException(String mensaje) {
		super(mensaje);
	}
}
