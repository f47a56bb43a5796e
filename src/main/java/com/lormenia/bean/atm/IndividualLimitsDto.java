/*
 * Holds three independent values for one card: a cash limit, a debit card format and a PAN, with
 * no checks and all starting null.
 */
package com.lormenia.bean.atm;

import java.io.Serializable;
import java.math.BigDecimal;

public class IndividualLimitsDto implements Serializable {

	/**
	 * BigDecimal keeps the scale it was given, so equals treats 100 and 100.00 as different;
	 * compare limits with compareTo.
	 */
	private BigDecimal cashTcLimit;
	private String debitCardFormat;
	private String pan;

	public BigDecimal getCashTcLimit() {
		return cashTcLimit;
	}

	public void setCashTcLimit(BigDecimal cashTcLimit) {
		this.cashTcLimit = cashTcLimit;
	}

	public String getDebitCardFormat() {
		return debitCardFormat;
	}

	public void setDebitCardFormat(String debitCardFormat) {
		this.debitCardFormat = debitCardFormat;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}
}
