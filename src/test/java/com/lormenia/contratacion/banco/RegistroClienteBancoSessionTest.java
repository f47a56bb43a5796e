/*
 * Tests the bank-client registration bean end to end through remote session objects. A one-time
 * setup deploys the server, looks up three remote homes over JNDI, creates their sessions, and
 * builds one shared user. Each test seeds persons with SQL or through the person registry and
 * calls registraClienteBanco. It then checks the returned RIM three ways: against the Phoenix
 * queries, against the person search, and against the bup tables. The same tests read, register,
 * modify and re-register the client's origin through the registration session. Every test reuses
 * the static sessions and user, and works in its own 1473xxx id range.
 */
package com.lormenia.contratacion.banco;

import static com.lormenia.Datos.query;
import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.banco.ClienteBancoPF;
import com.lormenia.bean.banco.ClienteBancoPM;
import com.lormenia.bean.bup.EjecutivoOrigen;
import com.lormenia.bean.bup.OrigenCliente;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Telefono;
import com.lormenia.bean.contratacion.DireccionDto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.bup.RegistroPersonaSession;
import com.lormenia.contratacion.bup.RegistroPersonaSessionHome;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSession;
import com.lormenia.mw.contratacion.bup.BusquedaPersonaSessionHome;
import com.lormenia.ods.conector.phoenix.PHXConsultasSession;
import com.lormenia.ods.conector.phoenix.PHXConsultasSessionHome;

import java.util.ArrayList;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Registering a person as a client of the bank and its origin, as a client does it: the start, JNDI, create(), the calls. */
class RegistroClienteBancoSessionTest {

    /**
     * The one user every registration call passes. It is filled once in setup and read by all
     * tests afterwards.
     */
    private static final Usuario USUARIO = new Usuario();
    /**
     * Held as a plain Object so the test can assert the exact class of the home the lookup
     * returned.
     */
    private static Object home;
    private static RegistroClienteBancoSession registro;
    private static BusquedaPersonaSession busqueda;
    private static PHXConsultasSession phoenix;

