package com.lormenia.contratacion.excepcion;

/**
 * A la persona le falta la direccion que pide la contratacion.
 */
public class FaltaDireccionException extends Exception {

	/**
	 * Without a message, getMessage() returns null.
	 */
	public FaltaDireccionException() {
	}

	public FaltaDireccionException(String mensaje) {
		super(mensaje);
	}
}
