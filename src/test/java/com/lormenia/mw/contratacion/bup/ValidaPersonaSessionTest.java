/*
 * Exercises the deployed person-validation bean through its remote home, against a database seeded
 * with insert statements. A class-wide setup deploys the server, creates the remote bean once and
 * inserts two document types: one with a term and one without. Helpers build natural and legal
 * persons that pass every check, insert addresses under ids taken from a shared counter, and run
 * validaPersona on a borrowed connection. Each test then breaks one field at a time and checks
 * either the missing-data vector or the exception that each validation method raises.
 */
package com.lormenia.mw.contratacion.bup;

import static com.lormenia.Datos.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormenia.bean.Usuario;
import com.lormenia.bean.bup.Persona;
import com.lormenia.bean.bup.PersonaFisica;
import com.lormenia.bean.bup.PersonaMoral;
import com.lormenia.bean.bup.Producto;
import com.lormenia.contratacion.ContratacionException;
import com.lormenia.contratacion.excepcion.FaltaDireccionException;
import com.lormenia.contratacion.excepcion.FaltaInfGeneralException;
import com.lormenia.contratacion.excepcion.FaltaRelacionPersonaException;
import com.lormenia.sql.OracleConnection;
import com.lormenia.util.FormatoInvalidoException;
import com.lormenia.util.Utilerias;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import weblogic.Server;

/** Validating a person for contracting, as a client reaches it: the start, JNDI, create(), the calls. */
class ValidaPersonaSessionTest {

    /**
     * Today's date as text with "/" separators, used as an identification issue date recent enough
     * to be in force.
     */
    private static final String HOY = Utilerias.convierteFechaACadena(new Date(), "/");
    private static final Usuario USUARIO = new Usuario();
    /**
     * Created once in deploy and shared by every test, so each call goes through the remote
     * interface.
     */
    private static ValidaPersonaSession valida;
    /**
     * Only grows, so each inserted address gets a fresh suffix across all tests of the run.
     */
    private static int direcciones;

