/*
 * Exercises the Credinet renewal session bean from outside a deployed server. A single setup looks
 * up three remote session beans, opens one checking account in Phoenix and seeds security and
 * person rows with SQL. Each test creates lines with the linea helper, which registers a credit
 * line in Phoenix and can mirror it as a BUP contract account. It then drives
 * registraRenovacionBUP, activaRenovacionesCredinet, cierraCredinetBUP or agregaFacultadesCredinet
 * and checks the results through the products session and by direct queries. All tests share the
 * static beans and the one checking account, so lines from earlier tests pile up on it.
 */
package com.lormenia.contratacion.credinet;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.banco.LineaCredito;
import com.lormenia.bean.banco.RenovacionCredinet;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.Producto;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.credinet.BKCRegistraLineaCreditoPCDto;
import com.lormenia.bean.credinet.BKCRenuevaCredinetDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaProductosPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXCredinet;
import com.lormenia.ods.conector.phoenix.PHXCredinetHome;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDate;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import weblogic.Server;

/**
 * The Credinet renewals, as a client reaches them: the start, a JNDI lookup, create(), the calls.
 * Persons 15101-15102 (RIM 15201), executive 15901, user 15311, profile 15321, roles 15391-15392,
 * branch 15, BUP accounts 1500201-1500203 and 15009, and the Phoenix accounts and lines the stand-in numbers.
 */
class RenovacionCredinetSessionTest {

    private static RenovacionCredinetSession renovaciones;
    private static ConsultaProductosPersonaSession productos;
    private static PHXConsultasSession phoenix;
    /**
     * Number of the checking account opened in deploy. Every line and renewal built by the helpers
     * hangs from it, so deploy must run before any helper.
     */
    private static String cheques;

