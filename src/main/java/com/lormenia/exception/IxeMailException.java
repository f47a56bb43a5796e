package com.lormenia.exception;

/**
 * No se pudo enviar un correo.
 */
public class IxeMailException extends Exception {

	/**
	 * The only constructor; no form takes a cause.
	 */
	public IxeMailException(String mensaje) {
		super(mensaje);
	}
}
