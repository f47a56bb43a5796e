/*
 * Models one address as a serializable bean in which most members are plain accessors. Two methods
 * compute values from the fields: getEsDirValidaFE from verificadoFE, and armaCalleYNumero from
 * calle and the two numbers. Three raw HashMap fields carry lookup data alongside the address, a
 * DireccionOrigen field links to its source record, and tipoComprobante starts as a new
 * TipoComprobante instead of null. The derived values are computed on each call and never stored,
 * so calleYNumero holds only what its setter was given.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

public class Direccion implements Serializable {

	private int idDireccion;
	private String calle;
	private String numeroExterior;
	private String numeroInterior;
	/**
	 * Read by getEsDirValidaFE, which treats only 1 as valid; the default 0 and any other number
	 * give false.
	 */
	private int verificadoFE;
	private String colonia;
	private String ciudad;
	/**
	 * A String, stored apart from the boolean esDirFiscal below; neither setter updates the other.
	 */
	private String esFiscal;
	private String codigoPostal;
	private String delegacion;
	private String entFederativa;
	private String entreCalles;
	private String idTipoDireccion;
	private String descPais;
	private String idPais;
	/**
	 * Numeric id, held apart from the entFederativa text; nothing here keeps the two consistent.
	 */
	private int idEntidadFederativa;
	/**
	 * Created along with the bean, so getTipoComprobante returns a non-null object until
	 * setTipoComprobante is given null.
	 */
	private TipoComprobante tipoComprobante = new TipoComprobante();
	private String descTipoDireccion;
	/**
	 * Kept as text, not as a Date, so no date parsing or format check happens here.
	 */
	private String fechaExpedicionComprobante;
	private String noComprobante;
	private String status;
	private DireccionOrigen dirOrigen;
	/**
	 * Raw HashMap types: keys and values are Object, so callers must cast what they read, and the
	 * getters return the same map objects that were set.
	 */
	private HashMap coloniasParaCodigo;
	private HashMap municipiosParaColonia;
	private HashMap entidadesFederativasParaMunicipio;
	private int idPersona;
	/**
	 * Set only through its setter; changes to other fields do not refresh it, and usuarioUltMod
	 * works the same way.
	 */
	private Date fechaUltMod;
	private String calleYNumero;
	/**
	 * Plain boolean read through isEsHomologable, while the other boolean flags use get-prefixed
	 * getters.
	 */
	private boolean esHomologable;
	/**
	 * BigDecimal coordinates, null until set; no range or scale is enforced.
	 */
	private BigDecimal coordX;
	private BigDecimal coordY;
	private String rumbo;
	private boolean esDirFiscal;
	private String usuarioUltMod;
	private boolean esBorrable;

	public int getIdDireccion() {
		return idDireccion;
	}

	public void setIdDireccion(int idDireccion) {
		this.idDireccion = idDireccion;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNumeroExterior() {
		return numeroExterior;
	}

	public void setNumeroExterior(String numeroExterior) {
		this.numeroExterior = numeroExterior;
	}

	public String getNumeroInterior() {
		return numeroInterior;
	}

	public void setNumeroInterior(String numeroInterior) {
		this.numeroInterior = numeroInterior;
	}

	public int getVerificadoFE() {
		return verificadoFE;
	}

	public void setVerificadoFE(int verificadoFE) {
		this.verificadoFE = verificadoFE;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public String getEsFiscal() {
		return esFiscal;
	}

	public void setEsFiscal(String esFiscal) {
		this.esFiscal = esFiscal;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getDelegacion() {
		return delegacion;
	}

	public void setDelegacion(String delegacion) {
		this.delegacion = delegacion;
	}

	public String getEntFederativa() {
		return entFederativa;
	}

	public void setEntFederativa(String entFederativa) {
		this.entFederativa = entFederativa;
	}

	public String getEntreCalles() {
		return entreCalles;
	}

	public void setEntreCalles(String entreCalles) {
		this.entreCalles = entreCalles;
	}

	public String getIdTipoDireccion() {
		return idTipoDireccion;
	}

	public void setIdTipoDireccion(String idTipoDireccion) {
		this.idTipoDireccion = idTipoDireccion;
	}

	public String getDescPais() {
		return descPais;
	}

	public void setDescPais(String descPais) {
		this.descPais = descPais;
	}

	public String getIdPais() {
		return idPais;
	}

	public void setIdPais(String idPais) {
		this.idPais = idPais;
	}

	public int getIdEntidadFederativa() {
		return idEntidadFederativa;
	}

	public void setIdEntidadFederativa(int idEntidadFederativa) {
		this.idEntidadFederativa = idEntidadFederativa;
	}

	public TipoComprobante getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(TipoComprobante tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getDescTipoDireccion() {
		return descTipoDireccion;
	}

	public void setDescTipoDireccion(String descTipoDireccion) {
		this.descTipoDireccion = descTipoDireccion;
	}

	public String getFechaExpedicionComprobante() {
		return fechaExpedicionComprobante;
	}

	public void setFechaExpedicionComprobante(String fechaExpedicionComprobante) {
		this.fechaExpedicionComprobante = fechaExpedicionComprobante;
	}

	public String getNoComprobante() {
		return noComprobante;
	}

	public void setNoComprobante(String noComprobante) {
		this.noComprobante = noComprobante;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public DireccionOrigen getDirOrigen() {
		return dirOrigen;
	}

	public void setDirOrigen(DireccionOrigen dirOrigen) {
		this.dirOrigen = dirOrigen;
	}

	public HashMap getColoniasParaCodigo() {
		return coloniasParaCodigo;
	}

	public void setColoniasParaCodigo(HashMap coloniasParaCodigo) {
		this.coloniasParaCodigo = coloniasParaCodigo;
	}

	public HashMap getMunicipiosParaColonia() {
		return municipiosParaColonia;
	}

	public void setMunicipiosParaColonia(HashMap municipiosParaColonia) {
		this.municipiosParaColonia = municipiosParaColonia;
	}

	public HashMap getEntidadesFederativasParaMunicipio() {
		return entidadesFederativasParaMunicipio;
	}

	public void setEntidadesFederativasParaMunicipio(HashMap entidadesFederativasParaMunicipio) {
		this.entidadesFederativasParaMunicipio = entidadesFederativasParaMunicipio;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public Date getFechaUltMod() {
		return fechaUltMod;
	}

	public void setFechaUltMod(Date fechaUltMod) {
		this.fechaUltMod = fechaUltMod;
	}

	/** An address is valid for electronic invoicing when it is verified (verificadoFE 1). */
	public boolean getEsDirValidaFE() {
		// Example: verificadoFE 2 gives false, because the test is equality with 1 and not simply
		// a non-zero value.
		return verificadoFE == 1;
	}

	/** The street followed by the exterior and interior numbers it has, e.g. "Reforma 10 3". */
	public String armaCalleYNumero() {
		// Only null numbers are skipped: with calle "Reforma", numeroExterior "10" and
		// numeroInterior null the result is "Reforma 10". An empty numeroInterior instead gives
		// "Reforma 10 " with a trailing space, and a null calle starts the text with null.
		return calle + (numeroExterior != null ? " " + numeroExterior : "") + (numeroInterior != null ? " " + numeroInterior : "");
	}

	/**
	 * Returns the stored field, not the result of armaCalleYNumero, so it stays null unless
	 * setCalleYNumero was called.
	 */
	public String getCalleYNumero() {
		return calleYNumero;
	}

	public void setCalleYNumero(String calleYNumero) {
		this.calleYNumero = calleYNumero;
	}

	public boolean isEsHomologable() {
		return esHomologable;
	}

	public void setEsHomologable(boolean esHomologable) {
		this.esHomologable = esHomologable;
	}

	public BigDecimal getCoordX() {
		return coordX;
	}

	public void setCoordX(BigDecimal coordX) {
		this.coordX = coordX;
	}

	public BigDecimal getCoordY() {
		return coordY;
	}

	public void setCoordY(BigDecimal coordY) {
		this.coordY = coordY;
	}

	public String getRumbo() {
		return rumbo;
	}

	public void setRumbo(String rumbo) {
		this.rumbo = rumbo;
	}

	public boolean getEsDirFiscal() {
		return esDirFiscal;
	}

	public void setEsDirFiscal(boolean esDirFiscal) {
		this.esDirFiscal = esDirFiscal;
	}

	public String getUsuarioUltMod() {
		return usuarioUltMod;
	}

	public void setUsuarioUltMod(String usuarioUltMod) {
		this.usuarioUltMod = usuarioUltMod;
	}

	/**
	 * Flag set only through setEsBorrable; no method here computes it from other fields.
	 */
	public boolean getEsBorrable() {
		return esBorrable;
	}

	public void setEsBorrable(boolean esBorrable) {
		this.esBorrable = esBorrable;
	}
}
