package com.lormenia.bitacora;

/**
 * Stand-in for the exception of the audit log (bitacora), a system outside this project.
 */
public class BitacoraException extends Exception {

	public BitacoraException(String mensaje) {
		super(mensaje);
	}
}
