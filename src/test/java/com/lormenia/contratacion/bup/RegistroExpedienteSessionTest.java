/*
 * Deploys the server, looks up the file-building session bean by JNDI and creates one remote
 * object that every test shares, then seeds a document catalogue and the check list of institution
 * G83 for product PR831. Each test writes rows with Datos.row, calls the bean, and reads tables
 * back with Datos.query, whose text joins a row's columns with commas, ends each row with a
 * semicolon and is empty when no row matches. The seeded check list decides what the tests expect
 * for the person entry, the account's contract entries and the address entries.
 * obtieneSituacionExpedienteCta lists what is still missing, or throws when a whole group of
 * entries is absent. The tests share one database, so each uses its own person ids and account
 * numbers.
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.Expediente;
import com.lormenia.bean.bup.ExpedienteCuentaContrato;
import com.lormenia.bean.bup.ExpedientePersona;
import com.lormenia.bean.bup.FiltroCheckList;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The jobs that build an account's file (expediente), as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class RegistroExpedienteSessionTest {

    /**
     * Fixed last-modified time given to the entries the last test seeds directly, so those rows
     * carry a known fecha_ult_mod.
     */
    private static final Timestamp AYER = Timestamp.valueOf("2024-06-01 10:00:00");
    /**
     * Kept as Object so the first test can assert the runtime class of the home before anything
     * else depends on it.
     */
    private static Object home;
    private static RegistroExpedienteSession expediente;
    /**
     * Shared by every call; its id U831 is what the usuario_ult_mod columns are expected to hold.
     */
    private static final Usuario usuario = new Usuario();

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        home = new InitialContext().lookup("ejb.RegistroExpedienteSessionRemoteHome");
        // Built once in deploy and shared by all tests, so every test reaches the same remote
        // object.
        expediente = ((RegistroExpedienteSessionHome) home).create();
        usuario.setIdUsuario("U831");
        // The catalogue: identifications (P), contract documents (C, F for persons, M for companies),
        // the companies' deed (N) and an address proof (D).
        String[][] documentos = { { "X83P", "P831" }, { "X83P", "P832" }, { "X83C", "D01" }, { "X83F", "D04" }, { "X83M", "D05" },
                { "X83N", "PD2" }, { "X83D", "D831" }, { "X83Q", "Q831" } };
        // Each pair yields one catalogue document and one document type; descriptions are built
        // from the ids, e.g. "DOC P831" and "TIPO X83P", and every document needs an image ("S").
        for (String[] documento : documentos) {
            row("bup_documento_tmp", "id_tipo_documento, id_documento, descripcion, requiere_imagen", documento[0], documento[1], "DOC " + documento[1], "S");
            row("bup_tipo_documento", "id_tipo_documento, descripcion", documento[0], "TIPO " + documento[0]);
        }
        // The check list of institution G83 for product PR831, sold as account type TC831.
        row("bup_producto", "id_producto", "PR831");
        // Links account type TC831 to product PR831. cuenta() sets only the account type, so this
        // row is how a call reaches the product's check list; CAM10, used in the last test, has no
        // such row.
        row("bup_tipo_cuenta_producto", "id_producto, id_tipo_cuenta", "PR831", "TC831");
        // Holder identifications of persons (X83P) are active, so P831 and P832 can be filed for a
        // holder.
        checkList("TIT", "PF", "EP", "X83P", "ACTIVO");
        // X83Q is listed only as INACTIVO, which is why Q831 files no entry in the second test.
        checkList("TIT", "PF", "EP", "X83Q", "INACTIVO");
        checkList("BENT", "PF", "EP", "X83P", "ACTIVO");
        // The two contract types, X83C and X83F, are the EC rows that the first test expects to be
        // missing until they are delivered.
        checkList("TIT", "PF", "EC", "X83C", "ACTIVO");
        checkList("TIT", "PF", "EC", "X83F", "ACTIVO");
        // The only row for companies (PM); it makes the deed PD2 the document of a company holder
        // in the fourth test.
        checkList("TIT", "PM", "EP", "X83N", "ACTIVO");
    }

    /**
     * Fixes company 6, institution G83, OBLIGAT and product PR831, so every row matches both
     * filtro() and cuenta(); only role, person type, what the row applies to (EP or EC) and status
     * vary.
     */
    private static void checkList(String rol, String tipoPersona, String aplica, String tipoDocumento, String status) throws Exception {
        row("bup_check_list", "id_empresa, id_rol, id_institucion, opcional_obligatorio, tipo_persona, id_tipo_documento, id_producto, expediente_aplica, status",
                6, rol, "G83", "OBLIGAT", tipoPersona, tipoDocumento, "PR831", aplica, status);
    }

    /**
     * incluido true is expected to file the entry as ENTREGADO and false as NO ENTREG; a null
     * document leaves the choice of document to the bean.
     */
    private static ExpedientePersona entrada(String rol, int persona, String cuenta, String documento, boolean incluido) {
        ExpedientePersona entrada = new ExpedientePersona();
        entrada.setId_rol(rol);
        entrada.setId_persona(persona);
        entrada.setNo_cuenta(cuenta);
        entrada.setId_documento(documento);
        entrada.setIncluido(incluido);
        return entrada;
    }

    /**
     * A null direccion leaves the person with no address object, which the address tests use for
     * the no-address case; fiscal is the flag stored on that address, "S" or "N".
     */
    private static PersonaFisica fisica(int id, Integer direccion, String fiscal) {
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(id);
        if (direccion != null) {
            persona.setDireccion(new Direccion());
            persona.getDireccion().setIdDireccion(direccion.intValue());
            persona.getDireccion().setEsFiscal(fiscal);
        }
        return persona;
    }

    private static CuentaContrato cuenta() {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setProducto(new Producto());
        cuenta.getProducto().setIdTipoCuenta("TC831");
        return cuenta;
    }

    /**
     * Company 6 and institution G83 match the seeded check list; role and person type pick its
     * rows, e.g. TIT with PF selects X83P, X83C and X83F.
     */
    private static FiltroCheckList filtro(String rol, String tipoPersona) {
        FiltroCheckList filtro = new FiltroCheckList();
        filtro.setIdEmpresa(6);
        filtro.setIdRol(rol);
        filtro.setTipoPersona(tipoPersona);
        filtro.setIdInstitucion("G83");
        return filtro;
    }

    /** The entries still missing: what they apply to and their document. */
    private static String faltantes(List faltantes) {
        // Each missing entry becomes applies-to:document; a missing contract document D01 gives
        // "EC:D01;", and an empty list gives "".
        StringBuffer texto = new StringBuffer();
        for (Object faltante : faltantes) {
            texto.append(((Expediente) faltante).getExpedienteAplica()).append(':').append(((Expediente) faltante).getId_documento()).append(';');
        }
        return texto.toString();
    }

    /**
     * incluido true marks the document delivered; account, document and type name the entry to
     * update.
     */
    private static ExpedienteCuentaContrato entregado(String cuenta, String documento, String tipo) {
        ExpedienteCuentaContrato entregado = new ExpedienteCuentaContrato();
        entregado.setNo_cuenta(cuenta);
        entregado.setId_documento(documento);
        entregado.setId_tipo_documento(tipo);
        entregado.setIncluido(true);
        return entregado;
    }

    @Test
    void anAccountsFileIsBuiltFromTheCheckListAndCheckedComplete() throws Exception {
        // The holder's active fiscal address carries proof D831 of type X83D, so the address entry
        // has a document to file.
        row("bup_direccion", "id_direccion, id_persona, id_tipo_documento, id_documento, es_fiscal, status", 83101, 83101, "X83D", "D831", "S", "ACTIVO");
        PersonaFisica titular = fisica(83101, 83101, "S");

        // One entry is filed per kind: the person entry with P831 delivered, then the contract
        // entries with nothing delivered, then the address entry.
        expediente.registraExpedientePersona(entrada("TIT", 83101, "8310000001", "P831", true), titular, cuenta(), filtro("TIT", "PF"), usuario);
        expediente.registraExpedienteCuenta(entrada("TIT", 83101, "8310000001", null, false), titular, cuenta(), filtro("TIT", "PF"), usuario);
        expediente.registraExpedienteDireccion(entrada("TIT", 83101, "8310000001", null, false), titular, usuario);

        // No skeleton stands beside either stub: the home and its EJB object are handed out themselves.
        assertEquals(RegistroExpedienteSession_rh0sds_HomeImpl.class, home.getClass());
        assertEquals(RegistroExpedienteSession_rh0sds_EOImpl.class, expediente.getClass());
        // After the three registrations the file is Incompleto and has no due date.
        assertEquals("Incompleto,null;", query("select status, fecha_vencimiento from bup_expediente where no_cuenta = '8310000001'"));
        assertEquals("TIT,P831,X83P,ENTREGADO,U831;", query("select id_rol, id_documento, id_tipo_documento, status, usuario_ult_mod from bup_expediente_persona where no_cuenta = '8310000001'"));
        // The contract documents wait to be delivered.
        assertEquals("EC:D01;EC:D04;", faltantes(expediente.obtieneSituacionExpedienteCta("8310000001", "TC831", titular, usuario)));

        // Both contract documents are delivered in one call; once they are, the situation query
        // below returns an empty list.
        ArrayList entregados = new ArrayList();
        entregados.add(entregado("8310000001", "D01", "X83C"));
        entregados.add(entregado("8310000001", "D04", "X83F"));
        expediente.actualizaDocumentosExpedienteCuenta(entregados, usuario);
        assertEquals("", faltantes(expediente.obtieneSituacionExpedienteCta("8310000001", "TC831", titular, usuario)));
    }

    @Test
    void aPersonsEntryIsTheCheckListRowOfItsDocumentAndRole() throws Exception {
        // A document the active list lacks files nothing, yet the account gets its file; a
        // politically exposed person's file falls due a year after the registration.
        PersonaFisica expuesta = fisica(83111, null, null);
        // The registration date of 2024-03-15 plus one year gives the due date 2025-03-15 00:00:00
        // asserted below.
        expuesta.setFechaRegistroPoliticamenteExpuesta(Date.valueOf("2024-03-15"));
        expediente.registraExpedientePersona(entrada("TIT", 83111, "8310000011", "Q831", true), expuesta, cuenta(), filtro("TIT", "PF"), usuario);
        // Q831's type X83Q is on the list only as INACTIVO, so no person entry is written for it.
        assertEquals("", query("select id_documento from bup_expediente_persona where no_cuenta = '8310000011'"));
        assertEquals("Incompleto,2025-03-15 00:00:00;", query("select status, fecha_vencimiento from bup_expediente where no_cuenta = '8310000011'"));

        // P832 is of type X83P, which is active for TIT, so its entry is written; incluido false
        // gives NO ENTREG.
        expediente.registraExpedientePersona(entrada("TIT", 83111, "8310000011", "P832", false), expuesta, cuenta(), filtro("TIT", "PF"), usuario);
        assertEquals("TIT,P832,NO ENTREG;", query("select id_rol, id_documento, status from bup_expediente_persona where no_cuenta = '8310000011'"));

        // A beneficiary takes the list's first document and opens no file.
        expediente.registraExpedientePersona(entrada("BENT", 83112, "8310000012", "P832", true), fisica(83112, null, null), cuenta(), filtro("BENT", "PF"), usuario);
        // The beneficiary asked for P832 yet is filed with P831, and account 8310000012 gets no
        // bup_expediente row.
        assertEquals("BENT,P831,ENTREGADO;", query("select id_rol, id_documento, status from bup_expediente_persona where no_cuenta = '8310000012'"));
        assertEquals("", query("select status from bup_expediente where no_cuenta = '8310000012'"));

        // The institution whose check list applies comes from the person's activity.
        row("bup_actividad_institucion", "id_actividad, id_institucion", "A831", "G83");
        assertEquals("G83", expediente.obtieneIdInstitucionParaActividad("A831"));
        // An activity with no row gives an empty string rather than null or an exception.
        assertEquals("", expediente.obtieneIdInstitucionParaActividad("A839"));
    }

    @Test
    void anAddressEntryIsTheFiscalAddressElseThePrincipalOne() throws Exception {
        // Person 83121 has fiscal address 83121 and non-fiscal address 83122.
        row("bup_direccion", "id_direccion, id_persona, es_fiscal, status", 83121, 83121, "S", "ACTIVO");
        row("bup_direccion", "id_direccion, id_persona, es_fiscal, status", 83122, 83121, "N", "ACTIVO");

        // The person passed carries address 83122 marked N, yet the entry filed is 83121, the
        // fiscal one in the table; person 83123 has no address, so only one row comes back.
        expediente.registraExpedienteDireccion(entrada("TIT", 83121, "8310000021", null, false), fisica(83121, 83122, "N"), usuario);
        expediente.registraExpedienteDireccion(entrada("TIT", 83123, "8310000023", null, false), fisica(83123, null, null), usuario);
        assertEquals("8310000021,83121,ENTREGADO;", query("select no_cuenta, id_direccion, status from bup_expediente_persona_dir where no_cuenta in ('8310000021', '8310000023')"));

        // For the account: no address, nothing; an address on file, delivered; else it is filed.
        row("bup_expediente_persona_dir", "no_cuenta, id_direccion, status", "8310000022", 83122, "NO ENTREG");
        // No address on the person: nothing is written.
        expediente.registraExpedienteDireccionCuenta(entrada("TIT", 83121, "8310000022", null, false), fisica(83121, null, null), usuario);
        // Address 83122 is already on file for this account, so its entry turns ENTREGADO with the
        // user rather than being filed twice.
        expediente.registraExpedienteDireccionCuenta(entrada("TIT", 83121, "8310000022", null, false), fisica(83121, 83122, "N"), usuario);
        // Account 8310000024 has no entry yet, so a new delivered one is filed for address 83121.
        expediente.registraExpedienteDireccionCuenta(entrada("TIT", 83121, "8310000024", null, false), fisica(83121, 83121, "S"), usuario);
        assertEquals("8310000022,83122,ENTREGADO,U831;8310000024,83121,ENTREGADO,U831;",
                query("select no_cuenta, id_direccion, status, usuario_ult_mod from bup_expediente_persona_dir where no_cuenta in ('8310000022', '8310000024') order by no_cuenta"));
    }

    @Test
    void aCompleteRegistrationFilesTheHoldersOwnIdentification() throws Exception {
        PersonaFisica fisica = fisica(83131, null, null);
        // The holder's own identification, P831 of type X83P; the entry names OTRO, yet P831 is
        // the document filed, and the issue date given as 15/01/2024 is stored as 2024-01-15
        // 00:00:00.
        fisica.setIdTipoIdentifica("P831");
        fisica.setNoIdentificacion("ID83131");
        fisica.setExpedicionComprobante("15/01/2024");
        expediente.registraCompletoExpedientePersona(entrada("TIT", 83131, "8310000031", "OTRO", true), fisica, cuenta(), filtro("TIT", "PF"), usuario);
        assertEquals("P831,X83P,ID83131,2024-01-15 00:00:00;", query("select id_documento, id_tipo_documento, numero_documento, fecha_expedicion_doc from bup_persona_documento_tmp where id_persona = 83131"));
        assertEquals("P831,X83P,ENTREGADO;", query("select id_documento, id_tipo_documento, status from bup_expediente_persona where no_cuenta = '8310000031'"));

        // Again: the identification on file gets its issue date, the entry its new status.
        expediente.registraCompletoExpedientePersona(entrada("TIT", 83131, "8310000031", "OTRO", false), fisica, cuenta(), filtro("TIT", "PF"), usuario);
        assertEquals("P831,ID83131,2024-01-15 00:00:00;", query("select id_documento, numero_documento, fecha_expedicion_doc from bup_persona_documento_tmp where id_persona = 83131"));
        assertEquals("P831,NO ENTREG;", query("select id_documento, status from bup_expediente_persona where no_cuenta = '8310000031'"));

        // A company files its deed.
        PersonaMoral moral = new PersonaMoral();
        moral.setIdPersona(83132);
        // The deed number and date go under PD2 of type X83N, the only X83N document in the
        // catalogue and the PM row of the check list.
        moral.setNoActaConstitutiva("ACTA83132");
        moral.setFechaConstitucion("01/02/2003");
        expediente.registraCompletoExpedientePersona(entrada("TIT", 83132, "8310000032", "OTRO", true), moral, cuenta(), filtro("TIT", "PM"), usuario);
        assertEquals("PD2,X83N,ACTA83132;", query("select id_documento, id_tipo_documento, numero_documento from bup_persona_documento_tmp where id_persona = 83132"));
        assertEquals("PD2,ENTREGADO;", query("select id_documento, status from bup_expediente_persona where no_cuenta = '8310000032'"));
    }

    @Test
    void theSituationOfAFileListsWhatIsMissingAndNeedsEveryGroup() throws Exception {
        PersonaMoral moral = new PersonaMoral();
        moral.setIdPersona(83141);
        // Company 83141 already has its deed entry delivered, so no identification gap is
        // expected.
        row("bup_expediente_persona", "id_rol, id_persona, no_cuenta, id_documento, id_tipo_documento, status, fecha_ult_mod", "TIT", 83141, "8310000041", "PD2", "X83N", "ENTREGADO", AYER);
        // Contract entries: D01 delivered, D05 not.
        for (String[] documento : new String[][] { { "D01", "X83C", "ENTREGADO" }, { "D05", "X83M", "NO ENTREG" } }) {
            row("bup_expediente_cuenta_contrato", "no_cuenta, id_documento, id_tipo_documento, status, fecha_ult_mod", "8310000041", documento[0], documento[1], documento[2], AYER);
        }
        // Two address entries, both carrying D831: 83141 delivered and 83142 not.
        for (int direccion = 83141; direccion <= 83142; direccion++) {
            row("bup_direccion", "id_direccion, id_persona, id_tipo_documento, id_documento", direccion, 83141, "X83D", "D831");
            row("bup_expediente_persona_dir", "no_cuenta, id_direccion, status, fecha_ult_mod", "8310000041", direccion, direccion == 83141 ? "ENTREGADO" : "NO ENTREG", AYER);
        }
        // Each entry counts on its own: one address proof delivered leaves the other missing.
        assertEquals("EC:D05;ED:D831;", faltantes(expediente.obtieneSituacionExpedienteCta("8310000041", "TC831", moral, usuario)));
        // CAM10 maps to no product, so no contract gap is listed; only the undelivered address
        // remains.
        assertEquals("ED:D831;", faltantes(expediente.obtieneSituacionExpedienteCta("8310000041", "CAM10", moral, usuario)));

        // Person 83143 has a person entry, but account 8310000043 has no contract and no address
        // entries.
        moral.setIdPersona(83143);
        row("bup_expediente_persona", "id_rol, id_persona, no_cuenta, id_documento, id_tipo_documento, status, fecha_ult_mod", "TIT", 83143, "8310000043", "PD2", "X83N", "ENTREGADO", AYER);
        // With TC831 the missing contract group is the one reported.
        assertEquals("No existe documentaci\u00f3n asociada a la Cuenta 8310000043", assertThrows(ContratacionException.class,
                () -> expediente.obtieneSituacionExpedienteCta("8310000043", "TC831", moral, usuario)).getMessage());
        // With CAM10 no contract group is expected, so the missing address group is reported
        // instead.
        assertEquals("No existe documentaci\u00f3n para comprobante de Domicilio ", assertThrows(ContratacionException.class,
                () -> expediente.obtieneSituacionExpedienteCta("8310000043", "CAM10", moral, usuario)).getMessage());
        // Account 8310000044 has no person entry for 83143, so the message names the person.
        assertEquals("No existe documentaci\u00f3n para identificaci\u00f3n de la persona 83143", assertThrows(ContratacionException.class,
                () -> expediente.obtieneSituacionExpedienteCta("8310000044", "CAM10", moral, usuario)).getMessage());
    }
}
