package com.lormenia.mw.contratacion.bup.dao;

import com.lormenia.bean.bup.ComplementoParte1;
import com.lormenia.bean.bup.InstanciaAtributoRel;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.util.Utilerias;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;

/**
 * Acceso a los datos complementarios de una persona (conocimiento del cliente): sus documentos,
 * su ciudad principal y las personas relacionadas con ella (apoderados, accionistas, miembros del
 * consejo, principales funcionarios) con los atributos de cada relacion. Los errores de base de
 * datos llegan al llamador como DataAccessException.
 */
public class ComplementaDatosDao {

	/**
	 * Same "moc" category as ValidaPersonaSessionBean.
	 */
	private static Log log = LogFactory.getLog("moc");

	/** Tipos de relacion (bup_tipo_relacion) en los que la persona consultada es la persona 1. */
	private static final int APODERADO = 6;
	private static final int ACCIONISTA = 9;
	private static final int MIEMBRO_CONSEJO = 10;
	private static final int PRINCIPAL_FUNCIONARIO = 16;

	/** Atributo de la relacion de un principal funcionario con sus anios de experiencia. */
	private static final int ANIOS_EXPERIENCIA = 20;

	private JdbcTemplate jdbcTemplate;

	public ComplementaDatosDao(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	/**
	 * Obtiene la primera parte de los datos complementarios; ComplementoParte1 no tiene campos que
	 * algun llamador lea, asi que se regresa vacia.
	 */
	public ComplementoParte1 getComplementoParte1(Integer idPersona) {
		// idPersona is not used and no query runs.
		return new ComplementoParte1();
	}

	/**
	 * Obtiene el nombre completo del primer apoderado vigente de la persona, o la cadena vacia si
	 * no tiene.
	 */
	public String getPrimerApoderado(Integer idPersona) {
		// The list is ordered by id_instancia_relacion, so "first" means the lowest relation id. A
		// moral apoderado yields its razon social.
		List nombres = getNombresRelacionados(idPersona, APODERADO);
		return nombres.isEmpty() ? "" : (String) nombres.get(0);
	}

	/**
	 * Obtiene la descripcion del documento que acredita el RFC de la persona, o la cadena vacia.
	 */
	public String getDocumentoAcreditaRFC(Integer idPersona) {
		StringBuffer query = new StringBuffer("select b.descripcion");
		query.append(" from bup_persona_documento_tmp a, bup_documento_tmp b");
		query.append(" where a.id_persona = ?");
		query.append(" and a.id_tipo_documento = 'RFC'");
		query.append(" and b.id_tipo_documento = a.id_tipo_documento");
		query.append(" and b.id_documento = a.id_documento");
		// With several matching rows only the first is used, and a null description becomes "".
		return primero(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class), idPersona));
	}

	/**
	 * Obtiene la descripcion del comprobante de la direccion fiscal de la persona, o la cadena
	 * vacia.
	 */
	public String getComprovanteDomicilio(Integer idPersona) {
		StringBuffer query = new StringBuffer("select b.descripcion");
		query.append(" from bup_direccion a, bup_documento_tmp b");
		query.append(" where a.id_persona = ?");
		query.append(" and a.es_fiscal = 'S'");
		// This join matches only id_documento, not id_tipo_documento as getDocumentoAcreditaRFC
		// does.
		query.append(" and b.id_documento = a.id_tipo_comprobante");
		return primero(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class), idPersona));
	}

	/**
	 * Obtiene la descripcion de la identificacion de la persona fisica, o la cadena vacia.
	 */
	public String getAcreditaIdentificacion(Integer idPersona) {
		StringBuffer query = new StringBuffer("select b.descripcion");
		query.append(" from bup_persona_fisica f, bup_documento_tmp b");
		query.append(" where f.id_persona = ?");
		query.append(" and b.id_documento = f.id_tipo_identifica");
		return primero(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class), idPersona));
	}

	/**
	 * Obtiene la ciudad de la direccion fiscal de la persona, o la cadena vacia.
	 */
	public String getPrincipalCiudad(Integer idPersona) {
		StringBuffer query = new StringBuffer("select ciudad from bup_direccion");
		query.append(" where id_persona = ?");
		query.append(" and es_fiscal = 'S'");
		// Any fiscal address is read, whatever its status.
		return primero(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class), idPersona));
	}

	/**
	 * Obtiene los nombres de los miembros del consejo vigentes de la persona moral.
	 */
	public ArrayList getMiembroConsejo(Integer idPersona) {
		return getNombresRelacionados(idPersona, MIEMBRO_CONSEJO);
	}

	/**
	 * Obtiene los nombres de los accionistas vigentes de la persona moral.
	 */
	public ArrayList getAccionista(Integer idPersona) {
		return getNombresRelacionados(idPersona, ACCIONISTA);
	}

	/**
	 * Obtiene la edad de cada principal funcionario vigente de la persona moral: por su fecha de
	 * nacimiento si es persona fisica, por su fecha de constitucion si es moral.
	 */
	public ArrayList getPrincipalesFuncionariosEdad(Integer idPersona) {
		// The related person is in either bup_persona_fisica or bup_persona_moral. union all keeps
		// both branches, and the outer order by sorts them by the same relation id used by
		// getPrincipalesFuncionariosExperiencia.
		StringBuffer query = new StringBuffer("select r.id_instancia_relacion, f.fecha_nacimiento fecha");
		query.append(" from bup_instancia_relacion r, bup_persona_fisica f");
		query.append(" where r.id_persona_1 = ? and r.id_tipo_relacion = ? and r.status = 'VIG'");
		query.append(" and f.id_persona = r.id_persona_2");
		query.append(" union all");
		query.append(" select r.id_instancia_relacion, m.fecha_constitucion fecha");
		query.append(" from bup_instancia_relacion r, bup_persona_moral m");
		query.append(" where r.id_persona_1 = ? and r.id_tipo_relacion = ? and r.status = 'VIG'");
		query.append(" and m.id_persona = r.id_persona_2");
		query.append(" order by id_instancia_relacion");
		List edades = jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				// calculaEdad takes a string, so the date is first turned into text with "/" as
				// separator.
				return String.valueOf(Utilerias.calculaEdad(Utilerias.convierteFechaACadena(rs.getDate("fecha"), "/")));
			}
		}, idPersona, new Integer(PRINCIPAL_FUNCIONARIO), idPersona, new Integer(PRINCIPAL_FUNCIONARIO));
		return new ArrayList(edades);
	}

	/**
	 * Obtiene los anios de experiencia registrados para cada principal funcionario vigente de la
	 * persona moral.
	 */
	public ArrayList getPrincipalesFuncionariosExperiencia(Integer idPersona) {
		StringBuffer query = new StringBuffer("select a.valor");
		query.append(" from bup_instancia_relacion r, bup_instancia_atributo_rel a");
		query.append(" where r.id_persona_1 = ? and r.id_tipo_relacion = ? and r.status = 'VIG'");
		query.append(" and a.id_instancia_relacion = r.id_instancia_relacion");
		query.append(" and a.id_atributo = ?");
		query.append(" order by r.id_instancia_relacion");
		// A funcionario with no ANIOS_EXPERIENCIA attribute gives no row, so this list can be
		// shorter than the list of ages.
		return new ArrayList(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class),
				idPersona, new Integer(PRINCIPAL_FUNCIONARIO), new Integer(ANIOS_EXPERIENCIA)));
	}

	/**
	 * Obtiene los atributos registrados para una instancia de relacion.
	 */
	public List getInstanciaAtributosRel(Integer idInstanciaRelacion) throws ContratacionException {
		StringBuffer query = new StringBuffer("select id_atributo, valor from bup_instancia_atributo_rel");
		query.append(" where id_instancia_relacion = ?");
		query.append(" order by id_atributo");
		log.debug("getInstanciaAtributosRel [" + idInstanciaRelacion + "]");
		// Rows come sorted by id_atributo; an unknown relation id gives an empty list.
		return jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				InstanciaAtributoRel atributo = new InstanciaAtributoRel();
				atributo.setIdAtributo(rs.getInt("id_atributo"));
				atributo.setValor(rs.getString("valor"));
				return atributo;
			}
		}, idInstanciaRelacion);
	}

	/**
	 * Nombres de las personas relacionadas vigentes del tipo dado, en el orden en que se
	 * registraron: nombre y apellidos de una persona fisica, razon social de una moral.
	 */
	private ArrayList getNombresRelacionados(Integer idPersona, int idTipoRelacion) {
		StringBuffer query = new StringBuffer("select r.id_instancia_relacion, f.nombre, f.paterno, f.materno");
		query.append(" from bup_instancia_relacion r, bup_persona_fisica f");
		query.append(" where r.id_persona_1 = ? and r.id_tipo_relacion = ? and r.status = 'VIG'");
		query.append(" and f.id_persona = r.id_persona_2");
		query.append(" union all");
		// The moral branch fills paterno and materno with null so both selects have the same
		// columns and the mapper skips them.
		query.append(" select r.id_instancia_relacion, m.razon_social nombre, null paterno, null materno");
		query.append(" from bup_instancia_relacion r, bup_persona_moral m");
		query.append(" where r.id_persona_1 = ? and r.id_tipo_relacion = ? and r.status = 'VIG'");
		query.append(" and m.id_persona = r.id_persona_2");
		query.append(" order by id_instancia_relacion");
		List nombres = jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				StringBuffer nombre = new StringBuffer(Utilerias.nuloAStr(rs.getString("nombre")));
				// Each apellido is appended only when not null, after one space: nombre A, paterno
				// B, materno null gives "A B".
				if (rs.getString("paterno") != null) {
					nombre.append(" ").append(rs.getString("paterno"));
				}
				if (rs.getString("materno") != null) {
					nombre.append(" ").append(rs.getString("materno"));
				}
				return nombre.toString();
			}
		}, idPersona, new Integer(idTipoRelacion), idPersona, new Integer(idTipoRelacion));
		return new ArrayList(nombres);
	}

	/**
	 * An empty list gives "", and the first value goes through nuloAStr.
	 */
	private static String primero(List valores) {
		return valores.isEmpty() ? "" : Utilerias.nuloAStr((String) valores.get(0));
	}
}
