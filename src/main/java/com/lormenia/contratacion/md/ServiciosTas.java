package com.lormenia.contratacion.md;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.md.ObtenSaldoCuentaDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXMD;
import com.lormenia.ods.conector.phoenix.PHXMDHome;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Stateless session bean con los servicios de TAS para los contratos de mercado de dinero (MD):
 * registra en la BUP al cliente de TAS como titular de su contrato MD, con su persona origen de
 * sistema TAS (relacion "TAS-TIT", la que la operadora cambia despues a OPE), y reversa ese
 * registro mientras Phoenix no reporte posicion en el contrato.
 */
public class ServiciosTas extends GenericSessionBean implements SessionBean, ServiciosTas_y1zmem_Intf {

	private static Log log = LogFactory.getLog("moc");

	/** Productos de mercado de dinero del banco. */
	private static final String MD110 = "MD110";
	private static final String MD111 = "MD111";
	/**
	 * Marks the origin rows written here. reversaContratoTAS only accepts and deletes rows with
	 * this system.
	 */
	private static final String SISTEMA_TAS = "TAS";
	/**
	 * Used both as the account role in bup_persona_cuenta_rol and as rol_origen in the origin row.
	 */
	private static final String ROL_TITULAR = "TIT";
	private static final String RELACION_TITULAR_TAS = "TAS-TIT";

	/**
	 * Created once in ejbCreate and kept for the bean's life. tienePosicion depends on it.
	 */
	private PHXMD phxMd;

	public ServiciosTas() {
	}

