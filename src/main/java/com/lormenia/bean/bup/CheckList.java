/*
 * Holds one row of ten fields as a serializable bean with plain accessors; the only numeric field
 * is id_empresa, and all the others are text.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class CheckList implements Serializable {

	/**
	 * Underscored field names carry into the accessor names, such as getId_empresa, so the bean
	 * property names keep the underscores too.
	 */
	private int id_empresa;
	private String id_documento;
	private String id_tipo_documento;
	private String id_rol;
	private String tipo_persona;
	private String id_institucion;
	private String id_producto;
	/**
	 * Held as free text; the bean does not restrict it to any set of values.
	 */
	private String opcional_obligatorio;
	/**
	 * Stored independently of the other fields; nothing here links it to the expedienteAplica
	 * value that the Expediente types carry.
	 */
	private String expediente_aplica;
	/**
	 * Null until set, like every String field here.
	 */
	private String status;

	public int getId_empresa() {
		return id_empresa;
	}

	public void setId_empresa(int id_empresa) {
		this.id_empresa = id_empresa;
	}

	public String getId_documento() {
		return id_documento;
	}

	public void setId_documento(String id_documento) {
		this.id_documento = id_documento;
	}

	public String getId_tipo_documento() {
		return id_tipo_documento;
	}

	public void setId_tipo_documento(String id_tipo_documento) {
		this.id_tipo_documento = id_tipo_documento;
	}

	public String getId_rol() {
		return id_rol;
	}

	public void setId_rol(String id_rol) {
		this.id_rol = id_rol;
	}

	public String getTipo_persona() {
		return tipo_persona;
	}

	public void setTipo_persona(String tipo_persona) {
		this.tipo_persona = tipo_persona;
	}

	public String getId_institucion() {
		return id_institucion;
	}

	public void setId_institucion(String id_institucion) {
		this.id_institucion = id_institucion;
	}

	public String getId_producto() {
		return id_producto;
	}

	public void setId_producto(String id_producto) {
		this.id_producto = id_producto;
	}

	public String getOpcional_obligatorio() {
		return opcional_obligatorio;
	}

	public void setOpcional_obligatorio(String opcional_obligatorio) {
		this.opcional_obligatorio = opcional_obligatorio;
	}

	public String getExpediente_aplica() {
		return expediente_aplica;
	}

	public void setExpediente_aplica(String expediente_aplica) {
		this.expediente_aplica = expediente_aplica;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
