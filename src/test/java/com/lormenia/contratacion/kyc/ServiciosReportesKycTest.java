/*
 * Runs the KYC report bean end to end as a remote client. A one-time setup starts the server,
 * looks up the home, creates the bean and merges the catalogue codes the reports read. Each test
 * then inserts its own persons, relations, accounts and cards under distinct ids, calls the
 * reports and compares the text they build. The static home and bean are shared by all four tests,
 * so the setup must finish before any call. Small helpers write typical rows with fixed defaults
 * and flatten returned lists into one string, which shows absent data as null or as the
 * no-information row.
 */
package com.lormenia.contratacion.kyc;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.CuentaBancoEje;
import com.lormenia.bean.bup.CuentaContrato;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.kyc.AccionistaMiembroDto;
import com.lormenia.bean.kyc.DatosGeneralesDto;
import com.lormenia.bean.kyc.EncabezadoDto;
import com.lormenia.bean.kyc.PrincipalFuncionarioDto;
import com.lormenia.bean.kyc.ResponsableLegalDto;
import com.lormenia.bean.kyc.SociedadesAsociacionesGeneralDto;
import com.lormenia.bean.kyc.TarjetaDto;
import com.lormenia.bean.operadora.ChequeraOpe;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.sql.OracleConnection;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** The KYC report jobs, as a client reaches them: the start, a JNDI lookup, the home's create(), the calls. */
class ServiciosReportesKycTest {

    /**
     * The text the bean puts in place of a name when nothing is registered; several tests compare
     * against it exactly, so the bean's wording and this constant must agree.
     */
    private static final String SIN_INFORMACION = "No existe información registrada para este elemento.";
    /**
     * Held as Object so the first test can assert its exact runtime class; it is cast to the home
     * interface only for create().
     */
    private static Object home;
    /**
     * Created once in the setup and shared by every test; a call made before the setup ends would
     * find it null.
     */
    private static ServiciosReportesKycRemote kyc;
    /**
     * A user with no fields set, passed to every call that takes one.
     */
    private static final Usuario USUARIO = new Usuario();

    @BeforeAll
    static void deploy() throws Exception {
        // The server must be up before the lookup, and the lookup must come before create(), so
        // these steps keep this order.
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.ServiciosReportesKycRemoteHome");
        kyc = ((ServiciosReportesKycHome) home).create();
        // The codes the bean asks for by number: phone, e-mail, relation and role types.
        catalogo("bup_tipo_telefono", "id_tipo_telefono, descripcion", "'12', 'CELULAR'", "'14', 'FAX'", "'181C', 'CASA 181'");
        catalogo("bup_tipo_medio_contacto", "id_tipo_medcon, descripcion", "'3', 'CORREO'", "'4', 'CORREO EMPRESA'");
        // Code 6 gives a company's representative, 5 its attorney, 12 a spouse, 17 a related
        // company and 21 an economic dependant, as the relacion calls in the tests use them.
        catalogo("bup_tipo_relacion", "id_tipo_relacion, descripcion", "5, 'APODERADO'", "6, 'REPRESENTANTE LEGAL'", "12, 'CONYUGE'", "17, 'SOCIEDAD'",
                "21, 'DEPENDIENTE ECONOMICO'");
        catalogo("bup_rol", "id_rol", "'TIT'", "'COT'", "'BEN'");
        // The tests show the director type, group 2, surfacing as a person's job title and the
        // child type, group 1, as a beneficiary's kinship.
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, id_grupo_relacion", 181601, "DIRECTOR 181", 2);
        row("bup_tipo_relacion", "id_tipo_relacion, descripcion, id_grupo_relacion", 181602, "HIJO 181", 1);
        // Each country carries its nationality, which the responsible-persons report prints, e.g.
        // ITALIANA for the attorney whose country is 181901.
        row("bup_pais", "id_pais, descripcion, nacionalidad", 181900, "FRANCIA", "FRANCESA");
        row("bup_pais", "id_pais, descripcion, nacionalidad", 181901, "ITALIA", "ITALIANA");
    }

