/*
 * Bundles a company id, an account number, a person id and type, a user name and a list into a
 * serializable bean with plain accessors.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentacionPersona implements Serializable {

	/**
	 * Int ids default to 0 when not set.
	 */
	private int idEmpresa;
	private String noCuenta;
	/**
	 * Raw ArrayList, so the element type is unchecked; the getter returns the same list that was
	 * set, and the field is null until then.
	 */
	private ArrayList alDocumentacion;
	private int idPersona;
	private String tipoPersona;
	private String usuario;

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public ArrayList getAlDocumentacion() {
		return alDocumentacion;
	}

	public void setAlDocumentacion(ArrayList alDocumentacion) {
		this.alDocumentacion = alDocumentacion;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
}
