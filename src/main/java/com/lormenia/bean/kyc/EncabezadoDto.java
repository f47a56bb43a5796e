/*
 * Carries only the questionnaire folio as a String, null until set.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class EncabezadoDto implements Serializable {

	/**
	 * Text, so leading zeros such as "00123" are kept.
	 */
	private String folioCuestionario;

	public String getFolioCuestionario() {
		return folioCuestionario;
	}

	public void setFolioCuestionario(String folioCuestionario) {
		this.folioCuestionario = folioCuestionario;
	}
}
