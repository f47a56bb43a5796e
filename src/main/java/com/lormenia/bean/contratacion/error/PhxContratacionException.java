package com.lormenia.bean.contratacion.error;

/**
 * Phoenix rechazo una operacion de contratacion.
 */
public class PhxContratacionException extends Exception {

	/**
	 * Checked exception, so callers must catch or declare it; it carries only the message passed
	 * in.
	 */
	public PhxContratacionException(String mensaje) {
		super(mensaje);
	}
}
