package com.lormenia.mw.contratacion.bup.dao;

import com.lormenia.bean.bup.Catalogo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * Lectura de los catalogos genericos (bup_catalogo) y del catalogo de bancos (bup_banco). Cada
 * renglon se entrega como Catalogo (id, descripcion). Los errores de base de datos salen como
 * DataAccessException.
 */
public class CatalogoDao {

	/**
	 * Shared by every query. Column 1 is the id and column 2 the description, so each select must
	 * list them in that order.
	 */
	private static final RowMapper CATALOGO = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Catalogo cat = new Catalogo();
			cat.setId(rs.getString(1));
			cat.setDescripcion(rs.getString(2));
			return cat;
		}
	};

	private JdbcTemplate jdbcTemplate;

	public CatalogoDao(DataSource ds) {
		this.jdbcTemplate = new JdbcTemplate(ds);
	}

	/**
	 * Elementos del grupo de catalogo; el padre y el estado filtran solo cuando se dan.
	 */
	public List getCatalogos(Integer idCatGrupo, Integer idCatPadre, String estado) {
		// to_char returns the numeric id as text, read with getString in CATALOGO.
		StringBuffer query = new StringBuffer("select to_char(id_catalogo), descripcion from bup_catalogo");
		query.append(" where id_cat_grupo = ?");
		List params = new ArrayList();
		// The group is always bound, and parameters must be added in the same order as their
		// placeholders.
		params.add(idCatGrupo);
		if (idCatPadre != null) {
			query.append(" and id_cat_padre = ?");
			params.add(idCatPadre);
		}
		if (estado != null) {
			query.append(" and estado = ?");
			params.add(estado);
		}
		query.append(" order by descripcion");
		return jdbcTemplate.query(query.toString(), params.toArray(), CATALOGO);
	}

	/**
	 * Bancos por nombre corto; con soloOperadora, solo los que tienen clave AS400 (>= 0).
	 */
	public List getBancos(boolean soloOperadora) {
		StringBuffer query = new StringBuffer("select to_char(id_banco), nombre_corto from bup_banco");
		if (soloOperadora) {
			// A negative id_banco_as400 excludes the bank, and so does a null one, since the
			// comparison fails.
			query.append(" where id_banco_as400 >= 0");
		}
		query.append(" order by nombre_corto");
		return jdbcTemplate.query(query.toString(), CATALOGO);
	}

	/**
	 * El banco con ese id, o null si no existe.
	 */
	public Catalogo getBanco(String idBanco) {
		List bancos = jdbcTemplate.query("select to_char(id_banco), nombre_corto from bup_banco where id_banco = ?",
				new Object[] { idBanco }, CATALOGO);
		// With several matching rows only the first is returned.
		return bancos.isEmpty() ? null : (Catalogo) bancos.get(0);
	}
}
