/*
 * Holds one document record tied to a person, adding to Expediente a role, document type, person
 * id and account number, plus a status, a last-change user and time, and two descriptions. Every
 * member is a plain field with a getter and setter. Nothing is validated or derived, so whatever a
 * caller sets is returned unchanged.
 */
package com.lormenia.bean.bup;

import java.sql.Timestamp;

public class ExpedientePersona extends Expediente {

	private String id_rol;
	private String id_tipo_documento;
	/**
	 * Primitive int, so an instance whose person id was never set reads 0 rather than null.
	 */
	private int id_persona;
	private String no_cuenta;
	private String status;
	/**
	 * Kept as java.sql.Timestamp, which carries fractional seconds, unlike the java.sql.Date
	 * fields used by the origin beans in this package.
	 */
	private Timestamp fecha_ult_mod;
	private String usuario_ult_mod;
	private String descripcionDocumento;
	private String descripcionTipoDocumento;
	private boolean requiereImagen;

	public String getId_rol() {
		return id_rol;
	}

	public void setId_rol(String id_rol) {
		this.id_rol = id_rol;
	}

	public String getId_tipo_documento() {
		return id_tipo_documento;
	}

	public void setId_tipo_documento(String id_tipo_documento) {
		this.id_tipo_documento = id_tipo_documento;
	}

	public int getId_persona() {
		return id_persona;
	}

	public void setId_persona(int id_persona) {
		this.id_persona = id_persona;
	}

	public String getNo_cuenta() {
		return no_cuenta;
	}

	public void setNo_cuenta(String no_cuenta) {
		this.no_cuenta = no_cuenta;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Timestamp getFecha_ult_mod() {
		return fecha_ult_mod;
	}

	public void setFecha_ult_mod(Timestamp fecha_ult_mod) {
		this.fecha_ult_mod = fecha_ult_mod;
	}

	public String getUsuario_ult_mod() {
		return usuario_ult_mod;
	}

	public void setUsuario_ult_mod(String usuario_ult_mod) {
		this.usuario_ult_mod = usuario_ult_mod;
	}

	public String getDescripcionDocumento() {
		return descripcionDocumento;
	}

	public void setDescripcionDocumento(String descripcionDocumento) {
		this.descripcionDocumento = descripcionDocumento;
	}

	public String getDescripcionTipoDocumento() {
		return descripcionTipoDocumento;
	}

	public void setDescripcionTipoDocumento(String descripcionTipoDocumento) {
		this.descripcionTipoDocumento = descripcionTipoDocumento;
	}

	/**
	 * Named getRequiereImagen rather than isRequiereImagen; bean introspection accepts the get
	 * prefix for a boolean and still exposes the property requiereImagen.
	 */
	public boolean getRequiereImagen() {
		return requiereImagen;
	}

	public void setRequiereImagen(boolean requiereImagen) {
		this.requiereImagen = requiereImagen;
	}
}
