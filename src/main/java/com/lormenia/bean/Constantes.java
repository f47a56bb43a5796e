package com.lormenia.bean;

/**
 * Constantes de la contratacion que comparten los beans.
 */
public class Constantes {

	/** Estatus de una cuenta CrediNet vigente en Phoenix. */
	public static final int CREDINET_STATUS_CUENTA_VIGENTE = 1;

	/** Clase de linea CrediNet con esquema de reduccion. */
	public static final Integer CREDINET_ESQUEMA_REDUCCION = new Integer(2);

	/** Tasa de una linea CrediNet que es fija en cero. */
	public static final Integer TASA_FIJA_CERO = new Integer(0);

	/** Estatus de un movimiento programado cancelado en Phoenix. */
	public static final int PHOENIX_MOV_PROGRAMADO_CANCELADO = 3;

	/** Tipo de contrato de la operadora para una cuenta "OPE11" (SC). */
	public static final String OPE_TIPO_CONTRATO_SC = "SC";

	/** Tipo de contrato de la operadora tradicional. */
	public static final String OPE_TIPO_CONTRATO_TRADICIONAL = "TR";

	/** RIM de la operadora como cliente del banco. */
	public static final Integer RIM_OPERADORA = new Integer(1);
}
