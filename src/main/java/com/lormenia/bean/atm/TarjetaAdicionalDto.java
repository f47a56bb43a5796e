/*
 * Groups the data for one additional card: the holder's name in three forms, card type and BIN,
 * the account number with its type and class code, a phone, a postal address split into street,
 * colony, municipality, city, state and postcode, the customer's rimNo and a user name. Every
 * field is a plain holder with no checks, so each starts null. Nothing keeps the name forms or the
 * address pieces consistent with one another; the code that fills the bean owns that.
 */
package com.lormenia.bean.atm;

import java.io.Serializable;

public class TarjetaAdicionalDto implements Serializable {

	private String acctType;
	/**
	 * nombre, nombreConDiagonal and nombreTarjeta are set separately; changing one never updates
	 * the others.
	 */
	private String nombre;
	private String nombreConDiagonal;
	private String nombreTarjeta;
	private String telefono;
	private String tipoTarjeta;
	private String bin;
	private String acctNo;
	private String calle;
	private String ciudad;
	/**
	 * classCode is a String here, whereas CuentaBanco stores classCode as an int, so copying
	 * between them needs an explicit conversion and a null check.
	 */
	private String classCode;
	private String codPostal;
	private String colonia;
	private String delegMun;
	private String entidad;
	/**
	 * rimNo is the only field that is not a String; as an Integer it can be null, and unboxing a
	 * null one into an int throws NullPointerException.
	 */
	private Integer rimNo;
	private String nameUser;

	public String getAcctType() {
		return acctType;
	}

	public void setAcctType(String acctType) {
		this.acctType = acctType;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNombreConDiagonal() {
		return nombreConDiagonal;
	}

	public void setNombreConDiagonal(String nombreConDiagonal) {
		this.nombreConDiagonal = nombreConDiagonal;
	}

	public String getNombreTarjeta() {
		return nombreTarjeta;
	}

	public void setNombreTarjeta(String nombreTarjeta) {
		this.nombreTarjeta = nombreTarjeta;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getTipoTarjeta() {
		return tipoTarjeta;
	}

	public void setTipoTarjeta(String tipoTarjeta) {
		this.tipoTarjeta = tipoTarjeta;
	}

	public String getBin() {
		return bin;
	}

	public void setBin(String bin) {
		this.bin = bin;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String codPostal) {
		this.codPostal = codPostal;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getDelegMun() {
		return delegMun;
	}

	public void setDelegMun(String delegMun) {
		this.delegMun = delegMun;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public Integer getRimNo() {
		return rimNo;
	}

	public void setRimNo(Integer rimNo) {
		this.rimNo = rimNo;
	}

	public String getNameUser() {
		return nameUser;
	}

	public void setNameUser(String nameUser) {
		this.nameUser = nameUser;
	}
}
