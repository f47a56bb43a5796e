/*
 * Checks the notices and contract-branch queries of the remote session against a deployed server.
 * The one-time setup deploys, looks up and keeps the remote home, creates the session and seeds
 * three notice parameter types that every test shares. Tests insert notice rows through the aviso
 * helper, or branch and contract-origin rows directly, and compare what the session returns. Each
 * test uses its own person ids so its results are not affected by the other tests' rows.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lormenia.bean.bup.Aviso;
import com.lormenia.bean.bup.Persona;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** A person's notices and contract branch, as a client reaches them: the start, JNDI, create(), the calls. */
class ConsultaAvisosPersonaSessionTest {

    /**
     * Kept as a field so a test can check the concrete class of the object the lookup returned.
     */
    private static Object home;
    private static ConsultaAvisosPersonaSession avisos;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        home = new InitialContext().lookup("ejb.ConsultaAvisosPersonaSessionRemoteHome");
        avisos = ((ConsultaAvisosPersonaSessionHome) home).create();
        // Type 10401 is a notice type shown from 3 days before its event to 2 days after; 10402 is
        // active but not flagged as a notice; 10403 is flagged but inactive.
        sql("insert into bup_param_contratacion (id_tipo_parametro, status, aviso, aclaracion, vigencia_pre, vigencia_post) values (10401, 'Activo', 'S', 'N', 3, 2)");
        sql("insert into bup_param_contratacion (id_tipo_parametro, status, aviso, aclaracion, vigencia_pre, vigencia_post) values (10402, 'Activo', 'N', 'S', 3, 2)");
        sql("insert into bup_param_contratacion (id_tipo_parametro, status, aviso, aclaracion, vigencia_pre, vigencia_post) values (10403, 'Inactivo', 'S', 'N', 3, 2)");
    }

    /**
     * Same pattern as the clarification helper: evento is spliced in unquoted as a date
     * expression, status is quoted, fecha_alta is ten days back and fecha_status is now. The
     * description is "Aviso " followed by the id.
     */
    private static void aviso(int id, int persona, int tipo, String evento, String status) throws Exception {
        sql("insert into bup_aviso (id_aviso, id_persona, id_tipo_aviso, fecha_alta, fecha_evento, descripcion, status, fecha_status) values ("
                + id + ", " + persona + ", " + tipo + ", sysdate - 10, " + evento + ", 'Aviso " + id + "', '" + status + "', sysdate)");
    }

    private static Persona persona(int id) {
        Persona persona = new Persona();
        persona.setIdPersona(id);
        return persona;
    }

    /**
     * Flattens each notice to "id,persona,tipo,descripcion,status;" keyed by id in a TreeMap, so
     * the result is in ascending id order regardless of the session's order. Each notice must
     * carry all three dates, or the test fails before the comparison.
     */
    private static String obtenAvisos(int idPersona) throws Exception {
        ArrayList lista = avisos.obtenAvisos(persona(idPersona));
        TreeMap filas = new TreeMap();
        for (int i = 0; i < lista.size(); i++) {
            Aviso aviso = (Aviso) lista.get(i);
            assertNotNull(aviso.getFechaEvento());
            assertNotNull(aviso.getFechaAlta());
            assertNotNull(aviso.getFechaStatus());
            filas.put(new Integer(aviso.getIdAviso()), aviso.getIdAviso() + "," + aviso.getIdPersona() + "," + aviso.getIdTipoAviso()
                    + "," + aviso.getDescripcion() + "," + aviso.getStatus() + ";");
        }
        StringBuffer texto = new StringBuffer();
        for (Iterator it = filas.values().iterator(); it.hasNext();) {
            texto.append(it.next());
        }
        return texto.toString();
    }

    @Test
    void aPersonsActiveCurrentNoticesAreListed() throws Exception {
        aviso(104011, 104001, 10401, "sysdate", "Activo");
        aviso(104012, 104001, 10401, "sysdate + 1", "Activo");
        aviso(104021, 104002, 10401, "sysdate", "Activo");

        // Asserts the concrete classes of the looked-up home and of the object create() returned,
        // so a change in how the client receives these references makes this test fail.
        assertEquals(ConsultaAvisosPersonaSessionBean_fqv9ck_HomeImpl_815_WLStub.class, home.getClass());
        assertEquals(ConsultaAvisosPersonaSessionBean_fqv9ck_EOImpl_815_WLStub.class, avisos.getClass());
        // Person 104001's two notices come back and 104021 does not, since it belongs to 104002.
        assertEquals("104011,104001,10401,Aviso 104011,Activo;104012,104001,10401,Aviso 104012,Activo;", obtenAvisos(104001));
        assertEquals("104021,104002,10401,Aviso 104021,Activo;", obtenAvisos(104002));
    }

    @Test
    void onlyActiveNoticesOfAnActiveNoticeTypeWithinTheirWindowAreListed() throws Exception {
        aviso(104031, 104003, 10401, "sysdate + 2", "Activo");   // 3 days before: shown from yesterday
        aviso(104032, 104003, 10401, "sysdate - 1", "Activo");   // 2 days after: shown until tomorrow
        aviso(104033, 104003, 10401, "sysdate + 4", "Activo");   // not yet
        aviso(104034, 104003, 10401, "sysdate - 3", "Activo");   // already over
        aviso(104035, 104003, 10401, "sysdate", "Inactivo");
        aviso(104036, 104003, 10402, "sysdate", "Activo");
        aviso(104037, 104003, 10403, "sysdate", "Activo");

        // The window is 3 days before and 2 after: 104033 at 4 days ahead and 104034 at 3 days
        // back lie outside it. 104035 is inactive, 104036's type is not a notice and 104037's type
        // is inactive, which leaves 104031 and 104032.
        assertEquals("104031,104003,10401,Aviso 104031,Activo;104032,104003,10401,Aviso 104032,Activo;", obtenAvisos(104003));
        // Checks the raw list size directly: a person with no notices gets an empty list, not
        // null.
        assertEquals(0, avisos.obtenAvisos(persona(104004)).size());
    }

    @Test
    void theNoticeNamesTheBranchHoldingThePersonsContract() throws Exception {
        // Branch 10401 is named LOMAS, and person 104005's contract origin points to it.
        sql("insert into bup_sucursal (id_sucursal, nombre) values (10401, 'LOMAS')");
        sql("insert into bup_origen_contrato (id_persona, id_sucursal) values (104005, 10401)");

        // The message embeds the branch name found through the person's contract-origin row.
        assertEquals("El Contrato M\u00faltiple se encuentra en la sucursal LOMAS", avisos.obtenAvisoSucursal(persona(104005)));
        // A person with no contract-origin row gets null rather than a message.
        assertNull(avisos.obtenAvisoSucursal(persona(104004)));
    }
}
