/*
 * Tracks the nine documents of an individual holder and maps each to a letter from A to I, with
 * RFC taking C from the superclass. The array in getDocumentacionCompleta lists the flags in that
 * same letter order. Adding a document therefore needs a new field, a letter getter and an array
 * entry.
 */
package com.lormenia.bean.operadora;

import java.io.Serializable;

public class DocumentaTitularPF extends AbstractDocumentaTitular {

	private Boolean compNacionalidad;
	private Boolean contratoModificatorio;
	private Boolean identifFoto;
	private Boolean tarjetaFirma;

	/**
	 * Inherited flags get this type's own letters; the same cuentaCheques flag yields F in
	 * DocumentaTitularPM.
	 */
	public String getDescCuentaCheques() {
		return clave(getCuentaCheques(), "D");
	}

	public String getDescContratoFirmado() {
		return clave(getContratoFirmado(), "E");
	}

	public String getDescCompDomicilio() {
		return clave(getCompDomicilio(), "G");
	}

	public String getDescProspectoInfSI() {
		return clave(getProspectoInfSI(), "H");
	}

	/**
	 * Null counts as not delivered. For example, eight flags TRUE and tarjetaFirma null gives
	 * false, and getDescTarjetaFirma returns null.
	 */
	public boolean getDocumentacionCompleta() {
		return todosEntregados(new Boolean[] { identifFoto, compNacionalidad, getRfc(), getCuentaCheques(),
				getContratoFirmado(), tarjetaFirma, getCompDomicilio(), getProspectoInfSI(), contratoModificatorio });
	}

	public String getDescIdentifFoto() {
		return clave(identifFoto, "A");
	}

	public String getDescCompNacionalidad() {
		return clave(compNacionalidad, "B");
	}

	public String getDescTarjetaFirma() {
		return clave(tarjetaFirma, "F");
	}

	public String getDescContratoModificatorio() {
		return clave(contratoModificatorio, "I");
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