    @BeforeAll
    static void deploy() throws Exception {
        Server.deploy();
        valida = ((ValidaPersonaSessionHome) new InitialContext().lookup("ejb.ValidaPersonaSessionRemoteHome")).create();
        // A document type with a term of 10 in unit "A", so an old issue date fails the validity
        // check.
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor) values ('COMIDEMX', 'IX37', 'A', 10)");
        // The same document type with no unit and no value; identificacionVigente treats it as
        // still in force however old the issue date, as the second test shows.
        sql("insert into bup_documento_tmp (id_tipo_documento, id_documento, vigencia_unidad, vigencia_valor) values ('COMIDEMX', 'IX37S', null, null)");
    }

    /**
     * colonia goes into the SQL exactly as written, so callers pass a quoted literal, or the bare
     * word null to store a NULL colonia. The id is idPersona times ten plus the next counter
     * value, e.g. person 37001 with the counter at 1 gets 370011.
     */
    private static void direccion(int idPersona, String status, String colonia) throws Exception {
        sql("insert into bup_direccion (id_direccion, id_persona, status, calle_y_numero, colonia, codigo_postal, delegacion_municipio, entidad_federativa)"
                + " values (" + (idPersona * 10 + ++direcciones) + ", " + idPersona + ", '" + status + "', 'REFORMA 10', " + colonia + ", '06600', 'CUAUHTEMOC', 'DF')");
    }

    /**
     * Returns a natural person with every field the validations ask for; expedicion is the
     * identification's issue date as dd/MM/yyyy text, or null to leave it out.
     */
    private static PersonaFisica fisica(int idPersona, String expedicion) {
        PersonaFisica persona = new PersonaFisica();
        persona.setIdPersona(idPersona);
        persona.setNombre("ANA");
        persona.setPaterno("PEREZ");
        persona.setMaterno("LOPEZ");
        persona.setIdPais("48");
        persona.setFechaNacimiento("02/03/1980");
        persona.setIdTipoIdentifica("IX37");
        persona.setNoIdentificacion("123456");
        persona.setExpedicionComprobante(expedicion);
        return persona;
    }

    /**
     * A legal person with name, RFC, country and incorporation date filled, which is enough to
     * pass validaPersona.
     */
    private static PersonaMoral moral(int idPersona) {
        PersonaMoral persona = new PersonaMoral();
        persona.setIdPersona(idPersona);
        persona.setRazonSocial("EMPRESA SA");
        persona.setRfc("EMP800101AB1");
        persona.setIdPais("48");
        persona.setFechaConstitucion("01/01/1990");
        return persona;
    }

    /**
     * Takes a connection from the shared Oracle instance for validaPersona and closes it in
     * finally, so a validation that throws still releases it. The returned Vector names the
     * missing fields and is empty when nothing is missing.
     */
    private static Vector faltantes(Persona persona) throws Exception {
        Connection conn = OracleConnection.getUniqueInstance().getConnection();
        try {
            return valida.validaPersona(persona, conn);
        } finally {
            conn.close();
        }
    }

    @Test
    void aCompletePersonPassesEveryValidation() throws Exception {
        assertEquals(ValidaPersonaSessionBean_37mpdq_EOImpl.class, valida.getClass());
        // An active address that has a colonia, which is what the address checks accept.
        direccion(37001, "ACTIVO", "'JUAREZ'");
        PersonaFisica persona = fisica(37001, HOY);
        Producto producto = new Producto();
        producto.setIdTipoCuenta("CAM10");

        assertTrue(valida.identificacionVigente(persona));
        assertTrue(faltantes(persona).isEmpty());
        // These validations return nothing, so passing means that no exception is thrown.
        valida.validaPersonaBanco(USUARIO, persona);
        valida.validaPersonaOperadora(USUARIO, persona);
        valida.validaPersonaCuentaNoEje(persona, producto, USUARIO);
    }

    @Test
    void identificationValidityCountsFromItsIssueDate() throws Exception {
        PersonaFisica vencida = fisica(37002, "01/01/2000");
        // Issued long ago under the type with a term, so the validity check fails and the
        // missing-data vector holds only that one entry.
        assertFalse(valida.identificacionVigente(vencida));
        assertEquals(Arrays.asList("Identificaci\u00f3n vigente"), faltantes(vencida));

        PersonaFisica sinVigencia = fisica(37002, "01/01/2000");
        sinVigencia.setIdTipoIdentifica("IX37S");
        assertTrue(valida.identificacionVigente(sinVigencia));

        // An issue date not in dd/MM/yyyy form throws instead of returning false.
        assertThrows(FormatoInvalidoException.class, () -> valida.identificacionVigente(fisica(37002, "2000-01-01")));
    }

    @Test
    void theVectorNamesEachMissingDatum() throws Exception {
        PersonaFisica fisica = fisica(37003, null);
        // A name made of blank spaces counts as missing, just as null does; the expected list also
        // fixes the order in which the fields are checked.
        fisica.setNombre(" ");
        fisica.setMaterno(null);
        fisica.setIdTipoIdentifica(null);
        assertEquals(Arrays.asList("Nombre", "Apellido materno", "Tipo de identificaci\u00f3n",
                "Fecha de expedici\u00f3n de la identificaci\u00f3n"), faltantes(fisica));
        fisica = fisica(37003, HOY);
        fisica.setMaterno(null);
        fisica.setIdPais("12");
        assertTrue(faltantes(fisica).isEmpty(), "only nationals need the maternal surname");

        PersonaMoral moral = moral(37004);
        moral.setRfc(null);
        // An empty incorporation date is reported the same way as a null RFC.
        moral.setFechaConstitucion("");
        assertEquals(Arrays.asList("RFC", "Fecha de constituci\u00f3n"), faltantes(moral));
    }

    @Test
    void bankAndBrokerValidationsRaiseWhatIsMissing() throws Exception {
        PersonaFisica incompleta = fisica(37005, HOY);
        incompleta.setPaterno(null);
        direccion(37005, "ACTIVO", "'JUAREZ'");
        // The bank validation puts the missing fields in the message as a bracketed list.
        FaltaInfGeneralException general = assertThrows(FaltaInfGeneralException.class, () -> valida.validaPersonaBanco(USUARIO, incompleta));
        assertEquals("Debe ingresar los datos que se indican: [Apellido paterno]", general.getMessage());

        // Of this person's two addresses, the active one has no colonia and the complete one is
        // inactive, so neither satisfies the address check.
        direccion(37006, "ACTIVO", "null");
        direccion(37006, "INACTIVO", "'JUAREZ'");
        assertThrows(FaltaDireccionException.class, () -> valida.validaPersonaOperadora(USUARIO, fisica(37006, HOY)));
        Producto producto = new Producto();
        producto.setIdTipoCuenta("CAM10");
        // The same missing address, found for an account that is not an eje, comes back as the
        // general exception, with the product's account type in the message.
        ContratacionException noEje = assertThrows(ContratacionException.class, () -> valida.validaPersonaCuentaNoEje(fisica(37006, HOY), producto, USUARIO));
        assertEquals("Para contratar CAM10 debe ingresar los datos que se indican: [Direcci\u00f3n]", noEje.getMessage());

        direccion(37007, "ACTIVO", "'POLANCO'");
        // A relation of type 6 in status CAN is enough for the broker validation but not for the
        // bank one, which needs the same relation in status VIG.
        sql("insert into bup_instancia_relacion (id_instancia_relacion, id_persona_1, id_tipo_relacion, status) values (370071, 37007, 6, 'CAN')");
        valida.validaPersonaOperadora(USUARIO, moral(37007));
        assertThrows(FaltaRelacionPersonaException.class, () -> valida.validaPersonaBanco(USUARIO, moral(37007)));
        sql("insert into bup_instancia_relacion (id_instancia_relacion, id_persona_1, id_tipo_relacion, status) values (370072, 37007, 6, 'VIG')");
        // Once the VIG relation is added, the bank validation passes.
        valida.validaPersonaBanco(USUARIO, moral(37007));
    }
}
