/*
 * Tests drive the complementary-information bean the way a remote client does. The server is
 * deployed once, the bean's home is looked up through JNDI, and create() gives the one session
 * every test shares. Each test seeds its rows with sql, calls the bean, and reads the results back
 * through query or through the Minds connector, which is obtained the same way. The tests use
 * separate account number ranges (13210xx, 132101x, 132102x), so their rows stay apart in the
 * shared database.
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.contratacion.ContratacionException;
import com.lormenia.minds.conector.ConectorMindsSessionHome;
import com.lormenia.minds.conector.ConectorMindsSessionStandIn;
import com.lormenia.minds.conector.dto.InformacionComplementariaDto;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** An account's complementary information, as a client reaches it: the start, JNDI, create(), the calls. */
class RegistraInfComplementariaSessionTest {

    /**
     * Kept as a plain Object so that a test can check the runtime class of the home itself.
     */
    private static Object home;
    private static RegistraInfComplementariaSession registro;
    /**
     * Cast to its concrete class so the tests can read back, through obtenInformacion, what the
     * bean sent to Minds.
     */
    private static ConectorMindsSessionStandIn minds;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.RegistraInfComplementariaSessionRemoteHome");
        registro = ((RegistraInfComplementariaSessionHome) home).create();
        minds = (ConectorMindsSessionStandIn) ((ConectorMindsSessionHome) context.lookup("ejb.ConectorMindsSessionRemoteHome")).create();
        // With merge on the key column, a role that already exists is left as it is, so the setup
        // can run again. The signer rows below refer to these three roles.
        sql("merge into bup_rol (id_rol) key (id_rol) values ('TIT')", "merge into bup_rol (id_rol) key (id_rol) values ('COT')",
                "merge into bup_rol (id_rol) key (id_rol) values ('FIR')");
    }

    /**
     * Inserts a natural person titled SR with the paternal name "P" plus the id, then links that
     * person to the account with the given role, status VIG and signature type. The values are
     * joined straight into the SQL, so they must not contain quotes.
     */
    private static void firmante(String noCuenta, int idPersona, String rol, String nombre, String tipoFirma) throws Exception {
        sql("insert into bup_persona_fisica (id_persona, titulo, nombre, paterno) values (" + idPersona + ", 'SR', '" + nombre + "', 'P" + idPersona + "')",
                "insert into bup_persona_cuenta_rol (no_cuenta, id_persona, id_rol, status, tipo_firma) values ('" + noCuenta + "', " + idPersona
                        + ", '" + rol + "', 'VIG', '" + tipoFirma + "')");
    }

    @Test
    void kycGoesToMindsAndMindsRefusalsComeBack() throws Exception {
        // The PM and PF person types should reach Minds as M and F.
        registro.registraKYC("1321001", new Integer(132101), "PM");
        registro.registraKYC("1321002", new Integer(132102), "PF");

        assertEquals(RegistraInfComplementariaSessionBean_b1c38a_HomeImpl.class, home.getClass());
        InformacionComplementariaDto moral = minds.obtenInformacion("1321001");
        assertEquals("132101 M", moral.getRimNo() + " " + moral.getTipoPersona());
        assertEquals("F", minds.obtenInformacion("1321002").getTipoPersona());
        ContratacionException sinCuenta = assertThrows(ContratacionException.class, () -> registro.registraKYC(" ", new Integer(132103), "PF"));
        assertEquals("FALTA EL NUMERO DE CUENTA EN EL APLICATIVO MINDS.", sinCuenta.getMessage());
        ContratacionException sinRim = assertThrows(ContratacionException.class, () -> registro.registraKYC("1321004", null, "PF"));
        assertEquals("FALTA EL RIM DEL CLIENTE EN EL APLICATIVO MINDS.", sinRim.getMessage());
        // A refused call stores nothing in Minds for its account.
        assertNull(minds.obtenInformacion("1321004"));
    }

    @Test
    void instructionsToDrawOnTheAccountAreKeptInTheEjeAccount() throws Exception {
        sql("insert into bup_cuenta_eje (no_cuenta) values ('1321011')", "insert into bup_cuenta_eje (no_cuenta) values ('1321012')");

        registro.registraInstruccionesParaGirarEnCuenta("1321011", "DOS FIRMAS MANCOMUNADAS");
        // Account 1321019 has no row, and the write does not create one, so the read below returns
        // null.
        registro.registraInstruccionesParaGirarEnCuenta("1321019", "SIN CUENTA");

        assertEquals("DOS FIRMAS MANCOMUNADAS", registro.obtieneInstruccionesParaGirarEnCuenta("1321011"));
        // A stored null reads as one space; an account with no row reads as null.
        assertEquals(" ", registro.obtieneInstruccionesParaGirarEnCuenta("1321012"));
        assertNull(registro.obtieneInstruccionesParaGirarEnCuenta("1321019"));
    }

    @Test
    void signatureCardsHoldSixSignersEachAndReplaceTheOldOnes() throws Exception {
        firmante("1321021", 132121, "TIT", "TITULAR", "A");
        // This adds seven COT signers, ids 132122 to 132128. With the holder that makes eight, so
        // six go on the first card and two on the second.
        for (int i = 2; i <= 8; i++) {
            firmante("1321021", 132120 + i, "COT", "COT" + i, "B");
        }
        firmante("1321021", 132129, "FIR", "APODERADO", "C");
        // Card 9 is already on the account. After the call only cards 1 and 2 are left.
        sql("insert into bup_registro_firma (no_cuenta, no_tarjeta_firma, firmante1) values ('1321021', 9, 'ANTERIOR')");

        registro.insertaBupRegistroFirma("1321021", "PF");

        // The holder comes first; the seventh and eighth signers fill the first two places of the second card.
        String tarjetas = "select no_tarjeta_firma, tipo_firma1, tipo_firma2, tipo_firma3, tipo_firma4, tipo_firma5, tipo_firma6,"
                + " substr(firmante1, 1, 6) from bup_registro_firma where no_cuenta = '1321021' order by no_tarjeta_firma";
        // Card 1 holds the holder's type A and five B types; card 2 holds two B types. substr(…,
        // 1, 6) cuts "SR TITULAR" to "SR TIT" and "SR COT7" to "SR COT".
        assertEquals("1,A,B,B,B,B,B,SR TIT;2,B,B,null,null,null,null,SR COT;", query(tarjetas));
        // A company's account is signed by its FIR signers; the cards are written again from 1.
        registro.insertaBupRegistroFirma("1321021", "PM");
        // For a company only the FIR signer 132129 counts, type C, whose name "SR APODERADO" is
        // cut to "SR APO".
        assertEquals("1,C,null,null,null,null,null,SR APO;", query(tarjetas));
        // With no signer the account is refused, and the cards it had stay.
        sql("insert into bup_registro_firma (no_cuenta, no_tarjeta_firma, firmante1) values ('1321029', 1, 'ANTERIOR')");
        ContratacionException sinFirmantes = assertThrows(ContratacionException.class, () -> registro.insertaBupRegistroFirma("1321029", "PF"));
        assertEquals("Ocurri\u00f3 un error [Debe existir al menos un firmante, favor de registrarlo]", sinFirmantes.getMessage());
        // The refusal leaves the existing card untouched.
        assertEquals("1,ANTERIOR;", query("select no_tarjeta_firma, firmante1 from bup_registro_firma where no_cuenta = '1321029'"));
    }
}
