package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class PromoterCatalogueDto (ODS), a system outside this project.
 */
public class PromoterCatalogueDto implements Serializable {

	private String cvePromoter;
	private String namePromoter;

	public String getCvePromoter() {
		return cvePromoter;
	}

	public void setCvePromoter(String cvePromoter) {
		this.cvePromoter = cvePromoter;
	}

	public String getNamePromoter() {
		return namePromoter;
	}

	public void setNamePromoter(String namePromoter) {
		this.namePromoter = namePromoter;
	}
}