    @BeforeAll
    static void deploy() throws Exception {
        // The server has to be up before the InitialContext is built, or the lookups below find no
        // homes.
        Server.deploy();
        Context context = new InitialContext();
        // Each remote home is asked for one instance, and every test reuses that instance.
        renovaciones = ((RenovacionCredinetSessionHome) context.lookup("ejb.RenovacionCredinetSessionRemoteHome")).create();
        productos = ((ConsultaProductosPersonaSessionHome) context.lookup("ejb.ConsultaProductosPersonaSessionRemoteHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();

        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setAcctType("CHQ");
        alta.setClassCode(150);
        alta.setRimNo(15201);
        alta.setActivar("S");
        // The account is opened for RIM 15201, the same person id the line and renewal helpers
        // use.
        cheques = phoenix.PHX_altaCuentaTd(alta, null).getAcctNo();
        // The Credinet role is one catalogue row: added only when no other test has added it, and taken out at the end.
        sql("insert into segu_rol (id_rol, sistema, nombre) select 15391, 'IXENET', 'CREDINET' from dual"
                + " where not exists (select 1 from segu_rol where sistema = 'IXENET' and nombre = 'CREDINET')",
                "insert into segu_rol (id_rol, sistema, nombre) values (15392, 'IXENET', 'BASICO15')",
                "insert into bup_persona (id_persona, tipo_persona) values (15101, 'PF')",
                "insert into bup_persona (id_persona, tipo_persona) values (15102, 'PF')",
                "insert into segu_usuario (id_usuario, clave_usuario, id_persona, tipo_usuario) values (15311, 'PEDRO15', 15102, 1)",
                "insert into segu_perfil (id_perfil, id_usuario, sistema) values (15321, 15311, 'IXENET')",
                "insert into segu_perfil_rol (id_perfil, id_rol, secuencia) values (15321, 15392, 0)");
    }

    @AfterAll
    static void retiraRol() throws Exception {
        // Only the row with id 15391 is removed. If the CREDINET role already existed under
        // another id, the insert in deploy added nothing and this delete removes nothing, while
        // the other seeded rows stay.
        sql("delete from segu_rol where id_rol = 15391");
    }

    /** A line registered in Phoenix on the checking account, current for a year, and its account in the BUP when asked. */
    private static Integer linea(Integer clase, boolean enBup) throws Exception {
        BKCRegistraLineaCreditoPCDto linea = new BKCRegistraLineaCreditoPCDto();
        linea.setSCuentaCheques(cheques);
        linea.setNIdPersona(15201);
        // The line opens a year before today and closes a year after it, so it is current on the
        // day the tests run.
        linea.setDFechaApertura(Timestamp.valueOf(LocalDate.now().minusYears(1).atStartOfDay()));
        linea.setDFechaCierre(Timestamp.valueOf(LocalDate.now().plusYears(1).atStartOfDay()));
        linea.setNMontoApertura(new BigDecimal(50000));
        linea.setNIdTasa(0);
        // The tests pass 1 for lines that renew and 2 for the line that registraRenovacionBUP
        // refuses with "no puede renovarse".
        linea.setIdClaseLinea(clase);
        Integer id = phoenix.BKCRegistraLineaCredito(linea).getNClaveLinea();
        if (enBup) {
            // The BUP account takes the Phoenix line id as its number, with type CN110, the
            // checking account as its main account and branch 15. Without this row, activation
            // fails with "no está registrada en la BUP", as the third test shows.
            sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, status, cuenta_eje, id_sucursal, rim_no) values ('" + id + "', 'CN110', 'ACTIVA', '"
                    + cheques + "', 15, 15201)");
        }
        return id;
    }

    /**
     * idLinea is an Object so tests can pass an Integer, a blank String or null. Null stays null
     * and anything else goes through toString. The closing date is exactly one year after the
     * opening date. The 80000 amount differs from the line's 50000, so the assertions can tell the
     * renewal's terms from the original line's.
     */
    private static RenovacionCredinet renovacion(Object idLinea, LocalDate apertura) {
        RenovacionCredinet renovacion = new RenovacionCredinet();
        renovacion.setIdLinea(idLinea == null ? null : idLinea.toString());
        renovacion.setIdPersona(15201);
        renovacion.setCuentaCheques(cheques);
        renovacion.setFechaApertura(fecha(apertura));
        renovacion.setFechaCierre(fecha(apertura.plusYears(1)));
        renovacion.setMontoApertura(new BigDecimal(80000));
        renovacion.setIdTasa(0);
        return renovacion;
    }

    private static String fecha(LocalDate dia) {
        // Uses the dd-MM-yyyy form that the assertions compare with the renewal detail and with
        // to_char 'dd-mm-yyyy'. For example, the fifth of March becomes 05-03 followed by the
        // four-digit year. A new formatter is built on each call.
        return new SimpleDateFormat("dd-MM-yyyy").format(java.sql.Date.valueOf(dia));
    }

    /**
     * Only the account type is set, since that is all the renewal checks read in these tests.
     */
    private static Producto producto(String tipo) {
        Producto producto = new Producto();
        producto.setIdTipoCuenta(tipo);
        return producto;
    }

    private static Persona persona(int id) {
        Persona persona = new PersonaFisica();
        persona.setIdPersona(id);
        return persona;
    }

    private static String mensaje(Executable llamada) {
        // Fails the test if no ContratacionException is thrown, and otherwise returns its message
        // so it can be compared as a whole.
        return assertThrows(ContratacionException.class, llamada).getMessage();
    }

    @Test
    void aRenewalShowsUpThroughTheProductsAndOnItsDayRenewsTheLineAndClosesThePreviousOne() throws Exception {
        Integer anterior = linea(1, true);
        // Attaches executive 15901 to the previous line so activation has an executive to carry
        // over to the new one.
        sql("insert into bup_cuenta_ejecutivo (no_cuenta, id_persona, id_tipo_ejecutivo, status) values ('" + anterior + "', 15901, 'EJEBAN', 'VIG')");
        LocalDate dia = LocalDate.now().minusDays(30);

        renovaciones.registraRenovacionBUP(renovacion(anterior, dia), producto("CN110"), persona(15101));
        LineaCredito linea = productos.obtenLineaCredito(anterior);
        // Id and status are joined so one assertion checks both. P is the pending state the
        // products session reports right after registration.
        assertEquals(anterior + " P", linea.getRenovacionCN().getIdLinea() + " " + linea.getRenovacionCN().getStatusRenovacion());
        RenovacionCredinet detalle = productos.obtenDetalleRenovacionCredinet(anterior);
        assertEquals("15201 80000 " + fecha(dia) + " " + fecha(dia.plusYears(1)) + " " + cheques, detalle.getIdPersona() + " " + detalle.getMontoApertura()
                + " " + detalle.getFechaApertura() + " " + detalle.getFechaCierre() + " " + detalle.getCuentaCheques());

        // On its day: a new line with the renewal's terms, the previous executive and the holder; the previous line closes.
        // The holder has no internet users, so no faculties are added, and the renewal stands.
        renovaciones.activaRenovacionesCredinet(java.sql.Date.valueOf(dia));
        // query returns columns joined by commas and ends each row with ";". Stripping the ";"
        // leaves the single new line number.
        String nueva = query("select id_linea_nueva from bup_renovacion_credinet where id_linea = '" + anterior + "' and status = 'A'").replace(";", "");
        assertEquals("CN110,ACTIVA,15," + cheques + ",15201," + fecha(dia) + ";", query("select id_tipo_cuenta, status, id_sucursal, cuenta_eje, rim_no, to_char(fecha_apertura, 'dd-mm-yyyy')"
                + " from bup_cuenta_contrato where no_cuenta = '" + nueva + "'"));
        assertEquals("15901,EJEBAN;", query("select id_persona, id_tipo_ejecutivo from bup_cuenta_ejecutivo where no_cuenta = '" + nueva + "'"));
        assertEquals("15101,TIT,100,VIG;", query("select id_persona, id_rol, participacion, status from bup_persona_cuenta_rol where no_cuenta = '" + nueva + "'"));
        assertEquals("CERRADA,S;", query("select status, nvl2(fecha_cierre, 'S', 'N') from bup_cuenta_contrato where no_cuenta = '" + anterior + "'"));
        LineaCredito renovada = productos.obtenLineaCredito(Integer.valueOf(nueva));
        // The renewed line carries the renewal's 80000, not the original 50000, and it has no
        // pending renewal of its own.
        assertEquals(cheques + " 80000 " + fecha(dia) + " null", renovada.getCtaCheques() + " " + renovada.getLimiteCredito() + " " + renovada.getFechaApertura()
                + " " + renovada.getRenovacionCN());
        // Once activated, the renewal is no longer reported on the previous line.
        assertNull(productos.obtenLineaCredito(anterior).getRenovacionCN());

        // Closing a line: its BUP account only.
        Integer otra = linea(1, true);
        // A freshly registered line is closed, and only its BUP status is checked.
        renovaciones.cierraCredinetBUP(renovacion(otra, dia));
        assertEquals("CERRADA;", query("select status from bup_cuenta_contrato where no_cuenta = '" + otra + "'"));
        // No BUP account row for 15009 is created in this test, and the cause appears inside the
        // brackets.
        assertEquals("Error al cerrar la cuenta en la BUP [La línea de crédito 15009 no está registrada en la BUP]", mensaje(() -> renovaciones.cierraCredinetBUP(renovacion(15009, dia))));
        // A blank id gives the general message with no bracketed cause.
        assertEquals("No es posible cerrar la cuenta en la BUP", mensaje(() -> renovaciones.cierraCredinetBUP(renovacion(" ", dia))));
    }

    @Test
    void theCredinetRoleGoesToTheProfilesThatOperateTheChequingAccount() throws Exception {
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, status, disponible_internet) values ('1500202', 'CN110', 'ACTIVA', 'N')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1500201', 15102, 'TIT', 'VIG')");
        RenovacionCredinet linea = renovacion(1500202, LocalDate.now());
        linea.setCuentaCheques("1500201");

        // Profile 15321 already has role 15392 at sequence 0, so CREDINET is expected at sequence
        // 1. The line's account is expected to be switched to internet-available.
        renovaciones.agregaFacultadesCredinet(linea, persona(15102));
        // The role is matched by name, so the check holds whichever id the CREDINET role row has.
        assertEquals("CREDINET,1;", query("select r.nombre, pr.secuencia from segu_perfil_rol pr, segu_rol r where pr.id_perfil = 15321 and r.id_rol = pr.id_rol"
                + " and r.nombre = 'CREDINET'"));
        assertEquals("S;", query("select disponible_internet from bup_cuenta_contrato where no_cuenta = '1500202'"));

        // No holder rows exist for 1500203, so no user profile is found for it.
        linea.setCuentaCheques("1500203");
        assertEquals("No es posible agregar las facultades de Credinet a la línea 1500202 [No existen usuarios con el perfil requerido]",
                mensaje(() -> renovaciones.agregaFacultadesCredinet(linea, persona(15102))));
        // A null checking account gives the general message with no cause.
        linea.setCuentaCheques(null);
        assertEquals("No es posible agregar las facultades de Credinet", mensaje(() -> renovaciones.agregaFacultadesCredinet(linea, persona(15102))));
    }

