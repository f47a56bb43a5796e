package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.operadora.AbstractDocumentaTitular;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentaTitularPF;
import com.lormenia.bean.operadora.DocumentaTitularPM;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.DeleteDto;
import com.lormenia.ods.dto.DocumentationDto;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.util.Utilerias;
import java.rmi.RemoteException;
import java.sql.Connection;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean {

    // Fachadas de la operadora, de consulta del BUP y de contratación de productos de banco
    private BrokeragehouseService conectorOperadoraBean = null;
    private ContratacionProductoBancoSession contratacionProductoBancoBean = null;
    private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;
    private ConsultaRelacionesCuentaSession consultaRelacionesCuentaBean = null;

	public void modificaDocumentacionTitular(String contrato, String promotor, Persona persona, DocumentacionPersona docPersona, Usuario usuario) throws ContratacionException {
		// The last character of the contract string is dropped before parsing, so "123457" becomes
		// 12345. An empty string fails in substring, and non-digit text fails with a
		// NumberFormatException. Both happen before the try block, so they are not wrapped in
		// ContratacionException.
		Integer nContrato = new Integer(contrato.substring(0, contrato.length() - 1));
		docPersona.getAlDocumentacion();
		AbstractDocumentaTitular documentaTitular = null;
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaDocumentacionTitular inicia");
		// Any Persona that is not a PersonaFisica is treated as a legal entity. The casts further
		// down repeat this same test, so the two branches must stay in step.
		if (persona instanceof PersonaFisica) {
            documentaTitular = asignaDocumentaTitularPF(docPersona);
		} else {
            documentaTitular = asignaDocumentaTitularPM(docPersona);
		}
        
		try {
			// Construcción del parámetro para la operadora
			DocumentationDto parDocumenta = new DocumentationDto();

			parDocumenta.setCbAccountNo(nContrato);
			parDocumenta.setPromoterNumber(promotor);
			// Sequence 0 is sent for the holder's own documentation.
			parDocumenta.setCosignerSecuence(new Integer(0));
			
			if (persona instanceof PersonaFisica) {
				DocumentaTitularPF docTitPF = (DocumentaTitularPF) documentaTitular;
				parDocumenta.setPersonCve("1");
				parDocumenta.setCveDocument01(docTitPF.getDescIdentifFoto());
				parDocumenta.setCveDocument02(docTitPF.getDescCompNacionalidad());
				parDocumenta.setCveDocument03(docTitPF.getDescRfc());
				parDocumenta.setCveDocument04(docTitPF.getDescCuentaCheques());
				parDocumenta.setCveDocument05(docTitPF.getDescContratoFirmado());
				parDocumenta.setCveDocument06(docTitPF.getDescTarjetaFirma());
				parDocumenta.setCveDocument07(docTitPF.getDescCompDomicilio());
				parDocumenta.setCveDocument08(docTitPF.getDescProspectoInfSI());
				parDocumenta.setCveDocument09(docTitPF.getDescContratoModificatorio());
				// A natural person uses only slots 01 to 09, and a legal entity uses 01 to 12.
				// Unused slots are sent as empty strings rather than left unset.
				parDocumenta.setCveDocument10("");
				parDocumenta.setCveDocument11("");
				parDocumenta.setCveDocument12("");
				parDocumenta.setCveDocument13("");
				parDocumenta.setCveDocument14("");
				parDocumenta.setCveDocument15("");
				parDocumenta.setJuridicalInformation(new Integer(0));
 				parDocumenta.setRegisterStatus("");
			} else {
				// Person key "3" goes with the legal-entity document layout, and "1" with the
				// natural-person layout.
				parDocumenta.setPersonCve("3");
				DocumentaTitularPM docTitPM = (DocumentaTitularPM) documentaTitular;
				parDocumenta.setCveDocument01(docTitPM.getDescEscrituraConstitutiva());
				parDocumenta.setCveDocument02(docTitPM.getDescEscrituraCambioDenomina());
				parDocumenta.setCveDocument03(docTitPM.getDescRfc());
				parDocumenta.setCveDocument04(docTitPM.getDescAcreditaFacultades());
				parDocumenta.setCveDocument05(docTitPM.getDescIdentificaApoderados());
				parDocumenta.setCveDocument06(docTitPM.getDescCuentaCheques());
				parDocumenta.setCveDocument07(docTitPM.getDescContratoFirmado());
				parDocumenta.setCveDocument08(docTitPM.getDesctarjetaFirmas());
				parDocumenta.setCveDocument09(docTitPM.getDescCompDomicilio());
				parDocumenta.setCveDocument10(docTitPM.getDescProspectoInfSI());
				parDocumenta.setCveDocument11(docTitPM.getDescContratoModifica());
				parDocumenta.setCveDocument12(docTitPM.getDescDictamenJuridico());
				parDocumenta.setCveDocument13("");
				parDocumenta.setCveDocument14("");
				parDocumenta.setCveDocument15("");
				parDocumenta.setJuridicalInformation(new Integer(0));
				parDocumenta.setRegisterStatus("");
				
			}
			//La actualización de la documentacion de un titular
			conectorOperadoraBean.OPEF_ActualizaDocumentacion(usuario.getTicket(), parDocumenta);
        } catch (RemoteException re) {
			// An AS400Exception can arrive wrapped as the cause of a RemoteException or thrown
			// directly. Both paths apply the same type-80 rule and must be kept identical.
			if (re.getCause() instanceof AS400Exception) {
				AS400Exception as400e = (AS400Exception) re.getCause();
				// Type 80 is the only AS400 error that does not abort. It sends the flow to
				// registering the documentation instead. documentaTitular is built before the try
				// block, so it is available here for the fallback.
				if (as400e.getExceptionType() == 80) {
					// Con el error 80 la documentación se registra en lugar de actualizarse
					ClienteOperadora clienteOpe = new ClienteOperadora();
					clienteOpe.setNoContrato(contrato);
					clienteOpe.setPromotor(promotor);
					clienteOpe.setDocumentaTitular(documentaTitular);
					try {
                        // Registro de la documentación del titular con los datos recibidos
						registraDocumentacionTitular(persona, clienteOpe, usuario);
					} catch (SeguridadException se) {
						throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
					}
				} else {
					Utilerias.despliegaMensajeConsola(as400e.getMessage());
					throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
				}
			} else {
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
			}
		} catch (AS400Exception as400e) {
			if (as400e.getExceptionType() == 80) {
				// Con el error 80 la documentación se registra en lugar de actualizarse
				ClienteOperadora clienteOpe = new ClienteOperadora();
				clienteOpe.setNoContrato(contrato);
				clienteOpe.setPromotor(promotor);
				clienteOpe.setDocumentaTitular(documentaTitular);
				try {
					// Registro de la documentación del titular con los datos recibidos
					registraDocumentacionTitular(persona, clienteOpe, usuario);
				} catch (SeguridadException se) {
					throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
				}
			} else {
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
			}
		} catch (EJBException re) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
        } catch (SeguridadException se) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
        }
		// Actualización del indicador de la documentación del titular 
		actualizaIndicadorDocumentacion(contrato, persona, documentaTitular, usuario);
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaDocumentacionTitular termina");
	}
	
	private void actualizaIndicadorDocumentacion(String contrato, Persona persona, AbstractDocumentaTitular documentaTitular, Usuario usuario) throws ContratacionException {
		try {
			CuentaContrato cuenta = new CuentaContrato();
			cuenta.setNoCuenta(contrato);
			Integer indicadorDocumentacion = null;
			//El objeto de comunicación con la operadora que trae toda la informacion de un titular por su numero de contrato 
			HolderInformationDto paramModCont = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(), new Integer(contrato));	
			// When the holder query returns null, no indicator is computed and nothing is written.
			if (paramModCont != null) {
				// La documentación está completa si lo está la del titular y la de los co-titulares
				if (documentaTitular.getDocumentacionCompleta() && consultaRelacionesCuentaBean.docCotitularCompleta(persona, cuenta, null, usuario)) {
					indicadorDocumentacion = new Integer(1);
				} else {
					indicadorDocumentacion = new Integer(2);
				}
            
            // La documentación se actualiza si el indicador cambia de valor
				if (indicadorDocumentacion.intValue() != paramModCont.getStatusDocumentacion().intValue()) {
					paramModCont.setStatusDocumentacion(indicadorDocumentacion);
					// When the documentation becomes complete, the pending documentation record is
					// deleted before the holder record is updated.
					if (indicadorDocumentacion.intValue() == 1) {
						DeleteDto deleteDoc = new DeleteDto();
						deleteDoc.setCbAccountNo(new Integer(contrato.substring(0, contrato.length() - 1)));
						conectorOperadoraBean.OPEF_BorraDocumentacion(usuario.getTicket(), deleteDoc);
					}
					//Actualiza el estatus de la documentacion 
					conectorOperadoraBean.OPEF_ActualizaInformacionTitular(usuario.getTicket(), paramModCont);	
				}
			}
		} catch (RemoteException re) {
			if (re.getCause() instanceof AS400Exception) {
				AS400Exception as400e = (AS400Exception) re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
			} else {
				throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
			}
        } catch (AS400Exception as400e) {
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + as400e.getMessage() + "]");
        } catch (EJBException re) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + re.getMessage() + "]");
        } catch (SeguridadException se) {
			throw new ContratacionException("No se pudo actualizar la documentación del titular [" + se.getMessage() + "]");
        }
	}

    /**
     * Document ids are matched ignoring case. Unknown ids are ignored, and fields with no matching
     * document keep the DocumentaTitularPF defaults. If an id appears twice, the last entry wins.
     */
    private DocumentaTitularPF asignaDocumentaTitularPF(DocumentacionPersona docPersona){
        DocumentaTitularPF documentaTitular = new DocumentaTitularPF();
        for (int i = 0; i < docPersona.getAlDocumentacion().size(); i++) {
            DocumentoPersona documento = (DocumentoPersona)docPersona.getAlDocumentacion().get(i);
            if ("COMPDOM".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCompDomicilio(documento.getTiene());
            } else if ("COMPNAC".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCompNacionalidad(documento.getTiene());
            } else if ("CONTFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoFirmado(documento.getTiene());
            } else if ("CONTMOD".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoModificatorio(documento.getTiene());
            } else if ("CTACHEQ".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCuentaCheques(documento.getTiene());
            } else if ("IDENFOT".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setIdentifFoto(documento.getTiene());
            } else if ("PROSISI".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setProspectoInfSI(documento.getTiene());
            } else if ("RFC".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setRfc(documento.getTiene());
            } else if ("TARJFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setTarjetaFirma(documento.getTiene());
            }
        }
        return documentaTitular;
	}
	
    /**
     * Same matching rules as the natural-person version, with a legal-entity set of ids. An empty
     * list returns an object with every field at its default.
     */
    public DocumentaTitularPM asignaDocumentaTitularPM(DocumentacionPersona docPersona){
        DocumentaTitularPM documentaTitular = new DocumentaTitularPM();
        for (int i = 0; i < docPersona.getAlDocumentacion().size(); i++) {
            DocumentoPersona documento = (DocumentoPersona)docPersona.getAlDocumentacion().get(i);
            if ("COMPDOM".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCompDomicilio(documento.getTiene());
            } else if ("CONTFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoFirmado(documento.getTiene());
            } else if ("CONTMOD".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setContratoModifica(documento.getTiene());
            } else if ("CTACHEQ".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setCuentaCheques(documento.getTiene());
            } else if ("DICTJUR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setDictamenJuridico(documento.getTiene());
            } else if ("DOCFACUL".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setAcreditaFacultades(documento.getTiene());
            } else if ("ESCCONST".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setEscrituraConstitutiva(documento.getTiene());
            } else if ("ESCCAMB".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setEscrituraCambioDenomina(documento.getTiene());
            } else if ("IDENFOT".equalsIgnoreCase(documento.getIdDocumento())) {
                // For a legal entity, the IDENFOT document is recorded as identification of the
                // legal representatives.
                documentaTitular.setIdentificaApoderados(documento.getTiene());
            } else if ("PROSISI".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setProspectoInfSI(documento.getTiene());
            } else if ("RFC".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setRfc(documento.getTiene());
            } else if ("TARJFIR".equalsIgnoreCase(documento.getIdDocumento())) {
                documentaTitular.setTarjetaFirmas(documento.getTiene());
            }
        }
        return documentaTitular;
	}

	/**
	 * Here the account is parsed whole, with no character removed. Any parse failure is thrown
	 * unwrapped.
	 */
	public void reclasificaIxeFondo(String cuenta, Usuario usuario, Connection _conn) throws ContratacionException {
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo inicia");
		try {
			// Construcción del objeto para comunicación con la Operadora
			Integer noContrato = new Integer(cuenta);
			HolderInformationDto paramModCont = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(), noContrato);
			// The product type is changed and sent first. If a later step fails, this change is
			// already applied in the operadora.
			paramModCont.setTipoProducto(Constantes.OPE_TIPO_CONTRATO_SC);	
			// Actualización del tipo de producto en la operadora
			conectorOperadoraBean.OPEF_ActualizaInformacionTitularComplementaria(usuario.getTicket(), paramModCont);
			// Without a check digit, only the product type is updated. The chequera, the bank
			// account and the roles are left untouched.
			if (paramModCont.getDigitoVerificador() != null) {
				// Se obtiene la cuenta contrato del BUP con el contrato y su dígito verificador
				String contrato = paramModCont.getContrato().toString() + paramModCont.getDigitoVerificador().toString();
				CuentaContrato contratoBUP = consultaProductosPersonaBean.obtenCuentaContrato(contrato);
				Persona titular = consultaProductosPersonaBean.obtenTitular(usuario, contratoBUP, _conn);
				String nombreTitular = "";
				if (titular instanceof PersonaFisica) {
					PersonaFisica titularF = (PersonaFisica) titular;
					// Missing name parts are skipped. With "Ana", "Ruiz" and a null maternal name,
					// the result is "Ana Ruiz " with a trailing space.
					nombreTitular = ((titularF.getNombre() != null) ? (titularF.getNombre() + " ") : "") + ((titularF.getPaterno() != null) ? (titularF.getPaterno() + " ") : "") + ((titularF.getMaterno() != null) ? titularF.getMaterno() : "");
				} else {
					PersonaMoral titularM = (PersonaMoral) titular;
					nombreTitular = titularM.getRazonSocial();
				}
				// Si la cuenta puente ya está registrada como chequera se actualizan los datos en AS400, si no, se registra
				if (cuentaPuenteYaRegistradaComoChequera(contratoBUP, usuario, _conn)) {
					ChequeraOpe cheqEje = obtenChequeraEje(contratoBUP, usuario);
					cheqEje.setNombreTitular(nombreTitular);
					cheqEje.setIdRol("TIT");
					modificaChequera(cheqEje, usuario, titular);
				} else {
					int consec = obtenConsecChequeras(contrato, usuario);
					ChequeraOpe cheqOpe = new ChequeraOpe();
					// The pre-increment makes the new chequera follow the highest existing
					// consecutive number. A count of 3 gives 4.
					cheqOpe.setConsecutivo(new Integer(++consec));
					cheqOpe.setContrato(new Integer(contratoBUP.getNoCuenta()));
					cheqOpe.setCveBanco(new Integer(29));
					cheqOpe.setNombreBanco("IXE BANCO");
					cheqOpe.setIdRol("TIT");
					cheqOpe.setCuentaBanco(contratoBUP.getEje());
					cheqOpe.setNombreTitular(nombreTitular);
					cheqOpe.setSucursal(contratoBUP.getIdSucursal().toString() + "");
					cheqOpe.setCuentaBUP(contratoBUP.getNoCuenta());
					cheqOpe.setClaveTitular(new Integer(titular.getIdPersona()));
					registraChequeraAS400(cheqOpe, usuario, _conn);
				}
				try {
					CuentaBancoEje cuentaBanco = (CuentaBancoEje) consultaProductosPersonaBean.obtenProductoBanco(titular, contratoBUP.getEje());
					ClienteOperadora clienteOpe = consultaProductosPersonaBean.obtenProductoOperadora(titular, contratoBUP.getNoCuenta(), usuario);
					// Actualizando los datos para modificar la cuenta de banco
					cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());
					// The SOLIDARIA regime is sent to the bank as INDISTINTA. Any other regime is
					// copied unchanged.
					if ("SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta())) {
						cuentaBanco.setRegimen("INDISTINTA");
					} else {
						cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
					}
					cuentaBanco.setAcctNo(contratoBUP.getEje());
					cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
					cuentaBanco.setIdDireccion(contratoBUP.getDireccion().getIdDireccion());
					// The number of signers is the count of COT relations on the contract.
					cuentaBanco.setNumFirmantes(consultaRelacionesCuentaBean.obtenTotalRelacionesCuentaParaRol(contratoBUP, "COT"));
					// A legal entity with no COT relations still gets one signer, so the count is
					// never 0 for a legal entity.
					if (titular instanceof PersonaMoral && cuentaBanco.getNumFirmantes().intValue() == 0) {
						cuentaBanco.setNumFirmantes(new Integer(1));
					}
					contratacionProductoBancoBean.modificaCuenta(titular, contratoBUP, cuentaBanco, usuario, _conn);
				} catch (RemoteException re) {
					throw new ContratacionException("No se pudo actualizar la cuenta de Banco [" + re.getMessage() + "]");
				}
				// Grabando de los roles en la cuenta de banco
				registraRolesEnCuentaEje(contratoBUP, usuario, _conn);
                Utilerias.despliegaMensajeConsola("Después de registraRolesEnCuentaEje ");
			}
		} catch (RemoteException re) {
			if (re.getCause() instanceof AS400Exception) {
				AS400Exception as400e = (AS400Exception) re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + as400e.getMessage() + "]");
			} else {
				throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + re.getMessage() + "]");
			}
		} catch (AS400Exception as400e) {
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + as400e.getMessage() + "]");
		} catch (SeguridadException se) {
			throw new ContratacionException("No se pudo actualizar el contrato en la Operadora [" + se.getMessage() + "]");
		}
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo termina");
	}
 }
