/*
 * Tests, against a deployed WebLogic server, the session bean that registers, changes and deletes
 * a person's contact means and phones, reading the results back through the contact query bean and
 * the operation log bean. The @BeforeAll step deploys, creates three beans through their JNDI
 * homes and seeds one contact type, one phone type, one town and one number series that every test
 * shares. Each test works on its own person ids, so rows left by the others do not meet its
 * checks. The phone tests cover how a typed number is reduced, matched against the series, refused
 * when repeated, and how a change travels to the PHX address and the brokerage contract and is
 * logged with its values before and after.
 */
package com.lormenia.contratacion.bup;

import static com.lormenia.Datos.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.MedioContacto;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.bitacora.dto.ParametrosBitacoraDto;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionHome;
import com.lormenia.bitacora.mw.OperacionBitacoraSessionStandIn;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseService;
import com.lormenia.mw.casadebolsa.operadora.BrokeragehouseServiceHome;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSession;
import com.lormenia.mw.contratacion.bup.ConsultaMediosContactoPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;
import com.lormenia.ods.conector.phoenix.PHXContratacionSessionHome;
import com.lormenia.ods.dto.RegisterHolderContractDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Adding and changing a person's contact means and phones, as a client does it: the start, a JNDI lookup, create(), the calls. */
class RegistroMedioContactoPersonaSessionTest {