    @Test
    void eachRenewalIsActivatedOnItsOwnAndAFailedOneWaitsForTheNextRun() throws Exception {
        LocalDate dia = LocalDate.now().minusDays(20);
        // One line has no BUP account, so its activation fails until the account appears.
        Integer sinCuenta = linea(1, false);
        Integer cancelada = linea(1, true);
        Integer futura = linea(1, true);
        renovaciones.registraRenovacionBUP(renovacion(sinCuenta, dia), producto("CN110"), persona(15101));
        // This renewal is registered with product CN210; its Phoenix renewal is removed below.
        renovaciones.registraRenovacionBUP(renovacion(cancelada, dia), producto("CN210"), persona(15101));
        // This renewal falls one day after the run date, so it must be left untouched.
        renovaciones.registraRenovacionBUP(renovacion(futura, dia.plusDays(1)), producto("CN110"), persona(15101));
        BKCRenuevaCredinetDto enPhoenix = new BKCRenuevaCredinetDto();
        enPhoenix.setNIdLinea(cancelada);
        // The renewal is deleted in Phoenix after it is registered in the BUP. The run then marks
        // it C.
        phoenix.BKCEliminaRenovacionCN(enPhoenix);

        // The run fails as a whole, but its message lists only the line without an account. The
        // others are still processed: the cancelled one becomes C and the future one stays P.
        String fallo = mensaje(() -> renovaciones.activaRenovacionesCredinet(java.sql.Date.valueOf(dia)));
        assertEquals("No fue posible activar las renovaciones de Credinet [" + sinCuenta + ": La línea de crédito " + sinCuenta + " no está registrada en la BUP]", fallo);
        String estados = "select id_linea, status, nvl2(id_linea_nueva, 'S', 'N') from bup_renovacion_credinet where id_linea in ('" + sinCuenta + "', '"
                + cancelada + "', '" + futura + "') order by fecha_renovacion, cast(id_linea as int)";
        // Each row reads id, status and whether a new line was recorded.
        assertEquals(sinCuenta + ",P,N;" + cancelada + ",C,N;" + futura + ",P,N;", query(estados));
        // The failed one stays pending: the next run renews it.
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, status) values ('" + sinCuenta + "', 'CN110', 'ACTIVA')");
        // With the missing account now present, a second run for the same date renews the line
        // that failed.
        renovaciones.activaRenovacionesCredinet(java.sql.Date.valueOf(dia));
        assertEquals(sinCuenta + ",A,S;" + cancelada + ",C,N;" + futura + ",P,N;", query(estados));
        // A null date gives the general message with no cause.
        assertEquals("No es posible activar las renovaciones de Credinet", mensaje(() -> renovaciones.activaRenovacionesCredinet(null)));

