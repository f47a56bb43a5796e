/*
 * Holds the contracting data for one bank account as flat fields: account number, type and class,
 * withdrawal and disposition limits, card holder and checkbook data, term and period, interest and
 * maturity accounts, transfer settings and dates. CuentaBancoEje and LineaCredito extend it, so
 * every field here is also part of those beans. No method reads another field or checks a value;
 * each getter returns exactly what its setter stored. Primitive fields start at 0 or false, while
 * wrapper, String, Date and BigDecimal fields start null, so an unset int cannot be told apart
 * from a real zero.
 */
package com.lormenia.bean.banco;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CuentaBanco implements Serializable {

	private String origenCuenta;
	/**
	 * Boolean wrapper with three states: null when never set, besides true and false; if
	 * (getEdoCtaFiscal()) throws NullPointerException while it is null.
	 */
	private Boolean edoCtaFiscal;
	private String acctNo;
	/**
	 * int, so an unset limit reads as 0, the same as an explicit zero limit.
	 */
	private int limiteDisposicion;
	private String formaRetiroTerceros;
	private int depositoDiferenciado;
	/**
	 * Set on its own; nothing here computes it from acctNo or checks it against the account
	 * number.
	 */
	private int digitoVerificador;
	private int chequeraProtegida;
	/**
	 * double is binary floating point, so a rate such as 0.1 is stored approximately; the rates in
	 * LineaCredito and RenovacionCredinet are BigDecimal, so converting between them can add small
	 * differences.
	 */
	private double tasaReferenciaReg;
	/**
	 * This flag and formaRetiroTerceros are independent; the form is kept whatever the flag says.
	 */
	private boolean requiereRetiroTerceros;
	private String terminosDescripcion;
	private boolean existeBupInfoComp;
	private String nombreTarjeta;
	private String apellidoTarjeta;
	/**
	 * limiteDisposicionMini keeps whatever was set even when requiereMini is false; the two are
	 * never checked together.
	 */
	private int limiteDisposicionMini;
	private boolean requiereMini;
	private String acctType;
	private int classCode;
	/**
	 * trm and period are stored apart and never combined here; tfrTrm and tfrPeriod form a second
	 * such pair.
	 */
	private int trm;
	private String period;
	/**
	 * Each No/Type field pair here is set one half at a time, so nothing keeps both halves filled
	 * together.
	 */
	private String intAcctNo;
	private String intAcctType;
	private String matMethod;
	private String amtAcctNo;
	private String amtAcctType;
	/**
	 * Date is mutable and the getter returns the stored object itself, so calling setTime on it
	 * changes this bean too; fechaTfr and fechaInicio behave the same way.
	 */
	private Date matDt;
	/**
	 * BigDecimal equality depends on scale: 100 and 100.00 differ under equals but match under
	 * compareTo.
	 */
	private BigDecimal faceAmt;
	private String description;
	private String tfrAcctType;
	private int stmtId;
	/**
	 * activar, transferir, consolidar and compensar are Strings, not booleans; the bean stores
	 * whatever text is set and never interprets it.
	 */
	private String activar;
	private String transferir;
	private String consolidar;
	private String compensar;
	private int tfrTrm;
	private String tfrPeriod;
	private Date fechaTfr;
	private Date fechaInicio;
	private String tarjetaDebito;
	/**
	 * Integer, so it may be null; unboxing it into an int count throws NullPointerException when
	 * unset, and nothing ties it to any list of TarjetaAdicionalDto.
	 */
	private Integer numAdicionales;
	private String tfrAcctNo;
	private String conductoEntrega;
	/**
	 * Stored as given, with no length or check-digit test; digitoVerificador is a separate field
	 * that is not derived from it.
	 */
	private String clabe;
	/**
	 * Boolean wrapper, so null is a third state beside true and false.
	 */
	private Boolean tipoChequera;

	public String getOrigenCuenta() {
		return origenCuenta;
	}

	public void setOrigenCuenta(String origenCuenta) {
		this.origenCuenta = origenCuenta;
	}

	public Boolean getEdoCtaFiscal() {
		return edoCtaFiscal;
	}

	public void setEdoCtaFiscal(Boolean edoCtaFiscal) {
		this.edoCtaFiscal = edoCtaFiscal;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public int getLimiteDisposicion() {
		return limiteDisposicion;
	}

	public void setLimiteDisposicion(int limiteDisposicion) {
		this.limiteDisposicion = limiteDisposicion;
	}

	public String getFormaRetiroTerceros() {
		return formaRetiroTerceros;
	}

	public void setFormaRetiroTerceros(String formaRetiroTerceros) {
		this.formaRetiroTerceros = formaRetiroTerceros;
	}

	public int getDepositoDiferenciado() {
		return depositoDiferenciado;
	}

	public void setDepositoDiferenciado(int depositoDiferenciado) {
		this.depositoDiferenciado = depositoDiferenciado;
	}

	public int getDigitoVerificador() {
		return digitoVerificador;
	}

	public void setDigitoVerificador(int digitoVerificador) {
		this.digitoVerificador = digitoVerificador;
	}

	public int getChequeraProtegida() {
		return chequeraProtegida;
	}

	public void setChequeraProtegida(int chequeraProtegida) {
		this.chequeraProtegida = chequeraProtegida;
	}

	public double getTasaReferenciaReg() {
		return tasaReferenciaReg;
	}

	public void setTasaReferenciaReg(double tasaReferenciaReg) {
		this.tasaReferenciaReg = tasaReferenciaReg;
	}

	public boolean getRequiereRetiroTerceros() {
		return requiereRetiroTerceros;
	}

	public void setRequiereRetiroTerceros(boolean requiereRetiroTerceros) {
		this.requiereRetiroTerceros = requiereRetiroTerceros;
	}

	public String getTerminosDescripcion() {
		return terminosDescripcion;
	}

	public void setTerminosDescripcion(String terminosDescripcion) {
		this.terminosDescripcion = terminosDescripcion;
	}

	public boolean getExisteBupInfoComp() {
		return existeBupInfoComp;
	}

	public void setExisteBupInfoComp(boolean existeBupInfoComp) {
		this.existeBupInfoComp = existeBupInfoComp;
	}

	public String getNombreTarjeta() {
		return nombreTarjeta;
	}

	public void setNombreTarjeta(String nombreTarjeta) {
		this.nombreTarjeta = nombreTarjeta;
	}

	public String getApellidoTarjeta() {
		return apellidoTarjeta;
	}

	public void setApellidoTarjeta(String apellidoTarjeta) {
		this.apellidoTarjeta = apellidoTarjeta;
	}

	public int getLimiteDisposicionMini() {
		return limiteDisposicionMini;
	}

	public void setLimiteDisposicionMini(int limiteDisposicionMini) {
		this.limiteDisposicionMini = limiteDisposicionMini;
	}

	public boolean getRequiereMini() {
		return requiereMini;
	}

	public void setRequiereMini(boolean requiereMini) {
		this.requiereMini = requiereMini;
	}

	public String getAcctType() {
		return acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}

	public int getClassCode() {
		return classCode;
	}

	public void setClassCode(int classCode) {
		this.classCode = classCode;
	}

	public int getTrm() {
		return trm;
	}

	public void setTrm(int trm) {
		this.trm = trm;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getIntAcctNo() {
		return intAcctNo;
	}

	public void setIntAcctNo(String intAcctNo) {
		this.intAcctNo = intAcctNo;
	}

	public String getIntAcctType() {
		return intAcctType;
	}

	public void setIntAcctType(String intAcctType) {
		this.intAcctType = intAcctType;
	}

	public String getMatMethod() {
		return matMethod;
	}

	public void setMatMethod(String matMethod) {
		this.matMethod = matMethod;
	}

	public String getAmtAcctNo() {
		return amtAcctNo;
	}

	public void setAmtAcctNo(String amtAcctNo) {
		this.amtAcctNo = amtAcctNo;
	}

	public String getAmtAcctType() {
		return amtAcctType;
	}

	public void setAmtAcctType(String amtAcctType) {
		this.amtAcctType = amtAcctType;
	}

	public Date getMatDt() {
		return matDt;
	}

	public void setMatDt(Date matDt) {
		this.matDt = matDt;
	}

	public BigDecimal getFaceAmt() {
		return faceAmt;
	}

	public void setFaceAmt(BigDecimal faceAmt) {
		this.faceAmt = faceAmt;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTfrAcctType() {
		return tfrAcctType;
	}

	public void setTfrAcctType(String tfrAcctType) {
		this.tfrAcctType = tfrAcctType;
	}

	public int getStmtId() {
		return stmtId;
	}

	public void setStmtId(int stmtId) {
		this.stmtId = stmtId;
	}

	public String getActivar() {
		return activar;
	}

	public void setActivar(String activar) {
		this.activar = activar;
	}

	public String getTransferir() {
		return transferir;
	}

	public void setTransferir(String transferir) {
		this.transferir = transferir;
	}

	public String getConsolidar() {
		return consolidar;
	}

	public void setConsolidar(String consolidar) {
		this.consolidar = consolidar;
	}

	public String getCompensar() {
		return compensar;
	}

	public void setCompensar(String compensar) {
		this.compensar = compensar;
	}

	public int getTfrTrm() {
		return tfrTrm;
	}

	public void setTfrTrm(int tfrTrm) {
		this.tfrTrm = tfrTrm;
	}

	public String getTfrPeriod() {
		return tfrPeriod;
	}

	public void setTfrPeriod(String tfrPeriod) {
		this.tfrPeriod = tfrPeriod;
	}

	public Date getFechaTfr() {
		return fechaTfr;
	}

	public void setFechaTfr(Date fechaTfr) {
		this.fechaTfr = fechaTfr;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public String getTarjetaDebito() {
		return tarjetaDebito;
	}

	public void setTarjetaDebito(String tarjetaDebito) {
		this.tarjetaDebito = tarjetaDebito;
	}

	public Integer getNumAdicionales() {
		return numAdicionales;
	}

	public void setNumAdicionales(Integer numAdicionales) {
		this.numAdicionales = numAdicionales;
	}

	public String getTfrAcctNo() {
		return tfrAcctNo;
	}

	public void setTfrAcctNo(String tfrAcctNo) {
		this.tfrAcctNo = tfrAcctNo;
	}

	public String getConductoEntrega() {
		return conductoEntrega;
	}

	public void setConductoEntrega(String conductoEntrega) {
		this.conductoEntrega = conductoEntrega;
	}

	public String getClabe() {
		return clabe;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}

	public Boolean getTipoChequera() {
		return tipoChequera;
	}

	public void setTipoChequera(Boolean tipoChequera) {
		this.tipoChequera = tipoChequera;
	}
}
