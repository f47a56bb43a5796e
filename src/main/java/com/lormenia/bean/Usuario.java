package com.lormenia.bean;

import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.ods.seguridad.model.TicketInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Usuario que opera la contratacion; viaja en las llamadas a los beans.
 */
public class Usuario implements Serializable {

	/**
	 * A primitive int, so a user that was never filled in reads 0 here, not null.
	 */
	private int idSeguUsuario;

	private String idUsuario;

	private int idPersona;

	private String nombreEmpleado;

	private String apellidoEmpleado;

	/** Un EjecutivoOrigen por sistema origen ("PHO", ...). */
	private HashMap idEmpleado;

	private String ticket;

	private TicketInfo ticketInfo;

	public int getIdSeguUsuario() {
		return idSeguUsuario;
	}

	public void setIdSeguUsuario(int idSeguUsuario) {
		this.idSeguUsuario = idSeguUsuario;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * La clave del usuario es su idUsuario (clave_usuario).
	 */
	public String getClave() {
		return idUsuario;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getNombreEmpleado() {
		return nombreEmpleado;
	}

	public void setNombreEmpleado(String nombreEmpleado) {
		this.nombreEmpleado = nombreEmpleado;
	}

	public String getApellidoEmpleado() {
		return apellidoEmpleado;
	}

	public void setApellidoEmpleado(String apellidoEmpleado) {
		this.apellidoEmpleado = apellidoEmpleado;
	}

	/**
	 * Returns the raw map itself, so a caller who changes it also changes this user's per-origin
	 * data.
	 */
	public HashMap getIdEmpleado() {
		return idEmpleado;
	}

	public void setIdEmpleado(HashMap idEmpleado) {
		this.idEmpleado = idEmpleado;
	}

	/**
	 * Numero de empleado del usuario en el sistema origen dado.
	 */
	public int getIdEmpleado(String sistemaOrigen) {
		// Unboxes idOriginal, so this throws NullPointerException if the origin has no
		// EjecutivoOrigen or if its idOriginal is null.
		return ejecutivo(sistemaOrigen).getIdOriginal().intValue();
	}

	/**
	 * Sucursal del usuario en el sistema origen dado.
	 */
	public Integer getIdSucursal(String sistemaOrigen) {
		// Unlike getIdSucursalOrig, this throws NullPointerException when the origin has no entry.
		return ejecutivo(sistemaOrigen).getIdSucursal();
	}

	/**
	 * Clave original de la sucursal del usuario en el sistema origen dado; null si no tiene.
	 */
	public String getIdSucursalOrig(String sistemaOrigen) {
		// Returns null only when the origin key is missing; a null idEmpleado map still throws.
		EjecutivoOrigen ejecutivo = ejecutivo(sistemaOrigen);
		return ejecutivo == null ? null : ejecutivo.getIdSucOriginal();
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public TicketInfo getTicketInfo() {
		return ticketInfo;
	}

	public void setTicketInfo(TicketInfo ticketInfo) {
		this.ticketInfo = ticketInfo;
	}

	/**
	 * Every map value must be an EjecutivoOrigen, or this cast throws ClassCastException. A
	 * missing key gives null.
	 */
	private EjecutivoOrigen ejecutivo(String sistemaOrigen) {
		return (EjecutivoOrigen) idEmpleado.get(sistemaOrigen);
	}
}
