package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class PersonalCustomerDocumentationDto (ODS), a system outside this project.
 */
public class PersonalCustomerDocumentationDto implements Serializable {

	private Integer cbAccountNo;
	private String promoter;
	private String pictureId;
	private String nationalityDocument;
	private String rfc;
	private String accountCheck;
	private String signedContract;
	private String signedCard;
	private String addressDocument;
	private String prospectSI;
	private String modifiedContract;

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

	public String getPictureId() {
		return pictureId;
	}

	public void setPictureId(String pictureId) {
		this.pictureId = pictureId;
	}

	public String getNationalityDocument() {
		return nationalityDocument;
	}

	public void setNationalityDocument(String nationalityDocument) {
		this.nationalityDocument = nationalityDocument;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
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

	public String getSignedCard() {
		return signedCard;
	}

	public void setSignedCard(String signedCard) {
		this.signedCard = signedCard;
	}

	public String getAddressDocument() {
		return addressDocument;
	}

	public void setAddressDocument(String addressDocument) {
		this.addressDocument = addressDocument;
	}

	public String getProspectSI() {
		return prospectSI;
	}

	public void setProspectSI(String prospectSI) {
		this.prospectSI = prospectSI;
	}

	public String getModifiedContract() {
		return modifiedContract;
	}

	public void setModifiedContract(String modifiedContract) {
		this.modifiedContract = modifiedContract;
	}
}
