/*
 * Manages a person's KYC records and a bank account's questionnaire in Oracle tables through plain
 * JDBC, plus the catalogs and person data the questionnaire needs. Public methods obtain a
 * connection from the OracleConnection singleton and close it in a finally block. Private helpers
 * receive that connection, so several statements of one operation share it. prepara binds every
 * parameter array by runtime type. Business-rule violations become ContratacionException with code
 * 1, and SQLException is wrapped without a code. Only insertaKyc turns off autocommit and commits
 * or rolls back as a unit; every other write relies on the connection's own commit mode.
 */
package com.lormenia.contratacion.kyc;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Catalogo;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.InformacionMarketing;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.RelacionPersonas;
import com.lormenia.bean.bup.SucursalOriginal;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.kyc.CargoPublicoDto;
import com.lormenia.bean.kyc.ComplementoClienteDto;
import com.lormenia.bean.kyc.ComplementoCuentaClienteDto;
import com.lormenia.bean.kyc.ComplementoCuentaDto;
import com.lormenia.bean.kyc.DatosEmpresaDto;
import com.lormenia.bean.kyc.DatosMensualesDto;
import com.lormenia.bean.kyc.KycInfoDto;
import com.lormenia.bean.kyc.PrincipalesProveedoresDto;
import com.lormenia.bean.kyc.Referencia;
import com.lormenia.bean.kyc.SociedadesAsociacionesDto;
import com.lormenia.bean.kyc.TipoCategoriaEmpresaDto;
import com.lormenia.bean.kyc.VariablesCgoAdmonFamDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.ejb.SessionBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.ejb.GenericSessionBean;

/**
 * Session bean que registra, modifica, elimina y consulta el KYC de una persona: el complemento
 * de la cuenta (cuestionario), el cargo público, los familiares, las sociedades y los principales
 * proveedores, además de los catálogos del cuestionario. Es el lado que escribe los datos que lee
 * ServiciosReportesKyc: los familiares (cónyuge, dependientes económicos y demás parentescos del
 * grupo de relación 1) y las sociedades (relación 17) son relaciones de bup_instancia_relacion.
 */
public class ServiciosKyc extends GenericSessionBean implements SessionBean, ServiciosKyc_qbetu8_Intf {

	/**
	 * Value of id_grupo_relacion that marks parentesco types in bup_tipo_relacion;
	 * validaParentesco, obtenFamiliares(int) and obtenTipoRelaciones filter on it.
	 */
	private static final int GRUPO_FAMILIARES = 1;
	/**
	 * Group whose vigente relations obtenReferenciasGrupo4 reads as references.
	 */
	private static final int GRUPO_REFERENCIAS = 4;
	/**
	 * Relation type that eliminaConyugeDependientes removes together with DEPENDIENTE_ECONOMICO;
	 * the two are bound into one "in (?, ?)" list.
	 */
	private static final int CONYUGE = 12;
	/**
	 * Relation type that registraSociedad creates, or reuses, between the person and the society.
	 */
	private static final int SOCIEDAD = 17;
	private static final int DEPENDIENTE_ECONOMICO = 21;
	/**
	 * Status value written on new bup_instancia_relacion rows; lookups of current relations and
	 * account roles require it.
	 */
	private static final String VIGENTE = "VIG";
	/**
	 * Upper bound for validaPorcentaje. It is compared with compareTo, which ignores scale, so
	 * 100.00 counts as equal to 100 and is accepted.
	 */
	private static final BigDecimal CIEN = new BigDecimal(100);

	/**
	 * Used to log the SQL text in prepara and failed rollbacks, both at debug level.
	 */
	private static Log log = LogFactory.getLog("moc");

	public ServiciosKyc() {
	}

	/**
	 * The bean has only static fields, so creation has nothing to set up; each call opens its own
	 * connection.
	 */
	public void ejbCreate() {
	}

	// ---------------------------------------------------------------- Cuestionario de la cuenta

