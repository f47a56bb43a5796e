/*
 * Holds one holder registration for an account as a mutable bean. It carries the holder's number,
 * a percentage, the employee id, an effective date, status text, a signature type and a count of
 * updated records. Values pass through the accessors unchanged.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.util.Date;

public class RegisterHolderDto implements Serializable {

	private Integer rimNo;
	/**
	 * porcentajeIsr is an Integer, so only whole numbers fit: 15 can be stored, while 15.5 cannot.
	 */
	private Integer porcentajeIsr;
	private Integer emplId;
	/**
	 * effectiveDt is a mutable Date stored by reference, so the caller and this bean share the
	 * same object.
	 */
	private Date effectiveDt;
	private String status;
	/**
	 * registrosActualizados is an Integer, so readers must allow for null when it was never set,
	 * as well as for any stored count.
	 */
	private Integer registrosActualizados;
	private String tipoFirma;
	private String acctNo;

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public Integer getPorcentajeIsr() {
		return porcentajeIsr;
	}

	public void setPorcentajeIsr(Integer porcentajeIsr) {
		this.porcentajeIsr = porcentajeIsr;
	}

	public Integer getEmplId() {
		return emplId;
	}

	public void setEmplId(Integer emplId) {
		this.emplId = emplId;
	}

	public Date getEffectiveDt() {
		return effectiveDt;
	}

	public void setEffectiveDt(Date effectiveDt) {
		this.effectiveDt = effectiveDt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getRegistrosActualizados() {
		return registrosActualizados;
	}

	public void setRegistrosActualizados(Integer registrosActualizados) {
		this.registrosActualizados = registrosActualizados;
	}

	public String getTipoFirma() {
		return tipoFirma;
	}

	public void setTipoFirma(String tipoFirma) {
		this.tipoFirma = tipoFirma;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
}
