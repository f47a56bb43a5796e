/*
 * Extends Persona with the fields of an individual: name parts, sex, CURP, civil status, migration
 * form, identification document, birth data, and marketing and publicity choices. Members are
 * plain accessors except esPersonaPoliticamenteExpuesta, which derives its answer from
 * fechaRegistroPoliticamenteExpuesta. Several values that look like dates or flags are stored as
 * strings, and this class does no parsing or format checks on them.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.Date;

public class PersonaFisica extends Persona {

	private String titulo;
	private String nombre;
	private String paterno;
	private String materno;
	private String sexo;
	private String curp;
	/**
	 * esVip is a String rather than a boolean; this class gives no meaning to its values.
	 */
	private String esVip;
	private String cveFea;
	/**
	 * fechaNacimiento is a String, unlike fechaRegistroPoliticamenteExpuesta, which is a
	 * java.util.Date; this class does not parse or check its format.
	 */
	private String fechaNacimiento;
	private String descEstadoCivil;
	private String idEstadoCivil;
	private String regimenConyugal;
	/**
	 * The migration form and the identification document are each stored as a type id, a
	 * description and a number (noFormaMigra, noIdentificacion). These are set separately, and
	 * nothing ties the id to its description.
	 */
	private String idTipoFormaMigra;
	private String noFormaMigra;
	private String descTipoFormaMigra;
	private String idTipoIdentifica;
	private String descTipoIdentifica;
	private String lugarNacimiento;
	private String noIdentificacion;
	/**
	 * Held as an int, so an unset value reads 0, and no range is enforced.
	 */
	private int enMexicoDesde;
	private String actividadEmpresarial;
	/**
	 * A non-null value here is the only thing esPersonaPoliticamenteExpuesta checks. The getter
	 * returns the stored mutable Date itself.
	 */
	private Date fechaRegistroPoliticamenteExpuesta;
	private String expedicionComprobante;
	private String nss;
	/**
	 * isPublicidad and isMercadeo are Strings despite the is prefix. Their get-prefixed accessors
	 * make bean tools expose them as the properties isPublicidad and isMercadeo, not publicidad
	 * and mercadeo.
	 */
	private String isPublicidad;
	private String isMercadeo;
	/**
	 * Primitive boolean defaulting to false; its getter is getBndInfo, which bean introspection
	 * accepts for a boolean.
	 */
	private boolean bndInfo;

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getEsVip() {
		return esVip;
	}

	public void setEsVip(String esVip) {
		this.esVip = esVip;
	}

	public String getCveFea() {
		return cveFea;
	}

	public void setCveFea(String cveFea) {
		this.cveFea = cveFea;
	}

	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getDescEstadoCivil() {
		return descEstadoCivil;
	}

	public void setDescEstadoCivil(String descEstadoCivil) {
		this.descEstadoCivil = descEstadoCivil;
	}

	public String getIdEstadoCivil() {
		return idEstadoCivil;
	}

	public void setIdEstadoCivil(String idEstadoCivil) {
		this.idEstadoCivil = idEstadoCivil;
	}

	public String getRegimenConyugal() {
		return regimenConyugal;
	}

	public void setRegimenConyugal(String regimenConyugal) {
		this.regimenConyugal = regimenConyugal;
	}

	public String getIdTipoFormaMigra() {
		return idTipoFormaMigra;
	}

	public void setIdTipoFormaMigra(String idTipoFormaMigra) {
		this.idTipoFormaMigra = idTipoFormaMigra;
	}

	public String getNoFormaMigra() {
		return noFormaMigra;
	}

	public void setNoFormaMigra(String noFormaMigra) {
		this.noFormaMigra = noFormaMigra;
	}

	public String getDescTipoFormaMigra() {
		return descTipoFormaMigra;
	}

	public void setDescTipoFormaMigra(String descTipoFormaMigra) {
		this.descTipoFormaMigra = descTipoFormaMigra;
	}

	public String getIdTipoIdentifica() {
		return idTipoIdentifica;
	}

	public void setIdTipoIdentifica(String idTipoIdentifica) {
		this.idTipoIdentifica = idTipoIdentifica;
	}

	public String getDescTipoIdentifica() {
		return descTipoIdentifica;
	}

	public void setDescTipoIdentifica(String descTipoIdentifica) {
		this.descTipoIdentifica = descTipoIdentifica;
	}

	public String getLugarNacimiento() {
		return lugarNacimiento;
	}

	public void setLugarNacimiento(String lugarNacimiento) {
		this.lugarNacimiento = lugarNacimiento;
	}

	public String getNoIdentificacion() {
		return noIdentificacion;
	}

	public void setNoIdentificacion(String noIdentificacion) {
		this.noIdentificacion = noIdentificacion;
	}

	public int getEnMexicoDesde() {
		return enMexicoDesde;
	}

	public void setEnMexicoDesde(int enMexicoDesde) {
		this.enMexicoDesde = enMexicoDesde;
	}

	public String getActividadEmpresarial() {
		return actividadEmpresarial;
	}

	public void setActividadEmpresarial(String actividadEmpresarial) {
		this.actividadEmpresarial = actividadEmpresarial;
	}

	public Date getFechaRegistroPoliticamenteExpuesta() {
		return fechaRegistroPoliticamenteExpuesta;
	}

	public void setFechaRegistroPoliticamenteExpuesta(Date fechaRegistroPoliticamenteExpuesta) {
		this.fechaRegistroPoliticamenteExpuesta = fechaRegistroPoliticamenteExpuesta;
	}

	public String getExpedicionComprobante() {
		return expedicionComprobante;
	}

	public void setExpedicionComprobante(String expedicionComprobante) {
		this.expedicionComprobante = expedicionComprobante;
	}

	public String getNss() {
		return nss;
	}

	public void setNss(String nss) {
		this.nss = nss;
	}

	public String getIsPublicidad() {
		return isPublicidad;
	}

	public void setIsPublicidad(String isPublicidad) {
		this.isPublicidad = isPublicidad;
	}

	public String getIsMercadeo() {
		return isMercadeo;
	}

	public void setIsMercadeo(String isMercadeo) {
		this.isMercadeo = isMercadeo;
	}

	public boolean getBndInfo() {
		return bndInfo;
	}

	public void setBndInfo(boolean bndInfo) {
		this.bndInfo = bndInfo;
	}

	/**
	 * Una persona es politicamente expuesta cuando tiene fecha de registro como tal.
	 */
	public boolean esPersonaPoliticamenteExpuesta() {
		// Derived, not stored: calling setFechaRegistroPoliticamenteExpuesta(null) turns this to
		// false, and setting any date turns it to true, so there is no separate flag to keep in
		// step.
		return fechaRegistroPoliticamenteExpuesta != null;
	}
}
