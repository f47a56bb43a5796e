package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class ComplementHolderContractDto (ODS), a system outside this project.
 */
public class ComplementHolderContractDto implements Serializable {

	private String balanceReportPrint;
	private String city;
	private String curp;
	private String firstName;
	private String lastName;
	private String name;
	private String personalEnterpriseCustomer;
	private Integer date;
	private String origen;
	private String productType;
	private String salesman;
	private Integer salesmanCve;
	private Integer cbAccountNo;

	public String getBalanceReportPrint() {
		return balanceReportPrint;
	}

	public void setBalanceReportPrint(String balanceReportPrint) {
		this.balanceReportPrint = balanceReportPrint;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPersonalEnterpriseCustomer() {
		return personalEnterpriseCustomer;
	}

	public void setPersonalEnterpriseCustomer(String personalEnterpriseCustomer) {
		this.personalEnterpriseCustomer = personalEnterpriseCustomer;
	}

	public Integer getDate() {
		return date;
	}

	public void setDate(Integer date) {
		this.date = date;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}

	public Integer getSalesmanCve() {
		return salesmanCve;
	}

	public void setSalesmanCve(Integer salesmanCve) {
		this.salesmanCve = salesmanCve;
	}

	public Integer getCbAccountNo() {
		return cbAccountNo;
	}

	public void setCbAccountNo(Integer cbAccountNo) {
		this.cbAccountNo = cbAccountNo;
	}
}
