/*
 * Holds one phone number split into NIR, local number and extension, along with its type,
 * provider, place, network, modality and status descriptors. getNumeroFormateado joins the three
 * number parts through Utilerias.nuloAStr. Every other member is a plain getter or setter with no
 * validation.
 */
package com.lormenia.bean.bup;

import com.lormenia.util.Utilerias;

import java.io.Serializable;

public class Telefono implements Serializable {

	/**
	 * Primitive int, 0 when unset; nothing in this class sorts by it.
	 */
	private int orden;
	private int idTelefono;
	private String idTipoTelefono;
	private String descTipoTelefono;
	/**
	 * nir, numeroLocal and extension are the three inputs of getNumeroFormateado and are stored
	 * without format or length checks.
	 */
	private String nir;
	private String numeroLocal;
	private String extension;
	private int idProveedor;
	private String descProveedor;
	/**
	 * This id is an int while idEstadoCofetel below is a String, so the two ids need different
	 * handling when compared or copied.
	 */
	private int idPoblacionCofetel;
	private String poblacion;
	private String estado;
	private String idEstadoCofetel;
	private String tipoRed;
	private String modalidad;
	private String status;
	/**
	 * A String rather than a boolean, so any value is accepted; etiquetaAdicional is stored
	 * independently of it.
	 */
	private String requiereAdicional;
	private String etiquetaAdicional;
	private String visibleEn;

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	public int getIdTelefono() {
		return idTelefono;
	}

	public void setIdTelefono(int idTelefono) {
		this.idTelefono = idTelefono;
	}

	public String getIdTipoTelefono() {
		return idTipoTelefono;
	}

	public void setIdTipoTelefono(String idTipoTelefono) {
		this.idTipoTelefono = idTipoTelefono;
	}

	public String getDescTipoTelefono() {
		return descTipoTelefono;
	}

	public void setDescTipoTelefono(String descTipoTelefono) {
		this.descTipoTelefono = descTipoTelefono;
	}

	public String getNir() {
		return nir;
	}

	public void setNir(String nir) {
		this.nir = nir;
	}

	public String getNumeroLocal() {
		return numeroLocal;
	}

	public void setNumeroLocal(String numeroLocal) {
		this.numeroLocal = numeroLocal;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public int getIdProveedor() {
		return idProveedor;
	}

	public void setIdProveedor(int idProveedor) {
		this.idProveedor = idProveedor;
	}

	public String getDescProveedor() {
		return descProveedor;
	}

	public void setDescProveedor(String descProveedor) {
		this.descProveedor = descProveedor;
	}

	public int getIdPoblacionCofetel() {
		return idPoblacionCofetel;
	}

	public void setIdPoblacionCofetel(int idPoblacionCofetel) {
		this.idPoblacionCofetel = idPoblacionCofetel;
	}

	public String getPoblacion() {
		return poblacion;
	}

	public void setPoblacion(String poblacion) {
		this.poblacion = poblacion;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getIdEstadoCofetel() {
		return idEstadoCofetel;
	}

	public void setIdEstadoCofetel(String idEstadoCofetel) {
		this.idEstadoCofetel = idEstadoCofetel;
	}

	public String getTipoRed() {
		return tipoRed;
	}

	public void setTipoRed(String tipoRed) {
		this.tipoRed = tipoRed;
	}

	public String getModalidad() {
		return modalidad;
	}

	public void setModalidad(String modalidad) {
		this.modalidad = modalidad;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRequiereAdicional() {
		return requiereAdicional;
	}

	public void setRequiereAdicional(String requiereAdicional) {
		this.requiereAdicional = requiereAdicional;
	}

	public String getEtiquetaAdicional() {
		return etiquetaAdicional;
	}

	public void setEtiquetaAdicional(String etiquetaAdicional) {
		this.etiquetaAdicional = etiquetaAdicional;
	}

	public String getVisibleEn() {
		return visibleEn;
	}

	public void setVisibleEn(String visibleEn) {
		this.visibleEn = visibleEn;
	}

	/** The number as the KYC reports write it: "(NIR) local extension", e.g. "(55) 12345678 9". */
	public String getNumeroFormateado() {
		// Built fresh on each call and never stored. The parentheses and both single spaces are
		// literal, so they appear whatever the parts hold, and what stands in for a null part is
		// whatever Utilerias.nuloAStr returns. With no matching setter, JavaBeans tools see
		// numeroFormateado as read-only.
		return "(" + Utilerias.nuloAStr(nir) + ") " + Utilerias.nuloAStr(numeroLocal) + " " + Utilerias.nuloAStr(extension);
	}
}
