/*
 * Each business method reads its inputs first, from the HashMap or its arguments, before it opens
 * a connection, so a missing value fails without touching the database. It then takes its own
 * connection from the OracleConnection singleton and runs prepared statements on it. A finally
 * block gives the connection back, and any SQLException is wrapped in a ContratacionException that
 * carries its message. The write methods call the private checks first, on the same connection:
 * validaProducto, validaProveedor and validaReferenciaLibre. The only state shared between calls
 * is the static logger and the VIGENTE constant.
 */
package com.lormenia.contratacion.banco;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.contratacion.RegisterProductoDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean of the referenced deposits of the bank accounts. A referenced deposit is a
 * reference that the account receives deposits under, for one product (bup_dep_ref_producto,
 * whose commission is charged with a charge code of bup_dep_ref_charge_code) and one provider
 * (bup_dep_ref_proveedor); it is kept in bup_deposito_referenciado, and a reference can be
 * registered only once for a product. Before the account exists the client's references are
 * pre-registered (bup_dep_ref_prerregistro) and they leave the pre-registration when they are
 * registered on the account. Whether the account works with referenced deposits is the
 * is_deposito_referenciado condition of bup_cta_cto_inf_comp.
 * The HashMaps take and give the data under the keys noCuenta, referencia, idProducto,
 * idProveedor, idDepositoRef, idPrerregistro and idPersona (ids as Integer).
 */
