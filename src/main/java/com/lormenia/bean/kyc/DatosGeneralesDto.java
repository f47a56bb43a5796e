/*
 * Collects general data of a person and related company data: phones, email, job, salary, three
 * card slots, relationship, a PersonaFisica, a constitution date, a percentage and a foreign
 * address. Every field is a plain reference with a getter and setter. No method validates, copies
 * or links fields, so callers fill and read each one on its own.
 */
package com.lormenia.bean.kyc;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Telefono;
import java.io.Serializable;
import java.util.Date;

public class DatosGeneralesDto implements Serializable {

	/**
	 * Held as one String rather than a Telefono, unlike celularPersona and faxEmpresa; its format
	 * is left to whoever sets it.
	 */
	private String telefonosPersona;
	private Telefono celularPersona;
	private MedioContacto emailPersona;
	private String telefonosEmpresa;
	private Telefono faxEmpresa;
	private String puesto;
	/**
	 * Kept as text, so no numeric check or rounding happens here; a value like "15000.50" is
	 * stored exactly as given.
	 */
	private String sueldo;
	/**
	 * Independent of empresa below; setting one does not set the other.
	 */
	private PersonaMoral empresaDondeTrabaja;
	/**
	 * The three card slots are separate fields, and each may be null on its own.
	 */
	private TarjetaDto tarjetaMini;
	private TarjetaDto tarjetaChip;
	private TarjetaDto tarjetaNormal;
	private String parentesco;
	/**
	 * The only field created eagerly, so getPersonaFisica returns a non-null object unless
	 * setPersonaFisica was passed null.
	 */
	private PersonaFisica personaFisica = new PersonaFisica();
	/**
	 * The getter returns the held Date itself, so calling setTime on it changes this object's
	 * value too.
	 */
	private Date fechaConstitucion;
	private PersonaMoral empresa;
	/**
	 * Text, like sueldo; no range is enforced.
	 */
	private String porcentaje;
	private Direccion dirExtranjera;

	public String getTelefonosPersona() {
		return telefonosPersona;
	}

	public void setTelefonosPersona(String telefonosPersona) {
		this.telefonosPersona = telefonosPersona;
	}

	public Telefono getCelularPersona() {
		return celularPersona;
	}

	public void setCelularPersona(Telefono celularPersona) {
		this.celularPersona = celularPersona;
	}

	public MedioContacto getEmailPersona() {
		return emailPersona;
	}

	public void setEmailPersona(MedioContacto emailPersona) {
		this.emailPersona = emailPersona;
	}

	public String getTelefonosEmpresa() {
		return telefonosEmpresa;
	}

	public void setTelefonosEmpresa(String telefonosEmpresa) {
		this.telefonosEmpresa = telefonosEmpresa;
	}

	public Telefono getFaxEmpresa() {
		return faxEmpresa;
	}

	public void setFaxEmpresa(Telefono faxEmpresa) {
		this.faxEmpresa = faxEmpresa;
	}

	public String getPuesto() {
		return puesto;
	}

	public void setPuesto(String puesto) {
		this.puesto = puesto;
	}

	public String getSueldo() {
		return sueldo;
	}

	public void setSueldo(String sueldo) {
		this.sueldo = sueldo;
	}

	public PersonaMoral getEmpresaDondeTrabaja() {
		return empresaDondeTrabaja;
	}

	public void setEmpresaDondeTrabaja(PersonaMoral empresaDondeTrabaja) {
		this.empresaDondeTrabaja = empresaDondeTrabaja;
	}

	public TarjetaDto getTarjetaMini() {
		return tarjetaMini;
	}

	public void setTarjetaMini(TarjetaDto tarjetaMini) {
		this.tarjetaMini = tarjetaMini;
	}

	public TarjetaDto getTarjetaChip() {
		return tarjetaChip;
	}

	public void setTarjetaChip(TarjetaDto tarjetaChip) {
		this.tarjetaChip = tarjetaChip;
	}

	public TarjetaDto getTarjetaNormal() {
		return tarjetaNormal;
	}

	public void setTarjetaNormal(TarjetaDto tarjetaNormal) {
		this.tarjetaNormal = tarjetaNormal;
	}

	public String getParentesco() {
		return parentesco;
	}

	public void setParentesco(String parentesco) {
		this.parentesco = parentesco;
	}

	public PersonaFisica getPersonaFisica() {
		return personaFisica;
	}

	public void setPersonaFisica(PersonaFisica personaFisica) {
		this.personaFisica = personaFisica;
	}

	public Date getFechaConstitucion() {
		return fechaConstitucion;
	}

	public void setFechaConstitucion(Date fechaConstitucion) {
		this.fechaConstitucion = fechaConstitucion;
	}

	public PersonaMoral getEmpresa() {
		return empresa;
	}

	public void setEmpresa(PersonaMoral empresa) {
		this.empresa = empresa;
	}

	public String getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(String porcentaje) {
		this.porcentaje = porcentaje;
	}

	public Direccion getDirExtranjera() {
		return dirExtranjera;
	}

	public void setDirExtranjera(Direccion dirExtranjera) {
		this.dirExtranjera = dirExtranjera;
	}
}