	/**
	 * Any lookup or create failure becomes a CreateException carrying only the message, so no
	 * instance exists without phxMd.
	 */
	public void ejbCreate() throws CreateException {
		try {
			//Consultar posicion de una cuenta de MD.
			PHXMDHome phxMdHome = (PHXMDHome) new InitialContext().lookup("PHXMDHome");
			phxMd = phxMdHome.create();
		} catch (Exception e) {
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * Registra en la BUP el contrato MD que TAS abrio a la persona: el contrato (ACTIVA, abierto
	 * hoy), la persona como su titular y su persona origen de sistema TAS.
	 * @param usuario clave del usuario que registra
	 * @param persona cliente de TAS, ya registrado en la BUP
	 * @param contrato numero, producto (MD110 o MD111), cuenta eje, sucursal y RIM del contrato
	 * @return el id de la persona, con el que se piden insertaContratoMdBanco y reversaContratoTAS
	 * @throws ContratacionException si la persona no existe, el producto no es de mercado de dinero
	 * o el contrato no se puede registrar (por ejemplo, si ya existe)
	 */
	public Integer agregarCliente(String usuario, Persona persona, CuentaContrato contrato)
			throws ContratacionException {
		Utilerias.despliegaMensajeConsola("ServiciosTas.agregarCliente inicia");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Both checks run before anything is written, so a missing person or a non-MD product
			// leaves the BUP unchanged.
			validaPersona(persona.getIdPersona(), _conn);
			validaMercadoDinero(contrato.getNoCuenta(), contrato.getIdTipoCuenta());

			StringBuffer query = new StringBuffer("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, cuenta_eje, id_sucursal, fecha_apertura,");
			query.append(" status, rim_no, usuario_ult_mod, fecha_ult_mod)");
			query.append(" values (?, ?, ?, ?, sysdate, ?, ?, ?, sysdate)");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, contrato.getNoCuenta());
			_Stmt.setString(2, contrato.getIdTipoCuenta());
			_Stmt.setString(3, contrato.getEje());
			// A missing branch is stored as SQL NULL rather than failing on intValue.
			if (contrato.getIdSucursal() != null) {
				_Stmt.setInt(4, contrato.getIdSucursal().intValue());
			} else {
				_Stmt.setNull(4, Types.INTEGER);
			}
			_Stmt.setString(5, "ACTIVA");
			_Stmt.setInt(6, contrato.getRimNo());
			_Stmt.setString(7, usuario);
			_Stmt.executeUpdate();
			_Stmt.close();
			log.debug("Inserto en BUP_CUENTA_CONTRATO EL CONTRATO TAS :" + contrato.getNoCuenta());

			// Runs after the contract row is inserted. The role and origin rows written here name
			// that contract by number.
			registraClienteTas(persona.getIdPersona(), contrato.getNoCuenta(), _conn);
		} catch (SQLException e) {
			// Only SQL errors are wrapped here. The ContratacionException from the validations
			// passes through as is, and the connection is closed in both cases.
			throw new ContratacionException("No se pudo registrar el contrato " + contrato.getNoCuenta() + " en la BUP [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		Utilerias.despliegaMensajeConsola("ServiciosTas.agregarCliente termina");
		// Returns the id it was given; no new id is generated for the person.
		return new Integer(persona.getIdPersona());
	}

	/**
	 * Agrega al cliente de TAS como titular de un contrato MD del banco ya registrado en la BUP, con
	 * su persona origen de sistema TAS.
	 * @param idPersona cliente de TAS
	 * @param noContrato contrato MD registrado en bup_cuenta_contrato
	 * @return true si lo agrego; false si la persona ya era titular del contrato (no se inserta nada)
	 * @throws ContratacionException si la persona o el contrato no existen o el contrato no es de
	 * mercado de dinero
	 */
	public boolean insertaContratoMdBanco(Integer idPersona, String noContrato) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("ServiciosTas.insertaContratoMdBanco inicia");
		boolean inserto = false;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			validaPersona(idPersona.intValue(), _conn);
			PreparedStatement _Stmt = _conn.prepareStatement("select id_tipo_cuenta from bup_cuenta_contrato where no_cuenta = ?");
			_Stmt.setString(1, noContrato);
			ResultSet rsRes = _Stmt.executeQuery();
			// An unregistered contract is rejected before the product check, because that check
			// needs the contract's id_tipo_cuenta.
			if (!rsRes.next()) {
				throw new ContratacionException("El contrato " + noContrato + " no est\u00e1 registrado en la BUP");
			}
			String idTipoCuenta = rsRes.getString("id_tipo_cuenta");
			rsRes.close();
			_Stmt.close();
			validaMercadoDinero(noContrato, idTipoCuenta);

			// Only the role row is checked. A person who already holds TIT on the contract gets no
			// new rows, and the call returns false.
			_Stmt = _conn.prepareStatement("select id_persona from bup_persona_cuenta_rol where no_cuenta = ? and id_persona = ? and id_rol = ?");
			_Stmt.setString(1, noContrato);
			_Stmt.setInt(2, idPersona.intValue());
			_Stmt.setString(3, ROL_TITULAR);
			rsRes = _Stmt.executeQuery();
			boolean esTitular = rsRes.next();
			rsRes.close();
			_Stmt.close();
			if (!esTitular) {
				registraClienteTas(idPersona.intValue(), noContrato, _conn);
				inserto = true;
			}
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo registrar el contrato " + noContrato + " en la BUP [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		Utilerias.despliegaMensajeConsola("ServiciosTas.insertaContratoMdBanco termina");
		return inserto;
	}

	/**
	 * Reversa el registro del contrato TAS de la persona: borra su persona origen TAS y su
	 * titularidad, y el contrato cuando ya no le queda ninguna persona.
	 * @param noContrato contrato TAS de la persona
	 * @param idPersona cliente de TAS
	 * @throws ContratacionException si el contrato no es un contrato TAS de la persona o si Phoenix
	 * reporta posicion en el contrato
	 */
	public void reversaContratoTAS(String noContrato, Integer idPersona) throws ContratacionException {
		Utilerias.despliegaMensajeConsola("ServiciosTas.reversaContratoTAS inicia");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The contract must be a TAS origin key for this same person. Another person's TAS
			// contract is rejected.
			PreparedStatement _Stmt = _conn.prepareStatement("select id_persona from bup_persona_origen where llave_origen = ? and id_persona = ? and sistema_origen = ?");
			_Stmt.setString(1, noContrato);
			_Stmt.setInt(2, idPersona.intValue());
			_Stmt.setString(3, SISTEMA_TAS);
			ResultSet rsRes = _Stmt.executeQuery();
			boolean esContratoTas = rsRes.next();
			rsRes.close();
			_Stmt.close();
			if (!esContratoTas) {
				throw new ContratacionException("El contrato " + noContrato + " no es un contrato TAS de la persona " + idPersona);
			}
			// Position is checked before any delete, so a Phoenix failure or a nonzero position
			// leaves every row in place.
			if (tienePosicion(noContrato)) {
				throw new ContratacionException("El contrato " + noContrato + " tiene posici\u00f3n en mercado de dinero, no se puede reversar");
			}

			_Stmt = _conn.prepareStatement("delete from bup_persona_origen where llave_origen = ? and id_persona = ? and sistema_origen = ?");
			_Stmt.setString(1, noContrato);
			_Stmt.setInt(2, idPersona.intValue());
			_Stmt.setString(3, SISTEMA_TAS);
			_Stmt.executeUpdate();
			_Stmt.close();

			// The role row must be deleted before the contract delete below, whose not-exists test
			// would otherwise keep the contract.
			_Stmt = _conn.prepareStatement("delete from bup_persona_cuenta_rol where no_cuenta = ? and id_persona = ? and id_rol = ?");
			_Stmt.setString(1, noContrato);
			_Stmt.setInt(2, idPersona.intValue());
			_Stmt.setString(3, ROL_TITULAR);
			_Stmt.executeUpdate();
			_Stmt.close();

			// Deletes the contract only when no person holds any role in it. If another person is
			// still linked, borro is 0 and the contract stays.
			StringBuffer query = new StringBuffer("delete from bup_cuenta_contrato c where c.no_cuenta = ?");
			query.append(" and not exists (select p.no_cuenta from bup_persona_cuenta_rol p where p.no_cuenta = c.no_cuenta)");
			_Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, noContrato);
			int borro = _Stmt.executeUpdate();
			_Stmt.close();
			log.debug("Borro de BUP_CUENTA_CONTRATO [" + borro + "] EL CONTRATO TAS :" + noContrato);
		} catch (SQLException e) {
			throw new ContratacionException("No se pudo reversar el contrato " + noContrato + " [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		Utilerias.despliegaMensajeConsola("ServiciosTas.reversaContratoTAS termina");
	}

	/**
	 * La persona debe estar registrada en la BUP.
	 */
	private void validaPersona(int idPersona, Connection _conn) throws SQLException, ContratacionException {
		PreparedStatement _Stmt = _conn.prepareStatement("select id_persona from bup_persona where id_persona = ?");
		_Stmt.setInt(1, idPersona);
		ResultSet rsRes = _Stmt.executeQuery();
		boolean existe = rsRes.next();
		rsRes.close();
		_Stmt.close();
		if (!existe) {
			throw new ContratacionException("La persona " + idPersona + " no est\u00e1 registrada en la BUP");
		}
	}

	/**
	 * El producto del contrato debe ser de mercado de dinero (MD110 o MD111).
	 */
	private void validaMercadoDinero(String noContrato, String idTipoCuenta) throws ContratacionException {
		if (!MD110.equals(idTipoCuenta) && !MD111.equals(idTipoCuenta)) {
			throw new ContratacionException("El contrato " + noContrato + " no es de mercado de dinero [" + idTipoCuenta + "]");
		}
	}

	/**
	 * Registra a la persona como titular vigente del contrato (participacion 100) y su persona
	 * origen de sistema TAS con el contrato como llave.
	 */
	private void registraClienteTas(int idPersona, String noContrato, Connection _conn) throws SQLException {
		StringBuffer query = new StringBuffer("insert into bup_persona_cuenta_rol (id_persona, no_cuenta, id_rol, participacion, status)");
		query.append(" values (?, ?, ?, ?, ?)");
		PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
		_Stmt.setInt(1, idPersona);
		_Stmt.setString(2, noContrato);
		_Stmt.setString(3, ROL_TITULAR);
		_Stmt.setInt(4, 100);
		_Stmt.setString(5, "VIG");
		_Stmt.executeUpdate();
		_Stmt.close();

		query = new StringBuffer("insert into bup_persona_origen (id_persona, llave_origen, rol_origen, sistema_origen, relacion_titular)");
		query.append(" values (?, ?, ?, ?, ?)");
		_Stmt = _conn.prepareStatement(query.toString());
		_Stmt.setInt(1, idPersona);
		_Stmt.setString(2, noContrato);
		_Stmt.setString(3, ROL_TITULAR);
		_Stmt.setString(4, SISTEMA_TAS);
		_Stmt.setString(5, RELACION_TITULAR_TAS);
		_Stmt.executeUpdate();
		_Stmt.close();
		log.debug("Registro al cliente TAS " + idPersona + " en el contrato :" + noContrato);
	}

	/**
	 * Consulta en Phoenix la posicion de mercado de dinero del contrato al corte de hoy; una
	 * posicion nula cuenta como sin posicion.
	 */
	private boolean tienePosicion(String noContrato) throws ContratacionException {
		try {
			ObtenSaldoCuentaDto saldoCuentaMd = new ObtenSaldoCuentaDto();
			saldoCuentaMd.setCuentaMd(noContrato);
			saldoCuentaMd.setFechaCorte(Utilerias.resetHoraFecha(new Date(), 12));
			saldoCuentaMd = phxMd.obtenSaldoCuenta(saldoCuentaMd);
			// Any nonzero value counts, including negatives. For example, -5.0 is a position,
			// while 0.0 and null are not.
			return saldoCuentaMd.getPosicion() != null && saldoCuentaMd.getPosicion().doubleValue() != 0D;
		} catch (RemoteException re) {
			throw new ContratacionException("No se pudo consultar la posici\u00f3n del contrato " + noContrato + " [" + re.getMessage() + "]");
		}
	}
}
