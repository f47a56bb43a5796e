/*
 * Deploys the server, looks up the broker document home and creates one session. Both are kept for
 * all tests, and the home is also checked by its class. Each test writes its own rows under 61xxx
 * ids. The tests then check where a specific document is read from, how a document's validity and
 * an account's documentation status are found, and how each role on an account is checked against
 * the check list.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;

import java.sql.Date;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The broker's document jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class ConsultaDocumentacionPersonaOpeSessionTest {

    /**
     * Kept as Object so a test can compare its runtime class.
     */
    private static Object home;
    private static ConsultaDocumentacionPersonaOpeSession consulta;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome");
        consulta = ((ConsultaDocumentacionPersonaOpeSessionHome) home).create();
    }

    /**
     * A document request carrying only its type and id; the session fills the number and date.
     */
    private static DocumentoOperadora documento(String tipo, String id) {
        DocumentoOperadora doc = new DocumentoOperadora();
        doc.setIdTipoDocumento(tipo);
        doc.setIdDocumento(id);
        return doc;
    }

    /**
     * A validity request carrying only type and id.
     */
    private static DocumentoPersona vigencia(String tipo, String id) {
        DocumentoPersona doc = new DocumentoPersona();
        doc.setIdTipoDocumento(tipo);
        doc.setIdDocumento(id);
        return doc;
    }

    /**
     * One person of a given type and country, tied to an account in one role.
     */
    private static void persona(int id, String tipo, int pais, String cuenta, String rol) throws Exception {
        row("bup_persona", "id_persona, tipo_persona, id_pais", id, tipo, pais);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol", cuenta, id, rol);
    }

    @Test
    void twoPersonsDocumentsForTheBroker() throws Exception {
        // A proof of domicile is read from the address row's document columns, not from the
        // document table.
        row("bup_direccion", "id_direccion, id_persona, status, id_tipo_documento, id_documento, no_comprobante, fecha_expide_comp",
                61001, 61001, "ACTIVO", "COMDOM", "LUZ", "CFE-881", Date.valueOf("2024-03-05"));
        // An identity document comes from the person document table; its validity comes from the
        // document catalogue.
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento, numero_documento, fecha_expedicion_doc",
                61002, "COMIDEMX", "IFE", "IFE-5521", Date.valueOf("2020-11-30"));
        row("bup_documento_tmp", "id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor", "COMIDEMX", "IFE", "A", 10);
        row("bup_cuenta_contrato", "no_cuenta, status_doc", "6100000001", "Completo");

        // The home and the session are the remote stub classes named here.
        assertEquals(ConsultaDocumentacionPersonaOpeSessionBean_vngyow_HomeImpl_815_WLStub.class, home.getClass());
        assertEquals(ConsultaDocumentacionPersonaOpeSessionBean_vngyow_EOImpl_815_WLStub.class, consulta.getClass());
        DocumentoOperadora domicilio = consulta.obtenerDocumentoEspecifico(documento("COMDOM", "LUZ"), 61001);
        assertEquals("CFE-881", domicilio.getNoDocumento());
        // The date comes both formatted as day/month/year and as the stored value.
        assertEquals("05/03/2024", domicilio.getFechaExpedicionString());
        assertEquals(Date.valueOf("2024-03-05"), domicilio.getFechaExpedicion());
        DocumentoOperadora identificacion = consulta.obtenerDocumentoEspecifico(documento("COMIDEMX", "IFE"), 61002);
        assertEquals("IFE-5521", identificacion.getNoDocumento());
        assertEquals("30/11/2020", identificacion.getFechaExpedicionString());
        DocumentoPersona vigencia = consulta.obtenerVigenciaDocumento(vigencia("COMIDEMX", "IFE"));
        assertEquals("A", vigencia.getVigenciaUnidad());
        assertEquals(10, vigencia.getVigenciaValor());
        // The status "Completo" reads as complete.
        assertTrue(consulta.obtenerStatusDocumentacionCuenta("6100000001"));
    }

    @Test
    void specificDocumentIsReadFromItsOwnTableByTypeDocumentAndPerson() throws Exception {
        row("bup_direccion", "id_direccion, id_persona, status, id_tipo_documento, id_documento, no_comprobante", 61011, 61011, "ACTIVO", "COMDOM", "AGUA", "AG-1");
        row("bup_direccion", "id_direccion, id_persona, status, id_tipo_documento, id_documento, no_comprobante", 61012, 61012, "ACTIVO", "COMDOM", "LUZ", "LZ-2");
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento, numero_documento", 61011, "RFC", "CED", "RFC-1");
        // Holds a COMDOM row, but the answer for COMDOM comes from the address table (AG-1), never
        // TMP-1.
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento, numero_documento", 61011, "COMDOM", "AGUA", "TMP-1");
        // A CURP row exists, but this type is not read, as the loop below shows.
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento, numero_documento", 61011, "CURP", "CUR", "CUR-1");

        assertEquals("AG-1", consulta.obtenerDocumentoEspecifico(documento("COMDOM", "AGUA"), 61011).getNoDocumento());
        assertEquals("RFC-1", consulta.obtenerDocumentoEspecifico(documento("RFC", "CED"), 61011).getNoDocumento());
        // Another person's proof, another document or a type the bean does not read leave the document as it came.
        for (DocumentoOperadora sinDatos : new DocumentoOperadora[] { documento("COMDOM", "LUZ"), documento("RFC", "CUR"), documento("CURP", "CUR") }) {
            sinDatos.setNoDocumento("previo");
            DocumentoOperadora devuelto = consulta.obtenerDocumentoEspecifico(sinDatos, 61011);
            // The same object comes back, with its number kept and no date.
            assertSame(sinDatos, devuelto);
            assertEquals("previo", devuelto.getNoDocumento());
            assertNull(devuelto.getFechaExpedicionString());
        }
    }

    @Test
    void validityAndAccountStatus() throws Exception {
        row("bup_documento_tmp", "id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor", "COMDOM", "TEL", "M", 3);
        row("bup_cuenta_contrato", "no_cuenta, status_doc", "6100000021", "completo");
        row("bup_cuenta_contrato", "no_cuenta", "6100000022");

        assertEquals(3, consulta.obtenerVigenciaDocumento(vigencia("COMDOM", "TEL")).getVigenciaValor());
        // Type and id are swapped, so nothing is found in the catalogue. The unit set beforehand
        // therefore stays "D".
        DocumentoPersona sinCatalogo = vigencia("TEL", "COMDOM");
        sinCatalogo.setVigenciaUnidad("D");
        assertEquals("D", consulta.obtenerVigenciaDocumento(sinCatalogo).getVigenciaUnidad());
        // The lowercase "completo" fails, as do a missing status and an unknown account.
        assertFalse(consulta.obtenerStatusDocumentacionCuenta("6100000021"));
        assertFalse(consulta.obtenerStatusDocumentacionCuenta("6100000022"));
        assertFalse(consulta.obtenerStatusDocumentacionCuenta("6100000029"));
    }

    @Test
    void accountDocumentationIsCompleteWhenEachHolderCosignerAndSignerHasWhatTheCheckListAsks() throws Exception {
        // The check list the products component reads (company 6), one document a role and type of person.
        String lista = "id_empresa, id_rol, id_institucion, opcional_obligatorio, tipo_persona, id_tipo_documento";
        // Each role and type of person needs one obligatory document.
        row("bup_check_list", lista, 6, "TIT", "GENERAL", "OBLIGAT", "PF", "D6131");
        row("bup_check_list", lista, 6, "COT", "GENERAL", "OBLIGAT", "PFE", "D6132");
        row("bup_check_list", lista, 6, "FIR", "GENERAL", "OBLIGAT", "PM", "D6134");
        row("bup_check_list", lista, 6, "BENT", "GENERAL", "OBLIGAT", "PF", "D6131");
        // Account 31: the holder has it among his documents, the cosigner (AE, checked as PFE) in the account's file.
        persona(61031, "PF", 48, "6100000031", "TIT");
        // The cosigner's document is only in the account's file, and it still counts.
        persona(61032, "AE", 12, "6100000031", "COT");
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento", 61031, "D6131", "D31");
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_tipo_documento, id_documento", "6100000031", "D6132", "D32");
        // Account 32: a signer without it. Account 33: a beneficiary only, whose documents are not checked.
        persona(61034, "PM", 48, "6100000032", "FIR");
        persona(61036, "PF", 48, "6100000033", "BENT");

        // Both people on account 31 have their document.
        assertTrue(consulta.verificarDocumentacion("6100000031"));
        // Signer 61034 lacks D6134.
        assertFalse(consulta.verificarDocumentacion("6100000032"));
        // Only a beneficiary holds this account, and beneficiaries are not checked; an account
        // with no one also passes.
        assertTrue(consulta.verificarDocumentacion("6100000033"));
        assertTrue(consulta.verificarDocumentacion("6100000039"));
    }
}
