package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class CheckBookDto (ODS), a system outside this project.
 */
public class CheckBookDto implements Serializable {

	private Integer registryYear;
	private Integer holderCode;
	private Integer nextNumber;
	private Integer cbAccountNo;
	private String description;
	private Integer bankNo;
	private Integer registryDay;
	private Integer registryMonth;
	private String holderName;
	private Integer accountType;

	public Integer getRegistryYear() {
		return registryYear;
	}

	public void setRegistryYear(Integer registryYear) {
		this.registryYear = registryYear;
	}

	public Integer getHolderCode() {
		return holderCode;
	}

	public void setHolderCode(Integer holderCode) {
		this.holderCode = holderCode;
	}

	public Integer getNextNumber() {
		return nextNumber;
	}

	public void setNextNumber(Integer nextNumber) {
		this.nextNumber = nextNumber;
	}

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getBankNo() {
		return bankNo;
	}

	public void setBankNo(Integer bankNo) {
		this.bankNo = bankNo;
	}

	public Integer getRegistryDay() {
		return registryDay;
	}

	public void setRegistryDay(Integer registryDay) {
		this.registryDay = registryDay;
	}

	public Integer getRegistryMonth() {
		return registryMonth;
	}

	public void setRegistryMonth(Integer registryMonth) {
		this.registryMonth = registryMonth;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public Integer getAccountType() {
		return accountType;
	}

	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}
}
