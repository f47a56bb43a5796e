/*
 * Gathers a brokerage client's account data: contract, promoter and seller with descriptions,
 * fiscal flags, account regime, legal opinion and its date, address, phone, residence, statement
 * delivery type, city, account origin and the holder's delivered documents. The documents live in
 * an AbstractDocumentaTitular, so the letters sent for each document and the completeness check
 * follow the concrete subclass stored there, such as DocumentaTitularPF or DocumentaTitularPM.
 * Every other field is a plain value with a getter and setter and no logic, so the caller fills
 * each code and description pair one by one.
 */
package com.lormenia.bean.operadora;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import java.io.Serializable;

public class ClienteOperadora implements Serializable {

	private String subsector;
	private String noContrato;
	private String promotor;
	/**
	 * Null until set; check it before calling getDocumentacionCompleta. For example, a
	 * DocumentaTitularPF reports complete with its nine flags TRUE, while a DocumentaTitularPM
	 * needs twelve.
	 */
	private AbstractDocumentaTitular documentaTitular;
	private Boolean edoCtaFiscal;
	private Boolean puedeInvertirIxeinst;
	private String regimenCuenta;
	/**
	 * A String here, while DocumentaTitularPM keeps a Boolean of the same name as a
	 * delivered-document flag; the two are not linked.
	 */
	private String dictamenJuridico;
	/**
	 * Set independently of documentaTitular and never recomputed from getDocumentacionCompleta, so
	 * the two can disagree unless the caller sets both.
	 */
	private Boolean situacionDocumentacion;
	/**
	 * A date held as an Integer; its encoding is left to the code that fills it, and null means
	 * not set.
	 */
	private Integer fechaDictamenJuridicoInt;
	private Direccion direccion;
	private Telefono telefono;
	private String residencia;
	private TipoEnvioEdocta tipoEnvioEdocta;
	/**
	 * Separate from subsector: getSubsector and getSubSector expose two JavaBeans properties,
	 * subsector and subSector, and writing one leaves the other unchanged.
	 */
	private String subSector;
	/**
	 * plazaCiudad, origenCuenta, vendedor and promotor each have a desc field that is set on its
	 * own, so changing a code does not refresh its description.
	 */
	private String plazaCiudad;
	private String origenCuenta;
	private String vendedor;
	/**
	 * Paired with vendedor but not computed from it here; null until set.
	 */
	private Integer dvVendedor;
	/**
	 * Null until set; unboxing it to int throws NullPointerException.
	 */
	private Integer noCuestionarioIdentidad;
	private String descOrigenCuenta;
	private String impuesto;
	private String descPlazaCiudad;
	private String descVendedor;
	private String descPromotor;
	private String tipoCuenta;

	public String getSubsector() {
		return subsector;
	}

	public void setSubsector(String subsector) {
		this.subsector = subsector;
	}

	public String getNoContrato() {
		return noContrato;
	}

	public void setNoContrato(String noContrato) {
		this.noContrato = noContrato;
	}

	public String getPromotor() {
		return promotor;
	}

	public void setPromotor(String promotor) {
		this.promotor = promotor;
	}

	public AbstractDocumentaTitular getDocumentaTitular() {
		return documentaTitular;
	}

	public void setDocumentaTitular(AbstractDocumentaTitular documentaTitular) {
		this.documentaTitular = documentaTitular;
	}

	public Boolean getEdoCtaFiscal() {
		return edoCtaFiscal;
	}

	public void setEdoCtaFiscal(Boolean edoCtaFiscal) {
		this.edoCtaFiscal = edoCtaFiscal;
	}

	public Boolean getPuedeInvertirIxeinst() {
		return puedeInvertirIxeinst;
	}

	public void setPuedeInvertirIxeinst(Boolean puedeInvertirIxeinst) {
		this.puedeInvertirIxeinst = puedeInvertirIxeinst;
	}

	public String getRegimenCuenta() {
		return regimenCuenta;
	}

	public void setRegimenCuenta(String regimenCuenta) {
		this.regimenCuenta = regimenCuenta;
	}

	public String getDictamenJuridico() {
		return dictamenJuridico;
	}

	public void setDictamenJuridico(String dictamenJuridico) {
		this.dictamenJuridico = dictamenJuridico;
	}

	public Boolean getSituacionDocumentacion() {
		return situacionDocumentacion;
	}

	public void setSituacionDocumentacion(Boolean situacionDocumentacion) {
		this.situacionDocumentacion = situacionDocumentacion;
	}

	public Integer getFechaDictamenJuridicoInt() {
		return fechaDictamenJuridicoInt;
	}

	public void setFechaDictamenJuridicoInt(Integer fechaDictamenJuridicoInt) {
		this.fechaDictamenJuridicoInt = fechaDictamenJuridicoInt;
	}

	public Direccion getDireccion() {
		return direccion;
	}

	public void setDireccion(Direccion direccion) {
		this.direccion = direccion;
	}

	public Telefono getTelefono() {
		return telefono;
	}

	public void setTelefono(Telefono telefono) {
		this.telefono = telefono;
	}

	public String getResidencia() {
		return residencia;
	}

	public void setResidencia(String residencia) {
		this.residencia = residencia;
	}

	public TipoEnvioEdocta getTipoEnvioEdocta() {
		return tipoEnvioEdocta;
	}

	public void setTipoEnvioEdocta(TipoEnvioEdocta tipoEnvioEdocta) {
		this.tipoEnvioEdocta = tipoEnvioEdocta;
	}

	public String getSubSector() {
		return subSector;
	}

	public void setSubSector(String subSector) {
		this.subSector = subSector;
	}

	public String getPlazaCiudad() {
		return plazaCiudad;
	}

	public void setPlazaCiudad(String plazaCiudad) {
		this.plazaCiudad = plazaCiudad;
	}

	public String getOrigenCuenta() {
		return origenCuenta;
	}

	public void setOrigenCuenta(String origenCuenta) {
		this.origenCuenta = origenCuenta;
	}

	public String getVendedor() {
		return vendedor;
	}

	public void setVendedor(String vendedor) {
		this.vendedor = vendedor;
	}

	public Integer getDvVendedor() {
		return dvVendedor;
	}

	public void setDvVendedor(Integer dvVendedor) {
		this.dvVendedor = dvVendedor;
	}

	public Integer getNoCuestionarioIdentidad() {
		return noCuestionarioIdentidad;
	}

	public void setNoCuestionarioIdentidad(Integer noCuestionarioIdentidad) {
		this.noCuestionarioIdentidad = noCuestionarioIdentidad;
	}

	public String getDescOrigenCuenta() {
		return descOrigenCuenta;
	}

	public void setDescOrigenCuenta(String descOrigenCuenta) {
		this.descOrigenCuenta = descOrigenCuenta;
	}

	public String getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(String impuesto) {
		this.impuesto = impuesto;
	}

	public String getDescPlazaCiudad() {
		return descPlazaCiudad;
	}

	public void setDescPlazaCiudad(String descPlazaCiudad) {
		this.descPlazaCiudad = descPlazaCiudad;
	}

	public String getDescVendedor() {
		return descVendedor;
	}

	public void setDescVendedor(String descVendedor) {
		this.descVendedor = descVendedor;
	}

	public String getDescPromotor() {
		return descPromotor;
	}

	public void setDescPromotor(String descPromotor) {
		this.descPromotor = descPromotor;
	}

	public String getTipoCuenta() {
		return tipoCuenta;
	}

	public void setTipoCuenta(String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
	}
}
