/*
 * Base record for a person, shared by PersonaFisica and PersonaMoral. It holds identifiers
 * (idPersona, rimNo, rfc, nip), classification codes with their descriptions, the RFC and CURP
 * proof-type ids, notice lists and an optional Direccion. Nearly every member is a plain accessor
 * pair. The one computed value is getTieneDireccion, which reads direccion and has no setter, so
 * bean tools see it as a read-only property. Because direccion is not transient, serializing a
 * Persona whose direccion is non-null also serializes that Direccion, so that class must be
 * Serializable as well.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.util.Date;

public class Persona implements Serializable {

	/**
	 * May be null; getTieneDireccion treats a null address and an address with id 0 alike, as no
	 * address.
	 */
	private Direccion direccion;
	/**
	 * Kept as an int rather than a boolean; this class places no limit on its values.
	 */
	private int verificaFE;
	private String impuesto;
	private String nip;
	/**
	 * java.util.Date is mutable, and the getter returns the stored object itself, so changing the
	 * returned date changes this Persona.
	 */
	private Date fechaAlta;
	private String empresasRelacionadas;
	/**
	 * The getter and setter pass the array reference straight through, so a caller editing the
	 * returned array edits this object's state. Nothing keeps its length equal to that of
	 * instNotAvisosDesc.
	 */
	private String[] instNotAvisos;
	private String[] instNotAvisosDesc;
	/**
	 * The RFC and CURP proof types each come as three strings: an id, a clave and a description.
	 * They are set independently, with no check that the three match.
	 */
	private String idTipoComprRfc;
	private String claveTipoComprRfc;
	private String idTipoComprRfcDesc;
	/**
	 * Exposed through getIsRfc and setIsRfc, so bean tools see a boolean property named isRfc,
	 * kept apart from the String property rfc served by getRfc.
	 */
	private boolean isRfc;
	private String idTipoComprCurp;
	private String claveTipoComprCurp;
	private String idTipoComprCurpDesc;
	private String rolPrincipal;
	/**
	 * idPersona and rimNo are ints, so a Persona whose ids were never set reads 0 for both.
	 */
	private int idPersona;
	private int rimNo;
	private String nombreCorto;
	private String tipoPersona;
	private String nacionalidad;
	private String idActividad;
	private String idPais;
	private String descActividad;
	private String rfc;
	private String nombreComercial;
	/**
	 * idSector is an int while idActividad and idPais are Strings, so the codes in this class do
	 * not share one type.
	 */
	private int idSector;
	private String idTipoInversionista;
	private String actividadGiro;
	private String descSector;

	public Direccion getDireccion() {
		return direccion;
	}

	public void setDireccion(Direccion direccion) {
		this.direccion = direccion;
	}

	public int getVerificaFE() {
		return verificaFE;
	}

	public void setVerificaFE(int verificaFE) {
		this.verificaFE = verificaFE;
	}

	public String getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(String impuesto) {
		this.impuesto = impuesto;
	}

	public String getNip() {
		return nip;
	}

	public void setNip(String nip) {
		this.nip = nip;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public String getEmpresasRelacionadas() {
		return empresasRelacionadas;
	}

	public void setEmpresasRelacionadas(String empresasRelacionadas) {
		this.empresasRelacionadas = empresasRelacionadas;
	}

	public String[] getInstNotAvisos() {
		return instNotAvisos;
	}

	public void setInstNotAvisos(String[] instNotAvisos) {
		this.instNotAvisos = instNotAvisos;
	}

	public String[] getInstNotAvisosDesc() {
		return instNotAvisosDesc;
	}

	public void setInstNotAvisosDesc(String[] instNotAvisosDesc) {
		this.instNotAvisosDesc = instNotAvisosDesc;
	}

	public String getIdTipoComprRfc() {
		return idTipoComprRfc;
	}

	public void setIdTipoComprRfc(String idTipoComprRfc) {
		this.idTipoComprRfc = idTipoComprRfc;
	}

	public String getClaveTipoComprRfc() {
		return claveTipoComprRfc;
	}

	public void setClaveTipoComprRfc(String claveTipoComprRfc) {
		this.claveTipoComprRfc = claveTipoComprRfc;
	}

	public String getIdTipoComprRfcDesc() {
		return idTipoComprRfcDesc;
	}

	public void setIdTipoComprRfcDesc(String idTipoComprRfcDesc) {
		this.idTipoComprRfcDesc = idTipoComprRfcDesc;
	}

	public boolean getIsRfc() {
		return isRfc;
	}

	public void setIsRfc(boolean isRfc) {
		this.isRfc = isRfc;
	}

	public String getIdTipoComprCurp() {
		return idTipoComprCurp;
	}

	public void setIdTipoComprCurp(String idTipoComprCurp) {
		this.idTipoComprCurp = idTipoComprCurp;
	}

	public String getClaveTipoComprCurp() {
		return claveTipoComprCurp;
	}

	public void setClaveTipoComprCurp(String claveTipoComprCurp) {
		this.claveTipoComprCurp = claveTipoComprCurp;
	}

	public String getIdTipoComprCurpDesc() {
		return idTipoComprCurpDesc;
	}

	public void setIdTipoComprCurpDesc(String idTipoComprCurpDesc) {
		this.idTipoComprCurpDesc = idTipoComprCurpDesc;
	}

	public String getRolPrincipal() {
		return rolPrincipal;
	}

	public void setRolPrincipal(String rolPrincipal) {
		this.rolPrincipal = rolPrincipal;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public int getRimNo() {
		return rimNo;
	}

	public void setRimNo(int rimNo) {
		this.rimNo = rimNo;
	}

	public String getNombreCorto() {
		return nombreCorto;
	}

	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}

	public String getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	public String getNacionalidad() {
		return nacionalidad;
	}

	public void setNacionalidad(String nacionalidad) {
		this.nacionalidad = nacionalidad;
	}

	/** Whether the person carries an address on record (its search gives an empty one otherwise). */
	public boolean getTieneDireccion() {
		// direccion is tested for null first, so getIdDireccion is never called on a missing
		// address. For example, a Direccion with idDireccion 0 makes this false, and one with 15
		// makes it true.
		return direccion != null && direccion.getIdDireccion() != 0;
	}

	public String getIdActividad() {
		return idActividad;
	}

	public void setIdActividad(String idActividad) {
		this.idActividad = idActividad;
	}

	public String getIdPais() {
		return idPais;
	}

	public void setIdPais(String idPais) {
		this.idPais = idPais;
	}

	public String getDescActividad() {
		return descActividad;
	}

	public void setDescActividad(String descActividad) {
		this.descActividad = descActividad;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}

	public int getIdSector() {
		return idSector;
	}

	public void setIdSector(int idSector) {
		this.idSector = idSector;
	}

	public String getIdTipoInversionista() {
		return idTipoInversionista;
	}

	public void setIdTipoInversionista(String idTipoInversionista) {
		this.idTipoInversionista = idTipoInversionista;
	}

	public String getActividadGiro() {
		return actividadGiro;
	}

	public void setActividadGiro(String actividadGiro) {
		this.actividadGiro = actividadGiro;
	}

	public String getDescSector() {
		return descSector;
	}

	public void setDescSector(String descSector) {
		this.descSector = descSector;
	}
}
