package com.lormenia.util;

/**
 * Utilerias de formato de cadenas.
 */
public class IxeUtilerias {

	/**
	 * Completa la cadena con el caracter dado hasta la longitud dada: por la izquierda cuando lado
	 * es 1, por la derecha en otro caso. Una cadena de esa longitud o mayor se regresa tal cual; una
	 * cadena nula se completa como vacia.
	 */
	public static String completaCadena(String cadena, int longitud, char caracter, int lado) {
		if (cadena == null) {
			cadena = "";
		}
		StringBuffer relleno = new StringBuffer();
		for (int i = cadena.length(); i < longitud; i++) {
			relleno.append(caracter);
		}
		// Example: completaCadena("42", 5, '0', 1) gives "00042"; with lado 2 it gives "42000".
		return lado == 1 ? relleno + cadena : cadena + relleno;
	}
}
