/*
 * Wraps a single CuentaBancoEje reference; the getter hands back the same object the setter
 * received, so changes made through either side are shared.
 */
package com.lormenia.bean.kyc;

import com.lormenia.bean.banco.CuentaBancoEje;
import java.io.Serializable;

public class DatosExclusivosBcoDto implements Serializable {

	private CuentaBancoEje datosExclusivos;

	public CuentaBancoEje getDatosExclusivos() {
		return datosExclusivos;
	}

	public void setDatosExclusivos(CuentaBancoEje datosExclusivos) {
		this.datosExclusivos = datosExclusivos;
	}
}
