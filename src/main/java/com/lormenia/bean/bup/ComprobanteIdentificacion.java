/*
 * Groups seven identification fields, text numbers and type ids plus two dates, into a
 * serializable bean with plain accessors and no checks between them.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.Date;

public class ComprobanteIdentificacion implements Serializable {

	/**
	 * Type ids are kept as text, so no numeric conversion or range check happens here.
	 */
	private String idTipoFormaMigratoria;
	private String noFormaMigratoria;
	/**
	 * The two Date fields are returned as the same objects that were set; mutating a returned Date
	 * changes the value this bean holds.
	 */
	private Date fechaExpideIdentificacion;
	private String idTipoIdentifica;
	private String noIdentificacion;
	/**
	 * Independent of the identification fields above; setting one group does not clear or affect
	 * the other.
	 */
	private String noActaConstitutiva;
	private Date fechaConstitucion;

	public String getIdTipoFormaMigratoria() {
		return idTipoFormaMigratoria;
	}

	public void setIdTipoFormaMigratoria(String idTipoFormaMigratoria) {
		this.idTipoFormaMigratoria = idTipoFormaMigratoria;
	}

	public String getNoFormaMigratoria() {
		return noFormaMigratoria;
	}

	public void setNoFormaMigratoria(String noFormaMigratoria) {
		this.noFormaMigratoria = noFormaMigratoria;
	}

	public Date getFechaExpideIdentificacion() {
		return fechaExpideIdentificacion;
	}

	public void setFechaExpideIdentificacion(Date fechaExpideIdentificacion) {
		this.fechaExpideIdentificacion = fechaExpideIdentificacion;
	}

	public String getIdTipoIdentifica() {
		return idTipoIdentifica;
	}

	public void setIdTipoIdentifica(String idTipoIdentifica) {
		this.idTipoIdentifica = idTipoIdentifica;
	}

	public String getNoIdentificacion() {
		return noIdentificacion;
	}

	public void setNoIdentificacion(String noIdentificacion) {
		this.noIdentificacion = noIdentificacion;
	}

	public String getNoActaConstitutiva() {
		return noActaConstitutiva;
	}

	public void setNoActaConstitutiva(String noActaConstitutiva) {
		this.noActaConstitutiva = noActaConstitutiva;
	}

	public Date getFechaConstitucion() {
		return fechaConstitucion;
	}

	public void setFechaConstitucion(Date fechaConstitucion) {
		this.fechaConstitucion = fechaConstitucion;
	}
}
