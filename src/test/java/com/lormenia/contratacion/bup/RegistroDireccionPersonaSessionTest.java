/*
 * Tests adding, changing and removing a person's addresses through the registration session bean.
 * The query bean reads addresses back, the two Phoenix beans check the Phoenix side, and the
 * brokerage operadora bean checks what the brokerage holds. deploy() creates every remote object
 * once and seeds the shared catalogs: address type D86, proof type C86 valid for three months, and
 * a country mapping from 48 to MX86 for origin PHO. Tests build people with persona(), which also
 * writes an active RIM row unless the RIM is 0, and addresses with direccion(). Results come back
 * through activas(), keyed by street, and through query() text. Each test uses its own person id
 * (86001 to 86005) and RIM (86901 to 86905).
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Direccion;
import com.lormenia.bean.bup.DireccionOrigen;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.contratacion.AltaCuentaTdDto;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaDireccionesPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSession;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.dto.HolderInformationDto;
import com.lormenia.ods.dto.RegisterHolderContractDto;
import com.lormenia.util.Utilerias;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Adding, changing and removing a person's addresses, as a client does it: the start, a JNDI lookup, create(), the calls. */
class RegistroDireccionPersonaSessionTest {

    /**
     * Held as a plain Object so that its runtime class can be asserted.
     */
    private static Object home;
    private static RegistroDireccionPersonaSession registro;
    private static ConsultaDireccionesPersonaSession direcciones;
    private static PHXConsultasSession phxConsultas;
    private static PHXContratacionSession phxContratacion;
    private static BrokeragehouseService operadora;