        // One that fails in the BUP after Phoenix opened the renewed line (an account with that number is already there)
        // uses that same line on the next run.
        Integer vence = linea(1, true);
        renovaciones.registraRenovacionBUP(renovacion(vence, dia), producto("CN110"), persona(15101));
        // The test expects Phoenix to number the renewed line vence + 1, as the last assertion
        // checks. A closed BUP account already under that number makes the BUP step fail after
        // Phoenix has opened the line.
        String ocupada = String.valueOf(vence + 1);
        sql("insert into bup_cuenta_contrato (no_cuenta, status) values ('" + ocupada + "', 'CERRADA')");
        PHXCredinet credinet = ((PHXCredinetHome) new InitialContext().lookup("PHXCredinetHome")).create();
        // Counts the lines on the checking account before the two runs, to show the retry reuses
        // the line Phoenix already opened rather than opening another.
        int lineas = credinet.obtenInfoCuenta(cheques, null).size();
        // Only the failure matters here, so the message is ignored.
        mensaje(() -> renovaciones.activaRenovacionesCredinet(java.sql.Date.valueOf(dia)));
        sql("delete from bup_cuenta_contrato where no_cuenta = '" + ocupada + "'");
        // With the blocking account gone, this run completes the renewal.
        renovaciones.activaRenovacionesCredinet(java.sql.Date.valueOf(dia));
        assertEquals(lineas + 1, credinet.obtenInfoCuenta(cheques, null).size());
        assertEquals("A," + ocupada + ";", query("select status, id_linea_nueva from bup_renovacion_credinet where id_linea = '" + vence + "'"));
    }

    @Test
    void aRenewalIsRefusedWhenTheLineOrItsTermsCannotBeRenewed() throws Exception {
        // The renewal date lies 40 days ahead, so these registrations only stay pending.
        LocalDate dia = LocalDate.now().plusDays(40);
        Integer vigente = linea(1, true);
        // A null line id gives the general message.
        assertEquals("No es posible registrar la renovación de Credinet", mensaje(() -> renovaciones.registraRenovacionBUP(renovacion(null, dia), producto("CN110"), persona(15101))));
        assertEquals("El producto CH110 no es una línea de crédito Credinet", mensaje(() -> renovaciones.registraRenovacionBUP(renovacion(vigente, dia), producto("CH110"), persona(15101))));
        RenovacionCredinet alReves = renovacion(vigente, dia);
        // The closing date equals the opening date and is refused, because the closing date must
        // come strictly after the opening date.
        alReves.setFechaCierre(fecha(dia));
        assertEquals("La fecha de cierre de la renovación debe ser posterior a su fecha de apertura",
                mensaje(() -> renovaciones.registraRenovacionBUP(alReves, producto("CN110"), persona(15101))));
        // February has no 31st day, so the dates fail to parse. Only the start of the message is
        // compared.
        alReves.setFechaCierre("31-02-2030");
        assertTrue(mensaje(() -> renovaciones.registraRenovacionBUP(alReves, producto("CN110"), persona(15101))).startsWith("Las fechas de la renovación no son válidas"));
        Integer reduccion = linea(2, true);
        // The line created with class 2 is refused.
        assertEquals("La línea de crédito " + reduccion + " no puede renovarse", mensaje(() -> renovaciones.registraRenovacionBUP(renovacion(reduccion, dia), producto("CN110"), persona(15101))));

        renovaciones.registraRenovacionBUP(renovacion(vigente, dia), producto("CN110"), persona(15101));
        // A second registration for a line that already has a pending renewal is refused.
        assertEquals("La línea de crédito " + vigente + " ya tiene una renovación pendiente",
                mensaje(() -> renovaciones.registraRenovacionBUP(renovacion(vigente, dia), producto("CN110"), persona(15101))));
        // A line Phoenix no longer holds current refuses the renewal there, and the BUP keeps no row of it.
        Integer vencida = linea(1, true);
        ((PHXCredinetHome) new InitialContext().lookup("PHXCredinetHome")).create().VencimientoCrediNet(vencida.toString());
        // Only the end of the message is compared, where Phoenix's cause closes the bracket.
        assertTrue(mensaje(() -> renovaciones.registraRenovacionBUP(renovacion(vencida, dia), producto("CN110"), persona(15101))).endsWith("no está vigente]"));
        // The count is one row for the current line, since the refused duplicate added none, and
        // zero for the expired line.
        assertEquals("1,0;", query("select sum(case when id_linea = '" + vigente + "' then 1 else 0 end), sum(case when id_linea = '" + vencida
                + "' then 1 else 0 end) from bup_renovacion_credinet"));
    }
}
