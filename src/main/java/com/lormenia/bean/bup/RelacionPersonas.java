/*
 * Describes a relation between two persons, identified by idPersona1 and idPersona2, with its type
 * id, description, status, instance id and a list of attributes. It is a serializable bean of
 * plain getters and setters with no checks.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.ArrayList;

public class RelacionPersonas implements Serializable {

	/**
	 * Raw ArrayList, so element types are not checked at compile time. getAtributos returns this
	 * same list, and it is null until set.
	 */
	private ArrayList atributos;
	private int idInstanciaRelacion;
	private String rolPersona1;
	private String nombrePersona2;
	private String status;
	private String idTipoRelacion;
	private String descRelacion;
	/**
	 * Primitive ids default to 0 when unset. Only persona 1 carries a role here and only persona 2
	 * a name.
	 */
	private int idPersona1;
	private int idPersona2;

	public ArrayList getAtributos() {
		return atributos;
	}

	public void setAtributos(ArrayList atributos) {
		this.atributos = atributos;
	}

	public int getIdInstanciaRelacion() {
		return idInstanciaRelacion;
	}

	public void setIdInstanciaRelacion(int idInstanciaRelacion) {
		this.idInstanciaRelacion = idInstanciaRelacion;
	}

	public String getRolPersona1() {
		return rolPersona1;
	}

	public void setRolPersona1(String rolPersona1) {
		this.rolPersona1 = rolPersona1;
	}

	public String getNombrePersona2() {
		return nombrePersona2;
	}

	public void setNombrePersona2(String nombrePersona2) {
		this.nombrePersona2 = nombrePersona2;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIdTipoRelacion() {
		return idTipoRelacion;
	}

	public void setIdTipoRelacion(String idTipoRelacion) {
		this.idTipoRelacion = idTipoRelacion;
	}

	public String getDescRelacion() {
		return descRelacion;
	}

	public void setDescRelacion(String descRelacion) {
		this.descRelacion = descRelacion;
	}

	public int getIdPersona1() {
		return idPersona1;
	}

	public void setIdPersona1(int idPersona1) {
		this.idPersona1 = idPersona1;
	}

	public int getIdPersona2() {
		return idPersona2;
	}

	public void setIdPersona2(int idPersona2) {
		this.idPersona2 = idPersona2;
	}
}
