package com.lormenia.ods.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the brokerage house's data class RegisterHolderContractDto (ODS), a system outside this project.
 */
public class RegisterHolderContractDto implements Serializable {

	private String accountType;
	private String address;
	private String attention;
	private Integer cbAccountNo;
	private Integer checkerDigit;
	private String cityStateCountry;
	private Integer cp;
	private Integer documentationSituation;
	private String fullName;
	private String name;
	private String rfcInitials;
	private Integer rfcFecha;
	private String rfcKey;
	private Integer sector;
	private String handling;
	private String ixeinstFinlat;
	private String migratory;
	private String nationality;
	private String nationalityDescription;
	private String operateSerieA;
	private String phoneNumber;
	private String position;
	private String promoter;
	private Integer registerDay;
	private Integer registerMonth;
	private Integer registerYear;
	private Integer rentCommissionFixed;
	private BigDecimal rentCommissionVariable;
	private String residence;
	private String shipmentType;
	private String subSector;
	private String taxCve;

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAttention() {
		return attention;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}

	public Integer getCheckerDigit() {
		return checkerDigit;
	}

	public void setCheckerDigit(Integer checkerDigit) {
		this.checkerDigit = checkerDigit;
	}

	public String getCityStateCountry() {
		return cityStateCountry;
	}

	public void setCityStateCountry(String cityStateCountry) {
		this.cityStateCountry = cityStateCountry;
	}

	public Integer getCp() {
		return cp;
	}

	public void setCp(Integer cp) {
		this.cp = cp;
	}

	public Integer getDocumentationSituation() {
		return documentationSituation;
	}

	public void setDocumentationSituation(Integer documentationSituation) {
		this.documentationSituation = documentationSituation;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRfcInitials() {
		return rfcInitials;
	}

	public void setRfcInitials(String rfcInitials) {
		this.rfcInitials = rfcInitials;
	}

	public Integer getRfcFecha() {
		return rfcFecha;
	}

	public void setRfcFecha(Integer rfcFecha) {
		this.rfcFecha = rfcFecha;
	}

	public String getRfcKey() {
		return rfcKey;
	}

	public void setRfcKey(String rfcKey) {
		this.rfcKey = rfcKey;
	}

	public Integer getSector() {
		return sector;
	}

	public void setSector(Integer sector) {
		this.sector = sector;
	}

	public String getHandling() {
		return handling;
	}

	public void setHandling(String handling) {
		this.handling = handling;
	}

	public String getIxeinstFinlat() {
		return ixeinstFinlat;
	}

	public void setIxeinstFinlat(String ixeinstFinlat) {
		this.ixeinstFinlat = ixeinstFinlat;
	}

	public String getMigratory() {
		return migratory;
	}

	public void setMigratory(String migratory) {
		this.migratory = migratory;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getNationalityDescription() {
		return nationalityDescription;
	}

	public void setNationalityDescription(String nationalityDescription) {
		this.nationalityDescription = nationalityDescription;
	}

	public String getOperateSerieA() {
		return operateSerieA;
	}

	public void setOperateSerieA(String operateSerieA) {
		this.operateSerieA = operateSerieA;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPromoter() {
		return promoter;
	}

	public void setPromoter(String promoter) {
		this.promoter = promoter;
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

	public Integer getRentCommissionFixed() {
		return rentCommissionFixed;
	}

	public void setRentCommissionFixed(Integer rentCommissionFixed) {
		this.rentCommissionFixed = rentCommissionFixed;
	}

	public BigDecimal getRentCommissionVariable() {
		return rentCommissionVariable;
	}

	public void setRentCommissionVariable(BigDecimal rentCommissionVariable) {
		this.rentCommissionVariable = rentCommissionVariable;
	}

	public String getResidence() {
		return residence;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public String getShipmentType() {
		return shipmentType;
	}

	public void setShipmentType(String shipmentType) {
		this.shipmentType = shipmentType;
	}

	public String getSubSector() {
		return subSector;
	}

	public void setSubSector(String subSector) {
		this.subSector = subSector;
	}

	public String getTaxCve() {
		return taxCve;
	}

	public void setTaxCve(String taxCve) {
		this.taxCve = taxCve;
	}
}
