/*
 * Deploys the server and creates remote registration and search session beans once for all tests,
 * then seeds the id sequence, identification and proof documents, notification instructions and
 * one blacklisted name. Tests register or change persons through the registration bean, then read
 * them back through the search bean and with direct queries, checking both the objects returned
 * and the table rows. falla runs either registraPersona or modificaPersona and returns the
 * ContratacionException message, so each refusal is checked by its exact text. Refusal tests end
 * by checking that the rows are unchanged. Sequence restarts give registered persons known ids.
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.PersonaOrigen;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.ods.bup.model.actualizacion.DatosNacimiento;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.Utilerias;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Registering and changing a person, as a client reaches it: the start, JNDI, create(), the calls. */
class RegistroPersonaSessionTest {

    /**
     * Shared user for every call; its id is REG12.
     */
    private static final Usuario USUARIO = new Usuario();
    /**
     * Kept as Object so the first test can assert the runtime class of the home.
     */
    private static Object home;
    private static RegistroPersonaSession registro;
    private static BusquedaPersonaSession busqueda;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Context context = new InitialContext();
        home = context.lookup("ejb.RegistroPersonaSessionRemoteHome");
        registro = ((RegistroPersonaSessionHome) home).create();
        busqueda = ((BusquedaPersonaSessionHome) context.lookup("ejb.BusquedaPersonaSessionRemoteHome")).create();
        USUARIO.setIdUsuario("REG12");
        // Registered persons take their ids from here on.
        sql("alter sequence bup_persona_seq restart with 1210001");
        // Two identifications of type COMIDEMX with validity values 10 and 1 in unit 'A'; with the
        // issue date 15/06/2020 that fisica sets, the tests expect IX12 to count as current and
        // IX12V not.
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor) values ('COMIDEMX', 'IX12', 'A', 10)");
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor) values ('COMIDEMX', 'IX12V', 'A', 1)");
        // Proof documents for the RFC and CURP keys that the tests file with setIdTipoComprRfc and
        // setIdTipoComprCurp.
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, descripcion) values ('RFC', 'CR12', 'CEDULA RFC')");
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, descripcion) values ('CURP', 'CC12', 'CONSTANCIA CURP')");
        sql("insert into bup_instrucciones_notif (id_notificacion, descripcion) values ('SMS12', 'MENSAJE')");
        sql("insert into bup_instrucciones_notif (id_notificacion, descripcion) values ('MAIL12', 'CORREO')");
        // Matches fisica("VETADO") on name, paternal and maternal surname, which is how the
        // registration is refused.
        sql("insert into bup_lista_negra (nombre, paterno, materno, id_layout) values ('VETADO', 'ROBLES', 'DIAZ', 'NOGRAT')");
    }

    /**
     * Today moved by the given number of years and turned into a date string with "/" separators;
     * dentroDe(1) gives a date a year ahead for the future-date refusals.
     */
    private static String dentroDe(int anios) {
        Calendar fecha = new GregorianCalendar();
        fecha.add(Calendar.YEAR, anios);
        return Utilerias.convierteFechaACadena(fecha.getTime(), "/");
    }

    /**
     * A valid physical person: the RFC RODA800101AB1 is four letters, the date 800101 and
     * homoclave AB1, and IX12 is a current identification.
     */
    private static PersonaFisica fisica(String nombre) {
        PersonaFisica persona = new PersonaFisica();
        persona.setTipoPersona("PF");
        persona.setNombre(nombre);
        persona.setPaterno("ROBLES");
        persona.setMaterno("DIAZ");
        persona.setIdPais("48");
        persona.setRfc("RODA800101AB1");
        persona.setFechaNacimiento("01/01/1980");
        persona.setIdTipoIdentifica("IX12");
        persona.setNoIdentificacion("IFE1201");
        persona.setExpedicionComprobante("15/06/2020");
        return persona;
    }

    /**
     * A valid company: the RFC RDS990101XY2 has three letters, the date 990101 and homoclave XY2.
     */
    private static PersonaMoral moral(String razonSocial) {
        PersonaMoral persona = new PersonaMoral();
        persona.setTipoPersona("PM");
        persona.setRazonSocial(razonSocial);
        persona.setRfc("RDS990101XY2");
        persona.setIdPais("48");
        persona.setFechaConstitucion("01/01/1999");
        persona.setNoActaConstitutiva("ACTA1201");
        return persona;
    }

    /**
     * assertThrows fails the test when nothing is thrown, so every message returned comes from the
     * bean; registra picks registration over change.
     */
    private static String falla(Persona persona, boolean registra) {
        return assertThrows(ContratacionException.class,
                () -> { if (registra) registro.registraPersona(persona, USUARIO); else registro.modificaPersona(persona, USUARIO); }).getMessage();
    }

    @Test
    void registeredPersonsAreFoundByTheSearch() throws Exception {
        PersonaFisica fisica = fisica("ELENA");
        fisica.setIdTipoComprRfc("CR12");
        fisica.setClaveTipoComprRfc("RODA800101AB1");
        fisica.setIdTipoComprCurp("CC12");
        fisica.setClaveTipoComprCurp("RODE800101MDFBZL01");
        fisica.setIsMercadeo("S");
        fisica.setIsPublicidad("N");
        fisica.setInstNotAvisos(new String[] { "SMS12", "MAIL12" });
        // Restarting here fixes the id at 1210057, which the check-digit reference below is worked
        // from.
        sql("alter sequence bup_persona_seq restart with 1210057");
        int id = registro.registraPersona(fisica, USUARIO).getIdPersona();

        assertEquals(1210057, id);
        assertEquals(RegistroPersonaSessionBean_h6brmu_HomeImpl.class, home.getClass());
        PersonaFisica encontrada = (PersonaFisica) busqueda.buscaPersonaPorId(id);
        assertEquals("ELENA ROBLES DIAZ,RODA800101AB1,PF,01/01/1980,IX12,IFE1201,15/06/2020",
                String.join(",", encontrada.getNombre() + " " + encontrada.getPaterno() + " " + encontrada.getMaterno(), encontrada.getRfc(),
                        encontrada.getTipoPersona(), encontrada.getFechaNacimiento(), encontrada.getIdTipoIdentifica(),
                        encontrada.getNoIdentificacion(), encontrada.getExpedicionComprobante()));
        assertEquals("CR12,RODA800101AB1,CC12,RODE800101MDFBZL01,S,N", String.join(",", encontrada.getIdTipoComprRfc(),
                encontrada.getClaveTipoComprRfc(), encontrada.getIdTipoComprCurp(), encontrada.getClaveTipoComprCurp(),
                encontrada.getIsMercadeo(), encontrada.getIsPublicidad()));
        assertArrayEquals(new String[] { "SMS12", "MAIL12" }, encontrada.getInstNotAvisos());
        // The identification is filed under its type; the reference is the id and its check digit
        // (weights 2121212: 2+2+2+0+0+5+(1+4) = 16; |16 mod 10 - 10| = 4), zeros before.
        assertEquals("COMIDEMX,IX12,IFE1201;", query("select id_tipo_documento, id_documento, numero_documento from bup_persona_documento_tmp"
                + " where id_persona = " + id + " and id_tipo_documento = 'COMIDEMX'"));
        assertEquals("0012100574,ACTIVA;", query("select clave_referencia, status from bup_persona_referencia where id_persona = " + id));

        PersonaMoral moral = moral("ROBLES Y DIAZ SA");
        moral.setIdTipoComprRfc("CR12");
        moral.setClaveTipoComprRfc("RDS990101XY2");
        int idMoral = registro.registraPersona(moral, USUARIO).getIdPersona();
        PersonaMoral encontradaMoral = (PersonaMoral) busqueda.buscaPersonaPorId(idMoral);
        assertEquals("ROBLES Y DIAZ SA,RDS990101XY2,PM,01/01/1999,ACTA1201,CR12", String.join(",", encontradaMoral.getRazonSocial(),
                encontradaMoral.getRfc(), encontradaMoral.getTipoPersona(), encontradaMoral.getFechaConstitucion(),
                encontradaMoral.getNoActaConstitutiva(), encontradaMoral.getIdTipoComprRfc()));
        // A company's short name is filled from its business name.
        assertEquals("ROBLES Y DIAZ SA;", query("select nombre_corto from bup_persona where id_persona = " + idMoral));
        // The deed number set with setNoActaConstitutiva is filed as a document of type ACTACONS.
        assertEquals("ACTACONS,PD2,ACTA1201;", query("select id_tipo_documento, id_documento, numero_documento from bup_persona_documento_tmp"
                + " where id_persona = " + idMoral + " and id_tipo_documento = 'ACTACONS'"));
    }

    @Test
    void registrationRefusesMissingDataBlacklistedPersonsAndWrongDatesOrRfc() throws Exception {
        // Row count taken before any refusal and compared at the end of the test, so no refused
        // registration may add a person.
        String personas = query("select count(*) from bup_persona");
        PersonaFisica sinNombre = fisica(null);
        // A missing name and an identification that is not current are reported together in one
        // message, in that order.
        sinNombre.setIdTipoIdentifica("IX12V");
        assertEquals("Debe ingresar los datos que se indican: [Nombre, Identificaci\u00f3n vigente]", falla(sinNombre, true));
        assertEquals(" La persona VETADO ROBLES DIAZ se encuentra registrada en lista negra", falla(fisica("VETADO"), true));

        PersonaFisica futuro = fisica("LUIS");
        futuro.setFechaNacimiento(dentroDe(1));
        assertEquals("LA FECHA DE NACIMIENTO INTRODUCIDA NO DEBE SER MAYOR A LA ACTUAL", falla(futuro, true));
        PersonaFisica inexistente = fisica("LUIS");
        // 31 February does not exist, so the date is refused as badly formed rather than rolled
        // over into March.
        inexistente.setFechaNacimiento("31/02/1980");
        assertEquals("LA FECHA DE NACIMIENTO INTRODUCIDA ES INCORRECTA, EL FORMATO DE LA FECHA DEBE SER DD/MM/AAAA: 31/02/1980",
                falla(inexistente, true));
        PersonaFisica rfc = fisica("LUIS");
        // Three letters before the date is wrong for a physical person, which needs four.
        rfc.setRfc("ROD800101AB1");
        assertEquals("ERROR EN EL RFC, el rfc debe tener 4 letras, la fecha aammdd y la homoclave", falla(rfc, true));

        PersonaMoral constituida = moral("FUTURA SA");
        constituida.setFechaConstitucion(dentroDe(1));
        assertEquals("LA FECHA DE CONSTITUCI\u00d3N INTRODUCIDA NO DEBE SER MAYOR A LA ACTUAL", falla(constituida, true));
        PersonaMoral rfcMoral = moral("FUTURA SA");
        // The reverse case: a company given the four-letter RFC of a person.
        rfcMoral.setRfc("RODA800101AB1");
        assertEquals("ERROR EN EL RFC, el rfc debe tener 3 letras, la fecha aammdd y la homoclave", falla(rfcMoral, true));
        assertEquals(personas, query("select count(*) from bup_persona"));
    }

    @Test
    void aChangeRewritesThePersonItsProofsAndTheAccountsItHolds() throws Exception {
        PersonaFisica fisica = fisica("MARIO");
        fisica.setIdTipoComprRfc("CR12");
        fisica.setClaveTipoComprRfc("RODM800101AB1");
        fisica.setIdTipoComprCurp("CC12");
        fisica.setClaveTipoComprCurp("RODM800101HDFBZR01");
        fisica.setIsMercadeo("S");
        fisica.setIsPublicidad("S");
        fisica.setInstNotAvisos(new String[] { "SMS12" });
        int id = registro.registraPersona(fisica, USUARIO).getIdPersona();
        // The new person holds account 1210501 as an active holder, and its payment account
        // carries the old full name.
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1210501', " + id + ", 'TIT', 'VIG')");
        sql("insert into bup_cuenta_abono (cuenta_abono, titular_abono) values ('1210501', 'MARIO ROBLES DIAZ')");

        PersonaFisica cambio = (PersonaFisica) busqueda.buscaPersonaPorId(id);
        cambio.setNombre("MARIANO");
        // Setting business activity turns the person's type into AE, as the search result below
        // shows.
        cambio.setActividadEmpresarial("S");
        cambio.setClaveTipoComprRfc("RODM800101XY9");
        // Dropping the CURP proof type is expected to delete that proof's row.
        cambio.setIdTipoComprCurp(null);
        cambio.setIsPublicidad("N");
        cambio.setInstNotAvisos(new String[] { "MAIL12" });
        // modificaPersona returns a list, which is empty for this change.
        assertEquals(0, registro.modificaPersona(cambio, USUARIO).size());

        PersonaFisica encontrada = (PersonaFisica) busqueda.buscaPersonaPorId(id);
        assertEquals("MARIANO,AE,RODM800101XY9,null,N", String.join(",", encontrada.getNombre(), encontrada.getTipoPersona(),
                encontrada.getClaveTipoComprRfc(), encontrada.getIdTipoComprCurp(), encontrada.getIsPublicidad()));
        assertArrayEquals(new String[] { "MAIL12" }, encontrada.getInstNotAvisos());
        // One proof a type, one marketing row: changed where they were, the dropped CURP proof deleted.
        assertEquals("RFC,RODM800101XY9;", query("select id_tipo_documento, numero_documento from bup_persona_documento_tmp"
                + " where id_persona = " + id + " and id_tipo_documento in ('RFC', 'CURP')"));
        assertEquals("S,N;", query("select datos_mercadeo, recibir_publicidad from bup_persona_fisica_inf_mkt where id_persona = " + id));
        // The holder name of the held account is rewritten with the new full name.
        assertEquals("MARIANO ROBLES DIAZ;", query("select titular_abono from bup_cuenta_abono where cuenta_abono = '1210501'"));

        PersonaFisica vencida = (PersonaFisica) busqueda.buscaPersonaPorId(id);
        vencida.setNombre("NADIE");
        vencida.setIdTipoIdentifica("IX12V");
        // On a change, an identification that is not current gets its own message, unlike the list
        // message at registration.
        assertEquals("El comprobante de identificaci\u00f3n no es vigente, favor de proporcionar uno actualizado", falla(vencida, false));
        PersonaFisica futuro = (PersonaFisica) busqueda.buscaPersonaPorId(id);
        futuro.setNombre("NADIE");
        futuro.setFechaNacimiento(dentroDe(1));
        assertEquals("LA FECHA DE NACIMIENTO INTRODUCIDA NO DEBE SER MAYOR A LA ACTUAL", falla(futuro, false));
        PersonaFisica desconocida = (PersonaFisica) busqueda.buscaPersonaPorId(id);
        // An unknown bank client number makes the bank update fail, and its message is wrapped in
        // the refusal.
        desconocida.setRimNo(1210999);
        assertEquals("No se pudo actualizar el cliente en Banco [El RIM 1210999 no es cliente de Phoenix]", falla(desconocida, false));
        // The refused changes wrote nothing (the bank is told last, after the person's own rows).
        assertEquals("MARIANO;", query("select nombre from bup_persona_fisica where id_persona = " + id));
    }

    @Test
    void verifiedBirthDataMovesFromThePendingRecordToThePerson() throws Exception {
        int id = registro.registraPersona(fisica("SOFIA"), USUARIO).getIdPersona();
        // A pending birth-data record with date, country 48 and place for the person.
        sql("insert into bup_act_datos_nacimiento (id_datos_nacimiento, id_persona, fecha_nacimiento, id_pais, lugar_nacimiento)"
                + " values (1210901, " + id + ", date '1981-02-03', 48, 'PUEBLA')");
        DatosNacimiento datos = new DatosNacimiento();
        datos.setIdDatosNacimiento(new Integer(1210901));
        datos.setIdPersonaContratacion(id);
        datos.setFechaNacimiento(new GregorianCalendar(1981, Calendar.FEBRUARY, 3).getTime());
        datos.setLugarNacimiento("PUEBLA");

        registro.persisteDatosNacimientoVerificados(datos, true, true, false, USUARIO);

        // The verified date and place are now on the person.
        assertEquals("1981-02-03 00:00:00,PUEBLA;", query("select fecha_nacimiento, lugar_nacimiento from bup_persona_fisica where id_persona = " + id));
        // The pending record keeps only its country; date and place are cleared.
        assertEquals("null,48,null;", query("select fecha_nacimiento, id_pais, lugar_nacimiento from bup_act_datos_nacimiento where id_datos_nacimiento = 1210901"));
    }

    @Test
    void originRecordsOfTheLoadAreKeptAndRemovedByTheirKey() throws Exception {
        PersonaOrigen origen = new PersonaOrigen();
        origen.setIdPersona(1210801);
        origen.setLlaveOrigen("PHO-1");
        origen.setRolOrigen("TIT");
        origen.setRelacionTitular("TITULAR");
        origen.setSistemaOrigen("PHO");
        // Both overloads are used, the one with a null second argument and the one with no second
        // argument, and each adds a record.
        registro.registraPersonaOrigen(origen, null);
        origen.setLlaveOrigen("PHO-2");
        origen.setRelacionTitular("COTITULAR");
        registro.registraPersonaOrigen(origen);
        assertEquals("COTITULAR,PHO-2;TITULAR,PHO-1;",
                query("select relacion_titular, llave_origen from bup_persona_origen where id_persona = 1210801 order by relacion_titular"));

        // From Phoenix the stored key of the person, role and relation is the one removed.
        origen.setLlaveOrigen("OTRA");
        // eliminaPersonaOrigen works on a connection the caller supplies, which the test closes in
        // finally.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            // The key given is OTRA, yet PHO-2 is returned: the relation is still COTITULAR, so
            // the PHO-2 record is the one matched and the TITULAR record survives.
            assertEquals("PHO-2", registro.eliminaPersonaOrigen(origen, conn).getLlaveOrigen());
        } finally {
            conn.close();
        }
        assertEquals("TITULAR,PHO-1;", query("select relacion_titular, llave_origen from bup_persona_origen where id_persona = 1210801"));
    }
}
