package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class RegisterBeneficiariesDto (ODS), a system outside this project.
 */
public class RegisterBeneficiariesDto implements Serializable {

	private String beneficiaryName;
	private Integer benefitPercent;
	private Integer cbAccountNo;
	private Integer consecutive;
	private String firstName;
	private String fullName;
	private String lastName;
	private String name;
	private Integer rfcDate;
	private String rfcInitials;
	private String rfcKey;
	private String signType;

	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	public void setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}

	public Integer getBenefitPercent() {
		return benefitPercent;
	}

	public void setBenefitPercent(Integer benefitPercent) {
		this.benefitPercent = benefitPercent;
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

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getRfcDate() {
		return rfcDate;
	}

	public void setRfcDate(Integer rfcDate) {
		this.rfcDate = rfcDate;
	}

	public String getRfcInitials() {
		return rfcInitials;
	}

	public void setRfcInitials(String rfcInitials) {
		this.rfcInitials = rfcInitials;
	}

	public String getRfcKey() {
		return rfcKey;
	}

	public void setRfcKey(String rfcKey) {
		this.rfcKey = rfcKey;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}
}
