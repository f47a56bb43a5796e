package com.lormenia.bean.operadora;

import java.io.Serializable;

public class AbstractDocumentaTitular implements Serializable {

	private boolean documentacionCompleta;
	private String descRfc;
	private String descCuentaCheques;
	private String descContratoFirmado;
	private String descCompDomicilio;
	private String descProspectoInfSI;
	private Boolean compDomicilio;
	private Boolean contratoFirmado;
	private Boolean cuentaCheques;
	private Boolean prospectoInfSI;
	private Boolean rfc;

	public boolean getDocumentacionCompleta() {
		return documentacionCompleta;
	}

	public void setDocumentacionCompleta(boolean documentacionCompleta) {
		this.documentacionCompleta = documentacionCompleta;
	}

	public String getDescRfc() {
		return descRfc;
	}

	public void setDescRfc(String descRfc) {
		this.descRfc = descRfc;
	}

	public String getDescCuentaCheques() {
		return descCuentaCheques;
	}

	public void setDescCuentaCheques(String descCuentaCheques) {
		this.descCuentaCheques = descCuentaCheques;
	}

	public String getDescContratoFirmado() {
		return descContratoFirmado;
	}

	public void setDescContratoFirmado(String descContratoFirmado) {
		this.descContratoFirmado = descContratoFirmado;
	}

	public String getDescCompDomicilio() {
		return descCompDomicilio;
	}

	public void setDescCompDomicilio(String descCompDomicilio) {
		this.descCompDomicilio = descCompDomicilio;
	}

	public String getDescProspectoInfSI() {
		return descProspectoInfSI;
	}

	public void setDescProspectoInfSI(String descProspectoInfSI) {
		this.descProspectoInfSI = descProspectoInfSI;
	}

	public Boolean getCompDomicilio() {
		return compDomicilio;
	}

	public void setCompDomicilio(Boolean compDomicilio) {
		this.compDomicilio = compDomicilio;
	}

	public Boolean getContratoFirmado() {
		return contratoFirmado;
	}

	public void setContratoFirmado(Boolean contratoFirmado) {
		this.contratoFirmado = contratoFirmado;
	}

	public Boolean getCuentaCheques() {
		return cuentaCheques;
	}

	public void setCuentaCheques(Boolean cuentaCheques) {
		this.cuentaCheques = cuentaCheques;
	}

	public Boolean getProspectoInfSI() {
		return prospectoInfSI;
	}

	public void setProspectoInfSI(Boolean prospectoInfSI) {
		this.prospectoInfSI = prospectoInfSI;
	}

	public Boolean getRfc() {
		return rfc;
	}

	public void setRfc(Boolean rfc) {
		this.rfc = rfc;
	}
}
