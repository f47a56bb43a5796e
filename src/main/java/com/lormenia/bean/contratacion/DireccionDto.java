/*
 * Mirrors one address record as a mutable bean. The record covers four address lines, city, state,
 * zip and country code, phone and fax numbers with extensions, an email, several timestamps and
 * bookkeeping numbers. The class performs no formatting, trimming or validation: each value is
 * stored and returned exactly as given, and reads as null until set. Any rule about which lines or
 * phones must be filled, or how they combine into a printable address, lives outside these
 * accessors.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.sql.Timestamp;

public class DireccionDto implements Serializable {

	/**
	 * addrId, addrTypeId, emplId and rimNo are Integers, so null (unset) stays distinct from 0,
	 * and unboxing an unset one throws NullPointerException.
	 */
	private Integer addrId;
	private String addressBasis;
	private String addressLine1;
	private String addressLine2;
	private String addressLine3;
	private String addressLine4;
	private Integer addrTypeId;
	private String city;
	/**
	 * createDt, effectiveDt and startDt are java.sql.Timestamp, which extends java.util.Date and
	 * adds nanoseconds. Timestamp.equals(Object) returns false for a plain Date even when both
	 * hold the same instant, so comparisons across the two types should go through getTime().
	 */
	private Timestamp createDt;
	private String direccionEmail;
	private Timestamp effectiveDt;
	private Integer emplId;
	/**
	 * endDt is a String while the other dates are Timestamps. It carries whatever text the caller
	 * sets, with no parsing or range check, so comparing it with startDt first needs a conversion
	 * that the caller supplies.
	 */
	private String endDt;
	private String envioEdocta;
	private String faxPhone;
	private String faxPhoneExt;
	private String memoType;
	private String name1;
	private String name2;
	/**
	 * Phone, fax and extension values are Strings, so leading zeros, plus signs and separators are
	 * kept exactly as entered.
	 */
	private String phone1;
	private String phone1Ext;
	private String phone2;
	private String phone2Ext;
	private Integer rimNo;
	private Integer rowVersion;
	private String state;
	private String status;
	private Integer statusSort;
	/**
	 * tiempoHabitar and tiempoHabitarAnt are Integers with no unit or range enforced here; any
	 * value, negatives included, is accepted.
	 */
	private Integer tiempoHabitar;
	private Integer tiempoHabitarAnt;
	/**
	 * zip is a String, so a code such as "01000" keeps its leading zero, which an int would drop.
	 */
	private String zip;
	private String countryCode;
	private String ptid;
	private Timestamp startDt;

	public Integer getAddrId() {
		return addrId;
	}

	public void setAddrId(Integer addrId) {
		this.addrId = addrId;
	}

	public String getAddressBasis() {
		return addressBasis;
	}

	public void setAddressBasis(String addressBasis) {
		this.addressBasis = addressBasis;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public String getAddressLine4() {
		return addressLine4;
	}

	public void setAddressLine4(String addressLine4) {
		this.addressLine4 = addressLine4;
	}

	public Integer getAddrTypeId() {
		return addrTypeId;
	}

	public void setAddrTypeId(Integer addrTypeId) {
		this.addrTypeId = addrTypeId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Timestamp getCreateDt() {
		return createDt;
	}

	/**
	 * The Timestamp object itself is stored, so a later setTime or setNanos by the caller changes
	 * this bean's value as well.
	 */
	public void setCreateDt(Timestamp createDt) {
		this.createDt = createDt;
	}

	public String getDireccionEmail() {
		return direccionEmail;
	}

	public void setDireccionEmail(String direccionEmail) {
		this.direccionEmail = direccionEmail;
	}

	public Timestamp getEffectiveDt() {
		return effectiveDt;
	}

	public void setEffectiveDt(Timestamp effectiveDt) {
		this.effectiveDt = effectiveDt;
	}

	public Integer getEmplId() {
		return emplId;
	}

	public void setEmplId(Integer emplId) {
		this.emplId = emplId;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getEnvioEdocta() {
		return envioEdocta;
	}

	public void setEnvioEdocta(String envioEdocta) {
		this.envioEdocta = envioEdocta;
	}

	public String getFaxPhone() {
		return faxPhone;
	}

	public void setFaxPhone(String faxPhone) {
		this.faxPhone = faxPhone;
	}

	public String getFaxPhoneExt() {
		return faxPhoneExt;
	}

	public void setFaxPhoneExt(String faxPhoneExt) {
		this.faxPhoneExt = faxPhoneExt;
	}

	public String getMemoType() {
		return memoType;
	}

	public void setMemoType(String memoType) {
		this.memoType = memoType;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone1Ext() {
		return phone1Ext;
	}

	public void setPhone1Ext(String phone1Ext) {
		this.phone1Ext = phone1Ext;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getPhone2Ext() {
		return phone2Ext;
	}

	public void setPhone2Ext(String phone2Ext) {
		this.phone2Ext = phone2Ext;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public Integer getRowVersion() {
		return rowVersion;
	}

	public void setRowVersion(Integer rowVersion) {
		this.rowVersion = rowVersion;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getStatusSort() {
		return statusSort;
	}

	public void setStatusSort(Integer statusSort) {
		this.statusSort = statusSort;
	}

	public Integer getTiempoHabitar() {
		return tiempoHabitar;
	}

	public void setTiempoHabitar(Integer tiempoHabitar) {
		this.tiempoHabitar = tiempoHabitar;
	}

	public Integer getTiempoHabitarAnt() {
		return tiempoHabitarAnt;
	}

	public void setTiempoHabitarAnt(Integer tiempoHabitarAnt) {
		this.tiempoHabitarAnt = tiempoHabitarAnt;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getPtid() {
		return ptid;
	}

	public void setPtid(String ptid) {
		this.ptid = ptid;
	}

	/**
	 * The stored Timestamp is returned by reference, so a caller that modifies it changes the
	 * bean.
	 */
	public Timestamp getStartDt() {
		return startDt;
	}

	public void setStartDt(Timestamp startDt) {
		this.startDt = startDt;
	}
}
