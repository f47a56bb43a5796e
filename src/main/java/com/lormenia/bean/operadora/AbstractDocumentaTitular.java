package com.lormenia.bean.operadora;

import java.io.Serializable;

/**
 * The documents a holder delivered, one flag each. The brokerage house knows a document by a letter:
 * the position, in the alphabet, of its slot in the order of the person type (RFC is slot 03, "C",
 * for both). A delivered document is sent as its letter, one not delivered as null.
 */
public abstract class AbstractDocumentaTitular implements Serializable {

	/**
	 * Documents shared by both person types. A null flag, like false, counts as not delivered.
	 */
	private Boolean compDomicilio;
	private Boolean contratoFirmado;
	private Boolean cuentaCheques;
	private Boolean prospectoInfSI;
	private Boolean rfc;

	/** Complete when every document of the person type was delivered. */
	public abstract boolean getDocumentacionCompleta();

	/**
	 * Returns "C" when the RFC was delivered and null otherwise. The letter is the same for both
	 * person types.
	 */
	public String getDescRfc() {
		return clave(rfc, "C");
	}

	/** The letter of a document when it was delivered, null otherwise. */
	protected static String clave(Boolean entregado, String letra) {
		// TRUE.equals treats null as not delivered and never unboxes a null.
		return Boolean.TRUE.equals(entregado) ? letra : null;
	}

	/**
	 * True only if every entry is TRUE. A null entry counts as missing, and an empty array gives
	 * true.
	 */
	protected static boolean todosEntregados(Boolean[] entregados) {
		for (int i = 0; i < entregados.length; i++) {
			if (!Boolean.TRUE.equals(entregados[i])) {
				return false;
			}
		}
		return true;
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
