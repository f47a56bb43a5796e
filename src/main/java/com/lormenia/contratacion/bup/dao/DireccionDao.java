package com.lormenia.contratacion.bup.dao;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.util.Utilerias;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * Acceso a las direcciones de las personas del BUP (bup_direccion con sus catalogos). Los errores
 * de base de datos llegan al llamador como DataAccessException; una consulta sin direcciones, como
 * ContratacionException de nivel 1.
 */
public class DireccionDao {

	/**
	 * Logs under the "moc" category rather than the class name, the same category PersonaDao and
	 * the Credinet session bean use.
	 */
	private static Log log = LogFactory.getLog("moc");

	/** Pais de las direcciones nacionales; las de otro pais son extranjeras. */
	private static final Integer ID_PAIS_MEXICO = new Integer(48);

	private JdbcTemplate jdbcTemplate;

	public DireccionDao(DataSource dataSource) {
		// The template is built once per DAO and reused by every query; JdbcTemplate is
		// thread-safe after construction.
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	/**
	 * Obtiene las direcciones de la persona con el status dado y de alguno de los tipos de
	 * direccion dados.
	 */
	public Collection getDirecciones(Integer idPersona, String status, String[] tipos) throws ContratacionException {
		// This text is appended after "where d.id_persona = ?", so it must start with " and". The
		// first bound value is always idPersona.
		StringBuffer condicion = new StringBuffer(" and d.status = ? and d.id_tipo_direccion in (");
		// There are two fixed values and then one per type. For example, tipos {"DOM", "LAB"}
		// gives 4 values and "in (?, ?)". tipos must hold at least one type: with none the clause
		// becomes "in ()".
		Object[] valores = new Object[tipos.length + 2];
		valores[0] = idPersona;
		valores[1] = status;
		for (int i = 0; i < tipos.length; i++) {
			condicion.append(i > 0 ? ", ?" : "?");
			valores[i + 2] = tipos[i];
		}
		condicion.append(")");
		// status and idPersona go into the SQL only as bound values; the message text alone embeds
		// them.
		return consulta(condicion.toString(), valores, "No existen direcciones " + status + " de los tipos solicitados para la persona [" + idPersona + "]");
	}

	/**
	 * Obtiene las direcciones de la persona con la marca de fiscal ('S' o 'N') y el status dados.
	 */
	public Collection getDirecciones(Integer idPersona, String esFiscal, String status) throws ContratacionException {
		return consulta(" and d.es_fiscal = ? and d.status = ?", new Object[] { idPersona, esFiscal, status },
				"No existen direcciones " + status + " con fiscal [" + esFiscal + "] para la persona [" + idPersona + "]");
	}

	/**
	 * Obtiene las direcciones de la persona con el status dado.
	 */
	public Collection getDirecciones(Integer idPersona, String status) throws ContratacionException {
		return consulta(" and d.status = ?", new Object[] { idPersona, status },
				"No existen direcciones " + status + " para la persona [" + idPersona + "]");
	}

	/**
	 * Obtiene las direcciones de la persona con el status dado que estan fuera de Mexico.
	 */
	public Collection getDireccionesExtranjeras(Integer idPersona, String status) throws ContratacionException {
		// "<>" is not true for a null id_pais, so addresses with no country are not returned as
		// foreign either.
		return consulta(" and d.status = ? and d.id_pais <> ?", new Object[] { idPersona, status, ID_PAIS_MEXICO },
				"No existen direcciones extranjeras " + status + " para la persona [" + idPersona + "]");
	}

	/**
	 * Obtiene las direcciones fiscales activas de la persona.
	 */
	public Collection getDireccionesFiscales(Integer idPersona) throws ContratacionException {
		// Only addresses marked "S" with status "ACTIVO" qualify.
		return getDirecciones(idPersona, "S", "ACTIVO");
	}

	/**
	 * Guarda la marca de fiscal de la direccion con el usuario y la fecha de su ultima
	 * modificacion.
	 */
	public int update(Direccion direccion) {
		StringBuffer query = new StringBuffer("update bup_direccion");
		query.append(" set es_fiscal = ?, usuario_ult_mod = ?, fecha_ult_mod = ?");
		query.append(" where id_direccion = ?");
		log.debug("update direccion [" + direccion.getIdDireccion() + "]");
		// Returns the number of rows updated; an unknown id_direccion gives 0 and no exception.
		// Only es_fiscal and the audit columns change.
		return jdbcTemplate.update(query.toString(), direccion.getEsFiscal(), direccion.getUsuarioUltMod(),
				direccion.getFechaUltMod(), new Integer(direccion.getIdDireccion()));
	}

	/**
	 * Las direcciones de la persona (primer valor) que cumplen la condicion, en el orden en que
	 * se registraron.
	 */
	private Collection consulta(String condicion, Object[] valores, String mensajeSinDatos) throws ContratacionException {
		// Every column is aliased or named so the mapper can read it by name. The desc_* columns
		// come from the catalog tables.
		StringBuffer query = new StringBuffer("select d.id_direccion, d.id_persona, d.id_tipo_direccion, t.descripcion desc_tipo_direccion, d.es_fiscal, d.calle_y_numero, d.numero_ext, d.numero_int,");
		query.append(" d.colonia, d.ciudad, d.delegacion_municipio, d.entidad_federativa, d.codigo_postal, d.id_pais, p.descripcion desc_pais, d.fecha_expide_comp,");
		query.append(" d.id_tipo_comprobante, c.descripcion desc_comprobante, c.vigencia_unidad, c.vigencia_valor, d.no_comprobante, d.entre_calles, d.status,");
		query.append(" e.id_entidad_federativa, d.verificado_fe");
		query.append(" from bup_direccion d, bup_tipo_comprobante c, bup_tipo_direccion t, bup_pais p, bup_entidad_federativa e");
		query.append(" where d.id_persona = ?");
		query.append(condicion);
		// The (+) outer joins keep an address whose comprobante, tipo, pais or entidad has no
		// catalog row; those catalog columns then come back null.
		query.append(" and c.id_tipo_comprobante(+) = d.id_tipo_comprobante");
		query.append(" and t.id_tipo_direccion(+) = d.id_tipo_direccion");
		query.append(" and p.id_pais(+) = d.id_pais");
		query.append(" and e.abre_entidad_federativa(+) = d.entidad_federativa");
		query.append(" order by d.id_direccion");
		List direcciones = jdbcTemplate.query(query.toString(), new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				Direccion dir = new Direccion();
				dir.setIdDireccion(rs.getInt("id_direccion"));
				dir.setIdPersona(rs.getInt("id_persona"));
				dir.setIdTipoDireccion(rs.getString("id_tipo_direccion"));
				dir.setDescTipoDireccion(rs.getString("desc_tipo_direccion"));
				dir.setEsFiscal(rs.getString("es_fiscal"));
				dir.setCalle(rs.getString("calle_y_numero"));
				dir.setNumeroExterior(rs.getString("numero_ext"));
				dir.setNumeroInterior(rs.getString("numero_int"));
				// verificado_fe and the street and number fields must be set before this check,
				// because getEsDirValidaFE and armaCalleYNumero read them.
				dir.setVerificadoFE(rs.getInt("verificado_fe"));
				if (dir.getEsDirValidaFE()) {
					dir.setCalleYNumero(dir.armaCalleYNumero());
				} else {
					dir.setCalleYNumero(dir.getCalle());
				}
				dir.setColonia(rs.getString("colonia"));
				dir.setCiudad(rs.getString("ciudad"));
				dir.setDelegacion(rs.getString("delegacion_municipio"));
				dir.setEntFederativa(rs.getString("entidad_federativa"));
				dir.setCodigoPostal(rs.getString("codigo_postal"));
				dir.setIdPais(rs.getString("id_pais"));
				dir.setDescPais(rs.getString("desc_pais"));
				// A null issue date becomes an empty string, never null.
				String fechaExpedicion = "";
				if (rs.getDate("fecha_expide_comp") != null) {
					fechaExpedicion = Utilerias.convierteFechaACadena(rs.getDate("fecha_expide_comp"), "/");
				}
				dir.setFechaExpedicionComprobante(fechaExpedicion);
				dir.getTipoComprobante().setIdTipoComprobante(rs.getString("id_tipo_comprobante"));
				dir.getTipoComprobante().setDescripcion(rs.getString("desc_comprobante"));
				dir.getTipoComprobante().setVigenciaUnidad(rs.getString("vigencia_unidad"));
				// getInt reads a null as 0, so an address with no comprobante gets vigencia 0, not
				// null. The same applies to id_entidad_federativa below.
				dir.getTipoComprobante().setVigenciaValor(new Integer(rs.getInt("vigencia_valor")));
				dir.setNoComprobante(rs.getString("no_comprobante"));
				dir.setEntreCalles(rs.getString("entre_calles"));
				dir.setStatus(rs.getString("status"));
				dir.setIdEntidadFederativa(rs.getInt("id_entidad_federativa"));
				// The origin carries only the address id.
				DireccionOrigen dirOrig = new DireccionOrigen();
				dirOrig.setIdDireccion(dir.getIdDireccion());
				dir.setDirOrigen(dirOrig);
				return dir;
			}
		}, valores);
		// Callers never receive an empty collection: no rows means ContratacionException of level
		// 1.
		if (direcciones.isEmpty()) {
			throw new ContratacionException(mensajeSinDatos, 1);
		}
		return direcciones;
	}
}
