/*
 * Pairs a client complement with an account complement, so both travel as one object. Each is held
 * by reference and may independently be null.
 */
package com.lormenia.bean.kyc;

import java.io.Serializable;

public class ComplementoCuentaClienteDto implements Serializable {

	/**
	 * Setters store the given objects, so changes made through either reference also show in this
	 * holder.
	 */
	private ComplementoClienteDto complementoCliente;
	private ComplementoCuentaDto complementoCuenta;

	public ComplementoClienteDto getComplementoCliente() {
		return complementoCliente;
	}

	public void setComplementoCliente(ComplementoClienteDto complementoCliente) {
		this.complementoCliente = complementoCliente;
	}

	public ComplementoCuentaDto getComplementoCuenta() {
		return complementoCuenta;
	}

	public void setComplementoCuenta(ComplementoCuentaDto complementoCuenta) {
		this.complementoCuenta = complementoCuenta;
	}
}
