/*
 * Base customer record that ClienteBancoPF and ClienteBancoPM extend: person id, rimNo, email
 * contact, origin, an identity questionnaire number, a list of phones, an address and a statement
 * delivery type id. All fields start null and are stored without validation.
 */
package com.lormenia.bean.banco;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.OrigenCliente;
import java.io.Serializable;
import java.util.ArrayList;

public class ClienteBanco implements Serializable {

	/**
	 * Both ids are Integer and may be null; unboxing a null one into an int throws
	 * NullPointerException.
	 */
	private Integer idPersona;
	private Integer rimNo;
	private MedioContacto email;
	private OrigenCliente origenCliente;
	private Integer noCuestionarioIdentidad;
	/**
	 * Raw ArrayList with no element type, so nothing checks what it holds and readers must cast
	 * each element. The getter returns the stored list itself, so adding to it changes this
	 * customer.
	 */
	private ArrayList telefonos;
	private Direccion direccion;
	private String idTipoEnvioEdocta;

	public Integer getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(Integer idPersona) {
		this.idPersona = idPersona;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public MedioContacto getEmail() {
		return email;
	}

	public void setEmail(MedioContacto email) {
		this.email = email;
	}

	public OrigenCliente getOrigenCliente() {
		return origenCliente;
	}

	public void setOrigenCliente(OrigenCliente origenCliente) {
		this.origenCliente = origenCliente;
	}

	public Integer getNoCuestionarioIdentidad() {
		return noCuestionarioIdentidad;
	}

	public void setNoCuestionarioIdentidad(Integer noCuestionarioIdentidad) {
		this.noCuestionarioIdentidad = noCuestionarioIdentidad;
	}

	public ArrayList getTelefonos() {
		return telefonos;
	}

	public void setTelefonos(ArrayList telefonos) {
		this.telefonos = telefonos;
	}

	public Direccion getDireccion() {
		return direccion;
	}

	public void setDireccion(Direccion direccion) {
		this.direccion = direccion;
	}

	public String getIdTipoEnvioEdocta() {
		return idTipoEnvioEdocta;
	}

	public void setIdTipoEnvioEdocta(String idTipoEnvioEdocta) {
		this.idTipoEnvioEdocta = idTipoEnvioEdocta;
	}
}
