/*
 * Deploys the provider-registration bean once, gets a remote session from its JNDI home, and seeds
 * one shared set of persons, account types, accounts with person roles, and operation parameters
 * that every test reads. The parameters give the root folder for provider folders (a temp folder
 * under target), the name of the backup subfolder, and the account types the person search admits.
 * Each test calls the session and checks what it wrote by reading Oracle (providers) and Sybase
 * (monthly installments) through a helper that turns rows into text. Tests that change a parameter
 * put the seeded value back in a finally block, because later tests read the same rows.
 */
package com.lormenia.contratacion.domiempresarial;

import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CriterioBusqueda;
import com.lormenia.bean.domiempresarial.PersonaDetails;
import com.lormenia.bean.domiempresarial.PersonaDomi;
import com.lormenia.bean.domiempresarial.ProveederServicios;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.sql.SybaseConnection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/**
 * The service providers, as a client reaches them: the start, a JNDI lookup, create(), the calls.
 * Persons 93101-93104, accounts SP93101xx-SP93104xx, account types SP931-SP939, providers 9310001-9310003.
 */
class ServiciosSpSessionTest {

    /**
     * Created once in deploy and shared by all tests, so each test works on its own accounts or
     * provider ids to keep results apart.
     */
    private static ServiciosSpSession sp;
    /**
     * Absolute path of the temp folder, ending with the separator so that "PS_" plus a provider id
     * can be appended directly; it is stored as FS_PS_HOME.
     */
    private static String base;
    /**
     * Today in dd/MM/yyyy, the format the provider list uses for the created date of a provider
     * registered during the run.
     */
    private static final String HOY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    @BeforeAll
    static void deploy() throws Exception {
        // The server is deployed first so that the remote home can be found under the name looked
        // up next.
        Server.deploy();
        Object home = new InitialContext().lookup("ejb.ServiciosSpSessionRemoteHome");
        sp = ((ServiciosSpSessionHome) home).create();
        // The parent folder target must already exist; createTempDirectory does not create it and
        // throws otherwise.
        base = Files.createTempDirectory(Paths.get("target"), "domi").toAbsolutePath() + File.separator;
        // The param calls replace these rows: FS_PS_HOME is the root for provider folders,
        // PS_BACKUP is the subfolder made inside each one (checked at 132), and
        // ALLOWED_ACCOUNT_TYPES lists only SP931 and SP932, so SP939 accounts are left out of the
        // person search.
        param("DOMI", "FS_PS_HOME", base);
        param("BP", "PS_BACKUP", "bkp");
        param("BP", "ALLOWED_ACCOUNT_TYPES", " ('SP931','SP932') ");
        // 93101 is a natural person with a fiscal address; 93102 is a legal person with sector,
        // activity and address; 93104 is a legal person with no sector, activity, commercial name,
        // constitution date or address. 93103 is not seeded in any person table.
        sql("insert into bup_sector_economico (id_sector, descripcion) values (93101, 'SERVICIOS SP')",
                "insert into bup_actividad_economica (id_actividad, descripcion) values ('93101', 'COMERCIO SP')",
                "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, descripcion) values ('SP931', 'CHEQUES SP')",
                "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, descripcion) values ('SP932', 'AHORRO SP')",
                "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, descripcion) values ('SP939', 'OTRA SP')",
                "insert into bup_persona (id_persona, rfc, tipo_persona, nombre_comercial, fecha_alta) values (93101, 'SPX931F01', 'PF', 'TIENDA ANA', date '2024-03-25')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (93101, 'SPANA', 'SPPAZ', 'GIL')",
                "insert into bup_direccion (id_direccion, id_persona, es_fiscal, calle_y_numero, numero_ext, numero_int, verificado_fe, colonia, ciudad)"
                        + " values (93101, 93101, 'S', 'REFORMA', '10', 'A', 1, 'CENTRO', 'CDMX')",
                "insert into bup_persona (id_persona, rfc, tipo_persona, nombre_comercial, id_sector, id_actividad, fecha_alta)"
                        + " values (93102, 'SPX931M02', 'PM', 'ACME SP', 93101, '93101', date '2023-11-02')",
                "insert into bup_persona_moral (id_persona, razon_social, fecha_constitucion) values (93102, 'ACME SP SA', date '2001-05-07')",
                "insert into bup_direccion (id_direccion, id_persona, es_fiscal, calle_y_numero, numero_ext, verificado_fe) values (93102, 93102, 'S', 'INSURGENTES', '5', 0)",
                "insert into bup_persona (id_persona, rfc, tipo_persona, fecha_alta) values (93104, 'SPX931M04', 'PM', date '2022-01-15')",
                "insert into bup_persona_moral (id_persona, razon_social) values (93104, 'BETA SP SA')");
        // Each row is account number, account type, person id and role. 93102 holds one account of
        // every kind the searches must tell apart: a SP931 TIT, a SP932 TIT, a COT role and a
        // SP939 type.
        String[][] cuentas = { { "SP9310101", "SP931", "93101", "TIT" }, { "SP9310201", "SP931", "93102", "TIT" },
            { "SP9310202", "SP932", "93102", "TIT" }, { "SP9310203", "SP931", "93102", "COT" }, { "SP9310204", "SP939", "93102", "TIT" },
            { "SP9310401", "SP931", "93104", "TIT" }, { "SP9310402", "SP932", "93104", "TIT" } };
        // Each account needs both a contract row and a person-role row.
        for (String[] c : cuentas) {
            sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta) values ('" + c[0] + "', '" + c[1] + "')",
                    "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol) values ('" + c[0] + "', " + c[2] + ", '" + c[3] + "')");
        }
    }

    /**
     * Deletes and then inserts, so calling it again leaves one row; a null value only deletes,
     * which is how the missing-PS_BACKUP case is made. Only the value has its quotes doubled, so
     * the list in ALLOWED_ACCOUNT_TYPES stays one SQL literal.
     */
    private static void param(String tipo, String id, String valor) throws Exception {
        sql("delete from dm_cat_parametros_operacion where tipo_parametro = '" + tipo + "' and id_parametro = '" + id + "'");
        if (valor != null) {
            sql("insert into dm_cat_parametros_operacion (tipo_parametro, id_parametro, valor) values ('" + tipo + "', '" + id + "', '" + valor.replace("'", "''") + "')");
        }
    }

    /**
     * Renders each row as its columns joined by commas and ended by ';', with SQL nulls as "null";
     * no rows gives "". For example, two rows of one column A and B give "A;B;". The connection is
     * closed in finally, so each call takes a new one from the singleton.
     */
    private static String query(Connection conn, String select) throws Exception {
        try {
            ResultSet rs = conn.createStatement().executeQuery(select);
            StringBuffer rows = new StringBuffer();
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    rows.append(i > 1 ? "," : "").append(rs.getString(i));
                }
                rows.append(';');
            }
            return rows.toString();
        } finally {
            conn.close();
        }
    }

    /**
     * Provider rows live in Oracle.
     */
    private static String oracle(String select) throws Exception {
        return query(OracleConnection.getUniqueInstance().getConnection(), select);
    }

    /**
     * Monthly installment rows live in Sybase.
     */
    private static String sybase(String select) throws Exception {
        return query(SybaseConnection.getUniqueInstance().getConnection(), select);
    }

    /**
     * Fills only the three fields registarPersona is given here: person, account and role.
     */
    private static PersonaDomi persona(int id, String cuenta, String rol) {
        PersonaDomi persona = new PersonaDomi();
        persona.setIdPersona(id);
        persona.setNoCuenta(cuenta);
        persona.setRolId(rol);
        return persona;
    }

    /**
     * Renders providers in list order. Going by the assertions, the second field holds the
     * provider id and the third holds the person id.
     */
    private static String proveedores(ArrayList lista) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < lista.size(); i++) {
            ProveederServicios p = (ProveederServicios) lista.get(i);
            s.append(p.getCount()).append(',').append(p.getDomiId()).append(',').append(p.getSPId()).append(',').append(p.getRazonSocial())
                    .append(',').append(p.getNumCuenta()).append(',').append(p.getStatus()).append(',').append(p.getCreatedDate()).append(';');
        }
        return s.toString();
    }

    @Test
    void aProviderIsRegisteredChangedAndFound() throws Exception {
        // When registration succeeds, the result is "1" followed by the new provider id (checked
        // at 131).
        String alta = sp.registarPersona(persona(93102, "SP9310201", "TIT"), "ACTIVO");

        // A single row is expected, so stripping the ';' terminator leaves just the id.
        String id = oracle("select id_proveedor from dm_proveedor_servicios where no_cuenta = 'SP9310201'").replace(";", "");
        assertEquals("1" + id, alta);
        // Registration makes the folder base + PS_<id>, and inside it the PS_BACKUP subfolder.
        assertTrue(new File(base + "PS_" + id + File.separator + "bkp").isDirectory());
        // The mailbox is the folder name, and both audit columns hold the person id.
        assertEquals("93102,TIT,ACTIVO,PS_" + id + ",93102,93102;",
                oracle("select id_persona, id_rol, status, buzon, usuario_alta, usuario_ult_mod from dm_proveedor_servicios where id_proveedor = " + id));
        String mes = new SimpleDateFormat("yyyy/MM").format(new Date());
        // The Sybase row starts for the current month in yyyy/MM, with amount 0.00, charged flag N
        // and zero retries.
        assertEquals(mes + ",0.00,ACTIVO,N,0;", sybase("select commission_dt, amt, status, charged_flag, retry_cnt from dm_inst_mensuales_cuenta where acct_no = 'SP9310201'"));
        // Arguments are person, account, provider id and status. Here "S" selects active
        // providers, and the count starts at 1.
        assertEquals("1," + id + ",93102,ACME SP SA,SP9310201,ACTIVO," + HOY + ";", proveedores(sp.obtenProveederServicios("93102", "", "", "S")));

        // Empty filters and an empty status leave only the provider id to match.
        ProveederServicios cambio = (ProveederServicios) sp.obtenProveederServicios("", "", id, "").get(0);
        // The mixed-case status is stored in upper case in both databases (142-143).
        cambio.setStatus("Inactivo");
        assertEquals("Success", sp.updateProveederServicios(cambio));
        assertEquals("INACTIVO;", oracle("select status from dm_proveedor_servicios where id_proveedor = " + id));
        assertEquals("INACTIVO;", sybase("select status from dm_inst_mensuales_cuenta where acct_no = 'SP9310201'"));
        // The provider is now inactive, so "S" returns nothing and "N" returns it.
        assertEquals("", proveedores(sp.obtenProveederServicios("93102", "SP9310201", "", "S")));
        assertEquals(1, sp.obtenProveederServicios("93102", "SP9310201", "", "N").size());
    }

    @Test
    void registrationRefusesARegisteredAccountAndNeedsItsFolderAndParameters() throws Exception {
        sp.registarPersona(persona(93104, "SP9310401", "TIT"), "ACTIVO");
        // The account is already registered, so this second call returns "293104" and keeps the
        // first status; one row remains (152).
        assertEquals("293104", sp.registarPersona(persona(93104, "SP9310401", "TIT"), "INACTIVO"));
        assertEquals("1;", oracle("select count(*) from dm_proveedor_servicios where no_cuenta = 'SP9310401'"));
        // An empty status is stored as ACTIVO and a lowercase one is upper-cased (155).
        assertTrue(sp.registarPersona(persona(93104, "SP9310402", "TIT"), "").startsWith("1"));
        assertTrue(sp.registarPersona(persona(93101, "SP9310101", "TIT"), "inactivo").startsWith("1"));
        assertEquals("SP9310101,INACTIVO;SP9310401,ACTIVO;SP9310402,ACTIVO;",
                oracle("select no_cuenta, status from dm_proveedor_servicios where no_cuenta in ('SP9310101', 'SP9310401', 'SP9310402') order by no_cuenta"));

        // A plain file used as FS_PS_HOME, so no provider folder can be made under it;
        // registration then returns "00" instead of throwing.
        File ocupado = new File(base + "ocupado");
        ocupado.createNewFile();
        param("DOMI", "FS_PS_HOME", ocupado + File.separator);
        try {
            assertEquals("00", sp.registarPersona(persona(93101, "SP9310199", "TIT"), "ACTIVO"));
        } finally {
            param("DOMI", "FS_PS_HOME", base);
        }
        // Without PS_BACKUP, registration throws instead of returning a code.
        param("BP", "PS_BACKUP", null);
        try {
            ContratacionException e = assertThrows(ContratacionException.class, () -> sp.registarPersona(persona(93101, "SP9310199", "TIT"), "ACTIVO"));
            assertEquals("No es posible obtener los perfiles de la persona. [PS_BACKUP value not found]", e.getMessage());
        } finally {
            param("BP", "PS_BACKUP", "bkp");
        }
        // Neither failed attempt left a provider row or a monthly row behind.
        assertEquals("", oracle("select id_proveedor from dm_proveedor_servicios where no_cuenta = 'SP9310199'"));
        assertEquals("", sybase("select acct_no from dm_inst_mensuales_cuenta where acct_no = 'SP9310199'"));
    }

    @Test
    void providersAreFilteredByPersonAccountIdAndStatus() throws Exception {
        // Providers are inserted with fixed ids and dates so the expected text does not depend on
        // a sequence or on today.
        sql("insert into dm_proveedor_servicios (id_proveedor, id_persona, no_cuenta, id_rol, status, buzon, fecha_alta)"
                        + " values (9310001, 93103, 'SP9310301', 'TIT', 'ACTIVO', 'PS_9310001', date '2024-03-25')",
                "insert into dm_proveedor_servicios (id_proveedor, id_persona, no_cuenta, id_rol, status, buzon, fecha_alta)"
                        + " values (9310002, 93103, 'SP9310302', 'TIT', 'INACTIVO', 'PS_9310002', date '2024-11-05')",
                "insert into dm_proveedor_servicios (id_proveedor, id_persona, no_cuenta, id_rol, status, buzon, fecha_alta)"
                        + " values (9310003, 93101, 'SP9310103', 'TIT', 'ACTIVO', 'PS_9310003', date '2024-03-25')");

        // 93103 is in neither person table; 93101 is a natural person, named by first name.
        assertEquals("1,9310001,93103,null,SP9310301,ACTIVO,25/03/2024;2,9310002,93103,null,SP9310302,INACTIVO,05/11/2024;",
                proveedores(sp.obtenProveederServicios("93103", "", "", "Todos")));
        // "N" keeps only inactive providers, and the count restarts at 1 for the filtered list.
        assertEquals("1,9310002,93103,null,SP9310302,INACTIVO,05/11/2024;", proveedores(sp.obtenProveederServicios("93103", "", "", "N")));
        // The natural person's name comes from the first-name column.
        assertEquals("1,9310003,93101,SPANA,SP9310103,ACTIVO,25/03/2024;", proveedores(sp.obtenProveederServicios("", "", "9310003", "S")));
        // An empty status applies no status filter, so the inactive provider is returned.
        assertEquals("1,9310002,93103,null,SP9310302,INACTIVO,05/11/2024;", proveedores(sp.obtenProveederServicios("", "SP9310302", "", "")));
        // The person and the account must both match; 93101 does not hold SP9310301.
        assertEquals("", proveedores(sp.obtenProveederServicios("93101", "SP9310301", "", "")));
    }

    @Test
    void personDetailsAreTheTitularAccountsOfLegalPersons() throws Exception {
        // The RFC picks 93102. The natural person's first name, also passed, adds no rows.
        ArrayList detalles = sp.obtenPersonaDetails("", "", "SPX931M02", "", "", "SPANA", "", "");
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < detalles.size(); i++) {
            PersonaDetails d = (PersonaDetails) detalles.get(i);
            s.append(d.getCount()).append(',').append(d.getPersonaId()).append(',').append(d.getRazonSocial()).append(',').append(d.getNombre())
                    .append(',').append(d.getRfc()).append(',').append(d.getSectorEconomica()).append(',').append(d.getActividadEconomica())
                    .append(',').append(d.getCreatedDate()).append(';');
        }
        // Only TIT accounts are returned, SP939 included and the COT account excluded; the count
        // starts at 0. The name is the commercial name and the date is the constitution date.
        assertEquals("0,93102,ACME SP SA,ACME SP,SPX931M02,SERVICIOS SP,COMERCIO SP,2001-05-07;1,93102,ACME SP SA,ACME SP,SPX931M02,SERVICIOS SP,COMERCIO SP,2001-05-07;"
                + "2,93102,ACME SP SA,ACME SP,SPX931M02,SERVICIOS SP,COMERCIO SP,2001-05-07;", s.toString());
        ArrayList cuentas = new ArrayList();
        for (int i = 0; i < detalles.size(); i++) {
            cuentas.add(((PersonaDetails) detalles.get(i)).getNumCuenta());
        }
        // The order of the accounts is not fixed, so they are sorted before comparing.
        cuentas.sort(null);
        assertEquals("[SP9310201, SP9310202, SP9310204]", cuentas.toString());

        // 93104 has no commercial name, sector or activity, so "-" stands in for them; with no
        // constitution date, the date is null.
        PersonaDetails beta = (PersonaDetails) sp.obtenPersonaDetails("BETA SP SA", "", "", "93104", "SP9310402", "", "", "").get(0);
        assertEquals("-,-,-,null", beta.getNombre() + "," + beta.getSectorEconomica() + "," + beta.getActividadEconomica() + "," + beta.getCreatedDate());
        // A natural person gets no details.
        assertEquals(0, sp.obtenPersonaDetails("", "", "", "93101", "", "", "", "").size());
    }

    @Test
    void personSearchPagesTitularAccountsOfAllowedTypes() throws Exception {
        CriterioBusqueda porRfc = new CriterioBusqueda();
        porRfc.setRfc("SPX931");
        // The last two arguments are the first and last row numbers of the page, both included. Of
        // the seven accounts, five are TIT accounts of an allowed type, so rows 1 to 3 give three
        // entries.
        ArrayList pagina = sp.buscaPersona(new Usuario(), porRfc, "1", "3");
        assertEquals(3, pagina.size());
        PersonaDomi ana = (PersonaDomi) pagina.get(0);
        // The address joins street, outside number and inside number with spaces. The created date
        // is dd/MM/yyyy, while the registration date is a date value.
        assertEquals("93101,SPANA,SPPAZ,GIL,SP9310101,CHEQUES SP,REFORMA 10 A,CENTRO,1,1,5,25/03/2024,2024-03-25",
                ana.getIdPersona() + "," + ana.getNombre() + "," + ana.getPaterno() + "," + ana.getMaterno() + "," + ana.getNoCuenta() + ","
                        + ana.getTipoDeCuenta() + "," + ana.getDireccion().getCalleYNumero() + "," + ana.getDireccion().getColonia() + ","
                        + ana.getRowNum() + "," + ana.getIdSector() + "," + ana.getIdActividad() + "," + ana.getCreateDate() + ","
                        + new java.sql.Date(ana.getFechaAlta().getTime()));
        PersonaDomi acme = (PersonaDomi) pagina.get(2);
        assertEquals("93102,ACME SP SA,SERVICIOS SP,COMERCIO SP,SP9310202,AHORRO SP,INSURGENTES,3,3,02/11/2023,2023-11-02",
                acme.getIdPersona() + "," + acme.getRazonSocial() + "," + acme.getDescSector() + "," + acme.getDescActividad() + ","
                        + acme.getNoCuenta() + "," + acme.getTipoDeCuenta() + "," + acme.getDireccion().getCalleYNumero() + ","
                        + acme.getRowNum() + "," + acme.getIdSector() + "," + acme.getCreateDate() + "," + new java.sql.Date(acme.getFechaAlta().getTime()));
        // The overload without a Usuario takes rows 4 to 10, but only rows 4 and 5 exist, so index
        // 1 is row 5.
        PersonaDomi beta = (PersonaDomi) sp.buscaPersona(porRfc, "4", "10").get(1);
        assertEquals("SP9310402,5,2", beta.getNoCuenta() + "," + beta.getRowNum() + "," + beta.getIdSector());

        // Razón social alone searches legal persons; a surname narrows a shared criterion to natural persons.
        CriterioBusqueda porRazon = new CriterioBusqueda();
        // 93104 has both TIT accounts of an allowed type.
        porRazon.setRazonSocial("BETA SP");
        assertEquals("SP9310401,SP9310402", cuentas(sp.buscaPersona(porRazon, "1", "10")));
        porRfc.setApellidoPaterno("SPPAZ");
        assertEquals("SP9310101", cuentas(sp.buscaPersona(porRfc, "1", "10")));
    }

    @Test
    void personSearchFindsNamesTypedInLowerOrMixedCase() throws Exception {
        CriterioBusqueda porNombre = new CriterioBusqueda();
        // Stored names are upper case, so a match here shows the search ignores case.
        porNombre.setNombre("spana");
        assertEquals("SP9310101", cuentas(sp.buscaPersona(porNombre, "1", "10")));
        CriterioBusqueda porRazon = new CriterioBusqueda();
        porRazon.setRazonSocial("Beta Sp");
        assertEquals("SP9310401,SP9310402", cuentas(sp.buscaPersona(porRazon, "1", "10")));
    }

    /**
     * Joins account numbers with commas, keeping list order.
     */
    private static String cuentas(ArrayList personas) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < personas.size(); i++) {
            s.append(i > 0 ? "," : "").append(((PersonaDomi) personas.get(i)).getNoCuenta());
        }
        return s.toString();
    }
}
