/*
 * Holds one person's link to an account contract. Alongside it sit a number, a verification flag
 * and a String status for each identity document, plus flags for the documents delivered, all in a
 * serializable JavaBean. Every member is a plain getter or setter over its own field except
 * getDocumentacionCompleta, which is derived from the five boolean entrega flags. Boolean
 * properties use the get prefix, which JavaBeans introspection also accepts, so names such as
 * statusPais still resolve as properties. No setter validates, so nulls, empty strings and
 * negative numbers are stored as given.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;

public class RelacionCuentaPersona implements Serializable {

	/**
	 * Primitive int, so an instance never filled in reports 0 rather than null, and an unset id
	 * cannot be told apart from a real 0.
	 */
	private int idPersona;
	private String nombre;
	/**
	 * Stored as given with no range check; no method in this class sums it or compares it with
	 * other relations.
	 */
	private int participacion;
	/**
	 * Held by reference: getCuenta returns this same object, so changes made through it are seen
	 * by every holder of this relation. It starts null.
	 */
	private CuentaContrato cuenta;
	/**
	 * idRol and descRol are set separately, so nothing keeps the description matching the id.
	 */
	private String idRol;
	private String descRol;
	/**
	 * Free text, stored without being checked against any list of signature types.
	 */
	private String tipoFirma;
	private String pais;
	/**
	 * Each document has a number String, a boolean status and, further down, a String status
	 * ending in Operadora. The class keeps no link among the three, so setting one never updates
	 * the others.
	 */
	private String noActaNacimiento;
	private boolean statusActaNacimiento;
	private String noDocumentoOficial;
	private boolean statusDocumentoOficial;
	private String noPasaporte;
	private boolean statusPasaporte;
	private String noCartilla;
	private boolean statusCartilla;
	private String noFormaMigratoria;
	private boolean statusFormaMigratoria;
	/**
	 * Unlike the other status flags, this one has no number field beside it; it pairs only with
	 * pais and statusPaisOperadora.
	 */
	private boolean statusPais;
	/**
	 * The Operadora statuses are free Strings, not booleans, and are independent of the boolean
	 * status fields above; getDocumentacionCompleta reads neither.
	 */
	private String statusActaNacimientoOperadora;
	private String statusDocumentoOficialOperadora;
	private String statusPasaporteOperadora;
	private String statusCartillaOperadora;
	private String statusFormaMigratoriaOperadora;
	private String statusPaisOperadora;
	/**
	 * These are String counterparts of the five boolean entrega flags below;
	 * getDocumentacionCompleta ignores them and looks only at the booleans.
	 */
	private String entregaComprobanteNacionalidadOperadora;
	private String entregaIdenficacionOperadora;
	private String entregaRfcOperadora;
	private String entregaTarjetaFirmaOperadora;
	private String entregaContratoFirmadoOperadora;
	/**
	 * Kept as a String with no parsing or format check.
	 */
	private String fechaNacimiento;
	/**
	 * These five flags start false, so a fresh instance reports getDocumentacionCompleta as false
	 * until all five are set true.
	 */
	private boolean entregaIdenficacion;
	private boolean entregaComprobanteNacionalidad;
	private boolean entregaRfc;
	private boolean entregaContratoFirmado;
	private boolean entregaTarjetaFirma;

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getParticipacion() {
		return participacion;
	}

	public void setParticipacion(int participacion) {
		this.participacion = participacion;
	}

	public CuentaContrato getCuenta() {
		return cuenta;
	}

	public void setCuenta(CuentaContrato cuenta) {
		this.cuenta = cuenta;
	}

	public String getIdRol() {
		return idRol;
	}

	public void setIdRol(String idRol) {
		this.idRol = idRol;
	}

	public String getDescRol() {
		return descRol;
	}

	public void setDescRol(String descRol) {
		this.descRol = descRol;
	}

	public String getTipoFirma() {
		return tipoFirma;
	}

	public void setTipoFirma(String tipoFirma) {
		this.tipoFirma = tipoFirma;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getNoActaNacimiento() {
		return noActaNacimiento;
	}

	public void setNoActaNacimiento(String noActaNacimiento) {
		this.noActaNacimiento = noActaNacimiento;
	}

	public boolean getStatusActaNacimiento() {
		return statusActaNacimiento;
	}

	public void setStatusActaNacimiento(boolean statusActaNacimiento) {
		this.statusActaNacimiento = statusActaNacimiento;
	}

	public String getNoDocumentoOficial() {
		return noDocumentoOficial;
	}

	public void setNoDocumentoOficial(String noDocumentoOficial) {
		this.noDocumentoOficial = noDocumentoOficial;
	}

	public boolean getStatusDocumentoOficial() {
		return statusDocumentoOficial;
	}

	public void setStatusDocumentoOficial(boolean statusDocumentoOficial) {
		this.statusDocumentoOficial = statusDocumentoOficial;
	}

	public String getNoPasaporte() {
		return noPasaporte;
	}

	public void setNoPasaporte(String noPasaporte) {
		this.noPasaporte = noPasaporte;
	}

	public boolean getStatusPasaporte() {
		return statusPasaporte;
	}

	public void setStatusPasaporte(boolean statusPasaporte) {
		this.statusPasaporte = statusPasaporte;
	}

	public String getNoCartilla() {
		return noCartilla;
	}

	public void setNoCartilla(String noCartilla) {
		this.noCartilla = noCartilla;
	}

	public boolean getStatusCartilla() {
		return statusCartilla;
	}

	public void setStatusCartilla(boolean statusCartilla) {
		this.statusCartilla = statusCartilla;
	}

	public String getNoFormaMigratoria() {
		return noFormaMigratoria;
	}

	public void setNoFormaMigratoria(String noFormaMigratoria) {
		this.noFormaMigratoria = noFormaMigratoria;
	}

	public boolean getStatusFormaMigratoria() {
		return statusFormaMigratoria;
	}

	public void setStatusFormaMigratoria(boolean statusFormaMigratoria) {
		this.statusFormaMigratoria = statusFormaMigratoria;
	}

	public boolean getStatusPais() {
		return statusPais;
	}

	public void setStatusPais(boolean statusPais) {
		this.statusPais = statusPais;
	}

	/** Complete when the five documents of the relation were delivered. */
	public boolean getDocumentacionCompleta() {
		// Computed on each call and never cached; the && chain stops at the first false flag.
		// Example: four flags true and entregaTarjetaFirma false gives false, while all five true
		// gives true. Requiring another document means extending this expression.
		return entregaIdenficacion && entregaComprobanteNacionalidad && entregaRfc && entregaContratoFirmado && entregaTarjetaFirma;
	}

	public String getStatusActaNacimientoOperadora() {
		return statusActaNacimientoOperadora;
	}

	public void setStatusActaNacimientoOperadora(String statusActaNacimientoOperadora) {
		this.statusActaNacimientoOperadora = statusActaNacimientoOperadora;
	}

	public String getStatusDocumentoOficialOperadora() {
		return statusDocumentoOficialOperadora;
	}

	public void setStatusDocumentoOficialOperadora(String statusDocumentoOficialOperadora) {
		this.statusDocumentoOficialOperadora = statusDocumentoOficialOperadora;
	}

	public String getStatusPasaporteOperadora() {
		return statusPasaporteOperadora;
	}

	public void setStatusPasaporteOperadora(String statusPasaporteOperadora) {
		this.statusPasaporteOperadora = statusPasaporteOperadora;
	}

	public String getStatusCartillaOperadora() {
		return statusCartillaOperadora;
	}

	public void setStatusCartillaOperadora(String statusCartillaOperadora) {
		this.statusCartillaOperadora = statusCartillaOperadora;
	}

	public String getStatusFormaMigratoriaOperadora() {
		return statusFormaMigratoriaOperadora;
	}

	public void setStatusFormaMigratoriaOperadora(String statusFormaMigratoriaOperadora) {
		this.statusFormaMigratoriaOperadora = statusFormaMigratoriaOperadora;
	}

	public String getStatusPaisOperadora() {
		return statusPaisOperadora;
	}

	public void setStatusPaisOperadora(String statusPaisOperadora) {
		this.statusPaisOperadora = statusPaisOperadora;
	}

	public String getEntregaComprobanteNacionalidadOperadora() {
		return entregaComprobanteNacionalidadOperadora;
	}

	public void setEntregaComprobanteNacionalidadOperadora(String entregaComprobanteNacionalidadOperadora) {
		this.entregaComprobanteNacionalidadOperadora = entregaComprobanteNacionalidadOperadora;
	}

	public String getEntregaIdenficacionOperadora() {
		return entregaIdenficacionOperadora;
	}

	public void setEntregaIdenficacionOperadora(String entregaIdenficacionOperadora) {
		this.entregaIdenficacionOperadora = entregaIdenficacionOperadora;
	}

	public String getEntregaRfcOperadora() {
		return entregaRfcOperadora;
	}

	public void setEntregaRfcOperadora(String entregaRfcOperadora) {
		this.entregaRfcOperadora = entregaRfcOperadora;
	}

	public String getEntregaTarjetaFirmaOperadora() {
		return entregaTarjetaFirmaOperadora;
	}

	public void setEntregaTarjetaFirmaOperadora(String entregaTarjetaFirmaOperadora) {
		this.entregaTarjetaFirmaOperadora = entregaTarjetaFirmaOperadora;
	}

	public String getEntregaContratoFirmadoOperadora() {
		return entregaContratoFirmadoOperadora;
	}

	public void setEntregaContratoFirmadoOperadora(String entregaContratoFirmadoOperadora) {
		this.entregaContratoFirmadoOperadora = entregaContratoFirmadoOperadora;
	}

	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	/**
	 * One of the five inputs of getDocumentacionCompleta; changing it changes that result on the
	 * next call.
	 */
	public boolean getEntregaIdenficacion() {
		return entregaIdenficacion;
	}

	public void setEntregaIdenficacion(boolean entregaIdenficacion) {
		this.entregaIdenficacion = entregaIdenficacion;
	}

	public boolean getEntregaComprobanteNacionalidad() {
		return entregaComprobanteNacionalidad;
	}

	public void setEntregaComprobanteNacionalidad(boolean entregaComprobanteNacionalidad) {
		this.entregaComprobanteNacionalidad = entregaComprobanteNacionalidad;
	}

	public boolean getEntregaRfc() {
		return entregaRfc;
	}

	public void setEntregaRfc(boolean entregaRfc) {
		this.entregaRfc = entregaRfc;
	}

	public boolean getEntregaContratoFirmado() {
		return entregaContratoFirmado;
	}

	public void setEntregaContratoFirmado(boolean entregaContratoFirmado) {
		this.entregaContratoFirmado = entregaContratoFirmado;
	}

	public boolean getEntregaTarjetaFirma() {
		return entregaTarjetaFirma;
	}

	public void setEntregaTarjetaFirma(boolean entregaTarjetaFirma) {
		this.entregaTarjetaFirma = entregaTarjetaFirma;
	}
}
