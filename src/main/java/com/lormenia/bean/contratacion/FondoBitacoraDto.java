/*
 * Pairs an Integer status with a String account number in a two-field mutable bean; both read back
 * as null until set.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class FondoBitacoraDto implements Serializable {

	private Integer status;
	private String acctNo;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
}
