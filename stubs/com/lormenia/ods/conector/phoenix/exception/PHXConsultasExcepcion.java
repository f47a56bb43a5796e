package com.lormenia.ods.conector.phoenix.exception;

/**
 * Stands in for the exception of Phoenix's query services (Phoenix, the bank's core banking
 * system, is not part of this project): Phoenix refused or could not answer a query.
 */
public class PHXConsultasExcepcion extends Exception {

	public PHXConsultasExcepcion(String mensaje) {
		super(mensaje);
	}
}
