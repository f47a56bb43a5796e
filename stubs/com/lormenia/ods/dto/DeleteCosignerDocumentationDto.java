package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class DeleteCosignerDocumentationDto (ODS), a system outside this project.
 */
public class DeleteCosignerDocumentationDto implements Serializable {

	private Integer cbAccountNo;
	private Integer consecutive;
	private Integer personCve;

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

	public Integer getPersonCve() {
		return personCve;
	}

	public void setPersonCve(Integer personCve) {
		this.personCve = personCve;
	}
}
