/*
 * Carries a single nullable Integer property behind one get/set pair. No other state or logic is
 * present.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;

public class BKCReduceLineaCredinetDto implements Serializable {

	private Integer idClaseLinea;

	public Integer getIdClaseLinea() {
		return idClaseLinea;
	}

	public void setIdClaseLinea(Integer idClaseLinea) {
		this.idClaseLinea = idClaseLinea;
	}
}
