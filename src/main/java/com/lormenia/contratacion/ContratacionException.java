package com.lormenia.contratacion;

/**
 * Excepcion de negocio de la contratacion. El nivel de error distingue un error de sistema (0, el
 * nivel por omision) de los avisos que el cliente debe atender.
 */
public class ContratacionException extends Exception {

	/**
	 * Only the two-argument message constructor sets this. Every other constructor leaves 0, the
	 * system error level.
	 */
	private int levelError;

	public ContratacionException(String mensaje) {
		super(mensaje);
	}

	public ContratacionException(String mensaje, int levelError) {
		super(mensaje);
		this.levelError = levelError;
	}

	public ContratacionException(Throwable causa) {
		super(causa);
	}

	public ContratacionException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}

	public int getLevelError() {
		return levelError;
	}
}
