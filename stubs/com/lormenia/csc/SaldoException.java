package com.lormenia.csc;

/**
 * Stand-in for the exception of the balance service (saldos), a system outside this project.
 */
public class SaldoException extends Exception {

	public SaldoException(String mensaje) {
		super(mensaje);
	}
}
