package com.lormenia.ods.conector.phoenix;

import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Cuenta;
import com.lormenia.ods.conector.phoenix.PhoenixMemoria.Tarjeta;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the stored procedures of IST, the bank's debit card system (Oasis), which is not
 * part of this project. Its database is the second H2 database that weblogic.Server binds
 * (schema-sybase.sql), where each procedure is an alias to a method here that keeps the card rows
 * of table tarjeta_debito. IST is the same card system that Phoenix's IST_ operations reach (card
 * expiry, embossing names, cancellation), so the card numbers come from the cards PhoenixMemoria
 * holds: an account's active card, or a new one issued on it. As a procedure's OUT parameter N is
 * read from column N of the row a method answers, each answer has one column per parameter.
 */
public final class ISTProcedimientos {

	/** Error codes the procedures answer in their error code OUT parameter. */
	static final int CUENTA_INEXISTENTE = 1;
	static final int CUENTA_CERRADA = 2;
	static final int CUENTA_DE_OTRO_RIM = 3;

	private ISTProcedimientos() {
	}

	/**
	 * isp_iap_alta_TD2: registers the debit card of a new account with the holder's name, address
	 * and the BIN of its product; OUT 18 is the error code (0 when registered), OUT 19 the card.
	 */
	public static ResultSet altaTarjeta(Connection conn, String regimen, String nombreTarjeta, String apellidoTarjeta,
			String direccion1, String direccion2, String direccion3, String ciudad, String codigoPostal, String pais,
			String telefono1, String telefono2, String acctNo, int rimNo, String bin, String nombreCliente,
			String nombreEmpleado, String acctType, Integer errorCode, String noTarjeta) throws SQLException {
		SimpleResultSet respuesta = respuesta(17, true);
		if (esListaDeColumnas(conn)) {
			return respuesta;
		}
		String pan = null;
		int error;
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = PhoenixMemoria.cuenta(acctNo);
			error = revisaCuenta(cuenta, new Integer(rimNo));
			if (error == 0) {
				pan = tarjetaDe(cuenta, nombreTarjeta, apellidoTarjeta);
			}
		}
		if (error == 0) {
			guardaTarjeta(conn, pan, acctNo, acctType, rimNo, bin, regimen, nombreTarjeta, apellidoTarjeta, nombreCliente,
					nombreEmpleado, new String[] { direccion1, direccion2, direccion3, ciudad, codigoPostal, pais, telefono1,
							telefono2 });
		}
		respuesta.addRow(fila(17, new Integer(error), pan));
		return respuesta;
	}

	/**
	 * isp_actual_nombre_TDD: puts the holder's card name and address on the card of an account
	 * assigned to the RIM (the account's active card, or a new one when it has none); OUT 14 is
	 * the card. An unknown or closed account is refused.
	 */
	public static ResultSet actualizaNombreTarjeta(Connection conn, String regimen, String nombreTarjeta,
			String apellidoTarjeta, String direccion1, String direccion2, String direccion3, String ciudad,
			String codigoPostal, String pais, String telefono1, String telefono2, String acctNo, int rimNo,
			String noTarjeta) throws SQLException {
		SimpleResultSet respuesta = respuesta(13, false);
		if (esListaDeColumnas(conn)) {
			return respuesta;
		}
		String pan;
		String acctType;
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = PhoenixMemoria.cuenta(acctNo);
			int error = revisaCuenta(cuenta, new Integer(rimNo));
			if (error != 0) {
				throw new SQLException("IST no puede asignar la tarjeta de la cuenta " + acctNo + " [" + error + "]");
			}
			pan = tarjetaDe(cuenta, nombreTarjeta, apellidoTarjeta);
			acctType = cuenta.acctType;
		}
		guardaTarjeta(conn, pan, acctNo, acctType, rimNo, pan.substring(0, 6), regimen, nombreTarjeta, apellidoTarjeta,
				null, null, new String[] { direccion1, direccion2, direccion3, ciudad, codigoPostal, pais, telefono1,
						telefono2 });
		respuesta.addRow(fila(13, pan));
		return respuesta;
	}

	/**
	 * isp_gb_cambia_producto2: moves the account's cards to its new product and RIM, renames them
	 * when asked (actualizaNombre "S"), and gives the account a card when one is asked for
	 * (solicitaTarjeta "S"); OUT 20 is the error code, OUT 21 the card asked for (null otherwise).
	 */
	public static ResultSet cambiaProducto(Connection conn, String solicitaTarjeta, String regimen, String nombreTarjeta,
			String apellidoTarjeta, String actualizaNombre, String direccion1, String direccion2, String direccion3,
			String ciudad, String codigoPostal, String pais, String telefono1, String telefono2, String acctNo, int rimNo,
			String bin, String nombreCliente, String nombreEmpleado, String acctTypeNew, Integer errorCode,
			String noTarjeta) throws SQLException {
		SimpleResultSet respuesta = respuesta(19, true);
		if (esListaDeColumnas(conn)) {
			return respuesta;
		}
		String pan = null;
		int error;
		synchronized (PhoenixMemoria.class) {
			Cuenta cuenta = PhoenixMemoria.cuenta(acctNo);
			error = revisaCuenta(cuenta, null);
			if (error == 0 && "S".equalsIgnoreCase(solicitaTarjeta)) {
				pan = tarjetaDe(cuenta, nombreTarjeta, apellidoTarjeta);
			}
		}
		if (error == 0) {
			PreparedStatement ps = conn.prepareStatement("update tarjeta_debito set acct_type = ?, rim_no = ?, regimen = ?,"
					+ " fecha_ult_mod = ? where acct_no = ?");
			ps.setString(1, acctTypeNew);
			ps.setInt(2, rimNo);
			ps.setString(3, regimen);
			ps.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
			ps.setString(5, acctNo);
			ps.executeUpdate();
			ps.close();
			if ("S".equalsIgnoreCase(actualizaNombre)) {
				ps = conn.prepareStatement("update tarjeta_debito set nombre_tarjeta = ?, apellido_tarjeta = ? where acct_no = ?");
				ps.setString(1, nombreTarjeta);
				ps.setString(2, apellidoTarjeta);
				ps.setString(3, acctNo);
				ps.executeUpdate();
				ps.close();
			}
			if (pan != null) {
				guardaTarjeta(conn, pan, acctNo, acctTypeNew, rimNo, bin, regimen, nombreTarjeta, apellidoTarjeta,
						nombreCliente, nombreEmpleado, new String[] { direccion1, direccion2, direccion3, ciudad,
								codigoPostal, pais, telefono1, telefono2 });
			}
		}
		respuesta.addRow(fila(19, new Integer(error), pan));
		return respuesta;
	}

	/** 0 when the account is known, open and (when a RIM is given) not held by another RIM. */
	private static int revisaCuenta(Cuenta cuenta, Integer rimNo) {
		if (cuenta == null) {
			return CUENTA_INEXISTENTE;
		}
		if (PhoenixMemoria.CERRADA.equals(cuenta.status)) {
			return CUENTA_CERRADA;
		}
		if (rimNo != null && cuenta.rimNo != null && !cuenta.rimNo.equals(rimNo)) {
			return CUENTA_DE_OTRO_RIM;
		}
		return 0;
	}

	/** The account's active card, or a new card issued on it with the names given. */
	private static String tarjetaDe(Cuenta cuenta, String nombre, String apellido) {
		Tarjeta activa = PhoenixMemoria.tarjetaActiva(cuenta.acctNo);
		return activa != null ? activa.pan : PhoenixMemoria.emiteTarjeta(cuenta, nombre, apellido);
	}

	/** Writes the card's row as IST keeps it, a new row or over the one it had. */
	private static void guardaTarjeta(Connection conn, String pan, String acctNo, String acctType, int rimNo, String bin,
			String regimen, String nombreTarjeta, String apellidoTarjeta, String nombreCliente, String nombreEmpleado,
			String[] direccion) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("merge into tarjeta_debito (pan, acct_no, acct_type, rim_no, bin, regimen,"
				+ " nombre_tarjeta, apellido_tarjeta, nombre_cliente, nombre_empleado, direccion1, direccion2, direccion3, ciudad,"
				+ " codigo_postal, pais, telefono1, telefono2, status, fecha_alta, fecha_ult_mod) key (pan)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " coalesce((select fecha_alta from tarjeta_debito where pan = ?), ?), ?)");
		Timestamp ahora = new Timestamp(System.currentTimeMillis());
		ps.setString(1, pan);
		ps.setString(2, acctNo);
		ps.setString(3, acctType);
		ps.setInt(4, rimNo);
		ps.setString(5, bin);
		ps.setString(6, regimen);
		ps.setString(7, nombreTarjeta);
		ps.setString(8, apellidoTarjeta);
		ps.setString(9, nombreCliente);
		ps.setString(10, nombreEmpleado);
		for (int i = 0; i < direccion.length; i++) {
			ps.setString(11 + i, direccion[i]);
		}
		ps.setString(19, "ACTIVA");
		ps.setString(20, pan);
		ps.setTimestamp(21, ahora);
		ps.setTimestamp(22, ahora);
		ps.executeUpdate();
		ps.close();
	}

	/** H2 first calls a method that answers rows with this connection, to learn the columns only. */
	private static boolean esListaDeColumnas(Connection conn) throws SQLException {
		return "jdbc:columnlist:connection".equals(conn.getMetaData().getURL());
	}

	/** An answer whose first columns stand for the procedure's inputs, then its OUT parameters (error code, card). */
	private static SimpleResultSet respuesta(int entradas, boolean conError) {
		SimpleResultSet respuesta = new SimpleResultSet();
		for (int i = 1; i <= entradas; i++) {
			respuesta.addColumn("P" + i, Types.VARCHAR, 0, 0);
		}
		if (conError) {
			respuesta.addColumn("ERROR_CODE", Types.INTEGER, 10, 0);
		}
		respuesta.addColumn("NO_TARJETA", Types.VARCHAR, 19, 0);
		return respuesta;
	}

	/** A row with the input columns empty and the OUT values after them. */
	private static Object[] fila(int entradas, Object... salidas) {
		Object[] fila = new Object[entradas + salidas.length];
		System.arraycopy(salidas, 0, fila, entradas, salidas.length);
		return fila;
	}
}
