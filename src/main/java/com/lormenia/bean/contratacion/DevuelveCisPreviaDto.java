/*
 * Holds an account number, an account type, an employee id and a process date as a mutable bean,
 * with no validation. It shares its four fields and types with CobraCisDefinitivaDto and
 * CobraComisionesCuentaDto.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.util.Date;

public class DevuelveCisPreviaDto implements Serializable {

	private String acctNo;
	private String acctType;
	private Integer employeeId;
	private Date processDt;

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

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Date getProcessDt() {
		return processDt;
	}

	/**
	 * The Date reference is stored as given, so the caller and this bean share one mutable object.
	 */
	public void setProcessDt(Date processDt) {
		this.processDt = processDt;
	}
}
