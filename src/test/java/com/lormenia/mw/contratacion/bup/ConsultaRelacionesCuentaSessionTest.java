/*
 * Exercises the account-relations session bean the way a remote client reaches it: the server is
 * started, the home is looked up by JNDI name, and create() yields the bean used by every test.
 * The fixtures write person, role and account rows straight into the database and register
 * brokerage contracts through a second session bean. Each test then compares the bean's answers
 * with those rows. All tests share the one bean, the one Usuario and the role catalogue set up
 * before the first test. Each test uses its own account and person ids, so the tests do not depend
 * on each other's data.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.RelacionCuentaPersona;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.ods.dto.CosignerDocumentationDto;
import com.lormenia.ods.dto.RegisterCosignerJuridicalInformationDto;
import com.lormenia.ods.dto.RegisterCosignersDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.sql.OracleConnection;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The persons related to an account, as a client reaches them: the start, a JNDI lookup, create(), the calls. */
class ConsultaRelacionesCuentaSessionTest {

    /**
     * Shared by every test; its ticket is set in deploy, and the third test passes a fresh Usuario
     * without one to show the bean rejects it.
     */
    private static final Usuario USUARIO = new Usuario();
    private static ConsultaRelacionesCuentaSession relaciones;
    private static BrokeragehouseService operadora;

    @BeforeAll
    static void deploy() throws Exception {
        // The server has to be deployed before InitialContext can resolve either home name below.
        Server.deploy();
        InitialContext context = new InitialContext();
        relaciones = ((ConsultaRelacionesCuentaSessionHome) context.lookup("ejb.ConsultaRelacionesCuentaSessionRemoteHome")).create();
        operadora = ((BrokeragehouseServiceHome) context.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        // Set once, before any test runs, because the brokerage lookups depend on the caller's
        // ticket.
        USUARIO.setTicket("T7310");
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            String[][] roles = {{"TIT", "TITULAR"}, {"COT", "COTITULAR"}, {"FIR", "FIRMANTE"}, {"BENT", "BENEFICIARIO"}};
            for (String[] rol : roles) {
                // A merge keyed on id_rol keeps one row per role, so running the setup again
                // replaces the four catalogue rows instead of adding duplicates; the descriptions
                // are what getDescRol later returns.
                conn.createStatement().execute("merge into bup_rol (id_rol, descripcion) key (id_rol) values ('" + rol[0] + "', '" + rol[1] + "')");
            }
        } finally {
            // Closed in finally so a failed merge does not leave the connection open for the tests
            // that follow.
            conn.close();
        }
    }

