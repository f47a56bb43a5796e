package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class DeleteCosignerBankAccountDto (ODS), a system outside this project.
 */
public class DeleteCosignerBankAccountDto implements Serializable {

	private Integer cbAccountNo;
	private Integer consecutive;
	private Integer cosignerCve;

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

	public Integer getCosignerCve() {
		return cosignerCve;
	}

	public void setCosignerCve(Integer cosignerCve) {
		this.cosignerCve = cosignerCve;
	}
}
