/*
 * Serializable holder of three independent values, a raw list, a completeness flag and a role
 * string; no setter checks one value against another, so the flag can disagree with the list.
 */
package com.lormenia.bean.operadora;

import java.io.Serializable;
import java.util.List;

public class DocumentosFaltantes implements Serializable {

	/**
	 * Raw List, so elements are untyped and readers must cast them.
	 */
	private List documentosFaltantes;
	private boolean documentacionCompleta;
	private String rol;

	public List getDocumentosFaltantes() {
		return documentosFaltantes;
	}

	public void setDocumentosFaltantes(List documentosFaltantes) {
		this.documentosFaltantes = documentosFaltantes;
	}

	public boolean getDocumentacionCompleta() {
		return documentacionCompleta;
	}

	public void setDocumentacionCompleta(boolean documentacionCompleta) {
		this.documentacionCompleta = documentacionCompleta;
	}

	public String getRol() {
		return rol;
	}

	public void setRol(String rol) {
		this.rol = rol;
	}
}
