package com.lormenia.bean.operadora;

import java.io.Serializable;

public class DocumentaTitularPF extends AbstractDocumentaTitular {

	private String descIdentifFoto;
	private String descCompNacionalidad;
	private String descTarjetaFirma;
	private String descContratoModificatorio;
	private Boolean compNacionalidad;
	private Boolean contratoModificatorio;
	private Boolean identifFoto;
	private Boolean tarjetaFirma;

	public String getDescIdentifFoto() {
		return descIdentifFoto;
	}

	public void setDescIdentifFoto(String descIdentifFoto) {
		this.descIdentifFoto = descIdentifFoto;
	}

	public String getDescCompNacionalidad() {
		return descCompNacionalidad;
	}

	public void setDescCompNacionalidad(String descCompNacionalidad) {
		this.descCompNacionalidad = descCompNacionalidad;
	}

	public String getDescTarjetaFirma() {
		return descTarjetaFirma;
	}

	public void setDescTarjetaFirma(String descTarjetaFirma) {
		this.descTarjetaFirma = descTarjetaFirma;
	}

	public String getDescContratoModificatorio() {
		return descContratoModificatorio;
	}

	public void setDescContratoModificatorio(String descContratoModificatorio) {
		this.descContratoModificatorio = descContratoModificatorio;
	}

	public Boolean getCompNacionalidad() {
		return compNacionalidad;
	}

	public void setCompNacionalidad(Boolean compNacionalidad) {
		this.compNacionalidad = compNacionalidad;
	}

	public Boolean getContratoModificatorio() {
		return contratoModificatorio;
	}

	public void setContratoModificatorio(Boolean contratoModificatorio) {
		this.contratoModificatorio = contratoModificatorio;
	}

	public Boolean getIdentifFoto() {
		return identifFoto;
	}

	public void setIdentifFoto(Boolean identifFoto) {
		this.identifFoto = identifFoto;
	}

	public Boolean getTarjetaFirma() {
		return tarjetaFirma;
	}

	public void setTarjetaFirma(Boolean tarjetaFirma) {
		this.tarjetaFirma = tarjetaFirma;
	}
}
