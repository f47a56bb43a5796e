package com.lormenia.contratacion.bup;

import com.lormenia.bean.atm.TarjetaAdicionalDto;
import com.lormenia.bean.bup.TarjetaAdicional;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.sql.OracleConnection;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean que registra las tarjetas de débito adicionales de una cuenta eje: el alta de la
 * tarjeta en el sistema de tarjetas (Phoenix asigna el número) y su registro en la BUP como
 * cuenta TDD10 de la cuenta eje (bup_cuenta_contrato), tarjeta (bup_tarjeta) y rol de la persona
 * que la porta (bup_persona_cuenta_rol): TAD para el cotitular de una tarjeta adicional, TAH para
 * el titular en la tarjeta chip del paquete y en su tarjeta mini. Son las tarjetas que leen
 * obtenTarjetasAdicionales y obtenTarjetasTitular de ConsultaProductosPersonaSession.
 */
public class RegistroTarjetasAdicionalesSessionBean extends GenericSessionBean implements SessionBean, RegistroTarjetasAdicionalesSessionBean_f2zwii_Intf {

	/**
	 * Format codes are written to bup_tarjeta.formato, and role codes to
	 * bup_persona_cuenta_rol.id_rol.
	 */
	private static final String FORMATO_CHIP = "C";
	private static final String FORMATO_MINI = "M";
	private static final String ROL_ADICIONAL = "TAD";
	private static final String ROL_TITULAR = "TAH";

	private static Log log = LogFactory.getLog("moc");

	/**
	 * This is created in ejbCreate and ejbActivate and cleared in ejbPassivate and ejbRemove, so
	 * business calls rely on the container having created or activated the instance first.
	 */
	private PHXContratacionSession conectorBanco;

	public RegistroTarjetasAdicionalesSessionBean() {
		super();
	}

