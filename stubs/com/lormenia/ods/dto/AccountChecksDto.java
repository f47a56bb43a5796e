package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class AccountChecksDto (ODS), a system outside this project.
 */
public class AccountChecksDto implements Serializable {

	private Integer bankCve;
	private Integer cbAccountNo;
	private Integer consecutive;
	private String descriptionOne;
	private String descriptionTwo;
	private Integer holderCve;
	private Integer registerDay;
	private Integer registerMonth;
	private Integer registerYear;
	private Integer type;

	public Integer getBankCve() {
		return bankCve;
	}

	public void setBankCve(Integer bankCve) {
		this.bankCve = bankCve;
	}

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}

	public Integer getConsecutive() {
		return consecutive;
	}

	public void setConsecutive(Integer consecutive) {
		this.consecutive = consecutive;
	}

	public String getDescriptionOne() {
		return descriptionOne;
	}

	public void setDescriptionOne(String descriptionOne) {
		this.descriptionOne = descriptionOne;
	}

	public String getDescriptionTwo() {
		return descriptionTwo;
	}

	public void setDescriptionTwo(String descriptionTwo) {
		this.descriptionTwo = descriptionTwo;
	}

	public Integer getHolderCve() {
		return holderCve;
	}

	public void setHolderCve(Integer holderCve) {
		this.holderCve = holderCve;
	}

	public Integer getRegisterDay() {
		return registerDay;
	}

	public void setRegisterDay(Integer registerDay) {
		this.registerDay = registerDay;
	}

	public Integer getRegisterMonth() {
		return registerMonth;
	}

	public void setRegisterMonth(Integer registerMonth) {
		this.registerMonth = registerMonth;
	}

	public Integer getRegisterYear() {
		return registerYear;
	}

	public void setRegisterYear(Integer registerYear) {
		this.registerYear = registerYear;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
