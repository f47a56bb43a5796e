package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBanco;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Empresa;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.bean.operadora.DocumentaTitularPF;
import com.lormenia.bean.operadora.DocumentaTitularPM;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.EnterpriseCustomerDocumentationDto;
import com.lormenia.ods.dto.PersonalCustomerDocumentationDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that handles operator product contracting.
 */
public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean
{
	private BrokeragehouseService conectorOperadoraBean = null;

	
	private ContratacionProductoBancoSession contratacionProductoBancoBean = null;

	private static Log log = LogFactory.getLog( "moc" );
	
	
	private RegistroRelacionCuentaPersonaSession registroRelacionCuenta = null;

	/**
	 * Creates the bridge checking account in the bank and in BUP for an operator contract. Ixe
	 * Fondos (OPE11) contracts keep the customer as holder and type 35. All other products use the
	 * operator as holder and type 36. A RemoteException is rethrown as ContratacionException,
	 * while other failures propagate unchanged.
	 */
	private CuentaContrato registraCuentaPuente( CuentaContrato contratoOpe, CuentaBancoEje cuentaBanco, Persona persona, ClienteOperadora clienteOpe, Connection _conn, Usuario usuario, Vector vtProductosConTD ) throws ContratacionException
	{
		CuentaContrato cuentaCheqBUP = null;		
		ClienteBanco clienteBanco = new ClienteBanco();		
		try
		{
			// El contrato se completa a 9 digitos y se antepone "8" para la cuenta de transferencia.
			String contrato = contratoOpe.getNoCuenta();
			int i = contrato.length();			
			while( contrato.length() < 9 )
			{
				contrato = "0" + contrato;
				i++;
			}
			
			// The contract is left-padded with zeros to nine digits before the "8" is prepended.
			// For example, "12345" becomes "000012345", so the transfer account is "8000012345". A
			// contract already nine or more digits long is kept whole, so the result can be longer
			// than ten characters.
			String noCuenta = "8" + contrato;

			cuentaCheqBUP = new CuentaContrato(); // Se crea la cuenta puente para aperturar las cuenta en bancos e Ixe Fondos en BUP.
			cuentaCheqBUP.setDireccion( contratoOpe.getDireccion() );			

			if( "OPE11".equalsIgnoreCase( contratoOpe.getProducto().getIdTipoCuenta()/*IXE*/ ) )
			{
				// Es ixe fondos se llena esta info que es especial para ixe fondos				
				clienteBanco.setRimNo( new Integer( persona.getRimNo() ) );
				if( persona instanceof PersonaFisica )
				{
					cuentaCheqBUP.setIdTipoCuenta( "CH235" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH2" );
					cuentaBanco.setClassCode( 35 );			
				}
				else
				{
					cuentaCheqBUP.setIdTipoCuenta( "CH135" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH1" );
					cuentaBanco.setClassCode( 35 );			
				}
				cuentaBanco.setDescription( "Ixe Fondos" );				
				cuentaBanco.setTarjetaDebito( "S" );
				cuentaBanco.setEdoCtaFiscal( clienteOpe.getEdoCtaFiscal() );
				cuentaBanco.setEsquemaFirmas( clienteOpe.getRegimenCuenta() );
			}
			else // es ICC
			{
				// es ICC se cambia el IDPERSONA de la operadora y el tipo de cuenta y los nombres
				cuentaBanco = new CuentaBancoEje(); // Se empieza con un objeto limpio de cuenta banco.
				PersonaMoral personaOpe = new PersonaMoral();
				personaOpe.setIdPersona( 1050522 ); // IdPersona fijo de la operadora
				clienteBanco.setRimNo( Constantes.RIM_OPERADORA );
				if( persona instanceof PersonaFisica )
				{
					cuentaCheqBUP.setIdTipoCuenta( "CH236" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH2" );
					cuentaBanco.setClassCode( 36 );			
				}
				else
				{
					cuentaCheqBUP.setIdTipoCuenta( "CH136" );	// Se asignan estos valores para completar al info de la cuenta general
					cuentaBanco.setAcctType( "CH1" );
					cuentaBanco.setClassCode( 36 );
				}
				cuentaBanco.setDescription( "Cuenta puente" );
				cuentaBanco.setTarjetaDebito( "N" );
				TipoEnvioEdocta tipoEnvioEstadoCuenta=new TipoEnvioEdocta();
				cuentaBanco.setTipoEnvioEdocta(tipoEnvioEstadoCuenta);
				cuentaBanco.setEdoCtaFiscal( new Boolean(false) );
				cuentaBanco.setEsquemaFirmas("INDIVIDUAL");
				cuentaBanco.setNumFirmantes(new Integer(1));
				// In the ICC branch the bank account is registered under the fixed operator
				// persona, not the customer. The customer persona is only used to choose between
				// the CH2 and CH1 account types above.
				persona = personaOpe;
			}

			// El regimen SOLIDARIA de operadora se registra como INDISTINTA; los demas se conservan.
			if ( "SOLIDARIA".equalsIgnoreCase( contratoOpe.getRegimenCuenta() ) )
			{
				cuentaBanco.setRegimen( "INDISTINTA" );
			}			
			else
			{
				cuentaBanco.setRegimen( contratoOpe.getRegimenCuenta() );
			}
			Producto producto = new Producto();
			Empresa empresa= new Empresa(1,"");
			producto.setEmpresa(empresa);
			producto.setEsEje("S");
			producto.setIdTipoCuenta(cuentaCheqBUP.getIdTipoCuenta());
			producto.setIdTipoOrigen(cuentaBanco.getAcctType());
			producto.setIdSubTipoOrigen(""+cuentaBanco.getClassCode());
			cuentaCheqBUP.setProducto(producto);
			cuentaCheqBUP.setTipoEnvioEdocta(cuentaBanco.getTipoEnvioEdocta());
			// The OPE branch is used unless it is zero, in which case the PHO branch is used
			// instead.
			cuentaCheqBUP.setIdSucursal(usuario.getIdSucursal("OPE").compareTo(new Integer(0))!=0?usuario.getIdSucursal("OPE"):usuario.getIdSucursal("PHO"));
			cuentaCheqBUP.setEje( null );
			cuentaBanco.setTrm( 1 );
			cuentaBanco.setPeriod( "EOM" );
			cuentaBanco.setIntAcctNo( "" );
			cuentaBanco.setIntAcctType( "" );
			cuentaBanco.setMatMethod( "" );
			cuentaBanco.setAmtAcctNo( "" );
			cuentaBanco.setAmtAcctType( "" );
			cuentaBanco.setTfrAcctNo( noCuenta );
			cuentaBanco.setActivar( "N" );
			cuentaBanco.setTransferir( "N" );
			cuentaBanco.setConsolidar( "N" );
			cuentaBanco.setCompensar( "N" );
			
			// The returned number becomes the bridge contract's account number. The next two lines
			// then read the account number from cuentaBanco, so they must stay after this
			// registration call.
			cuentaCheqBUP.setNoCuenta( contratacionProductoBancoBean.registraCuentaBanco( persona, cuentaCheqBUP, clienteBanco, cuentaBanco, usuario, _conn, vtProductosConTD ) );
			log.debug("Salio de registra cuenta en Banco.");
			// The operator contract is linked to the new bank account before that account is
			// stored on contratoOpe. Both use the same connection, so they share its transaction
			// state.
			asignaCuentaEje( contratoOpe.getNoCuenta(), cuentaBanco.getAcctNo(), _conn  );			
			contratoOpe.setEje( cuentaBanco.getAcctNo() );
			// Only Ixe Fondos contracts also get their BUP registration, and only after the bank
			// account and the eje link exist.
			if( "OPE11".equalsIgnoreCase( contratoOpe.getProducto().getIdTipoCuenta()/*IXE*/ ) )
			{
				Utilerias.despliegaMensajeConsola("Antes de registraIxeFondosBUP");
				registraIxeFondosBUP( contratoOpe, _conn );
				Utilerias.despliegaMensajeConsola("Despues de registraIxeFondosBUP");
			}			
			return cuentaCheqBUP;
			
		}
		catch( RemoteException re )
		{
			throw new ContratacionException( "No se pudo registrar la cuenta puente [" + re.getMessage() + "]" );
		}
	}

	/**
	 * Sends the holder's documentation checklist to the operator service. Natural persons use the
	 * PF payload and all other personas use the PM payload. A missing promoter is sent as an empty
	 * string.
	 */
	private void registraDocumentacionTitular( Persona persona, ClienteOperadora clienteOpe, Usuario usuario ) throws ContratacionException, SeguridadException
	{		
		try
		{
			if( persona instanceof PersonaFisica )
			{
				// This cast goes through Object, so a holder document of the wrong kind for the
				// persona type fails here with a ClassCastException.
				DocumentaTitularPF documentaTitPF = (DocumentaTitularPF)(Object)clienteOpe.getDocumentaTitular();
				PersonalCustomerDocumentationDto parDocumentaPF = new PersonalCustomerDocumentationDto();
				// The last character of the contract number is dropped before it is parsed as an
				// integer. For example, "1234567" gives 123456. An empty contract number or
				// non-digit characters throw an unchecked exception that the catch blocks below do
				// not handle.
				parDocumentaPF.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0, clienteOpe.getNoContrato().length()-1)));
				parDocumentaPF.setPromoter((clienteOpe.getPromotor()!=null?clienteOpe.getPromotor():""));
				parDocumentaPF.setPictureId(documentaTitPF.getDescIdentifFoto());
				parDocumentaPF.setNationalityDocument(documentaTitPF.getDescCompNacionalidad());
				parDocumentaPF.setRfc(documentaTitPF.getDescRfc());
				parDocumentaPF.setAccountCheck(documentaTitPF.getDescCuentaCheques());
				parDocumentaPF.setSignedContract(documentaTitPF.getDescContratoFirmado());
				parDocumentaPF.setSignedCard(documentaTitPF.getDescTarjetaFirma());
				parDocumentaPF.setAddressDocument(documentaTitPF.getDescCompDomicilio());
				parDocumentaPF.setProspectSI(documentaTitPF.getDescProspectoInfSI());
				parDocumentaPF.setModifiedContract(documentaTitPF.getDescContratoModificatorio());
				conectorOperadoraBean.OPEF_DocumentacionTitularPersonaFisica(usuario.getTicket(), parDocumentaPF);
			}
			else
			{
				DocumentaTitularPM documentaTitPM = (DocumentaTitularPM)(Object)clienteOpe.getDocumentaTitular();
				EnterpriseCustomerDocumentationDto parDocumentaPM= new EnterpriseCustomerDocumentationDto();
				parDocumentaPM.setCbAccountNo(new Integer(clienteOpe.getNoContrato().substring(0, clienteOpe.getNoContrato().length()-1)));
				parDocumentaPM.setPromoter(clienteOpe.getPromotor()!=null?clienteOpe.getPromotor():"");
				parDocumentaPM.setConstitutiveRecord(documentaTitPM.getDescEscrituraConstitutiva());
				parDocumentaPM.setChangesOrTransformationEnterprise(documentaTitPM.getDescEscrituraCambioDenomina());
				parDocumentaPM.setRfc(documentaTitPM.getDescRfc());
				parDocumentaPM.setFacultyDocument(documentaTitPM.getDescAcreditaFacultades());
				parDocumentaPM.setPictureIdAgent(documentaTitPM.getDescIdentificaApoderados());
				parDocumentaPM.setAccountCheck(documentaTitPM.getDescCuentaCheques());
				parDocumentaPM.setSignedContract(documentaTitPM.getDescContratoFirmado());
				parDocumentaPM.setSignCard(documentaTitPM.getDesctarjetaFirmas());				
				parDocumentaPM.setAddress(documentaTitPM.getDescCompDomicilio());
				parDocumentaPM.setProspectSi(documentaTitPM.getDescProspectoInfSI());
				parDocumentaPM.setModificatoryContract(documentaTitPM.getDescContratoModifica());
				parDocumentaPM.setJuridicalDictum(documentaTitPM.getDescDictamenJuridico());							
				conectorOperadoraBean.OPEF_DocumentacionTitularPersonaMoral(usuario.getTicket(), parDocumentaPM);				
			}
		}
		catch( RemoteException re )
		{
			// When the remote failure wraps an AS400Exception, the AS400 message is used because
			// it carries the host's reason. Otherwise the RemoteException's own message is used.
			if (re.getCause() instanceof AS400Exception)
			{
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola( as400e.getMessage() );
				throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + as400e.getMessage() + "]" );
			}
			else
			{
				throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + re.getMessage() + "]" );	
			}
		}
		catch( AS400Exception as400e )
		{
			Utilerias.despliegaMensajeConsola( as400e.getMessage() );
			throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + as400e.getMessage() + "]" );			
		}
		catch (EJBException ee) {			
			throw new ContratacionException( "No se pudo registrar la documentaci\u00f3n del titular [" + ee.getMessage() + "]" );			
		}
		
	}

	/**
	 * Registers a checkbook for an operator contract as two AS400 records, type 3 and then type 4,
	 * and then records it as a BUP deposit account. If a later step fails, records already sent
	 * are not undone.
	 */
	public void registraChequeraAS400( ChequeraOpe chequeraOpe, Usuario usuario, Connection conn ) throws ContratacionException
	{
		// The connection is closed in finally only when this method opened it. A connection passed
		// in by the caller stays open and remains the caller's to close.
		boolean bHayConexion = false;
    	
		if( conn == null )      // Si no se recibe conexion, se obtiene una y se cierra al terminar.
		{
			conn = OracleConnection.getUniqueInstance().getConnection();
		}
		else
		{
			bHayConexion = true;
		}        
		
		Integer consec = new Integer(0);
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraChequera inicia");
		try
		{
			String desc1 = "";			
			Calendar hoy = Calendar.getInstance();
			
			String numContSinDV = chequeraOpe.getContrato().toString();
			// The last character of the contract number is dropped. For example, contract 1234567
			// is sent as 123456.
			numContSinDV = numContSinDV.substring( 0, numContSinDV.length()-1 );			
			
			RelacionCuentaPersona rcp = new RelacionCuentaPersona();
	        CuentaContrato cc = new CuentaContrato();
	        cc.setNoCuenta(String.valueOf(chequeraOpe.getContrato()));
	        rcp.setCuenta(cc);
	        rcp.setIdRol(chequeraOpe.getIdRol());
	        
			// A holder key is looked up only when a titular with a nonzero key is given. Otherwise
			// consec stays 0 and 0 is sent as the holder key in both records.
			if( chequeraOpe.getClaveTitular() != null && chequeraOpe.getClaveTitular().intValue() != 0 )
			{
				rcp.setIdPersona(chequeraOpe.getClaveTitular());
				consec = registroRelacionCuenta.obtieneConsecutivoRelacion(rcp,"OPE");
			}
			 
			AccountChecksDto ctaCheq = new AccountChecksDto();
			// registro para tipo 3			
			chequeraOpe.setTipo( new Integer( "3" ) );			
			ctaCheq.setBankCve( chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer( 0 ));			
			ctaCheq.setCbAccountNo( new Integer( numContSinDV ) );			
			ctaCheq.setConsecutive( chequeraOpe.getConsecutivo() );			
			
			// The description is built from fixed-width fields of 3, 16, 11, 21 and 3 characters,
			// 54 in total. The bank key is first padded to 2 with '0', so bank 5 starts the field
			// as "05".
			desc1 = Utilerias.completaCadena( Utilerias.completaCadena( "" + chequeraOpe.getCveBanco().intValue(), 2, '0', 1 ), 3, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getNombreBanco(), 16, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getSucursal(), 11, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getCuentaBanco(), 21, ' ' , 0 )+
					Utilerias.completaCadena( chequeraOpe.getDescTipo(), 3, ' ' , 0 );
				
			ctaCheq.setDescriptionOne( desc1 );			
			ctaCheq.setDescriptionTwo( chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "" );			
			ctaCheq.setHolderCve( consec );			
			ctaCheq.setRegisterDay( new Integer( hoy.get( Calendar.DAY_OF_MONTH ) ) );			
			// Calendar.MONTH is zero-based, so 1 is added. A registration on January 15 gives day
			// 15, month 1.
			ctaCheq.setRegisterMonth( new Integer( hoy.get( Calendar.MONTH ) + 1 ) );		
			ctaCheq.setRegisterYear( new Integer( hoy.get( Calendar.YEAR )) ); 		
			ctaCheq.setType( chequeraOpe.getTipo() );		
			conectorOperadoraBean.OPEF_CuentaDeCheques( usuario.getTicket(), ctaCheq ); // Se registra el tipo 3
						
			// registro para tipo 4
			ctaCheq = new AccountChecksDto();
			// The type on chequeraOpe itself is changed, so after this call the caller's object
			// holds type 4.
			chequeraOpe.setTipo( new Integer( "4" ) );
			ctaCheq.setBankCve( chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer( 0 ));			
			ctaCheq.setCbAccountNo( new Integer( numContSinDV ) );			
			// The type 4 record takes the next consecutive after the type 3 record. A consecutive
			// of 7 therefore uses slots 7 and 8, and the caller must leave both free.
			ctaCheq.setConsecutive( new Integer( chequeraOpe.getConsecutivo().intValue() + 1 ) );			
			
			desc1 = Utilerias.completaCadena( Utilerias.completaCadena( "" + chequeraOpe.getCveBanco().intValue(), 2, '0', 1 ), 3, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getNombreBanco(), 16, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getSucursal(), 11, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getCuentaBanco(), 21, ' ' , 0 )+
				Utilerias.completaCadena( chequeraOpe.getDescTipo(), 3, ' ' , 0 );
				
			ctaCheq.setDescriptionOne( desc1 );			
			ctaCheq.setDescriptionTwo( chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "" );			
			ctaCheq.setHolderCve( consec );
			ctaCheq.setRegisterDay( new Integer( hoy.get( Calendar.DAY_OF_MONTH ) ) );			
			ctaCheq.setRegisterMonth( new Integer( hoy.get( Calendar.MONTH ) + 1 ) );		 		
			ctaCheq.setRegisterYear( new Integer( hoy.get( Calendar.YEAR )) ); 		
			ctaCheq.setType( chequeraOpe.getTipo() );		
			conectorOperadoraBean.OPEF_CuentaDeCheques( usuario.getTicket(), ctaCheq ); // Se registra el tipo 4						
			// The BUP deposit account is registered only after both AS400 records were accepted,
			// and it uses the same connection as this method.
			registraCuentaAbonoBUP (chequeraOpe,usuario, conn );
						
		}
		catch( RemoteException re )
		{
			if (re.getCause() instanceof AS400Exception)
			{
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola( as400e.getMessage() );
				throw new ContratacionException( "No se pudo registrar la chequera : [" + as400e.getMessage() + "]" );
			}
			else
			{
			throw new ContratacionException( "No se pudo registrar la chequera : [" + re.getMessage() + "]" );
			}
			
		}
		catch( AS400Exception as400e )
		{
			Utilerias.despliegaMensajeConsola( as400e.getMessage() );
			throw new ContratacionException( "No se pudo registrar la chequera : [" + as400e.getMessage() + "]" );
			
		}
		catch( SeguridadException se )
		{
			throw new ContratacionException( "No se pudo registrar la chequera : [" + se.getMessage() + "]" );			
		}
    	finally{
    		if( !bHayConexion )
        	{    
	          try
			  {
			    conn.close();       
			  }
			  catch( SQLException sqle )
			  {
				sqle.printStackTrace();
			  }
        	}
    	}    	
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.registraChequera termina");
	}

	
}
