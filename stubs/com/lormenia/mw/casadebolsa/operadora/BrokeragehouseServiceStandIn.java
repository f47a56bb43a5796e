package com.lormenia.mw.casadebolsa.operadora;

import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.AgentDocumentationDto;
import com.lormenia.ods.dto.CheckBookDto;
import com.lormenia.ods.dto.ComplementHolderContractDto;
import com.lormenia.ods.dto.CosignerDocumentationDto;
import com.lormenia.ods.dto.DeleteCosignerBankAccountDto;
import com.lormenia.ods.dto.DeleteCosignerDocumentationDto;
import com.lormenia.ods.dto.DeleteCosignerDto;
import com.lormenia.ods.dto.DeleteDto;
import com.lormenia.ods.dto.DocumentationDto;
import com.lormenia.ods.dto.EnterpriseCustomerDocumentationDto;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.dto.PersonalCustomerDocumentationDto;
import com.lormenia.ods.dto.PlazaCatalogueDto;
import com.lormenia.ods.dto.PromoterCatalogueDto;
import com.lormenia.ods.dto.RegisterAgentDto;
import com.lormenia.ods.dto.RegisterAgentJuridicalInformationDto;
import com.lormenia.ods.dto.RegisterBeneficiariesDto;
import com.lormenia.ods.dto.RegisterCosignerJuridicalInformationDto;
import com.lormenia.ods.dto.RegisterCosignersDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.ods.seguridad.model.SeguridadException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import weblogic.ejb20.internal.StandInObject;

/**
 * Stand-in for the brokerage house (casa de bolsa) system, not part of this project: it keeps in
 * memory each contract it registers (giving a missing number the next free one and a missing check
 * digit its modulus 10 digit), the holder's information and complement, the cosigners, agents and
 * beneficiaries with their juridical information, the documentation of each person and the bank
 * accounts, answered as checkbooks by type. A contract is named by its number or by its number
 * followed by its check digit; answers are copies of what it keeps. A call without a ticket is
 * refused with SeguridadException, an unknown contract, person or record with AS400Exception (type
 * 80 for a missing record to update or delete, 140 for a contract that cannot be deleted). The
 * plaza, promoter, salesman and origin catalogues hold what registraPlaza, registraPromotor,
 * registraVendedor and registraOrigen put in them.
 */
public class BrokeragehouseServiceStandIn extends StandInObject implements BrokeragehouseService {

	/** AS400 error type of a record that does not exist. */
	private static final int NO_EXISTE = 80;
	/** AS400 error type of a contract that cannot be deleted. */
	private static final int NO_SE_PUEDE_BORRAR = 140;

	private final Map<Integer, ContratoCasaDeBolsa> contratos = new HashMap<>();
	private final Map<String, String> plazas = new LinkedHashMap<>();
	private final Map<String, String> promotores = new LinkedHashMap<>();
	/** Salesmen by key: name, first and second surname. */
	private final Map<String, String[]> vendedores = new HashMap<>();
	/** Names of the account origins by key. */
	private final Map<String, String> origenes = new HashMap<>();
	private int ultimoContrato;

	public BrokeragehouseServiceStandIn() {
	}

	// ---- Contract and holder ----

	/** Registers the contract; a missing number or check digit is assigned and set on the argument. */
	public synchronized void OPEF_AltaContratoTitular(String ticket, RegisterHolderContractDto alta)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		if (alta.getCbAccountNo() == null) {
			alta.setCbAccountNo(Integer.valueOf(ultimoContrato + 1));
		}
		int numero = alta.getCbAccountNo().intValue();
		if (numero <= 0 || contratos.containsKey(alta.getCbAccountNo())) {
			throw new AS400Exception("El contrato " + numero + " ya existe o no es valido");
		}
		if (alta.getCheckerDigit() == null) {
			alta.setCheckerDigit(Integer.valueOf(digitoVerificador(numero)));
		}
		ultimoContrato = Math.max(ultimoContrato, numero);

