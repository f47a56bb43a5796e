package com.lormenia.contratacion.bup.dao;

import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.PersonaReferencia;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.util.Utilerias;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;

/**
 * Acceso a los datos de las personas del BUP: persona fisica y moral, sus relaciones con otras
 * personas y sus roles en las cuentas. Los errores de base de datos llegan al llamador como
 * DataAccessException; una persona que no existe, como ContratacionException de nivel 1.
 */
public class PersonaDao {

	/**
	 * Logs under the shared "moc" category.
	 */
	private static Log log = LogFactory.getLog("moc");

	private JdbcTemplate jdbcTemplate;

	public PersonaDao(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	/**
	 * Obtiene la persona fisica con sus datos generales.
	 */
	public PersonaFisica getPersonaFisica(Integer idPersona) throws ContratacionException {
		// Both person queries select the same p.* columns because llenaPersona reads them all. A
		// column added there must be added to both select lists.
		StringBuffer query = new StringBuffer("select p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial, p.nombre_corto, p.id_pais");
		query.append(", p.id_sector, p.id_actividad, p.fecha_alta, p.manejo_impuestos, p.nip");
		query.append(", f.titulo, f.nombre, f.paterno, f.materno, f.fecha_nacimiento, f.sexo, f.curp, f.es_vip, f.nss");
		query.append(", f.id_estado_civil, f.lugar_nacimiento");
		query.append(" from bup_persona p, bup_persona_fisica f");
		// This is an inner join, so a persona with no bup_persona_fisica row is reported as not
		// existing (level 1).
		query.append(" where f.id_persona = p.id_persona");
		query.append(" and p.id_persona = ?");
		log.debug("getPersonaFisica [" + idPersona + "]");
		List personas = jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				PersonaFisica persona = new PersonaFisica();
				llenaPersona(persona, rs);
				persona.setTitulo(rs.getString("titulo"));
				persona.setNombre(rs.getString("nombre"));
				persona.setPaterno(rs.getString("paterno"));
				persona.setMaterno(rs.getString("materno"));
				persona.setFechaNacimiento(Utilerias.convierteFechaACadena(rs.getDate("fecha_nacimiento"), "/"));
				persona.setSexo(rs.getString("sexo"));
				persona.setCurp(rs.getString("curp"));
				persona.setEsVip(rs.getString("es_vip"));
				persona.setNss(rs.getString("nss"));
				persona.setIdEstadoCivil(rs.getString("id_estado_civil"));
				persona.setLugarNacimiento(rs.getString("lugar_nacimiento"));
				return persona;
			}
		}, idPersona);
		if (personas.isEmpty()) {
			throw new ContratacionException("No existe la persona fisica [" + idPersona + "]", 1);
		}
		// Only the first row is used; at most one row per id_persona is expected.
		return (PersonaFisica) personas.get(0);
	}

	/**
	 * Obtiene la persona moral con sus datos generales y de constitucion.
	 */
	public PersonaMoral getPersonaMoral(Integer idPersona) throws ContratacionException {
		// A persona with no bup_persona_moral row is reported as not existing, like the fisica
		// case.
		StringBuffer query = new StringBuffer("select p.id_persona, p.rfc, p.tipo_persona, p.nombre_comercial, p.nombre_corto, p.id_pais");
		query.append(", p.id_sector, p.id_actividad, p.fecha_alta, p.manejo_impuestos, p.nip");
		query.append(", m.razon_social, m.fecha_constitucion, m.no_acta_constitutiva, m.reg_pub_propiedad");
		query.append(", m.nombre_notario, m.no_notaria, m.plaza_notaria");
		query.append(" from bup_persona p, bup_persona_moral m");
		query.append(" where m.id_persona = p.id_persona");
		query.append(" and p.id_persona = ?");
		log.debug("getPersonaMoral [" + idPersona + "]");
		List personas = jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				PersonaMoral persona = new PersonaMoral();
				llenaPersona(persona, rs);
				persona.setRazonSocial(rs.getString("razon_social"));
				persona.setFechaConstitucion(Utilerias.convierteFechaACadena(rs.getDate("fecha_constitucion"), "/"));
				persona.setNoActaConstitutiva(rs.getString("no_acta_constitutiva"));
				persona.setRegPubPropiedad(rs.getString("reg_pub_propiedad"));
				persona.setNotario(rs.getString("nombre_notario"));
				persona.setNotaria(rs.getString("no_notaria"));
				persona.setPlaza(rs.getString("plaza_notaria"));
				return persona;
			}
		}, idPersona);
		if (personas.isEmpty()) {
			throw new ContratacionException("No existe la persona moral [" + idPersona + "]", 1);
		}
		return (PersonaMoral) personas.get(0);
	}

	/**
	 * Obtiene las relaciones del tipo y status dados en las que la persona es la persona 1,
	 * en el orden en que se registraron.
	 */
	public List getRelacion(Integer idPersona, Integer idTipoRelacion, String status) {
		// Returns the same as getRelaciones. Neither throws when nothing matches; both return an
		// empty list.
		return getRelaciones(idPersona, idTipoRelacion, status);
	}

	/**
	 * Obtiene las relaciones del tipo y status dados en las que la persona es la persona 1,
	 * en el orden en que se registraron.
	 */
	public List getRelaciones(Integer idPersona, Integer idTipoRelacion, String status) {
		StringBuffer query = new StringBuffer("select id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status");
		query.append(" from bup_instancia_relacion");
		query.append(" where id_persona_1 = ?");
		query.append(" and id_tipo_relacion = ?");
		query.append(" and status = ?");
		query.append(" order by id_instancia_relacion");
		return jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				RelacionPersonas relacion = new RelacionPersonas();
				relacion.setIdInstanciaRelacion(rs.getInt("id_instancia_relacion"));
				relacion.setIdTipoRelacion(rs.getString("id_tipo_relacion"));
				relacion.setIdPersona1(rs.getInt("id_persona_1"));
				relacion.setIdPersona2(rs.getInt("id_persona_2"));
				relacion.setStatus(rs.getString("status"));
				return relacion;
			}
		}, idPersona, idTipoRelacion, status);
	}

	/**
	 * Obtiene el porcentaje de participacion vigente de la persona en la cuenta, o null si no
	 * tiene rol en ella.
	 */
	public String getParticipacion(Integer idPersona, String noCuenta) {
		StringBuffer query = new StringBuffer("select participacion from bup_persona_cuenta_rol");
		query.append(" where id_persona = ?");
		query.append(" and no_cuenta = ?");
		// Only 'VIG' rows count. With several vigentes rows and no order by, which one primero
		// returns is not fixed.
		query.append(" and status = 'VIG'");
		return primero(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class), idPersona, noCuenta));
	}

	/**
	 * Obtiene la descripcion de la relacion vigente de la persona con la persona 2, o null si no
	 * estan relacionadas.
	 */
	public String getParentesco(Integer idPersona, Integer idPersona2) {
		StringBuffer query = new StringBuffer("select t.descripcion");
		query.append(" from bup_instancia_relacion r, bup_tipo_relacion t");
		query.append(" where r.id_persona_1 = ?");
		query.append(" and r.id_persona_2 = ?");
		query.append(" and r.status = 'VIG'");
		query.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
		// The order by makes the earliest registered relation win when the two personas have
		// several.
		query.append(" order by r.id_instancia_relacion");
		return primero(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class), idPersona, idPersona2));
	}

	/**
	 * Obtiene la clave original y el nombre de la sucursal, o null si no existe.
	 */
	public Object[] getSucursal(Integer idSucursal) {
		StringBuffer query = new StringBuffer("select id_original, nombre from bup_sucursal");
		query.append(" where id_sucursal = ?");
		List sucursales = jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new Object[] { rs.getString("id_original"), rs.getString("nombre") };
			}
		}, idSucursal);
		// Element 0 is id_original and element 1 is nombre.
		return (Object[]) (sucursales.isEmpty() ? null : sucursales.get(0));
	}

	/**
	 * Obtiene el tipo de firma vigente de la persona en la cuenta, o null si no tiene rol en ella.
	 */
	public String getTipoFirma(Integer idPersona, String noCuenta) {
		StringBuffer query = new StringBuffer("select tipo_firma from bup_persona_cuenta_rol");
		query.append(" where id_persona = ?");
		query.append(" and no_cuenta = ?");
		query.append(" and status = 'VIG'");
		// Has the same 'VIG' filter and the same unordered first-row rule as getParticipacion.
		return primero(jdbcTemplate.query(query.toString(), new SingleColumnRowMapper(String.class), idPersona, noCuenta));
	}

	/**
	 * Obtiene la referencia de la persona. Si no tiene, ContratacionException de nivel 1.
	 */
	public PersonaReferencia getReferenciaPersona(Integer idPersona) throws ContratacionException {
		StringBuffer query = new StringBuffer("select id_persona, id_persona_ant, clave_referencia, status, usuario_ult_mod, fecha_ult_mod");
		query.append(" from bup_persona_referencia");
		query.append(" where id_persona = ?");
		List referencias = jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				PersonaReferencia referencia = new PersonaReferencia();
				// getInt reads a null id_persona_ant as 0, so the reference never carries a null
				// previous id.
				referencia.setIdPersona(new Integer(rs.getInt("id_persona")));
				referencia.setIdPersonaAnt(new Integer(rs.getInt("id_persona_ant")));
				referencia.setClaveReferencia(rs.getString("clave_referencia"));
				referencia.setStatus(rs.getString("status"));
				referencia.setUsuarioUltMod(rs.getString("usuario_ult_mod"));
				referencia.setFechaUltMod(rs.getTimestamp("fecha_ult_mod"));
				return referencia;
			}
		}, idPersona);
		// Not found is level 1 here, while a duplicate in insertaReferencia is level 2, so callers
		// can tell them apart.
		if (referencias.isEmpty()) {
			throw new ContratacionException("La persona [" + idPersona + "] no tiene referencia", 1);
		}
		return (PersonaReferencia) referencias.get(0);
	}

	/**
	 * Inserta la referencia de la persona. Si la persona ya tiene una, ContratacionException de
	 * nivel 2.
	 */
	public void insertaReferencia(PersonaReferencia referencia) throws ContratacionException {
		StringBuffer query = new StringBuffer("insert into bup_persona_referencia");
		query.append(" (id_persona, id_persona_ant, clave_referencia, status, usuario_ult_mod, fecha_ult_mod)");
		query.append(" values (?, ?, ?, ?, ?, ?)");
		log.debug("insertaReferencia [" + referencia.getIdPersona() + ", " + referencia.getClaveReferencia() + "]");
		try {
			jdbcTemplate.update(query.toString(), referencia.getIdPersona(), referencia.getIdPersonaAnt(),
					referencia.getClaveReferencia(), referencia.getStatus(), referencia.getUsuarioUltMod(), referencia.getFechaUltMod());
		} catch (DuplicateKeyException e) {
			throw new ContratacionException("La referencia [" + referencia.getClaveReferencia() + "] ya existe", 2);
		}
	}

	/**
	 * The result set must contain every column read here; both person selects include them.
	 */
	private static void llenaPersona(Persona persona, ResultSet rs) throws SQLException {
		persona.setIdPersona(rs.getInt("id_persona"));
		persona.setRfc(rs.getString("rfc"));
		persona.setTipoPersona(rs.getString("tipo_persona"));
		persona.setNombreComercial(rs.getString("nombre_comercial"));
		persona.setNombreCorto(rs.getString("nombre_corto"));
		persona.setIdPais(rs.getString("id_pais"));
		// A null id_sector is read as 0.
		persona.setIdSector(rs.getInt("id_sector"));
		persona.setIdActividad(rs.getString("id_actividad"));
		persona.setFechaAlta(rs.getDate("fecha_alta"));
		persona.setImpuesto(rs.getString("manejo_impuestos"));
		persona.setNip(rs.getString("nip"));
	}

	/**
	 * Returns null for an empty list. The cast means it suits only single-column String mappers.
	 */
	private static String primero(List valores) {
		return (String) (valores.isEmpty() ? null : valores.get(0));
	}
}
