package com.lormenia.bean.operadora;

import java.io.Serializable;

public class DocumentaTitularPM extends AbstractDocumentaTitular {

	private String descEscrituraConstitutiva;
	private String descEscrituraCambioDenomina;
	private String descAcreditaFacultades;
	private String descIdentificaApoderados;
	private String desctarjetaFirmas;
	private String descContratoModifica;
	private String descDictamenJuridico;
	private Boolean contratoModifica;
	private Boolean dictamenJuridico;
	private Boolean acreditaFacultades;
	private Boolean escrituraConstitutiva;
	private Boolean escrituraCambioDenomina;
	private Boolean identificaApoderados;
	private Boolean tarjetaFirmas;

	public String getDescEscrituraConstitutiva() {
		return descEscrituraConstitutiva;
	}

	public void setDescEscrituraConstitutiva(String descEscrituraConstitutiva) {
		this.descEscrituraConstitutiva = descEscrituraConstitutiva;
	}

	public String getDescEscrituraCambioDenomina() {
		return descEscrituraCambioDenomina;
	}

	public void setDescEscrituraCambioDenomina(String descEscrituraCambioDenomina) {
		this.descEscrituraCambioDenomina = descEscrituraCambioDenomina;
	}

	public String getDescAcreditaFacultades() {
		return descAcreditaFacultades;
	}

	public void setDescAcreditaFacultades(String descAcreditaFacultades) {
		this.descAcreditaFacultades = descAcreditaFacultades;
	}

	public String getDescIdentificaApoderados() {
		return descIdentificaApoderados;
	}

	public void setDescIdentificaApoderados(String descIdentificaApoderados) {
		this.descIdentificaApoderados = descIdentificaApoderados;
	}

	public String getDesctarjetaFirmas() {
		return desctarjetaFirmas;
	}

	public void setDesctarjetaFirmas(String desctarjetaFirmas) {
		this.desctarjetaFirmas = desctarjetaFirmas;
	}

	public String getDescContratoModifica() {
		return descContratoModifica;
	}

	public void setDescContratoModifica(String descContratoModifica) {
		this.descContratoModifica = descContratoModifica;
	}

	public String getDescDictamenJuridico() {
		return descDictamenJuridico;
	}

	public void setDescDictamenJuridico(String descDictamenJuridico) {
		this.descDictamenJuridico = descDictamenJuridico;
	}

	public Boolean getContratoModifica() {
		return contratoModifica;
	}

	public void setContratoModifica(Boolean contratoModifica) {
		this.contratoModifica = contratoModifica;
	}

	public Boolean getDictamenJuridico() {
		return dictamenJuridico;
	}

	public void setDictamenJuridico(Boolean dictamenJuridico) {
		this.dictamenJuridico = dictamenJuridico;
	}

	public Boolean getAcreditaFacultades() {
		return acreditaFacultades;
	}

	public void setAcreditaFacultades(Boolean acreditaFacultades) {
		this.acreditaFacultades = acreditaFacultades;
	}

	public Boolean getEscrituraConstitutiva() {
		return escrituraConstitutiva;
	}

	public void setEscrituraConstitutiva(Boolean escrituraConstitutiva) {
		this.escrituraConstitutiva = escrituraConstitutiva;
	}

	public Boolean getEscrituraCambioDenomina() {
		return escrituraCambioDenomina;
	}

	public void setEscrituraCambioDenomina(Boolean escrituraCambioDenomina) {
		this.escrituraCambioDenomina = escrituraCambioDenomina;
	}

	public Boolean getIdentificaApoderados() {
		return identificaApoderados;
	}

	public void setIdentificaApoderados(Boolean identificaApoderados) {
		this.identificaApoderados = identificaApoderados;
	}

	public Boolean getTarjetaFirmas() {
		return tarjetaFirmas;
	}

	public void setTarjetaFirmas(Boolean tarjetaFirmas) {
		this.tarjetaFirmas = tarjetaFirmas;
	}
}
