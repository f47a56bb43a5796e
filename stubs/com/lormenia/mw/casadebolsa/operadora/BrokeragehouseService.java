package com.lormenia.mw.casadebolsa.operadora;

import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.AgentDocumentationDto;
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
import com.lormenia.ods.dto.RegisterAgentDto;
import com.lormenia.ods.dto.RegisterAgentJuridicalInformationDto;
import com.lormenia.ods.dto.RegisterBeneficiariesDto;
import com.lormenia.ods.dto.RegisterCosignerJuridicalInformationDto;
import com.lormenia.ods.dto.RegisterCosignersDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.ods.seguridad.model.SeguridadException;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/** Stand-in for the remote interface of the brokerage house (casa de bolsa) system, not part of this project. */
public interface BrokeragehouseService extends EJBObject {

	void OPEF_AltaContratoTitular(String ticket, RegisterHolderContractDto contrato)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_ComplementoAltaContratoTitular(String ticket, ComplementHolderContractDto complemento)
			throws AS400Exception, SeguridadException, RemoteException;

	HolderInformationDto OPEF_ConsultaInformacionTitular(String ticket, Integer contrato)
			throws AS400Exception, SeguridadException, RemoteException;

	HolderInformationDto OPEF_ContratoTitularTraspaso(String ticket, Integer contrato)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_ActualizaInformacionTitular(String ticket, HolderInformationDto titular)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_ActualizaInformacionTitularComplementaria(String ticket, HolderInformationDto titular)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_AltaCotitulares(String ticket, RegisterCosignersDto cotitular)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_AltaCotitularesInformacionJuridica(String ticket, RegisterCosignerJuridicalInformationDto juridica)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_AltaApoderados(String ticket, RegisterAgentDto apoderado)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_AltaApoderadosInformacionJuridica(String ticket, RegisterAgentJuridicalInformationDto juridica)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_AltaDeBeneficiarios(String ticket, RegisterBeneficiariesDto beneficiario)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_ActualizaInformacionCotitulares(String ticket, RegisterCosignersDto cotitular)
			throws AS400Exception, SeguridadException, RemoteException;

	RegisterCosignersDto OPEF_ConsultaInformacionCotitular(String ticket, Integer contrato, Integer tipo, Integer consecutivo)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_BorraCotitular(String ticket, DeleteCosignerDto borrado)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_DocumentacionTitularPersonaFisica(String ticket, PersonalCustomerDocumentationDto documentacion)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_DocumentacionTitularPersonaMoral(String ticket, EnterpriseCustomerDocumentationDto documentacion)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_DocumentacionCotitular(String ticket, CosignerDocumentationDto documentacion)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_DocumentacionApoderado(String ticket, AgentDocumentationDto documentacion)
			throws AS400Exception, SeguridadException, RemoteException;

	DocumentationDto OPEF_ConsultaDocumentacion(String ticket, Integer contrato, Integer consecutivo)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_ActualizaDocumentacion(String ticket, DocumentationDto documentacion)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_BorraDocumentacion(String ticket, DeleteDto borrado)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_BorraDocumentacionCotitular(String ticket, DeleteCosignerDocumentationDto borrado)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_CuentaDeCheques(String ticket, AccountChecksDto cuenta)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_ActualizaCuentasBancarias(String ticket, AccountChecksDto cuenta)
			throws AS400Exception, SeguridadException, RemoteException;

	void OPEF_BorraCuentasBancariasCotitular(String ticket, DeleteCosignerBankAccountDto borrado)
			throws AS400Exception, SeguridadException, RemoteException;

	List OPEF_ConsultaChequerasContrato(String ticket, Integer contrato, Integer tipo)
			throws AS400Exception, SeguridadException, RemoteException;

	List OPEF_CatalogoPlazas(String ticket) throws AS400Exception, SeguridadException, RemoteException;

	List OPEF_CatalogoDePromotores(String ticket) throws AS400Exception, SeguridadException, RemoteException;

	void sePuedeBorrarContrato(String ticket, Integer contrato)
			throws AS400Exception, SeguridadException, RemoteException;

	void borrarContrato(String ticket, Integer contrato) throws AS400Exception, SeguridadException, RemoteException;
}
