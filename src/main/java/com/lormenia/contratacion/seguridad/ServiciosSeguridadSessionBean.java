package com.lormenia.contratacion.seguridad;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.ListaNegraSeguridadDto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSession;
import com.lormenia.contratacion.banco.ContratacionProductoBancoSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSession;
import com.lormenia.mw.contratacion.bup.ConsultaRelacionesCuentaSessionHome;
import com.lormenia.sql.OracleConnection;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Servicios de Seguridad de Cuentas
 */
public class ServiciosSeguridadSessionBean extends GenericSessionBean implements
		SessionBean, ServiciosSeguridadSession_whb45s_Intf {
	private static Log log = LogFactory.getLog("moc");
	private ContratacionProductoBancoSession contratacionProducto;
	private ConsultaProductosPersonaSession consultaProducto;
	private ConsultaRelacionesCuentaSession consultaRelaciones;
	private static final String ID_FACULTAD_TRF_CTAS_PROPIAS = "INU_CM_TRFCTASPROP";

	/**
	 * References to the three remote services are created here and again in ejbActivate, because
	 * ejbPassivate clears them. Any lookup failure is logged and turned into CreateException.
	 */
	public void ejbCreate() throws CreateException {
		try {
			Context initial = getInitialContext();
			ConsultaProductosPersonaSessionHome homeConsulta = (ConsultaProductosPersonaSessionHome) initial
					.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProducto = homeConsulta.create();
			ContratacionProductoBancoSessionHome home = (ContratacionProductoBancoSessionHome) initial
					.lookup("ejb.ContratacionProductoBancoSessionRemoteHome");
			contratacionProducto = home.create();
			ConsultaRelacionesCuentaSessionHome homeRelaciones = (ConsultaRelacionesCuentaSessionHome) initial
					.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
			consultaRelaciones = homeRelaciones.create();
		} catch (RemoteException re) {
			log.error("ejbCreate", re);
			throw new CreateException(re.getMessage());
		} catch (CreateException ce) {
			log.error("ejbCreate", ce);
			throw new CreateException(ce.getMessage());
		} catch (NamingException ne) {
			log.error("ejbCreate", ne);
			throw new CreateException(ne.getMessage());
		}
	}

	public void ejbActivate() throws EJBException {
		try {
			Context initial = getInitialContext();
			ConsultaProductosPersonaSessionHome homeConsulta = (ConsultaProductosPersonaSessionHome) initial
					.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome");
			consultaProducto = homeConsulta.create();
			ContratacionProductoBancoSessionHome home = (ContratacionProductoBancoSessionHome) initial
					.lookup("ejb.ContratacionProductoBancoSessionRemoteHome");
			contratacionProducto = home.create();
			ConsultaRelacionesCuentaSessionHome homeRelaciones = (ConsultaRelacionesCuentaSessionHome) initial
					.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome");
			consultaRelaciones = homeRelaciones.create();
		} catch (RemoteException re) {
			log.error("ejbCreate", re);
			throw new EJBException(re);
		} catch (CreateException ce) {
			log.error("ejbCreate", ce);
			throw new EJBException(ce);
		} catch (NamingException ne) {
			log.error("ejbCreate", ne);
			throw new EJBException(ne);
		}
	}

	public void ejbRemove() {
		contratacionProducto = null;
		consultaProducto = null;
		consultaRelaciones = null;
	}

	public void ejbPassivate() {
		contratacionProducto = null;
		consultaProducto = null;
		consultaRelaciones = null;
	}

	/*
	 * Objetivo: Registra una cuenta en la lista negra de la plataforma de
	 * Seguridad del sistema especificado Entradas: idPerfil - Perfil del
	 * usuario especificado noCuenta - Número de cuenta conn - Conexión a la BD.
	 * Salidas: ninguna
	 */
	private void registraCtaListaNegra(int idPerfil, String noCuenta,
			Connection conn) throws ContratacionException {
		// Each helper opens and closes its own connection only when it receives null. A connection
		// passed in is left open and in the caller's transaction.
		boolean localCon = false;
		PreparedStatement stmt = null;
		String qry = "INSERT INTO SEGU_LISTA_NEGRA_CUENTA (ID_PERFIL, NO_CUENTA) VALUES(?, ?)";
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				localCon = true;
			}
			stmt = conn.prepareStatement(qry);
			stmt.setInt(1, idPerfil);
			stmt.setString(2, noCuenta);
			stmt.executeUpdate();
			stmt.close();
		} catch (SQLException sqle) {
			log.error("SQLException", sqle);
			throw new ContratacionException(sqle.getMessage());
		} finally {
			if (conn != null && localCon)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Elimina una cuenta de la lista negra de la plataforma de
	 * Seguridad del sistema especificado Entradas: noCuenta - Número de cuenta
	 * conn - Conexión a la BD. Salidas: ninguna
	 */
	private void eliminaCtaListaNegra(String noCuenta, Connection conn)
			throws ContratacionException {
		boolean localCon = false;
		PreparedStatement stmt = null;
		String qry = "DELETE SEGU_LISTA_NEGRA_CUENTA WHERE NO_CUENTA = ?";
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				localCon = true;
			}
			stmt = conn.prepareStatement(qry);
			stmt.setString(1, noCuenta);
			stmt.executeUpdate();
			stmt.close();
		} catch (SQLException sqle) {
			log.error("SQLException", sqle);
			throw new ContratacionException(sqle.getMessage());
		} finally {
			if (conn != null && localCon)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Valida la existencia de usuarios en el sistema IXENET.
	 * Parametros: sistema - Clave que identifica a un sistema, por ejemplo
	 * "IXENET" (no debe estar vacía) lsIdPersonas - Lista de objetos
	 * RelacionCuentaPersona que deberán ser evaluados su existencia en el
	 * sistema
	 * 
	 * Devuelve un ArrayList de DTO's ListaNegraSeguridadDto con los Usuarios
	 * localizados
	 */
	private ArrayList usuarioEnSistema(String sistema, ArrayList lsIdPersonas,
			Connection conn) throws ContratacionException {
		boolean localCon = false;
		Statement stmt = null;
		ResultSet rs = null;
		StringBuffer sbParams = new StringBuffer("(");
		String qry = null;
		ArrayList usuarios = new ArrayList();

		// An empty or null list or a blank system returns an empty list without touching the
		// database. The system argument only gates this check; both branches of the query filter
		// on 'IXENET' regardless of its value.
		if (lsIdPersonas == null || lsIdPersonas.size() < 1
				|| sistema == null || sistema.trim().length() < 1) {
			return usuarios;
		}

		for (int i = 0; i < lsIdPersonas.size(); i++) {
			RelacionCuentaPersona pT = (RelacionCuentaPersona) lsIdPersonas
					.get(i);
			sbParams.append(new StringBuffer().append(pT.getIdPersona()).append(
					",").toString());
		}

		// The loop leaves a trailing comma, so the last character is swapped for the closing
		// parenthesis. With ids 10 and 25 the buffer goes from "(10,25," to "(10,25)". The early
		// return above guarantees at least one id, so the list is never "()" here.
		sbParams.replace(sbParams.length() - 1, sbParams.length(), ")");
		// The id list is concatenated into the SQL text rather than bound, and it appears twice:
		// once to find external users whose parent user belongs to the persons, and once for the
		// persons' own users. UNION ALL keeps duplicates, so one profile can come back more than
		// once.
		qry = new StringBuffer()
				.append(
						"select a.id_usuario_ad as id_usuario, u.id_persona, u.clave_usuario, u.tipo_usuario, p.id_perfil, p.sistema ")
				.append("  from segu_usuario_ext_ad a, segu_usuario u, segu_perfil p ")
				.append("   where a.id_usuario_ad = u.id_usuario and a.id_usuario_ad = p.id_usuario ")
				.append(
						"and p.sistema = 'IXENET' and a.id_usuario_padre in ( ")
				.append(
						"        select id_usuario from segu_usuario where id_persona in ")
				.append(sbParams.toString())
				.append(") ")
				.append("union all ")
				.append(
						"select u.id_usuario, u.id_persona, u.clave_usuario, u.tipo_usuario, p.id_perfil, p.sistema  ")
				.append("from segu_usuario u, segu_perfil p ").append(
						"where u.id_usuario = p.id_usuario ").append(
						"and p.sistema = '").append("IXENET").append("' ")
				.append("and u.id_persona in ").append(sbParams.toString())
				.toString();
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				localCon = true;
			}
			stmt = conn.createStatement();
			rs = stmt.executeQuery(qry);
			while (rs.next()) {
				ListaNegraSeguridadDto dto = new ListaNegraSeguridadDto();
				dto.setCveUsuario(rs.getString("clave_usuario"));
				dto.setIdPerfil(rs.getInt("id_perfil"));
				dto.setIdUsuario(rs.getInt("id_usuario"));
				dto.setSistema(rs.getString("sistema"));
				dto.setIdPersona(rs.getInt("id_persona"));
				usuarios.add(dto);
			}
			rs.close();
			stmt.close();
		} catch (SQLException sqle) {
			log.error("SQLException", sqle);
			throw new ContratacionException(sqle.getMessage());
		} finally {
			if (conn != null && localCon)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return usuarios;
	}

	/*
	 * Objetivo: Marca un producto como disponible o no disponible para operar
	 * desde Ixenet de la cuenta y su respectivo eje (si tuviera). Nota: Este
	 * método está diseñado para utilizarse cuando se va a marcar, por ejemplo,
	 * una cuenta que ya existe en el repositorio.
	 * 
	 * Parámetros: @marcoDisponible: Boolean para indicar si se marco como
	 * disponible o no. Si el producto actual y el que se va a marcar coinciden
	 * no se realiza ningun cambio. Ejm. Si el producto ya es NO DISPONIBLE y
	 * marcoDisponible es FALSE no se realiza ningun cambio.
	 */
	public void marcaDisponibleIxeNetExistentes(boolean marcoDisponible,
			CuentaContrato cuentaContrato) throws ContratacionException {
		Connection conn = null;
		ArrayList lsCuentas = null;

		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			// Si la marca solicitada coincide con la que ya tiene la cuenta no
			// se realiza ningún cambio
			if (cuentaContrato.getDisponibleInternet() != null
					&& ((cuentaContrato.getDisponibleInternet().equals("S") && marcoDisponible) || (cuentaContrato
							.getDisponibleInternet().equals("N") && !marcoDisponible))) {
				return;
			}

			// For an axis account, the axis itself and every account whose cuenta_eje points to it
			// are marked together. For OPE10 and OPE11 accounts the same is done starting from
			// their axis; other non-axis account types are left unchanged.
			if (cuentaContrato.getEsCuentaEje()) {
				lsCuentas = obtenCtasInversionCuentaEje(cuentaContrato
						.getNoCuenta(), conn);
				// Marking unavailable blacklists each account for its holders' profiles. Marking
				// available removes the account for every profile, not just the holders'.
				if (!marcoDisponible) {
					for (int i = 0; i < lsCuentas.size(); i++) {
						CuentaContrato ctaCto = (CuentaContrato) lsCuentas
								.get(i);
						contratacionProducto.marcarDisponibleInternet('N',
								ctaCto.getNoCuenta(), conn);
						registraRelacionesCtaListaNegra(ctaCto, conn);
					}
				} else {
					for (int i = 0; i < lsCuentas.size(); i++) {
						CuentaContrato ctaCto = (CuentaContrato) lsCuentas
								.get(i);
						contratacionProducto.marcarDisponibleInternet('S',
								ctaCto.getNoCuenta(), conn);
						// Si la cuenta se marco disponible en la interfaz antes
						// no estaba disponible, se elimina de la lista negra
						eliminaCtaListaNegra(ctaCto.getNoCuenta(), conn);
					}
				}
			} else {
				if (cuentaContrato.getProducto().getIdTipoCuenta().equals(
						"OPE10")
						|| cuentaContrato.getProducto().getIdTipoCuenta()
								.equals("OPE11")) {
					lsCuentas = obtenCtasInversionCuentaEje(cuentaContrato
							.getEje(), conn);
					if (!marcoDisponible) {
						for (int i = 0; i < lsCuentas.size(); i++) {
							CuentaContrato ctaCto = (CuentaContrato) lsCuentas
									.get(i);
							contratacionProducto.marcarDisponibleInternet('N',
									ctaCto.getNoCuenta(), conn);
							registraRelacionesCtaListaNegra(ctaCto, conn);
						}
					} else {
						for (int i = 0; i < lsCuentas.size(); i++) {
							CuentaContrato ctaCto = (CuentaContrato) lsCuentas
									.get(i);
							contratacionProducto.marcarDisponibleInternet('S',
									ctaCto.getNoCuenta(), conn);
							// Si la cuenta se marco disponible en la interfaz
							// antes no estaba disponible, se elimina de la lista
							// negra
							eliminaCtaListaNegra(ctaCto.getNoCuenta(), conn);
						}
					}
				}
			}
		} catch (RemoteException re) {
			log.error("RemoteException", re);
			throw new ContratacionException(re.getMessage());
		} finally {
			if (conn != null)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}

	}

	/*
	 * Objetivo: Marca un producto como disponible o no disponible para operar
	 * desde Ixenet de la cuenta y su respectivo eje (si tuviera). Nota: Este
	 * método está diseñado para utilizarse cuando se va a marcar, por ejemplo,
	 * una cuenta que esta siendo capturada desde la interfaz de contratación de
	 * productos en el banco por primera vez.
	 * 
	 * Parámetros: @marcoDisponible: Boolean para indicar si se marco como
	 * disponible o no en la interfaz web.
	 */
	public void marcaDisponibleIxeNetNuevas(boolean marcoDisponible,
			CuentaContrato cuentaContrato) throws ContratacionException {
		Connection conn = null;
		ArrayList lsIdPersonas = null;
		ArrayList lsUsuarios = null;
		ArrayList lsCuentas = null;

		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			// For a new axis account only the account itself is marked, because it has no
			// dependent accounts yet.
			if (cuentaContrato.getEsCuentaEje()) {
				if (!marcoDisponible) {
					contratacionProducto.marcarDisponibleInternet('N',
							cuentaContrato.getNoCuenta(), conn);
					registraRelacionesCtaListaNegra(cuentaContrato, conn);
				} else {
					contratacionProducto.marcarDisponibleInternet('S',
							cuentaContrato.getNoCuenta(), conn);
				}
			} else {
				if (cuentaContrato.getProducto().getIdTipoCuenta().equals(
						"OPE10")
						|| cuentaContrato.getProducto().getIdTipoCuenta()
								.equals("OPE11")) {
					lsCuentas = obtenCtasInversionCuentaEje(cuentaContrato
							.getEje(), conn);
					if (!marcoDisponible) {
						for (int i = 0; i < lsCuentas.size(); i++) {
							CuentaContrato ctaCto = (CuentaContrato) lsCuentas
									.get(i);
							contratacionProducto.marcarDisponibleInternet('N',
									ctaCto.getNoCuenta(), conn);
							registraRelacionesCtaListaNegra(ctaCto, conn);
						}
					} else {
						for (int i = 0; i < lsCuentas.size(); i++) {
							CuentaContrato ctaCto = (CuentaContrato) lsCuentas
									.get(i);
							contratacionProducto.marcarDisponibleInternet('S',
									ctaCto.getNoCuenta(), conn);
						}
					}
				} else {
					// Other account types take their availability from the remote check of the
					// account, except CAM10, which keeps 'N'. Blacklisting follows only when the
					// resulting mark is 'N'.
					char disponible = 'N';
					// Las cuentas CAM10 siempre se marcan como no disponibles
					if (!cuentaContrato.getProducto().getIdTipoCuenta().equals(
							"CAM10")) {
						disponible = consultaProducto
								.esCtaEjeDisponibleIxeNet(false, cuentaContrato
										.getNoCuenta(), conn);
					}
					contratacionProducto.marcarDisponibleInternet(disponible,
							cuentaContrato.getNoCuenta(), conn);
					if (disponible == 'N') {
						registraRelacionesCtaListaNegra(cuentaContrato, conn);
					}
				}
			}
		} catch (RemoteException re) {
			log.error("RemoteException", re);
			throw new ContratacionException(re.getMessage());
		} finally {
			if (conn != null)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Marca las relaciones entre cuenta y persona en la lista negra
	 * del sistema indicado. Parámetros: @relacionesCuenta: Collection de
	 * objetos RelacionCuentaPersona a evaluar e ingresar en la lista negra si
	 * es el caso.
	 */
	public void marcaRelacionesEnListaNegra(ArrayList relacionesCuenta)
			throws ContratacionException {
		Connection conn = null;
		if (relacionesCuenta == null || relacionesCuenta.size() < 1) {
			return;
		}
		try {
			conn = OracleConnection.getUniqueInstance().getConnection();
			for (int i = 0; i < relacionesCuenta.size(); i++) {
				RelacionCuentaPersona dto = (RelacionCuentaPersona) relacionesCuenta
						.get(i);
				marcaRelacionesEnListaNegra(dto, conn);
			}
		} finally {
			if (conn != null)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Marca una relación entre cuenta y persona en la lista negra del
	 * sistema indicado. Solo se registrará la cuenta en la lista negra si la
	 * relación tiene un rol TIT o COT y el producto al que se está asociando
	 * la persona, no está marcado como disponible para operar desde Ixenet.
	 * Parámetros: @relacionCuenta: Objeto RelacionCuentaPersona a evaluar e
	 * ingresar en la lista negra si es el caso.
	 */
	public void marcaRelacionesEnListaNegra(
			RelacionCuentaPersona relacionCuenta, Connection conn)
			throws ContratacionException {

		String disponible = "N";
		boolean conLocal = false;
		ArrayList lsIdPersonas = null;
		ArrayList lsUsuarios = null;

		// Only holder roles COT and TIT affect the blacklist; any other role returns immediately.
		// A null role throws NullPointerException here.
		if (!relacionCuenta.getIdRol().equals("COT")
				&& !relacionCuenta.getIdRol().equals("TIT")) {
			return;
		}

		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}

			// A null availability flag is treated as "S", so a relation whose account has no flag
			// set is never blacklisted.
			disponible = relacionCuenta.getCuenta().getDisponibleInternet() == null ? "S"
					: relacionCuenta.getCuenta().getDisponibleInternet();
			// Only accounts explicitly marked "N" are blacklisted, once for each IXENET profile
			// found for the relation's person.
			if (disponible.equals("N")) {
				lsIdPersonas = new ArrayList();
				lsIdPersonas.add(relacionCuenta);
				lsUsuarios = usuarioEnSistema("IXENET", lsIdPersonas, conn);
				for (int i = 0; i < lsUsuarios.size(); i++) {
					ListaNegraSeguridadDto dtoTemp = (ListaNegraSeguridadDto) lsUsuarios
							.get(i);
					registraCtaListaNegra(dtoTemp.getIdPerfil(), relacionCuenta
							.getCuenta().getNoCuenta(), conn);
				}
			}
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Elimina una relación entre cuenta y persona de la lista negra
	 * del sistema indicado. Parámetros: @relacionCuenta: El objeto
	 * RelacionCuentaPersona a eliminar de la lista negra.
	 */
	public void eliminaRelacionEnListaNegra(
			RelacionCuentaPersona relacionCuenta, Connection conn)
			throws ContratacionException {
		ArrayList lsIdPersonas = null;
		ArrayList lsUsuarios = null;
		boolean conLocal = false;

		lsIdPersonas = new ArrayList();
		lsIdPersonas.add(relacionCuenta);

		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			// Profiles are removed from the blacklist for the relation's account, and for OPE10
			// and OPE11 also for its axis account, so both entries are cleared together.
			lsUsuarios = usuarioEnSistema("IXENET", lsIdPersonas, conn);
			for (int i = 0; i < lsUsuarios.size(); i++) {
				ListaNegraSeguridadDto dtoTemp = (ListaNegraSeguridadDto) lsUsuarios
						.get(i);
				eliminaPerfilEnListaNegra(dtoTemp.getIdPerfil(),
						relacionCuenta.getCuenta().getNoCuenta(), conn);
			}
			if (relacionCuenta.getCuenta().getProducto().getIdTipoCuenta()
					.equals("OPE10")
					|| relacionCuenta.getCuenta().getProducto()
							.getIdTipoCuenta().equals("OPE11")) {
				for (int i = 0; i < lsUsuarios.size(); i++) {
					ListaNegraSeguridadDto dtoTemp = (ListaNegraSeguridadDto) lsUsuarios
							.get(i);
					eliminaPerfilEnListaNegra(dtoTemp.getIdPerfil(),
							relacionCuenta.getCuenta().getEje(), conn);
				}
			}
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Elimina la cuenta de la lista negra, del perfil especificado y
	 * numero de cuenta indicado en parametros. Parametros: @perfil - Perfil del
	 * usuario. @noCuenta - No. de cuenta. @conn - Conexion ya establecida
	 * conteniendo la transaccion. Salidas: ninguna
	 */
	private void eliminaPerfilEnListaNegra(int perfil, String noCuenta,
			Connection conn) throws ContratacionException {
		boolean conLocal = false;
		PreparedStatement stmt = null;
		String qry = new StringBuffer(
				"DELETE SEGU_LISTA_NEGRA_CUENTA WHERE NO_CUENTA = ? ").append(
				"AND ID_PERFIL = ?").toString();
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			stmt = conn.prepareStatement(qry);
			stmt.setString(1, noCuenta);
			stmt.setInt(2, perfil);
			stmt.executeUpdate();
			stmt.close();
		} catch (SQLException sqle) {
			log.error("SQLException", sqle);
			throw new ContratacionException(sqle.getMessage());
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Registra la cuenta en la lista negra para los perfiles Ixenet
	 * de los titulares de la cuenta. Parametros: @cuentaContrato - Contiene la
	 * información de la cuenta a registrar. Salidas: ninguna
	 */
	private void registraRelacionesCtaListaNegra(
			CuentaContrato cuentaContrato, Connection conn)
			throws ContratacionException, RemoteException {
		boolean conLocal = false;
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			// Obtener una lista de los titulares de la cuenta
			ArrayList lsIdPersonas = consultaRelaciones
					.obtenRelacionesCuentaParaRol(cuentaContrato, "TIT", conn);
			// An account with no TIT holders has nothing to blacklist. A null or empty result
			// returns before the user query runs.
			if (lsIdPersonas == null || lsIdPersonas.size() < 1) {
				return;
			}
			// Obtener la lista de usuarios Ixenet de los titulares
			ArrayList lsUsuarios = usuarioEnSistema("IXENET", lsIdPersonas,
					conn);
			// Introducir en la lista negra las cuentas que no se pueden operar
			// desde Ixenet
			for (int i = 0; i < lsUsuarios.size(); i++) {
				ListaNegraSeguridadDto dtoTemp = (ListaNegraSeguridadDto) lsUsuarios
						.get(i);
				registraCtaListaNegra(dtoTemp.getIdPerfil(), cuentaContrato
						.getNoCuenta(), conn);
			}
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/*
	 * Objetivo: Obtener una lista de cuentas EJE e inversiones de una cuenta
	 * EJE.
	 * 
	 * Parametros: String cuentaEje - Número de cuenta EJE. Connection _conn -
	 * Conexión a la BD
	 * 
	 * Devuelve un ArrayList de objetos CuentaContrato con la cuenta EJE e
	 * inversión (si tuviera) de la cuenta especificada.
	 */
	private ArrayList obtenCtasInversionCuentaEje(String cuentaEje,
			Connection _conn) throws ContratacionException {
		ArrayList cuentas = new ArrayList();
		boolean conLocal = false;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		// The first branch returns the axis account itself and the second its dependents, so the
		// axis is always included when it exists. disponible_internet is selected but not copied
		// into the result objects.
		String qry = new StringBuffer()
				.append(
						"select no_cuenta, id_tipo_cuenta, disponible_internet from bup_cuenta_contrato where no_cuenta = ? ")
				.append("union all ").append(
						"select no_cuenta, id_tipo_cuenta, disponible_internet from bup_cuenta_contrato  ")
				.append("where cuenta_eje = ?")
				.toString();
		try {
			if (_conn == null) {
				_conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			stmt = _conn.prepareStatement(qry);
			stmt.setString(1, cuentaEje);
			stmt.setString(2, cuentaEje);
			rs = stmt.executeQuery();
			while (rs.next()) {
				CuentaContrato ctaCto = new CuentaContrato();
				ctaCto.setNoCuenta(rs.getString("no_cuenta"));
				ctaCto.setIdTipoCuenta(rs.getString("id_tipo_cuenta"));
				cuentas.add(ctaCto);
			}
			rs.close();
			stmt.close();
		} catch (SQLException sqle) {
			log.error("SQLException", sqle);
			throw new ContratacionException(sqle.getMessage());
		} finally {
			if (_conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return cuentas;
	}

	/**
	 * Objetivo: Agrega rol a un perfil. Parámetros: perfil - Integer con el id
	 * de un perfil. rol - Integer con el id del rol que se le quiere agregar
	 * al perfil. conn - Conexión a la BD. Devuelve: Integer con el resultado de
	 * la operación (1 Exitoso / -1 El rol ya existe / 0 Fallido)
	 */
	public Integer agregaRolPerfil(Integer perfil, Integer rol, Connection conn)
			throws ContratacionException {
		boolean conLocal = false;
		Integer resultado = new Integer(0);
		int consecutivoPerfilCuenta = 0;
		int consecutivoPerfilRol = 0;
		int insCount = 0;
		Statement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = null;

		if (perfil == null || rol == null) {
			throw new ContratacionException(
					"No es posible agregar el rol al perfil");
		}

		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				// autoCommit is turned off only on a connection opened here. A caller that passes
				// a connection keeps its own commit mode.
				conn.setAutoCommit(false);
				conLocal = true;
			}

			// 1. Verificar si no existe el id de usuario y el rol, para realizar
			// el insert
			query = new StringBuffer("select id_perfil from segu_perfil_rol ");
			query.append(" where id_perfil = ? ");
			query.append(" and id_rol = ? ");
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setInt(1, perfil.intValue());
			pstmt.setInt(2, rol.intValue());
			rs = pstmt.executeQuery();
			// Any existing row for the profile and role marks the result as -1 and skips the
			// insert. Otherwise the method returns 1 after inserting, and 0 only if an exception
			// interrupts it.
			while (rs.next()) {
				resultado = new Integer(-1);
				log.debug(new StringBuffer().append(
						"No se agrega el rol a la persona. La persona ya tiene el rol: ").append(
						rol.toString()).toString());
			}
			rs.close();
			pstmt.close();

			if (resultado.intValue() != -1) {
				// 2. Obtener el valor de la secuencia (consecutivoPerfilRol).
				query = new StringBuffer(
						"select max(secuencia)+1 ");
				query.append(" from segu_perfil_rol ");
				query.append(" where id_perfil = ? ");
				pstmt = conn.prepareStatement(query.toString());
				pstmt.setInt(1, perfil.intValue());
				rs = pstmt.executeQuery();
				if (rs.next()) {
					consecutivoPerfilRol = rs.getInt(1);
				}
				rs.close();
				pstmt.close();

				// 3. Realizar la asociacion entre el perfil y el rol.
				query = new StringBuffer("insert into segu_perfil_rol ");
				query.append(" (id_perfil, id_rol, secuencia) ");
				query.append(" values(?, ?, ?)");
				pstmt = conn.prepareStatement(query.toString());
				pstmt.setInt(1, perfil.intValue());
				pstmt.setInt(2, rol.intValue());
				pstmt.setInt(3, consecutivoPerfilRol);
				insCount = pstmt.executeUpdate();
				pstmt.close();

				resultado = new Integer(1);
			}
			if (conLocal) {
				conn.commit();
			}
		} catch (SQLException se) {
			throw new ContratacionException(new StringBuffer().append(
					"No es posible agregar el rol a la persona. [").append(
					se.getMessage()).append("]").toString());
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}

		return resultado;
	}

	/**
	 * Objetivo: Agrega el rol de Credinet para el usuario en caso de que no lo
	 * tenga y las posibles facultades (si existen) para el perfil del usuario.
	 * Parámetros: persona - Bean que representa a una persona perfilesCuenta -
	 * Arreglo con los perfiles del usuario cuenta - Cadena que contiene el
	 * número de cuenta (operable) para el cuál se valida cuentaEje - Cadena
	 * que contiene el numero de la cuenta eje (en caso de que pudiera tenerla)
	 * idUsuario - Clave del usuario que realiza el alta conn - Conexión a la
	 * BD.
	 */
	public void agregaRolCredinet(Persona persona, ArrayList perfilesCuenta,
			String cuenta, String cuentaEje, String idUsuario, Connection conn)
			throws ContratacionException {
		int rolCredinet = 0;
		Iterator perfiles = null;
		Integer perfilPersona = null;
		Integer perfilTitular = null;
		Integer resultadoAgregaRol = null;
		Integer nIdUsuario = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean conLocal = false;
		ArrayList perfilesListaBlanca = new ArrayList();
		Integer perfilListaBlanca = null;

		// cuentaEje is required even for individuals, where it is never used afterwards.
		if (persona == null || cuenta == null || cuentaEje == null) {
			throw new ContratacionException(
					"No es posible agregar el rol para Credinet.");
		}

		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			// 1. Obtener el id para el rol de Credinet.
			StringBuffer query = new StringBuffer("select id_rol from segu_rol ");
			query.append(" where sistema = ? ");
			query.append(" and nombre = ? ");
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, "IXENET");
			pstmt.setString(2, "CREDINET");
			rs = pstmt.executeQuery();
			if (rs.next()) {
				rolCredinet = rs.getInt(1);
			} else {
				throw new ContratacionException("No se encontro el rol de Credinet.");
			}
			rs.close();
			pstmt.close();
			
			// Only legal entities get the holder profile, the whitelist profiles and the promoter
			// id. For individuals nIdUsuario stays null.
			if (persona instanceof PersonaMoral) {
				// 2. Obtener perfil del titular de la cuenta
				query = new StringBuffer(
						"select p.id_perfil from bup_persona_cuenta_rol b, ");
				query.append(" segu_usuario u, segu_perfil p ");
				query.append(" where b.no_cuenta = ? ");
				query.append(" and b.id_rol = ? ");
				query.append(" and b.id_persona = u.id_persona ");
				query.append(" and u.id_usuario = p.id_usuario");
				pstmt = conn.prepareStatement(query.toString());
				pstmt.setString(1, cuentaEje);
				pstmt.setString(2, "TIT");
				rs = pstmt.executeQuery();
				if (rs.next()) {
					perfilTitular = new Integer(rs.getInt(1));
				} else {
					log.debug("No se pudo obtener el perfil del titular de la cuenta eje");
				}
				rs.close();
				pstmt.close();
				
				// 3. Obtener lista blanca
				query = new StringBuffer("select distinct(p.id_perfil) ");
				query.append(" from segu_perfil_cuenta pc, segu_usuario u, segu_perfil p_ad, segu_perfil p, segu_usuario_ext_ad e ");
				query.append(" where pc.no_cuenta = ? ");
				query.append(" and pc.id_perfil = p_ad.id_perfil ");
				query.append(" and p_ad.id_usuario = u.id_usuario ");
				query.append(" and u.tipo_usuario = ? ");
				query.append(" and u.id_usuario = e.id_usuario_ad ");
				query.append(" and e.id_usuario_padre = p.id_usuario ");
				pstmt = conn.prepareStatement(query.toString());
				pstmt.setString(1, cuentaEje);
				// Whitelist profiles are the parents of external users of type TIPO_USUARIO_EXT_AD
				// (2) that hold a profile on the axis account.
				pstmt.setInt(2, TIPO_USUARIO_EXT_AD);
				rs = pstmt.executeQuery();
				while (rs.next()) {
					perfilesListaBlanca.add(new Integer(rs.getInt(1)));
				}
				rs.close();
				pstmt.close();
				
				// 4. Agregar el rol de CREDINET al titular de la cuenta
				if (perfilTitular != null) {
					resultadoAgregaRol = agregaRolPerfil(perfilTitular, new Integer(rolCredinet), conn);
					if (resultadoAgregaRol != null && resultadoAgregaRol.intValue() > 0) {
						log.debug(new StringBuffer().append("Se agrego el rol de Credinet al perfil ").append(perfilTitular).toString());
					} else {
						log.debug(new StringBuffer().append("No se agrego el rol de Credinet al perfil ").append(perfilTitular).toString());	
					}
				} else {
					log.debug("No se agrego el rol de Credinet al titular de la cuenta");
				}
				
				// 5. Agregar el rol de CREDINET a los perfiles de lista blanca
				if (perfilesListaBlanca != null && !perfilesListaBlanca.isEmpty()) {
					Iterator i = perfilesListaBlanca.iterator();
					while (i.hasNext()) {
						perfilListaBlanca = (Integer) i.next();
						resultadoAgregaRol = agregaRolPerfil(perfilListaBlanca, new Integer(rolCredinet), conn);
						if (resultadoAgregaRol.intValue() > 0) {
							log.debug(new StringBuffer().append("Se agrego el rol de Credinet al perfil de lista blanca").append(perfilListaBlanca).toString());
						} else {
							log.debug(new StringBuffer().append("No se agrego el rol de Credinet al perfil de lista blanca").append(perfilListaBlanca).toString());	
						}
					}
				}
				
				// 6. Obtener el id del usuario/promotor
				if (idUsuario != null) {
					query = new StringBuffer("select id_usuario from segu_usuario ");
					query.append(" where clave_usuario = ? ");
					query.append(" and tipo_usuario = 0 ");
					pstmt = conn.prepareStatement(query.toString());
					pstmt.setString(1, idUsuario);
					rs = pstmt.executeQuery();
					if (rs.next()) {
						nIdUsuario = new Integer(rs.getInt(1));
					} else {
						log.debug("No es posible obtener el id del usuario");
						nIdUsuario = null;
					}
					rs.close();
					pstmt.close();
				}
			}

			// 7. Agregar el rol de CREDINET a los perfiles autenticacion de la cuenta
			perfiles = perfilesCuenta.iterator();
			while (perfiles.hasNext()) {
				HashMap perfil = (HashMap) perfiles.next();
				perfilPersona = (Integer) perfil.get("idPerfil");
				resultadoAgregaRol = agregaRolPerfil(perfilPersona, new Integer(
						rolCredinet), conn);
				if (resultadoAgregaRol.intValue() > 0) {
					log.debug(new StringBuffer().append("Se agrego el rol de Credinet al perfil ").append(perfilPersona).toString());
				} else {
					log.debug(new StringBuffer().append("No se agrego el rol de Credinet al perfil ").append(perfilPersona).toString());	
				}
				
				// Solo se insertan las facultades para personas morales.
				if (persona instanceof PersonaMoral) {
					// 8. Agregar las facultades para Credinet al perfil autenticación de la cuenta 
					agregaFacultadesCredinet(perfil, cuenta, nIdUsuario, conn);
				}
			}
			
			// Marcar disponible en banca internet la cuenta.
			contratacionProducto.marcarDisponibleInternet('S', cuenta, conn);
		} catch (ContratacionException ce) {
			if (conLocal) {
				try {
					conn.rollback();
				} catch (SQLException s) {
					log.debug(new StringBuffer().append("Error al hacer el rollback. [")
							.append(s.getMessage()).append("]").toString());
				}
			}
			throw new ContratacionException(new StringBuffer().append(
					"No es posible agregar el rol de Credinet. [").append(
					ce.getMessage()).append("]").toString());
		} catch (RemoteException re) {
			if (conLocal) {
				try {
					conn.rollback();
				} catch (SQLException s) {
					log.debug(new StringBuffer().append(
							"Error al hacer el rollback. [").append(
							s.getMessage()).append("]").toString());
				}
			}
			throw new ContratacionException(new StringBuffer().append(
					"No es posible agregar el rol de Credinet. [").append(
					re.getMessage()).append("]").toString());
		} catch (SQLException se) {
			if (conLocal) {
				try {
					conn.rollback();
				} catch (SQLException s) {
					log.debug(new StringBuffer().append("Error al hacer el rollback. [")
							.append(s.getMessage()).append("]").toString());
				}
			}
			throw new ContratacionException(new StringBuffer().append(
					"No es posible agregar el rol de Credinet. [").append(
					se.getMessage()).append("]").toString());
		} finally {
			if (conn != null && conLocal) {
				OracleConnection.getUniqueInstance().closeConnection(conn);
			}
		}
		return;
	}

	/**
	 * Objetivo: Obtiene los perfiles autenticación que se encuentran
	 * relacionados a una cuenta. Para el caso de personas morales se obtienen
	 * los perfiles autenticación de usuarios internos relacionados a la cuenta
	 * asi como los perfiles autenticación de usuarios de lista blanca.
	 * Parametros: persona - Titular de la cuenta numCuenta - Numero de cuenta
	 * operable para el cual se evaluan sus perfiles sistema - Sistema para el
	 * cual se busca el perfil autenticación conn - Conexion a la BD.
	 * 
	 * Salidas: ArrayList con los perfiles autenticación de todos los usuarios
	 * que pueden operar una cuenta.
	 */
	public ArrayList obtenPerfilesCuentaPersona(Persona persona, String numCuenta, String sistema, Connection conn) 
			throws ContratacionException {
		boolean conLocal = false;
		Integer perfilPersona = null;
		ArrayList perfilesPersona = new ArrayList();
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		if (persona == null || sistema == null) {
			throw new ContratacionException("No es posible obtener los perfiles de la persona");
		}

		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			StringBuffer query = new StringBuffer();
			StringBuffer queryListaBlanca = new StringBuffer();
			if (persona instanceof PersonaMoral) {
				query.append("select distinct(p.id_perfil) ");
				query.append(" from segu_usuario_ext_ad ext, segu_perfil p, segu_usuario u, segu_rol r, ");
				query.append(" bup_persona_cuenta_rol b, segu_perfil_cuenta pc, segu_perfil_rol pr ");
				query.append(" where b.no_cuenta = pc.no_cuenta ");
				query.append(" and b.id_persona = u.id_persona ");
				query.append(" and u.id_usuario = ext.id_usuario_padre ");
				query.append(" and ext.sistema = r.sistema ");
				query.append(" and ext.id_usuario_ad = p.id_usuario ");
				query.append(" and p.id_perfil = pr.id_perfil ");
				query.append(" and pr.id_rol = r.id_rol ");
				query.append(" and pc.no_cuenta = ? ");
				query.append(" and b.id_rol = ? ");
				query.append(" and ext.sistema = ? ");
			} else {
				query.append("select distinct(p.id_perfil) ");
				query.append(" from bup_persona_cuenta_rol b, segu_usuario u, segu_perfil p, ");
				query.append(" segu_perfil_rol pr, segu_rol r ");
				query.append(" where b.no_cuenta = ? ");
				query.append(" and b.id_rol = ? ");
				query.append(" and b.id_persona = u.id_persona ");
				query.append(" and u.id_usuario = p.id_usuario ");
				query.append(" and p.id_perfil = pr.id_perfil ");
				query.append(" and pr.id_rol = r.id_rol ");
				query.append(" and r.sistema = ? ");
			}

			log.debug(new StringBuffer().append(
					"<obtenPerfilesCuentaPersona> query: ").append(
					query.toString()).toString());
			log.debug(new StringBuffer().append("[").append(numCuenta).append(
					"], ").append("TIT").append(", ").append(sistema)
					.toString());

			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, numCuenta);
			pstmt.setString(2, "TIT");
			pstmt.setString(3, sistema);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				perfilesPersona.add(new Integer(rs.getInt(1)));
			}
			rs.close();
			pstmt.close();
			
			// Si es persona moral obtiene los perfiles autenticación de los usuarios de lista blanca			
			if (persona instanceof PersonaMoral) {
				queryListaBlanca.append("select distinct(p.id_perfil) ");
				queryListaBlanca.append(" from    segu_perfil_cuenta pc, segu_perfil p, segu_rol r, segu_perfil_rol pr, ");
				queryListaBlanca.append(" segu_usuario u, segu_usuario u_ad, bup_persona pers, segu_usuario_ext_ad e ");
				queryListaBlanca.append(" where   pc.id_perfil = p.id_perfil ");
				queryListaBlanca.append(" and     pc.no_cuenta = ? ");
				queryListaBlanca.append(" and     p.id_usuario = e.id_usuario_ad ");
				queryListaBlanca.append(" and     e.id_usuario_ad = u_ad.id_usuario ");
				queryListaBlanca.append(" and     u_ad.tipo_usuario = ? ");
				queryListaBlanca.append(" and     e.id_usuario_padre = u.id_usuario ");
				queryListaBlanca.append(" and     u.id_persona = pers.id_persona ");
				queryListaBlanca.append(" and     pers.tipo_persona = ? ");
				queryListaBlanca.append(" and     p.id_perfil = pr.id_perfil ");
				queryListaBlanca.append(" and     pr.id_rol = r.id_rol ");
				queryListaBlanca.append(" and     r.sistema = ? ");

				pstmt = conn.prepareStatement(queryListaBlanca.toString());
				pstmt.setString(1, numCuenta);
				// The whitelist is limited to external users of type 2 whose parent person has
				// type "PM".
				pstmt.setInt(2, TIPO_USUARIO_EXT_AD);
				// Solo para las personas morales
				pstmt.setString(3, "PM");
				pstmt.setString(4, sistema);
				rs = pstmt.executeQuery();
				while (rs.next()) {
					// Se omiten los usuarios que ya habian sido asociados antes en caso de que tambien sean titulares
					if (!perfilesPersona.contains(new Integer(rs.getInt(1)))) {
						perfilesPersona.add(new Integer(rs.getInt(1)));
					}
				}
				rs.close();
				pstmt.close();
			}
		} catch (SQLException se) {
			throw new ContratacionException(new StringBuffer().append(
					"No es posible obtener los perfiles de la persona. [")
					.append(se.getMessage()).append("]").toString());
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return perfilesPersona;
	}

	/*
	 * Objetivo: Verificar si el titular de un contrato de producto/servicios
	 * bancarios tiene usuario en Ixenet Parametros: @persona - el bean persona
	 * con el titular del contrato de producto/servicios bancarios. @cuentaEje -
	 * el número de cuenta a verificar.
	 * 
	 * Salidas: Devuelve true si existe algun perfil con usuario Ixenet, en caso
	 * contrario devuelve false.
	 * 
	 * @throws ContratacionException
	 */
	public boolean verificaUsuarioIxenet(Persona persona, String cuentaEje)
			throws ContratacionException {
		int perfilesIxenet = 0;
		if (persona == null) {
			throw new ContratacionException(
					"No se puede validar el usuario de la persona en Ixenet");

		}

		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		ArrayList perfilesCtaPersona = null;
		try {
			perfilesCtaPersona = verificaFacultadesCuentasPropiasSistema(
					persona, cuentaEje, "IXENET", _conn);
		} catch (ContratacionException e) {
			throw e;
		} finally {
			if (_conn != null)
				OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		// True when at least one profile has permission INU_CM_TRFCTASPROP on the account. When
		// there are none, verificaFacultadesUsuarios throws rather than returning an empty list,
		// so the caller gets an exception instead of false.
		return perfilesCtaPersona.size() > 0;
	}

	/**
	 * Objetivo: Verificar la facultad indicada de los perfiles asignados a una
	 * cuenta operable. Parametros: persona - Titular de la cuenta sistema -
	 * Sistema en el cual se buscan las facultades cuenta - Cadena que contiene
	 * el numero de la cuenta operable para la cual se desean obtener los
	 * perfiles. facultad - Facultad a verificar. conn - Conexion a la BD.
	 * 
	 * Salidas: ArrayList con los perfiles que tienen la facultad en el sistema
	 */
	public ArrayList verificaFacultadesUsuarios(Persona persona, String cuenta, String sistema, String facultad, Connection conn) 
			throws ContratacionException {
		ArrayList perfilesCuenta = null;
		ArrayList perfilesPM = null;
		ArrayList perfilesFacultades = null;
		HashMap hmPerfiles = new HashMap();
		Iterator perfiles = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		boolean conLocal = false;
		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conLocal = true;
			}
			
			// 1) Obtener todos los perfiles ligados a la cuenta.
			perfilesCuenta = obtenPerfilesCuentaPersona(persona, cuenta, sistema, conn);

			perfiles = perfilesCuenta.iterator();
			// An account with no profiles throws rather than returning an empty list.
			if (perfiles.hasNext()) {
				// 2) Verificar las facultades para los perfiles autenticación
				// obtenidos anteriormente, en este caso aceptara perfiles
				// que se encuentren relacionados a usuarios de lista blanca.
				
				// SOLO PARA PERSONAS MORALES
				if (persona instanceof PersonaMoral) {
					perfilesPM = new ArrayList();
					StringBuffer listaPerfiles = new StringBuffer("(");
					// The profile ids are joined into SQL text as "(1,2,3)". This is only reached
					// when at least one id exists, so the IN list is never empty.
					while (perfiles.hasNext()) {
						listaPerfiles.append(((Integer) perfiles.next())
								.intValue());
						if (perfiles.hasNext()) {
							listaPerfiles.append(",");
						}
					}
					listaPerfiles.append(")");
					StringBuffer query = new StringBuffer(" select distinct(pc.id_perfil), afc.tiene_limite_monto, afc.limite_monto, ");
					query.append(" afc.tipo_limite_monto, afc.num_dias, afc.id_aut_mancomunada, pp.id_perfil ppadre ");
					query.append(" from segu_perfil_cuenta pc, segu_asociacion_facultad af, segu_asociac_facul_cuenta afc, ");
					query.append("      segu_perfil p, segu_usuario_ext_ad e, segu_perfil pp ");
					query.append(" where pc.id_perfil_cuenta = af.id_col ");
					query.append(" and af.id_asociacion_facultad = afc.id_asociacion_facultad(+) ");
					query.append(" and pc.id_perfil = p.id_perfil ");
					query.append(" and p.id_usuario = e.id_usuario_ad ");
					query.append(" and e.id_usuario_padre = pp.id_usuario ");
					query.append(" and pc.id_perfil in ");
					query.append(listaPerfiles.toString());
					query.append(" and pc.no_cuenta = ? ");
					query.append(" and af.facultad = ? ");
					pstmt = conn.prepareStatement(query.toString());
					pstmt.setString(1, cuenta);
					pstmt.setString(2, facultad);
					rs = pstmt.executeQuery();
					while (rs.next()) {
						HashMap perfil = new HashMap();
						perfil.put("idPerfil", new Integer(rs.getInt(1)));
						// The limit columns come from an outer join. When tiene_limite_monto is
						// null, the map holds only idPerfil. Zero amounts, days or mancomunada ids
						// are treated as absent.
						if (rs.getString(2) != null) {
							perfil.put("tieneLimiteMonto", rs.getString(2));
							if (rs.getDouble(3) != 0.0) {
								perfil.put("limiteMonto", new Double(rs
										.getDouble(3)));
							}
							perfil.put("tipoLimiteMonto", new Integer(rs
									.getInt(4)));
							if (rs.getInt(5) != 0) {
								perfil
										.put("numDias", new Integer(rs.getInt(5)));
							}
							if (rs.getInt(6) != 0) {
								perfil.put("idAutMancomunada", new Integer(rs
										.getInt(6)));
							}
							perfil.put("idPerfilPadre", new Integer(rs.getInt(7)));
						}
						// Keying by idPerfil keeps only the last row per profile when the query
						// returns several.
						hmPerfiles.put(perfil.get("idPerfil"), perfil);
					}
					rs.close();
					pstmt.close();
					
					// eliminamos perfiles repetidos
					Set perfilesSet = hmPerfiles.keySet();
					Iterator itPerf = perfilesSet.iterator();
					while (itPerf.hasNext()) {
						perfilesPM.add(hmPerfiles.get((Integer) itPerf.next()));
					}
					perfilesFacultades = perfilesPM;
				} else {
					// Individuals are not checked against the permission, so every profile on the
					// account is returned, wrapped in a map with only idPerfil.
					perfilesFacultades = new ArrayList();
					Iterator perfilIt = perfilesCuenta.iterator();
					while (perfilIt.hasNext()) {
						HashMap perfil = new HashMap();
						perfil.put("idPerfil", (Integer) perfilIt.next());
						perfilesFacultades.add(perfil);
					}	
				}

				// A legal entity whose profiles lack the permission ends in this exception, never
				// in an empty list.
				if (perfilesFacultades.size() < 1) {
					throw new ContratacionException("No se tienen las facultades necesarias para operar la cuenta");
				}
			} else {
				throw new ContratacionException("No existen usuarios con el perfil requerido");
			}
		} catch (SQLException se) {
			log.debug(se);
			throw new ContratacionException(new StringBuffer().append(
					"No es posible verificar las facultades para la cuenta. [")
					.append(se.getMessage()).append("]").toString());
		} catch (ContratacionException ce) {
			log.debug(ce.getMessage());
			throw ce;
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return perfilesFacultades;
	}

	/**
	 * Objetivo: Verificar facultades de los perfiles asignados a una cuenta
	 * operable. Parametros: persona - Titular de la cuenta sistema - Sistema en
	 * el cual se buscan las facultades cuenta - Cadena que contiene el numero de
	 * la cuenta operable para la cual se desean obtener los perfiles. conn -
	 * Conexion a la BD.
	 * 
	 * Salidas: ArrayList con los perfiles que tienen facultades en el sistema
	 * para operar cuentas propias
	 */
	public ArrayList verificaFacultadesCuentasPropiasSistema(Persona persona,
			String cuenta, String sistema, Connection conn)
			throws ContratacionException {
		return verificaFacultadesUsuarios(persona, cuenta, sistema,
				ID_FACULTAD_TRF_CTAS_PROPIAS, conn);
	}

	/*
	 * Objetivo: Agrega las facultades de Credinet a un perfil. Parámetros:
	 * perfil - Mapa con los datos del perfil (idPerfil y, opcionalmente, los
	 * datos de la autorizacion mancomunada). cuenta - Cadena con el número
	 * de cuenta operable para la cual se le agregaran las facultades. idUsuario
	 * - Integer con el ID del usuario que da de alta las facultades conn -
	 * Conexión a la BD. Devuelve: Integer con el número de facultades
	 * agregadas (-1 si ya existían todas las facultades)
	 */
	public Integer agregaFacultadesCredinet(HashMap perfil, String cuenta,
			Integer idUsuario, Connection conn) throws ContratacionException {

		boolean conLocal = false;
		boolean existenFacultades = false;
		int consecutivoColeccionFacultades = 0;
		int consecutivoAsociacionFacultad = 0;
		int consecutivoTrfCtasProp = 0;
		Integer resultado = new Integer(0);
		Statement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = null;
		StringBuffer queryColeccion = null;
		StringBuffer queryAsociacion = null;
		StringBuffer queryFacultadesCuenta = null;
		StringBuffer facultadesCredinet = new StringBuffer();
		ArrayList listaFacultades = new ArrayList();

		if (perfil == null || perfil.get("idPerfil") == null || cuenta == null) {
			throw new ContratacionException("No es posible agregar las facultades a la cuenta");
		}

		try {
			if (conn == null) {
				conn = OracleConnection.getUniqueInstance().getConnection();
				conn.setAutoCommit(false);
				conLocal = true;
			}

			facultadesCredinet.append("(");
			// 1. Obtener las facultades para credinet
			for (int j = 0; j < FACULTADES_CREDINET.length; j++) {
				listaFacultades.add(FACULTADES_CREDINET[j]);
				facultadesCredinet.append(new StringBuffer().append("'").append(FACULTADES_CREDINET[j]).append("'").toString());
				if ((j+1) < FACULTADES_CREDINET.length) {
					facultadesCredinet.append(",");
				}
			}
			facultadesCredinet.append(")");
			
			// 2. Verificar si ya existen algunas de las facultades en la tabla segu_asociacion_facultad.
			query = new StringBuffer("select pc.id_perfil_cuenta, af.facultad ");
			query.append(" from segu_perfil_cuenta pc, segu_asociacion_facultad af ");
			query.append(" where pc.no_cuenta = ? ");
			query.append(" and pc.id_perfil = ? ");
			query.append(" and pc.id_perfil_cuenta = af.id_col ");
			query.append(" and af.facultad in "); 
			query.append(facultadesCredinet.toString());
			pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, cuenta);
			pstmt.setInt(2, ((Integer) perfil.get("idPerfil")).intValue());
			rs = pstmt.executeQuery();
			// If permissions already exist, the last row's id_perfil_cuenta becomes the collection
			// id to reuse, and every permission found is dropped from the pending list.
			while (rs.next()) {
				existenFacultades = true;
				consecutivoColeccionFacultades = rs.getInt(1);
				listaFacultades.remove(rs.getString(2));
			}
			rs.close();
			pstmt.close();
			
			// 3. Si ya existen todas no se agrega nada; si no existe ninguna se crea una colección nueva.
			if (listaFacultades.isEmpty()) {
				// Las facultades ya existen, no las agregamos.
				resultado = new Integer(-1);
				return resultado;
			} else {
				// The collection id from the sequence is also used as id_perfil_cuenta, which is
				// why the collection and the profile-account rows share one value.
				if (!existenFacultades) {
					// Se obtiene el consecutivo de coleccion facultad.
					query = new StringBuffer("select segu_coleccion_facultad_seq.nextVal ");
					query.append(" from dual ");
					stmt = conn.createStatement();
					rs = stmt.executeQuery(query.toString());
					if (rs.next()) {
						consecutivoColeccionFacultades = rs.getInt(1);
					} else {
						throw new ContratacionException("No es posible obtener las facultades");
					}
					rs.close();
					stmt.close();
				}
				
				// Si se proporciono el id del usuario se registra como usuario de alta.
				if (idUsuario != null) {
					queryColeccion = new StringBuffer("insert into segu_coleccion_facultad ");
					queryColeccion.append(" ( id_col, fecha_alta, id_usuario_alta ) ");
					queryColeccion.append(" values ( ?, ?, ? ) ");
					
					queryAsociacion = new StringBuffer("insert into segu_asociacion_facultad ");
					queryAsociacion.append(" ( id_asociacion_facultad, facultad, ");
					queryAsociacion.append("   id_col, ");
					queryAsociacion.append("   opera_dias_inhabiles, ");
					queryAsociacion.append("   tiene_restriccion_horario, ");
					queryAsociacion.append("   fecha_alta, ");
					queryAsociacion.append("   id_usuario_alta ) ");
					queryAsociacion.append(" values ( ?, ?, ?, ?, ?, ?, ? ) ");
				} else {
					queryColeccion = new StringBuffer("insert into segu_coleccion_facultad ");
					queryColeccion.append(" ( id_col, fecha_alta ) ");
					queryColeccion.append(" values ( ?, ? ) ");
					
					queryAsociacion = new StringBuffer("insert into segu_asociacion_facultad ");
					queryAsociacion.append(" ( id_asociacion_facultad, facultad, ");
					queryAsociacion.append("   id_col, ");
					queryAsociacion.append("   opera_dias_inhabiles, ");
					queryAsociacion.append("   tiene_restriccion_horario, ");
					queryAsociacion.append("   fecha_alta ) ");
					queryAsociacion.append(" values ( ?, ?, ?, ?, ?, ? ) ");
				}
				
				if (!existenFacultades) {
					// Se inserta la colección (tabla: segu_coleccion_facultad)
					pstmt = conn.prepareStatement(queryColeccion.toString());
					pstmt.setInt(1, consecutivoColeccionFacultades);
					pstmt.setDate(2, new Date(new java.util.Date().getTime()));
					// The column list and the number of bound parameters both depend on idUsuario,
					// so the two must change together.
					if (idUsuario != null) {
						pstmt.setInt(3, idUsuario.intValue());
					}
					pstmt.executeUpdate();
					pstmt.close();
					
					// Se insertan los datos faltantes en la tabla segu_perfil_cuenta
					query = new StringBuffer("insert into segu_perfil_cuenta ");
					query.append(" ( id_perfil_cuenta, id_perfil, no_cuenta ) ");
					query.append(" values ( ? , ? , ? )");
					pstmt = conn.prepareStatement(query.toString());
					pstmt.setInt(1, consecutivoColeccionFacultades);
					pstmt.setInt(2, ((Integer) perfil.get("idPerfil")).intValue());
					pstmt.setString(3, cuenta);
					pstmt.executeUpdate();
					pstmt.close();
				}
				
				Iterator i = listaFacultades.iterator();
				while (i.hasNext()) {
					// Se obtiene el consecutivo de la asociacion facultad.
					query = new StringBuffer("select segu_asociacion_facultad_seq.nextVal ");
					query.append(" from dual ");
					stmt = conn.createStatement();
					rs = stmt.executeQuery(query.toString());
					if (rs.next()) {
						consecutivoAsociacionFacultad = rs.getInt(1);
					} else {
						throw new ContratacionException("No es posible obtener las facultades");
					}
					rs.close();
					stmt.close();
					
					pstmt = conn.prepareStatement(queryAsociacion.toString());
					pstmt.setInt(1, consecutivoAsociacionFacultad);
					pstmt.setString(2, (String) i.next());
					pstmt.setInt(3, consecutivoColeccionFacultades);
					pstmt.setString(4, "S"); // opera_dias_inhabiles
					pstmt.setString(5, "N"); // tiene_restriccion_horario
					pstmt.setDate(6, new Date(new java.util.Date().getTime()));
					if (idUsuario != null) {
						pstmt.setInt(7, idUsuario.intValue());
					}
					pstmt.executeUpdate();
					pstmt.close();
					resultado = new Integer(resultado.intValue() + 1);					
				}
			
				// 4. Realizar las inserciones necesarias para las facultades mancomunadas
				if (listaFacultades.contains(ID_FACULTAD_TRF_CTAS_PROPIAS) && perfil.get("tieneLimiteMonto") != null && perfil.get("tipoLimiteMonto") != null) {
					log.debug(new StringBuffer().append("Se insertaran los datos de la autorizacion mancomunada con id_aut_mancomunada: ").append((Integer) perfil.get("idAutMancomunada")).toString());
					// Se obtiene primero el id de la facultad por cuenta.
					query = new StringBuffer(" select id_asociacion_facultad ");
					query.append(" from segu_asociacion_facultad ");
					query.append(" where id_col = ? ");
					query.append(" and facultad = ? ");
					pstmt = conn.prepareStatement(query.toString());
					pstmt.setInt(1, consecutivoColeccionFacultades);
					pstmt.setString(2, ID_FACULTAD_TRF_CTAS_PROPIAS);
					rs = pstmt.executeQuery();
					while (rs.next()) {
						consecutivoTrfCtasProp = rs.getInt(1);
					}
					rs.close();
					pstmt.close();
					
					// The association was inserted earlier in this transaction, so id 0 means the
					// lookup failed, and the method throws instead of inserting a row with a zero
					// id.
					if (consecutivoTrfCtasProp != 0) {
						queryFacultadesCuenta = new StringBuffer(" insert into segu_asociac_facul_cuenta ");
						queryFacultadesCuenta.append(" ( id_asociacion_facultad, ");
						queryFacultadesCuenta.append("   tiene_limite_monto, ");
						queryFacultadesCuenta.append("   limite_monto, ");
						queryFacultadesCuenta.append("   tipo_limite_monto, ");
						queryFacultadesCuenta.append("   num_dias, ");
						queryFacultadesCuenta.append("   id_aut_mancomunada ) ");
						queryFacultadesCuenta.append(" values ( ?, ?, ?, ?, ?, ? ) ");
					
						pstmt = conn.prepareStatement(queryFacultadesCuenta.toString());
						pstmt.setInt(1, consecutivoTrfCtasProp);
						pstmt.setString(2, (String) perfil.get("tieneLimiteMonto"));
						if (perfil.get("limiteMonto") != null) {
							pstmt.setDouble(3, ((Double) perfil.get("limiteMonto")).doubleValue());
						} else {
							pstmt.setNull(3, Types.DOUBLE);
						}
						pstmt.setInt(4, ((Integer) perfil.get("tipoLimiteMonto")).intValue());
						if (perfil.get("numDias") != null) {
							pstmt.setInt(5, ((Integer) perfil.get("numDias")).intValue());
						} else {
							pstmt.setNull(5, Types.INTEGER);
						}
						if (perfil.get("idAutMancomunada") != null) {
							pstmt.setInt(6, ((Integer) perfil.get("idAutMancomunada")).intValue());
						} else {
							pstmt.setNull(6, Types.INTEGER);
						}
			
						pstmt.executeUpdate();
						pstmt.close();
					} else {
						throw new ContratacionException("No es posible agregar las facultades mancomunadas");
					}
				} else {
					log.debug("No se insertan facultades mancomunadas");
				}
			}
			if (conLocal) {
				conn.commit();
			}
		} catch (SQLException se) {
			throw new ContratacionException(new StringBuffer().append(
					"No es posible agregar las facultades de Credinet. [")
					.append(se.getMessage()).append("]").toString());
		} finally {
			if (conn != null && conLocal)
				OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return resultado;
	}
	
	/**
	 * INU_CM_TRFCTASPROP must remain in this list, or the mancomunada step in
	 * agregaFacultadesCredinet never runs.
	 */
	private static final String[] FACULTADES_CREDINET =  {"INU_C_DETLINCRED", 
														  "INU_C_CONMOVSCR",
														  "INU_C_CONMOVSBCO",
														  "INU_CM_TRFCTASPROP"};	
	private static final int TIPO_USUARIO_EXT_AD = 2;
	private static final int TIPO_AUT_MANCOMUNADA = 1;
}
