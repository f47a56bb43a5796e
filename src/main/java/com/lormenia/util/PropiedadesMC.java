package com.lormenia.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Propiedades de la contratacion (PropiedadesMC.properties), como los parametros del digito
 * verificador de la referencia de una persona.
 */
public class PropiedadesMC {

	private Properties propiedades = new Properties();

	public PropiedadesMC() {
		// The leading slash looks the file up from the classpath root, not from this class's
		// package.
		InputStream in = PropiedadesMC.class.getResourceAsStream("/PropiedadesMC.properties");
		try {
			propiedades.load(in);
			in.close();
		} catch (IOException e) {
			// A read failure becomes an unchecked IllegalStateException carrying only the I/O
			// message; the IOException is not attached as its cause.
			throw new IllegalStateException("No se pudo leer PropiedadesMC.properties: " + e.getMessage());
		}
	}

	/**
	 * Regresa el valor de la propiedad, o null si no existe.
	 */
	public String obtenValorPropiedad(String nombre) {
		return propiedades.getProperty(nombre);
	}
}
