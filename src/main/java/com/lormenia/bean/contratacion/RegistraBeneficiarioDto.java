/*
 * Holds one beneficiary record as a mutable bean. It covers personal data, address parts, contact
 * data, card fields, relation codes, two decimal amounts, three dates and bookkeeping values such
 * as status, statusSort and rowVersion. Every field is stored and returned unchanged, and no field
 * is checked against another. Several names repeat those in DireccionDto, but the types can
 * differ: here the dates are java.util.Date rather than java.sql.Timestamp.
 */
package com.lormenia.bean.contratacion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RegistraBeneficiarioDto implements Serializable {

	/**
	 * fecNac, createDt and effectiveDt are mutable java.util.Date objects kept by reference, so a
	 * later setTime on the caller's object changes this bean too.
	 */
	private Date fecNac;
	private String forMig;
	private String sexo;
	private String apellidos;
	private String nombre;
	private String edoCivil;
	/**
	 * curp, rfc and the other text fields are Strings, so their exact characters, case and length
	 * are kept.
	 */
	private String curp;
	private String calle;
	private String colonia;
	private String cp;
	private String entreCalles;
	private String municipio;
	private String pais;
	/**
	 * consecTarjeta (Integer) and tarjeta (String) are independent fields; setting one leaves the
	 * other untouched.
	 */
	private Integer consecTarjeta;
	private String correo;
	private Date createDt;
	private Date effectiveDt;
	private Integer emplId;
	/**
	 * grupoTipoRel and idTipoRelacion are separate Integers, and nothing here checks that they
	 * agree.
	 */
	private Integer grupoTipoRel;
	private Integer idTipoRelacion;
	/**
	 * limite and porcPart are BigDecimal, so they keep exact decimal digits with no range check,
	 * negatives included. equals also compares scale: new BigDecimal("50") and new
	 * BigDecimal("50.00") are unequal under equals, while compareTo returns 0.
	 */
	private BigDecimal limite;
	private String memoType;
	private String nombreTarjeta;
	private BigDecimal porcPart;
	private String rfc;
	/**
	 * rimCot and rimNo are both Integers, are null until set, and are independent of each other.
	 */
	private Integer rimCot;
	private Integer rowVersion;
	private String status;
	private Integer statusSort;
	private String tarjeta;
	/**
	 * telParticular is a String, so leading zeros and separators survive.
	 */
	private String telParticular;
	private String acctNo;
	private String acctType;
	private String ptid;
	private Integer rimNo;

	public Date getFecNac() {
		return fecNac;
	}

	/**
	 * The Date passed in is stored as-is, not copied, so the caller and this bean share it.
	 */
	public void setFecNac(Date fecNac) {
		this.fecNac = fecNac;
	}

	public String getForMig() {
		return forMig;
	}

	public void setForMig(String forMig) {
		this.forMig = forMig;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getApellidos() {
		return apellidos;
	}

	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getEdoCivil() {
		return edoCivil;
	}

	public void setEdoCivil(String edoCivil) {
		this.edoCivil = edoCivil;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getCp() {
		return cp;
	}

	public void setCp(String cp) {
		this.cp = cp;
	}

	public String getEntreCalles() {
		return entreCalles;
	}

	public void setEntreCalles(String entreCalles) {
		this.entreCalles = entreCalles;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public Integer getConsecTarjeta() {
		return consecTarjeta;
	}

	public void setConsecTarjeta(Integer consecTarjeta) {
		this.consecTarjeta = consecTarjeta;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public Date getCreateDt() {
		return createDt;
	}

	public void setCreateDt(Date createDt) {
		this.createDt = createDt;
	}

	public Date getEffectiveDt() {
		return effectiveDt;
	}

	public void setEffectiveDt(Date effectiveDt) {
		this.effectiveDt = effectiveDt;
	}

	public Integer getEmplId() {
		return emplId;
	}

	public void setEmplId(Integer emplId) {
		this.emplId = emplId;
	}

	public Integer getGrupoTipoRel() {
		return grupoTipoRel;
	}

	public void setGrupoTipoRel(Integer grupoTipoRel) {
		this.grupoTipoRel = grupoTipoRel;
	}

	public Integer getIdTipoRelacion() {
		return idTipoRelacion;
	}

	public void setIdTipoRelacion(Integer idTipoRelacion) {
		this.idTipoRelacion = idTipoRelacion;
	}

	public BigDecimal getLimite() {
		return limite;
	}

	public void setLimite(BigDecimal limite) {
		this.limite = limite;
	}

	public String getMemoType() {
		return memoType;
	}

	public void setMemoType(String memoType) {
		this.memoType = memoType;
	}

	public String getNombreTarjeta() {
		return nombreTarjeta;
	}

	public void setNombreTarjeta(String nombreTarjeta) {
		this.nombreTarjeta = nombreTarjeta;
	}

	public BigDecimal getPorcPart() {
		return porcPart;
	}

	public void setPorcPart(BigDecimal porcPart) {
		this.porcPart = porcPart;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public Integer getRimCot() {
		return rimCot;
	}

	public void setRimCot(Integer rimCot) {
		this.rimCot = rimCot;
	}

	public Integer getRowVersion() {
		return rowVersion;
	}

	public void setRowVersion(Integer rowVersion) {
		this.rowVersion = rowVersion;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getStatusSort() {
		return statusSort;
	}

	public void setStatusSort(Integer statusSort) {
		this.statusSort = statusSort;
	}

	public String getTarjeta() {
		return tarjeta;
	}

	public void setTarjeta(String tarjeta) {
		this.tarjeta = tarjeta;
	}

	public String getTelParticular() {
		return telParticular;
	}

	public void setTelParticular(String telParticular) {
		this.telParticular = telParticular;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getAcctType() {
		return acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}

	public String getPtid() {
		return ptid;
	}

	public void setPtid(String ptid) {
		this.ptid = ptid;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	/**
	 * rimNo is an Integer, so storing null is allowed, and unboxing it later throws
	 * NullPointerException.
	 */
	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}
}
