/*
 * Wraps one String property, cond0006, which TipoCuentaInfCompDynaBean exposes by property name.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class TipoCuentaInfComp implements Serializable {

	private String cond0006;

	public String getCond0006() {
		return cond0006;
	}

	public void setCond0006(String cond0006) {
		this.cond0006 = cond0006;
	}
}
