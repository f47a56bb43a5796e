package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class EnterpriseCustomerDocumentationDto (ODS), a system outside this project.
 */
public class EnterpriseCustomerDocumentationDto implements Serializable {

	private Integer cbAccountNo;
	private String promoter;
	private String constitutiveRecord;
	private String changesOrTransformationEnterprise;
	private String rfc;
	private String facultyDocument;
	private String pictureIdAgent;
	private String accountCheck;
	private String signedContract;
	private String signCard;
	private String address;
	private String prospectSi;
	private String modificatoryContract;
	private String juridicalDictum;

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}

	public String getPromoter() {
		return promoter;
	}

	public void setPromoter(String promoter) {
		this.promoter = promoter;
	}

	public String getConstitutiveRecord() {
		return constitutiveRecord;
	}

	public void setConstitutiveRecord(String constitutiveRecord) {
		this.constitutiveRecord = constitutiveRecord;
	}

	public String getChangesOrTransformationEnterprise() {
		return changesOrTransformationEnterprise;
	}

	public void setChangesOrTransformationEnterprise(String changesOrTransformationEnterprise) {
		this.changesOrTransformationEnterprise = changesOrTransformationEnterprise;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getFacultyDocument() {
		return facultyDocument;
	}

	public void setFacultyDocument(String facultyDocument) {
		this.facultyDocument = facultyDocument;
	}

	public String getPictureIdAgent() {
		return pictureIdAgent;
	}

	public void setPictureIdAgent(String pictureIdAgent) {
		this.pictureIdAgent = pictureIdAgent;
	}

	public String getAccountCheck() {
		return accountCheck;
	}

	public void setAccountCheck(String accountCheck) {
		this.accountCheck = accountCheck;
	}

	public String getSignedContract() {
		return signedContract;
	}

	public void setSignedContract(String signedContract) {
		this.signedContract = signedContract;
	}

	public String getSignCard() {
		return signCard;
	}

	public void setSignCard(String signCard) {
		this.signCard = signCard;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProspectSi() {
		return prospectSi;
	}

	public void setProspectSi(String prospectSi) {
		this.prospectSi = prospectSi;
	}

	public String getModificatoryContract() {
		return modificatoryContract;
	}

	public void setModificatoryContract(String modificatoryContract) {
		this.modificatoryContract = modificatoryContract;
	}

	public String getJuridicalDictum() {
		return juridicalDictum;
	}

	public void setJuridicalDictum(String juridicalDictum) {
		this.juridicalDictum = juridicalDictum;
	}
}