    /**
     * Writes the base person row as type PF and then the detail row; nacimiento is an ISO text
     * such as "1980-02-03" turned into java.sql.Date, and null leaves the birth date empty.
     */
    private static void fisica(int id, String nombre, String paterno, String materno, Integer pais, String nacimiento) throws Exception {
        row("bup_persona", "id_persona, tipo_persona, id_pais", id, "PF", pais);
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno, fecha_nacimiento", id, nombre, paterno, materno,
                nacimiento == null ? null : java.sql.Date.valueOf(nacimiento));
    }

    /**
     * Same two-row pattern for a type PM person; the RFC lives on the base row, so null leaves the
     * legal person without one.
     */
    private static void moral(int id, String razonSocial, String rfc, Integer pais) throws Exception {
        row("bup_persona", "id_persona, tipo_persona, rfc, id_pais", id, "PM", rfc, pais);
        row("bup_persona_moral", "id_persona, razon_social", id, razonSocial);
    }

    /**
     * One row per account, person and role; status VIG marks a current relation and CAN a
     * cancelled one in the tests.
     */
    private static void relacion(String cuenta, int persona, String rol, String status, int participacion, String firma) throws Exception {
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion, tipo_firma", cuenta, persona, rol, status, participacion, firma);
    }

    private static CuentaContrato cuenta(String noCuenta) {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(noCuenta);
        return cuenta;
    }

    /**
     * One entry per relation as "role person name;", e.g. "TIT 73101 ANA RUIZ SOSA;", so a whole
     * list and its order can be compared as one string.
     */
    private static String resumen(List lista) {
        StringBuffer texto = new StringBuffer();
        for (Object o : lista) {
            RelacionCuentaPersona r = (RelacionCuentaPersona) o;
            texto.append(r.getIdRol()).append(' ').append(r.getIdPersona()).append(' ').append(r.getNombre()).append(';');
        }
        return texto.toString();
    }

    /**
     * Pads each key to 14 characters and appends its flag, so juridica("ACTA02", "S") is "ACTA02",
     * 8 spaces, then "S": 15 characters in all; three pairs give 45.
     */
    private static String juridica(String... pares) {
        StringBuffer texto = new StringBuffer();
        for (int i = 0; i < pares.length; i += 2) {
            texto.append(String.format("%-14s", pares[i])).append(pares[i + 1]);
        }
        return texto.toString();
    }

    /** Registers a brokerage contract through the stand-in, with a cosigner per {consecutive, documents A..E, juridical one, two}. */
    private static void contrato(int numero, int digito, Object[]... cotitulares) throws Exception {
        RegisterHolderContractDto alta = new RegisterHolderContractDto();
        alta.setCbAccountNo(numero);
        alta.setCheckerDigit(digito);
        // The holder contract is registered first, then three records for each cosigner.
        operadora.OPEF_AltaContratoTitular("T7310", alta);
        for (Object[] c : cotitulares) {
            RegisterCosignersDto cotitular = new RegisterCosignersDto();
            cotitular.setCbAccountNo(numero);
            // The same consecutive goes to the cosigner, its juridical data and its documents (as
            // setSecuenceCotitle), which keeps all three records together.
            cotitular.setConsecutive((Integer) c[0]);
            operadora.OPEF_AltaCotitulares("T7310", cotitular);
            RegisterCosignerJuridicalInformationDto datos = new RegisterCosignerJuridicalInformationDto();
            datos.setCbAccountNo(numero);
            datos.setConsecutive((Integer) c[0]);
            datos.setJuridicalInformationOne((String) c[6]);
            datos.setJuridicalInformationTwo((String) c[7]);
            operadora.OPEF_AltaCotitularesInformacionJuridica("T7310", datos);
            CosignerDocumentationDto documentos = new CosignerDocumentationDto();
            documentos.setCbAccountNo(numero);
            documentos.setSecuenceCotitle((Integer) c[0]);
            documentos.setPictureId((String) c[1]);
            documentos.setNationalityDocument((String) c[2]);
            documentos.setRfc((String) c[3]);
            documentos.setSignedContract((String) c[4]);
            documentos.setSignedCard((String) c[5]);
            operadora.OPEF_DocumentacionCotitular("T7310", documentos);
        }
    }

    @Test
    void aBankAccountGivesItsPersonsAndTheirRoles() throws Exception {
        row("bup_cuenta_contrato", "no_cuenta, status", "7310001", "ACTIVA");
        fisica(73101, "ANA", "RUIZ", "SOSA", 48, null);
        moral(73102, "BETA SA", null, 48);
        fisica(73103, "LUIS", "MORA", "DIAZ", 48, null);
        // The cotitular is inserted before the holder, yet the holder comes back first, so the
        // result order does not follow insertion order.
        relacion("7310001", 73102, "COT", "VIG", 40, "MAN");
        relacion("7310001", 73101, "TIT", "VIG", 60, "IND");
        // A cancelled relation, which must not appear in the result.
        relacion("7310001", 73103, "COT", "CAN", 0, "IND");
        // A second account with status CERRADA: its current holder relation still yields an empty
        // list.
        row("bup_cuenta_contrato", "no_cuenta, status", "7310002", "CERRADA");
        relacion("7310002", 73101, "TIT", "VIG", 100, "IND");

        // The spaces around the number show the account number is trimmed before the lookup.
        ArrayList lista = relaciones.obtenRelacionesCuenta(cuenta(" 7310001 "));

        // A natural person's name joins nombre, paterno and materno; a legal person's is its razon
        // social.
        assertEquals("TIT 73101 ANA RUIZ SOSA;COT 73102 BETA SA;", resumen(lista));
        RelacionCuentaPersona titular = (RelacionCuentaPersona) lista.get(0);
        // Role description, participation, signature type and country all come through on each
        // relation.
        assertEquals("TITULAR 60 IND 48", titular.getDescRol() + " " + titular.getParticipacion() + " " + titular.getTipoFirma() + " " + titular.getPais());
        assertEquals(0, relaciones.obtenRelacionesCuenta(cuenta("7310002")).size());
        // An unknown account gives an empty list, not null and not an exception.
        assertEquals(0, relaciones.obtenRelacionesCuenta(cuenta("7310099")).size());
    }

    @Test
    void rolesAreGroupedCountedAndTheHolderIsFound() throws Exception {
        row("bup_cuenta_contrato", "no_cuenta, status", "7310010", "ACTIVA");
        fisica(73111, "EVA", "LARA", "CANO", 48, null);
        fisica(73112, "JOSE", "NAVA", "RIOS", 48, null);
        fisica(73113, "OMAR", "PAZ", "GIL", 48, null);
        fisica(73114, "RUTH", "VEGA", "LUNA", 48, null);
        moral(73115, "ALFA SA", null, 48);
        relacion("7310010", 73111, "TIT", "VIG", 50, "IND");
        relacion("7310010", 73112, "COT", "VIG", 25, "IND");
        relacion("7310010", 73113, "FIR", "VIG", 0, "MAN");
        relacion("7310010", 73114, "BENT", "VIG", 100, null);
        relacion("7310010", 73115, "COT", "VIG", 25, "IND");
        CuentaContrato cuenta = cuenta("7310010");

        // Holders come with cotitulars, signers with holders; any other role alone.
        assertEquals("TIT 73111 EVA LARA CANO;COT 73115 ALFA SA;COT 73112 JOSE NAVA RIOS;", resumen(relaciones.obtenRelacionesCuentaParaRol(cuenta, "tit", null)));
        // Passing an open connection instead of null shows the bean uses it and leaves it open for
        // the caller.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            assertEquals("TIT 73111 EVA LARA CANO;FIR 73113 OMAR PAZ GIL;", resumen(relaciones.obtenRelacionesCuentaParaRol(cuenta, "FIR", conn)));
            assertFalse(conn.isClosed());
        } finally {
            conn.close();
        }
        assertEquals("BENT 73114 RUTH VEGA LUNA;", resumen(relaciones.obtenRelacionesCuentaParaRol(cuenta, "BENT", null)));
        // The count takes natural persons only.
        assertEquals(2, relaciones.obtenTotalRelacionesCuentaParaRol(cuenta, "COT").intValue());
        // FIR has one current relation on this account, so its count is 1; an unknown account
        // counts 0.
        assertEquals(1, relaciones.obtenTotalRelacionesCuentaParaRol(cuenta, "FIR").intValue());
        assertEquals(0, relaciones.obtenTotalRelacionesCuentaParaRol(cuenta("7310099"), "COT").intValue());

        // The holder comes back as a PersonaFisica, since 73111 was written as a natural person.
        PersonaFisica titular = (PersonaFisica) relaciones.obtenTitularCuenta(USUARIO, "7310010", null);
        assertEquals("73111 EVA LARA", titular.getIdPersona() + " " + titular.getNombre() + " " + titular.getPaterno());
        // A missing holder is an exception naming the contract, not a null.
        ContratacionException sinTitular = assertThrows(ContratacionException.class, () -> relaciones.obtenTitularCuenta(USUARIO, "7310099", null));
        assertEquals("No se pudo obtener el titular del contrato 7310099.", sinTitular.getMessage());

        // Beneficiaries' files come from the products component: none is registered for 73114.
        assertEquals(0, relaciones.obtenRelacionesCtaDocumentacion(cuenta).size());
        // An existing account with no files gives an empty list, but an unknown account gives
        // null.
        assertNull(relaciones.obtenRelacionesCtaDocumentacion(cuenta("7310099")));
        ContratacionException sinExpediente = assertThrows(ContratacionException.class, () -> relaciones.obtenRelacionesCtaParaDocumentacion(cuenta, 73114));
        assertEquals("El beneficiario (73114) no tiene registrada documentación", sinExpediente.getMessage());
    }

    @Test
    void aBrokerContractGivesEachCosignersDocumentsAndJuridicalData() throws Exception {
        // Contract 731201 with checker digit 7; the first cosigner delivers every document and has
        // both juridical blocks, and the second delivers only some of them.
        contrato(731201, 7,
                new Object[] {1, "A", "b", "C", "D", "E", juridica("ACTA01", "S", "IFE01", "S", "PAS01", "N"), juridica("CART01", "N", "FM301", "S", "MEXICO", "S")},
                new Object[] {2, "a", null, "X", "D", null, juridica("ACTA02", "S"), ""});

        // 7312017 is the contract number followed by its checker digit; the later call with 731201
        // alone reaches the same contract.
        RelacionCuentaPersona primero = relaciones.obtenRelacionAs400(7312017, 1, USUARIO);
        // Every document field holds its own letter, and the lower-case "b" still counts, so the
        // match ignores case.
        assertEquals("true true true true true", primero.getEntregaIdenficacion() + " " + primero.getEntregaComprobanteNacionalidad() + " "
                + primero.getEntregaRfc() + " " + primero.getEntregaContratoFirmado() + " " + primero.getEntregaTarjetaFirma());
        // Each number keeps the 14-character padding written by juridica, and a flag of "S" reads
        // as true while "N" reads as false.
        assertEquals("ACTA01        true|IFE01         true|PAS01         false", primero.getNoActaNacimiento() + primero.getStatusActaNacimiento() + "|"
                + primero.getNoDocumentoOficial() + primero.getStatusDocumentoOficial() + "|" + primero.getNoPasaporte() + primero.getStatusPasaporte());
        assertEquals("CART01        false|FM301         true|MEXICO        true", primero.getNoCartilla() + primero.getStatusCartilla() + "|"
                + primero.getNoFormaMigratoria() + primero.getStatusFormaMigratoria() + "|" + primero.getPais() + primero.getStatusPais());

        // A document counts only under its own letter; a juridical block of exactly 15 characters is not read.
        RelacionCuentaPersona segundo = relaciones.obtenRelacionAs400(731201, 2, USUARIO);
        // Here "a" counts and "D" counts, but "X" in the RFC place and the nulls do not.
        assertEquals("true false false true false", segundo.getEntregaIdenficacion() + " " + segundo.getEntregaComprobanteNacionalidad() + " "
                + segundo.getEntregaRfc() + " " + segundo.getEntregaContratoFirmado() + " " + segundo.getEntregaTarjetaFirma());
        // The second cosigner's first block is juridica("ACTA02", "S"), 15 characters, and its
        // second is empty, so neither the birth record nor the military card is filled.
        assertNull(segundo.getNoActaNacimiento());
        assertNull(segundo.getNoCartilla());

        // The brokerage's own message is wrapped in the bean's message inside the square brackets.
        ContratacionException desconocido = assertThrows(ContratacionException.class, () -> relaciones.obtenRelacionAs400(739999, 1, USUARIO));
        assertTrue(desconocido.getMessage().startsWith("ERROR AL OBTENER LA INFORMACION DE LA RELACION EN LA OPERADORA [El contrato 739999"), desconocido.getMessage());
        // The same lookup fails for a user without a ticket.
        assertThrows(ContratacionException.class, () -> relaciones.obtenRelacionAs400(7312017, 1, new Usuario()));
    }

    @Test
    void cosignersDocumentationIsCheckedInTheBrokerage() throws Exception {
        // Contract 731202 with digit 5 matches account 7312025 below; cosigner 2 lacks documents B
        // and D.
        contrato(731202, 5,
                new Object[] {2, "A", null, "C", null, "E", juridica("ACTA03", "S"), ""});
        row("bup_cuenta_contrato", "no_cuenta, status", "7312025", "ACTIVA");
        fisica(73121, "RAUL", "SOLIS", "MENA", 48, null);
        fisica(73122, "IRMA", "TENA", "VILA", 48, null);
        relacion("7312025", 73121, "TIT", "VIG", 50, "IND");
        relacion("7312025", 73122, "COT", "VIG", 50, "IND");
        // Links cotitular 73122 of account 7312025 to its brokerage record; without a row like
        // this the documentation cannot be found.
        row("bup_persona_origen", "id_persona, llave_origen, rol_origen, sistema_origen, relacion_titular", 73122, "7312025", "COT", "OPE", "OPECOT2");
        row("bup_cuenta_contrato", "no_cuenta, status", "7319991", "ACTIVA");
        relacion("7319991", 73122, "COT", "VIG", 50, "IND");
        PersonaFisica titular = new PersonaFisica();

        // Cosigner 2 lacks documents, so the natural person's cotitular documentation is
        // incomplete.
        assertFalse(relaciones.docCotitularCompleta(titular, cuenta("7312025"), null, USUARIO));
        // An account without cotitulars has nothing missing; a legal person's account is checked for its signers instead.
        assertTrue(relaciones.docCotitularCompleta(titular, cuenta("7310099"), null, USUARIO));
        assertTrue(relaciones.docCotitularCompleta(new PersonaMoral(), cuenta("7319991"), null, USUARIO));
        // Account 7319991 has a cotitular but no origin row, so a natural-person holder gets an
        // exception instead of an answer.
        assertThrows(ContratacionException.class, () -> relaciones.docCotitularCompleta(titular, cuenta("7319991"), null, USUARIO));
    }

    @Test
    void aClientIsValidForSicaOnlyWithItsGeneralDataAndAnAddress() throws Exception {
        // 73131 lacks paterno; 73132 lacks materno with country 48; 73133 also lacks materno but
        // has country 12, and it gets past that check to the address one. So materno is required
        // only for country 48.
        fisica(73131, "PIA", null, "SOTO", 48, "1980-02-03");
        fisica(73132, "PIA", "SOTO", null, 48, "1980-02-03");
        fisica(73133, "PIA", "SOTO", null, 12, "1980-02-03");
        fisica(73134, "PIA", "SOTO", null, 12, null);
        moral(73135, "GAMA SA", null, 48);

        String[][] casos = {
            {"73131", "El cliente no tiene registrado un apellido paterno."},
            {"73132", "El cliente no tiene registrado el apellido materno."},
            {"73134", "El cliente no tiene registrada su fecha de nacimiento."},
            // Complete general data; the addresses component has no fiscal address for it.
            {"73133", "El cliente no tiene registrada información de una dirección físcal."}};
        for (String[] caso : casos) {
            // Each case must fail with its own message and error level 3.
            ContratacionException e = assertThrows(ContratacionException.class, () -> relaciones.isValidoClienteSica(new Integer(caso[0]), true));
            assertEquals(caso[1] + " 3", e.getMessage() + " " + e.getLevelError());
        }
        // A legal person without an RFC fails with level 0, called here with false.
        ContratacionException sinRfc = assertThrows(ContratacionException.class, () -> relaciones.isValidoClienteSica(new Integer(73135), false));
        assertEquals("El cliente no tiene registrado el RFC. 0", sinRfc.getMessage() + " " + sinRfc.getLevelError());
        ContratacionException noExiste = assertThrows(ContratacionException.class, () -> relaciones.isValidoClienteSica(new Integer(73139), true));
        // A person with no rows at all fails with level 1.
        assertEquals(1, noExiste.getLevelError());
    }
}
