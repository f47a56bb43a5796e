/*
 * Holds embossName1, embossName2, magstripName and pan as four independent Strings in a mutable
 * bean. None is derived from another, so each must be set separately.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class NombreTarjetaOasisDto implements Serializable {

	private String embossName2;
	private String embossName1;
	private String magstripName;
	/**
	 * pan is kept as a String, so its leading zeros and exact length survive unchanged.
	 */
	private String pan;

	public String getEmbossName2() {
		return embossName2;
	}

	public void setEmbossName2(String embossName2) {
		this.embossName2 = embossName2;
	}

	public String getEmbossName1() {
		return embossName1;
	}

	public void setEmbossName1(String embossName1) {
		this.embossName1 = embossName1;
	}

	public String getMagstripName() {
		return magstripName;
	}

	public void setMagstripName(String magstripName) {
		this.magstripName = magstripName;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}
}
