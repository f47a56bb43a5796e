package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class CosignerDocumentationDto (ODS), a system outside this project.
 */
public class CosignerDocumentationDto implements Serializable {

	private Integer cbAccountNo;
	private String nationalityDocument;
	private String pictureId;
	private String promoter;
	private String rfc;
	private Integer secuenceCotitle;
	private String signedCard;
	private String signedContract;

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}

	public String getNationalityDocument() {
		return nationalityDocument;
	}

	public void setNationalityDocument(String nationalityDocument) {
		this.nationalityDocument = nationalityDocument;
	}

	public String getPictureId() {
		return pictureId;
	}

	public void setPictureId(String pictureId) {
		this.pictureId = pictureId;
	}

	public String getPromoter() {
		return promoter;
	}

	public void setPromoter(String promoter) {
		this.promoter = promoter;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public Integer getSecuenceCotitle() {
		return secuenceCotitle;
	}

	public void setSecuenceCotitle(Integer secuenceCotitle) {
		this.secuenceCotitle = secuenceCotitle;
	}

	public String getSignedCard() {
		return signedCard;
	}

	public void setSignedCard(String signedCard) {
		this.signedCard = signedCard;
	}

	public String getSignedContract() {
		return signedContract;
	}

	public void setSignedContract(String signedContract) {
		this.signedContract = signedContract;
	}
}
