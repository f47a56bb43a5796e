/*
 * Carries three values, a Timestamp, an Integer identifier and a String account number, with plain
 * accessors and no logic.
 */
package com.lormenia.bean.credinet;

import java.io.Serializable;
import java.sql.Timestamp;

public class RegistraCredinetDto implements Serializable {

	/**
	 * The Timestamp is stored as passed, and both reference fields stay null until set.
	 */
	private Timestamp pdtFecAlta;
	private Integer pnIdLinea;
	private String psAcctNo;

	public Timestamp getPdtFecAlta() {
		return pdtFecAlta;
	}

	public void setPdtFecAlta(Timestamp pdtFecAlta) {
		this.pdtFecAlta = pdtFecAlta;
	}

	public Integer getPnIdLinea() {
		return pnIdLinea;
	}

	public void setPnIdLinea(Integer pnIdLinea) {
		this.pnIdLinea = pnIdLinea;
	}

	public String getPsAcctNo() {
		return psAcctNo;
	}

	public void setPsAcctNo(String psAcctNo) {
		this.psAcctNo = psAcctNo;
	}
}