public class RegistroDepositoReferenciadoBean extends GenericSessionBean implements SessionBean,
		RegistroDepositoReferenciado_4x91z2_Intf {

	/**
	 * The logger is used for the one debug line written after a deposit is registered.
	 */
	private static Log log = LogFactory.getLog("moc");

	/**
	 * This is the status value that buscaDepositoRefBup requires of a person's account
	 * relationship in bup_persona_cuenta_rol.
	 */
	private static final String VIGENTE = "VIG";

	/**
	 * ejbCreate
	 */
	public void ejbCreate() {
	}

	/**
	 * Registra el deposito referenciado en la cuenta: la referencia, su producto y su proveedor
	 * (datos). La referencia no debe estar registrada para el producto. Si los datos traen la
	 * persona, su prerregistro de la referencia y el producto queda registrado y se borra.
	 */
	public void registraDepositoReferenciado(CuentaContrato cta, HashMap datos) throws ContratacionException {
		// The account is checked before the map is read, so a null account is reported even when
		// the map is incomplete.
		if (cta == null || cta.getNoCuenta() == null) {
			throw new ContratacionException("Error. Falta la cuenta del dep\u00f3sito referenciado");
		}
		// dato and entero throw ContratacionException when a key is missing. entero also needs the
		// value to be an Integer.
		String referencia = (String) dato(datos, "referencia");
		int idProducto = entero(datos, "idProducto");
		int idProveedor = entero(datos, "idProveedor");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The checks run in order: product, then provider, then the reference for that
			// product. The first one that fails stops the insert. Passing 0 as the deposit id
			// leaves no row to skip, because the new row has no id yet.
			validaProducto(idProducto, _conn);
			validaProveedor(idProveedor, _conn);
			validaReferenciaLibre(referencia, idProducto, 0, _conn);
			StringBuffer query = new StringBuffer("insert into bup_deposito_referenciado (id_deposito_ref, no_cuenta, referencia,");
			// The database supplies the id from the sequence and the registration date from
			// sysdate, so the caller passes neither.
			query.append(" id_producto, id_proveedor, fecha_alta) values (bup_deposito_referenciado_seq.nextval, ?, ?, ?, ?, sysdate)");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setString(1, cta.getNoCuenta());
			_Stmt.setString(2, referencia);
			_Stmt.setInt(3, idProducto);
			_Stmt.setInt(4, idProveedor);
			_Stmt.executeUpdate();
			_Stmt.close();
			// The pre-registration is removed only when the map carries idPersona. It must match
			// the person, the reference and the product. Deleting zero rows is not treated as an
			// error.
			if (datos.get("idPersona") != null) {
				_Stmt = _conn.prepareStatement("delete from bup_dep_ref_prerregistro where id_persona = ? and referencia = ? and id_producto = ?");
				_Stmt.setInt(1, entero(datos, "idPersona"));
				_Stmt.setString(2, referencia);
				_Stmt.setInt(3, idProducto);
				_Stmt.executeUpdate();
				_Stmt.close();
			}
			log.debug("Deposito referenciado " + referencia + " registrado en la cuenta " + cta.getNoCuenta());
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo registrar el dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			// The connection is released on success, on an SQLException, and on a
			// ContratacionException thrown by the checks.
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Cambia el proveedor (idProveedor) del deposito referenciado idDepositoRef.
	 */
	public void modificaDepRefProveedor(HashMap datos) throws ContratacionException {
		int idDepositoRef = entero(datos, "idDepositoRef");
		int idProveedor = entero(datos, "idProveedor");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Only the provider is checked beforehand. A missing deposit shows up as an update
			// count of zero.
			validaProveedor(idProveedor, _conn);
			PreparedStatement _Stmt = _conn.prepareStatement("update bup_deposito_referenciado set id_proveedor = ? where id_deposito_ref = ?");
			_Stmt.setInt(1, idProveedor);
			_Stmt.setInt(2, idDepositoRef);
			int modificados = _Stmt.executeUpdate();
			_Stmt.close();
			// This ContratacionException is not caught by the SQLException handler. It leaves the
			// method after the finally block has closed the connection.
			if (modificados == 0) {
				throw new ContratacionException("Error. No existe el dep\u00f3sito referenciado [" + idDepositoRef + "]");
			}
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo modificar el proveedor del dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Revisa que la referencia no este registrada ya para el producto; si lo esta lanza la
	 * excepcion con la cuenta que la tiene.
	 */
	public void consultaDepositoExistente(HashMap datos) throws ContratacionException {
		String referencia = (String) dato(datos, "referencia");
		int idProducto = entero(datos, "idProducto");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Passing 0 as the deposit id compares against every deposit holding this reference
			// and product. The exception names the account that already has the reference.
			validaReferenciaLibre(referencia, idProducto, 0, _conn);
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo consultar el dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Obtiene los datos del charge code con que se cobra la comision: idChargeCode, descripcion y
	 * montoComision.
	 */
	public HashMap findDataChargeCodeComision(Integer id) throws ContratacionException {
		if (id == null) {
			throw new ContratacionException("Error. Falta el charge code de la comisi\u00f3n");
		}
		// chargeCode stays null when no row matches. That case is reported after the connection
		// has been released.
		HashMap chargeCode = null;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement("select descripcion, monto_comision from bup_dep_ref_charge_code where id_charge_code = ?");
			_Stmt.setInt(1, id.intValue());
			ResultSet rs = _Stmt.executeQuery();
			// Only the first row is read. The commission amount is kept as a BigDecimal.
			if (rs.next()) {
				chargeCode = new HashMap();
				chargeCode.put("idChargeCode", id);
				chargeCode.put("descripcion", rs.getString("descripcion"));
				chargeCode.put("montoComision", rs.getBigDecimal("monto_comision"));
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo obtener el charge code de la comisi\u00f3n [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		// This check sits outside the try block, so the "does not exist" error is raised after the
		// connection has been returned.
		if (chargeCode == null) {
			throw new ContratacionException("Error. No existe el charge code de la comisi\u00f3n [" + id + "]");
		}
		return chargeCode;
	}

	/**
	 * Cambia el producto (idProducto) del deposito referenciado idDepositoRef; su referencia no
	 * debe estar registrada ya para el nuevo producto.
	 */
	public void modificaDepRefProducto(HashMap datos) throws ContratacionException {
		int idDepositoRef = entero(datos, "idDepositoRef");
		int idProducto = entero(datos, "idProducto");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The product is checked before the deposit is read. The map carries no reference, so
			// the reference is taken from the stored deposit.
			validaProducto(idProducto, _conn);
			PreparedStatement _Stmt = _conn.prepareStatement("select referencia from bup_deposito_referenciado where id_deposito_ref = ?");
			_Stmt.setInt(1, idDepositoRef);
			ResultSet rs = _Stmt.executeQuery();
			// A missing deposit gives null here, and so does a null reference column. Either one
			// ends the method with the "does not exist" error.
			String referencia = rs.next() ? rs.getString("referencia") : null;
			rs.close();
			_Stmt.close();
			if (referencia == null) {
				throw new ContratacionException("Error. No existe el dep\u00f3sito referenciado [" + idDepositoRef + "]");
			}
			// The deposit's own id is passed so it does not collide with itself. For example,
			// deposit 7 with reference R1 moving to product 3 is refused only if some other row
			// holds R1 with product 3. The provider stays unchanged.
			validaReferenciaLibre(referencia, idProducto, idDepositoRef, _conn);
			_Stmt = _conn.prepareStatement("update bup_deposito_referenciado set id_producto = ? where id_deposito_ref = ?");
			_Stmt.setInt(1, idProducto);
			_Stmt.setInt(2, idDepositoRef);
			// The update count is not checked because the select above has already proved the
			// deposit exists.
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo modificar el producto del dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * El boton de detalle de la cuenta (noCuenta) se muestra cuando la cuenta se contrato con
	 * deposito referenciado.
	 */
	public boolean permiteVerBotonDetalleCuenta(HashMap datos) throws ContratacionException {
		// A missing noCuenta throws an error. An account with no complementary row returns false.
		// Only a stored 1 returns true, so 0, 2 or null all give false.
		String noCuenta = (String) dato(datos, "noCuenta");
		boolean permite = false;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement("select is_deposito_referenciado from bup_cta_cto_inf_comp where no_cuenta = ?");
			_Stmt.setString(1, noCuenta);
			ResultSet rs = _Stmt.executeQuery();
			if (rs.next()) {
				permite = rs.getInt("is_deposito_referenciado") == 1;
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo consultar la informaci\u00f3n complementaria de la cuenta [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return permite;
	}

	/**
	 * Borra el prerregistro de deposito referenciado id.
	 */
	public void eliminaDepRefPrerregistrado(Integer id) throws ContratacionException {
		if (id == null) {
			throw new ContratacionException("Error. Falta el prerregistro del dep\u00f3sito referenciado");
		}
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement("delete from bup_dep_ref_prerregistro where id_prerregistro = ?");
			_Stmt.setInt(1, id.intValue());
			// A count of zero means no pre-registration has that id, and it is reported as an
			// error rather than ignored.
			int borrados = _Stmt.executeUpdate();
			_Stmt.close();
			if (borrados == 0) {
				throw new ContratacionException("Error. No existe el prerregistro del dep\u00f3sito referenciado [" + id + "]");
			}
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo borrar el prerregistro del dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Obtiene los productos de deposito referenciado: HashMaps con idProducto, descripcion e
	 * idChargeCode.
	 */
	public Vector obtenProductos() throws ContratacionException {
		Vector productos = new Vector();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The products come back ordered by id. Each row becomes one map, with both ids
			// wrapped as Integer.
			PreparedStatement _Stmt = _conn.prepareStatement("select id_producto, descripcion, id_charge_code from bup_dep_ref_producto order by id_producto");
			ResultSet rs = _Stmt.executeQuery();
			while (rs.next()) {
				HashMap producto = new HashMap();
				producto.put("idProducto", new Integer(rs.getInt("id_producto")));
				producto.put("descripcion", rs.getString("descripcion"));
				producto.put("idChargeCode", new Integer(rs.getInt("id_charge_code")));
				productos.add(producto);
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudieron obtener los productos de dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return productos;
	}

	/**
	 * Busca los depositos referenciados de las cuentas con que la persona (idPersona) tiene una
	 * relacion vigente en el BUP, con la descripcion de su producto y el nombre de su proveedor.
	 */
	public Vector buscaDepositoRefBup(HashMap datos) throws ContratacionException {
		// The person id is required. The map supplies no other filter.
		int idPersona = entero(datos, "idPersona");
		Vector depositos = new Vector();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			StringBuffer query = new StringBuffer("select d.id_deposito_ref, d.no_cuenta, d.referencia, d.id_producto, p.descripcion desc_producto,");
			query.append(" d.id_proveedor, v.nombre nombre_proveedor, d.fecha_alta");
			query.append(" from bup_deposito_referenciado d, bup_dep_ref_producto p, bup_dep_ref_proveedor v");
			// The subquery picks the accounts where the person holds a role with status VIG. The
			// joins drop any deposit whose product or provider row is missing. Results are ordered
			// by account, then by reference.
			query.append(" where d.no_cuenta in (select r.no_cuenta from bup_persona_cuenta_rol r where r.id_persona = ? and r.status = ?)");
			query.append(" and p.id_producto = d.id_producto and v.id_proveedor = d.id_proveedor");
			query.append(" order by d.no_cuenta, d.referencia");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			_Stmt.setInt(1, idPersona);
			_Stmt.setString(2, VIGENTE);
			ResultSet rs = _Stmt.executeQuery();
			while (rs.next()) {
				// deposito reads the columns both searches share. This search covers many accounts
				// and products, so it also adds the account, the product id and the product
				// description from the row.
				HashMap deposito = deposito(rs);
				deposito.put("noCuenta", rs.getString("no_cuenta"));
				deposito.put("idProducto", new Integer(rs.getInt("id_producto")));
				deposito.put("descProducto", rs.getString("desc_producto"));
				depositos.add(deposito);
			}
			rs.close();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudieron buscar los dep\u00f3sitos referenciados de la persona [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return depositos;
	}

	/**
	 * Guarda el prerregistro de deposito referenciado: con idPrerregistro modifica su referencia,
	 * producto y proveedor; sin el, prerregistra la referencia para la persona (idPersona). La
	 * referencia no debe estar registrada ya para el producto.
	 */
	public void actualizaDepRefPrereg(HashMap datos) throws ContratacionException {
		String referencia = (String) dato(datos, "referencia");
		int idProducto = entero(datos, "idProducto");
		int idProveedor = entero(datos, "idProveedor");
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Both branches are checked before either one writes. validaReferenciaLibre looks only
			// at registered deposits, not at other pre-registrations.
			validaProducto(idProducto, _conn);
			validaProveedor(idProveedor, _conn);
			validaReferenciaLibre(referencia, idProducto, 0, _conn);
			PreparedStatement _Stmt;
			// The branch depends on whether the idPrerregistro key is present. The update does not
			// change the person, so idPersona is read only when inserting.
			if (datos.get("idPrerregistro") != null) {
				int idPrerregistro = entero(datos, "idPrerregistro");
				_Stmt = _conn.prepareStatement("update bup_dep_ref_prerregistro set referencia = ?, id_producto = ?, id_proveedor = ? where id_prerregistro = ?");
				_Stmt.setString(1, referencia);
				_Stmt.setInt(2, idProducto);
				_Stmt.setInt(3, idProveedor);
				_Stmt.setInt(4, idPrerregistro);
				int modificados = _Stmt.executeUpdate();
				_Stmt.close();
				// Zero rows updated means the pre-registration id does not exist.
				if (modificados == 0) {
					throw new ContratacionException("Error. No existe el prerregistro del dep\u00f3sito referenciado [" + idPrerregistro + "]");
				}
			} else {
				int idPersona = entero(datos, "idPersona");
				StringBuffer query = new StringBuffer("insert into bup_dep_ref_prerregistro (id_prerregistro, id_persona, referencia,");
				query.append(" id_producto, id_proveedor, fecha_alta) values (bup_dep_ref_prerregistro_seq.nextval, ?, ?, ?, ?, sysdate)");
				_Stmt = _conn.prepareStatement(query.toString());
				_Stmt.setInt(1, idPersona);
				_Stmt.setString(2, referencia);
				_Stmt.setInt(3, idProducto);
				_Stmt.setInt(4, idProveedor);
				_Stmt.executeUpdate();
				_Stmt.close();
			}
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo guardar el prerregistro del dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
	}

	/**
	 * Busca los depositos referenciados de la cuenta (noCuenta) de cada uno de los productos
	 * dados (HashMaps de obtenProductos); cada deposito lleva la descripcion de su producto.
	 */
	public ArrayList buscaDepositosRef(HashMap datos, Vector productos) throws ContratacionException {
		// noCuenta is required. Each element of productos must be a map with an Integer
		// idProducto. An empty Vector prepares the statement but runs no query and returns an
		// empty list.
		String noCuenta = (String) dato(datos, "noCuenta");
		ArrayList depositos = new ArrayList();
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			StringBuffer query = new StringBuffer("select d.id_deposito_ref, d.referencia, d.id_proveedor, v.nombre nombre_proveedor, d.fecha_alta");
			query.append(" from bup_deposito_referenciado d, bup_dep_ref_proveedor v");
			query.append(" where d.no_cuenta = ? and d.id_producto = ? and v.id_proveedor = d.id_proveedor");
			query.append(" order by d.referencia");
			PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
			// One prepared statement is reused for every product, with its parameters reset on
			// each pass. Results are grouped by the order of the products in the Vector, then
			// sorted by reference within each product.
			for (int i = 0; i < productos.size(); i++) {
				HashMap producto = (HashMap) productos.get(i);
				_Stmt.setString(1, noCuenta);
				_Stmt.setInt(2, ((Integer) producto.get("idProducto")).intValue());
				ResultSet rs = _Stmt.executeQuery();
				while (rs.next()) {
					HashMap deposito = deposito(rs);
					deposito.put("noCuenta", noCuenta);
					// The product id and description come from the map passed in, not from the
					// database.
					deposito.put("idProducto", producto.get("idProducto"));
					deposito.put("descProducto", producto.get("descripcion"));
					depositos.add(deposito);
				}
				rs.close();
			}
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudieron buscar los dep\u00f3sitos referenciados de la cuenta [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return depositos;
	}

	/**
	 * Registra un producto de deposito referenciado con el charge code de su comision y regresa
	 * su id.
	 */
	public Integer registraProducto(RegisterProductoDto dto) throws ContratacionException {
		// A null dto, a null description or a null charge code is rejected before any query runs.
		if (dto == null || dto.getDescripcion() == null || dto.getChargeCode() == null) {
			throw new ContratacionException("Error. Faltan la descripci\u00f3n o el charge code del producto");
		}
		// The result is discarded. The call only checks that the charge code exists, using its own
		// connection, which is released before this method takes one.
		findDataChargeCodeComision(dto.getChargeCode());
		Integer idProducto = null;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The id is taken from the sequence before the insert so that the method can return
			// it.
			PreparedStatement _Stmt = _conn.prepareStatement("select bup_dep_ref_producto_seq.nextval from dual");
			ResultSet rs = _Stmt.executeQuery();
			rs.next();
			idProducto = new Integer(rs.getInt(1));
			rs.close();
			_Stmt.close();
			_Stmt = _conn.prepareStatement("insert into bup_dep_ref_producto (id_producto, descripcion, id_charge_code) values (?, ?, ?)");
			_Stmt.setInt(1, idProducto.intValue());
			_Stmt.setString(2, dto.getDescripcion());
			_Stmt.setInt(3, dto.getChargeCode().intValue());
			_Stmt.executeUpdate();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo registrar el producto de dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return idProducto;
	}

	/**
	 * Dice si la persona (idPersona) tiene prerregistrada la referencia para el producto.
	 */
	public Boolean buscaDepRefPrerregistrado(HashMap dataMap) throws ContratacionException {
		// All three keys are required. The reference must match exactly.
		int idPersona = entero(dataMap, "idPersona");
		String referencia = (String) dato(dataMap, "referencia");
		int idProducto = entero(dataMap, "idProducto");
		Boolean prerregistrado = null;
		Connection _conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement _Stmt = _conn.prepareStatement("select count(*) from bup_dep_ref_prerregistro where id_persona = ? and referencia = ? and id_producto = ?");
			_Stmt.setInt(1, idPersona);
			_Stmt.setString(2, referencia);
			_Stmt.setInt(3, idProducto);
			ResultSet rs = _Stmt.executeQuery();
			rs.next();
			// Any count above zero gives TRUE. For example, two matching pre-registrations still
			// give TRUE.
			prerregistrado = Boolean.valueOf(rs.getInt(1) > 0);
			rs.close();
			_Stmt.close();
		} catch (SQLException sqle) {
			throw new ContratacionException("No se pudo buscar el prerregistro del dep\u00f3sito referenciado [" + sqle.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(_conn);
		}
		return prerregistrado;
	}

	/**
	 * The columns every deposit search reads.
	 */
	private HashMap deposito(ResultSet rs) throws SQLException {
		// Both search queries must select these column names, including the nombre_proveedor
		// alias, or reading a row fails with an SQLException.
		HashMap deposito = new HashMap();
		deposito.put("idDepositoRef", new Integer(rs.getInt("id_deposito_ref")));
		deposito.put("referencia", rs.getString("referencia"));
		deposito.put("idProveedor", new Integer(rs.getInt("id_proveedor")));
		deposito.put("nombreProveedor", rs.getString("nombre_proveedor"));
		deposito.put("fechaAlta", rs.getDate("fecha_alta"));
		return deposito;
	}

	/**
	 * A reference is registered once for a product: another deposit (any but idDepositoRef) with
	 * the same reference and product refuses it.
	 */
	private void validaReferenciaLibre(String referencia, int idProducto, int idDepositoRef, Connection _conn)
			throws SQLException, ContratacionException {
		// The deposit whose id matches idDepositoRef is left out. If several rows match, only the
		// first row's account appears in the message.
		PreparedStatement _Stmt = _conn.prepareStatement("select no_cuenta from bup_deposito_referenciado where referencia = ? and id_producto = ? and id_deposito_ref <> ?");
		_Stmt.setString(1, referencia);
		_Stmt.setInt(2, idProducto);
		_Stmt.setInt(3, idDepositoRef);
		ResultSet rs = _Stmt.executeQuery();
		String noCuenta = rs.next() ? rs.getString("no_cuenta") : null;
		rs.close();
		_Stmt.close();
		if (noCuenta != null) {
			throw new ContratacionException("Error. La referencia [" + referencia + "] ya est\u00e1 registrada para el producto "
					+ idProducto + " en la cuenta " + noCuenta);
		}
	}

	private void validaProducto(int idProducto, Connection _conn) throws SQLException, ContratacionException {
		// Existence is tested with a count, so duplicate product rows still count as existing.
		if (!existe("select count(*) from bup_dep_ref_producto where id_producto = ?", idProducto, _conn)) {
			throw new ContratacionException("Error. No existe el producto de dep\u00f3sito referenciado [" + idProducto + "]");
		}
	}

	private void validaProveedor(int idProveedor, Connection _conn) throws SQLException, ContratacionException {
		if (!existe("select count(*) from bup_dep_ref_proveedor where id_proveedor = ?", idProveedor, _conn)) {
			throw new ContratacionException("Error. No existe el proveedor de dep\u00f3sito referenciado [" + idProveedor + "]");
		}
	}

	/**
	 * The query must take one int parameter and return a count as its first column. A count query
	 * always returns one row, so next() is not checked.
	 */
	private boolean existe(String query, int id, Connection _conn) throws SQLException {
		PreparedStatement _Stmt = _conn.prepareStatement(query);
		_Stmt.setInt(1, id);
		ResultSet rs = _Stmt.executeQuery();
		rs.next();
		boolean existe = rs.getInt(1) > 0;
		rs.close();
		_Stmt.close();
		return existe;
	}

	private Object dato(HashMap datos, String llave) throws ContratacionException {
		// A null map, an absent key and a null value are all reported the same way, as a missing
		// value.
		Object valor = datos == null ? null : datos.get(llave);
		if (valor == null) {
			throw new ContratacionException("Error. Falta el dato [" + llave + "] del dep\u00f3sito referenciado");
		}
		return valor;
	}

	private int entero(HashMap datos, String llave) throws ContratacionException {
		// The value must be an Integer. A value of any other type causes a ClassCastException,
		// which is not wrapped in ContratacionException.
		return ((Integer) dato(datos, llave)).intValue();
	}
}