    @BeforeAll
    static void deploy() throws Exception {
        // Deploys the server before the InitialContext below is created and the homes are looked
        // up.
        Server.deploy();
        Context context = new InitialContext();
        home = context.lookup("ejb.RegistroClienteBancoSessionRemoteHome");
        registro = ((RegistroClienteBancoSessionHome) home).create();
        busqueda = ((BusquedaPersonaSessionHome) context.lookup("ejb.BusquedaPersonaSessionRemoteHome")).create();
        phoenix = ((PHXConsultasSessionHome) context.lookup("ejb.PHXConsultasSessionRemoteHome")).create();
        EjecutivoOrigen ejecutivo = new EjecutivoOrigen();
        ejecutivo.setIdOriginal(new Integer(1473));
        // Raw map from a system code to the user's executive. Its only entry is "PHO", the
        // executive whose original id is 1473.
        HashMap empleados = new HashMap();
        empleados.put("PHO", ejecutivo);
        USUARIO.setIdUsuario("U1473");
        USUARIO.setIdEmpleado(empleados);
        // Seeds the identification type 'IX1473', which both natural persons in these tests name
        // as id_tipo_identifica.
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor) values ('COMIDEMX', 'IX1473', 'A', 10)");
    }

    /**
     * Joins six origin fields with commas, so one string comparison checks them all. Unset fields
     * print as "null", as in "1473001,<rim>,TIT,null,null,MC".
     */
    private static String origen(OrigenCliente origen) {
        return origen.getIdPersona() + "," + origen.getRimNo() + "," + origen.getRolOrigen() + "," + origen.getRelacionTitular() + ","
                + origen.getStatusOrigen() + "," + origen.getFuente();
    }

    @Test
    void aNaturalPersonBecomesAClientWithARimThatPhoenixAndTheRegistryKnow() throws Exception {
        // Writes the person, its natural-person details and an active fiscal address straight into
        // the tables, so the search bean returns a complete person.
        sql("insert into bup_persona (id_persona, rfc, tipo_persona, id_pais) values (1473001, 'LUSL800101AB1', 'PF', 48)");
        sql("insert into bup_persona_fisica (id_persona, nombre, paterno, materno, fecha_nacimiento, id_tipo_identifica, no_identificacion, fecha_expide_ident)"
                + " values (1473001, 'LUCIA', 'LUNA', 'SOL', date '1980-01-01', 'IX1473', 'INE1473', sysdate)");
        sql("insert into bup_direccion (id_direccion, id_persona, status, es_fiscal, calle_y_numero, colonia, codigo_postal, delegacion_municipio, entidad_federativa, ciudad)"
                + " values (1473001, 1473001, 'ACTIVO', 'S', 'HIDALGO 14', 'CENTRO', '76000', 'QUERETARO', 'QRO', 'QUERETARO')");
        // Reads the person back through the search bean, so the address handed to the client is
        // the one stored in bup_direccion.
        PersonaFisica persona = (PersonaFisica) busqueda.buscaPersonaPorId(1473001);
        ClienteBancoPF cliente = new ClienteBancoPF();
        cliente.setDireccion(persona.getDireccion());
        // The questionnaire number 147301 comes back from Phoenix as the folio string "147301".
        cliente.setNoCuestionarioIdentidad(new Integer(147301));
        cliente.setIdTipoEnvioEdocta("2");
        Telefono telefono = new Telefono();
        telefono.setNir("442");
        // NIR "442" and local number "1473001" reach Phoenix joined as phone1 "4421473001".
        telefono.setNumeroLocal("1473001");
        ArrayList telefonos = new ArrayList();
        telefonos.add(telefono);
        cliente.setTelefonos(telefonos);

        // Returns the new RIM and also writes it onto both the person and the client objects,
        // which the next assertions compare.
        Integer rim = registro.registraClienteBanco(persona, cliente, USUARIO);

        assertEquals(RegistroClienteBancoSessionBean_4tt27k_HomeImpl.class, home.getClass());
        assertEquals(rim + "," + rim, persona.getRimNo() + "," + cliente.getRimNo());
        // Phoenix holds the customer, its questionnaire folio and its address with the phone.
        assertEquals("LUCIA LUNA SOL", phoenix.PHX_obtieneNombreCliente(rim));
        assertEquals("147301", phoenix.PHX_obtieneFolioCuestionarioIdentidad(rim).getFolioCI());
        DireccionDto direccion = phoenix.PHX_obtieneDireccionPermanente(rim);
        assertEquals("HIDALGO 14,4421473001", direccion.getAddressLine1() + "," + direccion.getPhone1());
        // The registry finds the person by the RIM and the RIM on the person.
        assertEquals(new Integer(1473001), busqueda.obtenIdPersona(rim, null));
        assertEquals(rim.intValue(), busqueda.buscaPersonaPorId(1473001).getRimNo());
        // query yields the columns comma-joined, with each row ended by ';'. Here that is status
        // ACTIVO, the statement delivery type "2" set above, and the fiscal address id as the
        // statement address.
        assertEquals("ACTIVO,2,1473001;", query("select status, id_tipo_envio_edocta, id_direccion_edocta from bup_persona_rim where id_persona = 1473001"));

        // The origin travels with the client and is kept only when it is registered.
        assertNull(registro.obtenOrigenCliente(new Integer(1473001)));
        // Registration filled the client's origin with the person id, the RIM, role TIT and source
        // MC. Registering that origin persists exactly those values.
        registro.registraOrigenCliente(cliente.getOrigenCliente());
        assertEquals("1473001," + rim + ",TIT,null,null,MC", origen(registro.obtenOrigenCliente(new Integer(1473001))));

        // A client is not registered twice: neither with its RIM nor without it while the registry holds one.
        PersonaFisica otraVez = (PersonaFisica) busqueda.buscaPersonaPorId(1473001);
        // A fresh copy of the person already carries the RIM, so the second registration is
        // refused with a message that names it.
        assertEquals("Error. La persona [1473001] ya es cliente del Banco con el RIM " + rim,
                assertThrows(ContratacionException.class, () -> registro.registraClienteBanco(otraVez, new ClienteBancoPF(), USUARIO)).getMessage());
        // Zeroing the RIM on the object does not get past the check: the five-argument call still
        // finds the stored RIM and refuses with the same message.
        otraVez.setRimNo(0);
        assertEquals("Error. La persona [1473001] ya es cliente del Banco con el RIM " + rim,
                assertThrows(ContratacionException.class, () -> registro.registraClienteBanco(otraVez, new ClienteBancoPF(), USUARIO, false, true)).getMessage());
    }

    @Test
    void aLegalPersonRegisteredWithItsOriginCanChangeIt() throws Exception {
        // Restarts the sequence so the legal person created below gets an id in this test's range.
        sql("alter sequence bup_persona_seq restart with 1473101");
        RegistroPersonaSession personas = ((RegistroPersonaSessionHome) new InitialContext().lookup("ejb.RegistroPersonaSessionRemoteHome")).create();
        PersonaMoral moral = new PersonaMoral();
        moral.setTipoPersona("PM");
        moral.setRazonSocial("ASTROS DEL NORTE SA");
        moral.setRfc("ADN990101XY2");
        moral.setIdPais("48");
        moral.setFechaConstitucion("01/01/1999");
        moral.setNoActaConstitutiva("ACTA1473");
        // The id comes from the person the registry returns, not from the sequence value.
        int id = personas.registraPersona(moral, USUARIO).getIdPersona();
        PersonaMoral persona = (PersonaMoral) busqueda.buscaPersonaPorId(id);
        ClienteBancoPM cliente = new ClienteBancoPM();
        cliente.setIdTipoEnvioEdocta("1");

        // Already validated by the caller, without an address, the origin kept at once.
        Integer rim = registro.registraClienteBanco(persona, cliente, USUARIO, false, true);

        assertEquals("ASTROS DEL NORTE SA", phoenix.PHX_obtieneNombreCliente(rim));
        // The client was registered without an address, so Phoenix holds no permanent address for
        // the RIM.
        assertNull(phoenix.PHX_obtieneDireccionPermanente(rim));
        assertEquals(new Integer(id), busqueda.obtenIdPersona(rim, null));
        // No statement address id is stored, and the delivery type "1" set on the client is kept.
        assertEquals("ACTIVO,1,null;", query("select status, id_tipo_envio_edocta, id_direccion_edocta from bup_persona_rim where id_persona = " + id));
        OrigenCliente origen = registro.obtenOrigenCliente(new Integer(id));
        assertEquals(id + "," + rim + ",TIT,null,null,MC", origen(origen));

        origen.setRelacionTitular("CAM1473");
        origen.setStatusOrigen("BAJA");
        // Only the relation and the status change. The person, the RIM, role TIT and source MC
        // stay as they were registered.
        registro.modificaOrigenCliente(origen);
        assertEquals(id + "," + rim + ",TIT,CAM1473,BAJA,MC", origen(registro.obtenOrigenCliente(new Integer(id))));
        // Registered again, the origin of the RIM is replaced, not doubled.
        origen.setStatusOrigen("ALTA");
        registro.registraOrigenCliente(origen);
        // Exactly one row comes back, carrying the latest values, so registering an existing
        // origin again updates it.
        assertEquals("CAM1473,ALTA;", query("select relacion_titular, status_origen from bup_persona_origen where id_persona = " + id));
    }

    @Test
    void incompletePersonsAndOriginsOfOtherRimsAreRefused() throws Exception {
        // This person exists only in memory: it has no table rows and no address.
        PersonaFisica sinDireccion = new PersonaFisica();
        sinDireccion.setIdPersona(1473201);
        sinDireccion.setNombre("PEDRO");
        sinDireccion.setPaterno("RIOS");
        sinDireccion.setMaterno("MAR");
        sinDireccion.setIdPais("48");
        sinDireccion.setFechaNacimiento("01/01/1980");
        sinDireccion.setIdTipoIdentifica("IX1473");
        sinDireccion.setNoIdentificacion("INE1473201");
        sinDireccion.setExpedicionComprobante("01/01/2020");
        assertEquals("La persona [1473201] no tiene registrada una direcci\u00f3n completa",
                assertThrows(ContratacionException.class, () -> registro.registraClienteBanco(sinDireccion, new ClienteBancoPF(), USUARIO)).getMessage());
        // The empty result shows the refusal wrote no RIM row for the person.
        assertEquals("", query("select rim_no from bup_persona_rim where id_persona = 1473201"));

        // RIM 1473202 belongs to person 1473202, so an origin pairing it with person 1473201 is
        // refused.
        sql("insert into bup_persona_rim (id_persona, rim_no, status) values (1473202, 1473202, 'ACTIVO')");
        OrigenCliente ajeno = new OrigenCliente();
        ajeno.setIdPersona(1473201);
        ajeno.setRimNo(1473202);
        assertEquals("Error. El RIM 1473202 no es de la persona [1473201]",
                assertThrows(ContratacionException.class, () -> registro.registraOrigenCliente(ajeno)).getMessage());
        // The person and the RIM now match, but no origin was ever stored for them, so
        // modification is refused.
        ajeno.setIdPersona(1473202);
        assertEquals("Error. El cliente [1473202] no tiene registrado el origen del RIM 1473202",
                assertThrows(ContratacionException.class, () -> registro.modificaOrigenCliente(ajeno)).getMessage());
        // A RIM of 0 counts as missing, so the origin is refused for lacking its key.
        ajeno.setRimNo(0);
        assertEquals("Error. El origen del cliente requiere la persona y su RIM",
                assertThrows(ContratacionException.class, () -> registro.registraOrigenCliente(ajeno)).getMessage());
        // A client without an origin has none to register.
        registro.registraOrigenCliente(null);
        // Registering a null origin returns without error and stores nothing.
        assertNull(registro.obtenOrigenCliente(new Integer(1473202)));
    }
}
