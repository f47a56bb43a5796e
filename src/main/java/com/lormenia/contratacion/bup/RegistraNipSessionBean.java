/*
 * Records delivery and reassignment of NIP activation folios in fan_inventario, fan_historico and
 * bup_persona. registraNip marks one folio as delivered and logs it. reasignaNip first cancels the
 * person's other folios, then delivers the new one and clears the person's nip. Each public
 * operation opens one connection, passes it to the private steps in order and closes it in
 * finally. Folio numbers become the text id_Folio key through folioCaracter.
 */
package com.lormenia.contratacion.bup;

import com.lormenia.bean.Usuario;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.IxeUtilerias;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

public class RegistraNipSessionBean extends GenericSessionBean implements
	SessionBean, RegistraNipSession_fmqhp8_Intf {

    /**
     * Stamps the row with the JVM's current date. If no row has that id_Folio, zero rows change
     * and no error is raised.
     */
    private void actualizaInventario(int id_persona, Integer Folio,
	    Usuario usr, Connection _connAI) throws ContratacionException {
	Date today = new Date();
	// Checked first because folioCaracter would throw NullPointerException on a null Folio.
	if (Folio == null) {
	    throw new ContratacionException(
		    "Error. Clave de activación NIP no debe ser Nula.");
	}
	String folioCaracter = folioCaracter(Folio);
	boolean conexionLocal = false;
	try {

	    // Without a caller connection the method opens and closes its own. A connection passed in
	    // is left open for the caller.
	    if (_connAI == null) {
		_connAI = OracleConnection.getUniqueInstance().getConnection();
		conexionLocal = true;
	    }
	    StringBuffer query = new StringBuffer(
		    "update fan_inventario set status = 'Entregado', id_persona = ?, id_usuario = ?, fecha_ult_mod = ? where id_Folio = ? ");
	    PreparedStatement _Stmt = _connAI.prepareStatement(query.toString());
	    _Stmt.setInt(1, id_persona);
	    _Stmt.setInt(2, usr.getIdSeguUsuario());
	    _Stmt.setDate(3, new java.sql.Date(today.getTime()));
	    _Stmt.setString(4, folioCaracter);
	    _Stmt.executeUpdate();
	    _Stmt.close();
	} catch (SQLException e) {
	    System.out
		    .println("Error al actualizar el inventario de folios (fan_inventario)");
	    e.printStackTrace();
	    throw new ContratacionException(e);
	} finally {
	    if (conexionLocal && _connAI != null) {
		OracleConnection.getUniqueInstance().closeConnection(_connAI);
	    }
	}
    }

    /**
     * The timestamp comes from the database's sysdate, unlike the JVM date used in
     * actualizaInventario. The connection passed in must be non-null.
     */
    private void insertaHistorico(int id_persona, Integer Folio, Usuario usr,
	    Connection _connIH) throws ContratacionException {

	if (Folio == null) {
	    throw new ContratacionException(
		    "Error. Folio no debe ser Nulo.");
	}
	String folioCaracter = folioCaracter(Folio);
	try {
	    StringBuffer query = new StringBuffer(
		    "insert into fan_historico (id_folio, status, id_usuario, fecha_ult_mod) values ( ?, ? ,?, sysdate)");
	    PreparedStatement _Stmt = _connIH.prepareStatement(query.toString());
	    _Stmt.setString(1, folioCaracter);
	    _Stmt.setString(2, "Entregado");
	    _Stmt.setInt(3, usr.getIdSeguUsuario());
	    _Stmt.executeUpdate();
	    _Stmt.close();
	} catch (SQLException e) {
	    System.out.println("Error al insertar el Histórico (fan_historico)");
	    e.printStackTrace();
	    throw new ContratacionException(e);

	}
    }

    /**
     * The update is keyed only by id_persona. The folio is only checked for null.
     */
    private void actualizaNipBuppersona(int id_persona, Integer Folio,
	    Usuario usr, Connection _connIH) throws ContratacionException {

	if (Folio == null) {
	    throw new ContratacionException(
		    "Error. Folio no debe ser Nulo.");
	}
	folioCaracter(Folio);
	try {
	    StringBuffer query = new StringBuffer(
		    "update bup_persona set nip = null where id_persona = ?");
	    PreparedStatement _Stmt = _connIH.prepareStatement(query.toString());
	    _Stmt.setInt(1, id_persona);
	    _Stmt.executeUpdate();
	    _Stmt.close();
	} catch (SQLException e) {
	    System.out.println("Error al eliminar nip de la persona");
	    e.printStackTrace();
	    throw new ContratacionException(e);

	}
    }

    /**
     * History rows are written before the status update because the select skips 'Cancelado' rows
     * and would find none afterwards. A person with no folios gets no history rows and an update
     * of zero rows.
     */
    private void cancelaClaveEntregada(int id_persona, Usuario usr,
	    Connection _connIH) throws ContratacionException {
	try {

	    PreparedStatement _Stmt0 = _connIH
		    .prepareStatement("select id_Folio from fan_inventario where id_persona = ? and status != 'Cancelado' ");
	    _Stmt0.setInt(1, id_persona);
	    ResultSet rsRes = _Stmt0.executeQuery();
	    while (rsRes.next()) {
		String folioCaracter = rsRes.getString(1);

		StringBuffer query = new StringBuffer(
			"insert into fan_historico (id_folio, status, id_usuario, fecha_ult_mod) values ( ?, ? ,?, sysdate)");
		PreparedStatement _Stmt = _connIH.prepareStatement(query
			.toString());
		_Stmt.setString(1, folioCaracter);
		_Stmt.setString(2, "Cancelado");
		_Stmt.setInt(3, usr.getIdSeguUsuario());
		_Stmt.executeUpdate();
		_Stmt.close();
	    }
	    rsRes.close();
	    _Stmt0.close();
	    StringBuffer query = new StringBuffer(
		    "update fan_inventario set status = 'Cancelado' where id_persona = ?");
	    PreparedStatement _Stmt = _connIH.prepareStatement(query.toString());
	    _Stmt.setInt(1, id_persona);
	    _Stmt.executeUpdate();
	    _Stmt.close();
	} catch (SQLException e) {
	    System.out
		    .println("No se pudo actualizar el registro a cancelado en inventario");
	    e.printStackTrace();
	    throw new ContratacionException(e);

	}
    }

    /**
     * A null folio makes this a silent no-op: no connection is opened and no exception is thrown.
     */
    public void registraNip(Usuario usuario, int idPersona, Integer folio)
	    throws ContratacionException {
	Connection conn = null;
	if (folio != null) {
	    try {
		conn = OracleConnection.getUniqueInstance().getConnection();
		actualizaInventario(idPersona, folio, usuario, conn);
		insertaHistorico(idPersona, folio, usuario, conn);
	    } finally {
		OracleConnection.getUniqueInstance().closeConnection(conn);
	    }
	}
    }

    /**
     * The new folio is set to 'Entregado' after the cancellation, so it ends delivered even if it
     * was among the rows just cancelled. Unlike registraNip, a null folio raises
     * ContratacionException from actualizaInventario.
     */
    public void reasignaNip(Usuario usuario, int idPersona, Integer folio)
	    throws ContratacionException {
	Connection conn = null;
	try {
	    conn = OracleConnection.getUniqueInstance().getConnection();
	    cancelaClaveEntregada(idPersona, usuario, conn);
	    actualizaInventario(idPersona, folio, usuario, conn);
	    insertaHistorico(idPersona, folio, usuario, conn);
	    actualizaNipBuppersona(idPersona, folio, usuario, conn);
	} finally {
	    OracleConnection.getUniqueInstance().closeConnection(conn);
	}
    }

    /**
     * Numbers shorter than 10 characters go through completaCadena with length 10 and fill '0'.
     * For example, 12345 (5 characters) is passed on, while 2147483647, the largest Integer,
     * already has 10 characters and is returned unchanged. A null Folio throws
     * NullPointerException.
     */
    public String folioCaracter(Integer Folio) throws ContratacionException {
	String folioCaracter = Folio.toString();
	if (folioCaracter.length() < 10) {
	    folioCaracter = IxeUtilerias.completaCadena(folioCaracter, 10,
		    '0', 1);
	}
	return folioCaracter;
    }

}