	/**
	 * Indica si la cuenta ya tiene cuestionario KYC
	 * 
	 * @param noCuenta número de cuenta
	 * @return el identificador del complemento de la cuenta, o null si no tiene
	 */
	public Integer tieneCuentaCuestionario(String noCuenta) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select id_complemento from kyc_complemento");
		qry.append(" where no_cuenta = ?");
		// obtenEntero reads only the first row and turns a NULL column into null, so a missing
		// questionnaire gives null rather than 0.
		return obtenEntero(qry.toString(), new Object[] { noCuenta }, "consultar el cuestionario de la cuenta");
	}

	/**
	 * Registra el complemento (cuestionario) de una cuenta y lo asocia a la persona que lo
	 * contesta
	 * 
	 * @return el identificador asignado al complemento
	 */
	public Integer insertaSeqIdComplemento(ComplementoCuentaDto complemento, int idPersona, String noCuenta,
			Usuario usuario) throws ContratacionException {
		// Boxing the person id makes registraComplemento also write the kyc_complemento_cliente
		// association.
		return registraComplemento(complemento, new Integer(idPersona), noCuenta, usuario);
	}

	/**
	 * Registra el complemento (cuestionario) de una cuenta sin asociarlo a una persona
	 * 
	 * @return el identificador asignado al complemento
	 */
	public Integer insertaSeqIdComplemento(ComplementoCuentaDto complemento, String noCuenta, Usuario usuario)
			throws ContratacionException {
		// Passing a null person makes registraComplemento skip the association row entirely.
		return registraComplemento(complemento, null, noCuenta, usuario);
	}

	/**
	 * Registra un complemento vacío para la cuenta y lo asocia a la persona
	 * 
	 * @return el identificador asignado al complemento
	 */
	public Integer insertaSeqIdComplemento(int idPersona, String noCuenta, Usuario usuario)
			throws ContratacionException {
		// The new DTO goes through the same null handling in registraComplemento and
		// insertaOpciones as a caller-supplied one, so empty sections and lists are stored as NULL
		// columns or no child rows.
		return registraComplemento(new ComplementoCuentaDto(), new Integer(idPersona), noCuenta, usuario);
	}

	/**
	 * Una cuenta tiene un solo cuestionario; el identificador sale de kyc_complemento_seq.
	 */
	private Integer registraComplemento(ComplementoCuentaDto complemento, Integer idPersona, String noCuenta,
			Usuario usuario) throws ContratacionException {
		// The duplicate check runs through obtenEntero on its own connection, before this method
		// opens the one used for the inserts.
		Integer existente = tieneCuentaCuestionario(noCuenta);
		if (existente != null) {
			throw new ContratacionException("La cuenta [" + noCuenta + "] ya tiene el cuestionario KYC [" + existente
					+ "]", 1);
		}
		// Missing sections are replaced by empty DTOs so their getters can be bound below; prepara
		// turns the resulting null values into SQL NULL.
		DatosMensualesDto mensuales = complemento.getDatosMensuales() != null ? complemento.getDatosMensuales()
				: new DatosMensualesDto();
		DatosEmpresaDto empresa = complemento.getDatosEmpresa() != null ? complemento.getDatosEmpresa()
				: new DatosEmpresaDto();
		// This method issues no commit or rollback. The rows written below persist according to
		// the connection's commit mode, so a failure partway can leave the main row without its
		// option rows.
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The id is taken from the sequence before the insert so it can key the child rows and
			// be returned to the caller.
			Integer idComplemento = new Integer(siguienteId(conn, "kyc_complemento_seq"));
			StringBuffer qry = new StringBuffer("insert into kyc_complemento (id_complemento, no_cuenta,");
			qry.append(" id_tipo_monto_depositos, no_depositos, id_tipo_monto_retiros, no_retiros, nombre_empresa, giro,");
			qry.append(" id_categoria_empresa, no_empleados, usuario_alta, fecha_alta)");
			qry.append(" values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate)");
			// The eleven values fill the placeholders in the same order as the column list;
			// fecha_alta comes from the database clock via sysdate.
			ejecuta(conn, qry.toString(), new Object[] { idComplemento, noCuenta, mensuales.getIdTipoMontoDepositos(),
					mensuales.getNoDepositos(), mensuales.getIdTipoMontoRetiros(), mensuales.getNoRetiros(),
					empresa.getNombreEmpresa(), empresa.getGiro(), empresa.getIdCategoriaEmpresa(),
					empresa.getNoEmpleados(), claveUsuario(usuario) });
			// One row is written per selected option. Integer options bind as numbers, and any
			// other type binds through toString.
			insertaOpciones(conn, "insert into kyc_complemento_uso (id_complemento, id_tipo_uso_cuenta) values (?, ?)",
					idComplemento, complemento.getUsosCuenta());
			insertaOpciones(conn,
					"insert into kyc_complemento_procedencia (id_complemento, id_tipo_procedencia) values (?, ?)",
					idComplemento, complemento.getProcedenciasRecursos());
			insertaOpciones(conn,
					"insert into kyc_complemento_servicio (id_complemento, id_tipo_otro_servicio) values (?, ?)",
					idComplemento, complemento.getOtrosServicios());
			// The association is written on the same connection, after the questionnaire and its
			// option rows exist.
			if (idPersona != null) {
				asociaComplemento(conn, idPersona.intValue(), idComplemento, usuario);
			}
			return idComplemento;
		} catch (SQLException e) {
			// Database errors carry no code, unlike the code 1 used for business rules, so callers
			// can tell the two apart.
			throw new ContratacionException("Ocurrió un error al registrar el complemento de la cuenta ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private void insertaOpciones(Connection conn, String qry, Integer idComplemento, ArrayList opciones)
			throws SQLException {
		// A null list means the section was not answered: no rows are written and nothing fails.
		// Duplicates in a list are inserted once each.
		if (opciones == null) {
			return;
		}
		for (Iterator it = opciones.iterator(); it.hasNext();) {
			ejecuta(conn, qry, new Object[] { idComplemento, it.next() });
		}
	}

	/**
	 * Asocia a la persona con el complemento (cuestionario) de una cuenta, por ejemplo a un
	 * cotitular con el cuestionario ya registrado; una asociación existente se deja como está
	 */
	public void insertaKYCComplementoCliente(int idPersona, Integer idComplemento, Usuario usuario)
			throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Checks first that the questionnaire exists, so the association never points to a
			// missing id; an unknown id gives code 1.
			if (cuenta(conn, "select count(*) from kyc_complemento where id_complemento = ?",
					new Object[] { idComplemento }) == 0) {
				throw new ContratacionException("No existe el cuestionario KYC [" + idComplemento + "]", 1);
			}
			asociaComplemento(conn, idPersona, idComplemento, usuario);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al asociar el complemento a la persona ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * The count-then-insert makes repeated calls harmless: a pair already associated is left
	 * alone, and the audit columns keep their original values.
	 */
	private void asociaComplemento(Connection conn, int idPersona, Integer idComplemento, Usuario usuario)
			throws SQLException {
		// The same key array serves both the existence count and the insert values.
		Object[] llave = new Object[] { new Integer(idPersona), idComplemento };
		if (cuenta(conn, "select count(*) from kyc_complemento_cliente where id_persona = ? and id_complemento = ?",
				llave) == 0) {
			StringBuffer qry = new StringBuffer("insert into kyc_complemento_cliente");
			qry.append(" (id_persona, id_complemento, usuario_alta, fecha_alta) values (?, ?, ?, sysdate)");
			ejecuta(conn, qry.toString(), new Object[] { llave[0], llave[1], claveUsuario(usuario) });
		}
	}

	/**
	 * Obtiene el último complemento (cuestionario) al que está asociada la persona
	 * 
	 * @return el identificador del complemento, o null si la persona no tiene
	 */
	public Integer obtenComplementoCliente(Integer idPersona) throws ContratacionException {
		// max returns the highest associated id. An aggregate with no matching rows still returns
		// one row holding NULL, which obtenEntero turns into null.
		StringBuffer qry = new StringBuffer("select max(id_complemento) from kyc_complemento_cliente");
		qry.append(" where id_persona = ?");
		return obtenEntero(qry.toString(), new Object[] { idPersona }, "obtener el complemento del cliente");
	}

	/**
	 * Obtiene la asociación de la persona con un complemento, dado el complemento o, si es
	 * null, la cuenta
	 * 
	 * @return la asociación, o null si no existe
	 */
	public ComplementoClienteDto obtenComplementoCliente(Integer idPersona, Integer idComplemento, String noCuenta)
			throws ContratacionException {
		StringBuffer qry = new StringBuffer("select cc.id_persona, cc.id_complemento, c.no_cuenta, cc.usuario_alta, cc.fecha_alta");
		qry.append(" from kyc_complemento_cliente cc, kyc_complemento c");
		qry.append(" where c.id_complemento = cc.id_complemento");
		qry.append(" and cc.id_persona = ?");
		// Matches by complement id or by account. A null idComplemento makes "cc.id_complemento =
		// ?" never true, so only the account can match, and the reverse also holds.
		qry.append(" and (cc.id_complemento = ? or c.no_cuenta = ?)");
		qry.append(" order by cc.id_complemento");
		ComplementoClienteDto cliente = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { idPersona, idComplemento, noCuenta });
			ResultSet rs = stmt.executeQuery();
			// Only the first row is read. Because of the order by, several matches give the lowest
			// complement id: for ids 7 and 4 on the same account, 4 is returned.
			if (rs.next()) {
				cliente = new ComplementoClienteDto();
				cliente.setIdPersona(rs.getInt("id_persona"));
				cliente.setIdComplemento(new Integer(rs.getInt("id_complemento")));
				cliente.setNoCuenta(rs.getString("no_cuenta"));
				cliente.setUsuarioAlta(rs.getString("usuario_alta"));
				cliente.setFechaAlta(rs.getTimestamp("fecha_alta"));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener el complemento del cliente ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return cliente;
	}

	/**
	 * Obtiene el complemento (cuestionario) de la cuenta, con los identificadores de los usos,
	 * procedencias de recursos y otros servicios elegidos
	 * 
	 * @return el complemento, o null si la cuenta no tiene
	 */
	public ComplementoCuentaDto obtenComplementoCuenta(String noCuenta) throws ContratacionException {
		// The condition is appended after the fixed outer joins of obtenComplemento, and its
		// single placeholder takes the account number.
		return obtenComplemento("c.no_cuenta = ?", new Object[] { noCuenta });
	}

	public ComplementoCuentaClienteDto obtenComplementoCuentaCliente(int idPersona) throws ContratacionException {
		// The int overloads here and below only box the id and delegate.
		return obtenComplementoCuentaCliente(new Integer(idPersona));
	}

	/**
	 * Obtiene el último complemento de la persona junto con su asociación
	 * 
	 * @return el complemento de la cuenta y del cliente, o null si la persona no tiene
	 */
	public ComplementoCuentaClienteDto obtenComplementoCuentaCliente(Integer idPersona) throws ContratacionException {
		// The three lookups each open and close their own connection.
		Integer idComplemento = obtenComplementoCliente(idPersona);
		if (idComplemento == null) {
			return null;
		}
		ComplementoCuentaClienteDto complemento = new ComplementoCuentaClienteDto();
		// A null account leaves only the complement id to match, so the association returned is
		// the one for this exact questionnaire.
		complemento.setComplementoCliente(obtenComplementoCliente(idPersona, idComplemento, null));
		complemento.setComplementoCuenta(obtenComplemento("c.id_complemento = ?", new Object[] { idComplemento }));
		return complemento;
	}

	public DatosMensualesDto obtenDatosMensuales(int idPersona, String noCuenta) throws ContratacionException {
		return obtenDatosMensuales(new Integer(idPersona), noCuenta);
	}

	/**
	 * Obtiene los montos y números de depósitos y retiros mensuales que la persona declaró en el
	 * cuestionario de la cuenta
	 * 
	 * @return los datos mensuales, o null si la persona no contestó el de esa cuenta
	 */
	public DatosMensualesDto obtenDatosMensuales(Integer idPersona, String noCuenta) throws ContratacionException {
		// Returns data only when the account's questionnaire is one the person is associated with;
		// an unassociated cotitular gets null even if the account has a questionnaire.
		ComplementoCuentaDto complemento = obtenComplementoPersona(idPersona, noCuenta);
		return complemento != null ? complemento.getDatosMensuales() : null;
	}

	public DatosEmpresaDto obtenDatosEmpresa(int idPersona, String noCuenta) throws ContratacionException {
		return obtenDatosEmpresa(new Integer(idPersona), noCuenta);
	}

	/**
	 * Obtiene los datos de la empresa que la persona declaró en el cuestionario de la cuenta
	 * 
	 * @return los datos de la empresa, o null si la persona no contestó el de esa cuenta
	 */
	public DatosEmpresaDto obtenDatosEmpresa(Integer idPersona, String noCuenta) throws ContratacionException {
		ComplementoCuentaDto complemento = obtenComplementoPersona(idPersona, noCuenta);
		return complemento != null ? complemento.getDatosEmpresa() : null;
	}

	private ComplementoCuentaDto obtenComplementoPersona(Integer idPersona, String noCuenta)
			throws ContratacionException {
		// The parameter order (account first, then person) must follow the order of the
		// placeholders in the condition text.
		return obtenComplemento("c.no_cuenta = ? and c.id_complemento in"
				+ " (select id_complemento from kyc_complemento_cliente where id_persona = ?)",
				new Object[] { noCuenta, idPersona });
	}

	/**
	 * The condition text is appended raw, and its placeholders are the only ones in the query, so
	 * parametros must match them one to one and in order.
	 */
	private ComplementoCuentaDto obtenComplemento(String condicion, Object[] parametros)
			throws ContratacionException {
		StringBuffer qry = new StringBuffer("select c.id_complemento, c.no_cuenta, c.id_tipo_monto_depositos,");
		qry.append(" d.descripcion desc_depositos, c.no_depositos, c.id_tipo_monto_retiros, r.descripcion desc_retiros,");
		qry.append(" c.no_retiros, c.nombre_empresa, c.giro, c.id_categoria_empresa, e.descripcion desc_categoria,");
		qry.append(" c.no_empleados, c.usuario_alta, c.fecha_alta");
		qry.append(" from kyc_complemento c, kyc_tipo_monto d, kyc_tipo_monto r, kyc_tipo_categoria_empresa e");
		// Oracle (+) outer joins keep a questionnaire whose amount or category ids are null or
		// missing from the catalogs; only the descriptions come back null.
		qry.append(" where d.id_tipo_monto(+) = c.id_tipo_monto_depositos");
		qry.append(" and r.id_tipo_monto(+) = c.id_tipo_monto_retiros");
		qry.append(" and e.id_categoria(+) = c.id_categoria_empresa");
		qry.append(" and ").append(condicion);
		ComplementoCuentaDto complemento = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), parametros);
			ResultSet rs = stmt.executeQuery();
			if (rs.next()) {
				complemento = new ComplementoCuentaDto();
				complemento.setIdComplemento(new Integer(rs.getInt("id_complemento")));
				complemento.setNoCuenta(rs.getString("no_cuenta"));
				complemento.setUsuarioAlta(rs.getString("usuario_alta"));
				complemento.setFechaAlta(rs.getTimestamp("fecha_alta"));
				DatosMensualesDto mensuales = new DatosMensualesDto();
				// entero keeps SQL NULL as null instead of the 0 that getInt returns, so an
				// unanswered field stays distinguishable from zero.
				mensuales.setIdTipoMontoDepositos(entero(rs, "id_tipo_monto_depositos"));
				mensuales.setDescMontoDepositos(rs.getString("desc_depositos"));
				mensuales.setNoDepositos(entero(rs, "no_depositos"));
				mensuales.setIdTipoMontoRetiros(entero(rs, "id_tipo_monto_retiros"));
				mensuales.setDescMontoRetiros(rs.getString("desc_retiros"));
				mensuales.setNoRetiros(entero(rs, "no_retiros"));
				complemento.setDatosMensuales(mensuales);
				DatosEmpresaDto empresa = new DatosEmpresaDto();
				empresa.setNombreEmpresa(rs.getString("nombre_empresa"));
				empresa.setGiro(rs.getString("giro"));
				empresa.setIdCategoriaEmpresa(entero(rs, "id_categoria_empresa"));
				empresa.setDescCategoriaEmpresa(rs.getString("desc_categoria"));
				empresa.setNoEmpleados(entero(rs, "no_empleados"));
				complemento.setDatosEmpresa(empresa);
			}
			rs.close();
			stmt.close();
			// The option lists are loaded only after the main result set is closed, reusing the
			// same connection, and only when a questionnaire was found.
			if (complemento != null) {
				Object[] id = new Object[] { complemento.getIdComplemento() };
				complemento.setUsosCuenta(obtenIds(conn,
						"select id_tipo_uso_cuenta from kyc_complemento_uso where id_complemento = ? order by 1", id));
				complemento.setProcedenciasRecursos(obtenIds(conn,
						"select id_tipo_procedencia from kyc_complemento_procedencia where id_complemento = ? order by 1", id));
				complemento.setOtrosServicios(obtenIds(conn,
						"select id_tipo_otro_servicio from kyc_complemento_servicio where id_complemento = ? order by 1", id));
			}
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener el complemento de la cuenta ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return complemento;
	}

	/**
	 * Reads the first column as Integer. It does not check wasNull, so a NULL value becomes 0.
	 */
	private ArrayList obtenIds(Connection conn, String qry, Object[] parametros) throws SQLException {
		ArrayList ids = new ArrayList();
		PreparedStatement stmt = prepara(conn, qry, parametros);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			ids.add(new Integer(rs.getInt(1)));
		}
		rs.close();
		stmt.close();
		return ids;
	}

	/**
	 * Obtiene los usos de la cuenta elegidos en su cuestionario
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenUsoCuenta(String noCuenta) throws ContratacionException {
		// Unlike obtenComplementoCuenta, this returns the chosen uses with their descriptions. Ids
		// chosen that are missing from the catalog are dropped by the inner join.
		StringBuffer qry = new StringBuffer("select t.id_tipo_uso_cuenta, t.descripcion");
		qry.append(" from kyc_complemento c, kyc_complemento_uso u, kyc_tipo_uso_cuenta t");
		qry.append(" where c.no_cuenta = ?");
		qry.append(" and u.id_complemento = c.id_complemento");
		qry.append(" and t.id_tipo_uso_cuenta = u.id_tipo_uso_cuenta");
		qry.append(" order by t.id_tipo_uso_cuenta");
		// obtenCatalogo reads column 1 as the id and column 2 as the description, both as text.
		return obtenCatalogo(qry.toString(), new Object[] { noCuenta }, "obtener el uso de la cuenta");
	}

	/**
	 * Obtiene las procedencias de los recursos elegidas en el cuestionario de la cuenta
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenProcedenciaRecursos(String noCuenta) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select t.id_tipo_procedencia, t.descripcion");
		qry.append(" from kyc_complemento c, kyc_complemento_procedencia p, kyc_tipo_procedencia t");
		qry.append(" where c.no_cuenta = ?");
		qry.append(" and p.id_complemento = c.id_complemento");
		qry.append(" and t.id_tipo_procedencia = p.id_tipo_procedencia");
		qry.append(" order by t.id_tipo_procedencia");
		return obtenCatalogo(qry.toString(), new Object[] { noCuenta }, "obtener la procedencia de los recursos");
	}

	/**
	 * Obtiene los otros servicios elegidos en el cuestionario de la cuenta
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenOtrosServicios(String noCuenta) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select t.id_tipo_otro_servicio, t.descripcion");
		qry.append(" from kyc_complemento c, kyc_complemento_servicio s, kyc_tipo_otro_servicio t");
		qry.append(" where c.no_cuenta = ?");
		qry.append(" and s.id_complemento = c.id_complemento");
		qry.append(" and t.id_tipo_otro_servicio = s.id_tipo_otro_servicio");
		qry.append(" order by t.id_tipo_otro_servicio");
		return obtenCatalogo(qry.toString(), new Object[] { noCuenta }, "obtener los otros servicios");
	}

	// ---------------------------------------------------------------- KYC de la persona

	/**
	 * Registra el KYC de la persona: su cargo público y los familiares, sociedades y
	 * proveedores que trae el DTO. Una persona tiene un solo KYC. Se registra todo o nada: si
	 * se rechaza un familiar, una sociedad o un proveedor, no queda nada escrito.
	 */
	public void insertaKyc(KycInfoDto kyc, Usuario usuario) throws ContratacionException {
		// One connection with autocommit off carries every statement of the registration, so the
		// commit or rollback covers all of them.
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Integer idPersona = new Integer(kyc.getIdPersona());
		try {
			conn.setAutoCommit(false);
			// The uniqueness check runs inside the same transaction, before any insert.
			if (cuenta(conn, "select count(*) from kyc_info where id_persona = ?", new Object[] { idPersona }) > 0) {
				throw new ContratacionException("La persona [" + idPersona + "] ya tiene KYC registrado", 1);
			}
			// Without a cargo público, the row stores only the person, the PPE flag and the audit
			// data. The flag defaults to "N" when not given.
			CargoPublicoDto cargo = kyc.getCargoPublico() != null ? kyc.getCargoPublico() : new CargoPublicoDto();
			StringBuffer qry = new StringBuffer("insert into kyc_info (id_persona, es_ppe, id_cargo, dependencia,");
			qry.append(" fecha_inicio_cargo, fecha_fin_cargo, usuario_ult_mod, fecha_ult_mod)");
			qry.append(" values (?, ?, ?, ?, ?, ?, ?, sysdate)");
			ejecuta(conn, qry.toString(), new Object[] { idPersona, cargo.getPpe() != null ? cargo.getPpe() : "N",
					cargo.getIdCargo(), cargo.getDependencia(), cargo.getFechaInicio(), cargo.getFechaFin(),
					claveUsuario(usuario) });
			// The three lists are iterated without null checks, so the DTO must supply them, empty
			// when there is nothing to register.
			for (Iterator it = kyc.getFamiliares().iterator(); it.hasNext();) {
				// A ContratacionException from a helper is not caught by the SQLException handler.
				// It propagates after the finally block has rolled back everything written so far.
				registraFamiliar(conn, (VariablesCgoAdmonFamDto) it.next(), kyc.getIdPersona(), usuario);
			}
			for (Iterator it = kyc.getSociedades().iterator(); it.hasNext();) {
				registraSociedad(conn, (SociedadesAsociacionesDto) it.next(), kyc.getIdPersona(), usuario);
			}
			for (Iterator it = kyc.getProveedores().iterator(); it.hasNext();) {
				registraProveedor(conn, (PrincipalesProveedoresDto) it.next(), kyc.getIdPersona(), usuario);
			}
			// The commit is reached only after the last proveedor, which is what makes the
			// registration all or nothing.
			conn.commit();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al registrar el KYC [" + e.getMessage() + "]");
		} finally {
			// Tras el commit no hay nada que deshacer; si algo se rechazó, se deshace todo
			deshaceCambios(conn);
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Registra el KYC de un cliente persona física
	 */
	public void insertaKycClientePF(KycInfoDto kyc, int idPersona) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The persona física check uses its own connection and ends before insertaKyc opens
			// the transactional one.
			if (cuenta(conn, "select count(*) from bup_persona_fisica where id_persona = ?",
					new Object[] { new Integer(idPersona) }) == 0) {
				throw new ContratacionException("La persona [" + idPersona + "] no es persona física", 1);
			}
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al registrar el KYC [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		// Writes the id into the caller's DTO, overriding whatever it held. The null Usuario
		// leaves the audit user column NULL through claveUsuario.
		kyc.setIdPersona(idPersona);
		insertaKyc(kyc, null);
	}

	/**
	 * Modifica el cargo público del KYC de la persona; los familiares, sociedades y proveedores
	 * se modifican con sus propios métodos
	 */
	public void modificaKyc(KycInfoDto kyc, Usuario usuario) throws ContratacionException {
		// A missing cargo becomes an empty one, so every cargo column is set to NULL.
		CargoPublicoDto cargo = kyc.getCargoPublico() != null ? kyc.getCargoPublico() : new CargoPublicoDto();
		// nvl keeps the stored PPE flag when none is sent, but the cargo columns are overwritten
		// even with null. A DTO carrying only ppe "S" therefore clears id_cargo, dependencia and
		// both dates.
		StringBuffer qry = new StringBuffer("update kyc_info set es_ppe = nvl(?, es_ppe), id_cargo = ?, dependencia = ?,");
		qry.append(" fecha_inicio_cargo = ?, fecha_fin_cargo = ?, usuario_ult_mod = ?, fecha_ult_mod = sysdate");
		qry.append(" where id_persona = ?");
		int modificados = ejecuta(qry.toString(), new Object[] { cargo.getPpe(), cargo.getIdCargo(),
				cargo.getDependencia(), cargo.getFechaInicio(), cargo.getFechaFin(), claveUsuario(usuario),
				new Integer(kyc.getIdPersona()) }, "modificar el KYC");
		// Zero updated rows means the person has no kyc_info row; nothing is inserted here, unlike
		// marcaComoPPE.
		if (modificados == 0) {
			throw new ContratacionException("No existe KYC para la persona [" + kyc.getIdPersona() + "]", 1);
		}
	}

	/**
	 * Marca a la persona como persona políticamente expuesta (PPE); si aún no tiene KYC se le
	 * registra uno con la marca
	 */
	public void marcaComoPPE(int idPersona) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Object[] id = new Object[] { new Integer(idPersona) };
		try {
			// Update first, and insert only when no row was touched. The inserted row has only the
			// id, the flag and the date; the cargo and audit user columns stay NULL.
			if (ejecuta(conn, "update kyc_info set es_ppe = 'S', fecha_ult_mod = sysdate where id_persona = ?", id) == 0) {
				ejecuta(conn, "insert into kyc_info (id_persona, es_ppe, fecha_ult_mod) values (?, 'S', sysdate)", id);
			}
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al marcar como PPE [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Obtiene el cargo público registrado en el KYC de la persona
	 * 
	 * @return el cargo público, o null si la persona no tiene KYC
	 */
	public CargoPublicoDto obtenCargoPublico(Integer idPersona) throws ContratacionException {
		// Outer joins keep a KYC without a cargo, or with a cargo missing from the catalog. The
		// tipo de cargo is reached through the cargo row, since kyc_info stores only id_cargo.
		StringBuffer qry = new StringBuffer("select k.id_persona, k.es_ppe, c.id_tipo_cargo, t.descripcion desc_tipo_cargo,");
		qry.append(" k.id_cargo, c.descripcion desc_cargo, k.dependencia, k.fecha_inicio_cargo, k.fecha_fin_cargo");
		qry.append(" from kyc_info k, kyc_cargo c, kyc_tipo_cargo t");
		qry.append(" where c.id_cargo(+) = k.id_cargo");
		qry.append(" and t.id_tipo_cargo(+) = c.id_tipo_cargo");
		qry.append(" and k.id_persona = ?");
		CargoPublicoDto cargo = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { idPersona });
			ResultSet rs = stmt.executeQuery();
			// At most one row per person is expected; only the first one is read.
			if (rs.next()) {
				cargo = new CargoPublicoDto();
				cargo.setIdPersona(rs.getInt("id_persona"));
				cargo.setPpe(rs.getString("es_ppe"));
				cargo.setIdTipoCargo(entero(rs, "id_tipo_cargo"));
				cargo.setDescTipoCargo(rs.getString("desc_tipo_cargo"));
				cargo.setIdCargo(entero(rs, "id_cargo"));
				cargo.setDescCargo(rs.getString("desc_cargo"));
				cargo.setDependencia(rs.getString("dependencia"));
				cargo.setFechaInicio(rs.getDate("fecha_inicio_cargo"));
				cargo.setFechaFin(rs.getDate("fecha_fin_cargo"));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener el cargo público [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return cargo;
	}

	// ---------------------------------------------------------------- Familiares

	/**
	 * Registra un familiar en el KYC de la persona: la relación de parentesco (la vigente, si
	 * ya existe) y el cargo que el familiar desempeña
	 * 
	 * @return el familiar registrado
	 */
	public VariablesCgoAdmonFamDto insertaKYCFamiliares(VariablesCgoAdmonFamDto familiar, int idPersona,
			Usuario usuario) throws ContratacionException {
		// After registering, the familiar is reread on the same connection so the result carries
		// the relation and cargo descriptions and the familiar's name.
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			int idInstancia = registraFamiliar(conn, familiar, idPersona, usuario);
			return obtenFamiliar(conn, idInstancia);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al registrar el familiar [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private int registraFamiliar(Connection conn, VariablesCgoAdmonFamDto familiar, int idPersona, Usuario usuario)
			throws SQLException, ContratacionException {
		// Runs first. A null relation type binds as NULL, the count is 0 and it is rejected, so
		// the intValue call further down never meets null.
		validaParentesco(conn, familiar.getIdTipoRelacion());
		RelacionPersonas relacion = new RelacionPersonas();
		relacion.setIdPersona1(idPersona);
		relacion.setIdPersona2(familiar.getIdPersonaFamiliar());
		// Duplicates are checked across any parentesco. A person already registered as hermano
		// cannot be added again as cónyuge; the relation type has to be changed through
		// modificaKYCFamiliares instead.
		if (existeFamiliar(conn, relacion) > 0) {
			throw new ContratacionException("El familiar [" + familiar.getIdPersonaFamiliar()
					+ "] ya está registrado en el KYC de la persona [" + idPersona + "]", 1);
		}
		// registraRelacion may return a vigente relation of the same type that already existed
		// outside the KYC; the kyc_familiar row then points to that shared relation.
		int idInstancia = registraRelacion(conn, idPersona, familiar.getIdPersonaFamiliar(),
				familiar.getIdTipoRelacion().intValue());
		StringBuffer qry = new StringBuffer("insert into kyc_familiar (id_instancia_relacion, id_persona, id_cargo,");
		qry.append(" dependencia, fecha_inicio_cargo, fecha_fin_cargo, usuario_ult_mod, fecha_ult_mod)");
		qry.append(" values (?, ?, ?, ?, ?, ?, ?, sysdate)");
		// kyc_familiar is keyed by the relation instance; the owner's id is stored too so queries
		// by person need no join.
		ejecuta(conn, qry.toString(), new Object[] { new Integer(idInstancia), new Integer(idPersona),
				familiar.getIdCargo(), familiar.getDependencia(), familiar.getFechaInicio(), familiar.getFechaFin(),
				claveUsuario(usuario) });
		return idInstancia;
	}

	private void validaParentesco(Connection conn, Integer idTipoRelacion) throws SQLException,
			ContratacionException {
		StringBuffer qry = new StringBuffer("select count(*) from bup_tipo_relacion");
		qry.append(" where id_tipo_relacion = ? and id_grupo_relacion = ?");
		// The type must belong to group GRUPO_FAMILIARES; for example, SOCIEDAD is rejected unless
		// it is listed under that group.
		if (cuenta(conn, qry.toString(), new Object[] { idTipoRelacion, new Integer(GRUPO_FAMILIARES) }) == 0) {
			throw new ContratacionException("El tipo de relación [" + idTipoRelacion + "] no es de parentesco", 1);
		}
	}

	/**
	 * Modifica el parentesco y el cargo de un familiar del KYC
	 * 
	 * @return el familiar como quedó registrado
	 */
	public VariablesCgoAdmonFamDto modificaKYCFamiliares(VariablesCgoAdmonFamDto familiar, Usuario usuario)
			throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Integer idInstancia = new Integer(familiar.getIdInstanciaRelacion());
		try {
			// The new relation type is validated before anything is written.
			validaParentesco(conn, familiar.getIdTipoRelacion());
			StringBuffer qry = new StringBuffer("update kyc_familiar set id_cargo = ?, dependencia = ?,");
			qry.append(" fecha_inicio_cargo = ?, fecha_fin_cargo = ?, usuario_ult_mod = ?, fecha_ult_mod = sysdate");
			qry.append(" where id_instancia_relacion = ?");
			// kyc_familiar is updated first, so an unknown instance fails with code 1 before the
			// relation row is touched.
			if (ejecuta(conn, qry.toString(), new Object[] { familiar.getIdCargo(), familiar.getDependencia(),
					familiar.getFechaInicio(), familiar.getFechaFin(), claveUsuario(usuario), idInstancia }) == 0) {
				throw new ContratacionException("No existe el familiar [" + idInstancia + "] en el KYC", 1);
			}
			// The type changes on the bup_instancia_relacion row itself. That row may have been
			// reused by registraRelacion, so the change is seen by anything else that reads it.
			ejecuta(conn, "update bup_instancia_relacion set id_tipo_relacion = ? where id_instancia_relacion = ?",
					new Object[] { familiar.getIdTipoRelacion(), idInstancia });
			return obtenFamiliar(conn, idInstancia.intValue());
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al modificar el familiar [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Elimina un familiar del KYC junto con su relación de parentesco
	 */
	public void eliminaKYCFamiliares(VariablesCgoAdmonFamDto familiar) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Object[] id = new Object[] { new Integer(familiar.getIdInstanciaRelacion()) };
		try {
			// The KYC row goes first. An instance that is not in the KYC fails with code 1 and its
			// relation is left alone.
			if (ejecuta(conn, "delete from kyc_familiar where id_instancia_relacion = ?", id) == 0) {
				throw new ContratacionException("No existe el familiar [" + id[0] + "] en el KYC", 1);
			}
			// The relation row is deleted even when registraRelacion found it already vigente
			// rather than creating it.
			ejecuta(conn, "delete from bup_instancia_relacion where id_instancia_relacion = ?", id);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al eliminar el familiar [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Elimina todos los familiares del KYC de la persona junto con sus relaciones
	 */
	public void eliminaTodosKYCFamiliares(int idPersona) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Object[] id = new Object[] { new Integer(idPersona) };
		try {
			// The relations must be deleted first, because the subquery finds their ids through
			// kyc_familiar; in the reverse order it would match nothing. A person without
			// familiares deletes nothing and raises no error.
			ejecuta(conn, "delete from bup_instancia_relacion where id_instancia_relacion in"
					+ " (select id_instancia_relacion from kyc_familiar where id_persona = ?)", id);
			ejecuta(conn, "delete from kyc_familiar where id_persona = ?", id);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al eliminar los familiares [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Elimina las relaciones de cónyuge y de dependientes económicos de la persona, y lo que el
	 * KYC guardaba de ellos
	 */
	public void eliminaConyugeDependientes(int idPersona) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		// The same three values fill the placeholders of both statements, in the same order.
		Object[] parametros = new Object[] { new Integer(idPersona), new Integer(CONYUGE),
				new Integer(DEPENDIENTE_ECONOMICO) };
		try {
			// kyc_familiar goes first, because its subquery locates the rows through the relations
			// about to be deleted. The relation delete then removes every cónyuge and dependiente
			// relation of the person, including those never added to the KYC.
			ejecuta(conn, "delete from kyc_familiar where id_instancia_relacion in (select id_instancia_relacion"
					+ " from bup_instancia_relacion where id_persona_1 = ? and id_tipo_relacion in (?, ?))", parametros);
			ejecuta(conn, "delete from bup_instancia_relacion where id_persona_1 = ? and id_tipo_relacion in (?, ?)",
					parametros);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al eliminar el cónyuge y los dependientes ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Indica si la persona 2 de la relación ya está registrada como familiar en el KYC de la
	 * persona 1, con cualquier parentesco
	 * 
	 * @return el número de registros encontrados
	 */
	public int existeFamiliarEnKYC(RelacionPersonas relacion) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			return existeFamiliar(conn, relacion);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al buscar el familiar [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Returns a count rather than a flag; 0 means the pair has no KYC familiar row under any
	 * relation type.
	 */
	private int existeFamiliar(Connection conn, RelacionPersonas relacion) throws SQLException {
		StringBuffer qry = new StringBuffer("select count(*) from kyc_familiar f, bup_instancia_relacion r");
		qry.append(" where r.id_instancia_relacion = f.id_instancia_relacion");
		qry.append(" and r.id_persona_1 = ? and r.id_persona_2 = ?");
		return cuenta(conn, qry.toString(), new Object[] { new Integer(relacion.getIdPersona1()),
				new Integer(relacion.getIdPersona2()) });
	}

	/**
	 * Obtiene los familiares registrados en el KYC de la persona
	 * 
	 * @return ArrayList de VariablesCgoAdmonFamDto
	 */
	public ArrayList obtenFamiliaresEnKyc(Integer idPersona) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The condition uses alias f because obtenFamiliares joins kyc_familiar under that
			// alias.
			return obtenFamiliares(conn, "f.id_persona = ?", new Object[] { idPersona });
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener los familiares [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private VariablesCgoAdmonFamDto obtenFamiliar(Connection conn, int idInstancia) throws SQLException {
		ArrayList familiares = obtenFamiliares(conn, "f.id_instancia_relacion = ?",
				new Object[] { new Integer(idInstancia) });
		// Only the first row is returned; null when the instance is not a KYC familiar.
		return familiares.isEmpty() ? null : (VariablesCgoAdmonFamDto) familiares.get(0);
	}

	/**
	 * The inner join to bup_tipo_relacion drops familiares whose type is missing from the catalog.
	 * The outer join to bup_persona_fisica keeps familiares that are not physical persons, with an
	 * empty name.
	 */
	private ArrayList obtenFamiliares(Connection conn, String condicion, Object[] parametros) throws SQLException {
		StringBuffer qry = new StringBuffer("select r.id_instancia_relacion, r.id_persona_1, r.id_persona_2, r.id_tipo_relacion,");
		qry.append(" t.descripcion desc_relacion, pf.nombre, pf.paterno, pf.materno, f.id_cargo, c.descripcion desc_cargo,");
		qry.append(" f.dependencia, f.fecha_inicio_cargo, f.fecha_fin_cargo");
		qry.append(" from kyc_familiar f, bup_instancia_relacion r, bup_tipo_relacion t, bup_persona_fisica pf, kyc_cargo c");
		qry.append(" where r.id_instancia_relacion = f.id_instancia_relacion");
		qry.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
		qry.append(" and pf.id_persona(+) = r.id_persona_2");
		qry.append(" and c.id_cargo(+) = f.id_cargo");
		qry.append(" and ").append(condicion);
		qry.append(" order by r.id_instancia_relacion");
		ArrayList familiares = new ArrayList();
		PreparedStatement stmt = prepara(conn, qry.toString(), parametros);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			VariablesCgoAdmonFamDto familiar = new VariablesCgoAdmonFamDto();
			familiar.setIdInstanciaRelacion(rs.getInt("id_instancia_relacion"));
			familiar.setIdPersona(rs.getInt("id_persona_1"));
			familiar.setIdPersonaFamiliar(rs.getInt("id_persona_2"));
			// nombreCompleto skips missing parts, so a familiar without a persona física row gets
			// an empty string rather than "null null null".
			familiar.setNombreFamiliar(nombreCompleto(rs.getString("nombre"), rs.getString("paterno"),
					rs.getString("materno")));
			familiar.setIdTipoRelacion(entero(rs, "id_tipo_relacion"));
			familiar.setDescRelacion(rs.getString("desc_relacion"));
			familiar.setIdCargo(entero(rs, "id_cargo"));
			familiar.setDescCargo(rs.getString("desc_cargo"));
			familiar.setDependencia(rs.getString("dependencia"));
			familiar.setFechaInicio(rs.getDate("fecha_inicio_cargo"));
			familiar.setFechaFin(rs.getDate("fecha_fin_cargo"));
			familiares.add(familiar);
		}
		rs.close();
		stmt.close();
		return familiares;
	}

	/**
	 * Obtiene los familiares vigentes de la persona (relaciones del grupo de parentesco), estén
	 * o no en su KYC
	 * 
	 * @return LinkedHashMap con el identificador del familiar y su nombre completo
	 */
	public LinkedHashMap obtenFamiliares(int idPersona) throws ContratacionException {
		// Unlike obtenFamiliaresEnKyc, this reads the relations directly, vigente only, and the
		// inner join to bup_persona_fisica leaves out persons that are not physical.
		StringBuffer qry = new StringBuffer("select r.id_persona_2, pf.nombre, pf.paterno, pf.materno");
		qry.append(" from bup_instancia_relacion r, bup_tipo_relacion t, bup_persona_fisica pf");
		qry.append(" where r.id_persona_1 = ?");
		qry.append(" and r.status = ?");
		qry.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
		qry.append(" and t.id_grupo_relacion = ?");
		qry.append(" and pf.id_persona = r.id_persona_2");
		qry.append(" order by r.id_instancia_relacion");
		LinkedHashMap familiares = new LinkedHashMap();
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { new Integer(idPersona), VIGENTE,
					new Integer(GRUPO_FAMILIARES) });
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				// When the same familiar has two vigente parentescos, put keeps the key at its
				// first position and only replaces the value, so each person appears once.
				familiares.put(new Integer(rs.getInt("id_persona_2")), nombreCompleto(rs.getString("nombre"),
						rs.getString("paterno"), rs.getString("materno")));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener los familiares [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return familiares;
	}

	// ---------------------------------------------------------------- Sociedades

	/**
	 * Registra en el KYC de la persona una sociedad o asociación en la que participa
	 * 
	 * @return la sociedad registrada
	 */
	public SociedadesAsociacionesDto insertaKYCSociedades(SociedadesAsociacionesDto sociedad, int idPersona,
			Usuario usuario) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Registers and then rereads on the same connection, so the result includes the razón
			// social and RFC from bup_persona.
			int idInstancia = registraSociedad(conn, sociedad, idPersona, usuario);
			return obtenSociedad(conn, idInstancia);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al registrar la sociedad [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private int registraSociedad(Connection conn, SociedadesAsociacionesDto sociedad, int idPersona, Usuario usuario)
			throws SQLException, ContratacionException {
		// A null percentage is allowed and stored as NULL.
		validaPorcentaje(sociedad.getPorcentajeParticipacion(), "de participación");
		Integer idSociedad = new Integer(sociedad.getIdPersonaSociedad());
		// The society only has to exist in bup_persona; its person type is not checked.
		if (cuenta(conn, "select count(*) from bup_persona where id_persona = ?", new Object[] { idSociedad }) == 0) {
			throw new ContratacionException("No existe la sociedad [" + idSociedad + "]", 1);
		}
		// The duplicate check looks only at kyc_sociedad rows between the two persons, whatever
		// the relation type.
		StringBuffer qry = new StringBuffer("select count(*) from kyc_sociedad s, bup_instancia_relacion r");
		qry.append(" where r.id_instancia_relacion = s.id_instancia_relacion");
		qry.append(" and r.id_persona_1 = ? and r.id_persona_2 = ?");
		if (cuenta(conn, qry.toString(), new Object[] { new Integer(idPersona), idSociedad }) > 0) {
			throw new ContratacionException("La sociedad [" + idSociedad + "] ya está registrada en el KYC de la persona ["
					+ idPersona + "]", 1);
		}
		// Reuses a vigente relation of type SOCIEDAD between the two persons if there is one.
		int idInstancia = registraRelacion(conn, idPersona, idSociedad.intValue(), SOCIEDAD);
		qry = new StringBuffer("insert into kyc_sociedad (id_instancia_relacion, id_persona, porcentaje_participacion,");
		qry.append(" usuario_ult_mod, fecha_ult_mod) values (?, ?, ?, ?, sysdate)");
		ejecuta(conn, qry.toString(), new Object[] { new Integer(idInstancia), new Integer(idPersona),
				sociedad.getPorcentajeParticipacion(), claveUsuario(usuario) });
		return idInstancia;
	}

	/**
	 * Modifica el porcentaje de participación de una sociedad del KYC
	 * 
	 * @return la sociedad como quedó registrada
	 */
	public SociedadesAsociacionesDto modificaKYCSociedades(SociedadesAsociacionesDto sociedad, Usuario usuario)
			throws ContratacionException {
		// Validation runs before a connection is opened, so an invalid percentage costs no
		// database work.
		validaPorcentaje(sociedad.getPorcentajeParticipacion(), "de participación");
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Integer idInstancia = new Integer(sociedad.getIdInstanciaRelacion());
		try {
			StringBuffer qry = new StringBuffer("update kyc_sociedad set porcentaje_participacion = ?,");
			qry.append(" usuario_ult_mod = ?, fecha_ult_mod = sysdate where id_instancia_relacion = ?");
			// Only the percentage and audit columns change; the related society cannot be switched
			// here.
			if (ejecuta(conn, qry.toString(), new Object[] { sociedad.getPorcentajeParticipacion(),
					claveUsuario(usuario), idInstancia }) == 0) {
				throw new ContratacionException("No existe la sociedad [" + idInstancia + "] en el KYC", 1);
			}
			return obtenSociedad(conn, idInstancia.intValue());
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al modificar la sociedad [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Elimina una sociedad del KYC junto con su relación
	 */
	public void eliminaKYCSociedades(SociedadesAsociacionesDto sociedad) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Object[] id = new Object[] { new Integer(sociedad.getIdInstanciaRelacion()) };
		try {
			// As with familiares, the KYC row goes first, and the relation is deleted only if it
			// existed.
			if (ejecuta(conn, "delete from kyc_sociedad where id_instancia_relacion = ?", id) == 0) {
				throw new ContratacionException("No existe la sociedad [" + id[0] + "] en el KYC", 1);
			}
			ejecuta(conn, "delete from bup_instancia_relacion where id_instancia_relacion = ?", id);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al eliminar la sociedad [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Obtiene las sociedades registradas en el KYC de la persona
	 * 
	 * @return ArrayList de SociedadesAsociacionesDto
	 */
	public ArrayList obtenSociedadesEnKyc(Integer idPersona) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// The alias s matches the kyc_sociedad alias in obtenSociedades.
			return obtenSociedades(conn, "s.id_persona = ?", new Object[] { idPersona });
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener las sociedades [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private SociedadesAsociacionesDto obtenSociedad(Connection conn, int idInstancia) throws SQLException {
		ArrayList sociedades = obtenSociedades(conn, "s.id_instancia_relacion = ?",
				new Object[] { new Integer(idInstancia) });
		return sociedades.isEmpty() ? null : (SociedadesAsociacionesDto) sociedades.get(0);
	}

	/**
	 * The inner join to bup_persona drops a society whose persona row is missing.
	 */
	private ArrayList obtenSociedades(Connection conn, String condicion, Object[] parametros) throws SQLException {
		StringBuffer qry = new StringBuffer("select r.id_instancia_relacion, r.id_persona_1, r.id_persona_2,");
		qry.append(" p.nombre_corto, p.rfc, s.porcentaje_participacion");
		qry.append(" from kyc_sociedad s, bup_instancia_relacion r, bup_persona p");
		qry.append(" where r.id_instancia_relacion = s.id_instancia_relacion");
		qry.append(" and p.id_persona = r.id_persona_2");
		qry.append(" and ").append(condicion);
		qry.append(" order by r.id_instancia_relacion");
		ArrayList sociedades = new ArrayList();
		PreparedStatement stmt = prepara(conn, qry.toString(), parametros);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			SociedadesAsociacionesDto sociedad = new SociedadesAsociacionesDto();
			sociedad.setIdInstanciaRelacion(rs.getInt("id_instancia_relacion"));
			sociedad.setIdPersona(rs.getInt("id_persona_1"));
			sociedad.setIdPersonaSociedad(rs.getInt("id_persona_2"));
			sociedad.setRazonSocial(rs.getString("nombre_corto"));
			sociedad.setRfc(rs.getString("rfc"));
			// getBigDecimal keeps the stored scale and returns null for NULL.
			sociedad.setPorcentajeParticipacion(rs.getBigDecimal("porcentaje_participacion"));
			sociedades.add(sociedad);
		}
		rs.close();
		stmt.close();
		return sociedades;
	}

	// ---------------------------------------------------------------- Proveedores

	/**
	 * Registra un proveedor principal en el KYC de la persona
	 * 
	 * @return el proveedor registrado, con el identificador asignado
	 */
	public PrincipalesProveedoresDto insertaKYCProveedores(PrincipalesProveedoresDto proveedor, int idPersona,
			Usuario usuario) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Registers and rereads on the same connection, so the returned DTO carries the
			// sequence id.
			int idProveedor = registraProveedor(conn, proveedor, idPersona, usuario);
			return obtenProveedor(conn, idProveedor);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al registrar el proveedor [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private int registraProveedor(Connection conn, PrincipalesProveedoresDto proveedor, int idPersona,
			Usuario usuario) throws SQLException, ContratacionException {
		validaProveedor(proveedor);
		// Unlike familiares and sociedades, there is no duplicate check; the same proveedor
		// registered twice gives two rows with different ids.
		int idProveedor = siguienteId(conn, "kyc_proveedor_seq");
		StringBuffer qry = new StringBuffer("insert into kyc_proveedor (id_proveedor, id_persona, nombre, id_pais,");
		qry.append(" porcentaje_compras, usuario_ult_mod, fecha_ult_mod) values (?, ?, ?, ?, ?, ?, sysdate)");
		ejecuta(conn, qry.toString(), new Object[] { new Integer(idProveedor), new Integer(idPersona),
				proveedor.getNombre(), proveedor.getIdPais(), proveedor.getPorcentajeCompras(), claveUsuario(usuario) });
		return idProveedor;
	}

	private void validaProveedor(PrincipalesProveedoresDto proveedor) throws ContratacionException {
		// A name of only spaces is rejected just like a null one. A null percentage passes
		// validaPorcentaje.
		if (proveedor.getNombre() == null || proveedor.getNombre().trim().length() == 0) {
			throw new ContratacionException("El nombre del proveedor es requerido", 1);
		}
		validaPorcentaje(proveedor.getPorcentajeCompras(), "de compras");
	}

	/**
	 * Modifica un proveedor del KYC
	 * 
	 * @return el proveedor como quedó registrado
	 */
	public PrincipalesProveedoresDto modificaKYCProveedores(PrincipalesProveedoresDto proveedor, Usuario usuario)
			throws ContratacionException {
		// Validates before a connection is opened, with the same rules as registration.
		validaProveedor(proveedor);
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		Integer idProveedor = new Integer(proveedor.getIdProveedor());
		try {
			StringBuffer qry = new StringBuffer("update kyc_proveedor set nombre = ?, id_pais = ?, porcentaje_compras = ?,");
			qry.append(" usuario_ult_mod = ?, fecha_ult_mod = sysdate where id_proveedor = ?");
			// Name, country and percentage are all overwritten, so a null country or percentage
			// clears the stored value.
			if (ejecuta(conn, qry.toString(), new Object[] { proveedor.getNombre(), proveedor.getIdPais(),
					proveedor.getPorcentajeCompras(), claveUsuario(usuario), idProveedor }) == 0) {
				throw new ContratacionException("No existe el proveedor [" + idProveedor + "] en el KYC", 1);
			}
			return obtenProveedor(conn, idProveedor.intValue());
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al modificar el proveedor [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * Elimina un proveedor del KYC
	 */
	public void eliminaKYCProveedores(PrincipalesProveedoresDto proveedor) throws ContratacionException {
		// A single statement, so the overload that opens and closes its own connection is used.
		int eliminados = ejecuta("delete from kyc_proveedor where id_proveedor = ?",
				new Object[] { new Integer(proveedor.getIdProveedor()) }, "eliminar el proveedor");
		if (eliminados == 0) {
			throw new ContratacionException("No existe el proveedor [" + proveedor.getIdProveedor() + "] en el KYC", 1);
		}
	}

	/**
	 * Obtiene los proveedores registrados en el KYC de la persona
	 * 
	 * @return ArrayList de PrincipalesProveedoresDto
	 */
	public ArrayList obtenProveedoresEnKyc(Integer idPersona) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// No alias, because obtenProveedores reads kyc_proveedor alone.
			return obtenProveedores(conn, "id_persona = ?", new Object[] { idPersona });
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener los proveedores [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	private PrincipalesProveedoresDto obtenProveedor(Connection conn, int idProveedor) throws SQLException {
		// Only the first row; null when the id does not exist.
		ArrayList proveedores = obtenProveedores(conn, "id_proveedor = ?", new Object[] { new Integer(idProveedor) });
		return proveedores.isEmpty() ? null : (PrincipalesProveedoresDto) proveedores.get(0);
	}

	private ArrayList obtenProveedores(Connection conn, String condicion, Object[] parametros) throws SQLException {
		StringBuffer qry = new StringBuffer("select id_proveedor, id_persona, nombre, id_pais, porcentaje_compras");
		qry.append(" from kyc_proveedor where ").append(condicion);
		qry.append(" order by id_proveedor");
		ArrayList proveedores = new ArrayList();
		PreparedStatement stmt = prepara(conn, qry.toString(), parametros);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			PrincipalesProveedoresDto proveedor = new PrincipalesProveedoresDto();
			proveedor.setIdProveedor(rs.getInt("id_proveedor"));
			proveedor.setIdPersona(rs.getInt("id_persona"));
			proveedor.setNombre(rs.getString("nombre"));
			proveedor.setIdPais(rs.getString("id_pais"));
			proveedor.setPorcentajeCompras(rs.getBigDecimal("porcentaje_compras"));
			proveedores.add(proveedor);
		}
		rs.close();
		stmt.close();
		return proveedores;
	}

	// ---------------------------------------------------------------- Catálogos del cuestionario

	/**
	 * Catálogo de usos de la cuenta del cuestionario indicado
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenTipoUsoCuenta(Integer idCuestionario) throws ContratacionException {
		// Each catalog below is restricted to the rows of the given questionnaire id and ordered
		// by its own id.
		return obtenCatalogo("select id_tipo_uso_cuenta, descripcion from kyc_tipo_uso_cuenta"
				+ " where id_cuestionario = ? order by id_tipo_uso_cuenta", new Object[] { idCuestionario },
				"obtener el catálogo de usos de la cuenta");
	}

	/**
	 * Catálogo de procedencias de los recursos del cuestionario indicado
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenTipoProcedenciaRecursos(Integer idCuestionario) throws ContratacionException {
		return obtenCatalogo("select id_tipo_procedencia, descripcion from kyc_tipo_procedencia"
				+ " where id_cuestionario = ? order by id_tipo_procedencia", new Object[] { idCuestionario },
				"obtener el catálogo de procedencias de recursos");
	}

	/**
	 * Catálogo de otros servicios del cuestionario indicado
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenTiposOtrosServicios(Integer idCuestionario) throws ContratacionException {
		return obtenCatalogo("select id_tipo_otro_servicio, descripcion from kyc_tipo_otro_servicio"
				+ " where id_cuestionario = ? order by id_tipo_otro_servicio", new Object[] { idCuestionario },
				"obtener el catálogo de otros servicios");
	}

	/**
	 * Catálogo de productos y servicios del cuestionario indicado
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenProductosServicios(Integer idCuestionario) throws ContratacionException {
		return obtenCatalogo("select id_producto_servicio, descripcion from kyc_producto_servicio"
				+ " where id_cuestionario = ? order by id_producto_servicio", new Object[] { idCuestionario },
				"obtener el catálogo de productos y servicios");
	}

	/**
	 * Catálogo de los conceptos de monto (depósitos, retiros) del cuestionario indicado
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenMontos(Integer idCuestionario) throws ContratacionException {
		return obtenCatalogo("select id_monto, descripcion from kyc_monto where id_cuestionario = ? order by id_monto",
				new Object[] { idCuestionario }, "obtener el catálogo de montos");
	}

	/**
	 * Catálogo de los rangos de un concepto de monto
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenTipoMontos(Integer idCuestionario, Integer idMonto) throws ContratacionException {
		// Both filters apply, so the rows come from one concept of one questionnaire.
		return obtenCatalogo("select id_tipo_monto, descripcion from kyc_tipo_monto"
				+ " where id_cuestionario = ? and id_monto = ? order by id_tipo_monto",
				new Object[] { idCuestionario, idMonto }, "obtener el catálogo de tipos de monto");
	}

	/**
	 * Catálogo de los tipos de cargo público de un nivel de gobierno
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenTipoCargo(Integer idCuestionario, Integer idNivel) throws ContratacionException {
		return obtenCatalogo("select id_tipo_cargo, descripcion from kyc_tipo_cargo"
				+ " where id_cuestionario = ? and id_nivel = ? order by id_tipo_cargo",
				new Object[] { idCuestionario, idNivel }, "obtener el catálogo de tipos de cargo");
	}

	/**
	 * Catálogo de los cargos públicos de un tipo de cargo
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenCargo(Integer idCuestionario, Integer idTipoCargo) throws ContratacionException {
		return obtenCatalogo("select id_cargo, descripcion from kyc_cargo"
				+ " where id_cuestionario = ? and id_tipo_cargo = ? order by id_cargo",
				new Object[] { idCuestionario, idTipoCargo }, "obtener el catálogo de cargos");
	}

	/**
	 * Catálogo de categorías de empresa del cuestionario indicado
	 * 
	 * @return ArrayList de TipoCategoriaEmpresaDto
	 */
	public ArrayList obtenTipoCategoriaEmpresa(Integer idCuestionario) throws ContratacionException {
		// obtenCatalogo returns the ids as text; the loop turns each one back into an Integer for
		// TipoCategoriaEmpresaDto.
		ArrayList catalogo = obtenCatalogo("select id_categoria, descripcion from kyc_tipo_categoria_empresa"
				+ " where id_cuestionario = ? order by id_categoria", new Object[] { idCuestionario },
				"obtener el catálogo de categorías de empresa");
		ArrayList categorias = new ArrayList();
		for (Iterator it = catalogo.iterator(); it.hasNext();) {
			Catalogo cat = (Catalogo) it.next();
			TipoCategoriaEmpresaDto categoria = new TipoCategoriaEmpresaDto();
			categoria.setIdCategoria(new Integer(cat.getId()));
			categoria.setDescripcion(cat.getDescripcion());
			categorias.add(categoria);
		}
		return categorias;
	}

	/**
	 * Obtiene una categoría de empresa
	 * 
	 * @return la categoría, o null si no existe
	 */
	public TipoCategoriaEmpresaDto obtenCategoriaEmpresa(Integer idCategoria) throws ContratacionException {
		ArrayList catalogo = obtenCatalogo("select id_categoria, descripcion from kyc_tipo_categoria_empresa"
				+ " where id_categoria = ?", new Object[] { idCategoria }, "obtener la categoría de empresa");
		if (catalogo.isEmpty()) {
			return null;
		}
		TipoCategoriaEmpresaDto categoria = new TipoCategoriaEmpresaDto();
		// The id is taken from the argument rather than the row, since the query matches it
		// exactly.
		categoria.setIdCategoria(idCategoria);
		categoria.setDescripcion(((Catalogo) catalogo.get(0)).getDescripcion());
		return categoria;
	}

	/**
	 * Catálogo de los tipos de relación de parentesco
	 * 
	 * @return LinkedHashMap con el identificador del tipo de relación y su descripción
	 */
	public LinkedHashMap obtenTipoRelaciones() throws ContratacionException {
		// Same group filter as validaParentesco, so every key offered here passes that validation.
		ArrayList catalogo = obtenCatalogo("select id_tipo_relacion, descripcion from bup_tipo_relacion"
				+ " where id_grupo_relacion = ? order by id_tipo_relacion", new Object[] { new Integer(GRUPO_FAMILIARES) },
				"obtener los tipos de relación");
		LinkedHashMap relaciones = new LinkedHashMap();
		for (Iterator it = catalogo.iterator(); it.hasNext();) {
			Catalogo cat = (Catalogo) it.next();
			relaciones.put(new Integer(cat.getId()), cat.getDescripcion());
		}
		return relaciones;
	}

	// ---------------------------------------------------------------- Persona y cuenta

	/**
	 * Obtiene las referencias vigentes de la persona (relaciones del grupo 4) con el nombre de la
	 * persona referida y los datos de cuenta que traen sus atributos: 13 tipo de cuenta, 21
	 * número de cuenta y 22 sucursal
	 * 
	 * @return ArrayList de Referencia
	 */
	public ArrayList obtenReferenciasGrupo4(Integer idPersona) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select r.id_instancia_relacion, p.nombre_corto");
		qry.append(" from bup_instancia_relacion r, bup_tipo_relacion t, bup_persona p");
		qry.append(" where r.id_persona_1 = ?");
		qry.append(" and r.status = ?");
		qry.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
		qry.append(" and t.id_grupo_relacion = ?");
		qry.append(" and p.id_persona = r.id_persona_2");
		qry.append(" order by r.id_instancia_relacion");
		StringBuffer qryAtributos = new StringBuffer("select id_atributo, valor from bup_instancia_atributo_rel");
		qryAtributos.append(" where id_instancia_relacion = ?");
		ArrayList referencias = new ArrayList();
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			// Only vigente relations of group 4 are read; the inner join to bup_persona drops
			// those without a persona row.
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { idPersona, VIGENTE,
					new Integer(GRUPO_REFERENCIAS) });
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Referencia referencia = new Referencia();
				referencia.setNombre(rs.getString("nombre_corto"));
				// A second statement runs on the same connection for each relation, while the
				// outer result set is still open.
				PreparedStatement stmtAtr = prepara(conn, qryAtributos.toString(),
						new Object[] { new Integer(rs.getInt("id_instancia_relacion")) });
				ResultSet rsAtr = stmtAtr.executeQuery();
				while (rsAtr.next()) {
					// Ids other than the three mapped are skipped. If an attribute appears twice,
					// the row read last wins.
					switch (rsAtr.getInt("id_atributo")) {
					case 13:
						referencia.setTipoCuenta(rsAtr.getString("valor"));
						break;
					case 21:
						referencia.setNoCuenta(rsAtr.getString("valor"));
						break;
					case 22:
						referencia.setNomSuc(rsAtr.getString("valor"));
						break;
					default:
						break;
					}
				}
				rsAtr.close();
				stmtAtr.close();
				referencias.add(referencia);
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener las referencias [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return referencias;
	}

	/**
	 * Obtiene los correos electrónicos (medios de contacto de tipo 3 y 4) de la persona
	 * 
	 * @return ArrayList de MedioContacto
	 */
	public ArrayList obtenerCorreosElectronicos(int idPersona) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select m.id_medio, m.id_tipo_medcon, t.descripcion, m.valor");
		qry.append(" from bup_medio_contacto m, bup_tipo_medio_contacto t");
		qry.append(" where m.id_persona = ?");
		// The types are compared as text literals inside the SQL, not as bound parameters. The
		// outer join keeps a contact whose type is missing from the catalog, with a null
		// description.
		qry.append(" and m.id_tipo_medcon in ('3', '4')");
		qry.append(" and t.id_tipo_medcon(+) = m.id_tipo_medcon");
		qry.append(" order by m.id_medio");
		ArrayList correos = new ArrayList();
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { new Integer(idPersona) });
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				MedioContacto correo = new MedioContacto();
				correo.setIdMedioContacto(rs.getInt("id_medio"));
				correo.setIdTipoMedioContacto(rs.getString("id_tipo_medcon"));
				correo.setDescTipoMedioContacto(rs.getString("descripcion"));
				correo.setValor(rs.getString("valor"));
				correos.add(correo);
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener los correos electrónicos ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return correos;
	}

	/**
	 * Obtiene el primer teléfono de la persona del tipo indicado
	 * 
	 * @return el teléfono, o null si la persona no tiene de ese tipo
	 */
	public Telefono obtenTelefono(Integer idPersona, String idTipoTelefono) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select id_telefono, id_tipo_telefono, nir, numero_local, extension");
		qry.append(" from bup_telefono where id_persona = ? and id_tipo_telefono = ?");
		qry.append(" order by id_telefono");
		Telefono telefono = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { idPersona, idTipoTelefono });
			ResultSet rs = stmt.executeQuery();
			// Only the first row is used, which is the lowest id_telefono of that type.
			if (rs.next()) {
				telefono = new Telefono();
				telefono.setIdTelefono(rs.getInt("id_telefono"));
				telefono.setIdTipoTelefono(rs.getString("id_tipo_telefono"));
				telefono.setNir(rs.getString("nir"));
				telefono.setNumeroLocal(rs.getString("numero_local"));
				telefono.setExtension(rs.getString("extension"));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener el teléfono [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return telefono;
	}

	/**
	 * Obtiene la dirección fiscal activa de la persona, la que se imprime en el contrato
	 * 
	 * @return la dirección
	 * @exception ContratacionException de nivel 1 si la persona no tiene dirección fiscal
	 */
	public Direccion obtenerDireccionContrato(Integer idPersona) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select id_direccion, id_tipo_direccion, calle_y_numero, numero_ext, numero_int,");
		qry.append(" colonia, ciudad, delegacion_municipio, entidad_federativa, codigo_postal, id_pais");
		// Only active fiscal addresses match; with several, the lowest id_direccion is used.
		qry.append(" from bup_direccion where id_persona = ? and es_fiscal = 'S' and status = 'ACTIVO'");
		qry.append(" order by id_direccion");
		Direccion direccion = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { idPersona });
			ResultSet rs = stmt.executeQuery();
			if (rs.next()) {
				direccion = new Direccion();
				direccion.setIdPersona(idPersona.intValue());
				direccion.setIdDireccion(rs.getInt("id_direccion"));
				direccion.setIdTipoDireccion(rs.getString("id_tipo_direccion"));
				// Set as a constant, because the filter above only admits rows with es_fiscal =
				// 'S'.
				direccion.setEsFiscal("S");
				direccion.setCalleYNumero(rs.getString("calle_y_numero"));
				direccion.setNumeroExterior(rs.getString("numero_ext"));
				direccion.setNumeroInterior(rs.getString("numero_int"));
				direccion.setColonia(rs.getString("colonia"));
				direccion.setCiudad(rs.getString("ciudad"));
				direccion.setDelegacion(rs.getString("delegacion_municipio"));
				direccion.setEntFederativa(rs.getString("entidad_federativa"));
				direccion.setCodigoPostal(rs.getString("codigo_postal"));
				direccion.setIdPais(rs.getString("id_pais"));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener la dirección del contrato ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		// Checked after the connection is closed, so the missing-address error does not leave a
		// connection open.
		if (direccion == null) {
			throw new ContratacionException("La persona [" + idPersona + "] no tiene dirección fiscal", 1);
		}
		return direccion;
	}

	/**
	 * Obtiene si la persona acepta el uso de sus datos para mercadeo y recibir publicidad
	 * 
	 * @return la información de mercadeo, o null si no está registrada
	 */
	public InformacionMarketing obtenerInformacionMarketing(int idPersona) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select datos_mercadeo, recibir_publicidad from bup_persona_fisica_inf_mkt");
		qry.append(" where id_persona = ?");
		InformacionMarketing informacion = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry.toString(), new Object[] { new Integer(idPersona) });
			ResultSet rs = stmt.executeQuery();
			// Only the first row is read. The two flags are returned as stored text, with no
			// conversion.
			if (rs.next()) {
				informacion = new InformacionMarketing();
				informacion.setIdPersona(idPersona);
				informacion.setDatosMercadeo(rs.getString("datos_mercadeo"));
				informacion.setRecibirPublicidad(rs.getString("recibir_publicidad"));
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al obtener la información de mercadeo ["
					+ e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return informacion;
	}

	/**
	 * Obtiene las instrucciones de notificaciones y avisos de la persona
	 * 
	 * @return ArrayList de Catalogo
	 */
	public ArrayList obtenerNotificacionesPorPersona(Integer idPersona) throws ContratacionException {
		StringBuffer qry = new StringBuffer("select a.id_notificacion, b.descripcion");
		qry.append(" from bup_persona_inst_notif a, bup_instrucciones_notif b");
		qry.append(" where a.id_notificacion = b.id_notificacion and a.id_persona = ?");
		qry.append(" order by a.id_notificacion");
		// The inner join drops instructions whose id is missing from the catalog.
		return obtenCatalogo(qry.toString(), new Object[] { idPersona }, "obtener las notificaciones de la persona");
	}

	/**
	 * Obtiene la clave original y el nombre de una sucursal
	 * 
	 * @return la sucursal, o null si no existe
	 */
	public SucursalOriginal obtenSucursalOriginal(Integer idSucursal) throws ContratacionException {
		// obtenCatalogo's two-column reader is reused: the id column holds id_original and the
		// description holds nombre.
		ArrayList catalogo = obtenCatalogo("select id_original, nombre from bup_sucursal where id_sucursal = ?",
				new Object[] { idSucursal }, "obtener la sucursal");
		if (catalogo.isEmpty()) {
			return null;
		}
		SucursalOriginal sucursal = new SucursalOriginal();
		sucursal.setIdSucursal(idSucursal);
		sucursal.setIdOriginal(((Catalogo) catalogo.get(0)).getId());
		sucursal.setNombre(((Catalogo) catalogo.get(0)).getDescripcion());
		return sucursal;
	}

	/**
	 * Obtiene el titular y los cotitulares vigentes de la cuenta, el titular primero
	 * 
	 * @return LinkedHashMap con el identificador de cada persona y su nombre
	 */
	public LinkedHashMap obtenTitularesDeCuenta(String noCuenta) throws ContratacionException {
		// The role list is a fixed SQL fragment, written straight into the in-list of
		// obtenPersonasCuenta.
		return obtenPersonasCuenta(noCuenta, "'TIT', 'COT'", "obtener los titulares de la cuenta");
	}

	/**
	 * Obtiene los beneficiarios finales vigentes de la cuenta
	 * 
	 * @return LinkedHashMap con el identificador de cada persona y su nombre
	 */
	public LinkedHashMap obtenBeneficiariosFinales(String noCuenta) throws ContratacionException {
		return obtenPersonasCuenta(noCuenta, "'BENF'", "obtener los beneficiarios finales");
	}

	private LinkedHashMap obtenPersonasCuenta(String noCuenta, String roles, String operacion)
			throws ContratacionException {
		StringBuffer qry = new StringBuffer("select r.id_persona, p.nombre_corto");
		qry.append(" from bup_persona_cuenta_rol r, bup_persona p");
		qry.append(" where r.no_cuenta = ?");
		// roles is concatenated into the SQL rather than bound, so it must be a ready literal list
		// like the two constants passed above.
		qry.append(" and r.id_rol in (").append(roles).append(")");
		qry.append(" and r.status = ?");
		qry.append(" and p.id_persona = r.id_persona");
		// decode gives TIT 0 and every other role 1, and ties are broken by person id. Roles COT
		// 5, TIT 9 and COT 3 come out as 9, 3, 5, and the LinkedHashMap keeps that order.
		qry.append(" order by decode(r.id_rol, 'TIT', 0, 1), r.id_persona");
		ArrayList catalogo = obtenCatalogo(qry.toString(), new Object[] { noCuenta, VIGENTE }, operacion);
		LinkedHashMap personas = new LinkedHashMap();
		for (Iterator it = catalogo.iterator(); it.hasNext();) {
			Catalogo cat = (Catalogo) it.next();
			personas.put(new Integer(cat.getId()), cat.getDescripcion());
		}
		return personas;
	}

	// ---------------------------------------------------------------- Utilerías

	/**
	 * Registra la relación de la persona 1 con la persona 2, o regresa la vigente del mismo tipo
	 * si ya existe
	 */
	private int registraRelacion(Connection conn, int idPersona1, int idPersona2, int idTipoRelacion)
			throws SQLException {
		// Looks for a vigente relation of the same type and returns the first one found. A
		// relation of another type, or one that is not vigente, does not count and a new one is
		// created.
		StringBuffer qry = new StringBuffer("select id_instancia_relacion from bup_instancia_relacion");
		qry.append(" where id_persona_1 = ? and id_persona_2 = ? and id_tipo_relacion = ? and status = ?");
		Object[] relacion = new Object[] { new Integer(idPersona1), new Integer(idPersona2),
				new Integer(idTipoRelacion), VIGENTE };
		ArrayList existentes = obtenIds(conn, qry.toString(), relacion);
		if (!existentes.isEmpty()) {
			return ((Integer) existentes.get(0)).intValue();
		}
		// A new relation gets its id from the sequence and is always created as VIGENTE.
		int idInstancia = siguienteId(conn, "bup_instancia_relacion_seq");
		qry = new StringBuffer("insert into bup_instancia_relacion (id_instancia_relacion, id_persona_1, id_persona_2,");
		qry.append(" id_tipo_relacion, status) values (?, ?, ?, ?, ?)");
		// The boxed values from the lookup array are reused, so the insert binds exactly what was
		// searched.
		ejecuta(conn, qry.toString(), new Object[] { new Integer(idInstancia), relacion[0], relacion[1], relacion[2],
				VIGENTE });
		return idInstancia;
	}

	private void validaPorcentaje(BigDecimal porcentaje, String tipo) throws ContratacionException {
		// Null passes. signum rejects any negative value, for example -0.01, and compareTo rejects
		// anything above 100, such as 100.5; both 0 and 100 are accepted.
		if (porcentaje != null && (porcentaje.signum() < 0 || porcentaje.compareTo(CIEN) > 0)) {
			throw new ContratacionException("El porcentaje " + tipo + " [" + porcentaje + "] debe estar entre 0 y 100",
					1);
		}
	}

	/**
	 * A generic reader for two-column queries. It opens its own connection and puts the operation
	 * text into the error message, as in "Ocurrió un error al obtener la sucursal [...]".
	 */
	private ArrayList obtenCatalogo(String qry, Object[] parametros, String operacion) throws ContratacionException {
		ArrayList catalogo = new ArrayList();
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry, parametros);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Catalogo cat = new Catalogo();
				cat.setId(rs.getString(1));
				cat.setDescripcion(rs.getString(2));
				catalogo.add(cat);
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al " + operacion + " [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return catalogo;
	}

	/**
	 * Returns the first column of the first row, or null when there is no row or the value is
	 * NULL.
	 */
	private Integer obtenEntero(String qry, Object[] parametros, String operacion) throws ContratacionException {
		Integer valor = null;
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			PreparedStatement stmt = prepara(conn, qry, parametros);
			ResultSet rs = stmt.executeQuery();
			if (rs.next()) {
				valor = entero(rs, 1);
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al " + operacion + " [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
		return valor;
	}

	/**
	 * The first row is read without checking next's result. That fits count(*) queries, which
	 * always return exactly one row.
	 */
	private int cuenta(Connection conn, String qry, Object[] parametros) throws SQLException {
		PreparedStatement stmt = prepara(conn, qry, parametros);
		ResultSet rs = stmt.executeQuery();
		rs.next();
		int total = rs.getInt(1);
		rs.close();
		stmt.close();
		return total;
	}

	/**
	 * The sequence name is concatenated into the SQL, and callers pass only fixed names. This
	 * statement bypasses prepara, so it is not logged.
	 */
	private int siguienteId(Connection conn, String secuencia) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement("select " + secuencia + ".nextval from dual");
		ResultSet rs = stmt.executeQuery();
		rs.next();
		int id = rs.getInt(1);
		rs.close();
		stmt.close();
		return id;
	}

	/**
	 * An overload for single statements: it opens its own connection and wraps SQLException with
	 * the operation text.
	 */
	private int ejecuta(String qry, Object[] parametros, String operacion) throws ContratacionException {
		Connection conn = OracleConnection.getUniqueInstance().getConnection();
		try {
			return ejecuta(conn, qry, parametros);
		} catch (SQLException e) {
			throw new ContratacionException("Ocurrió un error al " + operacion + " [" + e.getMessage() + "]");
		} finally {
			OracleConnection.getUniqueInstance().closeConnection(conn);
		}
	}

	/**
	 * A rollback failure is only logged, so it never replaces the exception already propagating.
	 * insertaKyc also calls this after a successful commit, when nothing is left to undo.
	 */
	private void deshaceCambios(Connection conn) {
		try {
			conn.rollback();
		} catch (SQLException e) {
			log.debug("Error al hacer el rollback. [" + e.getMessage() + "]");
		}
	}

	/**
	 * Returns the affected row count, which callers compare with 0 to detect missing rows.
	 */
	private int ejecuta(Connection conn, String qry, Object[] parametros) throws SQLException {
		PreparedStatement stmt = prepara(conn, qry, parametros);
		int registros = stmt.executeUpdate();
		stmt.close();
		return registros;
	}

	/**
	 * Binds by runtime type. null goes as VARCHAR NULL whatever the column type, Integer through
	 * setInt, BigDecimal directly, java.util.Date and its subclasses through setDate, and anything
	 * else through toString.
	 */
	private PreparedStatement prepara(Connection conn, String qry, Object[] parametros) throws SQLException {
		// Only the SQL text is logged, never the bound values.
		log.debug(qry);
		PreparedStatement stmt = conn.prepareStatement(qry);
		for (int i = 0; i < parametros.length; i++) {
			Object valor = parametros[i];
			if (valor == null) {
				stmt.setNull(i + 1, Types.VARCHAR);
			} else if (valor instanceof Integer) {
				stmt.setInt(i + 1, ((Integer) valor).intValue());
			} else if (valor instanceof BigDecimal) {
				stmt.setBigDecimal(i + 1, (BigDecimal) valor);
			} else if (valor instanceof Date) {
				stmt.setDate(i + 1, new java.sql.Date(((Date) valor).getTime()));
			} else {
				stmt.setString(i + 1, valor.toString());
			}
		}
		return stmt;
	}

	/**
	 * wasNull separates a stored 0 from SQL NULL, which getInt reports as 0 in both cases.
	 */
	private Integer entero(ResultSet rs, String columna) throws SQLException {
		int valor = rs.getInt(columna);
		return rs.wasNull() ? null : new Integer(valor);
	}

	private Integer entero(ResultSet rs, int columna) throws SQLException {
		int valor = rs.getInt(columna);
		return rs.wasNull() ? null : new Integer(valor);
	}

	/**
	 * Parts that are null or blank are skipped and the rest are trimmed and joined with single
	 * spaces; for example ("A", null, " B ") gives "A B".
	 */
	private String nombreCompleto(String nombre, String paterno, String materno) {
		StringBuffer completo = new StringBuffer();
		String[] partes = new String[] { nombre, paterno, materno };
		for (int i = 0; i < partes.length; i++) {
			if (partes[i] != null && partes[i].trim().length() > 0) {
				completo.append(completo.length() > 0 ? " " : "").append(partes[i].trim());
			}
		}
		return completo.toString();
	}

	/**
	 * Without a Usuario, the audit user columns are written as NULL.
	 */
	private String claveUsuario(Usuario usuario) {
		return usuario != null ? usuario.getIdUsuario() : null;
	}
}
