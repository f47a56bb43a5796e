/*
 * Carries an address and contact update. It holds three address lines, city, state, zip and box,
 * first and last names, two phones and a fax, and the rimNo, sccnNo and tranAcctNo identifiers.
 * Every field except rimNo is a String, and all members are plain getters and setters with no
 * validation.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class ActualizaDireccionOasisDto implements Serializable {

	private String box;
	private String faxPhone;
	private String lastName;
	/**
	 * Phone numbers are free Strings with no format check.
	 */
	private String phone1;
	private String phone2;
	/**
	 * The only Integer field; it is null until set, so unboxing it unchecked throws
	 * NullPointerException.
	 */
	private Integer rimNo;
	private String sccnNo;
	private String tranAcctNo;
	/**
	 * The address is split over three lines stored independently; nothing here joins them or
	 * checks their length.
	 */
	private String addrLine1;
	private String addrLine2;
	private String addrLine3;
	private String city;
	private String firstName;
	private String state;
	private String zip;

	public String getBox() {
		return box;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public String getFaxPhone() {
		return faxPhone;
	}

	public void setFaxPhone(String faxPhone) {
		this.faxPhone = faxPhone;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public String getSccnNo() {
		return sccnNo;
	}

	public void setSccnNo(String sccnNo) {
		this.sccnNo = sccnNo;
	}

	public String getTranAcctNo() {
		return tranAcctNo;
	}

	public void setTranAcctNo(String tranAcctNo) {
		this.tranAcctNo = tranAcctNo;
	}

	public String getAddrLine1() {
		return addrLine1;
	}

	public void setAddrLine1(String addrLine1) {
		this.addrLine1 = addrLine1;
	}

	public String getAddrLine2() {
		return addrLine2;
	}

	public void setAddrLine2(String addrLine2) {
		this.addrLine2 = addrLine2;
	}

	public String getAddrLine3() {
		return addrLine3;
	}

	public void setAddrLine3(String addrLine3) {
		this.addrLine3 = addrLine3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
