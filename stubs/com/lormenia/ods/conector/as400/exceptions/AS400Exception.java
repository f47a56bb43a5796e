package com.lormenia.ods.conector.as400.exceptions;

/** Stand-in for the exception of the brokerage house AS400 system (not part of this project), with its error code. */
public class AS400Exception extends Exception {

	private final int exceptionType;

	public AS400Exception(String mensaje) {
		this(mensaje, 0);
	}

	public AS400Exception(String mensaje, int exceptionType) {
		super(mensaje);
		this.exceptionType = exceptionType;
	}

	/** The AS400 error code; 0 when the error carries none. */
	public int getExceptionType() {
		return exceptionType;
	}
}
