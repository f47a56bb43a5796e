/*
 * Extends CuentaBanco with signer count and signing scheme, regime, card number and full card
 * name, a text form of the third-party withdrawal setting, a checkbook name, an address id and a
 * TipoEnvioEdocta object. Like its parent, it only stores what its setters receive.
 */
package com.lormenia.bean.banco;

import com.lormenia.bean.bup.TipoEnvioEdocta;
import java.io.Serializable;

public class CuentaBancoEje extends CuentaBanco {

	/**
	 * Integer that may be null, unlike idDireccion, which is an int and reads 0 when unset.
	 */
	private Integer numFirmantes;
	private TipoEnvioEdocta tipoEnvioEdocta;
	private String esquemaFirmas;
	private String regimen;
	private String numeroTarjeta;
	/**
	 * Kept beside the inherited formaRetiroTerceros; each is set separately, so nothing stops the
	 * two from disagreeing.
	 */
	private String formaRetiroTercerosDesc;
	private String nombreChequera;
	private int idDireccion;
	/**
	 * Set on its own; it is not built from the inherited nombreTarjeta and apellidoTarjeta.
	 */
	private String nombreCompletoTarjeta;

	public Integer getNumFirmantes() {
		return numFirmantes;
	}

	public void setNumFirmantes(Integer numFirmantes) {
		this.numFirmantes = numFirmantes;
	}

	public TipoEnvioEdocta getTipoEnvioEdocta() {
		return tipoEnvioEdocta;
	}

	public void setTipoEnvioEdocta(TipoEnvioEdocta tipoEnvioEdocta) {
		this.tipoEnvioEdocta = tipoEnvioEdocta;
	}

	public String getEsquemaFirmas() {
		return esquemaFirmas;
	}

	public void setEsquemaFirmas(String esquemaFirmas) {
		this.esquemaFirmas = esquemaFirmas;
	}

	public String getRegimen() {
		return regimen;
	}

	public void setRegimen(String regimen) {
		this.regimen = regimen;
	}

	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	public String getFormaRetiroTercerosDesc() {
		return formaRetiroTercerosDesc;
	}

	public void setFormaRetiroTercerosDesc(String formaRetiroTercerosDesc) {
		this.formaRetiroTercerosDesc = formaRetiroTercerosDesc;
	}

	public String getNombreChequera() {
		return nombreChequera;
	}

	public void setNombreChequera(String nombreChequera) {
		this.nombreChequera = nombreChequera;
	}

	public int getIdDireccion() {
		return idDireccion;
	}

	public void setIdDireccion(int idDireccion) {
		this.idDireccion = idDireccion;
	}

	public String getNombreCompletoTarjeta() {
		return nombreCompletoTarjeta;
	}

	public void setNombreCompletoTarjeta(String nombreCompletoTarjeta) {
		this.nombreCompletoTarjeta = nombreCompletoTarjeta;
	}
}
