/*
 * Runs the money-market contract jobs end to end against a started server, through the same path a
 * remote client takes. A one-time setup starts the server, looks up the remote home and keeps one
 * client that every test shares. Each test seeds the person and bank contract rows it needs with
 * plain SQL, calls agregarCliente, insertaContratoMdBanco or reversaContratoTAS through that
 * client, and reads the database back through filas. Each test uses its own person ids and
 * contract numbers, so their rows stay apart even though the database and the client are shared.
 */
package com.lormenia.contratacion.md;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Persona;
import com.lormenia.contratacion.ContratacionException;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The TAS money-market jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class ServiciosTasTest {

    /**
     * Set once in deploy, before any test runs, and used by every test.
     */
    private static ServiciosTasRemote tas;

    @BeforeAll
    static void deploy() throws Exception {
        // The server is started first, because the lookup and create() on the next line go through
        // it.
        Server.deploy();
        tas = ((ServiciosTasHome) new InitialContext().lookup("ejb.ServiciosTasRemoteHome")).create();
    }

    /** The contract's rows: the contract, its roles, its origin rows. */
    private static String filas(String noContrato) throws Exception {
        // Joins three queries in a fixed order: the contract row, its role rows sorted by person,
        // then the origin rows keyed by the contract number in llave_origen. The expected strings
        // join columns with commas and end each row with ';', so
        // "...;19101,TIT,VIG,100;19101,TIT,TAS,TAS-TIT;" reads contract, then role, then origin.
        // An empty string means none of the three tables has a row for the contract.
        return query("select no_cuenta, id_tipo_cuenta, status, cuenta_eje, id_sucursal, rim_no, usuario_ult_mod from bup_cuenta_contrato where no_cuenta = '" + noContrato + "'")
                + query("select id_persona, id_rol, status, participacion from bup_persona_cuenta_rol where no_cuenta = '" + noContrato + "' order by id_persona")
                + query("select id_persona, rol_origen, sistema_origen, relacion_titular from bup_persona_origen where llave_origen = '" + noContrato + "'");
    }

    /**
     * Inserts only the id and type PF, which is enough for the jobs to find the person registered,
     * and returns a Persona that carries just that id.
     */
    private static Persona persona(int id) throws Exception {
        sql("insert into bup_persona (id_persona, tipo_persona) values (" + id + ", 'PF')");
        Persona persona = new Persona();
        persona.setIdPersona(id);
        return persona;
    }

    /**
     * Builds a contract that is not yet saved, with axis account 1910000099, branch 5 and RIM
     * 1910. These reappear in the stored row, for example
     * "1910000001,MD110,ACTIVA,1910000099,5,1910,U191", where the last field is the user passed to
     * agregarCliente.
     */
    private static CuentaContrato contrato(String noContrato, String tipo) {
        CuentaContrato contrato = new CuentaContrato();
        contrato.setNoCuenta(noContrato);
        contrato.setIdTipoCuenta(tipo);
        contrato.setEje("1910000099");
        contrato.setIdSucursal(new Integer(5));
        contrato.setRimNo(1910);
        return contrato;
    }

    @Test
    void tasContractIsRegisteredFoundAndReversed() throws Exception {
        Persona persona = persona(19101);

        // Pins the exact class that create() handed back, so the test fails if the client gets any
        // other implementation.
        assertEquals(ServiciosTas_y1zmem_EOImpl_815_WLStub.class, tas.getClass());
        // agregarCliente answers with the person's id, here 19101.
        assertEquals(new Integer(19101), tas.agregarCliente("U191", persona, contrato("1910000001", "MD110")));

        assertEquals("1910000001,MD110,ACTIVA,1910000099,5,1910,U191;19101,TIT,VIG,100;19101,TIT,TAS,TAS-TIT;", filas("1910000001"));
        // The opening date is compared by day with trunc on both sides, so the time of day doesn't
        // matter.
        assertEquals("1;", query("select count(*) from bup_cuenta_contrato where no_cuenta = '1910000001' and trunc(fecha_apertura) = trunc(sysdate)"));

        tas.reversaContratoTAS("1910000001", new Integer(19101));
        // Reversal leaves none of the three kinds of rows behind.
        assertEquals("", filas("1910000001"));
    }

    @Test
    void aClientHoldsSeveralMdContractsAndEachIsReversedOnItsOwn() throws Exception {
        Persona persona = persona(19102);
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, status) values ('1910000012', 'MD111', 'ACTIVA')");
        // The bank contract already has a co-holder, 19103, with participation 50, so the later
        // reversal can show that rows of other holders survive.
        sql("insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status, participacion) values ('1910000012', 19103, 'COT', 'VIG', 50)");

        tas.agregarCliente("U191", persona, contrato("1910000011", "MD111"));
        // The first link returns true; linking the same person to the same contract again returns
        // false instead of throwing.
        assertTrue(tas.insertaContratoMdBanco(new Integer(19102), "1910000012"));
        assertFalse(tas.insertaContratoMdBanco(new Integer(19102), "1910000012"));
        // The bank contract keeps its own row, with null axis, branch, RIM and user because the
        // insert above left them unset. It gains the client as TIT at 100 next to the co-holder,
        // plus the same TAS origin row that agregarCliente writes.
        assertEquals("1910000012,MD111,ACTIVA,null,null,null,null;19102,TIT,VIG,100;19103,COT,VIG,50;19102,TIT,TAS,TAS-TIT;", filas("1910000012"));

        tas.reversaContratoTAS("1910000011", new Integer(19102));
        assertEquals("", filas("1910000011"));
        // Reversing 1910000011 touched only that contract: the client's role on 1910000012 is
        // still in place.
        assertEquals("19102,TIT,VIG,100;", query("select id_persona, id_rol, status, participacion from bup_persona_cuenta_rol where no_cuenta = '1910000012' and id_persona = 19102"));

        // The bank contract keeps its other holder, so only the TAS client's rows go.
        tas.reversaContratoTAS("1910000012", new Integer(19102));
        assertEquals("1910000012,MD111,ACTIVA,null,null,null,null;19103,COT,VIG,50;", filas("1910000012"));
    }

    @Test
    void refusedInputsLeaveNothingBehind() throws Exception {
        Persona persona = persona(19104);
        // This id has no bup_persona row, so it triggers the not-registered refusal.
        Persona desconocida = new Persona();
        desconocida.setIdPersona(19199);
        // The contract exists but its type CHQ10 isn't money-market, which is what the type check
        // in insertaContratoMdBanco needs to see.
        sql("insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta, status) values ('1910000022', 'CHQ10', 'ACTIVA')");

        assertEquals("La persona 19199 no est\u00e1 registrada en la BUP",
                assertThrows(ContratacionException.class, () -> tas.agregarCliente("U191", desconocida, contrato("1910000021", "MD110"))).getMessage());
        assertEquals("El contrato 1910000021 no es de mercado de dinero [CHQ10]",
                assertThrows(ContratacionException.class, () -> tas.agregarCliente("U191", persona, contrato("1910000021", "CHQ10"))).getMessage());
        // Neither refused registration left a row for 1910000021.
        assertEquals("", filas("1910000021"));
        assertEquals("El contrato 1910000023 no est\u00e1 registrado en la BUP",
                assertThrows(ContratacionException.class, () -> tas.insertaContratoMdBanco(new Integer(19104), "1910000023")).getMessage());
        assertEquals("El contrato 1910000022 no es de mercado de dinero [CHQ10]",
                assertThrows(ContratacionException.class, () -> tas.insertaContratoMdBanco(new Integer(19104), "1910000022")).getMessage());
        assertEquals("La persona 19199 no est\u00e1 registrada en la BUP",
                assertThrows(ContratacionException.class, () -> tas.insertaContratoMdBanco(new Integer(19199), "1910000022")).getMessage());

        // A contract registered once can't be registered again: the second try adds no holder.
        tas.agregarCliente("U191", persona, contrato("1910000024", "MD110"));
        // Only the fixed prefix up to the opening bracket is checked; the text inside the brackets
        // isn't compared.
        assertTrue(assertThrows(ContratacionException.class, () -> tas.agregarCliente("U192", persona, contrato("1910000024", "MD110")))
                .getMessage().startsWith("No se pudo registrar el contrato 1910000024 en la BUP ["));
        String registrado = "1910000024,MD110,ACTIVA,1910000099,5,1910,U191;19104,TIT,VIG,100;19104,TIT,TAS,TAS-TIT;";
        // The failed second try by U192 left the rows exactly as U191 wrote them.
        assertEquals(registrado, filas("1910000024"));

        // Person 19103 holds no TAS role on 1910000024, so the reversal is refused before anything
        // is removed.
        assertEquals("El contrato 1910000024 no es un contrato TAS de la persona 19103",
                assertThrows(ContratacionException.class, () -> tas.reversaContratoTAS("1910000024", new Integer(19103))).getMessage());
        // Phoenix answers a money-market position only where one was placed; no call of the project places one.
        Field posiciones = Class.forName("com.lormenia.ods.conector.phoenix.PhoenixMemoria").getDeclaredField("posicionesMd");
        posiciones.setAccessible(true);
        ((Map) posiciones.get(null)).put("1910000024", new BigDecimal("1500.00"));
        assertEquals("El contrato 1910000024 tiene posici\u00f3n en mercado de dinero, no se puede reversar",
                assertThrows(ContratacionException.class, () -> tas.reversaContratoTAS("1910000024", new Integer(19104))).getMessage());
        // The refused reversal left every row in place.
        assertEquals(registrado, filas("1910000024"));
    }
}
