package com.lormenia.bean.contratacion;

import java.io.Serializable;

public class RegisterCustomerDto implements Serializable {

	private String folioCI;

	public String getFolioCI() {
		return folioCI;
	}

	public void setFolioCI(String folioCI) {
		this.folioCI = folioCI;
	}
}