	/**
	 * A failed lookup or create becomes CreateException. Only the message is kept, not the cause.
	 */
	public void ejbCreate() throws CreateException {
		try {
			creaReferencias();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * Activation recreates the reference that ejbPassivate cleared.
	 */
	public void ejbActivate() throws EJBException {
		try {
			creaReferencias();
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	private void creaReferencias() throws Exception {
		Context initial = new InitialContext();
		// The JNDI name must match the deployed home of the Phoenix connector.
		PHXContratacionSessionHome conectorBancoHome = (PHXContratacionSessionHome) initial.lookup("ejb.PHXContratacionSessionRemoteHome");
		conectorBanco = conectorBancoHome.create();
	}

	public void ejbPassivate() {
		conectorBanco = null;
	}

	public void ejbRemove() {
		conectorBanco = null;
	}

	/**
	 * Registra la tarjeta adicional del cotitular en la cuenta: chip cuando la tarjeta requiere
	 * chip, mini en otro caso, con el límite de disposición de ese formato. Un cotitular tiene una
	 * sola tarjeta adicional por cuenta.
	 * 
	 * @return el número de la tarjeta registrada
	 */
	public String registraTarjetaAdicional(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional) throws ContratacionException {
		// The duplicate check runs only on this co-holder path. The package and mini-holder
		// methods register without it.
		if (tieneTarjetaAdicional(tarjetaAdicional.getIdPersonaCotitular(), tarjetaDto.getAcctNo())) {
			throw new ContratacionException("La persona [" + tarjetaAdicional.getIdPersonaCotitular()
					+ "] ya tiene una tarjeta adicional en la cuenta [" + tarjetaDto.getAcctNo() + "]");
		}
		if (tarjetaAdicional.getRequiereChip()) {
			return registraTarjeta(tarjetaDto, tarjetaAdicional.getIdPersonaCotitular(), ROL_ADICIONAL, FORMATO_CHIP,
					tarjetaAdicional.getLimiteDisposicionChip());
		}
		return registraTarjeta(tarjetaDto, tarjetaAdicional.getIdPersonaCotitular(), ROL_ADICIONAL, FORMATO_MINI,
				tarjetaAdicional.getLimiteDisposicionMini());
	}

	/**
	 * Registra la tarjeta chip del paquete a nombre del titular de la cuenta.
	 * 
	 * @return el número de la tarjeta registrada
	 */
	public String registraTarjetaAdicionalPaquete(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional) throws ContratacionException {
		return registraTarjeta(tarjetaDto, tarjetaAdicional.getIdPersonaTitular(), ROL_TITULAR, FORMATO_CHIP,
				tarjetaAdicional.getLimiteDisposicionChip());
	}

	/**
	 * Registra la tarjeta mini del titular de la cuenta.
	 * 
	 * @return el número de la tarjeta registrada
	 */
	public String registraTarjetaAdicionalMiniTitular(TarjetaAdicionalDto tarjetaDto, TarjetaAdicional tarjetaAdicional) throws ContratacionException {
		return registraTarjeta(tarjetaDto, tarjetaAdicional.getIdPersonaTitular(), ROL_TITULAR, FORMATO_MINI,
				tarjetaAdicional.getLimiteDisposicionMini());
	}

	/**
	 * Indica si la persona porta una tarjeta adicional (rol TAD vigente) de la cuenta eje.
	 */
	public boolean tieneTarjetaAdicional(int idPersona, String noCuenta) throws ContratacionException {
		// The connection comes from the shared instance and is always handed back in the finally
		// block.
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		StringBuffer query = new StringBuffer("select count(*) from bup_cuenta_contrato a, bup_persona_cuenta_rol b");
		query.append(" where a.cuenta_eje = ?");
		query.append(" and a.id_tipo_cuenta = 'TDD10'");
		// Only TDD10 rows with status_origen 51 or 50 count. Because registraTarjeta writes 51, a
		// card registered moments ago already counts.
		query.append(" and a.status_origen in (51,50)");
		query.append(" and a.no_cuenta = b.no_cuenta");
		query.append(" and b.id_rol = ?");
		query.append(" and b.id_persona = ?");
		query.append(" and b.status = 'VIG'");
		int registros = 0;
		try {
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noCuenta);
			// The role is always TAD, so cards held under TAH never make this return true.
			_Stmt.setString(2, ROL_ADICIONAL);
			_Stmt.setInt(3, idPersona);
			ResultSet rs = _Stmt.executeQuery();
			// count(*) yields exactly one row, so registros stays 0 only when nothing matches.
			if (rs.next()) {
				registros = rs.getInt(1);
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("NO SE PUDO VALIDAR LA TARJETA ADICIONAL DE LA PERSONA " + idPersona
					+ " EN LA CUENTA " + noCuenta + " [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		// Any count above zero gives true, including several cards registered earlier.
		return registros > 0;
	}

	/**
	 * Da de alta la tarjeta en Phoenix, que asigna su número, y la registra en la BUP: la cuenta
	 * TDD10 de la cuenta eje, inactiva (status_origen 51) hasta su activación, la tarjeta con su
	 * embozo, tipo (titular o adicional), formato y límite, y el rol de la persona que la porta.
	 */
	private String registraTarjeta(TarjetaAdicionalDto tarjetaDto, int idPersona, String idRol, String formato,
			int limiteDisposicion) throws ContratacionException {
		String noTarjeta = null;
		try {
			// The card is created in Phoenix before the database transaction begins. A rollback
			// below removes only the BUP rows, not the Phoenix card.
			noTarjeta = conectorBanco.IST_altaTarjetaAdicional(tarjetaDto);
		} catch (RemoteException re) {
			throw new ContratacionException("NO SE PUDO DAR DE ALTA LA TARJETA ADICIONAL DE LA CUENTA "
					+ tarjetaDto.getAcctNo() + " [" + re.getMessage() + "]");
		}
		log.debug("Tarjeta adicional " + noTarjeta + " de la cuenta " + tarjetaDto.getAcctNo());

		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		// This starts as true so the finally block still restores auto-commit if reading the
		// current setting fails.
		boolean autoCommit = true;
		try {
			autoCommit = _conn.getAutoCommit();
			// The three inserts are committed together, since all three rows share the same
			// noTarjeta.
			_conn.setAutoCommit(false);
			StringBuffer query = new StringBuffer("insert into bup_cuenta_contrato (no_cuenta, rim_no, id_tipo_cuenta,");
			query.append(" cuenta_eje, status_origen, status, usuario_ult_mod, fecha_ult_mod)");
			query.append(" values (?, ?, 'TDD10', ?, 51, 'INACTIVA', ?, sysdate)");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			// The card number is also used as the account number here and in
			// bup_persona_cuenta_rol.
			_Stmt.setString(1, noTarjeta);
			_Stmt.setObject(2, tarjetaDto.getRimNo());
			_Stmt.setString(3, tarjetaDto.getAcctNo());
			_Stmt.setString(4, tarjetaDto.getNameUser());
			_Stmt.executeUpdate();
			_Stmt.close();

			query = new StringBuffer("insert into bup_tarjeta (no_tarjeta, embozo, titular_adicional, formato,");
			query.append(" limite_disposicion) values (?, ?, ?, ?, ?)");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noTarjeta);
			_Stmt.setString(2, tarjetaDto.getNombreTarjeta());
			_Stmt.setString(3, tarjetaDto.getTipoTarjeta());
			_Stmt.setString(4, formato);
			_Stmt.setInt(5, limiteDisposicion);
			_Stmt.executeUpdate();
			_Stmt.close();

			query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion,");
			query.append(" tipo_firma, status) values (?, ?, ?, 0, null, 'VIG')");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idPersona);
			_Stmt.setString(2, noTarjeta);
			_Stmt.setString(3, idRol);
			_Stmt.executeUpdate();
			_Stmt.close();
			// The commit is reached only after all three inserts succeed.
			_conn.commit();
		} catch (SQLException e) {
			try {
				// If the rollback itself fails, that failure is only logged; the caller still gets
				// the insert error.
				_conn.rollback();
			} catch (SQLException re) {
				log.error("No se pudo deshacer el registro de la tarjeta " + noTarjeta + " [" + re.getMessage() + "]");
			}
			throw new ContratacionException("NO SE PUDO REGISTRAR LA TARJETA ADICIONAL " + noTarjeta + " EN LA BUP ["
					+ e.getMessage() + "]");
		} finally {
			try {
				// The caller's auto-commit mode is restored before the connection goes back to the
				// shared instance.
				_conn.setAutoCommit(autoCommit);
			} catch (SQLException e) {
				log.error("No se pudo restablecer la conexion [" + e.getMessage() + "]");
			}
			// The connection is returned on every path, failures included.
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return noTarjeta;
	}
}
