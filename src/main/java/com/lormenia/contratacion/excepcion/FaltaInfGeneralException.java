package com.lormenia.contratacion.excepcion;

/**
 * A la persona le falta informacion general que pide la contratacion.
 */
public class FaltaInfGeneralException extends Exception {

	/**
	 * Without a message, getMessage() returns null.
	 */
	public FaltaInfGeneralException() {
	}

	public FaltaInfGeneralException(String mensaje) {
		super(mensaje);
	}
}
