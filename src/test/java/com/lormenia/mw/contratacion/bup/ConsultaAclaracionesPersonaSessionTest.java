/*
 * Checks the clarifications query of the remote session against a deployed server. The one-time
 * setup deploys, looks up the remote home, creates the session and seeds three clarification
 * parameter types that every test shares. Each test then inserts clarification rows through the
 * aclaracion helper and compares the flattened output of obtenAclaraciones with an expected
 * string. Each test uses its own person ids, so rows inserted by one test never appear in another
 * test's query.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.lormenia.bean.bup.Aclaracion;
import com.lormenia.bean.bup.Persona;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** A person's clarifications, as a client reaches them: the start, JNDI, create(), the call. */
class ConsultaAclaracionesPersonaSessionTest {

    /**
     * Remote interface created once in deploy; every call made by the tests goes through it.
     */
    private static ConsultaAclaracionesPersonaSession aclaraciones;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        Object home = new InitialContext().lookup("ejb.ConsultaAclaracionesPersonaSessionRemoteHome");
        // The looked-up object is cast to the home interface, and its create() returns the remote
        // interface the tests call.
        aclaraciones = ((ConsultaAclaracionesPersonaSessionHome) home).create();
        // Type 10411 is a clarification type shown from 3 days before its event to 5 days after;
        // 10412 is active but flagged only as a notice; 10413 is flagged but inactive.
        sql("insert into bup_param_contratacion (id_tipo_parametro, status, aviso, aclaracion, vigencia_pre, vigencia_post) values (10411, 'Activo', 'N', 'S', 3, 5)");
        sql("insert into bup_param_contratacion (id_tipo_parametro, status, aviso, aclaracion, vigencia_pre, vigencia_post) values (10412, 'Activo', 'S', 'N', 3, 5)");
        sql("insert into bup_param_contratacion (id_tipo_parametro, status, aviso, aclaracion, vigencia_pre, vigencia_post) values (10413, 'Inactivo', 'N', 'S', 3, 5)");
    }

    /**
     * The statement is built by concatenation: evento is inserted unquoted as an SQL expression,
     * so callers pass date arithmetic such as "sysdate - 1", while status is quoted. fecha_alta is
     * set ten days back and fecha_status to now, so the non-null checks in obtenAclaraciones have
     * values to find. The description is always "Aclaracion " followed by the id.
     */
    private static void aclaracion(int id, int persona, int tipo, String evento, String status) throws Exception {
        sql("insert into bup_aclaracion (id_aclaracion, id_persona, id_tipo_aclaracion, fecha_alta, fecha_evento, descripcion, status, fecha_status) values ("
                + id + ", " + persona + ", " + tipo + ", sysdate - 10, " + evento + ", 'Aclaracion " + id + "', '" + status + "', sysdate)");
    }

    /**
     * Turns each returned clarification into "id,persona,tipo,descripcion,status;" and keys it by
     * id in a TreeMap, so the string comes out in ascending id order whatever order the session
     * returns. An empty list gives "", and a repeated id keeps only its last row.
     */
    private static String obtenAclaraciones(int idPersona) throws Exception {
        Persona persona = new Persona();
        persona.setIdPersona(idPersona);
        ArrayList lista = aclaraciones.obtenAclaraciones(persona);
        TreeMap filas = new TreeMap();
        for (int i = 0; i < lista.size(); i++) {
            Aclaracion aclaracion = (Aclaracion) lista.get(i);
            assertNotNull(aclaracion.getFechaEvento());
            assertNotNull(aclaracion.getFechaAlta());
            assertNotNull(aclaracion.getFechaStatus());
            // The third field is read through getIdTipoAviso; the expected strings show it
            // carrying the id_tipo_aclaracion inserted, for example 10411.
            filas.put(new Integer(aclaracion.getIdAclaracion()), aclaracion.getIdAclaracion() + "," + aclaracion.getIdPersona() + ","
                    + aclaracion.getIdTipoAviso() + "," + aclaracion.getDescripcion() + "," + aclaracion.getStatus() + ";");
        }
        StringBuffer texto = new StringBuffer();
        for (Iterator it = filas.values().iterator(); it.hasNext();) {
            texto.append(it.next());
        }
        return texto.toString();
    }

    @Test
    void aPersonsActiveCurrentClarificationsAreListed() throws Exception {
        aclaracion(104111, 104101, 10411, "sysdate", "Activo");
        aclaracion(104112, 104101, 10411, "sysdate - 1", "Activo");
        aclaracion(104121, 104102, 10411, "sysdate", "Activo");

        // Each person sees only their own rows: 104101 gets two, and 104121 is listed only for
        // 104102.
        assertEquals("104111,104101,10411,Aclaracion 104111,Activo;104112,104101,10411,Aclaracion 104112,Activo;", obtenAclaraciones(104101));
        assertEquals("104121,104102,10411,Aclaracion 104121,Activo;", obtenAclaraciones(104102));
    }

    @Test
    void onlyActiveClarificationsOfAnActiveClarificationTypeWithinTheirWindowAreListed() throws Exception {
        aclaracion(104131, 104103, 10411, "sysdate + 2", "Activo");   // 3 days before: shown from yesterday
        aclaracion(104132, 104103, 10411, "sysdate - 4", "Activo");   // 5 days after: shown until tomorrow
        aclaracion(104133, 104103, 10411, "sysdate + 4", "Activo");   // not yet
        aclaracion(104134, 104103, 10411, "sysdate - 6", "Activo");   // already over
        aclaracion(104135, 104103, 10411, "sysdate", "Inactivo");
        aclaracion(104136, 104103, 10412, "sysdate", "Activo");
        aclaracion(104137, 104103, 10413, "sysdate", "Activo");

        // With a window of 3 days before and 5 after, 104133 (event 4 days ahead) and 104134
        // (event 6 days back) fall outside it. 104135 is inactive, 104136's type is not flagged as
        // a clarification and 104137's type is inactive, so only 104131 and 104132 remain.
        assertEquals("104131,104103,10411,Aclaracion 104131,Activo;104132,104103,10411,Aclaracion 104132,Activo;", obtenAclaraciones(104103));
        // A person with no rows yields the empty string, not an error.
        assertEquals("", obtenAclaraciones(104104));
    }
}
