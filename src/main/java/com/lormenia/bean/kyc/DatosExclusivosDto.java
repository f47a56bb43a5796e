/*
 * Carries one raw ArrayList of chequeras, which accepts elements of any type, so readers must cast
 * each element.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;
import java.util.ArrayList;

public class DatosExclusivosDto implements Serializable {

	/**
	 * Null until setChequeras is called.
	 */
	private ArrayList chequeras;

	public ArrayList getChequeras() {
		return chequeras;
	}

	public void setChequeras(ArrayList chequeras) {
		this.chequeras = chequeras;
	}
}
