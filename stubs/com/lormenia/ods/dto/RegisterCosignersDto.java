package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class RegisterCosignersDto (ODS), a system outside this project.
 */
public class RegisterCosignersDto implements Serializable {

	private String beneficiaryName;
	private Integer benefitPercent;
	private Integer cbAccountNo;
	private Integer consecutive;
	private Integer constitutiveDate;
	private String firstName;
	private String fullName;
	private String juridicalInformationOne;
	private String juridicalInformationTwo;
	private String lastName;
	private String name;
	private Integer powerOfAttorneyDate;
	private Integer registerDateConstitutive;
	private Integer registerType;
	private String rfcInitials;
	private Integer rfcDate;
	private String rfcKey;
	private String rfcPreInitials;
	private Integer registerPowerOfAttorneyDate;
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

	public Integer getConstitutiveDate() {
		return constitutiveDate;
	}

	public void setConstitutiveDate(Integer constitutiveDate) {
		this.constitutiveDate = constitutiveDate;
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

	public String getJuridicalInformationOne() {
		return juridicalInformationOne;
	}

	public void setJuridicalInformationOne(String juridicalInformationOne) {
		this.juridicalInformationOne = juridicalInformationOne;
	}

	public String getJuridicalInformationTwo() {
		return juridicalInformationTwo;
	}

	public void setJuridicalInformationTwo(String juridicalInformationTwo) {
		this.juridicalInformationTwo = juridicalInformationTwo;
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

	public Integer getPowerOfAttorneyDate() {
		return powerOfAttorneyDate;
	}

	public void setPowerOfAttorneyDate(Integer powerOfAttorneyDate) {
		this.powerOfAttorneyDate = powerOfAttorneyDate;
	}

	public Integer getRegisterDateConstitutive() {
		return registerDateConstitutive;
	}

	public void setRegisterDateConstitutive(Integer registerDateConstitutive) {
		this.registerDateConstitutive = registerDateConstitutive;
	}

	public Integer getRegisterType() {
		return registerType;
	}

	public void setRegisterType(Integer registerType) {
		this.registerType = registerType;
	}

	public String getRfcInitials() {
		return rfcInitials;
	}

	public void setRfcInitials(String rfcInitials) {
		this.rfcInitials = rfcInitials;
	}

	public Integer getRfcDate() {
		return rfcDate;
	}

	public void setRfcDate(Integer rfcDate) {
		this.rfcDate = rfcDate;
	}

	public String getRfcKey() {
		return rfcKey;
	}

	public void setRfcKey(String rfcKey) {
		this.rfcKey = rfcKey;
	}

	public String getRfcPreInitials() {
		return rfcPreInitials;
	}

	public void setRfcPreInitials(String rfcPreInitials) {
		this.rfcPreInitials = rfcPreInitials;
	}

	public Integer getRegisterPowerOfAttorneyDate() {
		return registerPowerOfAttorneyDate;
	}

	public void setRegisterPowerOfAttorneyDate(Integer registerPowerOfAttorneyDate) {
		this.registerPowerOfAttorneyDate = registerPowerOfAttorneyDate;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}
}
