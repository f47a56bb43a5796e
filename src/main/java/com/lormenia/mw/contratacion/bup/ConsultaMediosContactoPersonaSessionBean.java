/*
 * Session bean that reads a person's contact media and telephones from the database into lists of
 * MedioContacto and Telefono objects. Each method takes its own connection from the
 * OracleConnection singleton, builds a SELECT with the person id appended, maps each row into a
 * new object added in row order, and closes the connection in finally. Any SQLException during the
 * query is replaced by ContratacionException, and a person with no rows yields an empty list. The
 * class declares no fields, so calls share no state.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.SessionBean;

import weblogic.ejb.GenericSessionBean;

public class ConsultaMediosContactoPersonaSessionBean extends GenericSessionBean
    implements SessionBean, ConsultaMediosContactoPersonaSessionBean_fn00ku_Intf {

  public void ejbCreate() {
  }

  /**
   * Obtiene todos los medios de contacto que tiene la persona
   * 
   * @param idPersona Identificador de la persona
   * @return <code>ArrayList</code> con los medios de contacto de la persona
   * @throws ContratacionException
   */
  public ArrayList obtenMediosContacto(int idPersona) throws ContratacionException {
    ArrayList alMedios = new ArrayList();
    // Obtained outside the try, so the finally block only runs, and closes it, once a connection
    // exists.
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer(
        "select m.id_medio, m.id_tipo_medcon, t.descripcion desc_medio, m.valor, m.medcon_fe");
    query.append(" from bup_medio_contacto m, bup_tipo_medio_contacto t");
    // The int id is written as digits: for example, 42 gives where m.id_persona = 42.
    query.append(" where m.id_persona = ").append(idPersona);
    query.append(" and t.id_tipo_medcon = m.id_tipo_medcon");
    try {
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes != null) {
        while (rsRes.next()) {
          MedioContacto medio = new MedioContacto();
          // Columns are read by name, so desc_medio must match the alias given in the select list.
          medio.setIdMedioContacto(rsRes.getInt("id_medio"));
          medio.setIdTipoMedioContacto(rsRes.getString("id_tipo_medcon"));
          medio.setDescTipoMedioContacto(rsRes.getString("desc_medio"));
          medio.setValor(rsRes.getString("valor"));
          medio.setMedconFE(rsRes.getString("medcon_fe"));
          alMedios.add(medio);
        }
      }
      _Stmt.close();
    } catch (SQLException e) {
      // The new exception carries only a fixed message; the SQLException is not attached.
      throw new ContratacionException("Ocurrió un error al obtener los medio de contacto de la persona");
    } finally {
      // Close failures are only printed, so a read that succeeded still returns its list.
      try {
        _conn.close();
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }
    }
    return alMedios;
  }

  /**
   * Obtiene todos los teléfonos que tiene la persona
   * 
   * @param idPersona Identificador de la persona
   * @return <code>ArrayList</code> con los teléfonos de la persona
   * @throws ContratacionException
   */
  public ArrayList obtenTelefonos(int idPersona) throws ContratacionException {
    ArrayList alTelefonos = new ArrayList();
    // Numbers rows from 1 in the order the database returns them; the query has no ORDER BY, so
    // three rows get 1, 2 and 3 in whatever order they arrive.
    int orden = 1;
    Connection _conn = OracleConnection.getUniqueInstance().getConnection();
    StringBuffer query = new StringBuffer(
        "select t.id_telefono, t.id_tipo_telefono, d.descripcion desc_tipo_telefono, t.nir, t.numero_local, t.extension,");
    query.append(" t.id_proveedor, m.razon_social desc_proveedor, t.id_poblacion_cofetel, p.descripcion desc_poblacion, t.id_estado_cofetel, t.tipo_red, t.modalidad, t.status, d.requiere_adicional, d.etiqueta_adicional, t.visible_en");
    query.append(" from bup_telefono t, bup_tipo_telefono d, bup_persona_moral m, bup_poblacion_cofetel p");
    query.append(" where t.id_persona = ").append(idPersona);
    query.append(" and d.id_tipo_telefono = t.id_tipo_telefono");
    // The (+) markers make these Oracle outer joins: a telephone with no provider or no matching
    // population still comes back, with null descriptions.
    query.append(" and m.id_persona(+) = t.id_proveedor");
    query.append(" and p.id_poblacion_cofetel(+) = t.id_poblacion_cofetel");
    try {
      PreparedStatement _Stmt = _conn.prepareStatement(query.toString());
      ResultSet rsRes = _Stmt.executeQuery();
      if (rsRes != null) {
        while (rsRes.next()) {
          Telefono tel = new Telefono();
          tel.setOrden(orden++);
          tel.setIdTelefono(rsRes.getInt("id_telefono"));
          tel.setIdTipoTelefono(rsRes.getString("id_tipo_telefono"));
          tel.setDescTipoTelefono(rsRes.getString("desc_tipo_telefono"));
          tel.setNir(rsRes.getString("nir"));
          tel.setNumeroLocal(rsRes.getString("numero_local"));
          tel.setExtension(rsRes.getString("extension"));
          // getInt returns 0 for SQL NULL, so a telephone without a provider gets id 0.
          tel.setIdProveedor(rsRes.getInt("id_proveedor"));
          tel.setDescProveedor(rsRes.getString("desc_proveedor"));
          tel.setIdPoblacionCofetel(rsRes.getInt("id_poblacion_cofetel"));
          tel.setPoblacion(rsRes.getString("desc_poblacion"));
          tel.setEstado(rsRes.getString("id_estado_cofetel"));
          // The same id_estado_cofetel column fills both the estado and the idEstadoCofetel
          // fields.
          tel.setIdEstadoCofetel(rsRes.getString("id_estado_cofetel"));
          tel.setTipoRed(rsRes.getString("tipo_red"));
          tel.setModalidad(rsRes.getString("modalidad"));
          tel.setStatus(rsRes.getString("status"));
          tel.setRequiereAdicional(rsRes.getString("requiere_adicional"));
          tel.setEtiquetaAdicional(rsRes.getString("etiqueta_adicional"));
          tel.setVisibleEn(rsRes.getString("visible_en"));
          alTelefonos.add(tel);
        }
      }
      _Stmt.close();
    } catch (SQLException e) {
      throw new ContratacionException("Ocurrió un error al obtener los teléfonos de la persona");
    } finally {
      try {
        _conn.close();
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }
    }
    return alTelefonos;
  }

}
