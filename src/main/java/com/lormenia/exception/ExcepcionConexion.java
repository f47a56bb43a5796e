package com.lormenia.exception;

/**
 * No se pudo obtener o cerrar una conexion a la base de datos.
 */
public class ExcepcionConexion extends Exception {

	/**
	 * With no message, getMessage returns null.
	 */
	public ExcepcionConexion() {
	}

	public ExcepcionConexion(String mensaje) {
		super(mensaje);
	}
}
