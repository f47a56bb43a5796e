/*
 * Drives the security session bean end to end through its remote home. A one-time setup looks up
 * the bean, creates it, and loads the persons, users, external-user links, profiles and roles that
 * every test shares. Each test then adds its own accounts and relations, calls the bean, and
 * checks the resulting rows with SQL queries. The bean reference and the seeded rows are static,
 * so all tests share them, while each test uses its own range of account numbers to keep blacklist
 * and availability rows apart. Exceptions are checked by their exact message text, so changing a
 * message in the bean breaks these assertions.
 */
package com.lormenia.contratacion.seguridad;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/**
 * The security services, as a client reaches them: the start, a JNDI lookup, create(), the calls.
 * Persons 16301-16304, users 16311-16316, profiles 16321-16326, roles 16391-16393, accounts 16301xx-16305xx.
 */
class ServiciosSeguridadSessionTest {

    private static ServiciosSeguridadSession seguridad;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        // The lookup name must match the binding of the remote home; if another type were bound
        // under it, the cast would throw ClassCastException before create() is reached.
        seguridad = ((ServiciosSeguridadSessionHome) context.lookup("ejb.ServiciosSeguridadSessionRemoteHome")).create();
        // MERGE with KEY upserts by id_rol, so the three relation roles used below exist whether
        // or not the table already holds them.
        for (String rol : new String[] { "TIT", "COT", "FIR" }) {
            sql("merge into bup_rol (id_rol, descripcion) key (id_rol) values ('" + rol + "', '" + rol + "')");
        }
        // These rows lay out the chains the bean follows: person to user through id_persona,
        // external user to parent user through segu_usuario_ext_ad, user to profile per system,
        // and profile to role. Profile 16326 and role 16393 sit in system OTRO so tests can show
        // other systems are filtered out, and profiles 16323 and 16324 start with no role.
        sql("insert into bup_persona (id_persona, tipo_persona) values (16301, 'PF')",
                "insert into bup_persona (id_persona, tipo_persona) values (16302, 'PF')",
                "insert into bup_persona (id_persona, tipo_persona) values (16303, 'PM')",
                "insert into bup_persona (id_persona, tipo_persona) values (16304, 'PF')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (16301, 'ANA', 'RUIZ', 'SOL')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (16302, 'LUIS', 'MORA', 'PAZ')",
                "insert into bup_persona_fisica (id_persona, nombre, paterno, materno) values (16304, 'EVA', 'LARA', 'RIOS')",
                "insert into bup_persona_moral (id_persona, razon_social) values (16303, 'SEGURA SA')",
                // 16313 and 16315 are external users (type 2) under 16311 and 16314; 16316 is a promoter (type 0)
                "insert into segu_usuario (id_usuario, clave_usuario, id_persona, tipo_usuario) values (16311, 'ANA16', 16301, 1)",
                "insert into segu_usuario (id_usuario, clave_usuario, id_persona, tipo_usuario) values (16312, 'LUIS16', 16302, 1)",
                "insert into segu_usuario (id_usuario, clave_usuario, tipo_usuario) values (16313, 'ANA16EXT', 2)",
                "insert into segu_usuario (id_usuario, clave_usuario, id_persona, tipo_usuario) values (16314, 'SEGURA16', 16303, 1)",
                "insert into segu_usuario (id_usuario, clave_usuario, tipo_usuario) values (16315, 'SEGURA16EXT', 2)",
                "insert into segu_usuario (id_usuario, clave_usuario, tipo_usuario) values (16316, 'PROMO16', 0)",
                "insert into segu_usuario_ext_ad (id_usuario_ad, id_usuario_padre, sistema) values (16313, 16311, 'IXENET')",
                "insert into segu_usuario_ext_ad (id_usuario_ad, id_usuario_padre, sistema) values (16315, 16314, 'IXENET')",
                "insert into segu_perfil (id_perfil, id_usuario, sistema) values (16321, 16311, 'IXENET')",
                "insert into segu_perfil (id_perfil, id_usuario, sistema) values (16322, 16312, 'IXENET')",
                "insert into segu_perfil (id_perfil, id_usuario, sistema) values (16323, 16313, 'IXENET')",
                "insert into segu_perfil (id_perfil, id_usuario, sistema) values (16324, 16314, 'IXENET')",
                "insert into segu_perfil (id_perfil, id_usuario, sistema) values (16325, 16315, 'IXENET')",
                "insert into segu_perfil (id_perfil, id_usuario, sistema) values (16326, 16311, 'OTRO')",
                "insert into segu_rol (id_rol, sistema, nombre) values (16391, 'IXENET', 'CREDINET')",
                "insert into segu_rol (id_rol, sistema, nombre) values (16392, 'IXENET', 'BASICO')",
                "insert into segu_rol (id_rol, sistema, nombre) values (16393, 'OTRO', 'BASICO')",
                "insert into segu_perfil_rol (id_perfil, id_rol, secuencia) values (16321, 16392, 0)",
                "insert into segu_perfil_rol (id_perfil, id_rol, secuencia) values (16322, 16392, 0)",
                "insert into segu_perfil_rol (id_perfil, id_rol, secuencia) values (16325, 16392, 0)",
                "insert into segu_perfil_rol (id_perfil, id_rol, secuencia) values (16326, 16393, 0)");
    }

    /**
     * Builds an in-memory account bean for the service calls and writes nothing to the database,
     * so any row the service must read for that account is inserted separately with sql. eje goes
     * to setEje, esEje to setEsCuentaEje, and disponible is the internet mark: S, N or null.
     */
    private static CuentaContrato cuenta(String noCuenta, String tipo, String eje, boolean esEje, String disponible) {
        CuentaContrato cuenta = new CuentaContrato();
        Producto producto = new Producto();
        producto.setIdTipoCuenta(tipo);
        cuenta.setProducto(producto);
        cuenta.setNoCuenta(noCuenta);
        cuenta.setEje(eje);
        cuenta.setEsCuentaEje(esEje);
        cuenta.setDisponibleInternet(disponible);
        return cuenta;
    }

    /**
     * Relation of one person to one account under a relation role such as TIT, COT or FIR; the
     * account travels inside the bean.
     */
    private static RelacionCuentaPersona relacion(String rol, int idPersona, CuentaContrato cuenta) {
        RelacionCuentaPersona relacion = new RelacionCuentaPersona();
        relacion.setIdRol(rol);
        relacion.setIdPersona(idPersona);
        relacion.setCuenta(cuenta);
        return relacion;
    }

    /**
     * Sets the id on the PersonaFisica or PersonaMoral passed in and returns that same object, so
     * the service receives the concrete subclass.
     */
    private static Persona persona(Persona persona, int id) {
        persona.setIdPersona(id);
        return persona;
    }

    /**
     * Profile entry in the raw map form the service reads, keyed by idPerfil; tests add limit keys
     * when needed, and a map without idPerfil is refused by agregaFacultadesCredinet.
     */
    private static HashMap perfil(int idPerfil) {
        HashMap perfil = new HashMap();
        perfil.put("idPerfil", new Integer(idPerfil));
        return perfil;
    }

    /**
     * The argument is pasted into the IN list, so callers pass quoted account numbers separated by
     * commas. Ordering by account, then profile, keeps the expected strings stable, and the tests
     * expect an empty string when no row matches.
     */
    private static String listaNegra(String cuentas) throws Exception {
        return query("select no_cuenta, id_perfil from segu_lista_negra_cuenta where no_cuenta in (" + cuentas + ") order by no_cuenta, id_perfil");
    }

    /**
     * Same IN-list convention as listaNegra; ordering by the first column, the account number,
     * keeps the expected string stable.
     */
    private static String disponible(String cuentas) throws Exception {
        return query("select no_cuenta, disponible_internet from bup_cuenta_contrato where no_cuenta in (" + cuentas + ") order by 1");
    }

    @Test
    void theHoldersIxenetProfilesOfAnAccountComeThroughTheStart() throws Exception {
        // Both relations are on the same account with status VIG, so only the role, TIT versus
        // COT, separates the holder from the cotitular.
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630001', 16301, 'TIT', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630001', 16302, 'COT', 'VIG')");

        // Only the holder's profile with a role of the system: not the cotitular's, not the holder's other system.
        assertEquals(Arrays.asList(new Integer(16321)),
                seguridad.obtenPerfilesCuentaPersona(persona(new PersonaFisica(), 16301), "1630001", "IXENET", null));
        // A null system is rejected with an exception rather than treated as matching any system.
        ContratacionException sinSistema = assertThrows(ContratacionException.class,
                () -> seguridad.obtenPerfilesCuentaPersona(persona(new PersonaFisica(), 16301), "1630001", null, null));
        assertEquals("No es posible obtener los perfiles de la persona", sinSistema.getMessage());
    }

    @Test
    void holderRelationsOnAccountsNotAvailableOnTheInternetAreBlacklisted() throws Exception {
        // Account a is marked N, not available on the internet; the same account number with a
        // null mark is built inline in the next call but one.
        CuentaContrato a = cuenta("1630101", "CHQ10", null, true, "N");
        // A signer, or an account with no mark, leaves the blacklist as it is.
        seguridad.marcaRelacionesEnListaNegra(relacion("FIR", 16301, a), null);
        seguridad.marcaRelacionesEnListaNegra(relacion("TIT", 16301, cuenta("1630101", "CHQ10", null, true, null)), null);
        // Neither the FIR relation nor the unmarked account left a row for 1630101.
        assertEquals("", listaNegra("'1630101'"));
        // The holder's own IXENET profile and that of the external user under him; person 16304 has no user.
        seguridad.marcaRelacionesEnListaNegra(relacion("TIT", 16301, a), null);
        // The single-argument overload takes several relations at once: cotitular 16302 on b, and
        // holder 16304, who has no user and so has no profile to mark.
        ArrayList relaciones = new ArrayList();
        CuentaContrato b = cuenta("1630102", "CHQ10", null, true, "N");
        relaciones.add(relacion("COT", 16302, b));
        relaciones.add(relacion("TIT", 16304, b));
        seguridad.marcaRelacionesEnListaNegra(relaciones);
        // Worked result: holder 16301 yields his own profile 16321 and 16323 of external user
        // 16313, but not 16326 in OTRO. Cotitular 16302 yields 16322, so a COT relation is marked
        // like a TIT one, and 16304 adds nothing.
        assertEquals("1630101,16321;1630101,16323;1630102,16322;", listaNegra("'1630101', '1630102'"));

        // Removing an OPE10 relation clears the person's profiles on the account and on its axis.
        sql("insert into segu_lista_negra_cuenta (id_perfil, no_cuenta) values (16321, '1630103')",
                "insert into segu_lista_negra_cuenta (id_perfil, no_cuenta) values (16322, '1630103')");
        // Before this call, 1630101 holds 16321 and 16323, and 1630103 holds 16321 and 16322.
        // Removing the holder's relation on OPE10 account 1630103, whose axis is 1630101, drops
        // 16321 and 16323 from both, while 16322 of another person stays.
        seguridad.eliminaRelacionEnListaNegra(relacion("TIT", 16301, cuenta("1630103", "OPE10", "1630101", false, "N")), null);
        assertEquals("1630102,16322;1630103,16322;", listaNegra("'1630101', '1630102', '1630103'"));
    }

    @Test
    void internetAvailabilityIsMarkedOnTheAxisAndItsAccounts() throws Exception {
        // Axis 1630201 has OPE10 account 1630202 under it, both marked S. 1630204 is an unmarked
        // CAM10 account held by 16302, and 1630203 is only inserted later in the test.
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, disponible_internet) values ('1630201', 'CHQ10', 'S')",
                "insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, cuenta_eje, disponible_internet) values ('1630202', 'OPE10', '1630201', 'S')",
                "insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta) values ('1630204', 'CAM10')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630201', 16301, 'TIT', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630202', 16301, 'TIT', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630204', 16302, 'TIT', 'VIG')");
        // All four accounts go into the blacklist queries, so a row written on an account the call
        // should not reach would fail the check.
        String cuentas = "'1630201', '1630202', '1630203', '1630204'";

        // The mark the account already has changes nothing.
        seguridad.marcaDisponibleIxeNetExistentes(false, cuenta("1630201", "CHQ10", null, true, "N"));
        // Called with false and a bean marked N, the stored S on both accounts stays.
        assertEquals("1630201,S;1630202,S;", disponible("'1630201', '1630202'"));
        seguridad.marcaDisponibleIxeNetExistentes(false, cuenta("1630201", "CHQ10", null, true, "S"));
        // With the bean marked S, the same call sets N on the axis and on its OPE10 account.
        assertEquals("1630201,N;1630202,N;", disponible("'1630201', '1630202'"));
        // Both accounts now carry holder 16301's IXENET profile 16321 and external profile 16323;
        // 1630204, outside this axis, gets nothing.
        assertEquals("1630201,16321;1630201,16323;1630202,16321;1630202,16323;", listaNegra(cuentas));
        // From an OPE10 account the axis and all its accounts are marked again.
        seguridad.marcaDisponibleIxeNetExistentes(true, cuenta("1630202", "OPE10", "1630201", false, "N"));
        // Passing true with OPE10 account 1630202 reaches its axis 1630201, sets S on both, and
        // removes every blacklist row on them, leaving the query over all four accounts empty.
        assertEquals("1630201,S;1630202,S;", disponible("'1630201', '1630202'"));
        assertEquals("", listaNegra(cuentas));

        // A new account takes its axis's mark; a CAM10 account is never available and is blacklisted for its holders.
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, cuenta_eje) values ('1630203', 'CHQ20', '1630201')");
        // The new CHQ20 account takes S from its axis 1630201 even though false is passed.
        seguridad.marcaDisponibleIxeNetNuevas(false, cuenta("1630203", "CHQ20", "1630201", false, null));
        // The CAM10 account ends up N although true is passed, and profile 16322 of its holder
        // 16302 is blacklisted on it.
        seguridad.marcaDisponibleIxeNetNuevas(true, cuenta("1630204", "CAM10", null, false, null));
        assertEquals("1630203,S;1630204,N;", disponible("'1630203', '1630204'"));
        assertEquals("1630204,16322;", listaNegra(cuentas));
        // An account with no axis and no row in bup_cuenta_contrato raises an exception whose
        // message names the account.
        ContratacionException sinEje = assertThrows(ContratacionException.class,
                () -> seguridad.marcaDisponibleIxeNetNuevas(true, cuenta("1630299", "CHQ20", null, false, null)));
        assertEquals("No existe la cuenta 1630299, para saber si es disponible en IxeNet", sinEje.getMessage());
    }

    @Test
    void credinetRolesAndFacultiesAreAddedOnceToAProfile() throws Exception {
        // The first call returns 1 and appends role 16391 to profile 16322; the repeat returns -1
        // and adds no row.
        assertEquals(new Integer(1), seguridad.agregaRolPerfil(new Integer(16322), new Integer(16391), null));
        assertEquals(new Integer(-1), seguridad.agregaRolPerfil(new Integer(16322), new Integer(16391), null));
        // The added role gets sequence 1, after the seeded role 16392 at 0.
        assertEquals("16392,0;16391,1;", query("select id_rol, secuencia from segu_perfil_rol where id_perfil = 16322 order by secuencia"));
        ContratacionException sinRol = assertThrows(ContratacionException.class, () -> seguridad.agregaRolPerfil(new Integer(16322), null, null));
        assertEquals("No es posible agregar el rol al perfil", sinRol.getMessage());

        // A new collection for the profile on the account, with the user who adds it.
        assertEquals(new Integer(4), seguridad.agregaFacultadesCredinet(perfil(16322), "1630401", new Integer(16316), null));
        // The call above returns 4, the count of faculties added; repeating it for the same
        // profile and account finds the existing collection and returns -1.
        assertEquals(new Integer(-1), seguridad.agregaFacultadesCredinet(perfil(16322), "1630401", new Integer(16316), null));
        // Each of the four faculties is stored with opera_dias_inhabiles S,
        // tiene_restriccion_horario N, and adding user 16316.
        assertEquals("INU_CM_TRFCTASPROP,S,N,16316;INU_C_CONMOVSBCO,S,N,16316;INU_C_CONMOVSCR,S,N,16316;INU_C_DETLINCRED,S,N,16316;",
                query("select af.facultad, af.opera_dias_inhabiles, af.tiene_restriccion_horario, af.id_usuario_alta from segu_perfil_cuenta pc, segu_asociacion_facultad af"
                        + " where pc.no_cuenta = '1630401' and pc.id_perfil = 16322 and af.id_col = pc.id_perfil_cuenta order by 1"));
        // The collection's id equals the profile-account id, and the collection also records the
        // adding user.
        assertEquals("16316;", query("select c.id_usuario_alta from segu_perfil_cuenta pc, segu_coleccion_facultad c where pc.no_cuenta = '1630401' and c.id_col = pc.id_perfil_cuenta"));
        // One faculty already there: the others join its collection, with the joint-authorization limits.
        sql("insert into segu_perfil_cuenta (id_perfil_cuenta, id_perfil, no_cuenta) values (16351, 16321, '1630402')",
                "insert into segu_asociacion_facultad (id_asociacion_facultad, facultad, id_col) values (16361, 'INU_C_DETLINCRED', 16351)");
        // Profile 16321 already has collection 16351 on 1630402 holding one of the four faculties,
        // so only the three missing ones are added. numDias and idAutMancomunada are left out of
        // this map, and the single limit row stores them as null.
        HashMap limites = perfil(16321);
        limites.put("tieneLimiteMonto", "S");
        limites.put("limiteMonto", new Double(2500.5));
        limites.put("tipoLimiteMonto", new Integer(2));
        assertEquals(new Integer(3), seguridad.agregaFacultadesCredinet(limites, "1630402", null, null));
        assertEquals("INU_CM_TRFCTASPROP;INU_C_CONMOVSBCO;INU_C_CONMOVSCR;INU_C_DETLINCRED;",
                query("select facultad from segu_asociacion_facultad where id_col = 16351 order by 1"));
        assertEquals("S,2500.5,2,null,null;", query("select tiene_limite_monto, limite_monto, tipo_limite_monto, num_dias, id_aut_mancomunada from segu_asociac_facul_cuenta"
                + " where id_asociacion_facultad in (select id_asociacion_facultad from segu_asociacion_facultad where id_col = 16351)"));
        // An empty map, with no idPerfil, is refused.
        ContratacionException sinPerfil = assertThrows(ContratacionException.class,
                () -> seguridad.agregaFacultadesCredinet(new HashMap(), "1630402", null, null));
        assertEquals("No es posible agregar las facultades a la cuenta", sinPerfil.getMessage());

        // An individual: the role for each profile, no faculties, and the account becomes available.
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, disponible_internet) values ('1630403', 'CHQ10', 'N')");
        // For an individual, the call adds role 16391 to each listed profile, creates no
        // profile-account row, and makes the account available.
        ArrayList perfiles = new ArrayList();
        perfiles.add(perfil(16321));
        seguridad.agregaRolCredinet(persona(new PersonaFisica(), 16301), perfiles, "1630403", "1630403", null, null);
        assertEquals("16391;", query("select id_rol from segu_perfil_rol where id_perfil = 16321 and id_rol = 16391"));
        assertEquals("", query("select id_perfil from segu_perfil_cuenta where no_cuenta = '1630403'"));
        assertEquals("1630403,S;", disponible("'1630403'"));
        // The same call with a null fourth argument is refused.
        ContratacionException sinEje = assertThrows(ContratacionException.class,
                () -> seguridad.agregaRolCredinet(persona(new PersonaFisica(), 16301), perfiles, "1630403", null, null, null));
        assertEquals("No es posible agregar el rol para Credinet.", sinEje.getMessage());
    }

    @Test
    void aLegalEntitysExternalUsersGetCredinetFacultiesAndPassTheUserCheck() throws Exception {
        // CRE10 account 1630502 has axis 1630501, both ACTIVA, and legal entity 16303 holds both;
        // 1630502 starts marked N.
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, status) values ('1630501', 'CHQ10', 'ACTIVA')",
                "insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, cuenta_eje, status, disponible_internet) values ('1630502', 'CRE10', '1630501', 'ACTIVA', 'N')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630501', 16303, 'TIT', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630502', 16303, 'TIT', 'VIG')",
                // The external user's profile already operates both accounts with another faculty.
                "insert into segu_perfil_cuenta (id_perfil_cuenta, id_perfil, no_cuenta) values (16352, 16325, '1630502')",
                "insert into segu_asociacion_facultad (id_asociacion_facultad, facultad, id_col) values (16362, 'INU_C_OTRA', 16352)",
                "insert into segu_perfil_cuenta (id_perfil_cuenta, id_perfil, no_cuenta) values (16353, 16325, '1630501')");
        Persona moral = persona(new PersonaMoral(), 16303);

        // For the legal entity, the profile returned is 16325 of external user 16315, not 16324 of
        // the entity's own user, which has no role yet.
        assertEquals(Arrays.asList(new Integer(16325)), seguridad.obtenPerfilesCuentaPersona(moral, "1630502", "IXENET", null));
        // Profile 16325 operates 1630502 only with INU_C_OTRA, so the check finds none of the
        // required faculties and throws.
        ContratacionException sinFacultad = assertThrows(ContratacionException.class,
                () -> seguridad.verificaFacultadesCuentasPropiasSistema(moral, "1630502", "IXENET", null));
        assertEquals("No se tienen las facultades necesarias para operar la cuenta", sinFacultad.getMessage());

        // Every limit key is filled here, unlike the earlier map, where numDias and
        // idAutMancomunada were absent.
        HashMap perfil = perfil(16325);
        perfil.put("tieneLimiteMonto", "S");
        perfil.put("limiteMonto", new Double(1000));
        perfil.put("tipoLimiteMonto", new Integer(1));
        perfil.put("numDias", new Integer(30));
        perfil.put("idAutMancomunada", new Integer(5));
        ArrayList perfiles = new ArrayList();
        perfiles.add(perfil);
        // The promoter key PROMO16 resolves to user 16316, whose id is stored as the adder of the
        // new faculties.
        seguridad.agregaRolCredinet(moral, perfiles, "1630502", "1630501", "PROMO16", null);

        // The holder's profile (also the whitelist's) and the external user's get the role; the faculties name the promoter.
        assertEquals("16324,0;16325,1;", query("select id_perfil, secuencia from segu_perfil_rol where id_rol = 16391 and id_perfil in (16324, 16325) order by 1"));
        // The pattern INU_C% also matches INU_CM_TRFCTASPROP, so excluding INU_C_OTRA leaves
        // exactly the four new faculties in collection 16352.
        assertEquals("4,16316;", query("select count(*), max(af.id_usuario_alta) from segu_perfil_cuenta pc, segu_asociacion_facultad af"
                + " where pc.no_cuenta = '1630502' and pc.id_perfil = 16325 and af.id_col = pc.id_perfil_cuenta and af.facultad like 'INU_C%' and af.facultad <> 'INU_C_OTRA'"));
        // The account's N mark has turned to S.
        assertEquals("1630502,S;", disponible("'1630502'"));
        // The check now returns one map: the profile's own entries plus idPerfilPadre 16324, the
        // profile of user 16314, under whom external user 16315 sits.
        List conFacultad = seguridad.verificaFacultadesCuentasPropiasSistema(moral, "1630502", "IXENET", null);
        assertEquals(1, conFacultad.size());
        HashMap esperado = new HashMap(perfil);
        esperado.put("idPerfilPadre", new Integer(16324));
        assertEquals(esperado, conFacultad.get(0));
        // With the faculties in place, the legal entity passes the user check on 1630502.
        assertTrue(seguridad.verificaUsuarioIxenet(moral, "1630502"));

        // Individuals: any profile of the holder in the system will do; none, or no person, is refused.
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630503', 16301, 'TIT', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1630504', 16304, 'TIT', 'VIG')");
        // Holder 16301 passes on 1630503 although that account has no row in bup_cuenta_contrato.
        assertTrue(seguridad.verificaUsuarioIxenet(persona(new PersonaFisica(), 16301), "1630503"));
        ContratacionException sinUsuario = assertThrows(ContratacionException.class,
                () -> seguridad.verificaUsuarioIxenet(persona(new PersonaFisica(), 16304), "1630504"));
        assertEquals("No existen usuarios con el perfil requerido", sinUsuario.getMessage());
        // A null person is refused with a different message from a person who has no users.
        ContratacionException sinPersona = assertThrows(ContratacionException.class, () -> seguridad.verificaUsuarioIxenet(null, "1630504"));
        assertEquals("No se puede validar el usuario de la persona en Ixenet", sinPersona.getMessage());
    }
}
