/*
 * Tests the NIP folio jobs through two remote session objects that are created once for the whole
 * class after the server is deployed. Each test seeds rows with sql(), calls the registration or
 * query bean, and then checks both the returned values and the table contents. Table contents are
 * read back with query(), whose text joins columns with commas and ends each row with a semicolon.
 * The static fields are shared by every test, so deploy() has to run first. Each test uses its own
 * folio numbers and person ids, so one test's rows do not turn up in another test's queries.
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaNipSession;
import com.lormenia.mw.contratacion.bup.ConsultaNipSessionHome;
import com.lormenia.mw.contratacion.bup.ConsultaNipSession_mx0lh8_EOImpl_815_WLStub;
import com.lormenia.mw.contratacion.bup.ConsultaNipSession_mx0lh8_HomeImpl_815_WLStub;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The NIP jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class NipSessionTest {

    private static RegistraNipSession registra;
    private static ConsultaNipSession consulta;
    /**
     * Kept as a plain Object so that its runtime class can be asserted in the first test.
     */
    private static Object consultaHome;

    @BeforeAll
    static void deploy() throws Exception {
        // Deployment comes before the InitialContext is built, so the JNDI names looked up below
        // can resolve.
        Server.deploy();
        InitialContext context = new InitialContext();
        registra = ((RegistraNipSessionHome) context.lookup("ejb.RegistraNipSessionRemoteHome")).create();
        consultaHome = context.lookup("ejb.ConsultaNipSessionRemoteHome");
        consulta = ((ConsultaNipSessionHome) consultaHome).create();
    }

    /**
     * Only the security user id is set; it is the value that ends up in id_usuario, e.g.
     * usuario(7) gives id_usuario 7 in both tables.
     */
    private static Usuario usuario(int id) {
        Usuario usuario = new Usuario();
        usuario.setIdSeguUsuario(id);
        return usuario;
    }

    @Test
    void registeredFolioIsDeliveredToThePerson() throws Exception {
        // The folio is stored as ten zero-padded characters, while the bean is called with the
        // integer 12345.
        sql("insert into fan_inventario (id_folio, status) values ('0000012345', 'Asignado')");

        // Arguments: the acting user, the person id (10) and the folio number.
        registra.registraNip(usuario(7), 10, new Integer(12345));

        // Asserts the exact runtime classes of the looked-up home and of the object its create()
        // returned.
        assertEquals(ConsultaNipSession_mx0lh8_HomeImpl_815_WLStub.class, consultaHome.getClass());
        assertEquals(ConsultaNipSession_mx0lh8_EOImpl_815_WLStub.class, consulta.getClass());
        // Person 10 now has exactly one delivered folio, which is the case that answers true
        // (compare the two-folio case below).
        assertTrue(consulta.tieneFolioEntregado(new Integer(10)));
        // The result is a raw HashMap keyed by "idFolio" and "status".
        HashMap clave = consulta.getClaveActivacion(new Integer(10));
        assertEquals("0000012345", clave.get("idFolio"));
        assertEquals("Entregado", clave.get("status"));
        // The inventory row is now linked to person 10 and user 7, and the history row records the
        // same status and user.
        assertEquals("Entregado,10,7;", query("select status, id_persona, id_usuario from fan_inventario where id_folio = '0000012345'"));
        assertEquals("Entregado,7;", query("select status, id_usuario from fan_historico where id_folio = '0000012345'"));
    }

    @Test
    void reassignedFolioReplacesThePersonsFolios() throws Exception {
        // Person 20 starts with a NIP and already has folio 201 delivered.
        sql("insert into bup_persona (id_persona, nip) values (20, '1234')");
        sql("insert into fan_inventario (id_folio, status, id_persona) values ('0000000201', 'Entregado', 20)");
        sql("insert into fan_inventario (id_folio, status) values ('0000000202', 'Asignado')");

        // User 8 moves person 20 from folio 201 to folio 202.
        registra.reasignaNip(usuario(8), 20, new Integer(202));

        // The old folio becomes Cancelado and the new one Entregado, both under person 20, and the
        // history table mirrors both statuses.
        assertEquals("0000000201,Cancelado;0000000202,Entregado;",
                query("select id_folio, status from fan_inventario where id_persona = 20 order by id_folio"));
        assertEquals("0000000201,Cancelado;0000000202,Entregado;",
                query("select id_folio, status from fan_historico where id_folio in ('0000000201', '0000000202') order by id_folio"));
        // The reassignment clears the person's NIP, so the column reads as null.
        assertEquals("null;", query("select nip from bup_persona where id_persona = 20"));
        assertEquals("0000000202", consulta.getClaveActivacion(new Integer(20)).get("idFolio"));
    }

    @Test
    void folioIdentificationAcceptsOnlyAnAssignedFolio() throws Exception {
        // Folio 301 is the accepted case; 302 fails as already used; 399 has no row at all; a null
        // value is refused outright.
        sql("insert into fan_inventario (id_folio, status) values ('0000000301', 'Asignado')");
        sql("insert into fan_inventario (id_folio, status, id_persona) values ('0000000302', 'Entregado', 30)");

        assertTrue(consulta.ConsultaFolioIden(new Integer(301)));
        ContratacionException usado = assertThrows(ContratacionException.class, () -> consulta.ConsultaFolioIden(new Integer(302)));
        assertEquals("Error. La Clave de Activaci\u00f3n NIP ya fu\u00e9 ingresada, favor de verificar.", usado.getMessage());
        ContratacionException inexistente = assertThrows(ContratacionException.class, () -> consulta.ConsultaFolioIden(new Integer(399)));
        assertEquals("Error. La Clave de Activaci\u00f3n NIP es incorrecta \u00f3 no existe.", inexistente.getMessage());
        ContratacionException nula = assertThrows(ContratacionException.class, () -> consulta.ConsultaFolioIden(null));
        assertEquals("Error. Clave de activaci\u00f3n de NIP no debe ser nula.", nula.getMessage());
    }

    @Test
    void onlyOneDeliveredFolioCountsAsDelivered() throws Exception {
        // Two delivered folios for the same person count as not delivered; the rule is exactly
        // one.
        sql("insert into fan_inventario (id_folio, status, id_persona) values ('0000000401', 'Entregado', 40)");
        sql("insert into fan_inventario (id_folio, status, id_persona) values ('0000000402', 'Entregado', 40)");

        assertFalse(consulta.tieneFolioEntregado(new Integer(40)));
        // Person 41 has no folio: the answer is false and getClaveActivacion returns null rather
        // than an empty map.
        assertFalse(consulta.tieneFolioEntregado(new Integer(41)));
        assertNull(consulta.getClaveActivacion(new Integer(41)));
    }

    @Test
    void aSystemFailureInTheBeanReachesTheClientAsRemoteException() {
        // tieneFolioEntregado unboxes the id: a NullPointerException, which is no application exception.
        RemoteException e = assertThrows(RemoteException.class, () -> consulta.tieneFolioEntregado(null));
        // The RemoteException carries the NullPointerException as its cause.
        assertTrue(e.getCause() instanceof NullPointerException);
    }
}
