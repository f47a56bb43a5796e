package com.lormenia.contratacion.operadora;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.bean.operadora.ClienteOperadora;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.ods.conector.as400.exceptions.AS400Exception;
import com.lormenia.ods.dto.AccountChecksDto;
import com.lormenia.ods.dto.DeleteCosignerBankAccountDto;
import com.lormenia.ods.seguridad.model.SeguridadException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean that manages operator products: it changes and deletes operator
 * checking accounts on the bank systems and keeps the matching BUP account,
 * contract and bank records in the database.
 */
public class ContratacionProductoOperadoraSessionBean extends GenericSessionBean implements SessionBean {

	/**
	 * Remote bank-system connector. It is null here; every call in modificaChequera and
	 * borraChequera goes through it, so it must be set before either method runs.
	 */
	private BrokeragehouseService conectorOperadoraBean = null;

	private ConsultaProductosPersonaSession consultaProductosPersonaBean = null;

	/**
	 * Updates the checking account on the bank system, then updates the matching account if
	 * obtenChequeraCorrespondiente finds one, then updates the BUP payment row. The remote updates
	 * are not undone if a later step fails.
	 */
	public void modificaChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona persona)
				throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaChequera inicia");

		try{
			String desc1 = "";
			Calendar hoy = Calendar.getInstance();
			AccountChecksDto ctaCheq = new AccountChecksDto();
					// The type is forced to 3 before it is copied into the DTO, so the first
					// update always sends type 3 whatever the caller passed.
					chequeraOpe.setTipo(new Integer(3));
					ctaCheq.setBankCve(chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer(0));
					ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
					ctaCheq.setConsecutive(chequeraOpe.getConsecutivo() != null ? chequeraOpe.getConsecutivo() : new Integer(0));
					// Builds a 54-character fixed-width description: bank key left-padded with '0'
					// to 2 digits and then space-padded to 3, bank name 16, branch 11, bank
					// account 21, type description 3. For example, bank key 7 gives "07 ". The
					// bank key is read here with intValue(), so the null fallback on the line
					// above does not cover this step.
					desc1 = Utilerias.completaCadena(Utilerias.completaCadena(""+ chequeraOpe.getCveBanco().intValue(),
																			  2,
																			  '0',
																			  1),
															  3,
															  ' ',
															  0)+
									Utilerias.completaCadena(chequeraOpe.getNombreBanco(), 16, ' ', 0) +
									Utilerias.completaCadena(chequeraOpe.getSucursal(), 11, ' ', 0)+
									Utilerias.completaCadena(chequeraOpe.getCuentaBanco(), 21, ' ', 0) +
									Utilerias.completaCadena(chequeraOpe.getDescTipo(), 3, ' ', 0);
					ctaCheq.setDescriptionOne(desc1);
					ctaCheq.setDescriptionTwo(chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "");
					ctaCheq.setHolderCve(chequeraOpe.getClaveTitular());
					ctaCheq.setRegisterDay(new Integer(hoy.get(Calendar.DATE)));
					ctaCheq.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
					ctaCheq.setRegisterYear(new Integer(hoy.get(Calendar.YEAR)));
					ctaCheq.setType(chequeraOpe.getTipo());
					conectorOperadoraBean.OPEF_ActualizaCuentasBancarias(usuario.getTicket(), ctaCheq);
			
			// The matching account is sent with its own consecutive, type description and type,
			// but with the bank data, holder and contract of the account that was edited.
			ChequeraOpe chequeraOpeCorrespondiente = consultaProductosPersonaBean.obtenChequeraCorrespondiente(persona, chequeraOpe, usuario);
			if(chequeraOpeCorrespondiente != null){
				ctaCheq = new AccountChecksDto();
				ctaCheq.setBankCve(chequeraOpe.getCveBanco() != null ? chequeraOpe.getCveBanco() : new Integer(0));
				ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
				ctaCheq.setConsecutive(chequeraOpeCorrespondiente.getConsecutivo() != null ? chequeraOpeCorrespondiente.getConsecutivo() : new Integer(0));
				desc1 = Utilerias.completaCadena(Utilerias.completaCadena(""+ chequeraOpe.getCveBanco().intValue(),
																			  2,
																			  '0',
																			  1),
															  3,
															  ' ',
															  0)+
							    Utilerias.completaCadena(chequeraOpe.getNombreBanco(), 16, ' ', 0) +
								Utilerias.completaCadena(chequeraOpe.getSucursal(), 11, ' ', 0)+
								Utilerias.completaCadena(chequeraOpe.getCuentaBanco(), 21, ' ', 0) +
								Utilerias.completaCadena(chequeraOpeCorrespondiente.getDescTipo(), 3, ' ', 0);
				ctaCheq.setDescriptionOne(desc1);
				ctaCheq.setDescriptionTwo(chequeraOpe.getNombreTitular() != null ? chequeraOpe.getNombreTitular() : "");
				ctaCheq.setHolderCve(chequeraOpe.getClaveTitular());
				ctaCheq.setRegisterDay(new Integer(hoy.get(Calendar.DATE)));
				ctaCheq.setRegisterMonth(new Integer(hoy.get(Calendar.MONTH) + 1));
				ctaCheq.setRegisterYear(new Integer(hoy.get(Calendar.YEAR)));
				ctaCheq.setType(chequeraOpeCorrespondiente.getTipo());
				conectorOperadoraBean.OPEF_ActualizaCuentasBancarias(usuario.getTicket(), ctaCheq);
			}
			/*modificamos la cuenta en la bup*/
			modificaCuentaAbonoBUP(chequeraOpe, usuario, conn);
		}catch(RemoteException re){
			// Remote failures often wrap the bank-system error, so the cause is unwrapped and its
			// message is shown to the caller.
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo modificar la chequera : ["+as400e.getMessage()+"]");
			}else{
				throw new ContratacionException("No se pudo modificar la chequera : ["+re.getMessage()+"]");
			}
		}catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo modificar la chequera : ["+as400e.getMessage()+"]");
		}catch(SeguridadException se){
			// The message here says "registrar" although the method modifies the account; callers
			// should not depend on the exact text.
			throw new ContratacionException("No se pudo registrar la chequera : ["+se.getMessage()+"]");			
		}finally{
			try{
				// The connection is closed directly here, while borraChequera returns it through
				// OracleConnection.closeConnection.
				conn.close();
			}catch(java.sql.SQLException sqle){
				sqle.printStackTrace();
			}
		}
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.modificaChequera termina");
	}

	/**
	 * Deletes the co-holder bank account on the bank system, then its matching account, then the
	 * BUP payment row. Earlier remote deletions stay done if a later step throws.
	 */
	public void borraChequera(ChequeraOpe chequeraOpe, Usuario usuario, Persona persona)
				throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.borraChequera inicia");

		try{
			DeleteCosignerBankAccountDto ctaCheq = new DeleteCosignerBankAccountDto();
				ctaCheq.setCbAccountNo(chequeraOpe.getContrato());
				ctaCheq.setConsecutive(chequeraOpe.getConsecutivo());
				ctaCheq.setCosignerCve(chequeraOpe.getClaveTitular());
				conectorOperadoraBean.OPEF_BorraCuentasBancariasCotitular(usuario.getTicket(), ctaCheq);

			ChequeraOpe chequeraOpeCorrespondiente = consultaProductosPersonaBean.obtenChequeraCorrespondiente(persona, chequeraOpe, usuario);
			if(chequeraOpeCorrespondiente != null){
				// The same DTO is reused for the second delete, so only the consecutive changes;
				// the contract number and co-holder key stay as they are.
				ctaCheq.setConsecutive(chequeraOpeCorrespondiente.getConsecutivo());
				conectorOperadoraBean.OPEF_BorraCuentasBancariasCotitular(usuario.getTicket(), ctaCheq);
			}
			borraCuentaAbonoBUP(chequeraOpe, usuario, conn);
		}catch(RemoteException re){
			if(re.getCause() instanceof AS400Exception){
				AS400Exception as400e = (AS400Exception)re.getCause();
				Utilerias.despliegaMensajeConsola(as400e.getMessage());
				throw new ContratacionException("No se pudo borrar la chequera : ["+as400e.getMessage()+"]");
			}else{
				throw new ContratacionException("No se pudo borrar la chequera ["+re.getMessage()+"]");
			}
		}catch(AS400Exception as400e){
			Utilerias.despliegaMensajeConsola(as400e.getMessage());
			throw new ContratacionException("No se pudo borrar la chequera : ["+as400e.getMessage()+"]");
		}catch(SeguridadException se){
			throw new ContratacionException("No se pudo borrar la chequera ["+se.getMessage()+ "]");
		}finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		Utilerias.despliegaMensajeConsola("ContratacionProductoOperadora.borraChequera termina");
	}

	/**
	 * Classifies the bank account by its trimmed length. Fewer than 15 characters is CHEQUES,
	 * exactly 18 is CLABE, and exactly 16 is DEBITO. A null value or any other length, such as 15
	 * or 17, is stored as an empty type.
	 */
	private void registraCuentaAbonoBUP(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn)
				throws ContratacionException {

		StringBuffer query = new StringBuffer("insert into bup_cuenta_abono (cuenta_retiro, cuenta_abono, folio_phoenix,");
		query.append(" titular_abono, fecha_registro, id_banco, sucursal_cta_abono, tipo_cuenta_abono)");
		query.append(" values (?,?,?,?,sysdate,?,?,?)");

		try{
			/*obtenemos el tipo de cuenta de abono*/
			String tipoCuentaAbono = "";
			if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() < 15){
				tipoCuentaAbono = "CHEQUES";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 18){
				tipoCuentaAbono = "CLABE";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 16){
				tipoCuentaAbono = "DEBITO";
			}

			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, chequeraOpe.getContrato().toString());
			stmt.setString(2, chequeraOpe.getCuentaBanco());
			// folio_phoenix is always inserted as 0.
			stmt.setInt(3, 0);
			stmt.setString(4, chequeraOpe.getNombreTitular());
			// The bank-system bank key is translated to the BUP bank id. Unknown keys map to 1.
			stmt.setInt(5, obtenBUPIdBanco(chequeraOpe.getCveBanco().intValue(), conn));
			stmt.setString(6, chequeraOpe.getSucursal());
			stmt.setString(7, tipoCuentaAbono);

			stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Rewrites holder, bank, branch, account and type on the row keyed by the BUP withdrawal
	 * account and the original payment account. The type uses the same length rules as
	 * registraCuentaAbonoBUP. If no row matches, nothing changes and no error is raised.
	 */
	private void modificaCuentaAbonoBUP(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn)
				throws ContratacionException {

		StringBuffer query = new StringBuffer("update bup_cuenta_abono set titular_abono = ?, id_banco = ?,");
		query.append(" sucursal_cta_abono = ?, cuenta_abono = ?, tipo_cuenta_abono = ? ");
		query.append(" where cuenta_retiro = ? and cuenta_abono = ?");

		try{
			/*obtenemos el tipo de cuenta de abono*/
			String tipoCuentaAbono = "";
			if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() < 15){
				tipoCuentaAbono = "CHEQUES";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 18){
				tipoCuentaAbono = "CLABE";
			}else if(chequeraOpe.getCuentaBanco() != null && chequeraOpe.getCuentaBanco().trim().length() == 16){
				tipoCuentaAbono = "DEBITO";
			}

			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, chequeraOpe.getNombreTitular());
			stmt.setInt(2, obtenBUPIdBanco(chequeraOpe.getCveBanco().intValue(), conn));
			stmt.setString(3, chequeraOpe.getSucursal());
			stmt.setString(4, chequeraOpe.getCuentaBanco());
			stmt.setString(5, tipoCuentaAbono);

			stmt.setString(6, chequeraOpe.getCuentaBUP());
			stmt.setString(7, chequeraOpe.getCuentaBancoOrig());

			stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo modificar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Deletes by the BUP withdrawal account and the original payment account. If nothing matches,
	 * no error is raised.
	 */
	private void borraCuentaAbonoBUP(ChequeraOpe chequeraOpe, Usuario usuario, Connection conn)
				throws ContratacionException {
		StringBuffer query = new StringBuffer("delete from bup_cuenta_abono where cuenta_retiro = ? and cuenta_abono = ?");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, chequeraOpe.getCuentaBUP());
			stmt.setString(2, chequeraOpe.getCuentaBancoOrig());
			stmt.executeUpdate();
		}catch(SQLException e){
			// The error text says "modificar" even though this is a delete.
			throw new ContratacionException("No se pudo modificar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Returns the BUP id for a bank-system bank key. If there is no row, or the stored id is 0,
	 * the result falls back to 1, so this method never returns 0.
	 */
	private int obtenBUPIdBanco(int idBancoAs400, Connection conn) throws ContratacionException{

		int idBancoBUP = 0;
		StringBuffer query = new StringBuffer("select id_banco from bup_banco where id_banco_as400 = ?");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setInt(1, idBancoAs400);
			ResultSet rs = stmt.executeQuery();
			if(rs != null && rs.next()){
				idBancoBUP = rs.getInt("id_banco");
			}
			if(idBancoBUP == 0){
				idBancoBUP = 1;
			}

		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}
		return idBancoBUP;
	}

	/**
	 * Takes the lowest-numbered contract with status PASIG and marks it ASIGNADO. The select and
	 * the update are separate statements, so two concurrent callers could pick the same number
	 * unless the connection's transaction or locking prevents it.
	 */
	private HashMap obtenContratoDisponible(Connection conn) throws ContratacionException{
		HashMap hmContrato = new HashMap();
		String contrato = null;
		StringBuffer query = new StringBuffer("select no_cuenta from bup_contrato_operadora_disp where");
		query.append(" no_cuenta in (select min(no_cuenta) from bup_contrato_operadora_disp where status = ?)");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, "PASIG");
			ResultSet rsRes = stmt.executeQuery();

			if(rsRes != null && rsRes.next()){
				contrato = rsRes.getString("no_cuenta");
			}else{
				throw new ContratacionException("No se pudo obtener un contrato disponible para asignar");
			}
			query = new StringBuffer("update bup_contrato_operadora_disp set status = ? where no_cuenta = ?");
			stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, "ASIGNADO");
			stmt.setString(2, contrato);
			stmt.executeUpdate();

			// The stored number ends in its check digit. For example, "1234567" splits into
			// contrato "123456" and dv "7". An empty string would throw an index error here.
			hmContrato.put("contrato", contrato.substring(0, contrato.length() - 1));
			hmContrato.put("dv", contrato.substring(contrato.length() - 1));
		}catch(SQLException e){
			throw new ContratacionException("No se pudo obtener un contrato disponible para asignar [" + e.getMessage()+ "]");
		}
		return hmContrato;
	}


	/**
	 * Confirms that the given number is already ASIGNADO, then splits off its last character as
	 * the check digit, in the same way as obtenContratoDisponible. A count of 0 raises an
	 * exception.
	 */
	private HashMap verificaContratoAsignado(String sNumContrato, Connection conn) throws ContratacionException{
		HashMap hmContrato = new HashMap();
		int contrato = 0;

		StringBuffer query = new StringBuffer("select count(no_cuenta) from bup_contrato_operadora_disp where ");
		query.append("status = ? and no_cuenta = ?");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, "ASIGNADO" );
			stmt.setString(2, sNumContrato);
			ResultSet rsRes = stmt.executeQuery();

			if(rsRes.next()){
				contrato = rsRes.getInt(1);
				if(contrato == 0){
					throw new ContratacionException("No se encontr\u00f3 el numero de contrato "+sNumContrato);
				}
			}

			hmContrato.put("contrato", sNumContrato.substring(0, sNumContrato.length() - 1));
			hmContrato.put("dv", sNumContrato.substring(sNumContrato.length() - 1));
		}catch(SQLException e){
			throw new ContratacionException("No se pudo verificar la asignaci\u00f3n del contrato  [" + e.getMessage()+ "]");
		}
		return hmContrato;
	}

	/**
	 * Inserts the account contract as ACTIVA, with the status origin set to "Active". Opening,
	 * status and last-modified dates use the database sysdate, and the closing date is null. The
	 * direction, the fiscal statement flag and the statement delivery type must not be null, or an
	 * exception that is not an SQLException is thrown.
	 */
	private void registraCuentaBUP(CuentaContrato cuentaBUP, ClienteOperadora clienteOpe, Connection conn, Usuario usuario) throws ContratacionException{
		StringBuffer query = new StringBuffer("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, id_sucursal, cuenta_eje, fecha_apertura, fecha_cierre,");
		query.append(" status, fecha_status, usuario_ult_mod, fecha_ult_mod, medio_informacion, id_direccion_edocta, regimen, edocta_fiscal, id_tipo_envio_edocta, status_origen)");
		query.append(" values (?, ?, ?, ?, sysdate, null, ?, sysdate, ?, sysdate, ?, ?, ?, ?, ?, ?)");

		try{
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, cuentaBUP.getNoCuenta());
			stmt.setString(2, cuentaBUP.getIdTipoCuenta());
			stmt.setInt(3, cuentaBUP.getIdSucursal());
			stmt.setString(4, cuentaBUP.getEje());
			stmt.setString(5, "ACTIVA");
			stmt.setString(6, usuario.getIdUsuario());
			stmt.setString(7, clienteOpe.getOrigenCuenta());
			stmt.setInt(8, cuentaBUP.getDireccion().getIdDireccion());
			stmt.setString(9, cuentaBUP.getRegimenCuenta());
			stmt.setString(10, clienteOpe.getEdoCtaFiscal().booleanValue() ? "S" : "N");
			stmt.setString(11, clienteOpe.getTipoEnvioEdocta().getIdTipoEnvioEdocta());
			stmt.setString(12, "Active");

			stmt.executeUpdate();

		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}

		try{
			// Only OPE10 accounts also get a bup_contrato_operadora row, always with id_discrecion
			// 0. If the first insert succeeded and this one fails, any rollback is left to the
			// connection's transaction handling.
			if("OPE10".equalsIgnoreCase(cuentaBUP.getIdTipoCuenta())){
				query = new StringBuffer("insert into bup_contrato_operadora (no_cuenta, id_discrecion, usuario_crea, fecha_creacion)");
				query.append(" values (?, 0, ? , sysdate)");

				PreparedStatement stmt = conn.prepareStatement(query.toString());
				stmt.setString(1, cuentaBUP.getNoCuenta());
				stmt.setString(2, usuario.getIdUsuario());
				stmt.executeUpdate();
			}

		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

	/**
	 * Links the checking account (eje) to the operator contract in bup_cuenta_saldo_cero.
	 */
	private void registraIxeFondosBUP(CuentaContrato cuentaBUP, Connection conn) throws ContratacionException{
		try{
			StringBuffer query = new StringBuffer("insert into bup_cuenta_saldo_cero (no_cuenta_cheques, no_contrato_ope)");
			query.append(" values (?, ?)");
			PreparedStatement stmt = conn.prepareStatement(query.toString());
			stmt.setString(1, cuentaBUP.getEje());
			stmt.setString(2, cuentaBUP.getNoCuenta());
			stmt.executeUpdate();
		}catch(SQLException e){
			throw new ContratacionException("No se pudo registrar el contrato en la BUP [" + e.getMessage() + "]");
		}
	}

}