		HolderInformationDto titular = new HolderInformationDto();
		titular.setContrato(alta.getCbAccountNo());
		titular.setDigitoVerificador(alta.getCheckerDigit());
		titular.setTipoCta(alta.getAccountType());
		titular.setDireccion(alta.getAddress());
		titular.setPoblacion(alta.getCityStateCountry());
		titular.setCodigoPostal(alta.getCp());
		titular.setTelefono(alta.getPhoneNumber());
		titular.setStatusDocumentacion(alta.getDocumentationSituation());
		titular.setNombreTitular(alta.getFullName());
		titular.setNombreCorto(alta.getName());
		titular.setSiglasRfc(alta.getRfcInitials());
		titular.setFechaRfc(alta.getRfcFecha());
		titular.setHomoclaveRfc(alta.getRfcKey());
		titular.setTipoSector(alta.getSector());
		titular.setManejoCuenta(alta.getHandling());
		titular.setRegistroInversionExt(alta.getIxeinstFinlat());
		titular.setCalidadMigratoria(alta.getMigratory());
		titular.setNacionalidad(alta.getNationality());
		titular.setPromotor(alta.getPromoter());
		titular.setResidencia(alta.getResidence());
		titular.setClaveEnvio(alta.getShipmentType());
		titular.setClaveFiscal(alta.getTaxCve());
		contratos.put(alta.getCbAccountNo(),
				new ContratoCasaDeBolsa(numero, alta.getCheckerDigit().intValue(), titular));
	}

	public synchronized void OPEF_ComplementoAltaContratoTitular(String ticket, ComplementHolderContractDto complemento)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(complemento.getCbAccountNo());
		if (contrato.complementoRegistrado) {
			throw new AS400Exception("El contrato " + contrato.numero + " ya tiene su complemento");
		}
		HolderInformationDto titular = contrato.titular;
		titular.setImpCompFiscal(complemento.getBalanceReportPrint());
		titular.setPlaza(complemento.getCity());
		titular.setCurp(complemento.getCurp());
		titular.setNombre(complemento.getName());
		titular.setApellidoPaterno(complemento.getFirstName());
		titular.setApellidoMaterno(complemento.getLastName());
		titular.setDictamenJuridico(complemento.getDate());
		titular.setOrigenCuenta(complemento.getOrigen());
		titular.setTipoProducto(complemento.getProductType());
		titular.setVendedorCuenta(complemento.getSalesman());
		titular.setDigVerVendedor(complemento.getSalesmanCve());
		contrato.complementoRegistrado = true;
	}

	public synchronized HolderInformationDto OPEF_ConsultaInformacionTitular(String ticket, Integer contrato)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		return titular(contrato(contrato));
	}

	/** The holder of a contract to transfer; null while its complement is not registered. */
	public synchronized HolderInformationDto OPEF_ContratoTitularTraspaso(String ticket, Integer contrato)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa encontrado = contrato(contrato);
		return encontrado.complementoRegistrado ? titular(encontrado) : null;
	}

	/** Replaces the holder's main information with that of the argument. */
	public synchronized void OPEF_ActualizaInformacionTitular(String ticket, HolderInformationDto cambio)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		HolderInformationDto titular = contrato(cambio.getContrato()).titular;
		titular.setTipoCta(cambio.getTipoCta());
		titular.setDireccion(cambio.getDireccion());
		titular.setPoblacion(cambio.getPoblacion());
		titular.setCodigoPostal(cambio.getCodigoPostal());
		titular.setTelefono(cambio.getTelefono());
		titular.setStatusDocumentacion(cambio.getStatusDocumentacion());
		titular.setNombreTitular(cambio.getNombreTitular());
		titular.setNombreCorto(cambio.getNombreCorto());
		titular.setSiglasRfc(cambio.getSiglasRfc());
		titular.setFechaRfc(cambio.getFechaRfc());
		titular.setHomoclaveRfc(cambio.getHomoclaveRfc());
		titular.setNombreNotario(cambio.getNombreNotario());
		titular.setTipoSector(cambio.getTipoSector());
		titular.setManejoCuenta(cambio.getManejoCuenta());
		titular.setRegistroInversionExt(cambio.getRegistroInversionExt());
		titular.setCalidadMigratoria(cambio.getCalidadMigratoria());
		titular.setNacionalidad(cambio.getNacionalidad());
		titular.setPromotor(cambio.getPromotor());
		titular.setResidencia(cambio.getResidencia());
		titular.setClaveEnvio(cambio.getClaveEnvio());
		titular.setClaveFiscal(cambio.getClaveFiscal());
	}

	/** Replaces the holder's complementary information with that of the argument. */
	public synchronized void OPEF_ActualizaInformacionTitularComplementaria(String ticket, HolderInformationDto cambio)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(cambio.getContrato());
		HolderInformationDto titular = contrato.titular;
		titular.setImpCompFiscal(cambio.getImpCompFiscal());
		titular.setPlaza(cambio.getPlaza());
		titular.setCurp(cambio.getCurp());
		titular.setNombre(cambio.getNombre());
		titular.setApellidoPaterno(cambio.getApellidoPaterno());
		titular.setApellidoMaterno(cambio.getApellidoMaterno());
		titular.setDictamenJuridico(cambio.getDictamenJuridico());
		titular.setOrigenCuenta(cambio.getOrigenCuenta());
		titular.setTipoProducto(cambio.getTipoProducto());
		titular.setVendedorCuenta(cambio.getVendedorCuenta());
		titular.setDigVerVendedor(cambio.getDigVerVendedor());
		contrato.complementoRegistrado = true;
	}

	/** Refuses, with type 140, a contract that does not exist. */
	public synchronized void sePuedeBorrarContrato(String ticket, Integer contrato)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		if (buscaContrato(contrato) == null) {
			throw new AS400Exception("El contrato " + contrato + " no existe en la casa de bolsa", NO_SE_PUEDE_BORRAR);
		}
	}

	/** Removes the contract with all it holds. */
	public synchronized void borrarContrato(String ticket, Integer contrato) throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		contratos.remove(Integer.valueOf(contrato(contrato).numero));
	}

	// ---- Cosigners, agents, beneficiaries and their juridical information ----

	public synchronized void OPEF_AltaCotitulares(String ticket, RegisterCosignersDto cotitular)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(cotitular.getCbAccountNo());
		registra(contrato, 1, contrato.cotitulares, copia(cotitular));
	}

	public synchronized void OPEF_AltaApoderados(String ticket, RegisterAgentDto apoderado)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(apoderado.getCbAccountNo());
		RegisterCosignersDto registro = new RegisterCosignersDto();
		registro.setConsecutive(apoderado.getConsecutive());
		registro.setBeneficiaryName(apoderado.getBeneficiaryName());
		registro.setBenefitPercent(apoderado.getBenefitPercent());
		registro.setFirstName(apoderado.getFirstName());
		registro.setFullName(apoderado.getFullName());
		registro.setLastName(apoderado.getLastName());
		registro.setName(apoderado.getName());
		registro.setRfcDate(apoderado.getRfcDate());
		registro.setRfcInitials(apoderado.getRfcInitials());
		registro.setRfcKey(apoderado.getRfcKey());
		registro.setSignType(apoderado.getSignType());
		registra(contrato, 2, contrato.apoderados, registro);
	}

	public synchronized void OPEF_AltaDeBeneficiarios(String ticket, RegisterBeneficiariesDto beneficiario)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(beneficiario.getCbAccountNo());
		RegisterCosignersDto registro = new RegisterCosignersDto();
		registro.setConsecutive(beneficiario.getConsecutive());
		registro.setBeneficiaryName(beneficiario.getBeneficiaryName());
		registro.setBenefitPercent(beneficiario.getBenefitPercent());
		registro.setFirstName(beneficiario.getFirstName());
		registro.setFullName(beneficiario.getFullName());
		registro.setLastName(beneficiario.getLastName());
		registro.setName(beneficiario.getName());
		registro.setRfcDate(beneficiario.getRfcDate());
		registro.setRfcInitials(beneficiario.getRfcInitials());
		registro.setRfcKey(beneficiario.getRfcKey());
		registro.setSignType(beneficiario.getSignType());
		registra(contrato, 3, contrato.beneficiarios, registro);
	}

	public synchronized void OPEF_AltaCotitularesInformacionJuridica(String ticket,
			RegisterCosignerJuridicalInformationDto juridica) throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		registraJuridica(contrato(juridica.getCbAccountNo()), false, juridica.getConsecutive(),
				juridica.getJuridicalInformationOne(), juridica.getJuridicalInformationTwo());
	}

	public synchronized void OPEF_AltaApoderadosInformacionJuridica(String ticket,
			RegisterAgentJuridicalInformationDto juridica) throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		registraJuridica(contrato(juridica.getCbAccountNo()), true, juridica.getConsecutive(),
				juridica.getJuridicalInformationOne(), juridica.getJuridicalInformationTwo());
	}

	/** Replaces the registration of the argument's type (1 to 4) and consecutive; type 80 if there is none. */
	public synchronized void OPEF_ActualizaInformacionCotitulares(String ticket, RegisterCosignersDto cambio)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(cambio.getCbAccountNo());
		Map<Integer, RegisterCosignersDto> registros = registros(contrato, cambio.getRegisterType(), cambio.getConsecutive());
		if (!registros.containsKey(consecutivo(cambio.getConsecutive()))) {
			throw new AS400Exception("El registro " + cambio.getConsecutive() + " de tipo " + cambio.getRegisterType()
					+ " no existe en el contrato " + contrato.numero, NO_EXISTE);
		}
		RegisterCosignersDto registro = copia(cambio);
		registro.setCbAccountNo(Integer.valueOf(contrato.numero));
		registros.put(registro.getConsecutive(), registro);
	}

	/** The registration of a type (1 to 4) and consecutive, or null if there is none. */
	public synchronized RegisterCosignersDto OPEF_ConsultaInformacionCotitular(String ticket, Integer contrato,
			Integer tipo, Integer consecutivo) throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		return copia(registros(contrato(contrato), tipo, consecutivo).get(consecutivo));
	}

	public synchronized void OPEF_BorraCotitular(String ticket, DeleteCosignerDto borrado)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(borrado.getCbAccountNo());
		if (registros(contrato, borrado.getType(), borrado.getConsecutive()).remove(borrado.getConsecutive()) == null) {
			throw new AS400Exception("El registro " + borrado.getConsecutive() + " de tipo " + borrado.getType()
					+ " no existe en el contrato " + contrato.numero, NO_EXISTE);
		}
	}

	// ---- Documentation ----

	public synchronized void OPEF_DocumentacionTitularPersonaFisica(String ticket,
			PersonalCustomerDocumentationDto entregada) throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(entregada.getCbAccountNo());
		DocumentationDto documentacion = documentacion(contrato, Integer.valueOf(0), "1", entregada.getPromoter());
		documentacion.setCveDocument01(entregada.getPictureId());
		documentacion.setCveDocument02(entregada.getNationalityDocument());
		documentacion.setCveDocument03(entregada.getRfc());
		documentacion.setCveDocument04(entregada.getAccountCheck());
		documentacion.setCveDocument05(entregada.getSignedContract());
		documentacion.setCveDocument06(entregada.getSignedCard());
		documentacion.setCveDocument07(entregada.getAddressDocument());
		documentacion.setCveDocument08(entregada.getProspectSI());
		documentacion.setCveDocument09(entregada.getModifiedContract());
		registraDocumentacion(contrato, documentacion);
	}

	public synchronized void OPEF_DocumentacionTitularPersonaMoral(String ticket,
			EnterpriseCustomerDocumentationDto entregada) throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(entregada.getCbAccountNo());
		DocumentationDto documentacion = documentacion(contrato, Integer.valueOf(0), "3", entregada.getPromoter());
		documentacion.setCveDocument01(entregada.getConstitutiveRecord());
		documentacion.setCveDocument02(entregada.getChangesOrTransformationEnterprise());
		documentacion.setCveDocument03(entregada.getRfc());
		documentacion.setCveDocument04(entregada.getFacultyDocument());
		documentacion.setCveDocument05(entregada.getPictureIdAgent());
		documentacion.setCveDocument06(entregada.getAccountCheck());
		documentacion.setCveDocument07(entregada.getSignedContract());
		documentacion.setCveDocument08(entregada.getSignCard());
		documentacion.setCveDocument09(entregada.getAddress());
		documentacion.setCveDocument10(entregada.getProspectSi());
		documentacion.setCveDocument11(entregada.getModificatoryContract());
		documentacion.setCveDocument12(entregada.getJuridicalDictum());
		registraDocumentacion(contrato, documentacion);
	}

	public synchronized void OPEF_DocumentacionCotitular(String ticket, CosignerDocumentationDto entregada)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(entregada.getCbAccountNo());
		Integer consecutivo = registrado(contrato.cotitulares, entregada.getSecuenceCotitle(), contrato);
		DocumentationDto documentacion = documentacion(contrato, consecutivo, "2", entregada.getPromoter());
		documentacion.setCveDocument01(entregada.getPictureId());
		documentacion.setCveDocument02(entregada.getNationalityDocument());
		documentacion.setCveDocument03(entregada.getRfc());
		documentacion.setCveDocument04(entregada.getSignedContract());
		documentacion.setCveDocument05(entregada.getSignedCard());
		registraDocumentacion(contrato, documentacion);
	}

	public synchronized void OPEF_DocumentacionApoderado(String ticket, AgentDocumentationDto entregada)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(entregada.getCbAccountNo());
		Integer consecutivo = registrado(contrato.apoderados, entregada.getAuthorizedSignSequence(), contrato);
		DocumentationDto documentacion = documentacion(contrato, consecutivo, "4", entregada.getPromoter());
		documentacion.setCveDocument01(entregada.getFacultyDocument());
		documentacion.setCveDocument02(entregada.getPictureId());
		documentacion.setCveDocument03(entregada.getSignedContract());
		documentacion.setCveDocument04(entregada.getSignCard());
		registraDocumentacion(contrato, documentacion);
	}

	/** The documentation of a consecutive (0 the holder), a cosigner's before an agent's, or null if there is none. */
	public synchronized DocumentationDto OPEF_ConsultaDocumentacion(String ticket, Integer contrato, Integer consecutivo)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa encontrado = contrato(contrato);
		DocumentationDto documentacion = encontrado.documentacion.get(consecutivo(consecutivo));
		return copia(documentacion != null ? documentacion : encontrado.documentacionApoderados.get(consecutivo));
	}

	/** Replaces the documentation of the argument's consecutive and person key; type 80 if there is none. */
	public synchronized void OPEF_ActualizaDocumentacion(String ticket, DocumentationDto cambio)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(cambio.getCbAccountNo());
		if (!contrato.documentacion(cambio.getPersonCve()).containsKey(consecutivo(cambio.getCosignerSecuence()))) {
			throw new AS400Exception("No hay documentacion " + cambio.getCosignerSecuence() + " en el contrato "
					+ contrato.numero, NO_EXISTE);
		}
		DocumentationDto documentacion = copia(cambio);
		documentacion.setCbAccountNo(Integer.valueOf(contrato.numero));
		contrato.documentacion(documentacion.getPersonCve()).put(documentacion.getCosignerSecuence(), documentacion);
	}

	/** Removes the holder's documentation; type 80 if there is none. */
	public synchronized void OPEF_BorraDocumentacion(String ticket, DeleteDto borrado)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(borrado.getCbAccountNo());
		if (contrato.documentacion.remove(Integer.valueOf(0)) == null) {
			throw new AS400Exception("No hay documentacion del titular en el contrato " + contrato.numero, NO_EXISTE);
		}
	}

	/** Removes the documentation of a consecutive and kind of person; type 80 if there is none. */
	public synchronized void OPEF_BorraDocumentacionCotitular(String ticket, DeleteCosignerDocumentationDto borrado)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(borrado.getCbAccountNo());
		DocumentationDto documentacion = contrato.documentacion(borrado.getPersonCve()).get(consecutivo(borrado.getConsecutive()));
		if (documentacion == null || !String.valueOf(borrado.getPersonCve()).equals(documentacion.getPersonCve())) {
			throw new AS400Exception("No hay documentacion " + borrado.getConsecutive() + " de la persona "
					+ borrado.getPersonCve() + " en el contrato " + contrato.numero, NO_EXISTE);
		}
		contrato.documentacion(borrado.getPersonCve()).remove(borrado.getConsecutive());
	}

	// ---- Bank accounts and checkbooks ----

	public synchronized void OPEF_CuentaDeCheques(String ticket, AccountChecksDto cuenta)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(cuenta.getCbAccountNo());
		if (contrato.cuentasBancarias.containsKey(consecutivo(cuenta.getConsecutive()))) {
			throw new AS400Exception("La cuenta bancaria " + cuenta.getConsecutive() + " ya existe en el contrato "
					+ contrato.numero);
		}
		guardaCuenta(contrato, cuenta);
	}

	/** Replaces the bank account of the argument's consecutive; type 80 if there is none. */
	public synchronized void OPEF_ActualizaCuentasBancarias(String ticket, AccountChecksDto cuenta)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(cuenta.getCbAccountNo());
		if (!contrato.cuentasBancarias.containsKey(consecutivo(cuenta.getConsecutive()))) {
			throw new AS400Exception("La cuenta bancaria " + cuenta.getConsecutive() + " no existe en el contrato "
					+ contrato.numero, NO_EXISTE);
		}
		guardaCuenta(contrato, cuenta);
	}

	/** Removes the bank account of a consecutive whose holder key matches; type 80 if there is none. */
	public synchronized void OPEF_BorraCuentasBancariasCotitular(String ticket, DeleteCosignerBankAccountDto borrado)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		ContratoCasaDeBolsa contrato = contrato(borrado.getCbAccountNo());
		AccountChecksDto cuenta = contrato.cuentasBancarias.get(consecutivo(borrado.getConsecutive()));
		if (cuenta == null || !Objects.equals(cuenta.getHolderCve(), borrado.getCosignerCve())) {
			throw new AS400Exception("La cuenta bancaria " + borrado.getConsecutive() + " del titular "
					+ borrado.getCosignerCve() + " no existe en el contrato " + contrato.numero, NO_EXISTE);
		}
		contrato.cuentasBancarias.remove(borrado.getConsecutive());
	}

	/** The contract's bank accounts of a type, as checkbooks, by consecutive. */
	public synchronized List OPEF_ConsultaChequerasContrato(String ticket, Integer contrato, Integer tipo)
			throws AS400Exception, SeguridadException {
		validaTicket(ticket);
		List<CheckBookDto> chequeras = new ArrayList<>();
		for (AccountChecksDto cuenta : contrato(contrato).cuentasBancarias.values()) {
			if (Objects.equals(cuenta.getType(), tipo)) {
				CheckBookDto chequera = new CheckBookDto();
				chequera.setCbAccountNo(cuenta.getCbAccountNo());
				chequera.setNextNumber(cuenta.getConsecutive());
				chequera.setHolderCode(cuenta.getHolderCve());
				chequera.setBankNo(cuenta.getBankCve());
				chequera.setDescription(cuenta.getDescriptionOne());
				chequera.setHolderName(cuenta.getDescriptionTwo());
				chequera.setRegistryDay(cuenta.getRegisterDay());
				chequera.setRegistryMonth(cuenta.getRegisterMonth());
				chequera.setRegistryYear(cuenta.getRegisterYear());
				chequera.setAccountType(cuenta.getType());
				chequeras.add(chequera);
			}
		}
		return chequeras;
	}

	// ---- Catalogues ----

	public synchronized List OPEF_CatalogoPlazas(String ticket) throws SeguridadException {
		validaTicket(ticket);
		List<PlazaCatalogueDto> catalogo = new ArrayList<>();
		for (Map.Entry<String, String> plaza : plazas.entrySet()) {
			PlazaCatalogueDto renglon = new PlazaCatalogueDto();
			renglon.setPlaza(plaza.getKey());
			renglon.setCityName(plaza.getValue());
			catalogo.add(renglon);
		}
		return catalogo;
	}

	public synchronized List OPEF_CatalogoDePromotores(String ticket) throws SeguridadException {
		validaTicket(ticket);
		List<PromoterCatalogueDto> catalogo = new ArrayList<>();
		for (Map.Entry<String, String> promotor : promotores.entrySet()) {
			PromoterCatalogueDto renglon = new PromoterCatalogueDto();
			renglon.setCvePromoter(promotor.getKey());
			renglon.setNamePromoter(promotor.getValue());
			catalogo.add(renglon);
		}
		return catalogo;
	}

	/** Adds a plaza to the plaza catalogue, or renames it. */
	public synchronized void registraPlaza(String plaza, String ciudad) {
		plazas.put(plaza, ciudad);
	}

	/** Adds a promoter to the promoter catalogue, or renames it. */
	public synchronized void registraPromotor(String clave, String nombre) {
		promotores.put(clave, nombre);
	}

	/** Adds a salesman to the salesmen catalogue, or renames him. */
	public synchronized void registraVendedor(String clave, String nombre, String paterno, String materno) {
		vendedores.put(clave, new String[] {nombre, paterno, materno});
	}

	/** Adds an account origin to the origins catalogue, or renames it. */
	public synchronized void registraOrigen(String clave, String nombre) {
		origenes.put(clave, nombre);
	}

	// ---- Helpers ----

	private static void validaTicket(String ticket) throws SeguridadException {
		if (ticket == null || ticket.trim().length() == 0) {
			throw new SeguridadException("La operacion no trae ticket de sesion");
		}
	}

	/** The contract named by its number or by its number followed by its check digit, or null. */
	private ContratoCasaDeBolsa buscaContrato(Integer numero) {
		if (numero == null) {
			return null;
		}
		ContratoCasaDeBolsa contrato = contratos.get(numero);
		if (contrato == null) {
			contrato = contratos.get(Integer.valueOf(numero.intValue() / 10));
			if (contrato != null && contrato.digitoVerificador != numero.intValue() % 10) {
				contrato = null;
			}
		}
		return contrato;
	}

	private ContratoCasaDeBolsa contrato(Integer numero) throws AS400Exception {
		ContratoCasaDeBolsa contrato = buscaContrato(numero);
		if (contrato == null) {
			throw new AS400Exception("El contrato " + numero + " no existe en la casa de bolsa");
		}
		return contrato;
	}

	private static Integer consecutivo(Integer consecutivo) throws AS400Exception {
		if (consecutivo == null) {
			throw new AS400Exception("Falta el consecutivo");
		}
		return consecutivo;
	}

	private static Map<Integer, RegisterCosignersDto> registros(ContratoCasaDeBolsa contrato, Integer tipo, Integer consecutivo)
			throws AS400Exception {
		Map<Integer, RegisterCosignersDto> registros = contrato.registros(tipo, consecutivo(consecutivo));
		if (registros == null) {
			throw new AS400Exception("Tipo de registro desconocido: " + tipo);
		}
		return registros;
	}

	/** The consecutive, when the given registrations of the contract hold it. */
	private static Integer registrado(Map<Integer, RegisterCosignersDto> registros, Integer consecutivo,
			ContratoCasaDeBolsa contrato) throws AS400Exception {
		if (!registros.containsKey(consecutivo(consecutivo))) {
			throw new AS400Exception("La persona " + consecutivo + " no esta registrada en el contrato " + contrato.numero);
		}
		return consecutivo;
	}

	private static void registra(ContratoCasaDeBolsa contrato, int tipo, Map<Integer, RegisterCosignersDto> registros,
			RegisterCosignersDto registro) throws AS400Exception {
		if (registros.containsKey(consecutivo(registro.getConsecutive()))) {
			throw new AS400Exception("El registro " + registro.getConsecutive() + " de tipo " + tipo
					+ " ya existe en el contrato " + contrato.numero);
		}
		registro.setCbAccountNo(Integer.valueOf(contrato.numero));
		registro.setRegisterType(Integer.valueOf(tipo));
		registros.put(registro.getConsecutive(), registro);
	}

	/**
	 * Registers the juridical information of a cosigner or agent of the contract, each under its own consecutives;
	 * sent for a consecutive that only the other kind of person holds, it is that person's.
	 */
	private static void registraJuridica(ContratoCasaDeBolsa contrato, boolean deApoderado, Integer consecutivo, String uno,
			String dos) throws AS400Exception {
		if (!contrato.cotitulares.containsKey(consecutivo(consecutivo)) && !contrato.apoderados.containsKey(consecutivo)) {
			throw new AS400Exception("La persona " + consecutivo + " no esta registrada en el contrato " + contrato.numero);
		}
		boolean delApoderado = contrato.apoderados.containsKey(consecutivo) && (deApoderado || !contrato.cotitulares.containsKey(consecutivo));
		RegisterCosignersDto juridica = new RegisterCosignersDto();
		juridica.setConsecutive(consecutivo);
		juridica.setJuridicalInformationOne(uno);
		juridica.setJuridicalInformationTwo(dos);
		registra(contrato, 4, delApoderado ? contrato.informacionJuridicaApoderados : contrato.informacionJuridica, juridica);
	}

	private static DocumentationDto documentacion(ContratoCasaDeBolsa contrato, Integer consecutivo,
			String clavePersona, String promotor) {
		DocumentationDto documentacion = new DocumentationDto();
		documentacion.setCbAccountNo(Integer.valueOf(contrato.numero));
		documentacion.setCosignerSecuence(consecutivo);
		documentacion.setPersonCve(clavePersona);
		documentacion.setPromoterNumber(promotor);
		return documentacion;
	}

	private static void registraDocumentacion(ContratoCasaDeBolsa contrato, DocumentationDto documentacion)
			throws AS400Exception {
		Map<Integer, DocumentationDto> registradas = contrato.documentacion(documentacion.getPersonCve());
		if (registradas.containsKey(documentacion.getCosignerSecuence())) {
			throw new AS400Exception("La documentacion " + documentacion.getCosignerSecuence()
					+ " ya existe en el contrato " + contrato.numero);
		}
		registradas.put(documentacion.getCosignerSecuence(), documentacion);
	}

	private static void guardaCuenta(ContratoCasaDeBolsa contrato, AccountChecksDto cuenta) {
		AccountChecksDto guardada = copia(cuenta);
		guardada.setCbAccountNo(Integer.valueOf(contrato.numero));
		contrato.cuentasBancarias.put(guardada.getConsecutive(), guardada);
	}

	/** A copy of the holder, with the names of its plaza, promoter, salesman and origin from the catalogues. */
	private HolderInformationDto titular(ContratoCasaDeBolsa contrato) {
		HolderInformationDto titular = copia(contrato.titular);
		titular.setNombrePlaza(plazas.get(titular.getPlaza()));
		titular.setNombrePromotor(promotores.get(titular.getPromotor()));
		String[] vendedor = vendedores.getOrDefault(titular.getVendedorCuenta(), new String[3]);
		titular.setNombreVendedor(vendedor[0]);
		titular.setApellidoPaternoVend(vendedor[1]);
		titular.setApellidoMaternoVend(vendedor[2]);
		titular.setNombreOrigen(origenes.get(titular.getOrigenCuenta()));
		return titular;
	}

	/** Modulus 10 (Luhn) check digit of a contract number. */
	private static int digitoVerificador(int numero) {
		int suma = 0;
		boolean duplica = true;
		for (int resto = numero; resto > 0; resto /= 10) {
			int digito = resto % 10;
			if (duplica) {
				digito = digito * 2 > 9 ? digito * 2 - 9 : digito * 2;
			}
			suma += digito;
			duplica = !duplica;
		}
		return (10 - suma % 10) % 10;
	}
}
