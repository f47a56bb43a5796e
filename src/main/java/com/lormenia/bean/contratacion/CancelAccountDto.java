/*
 * Groups the amounts, codes, identifiers and dates for one cancellation step in a mutable bean.
 * Values go in through the setters and come out unchanged through the getters, and every field is
 * null until set.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CancelAccountDto implements Serializable {

	/**
	 * amt and chargeCodeAmt are BigDecimal, so they keep exact decimal digits. BigDecimal.equals
	 * also compares scale: new BigDecimal("10.0") and new BigDecimal("10.00") are unequal under
	 * equals, but compareTo returns 0 for them.
	 */
	private BigDecimal amt;
	private Integer chargeCode;
	private BigDecimal chargeCodeAmt;
	private Integer originID;
	private String tranDescription;
	private Integer externalID;
	private Integer floatStatus;
	/**
	 * podTracerNo is a BigDecimal rather than an Integer, so it is not bounded by the Integer
	 * maximum of 2147483647.
	 */
	private BigDecimal podTracerNo;
	private String acctNo;
	private String acctType;
	private Integer employeeId;
	/**
	 * effectiveDt and processDt are mutable java.util.Date objects. The setters store the caller's
	 * object itself, so a later setTime on that object also changes what the getter returns.
	 */
	private Date effectiveDt;
	private Date processDt;
	private Integer postingDef;

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public Integer getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(Integer chargeCode) {
		this.chargeCode = chargeCode;
	}

	public BigDecimal getChargeCodeAmt() {
		return chargeCodeAmt;
	}

	public void setChargeCodeAmt(BigDecimal chargeCodeAmt) {
		this.chargeCodeAmt = chargeCodeAmt;
	}

	public Integer getOriginID() {
		return originID;
	}

	public void setOriginID(Integer originID) {
		this.originID = originID;
	}

	public String getTranDescription() {
		return tranDescription;
	}

	public void setTranDescription(String tranDescription) {
		this.tranDescription = tranDescription;
	}

	public Integer getExternalID() {
		return externalID;
	}

	public void setExternalID(Integer externalID) {
		this.externalID = externalID;
	}

	public Integer getFloatStatus() {
		return floatStatus;
	}

	public void setFloatStatus(Integer floatStatus) {
		this.floatStatus = floatStatus;
	}

	public BigDecimal getPodTracerNo() {
		return podTracerNo;
	}

	public void setPodTracerNo(BigDecimal podTracerNo) {
		this.podTracerNo = podTracerNo;
	}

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

	/**
	 * The same Date object is handed out, so a caller that modifies it modifies this bean's value
	 * too.
	 */
	public Date getEffectiveDt() {
		return effectiveDt;
	}

	public void setEffectiveDt(Date effectiveDt) {
		this.effectiveDt = effectiveDt;
	}

	public Date getProcessDt() {
		return processDt;
	}

	public void setProcessDt(Date processDt) {
		this.processDt = processDt;
	}

	public Integer getPostingDef() {
		return postingDef;
	}

	public void setPostingDef(Integer postingDef) {
		this.postingDef = postingDef;
	}
}