    @BeforeAll
    static void deploy() throws Exception {
        // Deployment comes before the InitialContext, so the JNDI names below can resolve.
        Server.deploy();
        InitialContext context = new InitialContext();
        home = context.lookup("ejb.RegistroDireccionPersonaSessionRemoteHome");
        registro = ((RegistroDireccionPersonaSessionHome) home).create();
        direcciones = ((ConsultaDireccionesPersonaSessionHome) context.lookup("ejb.ConsultaDireccionesPersonaSessionRemoteHome")).create();
        phxConsultas = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        phxContratacion = ((PHXContratacionSessionHome) context.lookup("ejb.PHXContratacionSessionRemoteHome")).create();
        operadora = ((BrokeragehouseServiceHome) context.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        // row(table, columns, values...) inserts one row; the descriptions seeded here are what
        // the read-back addresses show as their descriptions.
        row("bup_tipo_direccion", "id_tipo_direccion, descripcion", "D86", "DOMICILIO 86");
        // Validity unit M with value 3 makes a C86 proof valid for three months; a proof issued
        // four months earlier is rejected in a later test.
        row("bup_tipo_comprobante", "id_tipo_comprobante, descripcion, vigencia_unidad, vigencia_valor", "C86", "RECIBO 86", "M", 3);
        // Maps country 48 to the Phoenix code MX86; the first test reads MX86 back from Phoenix
        // for an address given country 48.
        row("bup_catalogo_origen", "nombre_tabla, sistema_origen, id_equivalente, id_original", "BUP_PAIS", "PHO", "48", "MX86");
    }

    /**
     * The Phoenix employee id 8601 is keyed by "PHO" and later shows up as the Phoenix address's
     * employee id; ticket T86 is the same string passed to the brokerage calls.
     */
    private static Usuario usuario() {
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        ejecutivo.setIdOriginal(new Integer(8601));
        HashMap empleados = new HashMap();
        empleados.put("PHO", ejecutivo);
        Usuario usuario = new Usuario();
        usuario.setIdUsuario("U86");
        usuario.setIdEmpleado(empleados);
        usuario.setTicket("T86");
        return usuario;
    }

    /** A person with a RIM in Phoenix (0: none). */
    private static PersonaFisica persona(int id, int rim) throws Exception {
        // A RIM of 0 writes no RIM row, which leaves the person outside Phoenix until a RIM row is
        // added.
        if (rim != 0) {
            row("bup_persona_rim", "id_persona, rim_no, status", id, rim, "ACTIVO");
        }
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(id);
        persona.setRimNo(rim);
        persona.setNombre("ANA");
        persona.setPaterno("PEREZ");
        return persona;
    }

    /**
     * Fills every field a registration requires, with type D86 and country 48 matching the seeded
     * catalogs; only the street and the fiscal flag vary.
     */
    private static Direccion direccion(String calle, String fiscal) {
        Direccion direccion = new Direccion();
        direccion.setIdTipoDireccion("D86");
        direccion.setEsFiscal(fiscal);
        direccion.setCalle(calle);
        direccion.setNumeroExterior("86");
        direccion.setColonia("CENTRO");
        direccion.setCiudad("QUERETARO");
        direccion.setEntFederativa("QRO");
        direccion.setCodigoPostal("76000");
        direccion.setIdPais("48");
        return direccion;
    }

    /** The person's active addresses, as the query component gives them, by street. */
    private static HashMap activas(int idPersona) throws Exception {
        Persona persona = new Persona();
        persona.setIdPersona(idPersona);
        HashMap porCalle = new HashMap();
        // Passes an empty Usuario and 0 as the last argument. Keying by street means two active
        // addresses with the same street would leave only the later one in the map.
        for (Object o : (ArrayList) direcciones.obtenDirecciones(new Usuario(), persona, 0)) {
            porCalle.put(((Direccion) o).getCalle(), o);
        }
        return porCalle;
    }

    @Test
    void aFiscalAddressIsRegisteredComesBackAndIsThePermanentOneInPhoenix() throws Exception {
        PersonaFisica persona = persona(86001, 86901);
        Direccion fiscal = direccion("REFORMA", "S");
        // A fiscal address carries its proof: type C86 issued today, which is inside the
        // three-month validity, plus a proof number because requiereFolio is true.
        fiscal.setEsDirFiscal(true);
        fiscal.getTipoComprobante().setIdTipoComprobante("C86");
        fiscal.getTipoComprobante().setVigenciaUnidad("M");
        fiscal.getTipoComprobante().setVigenciaValor(new Integer(3));
        fiscal.getTipoComprobante().setRequiereFolio(Boolean.TRUE);
        fiscal.setFechaExpedicionComprobante(Utilerias.convierteFechaACadena(new java.util.Date(), "/"));
        fiscal.setNoComprobante("R-86");

        registro.registraDireccion(persona, fiscal, usuario());

        assertEquals(RegistroDireccionPersonaSessionBean_o9kehs_HomeImpl.class, home.getClass());
        Direccion leida = (Direccion) activas(86001).get("REFORMA");
        // Joins the read-back fields into one line. DOMICILIO 86 and RECIBO 86 are the catalog
        // descriptions, and ACTIVO is the new address's status.
        assertEquals("D86 DOMICILIO 86 S 86 CENTRO QUERETARO QRO 76000 C86 RECIBO 86 R-86 ACTIVO", leida.getIdTipoDireccion() + " " + leida.getDescTipoDireccion() + " "
                + leida.getEsFiscal() + " " + leida.getNumeroExterior() + " " + leida.getColonia() + " " + leida.getCiudad() + " " + leida.getEntFederativa() + " "
                + leida.getCodigoPostal() + " " + leida.getTipoComprobante().getIdTipoComprobante() + " " + leida.getTipoComprobante().getDescripcion() + " "
                + leida.getNoComprobante() + " " + leida.getStatus());
        DireccionOrigen origen = leida.getDirOrigen();
        // The origin record ties the address to Phoenix: system PHO, key equal to the RIM 86901,
        // Phoenix address id 1 because it is the RIM's first address, status Active, source MC.
        assertEquals("PHO 86901 1 Active MC", origen.getSistemaOrigen() + " " + origen.getLlaveOrigen() + " " + origen.getIdOriginal() + " "
                + origen.getStatusOrigen() + " " + origen.getFuente());
        DireccionDto enPhoenix = phxConsultas.PHX_obtieneDireccionPermanente(new Integer(86901));
        // Phoenix holds the address as permanent address 1, with country MX86 mapped from 48, the
        // person's name and employee 8601 taken from usuario().
        assertEquals("1 REFORMA CENTRO QUERETARO 76000 MX86 ANA PEREZ  8601", enPhoenix.getAddrId() + " " + enPhoenix.getAddressLine1() + " "
                + enPhoenix.getAddressLine2() + " " + enPhoenix.getCity() + " " + enPhoenix.getZip() + " " + enPhoenix.getCountryCode() + " "
                + enPhoenix.getName1() + " " + enPhoenix.getEmplId());
    }

    @Test
    void aChangeReachesPhoenixAndTheBrokerageAndTheNewFiscalAddressDemotesTheOldOne() throws Exception {
        PersonaFisica persona = persona(86002, 86902);
        // JUAREZ is fiscal and becomes Phoenix address 1; HIDALGO is not fiscal and becomes
        // address 2.
        registro.registraDireccion(persona, direccion("JUAREZ", "S"), usuario());
        registro.registraDireccion(persona, direccion("HIDALGO", "N"), usuario());
        Direccion hidalgo = (Direccion) activas(86002).get("HIDALGO");
        RegisterHolderContractDto contrato = new RegisterHolderContractDto();
        contrato.setCbAccountNo(new Integer(86002));
        // A brokerage contract for account 86002, plus a contract row that uses HIDALGO as the
        // statement address, so a change to HIDALGO is also expected at the brokerage.
        operadora.OPEF_AltaContratoTitular("T86", contrato);
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta, id_direccion_edocta", "86002", "ACTIVA", "OPE86", hidalgo.getIdDireccion());

        // Renames the street, adds interior number 2 and makes the address fiscal; descPais feeds
        // the brokerage's town line.
        hidalgo.setCalle("HIDALGO NORTE");
        hidalgo.setCalleYNumero("HIDALGO NORTE");
        hidalgo.setNumeroInterior("2");
        hidalgo.setEsFiscal("S");
        hidalgo.setDescPais("MEXICO");
        registro.modificaDireccion(hidalgo, usuario());

        HashMap leidas = activas(86002);
        // Making HIDALGO fiscal turns JUAREZ's flag to N.
        assertEquals("N", ((Direccion) leidas.get("JUAREZ")).getEsFiscal());
        assertEquals("S 2", ((Direccion) leidas.get("HIDALGO NORTE")).getEsFiscal() + " " + ((Direccion) leidas.get("HIDALGO NORTE")).getNumeroInterior());
        DireccionDto permanente = phxConsultas.PHX_obtieneDireccionPermanente(new Integer(86902));
        // The permanent address in Phoenix is now address 2, and its first line joins street,
        // exterior 86 and interior 2.
        assertEquals("2 HIDALGO NORTE 86 2", permanente.getAddrId() + " " + permanente.getAddressLine1());
        HolderInformationDto titular = operadora.OPEF_ConsultaInformacionTitular("T86", new Integer(86002));
        // The brokerage receives the street, then colonia, city, state and country in one line,
        // then the postal code.
        assertEquals("HIDALGO NORTE|CENTRO QUERETARO QRO MEXICO|76000", titular.getDireccion() + "|" + titular.getPoblacion() + "|" + titular.getCodigoPostal());

        // Street null, colonia blank and city null: a blank value counts as missing, and all three
        // appear in one message.
        Direccion incompleta = direccion(null, "N");
        incompleta.setColonia(" ");
        incompleta.setCiudad(null);
        ContratacionException e = assertThrows(ContratacionException.class, () -> registro.modificaDireccion(incompleta, usuario()));
        assertEquals("Para modificar la direccion los siguientes campos son requeridos:  Calle,  Colonia,  Ciudad o Delegaci\u00f3n/Municipio.", e.getMessage());
    }

    @Test
    void anAddressThatPhoenixUsesAsPermanentOrForAStatementCannotBeRemoved() throws Exception {
        PersonaFisica persona = persona(86003, 86903);
        // In order of registration, MORELOS (fiscal) becomes Phoenix address 1, ALLENDE address 2
        // and ALDAMA address 3.
        registro.registraDireccion(persona, direccion("MORELOS", "S"), usuario());
        registro.registraDireccion(persona, direccion("ALLENDE", "N"), usuario());
        registro.registraDireccion(persona, direccion("ALDAMA", "N"), usuario());
        HashMap leidas = activas(86003);
        Direccion morelos = (Direccion) leidas.get("MORELOS");
        Direccion allende = (Direccion) leidas.get("ALLENDE");
        Direccion aldama = (Direccion) leidas.get("ALDAMA");
        // A checking account whose statement goes to ALDAMA (Phoenix address 3).
        AltaCuentaTdDto alta = new AltaCuentaTdDto();
        alta.setRimNo(new Integer(86903));
        alta.setAcctType("CK");
        alta.setClassCode(new Integer(86));
        String cuenta = phxConsultas.PHX_altaCuentaTd(alta, null).getAcctNo();
        // Points the new account's statement at Phoenix address 3 (ALDAMA) with code "D".
        phxContratacion.cambiaDireccionEdocta(new Integer(3), "D", (Integer) phxConsultas.PHX_obtieneEdoctasPorCuenta(cuenta).get(0));
        row("bup_tipo_cuenta_contrato", "id_tipo_cuenta, id_empresa, es_eje", "CK86", 1, "S");
        // The contract row marks ALDAMA as the statement address locally as well.
        row("bup_cuenta_contrato", "no_cuenta, status, rim_no, id_tipo_cuenta, id_direccion_edocta", cuenta, "ACTIVA", 86903, "CK86", aldama.getIdDireccion());

        // Returns the RIMs whose contracts use the address for statements: [86903] for ALDAMA, an
        // empty list for ALLENDE, and an exception for a null id.
        assertEquals(Arrays.asList(new Integer(86903)), registro.esRegistradaDirEdoCta(new Integer(aldama.getIdDireccion()), null));
        assertTrue(registro.esRegistradaDirEdoCta(new Integer(allende.getIdDireccion()), null).isEmpty());
        assertEquals("Error. El identificador de la direcci\u00f3n es nulo", assertThrows(ContratacionException.class, () -> registro.esRegistradaDirEdoCta(null, null)).getMessage());
        // MORELOS, the permanent address, and ALDAMA, the statement address, are both refused with
        // the same message.
        for (Direccion usada : new Direccion[] { morelos, aldama }) {
            assertEquals("No se puede eliminar la direcci\u00f3n: [Es primaria en Phoenix]",
                    assertThrows(ContratacionException.class, () -> registro.borraDireccion(usada, new Integer(86903))).getMessage());
        }

        // ALLENDE is in Phoenix under RIM 86903 and nothing uses it, so it can be removed.
        assertTrue(registro.dirRegistradaEnPhx(allende, new Integer(86903), null));
        registro.borraDireccion(allende, new Integer(86903));

        // The TreeSet sorts the remaining streets so that the text is stable; the removed
        // address's row is kept with status CERRADO.
        assertEquals("[ALDAMA, MORELOS]", new java.util.TreeSet(activas(86003).keySet()).toString());
        assertEquals("CERRADO;", query("select status from bup_direccion where id_direccion = " + allende.getIdDireccion()));
        // Under a RIM that never had the address, the check answers false.
        assertFalse(registro.dirRegistradaEnPhx(allende, new Integer(86999), null));
        // Phoenix took it out of use: a second removal fails there.
        assertTrue(assertThrows(ContratacionException.class, () -> registro.borraDireccion(allende, new Integer(86903))).getMessage().startsWith("No se pudo eliminar la direcci\u00f3n: ["));
        // An address Phoenix never had is closed here only.
        row("bup_direccion", "id_direccion, id_persona, calle_y_numero, status", 86050, 86003, "ABASOLO", "ACTIVO");
        // Only the id is set; with no origin row the address is closed locally.
        Direccion abasolo = new Direccion();
        abasolo.setIdDireccion(86050);
        registro.borraDireccion(abasolo, new Integer(86903));
        assertEquals("CERRADO;", query("select status from bup_direccion where id_direccion = 86050"));
    }

    @Test
    void incompleteOrExpiredAddressesAreRejectedAndTheChangesFormOnlyTakesType11() throws Exception {
        PersonaFisica persona = persona(86004, 86904);
        Direccion vacia = new Direccion();
        // Only the country is set, so all seven required fields are listed, in this order, in one
        // message.
        vacia.setIdPais("48");
        ContratacionException faltan = assertThrows(ContratacionException.class, () -> registro.registraDireccion(persona, vacia, usuario()));
        assertEquals("Para registrar la direccion los siguientes campos son requeridos:  Tipo de Direcci\u00f3n,  C\u00f3digo Postal,  Calle,  N\u00famero Exterior,"
                + "  Colonia,  Ciudad o Delegaci\u00f3n/Municipio,  Estado.", faltan.getMessage());

        // A fiscal address needs its proof: the form's "-- Seleccione" is no type.
        Direccion fiscal = direccion("GUERRERO", "S");
        fiscal.setEsDirFiscal(true);
        // With requiereFolio true, a fiscal address also needs the issue date and the proof
        // number; neither is set, so three fields are listed.
        fiscal.getTipoComprobante().setIdTipoComprobante("-- Seleccione --");
        fiscal.getTipoComprobante().setRequiereFolio(Boolean.TRUE);
        assertEquals("Para registrar la direccion los siguientes campos son requeridos:  Tipo de Comprobante,  Fecha de Expedici\u00f3n de Comprobante,  N\u00famero de Comprobante.",
                assertThrows(ContratacionException.class, () -> registro.registraDireccion(persona, fiscal, usuario())).getMessage());

        Direccion vencida = direccion("GUERRERO", "N");
        // A non-fiscal address that gives a proof type is still checked for validity: three months
        // are allowed, and the proof is four months old.
        vencida.getTipoComprobante().setIdTipoComprobante("C86");
        vencida.getTipoComprobante().setVigenciaUnidad("M");
        vencida.getTipoComprobante().setVigenciaValor(new Integer(3));
        Calendar haceCuatroMeses = Calendar.getInstance();
        haceCuatroMeses.add(Calendar.MONTH, -4);
        vencida.setFechaExpedicionComprobante(Utilerias.convierteFechaACadena(haceCuatroMeses.getTime(), "/"));
        assertEquals("El comprobante de direcci\u00f3n no es vigente, favor de proporcionar uno actualizado",
                assertThrows(ContratacionException.class, () -> registro.registraDireccion(persona, vencida, usuario())).getMessage());
        // Month 13 fails the date parse, and the message begins with the format error.
        vencida.setFechaExpedicionComprobante("31/13/2024");
        assertTrue(assertThrows(ContratacionException.class, () -> registro.registraDireccion(persona, vencida, usuario())).getMessage()
                .startsWith("El formato de la fecha es incorrecto: "));

        // registraDireccionCambios rejects any type other than 11 and puts the given type in
        // brackets.
        Direccion cambio = direccion("GALEANA", "N");
        assertEquals("El tipo de direcci\u00f3n no es el correcto.[D86]",
                assertThrows(ContratacionException.class, () -> registro.registraDireccionCambios(persona, cambio, usuario())).getMessage());
        cambio.setIdTipoDireccion("11");
        registro.registraDireccionCambios(persona, cambio, usuario());
        // Type 11 stays out of Phoenix.
        assertEquals("[GALEANA]", activas(86004).keySet().toString());
        // A type-11 address is stored locally only; the RIM's highest Phoenix address id stays 0.
        assertEquals(0, phxConsultas.PHX_obtieneMaxAddrId(new Integer(86904)));
    }

    @Test
    void addressesRegisteredBeforeThePersonHadARimReachPhoenixLater() throws Exception {
        // No RIM yet, so these registrations stay local.
        PersonaFisica persona = persona(86005, 0);
        Direccion fiscal = direccion("MINA", "S");
        fiscal.setEsHomologable(true);
        fiscal.setCoordX(new BigDecimal("20.5"));
        fiscal.setCoordY(new BigDecimal("-100.25"));
        fiscal.setRumbo("NORTE");
        registro.registraDireccion(persona, fiscal, usuario());
        registro.registraDireccion(persona, direccion("OCAMPO", "N"), usuario());
        Direccion mina = (Direccion) activas(86005).get("MINA");
        // Coordinates and direction are stored on a homologable address.
        assertEquals("20.5,-100.25,NORTE;", query("select coord_x, coord_y, rumbo from bup_direccion where id_direccion = " + mina.getIdDireccion()));
        mina.setCoordX(new BigDecimal("21"));
        registro.actualizaHomologarDireccion(mina);
        // After the update the row holds 21, with coord_y and rumbo null.
        assertEquals("21,null,null;", query("select coord_x, coord_y, rumbo from bup_direccion where id_direccion = " + mina.getIdDireccion()));

        // The person gets a RIM: changing the fiscal address puts it in Phoenix, the alternate addresses follow.
        row("bup_persona", "id_persona, tipo_persona", 86005, "PF");
        row("bup_persona_fisica", "id_persona, nombre, paterno", 86005, "LUIS", "MORA");
        row("bup_persona_rim", "id_persona, rim_no, status", 86005, 86905, "ACTIVO");
        mina.setCalleYNumero("MINA");
        // Changing the fiscal address once a RIM exists creates Phoenix address 1 and an origin
        // row keyed by 86905.
        registro.modificaDireccion(mina, usuario());
        DireccionDto permanente = phxConsultas.PHX_obtieneDireccionPermanente(new Integer(86905));
        assertEquals("1 MINA LUIS MORA ", permanente.getAddrId() + " " + permanente.getAddressLine1() + " " + permanente.getName1());
        assertEquals("86905,1,PHO;", query("select llave_origen, id_original, sistema_origen from bup_direccion_origen where id_direccion = " + mina.getIdDireccion()));
        persona.setRimNo(86905);
        // Called twice, yet the highest Phoenix id is 2: OCAMPO is added once and the second call
        // adds nothing.
        registro.registraDireccionesAlternas(persona, usuario(), null);
        registro.registraDireccionesAlternas(persona, usuario(), null);
        assertEquals(2, phxConsultas.PHX_obtieneMaxAddrId(new Integer(86905)));
        Direccion ocampo = (Direccion) activas(86005).get("OCAMPO");
        assertTrue(registro.dirRegistradaEnPhx(ocampo, new Integer(86905), null));

        // The same address for another RIM, and an origin row written twice stays one row.
        DireccionOrigen otro = registro.registraDireccionBanco(persona, ocampo, usuario(), new Integer(86915), null);
        assertEquals("86915 1", otro.getLlaveOrigen() + " " + otro.getIdOriginal());
        otro.setIdOriginal("7");
        // Writing the origin again with id 7 leaves one row for key 86915, holding 7 and source
        // MC.
        registro.registraDireccionOrigen(otro);
        assertEquals("7,MC;", query("select id_original, fuente from bup_direccion_origen where llave_origen = '86915'"));
    }
}
