/*
 * Holds the data of one account as a serializable bean of twenty-four fields with plain accessors
 * and no logic. It links to other types of this package through its Producto, Direccion and
 * TipoEnvioEdocta fields. The getters return those nested objects and the Date and Timestamp
 * values themselves, so a caller that changes them changes this bean.
 */
package com.lormenia.bean.bup;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class CuentaContrato implements Serializable {

	/**
	 * A java.util.Date, while fechaApertura below is a java.sql.Timestamp; each setter takes only
	 * its own declared type.
	 */
	private Date sysDate;
	private String status;
	/**
	 * Kept separately from status; setting one never changes the other.
	 */
	private String statusOrigen;
	private String noCuenta;
	private String descCuenta;
	/**
	 * Null until set: this class does not create its nested objects, unlike Direccion, which
	 * creates its TipoComprobante up front.
	 */
	private Producto producto;
	private String idSubTipoOrigen;
	private String idTipoCuenta;
	private String idTipoOrigen;
	private Timestamp fechaApertura;
	private String idRol;
	private String descRol;
	/**
	 * A double with no range check, so any value, negatives included, is accepted; it defaults to
	 * 0.0.
	 */
	private double participacion;
	/**
	 * Boolean flag exposed through getEsCuentaEje; it is independent of the String field eje, so
	 * the two can hold different answers.
	 */
	private boolean esCuentaEje;
	private String disponibleInternet;
	private String eje;
	/**
	 * Nested Direccion; idDireccionOriginal below is a separate int and is not kept in step with
	 * this object's own id.
	 */
	private Direccion direccion;
	/**
	 * Integer, so it can be null, unlike the int fields rimNo and idDireccionOriginal, which
	 * default to 0; unboxing a null here into an int throws NullPointerException.
	 */
	private Integer idSucursal;
	private String regimenCuenta;
	private String medioInformacion;
	private TipoEnvioEdocta tipoEnvioEdocta;
	private int rimNo;
	private String edoctaFiscal;
	private int idDireccionOriginal;

	public Date getSysDate() {
		return sysDate;
	}

	public void setSysDate(Date sysDate) {
		this.sysDate = sysDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusOrigen() {
		return statusOrigen;
	}

	public void setStatusOrigen(String statusOrigen) {
		this.statusOrigen = statusOrigen;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getDescCuenta() {
		return descCuenta;
	}

	public void setDescCuenta(String descCuenta) {
		this.descCuenta = descCuenta;
	}

	public Producto getProducto() {
		return producto;
	}

	public void setProducto(Producto producto) {
		this.producto = producto;
	}

	public String getIdSubTipoOrigen() {
		return idSubTipoOrigen;
	}

	public void setIdSubTipoOrigen(String idSubTipoOrigen) {
		this.idSubTipoOrigen = idSubTipoOrigen;
	}

	public String getIdTipoCuenta() {
		return idTipoCuenta;
	}

	public void setIdTipoCuenta(String idTipoCuenta) {
		this.idTipoCuenta = idTipoCuenta;
	}

	public String getIdTipoOrigen() {
		return idTipoOrigen;
	}

	public void setIdTipoOrigen(String idTipoOrigen) {
		this.idTipoOrigen = idTipoOrigen;
	}

	public Timestamp getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Timestamp fechaApertura) {
		this.fechaApertura = fechaApertura;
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

	public double getParticipacion() {
		return participacion;
	}

	public void setParticipacion(double participacion) {
		this.participacion = participacion;
	}

	public boolean getEsCuentaEje() {
		return esCuentaEje;
	}

	public void setEsCuentaEje(boolean esCuentaEje) {
		this.esCuentaEje = esCuentaEje;
	}

	public String getDisponibleInternet() {
		return disponibleInternet;
	}

	public void setDisponibleInternet(String disponibleInternet) {
		this.disponibleInternet = disponibleInternet;
	}

	public String getEje() {
		return eje;
	}

	public void setEje(String eje) {
		this.eje = eje;
	}

	public Direccion getDireccion() {
		return direccion;
	}

	public void setDireccion(Direccion direccion) {
		this.direccion = direccion;
	}

	public Integer getIdSucursal() {
		return idSucursal;
	}

	public void setIdSucursal(Integer idSucursal) {
		this.idSucursal = idSucursal;
	}

	public String getRegimenCuenta() {
		return regimenCuenta;
	}

	public void setRegimenCuenta(String regimenCuenta) {
		this.regimenCuenta = regimenCuenta;
	}

	public String getMedioInformacion() {
		return medioInformacion;
	}

	public void setMedioInformacion(String medioInformacion) {
		this.medioInformacion = medioInformacion;
	}

	public TipoEnvioEdocta getTipoEnvioEdocta() {
		return tipoEnvioEdocta;
	}

	public void setTipoEnvioEdocta(TipoEnvioEdocta tipoEnvioEdocta) {
		this.tipoEnvioEdocta = tipoEnvioEdocta;
	}

	public int getRimNo() {
		return rimNo;
	}

	public void setRimNo(int rimNo) {
		this.rimNo = rimNo;
	}

	public String getEdoctaFiscal() {
		return edoctaFiscal;
	}

	public void setEdoctaFiscal(String edoctaFiscal) {
		this.edoctaFiscal = edoctaFiscal;
	}

	public int getIdDireccionOriginal() {
		return idDireccionOriginal;
	}

	public void setIdDireccionOriginal(int idDireccionOriginal) {
		this.idDireccionOriginal = idDireccionOriginal;
	}
}
