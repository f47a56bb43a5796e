package com.lormenia.bean.operadora;

import java.io.Serializable;

public class DocumentaTitularPM extends AbstractDocumentaTitular {

	private Boolean contratoModifica;
	/**
	 * A delivered-document flag, unrelated to the String dictamenJuridico in ClienteOperadora.
	 */
	private Boolean dictamenJuridico;
	private Boolean acreditaFacultades;
	private Boolean escrituraConstitutiva;
	private Boolean escrituraCambioDenomina;
	private Boolean identificaApoderados;
	private Boolean tarjetaFirmas;

	/**
	 * Letter F here versus D in DocumentaTitularPF, so consumers must take the letter from the
	 * concrete subclass.
	 */
	public String getDescCuentaCheques() {
		return clave(getCuentaCheques(), "F");
	}

	public String getDescContratoFirmado() {
		return clave(getContratoFirmado(), "G");
	}

	public String getDescCompDomicilio() {
		return clave(getCompDomicilio(), "I");
	}

	public String getDescProspectoInfSI() {
		return clave(getProspectoInfSI(), "J");
	}

	/**
	 * Checks the flags in letter order A to L. For example, all TRUE except dictamenJuridico FALSE
	 * gives false, and getDescDictamenJuridico returns null.
	 */
	public boolean getDocumentacionCompleta() {
		return todosEntregados(new Boolean[] { escrituraConstitutiva, escrituraCambioDenomina, getRfc(), acreditaFacultades,
				identificaApoderados, getCuentaCheques(), getContratoFirmado(), tarjetaFirmas, getCompDomicilio(),
				getProspectoInfSI(), contratoModifica, dictamenJuridico });
	}

	public String getDescEscrituraConstitutiva() {
		return clave(escrituraConstitutiva, "A");
	}

	public String getDescEscrituraCambioDenomina() {
		return clave(escrituraCambioDenomina, "B");
	}

	public String getDescAcreditaFacultades() {
		return clave(acreditaFacultades, "D");
	}

	public String getDescIdentificaApoderados() {
		return clave(identificaApoderados, "E");
	}

	/**
	 * The lowercase t makes the JavaBeans property name desctarjetaFirmas, so anything reading it
	 * by name must use that spelling.
	 */
	public String getDesctarjetaFirmas() {
		return clave(tarjetaFirmas, "H");
	}

	public String getDescContratoModifica() {
		return clave(contratoModifica, "K");
	}

	public String getDescDictamenJuridico() {
		return clave(dictamenJuridico, "L");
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
