package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Constantes;
import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.bean.bup.TipoEnvioEdocta;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.contratacion.bup.RegistroRelacionCuentaPersonaSession;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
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
import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean {

	private BrokeragehouseService conectorOperadoraBean = null; 
	private ContratacionProductoBancoSession contratacionProductoBancoBean = null;
	private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;
	private BusquedaPersonaSession busquedaPersonaBean = null;
	private ConsultaRelacionesCuentaSession consultaRelacionesCuentaBean = null;

    private static Log log = LogFactory.getLog("moc");

    private RegistroRelacionCuentaPersonaSession registroRelacionCuenta = null;

	public void reclasificaIxeFondo(String cuenta, int rimNo, Usuario usuario, Connection _conn) throws ContratacionException {

		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo inicia");
		try {
			Integer noContrato = new Integer(cuenta);
	        HolderInformationDto paramModCont = 
	            conectorOperadoraBean.OPEF_ConsultaInformacionTitular(usuario.getTicket(), noContrato);
	        // The holder record is read, its product type is switched to the SC contract type, and
	        // it is written back. Only this field changes on the Operadora side.
	        paramModCont.setTipoProducto(Constantes.OPE_TIPO_CONTRATO_SC);	        
	        conectorOperadoraBean.OPEF_ActualizaInformacionTitularComplementaria(usuario.getTicket(), paramModCont);

	        // Without a verification digit nothing beyond the AS400 holder update happens. The BUP
	        // contract is keyed by contrato plus digit, e.g. 12345 and 6 give "123456".
	        if(paramModCont.getDigitoVerificador() != null ){
			
				String contrato = new StringBuffer().append(paramModCont.getContrato().toString())
								.append(paramModCont.getDigitoVerificador().toString()).toString();
				CuentaContrato contratoBUP = consultaProductosPersonaBean.obtenCuentaContrato(contrato);
				log.debug("contratoBUP.getRimNo() -> " + contratoBUP.getRimNo());
				log.debug("contratoBUP.getEje()-> " + contratoBUP.getEje());
				CuentaContrato cuentaEje = consultaProductosPersonaBean.obtenCuentaContrato(contratoBUP.getEje());
				Persona titular = consultaProductosPersonaBean.obtenTitular(usuario, contratoBUP, _conn);				
				String nombreTitular = "";
				if( titular instanceof PersonaFisica ){
					PersonaFisica titularF = (PersonaFisica) titular;
					// Missing name parts are skipped along with their trailing space. If only
					// nombre and paterno are present, the result ends in a space.
					nombreTitular = 
						(titularF.getNombre() != null ? new StringBuffer().append(titularF.getNombre()).append(" ").toString() : "") + 
						(titularF.getPaterno() != null ? new StringBuffer().append(titularF.getPaterno()).append(" ").toString() : "") + 
						(titularF.getMaterno() != null ? titularF.getMaterno() : "");
				}else{
					// Any titular that is not a PersonaFisica is cast to PersonaMoral, so another
					// Persona subtype fails here with ClassCastException.
					PersonaMoral titularM = (PersonaMoral) titular;
					nombreTitular = titularM.getRazonSocial();
				}
				if( cuentaPuenteYaRegistradaComoChequera(contratoBUP, usuario, _conn) ){
					// cuentaPuenteYaRegistradaComoChequera checks only the bank account, while
					// obtenChequeraEje also requires tipo 3. cheqEje is null when the existing
					// chequera has another tipo, and the next line then fails.
					ChequeraOpe cheqEje = obtenChequeraEje(contratoBUP, usuario);
					cheqEje.setNombreTitular(nombreTitular);
					cheqEje.setIdRol("TIT");
					modificaChequera(cheqEje, usuario, titular);
				}else{
					// obtenConsecChequeras already returns the highest existing consecutivo plus
					// one, and the pre-increment here adds one more. With chequeras numbered 1 and
					// 4 the new one gets 6, not 5.
					int consec = obtenConsecChequeras(contrato, usuario);				
					ChequeraOpe cheqOpe = new ChequeraOpe();
					cheqOpe.setConsecutivo(new Integer(++consec));
					cheqOpe.setContrato(new Integer(contratoBUP.getNoCuenta()));
					cheqOpe.setCveBanco(new Integer(29));
					cheqOpe.setNombreBanco("IXE BANCO");
					cheqOpe.setIdRol("TIT");
					cheqOpe.setCuentaBanco(contratoBUP.getEje());
					cheqOpe.setNombreTitular(nombreTitular);
					cheqOpe.setSucursal(new StringBuffer().append(contratoBUP.getIdSucursal().toString()).append("").toString());
					cheqOpe.setCuentaBUP(contratoBUP.getNoCuenta());
					cheqOpe.setClaveTitular(new Integer(titular.getIdPersona()));
					registraChequeraAS400(cheqOpe, usuario, _conn);				
				}
	
				try{
					CuentaBancoEje cuentaBanco = 
						(CuentaBancoEje)consultaProductosPersonaBean.obtenProductoBanco(titular, contratoBUP.getEje());
					ClienteOperadora clienteOpe = 
						consultaProductosPersonaBean.obtenProductoOperadora(titular, contratoBUP.getNoCuenta(), usuario);
					cuentaBanco.setEdoCtaFiscal(clienteOpe.getEdoCtaFiscal());
					// The bank side has no SOLIDARIA regime, so it is mapped to INDISTINTA. Every
					// other regime passes through unchanged.
					if( "SOLIDARIA".equalsIgnoreCase(clienteOpe.getRegimenCuenta()) ){
						cuentaBanco.setRegimen("INDISTINTA");
					}else{
						cuentaBanco.setRegimen(clienteOpe.getRegimenCuenta());
					}
					cuentaBanco.setAcctNo(contratoBUP.getEje());
					cuentaBanco.setOrigenCuenta(clienteOpe.getOrigenCuenta());
					// @Todo: Verificar de donde se obtiene esta direccion
					cuentaBanco.setIdDireccion(contratoBUP.getDireccion().getIdDireccion());
					// @todo: Verficar el numero de firmantes de las operadoras en banco
					cuentaBanco.setNumFirmantes(consultaRelacionesCuentaBean.obtenTotalRelacionesCuentaParaRol(contratoBUP, "COT"));
					// A moral person with no COT relations still needs one signer on the bank
					// account.
					if( titular instanceof PersonaMoral && cuentaBanco.getNumFirmantes().intValue() == 0 ){
						cuentaBanco.setNumFirmantes(new Integer(1));						
					}
					TipoEnvioEdocta tipoEnvio = new TipoEnvioEdocta();
					tipoEnvio.setIdOriginal("I");
					tipoEnvio.setIdTipoEnvioEdocta("3");
					tipoEnvio.setSistemaOrigen("PHO");
					cuentaBanco.setTipoEnvioEdocta(tipoEnvio);
					cuentaEje.setDireccion(contratoBUP.getDireccion());
					cuentaEje.setEsCuentaEje(true);
					cuentaEje.setRimNo(rimNo);
					// The caller's rimNo is applied to the titular only when it has none, so an
					// existing value is kept.
					if( titular.getRimNo() == 0 )
						titular.setRimNo(rimNo);
					contratacionProductoBancoBean.modificaCuenta(titular, cuentaEje, cuentaBanco, usuario, _conn);					
				}catch(RemoteException re){
					throw new ContratacionException(new StringBuffer().append("No se pudo actualizar la cuenta de Banco [")
							.append(re.getMessage()).append("]").toString());
				}
				// This runs after the bank account update, so the eje account exists in BUP before
				// roles are copied onto it.
				registraRolesEnCuentaEje(contratoBUP, usuario, _conn);
				Utilerias.despliegaMensajeConsola("Después de registraRolesEnCuentaEje ");
	        }
		}catch(RemoteException re){
            // The AS400 cause is unwrapped so the message shows the host error instead of the
            // remote wrapper.
            if ( re.getCause() instanceof AS400Exception ){
	            AS400Exception as400e = (AS400Exception) re.getCause();
	            Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
						.append(as400e.getMessage()).append("]").toString());
            }else{
				throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
						.append(re.getMessage()).append("]").toString());
            }
		}catch(AS400Exception as400e){
	            Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
						.append(as400e.getMessage()).append("]").toString());
		}catch(SeguridadException se){
			throw new ContratacionException(new StringBuffer().append("No se pudo actualizar el contrato en la Operadora [")
					.append(se.getMessage()).append("]").toString());
		}
        Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.reclasificaIxeFondo termina");
	}

	private void registraRolesEnCuentaEje(CuentaContrato contratoBUP, Usuario usuario, Connection _conn) throws ContratacionException{
		try{
			CuentaContrato cuentaBancoBUP = consultaProductosPersonaBean.obtenCuentaContrato(contratoBUP.getEje());
			ArrayList alRoles = consultaRelacionesCuentaBean.obtenRelacionesCuenta(contratoBUP);
			for( int nIndRol = 0; nIndRol < alRoles.size(); nIndRol++ ){
				RelacionCuentaPersona rel = (RelacionCuentaPersona) alRoles.get(nIndRol);	
				// The titular is not copied here because modificaCuenta already registered it on
				// the eje account. Failures on single relations are logged and do not stop the
				// loop.
				if( !"TIT".equalsIgnoreCase(rel.getIdRol()) ){
					rel.setCuenta(cuentaBancoBUP);
					try{
						registroRelacionCuenta.registraRelacionCuentaPersona(rel, usuario, null, _conn);
					}catch(ContratacionException ce){
						Utilerias.despliegaMensajeConsola(new StringBuffer().append("Al registrar una relación por reclasificación : ")
								.append(ce.getMessage()).toString());
					}
				}
			}
		}catch(RemoteException re){
		}catch(FaltaDireccionException fde){			
		}catch(FaltaInfGeneralException fig){			
		}catch(FaltaRelacionPersonaException frp){			
		}
	}

	private void registraBupPersonaOrigen(Persona persona, CuentaContrato cuentaBUP, Connection conn, Usuario usuario) throws ContratacionException{
		StringBuffer query = new StringBuffer("insert into bup_persona_origen (");
		query.append(" id_persona, id_persona_original, llave_origen, ");
		query.append(" relacion_titular, rol_origen, sistema_origen, ");
		query.append("  fecha_carga, fuente )");
		query.append(" values (?, ?, ?, ");
		query.append("  ?, ?, ?, ");
		query.append(" sysdate, ? )");
		PreparedStatement _Stmt;
		try {
			_Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1, persona.getIdPersona());
			// The same id goes into both id_persona and id_persona_original. fecha_carga is taken
			// from the database clock.
			_Stmt.setInt(2, persona.getIdPersona());
			_Stmt.setString(3, cuentaBUP.getNoCuenta());
			_Stmt.setString(4, "OPETIT");
			_Stmt.setString(5, "TIT");
			_Stmt.setString(6, "OPE");
			_Stmt.setString(7, "MC");
			_Stmt.executeUpdate();
		} catch (SQLException e) {
			throw new ContratacionException(new StringBuffer().append("No se pudo registrar la cuenta en la BUP (BUP_PERSONA_ORIGEN) [")
				.append(e.getMessage()).append("]").toString());
		}
	}
	
	private String obtenSector400(int idSector, Connection conn, String tipoPersona) throws ContratacionException{
		String sectorCNBV = "";
		String query = "select sector_cnbv from bup_sector_economico where id_sector = ?";
		try {
			PreparedStatement _Stmt = conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idSector);
			ResultSet rs = _Stmt.executeQuery();
			if( rs != null && rs.next() ){
				sectorCNBV = rs.getString("sector_cnbv");
			}
			// A missing row or an empty sector_cnbv falls back to 32 for PF and AE persons, and to
			// 31 for all others.
			if( sectorCNBV == null || sectorCNBV.length() == 0 ){
				if( "PF".equalsIgnoreCase(tipoPersona) || "AE".equalsIgnoreCase(tipoPersona) )
					sectorCNBV = "32";
				else
					sectorCNBV = "31";
			}
		} catch (SQLException sqle) {
			throw new ContratacionException(new StringBuffer().append("No se pudo encontrar la clave de sector económico [")
					.append(sqle.getMessage()).append("]").toString());
		}
		return sectorCNBV;
	}

    public Integer registraChequerasBatch(Integer cuentasPorBloque, Usuario usuario) throws ContratacionException{
        Connection _conn = OracleConnection.getUniqueInstance().getConnection();
        int cuentasProcesadas = 0;
        String contrato = "";
        StringBuffer query = new StringBuffer("select c.no_cuenta, c.cuenta_eje, r.id_persona, c.id_sucursal");
        query.append(" from bup_cuenta_contrato c, bup_persona_cuenta_rol r");
        query.append(" where c.id_tipo_cuenta = 'OPE10'");
        query.append(" and c.status = 'ACTIVA'");
        query.append(" and c.cuenta_eje is not null");
        query.append(" and not exists(select cuenta_retiro"); 
        	query.append("     from bup_cuenta_abono a");
        	query.append("     where a.cuenta_retiro = c.no_cuenta");
        	query.append("     and a.cuenta_abono = c.cuenta_eje)");
        query.append(" and r.id_rol = 'TIT'");
        query.append(" and r.status = 'VIG'");
        query.append(" and r.no_cuenta = c.no_cuenta");
        try {
            PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
            // Each run takes at most cuentasPorBloque rows. Once a contract gets its chequera it
            // has a bup_cuenta_abono row and drops out of the query, so repeated calls work
            // through the backlog. A null cuentasPorBloque throws on unboxing.
            _Stmt.setMaxRows(cuentasPorBloque);
            ResultSet rs = _Stmt.executeQuery();
            if( rs != null ){
                while( rs.next() ){
                	try{
                		contrato = rs.getString("no_cuenta");
                		String cuentaEje = rs.getString("cuenta_eje");
                		int idPersona = rs.getInt("id_persona");
                		int idSucursal = rs.getInt("id_sucursal");
                		Persona persona = busquedaPersonaBean.buscaPersonaPorId(usuario, idPersona);
                		persona.setIdPersona(idPersona);
    					int consec = obtenConsecChequeras(contrato, usuario);				
    					ChequeraOpe cheqOpe = new ChequeraOpe();
    					// Same double increment as in reclasificaIxeFondo: the highest existing
    					// consecutivo plus two. A contract with no chequeras starts at 2.
    					cheqOpe.setConsecutivo(new Integer(++consec));
    					cheqOpe.setContrato(new Integer(contrato));
    					cheqOpe.setCveBanco(new Integer(29));
    					cheqOpe.setNombreBanco("IXE BANCO");
    					cheqOpe.setIdRol("TIT");
    					cheqOpe.setCuentaBanco(cuentaEje);
    					cheqOpe.setNombreTitular("IXE OPERADORA DE FONDOS");
    					cheqOpe.setSucursal(new StringBuffer().append(idSucursal).append("").toString());
    					cheqOpe.setClaveTitular(new Integer(persona.getIdPersona()));
    					registraChequeraAS400(cheqOpe, usuario, _conn);
    					cuentasProcesadas++;
                	}catch(NumberFormatException ne){
                		Utilerias.despliegaMensajeConsola(new StringBuffer()
                				.append("Hubo un error al procesar el contrato ").append(contrato)
                				.append(" [").append(ne.getMessage()).append("]").toString());
                	}
                }
                rs.close();
            }
            _Stmt.close();
        } catch (SQLException sqle) {
            // This message is the one used by obtenSector400. Here it covers SQL failures of the
            // chequera batch query.
            throw new ContratacionException(new StringBuffer().append("No se pudo encontrar la clave de sector económico [")
                    .append(sqle.getMessage()).append("]").toString());
        }catch(RemoteException re){
        	throw new ContratacionException(new StringBuffer().append("Ocurrió un error en el proceso [")
                    .append(re.getMessage()).append("]").toString());        	
        }finally{
            // The connection is released on every path, including exceptions thrown from the loop.
            OracleConnection.getUniqueInstance().closeConnection(_conn);
        }
        // The count covers only rows that reached registraChequeraAS400 without a
        // NumberFormatException.
        return new Integer(cuentasProcesadas);
    }

	private int obtenConsecChequeras(String contrato, Usuario usuario) throws RemoteException, ContratacionException {
		PersonaFisica persona = new PersonaFisica();
		ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contrato, usuario);
		int consec = 0;
		for( int i = 0; i < alChequeras.size(); i++ ){
			ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
			if( chequera.getConsecutivo().intValue() > consec )
				consec = chequera.getConsecutivo().intValue();
		}
		// The result is one past the highest consecutivo in the list, or 1 when the contract has
		// no chequeras. Callers still apply ++ themselves.
		consec++;
		return consec;
	}

	private ChequeraOpe obtenChequeraEje(CuentaContrato contrato, Usuario usuario) throws RemoteException, ContratacionException {
		ChequeraOpe cheqEje = null;
		PersonaFisica persona = new PersonaFisica();
		ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contrato.getNoCuenta(), usuario);
		for( int i = 0; i < alChequeras.size(); i++ ){
			ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
			// Only a chequera that points at the contract's eje account and has tipo 3 qualifies.
			// If several match, the last one in the list wins. If none matches, null is returned.
			if( chequera.getCuentaBanco().trim().equalsIgnoreCase(contrato.getEje()) && 
				chequera.getTipo().intValue() == 3 )
				cheqEje = chequera;
		}
		return cheqEje;
	}
	
	private boolean cuentaPuenteYaRegistradaComoChequera(CuentaContrato contrato, Usuario usuario, Connection _conn) 
	throws RemoteException, ContratacionException {
		boolean bYaExiste = false;
		PersonaFisica persona = new PersonaFisica();
		ArrayList alChequeras = consultaProductosPersonaBean.obtenChequerasContrato(persona, contrato.getNoCuenta(), usuario);
		for( int i = 0; i < alChequeras.size(); i++ ){
			ChequeraOpe chequera = (ChequeraOpe) alChequeras.get(i);
			// This matches on the bank account alone, whatever the chequera's tipo. The comparison
			// trims the chequera side only, so padding in getEje() makes this false.
			if( chequera.getCuentaBanco().trim().equalsIgnoreCase(contrato.getEje()) )
				bYaExiste = true;
		}
		return bYaExiste;
	}

}
