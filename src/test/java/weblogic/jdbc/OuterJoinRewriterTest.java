/*
 * Checks how Oracle (+) outer joins come out when run for real. Each test first creates tables and
 * rows, then runs a statement through the shared connection. The helpers turn the rows it returns
 * into strings, and the test compares them with the rows a true outer join gives. open() deploys
 * the server before it takes the connection from OracleConnection, and clean() rebuilds the schema
 * before each test. Two tests call OuterJoinRewriter.rewrite directly: one expects a statement
 * with no (+) back as the same object, the other expects a shared alias to be refused.
 */
package weblogic.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lormenia.sql.OracleConnection;

import weblogic.Server;

/**
 * One test per (+) shape found in the middleware's SQL. Each runs a statement written as the
 * code builds it (select lists sometimes shortened) on a connection of the DataSource the start
 * binds (H2 in Oracle mode), in a schema of its own, and checks that rows whose outer side is
 * missing are kept with nulls.
 */
class OuterJoinRewriterTest {

    /**
     * Opened once in open() and closed in close(). Every test and helper uses this one connection,
     * so the schema that clean() sets stays current for the whole test.
     */
    private static Connection db;

    /**
     * Runs once before any test. Deploying first and then asking OracleConnection for a connection
     * gives the single connection that all tests share.
     */
    @BeforeAll
    static void open() throws Exception {
        Server.deploy();
        db = OracleConnection.getUniqueInstance().getConnection();
    }

    @AfterAll
    static void close() throws SQLException {
        // Leaves the outer_joins schema before dropping it. Cascade removes the tables the last
        // test created along with it.
        exec("set schema public", "drop schema outer_joins cascade");
        // Closed last, because the drop above still needs the connection.
        db.close();
    }

    @BeforeEach
    void clean() throws SQLException {
        // Runs before every test, so each test starts with no tables and its CREATE TABLE
        // statements cannot clash with an earlier test's. "if exists" covers the case where no
        // schema is there yet. Setting the schema last makes the tests' unqualified table names
        // resolve inside outer_joins.
        exec("drop schema if exists outer_joins cascade", "create schema outer_joins", "set schema outer_joins");
    }

    /** Runs DDL and inserts, one statement per argument. */
    private static void exec(String... sql) throws SQLException {
        // One Statement runs the arguments in the order given, and try-with-resources closes it
        // even on failure. Statements after one that throws are not run.
        try (Statement st = db.createStatement()) {
            for (String s : sql) {
                st.execute(s);
            }
        }
    }

