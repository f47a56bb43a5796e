package com.lormenia.util;

/**
 * Un texto no tiene el formato que se espera, por ejemplo una fecha que no es dd/mm/aaaa.
 */
public class FormatoInvalidoException extends Exception {

	/**
	 * Checked: callers must catch or declare it; only a message is kept.
	 */
	public FormatoInvalidoException(String mensaje) {
		super(mensaje);
	}
}
