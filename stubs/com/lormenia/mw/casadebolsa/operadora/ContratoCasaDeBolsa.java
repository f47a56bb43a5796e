package com.lormenia.mw.casadebolsa.operadora;

import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.DocumentationDto;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.dto.RegisterCosignersDto;

import java.util.Map;
import java.util.TreeMap;

/**
 * One contract kept by the stand-in for the brokerage house system (not part of this project): the
 * holder's information and, by consecutive, the people, documentation and bank accounts of the
 * contract.
 */
class ContratoCasaDeBolsa {

	final int numero;
	final int digitoVerificador;
	final HolderInformationDto titular;
	boolean complementoRegistrado;

	final Map<Integer, RegisterCosignersDto> cotitulares = new TreeMap<>();
	final Map<Integer, RegisterCosignersDto> apoderados = new TreeMap<>();
	final Map<Integer, RegisterCosignersDto> beneficiarios = new TreeMap<>();
	final Map<Integer, RegisterCosignersDto> informacionJuridica = new TreeMap<>();
	final Map<Integer, DocumentationDto> documentacion = new TreeMap<>();
	final Map<Integer, AccountChecksDto> cuentasBancarias = new TreeMap<>();

	ContratoCasaDeBolsa(int numero, int digitoVerificador, HolderInformationDto titular) {
		this.numero = numero;
		this.digitoVerificador = digitoVerificador;
		this.titular = titular;
	}

	/**
	 * The registrations of a type, as the brokerage numbers them: 1 cosigners, 2 agents, 3
	 * beneficiaries, 4 juridical information; null for any other type.
	 */
	Map<Integer, RegisterCosignersDto> registros(Integer tipo) {
		switch (tipo == null ? 0 : tipo.intValue()) {
			case 1: return cotitulares;
			case 2: return apoderados;
			case 3: return beneficiarios;
			case 4: return informacionJuridica;
			default: return null;
		}
	}
}
