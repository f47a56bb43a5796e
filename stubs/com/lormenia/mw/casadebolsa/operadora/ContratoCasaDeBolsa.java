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
	/** The agents' juridical information and documentation, apart from the cosigners': both number their people from 1. */
	final Map<Integer, RegisterCosignersDto> informacionJuridicaApoderados = new TreeMap<>();
	final Map<Integer, DocumentationDto> documentacionApoderados = new TreeMap<>();
	final Map<Integer, AccountChecksDto> cuentasBancarias = new TreeMap<>();

	ContratoCasaDeBolsa(int numero, int digitoVerificador, HolderInformationDto titular) {
		this.numero = numero;
		this.digitoVerificador = digitoVerificador;
		this.titular = titular;
	}

	/**
	 * The registrations of a type, as the brokerage numbers them: 1 cosigners, 2 agents, 3
	 * beneficiaries, 4 juridical information (of the consecutive, juridica); null for any other type.
	 */
	Map<Integer, RegisterCosignersDto> registros(Integer tipo, Integer consecutivo) {
		switch (tipo == null ? 0 : tipo.intValue()) {
			case 1: return cotitulares;
			case 2: return apoderados;
			case 3: return beneficiarios;
			case 4: return juridica(consecutivo);
			default: return null;
		}
	}

	/**
	 * The juridical information that a call naming only the consecutive reaches: the cosigner's, unless only the
	 * agent has one, or the agent is the one of the two no longer registered (the removal that follows its own).
	 */
	Map<Integer, RegisterCosignersDto> juridica(Integer consecutivo) {
		boolean delApoderado = informacionJuridicaApoderados.containsKey(consecutivo) && (!informacionJuridica.containsKey(consecutivo)
				|| !apoderados.containsKey(consecutivo) && cotitulares.containsKey(consecutivo));
		return delApoderado ? informacionJuridicaApoderados : informacionJuridica;
	}

	/** The documentation kept for a person key: an agent's (4) apart from the holder's (1, 3) and cosigners' (2). */
	Map<Integer, DocumentationDto> documentacion(Object clavePersona) {
		return "4".equals(String.valueOf(clavePersona)) ? documentacionApoderados : documentacion;
	}
}
