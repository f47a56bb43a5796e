/*
 * Pairs an account number with its account type, both Strings stored without checks.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class AccountDto implements Serializable {

	private String acctNo;
	private String acctType;

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getAcctType() {
		return acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}
}
