/*
 * Deploys the server, creates one remote profile-questionnaire bean and seeds persons, accounts,
 * holder roles, answer points and profile ranges. Each test takes questionnaire numbers from
 * obtenerSigNumSecuencia() and stores answers as precapture or plain. It then reads back the
 * stored data, the answers and the profile that the points select, or checks linking to contracts
 * and account ownership. Refusals arrive as UnexpectedException wrapping a ContratacionException,
 * which rechazo() unwraps to its message. The tests share the seeded rows and every questionnaire
 * they store.
 */
package com.lormenia.contratacion.cuestionarioPerfil;

import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.cuestionarioPerfil.DatosCuestionarioPrecapturaVO;
import com.lormenia.bean.cuestionarioPerfil.PerfilClienteDTO;
import com.lormenia.contratacion.ContratacionException;

import java.rmi.UnexpectedException;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import weblogic.Server;

/** The profile questionnaire jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class PerfilClienteSessionTest {

    /**
     * Created once in deploy() and shared by every test.
     */
    private static PerfilClienteSession perfil;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        perfil = ((PerfilClienteSessionHome) new InitialContext().lookup("ejb.PerfilClienteSessionRemoteHome")).create();
        // Account types K94A and K94B tie accounts to companies 19410 and 19420. On 1940102 the
        // role of 19401 is cancelled and 19402 is the current holder. Points for company 19410
        // are: question 1, 19411=1 and 19412=5; question 2, 19413=2 and 19414=4. Company 19420
        // only has 19421=1 on question 3. Only company 19410 has profile ranges: Conservador 0-5
        // and Agresivo 6-10.
        sql("insert into bup_persona (id_persona, tipo_persona) values (19401, 'PF')",
                "insert into bup_persona (id_persona, tipo_persona) values (19402, 'PF')",
                "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa) values ('K94A', 19410)",
                "insert into bup_tipo_cuenta_contrato (id_tipo_cuenta, id_empresa) values ('K94B', 19420)",
                "insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta) values ('1940101', 'K94A')",
                "insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta) values ('1940102', 'K94A')",
                "insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta) values ('1940103', 'K94A')",
                "insert into bup_cuenta_contrato (no_cuenta, id_tipo_cuenta) values ('1940201', 'K94B')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1940101', 19401, 'T', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1940102', 19401, 'T', 'CAN')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1940102', 19402, 'T', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1940103', 19402, 'T', 'VIG')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status) values ('1940201', 19401, 'T', 'VIG')",
                "insert into cuestionario_cat_respuesta (id_respuesta, id_empresa, id_pregunta, puntos) values (19411, 19410, 1, 1)",
                "insert into cuestionario_cat_respuesta (id_respuesta, id_empresa, id_pregunta, puntos) values (19412, 19410, 1, 5)",
                "insert into cuestionario_cat_respuesta (id_respuesta, id_empresa, id_pregunta, puntos) values (19413, 19410, 2, 2)",
                "insert into cuestionario_cat_respuesta (id_respuesta, id_empresa, id_pregunta, puntos) values (19414, 19410, 2, 4)",
                "insert into cuestionario_cat_respuesta (id_respuesta, id_empresa, id_pregunta, puntos) values (19421, 19420, 3, 1)",
                "insert into cuestionario_cat_perfil (id_perfil, id_empresa, descripcion, puntos_minimo, puntos_maximo) values (19415, 19410, 'Conservador', 0, 5)",
                "insert into cuestionario_cat_perfil (id_perfil, id_empresa, descripcion, puntos_minimo, puntos_maximo) values (19416, 19410, 'Agresivo', 6, 10)");
    }

    /**
     * The client type is always PF and the client id is passed as a String.
     */
    private static DatosCuestionarioPrecapturaVO datos(int idEmpresa, String idCliente) {
        DatosCuestionarioPrecapturaVO datos = new DatosCuestionarioPrecapturaVO();
        datos.setIdEmpresa(idEmpresa);
        datos.setIdCliente(idCliente);
        datos.setTipoCliente("PF");
        return datos;
    }

    /**
     * Boxes the ids into a fixed-size list. List equality in the assertions compares element by
     * element, so order matters. With no ids the list is empty.
     */
    private static List respuestas(int... ids) {
        Integer[] lista = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            lista[i] = new Integer(ids[i]);
        }
        return Arrays.asList(lista);
    }

    /** The bean's refusal; the EOImpl hands every application exception on inside an UnexpectedException. */
    private static String rechazo(Executable llamada) {
        // assertThrows fails if any other exception type is thrown. The message of the cause
        // assertion prints the cause, so a wrong cause is visible in the failure.
        UnexpectedException e = assertThrows(UnexpectedException.class, llamada);
        assertTrue(e.getCause() instanceof ContratacionException, String.valueOf(e.getCause()));
        return e.getCause().getMessage();
    }

    @Test
    void aPrecapturedQuestionnaireGivesTheProfileAndIsLinkedToTheContract() throws Exception {
        // Account 1940101 is of type K94A, so its company is 19410.
        int empresa = perfil.obtenerIdEmpresa(1940101);
        assertEquals(19410, empresa);
        long folio = perfil.obtenerSigNumSecuencia();
        perfil.insertarRespuestasPrecaptura(folio, respuestas(19412, 19414), datos(empresa, "19401"));

        List cuestionarios = perfil.obtenerCuestionarios(empresa);
        // The questionnaire just stored is expected to be the last one in the list.
        DatosCuestionarioPrecapturaVO guardado = (DatosCuestionarioPrecapturaVO) cuestionarios.get(cuestionarios.size() - 1);
        assertEquals(folio, guardado.getIdCuestionario());
        assertTrue(guardado.isPrecaptura());
        assertEquals("19401", perfil.obtenerDatosCuestionario(folio).getIdCliente());
        assertEquals(respuestas(19412, 19414), perfil.obtenerRespuestasCuestionario(folio));
        PerfilClienteDTO dado = perfil.obtenerPerfil("19401", "PF");
        assertEquals(folio, dado.getIdCuestionario());
        // Answers 19412 (5) and 19414 (4) add to 9, which falls in Agresivo's 6-10 range.
        assertEquals(9, dado.getPuntos());
        assertEquals("Agresivo", dado.getDescripcion());

        assertFalse(perfil.contratoVinculado(1940101));
        // Linking stores the contract on the questionnaire, so obtenerDatosCuestionario then
        // reports 1940101 as its contract.
        perfil.vincularContrato(1940101, folio, respuestas(19412, 19414), datos(empresa, "19401"));
        assertTrue(perfil.contratoVinculado(1940101));
        assertEquals(1940101, perfil.obtenerDatosCuestionario(folio).getIdContrato());
    }

    @Test
    void theLatestQuestionnaireOfTheClientRulesTheProfile() throws Exception {
        long primero = perfil.obtenerSigNumSecuencia();
        // Answers 19412 (5) and 19413 (2) add to 7, which gives Agresivo.
        perfil.insertarRespuestas(primero, respuestas(19412, 19413), datos(19410, "19402"));
        assertEquals("Agresivo", perfil.obtenerPerfil("19402", "PF").getDescripcion());
        long segundo = perfil.obtenerSigNumSecuencia();
        // Answers 19411 (1) and 19413 (2) add to 3, which falls in Conservador's 0-5 range
        // (19415). This later questionnaire replaces the first in the profile.
        perfil.insertarRespuestas(segundo, respuestas(19411, 19413), datos(19410, "19402"));

        PerfilClienteDTO dado = perfil.obtenerPerfil("19402", "PF");
        assertEquals(segundo, dado.getIdCuestionario());
        assertEquals(3, dado.getPuntos());
        assertEquals(19415, dado.getIdPerfil());
        // insertarRespuestas stores a questionnaire that is not a precapture.
        assertFalse(perfil.obtenerDatosCuestionario(segundo).isPrecaptura());
        // No profile is found when the client type differs, when the client has no questionnaire,
        // or when the number was never stored; each case gives null rather than a refusal.
        assertNull(perfil.obtenerPerfil("19402", "PM"));
        assertNull(perfil.obtenerPerfil("19499", "PF"));
        assertNull(perfil.obtenerDatosCuestionario(segundo + 1000));
    }

    @Test
    void answersOutsideTheCompanysQuestionnaireAreRefused() throws Exception {
        long folio = perfil.obtenerSigNumSecuencia();
        assertEquals("El cuestionario " + folio + " no trae respuestas.",
                rechazo(() -> perfil.insertarRespuestas(folio, respuestas(), datos(19410, "19401"))));
        assertEquals("La respuesta 19421 no es del cuestionario de la empresa 19410.",
                rechazo(() -> perfil.insertarRespuestasPrecaptura(folio, respuestas(19411, 19421), datos(19410, "19401"))));
        assertEquals("La pregunta 1 tiene m\u00e1s de una respuesta.",
                rechazo(() -> perfil.insertarRespuestas(folio, respuestas(19411, 19413, 19412), datos(19410, "19401"))));
        // None of the refused calls stored any data or answers under this number.
        assertNull(perfil.obtenerDatosCuestionario(folio));
        assertTrue(perfil.obtenerRespuestasCuestionario(folio).isEmpty());

        // Company 19420 has answers but no profile ranges.
        DatosCuestionarioPrecapturaVO otra = datos(19420, "19403");
        // The same number is reused because nothing was stored under it. Answer 19421 is worth 1
        // point, and since company 19420 has no ranges, obtenerPerfil refuses.
        perfil.insertarRespuestas(folio, respuestas(19421), otra);
        assertEquals("No hay perfil de la empresa 19420 para 1 puntos.", rechazo(() -> perfil.obtenerPerfil("19403", "PF")));
    }

    @Test
    void onlyAContractOfTheClientWithoutAQuestionnaireIsLinked() throws Exception {
        long folio = perfil.obtenerSigNumSecuencia();
        perfil.insertarRespuestasPrecaptura(folio, respuestas(19411, 19414), datos(19410, "19401"));
        // 19401's role on 1940102 is cancelled; the stored client counts, not the one the call names.
        assertEquals("El contrato 1940102 no es del cliente 19401.",
                rechazo(() -> perfil.vincularContrato(1940102, folio, respuestas(19411, 19414), datos(19410, "19402"))));
        // 19402 currently holds 1940103. This number was never stored, and linking succeeds
        // anyway.
        perfil.vincularContrato(1940103, perfil.obtenerSigNumSecuencia(), respuestas(19411, 19413), datos(19410, "19402"));
        // A contract that already has a questionnaire is refused a second one.
        assertEquals("El contrato 1940103 ya tiene un cuestionario vinculado.",
                rechazo(() -> perfil.vincularContrato(1940103, perfil.obtenerSigNumSecuencia(), respuestas(19411), datos(19410, "19402"))));
        // The refused link left 1940102 without a questionnaire.
        assertFalse(perfil.contratoVinculado(1940102));

        // A questionnaire not stored yet is stored with its answers as it is linked.
        long nuevo = perfil.obtenerSigNumSecuencia();
        // 19401 currently holds 1940201, which belongs to company 19420.
        perfil.vincularContrato(1940201, nuevo, respuestas(19421), datos(19420, "19401"));
        DatosCuestionarioPrecapturaVO guardado = perfil.obtenerDatosCuestionario(nuevo);
        assertEquals(1940201, guardado.getIdContrato());
        assertFalse(guardado.isPrecaptura());
        assertEquals(respuestas(19421), perfil.obtenerRespuestasCuestionario(nuevo));
    }

    @Test
    void anAccountExistsForItsCompanyAndBelongsToItsCurrentHolders() throws Exception {
        // An account exists only for the company of its type. An unknown number and a null number
        // both give false.
        assertTrue(perfil.existeCuenta(19410, "1940101"));
        assertFalse(perfil.existeCuenta(19420, "1940101"));
        assertFalse(perfil.existeCuenta(19410, "1949999"));
        assertFalse(perfil.existeCuenta(19410, null));

        // Ownership requires the account's company, a current role and a matching client type.
        // 19402 holds no role on 1940101, and 19401's role on 1940102 is cancelled.
        assertTrue(perfil.perteneceCuenta(19410, 1940101, "PF", "19401"));
        assertFalse(perfil.perteneceCuenta(19410, 1940101, "PM", "19401"));
        assertFalse(perfil.perteneceCuenta(19410, 1940101, "PF", "19402"));
        assertFalse(perfil.perteneceCuenta(19410, 1940102, "PF", "19401"));
        assertFalse(perfil.perteneceCuenta(19420, 1940101, "PF", "19401"));

        assertEquals(19420, perfil.obtenerIdEmpresa(1940201));
        // Unlike the boolean checks, obtenerIdEmpresa refuses an unknown account.
        assertEquals("La cuenta 1949999 no existe.", rechazo(() -> perfil.obtenerIdEmpresa(1949999)));
    }
}
