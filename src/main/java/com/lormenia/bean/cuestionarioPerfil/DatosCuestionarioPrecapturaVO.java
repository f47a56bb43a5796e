/*
 * Holds one questionnaire record for a client: numeric identifiers, client strings, a flag and a
 * date, each behind a get/set pair. Most fields are primitives, so an unset instance reads as 0,
 * 0L or false rather than null. Only the strings and the Date can be null.
 */
package com.lormenia.bean.cuestionarioPerfil;

import java.io.Serializable;
import java.util.Date;

public class DatosCuestionarioPrecapturaVO implements Serializable {

	/**
	 * A primitive long defaults to 0, so an identifier that was never set cannot be told apart
	 * from one explicitly set to 0.
	 */
	private long idCuestionario;
	private int idEmpresa;
	private String idCliente;
	private String tipoCliente;
	/**
	 * Boolean properties use the is prefix, so the accessor is isPrecaptura and the bean property
	 * is precaptura. It defaults to false.
	 */
	private boolean precaptura;
	private long idContrato;
	private Date fecha;

	public long getIdCuestionario() {
		return idCuestionario;
	}

	public void setIdCuestionario(long idCuestionario) {
		this.idCuestionario = idCuestionario;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public String getTipoCliente() {
		return tipoCliente;
	}

	public void setTipoCliente(String tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public boolean isPrecaptura() {
		return precaptura;
	}

	public void setPrecaptura(boolean precaptura) {
		this.precaptura = precaptura;
	}

	public long getIdContrato() {
		return idContrato;
	}

	public void setIdContrato(long idContrato) {
		this.idContrato = idContrato;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
}
