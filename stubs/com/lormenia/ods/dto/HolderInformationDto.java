package com.lormenia.ods.dto;

import java.io.Serializable;

/**
 * Stand-in for the brokerage house's data class HolderInformationDto (ODS), a system outside this project.
 */
public class HolderInformationDto implements Serializable {

	private String direccion;
	private String poblacion;
	private Integer codigoPostal;
	private String telefono;
	private Integer statusDocumentacion;
	private String calidadMigratoria;
	private String nacionalidad;
	private String curp;
	private String nombreTitular;
	private String nombre;
	private String nombreCorto;
	private String siglasRfc;
	private Integer fechaRfc;
	private String homoclaveRfc;
	private String apellidoMaterno;
	private String apellidoPaterno;
	private String nombreNotario;
	private String claveFiscal;
	private Integer tipoSector;
	private String tipoCta;
	private String manejoCuenta;
	private String registroInversionExt;
	private String plaza;
	private String promotor;
	private String residencia;
	private String claveEnvio;
	private String impCompFiscal;
	private String origenCuenta;
	private String vendedorCuenta;
	private Integer digVerVendedor;
	private String tipoProducto;
	private Integer digitoVerificador;
	private Integer contrato;
	private String nombreOrigen;
	private Integer dictamenJuridico;
	private String nombrePlaza;
	private String nombreVendedor;
	private String apellidoPaternoVend;
	private String apellidoMaternoVend;
	private String nombrePromotor;

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getPoblacion() {
		return poblacion;
	}

	public void setPoblacion(String poblacion) {
		this.poblacion = poblacion;
	}

	public Integer getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(Integer codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public Integer getStatusDocumentacion() {
		return statusDocumentacion;
	}

	public void setStatusDocumentacion(Integer statusDocumentacion) {
		this.statusDocumentacion = statusDocumentacion;
	}

	public String getCalidadMigratoria() {
		return calidadMigratoria;
	}

	public void setCalidadMigratoria(String calidadMigratoria) {
		this.calidadMigratoria = calidadMigratoria;
	}

	public String getNacionalidad() {
		return nacionalidad;
	}

	public void setNacionalidad(String nacionalidad) {
		this.nacionalidad = nacionalidad;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getNombreTitular() {
		return nombreTitular;
	}

	public void setNombreTitular(String nombreTitular) {
		this.nombreTitular = nombreTitular;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNombreCorto() {
		return nombreCorto;
	}

	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}

	public String getSiglasRfc() {
		return siglasRfc;
	}

	public void setSiglasRfc(String siglasRfc) {
		this.siglasRfc = siglasRfc;
	}

	public Integer getFechaRfc() {
		return fechaRfc;
	}

	public void setFechaRfc(Integer fechaRfc) {
		this.fechaRfc = fechaRfc;
	}

	public String getHomoclaveRfc() {
		return homoclaveRfc;
	}

	public void setHomoclaveRfc(String homoclaveRfc) {
		this.homoclaveRfc = homoclaveRfc;
	}

	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	public String getNombreNotario() {
		return nombreNotario;
	}

	public void setNombreNotario(String nombreNotario) {
		this.nombreNotario = nombreNotario;
	}

	public String getClaveFiscal() {
		return claveFiscal;
	}

	public void setClaveFiscal(String claveFiscal) {
		this.claveFiscal = claveFiscal;
	}

	public Integer getTipoSector() {
		return tipoSector;
	}

	public void setTipoSector(Integer tipoSector) {
		this.tipoSector = tipoSector;
	}

	public String getTipoCta() {
		return tipoCta;
	}

	public void setTipoCta(String tipoCta) {
		this.tipoCta = tipoCta;
	}

	public String getManejoCuenta() {
		return manejoCuenta;
	}

	public void setManejoCuenta(String manejoCuenta) {
		this.manejoCuenta = manejoCuenta;
	}

	public String getRegistroInversionExt() {
		return registroInversionExt;
	}

	public void setRegistroInversionExt(String registroInversionExt) {
		this.registroInversionExt = registroInversionExt;
	}

	public String getPlaza() {
		return plaza;
	}

	public void setPlaza(String plaza) {
		this.plaza = plaza;
	}

	public String getPromotor() {
		return promotor;
	}

	public void setPromotor(String promotor) {
		this.promotor = promotor;
	}

	public String getResidencia() {
		return residencia;
	}

	public void setResidencia(String residencia) {
		this.residencia = residencia;
	}

	public String getClaveEnvio() {
		return claveEnvio;
	}

	public void setClaveEnvio(String claveEnvio) {
		this.claveEnvio = claveEnvio;
	}

	public String getImpCompFiscal() {
		return impCompFiscal;
	}

	public void setImpCompFiscal(String impCompFiscal) {
		this.impCompFiscal = impCompFiscal;
	}

	public String getOrigenCuenta() {
		return origenCuenta;
	}

	public void setOrigenCuenta(String origenCuenta) {
		this.origenCuenta = origenCuenta;
	}

	public String getVendedorCuenta() {
		return vendedorCuenta;
	}

	public void setVendedorCuenta(String vendedorCuenta) {
		this.vendedorCuenta = vendedorCuenta;
	}

	public Integer getDigVerVendedor() {
		return digVerVendedor;
	}

	public void setDigVerVendedor(Integer digVerVendedor) {
		this.digVerVendedor = digVerVendedor;
	}

	public String getTipoProducto() {
		return tipoProducto;
	}

	public void setTipoProducto(String tipoProducto) {
		this.tipoProducto = tipoProducto;
	}

	public Integer getDigitoVerificador() {
		return digitoVerificador;
	}

	public void setDigitoVerificador(Integer digitoVerificador) {
		this.digitoVerificador = digitoVerificador;
	}

	public Integer getContrato() {
		return contrato;
	}

	public void setContrato(Integer contrato) {
		this.contrato = contrato;
	}

	public String getNombreOrigen() {
		return nombreOrigen;
	}

	public void setNombreOrigen(String nombreOrigen) {
		this.nombreOrigen = nombreOrigen;
	}

	public Integer getDictamenJuridico() {
		return dictamenJuridico;
	}

	public void setDictamenJuridico(Integer dictamenJuridico) {
		this.dictamenJuridico = dictamenJuridico;
	}

	public String getNombrePlaza() {
		return nombrePlaza;
	}

	public void setNombrePlaza(String nombrePlaza) {
		this.nombrePlaza = nombrePlaza;
	}

	public String getNombreVendedor() {
		return nombreVendedor;
	}

	public void setNombreVendedor(String nombreVendedor) {
		this.nombreVendedor = nombreVendedor;
	}

	public String getApellidoPaternoVend() {
		return apellidoPaternoVend;
	}

	public void setApellidoPaternoVend(String apellidoPaternoVend) {
		this.apellidoPaternoVend = apellidoPaternoVend;
	}

	public String getApellidoMaternoVend() {
		return apellidoMaternoVend;
	}

	public void setApellidoMaternoVend(String apellidoMaternoVend) {
		this.apellidoMaternoVend = apellidoMaternoVend;
	}

	public String getNombrePromotor() {
		return nombrePromotor;
	}

	public void setNombrePromotor(String nombrePromotor) {
		this.nombrePromotor = nombrePromotor;
	}
}
