/*
 * Reads the active ('VIG') relationships in which a person appears as first party, and returns
 * them as a list or as a map keyed by relationship instance id. One SQL query unions two branches.
 * One covers a second party that is a natural person, named from nombre, paterno and materno. The
 * other covers a legal entity, named from razon_social. The query returns one row per relationship
 * attribute. obtenRelaciones folds consecutive rows that share an instance id into one
 * RelacionPersonas with its attribute list.
 */
package com.lormenia.mw.contratacion.bup;

import com.lormenia.bean.bup.AtributoRelacion;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Bean que obtiene las relaciones en las que participa una persona
 */
public class ConsultaRelacionesPersonaSessionBean extends GenericSessionBean implements SessionBean, ConsultaRelacionesPersonaSessionBean_1ffemc_Intf {

	/**
	 * Used only to record a failure to close the connection.
	 */
	private static Log log = LogFactory.getLog("moc");

	public void ejbCreate() {
	}

	/**
	 * tipoRes: 0 regresa una lista de relaciones, 1 un mapa por id de instancia de relacion
	 */
	public Object obtenRelaciones(int idPersona, int tipoRes) throws ContratacionException {
		// Obtained outside the try, so the finally block below closes it whether the query
		// succeeds or fails.
		Connection conn  = OracleConnection.getUniqueInstance().getConnection();
        ArrayList<RelacionPersonas> alRelaciones = new ArrayList<RelacionPersonas>();
        HashMap<String, RelacionPersonas> hmRelaciones = new HashMap<String, RelacionPersonas>();
        //obtenemos las relaciones en las que participa la persona como p1
        StringBuffer query = new StringBuffer("select r.id_tipo_relacion, r.id_instancia_relacion, t.rol_persona_1, r.status,");
        // Both branches alias their name column as nombre so the loop reads one column name
        // regardless of the kind of second party.
        query.append(" p.nombre || ' ' || p.paterno || ' ' || p.materno nombre,");
        query.append(" i.id_atributo, i.descripcion desc_atributo, a.valor"); 
        query.append(" ,t.descripcion desc_rel, r.id_persona_1, r.id_persona_2");
        query.append(" from bup_instancia_relacion r, bup_instancia_atributo_rel a, bup_tipo_relacion t, bup_atributo_relacion i, bup_persona_fisica p");
        query.append(" where r.id_persona_1 = "+idPersona);
        // The Oracle (+) outer join keeps relationships that have no attributes; their rows carry
        // null attribute columns, which the loop filters out.
        query.append(" and a.id_instancia_relacion(+) = r.id_instancia_relacion");
        query.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
        query.append(" and i.id_atributo(+) = a.id_atributo");
        query.append(" and p.id_persona = r.id_persona_2");
        query.append(" and r.status = 'VIG'");
        //unimos las relaciones en las que p2 es persona moral
        query.append(" union all");
        query.append(" select r.id_tipo_relacion, r.id_instancia_relacion, t.rol_persona_1, r.status,");
        query.append(" p.razon_social nombre,");
        query.append(" i.id_atributo, i.descripcion desc_atributo, a.valor"); 
        query.append(" ,t.descripcion desc_rel, r.id_persona_1, r.id_persona_2");
        query.append(" from bup_instancia_relacion r, bup_instancia_atributo_rel a, bup_tipo_relacion t, bup_atributo_relacion i, bup_persona_moral p");
        query.append(" where r.id_persona_1 = "+idPersona);
        query.append(" and a.id_instancia_relacion(+) = r.id_instancia_relacion");
        query.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
        query.append(" and i.id_atributo(+) = a.id_atributo");
        query.append(" and p.id_persona = r.id_persona_2");
        query.append(" and r.status = 'VIG'");
        // Applies to the whole union and is required: grouping depends on all rows of one instance
        // being adjacent, otherwise one instance would be split into several objects.
        query.append(" order by id_instancia_relacion");
        //obtenemos las posibles relaciones en las que participa la persona
        try {
            PreparedStatement stmt = null;
            ResultSet rsRes = null;
            int idInstanciaRelAnt, idInstanciaRelAct;
            ArrayList<AtributoRelacion> alAtributos;
            AtributoRelacion atributo;
            RelacionPersonas rel = null;
            // 0 marks that no group has started yet, so the grouping relies on real instance ids
            // being nonzero.
            idInstanciaRelAnt = idInstanciaRelAct = 0;
            alAtributos = new ArrayList<AtributoRelacion>();
			stmt = conn.prepareStatement(query.toString());
			rsRes = stmt.executeQuery();
			if(rsRes != null) {
				while(rsRes.next()) {
					idInstanciaRelAct = rsRes.getInt("id_instancia_relacion");
					// A new instance id closes the group in progress (if any) and opens a new one;
					// e.g. ids 7,7,9 give two relations, 7 with two attribute rows and 9 with one.
					if(idInstanciaRelAnt != idInstanciaRelAct) {
						if(idInstanciaRelAnt != 0) {
							rel.setAtributos(alAtributos);
							// Any tipoRes other than 0 or 1 stores the relation nowhere.
							switch (tipoRes) {
							case 0:
								alRelaciones.add(rel);
								break;
							case 1:
								// Key is the id as text, e.g. instance 1234 is stored under
								// "1234".
								hmRelaciones.put(rel.getIdInstanciaRelacion()+"",
										rel);
								break;
							}
						}
						idInstanciaRelAnt = idInstanciaRelAct;
						// Header fields come from the first row of the group; rows of one instance
						// differ only in the attribute columns.
						rel = new RelacionPersonas();
						rel.setIdInstanciaRelacion(idInstanciaRelAct);
                        rel.setRolPersona1(rsRes.getString("rol_persona_1"));
                        rel.setNombrePersona2(rsRes.getString("nombre"));
                        rel.setStatus(rsRes.getString("status"));
                        rel.setIdTipoRelacion(rsRes.getString("id_tipo_relacion"));
                        rel.setDescRelacion(rsRes.getString("desc_rel"));
                        rel.setIdPersona1(rsRes.getInt("id_persona_1"));
                        rel.setIdPersona2(rsRes.getInt("id_persona_2"));
                        // A fresh list per relation keeps the previous relation's attributes from
                        // being appended to.
                        alAtributos = new ArrayList<AtributoRelacion>();
					}
					atributo = new AtributoRelacion();
					// JDBC getInt yields 0 for SQL NULL, so an outer-joined row without attributes
					// gives 0 and is skipped while the relation itself is still kept.
					atributo.setIdAtributo(rsRes.getInt("id_atributo"));
					if(atributo.getIdAtributo() != 0) {
						atributo.setDescAtributo(rsRes.getString("desc_atributo"));
						atributo.setValorAtributo(rsRes.getString("valor"));
						alAtributos.add(atributo);
					}
				}
				// Flushes the last group, which the loop never closes; rel stays null when no rows
				// came back, leaving the collections empty.
				if(rel != null) {
					rel.setAtributos(alAtributos);
					switch (tipoRes) {
					case 0:
						alRelaciones.add(rel);
						break;
					case 1:
						hmRelaciones.put(rel.getIdInstanciaRelacion()+"",
								rel);
						break;
					}
				}
			}
			stmt.close();
		}
        catch (SQLException e) {
            // The SQL error text is kept inside the message of the domain exception.
            throw new ContratacionException(
                "Ocurrió un error al obtener las relaciones de la persona [" +
                e.getMessage() + "]");
        } finally {
            try {
                conn.close();
            } catch (SQLException sqle) {
            	// A close failure is only logged, so it neither replaces the result nor masks an
            	// exception already thrown.
            	log.debug("Ocurrió un error al cerrar la conexión");
            }
        }
		// E.g. tipoRes 2 still runs the query but returns a bare Object.
		switch (tipoRes) {
		case 0:
			return alRelaciones;
		case 1:
			return hmRelaciones;
		default:
			return new Object();
		}
	}

}
