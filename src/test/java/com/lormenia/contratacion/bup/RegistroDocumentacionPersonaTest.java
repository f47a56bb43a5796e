package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DocumentacionPersona;
import com.lormenia.bean.bup.DocumentoOperadora;
import com.lormenia.bean.bup.DocumentoPersona;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSession;
import com.lormenia.mw.contratacion.bup.ConsultaDocumentacionPersonaOpeSessionHome;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The jobs that file a person's documents, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class RegistroDocumentacionPersonaTest {

    private static Object home;
    private static RegistroDocumentacionPersonaRemote registro;
    private static ConsultaDocumentacionPersonaOpeSession consulta;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.RegistroDocumentacionPersonaRemoteHome");
        registro = ((RegistroDocumentacionPersonaHome) home).create();
        consulta = ((ConsultaDocumentacionPersonaOpeSessionHome) context.lookup("ejb.ConsultaDocumentacionPersonaOpeSessionRemoteHome")).create();
        // A company holder's account documentation is complete with its RFC and its deed on file.
        for (String tipo : new String[] { "RFC", "DCTAD01" }) {
            row("bup_check_list", "id_empresa, id_rol, id_institucion, opcional_obligatorio, tipo_persona, id_tipo_documento", 6, "TIT", "GENERAL", "OBLIGAT", "PM", tipo);
        }
    }

    /** A company holding the account as its holder. */
    private static void titular(int persona, String cuenta) throws Exception {
        row("bup_persona", "id_persona, tipo_persona, id_pais", persona, "PM", 48);
        row("bup_cuenta_contrato", "no_cuenta", cuenta);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", cuenta, persona, "TIT", "VIG");
    }

    private static DocumentoPersona documento(String id, String tipo, String numero) {
        DocumentoPersona documento = new DocumentoPersona();
        documento.setIdDocumento(id);
        documento.setIdTipoDocumento(tipo);
        documento.setNoComprobante(numero);
        documento.setFechaExpedicionDocumento(Date.valueOf("2024-01-15"));
        return documento;
    }

    private static DocumentacionPersona documentacion(int persona, String cuenta, DocumentoPersona... documentos) {
        DocumentacionPersona documentacion = new DocumentacionPersona();
        documentacion.setIdPersona(persona);
        documentacion.setNoCuenta(cuenta);
        documentacion.setUsuario("U83");
        documentacion.setAlDocumentacion(new ArrayList(Arrays.asList(documentos)));
        return documentacion;
    }

    /** The number and issue date the query bean reads for the person's document. */
    private static String leido(String tipo, String id, int persona) throws Exception {
        DocumentoOperadora documento = new DocumentoOperadora();
        documento.setIdTipoDocumento(tipo);
        documento.setIdDocumento(id);
        documento = consulta.obtenerDocumentoEspecifico(documento, persona);
        return documento.getNoDocumento() + " " + documento.getFechaExpedicionString();
    }

    @Test
    void registeredDocumentsComeBackThroughTheQueryBeans() throws Exception {
        titular(83001, "8300000001");

        registro.actualizaDocumentacionPersona(documentacion(83001, "8300000001",
                documento("RFC", "RFC", "EMP830101AB1"), documento("DCTAD01", "DCTAD01", "ACTA 8301")));

        // No skeleton stands beside either stub: the home and its EJB object are handed out themselves.
        assertEquals(RegistroDocumentacionPersona_nk6hd4_HomeImpl.class, home.getClass());
        assertEquals(RegistroDocumentacionPersona_nk6hd4_EOImpl.class, registro.getClass());
        assertEquals("EMP830101AB1 15/01/2024", leido("RFC", "RFC", 83001));
        assertTrue(consulta.obtenerStatusDocumentacionCuenta("8300000001"));
        assertEquals("DCTAD01,ENTREGADO,U83;", query("select id_tipo_documento, status, usuario_ult_mod from bup_expediente_cuenta_contrato where no_cuenta = '8300000001'"));
        assertEquals("Completo,null;", query("select status, fecha_vencimiento from bup_expediente where no_cuenta = '8300000001'"));

        // A changed document replaces the one on file.
        registro.actualizaDocumento(documento("RFC", "RFC", "EMP830101AB2"), documentacion(83001, "8300000001"));
        assertEquals("EMP830101AB2 15/01/2024", leido("RFC", "RFC", 83001));
        assertEquals("1;", query("select count(*) from bup_persona_documento_tmp where id_persona = 83001"));
    }

    @Test
    void eachCallFilesByItsOwnListOfCodesAndRecomputesTheAccountsStatus() throws Exception {
        titular(83002, "8300000002");
        row("bup_expediente", "no_cuenta, status", "8300000002", "Incompleto");
        row("bup_expediente_cuenta_contrato", "no_cuenta, id_documento, id_tipo_documento, status", "8300000002", "DCTAD02", "DCTAD01", "NO ENTREG");

        // The whole documentation files by document code (the signed contract by type); a minor's
        // identification is no code of its list, yet the status is worked out for it.
        registro.actualizaDocumentacionPersona(documentacion(83002, "8300000002",
                documento("COMIDMEN", "COMIDMEN", "M1"), documento("CF1", "CONTFIR", "C1")));
        assertEquals("CF1,CONTFIR,C1;", query("select id_documento, id_tipo_documento, numero_documento from bup_persona_documento_tmp where id_persona = 83002"));
        assertEquals("Incompleto;", query("select status_doc from bup_cuenta_contrato where no_cuenta = '8300000002'"));

        // One document files by its type: the minor's identification now, and an account document
        // already on file is marked delivered, not filed twice.
        registro.actualizaDocumento(documento("COMIDMEN", "COMIDMEN", "M1"), documentacion(83002, "8300000002"));
        registro.actualizaDocumento(documento("DCTAD02", "DCTAD44", "A2"), documentacion(83002, "8300000002"));
        assertEquals("CF1,C1;COMIDMEN,M1;", query("select id_documento, numero_documento from bup_persona_documento_tmp where id_persona = 83002 order by id_documento"));
        assertEquals("DCTAD02,ENTREGADO;", query("select id_documento, status from bup_expediente_cuenta_contrato where no_cuenta = '8300000002'"));
        assertEquals("Incompleto;", query("select status from bup_expediente where no_cuenta = '8300000002'"));
        // The deed's type is on file, though the RFC is not.
        assertFalse(consulta.obtenerStatusDocumentacionCuenta("8300000002"));
    }

    @Test
    void anAddressProofIsFiledOnTheAddressThatCarriesIt() throws Exception {
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento, id_documento, status", 83003, 83003, "COMDOM", "LUZ", "ACTIVO");
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento, id_documento, status", 83004, 83003, "COMDOM", "AGUA", "ACTIVO");

        registro.actualizaDocumento(documento("LUZ", "COMDOM", "L-83003"), documentacion(83003, "8300000003"));
        assertEquals("L-83003 15/01/2024", leido("COMDOM", "LUZ", 83003));
        assertEquals("COMDOM,U83;", query("select id_tipo_comprobante, usuario_ult_mod from bup_direccion where id_direccion = 83003"));

        // A proof no address of the person carries is refused when the person has no fiscal address,
        // and goes on the fiscal address otherwise.
        ContratacionException sinDireccion = assertThrows(ContratacionException.class,
                () -> registro.actualizaDocumento(documento("TEL", "COMDOM", "T1"), documentacion(83003, "8300000003")));
        assertEquals("La cuenta no tiene una direcci\u00f3n fiscal registrada", sinDireccion.getMessage());
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento, id_documento, status, es_fiscal", 264101, 264101, "COMDOM", "AGUA", "ACTIVO", "S");
        registro.actualizaDocumento(documento("PRED", "COMDOM", "P-264101"), documentacion(264101, "2640000001"));
        assertEquals("PRED,P-264101;", query("select id_documento, no_comprobante from bup_direccion where id_direccion = 264101"));

        // Named address: the proof goes on that address, whatever document it carried.
        Direccion direccion = new Direccion();
        direccion.setIdDireccion(83004);
        registro.actualizaDocumentoDireccionEspecifica(documento("TEL", "COMDOM", "T-83004"), documentacion(83003, "8300000003"), direccion);
        assertEquals("TEL,T-83004;", query("select id_documento, no_comprobante from bup_direccion where id_direccion = 83004"));
        assertEquals("T-83004 15/01/2024", leido("COMDOM", "TEL", 83003));
    }

    @Test
    void anAddressProofAlreadyOnFileIsUpdatedNotFiledAgain() throws Exception {
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento, id_documento, status", 262101, 262101, "COMDOM", "LUZ", "ACTIVO");
        row("bup_persona_documento_tmp", "id_persona, id_tipo_documento, id_documento, numero_documento", 262101, "COMDOM", "LUZ", "L-OLD");

        registro.actualizaDocumento(documento("LUZ", "COMDOM", "L-262101"), documentacion(262101, "2620000001"));
        assertEquals("LUZ,L-262101;", query("select id_documento, numero_documento from bup_persona_documento_tmp where id_persona = 262101"));

        // The same holds when the address is named.
        Direccion direccion = new Direccion();
        direccion.setIdDireccion(262101);
        registro.actualizaDocumentoDireccionEspecifica(documento("LUZ", "COMDOM", "L-262102"), documentacion(262101, "2620000001"), direccion);
        assertEquals("LUZ,L-262102;", query("select id_documento, numero_documento from bup_persona_documento_tmp where id_persona = 262101"));
    }
}