    /** Runs the query through the wrapped connection; each row is the given columns joined by '|'. */
    private static List<String> rows(String sql, String columns, Object... params) throws SQLException {
        // Parameters are bound by position from 1, in the order passed. For example, rows(sql,
        // cols, "C1", 1) binds "C1" to the first ? and 1 to the second; a statement with no ?
        // takes no params.
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            // read consumes every row before the try ends. Closing the PreparedStatement then also
            // closes its ResultSet, as JDBC requires.
            return read(ps.executeQuery(), columns);
        }
    }

    /**
     * Renders each row's named columns in the order listed, joined by '|'. String.valueOf turns
     * SQL NULL into the text "null", which is how the expected lists mark a missing outer side; a
     * row with id 2 and no name becomes "2|null".
     */
    private static List<String> read(ResultSet rs, String columns) throws SQLException {
        List<String> rows = new ArrayList<>();
        while (rs.next()) {
            List<String> row = new ArrayList<>();
            for (String c : columns.split(",")) {
                // Columns are looked up by label after trimming, so the list may have spaces after
                // commas. Each name must match a selected column or alias, or getObject throws
                // SQLException.
                row.add(String.valueOf(rs.getObject(c.trim())));
            }
            rows.add(String.join("|", row));
        }
        return rows;
    }

    @Test
    void withoutOuterJoinTheStatementIsReturnedAsIs() {
        String sql = "select nvl(max(id), 0) from  bup_persona where fecha_alta < sysdate";
        // assertSame, not assertEquals: the test passes only if rewrite hands back the very String
        // it was given, not an equal copy.
        assertSame(sql, OuterJoinRewriter.rewrite(sql));
    }

    /** BusquedaPersonaSessionBean.java:845 (ORDER BY, parameter, unqualified column). */
    @Test
    void simpleTwoTableOuterJoin() throws SQLException {
        // Origin SYS1 points to branch 1, which bup_sucursal holds; SYS2 points to 99, which it
        // lacks. Only an outer join keeps SYS2, with null branch columns.
        exec("create table bup_ejecutivo_origen(sistema_origen varchar(9), id_original varchar(9), id_sucursal int, id_persona int, status varchar(9), id_plaza int)",
                "create table bup_sucursal(id_sucursal int, id_original varchar(9), nombre varchar(20))",
                "insert into bup_ejecutivo_origen values ('SYS1', '10', 1, 7, 'ACTIVO', 1), ('SYS2', '20', 99, 7, 'ACTIVO', 2)",
                "insert into bup_sucursal values (1, 'S1', 'Centro')");
        // The mark sits on the left operand, on s, so s is the optional side. id_persona has no
        // alias and is bound through the single ?.
        String sql = "SELECT o.sistema_origen, o.id_original, o.id_sucursal, s.id_original id_suc_original, s.nombre descripcion"
                + " FROM bup_ejecutivo_origen o, bup_sucursal s WHERE id_persona = ?"
                + " and s.id_sucursal(+) = o.id_sucursal and o.status = 'ACTIVO' order by o.id_plaza";
        // Rows come in order of o.id_plaza: SYS1 has plaza 1 and SYS2 has plaza 2. An inner join
        // would return only the first element.
        assertEquals(List.of("SYS1|1|S1|Centro", "SYS2|99|null|null"),
                rows(sql, "sistema_origen, id_sucursal, id_suc_original, descripcion", 7));
    }

    /** ConsultaProductosPersonaSessionBean.8.java:404; also ServiciosSeguridadSessionBean.java:1202. */
    @Test
    void outerJoinMarkOnTheRightSide() throws SQLException {
        // bup_tipo_retiro_tercero gets no rows, so the C side is missing for the only account.
        exec("create table bup_cta_cto_inf_comp(no_cuenta varchar(9), id_tipo_retiro_tercero varchar(9), is_deposito_referenciado int,"
                        + " is_digito_verificador int, is_chequera_protegida int, tasa_referencia number, terminos_retiro varchar(20))",
                "create table bup_tipo_retiro_tercero(id_tipo_retiro_tercero varchar(9), descripcion varchar(20))",
                "insert into bup_cta_cto_inf_comp values ('C1', 'NONE', 1, 0, 0, 2.5, 'libre')");
        // Here the mark follows C's column on the right of the equality, with a space before it.
        // The select list mixes the qualified I. column with unqualified ones.
        String sql = "SELECT I.ID_TIPO_RETIRO_TERCERO," + "IS_DEPOSITO_REFERENCIADO, " + "IS_DIGITO_VERIFICADOR,"
                + "IS_CHEQUERA_PROTEGIDA, " + "TASA_REFERENCIA, TERMINOS_RETIRO " + ",nvl(DESCRIPCION, ' ') des "
                + "FROM BUP_CTA_CTO_INF_COMP I, " + "BUP_TIPO_RETIRO_TERCERO C " + "WHERE I.NO_CUENTA = ? "
                + "AND I.ID_TIPO_RETIRO_TERCERO = C.ID_TIPO_RETIRO_TERCERO (+) ";
        // DESCRIPCION is null for the missing C row, and nvl turns it into a single space. That is
        // why the row ends in "| " rather than "|null".
        assertEquals(List.of("NONE|libre| "), rows(sql, "id_tipo_retiro_tercero, terminos_retiro, des", "C1"));
    }

    /** BusquedaPersonaSessionBean.java:380, also :394, :453, :471, :524, :549 and ServiciosSpSessionBean.java:1115. */
    @Test
    void severalPredicatesWithAConstantOnOneOuterTable() throws SQLException {
        // Person 1 has country MX and only a non-fiscal address (es_fiscal 'N'). Person 2 has
        // country XX, which bup_pais lacks, and fiscal address 20.
        exec("create table bup_persona(id_persona int, id_pais varchar(3))",
                "create table bup_persona_fisica(id_persona int, nombre varchar(20))",
                "create table bup_pais(id_pais varchar(3), nacionalidad varchar(20))",
                "create table bup_direccion(id_direccion int, id_persona int, es_fiscal char(1))",
                "insert into bup_persona values (1, 'MX'), (2, 'XX')",
                "insert into bup_persona_fisica values (1, 'Ana'), (2, 'Beto')",
                "insert into bup_pais values ('MX', 'Mexicana')",
                "insert into bup_direccion values (10, 1, 'N'), (20, 2, 'S')");
        // d carries two marked predicates, a join and a constant. Both must belong to the optional
        // side: if es_fiscal = 'S' were applied after the join, person 1's row would be dropped
        // instead of kept with a null address.
        String sql = "select distinct p.id_persona, a.nacionalidad ,'' razon_social, f.nombre, d.id_direccion"
                + " from bup_persona p, bup_persona_fisica f, bup_pais a, bup_direccion d"
                + " where p.id_persona = f.id_persona and a.id_pais(+) = p.id_pais"
                + " and d.id_persona(+) = f.id_persona and d.es_fiscal(+) = 'S'"
                + " and ( p.id_persona = 1 or p.id_persona = 2) order by nombre, razon_social";
        // Person 1 finds Mexicana, but address 10 fails es_fiscal, so its address is null. Person
        // 2 finds no country but finds address 20. Ordering by nombre puts Ana before Beto.
        assertEquals(List.of("1|Mexicana|Ana|null", "2|null|Beto|20"), rows(sql, "id_persona, nacionalidad, nombre, id_direccion"));
    }

    /** ConsultaMediosContactoPersonaSessionBean.java:101; also the ConsultaDirecciones and ConsultaProductos statements. */
    @Test
    void outerJoinsMixedWithInnerJoinsAndOtherPredicates() throws SQLException {
        // Phone 1 has type CEL and provider 9, both present. Phone 2 has type ZZZ, which
        // bup_tipo_telefono lacks. Phone 3 belongs to person 6. bup_poblacion_cofetel stays empty.
        exec("create table bup_telefono(id_telefono int, id_persona int, id_tipo_telefono varchar(3), id_proveedor int, id_poblacion_cofetel int)",
                "create table bup_tipo_telefono(id_tipo_telefono varchar(3), descripcion varchar(20))",
                "create table bup_persona_moral(id_persona int, razon_social varchar(20))",
                "create table bup_poblacion_cofetel(id_poblacion_cofetel int, descripcion varchar(20))",
                "insert into bup_telefono values (1, 5, 'CEL', 9, 404), (2, 5, 'ZZZ', 9, 404), (3, 6, 'CEL', 9, 404)",
                "insert into bup_tipo_telefono values ('CEL', 'Celular')",
                "insert into bup_persona_moral values (9, 'Telco')");
        // d joins with no mark, so it is an inner join and phone 2 must disappear; m and p are
        // optional. The person id is written into the text instead of bound.
        String sql = "select t.id_telefono, d.descripcion desc_tipo_telefono, m.razon_social desc_proveedor, p.descripcion desc_poblacion"
                + " from bup_telefono t, bup_tipo_telefono d, bup_persona_moral m, bup_poblacion_cofetel p"
                + " where t.id_persona = " + 5 + " and d.id_tipo_telefono = t.id_tipo_telefono"
                + " and m.id_persona(+) = t.id_proveedor and p.id_poblacion_cofetel(+) = t.id_poblacion_cofetel";
        // Uses a plain Statement instead of rows(), so this shape goes through
        // executeQuery(String) rather than prepareStatement.
        try (Statement st = db.createStatement()) {
            // Only phone 1 remains: phone 3 fails t.id_persona = 5 and phone 2 fails the inner
            // join on d. Its poblacion is null because bup_poblacion_cofetel is empty.
            assertEquals(List.of("1|Celular|Telco|null"),
                    read(st.executeQuery(sql), "id_telefono, desc_tipo_telefono, desc_proveedor, desc_poblacion"));
        }
    }

    /** ConsultaRelacionesPersonaSessionBean.java:50-65 (UNION ALL, ORDER BY); also BusquedaPersonaSessionBean.java:528. */
    @Test
    void chainedOuterJoinsInUnionParts() throws SQLException {
        exec("create table bup_instancia_relacion(id_tipo_relacion int, id_instancia_relacion int, status varchar(3), id_persona_1 int, id_persona_2 int)",
                "create table bup_instancia_atributo_rel(id_instancia_relacion int, id_atributo int, valor varchar(9))",
                "create table bup_tipo_relacion(id_tipo_relacion int, rol_persona_1 varchar(9), descripcion varchar(9))",
                "create table bup_atributo_relacion(id_atributo int, descripcion varchar(9))",
                "create table bup_persona_fisica(id_persona int, nombre varchar(9), paterno varchar(9), materno varchar(9))",
                "create table bup_persona_moral(id_persona int, razon_social varchar(9))",
                "insert into bup_instancia_relacion values (1, 300, 'VIG', 1, 2), (1, 200, 'VIG', 1, 3), (1, 100, 'VIG', 1, 2)",
                "insert into bup_instancia_atributo_rel values (100, 77, 'v'), (300, 78, 'w')",
                "insert into bup_atributo_relacion values (77, 'color')",
                "insert into bup_tipo_relacion values (1, 'jefe', 'laboral')",
                "insert into bup_persona_fisica values (2, 'Ana', 'Paz', 'Gil')",
                "insert into bup_persona_moral values (3, 'ACME')");
        int idPersona = 1;
        StringBuffer query = new StringBuffer("select r.id_tipo_relacion, r.id_instancia_relacion, t.rol_persona_1, r.status,");
        query.append(" p.nombre || ' ' || p.paterno || ' ' || p.materno nombre,");
        query.append(" i.id_atributo, i.descripcion desc_atributo, a.valor");
        query.append(" ,t.descripcion desc_rel, r.id_persona_1, r.id_persona_2");
        query.append(" from bup_instancia_relacion r, bup_instancia_atributo_rel a, bup_tipo_relacion t, bup_atributo_relacion i, bup_persona_fisica p");
        query.append(" where r.id_persona_1 = " + idPersona);
        // a is optional to r, and i is optional to a, forming a chain. i's predicate compares with
        // a column that is itself null whenever a is missing.
        query.append(" and a.id_instancia_relacion(+) = r.id_instancia_relacion");
        query.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
        query.append(" and i.id_atributo(+) = a.id_atributo");
        // p is joined without a mark. So this branch keeps only relations whose second person is
        // in bup_persona_fisica, and the second branch only those in bup_persona_moral.
        query.append(" and p.id_persona = r.id_persona_2");
        query.append(" and r.status = 'VIG'");
        query.append(" union all");
        query.append(" select r.id_tipo_relacion, r.id_instancia_relacion, t.rol_persona_1, r.status,");
        query.append(" p.razon_social nombre,");
        query.append(" i.id_atributo, i.descripcion desc_atributo, a.valor");
        query.append(" ,t.descripcion desc_rel, r.id_persona_1, r.id_persona_2");
        query.append(" from bup_instancia_relacion r, bup_instancia_atributo_rel a, bup_tipo_relacion t, bup_atributo_relacion i, bup_persona_moral p");
        query.append(" where r.id_persona_1 = " + idPersona);
        query.append(" and a.id_instancia_relacion(+) = r.id_instancia_relacion");
        query.append(" and t.id_tipo_relacion = r.id_tipo_relacion");
        query.append(" and i.id_atributo(+) = a.id_atributo");
        query.append(" and p.id_persona = r.id_persona_2");
        query.append(" and r.status = 'VIG'");
        // This ORDER BY follows the whole union all and uses the bare output column name, with no
        // table alias.
        query.append(" order by id_instancia_relacion");
        // Relation 100 finds attribute row (100, 77) and attribute 77. Relation 200 points to
        // person 3, a company, so only the second branch keeps it, with nothing joined. Relation
        // 300 finds a row with valor w, but attribute 78 is missing; i.id_atributo is selected,
        // not a's, so it shows null.
        assertEquals(List.of("100|Ana Paz Gil|77|color|v", "200|ACME|null|null|null", "300|Ana Paz Gil|null|null|w"),
                rows(query.toString(), "id_instancia_relacion, nombre, id_atributo, desc_atributo, valor"));
    }

    /** ServiciosSpSessionBean.java:1115 and :1156, run inside the count and paging wrappers of :907 and :916. */
    @Test
    void outerJoinsInParenthesizedUnionPartsInsideFromSubqueries() throws SQLException {
        // Person 1 is natural, with no address. Person 2 is a company, with fiscal address 30,
        // sector 8 (which bup_sector_economico lacks) and activity 9. Both hold account C1 as TIT,
        // of type CHQ.
        exec("create table bup_persona(id_persona int, rfc varchar(13), tipo_persona char(1), nombre_comercial varchar(9), fecha_alta date, id_sector int, id_actividad int)",
                "create table bup_persona_fisica(id_persona int, nombre varchar(9), paterno varchar(9), materno varchar(9))",
                "create table bup_persona_moral(id_persona int, razon_social varchar(9))",
                "create table bup_persona_cuenta_rol(id_persona int, no_cuenta varchar(9), id_rol varchar(3))",
                "create table bup_direccion(id_direccion int, id_persona int, es_fiscal char(1), calle_y_numero varchar(9),"
                        + " numero_ext varchar(9), numero_int varchar(9), verificado_fe int, colonia varchar(9), ciudad varchar(9))",
                "create table bup_tipo_cuenta_contrato(id_tipo_cuenta varchar(3), descripcion varchar(9))",
                "create table bup_cuenta_contrato(no_cuenta varchar(9), id_tipo_cuenta varchar(3))",
                "create table bup_sector_economico(id_sector int, descripcion varchar(9))",
                "create table bup_actividad_economica(id_actividad int, descripcion varchar(9))",
                "insert into bup_persona values (1, 'R1', 'F', 'uno', sysdate, null, null), (2, 'R2', 'M', 'dos', sysdate, 8, 9)",
                "insert into bup_persona_fisica values (1, 'Ana', 'Paz', 'Gil')",
                "insert into bup_persona_moral values (2, 'ACME')",
                "insert into bup_persona_cuenta_rol values (1, 'C1', 'TIT'), (2, 'C1', 'TIT')",
                "insert into bup_direccion values (30, 2, 'S', 'Reforma', '1', null, 1, 'Centro', 'CDMX')",
                "insert into bup_tipo_cuenta_contrato values ('CHQ', 'Cheques')",
                "insert into bup_cuenta_contrato values ('C1', 'CHQ')",
                "insert into bup_actividad_economica values (9, 'Comercio')");
        StringBuffer queryFisica = new StringBuffer();
        queryFisica.append("select p.id_persona,p.rfc,p.tipo_persona,p.nombre_comercial, '' razon_social,'' desc_sector,'' desc_actividad ,");
        queryFisica.append("d.id_direccion,d.calle_y_numero,d.numero_ext,d.numero_int,d.verificado_fe,d.colonia,d.ciudad,");
        queryFisica.append("p.fecha_alta, f.no_cuenta,f.id_rol,c.descripcion, m.nombre, m.paterno,m.materno ");
        queryFisica.append("from bup_persona_fisica m ,bup_persona p,bup_persona_cuenta_rol f,bup_direccion d , ");
        queryFisica.append("bup_tipo_cuenta_contrato c , bup_cuenta_contrato b ");
        queryFisica.append("where p.id_persona=m.id_persona and f.id_persona=p.id_persona ");
        queryFisica.append("and d.id_persona(+) = f.id_persona ");
        queryFisica.append("and d.id_persona(+) = f.id_persona ");
        queryFisica.append("and d.es_fiscal(+) = 'S'  ");
        queryFisica.append("and b.no_cuenta=f.no_cuenta and c.id_tipo_cuenta=b.id_tipo_cuenta  ");
        queryFisica.append("and c.id_tipo_cuenta in  ").append("('CHQ','AHO')");
        // Each branch ends with its own f.no_cuenta = ?, so the union takes two parameters, both
        // the account.
        queryFisica.append(" and f.id_rol in  ('TIT')").append(" and ").append(" f.no_cuenta = ?");
        StringBuffer queryMoral = new StringBuffer();
        queryMoral.append("select p.id_persona,p.rfc,p.tipo_persona,p.nombre_comercial, m.razon_social,s.descripcion desc_sector,e.descripcion desc_actividad ,");
        queryMoral.append("d.id_direccion,d.calle_y_numero,d.numero_ext,d.numero_int,d.verificado_fe,d.colonia,d.ciudad,");
        queryMoral.append("p.fecha_alta, f.no_cuenta,f.id_rol,c.descripcion, '' nombre, '' paterno,'' materno  ");
        queryMoral.append("from bup_persona p, bup_persona_moral m,bup_sector_economico s,bup_actividad_economica e,");
        queryMoral.append("bup_direccion d ,bup_persona_cuenta_rol f , bup_tipo_cuenta_contrato c , bup_cuenta_contrato b ");
        queryMoral.append("where m.id_persona = p.id_persona and f.id_persona=p.id_persona  ");
        queryMoral.append("and s.id_sector(+) = p.id_sector ");
        queryMoral.append("and e.id_actividad(+) = p.id_actividad ");
        queryMoral.append("and d.id_persona(+) = m.id_persona ");
        queryMoral.append("and d.es_fiscal(+) = 'S'  ");
        queryMoral.append("and b.no_cuenta=f.no_cuenta and c.id_tipo_cuenta=b.id_tipo_cuenta ");
        queryMoral.append("and c.id_tipo_cuenta in  ").append("('CHQ','AHO')");
        queryMoral.append(" and f.id_rol in  ('TIT')").append(" and ").append(" f.no_cuenta = ?");
        // Each branch sits in its own parentheses around Union All. The combined text is then
        // nested as a FROM subquery by the count and paging statements below.
        String query = "( " + queryFisica + " ) Union All ( " + queryMoral + ")";

        // Person 1 comes from the first branch and person 2 from the second, giving 2. The two
        // params are the account, once per branch.
        assertEquals(List.of("2"), rows("select count(*) count from ( " + query + " )", "count", "C1", "C1"));
        // ROW_NUMBER numbers the union's rows by no_cuenta. Both rows share C1, so the order
        // between them is not fixed, which is why the page is sorted before it is compared.
        String finalquery = "Select id_persona,rfc, tipo_persona,nombre_comercial,razon_social,desc_sector,desc_actividad,id_direccion, calle_y_numero, numero_ext, numero_int, "
                + "verificado_fe,colonia,ciudad,fecha_alta,nombre,paterno,materno, " + " no_cuenta,id_rol,descripcion" + ", "
                + "ROW_NUMBER() OVER(ORDER BY no_cuenta) rn from ( " + query + ")";
        // The between bounds come after the branch parameters in the text, so the binding order is
        // C1, C1, 1, 10.
        String returnQuery = "Select * from ( " + finalquery + ")" + "  where rn between ? and ?";
        List<String> page = rows(returnQuery, "id_persona, nombre, id_direccion, desc_sector, desc_actividad", "C1", "C1", 1, 10);
        // sort(null) uses natural String order, so the row starting "1|" comes before the one
        // starting "2|".
        page.sort(null);
        // Person 1's name comes from bup_persona_fisica, and it has no address, so id_direccion is
        // null. Person 2 gets address 30, a null sector because sector 8 has no row, and activity
        // Comercio.
        assertEquals(List.of("1|Ana|null|null|null", "2|null|30|null|Comercio"), page);
    }

    /** ConsultaDireccionesPersonaSessionBean.java:311-316: an IN subquery before the (+) conjuncts. */
    @Test
    void inConditionBeforeOuterJoins() throws SQLException {
        // Person 1 is TIT and has addresses 10 (ACTIVO) and 11 (BAJA). Person 2 holds role FIR and
        // has address 12. Comprobante 99 has no row, and bup_entidad_federativa stays empty.
        exec("create table bup_direccion(id_direccion int, id_persona int, status varchar(9), id_tipo_direccion varchar(3),"
                        + " id_tipo_comprobante int, id_pais varchar(3), entidad_federativa varchar(3))",
                "create table bup_persona_cuenta_rol(id_persona int, no_cuenta varchar(9), id_rol varchar(3))",
                "create table bup_tipo_comprobante(id_tipo_comprobante int, descripcion varchar(20))",
                "create table bup_tipo_direccion(id_tipo_direccion varchar(3), descripcion varchar(20))",
                "create table bup_pais(id_pais varchar(3))",
                "create table bup_entidad_federativa(abre_entidad_federativa varchar(3), id_entidad_federativa int)",
                "insert into bup_persona_cuenta_rol values (1, 'C1', 'TIT'), (2, 'C1', 'FIR')",
                "insert into bup_direccion values (10, 1, 'ACTIVO', 'DOM', 99, 'MX', 'JAL'), (11, 1, 'BAJA', 'DOM', 99, 'MX', 'JAL'),"
                        + " (12, 2, 'ACTIVO', 'DOM', 99, 'MX', 'JAL')",
                "insert into bup_tipo_direccion values ('DOM', 'Domicilio')",
                "insert into bup_pais values ('MX')");
        StringBuffer query = new StringBuffer();
        query.append(" select d.id_direccion, t.descripcion desc_tipo_direccion, c.descripcion desc_comprobante, p.id_pais, e.id_entidad_federativa");
        query.append(" from bup_direccion d, bup_tipo_comprobante c, bup_tipo_direccion t, bup_pais p, bup_entidad_federativa e");
        // The subquery, with its own parentheses and WHERE, comes before the marked conjuncts. Its
        // ? is the first parameter, ahead of d.status.
        query.append(" where d.id_persona in (select distinct id_persona from bup_persona_cuenta_rol where id_rol in ('TIT', 'COT') and no_cuenta  = ?)");
        query.append(" and d.status = ?");
        query.append(" and c.id_tipo_comprobante(+) = d.id_tipo_comprobante");
        query.append(" and t.id_tipo_direccion(+) = d.id_tipo_direccion");
        query.append(" and p.id_pais(+) = d.id_pais");
        query.append(" and e.abre_entidad_federativa(+) = d.entidad_federativa");
        // Only address 10 passes: 11 is BAJA, and 12 belongs to person 2, whose role is neither
        // TIT nor COT. Comprobante and entity find no rows, so those columns are null.
        assertEquals(List.of("10|Domicilio|null|MX|null"),
                rows(query.toString(), "id_direccion, desc_tipo_direccion, desc_comprobante, id_pais, id_entidad_federativa", "C1", "ACTIVO"));
    }

    /** BusquedaPersonaSessionBean.java:520-529: two tables under alias s; the database metadata tells them apart. */
    @Test
    void twoTablesSharingOneAlias() throws SQLException {
        exec("create table bup_persona(id_persona int, id_pais varchar(3), id_sector int, id_actividad int)",
                "create table bup_persona_fisica(id_persona int, id_estado_civil int, id_tipo_forma_migra int, id_tipo_identifica int)",
                "create table bup_pais(id_pais varchar(3), nacionalidad varchar(9), descripcion varchar(9))",
                "create table bup_persona_rim(id_persona int, rim_no int, status varchar(9))",
                "create table bup_direccion(id_direccion int, id_persona int, es_fiscal char(1), id_pais varchar(3), entidad_federativa varchar(3))",
                "create table bup_estado_civil(id_estado_civil int, descripcion varchar(9))",
                "create table bup_tipo_forma_migra(id_tipo_forma_migra int, descripcion varchar(9))",
                "create table bup_documento_tmp(id_documento int, descripcion varchar(9))",
                "create table bup_sector_economico(id_sector int, descripcion varchar(9))",
                "create table bup_actividad_economica(id_actividad int, descripcion varchar(9))",
                "create table bup_entidad_federativa(abre_entidad_federativa varchar(3), id_entidad_federativa int)",
                "insert into bup_persona values (1, 'MX', 3, null)",
                "insert into bup_persona_fisica values (1, null, null, null)",
                "insert into bup_persona_rim values (1, 555, 'BAJA')",
                "insert into bup_direccion values (10, 1, 'S', 'XX', 'JAL')",
                "insert into bup_sector_economico values (3, 'Banca')",
                "insert into bup_entidad_federativa values ('JAL', 14)");
        int idPersona = 1;
        StringBuffer query = new StringBuffer("select p.id_persona, a.nacionalidad, r.rim_no, s.descripcion desc_sector, c.descripcion desc_actividad");
        query.append(" ,d.id_direccion, a1.descripcion dir_desc_pais, s.id_entidad_federativa, e.descripcion estado_civil");
        query.append(" from bup_persona p, bup_persona_fisica f, bup_pais a, bup_persona_rim r, bup_direccion d");
        query.append(" ,bup_estado_civil e, bup_tipo_forma_migra m, bup_documento_tmp i");
        // bup_entidad_federativa is listed under s, the alias already given to
        // bup_sector_economico. Each s column used exists in only one of them: descripcion and
        // id_sector in the sector table, id_entidad_federativa and abre_entidad_federativa in the
        // other.
        query.append(" ,bup_sector_economico s ,bup_actividad_economica c, bup_pais a1, bup_entidad_federativa s ");
        query.append(" where p.id_persona = f.id_persona");
        query.append(" and a.id_pais(+) = p.id_pais");
        query.append(" and p.id_persona = ").append(idPersona);
        query.append(" and s.id_sector(+) = p.id_sector");
        query.append(" and c.id_actividad(+) = p.id_actividad");
        query.append(" and r.id_persona(+) = p.id_persona");
        // The only rim row has status BAJA, so this marked constant keeps it out of the join.
        // rim_no comes back null while person 1 is still returned.
        query.append(" and r.status(+) = 'ACTIVO'");
        query.append(" and d.id_persona(+) = f.id_persona and d.es_fiscal(+) = 'S'");
        query.append(" and e.id_estado_civil(+) = f.id_estado_civil ");
        query.append(" and m.id_tipo_forma_migra(+) = f.id_tipo_forma_migra");
        query.append(" and i.id_documento(+) = f.id_tipo_identifica");
        query.append(" and a1.id_pais(+) = d.id_pais");
        query.append(" and s.abre_entidad_federativa(+) = d.entidad_federativa");
        // Tracing the expected row: country MX has no bup_pais row, so nacionalidad is null;
        // sector 3 gives Banca; the activity is null. Fiscal address 10 joins, but its country XX
        // is missing; JAL gives entity 14; estado civil is null.
        assertEquals(List.of("1|null|null|Banca|null|10|null|14|null"), rows(query.toString(),
                "id_persona, nacionalidad, rim_no, desc_sector, desc_actividad, id_direccion, dir_desc_pais, id_entidad_federativa, estado_civil"));
        // Without a connection to ask, the shared alias cannot be resolved.
        assertThrows(IllegalArgumentException.class, () -> OuterJoinRewriter.rewrite(query.toString()));
    }
}
