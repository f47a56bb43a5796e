package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bitacora.BitacoraException;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSession;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.exception.PHXConsultasExcepcion;
import com.lormenia.ods.dto.CheckBookDto;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ConsultaProductosPersonaSessionBean extends GenericSessionBean implements SessionBean {
	
	private BrokeragehouseService conectorOperadoraBean = null;
	private static Log log = LogFactory.getLog("moc");
	private OperacionBitacoraSession operacionBitacoraBean;
	private PHXConsultasSession conectorPhxConsBean;
	private ConsultaDocumentacionPersonaOpeSession consultaDocumentacionPersonaOpeBean;
	
	public ClienteOperadora obtenProductoOperadora(Persona persona, String noContrato, Usuario usuario) throws ContratacionException {
		 ClienteOperadora clienteOpe = new ClienteOperadora();
		 // noContrato must not be null and must be numeric once trimmed, since it is converted to
		 // an Integer for the holder lookup.
		 noContrato = noContrato.trim();
		 clienteOpe.setNoContrato( noContrato );
		 Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoOperadora inicia");
		try{
		   HolderInformationDto resContrato = new HolderInformationDto();
		   resContrato = conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(),new Integer(clienteOpe.getNoContrato()));
			 clienteOpe.setOrigenCuenta(resContrato.getOrigenCuenta());
			 clienteOpe.setEdoCtaFiscal(new Boolean("S".equalsIgnoreCase(resContrato.getImpCompFiscal())));
			 clienteOpe.setDescOrigenCuenta(resContrato.getNombreOrigen());
			 // Any null field read from the holder data ends up in the NullPointerException catch,
			 // which reports the contract as incomplete.
			 clienteOpe.setPuedeInvertirIxeinst(new Boolean("I".equalsIgnoreCase(resContrato.getRegistroInversionExt().trim())));
			 // The account type codes I, S and M map to individual, joint-either and joint-all
			 // regimes; any other code is stored as DESCONOCIDA, and the raw code is still kept in
			 // tipoCuenta.
			 if ("I".equalsIgnoreCase(resContrato.getTipoCta().trim()) ) clienteOpe.setRegimenCuenta("INDIVIDUAL");
			 else if ("S".equalsIgnoreCase(resContrato.getTipoCta().trim()) ) clienteOpe.setRegimenCuenta("SOLIDARIA");
			 else if ("M".equalsIgnoreCase(resContrato.getTipoCta().trim()) ) clienteOpe.setRegimenCuenta("MANCOMUNADA");
			 else clienteOpe.setRegimenCuenta("DESCONOCIDA");
			 clienteOpe.setResidencia(resContrato.getResidencia());	
			 // The legal review date comes as yyyyMMdd when it has 8 characters and is rewritten
			 // as dd/MM/yyyy, for example 20240131 becomes 31/01/2024; any other length is stored
			 // unchanged.
			 String sFecha = resContrato.getDictamenJuridico().toString();
			 if(sFecha.length()==8){
			     clienteOpe.setDictamenJuridico(new StringBuffer().append(sFecha.substring(6)).append("/").append(sFecha.substring(4,6)).append("/").append(sFecha.substring(0,4)).toString() );
			 }
			 else clienteOpe.setDictamenJuridico(sFecha);
			 boolean situacionDocumentacion = consultaDocumentacionPersonaOpeBean.verificarDocumentacion(noContrato);
			 clienteOpe.setSituacionDocumentacion(new Boolean(situacionDocumentacion));
					 
			 clienteOpe.setImpuesto(resContrato.getClaveFiscal());					 
			  clienteOpe.setPlazaCiudad(resContrato.getPlaza());	
				 clienteOpe.setDescPlazaCiudad(resContrato.getNombrePlaza());
				 clienteOpe.setVendedor(resContrato.getVendedorCuenta());
				 clienteOpe.setDvVendedor(resContrato.getDigVerVendedor());
				 clienteOpe.setDescVendedor(new StringBuffer().append(resContrato.getNombreVendedor()).append(" ")
				 .append(resContrato.getApellidoPaternoVend()).append(" ").append(resContrato.getApellidoMaternoVend()).toString());
				 clienteOpe.setPromotor(resContrato.getPromotor());
				 clienteOpe.setDescPromotor(resContrato.getNombrePromotor());
				 clienteOpe.setNoContrato(noContrato);
				 clienteOpe.setTipoCuenta(resContrato.getTipoCta());
			}
			catch(RemoteException re){
				re.printStackTrace();
				// An AS400 error wrapped in the remote exception is unwrapped so its own message
				// reaches the caller.
				if(re.getCause() instanceof AS400Exception){
					AS400Exception as400e = (AS400Exception)re.getCause();
					Utilerias.despliegaMensajeConsola(as400e.getMessage());
					throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato [").append(as400e.getMessage()).append("]").toString());
				}
				else{
					throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato ").append(noContrato).append(" [").append(re.getMessage()).append("]").toString());
				}
			}
			catch(AS400Exception as400e){
				as400e.printStackTrace();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato [").append(as400e.getMessage()).append("]").toString());
			}
			catch(SeguridadException se){
				throw new ContratacionException(new StringBuffer().append("No se pudo obtener la información del contrato ").append(noContrato).append(" [").append(se.getMessage()).append("]").toString());
			}catch(NullPointerException ne){
				ne.printStackTrace();
				throw new ContratacionException(new StringBuffer().append("No se pudo obtener el contrato ").append(noContrato).append(" del AS400, la información no está completa").toString());
			}
		 Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenProductoOperadora termina");
		return clienteOpe;
	}
	
	/**
	 * Returns false as soon as a required personal document is found marked as not held. COMPDOM
	 * is required only for the holder, while COMPNAC, IDENFOT and RFC are required for everyone.
	 * Documents that are absent from the list are not checked, so an empty list counts as
	 * complete.
	 */
	private boolean verificarDocumentosPersona(List documentosPersona, boolean esTitular){
		boolean documentosCompletos = true;
		
		for(int i=0; i<documentosPersona.size(); i++){
			DocumentoPersona docPersona = (DocumentoPersona)documentosPersona.get(i);
			if(esTitular && "COMPDOM".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("COMPNAC".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("IDENFOT".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("RFC".equals(docPersona.getIdDocumento()) && !docPersona.getTiene()){
				documentosCompletos = false;
				break;
			}
		}
		
		return documentosCompletos;
	}
	
	/**
	 * Same rule for account documents: CONTFIR and TARJFIR are always required, while CONTMOD,
	 * CTACHEQ and PROSISI are required only for the holder. Missing entries and an empty list
	 * count as complete.
	 */
	private boolean verificarDocumentosCuenta(List documentos, boolean esTitular){
		boolean documentosCompletos = true;
		
		for(int i=0; i<documentos.size(); i++){
			DocumentoPersona docCuenta = (DocumentoPersona)documentos.get(i);
			if("CONTFIR".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if(esTitular && "CONTMOD".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if(esTitular && "CTACHEQ".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if(esTitular && "PROSISI".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
			else if("TARJFIR".equals(docCuenta.getIdDocumento()) && !docCuenta.getTiene()){
				documentosCompletos = false;
				break;
			}
		}
		
		return documentosCompletos;
	}
	
	
	public ArrayList obtenChequerasContrato(Persona persona, String noContrato, Usuario usuario) throws ContratacionException{
		ArrayList alChequeras = new ArrayList();
		
		Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenChequerasContrato inicia");
		try{
			// Type 3 and type 4 checkbooks are fetched in two separate calls; a failure in one is
			// only printed to the console and the other is still tried, so the result can hold
			// just one type or be empty.
			List lCheq = conectorOperadoraBean.OPEF_ConsultaChequerasContrato(usuario.getTicket(),new Integer(noContrato),new Integer(3));
			for(int i=0;i<lCheq.size();i++){
				CheckBookDto cheq= (CheckBookDto)lCheq.get(i);
				ChequeraOpe cheqOpe = new ChequeraOpe();
				cheqOpe.setAnio(cheq.getRegistryYear());
				cheqOpe.setClaveTitular(cheq.getHolderCode());
				cheqOpe.setConsecutivo(cheq.getNextNumber());
				cheqOpe.setContrato(cheq.getCbAccountNo());
				// The description is read as fixed positions: 3 to 13 holds the bank name, 19 to
				// 29 the branch and 30 to 50 the bank account. A description shorter than 50
				// characters throws here, and the general catch then drops the rest of that type's
				// checkbooks.
				cheqOpe.setCuentaBanco(cheq.getDescription().substring(30,50).trim());
				cheqOpe.setCuentaBancoOrig(cheqOpe.getCuentaBanco().trim());
				cheqOpe.setNombreBanco(cheq.getDescription().substring(3,13).trim().toUpperCase());
				cheqOpe.setCveBanco(cheq.getBankNo());
				cheqOpe.setCveBancoOrig(cheq.getBankNo());
				cheqOpe.setDia(cheq.getRegistryDay());
				cheqOpe.setMes(cheq.getRegistryMonth());
				cheqOpe.setNombreTitular(cheq.getHolderName().trim().toUpperCase());
				cheqOpe.setSucursal(cheq.getDescription().substring(19,29).trim());
				cheqOpe.setTipo(cheq.getAccountType());
				cheqOpe.setCuentaBUP(noContrato);
				alChequeras.add(cheqOpe);
			}
		}
		catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}
		catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
		}
		catch(EJBException ejbe){
			if(ejbe.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)ejbe.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}
		catch(SeguridadException se){
			throw new ContratacionException(new StringBuffer().append("No se pudo obtener la lista de chequeras del contrato ").append(noContrato).append("[").append(se.getMessage()).append("]").toString());
		}
		catch(Exception e){
			Utilerias.despliegaMensajeConsola(new StringBuffer().append("Ocurrió un error al obtener las chequeras de tipo 3 : [").append(e.getMessage()).append("]").toString());			
		}
		
		// Chequeras de tipo 4
		try{
			List lCheq = conectorOperadoraBean.OPEF_ConsultaChequerasContrato(usuario.getTicket(),new Integer(noContrato),new Integer(4));
			for(int i=0;i<lCheq.size();i++){
				CheckBookDto cheq= (CheckBookDto)lCheq.get(i);
				ChequeraOpe cheqOpe = new ChequeraOpe();
				cheqOpe.setAnio(cheq.getRegistryYear());
				cheqOpe.setClaveTitular(cheq.getHolderCode());
				cheqOpe.setConsecutivo(cheq.getNextNumber());
				cheqOpe.setContrato(cheq.getCbAccountNo());
				cheqOpe.setCuentaBanco(cheq.getDescription().substring(30,50).trim());
				cheqOpe.setCuentaBancoOrig(cheqOpe.getCuentaBanco().trim());
				cheqOpe.setNombreBanco(cheq.getDescription().substring(3,13).trim().toUpperCase());
				cheqOpe.setCveBanco(cheq.getBankNo());
				cheqOpe.setCveBancoOrig(cheq.getBankNo());
				cheqOpe.setDia(cheq.getRegistryDay());
				cheqOpe.setMes(cheq.getRegistryMonth());
				cheqOpe.setNombreTitular(cheq.getHolderName().trim().toUpperCase());
				cheqOpe.setSucursal(cheq.getDescription().substring(19,29).trim());
				cheqOpe.setTipo(cheq.getAccountType());
				cheqOpe.setCuentaBUP(noContrato);
				alChequeras.add(cheqOpe);
			}
		}
		catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}
		catch(EJBException ejbe){
			if(ejbe.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)ejbe.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
			}
		}		
		catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
		}
		catch(SeguridadException se){
			throw new ContratacionException(new StringBuffer().append("No se pudo obtener la lista de chequeras del contrato ").append(noContrato).append("[").append(se.getMessage()).append("]").toString());
		}
		catch(Exception e){
			Utilerias.despliegaMensajeConsola(new StringBuffer().append("Ocurrió un error al obtener las chequeras de tipo 4 : [").append(e.getMessage()).append("]").toString());			
		}

		 // Every returned checkbook is written to the log as operation BUSQCHEQCON, type 5, one
		 // entry each. A remote failure aborts the method, while a log error is only written at
		 // debug level and the checkbooks are still returned.
		 try{	
			  for(int cot=0;cot<alChequeras.size();cot++){
				  	ParametrosBitacoraDto bitDto= new ParametrosBitacoraDto();
				  	ChequeraOpe chequera = (ChequeraOpe)alChequeras.get(cot);
					HashMap detalleOperacion= new HashMap();
					detalleOperacion.put("com.lormenia.bean.operadora.ChequeraOpe",chequera);
					bitDto.setDetalleOperacion(detalleOperacion);
					bitDto.setNoCuenta(noContrato);
					bitDto.setObjetoOperacion("BUSQCHEQCON");
					bitDto.setTipoOperacion(5);
					// The ticket info is passed as null when no user is given, though the
					// checkbook lookups above already call usuario.getTicket().
					operacionBitacoraBean.registraOperacionBitacora(usuario!=null?usuario.getTicketInfo():null,bitDto);
			  }
		 }catch(RemoteException re){
			  throw new ContratacionException(re);
		 }catch(BitacoraException be){
		 	  log.debug(new StringBuffer().append("ERROR AL INSERTAR EN LA BITACORA [").append(be.getMessage()).append("] EN EL METODO <obtenChequerasContrato>").toString());
				be.printStackTrace();
		 }
			
		 Utilerias.despliegaMensajeConsola("ConsultaProductosPersona.obtenChequerasContrato termina");
		  return alChequeras;
	}
	
	
	
	private TipoEnvioEdocta obtenTipoEnvioEdoctaDeIdOrigen(TipoEnvioEdocta parTipoEnvio) throws ContratacionException{
	     TipoEnvioEdocta tipoEnvioEdocta = new TipoEnvioEdocta();
		 // The connection is released in the finally block whether or not the query fails.
		 Connection conn = OracleConnection.getUniqueInstance().getConnection();
		 StringBuffer query = new StringBuffer( " select id_tipo_envio_edocta, descripcion, id_original, sistema_origen" +
		 										" where id_original = ? and sistema_origen = ?");
	       try{
			    PreparedStatement stmt = conn.prepareStatement(query.toString());
	            stmt.setString(1, parTipoEnvio.getIdOriginal() );
	            stmt.setString(2, parTipoEnvio.getSistemaOrigen() );
	            ResultSet rs = stmt.executeQuery();
	            // When no row matches, an empty TipoEnvioEdocta is returned instead of null.
	            if (rs!=null && rs.next()){
	                	tipoEnvioEdocta.setDescripcion(rs.getString("descripcion"));
	    			    tipoEnvioEdocta.setIdOriginal(rs.getString("id_original"));
	    				tipoEnvioEdocta.setIdTipoEnvioEdocta(rs.getString("id_tipo_envio_edocta"));	
	    				tipoEnvioEdocta.setSistemaOrigen(rs.getString("sistema_original"));	
	            }
		    }catch(SQLException e){
		    	throw new ContratacionException(new StringBuffer().append("No se pudo obtener el tipo de envio de estado de cuenta [").append(e.getMessage()).append("]").toString());
		    } finally{
		    	OracleConnection.getUniqueInstance().closeConnection(conn);
		    }
		    return tipoEnvioEdocta;	
	}
	
	
	//	Busca la chequera de la misma cuenta y banco pero de otro tipo
	public ChequeraOpe obtenChequeraCorrespondiente(Persona persona, ChequeraOpe cheqOpe, Usuario usuario) throws ContratacionException{
		ChequeraOpe chequeraCo = null;
		// This reloads every checkbook of the contract, so it also writes one log entry per
		// checkbook just like a direct call.
		ArrayList alCheq = obtenChequerasContrato(persona, cheqOpe.getCuentaBUP(), usuario);
		for(int i=0;i<alCheq.size();i++){
			ChequeraOpe cheq = (ChequeraOpe)alCheq.get(i);
			// A match needs the same bank account number and bank key as the original values of
			// the given checkbook but a different type, so a type 3 checkbook finds its type 4
			// pair and the reverse; null is returned when nothing matches.
			if(cheq.getCuentaBanco().equalsIgnoreCase(cheqOpe.getCuentaBancoOrig()) &&
			   cheq.getCveBanco().intValue()==cheqOpe.getCveBancoOrig().intValue() &&
			   cheq.getTipo().intValue() != cheqOpe.getTipo().intValue())
			{
			   chequeraCo = cheq; 	
			   break;
			}
		}
		return chequeraCo;	
	}
	
	/**
	 * Obtiene las cuentas eje activas de las que la persona es titular y que aun no
	 * son cuenta eje de un contrato activo del tipo de producto indicado.
	 * @param persona
	 * @param producto
	 * @return
	 * @throws ContratacionException
	 */
	public ArrayList obtenCuentasEje(Persona persona, Producto producto) throws ContratacionException{
	     ArrayList alCuentasEje = new ArrayList();
		 Connection conn = OracleConnection.getUniqueInstance().getConnection();		 
		 StringBuffer query = new StringBuffer( "select r.no_cuenta");
		 query.append(" from bup_persona_cuenta_rol r, bup_cuenta_contrato c, bup_tipo_cuenta_contrato t");
		 query.append(" where r.id_persona = ?");
		 query.append(" and r.id_rol = ?");
		 query.append(" and r.no_cuenta = c.no_cuenta");
		 query.append(" and t.id_tipo_cuenta = c.id_tipo_cuenta");
		 query.append(" and t.es_eje = 'S'");
		 query.append(" and c.status = ?");
		 query.append(" and c.no_cuenta not in (");
		 query.append("  select c1.cuenta_eje");
		 query.append("  from bup_persona_cuenta_rol r1, bup_cuenta_contrato c1");
		 query.append("  where r1.id_persona = ?");
		 query.append("  and r1.id_rol = ?");
		 query.append("  and r1.no_cuenta = c1.no_cuenta");
		 // The subquery excludes every eje account already named as cuenta_eje of an active
		 // contract of this same product type held by the person as TIT, so each eje account is
		 // offered at most once per product type.
		 query.append("  and c1.id_tipo_cuenta = ?");
		 query.append("  and c1.status = ?)");
		 
		 try{
			    PreparedStatement stmt = conn.prepareStatement(query.toString());
	            // Parameters 1 and 4 both take the person id and 2 and 5 both take "TIT" because
	            // the outer query and the subquery filter on the same person and role; keep the
	            // two halves in step when changing either.
	            stmt.setInt(1, persona.getIdPersona() );
	            stmt.setString(2, "TIT" );
	            stmt.setString(3, "ACTIVA" );
	            stmt.setInt(4, persona.getIdPersona() );
	            stmt.setString(5, "TIT" );
	            stmt.setString(6, producto.getIdTipoCuenta() );
	            stmt.setString(7, "ACTIVA" );
	            ResultSet rs = stmt.executeQuery();
	            if (rs!=null){
	                while(rs.next()){
	                	String cuenta = rs.getString("no_cuenta");
	                	Integer cuentaValida = new Integer(1);
	                	// Only product types CN110 and CN210 get the extra CrediNet check; every
	                	// other type keeps the default of 1 and passes as long as the SQL returned
	                	// the account.
	                	if( "CN110".equalsIgnoreCase(producto.getIdTipoCuenta()) || "CN210".equalsIgnoreCase(producto.getIdTipoCuenta())){
	                		try{
	                			cuentaValida = conectorPhxConsBean.PHX_evaluaCrediNet(cuenta);
	                		}catch(RemoteException re){
	                			cuentaValida = new Integer(0);
	                			Utilerias.despliegaMensajeConsola(new StringBuffer().append("No se pudo validar la cuenta ").append(cuenta).append(" para contratación de CrediNet [").append(re.getMessage()).append("]").toString());
	                		}catch(PHXConsultasExcepcion pe){
	                			cuentaValida = new Integer(0);
	                			Utilerias.despliegaMensajeConsola(new StringBuffer().append("No se pudo validar la cuenta ").append(cuenta).append(" para contratación de CrediNet [").append(pe.getMessage()).append("]").toString());	                			
	                		}
	                		// A null answer from the CrediNet check counts as rejected, the same
	                		// as a failed call, so the account is left out instead of failing with
	                		// a null pointer on the intValue comparison below.
	                		if (cuentaValida == null){
	                			cuentaValida = new Integer(0);
	                		}
	                	}
	                	// Only an exact 1 admits the account; 0, null or any other value returned
	                	// by the check drops it silently without an error.
	                	if (cuentaValida.intValue() == 1){
	                		alCuentasEje.add(cuenta);	                		
	                	}
	                }   
	            }
		    }catch(SQLException e){
		    	throw new ContratacionException(new StringBuffer().append("No se pudieron obtener las cuentas eje de la persona [").append(e.getMessage()).append("]").toString());
		    } finally{
		    	OracleConnection.getUniqueInstance().closeConnection(conn);
		    }
		return alCuentasEje;
	}
	
	
}