    /** Catalogue rows with fixed codes that other jobs may share: added once. */
    private static void catalogo(String table, String columns, String... values) throws Exception {
        // The connection comes from the shared singleton and is closed in finally, even when a
        // merge fails.
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            for (String value : values) {
                // Keyed on the first listed column, e.g. id_tipo_telefono for the phone types, so
                // a code already present is updated instead of failing as a duplicate. Values are
                // pasted in as SQL literals, so strings must carry their own quotes, as in the
                // calls above.
                conn.createStatement().execute("merge into " + table + " (" + columns + ") key (" + columns.split(",")[0] + ") values (" + value + ")");
            }
        } finally {
            conn.close();
        }
    }

    /**
     * Writes a natural person as two rows: the persona with its country and the detail with the
     * names. The second surname is always KYC, which is why full names read like MARIO APODERADO
     * KYC.
     */
    private static void fisica(int id, Object pais, String nombre, String paterno) throws Exception {
        row("bup_persona", "id_persona, tipo_persona, id_pais", id, "PF", pais);
        row("bup_persona_fisica", "id_persona, nombre, paterno, materno", id, nombre, paterno, "KYC");
    }

    private static void relacion(int id, int tipo, int persona1, int persona2) throws Exception {
        // Every relation is written as in force (VIG), the only status these tests use.
        row("bup_instancia_relacion", "id_instancia_relacion, id_tipo_relacion, id_persona_1, id_persona_2, status", id, tipo, persona1, persona2, "VIG");
    }

    private static void telefono(int id, int persona, String tipo, String numero, String extension) throws Exception {
        // Every phone gets area code 55, which the reports print in brackets before the number and
        // extension, e.g. (55) 22222222 9.
        row("bup_telefono", "id_telefono, id_persona, id_tipo_telefono, nir, numero_local, extension", id, persona, tipo, "55", numero, extension);
    }

    private static void direccion(int id, int persona, String calle, int pais, String fiscal) throws Exception {
        // Addresses are always ACTIVO; fiscal is the S or N flag the caller passes.
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, id_pais, es_fiscal, status", id, persona, calle, pais, fiscal, "ACTIVO");
    }

    /**
     * Only the account number is set; the account lookups in these tests are given nothing more.
     */
    private static CuentaContrato cuenta(String noCuenta) {
        CuentaContrato cuenta = new CuentaContrato();
        cuenta.setNoCuenta(noCuenta);
        return cuenta;
    }

    /**
     * Flattens each entry to id, second surname, share and kinship, ending with a semicolon, e.g.
     * 181011 TITULAR 100 null; StringBuffer prints a null part as null, and an empty list gives an
     * empty string.
     */
    private static String personas(List datos) {
        StringBuffer texto = new StringBuffer();
        for (Object o : datos) {
            DatosGeneralesDto dg = (DatosGeneralesDto) o;
            texto.append(dg.getPersonaFisica().getIdPersona()).append(' ').append(dg.getPersonaFisica().getPaterno()).append(' ').append(dg.getPorcentaje())
                    .append(' ').append(dg.getParentesco()).append(';');
        }
        return texto.toString();
    }

    @Test
    void aNaturalPersonsGeneralDataComeThroughTheStart() throws Exception {
        fisica(181001, 181900, "JUAN", "UNO");
        direccion(181001, 181001, "RUE 1", 181900, "N");
        telefono(181001, 181001, "12", "11111111", null);
        telefono(181002, 181001, "181C", "22222222", "9");
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 181001, 181001, "3", "juan@kyc181.mx");
        row("bup_persona", "id_persona, tipo_persona", 181002, "PM");
        row("bup_persona_moral", "id_persona, razon_social", 181002, "EMPLEOS 181 SA");
        relacion(181701, 181601, 181002, 181001);
        telefono(181003, 181002, "14", "33333333", null);
        telefono(181004, 181002, "181C", "44444444", null);
        // Two chip cards of the person under the eje account; as TAH only the one flagged as additional holder's counts.
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje", "1810002", "ACTIVA", "TDD10", "1810001");
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje", "1810003", "INACTIVA", "TDD10", "1810001");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "1810002", 181001, "TAH", "VIG");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "1810003", 181001, "TAH", "VIG");
        row("bup_tarjeta", "no_tarjeta, embozo, formato, limite_disposicion, titular_adicional", "1810002", "JUAN UNO", "C", 5000, "T");
        row("bup_tarjeta", "no_tarjeta, embozo, formato, limite_disposicion, titular_adicional", "1810003", "J UNO", "C", 7000, "N");

        // Pins the exact classes returned by the lookup and by create(), so the calls below are
        // known to go through these remote classes and not a local instance.
        assertEquals(ServiciosReportesKyc_oz5hjo_HomeImpl_815_WLStub.class, home.getClass());
        assertEquals(ServiciosReportesKyc_oz5hjo_EOImpl.class, kyc.getClass());
        // Asked with the eje account and role TAH, the report adds the card found under that
        // account for this person.
        DatosGeneralesDto dg = kyc.datosGenerales(USUARIO, 181001, "1810001", "TAH");
        // The address and the foreign address both come from the one RUE 1 row in France.
        assertEquals("JUAN UNO RUE 1 RUE 1", dg.getPersonaFisica().getNombre() + " " + dg.getPersonaFisica().getPaterno() + " "
                + dg.getPersonaFisica().getDireccion().getCalle() + " " + dg.getDirExtranjera().getCalle());
        // The home phone is the first of the first two that is neither cell nor fax.
        assertEquals("(55) 22222222 9 11111111 juan@kyc181.mx", dg.getTelefonosPersona() + " " + dg.getCelularPersona().getNumeroLocal() + " "
                + dg.getEmailPersona().getValor());
        // The job title comes from relation 181701, which ties company 181002 to the person; the
        // company's phones follow the same home-and-fax split as the person's.
        assertEquals("DIRECTOR 181  EMPLEOS 181 SA (55) 44444444  33333333", dg.getPuesto() + " " + dg.getSueldo() + " " + dg.getEmpresaDondeTrabaja().getRazonSocial()
                + " " + dg.getTelefonosEmpresa() + " " + dg.getFaxEmpresa().getNumeroLocal());
        TarjetaDto chip = dg.getTarjetaChip();
        assertEquals("JUAN UNO C 5000 Tarjeta con Chip", chip.getNombreEnLaTarjeta() + " " + chip.getFormatoTarjeta() + " " + chip.getLimiteDisposicion() + " "
                + chip.getDescFormatoTarjeta());
        // Both cards are format C, so no mini card is reported.
        assertNull(dg.getTarjetaMini());
        // Without the card arguments no card is looked for; a person that is not there gives an empty report.
        assertNull(kyc.datosGenerales(USUARIO, 181001, null, "TAH").getTarjetaChip());
        // Id 181099 is inserted by no test, so the report's person carries only unset fields.
        DatosGeneralesDto nadie = kyc.datosGenerales(USUARIO, 181099, null, null);
        assertNull(nadie.getPersonaFisica().getPaterno());
        assertNull(nadie.getTelefonosPersona());
    }

    @Test
    void theAccountsHoldersBeneficiariesAndThePersonsFamily() throws Exception {
        fisica(181011, 48, "LUIS", "TITULAR");
        fisica(181012, 48, "ANA", "COTITULAR");
        fisica(181013, 48, "EVA", "BENEFICIARIA");
        direccion(181012, 181012, "CALLE CONYUGE", 48, "S");
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 181012, 181012, "4", "ana@kyc181.mx");
        row("bup_cuenta_contrato", "no_cuenta, status", "1810101", "ACTIVA");
        // The shares are 100, 50 and 60; each list reports the share from its own role row, so
        // they need not add up.
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion", "1810101", 181011, "TIT", "VIG", 100);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion", "1810101", 181012, "COT", "VIG", 50);
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status, participacion", "1810101", 181013, "BEN", "VIG", 60);
        row("bup_cuenta_contrato", "no_cuenta, status", "1810102", "ACTIVA");
        // The child relation ties titular 181011 to 181013, so the beneficiary list asked with
        // 181011 reads HIJO 181 as the kinship.
        relacion(181711, 181602, 181011, 181013);
        relacion(181712, 12, 181011, 181012);
        relacion(181713, 21, 181011, 181013);

        assertEquals("181011 TITULAR 100 null;", personas(kyc.obtenTitular(USUARIO, cuenta("1810101"))));
        assertEquals("181012 COTITULAR 50 null;", personas(kyc.obtenCotitulares(USUARIO, cuenta("1810101"))));
        assertEquals("181013 BENEFICIARIA 60 HIJO 181;", personas(kyc.obtenBeneficiarios(USUARIO, cuenta("1810101"), 181011)));
        // No role row marks a final beneficiary on this account, and this list comes back empty
        // rather than with a no-information row.
        assertTrue(kyc.obtenBeneficiariosFinales(USUARIO, cuenta("1810101")).isEmpty());
        // Counts relations 181711, 181712 and 181713, all with 181011 as first person.
        assertEquals(3, kyc.obtenRelaciones(181011, 0).size());
        DatosGeneralesDto conyuge = kyc.datosConyuge(USUARIO, 181011);
        // The spouse's e-mail is the type 4 CORREO EMPRESA row, so that type is accepted here.
        assertEquals("ANA ana@kyc181.mx", conyuge.getPersonaFisica().getNombre() + " " + conyuge.getEmailPersona().getValor());
        DatosGeneralesDto conyugePF = kyc.datosConyugePF(USUARIO, 181011);
        // The PF variant also reports the spouse's address, here the fiscal S row 181012.
        assertEquals("ANA CALLE CONYUGE", conyugePF.getPersonaFisica().getNombre() + " " + conyugePF.getPersonaFisica().getDireccion().getCalle());
        // A dependant with no address of their own is reported without one.
        DatosGeneralesDto dependiente = (DatosGeneralesDto) kyc.obtenDependientesEco(USUARIO, 181011).get(0);
        assertEquals("EVA null", dependiente.getPersonaFisica().getNombre() + " " + dependiente.getPersonaFisica().getDireccion());

        // Nothing registered: the lists carry one row with the no-information text, the account's roles none.
        assertEquals("0 " + SIN_INFORMACION + " null null;", personas(kyc.obtenBeneficiarios(USUARIO, cuenta("1810102"), 181099)));
        assertEquals("0 " + SIN_INFORMACION + " null null;", personas(kyc.obtenDependientesEco(USUARIO, 181099)));
        assertEquals(SIN_INFORMACION, kyc.datosConyuge(USUARIO, 181099).getPersonaFisica().getPaterno());
        assertEquals(SIN_INFORMACION, kyc.datosConyugePF(USUARIO, 181099).getPersonaFisica().getPaterno());
        assertTrue(kyc.obtenTitular(USUARIO, cuenta("1810102")).isEmpty());
    }

    @Test
    void aLegalPersonsDataRepresentativesAndCompanies() throws Exception {
        // The company's short name KYC 181 and its Italian country are what related-company rows
        // report as attorney and nationality.
        row("bup_persona", "id_persona, tipo_persona, id_pais, nombre_corto", 181021, "PM", 181901, "KYC 181");
        row("bup_persona_moral", "id_persona, razon_social, fecha_constitucion", 181021, "KYC 181 SA", Date.valueOf("2001-02-03"));
        telefono(181021, 181021, "181C", "55550000", "1");
        telefono(181022, 181021, "14", "55559999", null);
        row("bup_medio_contacto", "id_medio, id_persona, id_tipo_medcon, valor", 181021, 181021, "4", "kyc@kyc181.mx");
        // Its legal representative lives in France; its attorney, Italian, has no address abroad.
        fisica(181022, 181900, "PIERRE", "REPRESENTANTE");
        direccion(181022, 181022, "RUE 22", 181900, "S");
        fisica(181023, 181901, "MARIO", "APODERADO");
        fisica(181024, 48, "OTRO", "CONYUGE");
        relacion(181721, 6, 181021, 181022);
        relacion(181722, 5, 181021, 181023);
        relacion(181723, 12, 181021, 181024);
        row("bup_sector_economico", "id_sector, descripcion", 181, "COMERCIO 181");
        row("bup_actividad_economica", "id_actividad, descripcion", "A181", "VENTAS 181");
        row("bup_persona", "id_persona, tipo_persona, rfc, id_sector, id_actividad, nombre_corto", 181025, "PM", "SOC181", 181, "A181", "SOCIEDAD 181");
        relacion(181724, 17, 181021, 181025);

        DatosGeneralesDto pm = kyc.datosGeneralesPM(USUARIO, 181021);
        // Wrapping the returned time in java.sql.Date makes it print as 2001-02-03, whatever Date
        // type the bean returns.
        assertEquals("KYC 181 SA 2001-02-03 (55) 55550000 1 55559999 kyc@kyc181.mx", pm.getEmpresa().getRazonSocial() + " "
                + new Date(pm.getFechaConstitucion().getTime()) + " " + pm.getTelefonosEmpresa() + " " + pm.getFaxEmpresa().getNumeroLocal() + " "
                + pm.getEmailPersona().getValor());
        // A natural person's id gives a report with no company.
        assertNull(kyc.datosGeneralesPM(USUARIO, 181022).getEmpresa());

        List<String> responsables = new ArrayList<String>();
        for (Object o : kyc.obtenResponsables(USUARIO, 181021)) {
            ResponsableLegalDto r = (ResponsableLegalDto) o;
            responsables.add(r.getNombreCompleto() + "," + r.getCargo() + "," + r.getNacionalidad() + "," + (r.getDireccionExt() == null ? null : r.getDireccionExt().getCalle()));
        }
        // Sorted, so the check does not depend on the order in which the bean returns the two
        // persons.
        responsables.sort(null);
        assertEquals(List.of("MARIO APODERADO KYC,APODERADO,ITALIANA,null", "PIERRE REPRESENTANTE KYC,REPRESENTANTE LEGAL,FRANCESA,RUE 22"), responsables);
        // Returns the representative linked by type 6, Pierre with his French address, not the
        // type 5 attorney Mario.
        PersonaFisica apoderado = kyc.getApoderado(Integer.valueOf(181021));
        assertEquals("PIERRE RUE 22", apoderado.getNombre() + " " + apoderado.getDireccion().getCalle());

        // Each related company with its sector and activity, under the queried company's own name and nationality.
        SociedadesAsociacionesGeneralDto sociedad = (SociedadesAsociacionesGeneralDto) kyc.datosSociedades(181021).get(0);
        assertEquals("SOCIEDAD 181 SOC181 COMERCIO 181 VENTAS 181 KYC 181 ITALIANA", sociedad.getRazonSocial() + " " + sociedad.getRfc() + " " + sociedad.getGiro()
                + " " + sociedad.getActividad() + " " + sociedad.getApoderado() + " " + sociedad.getNacionalidad());
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            // Called directly with the test's own connection, which is closed in finally; the
            // returned DTO has its apoderado set to the company's short name.
            assertEquals("KYC 181", kyc.ApoderadoSociedades(181021, new SociedadesAsociacionesGeneralDto(), conn).getApoderado());
        } finally {
            conn.close();
        }

        // No shareholder or officer rows exist for 181021, so each list holds one placeholder
        // entry.
        assertEquals(SIN_INFORMACION, ((AccionistaMiembroDto) kyc.obtenAccionistasMiembros(USUARIO, 181021).get(0)).getNombreAccionista());
        assertEquals(SIN_INFORMACION, ((PrincipalFuncionarioDto) kyc.obtenPrincipalesFuncionarios(USUARIO, 181021).get(0)).getNombre());
        assertEquals(SIN_INFORMACION, ((ResponsableLegalDto) kyc.obtenResponsables(USUARIO, 181099).get(0)).getNombreCompleto());
        // Unlike the other lists, related companies come back empty for an unknown id.
        assertTrue(kyc.datosSociedades(181099).isEmpty());
        // A company with no legal representative has no attorney to give: a system failure.
        assertThrows(RemoteException.class, () -> kyc.getApoderado(Integer.valueOf(181099)));
    }

    @Test
    void bankAndBrokerExclusiveDataHeaderAndAdditionalCards() throws Exception {
        // A second bean, the Phoenix session, opens the accounts whose numbers the KYC rows below
        // must match.
        PHXConsultasSession phoenix = ((PHXConsultasSessionHome) new InitialContext().lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        AltaCuentaTdDto mini = altaPhoenix(phoenix, "LUIS", "DIAZ");
        AltaCuentaTdDto chip = altaPhoenix(phoenix, "ANA", "LOPEZ");
        // The third opening gives the eje account; the first two supply only their card numbers.
        AltaCuentaTdDto eje = altaPhoenix(phoenix, "JUAN", "PEREZ");
        fisica(181031, 48, "ANA", "LOPEZ");
        fisica(181032, 48, "LUIS", "DIAZ");
        for (AltaCuentaTdDto tarjeta : new AltaCuentaTdDto[] { mini, chip }) {
            // Each card's number becomes an account under the eje account's number, which is how
            // the additional-card names are found from the eje account.
            row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, cuenta_eje, status_origen", tarjeta.getNumeroTarjeta(), "ACTIVA", "TDD10", eje.getAcctNo(), 50);
            row("bup_tarjeta", "no_tarjeta, formato", tarjeta.getNumeroTarjeta(), tarjeta == chip ? "C" : "M");
            // Role TAD links the chip card to ANA LOPEZ and the mini card to LUIS DIAZ.
            row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", tarjeta.getNumeroTarjeta(), tarjeta == chip ? 181031 : 181032, "TAD", "VIG");
        }
        row("bup_banco", "id_banco, nombre_corto", 181, "BANCO 181");
        row("bup_cuenta_abono", "cuenta_retiro, titular_abono, id_banco, sucursal_cta_abono, cuenta_abono, tipo_cuenta_abono", "181501", "JUAN PEREZ", 181, "SUC 1", "072180001815010001", "CLABE");
        row("bup_cuenta_abono", "cuenta_retiro, titular_abono, id_banco, sucursal_cta_abono, cuenta_abono, tipo_cuenta_abono", "181501", "JUAN PEREZ", 181, "SUC 2", "812345678901", "CHEQUES");
        // Three payout rows on withdrawal account 181501: a CLABE, a 12-digit account starting
        // with 8 and a 16-digit DEBITO number.
        row("bup_cuenta_abono", "cuenta_retiro, titular_abono, id_banco, sucursal_cta_abono, cuenta_abono, tipo_cuenta_abono", "181501", "JUAN PEREZ", 181, "SUC 3", "4152000011112222", "DEBITO");

        // Chip names first, then mini names.
        assertEquals(List.of("ANA LOPEZ", "LUIS DIAZ"), kyc.obtenNombresTarjetasAdicionales(eje.getAcctNo()));
        PersonaFisica titular = new PersonaFisica();
        titular.setIdPersona(181033);
        CuentaBancoEje banco = kyc.datosExclusivosBco(titular, eje.getAcctNo()).getDatosExclusivos();
        // These are the regimen, cheque name and signer count given to the eje account in
        // altaPhoenix; the titular id 181033 has no rows of its own.
        assertEquals("INDIVIDUAL JUAN PEREZ 2", banco.getRegimen() + " " + banco.getNombreChequera() + " " + banco.getNumFirmantes());
        assertThrows(ContratacionException.class, () -> kyc.datosExclusivosBco(titular, "181999999"));

        // A broker account leaves out a 12-digit account starting with 8; others keep it; none gives the no-information row.
        assertEquals("SUC 1 072180001815010001 BANCO 181 JUAN PEREZ;", chequeras(kyc.datosExclusivos("181501", "OPE10").getChequeras()));
        // OPE20 keeps the 12-digit account starting with 8; the 16-digit DEBITO row appears in
        // neither list.
        assertEquals("SUC 1 072180001815010001 BANCO 181 JUAN PEREZ;SUC 2 812345678901 BANCO 181 JUAN PEREZ;",
                chequeras(kyc.datosExclusivos("181501", "OPE20").getChequeras()));
        // Only the holder field carries the text in the placeholder row; branch, account and bank
        // stay null.
        assertEquals("null null null " + SIN_INFORMACION + ";", chequeras(kyc.datosExclusivos("181599", "OPE10").getChequeras()));

        // Phoenix knows the customer but holds no identity questionnaire for it: an empty folio. A RIM it does not know is refused.
        assertEquals("", kyc.datosHeader(new EncabezadoDto(), 181201).getFolioCuestionario());
        ContratacionException desconocido = assertThrows(ContratacionException.class, () -> kyc.datosHeader(new EncabezadoDto(), 181299));
        // The bean puts the Phoenix refusal in brackets after its own message, so the whole text
        // is checked.
        assertEquals("Ocuirrió un error al obtener datosHeader [El RIM 181299 no es cliente de Phoenix]", desconocido.getMessage());
    }

    private static String chequeras(List chequeras) {
        // Same flattening as personas: branch, account, bank and holder for each entry, with null
        // parts printed as null.
        StringBuffer texto = new StringBuffer();
        for (Object o : chequeras) {
            ChequeraOpe ch = (ChequeraOpe) o;
            texto.append(ch.getSucursal()).append(' ').append(ch.getCuentaBanco()).append(' ').append(ch.getNombreBanco()).append(' ').append(ch.getNombreTitular()).append(';');
        }
        return texto.toString();
    }

    /** Opens a checking account in Phoenix for RIM 181201, with its debit card. */
    private static AltaCuentaTdDto altaPhoenix(PHXConsultasSession phoenix, String nombre, String apellido) throws Exception {
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setAcctType("CHQ");
        alta.setClassCode(181);
        // Every opening uses the same RIM, which datosHeader later finds as a known customer.
        alta.setRimNo(181201);
        alta.setActivar("S");
        // The regimen, cheque name and signer count set here are what datosExclusivosBco reports
        // back for the eje account.
        alta.setRegimenCta("INDIVIDUAL");
        alta.setNombreChequera(nombre + " " + apellido);
        // Card first and last names; ANA LOPEZ and LUIS DIAZ are also written as persons in the
        // test, matching these.
        alta.setNombreTarjeta(nombre);
        alta.setApellidoTarjeta(apellido);
        alta.setNumFirmas(2);
        alta.setTipoTarjeta(1);
        alta.setTarjetaDebito("S");
        // The returned DTO supplies the new card number and account number that the test's rows
        // and calls use.
        return phoenix.PHX_altaCuentaTd(alta, null);
    }
}
