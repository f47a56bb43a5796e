package com.lormenia.minds.conector;

/**
 * Stand-in for the exception of Minds (know-your-customer screening), a system outside this project.
 */
public class MindsException extends Exception {

	public MindsException(String mensaje) {
		super(mensaje);
	}
}