    /**
     * Created once in setup and shared by every test.
     */
    private static RegistroMedioContactoPersonaSession registro;
    private static ConsultaMediosContactoPersonaSession medios;
    /**
     * Cast to its concrete class for obtenOperaciones(), which returns every operation logged so
     * far; tests note its size before a call and read from that index, because the list keeps
     * growing across tests.
     */
    private static OperacionBitacoraSessionStandIn bitacora;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        InitialContext context = new InitialContext();
        registro = ((RegistroMedioContactoPersonaSessionHome) context.lookup("ejb.RegistroMedioContactoPersonaSessionRemoteHome")).create();
        medios = ((ConsultaMediosContactoPersonaSessionHome) context.lookup("ejb.ConsultaMediosContactoPersonaSessionRemoteHome")).create();
        bitacora = (OperacionBitacoraSessionStandIn) ((OperacionBitacoraSessionHome) context.lookup("ejb.OperacionBitacoraSessionRemoteHome")).create();
        // M87 and T87 are the codes the helpers and tests below use; the catalogue check reads
        // these descriptions back in upper case.
        row("bup_tipo_medio_contacto", "id_tipo_medcon, descripcion, disponible_contratacion", "M87", "correo 87", "S");
        // requiere_adicional "N" is what shows up as the "N" in the catalogue key "T|N|NULL|T87".
        row("bup_tipo_telefono", "id_tipo_telefono, descripcion, requiere_adicional, disponible_contratacion", "T87", "celular 87", "N", "S");
        // The series row points to town 87001, so a matched phone comes back with poblacion
        // "MONTERREY 87".
        row("bup_poblacion_cofetel", "id_poblacion_cofetel, descripcion", 87001, "MONTERREY 87");
        // COFETEL series 818700: numbers 0000 to 4999.
        row("bup_serie_cofetel", "nir_serie, nir, serie, no_ini, no_fin, tipo_red, modalidad, razon_social, id_proveedor, id_poblacion_cofetel, id_estado_cofetel",
                "818700", "81", "8700", "0000", "4999", "MOVIL", "CPP", "TELEFONIA 87", 87090, 87001, "NL");
    }

    /**
     * Same id and ticket on every call; ticket "T87" is also the one used for the brokerage calls
     * in the propagation test.
     */
    private static Usuario usuario() {
        Usuario usuario = new Usuario();
        usuario.setIdUsuario("U87");
        usuario.setTicket("T87");
        return usuario;
    }

    /**
     * A RIM of 0 is used where nothing has to reach PHX; the propagation test passes 87903, the
     * RIM its PHX address is filed under.
     */
    private static Persona persona(int id, int rim) {
        Persona persona = new Persona();
        persona.setIdPersona(id);
        persona.setRimNo(rim);
        return persona;
    }

    /**
     * Only the type and the typed number are set; nir, network, provider, town and state are
     * expected to come from the series match.
     */
    private static Telefono telefono(String numero) {
        Telefono telefono = new Telefono();
        telefono.setIdTipoTelefono("T87");
        telefono.setNumeroLocal(numero);
        return telefono;
    }

    /**
     * Joins each phone's order, number, extension, nir, network, mode, provider, town, state and
     * status with spaces and ends it with ";", so a single assertEquals checks every field of
     * every phone in list order; an unset extension prints as "null".
     */
    private static String telefonos(int idPersona) throws Exception {
        StringBuffer texto = new StringBuffer();
        for (Object o : medios.obtenTelefonos(idPersona)) {
            Telefono t = (Telefono) o;
            texto.append(t.getOrden() + " " + t.getNumeroLocal() + " " + t.getExtension() + " " + t.getNir() + " " + t.getTipoRed() + " " + t.getModalidad() + " "
                    + t.getIdProveedor() + " " + t.getPoblacion() + " " + t.getIdEstadoCofetel() + " " + t.getStatus() + ";");
        }
        return texto.toString();
    }

    @Test
    void aContactMeansIsRegisteredChangedAndRemoved() throws Exception {
        MedioContacto correo = new MedioContacto();
        correo.setIdTipoMedioContacto("M87");
        correo.setValor("ana@correo87.mx");
        correo.setMedconFE("S");

        registro.registraMedioContacto(persona(87001, 0), correo, usuario());

        ArrayList leidos = medios.obtenMediosContacto(87001);
        assertEquals(1, leidos.size());
        MedioContacto leido = (MedioContacto) leidos.get(0);
        assertEquals("M87 correo 87 ana@correo87.mx S", leido.getIdTipoMedioContacto() + " " + leido.getDescTipoMedioContacto() + " " + leido.getValor() + " " + leido.getMedconFE());

        // Count taken before the change, so the entry at index registradas is the first one logged
        // by modificaMedioContacto.
        int registradas = bitacora.obtenOperaciones().size();
        MedioContacto nuevo = (MedioContacto) medios.obtenMediosContacto(87001).get(0);
        nuevo.setValor("ana.perez@correo87.mx");
        nuevo.setMedconFE("N");
        // New value first, previous value last; the log detail checked below holds the pair in the
        // order previous, new.
        registro.modificaMedioContacto(nuevo, usuario(), leido);
        MedioContacto cambiado = (MedioContacto) medios.obtenMediosContacto(87001).get(0);
        assertEquals("ana.perez@correo87.mx N", cambiado.getValor() + " " + cambiado.getMedconFE());
        List operaciones = bitacora.obtenOperaciones();
        assertEquals(registradas + 1, operaciones.size());
        ParametrosBitacoraDto operacion = (ParametrosBitacoraDto) operaciones.get(registradas);
        // The detail map is keyed by the bean's class name and holds a two-element list of the
        // values before and after.
        List antesYDespues = (List) operacion.getDetalleOperacion().get("com.lormenia.bean.bup.MedioContacto");
        assertEquals("CAMBMEDCONT 2 ana@correo87.mx ana.perez@correo87.mx", operacion.getObjetoOperacion() + " " + operacion.getTipoOperacion() + " "
                + ((MedioContacto) antesYDespues.get(0)).getValor() + " " + ((MedioContacto) antesYDespues.get(1)).getValor());

        // Only what comes before a "-" counts, and it takes two characters.
        correo.setValor("a-bcd");
        // Worked case: in "a-bcd" only "a" comes before the dash, one character, so it is refused
        // with the same message as an empty value.
        assertEquals("Debe proporcionar el valor del medio que desea registrar.",
                assertThrows(ContratacionException.class, () -> registro.registraMedioContacto(persona(87001, 0), correo, usuario())).getMessage());
        nuevo.setValor(null);
        // A null value on a change gets the message for changing, not the one for registering.
        assertEquals("Debe proporcionar el valor del medio que desea modificar.",
                assertThrows(ContratacionException.class, () -> registro.modificaMedioContacto(nuevo, usuario(), leido)).getMessage());

        registro.borraMedioContacto(cambiado, usuario());
        assertTrue(medios.obtenMediosContacto(87001).isEmpty());

        // The catalogue: phone types first, each key telling whether the type needs more data.
        LinkedHashMap catalogo = registro.obtieneCatalogoMediosContacto();
        // Both descriptions were seeded in lower case and come back in upper case.
        assertEquals("CELULAR 87 CORREO 87", catalogo.get("T|N|NULL|T87") + " " + catalogo.get("M|M87"));
        List claves = new ArrayList(catalogo.keySet());
        // The map is a LinkedHashMap, so key order is its insertion order and the index comparison
        // shows phone types come before contact means.
        assertTrue(claves.indexOf("T|N|NULL|T87") < claves.indexOf("M|M87"));
    }

    @Test
    void aPhoneIsIdentifiedByItsCofetelSeriesAndRefusedWhenItIsNotThereOrAlreadyRegistered() throws Exception {
        // Thirteen characters typed; the assertion below shows them stored as the ten digits
        // 8187001234, with the leading "044" dropped.
        Telefono celular = telefono("0448187001234");
        celular.setVisibleEn("TODOS");

        registro.registraTelefono(persona(87002, 0), celular, usuario());

        assertEquals("1 8187001234 null 81 MOVIL CPP 87090 MONTERREY 87 NL ACTIVO;", telefonos(87002));
        // Typed without the prefix, yet refused: the comparison is made on the reduced ten-digit
        // number.
        assertEquals("Esta persona ya tiene registrado el tel\u00e9fono 8187001234",
                assertThrows(ContratacionException.class, () -> registro.registraTelefono(persona(87002, 0), telefono("8187001234"), usuario())).getMessage());
        // Worked case: "04481870012" has eleven digits and leaves eight once "044" is dropped, so
        // it gets the same length message as "81870012"; a single blank counts as no value.
        String[][] rechazos = {
                { "81870A1234", "EL N\u00daMERO CAPTURADO DEBE ESTAR FORMADO \u00daNICAMENTE POR D\u00cdGITOS [0-9]" },
                { "81870012", "EL N\u00daMERO CAPTURADO DEBE SER DE LONGITUD 10 Y USTED DIGIT\u00d3 8 d\u00edgito(s)" },
                { "04481870012", "EL N\u00daMERO CAPTURADO DEBE SER DE LONGITUD 10 Y USTED DIGIT\u00d3 8 d\u00edgito(s)" },
                { "8187009999", "EL N\u00daMERO TELEF\u00d3NICO QUE CAPTUR\u00d3 NO SE ENCUENTRA EN LOS REGISTROS DE LA COFETEL, FAVOR DE VERIFICAR." },
                { " ", "Debe proporcionar el valor del tel\u00e9fono que desea registrar." } };
        for (String[] rechazo : rechazos) {
            assertEquals(rechazo[1], assertThrows(ContratacionException.class, () -> registro.registraTelefono(persona(87002, 0), telefono(rechazo[0]), usuario())).getMessage());
        }
        // None of the refused numbers added a phone.
        assertEquals(1, medios.obtenTelefonos(87002).size());
        // "0448187004999" reduces to 8187004999, which falls at the top of the seeded 0000 to 4999
        // range; 8187005000 is one past it, and "04481870" leaves too few digits, so these two
        // return false rather than throwing.
        assertTrue(registro.isTelefonoValido("0448187004999"));
        assertFalse(registro.isTelefonoValido("8187005000"));
        assertFalse(registro.isTelefonoValido("04481870"));
    }

    @Test
    void aMobileNumberTypedWithItsPrefixIsRefusedWhenAlreadyRegisteredWithout() throws Exception {
        // Registered in its ten-digit form, so the prefixed form typed next reduces to the very
        // same number.
        registro.registraTelefono(persona(262201, 0), telefono("8187002620"), usuario());

        assertEquals("Esta persona ya tiene registrado el tel\u00e9fono 8187002620",
                assertThrows(ContratacionException.class, () -> registro.registraTelefono(persona(262201, 0), telefono("0448187002620"), usuario())).getMessage());
        assertEquals(1, medios.obtenTelefonos(262201).size());
    }

    @Test
    void aPhoneChangeReachesPhoenixAndTheBrokerageAndIsLogged() throws Exception {
        InitialContext context = new InitialContext();
        // The person's RIM has its permanent address in Phoenix and she holds a brokerage contract.
        DireccionDto enPhoenix = new DireccionDto();
        // The RIM matches the one given to the person below, and the address basis "Permanent" is
        // what PHX_obtieneDireccionPermanente reads back after the change.
        enPhoenix.setRimNo(new Integer(87903));
        enPhoenix.setAddrId(new Integer(1));
        enPhoenix.setAddressBasis("Permanent");
        ((PHXContratacionSessionHome) context.lookup("ejb.PHXContratacionSessionRemoteHome")).create().registraDireccion(enPhoenix);
        BrokeragehouseService operadora = ((BrokeragehouseServiceHome) context.lookup("ejb/casadebolsa/operadora/BrokeragehouseServiceHome")).create();
        RegisterHolderContractDto contrato = new RegisterHolderContractDto();
        contrato.setCbAccountNo(new Integer(87003));
        // The contract number matches the BUP account "87003" that the person holds as TIT, which
        // is how the change is expected to reach the brokerage.
        operadora.OPEF_AltaContratoTitular("T87", contrato);
        row("bup_cuenta_contrato", "no_cuenta, status, id_tipo_cuenta", "87003", "ACTIVA", "OPE87");
        row("bup_persona_cuenta_rol", "no_cuenta, id_persona, id_rol, status", "87003", 87003, "TIT", "VIG");
        Persona persona = persona(87003, 87903);
        registro.registraTelefono(persona, telefono("8187001111"), usuario());
        registro.registraTelefono(persona, telefono("8187003333"), usuario());
        // Index 0 is the phone with order 1, "8187001111".
        Telefono primero = (Telefono) medios.obtenTelefonos(87003).get(0);
        int registradas = bitacora.obtenOperaciones().size();

        // The bean read back keeps its identity and order, so the change lands on that row; only
        // the number and extension are new.
        primero.setNumeroLocal("8187002222");
        primero.setExtension("12");
        // These two values go only into the log entry; the stored phone comes from primero.
        MedioContacto antes = new MedioContacto();
        antes.setValor("8187001111");
        MedioContacto despues = new MedioContacto();
        despues.setValor("8187002222");
        registro.modificaTelefono(persona, primero, usuario(), antes, despues);

        // The first phone has the new number and extension 12; the second is untouched.
        assertEquals("1 8187002222 12 81 MOVIL CPP 87090 MONTERREY 87 NL ACTIVO;2 8187003333 null 81 MOVIL CPP 87090 MONTERREY 87 NL ACTIVO;", telefonos(87003));
        DireccionDto permanente = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create().PHX_obtieneDireccionPermanente(new Integer(87903));
        assertEquals("8187002222 12", permanente.getPhone1() + " " + permanente.getPhone1Ext());
        assertEquals("8187002222", operadora.OPEF_ConsultaInformacionTitular("T87", new Integer(87003)).getTelefono());
        ParametrosBitacoraDto operacion = (ParametrosBitacoraDto) bitacora.obtenOperaciones().get(registradas);
        // The log entry carries the person id 87003 and the values before and after, taken from
        // antes and despues.
        assertEquals("CAMBTELEF 2 87003 [" + antes.getValor() + ", " + despues.getValor() + "]", operacion.getObjetoOperacion() + " " + operacion.getTipoOperacion() + " "
                + operacion.getIdPersona() + " [" + ((MedioContacto) ((List) operacion.getDetalleOperacion().get("com.lormenia.bean.bup.MedioContacto")).get(0)).getValor()
                + ", " + ((MedioContacto) ((List) operacion.getDetalleOperacion().get("com.lormenia.bean.bup.MedioContacto")).get(1)).getValor() + "]");

        // Another of her phones cannot take that number; keeping its own is no duplicate.
        Telefono segundo = (Telefono) medios.obtenTelefonos(87003).get(1);
        // The number primero now holds, so the change is refused as a duplicate.
        segundo.setNumeroLocal("8187002222");
        assertEquals("Esta persona ya tiene registrado el tel\u00e9fono 8187002222",
                assertThrows(ContratacionException.class, () -> registro.modificaTelefono(persona, segundo, usuario(), antes, despues)).getMessage());
        // Keeping its own number is accepted: it does not count as a duplicate of itself.
        segundo.setNumeroLocal("8187003333");
        registro.modificaTelefono(persona, segundo, usuario(), antes, despues);

        // Deletes by the bean read back earlier, so only the second phone remains.
        registro.borraTelefono(primero, usuario());
        assertEquals(1, medios.obtenTelefonos(87003).size());
    }
}
