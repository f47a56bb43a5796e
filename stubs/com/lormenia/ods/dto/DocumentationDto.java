package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class DocumentationDto (ODS), a system outside this project.
 */
public class DocumentationDto implements Serializable {

	private Integer cbAccountNo;
	private Integer cosignerSecuence;
	private String personCve;
	private String promoterNumber;
	private Integer juridicalInformation;
	private String cveDocument01;
	private String cveDocument02;
	private String cveDocument03;
	private String cveDocument04;
	private String cveDocument05;
	private String cveDocument06;
	private String cveDocument07;
	private String cveDocument08;
	private String cveDocument09;
	private String cveDocument10;
	private String cveDocument11;
	private String cveDocument12;
	private String cveDocument13;
	private String cveDocument14;
	private String cveDocument15;
	private String registerStatus;

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}

	public Integer getCosignerSecuence() {
		return cosignerSecuence;
	}

	public void setCosignerSecuence(Integer cosignerSecuence) {
		this.cosignerSecuence = cosignerSecuence;
	}

	public String getPersonCve() {
		return personCve;
	}

	public void setPersonCve(String personCve) {
		this.personCve = personCve;
	}

	public String getPromoterNumber() {
		return promoterNumber;
	}

	public void setPromoterNumber(String promoterNumber) {
		this.promoterNumber = promoterNumber;
	}

	public Integer getJuridicalInformation() {
		return juridicalInformation;
	}

	public void setJuridicalInformation(Integer juridicalInformation) {
		this.juridicalInformation = juridicalInformation;
	}

	public String getCveDocument01() {
		return cveDocument01;
	}

	public void setCveDocument01(String cveDocument01) {
		this.cveDocument01 = cveDocument01;
	}

	public String getCveDocument02() {
		return cveDocument02;
	}

	public void setCveDocument02(String cveDocument02) {
		this.cveDocument02 = cveDocument02;
	}

	public String getCveDocument03() {
		return cveDocument03;
	}

	public void setCveDocument03(String cveDocument03) {
		this.cveDocument03 = cveDocument03;
	}

	public String getCveDocument04() {
		return cveDocument04;
	}

	public void setCveDocument04(String cveDocument04) {
		this.cveDocument04 = cveDocument04;
	}

	public String getCveDocument05() {
		return cveDocument05;
	}

	public void setCveDocument05(String cveDocument05) {
		this.cveDocument05 = cveDocument05;
	}

	public String getCveDocument06() {
		return cveDocument06;
	}

	public void setCveDocument06(String cveDocument06) {
		this.cveDocument06 = cveDocument06;
	}

	public String getCveDocument07() {
		return cveDocument07;
	}

	public void setCveDocument07(String cveDocument07) {
		this.cveDocument07 = cveDocument07;
	}

	public String getCveDocument08() {
		return cveDocument08;
	}

	public void setCveDocument08(String cveDocument08) {
		this.cveDocument08 = cveDocument08;
	}

	public String getCveDocument09() {
		return cveDocument09;
	}

	public void setCveDocument09(String cveDocument09) {
		this.cveDocument09 = cveDocument09;
	}

	public String getCveDocument10() {
		return cveDocument10;
	}

	public void setCveDocument10(String cveDocument10) {
		this.cveDocument10 = cveDocument10;
	}

	public String getCveDocument11() {
		return cveDocument11;
	}

	public void setCveDocument11(String cveDocument11) {
		this.cveDocument11 = cveDocument11;
	}

	public String getCveDocument12() {
		return cveDocument12;
	}

	public void setCveDocument12(String cveDocument12) {
		this.cveDocument12 = cveDocument12;
	}

	public String getCveDocument13() {
		return cveDocument13;
	}

	public void setCveDocument13(String cveDocument13) {
		this.cveDocument13 = cveDocument13;
	}

	public String getCveDocument14() {
		return cveDocument14;
	}

	public void setCveDocument14(String cveDocument14) {
		this.cveDocument14 = cveDocument14;
	}

	public String getCveDocument15() {
		return cveDocument15;
	}

	public void setCveDocument15(String cveDocument15) {
		this.cveDocument15 = cveDocument15;
	}

	public String getRegisterStatus() {
		return registerStatus;
	}

	public void setRegisterStatus(String registerStatus) {
		this.registerStatus = registerStatus;
	}
}
