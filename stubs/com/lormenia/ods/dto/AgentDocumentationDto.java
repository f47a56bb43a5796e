package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class AgentDocumentationDto (ODS), a system outside this project.
 */
public class AgentDocumentationDto implements Serializable {

	private Integer authorizedSignSequence;
	private Integer cbAccountNo;
	private String facultyDocument;
	private String pictureId;
	private String promoter;
	private String signCard;
	private String signedContract;

	public Integer getAuthorizedSignSequence() {
		return authorizedSignSequence;
	}

	public void setAuthorizedSignSequence(Integer authorizedSignSequence) {
		this.authorizedSignSequence = authorizedSignSequence;
	}

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}

	public String getFacultyDocument() {
		return facultyDocument;
	}

	public void setFacultyDocument(String facultyDocument) {
		this.facultyDocument = facultyDocument;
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

	public String getSignCard() {
		return signCard;
	}

	public void setSignCard(String signCard) {
		this.signCard = signCard;
	}

	public String getSignedContract() {
		return signedContract;
	}

	public void setSignedContract(String signedContract) {
		this.signedContract = signedContract;
	}
}
