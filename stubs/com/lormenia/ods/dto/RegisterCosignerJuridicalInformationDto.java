package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class RegisterCosignerJuridicalInformationDto (ODS), a system outside this project.
 */
public class RegisterCosignerJuridicalInformationDto implements Serializable {

	private Integer cbAccountNo;
	private Integer consecutive;
	private String juridicalInformationOne;
	private String juridicalInformationTwo;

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
}
